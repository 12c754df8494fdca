package com.ixvaza.payments.additionaldata.installmentsPublic

import com.ixvaza.payments.services.transaction.start.model.Installment
import java.io.Serializable

/** The installment options the installments screen offers. */
data class InstallmentRequiredData(
    val installments: List<Installment>,
) : Serializable
