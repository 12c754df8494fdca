package com.ixvaza.payments.transaction.model.reader

/** The enablement token that the app obtained for a reader that asked for one. */
data class EnablementTokenResult(val enablementToken: String)
