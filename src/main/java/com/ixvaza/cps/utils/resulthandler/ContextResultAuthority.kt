/*
 * Hands out request codes for activity-result launches and routes incoming results to registered
 * callbacks. request takes the current counter as the code, passes it to the subclass's
 * startRequest, then increments it, so codes rise by one per call from the constructor value.
 * saveState and restoreState write and read that counter in a Bundle under a key string built by
 * decryptString, so a restored instance continues numbering where the saved one stopped. onResult
 * offers each result to the callbacks inherited from ResultAuthority and drops those that claim
 * it.
 */
package com.ixvaza.cps.utils.resulthandler

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import support.BlockCipherState
import support.ReflectionCache

/**
 * The constructor value is the first code handed out; requestCount always holds the next code to
 * issue and changes only through request or restoreState.
 */
abstract class ContextResultAuthority(
    private var requestCount: Int
) : ResultAuthority() {

    /**
     * Returns the code reserved before the increment: with requestCount 100, startRequest receives
     * 100, the field becomes 101 and 100 is returned for the caller to match in onResult. If
     * startRequest throws, the counter is not advanced.
     */
    override fun request(intent: Intent): Int {
        val c = requestCount
        startRequest(intent, c)
        requestCount = (requestCount + 1)
        return c
    }

    /**
     * Saves its current inner state into the [savedInstanceState].
     *
     * This method only saves the inner state, and does not handle
     * repopulating any other listeners or callbacks after that state has
     * been restored.
     *
     * @see restoreState Use this method to restore the state saved here.
     *
     * @param savedInstanceState the Bundle in which to save the
     * authority's inner state.
     */
    fun saveState(savedInstanceState: Bundle) {
        // The key is produced into this one-element array. saveState and restoreState must build
        // the same key, or restoreState would miss the stored value and keep the current counter.
        val key = arrayOfNulls<Any>(1)
        decryptString(11 - MotionEvent.axisFromString(""), charArrayOf(), key)
        savedInstanceState.putInt((key[0] as String).intern(), requestCount)
    }

    /**
     * Restores the inner state from the [savedInstanceState].
     *
     * This method restores only the inner state, and does not handle
     * reattaching itself to any callback listeners.
     *
     * @see saveState Use this method to save the state this method restores.
     *
     * @param savedInstanceState the Bundle containing the authority's
     * saved instance state.
     */
    fun restoreState(savedInstanceState: Bundle) {
        val key = arrayOfNulls<Any>(1)
        decryptString(12 - Color.alpha(0), charArrayOf(), key)
        // If the Bundle has no entry under the key, for example one never passed to saveState,
        // getInt falls back to the current counter and nothing changes.
        val defaultCount = requestCount
        requestCount = savedInstanceState.getInt((key[0] as String).intern(), defaultCount)
    }

    /**
     * Removing through the iterator detaches a callback that returned true without a
     * ConcurrentModificationException, while callbacks returning false stay for later results. The
     * loop keeps going after a match, so every callback is asked and two of them can both consume
     * the same requestCode.
     */
    fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val iterator = callbacks().iterator()
        while (iterator.hasNext()) {
            val callback = iterator.next()
            if (callback.onResult(requestCode, resultCode, data)) {
                iterator.remove()
            }
        }
    }

    /**
     * Must launch the intent with the given code; request has already chosen that code and
     * advances the counter only after this returns.
     */
    protected abstract fun startRequest(intent: Intent, requestCode: Int)

    companion object {
        // Byte table read by decodeMethodName to build the names of the reflected methods;
        // methodNameSeed supplies the arguments for the state-advance lookup.
        private val methodNameTable = byteArrayOf()
        private const val methodNameSeed = 227
        // roundKeyMask is XORed with roundKey0 in the first half of each round and with roundKey2
        // in the second, and the low 16 bits of each result become an additive key term.
        private val roundKeyMask = 0x82521d3608fd4743uL.toLong()
        private const val roundKey0 = '\ud93d'
        private const val roundKey1 = '\uc644'
        private const val roundKey2 = '\u8e32'
        private const val roundKey3 = '\u9551'

        // Decrypts an obfuscated string block by block and stores it in out[0].
        private fun decryptString(length: Int, encrypted: CharArray, out: Array<Any?>) {
            // state.index is the read position; the loop body never changes it, so progress relies
            // on the reflected state-advance call after each block.
            val state = BlockCipherState()
            val decrypted = CharArray(encrypted.size)
            state.index = 0
            val block = CharArray(2)
            // Characters are read in pairs, so encrypted must have an even length for
            // encrypted[state.index + 1] to stay in range.
            while (state.index < encrypted.size) {
                block[0] = encrypted[state.index]
                block[1] = encrypted[state.index + 1]
                var round = 0
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds; as an Int it
                // is 17721 in round two and -22782 in round three, and it is mixed in with its
                // sign.
                var sum = 58224
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The new right half comes from the reflected four-argument method, given the
                    // old right half, this mix of the left half with sum and a key term, the left
                    // half shifted right by 5, and roundKey1. The second half of the round repeats
                    // this with the halves swapped and roundKey3.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (roundKey0.code.toLong() xor roundKeyMask).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val rightValue = try {
                        val args = arrayOf<Any?>(right.code, leftMix, leftShift, roundKey1.code)
                        // The Method is found once through ReflectionCache.loadClass and
                        // decodeMethodName and cached under a fixed id that both halves of the
                        // round share, so later rounds and blocks skip the lookup.
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val roundClass = ReflectionCache.loadClass(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 13,
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 1501,
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(seed.toShort(), seed.toShort(), seed.toInt(), name)
                            method = roundClass.getMethod(
                                name[0] as String,
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the InvocationTargetException from invoke so the callee's own
                        // exception reaches the caller; a Throwable without a cause is rethrown as
                        // is.
                        throw e.cause ?: e
                    }
                    block[1] = rightValue
                    val other = block[0]
                    val rightMix = (rightValue.code + sum) xor
                        ((rightValue.code shl 4) + (roundKey2.code.toLong() xor roundKeyMask).toInt().toChar().code)
                    val rightShift = rightValue.code ushr 5
                    val leftValue = try {
                        val args = arrayOf<Any?>(other.code, rightMix, rightShift, roundKey3.code)
                        var method = ReflectionCache.methods.get(-1727891620)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val roundClass = ReflectionCache.loadClass(
                                12 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                1501 - View.getDefaultSize(0, 0),
                                View.MeasureSpec.getMode(0).toChar()
                            ) as Class<*>
                            val seed: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(seed.toShort(), seed.toShort(), seed.toInt(), name)
                            method = roundClass.getMethod(
                                name[0] as String,
                                Int::class.java, Int::class.java, Int::class.java, Int::class.java
                            )
                            ReflectionCache.methods.put(-1727891620, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = leftValue
                    sum -= 40503
                    round++
                }
                // Both halves go back to the block's own position only after all 16 rounds, so the
                // output keeps the input's layout.
                decrypted[state.index] = block[0]
                decrypted[state.index + 1] = block[1]
                // Advances the state to the next block.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(632818852)
                    if (method == null) {
                        val edgeSlop = (ViewConfiguration.getEdgeSlop() shr 16) + 57
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val stateClass = ReflectionCache.loadClass(
                            edgeSlop,
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 1542,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        // methodNameSeed 227 and 5 is 1, so first is 1 and second is 0, and
                        // decodeMethodName receives (1, 0, 0).
                        val first = (methodNameSeed and 5).toByte()
                        val second = (first - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toShort(), second.toShort(), second.toInt(), name)
                        method = stateClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(632818852, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters form the result, so length must not exceed
            // encrypted.size.
            out[0] = String(decrypted, 0, length)
        }

        // Builds a reflected method name from the name table and stores it in out[0].
        private fun decodeMethodName(first: Short, second: Short, third: Int, out: Array<Any?>) {
            // index, value and length are linear in the arguments: third picks the starting table
            // position, second sets a length of second * 2 + 1 bytes, and first sets the first
            // byte. Each later byte is the previous one minus the next table entry.
            var index = 4 - third * 4
            val length = second * 2 + 1
            val table: ByteArray? = methodNameTable
            var value = 111 - first * 4
            val bytes = ByteArray(length)
            var step: Int
            var position: Int
            if (table == null) {
                step = index
                position = 0
            } else {
                bytes[0] = value.toByte()
                position = 1
                // With second 0 the length is 1, which both callers pass, so the name is the
                // single starting byte and the table is never read.
                if (position == length) {
                    // ISO_8859_1 maps each byte to the char of the same unsigned value, so bytes
                    // above 127 turn into chars 128 to 255 instead of failing.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                step = table[index].toInt()
            }
            while (true) {
                index++
                value += -step
                bytes[position++] = value.toByte()
                if (position == length) {
                    break
                }
                step = table!![index].toInt()
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }
    }
}
