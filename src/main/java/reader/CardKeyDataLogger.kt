package reader

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import com.ixvaza.logger.context.LogElement
import common.SensitiveValue as KeyConfig
import java.lang.reflect.Method
import o.AuthenticationError
import support.LambdaBase as getGCoreServiceId
import support.ReflectionCache

internal class CardKeyDataLogger(
    private val maskedPan: String,
    private val keyInfo: KeyConfig,
    private val serviceCode: String,
    private val isChipCard: Boolean,
) : getGCoreServiceId(1), (LogElement) -> Unit {

    override fun invoke(element: LogElement) {
        logCipher(element)
    }

    fun logCipher(element: LogElement) {
        element.withChild {
            val i = 2 % 2
            val entryStep = altStep + 83
            altIndex = entryStep % 128
            val entryParity = entryStep % 2
            log("MaskedPan:", maskedPan)
            val headerHolder = arrayOfNulls<Any>(1)
            decodeString(
                chars = charArrayOf(),
                offset = (11 - Drawable.resolveOpacity(0, 0)).toByte(),
                length = 13 - Drawable.resolveOpacity(0, 0),
                out = headerHolder,
            )
            val config = keyInfo
            this
                .log((headerHolder[0] as String).intern())
                .withChild {
                    val label = config.plainValue
                    logSensitive("plainValue", label!!)
                }
            if (config.encryptionType != KeyConfig.EncryptionType.DUKPT) {
                throw IllegalStateException("")
            }
            val i3 = altStep + 5
            altIndex = i3 % 128
            val i4 = altIndex
            val i5 = i3 % 2
            val i6 = i4 + 33
            altStep = i6 % 128
            val i7 = i6 % 2
            config.dukptValue!!
            val i8 = altIndex + 93
            altStep = i8 % 128
            val i9 = i8 % 2
            log("serviceCode:", serviceCode)
            log("isChipCard:", isChipCard)
            val i10 = altStep + 109
            altIndex = i10 % 128
            if (i10 % 2 != 0) {
                val trap = 93 / 0
            }
        }
    }

    companion object {
        private val decodeKey: ByteArray = byteArrayOf()
        private val seedMask = 71
        private var stepIndex = 0
        private var stepCursor = 1
        private var altIndex = 0
        private var altStep = 1
        private var fallbackChar: Char = '\u50bc'
        private var charTable: CharArray = charArrayOf()

        // Builds a method name for a reflective lookup from the key bytes.
        private fun decodeName(keyStart: Byte, valueShift: Short, lengthFactor: Byte, out: Array<Any?>) {
            val key = decodeKey
            val last = lengthFactor * 3
            var keyIndex = keyStart * 2 + 4
            var value = 109 - valueShift * 6
            val bytes = ByteArray(last + 1)
            var index: Int
            if (key == null) {
                index = 0
                keyIndex++
                value = last + value
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                val delta = key[keyIndex]
                keyIndex++
                value += delta
            }
        }

        // Decodes character pairs against a lookup table whose characters are resolved through reflection.
        private fun decodeString(
            chars: CharArray,
            offset: Byte,
            length: Int,
            out: Array<Any?>,
        ) {
            val i = 2 % 2
            val state = AuthenticationError()
            var table = charTable
            if (table != null) {
                val tableStep = stepIndex + 7
                stepCursor = tableStep % 128
                var index = 0
                val decoded = CharArray(if (tableStep % 2 == 0) table.size else table.size)
                while (index < table.size) {
                    try {
                        val args = arrayOfNulls<Any>(1)
                        args[0] = Integer.valueOf(table[index].code)
                        var method = ReflectionCache.methods.get(-575367556)
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                MotionEvent.axisFromString("") + 19,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1285,
                                ((ViewConfiguration.getLongPressTimeout() shr 16) + 7695).toChar(),
                            ) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeName(0, 1, 0, nameHolder)
                            method = type.getMethod(nameHolder[0] as String, java.lang.Integer.TYPE)
                            ReflectionCache.methods.put(
                                -575367556,
                                method,
                            )
                        }
                        decoded[index] = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                    index++
                }
                table = decoded
            }
            val keyChar = try {
                val args = arrayOfNulls<Any>(1)
                args[0] = Integer.valueOf(fallbackChar.code)
                var method = ReflectionCache.methods.get(-575367556)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val pointLength = PointF.length(0.0f, 0.0f)
                    val type = ReflectionCache.loadClass(
                        19 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 1285,
                        (TextUtils.lastIndexOf("", '0') + 7696).toChar(),
                    ) as Class<*>
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(0, 1, 0, nameHolder)
                    method = type.getMethod(nameHolder[0] as String, java.lang.Integer.TYPE)
                    ReflectionCache.methods.put(
                        -575367556,
                        method,
                    )
                }
                ((method as Method).invoke(null, *args) as Char).code
            } catch (e: Throwable) {
                throw (e.cause ?: e)
            }
            val result = CharArray(length)
            val limit: Int
            if (length % 2 != 0) {
                val oddStep = stepIndex + 31
                stepCursor = oddStep % 128
                val oddParity = oddStep % 2
                limit = length - 1
                result[limit] = (chars[limit].code - offset).toChar()
            } else {
                limit = length
            }
            if (limit > 1) {
                val startStep = stepCursor + 61
                stepIndex = startStep % 128
                state.position = startStep % 2
                while (state.position < limit) {
                    state.firstChar = chars[state.position]
                    state.secondChar = chars[state.position + 1]
                    if (state.firstChar == state.secondChar) {
                        val sameStep = stepIndex + 109
                        stepCursor = sameStep % 128
                        val sameParity = sameStep % 2
                        result[state.position] =
                            (state.firstChar.code - offset).toChar()
                        result[state.position + 1] =
                            (state.secondChar.code - offset).toChar()
                    } else {
                        val column = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = Integer.valueOf(keyChar)
                            args[10] = state
                            args[9] = state
                            args[8] = Integer.valueOf(keyChar)
                            args[7] = state
                            args[6] = state
                            args[5] = Integer.valueOf(keyChar)
                            args[4] = state
                            args[3] = state
                            args[2] = Integer.valueOf(keyChar)
                            args[1] = state
                            args[0] = state
                            var method = ReflectionCache.methods.get(33825412)
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 4,
                                    1612 - Color.argb(0, 0, 0, 0),
                                    (TextUtils.indexOf("", "", 0, 0) + 65419).toChar(),
                                ) as Class<*>
                                val nameHolder = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 0, nameHolder)
                                method = type.getMethod(nameHolder[0] as String, java.lang.Object::class.java, java.lang.Object::class.java, java.lang.Integer.TYPE, java.lang.Object::class.java, java.lang.Object::class.java, java.lang.Integer.TYPE, java.lang.Object::class.java, java.lang.Object::class.java, java.lang.Integer.TYPE, java.lang.Object::class.java, java.lang.Object::class.java, java.lang.Integer.TYPE, java.lang.Object::class.java)
                                ReflectionCache.methods.put(
                                    33825412,
                                    method,
                                )
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw (e.cause ?: e)
                        }
                        if (column == state.secondColumn) {
                            val columnStep = stepCursor + 49
                            stepIndex = columnStep % 128
                            val columnParity = columnStep % 2
                            val firstIndex = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = Integer.valueOf(keyChar)
                                args[8] = state
                                args[7] = Integer.valueOf(keyChar)
                                args[6] = Integer.valueOf(keyChar)
                                args[5] = state
                                args[4] = state
                                args[3] = Integer.valueOf(keyChar)
                                args[2] = Integer.valueOf(keyChar)
                                args[1] = state
                                args[0] = state
                                var method = ReflectionCache.methods.get(1801869758)
                                if (method == null) {
                                    method = (
                                        ReflectionCache.loadClass(
                                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 17,
                                            TextUtils.indexOf("", '0') + 39,
                                            (TextUtils.indexOf("", '0') + 12037).toChar(),
                                        ) as Class<*>
                                        ).getMethod("", java.lang.Object::class.java, java.lang.Object::class.java, java.lang.Integer.TYPE, java.lang.Integer.TYPE, java.lang.Object::class.java, java.lang.Object::class.java, java.lang.Integer.TYPE, java.lang.Integer.TYPE, java.lang.Object::class.java, java.lang.Integer.TYPE, java.lang.Object::class.java)
                                    ReflectionCache.methods.put(
                                        1801869758,
                                        method,
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw (e.cause ?: e)
                            }
                            val secondIndex =
                                (state.secondRow * keyChar) + state.secondColumn
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn =
                                ((state.firstColumn + keyChar) - 1) % keyChar
                            state.secondColumn =
                                ((state.secondColumn + keyChar) - 1) % keyChar
                            val firstIndex =
                                (state.firstRow * keyChar) + state.firstColumn
                            val secondIndex =
                                (state.secondRow * keyChar) + state.secondColumn
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        } else {
                            val firstIndex =
                                (state.firstRow * keyChar) + state.secondColumn
                            val secondIndex =
                                (state.secondRow * keyChar) + state.firstColumn
                            result[state.position] = table[firstIndex]
                            result[state.position + 1] = table[secondIndex]
                        }
                    }
                    state.position += 2
                }
            }
            var index = 0
            while (index < length) {
                result[index] = (result[index].code xor 13722).toChar()
                index++
            }
            out[0] = String(result)
        }
    }
}
