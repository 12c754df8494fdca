/*
 * Renders a Reader, which wraps a single model string, as text by placing the model between a
 * prefix and a suffix decoded at run time, and bases equality and hashing on the model alone.
 * toString calls decrypt twice. decrypt turns packed int pairs into characters with a 16-round
 * Feistel cipher. Its helper methods are found by reflection, named through buildLookupName and
 * kept in ReflectionCache.methodCache. Four companion counters, each held in 0..127, are stepped
 * by several methods and shared by every instance.
 */
package com.ixvaza.payments.services.confirmation.model

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.Serializable
import java.lang.reflect.Method
import support.CipherState
import support.ReflectionCache

/**
 * Only model is an instance field, so it is the whole serialized state; the companion counters are
 * static and are not written.
 */
data class Reader(val model: String) : Serializable {
    override fun toString(): String {
        val builder = StringBuilder()
        // View.getDefaultSize returns its size argument when the spec's mode is unspecified, and a
        // spec of 0 is unspecified, so this evaluates to 13 - 0 = 13.
        val prefixLength = 13 - View.getDefaultSize(0, 0)
        val prefixData = intArrayOf()
        val prefix = arrayOfNulls<Any>(1)
        decrypt(prefixLength, prefixData, prefix)
        // decrypt reports through a one-slot array, so slot 0 holds the decoded String after the
        // call returns.
        val withModel = builder.append((prefix[0] as String).intern()).append(model)
        // Any long-press timeout below 65536 ms shifts to 0, which makes the length 1. Of the four
        // characters decoded from the two ints below, only the first is kept.
        val suffixLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 1
        val suffixData = intArrayOf(-627807843, 2100250085)
        val suffix = arrayOfNulls<Any>(1)
        decrypt(suffixLength, suffixData, suffix)
        val text = withModel.append((suffix[0] as String).intern()).toString()
        // The counter update does not feed into the returned text.
        val opIndexC1 = opIndexC + 87
        opIndexD = opIndexC1 % 128
        return text
    }

    override fun hashCode(): Int {
        val opIndexC1 = opIndexD + 15
        opIndexC = opIndexC1 % 128
        // The hash comes from model only, so two Readers that equals accepts produce the same
        // value.
        val hashCode = model.hashCode()
        val opIndexD1 = opIndexC + 11
        opIndexD = opIndexD1 % 128
        if (opIndexD1 % 2 == 0) {
            throw NullPointerException()
        }
        return hashCode
    }

    override fun equals(other: Any?): Boolean {
        val opIndexC1 = opIndexD + 125
        opIndexC = opIndexC1 % 128
        if (this === other) {
            val opIndexD1 = opIndexC + 79
            opIndexD = opIndexD1 % 128
            return opIndexD1 % 2 != 0
        }
        if (other !is Reader) {
            opIndexC = (opIndexD + 47) % 128
            return false
        }

        // Two distinct Readers are equal exactly when their model strings are equal.
        return model == other.model
    }

    companion object {
        /**
         * These counters are static, so every Reader instance and every caller of decrypt steps
         * the same four values, each kept below 128 by the % 128.
         */
        private var opIndexA = 0
        private var opIndexB = 1
        private var opIndexC = 0
        private var opIndexD = 1
        /**
         * words supplies the cipher's subkeys and bytes supplies the per-character deltas that
         * buildLookupName subtracts.
         */
        private val words: IntArray? = intArrayOf()
        private val bytes: ByteArray? = byteArrayOf()
        private val num: Int = 210

        // Decodes a string packed into int pairs with a 16-round Feistel cipher; the cipher
        // helpers are looked up by reflection and cached.
        private fun decrypt(length: Int, data: IntArray, result: Array<Any?>) {
            // state carries index, left and right between rounds, and the reflective helpers
            // receive it as an argument.
            val state = CipherState()
            val block = CharArray(4)
            // Each int packs two 16-bit chars, so n ints decode into 2n chars.
            val chars = CharArray(data.size * 2)
            var key = words
            // Each word of words is passed through the same reflective int-to-int helper before it
            // is used.
            if (key != null) {
                opIndexA = (opIndexB + 59) % 128
                val size = key.size
                val converted = IntArray(size)
                for (index in 0 until size) {
                    val word = key[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(word)
                        // On a cache miss the class and method are resolved once and then stored
                        // under this key, so later words skip the lookup.
                        var method = ReflectionCache.methodCache.get(-1936319349)
                        if (method == null) {
                            // Color.argb(0, 0, 0, 0) is 0, so the index is 4.
                            // KeyEvent.normalizeMetaState(0) is 0, which makes the char 65419.
                            val classIndex = Color.argb(0, 0, 0, 0) + 4
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = ReflectionCache.loadClass(
                                classIndex,
                                1613 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                (65419 - KeyEvent.normalizeMetaState(0)).toChar()
                            ) as Class<*>
                            val offset: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            buildLookupName(offset.toInt(), offset, (offset + 1).toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1936319349, method)
                        }
                        // Method.invoke returns a boxed result, and the cast unboxes it to the
                        // primitive int.
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps an exception thrown by the helper in
                        // InvocationTargetException. Rethrowing the cause surfaces the helper's
                        // own exception.
                        throw e.cause ?: e
                    }
                    converted[index] = value
                }
                key = converted
            }
            val size = key!!.size
            val subkeys = IntArray(size)
            var source = words
            if (source != null) {
                val sourceSize = source.size
                val converted = IntArray(sourceSize)
                for (index in 0 until sourceSize) {
                    val word = source[index]
                    val value: Int
                    try {
                        val args = arrayOf<Any?>(word)
                        var method = ReflectionCache.methodCache.get(-1936319349)
                        if (method == null) {
                            // AudioTrack.getMaxVolume returns 1.0f, so the first argument is again
                            // 4. The class is resolved the same way as above and cached under the
                            // same key.
                            val maxVolume = AudioTrack.getMaxVolume()
                            val cls = ReflectionCache.loadClass(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3,
                                TextUtils.getOffsetAfter("", 0) + 1612,
                                (View.MeasureSpec.getSize(0) + 65419).toChar()
                            ) as Class<*>
                            val offset: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            buildLookupName(offset.toInt(), offset, (offset + 1).toShort(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(-1936319349, method)
                        }
                        value = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = value
                }
                source = converted
            }
            // key and source both start from words and have the same length, so this copies every
            // converted word into subkeys.
            System.arraycopy(source!!, 0, subkeys, 0, size)

            state.index = 0
            while (state.index < data.size) {
                opIndexB = (opIndexA + 7) % 128
                // Each pair of ints splits into four 16-bit chars. For example, 0x00410042 yields
                // 0x0041 then 0x0042, and the left and right halves are then rebuilt from those
                // chars.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Reversing the subkeys runs the rounds in decryption order. The second reverseKey
                // after the rounds restores the order, so every block starts from the same key
                // layout.
                CipherState.reverseKey(subkeys)
                for (round in 0 until 16) {
                    state.left = state.left xor subkeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next: Int
                    try {
                        // The helper receives the state, the mixed left half and the state twice
                        // more, and returns the value that becomes the new right half.
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = ReflectionCache.methodCache.get(1613117724)
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cls = ReflectionCache.loadClass(
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 5,
                                1612 - TextUtils.indexOf("", "", 0, 0),
                                (TextUtils.indexOf("", "") + 65419).toChar()
                            ) as Class<*>
                            val offset: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            buildLookupName(offset.toInt(), offset, offset.toShort(), name)
                            method = cls.getMethod(
                                name[0] as String,
                                Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                            )
                            ReflectionCache.methodCache.put(1613117724, method)
                        }
                        next = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // This is the Feistel swap: the old right half becomes the left half, and the
                    // helper's result becomes the right half.
                    state.left = state.right
                    state.right = next
                }
                // Undoing the last round's swap and then XORing with subkeys 16 and 17 finishes
                // the block.
                val temp = state.left
                state.left = state.right
                state.right = temp
                state.right = state.right xor subkeys[16]
                state.left = state.left xor subkeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.reverseKey(subkeys)
                // Doubling index maps an int position to its char position, so the ints at index
                // and index + 1 fill chars index*2 through index*2 + 3.
                chars[state.index * 2] = block[0]
                chars[(state.index * 2) + 1] = block[1]
                chars[(state.index * 2) + 2] = block[2]
                chars[(state.index * 2) + 3] = block[3]
                try {
                    // Nothing else in this loop changes state.index, so the loop can end only if
                    // this helper moves it forward.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache.get(-1698675553)
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            29 - MotionEvent.axisFromString(""),
                            904 - TextUtils.lastIndexOf("", '0', 0, 0),
                            Color.red(0).toChar()
                        ) as Class<*>
                        val offset: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        buildLookupName(offset.toInt(), offset, (offset + 3).toShort(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars become the result string.
            result[0] = String(chars, 0, length)
        }

        /**
         * Builds count*4+1 bytes. The first byte is seed + 114, and each later byte is the running
         * value minus bytes[position], starting at position offset*2+4.
         */
        private fun buildLookupName(count: Int, offset: Byte, seed: Short, result: Array<Any?>) {
            var value = seed + 114
            val last = count * 4
            val source = bytes
            var position = (offset * 2) + 4
            val out = ByteArray(last + 1)
            var index = 0
            if (source == null) {
                // When bytes is absent, the starting value is negated and offset by last, and
                // reading starts one position later.
                value = -value + last
                position++
            }

            while (true) {
                // toByte keeps only the low 8 bits of the running value.
                out[index] = value.toByte()
                // When count is 0, as in every call here, last is 0, so one byte is written and
                // the method returns before it reads bytes.
                if (index == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so the
                    // string has exactly last + 1 chars.
                    result[0] = String(out, Charsets.ISO_8859_1)
                    return
                }
                val step = source!![position]
                index++
                value = -step + value
                position++
            }
        }
    }
}
