/*
 * Shows the receipt landing screen and gives other code a builder for opening it. getIntentBuilder
 * fills an ActivityIntentBuilder with this class and a Bundle that holds the request and an
 * animation flag, under keys that decodeString builds at runtime. decodeString runs each encoded
 * character through helper methods found by reflection, shares one CharDecoderState between them,
 * and caches the methods in DynamicLoader.methodCache. decodeName supplies the helpers' method
 * names. The counters and keys in the companion are mutable fields shared by every call, with no
 * locking.
 */
package com.ixvaza.payments.receipt.landing.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import com.ixvaza.payments.receipt.landing.databinding.ReceiptLandingActivityBinding
import com.ixvaza.payments.receipt.landing.model.ReceiptLandingRequest
import com.ixvaza.viewutils.extensions.setFullscreen
import com.utils.geopagos.architecture.ActivityIntentBuilder
import java.io.Serializable
import java.lang.reflect.Method
import support.CharDecoderState
import support.DynamicLoader
import o.IntentBuilder

internal class ReceiptLandingActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ReceiptLandingActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setContentView, because binding.root is the view tree
        // this activity shows.
        binding = ReceiptLandingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Fullscreen is applied on every resume, not once in onCreate, so it is set again each
        // time the activity comes back to the foreground.
        setFullscreen()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    override fun onPause() {
        super.onPause()
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private const val NAME_BYTE_BASE = 215
        /**
         * decodeString XORs this mask with each of longKey, intKey and charKey before it mixes
         * them into every output character.
         */
        private const val MIX_MASK = 0x71dff9d7ba2e5981L

        /**
         * decodeString writes decodeState from decodeSeed, and getIntentBuilder writes
         * builderState from builderSeed; neither seed is changed anywhere in the shown code.
         */
        private var decodeState = 0
        private var decodeSeed = 1
        private var builderSeed = 0
        private var builderState = 1
        private var longKey = -878109833422350721L
        private var intKey = -1171367551
        private var charKey = '\u5981'

        /**
         * Callers that leave out startAnimated get true, while ToReceiptLandingNavigation passes
         * request.startsWithAnimation. The request must implement Serializable, or the cast at
         * putSerializable throws ClassCastException.
         */
        fun getIntentBuilder(request: ReceiptLandingRequest, startAnimated: Boolean = true): IntentBuilder {
            val builder = ActivityIntentBuilder().apply {
                setClass(ReceiptLandingActivity::class.java)
                setData(Bundle().apply {
                    val requestKey = arrayOfNulls<Any>(1)
                    // requestKey[0] receives the text of the request's Bundle key. Color.argb(0,
                    // 0, 0, 0) is 0, so the seed char has code 5067.
                    decodeString(
                        (5067 - Color.argb(0, 0, 0, 0)).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        TextUtils.getCapsMode("", 0, 0),
                        charArrayOf(),
                        requestKey
                    )
                    // If decodeString left requestKey[0] null, this cast to String throws before
                    // anything is put in the Bundle.
                    putSerializable((requestKey[0] as String).intern(), request as Serializable)
                    val animationKey = arrayOfNulls<Any>(1)
                    // This produces the key for the animation flag. getDoubleTapTimeout() shr 16
                    // is 0 for any timeout under 65536 ms, so the offset is normally 0.
                    decodeString(
                        (12892 - KeyEvent.getDeadChar(0, 0)).toChar(),
                        charArrayOf(),
                        charArrayOf(),
                        ViewConfiguration.getDoubleTapTimeout() shr 16,
                        charArrayOf(),
                        animationKey
                    )
                    putBoolean((animationKey[0] as String).intern(), startAnimated)
                })
            }
            // This is an unchecked downcast, so ActivityIntentBuilder must implement IntentBuilder
            // or a ClassCastException follows.
            val intentBuilder = builder as IntentBuilder
            // builderSeed stays 0, so next is 43 and builderState becomes 43. Since 43 % 2 is 1,
            // the throwing branch is skipped, and every call takes the same path.
            val next = builderSeed + 43
            builderState = next % 128
            // throws when the counter comes out even
            if (next % 2 == 0) {
                54 / 0
            }
            return intentBuilder
        }

        // Rebuilds an obfuscated string with the help of reflectively loaded methods.
        private fun decodeString(
            seed: Char,
            keyChars: CharArray,
            stateChars: CharArray,
            offset: Int,
            encoded: CharArray,
            out: Array<Any?>
        ) {
            // One CharDecoderState carries the running index and the last output character between
            // the reflective helpers; the loop reads state.index and state.outputChar after they
            // run.
            val state = CharDecoderState()
            // The caller's arrays are copied, so the in-place updates below never change them.
            val keys = CharArray(keyChars.size)
            val states = CharArray(stateChars.size)
            System.arraycopy(keyChars, 0, keys, 0, keyChars.size)
            System.arraycopy(stateChars, 0, states, 0, stateChars.size)
            // The seed is mixed into the first key char and the offset is added to the third state
            // char, so keys needs at least one element and states at least three.
            keys[0] = (keys[0].code xor seed.code).toChar()
            states[2] = states[2] + offset
            val decoded = CharArray(encoded.size)
            state.index = 0
            while (state.index < encoded.size) {
                // decodeSeed stays 1, so this always stores 118.
                decodeState = (decodeSeed + 117) % 128
                try {
                    // Each helper is looked up once under its integer key and then reused. On a
                    // miss, its class comes from DynamicLoader.loadClass and the method is found
                    // by a name from decodeName, taking one Object parameter.
                    var firstMethod = DynamicLoader.methodCache[1264827685]
                    if (firstMethod == null) {
                        val owner = DynamicLoader.loadClass(
                            (Process.myTid() shr 22) + 14,
                            ExpandableListView.getPackedPositionChild(0L) + 972,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 2, name)
                        firstMethod = owner.getMethod(name[0] as String, Any::class.java)
                        DynamicLoader.methodCache[1264827685] = firstMethod
                    }
                    // first and second serve as indices into states and keys, so the helpers must
                    // return values inside those arrays.
                    val first = (firstMethod as Method).invoke(null, state) as Int

                    var secondMethod = DynamicLoader.methodCache[1116259111]
                    if (secondMethod == null) {
                        val owner = DynamicLoader.loadClass(
                            TextUtils.lastIndexOf("", '0') + 40,
                            Gravity.getAbsoluteGravity(0, 0) + 524,
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 1, name)
                        secondMethod = owner.getMethod(name[0] as String, Any::class.java)
                        DynamicLoader.methodCache[1116259111] = secondMethod
                    }
                    val second = (secondMethod as Method).invoke(null, state) as Int

                    // A key char chosen by state.index % 4, times 32718, is passed with a state
                    // char to the third helper, which updates state; its return value is
                    // discarded.
                    val product = keys[state.index % 4].code * 32718
                    val stateChar = states[first]
                    var thirdMethod = DynamicLoader.methodCache[-1432081152]
                    if (thirdMethod == null) {
                        val owner = DynamicLoader.loadClass(
                            Color.green(0) + 23,
                            View.getDefaultSize(0, 0) + 307,
                            ExpandableListView.getPackedPositionGroup(0L).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, name)
                        thirdMethod = owner.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        DynamicLoader.methodCache[-1432081152] = thirdMethod
                    }
                    (thirdMethod as Method).invoke(null, state, product, stateChar.code)

                    val keyProduct = keys[second].code * 32718
                    val nextStateChar = states[first]
                    var fourthMethod = DynamicLoader.methodCache[350408302]
                    if (fourthMethod == null) {
                        // The second loadClass argument is 129, 130 or 131, depending on whether
                        // elapsed CPU time is negative, zero or positive.
                        val length = (KeyEvent.getMaxKeyCode() shr 16) + 33
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val sign = if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1
                        fourthMethod = (DynamicLoader.loadClass(
                            length,
                            sign + 130,
                            (18515 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        DynamicLoader.methodCache[350408302] = fourthMethod
                    }
                    val charValue = (fourthMethod as Method).invoke(null, keyProduct, nextStateChar.code) as Char

                    // Both tables are updated in place, so later characters depend on every
                    // earlier one.
                    states[second] = charValue
                    keys[second] = state.outputChar
                    val index = state.index
                    val encodedChar = encoded[state.index]
                    // The output char is keys[second] XOR the encoded char XOR three fixed key
                    // terms; the intKey and charKey terms are truncated to Int and Char first, and
                    // the final toChar keeps the low 16 bits.
                    decoded[index] = ((keys[second].code xor encodedChar.code).toLong()
                            xor (longKey xor MIX_MASK)
                            xor (intKey.toLong() xor MIX_MASK).toInt().toLong()
                            xor (charKey.code.toLong() xor MIX_MASK).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    state.index++
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception, or e itself when
                    // there is no cause.
                    throw e.cause ?: e
                }
            }
            val result = String(decoded)
            // With decodeSeed at 1, this stores 120.
            decodeState = (decodeSeed + 119) % 128
            // The method returns Unit, so the result goes to out[0] and callers read element 0.
            out[0] = result
        }

        // Builds a method name from nameBytes.
        private fun decodeName(first: Short, second: Byte, third: Short, out: Array<Any?>) {
            // All three calls pass 0 for first and second, so length is 0, bytes has one slot and
            // last is 0. The loop stores value once and returns at the first check, before it
            // reads source. The name is therefore one char with code 116 - 3 * third; third 2
            // gives 110.
            val length = first * 4
            val source: ByteArray? = nameBytes
            var value = 116 - third * 3
            var position = 3 - second * 2
            val bytes = ByteArray(1 - length)
            val last = 0 - length
            var index = 0
            if (source == null) {
                value = position + -value
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    // Masking with 0xff maps byte values above 127 to chars 128 to 255 instead of
                    // negative codes.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                // When first is non-zero, each further step subtracts source[position] from value,
                // where position starts at 3 - 2 * second and is incremented before each read.
                index++
                value += -source!![position]
            }
        }
    }

}
