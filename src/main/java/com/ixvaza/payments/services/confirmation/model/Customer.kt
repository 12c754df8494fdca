package com.ixvaza.payments.services.confirmation.model

import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import support.DecodeState
import support.ReflectionCache
import java.io.Serializable
import java.lang.reflect.Method

data class Customer(val document: String?): Serializable {

    private companion object {
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 187
        private const val KEY_LONG = -436780189761315686L
        private const val KEY_INT = -1171367551
        private const val KEY_CHAR = '\u5981'
        private const val MASK = 0x71dff9d7ba2e5981L

        // Decodes an encoded string, resolving the mixing helpers by reflection and caching them.
        private fun decode(key: Char, keySeed: CharArray, mixSeed: CharArray, offset: Int, encoded: CharArray): String {
            val state = DecodeState()
            val keyChars = keySeed.copyOf()
            val mixChars = mixSeed.copyOf()
            keyChars[0] = (keyChars[0].code xor key.code).toChar()
            mixChars[2] = mixChars[2] + offset
            val output = CharArray(encoded.size)
            state.index = 0
            while (state.index < encoded.size) {
                val first: Int
                val second: Int
                try {
                    var method = ReflectionCache.methods.get(1264827685)
                    if (method == null) {
                        val time = SystemClock.currentThreadTimeMillis()
                        val type = ReflectionCache.loadClass(
                            14 - View.combineMeasuredStates(0, 0),
                            972 - (if (time < -1L) -1 else if (time == -1L) 0 else 1),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val seed = 0.toByte()
                        val start = seed
                        method = type.getMethod(methodName(seed.toShort(), start.toShort(), start.toInt()), Any::class.java)
                        ReflectionCache.methods.put(1264827685, method)
                    }
                    first = (method as Method).invoke(null, state) as Int
                    var secondMethod = ReflectionCache.methods.get(1116259111)
                    if (secondMethod == null) {
                        val type = ReflectionCache.loadClass(
                            Color.alpha(0) + 39,
                            524 - Color.alpha(0),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                        ) as Class<*>
                        val seed = (NAME_SEED and 5).toByte()
                        val start = (seed - 1).toByte()
                        secondMethod = type.getMethod(methodName(seed.toShort(), start.toShort(), start.toInt()), Any::class.java)
                        ReflectionCache.methods.put(1116259111, secondMethod)
                    }
                    second = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyMix = keyChars[state.index % 4].code * 32718
                val mixChar = mixChars[first]
                try {
                    var method = ReflectionCache.methods.get(-1432081152)
                    if (method == null) {
                        val time = SystemClock.currentThreadTimeMillis()
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = ReflectionCache.loadClass(
                            (if (time < -1L) -1 else if (time == -1L) 0 else 1) + 22,
                            (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 306,
                            Color.alpha(0).toChar()
                        ) as Class<*>
                        val seed = (NAME_SEED and 6).toByte()
                        val start = (seed - 2).toByte()
                        method = type.getMethod(
                            methodName(seed.toShort(), start.toShort(), start.toInt()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, keyMix, mixChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondMix = keyChars[second].code * 32718
                val secondChar = mixChars[first]
                val mixed: Char
                try {
                    var method = ReflectionCache.methods.get(350408302)
                    if (method == null) {
                        val realtime = SystemClock.elapsedRealtime()
                        method = (ReflectionCache.loadClass(
                            34 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1),
                            131 - View.MeasureSpec.getMode(0),
                            ((ViewConfiguration.getTouchSlop() shr 8) + 18515).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(350408302, method)
                    }
                    mixed = (method as Method).invoke(null, secondMix, secondChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mixChars[second] = mixed
                keyChars[second] = state.result
                val position = state.index
                val encodedChar = encoded[state.index]
                output[position] = (keyChars[second].code.toLong()
                        xor encodedChar.code.toLong()
                        xor (KEY_LONG xor MASK)
                        xor (KEY_INT.toLong() xor MASK).toInt().toLong()
                        xor (KEY_CHAR.code.toLong() xor MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(output)
        }

        // Builds a reflective method name from the name byte table.
        private fun methodName(seed: Short, start: Short, length: Int): String {
            var value = seed * 3 + 110
            val last = length * 4
            val source = NAME_BYTES
            var position = start * 3 + 4
            val result = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                position++
                value += -last
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val b = source[position]
                position++
                value += -b
            }
        }
    }

    override fun toString(): String {
        val document = this.document
        val builder = StringBuilder()
        val prefix = decode(
            (View.getDefaultSize(0, 0) + 45271).toChar(),
            charArrayOf(),
            charArrayOf(),
            ViewConfiguration.getWindowTouchSlop() shr 8,
            charArrayOf()
        )
        val withDocument = builder.append(prefix.intern()).append(document)
        val suffix = decode(
            (ExpandableListView.getPackedPositionType(0L) + 61322).toChar(),
            charArrayOf(),
            charArrayOf(),
            -1317551149 - (KeyEvent.getMaxKeyCode() shr 16),
            charArrayOf('\u69f3')
        )
        return withDocument.append(suffix.intern()).toString()
    }

    override fun hashCode(): Int {
        return document?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Customer) return false

        if (document != other.document) return false

        return true
    }
}
