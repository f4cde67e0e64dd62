/*
 * Serializable pair of a nullable organization id and name.
 */
package com.rendatra.kunpeng.rpc.organization.dto

import java.io.Serializable

class Organization : Serializable {
    var id: Long? = null
    var name: String? = null
}
