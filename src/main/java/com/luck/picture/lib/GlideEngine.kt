/*
 * Implements the picture selector's ImageEngine by passing every load to Glide, scoped to the
 * given Context. The plain, folder and grid loads go straight into the ImageView; the folder and
 * grid loads are center-cropped. The preview load fetches a Bitmap through a CustomTarget, shows
 * the callback's loading indicator before it and hides it after, and puts the result into either
 * the long-image view or the plain one. The companion hands out a single shared instance.
 */
package com.luck.picture.lib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/** PictureSelector's image loading done with Glide; the library ships no engine of its own. */
class GlideEngine private constructor() : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    /** The preview: a long image goes to [longImageView] when that one is shown. */
    override fun loadImage(context: Context, url: String, imageView: ImageView,
                           longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?) {
        // The indicator is shown before the request starts, and both success and failure hide it,
        // so it is not left on either way.
        callback?.onShowLoading()
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback?.onHideLoading()
                // Visibility is checked when the bitmap arrives, not when the load starts. A null
                // longImageView compares unequal to VISIBLE, so the bitmap then goes to imageView.
                if (longImageView?.visibility == View.VISIBLE) {
                    longImageView.setImage(ImageSource.bitmap(resource))
                } else {
                    imageView.setImageBitmap(resource)
                }
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback?.onHideLoading()
            }

            // No reference to the bitmap is kept here, so there is nothing to release.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }

    companion object {
        /**
         * The constructor is private and this instance is made eagerly, so every caller of
         * createGlideEngine shares one engine.
         */
        private val instance = GlideEngine()

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}
