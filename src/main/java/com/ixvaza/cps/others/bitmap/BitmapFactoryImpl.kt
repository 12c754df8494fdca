/*
 * Decodes a bitmap from the file's input stream with Android's BitmapFactory, which returns null
 * when the data cannot be decoded.
 */
package com.ixvaza.cps.others.bitmap

import android.graphics.Bitmap
import com.ixvaza.cps.others.io.FileWrapper

internal class BitmapFactoryImpl : BitmapFactory {

    override fun createBitmap(file: FileWrapper): Bitmap? = android.graphics.BitmapFactory.decodeStream(file.asInputStream())
}
