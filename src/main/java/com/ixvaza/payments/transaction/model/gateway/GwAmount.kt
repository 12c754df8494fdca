package com.ixvaza.payments.transaction.model.gateway

import java.math.BigDecimal

/** An amount added to the sale's net amount. */
sealed class GwAmount(val amount: BigDecimal) {
    class Tip(amount: BigDecimal) : GwAmount(amount)
}
