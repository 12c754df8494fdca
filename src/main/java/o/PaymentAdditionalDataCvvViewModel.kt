/*
 * Holds the CVV entry state for a payment screen and logs its screen view. cvvInput is seeded with
 * a fixed-length validator sized by cvvLength. ResultObserver listens to it through validCvv's
 * combiner and publishes a ValueHolder of the raw text whenever a result is valid; callers read
 * that through validCvvData. logScreenView builds its screen name at run time with the companion's
 * decodeString, which reads the data set by initDecodeData and calls helper methods found by
 * reflection and cached in ReflectionCache. Instances come only from create, since the constructor
 * is private.
 */
package o

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent
import java.lang.reflect.Method
import support.ReflectionCache
import support.DecodeCursor
import o.FieldValidator as ResultValue
import o.FixedLengthValidator as InputObservable
import o.ObservableValue as ReadOnlyLiveData

class PaymentAdditionalDataCvvViewModel private constructor(private val cvvLength: Int, private val analyticsLogger: AnalyticsLogger): BaseViewModel() {

    /**
     * Seeded at construction with a FixedLengthValidator for cvvLength, so the first value held is
     * already a validator rather than empty.
     */
    private val cvvInput = ObservableBindingLiveData<ResultValue<String>>().apply {
        setNewValue(InputObservable(cvvLength))
    }

    /**
     * Gets values only through ResultObserver, so an invalid result leaves the previous
     * ValueHolder in place instead of clearing it.
     */
    private val validCvv =
        TripleSourceLiveData<ValueHolder<String>>().also { data ->
            data.combiner.addSource(cvvInput, ResultObserver(data))
        }

    private val validCvvData = ReadOnlyLiveData(validCvv)

    fun cvvInput(): ObservableBindingLiveData<ResultValue<String>> = cvvInput

    fun validCvvData(): ReadOnlyLiveData<ValueHolder<String>> = validCvvData

    /**
     * Acts only on validCvv's trigger; the validator held by cvvInput is left as it is.
     */
    fun clear() {
        validCvv.trigger.refresh()
    }

    fun logScreenView() {
        // One-slot array that receives the decoded name, because decodeString hands back its
        // result through out instead of returning it.
        val out = arrayOfNulls<Any>(1)
        // Offset, length and key are computed from platform calls each time this runs, so the
        // decoded name follows those run-time values.
        decodeString(
            Process.myTid() shr 22,
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3,
            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
            out
        )
        // Interned so repeated calls share one canonical String for the screen name.
        val screenName = (out[0] as String).intern()
        analyticsLogger.logEvent(ScreenViewEvent(screenName, "PaymentAdditionalDataCvvViewModel"))
    }

    companion object {
        private val nameBytes = byteArrayOf()
        private var encodedChars: CharArray = charArrayOf()
        private var decodeKey: Long = 0L

        /**
         * Runs once when the companion loads, so encodedChars and decodeKey are set before any
         * logScreenView call reaches decodeString.
         */
        init {
            initDecodeData()
        }

        fun create(cvvLength: Int, analyticsLogger: AnalyticsLogger) =
            PaymentAdditionalDataCvvViewModel(cvvLength, analyticsLogger)

        @JvmStatic
        fun initDecodeData() {
            encodedChars = charArrayOf()
            decodeKey = 2666214001779407200L
        }

        // Decodes `length` chars of encodedChars starting at `offset` through reflectively resolved helpers.
        private fun decodeString(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            // Method.invoke wraps a helper's failure in InvocationTargetException, so the catch
            // rethrows the cause to surface the helper's own exception.
            try {
                val cursor = DecodeCursor()
                val values = LongArray(length)
                cursor.index = 0
                // The loop body never increments cursor.index; the loop ends only because the
                // advance helper, given the cursor, moves it forward.
                while (cursor.index < length) {
                    // Captured before advance runs, so values is filled at the index whose char
                    // was just read.
                    val position = cursor.index
                    // offset plus index must stay inside encodedChars; otherwise the resulting
                    // ArrayIndexOutOfBoundsException is rethrown by the catch.
                    val encoded = encodedChars[offset + cursor.index]

                    // Each helper Method is looked up once under an int key in
                    // ReflectionCache.methods and reused on later iterations and calls.
                    var toLong = ReflectionCache.methods.get(-1345157123)
                    if (toLong == null) {
                        val owner = ReflectionCache.loadClass(
                            TextUtils.lastIndexOf("", '0', 0, 0) + 55,
                            TextUtils.lastIndexOf("", '0', 0) + 1048,
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 1, 0, names)
                        // Invoked with a null receiver below, so the resolved method must be
                        // static and take one int.
                        toLong = owner.getMethod(names[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1345157123, toLong)
                    }
                    val charValue = (toLong as Method).invoke(null, encoded.code) as Long

                    var unscramble = ReflectionCache.methods.get(755399885)
                    if (unscramble == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val owner = ReflectionCache.loadClass(
                            View.resolveSize(0, 0) + 4,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1620,
                            Gravity.getAbsoluteGravity(0, 0).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, names)
                        unscramble = owner.getMethod(
                            names[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methods.put(755399885, unscramble)
                    }
                    // Passes the char value, its index, decodeKey and key's code; the Long result
                    // is kept for the second pass.
                    values[position] = (unscramble as Method).invoke(
                        null, charValue, cursor.index.toLong(), decodeKey, key.code
                    ) as Long

                    var advance = ReflectionCache.methods.get(-688781509)
                    if (advance == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectionCache.loadClass(
                            17 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                            936 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 2, 0, names)
                        advance = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, advance)
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }

                // Second pass narrows each Long to a Char, keeping only its low 16 bits, and steps
                // with the same cursor helper.
                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = values[cursor.index].toInt().toChar()
                    // Uses the same cache key as the first loop, so once that loop has run the
                    // cached Method is reused here.
                    var advance = ReflectionCache.methods.get(-688781509)
                    if (advance == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val owner = ReflectionCache.loadClass(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 16,
                            KeyEvent.normalizeMetaState(0) + 935,
                            TextUtils.indexOf("", "", 0).toChar()
                        ) as Class<*>
                        val names = arrayOfNulls<Any>(1)
                        decodeName(0, 2, 0, names)
                        advance = owner.getMethod(names[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, advance)
                    }
                    (advance as Method).invoke(null, cursor, cursor)
                }
                out[0] = String(chars)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a method name from nameBytes.
        private fun decodeName(shift: Short, start: Int, size: Int, out: Array<Any?>) {
            // Produces size*2+1 bytes: the first is 68 minus start and each later one subtracts
            // the next nameBytes entry from the previous value; with size 0 the loop writes one
            // byte and returns before reading nameBytes.
            val length = size * 2 + 1
            var current = 68 - start
            val source = nameBytes
            // Reading starts at index 4 minus twice shift and moves one entry per byte after the
            // first.
            var position = 4 - shift * 2
            val result = ByteArray(length)
            var index = 0
            while (true) {
                val next = index + 1
                result[index] = current.toByte()
                if (next == length) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into the
                    // char with its unsigned value, from 0 to 255.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                val delta = source[position]
                position++
                index = next
                // delta is widened to Int, so current can leave the byte range; the toByte at the
                // next store keeps only its low 8 bits.
                current = -delta + current
            }
        }
    }
}
