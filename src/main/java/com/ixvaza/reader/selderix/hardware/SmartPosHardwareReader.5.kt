package com.ixvaza.reader.selderix.hardware

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.cps.model.model.transaction.card.EmvApp
import kotlin.jvm.internal.Lambda
import kotlin.math.sign
import support.DecodeCursor
import support.DecodeState
import support.MethodCache
import java.lang.reflect.Method

class SmartPosHardwareReader(
) {

    private class VerboseChildLogger(private val verbose: Boolean) : Lambda<Unit>(1), (LogElement) -> Unit {

        override fun invoke(p1: LogElement) {
            p1.withLowerChild(VerboseEntry(verbose))
        }

        private class VerboseEntry(private val verbose: Boolean) : Lambda<Unit>(1), (LogElement) -> Unit {

            override fun invoke(p1: LogElement) {
                stateMarker = (stateCounter + 99) % 128
                logVerbose(p1)
                val next = stateCounter + 1
                stateMarker = next % 128
                if (next % 2 == 0) {
                    82 / 0
                }
            }

            private fun logVerbose(element: LogElement) {
                val verbose = this.verbose
                val builder = StringBuilder()
                val seed = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                val key = charArrayOf()
                val state = charArrayOf()
                val shift = -2081732508 + (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val encoded = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(seed, key, state, shift, encoded, out)
                element.log(builder.append((out[0] as String).intern()).append(verbose).toString())
                val next = stateCounter + 37
                stateMarker = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }

            companion object {

                private val encodedData = ByteArray(0)
                private val xorSeed = 181

                private var slotStep = 0
                private var slotIndex = 1

                private var stateCounter = 0
                private var stateMarker = 1
                private var keyLong = 8205551751029217665L
                private var keyInt = -1171367551
                private val keyChar = '\u44e7'

                // Rebuilds the message text; each step goes through reflectively resolved helpers kept in MethodCache.
                private fun decode(
                    seed: Char,
                    keySource: CharArray,
                    stateSource: CharArray,
                    shift: Int,
                    encoded: CharArray,
                    out: Array<Any?>
                ) {
                    val cursor = DecodeCursor()
                    val keyLength = keySource.size
                    val key = CharArray(keyLength)
                    val stateLength = stateSource.size
                    val state = CharArray(stateLength)
                    System.arraycopy(keySource, 0, key, 0, keyLength)
                    System.arraycopy(stateSource, 0, state, 0, stateLength)
                    key[0] = (key[0].code xor seed.code).toChar()
                    state[2] = (state[2].code + shift.toChar().code).toChar()
                    val length = encoded.size
                    val result = CharArray(length)
                    cursor.position = 0
                    val entry = slotIndex + 49
                    slotStep = entry % 128
                    while (cursor.position < length) {
                        val first = try {
                            var method = MethodCache.cache.get(1264827685)
                            if (method == null) {
                                val owner = MethodCache.loadClass(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 14,
                                    971 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    (-16777216 - Color.rgb(0, 0, 0)).toChar()
                                ) as Class<*>
                                val nameSeed = encodedData[0]
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameSeed.toShort(), nameSeed.toInt(), nameSeed, name)
                                method = owner.getMethod(name[0] as String, Any::class.java)
                                MethodCache.cache.put(1264827685, method)
                            }
                            (method as Method).invoke(null, cursor) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val second = try {
                            var method = MethodCache.cache.get(1116259111)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val packed = ExpandableListView.getPackedPositionForGroup(0)
                                val owner = MethodCache.loadClass(
                                    39 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                    524 - packed.sign,
                                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                                ) as Class<*>
                                val nameSeed = encodedData[0]
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameSeed.toShort(), (nameSeed + 1).toByte().toInt(), nameSeed, name)
                                method = owner.getMethod(name[0] as String, Any::class.java)
                                MethodCache.cache.put(1116259111, method)
                            }
                            (method as Method).invoke(null, cursor) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val keyPart = key[cursor.position % 4].code * 32718
                        val statePart = state[first]
                        try {
                            var method = MethodCache.cache.get(-1432081152)
                            if (method == null) {
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val owner = MethodCache.loadClass(
                                    timeout.sign + 22,
                                    307 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                                ) as Class<*>
                                val nameSeed = encodedData[0]
                                val name = arrayOfNulls<Any>(1)
                                decodeName(nameSeed.toShort(), (nameSeed + 2).toByte().toInt(), nameSeed, name)
                                method = owner.getMethod(
                                    name[0] as String,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                MethodCache.cache.put(-1432081152, method)
                            }
                            (method as Method).invoke(null, cursor, keyPart, statePart.code)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val mixed = key[second].code * 32718
                        val stateChar = state[first]
                        val next = try {
                            var method = MethodCache.cache.get(350408302)
                            if (method == null) {
                                val cpuTime = android.os.Process.getElapsedCpuTime()
                                method = (MethodCache.loadClass(
                                    cpuTime.sign + 32,
                                    131 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    (18514 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                MethodCache.cache.put(350408302, method)
                            }
                            (method as Method).invoke(null, mixed, stateChar.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state[second] = next
                        key[second] = cursor.current
                        val index = cursor.position
                        val encodedChar = encoded[cursor.position]
                        result[index] = (key[second].code.toLong() xor encodedChar.code.toLong()
                                xor (keyLong xor 0x71dff9d7ba2e5981L)
                                xor (keyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong()
                                xor (keyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                            .toInt().toChar()
                        cursor.position++
                    }
                    val text = String(result)
                    val exit = slotIndex + 97
                    slotStep = exit % 128
                    out[0] = text
                }

                // Builds a helper method name from encodedData.
                private fun decodeName(lengthSeed: Short, valueSeed: Int, offsetSeed: Byte, out: Array<Any?>) {
                    val source = encodedData
                    var value = valueSeed * 3 + 110
                    val length = 1 - lengthSeed * 2
                    var position = 3 - offsetSeed * 3
                    val bytes = ByteArray(length)
                    var count = 0
                    if (source == null) {
                        value = position + -length
                    }
                    while (true) {
                        bytes[count] = value.toByte()
                        count++
                        position++
                        if (count == length) {
                            out[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        value += -source[position]
                    }
                }
            }
        }
    }

    private class EmvAppLogger {

        private class EmvAppEntry(private val emvApp: EmvApp?) : Lambda<Unit>(1), (LogElement) -> Unit {

            override fun invoke(p1: LogElement) {
                val entry = stateCounter + 73
                stateMarker = entry % 128
                val parity = entry % 2
                logEmvApp(p1)
                if (parity == 0) {
                    1 / 0
                }
                val exit = stateMarker + 45
                stateCounter = exit % 128
            }

            private fun logEmvApp(element: LogElement) {
                val emvApp = this.emvApp
                val builder = StringBuilder()
                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                val offset = 126 - packed.sign
                val indices = byteArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(offset, indices, null, null, out)
                element.log(builder.append((out[0] as String).intern()).append(emvApp).toString())
                val next = stateMarker + 13
                stateCounter = next % 128
            }

            companion object {

                private val encodedData = ByteArray(0)
                private val xorSeed = 27

                private var slotStep = 0
                private var slotIndex = 1

                private var stateCounter = 0
                private var stateMarker = 1
                private var keyOffset = -5208774
                private var useByteIndices = true
                private var encodedChars = CharArray(0)
                private var useCharIndices = true

                // Rebuilds the message text by reading encodedChars backwards through one of the index tables.
                private fun decode(
                    offset: Int,
                    byteIndices: ByteArray,
                    charIndices: CharArray?,
                    intIndices: IntArray?,
                    out: Array<Any?>
                ) {
                    val state = DecodeState()
                    var chars = encodedChars
                    if (chars != null) {
                        var counter = slotIndex
                        val branch = counter + 7
                        slotStep = branch % 128
                        val length: Int
                        val mapped: CharArray
                        var index: Int
                        if (branch % 2 != 0) {
                            length = chars.size
                            mapped = CharArray(length)
                            index = 1
                        } else {
                            length = chars.size
                            mapped = CharArray(length)
                            index = 0
                        }
                        counter += 77
                        slotStep = counter % 128
                        while (index < length) {
                            val c = chars[index]
                            val mappedChar = try {
                                var method = MethodCache.cache.get(398342046)
                                if (method == null) {
                                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    method = (MethodCache.loadClass(
                                        10 - packed.sign,
                                        zoomTimeout.sign + 73,
                                        ((android.os.Process.myPid() shr 22) + 31282).toChar()
                                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                    MethodCache.cache.put(398342046, method)
                                }
                                (method as Method).invoke(null, c.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mapped[index] = mappedChar
                            index++
                        }
                        chars = mapped
                    }
                    val currentOffset = keyOffset
                    val shift = try {
                        var method = MethodCache.cache.get(-648424628)
                        if (method == null) {
                            val owner = MethodCache.loadClass(
                                4 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                1435 - (android.os.Process.myTid() shr 22),
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                            ) as Class<*>
                            val nameSeed = (xorSeed and 5).toByte()
                            val nameCount = (nameSeed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(nameSeed, nameCount.toShort(), nameCount, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            MethodCache.cache.put(-648424628, method)
                        }
                        (method as Method).invoke(null, currentOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    if (useByteIndices) {
                        val branch = slotStep + 93
                        slotIndex = branch % 128
                        val length: Int
                        if (branch % 2 == 0) {
                            state.length = byteIndices.size
                            length = state.length
                        } else {
                            state.length = byteIndices.size
                            length = state.length
                        }
                        val decoded = CharArray(length)
                        state.index = 0
                        while (state.index < state.length) {
                            decoded[state.index] =
                                (chars[byteIndices[state.length - 1 - state.index] + offset].code - shift).toChar()
                            try {
                                var method = MethodCache.cache.get(-1829869348)
                                if (method == null) {
                                    val uptime = SystemClock.elapsedRealtime()
                                    val owner = MethodCache.loadClass(
                                        uptime.sign + 3,
                                        1489 - (ViewConfiguration.getTapTimeout() shr 16),
                                        View.resolveSize(0, 0).toChar()
                                    ) as Class<*>
                                    val nameSeed = 0.toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(nameSeed, nameSeed.toShort(), nameSeed, name)
                                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    MethodCache.cache.put(-1829869348, method)
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        out[0] = String(decoded)
                        return
                    }
                    if (useCharIndices) {
                        val branch = slotIndex + 57
                        slotStep = branch % 128
                        val decoded: CharArray
                        if (branch % 2 != 0) {
                            state.length = charIndices!!.size
                            decoded = CharArray(state.length)
                            state.index = 1
                        } else {
                            state.length = charIndices!!.size
                            decoded = CharArray(state.length)
                            state.index = 0
                        }
                        while (state.index < state.length) {
                            decoded[state.index] =
                                (chars[charIndices!![state.length - 1 - state.index].code - offset].code - shift).toChar()
                            try {
                                var method = MethodCache.cache.get(-1829869348)
                                if (method == null) {
                                    val owner = MethodCache.loadClass(
                                        4 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                        1537 - AndroidCharacter.getMirror('0').code,
                                        (Color.rgb(0, 0, 0) + 16777216).toChar()
                                    ) as Class<*>
                                    val nameSeed = 0.toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(nameSeed, nameSeed.toShort(), nameSeed, name)
                                    method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    MethodCache.cache.put(-1829869348, method)
                                }
                                (method as Method).invoke(null, state, state)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        out[0] = String(decoded)
                        return
                    }
                    state.length = intIndices!!.size
                    val decoded = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        decoded[state.index] =
                            (chars[intIndices[state.length - 1 - state.index] - offset].code - shift).toChar()
                        state.index++
                    }
                    out[0] = String(decoded)
                }

                // Builds a helper method name from encodedData.
                private fun decodeName(valueSeed: Byte, positionSeed: Short, lengthSeed: Byte, out: Array<Any?>) {
                    val length = lengthSeed * 2 + 1
                    var position = 3 - positionSeed * 4
                    var value = valueSeed * 2 + 99
                    val source = encodedData
                    val bytes = ByteArray(length)
                    var count: Int
                    if (source == null) {
                        value = length + -position
                        count = 0
                    } else {
                        count = 0
                    }
                    while (true) {
                        bytes[count] = value.toByte()
                        if (++count == length) {
                            out[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        position++
                        value += -source[position]
                    }
                }
            }
        }
    }
}
