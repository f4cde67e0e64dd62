/*
 * Builds the app configuration from a JSON asset that Gson parses into a bundled map, then lays
 * over it a map of overrides stored on disk under the asset's file name. Reads go through get,
 * where an override wins over the bundled value. set and remove edit the overrides and may write
 * them to disk. load must run first, because it sets the shared localPath that every flush uses
 * and publishes the result as latest.
 */
package com.rendatra.kunpeng.support.config

import com.rendatra.kunpeng.KunpengApplication
import com.rendatra.kunpeng.support.extension.deepUpdate
import com.rendatra.kunpeng.support.store.DiskConfigStorage
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import okio.Okio
import java.io.File
import java.io.FileNotFoundException

class KunpengConfig(var configMap: HashMap<String, Any?>) {

    // 打包时的配置信息
    lateinit var values: HashMap<String, Any?>

    lateinit var appKey: AppKey

    var host: String? = null
    var development: Boolean = false
    var oss: Map<String, String>? = null

    // 修改后的值
    private var changed = HashMap<String, Any?>()

    /**
     * With an empty map, appKey stays uninitialised; host and oss are null and development false.
     */
    init {
        values = configMap
        if (configMap.size > 0) {
            appKey = AppKey(configMap["appKey"] as LinkedTreeMap<String, String>)
        }
        // These are read through get while changed is still empty, so host and development reflect
        // only the bundled values and not the overrides that load applies later.
        host = this["host"] as? String
        development = this["development"] as? Boolean ?: false
        oss = configMap["oss"] as? LinkedTreeMap<String, String>
    }

    fun getChanged(): HashMap<String, Any?> {
        return changed
    }

    fun setChanged(changed: HashMap<String, Any?>) {
        this.changed = changed
    }

    var uniqueId: String?
        get() {
            return this["uniqueId"] as? String
        }
        set(value) {
            // Assigning null deletes the key through remove instead of storing null.
            if (value != null) {
                set("uniqueId", value)
            } else {
                remove("uniqueId")
            }
        }

    /**
     * Merges into changed only, and nothing is flushed here.
     */
    fun apply(changes: HashMap<String, Any?>) {
        (changed as HashMap<String, Any>).deepUpdate(changes as HashMap<String, Any>)
    }

    /**
     * The override comes first. When both the override and the bundled value are HashMaps, they
     * are merged one level deep into a new map: for example, bundled {a:1,b:2} and override {b:3}
     * give {a:1,b:3}. A null override falls back to the bundled value.
     */
    operator fun get(key: String): Any? {
        if (changed[key] != null) {
            val subChanged = changed[key] as? HashMap<String, Any?>
            if (subChanged != null) {
                val subOrigin = values[key] as? HashMap<String, Any?>
                if (subOrigin != null) {
                    val subMap = HashMap<String, Any?>()
                    subMap.putAll(subOrigin)
                    subMap.putAll(subChanged)
                    return subMap
                }
            }
            return changed[key]
        }
        return values[key]
    }

    /**
     * Writes the whole changed map to localPath, which throws if load has not run yet.
     */
    fun set(key: String, value: Any, flush: Boolean = true) {
        changed[key] = value

        if (flush) {
            DiskConfigStorage().set(localPath, changed as HashMap<String, Any>)
        }
    }

    fun remove(key: String, flush: Boolean = true): Any? {
        // A removed override is flushed, so the bundled value shows again; a key absent from
        // changed drops the bundled value, which is not persisted.
        var value: Any? = changed.remove(key)
        if (value == null) {
            value = values.remove(key)
        } else {
            if (flush) {
                DiskConfigStorage().set(localPath, changed as HashMap<String, Any>)
            }
        }
        return value
    }

    companion object {

        lateinit var latest: KunpengConfig

        lateinit var localPath: String

        fun load(path: String): KunpengConfig {
            val config = loadFromBundle(path)
            val sets = loadFromLocal(path)
            if (sets != null) {
                config.apply(sets)
            }
            latest = config
            return config
        }

        fun loadFromBundle(path: String): KunpengConfig {
            return try {
                val resources = KunpengApplication.applicationContext().resources
                val bufferedReader = Okio.buffer(Okio.source(resources.assets.open(path)))
                val json = bufferedReader.readUtf8()
                bufferedReader.close()

                val gson = Gson()
                val map: HashMap<String, Any?> = gson.fromJson(json, HashMap::class.java) as HashMap<String, Any?>
                KunpengConfig(map)
            } catch (e: FileNotFoundException) {
                KunpengConfig(HashMap())
            }
        }

        fun loadFromLocal(path: String): HashMap<String, Any?>? {
            // Keeps the part after the last separator as the storage key, so conf/app.json becomes
            // app.json.
            localPath = path.substring(path.lastIndexOf(File.separator) + 1)
            return DiskConfigStorage().syncGet(localPath) as HashMap<String, Any?>?
        }
    }

}
