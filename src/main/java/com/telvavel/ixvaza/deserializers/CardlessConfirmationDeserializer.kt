/*
 * Turns a JSON element into a CardlessConfirmation by reading one nested object whose name, like
 * two of its member names, is produced at runtime by decryptString instead of written as a
 * literal. deserialize reads the customer number, two codes, an expiration date, a retrieval
 * reference number and an amount that parseMoney resolves through the injected currency provider.
 * decryptString maps a static character table and key through helper methods loaded by reflection
 * and cached in DynamicLoader.methodCache, decodes its input in pairs, then XORs every character
 * with one fixed mask. decodeName builds those helpers' method names from the byte deltas in
 * methodNameData.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.model.ixvaza.mitaVan.model.CardlessConfirmation
import com.model.ixvaza.model.MaterialMoney
import java.lang.reflect.Method
import java.lang.reflect.Type
import org.joda.time.DateTime
import o.CurrencyProvider
import o.DateFormats
import support.DecoderState
import support.DynamicLoader

/**
 * The provider is kept private and read back only through the currenciesProvider getter, which
 * parseMoney uses.
 */
class CardlessConfirmationDeserializer constructor(private val currencyProvider: CurrencyProvider) :
    JsonDeserializer<CardlessConfirmation> {

    /**
     * Gson's JsonObject.get returns null for an absent member, so any missing field here makes the
     * following asString call throw; nothing is defaulted.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CardlessConfirmation {
        // asJsonObject throws IllegalStateException when the element is not a JSON object.
        val root = json.asJsonObject
        // A one-slot array acts as an out parameter: decryptString writes its decoded String into
        // index 0.
        val rootKey = arrayOfNulls<Any>(1)
        // The length of a (0, 0) vector is 0, so the sign expression below yields 0 and the length
        // argument becomes 4 - 0 = 4.
        val rootKeyLength = PointF.length(0.0f, 0.0f)
        decryptString(
            charArrayOf(),
            (123 - TextUtils.indexOf("", "", 0, 0)).toByte(),
            4 - (if (rootKeyLength > 0.0f) 1 else if (rootKeyLength == 0.0f) 0 else -1),
            rootKey
        )
        // The nested object must be looked up before the other fields, because every field except
        // the top-level one is read from it.
        val jsonObject = root.getAsJsonObject(
            (rootKey[0] as String).intern()
        )
        val customerNumber = jsonObject.get(
            "customerNumber"
        ).asString
        val firstCodeKey = arrayOfNulls<Any>(1)
        // Color.blue(0) is 0, giving a shift of 5; a tap timeout under 65536 shifts right to 0,
        // giving a length of 4.
        decryptString(
            charArrayOf(),
            (Color.blue(0) + 5).toByte(),
            (ViewConfiguration.getTapTimeout() shr 16) + 4,
            firstCodeKey
        )
        val firstCode = jsonObject.get(
            (firstCodeKey[0] as String).intern()
        ).asString
        val expirationDateString = jsonObject.get(
            "expirationDate"
        ).asString
        val formatter = DateFormats.dateTimeFormatter()
        // Joda's DateTime.parse throws IllegalArgumentException when the text does not match the
        // formatter.
        val expirationDate = DateTime.parse(
            expirationDateString, formatter
        )

        val secondCodeKey = arrayOfNulls<Any>(1)
        // A touch slop under 256 shifts right by 8 to 0, so the length is 11; being odd,
        // decryptString decodes its last character on its own.
        decryptString(
            charArrayOf(),
            ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 41).toByte(),
            11 - (ViewConfiguration.getTouchSlop() shr 8),
            secondCodeKey
        )
        val secondCode = jsonObject.get(
            (secondCodeKey[0] as String).intern()
        ).asString
        val currency = parseMoney(
            jsonObject
        )
        val retrivalReferenceNumber = jsonObject.get(
            "retrievalReferenceNumber"
        ).asString

        // The argument order must match the constructor's; both codes are Strings, so swapping
        // them would still compile.
        return CardlessConfirmation(
            customerNumber,
            currency,
            firstCode,
            secondCode,
            expirationDate,
            retrivalReferenceNumber
        )
    }

    /**
     * Builds the amount from totalAmount and currencyCode. asDouble throws NumberFormatException
     * when totalAmount is text that is not a number.
     */
    private fun parseMoney(jsonObject: JsonObject): MaterialMoney {
        val value = jsonObject.get(
            "totalAmount"
        ).asDouble
        val currencyCode = jsonObject.get(
            "currencyCode"
        ).asString
        val currency = MaterialMoney(
            value,
            currenciesProvider.getCurrencyFor(currencyCode)
        )
        return currency
    }

    companion object {
        /**
         * Passed through the reflective helper on every call; the code of the result is the row
         * width of the table and the modulus for column shifts.
         */
        private var keyChar: Char = '\u50bc'
        /**
         * Read as rows of key-width characters, addressed as row * key + column. Each call maps a
         * copy, so this array itself is never replaced.
         */
        private var cipherTable: CharArray? = charArrayOf()
        /**
         * Holds the byte deltas that decodeName sums; index 3 is the seed every helper lookup
         * starts from.
         */
        private val methodNameData: ByteArray? = byteArrayOf()

        // Decodes an obfuscated string: the table and the key are mapped through
        // reflectively loaded helpers, the characters are decoded in pairs and XOR-ed.
        private fun decryptString(encoded: CharArray, shift: Byte, length: Int, out: Array<Any?>) {
            // Carries the pair index, the two current characters and their row and column fields;
            // the row and column fields are never assigned in this method, only passed to the
            // helpers along with the state.
            val state = DecoderState()
            var table = cipherTable
            // Each table character is mapped by the helper into a new array; when cipherTable is
            // null, table stays null and no mapping happens.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (position in table.indices) {
                    val mappedChar: Char
                    try {
                        val args = arrayOf<Any?>(table[position].code)
                        // The first call loads the class and resolves the method, and later calls
                        // reuse the cached Method. The key path below uses the same cache key, so
                        // whichever path runs first fills the entry for the other.
                        var method = DynamicLoader.methodCache.get(-575367556)
                        if (method == null) {
                            // An edge slop under 65536 shifts to 0, giving 18, the same seed the
                            // key path computes from a positive uptime.
                            val classSeed = 18 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val zeroLength = PointF.length(0.0f, 0.0f)
                            val loadedClass = DynamicLoader.loadClass(
                                classSeed,
                                (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1) + 1285,
                                (TextUtils.getCapsMode("", 0, 0) + 7695).toChar()
                            ) as Class<*>
                            val nameSeed = methodNameData!![3]
                            val methodName = arrayOfNulls<Any>(1)
                            decodeName(
                                (-nameSeed).toByte().toInt(),
                                nameSeed.toShort(),
                                (nameSeed + 1).toByte().toInt(),
                                methodName
                            )
                            method = loadedClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            DynamicLoader.methodCache.put(-575367556, method)
                        }
                        mappedChar = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a helper's exception in InvocationTargetException;
                        // rethrowing the cause surfaces the original exception, and a throwable
                        // without a cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                    mapped[position] = mappedChar
                }
                table = mapped
            }

            val key: Char
            try {
                val args = arrayOf<Any?>(keyChar.code)
                var method = DynamicLoader.methodCache.get(-575367556)
                if (method == null) {
                    val uptime = SystemClock.elapsedRealtime()
                    // elapsedRealtime is positive once the device has booted, so compareTo gives 1
                    // and the seed is 18, matching the table-mapping path that shares the cache
                    // key.
                    val loadedClass = DynamicLoader.loadClass(
                        19 - uptime.compareTo(0L),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 1285,
                        (7695 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
                    ) as Class<*>
                    val nameSeed = methodNameData!![3]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeName(
                        (-nameSeed).toByte().toInt(),
                        nameSeed.toShort(),
                        (nameSeed + 1).toByte().toInt(),
                        methodName
                    )
                    method = loadedClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    DynamicLoader.methodCache.put(-575367556, method)
                }
                key = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // With an odd length the last character has no partner, so it is only shifted. For
            // example, length 11 gives pairLength 10: output[10] = encoded[10] - shift, and five
            // pairs cover 0..9.
            val output = CharArray(length)
            val pairLength: Int
            if (length % 2 != 0) {
                pairLength = length - 1
                output[pairLength] = (encoded[pairLength].code - shift).toChar()
            } else {
                pairLength = length
            }
            // Length 1 leaves pairLength 0, so only the single shifted character is produced;
            // length 0 yields an empty string.
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // A pair of identical characters skips the table and is only shifted back by
                    // shift.
                    if (state.first == state.second) {
                        output[state.index] = (state.first.code - shift).toChar()
                        output[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        val column: Int
                        try {
                            // The helper receives the shared state and the key width; its result
                            // is compared below with state.secondColumn to choose how the pair is
                            // looked up.
                            val args = arrayOf<Any?>(
                                state, state, key.code, state, state, key.code, state,
                                state, key.code, state, state, key.code, state
                            )
                            var method = DynamicLoader.methodCache.get(33825412)
                            if (method == null) {
                                val classSeed = 4 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                val minVolume = AudioTrack.getMinVolume()
                                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                                val loadedClass = DynamicLoader.loadClass(
                                    classSeed,
                                    1612 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    (packedPosition.compareTo(0L) + 65420).toChar()
                                ) as Class<*>
                                val nameSeed = methodNameData!![3]
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName(
                                    (nameSeed + 1).toByte().toInt(),
                                    nameSeed.toShort(),
                                    (nameSeed + 1).toByte().toInt(),
                                    methodName
                                )
                                method = loadedClass.getMethod(
                                    methodName[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                DynamicLoader.methodCache.put(33825412, method)
                            }
                            column = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Three cases follow: a helper column equal to secondColumn takes its
                        // first index from a second helper; a shared row shifts both columns;
                        // otherwise the columns are swapped between the two rows.
                        if (column == state.secondColumn) {
                            val firstIndex: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, key.code, key.code, state, state,
                                    key.code, key.code, state, key.code, state
                                )
                                var method = DynamicLoader.methodCache.get(1801869758)
                                if (method == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    val classSeed = 17 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                                    val classOffset = (Process.myTid() shr 22) + 38
                                    val scrollFriction = ViewConfiguration.getScrollFriction()
                                    method = (DynamicLoader.loadClass(
                                        classSeed,
                                        classOffset,
                                        (12037 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    DynamicLoader.methodCache.put(1801869758, method)
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Indexes the table as row * key width + column; for example, with
                            // width 5, row 2 and column 3, the index is 13.
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Moves one column left, wrapping around: with width 5, column 0
                            // becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + key.code - 1) % key.code
                            state.secondColumn = (state.secondColumn + key.code - 1) % key.code
                            val firstIndex = state.firstRow * key.code + state.firstColumn
                            val secondIndex = state.secondRow * key.code + state.secondColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        } else {
                            // Swaps columns: with width 5, rows 1 and 2 and columns 0 and 3, the
                            // indexes are 1*5+3 = 8 and 2*5+0 = 10.
                            val firstIndex = state.firstRow * key.code + state.secondColumn
                            val secondIndex = state.secondRow * key.code + state.firstColumn
                            output[state.index] = table!![firstIndex]
                            output[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Advances by a whole pair; pairLength is even, so index + 1 never passes it.
                    state.index += 2
                }
            }
            // Runs after every path, including identical pairs and an odd last character, so each
            // of their values is also XOR-ed with the mask.
            for (position in 0 until length) {
                output[position] = (output[position].code xor 0x359a).toChar()
            }
            // Callers cast slot 0 to String and intern it before using it as a member name.
            out[0] = String(output)
        }

        // Builds a helper method name from the byte deltas in methodNameData.
        private fun decodeName(seed: Int, offset: Short, size: Int, out: Array<Any?>) {
            // The name has size * 4 + 1 bytes. The first byte is 109 - seed * 6, and each later
            // byte adds the next delta, read from data[offset + 5] onward.
            val length = size * 4 + 1
            var value = 109 - seed * 6
            val data = methodNameData
            var position = offset + 4
            val bytes = ByteArray(length)
            var written = 0
            if (data == null) {
                value = length + value
            }
            while (true) {
                // position is advanced before it is read, so the first delta used is at offset +
                // 5, not offset + 4.
                position++
                val next = written + 1
                bytes[written] = value.toByte()
                if (next == length) {
                    // The String(bytes, hibyte) constructor with hibyte 0 turns each byte into the
                    // char with the same low 8 bits, with no charset decoding.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += data!![position]
                written = next
            }
        }
    }

    /**
     * Returns the constructor's provider unchanged; parseMoney resolves currency codes through it.
     */
    val currenciesProvider: CurrencyProvider
        get() {
                val x =  currencyProvider
                return  x
        }
}
