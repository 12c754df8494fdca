package com.ixvaza.platformservices.gms.location

import android.graphics.Color
import android.location.Location
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.ixvaza.platformservices.location.LocationResult
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import support.DecoderState
import runtime.LocationRecorder
import support.RuntimeClasses

internal class LocationReporter(
    private val provider: GoogleLocationProvider,
    private val callback: (LocationResult) -> Unit,
) : Lambda<Unit>(1), (Location?) -> Unit {
    override fun invoke(location: Location?) {
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        provider.logLocationData(
            buildLocationLog(
                (-4 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toShort(),
                TextUtils.lastIndexOf("", '0') - 57,
                TextUtils.lastIndexOf("", '0') + 151363842,
                (AndroidCharacter.getMirror('0').code - 48).toByte(),
                (ViewConfiguration.getEdgeSlop() shr 16) + 475347955,
            ).intern(),
            location,
        )

        val result = location?.let {
            LocationResult.CachedLocation(it.also { LocationRecorder.record(it) })
        } ?: LocationResult.LocationNotAvailable
        callback(result)
    }

    private companion object {
        private const val INDEX_KEY = -207361075
        private const val LENGTH_KEY = 269037561
        private const val SEED_KEY = -420253557
        private const val XOR_MASK = 0x38ded71b10092fc0L

        private val methodNameTable = byteArrayOf()
        private val encodedBytes: ByteArray? = byteArrayOf()
        private var encodedShorts: ShortArray? = null

        // Decodes an encoded string; the helper methods are resolved reflectively and cached.
        @JvmStatic
        fun buildLocationLog(charShift: Short, encodedLength: Int, seed: Int, charMask: Byte, startIndex: Int): String {
            val state = DecoderState()
            val builder = StringBuilder()
            var length = try {
                var method = RuntimeClasses.methodCache.get(-1932739849)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val type = RuntimeClasses.loadClass(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4,
                        1637 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        ((ViewConfiguration.getTouchSlop() shr 8) + 30707).toChar(),
                    ) as Class<*>
                    val first: Byte = 0
                    val second = (first + 2).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeString(first.toInt(), second, (second - 2).toByte().toShort(), name)
                    method = type.getMethod(
                        name[0] as String,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                    RuntimeClasses.methodCache.put(-1932739849, method)
                }
                (method as Method).invoke(null, encodedLength, LENGTH_KEY) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val lengthMissing = length == -1
            if (lengthMissing) {
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in 0 until bytes.size) {
                        val value = try {
                            var method = RuntimeClasses.methodCache.get(-553899606)
                            if (method == null) {
                                val type = RuntimeClasses.loadClass(
                                    20 - TextUtils.indexOf("", "", 0),
                                    1303 - TextUtils.getOffsetAfter("", 0),
                                    (KeyEvent.normalizeMetaState(0) + 50760).toChar(),
                                ) as Class<*>
                                val first: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeString(first.toInt(), first, first.toShort(), name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                RuntimeClasses.methodCache.put(-553899606, method)
                            }
                            (method as Method).invoke(null, bytes[index].toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    bytes = decoded
                }
                length = if (bytes != null) {
                    // The original table is read here, not the decoded copy.
                    val source = encodedBytes
                    val position = try {
                        var method = RuntimeClasses.methodCache.get(-1932739849)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val type = RuntimeClasses.loadClass(
                                ((Process.getThreadPriority(0) + 20) shr 6) + 4,
                                1637 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                (Gravity.getAbsoluteGravity(0, 0) + 30707).toChar(),
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeString(first.toInt(), second, (second - 2).toByte().toShort(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            RuntimeClasses.methodCache.put(-1932739849, method)
                        }
                        (method as Method).invoke(null, startIndex, INDEX_KEY) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((source!![position].toLong() xor XOR_MASK).toInt().toByte() +
                        (LENGTH_KEY.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![startIndex + (INDEX_KEY.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (LENGTH_KEY.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                state.index = startIndex + length - 2 + (INDEX_KEY.toLong() xor XOR_MASK).toInt() +
                    (if (lengthMissing) 1 else 0)
                val appended = try {
                    var method = RuntimeClasses.methodCache.get(1461278001)
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val type = RuntimeClasses.loadClass(
                            5 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                            988 - TextUtils.lastIndexOf("", '0', 0),
                            Color.alpha(0).toChar(),
                        ) as Class<*>
                        val first: Byte = 0
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeString(first.toInt(), second, (second - 1).toByte().toShort(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                        )
                        RuntimeClasses.methodCache.put(1461278001, method)
                    }
                    (method as Method).invoke(null, state, seed, SEED_KEY, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = encodedBytes
                if (bytes != null) {
                    val decoded = ByteArray(bytes.size)
                    for (index in 0 until bytes.size) {
                        decoded[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes = bytes != null
                state.count = 1
                while (state.count < length) {
                    if (useBytes) {
                        val unit = (encodedBytes!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        state.current =
                            (state.previous.code + ((unit + charShift).toByte().toInt() xor charMask.toInt())).toChar()
                    } else {
                        val unit = (encodedShorts!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current =
                            (state.previous.code + ((unit + charShift).toShort().toInt() xor charMask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun decodeString(start: Int, xorKey: Byte, length: Short, out: Array<Any?>) {
            val scaledLength = length * 4
            var value = 106 - xorKey
            val table = methodNameTable
            var tableIndex = 3 - start * 3
            val bytes = ByteArray(1 - scaledLength)
            val lastPosition = 0 - scaledLength
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                tableIndex++
                val next = position + 1
                if (position == lastPosition) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table[tableIndex]
                position = next
                value = -delta + value
            }
        }
    }
}
