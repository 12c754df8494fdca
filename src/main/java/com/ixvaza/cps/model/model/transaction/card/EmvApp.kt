package com.ixvaza.cps.model.model.transaction.card

import java.io.Serializable

/** One of the applications of a chip card that the cardholder may choose. */
interface EmvApp : Serializable {
    /** The application as the card names it (AID or label). */
    val app: String

    /** The name to show, when the card gives one. */
    val mAppName: String?

    val appName: String get() = mAppName ?: app
}
