/*
 * Hosts the signature screen and builds the intent other modules use to open it. getIntentBuilder
 * stores the caller's SignatureRequiredData in a Bundle under a key that decode builds at runtime,
 * then points the builder at this activity. decode produces that key one character at a time,
 * passing each character through methods found by reflection and cached in ReflectionCache.
 * decodeName builds the names of those methods. The companion counters are static state shared by
 * every caller and are rewritten on each call.
 */
package com.ixvaza.payments.additionaldata.signatureImplementation.ui

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import com.ixvaza.payments.additionaldata.signatureImplementation.databinding.SignatureActivityBinding
import com.ixvaza.payments.additionaldata.signaturePublic.SignatureRequiredData
import com.utils.geopagos.architecture.ActivityIntentBuilder
import java.io.Serializable
import java.lang.reflect.Method
import support.DecodeState
import o.IntentBuilder
import support.ReflectionCache

class SignatureActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate; reading it before then throws, because a lateinit property has no
     * value until it is set.
     */
    private lateinit var binding: SignatureActivityBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated first and its root is passed to setContentView, so the binding's
        // views are the ones shown on screen.
        binding = SignatureActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
    }

    public override fun onResume() {
        super.onResume()

    }

    public override fun onPause() {
        super.onPause()
    }

    companion object {
        /**
         * decodeName reads this table and subtracts each entry from a running value to get the
         * next byte.
         */
        private val nameBytes = byteArrayOf()
        private val nameSeed = 141
        /**
         * Each counter is only ever assigned a value modulo 128, so it stays within 0..127.
         */
        private var decodeCounter = 0
        private var decodeStep = 1
        private var builderCounter = 0
        private var builderStep = 1
        /**
         * Every per-character mapping call in decode receives this value as its second argument.
         */
        private var charKey = 1640644301

        fun getIntentBuilder(requiredData: SignatureRequiredData): IntentBuilder {
            val builder = ActivityIntentBuilder().apply {
                val bundle = Bundle()
                // Each value is a constant adjusted by the result of a platform call. The three
                // values become decode's length, per-character offset and rotation.
                val length = 13 - (ViewConfiguration.getEdgeSlop() shr 16)
                val offset = 134 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val rotation = 9 - TextUtils.lastIndexOf("", '0')
                val result = arrayOfNulls<Any>(1)
                decode(length, offset, false, rotation, charArrayOf(), result)
                // The decoded key is interned. requiredData must be Serializable, or this cast
                // throws ClassCastException.
                bundle.putSerializable((result[0] as String).intern(), requiredData as Serializable)
                setData(bundle)
                setClass(SignatureActivity::class.java)
            }
            val step = builderStep + 113
            // With builderStep at 1, this gives (1 + 113) % 128 = 114.
            builderCounter = step % 128
            // The cast succeeds only if ActivityIntentBuilder implements IntentBuilder; otherwise
            // it throws.
            return builder as IntentBuilder
        }

        // Decodes an obfuscated string: shifts each char, maps it through a
        // reflectively loaded method, then optionally rotates and reverses the result.
        private fun decode(length: Int, offset: Int, reverse: Boolean, rotation: Int, chars: CharArray, result: Array<Any?>) {
            // state holds the loop index, the current character and the rotation. The same object
            // is passed to the reflected method at each step.
            val state = DecodeState()
            var out = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.value = chars[state.index]
                // For example, an offset of 134 and an input code of 10 give code 144 before the
                // mapping below replaces it.
                out[state.index] = (offset + state.value.code).toChar()
                val position = state.index
                val current = out[position]
                val key = charKey
                val decoded: Char
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = current.code
                    // The Method is looked up once and cached under a fixed key, so later
                    // characters and later calls skip class loading and name building.
                    var method = ReflectionCache.methods.get(-697320721)
                    if (method == null) {
                        val first = KeyEvent.keyCodeFromString("") + 4
                        val second = ExpandableListView.getPackedPositionChild(0L) + 304
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        // elapsedRealtime is positive once the device is up, so its sign is 1 and
                        // the character passed here has code 0.
                        val loadedClass = ReflectionCache.loadClass(first, second,
                                (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()) as Class<*>
                        // Keeps the low two bits of the seed: 141 and 3 = 1, so nameSecond is 0.
                        val nameFirst = (nameSeed and 3).toByte()
                        val nameSecond = (nameFirst - 1).toByte()
                        val names = arrayOfNulls<Any>(1)
                        decodeName(nameFirst, nameSecond.toShort(), (nameSecond - 1).toByte(), names)
                        // The method takes the character code and charKey as ints and returns the
                        // mapped Char. A null receiver is used below, so the method is static.
                        method = loadedClass.getMethod(names[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-697320721, method)
                    }
                    decoded = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps InvocationTargetException, so callers see the
                    // exception the reflected method actually raised.
                    throw e.cause ?: e
                }
                out[position] = decoded
                try {
                    // The same state object is passed as both arguments. Nothing else in this loop
                    // changes state.index, so the loop moves forward only through this call.
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methods.get(-1901586004)
                    if (method == null) {
                        val loadedClass = ReflectionCache.loadClass(39 - Color.blue(0),
                                407 - (ViewConfiguration.getTapTimeout() shr 16),
                                TextUtils.getCapsMode("", 0, 0).toChar()) as Class<*>
                        val nameFirst: Byte = 0
                        val nameSecond: Byte = nameFirst
                        val names = arrayOfNulls<Any>(1)
                        decodeName(nameFirst, nameSecond.toShort(), (nameSecond - 1).toByte(), names)
                        method = loadedClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation positions: length 5, rotation 2 turns "abcde" into "cdeab".
            // A rotation larger than length makes arraycopy throw IndexOutOfBoundsException.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(out, 0, copy, 0, length)
                System.arraycopy(copy, 0, out, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, out, 0, length - state.rotation)
            }
            if (reverse) {
                val first = decodeStep + 75
                decodeCounter = first % 128
                val reversed = CharArray(length)
                state.index = 0
                val second = decodeStep + 79
                decodeCounter = second % 128
                // Builds the reversed array, so "abc" becomes "cba". As in the first loop,
                // state.index advances only through the reflected call.
                while (state.index < length) {
                    reversed[state.index] = out[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = ReflectionCache.methods.get(-1901586004)
                        if (method == null) {
                            val loadedClass = ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 39,
                                    407 - (KeyEvent.getMaxKeyCode() shr 16),
                                    (AndroidCharacter.getMirror('0').code - 48).toChar()) as Class<*>
                            val nameFirst: Byte = 0
                            val nameSecond: Byte = nameFirst
                            val names = arrayOfNulls<Any>(1)
                            decodeName(nameFirst, nameSecond.toShort(), (nameSecond - 1).toByte(), names)
                            method = loadedClass.getMethod(names[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val third = decodeCounter + 3
                decodeStep = third % 128
                out = reversed
            }
            result[0] = String(out)
        }

        // Builds a method name from the byte table as a running difference sequence.
        private fun decodeName(first: Byte, length: Short, start: Byte, result: Array<Any?>) {
            val source: ByteArray? = nameBytes
            // index is incremented before each read, so the first entry read is at start + 5.
            var index = start + 4
            var value = 73 - first
            // With a length of 0, as in both calls from decode, size is 1: one byte is stored and
            // the method returns before it reads the table.
            val size = length * 2 + 1
            val bytes = ByteArray(size)
            var count = 0
            // A null table lowers the starting value by size.
            if (source == null) {
                value += -size
            }
            while (true) {
                index++
                bytes[count] = value.toByte()
                if (++count == size) {
                    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
                    result[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                // Each following byte is the previous value minus the next table entry.
                value += -source!![index]
            }
        }
    }
}
