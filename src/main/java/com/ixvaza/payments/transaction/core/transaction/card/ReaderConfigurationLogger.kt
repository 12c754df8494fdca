package com.ixvaza.payments.transaction.core.transaction.card

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.payments.transaction.transaction.card.step.getReader.ConfigurableReader
import java.lang.reflect.Method
import support.DecoderRegistry
import support.DecoderState

internal class ReaderConfigurationLogger(
    private val reader: ConfigurableReader,
) : (LogElement) -> Unit {
    override fun invoke(element: LogElement) {
        logReader(element)
    }

    private fun logReader(element: LogElement) {
        element.log(decode(49332 - java.lang.Long.signum(ViewConfiguration.getZoomControlsTimeout()), charArrayOf()).intern(), reader.reader)
        element.log(StringBuilder().append(decode(43391 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf()).intern()).append(reader.configuration).toString())
    }

    private companion object {
        private const val STRING_KEY = -3998037136844349090L
        private const val NAME_SEED = 5
        private val NAME_TABLE = byteArrayOf()

        // Decodes an obfuscated string literal through the reflective helpers in DecoderRegistry.
        private fun decode(key: Int, encoded: CharArray): String {
            val state = DecoderState()
            state.key = key
            val length = encoded.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                val position = state.index
                val current = encoded[state.index]
                val transformed = try {
                    var method = DecoderRegistry.methodCache[-524510709]
                    if (method == null) {
                        val type = DecoderRegistry.loadClass(
                            TextUtils.indexOf("", '0', 0, 0) + 5,
                            Color.argb(0, 0, 0, 0) + 1439,
                            TextUtils.getTrimmedLength("").toChar(),
                        ) as Class<*>
                        val seed = (NAME_SEED - 5).toByte()
                        method = type.getMethod(
                            methodName(seed.toShort(), seed.toInt(), seed.toShort()),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java,
                        )
                        DecoderRegistry.methodCache[-524510709] = method
                    }
                    (method as Method).invoke(null, current.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = transformed xor (STRING_KEY xor 0x59298fe33e296edfL)
                advance(state)
            }
            val decoded = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                decoded[state.index] = values[state.index].toInt().toChar()
                advance(state)
            }
            return String(decoded)
        }

        // Moves the decoder state on to the next character.
        private fun advance(state: DecoderState) {
            try {
                var method = DecoderRegistry.methodCache[-1484494165]
                if (method == null) {
                    val type = DecoderRegistry.loadClass(
                        3 - ImageFormat.getBitsPerPixel(0),
                        1600 - Drawable.resolveOpacity(0, 0),
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                    ) as Class<*>
                    val seed = (NAME_SEED - 5).toByte()
                    method = type.getMethod(
                        methodName(seed.toShort(), seed.toInt(), (seed + 1).toShort()),
                        Any::class.java,
                        Any::class.java,
                    )
                    DecoderRegistry.methodCache[-1484494165] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of a reflectively looked-up decoder method.
        private fun methodName(first: Short, second: Int, third: Short): String {
            val length = 1 - first * 3
            var index = 3 - second * 4
            var value = third * 2 + 100
            val table = NAME_TABLE
            val bytes = ByteArray(length)
            var position = 0
            while (true) {
                index++
                val next = position + 1
                bytes[position] = value.toByte()
                if (next == length) {
                    return java.lang.String(bytes, 0) as String
                }
                val delta = table[index]
                position = next
                value += delta
            }
        }
    }
}
