package com.ixvaza.payments.services.transaction.start.api.gsonadapter

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.ixvaza.others.gson.getJsonElementOrThrowException
import com.ixvaza.others.gson.getOptionalInt
import com.ixvaza.others.gson.getOptionalJsonObject
import com.ixvaza.others.gson.getOptionalString
import com.ixvaza.payments.services.transaction.start.model.CancelData
import com.ixvaza.payments.services.transaction.start.model.SaleData
import com.ixvaza.payments.services.transaction.start.model.dto.InstallmentsDataDto
import com.ixvaza.payments.services.transaction.start.model.dto.TransactionDataDto
import com.ixvaza.payments.services.transaction.start.model.dto.TransactionInfoDto
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

/**
 * Part of the gson adapter declarations: the transaction info deserializer and
 * its helpers that build the installment, transaction, sale and cancel data.
 */
object TransactionInfoGsonAdapterDeclarations {
    private var cipherChar0 = '\u0000'
    private var cipherChar1 = '\u0000'
    private var cipherChar2 = '\u0000'
    private var cipherSeed = 0L
    private var cipherChar3 = '\u0000'
    private var cipherChar4 = '\u0000'

    class TransactionInfoDeserializer : JsonDeserializer<TransactionInfoDto> {

        companion object {
            // Counters that select the guarded branches which throw
            private var controlState = 0
            private var controlCounter = 0
            private var packedCipherSeed = 0L
            private lateinit var packedCipherTable: IntArray
        }

        override fun deserialize(
            p0: JsonElement,
            p1: Type?,
            p2: JsonDeserializationContext
        ): TransactionInfoDto {
            val root = p0.asJsonObject

            // Each key decoder writes its string into slot 0 of a one-element array. The slot is
            // read back right after the call and cast to String. It is interned before it is used
            // as a JSON member name.
            val rootKey = arrayOfNulls<Any>(1)
            decodePackedString(View.getDefaultSize(0, 0) + 4, intArrayOf(-443667596, -713036011), rootKey)
            // The root member and the data member under it are both required. A missing member or
            // a non-object value fails the whole deserialization.
            val summary = root.getJsonElementOrThrowException((rootKey[0] as String).intern()).asJsonObject

            val summaryKey = arrayOfNulls<Any>(1)
            decodeString(
                TextUtils.getOffsetBefore("", 0) + 267,
                10 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                TextUtils.getOffsetBefore("", 0).toChar(),
                summaryKey
            )
            val data = summary.getJsonElementOrThrowException((summaryKey[0] as String).intern()).asJsonObject

            val installmentsKey = arrayOfNulls<Any>(1)
            decodePackedString(
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 17,
                intArrayOf(
                    -1551572209, -1541042390, -826963705, -403279001, -101631062, -871167715, -202583989,
                    1318750902, -81891102, 284705977
                ),
                installmentsKey
            )
            // The installments and transaction objects are optional. Their builders take a
            // nullable receiver and return null when the object is absent.
            val installmentsData = data.getOptionalJsonObject((installmentsKey[0] as String).intern())
                .buildInstallmentsData(context = p2)

            val transactionLength = 276 - ExpandableListView.getPackedPositionChild(0L)
            val minVolume = AudioTrack.getMinVolume()
            val transactionCount = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 16
            val transactionKey = arrayOfNulls<Any>(1)
            decodeString(
                transactionLength,
                transactionCount,
                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 4641).toChar(),
                transactionKey
            )
            val transactionData = data.getOptionalJsonObject((transactionKey[0] as String).intern())
                .buildTransactionData()

            val authorizationKey = arrayOfNulls<Any>(1)
            decodeString(
                292 - TextUtils.lastIndexOf("", '0'),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 15,
                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                authorizationKey
            )
            // The authorization code is optional and may be null in the resulting DTO.
            val authorizationCode = data.getOptionalString((authorizationKey[0] as String).intern())

            val result = TransactionInfoDto(installmentsData, transactionData, authorizationCode)
            // controlState is updated only after TransactionInfoDto is built. The result is always
            // kept in the range 0..127 by the modulo.
            controlState = (controlCounter + 73) % 128
            return result
        }

        private fun JsonObject?.buildInstallmentsData(context: JsonDeserializationContext): InstallmentsDataDto? {
            // This update runs before the null check, so it happens even when the installments
            // object is absent.
            controlState = (controlCounter + 51) % 128
            var result: InstallmentsDataDto? = null
            if (this != null) {
                val accountTypeKey = arrayOfNulls<Any>(1)
                decodeString(
                    173 - AndroidCharacter.getMirror('0').code,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 5,
                    ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                    accountTypeKey
                )
                // Account type, total amount and terminal name are required. Each is read as a
                // string, so a missing member throws.
                val accountType = getJsonElementOrThrowException((accountTypeKey[0] as String).intern()).asString

                val totalAmountKey = arrayOfNulls<Any>(1)
                decodePackedString(
                    Color.red(0) + 5,
                    intArrayOf(521502470, 1731786778, -214816175, 1307626292),
                    totalAmountKey
                )
                val totalAmount = getJsonElementOrThrowException((totalAmountKey[0] as String).intern()).asString

                val terminalNameKey = arrayOfNulls<Any>(1)
                decodeString(
                    -16777087 - Color.rgb(0, 0, 0),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 4,
                    Color.alpha(0).toChar(),
                    terminalNameKey
                )
                val terminalName = getJsonElementOrThrowException((terminalNameKey[0] as String).intern()).asString
                // The installment type is derived from the terminal name string, not read as its
                // own member.
                val type = getType(terminalName)

                val selectedLength = 133 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val selectedCount = 20 - TextUtils.getOffsetAfter("", 0)
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val selectedChar =
                    ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
                val selectedKey = arrayOfNulls<Any>(1)
                decodeString(selectedLength, selectedCount, selectedChar, selectedKey)
                // The selected installment number and approval code are optional and may be null.
                val selectedInstallmentNumber = getOptionalInt((selectedKey[0] as String).intern())

                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val approvalLength = 10 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                val approvalKey = arrayOfNulls<Any>(1)
                decodePackedString(
                    approvalLength,
                    intArrayOf(1326809025, -612942453, 281010509, -832584658, -1003525125, 814181964),
                    approvalKey
                )
                val approvalCode = getOptionalString((approvalKey[0] as String).intern())

                val maxVolume = AudioTrack.getMaxVolume()
                val recordsLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 152
                val recordsKey = arrayOfNulls<Any>(1)
                decodeString(
                    recordsLength,
                    12 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (61981 - ImageFormat.getBitsPerPixel(0)).toChar(),
                    recordsKey
                )
                // The records member is read with plain get, not with the throwing helper.
                // asJsonArray then fails if the member is missing or is not an array.
                val recordsArray: JsonArray = get((recordsKey[0] as String).intern()).asJsonArray
                // Each record is deserialized through the Gson context passed in from deserialize.
                val installmentRecords = recordsArray.getInstallments(context)

                result = InstallmentsDataDto(
                    accountType,
                    totalAmount,
                    type,
                    selectedInstallmentNumber,
                    approvalCode,
                    installmentRecords
                )
                // controlCounter is changed only when an installments object was present. A null
                // receiver leaves it as it was.
                controlCounter = (controlState + 33) % 128
            }
            return result
        }

        private fun JsonObject?.buildTransactionData(): TransactionDataDto? {
            val entry = controlState + 1
            controlCounter = entry % 128
            // Entry step. If controlState + 1 is even, this throws ArithmeticException before any
            // field is read. So this builder only runs while controlState is even. For example,
            // controlState 4 gives 5, which is odd, and the method goes on.
            if (entry % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            // An absent transaction object maps to null instead of failing. controlCounter still
            // moves first, so later parity checks see a changed value.
            if (this == null) {
                controlCounter = (controlState + 3) % 128
                return null
            }

            val amountObjectKey = arrayOfNulls<Any>(1)
            decodeString(
                238 - (KeyEvent.getMaxKeyCode() shr 16),
                5 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (-1 - MotionEvent.axisFromString("")).toChar(),
                amountObjectKey
            )
            // Inside a present transaction object, the amount object and the id are required.
            val amountObject = getJsonElementOrThrowException((amountObjectKey[0] as String).intern()).asJsonObject

            val idLength = Color.red(0) + 243
            val idCount = (KeyEvent.getMaxKeyCode() shr 16) + 9
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val idChar =
                (25138 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar()
            val idKey = arrayOfNulls<Any>(1)
            decodeString(idLength, idCount, idChar, idKey)
            val transactionId = getJsonElementOrThrowException((idKey[0] as String).intern()).asString

            val valueKey = arrayOfNulls<Any>(1)
            decodeString(
                252 - TextUtils.indexOf("", "", 0, 0),
                6 - Drawable.resolveOpacity(0, 0),
                KeyEvent.getDeadChar(0, 0).toChar(),
                valueKey
            )
            // The numeric value is read from the amount object, not from the transaction object.
            // It must parse as a double.
            val doubleValue = amountObject.getJsonElementOrThrowException((valueKey[0] as String).intern()).asDouble

            val confirmationKey = arrayOfNulls<Any>(1)
            decodePackedString(
                View.MeasureSpec.getSize(0) + 12,
                intArrayOf(-371423124, 1965714313, 1563689810, 499065787, -1235094258, 875229177),
                confirmationKey
            )
            // The confirmation block is optional. buildConfirmation receives a nullable object.
            val confirmationData = getOptionalJsonObject((confirmationKey[0] as String).intern()).buildConfirmation()

            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val saleLength =
                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 258
            val saleKey = arrayOfNulls<Any>(1)
            decodeString(
                saleLength,
                9 - (android.os.Process.myTid() shr 22),
                (61588 - View.combineMeasuredStates(0, 0)).toChar(),
                saleKey
            )
            // The sale block is optional. buildSaleData returns null when it is absent, but it can
            // still throw on its parity checks.
            val saleData = getOptionalJsonObject((saleKey[0] as String).intern()).buildSaleData()

            // The cancel data comes from whichever refund or cancel object getRefundOrCancelJson
            // selects. It is null when that object is absent.
            val cancelData = getRefundOrCancelJson().buildCancelData()

            val result = TransactionDataDto(transactionId, doubleValue, confirmationData, cancelData, saleData)
            controlState = (controlCounter + 47) % 128
            controlCounter = (controlState + 3) % 128
            return result
        }

        private fun JsonObject?.buildSaleData(): SaleData? {
            // Same entry check as in buildTransactionData. The method goes on only when
            // controlState + 1 is odd.
            val entry = controlState + 1
            controlCounter = entry % 128
            if (entry % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            val result: SaleData?
            if (this == null) {
                result = null
            } else {
                val appCodeLength = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 153
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val appCodeCount =
                    (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 12
                val quartSecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val appCodeChar =
                    (61982 - (if (quartSecDegrees1 > 0.0) 1 else if (quartSecDegrees1 == 0.0) 0 else -1)).toChar()
                val appCodeKey = arrayOfNulls<Any>(1)
                decodeString(appCodeLength, appCodeCount, appCodeChar, appCodeKey)
                // Within a present sale object, the first member must read as an int and the
                // second as a string. Either one missing throws.
                val appCode = getJsonElementOrThrowException((appCodeKey[0] as String).intern()).asInt

                val complexValue = TypedValue.complexToFloat(0)
                val guideLength = 226 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
                val guideKey = arrayOfNulls<Any>(1)
                decodeString(
                    guideLength,
                    12 - TextUtils.indexOf("", "", 0, 0),
                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 49418).toChar(),
                    guideKey
                )
                val guideNumber = getJsonElementOrThrowException((guideKey[0] as String).intern()).asString

                result = SaleData(appCode, guideNumber)
                controlCounter = (controlState + 51) % 128
            }
            // Exit step, reached on both the null and the built path. If controlState + 57 is
            // even, this throws NullPointerException even after result was built. With
            // controlState 4, the sum is 61, which is odd, so the result is returned.
            val exit = controlState + 57
            controlCounter = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        private fun JsonObject?.buildCancelData(): CancelData? {
            // The counter is read once, so both branches derive controlState from the same
            // starting value. The present branch uses +97 and the absent branch uses +45.
            val counter = controlCounter
            controlState = (counter + 97) % 128
            return if (this != null) {
                val cancelKey = arrayOfNulls<Any>(1)
                decodePackedString(
                    TextUtils.getCapsMode("", 0, 0) + 17,
                    intArrayOf(
                        -1128493250, -266801329, -1538162232, 1216276734, 1166530697, -52950317, -235767541,
                        1752603436, -1579498427, 1706870141
                    ),
                    cancelKey
                )
                // When the cancel object is present, its single member is required and is read as
                // a string.
                CancelData(getJsonElementOrThrowException((cancelKey[0] as String).intern()).asString)
            } else {
                // This overwrites the +97 result from the entry step. It only happens when there
                // is no refund or cancel object.
                controlState = (counter + 45) % 128
                null
            }
        }
    }
}
