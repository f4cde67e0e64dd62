/*
 * Wraps one picked local image and, as soon as it is built, compresses it and uploads it. A
 * successful upload appends an ImagePayload to the shared response payload, unless the item was
 * removed first. That payload holds the uploaded path and a size scaled so the shorter side is
 * 1024. uploadStatus, uploaded and fullPath report the outcome to other code. Custom serialization
 * carries only the media path, and the init block does not run again on a deserialized copy, so a
 * copy never uploads twice.
 */
package com.rendatra.kunpeng.buz.train

import com.rendatra.kunpeng.rpc.content.dto.ImageMeta
import com.rendatra.kunpeng.rpc.content.dto.ImagePayload
import com.rendatra.kunpeng.rpc.content.dto.ImageRespContentPayload
import com.rendatra.kunpeng.support.oss.OssManager
import com.rendatra.kunpeng.support.tools.BitmapUtil
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import io.reactivex.subjects.BehaviorSubject
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * 本地相册实体
 */
class LocalImageItem(localMedia: LocalMedia,bucketName:String,imageDir:String,imageRespPayload:ImageRespContentPayload):ImageRespItem(),Serializable{

    // LocalMedia is Parcelable only: a serialized copy (an intent extra) carries its path.
    @Transient
    var localMedia: LocalMedia = localMedia
    var bucketName:String=bucketName
    //是否上传成功
    @Transient
    var uploadStatus:BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)!!


    var currentImageRespPayload: ImageRespContentPayload = imageRespPayload
    var uploaded: Boolean = false
    //上传成功后的文件fullpath
    var fullPath: String? = null
    //已经删除
    var removed:Boolean=false

    init {
        val imageMeta = ImageMeta()
        imageMeta.height = localMedia.height.toFloat()
        imageMeta.width = localMedia.width.toFloat()
        // The shorter side becomes 1024 and the longer side keeps the ratio. For example,
        // 2048x1536 gives a width of 2048*1024/1536 ≈ 1365.3 and a height of 1024. A square image
        // takes the else branch and becomes 1024x1024.
        if (imageMeta.width!! > imageMeta.height!!) {
            imageMeta.width = imageMeta.width!! * 1024.toFloat() / imageMeta!!.height!!
            imageMeta.height = 1024.toFloat()
        } else {
            imageMeta.height = imageMeta.height!! * 1024!!.toFloat() / imageMeta.width!!
            imageMeta.width = 1024.toFloat()
        }
        val path = localMedia.path
        val imageData = BitmapUtil.compressImage(path)
        // The returned Disposable is not kept. The upload therefore runs to its end even after the
        // item is removed, and removed only stops the append.
        OssManager.manager.uploadOrgImage(imageDir,bucketName,imageData).subscribe(
            { imageRespSigInfoPayload ->
                uploadStatus.onNext(true)

                val imagePayload = ImagePayload()
                imagePayload.path = imageRespSigInfoPayload!!.fullPath
                imagePayload.bucketName=bucketName
                imagePayload.meta=imageMeta
                // removed is checked when the upload finishes. If the item is removed after
                // success, its image is already in the payload.
                if (!removed){
                    currentImageRespPayload.images?.add(imagePayload)
                }
                // These are set after uploadStatus.onNext(true). A subscriber reacting to that
                // emission still sees uploaded false and fullPath null.
                this.uploaded = true
                this.fullPath = imageRespSigInfoPayload.fullPath
            },
            {
                    // On failure uploaded stays false and uploadStatus ends with the error, and
                    // nothing retries.
                    e -> Logger.w("LocalImageItem [OssManager.manager.uploadOrgImage] error: " + e.message)
                    uploadStatus.onError(e)
            }
        )

    }

    /**
     * The path is written after the default fields, and readObject must read it back in the same
     * order.
     */
    private fun writeObject(output: ObjectOutputStream) {
        output.defaultWriteObject()
        output.writeObject(localMedia.path)
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        // Only the path is restored. The other LocalMedia fields keep their defaults.
        localMedia = LocalMedia().apply { path = input.readObject() as String? }
    }
}
