package o;

import model.PaymentTypeOptionSelectionRequest;
import model.PaymentTypeOptionSelectionResult;

/**
 * Exposes the exchange that requests and returns a payment-type option selection.
 */
public interface NewSaleRequested {
  Exchange<PaymentTypeOptionSelectionRequest,
      PaymentTypeOptionSelectionResult> paymentTypeOptionSelection();
}
