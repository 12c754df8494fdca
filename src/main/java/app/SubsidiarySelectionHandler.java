/*
 * Callback run with the subsidiary chosen on a subsidiary-selection fragment. If the choice
 * differs from the subsidiary in the fragment's login data reader settings, it shows the loading
 * view. It then asks the login view model's user repository to switch to the chosen id, passing a
 * data callback that wraps a login callback for the fragment. Choosing the current subsidiary does
 * nothing, and the return value is always null.
 */
package app;

import support.NullChecks;
import com.ixvaza.model.Subsidiary;
import com.ixvaza.repository.core.DataCallback;

import kotlin.jvm.functions.Function1;

import settings.SelectSubsidiaryFragment;
import settings.SelectSubsidiaryLoginCallback;
import o.LoginViewModel;

public final class SubsidiarySelectionHandler implements Function1 {
    private SelectSubsidiaryFragment fragment;

    public SubsidiarySelectionHandler(SelectSubsidiaryFragment selectSubsidiaryFragment) {
        this.fragment = selectSubsidiaryFragment;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        SelectSubsidiaryFragment selectSubsidiaryFragment = this.fragment;
        Subsidiary subsidiary = (Subsidiary) obj;
        Subsidiary currentSubsidiary = selectSubsidiaryFragment.loginData.readerSettings.subsidiary;
        if (currentSubsidiary == null) {
            NullChecks.throwUninitialized("");
            currentSubsidiary = null;
        }
        // equals is called on the chosen subsidiary, so a null argument throws
        // NullPointerException here.
        if (!subsidiary.equals(currentSubsidiary)) {
            selectSubsidiaryFragment.loadingView.show();
            LoginViewModel viewModel = selectSubsidiaryFragment.loginViewModel.getValue();
            int i = subsidiary.getId();
            SelectSubsidiaryLoginCallback selectSubsidiaryFragment$4 = new SelectSubsidiaryLoginCallback(selectSubsidiaryFragment);
            viewModel.getUserRepository().changeSubsidiary(i, (DataCallback) new LoginViewModel.LoginDataCallback(viewModel, selectSubsidiaryFragment$4));
        }
        return null;
    }
}
