/*
 * Binds an image-response payload into a row with a title, an editable description and a
 * three-column image grid, and keeps the payload in step with edits. State flows through three
 * BehaviorSubjects: desc mirrors the text field into payload.description, totalImages holds the
 * grid list and pushes each change to the adapter, and the external imageResp stream feeds picked
 * media into appendImage. process must run first, since it sets the lateinit payload and adapter,
 * and each call drops the previous bind's watcher and subscriptions. Removing an image edits both
 * the grid list and the payload, and tapping opens the gallery with each image's on-screen bounds.
 */
package com.rendatra.kunpeng.buz.taskdetail.imageresp

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.rendatra.kunpeng.buz.taskdetail.BaseContentViewHolder
import com.rendatra.kunpeng.buz.taskdetail.ImageGalleryActivity
import com.rendatra.kunpeng.buz.train.AddBtnItem
import com.rendatra.kunpeng.buz.train.ContentAdapter
import com.rendatra.kunpeng.buz.train.ImageItem
import com.rendatra.kunpeng.buz.train.ImageRespItem
import com.rendatra.kunpeng.buz.train.ImgEntity
import com.rendatra.kunpeng.buz.train.LocalImageItem
import com.rendatra.kunpeng.databinding.AdapterImagerespBinding
import com.rendatra.kunpeng.rpc.calendar.dto.ItemContentPayload
import com.rendatra.kunpeng.rpc.content.dto.ImageRespContentPayload
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.SoftReference

/**
 * imgCaches is passed unchanged to every ImageListAdapter and to the gallery intent, so they all
 * read the same map.
 */
class ImageRespViewHolder(binding: ViewDataBinding, var context: Context, var onClickItemListener: ContentAdapter.OnClickItemListener, var imgCaches: HashMap<String, String>)
    : BaseContentViewHolder(binding), ImageListAdapter.OnImageItemListener {

    var first = true

    private lateinit var imageListAdapter: ImageListAdapter

    private lateinit var imageRespContentPayload: ImageRespContentPayload


    private val mAdapterImagerespBinding = binding as AdapterImagerespBinding
    /**
     * 图片描述文本流
     */
    var desc: BehaviorSubject<String> = BehaviorSubject.createDefault("")

    /**
     * 图集流
     */
    private val totalImages: BehaviorSubject<ArrayList<ImageRespItem>> = BehaviorSubject.createDefault(arrayListOf())

    // The text watcher and subscriptions of the current bind, dropped when the holder is bound again.
    private var textWatcher: TextWatcher? = null
    private val disposables = CompositeDisposable()

    override fun process(itemContentPayload: ItemContentPayload, readOnly: Boolean, imageResp: BehaviorSubject<LocalMedia>, position: Int) {
        // The layout manager reads context through this soft reference; the context field still
        // holds it strongly, so get() returns it here.
        var softContext = SoftReference(context)

        // Clearing first stops the previous payload's observers from writing into this one, and
        // removing the old watcher keeps watchers from piling up on the reused EditText.
        disposables.clear()
        mAdapterImagerespBinding.etInput.removeTextChangedListener(textWatcher)

        // A new adapter starts empty; the totalImages subscription below fills it, at first with
        // the previous bind's list until the new list is pushed further down.
        imageListAdapter = ImageListAdapter(arrayListOf(), this, onClickItemListener, position, readOnly, imgCaches)

        mAdapterImagerespBinding.rcvImage.layoutManager = GridLayoutManager(softContext.get(), 3)

        mAdapterImagerespBinding.rcvImage.adapter = imageListAdapter

        // Throws ClassCastException if the payload is of another type.
        imageRespContentPayload = itemContentPayload as ImageRespContentPayload

        mAdapterImagerespBinding.tvTitle.text = imageRespContentPayload.title

        mAdapterImagerespBinding.etInput.setText("${imageRespContentPayload.description ?: ""}")


        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                desc.onNext(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        }
        mAdapterImagerespBinding.etInput.addTextChangedListener(textWatcher)

        // Each process call replaces the subscriptions of the previous one, so a rebound holder
        // keeps only the observers of its current payload.
        disposables.add(imageResp.subscribe({ i ->

            appendImage(i)

        }, {
            Logger.w("ImageRespViewHolder [imageResp.subscribe] error: ${it.message}")
        }))

        disposables.add(totalImages.subscribe({ imageValues ->

            imageListAdapter.setDataNotifyDataSetChanged(imageValues)

        }, {
            Logger.w("ImageRespViewHolder [totalImages.subscribe] error: ${it.message}")
        }))

        // Pushes the payload text because desc still holds the previous bind's; subscribing after
        // this means the first value written back is the payload's own description.
        desc.onNext(imageRespContentPayload.description ?: "")

        disposables.add(desc.subscribe({ i ->

            imageRespContentPayload.description = i

        }, {
            Logger.w("ImageRespViewHolder [desc] error: ${it.message}")
        }))

        // A null image list gives an empty grid rather than an error.
        val list = imageRespContentPayload.images?.mapTo(arrayListOf<ImageRespItem>()) {
            ImageItem(it, imageRespContentPayload.bucketName, imageRespContentPayload)
        } ?: arrayListOf()

        // When read-only, only stored images are shown and the text cannot be edited. Otherwise
        // the add button is placed last, so two stored images become [Image, Image, AddBtn].
        if (readOnly) {
            mAdapterImagerespBinding.etInput.isEnabled = false
        } else {
            list.add(AddBtnItem(imageRespContentPayload))
            mAdapterImagerespBinding.etInput.isEnabled = true
        }

        totalImages.onNext(list)

    }

    /**
     * Rebuilds the list from the current one, keeping stored and local images and dropping the add
     * button. It then appends the new image and a new add button, so the button stays last: [Img,
     * Local, Add] plus a pick gives [Img, Local, NewLocal, Add].
     */
    private fun appendImage(localMedia: LocalMedia) {

        val metaImageItems: ArrayList<ImageRespItem> = arrayListOf()

        totalImages.value?.let {
            for (i in it) {
                when (i) {
                    is ImageItem -> {
                        metaImageItems.add(i)
                    }
                    is LocalImageItem -> {
                        metaImageItems.add(i)
                    }
                }
            }
        }


        // The upload key is built from the payload's contentPayloadId and payloadId.
        var objectKey = "feedbacks/${imageRespContentPayload.contentPayloadId}/payloads/${imageRespContentPayload.payloadId}"

        // The !! throws if the payload has no bucketName.
        metaImageItems.add(LocalImageItem(localMedia, imageRespContentPayload.bucketName!!, objectKey, imageRespContentPayload))

        metaImageItems.add(AddBtnItem(imageRespContentPayload))

        totalImages.onNext(metaImageItems)

    }

    override fun onRemoveItem(imageResp: ImageRespItem, position: Int) {

        // The payload image is found by the item, not by its shown position: a stored image is its
        // own payload entry, a local one its uploaded path, and a local one still uploading is
        // marked removed so its upload adds nothing.
        var newItems = totalImages.value?.filter { imageResp.uuid != it.uuid } as ArrayList<ImageRespItem>

        imageRespContentPayload.images?.let {

            // The payload list is edited only when it is non-empty.
            if (it.size > 0) {
                when (imageResp) {
                    is ImageItem -> it.remove(imageResp.imagePayload)
                    is LocalImageItem -> it.removeAll { image -> imageResp.fullPath != null && image.path == imageResp.fullPath }
                }
            }
        }
        (imageResp as? LocalImageItem)?.removed = true

        totalImages.onNext(newItems)

    }

    override fun onClickItem(position: Int) {

        // This copies the list so that removing the add button leaves the subject's value alone.
        // The copy is shallow, though, so the imgEntity values written later land on the same item
        // objects that the grid holds.
        var imageData = totalImages.value?.let { ArrayList(it) } as ArrayList<ImageRespItem>

        // The add button is always last, so removing it leaves the image positions unchanged and
        // the adapter position can index this list directly.
        imageData.removeAll { it is AddBtnItem }

        var newImageData = measureLocation(imageData)

        context.startActivity(ImageGalleryActivity.newIntent(context, newImageData, position, imgCaches))

        (context as Activity).overridePendingTransition(0, 0)
    }

    /**
     * Pairs the data item at index i with the grid's i-th child view, and records that view's
     * window position and size in imgEntity for the gallery's opening transition.
     */
    private fun measureLocation(imageData: ArrayList<ImageRespItem>): ArrayList<ImageRespItem> {

        for (index in imageData.indices) {

            val child = mAdapterImagerespBinding.rcvImage.getChildAt(index)

            val locationInScreen = IntArray(2)
            child.getLocationInWindow(locationInScreen)
            val x = locationInScreen[0]
            val y = locationInScreen[1]
            val width = child.width
            val height = child.height

            imageData[index].imgEntity = ImgEntity(x, y, width, height)

        }

        return imageData
    }


}
