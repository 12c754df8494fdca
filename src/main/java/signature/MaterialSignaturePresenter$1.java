/*
 * Routes each outcome of the signature upload back to its presenter: success continues the flow,
 * an error hides loading and shows the message, and an expired session calls expireSession.
 */
package signature;

import android.content.res.Resources;

import com.ixvaza.api.LegacyApiCallback;
import com.google.gson.JsonObject;

final class MaterialSignaturePresenter$1 extends LegacyApiCallback {
    private MaterialSignaturePresenter presenter;

    MaterialSignaturePresenter$1(MaterialSignaturePresenter presenter, Resources resources) {
        super(resources);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        JsonObject response = (JsonObject) result;
        this.presenter.continueAfterSignature();
    }

    @Override
    public final void onError(String message) {
        // Loading must be hidden here because sendSignatureImmediately showed it before starting
        // the call.
        this.presenter.view.hideLoading();
        this.presenter.view.showError(message);
    }

    @Override
    public final void onExpiredSession(String message) {
        this.presenter.expireSession();
    }
}
