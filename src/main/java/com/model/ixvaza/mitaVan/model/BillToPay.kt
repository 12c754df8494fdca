package com.model.ixvaza.mitaVan.model

import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable
import o.BillDetail

/**
 * Only the copied details list is kept, so later changes to the caller's list don't reach this
 * bill.
 */
class BillToPay(
    val amount: MaterialMoney,
    val isPartialPayment: Boolean,
    val id: String?,
    val number: String,
    val barcode: String?,
    val expiration: String,
    val customerName: String,
    val description: String,
    val surcharge: MaterialMoney?,
    billDetails: List<BillDetail>
) : Serializable {
    // Own copy of the details passed in
    private var details = ArrayList(billDetails)
}
