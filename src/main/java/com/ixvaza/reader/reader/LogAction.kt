/*
 * Writes one message to a reader's log context, rebuilding the message text at run time from
 * static tables. invoke hands off to logInvocation, which derives five decoding arguments from
 * platform calls and passes them to decryptString. decryptString resolves helper methods by
 * reflection, caches them in ReflectionCache under integer keys, and fills a one-element array
 * with the resulting string. Two pairs of companion counters step on every call and choose
 * branches by parity, so their values persist across all instances.
 */
package com.ixvaza.reader.reader

import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import support.LambdaBase as BaseLambda
import support.DecoderState
import kotlin.Unit
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * A one-argument function object over Unit whose call logs one rebuilt message to
 * reader.logContext; BaseLambda is given arity 1 to match Function1.
 */
internal class LogAction(private val reader: MposReader) : BaseLambda(1), Function1<Unit, Unit> {

    override fun invoke(value: Unit): Unit {
        // callStateA and callStateB are companion state, so parity depends on every earlier call.
        // On the first call 0 + 3 = 3 is odd, callStateB becomes 3 and nothing is thrown.
        val branch = callStateA + 3
        callStateB = branch % 128
        val parity = branch % 2
        // Logging runs before the parity check, so the message is written even on a call that then
        // throws.
        logInvocation(value)
        if (parity == 0) {
            // deliberate NullPointerException on an even counter
            throw NullPointerException()
        }
        return Unit
    }

    private fun logInvocation(value: Unit) {
        // Continuing the first call, callStateB is 3, so branch is 46 and callStateA becomes 46.
        val branch = callStateB + 43
        callStateA = branch % 128
        val element: LogElement = reader.logContext
        val minVolume = AudioTrack.getMinVolume()
        // The sign of the minimum volume, as -1, 0 or 1, is added to 112. decryptString adds this
        // short to each encoded value before the XOR with byteKey.
        val shortKey = ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 112).toShort()
        val argA = View.resolveSize(0, 0) - 115
        // shr 16 keeps only the upper bits of the timeout, so a timeout below 65536 leaves argB at
        // the constant.
        val argB = -1782479873 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val byteKey = ((ViewConfiguration.getPressedStateDuration() shr 16) - 29).toByte()
        val argC = TextUtils.indexOf("", "", 0, 0) + 1683485929
        // decryptString returns nothing and writes its output into slot 0 of this array.
        val decoded = arrayOfNulls<Any>(1)
        decryptString(shortKey, argA, argB, byteKey, argC, decoded)
        // The cast relies on decryptString having stored a String there; intern returns the pooled
        // instance.
        element.log((decoded[0] as String).intern())
        // First call: 46 + 73 = 119, so callStateB becomes 119, and because it is odd the division
        // below is skipped.
        val next = callStateA + 73
        callStateB = next % 128
        if (next % 2 == 0) {
            // throws ArithmeticException
            val trap = 71 / 0
        }
    }

    companion object {
        /**
         * Byte source read by decodeString; with the size of 0 that every caller passes, it is
         * never indexed.
         */
        private val emptyBytes: ByteArray = ByteArray(0)
        private val salt: Int = 66
        /**
         * Main encoded table. When non-null, decryptString reads both the length and the
         * characters from it, walking backwards from a start index.
         */
        private var encodedBytes: ByteArray? = ByteArray(0)
        /**
         * Table of encoded shorts that is read only when encodedBytes is null.
         */
        private val encodedShorts: ShortArray? = null
        /**
         * After XOR with the 64-bit mask, keyA offsets indexes and keyB biases the length; keyC is
         * passed as a seed to the reflected step helper.
         */
        private var keyA: Int = -1952373545
        private var keyB: Int = 269037490
        private var keyC: Int = 2050446212
        /**
         * Branch counters for decryptString, advanced modulo 128; they only steer parity checks.
         */
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * Counters shared by invoke and logInvocation, using the same modulo-128 scheme.
         */
        private var callStateA: Int = 0
        private var callStateB: Int = 1

        // Builds a reflective member name from the embedded byte table into out[0].
        @JvmStatic
        private fun decodeString(size: Int, offset: Byte, step: Byte, out: Array<Any?>) {
            // len is 3 * size + 1, so the size 0 used by every caller gives one byte, taken from
            // cur before the loop can read source.
            val len = size * 3 + 1
            var idx = step * 4 + 4
            var cur = offset + 104
            val source: ByteArray? = emptyBytes
            val output = ByteArray(len)
            var pos = 0
            if (source == null) {
                cur = idx++ - len
                pos = 0
            }
            while (true) {
                val next = pos + 1
                output[pos] = cur.toByte()
                // The exit check comes after the write, so the last byte is the running value and
                // no trailing delta is read.
                if (next == len) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has len
                    // characters.
                    out[0] = String(output, Charsets.ISO_8859_1)
                    return
                }
                val delta = source!![idx]
                idx++
                cur += -delta
                pos = next
            }
        }

        // Decodes an obfuscated string into result[0].
        @JvmStatic
        private fun decryptString(
            shortKey: Short,
            argA: Int,
            argB: Int,
            byteKey: Byte,
            argC: Int,
            result: Array<Any?>
        ) {
            // Reflection wraps a helper's failure in InvocationTargetException; the catch below
            // rethrows the cause, so callers see the helper's own exception.
            try {
                // state carries index, counter, current and previous between this method and the
                // reflected step helper.
                val state = DecoderState()

                val builder = StringBuilder()

                val key = keyB

                var count: Int
                run {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = argA
                    // Methods are cached by integer key, so each reflective lookup runs once per
                    // process; the same key and signature are resolved again further down.
                    var method = ReflectionCache.methodCache.get(-1932739849)
                    if (method == null) {
                        val targetClass = ReflectionCache.loadClass(
                            3 - TextUtils.lastIndexOf("", '0', 0, 0),
                            View.combineMeasuredStates(0, 0) + 1636,
                            (30707 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                        ) as Class<*>
                        val sizeArg: Byte = 0

                        val offsetArg = sizeArg
                        val nameOut = arrayOfNulls<Any>(1)

                        decodeString(sizeArg.toInt(), offsetArg, offsetArg, nameOut)
                        method = targetClass.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )

                        ReflectionCache.methodCache.put(
                            -1932739849,
                            method
                        )
                    }
                    // The helper is static, hence the null receiver. Its result is a count, and -1
                    // sends the length lookup to the encoded tables.
                    count = (method as Method).invoke(null, *args) as Int
                }
                // fromTable is 1 or 0, and later it also adds one to the start index.
                val fromTable = if (count == -1) 1 else 0
                if (fromTable != 0) {
                    val branch = stateB + 95
                    stateA = branch % 128

                    // When the table is non-null, each byte is passed through a one-int reflected
                    // helper and the results replace this local copy only; encodedBytes itself is
                    // unchanged.
                    var table: ByteArray? = encodedBytes
                    if (branch % 2 != 0) {
                        // throws ArithmeticException
                        val trap = 66 / 0
                    }
                    if (table != null) {
                        val length = table.size
                        val decoded = ByteArray(length)

                        for (index in 0 until length) {
                            val raw = table[index]
                            val args = arrayOf<Any?>(raw.toInt())

                            var method =
                                ReflectionCache.methodCache.get(
                                    -553899606
                                )
                            if (method == null) {
                                val classKey = (ViewConfiguration.getWindowTouchSlop() shr 8) + 20
                                val classOffset = 1303 - KeyEvent.keyCodeFromString("")

                                val complexToFraction =
                                    TypedValue.complexToFraction(0, 0.0f, 0.0f)

                                val targetClass =
                                    ReflectionCache.loadClass(
                                        classKey,
                                        classOffset,
                                        (((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 50760).toChar())
                                    ) as Class<*>

                                val sizeArg: Byte = 0

                                val offsetArg = (sizeArg + 2).toByte()
                                val nameOut = arrayOfNulls<Any>(1)

                                decodeString(sizeArg.toInt(), offsetArg, (offsetArg - 2).toByte(), nameOut)
                                method = targetClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)

                                ReflectionCache.methodCache.put(
                                    -553899606,
                                    method
                                )
                            }
                            val byteValue = (method as Method).invoke(null, *args) as Byte

                            decoded[index] = byteValue
                        }

                        table = decoded
                    }
                    if (table != null) {
                        // The length byte is read from encodedBytes, not from the transformed
                        // local copy.
                        val source = encodedBytes!!
                        val offsetKey = keyA

                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetKey
                        args[0] = argC
                        var method = ReflectionCache.methodCache.get(-1932739849)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val targetClass = ReflectionCache.loadClass(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 4,
                                (android.os.Process.myPid() shr 22) + 1636,
                                (KeyEvent.getDeadChar(0, 0) + 30707).toChar()
                            ) as Class<*>

                            val sizeArg: Byte = 0

                            val offsetArg = sizeArg
                            val nameOut = arrayOfNulls<Any>(1)

                            decodeString(sizeArg.toInt(), offsetArg, offsetArg, nameOut)

                            method = targetClass.getMethod(
                                nameOut[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )

                            ReflectionCache.methodCache.put(
                                -1932739849,
                                method
                            )
                        }
                        val position = (method as Method).invoke(null, *args) as Int

                        // toInt keeps the mask's low 32 bits and toByte its low 8. The sum with
                        // the masked keyB is cut to a signed byte, so a length above 127 wraps
                        // negative and the character loop is skipped.
                        count = ((source[position].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() + (keyB.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                    } else {
                        // Without a byte table, the length comes from encodedShorts at argC plus
                        // the masked keyA, cut to a signed short.
                        count =
                            ((encodedShorts!![argC + (keyA.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong() xor 0x38ded71b10092fc0L).toInt().toShort() + (keyB.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                    }
                }
                // A count of zero or below leaves builder empty, so result[0] gets an empty
                // string.
                if (count > 0) {
                    // Example: if argC plus the masked keyA is 100 and count is 5, start is 103,
                    // and state.index becomes 104 when fromTable is set.
                    val start = argC + count - 2 + (keyA.toLong() xor 0x38ded71b10092fc0L).toInt()
                    val extra: Int
                    if (fromTable != 0) {
                        val branch = stateA + 15
                        stateB = branch % 128
                        extra = 1
                    } else {
                        extra = 0
                    }
                    state.index = start + extra

                    val seed = keyC

                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seed
                    args[1] = argB
                    args[0] = state
                    var method =
                        ReflectionCache.methodCache.get(
                            1461278001
                        )
                    if (method == null) {
                        val convertQuartSecToDecDegrees: Double =
                            CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val targetClass = ReflectionCache.loadClass(
                            4 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                            TextUtils.indexOf("", '0') + 990,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        ) as Class<*>

                        val sizeArg: Byte = 0

                        val offsetArg = (sizeArg + 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)

                        decodeString(sizeArg.toInt(), offsetArg, (offsetArg - 1).toByte(), nameOut)

                        method = targetClass.getMethod(
                            nameOut[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )

                        ReflectionCache.methodCache.put(
                            1461278001,
                            method
                        )
                    }
                    // The returned object is cast to StringBuilder and given state.current, so the
                    // helper must leave the first character in state.current.
                    val output = (method as Method).invoke(null, *args)

                    (output as StringBuilder).append(state.current)
                    state.previous = state.current

                    // This XOR pass builds a local copy that only decides useBytes; the loop reads
                    // and unmasks encodedBytes directly.
                    var table: ByteArray? = encodedBytes
                    if (table != null) {
                        val branch = stateB + 113
                        stateA = branch % 128
                        val length = table.size
                        val decoded = ByteArray(length)

                        for (index in 0 until length) {
                            decoded[index] = (table[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        }

                        table = decoded
                    }

                    val useBytes: Int
                    if (table != null) {
                        val branch = stateB + 3
                        stateA = branch % 128
                        useBytes = 1
                    } else {
                        useBytes = 0
                    }

                    state.counter = 1
                    // counter starts at 1 because one character is already appended, so count
                    // characters come out in total.
                    while (state.counter < count) {
                        if (useBytes != 0) {
                            val branch = stateA + 85
                            stateB = branch % 128
                            // index is post-decremented, so characters are read from start
                            // downward. Each char is previous plus ((encoded + shortKey) cut to a
                            // byte, XOR byteKey). Example: previous 65, sum byte 3, byteKey 1
                            // gives 65 + 2 = 67.
                            val encoded = (encodedBytes!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                            state.current = state.previous + ((encoded + shortKey).toByte().toInt() xor byteKey.toInt())
                        } else {
                            val encodedShort = (encodedShorts!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                            state.current = state.previous + ((encodedShort + shortKey).toShort().toInt() xor byteKey.toInt())
                        }
                        builder.append(state.current)
                        state.previous = state.current
                        state.counter++
                    }
                }
                result[0] = builder.toString()
            } catch (e: Throwable) {
                // A Throwable with no cause is rethrown unchanged.
                throw (e.cause ?: e)
            }
        }
    }
}
