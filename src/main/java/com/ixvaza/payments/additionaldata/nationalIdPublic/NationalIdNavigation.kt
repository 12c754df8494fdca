package com.ixvaza.payments.additionaldata.nationalIdPublic

import androidx.activity.result.contract.ActivityResultContract as ResultContract

interface NationalIdNavigation {
    val nationalIdContract: ResultContract<Int, String?>
}
