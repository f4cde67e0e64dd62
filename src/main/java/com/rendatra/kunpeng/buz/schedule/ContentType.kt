/*
 * Lists the content kinds that task payload subclasses set as their contentType.
 */
package com.rendatra.kunpeng.buz.schedule

enum class ContentType {
    group,
    md,
    checklist,
    video,
    audio,
    images,
    html
}
