/*
 * Logs a decoded prefix followed by the attributes map on a LogElement. invoke updates companion
 * counters and calls logAttributes, which gets the prefix from decodeChars and appends the map's
 * string form. For each input position, decodeChars gets two indices and updated key chars from
 * reflective helpers; these are cached in ReflectionRegistry.methodCache and named through
 * decodeBytes. It then XORs the input char with the changing key state and with fixed key
 * constants. The companion's tables and counters are shared by all instances.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.ReflectionRegistry
import support.StreamState

/**
 * Function1<LogElement, Unit> created by TranslationAppearAnimator for the lower child, holding
 * the same attributes map.
 */
internal class TranslationAppearAnimatorLambda (
    private var attributes: Map<String, Any>
) : Function1<LogElement, Unit> {
    override fun invoke(p1: LogElement) {
        val i = 2 % 2
        val i1 = cipherIndex + 97
        // iconCounter takes (cipherIndex + 97) % 128; with cipherIndex starting at 0 that is 97.
        iconCounter = i1 % 128
        val i2 = i1 % 2
        logAttributes(p1)
        val i3 = cipherIndex + 109
        iconCounter = i3 % 128
        if (i3 % 2 == 0) {
            val i4 = 63 / 0
        }
    }

    private fun logAttributes(
        it: LogElement
    ) {
        val i = 2 % 2
        val attributes = attributes
        val builder = StringBuilder()
        // c is the mask XORed into the first key char: the group of packed position 0L, converted
        // to a char.
        val c = ExpandableListView.getPackedPositionGroup(0L).toChar()
        val cs = charArrayOf()
        val cs1 = charArrayOf()
        // i1 is added to the third entry of the second key array; touch slop shifted right by 8
        // adds 0 for any slop under 256.
        val i1 = -1727853110 + (ViewConfiguration.getTouchSlop() shr 8)
        val cs2 = charArrayOf()
        val os = arrayOfNulls<Any>(1)
        decodeChars(c, cs, cs1, i1, cs2, os)
        // The prefix is interned and followed directly by the map's toString, so the log line is
        // the prefix and the map text with no separator.
        it.log(builder.append((os[0] as String).intern()).append(attributes).toString())
        val i2 = iconCounter + 69
        cipherIndex = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * intKey, charKey and longKey are each XORed with the same 64-bit constant in decodeChars
         * and folded into every output char; none of the methods here assign them.
         */
        private var intKey: Int = -1171367551
        private var charKey: Char = '\u9a2a'
        private var iconCounter: Int = 1
        private val byteArray = byteArrayOf()
        private val longKey: Long = 8205551751029217665L
        private var slotA: Int = 0
        private var cipherIndex: Int = 0
        private const val tableSize: Int = 197
        private var slotB: Int = 1

        /** Builds a lookup name from the byte table and stores it in objectArray[0]. */
        @JvmStatic
        private fun decodeBytes(
            objectKey: Short,
            key: Short,
            startOffset: Byte,
            objectArray: Array<Any?>
        ) {
            // i is the read cursor and is advanced after each read, so the first byte read is at
            // index 4 - key * 2.
            var i = 4 - key * 2
            val i1 = startOffset * 2
            val bs = byteArray
            var length = objectKey * 3 + 110
            // Output size is 1 - startOffset * 2; every call in this file passes startOffset 0, so
            // one byte seeded with objectKey * 3 + 110 is written and the method returns without
            // reading byteArray, giving seeds 110, 113 and 116 for objectKey 0, 1 and 2.
            val bArr = ByteArray(1 - i1)
            val i2 = 0 - i1
            var i3: Int
            if (bs == null) {
                length = i + i2
                i++
                i3 = 0
            } else {
                i3 = 0
            }
            while (true) {
                bArr[i3] = length.toByte()
                val i5 = i3 + 1
                if (i3 == i2) {
                    objectArray[0] = String(bArr, Charsets.ISO_8859_1)
                    return
                }
                length += bs[i]
                i++
                i3 = i5
            }
        }

        /** Decodes the given character data and stores the result in objectArray[0]. */
        @JvmStatic
        private fun decodeChars(
            mask: Char,
            objectKey: CharArray,
            key: CharArray,
            startOffset: Int,
            input: CharArray,
            objectArray: Array<Any?>
        ) {
            val i = 2 % 2
            // objectRef is the stream state passed to the reflective helpers; position indexes
            // input, and current gives the key char written back after each step.
            val objectRef = StreamState()
            val length = objectKey.size
            val cArr = CharArray(length)
            val length2 = key.size
            val cArr2 = CharArray(length2)
            // Both key arrays are copied, so the caller's arrays stay unchanged when the copies
            // are altered below.
            System.arraycopy(objectKey, 0, cArr, 0, length)
            System.arraycopy(key, 0, cArr2, 0, length2)
            cArr[0] = (cArr[0].code xor mask.code).toChar()
            // Only the first char of the first copy is masked and only the third char of the
            // second copy is offset, so objectKey needs at least one entry and key at least three.
            cArr2[2] = (cArr2[2].code + startOffset).toChar()
            val length3 = input.size
            val cArr3 = CharArray(length3)
            objectRef.position = 0
            val i1 = slotB + 9
            slotA = i1 % 128
            if (i1 % 2 != 0) {
                val i2 = 2 % 5
            }
            while (objectRef.position < length3) {
                val i2 = slotB + 7
                slotA = i2 % 128
                val i3 = i2 % 2
                val intValue: Int
                val intValue1: Int
                try {
                    val os1 = arrayOf<Any?>(objectRef)
                    var method: Any? = ReflectionRegistry.methodCache.get(1264827685)
                    if (method == null) {
                        val type = ReflectionRegistry.loadClass(
                            14 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            971 - Color.argb(0, 0, 0, 0),
                            KeyEvent.normalizeMetaState(0).toChar()
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val os2 = arrayOfNulls<Any>(1)
                        decodeBytes(b.toShort(), b1.toShort(), b1, os2)
                        method = type.getMethod(os2[0] as String, Any::class.java)
                        ReflectionRegistry.methodCache.put(1264827685, method)
                    }
                    // intValue indexes cArr2 and intValue1 indexes both copies, so the helpers
                    // must return indices inside those bounds.
                    intValue = (method as Method).invoke(null, *os1) as Int
                    val os2 = arrayOf<Any?>(objectRef)
                    var method1: Any? = ReflectionRegistry.methodCache.get(1116259111)
                    if (method1 == null) {
                        val i4 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 39
                        val minVolume = AudioTrack.getMinVolume()
                        val type = ReflectionRegistry.loadClass(
                            i4,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 524,
                            TextUtils.getOffsetAfter("", 0).toChar()
                        ) as Class<*>
                        // tableSize and 3 is 197 & 3 = 1, so this lookup seeds decodeBytes with
                        // objectKey 1 and key 0.
                        val b = (tableSize and 3).toByte()
                        val b1 = (b - 1).toByte()
                        val os3 = arrayOfNulls<Any>(1)
                        decodeBytes(b.toShort(), b1.toShort(), b1, os3)
                        method1 = type.getMethod(os3[0] as String, Any::class.java)
                        ReflectionRegistry.methodCache.put(1116259111, method1)
                    }
                    intValue1 = (method1 as Method).invoke(null, *os2) as Int
                } catch (e: Throwable) {
                    // Unwraps InvocationTargetException, so callers see the helper's own
                    // exception.
                    throw e.cause ?: e
                }
                // position % 4 cycles through the first four entries of cArr, so objectKey needs
                // at least four chars; the entry's code times 32718 goes with c1 to a
                // three-argument helper whose result is discarded.
                val i4 = cArr[objectRef.position % 4].code * 32718
                val c1 = cArr2[intValue]
                try {
                    val os1 = arrayOfNulls<Any>(3)
                    os1[2] = c1.code
                    os1[1] = i4
                    os1[0] = objectRef
                    var method: Any? = ReflectionRegistry.methodCache.get(-1432081152)
                    if (method == null) {
                        val type = ReflectionRegistry.loadClass(
                            (ViewConfiguration.getScrollBarSize() shr 8) + 23,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 307,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val b: Byte = 2
                        val b1 = (b - 2).toByte()
                        val os2 = arrayOfNulls<Any>(1)
                        decodeBytes(b.toShort(), b1.toShort(), b1, os2)
                        method = type.getMethod(
                            os2[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionRegistry.methodCache.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, *os1)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The two-int helper combines these values into a char that replaces
                // cArr2[intValue1], so the key tables change at every position and each output
                // char depends on the earlier steps.
                val i5 = cArr[intValue1].code * 32718
                val c2 = cArr2[intValue]
                val charRes: Char
                try {
                    val os1 = arrayOfNulls<Any>(2)
                    os1[1] = c2.code
                    os1[0] = i5
                    var method: Any? = ReflectionRegistry.methodCache.get(350408302)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (ReflectionRegistry.loadClass(
                            34 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            (ViewConfiguration.getTouchSlop() shr 8) + 131,
                            (View.resolveSizeAndState(0, 0, 0) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionRegistry.methodCache.put(350408302, method)
                    }
                    charRes = (method as Method).invoke(null, *os1) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cArr2[intValue1] = charRes
                // cArr[intValue1] first takes the state's current char and is then XORed with the
                // input char, so these two steps must stay in this order.
                cArr[intValue1] = objectRef.current
                val i6 = objectRef.position
                val c3 = input[objectRef.position]
                // The three key terms stay constant while the companion fields are unchanged; the
                // 64-bit result is cut to Int and then to Char, which keeps its low 16 bits.
                cArr3[i6] = ((cArr[intValue1].code xor c3.code).toLong() xor
                    (longKey xor 0x71dff9d7ba2e5981L) xor
                    (intKey.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                    (charKey.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                objectRef.position++
            }
            val str = String(cArr3)
            // The result goes back through objectArray[0], because the method returns Unit.
            objectArray[0] = str
        }
    }
}
