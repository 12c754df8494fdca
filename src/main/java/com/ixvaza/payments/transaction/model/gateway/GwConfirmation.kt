/*
 * GwConfirmation holds an application key and a reference number, and its toString builds text by
 * placing them between three literal fragments produced at runtime by decrypt. decrypt turns
 * subkeys into a key array through a reflected int-to-int method. It then runs data two ints at a
 * time through a 16-round Feistel network, writing four chars per pair. Reflected methods are
 * resolved once and kept in ReflectionCache under fixed int keys, with their names rebuilt by
 * decodeName. A KeySchedule instance carries position and the left/right halves, shared between
 * the inline code and the reflected helpers.
 */
package com.ixvaza.payments.transaction.model.gateway

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.KeySchedule
import support.ReflectionCache

data class GwConfirmation(
    val applicationKey: String,
    val refNumber: String
) {
    /**
     * The result is fragment one, then applicationKey, fragment two, refNumber and fragment three,
     * with each fragment interned.
     */
    override fun toString(): String {
        val maxVolume = AudioTrack.getMaxVolume()
        // Acts as a sign function on the float, giving 1, 0 or -1, so a positive maximum volume
        // makes the first length 30.
        val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
        val first = arrayOfNulls<Any>(1)
        decrypt(31 - volumeSign, intArrayOf(), first)
        val second = arrayOfNulls<Any>(1)
        // Color.rgb(0, 0, 0) packs opaque black as 0xFF000000, which is -16777216, so the length
        // passed is 12.
        decrypt(Color.rgb(0, 0, 0) + 16777228, intArrayOf(), second)
        val third = arrayOfNulls<Any>(1)
        // MeasureSpec.getMode(0) is UNSPECIFIED, which is 0, so the length passed is 1.
        decrypt(1 - View.MeasureSpec.getMode(0), intArrayOf(-1928477001, -1395951349), third)
        // Each single-slot array acts as decrypt's return holder, and the casts assume slot 0 was
        // filled with a String.
        return StringBuilder()
            .append((first[0] as String).intern())
            .append(applicationKey)
            .append((second[0] as String).intern())
            .append(refNumber)
            .append((third[0] as String).intern())
            .toString()
    }

    private companion object {
        /**
         * decodeName walks these bytes by subtraction, and subkeys is the key material that both
         * reflective passes in decrypt transform.
         */
        private val nameData: ByteArray = byteArrayOf()
        private val subkeys: IntArray = intArrayOf()

        // Decrypts pairs of ints from data with a 16-round Feistel cipher whose
        // steps are looked up reflectively and cached; stores the string in out[0].
        private fun decrypt(length: Int, data: IntArray, out: Array<Any?>) {
            val state = KeySchedule()
            val block = CharArray(4)
            // Each input int is split into two 16-bit chars, so output needs twice as many chars
            // as data has ints.
            val chars = CharArray(data.size * 2)

            var source = subkeys
            val firstPass = IntArray(source.size)
            for (index in source.indices) {
                val value = try {
                    // On a cache miss the class is loaded, the method resolved and then cached, so
                    // later calls skip the reflective lookup.
                    var method = ReflectionCache.cache.get(-1936319349)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 4,
                            1611 - TextUtils.indexOf("", '0', 0, 0),
                            (65418 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.cache.put(-1936319349, method)
                    }
                    (method as Method).invoke(null, source[index]) as Int
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException so callers see the underlying
                    // exception, and rethrows the original when there is no cause.
                    throw e.cause ?: e
                }
                firstPass[index] = value
            }
            // The second pass reads subkeys again rather than firstPass, so firstPass only fixes
            // the size of keys.
            source = firstPass

            val keys = IntArray(source.size)
            val original = subkeys
            val secondPass = IntArray(original.size)
            for (index in original.indices) {
                val value = try {
                    var method = ReflectionCache.cache.get(-1936319349)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 4,
                            1612 - TextUtils.indexOf("", "", 0, 0),
                            (Process.getGidForName("") + 65420).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, name)
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.cache.put(-1936319349, method)
                    }
                    (method as Method).invoke(null, original[index]) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                secondPass[index] = value
            }
            // keys ends up as the second pass output, and it must hold at least 18 entries: 0 to
            // 15 for rounds, 16 and 17 for the final step.
            System.arraycopy(secondPass, 0, keys, 0, source.size)

            state.position = 0
            // position is not advanced inline; state is passed to the reflected call at the end of
            // each iteration.
            while (state.position < data.size) {
                block[0] = (data[state.position] shr 16).toChar()
                block[1] = data[state.position].toChar()
                block[2] = (data[state.position + 1] shr 16).toChar()
                block[3] = data[state.position + 1].toChar()
                // Reassembling the two chars restores the original int; for example -1 splits into
                // 0xFFFF and 0xFFFF, and 0xFFFF0000 plus 0xFFFF wraps back to -1.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                KeySchedule.expandKey(keys)
                for (round in 0 until 16) {
                    // Each round xors left with its round key and mixes it through roundFunction,
                    // and the reflected helper returns the new right while the old right becomes
                    // left.
                    state.left = state.left xor keys[round]
                    val mixed = KeySchedule.roundFunction(state.left)
                    val result = try {
                        var method = ReflectionCache.cache.get(1613117724)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionChild(0L) + 5,
                                ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1611,
                                (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 65419).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.cache.put(1613117724, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // Undoes the last round's swap before whitening the halves with keys[16] and
                // keys[17].
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr keeps the high halves unsigned, so negative words still yield chars in
                // range.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                KeySchedule.expandKey(keys)
                // Pair index position writes chars position*2 through position*2+3, four chars per
                // two ints.
                chars[state.position * 2] = block[0]
                chars[state.position * 2 + 1] = block[1]
                chars[state.position * 2 + 2] = block[2]
                chars[state.position * 2 + 3] = block[3]
                try {
                    var method = ReflectionCache.cache.get(-1698675553)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            30 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            TextUtils.lastIndexOf("", '0', 0) + 906,
                            KeyEvent.normalizeMetaState(0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 3, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars form the string, so length must not exceed chars.size.
            out[0] = String(chars, 0, length)
        }

        // Rebuilds a reflective member name from nameData; each byte is the running
        // value minus the next data byte, read as Latin-1.
        private fun decodeName(seed: Short, offset: Byte, base: Int, out: Array<Any?>) {
            var value = base + 114
            // A seed of 0 gives one byte, and each step of -1 adds two, so seed -2 gives 5 bytes.
            val length = 1 - seed * 2
            // Every name starts at byte offset*2+4, skipping the first four bytes of nameData.
            var position = offset * 2 + 4
            val bytes = ByteArray(length)
            var count = 0
            bytes[count++] = value.toByte()
            while (count != length) {
                // The subtraction runs on an Int, and toByte keeps only the low 8 bits of the
                // running value.
                value -= nameData[position++]
                bytes[count++] = value.toByte()
            }
            // ISO-8859-1 maps each byte to exactly one char from 0 to 255, so the string length
            // equals the byte count.
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }
}
