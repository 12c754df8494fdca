package com.ixvaza.payments.services.transaction.start.model

/** A mark shown on an installment option: none, or a plan of the card issuer. */
enum class InstallmentTag { NONE, EMISORA }
