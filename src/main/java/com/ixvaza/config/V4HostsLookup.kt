/*
 * Produces a Host by decoding a name string and passing it, interned, to the HostFactory; invoke
 * is the entry point that V4Hosts' lazy holder calls, and it delegates to resolveHost.
 * decryptString first builds a character table by mapping each char of keyChars through a
 * reflected method. It gets a secret int from another reflected method applied to seedValue. It
 * then walks the chosen input backwards, turning each element into a table char minus the secret.
 * Reflected methods are looked up once and cached in ReflectionLoader.methodCache under fixed
 * integer keys, and decodeString supplies their names.
 */
package com.ixvaza.config

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.network.host.Host
import com.ixvaza.network.host.HostFactory
import java.lang.reflect.Method
import support.CharCursor
import support.LambdaBase
import support.ReflectionLoader

/** Resolves the production [com.ixvaza.network.host.Host] for [V4Hosts]. */
internal class V4HostsLookup(private val factory: HostFactory) : LambdaBase(0), (() -> Any) {
    /**
     * Each pass adds a constant to invokeTick and stores the sum mod 128 in invokeTock; where the
     * final return is reached, the result is the host built by resolveHost.
     */
    override fun invoke(): Any {
        val tick = invokeTick + 35
        invokeTock = tick % 128
        if (tick % 2 == 0) {
            resolveHost()
            throw NullPointerException()
        }
        val host = resolveHost()
        val tock = invokeTick + 31
        invokeTock = tock % 128
        if (tock % 2 == 0) {
            throw NullPointerException()
        }
        return host
    }

    /**
     * Decodes the host name into a one-slot array and asks the factory for the matching Host.
     */
    fun resolveHost(): Host {
        val tick = invokeTick + 23
        invokeTock = tick % 128
        tick % 2
        val hostFactory = factory
        val offset = TextUtils.lastIndexOf("", '0', 0, 0) + 128
        val cipherBytes = byteArrayOf()
        // decryptString writes its result into out[0] rather than returning it, so the slot is
        // read and cast after the call.
        val out = arrayOfNulls<Any>(1)
        decryptString(offset, cipherBytes, null, null, out)
        // Interning makes equal decoded names share one String instance before the factory sees
        // them.
        val host = hostFactory.getHost((out[0] as String).intern())
        val tock = invokeTock + 49
        invokeTick = tock % 128
        if (tock % 2 != 0) {
            throw NullPointerException()
        }
        return host
    }

    companion object {
        /**
         * The tick/tock counters below are always reassigned as a sum mod 128, so they stay within
         * 0..127.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        private val keyBase: Int = 153
        private var decodeTick: Int = 0
        private var decodeTock: Int = 1
        private var invokeTick: Int = 0
        private var invokeTock: Int = 1
        private var keyChars: CharArray? = charArrayOf()
        private var useCharInput = true
        /**
         * Passed to a reflected method whose int result is subtracted from every decoded char.
         */
        private var seedValue = -5208770
        /**
         * useByteInput is checked first, then useCharInput; if both are false, decryptString reads
         * the int indices.
         */
        private var useByteInput: Boolean = true

        /** Decodes an obfuscated string into out[0], reading one of the three inputs. */
        private
        fun decryptString(offset: Int, cipherBytes: ByteArray, codeUnits: CharArray?, indices: IntArray?, out: Array<Any?>) {
            // holder carries index and length; in the byte and char branches the reflected call
            // advances index, and in the index branch it is incremented directly.
            val holder = CharCursor()
            var keyTable: CharArray? = keyChars
            // The table is rebuilt into a new array, so keyChars itself is never modified.
            if (keyTable != null) {
                val length = keyTable.size
                val temp = CharArray(length)
                var position = 0
                while (position < length) {
                    val keyChar = keyTable[position]
                    val mapped: Char
                    try {
                        // Looked up on first use, then reused from the cache under the same key on
                        // later calls.
                        var method: Any? = ReflectionLoader.methodCache.get(398342046)
                        if (method == null) {
                            method = (ReflectionLoader.loadClass(
                                10 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                74 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (31282 + (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                            ) as Class<*>).getMethod("", Int::class.java)
                            ReflectionLoader.methodCache.put(398342046, method)
                        }
                        mapped = (method as Method).invoke(null, keyChar.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a callee's exception in InvocationTargetException, so
                        // its cause is rethrown to surface the original error.
                        throw e.cause ?: e
                    }
                    temp[position] = mapped
                    position++
                    val tick = decodeTock + 11
                    decodeTick = tick % 128
                    // The parity result is discarded; only the stored mod-128 value changes.
                    tick % 2
                }
                keyTable = temp
            }
            val secret: Int
            try {
                var method: Any? = ReflectionLoader.methodCache.get(-648424628)
                if (method == null) {
                    val loaded = ReflectionLoader.loadClass(
                        Color.blue(0) + 4,
                        Color.blue(0) + 1435,
                        (AndroidCharacter.getMirror('0').code - 48).toChar()
                    ) as Class<*>
                    method = loaded.getMethod(
                        decodeString(0.toByte(), 0.toByte().toByte(), 1.toByte().toInt()),
                        Int::class.javaPrimitiveType
                    )
                    ReflectionLoader.methodCache.put(-648424628, method)
                }
                // The secret is computed once per call and applied to every output char.
                secret = (method as Method).invoke(null, seedValue) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (useByteInput) {
                val tick = decodeTick + 119
                decodeTock = tick % 128
                tick % 2
                holder.length = cipherBytes.size
                val buffer = CharArray(holder.length)
                holder.index = 0
                while (holder.index < holder.length) {
                    val step = decodeTock + 53
                    decodeTick = step % 128
                    step % 2
                    // Input is read from the end, so the output is reversed: with length 3, index
                    // 0 reads element 2. The byte plus offset selects the table entry, e.g. byte
                    // -3 with offset 127 picks entry 124.
                    buffer[holder.index] = (keyTable!![cipherBytes[(holder.length - 1) - holder.index] + offset].code - secret).toChar()
                    // The reflected method advances the cursor
                    try {
                        var method: Any? = ReflectionLoader.methodCache.get(-1829869348)
                        if (method == null) {
                            val loaded = ReflectionLoader.loadClass(
                                ImageFormat.getBitsPerPixel(0) + 5,
                                View.getDefaultSize(0, 0) + 1489,
                                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                            ) as Class<*>
                            method = loaded.getMethod(
                                decodeString(0.toByte(), 0.toByte(), 0),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionLoader.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Returning here means only one input branch runs per call.
                out[0] = String(buffer)
                return
            }
            if (useCharInput) {
                val tick = decodeTick + 125
                decodeTock = tick % 128
                tick % 2
                holder.length = codeUnits!!.size
                val buffer = CharArray(holder.length)
                holder.index = 0
                while (holder.index < holder.length) {
                    val step = decodeTick + 71
                    decodeTock = step % 128
                    step % 2
                    // This variant subtracts offset from the code unit instead of adding it, e.g.
                    // code 200 with offset 127 picks entry 73.
                    buffer[holder.index] = (keyTable!![codeUnits[(holder.length - 1) - holder.index].code - offset].code - secret).toChar()
                    // The reflected method advances the cursor
                    try {
                        var method: Any? = ReflectionLoader.methodCache.get(-1829869348)
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val loaded = ReflectionLoader.loadClass(
                                5 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                                1489 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                            ) as Class<*>
                            method = loaded.getMethod(
                                decodeString(0.toByte(), 0.toByte(), 0),
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionLoader.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(buffer)
                return
            }
            // Last branch: int indices with offset subtracted, and the cursor advanced locally
            // instead of through reflection.
            holder.length = indices!!.size
            val buffer = CharArray(holder.length)
            holder.index = 0
            while (holder.index < holder.length) {
                buffer[holder.index] = (keyTable!![indices[(holder.length - 1) - holder.index] - offset].code - secret).toChar()
                holder.index += 1
            }
            out[0] = String(buffer)
        }

        /** Builds a short name from [encodedBytes], starting from a seed byte. */
        private
        fun decodeString(offset: Byte, multiplier: Byte, keyPart: Int): String {
            // readPos starts at 4 minus three times multiplier, e.g. 4 for multiplier 0.
            var readPos = 4 - (multiplier * 3)
            var keyAccum = (keyPart * 2) + 99
            // size is 1 minus three times offset: offset 0 gives 1 and offset -1 gives 4. With
            // offset 0, as in every call shown, one byte derived from keyPart is written and the
            // loop returns before source is read.
            val size = 1 - (offset * 3)
            val source: ByteArray? = encodedBytes

            val outBytes = ByteArray(size)
            var bufPos: Int
            // When encodedBytes is null, readPos is folded into keyAccum before the loop, and
            // readPos is then advanced.
            if (source == null) {
                val next = readPos + 1
                bufPos = 0
                keyAccum = readPos + keyAccum
                readPos = next
            } else {
                bufPos = 0
            }
            while (true) {
                val nextPos = bufPos + 1
                outBytes[bufPos] = keyAccum.toByte()
                if (nextPos == size) {
                    // The String(bytes, hibyte) constructor makes each char from one byte with a
                    // zero high byte.
                    return java.lang.String(outBytes, 0).toString()
                }
                val part = source!![readPos]
                readPos++
                bufPos = nextPos
                // Each later byte is the previous value plus the next source byte, cut to 8 bits
                // when stored by toByte.
                keyAccum = part + keyAccum
            }
        }
    }
}
