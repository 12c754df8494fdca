/*
 * Ties one pending activity request to a ResultAuthority callback. beginRequest registers this
 * object with the authority and stores the code that request returns; onResult then reacts only to
 * that code, passes the result code to handleResult and returns true so
 * ContextResultAuthority.onResult drops the callback. A second beginRequest on the same instance
 * throws IllegalArgumentException with a message from decryptString, since registered is never
 * reset.
 */
package com.ixvaza.cps.utils.resulthandler

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import support.ReflectionCache
import support.StreamCipherState

abstract class ResultRequester(private val authority: ResultAuthority) : ResultAuthority.Callback {

    private var registered: Boolean = false
    /**
     * Holds -1 until beginRequest stores the code that authority.request returned.
     */
    private var pendingResult: Int = -1

    /**
     * The data Intent is not passed on, only resultCode. Returning true lets
     * ContextResultAuthority.onResult remove this callback; pendingResult keeps its value.
     */
    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (pendingResult == requestCode) {
            handleResult(resultCode)
            return true
        }
        return false
    }

    protected abstract fun handleResult(resultCode: Int)

    protected fun beginRequest(intent: Intent) {
        // The check comes before addCallback, so a rejected second call leaves the authority's
        // callback list unchanged.
        if (registered) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val length = if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1
            val message = arrayOfNulls<Any>(1)
            decryptString(length, charArrayOf(), message)
            throw IllegalArgumentException((message[0] as String).intern().toString())
        }
        registered = true
        // The callback is added before request runs, so it is already listed when the result
        // arrives. With a DelegatedResultAuthority that has no delegate yet, request returns 0 and
        // pendingResult becomes 0.
        authority.addCallback(this)
        pendingResult = authority.request(intent)
    }

    companion object {
        private val methodNameTable = byteArrayOf()
        private const val cipherKey = -5239519433678799954L

        // Decrypts an obfuscated string and stores it in out[0].
        private fun decryptString(length: Int, encrypted: CharArray, out: Array<Any?>) {
            val state = StreamCipherState()
            // The first four slots of the prepared array are a seed: each later slot is XORed with
            // the slot at index % 4 before transforming, and those four slots are never written or
            // returned.
            val decrypted = StreamCipherState.prepare(cipherKey xor 0x6b41b274e570c68dL, encrypted, length)
            state.index = 4
            while (state.index < decrypted.size) {
                // offset is the position within the output, 0 for the char at index 4, and is
                // passed to the transform together with cipherKey.
                state.offset = state.index - 4
                val index = state.index
                val mixed = (decrypted[state.index].code xor decrypted[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = cipherKey
                val value = try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // The three-argument method is resolved once through ReflectionCache and
                    // decodeMethodName and cached under a fixed id; it turns the XORed char, its
                    // offset and cipherKey into the output char.
                    var method = ReflectionCache.methods.get(-1235113930)
                    if (method == null) {
                        val cipherClass = ReflectionCache.loadClass(
                            Color.alpha(0) + 4,
                            1435 - View.getDefaultSize(0, 0),
                            Color.red(0).toChar()
                        ) as Class<*>
                        val seed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(seed, seed.toInt(), seed, name)
                        method = cipherClass.getMethod(
                            name[0] as String,
                            Long::class.java, Long::class.java, Long::class.java
                        )
                        ReflectionCache.methods.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Unwraps the InvocationTargetException so the callee's exception reaches
                    // beginRequest's caller.
                    throw e.cause ?: e
                }
                // The result is written in place; the seed slots read through index % 4 stay
                // unchanged because the loop starts at 4.
                decrypted[index] = value
                // Advances the state to the next character.
                try {
                    // The loop body never advances state.index itself, so termination relies on
                    // this reflected call.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            View.MeasureSpec.getMode(0) + 9,
                            174 - TextUtils.indexOf("", "", 0, 0),
                            (725 - Color.alpha(0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four seed slots, so the message has decrypted.size - 4 characters.
            out[0] = String(decrypted, 4, decrypted.size - 4)
        }

        // Builds a reflected method name from the name table and stores it in out[0].
        private fun decodeMethodName(first: Byte, second: Int, third: Byte, out: Array<Any?>) {
            // The name has 1 - 2 * first bytes, each the previous one plus the next table entry.
            // With first 0, as in the only call, it is a single byte equal to second * 4 + 122,
            // and the table is never read.
            val doubled = first * 2
            val table: ByteArray? = methodNameTable
            var index = 3 - third * 3
            var value = second * 4 + 122
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            if (table == null) {
                value = last + value
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                index++
                value += table!![index]
            }
        }
    }
}
