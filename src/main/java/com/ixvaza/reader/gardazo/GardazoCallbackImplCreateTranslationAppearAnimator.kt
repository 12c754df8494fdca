/*
 * Provides a one-argument callback that takes a LogElement and logs a label string built at run
 * time together with the ReaderInfo passed to the constructor. The companion object builds that
 * label by taking chars from a shared pool and passing them through a fixed series of steps: a
 * per-char mapping, optional mask-driven chaining, a rotation, an optional reversal and a
 * subtraction. Each per-char operation is a static method looked up by reflection and cached in a
 * shared map under an int key, so the lookup cost is paid once per key. Two pairs of mod-128
 * counters are stored in companion fields, and their parity chooses between branches. Results come
 * back through single-slot out arrays instead of return values.
 */
package com.ixvaza.reader.gardazo

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.ixvaza.cps.logger.context.LogElement
import com.ixvaza.reader.model.device.ReaderInfo
import java.lang.reflect.Method
import o.MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2
import support.LambdaBase as getGCoreServiceId
import o.setAttestKeyAlias

/**
 * Extends the aliased base with arity 1 and implements Function1, so an instance can be handed
 * anywhere a (LogElement) -> Unit is expected; readerInfo is fixed per instance and goes with
 * every log call.
 */
internal class GardazoCallbackImplCreateTranslationAppearAnimator(private val readerInfo: ReaderInfo) :
    getGCoreServiceId(1), Function1<LogElement, Unit> {
    override fun invoke(logElement: LogElement) {
        // Each counter update takes the sum mod 128, so the counters stay in 0..127 as long as
        // they start non-negative.
        val entry = cursorB + 85
        cursorA = entry % 128
        this@GardazoCallbackImplCreateTranslationAppearAnimator.logDecodedLabel(
            logElement
        )
        val exit = cursorA + 121
        cursorB = exit % 128
        if (exit % 2 == 0) {
            val trap = 94 / 0
        }
    }

    /**
     * Picks the reverse flag from the counter parity, builds the label through decodeString and
     * logs it; the label is interned, so equal labels share one String instance.
     */
    private fun logDecodedLabel(logElement: LogElement) {
        // An odd step passes reverse = true and an even step passes false, so the order in which
        // characters come out depends on this counter.
        val step = cursorA + 33
        cursorB = step % 128
        val parity = step % 2
        val decodedRaw: Any?
        if (parity == 0) {
            val out = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), false, null, out)
            decodedRaw = out[0]
        } else {
            val out = arrayOfNulls<Any>(1)
            decodeString(intArrayOf(), true, null, out)
            decodedRaw = out[0]
        }
        // The cast assumes decodeString has filled out[0] with a String; if the slot is left null,
        // this throws instead of logging.
        logElement.log((decodedRaw as String).intern(), readerInfo)
    }

    companion object {
        /**
         * Byte source for unpackString; its values are subtracted one after another to build
         * reflective method names.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()

        /**
         * Only the low two bits are used, as the seed for the name built in the char-mapping
         * lookup.
         */
        private val decodeKey = 110

        /**
         * Counter pair used only inside decodeString; like the instance cursors, each update keeps
         * it in 0..127 and its parity selects branches.
         */
        private var decodeStateA: Int = 0

        private var decodeStateB: Int = 1

        /**
         * Counter pair shared by invoke and logDecodedLabel; because it lives in the companion,
         * every instance of the class moves the same counters.
         */
        private var cursorA = 0

        private var cursorB = 1

        /**
         * Char pool read by decodeString; it is mapped into a new array on each call, so the pool
         * itself is never changed.
         */
        private var sourceChars: CharArray? = CharArray(0)

        // Decodes a slice of sourceChars (mapped, masked, rotated, reversed, shifted) and stores it in out[0].
        private fun decodeString(params: IntArray, reverse: Boolean, mask: ByteArray?, out: Array<Any?>) {
            // The holder's addByteArrays field is the loop index for the mask, reverse and shift
            // stages, which lets the reflective advance call move it.
            val holder = MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2()
            // params must have at least four entries: offset and length of the slice, then the
            // shift amount and the rotation count.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]

            var source: CharArray? = sourceChars
            if (source != null) {
                val entry = decodeStateA + 109
                decodeStateB = entry % 128
                // Every source char goes through the same cached single-int method, and the result
                // is a new array, so sourceChars keeps its original contents.
                val size = source.size
                val mapped = CharArray(size)
                var index = 0
                while (index < size) {
                    val step = decodeStateA + 71
                    decodeStateB = step % 128
                    if (step % 2 == 0) {
                        val ch = source[index]
                        val mappedChar: Char
                        try {
                            // Looks up the cached Method under this key; on a miss it resolves the
                            // class, builds the name through unpackString, calls getMethod with
                            // one int parameter, and stores the result for later calls.
                            var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-647888390)
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val cls = setAttestKeyAlias.isValidPerfMetric(
                                    5 - zoomControlsTimeout.compareTo(0L),
                                    1435 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                                ) as Class<*>
                                val nameSeed = (decodeKey and 3).toByte()
                                val nameStart = (nameSeed - 2).toByte()
                                val name = arrayOfNulls<Any>(1)
                                unpackString(nameSeed.toShort(), nameStart.toInt(), nameStart.toInt(), name)
                                method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-647888390, method)
                            }
                            mappedChar = (method as Method).invoke(null, ch.code) as Char
                        } catch (th: Throwable) {
                            // Reflection wraps exceptions thrown by the target in an
                            // InvocationTargetException, so the cause is rethrown to let callers
                            // see the original exception.
                            throw th.cause ?: th
                        }
                        mapped[index] = mappedChar
                        continue
                    }
                    val ch = source[index]
                    val mappedChar: Char
                    try {
                        var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-647888390)
                        if (method == null) {
                            val cls = setAttestKeyAlias.isValidPerfMetric(
                                View.resolveSize(0, 0) + 4,
                                (Process.myPid() shr 22) + 1435,
                                View.MeasureSpec.getMode(0).toChar()
                            ) as Class<*>
                            val nameSeed = (decodeKey and 3).toByte()
                            val nameStart = (nameSeed - 2).toByte()
                            val name = arrayOfNulls<Any>(1)
                            unpackString(nameSeed.toShort(), nameStart.toInt(), nameStart.toInt(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-647888390, method)
                        }
                        mappedChar = (method as Method).invoke(null, ch.code) as Char
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    mapped[index] = mappedChar
                    index++
                }
                source = mapped
            }

            // Takes only length chars starting at offset; if offset + length goes past the mapped
            // array, arraycopy throws IndexOutOfBoundsException.
            var chars = CharArray(length)
            System.arraycopy(source, offset, chars, 0, length)

            // With no mask, this whole stage is skipped and the sliced chars go on unchanged.
            if (mask != null) {
                val entry = decodeStateB + 69
                decodeStateA = entry % 128
                val masked = CharArray(length)
                holder.addByteArrays = 0
                var previous = '\u0000'
                // Nothing in this loop body increments the index directly, so the loop ends only
                // because the reflective advance call below changes holder.addByteArrays.
                while (holder.addByteArrays < length) {
                    // A mask byte of 1 sends the position to the two-int method cached under
                    // -2099486902, and any other byte value uses the one under -195520454; both
                    // take the current char and the previous output char.
                    if (mask[holder.addByteArrays].toInt() == 1) {
                        val step = decodeStateB + 7
                        decodeStateA = step % 128
                        if (step % 2 != 0) {
                            val trapPosition = holder.addByteArrays
                            val trapCurrent = chars[holder.addByteArrays]
                            val trapResult: Char
                            try {
                                var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-2099486902)
                                if (method == null) {
                                    val cls = setAttestKeyAlias.isValidPerfMetric(
                                        View.combineMeasuredStates(0, 0) + 24,
                                        1335 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                        KeyEvent.normalizeMetaState(0).toChar()
                                    ) as Class<*>
                                    val nameSeed: Byte = 3
                                    val nameStart = (nameSeed - 3).toByte()
                                    val name = arrayOfNulls<Any>(1)
                                    unpackString(nameSeed.toShort(), nameStart.toInt(), nameStart.toInt(), name)
                                    method = cls.getMethod(
                                        name[0] as String,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-2099486902, method)
                                }
                                trapResult = (method as Method).invoke(null, trapCurrent.code, previous.code) as Char
                            } catch (th: Throwable) {
                                throw th.cause ?: th
                            }
                            masked[trapPosition] = trapResult
                            throw NullPointerException()
                        }
                        val position = holder.addByteArrays
                        val current = chars[holder.addByteArrays]
                        val result: Char
                        try {
                            var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-2099486902)
                            if (method == null) {
                                val cls = setAttestKeyAlias.isValidPerfMetric(
                                    72 - AndroidCharacter.getMirror('0').code,
                                    1335 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                    (TextUtils.indexOf("", '0') + 1).toChar()
                                ) as Class<*>
                                val nameSeed: Byte = 3
                                val nameStart = (nameSeed - 3).toByte()
                                val name = arrayOfNulls<Any>(1)
                                unpackString(nameSeed.toShort(), nameStart.toInt(), nameStart.toInt(), name)
                                method = cls.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-2099486902, method)
                            }
                            result = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        masked[position] = result
                    } else {
                        val position = holder.addByteArrays
                        val current = chars[holder.addByteArrays]
                        val result: Char
                        try {
                            var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-195520454)
                            if (method == null) {
                                val cls = setAttestKeyAlias.isValidPerfMetric(
                                    KeyEvent.keyCodeFromString("") + 4,
                                    1473 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                                ) as Class<*>
                                val nameSeed: Byte = 0
                                val nameStart: Byte = nameSeed
                                val name = arrayOfNulls<Any>(1)
                                unpackString(nameSeed.toShort(), nameStart.toInt(), nameStart.toInt(), name)
                                method = cls.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-195520454, method)
                            }
                            result = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (th: Throwable) {
                            throw th.cause ?: th
                        }
                        masked[position] = result
                    }
                    // Each output depends on the one before it, so positions must be handled in
                    // order from the first, and changing one output changes how every later
                    // position is computed.
                    previous = masked[holder.addByteArrays]
                    // Advances the holder's position.
                    try {
                        var method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(470937585)
                        if (method == null) {
                            val first = 4 - Color.red(0)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls = setAttestKeyAlias.isValidPerfMetric(
                                first,
                                globalActionKeyTimeout.compareTo(0L) + 1488,
                                Drawable.resolveOpacity(0, 0).toChar()
                            ) as Class<*>
                            val nameSeed: Byte = 1
                            val nameStart = (nameSeed - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            unpackString(nameSeed.toShort(), nameStart.toInt(), nameStart.toInt(), name)
                            method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(470937585, method)
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
                // Later stages work on the masked chars, not on the slice they came from.
                chars = masked
            }

            // Rotates left by rotation places; for example, "abcde" with rotation 2 gives split 3,
            // copy[0..1] ("ab") moves to positions 3..4 and copy[2..4] ("cde") moves to 0..2,
            // giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                // rotation must not be larger than length, because a negative split makes
                // arraycopy throw.
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
                val step = decodeStateB + 75
                decodeStateA = step % 128
            }

            // Writes into a new array so that reading from chars is not disturbed while writing.
            if (reverse) {
                val reversed = CharArray(length)
                var next = 0
                while (true) {
                    holder.addByteArrays = next
                    if (holder.addByteArrays >= length) {
                        break
                    }
                    val step = decodeStateA + 105
                    decodeStateB = step % 128
                    if (step % 2 == 0) {
                        reversed[holder.addByteArrays] = chars[length / holder.addByteArrays]
                        next = holder.addByteArrays
                        continue
                    }
                    // Maps position i to length - 1 - i; for example, "abc" becomes "cba".
                    reversed[holder.addByteArrays] = chars[length - holder.addByteArrays - 1]
                    next = holder.addByteArrays + 1
                }
                chars = reversed
            }

            // Subtracts the shift from every char; for example, 'd' with a shift of 3 becomes 'a';
            // a shift of zero or less is skipped.
            if (shift > 0) {
                holder.addByteArrays = 0
                while (holder.addByteArrays < length) {
                    chars[holder.addByteArrays] = chars[holder.addByteArrays] - params[2]
                    holder.addByteArrays++
                    val step = decodeStateB + 81
                    decodeStateA = step % 128
                }
            }

            val result = String(chars)
            val step = decodeStateB + 3
            decodeStateA = step % 128
            if (step % 2 != 0) {
                val trap = 17 / 0
                out[0] = result
                return
            }
            // Callers read the finished string from out[0].
            out[0] = result
        }

        // Builds a reflective member name from encodedBytes and stores it in out[0].
        private fun unpackString(seed: Short, count: Int, start: Int, out: Array<Any?>) {
            // Builds size = count * 4 + 1 bytes; the first byte is 121 - seed, and each later byte
            // is the previous value minus the next source byte.
            val source = encodedBytes
            // index is incremented before every read, so the first source byte used is at 4 - 3 *
            // start.
            var index = 3 - start * 3
            val size = count * 4 + 1
            var value = 121 - seed
            val bytes = ByteArray(size)
            val position: Int
            // When source is null, only the starting value is adjusted, by the negated starting
            // index.
            if (source == null) {
                value += -index
                position = 0
            } else {
                position = 0
            }
            var current = position
            while (true) {
                index++
                val next = current + 1
                // toByte keeps only the low 8 bits, so values that go below zero or above 255 wrap
                // around.
                bytes[current] = value.toByte()
                // With count 0, size is 1, so the loop writes only the seed byte and returns
                // without reading source.
                if (next == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has exactly size
                    // characters.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                value += -source!![index]
                current = next
            }
        }
    }
}
