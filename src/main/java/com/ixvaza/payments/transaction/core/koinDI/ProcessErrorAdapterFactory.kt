/*
 * Builds the Koin definition that registers a GwProcessErrorJsonAdapter for GwProcessError, giving
 * the adapter a message string that is assembled at runtime instead of written as a literal.
 * createApplier calls decode, which offsets each encoded char, maps it through transformChar, then
 * rotates and reverses the buffer. transformChar and advance each call a static method found by
 * reflection and cached in RuntimeClassProvider.methodCache, with its name built by decodeName
 * from encodedNames. cipherKey is state shared by every transformChar call and is set by initKey
 * when the object initialises.
 */
package com.ixvaza.payments.transaction.core.koinDI

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.utils.api.GsonAdapterApplier
import com.ixvaza.payments.transaction.core.api.gsonAdapter.GwProcessErrorJsonAdapter
import com.ixvaza.payments.transaction.model.gateway.GwProcessError
import com.google.gson.reflect.TypeToken
import support.DecodeState
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import support.LambdaBase
import support.RuntimeClassProvider
import java.lang.reflect.Method

object ProcessErrorAdapterFactory : LambdaBase(2), Function2<Scope, ParametersHolder, GsonAdapterApplier> {
    private val encodedNames = byteArrayOf()
    /**
     * Sent as the second int argument of every transformChar call, so initKey must run before
     * decode; the init block ensures this.
     */
    private var cipherKey = 0

    init {
        initKey()
    }

    internal fun initKey() {
        cipherKey = 1640644339
    }

    override fun invoke(bytes: Scope, resource: ParametersHolder): GsonAdapterApplier {
        return createApplier(bytes = bytes, resource = resource)
    }

    fun createApplier(
            bytes: Scope,
            resource: ParametersHolder,
        ): GsonAdapterApplier {
        val out = arrayOfNulls<Any>(1)
        // Worked values: a key repeat delay below 65536 shifts to 0, giving length 29; a pid below
        // 2^22 gives offset 126; any non-negative thread time gives rotation 12.
        decode(
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 29,
            126 - (Process.myPid() shr 22),
            true,
            13 - SystemClock.currentThreadTimeMillis().let { if (it < -1L) -1 else if (it == -1L) 0 else 1 },
            charArrayOf(),
            out,
        )
        val message = (out[0] as String).intern()
        val adapter = GwProcessErrorJsonAdapter(message)
        return GsonAdapterApplier(object : TypeToken<GwProcessError>() {}.type, adapter)
    }

    // Rebuilds an encoded string: offsets each char, maps it through a runtime-resolved method,
    // then optionally rotates and reverses the result.
    private fun decode(length: Int, offset: Int, reverse: Boolean, rotation: Int, encoded: CharArray, out: Array<Any?>) {
        val state = DecodeState()
        var chars = CharArray(length)
        state.index = 0
        // Nothing in this loop increments state.index directly, so it ends only because the
        // reflected call in advance moves the index forward.
        while (state.index < length) {
            state.current = encoded[state.index]
            // toChar keeps the low 16 bits of the sum; for example offset 126 turns char code 10
            // into code 136 before transformChar maps it.
            chars[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            chars[position] = transformChar(chars[position])
            advance(state) {
                RuntimeClassProvider.resolveClass(
                    39 - TextUtils.indexOf("", ""),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 407,
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                )
            }
        }
        // Rotates left by shift using a snapshot copy: "abcde" with shift 2 becomes "cdeab". A
        // shift larger than length makes arraycopy throw IndexOutOfBoundsException.
        if (rotation > 0) {
            state.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
        }
        // Reversal runs after rotation, so it reverses the already rotated buffer, not the
        // original chars.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1]
                advance(state) {
                    RuntimeClassProvider.resolveClass(
                        KeyEvent.keyCodeFromString("") + 39,
                        407 - (Process.myTid() shr 22),
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                    )
                }
            }
            chars = reversed
        }
        out[0] = String(chars)
    }

    private fun transformChar(value: Char): Char {
        try {
            val arguments = arrayOf<Any?>(value.code, cipherKey)
            // The method is resolved once, cached under a fixed key and reused; it is invoked
            // statically with the char code and cipherKey, and must return a boxed Char.
            var method = RuntimeClassProvider.methodCache.get(-697320721)
            if (method == null) {
                val owner = RuntimeClassProvider.resolveClass(
                    4 - Color.red(0),
                    302 - TextUtils.indexOf("", '0', 0),
                    (1 - SystemClock.uptimeMillis().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toChar(),
                ) as Class<*>
                val seed = encodedNames[0]
                val shifted = (seed - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeName(shifted.toInt(), shifted.toInt(), seed.toInt(), name)
                method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                RuntimeClassProvider.methodCache.put(-697320721, method)
            }
            return (method as Method).invoke(null, *arguments) as Char
        } catch (e: Throwable) {
            // Reflection wraps the target's exceptions in InvocationTargetException, so the
            // underlying cause is rethrown when there is one, otherwise the original throwable.
            throw e.cause ?: e
        }
    }

    // Moves the decode position forward through a runtime-resolved method.
    private fun advance(state: DecodeState, owner: () -> Any) {
        // owner runs only on a cache miss, so once a lookup succeeds neither call site's class
        // resolution runs again.
        try {
            val arguments = arrayOf<Any?>(state, state)
            var method = RuntimeClassProvider.methodCache.get(-1901586004)
            if (method == null) {
                val ownerClass = owner() as Class<*>
                val seed = (encodedNames[0] - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeName(seed.toInt(), seed.toInt(), seed.toInt(), name)
                method = ownerClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                RuntimeClassProvider.methodCache.put(-1901586004, method)
            }
            (method as Method).invoke(null, *arguments)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }

    /**
     * The name has length 1 - 2*lengthSeed, so lengthSeed must be zero or negative; the first byte
     * is 73 - valueSeed and each later byte subtracts the next source byte from a running value,
     * reading from index 3*indexSeed + 4. For example lengthSeed -2 gives five bytes.
     */
    private fun decodeName(indexSeed: Int, lengthSeed: Int, valueSeed: Int, out: Array<Any?>) {
        var value = 73 - valueSeed
        var index = indexSeed * 3 + 4
        val length = 1 - lengthSeed * 2
        val source = encodedNames
        val result = ByteArray(length)
        var written = 0
        result[written++] = value.toByte()
        while (written != length) {
            value -= source[index]
            index++
            result[written++] = value.toByte()
        }
        // Each byte becomes the char with the same low 8 bits.
        out[0] = String(result, Charsets.ISO_8859_1)
    }
}
