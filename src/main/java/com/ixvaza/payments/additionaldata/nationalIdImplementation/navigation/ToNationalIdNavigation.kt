/*
 * Implements NationalIdNavigation by handing out the contract that launches the national id
 * screen.
 */
package com.ixvaza.payments.additionaldata.nationalIdImplementation.navigation

import com.ixvaza.payments.additionaldata.nationalIdPublic.NationalIdNavigation
import androidx.activity.result.contract.ActivityResultContract

internal class ToNationalIdNavigation : NationalIdNavigation {
    /**
     * The getter builds a new NationalIdContract on every read, but all of them share the
     * companion's counters.
     */
    override val nationalIdContract: ActivityResultContract<Int, String?> get() = NationalIdContract()
}
