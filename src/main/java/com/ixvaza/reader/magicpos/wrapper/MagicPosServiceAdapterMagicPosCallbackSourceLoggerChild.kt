/*
 * Logs text computed at run time followed by the source's name. invoke gets that text from
 * decryptString, which walks data one char at a time. Each round it calls four static helpers
 * found by reflection, which share one CipherState, then xors the data char with an evolving key
 * char. methodName builds the helper names from NAME_DATA. Each resolved Method is kept in
 * ReflectionCache under a fixed id.
 */
package com.ixvaza.reader.magicpos.wrapper

import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import kotlin.math.sign
import support.CipherState
import support.ReflectionCache
import support.SourceTypes

internal class MagicPosServiceAdapterMagicPosCallbackSourceLoggerChild(
    private var source: SourceTypes.Source?
) : Lambda<Unit>(1), Function1<LogElement, Unit> {

    override fun invoke(element: LogElement) {
        // A null source gives a null name, which StringBuilder.append writes as the four letters
        // null.
        val name = source?.name
        val builder = StringBuilder()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        // sign is -1, 0 or 1, so key is char code 2, 1 or 0; it is xored into the first seed char.
        val key = (1 - elapsedRealtimeNanos.sign).toChar()
        val seed = charArrayOf()
        val table = charArrayOf()
        val shift = Gravity.getAbsoluteGravity(0, 0) - 802953726
        val data = charArrayOf()
        val out = arrayOfNulls<Any>(1)
        decryptString(key, seed, table, shift, data, out)
        // The computed text is interned and placed before the source name in the logged line.
        element.log(builder.append((out[0] as String).intern()).append(name).toString())
    }

    companion object {
        private const val LONG_MASK = 8918387288995745987L
        private const val INT_MASK = -1171367551
        private const val CHAR_MASK = '\u5981'
        private val NAME_DATA = byteArrayOf()

        // Decodes an obfuscated string into out[0]; the mixing helpers are looked up reflectively and cached.
        private fun decryptString(key: Char, seed: CharArray, table: CharArray, shift: Int, data: CharArray, out: Array<Any?>) {
            val state = CipherState()
            val seedLength = seed.size
            val keys = CharArray(seedLength)
            val tableLength = table.size
            val mix = CharArray(tableLength)
            // seed and table are copied so the rounds can rewrite keys and mix without touching
            // the caller's arrays.
            System.arraycopy(seed, 0, keys, 0, seedLength)
            System.arraycopy(table, 0, mix, 0, tableLength)
            keys[0] = (keys[0].code xor key.code).toChar()
            mix[2] = (mix[2].code + shift.toChar().code).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                val first: Int
                val second: Int
                try {
                    // The first call for an id loads the class and resolves the method, and later
                    // calls reuse the cached Method, so the lookup runs only when that id is
                    // missing.
                    var method: Any? = ReflectionCache.methods.get(1264827685)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(14 - View.getDefaultSize(0, 0),
                            KeyEvent.getModifierMetaStateMask().toByte() + 972,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()) as Class<*>
                        val low: Byte = -1
                        val zero = (low + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        // low is -1 and zero is 0, so methodName gets lengthSeed 0 and builds a
                        // one-byte name; the three lookups differ only in charSeed 0, 1 and 2.
                        methodName(low.toShort(), zero.toInt(), zero, name)
                        method = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1264827685, method)
                    }
                    // first, returned by the helper given state, indexes mix, and second below
                    // indexes both keys and mix.
                    first = (method as Method).invoke(null, state) as Int
                    var nextMethod: Any? = ReflectionCache.methods.get(1116259111)
                    if (nextMethod == null) {
                        val type = ReflectionCache.loadClass(39 - TextUtils.indexOf("", "", 0),
                            524 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            TextUtils.indexOf("", "", 0).toChar()) as Class<*>
                        val low: Byte = -1
                        val zero = (low + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        methodName(low.toShort(), zero.toInt(), (zero + 1).toByte(), name)
                        nextMethod = type.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1116259111, nextMethod)
                    }
                    second = (nextMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception, so its cause is rethrown; without
                    // a cause the caught throwable itself is thrown.
                    throw e.cause ?: e
                }
                // The key char chosen by index % 4 is scaled by 32718 and passed with mix[first]
                // to a helper that also receives state.
                val product = keys[state.index % 4].code * 32718
                val current = mix[first]
                try {
                    var method: Any? = ReflectionCache.methods.get(-1432081152)
                    if (method == null) {
                        val type = ReflectionCache.loadClass((ViewConfiguration.getWindowTouchSlop() shr 8) + 23,
                            android.os.Process.getGidForName("") + 308,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()) as Class<*>
                        val low: Byte = -1
                        val zero = (low + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        methodName(low.toShort(), zero.toInt(), (zero + 2).toByte(), name)
                        method = type.getMethod(name[0] as String, Any::class.java,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, product, current.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = keys[second].code * 32718
                val next = mix[first]
                val mixed: Char
                try {
                    var method: Any? = ReflectionCache.methods.get(350408302)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(33 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            KeyEvent.normalizeMetaState(0) + 131,
                            (KeyEvent.keyCodeFromString("") + 18515).toChar()) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(350408302, method)
                    }
                    mixed = (method as Method).invoke(null, secondProduct, next.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing mix[second] and keys[second] makes every later round depend on the ones
                // before it.
                mix[second] = mixed
                keys[second] = state.output
                val position = state.index
                val encoded = data[state.index]
                // Each output char is the encoded char xor the updated key char xor three mask
                // terms fixed for the class; the final toInt().toChar() keeps the low 16 bits.
                result[position] = (keys[second].code.toLong() xor encoded.code.toLong() xor
                        (LONG_MASK xor 0x71dff9d7ba2e5981L) xor
                        (INT_MASK.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (CHAR_MASK.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            out[0] = String(result)
        }

        // Builds a reflective method name from NAME_DATA into out[0].
        private fun methodName(offsetSeed: Short, lengthSeed: Int, charSeed: Byte, out: Array<Any?>) {
            // position starts at offsetSeed + 4 and is raised before each read, so the first
            // NAME_DATA byte used is at offsetSeed + 5.
            var position = offsetSeed + 4
            var current = charSeed * 3 + 110
            // length is 1 - 3 * lengthSeed; lengthSeed 0 gives 1, so the loop returns after
            // writing the first byte and never reads NAME_DATA.
            val length = 1 - lengthSeed * 3
            val data = NAME_DATA
            val bytes = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                bytes[index] = current.toByte()
                position++
                if (next == length) {
                    // ISO_8859_1 turns each byte into one char of code 0 to 255, so the name has
                    // exactly length chars.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each following byte is the previous one plus the next NAME_DATA entry, a running
                // sum whose low 8 bits toByte keeps.
                current += data[position]
                index = next
            }
        }
    }
}
