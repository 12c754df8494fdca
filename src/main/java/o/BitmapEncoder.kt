/*
 * Turns a bitmap into a single-line Base64 string of its PNG bytes, so the quality value does not
 * reduce detail.
 */
package o

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

class BitmapEncoder {
    fun encodeToBase64(bitmap: Bitmap): String {
        val outputStream = ByteArrayOutputStream()
        val fileType = Bitmap.CompressFormat.PNG
        val quality = 100
        bitmap.compress(fileType, quality, outputStream)
        // NO_WRAP keeps line breaks out of the encoded result.
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
    }
}
