/*
 * Opens the password-recovery screen and supplies the launch helper other screens call to start
 * it. getIntentBuilder puts the request's email into a Bundle under a key that decodeString builds
 * at run time. decodeString maps encoded input through a shared character table and subtracts a
 * key integer obtained by reflection, and decodeName builds the reflected method names from
 * nameTable. The companion's counters are shared mutable state that the builder and the decoder
 * both update as they run. The activity inflates its binding in onCreate and applies a downward
 * exit transition after back is pressed.
 */
package com.ixvaza.onboarding.recoverpassword.ui

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.appcompat.app.AppCompatActivity

import com.ixvaza.onboarding.recoverpassword.databinding.RecoverPasswordActivityBinding
import com.ixvaza.onboarding.recoverpassword.model.RecoverPasswordRequest
import com.ixvaza.utils.TransitionHelper
import com.utils.geopagos.architecture.ActivityIntentBuilder

import java.lang.reflect.Method

import kotlin.math.sign

import support.DecodeState
import o.IntentBuilder
import support.ReflectionCache

/**
 * Hosts the recover-password layout; the companion holds the static launch helper and the
 * string-rebuilding routines it relies on.
 */
class RecoverPasswordActivity : AppCompatActivity() {
    companion object {
        /**
         * Source bytes for decodeName; each byte after the first is subtracted from the running
         * value.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        private val nameSeed = 209
        /**
         * Step counters are stored modulo 128, so they stay in 0..127.
         */
        private var decodeCounter = 0
        private var decodeStep = 1
        private var builderStep = 0
        private var builderCounter = 1
        /**
         * Lookup table for every decoded character; when non-null, decodeString first maps each
         * entry through a reflected method before using it.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * With useByteInput checked first, this flag only matters when useByteInput is false; the
         * int path runs only when both flags are false.
         */
        private var useCharInput = true
        /**
         * Argument passed to the reflected method whose Int result is subtracted from every
         * looked-up character.
         */
        private var keySeed = -5208815
        private var useByteInput = true

        /**
         * Returns a builder aimed at this activity whose data Bundle carries request.email under a
         * key decoded at call time, so no literal key appears here.
         */
        fun getIntentBuilder(request: RecoverPasswordRequest): IntentBuilder {
            val unusedMod = 2 % 2
            val builder = ActivityIntentBuilder().apply {
                setClass(RecoverPasswordActivity::class.java)
                setData(Bundle().apply {
                    // A positive global-action key timeout has sign 1, which gives an offset of
                    // 127; a zero timeout gives 128.
                    val keyOffset = 128 - ViewConfiguration.getGlobalActionKeyTimeout().sign
                    val key = arrayOfNulls<Any>(1)
                    // decodeString writes its result into key[0]; intern() returns the JVM's
                    // canonical instance of that string.
                    decodeString(keyOffset, byteArrayOf(), null, null, key)
                    putString((key[0] as String).intern(), request.email)
                })
            }
            val step = builderStep + 95
            // With builderStep still at its initial 0, this stores 95 in builderCounter.
            builderCounter = step % 128
            val unusedParity = step % 2
            return builder
        }

        // Rebuilds an encoded string from the shared character table; exactly one of bytes, chars or ints is read.
        private fun decodeString(offset: Int, bytes: ByteArray, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
            val unusedMod = 2 % 2
            val state = DecodeState()
            // Mapping works on a fresh array, so charTable keeps its raw entries and the mapping
            // repeats on every call.
            var table = charTable
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                var i = 0
                while (i < length) {
                    val step = decodeStep + 71
                    decodeCounter = step % 128
                    // The parity of the step picks a branch, but both branches resolve the same
                    // cache id, so whichever runs first stores the Method and later lookups skip
                    // reflection.
                    if (step % 2 != 0) {
                        val c = table[i]
                        val value = try {
                            val args = arrayOf<Any?>(c.code)
                            var method = ReflectionCache.methodCache.get(398342046)
                            if (method == null) {
                                // PointF.length(0, 0) is 0, so each sign expression adds nothing
                                // to the class-loader arguments.
                                val length1 = PointF.length(0.0f, 0.0f)
                                val length2 = PointF.length(0.0f, 0.0f)
                                method = (ReflectionCache.loadClass(
                                    (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1) + 10,
                                    (if (length2 > 0.0f) 1 else if (length2 == 0.0f) 0 else -1) + 74,
                                    (31282 - KeyEvent.keyCodeFromString("")).toChar()
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(398342046, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps thrown exceptions in InvocationTargetException;
                            // rethrowing the cause hands the caller the original exception.
                            throw e.cause ?: e
                        }
                        decoded[i] = value
                        i = i ushr 1
                        continue
                    }
                    val c = table[i]
                    val value = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectionCache.methodCache.get(398342046)
                        if (method == null) {
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = (ReflectionCache.loadClass(
                                11 - timeout.sign,
                                74 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                (31282 - Color.argb(0, 0, 0, 0)).toChar()
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                    i++
                }
                table = decoded
            }
            val seed = keySeed
            // The subtraction key is computed once per call from keySeed through a reflected
            // static method that is cached under its own id.
            val key = try {
                val args = arrayOf<Any?>(seed)
                var method = ReflectionCache.methodCache.get(-648424628)
                if (method == null) {
                    val first = 3 - ExpandableListView.getPackedPositionChild(0L)
                    val second = 1435 - View.getDefaultSize(0, 0)
                    val uptime = SystemClock.uptimeMillis()
                    // SystemClock.uptimeMillis() is positive once the device has run, so 1 - sign
                    // gives 0 as the third argument.
                    val owner = ReflectionCache.loadClass(first, second, (1 - uptime.sign).toChar()) as Class<*>
                    val low: Byte = -1
                    val high = (low + 1).toByte()
                    val name = arrayOfNulls<Any>(1)
                    // decodeName writes half*2+1 bytes, and the result in name[0] names the method
                    // looked up on the loaded class.
                    decodeName(low.toInt(), high, (high + 1).toByte().toShort(), name)
                    method = owner.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte path: input is read from last to first, and each byte plus offset indexes the
            // mapped table before the key is subtracted.
            if (useByteInput) {
                val step = decodeCounter + 75
                decodeStep = step % 128
                val unusedParity = step % 2
                state.length = bytes.size
                val decoded = CharArray(state.length)
                state.index = 0
                val nextStep = decodeCounter + 3
                decodeStep = nextStep % 128
                val unusedNextParity = nextStep % 2
                // The loop body never changes state.index itself, so the loop depends on the
                // reflected call, which receives state twice, to move it forward.
                while (state.index < state.length) {
                    val loopStep = decodeStep + 43
                    decodeCounter = loopStep % 128
                    val unusedLoopParity = loopStep % 2
                    // Char minus Int gives a Char, so a key larger than the table entry wraps
                    // around within the 16-bit char range.
                    decoded[state.index] = table!![bytes[state.length - 1 - state.index] + offset] - key
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                1488 - ExpandableListView.getPackedPositionChild(0L),
                                View.MeasureSpec.getSize(0).toChar()
                            ) as Class<*>
                            val low: Byte = -1
                            val high = (low + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(low.toInt(), high, high.toShort(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val result = String(decoded)
                val endStep = decodeStep + 91
                decodeCounter = endStep % 128
                if (endStep % 2 != 0) {
                    val trap = 6 / 0
                    out[0] = result
                    return
                }
                out[0] = result
                return
            }
            // Char path mirrors the byte path but subtracts offset from each char code; chars!!
            // throws a NullPointerException if this path is reached with null chars.
            if (useCharInput) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // As in the byte path, decoded[0] comes from the last input element, so the
                    // output is the input reversed after lookup.
                    decoded[state.index] = table!![chars[state.length - 1 - state.index].code - offset] - key
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methodCache.get(-1829869348)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val owner = ReflectionCache.loadClass(
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3,
                                1489 - (android.os.Process.myTid() shr 22),
                                KeyEvent.normalizeMetaState(0).toChar()
                            ) as Class<*>
                            val low: Byte = -1
                            val high = (low + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(low.toInt(), high, high.toShort(), name)
                            method = owner.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Int path: this fallback advances state.index itself instead of going through the
            // reflected call.
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                // For ints [x, y], decoded[0] is table[y - offset] - key and decoded[1] is table[x
                // - offset] - key.
                decoded[state.index] = table!![ints[state.length - 1 - state.index] - offset] - key
                state.index++
            }
            out[0] = String(decoded)
        }

        // Builds a reflective member name from the name table.
        private fun decodeName(start: Int, half: Byte, seed: Short, out: Array<Any?>) {
            // The first output byte is seed*2+99, truncated to a byte when it is stored.
            var value = seed * 2 + 99
            val last = half * 2
            var position = start + 4
            val source = nameTable
            // Output length is last+1 bytes, where last = half*2.
            val buffer = ByteArray(last + 1)
            var index = -1
            // With a null nameTable the start value is negated and shifted by last, but any byte
            // after the first still reads source!! and would throw.
            if (source == null) {
                value = -value + last
                index = -1
            }
            while (true) {
                index++
                buffer[index] = value.toByte()
                if (index == last) {
                    // The two-argument java.lang.String constructor with hibyte 0 turns each byte
                    // into a char in 0..255 without any charset.
                    out[0] = java.lang.String(buffer, 0).toString()
                    return
                }
                position++
                value = -source!![position] + value
            }
        }
    }

    //region <View binding>
    private lateinit var viewBinding: RecoverPasswordActivityBinding
    //endregion

    // region <Life Cycle>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView and before any access, because
        // viewBinding is lateinit and throws if read earlier.
        viewBinding = RecoverPasswordActivityBinding.inflate(layoutInflater)

        setContentView(viewBinding.root)
    }

    override fun onBackPressed() {
        // The default back handling runs first; TransitionHelper's downward exit animation is
        // applied afterwards.
        super.onBackPressed()
        TransitionHelper.outToDownTransition(this)
    }

    /**
     * Passes the base context through unchanged.
     */
    override fun attachBaseContext(newBase: Context?) = super.attachBaseContext(newBase)

    override fun onResume() {
        // The super call is required; Android throws SuperNotCalledException if a lifecycle
        // override skips it.
        super.onResume()

    }

    override fun onPause() {
        // Only the framework's pause handling runs here.
        super.onPause()

    }

    // endregion
}
