/*
 * Describes a card-reader transaction request: the accepted read modes, a timeout in milliseconds,
 * the amount, the transaction type and the card insertion status. Instances come only from
 * Builder, whose build checks that at least one read mode, an amount and a type were set before it
 * calls the private constructor. Equality and hashing cover every field except the insertion
 * status. toString and the build failure messages produce their text at runtime through
 * decodeLabel and decodeMessage. Those functions call methods found by reflection, which are
 * stored in MethodRegistry.cache under fixed integer keys after the first lookup.
 */
package com.ixvaza.cps.model.model.transaction.reader

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.model.model.transaction.TransactionType
import support.DecoderCursor
import support.DecoderState
import support.MethodRegistry
import java.lang.reflect.Method
import java.util.HashSet
import java.util.Objects

/**
 * The constructor is private, so Builder.build is the only way to create an instance, and every
 * instance has passed build's checks.
 */
class ReaderTransactionRequest private constructor(
    private val readModes: Set<CardReadMode>,
    val timeout: Long,
    val amount: BigDecimalMoney,
    val transactionType: TransactionType,
    val cardInsertionStatus: CardInsertionStatus,
) {
    /**
     * This is computed once, when the object is constructed. Because readModes is a set, calling
     * withChip twice and then withNfc gives a size of 2, not 3.
     */
    val readModesSize = readModes.size

    /**
     * Returns true only if every listed mode is present. Duplicates in the list make no
     * difference, and an empty list returns true.
     */
    fun hasReadModes(modes: List<CardReadMode>) = readModes.containsAll(modes)
    fun hasReadMode(mode: CardReadMode) = readModes.contains(mode)

    // The card insertion status is not part of the comparison.
    override fun equals(other: Any?): Boolean = other is ReaderTransactionRequest &&
        readModes == other.readModes &&
        timeout == other.timeout &&
        amount == other.amount &&
        transactionType == other.transactionType

    /**
     * Hashes the same four fields that equals compares, so two requests that differ only in
     * insertion status are equal and also get the same hash.
     */
    override fun hashCode(): Int = Objects.hash(readModes, timeout, amount, transactionType)

    /**
     * Builds the text from five pieces. Each piece is a label from decodeLabel followed by one
     * value, in this order: read modes, timeout, amount value, transaction type and insertion
     * status.
     */
    override fun toString(): String {
        // Appends the amount property of BigDecimalMoney, not the BigDecimalMoney object itself.
        val amountValue = amount.amount
        val builder = StringBuilder()

        // decodeLabel returns its text through this one-element array. Each label gets a new
        // holder, so no earlier result can be read by mistake.
        val first = arrayOfNulls<Any>(1)
        // The arguments combine fixed constants with values from Android platform calls made at
        // the moment toString runs.
        decodeLabel(
            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toShort(),
            -85 - (ViewConfiguration.getJumpTapTimeout() shr 16),
            909486050 - TextUtils.lastIndexOf("", '0', 0),
            (1 - signum(AudioTrack.getMaxVolume())).toByte(),
            signum(AudioTrack.getMinVolume()) - 1472033781,
            first,
        )
        // decodeLabel always sets out[0] before it returns, so this cast gets a String. If
        // decodeLabel throws, the exception leaves toString. intern returns the pooled copy of the
        // text.
        builder.append((first[0] as String).intern()).append(readModes)

        val second = arrayOfNulls<Any>(1)
        decodeLabel(
            View.resolveSizeAndState(0, 0, 0).toShort(),
            SystemClock.currentThreadTimeMillis().compareTo(-1L) - 86,
            909486001 - KeyEvent.keyCodeFromString(""),
            signum(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toByte(),
            -1472033770 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            second,
        )
        // The second label comes before the timeout, which is printed as a raw millisecond count.
        builder.append((second[0] as String).intern()).append(timeout)

        val third = arrayOfNulls<Any>(1)
        decodeLabel(
            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort(),
            -85 - (android.os.Process.myPid() shr 22),
            Color.alpha(0) + 909486001,
            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toByte(),
            -1472033759 - View.combineMeasuredStates(0, 0),
            third,
        )
        // The third label comes before amountValue, which was read at the start of the method.
        builder.append((third[0] as String).intern()).append(amountValue)

        val fourth = arrayOfNulls<Any>(1)
        decodeLabel(
            View.MeasureSpec.getMode(0).toShort(),
            signum(AudioTrack.getMinVolume()) - 85,
            909486001 - Gravity.getAbsoluteGravity(0, 0),
            signum(TypedValue.complexToFraction(0, 0.0f, 0.0f)).toByte(),
            -1472033749 - TextUtils.getTrimmedLength(""),
            fourth,
        )
        // The fourth label comes before the transaction type, using that type's own toString.
        builder.append((fourth[0] as String).intern()).append(transactionType)

        val fifth = arrayOfNulls<Any>(1)
        decodeLabel(
            (ViewConfiguration.getEdgeSlop() shr 16).toShort(),
            signum(CdmaCellLocation.convertQuartSecToDecDegrees(0)) - 85,
            View.MeasureSpec.getSize(0) + 909486001,
            TextUtils.getOffsetBefore("", 0).toByte(),
            Color.alpha(0) - 1472033739,
            fifth,
        )
        // The insertion status goes last. It appears in the text even though equals ignores it.
        builder.append((fifth[0] as String).intern()).append(cardInsertionStatus)

        return builder.toString()
    }

    /**
     * A fluent builder. Each with method changes this builder and returns it through also, so
     * calls can be chained. The amount and type start as null, the timeout starts at
     * DEFAULT_TIMEOUT_IN_MILLIS, and the status starts as NotInserted.
     */
    class Builder {
        private var transactionType: TransactionType? = null
        private var amount: BigDecimalMoney? = null
        /**
         * Read modes only accumulate; no method removes one. Adding the same mode again leaves the
         * set unchanged.
         */
        private val readModes: HashSet<CardReadMode> = hashSetOf()
        private var timeout: Long = DEFAULT_TIMEOUT_IN_MILLIS
        private var cardInsertionStatus: CardInsertionStatus = CardInsertionStatus.NotInserted

        /**
         * For fields that hold a single value, the last call wins.
         */
        fun withTransactionType(transactionType: TransactionType) = this.also { it.transactionType = transactionType }
        fun withTimeoutInMillis(timeoutInMillis: Long) = this.also { it.timeout = timeoutInMillis }
        fun withSwipe() = this.also { it.readModes.add(CardReadMode.Swipe) }
        fun withNfc() = this.also { it.readModes.add(CardReadMode.Nfc) }
        fun withChip() = this.also { it.readModes.add(CardReadMode.Chip) }
        fun withCardInsertionStatus(cardInsertionStatus: CardInsertionStatus) =
            this.also { it.cardInsertionStatus = cardInsertionStatus }
        fun withAmount(amount: BigDecimalMoney) = this.also { it.amount = amount }

        /**
         * The checks run in this order: read modes, then amount, then type. The first one that
         * fails throws IllegalStateException. Kotlin evaluates each message lambda only when its
         * check fails, so decodeMessage never runs for a valid builder.
         */
        fun build(): ReaderTransactionRequest {
            check(readModes.isNotEmpty()) {
                val out = arrayOfNulls<Any>(1)
                // The first argument is the shift that decodeMessage adds to each byte index. Each
                // failure message uses a different shift.
                decodeMessage(Color.alpha(0) + 127, byteArrayOf(), null, null, out)
                (out[0] as String).intern()
            }
            checkNotNull(amount) {
                val out = arrayOfNulls<Any>(1)
                decodeMessage(126 - TextUtils.indexOf("", '0', 0), byteArrayOf(), null, null, out)
                (out[0] as String).intern()
            }
            checkNotNull(transactionType) {
                val out = arrayOfNulls<Any>(1)
                decodeMessage(
                    ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 128,
                    byteArrayOf(),
                    null,
                    null,
                    out,
                )
                (out[0] as String).intern()
            }
            // The !! operators cannot fail here, because the checkNotNull calls above have already
            // thrown on null. Kotlin does not smart-cast mutable properties, so the !! is still
            // needed.
            return ReaderTransactionRequest(readModes, timeout, amount!!, transactionType!!, cardInsertionStatus)
        }

        /**
         * Holds the inputs that decodeMessage and messageMethodName read. These are separate from
         * the outer companion's fields of the same names.
         */
        private companion object {
            /**
             * decodeMessage passes this key to a resolved method. The number it gets back is
             * subtracted from every output character.
             */
            private const val BASE_KEY = -5208724
            private val NAME_BYTES: ByteArray? = byteArrayOf()
            private val CHAR_TABLE: CharArray? = charArrayOf()
            private val USE_CHAR_INPUT = true
            private val USE_BYTE_INPUT = true

            // Rebuilds an encoded message into out[0] from one of the given index arrays.
            private fun decodeMessage(shift: Int, bytes: ByteArray?, chars: CharArray?, ints: IntArray?, out: Array<Any?>) {
                // The cursor holds index and length. The stepping method in the loops below
                // receives the cursor as both of its arguments.
                val cursor = DecoderCursor()
                // If CHAR_TABLE is non-null, each of its characters is passed through a resolved
                // one-int method. The mapped copy replaces the local table, and the field itself
                // is left unchanged.
                var table = CHAR_TABLE
                if (table != null) {
                    val length = table.size
                    val decoded = CharArray(length)
                    for (index in 0 until length) {
                        val value = table[index]
                        decoded[index] = try {
                            // Each resolved Method is cached under a fixed integer key, so
                            // getMethod runs only on a cache miss. The byte path and the char path
                            // below share one key, so whichever resolves it first serves both.
                            var method = MethodRegistry.cache[398342046]
                            if (method == null) {
                                method = (MethodRegistry.resolveClass(
                                    11 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                                    74 - View.resolveSizeAndState(0, 0, 0),
                                    (31283 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(),
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                MethodRegistry.cache[398342046] = method
                            }
                            (method as Method).invoke(null, value.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps any exception from the called method in
                            // InvocationTargetException. Rethrowing the cause lets the original
                            // exception reach the caller. A throwable without a cause is rethrown
                            // as it is.
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }

                // The base is computed once per call, before any character is produced, and is
                // then used for every character.
                val base = try {
                    var method = MethodRegistry.cache[-648424628]
                    if (method == null) {
                        val type = MethodRegistry.resolveClass(
                            ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 3,
                            1435 - (ViewConfiguration.getTapTimeout() shr 16),
                            (android.os.Process.myTid() shr 22).toChar(),
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        messageMethodName(0, 0, 0, name)
                        method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        MethodRegistry.cache[-648424628] = method
                    }
                    (method as Method).invoke(null, BASE_KEY) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The byte path is tested first and returns when it runs, so it takes precedence
                // over the char and int inputs.
                if (USE_BYTE_INPUT) {
                    cursor.length = bytes!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    // Nothing in this loop changes cursor.index except the invoked stepping
                    // method. The loop therefore ends only if that method advances the index
                    // toward cursor.length.
                    while (cursor.index < cursor.length) {
                        // Input is read from the end backward: with length 3, result[0] comes from
                        // bytes[2] and result[2] from bytes[0]. Each byte plus shift picks a table
                        // character, and base is subtracted from it. For example, a character code
                        // of 120 with a base of 20 gives code 100.
                        result[cursor.index] =
                            (table!![bytes[cursor.length - 1 - cursor.index] + shift].code - base).toChar()
                        try {
                            var method = MethodRegistry.cache[-1829869348]
                            if (method == null) {
                                val type = MethodRegistry.resolveClass(
                                    TextUtils.lastIndexOf("", '0') + 5,
                                    Color.argb(0, 0, 0, 0) + 1489,
                                    TextUtils.indexOf("", "", 0, 0).toChar(),
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                messageMethodName(0, 1, 0, name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MethodRegistry.cache[-1829869348] = method
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }

                if (USE_CHAR_INPUT) {
                    cursor.length = chars!!.size
                    val result = CharArray(cursor.length)
                    cursor.index = 0
                    while (cursor.index < cursor.length) {
                        result[cursor.index] =
                            (table!![chars[cursor.length - 1 - cursor.index].code - shift].code - base).toChar()
                        try {
                            var method = MethodRegistry.cache[-1829869348]
                            if (method == null) {
                                val type = MethodRegistry.resolveClass(
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 4,
                                    1489 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                messageMethodName(0, 1, 0, name)
                                method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                                MethodRegistry.cache[-1829869348] = method
                            }
                            (method as Method).invoke(null, cursor, cursor)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    out[0] = String(result)
                    return
                }

                // Used when neither flag is set. Unlike the other two paths, this one advances
                // cursor.index itself and needs no resolved method.
                cursor.length = ints!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    result[cursor.index] =
                        (table!![ints[cursor.length - 1 - cursor.index] - shift].code - base).toChar()
                    cursor.index++
                }
                out[0] = String(result)
            }

            // Builds the name of a runtime-resolved method into out[0].
            private fun messageMethodName(first: Short, second: Short, third: Int, out: Array<Any?>) {
                // With third equal to 0, as every caller passes, scaled is 0. The result then
                // holds one byte, and last is 0.
                val scaled = third * 3
                var index = 3 - first * 4
                val source = NAME_BYTES
                // value starts at 101 minus twice second. When source is null, index is added to
                // it before the loop.
                var value = 101 - second * 2
                val result = ByteArray(1 - scaled)
                val last = 0 - scaled
                var position: Int
                if (source == null) {
                    value = index + value
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    // The loop writes a byte before testing for the end. For a one-byte result it
                    // returns after the first write, before reading source.
                    result[position] = value.toByte()
                    if (position == last) {
                        // The Java String(byte[], hibyte) constructor with hibyte 0 turns each
                        // byte into the character with the same unsigned value.
                        out[0] = java.lang.String(result, 0).toString()
                        return
                    }
                    position++
                    index++
                    value += source!![index]
                }
            }
        }
    }

    companion object {
        /**
         * 60000 ms, which is 60 seconds. Builder uses this when withTimeoutInMillis is never
         * called.
         */
        private const val DEFAULT_TIMEOUT_IN_MILLIS = 60000L
        /**
         * Every use XORs with this key and then applies toInt, toByte or toShort, so only the
         * key's low 32, 8 or 16 bits affect a result.
         */
        private const val XOR_KEY = 0x38ded71b10092fc0L
        private const val OFFSET_KEY = 1203002421
        private const val TABLE_KEY = 269037460
        private const val SEED_KEY = -641501265
        private val NAME_BYTES: ByteArray? = byteArrayOf()
        private val BYTE_TABLE: ByteArray? = byteArrayOf()
        private val SHORT_TABLE: ShortArray? = null

        /**
         * Returns 1, 0 or -1. NaN fails both comparisons, so it gives -1.
         */
        private fun signum(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun signum(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Rebuilds an encoded label into out[0]; the decoding steps are looked up at runtime through MethodRegistry.
        private fun decodeLabel(shift: Short, lengthKey: Int, seed: Int, mask: Byte, start: Int, out: Array<Any?>) {
            val state = DecoderState()
            val builder = StringBuilder()
            // The character count comes from a resolved two-int method called with lengthKey and
            // TABLE_KEY. A result of -1 means the count must be read from the table instead.
            var count = try {
                var method = MethodRegistry.cache[-1932739849]
                if (method == null) {
                    val type = MethodRegistry.resolveClass(
                        signum(TypedValue.complexToFloat(0)) + 4,
                        Color.red(0) + 1636,
                        (TextUtils.indexOf("", '0', 0, 0) + 30708).toChar(),
                    ) as Class<*>
                    val name = arrayOfNulls<Any>(1)
                    labelMethodName(0, 0, 0, name)
                    method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    MethodRegistry.cache[-1932739849] = method
                }
                (method as Method).invoke(null, lengthKey, TABLE_KEY) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // tableLookup records that the count came from the table. It also adds 1 to the
            // starting source index below, through carry.
            val tableLookup = if (count == -1) 1 else 0
            if (tableLookup != 0) {
                var table = BYTE_TABLE
                if (table != null) {
                    val length = table.size
                    val decoded = ByteArray(length)
                    for (index in 0 until length) {
                        val value = table[index]
                        decoded[index] = try {
                            var method = MethodRegistry.cache[-553899606]
                            if (method == null) {
                                val type = MethodRegistry.resolveClass(
                                    20 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 1303,
                                    (TextUtils.getOffsetAfter("", 0) + 50760).toChar(),
                                ) as Class<*>
                                val name = arrayOfNulls<Any>(1)
                                labelMethodName(0, 2, 0, name)
                                method = type.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                MethodRegistry.cache[-553899606] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decoded
                }
                if (table != null) {
                    val rawTable = BYTE_TABLE
                    // The position in BYTE_TABLE is computed by the same cached method used for
                    // the count, this time called with start and OFFSET_KEY.
                    val position = try {
                        var method = MethodRegistry.cache[-1932739849]
                        if (method == null) {
                            val type = MethodRegistry.resolveClass(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 4,
                                1636 - signum(TypedValue.complexToFloat(0)),
                                (30707 - signum(CdmaCellLocation.convertQuartSecToDecDegrees(0))).toChar(),
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            labelMethodName(0, 0, 0, name)
                            method = type.getMethod(
                                name[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            MethodRegistry.cache[-1932739849] = method
                        }
                        (method as Method).invoke(null, start, OFFSET_KEY) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table byte is XORed with XOR_KEY and cut to a byte. The low bits of
                    // TABLE_KEY xor XOR_KEY are added, and the sum is cut to a byte again, so the
                    // count stays within -128..127.
                    count = ((rawTable!![position].toLong() xor XOR_KEY).toInt().toByte() +
                        (TABLE_KEY.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    count = ((SHORT_TABLE!![start + (OFFSET_KEY.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (TABLE_KEY.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }

            // When the count is zero or negative, no characters are appended, but out[0] is still
            // set at the end.
            if (count > 0) {
                val carry = if (tableLookup != 0) 1 else 0
                // The source is read backward from this index. For example, with a count of 5 and
                // carry 0, the loop reads four entries, from sourceIndex down to sourceIndex minus
                // 3, because the first character comes from the resolved method.
                state.sourceIndex = start + count - 2 + (OFFSET_KEY.toLong() xor XOR_KEY).toInt() + carry
                // The first character comes from a resolved method that receives state, seed,
                // SEED_KEY and builder. That method sets state.current, which is appended to the
                // StringBuilder it returns.
                val firstPart = try {
                    var method = MethodRegistry.cache[1461278001]
                    if (method == null) {
                        val type = MethodRegistry.resolveClass(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 4,
                            988 - TextUtils.lastIndexOf("", '0', 0),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        labelMethodName(0, 1, 0, name)
                        method = type.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                        )
                        MethodRegistry.cache[1461278001] = method
                    }
                    (method as Method).invoke(null, state, seed, SEED_KEY, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (firstPart as StringBuilder).append(state.current)
                state.previous = state.current

                var table = BYTE_TABLE
                if (table != null) {
                    val length = table.size
                    val decoded = ByteArray(length)
                    for (index in 0 until length) {
                        decoded[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = decoded
                }
                // Whether BYTE_TABLE is non-null decides between byte entries and short entries
                // for the rest of the label.
                val useBytes = if (table != null) 1 else 0

                state.count = 1
                while (state.count < count) {
                    if (useBytes != 0) {
                        // Each character is the previous one plus ((entry + shift) as a byte) XOR
                        // mask. Converting to a byte wraps the value, so a sum of 130 becomes
                        // -126. For example, a previous code of 100 with a wrapped value of 3 and
                        // a mask of 0 gives 103.
                        val value = (BYTE_TABLE!![state.sourceIndex--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current =
                            (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (SHORT_TABLE!![state.sourceIndex--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current =
                            (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    // The count starts at 1 because the first character is already written. The
                    // loop adds count - 1 more characters.
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        // Builds the name of a runtime-resolved method into out[0].
        private fun labelMethodName(first: Byte, second: Byte, third: Byte, out: Array<Any?>) {
            // With third equal to 0, index starts at 4. With first equal to 0, as every caller
            // passes, the length is 1.
            var index = 4 - third * 3
            val source = NAME_BYTES
            val length = 1 - first * 3
            // value starts at second + 104. When source is null, it becomes index minus value
            // instead.
            var value = second + 104
            val result = ByteArray(length)
            var position: Int
            if (source == null) {
                value = index + -value
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                // next is compared with length right after the first write. A one-byte name
                // therefore returns before source is read.
                if (next == length) {
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                // For longer names, each later byte is the previous value minus the next byte from
                // source.
                value += -source!![index]
                index++
                position = next
            }
        }
    }
}
