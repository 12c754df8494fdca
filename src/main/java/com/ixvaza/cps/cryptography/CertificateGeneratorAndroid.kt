/*
 * Builds a Certificate from raw bytes by streaming them into a CertificateFactory whose type name
 * is produced at run time by decodeString instead of being written as a literal. decodeString
 * walks a slice of encodedChars and turns each char into a long through a helper method found by
 * reflection. A second helper mixes that long with its index, decodeKey and a char key, and a
 * third advances a shared DecoderCursor. Each helper is resolved once through
 * ReflectionCache.loadClass and a name built by decodeMethodName, then kept in
 * ReflectionCache.methods under a fixed int key so later calls skip the lookup. The companion's
 * counters are static, so every instance shares them.
 */
package com.ixvaza.cps.cryptography

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.cps.others.bytes.ByteArrayInputStream

import java.lang.reflect.Method
import java.security.cert.Certificate
import java.security.cert.CertificateFactory

import support.DecoderCursor
import support.ReflectionCache

internal class CertificateGeneratorAndroid : CertificateGenerator {
    override fun generate(certificateBytes: ByteArray): Certificate {
        // generateCertificate reads the certificate from this stream.
        val stream = ByteArrayInputStream(certificateBytes)
        // TypedValue.complexToFloat(0) is 0.0f, so the three-way sign test below resolves offset
        // to 0, the first index read from encodedChars.
        val complexToFloat = TypedValue.complexToFloat(0)
        val offset = if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1
        // Color.green(0) is 0, so length is 5 and decodeString yields a five-char type name.
        val length = 5 - Color.green(0)
        val minVolume = AudioTrack.getMinVolume()
        // The sign of AudioTrack.getMinVolume() maps to -1, 0 or 1 and is subtracted from the base
        // before the result is narrowed to a Char.
        val key = (10276 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
        // Single-slot out array: decodeString returns its string by writing slot 0.
        val result = arrayOfNulls<Any>(1)
        decodeString(offset, length, key, result)
        // getInstance throws CertificateException when the decoded type is unsupported, and
        // generateCertificate throws the same for malformed bytes; intern() returns the canonical
        // pooled copy of the decoded name.
        val certificate = CertificateFactory.getInstance((result[0] as String).intern())
            .generateCertificate(stream)
        // generateSeed and generateState advance modulo 128 on each call, so they stay in 0..127.
        val step = generateSeed + 67
        generateState = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return certificate
    }

    /**
     * Static state and decoding routines shared by all instances of the generator.
     */
    private companion object {
        // Encoded method names used by decodeMethodName.
        private val methodNameData: ByteArray = byteArrayOf()
        private val methodNameSeed: Int = 102

        // Control-flow counters mixed into the decoding routines.
        private var decodeState: Int = 0
        /**
         * decodeSeed and decodeState are rewritten modulo 128 on each pass of the first loop in
         * decodeString.
         */
        private var decodeSeed: Int = 1
        private var generateState: Int = 0
        private var generateSeed: Int = 1

        /**
         * decodeString reads indices offset until offset + length from this array, so it must hold
         * at least that many chars or an ArrayIndexOutOfBoundsException follows.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * Passed unchanged as the third argument to the mixing helper for every char.
         */
        private var decodeKey: Long = -1834191254137182460L

        /**
         * Rebuilds an obfuscated string from [encodedChars] through reflectively resolved helpers
         * and stores it in the first slot of [out].
         */
        private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            // Only the first helper call reads cursor.index; the loop itself never increments it,
            // so termination depends on the third helper, which receives the cursor, moving the
            // index forward.
            val cursor = DecoderCursor()
            // One long per output char, filled in the first loop and narrowed to chars in the
            // second.
            val decoded = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val step = decodeSeed + 75
                decodeState = step % 128
                // The index is captured before any helper runs, so the mixed value is stored at
                // the slot of the char that was read even after the cursor moves.
                val position = cursor.index
                val encodedChar = encodedChars[offset + cursor.index]
                val charValue: Long = try {
                    // The cache is keyed by a fixed int; a null entry means the helper has not
                    // been resolved yet in this process.
                    var method: Any? = ReflectionCache.methods.get(-1345157123)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        // The loadClass arguments come from platform calls that are made at run
                        // time, and the returned object is cast to Class before getMethod.
                        val owner = ReflectionCache.loadClass(
                            55 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            Color.alpha(0) + 1047,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // Arguments are 0, -1 and 1, so decodeMethodName sees length 0*3+1 = 1 and
                        // value 1+66 = 67, stores that one byte and returns without reading
                        // methodNameData.
                        decodeMethodName(first.toShort(), second.toShort(), (-second).toByte().toInt(), name)
                        // getMethod finds only public methods, and the null receiver used in
                        // invoke means the resolved method must be static.
                        method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, encodedChar.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the helper in
                    // InvocationTargetException; rethrowing its cause surfaces the original error,
                    // while lookup failures without a cause are rethrown as they are.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The char's position goes to the mixer as a long, so the same char at two indices
                // can mix to different values.
                val index = cursor.index.toLong()
                val mixKey = decodeKey
                val mixedValue: Long = try {
                    var method: Any? = ReflectionCache.methods.get(755399885)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = ReflectionCache.loadClass(
                            5 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            1620 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (android.os.Process.myTid() shr 22).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // Here the third argument is (-1+3) = 2, so the one-byte name starts from
                        // value 68.
                        decodeMethodName(first.toShort(), second.toShort(), (second + 3).toByte().toInt(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(755399885, method)
                    }
                    (method as Method).invoke(null, charValue, index, mixKey, key.code) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Stored at the captured position, not at the cursor's current index.
                decoded[position] = mixedValue
                try {
                    // Third helper: it gets the cursor as both arguments and is the call that the
                    // loop relies on to advance cursor.index.
                    var method: Any? = ReflectionCache.methods.get(-688781509)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ReflectionCache.loadClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 17,
                            934 - TextUtils.lastIndexOf("", '0', 0, 0),
                            ExpandableListView.getPackedPositionType(0L).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // (-1+1) = 0 gives a starting value of 66 for this one-byte name.
                        decodeMethodName(first.toShort(), second.toShort(), (second + 1).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val end = decodeState + 13
                decodeSeed = end % 128
            }
            // Second pass: toInt keeps the low 32 bits and toChar the low 16, so each mixed long
            // becomes one UTF-16 unit.
            val chars = CharArray(length)
            // Reset so the same advancing helper walks the indices again from 0.
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = decoded[cursor.index].toInt().toChar()
                try {
                    // Same cache key as the advancing helper in the first loop, so this entry is
                    // normally already filled; the lookup below only runs if it is not.
                    var method: Any? = ReflectionCache.methods.get(-688781509)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "", 0) + 17,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 935,
                            View.resolveSize(0, 0).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toShort(), second.toShort(), (second + 1).toByte().toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, method)
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The string has exactly length chars.
            out[0] = String(chars)
        }

        /** Rebuilds a helper method name from [methodNameData] into the first slot of [out]. */
        private fun decodeMethodName(lengthSeed: Short, offsetSeed: Short, valueSeed: Int, out: Array<Any?>) {
            // Name length is 3*lengthSeed + 1, so seed 0 gives one byte and seed 1 gives four.
            val length = lengthSeed * 3 + 1
            // position starts at offsetSeed + 4 and is incremented before each read, so the first
            // byte read from data is at offsetSeed + 5.
            var position = offsetSeed + 4
            var value = valueSeed + 66
            val data: ByteArray? = methodNameData
            val bytes = ByteArray(length)
            var index: Int
            if (data == null) {
                value = position + -length
                index = 0
            } else {
                index = 0
            }
            // Each pass stores the current value, and stops once length bytes are written;
            // otherwise it subtracts the next data byte from value. With length 4 and offsetSeed
            // -1 it reads data[4], data[5] and data[6].
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, one to
                    // one.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += -data!![position]
                index = next
            }
        }
    }
}
