/*
 * Logs a screen-view analytics event and hands navigation requests to a NavigationDelegate.
 * logScreen builds the event's two strings through decodeString, which remaps a character table
 * with methods found by reflection and writes its output into a one-slot array. navigateBack and
 * backRequested forward to the delegate. Static counters in the companion are stepped on every
 * call. The class initializer runs initDecodeTable first, because decodeString reads the table and
 * flags it sets.
 */
package com.ixvaza.platformservices.printer.instructions.viewmodel

import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent

import java.lang.reflect.Method

import common.BaseViewModel
import support.DecryptState
import o.NavigationController
import o.NavigationDelegate
import o.ObservableValue
import o.Placeholder
import support.ReflectionHelper

/**
 * Built only through create, since the constructor is private; the delegate held as paint receives
 * every navigation call.
 */
class PrinterInstructionsViewModel private constructor(private val analyticsLogger: AnalyticsLogger, private val paint: NavigationDelegate) : BaseViewModel(), NavigationController {
    /**
     * Both event strings come from decodeString with an empty byte array and an offset from a
     * platform call on zero inputs, which gives 127 in each case; each result is interned before
     * use.
     */
    fun logScreen() {
        val i = 2 % 2
        val analyticsLogger = this.analyticsLogger
        val defaultScreenNameParam = ScreenViewEvent.defaultScreenNameParam
        val i1 = 127 - ExpandableListView.getPackedPositionGroup(0L)
        val bs = byteArrayOf()
        val os = arrayOfNulls<Any>(1)
        decodeString(i1, bs, null, null, os)
        // The cast holds because every return path of decodeString sets result[0]; an exception
        // from a reflective step escapes here instead.
        val s = (os[0] as String).intern()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val i2 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 127
        val bs1 = byteArrayOf()
        val os1 = arrayOfNulls<Any>(1)
        decodeString(i2, bs1, null, null, os1)
        val s1 = (os1[0] as String).intern()
        analyticsLogger.logEvent(ScreenViewEvent(s, s1))
        // Counter updates keep callCounter and callStep in 0..127 by taking the sum modulo 128;
        // for example, a callCounter of 100 gives (100 + 47) % 128 = 19.
        val i3 = callCounter + 47
        callStep = i3 % 128
        val i4 = i3 % 2
    }

    /**
     * Returns the delegate's observable unchanged, after stepping callCounter and then callStep;
     * it throws NullPointerException when callCounter + 51 is even.
     */
    override val navigateBack: ObservableValue<Placeholder>
        get() {
            val i = 2 % 2
            val i1 = callStep + 7
            callCounter = i1 % 128
            val i2 = i1 % 2
            val navigateBack = paint.navigateBack
            val i3 = callCounter + 51
            callStep = i3 % 128
            if (i3 % 2 == 0) {
                throw NullPointerException()
            }
            return navigateBack
        }

    /**
     * The delegate is called before the parity check, so the back request reaches it even when the
     * check then throws, which happens when callStep + 17 is odd.
     */
    override fun backRequested() {
        val i = 2 % 2
        val i1 = callStep + 105
        callCounter = i1 % 128
        val i2 = i1 % 2
        this.paint.backRequested()
        val i3 = callStep + 17
        callCounter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private const val NAME_SEED = 254
        private val nameBytes = byteArrayOf()

        // Counters stepped on every call; some parities throw
        private var decodeCounter = 0
        private var decodeStep = 1
        private var callCounter = 0
        private var callStep = 1

        /**
         * Null until initDecodeTable runs; when it is set, decodeString works on a remapped copy
         * and never writes back to this field.
         */
        private var charTable: CharArray? = null
        private var useCharInput = false
        /**
         * Passed as the only Int argument to a method loaded by reflection; that method's result
         * is subtracted from every decoded char.
         */
        private var charOffset = 0
        /**
         * decodeString tests useByteInput before useCharInput, so when both are true, as
         * initDecodeTable leaves them, only the byte path runs.
         */
        private var useByteInput = false

        /**
         * This must run before any decodeString call. The final check throws during class
         * initialization when callStep + 11 is odd; callStep starts at 1, so the sum is 12 and
         * nothing is thrown.
         */
        init {
            initDecodeTable()
            ViewConfiguration.getFadingEdgeLength()
            ViewConfiguration.getTouchSlop()
            val i = callStep + 11
            callCounter = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Each call makes its own NavigationDelegate, so instances share no navigation state, but
         * they do share the companion's counters.
         */
        fun create(analyticsLogger: AnalyticsLogger): PrinterInstructionsViewModel {
            val paint = NavigationDelegate()
            return PrinterInstructionsViewModel(analyticsLogger, paint)
        }

        private fun initDecodeTable() {
            charTable = charArrayOf()
            useCharInput = true
            charOffset = -5208587
            useByteInput = true
        }

        // Rethrows the cause of a failed reflective call, or the error itself
        private fun unwrapAndThrow(e: Throwable): Nothing {
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so throwing the cause surfaces the target's own exception; a lookup failure that has
            // no cause is thrown as it is.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        // Decodes an obfuscated string by looking up the given indexes in the char table
        private fun decodeString(offset: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, result: Array<Any?>) {
            val i1 = 2 % 2
            // state carries index and length through the loops so that the reflective step method
            // can move index; the decoded string goes into result[0].
            val state = DecryptState()
            var table = charTable
            // The table is mapped into a fresh array and only the local reference is replaced, so
            // each call remaps charTable again from its stored values.
            if (table != null) {
                val i2 = decodeStep + 67
                decodeCounter = i2 % 128
                val i3 = i2 % 2
                val length = table.size
                val mapped = CharArray(length)
                for (i4 in 0 until length) {
                    val i5 = decodeCounter + 125
                    decodeStep = i5 % 128
                    val i6 = i5 % 2
                    val c = table[i4]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        // Methods are cached under fixed integer keys, so the class load and the
                        // getMethod lookup run only while the cache slot is empty.
                        var method: Any? = ReflectionHelper.methodCache.get(398342046)
                        if (method == null) {
                            val i7 = 9 - TextUtils.indexOf("", '0')
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            method = (ReflectionHelper.loadClass(i7,
                                    75 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    (TextUtils.lastIndexOf("", '0') + 31283).toChar()) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionHelper.methodCache.put(398342046, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        unwrapAndThrow(e)
                    }
                    mapped[i4] = charValue
                }
                table = mapped
            }
            val key = charOffset
            // This value is fetched once per call and then subtracted from each output char on
            // every path.
            val intValue: Int = try {
                val args = arrayOf<Any?>(key)
                var method: Any? = ReflectionHelper.methodCache.get(-648424628)
                if (method == null) {
                    val i2 = View.MeasureSpec.getMode(0) + 4
                    val i3 = 1435 - View.combineMeasuredStates(0, 0)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val loadedClass = ReflectionHelper.loadClass(i2, i3,
                            (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    val nameHolder = arrayOfNulls<Any>(1)
                    decodeName(b.toInt(), b1.toShort(), b1.toShort(), nameHolder)
                    method = loadedClass.getMethod(nameHolder[0] as String, Int::class.javaPrimitiveType)
                    ReflectionHelper.methodCache.put(-648424628, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                unwrapAndThrow(e)
            }
            // Byte path: bytes must be non-null. Position k of the output reads bytes[length - 1 -
            // k], so the input is reversed; with length 3, position 0 reads bytes[2].
            if (useByteInput) {
                val i2 = decodeCounter + 63
                decodeStep = i2 % 128
                val i3 = i2 % 2
                state.length = bytes!!.size
                val mapped = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    // Bytes are signed, so the sum with offset must land inside the table; a byte
                    // of -5 with offset 127 reads table[122].
                    mapped[state.index] = (table!![bytes[state.length - 1 - state.index] + offset].code - intValue).toChar()
                    // The reflective call advances state.index
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionHelper.methodCache.get(-1829869348)
                        if (method == null) {
                            val i4 = 3 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val i5 = android.os.Process.getGidForName("") + 1490
                            val length = PointF.length(0.0f, 0.0f)
                            val loadedClass = ReflectionHelper.loadClass(i4, i5,
                                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toShort(), (b1 + 1).toByte().toShort(), nameHolder)
                            method = loadedClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        unwrapAndThrow(e)
                    }
                }
                result[0] = String(mapped)
                return
            }
            // Char path: reached only when useByteInput is false. chars must be non-null, and
            // offset is subtracted from each char code here, where the byte path adds it.
            if (useCharInput) {
                val i2 = decodeStep + 63
                decodeCounter = i2 % 128
                val i3 = i2 % 2
                state.length = chars!!.size
                val mapped = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    mapped[state.index] = (table!![chars[state.length - 1 - state.index].code - offset].code - intValue).toChar()
                    // The reflective call advances state.index
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method: Any? = ReflectionHelper.methodCache.get(-1829869348)
                        if (method == null) {
                            val i4 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val loadedClass = ReflectionHelper.loadClass(i4,
                                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                                    + 1488, (AndroidCharacter.getMirror('0').code - 48).toChar()) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val nameHolder = arrayOfNulls<Any>(1)
                            decodeName(b.toInt(), b1.toShort(), (b1 + 1).toByte().toShort(), nameHolder)
                            method = loadedClass.getMethod(nameHolder[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(-1829869348, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        unwrapAndThrow(e)
                    }
                }
                result[0] = String(mapped)
                return
            }
            // Int path: reached when neither flag is true. It subtracts offset like the char path
            // but moves state.index itself, with no reflective call.
            state.length = ints!!.size
            val mapped = CharArray(state.length)
            state.index = 0
            val i2 = decodeStep + 93
            decodeCounter = i2 % 128
            val i3 = i2 % 2
            while (state.index < state.length) {
                mapped[state.index] = (table!![ints[state.length - 1 - state.index] - offset].code - intValue).toChar()
                state.index++
            }
            result[0] = String(mapped)
        }

        // Builds a reflective member name from the name bytes
        private fun decodeName(i: Int, s: Short, s1: Short, result: Array<Any?>) {
            // The output length is 1 - 3*i, so with i = 0, as at each call here, one byte is
            // written from the start value and the loop returns before reading nameBytes.
            var i1 = 4 - s * 2
            val i2 = 1 - i * 3
            val bytes: ByteArray? = nameBytes
            var i3 = 101 - s1 * 2
            val decoded = ByteArray(i2)
            var i4: Int
            if (bytes == null) {
                i3 = i2 + i3
                i1++
                i4 = 0
            } else {
                i4 = 0
            }
            while (true) {
                val i5 = i4 + 1
                decoded[i4] = i3.toByte()
                if (i5 == i2) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as decoded has bytes.
                    result[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is the running value plus the next nameBytes entry, read from
                // index 4 - 2*s onward; toByte keeps the low 8 bits of that sum.
                i3 += bytes!![i1]
                i1++
                i4 = i5
            }
        }
    }
}
