/*
 * Adapts the shared request-view helper to the client detail screen. The base class handles the
 * loading and retry views, and an expired session is passed back to the owning fragment.
 */
package clients;

import android.view.View;

import com.ixvaza.utils.GenericRequestViewUtil;
import com.ixvaza.view.loading.LoadingViewInterface;

final class ClientRequestViewUtil extends GenericRequestViewUtil {

    private MaterialClientDetailFragment fragment;

    ClientRequestViewUtil(MaterialClientDetailFragment fragment, LoadingViewInterface loadingView, View retryViewContainer) {
        super(loadingView, retryViewContainer);
        this.fragment = fragment;
    }

    @Override
    public void onExpiredSession(String message) {
        fragment.handleExpiredSession();
    }

}
