/*
 * Logs a decoded text prefix followed by the string form of a map of values, as a one-argument
 * callback on a log element. invoke calls writeLog, which derives fixed arguments from platform
 * calls and passes them to decode. decode rebuilds the prefix one character at a time from encoded
 * companion arrays, using static methods it looks up by reflection and caches in
 * ReflectionCache.methods under integer keys. decodeName supplies those method names from
 * keyBytes. The companion counters are shared by every instance and are only ever stepped modulo
 * 128.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import support.DecodeState
import support.ReflectionCache
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Holds the map whose string form follows the decoded prefix; it is only read here, never
 * reassigned.
 */
internal class EmvProcessHandlerLogValuesEntry(
    private var logValues: Map<String, Any?>,
) : Lambda<Unit>(1), (LogElement) -> Unit {
    companion object {
        /**
         * Every read from encodedShorts and encodedBytes, and the indexKey and charKey offsets,
         * are xored with this key and then narrowed to Int, Short or Byte, so only its low bits
         * take effect.
         */
        private const val XOR_KEY = 0x38ded71b10092fc0L

        /**
         * Second source of the length and of characters, used when encodedBytes is null; it is
         * dereferenced with !!, so it must be set whenever that path runs.
         */
        private var encodedShorts: ShortArray? = null
        /**
         * Deltas that decodeName adds one after another to build each method name it returns.
         */
        private val keyBytes: ByteArray? = byteArrayOf()
        private val nameSeed: Int = 163
        /**
         * These four counters are stepped by fixed amounts and kept in 0..127; decode's loop picks
         * its byte branch from the parity of one such step.
         */
        private var decodeStep: Int = 0
        private var decodeMod: Int = 1
        private var invokeStep: Int = 0
        private var invokeMod: Int = 1
        /**
         * Its value xored with XOR_KEY offsets table positions; the raw value is also the second
         * argument of the index lookup.
         */
        private var indexKey: Int = 260161063
        /**
         * Passed raw to the length lookup and, xored with XOR_KEY, added to a length read from the
         * table.
         */
        private var charKey: Int = 269037447
        private var encodedBytes: ByteArray? = byteArrayOf()
        /**
         * Passed as the seed argument of the reflected call that yields the first character.
         */
        private var builderKey: Int = 1114194678

        // Rebuilds an obfuscated string; the result is stored in out[0].
        private fun decode(s: Short, i: Int, i1: Int, b: Byte, i2: Int, out: Array<Any?>) {
            // state carries the read position, the character count and the previous and current
            // characters from one step to the next.
            val state = DecodeState()
            val builder = StringBuilder()
            val key = charKey
            var length = try {
                // The length comes from a static method taking two ints, resolved once and cached
                // under this key; a result of -1 means the length must be read from the encoded
                // table instead.
                var method = ReflectionCache.methods.get(-1932739849)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        4 - Color.alpha(0),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1636,
                        ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 30707).toChar(),
                    ) as Class<*>
                    val b1 = (nameSeed and 0xe).toByte()
                    val b2 = (b1 - 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeName(b1, b2.toInt(), b2.toShort(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-1932739849, method)
                }
                (method as Method).invoke(null, i, key) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions thrown by the target, so this rethrows the
                // underlying cause, or the throwable itself when it has no cause.
                throw e.cause ?: e
            }
            val fromTable: Int
            if (length == -1) {
                val step = decodeStep + 47
                decodeMod = step % 128
                fromTable = 1
            } else {
                fromTable = 0
            }
            // Table case: the length is read from encodedBytes, or from encodedShorts when
            // encodedBytes is null.
            if (fromTable != 0) {
                val step = decodeStep + 33
                decodeMod = step % 128
                var bytes = encodedBytes
                if (bytes != null) {
                    // Each byte is passed through a one-int static method into a fresh array; only
                    // whether the result is non-null is checked afterwards.
                    val decoded = ByteArray(bytes.size)
                    for (k in bytes.indices) {
                        val value = bytes[k]
                        val decodedValue = try {
                            var method = ReflectionCache.methods.get(-553899606)
                            if (method == null) {
                                val pointLength = PointF.length(0.0f, 0.0f)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val type = ReflectionCache.loadClass(
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 20,
                                    1304 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                    (50760 - Color.blue(0)).toChar(),
                                ) as Class<*>
                                val b2: Byte = 0
                                val b3: Byte = b2
                                val name = arrayOfNulls<Any>(1)
                                decodeName(b2, b3.toInt(), b3.toShort(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(-553899606, method)
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[k] = decodedValue
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = encodedBytes
                    // The position in encodedBytes comes from the same cached two-int method,
                    // given i2 and indexKey.
                    val index = try {
                        var method = ReflectionCache.methods.get(-1932739849)
                        if (method == null) {
                            val first = TextUtils.getTrimmedLength("") + 4
                            val second = TextUtils.lastIndexOf("", '0') + 1637
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val type = ReflectionCache.loadClass(
                                first,
                                second,
                                (30708 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                            ) as Class<*>
                            val b1 = (nameSeed and 0xe).toByte()
                            val b2 = (b1 - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b1, b2.toInt(), b2.toShort(), name)
                            method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, i2, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte xored with XOR_KEY, plus charKey's xored offset, is narrowed
                    // back to a byte, so the length wraps into -128..127.
                    length = ((source!![index].toLong() xor XOR_KEY).toInt().toByte()
                            + (charKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Short path: the position is i2 plus indexKey's offset, and the sum is
                    // narrowed to a short.
                    length = ((encodedShorts!![i2 + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (charKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all decoding, so out[0] receives an empty string.
            if (length > 0) {
                val step = decodeMod + 77
                decodeStep = step % 128
                // The loop reads with index--, so state.index starts at the last position of the
                // run and moves toward its start; fromTable adds one in the table case.
                state.index = i2 + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt() + fromTable
                val seed = builderKey
                // A reflected four-argument method receives state, i1, builderKey and the builder;
                // the object it returns is cast to StringBuilder and receives state.current.
                val target = try {
                    var method = ReflectionCache.methods.get(1461278001)
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val first = 4 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                        val second = 989 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = ReflectionCache.loadClass(
                            first,
                            second,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                        ) as Class<*>
                        val b1 = (nameSeed and 5).toByte()
                        val b2 = (b1 - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b1, b2.toInt(), b2.toShort(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                        )
                        ReflectionCache.methods.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, i1, seed, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                // The first character becomes previous and count starts at 1, so the loop adds
                // length - 1 more; for length 5 it runs four times.
                state.previous = state.current
                var bytes = encodedBytes
                // Only whether this xored copy is non-null is used afterwards, to choose between
                // the byte and short sources.
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (k in bytes.indices) {
                        decoded[k] = (bytes[k].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val hasBytes = if (bytes != null) 1 else 0
                state.count = 1
                val loopStep = decodeMod + 53
                decodeStep = loopStep % 128
                while (state.count < length) {
                    val next = decodeMod + 115
                    var nextStep = next % 128
                    decodeStep = nextStep
                    // hasBytes is 0 only when encodedBytes is null, which selects the short
                    // source.
                    if ((hasBytes xor 1) != 0) {
                        val value = (encodedShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        // Each character is the previous character's code plus the table value
                        // shifted by s and xored with b, so every character depends on all earlier
                        // ones.
                        state.current = (state.previous.code + ((value + s).toShort().toInt() xor b.toInt())).toChar()
                        val after = decodeMod + 89
                        decodeStep = after % 128
                    } else {
                        // Which byte branch runs depends on the parity of nextStep after adding
                        // 81.
                        nextStep += 81
                        decodeMod = nextStep % 128
                        if (nextStep % 2 == 0) {
                            val source = encodedBytes
                            val index = state.index
                            state.index = 0
                            val value = (source!![index] % 4097949222186856384L).toInt().toByte()
                            state.current = (state.previous.code - ((value / s).toByte().toInt() xor b.toInt())).toChar()
                        } else {
                            // Same step as the short path, but the shifted value is narrowed to a
                            // byte before the xor.
                            val value = (encodedBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                            state.current = (state.previous.code + ((value + s).toByte().toInt() xor b.toInt())).toChar()
                        }
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // out is a one-slot array used as an output parameter.
            out[0] = builder.toString()
        }

        // Builds a reflective method name from keyBytes; the result is stored in out[0].
        private fun decodeName(b: Byte, i: Int, s: Short, out: Array<Any?>) {
            // Starts with value 106 - b at keyBytes position 4 - 2 * i; the result holds 1 - 3 * s
            // bytes, so s must be zero or negative, and s = -1 gives four bytes.
            var position = 4 - i * 2
            var value = 106 - b
            val scaled = s * 3
            val source = keyBytes
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            if (source == null) {
                value = position + value
                position++
            }
            while (true) {
                // Each byte is the running sum of earlier deltas, truncated to a byte.
                result[index] = value.toByte()
                if (index == last) {
                    // Bytes are read as unsigned, so every character lies in 0..255.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                index++
                value += source!![position]
                position++
            }
        }
    }

    override fun invoke(log: LogElement) {
        // Runs writeLog and advances the shared invoke counters, each kept below 128.
        val step = invokeMod + 123
        invokeStep = step % 128
        writeLog(log)
        val next = invokeStep + 9
        invokeMod = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun writeLog(log: LogElement) {
        val values = logValues
        val builder = StringBuilder()
        // The decode arguments combine fixed constants with platform calls made on zero or empty
        // inputs.
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val s = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) - 44).toShort()
        val i1 = -72 - TextUtils.getCapsMode("", 0, 0)
        val i2 = -1382051026 - View.resolveSizeAndState(0, 0, 0)
        val b = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) - 66).toByte()
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val i3 = -529043943 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val out = arrayOfNulls<Any>(1)
        // decode writes the prefix into out[0] and leaves the local builder untouched.
        decode(s, i1, i2, b, i3, out)
        // The interned prefix is followed by the map's string form, and the joined text is sent as
        // one log line.
        log.log(builder.append((out[0] as String).intern()).append(values).toString())
        val after = invokeStep + 3
        invokeMod = after % 128
    }
}
