/*
 * Supplies a singleton callback that decodes a fixed text and writes it to the LogElement it is
 * invoked with. A call goes from invoke to writeLog and then to decryptString. decryptString
 * rebuilds each character through static methods that it finds by reflection and keeps in
 * ReflectionCache under fixed integer keys. decodeMethodName builds the name used for one of those
 * lookups. The companion's counters and cipherSeed are mutable state shared by every call.
 */
package com.ixvaza.reader.selderix.hardware

import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.CharCipherState
import support.ReflectionCache

internal class LogAction private constructor() : Lambda<Unit>(1), (LogElement) -> Unit {

    /**
     * Only writeLog does work here; the counter updates around it wrap with % 128, so callCounter
     * and callState stay within 0 to 127.
     */
    override fun invoke(element: LogElement) {
        val i = 2 % 2
        val i2 = callCounter + 59
        callState = i2 % 128
        val i3 = i2 % 2
        writeLog(element)
        val i4 = callCounter + 123
        callState = i4 % 128
        val i5 = i4 % 2
    }

    companion object {
        /**
         * Assigned by initLong. decryptString XORs it into the prepare call and also passes it
         * unchanged to each per-character step.
         */
        private var cipherSeed = 0L
        private val nameBytes = byteArrayOf()
        private val nameSeed = 34
        private var decodeCounter = 0
        private var decodeState = 1
        /**
         * Call counters shared by invoke, writeLog and the initializer.
         */
        private var callCounter = 0
        private var callState = 1

        @JvmField
        val INSTANCE: LogAction

        /**
         * Sets cipherSeed before creating INSTANCE, so the seed is in place before any caller can
         * reach writeLog.
         */
        init {
            initLong()
            INSTANCE = LogAction()
            val i = callCounter + 89
            callState = i % 128
            val i2 = i % 2
        }

        private fun initLong() {
            cipherSeed = 8781397906283393909L
        }

        // Decodes the characters after the four-character header; each step is a reflectively resolved, cached method.
        private fun decryptString(i: Int, cArr: CharArray, objArr: Array<Any?>) {
            val i1 = 2 % 2
            val state = CharCipherState()
            // prepare receives the XORed seed, the input characters and the count i, and the array
            // it returns is decoded in place.
            val chars = CharCipherState.prepare(cipherSeed xor 0x6b41b274e570c68dL, cArr, i)
            // Positions 0 to 3 act as a header; they are never decoded and are dropped from the
            // output.
            state.index = 4
            val i2 = decodeCounter + 71
            decodeState = i2 % 128
            val i3 = i2 % 2
            // Nothing in this loop body increments state.index, so the loop depends on the second
            // reflective call to advance it; otherwise it never ends.
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val index = state.index
                // Example: at index 9 the character is XORed with header character 9 % 4 = 1, then
                // passed on with offset 5.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val seed = cipherSeed
                val charValue = try {
                    val args = arrayOf<Any?>(mixed, offset, seed)
                    // The method is resolved once. On a cache miss the class is loaded, the method
                    // name is built, and the Method is stored under the same key for later
                    // characters.
                    var method: Any? = ReflectionCache.methods.get(-1235113930)
                    if (method == null) {
                        val loadedClass = ReflectionCache.loadClass(4 - Drawable.resolveOpacity(0, 0),
                                1435 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (-1 - Process.getGidForName("")).toChar()) as Class<*>
                        val b: Byte = 0
                        val b2 = b
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(b, b2.toInt(), b2.toShort(), names)
                        method = loadedClass.getMethod(names[0] as String, Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures from the invoked method, so the cause is rethrown
                    // to surface the original exception.
                    throw e.cause ?: e
                }
                chars[index] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methods.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(9 - KeyEvent.normalizeMetaState(0),
                                173 - TextUtils.lastIndexOf("", '0', 0),
                                (725 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four header characters; an input of exactly four characters yields an
            // empty string.
            val str = String(chars, 4, chars.size - 4)
            val i4 = decodeState + 35
            decodeCounter = i4 % 128
            val i5 = i4 % 2
            objArr[0] = str
        }

        private fun writeLog(element: LogElement) {
            val i = 2 % 2
            val i2 = callCounter + 63
            callState = i2 % 128
            val i3 = i2 % 2
            val keyCodeFromString = KeyEvent.keyCodeFromString("")
            val objArr = arrayOfNulls<Any>(1)
            decryptString(keyCodeFromString, charArrayOf(), objArr)
            // The decoded text is interned, so repeated calls log the same String instance.
            element.log((objArr[0] as String).intern())
            val i4 = callState + 11
            callCounter = i4 % 128
            val i5 = i4 % 2
        }

        // Builds a method name from the seed values and the name byte table.
        private fun decodeMethodName(b: Byte, i: Int, s: Short, objArr: Array<Any?>) {
            // With b = 0 the output length i3 is 1, so the loop stores only the initial value of
            // i2 and returns before reading any table entry.
            var i1 = 3 - i * 3
            val bytes = nameBytes
            var i2 = 122 - s * 3
            val i3 = b * 2 + 1
            val result = ByteArray(i3)
            var i4: Int
            if (bytes == null) {
                i4 = 0
                i2 = -i1 + i3
            } else {
                i4 = 0
            }
            while (true) {
                i1++
                result[i4] = i2.toByte()
                if (++i4 == i3) {
                    objArr[0] = java.lang.String(result, 0)
                    return
                }
                i2 = -bytes[i1] + i2
            }
        }
    }
}
