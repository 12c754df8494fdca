/*
 * Exposes a singleton one-argument function over LogElement that writes one key/value pair to the
 * element it is given. invoke moves two shared step counters and hands the element to logEntry,
 * which gets the key and the value from decode and passes both, interned, to element.log. decode
 * maps a character table and an integer offset through static methods found by reflection and kept
 * in MethodLookup.methodCache, then rebuilds text from byte, char or int input. The companion init
 * calls initDecoderState before INSTANCE is built, so the table, key and input flags are set
 * before any call can reach decode.
 */
package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.DecodeCursor
import support.MethodLookup

/**
 * Extends Lambda with arity 1 and implements Function1, so it can be passed wherever a
 * (LogElement) -> Unit is expected; the private constructor leaves INSTANCE as the only instance.
 */
internal class QposServiceAdapterIndexedLogAction private constructor() : Lambda<Unit>(1),
    Function1<LogElement, Unit> {
    override fun invoke(element: LogElement) {
        val unused = 2 % 2
        // The class init leaves invokeCounter at 0, so the first call gets step 121, sets
        // invokeToggle to 121 and has parity 1; logging happens between this update and the next
        // one.
        val step = invokeCounter + 121
        invokeToggle = step % 128
        val parity = step % 2
        logEntry(element)
        if (parity == 0) {
            val trap = 2 / 0
        }
        val nextStep = invokeToggle + 31
        invokeCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            val trap = 92 / 0
        }
    }

    /**
     * All decoder and counter state lives here, so every call on INSTANCE reads and updates the
     * same fields.
     */
    companion object {
        /**
         * Character table the encoded strings index into.
         */
        private var charTable: CharArray? = null

        /**
         * Value passed to the reflective lookup that yields the decoding offset.
         */
        private var tableKey = 0

        /**
         * Selects decoding from a char array input.
         */
        private var useCharInput = false

        /**
         * Selects decoding from a byte array input.
         */
        private var useByteInput = false

        /**
         * Encoded bytes of the reflective method names.
         */
        private val methodNameBytes = byteArrayOf()

        private val reserved = 176

        // Step counters updated on every decode and invoke call.
        private var decoderCounter = 0
        /**
         * Every write to these fields stores a sum modulo 128, so they stay in 0..127; each update
         * reads one field of a pair and writes the other.
         */
        private var decoderToggle = 1
        private var invokeCounter = 0
        private var invokeToggle = 1

        /**
         * Companion initializers run in declaration order, so this block sets the decoder state
         * before INSTANCE is created below.
         */
        init {
            initDecoderState()
        }

        /**
         * Singleton instance.
         */
        @JvmField
        val INSTANCE = QposServiceAdapterIndexedLogAction()

        /**
         * Runs after INSTANCE is created; from invokeCounter 0 the step is 9, so invokeToggle
         * starts at 9.
         */
        init {
            val step = invokeCounter + 9
            invokeToggle = step % 128
            val parity = step % 2
        }

        // Decodes a string through the character table; the result is written to out[0].
        private fun decode(shift: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
            val unused = 2 % 2
            // The cursor holds both the input length and the running index; the byte and char
            // loops below never increment the index themselves, so they rely on the reflective
            // call that receives the cursor to move it forward.
            val cursor = DecodeCursor()
            var table = charTable
            // When a table is set, each of its chars goes through a reflectively found static
            // method, and the mapped copy replaces only the local table; charTable itself is not
            // overwritten, so the mapping runs again on every call.
            if (table != null) {
                val step = decoderToggle + 71
                decoderCounter = step % 128
                val parity = step % 2
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val mappedChar = try {
                        // The Method is looked up under a fixed integer key; only the first call
                        // resolves the class with MethodLookup.loadClass and getMethod, and later
                        // calls reuse the cached Method.
                        var method = MethodLookup.methodCache.get(398342046)
                        if (method == null) {
                            method = (MethodLookup.loadClass(
                                10 - KeyEvent.keyCodeFromString(""),
                                Gravity.getAbsoluteGravity(0, 0) + 74,
                                (31282 - View.MeasureSpec.getMode(0)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            MethodLookup.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // the cause passes the invoked method's own exception to the caller.
                        throw e.cause ?: e
                    }
                    mapped[index] = mappedChar
                }
                table = mapped
            }
            val key = tableKey
            // The offset comes from a static method that takes tableKey, and the name of that
            // method is built by decodeMethodName; the offset is then taken off or shifted into
            // each output char.
            val offset = try {
                var method = MethodLookup.methodCache.get(-648424628)
                if (method == null) {
                    val lookupClass = MethodLookup.loadClass(
                        ExpandableListView.getPackedPositionType(0L) + 4,
                        1435 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (-1 - MotionEvent.axisFromString("")).toChar()
                    ) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeMethodName(1, 0, 0, nameOut)
                    method = lookupClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    MethodLookup.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte input is checked first, and initDecoderState sets both flags, so this branch is
            // the one taken; bytes must then be non-null, or the !! throws.
            if (useByteInput) {
                cursor.length = bytes!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                val step = decoderCounter + 25
                decoderToggle = step % 128
                val parity = step % 2
                while (cursor.index < cursor.length) {
                    val loopStep = decoderToggle + 125
                    decoderCounter = loopStep % 128
                    // The parity of loopStep picks one of two index formulas. The else branch
                    // reads the bytes from back to front, so for a length of 3, output positions
                    // 0, 1 and 2 read bytes 2, 1 and 0.
                    if (loopStep % 2 != 0) {
                        result[cursor.index] =
                            (table!![bytes[(cursor.length + 1) shr cursor.index] * shift].code shl offset).toChar()
                        try {
                            var method = MethodLookup.methodCache.get(-1829869348)
                            if (method == null) {
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                val lookupClass = MethodLookup.loadClass(
                                    (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 3,
                                    Color.blue(0) + 1489,
                                    (android.os.Process.myTid() shr 22).toChar()
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 0, nameOut)
                                method = lookupClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                MethodLookup.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        result[cursor.index] =
                            (table!![bytes[cursor.length - 1 - cursor.index] + shift].code - offset).toChar()
                        try {
                            var method = MethodLookup.methodCache.get(-1829869348)
                            if (method == null) {
                                val firstArg = (ViewConfiguration.getLongPressTimeout() shr 16) + 4
                                val secondArg = 1489 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val lookupClass = MethodLookup.loadClass(
                                    firstArg,
                                    secondArg,
                                    (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 0, nameOut)
                                method = lookupClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                MethodLookup.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The text is handed back through out[0] rather than a return value, and callers
                // cast it to String.
                out[0] = String(result)
                return
            }
            // Reached only when useByteInput is false; it uses the same layout as the byte branch
            // but indexes the table by char codes.
            if (useCharInput) {
                cursor.length = chars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    val loopStep = decoderCounter + 69
                    decoderToggle = loopStep % 128
                    if (loopStep % 2 == 0) {
                        result[cursor.index] =
                            (table!![chars[cursor.length + cursor.index].code % shift].code shl offset).toChar()
                        try {
                            var method = MethodLookup.methodCache.get(-1829869348)
                            if (method == null) {
                                val firstArg = TextUtils.lastIndexOf("", '0', 0) + 5
                                val minVolume = AudioTrack.getMinVolume()
                                val lookupClass = MethodLookup.loadClass(
                                    firstArg,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1489,
                                    (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 0, nameOut)
                                method = lookupClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                MethodLookup.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        result[cursor.index] =
                            (table!![chars[cursor.length - 1 - cursor.index].code - shift].code - offset).toChar()
                        try {
                            var method = MethodLookup.methodCache.get(-1829869348)
                            if (method == null) {
                                val lookupClass = MethodLookup.loadClass(
                                    4 - Drawable.resolveOpacity(0, 0),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 1489,
                                    View.combineMeasuredStates(0, 0).toChar()
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeMethodName(0, 0, 0, nameOut)
                                method = lookupClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                                MethodLookup.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(result)
                return
            }
            // Used when neither flag is set. Unlike the other loops, it advances cursor.index
            // itself and makes no reflective call.
            cursor.length = ints!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            val step = decoderToggle + 77
            decoderCounter = step % 128
            val parity = step % 2
            while (cursor.index < cursor.length) {
                // For ints [5, 9] with a shift of 2, position 0 reads 9 and selects table[7], and
                // position 1 reads 5 and selects table[3].
                result[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - shift].code - offset).toChar()
                cursor.index++
            }
            out[0] = String(result)
        }

        /**
         * Called from the companion init; a later call sets the table, key and both flags back to
         * these values.
         */
        @JvmStatic
        internal fun initDecoderState() {
            charTable = charArrayOf()
            useCharInput = true
            tableKey = -5208579
            useByteInput = true
        }

        /**
         * Decodes a key and a value and writes them to the log element.
         */
        private fun logEntry(element: LogElement) {
            val unused = 2 % 2
            val step = invokeCounter + 111
            invokeToggle = step % 128
            val parity = step % 2
            val key: String
            val value: Any?
            if (parity == 0) {
                val keyShift = 50 / (ViewConfiguration.getLongPressTimeout() - 103)
                val keyBytes = byteArrayOf()
                val keyOut = arrayOfNulls<Any>(1)
                decode(keyShift, keyBytes, null, null, keyOut)
                key = (keyOut[0] as String).intern()
                val valueShift = 30 ushr TextUtils.getTrimmedLength("")
                val valueBytes = byteArrayOf()
                val valueOut = arrayOfNulls<Any>(1)
                decode(valueShift, valueBytes, null, null, valueOut)
                value = valueOut[0]
            } else {
                val keyShift = (ViewConfiguration.getLongPressTimeout() shr 16) + 127
                val keyBytes = byteArrayOf()
                val keyOut = arrayOfNulls<Any>(1)
                decode(keyShift, keyBytes, null, null, keyOut)
                key = (keyOut[0] as String).intern()
                val valueShift = 127 - TextUtils.getTrimmedLength("")
                val valueBytes = byteArrayOf()
                val valueOut = arrayOfNulls<Any>(1)
                decode(valueShift, valueBytes, null, null, valueOut)
                value = valueOut[0]
            }
            // Both strings are interned before logging. A null or non-String result in out[0]
            // makes the cast throw before anything is logged.
            element.log(key, (value as String).intern())
        }

        // Builds a reflective method name from methodNameBytes; the result is written to out[0].
        private fun decodeMethodName(first: Int, second: Int, third: Byte, out: Array<Any?>) {
            // The name starts from first * 2 + 99. Each later byte subtracts the next source byte,
            // read from index 4 - second * 3, and the bytes are read as ISO-8859-1, so each byte
            // gives one char.
            var value = first * 2 + 99
            var index = 3 - second * 3
            val count = third * 4
            val source = methodNameBytes
            val built = ByteArray(1 - count)
            val last = 0 - count
            var position: Int
            if (source == null) {
                value = -value + index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                built[position] = value.toByte()
                index++
                val next = position + 1
                // The loop ends when position reaches last, which is 0 - count, so built needs
                // last + 1 slots. For a third of -2, count is -8, built holds 9 bytes and the loop
                // stops at position 8; a third of 0 gives a single byte.
                if (position == last) {
                    out[0] = String(built, Charsets.ISO_8859_1)
                    return
                }
                value = -source[index] + value
                position = next
            }
        }
    }
}
