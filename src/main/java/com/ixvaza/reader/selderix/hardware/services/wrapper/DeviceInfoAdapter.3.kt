package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import java.lang.reflect.Method
import support.LambdaBase as ArityFunction
import support.DecodeCursor
import kotlin.Unit as Done
import support.ReflectionCache

private class DecodingBlock(private val tag: String) : ArityFunction(1),
    Function1<LogElement, Done> {
    override fun invoke(logElement: LogElement): Done {
        val filler = 2 % 2
        index = prevIndex + 95
        index = index % 128
        logWithTag(logElement)
        val terminated = Done
        index = prevIndex + 125
        index = index % 128
        if (index % 2 == 0) {
            null!!.hashCode()
        }
        return terminated
    }

    private fun logWithTag(logElement: LogElement) {
        val filler = 2 % 2
        val currentTag = tag
        val builder = StringBuilder()
        val prefixOut = arrayOfNulls<Any>(1)
        decodeText(
            -1 - TextUtils.indexOf("", '0', 0, 0),
            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 10,
            (55687 - SystemClock.uptimeMillis().compareTo(0L)).toChar(),
            prefixOut
        )
        logElement.log(builder.append((prefixOut[0] as String).intern()).append(currentTag).toString())
        prevIndex = index + 21
        prevIndex = prevIndex % 128
        if (prevIndex % 2 != 0) {
            null!!.hashCode()
        }
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private const val nameSeed = 106
        private var decodeCounter = 0
        private var decodeSeed = 1
        private var prevIndex = 0
        private var index = 1
        private var encodedChars = charArrayOf()
        private var key = -7793752025665825235L

        // Decodes a text from encodedChars, resolving the mixing helpers reflectively and caching them.
        private fun decodeText(offset: Int, length: Int, seed: Char, out: Array<Any?>) {
            val filler = 2 % 2
            val cursor = DecodeCursor()
            val values = LongArray(length)
            cursor.position = 0
            try {
                while (cursor.position < length) {
                    val slot = cursor.position
                    val encoded = encodedChars[offset + cursor.position]
                    var charLookup = ReflectionCache.methods.get(-1345157123)
                    if (charLookup == null) {
                        val owner = ReflectionCache.loadClass(
                            54 - ((Process.getThreadPriority(0) + 20) shr 6),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1047,
                            (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        ) as Class<*>
                        val nameStart = 1.toByte()
                        val nameShift = (nameStart - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt(), nameOut)
                        charLookup = owner.getMethod(nameOut[0] as String, Int::class.java)
                        ReflectionCache.methods.put(-1345157123, charLookup)
                    }
                    val charValue = (charLookup as Method).invoke(null, encoded.code) as Long

                    val position = cursor.position.toLong()
                    val currentKey = key
                    var mixLookup = ReflectionCache.methods.get(755399885)
                    if (mixLookup == null) {
                        val length2d = PointF.length(0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            (if (length2d > 0.0f) 1 else if (length2d == 0.0f) 0 else -1) + 4,
                            1620 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            View.resolveSizeAndState(0, 0, 0).toChar()
                        ) as Class<*>
                        val nameStart = (nameSeed and 7).toByte()
                        val nameShift = (nameStart - 2).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt(), nameOut)
                        mixLookup = owner.getMethod(
                            nameOut[0] as String,
                            Long::class.java,
                            Long::class.java,
                            Long::class.java,
                            Int::class.java
                        )
                        ReflectionCache.methods.put(755399885, mixLookup)
                    }
                    values[slot] = (mixLookup as Method).invoke(null, charValue, position, currentKey, seed.code) as Long

                    var advanceLookup = ReflectionCache.methods.get(-688781509)
                    if (advanceLookup == null) {
                        val owner = ReflectionCache.loadClass(
                            16 - TextUtils.lastIndexOf("", '0', 0),
                            935 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            Drawable.resolveOpacity(0, 0).toChar()
                        ) as Class<*>
                        val nameStart = 0.toByte()
                        val nameShift = nameStart
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt(), nameOut)
                        advanceLookup = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, advanceLookup)
                    }
                    (advanceLookup as Method).invoke(null, cursor, cursor)
                }

                val chars = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    decodeCounter = (decodeSeed + 51) % 128
                    chars[cursor.position] = values[cursor.position].toInt().toChar()
                    var advanceLookup = ReflectionCache.methods.get(-688781509)
                    if (advanceLookup == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        val owner = ReflectionCache.loadClass(
                            17 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (ViewConfiguration.getTapTimeout() shr 16) + 935,
                            (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val nameStart = 0.toByte()
                        val nameShift = nameStart
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameStart.toInt(), nameShift.toInt(), nameShift.toInt(), nameOut)
                        advanceLookup = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, advanceLookup)
                    }
                    (advanceLookup as Method).invoke(null, cursor, cursor)
                    decodeCounter = (decodeSeed + 65) % 128
                }

                val text = String(chars)
                val next = decodeCounter + 27
                decodeSeed = next % 128
                if (next % 2 == 0) {
                    val crash = 26 / 0
                }
                out[0] = text
            } catch (e: Throwable) {
                // Reflective failures are reported with their underlying cause.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }

        // Builds a method name from nameBytes.
        private fun decodeName(start: Int, shift: Int, lengthSeed: Int, out: Array<Any?>) {
            var pos = 3 - shift * 4
            val bytes = nameBytes
            val size = 1 - lengthSeed * 2
            var value = start + 66
            val result = ByteArray(size)
            var written: Int
            if (bytes == null) {
                value += pos
                written = 0
            } else {
                written = 0
            }
            while (true) {
                pos++
                val nextWritten = written + 1
                result[written] = value.toByte()
                if (nextWritten == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += bytes[pos]
                written = nextWritten
            }
        }
    }
}

internal class TaggedLogBlock(private val tag: String) :
    ArityFunction(1), Function1<LogElement, Done> {
    override fun invoke(logElement: LogElement): Done {
        logElement.withLowerChild(DecodingBlock(tag))
        return Done
    }
}
