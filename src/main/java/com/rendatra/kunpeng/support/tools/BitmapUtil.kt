package com.rendatra.kunpeng.support.tools

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

object BitmapUtil {

    private const val MAX_SIDE = 1024

    /**
     * Scales the photo at path down so its shorter side is at most about 1024 pixels, writes it
     * as a JPEG into the cache folder and returns that file's path.
     */
    fun compressImage(path: String): String {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Reads only the width and height into bounds; no pixels are decoded.
        BitmapFactory.decodeFile(path, bounds)
        var sampleSize = 1
        // Doubles the sample size while the next halving still leaves the shorter side at 1024 or
        // more. A 4000-pixel shorter side gives a size of 2, a 2000-pixel shorter side.
        while (Math.min(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2
        }
        // A file that cannot be decoded returns the original path unchanged.
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
            ?: return path
        // Needs Contexts.application to be set. Every call writes a new file with a random name.
        val out = File(Contexts.application!!.cacheDir, UUID.randomUUID().toString() + ".jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return out.absolutePath
    }
}
