/*
 * Implements the terms-and-conditions repository: the two suspend calls forward to the network API
 * and convert its result with toRepositoryResponse, while the URL method builds a string from a
 * decoded prefix, the current host and a decoded suffix. Decoded strings come from decryptString,
 * which runs pairs of key ints through sixteen rounds of a routine found by reflection, using
 * round keys produced by transformKeys. Reflected methods are looked up once per integer key and
 * kept in ClassResolver.methodCache through invokeCached. The companion holds mutable counters
 * that some methods overwrite, and TYC_PATH is decoded when the companion is initialised.
 */
package com.ixvaza.terms_and_conditions.repository

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.network.host.HostProvider
import com.ixvaza.repository.core.RepositoryResponse
import com.ixvaza.repository.core.network.toRepositoryResponse
import com.ixvaza.terms_and_conditions.api.TermsAndConditionsNetworkApi
import com.ixvaza.terms_and_conditions.model.TermsNeedSignResponse
import java.lang.reflect.Method
import kotlin.Unit
import support.CipherState
import support.ClassResolver
import o.TextTriple

class TermsAndConditionsRepositoryApi(private val api: TermsAndConditionsNetworkApi, private val hostProvider: HostProvider) :
    TermsAndConditionsRepository {

    /**
     * Forwards the network call and wraps its result as a RepositoryResponse whose error side is
     * TextTriple.
     */
    override suspend fun getTermsAndConditionsNeedSign(): RepositoryResponse<TextTriple, TermsNeedSignResponse> =
        api.getTermsAndConditionsNeedSign().toRepositoryResponse()

    override fun getTermsAndConditionsUrl(): String {
        // Only the host part of the provided URL is used; anything else in the result comes from
        // the decoded strings appended around it.
        val host = hostProvider.provideHost().url.host
        val url = buildString {
            val minVolume = AudioTrack.getMinVolume()
            // The length passed is 8 plus the sign of AudioTrack.getMinVolume(): 9 when positive,
            // 8 when zero, 7 when negative; intern() returns the pooled instance.
            append(
                decryptString(
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 8,
                    intArrayOf()
                ).intern()
            )
            append(host)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // The suffix length is 16 plus the sign of the timeout: 17 when positive, 16 when
            // zero, 15 when negative.
            append(
                decryptString(
                    (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 16,
                    intArrayOf()
                ).intern()
            )
        }
        // With stateB still 1 this stores (1 + 79) % 128 = 80; the returned url does not depend on
        // it.
        stateA = (stateB + 79) % 128
        return url
    }

    /**
     * Same wrapping as the need-sign call, with Unit as the success body.
     */
    override suspend fun acceptTermsAndConditions(): RepositoryResponse<TextTriple, Unit> =
        api.acceptTermsAndConditions().toRepositoryResponse()

    companion object {
        // Source of the round keys; transformKeys re-derives them from this array on every decode.
        private var keyTable = intArrayOf()
        // decodeName reads successive byte deltas from this table.
        private val encodedBytes = byteArrayOf()
        private val stringSeed = 122
        private var recentIndex = 0
        private var nextIndex = 1
        private var stateA = 0
        private var stateB = 1

        // Decoded in the companion initialiser, so the value exists before any caller reads it.
        @JvmField
        val TYC_PATH: String = decryptString(
            16 - TextUtils.indexOf("", "", 0),
            intArrayOf()
        ).intern()

        init {
            // Companion initialisers run in textual order, so stateB is already 1 here and stateA
            // becomes (1 + 29) % 128 = 30.
            stateA = (stateB + 29) % 128
        }

        // Decodes packed character data into a string of the given length.
        private fun decryptString(length: Int, keys: IntArray): String {
            val lambda = CipherState()
            val keyVectors = CharArray(4)
            // Two output chars per key int, so each block of two ints yields four chars.
            val cs2 = CharArray(keys.size * 2)
            val text = transformKeys(keyTable)
            val size = text.size
            val text2 = IntArray(size)
            // text is used only for its size; text2 is a separate copy handed to permuteKeys
            // before and after each block.
            System.arraycopy(transformKeys(keyTable), 0, text2, 0, size)
            lambda.index = 0
            while (lambda.index < keys.size) {
                recentIndex = (nextIndex + 99) % 128
                keyVectors[0] = (keys[lambda.index] ushr 16).toChar()
                keyVectors[1] = keys[lambda.index].toChar()
                keyVectors[2] = (keys[lambda.index + 1] ushr 16).toChar()
                keyVectors[3] = keys[lambda.index + 1].toChar()
                // Each int is split into high and low 16-bit chars and rebuilt, e.g. 0x00010002
                // gives chars 0x0001 and 0x0002 and recombines to the same int.
                lambda.left = (keyVectors[0].code shl 16) + keyVectors[1].code
                lambda.right = (keyVectors[2].code shl 16) + keyVectors[3].code
                CipherState.permuteKeys(text2)
                var i2 = 0
                // Sixteen rounds: left is XORed with round key text2[i2], fed through
                // roundFunction and the reflected call, whose int result becomes the new right
                // while the old right becomes left.
                while (i2 < 16) {
                    lambda.left = lambda.left xor text2[i2]
                    val roundValue = CipherState.roundFunction(lambda.left)
                    // One round of the block cipher, resolved at runtime.
                    val next = invokeCached(1613117724, arrayOf<Any?>(lambda, roundValue, lambda, lambda)) {
                        // Process.myTid() shr 22 is 0 for thread ids below 4194304, giving 1612;
                        // priorities -20 to 19 plus 20 stay below 64, so the shift yields 0 and
                        // the char is 65419.
                        val target = ClassResolver.loadClass(
                            3 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (Process.myTid() shr 22) + 1612,
                            (((Process.getThreadPriority(0) + 20) shr 6) + 65419).toChar()
                        ) as Class<*>
                        target.getMethod(
                            decodeName(0, 0, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                    } as Int
                    lambda.left = lambda.right
                    lambda.right = next
                    i2 += 1
                }
                // The final swap is undone, then text2[16] and text2[17] are XORed in, so text2
                // needs at least 18 entries.
                val swap = lambda.left
                lambda.left = lambda.right
                lambda.right = swap
                lambda.right = lambda.right xor text2[16]
                lambda.left = lambda.left xor text2[17]
                keyVectors[0] = (lambda.left ushr 16).toChar()
                keyVectors[1] = lambda.left.toChar()
                keyVectors[2] = (lambda.right ushr 16).toChar()
                keyVectors[3] = lambda.right.toChar()
                CipherState.permuteKeys(text2)
                cs2[lambda.index * 2] = keyVectors[0]
                cs2[lambda.index * 2 + 1] = keyVectors[1]
                cs2[lambda.index * 2 + 2] = keyVectors[2]
                cs2[lambda.index * 2 + 3] = keyVectors[3]
                // Advances the state to the next block.
                invokeCached(-1698675553, arrayOf<Any?>(lambda, lambda)) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val maxVolume = AudioTrack.getMaxVolume()
                    // Elapsed CPU time is normally positive, making the first argument 30; the
                    // second is 906 minus the sign of the maximum volume.
                    val target = ClassResolver.loadClass(
                        (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 29,
                        906 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                    ) as Class<*>
                    target.getMethod(decodeName(0, 3, 0), Any::class.java, Any::class.java)
                }
            }
            return String(cs2, 0, length)
        }

        private fun transformKeys(keys: IntArray): IntArray {
            val result = IntArray(keys.size)
            for (i in keys.indices) {
                // Each key is mapped on its own through a reflected Int-to-Int method, so the
                // result has the input's length.
                result[i] = invokeCached(-1936319349, arrayOf<Any?>(keys[i])) {
                    // PointF.length(0, 0) is 0, so the char argument is 65419; resolveSize(0, 0)
                    // is 0, giving 4, and the packed group of 0L is 0, giving 1612.
                    val origin = PointF.length(0.0f, 0.0f)
                    val target = ClassResolver.loadClass(
                        4 - View.resolveSize(0, 0),
                        ExpandableListView.getPackedPositionGroup(0L) + 1612,
                        (65419 - (if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1)).toChar()
                    ) as Class<*>
                    target.getMethod(decodeName(0, 1, 0), Int::class.javaPrimitiveType)
                } as Int
            }
            return result
        }

        // Looks up a static method once, caches it and invokes it, unwrapping the cause of any failure.
        private fun invokeCached(key: Int, args: Array<Any?>, lookup: () -> Method): Any? =
            try {
                // Only successful lookups are cached, so a failing lookup is retried on the next
                // call.
                var method = ClassResolver.methodCache[key]
                if (method == null) {
                    method = lookup()
                    ClassResolver.methodCache[key] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps thrown exceptions, so the cause is rethrown to surface the
                // called method's own error; exceptions without a cause propagate unchanged.
                throw e.cause ?: e
            }

        // Produces 1 - 2 * start bytes: the first is offset + 114 and each later byte adds the
        // next table entry; with start 0 only that first byte is written, e.g. offset 3 gives 117.
        private fun decodeName(start: Byte, offset: Byte, position: Byte): String {
            val table = encodedBytes
            var value = offset + 114
            var index = 3 - position * 2
            val doubled = start * 2
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var count = 0
            while (true) {
                out[count] = value.toByte()
                // index is bumped before each read, so the first table read is at 4 - 2 *
                // position.
                index++
                if (count == last) {
                    // ISO-8859-1 maps each byte to the char with the same code.
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = table[index]
                count++
                value += next
            }
        }
    }
}
