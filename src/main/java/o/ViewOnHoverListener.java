/*
 * Supplies the activity result contract for picking a payment type option: the request becomes an
 * Intent through the activity companion's builder, and the returned result code becomes Completed
 * or Cancelled.
 */
package o;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import checkout.saleSummary.view.PaymentTypeOptionSelectionActivity;
import model.PaymentTypeOptionSelectionRequest;
import model.PaymentTypeOptionSelectionResult;

/**
 * Payment type option selection screen contract implementation
 */

public final class ViewOnHoverListener implements NewSaleRequested {
    /**
     * Each call returns a new contract that keeps no state.
     */
    @Override
    public final ActivityResultContract<PaymentTypeOptionSelectionRequest, PaymentTypeOptionSelectionResult> paymentTypeOptionSelection() {
        return new ActivityResultContract<PaymentTypeOptionSelectionRequest, PaymentTypeOptionSelectionResult>() {
            @Override
            public final Intent createIntent(Context context, PaymentTypeOptionSelectionRequest paymentTypeOptionSelectionRequest) {
                PaymentTypeOptionSelectionRequest paymentTypeOptionSelectionRequest1 = paymentTypeOptionSelectionRequest;
                accessgetQposModuleFactoryp.addByteArrays(context, "");
                accessgetQposModuleFactoryp.addByteArrays(paymentTypeOptionSelectionRequest1, "");
                // createIntentBuilder makes the builder from the request, and build turns it into
                // the Intent for this context.
                return ViewOnHoverListener.createIntentBuilder(paymentTypeOptionSelectionRequest1).build(context);
            }

            @Override
            public final PaymentTypeOptionSelectionResult parseResult(int i, Intent intent) {
                // -1 is Activity.RESULT_OK, so only an OK result counts as Completed; every other
                // code maps to Cancelled.
                return i == -1 ? PaymentTypeOptionSelectionResult.Completed : PaymentTypeOptionSelectionResult.Cancelled;
            }
        };
    }

    public static IntentBuilder createIntentBuilder(PaymentTypeOptionSelectionRequest paymentTypeOptionSelectionRequest) {
        accessgetQposModuleFactoryp.addByteArrays(paymentTypeOptionSelectionRequest, "");
        PaymentTypeOptionSelectionActivity.Companion companion = PaymentTypeOptionSelectionActivity.Companion;
        // The companion's createIntent result is cast to IntentBuilder, so it must return one.
        return (IntentBuilder) companion.createIntent(paymentTypeOptionSelectionRequest);
    }
}
