package com.ixvaza.payments.services.confirmation.di

import android.app.Application
import com.ixvaza.cps.model.model.transaction.TransactionType
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService
import com.ixvaza.payments.services.confirmation.model.ConfirmTransactionRequest
import com.ixvaza.payments.services.confirmation.model.Customer
import com.ixvaza.payments.services.confirmation.model.Reader
import com.ixvaza.payments.services.confirmation.service.TransactionConfirmService
import java.util.Collections
import o.OperationResult2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import support.backend
import support.double
import support.idleUntil
import support.v4Services

/** Refund or void (job 15): the module confirms a card-approved refund and a void alike; a confirmation refused for the session ends the session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RefundConfirmationModuleTest {

    @After
    fun stopTheKoin() = stopKoin()

    @Test
    fun aRefundsOrAVoidsConfirmationRefusedForTheSessionEndsIt() {
        val generator = v4Services(backend(401, ""))
        val authCalls = Collections.synchronizedList(mutableListOf<String>())
        val koin = startKoin {
            modules(repositoryModule, serviceModule, o.utilsModule, module {
                single { generator }; single { double<AuthService> { name, _ -> authCalls += name; null } }
            })
        }.koin

        val errors = mutableListOf<Any?>()
        for (type in listOf(TransactionType.Refund, TransactionType.Cancel)) {
            koin.get<TransactionConfirmService> { parametersOf(type) }
                .confirmTransaction(ConfirmTransactionRequest("R-9", Customer("30111222"), Reader("GardazoQposBt")))
                .observeForever { if (it is OperationResult2.Error<*, *>) errors += it.error }
        }
        idleUntil { errors.size >= 2 }

        assertEquals(listOf("expireSession", "expireSession"), authCalls)
        assertEquals(2, errors.size)
    }
}
