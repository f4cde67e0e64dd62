/*
 * A serializable base item that gives each instance a random UUID and a default ImgEntity of four
 * zeros.
 */
package com.rendatra.kunpeng.buz.train

import java.io.Serializable
import java.util.UUID

open class ImageRespItem : Serializable {
    var uuid: String = UUID.randomUUID().toString()
    var imgEntity: ImgEntity = ImgEntity(0, 0, 0, 0)
}
