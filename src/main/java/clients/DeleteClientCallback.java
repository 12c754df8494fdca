/*
 * Finishes a client delete request. On success it clears the fragment's in-flight delete flag,
 * then lets the fragment close its activity or notify its two-pane parent. Other outcomes are left
 * to the base callback.
 */
package clients;

import android.content.Context;

import com.ixvaza.utils.httpClient.CommonRequestCallback;
import com.ixvaza.utils.httpClient.RequestView;

final class DeleteClientCallback extends CommonRequestCallback {

    private MaterialClientDetailFragment fragment;

    DeleteClientCallback(MaterialClientDetailFragment fragment, RequestView requestView, Context context) {
        super(requestView, context);
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object response) {
        MaterialClientDetailFragment.resetDeleteRequested(fragment);
        fragment.finishAfterDelete();
    }
}
