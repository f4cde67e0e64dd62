/*
 * Empty serializable base that the item content payload types extend.
 */
package com.rendatra.kunpeng.rpc.calendar.dto

import java.io.Serializable

open class ItemContentPayload: Serializable
