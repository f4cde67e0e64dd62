/*
 * Caches objects under string keys in a memory map, and as Gson JSON in the Room key-value table
 * through CacheDao. Setting null removes the key from both. clearCache empties only the map.
 * parseString2List turns a JSON array back into a typed list.
 */
package com.rendatra.kunpeng.support.cache

import com.rendatra.kunpeng.support.tools.db.DbHelper
import com.google.gson.Gson

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** 仅用于缓存对象数据 */
object KeyObjMapper {
    /** 对象缓存集合 */
    private val cacheMap: MutableMap<String, Any> =
        HashMap()

    private val cacheDao: CacheDao
        get() = DbHelper.instance().cacheDao()

    /**
     * Upserts or deletes. A null obj deletes the row matching key; otherwise the JSON replaces any
     * row with that key. In both cases type stays 0.
     */
    operator fun set(key: String, obj: Any?) {
        val pair =
            KeyValueCachePair()
        pair.key = (key)
        if (obj == null) {
            cacheMap.remove(key)
            cacheDao.delete(pair)
        } else {
            cacheMap[key] = obj
            val valueJson = Gson().toJson(obj)
            pair.value = (valueJson)
            cacheDao.replace(pair)
        }
    }

    /**
     * 获取json串,并且封装成指定的类型
     */
    fun <T> parseString2List(json: String, clazz: Class<*>): List<T> {
        // Generic T is erased at runtime, so Gson is given List<clazz> explicitly; for example,
        // clazz = Foo.class parses into a List of Foo.
        val type: Type =
            ParameterizedTypeImpl(clazz)
        return Gson().fromJson(
            json,
            type
        )
    }

    fun clearCache() {
        cacheMap.clear()
    }

    private class ParameterizedTypeImpl(internal var clazz: Class<*>) :
        ParameterizedType {
        override fun getActualTypeArguments(): Array<Type> {
            return arrayOf(clazz)
        }

        override fun getRawType(): Type {
            // This is java.util.List, so Gson picks its default List implementation.
            return MutableList::class.java
        }

        override fun getOwnerType(): Type? {
            return null
        }
    }
}
