package com.ixvaza.featureReaderConfig.di

import com.ixvaza.featureReaderConfig.service.ReaderConfiguratorFeatureService
import com.ixvaza.featureReaderConfig.service.ReaderUpdateFeatureService
import com.ixvaza.featureReaderConfig.service.ReaderUpdateStatusFeatureService
import com.ixvaza.featureReaderConfigPublic.ReaderConfiguratorService
import com.ixvaza.featureReaderConfigPublic.ReaderUpdateService
import com.ixvaza.featureReaderConfigPublic.ReaderUpdateStatusService
import com.ixvaza.payments.transaction.core.service.reader.ReaderServiceFactory
import com.ixvaza.reader.service.ReadersService
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The feature's services on the "defaultScope" coroutine scope. The configurator service is built for the reader
 * model given as parameter, with that model's repository; the update status is kept once for the whole program.
 */
val serviceModule = module {
    factory<ReaderUpdateService> { ReaderUpdateFeatureService(get(), get(), get(named("defaultScope"))) }
    factory<ReaderConfiguratorService> { params -> ReaderConfiguratorFeatureService(get(), get { params }, get(named("defaultScope"))) }
    single<ReaderUpdateStatusService> { ReaderUpdateStatusFeatureService(get(), get(), get(named("defaultScope"))) }
    // The card readers' service, as the app reaches it: from the payments module's own container.
    factory<ReadersService> { ReaderServiceFactory.create() }
}
