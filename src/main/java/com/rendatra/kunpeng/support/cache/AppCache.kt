/*
 * Stores the user account in the private AppCache preferences file. Reader and writer fetch it
 * anew through Contexts.application, which must be set before any access.
 */
package com.rendatra.kunpeng.support.cache

import android.content.Context
import android.content.SharedPreferences

import com.rendatra.kunpeng.support.tools.Contexts

object AppCache {

    private var KEY_USER_ACCOUNT = "USER_ACCOUNT";

    var userAccount: String
        get() = reader.getString(KEY_USER_ACCOUNT, "")!!
        set(userAccount) {
            // Each writer access opens a new editor, so put and apply stay chained on one.
            writer.putString(KEY_USER_ACCOUNT, userAccount).apply()
        }

    fun clearCache() {
        // Writes synchronously; only KeyObjMapper's in-memory map is cleared, not its database
        // rows.
        writer.clear().commit()
        KeyObjMapper.clearCache()
    }

    private val writer: SharedPreferences.Editor
        get() = reader.edit()

    private val reader: SharedPreferences
        get() = Contexts.application!!
            .getSharedPreferences("AppCache", Context.MODE_PRIVATE)

}
