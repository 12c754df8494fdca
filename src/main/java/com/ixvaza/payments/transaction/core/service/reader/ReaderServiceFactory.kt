/*
 * Supplies a ReadersService from the payments module's Koin context through a holder that init and
 * release manage and that create reads via withInitializationCheck.
 */
package com.ixvaza.payments.transaction.core.service.reader

import com.ixvaza.others.koin.KoinComponentHolder
import com.ixvaza.others.koin.ModuleKoinComponent
import com.ixvaza.payments.transaction.core.koinDI.PaymentsModuleKoinContext
import com.ixvaza.reader.service.ReadersService

import org.koin.core.component.inject

object ReaderServiceFactory {

    private val holder = KoinComponentHolder { ReaderServiceHolder() }

    internal fun release() = holder.release()

    internal fun init() = holder.init()

    fun create(): ReadersService = holder.withInitializationCheck { readerService.value }

    private class ReaderServiceHolder : ModuleKoinComponent(PaymentsModuleKoinContext) {
        /**
         * Koin's inject is lazy, so the service is looked up only when create reads value.
         */
        val readerService: Lazy<ReadersService> = inject()
    }
}
