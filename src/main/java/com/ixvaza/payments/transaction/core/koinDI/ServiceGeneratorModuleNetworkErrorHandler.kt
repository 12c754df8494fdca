/*
 * Supplies Koin with a DefaultNetworkErrorApiHandler whose message string is decoded when the
 * definition runs. invoke calls createHandler, which passes the encoded ints to decodeString.
 * decodeString converts blockKeys through a reflectively found helper into subkeys, then runs each
 * pair of ints through a 16-round Feistel cipher; the round step and the index advance are also
 * reflective helpers cached in ReflectionCache. blockKeys must be assigned by initserviceNetwork
 * before decodeString runs, and the init block does this. The counter fields are updated around
 * each call, and their parity decides the exception branches.
 */
package com.ixvaza.payments.transaction.core.koinDI

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.apiclient.core.DefaultNetworkErrorApiHandler
import com.telvavel.ixvaza.responseAdapter.NetworkErrorApiHandler
import java.lang.reflect.Method
import support.BlockCipherState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import support.LambdaBase
import support.ReflectionCache

internal object ServiceGeneratorModuleNetworkErrorHandler : LambdaBase(2), Function2<Scope, ParametersHolder, NetworkErrorApiHandler> {
    private val nameSeed: Int = 73
    /**
     * Read by decodeName only when more than one byte is requested; every call here asks for one.
     */
    private val nameDeltas = byteArrayOf()
    private var decodeCounterA = 0
    private var decodeCounterB = 1
    /**
     * callCounterA and callCounterB are derived from each other modulo 128 across invoke and
     * createHandler; the throw checks depend only on parity.
     */
    private var callCounterA = 0
    private var callCounterB = 1

    /**
     * Null until initserviceNetwork runs; decodeString converts it into subkeys and relies on it
     * being non-null.
     */
    private var blockKeys: IntArray? = null

    init {
        initserviceNetwork()
        // From callCounterA = 0, step is 3, which is odd, so callCounterB becomes 3 and the throw
        // is skipped.
        val step = callCounterA + 3
        callCounterB = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    override fun invoke(
        host: Scope,
        chain: ParametersHolder
    ): NetworkErrorApiHandler {
        // First call traced: callCounterB becomes 21, createHandler sets it to 51, then step is 94
        // and callCounterA is 94, so neither check throws; callCounterA stays even, so later calls
        // repeat the odd/even pattern.
        callCounterB = (callCounterA + 21) % 128
        val handler = createHandler(host, chain)
        val step = callCounterB + 43
        callCounterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return handler
    }

    private fun createHandler(host: Scope, chain: ParametersHolder): NetworkErrorApiHandler {
        // Count of chars taken from the start of the decoded buffer by String(chars, 0, length).
        val length = 64 - AndroidCharacter.getMirror('0').code
        val encoded = intArrayOf()
        val holder = arrayOfNulls<Any>(1)
        decodeString(length, encoded, holder)
        // intern() returns the pooled canonical instance of the decoded message.
        val message = (holder[0] as String).intern()
        val handler = DefaultNetworkErrorApiHandler(message)
        // With callCounterA even from the previous invoke, step is odd and the ArithmeticException
        // branch is skipped.
        val step = callCounterA + 51
        callCounterB = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return handler
    }

    @JvmStatic
    internal fun initserviceNetwork() {
        // Must be assigned before any decode, because decodeString reads blockKeys twice to build
        // its subkeys.
        blockKeys = intArrayOf()
    }

    // Decrypts an obfuscated string constant into out[0], resolving the cipher helpers by reflection.
    private fun decodeString(length: Int, data: IntArray, out: Array<Any?>) {
        val state = BlockCipherState()
        val block = CharArray(4)
        // Each int carries two 16-bit chars, so the output buffer is twice the size of data.
        val chars = CharArray(data.size * 2)
        var keys = blockKeys
        // keys is replaced by a converted copy; each entry goes through the single-int helper
        // first.
        if (keys != null) {
            decodeCounterA = (decodeCounterB + 61) % 128
            val count = keys.size
            val unpacked = IntArray(count)
            decodeCounterB = (decodeCounterA + 57) % 128
            for (index in 0 until count) {
                val value = keys[index]
                unpacked[index] = try {
                    // Resolved once by reflection, named by decodeName, and cached under the same
                    // key as the lookup in the second conversion loop, so later lookups skip
                    // resolveClass.
                    var method = ReflectionCache.methods[-1936319349]
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 5,
                            TextUtils.getCapsMode("", 0, 0) + 1612,
                            (65419 - Color.argb(0, 0, 0, 0)).toChar()
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, nameHolder)
                        method = owner.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-1936319349] = method
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            decodeCounterA = (decodeCounterB + 57) % 128
            keys = unpacked
        }
        // keys is non-null only because blockKeys was assigned; if it were null, !! would throw
        // NullPointerException here.
        val keyCount = keys!!.size
        val subkeys = IntArray(keyCount)
        // This second converted copy is what fills subkeys; keys only supplies the count.
        var source = blockKeys
        if (source != null) {
            val converted = IntArray(source.size)
            for (index in source.indices) {
                val value = source[index]
                converted[index] = try {
                    var method = ReflectionCache.methods[-1936319349]
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 4,
                            1612 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (TextUtils.getOffsetBefore("", 0) + 65419).toChar()
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, nameHolder)
                        method = owner.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods[-1936319349] = method
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            source = converted
        }
        System.arraycopy(source, 0, subkeys, 0, keyCount)
        state.index = 0
        // state.index is changed only by the helper called at the end of each block, so the loop
        // relies on it to reach the next pair of ints.
        while (state.index < data.size) {
            decodeCounterA = (decodeCounterB + 65) % 128
            // A block is two consecutive ints split into four 16-bit chars; for example data[i] =
            // 0x00410042 gives block[0] = 0x0041, block[1] = 0x0042 and left = 0x00410042.
            block[0] = (data[state.index] shr 16).toChar()
            block[1] = data[state.index].toChar()
            block[2] = (data[state.index + 1] shr 16).toChar()
            block[3] = data[state.index + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // permuteKeys is applied to subkeys before the rounds and again after the block is
            // produced, so the next block sees the array after both calls.
            BlockCipherState.permuteKeys(subkeys)
            // Each round XORs left with that round's subkey (0 to 15) and passes it through
            // roundFunction; the reflective helper returns the new right half, and the halves then
            // trade places.
            for (round in 0 until 16) {
                state.left = state.left xor subkeys[round]
                val mixed = BlockCipherState.roundFunction(state.left)
                val next = try {
                    var method = ReflectionCache.methods[1613117724]
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            4 - (android.os.Process.myPid() shr 22),
                            TextUtils.indexOf("", '0', 0) + 1613,
                            (65419 - TextUtils.indexOf("", "", 0)).toChar()
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, nameHolder)
                        method = owner.getMethod(
                            nameHolder[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods[1613117724] = method
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = next
            }
            // The final swap undoes the last round's exchange; subkeys 16 and 17 are then XORed
            // in, so subkeys needs at least 18 entries.
            val swap = state.left
            state.left = state.right
            state.right = swap
            state.right = state.right xor subkeys[16]
            state.left = state.left xor subkeys[17]
            // ushr splits each 32-bit half back into two unsigned 16-bit chars, reversing the
            // packing at the top of the loop.
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            BlockCipherState.permuteKeys(subkeys)
            // The block at data index i fills chars 2i to 2i + 3, matching two chars per int.
            chars[state.index * 2] = block[0]
            chars[state.index * 2 + 1] = block[1]
            chars[state.index * 2 + 2] = block[2]
            chars[state.index * 2 + 3] = block[3]
            try {
                // This helper takes only the state and is the step that advances state.index for
                // the next block.
                var method = ReflectionCache.methods[-1698675553]
                if (method == null) {
                    val owner = ReflectionCache.resolveClass(
                        30 - View.resolveSizeAndState(0, 0, 0),
                        TextUtils.indexOf("", "") + 905,
                        (KeyEvent.getMaxKeyCode() shr 16).toChar()
                    ) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 3, nameHolder)
                    method = owner.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                    ReflectionCache.methods[-1698675553] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars become the string, which is returned through out[0].
        out[0] = String(chars, 0, length)
    }

    // Builds the name of a reflectively called method into out[0].
    private fun decodeName(count: Int, start: Short, base: Short, out: Array<Any?>) {
        // With count 0 the length is 1, so one byte with value base + 114 is written and
        // nameDeltas is never read.
        val length = count * 3 + 1
        var position = 4 - start * 2
        var value = base + 114
        val deltas = nameDeltas
        val bytes = ByteArray(length)
        var written: Int
        if (deltas == null) {
            value = position + length
            position++
            written = 0
        } else {
            written = 0
        }
        while (true) {
            val next = written + 1
            bytes[written] = value.toByte()
            if (next == length) {
                // ISO-8859-1 maps each byte to the char of the same value, so the name has exactly
                // length chars.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            value += deltas[position]
            position++
            written = next
        }
    }
}
