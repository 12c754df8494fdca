/*
 * Supplies the activity-result contract for the CVV screen. createIntent builds the launch intent
 * for CvvActivity from the card data. parseResult reads one string extra from the returned intent
 * and wraps it as Success, or as Failure when the intent or the extra is absent. The extra's key
 * is not a literal: decodeString computes it at runtime by passing each char of ENCODED_CHARS
 * through helper methods that are resolved by reflection and cached in ReflectionCache under fixed
 * integer keys. resultKey runs the same computation, so the CVV screen and parseResult share one
 * key.
 */
package com.ixvaza.payments.additionaldata.cvvImplementation.navigation

import android.content.Context
import android.content.Intent
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.payments.additionaldata.cvvImplementation.ui.CvvActivity
import com.ixvaza.payments.additionaldata.cvvPublic.CvvNavigation
import com.ixvaza.payments.additionaldata.cvvPublic.model.CvvCardData
import java.lang.reflect.Method
import kotlin.math.sign
import androidx.activity.result.contract.ActivityResultContract
import support.IndexHolder
import o.IntentResult
import support.ReflectionCache

class ToCvvNavigation : CvvNavigation {
    /**
     * A new contract object is created on every read of this property, so callers should register
     * it once rather than read it repeatedly.
     */
    override val cvvContract: ActivityResultContract<CvvCardData, IntentResult<String>>
        get() = object : ActivityResultContract<CvvCardData, IntentResult<String>>() {
            override fun createIntent(context: Context, input: CvvCardData): Intent {
                return CvvActivity.getIntentBuilder(input).build(context)
            }

            // resultCode is ignored. The outcome depends only on the extra: a null intent or a
            // missing extra gives Failure, and any non-null value, including an empty string,
            // gives Success.
            override fun parseResult(resultCode: Int, intent: Intent?): IntentResult<String> {
                var value: String? = null
                if (intent != null) {
                    // These three arguments match the ones in resultKey exactly, which is what
                    // lets both places produce the same key; changing one side alone breaks the
                    // result hand-off.
                    val offset = ViewConfiguration.getTouchSlop() shr 8
                    val length = ExpandableListView.getPackedPositionChild(0L) + 29
                    val key = (32276 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                    // A one-element array acts as the output slot that decodeString writes the key
                    // into.
                    val objArr = arrayOfNulls<Any>(1)
                    decodeString(offset, length, key, objArr)
                    value = intent.getStringExtra((objArr[0] as String).intern())
                }
                return if (value != null) IntentResult.Success(value) else IntentResult.Failure()
            }
        }

    internal companion object {
        private val NAME_BYTES = byteArrayOf()
        private val ENCODED_CHARS = charArrayOf()
        /**
         * Passed unchanged to the mixing helper for every char, so every decoded char depends on
         * it.
         */
        private const val DECODE_KEY = -6342267131656553059L

        // The extra that parseResult reads the code from (a hidden string); the CVV screen puts its result there.
        internal fun resultKey(): String {
            val objArr = arrayOfNulls<Any>(1)
            decodeString(
                ViewConfiguration.getTouchSlop() shr 8,
                ExpandableListView.getPackedPositionChild(0L) + 29,
                (32276 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                objArr
            )
            return (objArr[0] as String).intern()
        }

        // Decodes a string from ENCODED_CHARS through helper methods resolved by reflection and cached.
        private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            // Reflective invoke wraps a helper's exception in InvocationTargetException; the catch
            // rethrows its cause so callers see the helper's own exception.
            try {
                val holder = IndexHolder()
                // Holds one raw value per output char; the first loop fills it, the second narrows
                // it to chars.
                val values = LongArray(length)
                holder.index = 0
                while (holder.index < length) {
                    // The position is captured before the advance helper runs, because that helper
                    // changes holder.index.
                    val position = holder.index
                    // offset + length must stay inside ENCODED_CHARS, or this read throws
                    // ArrayIndexOutOfBoundsException.
                    val encoded = ENCODED_CHARS[offset + holder.index]

                    // Each helper follows the same pattern: check the cache; on a miss, load the
                    // class, build the method name with decodeObject, resolve it, and store it
                    // under the same key.
                    var charMethod = ReflectionCache.methods.get(-1345157123)
                    if (charMethod == null) {
                        val decoderClass = ReflectionCache.loadClass(
                            53 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1047,
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeObject(0, 1.toByte(), -1, name)
                        // The helper is looked up with a single int parameter and invoked with a
                        // null receiver, so it must be static.
                        charMethod = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1345157123, charMethod)
                    }
                    val charValue = (charMethod as Method).invoke(null, encoded.code) as Long

                    val index = holder.index.toLong()
                    var mixMethod = ReflectionCache.methods.get(755399885)
                    if (mixMethod == null) {
                        val decoderClass = ReflectionCache.loadClass(
                            4 - KeyEvent.keyCodeFromString(""),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1620,
                            (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeObject(0, 0.toByte(), -1, name)
                        mixMethod = decoderClass.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(755399885, mixMethod)
                    }
                    // The mixed value depends on the char value, its index, DECODE_KEY and the
                    // caller's key char.
                    values[position] = (mixMethod as Method).invoke(null, charValue, index, DECODE_KEY, key.code) as Long

                    // Moves the holder to the next index.
                    var advanceMethod = ReflectionCache.methods.get(-688781509)
                    // The loop body never changes holder.index itself, so the loop ends only
                    // because this helper advances it.
                    if (advanceMethod == null) {
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val decoderClass = ReflectionCache.loadClass(
                            18 - elapsedCpuTime.sign,
                            936 - elapsedRealtime.sign,
                            View.combineMeasuredStates(0, 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeObject(0, 2.toByte(), -1, name)
                        advanceMethod = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, holder, holder)
                }

                val chars = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    // toInt().toChar() keeps the low 16 bits; for example, 0x10041 becomes 65601
                    // and then the char 0x0041.
                    chars[holder.index] = values[holder.index].toInt().toChar()

                    // This uses the same cache key as in the first loop, so the lookup normally
                    // hits and the load code below runs only if the entry is absent.
                    var advanceMethod = ReflectionCache.methods.get(-688781509)
                    if (advanceMethod == null) {
                        val decoderClass = ReflectionCache.loadClass(
                            TextUtils.indexOf("", '0', 0) + 18,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 935,
                            TextUtils.getTrimmedLength("").toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeObject(0, 2.toByte(), -1, name)
                        advanceMethod = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, holder, holder)
                }
                out[0] = String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a helper method name from NAME_BYTES.
        private fun decodeObject(seed: Int, base: Byte, shift: Int, out: Array<Any?>) {
            // The output has 1 - 2*seed bytes. With seed 0 the array holds one byte, 68 - base,
            // and the loop returns after its first write without reading NAME_BYTES.
            val doubled = seed * 2
            val source = NAME_BYTES
            var sourceIndex = shift + 3
            var current = 68 - base
            // Tracing seed -1 with shift -1: the array holds three bytes, and the running value is
            // increased by source[3] and then source[4] between writes.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position = 0
            while (true) {
                sourceIndex++
                result[position] = current.toByte()
                val next = position + 1
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char in the range 0 to 255, so the
                    // name has one char per byte.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                current += source[sourceIndex]
                position = next
            }
        }
    }
}
