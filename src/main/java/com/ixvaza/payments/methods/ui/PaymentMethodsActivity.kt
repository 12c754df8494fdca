/*
 * Shows a screen inflated from its data-binding layout, while the companion builds the intent that
 * launches it. getIntentBuilder stores the PaymentMethodsRequest in a Bundle under a key that
 * decodeString computes at runtime. decodeString rewrites a char array one character at a time
 * through two methods fetched by reflection and cached in ReflectionRegistry. methodName assembles
 * the name used for one of those lookups, and the companion's counters are shared mutable state.
 */
package com.ixvaza.payments.methods.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import com.ixvaza.payments.methods.databinding.PaymentMethodsActivityBinding
import com.ixvaza.payments.methods.model.PaymentMethodsRequest
import com.utils.geopagos.architecture.ActivityIntentBuilder
import java.io.Serializable
import java.lang.reflect.Method
import internal.CharDecoder
import support.ReflectionRegistry

internal class PaymentMethodsActivity : AppCompatActivity() {

    private lateinit var binding: PaymentMethodsActivityBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PaymentMethodsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    public override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
    }

    public override fun onResume() {
        super.onResume()
    }

    public override fun onPause() {
        super.onPause()
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private val byteSeed = 227
        private var loopCounter = 0
        private var loopSeed = 1
        private var callSeed = 0
        private var callCounter = 1
        /**
         * XORed with a constant to seed CharDecoder.expand, and passed as the third argument to
         * every transform call.
         */
        private var decodeKey = -8633664626798160020L

        fun getIntentBuilder(paymentMethodsRequest: PaymentMethodsRequest): ActivityIntentBuilder {
            val activityIntentBuilder = ActivityIntentBuilder()
            activityIntentBuilder.setClass(PaymentMethodsActivity::class.java)
            val bundle = Bundle()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // Reduces the timeout to its sign, so 500 gives 1 and 0 gives 0; the result seeds the
            // decode.
            val levelCode = if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1
            val decodedString = decodeString(levelCode, CharArray(0))

            val decodedStringIntern = decodedString.intern()
            // The decoded string is the Bundle key, and the cast throws ClassCastException for a
            // non-Serializable request.
            bundle.putSerializable(decodedStringIntern, paymentMethodsRequest as Serializable)
            activityIntentBuilder.setData(bundle)
            val counter = callSeed + 59
            // With callSeed at 0 this stores 59; callSeed is only read in this class.
            callCounter = counter % 128
            return activityIntentBuilder
        }

        // Decodes an obfuscated string; the per-character transform and the step
        // routine are looked up reflectively and cached in the registry.
        private fun decodeString(seed: Int, data: CharArray): String {
            val decoder = CharDecoder()
            // Characters from index 4 onward are transformed and returned, so the first four act
            // only as key material.
            val chars = CharDecoder.expand(decodeKey xor 0x6b41b274e570c68dL, data, seed)
            decoder.index = 4
            var counter = loopSeed + 73
            loopCounter = counter % 128
            while (decoder.index < chars.size) {
                counter = loopSeed + 57
                loopCounter = counter % 128
                decoder.offset = (decoder.index - 4).toLong()
                val position = decoder.index
                // Each character is XORed with one of the first four, chosen cyclically: index 6
                // pairs with chars[2].
                val mixed = (chars[decoder.index].code xor chars[decoder.index % 4].code).toLong()
                val offset = decoder.offset
                val key = decodeKey
                try {
                    // Reflection runs only when the registry lacks an entry; later iterations
                    // reuse the cached Method.
                    var transform = ReflectionRegistry.methods.get(-1235113930)
                    if (transform == null) {
                        val transformClass = ReflectionRegistry.loadClass(
                            4 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            Drawable.resolveOpacity(0, 0) + 1435,
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        // Looked up as a method taking three longs, matching the mixed value,
                        // offset and key passed to it.
                        transform = transformClass.getMethod(
                            methodName(zero.toShort(), zero.toInt(), zero.toShort()),
                            Long::class.java, Long::class.java, Long::class.java
                        )
                        ReflectionRegistry.methods.put(-1235113930, transform)
                    }
                    chars[position] = (transform as Method).invoke(null, mixed, offset, key) as Char

                    var step = ReflectionRegistry.methods.get(234402381)
                    if (step == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        step = (ReflectionRegistry.loadClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 9,
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 174,
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 725).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        // The step gets the decoder as both arguments and must advance
                        // decoder.index, since nothing else in the loop changes it.
                        ReflectionRegistry.methods.put(234402381, step)
                    }
                    (step as Method).invoke(null, decoder, decoder)
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown exceptions in InvocationTargetException, so the
                    // cause is rethrown to surface the original error.
                    throw e.cause ?: e
                }
            }

            // Drops the four leading chars; an array of exactly four yields an empty string.
            return String(chars, 4, chars.size - 4)
        }

        private fun methodName(start: Short, shift: Int, length: Short): String {
            val source = nameBytes
            // The first byte is 122 minus twice shift, and each later byte adds the next source
            // byte to the running value.
            var value = 122 - shift * 2
            // The output holds length*3+1 bytes, so a length of 0 returns one byte without reading
            // source.
            val last = length * 3
            var sourceIndex = start * 2 + 4
            val out = ByteArray(last + 1)
            var outIndex = 0
            if (source == null) {
                value += last
                sourceIndex++
            }
            while (true) {
                out[outIndex] = value.toByte()
                if (outIndex == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                outIndex++
                value += source[sourceIndex]
                sourceIndex++
            }
        }
    }

}
