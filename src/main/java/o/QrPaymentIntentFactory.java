package o;

import checkout.qrWallet.view.QrWalletActivity;

import com.utils.geopagos.architecture.ActivityIntentBuilder;

import model.QrPaymentNavigationRequest;

public final class QrPaymentIntentFactory implements QrPaymentIntentProvider {
    @Override
    public final ActivityIntentBuilder createIntentBuilder(QrPaymentNavigationRequest request) {
        return QrWalletActivity.Companion.newIntentBuilder(request);
    }
}
