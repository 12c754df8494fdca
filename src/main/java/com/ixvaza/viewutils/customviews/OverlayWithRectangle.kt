/*
 * Draws a rounded rectangle as the shape of an OverlayWithTransparentShape, with a corner radius
 * computed once from the view's resources. setRectangleCoordinates checks that left ≤ right and
 * top ≤ bottom, offsets each edge by the matching edge of the inherited shapeRect, stores the
 * result and calls invalidateShape. drawOverlay later paints that stored rectangle with the canvas
 * and paint it is given. Invalid coordinates end in an IllegalArgumentException whose message
 * decodeChars builds at run time, using helper methods found by reflection, named through
 * decodeBytes and cached in ReflectionHelper.methodCache. The companion's counters are static, so
 * every instance reads and updates the same sequenceBase and sequenceState.
 */
package com.ixvaza.viewutils.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import support.DecodeState
import o.DimensionUtils
import support.ReflectionHelper
import java.lang.reflect.Method

class OverlayWithRectangle : OverlayWithTransparentShape {
    private val cornerRadius: Float
    private var rectangle: RectF

    init {
        // cornerRadius is set once at construction from 8.0 scaled by
        // DimensionUtils.scaleByDensity, so it stays the same when setRectangleCoordinates later
        // resizes the rectangle.
        cornerRadius = DimensionUtils.scaleByDensity(8.0f, resources)
        rectangle = RectF(0.0f, 0.0f, 0.0f, 0.0f)
    }

    constructor(context: Context) : super(context)
    /**
     * The two-argument form passes defStyleAttr 0, so no default style attribute is applied.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * sequenceBase starts at 1 and is only ever set to (even + 77) % 128, which is odd, so step =
     * sequenceBase + 13 is always even and valid input always reaches the store. First call: step
     * 14, state 14, then 91, so sequenceBase becomes 91 and 91 % 2 != 0 lets the store run.
     */
    fun setRectangleCoordinates(left: Float, top: Float, right: Float, bottom: Float) {
        if (left <= right) {
            val step: Int = sequenceBase + 13
            var state: Int = step % 128
            sequenceState = state
            if (step % 2 == 0) {
                // Equal edges pass, so a zero-width or zero-height rectangle is accepted; top >
                // bottom falls through to the throw below.
                if (top <= bottom) {
                    state += 77
                    sequenceBase = state % 128
                    if (state % 2 != 0) {
                        // Each edge is shifted by the same edge of shapeRect, e.g. left 10 with
                        // shapeRect.left 5 gives 15, and right 40 with shapeRect.right 100 gives
                        // 140.
                        rectangle = RectF(left + shapeRect.left, top + shapeRect.top, right + shapeRect.right, bottom + shapeRect.bottom)
                        invalidateShape()
                        return
                    }
                }
                val result = arrayOfNulls<Any>(1)
                decodeChars((ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), charArrayOf(), charArrayOf(), -1243010315 - (android.os.Process.myPid() shr 22), charArrayOf(), result)
                throw IllegalArgumentException((result[0] as String).intern().toString())
            }
        } else {
            // left > right always reaches the throw after this branch; the counter update here
            // only changes sequenceState.
            val step: Int = sequenceBase + 73
            sequenceState = step % 128
            if (step % 2 != 0) {
            }
        }
        val result = arrayOfNulls<Any>(1)
        decodeChars(Color.argb(0, 0, 0, 0).toChar(), charArrayOf(), charArrayOf(), -1036351861 - KeyEvent.getModifierMetaStateMask().toByte(), charArrayOf(), result)
        throw IllegalArgumentException((result[0] as String).intern().toString())
    }

    override fun drawOverlay(canvas: Canvas, paint: Paint) {
        // The counter updates around the draw change only sequenceState and never affect what is
        // drawn.
        val step: Int = sequenceBase + 69
        sequenceState = step % 128
        if (step % 2 != 0) {
        }
        // Both corner radii use cornerRadius; until setRectangleCoordinates succeeds, rectangle is
        // the zero-size RectF from init.
        canvas.drawRoundRect(rectangle, cornerRadius, cornerRadius, paint)
        val step2: Int = sequenceBase + 9
        sequenceState = step2 % 128
        if (step2 % 2 == 0) {
        }
    }

    companion object {

        /**
         * These counters live in the companion, so all instances and the decoder share them
         * without synchronization; of them only sequenceBase steers a branch, in
         * setRectangleCoordinates.
         */
        private var sequenceIndex: Int = 0
        private var sequenceStep: Int = 1
        private var sequenceState: Int = 0
        private var sequenceBase: Int = 1
        private var keyLong: Long = -3923904329555167359L
        private var keyInt: Int = -1171367551
        private var keyChar: Char = '\u5981'

        // Writes the decoded string to result[0].
        private fun decodeChars(seed: Char, keyChars: CharArray, stateChars: CharArray, offset: Int, encoded: CharArray, result: Array<Any?>) {
            val decodeState: DecodeState = DecodeState()
            // Working copies leave the caller's arrays unchanged; keyCopy[0] is XORed with seed
            // and stateCopy[2] is raised by the low 16 bits of offset.
            val keyCopy = CharArray(keyChars.size)
            val stateCopy = CharArray(stateChars.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            System.arraycopy(stateChars, 0, stateCopy, 0, stateChars.size)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            stateCopy[2] = (stateCopy[2].code + offset.toChar().code).toChar()
            val decoded = CharArray(encoded.size)
            decodeState.index = 0
            while (decodeState.index < decoded.size) {
                val step: Int = sequenceStep + 73
                sequenceIndex = step % 128
                if (step % 2 == 0) {
                }
                // Each helper Method is looked up once per cache key: its class comes from
                // ReflectionHelper.loadClass and its name from decodeBytes, and later iterations
                // and calls reuse the cached Method.
                val readIndex: Int = try {
                    var method: Any? = ReflectionHelper.methodCache.get(1264827685)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val helperClass = ReflectionHelper.loadClass(
                            15 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 970,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val next: Byte = base
                        val nameResult = arrayOfNulls<Any>(1)
                        decodeBytes(base.toInt(), next, next.toShort(), nameResult)
                        method = helperClass.getMethod(nameResult[0] as String, Any::class.java)
                        ReflectionHelper.methodCache.put(1264827685, method)
                    }
                    (method as Method).invoke(null, decodeState) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's own exception in InvocationTargetException,
                    // so rethrowing cause surfaces the original error; a failure with no cause is
                    // rethrown as is.
                    throw e.cause ?: e
                }
                val writeIndex: Int = try {
                    var method: Any? = ReflectionHelper.methodCache.get(1116259111)
                    if (method == null) {
                        val helperClass = ReflectionHelper.loadClass(
                            39 - View.MeasureSpec.getSize(0),
                            (ViewConfiguration.getTouchSlop() shr 8) + 524,
                            KeyEvent.keyCodeFromString("").toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val next = (base + 1).toByte()
                        val nameResult = arrayOfNulls<Any>(1)
                        decodeBytes(base.toInt(), next, (next - 1).toShort(), nameResult)
                        method = helperClass.getMethod(nameResult[0] as String, Any::class.java)
                        ReflectionHelper.methodCache.put(1116259111, method)
                    }
                    (method as Method).invoke(null, decodeState) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // keyCopy is indexed by position modulo 4, so output positions 0 and 4 read the
                // same key slot.
                val mixed: Int = keyCopy[decodeState.index % 4].code * 32718
                val stateChar: Char = stateCopy[readIndex]
                try {
                    var method: Any? = ReflectionHelper.methodCache.get(-1432081152)
                    if (method == null) {
                        val threadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val helperClass = ReflectionHelper.loadClass(
                            (if (threadTimeMillis < -1L) -1 else if (threadTimeMillis == -1L) 0 else 1) + 22,
                            307 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val next = (base + 2).toByte()
                        val nameResult = arrayOfNulls<Any>(1)
                        decodeBytes(base.toInt(), next, (next - 2).toShort(), nameResult)
                        method = helperClass.getMethod(nameResult[0] as String, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, decodeState, mixed, stateChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed2: Int = keyCopy[writeIndex].code * 32718
                val stateChar2: Char = stateCopy[readIndex]
                val nextChar: Char = try {
                    var method: Any? = ReflectionHelper.methodCache.get(350408302)
                    if (method == null) {
                        method = (ReflectionHelper.loadClass(
                            TextUtils.getTrimmedLength("") + 33,
                            131 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                            (18514 - TextUtils.indexOf("", '0', 0)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(350408302, method)
                    }
                    (method as Method).invoke(null, mixed2, stateChar2.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Both arrays are updated at writeIndex before the output char is built, so the
                // XOR below reads decodeState.lastChar there, not nextChar.
                stateCopy[writeIndex] = nextChar
                keyCopy[writeIndex] = decodeState.lastChar
                val index: Int = decodeState.index
                val encodedChar: Char = encoded[decodeState.index]
                val mask = 0x71dff9d7ba2e5981L
                // The output char is the encoded char XORed with the updated key char and with
                // keyLong, keyInt and keyChar, each first XORed with mask; toInt().toChar() keeps
                // only the low 16 bits of the Long result.
                decoded[index] = (keyCopy[writeIndex].code.toLong() xor encodedChar.code.toLong() xor (keyLong xor mask) xor (keyInt.toLong() xor mask).toInt().toLong() xor (keyChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                // The loop stops once index reaches encoded.size, so an empty encoded array yields
                // an empty string in result[0].
                decodeState.index++
                val step2: Int = sequenceStep + 25
                sequenceIndex = step2 % 128
                if (step2 % 2 != 0) {
                }
            }
            result[0] = String(decoded)
        }

        private val cipherTable: ByteArray = byteArrayOf()
        private val cipherTableLength: Int = 132

        // Writes the decoded method name to result[0].
        private fun decodeBytes(countSeed: Int, base: Byte, shift: Short, result: Array<Any?>) {
            val table: ByteArray = cipherTable
            var value = 110 + 3 * base
            var position: Int = 3 - 2 * shift
            val last = 0 - 3 * countSeed
            // Every caller passes countSeed 0, so bytes has length 1 and last is 0: the first
            // value, 110 + 3 * base, is written and returned at once without reading table, e.g.
            // base 2 gives 116.
            val bytes = ByteArray(1 - 3 * countSeed)
            var count = 0

            if (table == null) {
                value += last
            }
            while (true) {
                bytes[count] = value.toByte()
                position++
                if (count == last) {
                    // ISO-8859-1 turns each byte into exactly one char, so the name has as many
                    // chars as bytes.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // For longer output each further byte adds the table entry at position, which
                // starts one past 3 - 2 * shift and moves up one per byte.
                count++
                value += table[position]
            }
        }
    }
}
