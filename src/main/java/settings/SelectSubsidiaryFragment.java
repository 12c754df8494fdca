/*
 * Shows a searchable list of the subsidiaries in the login data passed as a fragment argument and
 * lets the user pick one. The starting selection is the subsidiary in the login data, or the one
 * saved in instance state if there is one. onSaveInstanceState stores the adapter's selection and
 * whether the loading popup is showing, and onCreateView reads both back. Typing in the search
 * view filters the adapter, and a pick goes to SubsidiarySelectionHandler, which gets this
 * fragment. While the popup is visible, back presses are ignored.
 */
package settings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.model.Subsidiary;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.loading.LoadingPopUp;
import com.ixvaza.view.loading.LoadingViewInterface;
import com.ixvaza.viewutils.lists.SelectiveDividerItemDecoration;
import com.model.ixvaza.model.MaterialLoginData;

import java.util.ArrayList;
import java.util.Arrays;

import app.SubsidiarySelectionHandler;
import o.BackPressListener;
import kotlin.Lazy;
import o.LoginViewModel;
import support.NullChecks;
import support.ServiceLocator;

public class SelectSubsidiaryFragment extends Fragment implements BackPressListener {

    private Lazy<AuthService> authService = ServiceLocator.inject(AuthService.class);
    public Lazy<LoginViewModel> loginViewModel = ServiceLocator.inject(LoginViewModel.class);
    /**
     * SelectSubsidiaryLoginCallback reads loadingView from outside to hide the popup after a
     * failed login, so both fields are set in onCreateView before any callback can run.
     */
    public MaterialLoginData loginData;
    public LoadingViewInterface loadingView;
    private SubsidiaryAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * The login data is stored as a Serializable argument under KEY_MATERIAL_LOGIN_DATA, and
     * onCreateView reads it back with getArguments(), so the fragment expects to be built through
     * this factory.
     */
    public static SelectSubsidiaryFragment newInstance(MaterialLoginData loginData) {
        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);

        SelectSubsidiaryFragment fragment = new SelectSubsidiaryFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The null checks cover a save that happens before onCreateView has built the adapter and
        // popup. The keys "currentSubsidiaryKey" and "isLoading" must match the ones read in
        // onCreateView.
        if (adapter != null)
            outState.putSerializable("currentSubsidiaryKey", adapter.getSelectedSubsidiary());

        if (loadingView != null)
            outState.putBoolean("isLoading", loadingView.isShowed());

        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.select_subsidiary_layout, container, false);

        // The popup is created before the restore step further down, so that step can show it
        // again.
        loadingView = new LoadingPopUp(inflater, view.findViewById(R.id.frameLayout));

        loginData = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);

        RecyclerView list = view.findViewById(R.id.list);

        SearchView searchView = view.findViewById(R.id.search);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            public boolean onQueryTextChange(String text) {
                // This is the same adapter set on the list further down. Filter.filter runs
                // asynchronously, and returning true marks the query change as handled.
                SubsidiaryAdapter adapter = (SubsidiaryAdapter) list.getAdapter();

                adapter.getFilter().filter(text);

                return true;
            }
        });

        Subsidiary currentSubsidiary = loginData.readerSettings.subsidiary;

        // No subsidiary selected in the login data
        if (currentSubsidiary == null) {
            NullChecks.throwUninitialized("");
            currentSubsidiary = null;
        }

        // A saved selection takes precedence over the login data's subsidiary, so after recreation
        // the user's last pick is shown instead of the original one.
        if (savedInstanceState != null && savedInstanceState.getSerializable("currentSubsidiaryKey") != null)
            currentSubsidiary = (Subsidiary) savedInstanceState.getSerializable("currentSubsidiaryKey");

        ArrayList<Subsidiary> subsidiaries = loginData.readerSettings.subsidiaries;

        // The adapter is kept in a field so onSaveInstanceState can read the current selection.
        adapter = new SubsidiaryAdapter(currentSubsidiary, subsidiaries, getContext());
        adapter.setOnItemSelected(new SubsidiarySelectionHandler(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        if (savedInstanceState != null && savedInstanceState.getParcelable("LayoutManagerKey") != null)
            layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable("LayoutManagerKey"));

        list.setAdapter(adapter);
        list.setLayoutManager(layoutManager);

        // If the popup was showing when state was saved, it is shown again, so back presses stay
        // blocked after recreation.
        if (savedInstanceState != null && savedInstanceState.getBoolean("isLoading", false))
            loadingView.show();

        SelectiveDividerItemDecoration dividers = new SelectiveDividerItemDecoration(
                getContext(),
                LinearLayoutManager.VERTICAL,
                Arrays.asList(new String[]{"item"}),
                0);

        // The divider drawable is set on the decoration before the decoration is added to the
        // list.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.new_horizontal_divider, null);
        dividers.setDrawable(drawable);
        list.addItemDecoration(dividers);

        return view;
    }

    @Override
    public void onBackPressed() {
        // A visible popup means a request is still pending, so back does nothing until the popup
        // is hidden.
        if (!loadingView.isShowed()) {
            getActivity().finish();
            TransitionHelper.backwardTransition(getActivity());
        }
    }

}
