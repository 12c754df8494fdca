/*
 * Binds BinTableService to one shared BinTableServiceStub, and Koin resolves the stub's
 * constructor argument through get().
 */
package com.ixvaza.payments.services.bin.di

import com.ixvaza.payments.services.bin.service.BinTableService
import com.ixvaza.payments.services.bin.stub.BinTableServiceStub
import org.koin.dsl.module

val serviceModule = module {
    single<BinTableService> { BinTableServiceStub(get()) }
}
