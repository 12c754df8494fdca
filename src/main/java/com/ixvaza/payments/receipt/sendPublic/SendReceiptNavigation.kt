package com.ixvaza.payments.receipt.sendPublic

import o.IntentResult
import support.NavigationOutcome
import support.ResultContract

interface SendReceiptNavigation {

   val sendReceiptContract: ResultContract<String, IntentResult<NavigationOutcome>?>
}
