package o;

import android.content.Context;
import android.content.Intent;

import checkout.saleSummary.view.PaymentTypeOptionSelectionActivity;
import model.PaymentTypeOptionSelectionRequest;
import model.PaymentTypeOptionSelectionResult;

/**
 * Payment type option selection screen contract implementation
 */

public final class ViewOnHoverListener implements onNewSaleRequested {
    @Override
    public final setChildrenDrawingCacheEnabled<PaymentTypeOptionSelectionRequest, PaymentTypeOptionSelectionResult> isValidPerfMetric() {
        return new setChildrenDrawingCacheEnabled<PaymentTypeOptionSelectionRequest, PaymentTypeOptionSelectionResult>() {
            @Override
            public final Intent createIntent(Context context, PaymentTypeOptionSelectionRequest paymentTypeOptionSelectionRequest) {
                PaymentTypeOptionSelectionRequest paymentTypeOptionSelectionRequest1 = paymentTypeOptionSelectionRequest;
                accessgetQposModuleFactoryp.addByteArrays(context, "");
                accessgetQposModuleFactoryp.addByteArrays(paymentTypeOptionSelectionRequest1, "");
                return ViewOnHoverListener.createIntentBuilder(paymentTypeOptionSelectionRequest1).build(context);
            }

            @Override
            public final PaymentTypeOptionSelectionResult parseResult(int i, Intent intent) {
                return i == -1 ? PaymentTypeOptionSelectionResult.Completed : PaymentTypeOptionSelectionResult.Cancelled;
            }
        };
    }

    public static IntentBuilder createIntentBuilder(PaymentTypeOptionSelectionRequest paymentTypeOptionSelectionRequest) {
        accessgetQposModuleFactoryp.addByteArrays(paymentTypeOptionSelectionRequest, "");
        PaymentTypeOptionSelectionActivity.CipherOutputStream companion = PaymentTypeOptionSelectionActivity.Companion;
        return (IntentBuilder) PaymentTypeOptionSelectionActivity.CipherOutputStream.addByteArrays(paymentTypeOptionSelectionRequest);
    }
}
