/*
 * Builds the navigation intent for a QR payment request by delegating to the wallet activity's
 * companion builder with the request unchanged.
 */
package o;

import checkout.qrWallet.view.QrWalletActivity;

import com.utils.geopagos.architecture.ActivityIntentBuilder;

import model.QrPaymentNavigationRequest;

public final class QrPaymentIntentFactory implements QrPaymentIntentFactory2 {
    @Override
    public final ActivityIntentBuilder createIntent(QrPaymentNavigationRequest request) {
        return QrWalletActivity.Companion.createIntentBuilder(request);
    }
}
