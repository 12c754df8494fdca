/*
 * Hosts the voucher-configuration navigation graph inside a floating single-fragment layout, and
 * offers an intent builder that targets this activity. On first creation it adds a NavHostFragment
 * under FRAGMENT_TAG. On recreation the tag lookup finds the restored fragment and skips the add.
 * FRAGMENT_TAG is computed in the companion's static initializer by a character-decoding routine
 * that looks up helper methods through reflection and caches them. Up navigation is routed to back
 * handling.
 */
package com.ixvaza.featureVoucherConfig.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.navigation.fragment.NavHostFragment
import com.ixvaza.commonresources.databinding.SingleFragmentActivityFloatingLayoutBinding
import com.ixvaza.featureVoucherConfig.R
import com.utils.geopagos.architecture.ActivityIntentBuilder
import java.lang.reflect.Method
import o.IntentBuilder
import support.ReflectionHelper
import support.StringDecoder

class VoucherTypeSelectionActivity : AppCompatActivity() {

    private lateinit var layoutBinding: SingleFragmentActivityFloatingLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutBinding = DataBindingUtil.setContentView(
            this,
            R.layout.single_fragment_activity_floating_layout
        )

        // Without this check, recreation would replace the fragment that the fragment manager
        // restored, which would reset the navigation back stack.
        if (supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) == null) {
            supportFragmentManager.commit {
                replace(
                    R.id.fl_container,
                    NavHostFragment.create(R.navigation.voucher_config_navigation),
                    FRAGMENT_TAG
                )
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up is handled the same way as the system back action, and returning true reports the
        // event as consumed.
        onBackPressed()
        return true
    }

    companion object {
        // Key used to decode the encoded string constants of this class
        private var stringKey: Long = 0L
        private val methodNameBytes: ByteArray? = byteArrayOf()

        @JvmField
        val FRAGMENT_TAG: String

        /**
         * The order matters here: decodeString reads stringKey, so initStringKey must run first.
         * FRAGMENT_TAG has no initializer, so it must be assigned inside this block.
         */
        init {
            initStringKey()
            val out = arrayOfNulls<Any>(1)
            decodeString(KeyEvent.normalizeMetaState(0), charArrayOf(), out)
            // The cast relies on decodeString always filling out[0] or throwing.
            FRAGMENT_TAG = (out[0] as String).intern()
        }

        /**
         * Returns a builder whose target class is already set, so callers only add extras before
         * building.
         */
        fun getIntentBuilder(): IntentBuilder {
            return ActivityIntentBuilder().apply {
                setClass(VoucherTypeSelectionActivity::class.java)
            }
        }

        private fun initStringKey() {
            stringKey = -5648578259842617199L
        }

        // Decodes an encoded string constant; the result is stored in out[0]
        private fun decodeString(offset: Int, encoded: CharArray, out: Array<Any?>) {
            // unpack produces a char array whose first four chars act as a repeating XOR mask.
            // Each later char is XORed with chars[index % 4], then passed with its offset from the
            // prefix and the key to a reflectively loaded method, and the result is written back
            // in place.
            val decoder = StringDecoder()
            val chars = StringDecoder.unpack(stringKey xor 0x6b41b274e570c68dL, encoded, offset)
            // Starting at 4 skips the mask prefix. Indices 0 to 3 are never overwritten, so the
            // mask stays intact for every iteration.
            decoder.index = 4
            while (decoder.index < chars.size) {
                decoder.position = decoder.index - 4
                val index = decoder.index
                val value = (chars[decoder.index].code xor chars[decoder.index % 4].code).toLong()
                val position = decoder.position.toLong()
                val key = stringKey
                try {
                    // Methods are cached under fixed integer keys, so the class load and lookup
                    // happen only on a cache miss and are reused afterwards.
                    var decodeMethod = ReflectionHelper.methodCache.get(-1235113930)
                    if (decodeMethod == null) {
                        val decoderClass = ReflectionHelper.loadClass(
                            4 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            View.resolveSize(0, 0) + 1435,
                            Color.blue(0).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, nameOut)
                        decodeMethod = decoderClass.getMethod(
                            nameOut[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionHelper.methodCache.put(-1235113930, decodeMethod)
                    }
                    chars[index] = (decodeMethod as Method).invoke(null, value, position, key) as Char

                    var advanceMethod = ReflectionHelper.methodCache.get(234402381)
                    if (advanceMethod == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        advanceMethod = (ReflectionHelper.loadClass(
                            (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 8,
                            TextUtils.indexOf("", '0', 0, 0) + 175,
                            (724 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(234402381, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, decoder, decoder)
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException. Rethrowing the cause
                    // lets callers see the underlying exception.
                    throw e.cause ?: e
                }
            }
            // The four mask chars are dropped. An array of exactly four chars yields an empty
            // string, and fewer than four makes the String constructor throw.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Builds the name of the reflective decoding method; the result is stored in out[0]
        private fun decodeMethodName(positionSeed: Byte, valueSeed: Short, lengthSeed: Byte, out: Array<Any?>) {
            // Builds 1 − 3·lengthSeed bytes. The first byte is the starting value, and each later
            // byte adds the next entry of data to the running value. With all seeds 0, count and
            // last are 0, so one byte is written and the loop returns before reading data.
            val data = methodNameBytes
            var value = 122 - valueSeed * 4
            val count = lengthSeed * 3
            var pos = 4 - positionSeed * 2
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var i: Int
            if (data == null) {
                i = 0
                pos++
                value += last
            } else {
                i = 0
            }
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    // ISO-8859-1 maps each byte to the char with the same code in 0..255, so the
                    // result has exactly one char per byte.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                i++
                val step = data!![pos]
                pos++
                value += step
            }
        }
    }
}
