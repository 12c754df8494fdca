/*
 * Shows and manages an electronic billing account through BillingAccountViewModel, bound to the
 * electronic_bill layout with data binding. The initial BillingAccountState comes from a
 * Parceler-wrapped argument and reaches the view model through ProviderViewModelFactory. Each
 * LiveData event of the view model has its own observer that receives this fragment, which reads
 * the public binding and loadingPopUp. Up and back both call finishWithResult, which returns the
 * current account state with RESULT_OK. A linked state returned for request code 1 replaces the
 * current one and reloads tax info, and the unlink_me dialog starts the delete request.
 */
package settings.electronic_bill.bill_account;

import static android.app.Activity.RESULT_OK;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.BillingInterface;
import com.ixvaza.dialogs.genericAlert.GenericAlert;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.databinding.ElectronicBillBinding;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.loading.LoadingPopUp;
import com.model.ixvaza.settings.electronic_bill.model.BillingAccountState;

import support.AccountObserver;
import o.BackPressListener;
import o.ProviderViewModelFactory;
import o.BillingAccountViewModel;
import o.BillingAccountViewModel$4;
import support.ErrorObserver;
import support.BillAccountVisibilityObserver;
import o.MenuPopup;
import org.parceler.Parcels;
import support.BillAccountStatusObserver;
import support.UnlinkObserver;
import androidx.lifecycle.ViewModelProvider;

public class BillAccountFragment extends Fragment implements BackPressListener, GenericAlert.Callback {

    private BillingAccountViewModel viewModel;
    public ElectronicBillBinding binding;
    public LoadingPopUp loadingPopUp;


    public static BillAccountFragment newInstance(BillingAccountState billAccountInfo) {
        BillAccountFragment billAccountFragment = new BillAccountFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("billing_account_satate", Parcels.wrap(billAccountInfo));
        billAccountFragment.setArguments(bundle);

        return billAccountFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.electronic_bill, container, false);
        BillingAccountState billingAccountState = (BillingAccountState) Parcels.unwrap(getArguments().getParcelable("billing_account_satate"));
        ProviderViewModelFactory factory = new ProviderViewModelFactory(getResources(), billingAccountState);
        setHasOptionsMenu(true);

        // ViewModelProvider uses the factory only when no view model exists for this fragment yet.
        // After recreation the existing view model and its state are reused, and the argument
        // state is not applied again.
        viewModel = new ViewModelProvider(this, factory).get(BillingAccountViewModel.class);
        if (binding == null)
            binding = ElectronicBillBinding.bind(view);

        binding.setViewmodel(viewModel);
        // Setting the lifecycle owner lets LiveData expressions in the layout update the views by
        // themselves.
        binding.setLifecycleOwner(this);

        loadingPopUp = new LoadingPopUp(inflater, binding.mainFrame);

        // Every observer is tied to the fragment's lifecycle, so it only gets updates while the
        // fragment is active and is removed when the fragment is destroyed.
        viewModel.valueEvent.observe(this, new AccountObserver(this));
        viewModel.errorEvent.observe(this, new ErrorObserver(this));
        viewModel.loading.observe(this, new BillAccountVisibilityObserver(this));
        viewModel.notAfterEvent.observe(this, new MenuPopup(this));
        viewModel.terminatedEvent.observe(this, new UnlinkObserver(this));
        viewModel.failureEvent.observe(this, new BillAccountStatusObserver(this));

        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is acted on, but true is returned for every item, so none is
        // passed on to other handlers.
        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
        }

        return true;
    }

    public final void finishWithResult() {
        Intent intent = new Intent();
        // The view model's current state is sent back, including any state replaced in
        // onActivityResult. The caller reads it under KEY_BILLING_ACCOUNT_STATUS.
        intent.putExtra(Constants.KEY_BILLING_ACCOUNT_STATUS, Parcels.wrap(viewModel.accountState));
        getActivity().setResult(RESULT_OK, intent);
        getActivity().finish();
        TransitionHelper.backwardTransition(getActivity());
    }

    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results for request code 1 are used, and data must then hold a wrapped
        // state. A cancelled result or an unlinked account leaves the current state unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                BillingAccountState billingAccountState =
                        (BillingAccountState) Parcels.unwrap(data.getParcelableExtra(Constants.KEY_BILLING_ACCOUNT_STATUS));

                if (billingAccountState.isLinked()) {
                    viewModel.accountState = billingAccountState;
                    if (viewModel.accountState.isLinked())
                        viewModel.loadTaxInfo();
                }
            }
        }
    }

    @Override
    public void onButtonClick(int idDialog, int btnClicked, String dialogTag) {
        // Only a button from the unlink_me dialog starts the delete request.
        if (idDialog == R.string.unlink_me) {
            BillingAccountViewModel viewModel = this.viewModel;
            // The loading flag is posted before the delete request starts. The delete callback (BillingAccountViewModel$4)
            // receives the view model to report the outcome.
            viewModel.loading.postValue(Boolean.TRUE);
            // The call is enqueued asynchronously and keyed by the POS code in viewModel.taxInfo,
            // so tax info must already be loaded when the dialog is answered.
            ApiClientModule.getServiceGenerator().createService(BillingInterface.class)
                    .deleteAccount(viewModel.taxInfo.user.pos.getCode())
                    .enqueue(new BillingAccountViewModel$4(viewModel, viewModel.resources));
        }
    }
}
