package o;

import checkout.sendReceipt.SuccessAndSendReceiptActivity;

import com.ixvaza.featurePaymentSuccessPublic.PaymentSuccessNavigation;
import com.ixvaza.model.HistoryOperation;
import com.model.ixvaza.model.MaterialLoginData;

public final class PaymentSuccessNavigationImpl implements PaymentSuccessNavigation {
    @Override
    public final IntentBuilder getPaymentSuccessIntent(MaterialLoginData loginData, HistoryOperation operation, boolean flag) {
        String paramName = "";
        // Each input goes through NullChecks before the activity builds the intent. The built
        // intent is checked again before it is returned.
        NullChecks.checkParameter(loginData, paramName);
        NullChecks.checkParameter(operation, paramName);
        IntentBuilder intent = SuccessAndSendReceiptActivity.buildIntent(loginData, operation, flag);
        NullChecks.checkResult(intent, paramName);
        return intent;
    }
}
