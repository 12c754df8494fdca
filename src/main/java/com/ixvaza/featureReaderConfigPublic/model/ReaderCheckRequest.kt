/*
 * Holds a ReaderInfo with a Boolean, mustAddToCache, and gives the pair value equality and a text
 * form. The text form joins three literal pieces that the companion's decode builds from encoded
 * input, each handed back through a one-slot array that the caller reads. decode finds its helper
 * methods by reflection and keeps them in ReflectionCache.methodCache under fixed integer keys, so
 * each one is resolved only once. It calls decodeName for the member names it needs. The
 * companion's fields are shared by every call and choose which input decode reads.
 */
package com.ixvaza.featureReaderConfigPublic.model

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import support.CipherState
import core.ReaderInfo
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * equals, hashCode and toString are written out by hand below, so they replace the versions the
 * data class would generate; a new field must be added to all three.
 */
data class ReaderCheckRequest(
    private val readerInfo: ReaderInfo,
    private val mustAddToCache: Boolean
) {

    fun getReaderInfo(): ReaderInfo {
        return this.readerInfo
    }

    fun getMustAddToCache(): Boolean {
        return this.mustAddToCache
    }

    override fun toString(): String {
        // Output order is prefix, readerInfo, separator, mustAddToCache, suffix. decode fills
        // out[0] on every path that returns, so the casts on [0] hold.
        val builder = StringBuilder()
        val prefix = arrayOfNulls<Any>(1)
        decode(127 - TextUtils.indexOf("", "", 0, 0), byteArrayOf(), null, null, prefix)
        builder.append((prefix[0] as String).intern()).append(this.readerInfo)
        val separator = arrayOfNulls<Any>(1)
        decode(TextUtils.getOffsetAfter("", 0) + 127, byteArrayOf(), null, null, separator)
        builder.append((separator[0] as String).intern()).append(this.mustAddToCache)
        val suffix = arrayOfNulls<Any>(1)
        // Color.argb(0, 0, 0, 0) is 0, so the offset is 127. The output length equals the input
        // length, so this one-byte input gives a one-character suffix.
        decode(127 - Color.argb(0, 0, 0, 0), byteArrayOf(-103), null, null, suffix)
        return builder.append((suffix[0] as String).intern()).toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // After the type check, other is smart-cast, so its private fields can be compared
        // directly.
        if (other !is ReaderCheckRequest) return false
        return this.readerInfo == other.readerInfo &&
            this.mustAddToCache == other.mustAddToCache
    }

    override fun hashCode(): Int {
        var result = this.readerInfo.hashCode()
        // This uses the same two fields as equals, so equal requests always hash alike.
        result = result * 31 + this.mustAddToCache.hashCode()
        return result
    }

    companion object {
        /**
         * decodeName reads this only after its first output byte; with count 0, as every call here
         * passes, it returns before reading it.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        /**
         * Each entry goes through a reflective char mapping before use, so decode indexes the
         * mapped copy and not this array.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Both flags are true and no code in the class changes them, so decode always takes the
         * byte branch first.
         */
        private var useCharInput: Boolean = true
        /**
         * Passed to a reflectively found method whose Int result is the key subtracted in every
         * branch.
         */
        private var keySeed: Int = -5208739
        private var useByteInput: Boolean = true

        // Decodes a protected string literal and stores it in out[0].
        private fun decode(offset: Int, bytes: ByteArray, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
            // A fresh CipherState per call holds the loop index and length, so calls share no loop
            // state.
            val state = CipherState()
            var table = charTable
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (i in 0 until length) {
                    val mappedChar: Char
                    try {
                        // On a cache miss the class is loaded and the method resolved once; later
                        // calls reuse the cached Method.
                        var method = ReflectionCache.methodCache.get(398342046)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                10 - ((Process.getThreadPriority(0) + 20) shr 6),
                                View.combineMeasuredStates(0, 0) + 74,
                                (TextUtils.getOffsetBefore("", 0) + 31282).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(398342046, method)
                        }
                        mappedChar = (method as Method).invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures of the invoked method; rethrowing the cause
                        // surfaces the underlying exception, or e itself when there is no cause.
                        throw e.cause ?: e
                    }
                    mapped[i] = mappedChar
                }
                // Only the local is replaced; charTable stays as it is, so the mapping is redone
                // on every call.
                table = mapped
            }

            val key: Int
            try {
                var method = ReflectionCache.methodCache.get(-648424628)
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        4 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 1436,
                        TextUtils.indexOf("", "", 0, 0).toChar()
                    ) as Class<*>
                    val start: Byte = -1
                    val count = (start + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // Here start is -1, count is 0 and seed is 1, so decodeName emits one byte of
                    // value 1*2+99 = 101.
                    decodeName(start, count, (count + 1).toByte().toShort(), name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-648424628, method)
                }
                // The key is recomputed from keySeed on each call rather than stored.
                key = (method as Method).invoke(null, keySeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            if (useByteInput) {
                state.length = bytes.size
                val result = CharArray(state.length)
                state.index = 0
                // The result is filled front to back from the input read back to front, so
                // result[0] comes from bytes[length-1]. Each byte is shifted up by offset to index
                // the table, and key is subtracted from that entry's code.
                while (state.index < state.length) {
                    result[state.index] =
                        (table!![bytes[state.length - 1 - state.index] + offset].code - key).toChar()
                    // Advances the decoding position
                    try {
                        var method = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                4 - Color.red(0),
                                KeyEvent.normalizeMetaState(0) + 1489,
                                View.MeasureSpec.getMode(0).toChar()
                            ) as Class<*>
                            val start: Byte = -1
                            val count = (start + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            // count is passed as seed here, so the one-byte name has value 0*2+99
                            // = 99, which differs from the key lookup's name.
                            decodeName(start, count, count.toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }

            if (useCharInput) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                // This uses the same reversal as the byte branch, but offset is subtracted from
                // the char code instead of added.
                while (state.index < state.length) {
                    result[state.index] =
                        (table!![chars[state.length - 1 - state.index].code - offset].code - key).toChar()
                    // Advances the decoding position
                    try {
                        var method = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            // The cache key is the same as in the byte branch, so whichever branch
                            // resolves the method first fills the cache for both.
                            val type = ReflectionCache.loadClass(
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 4,
                                Color.alpha(0) + 1489,
                                (ViewConfiguration.getTouchSlop() shr 8).toChar()
                            ) as Class<*>
                            val start: Byte = -1
                            val count = (start + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(start, count, count.toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(result)
                return
            }

            state.length = ints!!.size
            val result = CharArray(state.length)
            state.index = 0
            // This branch advances state.index itself instead of through the reflective call, and
            // subtracts offset from each int.
            while (state.index < state.length) {
                result[state.index] =
                    (table!![ints[state.length - 1 - state.index] - offset].code - key).toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Decodes a reflective member name and stores it in out[0].
        private fun decodeName(start: Byte, count: Byte, seed: Short, out: Array<Any?>) {
            // With start -1, position begins at 2. last = count*4 bounds the index, so the output
            // holds count*4+1 bytes.
            var position = start + 3
            val source = nameBytes
            val last = count * 4
            var value = seed * 2 + 99
            val result = ByteArray(last + 1)
            var index = 0
            // A null source folds -position into the first value; otherwise value is used as
            // computed.
            if (source == null) {
                value = -position + value
            }
            while (true) {
                result[index] = value.toByte()
                position++
                val next = index + 1
                if (index == last) {
                    // The String(byte[], hibyte) constructor turns each byte into a char with high
                    // byte 0, so only the low eight bits of each value survive.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // Each later byte is the previous value minus the next source byte. position was
                // already incremented, so reading starts at source[3].
                val current = source!![position]
                index = next
                value = -current + value
            }
        }
    }
}
