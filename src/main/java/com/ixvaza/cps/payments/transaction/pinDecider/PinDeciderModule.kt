package com.ixvaza.cps.payments.transaction.pinDecider

import org.koin.core.module.Module
import org.koin.dsl.module

object PinDeciderModule {
    val module: Module = module {
        // Combines every registered PinDecider into one collection
        factory {
            // toSet drops duplicate instances; a new collection is built on each injection.
            PinDeciderCollection(getAll<PinDecider>().toSet())
        }
    }
}
