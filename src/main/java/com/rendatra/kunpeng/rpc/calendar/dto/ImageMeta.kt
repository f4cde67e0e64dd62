/*
 * Width and height of one image, both nullable floats.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

import java.io.Serializable

class ImageMeta : Serializable {
    var width: Float? = null
    var height: Float? = null
}
