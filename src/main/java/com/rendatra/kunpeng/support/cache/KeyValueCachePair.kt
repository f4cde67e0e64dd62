/*
 * Room row of the key-value cache: JSON text stored under a key.
 */
package com.rendatra.kunpeng.support.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 缓存
 */
@Entity(tableName = "key_value_cache_table")
class KeyValueCachePair {

    /**
     * Primary key; a REPLACE insert with the same key overwrites the row.
     */
    @PrimaryKey
    @ColumnInfo(name = "key")
    var key: String = ""

    var type: Int = 0

    var value: String = ""

}
