/*
 * Groups the service, account, charge option and payment result of one completed service payment.
 */
package com.model.ixvaza.digitalWallet.servicesPay

import java.io.Serializable
import o.Outcome
import support.PaymentResult

class SuccessfulServiceOperationPayment(var serviceId: ServiceId, var accountId: AccountId, var outcome: Outcome.ChargeOption, var result: PaymentResult): Serializable
