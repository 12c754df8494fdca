/*
 * Shows the discount inventory as a selectable list and lets the user open, create and bulk-delete
 * discounts. Display data comes from the shared InventoryStateManager state, which is observed in
 * onCreateView and reaches onDataChanged; that method re-points the adapter's map and re-sorts its
 * list. Local changes are written back into the same manager, either from the create/edit activity
 * result or after the delete callback reports the deleted ids. A DiscountPresenter holds the login
 * data and a back-reference to this fragment as its view, and is serialised into saved state so it
 * survives recreation. Filtering and paging are turned off.
 */
package inventory.discount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;

import androidx.fragment.app.Fragment;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.DiscountsInterface;
import com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.TransitionHelper;
import com.model.ixvaza.model.MaterialLoginData;

import inventory.MaterialListAbstractFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import support.NullChecks;
import support.DiscountDeleteCallback;
import o.Discount;
import o.MaterialDiscountObserver;
import support.DiscountPresenter;
import model.DefaultCurrencyProvider;
import o.InventoryStateManager;
import o.ResultLiveData;
import support.ServiceLocator;
import o.MappingRegistry;
import o.Currency2;
import androidx.lifecycle.ViewModelProvider;

public class MaterialListDiscountFragment extends MaterialListAbstractFragment
        implements DiscountPresenter.DiscountView {
    /**
     * Bundle key under which the serialised presenter is saved and restored.
     */
    private static final String KEY_DISCOUNT_API_REQ = "KEY_DISCOUNT_API-REQ";
    /**
     * These request codes mark results from editing an existing discount and from creating a new
     * one. onActivityResult treats both the same way and passes any other code to super.
     */
    private static final int REQUEST_CODE_UPDATE = 1;
    private static final int REQUEST_CODE_CREATE = 2;

    /**
     * Seeds the adapter in createAdapter and backs isEmpty; while it is null, the list starts from
     * an empty map.
     */
    public MappingRegistry registry = null;
    private DiscountPresenter presenter;

    public static Fragment newInstance(MaterialLoginData data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, data);
        Fragment fragment = new MaterialListDiscountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // presenter is only assigned in onCreateView, so a save that happens before then stores
        // nothing.
        DiscountPresenter presenter = this.presenter;
        if (presenter != null) {
            outState.putSerializable(KEY_DISCOUNT_API_REQ, presenter);
        }
    }

    @Override
    public final void onDataChanged(MappingRegistry registry) {
        // The adapter's map becomes the registry's subscriptions map itself, not a copy. The
        // sorted list is rebuilt from it in Discount.compareTo order, and then the empty state is
        // refreshed.
        MaterialListDiscountAdapter listAdapter = (MaterialListDiscountAdapter) this.listAdapter;
        listAdapter.itemsById = registry.subscriptions;
        Collection discounts = listAdapter.itemsById.values();
        ArrayList list = new ArrayList<>(discounts);
        Collections.sort(list, (o1, o2) -> ((Discount) o1).compareTo((Discount) o2));
        listAdapter.setList(new ArrayList<>(list));

        updateEmptyState();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // After recreation the saved presenter is reused, but its view and context are re-bound to
        // this fragment instance and its current context.
        if (bundle != null && bundle.getSerializable(KEY_DISCOUNT_API_REQ) != null) {
            if ((presenter = (DiscountPresenter) bundle.getSerializable(KEY_DISCOUNT_API_REQ)) == null) {
                presenter = new DiscountPresenter(this, getContext(), loginData);
            }
            presenter.view = this;
            presenter.context = getContext();
        } else {
            presenter = new DiscountPresenter(this, getContext(), loginData);
        }
        // The observer is registered against the view lifecycle owner, once for each onCreateView.
        ResultLiveData.from(ServiceLocator.get(InventoryStateManager.class).getState())
                .observe(getViewLifecycleOwner(), new MaterialDiscountObserver(this));
        return super.onCreateView(inflater, container, bundle);
    }

    @Override
    public final MaterialAbsSelectableListItemsAdapter createAdapter() {
        MappingRegistry registry = this.registry;
        HashMap<String, Discount> items = registry != null ? registry.subscriptions : new HashMap<>();
        Context context = getContext();
        // While a selection is in progress, a tap only toggles selection. Otherwise it opens the
        // edit activity with the login data and the tapped Discount, under REQUEST_CODE_UPDATE.
        MaterialAbsSelectableListItemsAdapter.OnProductListItemClick onClick = (item, onItemSelectable) -> {
            if (onItemSelectable) {
                toggleSelection();
                return;
            }
            Intent intent = new Intent(getContext(), MaterialCreateEditDiscountActivity.class);
            intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
            intent.putExtra(Constants.KEY_ITEM, (Discount) item);
            startActivityForResult(intent, REQUEST_CODE_UPDATE);
            // Tablets get the slide-up transition and phones the forward one; openCreateScreen
            // makes the same choice.
            if (getResources().getBoolean(R.bool.isTablet)) {
                TransitionHelper.inToUpTransition(getActivity());
                return;
            }
            TransitionHelper.forwardTransition(getActivity());
        };
        MaterialListDiscountFragment that = this;
        MaterialAbsSelectableListItemsAdapter.OnProductListLongItemClick onLongClick = () -> that.startSelection();
        ArrayList<Currency2> currencies = DefaultCurrencyProvider.getInstance().getCurrencies();
        // A missing currency list is reported through NullChecks before the adapter is built.
        if (currencies == null) {
            NullChecks.throwUninitialized("");
            currencies = null;
        }
        return new MaterialListDiscountAdapter(context, items, onClick, onLongClick, currencies);
    }

    @Override
    public final void setupEmptyState() {
        // Sets the empty-state text, icon and create button; the button opens the same screen as
        // openCreateScreen.
        emptyText.setText(R.string.empty_discount_list);
        createButton.setText(R.string.create_discount);
        emptyIcon.setImageResource(R.drawable.desc_un);
        MaterialListDiscountFragment that = this;
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                that.openCreateScreen();
            }
        });
    }

    @Override
    public final void setupActionModeMenu(Menu menu) {
        // Delete is a custom button set as the menu item's action view, so its click listener, not
        // onActionItemClicked, starts the deletion. The item id actionmode_delete is what
        // setDeleteVisible looks up.
        Button removeButton = createActionBarButton();
        removeButton.setText(getString(R.string.remove));
        removeButton.setOnClickListener(view -> deleteSelectedDiscounts());
        menu.add(
                2,
                R.id.actionmode_delete,
                2,
                getString(R.string.remove)
        )
                .setActionView(removeButton)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // No menu item is handled here; the delete action runs from its button listener.
        return false;
    }

    @Override
    public final Filter createDefaultFilter() {
        // Neither the default case nor the search case gets a filter.
        return null;
    }

    @Override
    public final Filter createSearchFilter() {
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != REQUEST_CODE_UPDATE && requestCode != REQUEST_CODE_CREATE) {
            super.onActivityResult(requestCode, resultCode, intent);
            return;
        }
        // Only a RESULT_OK result with an item extra changes anything. A back press from the edit
        // screen returns RESULT_OK with an empty Intent, so it is ignored here.
        if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra(Constants.KEY_ITEM)) {
            Discount discount = (Discount) intent.getSerializableExtra(Constants.KEY_ITEM);

            // If the edit screen set its deleted flag, that discount's id is removed from the
            // shared state. Otherwise the returned discount goes to addItem, whichever request
            // code was used.
            if (intent.getBooleanExtra(MaterialCreateEditDiscountFragment.Companion.getKeyDiscountDeleted(),
                    false)) {
                ArrayList<Integer> discountIds = new ArrayList<>(1);
                discountIds.add(discount.id);
                InventoryStateManager vm = ServiceLocator.get(InventoryStateManager.class);
                // The inventory holder drops the deleted discount
                vm.removeItems(discountIds);
                return;
            }
            ServiceLocator.get(InventoryStateManager.class).addItem(discount);
        }
    }

    @Override
    public final void openCreateScreen() {
        Intent createIntent = new Intent(getContext(), MaterialCreateEditDiscountActivity.class);
        createIntent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        startActivityForResult(createIntent, REQUEST_CODE_CREATE);

        if (getResources().getBoolean(R.bool.isTablet)) {
            TransitionHelper.inToUpTransition(getActivity());
            return;
        }
        TransitionHelper.forwardTransition(getActivity());
    }

    final void deleteSelectedDiscounts() {
        // Does nothing when no rows are checked.
        if (listAdapter.getCheckedItemsCount() > 0) {
            ArrayList<Integer> discountIds = listAdapter.getSelectedIds();
            DiscountPresenter presenter = this.presenter;
            // After onCreateView, presenter.view is this fragment, so this shows this fragment's
            // loading indicator.
            presenter.view.showLoading();
            DiscountsInterface discountsInterface = ApiClientModule.getServiceGenerator()
                    .createService(DiscountsInterface.class);
            // The value from the login credentials' getCacheHit is sent as the first argument of
            // the delete call.
            int setId = presenter.loginData.credentials.getCacheHit();
            // Builds a comma-separated id list with no trailing comma; for example, ids [4, 9, 12]
            // give "4", then "4,9", then "4,9,12".
            String ids = "";
            for (int i = 0; i < discountIds.size(); i++) {
                ids = ids + Integer.toString(discountIds.get(i).intValue());
                if (i < discountIds.size() - 1) {
                    ids = ids + ",";
                }
            }
            // The request runs asynchronously. DiscountDeleteCallback gets the presenter, the
            // resources and the same id list. The action mode is closed at once, without waiting
            // for the response.
            discountsInterface.deleteDiscounts(Integer.valueOf(setId), ids)
                    .enqueue(new DiscountDeleteCallback(presenter,
                    presenter.context.getResources(), discountIds));
            actionMode.finish();
            if (getActivity() != null) {
                getActivity().invalidateOptionsMenu();
            }
        }
    }

    @Override
    public final void onDataLoaded() {}

    @Override
    public final void setDeleteVisible(boolean isVisible) {
        // Needs an active action mode, because actionMode is dereferenced; the menu item exists
        // only after setupActionModeMenu has added it.
        actionMode.getMenu().findItem(R.id.actionmode_delete).setVisible(isVisible);
    }

    @Override
    public final boolean isEmpty() {
        MappingRegistry registry = this.registry;
        // Empty when no registry has been set or its subscriptions map has no entries.
        return registry == null || registry.subscriptions.isEmpty();
    }

    @Override
    public final void onMessage(String message) {}

    @Override
    public final void showLoading() {
        super.showLoading();
    }

    @Override
    public final void hideLoading() {
        super.hideLoading();
    }

    @Override
    public final void onDiscountsDeleted(ArrayList<Integer> discountsDeleted) {
        // Skipped when detached, since the menu refresh needs the activity.
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        // Deleted ids are removed from the shared inventory state, the same path onActivityResult
        // uses when the edit screen reports a deletion.
        InventoryStateManager discountViewModel = ServiceLocator.get(InventoryStateManager.class);
        discountViewModel.removeItems(discountsDeleted);
    }

    @Override
    public final void onError(String errorMessage) {
        // Error text from the presenter is shown through the base fragment's message display.
        showMessage(errorMessage);
    }

    @Override
    public final void onSessionError() {
        // Session failures are handed to the base fragment's session-expiry handling.
        onSessionExpired();
    }

    /**
     * Paging is off: nothing is ever loading more, loadMore and onRefresh do nothing, and
     * hasMorePages is always false.
     */
    @Override
    public final boolean isLoadingMore() {
        return false;
    }

    @Override
    public final void onRefresh() {}

    @Override
    public final void loadMore() {}

    @Override
    public final boolean hasMorePages() {
        return false;
    }
}
