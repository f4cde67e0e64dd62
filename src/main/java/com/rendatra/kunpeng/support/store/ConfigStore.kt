/*
 * Declares a named store of string-keyed maps with asynchronous and blocking reads and a write.
 */
package com.rendatra.kunpeng.support.store

import io.reactivex.Observable

interface ConfigStore {

    fun get(name: String): Observable<HashMap<String, Any>>

    fun syncGet(name: String): Map<String, Any>?

    fun set(name: String, data: HashMap<String, Any>?)
}
