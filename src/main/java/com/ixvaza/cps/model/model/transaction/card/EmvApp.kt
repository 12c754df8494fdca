package com.ixvaza.cps.model.model.transaction.card

import java.io.Serializable

/** One of the applications of a chip card that the cardholder may choose, by its position in the card's list. */
data class EmvApp(val index: Int, val name: String) : Serializable
