/*
 * Logs one decoded message text to a LogElement, then attaches
 * SmartPosHardwareReaderMessageLogChild as a lower child. decodeString builds the text in three
 * steps. It first maps every character of a local copy of charTable through a reflected helper. It
 * then gets an integer key from a second helper seeded with keySeed. Finally it rebuilds
 * characters from an index array read back to front, subtracting the key from each table
 * character. Reflected Method objects are looked up only when missing from
 * ReflectionCache.methodCache and are stored there under fixed integer ids. The companion init
 * runs initDecoder before creating INSTANCE, and every call steps counter pairs kept in 0..127.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.DecodeCursor
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Implements the function type, so INSTANCE can be passed anywhere a (LogElement) -> Unit block is
 * expected.
 */
internal class SmartPosHardwareReaderMessageLog : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        val ignored = 2 % 2
        // Each counter is taken modulo 128, so both stay in 0..127; for example, flowCounter 0
        // gives step 117, which is stored in flowSeed.
        val step = flowCounter + 117
        flowSeed = step % 128
        val parity = step % 2
        // Does all the real work; the rest of invoke only steps the counters.
        logMessage(element)
        if (parity == 0) {
            throw NullPointerException()
        }
        // Chains into flowCounter for the next call; for example, flowSeed 117 gives 208, so
        // flowCounter becomes 80.
        val nextStep = flowSeed + 91
        flowCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    companion object {
        /**
         * Source bytes that decodeMethodName walks to build reflective method names.
         */
        private val methodNameData: ByteArray = byteArrayOf()
        private val methodNameKey: Int = 76
        /**
         * Counter pair stepped inside the decodeString loops, kept modulo 128.
         */
        private var decodeCounter: Int = 0
        private var decodeSeed: Int = 1
        private var flowCounter: Int = 0
        private var flowSeed: Int = 1
        /**
         * Argument handed to the key helper in decodeString; set by initDecoder.
         */
        private var keySeed: Int = 0
        /**
         * Together with useByteIndices, selects which index array decodeString reads: bytes take
         * priority, ints are used when this flag is false, and chars otherwise.
         */
        private var useCharIndices: Boolean = false
        /**
         * When null, decodeString skips the character-mapping pass.
         */
        private var charTable: CharArray? = null
        private var useByteIndices: Boolean = false

        @JvmField
        val INSTANCE: SmartPosHardwareReaderMessageLog

        /**
         * initDecoder must run first, so that the table, key seed and flags are set before
         * logMessage can run through INSTANCE.
         */
        init {
            initDecoder()
            INSTANCE = SmartPosHardwareReaderMessageLog()
            val step = flowSeed + 39
            flowCounter = step % 128
            val parity = step % 2
        }

        @JvmStatic
        internal fun initDecoder() {
            charTable = charArrayOf()
            useCharIndices = true
            keySeed = -5208662
            useByteIndices = true
        }

        /**
         * Logs the interned text before attaching the child, so the child appears under an element
         * that already holds the message.
         */
        private fun logMessage(element: LogElement) {
            val ignored = 2 % 2
            val step = flowCounter + 103
            flowSeed = step % 128
            val parity = step % 2
            // For packed position 0 the call returns -1, so offset is 127.
            val offset = ExpandableListView.getPackedPositionChild(0L) + 128
            val indices = byteArrayOf()
            // One-slot output array; decodeString writes its string into result[0], which the cast
            // below relies on.
            val result = arrayOfNulls<Any>(1)
            // Char and int index arrays are null here, so only the byte-index branch can complete
            // without a null failure.
            decodeString(offset, indices, null, null, result)
            element.log((result[0] as String).intern())
            element.withLowerChild(SmartPosHardwareReaderMessageLogChild)
            val nextStep = flowSeed + 29
            flowCounter = nextStep % 128
            val nextParity = nextStep % 2
        }

        // Decodes an encoded string through the character table; the result is stored in result[0].
        private fun decodeString(
            offset: Int,
            byteIndices: ByteArray,
            charIndices: CharArray?,
            intIndices: IntArray?,
            result: Array<Any?>
        ) {
            val ignored = 2 % 2
            // Holds the loop index and length; in the byte and char branches, only the reflected
            // helper moves the index forward.
            val cursor = DecodeCursor()
            // Uses a local copy, so the mapped table replaces charTable only for this call and the
            // shared table stays unchanged.
            var table = charTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                // Passes each table character through a static helper that takes an int and
                // returns a Char.
                for (position in 0 until length) {
                    val c = table[position]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        // The Method is cached under a fixed id, so only the first call pays for
                        // loadClass and getMethod.
                        var method: Any? = ReflectionCache.methodCache.get(398342046)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionChild(0L) + 11,
                                74 - (ViewConfiguration.getTouchSlop() shr 8),
                                (31282 - TextUtils.getOffsetBefore("", 0)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so the helper's own exception is rethrown when present; otherwise the
                        // original throwable propagates.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    mapped[position] = charValue
                }
                table = mapped
            }
            // The key is fetched again on every call from keySeed, through a second cached helper.
            val seed = keySeed
            // Resolves the key once and caches the helper method.
            val key = try {
                val args = arrayOf<Any?>(seed)
                var method: Any? = ReflectionCache.methodCache.get(-648424628)
                if (method == null) {
                    // Shifting the platform delay right by 16 gives 0 for any delay below 65536,
                    // which makes classIndex 4.
                    val classIndex = 4 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val decoderClass = ReflectionCache.loadClass(
                        classIndex,
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1435,
                        KeyEvent.getDeadChar(0, 0).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second: Byte = first
                    val name = arrayOfNulls<Any>(1)
                    // The helper's method name is built at run time by decodeMethodName and read
                    // back from name[0].
                    decodeMethodName(first, second.toShort(), second.toInt(), name)
                    method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // Reads indices back to front, so decoded[0] comes from the last byte; each index is
            // shifted by offset before the lookup. For example, with offset 127, index -120
            // selects table[7], and a table char code of 50 with key 3 gives code 47.
            if (useByteIndices) {
                val step = decodeSeed + 83
                decodeCounter = step % 128
                val parity = step % 2
                cursor.length = byteIndices.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val loopStep = decodeCounter + 27
                    decodeSeed = loopStep % 128
                    val loopParity = loopStep % 2
                    decoded[cursor.index] =
                        (table!![byteIndices[cursor.length - 1 - cursor.index] + offset].code - key).toChar()
                    // The helper method advances the cursor.
                    try {
                        // Passes the same cursor as both arguments; the helper is expected to
                        // advance cursor.index, otherwise the loop does not end.
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val decoderClass = ReflectionCache.loadClass(
                                3 - MotionEvent.axisFromString(""),
                                1489 - Color.green(0),
                                (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            ) as Class<*>
                            val first: Byte = 1
                            val second = (first - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(first, second.toShort(), second.toInt(), name)
                            method = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                // Returns at once, so the int and char branches are never reached once byte mode
                // is on.
                result[0] = String(decoded)
                return
            }
            // Int branch: here offset is subtracted rather than added, and the loop advances the
            // cursor itself.
            if (!useCharIndices) {
                // intIndices must be non-null in this mode; the !! throws NullPointerException
                // otherwise.
                cursor.length = intIndices!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] =
                        (table!![intIndices[cursor.length - 1 - cursor.index] - offset].code - key).toChar()
                    cursor.index++
                }
                result[0] = String(decoded)
                return
            }
            // Char branch: the same reverse read, using each char's code minus offset as the table
            // position, with the helper advancing the cursor.
            cursor.length = charIndices!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (cursor.index < cursor.length) {
                val step = decodeSeed + 83
                decodeCounter = step % 128
                val parity = step % 2
                decoded[cursor.index] =
                    (table!![charIndices[cursor.length - 1 - cursor.index].code - offset].code - key).toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method: Any? = ReflectionCache.methodCache.get(-1829869348)
                    if (method == null) {
                        val decoderClass = ReflectionCache.loadClass(
                            3 - TextUtils.lastIndexOf("", '0', 0, 0),
                            Drawable.resolveOpacity(0, 0) + 1489,
                            View.resolveSizeAndState(0, 0, 0).toChar()
                        ) as Class<*>
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first, second.toShort(), second.toInt(), name)
                        method = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1829869348, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            result[0] = String(decoded)
        }

        // Builds a reflective method name from the encoded name data; the result is stored in result[0].
        private fun decodeMethodName(base: Byte, count: Short, start: Int, result: Array<Any?>) {
            // Output length is count*3+1. The first byte is 101 - 2*base, and each later byte is
            // the previous value minus data[index], with index starting at 4 - 2*start after the
            // pre-increment. For example, count 2 produces 7 bytes and reads 6 data entries.
            var index = 3 - start * 2
            val data = methodNameData
            var value = 101 - base * 2
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var position = -1
            if (data == null) {
                value = -value + last
                position = -1
            }
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    // Reads each byte as unsigned, so stored values 128..255 become chars
                    // U+0080..U+00FF rather than negative codes.
                    result[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                    return
                }
                // Only the low 8 bits of value survive, because it is narrowed with toByte when
                // stored.
                value = -data[index] + value
            }
        }
    }
}
