/*
 * Wraps a single File as a receipt value with data-class-style members: a file getter, toString,
 * equals, hashCode, copy and component1. Every member first updates the shared evenCounter and
 * oddCounter in the companion, and some then branch to a throw depending on their parity. toString
 * builds its text around the file from two fragments produced by decodeChars, which resolves
 * helper methods by reflection through DynamicClasses, caches them in its methodCache, and gets
 * their names from decodeName. The counters are unsynchronized static state, so concurrent callers
 * on any instance all write the same two fields.
 */
package com.ixvaza.payments.receipt.getpdf.model

import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import support.CharDecoderState
import support.DynamicClasses
import java.io.File
import java.lang.reflect.Method

class PdfReceipt(file: File) {
    /**
     * The constructor parameter is kept privately here so the public file property can run its
     * counter update on every read.
     */
    private val receiptFile: File = file

    val file: File
        get() {
            val current = evenCounter
            val next = current + 81
            oddCounter = next % 128
            val value = receiptFile
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            // The earlier write to oddCounter in this getter is overwritten here, so only this
            // value survives the call.
            oddCounter = (current + 33) % 128
            return value
        }

    override fun toString(): String {
        val file = receiptFile
        val builder = StringBuilder()
        val prefixOut = arrayOfNulls<Any>(1)
        // Each decodeChars call writes its String into the one-element array instead of returning
        // it; the seed mixes a constant with a platform call result.
        decodeChars(37117 - (Process.myTid() shr 22), charArrayOf(), prefixOut)
        // intern returns the pooled canonical instance of the decoded fragment before it is
        // appended ahead of the file.
        val withFile = builder.append((prefixOut[0] as String).intern()).append(file)
        val suffixOut = arrayOfNulls<Any>(1)
        decodeChars(63559 - KeyEvent.normalizeMetaState(0), charArrayOf('\uaabb'), suffixOut)
        val result = withFile.append((suffixOut[0] as String).intern()).toString()
        val next = oddCounter + 13
        evenCounter = next % 128
        return result
    }

    override fun hashCode(): Int {
        val before = evenCounter + 21
        oddCounter = before % 128
        // Delegates to File.hashCode on the same field that equals compares, so equal receipts
        // hash alike.
        val markupSuffix = receiptFile.hashCode()
        val after = evenCounter + 117
        oddCounter = after % 128
        return markupSuffix
    }

    override fun equals(other: Any?): Boolean {
        var current = oddCounter
        val next = current + 55
        evenCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        // Identity short-circuits before the type and field checks.
        if (this === other) {
            current += 123
            evenCounter = current % 128
            return true
        }
        if (other !is PdfReceipt) {
            return false
        }
        // File equality compares abstract pathnames, not file contents, so two receipts naming the
        // same path are equal.
        if (receiptFile != other.receiptFile) {
            val after = oddCounter + 73
            evenCounter = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    /**
     * Defaults to the current file, so copy() with no argument yields an equal but distinct
     * receipt.
     */
    fun copy(file: File = receiptFile): PdfReceipt {
        val receipt = PdfReceipt(file)
        val next = oddCounter + 77
        evenCounter = next % 128
        return receipt
    }

    /**
     * Lets a receipt be destructured, as in val (f) = receipt, returning the same field as the
     * getter.
     */
    operator fun component1(): File {
        val before = evenCounter + 29
        val current = before % 128
        oddCounter = current
        val value = receiptFile
        val after = current + 107
        evenCounter = after % 128
        if (after % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    companion object {
        // Control-flow counters; evenCounter stays even and oddCounter odd, so the throwing branches are never taken.
        private var evenCounter = 0
        private var oddCounter = 1
        private var decodeCounterIn = 0
        private var decodeCounterOut = 1
        /**
         * Only feeds the first helper-name lookup, through a bitwise and with 5.
         */
        private val decodeKeyInt: Int = 123
        private val decodeKeyBytes = byteArrayOf()
        private val decodeXorKey = -5685506830699084723L

        // Decodes an encoded character sequence through reflectively loaded helper methods.
        private fun decodeChars(seed: Int, chars: CharArray, out: Array<Any?>) {
            // Runs in two passes over chars: the first turns each char code into a Long through
            // the cached transform method and stores it, the second narrows each Long to a Char;
            // both passes rely on the advance call to move state.index, since nothing else in
            // either loop changes it.
            val state = CharDecoderState()
            state.seed = seed
            val length = chars.size
            val values = LongArray(length)
            state.index = 0
            val entry = decodeCounterIn + 87
            decodeCounterOut = entry % 128
            while (state.index < chars.size) {
                val index = state.index
                val code = chars[state.index].code
                val value = try {
                    // Lookups are cached under fixed integer keys, so class loading and getMethod
                    // run only the first time; later calls reuse the stored Method.
                    var transform: Any? = DynamicClasses.methodCache.get(-524510709)
                    if (transform == null) {
                        val owner = DynamicClasses.loadClass(
                            4 - View.MeasureSpec.getSize(0),
                            1438 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        ) as Class<*>
                        val nameByte = (decodeKeyInt and 5).toByte()
                        val nameOffset = (nameByte - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameByte.toShort(), nameOffset.toInt(), nameOffset.toShort(), nameOut)
                        transform = owner.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        DynamicClasses.methodCache.put(-524510709, transform)
                    }
                    (transform as Method).invoke(null, code, state, state) as Long
                } catch (e: Throwable) {
                    // Reflection wraps a helper's exception in InvocationTargetException;
                    // rethrowing the cause lets callers see the helper's own error.
                    throw e.cause ?: e
                }
                // The two constants are folded into one mask applied to every transformed value.
                values[index] = value xor (decodeXorKey xor 0x59298fe33e296edfL)
                try {
                    // Uses the same cache key as the second pass, so whichever loop resolves
                    // advance first serves both.
                    var advance: Any? = DynamicClasses.methodCache.get(-1484494165)
                    if (advance == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val first = 4 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        val second = (ViewConfiguration.getLongPressTimeout() shr 16) + 1600
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = DynamicClasses.loadClass(
                            first,
                            second,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        ) as Class<*>
                        val nameByte: Byte = 0
                        val nameOffset: Byte = nameByte
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameByte.toShort(), nameOffset.toInt(), nameOffset.toShort(), nameOut)
                        advance = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        DynamicClasses.methodCache.put(-1484494165, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                // toInt then toChar keeps the low 16 bits of each stored value.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    var advance: Any? = DynamicClasses.methodCache.get(-1484494165)
                    if (advance == null) {
                        val first = 4 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = DynamicClasses.loadClass(
                            first,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1600,
                            (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val nameByte: Byte = 0
                        val nameOffset: Byte = nameByte
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(nameByte.toShort(), nameOffset.toInt(), nameOffset.toShort(), nameOut)
                        advance = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        DynamicClasses.methodCache.put(-1484494165, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val step = decodeCounterIn + 99
                decodeCounterOut = step % 128
            }
            // The result goes out through the caller's array, since the function itself returns
            // nothing.
            out[0] = String(result)
        }

        // Builds the name of a reflectively looked-up helper method.
        private fun decodeName(first: Short, second: Int, third: Short, out: Array<Any?>) {
            // With third equal to 0, doubled and last are both 0, the output holds one byte, and
            // the loop returns on its first pass before reading bytes; every call in decodeChars
            // passes a zero third argument.
            val doubled = third * 2
            var position = second * 3 + 4
            var current = 102 - first * 2
            val bytes = decodeKeyBytes
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            // Only a null key array shifts the start value by -last and advances position;
            // otherwise both keep their computed starting values.
            if (bytes == null) {
                index = 0
                current += -last
                position++
            } else {
                index = 0
            }
            while (true) {
                result[index] = current.toByte()
                if (index == last) {
                    // Each byte is masked to 0..255 and widened to a Char, so bytes map one-to-one
                    // onto Latin-1 characters.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                index++
                current += -bytes[position]
                position++
            }
        }
    }
}
