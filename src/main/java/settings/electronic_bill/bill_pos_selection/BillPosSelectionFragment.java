package settings.electronic_bill.bill_pos_selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvaza.mpossdk.databinding.BillChoosePointOfSaleBinding;
import com.ixvaza.view.loading.LoadingPopUp;

import o.BillPosResultListener;
import o.BillPosSelectionObserver;
import o.ErrorAlertListener;
import o.LegalEntity;
import o.PointOfSaleViewModel;
import o.PointOfSaleAdapter;

/**
 * Lists the points of sale of the legal entity and links the chosen one to the billing account;
 * the linked account state goes back to the caller of the billing login.
 */
public class BillPosSelectionFragment extends Fragment {
    private static final String KEY_LEGAL_ENTITY = "key_legal_entity";
    public PointOfSaleAdapter adapter;
    private LoadingPopUp loadingDialog;

    public static BillPosSelectionFragment newInstance(LegalEntity legalEntity) {
        BillPosSelectionFragment fragment = new BillPosSelectionFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_LEGAL_ENTITY, legalEntity);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BillChoosePointOfSaleBinding binding = BillChoosePointOfSaleBinding.inflate(inflater, container, false);
        PointOfSaleViewModel viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PointOfSaleViewModel(getResources(),
                        (LegalEntity) requireArguments().getSerializable(KEY_LEGAL_ENTITY));
            }
        }).get(PointOfSaleViewModel.class);
        binding.setViewmodel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        adapter = new PointOfSaleAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        loadingDialog = new LoadingPopUp(inflater, binding.mainFrame);
        viewModel.loading.observe(getViewLifecycleOwner(), loading -> {
            if (loading != null && loading) {
                loadingDialog.show();
            } else {
                loadingDialog.hide();
            }
        });
        viewModel.pointOfSales.observe(getViewLifecycleOwner(), new BillPosSelectionObserver(this));
        viewModel.activeAccountState.observe(getViewLifecycleOwner(), new BillPosResultListener(this));
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new ErrorAlertListener(this));
        binding.vinculateAccount.setOnClickListener(v -> viewModel.linkAccount(adapter.selectedItem));
        return binding.getRoot();
    }
}
