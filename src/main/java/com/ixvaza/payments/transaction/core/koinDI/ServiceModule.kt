package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.core.service.GatewayCancelService
import com.ixvaza.payments.transaction.core.service.GatewayRefundService
import com.ixvaza.payments.transaction.core.service.GatewaySaleService
import org.koin.dsl.module

object ServiceModule {

    // Each service is built from the GatewayRepository and CoroutineScope held by the scope
    val module = module {
        // Registered with single, so one instance of each service is shared by every processor;
        // the two get() calls resolve by constructor parameter type.
        single { GatewaySaleService(get(), get()) }
        single { GatewayRefundService(get(), get()) }
        single { GatewayCancelService(get(), get()) }
    }

}
