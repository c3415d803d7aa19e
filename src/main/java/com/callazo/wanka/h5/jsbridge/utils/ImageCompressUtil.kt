/*
 * Decodes image files into downsampled bitmaps, encodes bitmaps as JPEG bytes at a fixed or
 * stepped-down quality, writes PNG copies to disk, and estimates pixel memory. compressForDisplay
 * reads the image bounds first and then decodes with a computed sample size. compressForSave,
 * doCompress and saveBitmap all encode into an in-memory stream before returning or writing it. No
 * state is shared between calls.
 */
package com.callazo.wanka.h5.jsbridge.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 描述   : 图片压缩
 */
object ImageCompressUtil {

    val TAG = "zxl"

    fun compressForDisplay(path: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        if (TextUtils.isEmpty(path)) {
            throw NullPointerException("$path 路径下的文件不存在")
        }
        val file = File(path)
        if (!file.exists()) {
            throw NullPointerException("$path 路径下的文件不存在")
        }
        if (reqWidth == 0 || reqHeight == 0) {
            throw IllegalArgumentException("目标显示尺寸不能为 0 " + "  w=" + reqWidth + " h=" + reqHeight)
        }
        val options = BitmapFactory.Options()
        // This first pass only fills outWidth and outHeight without allocating pixels, so the
        // sample size can be computed before the real decode.
        options.inJustDecodeBounds = true
        options.inMutable = true
        BitmapFactory.decodeFile(path, options)

        //压缩率
        val widthSample = options.outWidth / reqWidth
        val heightSample = options.outHeight / reqHeight
        // Integer division: a 4000x3000 image with a 1000x1000 target gives 4 and 3, so the sample
        // is 3. A target larger than the image gives 0, which the decoder treats as 1.
        options.inSampleSize = Math.min(widthSample, heightSample)
        options.inJustDecodeBounds = false
        // RGB_565 keeps 2 bytes per pixel and drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        return BitmapFactory.decodeFile(path, options)
    }

    fun compressForSave(bitmap: Bitmap?, quality: Int): ByteArray {
        return doAppointCompress(bitmap, quality).toByteArray()
    }

    fun doCompress(decodeFile: Bitmap, kb: Int): ByteArrayOutputStream {

        val baos = ByteArrayOutputStream()
        var options = 100
        // Quality goes 100, 90, and so on; the loop stops once the output fits within kb kilobytes
        // or after the pass at quality 30, so 30 is the lowest quality tried.
        do {
            // Reset so the stream holds only this pass's bytes.
            baos.reset()
            decodeFile.compress(Bitmap.CompressFormat.JPEG, options, baos)
            options -= 10
        } while (baos.size() > kb * 1024 && options > 20)
        return baos
    }

    /**
     * 自定义压缩
     */
    private fun doAppointCompress(bitmap: Bitmap?, quality: Int): ByteArrayOutputStream {
        val baos = ByteArrayOutputStream()
        // A null bitmap leaves the stream empty, so compressForSave returns an empty array.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        return baos
    }

    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap?, dir: String, name: String): String {
        var filePath: String
        if (bitmap == null) return ""
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        filePath = writeToFile(dir, name, baos)
        return filePath
    }

    @Throws(IOException::class)
    private fun writeToFile(path: String, name: String, baos: ByteArrayOutputStream): String {
        // The saved name gets a "compressed_" prefix, and any existing file with that name is
        // replaced.
        val file = File("$path/compressed_$name")
        if (file.exists()) file.delete()
        file.createNewFile()
        FileOutputStream(file).use { fos ->
            fos.write(baos.toByteArray(), 0, baos.size())
            fos.flush()
        }
        return file.path
    }

    fun getBitmapSize(path: String): Int {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        // These options are freshly created, so inPreferredConfig keeps its ARGB_8888 default and
        // the result is width × height × 4.
        return if (options.inPreferredConfig == Bitmap.Config.RGB_565) {
            options.outWidth * options.outHeight * 2
        } else if (options.inPreferredConfig == Bitmap.Config.ARGB_8888) {
            options.outWidth * options.outHeight * 4
        } else if (options.inPreferredConfig == Bitmap.Config.ARGB_4444) {
            options.outWidth * options.outHeight * 2
        } else {
            options.outWidth * options.outHeight * 4
        }
    }

    fun getBitmapSize(bitmap: Bitmap): Int {
        return bitmap.byteCount
    }
}
