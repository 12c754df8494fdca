package com.ixvaza.payments.services.transaction.start.api.gsonadapter

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import shared.DecoderState
import support.ReflectionCache
import java.lang.reflect.Method

object TransactionRequestGsonAdapterDeclarations {

    private var fieldChars: CharArray? = null
    private var fieldLong: Long = 0
    private var fieldChar: Char = 0.toChar()

    private var counterA = 0
    private var counterB = 0

    private var fieldIntA: Int = 0
    private var fieldIntB: Int = 0

    private val encodedBytes = byteArrayOf()

    internal object Keys {
        private var keyChar: Char = 0.toChar()
        private var keyLong: Long = 0
        private var keyCounter = 0

        private var keyIndex: Int = 1
        private var keyIndex2: Int = 0
        init {
            initKeys()
            KeyEvent.getMaxKeyCode()
            ViewConfiguration.getJumpTapTimeout()
            val step = keyIndex + 109
            keyIndex2 = step % 128
            val parity = step % 2
        }

        @JvmStatic
        internal fun initKeys() {
            keyLong = 8205551751029217665L
            keyCounter = -1171367551
            keyChar = '\u3602'
        }
    }

    @JvmStatic
    internal fun initFields() {
        fieldLong = -3592893716913987331L
        fieldChar = '\u50bd'
        fieldChars = CharArray(Char.MIN_VALUE.code)
    }

    // Writes a short name built from the byte table into out[0].
    @JvmStatic
    private fun buildString(indexSeed: Int, valueSeed: Short, lengthSeed: Short, out: Array<Any?>) {
        var value = valueSeed + 103
        val length = 1 - lengthSeed * 3
        val source: ByteArray? = encodedBytes
        var index = 3 - indexSeed * 2
        val bytes = ByteArray(length)
        var position: Int
        if (source == null) {
            position = 0
            value = index + -length
        } else {
            position = 0
        }
        while (true) {
            val next = position + 1
            bytes[position] = value.toByte()
            index++
            if (next == length) {
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            val b = source!![index]
            position = next
            value += -b
        }
    }

    // Decodes a string by pairwise substitution over a keyed alphabet grid, then XOR; the result goes to out[0].
    @JvmStatic
    private fun decodeChars(length: Int, encoded: CharArray?, key: Byte, out: Array<Any?>) {
        val initialParity = 2 % 2
        val state = DecoderState()
        var alphabet: CharArray? = fieldChars
        if (alphabet != null) {
            val size = alphabet.size
            val decoded = CharArray(size)
            var index = 0
            while (index < size) {
                val step = counterB + 83
                counterA = step % 128
                if (step % 2 != 0) {
                    val source = alphabet[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(source.code)
                        var method: Any? = ReflectionCache.methods.get(-575367556)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = ReflectionCache.loadClass(
                                18 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                1285 - ExpandableListView.getPackedPositionType(0L),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 7696).toChar()
                            ) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            buildString(0, 0, 0, nameHolder)
                            method = cls.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-575367556, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                    continue
                }
                val source = alphabet[index]
                val charValue = try {
                    val args = arrayOf<Any?>(source.code)
                    var method: Any? = ReflectionCache.methods.get(-575367556)
                    if (method == null) {
                        val classSeed = -16777198 - Color.rgb(0, 0, 0)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val cls = ReflectionCache.loadClass(
                            classSeed,
                            1284 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            (7695 - TextUtils.indexOf("", "", 0)).toChar()
                        ) as Class<*>
                        val nameHolder = arrayOfNulls<Any>(1)
                        buildString(0, 0, 0, nameHolder)
                        method = cls.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-575367556, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                index++
            }
            alphabet = decoded
        }
        val width = try {
            val args = arrayOf<Any?>(fieldChar.code)
            var method: Any? = ReflectionCache.methods.get(-575367556)
            if (method == null) {
                val classSeed = 18 - TextUtils.indexOf("", "", 0, 0)
                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val complexToFraction1 = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val cls = ReflectionCache.loadClass(
                    classSeed,
                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 1285,
                    ((if (complexToFraction1 > 0.0f) 1 else if (complexToFraction1 == 0.0f) 0 else -1) + 7695).toChar()
                ) as Class<*>
                val nameHolder = arrayOfNulls<Any>(1)
                buildString(0, 0, 0, nameHolder)
                method = cls.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                ReflectionCache.methods.put(-575367556, method)
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val cs2 = CharArray(length)
        val i3: Int
        if (length % 2 != 0) {
            val step = counterB + 121
            counterA = step % 128
            val parity = step % 2
            i3 = length - 1
            cs2[i3] = (encoded!![i3].code - key).toChar()
        } else {
            i3 = length
        }
        if (i3 > 1) {
            val step = counterA + 55
            counterB = step % 128
            val parity = step % 2
            state.position = 0
            while (state.position < i3) {
                state.first = encoded!![state.position].code
                state.second = encoded[state.position + 1].code
                if (state.first == state.second) {
                    cs2[state.position] = (state.first - key).toChar()
                    cs2[state.position + 1] = (state.second - key).toChar()
                    val pairStep = counterB + 1
                    counterA = pairStep % 128
                    val pairParity = pairStep % 2
                } else {
                    val column = try {
                        val args = arrayOfNulls<Any>(13)
                        args[12] = state
                        args[11] = width.code
                        args[10] = state
                        args[9] = state
                        args[8] = width.code
                        args[7] = state
                        args[6] = state
                        args[5] = width.code
                        args[4] = state
                        args[3] = state
                        args[2] = width.code
                        args[1] = state
                        args[0] = state
                        var method: Any? = ReflectionCache.methods.get(33825412)
                        if (method == null) {
                            val classSeed = 4 - TextUtils.getCapsMode("", 0, 0)
                            val offsetSeed = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1612
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = ReflectionCache.loadClass(
                                classSeed,
                                offsetSeed,
                                (65419 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                            ) as Class<*>
                            val nameHolder = arrayOfNulls<Any>(1)
                            buildString(0, 6, 0, nameHolder)
                            method = cls.getMethod(
                                nameHolder[0] as String, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java
                            )
                            ReflectionCache.methods.put(33825412, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (column == state.secondColumn) {
                        val firstIndex = try {
                            val args = arrayOfNulls<Any>(11)
                            args[10] = state
                            args[9] = width.code
                            args[8] = state
                            args[7] = width.code
                            args[6] = width.code
                            args[5] = state
                            args[4] = state
                            args[3] = width.code
                            args[2] = width.code
                            args[1] = state
                            args[0] = state
                            var method: Any? = ReflectionCache.methods.get(1801869758)
                            if (method == null) {
                                val classSeed = 17 - TextUtils.indexOf("", "", 0)
                                val minVolume = AudioTrack.getMinVolume()
                                method = (ReflectionCache.loadClass(
                                    classSeed,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 38,
                                    (12036 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                                ) as Class<*>).getMethod(
                                    "", Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java
                                )
                                ReflectionCache.methods.put(1801869758, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = state.secondRow * width.code + state.secondColumn
                        cs2[state.position] = alphabet!![firstIndex]
                        cs2[state.position + 1] = alphabet[secondIndex]
                    } else if (state.firstRow == state.secondRow) {
                        state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                        state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                        val firstIndex = state.firstRow * width.code + state.firstColumn
                        val secondIndex = state.secondRow * width.code + state.secondColumn
                        cs2[state.position] = alphabet!![firstIndex]
                        cs2[state.position + 1] = alphabet[secondIndex]
                    } else {
                        val firstIndex = state.firstRow * width.code + state.secondColumn
                        val secondIndex = state.secondRow * width.code + state.firstColumn
                        cs2[state.position] = alphabet!![firstIndex]
                        cs2[state.position + 1] = alphabet[secondIndex]
                    }
                }
                state.position += 2
            }
        }
        var index = 0
        while (index < length) {
            val step = counterB + 61
            counterA = step % 128
            val parity = step % 2
            cs2[index] = (cs2[index].code xor 0x359a).toChar()
            index++
        }
        out[0] = String(cs2)
    }
}
