/*
 * Supplies a one-argument callback that decodes a fixed message and logs it to the LogElement it
 * is given. invoke delegates to logLine in the companion. logLine builds the decoding parameters
 * from platform calls with zero or empty inputs and passes them to decodeString. decodeString
 * resolves helper methods by reflection, caches each Method in ReflectionCache under an integer
 * key, and rebuilds the text one character at a time from the arrays and keys set by initKeys. The
 * companion's counters are updated on every call in a fixed order, and some of their parities
 * decide whether a call throws.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.DecodeState
import support.LambdaBase
import support.ReflectionCache
import kotlin.Unit

/**
 * Extends LambdaBase with arity 1 and implements Function1, so the single shared INSTANCE can be
 * handed to code expecting a function from LogElement.
 */
internal class GardazoLogLineCallback internal constructor() : LambdaBase(1),
    Function1<LogElement, Any> {
    override fun invoke(p1: LogElement): Any {
        val unusedMod = 2 % 2
        // Worked sequence from a fresh companion: callState 0 gives step 123, callCounter 123 and
        // branch 1. logLine then sets callState to 84 and then to 124, and the update further down
        // brings it to 232 % 128 = 104.
        val step = callState + 123
        callCounter = step % 128
        val branch = step % 2
        // Logging happens before the branch check, so the message is written even on a call that
        // goes on to throw.
        logLine(p1)
        // An even step ends the call with NullPointerException instead of returning Unit.
        if (branch == 0) {
            val result = Unit
            throw NullPointerException()
        }
        val result = Unit
        val next = callCounter + 109
        callState = next % 128
        val unusedNext = next % 2
        return result
    }

    companion object {
        private var baseKey: Int = 0
        /**
         * Short source read when encodedBytes is null; initKeys never sets it.
         */
        private var encodedShorts: ShortArray? = null
        private var indexKey: Int = 0
        private var charKey: Int = 0
        /**
         * Byte source for the decoder; once initKeys sets it non-null, decodeString takes the byte
         * paths.
         */
        private var encodedBytes: ByteArray? = null
        /**
         * Read by decodeName as the table its running sum is built from.
         */
        private val nameBytes: ByteArray = byteArrayOf()
        private val nameSeed: Int
        private var stepState: Int = 0
        private var stepCounter: Int = 0
        /**
         * callState and callCounter are updated in turn by invoke, logLine and the initializer,
         * and each stored value stays below 128 because of the modulo.
         */
        private var callState: Int = 0
        private var callCounter: Int = 0
        @JvmField
        val INSTANCE: GardazoLogLineCallback

        /**
         * Counters are reset before initKeys runs and before INSTANCE is created, so the keys
         * exist by the time any call can reach decodeString.
         */
        init {
            nameSeed = 114
            stepState = 0
            stepCounter = 1
            callState = 0
            callCounter = 1
            initKeys()
            INSTANCE = GardazoLogLineCallback()
            val step = callState + 65
            callCounter = step % 128
            val unusedStep = step % 2
        }

        // Decodes an obfuscated string into out[0], resolving helper methods reflectively.
        private fun decodeString(base: Short, lengthIndex: Int, seedIndex: Int, mask: Byte, offset: Int, out: Array<Any?>) {
            val unusedMod = 2 % 2
            val state = DecodeState()
            val builder = StringBuilder()
            val seed = baseKey
            // The length comes from a reflective static call taking lengthIndex and baseKey. A
            // result of -1 means the real length is stored in the encoded data itself.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = seed
                args[0] = lengthIndex
                // The Method is resolved once and then cached under this key. Later calls,
                // including the position lookup further down that shares the key, reuse it.
                var method = ReflectionCache.methods.get(-1932739849)
                if (method == null) {
                    // The platform calls here receive zero or empty inputs, so the class-loading
                    // arguments come out as fixed values.
                    val owner = ReflectionCache.loadClass(
                        4 - View.combineMeasuredStates(0, 0),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 1636,
                        (TextUtils.indexOf("", '0', 0) + 30708).toChar()
                    ) as Class<*>
                    val nameFirst: Byte = 0
                    val nameSecond = nameFirst
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameFirst, nameSecond, nameSecond, name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1932739849, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions from the target in InvocationTargetException;
                // rethrowing the cause lets callers see the underlying exception.
                throw e.cause ?: e
            }
            val hasPrefix: Int
            // hasPrefix records whether the length was read from the data. It is later added to
            // the start index so that the length entry is skipped.
            if (length == -1) {
                val step = stepCounter + 5
                stepState = step % 128
                val unusedStep = step % 2
                hasPrefix = 1
            } else {
                hasPrefix = 0
            }
            // On this path an odd stepCounter + 43 throws NullPointerException before any data is
            // read.
            if (hasPrefix != 0) {
                val step = stepCounter + 43
                stepState = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    // Each byte goes through a reflective one-int method, and the result replaces
                    // the array for the null check below. With an empty array the loop does not
                    // run.
                    for (index in 0 until size) {
                        val raw = bytes[index]
                        val value: Byte = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            var method = ReflectionCache.methods.get(-553899606)
                            if (method == null) {
                                val ownerLength = TextUtils.indexOf("", "", 0, 0) + 20
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                val cpuTime2 = android.os.Process.getElapsedCpuTime()
                                val owner = ReflectionCache.loadClass(
                                    ownerLength,
                                    1304 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                    (50761 - (if (cpuTime2 < 0L) -1 else if (cpuTime2 == 0L) 0 else 1)).toChar()
                                ) as Class<*>
                                val nameFirst: Byte = 0
                                val nameSecond = (nameFirst + 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameFirst, nameSecond, (nameSecond - 2).toByte(), name)
                                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-553899606, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = encodedBytes
                    val key = indexKey
                    // The position of the stored length comes from the same two-int method used
                    // for the length, now called with offset and indexKey.
                    val position: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key
                        args[0] = offset
                        var method = ReflectionCache.methods.get(-1932739849)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                View.resolveSizeAndState(0, 0, 0) + 4,
                                1636 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                (30706 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                            ) as Class<*>
                            val nameFirst: Byte = 0
                            val nameSecond = nameFirst
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameFirst, nameSecond, nameSecond, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The stored byte is XORed with the constant, narrowed back to a byte and
                    // added to the narrowed baseKey. toInt keeps the low 32 bits and the final
                    // toByte the low 8, so the length lies in -128..127.
                    length = ((source!![position].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                            + (baseKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                } else {
                    // Same computation over encodedShorts, narrowed to Short instead, so the
                    // length lies in -32768..32767.
                    length = ((encodedShorts!![offset + (indexKey.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
                            xor 0x38ded71b10092fc0L).toInt().toShort()
                            + (baseKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less leaves the builder empty, so out[0] receives an empty
            // string.
            if (length > 0) {
                // Characters are read from the end of the encoded run towards its start. hasPrefix
                // adds one so that the stored length entry is not included.
                state.index = offset + length - 2 + (indexKey.toLong() xor 0x38ded71b10092fc0L).toInt() + hasPrefix
                val key = charKey
                // The first character comes from a reflective four-argument method given the
                // state, seedIndex, charKey and the builder. It leaves the character in
                // state.current and returns the builder.
                val first: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = key
                    args[1] = seedIndex
                    args[0] = state
                    var method = ReflectionCache.methods.get(1461278001)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            4 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            989 - TextUtils.getOffsetAfter("", 0),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        val nameFirst: Byte = 0
                        val nameSecond = (nameFirst + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameFirst, nameSecond, (nameSecond - 1).toByte(), name)
                        method = owner.getMethod(
                            name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionCache.methods.put(1461278001, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val step = stepState + 13
                    stepCounter = step % 128
                    val unusedStep = step % 2
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        decoded[index] = (bytes[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    }
                    bytes = decoded
                }
                // useBytes picks the byte source whenever encodedBytes is non-null and the short
                // source otherwise.
                val useBytes = if (bytes != null) 1 else 0
                state.counter = 1
                // Runs length - 1 times because the first character is already appended. For
                // length 3 the counter takes the values 1 and 2, and the string ends with three
                // characters.
                while (state.counter < length) {
                    val step = stepState + 41
                    stepCounter = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    if (useBytes != 1) {
                        // The post-decrement reads the current element and then moves the index
                        // one step towards the start.
                        val value = (encodedShorts!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        // Each character is the previous one plus a delta: the XORed value plus
                        // base, narrowed, then XORed with mask. toChar wraps the sum to 16 bits.
                        state.current = (state.previous.code + ((value + base).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedBytes!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        state.current = (state.previous.code + ((value + base).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.counter++
                }
            }
            // The string is handed back through the array because the method returns nothing;
            // logLine reads it from out[0].
            out[0] = builder.toString()
        }

        /**
         * Sets the keys used by decodeString. It runs from the companion initializer before
         * INSTANCE exists.
         */
        internal fun initKeys() {
            indexKey = -1290843225
            baseKey = 269037463
            // An empty non-null array makes decodeString take the byte paths rather than the
            // encodedShorts ones.
            encodedBytes = byteArrayOf()
            charKey = 1248857453
        }

        private fun logLine(element: LogElement) {
            val unusedMod = 2 % 2
            val step = callCounter + 89
            callState = step % 128
            val unusedStep = step % 2
            // Each parameter is a fixed literal combined with a platform call on zero input, so
            // every call decodes the same message.
            val base = Color.blue(0).toShort()
            val lengthIndex = -75 - Color.argb(0, 0, 0, 0)
            val seedIndex = -1517888104 + ExpandableListView.getPackedPositionGroup(0L)
            val mask = (View.MeasureSpec.makeMeasureSpec(0, 0) + 103).toByte()
            val offset = 1559862169 - Drawable.resolveOpacity(0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(base, lengthIndex, seedIndex, mask, offset, out)
            // intern returns the canonical String instance for equal content, so repeated calls
            // hand the logger the same object.
            element.log((out[0] as String).intern())
            // This parity check runs after the log call, so a throw here still leaves the message
            // logged. In the worked sequence next is 124 and the method returns normally.
            val next = callCounter + 1
            callState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes a reflective member name from nameBytes into out[0].
        private fun decodeName(first: Byte, second: Byte, third: Byte, out: Array<Any?>) {
            // value starts as second plus 104 and then becomes a running sum of the bytes read
            // from nameBytes.
            var value = second + 104
            val shift = third * 4
            val source = nameBytes
            var position = first * 4 + 4
            // The result holds 1 - 4 * third bytes, and the loop stops after writing index last.
            // With third = 0, as every caller passes, it yields one byte without reading the
            // source.
            val result = ByteArray(1 - shift)
            val last = 0 - shift
            var index: Int
            if (source == null) {
                var next = position
                next++
                index = 0
                value = position + value
                position = next
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // The String(byte[], int) constructor sets each char's high byte from the
                    // second argument, here zero, and its low byte from the array element.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                index++
                val next = source[position]
                position++
                value = next + value
            }
        }
    }
}
