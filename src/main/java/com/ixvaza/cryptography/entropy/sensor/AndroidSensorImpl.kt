/*
 * Wraps an Android SensorManager so that a single reading from one sensor type can be awaited as a
 * suspending call. Construction gets the SensorManager through a system-service name built by the
 * companion's decode routine, then stores the default sensor for the type. getData registers a
 * GetDataListener, which resumes the waiting coroutine with the first event's values and then
 * unregisters itself. The companion's decode and decodeMethodName turn packed integer and byte
 * data into strings. They find their helper methods by reflection and cache them under integer
 * keys in ReflectionCache.
 */
package com.ixvaza.cryptography.entropy.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import support.BlockCipherState
import support.ReflectionCache

class AndroidSensorImpl(
    private val sensorType: SensorType,
    context: Context
) : AndroidSensor {
    /**
     * Internal rather than private so that GetDataListener can unregister itself after it has
     * delivered a reading.
     */
    internal val sensorManager: SensorManager
    /**
     * Null when the device has no default sensor of this type, because getDefaultSensor returns
     * null in that case.
     */
    internal val sensor: Sensor?

    init {
        // decode writes its string into slot 0 of this one-element array, and the constructor then
        // casts that slot to String to use as the system-service name.
        val decoded = arrayOfNulls<Any>(1)
        decode(View.resolveSizeAndState(0, 0, 0) + 6, intArrayOf(), decoded)
        sensorManager = context.getSystemService((decoded[0] as String).intern()) as SensorManager
        sensor = sensorManager.getDefaultSensor(sensorType.value)
    }

    /**
     * Checks the full sensor list for the type, so this can be true even when the stored default
     * sensor is the only one.
     */
    override fun isAvailable(): Boolean =
        sensorManager.getSensorList(sensorType.value).isNotEmpty()

    /**
     * Suspends until the first sensor event arrives; if none comes within timeMillis, withTimeout
     * cancels the wait with a TimeoutCancellationException.
     */
    override suspend fun getData(timeMillis: Long): FloatArray =
        suspendCoroutineWithTimeout(timeMillis) { continuation ->
            val listener = GetDataListener(continuation, this)
            // A delay of 0 is SENSOR_DELAY_FASTEST, which asks for events at the highest rate the
            // sensor supports.
            sensorManager.registerListener(listener, sensor, 0)
        }

    companion object {
        private var keySchedule: IntArray? = intArrayOf()
        private val byteTable: ByteArray? = byteArrayOf()

        // Decodes a string packed as pairs of 32-bit words; the helper methods are resolved reflectively.
        private fun decode(length: Int, data: IntArray, result: Array<Any?>) {
            // Holds the left and right 32-bit halves and the block index; the reflectively invoked
            // helpers receive state itself as their arguments.
            val state = BlockCipherState()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)

            // Each word of keySchedule is passed through a static int-to-int method found by
            // reflection, and the transformed array replaces table.
            var table = keySchedule
            if (table != null) {
                val transformed = IntArray(table.size)
                for (i in table.indices) {
                    val word = table[i]
                    val value: Int
                    try {
                        // The Method is looked up once and stored under this integer key, so later
                        // words and later calls skip class loading and name decoding.
                        var method: Any? = ReflectionCache.cache[-1936319349]
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = ReflectionCache.loadClass(
                                4 - View.combineMeasuredStates(0, 0),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1612,
                                (65420 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 2, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache[-1936319349] = method
                        }
                        value = (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause surfaces the original
                        // error instead.
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                table = transformed
            }
            // schedule needs at least 18 words, because the rounds read indices 0 to 15 and the
            // final step reads 16 and 17.
            val length2 = table!!.size
            val schedule = IntArray(length2)

            // The same transformation runs a second time over keySchedule, and this result fills
            // schedule; table only supplies the length.
            var source = keySchedule
            if (source != null) {
                val transformed = IntArray(source.size)
                for (i in source.indices) {
                    val word = source[i]
                    val value: Int
                    try {
                        var method: Any? = ReflectionCache.cache[-1936319349]
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                TextUtils.getCapsMode("", 0, 0) + 4,
                                1612 - (Process.myTid() shr 22),
                                (TextUtils.indexOf("", '0', 0) + 65420).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 2, 0, name)
                            method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.cache[-1936319349] = method
                        }
                        value = (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                source = transformed
            }
            System.arraycopy(source, 0, schedule, 0, length2)

            state.index = 0
            // Each pass consumes two ints of data, so an odd-length data array would index past
            // its end at state.index + 1. The loop never increments state.index itself, so moving
            // forward depends on the helper invoked at the end of the pass.
            while (state.index < data.size) {
                // Each int is split into its high and low 16-bit chars and then reassembled, so
                // left and right end up equal to the two input ints.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.expandKey(schedule)
                // Each of the sixteen rounds xors left with a round key and mixes it. The helper
                // then combines the mixed value with state to produce the new right half, and the
                // old right half becomes left.
                for (round in 0 until 16) {
                    state.left = state.left xor schedule[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val next: Int
                    try {
                        var method: Any? = ReflectionCache.cache[1613117724]
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val minVolume = AudioTrack.getMinVolume()
                            val owner = ReflectionCache.loadClass(
                                5 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                                1613 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 65419).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 3, 0, name)
                            method = owner.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.cache[1613117724] = method
                        }
                        next = (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap from the last round, then xors the two halves with the two
                // remaining schedule words.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor schedule[16]
                state.left = state.left xor schedule[17]
                // Each 32-bit half becomes two chars, high 16 bits first.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.expandKey(schedule)
                // A block that starts at data index i fills out[2i] to out[2i+3], so out is filled
                // to exactly twice the length of data.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                try {
                    var method: Any? = ReflectionCache.cache[-1698675553]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 30,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 905,
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache[-1698675553] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed data.size * 2, or
            // the String constructor throws.
            result[0] = String(out, 0, length)
        }

        // Builds a method name from the byte table; each byte maps to one character.
        private fun decodeMethodName(offset: Short, base: Byte, count: Int, result: Array<Any?>) {
            // The starting position and first byte depend on offset and base. Each later byte adds
            // the next table entry to the previous byte, so the table stores differences between
            // bytes.
            var position = 4 - offset * 3
            var value = 117 - base
            val table = byteTable
            // The result has count * 3 + 1 bytes. With count 0, as in every call here, one byte
            // (117 minus base) is written and the loop returns before table is read.
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var index = 0
            if (table == null) {
                val start = position
                position++
                value = last + start
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned code, so the
                    // string has exactly as many chars as there are bytes.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += table!![position]
                position++
                index++
            }
        }
    }
}
