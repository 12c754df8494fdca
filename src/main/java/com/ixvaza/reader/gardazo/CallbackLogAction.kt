/*
 * Supplies a LogElement callback that attaches a nested MessageLog callback, which assembles a
 * message string at run time and writes it, interned, to the element's log. The string comes from
 * decode. A reflectively called helper first yields the character count, and a result of -1 means
 * the count is read from byteTable or shortTable instead. Each later character is the previous
 * character's code plus a shifted, masked table entry read from a descending position. Helper
 * methods are resolved once through ReflectionCache.loadClass and getMethod, then reused from
 * methodCache by integer key. The key fields are set by initKeys, which the init block runs before
 * any invoke, and the counter fields are plain shared vars updated modulo 128 on each call.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.logger.context.LogElement

import java.lang.reflect.Method

import kotlin.jvm.internal.Lambda

import support.DecodeState
import support.ReflectionCache

/**
 * Applied to a LogElement, it only hands the nested MessageLog callback to withLowerChild; message
 * building itself lives in MessageLog.
 */
internal object CallbackLogAction : Lambda<Unit>(1), Function1<LogElement, Unit> {

    override operator fun invoke(element: LogElement) {
        element.withLowerChild(MessageLog)
    }

    object MessageLog : Lambda<Unit>(1), Function1<LogElement, Unit> {
        /**
         * Entries and keys are widened to Long, xored with this mask and narrowed back, so only
         * its low 32 bits matter, and fewer after byte or short narrowing.
         */
        private const val XOR_MASK = 0x38ded71b10092fc0L

        private var builderSeed = 0
        private var byteTable: ByteArray? = null
        private var baseKey = 0
        private var indexKey = 0
        private var shortTable: ShortArray? = null
        private val nameTable = byteArrayOf()
        /**
         * These counters only feed each other modulo 128; flowCounter parity decides the
         * NullPointerException checks, and decodeCounterB picks the start formula in decode.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var flowCounterA = 0
        private var flowCounterB = 1

        /**
         * Runs once on first access, after the property initializers above, so flowCounterA is 0
         * here: step is 39, flowCounterB becomes 39, and the odd step skips the throw.
         */
        init {
            initKeys()
            val step = flowCounterA + 39
            flowCounterB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initKeys() {
            indexKey = 1787231103
            baseKey = 269037489
            byteTable = byteArrayOf()
            builderSeed = 152547358
        }

        /**
         * First call trace: flowCounterA 0 gives step 27, and logDecoded then sets flowCounterA to
         * (27 + 75) % 128 = 102, so step2 here is 147, odd, and flowCounterB ends at 19; each call
         * adds 102 to flowCounterA modulo 128, keeping it even.
         */
        override operator fun invoke(element: LogElement) {
            val step = flowCounterA + 27
            flowCounterB = step % 128
            logDecoded(element)
            val step2 = flowCounterA + 45
            flowCounterB = step2 % 128
            if (step2 % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun logDecoded(element: LogElement) {
            val step = flowCounterB + 75
            flowCounterA = step % 128
            // Every decode argument is a platform call on fixed inputs plus a constant, so none
            // depends on the element being logged.
            val shift = (26 - TextUtils.lastIndexOf("", '0', 0)).toShort()
            val lengthArg = View.getDefaultSize(0, 0) - 114
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val builderArg = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) - 421437337
            val mask = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toByte()
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 as an Int, so offset is -2073023679 +
            // 16777216 = -2056246463.
            val offset = -2073023679 - Color.rgb(0, 0, 0)
            // intern() returns the pooled instance, so repeated calls log the same String object.
            element.log(decode(shift, lengthArg, builderArg, mask, offset).intern())
            val step2 = flowCounterA + 55
            flowCounterB = step2 % 128
            if (step2 % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Rebuilds the log message from the key tables, resolving the helper methods reflectively.
        private fun decode(shift: Short, lengthArg: Int, builderArg: Int, mask: Byte, offset: Int): String {
            // state carries position, count and the current and previous characters between decode
            // and the reflective builder helper.
            val state = DecodeState()
            val builder = StringBuilder()
            val key = baseKey
            var length: Int = try {
                // The Method is cached under this key on first use; the table-index lookup below
                // reuses the same key because both resolve the two-int method named by
                // methodName(0, 0, 2).
                var method: Any? = ReflectionCache.methodCache.get(-1932739849)
                if (method == null) {
                    val provider = ReflectionCache.loadClass(
                        4 - View.MeasureSpec.getSize(0),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1636,
                        (TextUtils.indexOf("", "", 0, 0) + 30707).toChar()
                    ) as Class<*>
                    method = provider.getMethod(methodName(0, 0, 2), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, lengthArg, key) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException;
                // rethrowing its cause surfaces the helper's own exception, or the wrapper when
                // there is no cause.
                throw e.cause ?: e
            }
            // A helper result of -1 means the count must come from a table; the flag also adds 1
            // to the start position later.
            val negative = if (length == -1) 1 else 0
            if (negative != 0) {
                var table: ByteArray? = byteTable
                if (table != null) {
                    val size = table.size
                    val converted = ByteArray(size)
                    var index = 0
                    // Each byte passes through a one-int helper; the converted array replaces only
                    // the local table, while later reads still use byteTable.
                    while (index < size) {
                        val value = table[index]
                        val convertedValue: Byte = try {
                            var method: Any? = ReflectionCache.methodCache.get(-553899606)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val provider = ReflectionCache.loadClass(
                                    20 - (ViewConfiguration.getTouchSlop() shr 8),
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1303,
                                    (50760 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                                ) as Class<*>
                                method = provider.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[index] = convertedValue
                        index++
                        val step = decodeCounterA + 65
                        decodeCounterB = step % 128
                    }
                    table = converted
                }
                if (table != null) {
                    val source = byteTable
                    val tableIndex: Int = try {
                        var method: Any? = ReflectionCache.methodCache.get(-1932739849)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val provider = ReflectionCache.loadClass(
                                5 - threadTime.compareTo(-1L),
                                KeyEvent.normalizeMetaState(0) + 1636,
                                (View.resolveSize(0, 0) + 30707).toChar()
                            ) as Class<*>
                            method = provider.getMethod(methodName(0, 0, 2), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, offset, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The count is the entry at the helper-computed index, xored and narrowed,
                    // plus the xored baseKey, narrowed again, so it falls in -128..127; the
                    // short-table path does the same at 16 bits.
                    length = ((source!![tableIndex].toLong() xor XOR_MASK).toInt().toByte()
                            + (baseKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![offset + (indexKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort()
                            + (baseKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips building and returns an empty string.
            if (length > 0) {
                val step = decodeCounterB + 101
                decodeCounterA = step % 128
                val start: Int
                val extra: Int
                // The parity of step picks the start formula; with decodeCounterB still at its
                // initial 1, step is 102, even, so the second formula is used.
                if (step % 2 != 0) {
                    start = (offset - length) / 4 % (indexKey + 4097949222186856384L).toInt()
                    extra = if (negative == 0) 0 else 1
                } else {
                    start = offset + length - 2 + (indexKey.toLong() xor XOR_MASK).toInt()
                    extra = if (negative == 0) 0 else 1
                }
                state.position = start + extra
                val seed = builderSeed
                // The four-argument helper gets state, builderArg, builderSeed and builder; its
                // result is cast to StringBuilder and state.current is appended as the first
                // character, which then seeds the chain.
                val appended: Any? = try {
                    var method: Any? = ReflectionCache.methodCache.get(1461278001)
                    if (method == null) {
                        val complex = TypedValue.complexToFloat(0)
                        val provider = ReflectionCache.loadClass(
                            (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 4,
                            Color.rgb(0, 0, 0) + 16778205,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        ) as Class<*>
                        method = provider.getMethod(
                            methodName(0, 0, 1), Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        ReflectionCache.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, builderArg, seed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var keyTable: ByteArray? = byteTable
                if (keyTable != null) {
                    val size = keyTable.size
                    val copy = ByteArray(size)
                    for (index in 0 until size) {
                        copy[index] = (keyTable[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    keyTable = copy
                }
                // hasTable fixes, for all remaining characters, whether byteTable or shortTable
                // supplies entries.
                val hasTable = if (keyTable != null) 1 else 0
                state.count = 1
                val step2 = decodeCounterA + 13
                decodeCounterB = step2 % 128
                // count starts at 1 because the helper produced the first character, so the loop
                // adds length - 1 more.
                while (state.count < length) {
                    val step3 = decodeCounterB + 95
                    decodeCounterA = step3 % 128
                    if (hasTable != 0) {
                        // The entry is read at position, then position is decremented, so entries
                        // come from descending indices; with previous code 100, a narrowed
                        // entry-plus-shift of 6 and mask 0, the next character code is 106.
                        val value = (byteTable!![state.position--].toLong() xor XOR_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![state.position--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        /**
         * Builds a Latin-1 string whose first byte is 106 - seedC, whose length is 1 - 2 * seedB,
         * and whose later bytes add nameTable deltas from index 4 - 3 * seedA; every call here
         * passes seedB 0, so last is 0 and one byte is returned before nameTable is read, e.g.
         * seedC 2 gives byte 104.
         */
        private fun methodName(seedA: Byte, seedB: Int, seedC: Short): String {
            val doubled = seedB * 2
            var current = 106 - seedC
            val table = nameTable
            var tableIndex = 4 - seedA * 3
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            while (true) {
                out[index] = current.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char of the same value, so no byte sequence
                    // is rejected.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                current += table[tableIndex]
                tableIndex++
            }
        }
    }
}
