/*
 * Groups the feature's four Koin modules and its Gson adapter list so a host can register both
 * together.
 */
package com.ixvaza.featurePaymentWithId.koin

object PaymentWitIdModulesProvider {
    /**
     * Because this is a getter, each read builds a new list around the same module objects.
     */
    val modules
        get() = listOf(
            repositoryModule,
            serviceModule,
            viewModelModule,
            navigationModule
        )
    val deserializers
        get() = gsonAdapterList

}
