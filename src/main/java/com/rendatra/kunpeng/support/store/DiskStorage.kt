/*
 * Keeps files in a kunpeng folder inside the app's external files directory, and filePath resolves
 * every relative name against that folder. The folder is created when an instance is built. write
 * creates any missing parent folder and the file, then overwrites the file with UTF-8 text. Reads
 * come either as a JsonReader emitted on the io scheduler, which the subscriber must close, or as
 * the whole text at once through syncRead.
 */
package com.rendatra.kunpeng.support.store

import com.rendatra.kunpeng.KunpengApplication
import com.google.gson.stream.JsonReader
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okio.BufferedSink
import okio.BufferedSource
import okio.Okio
import java.io.Closeable
import java.io.File
import java.io.FileReader

open class DiskStorage(dirName: String) {

  var dirName = dirName

  var fullPath: String

  init {
    fullPath = "${KunpengApplication.applicationContext().getExternalFilesDir(null)?.absolutePath}${File.separator}kunpeng"
    ensureFolder(fullPath)
  }

  fun write(dataStr: String, name: String): String {
    val path = filePath(name)
    // Cuts at the last separator, so a name such as a/b.json also gets folder a created.
    val folder = path.substring(0, path.lastIndexOf(File.separator))
    ensureFolder(folder)
    ensureFile(path)
    var sink: BufferedSink? = null

    // Write errors are swallowed, and the path is returned either way.
    try {
      sink = Okio.buffer(Okio.sink(File(path)))
      sink.writeUtf8(dataStr)
    } catch (e: Exception) {
    } finally {
      closeQuietly(sink)
    }
    return path
  }

  fun read(name: String): Observable<JsonReader> {

    return Observable.create<JsonReader> {
      val path = filePath(name)
      if (File(path).exists()) {
        it.onNext(JsonReader(FileReader(path)))
        it.onComplete()
      } else {
        it.onNext(JsonReader(FileReader("")))
        it.onComplete()
      }
    }.subscribeOn(Schedulers.io())
  }

  fun syncRead(name: String): String? {
    val path = filePath(name)
    val f = File(path)
    if (!f.exists()) {
      // A missing file yields an empty string and a read error yields null, so callers can tell
      // them apart.
      return ""
    }

    var source: BufferedSource? = null
    try {
      source = Okio.buffer(Okio.source(f))
      return source.readUtf8()
    } catch (e: Exception) {
      return null
    } finally {
      closeQuietly(source)
    }
  }

  fun delete(relativePath: String): Boolean {
    val path = filePath(relativePath)
    return try {
      val f = File(path)
      f.delete()
      true
    } catch (e: Exception) {
      false
    }
  }

  fun filePath(relativePath: String): String {
    return "$fullPath${File.separator}$relativePath"
  }

  fun ensureFolder(folder: String) {
    val f = File(folder)
    if (!f.exists() || !f.isDirectory) {
      f.mkdirs()
    }
  }

  fun ensureFile(filePath: String) {
    val f = File(filePath)
    if (!f.exists() || !f.isFile) {
      f.createNewFile()
    }
  }

  fun closeQuietly(closeable: Closeable?) {
    try {
      closeable?.close()
    } catch (e: RuntimeException) {
      // Runtime exceptions still propagate; only checked ones, such as an IOException from close,
      // are ignored.
      throw e
    } catch (e: Exception) {
    }
  }


  // 删除指定名称的缓存文件
  fun clearCache(nameArr: Array<String>) {
    nameArr.forEach { name ->
      val path = filePath(name)

      val f = File(path)
      if (f.exists()) {
        f.delete()
      }
    }
  }
}
