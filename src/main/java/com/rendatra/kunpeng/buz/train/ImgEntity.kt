package com.rendatra.kunpeng.buz.train

import java.io.Serializable

/** Where an image's thumbnail sits in the window, which the gallery zooms from and back to. */
data class ImgEntity(val left: Int, val top: Int, val width: Int, val height: Int) : Serializable
