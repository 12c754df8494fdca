package com.ixvaza.payments.services.transaction.start.model

/** Who finances an installment plan: the merchant, or the issuer with a financial charge. */
enum class InstallmentType { MERCHANT_INSTALLMENT, INSTALLMENT_WITH_FC }
