/*
 * Holds a read-only card-reader transaction request, which only the nested Builder can create. The
 * request carries the accepted card read modes, a timeout, the amount, the transaction type, the
 * card insertion status and optional additional card data. The builder collects values through
 * chained with* calls, and build() checks that at least one read mode, an amount and a transaction
 * type are set before it calls the private constructor. The fixed text in toString() and in the
 * builder's error messages is produced at run time by decode routines in the companion objects.
 * Those routines fetch per-character helper methods by reflection and cache them in
 * ReflectionCache.methodCache under integer keys.
 */
package com.ixvaza.reader.reader

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.model.model.transaction.TransactionType
import com.ixvaza.cps.model.model.transaction.reader.CardInsertionStatus
import com.ixvaza.reader.model.card.AdditionalCardData
import java.lang.reflect.Method
import java.util.HashSet
import java.util.Objects
import support.CharCipherState
import support.ReflectionCache
import support.StreamCipherState

/**
 * Instances come only from Builder.build(), so readModes is non-empty and amount and
 * transactionType are set; additionalCardData is the only nullable field.
 */
class ReaderTransactionRequest private constructor(
    private val readModes: Set<CardReadMode>,
    private val timeout: Long,
    private val amount: BigDecimalMoney,
    private val transactionType: TransactionType,
    private val cardInsertionStatus: CardInsertionStatus,
    private val additionalCardData: AdditionalCardData?
) {

    /**
     * Taken once at construction, so getReadModesSize() returns the count at that moment rather
     * than asking the set on each call.
     */
    private val readModesSize: Int = readModes.size

    /**
     * True when every listed mode is accepted; an empty list gives true, because containsAll of
     * nothing holds.
     */
    fun hasReadModes(readModes: List<CardReadMode>) = this.readModes.containsAll(readModes)

    fun hasReadMode(readMode: CardReadMode) = this.readModes.contains(readMode)

    fun getTransactionType() = transactionType

    fun getTimeout() = timeout

    fun getReadModesSize(): Int {
        return readModesSize
    }

    fun getCardInsertionStatus(): CardInsertionStatus {
        return cardInsertionStatus
    }

    fun getAmount(): BigDecimalMoney {
        return amount
    }

    fun getAdditionalCardData(): AdditionalCardData? {
        return additionalCardData
    }

    /**
     * Builds label-then-value pairs: each label is decoded by decodeLabel into a one-slot array
     * and interned before its field is appended. additionalCardData is not part of the text, and
     * amount contributes only its amount property.
     */
    override fun toString(): String {
        // The key char and offset for each label are computed from platform calls at every
        // toString() call, so every label is decoded afresh each time.
        val readModesLabel = arrayOfNulls<Any>(1)
        decodeLabel(
            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
            charArrayOf(),
            charArrayOf(),
            110508447 - TextUtils.lastIndexOf("", '0'),
            charArrayOf(),
            readModesLabel
        )
        val timeoutLabel = arrayOfNulls<Any>(1)
        decodeLabel(
            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
            charArrayOf(),
            charArrayOf(),
            -170366139 - (KeyEvent.getMaxKeyCode() shr 16),
            charArrayOf(),
            timeoutLabel
        )
        // The sign of the scroll friction, reduced to -1, 0 or 1, feeds the offset argument of the
        // next decode.
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val amountLabel = arrayOfNulls<Any>(1)
        decodeLabel(
            (-16777216 - Color.rgb(0, 0, 0)).toChar(),
            charArrayOf(),
            charArrayOf(),
            (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) - 1,
            charArrayOf(),
            amountLabel
        )
        val pointLength = PointF.length(0f, 0f)
        val transactionTypeLabel = arrayOfNulls<Any>(1)
        decodeLabel(
            Color.blue(0).toChar(),
            charArrayOf(),
            charArrayOf(),
            if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1,
            charArrayOf(),
            transactionTypeLabel
        )
        val secondScrollFriction = ViewConfiguration.getScrollFriction()
        val cardInsertionStatusLabel = arrayOfNulls<Any>(1)
        decodeLabel(
            ((if (secondScrollFriction > 0f) 1 else if (secondScrollFriction == 0f) 0 else -1) + 35476).toChar(),
            charArrayOf(),
            charArrayOf(),
            ImageFormat.getBitsPerPixel(0) + 1,
            charArrayOf(),
            cardInsertionStatusLabel
        )
        // The casts to String hold because decodeLabel always stores a String in out[0] when it
        // returns normally.
        return StringBuilder()
            .append((readModesLabel[0] as String).intern())
            .append(readModes)
            .append((timeoutLabel[0] as String).intern())
            .append(timeout)
            .append((amountLabel[0] as String).intern())
            .append(amount.amount)
            .append((transactionTypeLabel[0] as String).intern())
            .append(transactionType)
            .append((cardInsertionStatusLabel[0] as String).intern())
            .append(cardInsertionStatus)
            .toString()
    }

    /**
     * Equality covers read modes, timeout, amount, transaction type and additional card data.
     * cardInsertionStatus is left out, so two requests that differ only there compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ReaderTransactionRequest) return false
        return readModes == other.readModes &&
               timeout == other.timeout &&
               amount == other.amount &&
               transactionType == other.transactionType &&
               additionalCardData == other.additionalCardData
    }

    /**
     * Hashes exactly the fields that equals compares, which keeps equal requests on equal hash
     * codes.
     */
    override fun hashCode(): Int = Objects.hash(readModes, timeout, amount, transactionType, additionalCardData)

    private companion object {
        private val methodNameData = byteArrayOf()
        // Each of the three key fields is XORed with the same 64-bit mask inside decodeLabel, and
        // the results are folded into every output char.
        private val cipherKeyLong = -7531072389952100669L
        private val cipherKeyInt = -1171367551
        private val cipherKeyChar = '\u5981'

        // Decodes an obfuscated label into out[0]; the per-character steps run through helper methods looked up by reflection.
        private fun decodeLabel(
            key: Char,
            seed: CharArray,
            table: CharArray,
            offset: Int,
            data: CharArray,
            out: Array<Any?>
        ) {
            // state carries the running index and a value that the helper methods write back; the
            // same object is handed to each reflective call.
            val state = CharCipherState()
            val seedLength = seed.size
            val seedCopy = CharArray(seedLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // The work is done on copies, so the caller's arrays stay unchanged.
            System.arraycopy(seed, 0, seedCopy, 0, seedLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // The key is mixed into the first seed char and the offset is added to the third table
            // char before any output char is produced.
            seedCopy[0] = (seedCopy[0].code xor key.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                val first: Int
                val second: Int
                try {
                    // A helper is resolved only when methodCache has no entry for its key. Its
                    // class comes from ReflectionCache.loadClass with three computed arguments and
                    // its name from decodeMethodName, and the Method is then stored under the same
                    // key.
                    var firstMethod = ReflectionCache.methodCache.get(1264827685)
                    if (firstMethod == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val helper = ReflectionCache.loadClass(
                            TextUtils.indexOf("", '0') + 15,
                            971 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                            ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 1).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 0, 0, name)
                        firstMethod = helper.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1264827685, firstMethod)
                    }
                    // Invoked statically with state. Its Int result indexes tableCopy, and the
                    // result of the second helper indexes both seedCopy and tableCopy.
                    first = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = ReflectionCache.methodCache.get(1116259111)
                    if (secondMethod == null) {
                        val helper = ReflectionCache.loadClass(
                            Color.rgb(0, 0, 0) + 16777255,
                            524 - Color.red(0),
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 1, 0, name)
                        secondMethod = helper.getMethod(name[0] as String, Any::class.java)
                        ReflectionCache.methodCache.put(1116259111, secondMethod)
                    }
                    second = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // rethrowing the cause surfaces the helper's own exception. A throwable with
                    // no cause, such as a lookup failure, is rethrown as it is.
                    throw e.cause ?: e
                }
                // The seed char picked by index mod 4 is scaled and passed with the table char to
                // the mix helper; that helper's return value is ignored.
                val product = seedCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var mixMethod = ReflectionCache.methodCache.get(-1432081152)
                    if (mixMethod == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val helper = ReflectionCache.loadClass(
                            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 23,
                            View.MeasureSpec.getMode(0) + 307,
                            TextUtils.indexOf("", "", 0).toChar()
                        ) as Class<*>
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(0, 2, 0, name)
                        mixMethod = helper.getMethod(
                            name[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(-1432081152, mixMethod)
                    }
                    (mixMethod as Method).invoke(null, state, product, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The char helper combines the scaled seedCopy[second] with tableCopy[first], and
                // its Char result replaces tableCopy[second].
                val secondProduct = seedCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                val nextChar = try {
                    var charMethod = ReflectionCache.methodCache.get(350408302)
                    if (charMethod == null) {
                        charMethod = (ReflectionCache.loadClass(
                            33 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            TextUtils.getTrimmedLength("") + 131,
                            (Process.getGidForName("") + 18516).toChar()
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(350408302, charMethod)
                    }
                    (charMethod as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[second] = nextChar
                // state.value becomes the new seed char, so each output char depends on every
                // earlier step.
                seedCopy[second] = state.value
                // Each output char is the new seed char XOR the input char XOR the three masked
                // key fields. Each key field is narrowed to the width of its declared type before
                // widening back to Long, and only the low 16 bits survive toInt().toChar().
                result[state.index] = (seedCopy[second].code.toLong() xor
                        data[state.index].code.toLong() xor
                        (cipherKeyLong xor 0x71dff9d7ba2e5981L) xor
                        (cipherKeyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (cipherKeyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // This is the loop's only increment of state.index.
                state.index++
            }
            out[0] = String(result)
        }

        // Builds the name of a reflectively looked-up helper method into out[0].
        private fun decodeMethodName(position: Short, base: Int, halfLength: Byte, out: Array<Any?>) {
            val bytes = methodNameData
            // Builds the name as a running sum: the first byte is base * 3 + 110, and each later
            // byte adds the next signed entry of methodNameData, starting at index 4 - position *
            // 3. The name has halfLength * 2 + 1 bytes.
            var value = base * 3 + 110
            var index = 4 - position * 3
            val last = halfLength * 2
            val decoded = ByteArray(last + 1)
            var count = 0
            while (true) {
                decoded[count] = value.toByte()
                val next = count + 1
                // Every call here passes halfLength 0, so last is 0. The loop therefore writes one
                // byte and returns before reading methodNameData, and the name depends on base
                // alone.
                if (count == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so bytes
                    // above 127 keep their value.
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                val current = bytes[index]
                index++
                count = next
                value = current + value
            }
        }
    }

    /**
     * A mutable collector for a request. Every with* method returns this for chaining, and read
     * modes gather in a set, so repeated calls for the same mode add it once.
     */
    class Builder {
        private var amount: BigDecimalMoney? = null
        private var transactionType: TransactionType? = null
        private var additionalCardData: AdditionalCardData? = null
        private val readModes = HashSet<CardReadMode>()
        /**
         * These defaults, 60000 ms (60 seconds) and NotInserted, apply when the matching with*
         * method is never called.
         */
        private var timeout = 60000L
        private var cardInsertionStatus = CardInsertionStatus.NotInserted

        fun withTransactionType(transactionType: TransactionType): Builder {
            this.transactionType = transactionType
            return this
        }

        /**
         * The value is stored unchecked, so zero or negative timeouts pass straight through to the
         * request.
         */
        fun withTimeoutInMillis(timeoutInMillis: Long): Builder {
            timeout = timeoutInMillis
            return this
        }

        fun withSwipe(): Builder {
            readModes.add(CardReadMode.Swipe)
            return this
        }

        fun withNfc(): Builder {
            readModes.add(CardReadMode.Nfc)
            return this
        }

        fun withChip(): Builder {
            readModes.add(CardReadMode.Chip)
            return this
        }

        fun withCardInsertionStatus(cardInsertionStatus: CardInsertionStatus): Builder {
            this.cardInsertionStatus = cardInsertionStatus
            return this
        }

        fun withAmount(amount: BigDecimalMoney): Builder {
            this.amount = amount
            return this
        }

        /**
         * Accepts null, which clears any value set earlier.
         */
        fun withAdditionalCardData(additionalCardData: AdditionalCardData?): Builder {
            this.additionalCardData = additionalCardData
            return this
        }

        /**
         * The checks run in the order read modes, amount, transaction type, so the first missing
         * value decides which message is thrown. Each message is decoded by decodeMessage and
         * interned.
         */
        fun build(): ReaderTransactionRequest {
            if (readModes.isEmpty()) {
                val message = arrayOfNulls<Any>(1)
                decodeMessage(TextUtils.lastIndexOf("", '0', 0) + 1, charArrayOf(), message)
                throw IllegalStateException((message[0] as String).intern())
            }
            // Copying into locals lets the null checks smart-cast the values to non-null for the
            // constructor.
            val amount = this.amount
            if (amount == null) {
                val message = arrayOfNulls<Any>(1)
                decodeMessage(Color.alpha(0), charArrayOf(), message)
                throw IllegalStateException((message[0] as String).intern())
            }
            val transactionType = this.transactionType
            if (transactionType == null) {
                val message = arrayOfNulls<Any>(1)
                decodeMessage(View.getDefaultSize(0, 0), charArrayOf(), message)
                throw IllegalStateException((message[0] as String).intern())
            }
            return ReaderTransactionRequest(
                readModes,
                timeout,
                amount,
                transactionType,
                cardInsertionStatus,
                additionalCardData
            )
        }

        private companion object {
            private val methodNameData = byteArrayOf()
            /**
             * The key is XORed with a fixed mask for prepare() and passed unmasked as the third
             * argument of the char helper.
             */
            private val cipherKey = -5792172653957002783L

            // Decodes an obfuscated error message into out[0]; the first four characters are the key block.
            private fun decodeMessage(offset: Int, data: CharArray, out: Array<Any?>) {
                val state = StreamCipherState()
                val chars = StreamCipherState.prepare(cipherKey xor 0x6b41b274e570c68dL, data, offset)
                // Output starts after the first four chars, which serve only as XOR partners. Char
                // i is XORed with char i mod 4 and passed, with position i - 4 and cipherKey, to
                // the char helper, whose result overwrites chars[i]. For example, at i = 9 the
                // partner is chars[1] and the position is 5.
                state.index = 4
                // The loop body never increments state.index itself; the loop ends only through
                // the advance helper, which receives state as both arguments.
                while (state.index < chars.size) {
                    state.position = state.index - 4
                    val index = state.index
                    val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                    val position = state.position.toLong()
                    val key = cipherKey
                    val decoded = try {
                        // The lookup is cached as in decodeLabel: it is resolved only when the key
                        // is absent, and the name comes from decodeLookupName.
                        var charMethod = ReflectionCache.methodCache.get(-1235113930)
                        if (charMethod == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val helper = ReflectionCache.loadClass(
                                4 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 1434,
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                            ) as Class<*>
                            val name = arrayOfNulls<Any>(1)
                            decodeLookupName(0, 0, 0, name)
                            charMethod = helper.getMethod(
                                name[0] as String,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                            ReflectionCache.methodCache.put(-1235113930, charMethod)
                        }
                        (charMethod as Method).invoke(null, mixed, position, key) as Char
                    } catch (e: Throwable) {
                        // Unwraps InvocationTargetException so the helper's own exception reaches
                        // the caller.
                        throw e.cause ?: e
                    }
                    chars[index] = decoded
                    try {
                        var advanceMethod = ReflectionCache.methodCache.get(234402381)
                        if (advanceMethod == null) {
                            advanceMethod = (ReflectionCache.loadClass(
                                Color.rgb(0, 0, 0) + 16777225,
                                174 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                (View.MeasureSpec.makeMeasureSpec(0, 0) + 725).toChar()
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(234402381, advanceMethod)
                        }
                        (advanceMethod as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Drops the four leading chars and keeps only the decoded tail.
                out[0] = String(chars, 4, chars.size - 4)
            }

            // Builds the name of a reflectively looked-up helper method into out[0].
            private fun decodeLookupName(lengthSeed: Short, position: Short, base: Byte, out: Array<Any?>) {
                // Builds the name by running differences: the first byte is 122 - base * 4, and
                // each later byte subtracts the next methodNameData entry. Because index is
                // incremented before use, reading starts at 4 - position * 4.
                var value = 122 - base * 4
                // The name length is lengthSeed * 3 + 1 bytes.
                val length = lengthSeed * 3 + 1
                val bytes = methodNameData
                var index = 3 - position * 4
                val decoded = ByteArray(length)
                var count = 0
                while (true) {
                    index++
                    decoded[count] = value.toByte()
                    // The only call passes lengthSeed 0, so length is 1. The name is then the
                    // single starting byte, returned before methodNameData is read.
                    if (++count == length) {
                        out[0] = String(decoded, Charsets.ISO_8859_1)
                        return
                    }
                    value = -bytes[index] + value
                }
            }
        }
    }
}
