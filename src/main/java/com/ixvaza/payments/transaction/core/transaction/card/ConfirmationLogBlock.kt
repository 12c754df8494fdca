/*
 * Attaches a confirmation record to a log element. ConfirmationLogBlock adds a lower child built
 * by ConfirmationLogEntry, then chains a FulfilledConfirmationEvent child. ConfirmationLogEntry
 * logs the confirmation object under a message string that decode rebuilds at run time. decode
 * reads the encoded companion tables and calls static methods that it finds by reflection, caches
 * in ReflectionLoader.methodCache, and names through decodeName. The companion counters
 * stepA/stepB and flowA/flowB are shared mutable state that every call advances modulo 128, and
 * some branches depend on their parity.
 */
package com.ixvaza.payments.transaction.core.transaction.card

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.confirmation.Confirmation
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionLoader

/**
 * The entry for this confirmation goes in as a lower child first, and FulfilledConfirmationEvent
 * is then added through withChild on whatever withLowerChild returns.
 */
internal class ConfirmationLogBlock(private val confirmation: Confirmation) : Function1<LogElement, Unit> {
    override fun invoke(p1: LogElement) {
        p1.withLowerChild(
            ConfirmationLogEntry(
                confirmation
            )
        ).withChild(FulfilledConfirmationEvent)
    }
}

/**
 * Applied to a LogElement, this logs the wrapped confirmation object under a message key that
 * decode produces, so each invocation repeats the whole decode.
 */
internal class ConfirmationLogEntry(private val confirmation: Confirmation) : Function1<LogElement, Unit> {

    override fun invoke(p1: LogElement) {
        val unused = 2 % 2
        // Advances the shared step counters around the log call, always modulo 128; for example,
        // stepA = 0 gives step 103, so stepB becomes 103.
        val step = stepA + 103
        stepB = step % 128
        val parity = step % 2
        logConfirmation(p1)
        val nextStep = stepA + 113
        stepB = nextStep % 128
        val nextParity = nextStep % 2
    }

    /**
     * Collects decode's five inputs from platform values, decodes the message, and logs the
     * confirmation under the interned result.
     */
    private fun logConfirmation(element: LogElement) {
        val unused = 2 % 2
        val step = stepB + 79
        stepA = step % 128
        val parity = step % 2
        val length = PointF.length(0.0f, 0.0f)
        // PointF.length(0, 0) is the length of a zero vector, which is 0, so seed takes the middle
        // branch and is 0.
        val seed = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toShort()
        val tableIndex = (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 33
        val formatArg = (Process.myTid() shr 22) - 1045608433
        val xorKey = (ViewConfiguration.getTapTimeout() shr 16).toByte()
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // offset is -93115978 minus the sign of the global action key timeout; for example, a
        // positive timeout gives -93115979.
        val offset = -93115978 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
        val out = arrayOfNulls<Any>(1)
        decode(seed, tableIndex, formatArg, xorKey, offset, out)
        // decode stores builder.toString() in out[0] just before it returns normally, so the cast
        // to String holds whenever the call completes.
        element.log((out[0] as String).intern(), confirmation)
        val nextStep = stepB + 115
        stepA = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * shortTable and encodedBytes are the two alternative sources of character data; decode
         * reads from encodedBytes when its transformed copy is non-null and from shortTable
         * otherwise.
         */
        private var shortTable: ShortArray? = null
        private val keyBytes = byteArrayOf()
        private const val KEY_MASK = 245
        private var flowA = 0
        private var flowB = 1
        private var stepA = 0
        private var stepB = 1
        /**
         * offsetKey and baseKey are XORed with the same 64-bit constant as the table entries
         * before they enter index and length arithmetic, but they go raw into the reflective
         * calls.
         */
        private var offsetKey = 361101707
        private var baseKey = 269037554
        private var encodedBytes: ByteArray? = byteArrayOf()
        private var formatKey = 777754612

        // Failures of the reflective calls surface as their underlying cause.
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // If a Throwable has no cause, it is rethrown unchanged.
                throw e.cause ?: e
            }

        // Rebuilds the log message from the encoded tables.
        private fun decode(seed: Short, tableIndex: Int, formatArg: Int, xorKey: Byte, offset: Int, out: Array<Any?>) {
            val unused = 2 % 2
            val state = DecodeState()
            val builder = StringBuilder()
            val key = baseKey
            // A static (Int, Int) method is resolved once and cached under a fixed key, then
            // invoked with tableIndex and baseKey; a result of -1 means that the length must
            // instead be read from the tables.
            var length = unwrapping {
                var method = ReflectionLoader.methodCache[-1932739849]
                if (method == null) {
                    val first = 4 - TextUtils.indexOf("", "", 0, 0)
                    val second = 1636 - TextUtils.getCapsMode("", 0, 0)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val target = ReflectionLoader.loadClass(
                        first, second,
                        (30708 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                    ) as Class<*>
                    val nameSeed: Byte = 2
                    val nameOffset = (nameSeed - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(nameSeed, nameOffset.toShort(), nameOffset.toShort(), name)
                    method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionLoader.methodCache[-1932739849] = method
                }
                (method as Method).invoke(null, tableIndex, key) as Int
            }
            val useBytes: Int
            // useBytes records which branch was taken, and its value of 1 or 0 is added to the
            // starting read position below.
            if (length == -1) {
                val flow = flowB + 65
                flowA = flow % 128
                val flowParity = flow % 2
                useBytes = 1
            } else {
                useBytes = 0
            }
            if (useBytes != 0) {
                // Each encoded byte goes through a static single-Int method resolved and cached
                // like the one above; the results fill a new array, so encodedBytes itself stays
                // unchanged.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val flow = flowA + 111
                        flowB = flow % 128
                        if (flow % 2 == 0) {
                            val current = bytes[index]
                            val value = unwrapping {
                                var method = ReflectionLoader.methodCache[-553899606]
                                if (method == null) {
                                    val first = (Process.myPid() shr 22) + 20
                                    val cpuTime = Process.getElapsedCpuTime()
                                    val target = ReflectionLoader.loadClass(
                                        first,
                                        1304 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                        (50760 - Color.alpha(0)).toChar()
                                    ) as Class<*>
                                    val nameSeed: Byte = 0
                                    val nameOffset = nameSeed
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(nameSeed, nameOffset.toShort(), nameOffset.toShort(), name)
                                    method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionLoader.methodCache[-553899606] = method
                                }
                                (method as Method).invoke(null, current.toInt()) as Byte
                            }
                            decoded[index] = value
                            continue
                        }
                        val current = bytes[index]
                        val value = unwrapping {
                            var method = ReflectionLoader.methodCache[-553899606]
                            if (method == null) {
                                val first = 19 - TextUtils.lastIndexOf("", '0', 0, 0)
                                val realtime = SystemClock.elapsedRealtimeNanos()
                                val target = ReflectionLoader.loadClass(
                                    first,
                                    1304 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1),
                                    (TextUtils.lastIndexOf("", '0') + 50761).toChar()
                                ) as Class<*>
                                val nameSeed: Byte = 0
                                val nameOffset = nameSeed
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameSeed, nameOffset.toShort(), nameOffset.toShort(), name)
                                method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionLoader.methodCache[-553899606] = method
                            }
                            (method as Method).invoke(null, current.toInt()) as Byte
                        }
                        decoded[index] = value
                        index++
                    }
                    bytes = decoded
                }
                // When the transformed bytes exist, the length byte comes from encodedBytes at an
                // index that the (Int, Int) method computes from offset and offsetKey; otherwise
                // it comes from shortTable at offset plus the unmasked offsetKey.
                if (bytes != null) {
                    val source = encodedBytes
                    val offsetKeyValue = offsetKey
                    val index = unwrapping {
                        var method = ReflectionLoader.methodCache[-1932739849]
                        if (method == null) {
                            val target = ReflectionLoader.loadClass(
                                4 - View.resolveSize(0, 0),
                                TextUtils.indexOf("", '0', 0) + 1637,
                                (30706 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 2
                            val nameOffset = (nameSeed - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameSeed, nameOffset.toShort(), nameOffset.toShort(), name)
                            method = target.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionLoader.methodCache[-1932739849] = method
                        }
                        (method as Method).invoke(null, offset, offsetKeyValue) as Int
                    }
                    // The table entry and baseKey are each unmasked with the constant and added,
                    // then the sum is narrowed to a byte, which keeps the length within -128..127.
                    length = ((source!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                            (baseKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                } else {
                    // This is the same sum as the byte path, but narrowed to a short, so the
                    // length can range over -32768..32767.
                    length = ((shortTable!![offset + (offsetKey.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong() xor 0x38ded71b10092fc0L).toInt().toShort() +
                            (baseKey.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            // When length is zero or negative, nothing is appended and out[0] receives whatever
            // builder holds, which is nothing.
            if (length > 0) {
                // Characters are read backwards starting at offset + length - 2 + unmasked
                // offsetKey + useBytes, with each read decrementing position.
                state.position = offset + length - 2 + (offsetKey.toLong() xor 0x38ded71b10092fc0L).toInt() + useBytes
                val formatKeyValue = formatKey
                // A static four-argument method, resolved and cached like the others, receives
                // state, formatArg, formatKey and builder; its result is used as a StringBuilder
                // that takes state.current as the first character.
                val target = unwrapping {
                    var method = ReflectionLoader.methodCache[1461278001]
                    if (method == null) {
                        val loaded = ReflectionLoader.loadClass(
                            TextUtils.indexOf("", '0') + 5,
                            989 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            View.resolveSizeAndState(0, 0, 0).toChar()
                        ) as Class<*>
                        val nameSeed = (KEY_MASK and 3).toByte()
                        val nameOffset = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(nameSeed, nameOffset.toShort(), nameOffset.toShort(), name)
                        method = loaded.getMethod(
                            name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionLoader.methodCache[1461278001] = method
                    }
                    (method as Method).invoke(null, state, formatArg, formatKeyValue, builder)
                }
                (target as StringBuilder).append(state.current)
                // previous seeds a running sum, because each later character is the previous
                // character plus a decoded delta.
                state.previous = state.current
                // This XOR-unmasked copy only decides readBytes through whether it is null; the
                // loop below reads encodedBytes directly.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        val flow = flowA + 109
                        flowB = flow % 128
                        if (flow % 2 == 0) {
                            decoded[index] = (bytes[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                            index /= 0
                            continue
                        }
                        decoded[index] = (bytes[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        index++
                    }
                    bytes = decoded
                }
                val readBytes: Int
                if (bytes != null) {
                    val flow = flowB + 111
                    flowA = flow % 128
                    val flowParity = flow % 2
                    readBytes = 1
                } else {
                    readBytes = 0
                }
                // count starts at 1 because the first character is already appended, so the loop
                // appends length - 1 more characters.
                state.count = 1
                while (state.count < length) {
                    val flow = flowB + 53
                    flowA = flow % 128
                    if (flow % 2 != 0) {
                        throw NullPointerException()
                    }
                    if (readBytes != 0) {
                        val value = (encodedBytes!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        // The delta is (entry + seed) narrowed to a byte and XORed with xorKey;
                        // for example, previous 'A' (65), entry 3, seed 0 and xorKey 0 give 68,
                        // which is 'D'.
                        state.current = (state.previous.code + ((value + seed).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        // The shortTable path computes the same delta, but narrows entry + seed to
                        // a short before the XOR.
                        val value = (shortTable!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.current = (state.previous.code + ((value + seed).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // decode reports its result through out rather than returning it, and logConfirmation
            // reads it from out[0].
            out[0] = builder.toString()
        }

        // Builds a reflective member name from the key bytes.
        private fun decodeName(seed: Byte, start: Short, extra: Short, out: Array<Any?>) {
            // Reading starts at index start * 3 + 4 in keyBytes, and the result holds 1 - extra *
            // 4 bytes; for example, start = extra = 0 gives index 4 and a one-byte array.
            var index = start * 3 + 4
            val scaled = extra * 4
            // Each output byte is the running value after subtracting successive source bytes,
            // starting from 106 - seed; for example, seed 2 makes the first byte 104.
            var value = 106 - seed
            val source: ByteArray? = keyBytes
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position: Int
            if (source == null) {
                val previous = index
                position = 0
                index++
                value = last + -previous
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                // The loop stops when position reaches last (-extra * 4); with extra = 0, only the
                // seeded byte is written and source is never read.
                if (position == last) {
                    // Each byte maps to the char with the same low eight bits.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val next = source!![index]
                position++
                index++
                value += -next
            }
        }
    }
}
