/*
 * Room access to key_value_cache_table: read a value by key, upsert a pair, or delete a pair.
 */
package com.rendatra.kunpeng.support.cache

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CacheDao {

    @Query("select value from key_value_cache_table where `key` = :name")
    fun get(name: String): String

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun replace(config: KeyValueCachePair)

    /**
     * Room matches the row by primary key, so only key needs setting.
     */
    @Delete
    fun delete(config: KeyValueCachePair)
}
