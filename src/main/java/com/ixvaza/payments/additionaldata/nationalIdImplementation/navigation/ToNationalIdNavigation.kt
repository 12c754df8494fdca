package com.ixvaza.payments.additionaldata.nationalIdImplementation.navigation

import com.ixvaza.payments.additionaldata.nationalIdPublic.NationalIdNavigation
import androidx.activity.result.contract.ActivityResultContract as ResultContract

internal class ToNationalIdNavigation : NationalIdNavigation {
    override val nationalIdContract: ResultContract<Int, String?> get() = NationalIdContract()
}
