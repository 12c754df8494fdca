package com.ixvaza.history.modernHistory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.HistorySummary;
import com.model.ixvaza.model.MaterialLoginData;

import java.util.ArrayList;
import java.util.Date;

import history.MaterialHistorySelectPeriodActivity;
import o.ServiceLocator;

/**
 * The history list screen: the operations of the merchant (with its summary), of one client or of one staff
 * member, by date, a page at a time; a tap opens the operation's detail, the filter the period screen.
 */
public class ModernHistoryFragment extends Fragment implements HistoryListInterface.HistoryListView,
        ModernHistoryListAdapter.OnHistoryOperationClickListener {
    private static final String KEY_CLIENT_ID = "clientId";
    private static final String KEY_STAFF_USER_ID = "staffUserId";
    private static final String KEY_LANGUAGE = "languageCode";

    private final common.LazyValue<AuthService> authService = ServiceLocator.inject(AuthService.class);
    private MaterialLoginData loginData;
    private HistoryListInterface.HistoryListPresenter presenter;
    private ModernHistoryListAdapter adapter;
    private View noResultView;
    private int page;
    private boolean loading;
    private boolean hasMore = true;

    public static ModernHistoryFragment newInstance(MaterialLoginData loginData) {
        return create(loginData, null, null, null);
    }

    public static ModernHistoryFragment newInstanceWithUserId(MaterialLoginData loginData, Integer clientId, String languageCode) {
        return create(loginData, clientId, null, languageCode);
    }

    public static ModernHistoryFragment newInstanceWithStaffUserId(MaterialLoginData loginData, Integer staffUserId, String languageCode) {
        return create(loginData, null, staffUserId, languageCode);
    }

    private static ModernHistoryFragment create(MaterialLoginData loginData, Integer clientId, Integer staffUserId, String languageCode) {
        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        if (clientId != null) {
            args.putInt(KEY_CLIENT_ID, clientId);
        }
        if (staffUserId != null) {
            args.putInt(KEY_STAFF_USER_ID, staffUserId);
        }
        args.putString(KEY_LANGUAGE, languageCode);
        ModernHistoryFragment fragment = new ModernHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        loginData = (MaterialLoginData) args.getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        String languageCode = args.getString(KEY_LANGUAGE);
        if (args.containsKey(KEY_CLIENT_ID)) {
            Integer clientId = args.getInt(KEY_CLIENT_ID);
            presenter = languageCode == null
                    ? new HistoryListPresenterFromBuyerId(loginData, requireContext(), clientId, this)
                    : new HistoryListPresenterFromBuyerId(loginData, requireContext(), clientId, languageCode, this);
        } else {
            // no staff member: the merchant's whole history, with its summary
            Integer staffUserId = args.containsKey(KEY_STAFF_USER_ID) ? args.getInt(KEY_STAFF_USER_ID) : null;
            presenter = languageCode == null
                    ? new HistoryListPresenterFromStaffUserId(loginData, requireContext(), staffUserId, this)
                    : new HistoryListPresenterFromStaffUserId(loginData, requireContext(), staffUserId, languageCode, this);
        }
        adapter = new ModernHistoryListAdapter(presenter, requireContext(), false, this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.modern_history_filter_menu, menu);
    }

    // the filter opens the period screen with the period shown now; it answers with the chosen one
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() != R.id.m_filter) {
            return super.onOptionsItemSelected(item);
        }
        Intent intent = new Intent(requireContext(), MaterialHistorySelectPeriodActivity.class);
        intent.putExtra("com.ixvaza.history.selectPeriod", presenter.getSelectedPeriod());
        intent.putExtra("com.ixvaza.history.selectDateFrom", presenter.getDateFrom());
        intent.putExtra("com.ixvaza.history.selectDateTo", presenter.getDateTo());
        startActivityForResult(intent, 1);
        TransitionHelper.forwardTransition(requireActivity());
        return true;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.modern_history_list_layout, container, false);
        noResultView = view.findViewById(R.id.noResultFoundLayout);
        RecyclerView list = view.findViewById(R.id.historyListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // the next page once the last row shows
                if (dy > 0 && !loading && hasMore
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    presenter.retrieveHistory(page + 1, true);
                }
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.setContext(requireContext());
        presenter.setHistoryListView(this);
        presenter.retrieveHistory(0, false);
    }

    @Override
    public void setHistory(ArrayList<HistoryOperation> history, HistorySummary historySummary) {
        loading = false;
        page = 0;
        hasMore = true;
        adapter.hideLoadingIndicator();
        if (history.isEmpty()) {
            adapter.clear();
        } else {
            adapter.setOperations(new ArrayList<>(history), historySummary);
        }
        noResultView.setVisibility(history.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadingHistory(int offset) {
        loading = true;
        page = offset;
        noResultView.setVisibility(View.GONE);
        adapter.showLoadingIndicator();
    }

    @Override
    public void moreHistoryLoaded(ArrayList<HistoryOperation> moreHistory, boolean keepHistoryQuoteMode) {
        loading = false;
        hasMore = keepHistoryQuoteMode;
        adapter.hideLoadingIndicator();
        if (!moreHistory.isEmpty()) {
            adapter.setOperations(new ArrayList<>(moreHistory));
        }
    }

    @Override
    public void showRequestError(String message) {
        loading = false;
        page = Math.max(page - 1, 0);
        adapter.hideLoadingIndicator();
        if (isAdded()) {
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onExpiredSession() {
        if (isAdded()) {
            authService.getValue().expireSession();
        }
    }

    @Override
    public void onClick(HistoryOperation operation) {
        Intent intent = new Intent(requireContext(), MaterialModernHistoryDetailActivity.class);
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        intent.putExtra(Constants.KEY_HISTORY_OPERATION, operation);
        intent.putExtra(Constants.KEY_HISTORY, adapter.getMapOperations());
        startActivityForResult(intent, 2);
        TransitionHelper.forwardTransition(requireActivity());
    }

    // the period screen answers with the chosen period, the detail a refund or annulment with KEY_HISTORY_CHANGED:
    // reload the list, as the client detail does
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean periodChosen = requestCode == 1 && resultCode == Activity.RESULT_OK && data != null;
        if (periodChosen) {
            presenter.selectedPeriodIs(
                    (MaterialHistorySelectPeriodActivity.Period) data.getSerializableExtra("com.ixvaza.history.selectPeriod"),
                    (Date) data.getSerializableExtra("com.ixvaza.history.selectDateFrom"),
                    (Date) data.getSerializableExtra("com.ixvaza.history.selectDateTo"));
        }
        if (periodChosen || requestCode == 2 && data != null && data.getBooleanExtra(MaterialModernHistoryDetailActivity.KEY_HISTORY_CHANGED, false)) {
            adapter.clear();
            presenter.retrieveHistory(0, true);
        }
    }
}
