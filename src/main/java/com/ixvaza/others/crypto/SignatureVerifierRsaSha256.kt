/*
 * Checks a file's signature against a public key read from the ixvazaSdkPublicKey.pem asset. The
 * signature and key-factory algorithm names are produced at runtime by a decoder in the companion
 * object. That decoder turns pairs of ints into four chars through sixteen rounds whose keys and
 * round function come from methods looked up by reflection. Each Method is resolved once and
 * stored in ReflectionCache under a fixed int id.
 */
package com.ixvaza.others.crypto

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.others.io.FileWrapper
import com.ixvaza.cps.others.io.FileWrapperFactory
import java.lang.reflect.Method
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import support.CipherState
import support.ReflectionCache

/**
 * Implementation of SignatureVerifier which verifies files with the public key bundled in the assets
 */
class SignatureVerifierRsaSha256(val fileWrapperFactory: FileWrapperFactory) : SignatureVerifier {

    companion object {
        // Source bytes for the method names looked up by reflection
        private val methodNameBytes: ByteArray? = byteArrayOf()

        // Key table of the string decoder
        private var keySchedule: IntArray? = null

        /**
         * Kotlin runs companion initializers in declaration order, so this fills keySchedule
         * before ALGORITHM is decoded; with keySchedule still null, the keys!! in decodeString
         * would throw.
         */
        init {
            initKeySchedule()
        }

        /**
         * Used by verify for Signature.getInstance; View.MeasureSpec.getSize(0) is 0, so the
         * decoder keeps the first 13 chars.
         */
        @Deprecated("")
        @JvmField
        val ALGORITHM: String = decodeString(View.MeasureSpec.getSize(0) + 13, intArrayOf()).intern()

        private fun initKeySchedule() {
            keySchedule = intArrayOf()
        }

        // Runs a reflective call and rethrows the underlying cause of any failure
        private inline fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflection wraps the target's exception in InvocationTargetException, so
                // rethrowing the cause shows callers the real exception; a throwable without a
                // cause is rethrown unchanged.
                throw e.cause ?: e
            }

        /**
         * Maps one schedule entry through a static int-to-int method; only on a cache miss is
         * loadCipherClass run and the method found by its decoded one-character name.
         */
        private inline fun resolveKey(value: Int, loadCipherClass: () -> Any?): Int = unwrapping {
            var method = ReflectionCache.methods.get(-1936319349)
            if (method == null) {
                val cipherClass = loadCipherClass() as Class<*>
                val first: Byte = 0
                val second = (first + 1).toByte()
                method = cipherClass.getMethod(
                    decodeMethodName(first, second, (second - 1).toShort()),
                    Int::class.javaPrimitiveType
                )
                ReflectionCache.methods.put(-1936319349, method)
            }
            (method as Method).invoke(null, value) as Int
        }

        /**
         * Decodes an obfuscated string constant of the given length from its encoded blocks.
         */
        private fun decodeString(length: Int, data: IntArray): String {
            val state = CipherState()
            val block = CharArray(4)
            // Each int yields two chars, and data needs an even count because every block reads
            // data[index] and data[index + 1].
            val chars = CharArray(data.size * 2)
            var keys = keySchedule
            if (keys != null) {
                val resolved = IntArray(keys.size)
                for (i in keys.indices) {
                    val value = keys[i]
                    resolved[i] = resolveKey(value) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        ReflectionCache.loadClass(
                            Color.rgb(0, 0, 0) + 16777220,
                            1612 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                            (65419 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar()
                        )
                    }
                }
                keys = resolved
            }
            // size comes from the first resolved array, while the second supplies the values
            // copied into roundKeys; both have keySchedule's length.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            var sourceKeys = keySchedule
            if (sourceKeys != null) {
                val resolved = IntArray(sourceKeys.size)
                for (i in sourceKeys.indices) {
                    val value = sourceKeys[i]
                    resolved[i] = resolveKey(value) {
                        ReflectionCache.loadClass(
                            4 - ((Process.getThreadPriority(0) + 20) shr 6),
                            1612 - Drawable.resolveOpacity(0, 0),
                            (TextUtils.getCapsMode("", 0, 0) + 65419).toChar()
                        )
                    }
                }
                sourceKeys = resolved
            }
            System.arraycopy(sourceKeys, 0, roundKeys, 0, size)
            state.index = 0
            // The body only reads state.index, so the loop ends only if the reflected call at the
            // end of each block advances it.
            while (state.index < data.size) {
                // Each int is split into its high and low 16 bits as chars, then rejoined below
                // into left and right.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // roundKeys is permuted in place before and after each block, so each block starts
                // from the arrangement the previous one left.
                CipherState.permuteKeys(roundKeys)
                // Each round XORs left with its key, mixes it, passes it with state to the
                // reflected round method, and shifts the halves so that result becomes the new
                // right.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.mix(state.left)
                    val next = unwrapping {
                        var method = ReflectionCache.methods.get(1613117724)
                        if (method == null) {
                            val classId = 4 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val cipherClass = ReflectionCache.loadClass(
                                classId,
                                1613 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                (Color.blue(0) + 65419).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val same = zero
                            method = cipherClass.getMethod(
                                decodeMethodName(zero, same, same.toShort()),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods.put(1613117724, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = next
                }
                // Swapping back undoes the last round's exchange; roundKeys[16] and roundKeys[17]
                // are then XORed in, so roundKeys needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.permuteKeys(roundKeys)
                // The four chars land at twice state.index; index 2, for example, writes chars 4
                // through 7.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                // A two-argument static helper receives state; whatever it changes in state,
                // including state.index, drives the loop.
                unwrapping {
                    var method = ReflectionCache.methods.get(-1698675553)
                    if (method == null) {
                        val classId = 30 - TextUtils.getTrimmedLength("")
                        val classOffset = Gravity.getAbsoluteGravity(0, 0) + 905
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val helperClass = ReflectionCache.loadClass(
                            classId,
                            classOffset,
                            (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 3).toByte()
                        method = helperClass.getMethod(
                            decodeMethodName(first, second, (second - 3).toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-1698675553, method)
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            // Only the first length chars are kept: two ints give four chars, and length 3 keeps
            // three.
            return String(chars, 0, length)
        }

        /**
         * Builds count * 2 + 1 bytes, starting at value and adding table entries from offset first
         * * 3 + 4; every caller passes count 0, so it returns after the first byte.
         */
        private fun decodeMethodName(first: Byte, second: Byte, count: Short): String {
            var offset = first * 3 + 4
            var value = second + 114
            val bytes = methodNameBytes
            val last = count * 2
            val out = ByteArray(last + 1)
            var index: Int
            if (bytes == null) {
                val start = offset
                index = 0
                offset++
                value = last + start
            } else {
                index = 0
            }
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                val step = bytes!![offset]
                offset++
                value += step
            }
        }
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        SignatureException::class,
        InvalidKeySpecException::class
    )
    /**
     * A new Signature is created and the key reloaded from assets on every call, so no verifier
     * state carries between calls.
     */
    override fun verify(fileWrapper: FileWrapper, signatureBase64: String): Boolean {
        val signature = Signature.getInstance(ALGORITHM)
        signature.initVerify(loadPublicKey())
        val bytes = fileWrapper.asByteArray()
        signature.update(bytes)
        // Text that is not valid Base64 makes decode throw IllegalArgumentException.
        val signatureBytes = Base64.decode(signatureBase64, Base64.DEFAULT)
        return signature.verify(signatureBytes)
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    private fun loadPublicKey(): PublicKey {
        // The asset's contents are treated as Base64 text and decoded into the bytes
        // X509EncodedKeySpec receives.
        val keyString = fileWrapperFactory.getAssetFileWrapper("ixvazaSdkPublicKey.pem").asByteArray()
        val keyBytes = Base64.decode(keyString, Base64.DEFAULT)
        // Color.alpha(0) is 0, so three chars are kept from the four that these two ints decode
        // to.
        val kf = KeyFactory.getInstance(decodeString(Color.alpha(0) + 3, intArrayOf(-844660182, 1199013706)).intern())
        val spec = X509EncodedKeySpec(keyBytes)
        return kf.generatePublic(spec)
    }
}
