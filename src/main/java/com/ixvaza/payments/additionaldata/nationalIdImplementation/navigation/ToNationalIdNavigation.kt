package com.ixvaza.payments.additionaldata.nationalIdImplementation.navigation

import com.ixvaza.payments.additionaldata.nationalIdPublic.NationalIdNavigation
import lib.ResultContract

internal class ToNationalIdNavigation : NationalIdNavigation {
    override fun getNationalIdContract(): ResultContract<Int, String?> = NationalIdContract()
}
