/*
 * Defines the transaction step that obtains a configurable device; the device arrives through the
 * LiveData returned by require, while transactionState separately publishes the device-required
 * state.
 */
package com.ixvaza.payments.transaction.transaction.card.step.requireDevice

import androidx.lifecycle.LiveData
import com.ixvaza.payments.transaction.model.ConfigurableDevice
import com.ixvaza.payments.transaction.transaction.card.CardTransactionState
import com.ixvaza.payments.transaction.transaction.card.step.TransactionStep

interface RequireDeviceStep : TransactionStep{
    fun require(): LiveData<ConfigurableDevice>
    val transactionState: LiveData<CardTransactionState.DeviceRequired>
}
