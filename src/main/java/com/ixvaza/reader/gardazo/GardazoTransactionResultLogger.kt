/*
 * Writes a transaction result and its TLV list into a lower child of a log element, each as a
 * sensitive entry under a key text that is rebuilt at run time from encoded tables rather than
 * held as a literal. The class is itself a function of LogElement, so it can be passed wherever
 * such a logging callback is expected: invoke opens the child and logTransactionResult fills it.
 * decodeString builds each key with three static helpers found through ReflectionCache, whose
 * names come from decodeName, and caches each Method under a fixed numeric id. The companion holds
 * the tables, keys and counters shared by every instance.
 */
package com.ixvaza.reader.gardazo

import android.graphics.ImageFormat
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.others.tlv.Tlv
import com.ixvaza.reader.gardazo.model.GardazoTransactionResult
import support.DecodeState
import support.ReflectionCache
import java.lang.reflect.Method
import kotlin.math.sign

// Logs the transaction result and its TLVs in a lower child of the given log element.
internal class GardazoTransactionResultLogger(
    private val result: GardazoTransactionResult,
    private val tlvList: List<Tlv>
) : (LogElement) -> Unit {
    override fun invoke(logger: LogElement) {
        // logTransactionResult gets whatever element withLowerChild hands it, so both entries go
        // there and not straight onto logger.
        logger.withLowerChild(this::logTransactionResult)
    }

    private fun logTransactionResult(logger: LogElement) {
        // Every counter update takes modulo 128, keeping the value in 0..127; no counter feeds a
        // logged value or a decoded key.
        logCounterStep = (logCounter + 17) % 128

        // Each of the five arguments mixes a constant with an Android framework query; together
        // they must match the tables, because decodeString takes the length, start index and
        // character deltas from them.
        val resultAdjust = (-123 - ViewConfiguration.getZoomControlsTimeout().sign).toShort()
        val resultLengthSeed = ViewConfiguration.getZoomControlsTimeout().sign - 1
        val resultCharSeed = -777997023 - View.MeasureSpec.getSize(0)
        val resultMask = View.resolveSizeAndState(0, 0, 0).toByte()
        val resultStart = 1669244745 - KeyEvent.keyCodeFromString("")
        // intern hands back the canonical instance, so equal keys from repeated calls share one
        // String object.
        val resultKey = decodeString(resultAdjust, resultLengthSeed, resultCharSeed, resultMask, resultStart).intern()
        logger.logSensitive(resultKey, result)

        val tlvAdjust = (Gravity.getAbsoluteGravity(0, 0) + 25).toShort()
        val tlvLengthSeed = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1
        val tlvCharSeed = -777997021 - TextUtils.indexOf("", "")
        val tlvMask = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toByte()
        val tlvStart = 1669244751 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        // The TLV key goes through the same decoder as the result key, with its own five
        // arguments.
        val tlvKey = decodeString(tlvAdjust, tlvLengthSeed, tlvCharSeed, tlvMask, tlvStart).intern()
        logger.logSensitive(tlvKey, tlvList)

        val step = logCounter + 35
        logCounterStep = step % 128
        if (step % 2 == 0) {
            44 / 0
        }
        // logCounter is rebuilt from logCounterStep on every call, so the two advance together.
        logCounter = (logCounterStep + 83) % 128
    }

    // Builds the name of a reflectively called method from the name table.
    private fun decodeName(count: Byte, start: Byte, offset: Byte): String {
        // EMPTY_BYTES is a non-null val, so the null branch below never runs and value starts at
        // 106 - start.
        val table: ByteArray? = EMPTY_BYTES
        var index = 4 - offset * 2
        var value = 106 - start
        // Every caller passes count 0, so size is 1: the loop stores one byte and returns before
        // table is ever indexed.
        val size = count * 3 + 1
        val bytes = ByteArray(size)
        var position = 0
        if (table == null) {
            value = index++ + -size
        }
        while (true) {
            bytes[position] = value.toByte()
            if (++position == size) {
                // Masking with 0xFF maps negative bytes to chars 128..255 instead of sign-extended
                // values.
                return String(CharArray(size) { (bytes[it].toInt() and 0xFF).toChar() })
            }
            // Each later character would be the previous one minus the next table entry.
            val step = table!![index]
            index++
            value += -step
        }
    }

    // Decodes an encoded text, walking the tables backwards from the start index.
    private fun decodeString(adjust: Short, lengthSeed: Int, charSeed: Int, mask: Byte, startIndex: Int): String {
        // state carries index, count, current and previous across the reflective helper call and
        // the loop below.
        val state = DecodeState()
        val builder = StringBuilder()
        val lengthKey = LENGTH_KEY
        // -1 means the length has to be read from the tables
        var length = try {
            // A cache miss loads the class, resolves the name and stores the Method; id
            // -1932739849 is shared with the lookup further down, so whichever runs first fills it
            // for both.
            var method = ReflectionCache.methodCache.get(-1932739849)
            if (method == null) {
                val type = ReflectionCache.loadClass(
                    ImageFormat.getBitsPerPixel(0) + 5,
                    TextUtils.indexOf("", '0') + 1637,
                    (30707 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                ) as Class<*>
                val first: Byte = 0
                val second = (first + 2).toByte()
                val name = decodeName(first, second, (second - 2).toByte())
                method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache.put(-1932739849, method)
            }
            (method as Method).invoke(null, lengthSeed, lengthKey) as Int
        } catch (e: Throwable) {
            // Reflection wraps helper failures, so the cause is rethrown to surface the helper's
            // own exception; with no cause the original is rethrown.
            throw e.cause ?: e
        }
        val fromTables = if (length == -1) 1 else 0
        // (fromTables xor 1) != 1 holds exactly when fromTables is 1, that is when the helper
        // returned -1.
        if ((fromTables xor 1) != 1) {
            // The converted copy only decides which table supplies the length below; the byte read
            // there goes back to ENCODED_BYTES itself.
            var decoded = ENCODED_BYTES
            if (decoded != null) {
                decodeCounter = (decodeCounterStep + 35) % 128
                val size = decoded.size
                val copy = ByteArray(size)
                var position = 0
                while (position < size) {
                    val value = decoded[position]
                    val converted = try {
                        var method = ReflectionCache.methodCache.get(-553899606)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                20 - View.MeasureSpec.getMode(0),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1303,
                                (50760 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            val name = decodeName(first, second, second)
                            method = type.getMethod(name, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-553899606, method)
                        }
                        (method as Method).invoke(null, value.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    copy[position] = converted
                    position++
                    decodeCounterStep = (decodeCounter + 109) % 128
                }
                decoded = copy
            }
            // With a byte table, the length is the byte at a helper-computed index, unmasked and
            // added to the unmasked LENGTH_KEY, then cut to 8 bits; otherwise a short at
            // startIndex plus the unmasked INDEX_KEY is used, cut to 16 bits.
            length = if (decoded != null) {
                val bytes = ENCODED_BYTES
                val indexKey = INDEX_KEY
                val index = try {
                    var method = ReflectionCache.methodCache.get(-1932739849)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            AndroidCharacter.getMirror('0').code - 44,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1636,
                            (30707 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 2).toByte()
                        val name = decodeName(first, second, (second - 2).toByte())
                        method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-1932739849, method)
                    }
                    (method as Method).invoke(null, startIndex, indexKey) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val value = ((bytes!![index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte() +
                        (LENGTH_KEY.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                decodeCounterStep = (decodeCounter + 41) % 128
                value
            } else {
                ((ENCODED_SHORTS!![startIndex + (INDEX_KEY.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong() xor
                        0x38ded71b10092fc0L).toInt().toShort() +
                        (LENGTH_KEY.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
            }
        }
        // A length of zero or less skips decoding and yields an empty string.
        if (length > 0) {
            // index points at the last entry to read, and the loop walks backwards; for length 3
            // with extra 0 and unmasked key k it reads start+k+1, then start+k.
            val index = startIndex + length - 2 + (INDEX_KEY.toLong() xor 0x38ded71b10092fc0L).toInt()
            val extra = if (fromTables != 0) {
                decodeCounterStep = (decodeCounter + 35) % 128
                1
            } else {
                0
            }
            state.index = index + extra
            val seed = CHAR_SEED
            val target = try {
                var method = ReflectionCache.methodCache.get(1461278001)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        4 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 989,
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 1).toByte()
                    val name = decodeName(first, second, (second - 1).toByte())
                    method = type.getMethod(
                        name,
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    ReflectionCache.methodCache.put(1461278001, method)
                }
                (method as Method).invoke(null, state, charSeed, seed, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (target as StringBuilder).append(state.current)
            // previous starts the delta chain that every later character adds to.
            state.previous = state.current
            // This unmasked copy only feeds the null check; the loop reads ENCODED_BYTES again and
            // unmasks each entry itself.
            var table = ENCODED_BYTES
            if (table != null) {
                decodeCounterStep = (decodeCounter + 63) % 128
                val size = table.size
                val copy = ByteArray(size)
                for (position in 0 until size) {
                    copy[position] = (table[position].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                }
                table = copy
            }
            val hasBytes = if (table != null) 1 else 0
            // count starts at 1 because the first character is already in builder, so the loop
            // adds length - 1 more.
            state.count = 1
            while (state.count < length) {
                if ((hasBytes xor 1) != 1) {
                    // Each character is the previous code plus ((entry + adjust) cut to 8 bits,
                    // xor mask), so changing one entry shifts every character after it.
                    val value = (ENCODED_BYTES!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                    state.current = (state.previous.code + ((value + adjust).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    // Same chain as the byte path, but with the sum cut to 16 bits before the xor.
                    val value = (ENCODED_SHORTS!![state.index--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                    state.current = (state.previous.code + ((value + adjust).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
        return builder.toString()
    }

    companion object {
        private val EMPTY_BYTES = byteArrayOf()
        /**
         * These keys and tables are read fresh on every decodeString call, so changing any of them
         * alters both logged keys.
         */
        private var ENCODED_SHORTS: ShortArray? = null
        private var ENCODED_BYTES: ByteArray? = byteArrayOf()
        private var INDEX_KEY = -1937213577
        private var LENGTH_KEY = 269037511
        private var CHAR_SEED = 1045849329
        /**
         * The counters are shared by all instances and updated without synchronization.
         */
        private var decodeCounter = 0
        private var decodeCounterStep = 1
        private var logCounter = 0
        private var logCounterStep = 1
    }

}
