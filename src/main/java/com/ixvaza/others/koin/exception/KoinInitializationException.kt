/*
 * Builds the exception that KoinComponentHolder and ModuleKoinComponent throw when no component or
 * Koin application is present, with a message rebuilt at construction by decrypt rather than
 * stored as text. decrypt expands the input through StringCipherState and decodes each char after
 * the first four through a static method found by reflection. A second reflective method then
 * advances the shared state, and both Method objects are cached in ReflectionCache under fixed
 * keys. methodName derives the reflective method names as running sums over lookupBytes.
 */
package com.ixvaza.others.koin.exception

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.math.sign
import support.ReflectionCache
import o.StringCipherState

/**
 * The decoded message is interned, so equal messages resolve to one shared String.
 */
class KoinInitializationException :
    IllegalStateException(decrypt(TextUtils.getTrimmedLength("") + 1, charArrayOf()).intern()) {

    private companion object {
        private val lookupBytes = byteArrayOf()
        private val cipherSeed = 8256172469539969998L

        // Decodes an obfuscated message; the first four chars of the expanded buffer act as key
        private fun decrypt(length: Int, encrypted: CharArray): String {
            val state = StringCipherState()
            val chars = StringCipherState.expand(cipherSeed xor 0x6b41b274e570c68dL, encrypted, length)
            state.index = 4
            while (state.index < chars.size) {
                // offset counts payload chars, so index 4 gives offset 0 and index 9 gives offset
                // 5.
                state.offset = state.index - 4
                val position = state.index
                // Key chars repeat every four positions: index 9 XORs with chars[1].
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val seed = cipherSeed
                val decoded: Char
                try {
                    var method = ReflectionCache.methods.get(-1235113930)
                    if (method == null) {
                        val cipherClass = ReflectionCache.loadClass(
                            4 - ((Process.getThreadPriority(0) + 20) shr 6),
                            KeyEvent.getModifierMetaStateMask().toByte() + 1436,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        ) as Class<*>
                        val first = lookupBytes[0].toInt()
                        method = cipherClass.getMethod(
                            methodName(first, first, first),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1235113930, method)
                    }
                    // The mixed char, payload offset and cipherSeed go in as three longs, and the
                    // result is cast to Char.
                    decoded = (method as Method).invoke(null, mixed, offset, seed) as Char
                } catch (e: Throwable) {
                    // Reflection wraps target errors in InvocationTargetException, so the cause is
                    // rethrown.
                    throw e.cause ?: e
                }
                chars[position] = decoded
                try {
                    // The loop body changes state.index nowhere else, so the loop advances only
                    // through this cached call, which receives the state twice.
                    var method = ReflectionCache.methods.get(234402381)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        method = (ReflectionCache.loadClass(
                            elapsedRealtimeNanos.sign + 8,
                            175 - elapsedCpuTime.sign,
                            (725 - TextUtils.getCapsMode("", 0, 0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four key chars: a 10-char buffer yields the 6 chars from index 4.
            return String(chars, 4, chars.size - 4)
        }

        // Builds a reflective method name from the lookup bytes
        private fun methodName(start: Int, length: Int, value: Int): String {
            var index = 4 - start * 2
            val bytes = lookupBytes
            // The name has length * 4 + 1 bytes; each byte after the first adds the next
            // lookupBytes entry, read from index 4 - start * 2.
            val size = length * 4 + 1
            var current = value * 4 + 122
            val result = ByteArray(size)
            var filled = 0
            if (bytes == null) {
                val previous = index
                index++
                current = previous + size
            }
            while (true) {
                result[filled] = current.toByte()
                if (++filled == size) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = bytes[index]
                index++
                current += next
            }
        }
    }
}
