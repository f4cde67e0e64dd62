/*
 * Holds an HTML task's URL, which may be null, and sets its content type to html.
 */
package com.rendatra.kunpeng.buz.schedule

import java.net.URL

class HTMLTaskDetailPayload(
    title: String?,
    description: String?,
    type: PayloadType,
    var url: URL?
) :
    TaskDetailPayload(title, description, type) {
    init {
        contentType = ContentType.html
    }
}
