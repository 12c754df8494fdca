package com.model.ixvaza.mitaVan.model

import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable

/** A transport card: its balance, its number and whether it is active. */
data class TransportCardData(
    val balance: MaterialMoney,
    val cardNumber: String,
    val status: Status
) : Serializable {

    enum class Status {
        Active,
        Inactive
    }
}
