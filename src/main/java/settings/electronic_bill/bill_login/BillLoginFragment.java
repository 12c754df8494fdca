package settings.electronic_bill.bill_login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.databinding.BillLoginBinding;
import com.ixvaza.view.loading.LoadingPopUp;

import common.BillLoginVisibilityObserver;
import settings.electronic_bill.bill_pos_selection.BillPosSelectionFragment;
import support.LoginViewModel;

/**
 * Logs in to the electronic-billing service. The form, its validation and the request live in
 * the binding and the view model; a successful login goes on to the choice of the point of sale
 * of the legal entity that the service answered with.
 */
public class BillLoginFragment extends Fragment {
    public LoadingPopUp loadingDialog;
    private LoginViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BillLoginBinding binding = BillLoginBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        binding.setViewmodel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        loadingDialog = new LoadingPopUp(inflater, binding.mainFrame);
        viewModel.loading.observe(getViewLifecycleOwner(), new BillLoginVisibilityObserver(this));
        viewModel.loginResult.observe(getViewLifecycleOwner(), taxInfo -> {
            if (taxInfo != null) {
                getParentFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.layout_in_alpha, 0, 0, 0)
                        .replace(getId(), BillPosSelectionFragment.newInstance(taxInfo.company), "bill_pos_selection_fragment")
                        .commit();
            }
        });
        return binding.getRoot();
    }
}
