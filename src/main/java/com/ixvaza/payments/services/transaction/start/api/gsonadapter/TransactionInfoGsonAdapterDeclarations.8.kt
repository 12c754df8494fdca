package com.ixvaza.payments.services.transaction.start.api.gsonadapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.others.gson.getJsonElementOrThrowException
import com.ixvaza.payments.services.transaction.start.model.Address
import com.ixvaza.payments.services.transaction.start.model.CardInfo
import com.ixvaza.payments.services.transaction.start.model.Establishment
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject

object TransactionInfoGsonAdapterDeclarations {
    private var decodeCounter: Int = 0
    private var decodeKeyChar: Char = '\u0000'
    private var decodeKeyLong: Long = 0L
    private var decodeMaskChar: Char = '\u0000'
    private val declarationNameBytes = byteArrayOf()

    class TransactionInfoDeserializer : JsonDeserializer<TransactionInfoJson?> {

        // JSON key names are decoded at runtime before each lookup.
        private fun parseAddress(json: JsonObject): Address {
            val remainder = 2 % 2
            val streetNumberKey = arrayOfNulls<Any>(1)
            decodeString(
                ExpandableListView.getPackedPositionGroup(0L),
                TextUtils.indexOf("", '0', 0) + 14,
                (47280 - TextUtils.indexOf("", '0', 0)).toChar(),
                streetNumberKey
            )
            val streetNumber = getJsonElementOrThrowException(json, (streetNumberKey[0] as String).intern()).asString
            val streetNameKey = arrayOfNulls<Any>(1)
            decryptBlocks(13 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), intArrayOf(), streetNameKey)
            val streetName = getJsonElementOrThrowException(json, (streetNameKey[0] as String).intern()).asString
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val cityKey = arrayOfNulls<Any>(1)
            decodeString(
                Gravity.getAbsoluteGravity(0, 0) + 13,
                3 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                Drawable.resolveOpacity(0, 0).toChar(),
                cityKey
            )
            val city = getJsonElementOrThrowException(json, (cityKey[0] as String).intern()).asString
            val federalEntityKey = arrayOfNulls<Any>(1)
            decryptBlocks(12 - View.MeasureSpec.getMode(0), intArrayOf(), federalEntityKey)
            val federalEntity = getJsonElementOrThrowException(json, (federalEntityKey[0] as String).intern()).asString
            val countryKey = arrayOfNulls<Any>(1)
            decryptBlocks(Color.green(0) + 11, intArrayOf(), countryKey)
            val country = getJsonElementOrThrowException(json, (countryKey[0] as String).intern()).asString
            val complexToFloat = TypedValue.complexToFloat(0)
            val postalCodeKey = arrayOfNulls<Any>(1)
            decodeString(
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 17,
                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 5,
                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                postalCodeKey
            )
            val postalCode = getJsonElementOrThrowException(json, (postalCodeKey[0] as String).intern()).asString
            val address = Address(
                streetNumber,
                streetName,
                city,
                federalEntity,
                country,
                postalCode,
            )
            val next = branchCounter + 85
            branchState = next % 128
            if (next % 2 == 0) {
                val trap = 64 / 0
            }
            return address
        }

        private fun parseCardInfo(json: JsonObject): CardInfo {
            val remainder = 2 % 2
            val numberKey = arrayOfNulls<Any>(1)
            decryptBlocks(5 - (ViewConfiguration.getKeyRepeatDelay() shr 16), intArrayOf(), numberKey)
            val number = getJsonElementOrThrowException(json, (numberKey[0] as String).intern()).asString
            val typeKey = arrayOfNulls<Any>(1)
            decryptBlocks(9 - (KeyEvent.getMaxKeyCode() shr 16), intArrayOf(), typeKey)
            val type = getJsonElementOrThrowException(json, (typeKey[0] as String).intern()).asString.getType()
            val info = CardInfo(
                number,
                type,
            )
            val next = branchState + 17
            branchCounter = next % 128
            val parity = next % 2
            return info
        }

        private fun parseEstablishment(json: JsonObject): Establishment {
            return dispatch(
                arrayOf<Any?>(this, json),
                -687649428,
                687649428,
                System.identityHashCode(this)
            ) as Establishment
        }

        companion object {
            private val nameBytes = byteArrayOf()
            private var branchCounter: Int = 0
            private var branchState: Int = 0
            private var charTable: CharArray? = null
            private var charTableSeed: Long = 0L

            private fun buildName(seed: Byte, offsetSeed: Short, lengthSeed: Byte, out: Array<Any?>) {
                val length = 1 - lengthSeed * 4
                var value = seed + 66
                var index = 4 - offsetSeed * 3
                val source = nameBytes
                val result = ByteArray(length)
                var position: Int
                if (source == null) {
                    val previous = index
                    index++
                    value += previous
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    val nextPosition = position + 1
                    result[position] = value.toByte()
                    if (nextPosition == length) {
                        // each byte becomes the char with the same low byte
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    val delta = source[index]
                    index++
                    value = delta + value
                    position = nextPosition
                }
            }

            @Suppress("UNCHECKED_CAST")
            private fun <T : Throwable> rethrow(thrown: Throwable): RuntimeException {
                throw thrown as T
            }
        }
    }
}
