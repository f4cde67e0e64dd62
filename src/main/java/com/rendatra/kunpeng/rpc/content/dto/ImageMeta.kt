/*
 * Serializable image size, with width and height as nullable floats.
 */
package com.rendatra.kunpeng.rpc.content.dto

import java.io.Serializable

class ImageMeta : Serializable {
    var width: Float? = null
    var height: Float? = null
}
