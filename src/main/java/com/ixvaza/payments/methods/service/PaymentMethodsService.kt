package com.ixvaza.payments.methods.service

import androidx.lifecycle.LiveData
import com.ixvaza.payments.methods.model.PaymentMethods
import common.OperationError
import o.OperationResult2
import o.ReaderState

/**
 * Exposes the available payment methods and the card payment options.
 *
 * See [LocalPaymentMethodsService].
 */
internal interface PaymentMethodsService {
  /**
   * Recomputed for every result emitted upstream; an error result stays an error.
   */
  val paymentMethods: LiveData<OperationResult2<OperationError, PaymentMethods>>
  /**
   * Card types offered before a card payment is made.
   */
  val beforeCardPaymentOptions: LiveData<OperationResult2<OperationError, List<ReaderState.Card>>>
}
