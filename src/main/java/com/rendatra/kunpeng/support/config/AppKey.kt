/*
 * Reads a client id and secret from a parsed map and Base64-encodes them joined as id:secret.
 */
package com.rendatra.kunpeng.support.config

import android.util.Base64
import com.google.gson.internal.LinkedTreeMap

class AppKey(val map: LinkedTreeMap<String, String>) {

    var clientId: String = map["clientId"] as String
    var clientSecretKey: String = map["clientSecret"] as String

    fun toHttpHeadValue(): String {
        val str = "$clientId:$clientSecretKey"
        // NO_WRAP keeps line breaks out of the encoded header value.
        return Base64.encodeToString(str.toByteArray(), Base64.NO_WRAP)
    }
}
