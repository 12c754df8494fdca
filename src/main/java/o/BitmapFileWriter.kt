/*
 * Contract for writing a bitmap out and returning the resulting file.
 */
package o

import android.graphics.Bitmap
import java.io.File

interface BitmapFileWriter {

    fun toFile(bitmap: Bitmap): File
}
