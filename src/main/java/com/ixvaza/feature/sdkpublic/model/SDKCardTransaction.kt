package com.ixvaza.feature.sdkpublic.model

import androidx.lifecycle.LiveData
import com.ixvaza.reader.model.card.CardBrand
import com.ixvaza.reader.reader.ReaderStatus
import kotlin.Unit as assertTerminated
import o.readBoolean

data class SDKCardTransaction(
    val cardBrand: LiveData<CardBrand> = readBoolean<CardBrand>(),
    val readerStatus: LiveData<ReaderStatus> = readBoolean<ReaderStatus>(),
    val state: LiveData<SDKCardTransactionState> = readBoolean<SDKCardTransactionState>(),
    val abortSdk: () -> assertTerminated = { assertTerminated },
    ) {
    fun abort() {
        abortSdk()
    }
}
