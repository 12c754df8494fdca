package support;

import android.content.res.Resources;

import com.telvavel.ixvaza.core.ApiCallback;
import com.telvavel.ixvaza.core.ApiError;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import utils.LegacyApiErrorHandler;

/**
 * Result of the discount list's delete request: on success the view drops the deleted ids, on an
 * error it shows the server's message, on an expired session it ends the session.
 */
public class DiscountDeleteCallback extends ApiCallback<ResponseBody> {
    private final DiscountPresenter presenter;
    private final ArrayList<Integer> discountIds;

    public DiscountDeleteCallback(DiscountPresenter presenter, Resources resources, ArrayList<Integer> discountIds) {
        super(new LegacyApiErrorHandler(resources));
        this.presenter = presenter;
        this.discountIds = discountIds;
    }

    @Override
    public void onSuccess(ResponseBody body) {
        presenter.view.hideLoading();
        presenter.view.onDiscountsDeleted(discountIds);
    }

    @Override
    public void onError(ApiError error) {
        presenter.view.hideLoading();
        presenter.view.onError(error.getDetails());
    }

    @Override
    public void onExpiredSession(String details) {
        presenter.view.hideLoading();
        presenter.view.onSessionError();
    }
}
