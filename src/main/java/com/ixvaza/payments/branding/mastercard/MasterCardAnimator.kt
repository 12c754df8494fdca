/*
 * Reveals a view and plays a merchant sound-and-animation on a SonicView, then runs a caller's
 * callback when playback finishes. Control passes from animate, after a 500 ms main-thread delay,
 * to buildAnimation, which builds a SonicMerchant and calls BrandingPlayer.prepare. Its
 * PrepareListener then calls playAnimation, and that method's PlaybackCompleteListener invokes the
 * callback. The merchant name, country code and one prepare argument are strings built at runtime
 * by the companion's decode routine. All instances share the companion counters, which each method
 * updates as it runs.
 */
package com.ixvaza.payments.branding.mastercard

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.sylatix.sonic.model.SonicMerchant
import com.sylatix.sonic.widget.SonicView
import common.BrandingPlayer
import support.DecodeState
import common.PlaybackCompleteListener
import common.PlaybackEnvironment
import common.PlaybackMode
import common.PrepareListener
import support.ReflectionCache
import java.lang.reflect.Method

/**
 * Holds the view to reveal and the SonicView to play on; the same SonicView reference is passed to
 * BrandingPlayer.play once preparation reports back.
 */
class MasterCardAnimator(private val view: View, private val sonicView: SonicView) {

    /**
     * A single player per animator, so prepare in buildAnimation and play in playAnimation act on
     * the same object.
     */
    private val brandingPlayer =
        BrandingPlayer()

    /**
     * The callback is not run here; it travels through buildAnimation and playAnimation and only
     * fires inside the playback completion listener.
     */
    fun animate(function: () -> Unit) {
        view.visibility = View.VISIBLE
        // The view becomes visible at once, but the merchant is built and prepare is called 500 ms
        // later on the main looper, whatever thread animate was called from.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                val entry = counterB + 93
                counterA = entry % 128
                val start = counterA + 23
                counterB = start % 128
                buildAnimation(function)
                val done = counterB + 1
                counterA = done % 128
                if (done % 2 != 0) {
                    throw NullPointerException()
                }
                val exit = counterA + 67
                counterB = exit % 128
                if (exit % 2 == 0) {
                    val unreachable = 14 / 0
                }
            }, 500L)
        val check = counterA + 109
        counterB = check % 128
        if (check % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Runs only from the PrepareListener in buildAnimation, so play is issued after prepare has
     * reported back.
     */
    private fun playAnimation(function: () -> Unit) {
        // The completion status is ignored, so the callback runs for any status the player
        // reports.
        brandingPlayer.play(sonicView, object : PlaybackCompleteListener {
            override fun onComplete(status: Int) {
                function()
            }
        })
        val exit = counterB + 111
        counterA = exit % 128
    }

    /**
     * Collects the merchant, the playback mode, the environment and a context, then hands them to
     * the static BrandingPlayer.prepare with a listener that starts playback.
     */
    private fun buildAnimation(function: () -> Unit) {
        val player = brandingPlayer
        val mode = PlaybackMode.SOUND_AND_ANIMATION
        val environment: PlaybackEnvironment = SonicMerchantConfiguration.ENVIRONMENT
        // The builder receives a name and a country code built at runtime plus the configured
        // category codes before build is called.
        val builder = SonicMerchant.Builder()
        val nanos = SystemClock.elapsedRealtimeNanos()
        val firstOut = arrayOfNulls<Any>(1)
        // The length argument is the sign of elapsedRealtimeNanos plus 7, so a positive clock
        // reading gives 8.
        decode((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) + 7,
            KeyEvent.getModifierMetaStateMask().toByte() + 108,
            true, 3 - View.combineMeasuredStates(0, 0), charArrayOf(), firstOut)
        // decode writes its result into slot 0 of the one-element array, which is read back as a
        // String and interned.
        builder.merchantName = (firstOut[0] as String).intern()
        val secondOut = arrayOfNulls<Any>(1)
        decode(KeyEvent.keyCodeFromString("") + 3, 77 - View.MeasureSpec.getMode(0),
            true, KeyEvent.keyCodeFromString("") + 1, charArrayOf(), secondOut)
        builder.countryCode = (secondOut[0] as String).intern()
        // The category codes come straight from SonicMerchantConfiguration, with no processing
        // here.
        builder.merchantCategoryCodes = SonicMerchantConfiguration.MERCHANT_CATEGORY_CODES
        val merchant = builder.build()
        val context: Context = view.context
        // prepare reports back through this listener, which is what links preparation to playback.
        val listener = object : PrepareListener {
            override fun onPrepared(status: Int) {
                val entry = counterB + 97
                counterA = entry % 128
                playAnimation(function)
                val exit = counterA + 15
                counterB = exit % 128
                if (exit % 2 == 0) {
                    val unreachable = 20 / 0
                }
            }
        }
        val minVolume = AudioTrack.getMinVolume()
        // Sign of the minimum volume plus 8: a positive value gives 9, zero gives 8.
        val cueLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 8
        // The pid shifted right by 22 bits is added to 111 to form the offset.
        val cueOffset = (android.os.Process.myPid() shr 22) + 111
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Yields 1, 0 or -1 from the sign of the scroll friction; decode rotates only when this is
        // positive.
        val cueRotation = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
        val cueOut = arrayOfNulls<Any>(1)
        decode(cueLength, cueOffset, false, cueRotation, charArrayOf(), cueOut)
        // The player is passed in explicitly because prepare is called on the class rather than on
        // the instance.
        BrandingPlayer.prepare(player, mode,
            (cueOut[0] as String).intern(), environment, merchant, context, listener)
        val exit = counterA + 59
        counterB = exit % 128
    }

    private companion object {
        // Counters mixed into the control flow; they only feed their own parity checks.
        private var counterA = 0
        private var counterB = 1
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private const val DECODE_KEY = 1640644309
        private val NAME_DATA = byteArrayOf()
        private const val NAME_SEED = 59

        // Rebuilds an obfuscated string with the help of reflectively loaded routines.
        private fun decode(length: Int, offset: Int, reverse: Boolean, rotation: Int,
                           chars: CharArray, out: Array<Any?>) {
            // DecodeState carries the loop index and current char, and the reflective routines
            // receive it as both arguments.
            val state = DecodeState()
            var decoded = CharArray(length)
            state.index = 0
            val entry = decodeCounterB + 97
            decodeCounterA = entry % 128
            while (state.index < length) {
                val step = decodeCounterA + 41
                decodeCounterB = step % 128
                state.current = chars[state.index]
                // Each output char starts as offset plus the input char's code and is then
                // replaced by the first reflective routine's result.
                decoded[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val current = decoded[position]
                val key = DECODE_KEY
                val value = try {
                    val args = arrayOf<Any?>(current.code, key)
                    // Methods are cached under fixed integer keys, so the class load and name
                    // lookup happen only on the first call; later calls reuse the cached Method.
                    var method = ReflectionCache.methodCache.get(-697320721)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(View.MeasureSpec.getSize(0) + 4,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 304,
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second.toInt(), second.toInt(), name)
                        method = type.getMethod(name[0] as String,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(-697320721, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the routine's own exception in an
                    // InvocationTargetException, so its cause is rethrown when present and the
                    // wrapper itself when it is not.
                    throw e.cause ?: e
                }
                decoded[position] = value
                // The second routine takes the shared state twice. It is looked up under the same
                // key here and in the reverse loop, so whichever path runs first fills the cache.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache.get(-1901586004)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val type = ReflectionCache.loadClass(39 - Color.alpha(0),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 407,
                            (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1))
                                .toChar()) as Class<*>
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(first.toShort(), second.toInt(), (second + 1).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(decoded, 0, copy, 0, length)
                // This is a left rotation: with length 8 and rotation 1, copy[0] moves to
                // decoded[7] and copy[1..7] move to decoded[0..6].
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = decodeCounterB + 85
                    decodeCounterA = step % 128
                    // Fills the new array back to front; for length 8, reversed[0] takes
                    // decoded[7].
                    reversed[state.index] = decoded[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(-1901586004)
                        if (method == null) {
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val type = ReflectionCache.loadClass(
                                (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 38,
                                Color.argb(0, 0, 0, 0) + 407,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second.toInt(), (second + 1).toByte().toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val exit = decodeCounterB + 109
                decodeCounterA = exit % 128
                // The reversal happens after the rotation, so both transforms apply in that order
                // when both are requested.
                decoded = reversed
            }
            // Only slot 0 of out is written; callers read it back and intern it.
            out[0] = String(decoded)
        }

        /**
         * Produces a method name as ISO-8859-1 text, one byte per loop pass, each byte a running
         * sum of the previous value and the next source byte.
         */
        private fun decodeName(start: Short, count: Int, seed: Int, out: Array<Any?>) {
            var value = seed + 72
            var position = start + 4
            val source = NAME_DATA
            // The output holds count*3+1 bytes, so the count of 0 used in all three callers gives
            // a single byte.
            val size = count * 3 + 1
            val result = ByteArray(size)
            var index: Int
            if (source == null) {
                index = 0
                value = position + value
            } else {
                index = 0
            }
            // The starting value is stored first and the check comes before any source byte is
            // read, so with size 1 the loop returns after one pass.
            while (true) {
                position++
                val next = index + 1
                result[index] = value.toByte()
                if (next == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val current = source[position]
                index = next
                // Each later byte is the source byte added to the previous value, truncated to a
                // byte when stored.
                value = current + value
            }
        }
    }
}
