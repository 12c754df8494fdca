/*
 * Holds one Boolean setting, which Gson reads and writes under the key onboardingIsVisible, and
 * supplies a default of true. toString builds its text by decoding a prefix and a suffix through
 * decryptString and placing the value between them. decryptString turns each input char into a
 * Long through a method found by reflection, unmasks it with xorKey, and narrows it back to a
 * char. The Method objects are kept in ReflectionCache under fixed integer keys, so class loading
 * and name building through decryptName happen only when a lookup misses.
 */
package com.ixvaza.cashout.automatic.localSettings

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import support.CipherState
import support.ReflectionCache
import java.lang.reflect.Method

data class LocalSettings(
    @SerializedName("onboardingIsVisible") var onboardingIsVisible: Boolean
) {

    override fun toString(): String {
        val onboardingIsVisible = this.onboardingIsVisible
        val builder = StringBuilder()
        // The seed is 16547 minus the touch slop shifted right by 8, so any slop below 256 leaves
        // it at 16547.
        val prefixSeed = 16547 - (ViewConfiguration.getTouchSlop() shr 8)
        val prefixChars = charArrayOf()
        val prefix = arrayOfNulls<Any>(1)
        decryptString(prefixSeed, prefixChars, prefix)
        val withValue = builder.append((prefix[0] as String).intern()).append(onboardingIsVisible)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The sign of the scroll friction is subtracted: a positive friction gives 29527, zero
        // gives 29528 and a negative one gives 29529.
        val suffixSeed = 29528 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val suffixChars = charArrayOf('\uec29')
        val suffix = arrayOfNulls<Any>(1)
        decryptString(suffixSeed, suffixChars, suffix)
        return withValue.append((suffix[0] as String).intern()).toString()
    }

    companion object {

        /**
         * Starts at 0 and is overwritten by initXorKey in the companion init, which runs before
         * decryptString can be called from the same companion.
         */
        private var xorKey: Long = 0

        private val encodedBytes = byteArrayOf()

        private val keyLength = 224

        /**
         * This is a getter, so each read builds a new instance and callers never share one mutable
         * default.
         */
        val default: LocalSettings
            get() = LocalSettings(
                onboardingIsVisible = true
            )

        init {
            initXorKey()
        }

        private fun initXorKey(): Unit {
            xorKey = -7824268517427412257L
        }

        // Decodes the given chars through reflectively loaded cipher methods and stores the text in out[0].
        private fun decryptString(seed: Int, chars: CharArray, out: Array<Any?>) {
            // One CipherState carries the seed and the loop index, and it is passed as both extra
            // arguments to every reflective call, so those calls read and advance shared state.
            val state = CipherState()
            state.seed = seed
            val length = chars.size
            val longs = LongArray(
                length
            )
            state.index = 0
            // The loop body never increments state.index, so the loop advances only through the
            // invoked step method.
            while (state.index < chars.size) {
                val position = state.index
                val c = chars[state.index]
                val longValue: Long
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    // On a cache miss the class is loaded and the method resolved once, then
                    // stored under this key for later calls.
                    var method = ReflectionCache.methods.get(-524510709)
                    if (method == null) {
                        val classIndex = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 4
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val cipherClass = ReflectionCache.loadClass(
                            classIndex,
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1438,
                            Color.red(0).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 1
                        val nameOffset = (nameSeed - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decryptName(nameSeed, nameOffset.toInt(), nameOffset, name)
                        method = cipherClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methods.put(-524510709, method)
                    }
                    // The method is invoked statically with a null receiver, and its result is
                    // cast to Long.
                    longValue = (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target, so the cause is rethrown
                    // when present.
                    throw e.cause ?: e
                }
                // Each Long is unmasked with xorKey XOR a fixed constant before it is stored.
                longs[position] = longValue xor (xorKey xor 0x59298fe33e296edfL)
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(-1484494165)
                    if (method == null) {
                        val cipherClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                            1600 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameOffset = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        decryptName(nameSeed, nameOffset.toInt(), nameOffset, name)
                        method = cipherClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val result = CharArray(
                length
            )
            state.index = 0
            while (state.index < chars.size) {
                // Only the low 16 bits of each unmasked value survive the narrowing from Int to
                // Char.
                result[state.index] = longs[state.index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(-1484494165)
                    if (method == null) {
                        val classIndex = 4 - View.getDefaultSize(0, 0)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cipherClass = ReflectionCache.loadClass(
                            classIndex,
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 1599,
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                        ) as Class<*>
                        val nameSeed: Byte = 0
                        val nameOffset = nameSeed
                        val name = arrayOfNulls<Any>(1)
                        decryptName(nameSeed, nameOffset.toInt(), nameOffset, name)
                        method = cipherClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1484494165, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            val s = String(
                result
            )
            out[0] = s
        }

        // Builds a reflective method name from encodedBytes and stores it in out[0].
        private fun decryptName(valueSeed: Byte, lengthSeed: Int, offsetSeed: Byte, out: Array<Any?>): Unit {
            // The starting byte value drops by 2 for each unit of valueSeed, and the output length
            // is 1 - 4*lengthSeed.
            var value = 102 - valueSeed * 2
            val source = encodedBytes
            var position = 3 - offsetSeed * 2
            val scaled = lengthSeed * 4
            // With lengthSeed 0, as both callers pass, the array holds one byte and the loop
            // returns on its first pass without reading source.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = -1
            if (source == null) {
                value = -value + last
                index = -1
            }
            while (true) {
                index++
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // This String constructor takes each char's high byte from the second
                    // argument, 0 here, and its low byte from the array.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // Each later byte is the previous value minus the next source byte.
                value = -source[position] + value
            }
        }
    }
}
