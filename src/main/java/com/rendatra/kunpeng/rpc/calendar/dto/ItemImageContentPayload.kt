/*
 * Image content with paths, a bucket, and a non-null metadata map.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

class ItemImageContentPayload : ItemContentPayload() {
    var images: Array<String>? = null
    var bucketName: String? = null
    var metaDataMap: HashMap<String, ImageMeta> = HashMap()
}
