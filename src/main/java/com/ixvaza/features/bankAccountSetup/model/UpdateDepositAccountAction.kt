package com.ixvaza.features.bankAccountSetup.model

import o.Request2

/** What the bank account screen sends when the user continues: the current deposit account and what was typed. */
data class UpdateDepositAccountAction(
    val depositAccount: Request2,
    val fiscalAccountForm: FiscalAccountForm,
    val bankAccountId: String,
    val isThirdPartyTransfer: Boolean,
)
