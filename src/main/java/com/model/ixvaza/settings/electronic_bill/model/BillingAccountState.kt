package com.model.ixvaza.settings.electronic_bill.model

import java.io.Serializable

/**
 * The electronic-bill account's status and whether it is linked (written to parcels field by field).
 */
class BillingAccountState(var accountStatus: AccountStatus?, var isLinked: Boolean) : Serializable {

    enum class AccountStatus {
        ACTIVE,
        INACTIVE
    }
}
