package com.ixvaza.reader.model.card

import com.ixvaza.cps.model.checkout.model.bankCard.EncryptedData
import com.ixvaza.cps.model.model.transaction.CardReadMode
import com.ixvaza.cps.model.model.transaction.card.CvmResult
import com.ixvaza.cps.others.tlv.Tlv
import com.ixvaza.cps.others.tlv.TlvHelper

/** A card read for a transaction. */
sealed class TransactionCard(val mode: CardReadMode) {
    abstract val maskedPan: String?
    abstract val expireDate: String?
    abstract val cardHolderName: String?
    abstract val serviceCode: String?
    abstract val trackData: EncryptedData
    abstract val pinData: EncryptedData?

    /** The EMV data in plain TLV, when the card was read through EMV. */
    open val plainTlvData: String? get() = null

    class Emv(
        mode: CardReadMode,
        override val maskedPan: String?,
        override val expireDate: String?,
        override val cardHolderName: String?,
        override val serviceCode: String?,
        val cardBrand: CardBrand?,
        override val trackData: EncryptedData,
        override val pinData: EncryptedData?,
        val emvAppData: String?,
        val cvmResult: CvmResult?,
    ) : TransactionCard(mode) {
        override val plainTlvData: String? get() = emvAppData

        /** This card with [tlvs] (the issuer's answer) added to its EMV data. */
        fun withAddedTags(tlvs: List<Tlv>) = Emv(
            mode, maskedPan, expireDate, cardHolderName, serviceCode, cardBrand, trackData, pinData,
            (emvAppData ?: "") + with(TlvHelper) { tlvs.getTlvListAsString() }, cvmResult
        )
    }

    class Magnetic(
        override val maskedPan: String?,
        override val expireDate: String?,
        override val cardHolderName: String?,
        override val serviceCode: String?,
        override val trackData: EncryptedData,
        override val pinData: EncryptedData?,
        val isFallback: Boolean,
    ) : TransactionCard(CardReadMode.Swipe)
}
