package com.ixvaza.payments.methods.service

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.ixvaza.payments.methods.model.PaymentMethod
import com.ixvaza.payments.methods.model.PaymentMethods
import com.ixvaza.payments.methods.model.PaymentTypeResourceFinder
import common.OperationError
import o.OperationResult2
import o.ReaderState
import o.mapSuccess
import o.WalletPaymentOptions

/**
 * [PaymentMethodsService] that builds the payment methods from the payment types exposed by
 * [WalletPaymentOptions], using [PaymentTypeResourceFinder] for their icons and names.
 */
internal class LocalPaymentMethodsService(
        private val walletPaymentOptions: WalletPaymentOptions,
        private val finder: PaymentTypeResourceFinder
) : PaymentMethodsService {

  // Maps the payment types of every result to payment methods.
  override val paymentMethods: LiveData<OperationResult2<OperationError, PaymentMethods>>
    get() = walletPaymentOptions.paymentOptions.mapSuccess {
      PaymentMethods(ArrayList(it.map(::mapPaymentTypeToMethod)))
    }

  /**
   * Passed through unchanged from WalletPaymentOptions; unlike paymentMethods, its payment types
   * are not mapped.
   */
  override val beforeCardPaymentOptions: LiveData<OperationResult2<OperationError, List<ReaderState.Card>>>
    get() = walletPaymentOptions.beforeCardPaymentOptions

  /**
   * Icon and label come from the finder; the when over type must name every case, so a new
   * ReaderState payment type fails to compile until it gets a PaymentMethod.Type here.
   */
  private fun mapPaymentTypeToMethod(type: ReaderState): PaymentMethod {
    val icon = finder.getIconResFor(type)
    val label = finder.getNameResFor(type)
    val mType = when (type) {
      ReaderState.Card.Credit,
      ReaderState.Card.Debit,
      ReaderState.Card.AnyCard ->
        PaymentMethod.Type.CARD
      // These types all map to LINK; only their icon and label tell them apart.
      ReaderState.Cashback,
      ReaderState.Cash,
      ReaderState.Manual,
      ReaderState.Link,
      ReaderState.PaymentWithId ->
        PaymentMethod.Type.LINK
      is ReaderState.Qr ->
        PaymentMethod.Type.QR
      ReaderState.TapOnPhone ->
        PaymentMethod.Type.TAP_ON_PHONE
    }
    // Only Credit and Debit carry a card type; AnyCard is a CARD method with CardType.NONE.
    val cardType = when (type) {
      ReaderState.Card.Credit -> PaymentMethod.CardType.CREDIT
      ReaderState.Card.Debit -> PaymentMethod.CardType.DEBIT
      else -> PaymentMethod.CardType.NONE
    }
    // Only Qr carries a wallet config; every other type gets null.
    val walletConfig = (type as? ReaderState.Qr)?.walletConfig
    return PaymentMethod(
            iconRes = icon,
            nameRes = label,
            type = mType,
            qrConfig = walletConfig,
            cardType = cardType
    )
  }
}
