/*
 * Builds the intent that opens this receipt-sharing screen and, on creation, inflates its view
 * binding as the content view. getIntentBuilder puts the ReceiptShareRequest into a bundle under a
 * key built at runtime by decodeString. decodeString shifts each input char and maps it through a
 * static method that is found by reflection and cached in ReflectionHelper.methodCache. It then
 * rotates the array and may reverse it. The names of those methods come from decodeMethodName. The
 * round counters in the companion are plain mutable fields shared by every call.
 */
package com.ixvaza.payments.receipt.share.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import com.ixvaza.payments.receipt.share.databinding.ReceiptShareActivityBinding
import com.ixvaza.payments.receipt.share.model.ReceiptShareRequest
import com.utils.geopagos.architecture.ActivityIntentBuilder
import support.DecodeState
import o.IntentBuilder
import support.ReflectionHelper
import java.io.Serializable
import java.lang.reflect.Method

class ReceiptShareActivity: AppCompatActivity() {
    /**
     * Assigned only in onCreate, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ReceiptShareActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView, because the content view is its
        // root.
        binding = ReceiptShareActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        private val methodNameBytes = byteArrayOf()
        private const val methodNameSeed = 31
        /**
         * Each counter that gets rewritten is set with a modulo 128, so it stays between 0 and 127
         * afterwards.
         */
        private var decodeRound = 0
        private var reverseRound = 1
        private var buildRound = 0
        private var buildRoundMod = 1
        /**
         * Passed as the second int argument to the reflected char-mapping method, alongside each
         * shifted char code.
         */
        private var charKey = 1640644212

        /**
         * Returns an ActivityIntentBuilder aimed at this activity whose data bundle holds one
         * entry, the request under a decoded key. The Serializable cast throws ClassCastException
         * if the request does not implement it.
         */
        fun getIntentBuilder(receiptShareRequest: ReceiptShareRequest): IntentBuilder {
            val i = 2 % 2
            val intentBuilder = ActivityIntentBuilder()
            intentBuilder.setClass(ReceiptShareActivity::class.java)
            val bundle = Bundle()
            val length = 48 - View.resolveSize(0, 0)
            val offset = 264 - TextUtils.lastIndexOf("", '0', 0, 0)
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // The sign of the scroll friction is mapped to -1, 0 or 1 before 34 is added, so a
            // positive friction gives a rotation of 35.
            val rotation = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 34
            val chars = charArrayOf()
            // A one-slot array serves as the output parameter, and decodeString writes the
            // finished String into slot 0.
            val out = arrayOfNulls<Any>(1)
            decodeString(length, offset, false, rotation, chars, out)
            // The key is interned so that equal keys share one String instance.
            bundle.putSerializable((out[0] as String).intern(), receiptShareRequest as Serializable)
            intentBuilder.setData(bundle)
            val result = intentBuilder as IntentBuilder
            val round = buildRound + 11
            buildRoundMod = round % 128
            val parity = round % 2
            return result
        }

        // Decodes an obfuscated string into out[0].
        private fun decodeString(length: Int, offset: Int, reverse: Boolean, rotation: Int, chars: CharArray, out: Array<Any?>) {
            val i = 2 % 2
            // The state holds the index, the current char and the rotation, and it is passed to
            // the reflected helper, which can change them.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.currentChar = chars[state.index]
                // Each input char is first raised by offset, and then replaced in place by the
                // reflected method's result on that code and charKey.
                result[state.index] = (offset + state.currentChar.code).toChar()
                val position = state.index
                val c = result[position]
                val key = charKey
                val charValue: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // The method is resolved once per cache key and reused afterwards; on a miss,
                    // the class comes from loadClass and the name from decodeMethodName.
                    var method: Any? = ReflectionHelper.methodCache.get(-697320721)
                    if (method == null) {
                        val type = ReflectionHelper.loadClass(KeyEvent.getModifierMetaStateMask().toByte() + 5,
                                351 - AndroidCharacter.getMirror('0').code,
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val names = arrayOfNulls<Any>(1)
                        // Passing 1 as the last argument here, against 0 for the other lookup,
                        // changes the starting byte value in decodeMethodName.
                        decodeMethodName(b, b1.toShort(), (b1 + 1).toByte().toInt(), names)
                        method = type.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(-697320721, method)
                    }
                    // A null receiver means the method must be static, and its boxed result is
                    // unboxed to Char.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error; throwables without a cause are rethrown unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                result[position] = charValue
                try {
                    // This loop never increments state.index itself, so it ends only if this
                    // reflected call moves the index forward.
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionHelper.methodCache.get(-1901586004)
                    if (method == null) {
                        val type = ReflectionHelper.loadClass(TextUtils.indexOf("", '0', 0) + 40,
                                (ViewConfiguration.getScrollBarSize() shr 8) + 407,
                                TextUtils.indexOf("", "", 0, 0).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val names = arrayOfNulls<Any>(1)
                        decodeMethodName(b, b1.toShort(), b1.toInt(), names)
                        method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // Rotates left by state.rotation, using a copy so the source and target never
                // overlap; for example, "abcde" with rotation 2 becomes "cdeab". A rotation larger
                // than length makes arraycopy throw.
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
                val round = reverseRound + 101
                decodeRound = round % 128
                val parity = round % 2
            }
            // The reversal runs after any rotation, so both steps apply to the already rotated
            // chars.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                val round = reverseRound + 101
                decodeRound = round % 128
                if (round % 2 != 0) {
                    val quotient = 2 / 5
                }
                while (state.index < length) {
                    val step = decodeRound + 89
                    reverseRound = step % 128
                    val parity = step % 2
                    // Mirrors position i to length-1-i; as in the first loop, the index advances
                    // only through the reflected call below.
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionHelper.methodCache.get(-1901586004)
                        if (method == null) {
                            val type = ReflectionHelper.loadClass((ViewConfiguration.getEdgeSlop() shr 16) + 39,
                                    Color.green(0) + 407, KeyEvent.normalizeMetaState(0).toChar()) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val names = arrayOfNulls<Any>(1)
                            decodeMethodName(b, b1.toShort(), b1.toInt(), names)
                            method = type.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                result = reversed
            }
            // out[0] receives the rotated and possibly reversed chars, and getIntentBuilder casts
            // that slot to String.
            out[0] = String(result)
        }

        // Decodes an obfuscated method name into out[0].
        private fun decodeMethodName(b: Byte, s: Short, i: Int, out: Array<Any?>) {
            // The read position starts at b*2+4, and last is s*3, so the output length grows in
            // steps of three per unit of s.
            var source = b * 2 + 4
            val last = s * 3
            val bytes = methodNameBytes
            var value = 73 - i
            // Holds last+1 bytes; with s equal to 0, last is 0, so the loop stores one byte and
            // returns before reading methodNameBytes.
            val decoded = ByteArray(last + 1)
            var position: Int
            if (bytes == null) {
                var next = source
                next++
                position = 0
                value = source + last
                source = next
            } else {
                position = 0
            }
            while (true) {
                // Only the low eight bits of the running sum are kept, so sums past 127 wrap into
                // negative bytes.
                decoded[position] = value.toByte()
                if (position == last) {
                    // Each byte becomes one char with a zero high byte.
                    out[0] = String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                    return
                }
                position++
                val next = bytes[source]
                source++
                value = next + value
            }
        }
    }

}
