/*
 * Video item content: a path, its bucket and a draggable flag.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

class SingleItemVideoContentPayload : ItemContentPayload() {
    var videoPath: String? = null
    var bucketName: String? = null
    var draggable: Boolean? = null
}
