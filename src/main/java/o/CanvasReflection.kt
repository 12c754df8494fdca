/*
 * Looks up Canvas's MATRIX_SAVE_FLAG constant and its save(int) method by reflection when the
 * object is first used, then invokes save on given canvases.
 */
package o

import android.graphics.Canvas
import java.lang.reflect.Method

object CanvasReflection {
    @JvmStatic
    val matrixSaveFlag: Int = run {
        val field = Canvas::class.java.getField("MATRIX_SAVE_FLAG")
        val value = field.get(null)

        value as Int
    }

    private val saveMethod: Method = run {
        Canvas::class.java.getMethod("save", Int::class.java)
    }

    fun save(canvas: Canvas, flags: Int) {
        saveMethod.invoke(canvas, flags)
    }
}
