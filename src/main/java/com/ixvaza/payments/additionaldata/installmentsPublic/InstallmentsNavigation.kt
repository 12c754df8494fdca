package com.ixvaza.payments.additionaldata.installmentsPublic

import androidx.activity.result.contract.ActivityResultContract
import com.ixvaza.payments.services.transaction.start.model.Installment
import o.IntentResult

/** Lets the user pick one of the card's installment options. */
interface InstallmentsNavigation {
    val installmentsContract: ActivityResultContract<InstallmentRequiredData, IntentResult<Installment>>
}
