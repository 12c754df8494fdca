/*
 * Shows the product inventory as a selectable list with text search, a category filter, bulk
 * delete and bulk category assignment, and opens the product editor and category pickers through
 * activity-result launchers registered in the constructor. The inventory arrives as a
 * MappingRegistry from the shared InventoryStateManager, and a Facturator arrives from a
 * currency-configuration switchMap; both fields stay null until delivered, and the create and edit
 * flows wait for them. Many entry points go through the static dispatch method, whose case number
 * is the sum of its second and third arguments. Two android.widget.Filter subclasses compute
 * search and category results on the filter's worker thread and push them back into the list
 * adapter before the empty state is refreshed. Delete and category-change requests go out through
 * Retrofit using a ProductApiRequest that is kept in the saved-state Bundle across recreation.
 */
package inventory.product;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.InventoriesInterface;
import com.ixvaza.features.inventory.createEditProductPublic.CreateEditProductNavigation;
import com.ixvaza.features.inventory.createEditProductPublic.model.CreateEditProductRequiredData;
import com.ixvaza.features.inventory.createEditProductPublic.model.CreateEditProductResult;
import com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter;
import com.ixvaza.features.inventory.selectCategoryPublic.SelectCategoryNavigation;
import com.ixvaza.features.inventory.selectCategoryPublic.model.SelectCategoryRequiredData;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.extensions.ViewExtensionsKt;
import com.google.gson.JsonObject;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;

import inventory.MaterialListAbstractFragment;

import java.lang.reflect.Method;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

import o.FunctionResultCallback;
import support.CipherCursor;
import support.CipherState;
import androidx.core.graphics.drawable.DrawableCompat;
import o.FacturatorHolder;
import o.FacturatorMapper;
import o.CurrencyConfig;
import o.Resource;
import support.ServiceLocator;
import o.MappingRegistry;
import common.LazyValue;
import o.ResultLiveData;
import o.LiveDataUtils;
import androidx.lifecycle.Transformations;
import support.NullChecks;
import support.PairCipherState;
import support.ProductApiRequest;
import o.KeyedEntry;
import o.InventoryProduct;
import o.InventoryStateManager;
import o.CurrencyBase;
import o.Currency2;
import model.DefaultCurrencyProvider;
import support.ReflectionCache;
import support.ResourceHelper;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.ActivityResultLauncher;
import o.TaxRegistry;
import kotlin.Unit;
import androidx.lifecycle.ViewModelProvider;

import retrofit2.Call;

/**
 * Adds product-specific behaviour to the shared list fragment and implements
 * ProductApiRequest.Listener. deleteProducts and the change-category case of dispatch call
 * showLoading through request.listener, and onCreateView points that listener at this instance.
 */
public class MaterialListItemFragment extends MaterialListAbstractFragment implements ProductApiRequest.Listener {

    /**
     * Concrete adapter built by createAdapter. It is kept here so the Facturator observer in
     * onViewCreated can push a new Facturator into it and redraw the rows. The field is null until
     * createAdapter runs, which is why that observer checks it before use.
     */
    private MaterialListItemsAdapter itemsAdapter = null;

    /**
     * Holds the login data, context and listener used for inventory API calls. onCreateView
     * creates or restores it, and onSaveInstanceState writes it under KEY_PRODUCT_API_REQ. For
     * this reason deleteProducts and the change-category path need onCreateView to have run first.
     */
    private ProductApiRequest apiRequest;

    /**
     * Latest loaded registry. Its mappings field holds products keyed by the string form of their
     * id, which is why assignCategory looks them up with String.valueOf. Its keyedMappings field
     * holds categories keyed by their key. The field is null until the first load, and most
     * readers test it before use.
     */
    private MappingRegistry inventory = null;
    /**
     * Set by the Facturator observer in onViewCreated. While it is null, openCreateProduct and the
     * row click that opens the editor do nothing.
     */
    private Facturator facturator = null;

    /**
     * Resolved lazily through ServiceLocator. onViewCreated reads its currency configuration to
     * drive the Facturator pipeline.
     */
    private LazyValue<FacturatorHolder> facturatorViewModel = ServiceLocator.inject(FacturatorHolder.class);

    /**
     * Field initializers run before the constructor body, so this lazy value already exists when
     * the constructor calls get() on it for the select-category contract.
     */
    private LazyValue<SelectCategoryNavigation> assignCategoryNavigation = ServiceLocator.inject(SelectCategoryNavigation.class);
    /**
     * Launcher for picking the category to assign to the checked products. Its result goes to
     * dispatch case 0, which sends the change-category request.
     */
    private ActivityResultLauncher<SelectCategoryRequiredData> selectCategoryLauncher;

    /**
     * A second, separate select-category navigation, so the filter picker has its own launcher and
     * callback. It is assigned in the constructor.
     */
    private LazyValue<SelectCategoryNavigation> filterCategoryNavigation;
    /**
     * Launcher whose result becomes the new filterCategory, after which the category filter is
     * applied again.
     */
    private ActivityResultLauncher<SelectCategoryRequiredData> filterCategoryLauncher;

    /**
     * Navigation for opening the product editor without a product, used by openCreateProduct.
     */
    private LazyValue<CreateEditProductNavigation> createProductNavigation;
    /**
     * A create result goes to onProductResult, the same handler used for an edit result.
     */
    private ActivityResultLauncher<CreateEditProductRequiredData> createProductLauncher;

    /**
     * Navigation for editing an existing product, reached from a row click.
     */
    private LazyValue<CreateEditProductNavigation> editProductNavigation;
    /**
     * Launched by the row click in createAdapter with the product and a copy of its taxes.
     */
    private ActivityResultLauncher<CreateEditProductRequiredData> editProductLauncher;

    /**
     * Installs a newly loaded registry. The adapter gets the product map as its id lookup and a
     * new list copied from the map's values. The filter key is then checked against the
     * categories, the category filter is applied again and the empty state is refreshed. The order
     * matters: ensureFilterCategory and updateCategoryFilter both read inventory, so it must be
     * assigned first.
     */
    @Override
    public final void onInventoryLoaded(MappingRegistry products) {
        int i = 2 % 2;
        inventory = products;
        // createAdapter in this class returns a MaterialListItemsAdapter, and this cast relies on
        // listAdapter being that adapter.
        MaterialListItemsAdapter adapter = (MaterialListItemsAdapter) listAdapter;
        HashMap<String, InventoryProduct> productMap = (HashMap) products.mappings;
        TaxRegistry taxCatalog = products.taxRegistry;
        adapter.itemsById = productMap;
        adapter.setList(new ArrayList<>(adapter.itemsById.values()));
        // Must run before updateCategoryFilter, so a key that is missing from the new registry is
        // replaced before the label and the filter are computed.
        ensureFilterCategory();
        updateCategoryFilter();
        updateEmptyState();
        int i1 = flowCounterB + 47;
        flowCounterA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Replaces filterCategory with the key produced by decodeString when the current key is not
     * among the registry's categories. A null key counts as absent unless the category map has a
     * null key. inventory must be non-null when this runs, which onInventoryLoaded ensures by
     * assigning it first.
     */
    private void ensureFilterCategory() {
        int i = 2 % 2;
        int i1 = flowCounterA + 45;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        if (!inventory.keyedMappings.containsKey(filterCategory)) {
            int i3 = flowCounterA + 79;
            flowCounterB = i3 % 128;
            Object decoded;
            if (i3 % 2 == 0) {
                byte[] bs = {-127};
                int i4 = 89 >> KeyEvent.keyCodeFromString("");
                Object[] os = new Object[1];
                decodeString(bs, i4, null, null, os);
                decoded = os[0];
            } else {
                byte[] bs = {-127};
                int i4 = KeyEvent.keyCodeFromString("") + 127;
                Object[] os = new Object[1];
                decodeString(bs, i4, null, null, os);
                decoded = os[0];
            }
            // Both branches decode the same one-byte input and differ only in the shift argument
            // they pass to decodeString. The interned result is later compared with equals, not by
            // identity.
            filterCategory = ((String) decoded).intern();
        }
    }

    /**
     * Sets up apiRequest before the superclass builds the view. If a saved Bundle holds
     * KEY_PRODUCT_API_REQ, the deserialized request is reused, or recreated when the cast yields
     * null. Otherwise a new request is built from loginData. The labeled block lets the restore
     * path skip the fallback construction below it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i = 2 % 2;
        restore: {
            if (savedInstanceState != null) {
                int i1 = flowCounterB + 105;
                flowCounterA = i1 % 128;
                int i2 = i1 % 2;
                if (savedInstanceState.getSerializable("KEY_PRODUCT_API_REQ") != null) {
                    int i3 = flowCounterA + 59;
                    flowCounterB = i3 % 128;
                    if (i3 % 2 == 0) {
                        apiRequest = (ProductApiRequest) savedInstanceState.getSerializable("KEY_PRODUCT_API_REQ");
                        throw null;
                    }
                    if ((apiRequest = (ProductApiRequest) savedInstanceState.getSerializable("KEY_PRODUCT_API_REQ"))
                            == null) {
                        apiRequest = new ProductApiRequest(this, getContext(), loginData);
                    }
                    // The restored request was rebuilt from the Bundle rather than handed over by
                    // this instance. Its listener and context are therefore pointed at this
                    // fragment and its current Context before any call uses them.
                    apiRequest.listener = this;
                    apiRequest.context = getContext();
                    break restore;
                }
            }
            // Reached when there is no saved state or the saved state has no request.
            apiRequest = new ProductApiRequest(this, getContext(), loginData);
        }
        // The superclass view is built only after apiRequest is ready.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        int i1 = flowCounterB + 17;
        flowCounterA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return view;
    }

    /**
     * Forwards to the superclass. deleteProducts and the change-category case reach it through
     * request.listener.
     */
    @Override
    public final void showLoading() {
        int i = 2 % 2;
        int i1 = flowCounterB + 57;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        super.showLoading();
        if (i2 != 0) {
            int i3 = 75 / 0;
        }
    }

    /**
     * Forwards to the superclass to end the loading state.
     */
    @Override
    public final void hideLoading() {
        int i = 2 % 2;
        int i1 = flowCounterA + 37;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        super.hideLoading();
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = flowCounterB + 103;
        flowCounterA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Hands the checked ids to deleteProducts. It is called from onActionItemClicked when at least
     * one row is checked.
     */
    private void deleteSelected(final ArrayList<Integer> selectedIds){
        int i = 2 % 2;
        int i1 = flowCounterB + 31;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        deleteProducts(selectedIds);
        int i3 = flowCounterA + 55;
        flowCounterB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Listener callback with a list of product ids. It does nothing when the fragment has no
     * activity. Otherwise it passes the ids to the shared InventoryStateManager through setList,
     * the same call onProductResult uses to drop one deleted product.
     */
    @Override
    public final void onProductsDeleted(ArrayList<Integer> productsBI) {
        int i = 2 % 2;
        int i1 = flowCounterA + 31;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        if (getActivity() != null) {
            int i3 = flowCounterB + 83;
            flowCounterA = i3 % 128;
            int i4 = i3 % 2;
            getViewModel().setList(productsBI);
        }
    }

    /**
     * Sends one bulk delete request. Loading is shown first, ProductApiRequest.joinIds turns the
     * ids into a single parameter, and the Retrofit call is enqueued so it runs asynchronously
     * with DeleteProductsCallback handling the response. The action mode is finished and the
     * options menu rebuilt straight away, without waiting for the response.
     */
    private void deleteProducts(final ArrayList<Integer> productsBI) {
        int i = 2 % 2;
        ProductApiRequest request = apiRequest;
        // request.listener is this fragment once onCreateView has run, so this call shows the
        // fragment's loading state.
        request.listener.showLoading();
        Call<JsonObject> call = ApiClientModule.getServiceGenerator().createService(InventoriesInterface.class)
                .deleteProducts(request.loginData.credentials.getCacheHit(), ProductApiRequest.joinIds(productsBI));
        // The response callback takes its Resources from the request's context, which onCreateView
        // assigns.
        Context context = request.context;
        call.enqueue(new ProductApiRequest.DeleteProductsCallback(request, context.getResources(), productsBI));
        // This path starts in onActionItemClicked, an ActionMode callback, so an action mode is
        // active here.
        actionMode.finish();
        if (getActivity() != null) {
            int i1 = flowCounterA + 13;
            flowCounterB = i1 % 128;
            int i2 = i1 % 2;
            // Rebuilds the activity's menu now that selection mode has ended.
            getActivity().invalidateOptionsMenu();
        }
        int i1 = flowCounterB + 31;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Adds the two selection-mode items. Assign category has a button as its action view; the
     * button's click opens the picker directly, and the item is shown if there is room
     * (showAsAction 1, MenuItem.SHOW_AS_ACTION_IF_ROOM). Delete has a text view and showAsAction 0
     * (SHOW_AS_ACTION_NEVER), and onActionItemClicked handles it by id. setActionItemsVisible
     * looks up both items by these same ids.
     */
    @Override
    public final void onCreateActionItems(Menu menu) {
        int i = 2 % 2;
        Button buttonCategory = createActionButton();
        buttonCategory.setOnClickListener(v -> openAssignCategory());
        // The button label is upper-cased in code, so the same string resource still serves as the
        // item title in normal case.
        buttonCategory.setText(getString(R.string.Asignar_Categoria).toUpperCase());
        menu.add(2, R.id.actionmode_assign_category, 2, getString(R.string.Asignar_Categoria)).setActionView(buttonCategory).setShowAsAction(1);

        TextView buttonDelete = createActionButton();
        buttonDelete.setText(getString(R.string.remove));
        menu.add(3, R.id.actionmode_delete, 3, getString(R.string.remove)).setActionView(buttonDelete).setShowAsAction(0);
        int i1 = flowCounterB + 93;
        flowCounterA = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 72 / 0;
        }
    }

    /**
     * Opens the category picker for the checked products, and does so only when a registry has
     * loaded. It passes every category, the decoded key as the preselected entry and the localized
     * all products label. The result lands in the assign callback set up in the constructor.
     * Tablets use the in-to-up transition and phones the forward transition.
     */
    final void openAssignCategory() {
        int i = 2 % 2;
        int i1 = flowCounterA + 95;
        flowCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        MappingRegistry data = inventory;
        if (data != null) {
            ActivityResultLauncher<SelectCategoryRequiredData> launcher = selectCategoryLauncher;
            HashMap<String, KeyedEntry> categories = data.keyedMappings;
            int allProducts = R.string.all_products;
            byte[] bs = {-127};
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int i2 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 128;
            Object[] os = new Object[1];
            decodeString(bs, i2, null, null, os);
            String selected = ((String) os[0]).intern();
            String allProductsText = getString(allProducts);
            launcher.launch(new SelectCategoryRequiredData(categories, selected, allProductsText), null);
            if (!getResources().getBoolean(R.bool.isTablet)) {
                TransitionHelper.forwardTransition(getActivity());
            } else {
                TransitionHelper.inToUpTransition(getActivity());
                int i3 = flowCounterB + 105;
                flowCounterA = i3 % 128;
                int i4 = i3 % 2;
            }
        }
    }

    /**
     * Same picker launch as openAssignCategory, but through filterCategoryLauncher, whose result
     * replaces filterCategory. The preselected entry passed is the decoded key, not the current
     * filterCategory. On tablets the method returns right after the in-to-up transition.
     */
    final void openCategoryFilter() {
        int i = 2 % 2;
        MappingRegistry data = inventory;
        if (data != null) {
            ActivityResultLauncher<SelectCategoryRequiredData> launcher = filterCategoryLauncher;
            HashMap<String, KeyedEntry> categories = data.keyedMappings;
            int allProducts = R.string.all_products;
            byte[] bs = {-127};
            int i1 = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            Object[] os = new Object[1];
            decodeString(bs, i1, null, null, os);
            String selected = ((String) os[0]).intern();
            String allProductsText = getString(allProducts);
            launcher.launch(new SelectCategoryRequiredData(categories, selected, allProductsText), null);
            if (getResources().getBoolean(R.bool.isTablet)) {
                TransitionHelper.inToUpTransition(getActivity());
                return;
            }
            TransitionHelper.forwardTransition(getActivity());
            int i2 = flowCounterB + 117;
            flowCounterA = i2 % 128;
            int i3 = i2 % 2;
        }
        int i1 = flowCounterB + 17;
        flowCounterA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Shows the filter row and tints the back chevron with the primary colour. The chevron goes in
     * the right-hand slot of setCompoundDrawablesWithIntrinsicBounds, at the end of the label.
     * Tapping anywhere on the row opens the filter picker.
     */
    @Override
    public final void setUpCategoryFilter() {
        int i = 2 % 2;
        categoryFilterView.setVisibility(View.VISIBLE);
        final Drawable drawable = ResourceHelper.getDrawable(getResources(), R.drawable.back_chevron, null);
        DrawableCompat.setTint(drawable, ResourceHelper.getColor(getResources(), R.color.primary, null));
        categoryFilterText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        categoryFilterView.setOnClickListener(v -> openCategoryFilter());
        int i1 = flowCounterB + 71;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Wires two observers bound to the view lifecycle, so they stop when the view is destroyed.
     * The first stores each loaded registry through dispatch case 5 (567260394 plus -567260389);
     * that case only assigns inventory and leaves the adapter alone. The second follows the
     * currency configuration: switchMap moves to a new Facturator source whenever the
     * configuration changes, and each Facturator delivered is stored on the fragment and pushed
     * into the adapter.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int i = 2 % 2;
        super.onViewCreated(view, savedInstanceState);
        ResultLiveData.from(getViewModel().getInventory()).observe(getViewLifecycleOwner(),
                loaded -> dispatch(new Object[]{this, loaded}, 567260394, -567260389, System.identityHashCode(this)));
        FacturatorHolder viewModel = facturatorViewModel.get();
        // presentValues wraps the configuration LiveData, and the result is cast to LiveData of
        // CurrencyConfig so it can feed switchMap.
        LiveData<CurrencyConfig> data = (LiveData<CurrencyConfig>) LiveDataUtils.presentValues(viewModel.getViewModel().getCurrencyConfig());
        // FacturatorMapper maps each configuration to a LiveData of Resource of Facturator.
        // MapToLiveData adapts that Kotlin function for Transformations.switchMap, and resultOf
        // turns the Resource stream into the Facturator values the observer receives.
        Function1<CurrencyConfig, LiveData<Resource<Facturator>>> selector = (Function1) new FacturatorMapper(viewModel);
        NullChecks.checkNotNull(data, "");
        NullChecks.checkNotNull(selector, "");
        ResultLiveData.resultOf(Transformations.switchMap(data, new ResultLiveData.MapToLiveData<>(selector)))
                .observe(getViewLifecycleOwner(), facturator -> {
            int i3 = 2 % 2;
            int i4 = flowCounterA + 113;
            flowCounterB = i4 % 128;
            MaterialListItemsAdapter adapter;
            if (i4 % 2 == 0) {
                this.facturator = facturator;
                adapter = this.itemsAdapter;
                int i5 = 79 / 0;
                if (adapter != null) {
                    adapter.facturator = facturator;
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Storing the field lets openCreateProduct and the edit click go ahead.
                // notifyDataSetChanged redraws every row, because the adapter is not told which
                // rows depend on the Facturator.
                this.facturator = facturator;
                adapter = this.itemsAdapter;
                if (adapter != null) {
                    adapter.facturator = facturator;
                    adapter.notifyDataSetChanged();
                }
            }
            int i5 = flowCounterB + 65;
            flowCounterA = i5 % 128;
            if (i5 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        });
        int i1 = flowCounterA + 117;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Only the delete item acts here, and only when at least one row is checked. The
     * assign-category item works through the click listener its button gets in
     * onCreateActionItems. The method returns false on the normal path, so the click is reported
     * as not consumed.
     */
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int i = 2 % 2;
        if (item.getItemId() == R.id.actionmode_delete) {
            int i1 = flowCounterB + 103;
            flowCounterA = i1 % 128;
            if (i1 % 2 != 0) {
                listAdapter.getCheckedItemsCount();
                ((Object) null).hashCode();
                throw null;
            }
            if (listAdapter.getCheckedItemsCount() > 0) {
                int i2 = flowCounterB + 101;
                flowCounterA = i2 % 128;
                if (i2 % 2 != 0) {
                    deleteSelected(listAdapter.getSelectedIds());
                    int i3 = 62 / 0;
                } else {
                    deleteSelected(listAdapter.getSelectedIds());
                }
            }
        }
        int i1 = flowCounterB + 97;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        return false;
    }

    /**
     * Shared result handler for both create and edit. A result flagged as a deletion removes that
     * one product by passing its id alone to setList. Any other result adds or updates the product
     * and its taxes through addMapping. The search action view is collapsed in both cases.
     */
    private void onProductResult(CreateEditProductResult result) {
        int i = 2 % 2;
        int i1 = flowCounterA + 101;
        flowCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            result.getDelete();
            ((Object) null).hashCode();
            throw null;
        }
        // For example, a deletion result for product id 42 sends the one-element list [42] to
        // setList.
        if (result.getDelete()) {
            final ArrayList<Integer> productsBI = new ArrayList<>();
            productsBI.add(result.getProduct().id);
            getViewModel().setList(productsBI);
            int i2 = flowCounterA + 115;
            flowCounterB = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 2 % 3;
            }
        } else {
            InventoryStateManager viewModel = getViewModel();
            viewModel.addMapping(result.getProduct(), result.getTaxes());
        }
        searchMenuItem.collapseActionView();
    }

    /**
     * Fills the empty placeholder with the inventory description, button label and icon. The
     * button opens openCreateProduct through ViewExtensionsKt.setOnThrottledClickListener.
     * openCreateProduct still does nothing until both the Facturator and the registry have loaded.
     */
    @Override
    public final void showEmptyState() {
        int i = 2 % 2;
        updateEmptyState();
        emptyDescriptionText.setText(R.string.empty_inventory_description);
        this.emptyActionButton.setText(R.string.create_product);
        emptyImage.setImageResource(R.drawable.empty_products_list_icon);
        ViewExtensionsKt.setOnThrottledClickListener(this.emptyActionButton, new View.OnClickListener() {
            @Override
            public final void onClick(final View v) {
                openCreateProduct();
            }
        });
        int i1 = flowCounterA + 35;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Shows the filter row and applies the current filter again, so the list and the label agree.
     */
    @Override
    public final void showCategoryFilter() {
        int i = 2 % 2;
        int i1 = flowCounterA + 87;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        categoryFilterView.setVisibility(View.VISIBLE);
        updateCategoryFilter();
        int i3 = flowCounterA + 73;
        flowCounterB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Does nothing until a registry has loaded. Otherwise it sets the label from dispatch case 3
     * (900217934 plus -900217931), then filters with one of two values. It uses an empty string
     * when filterCategory is null or equals the decoded key, and filterCategory itself otherwise.
     * An empty constraint makes ItemsFilterByCategory keep every product, so the decoded key
     * behaves as no filter.
     */
    private void updateCategoryFilter() {
        int i = 2 % 2;
        if (inventory != null) {
            categoryFilterText.setText((String) dispatch(new Object[]{this},
                    900217934, -900217931, System.identityHashCode(this)));
            String filterCategoryText;
            if (filterCategory != null) {
                int i1 = flowCounterB + 79;
                flowCounterA = i1 % 128;
                if (i1 % 2 != 0) {
                    String current = filterCategory;
                    byte[] bs = {-127};
                    int i2 = 126 << View.combineMeasuredStates(1, 1);
                    Object[] os = new Object[1];
                    decodeString(bs, i2, null, null, os);
                    if (current.equals(((String) os[0]).intern())) {
                        filterCategoryText = "";
                    } else {
                        filterCategoryText = filterCategory;
                    }
                } else {
                    String current = filterCategory;
                    byte[] bs = {-127};
                    int i2 = 127 - View.combineMeasuredStates(0, 0);
                    Object[] os = new Object[1];
                    decodeString(bs, i2, null, null, os);
                    if (current.equals(((String) os[0]).intern())) {
                        filterCategoryText = "";
                    } else {
                        filterCategoryText = filterCategory;
                    }
                }
            } else {
                filterCategoryText = "";
            }
            // android.widget.Filter computes results on a worker thread and publishes them on the
            // main thread, so the list changes after this method has returned.
            filterByCategory(filterCategoryText);
        }
        int i1 = flowCounterB + 91;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Same call as in updateCategoryFilter: dispatch case 3 returns the selected category's name,
     * or the all products label.
     */
    private String getCategoryTitle() {
        return (String) dispatch(new Object[]{this}, 900217934, -900217931, System.identityHashCode(this));
    }

    /**
     * Builds the list adapter from the registry's product map, or from an empty map when nothing
     * has loaded, and keeps it in itemsAdapter. A row click either toggles selection or, when both
     * the registry and the Facturator are present, opens the editor for that product. A long click
     * starts selection mode. The adapter also receives the currency list from
     * DefaultCurrencyProvider.
     */
    @Override
    public final MaterialAbsSelectableListItemsAdapter createAdapter() {
        int i = 2 % 2;
        MappingRegistry data = inventory;
        HashMap<String, InventoryProduct> products;
        if (data != null) {
            int i1 = flowCounterB + 109;
            flowCounterA = i1 % 128;
            if (i1 % 2 != 0) {
                HashMap<String, InventoryProduct> unused = (HashMap) data.mappings;
                ((Object) null).hashCode();
                throw null;
            }
            products = (HashMap) data.mappings;
            int i2 = flowCounterA + 87;
            flowCounterB = i2 % 128;
            int i3 = i2 % 2;
        } else {
            products = new HashMap<>();
        }
        Context context = getContext();
        // When the adapter passes true as the second argument, the click goes to
        // toggleSelectionMode and nothing is launched.
        MaterialAbsSelectableListItemsAdapter.OnProductListItemClick click = (o1, z) -> {
            int i4 = 2 % 2;
            if (z) {
                int i5 = flowCounterA + 121;
                flowCounterB = i5 % 128;
                int i6 = i5 % 2;
                toggleSelectionMode();
                return;
            }
            if (inventory != null && facturator != null) {
                ActivityResultLauncher<CreateEditProductRequiredData> launcher = editProductLauncher;
                MaterialLoginData login = this.loginData;
                HashMap<String, KeyedEntry> categories = inventory.keyedMappings;
                Facturator currentFacturator = this.facturator;
                InventoryProduct product = (InventoryProduct) o1;
                MappingRegistry current = inventory;
                // The editor gets the product's taxes from the tax registry, copied into a new
                // ArrayList so it does not hold the registry's own collection.
                launcher.launch(new CreateEditProductRequiredData(login, categories, currentFacturator, product,
                        new ArrayList<CurrencyBase>(current.taxRegistry.getTaxesFor(product))), null);
                if (getResources().getBoolean(R.bool.isTablet)) {
                    int i5 = flowCounterA + 115;
                    flowCounterB = i5 % 128;
                    if (i5 % 2 == 0) {
                        TransitionHelper.inToUpTransition(getActivity());
                        throw null;
                    }
                    TransitionHelper.inToUpTransition(getActivity());
                    return;
                }
                TransitionHelper.forwardTransition(getActivity());
                int i5 = flowCounterB + 57;
                flowCounterA = i5 % 128;
                int i6 = i5 % 2;
            }
        };
        MaterialAbsSelectableListItemsAdapter.OnProductListLongItemClick longClick = () -> {
            int i4 = 2 % 2;
            int i5 = flowCounterA + 69;
            flowCounterB = i5 % 128;
            int i6 = i5 % 2;
            startSelectionMode();
            if (i6 == 0) {
                int i7 = 9 / 0;
            }
        };
        // A null currency list is reported through NullChecks.throwUninitialized before the
        // adapter is built.
        ArrayList<Currency2> features = DefaultCurrencyProvider.getInstance().getCurrencies();
        if (features == null) {
            NullChecks.throwUninitialized("");
            features = null;
        }
        // Kept in the field so later Facturator updates reach this adapter instance.
        itemsAdapter = new MaterialListItemsAdapter(context, products, click, longClick, features);
        return itemsAdapter;
    }

    /**
     * Needs both the Facturator and the registry, and returns without doing anything when either
     * is missing. It opens the editor with the login data, all categories and the Facturator, and
     * no product, unlike the edit path.
     */
    @Override
    public final void openCreateProduct() {
        int i = 2 % 2;
        int i1 = flowCounterA + 109;
        int i2 = i1 % 128;
        flowCounterB = i2;
        if (i1 % 2 == 0) {
            throw null;
        }
        if (facturator != null) {
            i2 += 91;
            flowCounterA = i2 % 128;
            int i3 = i2 % 2;
            if (inventory != null) {
                ActivityResultLauncher<CreateEditProductRequiredData> launcher = this.createProductLauncher;
                MaterialLoginData login = this.loginData;
                MappingRegistry data = inventory;
                launcher.launch(new CreateEditProductRequiredData(
                        login,
                        data.keyedMappings,
                        facturator), null);

                if (getResources().getBoolean(R.bool.isTablet)) {
                    int i4 = flowCounterB + 73;
                    flowCounterA = i4 % 128;
                    int i5 = i4 % 2;
                    TransitionHelper.inToUpTransition(getActivity());
                    return;
                }
                TransitionHelper.forwardTransition(getActivity());
            }
        }
    }

    /**
     * Dispatch case 2 (-1589182438 plus 1589182440), isProductListEmpty, reports empty when no
     * registry has loaded or its product map has no entries.
     */
    @Override
    public final boolean isListEmpty() {
        return (Boolean) dispatch(new Object[]{this}, -1589182438, 1589182440, System.identityHashCode(this));
    }

    /**
     * Goes to dispatch case 8, since 283732721 plus -283732713 is 8.
     */
    @Override
    public final boolean allowsSelection() {
        return (Boolean) dispatch(new Object[]{this}, 283732721, -283732713, System.identityHashCode(this));
    }

    /**
     * This list always offers the category filter, so the method returns true.
     */
    @Override
    public final boolean showsCategoryFilter() {
        int i = 2 % 2;
        int i1 = flowCounterB + 55;
        int i2 = flowCounterA = i1 % 128;
        int i3 = i1 % 2;
        int i4 = i2 + 79;
        flowCounterB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 88 / 0;
        }
        return true;
    }

    /**
     * Hides the filter row with View.GONE, so the row also takes no space in the layout.
     */
    @Override
    public final void hideCategoryFilter() {
        int i = 2 % 2;
        int i1 = flowCounterA + 111;
        flowCounterB = i1 % 128;
        View filterView;
        int visibility;
        if (i1 % 2 == 0) {
            filterView = this.categoryFilterView;
            visibility = 63;
        } else {
            filterView = this.categoryFilterView;
            visibility = View.GONE;
        }
        filterView.setVisibility(visibility);
        int i3 = flowCounterB + 13;
        flowCounterA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 94 / 0;
        }
    }

    /**
     * Passes the typed text to the superclass's applySearch.
     */
    @Override
    public final void onSearchTextChanged(String filterText) {
        int i = 2 % 2;
        int i1 = flowCounterA + 95;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        applySearch(filterText);
        int i3 = flowCounterA + 97;
        flowCounterB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Hands the key to the adapter's Filter, which runs asynchronously. Per android.widget.Filter,
     * a new call cancels earlier requests that have not yet run.
     */
    @Override
    public final void filterByCategory(String newFilterCategory) {
        int i = 2 % 2;
        int i1 = flowCounterA + 69;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        listAdapter.getFilter().filter(newFilterCategory);
        int i3 = flowCounterA + 73;
        flowCounterB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Dispatch case 4 (1554738974 plus -1554738970) shows or hides the delete and assign items
     * together.
     */
    @Override
    public final void setSelectionActionsVisible(boolean visible) {
        dispatch(new Object[]{this, Boolean.valueOf(visible)}, 1554738974, -1554738970,
                System.identityHashCode(this));
    }

    /**
     * Dispatch case 7 (803460961 plus -803460954) calls reloadList.
     */
    @Override
    public final void refreshList() {
        dispatch(new Object[]{this}, 803460961, -803460954, System.identityHashCode(this));
    }

    /**
     * Dispatch case 6 (-1736125377 plus 1736125383) runs assignCategory, which updates the checked
     * products locally and stores them.
     */
    @Override
    public final void assignCategoryToSelection(String str) {
        dispatch(new Object[]{this, str}, -1736125377, 1736125383, System.identityHashCode(this));
    }

    /**
     * Returns true when filterCategory is null, equals the decoded key, or names no category in
     * the registry. It returns false only when the key matches an existing category, so
     * categoryTitle can read that category's name without a null check. The registry must be
     * loaded when filterCategory holds any other key.
     */
    private boolean isShowingAllProducts() {
        int i = 2 % 2;
        String current = filterCategory;
        boolean z = true;
        if (current != null) {
            int i1 = flowCounterB + 33;
            flowCounterA = i1 % 128;
            if (i1 % 2 != 0) {
                String category = filterCategory;
                byte[] bs = {-127};
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int i2 = 69 >> (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                Object[] os = new Object[1];
                decodeString(bs, i2, null, null, os);
                if (category.equals(((String) os[0]).intern())) {
                    return z;
                }
            } else {
                String category = filterCategory;
                byte[] bs = {-127};
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int i2 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126;
                Object[] os = new Object[1];
                decodeString(bs, i2, null, null, os);
                if (category.equals(((String) os[0]).intern())) {
                    return z;
                }
            }
            if (inventory.keyedMappings.get(filterCategory) != null) {
                int i2 = flowCounterB + 49;
                flowCounterA = i2 % 128;
                int i3 = i2 % 2;
                z = false;
            }
        }
        return z;
    }

    /**
     * Looks up the shared InventoryStateManager from ServiceLocator on every call instead of
     * caching it.
     */
    private InventoryStateManager getViewModel() {
        int i = 2 % 2;
        InventoryStateManager viewModel = ServiceLocator.get(InventoryStateManager.class);
        int i1 = flowCounterB + 79;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        return viewModel;
    }

    /**
     * Saves a non-empty filter key under key_filter, and the Serializable apiRequest under
     * KEY_PRODUCT_API_REQ, which onCreateView reads back.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        int i = 2 % 2;
        super.onSaveInstanceState(outState);
        if (filterCategory != null) {
            int i1 = flowCounterA + 73;
            flowCounterB = i1 % 128;
            if (i1 % 2 == 0) {
                boolean empty = filterCategory.isEmpty();
                int i2 = 36 / 0;
                if (!empty) {
                    outState.putString("key_filter", filterCategory);
                }
            } else if (!filterCategory.isEmpty()) {
                outState.putString("key_filter", filterCategory);
            }
        }
        ProductApiRequest request = apiRequest;
        if (request != null) {
            int i1 = flowCounterB + 93;
            flowCounterA = i1 % 128;
            int i2 = i1 % 2;
            outState.putSerializable("KEY_PRODUCT_API_REQ", request);
            if (i2 != 0) {
                int i3 = 19 / 0;
            }
        }
    }

    /**
     * Text search filter. It keeps the fragment it was created for. performFiltering reads that
     * fragment's registry on the filter's worker thread, and publishResults writes to the adapter
     * on the main thread, but only while the fragment is added.
     */
    class ItemsFilter extends Filter {
        private static final byte[] encodedBytes = {};
        private static final int encodedSeed;
        private static char cipherKey;
        private static char[] cipherTable;
        /**
         * Set in the constructor to the enclosing instance, and read through the outer class's
         * static accessors.
         */
        private MaterialListItemFragment fragment;

        static {
            encodedSeed = 147;
            cipherKey = '\u50bc';
            cipherTable = new char[]{};
        }

        // Decodes an obfuscated string; the decoded text is stored in os[0].
        private static void decodeText(int i, char[] cs, byte b, Object[] os) throws Throwable {
            // Rebuilds a string from cs. The table and key are first mapped char by char through a
            // static method looked up by reflection. The input chars are then handled two at a
            // time over a grid whose width is the mapped key, and finally every output char is
            // XORed with one constant. Reflection failures end in the handler at the bottom, which
            // rethrows the underlying cause.
            PairCipherState state = new PairCipherState();
            char[] table = cipherTable;
            Integer integer = -575367556;
            Throwable failure;
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] cs1 = new char[length];
                    for (int i1 = 0; i1 < length; i1++) {
                        char c = table[i1];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            // Reflected methods are cached in ReflectionCache.methods under a
                            // fixed Integer key, so the class load and the getMethod call happen
                            // only on the first lookup for that key.
                            Object o1 = ReflectionCache.methods.get(integer);
                            if (o1 == null) {
                                int i2 = TextUtils.lastIndexOf("", '0', 0) + 19;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class targetClass = (Class) ReflectionCache.loadClass(i2,
                                        1286 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        (char) (android.os.Process.getGidForName("") + 7696));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                Object[] os2 = new Object[1];
                                decodeMethodName(b1, b2, (byte) (b2 + 1), os2);
                                o1 = targetClass.getMethod((String) os2[0], int.class);
                                ReflectionCache.methods.put(integer, o1);
                            }
                            // Method.invoke wraps anything the target throws in
                            // InvocationTargetException, which is why the final handler rethrows
                            // getCause() when present.
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e2) {
                            failure = e2;
                            break decode;
                        }
                        cs1[i1] = charValue;
                    }
                    table = cs1;
                }
                char key = cipherKey;
                char charValue;
                try {
                    Object[] os1 = {(int) key};
                    Object o1 = ReflectionCache.methods.get(integer);
                    if (o1 == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout()
                                >> 16) + 18, 1284 - TextUtils.indexOf("", '0'),
                                (char) (AndroidCharacter.getMirror('0') + 7647));
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        Object[] os2 = new Object[1];
                        decodeMethodName(b1, b2, (byte) (b2 + 1), os2);
                        o1 = targetClass.getMethod((String) os2[0], int.class);
                        ReflectionCache.methods.put(integer, o1);
                    }
                    charValue = (Character) ((Method) o1).invoke(null, os1);
                } catch (Throwable e2) {
                    failure = e2;
                    break decode;
                }
                // With an odd length the last char has no partner, so it is shifted by b on its
                // own and the pair loop stops one position short. For example, length 5 handles
                // pairs 0-1 and 2-3 and shifts char 4 alone.
                char[] cs1 = new char[i];
                int i1;
                if (i % 2 != 0) {
                    i1 = i - 1;
                    cs1[i1] = (char) (cs[i1] - b);
                } else {
                    i1 = i;
                }
                // Two identical chars are both shifted by b. For any other pair, a reflective call
                // produces a value that is compared with state.secondColumn to choose how the pair
                // is looked up in the table.
                if (i1 > 1) {
                    state.index = 0;
                    while (state.index < i1) {
                        state.first = cs[state.index];
                        state.second = cs[state.index + 1];
                        if (state.first == state.second) {
                            cs1[state.index] = (char) (state.first - b);
                            cs1[state.index + 1] = (char) (state.second - b);
                        } else {
                            int intValue;
                            try {
                                Object[] os1 = new Object[13];
                                os1[12] = state;
                                os1[11] = (int) charValue;
                                os1[10] = state;
                                os1[9] = state;
                                os1[8] = (int) charValue;
                                os1[7] = state;
                                os1[6] = state;
                                os1[5] = (int) charValue;
                                os1[4] = state;
                                os1[3] = state;
                                os1[2] = (int) charValue;
                                os1[1] = state;
                                os1[0] = state;
                                Object o1 = ReflectionCache.methods.get(33825412);
                                if (o1 == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass((android.os.Process.myPid()
                                            >> 22) + 4, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1612,
                                            (char) (65419 - KeyEvent.normalizeMetaState(0)));
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    Object[] os2 = new Object[1];
                                    decodeMethodName(b1, b2, (byte) b2, os2);
                                    o1 = targetClass.getMethod((String) os2[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methods.put(33825412, o1);
                                }
                                intValue = (Integer) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e2) {
                                failure = e2;
                                break decode;
                            }
                            if (intValue == state.secondColumn) {
                                int intValue1;
                                try {
                                    Object[] os1 = new Object[11];
                                    os1[10] = state;
                                    os1[9] = (int) charValue;
                                    os1[8] = state;
                                    os1[7] = (int) charValue;
                                    os1[6] = (int) charValue;
                                    os1[5] = state;
                                    os1[4] = state;
                                    os1[3] = (int) charValue;
                                    os1[2] = (int) charValue;
                                    os1[1] = state;
                                    os1[0] = state;
                                    Object o1 = ReflectionCache.methods.get(1801869758);
                                    if (o1 == null) {
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        o1 = ((Class) ReflectionCache.loadClass(18
                                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                                (android.os.Process.myTid() >> 22) + 38,
                                                (char) (MotionEvent.axisFromString("") + 12037)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(1801869758, o1);
                                    }
                                    intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e2) {
                                    failure = e2;
                                    break decode;
                                }
                                int i2 = state.secondRow * charValue + state.secondColumn;
                                cs1[state.index] = table[intValue1];
                                cs1[state.index + 1] = table[i2];
                            } else if (state.firstRow == state.secondRow) {
                                // Chars in the same row each move one column left, wrapping
                                // around. With width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and
                                // column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + charValue - 1) % charValue;
                                state.secondColumn = (state.secondColumn + charValue - 1) % charValue;
                                int i2 = state.firstRow * charValue + state.firstColumn;
                                int i3 = state.secondRow * charValue + state.secondColumn;
                                cs1[state.index] = table[i2];
                                cs1[state.index + 1] = table[i3];
                            } else {
                                // Otherwise each char keeps its own row and takes the other char's
                                // column.
                                int i2 = state.firstRow * charValue + state.secondColumn;
                                int i3 = state.secondRow * charValue + state.firstColumn;
                                cs1[state.index] = table[i2];
                                cs1[state.index + 1] = table[i3];
                            }
                        }
                        state.index += 2;
                    }
                }
                // The XOR runs over all i output chars, including an odd trailing char.
                for (int i2 = 0; i2 < i; i2++) {
                    cs1[i2] ^= 0x359a;
                }
                os[0] = new String(cs1);
                return;
            }
            // Reached only through break decode after a reflective call has failed.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }

        /**
         * Binds the filter to the enclosing fragment. createSearchFilter creates a new one on each
         * call.
         */
        private ItemsFilter() {
            super();
            fragment = MaterialListItemFragment.this;
        }

        /**
         * Produces search results off the main thread. The query and each name are NFD-normalized
         * with combining marks removed and compared in lower case, so accents and case are
         * ignored; for example, a query cafe matches a product named Café. The trimmed query is
         * placed inside a .* pattern as typed. An empty query returns every product, and a
         * detached fragment or missing registry returns an empty list.
         */
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            try {
                Filter.FilterResults fResult = new Filter.FilterResults();

                List contactList = new ArrayList<>();

                if (fragment.isAdded() && MaterialListItemFragment.inventoryOf(fragment) != null) {
                    String tmp = Normalizer.normalize(constraint.toString().trim(), Normalizer.Form.NFD);
                    Pattern pat = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
                    String str = pat.matcher(tmp).replaceAll("");
                    // The product values are copied into a new list, and the filter iterates over
                    // that copy.
                    ArrayList productList = new ArrayList<>(MaterialListItemFragment.inventoryOf(fragment).mappings
                            .values());

                    if (str != null && !str.isEmpty()) {
                        String nstr = ".*" + str.toLowerCase() + ".*";
                        for (InventoryProduct product : (ArrayList<InventoryProduct>) productList) {
                            Exception failure;
                            match: {
                                String productName;
                                try {
                                    String tmpProductName = Normalizer.normalize(product.name.toLowerCase(), Normalizer.Form.NFD);
                                    // The combining-marks pattern is compiled again for each
                                    // product.
                                    Pattern patProductName = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
                                    productName = patProductName.matcher(tmpProductName).replaceAll("");
                                } catch (Exception e) {
                                    // If preparing a name throws, a Throwable method whose name is
                                    // decoded at run time is invoked reflectively on the
                                    // exception. The name then becomes empty, so it cannot match a
                                    // non-empty query.
                                    try {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        int i = 16 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                        char[] cs = {};
                                        byte b = (byte) (101 - KeyEvent.normalizeMetaState(0));
                                        Object[] os = new Object[1];
                                        decodeText(i, cs, b, os);
                                        Throwable.class.getMethod((String) os[0], null).invoke(e, null);
                                        productName = "";
                                    } catch (Throwable e2) {
                                        try {
                                            Throwable cause = e2.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e2;
                                        } catch (Exception e3) {
                                            failure = e3;
                                            break match;
                                        }
                                    }
                                }

                                try {
                                    // matches requires the whole name to match, which the
                                    // surrounding .* allows. The continue skips the failure
                                    // handling below.
                                    if (productName.matches(nstr)) {
                                        contactList.add(product);
                                    }
                                    continue;
                                } catch (Exception e) {
                                    failure = e;
                                }
                            }
                            // Reached when the match step threw. The exception goes to the
                            // reflectively invoked Throwable method and the product is left out of
                            // the results.
                            try {
                                int i = 15 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                                char[] cs = {};
                                byte b = (byte) (101 - KeyEvent.getDeadChar(0, 0));
                                Object[] os = new Object[1];
                                decodeText(i, cs, b, os);
                                Throwable.class.getMethod((String) os[0], null).invoke(failure, null);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        }
                    } else {
                        // For an empty query, the copied list itself becomes the result.
                        contactList = productList;
                    }
                }
                // publishResults receives these count and values fields.
                fResult.count = contactList.size();
                fResult.values = contactList;
                return fResult;
            } catch (Throwable undeclared) {
                // Rethrows anything caught, including checked Throwables from the reflective
                // calls, without wrapping, because performFiltering declares no checked
                // exceptions.
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Runs on the main thread. Results are dropped once the fragment is no longer added, so a
         * detached fragment's views are left alone. Otherwise the adapter list is replaced and
         * refreshAfterSearch updates the empty state.
         */
        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            if (fragment.isAdded()) {
                MaterialListItemFragment.searchAdapterOf(fragment).setList((List) results.values);
                MaterialListItemFragment.refreshAfterSearch(fragment);
            }
        }

        /**
         * Builds a name by writing a running byte value and subtracting successive encodedBytes
         * entries from it. The output length and starting index come from the arguments.
         * String(byte[], int) with a high byte of 0 turns each byte into a char from 0 to 255.
         */
        private static void decodeMethodName(int i, int i1, short s, Object[] os) {
            int i2 = 109 - s * 6;
            int i3 = i1 * 3;
            int i4 = i * 3 + 4;
            byte[] bs = encodedBytes;
            byte[] bs1 = new byte[1 - i3];
            int i5 = 0 - i3;
            int i6;
            if (bs == null) {
                i6 = 0;
                i2 += -i5;
                i4++;
            } else {
                i6 = 0;
            }
            while (true) {
                bs1[i6] = (byte) i2;
                if (i6 == i5) {
                    os[0] = new String(bs1, 0);
                    return;
                }
                i6++;
                i2 += -bs[i4];
                i4++;
            }
        }

        /**
         * The cast to T is erased at run time, so the original Throwable propagates unchanged
         * while the compiler treats the call as throwing nothing checked. The RuntimeException
         * return type lets callers write throw sneakyThrow(e).
         */
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Category filter. It keeps the products whose categoryHash matches the key, and follows the
     * same threading and attachment rules as the search filter.
     */
    class ItemsFilterByCategory extends Filter {
        private static final byte[] encodedBytes = {};
        private static final int encodedSeed;
        private static char[] cipherTable;
        private MaterialListItemFragment fragment;

        static {
            encodedSeed = 10;
            cipherTable = new char[]{};
        }

        // Decodes an obfuscated string; the decoded text is stored in os[0].
        private static void decodeText(byte[] bs, int[] is, boolean z, Object[] os) throws Throwable {
            // Copies is[1] chars from the mapped table, starting at offset is[0]. When bs is
            // given, each char is mapped through one of two reflective two-argument methods,
            // chosen by its bs flag and chained to the previous output char. The result is then
            // rotated by is[3], optionally reversed, and reduced by is[2].
            CipherCursor cursor = new CipherCursor();
            int i = is[0];
            int i1 = is[1];
            int i2 = is[2];
            int i3 = is[3];
            char[] cs = cipherTable;
            Throwable failure;
            decode: {
                if (cs != null) {
                    int length = cs.length;
                    char[] cs1 = new char[length];
                    for (int i4 = 0; i4 < length; i4++) {
                        char c = cs[i4];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            Object o1 = ReflectionCache.methods.get(-647888390);
                            if (o1 == null) {
                                int i5 = AndroidCharacter.getMirror('0') - 44;
                                int i6 = TextUtils.indexOf("", '0', 0, 0) + 1436;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class targetClass = (Class) ReflectionCache.loadClass(i5, i6,
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1));
                                byte b = (byte) (encodedSeed >>> 2);
                                byte b1 = (byte) encodedBytes[0];
                                Object[] os2 = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, os2);
                                o1 = targetClass.getMethod((String) os2[0], int.class);
                                ReflectionCache.methods.put(-647888390, o1);
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                        cs1[i4] = charValue;
                    }
                    cs = cs1;
                }
                char[] cs1 = new char[i1];
                // arraycopy throws when the table is shorter than the offset plus the length.
                System.arraycopy(cs, i, cs1, 0, i1);
                if (bs != null) {
                    char[] cs2 = new char[i1];
                    cursor.index = 0;
                    char c = '\0';
                    while (cursor.index < i1) {
                        // A flag of 1 selects the method cached under -2099486902, and any other
                        // value selects the one under -195520454. Both take the current char and
                        // the previous output char c, which starts at '\0'.
                        if (bs[cursor.index] == 1) {
                            int position = cursor.index;
                            char c1 = cs1[cursor.index];
                            char charValue;
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = (int) c;
                                os1[0] = (int) c1;
                                Object o1 = ReflectionCache.methods.get(-2099486902);
                                if (o1 == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class targetClass = (Class) ReflectionCache.loadClass((elapsedRealtimeNanos
                                            < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 23,
                                            1334
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                    byte b = (byte) encodedBytes[0];
                                    Object[] os2 = new Object[1];
                                    decodeMethodName((byte) 3, b, (byte) b, os2);
                                    o1 = targetClass.getMethod((String) os2[0], int.class, int.class);
                                    ReflectionCache.methods.put(-2099486902, o1);
                                }
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                            cs2[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char c1 = cs1[cursor.index];
                            char charValue;
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = (int) c;
                                os1[0] = (int) c1;
                                Object o1 = ReflectionCache.methods.get(-195520454);
                                if (o1 == null) {
                                    int i4 = View.getDefaultSize(0, 0) + 4;
                                    int i5 = TextUtils.indexOf("", "", 0, 0) + 1473;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class targetClass = (Class) ReflectionCache.loadClass(i4, i5,
                                            (char) (1
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                                    byte b = (byte) encodedBytes[0];
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeMethodName(b, b1, (byte) b1, os2);
                                    o1 = targetClass.getMethod((String) os2[0], int.class, int.class);
                                    ReflectionCache.methods.put(-195520454, o1);
                                }
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                            cs2[position] = charValue;
                        }
                        // Each output char becomes the chaining input c for the next char. This
                        // loop never increments cursor.index itself; it depends on the reflective
                        // call below, invoked with the cursor, to move it forward.
                        c = cs2[cursor.index];
                        try {
                            Object[] os1 = {cursor, cursor};
                            Object o1 = ReflectionCache.methods.get(470937585);
                            if (o1 == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass(4
                                        - TextUtils.indexOf("", "", 0, 0), MotionEvent.axisFromString("") + 1490,
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte b = encodedBytes[0];
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                decodeMethodName((byte) (b + 1), b1, (byte) b1, os2);
                                o1 = targetClass.getMethod((String) os2[0], Object.class, Object.class);
                                ReflectionCache.methods.put(470937585, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                    }
                    cs1 = cs2;
                }
                int i4;
                // For is[3] = k greater than 0, the first k chars move to the end. For example,
                // with length 5 and k 2, abcde becomes cdeab.
                if (i3 > 0) {
                    char[] cs2 = new char[i1];
                    i4 = 0;
                    System.arraycopy(cs1, 0, cs2, 0, i1);
                    int i5 = i1 - i3;
                    System.arraycopy(cs2, 0, cs1, i5, i3);
                    System.arraycopy(cs2, i3, cs1, 0, i5);
                } else {
                    i4 = 0;
                }
                // When z is true, the whole array is reversed into a new array.
                if (z) {
                    char[] cs2 = new char[i1];
                    while (true) {
                        cursor.index = i4;
                        if (cursor.index >= i1) {
                            break;
                        }
                        cs2[cursor.index] = cs1[i1 - cursor.index - 1];
                        i4 = cursor.index + 1;
                    }
                    cs1 = cs2;
                }
                // Subtracts is[2] from every char, but only when it is positive.
                if (i2 > 0) {
                    int i5 = 0;
                    while (true) {
                        cursor.index = i5;
                        if (cursor.index >= i1) {
                            break;
                        }
                        cs1[cursor.index] = (char) (cs1[cursor.index] - is[2]);
                        i5 = cursor.index + 1;
                    }
                }
                os[0] = new String(cs1);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        }

        /**
         * Binds the filter to the enclosing fragment. createCategoryFilter creates a new one on
         * each call.
         */
        private ItemsFilterByCategory() {
            super();
            fragment = MaterialListItemFragment.this;
        }

        /**
         * Normalizes and lower-cases the key as the search filter does, then keeps products whose
         * categoryHash matches it as a full regular expression; for a plain key this means exact
         * equality. categoryHash itself is not lower-cased, so a stored hash with upper-case
         * letters does not match. An empty key keeps every product, and a detached fragment or
         * missing registry gives an empty list.
         */
        @Override
        protected Filter.FilterResults performFiltering(CharSequence pCategory) {
            try {
                Filter.FilterResults oReturn = new Filter.FilterResults();

                List contactList = new ArrayList<>();
                if (fragment.isAdded() && MaterialListItemFragment.inventoryOf(fragment) != null) {
                    String tmp = Normalizer.normalize(pCategory.toString().trim(), Normalizer.Form.NFD);
                    String str = Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(tmp).replaceAll("");

                    ArrayList productList = new ArrayList<>(MaterialListItemFragment.inventoryOf(fragment).mappings
                            .values());

                    if (str != null && !str.isEmpty()) {
                        final String filterString = str.toLowerCase();
                        for (InventoryProduct product : (ArrayList<InventoryProduct>) productList) {
                            String stringItem;
                            try {
                                stringItem = product.categoryHash;
                            } catch (Exception e) {
                                try {
                                    byte[] bs = {};
                                    int[] is = {};
                                    Object[] os = new Object[1];
                                    decodeText(bs, is, false, os);
                                    Throwable.class.getMethod((String) os[0], null).invoke(e, null);
                                    stringItem = "";
                                } catch (Throwable e1) {
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                            }

                            // String.matches tests the whole categoryHash, not a substring of it.
                            if (stringItem.matches(filterString)) {
                                contactList.add(product);
                            }
                        }
                    } else {
                        contactList = productList;
                    }
                }

                oReturn.count = contactList.size();
                oReturn.values = contactList;

                return oReturn;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }
        /**
         * Same as the search filter's publishing, except that refreshAfterCategoryFilter, dispatch
         * case 1, refreshes the empty state.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            if (fragment.isAdded()) {
                MaterialListItemFragment.categoryAdapterOf(fragment).setList((List) results.values);
                MaterialListItemFragment.refreshAfterCategoryFilter(fragment);
            }
        }

        /**
         * Builds a name of i * 4 + 1 bytes from a running value that subtracts successive
         * encodedBytes entries, starting at index s1 * 3 + 4.
         */
        private static void decodeMethodName(short s, short s1, int i, Object[] os) {
            int i1 = i * 4;
            byte[] bs = encodedBytes;
            int i2 = s1 * 3 + 4;
            int i3 = 121 - s;
            byte[] bs1 = new byte[i1 + 1];
            int i4;
            if (bs == null) {
                int i5 = i2;
                i2++;
                i3 = -i3 + i5;
                i4 = 0;
            } else {
                i4 = 0;
            }
            while (true) {
                bs1[i4] = (byte) i3;
                if (i4 == i1) {
                    os[0] = new String(bs1, 0);
                    return;
                }
                i4++;
                byte b = bs[i2];
                i2++;
                i3 = -b + i3;
            }
        }

        /**
         * Same unchecked rethrow as in the search filter, used by performFiltering.
         */
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Byte input for decodeName. decodeString reads its first entry to build decodeName's
     * arguments.
     */
    private static final byte[] encodedBytes = {};

    /**
     * Selects decodeString's byte-array path. It is set to true in the static block.
     */
    private static boolean useByteInput;

    /**
     * Selects decodeString's char-array path, which is tried only when the byte path is off.
     */
    private static boolean useCharInput;

    /**
     * Lookup table for decodeString. It is mapped char by char through a reflective method before
     * use.
     */
    private static char[] cipherTable;

    /**
     * Mapped through a reflective int method into the value that decodeString subtracts from each
     * output char.
     */
    private static int cipherOffset;

    /**
     * This pair of counters is updated only inside decodeString's loops.
     */
    private static int guardIndexA;

    private static int guardIndexB;

    // Counters that only steer the opaque branches spread through this class.
    private static int flowCounterA;

    private static int flowCounterB;

    /**
     * Its low three bits feed decodeName inside decodeString's loop.
     */
    private static final int encodedSeed;

    /**
     * Static entry point for ItemsFilterByCategory.publishResults. Dispatch case 1 (-1895405478
     * plus 1895405479) calls updateEmptyState; the time-based fourth argument does not change the
     * case.
     */
    static void refreshAfterCategoryFilter(MaterialListItemFragment materialListItemFragment) {
        dispatch(new Object[]{materialListItemFragment}, -1895405478, 1895405479, (int) System.currentTimeMillis());
    }

    /**
     * Static entry point for ItemsFilter.publishResults, used to refresh the empty state after a
     * search.
     */
    static void refreshAfterSearch(MaterialListItemFragment materialListItemFragment) {
        int i = 2 % 2;
        int i1 = flowCounterB + 117;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        materialListItemFragment.updateEmptyState();
        int i3 = flowCounterA + 25;
        flowCounterB = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Lets the inner filters read the registry from the worker thread. The result may be null
     * before the first load.
     */
    static MappingRegistry inventoryOf(MaterialListItemFragment materialListItemFragment) {
        int i = 2 % 2;
        int i1 = flowCounterB + 7;
        int i2 = flowCounterA = i1 % 128;
        int i3 = i1 % 2;
        MappingRegistry data = materialListItemFragment.inventory;
        int i4 = i2 + 19;
        flowCounterB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 29 / 0;
        }
        return data;
    }

    /**
     * Builds a name of s * 3 + 1 bytes from a running value that adds successive encodedBytes
     * entries, starting at index 4 - i1 * 2 with a start value of 101 - i * 2.
     */
    private static void decodeName(int i, int i1, short s, Object[] os) {
        int i2 = 101 - i * 2;
        int i3 = s * 3 + 1;
        byte[] bs = encodedBytes;
        int i4 = 4 - i1 * 2;
        byte[] bs1 = new byte[i3];
        int i5;
        if (bs == null) {
            i2 += i4;
            i4++;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            int i6 = i5 + 1;
            bs1[i5] = (byte) i2;
            if (i6 == i3) {
                os[0] = new String(bs1, 0);
                return;
            }
            i2 += bs[i4];
            i4++;
            i5 = i6;
        }
    }

    // Decodes an obfuscated string; the decoded text is stored in os[0].
    private static void decodeString(byte[] bs, int i, char[] cs, int[] is, Object[] os) {
        // Maps the table and cipherOffset through reflective methods, then writes the output in
        // reverse input order. Output position n takes input at length - 1 - n, adjusted by i,
        // looks that up in the mapped table and subtracts the mapped offset; for a three-element
        // input, output 0 comes from input 2. In the byte and char paths, the reflective call made
        // with state advances the loop index.
        try {
            int i1 = 2 % 2;
            CipherState state = new CipherState();
            char[] table = cipherTable;
            Throwable failure;
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] cs1 = new char[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        char c = table[i2];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            Object o1 = ReflectionCache.methods.get(398342046);
                            if (o1 == null) {
                                o1 = ((Class) ReflectionCache.loadClass((ViewConfiguration.getMinimumFlingVelocity()
                                        >> 16) + 10, 73 - TextUtils.indexOf("", '0'),
                                        (char) (MotionEvent.axisFromString("") + 31283))).getMethod("", int.class);
                                ReflectionCache.methods.put(398342046, o1);
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                        cs1[i2] = charValue;
                    }
                    table = cs1;
                }
                int offset = cipherOffset;
                int intValue;
                try {
                    Object[] os1 = {offset};
                    Object o1 = ReflectionCache.methods.get(-648424628);
                    if (o1 == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0')
                                + 5, 1434 - TextUtils.lastIndexOf("", '0', 0), (char) KeyEvent.getDeadChar(0, 0));
                        byte b = (byte) encodedBytes[0];
                        byte b1 = (byte) b;
                        Object[] os2 = new Object[1];
                        decodeName(b, b1, (byte) b1, os2);
                        o1 = targetClass.getMethod((String) os2[0], int.class);
                        ReflectionCache.methods.put(-648424628, o1);
                    }
                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    failure = e1;
                    break decode;
                }
                // With useByteInput set true in the static block and never changed in this class,
                // each call takes this path. Every caller in this class passes null for cs and is.
                if (useByteInput) {
                    int i2 = guardIndexB + 77;
                    guardIndexA = i2 % 128;
                    int i3 = i2 % 2;
                    state.length = bs.length;
                    char[] cs1 = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int i4 = guardIndexA + 125;
                        guardIndexB = i4 % 128;
                        if (i4 % 2 == 0) {
                            cs1[state.index] = (char) (table[bs[state.length
                                    / state.index] - i] / intValue);
                            try {
                                Object[] os1 = {state, state};
                                Object o1 = ReflectionCache.methods.get(-1829869348);
                                if (o1 == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass(4
                                            - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            1489 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                    byte b = (byte) (encodedSeed & 7);
                                    byte b1 = (byte) encodedBytes[0];
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) b1, os2);
                                    o1 = targetClass.getMethod((String) os2[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1829869348, o1);
                                }
                                ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                        } else {
                            // The reversed, shifted table lookup for the byte path.
                            cs1[state.index] = (char) (table[bs[state.length - 1
                                    - state.index] + i] - intValue);
                            try {
                                Object[] os1 = {state, state};
                                Object o1 = ReflectionCache.methods.get(-1829869348);
                                if (o1 == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                            >> 24) + 4, 1488 - TextUtils.indexOf("", '0'),
                                            (char) View.resolveSizeAndState(0, 0, 0));
                                    byte b = (byte) (encodedSeed & 7);
                                    byte b1 = (byte) encodedBytes[0];
                                    Object[] os2 = new Object[1];
                                    decodeName(b, b1, (byte) b1, os2);
                                    o1 = targetClass.getMethod((String) os2[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1829869348, o1);
                                }
                                ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                failure = e1;
                                break decode;
                            }
                        }
                    }
                    os[0] = new String(cs1);
                    return;
                }
                if (useCharInput) {
                    state.length = cs.length;
                    char[] cs1 = new char[state.length];
                    state.index = 0;
                    int i2 = guardIndexA + 125;
                    guardIndexB = i2 % 128;
                    int i3 = i2 % 2;
                    while (state.index < state.length) {
                        int i4 = guardIndexB + 19;
                        guardIndexA = i4 % 128;
                        int i5 = i4 % 2;
                        cs1[state.index] = (char) (table[cs[state.length - 1
                                - state.index] - i] - intValue);
                        try {
                            Object[] os1 = {state, state};
                            Object o1 = ReflectionCache.methods.get(-1829869348);
                            if (o1 == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass(4
                                        - TextUtils.getOffsetAfter("", 0), (android.os.Process.myTid() >> 22) + 1489,
                                        (char) (ViewConfiguration.getScrollBarSize() >> 8));
                                byte b = (byte) (encodedSeed & 7);
                                byte b1 = (byte) encodedBytes[0];
                                Object[] os2 = new Object[1];
                                decodeName(b, b1, (byte) b1, os2);
                                o1 = targetClass.getMethod((String) os2[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1829869348, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            failure = e1;
                            break decode;
                        }
                    }
                    os[0] = new String(cs1);
                    return;
                }
                // Unlike the other two paths, the int path increments the index directly.
                state.length = is.length;
                char[] cs1 = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    cs1[state.index] = (char) (table[is[state.length - 1
                            - state.index] - i] - intValue);
                    state.index++;
                }
                os[0] = new String(cs1);
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Same erased-cast rethrow, used by decodeString's outer catch.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Initial values: both input flags start true, so decodeString takes its byte path, and
        // each counter pair starts at 0 and 1.
        encodedSeed = 193;
        guardIndexA = 0;
        guardIndexB = 1;
        flowCounterA = 0;
        flowCounterB = 1;
        cipherTable = new char[]{'\u847f'};
        useCharInput = true;
        cipherOffset = -5209009;
        useByteInput = true;
    }

    /**
     * Registers all four result launchers while the fragment is being constructed. AndroidX
     * requires registerForActivityResult to be called before the fragment is created. Each Kotlin
     * callback is wrapped in FunctionResultCallback to adapt it to ActivityResultCallback.
     */
    public MaterialListItemFragment() {
        ActivityResultContract selectCategoryContract = assignCategoryNavigation.get().getSelectCategoryContract();
        // The assign result goes to dispatch with -1291370464 plus 1291370464, which is 0. The
        // switch sends 0 to default, the change-category request.
        Function1 onCategoryAssigned = (Function1<String, Unit>) s -> (Unit) dispatch(new Object[]{this,
                s}, -1291370464, 1291370464, System.identityHashCode(this));
        NullChecks.checkNotNull(onCategoryAssigned, "");
        selectCategoryLauncher = registerForActivityResult(selectCategoryContract,
                (ActivityResultCallback) new FunctionResultCallback(onCategoryAssigned));

        filterCategoryNavigation = ServiceLocator.inject(SelectCategoryNavigation.class);
        ActivityResultContract filterCategoryContract = filterCategoryNavigation.get().getSelectCategoryContract();
        Function1 onFilterCategoryChosen = (Function1<String, Unit>) s -> {
            int i = 2 % 2;
            int i1 = flowCounterB + 85;
            flowCounterA = i1 % 128;
            if (i1 % 2 != 0) {
                // The chosen key is stored first, so updateCategoryFilter builds the label and the
                // filter from the new key.
                filterCategory = s;
                updateCategoryFilter();
                int i2 = 79 / 0;
            } else {
                filterCategory = s;
                updateCategoryFilter();
            }
            int i2 = flowCounterA + 19;
            flowCounterB = i2 % 128;
            if (i2 % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return null;
        };
        NullChecks.checkNotNull(onFilterCategoryChosen, "");
        filterCategoryLauncher = registerForActivityResult(filterCategoryContract,
                (ActivityResultCallback) new FunctionResultCallback(onFilterCategoryChosen));

        createProductNavigation = ServiceLocator.inject(CreateEditProductNavigation.class);
        ActivityResultContract createProductContract = createProductNavigation.get().getCreateEditProductContract();
        // A create result and an edit result share onProductResult. The lambda returns null to
        // satisfy the Unit return type.
        Function1 onProductCreated = (Function1<CreateEditProductResult, Unit>) result -> {
            int i = 2 % 2;
            int i1 = flowCounterA + 81;
            flowCounterB = i1 % 128;
            int i2 = i1 % 2;
            onProductResult(result);
            if (i2 == 0) {
                throw null;
            }
            int i3 = flowCounterA + 21;
            flowCounterB = i3 % 128;
            int i4 = i3 % 2;
            return null;
        };
        NullChecks.checkNotNull(onProductCreated, "");
        createProductLauncher = registerForActivityResult(createProductContract,
                (ActivityResultCallback) new FunctionResultCallback(onProductCreated));

        editProductNavigation = ServiceLocator.inject(CreateEditProductNavigation.class);
        ActivityResultContract editProductContract = editProductNavigation.get().getCreateEditProductContract();
        Function1 onProductEdited = (Function1<CreateEditProductResult, Unit>) result -> {
            int i = 2 % 2;
            int i1 = flowCounterB + 121;
            flowCounterA = i1 % 128;
            int i2 = i1 % 2;
            onProductResult(result);
            if (i2 != 0) {
                int i3 = 86 / 0;
            }
            return null;
        };
        NullChecks.checkNotNull(onProductEdited, "");
        editProductLauncher = registerForActivityResult(editProductContract,
                (ActivityResultCallback) new FunctionResultCallback(onProductEdited));
    }

    /**
     * Stores the login data as a Serializable under Constants.KEY_MATERIAL_LOGIN_DATA in the
     * fragment arguments, which the framework keeps across recreation.
     */
    public static Fragment newInstance(MaterialLoginData data) {
        int i = 2 % 2;
        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, data);
        MaterialListItemFragment instance = new MaterialListItemFragment();
        instance.setArguments(args);
        int i1 = flowCounterA + 39;
        flowCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 60 / 0;
        }
        return instance;
    }

    // Routes to one of the operations below, selected by the arithmetic of the three int arguments.
    public static Object dispatch(Object[] objArr, int i, int i1, int i2) {
        // The switch value reduces to i plus i1. Checking each combination of one bit from i, i1
        // and i2, the weighted bitwise terms add up to bit(i) plus bit(i1), and i2 drops out. So
        // 567260394 with -567260389 gives 5, storeInventory, and a sum of 0 or anything outside 1
        // to 8 falls to default.
        int i3 = ~(~i1 | i);
        int i4 = ~(i | i2);
        boolean z = true;
        Object result = null;
        switch (i * 659 + i1 * -657 + (~(~i | i1) | i3 | i4) * -658 + i3 * 658 + (i4 | i3) * 658) {
            case 1:
                {
                    // Case 1 refreshes the empty state after a category filter result.
                    MaterialListAbstractFragment fragment = (MaterialListItemFragment) objArr[0];
                    int i5 = 2 % 2;
                    int i6 = flowCounterA + 113;
                    flowCounterB = i6 % 128;
                    int i7 = i6 % 2;
                    fragment.updateEmptyState();
                    int i8 = flowCounterA + 65;
                    flowCounterB = i8 % 128;
                    int i9 = i8 % 2;
                    break;
                }
            case 2:
                result = isProductListEmpty(objArr);
                break;
            case 3:
                result = categoryTitle(objArr);
                break;
            case 4:
                result = setActionItemsVisible(objArr);
                break;
            case 5:
                result = storeInventory(objArr);
                break;
            case 6:
                result = assignCategory(objArr);
                break;
            case 7:
                {
                    MaterialListItemFragment fragment = (MaterialListItemFragment) objArr[0];
                    int i5 = 2 % 2;
                    int i6 = flowCounterB + 21;
                    flowCounterA = i6 % 128;
                    int i7 = i6 % 2;
                    // Case 7 reloads the list for refreshList.
                    fragment.reloadList();
                    int i8 = flowCounterA + 25;
                    flowCounterB = i8 % 128;
                    int i9 = i8 % 2;
                    break;
                }
            case 8:
                {
                    MaterialListItemFragment fragment = (MaterialListItemFragment) objArr[0];
                    int i5 = 2 % 2;
                    int counter = flowCounterB;
                    int i6 = counter + 53;
                    flowCounterA = i6 % 128;
                    boolean z1 = i6 % 2 != 0 ? false : z;
                    counter += 41;
                    flowCounterA = counter % 128;
                    int i7 = counter % 2;
                    result = z1;
                    break;
                }
            // Default case: the bulk category change. It reads the checked ids, shows loading, and
            // sends changeCategory with Integer.valueOf(str) as the category id, so a key that is
            // not a decimal integer throws NumberFormatException before anything is sent.
            // ChangeCategoryCallback receives the ids and the key. Unlike assignCategory, this
            // case does not modify local products.
            default:
                {
                    MaterialListItemFragment fragment = (MaterialListItemFragment) objArr[0];
                    String str = (String) objArr[1];
                    int i5 = 2 % 2;
                    ProductApiRequest request = fragment.apiRequest;
                    ArrayList<Integer> selectedIds = fragment.listAdapter.getSelectedIds();
                    request.listener.showLoading();
                    Call<JsonObject> call = ApiClientModule.getServiceGenerator()
                            .createService(InventoriesInterface.class)
                            .changeCategory(request.loginData.credentials.getCacheHit(),
                            ProductApiRequest.joinIds(selectedIds), Integer.valueOf(str).intValue());
                    Context context = request.context;
                    call.enqueue(new ProductApiRequest.ChangeCategoryCallback(request, context.getResources(), selectedIds, str));
                    int i6 = flowCounterB + 69;
                    flowCounterA = i6 % 128;
                    int i7 = i6 % 2;
                    break;
                }
        }
        return result;
    }

    /**
     * Needs an active action mode. It finds both items by the ids added in onCreateActionItems and
     * sets them to the same visibility.
     */
    private static Object setActionItemsVisible(Object[] objArr) {
        MaterialListAbstractFragment materialListItemFragment = (MaterialListItemFragment) objArr[0];
        boolean booleanValue = (Boolean) objArr[1];
        int i = 2 % 2;
        int i1 = flowCounterB + 57;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        materialListItemFragment.actionMode.getMenu().findItem(R.id.actionmode_delete).setVisible(booleanValue);
        materialListItemFragment.actionMode.getMenu().findItem(R.id.actionmode_assign_category).setVisible(booleanValue);
        int i3 = flowCounterB + 49;
        flowCounterA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Applies a category key locally when the fragment is attached and a registry has loaded. Each
     * checked id is looked up by its string form, for example ids [3, 7] look up "3" and "7". Each
     * product gets the category entry's id, or 0 when the key is not a known category, and the key
     * as categoryHash. The products are changed in place, the action mode is ended and the changed
     * list is passed to addMappings.
     */
    private static Object assignCategory(Object[] objArr) {
        MaterialListItemFragment materialListItemFragment = (MaterialListItemFragment) objArr[0];
        String str = (String) objArr[1];
        int i = 2 % 2;
        if (materialListItemFragment.getActivity() != null) {
            int i1 = flowCounterB + 3;
            flowCounterA = i1 % 128;
            if (i1 % 2 != 0) {
                MappingRegistry unused = materialListItemFragment.inventory;
                throw null;
            }
            if (materialListItemFragment.inventory != null) {
                ArrayList<InventoryProduct> arrayList = new ArrayList<>(materialListItemFragment.listAdapter.getSelectedIds().size());
                Iterator<Integer> it = materialListItemFragment.listAdapter.getSelectedIds().iterator();
                while (it.hasNext()) {
                    int i2 = flowCounterB + 39;
                    flowCounterA = i2 % 128;
                    int i3 = i2 % 2;
                    Integer next = it.next();
                    InventoryProduct product = (InventoryProduct) materialListItemFragment.inventory.mappings.get(String.valueOf(next));
                    product.categoryId =
                            materialListItemFragment.inventory.keyedMappings.get(str) != null ?
                                    materialListItemFragment.inventory.keyedMappings.get(str).getId() : 0;
                    product.categoryHash = str;
                    arrayList.add(product);
                }
                materialListItemFragment.actionMode.finish();
                materialListItemFragment.getActivity().invalidateOptionsMenu();
                materialListItemFragment.getViewModel().addMappings(arrayList);
            }
        }
        return null;
    }

    /**
     * Returns the name of the filtered category. When isShowingAllProducts is true, it returns the
     * localized all products label instead.
     */
    private static Object categoryTitle(Object[] objArr) {
        MaterialListItemFragment materialListItemFragment = (MaterialListItemFragment) objArr[0];
        int i = 2 % 2;
        int i1 = flowCounterB + 121;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        String title;
        if (!materialListItemFragment.isShowingAllProducts()) {
            title = materialListItemFragment.inventory.keyedMappings.get(materialListItemFragment.filterCategory).name;
        } else {
            int i3 = flowCounterA + 109;
            flowCounterB = i3 % 128;
            if (i3 % 2 == 0) {
                materialListItemFragment.getString(R.string.all_products);
                ((Object) null).hashCode();
                throw null;
            }
            title = materialListItemFragment.getString(R.string.all_products);
            int i4 = flowCounterA + 79;
            flowCounterB = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 4 / 2;
            }
        }
        return title;
    }

    /**
     * Starts at true and stays true when no registry has loaded or its product map is empty.
     */
    private static Object isProductListEmpty(Object[] objArr) {
        boolean z = false;
        MaterialListItemFragment materialListItemFragment = (MaterialListItemFragment) objArr[0];
        int i = 2 % 2;
        MappingRegistry data = materialListItemFragment.inventory;
        boolean z1 = true;
        if (data != null) {
            int i1 = flowCounterA + 37;
            flowCounterB = i1 % 128;
            int i2 = i1 % 2;
            if (!data.mappings.isEmpty()) {
                int counter = flowCounterA;
                int i3 = counter + 51;
                flowCounterB = i3 % 128;
                z1 = i3 % 2 == 0 ? true : z;
                counter += 15;
                flowCounterB = counter % 128;
                int i4 = counter % 2;
            }
        }
        return z1;
    }

    /**
     * Lets ItemsFilterByCategory.publishResults reach the fragment's list adapter.
     */
    static MaterialAbsSelectableListItemsAdapter categoryAdapterOf(MaterialListItemFragment materialListItemFragment) {
        int i = 2 % 2;
        int i1 = flowCounterA + 61;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        MaterialAbsSelectableListItemsAdapter materialAbsSelectableListItemsAdapter = materialListItemFragment.listAdapter;
        if (i2 == 0) {
            throw null;
        }
        return materialAbsSelectableListItemsAdapter;
    }

    /**
     * Lets ItemsFilter.publishResults reach the fragment's list adapter.
     */
    static MaterialAbsSelectableListItemsAdapter searchAdapterOf(MaterialListItemFragment materialListItemFragment) {
        int i = 2 % 2;
        int i1 = flowCounterB + 57;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        MaterialAbsSelectableListItemsAdapter materialAbsSelectableListItemsAdapter = materialListItemFragment.listAdapter;
        int i3 = flowCounterA + 45;
        flowCounterB = i3 % 128;
        int i4 = i3 % 2;
        return materialAbsSelectableListItemsAdapter;
    }

    /**
     * Only assigns inventory. The adapter, the filter and the empty state are left as they were.
     */
    private static Object storeInventory(Object[] objArr) {
        MaterialListItemFragment materialListItemFragment = (MaterialListItemFragment) objArr[0];
        MappingRegistry data = (MappingRegistry) objArr[1];
        int i = 2 % 2;
        int i1 = flowCounterB + 123;
        int i2 = flowCounterA = i1 % 128;
        int i3 = i1 % 2;
        materialListItemFragment.inventory = data;
        int i4 = i2 + 57;
        flowCounterB = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 21 / 0;
        }
        return null;
    }

    /**
     * Returns a new category filter bound to this fragment on each call.
     */
    @Override
    public final Filter createCategoryFilter() {
        int i = 2 % 2;
        ItemsFilterByCategory category = new ItemsFilterByCategory();
        int i1 = flowCounterB + 61;
        flowCounterA = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return category;
    }

    /**
     * Returns a new search filter bound to this fragment on each call.
     */
    @Override
    public final Filter createSearchFilter() {
        int i = 2 % 2;
        ItemsFilter filter = new ItemsFilter();
        int i1 = flowCounterA + 37;
        flowCounterB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return filter;
    }
}
