/*
 * Binds the public SendReceiptNavigation to ToSendReceiptNavigation; as a factory, each lookup
 * gets a new instance.
 */
package com.ixvaza.payments.receipt.send.di

import com.ixvaza.payments.receipt.send.navigation.ToSendReceiptNavigation
import com.ixvaza.payments.receipt.sendPublic.SendReceiptNavigation
import org.koin.dsl.module

val navigationModule = module {
    factory<SendReceiptNavigation> { ToSendReceiptNavigation() }
}
