/*
 * Supplies the ActivityResultContract that requests a payment type option selection and returns
 * its result.
 */
package o;

import androidx.activity.result.contract.ActivityResultContract;
import model.PaymentTypeOptionSelectionRequest;
import model.PaymentTypeOptionSelectionResult;

public interface NewSaleRequested {
  ActivityResultContract<PaymentTypeOptionSelectionRequest,
      PaymentTypeOptionSelectionResult> paymentTypeOptionSelection();
}
