/*
 * Item content for a course entry: name, type, status, evaluation mode and a free-form content
 * map.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

class CourseContentPayload : ItemContentPayload() {
    var name: String? = null
    var contentType: TaskItemBeanContentType? = null
    var contentStatus: TaskItemBeanContentStatus? = null
    var content: HashMap<String, Any>? = null

    var evaluateMode: TaskItemEvaluateMode? = null
}
