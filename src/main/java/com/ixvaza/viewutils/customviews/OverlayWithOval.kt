/*
 * OverlayWithOval keeps one oval rectangle and draws it with the canvas and paint that drawOverlay
 * receives from the base OverlayWithTransparentShape. setOvalCoordinates checks the bounds, shifts
 * them by the base shapeRect, stores the result and then calls invalidateShape. When the bounds
 * are rejected, the exception message is built by decodeString. decodeString runs a 16-round
 * Feistel network over pairs of ints, with key transforms and round mixing done by methods fetched
 * by reflection and named through decodeName. Every call also moves the companion counters by
 * fixed amounts modulo 128, and the parity of those values picks some branches.
 */
package com.ixvaza.viewutils.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.CipherState
import support.HiddenClasses

class OverlayWithOval : OverlayWithTransparentShape {

    /**
     * Starts as an all-zero rectangle, so drawOverlay draws an empty oval until setOvalCoordinates
     * succeeds; later calls replace this instance instead of changing it.
     */
    private var ovalRect = RectF(0f, 0f, 0f, 0f)

    constructor(context: Context) : super(context)
    /**
     * Passes through to the three-argument constructor with defStyle 0.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Each argument is added to the matching edge of shapeRect; for example, shapeRect (10, 20,
     * 110, 220) with arguments (5, 5, -5, -5) stores the oval (15, 25, 105, 215).
     */
    fun setOvalCoordinates(left: Float, top: Float, right: Float, bottom: Float) {
        // The unreduced step decides the branch: flowCounter 0 gives step 27, which is odd, so
        // checking goes on; flowCounter 1 gives 28, which is even, so the method throws before
        // looking at any bounds.
        val step = flowCounter + 27
        var toggle = step % 128
        flowToggle = toggle
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val horizontalValid: Int
        // Equal left and right are accepted; only left greater than right counts as invalid.
        if (left <= right) {
            horizontalValid = 1
        } else {
            val next = toggle + 79
            flowCounter = next % 128
            horizontalValid = 0
        }
        if (horizontalValid != 0) {
            val next = toggle + 33
            flowCounter = next % 128
            // The parity check uses toggle + 33 before it is reduced, so the stored flowCounter
            // and the tested value differ whenever next is 128 or more.
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            // top equal to bottom is accepted, the same as on the horizontal axis.
            if (top <= bottom) {
                toggle += 29
                flowCounter = toggle % 128
                val f = left + shapeRect.left
                val f1 = top + shapeRect.top
                val f2 = right + shapeRect.right
                val f3 = bottom + shapeRect.bottom
                ovalRect = RectF(f, f1, f2, f3)
                // Called only after ovalRect has been replaced, so whatever it triggers reads the
                // new bounds.
                invalidateShape()
                return
            }
            // convertQuartSecToDecDegrees(0) returns 0.0, so the sign term is 0 and the decoded
            // message length is 21.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 21
            val out = arrayOfNulls<Any>(1)
            decodeString(length, IntArray(0), out)
            val message = (out[0] as String).intern().toString()
            throw IllegalArgumentException(message)
        }
        // Reached when left is greater than right; the message comes from the same decode path as
        // the vertical failure.
        val length = 21 - TextUtils.indexOf("", "")
        val out = arrayOfNulls<Any>(1)
        decodeString(length, IntArray(0), out)
        val message = (out[0] as String).intern().toString()
        throw IllegalArgumentException(message)
    }

    /**
     * Both branches draw the oval first; an even step then throws after drawing.
     */
    override fun drawOverlay(canvas: Canvas, paint: Paint) {
        val step = flowCounter + 23
        flowToggle = step % 128
        if (step % 2 != 0) {
            canvas.drawOval(ovalRect, paint)
            return
        }
        canvas.drawOval(ovalRect, paint)
        throw NullPointerException()
    }

    companion object {
        /**
         * nameBytes is the delta table that decodeName reads, and keySchedule is the source that
         * decodeString turns into round keys.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private var decodeCounter = 0
        private var decodeToggle = 1
        /**
         * These counters live in the companion, so every instance and both public methods share
         * them.
         */
        private var flowCounter = 0
        private var flowToggle = 1
        private var keySchedule: IntArray? = intArrayOf()

        // Decrypts a block-encoded string; the round keys and round steps are resolved through reflection.
        private fun decodeString(length: Int, data: IntArray, out: Array<Any?>) {
            // state holds the left and right halves plus the position cursor into data.
            val state = CipherState()
            val block = CharArray(4)
            // Each int holds two 16-bit chars, so result has room for twice data.size chars; only
            // the first length chars are returned.
            val result = CharArray(data.size * 2)
            var keys = keySchedule
            if (keys != null) {
                val count = keys.size
                val transformed = IntArray(count)
                val startStep = decodeToggle + 49
                decodeCounter = startStep % 128
                var position = 0
                // On an even step the key is transformed but position stays the same, so the same
                // index runs again with the next counter value; only odd steps store the value and
                // advance.
                while (position < count) {
                    val step = decodeCounter + 101
                    decodeToggle = step % 128
                    if (step % 2 == 0) {
                        val key = keys[position]
                        val value = try {
                            val args = arrayOf<Any?>(key)
                            // The reflected method is looked up once under this cache key and
                            // reused; all three key loops share the key, so whichever runs first
                            // fills the cache.
                            var method = HiddenClasses.methodCache.get(-1936319349)
                            if (method == null) {
                                val loaded = HiddenClasses.load(
                                    4 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                                    1612 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (65418 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = (first + 2).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(first, second, (second - 2).toByte(), nameOut)
                                method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                                HiddenClasses.methodCache.put(-1936319349, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            // Reflection wraps failures in InvocationTargetException, so the cause
                            // is rethrown to show callers the real exception.
                            throw e.cause ?: e
                        }
                        transformed[position] = value
                        continue
                    }
                    val key = keys[position]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = HiddenClasses.methodCache.get(-1936319349)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val first = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 4
                            val second = 1612 - TextUtils.getOffsetBefore("", 0)
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val loaded = HiddenClasses.load(
                                first,
                                second,
                                ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 65419).toChar()
                            ) as Class<*>
                            val firstByte: Byte = 0
                            val secondByte = (firstByte + 2).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(firstByte, secondByte, (secondByte - 2).toByte(), nameOut)
                            method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            HiddenClasses.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[position] = value
                    position++
                }
                val endStep = decodeCounter + 11
                decodeToggle = endStep % 128
                // This transformed copy only sets keyCount; the round keys themselves come from
                // the second pass over keySchedule.
                keys = transformed
            }
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var sourceKeys = keySchedule
            if (sourceKeys != null) {
                val count = sourceKeys.size
                val transformed = IntArray(count)
                // This pass advances on every index, unlike the first loop, so it always performs
                // exactly count invocations.
                for (position in 0 until count) {
                    val step = decodeToggle + 59
                    decodeCounter = step % 128
                    val key = sourceKeys[position]
                    val value = try {
                        val args = arrayOf<Any?>(key)
                        var method = HiddenClasses.methodCache.get(-1936319349)
                        if (method == null) {
                            val first = Color.red(0) + 4
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val loaded = HiddenClasses.load(
                                first,
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1611,
                                (ExpandableListView.getPackedPositionGroup(0L) + 65419).toChar()
                            ) as Class<*>
                            val firstByte: Byte = 0
                            val secondByte = (firstByte + 2).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(firstByte, secondByte, (secondByte - 2).toByte(), nameOut)
                            method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            HiddenClasses.methodCache.put(-1936319349, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[position] = value
                }
                sourceKeys = transformed
            }
            // The rounds read indices 0 to 15 and then 16 and 17, so keySchedule must yield at
            // least 18 keys.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            state.position = 0
            // Each block reads data[position] and data[position + 1], so data must have an entry
            // after every position the loop visits.
            while (state.position < data.size) {
                val step = decodeToggle + 93
                decodeCounter = step % 128
                // The high and low 16 bits of each int become separate chars; shifting them back
                // in the next lines gives the same ints again.
                block[0] = (data[state.position] shr 16).toChar()
                block[1] = data[state.position].toChar()
                block[2] = (data[state.position + 1] shr 16).toChar()
                block[3] = data[state.position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Called once before the rounds and once after the output chars are formed, so
                // each block starts with the order left by the previous block.
                CipherState.reorderKeys(roundKeys)
                // Each round XORs the left half with its round key, mixes it through roundValue
                // and the reflected four-argument method, and then shifts the halves so the old
                // right becomes the new left.
                for (round in 0 until 16) {
                    val roundStep = decodeCounter + 21
                    decodeToggle = roundStep % 128
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.roundValue(state.left)
                    val next = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        // Cached under its own key because it takes an Object, an int and two
                        // Objects, unlike the one-int key transform.
                        var method = HiddenClasses.methodCache.get(1613117724)
                        if (method == null) {
                            val first = View.MeasureSpec.makeMeasureSpec(0, 0) + 4
                            val second = Gravity.getAbsoluteGravity(0, 0) + 1612
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val loaded = HiddenClasses.load(
                                first,
                                second,
                                (65419 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            val firstByte: Byte = 0
                            val secondByte = (firstByte + 3).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(firstByte, secondByte, (secondByte - 3).toByte(), nameOut)
                            method = loaded.getMethod(
                                nameOut[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            HiddenClasses.methodCache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last round's swap and then XORs both halves with round keys 16 and 17
                // before the output chars are formed.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr keeps the sign bit of a negative half out of the high char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.reorderKeys(roundKeys)
                // The four chars go at twice the current position, matching two chars per input
                // int.
                result[state.position * 2] = block[0]
                result[state.position * 2 + 1] = block[1]
                result[state.position * 2 + 2] = block[2]
                result[state.position * 2 + 3] = block[3]
                // Nothing else in the loop changes state.position, so this reflected call on the
                // state has to move it forward for the loop to end.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = HiddenClasses.methodCache.get(-1698675553)
                    if (method == null) {
                        val first = ExpandableListView.getPackedPositionChild(0L) + 31
                        val second = (KeyEvent.getMaxKeyCode() shr 16) + 905
                        val uptime = SystemClock.elapsedRealtimeNanos()
                        val loaded = HiddenClasses.load(
                            first,
                            second,
                            ((if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val firstByte: Byte = 0
                        val secondByte = firstByte
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(firstByte, secondByte, secondByte, nameOut)
                        method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        HiddenClasses.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The method returns nothing, so the text goes back through out[0]; length can cut off
            // padding chars at the end of result.
            out[0] = String(result, 0, length)
        }

        // Decodes a reflective method name from the delta-encoded name bytes.
        private fun decodeName(first: Byte, second: Byte, third: Byte, out: Array<Any?>) {
            // index, size and the starting value come from the three bytes; each output byte after
            // the first is the running sum plus the next delta read from nameBytes.
            var index = 4 - third * 4
            val source = nameBytes
            // With first 0, size is 1, so the loop writes the starting value and returns before it
            // reads nameBytes.
            val size = 1 - first * 2
            var value = 117 - second
            val bytes = ByteArray(size)
            var written: Int
            // With a null table, the starting value is shifted by the initial index and the index
            // moves forward by one.
            if (source == null) {
                val previous = index
                index++
                value += previous
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == size) {
                    // Masking with 0xff maps each byte to a char from 0 to 255 instead of a
                    // sign-extended value.
                    out[0] = String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val delta = source!![index]
                index++
                value += delta
                written = next
            }
        }
    }
}
