/*
 * Carries a search query as an analytics Event and builds two shared string constants when the
 * class is first loaded. The companion init sets decodeKey first and then calls decode twice,
 * interning each result into a @JvmField constant. decode runs a char array through two static
 * helpers found by reflection. Each Method is cached in ReflectionCache.methodCache under a fixed
 * int key, so class loading and name building through decodeName happen only on a cache miss. The
 * query getter and decode also advance small counters that stay in the range 0 to 127.
 */
package com.ixvaza.core.analytics.analytics_public.events

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import java.lang.reflect.Method
import support.CharDecodeState
import support.ReflectionCache

class SearchEvent(query: String) : Event {
    val query: String = query
        get() {
            // Each read moves getterStep from getterParity and returns the stored query unchanged;
            // with parity 1, the step becomes 70 and then 18, and the modulo keeps both in 0..127.
            val parity = getterParity
            getterStep = (parity + 69) % 128
            val value = field
            getterStep = (parity + 17) % 128
            return value
        }

    companion object {
        private val nameBytes = byteArrayOf()
        private val nameSeed = 158
        private var decodeStep = 0
        private var decodeParity = 1
        private var getterStep = 0
        private var getterParity = 1
        private var decodeKey = 0L

        @JvmField
        val defaultSearchTermParam: String

        @JvmField
        val defaultEventName: String

        /**
         * initDecodeKey must run before either decode call, since decode mixes decodeKey into
         * every value it produces; each result comes back in slot 0 of a one-element array.
         */
        init {
            initDecodeKey()
            val termOut = arrayOfNulls<Any>(1)
            decode(673 - TextUtils.indexOf("", ""), charArrayOf(), termOut)
            defaultSearchTermParam = (termOut[0] as String).intern()
            val nameOut = arrayOfNulls<Any>(1)
            decode(20681 - TextUtils.indexOf("", "", 0), charArrayOf(), nameOut)
            defaultEventName = (nameOut[0] as String).intern()
            getterParity = (getterStep + 23) % 128
        }

        private fun initDecodeKey() {
            decodeKey = -7807673638916912002L
        }

        // Decodes an obfuscated string constant through reflectively resolved helper methods.
        private fun decode(seed: Int, chars: CharArray, out: Array<Any?>) {
            // One state object holds the seed and the running index and is passed to every helper
            // call, so both helpers see and change the same position.
            val state = CharDecodeState()
            state.seed = seed
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            // Nothing in this loop increments state.index; the loop ends only when the second
            // helper call below changes it. The index is copied to a local first so the result
            // lands at the position being processed.
            while (state.index < chars.size) {
                decodeStep = (decodeParity + 61) % 128
                val index = state.index
                val c = chars[state.index]
                val value = try {
                    // On a cache miss, the helper class comes from ReflectionCache.loadClass,
                    // whose arguments fold sign checks on ViewConfiguration values into -1, 0 or
                    // 1, and the method name comes from decodeName; later iterations reuse the
                    // cached Method.
                    var method = ReflectionCache.methodCache.get(-524510709)
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val decoderClass = ReflectionCache.loadClass(
                            Color.alpha(0) + 4,
                            1440 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                        ) as Class<*>
                        val base: Byte = 1
                        val size = (base - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(base.toShort(), size.toInt(), size, nameOut)
                        method = decoderClass.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache.put(-524510709, method)
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in an InvocationTargetException, so
                    // rethrowing the cause lets callers see the helper's own exception.
                    throw e.cause ?: e
                }
                // The helper's Long is masked by decodeKey combined with a constant, so the output
                // depends on initDecodeKey having set the key.
                decoded[index] = value xor (decodeKey xor 0x59298fe33e296edfL)
                try {
                    var method = ReflectionCache.methodCache.get(-1484494165)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val decoderClass = ReflectionCache.loadClass(
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 3,
                            1600 - Color.green(0),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val size = base
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(base.toShort(), size.toInt(), size, nameOut)
                        method = decoderClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass resets the index and keeps only the low 16 bits of each Long as a
            // char. It again depends on the same cached helper to advance the index.
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                result[state.index] = decoded[state.index].toInt().toChar()
                try {
                    var method = ReflectionCache.methodCache.get(-1484494165)
                    if (method == null) {
                        val decoderClass = ReflectionCache.loadClass(
                            3 - TextUtils.indexOf("", '0', 0),
                            1600 - TextUtils.getTrimmedLength(""),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val base: Byte = 0
                        val size = base
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(base.toShort(), size.toInt(), size, nameOut)
                        method = decoderClass.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val text = String(result)
            decodeParity = (decodeStep + 47) % 128
            out[0] = text
        }

        // Builds the name of a reflectively looked up helper method.
        private fun decodeName(base: Short, size: Int, start: Byte, out: Array<Any?>) {
            // With size 0, as in both calls here, count is 1, so the loop stores the starting
            // value and returns before reading nameBytes; a larger size would add one table delta
            // per further byte, and ISO_8859_1 turns each byte into one char.
            var value = 102 - base * 2
            val bytes = nameBytes
            val count = size * 4 + 1
            var position = 3 - start * 4
            val result = ByteArray(count)
            var index: Int
            if (bytes == null) {
                index = 0
                value = position + count
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                result[index] = value.toByte()
                if (next == count) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                val delta = bytes[position]
                index = next
                value += delta
            }
        }
    }
}
