/*
 * Hosts a screen whose layout comes from a generated view binding, and lets callers build an
 * intent that opens it with card data attached. getIntentBuilder stores the card data in a Bundle
 * under a key that is computed at runtime by decodeArrayString. decodeArrayString builds the key
 * from lookupChars by calling helper methods found through DynamicLoader. It gets those methods'
 * names from decodeLiteral and caches the Method objects in DynamicLoader.methodCache by integer
 * id, so each one is looked up only on first use. The companion's counter and state fields are
 * shared by all calls and are only ever rewritten modulo 128.
 */
package com.ixvaza.payments.additionaldata.cvvImplementation.ui

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AppCompatActivity
import com.ixvaza.payments.additionaldata.cvvImplementation.databinding.CvvActivityBinding
import com.ixvaza.payments.additionaldata.cvvPublic.model.CvvCardData
import com.utils.geopagos.architecture.ActivityIntentBuilder
import java.io.Serializable
import java.lang.reflect.Method
import support.DecodeCursor
import support.DynamicLoader
import o.IntentBuilder

class CvvActivity : AppCompatActivity() {

    /**
     * Set in onCreate, so views must not be touched through it before onCreate has run.
     */
    private lateinit var binding: CvvActivityBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating with the activity's layoutInflater and then passing binding.root to
        // setContentView makes the binding's views the ones on screen.
        this.binding = CvvActivityBinding.inflate(layoutInflater)
        setContentView(this.binding.root)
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
        private val lookupBytes = byteArrayOf()
        private val lookupKey = 163

        /**
         * These four fields are overwritten with sums modulo 128, so they stay in 0..127, and
         * nothing shown reads them to build a result.
         */
        private var stateA = 0
        private var stateB = 1
        private var counterA = 0
        private var counterB = 1
        private var lookupChars = charArrayOf()
        private var lookupSeed: Long = -694604714912285495

        /**
         * The caller launches the returned builder, and CvvCardData must be Serializable because
         * the cast on the putSerializable line throws ClassCastException otherwise.
         */
        fun getIntentBuilder(cardData: CvvCardData): IntentBuilder {
            val builder = ActivityIntentBuilder()
            builder.setClass(CvvActivity::class.java)
            val bundle = Bundle()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            // Maps the sign of the packed position to -1, 0 or 1 and then adds 1, so offset is 0,
            // 1 or 2.
            val offset = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1
            // The key length is 18 plus the bits per pixel reported for format 0.
            val length = ImageFormat.getBitsPerPixel(0) + 18
            val c = (TextUtils.getOffsetBefore("", 0) + 1461).toChar()
            val arrayOfNulls: Array<Any?> = arrayOfNulls<Any>(1)
            // Any failure inside decoding propagates out of getIntentBuilder, so no builder is
            // returned in that case.
            decodeArrayString(offset, length, c, arrayOfNulls)
            // The receiving side must read the card data with the same decoded key, and intern
            // makes equal keys share one String instance.
            bundle.putSerializable((arrayOfNulls[0] as String).intern(), cardData as Serializable)
            builder.setData(bundle)
            val intentBuilder = builder as IntentBuilder
            // counterA is never written in the shown code, so next is 0 + 73 = 73 and counterB
            // becomes 73.
            val next = counterA + 73
            counterB = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return intentBuilder
        }

        // Rebuilds a string from lookupChars through reflectively loaded helper methods.
        private fun decodeArrayString(offset: Int, length: Int, c: Char, result: Array<Any?>) {
            // cursor.index is the position shared by both phases, and it is moved only by the
            // reflective call that receives the cursor.
            val cursor = DecodeCursor()
            // Holds one long per output character, filled in the first phase and turned into chars
            // in the second.
            val cachedCount = LongArray(length)
            cursor.index = 0
            var failure: Throwable
            decode@ while (true) {
                // The second phase starts only after every slot of cachedCount has been filled.
                if (cursor.index >= length) {
                    val chars = CharArray(length)
                    cursor.index = 0
                    while (true) {
                        if (cursor.index >= length) {
                            val text = String(chars)
                            val finalState = stateB + 3
                            stateA = finalState % 128
                            result[0] = text
                            return
                        }
                        val stepState = stateA + 7
                        stateB = stepState % 128
                        // Converting through Int and then Char keeps the low 16 bits of each
                        // stored long.
                        chars[cursor.index] = cachedCount[cursor.index].toInt().toChar()
                        try {
                            // Both phases look up the same id, so they share one cached Method
                            // once it has been resolved.
                            var advance = DynamicLoader.methodCache.get(-688781509)
                            if (advance == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val type = DynamicLoader.loadClass(
                                    17 - Color.blue(0),
                                    935 - Color.argb(0, 0, 0, 0),
                                    (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                                ) as Class<*>
                                val methodName: Array<Any?> = arrayOfNulls<Any>(1)
                                decodeLiteral(0, 0, 0, methodName)
                                // The method is looked up with two Object parameters, and it is
                                // invoked statically with the cursor passed as both arguments.
                                advance = type.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                                DynamicLoader.methodCache.put(-688781509, advance)
                            }
                            (advance as Method).invoke(null, cursor, cursor)
                        } catch (th: Throwable) {
                            failure = th
                            break@decode
                        }
                    }
                }
                val position = cursor.index
                // lookupChars must hold at least offset + length entries, otherwise this read
                // throws and the error escapes the try blocks.
                val encoded = lookupChars[offset + cursor.index]
                val charValue = try {
                    var toLong = DynamicLoader.methodCache.get(-1345157123)
                    if (toLong == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val minVolume = AudioTrack.getMinVolume()
                        val type = DynamicLoader.loadClass(
                            55 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1047,
                            (-1 - Process.getGidForName("")).toChar()
                        ) as Class<*>
                        val methodName: Array<Any?> = arrayOfNulls<Any>(1)
                        decodeLiteral(0, 1, 0, methodName)
                        toLong = type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        DynamicLoader.methodCache.put(-1345157123, toLong)
                    }
                    (toLong as Method).invoke(null, encoded.code) as Long
                } catch (th: Throwable) {
                    failure = th
                    break
                }
                // Each value is combined with its position, lookupSeed and the code of c, so equal
                // input chars at different positions can give different outputs.
                val index = cursor.index.toLong()
                val seed = lookupSeed
                val mixed = try {
                    var mix = DynamicLoader.methodCache.get(755399885)
                    if (mix == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val type = DynamicLoader.loadClass(
                            KeyEvent.keyCodeFromString("") + 4,
                            1620 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val methodName: Array<Any?> = arrayOfNulls<Any>(1)
                        decodeLiteral(0, 2, 0, methodName)
                        mix = type.getMethod(
                            methodName[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        DynamicLoader.methodCache.put(755399885, mix)
                    }
                    (mix as Method).invoke(null, charValue, index, seed, c.code) as Long
                } catch (th: Throwable) {
                    failure = th
                    break
                }
                // position was saved before the calls, so the result goes into the slot for the
                // index that was read, even if the calls changed cursor.index.
                cachedCount[position] = mixed
                try {
                    var advance = DynamicLoader.methodCache.get(-688781509)
                    if (advance == null) {
                        val type = DynamicLoader.loadClass(
                            17 - (ViewConfiguration.getTouchSlop() shr 8),
                            TextUtils.getOffsetAfter("", 0) + 935,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                        ) as Class<*>
                        val methodName: Array<Any?> = arrayOfNulls<Any>(1)
                        decodeLiteral(0, 0, 0, methodName)
                        advance = type.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        DynamicLoader.methodCache.put(-688781509, advance)
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                } catch (th: Throwable) {
                    failure = th
                    break
                }
            }
            // Reflective invoke wraps the called method's exception in InvocationTargetException,
            // so the cause is rethrown when there is one and the raw failure is rethrown
            // otherwise.
            val cause = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        // Builds a short method name from lookupBytes, starting at the given value.
        private fun decodeLiteral(lengthFactor: Int, start: Short, indexFactor: Byte, result: Array<Any?>) {
            // The three callers pass start values 0, 1 and 2, so each produces a different first
            // byte.
            var value = start + 66
            var index = indexFactor * 4 + 4
            val bytes = lookupBytes
            val scaled = lengthFactor * 4
            // The array size is 1 - 4 * lengthFactor, and every call passes lengthFactor 0, which
            // gives one byte with last equal to 0.
            val byteArray = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (bytes == null) {
                value = -value + index
                index++
                position = -1
            }
            while (true) {
                position++
                byteArray[position] = value.toByte()
                // With last at 0, the first written byte ends the loop, so lookupBytes is never
                // indexed in the shown calls.
                if (position == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has as many
                    // characters as the array has bytes.
                    result[0] = String(byteArray, Charsets.ISO_8859_1)
                    return
                }
                // Each following byte is the previous value minus the next entry of lookupBytes,
                // read forward from index 4 * indexFactor + 4.
                value = -bytes[index] + value
                index++
            }
        }
    }
}
