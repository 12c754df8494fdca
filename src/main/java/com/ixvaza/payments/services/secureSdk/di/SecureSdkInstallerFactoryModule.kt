/*
 * Binds the public payment SDK interfaces to stub classes in a Koin module, so any code that
 * injects these interfaces receives the stubs.
 */
package com.ixvaza.payments.services.secureSdk.di

import com.ixvaza.feature.sdkpublic.PaymentSdk
import com.ixvaza.feature.sdkpublic.SDKCardTransactionFactory
import com.ixvaza.feature.sdkpublic.SDKTopIdentifierProvider
import com.ixvaza.feature.sdkpublic.model.ActivityProviderProxySdk
import com.ixvaza.payments.services.secureSdk.stub.ActivityProviderProxySdkStub
import com.ixvaza.payments.services.secureSdk.stub.PaymentSdkStub
import com.ixvaza.payments.services.secureSdk.stub.SDKCardTransactionStub
import com.ixvaza.payments.services.secureSdk.stub.SDKTopIdentifierProviderStub
import org.koin.dsl.module

val secureTopReaderInstallerFactory = module {
    // single makes Koin create one PaymentSdkStub and share it across all resolutions for the
    // container's lifetime.
    single<PaymentSdk> { PaymentSdkStub() }
    // factory gives each injection a new instance, so no state is shared between callers; the two
    // bindings below work the same way.
    factory<SDKCardTransactionFactory> { SDKCardTransactionStub() }
    factory<SDKTopIdentifierProvider> { SDKTopIdentifierProviderStub() }
    factory<ActivityProviderProxySdk> { ActivityProviderProxySdkStub() }
}
