package com.ixvaza.reader.qpos.wrapper

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.gardazo.model.GardazoEmvResultData
import support.DecodeCursor
import decoding.StringDecoderRuntime
import kotlin.Unit
import support.LambdaBase as getGCoreServiceId
import java.lang.reflect.Method

// Writes the EMV result data as a sensitive entry of the given log element.
internal class EmvResultDataLogger(private val resultData: GardazoEmvResultData) : getGCoreServiceId(1), Function1<LogElement, Unit> {
    override fun invoke(p1: LogElement): Unit {
        val counter = stateB + 107
        stateA = counter % 128
        val parity = counter % 2
        logCertificateNotAfter(logElement = p1)
        val result = Unit
        if (parity != 0) {
            throw NullPointerException()
        }
        stateA = (stateB + 103) % 128
        return result
    }

    private fun logCertificateNotAfter(logElement: LogElement) {
        val counter = stateA + 39
        stateB = counter % 128
        val key: Any?
        if (counter % 2 == 0) {
            val out = arrayOfNulls<Any>(1)
            decodeText(intArrayOf(), true, byteArrayOf(0, 1, 1, 1, 1), out)
            key = out[0]
        } else {
            val out = arrayOfNulls<Any>(1)
            decodeText(intArrayOf(), false, byteArrayOf(0, 1, 1, 1, 1), out)
            key = out[0]
        }
        logElement.logSensitive((key as String).intern(), resultData)
        stateB = (stateA + 19) % 128
    }

    private companion object {
        private val encodedBytes: ByteArray = byteArrayOf()
        private const val encodedLength: Int = 150

        // Counters that only steer the control flow of the decoders.
        private var slotA: Int = 0
        private var slotB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var encodedChars: CharArray? = CharArray(0)

        // Rebuilds a method name from the encoded byte table.
        fun decodeName(offset: Int, length: Int, key: Int, out: Array<Any?>) {
            val doubled = length * 2
            val bytes = encodedBytes
            var i2 = 121 - offset
            var i = key + 4
            val result = ByteArray(1 - doubled)
            val len = 0 - doubled
            var start: Int
            if (bytes == null) {
                i2 = (-i2) + i
                start = 0
            } else {
                start = 0
            }
            while (true) {
                result[start] = i2.toByte()
                val res = start + 1
                if (start == len) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                i += 1
                i2 = -bytes[i] + i2
                start = res
            }
        }

        // Rebuilds a string from the encoded char table: each char is passed through
        // reflectively resolved decoder methods, then the result is rotated, reversed and shifted.
        fun decodeText(key: IntArray, reverse: Boolean, applyRandom: ByteArray?, out: Array<Any?>) {
            val cursor = DecodeCursor()
            val intSize = key[0]
            val startIndex = key[1]
            val length = key[2]
            val key3 = key[3]
            var charArray = encodedChars
            if (charArray != null) {
                val size = charArray.size
                val cArr = CharArray(size)
                for (i in 0 until size) {
                    val c = charArray[i]
                    val charValue: Char = try {
                        var method = StringDecoderRuntime.methodCache[-647888390]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val decoderClass = StringDecoderRuntime.loadClass(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 4,
                                1435 - TextUtils.getTrimmedLength(""),
                                View.MeasureSpec.getSize(0).toChar()
                            ) as Class<*>
                            val b = (encodedLength and 0xb).toByte()
                            val b1 = (b - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt(), name)
                            method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            StringDecoderRuntime.methodCache[-647888390] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    cArr[i] = charValue
                }
                charArray = cArr
            }
            var cArr2 = CharArray(startIndex)
            System.arraycopy(charArray, intSize, cArr2, 0, startIndex)
            if (applyRandom != null) {
                slotB = (slotA + 55) % 128
                val cArr3 = CharArray(startIndex)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < startIndex) {
                    val position = cursor.index
                    val current = cArr2[cursor.index]
                    val charValue: Char
                    if (applyRandom[cursor.index].toInt() == 1) {
                        charValue = try {
                            var method = StringDecoderRuntime.methodCache[-2099486902]
                            if (method == null) {
                                val decoderClass = StringDecoderRuntime.loadClass(
                                    (KeyEvent.getMaxKeyCode() shr 16) + 24,
                                    TextUtils.indexOf("", "") + 1335,
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                                ) as Class<*>
                                val b: Byte = 3
                                val b1 = (b - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt(), name)
                                method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                StringDecoderRuntime.methodCache[-2099486902] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        charValue = try {
                            var method = StringDecoderRuntime.methodCache[-195520454]
                            if (method == null) {
                                val decoderClass = StringDecoderRuntime.loadClass(
                                    4 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    Color.red(0) + 1473,
                                    KeyEvent.normalizeMetaState(0).toChar()
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = b
                                val name = arrayOfNulls<Any>(1)
                                decodeName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt(), name)
                                method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                StringDecoderRuntime.methodCache[-195520454] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    cArr3[position] = charValue
                    previous = cArr3[cursor.index]
                    // Advances the cursor through a reflectively resolved method.
                    try {
                        var method = StringDecoderRuntime.methodCache[470937585]
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val classIndex = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 3
                            val classOffset = 1489 - Color.red(0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val decoderClass = StringDecoderRuntime.loadClass(
                                classIndex,
                                classOffset,
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                            ) as Class<*>
                            val b: Byte = 1
                            val b1 = (b - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toInt(), (b1 - 1).toByte().toInt(), name)
                            method = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            StringDecoderRuntime.methodCache[470937585] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                cArr2 = cArr3
            }
            if (key3 > 0) {
                val counter = slotB + 77
                slotA = counter % 128
                val copy = CharArray(startIndex)
                System.arraycopy(cArr2, 0, copy, 0, startIndex)
                if (counter % 2 != 0) {
                    System.arraycopy(copy, 0, cArr2, startIndex + key3, key3)
                    System.arraycopy(copy, key3, cArr2, 1, (startIndex % key3))
                } else {
                    System.arraycopy(copy, 0, cArr2, startIndex - key3, key3)
                    System.arraycopy(copy, key3, cArr2, 0, (startIndex - key3))
                }
            }
            if (reverse) {
                val cArr4 = CharArray(startIndex)
                cursor.index = 0
                while (cursor.index < startIndex) {
                    cArr4[cursor.index] = cArr2[(startIndex - cursor.index) - 1]
                    cursor.index = cursor.index + 1
                }
                cArr2 = cArr4
            }
            if (length > 0) {
                slotB = (slotA + 9) % 128
                cursor.index = 0
                while (cursor.index < startIndex) {
                    cArr2[cursor.index] = (cArr2[cursor.index].code - key[2]).toChar()
                    cursor.index++
                    slotB = (slotA + 37) % 128
                }
            }
            out[0] = String(cArr2)
        }
    }
}
