package com.ixvaza.payments.transaction.core.transaction

import com.ixvaza.others.koin.KoinComponentHolder
import com.ixvaza.others.koin.ModuleKoinComponent
import com.ixvaza.payments.transaction.core.koinDI.PaymentsModuleKoinContext

/** Holds the payments module's Koin component for the transactions, between PaymentsModule.init and release. */
object TransactionFactory {

    private val holder = KoinComponentHolder { Dependencies() }

    internal fun release() = holder.release()

    internal fun init() = holder.init()

    private class Dependencies : ModuleKoinComponent(PaymentsModuleKoinContext)
}
