/*
 * Declares how a bitmap is made from a wrapped file, where the result may be null.
 */
package com.ixvaza.cps.others.bitmap

import android.graphics.Bitmap
import com.ixvaza.cps.others.io.FileWrapper

interface BitmapFactory {

    fun createBitmap(file: FileWrapper): Bitmap?
}
