/*
 * Turns an image file into a Base64 string, keeping the file as it is when the quality allows and
 * compressing it otherwise.
 */
package com.callazo.wanka.h5.jsbridge.utils

import android.content.Context
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.callazo.wanka.utils.AbScreenUtils
import com.callazo.wanka.utils.LogUtil
import java.io.File

object CompressImg {

    fun compressForSave(path: String?, quality: Int): String? {
        // An empty path or a missing file logs an error and returns an empty string.
        if (TextUtils.isEmpty(path)) {
            LogUtil.logError("\"" + path + " 路径下的文件不存在\"")
            return ""
        }
        val file = File(path)
        if (!file.exists()) {
            LogUtil.logError("\"" + path + " 路径下的文件不存在\"")
            return ""
        }
        LogUtil.logError("originFile size = " + file.length() / 1024 + " kb")
        // quality acts as a size limit in KB: a 300 KB file with quality 500 is encoded as it is,
        // while with quality 200 it is decoded and compressed.
        return if (quality >= file.length() / 1024) {
            Base64.file2Base64(path)
        } else {
            val bitmap = BitmapFactory.decodeFile(path)
            Base64.encode(ImageCompressUtil.doCompress(bitmap!!, quality).toByteArray())
        }
    }

    fun processPic(context: Context, path: String?, quality: Int): String {

        if (quality >= 100)
            return Base64.file2Base64(path)

        // Bounds the bitmap to a third of the screen before compressing; for example, 1080x2340
        // gives 360x780.
        val maxWidth = AbScreenUtils.getScreenWidth(context) / 3
        val maxHeight = AbScreenUtils.getScreenHeight(context) / 3

        val bmp = ImageCompressUtil.compressForDisplay(path!!, maxWidth, maxHeight)

        return Base64.encode(ImageCompressUtil.compressForSave(bmp, quality))
    }
}
