/*
 * Holds a card transaction's observable card brand, reader status and state, plus a callback that
 * aborts it.
 */
package com.ixvaza.feature.sdkpublic.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixvaza.reader.model.card.CardBrand
import com.ixvaza.reader.reader.ReaderStatus
import kotlin.Unit

/**
 * Default holders start with no value, so observers receive nothing until one is set.
 */
data class SDKCardTransaction(
    val cardBrand: LiveData<CardBrand> = MutableLiveData<CardBrand>(),
    val readerStatus: LiveData<ReaderStatus> = MutableLiveData<ReaderStatus>(),
    val state: LiveData<SDKCardTransactionState> = MutableLiveData<SDKCardTransactionState>(),
    val abortSdk: () -> Unit = { Unit },
    ) {
    // Only invokes abortSdk; with the default lambda nothing happens.
    fun abort() {
        abortSdk()
    }
}
