package inventory;

import android.app.Activity;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.view.loading.LoadingPopUp;
import com.model.ixvaza.model.MaterialLoginData;

import o.HeaderController;

import org.koin.java.KoinJavaComponent;

/**
 * Base of the inventory lists (products, discounts): the list with its adapter, the empty state,
 * the category filter, the search in the toolbar, the loading overlay and the selection action
 * mode. The lists fill it through hooks; the two lists name some hooks differently
 * (setupEmptyState/showEmptyState, setupActionModeMenu/onCreateActionItems, openCreateScreen/
 * openCreateProduct, isEmpty/isListEmpty, setDeleteVisible/setSelectionActionsVisible), so both
 * names are called and each list fills the one it knows.
 */
public abstract class MaterialListAbstractFragment extends Fragment implements ActionMode.Callback, HeaderController {
    private static final String KEY_FILTER = "key_filter";

    protected MaterialLoginData loginData;
    protected MaterialAbsSelectableListItemsAdapter listAdapter;
    public ActionMode actionMode;
    protected String filterCategory;
    protected MenuItem searchMenuItem;

    protected View emptyListLayout;
    protected TextView emptyText;
    protected TextView emptyDescriptionText;
    protected ImageView emptyIcon;
    protected ImageView emptyImage;
    protected Button createButton;
    protected Button emptyActionButton;

    protected View categoryFilterView;
    protected TextView categoryFilterText;

    private LoadingPopUp loadingView;

    public abstract MaterialAbsSelectableListItemsAdapter createAdapter();

    /** The lists build their request objects with the login data before this view is made. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginData = (MaterialLoginData) requireArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null && filterCategory == null) {
            filterCategory = savedInstanceState.getString(KEY_FILTER);
        }
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.material_list_items_fragment, container, false);

        listAdapter = createAdapter();
        Filter defaultFilter = createDefaultFilter();
        if (defaultFilter != null) {
            listAdapter.setFilter(defaultFilter);
        }
        if (savedInstanceState != null) {
            listAdapter.onRestoreInstanceState(savedInstanceState);
        }
        RecyclerView list = view.findViewById(R.id.itemsListView);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(listAdapter);

        emptyListLayout = view.findViewById(R.id.emptyListLayout);
        emptyText = emptyDescriptionText = view.findViewById(R.id.emptyListDescription);
        emptyIcon = emptyImage = view.findViewById(R.id.emptyListIcon);
        createButton = emptyActionButton = view.findViewById(R.id.emptyListBtnCreate);
        categoryFilterView = view.findViewById(R.id.filterButton);
        categoryFilterText = view.findViewById(R.id.filterButtonText);
        loadingView = new LoadingPopUp(inflater, (FrameLayout) view);

        setupEmptyState();
        showEmptyState();
        if (showsCategoryFilter()) {
            setUpCategoryFilter();
            showCategoryFilter();
        } else {
            hideCategoryFilter();
        }
        updateEmptyState();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_FILTER, filterCategory);
        if (listAdapter != null) {
            listAdapter.onSaveInstanceState(outState);
        }
    }

    // Empty state

    /**
     * The empty view shows while the list holds nothing to show; the list keeps its place.
     */
    public void updateEmptyState() {
        if (emptyListLayout != null) {
            emptyListLayout.setVisibility(isListEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public boolean isEmpty() {
        return listAdapter == null || listAdapter.getItemCount() == 0;
    }

    public boolean isListEmpty() {
        return isEmpty();
    }

    public void setupEmptyState() {
    }

    public void showEmptyState() {
    }

    // Category filter

    public boolean showsCategoryFilter() {
        return false;
    }

    public void setUpCategoryFilter() {
    }

    public void showCategoryFilter() {
        categoryFilterView.setVisibility(View.VISIBLE);
    }

    public void hideCategoryFilter() {
        categoryFilterView.setVisibility(View.GONE);
    }

    public Filter createCategoryFilter() {
        return null;
    }

    /**
     * Keeps the category and filters the list by it when the list has a category filter.
     */
    public void filterByCategory(String category) {
        filterCategory = category;
        Filter filter = createCategoryFilter();
        if (filter != null) {
            listAdapter.setFilter(filter);
            filter.filter(category);
        }
    }

    // Search

    public Filter createDefaultFilter() {
        return null;
    }

    public Filter createSearchFilter() {
        return null;
    }

    public void onSearchTextChanged(String text) {
        applySearch(text);
    }

    protected void applySearch(String text) {
        Filter filter = createSearchFilter();
        if (filter != null) {
            listAdapter.setFilter(filter);
            filter.filter(text);
        }
    }

    /**
     * Leaving the search field with no text closes the search.
     */
    public void handleFocusChange(boolean hasFocus) {
        if (!hasFocus && searchMenuItem != null) {
            SearchView searchView = (SearchView) searchMenuItem.getActionView();
            if (searchView == null || searchView.getQuery().length() == 0) {
                searchMenuItem.collapseActionView();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.material_search_history_menu, menu);
        searchMenuItem = menu.findItem(R.id.m_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        if (searchView != null) {
            searchView.setOnQueryTextFocusChangeListener(new MaterialListFocusListener(this));
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    onSearchTextChanged(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    onSearchTextChanged(newText);
                    return true;
                }
            });
        }
        // The overflow icon takes the toolbar icon colour once the toolbar is laid out.
        Activity activity = requireActivity();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new MaterialListAbstractFragment$4(decor,
                getString(androidx.appcompat.R.string.abc_action_menu_overflow_description), activity,
                R.color.toolbar_icons_color));
    }

    // Loading

    public void showLoading() {
        if (loadingView != null) {
            loadingView.show();
        }
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    // Messages

    public void showMessage(String message) {
        new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * The server refused the session: the auth service ends it and takes the user to the login.
     */
    public void onSessionExpired() {
        ((AuthService) KoinJavaComponent.get(AuthService.class)).expireSession();
    }

    // HeaderController: MaterialInventoryFragment casts every page to it; its add button hides
    // while the list is empty and creates an item (as the category page's isHeaderVisible/updateHead do).

    @Override
    public boolean isHeaderVisible() {
        return isListEmpty();
    }

    @Override
    public void updateHead() {
        openCreateScreen();
    }

    // Creation and refresh

    public void openCreateScreen() {
        openCreateProduct();
    }

    public void openCreateProduct() {
    }

    public void refreshList() {
        reloadList();
    }

    /** Shows the adapter's data again (a subclass's refreshList may route here). */
    public void reloadList() {
        if (listAdapter != null) {
            listAdapter.refresh();
        }
        updateEmptyState();
    }

    // Selection

    public boolean allowsSelection() {
        return true;
    }

    /**
     * A long press starts the selection mode, when the list allows one.
     */
    public void startSelection() {
        if (allowsSelection() && actionMode == null) {
            actionMode = requireActivity().startActionMode(this);
        }
        updateSelection();
    }

    public void startSelectionMode() {
        startSelection();
    }

    /**
     * A tap in selection mode: the adapter has toggled the item; no item left checked ends the
     * mode.
     */
    public void toggleSelection() {
        if (actionMode == null) {
            startSelection();
            return;
        }
        updateSelection();
    }

    public void toggleSelectionMode() {
        toggleSelection();
    }

    private void updateSelection() {
        if (actionMode == null) {
            return;
        }
        int checked = listAdapter.getCheckedItemsCount();
        if (checked == 0) {
            actionMode.finish();
            return;
        }
        actionMode.setTitle(String.valueOf(checked));
        setDeleteVisible(true);
        setSelectionActionsVisible(true);
    }

    public void setDeleteVisible(boolean visible) {
    }

    public void setSelectionActionsVisible(boolean visible) {
    }

    public void assignCategoryToSelection(String category) {
    }

    public void setupActionModeMenu(Menu menu) {
    }

    public void onCreateActionItems(Menu menu) {
    }

    /**
     * The button that the selection actions show in the action mode bar.
     */
    protected Button createActionBarButton() {
        return (Button) getLayoutInflater().inflate(R.layout.actionbar_button, null);
    }

    protected Button createActionButton() {
        return createActionBarButton();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        setupActionModeMenu(menu);
        onCreateActionItems(menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        if (listAdapter != null) {
            listAdapter.hideSelectionMode();
        }
    }
}
