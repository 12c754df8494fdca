/*
 * Decodes a get-challenge command APDU into a DecodedData leaf that covers its header and length
 * byte, with an empty value field. The node's name comes from decryptString, which runs two passes
 * over a shared LongCipherState. The first pass turns each encoded char into a long through a
 * method found by reflection, then masks that long with a key. The second pass narrows each long
 * to a char. Methods are cached in ReflectionCache.methodCache under fixed keys; on a miss,
 * loadClass and decodeMethodName resolve them before they are stored. Counters and key live in the
 * companion object, shared by all instances.
 */
package com.ixvaza.cps.others.tlv.binaryFoo.decoders.apdu

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.others.tlv.binaryFoo.DecodedData
import com.ixvaza.cps.others.tlv.binaryFoo.decoders.DecodeSession
import runtime.LongCipherState
import support.ReflectionCache
import java.lang.reflect.Method

class GetChallengeAPDUDecoder : CommandAPDUDecoder {
    override val command: APDUCommand
        get() {
            oddTick = (evenTick + 33) % 128
            val command = APDUCommand.GetChallenge
            val tick = evenTick + 89
            oddTick = tick % 128
            if (tick % 2 == 0) {
                throw NullPointerException()
            }
            return command
        }

    override fun decode(hex: String, startIndex: Int, session: DecodeSession): DecodedData {
        val name = arrayOfNulls<Any>(1)
        decryptString(TextUtils.indexOf("", '0', 0, 0) + 61488, charArrayOf(), name)
        val tagName = (name[0] as String).intern()
        // The leaf has a null first argument and an empty value, and spans five bytes: four header
        // bytes plus the length byte. For example, startIndex 12 gives the span 12 to 17.
        val data = DecodedData(null, tagName, "", startIndex, startIndex + 5)
        val tick = evenTick + 101
        oddTick = tick % 128
        if (tick % 2 == 0) {
            throw NullPointerException()
        }
        return data
    }

    companion object {
        private val methodNameBytes = byteArrayOf()
        private const val NAME_SALT = 234
        private var decryptEvenTick: Int = 0
        private var decryptOddTick: Int = 1
        private var evenTick: Int = 0
        private var oddTick: Int = 1
        private var cipherKey: Long = -238484939249039647L

        // Decodes an obfuscated string through reflectively loaded cipher methods; the result goes to out[0].
        private fun decryptString(seed: Int, encoded: CharArray, out: Array<Any?>) {
            val state = LongCipherState()
            // The seed is stored on the one state object that is passed to every reflective call
            // in both passes.
            state.seed = seed
            val length = encoded.size
            // There is one long per encoded char, and both passes walk state.index from 0 up to
            // encoded.size.
            val values = LongArray(length)
            state.index = 0
            decryptOddTick = (decryptEvenTick + 117) % 128
            // state.index is never incremented in this loop, so progress depends on the reflective
            // call under key -1484494165 advancing it.
            while (state.index < encoded.size) {
                val valueIndex = state.index
                val encodedChar = encoded[state.index]
                val decoded = try {
                    // The method under this key is resolved only on the first miss and then reused
                    // on every later call.
                    var method: Any? = ReflectionCache.methodCache.get(-524510709)
                    if (method == null) {
                        val classId = TextUtils.getOffsetAfter("", 0) + 4
                        val classOffset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1439
                        val minVolume = AudioTrack.getMinVolume()
                        val cipherClass = ReflectionCache.loadClass(
                            classId, classOffset,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val nameByte = methodNameBytes[3]
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMethodName(nameByte.toShort(), nameByte.toInt(), nameByte.toShort(), methodName)
                        method = cipherClass.getMethod(
                            methodName[0] as String,
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        ReflectionCache.methodCache.put(-524510709, method)
                    }
                    (method as Method).invoke(null, encodedChar.code, state, state) as Long
                } catch (e: Throwable) {
                    // This unwraps the InvocationTargetException from Method.invoke so callers see
                    // the target's own throwable. If there is no cause, the caught throwable
                    // itself is rethrown.
                    throw e.cause ?: e
                }
                // The same mask, cipherKey XOR a fixed constant, is applied at every position,
                // since cipherKey is not changed in this method.
                values[valueIndex] = decoded xor (cipherKey xor 0x59298fe33e296edfL)
                try {
                    // Both passes use key -1484494165, so once one pass has resolved the method,
                    // later calls in either pass reuse it without another lookup.
                    var method: Any? = ReflectionCache.methodCache.get(-1484494165)
                    if (method == null) {
                        val cipherClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4,
                            1600 - ((Process.getThreadPriority(0) + 20) shr 6),
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        ) as Class<*>
                        val nameByte = methodNameBytes[3]
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMethodName(nameByte.toShort(), (nameByte + 1).toByte().toInt(), nameByte.toShort(), methodName)
                        method = cipherClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each long first to Int and then to Char, which keeps its low
            // 16 bits. For example, 0x10041 becomes 0x41.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                val tick = decryptEvenTick + 101
                decryptOddTick = tick % 128
                if (tick % 2 == 0) {
                    chars[state.index] = values[state.index].toInt().toChar()
                    try {
                        var method: Any? = ReflectionCache.methodCache.get(-1484494165)
                        if (method == null) {
                            val cipherClass = ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionChild(0L) + 5,
                                Color.red(0) + 1600,
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                            ) as Class<*>
                            val nameByte = methodNameBytes[3]
                            val methodName = arrayOfNulls<Any>(1)
                            decodeMethodName(nameByte.toShort(), (nameByte + 1).toByte().toInt(), nameByte.toShort(), methodName)
                            method = cipherClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1484494165, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw NullPointerException()
                }
                // The char is stored at the current index before the reflective call, which is
                // what moves state.index on to the next slot.
                chars[state.index] = values[state.index].toInt().toChar()
                try {
                    var method: Any? = ReflectionCache.methodCache.get(-1484494165)
                    if (method == null) {
                        val classId = 4 - TextUtils.getOffsetAfter("", 0)
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val cipherClass = ReflectionCache.loadClass(
                            classId,
                            1601 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            Color.green(0).toChar()
                        ) as Class<*>
                        val nameByte = methodNameBytes[3]
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMethodName(nameByte.toShort(), (nameByte + 1).toByte().toInt(), nameByte.toShort(), methodName)
                        method = cipherClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The chars are joined in order, so the output has exactly one char per encoded input
            // char.
            out[0] = String(chars)
        }

        // Builds a reflective method name from methodNameBytes; the result goes to out[0].
        private fun decodeMethodName(count: Short, base: Int, start: Short, out: Array<Any?>) {
            // The result has count × 4 + 1 bytes. index starts at 3 − 3 × start, and the first
            // byte is 2 × base + 100. For example, count 0 and base 1 give a single byte of 102,
            // written without reading source.
            val source = methodNameBytes
            var index = 3 - start * 3
            var value = base * 2 + 100
            val last = count * 4
            val result = ByteArray(last + 1)
            var written = 0
            if (source == null) {
                value = -value + last
            }
            while (true) {
                // The current value is written, then index advances. After the last slot is filled
                // the method returns; otherwise the next value is the previous one minus
                // source[index].
                result[written] = value.toByte()
                index++
                if (written == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as result has bytes.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                written++
                value = -source[index] + value
            }
        }
    }
}
