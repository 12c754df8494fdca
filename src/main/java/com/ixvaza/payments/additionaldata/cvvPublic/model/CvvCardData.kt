/*
 * Wraps a card's masked PAN as the Serializable input of CvvNavigation's contract and renders it
 * in toString between two text fragments that decrypt produces at runtime. decrypt first asks a
 * reflectively loaded helper for a length and falls back to the companion's key tables when that
 * helper returns -1. A second helper then supplies the first character, and each later character
 * is derived from the one before it. Helper methods are found through ClassResolver plus
 * methodName and kept in ClassResolver.methodCache under fixed int keys, so each lookup runs once.
 * The companion's counters and keys persist across every call.
 */
package com.ixvaza.payments.additionaldata.cvvPublic.model

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.CipherState
import support.ClassResolver
import java.io.Serializable
import java.lang.reflect.Method

/**
 * equals, hashCode and copy come from maskedPan alone, and null is allowed.
 */
data class CvvCardData(val maskedPan: String?) : Serializable {

    /**
     * Replaces the generated data-class toString, so the property-name form Kotlin would produce
     * never appears.
     */
    override fun toString(): String {
        // These platform readings only feed arithmetic in decrypt's arguments, and each comparison
        // collapses a reading to -1, 0 or 1.
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val minVolume = AudioTrack.getMinVolume()
        // intern returns the pool's canonical instance, so equal fragments from repeated calls
        // share one String object.
        val prefix = decrypt(
            (View.MeasureSpec.getSize(0) + 103).toShort(),
            -37 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
            1804756128 - Color.argb(0, 0, 0, 0),
            (-111 - View.MeasureSpec.getSize(0)).toByte(),
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 246940047
        ).intern()

        val elapsedCpuTime = Process.getElapsedCpuTime()
        val pointLength = PointF.length(0.0f, 0.0f)
        val suffix = decrypt(
            (51 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toShort(),
            -58 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            1804756102 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
            (-41 - View.getDefaultSize(0, 0)).toByte(),
            -246940027 - TextUtils.lastIndexOf("", '0', 0)
        ).intern()

        // A null maskedPan is written as the text null, as Kotlin string templates do.
        return "$prefix$maskedPan$suffix"
    }

    private companion object {
        /**
         * Every stored key and index value is XORed with this mask before use, then narrowed to
         * Int and to Byte or Short.
         */
        private const val KEY_MASK = 0x38ded71b10092fc0L
        /**
         * Feeds methodName's start argument: 19 and 0xe gives 2, and 19 and 5 gives 1.
         */
        private const val METHOD_NAME_SEED = 19

        /**
         * Read only when the length helper returns -1 and byteKeys is null.
         */
        private var shortKeys: ShortArray? = null
        private val methodNameData: ByteArray = byteArrayOf()
        /**
         * Counters kept modulo 128 and carried across decrypt calls; the parity of cipherStep + 95
         * later picks how the start position is computed.
         */
        private var cipherCounter = 0
        private var cipherStep = 1
        /**
         * indexKey and lengthKey are passed to the two-int helper and, once masked, offset the
         * table index and the decoded length.
         */
        private var indexKey = 514928207
        private var lengthKey = 269037563
        private var byteKeys: ByteArray? = byteArrayOf()
        /**
         * Handed to the helper that produces the first character.
         */
        private var seedKey = -2073775005

        // Decodes an obfuscated string constant; helper methods are resolved reflectively and cached.
        private fun decrypt(shift: Short, encodedLength: Int, encodedFirst: Int, xorMask: Byte, encodedOffset: Int): String {
            // Holds position, index, current and previous character while the text is built.
            val state = CipherState()
            val builder = StringBuilder()
            var length: Int = try {
                // The index lookup below shares this cache key, so whichever path runs first
                // stores the method for both.
                var method = ClassResolver.methodCache.get(-1932739849)
                if (method == null) {
                    val type = ClassResolver.resolve(
                        TextUtils.indexOf("", "") + 4,
                        1636 - View.MeasureSpec.getSize(0),
                        (30707 - Color.green(0)).toChar()
                    ) as Class<*>
                    // start is 2 and count is 0, which makes methodName return a one-character
                    // name.
                    val start = (METHOD_NAME_SEED and 0xe).toByte()
                    val count = (start - 2).toByte()
                    method = type.getMethod(
                        methodName(start, count, count.toShort()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ClassResolver.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, encodedLength, lengthKey) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's exception in InvocationTargetException, and
                // rethrowing its cause hands callers the helper's own exception.
                throw e.cause ?: e
            }

            val fromBytes: Int
            // -1 switches the length source to the key tables; any other value is used as the
            // length directly.
            if (length == -1) {
                val next = cipherStep + 49
                cipherCounter = next % 128
                fromBytes = 1
            } else {
                fromBytes = 0
            }

            if (fromBytes != 0) {
                var keys = byteKeys
                if (keys != null) {
                    // Each byte key passes through a one-int helper into a fresh local array, and
                    // the byteKeys field itself is left unchanged.
                    val decoded = ByteArray(keys.size)
                    for (i in keys.indices) {
                        val key = keys[i]
                        val value: Byte = try {
                            var method = ClassResolver.methodCache.get(-553899606)
                            if (method == null) {
                                val type = ClassResolver.resolve(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 20,
                                    1303 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    (ExpandableListView.getPackedPositionType(0L) + 50760).toChar()
                                ) as Class<*>
                                val start: Byte = 0
                                val count: Byte = start
                                method = type.getMethod(
                                    methodName(start, count, count.toShort()),
                                    Int::class.javaPrimitiveType
                                )
                                ClassResolver.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, key.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = value
                    }
                    keys = decoded
                }
                // A non-null byteKeys takes the byte path. Otherwise the length comes from
                // shortKeys at encodedOffset plus the masked indexKey.
                if (keys != null) {
                    val index: Int = try {
                        var method = ClassResolver.methodCache.get(-1932739849)
                        if (method == null) {
                            val type = ClassResolver.resolve(
                                (Process.myTid() shr 22) + 4,
                                1636 - KeyEvent.keyCodeFromString(""),
                                (KeyEvent.keyCodeFromString("") + 30707).toChar()
                            ) as Class<*>
                            val start = (METHOD_NAME_SEED and 0xe).toByte()
                            val count = (start - 2).toByte()
                            method = type.getMethod(
                                methodName(start, count, count.toShort()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassResolver.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, encodedOffset, indexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The sum is narrowed to a byte and wraps: 300 becomes 44, and 200 becomes
                    // -56, which skips the decoding below.
                    length = ((byteKeys!![index].toLong() xor KEY_MASK).toInt().toByte() +
                            (lengthKey.toLong() xor KEY_MASK).toInt()).toByte().toInt()
                } else {
                    length = ((shortKeys!![encodedOffset + (indexKey.toLong() xor KEY_MASK).toInt()].toLong() xor KEY_MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor KEY_MASK).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less returns an empty string without calling the first-character
            // helper.
            if (length > 0) {
                val next = cipherStep + 95
                cipherCounter = next % 128
                val start: Int
                val adjust: Int
                // Both branches set adjust to 1 exactly when the key-table path supplied the
                // length. Only the computation of start differs.
                if (next % 2 != 0) {
                    start = ((encodedOffset ushr length) shl 2) * (indexKey * 4097949222186856384L).toInt()
                    adjust = if (fromBytes != 0) 1 else 0
                } else {
                    start = encodedOffset + length - 2 + (indexKey.toLong() xor KEY_MASK).toInt()
                    adjust = if ((fromBytes xor 1) == 0) 1 else 0
                }
                state.position = start + adjust

                // The cast requires this helper to return a StringBuilder, and state.current is
                // then appended as the first character.
                val first: Any? = try {
                    var method = ClassResolver.methodCache.get(1461278001)
                    if (method == null) {
                        val typeId = View.resolveSize(0, 0) + 4
                        val maxVolume = AudioTrack.getMaxVolume()
                        val type = ClassResolver.resolve(
                            typeId,
                            990 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        ) as Class<*>
                        val nameStart = (METHOD_NAME_SEED and 5).toByte()
                        val nameCount = (nameStart - 1).toByte()
                        method = type.getMethod(
                            methodName(nameStart, nameCount, nameCount.toShort()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        ClassResolver.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, encodedFirst, seedKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (first as StringBuilder).append(state.current)
                // Each later character is built from the one before it, so previous must hold the
                // last appended character before the loop starts.
                state.previous = state.current

                // fromKeyBytes below depends only on whether this copy exists. The loop masks
                // byteKeys entries itself.
                var keys = byteKeys
                if (keys != null) {
                    val step = cipherStep + 13
                    cipherCounter = step % 128
                    val decoded = ByteArray(keys.size)
                    for (i in keys.indices) {
                        val counter = cipherCounter + 71
                        cipherStep = counter % 128
                        decoded[i] = (keys[i].toLong() xor KEY_MASK).toInt().toByte()
                    }
                    keys = decoded
                }
                val fromKeyBytes = keys != null
                state.index = 1
                // Characters 1 to length-1 are read from the table backwards as position falls by
                // one. For example, previous 'a' (97), key plus shift 5 and xorMask 1 give 97 + (5
                // xor 1) = 101.
                while (state.index < length) {
                    if (fromKeyBytes) {
                        val key = (byteKeys!![state.position--].toLong() xor KEY_MASK).toInt().toByte()
                        // key + shift wraps to a byte before the XOR, and xorMask is sign-extended
                        // to Int.
                        state.current = (state.previous.code + ((key + shift).toByte().toInt() xor xorMask.toInt())).toChar()
                    } else {
                        val key = (shortKeys!![state.position--].toLong() xor KEY_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((key + shift).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.index++
                }
            }
            return builder.toString()
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(start: Byte, count: Byte, offset: Short): String {
            // The name has count*4+1 characters. The first is 106 - start, and each later one adds
            // methodNameData[dataIndex] to the previous value, with dataIndex first read at 4 -
            // 2*offset.
            val last = count * 4
            var dataIndex = 3 - offset * 2
            var value = 106 - start
            val data = methodNameData
            val out = ByteArray(last + 1)
            var position = -1
            if (data == null) {
                value += last
            }
            while (true) {
                position++
                out[position] = value.toByte()
                dataIndex++
                if (position == last) {
                    // Masking with 0xff maps each byte to a char from 0 to 255, so negative bytes
                    // become 128 to 255.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                value += data[dataIndex]
            }
        }
    }
}
