package com.ixvaza.reader.selderix.hardware.services.wrapper

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.selderix.hardware.AidUpdate
import kotlin.jvm.internal.Lambda
import support.CipherState
import support.ReflectionCache
import java.lang.reflect.Method

private class EmvAdapter {

    private class AidUpdateLogger(private val aidUpdate: AidUpdate) : Lambda<Unit>(1), (LogElement) -> Unit {

        override fun invoke(p1: LogElement) {
            p1.withLowerChild(AidUpdateDetailsLogger(aidUpdate))
        }

        private class AidUpdateDetailsLogger(private val aidUpdate: AidUpdate) : Lambda<Unit>(1), (LogElement) -> Unit {

            companion object {
                private val cipherBytes: ByteArray = byteArrayOf()

                private val cipherKey: Int = 191

                private var stateCounter: Int = 0

                private var stateIndex: Int = 1

                private var callCounter: Int = 0

                private var callIndex: Int = 1

                private var keySchedule: IntArray = intArrayOf()

                // Decrypts an encoded string literal into out[0].
                private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {
                    val ignored = 2 % 2
                    val state = CipherState()
                    val block = CharArray(4)
                    val chars = CharArray(data.size * 2)
                    var keys = keySchedule
                    if (keys != null) {
                        val seed = stateCounter + 71
                        stateIndex = seed % 128
                        val size: Int
                        val decoded: IntArray
                        var index: Int
                        if (seed % 2 == 0) {
                            size = keys.size
                            decoded = IntArray(size)
                            index = 1
                        } else {
                            size = keys.size
                            decoded = IntArray(size)
                            index = 0
                        }
                        while (index < size) {
                            val step = stateCounter + 11
                            stateIndex = step % 128
                            if (step % 2 == 0) {
                                val key = keys[index]
                                val value = try {
                                    val args = arrayOf<Any?>(key)
                                    var method = ReflectionCache.methods.get(-1936319349)
                                    if (method == null) {
                                        val pointLength = PointF.length(0.0f, 0.0f)
                                        val type = ReflectionCache.loadClass(
                                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 4,
                                            1612 - TextUtils.getCapsMode("", 0, 0),
                                            (KeyEvent.getDeadChar(0, 0) + 65419).toChar()
                                        ) as Class<*>
                                        val b: Byte = 0
                                        val b1: Byte = b
                                        val name = arrayOfNulls<Any>(1)
                                        decodeName(b.toInt(), b1, (b1 + 2).toByte(), name)
                                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                        ReflectionCache.methods.put(-1936319349, method)
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                decoded[index] = value
                                index = index ushr 1
                                continue
                            }
                            val key = keys[index]
                            val value = try {
                                val args = arrayOf<Any?>(key)
                                var method = ReflectionCache.methods.get(-1936319349)
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(
                                        4 - (android.os.Process.myTid() shr 22),
                                        1612 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                        (-16711797 - Color.rgb(0, 0, 0)).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(b.toInt(), b1, (b1 + 2).toByte(), name)
                                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-1936319349, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                            index++
                        }
                        keys = decoded
                    }
                    val size = keys.size
                    val roundKeys = IntArray(size)
                    var schedule = keySchedule
                    if (schedule != null) {
                        val scheduleSize = schedule.size
                        val decoded = IntArray(scheduleSize)
                        for (position in 0 until scheduleSize) {
                            val key = schedule[position]
                            val value = try {
                                val args = arrayOf<Any?>(key)
                                var method = ReflectionCache.methods.get(-1936319349)
                                if (method == null) {
                                    val first = 4 - ExpandableListView.getPackedPositionGroup(0L)
                                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val type = ReflectionCache.loadClass(
                                        first,
                                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1612,
                                        ((ViewConfiguration.getTapTimeout() shr 16) + 65419).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(b.toInt(), b1, (b1 + 2).toByte(), name)
                                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                    ReflectionCache.methods.put(-1936319349, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = value
                        }
                        schedule = decoded
                    }
                    System.arraycopy(schedule, 0, roundKeys, 0, size)
                    state.index = 0
                    val start = stateIndex + 117
                    stateCounter = start % 128
                    val startParity = start % 2
                    while (true) {
                        if (state.index < data.size) {
                            val step = stateCounter + 37
                            stateIndex = step % 128
                            val stepParity = step % 2
                            block[0] = (data[state.index] shr 16).toChar()
                            block[1] = data[state.index].toChar()
                            block[2] = (data[state.index + 1] shr 16).toChar()
                            block[3] = data[state.index + 1].toChar()
                            state.left = (block[0].code shl 16) + block[1].code
                            state.right = (block[2].code shl 16) + block[3].code
                            CipherState.reverseKeys(roundKeys)
                            var round = 0
                            while (round < 16) {
                                val roundStep = stateIndex + 65
                                stateCounter = roundStep % 128
                                if (roundStep % 2 != 0) {
                                    state.left = state.left xor roundKeys[round]
                                    val mixed = CipherState.roundFunction(state.left)
                                    val value = try {
                                        val args = arrayOfNulls<Any>(4)
                                        args[3] = state
                                        args[2] = state
                                        args[1] = mixed
                                        args[0] = state
                                        var method = ReflectionCache.methods.get(1613117724)
                                        if (method == null) {
                                            val type = ReflectionCache.loadClass(
                                                Gravity.getAbsoluteGravity(0, 0) + 4,
                                                Gravity.getAbsoluteGravity(0, 0) + 1612,
                                                (65419 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                                            ) as Class<*>
                                            val b: Byte = 0
                                            val b1: Byte = b
                                            val name = arrayOfNulls<Any>(1)
                                            decodeName(b.toInt(), b1, (b1 + 3).toByte(), name)
                                            method = type.getMethod(
                                                name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                                Any::class.java, Any::class.java
                                            )
                                            ReflectionCache.methods.put(1613117724, method)
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    state.left = state.right
                                    state.right = value
                                    round += 117
                                } else {
                                    state.left = state.left xor roundKeys[round]
                                    val mixed = CipherState.roundFunction(state.left)
                                    val value = try {
                                        val args = arrayOfNulls<Any>(4)
                                        args[3] = state
                                        args[2] = state
                                        args[1] = mixed
                                        args[0] = state
                                        var method = ReflectionCache.methods.get(1613117724)
                                        if (method == null) {
                                            val first = 4 - View.combineMeasuredStates(0, 0)
                                            val second = 1612 - TextUtils.getCapsMode("", 0, 0)
                                            val maxVolume = AudioTrack.getMaxVolume()
                                            val type = ReflectionCache.loadClass(
                                                first, second,
                                                (65420 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                                            ) as Class<*>
                                            val b: Byte = 0
                                            val b1: Byte = b
                                            val name = arrayOfNulls<Any>(1)
                                            decodeName(b.toInt(), b1, (b1 + 3).toByte(), name)
                                            method = type.getMethod(
                                                name[0] as String, Any::class.java, Int::class.javaPrimitiveType,
                                                Any::class.java, Any::class.java
                                            )
                                            ReflectionCache.methods.put(1613117724, method)
                                        }
                                        (method as Method).invoke(null, *args) as Int
                                    } catch (e: Throwable) {
                                        throw e.cause ?: e
                                    }
                                    state.left = state.right
                                    state.right = value
                                    round++
                                }
                                val next = stateCounter + 9
                                stateIndex = next % 128
                                val nextParity = next % 2
                            }
                            val swapped = state.left
                            state.left = state.right
                            state.right = swapped
                            state.right = state.right xor roundKeys[16]
                            state.left = state.left xor roundKeys[17]
                            val leftOut = state.left
                            val rightOut = state.right
                            block[0] = (state.left ushr 16).toChar()
                            block[1] = state.left.toChar()
                            block[2] = (state.right ushr 16).toChar()
                            block[3] = state.right.toChar()
                            CipherState.reverseKeys(roundKeys)
                            chars[state.index * 2] = block[0]
                            chars[state.index * 2 + 1] = block[1]
                            chars[state.index * 2 + 2] = block[2]
                            chars[state.index * 2 + 3] = block[3]
                            try {
                                val args = arrayOf<Any?>(state, state)
                                var method = ReflectionCache.methods.get(-1698675553)
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(
                                        ImageFormat.getBitsPerPixel(0) + 31,
                                        (ViewConfiguration.getScrollDefaultDelay() shr 16) + 905,
                                        (KeyEvent.getMaxKeyCode() shr 16).toChar()
                                    ) as Class<*>
                                    val b: Byte = 0
                                    val b1: Byte = b
                                    val name = arrayOfNulls<Any>(1)
                                    decodeName(b.toInt(), b1, b1, name)
                                    method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                    ReflectionCache.methods.put(-1698675553, method)
                                }
                                (method as Method).invoke(null, *args)
                                continue
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                        out[0] = String(chars, 0, length)
                        return
                    }
                }

                // Builds a reflective method name from the encoded byte table into out[0].
                private fun decodeName(i: Int, b: Byte, b1: Byte, out: Array<Any?>) {
                    var value = 117 - b1
                    val source = cipherBytes
                    val size = 1 - b * 3
                    var offset = 4 - i * 4
                    val bytes = ByteArray(size)
                    var position: Int
                    if (source == null) {
                        var nextOffset = offset
                        nextOffset++
                        position = 0
                        value = -offset + size
                        offset = nextOffset
                    } else {
                        position = 0
                    }
                    while (true) {
                        val next = position + 1
                        bytes[position] = value.toByte()
                        if (next == size) {
                            out[0] = String(bytes, Charsets.ISO_8859_1)
                            return
                        }
                        val delta = source[offset]
                        offset++
                        position = next
                        value = -delta + value
                    }
                }
            }

            override fun invoke(p1: LogElement) {
                val ignored = 2 % 2
                val step = callIndex + 71
                callCounter = step % 128
                val stepParity = step % 2
                logDetails(p1)
                val next = callCounter + 121
                callIndex = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
            }

            private fun logDetails(logElement: LogElement) {
                val ignored = 2 % 2
                val operation = aidUpdate.operation.name
                val builder = StringBuilder()
                val operationLength = 16 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val operationData = intArrayOf()
                val operationOut = arrayOfNulls<Any>(1)
                decryptString(operationLength, operationData, operationOut)
                logElement.log(builder.append((operationOut[0] as String).intern()).append(operation).toString())
                val aidInterface = aidUpdate.aidInterface.name
                val builder1 = StringBuilder()
                val interfaceLength = 11 - View.getDefaultSize(0, 0)
                val interfaceData = intArrayOf()
                val interfaceOut = arrayOfNulls<Any>(1)
                decryptString(interfaceLength, interfaceData, interfaceOut)
                logElement.log(builder1.append((interfaceOut[0] as String).intern()).append(aidInterface).toString())
                val tlv = aidUpdate.tlv
                val builder2 = StringBuilder()
                val tlvLength = (android.os.Process.myTid() shr 22) + 5
                val tlvData = intArrayOf()
                val tlvOut = arrayOfNulls<Any>(1)
                decryptString(tlvLength, tlvData, tlvOut)
                logElement.log(builder2.append((tlvOut[0] as String).intern()).append(tlv).toString())
                val next = callCounter + 121
                callIndex = next % 128
                val nextParity = next % 2
            }
        }
    }
}
