/*
 * Gives a bill's amount to pay: its total, plus the surcharge when one is present.
 */
package o

import com.model.ixvaza.mitaVan.model.BillToPay
import com.model.ixvaza.model.MaterialMoney

object PayAmountSelector : (BillToPay) -> MaterialMoney {

    override fun invoke(pay: BillToPay): MaterialMoney {
        return if (pay.surcharge == null)
            pay.totalAmount
        else
            pay.totalAmount.add(pay.surcharge!!)
    }

}
