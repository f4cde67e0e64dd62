/*
 * Shows a full-screen, swipeable gallery that grows the tapped image out of its thumbnail's
 * rectangle and shrinks it back when closing. newIntent packs the image list, the start index and
 * a map of resolved image URLs into the intent, and initData reads them back. initData builds one
 * PinchImageView per item and starts its image load. The ViewPager adapter only attaches and
 * detaches those prebuilt views. curPhotoView and the start* rectangle follow the selected page,
 * so the exit animation always shrinks the visible image toward its own thumbnail.
 */
package com.rendatra.kunpeng.buz.taskdetail

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.rendatra.kunpeng.R
import com.rendatra.kunpeng.buz.BaseActivity
import com.rendatra.kunpeng.buz.train.ImageItem
import com.rendatra.kunpeng.buz.train.ImageRespItem
import com.rendatra.kunpeng.buz.train.LocalImageItem
import com.rendatra.kunpeng.databinding.ActivityGalleryBinding
import com.rendatra.kunpeng.support.oss.OssManager
import com.orhanobut.logger.Logger
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ImageGalleryActivity : BaseActivity() {

    /**
     * Bound in onCreate before any other init step, since every later step reaches views through
     * it.
     */
    private lateinit var mActivityGalleryBinding: ActivityGalleryBinding

    /**
     * Deserialized from the intent extras in initData. Each entry's imgEntity gives the on-screen
     * rectangle of its thumbnail.
     */
    private lateinit var imgParams: ArrayList<ImageRespItem>
    private var selectedIndex : Int = 0

    /**
     * startX, startY, startWidth and startHeight hold the thumbnail rectangle of the current page.
     * They are refreshed in initData and in onPageSelected.
     */
    private var startX: Int = 0
    private var startY: Int = 0
    private var startWidth: Int = 0
    private var startHeight: Int = 0
    /**
     * Maps an image path, or that path plus the scale suffix, to an already resolved URL so a
     * known image can be shown before the remote lookup returns.
     */
    private lateinit var imgCaches: HashMap<String, String>

    /**
     * Derived by dividing the thumbnail size by the full view size. Example: a 200x150 thumbnail
     * over a 1080x1920 view gives scales of about 0.185 and 0.078.
     */
    private var mWidthScale: Float = 0.toFloat()
    private var mHeightScale: Float = 0.toFloat()
    /**
     * The thumbnail position minus the view's screen position. With a pivot of (0,0), this
     * translation puts the scaled view's top-left corner on the thumbnail's corner.
     */
    private var xDelta: Float = 0.toFloat()
    private var yDelta: Float = 0.toFloat()
    /**
     * Used for both the view animation and the background fade, so the two finish together.
     */
    private val DURATION: Long = 250

    /**
     * Black background whose alpha is faded from 0 to 255 on entry and back to 0 on exit.
     */
    private lateinit var colorDrawable: ColorDrawable

    /**
     * Assigned only when photoViewList is non-empty, so it must not be read before that check.
     */
    private lateinit var curPhotoView: PinchImageView
    /**
     * Holds every page's view for the activity's lifetime. Pages keep their loaded images when
     * they scroll out of the pager.
     */
    private val photoViewList: ArrayList<PinchImageView> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mActivityGalleryBinding = DataBindingUtil.setContentView(this, R.layout.activity_gallery)

        // Must run before initData, because the enter animation started there fades colorDrawable.
        initView()

        initData()

        // Runs after initData, because the adapter indexes photoViewList, which must be filled
        // first.
        initListener()

        // Draws the first dots directly instead of relying on onPageSelected to draw them for the
        // starting page.
        setupIndicator(imgParams.size, selectedIndex)

        mActivityGalleryBinding.vpImages.currentItem = selectedIndex
    }

    private fun initView() {
        colorDrawable = ColorDrawable(ContextCompat.getColor(this, R.color.black))
        mActivityGalleryBinding.container.background = colorDrawable
    }

    private fun initData() {
        // Keys must match those written in newIntent. selectedIndex must be a valid index into
        // imgParams, or the lookups below throw.
        imgParams = intent.extras?.getSerializable(IMAGERES) as ArrayList<ImageRespItem>
        selectedIndex = intent.extras?.getInt(ACTIVE_INDEX) ?: 0
        imgCaches = intent.extras?.getSerializable(IMAGE_CACHE) as HashMap<String, String>

        if (imgParams.isNotEmpty()) {
            val imgEntity = imgParams[selectedIndex].imgEntity
            startY = imgEntity.top
            startX = imgEntity.left
            startWidth = imgEntity.width
            startHeight = imgEntity.height
        }

        //添加 photoView
        for (i in 0 until imgParams.size) {
            addItemPhotoView(i)
        }

        if (photoViewList.isNotEmpty()) {
            curPhotoView = photoViewList[selectedIndex]
            // Waits until the view is laid out, so its width, height and screen location are real
            // when the deltas and scales are computed.
            curPhotoView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Removes itself at once so the enter animation is set up only on the first
                    // frame.
                    curPhotoView.viewTreeObserver.removeOnPreDrawListener(this)

                    // Figure out where the thumbnail and full size versions are, relative
                    // to the screen and each other
                    val screenLocation1 = IntArray(2)
                    curPhotoView.getLocationOnScreen(screenLocation1)
                    xDelta = startX.toFloat() - screenLocation1[0]
                    yDelta = startY.toFloat() - screenLocation1[1]

                    mWidthScale = startWidth.toFloat() / curPhotoView.getWidth()
                    mHeightScale = startHeight.toFloat() / curPhotoView.getHeight()

                    enterAnimation {}

                    // Returning true lets this frame draw. enterAnimation has already moved the
                    // view onto the thumbnail rectangle, so no full-size flash appears.
                    return true
                }
            })
        }

    }


    /**
     * Recomputes the offsets and scales, since the page or its start rect may have changed since
     * the enter animation; finish() runs only after the shrink animation ends, or at once when
     * there is no image to shrink.
     */
    override fun onBackPressed() {
        if (photoViewList.isEmpty()) {
            finish()
            return
        }
        val screenLocation1 = IntArray(2)
        curPhotoView.getLocationOnScreen(screenLocation1)
        xDelta = startX.toFloat() - screenLocation1[0]
        yDelta = startY.toFloat() - screenLocation1[1]

        mWidthScale = startWidth.toFloat() / curPhotoView.getWidth()
        mHeightScale = startHeight.toFloat() / curPhotoView.getHeight()


        exitAnimation(object : Runnable {
            override fun run() {
                finish()
                // Turns off the window transition, since the custom shrink has already played.
                overridePendingTransition(0, 0)
            }

        })
    }


    private fun initListener() {
        //ViewPager 滑动监听
        mActivityGalleryBinding.vpImages.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Keeps curPhotoView on the visible page so that back or a tap shrinks the right
                // image.
                curPhotoView = photoViewList[position]
                if (imgParams.isNotEmpty()) {
                    val imgEntity = imgParams[position].imgEntity
                    startY = imgEntity.top
                    startX = imgEntity.left
                    startWidth = imgEntity.width
                    startHeight = imgEntity.height
                    setupIndicator(imgParams.size, position)

                    Logger.i("position: ${position}, imgEntity: $startX")
                }


            }
        })

        // Each page's view comes prebuilt from photoViewList. isViewFromObject can compare by
        // identity because instantiateItem returns the view itself.
        mActivityGalleryBinding.vpImages.adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                return imgParams.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view: PinchImageView = photoViewList[position]
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(photoViewList[position])
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view === `object`
            }

        }

    }

    private fun addItemPhotoView(position : Int) {
        val photoView = PinchImageView(this)

        setImage(photoView, position)

        // Tapping an image closes the gallery through the same animated path as the back key.
        photoView.setOnClickListener {
            onBackPressed()
        }

        photoViewList.add(photoView)
    }

    @SuppressLint("CheckResult")
    private fun setImage(piv: PinchImageView, position: Int) {
        // Only ImageItem and LocalImageItem are handled. Any other ImageRespItem subtype gets a
        // view with no image.
        when (imgParams[position]) {
            is ImageItem -> {
                val item: ImageItem = imgParams[position] as ImageItem
                // The path and bucketName must both be non-null, or the !! operators throw here.
                val imgPath = item.imagePayload?.path!!
                val scaledImgPath = "$imgPath-scale9"

                // A cached URL is loaded right away. The remote lookup below still runs and
                // replaces it.
                if (imgCaches[imgPath] != null) {
                    Glide.with(this)
                            .load(imgCaches[imgPath])
                            .into(piv)
                }


                // Uses the cached scaled URL as the thumbnail when one exists. Otherwise it falls
                // back to Glide's 0.2 size multiplier, a 20%-size version of the full image.
                val thumbnailRequest = if (imgCaches[scaledImgPath] != null) Glide.with(this).load(imgCaches[scaledImgPath]) else 0.2f


                // Resolves the URL off the main thread and delivers it on the main thread. The
                // subscription is disposed at ON_DESTROY, so no load targets a destroyed activity.
                OssManager.manager.getPath(imgPath, item.bucketName!!)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .`as`(AutoDispose.autoDisposable(
                                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                        .subscribe(Consumer {
                            val builder = Glide.with(this@ImageGalleryActivity)
                                    .load(it)

                            //加载缩略图
                            thumbnailRequest?.let {
                                // Chooses the matching Glide thumbnail overload, either a request
                                // builder or a size multiplier.
                                if (it is RequestBuilder<*>) {
                                    builder.thumbnail(it as RequestBuilder<Drawable>).into(piv)
                                } else {
                                    builder.thumbnail(it as Float).into(piv)
                                }

                            }
                            // Records the resolved URL so that later pages or loads can use the
                            // fast path above.
                            imgCaches[imgPath] = it

                        }, Consumer {
                            // Failures are only logged, and the page keeps whatever the cached
                            // load showed.
                            Logger.w("ImageListAdapter [OssManager.manager.getPath] error: ${it.message}")
                        })


            }

            is LocalImageItem -> {
                Glide.with(this)
                        .load((imgParams[position] as LocalImageItem).localMedia.path)
                        .into(piv)
            }
        }


    }

    /**
     * 设置指示器
     *
     * @param total
     */
    private fun setupIndicator(total: Int, selectedIndex: Int) {
        // Rebuilt on every page change: the old dots are cleared and one dot per image is added
        // again.
        if (mActivityGalleryBinding.indicator.childCount > 0) {
            mActivityGalleryBinding.indicator.removeAllViews()
        }
        val dotWidth = 20
        val dotHeight = 20
        // 创建LayoutParams,描述的是布局文件中的属性
        val params = LinearLayout.LayoutParams(dotWidth, dotHeight)
        params.leftMargin = 5
        params.rightMargin = 5
        for (i in 0 until total) {
            val imageView = ImageView(this)
            imageView.layoutParams = params
            if (i == selectedIndex) {
                imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_selected_indicator))
            } else {
                imageView.setImageDrawable(resources.getDrawable(R.drawable.ic_indicator))
            }
            mActivityGalleryBinding.indicator.addView(imageView)
        }
    }

    /**
     * Places the view exactly over the thumbnail, then animates it to full size. Example: a
     * thumbnail at (40,300) over a view at (0,0) starts translated by (40,300).
     */
    private fun enterAnimation(enterAction: Runnable) {
        curPhotoView.pivotX = 0f
        curPhotoView.pivotY = 0f
        curPhotoView.scaleX = mWidthScale
        curPhotoView.scaleY = mHeightScale
        curPhotoView.translationX = xDelta
        curPhotoView.translationY = yDelta

        // interpolator where the rate of change starts out quickly and
        // and then decelerates.
        val sDecelerator = DecelerateInterpolator()


        // The view property animator starts on its own, so no start() call is needed.
        curPhotoView.animate()
                .setDuration(DURATION)
                .scaleX(1f).scaleY(1f)
                .translationX(0f).translationY(0f)
                .setInterpolator(sDecelerator)
                .withEndAction(enterAction)

        // Fade in the background
        val bgAnim = ObjectAnimator.ofInt(colorDrawable, "alpha", 0, 255)
        bgAnim.duration = DURATION
        bgAnim.start()
    }

    /**
     * Resets the view to full size, then animates it down onto the current thumbnail rectangle
     * with an accelerating curve. endAction runs only when the shrink ends.
     */
    private fun exitAnimation(endAction: Runnable) {
        curPhotoView.pivotX = 0f
        curPhotoView.pivotY = 0f
        curPhotoView.scaleX = 1f
        curPhotoView.scaleY = 1f
        curPhotoView.translationX = 0f
        curPhotoView.translationY = 0f

        val sInterpolator = AccelerateInterpolator()

        curPhotoView.animate()
                .setDuration(DURATION)
                .scaleX(mWidthScale)
                .scaleY(mHeightScale)
                .translationX(xDelta)
                .translationY(yDelta)
                .setInterpolator(sInterpolator)
                .withEndAction(endAction)

        // Fade out the background
        val bgAnim = ObjectAnimator.ofInt(colorDrawable, "alpha", 0)
        bgAnim.duration = DURATION
        bgAnim.start()
    }

    companion object {
        // Extra names for the intent parameters
        private const val IMAGERES = "IMAGERES"
        private const val ACTIVE_INDEX = "ACTIVE_INDEX"
        private const val IMAGE_CACHE = "IMAGE_CACHE"

        /**
         * The list and the map are stored as Serializable extras under the keys that initData
         * reads back.
         */
        fun newIntent(
            context: Context?,
            imageRes: ArrayList<ImageRespItem>,
            activeIndex: Int,
            imageCache: HashMap<String, String>
        )
                : Intent {
            val detailIntent = Intent(context, ImageGalleryActivity::class.java)
            val args = Bundle()
            args.putSerializable(IMAGERES, imageRes)
            args.putInt(ACTIVE_INDEX, activeIndex)
            args.putSerializable(IMAGE_CACHE, imageCache)
            detailIntent.putExtras(args)
            return detailIntent
        }
    }


}
