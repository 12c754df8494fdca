/*
 * A sealed hierarchy of company categories: plain kinds carry no data, while wrapped companies
 * each carry a fixed service id.
 */
package com.model.ixvaza.digitalWallet.servicesPay

import java.io.Serializable

sealed class Company : Serializable {

    /**
     * Permite expresar el tipo de compañia.
     */
    sealed class Kind: Company() {
        object SingleService: Kind()

        object MultiService: Kind()

        object Visa: Kind()

        object PartyPack: Kind()
    }

    sealed class Wrapped(val serviceId: ServiceId): Company() {
        /**
         * Each wrapped object is a singleton, so its service id never changes.
         */
        object Taxi: Wrapped(ServiceId(8))

        object Subway: Wrapped(ServiceId(7))
    }
}
