package com.model.ixvaza.mitaVan.model

import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable
import o.BillDetail

/**
 * One bill of a service account, as BillToPayDeserializer builds it: the item's fields, and the
 * retrieval reference number and reference id of the answer it came in (a payment sends both back).
 * Only the copied details list is kept, so later changes to the caller's list don't reach this
 * bill.
 */
class BillToPay(
    @JvmField val id: String,
    @JvmField val title: String,
    details: List<BillDetail>,
    @JvmField val canPay: Boolean,
    val totalAmount: MaterialMoney,
    @JvmField val feeAmount: MaterialMoney?,
    @JvmField val issueDate: String?,
    val expirationDate: String?,
    @JvmField val retrievalReferenceNumber: String,
    @JvmField val referenceId: String
) : Serializable {
    // Own copy of the details passed in
    private var details = ArrayList(details)

    // The amount without the fee, as the bill list shows it.
    val netAmount: MaterialMoney
        get() = feeAmount?.let { totalAmount.subtract(it) } ?: totalAmount

    // Read by the bill screens; BillToPayDeserializer fills neither.
    @JvmField var surcharge: MaterialMoney? = null
    @JvmField var billNumber: String? = null
}
