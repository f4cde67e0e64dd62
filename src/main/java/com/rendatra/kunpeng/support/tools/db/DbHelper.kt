/*
 * Declares the Room database with one entity and gives out a single lazily built instance.
 */
package com.rendatra.kunpeng.support.tools.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.rendatra.kunpeng.support.cache.CacheDao
import com.rendatra.kunpeng.support.cache.KeyValueCachePair
import com.rendatra.kunpeng.support.tools.Contexts

/**
 * The app's Room database; it holds the key/value object cache.
 */
@Database(entities = [KeyValueCachePair::class], version = 1, exportSchema = false)
abstract class DbHelper : RoomDatabase() {

    abstract fun cacheDao(): CacheDao

    companion object {
        @Volatile
        private var db: DbHelper? = null

        fun instance(): DbHelper {
            // Once the database is built, the volatile read skips the lock; the second check
            // inside the lock keeps two threads from building it twice.
            return db ?: synchronized(this) {
                // Contexts.application must be set first; queries may run on the main thread.
                db ?: Room.databaseBuilder(Contexts.application!!, DbHelper::class.java, "kunpeng.db")
                    .allowMainThreadQueries()
                    .build()
                    .also { db = it }
            }
        }
    }
}
