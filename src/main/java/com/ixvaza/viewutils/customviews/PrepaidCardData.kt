/*
 * Shows a prepaid card inside a CardView: an image plus name, number and date text views, inflated
 * through view binding and optionally filled from XML attributes. The constructor builds a
 * system-service name at runtime with decodeString, inflates the binding with the LayoutInflater
 * it gets back, then registers a layout callback and applies the styled attributes, in that order.
 * The public setters write straight into the bound views, and setDate(DateTime) formats its
 * argument with a pattern built by decodeChars. The companion's decoders call helper methods
 * through reflection, keeping each Method in ReflectionSupport.methodCache under a fixed integer
 * key so lookup happens once per key. All instances share the companion's step counters, which
 * most methods update modulo 128.
 */
package com.ixvaza.viewutils.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import androidx.cardview.widget.CardView
import com.ixvaza.view.extensions.runOnceOnGlobalLayout
import com.ixvaza.viewutils.R
import com.ixvaza.viewutils.databinding.PrepaidCardDataBinding
import java.lang.reflect.Method
import org.joda.time.format.DateTimeFormat
import support.CharDecodeState
import support.ReflectionSupport
import common.TableDecodeState
import org.joda.time.DateTime

/**
 * The constructor, both setPrepaidCardSrc overloads and all the text setters depend on
 * mViewBinding, so the binding must be inflated before any of them runs.
 */
class PrepaidCardData : CardView {

    companion object {
        /**
         * Read only by decodeMethodName, which subtracts one entry from the running character
         * value for each character after the first; calls that ask for zero extra characters never
         * read it.
         */
        private val methodNameBytes: ByteArray = byteArrayOf()
        private val methodNameSeed = 232

        // Step counters for the instance methods and for the decoders
        private var decodeEvenStep = 0
        private var decodeOddStep = 1
        /**
         * These live in the companion, so every PrepaidCardData instance reads and writes the same
         * two counters, with no synchronization; each update takes a sum modulo 128, keeping the
         * values in 0..127.
         */
        private var evenStep = 0
        private var oddStep = 1

        /**
         * When non-null, decodeString first passes every entry through a reflective int-to-char
         * helper and indexes into that converted copy; the field itself is never reassigned, so
         * the conversion is repeated on every call.
         */
        private var cipherTable: CharArray? = charArrayOf()
        /**
         * decodeString checks useByteInput first, then this flag, and reads the int array only
         * when both are false; the chosen array must be non-null or the !! throws.
         */
        private var useCharInput = true
        /**
         * Not used directly: decodeString passes it through a reflective int-to-int helper, and
         * the result is the shift subtracted from every table character.
         */
        private var cipherKey = -5208785
        private var useByteInput = true
        /**
         * Sent together with each shifted character to a reflective (int, int) helper in
         * decodeChars, whose char result replaces that character.
         */
        private var charKey = 1640644309

        // Decodes a string by shifting, rotating and reversing the given chars through cached reflective helpers
        private fun decodeChars(reverse: Boolean, rotation: Int, shift: Int, chars: CharArray, length: Int, out: Array<Any?>) {
            // The state object carries index and rotation. Neither loop below ever increments
            // state.index itself; each iteration hands the state to a reflective helper, and the
            // loop ends only because that call advances the index.
            val state = CharDecodeState()
            var result = CharArray(length)
            state.index = 0
            decodeEvenStep = (decodeOddStep + 91) % 128
            while (state.index < length) {
                state.current = chars[state.index]
                // The first pass adds shift to each code unit, so a code of 65 with a shift of 84
                // becomes 149 before the keyed helper sees it.
                result[state.index] = (shift + state.current.code).toChar()
                val position = state.index
                val value = result[position]
                val key = charKey
                // On a cache miss the helper's class is loaded, its method name is built by
                // decodeMethodName and the Method is cached under -697320721, so later characters
                // and later calls skip the lookup.
                val mixed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = value.code
                    var method: Any? = ReflectionSupport.methodCache.get(-697320721)
                    if (method == null) {
                        val type = ReflectionSupport.loadClass(
                            4 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            View.getDefaultSize(0, 0) + 303,
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
                        ) as Class<*>
                        val first: Byte = 0
                        val second: Byte = first
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(first.toShort(), second.toShort(), (second - 1).toShort(), name)
                        method = type.getMethod(name[0] as String, Integer.TYPE, Integer.TYPE)
                        ReflectionSupport.methodCache.put(-697320721, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the helper throws in InvocationTargetException;
                    // rethrowing the cause lets the helper's own exception reach the caller, and a
                    // throwable with no cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                result[position] = mixed
                // The step helper is cached under -1901586004, the same key the reverse loop uses,
                // so whichever loop runs first fills the cache for both.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionSupport.methodCache.get(-1901586004)
                    if (method == null) {
                        val first = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 39
                        val second = Color.blue(0) + 407
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val type = ReflectionSupport.loadClass(
                            first,
                            second,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val base: Byte = 1
                        val count = (base - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(base.toShort(), count.toShort(), (count - 1).toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Moves the first rotation characters to the end and shifts the rest to the front.
            // With length 7 and rotation 6, "abcdefg" becomes "gabcdef". A rotation larger than
            // length makes System.arraycopy throw IndexOutOfBoundsException.
            if (rotation > 0) {
                decodeEvenStep = (decodeOddStep + 103) % 128
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Builds a mirrored copy, reading result from its last index toward index 0; as above,
            // the index only advances through the reflective step helper.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionSupport.methodCache.get(-1901586004)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val type = ReflectionSupport.loadClass(
                                40 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                407 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                            ) as Class<*>
                            val base: Byte = 1
                            val count = (base - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(base.toShort(), count.toShort(), (count - 1).toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionSupport.methodCache.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The one-element array serves as an out parameter, and callers read the decoded
            // string from out[0].
            out[0] = String(result)
        }

        // Decodes a string from indexes into the cipher table
        private fun decodeString(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
            // TableDecodeState carries the index and length, which the reflective step helper
            // advances in the byte and char modes.
            val state = TableDecodeState()
            var table = cipherTable
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (index in 0 until length) {
                    decodeOddStep = (decodeEvenStep + 121) % 128
                    val entry = table[index]
                    val value = try {
                        val args = arrayOf<Any?>(entry.code)
                        var method: Any? = ReflectionSupport.methodCache.get(398342046)
                        if (method == null) {
                            val first = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 10
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            method = (ReflectionSupport.loadClass(
                                first,
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 73,
                                (31282 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                            ) as Class<*>).getMethod("", Integer.TYPE)
                            ReflectionSupport.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = value
                }
                decodeOddStep = (decodeEvenStep + 11) % 128
                table = decoded
            }
            // The shift is computed once per call, before the input is walked, and the same value
            // is subtracted from every decoded character.
            val key = cipherKey
            val shift = try {
                val args = arrayOf<Any?>(key)
                var method: Any? = ReflectionSupport.methodCache.get(-648424628)
                if (method == null) {
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val type = ReflectionSupport.loadClass(
                        5 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                        1436 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                        (TextUtils.indexOf("", '0', 0) + 1).toChar()
                    ) as Class<*>
                    val count: Byte = 0
                    val name = arrayOfNulls<Any>(1)
                    decodeMethodName(29, count.toShort(), (count - 1).toShort(), name)
                    method = type.getMethod(name[0] as String, Integer.TYPE)
                    ReflectionSupport.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte mode walks the bytes from last to first and reads table[byte + offset]. For
            // example, bytes [3, 1] with offset 127 read table[128] and then table[130]. Bytes are
            // signed, so negative values reach lower table indexes.
            if (useByteInput) {
                decodeEvenStep = (decodeOddStep + 107) % 128
                state.length = bytes!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    decoded[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionSupport.methodCache.get(-1829869348)
                        if (method == null) {
                            val type = ReflectionSupport.loadClass(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                                1489 - View.resolveSizeAndState(0, 0, 0),
                                View.MeasureSpec.getMode(0).toChar()
                            ) as Class<*>
                            val count: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(27, count.toShort(), (count - 1).toShort(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionSupport.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Returning here keeps the char and int modes from overwriting the result.
                out[0] = String(decoded)
                return
            }
            if (useCharInput) {
                state.length = chars!!.size
                val decoded = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    val step = decodeEvenStep + 5
                    decodeOddStep = step % 128
                    // The parity of decodeEvenStep + 5 picks between two index formulas. The odd
                    // branch reads the chars from last to first and subtracts offset, the reverse
                    // of the byte mode's addition.
                    if (step % 2 == 0) {
                        decoded[state.index] = (table!![chars[state.length - state.index].code + offset].code - shift).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = ReflectionSupport.methodCache.get(-1829869348)
                            if (method == null) {
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val first = 5 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                                val second = android.os.Process.getGidForName("") + 1490
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val type = ReflectionSupport.loadClass(
                                    first,
                                    second,
                                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
                                ) as Class<*>
                                val count: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(27, count.toShort(), (count - 1).toShort(), name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionSupport.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - shift).toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            var method: Any? = ReflectionSupport.methodCache.get(-1829869348)
                            if (method == null) {
                                val type = ReflectionSupport.loadClass(
                                    TextUtils.getTrimmedLength("") + 4,
                                    1489 - TextUtils.getOffsetBefore("", 0),
                                    KeyEvent.keyCodeFromString("").toChar()
                                ) as Class<*>
                                val count: Byte = 0
                                val name = arrayOfNulls<Any>(1)
                                decodeMethodName(27, count.toShort(), (count - 1).toShort(), name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                ReflectionSupport.methodCache.put(-1829869348, method)
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                out[0] = String(decoded)
                return
            }
            // Int mode uses the same last-to-first order with offset subtracted, and is the only
            // mode that advances its index locally instead of through the reflective helper.
            state.length = ints!!.size
            val decoded = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                decoded[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - shift).toChar()
                state.index++
            }
            out[0] = String(decoded)
        }

        // Builds a reflective method name from the stored byte deltas
        private fun decodeMethodName(base: Short, count: Short, offset: Short, out: Array<Any?>) {
            // The name has count * 4 + 1 characters. The first character code is base + 72, each
            // later one subtracts methodNameBytes[position] from the running value, and position
            // starts at offset + 5. Every caller in this class passes count 0, so each name is a
            // single character and the byte source is never indexed.
            val last = count * 4
            var value = base + 72
            val source = methodNameBytes
            var position = offset + 4
            val bytes = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                value += -last
            }
            while (true) {
                index++
                position++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Masking with 0xff maps each byte to a char in 0..255 instead of
                    // sign-extending negative bytes to large code units.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                value += -source[position]
            }
        }
    }

    /**
     * Assigned only outside edit mode, yet every setter reads it, so setters must not run on an
     * edit-mode instance.
     */
    private lateinit var mViewBinding: PrepaidCardDataBinding

    /**
     * JvmOverloads emits one-, two- and three-argument constructors, so the view can be created
     * from code or inflated from XML, which uses the two-argument form.
     */
    @JvmOverloads
    constructor(context: Context, attributeSet: AttributeSet? = null, i: Int = 0) : super(context, attributeSet, i) {
        // In the layout editor the layout is inflated directly, with no binding, layout callback
        // or attribute handling.
        if (isInEditMode()) {
            inflate(getContext(), R.layout.prepaid_card_data, this)
            evenStep = (oddStep + 23) % 128
        } else {
            val serviceName = arrayOfNulls<Any>(1)
            // MeasureSpec.getSize(0) is 0, so the offset is 127. The decoded name goes to
            // getSystemService, and the result is cast to LayoutInflater.
            decodeString(127 - View.MeasureSpec.getSize(0), byteArrayOf(), null, null, serviceName)
            // Passing attachToRoot = true adds the inflated layout as a child of this CardView.
            val inflate = PrepaidCardDataBinding.inflate(context.getSystemService((serviceName[0] as String).intern()) as LayoutInflater, this, true)
            mViewBinding = inflate
            // Both the layout callback and the attribute setters read mViewBinding, so they must
            // follow its assignment. Attributes are applied after inflation, so their values
            // replace the layout's defaults.
            observeCardOrder()
            readStyledAttributes(attributeSet)
            val step = evenStep + 29
            oddStep = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }
    }

    private fun observeCardOrder() {
        // The callback runs after layout, when width and height are real; during the constructor
        // both are still 0. For a card taller than it is wide, the name view is moved to the end
        // of llCardInfo. It is removed first because addView throws if the view already has a
        // parent.
        runOnceOnGlobalLayout { view, _ ->
            if (view.width < view.height) {
                val binding = mViewBinding
                val llCardInfo = binding.llCardInfo
                llCardInfo.removeView(binding.tvCardName)
                llCardInfo.addView(binding.tvCardName)
            }
        }
        val step = evenStep + 65
        oddStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun readStyledAttributes(attributeSet: AttributeSet?) {
        if (attributeSet != null) {
            // A defStyleAttr and defStyleRes of 0 mean only the XML attributes and the theme
            // supply values.
            val obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.PrepaidCardData, 0, 0)
            try {
                // Each attribute is optional: a null result skips the matching setter, so the
                // layout's own text or image stays in place.
                val string =
                    obtainStyledAttributes.getString(R.styleable.PrepaidCardData_prepaidCardName)
                if (string != null) {
                    val step = oddStep + 7
                    evenStep = step % 128
                    setName(string)
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                }
                val string2 =
                    obtainStyledAttributes.getString(R.styleable.PrepaidCardData_prepaidCardNumber)
                if (string2 != null) {
                    oddStep = (evenStep + 125) % 128
                    setNumber(string2)
                }
                val string3 =
                    obtainStyledAttributes.getString(R.styleable.PrepaidCardData_prepaidCardDate)
                if (string3 != null) {
                    setDate(string3)
                }
                val drawable =
                    obtainStyledAttributes.getDrawable(R.styleable.PrepaidCardData_prepaidCardSrc)
                if (drawable != null) {
                    val step = oddStep + 71
                    evenStep = step % 128
                    setPrepaidCardSrc(drawable)
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                }
            } finally {
                // Recycling in finally returns the TypedArray to its pool even when a setter
                // throws partway through.
                obtainStyledAttributes.recycle()
            }
            val step = evenStep + 27
            oddStep = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        } else {
            val step = oddStep + 55
            evenStep = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }
    }

    /**
     * Takes a drawable resource id, which ImageView decodes itself; the overload below accepts an
     * already built Drawable.
     */
    fun setPrepaidCardSrc(i: Int) {
        evenStep = (oddStep + 109) % 128
        val binding = mViewBinding
        binding.ivCard.setImageResource(i)
    }

    /**
     * The Drawable is shown as given, without a copy, so later changes to it show on the card.
     */
    fun setPrepaidCardSrc(drawable: Drawable) {
        val binding = mViewBinding
        binding.ivCard.setImageDrawable(drawable)
        evenStep = (oddStep + 19) % 128
    }

    /**
     * Replaces the name text. The layout callback may have moved this view to the end of the info
     * row, but its text is unaffected.
     */
    fun setName(str: String) {
        val step = oddStep + 15
        evenStep = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val binding = mViewBinding
        binding.tvCardName.text = str
    }

    /**
     * The number is shown exactly as passed, with no formatting or masking.
     */
    fun setNumber(str: String) {
        evenStep = (oddStep + 3) % 128
        val binding = mViewBinding
        binding.tvCardNumber.text = str
    }

    /**
     * Sets the date text verbatim; setDate(DateTime) formats first and then delegates here, so all
     * date text passes through this method.
     */
    fun setDate(str: String) {
        val step = oddStep + 91
        evenStep = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val binding = mViewBinding
        binding.tvCardDate.text = str
        val next = oddStep + 75
        evenStep = next % 128
        if (next % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * The decodeChars arguments come out to reverse = true, rotation 6 (indexOf("", "") is 0),
     * shift 84 (thread CPU time is never below -1, so the sign term is 1) and length 7
     * (makeMeasureSpec(0, 0) is 0).
     */
    fun setDate(dateTime: DateTime) {
        oddStep = (evenStep + 69) % 128
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val decoded = arrayOfNulls<Any>(1)
        decodeChars(
            true,
            TextUtils.indexOf("", "") + 6,
            (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 83,
            charArrayOf(),
            7 - View.MeasureSpec.makeMeasureSpec(0, 0),
            decoded
        )
        val pattern: String? = (decoded[0] as String).intern()
        val formatted: String
        if (pattern == null) {
            val step = evenStep + 83
            oddStep = step % 128
            formatted = dateTime.toString()
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        } else {
            // forPattern throws IllegalArgumentException for an invalid pattern. print formats in
            // the DateTime's own time zone and chronology, so the same instant can print
            // differently for different zones.
            formatted = DateTimeFormat.forPattern(pattern).print(dateTime)
        }
        // Delegates to the String overload, so the text view is written in one place only.
        setDate(formatted)
    }
}
