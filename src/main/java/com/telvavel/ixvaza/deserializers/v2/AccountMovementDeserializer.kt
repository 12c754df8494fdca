/*
 * Builds a TransactionRecord from one account-movement JSON element using Gson. deserialize
 * creates a local Gson that carries the injected MaterialMoney deserializer and an entry-type
 * deserializer. It unwraps the payload through JsonApi when a decoded key is present, then reads
 * the id, money, dates, entry type, amounts, financial cost, origin, details and fee details
 * through private helpers that all share that Gson. Several field names are not literals; they
 * come from the companion decoders decodePairs and decodeStream, which write into a one-element
 * out array and call helper methods found by reflection, cached in ReflectionCache and named by
 * decodeName. The origin type string picks a MovementOrigin variant, and RECHARGE, CASHOUT and
 * ADJUSTMENT_DEBIT are resolved further from subType, provider and the movement type.
 */
package com.telvavel.ixvaza.deserializers.v2

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telvavel.ixvaza.core.JsonApi
import com.ixvaza.others.gson.getOptionalInt
import com.ixvaza.others.gson.getOptionalJsonArray
import com.ixvaza.others.gson.getOptionalJsonObject
import com.ixvaza.others.gson.getOptionalString
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.model.ixvaza.model.MaterialMoney
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.math.sign
import org.joda.time.DateTime
import o.DateFormats
import o.MoneyPair2 as FinancialCost
import o.EntryKind as MovementAmounts
import o.RecordItem as MovementDetail
import o.JsonDeserializationContext as MovementDetailFee
import o.SelectableItem2 as MovementEntryType
import o.ReaderState2 as MovementOrigin
import support.PairCipherState
import support.ReflectionCache
import support.StreamCipherState
import o.TransactionRecord3 as TransactionRecord

/**
 * Gson deserializer for TransactionRecord; its only state is the MaterialMoney deserializer, which
 * is registered into a fresh Gson on each call so every money field of the record passes through
 * it.
 */
class AccountMovementDeserializer(
        private val movementAmountDeserializer: MovementAmountDeserializer
) : JsonDeserializer<TransactionRecord> {

    /**
     * Required keys (origin, the decoded amount and origin-type keys, origin createdAt) are read
     * with get plus asJsonObject or asString, so a missing one fails with an exception out of this
     * method rather than producing a partial record.
     */
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): TransactionRecord {

        // The passed-in context is not used; nested fromJson calls below see only these two
        // adapters plus Gson defaults, so a new money or entry-type adapter must be registered
        // here to take effect.
        val gson = GsonBuilder()
                .registerTypeAdapter(MaterialMoney::class.java, movementAmountDeserializer)
                .registerTypeAdapter(MovementEntryType::class.java, MovementEntryTypeDeserializer())
                .create()

        // When the incoming object contains the decoded key, the object returned by
        // JsonApi.getAttributeDataFromObj is used for every later read; otherwise the element
        // itself is used.
        val jsonObject = json.asJsonObject.let {
            // Each decoder returns through a one-element array; the caller casts slot 0 to String
            // and interns it before using it as a key.
            val dataKey = arrayOfNulls<Any>(1)
            // The offset and mix arguments are computed inline from framework calls combined with
            // constants, so the decoded key depends on those returned values as well as on the
            // constants.
            decodeStream(charArrayOf(), -1 - MotionEvent.axisFromString(""), charArrayOf(), charArrayOf(),
                    (13177 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(), dataKey)
            if (it.has((dataKey[0] as String).intern())) {
                JsonApi.getAttributeDataFromObj(it)
            } else it
        }


        // Only used as the createdAt fallback; the helpers below fetch "origin" from jsonObject
        // again themselves.
        val jsonOrigin = jsonObject.getAsJsonObject("origin")
        val id = jsonObject.get("").asInt

        val amountKey = arrayOfNulls<Any>(1)
        decodePairs(charArrayOf(), (SystemClock.uptimeMillis().sign + 8).toByte(), 6 - KeyEvent.getDeadChar(0, 0),
                amountKey)
        // getMoney needs this key to hold a JSON object; the value is converted by
        // movementAmountDeserializer.
        val amount: MaterialMoney = getMoney(gson, jsonObject, (amountKey[0] as String).intern())

        // Prefers the top-level availableAt text and falls back to origin.createdAt only when
        // getOptionalString yields null; text the DateFormats formatter cannot parse makes Joda
        // throw IllegalArgumentException.
        val createdAt = DateTime.parse(
                jsonObject.getOptionalString("availableAt") ?: jsonOrigin.get(Keys.Origin.CREATED_AT).asString,
                DateFormats.dateTimeFormatter()
        )

        // Entry type is read from the whole movement object, not from origin, through
        // MovementEntryTypeDeserializer.
        val entryType = parseEntryType(jsonObject, gson)

        // Gross, the decoded amount and commission all come from the origin object.
        val amounts = parseAmounts(jsonObject.get("origin").asJsonObject, gson)

        // Unlike the amounts, a missing or unreadable financial cost yields null parts instead of
        // an exception.
        val financialCost = parseFinancialCost(jsonObject.getAsJsonObject("origin"), gson)

        val typeKey = arrayOfNulls<Any>(1)
        decodePairs(charArrayOf(), (3 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toByte(),
                android.os.Process.getGidForName("") + 12, typeKey)
        // orEmpty turns an absent value into a String, so the MovementOrigin variants built from
        // type always receive a non-null value.
        val type: String = jsonObject.getOptionalString((typeKey[0] as String).intern()).orEmpty()

        // The movement type is passed in because the CASHOUT and ADJUSTMENT_DEBIT variants carry
        // it.
        val movementOrigin = parseOrigin(jsonObject.get("origin").asJsonObject, type)

        // A missing key gives Kotlin null and an empty list; an explicit JSON null is a JsonNull
        // element, and asJsonArray on it throws IllegalStateException.
        val details = jsonObject.get("details")?.let { parseDetails(it.asJsonArray) }
                ?: emptyList()

        val jsonDetailsFees = jsonObject.getOptionalJsonArray("detailFees")

        // Absent detailFees gives an empty list; each present entry needs a label string and a
        // money object.
        val feesDetails = if (jsonDetailsFees != null)
            parseTransactionRecordDetailFees(jsonDetailsFees.asJsonArray, gson)
        else emptyList()

        // Read from the movement object itself, not from origin, and left null when absent.
        val parentMovementId = jsonObject.getOptionalInt(Keys.Origin.PARENT_MOVEMENT_ID)

        // Arguments are positional; any change to the TransactionRecord constructor's parameter
        // order must be matched here.
        return TransactionRecord(
                id,
                amount,
                createdAt,
                entryType,
                type,
                movementOrigin,
                amounts,
                financialCost,
                details,
                feesDetails,
                parentMovementId)
    }

    /**
     * Hands the whole movement object to the MovementEntryType adapter registered in deserialize.
     */
    private fun parseEntryType(jsonObject: JsonObject, gson: Gson): MovementEntryType {
        return gson.fromJson(jsonObject, MovementEntryType::class.java)
    }

    /**
     * Shared by every required money field; a missing key makes get return null and the
     * asJsonObject call throw, and a non-object value also throws.
     */
    private fun getMoney(gson: Gson, jsonObject: JsonObject, key: String): MaterialMoney {
        return gson.fromJson(jsonObject.get(key).asJsonObject, MaterialMoney::class.java)
    }

    /**
     * All three money objects are required and are passed to MovementAmounts as gross, decoded-key
     * amount, commission, in that order.
     */
    private fun parseAmounts(jsonOrigin: JsonObject, gson: Gson): MovementAmounts {
        val gross = getMoney(gson, jsonOrigin, Keys.Origin.GROSS)
        val otherAmountKey = arrayOfNulls<Any>(1)
        decodePairs(charArrayOf(), (72 - TextUtils.getOffsetBefore("", 0)).toByte(),
                3 - TextUtils.indexOf("", "", 0, 0), otherAmountKey)
        val otherAmount = getMoney(gson, jsonOrigin, (otherAmountKey[0] as String).intern())
        val commission = getMoney(gson, jsonOrigin, Keys.Origin.COMMISSION)
        return MovementAmounts(gross, otherAmount, commission)
    }

    /**
     * Keeps input order; an empty array yields an empty list, and any element that is not an
     * object, or lacks either decoded key, throws.
     */
    private fun parseDetails(jsonDetails: JsonArray): List<MovementDetail> {
        val transactionRecordDetails = ArrayList<MovementDetail>()
        for (jsonElement in jsonDetails) {
            val labelObject = jsonElement.asJsonObject
            val labelKey = arrayOfNulls<Any>(1)
            // Both keys are decoded again on every element, so the decoder work grows with the
            // array length.
            decodeStream(charArrayOf(), -388724198 - TextUtils.indexOf("", ""), charArrayOf(), charArrayOf(),
                    (56423 - ExpandableListView.getPackedPositionChild(0L)).toChar(), labelKey)
            val detailLabel = labelObject.get((labelKey[0] as String).intern()).asString
            // Same element as labelObject; label and text are two fields of one object.
            val textObject = jsonElement.asJsonObject
            val textKey = arrayOfNulls<Any>(1)
            decodePairs(charArrayOf(), (4 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toByte(),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 11, textKey)
            val detailText = textObject.get((textKey[0] as String).intern()).asString
            transactionRecordDetails.add(MovementDetail(detailLabel, detailText))
        }
        return transactionRecordDetails
    }


    /**
     * Same shape as parseDetails, except that the second field is a money object converted through
     * getMoney, so a missing amount throws instead of being skipped.
     */
    private fun parseTransactionRecordDetailFees(jsonDetails: JsonArray, gson: Gson): List<MovementDetailFee> {
        val transactionRecordDetailFees = ArrayList<MovementDetailFee>()
        for (jsonElement in jsonDetails) {
            val labelObject = jsonElement.asJsonObject
            val labelKey = arrayOfNulls<Any>(1)
            decodeStream(charArrayOf(), -388724198 - (android.os.Process.myPid() shr 22), charArrayOf(),
                    charArrayOf(), (TextUtils.getTrimmedLength("") + 56424).toChar(), labelKey)
            val feeLabel = labelObject.get((labelKey[0] as String).intern()).asString
            val amountObject = jsonElement.asJsonObject
            val amountKey = arrayOfNulls<Any>(1)
            decodeStream(charArrayOf(), 1741384591 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    charArrayOf(), charArrayOf(), (62583 - Color.alpha(0)).toChar(), amountKey)
            val feeAmount = getMoney(gson, amountObject, (amountKey[0] as String).intern())
            transactionRecordDetailFees.add(MovementDetailFee(feeLabel, feeAmount))
        }
        return transactionRecordDetailFees
    }

    /**
     * Both parts are optional: an absent key or any exception during conversion yields null. For
     * example, an origin with financialCost but no financialCostTax gives FinancialCost(cost,
     * null).
     */
    private fun parseFinancialCost(jsonOrigin: JsonObject, gson: Gson): FinancialCost {
        val cost: MaterialMoney? = jsonOrigin.getOptionalJsonObject(Keys.Origin.FinancialCost.COMMISSION)?.let {
            // Catching Exception also covers errors thrown by movementAmountDeserializer, so a
            // malformed cost never fails the whole record.
            try {
                gson.fromJson(it.asJsonObject, MaterialMoney::class.java)
            } catch (e: Exception) {
                null
            }
        }
        val tax: MaterialMoney? = jsonOrigin.getOptionalJsonObject(Keys.Origin.FinancialCost.TAX)?.let {
            try {
                gson.fromJson(it.asJsonObject, MaterialMoney::class.java)
            } catch (e: Exception) {
                null
            }
        }
        return FinancialCost(cost, tax)
    }

    /**
     * Returns an empty string when the key is missing or JSON null; a numeric value is converted
     * by asString, so 42 becomes "42".
     */
    private fun parseExternalId(jsonOrigin: JsonObject): String {
        var externalId = ""
        if (jsonOrigin.has(Keys.Origin.ID) && !jsonOrigin.get(Keys.Origin.ID).isJsonNull) {
            externalId = jsonOrigin.get(Keys.Origin.ID).asString
        }
        return externalId
    }

    /**
     * createdAt is parsed before the type is matched, so a missing origin createdAt throws even
     * for variants that do not use it.
     */
    private fun parseOrigin(jsonOrigin: JsonObject, type: String): MovementOrigin {
        val externalId = parseExternalId(jsonOrigin)
        val originTypeKey = arrayOfNulls<Any>(1)
        decodeStream(charArrayOf(), 1 - android.os.Process.getElapsedCpuTime().sign, charArrayOf(), charArrayOf(),
                (3506 - MotionEvent.axisFromString("")).toChar(), originTypeKey)
        val originType = jsonOrigin.get((originTypeKey[0] as String).intern()).asString
        val subType = jsonOrigin.getOptionalString(Keys.Origin.SUB_TYPE)
        val providerKey = arrayOfNulls<Any>(1)
        decodePairs(charArrayOf(), (View.MeasureSpec.getSize(0) + 53).toByte(),
                4 - (ViewConfiguration.getWindowTouchSlop() shr 8), providerKey)
        val provider = jsonOrigin.getOptionalString((providerKey[0] as String).intern())
        val createdAt = DateTime.parse(jsonOrigin.get(Keys.Origin.CREATED_AT).asString, DateFormats.dateTimeFormatter())

        // Matching is exact and case-sensitive; any unlisted type gives Reset. For example
        // "SALE_QR" gives Timed.Started(externalId, createdAt), while "DEPOSIT" gives the Idle
        // object and ignores both values.
        return when (originType) {
            "DEPOSIT" -> MovementOrigin.Idle
            "PURCHASE" -> MovementOrigin.Waiting.Paused
            "SALE_QR" -> MovementOrigin.Timed.Started(externalId, createdAt)
            "TAX_CREDIT" -> MovementOrigin.Running.Suspended
            "SERVICE" -> MovementOrigin.Starting
            "SALE_MPOS" -> MovementOrigin.Timed.Stopping(externalId, createdAt)
            "PURCHASE_QR" -> MovementOrigin.Waiting.Resumed
            "REFUND_ATM" -> MovementOrigin.Scanning.Searching
            "PURCHASE_QR_CHARGEBACK" -> MovementOrigin.Scanning.Found
            "TAX_DEBIT" -> MovementOrigin.Running.Resuming
            "SALE_ECOMMERCE" -> MovementOrigin.Timed.Expiring(externalId, createdAt)
            "REFUND_ECOMMERCE" -> MovementOrigin.Scanning.Connecting
            "RECHARGE" -> parseRecharge(subType, provider)
            "" -> MovementOrigin.Stopped
            "SALES" -> MovementOrigin.Timed.Renewed(externalId, createdAt)
            "WT_ADJUSTMENT_NET" -> MovementOrigin.Connected.Ready
            "ADJUSTMENT_DEBIT" -> parseAdjustmentDebit(subType, type, createdAt)
            "REFUND_MPOS" -> MovementOrigin.Scanning.Detected(externalId, createdAt)
            "REFUND_SALE" -> MovementOrigin.Scanning.Verifying(externalId, createdAt)
            "ADJUSTMENT_CREDIT" -> MovementOrigin.Connected.Closed
            "CASHOUT_REVERSAL" -> MovementOrigin.Sleeping
            "CASHOUT" -> parseCashout(subType, type)
            "REFUND_PURCHASE" -> MovementOrigin.Scanning.Handshake
            "WT_ADJUSTMENT_GROSS" -> MovementOrigin.Connected.Opening
            "CASHIN" -> MovementOrigin.Offline
            else -> MovementOrigin.Reset
        }
    }

    /**
     * Only the WITHDRAWAL subtype gives Info; TRANSFER, any other value and null all give Faulted,
     * and both carry the movement type.
     */
    private fun parseCashout(subType: String?, type: String): MovementOrigin.Message {
        return if (subType == Origin.CashOut.WITHDRAWAL) {
            MovementOrigin.Message.Info(type)
        } else {
            MovementOrigin.Message.Faulted(type)
        }
    }

    /**
     * Branch conditions are tested top to bottom and stop at the first match; a null subType
     * matches none of them and gives Disconnected.
     */
    private fun parseAdjustmentDebit(subType: String?, type: String, createdAt: DateTime): MovementOrigin.Connected.Named {
        return when (subType) {
            Origin.AdjustmentDebit.SIRTAC -> MovementOrigin.Connected.Named.Reading(type)
            Origin.AdjustmentDebit.INCOME_TAX -> MovementOrigin.Connected.Named.Paired(type)
            // This block runs only when neither SIRTAC nor INCOME_TAX matched, and it decodes the
            // compared value on every such call.
            run {
                val levyKey = arrayOfNulls<Any>(1)
                decodePairs(charArrayOf(), (Color.green(0) + 32).toByte(),
                        3 - (ViewConfiguration.getPressedStateDuration() shr 16), levyKey)
                (levyKey[0] as String).intern()
            } -> MovementOrigin.Connected.Named.Pending(type)
            "" -> MovementOrigin.Connected.Named.Failed(type)
            "" -> MovementOrigin.Connected.Named.NamedAt(type, createdAt)
            // ITBIS gives Timeout and carries the movement type like the other named variants.
            Origin.AdjustmentDebit.ITBIS -> MovementOrigin.Connected.Named.Timeout(type)
            else -> MovementOrigin.Connected.Named.Disconnected
        }
    }

    /**
     * TRANSPORT ignores provider; CELLPHONE is resolved by provider, and an unknown or null
     * provider gives Unknown. Any other subType, including null, throws JsonParseException out of
     * deserialize; subType "GAS" with no provider gives the message "Unknown MovementOrigin :
     * RECHARGE - GAS - null".
     */
    private fun parseRecharge(subType: String?, provider: String?): MovementOrigin.Terminal {
        return when (subType) {
            Origin.Recharge.TRANSPORT -> MovementOrigin.Terminal.Done
            Origin.Recharge.CELLPHONE -> when (provider) {
                Origin.Recharge.TUENTI -> MovementOrigin.Terminal.Cancelled
                Origin.Recharge.CLARO -> MovementOrigin.Terminal.Aborted
                Origin.Recharge.MOVISTAR -> MovementOrigin.Terminal.Expired
                Origin.Recharge.PERSONAL -> MovementOrigin.Terminal.Locked
                else -> MovementOrigin.Terminal.Unknown
            }
            else -> throw JsonParseException("Unknown MovementOrigin : RECHARGE - $subType - $provider")
        }
    }

    /**
     * Holds the seed values and the three decoders used for the key names above; it is private, so
     * only this class calls them.
     */
    private companion object {

        // Keys used by the string decoders below
        private val pairSizeSeed = '\u50bd'
        /**
         * Character grid that decodePairs maps through a reflective helper and then indexes as
         * rows of width size; when it is null the mapping step is skipped.
         */
        private val pairTable: CharArray? = charArrayOf()
        /**
         * This and the next two constants are each combined with one fixed mask in decodeStream's
         * final XOR and are the same for every character.
         */
        private val streamKeyLong = -8684785091741533222L
        private val streamKeyInt = -1171367551
        private val streamKeyChar = '\u5981'
        /**
         * Step table read by decodeName; each byte is subtracted from the running value to produce
         * the next output byte.
         */
        private val nameBytes: ByteArray? = byteArrayOf()

        // Decodes a string from a character table, two characters at a time
        private fun decodePairs(data: CharArray, shift: Byte, length: Int, out: Array<Any?>) {
            // Holds the current pair, its rows and columns and the loop index; the reflective
            // helpers below read and update it.
            val state = PairCipherState()
            var table = pairTable
            // The table is mapped entry by entry into a new array; the companion field itself is
            // never changed.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (position in table.indices) {
                    mapped[position] = try {
                        // Each reflective helper is looked up once under a fixed integer id and
                        // then reused from ReflectionCache on later calls.
                        var method = ReflectionCache.methods.get(-575367556)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val loaded = ReflectionCache.loadClass(19 - elapsedRealtimeNanos.sign,
                                    1285 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    (7743 - AndroidCharacter.getMirror('0').code).toChar()) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0xd, nameOut)
                            // The helper is static, takes one Int and returns a Char, so it is
                            // invoked with a null receiver.
                            method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(-575367556, method)
                        }
                        (method as Method).invoke(null, table[position].code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause when there is one, so an exception raised inside the
                        // invoked helper surfaces as itself rather than as
                        // InvocationTargetException.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // The same helper applied to pairSizeSeed gives the grid width; its char code is used
            // as the width in every position calculation below.
            val size = try {
                var method = ReflectionCache.methods.get(-575367556)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val loaded = ReflectionCache.loadClass(elapsedRealtime.sign + 17,
                            MotionEvent.axisFromString("") + 1286,
                            (TextUtils.indexOf("", "", 0, 0) + 7695).toChar()) as Class<*>
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeName(0, 0, 0xd, nameOut)
                    method = loaded.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                    ReflectionCache.methods.put(-575367556, method)
                }
                (method as Method).invoke(null, pairSizeSeed.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val limit: Int
            // With an odd length the last character has no partner and is only shifted down by
            // shift; for length 7, pairs cover 0 to 5 and index 6 is handled here.
            if (length % 2 != 0) {
                limit = length - 1
                decoded[limit] = (data[limit].code - shift).toChar()
            } else {
                limit = length
            }
            if (limit > 1) {
                state.index = 0
                while (state.index < limit) {
                    state.first = data[state.index]
                    state.second = data[state.index + 1]
                    // A pair of identical characters is not looked up in the grid; both are only
                    // shifted down by shift.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - shift).toChar()
                        decoded[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        // The helper receives the state and the width and returns a value that is
                        // compared with state.secondColumn to choose one of three cases.
                        val column = try {
                            var method = ReflectionCache.methods.get(33825412)
                            if (method == null) {
                                val loaded = ReflectionCache.loadClass(View.combineMeasuredStates(0, 0) + 4,
                                        1612 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                        (65419 - View.MeasureSpec.getMode(0)).toChar()) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(0, 0, 7, nameOut)
                                method = loaded.getMethod(nameOut[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java)
                                ReflectionCache.methods.put(33825412, method)
                            }
                            (method as Method).invoke(null, state, state, size.code, state, state, size.code,
                                    state, state, size.code, state, state, size.code, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        if (column == state.secondColumn) {
                            val firstPosition = try {
                                var method = ReflectionCache.methods.get(1801869758)
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(16 - TextUtils.lastIndexOf("", '0'),
                                            38 - TextUtils.getTrimmedLength(""),
                                            (Color.argb(0, 0, 0, 0) + 12036).toChar()) as Class<*>)
                                            .getMethod("", Any::class.java, Any::class.java,
                                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                                    Int::class.javaPrimitiveType, Any::class.java,
                                                    Int::class.javaPrimitiveType, Any::class.java)
                                    ReflectionCache.methods.put(1801869758, method)
                                }
                                (method as Method).invoke(null, state, state, size.code, size.code, state, state,
                                        size.code, size.code, state, size.code, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major position: with width 5, row 2 column 3 gives 13.
                            val secondPosition = state.secondRow * size.code + state.secondColumn
                            decoded[state.index] = table!![firstPosition]
                            decoded[state.index + 1] = table[secondPosition]
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + size.code - 1) % size.code
                            state.secondColumn = (state.secondColumn + size.code - 1) % size.code
                            val firstPosition = state.firstRow * size.code + state.firstColumn
                            val secondPosition = state.secondRow * size.code + state.secondColumn
                            decoded[state.index] = table!![firstPosition]
                            decoded[state.index + 1] = table[secondPosition]
                        } else {
                            // Otherwise each character keeps its own row and takes the other one's
                            // column.
                            val firstPosition = state.firstRow * size.code + state.secondColumn
                            val secondPosition = state.secondRow * size.code + state.firstColumn
                            decoded[state.index] = table!![firstPosition]
                            decoded[state.index + 1] = table[secondPosition]
                        }
                    }
                    // Advances a whole pair; the loop stops before limit, so the odd trailing
                    // character is never overwritten.
                    state.index += 2
                }
            }
            // Every character, including the odd trailing one, is XORed with the same fixed
            // constant as the last step.
            for (position in 0 until length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
            }
            out[0] = String(decoded)
        }

        // Decodes a string with a keystream built from the given seeds
        private fun decodeStream(stateSeed: CharArray, offset: Int, keySeed: CharArray, data: CharArray, mix: Char,
                                 out: Array<Any?>) {
            // Keystream state; the reflective helpers return indices from it and set
            // state.current, which is read below.
            val state = StreamCipherState()
            // Copies of both seeds are changed, so the caller's arrays stay unchanged; keySeed
            // needs at least one entry and stateSeed at least three for the next two writes.
            val keys = keySeed.copyOf()
            val box = stateSeed.copyOf()
            keys[0] = (keys[0].code xor mix.code).toChar()
            // Only the low 16 bits of offset matter, because toChar truncates; an offset of 65537
            // adds 1.
            box[2] = (box[2].code + offset.toChar().code).toChar()
            val decoded = CharArray(data.size)
            state.index = 0
            while (state.index < data.size) {
                // Index into box for this step, derived from state by a cached reflective helper.
                val boxIndex = try {
                    var method = ReflectionCache.methods.get(1264827685)
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(14 - Drawable.resolveOpacity(0, 0),
                                971 - Gravity.getAbsoluteGravity(0, 0),
                                (TextUtils.indexOf("", '0', 0) + 1).toChar()) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 6, nameOut)
                        method = loaded.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1264827685, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Index into keys for this step, from a second helper; it also decides where the
                // mixed value and state.current are written.
                val keyIndex = try {
                    var method = ReflectionCache.methods.get(1116259111)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val loaded = ReflectionCache.loadClass(39 - Color.blue(0),
                                TextUtils.indexOf("", "", 0) + 524,
                                (1 - elapsedCpuTime.sign).toChar()) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 3, nameOut)
                        method = loaded.getMethod(nameOut[0] as String, Any::class.java)
                        ReflectionCache.methods.put(1116259111, method)
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Cycles over the first four key entries, so keys must have at least four entries
                // once data has four or more characters.
                val keyProduct = keys[state.index % 4].code * 32718
                val boxChar = box[boxIndex]
                // Its return value is not used; state.current is read after it, when
                // keys[keyIndex] is set.
                try {
                    var method = ReflectionCache.methods.get(-1432081152)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val loaded = ReflectionCache.loadClass(elapsedRealtime.sign + 22,
                                (ViewConfiguration.getScrollBarSize() shr 8) + 307,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar()) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0, 0, nameOut)
                        method = loaded.getMethod(nameOut[0] as String, Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(-1432081152, method)
                    }
                    (method as Method).invoke(null, state, keyProduct, boxChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedProduct = keys[keyIndex].code * 32718
                val mixedBoxChar = box[boxIndex]
                // Combines the product with the current box character through a two-Int helper;
                // the Char result replaces box[keyIndex].
                val mixed = try {
                    var method = ReflectionCache.methods.get(350408302)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (ReflectionCache.loadClass(32 - ImageFormat.getBitsPerPixel(0),
                                uptimeMillis.sign + 130,
                                (ExpandableListView.getPackedPositionGroup(0L) + 18515).toChar()) as Class<*>)
                                .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methods.put(350408302, method)
                    }
                    (method as Method).invoke(null, mixedProduct, mixedBoxChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                box[keyIndex] = mixed
                // The key written here is the one used to decode this character, so each output
                // depends on all earlier steps.
                keys[keyIndex] = state.current
                val dataChar = data[state.index]
                // Only the low 16 bits survive the final toChar, so only the low 16 bits of the
                // constant terms affect the result.
                decoded[state.index] = (keys[keyIndex].code.toLong() xor dataChar.code.toLong() xor
                        (streamKeyLong xor 0x71dff9d7ba2e5981L) xor
                        (streamKeyInt.toLong() xor 0x71dff9d7ba2e5981L).toInt().toLong() xor
                        (streamKeyChar.code.toLong() xor 0x71dff9d7ba2e5981L).toInt().toChar().code.toLong())
                        .toInt().toChar()
                state.index++
            }
            // Output length always equals data.size; empty data gives an empty string without
            // calling any helper.
            out[0] = String(decoded)
        }

        // Decodes a reflective method name from the byte table
        private fun decodeName(count: Int, offset: Int, seed: Short, out: Array<Any?>) {
            val source = nameBytes
            // The output has count * 2 + 1 bytes; count 0 gives a single byte taken from the seed
            // without reading the table.
            val size = count * 2 + 1
            var current = 116 - seed
            // The first step byte is read at index 4 - offset * 2; with offset 0 and count 2 the
            // bytes at 4, 5, 6 and 7 are read.
            var position = 4 - offset * 2
            val decoded = ByteArray(size)
            var written: Int
            var step: Int
            val done: Boolean
            // With no table, the running value starts from position and the first step is size
            // instead of the seed.
            if (source == null) {
                written = 0
                step = size
                current = position
                done = false
            } else {
                written = 1
                decoded[0] = current.toByte()
                done = written == size
                // A one-byte result stops here with no table read.
                step = if (done) 0 else source[position].toInt()
            }
            if (!done) {
                while (true) {
                    position++
                    current += -step
                    // Each new byte is the previous running value minus the current step,
                    // truncated to a byte.
                    decoded[written++] = current.toByte()
                    if (written == size) {
                        break
                    }
                    step = source!![position].toInt()
                }
            }
            // The deprecated String(byte[], hibyte) constructor with hibyte 0 turns each byte into
            // the char with the same unsigned value, for example byte -1 into char 255.
            out[0] = java.lang.String(decoded, 0)
        }

        /**
         * JSON field names read from the movement object and from its origin object.
         */
        private object Keys {

            object Details {

                const val DESCRIPTION = "description"

                const val TITLE = "title"

                const val VALUE = "value"
            }

            object Origin {

                /**
                 * Both keys are optional objects in origin, read by parseFinancialCost.
                 */
                object FinancialCost {

                    const val COMMISSION = "financialCost"

                    const val TAX = "financialCostTax"
                }

                const val COMMISSION: String = "commission"

                const val CREATED_AT = "createdAt"

                const val GROSS: String = "gross"

                /**
                 * Read by parseExternalId, which falls back to an empty string when the key is
                 * missing or null.
                 */
                const val ID = "externalId"

                const val NAME: String = "name"

                /**
                 * Grouped under Origin but read from the movement object in deserialize.
                 */
                const val PARENT_MOVEMENT_ID = "parentMovementId"

                const val SUB_TYPE = "subType"

                const val TAX: String = ""

                const val TYPE = "type"
            }
        }

        /**
         * Values compared with origin subType and provider in parseCashout, parseAdjustmentDebit
         * and parseRecharge.
         */
        private object Origin {

            object AdjustmentDebit {

                const val IIBB: String = ""

                const val INCOME_TAX = "INCOME_TAX"

                const val ITBIS = "ITBIS"

                const val SIRTAC = "SIRTAC"

                const val TAX: String = ""

                const val VAT: String = ""
            }

            /**
             * Only WITHDRAWAL is compared; TRANSFER gives Faulted through the else branch.
             */
            object CashOut {
                const val TRANSFER = "TRANSFER"

                const val WITHDRAWAL = "WITHDRAWAL"
            }

            /**
             * TRANSPORT and CELLPHONE are matched against subType; the four provider values are
             * compared only when subType is CELLPHONE.
             */
            object Recharge {

                const val CELLPHONE = "CELLPHONE"

                const val CLARO = "CLARO"

                const val MOVISTAR = "MOVISTAR"

                const val PERSONAL = "PERSONAL"

                const val TRANSPORT = "SUBE"

                const val TUENTI = "TUENTI"
            }
        }
    }
}
