/*
 * Binds a RecyclerView of image cells for one parent row, and chooses each cell's look and
 * behaviour by the item's type. An ImageItem is resolved to a loadable URL through OssManager, and
 * that URL is remembered in the shared imgCaches map. A LocalImageItem is loaded from its local
 * path and shows a loading icon until its uploadStatus emits true. An AddBtnItem reports
 * parentPosition and opens CameraActivity. Each view holder keeps at most one Disposable for its
 * async work, and that Disposable is disposed on rebind. The Context comes from onCreateViewHolder
 * and is held through a SoftReference.
 */
package com.rendatra.kunpeng.buz.taskdetail.imageresp

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.train.AddBtnItem
import com.rendatra.kunpeng.buz.train.ContentAdapter
import com.rendatra.kunpeng.buz.train.ImageItem
import com.rendatra.kunpeng.buz.train.ImageRespItem
import com.rendatra.kunpeng.buz.train.LocalImageItem
import com.rendatra.kunpeng.databinding.AdapterImagerespItemBinding
import com.rendatra.kunpeng.support.oss.OssManager
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.SoftReference

/**
 * imgCaches is caller-supplied and is written to here. It maps a requested path to its resolved
 * URL, so the map can be shared across adapters. readOnly only hides the remove icon for ImageItem
 * cells.
 */
class ImageListAdapter(
    var dataList: ArrayList<ImageRespItem>,
    var onImageItemListener: OnImageItemListener,
    var onClickItemListener: ContentAdapter.OnClickItemListener,
    var parentPosition: Int,
    val readOnly: Boolean,
    var imgCaches: HashMap<String, String>
) : RecyclerView.Adapter<ImageListAdapter.ImageViewHolder>() {

    /**
     * This is assigned in onCreateViewHolder, which RecyclerView calls before any bind. If get()
     * returns null, image loads and clicks are skipped.
     */
    lateinit var softContext: SoftReference<Context>

    override fun getItemCount(): Int = dataList.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        softContext = SoftReference(parent.context)
        return ImageViewHolder(
            DataBindingUtil.inflate<AdapterImagerespItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.adapter_imageresp_item,
                parent,
                false
            )
        )
    }

    /**
     * Click lambdas capture the position as it was at bind time.
     */
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val binding = holder.getBinding()
        val imageData = dataList[position]
        // The earlier item's path lookup or upload status no longer reaches this reused cell.
        holder.disposable?.dispose()
        // The remove listener is set for every item type, even where the icon is hidden.
        binding.ivRemove.setOnClickListener {
            onImageItemListener.onRemoveItem(imageData, position)
        }
        when (imageData) {
            is ImageItem -> {
                binding.ivLoading.visibility = View.GONE
                if (readOnly) {
                    binding.ivRemove.visibility = View.GONE
                } else {
                    binding.ivRemove.visibility = View.VISIBLE
                }
                binding.container.setOnClickListener {
                    val context = softContext.get()
                    context?.let { it1 -> watchPhoto(it1, position) }
                }

                // The cache key is the payload path with "-scale9" appended, and the same string
                // is passed to getPath. The path and bucketName must be non-null.
                val imgPath = "${imageData.imagePayload?.path!!}-scale9"
                // On a cache hit the URL is loaded directly, without any OSS call or subscription.
                if (imgCaches[imgPath] != null) {
                    val context = softContext.get()
                    context?.let {
                        Glide.with(it).load(imgCaches[imgPath]).into(binding.ivImg)
                    }
                } else {
                    // The lookup runs on a new thread and delivers its result on the main thread.
                    // It is stored on the holder so that a rebind cancels it.
                    holder.disposable = OssManager.manager.getPath(imgPath, imageData.bucketName!!)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // If the context has been reclaimed, the URL is neither loaded nor
                            // cached.
                            softContext.get()?.let { it1 ->
                                val circularProgressDrawable =
                                    CircularProgressDrawable(it1).apply {
                                        strokeWidth = 5f
                                        centerRadius = 30f
                                        start()
                                    }
                                Glide.with(it1)
                                    .load(it)
                                    .placeholder(circularProgressDrawable)
                                    .into(binding.ivImg)
                                // The URL is cached only after a successful lookup, so later binds
                                // for the same path skip OSS.
                                imgCaches[imgPath] = it
                            }
                        }, {
                            // Failures are only logged, and no image is loaded for this cell.
                            Logger.w("ImageListAdapter [OssManager.manager.getPath] error: ${it.message}")
                        })
                }
            }

            is LocalImageItem -> {

                // The loading icon is shown only while the item is not yet uploaded.
                if (!imageData.uploaded) {
                    binding.ivLoading.visibility = View.VISIBLE
                }
                binding.ivRemove.visibility = View.VISIBLE
                // The subscription is disposed when the holder is bound again, so only this item's
                // status hides its loading icon.
                holder.disposable = imageData.uploadStatus.subscribe({
                    // Only a true emission hides the icon, and false emissions leave it as it is.
                    if (it) {
                        binding.ivLoading.visibility = View.GONE
                    }
                }, {
                    Logger.w("ImageListAdapter [imageData.uploadStatus] error: ${it.message}")
                })
                softContext.get()?.let { it1 ->
                    Glide.with(it1).load(imageData.localMedia.path)
                        .into(binding.ivImg)
                }

                binding.container.setOnClickListener {
                    val context = softContext.get()
                    context?.let { it1 -> watchPhoto(it1, position) }
                }
            }
            is AddBtnItem -> {
                binding.ivLoading.visibility = View.GONE
                binding.ivRemove.visibility = View.GONE
                // The add image and the click listener are both set only when the context is still
                // available.
                val context = softContext.get()
                context?.let {
                    Glide.with(context)
                        .load(it.resources.getDrawable(R.drawable.btn_add, it.theme))
                        .into(binding.ivImg)
                    binding.container.setOnClickListener {
                        // The parent position is reported before the camera opens. This assumes
                        // the context is an Activity, and the captured image comes back through
                        // the LOCAL_MEDIA bus event.
                        onClickItemListener.onClickItem(parentPosition)
                        (context as Activity).startActivity(
                            CameraActivity.newIntent(
                                context
                            )
                        )
                    }
                }
            }
            else -> {
                // Clearing the click listener stops a reused cell from keeping the previous item's
                // action.
                binding.ivRemove.visibility = View.GONE
                binding.ivLoading.visibility = View.GONE
                binding.container.setOnClickListener {}
            }
        }
    }


    /**
     * Only the position is forwarded, and the context argument is not used.
     */
    private fun watchPhoto(context: Context, position: Int) {
        onImageItemListener.onClickItem(position)
    }

    /**
     * The given list replaces the old one as the adapter's data, and every cell is redrawn.
     */
    fun setDataNotifyDataSetChanged(imageValues: ArrayList<ImageRespItem>) {
        dataList = imageValues
        notifyDataSetChanged()
    }

    class ImageViewHolder(private val binding: AdapterImagerespItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * This holds the pending OSS lookup or upload-status subscription for the cell's current
         * item.
         */
        var disposable: Disposable? = null

        fun getBinding(): AdapterImagerespItemBinding {
            return binding
        }

    }

    interface OnImageItemListener {
        fun onClickItem(position: Int)
        fun onRemoveItem(imageResp: ImageRespItem, position: Int)
    }

}
