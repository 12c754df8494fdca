/*
 * Turns a sale cart into the flat string map sent with a payment request. The map holds the
 * converted total, the currency code, the reader id, cash fields when the sale is cash, and a JSON
 * string describing products, discounts, surcharges and payments. Every amount is calculated by
 * the facturator, passed through the money converter, and written as 0.0 when MaterialMoney
 * reports it invalid. Several keys are built at runtime by decodeString, which resolves helper
 * methods reflectively and caches them. serialize is the entry point: it calls buildSaleJson,
 * which in turn calls paymentsJson.
 */
package com.telvavel.ixvaza.serializers.dataserializers

import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import java.lang.reflect.Method
import java.util.Collections
import support.AmountDiscount
import support.BlockState
import o.BundleKeys
import o.AmountFormatter as Currency
import o.MoneyConverter2 as MoneyConverter
import o.PercentageDiscount
import support.ReflectionCache
import o.Discount as SortableRule

/**
 * Serializes [MaterialSaleCart] data into a request data map.
 */
class PaymentCartSerializer(private val moneyConverter: MoneyConverter,
                            private val cart: MaterialSaleCart,
                            private val currency: Currency,
                            private val facturator: Facturator,
                            private val isCash: Boolean,
                            private val loginData: MaterialLoginData) : DataSerializer {

    /**
     * Tables and counters here are static, so every instance of the serializer reads and writes
     * the same values.
     */
    companion object {
        private val decodeTable: ByteArray = byteArrayOf()
        private val decodeKey = 129
        private var decodeIndex = 0
        private var decodeStep = 1
        private var stateA = 0
        private var stateB = 1
        /**
         * Starts as null and is given an array by the init block, so it is set before any instance
         * can call decodeString.
         */
        private var intTable: IntArray? = null

        /**
         * Runs once when the class is loaded. It seeds stateB from stateA: with stateA at 0, i is
         * 61 and stateB becomes 61.
         */
        init {
            initIntTable()
            val i = stateA + 61
            stateB = i % 128
        }

        /**
         * Assigns an empty array, so the mapping loops in decodeString run zero times and the key
         * table they produce is empty.
         */
        private fun initIntTable() {
            intTable = intArrayOf()
        }

        /**
         * Decodes an obfuscated string of [length] chars from [data] and stores it at index 0 of [result].
         */
        private fun decodeString(length: Int, data: IntArray, result: Array<Any?>) {
            // BlockState carries the two 32-bit halves and the block index, and is passed to the
            // reflective helpers, which can read and change them.
            val state = BlockState()
            val block = CharArray(4)
            // Each int of data splits into a high and a low 16-bit char, so the output needs two
            // chars per input int.
            val chars = CharArray(data.size * 2)
            // First pass: each entry of intTable is passed through a reflectively resolved
            // int-to-int method, and the mapped copy replaces the local table.
            var keyTable = intTable
            if (keyTable != null) {
                val tableLength = keyTable.size
                val mappedTable = IntArray(tableLength)
                val i2 = decodeStep + 49
                decodeIndex = i2 % 128
                for (index in 0 until tableLength) {
                    val i5 = decodeStep + 57
                    decodeIndex = i5 % 128
                    val entry = keyTable[index]
                    mappedTable[index] = try {
                        val args = arrayOf<Any?>(entry)
                        // The Method is resolved only on a cache miss and stored under a fixed
                        // key, so later entries and later calls reuse it without another lookup.
                        var method = ReflectionCache.methodCache[-1936319349]
                        if (method == null) {
                            // The class comes from ReflectionCache.loadClass, and the helper's
                            // method name is produced by decodeChars before getMethod resolves it.
                            val decoderClass = ReflectionCache.loadClass(4 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    Process.getGidForName("") + 1613,
                                    (65419 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeChars(b, b1, (b1 + 3).toByte(), name)
                            method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-1936319349] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in InvocationTargetException.
                        // Rethrowing the cause lets callers see the helper's own exception.
                        throw e.cause ?: e
                    }
                }
                keyTable = mappedTable
            }
            // The length of the mapped key table fixes how many round keys are used. The block
            // loop reads keys[0] through keys[17].
            val keyLength = keyTable!!.size
            val keys = IntArray(keyLength)
            // Second, independent pass over the same intTable. It uses the same cached method, so
            // it yields a table of the same length.
            var sourceTable = intTable
            if (sourceTable != null) {
                val i2 = decodeStep + 111
                decodeIndex = i2 % 128
                val sourceLength = sourceTable.size
                val mappedSource = IntArray(sourceLength)
                for (index in 0 until sourceLength) {
                    val entry = sourceTable[index]
                    mappedSource[index] = try {
                        val args = arrayOf<Any?>(entry)
                        var method = ReflectionCache.methodCache[-1936319349]
                        if (method == null) {
                            val decoderClass = ReflectionCache.loadClass(3 - MotionEvent.axisFromString(""),
                                    1612 - KeyEvent.normalizeMetaState(0),
                                    ((ViewConfiguration.getEdgeSlop() shr 16) + 65419).toChar()) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeChars(b, b1, (b1 + 3).toByte(), name)
                            method = decoderClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-1936319349] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceTable = mappedSource
            }
            // Copies keyLength mapped entries into keys. Both passes come from intTable, so the
            // source is never shorter than the destination.
            System.arraycopy(sourceTable, 0, keys, 0, keyLength)
            state.i = 0
            // The block index is advanced by the reflectively invoked method at the end of each pass
            while (state.i < data.size) {
                // Each pass consumes two ints, data[i] and data[i + 1]. For example, 0x00010002
                // splits into the chars 0x0001 and 0x0002.
                block[0] = (data[state.i] shr 16).toChar()
                block[1] = data[state.i].toChar()
                block[2] = (data[state.i + 1] shr 16).toChar()
                block[3] = data[state.i + 1].toChar()
                // Rebuilding the halves from the char pairs gives back the two original ints, now
                // held as left and right.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The key array is transformed before each block and again after it.
                BlockState.expandKey(keys)
                // Sixteen rounds, each of the same form: left is mixed with the round key and run
                // through sbox, the reflective helper combines that with the state to produce the
                // new right half, and the halves rotate.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val roundValue = BlockState.sbox(state.left)
                    val next = try {
                        val args = arrayOf<Any?>(state, roundValue, state, state)
                        var method = ReflectionCache.methodCache[1613117724]
                        if (method == null) {
                            val decoderClass = ReflectionCache.loadClass(4 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    1612 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    (65419 - TextUtils.getOffsetAfter("", 0)).toChar()) as Class<*>
                            val b: Byte = 0
                            val b1 = (b - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeChars(b, b1, (b1 + 4).toByte(), name)
                            method = decoderClass.getMethod(name[0] as String, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[1613117724] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Swapping back after the last round and mixing in keys[16] and keys[17] finishes
                // the block.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // The halves are split back into four 16-bit chars in high-then-low order, the
                // same layout used when the block was read.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.expandKey(keys)
                // Writes four chars starting at i * 2. Consecutive blocks fill the buffer without
                // gaps only if the index moves forward by 2 each pass.
                chars[state.i * 2] = block[0]
                chars[state.i * 2 + 1] = block[1]
                chars[state.i * 2 + 2] = block[2]
                chars[state.i * 2 + 3] = block[3]
                // This helper is what advances state.i, so the while loop ends only through the
                // changes it makes.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionCache.methodCache[-1698675553]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val decoderClass = ReflectionCache.loadClass(
                                30 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                905 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                                (-1 - MotionEvent.axisFromString("")).toChar()) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeChars(b, b1, (b1 + 1).toByte(), name)
                        method = decoderClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1698675553] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept. For example, two input ints give 4 chars, and
            // a length of 3 drops the last one.
            result[0] = String(chars, 0, length)
        }

        /**
         * Decodes the name of a reflectively looked up method and stores it at index 0 of [objs].
         */
        private fun decodeChars(b: Byte, b1: Byte, b2: Byte, objs: Array<Any?>) {
            // Every caller passes b as 0, so size is 1. The loop then writes one byte, taken from
            // 117 - b2, and returns before the table is indexed.
            var index = b1 + 4
            var value = 117 - b2
            val size = b * 3 + 1
            val table: ByteArray? = decodeTable
            val bytes = ByteArray(size)
            var count = 0
            // When no table exists, the starting byte is taken from index - size instead of from
            // b2.
            if (table == null) {
                value = index + -size
            }
            while (true) {
                bytes[count] = value.toByte()
                count++
                index++
                if (count == size) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name has as many chars
                    // as the array has bytes.
                    objs[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte is found by subtracting the next table entry from the running
                // value.
                value += -table!![index]
            }
        }
    }

    /**
     * Creates the serializer using the currency of the given login data.
     * @param moneyConverter converter applied to every amount
     * @param cart cart containing the sale data
     * @param loginData login data providing the currency
     */
    constructor(moneyConverter: MoneyConverter, cart: MaterialSaleCart, loginData: MaterialLoginData, facturator: Facturator,
                isCash: Boolean) :
            this(moneyConverter, cart, loginData.currencyConfig.currency.also {
                // Takes the currency from loginData.currencyConfig.currency and forwards it with
                // the other arguments to the primary constructor. The also block returns the
                // currency unchanged while updating the shared counters.
                val i = stateB + 89
                stateA = i % 128
                if (i % 2 != 0) {
                    val i1 = 8 / 0
                }
            }, facturator, isCash, loginData)


    /**
     * Builds a fresh map on every call, so repeated calls do not share entries.
     */
    override fun serialize(): HashMap<String, String> {
        val dataMap: HashMap<String, String> = hashMapOf()
        // The cart total is calculated once and reused for totalAmount, totalCash and the sale
        // JSON.
        val money = facturator.calculateTotal(cart)

        // Add total amount
        val totalAmount = moneyConverter.convert(money)
        val totalAmountValue: Double
        // An invalid amount is written as "0.0". A valid one is written through Double.toString,
        // so 12.5 becomes "12.5".
        if (MaterialMoney.isInvalidAmount(totalAmount.amount)) {
            val i1 = stateA + 91
            stateB = i1 % 128
            totalAmountValue = 0.0
        } else {
            totalAmountValue = totalAmount.amount
            val i1 = stateB + 19
            stateA = i1 % 128
        }
        dataMap["totalAmount"] = totalAmountValue.toString()
        // Add currency data
        val currencyKey = arrayOfNulls<Any>(1)
        // Both this key and the merchant key below are produced at runtime and interned before
        // they are used as map keys.
        decodeString(MotionEvent.axisFromString("") + 9, intArrayOf(), currencyKey)
        dataMap[(currencyKey[0] as String).intern()] = currency.info.code
        // Add merchant id
        val merchantKey = arrayOfNulls<Any>(1)
        decodeString(6 - View.MeasureSpec.getSize(0), intArrayOf(), merchantKey)
        // The reader settings id is stored under the decoded merchant key, converted with
        // toString.
        dataMap.put((merchantKey[0] as String).intern(), loginData.readerSettings.id.toString())

        // If it's a cash payment
        if (isCash) {
            // Add payment method
            dataMap.put("paymentMethod", BundleKeys.PAYMENT_TYPE_CASH)
            // Add cash
            val totalCash = moneyConverter.convert(money)
            // Defaults to 0.0 and is replaced only when the converted amount is valid.
            var totalCashValue = 0.0
            if (!MaterialMoney.isInvalidAmount(totalCash.amount)) {
                totalCashValue = totalCash.amount
                val i3 = stateB + 105
                stateA = i3 % 128
            }
            dataMap["totalCash"] = totalCashValue.toString()
        }
        // Add sale information
        dataMap.put("saleInformationJson", buildSaleJson(money).toString())

        // Remove all null values from HashMap
        (dataMap.values as MutableCollection<String?>).removeAll(Collections.singleton(null))

        return dataMap
    }

    /**
     * Generates the json containing payments data
     * @return JsonArray containing payments data
     */
    private fun paymentsJson(): JsonArray {
        // Builds one object for each entry returned by facturator.calculatePayments(cart): the
        // payment method id, plus the converted amount as a JSON number.
        val paymentArray = JsonArray()

        for (kvp in facturator.calculatePayments(cart)) {
            val key = kvp.key
            val value = kvp.value
            val obj = JsonObject()
            val maxVolume = AudioTrack.getMaxVolume()
            val methodKey = arrayOfNulls<Any>(1)
            // The key length is 3 plus the sign of AudioTrack.getMaxVolume(), as -1, 0 or 1.
            decodeString((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3,
                    intArrayOf(-607368320, 2105169845), methodKey)
            val methodName = (methodKey[0] as String).intern()
            val paymentMethod = key.paymentMethodId
            val i1 = stateA + 87
            stateB = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            // The property is keyed by the runtime-decoded name and holds the paymentMethodId of
            // the map key.
            obj.addProperty(methodName, paymentMethod)
            val amountKey = arrayOfNulls<Any>(1)
            decodeString(6 - View.getDefaultSize(0, 0), intArrayOf(), amountKey)
            val amountName = (amountKey[0] as String).intern()
            val money = moneyConverter.convert(value)
            val amountValue: Double
            // Invalid amounts become the number 0.0 here, unlike the top-level map, which stores
            // amounts as strings.
            if (MaterialMoney.isInvalidAmount(money.amount)) {
                val i2 = stateB + 119
                stateA = i2 % 128
                amountValue = 0.0
            } else {
                amountValue = money.amount
            }
            obj.addProperty(amountName, amountValue)
            paymentArray.add(obj)
        }

        return paymentArray
    }

    /**
     * Builds a json object containing sale related data.
     * @param total Total amount of the cart.
     * @return Json containing sale information data
     */
    private fun buildSaleJson(total: MaterialMoney): JsonObject {
        // Top-level amounts in this object are stored as strings, while per-product and
        // per-discount amounts are stored as JSON numbers.
        val saleJson = JsonObject()

        // Add total amount
        val totalAmount = moneyConverter.convert(total)
        saleJson.addProperty("totalAmount",
                (if (MaterialMoney.isInvalidAmount(totalAmount.amount)) 0.0 else totalAmount.amount).toString())

        // Add tip (the facturator's additional charge) and cashback (its other amount on the total)
        val tipAmount = moneyConverter.convert(facturator.additionalCharges)
        saleJson.addProperty("tipAmount",
                (if (MaterialMoney.isInvalidAmount(tipAmount.amount)) 0.0 else tipAmount.amount).toString())

        // Add cashback (if any)
        if (!MaterialMoney.isInvalidAmount(facturator.discounts.amount)) {
            val cashbackAmount = moneyConverter.convert(facturator.discounts)
            saleJson.addProperty("cashbackAmount",(if (MaterialMoney.isInvalidAmount(cashbackAmount.amount)) 0.0 else cashbackAmount.amount)
                    .toString())
        }

        // Build the products json array
        val productsArray = JsonArray()


        // One product object is built for each cart item. The entry key is the product and the
        // entry value is its quantity.
        for (kvp in cart.items.entries) {
            val key = kvp.key
            val value = kvp.value

            val product = JsonObject()
            // Custom-amount items get no productId or productHash. They are identified only by
            // name, color and the isCustomAmount flag.
            if (!key.isCustomAmount()) {
                product.addProperty("productId", key.id)
                product.addProperty("productHash", key.hash)
            }
            product.addProperty("productName", key.name)
            product.addProperty("productBackgroundColor", key.backgroundColor)
            product.addProperty("isCustomAmount", key.isCustomAmount())
            val quantityKey = arrayOfNulls<Any>(1)
            decodeString((ViewConfiguration.getTouchSlop() shr 8) + 8, intArrayOf(), quantityKey)
            product.addProperty((quantityKey[0] as String).intern(), value)

            // The unit price is the facturator's total for a quantity of 1. The line total below
            // is asked of the facturator for the real quantity, not multiplied here.
            val productAmount = moneyConverter.convert(facturator.calculateItemTotal(key, 1))
            product.addProperty("productPrice",
                    if (MaterialMoney.isInvalidAmount(productAmount.amount)) 0.0 else productAmount.amount)

            // For example, a quantity of 3 calls calculateItemTotal(key, 3), and that result
            // becomes this product's totalAmount.
            val totalProductAmount = moneyConverter.convert(facturator.calculateItemTotal(key, value))
            val totalProductValue: Double
            if (MaterialMoney.isInvalidAmount(totalProductAmount.amount)) {
                totalProductValue = 0.0
            } else {
                totalProductValue = totalProductAmount.amount
                val i2 = stateA + 67
                stateB = i2 % 128
            }
            product.addProperty("totalAmount", totalProductValue)

            // A description is added only when it is non-null. Otherwise the property is left out
            // of the object.
            key.description?.apply {
                product.addProperty("productDescription",this)
            }

            productsArray.add(product)
        }

        val productsKey = arrayOfNulls<Any>(1)
        decodeString((ViewConfiguration.getScrollDefaultDelay() shr 16) + 5, intArrayOf(), productsKey)
        saleJson.add((productsKey[0] as String).intern(), productsArray)

        // Build the discounts json array
        val discountsArray = JsonArray()

        // Add both discounts and surcharges
        val list = ArrayList<SortableRule>(cart.discounts.size + cart.extras.size)
        list.addAll(cart.discounts)
        list.addAll(cart.extras.filterIsInstance<SortableRule>())

        for (sortableRule in list) {
            val discountObject = JsonObject().apply {
                addProperty("discountId", sortableRule.id)
                addProperty("discountName", sortableRule.name)

                // Amount rules report a percentage of 0 plus their converted amount. Percentage
                // rules report the fraction plus an amount of 0. Any other rule type gets only its
                // id and name.
                when (sortableRule) {
                    is AmountDiscount -> {
                        addProperty("discountPercentage", 0)
                        val discountAmount = moneyConverter.convert(sortableRule.amount)
                        val discountValue: Double
                        if (MaterialMoney.isInvalidAmount(discountAmount.amount)) {
                            val i2 = stateA + 95
                            stateB = i2 % 128
                            discountValue = 0.0
                        } else {
                            discountValue = discountAmount.amount
                        }
                        addProperty("discountAmount", discountValue)
                    }

                    is PercentageDiscount -> {
                        // Stored as a fraction, so a percentage of 15 becomes 0.15.
                        addProperty("discountPercentage", sortableRule.percentage / 100.0)
                        addProperty("discountAmount", 0)
                    }
                }
            }

            discountsArray.add(discountObject)

        }

        // Discounts and surcharges share the discounts array, in cart order with discounts first.
        saleJson.add("discounts",discountsArray)

        // Add payments
        val paymentsKey = arrayOfNulls<Any>(1)
        // The payments array is attached under a key produced at runtime, after the products and
        // discounts arrays.
        decodeString((ViewConfiguration.getDoubleTapTimeout() shr 16) + 5,
                intArrayOf(-1620528900, -479868581, 457069410, 886267587), paymentsKey)
        saleJson.add((paymentsKey[0] as String).intern(), paymentsJson())

        return saleJson
    }
}
