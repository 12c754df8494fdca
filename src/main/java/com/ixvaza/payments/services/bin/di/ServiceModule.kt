package com.ixvaza.payments.services.bin.di

import com.ixvaza.payments.services.bin.service.BinTableService
import com.ixvaza.payments.services.bin.stub.BinTableServiceStub
import o.dependencyModule

val serviceModule = dependencyModule {
    singleton<BinTableService> { BinTableServiceStub(get()) }
}
