/*
 * Handles the login result after a subsidiary is chosen. On success it sets RESULT_OK, finishes
 * the hosting activity and plays the backward transition. On error it shows an alert with the
 * error's message, or the error_inesperado string when the message is null. It then hides the
 * fragment's loading popup so back presses work again.
 */
package settings;

import static android.app.Activity.RESULT_OK;

import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.model.ixvaza.model.MaterialLoginData;

import o.ErrorResult;
import o.LoginCallback;

public final class SelectSubsidiaryLoginCallback implements LoginCallback {
    private SelectSubsidiaryFragment fragment;

    public SelectSubsidiaryLoginCallback(SelectSubsidiaryFragment fragment) {
        this.fragment = fragment;
    }

    public final void onSuccess(MaterialLoginData loginData) {
        fragment.getActivity().setResult(RESULT_OK);
        fragment.getActivity().finish();
        TransitionHelper.backwardTransition(fragment.getActivity());
    }

    public final void onError(ErrorResult errorResult) {
        String errorMessage = (errorResult.message != null) ? errorResult.message : fragment.getString(R.string.error_inesperado);

        MaterialAlertDialogFragment.newInstance(null, errorMessage, fragment.getString(R.string.ok), null, "errorDialogTag")
                .show(fragment.getChildFragmentManager(), "errorDialogTag");

        fragment.loadingView.hide();
    }
}
