/*
 * Turns a possibly null location into a LocationResult and hands it to the supplied callback.
 * Before that, handleLocation builds an event name through the companion's decodeString and asks
 * the provider to log the raw location under that name. decodeString passes each input char
 * through two methods looked up by reflection and kept in ReflectionCache, then narrows the
 * results to chars. The companion's counters are static, so every instance reads and updates the
 * same values on each call.
 */
package com.ixvaza.platformservices.gms.location

import android.graphics.Color
import android.graphics.ImageFormat
import android.location.Location
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.platformservices.location.LocationResult
import java.lang.reflect.Method
import support.DecodeState
import support.ReflectionCache

/**
 * The provider is used only to log the incoming location; the result always goes to callback.
 */
internal class LocationResultCallback(
    private val provider: GoogleLocationProvider,
    private val callback: (LocationResult) -> Unit
) : (Location?) -> Unit {

    override fun invoke(location: Location?) {
        val step = branchCounter + 75
        // Reducing modulo 128 keeps branchState in 0..127; for example, branchCounter 0 gives step
        // 75 and branchState 75.
        branchState = step % 128
        handleLocation(location)
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun handleLocation(location: Location?) {
        val step = branchCounter + 95
        branchState = step % 128
        val eventName = arrayOfNulls<Any>(1)
        // The parity of step picks which key decodeString receives; both branches write the name
        // into eventName[0]. For example, branchCounter 0 gives step 95, which is odd, so the else
        // branch runs.
        if (step % 2 == 0) {
            decodeString(24987 ushr (ViewConfiguration.getKeyRepeatDelay() shl 57), charArrayOf(), eventName)
        } else {
            decodeString(4409 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf(), eventName)
        }
        // The cast relies on decodeString having filled slot 0. Logging happens before the null
        // check, so a null location is logged too.
        provider.logLocationData((eventName[0] as String).intern(), location)
        if (location == null) {
            // A null location ends here without touching branchCounter.
            callback(LocationResult.LocationNotAvailable)
            return
        }
        val result = LocationResult.CurrentLocation(location)
        // Only a delivered location updates branchCounter; for example, branchState 95 gives (95 +
        // 33) % 128 = 0.
        branchCounter = (branchState + 33) % 128
        callback(result)
    }

    private companion object {
        /**
         * Source of the byte deltas that decodeMethodName adds up.
         */
        private val NAME_BYTES = byteArrayOf()
        private const val NAME_SEED = 113
        private var decodeCounter = 0
        private val decodeBase = 1
        private var branchCounter = 0
        private var branchState = 1
        /**
         * Combined by xor with a second fixed constant, so every decoded value is masked by the
         * same single long.
         */
        private val decodeKey = 1060653002913680409L

        // Decodes an obfuscated string; the mixing helpers are resolved reflectively and cached.
        private fun decodeString(key: Int, chars: CharArray, out: Array<Any?>) {
            // The key and the index live in DecodeState because the reflective methods receive
            // this object and work on it directly.
            val state = DecodeState()
            state.key = key
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            // The loop ends only because the reflective advance call moves state.index forward.
            while (state.index < chars.size) {
                // The position is saved before the reflective calls so each result is stored where
                // its char was read.
                val current = state.index
                val c = chars[state.index]
                val mixed = try {
                    // The method is resolved once per fixed cache key and reused on later calls.
                    var mixMethod = ReflectionCache.cache.get(-524510709)
                    if (mixMethod == null) {
                        val mixClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 4,
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 1438,
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed.toInt(), nameSeed.toInt(), nameSeed, name)
                        mixMethod = mixClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.cache.put(-524510709, mixMethod)
                    }
                    (mixMethod as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so the
                    // underlying cause is rethrown when present.
                    throw e.cause ?: e
                }
                values[current] = mixed xor (decodeKey xor 0x59298fe33e296edfL)
                try {
                    var advanceMethod = ReflectionCache.cache.get(-1484494165)
                    if (advanceMethod == null) {
                        val advanceClass = ReflectionCache.loadClass(
                            4 - TextUtils.getCapsMode("", 0, 0),
                            Color.red(0) + 1600,
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                        ) as Class<*>
                        // 113 and 7 is 1, so nameSeed is 1 and nameLength is 0.
                        val nameSeed = (NAME_SEED and 7).toByte()
                        val nameLength = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed.toInt(), nameLength.toInt(), nameLength, name)
                        advanceMethod = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-1484494165, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output has exactly as many chars as the input array.
            val decoded = CharArray(length)
            // The first loop leaves the index at the end, so it is reset before the second pass.
            state.index = 0
            // decodeBase is fixed at 1, so this always stores 96, and the assignment inside the
            // loop always stores 124.
            decodeCounter = (decodeBase + 95) % 128
            while (state.index < chars.size) {
                decodeCounter = (decodeBase + 123) % 128
                // toInt followed by toChar keeps only the low 16 bits of each long.
                decoded[state.index] = values[state.index].toInt().toChar()
                try {
                    var advanceMethod = ReflectionCache.cache.get(-1484494165)
                    if (advanceMethod == null) {
                        val advanceClass = ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionGroup(0L) + 4,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 1601,
                            (Color.rgb(0, 0, 0) + 16777216).toChar()
                        ) as Class<*>
                        val nameSeed = (NAME_SEED and 7).toByte()
                        val nameLength = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(nameSeed.toInt(), nameLength.toInt(), nameLength, name)
                        advanceMethod = advanceClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(-1484494165, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(decoded)
        }

        /**
         * Builds length * 4 + 1 bytes: the first is seed * 2 + 100, and each later one adds the
         * next NAME_BYTES entry, starting at index 4 - offset * 2.
         */
        private fun decodeMethodName(seed: Int, length: Int, offset: Byte, out: Array<Any?>) {
            var position = 3 - offset * 2
            val source = NAME_BYTES
            val last = length * 4
            var value = seed * 2 + 100
            // Sized so that the byte at index last is included.
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                // toByte keeps only the low 8 bits of the running sum, so it wraps instead of
                // overflowing.
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte maps to the char of the same unsigned value.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // The position is incremented before it is read, so the first delta comes from
                // index 4 - offset * 2, not 3 - offset * 2.
                position++
                index++
                value += source[position]
            }
        }
    }
}
