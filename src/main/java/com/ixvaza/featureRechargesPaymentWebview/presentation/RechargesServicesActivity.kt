/*
 * Hosts the recharges screen: onCreate inflates a single-container layout and, only when no
 * fragment is found under a tag computed at runtime, puts a NavHostFragment for the recharges
 * navigation graph into fl_container. decodeString produces the tags and FRAGMENT_TAG by running
 * 16 rounds over each pair of chars. Each round delegates its mixing to methods looked up by
 * reflection and cached in ReflectionCache under fixed int keys. decodeMethodName supplies the
 * names of those methods. getIntentBuilder lets callers start this activity.
 */
package com.ixvaza.featureRechargesPaymentWebview.presentation

import android.content.Context
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment

import com.ixvaza.featureFeatureRechargesPaymentWebview.R
import com.ixvaza.featureFeatureRechargesPaymentWebview.databinding.SingleFragmentActivityLayoutBinding
import com.utils.geopagos.architecture.ActivityIntentBuilder

import java.lang.reflect.Method

import support.DecodeState
import o.IntentBuilder
import support.ReflectionCache

class RechargesServicesActivity : AppCompatActivity() {
    /**
     * Nullable because it is only assigned in onCreate, after construction.
     */
    private var layoutBinding: SingleFragmentActivityLayoutBinding? = null

    companion object {
        private val methodNameBytes = byteArrayOf()
        /**
         * The two round keys are folded into each half's mix value, and the two shift keys are
         * passed as the last argument of the reflected round call.
         */
        private val secondShiftKey = '\u34dd'
        private val firstRoundKey = '\u54f9'
        private val firstShiftKey = '\u41b7'
        private val secondRoundKey = '\uff52'

        @JvmField
        val FRAGMENT_TAG: String

        /**
         * Runs once at class load; for any tap timeout below 65536 the shift gives 0, so the
         * requested length is 30. intern() makes equal tags share one instance.
         */
        init {
            val decoded = arrayOfNulls<Any>(1)
            decodeString((ViewConfiguration.getTapTimeout() shr 16) + 30, charArrayOf(), decoded)
            FRAGMENT_TAG = (decoded[0] as String).intern()
        }

        /**
         * The return cast succeeds only if ActivityIntentBuilder is also an IntentBuilder.
         */
        fun getIntentBuilder(): IntentBuilder {
            val builder = ActivityIntentBuilder()
            builder.setClass(RechargesServicesActivity::class.java)
            return builder as IntentBuilder
        }

        // Decodes pairs of chars in 16 rounds; the round functions are looked up by reflection and cached.
        private fun decodeString(length: Int, encoded: CharArray, out: Array<Any?>) {
            // The loop below never increments state.index itself; it relies on the call at the end
            // of each pass.
            val state = DecodeState()
            val decoded = CharArray(encoded.size)
            state.index = 0
            val block = CharArray(2)
            // Reads chars in pairs, so an odd-length input would index past the end on its last
            // char.
            while (state.index < encoded.size) {
                block[0] = encoded[state.index]
                block[1] = encoded[state.index + 1]
                // sum is 58224 in round 0 and 17721 in round 1, reaching -549321 in round 15. It
                // is an Int, so it goes negative here without wrapping.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = block[1]
                    val first = block[0]
                    // The key term is firstRoundKey XORed with the long constant, truncated to its
                    // low 16 bits.
                    val firstMix = (first.code + sum) xor
                        ((first.code shl 4) + (firstRoundKey.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val firstShift = first.code ushr 5
                    val firstResult = try {
                        // Both halves share cache key -1727891620, so whichever lookup runs first
                        // fills it, and later rounds skip class loading.
                        var method = ReflectionCache.methods[-1727891620]
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            // With a positive uptime the middle argument is 1501, the same value
                            // the second half's lookup passes.
                            val decoderClass = ReflectionCache.loadClass(
                                ExpandableListView.getPackedPositionType(0L) + 13,
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1500,
                                View.resolveSize(0, 0).toChar()
                            ) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, methodName)
                            method = decoderClass.getMethod(
                                methodName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods[-1727891620] = method
                        }
                        (method as Method).invoke(null, second.code, firstMix, firstShift, firstShiftKey.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target, so its cause is
                        // rethrown. Lookup failures without a cause are rethrown as they are.
                        throw e.cause ?: e
                    }
                    // The second half is replaced first, and the new value then drives the update
                    // of the first half, so the two steps must stay in this order.
                    block[1] = firstResult
                    val other = block[0]
                    val secondMix = (firstResult.code + sum) xor
                        ((firstResult.code shl 4) + (secondRoundKey.code.toLong() xor 0x82521d3608fd4743uL.toLong()).toInt().toChar().code)
                    val secondShift = firstResult.code ushr 5
                    val secondResult = try {
                        var method = ReflectionCache.methods[-1727891620]
                        if (method == null) {
                            val length = PointF.length(0.0f, 0.0f)
                            val decoderClass = ReflectionCache.loadClass(
                                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 13,
                                (ViewConfiguration.getEdgeSlop() shr 16) + 1501,
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                            ) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeMethodName(0, 0, 0, methodName)
                            method = decoderClass.getMethod(
                                methodName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionCache.methods[-1727891620] = method
                        }
                        (method as Method).invoke(null, other.code, secondMix, secondShift, secondShiftKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = secondResult
                    // Lowering sum after both halves are updated gives each round a different
                    // offset.
                    sum -= 40503
                }
                // Only the result of the full 16 rounds is stored for this pair.
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                try {
                    // This call receives state twice and is the only step that moves state.index
                    // forward, so it ends the loop.
                    var method = ReflectionCache.methods[632818852]
                    if (method == null) {
                        val decoderClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 57,
                            1543 - TextUtils.indexOf("", "", 0),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMethodName(1, 0, 0, methodName)
                        method = decoderClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[632818852] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed decoded's size, or the String constructor throws.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Builds count*4+1 bytes, starting from 111 - offset*4 and adding the next methodNameBytes
         * entry for each further byte. With count 0, as in every call here, it writes one byte
         * (111 for offset 0, 107 for offset 1) and returns before reading the source.
         */
        private fun decodeMethodName(offset: Int, count: Int, start: Short, out: Array<Any?>) {
            val source = methodNameBytes
            var value = 111 - offset * 4
            // position is incremented before its first read, so with start 0 the first byte read
            // is at index 4.
            var position = 3 - start * 2
            val last = count * 4
            val result = ByteArray(last + 1)
            var index = -1
            while (true) {
                index++
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    return
                }
                value += source[position]
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.single_fragment_activity_layout
            )
        val existingTag = arrayOfNulls<Any>(1)
        // The tag length is the target SDK minus 4, taken from the current Application found by
        // reflection. For example, target SDK 34 gives 30.
        decodeString(
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 4,
            charArrayOf(),
            existingTag
        )
        // After recreation the fragment manager restores the existing fragment, and this check
        // stops a second NavHostFragment from being added.
        if (supportFragmentManager.findFragmentByTag((existingTag[0] as String).intern()) == null) {
            val transaction = supportFragmentManager.beginTransaction()
            val navHostFragment = NavHostFragment.create(R.navigation.recharges_services_webview_navigation)
            val maxVolume = AudioTrack.getMaxVolume()
            val newTag = arrayOfNulls<Any>(1)
            // AudioTrack.getMaxVolume() is positive, so the length is 1 + 29 = 30.
            decodeString(
                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 29,
                charArrayOf(),
                newTag
            )
            // The lookup above can find this fragment after recreation only while both tags decode
            // to the same string.
            transaction.replace(
                R.id.fl_container,
                navHostFragment,
                (newTag[0] as String).intern()
            )
            // commit() is asynchronous, so the fragment attaches after onCreate returns.
            transaction.commit()
        }
    }
}
