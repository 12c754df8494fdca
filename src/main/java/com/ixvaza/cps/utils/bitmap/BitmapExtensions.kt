package com.ixvaza.cps.utils.bitmap

import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.Bitmap.CompressFormat.JPEG
import com.ixvaza.cps.others.bytes.ByteArrayOutputStream

/**
 * Compresses this [Bitmap] into [format] with [quality] and returns it as a [ByteArray].
 *
 * @param format format to compress
 * @param quality quality to apply when compressing
 */
fun Bitmap.toCompressedByteArray(format: CompressFormat = JPEG, quality: Int = 90): ByteArray = ByteArrayOutputStream()
    .also { compress(format, quality, it) }
    .toByteArray()
