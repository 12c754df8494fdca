package com.ixvaza.payments.additionaldata.nationalIdPublic

import o.ResultContract

interface NationalIdNavigation {
    val nationalIdContract: ResultContract<Int, String>
}
