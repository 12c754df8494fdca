package com.ixvaza.reader.qpos.wrapper

import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.others.tlv.Tlv
import java.lang.reflect.Method
import kotlin.jvm.internal.Ref
import support.DecodeState
import support.ReflectionCache

/**
 * Each invocation logs, through the given LogElement, the Tlv list held in tlvHolder as sensitive
 * data, under a message text produced by decrypt. The list is read from tlvHolder.element at call
 * time, so whatever the ref holds when invoke runs is what gets logged.
 */
internal class QposCallbackInvoker constructor(
    private val tlvHolder: Ref.ObjectRef<List<Tlv>>
) : Function1<LogElement, Unit> {
    /**
     * Each call steps the shared stateA and stateB counters before and after logging, and keeps
     * each counter in 0..127 with % 128.
     */
    override fun invoke(logElement: LogElement) {
        // Worked example: with stateB at its initial 1, first is 64 and stateA becomes 64.
        val first = stateB + 63
        stateA = first % 128
        logTlvs(logElement)
        val second = stateA + 105
        stateB = second % 128
        if (second % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Derives the five decrypt arguments from platform calls and constants, then logs with the
     * resulting text. Every argument must be computed exactly this way because decrypt combines
     * them with its stored keys.
     */
    private fun logTlvs(element: LogElement) {
        val first = stateA + 67
        stateB = first % 128
        val minVolume = AudioTrack.getMinVolume()
        // The minimum volume is reduced to its sign (-1, 0 or 1) and kept as a Short, which
        // decrypt adds to each encoded value.
        val shift = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toShort()
        val lengthKey = (Process.myTid() shr 22) - 3
        val seed = TextUtils.indexOf("", "", 0) - 653351717
        val xorKey = (TextUtils.indexOf("", "", 0) - 63).toByte()
        val pointLength = PointF.length(0.0f, 0.0f)
        // PointF.length(0, 0) is 0, so the sign term is 0 and start equals -721107335.
        val start = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) - 721107335
        val out = arrayOfNulls<Any>(1)
        decrypt(shift, lengthKey, seed, xorKey, start, out)
        // decrypt always stores a String in out[0] before returning, so the cast holds. intern
        // returns the canonical instance of that text.
        element.logSensitive((out[0] as String).intern(), tlvHolder.element)
        val second = stateB + 97
        stateA = second % 128
    }

    companion object {
        /**
         * Source of 16-bit values that decrypt reads instead of cipherData whenever cipherData is
         * null.
         */
        private var keyTable: ShortArray? = null

        /**
         * Byte deltas that decodeMemberName sums, one after another, to build member names.
         */
        private val stringBytes: ByteArray = byteArrayOf()

        /**
         * cursorA and cursorB are advanced in decrypt with % 128 steps. Their parity picks
         * branches at the two counter % 2 checks.
         */
        private var cursorA = 0

        private var cursorB = 1

        private var stateA = 0

        private var stateB = 1

        /**
         * Neither keyOffset nor keyMask is used as stored. Each is XORed with the 64-bit constant
         * and truncated to Int first.
         */
        private var keyOffset: Int = 988943943

        private var keyMask: Int = 269037506

        private var cipherData: ByteArray? = byteArrayOf()

        /**
         * Passed as the third argument to the four-argument reflective step that yields the first
         * character.
         */
        private var sensitiveKey: Int = 922252473

        // Decodes an obfuscated string into out[0]; helper methods are resolved reflectively and cached.
        private fun decrypt(shift: Short, lengthKey: Int, seed: Int, xorKey: Byte, start: Int, out: Array<Any?>) {
            // state carries position, index and the previous and current characters between this
            // method and the reflective step. builder collects the output.
            val state = DecodeState()
            val builder = StringBuilder()
            val mask = keyMask
            // The initial length comes from a reflective two-int method applied to lengthKey and
            // keyMask. The Method is resolved once, then reused from the cache.
            var length: Int = try {
                val args = arrayOf<Any?>(lengthKey, mask)
                // The same cache key is used at the second two-int lookup, so both calls share one
                // resolved Method.
                var method = ReflectionCache.methodCache.get(-1932739849)
                if (method == null) {
                    val classKey = KeyEvent.normalizeMetaState(0) + 4
                    val classOffset = ExpandableListView.getPackedPositionType(0L) + 1636
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val decoderClass = ReflectionCache.loadClass(classKey, classOffset,
                        ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 30707).toChar()) as Class<*>
                    val nameKey: Byte = 0
                    val nameSeed = nameKey
                    val name = arrayOfNulls<Any>(1)
                    // With count 0 the name length is 0 * 3 + 1, so a one-character name is built
                    // and no stringBytes entry is read.
                    decodeMemberName(nameKey.toShort(), nameSeed.toInt(), nameSeed.toInt(), name)
                    method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Exceptions thrown inside an invoked method arrive wrapped. Rethrowing the cause
                // gives callers the underlying exception.
                throw e.cause ?: e
            }
            val useTable: Int
            // Only -1 sends length through the table path, where it is recomputed. Any other value
            // is used as the length directly.
            if (length == -1) {
                val counter = cursorA + 105
                cursorB = counter % 128
                useTable = 1
            } else {
                useTable = 0
            }
            if (useTable != 0) {
                // Each cipherData byte passes through a one-int reflective transform into a new
                // array. Only the local data is replaced; cipherData itself is left unchanged.
                var data = cipherData
                if (data != null) {
                    val counter = cursorA + 17
                    cursorB = counter % 128
                    val size = data.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val encoded = data[index]
                        val value: Byte = try {
                            val args = arrayOf<Any?>(encoded.toInt())
                            var method = ReflectionCache.methodCache.get(-553899606)
                            if (method == null) {
                                val decoderClass = ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() shr 8) + 20,
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 1303,
                                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 50760).toChar()) as Class<*>
                                val nameKey: Byte = 0
                                val nameSeed = (nameKey + 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeMemberName(nameKey.toShort(), nameSeed.toInt(), (nameSeed - 2).toByte().toInt(), name)
                                method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    data = decoded
                }
                // data is null exactly when cipherData is null. That decides whether length is
                // read from cipherData or from keyTable.
                if (data != null) {
                    val counter = cursorB + 99
                    cursorA = counter % 128
                    val encodedData = cipherData
                    val offset = keyOffset
                    // The index into cipherData comes from the same two-int method, this time
                    // applied to start and keyOffset.
                    val position: Int = try {
                        val args = arrayOf<Any?>(start, offset)
                        var method = ReflectionCache.methodCache.get(-1932739849)
                        if (method == null) {
                            val classKey = 3 - ImageFormat.getBitsPerPixel(0)
                            val classOffset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1636
                            val minVolume = AudioTrack.getMinVolume()
                            val decoderClass = ReflectionCache.loadClass(classKey, classOffset,
                                (30707 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()) as Class<*>
                            val nameKey: Byte = 0
                            val nameSeed = nameKey
                            val name = arrayOfNulls<Any>(1)
                            decodeMemberName(nameKey.toShort(), nameSeed.toInt(), nameSeed.toInt(), name)
                            method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The byte is XORed with the constant, added to the decoded keyMask and
                    // truncated back to a byte, so length falls in -128..127.
                    length = ((encodedData!![position].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                            + (keyMask.toLong() xor 0x38ded71b10092fc0L).toInt()).toByte().toInt()
                } else {
                    // Same derivation as above, but on a keyTable entry offset by the decoded
                    // keyOffset, so the result is truncated to a Short.
                    length = ((keyTable!![start + (keyOffset.toLong() xor 0x38ded71b10092fc0L).toInt()].toLong()
                            xor 0x38ded71b10092fc0L).toInt().toShort()
                            + (keyMask.toLong() xor 0x38ded71b10092fc0L).toInt()).toShort().toInt()
                }
            }
            // Only a positive length produces characters. Otherwise builder stays empty and that
            // is what out[0] receives.
            if (length > 0) {
                // The extra term is 1 when useTable is 1, because 1 xor 1 is 0. It is 0 when
                // useTable is 0, because 0 xor 1 is 1.
                state.position = start + length - 2 + (keyOffset.toLong() xor 0x38ded71b10092fc0L).toInt() +
                        (if ((useTable xor 1) != 1) 1 else 0)
                val key = sensitiveKey
                // The four-argument reflective step receives state and builder. Its result is cast
                // to StringBuilder and gets state.current appended as the first character, so the
                // step must return a StringBuilder.
                val result: Any? = try {
                    val args = arrayOf<Any?>(state, seed, key, builder)
                    var method = ReflectionCache.methodCache.get(1461278001)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val decoderClass = ReflectionCache.loadClass(
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 4,
                            989 - (ViewConfiguration.getScrollBarSize() shr 8),
                            KeyEvent.getDeadChar(0, 0).toChar()) as Class<*>
                        val nameKey: Byte = 0
                        val nameSeed = (nameKey + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMemberName(nameKey.toShort(), nameSeed.toInt(), (nameSeed - 1).toByte().toInt(), name)
                        method = decoderClass.getMethod(name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java)
                        ReflectionCache.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // Every later character is computed from the one before it, so previous must be
                // set before the loop begins.
                state.previous = state.current
                var data = cipherData
                if (data != null) {
                    val counter = cursorB + 69
                    cursorA = counter % 128
                    val size: Int
                    val decoded: ByteArray
                    var index: Int
                    if (counter % 2 != 0) {
                        size = data.size
                        decoded = ByteArray(size)
                        index = 1
                    } else {
                        size = data.size
                        decoded = ByteArray(size)
                        index = 0
                    }
                    while (index < size) {
                        val step = cursorA + 5
                        cursorB = step % 128
                        decoded[index] = (data[index].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                        index++
                    }
                    data = decoded
                }
                // hasData fixes, once for the whole loop, whether characters come from cipherData
                // or from keyTable.
                val hasData = if (data != null) 1 else 0
                // index starts at 1 because the first character already came from the reflective
                // step. The loop adds length - 1 more, for length characters in all.
                state.index = 1
                while (state.index < length) {
                    if (hasData != 0) {
                        val counter = cursorA + 69
                        cursorB = counter % 128
                        val next: Char
                        // On an even counter, the next character is the previous one shifted right
                        // by the decoded amount, and position stays put. On an odd counter, the
                        // decoded amount is added and position moves back by one.
                        if (counter % 2 == 0) {
                            val encoded = (cipherData!![state.position].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                            next = (state.previous.code ushr ((encoded - shift).toByte().toInt() xor xorKey.toInt())).toChar()
                        } else {
                            val encoded = (cipherData!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toByte()
                            next = (state.previous.code + ((encoded + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                        }
                        state.current = next
                    } else {
                        // The keyTable path always uses addition and always walks backward through
                        // the table.
                        val encoded = (keyTable!![state.position--].toLong() xor 0x38ded71b10092fc0L).toInt().toShort()
                        state.current = (state.previous.code + ((encoded + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.index++
                }
            }
            // out[0] is written on every path that returns normally, including when length is not
            // positive.
            out[0] = builder.toString()
        }

        /**
         * Builds count * 3 + 1 bytes. The first byte is seed + 104, and each following byte adds
         * stringBytes[sourceIndex] to the running value, starting at index 4 - s * 2. For example,
         * with s = 0 and count = 1 the result is 4 bytes, using stringBytes[4..6].
         */
        private fun decodeMemberName(s: Short, seed: Int, count: Int, out: Array<Any?>) {
            val length = count * 3 + 1
            val source: ByteArray? = stringBytes
            var sourceIndex = 4 - s * 2
            var current = seed + 104
            val result = ByteArray(length)
            var position: Int
            if (source == null) {
                position = 0
                current = sourceIndex + length
                sourceIndex++
            } else {
                position = 0
            }
            while (true) {
                result[position] = current.toByte()
                if (++position == length) {
                    // This String constructor uses 0 as the high byte of every char, so each byte
                    // maps to one character in 0..255.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                current += source!![sourceIndex]
                sourceIndex++
            }
        }
    }
}
