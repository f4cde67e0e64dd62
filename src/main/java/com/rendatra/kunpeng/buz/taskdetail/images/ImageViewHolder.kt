/*
 * Shows one image item in a task detail list, sized to the screen width and loaded with a per-user
 * watermark. process casts the payload to an image payload and sets the view's height from the
 * image's metadata or a default. It then loads either a cached URL or a newly requested processed
 * URL through Glide. imgCaches is shared with the caller and maps image keys to URLs that have
 * loaded once; pathDisposable holds the in-flight request so the next bind can cancel it.
 */
package com.rendatra.kunpeng.buz.taskdetail.images

import android.content.Context
import android.util.Base64
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.rendatra.kunpeng.buz.taskdetail.BaseContentViewHolder
import com.rendatra.kunpeng.databinding.AdapterImageListBinding
import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload
import com.rendatra.kunpeng.rpc.calendar.dto.SingleItemImageContentPayload
import com.rendatra.kunpeng.support.oss.OssManager
import com.rendatra.kunpeng.support.token.GlobalContextManager
import com.rendatra.kunpeng.support.tools.ScreenUtils
import com.orhanobut.logger.Logger
import io.reactivex.disposables.Disposable
import java.lang.ref.SoftReference
import java.util.HashMap

class ImageViewHolder(binding: ViewDataBinding,
                      var context: Context,
                      var imgCaches: HashMap<String, String>)
    : BaseContentViewHolder(binding) {

    var adapterImageListBinding: AdapterImageListBinding = binding as AdapterImageListBinding
    private var pathDisposable: Disposable? = null

    override fun process(itemContentPayload: ItemContentPayload, readOnly: Boolean, position: Int) {
        // Throws ClassCastException if any other payload type is passed here.
        itemContentPayload as SingleItemImageContentPayload
        // Cancels the request from this holder's previous bind, so a URL that arrives late cannot
        // load into a reused view.
        pathDisposable?.dispose()
        itemContentPayload.image?.let {

            val screenWidth = ScreenUtils.getScreenWidth(context)

            // Every later use goes through get() and does nothing if the referenced context has
            // been cleared.
            val softContext = SoftReference(context)

            val imageView = adapterImageListBinding.ivImg

            //动态修改ImageView的宽高
            val layoutParams = imageView.layoutParams

            layoutParams.width = screenWidth

            // The default height is 60% of the width, e.g. 1080 px wide gives 648 px. It is used
            // when the metadata map has no entry for the image.
            val imHeight = (0.6f * layoutParams.width).toInt()
            //正常情况是根据通过图片大小 动态赋值，但是RecyclerView我们不能保证我们的Item项里面都是图片元素，所以使用默认值
            layoutParams.height = imHeight

            itemContentPayload.metaDataMap?.let {map ->
                itemContentPayload.image?.let {
                  map[it]?.let {
                      // Both height and width must be non-null in a matching entry or this throws;
                      // the value is the image's height multiplied by screenWidth divided by its
                      // width.
                      layoutParams.height = (it.height!! * (screenWidth / it.width!!)).toInt()
                  }

                }
            }

            imageView.layoutParams = layoutParams

            // With no profile value, nothing below runs and no image is loaded into the view.
            val myProfile = GlobalContextManager.getInstance().globalMyProfileSubject.value
            //对图片添加图片水印
            myProfile?.let {myProfile ->
                var text = "猎鹰 " + myProfile.name + " " +myProfile.mobile
                text = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
                // Turns standard Base64 into the URL-safe form with padding removed, so the text
                // can sit inside the processing string.
                text = text.replace("=", "").replace("+", "-").replace("/", "_")

                itemContentPayload.image?.let { image ->
                    if (imgCaches[image] != null) {
                        softContext.get()?.let {
                            Glide.with(it).load(imgCaches[image]).into(adapterImageListBinding.ivImg)
                        }
                    } else {
                        softContext.get()?.let {
                            // Asks for a resize to the display width and a watermark carrying the
                            // encoded text; bucketName must be non-null.
                            val process = "image/resize,w_${displayMetrics(it)}/watermark,type_d3F5LXplbmhlaQ,size_30,text_$text,color_CCCCCC,shadow_50,t_50,g_se,x_10,y_10,rotate_315,fill_1"
                            pathDisposable = OssManager.manager.getPath(image, itemContentPayload.bucketName!!, process)
                                    .subscribe({ url ->
                                        softContext.get()?.let {
                                            Glide.with(it).load(url).into(adapterImageListBinding.ivImg)
                                            // Only successful requests are cached, so a failed one
                                            // is tried again on the next bind.
                                            imgCaches[image] = url
                                        }
                                    }, {
                                        Logger.w("ImageViewHolder [OssManager.manager.getPath] error: ${it.message}")
                                    })
                        }

                    }
                }

            }
        }
    }

    /**
     * Returns the default display's width in pixels as a string, for the resize parameter.
     */
    fun displayMetrics(context: Context) : String{
        val metrics = DisplayMetrics()
        val wm =  context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        return metrics.widthPixels.toString()
    }


    fun onViewRecycled() {

    }

}
