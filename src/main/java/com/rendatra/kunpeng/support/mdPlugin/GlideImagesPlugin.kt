package com.rendatra.kunpeng.support.mdPlugin

import com.bumptech.glide.RequestManager
import io.noties.markwon.MarkwonPlugin

/** Markdown images loaded by Glide: Markwon's image-glide plugin. */
object GlideImagesPlugin {
    /**
     * The fully qualified name is needed because this object has the same name as Markwon's class.
     */
    fun create(requestManager: RequestManager): MarkwonPlugin =
            io.noties.markwon.image.glide.GlideImagesPlugin.create(requestManager)
}
