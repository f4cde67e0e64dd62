package com.rendatra.kunpeng.support.store

import android.util.Log
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.orhanobut.logger.Logger
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileReader

class DiskConfigStorage : DiskStorage("Storage"), ConfigStore {
  companion object {

    val shared: DiskConfigStorage = DiskConfigStorage()
    val TAG: String = DiskConfigStorage::class.java.simpleName
  }

  /**
   * Reads on the calling thread; null both for a missing file and for unparsable content.
   */
  override fun syncGet(name: String): HashMap<String, Any>? {
    val f = File(fullPath, keyOf(name))
    if (f.exists()) {
      try {
        return JsonReader(FileReader(f.absoluteFile)).use { Gson().fromJson(it,
          object : TypeToken<HashMap<String, Any>>() {

          }.type) }
      } catch (e: Exception) {
        Log.e(TAG, "解析错误", e)
        return null
      }
    }
    return null
  }

  /**
   * Content that cannot be parsed as a map emits nothing; the reader is closed after parsing. A
   * missing file fails, as no reader opens over the empty path.
   */
  override fun get(name: String): Observable<HashMap<String, Any>> {
    return this.read(keyOf(name))
      .flatMapMaybe { jsonReader -> Maybe.fromCallable<HashMap<String, Any>> {
        try {
          jsonReader.use { Gson().fromJson(it,
            object : TypeToken<HashMap<String, Any>>() {

            }.type) }
        } catch (e: Exception) {
          Log.e(TAG, "解析错误", e)
          null
        }
      } }
  }

  /**
   * Writes on the single background thread, in call order, and returns at once, so a syncGet right
   * after may still see the old content. A null data leaves the stored file unchanged.
   */
  override fun set(name: String, data: HashMap<String, Any>?) {
    val key: String = keyOf(name)
    if (data != null) {
      Observable
        .just(data)
        .subscribeOn(Schedulers.single())
        .subscribe({
          val dataStr = Gson().toJson(data)
          write(dataStr, key)
        }, { error -> Logger.w("DiskConfigStorage [set] error: ${error.message}") })
    }
  }

  fun set(name: String, str: String?) {
    val key: String = keyOf(name)
    if (str != null) {
      Observable
        .just(str)
        .subscribeOn(Schedulers.single())
        .subscribe({ write(str, key) },
          { error -> Logger.w("DiskConfigStorage [set] error: ${error.message}") }
        )
    }
  }

  /**
   * Deletes on the calling thread, unlike set, which writes asynchronously.
   */
  fun remove(name: String) {
    val key: String = keyOf(name)
    val path: String = "$fullPath${File.separator}$key"
    val f: File? = File(path)
    if (f?.exists() == true) {
      try {
        f.delete()
        Log.w(TAG, "删除成功")
      } catch (e: Exception) {
        Log.w(TAG, "删除失败")
      }
    }
  }

  fun keyOf(origin: String): String {
    return origin
      .replace("http://", "")
      .replace("https://", "secured_")
      .replace("/", "_")
      .replace("?", "-")
  }
}
