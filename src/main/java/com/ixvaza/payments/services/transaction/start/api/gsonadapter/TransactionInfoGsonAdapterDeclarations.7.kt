package com.ixvaza.payments.services.transaction.start.api.gsonadapter

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.others.gson.getJsonElementOrThrowException
import com.ixvaza.others.gson.getOptionalDouble
import com.ixvaza.others.gson.getOptionalString
import com.ixvaza.payments.services.transaction.start.model.Confirmation
import com.ixvaza.payments.services.transaction.start.model.Establishment
import com.ixvaza.payments.services.transaction.start.model.Merchant
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

class TransactionInfoGsonAdapterDeclarations {

    class TransactionInfoDeserializer : JsonDeserializer<Any?> {
        /**
         * Returns null only when the input object is null. Otherwise every required field must be
         * present or the lookup throws, so a partial Confirmation is never built.
         */
        private fun parseConfirmation(jsonObject: JsonObject?): Confirmation? {
            // Updates the shared counters held in the companion object. The value is kept in
            // 0..127 by the modulo, and the parity decides whether the method goes on or throws.
            val entryStep = branchCounter + 101
            branchState = entryStep % 128
            if (entryStep % 2 == 0) {
                throw NullPointerException()
            }
            val confirmation: Confirmation?
            if (jsonObject != null) {
                // Each key is decoded into a one-slot array and read back as a String. It is
                // interned before the lookup so that equal keys share one instance.
                val firstKey = arrayOfNulls<Any>(1)
                decodeCharString((ViewConfiguration.getWindowTouchSlop() shr 8) + 22,
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 9,
                    TypedValue.complexToFloat(0).compareTo(0.0f).toChar(), firstKey)
                // This field is required. Only the numeric field below is optional, and it stays
                // null when absent instead of falling back to a default.
                val firstText = jsonObject.getJsonElementOrThrowException((firstKey[0] as String).intern()).asString
                val numberKey = arrayOfNulls<Any>(1)
                decodeCharString(TextUtils.indexOf("", "") + 32,
                    5 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    (12847 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).toChar(), numberKey)
                val optionalNumber = jsonObject.getOptionalDouble((numberKey[0] as String).intern())
                val secondKey = arrayOfNulls<Any>(1)
                decodeIntString((KeyEvent.getMaxKeyCode() shr 16) + 11,
                    intArrayOf(-2130352075, 1502380378, -245627761, 657034696, 109642962, 414990932), secondKey)
                val secondText = jsonObject.getJsonElementOrThrowException((secondKey[0] as String).intern()).asString
                val thirdKey = arrayOfNulls<Any>(1)
                decodeCharString(37 - Color.green(0), TextUtils.getOffsetBefore("", 0) + 13,
                    CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0).toChar(), thirdKey)
                val thirdText = jsonObject.getJsonElementOrThrowException((thirdKey[0] as String).intern()).asString
                val cardInfoKey = arrayOfNulls<Any>(1)
                decodeIntString(20 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    intArrayOf(-787235272, -1372840306, -1235094258, 875229177, -1336014971, 923175089, -1594177061,
                        -1062446133, -443667596, -713036011), cardInfoKey)
                // The card info must be a JSON object. If it is a primitive or null, asJsonObject
                // throws before parseCardInfo runs.
                val cardInfoJson = jsonObject.getJsonElementOrThrowException((cardInfoKey[0] as String).intern()).asJsonObject
                val cardInfo = parseCardInfo(cardInfoJson)
                val establishmentKey = arrayOfNulls<Any>(1)
                decodeIntString(12 - TextUtils.indexOf("", '0'),
                    intArrayOf(-1668773134, 960447481, -1738061314, 393684818, 1267035566, 1053804287, -1131388617,
                        -2007748447), establishmentKey)
                val establishmentJson = jsonObject.getJsonElementOrThrowException((establishmentKey[0] as String).intern()).asJsonObject
                // The establishment is built through dispatch with this deserializer and the
                // nested JSON object. The result is cast to a non-null Establishment, so a null
                // result fails here.
                val establishment = dispatch(arrayOf<Any?>(this, establishmentJson), -687649428, 687649428,
                    System.identityHashCode(this)) as Establishment
                val merchantKey = arrayOfNulls<Any>(1)
                decodeIntString(ExpandableListView.getPackedPositionGroup(0L) + 8,
                    intArrayOf(-2059777301, 1166971443, 574794629, -1255006769), merchantKey)
                val merchantJson = jsonObject.getJsonElementOrThrowException((merchantKey[0] as String).intern()).asJsonObject
                val merchant = parseMerchant(merchantJson)
                // The argument order must match the Confirmation constructor. Swapping the three
                // plain strings would still compile but would store each value in the wrong field.
                confirmation = Confirmation(firstText, optionalNumber, secondText, thirdText, cardInfo, establishment, merchant)
            } else {
                confirmation = null
            }
            // The exit step reads branchState, which was written at entry. This chains the two
            // updates, and the parity of the sum decides whether the method returns or throws.
            val exitStep = branchState + 115
            branchCounter = exitStep % 128
            if (exitStep % 2 != 0) {
                throw NullPointerException()
            }
            return confirmation
        }

        companion object {
            // Obfuscation state toggled on every parse step
            private var branchCounter: Int = 0
            private var branchState: Int = 0
            private lateinit var cipherChars: CharArray
            private var cipherSeed: Long = 0
            private lateinit var cipherKeys: IntArray

            /**
             * Requires id, type and name. Logo URL and internal id fall back to an empty string
             * when absent, so the Merchant never holds null for them.
             */
            private fun parseMerchant(jsonObject: JsonObject): Merchant {
                val entryStep = branchState + 117
                branchCounter = entryStep % 128
                val idKey = arrayOfNulls<Any>(1)
                decodeCharString(TextUtils.indexOf("", "", 0) + 165, 10 - ExpandableListView.getPackedPositionChild(0L),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), idKey)
                val strId = jsonObject.getJsonElementOrThrowException((idKey[0] as String).intern()).asString
                val logoKey = arrayOfNulls<Any>(1)
                decodeIntString(ExpandableListView.getPackedPositionGroup(0L) + 4, intArrayOf(1030969859, -177871052), logoKey)
                val strlogoUrl = jsonObject.getOptionalString((logoKey[0] as String).intern()) ?: ""
                val internalIdKey = arrayOfNulls<Any>(1)
                decodeIntString(15 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    intArrayOf(297485071, -1297754235, 296446169, 1290036612, 856217985, 1599436299, -1958033956, -1993784681),
                    internalIdKey)
                // This is a var so that a missing value can be replaced with an empty string in
                // the branch below.
                var strinternalId = jsonObject.getOptionalString((internalIdKey[0] as String).intern())
                if (strinternalId == null) {
                    val step = branchState + 97
                    branchCounter = step % 128
                    strinternalId = ""
                }
                val typeKey = arrayOfNulls<Any>(1)
                decodeIntString(13 - Gravity.getAbsoluteGravity(0, 0),
                    intArrayOf(-2059777301, 1166971443, 574794629, -1255006769, -734870577, -1913511919, 1007067861,
                        778941532), typeKey)
                val merchantTypeValue = jsonObject.getJsonElementOrThrowException((typeKey[0] as String).intern()).asString
                val aggregatorValue = arrayOfNulls<Any>(1)
                decodeCharString(176 - Gravity.getAbsoluteGravity(0, 0), TextUtils.indexOf("", "") + 10,
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(), aggregatorValue)
                // Only two type strings are accepted. Any other value, including case variants,
                // throws a JsonParseException with a decoded message.
                val merchantType: Merchant.MerchantType
                // String equality is used here, so interning the decoded value does not change the
                // result. It only affects how the string is stored.
                if (merchantTypeValue == (aggregatorValue[0] as String).intern()) {
                    val step = branchState + 23
                    branchCounter = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    merchantType = Merchant.MerchantType.AGGREGATOR
                } else {
                    val sellerValue = arrayOfNulls<Any>(1)
                    decodeCharString(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 185,
                        (KeyEvent.getMaxKeyCode() shr 16) + 6, TextUtils.indexOf("", "", 0, 0).toChar(), sellerValue)
                    // When the type is neither of the two known values, the method throws before
                    // the name is read. The name lookup is therefore skipped for an unknown type.
                    if (merchantTypeValue != (sellerValue[0] as String).intern()) {
                        val message = arrayOfNulls<Any>(1)
                        decodeCharString((Process.myPid() shr 22) + 205, 20 - TextUtils.lastIndexOf("", '0'),
                            (4254 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(), message)
                        throw JsonParseException((message[0] as String).intern())
                    }
                    val step = branchCounter + 69
                    branchState = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    merchantType = Merchant.MerchantType.SELLER
                }
                val nameKey = arrayOfNulls<Any>(1)
                decodeCharString(TextUtils.getOffsetBefore("", 0) + 192, 13 - TypedValue.complexToFloat(0).compareTo(0.0f),
                    (((Process.getThreadPriority(0) + 20) shr 6) + 58503).toChar(), nameKey)
                val merchName = jsonObject.getJsonElementOrThrowException((nameKey[0] as String).intern()).asString
                // The double-bang checks are only a guard on platform types. asString yields a
                // non-null String for a primitive element.
                return Merchant(strId!!, merchantType, merchName!!, strlogoUrl, strinternalId)
            }

            // Called through dispatch with the deserializer and the establishment JSON object
            private fun parseEstablishmentArgs(args: Array<Any?>): Any? {
                // The args array is built by the callers with the deserializer at index 0 and the
                // JSON object at index 1. Any other layout throws a ClassCastException.
                val deserializer = args[0] as TransactionInfoDeserializer
                val jsonObject = args[1] as JsonObject
                val nestedKey = arrayOfNulls<Any>(1)
                decodeIntString(TextUtils.indexOf("", "", 0) + 12,
                    intArrayOf(869912739, -1964540656, 194116180, -1786654999, 590526239, -831101377), nestedKey)
                // The nested establishment stays null unless its key is present and not JSON null.
                // Both checks are needed because has() is true for an explicit null.
                var nestedEstablishment: Establishment? = null
                if (jsonObject.has((nestedKey[0] as String).intern())) {
                    val nullCheckKey = arrayOfNulls<Any>(1)
                    decodeIntString(TextUtils.getOffsetBefore("", 0) + 12,
                        intArrayOf(869912739, -1964540656, 194116180, -1786654999, 590526239, -831101377), nullCheckKey)
                    // The same key is decoded three times, once each for has, the null check and
                    // getAsJsonObject, all from the same int table.
                    if (!jsonObject.get((nullCheckKey[0] as String).intern()).isJsonNull) {
                        val objectKey = arrayOfNulls<Any>(1)
                        decodeIntString(TextUtils.lastIndexOf("", '0') + 13,
                            intArrayOf(869912739, -1964540656, 194116180, -1786654999, 590526239, -831101377), objectKey)
                        val nestedJson = jsonObject.getAsJsonObject((objectKey[0] as String).intern())!!
                        // This recurses through dispatch for the nested object. Each level can
                        // carry its own nested establishment, so the depth follows the input and
                        // is not bounded here.
                        nestedEstablishment = dispatch(arrayOf<Any?>(deserializer, nestedJson), -687649428, 687649428,
                            System.identityHashCode(deserializer)) as Establishment?
                        val step = branchCounter + 89
                        branchState = step % 128
                    }
                }
                val addressKey = arrayOfNulls<Any>(1)
                decodeCharString(50 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), 6 - TextUtils.lastIndexOf("", '0'),
                    (26456 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(), addressKey)
                // The address is required and must be an object. A missing key or a non-object
                // value throws before the type is checked.
                val addressJson = jsonObject.getJsonElementOrThrowException((addressKey[0] as String).intern()).asJsonObject!!
                val address = parseAddress(addressJson)
                val typeKey = arrayOfNulls<Any>(1)
                decodeIntString(Process.getGidForName("") + 19,
                    intArrayOf(-1668773134, 960447481, -1738061314, 393684818, 1267035566, 1053804287, -166021258, 2069756529,
                        -794549157, -318727835), typeKey)
                val establishmentTypeValue = jsonObject.getJsonElementOrThrowException((typeKey[0] as String).intern()).asString
                val intermediaryValue = arrayOfNulls<Any>(1)
                decodeIntString(12 - Color.red(0),
                    intArrayOf(-1952078346, -509260862, -1032501739, 654142892, -396523926, -1902822142), intermediaryValue)
                val establishmentType: Establishment.EstablishmentType
                // Only two establishment types are accepted. Any other value throws a
                // JsonParseException, as the merchant type check does.
                if (establishmentTypeValue == (intermediaryValue[0] as String).intern()) {
                    val step = branchCounter + 37
                    branchState = step % 128
                    if (step % 2 == 0) {
                        throw NullPointerException()
                    }
                    establishmentType = Establishment.EstablishmentType.INTERMEDIARY
                } else {
                    val endMerchantValue = arrayOfNulls<Any>(1)
                    decodeIntString(12 - TextUtils.indexOf("", ""),
                        intArrayOf(1584995314, 1169817663, 758109198, -1608214242, -892306822, 1953457411), endMerchantValue)
                    if (establishmentTypeValue != (endMerchantValue[0] as String).intern()) {
                        val message = arrayOfNulls<Any>(1)
                        decodeCharString(98 - TextUtils.indexOf("", '0', 0),
                            26 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                            (MotionEvent.axisFromString("") + 1).toChar(), message)
                        throw JsonParseException((message[0] as String).intern())
                    }
                    // The branch state is updated after the type is assigned. Unlike the other
                    // branch, this one has no parity check.
                    establishmentType = Establishment.EstablishmentType.END_MERCHANT
                    val step = branchCounter + 109
                    branchState = step % 128
                }
                val requiredKey = arrayOfNulls<Any>(1)
                decodeCharString(Process.getElapsedCpuTime().compareTo(0L) + 56,
                    10 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    (ViewConfiguration.getEdgeSlop() shr 16).toChar(), requiredKey)
                val requiredValue = jsonObject.getJsonElementOrThrowException((requiredKey[0] as String).intern()).asString
                val firstOptionalKey = arrayOfNulls<Any>(1)
                decodeIntString(10 - Gravity.getAbsoluteGravity(0, 0),
                    intArrayOf(-884322485, 1663969832, -36556676, -900464660, -714653751, 2000691709), firstOptionalKey)
                // A missing value becomes an empty string, but only after the counter check. An
                // odd step throws ArithmeticException instead of substituting the default.
                var firstOptional = jsonObject.getOptionalString((firstOptionalKey[0] as String).intern())
                if (firstOptional == null) {
                    val step = branchState + 103
                    branchCounter = step % 128
                    if (step % 2 != 0) {
                        throw ArithmeticException("/ by zero")
                    }
                    firstOptional = ""
                }
                val secondOptionalKey = arrayOfNulls<Any>(1)
                decodeCharString(115 - AndroidCharacter.getMirror('0').code, 22 - TextUtils.getCapsMode("", 0, 0),
                    (TypedValue.complexToFloat(0).compareTo(0.0f) + 47043).toChar(), secondOptionalKey)
                val secondOptional = jsonObject.getOptionalString((secondOptionalKey[0] as String).intern()) ?: ""
                val thirdOptionalKey = arrayOfNulls<Any>(1)
                decodeCharString(89 - TypedValue.complexToFloat(0).compareTo(0.0f), TextUtils.indexOf("", '0', 0) + 11,
                    (34250 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(), thirdOptionalKey)
                val thirdOptional = jsonObject.getOptionalString((thirdOptionalKey[0] as String).intern()) ?: ""
                val fourthOptionalKey = arrayOfNulls<Any>(1)
                decodeIntString((ViewConfiguration.getLongPressTimeout() shr 16) + 8,
                    intArrayOf(-959136267, 922865315, 647901347, 1473851975), fourthOptionalKey)
                val fourthOptional = jsonObject.getOptionalString((fourthOptionalKey[0] as String).intern()) ?: ""
                // The arguments do not follow the order in which the fields are read. The
                // constructor order is address, the third and fourth optionals, the required
                // value, the first optional, the type, the second optional, then the nested
                // establishment.
                val establishment = Establishment(address, thirdOptional, fourthOptional, requiredValue!!, firstOptional,
                    establishmentType, secondOptional, nestedEstablishment)
                // The result is already built here, yet the method can still throw on an even exit
                // step, so the caller never receives it.
                val exitStep = branchCounter + 91
                branchState = exitStep % 128
                if (exitStep % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return establishment
            }
        }
    }

    companion object {
        /**
         * These fields hold state for the string decoders and are shared by every instance.
         */
        private var intKey: Int = 0
        private var charXorMask: Char = 0.toChar()
        private var charKey: Char = 0.toChar()
        private var longKey: Long = 0
        private var charSeed: Char = 0.toChar()
        private var intCounter: Int = 0
    }
}
