/*
 * Item content holding a single rich text string.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

class SingleItemMarkdownContentPayload : ItemContentPayload() {
    var richText: String? = null
}
