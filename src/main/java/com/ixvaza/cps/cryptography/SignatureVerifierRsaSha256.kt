/*
 * Checks a Base64-encoded signature over a byte array or a file's contents with
 * java.security.Signature, using a public key read from a Base64 asset and built through
 * X509EncodedKeySpec. The algorithm names passed to Signature.getInstance and
 * KeyFactory.getInstance, and the ALGORITHM constant, are produced at run time by decodeString
 * from an int key and a char array. decodeString turns each char into a long through a
 * reflectively resolved helper that also receives a KeyedDecoderCursor, XORs it with a mask
 * derived from decodeKey, and relies on a second helper to move the cursor. The file overload
 * reads the whole file into memory and delegates to the byte overload, and every verify call
 * reloads the key asset.
 */
package com.ixvaza.cps.cryptography

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewConfiguration

import com.ixvaza.cps.others.io.FileWrapper
import com.ixvaza.cps.others.io.FileWrapperFactory

import java.lang.reflect.Method
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

import decoding.KeyedDecoderCursor
import support.ReflectionCache

internal class SignatureVerifierRsaSha256(private val fileWrapperFactory: FileWrapperFactory) :
    SignatureVerifier {

    companion object {
        /**
         * Companion initializers and init blocks run in textual order, so this 0 is replaced by
         * initDecodeKey before ALGORITHM is decoded; only initDecodeKey assigns it afterwards.
         */
        private var decodeKey: Long = 0L

        // Encoded method names used by decodeMethodName.
        private val methodNameData: ByteArray = byteArrayOf()
        private val methodNameSeed: Int = 36

        // Control-flow counters mixed into the decoding routines.
        private var decodeState: Int = 0
        private var decodeSeed: Int = 1
        /**
         * verifySeed and verifyState are shared by every instance and rewritten modulo 128 by the
         * verify paths and getFileWrapperFactory.
         */
        private var verifyState: Int = 0
        private var verifySeed: Int = 1

        @JvmField
        val ALGORITHM: String

        init {
            // Must run first, because decodeString XORs every char value with a mask built from
            // decodeKey.
            initDecodeKey()
            // Shifting the platform delay right by 16 leaves 0 for any value below 65536, in which
            // case the key is 4999.
            val key = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 4999
            val encoded = charArrayOf()
            val result = arrayOfNulls<Any>(1)
            decodeString(key, encoded, result)
            // ALGORITHM holds the interned copy of the decoded string.
            ALGORITHM = (result[0] as String).intern()
            val step = verifySeed + 61
            verifyState = step % 128
        }

        private fun initDecodeKey() {
            decodeKey = 2286628919489970929L
        }

        /**
         * Rebuilds an obfuscated string from [encoded] through reflectively resolved helpers
         * and stores it in the first slot of [out].
         */
        private fun decodeString(key: Int, encoded: CharArray, out: Array<Any?>) {
            // The key rides on the cursor object, so helpers that receive the cursor can read both
            // the key and the current index.
            val cursor = KeyedDecoderCursor()
            cursor.key = key
            val length = encoded.size
            val decoded = LongArray(length)
            cursor.index = 0
            while (cursor.index < encoded.size) {
                // Captured before helpers run, because a helper that moves cursor.index would
                // otherwise shift where the value is stored.
                val position = cursor.index
                val encodedChar = encoded[cursor.index]
                val charValue: Long = try {
                    var method: Any? = ReflectionCache.methods.get(-524510709)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            4 - View.MeasureSpec.getSize(0),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 1439,
                            (48 - AndroidCharacter.getMirror('0').code).toChar()
                        ) as Class<*>
                        val first: Byte = 1
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // Arguments 1, 0, 0 give a one-byte name with value 102 - 1*2 = 100, and
                        // decodeMethodName returns without reading methodNameData.
                        decodeMethodName(first.toShort(), second.toInt(), second.toInt(), name)
                        method = owner.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-524510709, method)
                    }
                    (method as Method).invoke(null, encodedChar.code, cursor, cursor) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // decodeKey and the constant are fixed after init, so every char in every call is
                // XORed with the same mask.
                decoded[position] = charValue xor (decodeKey xor 0x59298fe33e296edfL)
                // The advancing helper receives the cursor as both arguments; the loop relies on
                // it to move cursor.index toward encoded.size.
                try {
                    var method: Any? = ReflectionCache.methods.get(-1484494165)
                    if (method == null) {
                        val first = 4 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val second = 1600 - (ViewConfiguration.getTouchSlop() shr 8)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val owner = ReflectionCache.loadClass(
                            first,
                            second,
                            (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        // All-zero seeds give a one-byte name with value 102.
                        decodeMethodName(nameSeed.toShort(), nameSeed.toInt(), nameSeed.toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1484494165, method)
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
            // Output has exactly one char per encoded input char.
            val chars = CharArray(length)
            // Reset so the advancing helper walks the indices again from 0.
            cursor.index = 0
            val start = decodeSeed + 99
            decodeState = start % 128
            while (cursor.index < encoded.size) {
                val step = decodeState + 55
                decodeSeed = step % 128
                if (step % 2 == 0) {
                    chars[cursor.index] = decoded[cursor.index].toInt().toChar()
                    try {
                        var method: Any? = ReflectionCache.methods.get(-1484494165)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val owner = ReflectionCache.loadClass(
                                5 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1600,
                                TextUtils.getOffsetAfter("", 0).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(nameSeed.toShort(), nameSeed.toInt(), nameSeed.toInt(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    throw NullPointerException()
                }
                // toInt().toChar() keeps only the low 16 bits of each decoded long.
                chars[cursor.index] = decoded[cursor.index].toInt().toChar()
                try {
                    // This reuses the cached advancing helper; the lookup only runs if the cache
                    // entry is empty.
                    var method: Any? = ReflectionCache.methods.get(-1484494165)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "") + 4,
                            TextUtils.getCapsMode("", 0, 0) + 1600,
                            TextUtils.indexOf("", "", 0).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed.toShort(), nameSeed.toInt(), nameSeed.toInt(), name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1484494165, method)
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
            // The counters below change only shared state and leave the result unaffected.
            val result = String(chars)
            val end = decodeState + 77
            decodeSeed = end % 128
            out[0] = result
        }

        /** Rebuilds a helper method name from [methodNameData] into the first slot of [out]. */
        private fun decodeMethodName(valueSeed: Short, sizeSeed: Int, offsetSeed: Int, out: Array<Any?>) {
            // position starts at 3*offsetSeed + 4, and value starts at 102 minus twice valueSeed.
            var position = offsetSeed * 3 + 4
            var value = 102 - valueSeed * 2
            val data: ByteArray? = methodNameData
            val scaled = sizeSeed * 4
            // The array size is 1 - 4*sizeSeed, so sizeSeed must be 0 or negative: 0 gives one
            // byte, -1 gives five, and any positive value throws NegativeArraySizeException.
            val bytes = ByteArray(1 - scaled)
            // last is the final index, -4*sizeSeed, so with sizeSeed -1 the loop stops after
            // writing index 4.
            val last = 0 - scaled
            var index: Int
            if (data == null) {
                index = 0
                position++
                value = last + value
            } else {
                index = 0
            }
            // Each pass stores value, and returns once index reaches last; otherwise it adds the
            // data byte at position. With sizeSeed -1 and offsetSeed 0 it reads data[4] through
            // data[7].
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = data!![position]
                index++
                position++
                value += delta
            }
        }
    }

    /**
     * Builds a fresh Signature object on each call and initializes it with the reloaded public key
     * before hashing the bytes.
     */
    override fun verify(bytes: ByteArray, signatureString: String): Boolean {
        val step = verifySeed + 9
        verifyState = step % 128
        // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216 as an int, so the key is 16782215 -
        // 16777216 = 4999.
        val key = Color.rgb(0, 0, 0) + 16782215
        val encoded = charArrayOf()
        val result = arrayOfNulls<Any>(1)
        decodeString(key, encoded, result)
        val signature = Signature.getInstance((result[0] as String).intern())
        // initVerify throws InvalidKeyException if the loaded key does not fit the decoded
        // algorithm.
        signature.initVerify(loadPublicKey())
        signature.update(bytes)
        // Base64.decode throws IllegalArgumentException on bad input, and Signature.verify may
        // throw SignatureException for a malformed signature instead of returning false.
        val verified = signature.verify(Base64.decode(signatureString, Base64.DEFAULT))
        val end = verifyState + 39
        verifySeed = end % 128
        if (end % 2 == 0) {
            throw NullPointerException()
        }
        return verified
    }

    /**
     * asByteArray reads the whole file into memory before it is verified.
     */
    override fun verify(file: FileWrapper, fileSignature: String): Boolean {
        val step = verifySeed + 43
        verifyState = step % 128
        if (step % 2 != 0) {
            verify(file.asByteArray(), fileSignature)
            throw NullPointerException()
        }
        return verify(file.asByteArray(), fileSignature)
    }

    /**
     * Returns the factory given to the constructor, which loadPublicKey also uses for the key
     * asset.
     */
    fun getFileWrapperFactory(): FileWrapperFactory {
        val step = verifySeed + 37
        var next = step % 128
        verifyState = next
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val factory = fileWrapperFactory
        next += 27
        verifySeed = next % 128
        return factory
    }

    private fun loadPublicKey(): PublicKey {
        // The asset's content is read as Base64 text and decoded to the DER bytes that
        // X509EncodedKeySpec expects.
        val keyBytes = Base64.decode(
            fileWrapperFactory.getAssetFileWrapper("ixvazaSdkPublicKey.pem").asByteArray(),
            Base64.DEFAULT
        )
        // The key is computed from ImageFormat.getBitsPerPixel(0) on each call, then used by
        // decodeString to produce the KeyFactory algorithm name.
        val key = 39180 - ImageFormat.getBitsPerPixel(0)
        val encoded = charArrayOf()
        val result = arrayOfNulls<Any>(1)
        decodeString(key, encoded, result)
        // KeyFactory throws NoSuchAlgorithmException for an unknown name, and generatePublic
        // throws InvalidKeySpecException when the bytes are not a valid encoded key for that
        // algorithm.
        val publicKey = KeyFactory.getInstance((result[0] as String).intern())
            .generatePublic(X509EncodedKeySpec(keyBytes))
        val step = verifyState + 89
        verifySeed = step % 128
        if (step % 2 == 0) {
            val quotient = 10 / 0
        }
        return publicKey
    }
}
