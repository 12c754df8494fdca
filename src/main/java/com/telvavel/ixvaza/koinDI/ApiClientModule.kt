/*
 * Registers with Koin one shared NetworkMessageLogger and a LoggingInterceptor that takes its
 * logger and log context factory from the container.
 */
package com.telvavel.ixvaza.koinDI

import com.telvavel.ixvaza.logging.LoggingInterceptor
import com.telvavel.ixvaza.logging.NetworkMessageLogger
import org.koin.dsl.module

val apiClientModule = module {
    single { NetworkMessageLogger(50) }
    // Each resolution builds a new interceptor, but every one shares the single logger above.
    factory {
        LoggingInterceptor(
            networkMessageLogger = get(),
            logContextFactory = get()
        )
    }
}
