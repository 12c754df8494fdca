/*
 * Turns a Gson JSON tree into a list of BillToPay items, one per element of an item array nested
 * inside the root object. deserialize reads the shared reference fields once, then builds each
 * bill from its required and optional fields. Amounts are priced in the currency that
 * currencyProvider resolves for the item, and each detail entry is handed to billDetailFrom.
 * Several JSON keys and a reflected method name come from the companion's string decoders rather
 * than from the Keys constants. The companion counters are shared mutable state that parse steps
 * advance, so every instance and thread touches the same values.
 */
package com.telvavel.ixvaza.deserializers

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.core.getOptionalString
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.model.ixvaza.mitaVan.model.BillToPay
import com.model.ixvaza.model.MaterialMoney
import o.BillDetail
import o.Currency2
import o.CurrencyProvider
import support.ReflectionCache
import support.ShiftCipherState
import common.XorCipherState
import java.lang.reflect.Method
import java.lang.reflect.Type

/**
 * The currencyProvider is queried once per item with that item's currency code, and the returned
 * currency is reused for the total, the fee and every detail amount.
 */
class BillToPayDeserializer(private val currencyProvider: CurrencyProvider) :
    JsonDeserializer<ArrayList<BillToPay>> {
    /**
     * Companion members are static, so the keys and counters set here are shared by every
     * deserializer instance.
     */
    private companion object {
        private val nameBytes = byteArrayOf()
        private const val NAME_SEED = 177
        /**
         * Each counter is rewritten as (other counter + constant) % 128, which keeps it within
         * 0..127 once it has been updated.
         */
        private var xorCounterA = 0
        private var xorCounterB = 1
        private var flowCounterA = 0
        private var flowCounterB = 1
        private var shiftKey = 0
        private var xorKey = 0L

        /**
         * Companion initialization runs before any decoder call, so both keys are set by the time
         * decodeXor or decodeShift reads them.
         */
        init {
            initShiftKey()
            initXorKey()
            val initStep = flowCounterB + 43
            flowCounterA = initStep % 128
        }

        /**
         * Item keys name the fields of each bill entry and Details keys the fields of each detail
         * entry. The id, the title and the detail fields used below are read through decoded
         * strings instead.
         */
        object Keys {
            object Item {
                const val CAN_PAY = "canPay"
                const val CURRENCY_CODE = "currencyCode"
                const val DETAILS = "details"
                const val EXPRATION_DATE = "expirationDate"
                const val FEE_AMOUNT = "feeAmount"
                const val ID = ""
                const val ISSUE_DATE = "issueDate"
                const val TITLE = "title"
                const val TOTAL_AMOUNT = "totalAmount"

                object Details {
                    const val AMOUNT = "amount"
                    const val TITLE = "title"
                }
            }
        }

        fun initShiftKey() {
            shiftKey = 1640644194
        }

        fun initXorKey() {
            xorKey = -3317782027735904916L
        }

        // Restores an obscured string: the first four chars are a key block, the rest the text.
        private fun decodeXor(seed: Int, data: CharArray, out: Array<Any?>) {
            val state = XorCipherState()
            // The expanded array holds the key block followed by the encoded text. xorKey is mixed
            // with a fixed mask before expansion, so both the key and the seed affect the result.
            val chars = XorCipherState.expand(xorKey xor 0x6b41b274e570c68dL, data, seed)
            // Position starts just past the four-char key block, which is read but never
            // overwritten.
            state.position = 4
            val startStep = xorCounterA + 97
            xorCounterB = startStep % 128
            while (state.position < chars.size) {
                val charStep = xorCounterB + 97
                xorCounterA = charStep % 128
                state.offset = state.position - 4
                val index = state.position
                // Each text char is first XORed with the key-block char at position % 4. For
                // position 6 the key char is chars[2] and the offset is 2.
                val mixed = (chars[state.position].code xor chars[state.position % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = xorKey
                val decoded = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    // Resolved methods are cached in ReflectionCache under a fixed id, so the
                    // class load and the getMethod lookup run only for the first char that needs
                    // them.
                    var method: Any? = ReflectionCache.methods.get(-1235113930)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = ReflectionCache.loadClass(
                            uptimeMillis.compareTo(0L) + 3,
                            KeyEvent.getDeadChar(0, 0) + 1435,
                            Color.argb(0, 0, 0, 0).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName(zero.toShort(), minusOne.toInt(), (minusOne + 1).toByte().toShort(), nameOut)
                        method = owner.getMethod(
                            nameOut[0] as String,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        ReflectionCache.methods.put(-1235113930, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a callee's exception, so the cause is rethrown when present
                    // and callers see the original error.
                    throw e.cause ?: e
                }
                chars[index] = decoded
                // Nothing in this loop changes state.position except this reflected call, which
                // receives the state object, so the loop relies on it to move to the next char.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methods.get(234402381)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            8 - MotionEvent.axisFromString(""),
                            174 - (android.os.Process.myTid() shr 22),
                            (724 - TextUtils.indexOf("", '0')).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(234402381, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key chars are dropped, so an expanded array of 10 chars yields a 6-char
            // string.
            out[0] = String(chars, 4, chars.size - 4)
        }

        // Restores an obscured string by shifting, rotating and optionally reversing its chars.
        private fun decodeShift(
            rotation: Int,
            data: CharArray,
            length: Int,
            base: Int,
            reverse: Boolean,
            out: Array<Any?>
        ) {
            // Each char is built from data plus base, transformed by a reflected call with
            // shiftKey, and then the state is handed to a second reflected call. An optional left
            // rotation and an optional reversal follow. data must hold at least length chars.
            val state = ShiftCipherState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.sourceChar = data[state.index]
                chars[state.index] = (base + state.sourceChar.code).toChar()
                val index = state.index
                val current = chars[index]
                val key = shiftKey
                val shifted = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = current.code
                    var method: Any? = ReflectionCache.methods.get(-697320721)
                    if (method == null) {
                        val scrollBarBits = (ViewConfiguration.getScrollBarSize() shr 8) + 4
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = ReflectionCache.loadClass(
                            scrollBarBits,
                            threadTime.compareTo(-1L) + 302,
                            (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName(
                            zero.toShort(),
                            minusOne.toInt(),
                            (minusOne.toInt() and 0x32).toByte().toShort(),
                            nameOut
                        )
                        method = owner.getMethod(nameOut[0] as String, Integer.TYPE, Integer.TYPE)
                        ReflectionCache.methods.put(-697320721, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[index] = shifted
                // As in decodeXor, state.index advances only through this reflected call on the
                // shared state object.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method: Any? = ReflectionCache.methods.get(-1901586004)
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            Color.alpha(0) + 39,
                            407 - TextUtils.getOffsetAfter("", 0),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        ) as Class<*>
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val nameOut = arrayOfNulls<Any>(1)
                        buildName(
                            zero.toShort(),
                            minusOne.toInt(),
                            (minusOne.toInt() and 0x31).toByte().toShort(),
                            nameOut
                        )
                        method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods.put(-1901586004, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates left by rotation: for "abcde" with rotation 2, the first two chars move
            // to the end, giving "cdeab". A rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation)
            }
            // Reversal reads from the already rotated array, so rotation always happens first;
            // "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        // The same cache id as in the forward loop is used, so the method resolved
                        // there is reused here.
                        var method: Any? = ReflectionCache.methods.get(-1901586004)
                        if (method == null) {
                            val blueOffset = 39 - Color.blue(0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = ReflectionCache.loadClass(
                                blueOffset,
                                408 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            ) as Class<*>
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            val nameOut = arrayOfNulls<Any>(1)
                            buildName(
                                zero.toShort(),
                                minusOne.toInt(),
                                (minusOne.toInt() and 0x31).toByte().toShort(),
                                nameOut
                            )
                            method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(-1901586004, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        // Builds a short method name from the name byte table.
        private fun buildName(count: Short, start: Int, base: Short, out: Array<Any?>) {
            // The first output byte is 122 - base, and each later byte adds the next table byte to
            // the running value, with table reads starting at index start + 5. Every caller here
            // passes a count of 0, so last is 0 and the loop stops after writing one byte without
            // reading the table, giving a one-character name.
            var position = start + 4
            val source = nameBytes
            var value = 122 - base
            val last = count * 4
            val bytes = ByteArray(last + 1)
            var index: Int
            if (source == null) {
                index = 0
                value = position + last
            } else {
                index = 0
            }
            while (true) {
                position++
                bytes[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    // Bytes are masked with 0xff so each maps to a char in 0..255 rather than to a
                    // negative value.
                    out[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                    return
                }
                val b = source[position]
                index = next
                value = b + value
            }
        }
    }

    /**
     * Fields outside the item loop are required. A non-object root, a missing nested object or
     * array, or a missing reference field throws out of this method, while a failure inside one
     * item only drops that item.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ArrayList<BillToPay> {
        val entryStep = flowCounterA + 5
        flowCounterB = entryStep % 128
        val billToPayList = ArrayList<BillToPay>()
        // The cast throws ClassCastException when the root is not a JSON object.
        val body = json as JsonObject
        val bodyKeyOut = arrayOfNulls<Any>(1)
        decodeXor(1 - TextUtils.indexOf("", "", 0), charArrayOf(), bodyKeyOut)
        val bodyObj = body.getAsJsonObject((bodyKeyOut[0] as String).intern())
        // Both reference values are read once and copied into every bill built below.
        val retrievalReferenceNumber =
            bodyObj.get("retrievalReferenceNumber").asString
        val referenceId = bodyObj.get("referenceId").asString
        val itemsKeyOut = arrayOfNulls<Any>(1)
        decodeXor(-TextUtils.indexOf("", '0', 0, 0), charArrayOf(), itemsKeyOut)
        val itemArray = bodyObj.getAsJsonArray(
            (itemsKeyOut[0] as String)
                .intern()
        )
        val loopStep = flowCounterA + 45
        flowCounterB = loopStep % 128
        // Items are processed in array order, so the result keeps the order of the entries that
        // parsed.
        for (itemJson in itemArray) {
            val itemStep = flowCounterB + 1
            flowCounterA = itemStep % 128
            try {
                val billToPay = itemJson.asJsonObject
                val idKeyOut = arrayOfNulls<Any>(1)
                decodeXor(
                    (ViewConfiguration.getTouchSlop() shr 8) + 1,
                    charArrayOf('\u1bfe', '\u1b97', '\ude77', '\u55f2', '\u1e67', '\u5ab6'),
                    idKeyOut
                )
                // id, canPay, title, currencyCode and totalAmount are required. A missing key
                // makes get return null and the member call throw, and the catch below turns that
                // into a skipped item.
                val id = billToPay.asJsonObject.get((idKeyOut[0] as String).intern()).asString
                val canPay = billToPay.asJsonObject.get(Keys.Item.CAN_PAY).asBoolean
                val titleKeyOut = arrayOfNulls<Any>(1)
                decodeXor(
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 1,
                    charArrayOf(
                        '\u54b3', '\u54c7', '\u6419', '\udbf2', '\u7628',
                        '\uef91', '\ucc44', '\ud5e7', '\u7b52'
                    ),
                    titleKeyOut
                )
                val title = billToPay.asJsonObject.get((titleKeyOut[0] as String).intern()).asString
                // An absent date becomes null, and only a present value is read as a string.
                val issueDate = billToPay.asJsonObject.get(Keys.Item.ISSUE_DATE)?.let {
                    val issueStep = flowCounterB + 107
                    flowCounterA = issueStep % 128
                    it.asString
                }
                val expirationDate =
                    billToPay.asJsonObject.get(Keys.Item.EXPRATION_DATE)?.asString
                val currencyCodeText = billToPay.asJsonObject.get(Keys.Item.CURRENCY_CODE).asString
                val currencyInstance = currencyProvider.getCurrencyFor(currencyCodeText)
                val totalAmount = billToPay.asJsonObject.get(Keys.Item.TOTAL_AMOUNT).asString.toDouble()
                val amount = MaterialMoney(totalAmount, currencyInstance)
                // The fee is optional. When present it is parsed the same way and priced in the
                // item's currency.
                val feeAmount = billToPay.getOptionalString(Keys.Item.FEE_AMOUNT)
                    ?.toDouble()?.let {
                        MaterialMoney(
                            amount = it,
                            currency = currencyInstance
                        )
                    }
                val details = mutableListOf<BillDetail>()
                // Without a details key the bill gets an empty list. A failure in any detail drops
                // the whole bill, not only that detail.
                if (billToPay.asJsonObject.has(Keys.Item.DETAILS)) {
                    val detailsJsonList = billToPay.asJsonObject.getAsJsonArray(Keys.Item.DETAILS)
                    val detailsStep = flowCounterA + 77
                    flowCounterB = detailsStep % 128
                    for (detailJson in detailsJsonList) {
                        val detailStep = flowCounterB + 31
                        flowCounterA = detailStep % 128
                        val detail = detailJson.asJsonObject

                        details.add(billDetailFrom(detail, currencyInstance))
                    }
                }

                val billItem = BillToPay(
                    id = id,
                    title = title,
                    details = details,
                    canPay = canPay,
                    totalAmount = amount,
                    feeAmount = feeAmount,
                    issueDate = issueDate,
                    expirationDate = expirationDate,
                    retrievalReferenceNumber = retrievalReferenceNumber,
                    referenceId = referenceId
                )
                billToPayList.add(billItem)

            } catch (e: Exception) {
                // A malformed item is skipped after a reflective call on the caught exception.
                try {
                    // The rotation, length and base for decodeShift come from platform calls made
                    // on constant inputs. The decoded text names a public no-argument Throwable
                    // method, which is then invoked on the caught exception.
                    val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val rotation =
                        14 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val length = packedPosition.compareTo(0L) + 15
                    val base = 280 - TextUtils.indexOf("", '0', 0, 0)
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeShift(
                        rotation,
                        charArrayOf(
                            '\u000b', '\u0002', '\u0007', '\r', '\uffec',
                            '\r', '\ufffa', '\ufffc', '\u0004', '\uffed',
                            '\u000b', '\ufffa', '\ufffc', '\ufffe', '\t'
                        ),
                        length,
                        base,
                        false,
                        nameOut
                    )
                    Throwable::class.java.getMethod(nameOut[0] as String).invoke(e)
                } catch (failure: Throwable) {
                    // An error from this reflective step is unwrapped and rethrown, which aborts
                    // the whole parse instead of skipping the item.
                    throw failure.cause ?: failure
                }
            }
        }
        val exitStep = flowCounterA + 9
        flowCounterB = exitStep % 128
        if (exitStep % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        // The returned list holds only the items that parsed without an exception.
        return billToPayList
    }

    /**
     * Reads a detail's title and amount through decoded keys. A missing key or a non-numeric
     * amount throws to the caller, which then drops the enclosing bill. The detail is priced in
     * the bill's currency, not in one of its own.
     */
    private fun billDetailFrom(responseModel: JsonObject, currency: Currency2): BillDetail {
        val titleKeyOut = arrayOfNulls<Any>(1)
        decodeXor(-ImageFormat.getBitsPerPixel(0), charArrayOf(), titleKeyOut)
        val detailTitle =
            responseModel.asJsonObject.get((titleKeyOut[0] as String).intern()).asString
        val complexValue = TypedValue.complexToFloat(0)
        val amountKeyOut = arrayOfNulls<Any>(1)
        decodeXor(
            1 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
            charArrayOf(),
            amountKeyOut
        )
        // asDouble accepts either a JSON number or a numeric string.
        val detailAmount = responseModel.asJsonObject.get((amountKeyOut[0] as String).intern())
            .asDouble

        val billDetail = BillDetail(
            detailTitle,
            MaterialMoney(
                amount = detailAmount,
                currency = currency
            )
        )
        val detailStep = flowCounterA + 43
        flowCounterB = detailStep % 128
        if (detailStep % 2 == 0) {
            throw NullPointerException()
        }
        return billDetail
    }
}
