/*
 * Pairs a Reader with a ReaderConfiguration as an immutable value, with accessors, equality,
 * hashing, copy and destructuring in the manner of a data class. Every member also advances
 * flowState and flowSeed in the companion object, and that state is shared by all instances.
 * toString builds its text from three decode calls placed around the two values. decode maps
 * encodedChars through three methods that are resolved by reflection, named through decodeName and
 * cached in ReflectionCache. Each call writes its String into out[0], so the caller reads that
 * slot only after decode returns.
 */
package com.ixvaza.payments.transaction.transaction.card.step.getReader

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.reader.model.configuration.ReaderConfiguration
import com.ixvaza.reader.reader.Reader
import java.lang.reflect.Method
import support.IndexHolder
import support.ReflectionCache

/**
 * Both values are held in private vals that are never reassigned, so an instance's equality and
 * hash depend only on what these two objects report.
 */
class ConfigurableReader (private val readerField: Reader, private val configurationField: ReaderConfiguration)
{

    /**
     * Returns readerField on both branches; the getter also moves the shared counters by fixed
     * steps modulo 128.
     */
    val reader: Reader
        get() {
            val i = 2 % 2
            var seed = flowSeed
            val i1 = seed + 107
            // Example: with flowSeed at its initial 1, i1 is 108 and flowState becomes 108.
            flowState = i1 % 128
            val result: Reader
            if (i1 % 2 != 0) {
                result = this.readerField
                val i2 = 64 / 0
            } else {
                result = this.readerField
            }
            seed += 89
            flowState = seed % 128
            if (seed % 2 != 0) {
                val i2 = 56 / 0
            }
            return result
        }

    /**
     * Returns configurationField and moves flowSeed and flowState modulo 128, the same as the
     * reader getter.
     */
    val configuration: ReaderConfiguration
        get() {
            val i = 2 % 2
            val i1 = flowState + 81
            val i2 = i1 % 128
            flowSeed = i2
            val i3 = i1 % 2
            val result = this.configurationField
            val i4 = i2 + 31
            flowState = i4 % 128
            val i5 = i4 % 2
            return result
        }

    /**
     * The result alternates three decoded segments with readerValue and configurationValue, in
     * that order, and each segment is interned.
     */
    override fun toString(): String {
        val i = 2 % 2
        val readerValue = this.readerField
        val configurationValue = this.configurationField
        val builder = StringBuilder()
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        // The offset, length and key for each decode call are computed from framework calls when
        // the call runs.
        val i1 = -1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val i2 = 26 - KeyEvent.keyCodeFromString("")
        val c = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
        val os = arrayOfNulls<Any>(1)
        decode(i1, i2, c, os)
        // The cast works because decode fills os[0] at its end; if a reflective call throws, the
        // exception propagates and nothing is appended.
        val builder1 = builder.append((os[0] as String).intern()).append(readerValue)
        val i3 = 25 - ImageFormat.getBitsPerPixel(0)
        val i4 = 16 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val c1 = (View.MeasureSpec.makeMeasureSpec(0, 0) + 41624).toChar()
        val os1 = arrayOfNulls<Any>(1)
        decode(i3, i4, c1, os1)
        val builder2 = builder1.append((os1[0] as String).intern()).append(configurationValue)
        val i5 = 42 - TextUtils.getOffsetAfter("", 0)
        val i6 = KeyEvent.keyCodeFromString("") + 1
        val uptimeMillis = SystemClock.uptimeMillis()
        val c2 = (43034 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
        val os2 = arrayOfNulls<Any>(1)
        decode(i5, i6, c2, os2)
        val s = builder2.append((os2[0] as String).intern()).toString()
        val i7 = flowSeed + 65
        flowState = i7 % 128
        if (i7 % 2 != 0) {
            throw NullPointerException()
        }
        return s
    }

    /**
     * Checks run in this order: identity, type, reader, then configuration, and each check can end
     * the method early.
     */
    override fun equals(other: Any?): Boolean {
        val i = 2 % 2
        var state = flowState
        val i1 = state + 43
        flowSeed = i1 % 128
        val i2 = i1 % 2
        if (this === other) {
            return true
        }
        // Only another ConfigurableReader can be equal; the class is final by default, so no
        // subclass can take part.
        if (other !is ConfigurableReader) {
            state += 97
            val i3 = state % 128
            flowSeed = i3
            val i4 = state % 2
            val i5 = i3 + 51
            flowState = i5 % 128
            val i6 = i5 % 2
            return false
        }
        // The readers are compared with equals, and configuration is checked only when the readers
        // match.
        if (this.readerField != other.readerField) {
            val i3 = flowSeed + 75
            flowState = i3 % 128
            val i4 = i3 % 2
            return false
        }
        if (this.configurationField != other.configurationField) {
            val i3 = flowState + 83
            flowSeed = i3 % 128
            val i4 = i3 % 2
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val i = 2 % 2
        val i1 = flowSeed + 33
        flowState = i1 % 128
        val i2 = i1 % 2
        // Combines the two hashes the usual way and wraps on Int overflow; e.g. hashes 2 and 5
        // give 2 * 31 + 5 = 67, so instances that are equal here also hash alike.
        val result = this.readerField.hashCode() * 31 + this.configurationField.hashCode()
        val i4 = flowState + 115
        flowSeed = i4 % 128
        if (i4 % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Each parameter defaults to the current field, so copy(configuration = c) keeps the reader
     * and replaces only the configuration.
     */
    fun copy(
        reader: Reader = this.readerField,
        configuration: ReaderConfiguration = this.configurationField,
    ): ConfigurableReader {
        val i = 2 % 2
        // The new instance refers to the same Reader and configuration objects; nothing here
        // copies them.
        val result = ConfigurableReader(reader, configuration)
        val i1 = flowSeed + 121
        flowState = i1 % 128
        val i2 = i1 % 2
        return result
    }

    /**
     * Lets callers write val (reader, configuration) = x; this one yields readerField.
     */
    operator fun component1(): Reader {
        val i = 2 % 2
        val i1 = flowState + 53
        val i2 = i1 % 128
        flowSeed = i2
        val i3 = i1 % 2
        val result = this.readerField
        val i4 = i2 + 75
        flowState = i4 % 128
        if (i4 % 2 != 0) {
            val i5 = 15 / 0
        }
        return result
    }

    /**
     * Second destructuring slot; it returns configurationField.
     */
    operator fun component2(): ReaderConfiguration {
        val i = 2 % 2
        val i1 = flowState + 75
        val i2 = i1 % 128
        flowSeed = i2
        val i3 = i1 % 2
        val result = this.configurationField
        val i4 = i2 + 13
        flowState = i4 % 128
        val i5 = i4 % 2
        return result
    }

    /**
     * Every member in the companion is static, so all ConfigurableReader instances and threads
     * share these counters.
     */
    companion object {
        private val nameBytes = byteArrayOf()
        private val nameSeed = 156
        /**
         * decodeState and decodeSeed are written only by decode, while flowState and flowSeed are
         * written by the instance members.
         */
        private var decodeState = 0
        private var decodeSeed = 1
        private var flowState = 0
        private var flowSeed = 1
        /**
         * decode reads positions offset through offset + length - 1; an index outside the array
         * throws ArrayIndexOutOfBoundsException.
         */
        private var encodedChars = charArrayOf()
        /**
         * Passed unchanged to the mixing method for every character, along with the caller's key.
         */
        private var decodeKey = 7051999291969697088L

        // Decodes `length` chars of encodedChars from `offset` with reflectively resolved helpers; result goes to out[0].
        private fun decode(offset: Int, length: Int, key: Char, out: Array<Any?>) {
            val i = 2 % 2
            // The index sits in an IndexHolder object so that the reflective helper, which takes
            // the holder rather than an Int, can advance it.
            val counter = IndexHolder()
            val values = LongArray(length)
            counter.index = 0
            // Nothing else in this loop changes counter.index, so it ends only if the helper at
            // the bottom moves the index.
            while (counter.index < length) {
                val i3 = decodeSeed + 105
                decodeState = i3 % 128
                val i4 = i3 % 2
                // The index is captured before the helper runs, so values[position] targets this
                // character even after counter.index changes.
                val position = counter.index
                val encoded = encodedChars[offset + counter.index]
                val transformed = try {
                    // Each helper Method is resolved once and then reused from
                    // ReflectionCache.methods under a fixed integer key.
                    var method = ReflectionCache.methods.get(-1345157123)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            54 - Color.blue(0),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 1047,
                            (Process.myPid() shr 22).toChar(),
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1.toShort(), (b1 - 1).toShort(), name)
                        // The method is then called with a null receiver, so it must be static for
                        // invoke to succeed.
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1345157123, method)
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause gives callers the original
                    // exception.
                    throw e.cause ?: e
                }
                val index = counter.index.toLong()
                val mixed = try {
                    var method = ReflectionCache.methods.get(755399885)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionChild(0L) + 5,
                            Color.green(0) + 1620,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1.toShort(), b1.toShort(), name)
                        method = type.getMethod(
                            name[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionCache.methods.put(755399885, method)
                    }
                    (method as Method).invoke(null, transformed, index, decodeKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = mixed
                try {
                    var method = ReflectionCache.methods.get(-688781509)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val type = ReflectionCache.loadClass(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 16,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 935,
                            Color.red(0).toChar(),
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1.toShort(), (b1 - 2).toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, method)
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            // Resets the index so that the second pass walks values from the start.
            counter.index = 0
            val i3 = decodeSeed + 21
            decodeState = i3 % 128
            val i4 = i3 % 2
            while (counter.index < length) {
                // Only the low 16 bits survive; e.g. a value of 0x10041 becomes the char 0x0041.
                chars[counter.index] = values[counter.index].toInt().toChar()
                try {
                    // This uses the same cache key as the first loop, so when length is above zero
                    // the method is normally already cached here.
                    var method = ReflectionCache.methods.get(-688781509)
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            17 - Drawable.resolveOpacity(0, 0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 935,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 2).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b, b1.toShort(), (b1 - 2).toShort(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-688781509, method)
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // When length is zero, both loops are skipped and an empty String is written.
            out[0] = String(chars)
        }

        // Builds a helper method name from nameBytes; result goes to out[0].
        private fun decodeName(b: Byte, s: Short, s1: Short, out: Array<Any?>) {
            // i holds the byte written next and i1 is the read position into nameBytes; both start
            // from the short arguments.
            var i = 68 - s
            var i1 = 3 - s1 * 4
            val i2 = b * 3
            val bytes = nameBytes
            // The length is 1 - 3 * b; every caller here passes b = 0, which gives one byte.
            val result = ByteArray(1 - i2)
            val last = 0 - i2
            var position = -1
            if (bytes == null) {
                i = last + i
            }
            while (true) {
                // With last at 0, the first pass writes position 0 and returns, so nameBytes is
                // not indexed.
                position++
                result[position] = i.toByte()
                i1++
                if (position == last) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into the
                    // char 0 to 255 with the same unsigned value.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // Reached only when last is above zero; each further byte is the previous one plus
                // the next entry of nameBytes.
                i += bytes[i1]
            }
        }
    }
}
