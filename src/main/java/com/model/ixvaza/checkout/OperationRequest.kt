/*
 * Models the checkout requests: a payment of a sale cart, and a reversal of a past history
 * operation, which is either a refund of a chosen amount or an annulment of the operation's whole
 * total. Both reversal kinds throw IllegalArgumentException at construction when the money's
 * currency ISO code differs from the operation's currency code.
 */
package com.model.ixvaza.checkout

import com.ixvaza.model.HistoryOperation
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialMoney
import com.model.ixvaza.model.MaterialSaleCart
import java.io.Serializable
import o.Currency2 as AmountFormatter
import o.Store

sealed class OperationRequest : Serializable {

    class Payment(
        val saleCart: MaterialSaleCart,
        val facturator: Facturator,
        val store: Store?,
        val reference: String?
    ) : OperationRequest() {
        // Worked out by the facturator on first access
        val total = lazy { facturator.calculateTotal(saleCart) }
    }

    sealed class Reversal(val operation: HistoryOperation, val money: MaterialMoney) :
        OperationRequest() {
        class Refund(operation: HistoryOperation, money: MaterialMoney) :
            Reversal(operation, money) {
            init {
                // A refund against an operation recorded in one ISO code fails here if the money
                // is in any other code.
                require(operation.currencyCode == money.currency.isoCode) {
                    "Can't do refund from different currency codes"
                }
            }
        }

        /**
         * The money is always the operation's full total. The superclass builds it before this
         * init block checks the formatter's ISO code.
         */
        class Annulment(
            operation: HistoryOperation,
            formatter: AmountFormatter
        ) : Reversal(operation, MaterialMoney(operation.total, formatter)) {
            init {
                require(operation.currencyCode == formatter.isoCode) {
                    "Can't do annulment from different currency codes"
                }
            }
        }
    }
}
