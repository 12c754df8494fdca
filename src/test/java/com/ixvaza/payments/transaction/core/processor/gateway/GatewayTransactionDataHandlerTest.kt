package com.ixvaza.payments.transaction.core.processor.gateway

import com.ixvaza.cps.model.checkout.model.bankCard.EncryptedData
import com.ixvaza.cps.model.model.BigDecimalMoney
import com.ixvaza.cps.model.model.MaterialCurrency
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.model.model.transaction.card.CvmResult
import com.ixvaza.payments.transaction.model.gateway.GwCardHolderAuthenticationMethod as Method
import com.ixvaza.payments.transaction.model.gateway.GwCardInfo
import com.ixvaza.payments.transaction.model.gateway.GwContext.CardHolderAuthenticationEntity as Entity
import com.ixvaza.payments.transaction.model.gateway.GwEndUserInterface
import com.ixvaza.payments.transaction.model.gateway.GwEntryMode
import com.ixvaza.payments.transaction.model.gateway.GwEstablishment
import com.ixvaza.payments.transaction.model.gateway.GwMerchant
import com.ixvaza.payments.transaction.model.gateway.GwSensitiveDataItem
import com.ixvaza.payments.transaction.model.transaction.TransactionTotal
import com.ixvaza.payments.transaction.processor.gateway.GatewayTransactionData
import com.ixvaza.reader.model.card.AdditionalCardData
import com.ixvaza.reader.model.card.CardBrand
import com.ixvaza.reader.model.card.CardType
import com.ixvaza.reader.model.card.TransactionCard
import com.ixvaza.reader.model.device.ReaderInfo
import com.ixvaza.reader.model.device.ReaderModel
import java.math.BigDecimal
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

/** Card sale (job 3): what the gateway request says of the card read, the cardholder's verification and the reader. */
class GatewayTransactionDataHandlerTest {

    private val track = EncryptedData("track", ksn = "ksn")
    private val pin = EncryptedData("pinblock")

    private val handler = GatewayTransactionDataHandler().apply {
        setTransactionData(GatewayTransactionData.Sale(
            TransactionTotal(BigDecimalMoney(BigDecimal.TEN, MaterialCurrency("ARS", "$", MaterialCurrency.Exponent.TWO))),
            GwMerchant("m-1"),
            GwEstablishment(null, null, null, null, null, "Shop", null, null, GwEstablishment.Type.EndMerchant, null),
            "t-1", "term-1", "ref-1", AdditionalCardData(CardBrand("house-brand"), CardType.DEBIT, null), fallbackEnabled = true,
            paymentPlan = null, accountType = null, applicationKey = "key", dateTime = DateTime(0L)))
    }

    private fun emv(mode: CardReadMode, cvm: CvmResult, pinData: EncryptedData?) =
        TransactionCard.Emv(mode, "4111", "2812", null, null, null, track, pinData, "9F26", cvm)

    private fun swipe(pinData: EncryptedData?) = TransactionCard.Magnetic("4111", "2812", null, "201", track, pinData, false)

    private val qpos = ReaderInfo(null, "1", "1", "1", ReaderModel.GardazoQposBt, null)

    @Test
    fun theCardholderVerificationFollowsTheCardsMethodAndPin() {
        fun method(card: TransactionCard) = handler.getContext(qpos, card).cardHolderAuthenticationMethod
        assertEquals(Method.Pin, method(emv(CardReadMode.Chip, CvmResult.PIN, pin)))
        assertEquals(Method.OfflinePin, method(emv(CardReadMode.Chip, CvmResult.PIN, null)))
        assertEquals(Method.OfflinePin, method(emv(CardReadMode.Chip, CvmResult.CONFIRMATION_CODE_VERIFIED, null)))
        assertEquals(Method.ManualSignature, method(emv(CardReadMode.Nfc, CvmResult.SIGNATURE, null)))
        assertEquals(Method.Pin, method(swipe(pin)))
        assertEquals(Method.ManualSignature, method(swipe(null)))
        assertEquals(Entity.ByMerchant, handler.getContext(qpos, swipe(null)).cardHolderAuthenticationEntity)
        assertEquals(Entity.Emv, handler.getContext(qpos, emv(CardReadMode.Nfc, CvmResult.NO_CVM, null)).cardHolderAuthenticationEntity)
    }

    @Test
    fun aSmartPosIsItsOwnInterfaceAndAReaderWithoutBatteryOrSerialStillGoes() {
        val smart = handler.getContext(qpos.copy(model = ReaderModel.SelderixSmartPos), swipe(null))
        assertEquals(GwEndUserInterface.SmartPos, smart.endUserInterface)
        val context = handler.getContext(qpos, swipe(null))
        assertEquals(GwEndUserInterface.MPos, context.endUserInterface)
        assertEquals(1.0, context.device.batteryCharge!!, 0.0)
        assertEquals("", context.device.serial)
    }

    @Test
    fun theEntryModeAndSensitiveDataFollowTheRead() {
        val contactless = handler.getPaymentMethod(emv(CardReadMode.Nfc, CvmResult.PIN, pin))
        assertEquals(GwEntryMode(GwEntryMode.Source.Chip, readWithContactless = true, readWithFallback = true), contactless.entryMode)
        assertEquals(GwCardInfo.Type.Debit, contactless.cardInfo.type)
        assertEquals("9F26", contactless.cardInfo.tlvData)
        assertEquals(listOf(GwSensitiveDataItem.Type.CARD_DATA, GwSensitiveDataItem.Type.PINBLOCK), contactless.cardInfo.sensitiveData.map { it.type })
        val swiped = handler.getPaymentMethod(swipe(null))
        assertEquals(GwEntryMode.Source.MagneticStripe, swiped.entryMode.type)
        assertEquals(false, swiped.entryMode.readWithContactless)
        assertEquals(listOf(GwSensitiveDataItem.Type.CARD_DATA), swiped.cardInfo.sensitiveData.map { it.type })
    }
}
