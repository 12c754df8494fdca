/*
 * Shows the sale screen's catalog of products and discounts in a RecyclerView that can switch
 * between a linear list and a grid. The user can search by name or filter by category, and
 * handleSelection adds a product or discount to the sale cart. onViewCreated merges the cart view
 * model's inventory with the login data into InventoryState. Each emission stores the registry and
 * refreshes the empty view, the add button, the listeners and the adapter. Category picking and
 * product creation go through activity-result launchers registered in the constructor, and their
 * callbacks update the filter or the cart. Keys and labels come from decodeString, and many calls
 * route through dispatch, which picks a static helper from the sum of two int keys.
 */
package com.ixvaza.features.sale.inventory;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.config.SDKFlavorConstants;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.AddToCartEvent;
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent;
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent;
import com.ixvaza.features.inventory.createEditProductPublic.CreateEditProductNavigation;
import com.ixvaza.features.inventory.createEditProductPublic.model.CreateEditProductRequiredData;
import com.ixvaza.features.inventory.createEditProductPublic.model.CreateEditProductResult;
import com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter;
import com.ixvaza.features.inventory.selectCategoryPublic.SelectCategoryNavigation;
import com.ixvaza.features.inventory.selectCategoryPublic.model.SelectCategoryRequiredData;
import com.ixvaza.features.sale.cart.presentation.SaleCartViewModel;
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.extensions.ViewExtensionsKt;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;


import o.ArrayCursor;
import support.CipherCursor;
import o.CurrencyConfig;
import support.FragmentViewModels;
import o.FunctionResultCallback;
import o.ImageUtils;
import support.IndexCursor;
import common.Injector;
import o.TaxRegistry;
import o.Discount;
import support.CartItem;
import o.InventoryProduct;
import o.KeyedEntry;
import common.LazyValue;
import o.LiveDataTransformsKtKt;
import o.MappingRegistry;
import o.NullChecks;
import o.FacturatorFactory;
import o.ReaderSettings2;
import support.ReflectionCache;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.ActivityResultLauncher;
import o.ResultLiveData;
import o.RobotoTypefaceProvider;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import o.StringDecodeState;
import androidx.core.content.res.ResourcesCompat;
import o.UnitValue;

/**
 * A Fragment that owns the inventory list's views, adapter, layout manager and filter state. Its
 * static fields hold the tables and counters used by decodeString and decodeMethodName. Its static
 * accessors let the anonymous listeners and the inner Filter classes read and write private fields
 * without reaching into them directly.
 */
public class MaterialSaleInventoryFragment extends Fragment {
    /**
     * keyDelta, keyOffset, encodedBytes and builderSeed are read by decodeString on every call.
     * They are filled by initDecoderKeys, which the static block calls before the first
     * decodeString call, so any decode that runs earlier would see default zeros and a null
     * encodedBytes.
     */
    private static int keyDelta;
    private static int keyOffset;
    private static byte[] encodedBytes;
    private static int builderSeed;
    private static short[] encodedShorts;
    /**
     * NAME_TABLE is read by decodeMethodName as a table of byte deltas. A delta is read only when
     * a requested name is longer than one byte.
     */
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_SEED;
    /**
     * decodeStateA and decodeStateB are step counters used only inside decodeString. Each update
     * stores a sum modulo 128, and the starting values 0 and 1 plus positive constants keep both
     * counters in 0..127.
     */
    private static int decodeStateA;
    private static int decodeStateB;
    /**
     * callStateA and callStateB are shared by many instance and static methods. Each update stores
     * (the other counter + constant) % 128, so both stay in 0..127. The parity of a step chooses
     * between two branches in several methods, so calls made in a different order can change which
     * branch runs.
     */
    private static int callStateA;
    private static int callStateB;

    /**
     * CATALOG_PLUS_BUTTON, DEFAULT_CATEGORY_HASH and KEY_LAYOUT_MANAGER_STATE are public constants
     * assigned only in the static block from decodeString results. They are interned, so callers
     * that compare them with == against interned literals still match.
     */
    public static final String CATALOG_PLUS_BUTTON;

    public static final String DEFAULT_CATEGORY_HASH;

    public static final String KEY_LAYOUT_MANAGER_STATE;

    /**
     * Holds the last search text. It is written by setQuery from the SearchView text listener and
     * read through getQuery. It is null until the first text change.
     */
    private String query;
    /**
     * Number of grid columns: 5 when R.bool.isTablet is true, 2 otherwise. It is set in
     * onViewCreated before setupRecyclerView and the list-mode click listener read it, so it must
     * be assigned before either runs.
     */
    private int columnCount;
    /**
     * The layout manager currently attached to itemsRecyclerView. It is replaced when the
     * list-mode button is clicked. onSaveInstanceState saves its state only when it is non-null,
     * which it is only after setupRecyclerView has run.
     */
    private RecyclerView.LayoutManager layoutManager;

    private View emptyView;
    private View inventoryView;
    private RecyclerView itemsRecyclerView;
    /**
     * Created once in setupRecyclerView and reused on later emissions, where the observer calls
     * updateData instead of building a new adapter. Filters reach it through getListAdapter and
     * may find it null before the first emission.
     */
    private MaterialSaleListInventoryItemAdapter listAdapter;
    private SearchView searchView;

    private AppCompatTextView filterTextView;
    private FloatingActionButton addItemButton;
    private View spaceView;

    private AppCompatImageButton listModeButton;
    /**
     * True means a linear list and false means a grid. It starts true, onCreate restores it from
     * saved state, onSaveInstanceState writes it, and the list-mode button flips it through
     * applyListMode.
     */
    private boolean listMode;

    /**
     * Each dependency is wrapped in a LazyValue, so getValue resolves it on first use rather than
     * when the fragment is constructed.
     */
    private LazyValue<LoginDataService> loginDataService;
    private LazyValue<AnalyticsLogger> analyticsLogger;
    private LazyValue<SaleCartViewModel> saleCartViewModel;
    private LazyValue<AppConfiguration> appConfiguration;
    /**
     * Set from each InventoryState emission and null before the first one. getCategoryName and the
     * category callback read it directly. The Filter classes read it through getRegistry and fall
     * back to an empty list when it is null.
     */
    private MappingRegistry registry;
    /**
     * The category hash used to filter the list. It starts as a decoded value, which refreshFilter
     * and the category callback treat as "no category", and is replaced by the category picker's
     * result.
     */
    private String selectedCategory;

    private LazyValue<SelectCategoryNavigation> selectCategoryNavigation;

    /**
     * Both launchers are created in the constructor with registerForActivityResult. AndroidX
     * requires that registration to happen before the fragment reaches the CREATED state, which is
     * why it is not done in onViewCreated.
     */
    private ActivityResultLauncher<SelectCategoryRequiredData> selectCategoryLauncher;

    private LazyValue<CreateEditProductNavigation> createEditProductNavigation;

    private ActivityResultLauncher<CreateEditProductRequiredData> createEditProductLauncher;

    static {
        NAME_SEED = 204;
        decodeStateA = 0;
        decodeStateB = 1;
        callStateA = 0;
        callStateB = 1;
        initDecoderKeys();
        android.os.Process.myTid();
        KeyEvent.normalizeMetaState(0);
        ImageFormat.getBitsPerPixel(0);
        SystemClock.elapsedRealtimeNanos();
        ViewConfiguration.getPressedStateDuration();
        ExpandableListView.getPackedPositionChild(0L);
        AndroidCharacter.getMirror('0');
        AudioTrack.getMinVolume();
        AndroidCharacter.getMirror('0');
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Each constant is built the same way. Five arguments are computed from literals combined
        // with platform query results, passed to decodeString, and the text written into the
        // one-element result array is cast and interned.
        short keyShift = (short) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 76);
        int keyLength = -10 - TextUtils.lastIndexOf("", '0', 0);
        int keyBuilder = 262970640 + ExpandableListView.getPackedPositionGroup(0L);
        byte keyMask = (byte) (Color.argb(0, 0, 0, 0) - 43);
        int keyStart = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 2038477518;
        Object[] keyResult = new Object[1];
        // decodeString reports its result through the out array rather than a return value. Any
        // failure inside it is rethrown unchecked, so an exception here would abort class
        // initialisation.
        decodeString(keyShift, keyLength, keyBuilder, keyMask, keyStart, keyResult);
        KEY_LAYOUT_MANAGER_STATE = ((String) keyResult[0]).intern();
        KeyEvent.normalizeMetaState(0);
        View.combineMeasuredStates(0, 0);
        AndroidCharacter.getMirror('0');
        SystemClock.currentThreadTimeMillis();
        TextUtils.indexOf("", '0');
        short hashShift = (short) (-57 - TextUtils.indexOf("", '0', 0, 0));
        int hashLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 28;
        int hashBuilder = (ViewConfiguration.getTouchSlop() >> 8) + 262970580;
        byte hashMask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() - 107);
        int hashStart = 2038477485 - TextUtils.indexOf("", "", 0);
        Object[] hashResult = new Object[1];
        decodeString(hashShift, hashLength, hashBuilder, hashMask, hashStart, hashResult);
        DEFAULT_CATEGORY_HASH = ((String) hashResult[0]).intern();
        short buttonShift = (short) (29 - (byte) KeyEvent.getModifierMetaStateMask());
        float zeroLength = PointF.length(0.0F, 0.0F);
        int buttonLength = -10 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
        float minVolume = AudioTrack.getMinVolume();
        int buttonBuilder = 262970631 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        byte buttonMask = (byte) (49 - View.combineMeasuredStates(0, 0));
        float otherZeroLength = PointF.length(0.0F, 0.0F);
        int buttonStart = (otherZeroLength > 0.0F ? 1 : otherZeroLength == 0.0F ? 0 : -1) + 2038477537;
        Object[] buttonResult = new Object[1];
        decodeString(buttonShift, buttonLength, buttonBuilder, buttonMask, buttonStart, buttonResult);
        CATALOG_PLUS_BUTTON = ((String) buttonResult[0]).intern();
        int exitStep = callStateA + 115;
        callStateB = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Creates the fragment with the no-argument constructor, after logging an error-level message.
     * Both the log tag and the message text are produced by decodeString from computed arguments.
     */
    public static MaterialSaleInventoryFragment newInstance() {
        int zero = 2 % 2;
        short tagShift = (short) (71 - KeyEvent.normalizeMetaState(0));
        int tagLength = -6 - (ViewConfiguration.getLongPressTimeout() >> 16);
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        int tagBuilder = 262970609 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
        byte tagMask = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 54);
        int tagStart = (ViewConfiguration.getLongPressTimeout() >> 16) + 2038477485;
        Object[] tagResult = new Object[1];
        decodeString(tagShift, tagLength, tagBuilder, tagMask, tagStart, tagResult);
        String tag = ((String) tagResult[0]).intern();
        long threadTime = SystemClock.currentThreadTimeMillis();
        short messageShift = (short) (99 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
        int messageLength = TextUtils.indexOf("", '0', 0) - 16;
        int messageBuilder = 262970641 - TextUtils.indexOf("", '0', 0);
        byte messageMask = (byte) (Color.green(0) - 98);
        int messageStart = 2038477507 - (android.os.Process.myPid() >> 22);
        Object[] messageResult = new Object[1];
        decodeString(messageShift, messageLength, messageBuilder, messageMask, messageStart, messageResult);
        // Log.e is called on every newInstance call, before the fragment is constructed.
        Log.e(tag, ((String) messageResult[0]).intern());
        MaterialSaleInventoryFragment fragment = new MaterialSaleInventoryFragment();
        int exitStep = callStateA + 29;
        callStateB = exitStep % 128;
        int exitParity = exitStep % 2;
        return fragment;
    }

    /**
     * Sets up defaults and dependencies, then registers the two activity-result launchers. The
     * initial selectedCategory is the decoded "no category" value compared against in the callback
     * and in refreshFilter. listMode starts true, so a fresh fragment shows a linear list until
     * saved state says otherwise.
     */
    public MaterialSaleInventoryFragment() {
        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        short shift = (short) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) - 55);
        int lengthKey = (ViewConfiguration.getTapTimeout() >> 16) - 28;
        int builderKey = 262970580 - TextUtils.getOffsetAfter("", 0);
        byte mask = (byte) (-108 - (ViewConfiguration.getLongPressTimeout() >> 16));
        int start = KeyEvent.normalizeMetaState(0) + 2038477485;
        Object[] result = new Object[1];
        decodeString(shift, lengthKey, builderKey, mask, start, result);
        selectedCategory = ((String) result[0]).intern();
        listMode = true;
        loginDataService = Injector.inject(LoginDataService.class);
        analyticsLogger = Injector.inject(AnalyticsLogger.class);
        // The cart view model is obtained lazily through FragmentViewModels.lazyViewModel and
        // wrapped in LazyValue. The first getValue, reached through dispatch selector 1, resolves
        // it.
        saleCartViewModel = LazyValue.of(FragmentViewModels.lazyViewModel(this, SaleCartViewModel.class));
        appConfiguration = Injector.inject(AppConfiguration.class);
        registry = null;
        selectCategoryNavigation = Injector.inject(SelectCategoryNavigation.class);
        // The contract is taken from the injected navigation, so getValue resolves
        // SelectCategoryNavigation during construction rather than lazily.
        ActivityResultContract selectCategoryContract = selectCategoryNavigation.getValue().getSelectCategoryContract();
        // Runs when the category picker returns. It stores the chosen hash, updates the filter
        // label, then calls refreshFilter. It reads the filterTextView and registry fields at
        // callback time, so it relies on onViewCreated having assigned the view.
        Function1 onCategorySelected = (Function1<String, UnitValue>) category -> {
            int zero = 2 % 2;
            selectedCategory = category;
            TextView filterView = this.filterTextView;
            short labelShift = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 56);
            int labelLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 28;
            int labelBuilder = 262970580 + (ViewConfiguration.getTapTimeout() >> 16);
            byte labelMask = (byte) (Color.argb(0, 0, 0, 0) - 108);
            int labelStart = 2038477485 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            Object[] labelResult = new Object[1];
            decodeString(labelShift, labelLength, labelBuilder, labelMask, labelStart, labelResult);
            MappingRegistry currentRegistry;
            String label;
            // The label comes from the registry's category name only when the chosen hash differs
            // from the decoded "no category" value and a registry is already loaded. Otherwise it
            // shows R.string.all_products. The lookup assumes the hash is a key of keyedMappings,
            // because get returns null for an absent key.
            if (!category.equals(((String) labelResult[0]).intern()) && (currentRegistry = registry) != null) {
                int step = callStateB + 33;
                callStateA = step % 128;
                if (step % 2 != 0) {
                    label = currentRegistry.keyedMappings.get(selectedCategory).name;
                    int crash = 0 / 0;
                } else {
                    label = currentRegistry.keyedMappings.get(selectedCategory).name;
                }
            } else {
                label = getString(R.string.all_products);
                int step = callStateA + 19;
                callStateB = step % 128;
                int parity = step % 2;
            }
            filterView.setText(label);
            // Re-runs the adapter's current filter with the new category so the list matches the
            // label just set.
            refreshFilter();
            return null;
        };
        // Checks the callback for null before wrapping it in FunctionResultCallback, which adapts
        // the Kotlin Function1 to ActivityResultCallback.
        NullChecks.checkNotNull(onCategorySelected, "");
        selectCategoryLauncher = registerForActivityResult(selectCategoryContract,
                (ActivityResultCallback) new FunctionResultCallback(onCategorySelected));
        createEditProductNavigation = Injector.inject(CreateEditProductNavigation.class);
        ActivityResultContract createEditProductContract = createEditProductNavigation.getValue()
                .getCreateEditProductContract();
        // Runs when product creation returns. It adds the created product to the cart view model,
        // reached through dispatch with keys summing to 1, which is getSaleCartViewModel. It then
        // refreshes the filter so the list reflects the current category.
        Function1 onProductCreated = (Function1<CreateEditProductResult, UnitValue>) createdProduct -> {
            int zero = 2 % 2;
            int step = callStateB + 119;
            callStateA = step % 128;
            int parity = step % 2;
            InventoryProduct product = createdProduct.getProduct();
            ((SaleCartViewModel) dispatch(new Object[]{this}, -10457906, 10457907, System.identityHashCode(this)))
                    .addProduct(product);
            refreshFilter();
            int exitStep = callStateA + 89;
            callStateB = exitStep % 128;
            if (exitStep % 2 == 0) {
                throw null;
            }
            return null;
        };
        NullChecks.checkNotNull(onProductCreated, "");
        createEditProductLauncher = registerForActivityResult(createEditProductContract,
                (ActivityResultCallback) new FunctionResultCallback(onProductCreated));
    }

    /**
     * Saves three things in order: listMode under a decoded key, the layout manager's parcelable
     * under another decoded key, and the adapter's own state. It calls super last, so the fragment
     * base state is written after these entries.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        int zero = 2 % 2;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        short modeShift = (short) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 102);
        int modeLength = -11 - ExpandableListView.getPackedPositionGroup(0L);
        int modeBuilder = 262970638 - android.os.Process.getGidForName("");
        byte modeMask = (byte) (7 - View.combineMeasuredStates(0, 0));
        int modeStart = 2038477603 - AndroidCharacter.getMirror('0');
        Object[] modeResult = new Object[1];
        decodeString(modeShift, modeLength, modeBuilder, modeMask, modeStart, modeResult);
        // onCreate reads this flag back with a default of true, so a missing entry restores the
        // linear list.
        outState.putBoolean(((String) modeResult[0]).intern(), listMode);
        RecyclerView.LayoutManager manager = layoutManager;
        // layoutManager is null until setupRecyclerView runs, for example when state is saved
        // before the first inventory emission. In that case no layout state is written and
        // setupRecyclerView skips the restore.
        if (manager != null) {
            short stateShift = (short) (-16777292 - Color.rgb(0, 0, 0));
            int stateLength = -10 - TextUtils.lastIndexOf("", '0');
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int stateBuilder = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 262970639;
            byte stateMask = (byte) (-43 - TextUtils.indexOf("", ""));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int stateStart = 2038477519 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] stateResult = new Object[1];
            decodeString(stateShift, stateLength, stateBuilder, stateMask, stateStart, stateResult);
            outState.putParcelable(((String) stateResult[0]).intern(), manager.onSaveInstanceState());
            int step = callStateA + 47;
            callStateB = step % 128;
            int parity = step % 2;
        }
        // The adapter writes its own entries into the same Bundle, and setupRecyclerView hands the
        // Bundle back through onRestoreInstanceState.
        MaterialAbsSelectableListItemsAdapter adapter = listAdapter;
        if (adapter != null) {
            int step = callStateB + 11;
            callStateA = step % 128;
            if (step % 2 != 0) {
                adapter.onSaveInstanceState(outState);
                throw null;
            }
            adapter.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(short shift, int lengthKey, int builderKey, byte mask, int start, Object[] out) {
        // The whole body is wrapped so any Throwable, checked or not, leaves through rethrow
        // without being declared.
        try {
            int zero = 2 % 2;
            StringDecodeState state = new StringDecodeState();
            StringBuilder builder = new StringBuilder();
            // The working length is obtained from a reflected static helper given lengthKey and
            // keyDelta. A result of -1 selects the path that reads the length from a table instead
            // of using it directly.
            int delta = keyDelta;
            Throwable failure;
            decode: {
                int length;
                try {
                    Object[] lengthArgs = new Object[2];
                    lengthArgs[1] = delta;
                    lengthArgs[0] = lengthKey;
                    // Reflected methods are cached in ReflectionCache.methods under an int key. On
                    // a miss, the class is loaded, the method name is built by decodeMethodName,
                    // and the Method is stored so later calls skip the lookup.
                    Object lengthMethod = ReflectionCache.methods.get(-1932739849);
                    if (lengthMethod == null) {
                        int classIndex = (KeyEvent.getMaxKeyCode() >> 16) + 4;
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class helperClass = (Class) ReflectionCache.loadClass(classIndex,
                                (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 1637,
                                (char) (30707 - (ViewConfiguration.getKeyRepeatDelay() >> 16)));
                        byte nameKey = (byte) 0;
                        byte nameKey2 = (byte) nameKey;
                        Object[] nameResult = new Object[1];
                        decodeMethodName(nameKey, nameKey2, (byte) nameKey2, nameResult);
                        lengthMethod = helperClass.getMethod((String) nameResult[0], int.class, int.class);
                        ReflectionCache.methods.put(-1932739849, lengthMethod);
                    }
                    length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                int lengthInTable;
                // lengthInTable records which path was taken. Besides choosing how the length is
                // read, it adds one to the start position further down.
                if (length == -1) {
                    lengthInTable = 1;
                } else {
                    lengthInTable = 0;
                }
                if (lengthInTable != 0) {
                    int step = decodeStateA + 19;
                    decodeStateB = step % 128;
                    int parity = step % 2;
                    // When encodedBytes exists, each byte is passed through another reflected
                    // helper into a new array. Only the null check on that converted array is used
                    // afterwards; the table reads below go back to the static fields.
                    byte[] bytes = MaterialSaleInventoryFragment.encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decodedBytes = new byte[count];
                        for (int index = 0; index < count; index++) {
                            int loopStep = decodeStateA + 71;
                            decodeStateB = loopStep % 128;
                            int loopParity = loopStep % 2;
                            byte value = bytes[index];
                            byte converted;
                            try {
                                Object[] byteArgs = {(int) value};
                                Object byteMethod = ReflectionCache.methods.get(-553899606);
                                if (byteMethod == null) {
                                    Class helperClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout()
                                            >> 16) + 20, 1303 - Color.red(0),
                                            (char) (ExpandableListView.getPackedPositionType(0L) + 50760));
                                    byte nameKey = (byte) 0;
                                    byte nameKey2 = (byte) (nameKey + 2);
                                    Object[] nameResult = new Object[1];
                                    decodeMethodName(nameKey, nameKey2, (byte) (nameKey2 - 2), nameResult);
                                    byteMethod = helperClass.getMethod((String) nameResult[0], int.class);
                                    ReflectionCache.methods.put(-553899606, byteMethod);
                                }
                                converted = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedBytes[index] = converted;
                        }
                        bytes = decodedBytes;
                    }
                    // With a byte table the length is read from encodedBytes at an index computed
                    // by the reflected helper. Without one it is read from encodedShorts at start
                    // plus the unmasked keyOffset, then adjusted by keyDelta.
                    if (bytes != null) {
                        byte[] table = MaterialSaleInventoryFragment.encodedBytes;
                        int offset = MaterialSaleInventoryFragment.keyOffset;
                        int tableIndex;
                        try {
                            Object[] indexArgs = new Object[2];
                            indexArgs[1] = offset;
                            indexArgs[0] = start;
                            Object indexMethod = ReflectionCache.methods.get(-1932739849);
                            if (indexMethod == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class helperClass = (Class) ReflectionCache.loadClass((scrollFriction
                                        > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3,
                                        1637 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) (Color.rgb(0, 0, 0) + 16807923));
                                byte nameKey = (byte) 0;
                                byte nameKey2 = (byte) nameKey;
                                Object[] nameResult = new Object[1];
                                decodeMethodName(nameKey, nameKey2, (byte) nameKey2, nameResult);
                                indexMethod = helperClass.getMethod((String) nameResult[0], int.class, int.class);
                                ReflectionCache.methods.put(-1932739849, indexMethod);
                            }
                            tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x38ded71b10092fc0L)
                                + (int) (keyDelta ^ 0x38ded71b10092fc0L));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[start
                                + (int) (MaterialSaleInventoryFragment.keyOffset ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L)
                                + (int) (keyDelta ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less skips decoding entirely, and out[0] becomes the empty
                // builder's text.
                if (length > 0) {
                    // Characters are read backwards from this position. It is derived from start
                    // and length plus the unmasked keyOffset, with one added when the length came
                    // from a table.
                    int position = start + length - 2 + (int) (MaterialSaleInventoryFragment.keyOffset ^ 0x38ded71b10092fc0L);
                    int adjustment;
                    if ((lengthInTable ^ 1) != 0) {
                        adjustment = 0;
                    } else {
                        int step = decodeStateA + 11;
                        decodeStateB = step % 128;
                        int parity = step % 2;
                        adjustment = 1;
                    }
                    state.position = position + adjustment;
                    int seed = MaterialSaleInventoryFragment.builderSeed;
                    Object target;
                    try {
                        Object[] builderArgs = new Object[4];
                        builderArgs[3] = builder;
                        builderArgs[2] = seed;
                        builderArgs[1] = builderKey;
                        builderArgs[0] = state;
                        Object builderMethod = ReflectionCache.methods.get(1461278001);
                        if (builderMethod == null) {
                            int classIndex = 4 - (ViewConfiguration.getTapTimeout() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class helperClass = (Class) ReflectionCache.loadClass(classIndex,
                                    990 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (KeyEvent.getMaxKeyCode() >> 16));
                            byte nameKey = (byte) 0;
                            byte nameKey2 = (byte) (nameKey + 1);
                            Object[] nameResult = new Object[1];
                            decodeMethodName(nameKey, nameKey2, (byte) (nameKey2 - 1), nameResult);
                            builderMethod = helperClass.getMethod((String) nameResult[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methods.put(1461278001, builderMethod);
                        }
                        // The reflected builder method receives the decode state, builderKey,
                        // builderSeed and the StringBuilder, and returns the builder to append to.
                        // It is expected to have set state.current to the first character.
                        target = ((Method) builderMethod).invoke(null, builderArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    ((StringBuilder) target).append(state.current);
                    state.previous = state.current;
                    // The XOR pass over encodedBytes only decides, through its null check, whether
                    // characters are read from encodedBytes or from encodedShorts.
                    byte[] bytes = MaterialSaleInventoryFragment.encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decodedBytes = new byte[count];
                        for (int index = 0; index < count; index++) {
                            decodedBytes[index] = (byte) (int) (bytes[index] ^ 0x38ded71b10092fc0L);
                        }
                        bytes = decodedBytes;
                    }
                    int fromBytes = bytes != null ? 1 : 0;
                    state.counter = 1;
                    // Each later character is the previous one plus ((encoded + shift) ^ mask),
                    // read from decreasing positions. For example, previous 65, encoded 3, shift 2
                    // and mask 1 give 65 + (5 ^ 1) = 69. The string therefore ends up with exactly
                    // length characters, the first one coming from the builder call.
                    while (state.counter < length) {
                        int loopStep = decodeStateA + 5;
                        decodeStateB = loopStep % 128;
                        int loopParity = loopStep % 2;
                        if (fromBytes != 0) {
                            byte encoded = (byte) (int) (MaterialSaleInventoryFragment.encodedBytes[state.position--]
                                    ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((byte) (encoded + shift) ^ mask));
                        } else {
                            short encoded = (short) (int) (encodedShorts[state.position--]
                                    ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (encoded + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.counter++;
                    }
                }
                String text = builder.toString();
                int step = decodeStateA + 125;
                decodeStateB = step % 128;
                if (step % 2 == 0) {
                    int crash = 94 / 0;
                    out[0] = text;
                    return;
                }
                out[0] = text;
                return;
            }
            // Reflective invoke wraps a target's exception in InvocationTargetException, so the
            // cause is thrown when present and the caller sees the original exception rather than
            // the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Restores only listMode from saved state. The layout manager and adapter state are restored
     * later in setupRecyclerView, once the views and data exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int zero = 2 % 2;
        int step = callStateB + 115;
        callStateA = step % 128;
        int parity = step % 2;
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            short modeShift = (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 103);
            int modeLength = -11 - KeyEvent.keyCodeFromString("");
            int modeBuilder = 262970640 + android.os.Process.getGidForName("");
            byte modeMask = (byte) (TextUtils.indexOf("", '0', 0) + 8);
            int modeStart = 2038477555 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] modeResult = new Object[1];
            decodeString(modeShift, modeLength, modeBuilder, modeMask, modeStart, modeResult);
            // A Bundle without the key yields true, so the linear list stays the default.
            listMode = savedInstanceState.getBoolean(((String) modeResult[0]).intern(), true);
        }
        int exitStep = callStateB + 65;
        callStateA = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Inflates with attachToRoot false because the FragmentManager adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int zero = 2 % 2;
        int step = callStateB + 7;
        callStateA = step % 128;
        int parity = step % 2;
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.material_sale_inventory_layout, container, false);
        int exitStep = callStateB + 11;
        callStateA = exitStep % 128;
        int exitParity = exitStep % 2;
        return root;
    }

    /**
     * Binds the views, chooses the column count, then subscribes to the merged inventory and login
     * data and to the sale cart. The savedInstanceState captured by the observer lambda is passed
     * to every setupRecyclerView call, not only the first one.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int zero = 2 % 2;
        super.onViewCreated(view, savedInstanceState);
        // setHasOptionsMenu(true) asks the host to include this fragment in options-menu
        // callbacks.
        setHasOptionsMenu(true);
        emptyView = view.findViewById(R.id.inventoryViewEmpty);
        spaceView = view.findViewById(R.id.space);
        inventoryView = view.findViewById(R.id.inventoryView);
        addItemButton = view.findViewById(R.id.addItemBtn);
        itemsRecyclerView = view.findViewById(R.id.itemsListView);
        searchView = view.findViewById(R.id.search);
        // Removes the SearchView's default width cap so the expanded field can fill the toolbar
        // row.
        searchView.setMaxWidth(Integer.MAX_VALUE);

        listModeButton = view.findViewById(R.id.listMode);
        filterTextView = view.findViewById(R.id.filter);

        filterTextView.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));

        int columns;
        if (getResources().getBoolean(R.bool.isTablet)) {
            int step = callStateA + 13;
            int next = callStateB = step % 128;
            int parity = step % 2;
            int nextStep = next + 51;
            callStateA = nextStep % 128;
            int nextParity = nextStep % 2;
            columns = 5;
        } else {
            int step = callStateA + 125;
            callStateB = step % 128;
            int parity = step % 2;
            columns = 2;
        }
        columnCount = columns;

        // The mediator emits an InventoryState only through the combine callback below.
        // combineTwoUnit receives the cart's inventory LiveData and the login data converted with
        // ResultLiveData.asLiveData, and the callback calls setValue with the latest pair.
        MediatorLiveData<InventoryState> combineLiveData = new MediatorLiveData<>();
        LiveDataTransformsKtKt.combineTwoUnit(combineLiveData,
                ((SaleCartViewModel) dispatch(new Object[]{this}, -10457906, 10457907,
                        System.identityHashCode(this))).getInventoryLiveData(),
                ResultLiveData.asLiveData(loginDataService.getValue().getLoginData()),
                (inventory, loginData) -> {
                    int lambdaZero = 2 % 2;
                    combineLiveData.setValue(new InventoryState(loginData, inventory));
                    kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
                    int step = callStateA + 21;
                    callStateB = step % 128;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    return unitValue;
                });

        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so a recreated view subscribes again without leaking the old one.
        combineLiveData.observe(getViewLifecycleOwner(), (Observer<InventoryState>) metric -> {
            int lambdaZero = 2 % 2;
            // The registry is stored before the other steps because getCategoryName, the filters
            // and the category callback read the field rather than the emitted value.
            registry = metric.registry;
            updateAddButtonState(metric.loginData.credentials);
            MaterialLoginData loginData = metric.loginData;
            MappingRegistry metricRegistry = metric.registry;
            Object[] emptyViewArgs = new Object[4];
            int visible = 0;
            emptyViewArgs[0] = this;
            emptyViewArgs[1] = view;
            emptyViewArgs[2] = loginData;
            emptyViewArgs[3] = metricRegistry;
            // The dispatch keys sum to 0, which falls through to bindEmptyViewImpl. That binds the
            // empty-state text, icon and create button for this login data and registry.
            dispatch(emptyViewArgs, 285715970, -285715970, System.identityHashCode(this));
            // Runs on every emission and rebinds the mode button's listener, but the adapter is
            // created only on the first call; afterwards updateData pushes the new items.
            setupRecyclerView(metric.loginData.currencyConfig, metric.registry, savedInstanceState);
            setupListeners(metric.loginData, metric.registry);
            // Products and subscriptions are merged into one ordered map and handed to the adapter
            // together with the tax registry.
            LinkedHashMap<String, CartItem> products = getInventoryProductsAndDiscounts(metric.registry);
            TaxRegistry categories = metric.registry.taxRegistry;
            MaterialSaleListInventoryItemAdapter adapter = listAdapter;
            if (adapter != null) {
                adapter.updateData(products, categories);
            }
            // A null or empty map counts as empty. Exactly one of emptyView and inventoryView is
            // VISIBLE at a time, and the other is GONE.
            int productsEmpty;
            if (products != null && !products.isEmpty()) {
                int step = callStateA + 5;
                callStateB = step % 128;
                if (step % 2 != 0) {
                    productsEmpty = 0;
                } else {
                    productsEmpty = 1;
                }
            } else {
                productsEmpty = 1;
            }
            View empty = emptyView;
            int emptyVisibility;
            if ((productsEmpty ^ 1) != 1) {
                int step = callStateB + 65;
                callStateA = step % 128;
                int parity = step % 2;
                emptyVisibility = View.VISIBLE;
            } else {
                emptyVisibility = View.GONE;
            }
            empty.setVisibility(emptyVisibility);
            inventoryView.setVisibility(productsEmpty != 0 ? View.GONE : visible);
        });

        ((SaleCartViewModel) dispatch(new Object[]{this}, -10457906, 10457907, System.identityHashCode(this)))
                .observeSaleCart(this, new MaterialSaleInventoryFragment$3(this));
        int exitStep = callStateB + 47;
        callStateA = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Logs a screen-view event each time the fragment resumes. Both the screen name and the screen
     * class name are produced by decodeString.
     */
    @Override
    public void onResume() {
        int zero = 2 % 2;
        super.onResume();
        AnalyticsLogger logger = analyticsLogger.getValue();
        Object defaultScreenNameParam = ScreenViewEvent.defaultScreenNameParam;
        short screenShift = (short) (25 - TextUtils.lastIndexOf("", '0', 0));
        int screenLength = -11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        int screenBuilder = 262970641 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
        byte screenMask = (byte) (62 - (android.os.Process.myTid() >> 22));
        int screenStart = 2038477571 - TextUtils.indexOf("", '0', 0);
        Object[] screenResult = new Object[1];
        decodeString(screenShift, screenLength, screenBuilder, screenMask, screenStart, screenResult);
        String screenName = ((String) screenResult[0]).intern();
        float zeroLength = PointF.length(0.0F, 0.0F);
        short classShift = (short) (63 - (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1));
        int red = Color.red(0);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int classBuilder = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 262970608;
        byte classMask = (byte) (-24 - TextUtils.lastIndexOf("", '0', 0, 0));
        int classStart = 2038477589 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] classResult = new Object[1];
        // The second argument here is Color.red(0), which is 0, rather than a computed length key
        // like the other calls.
        decodeString(classShift, red, classBuilder, classMask, classStart, classResult);
        String screenClass = ((String) classResult[0]).intern();
        logger.logEvent(new ScreenViewEvent(screenName, screenClass));
        int exitStep = callStateA + 47;
        callStateB = exitStep % 128;
        if (exitStep % 2 == 0) {
            int crash = 25 / 0;
        }
    }

    /**
     * Copies registry.mappings and then registry.subscriptions into one LinkedHashMap. Order
     * follows the source maps' iteration. If both maps hold the same key, the subscription value
     * replaces the mapping value but keeps the first key's position, because LinkedHashMap does
     * not reorder on re-insertion. A null registry throws NullPointerException at the first
     * putAll.
     */
    public LinkedHashMap<String, CartItem> getInventoryProductsAndDiscounts(MappingRegistry registry) {
        int zero = 2 % 2;
        LinkedHashMap<String, CartItem> map = new LinkedHashMap<>();
        map.putAll(registry.mappings);
        map.putAll(registry.subscriptions);
        int step = callStateB + 1;
        callStateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return map;
    }

    /**
     * Reached through dispatch when the two keys sum to 0. It first sets generic empty-inventory
     * text, icon and button label, then replaces the text depending on whether the user's
     * credentials allow editing the catalog.
     */
    private static Object bindEmptyViewImpl(Object[] objArr) {
        MaterialSaleInventoryFragment fragment = (MaterialSaleInventoryFragment) objArr[0];
        View rootView = (View) objArr[1];
        MaterialLoginData loginData = (MaterialLoginData) objArr[2];
        MappingRegistry registry = (MappingRegistry) objArr[3];
        int zero = 2 % 2;
        int step = callStateA + 25;
        callStateB = step % 128;
        int parity = step % 2;
        TextView textView = (AppCompatTextView) rootView.findViewById(R.id.emptyListDescription);
        ImageView imageView = (AppCompatImageView) rootView.findViewById(R.id.emptyListIcon);
        AppCompatButton appCompatButton = (AppCompatButton) rootView.findViewById(R.id.emptyListBtnCreate);

        textView.setTypeface(RobotoTypefaceProvider.getRegularTypeface(fragment.getContext()));
        appCompatButton.setTypeface(RobotoTypefaceProvider.getMediumTypeface(fragment.getContext()));

        // Html.fromHtml lets the string resource carry markup such as bold text.
        textView.setText(Html.fromHtml(fragment.getString(R.string.inventory_empty_products)));
        appCompatButton.setText(fragment.getString(R.string.crear_producto));
        imageView.setImageResource(R.drawable.empty_inventory);

        // Editors get the editable description and a visible create button, whose throttled click
        // listener carries the fragment, login data and registry. The throttling ignores rapid
        // repeated taps.
        if (loginData.credentials.getCatalogPermissions().canEditCatalog) {
            textView.setText(Html.fromHtml(fragment.getString(R.string.empty_view_description)));
            appCompatButton.setText(fragment.getString(R.string.crear_producto));
            ViewExtensionsKt.setOnThrottledClickListener(appCompatButton,
                    new MaterialSaleInventoryFragment$$ExternalSyntheticLambda2(fragment, loginData, registry));
            appCompatButton.setVisibility(View.VISIBLE);
            return null;
        }
        textView.setText(fragment.getString(R.string.empty_view_description_no_catalog_editor));
        // Non-editors see the no-editor text. INVISIBLE keeps the button's space in the layout,
        // unlike GONE.
        appCompatButton.setVisibility(View.INVISIBLE);
        int exitStep = callStateA + 19;
        callStateB = exitStep % 128;
        int exitParity = exitStep % 2;
        return null;
    }

    /**
     * A plain pass-through to navigateToCreateProduct, without the analytics event that
     * logAndBindLoginData sends first.
     */
    final void bindLoginData(MaterialLoginData loginData, MappingRegistry registry) {
        int zero = 2 % 2;
        int step = callStateA + 41;
        callStateB = step % 128;
        int parity = step % 2;
        navigateToCreateProduct(loginData, registry);
        int exitStep = callStateA + 55;
        callStateB = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Sets the add button's visibility from shouldShowAddItem, which needs both catalog edit
     * permission and the app configuration flag. It then styles the filter label's chevron and
     * clears the search plate's background. That styling runs again on every inventory emission.
     */
    private void updateAddButtonState(ReaderSettings2 configuration) {
        int zero = 2 % 2;
        View button = addItemButton;
        int visibility;
        if (shouldShowAddItem(configuration)) {
            int step = callStateB + 85;
            callStateA = step % 128;
            visibility = step % 2 != 0 ? 1 : 0;
        } else {
            visibility = View.GONE;
        }
        button.setVisibility(visibility);
        // ResourcesCompat.getDrawable with a null theme returns the drawable from the resources,
        // and tintDrawable colours it before it is set as the end compound drawable.
        Drawable filterChevron = ResourcesCompat.getDrawable(getResources(), R.drawable.back_chevron, null);
        ImageUtils.tintDrawable(filterChevron, ResourcesCompat.getColor(getResources(), R.color.back_chevron, null));
        filterTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, filterChevron, null);
        // search_plate is the AppCompat SearchView's inner edit area. Setting it transparent hides
        // its default underline background.
        searchView.findViewById(androidx.appcompat.R.id.search_plate)
                .setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.transparent, null));
        int exitStep = callStateB + 23;
        callStateA = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Tints the two mode icons, installs the mode-toggle listener, creates the adapter on first
     * use, restores adapter and layout state when a Bundle is given, and attaches a layout manager
     * matching listMode. Each call replaces the layout manager with a new one.
     */
    private void setupRecyclerView(CurrencyConfig currencyConfig, MappingRegistry registry, Bundle savedInstanceState) {
        int zero = 2 % 2;
        Drawable listModeIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.list, null);
        ImageUtils.tintDrawable(listModeIcon, ResourcesCompat.getColor(getResources(), R.color.list_inventory_icon, null));
        Drawable cellModeIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.blocks, null);
        ImageUtils.tintDrawable(cellModeIcon, ResourcesCompat.getColor(getResources(), R.color.list_inventory_icon, null));
        // The listener builds one GridLayoutManager and one LinearLayoutManager when it is created
        // and reuses them on every click. The column count is read once, at that moment.
        listModeButton.setOnClickListener(new View.OnClickListener() {
            private GridLayoutManager gridManager = new GridLayoutManager(getActivity(),
                    getColumnCount(MaterialSaleInventoryFragment.this));
            private LinearLayoutManager linearManager = new LinearLayoutManager(getActivity());

            @Override
            public void onClick(View v) {
                // The click listener is removed for the duration of the switch and put back at the
                // end, so a second click cannot start another switch while this one runs.
                getListModeButton(MaterialSaleInventoryFragment.this).setOnClickListener(null);
                // In list mode a click moves to the grid: it stores the grid manager, attaches it
                // to the RecyclerView returned by dispatch selector 4, and switches the adapter's
                // view mode. The button then shows the list icon and listMode is set false through
                // dispatch selector 2. The else branch does the reverse.
                if (readListMode(MaterialSaleInventoryFragment.this)) {
                    storeLayoutManager(MaterialSaleInventoryFragment.this, gridManager);
                    ((RecyclerView) dispatch(new Object[]{MaterialSaleInventoryFragment.this}, -1619935764, 1619935768, (int) System.currentTimeMillis()))
                            .setLayoutManager(getLayoutManager(MaterialSaleInventoryFragment.this));
                    ((RecyclerView) dispatch(new Object[]{MaterialSaleInventoryFragment.this}, -1619935764, 1619935768, (int) System.currentTimeMillis())).getRecycledViewPool().clear();
                    getListAdapter(MaterialSaleInventoryFragment.this).changeViewMode();
                    getListModeButton(MaterialSaleInventoryFragment.this).setImageDrawable(listModeIcon);
                    dispatch(new Object[]{MaterialSaleInventoryFragment.this, false}, -1385747905, 1385747907, (int) System.currentTimeMillis());
                } else {
                    storeLayoutManager(MaterialSaleInventoryFragment.this, linearManager);
                    ((RecyclerView) dispatch(new Object[]{MaterialSaleInventoryFragment.this}, -1619935764, 1619935768, (int) System.currentTimeMillis()))
                            .setLayoutManager(getLayoutManager(MaterialSaleInventoryFragment.this));
                    ((RecyclerView) dispatch(new Object[]{MaterialSaleInventoryFragment.this}, -1619935764, 1619935768, (int) System.currentTimeMillis())).getRecycledViewPool().clear();
                    getListAdapter(MaterialSaleInventoryFragment.this).changeViewMode();
                    getListModeButton(MaterialSaleInventoryFragment.this).setImageDrawable(cellModeIcon);
                    dispatch(new Object[]{MaterialSaleInventoryFragment.this, true}, -1385747905, 1385747907, (int) System.currentTimeMillis());
                }
                getListModeButton(MaterialSaleInventoryFragment.this).setOnClickListener(this);
            }
        });
        // Created only when absent. It receives phone-or-tablet from R.bool.isTablet, the merged
        // items, the current cart, a callback holding this fragment, the currency config and the
        // tax registry.
        if (listAdapter == null)
            listAdapter = new MaterialSaleListInventoryItemAdapter(getContext(), !getResources().getBoolean(R.bool.isTablet), getInventoryProductsAndDiscounts(registry),
                    ((SaleCartViewModel) dispatch(new Object[]{this}, -10457906, 10457907, System.identityHashCode(this))).getSaleCart(),
                    new MaterialSaleInventoryFragment$$ExternalSyntheticLambda5(this),
                    null,
                    currencyConfig,
                    registry.taxRegistry);
        // The adapter restores its own entries from the same Bundle that onSaveInstanceState
        // filled through adapter.onSaveInstanceState.
        if (savedInstanceState != null) {
            int step = callStateB + 83;
            callStateA = step % 128;
            if (step % 2 != 0) {
                listAdapter.onRestoreInstanceState(savedInstanceState);
                int crash = 92 / 0;
            } else {
                listAdapter.onRestoreInstanceState(savedInstanceState);
            }
        }
        // The category filter is reinstalled on every call, replacing a name filter that
        // resetFilter may have set.
        listAdapter.setFilter(new ItemsFilterByCategory());
        if (listMode) {
            layoutManager = new LinearLayoutManager(getActivity());
        } else {
            layoutManager = new GridLayoutManager(getActivity(), columnCount);
            int step = callStateB + 17;
            callStateA = step % 128;
            int parity = step % 2;
        }
        // Item prefetch is disabled on whichever manager is chosen.
        layoutManager.setItemPrefetchEnabled(false);
        if (savedInstanceState != null) {
            short checkShift = (short) (TextUtils.indexOf("", "", 0, 0) - 76);
            int checkLength = -9 - Drawable.resolveOpacity(0, 0);
            int checkBuilder = 262970639 - TextUtils.indexOf("", '0');
            byte checkMask = (byte) (View.MeasureSpec.getSize(0) - 43);
            int checkStart = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2038477518;
            Object[] checkResult = new Object[1];
            decodeString(checkShift, checkLength, checkBuilder, checkMask, checkStart, checkResult);
            // Layout state is restored only when a parcelable exists under the decoded key. When
            // it is absent, for example because layoutManager was null at save time, the new
            // manager starts at the top.
            if (savedInstanceState.getParcelable(((String) checkResult[0]).intern()) != null) {
                int step = callStateB + 113;
                callStateA = step % 128;
                int parity = step % 2;
                RecyclerView.LayoutManager manager = layoutManager;
                short restoreShift = (short) (View.MeasureSpec.getSize(0) - 76);
                int restoreLength = Color.rgb(0, 0, 0) + 16777207;
                int restoreBuilder = 262970640 - Gravity.getAbsoluteGravity(0, 0);
                byte restoreMask = (byte) (-43 - View.getDefaultSize(0, 0));
                int restoreStart = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2038477518;
                Object[] restoreResult = new Object[1];
                decodeString(restoreShift, restoreLength, restoreBuilder, restoreMask, restoreStart, restoreResult);
                manager.onRestoreInstanceState(savedInstanceState.getParcelable(((String) restoreResult[0]).intern()));
            }
        }
        // The manager and adapter are attached last, after any restored state has been applied to
        // them.
        itemsRecyclerView.setLayoutManager(layoutManager);
        itemsRecyclerView.setAdapter(listAdapter);
    }

    /**
     * Handles a chosen item by its type. An InventoryProduct logs an add-to-cart event and is
     * added to the cart. A Discount is added as a discount. Any other type, including null, falls
     * through with no effect.
     */
    final void handleSelection(Object item) {
        int zero = 2 % 2;
        int state = callStateA;
        int step = state + 83;
        callStateB = step % 128;
        if (step % 2 == 0) {
            boolean isProduct = item instanceof InventoryProduct;
            ((Object) null).hashCode();
            throw null;
        }
        if (item instanceof InventoryProduct) {
            InventoryProduct product = (InventoryProduct) item;
            AnalyticsLogger logger = analyticsLogger.getValue();
            String productName = product.name;
            String categoryName = getCategoryName(product);
            MaterialMoney price;
            // The event carries the product name, its category name and the price. An unset
            // amount, as reported by MaterialMoney.isUnset, is logged as 0.0. For example, a
            // product with an unset price logs 0.0, while one with amount 12.5 logs 12.5.
            logger.logEvent(new AddToCartEvent(productName, categoryName,
                    MaterialMoney.isUnset((price = product.price).amount) ? 0.0
                    : price.amount));
            ((SaleCartViewModel) dispatch(new Object[]{this}, -10457906, 10457907, System.identityHashCode(this)))
                    .addItem(product);
            return;
        }
        if (item instanceof Discount) {
            state += 29;
            callStateB = state % 128;
            if (state % 2 == 0) {
                ((SaleCartViewModel) dispatch(new Object[]{this}, -10457906, 10457907,
                        System.identityHashCode(this))).addDiscount((Discount) item);
                ((Object) null).hashCode();
                throw null;
            }
            ((SaleCartViewModel) dispatch(new Object[]{this}, -10457906, 10457907, System.identityHashCode(this)))
                    .addDiscount((Discount) item);
            int exitStep = callStateA + 41;
            callStateB = exitStep % 128;
            int exitParity = exitStep % 2;
        }
    }

    /**
     * Looks the product's category hash up in the stored registry and falls back to
     * R.string.without_category when there is no entry. It reads the registry field directly, so
     * it assumes an InventoryState has already been observed.
     */
    private String getCategoryName(InventoryProduct product) {
        int zero = 2 % 2;
        int step = callStateA + 53;
        callStateB = step % 128;
        int parity = step % 2;
        String categoryName = getString(R.string.without_category);
        KeyedEntry category = registry.keyedMappings.get(product.categoryHash);
        if (category != null) {
            int foundStep = callStateB + 19;
            callStateA = foundStep % 128;
            int foundParity = foundStep % 2;
            categoryName = category.name;
            int nameStep = callStateB + 29;
            callStateA = nameStep % 128;
            int nameParity = nameStep % 2;
        }
        return categoryName;
    }

    /**
     * Installs listeners that capture this emission's login data and registry. Because it runs on
     * every emission, each listener is replaced, and the newest registry is used when one fires.
     */
    private void setupListeners(MaterialLoginData loginData, MappingRegistry registry) {
        int zero = 2 % 2;
        filterTextView.setOnClickListener(new MaterialSaleInventoryFragment$$ExternalSyntheticLambda6(this, registry));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextChange(String query) {
                setQuery(query);
                filter(query);
                return true;
            }

            @Override
            public final boolean onQueryTextSubmit(String newText) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }
        });
        searchView.setOnSearchClickListener(new MaterialSaleInventoryFragment$$ExternalSyntheticLambda7(this));
        searchView.setOnCloseListener(new MaterialSaleInventoryFragment$$ExternalSyntheticLambda8(this));
        addItemButton.setOnClickListener(new MaterialSaleInventoryFragment$$ExternalSyntheticLambda9(this, loginData, registry));
        int exitStep = callStateB + 69;
        callStateA = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Opens the category picker with the registry's categories, a decoded default hash and the
     * localized "all products" label. The result arrives in the constructor's category callback.
     * Tablets get the in-to-up transition and phones the forward transition.
     */
    final void showCategories(MappingRegistry registry) {
        int zero = 2 % 2;
        ActivityResultLauncher<SelectCategoryRequiredData> launcher = selectCategoryLauncher;
        HashMap<String, KeyedEntry> categories = registry.keyedMappings;
        int allProducts = R.string.all_products;
        short hashShift = (short) (-56 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        int hashLength = -29 - TextUtils.indexOf("", '0', 0, 0);
        int hashBuilder = (ViewConfiguration.getJumpTapTimeout() >> 16) + 262970580;
        byte hashMask = (byte) (-109 - TextUtils.lastIndexOf("", '0', 0));
        int hashStart = View.MeasureSpec.getMode(0) + 2038477485;
        Object[] hashResult = new Object[1];
        decodeString(hashShift, hashLength, hashBuilder, hashMask, hashStart, hashResult);
        String defaultHash = ((String) hashResult[0]).intern();
        String allProductsLabel = getString(allProducts);
        // The null second argument means no ActivityOptionsCompat is passed to the launch.
        launcher.launch(new SelectCategoryRequiredData(categories, defaultHash, allProductsLabel), null);
        if (getResources().getBoolean(R.bool.isTablet)) {
            int step = callStateA + 57;
            callStateB = step % 128;
            int parity = step % 2;
            TransitionHelper.inToUpTransition(getActivity());
            int exitStep = callStateB + 71;
            callStateA = exitStep % 128;
            if (exitStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        TransitionHelper.forwardTransition(getActivity());
    }

    /**
     * Hides the category filter label and the list-mode button, leaves the spacer invisible, and
     * swaps the adapter to the name filter ItemsFilter. When the adapter is null only the
     * visibility changes apply.
     */
    final void resetFilter() {
        int zero = 2 % 2;
        int step = callStateA + 21;
        callStateB = step % 128;
        MaterialAbsSelectableListItemsAdapter adapter;
        if (step % 2 == 0) {
            spaceView.setVisibility(View.INVISIBLE);
            filterTextView.setVisibility(34);
            listModeButton.setVisibility(79);
            adapter = listAdapter;
            if (adapter == null) {
                int exitStep = callStateA + 93;
                callStateB = exitStep % 128;
                int exitParity = exitStep % 2;
                return;
            }
        } else {
            spaceView.setVisibility(View.INVISIBLE);
            filterTextView.setVisibility(View.GONE);
            listModeButton.setVisibility(View.GONE);
            adapter = listAdapter;
            if (adapter == null) {
                int exitStep = callStateA + 93;
                callStateB = exitStep % 128;
                int exitParity = exitStep % 2;
                return;
            }
        }
        adapter.setFilter(new ItemsFilter());
        int exitStep = callStateA + 93;
        callStateB = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    /**
     * Reached through dispatch when the keys sum to 3. It shows the category label and the
     * list-mode button again, reinstalls ItemsFilterByCategory, and calls refreshFilter on both
     * paths. It always returns false, which is also what isListMode passes back to its callers.
     */
    private static Object showCategoryFilter(Object[] objArr) {
        MaterialSaleInventoryFragment fragment = (MaterialSaleInventoryFragment) objArr[0];
        int zero = 2 % 2;
        int step = callStateB + 123;
        callStateA = step % 128;
        MaterialAbsSelectableListItemsAdapter adapter;
        if (step % 2 != 0) {
            fragment.spaceView.setVisibility(79);
            fragment.filterTextView.setVisibility(View.VISIBLE);
            fragment.listModeButton.setVisibility(View.VISIBLE);
            adapter = fragment.listAdapter;
            if (adapter == null) {
                fragment.refreshFilter();
                return false;
            }
        } else {
            fragment.spaceView.setVisibility(View.GONE);
            fragment.filterTextView.setVisibility(View.VISIBLE);
            fragment.listModeButton.setVisibility(View.VISIBLE);
            adapter = fragment.listAdapter;
            if (adapter == null) {
                fragment.refreshFilter();
                return false;
            }
        }
        adapter.setFilter(fragment.new ItemsFilterByCategory());
        int exitStep = callStateB + 37;
        callStateA = exitStep % 128;
        int exitParity = exitStep % 2;
        fragment.refreshFilter();
        return false;
    }

    /**
     * Logs a custom analytics event, whose name comes from decodeString, with an empty parameter
     * Bundle, then opens product creation exactly as bindLoginData does.
     */
    final void logAndBindLoginData(MaterialLoginData loginData, MappingRegistry registry) {
        int zero = 2 % 2;
        AnalyticsLogger logger = analyticsLogger.getValue();
        short eventShift = (short) (30 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        int eventLength = -10 - KeyEvent.normalizeMetaState(0);
        int eventBuilder = 262970631 - TextUtils.getCapsMode("", 0, 0);
        byte eventMask = (byte) (48 - ImageFormat.getBitsPerPixel(0));
        int eventStart = 2038477537 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] eventResult = new Object[1];
        decodeString(eventShift, eventLength, eventBuilder, eventMask, eventStart, eventResult);
        String eventName = ((String) eventResult[0]).intern();
        Bundle params = new Bundle();
        logger.logEvent(new CustomEvent(eventName, params));
        navigateToCreateProduct(loginData, registry);
        int exitStep = callStateA + 79;
        callStateB = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Launches product creation with the login data, the registry's categories and a facturator.
     * The facturator is built from SDKFlavorConstants.FACTURATOR, the login's currency config and
     * the registry's tax registry. The created product comes back in the constructor's product
     * callback. Tablets use the in-to-up transition and phones the forward one.
     */
    private void navigateToCreateProduct(MaterialLoginData loginData, MappingRegistry registry) {
        int zero = 2 % 2;
        ActivityResultLauncher<CreateEditProductRequiredData> launcher = createEditProductLauncher;
        HashMap<String, KeyedEntry> categories = registry.keyedMappings;
        Facturator.Type facturator = SDKFlavorConstants.FACTURATOR;
        launcher.launch(new CreateEditProductRequiredData(loginData, categories,
                FacturatorFactory.create(facturator, loginData.currencyConfig, registry.taxRegistry)),
                null);
        if (getResources().getBoolean(R.bool.isTablet)) {
            int step = callStateB + 97;
            callStateA = step % 128;
            if (step % 2 != 0) {
                TransitionHelper.inToUpTransition(getActivity());
                int crash = 49 / 0;
                return;
            }
            TransitionHelper.inToUpTransition(getActivity());
            return;
        }
        TransitionHelper.forwardTransition(getActivity());
        int exitStep = callStateB + 17;
        callStateA = exitStep % 128;
        if (exitStep % 2 != 0) {
            int crash = 44 / 0;
        }
    }

    /**
     * Returns the last text stored by setQuery, which is null before any text change.
     */
    public String getQuery() {
        int zero = 2 % 2;
        int step = callStateA + 61;
        int next = step % 128;
        callStateB = next;
        if (step % 2 == 0) {
            throw null;
        }
        String currentQuery = this.query;
        next += 117;
        callStateA = next % 128;
        int nextParity = next % 2;
        return currentQuery;
    }

    public void setQuery(String query) {
        int zero = 2 % 2;
        int step = callStateB + 83;
        callStateA = step % 128;
        int parity = step % 2;
        this.query = query;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Chooses the text handed to the adapter's current filter. It passes selectedCategory itself
     * unless that is null or equal to the decoded "no category" value, in which case it passes "".
     * For example, a stored hash "c1" calls filter("c1"), while the initial value calls
     * filter(""), which ItemsFilterByCategory treats as showing every product.
     */
    private void refreshFilter() {
        int zero = 2 % 2;
        int step = callStateB + 95;
        callStateA = step % 128;
        int parity = step % 2;
        String category = selectedCategory;
        String filterText = "";
        int skipStep;
        if (category != null) {
            short hashShift = (short) (-57 - TextUtils.indexOf("", '0', 0));
            int hashLength = -28 - View.MeasureSpec.getSize(0);
            int hashBuilder = 262970580 - View.getDefaultSize(0, 0);
            byte hashMask = (byte) (-108 - TextUtils.getTrimmedLength(""));
            int hashStart = 2038477485 + ExpandableListView.getPackedPositionType(0L);
            Object[] hashResult = new Object[1];
            decodeString(hashShift, hashLength, hashBuilder, hashMask, hashStart, hashResult);
            if (!category.equals(((String) hashResult[0]).intern())) {
                filterText = selectedCategory;
            } else {
                skipStep = callStateB + 121;
                callStateA = skipStep % 128;
                int skipParity = skipStep % 2;
            }
        } else {
            skipStep = callStateB + 121;
            callStateA = skipStep % 128;
            int skipParity = skipStep % 2;
        }
        filter(filterText);
    }

    /**
     * Reached through dispatch when the keys sum to 1. LazyValue.getValue returns the view model,
     * creating it through lazyViewModel on first use.
     */
    private static Object getSaleCartViewModel(Object[] objArr) {
        MaterialSaleInventoryFragment fragment = (MaterialSaleInventoryFragment) objArr[0];
        int zero = 2 % 2;
        int step = callStateB + 97;
        callStateA = step % 128;
        int parity = step % 2;
        SaleCartViewModel model = fragment.saleCartViewModel.getValue();
        int exitStep = callStateB + 57;
        callStateA = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return model;
    }

    /**
     * Filter.filter runs performFiltering on a worker thread and then publishResults on the main
     * thread, so the list changes after this method returns. It does nothing while the adapter is
     * still null.
     */
    public void filter(String filter) {
        int zero = 2 % 2;
        int step = callStateB + 87;
        callStateA = step % 128;
        int parity = step % 2;
        MaterialAbsSelectableListItemsAdapter adapter = listAdapter;
        if (adapter != null) {
            adapter.getFilter().filter(filter);
        }
        int exitStep = callStateA + 77;
        callStateB = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns true only when the credentials allow catalog editing and the app configuration
     * enables the add button on sale transactions. Any other combination returns false: for
     * example, an editor with the flag off does not see the button.
     */
    private boolean shouldShowAddItem(ReaderSettings2 configuration) {
        int zero = 2 % 2;
        boolean canEditCatalog = configuration.getCatalogPermissions().canEditCatalog;
        boolean showAddItemBtnOnSaleTransaction = appConfiguration.getValue().getShowAddItemBtnOnSaleTransaction();
        boolean show = true;
        if (canEditCatalog) {
            int state = callStateA;
            int step = state + 15;
            callStateB = step % 128;
            int parity = step % 2;
            if (showAddItemBtnOnSaleTransaction) {
                state += 97;
                callStateB = state % 128;
                int stateParity = state % 2;
                return show;
            }
        }
        return false;
    }

    /**
     * Reached through dispatch when the keys sum to 4. It returns the RecyclerView field, which is
     * null before onViewCreated.
     */
    private static Object getItemsRecyclerView(Object[] objArr) {
        MaterialSaleInventoryFragment fragment = (MaterialSaleInventoryFragment) objArr[0];
        int zero = 2 % 2;
        int step = callStateB + 33;
        int next = callStateA = step % 128;
        int parity = step % 2;
        RecyclerView recyclerView = fragment.itemsRecyclerView;
        int exitStep = next + 45;
        callStateB = exitStep % 128;
        if (exitStep % 2 == 0) {
            int crash = 40 / 0;
        }
        return recyclerView;
    }

    /**
     * Reached through dispatch when the keys sum to 2. objArr[1] must be a Boolean because it is
     * unboxed into listMode.
     */
    private static Object applyListMode(Object[] objArr) {
        MaterialSaleInventoryFragment fragment = (MaterialSaleInventoryFragment) objArr[0];
        boolean enabled = (Boolean) objArr[1];
        int zero = 2 % 2;
        int state = callStateB;
        int step = state + 93;
        callStateA = step % 128;
        int parity = step % 2;
        fragment.listMode = enabled;
        if (parity != 0) {
            throw null;
        }
        state += 49;
        callStateA = state % 128;
        int stateParity = state % 2;
        return null;
    }

    /**
     * Fills the decoder fields read by decodeString. The static block calls it before the first
     * decode.
     */
    static void initDecoderKeys() {
        keyOffset = -1770626413;
        keyDelta = 269037533;
        encodedBytes = new byte[]{};
        builderSeed = -530953060;
    }

    // Decodes a reflective method name into out[0].
    private static void decodeMethodName(int size, short base, short cursorSeed, Object[] out) {
        byte[] table = NAME_TABLE;
        // The output holds 4 * size + 1 bytes. For example, size 2 gives last = 8 and a 9-byte
        // array. The first byte is the base-derived initial value, and each later byte is the
        // previous value minus the next delta from NAME_TABLE.
        int last = size * 4;
        int value = cursorSeed * 2 + 4;
        int initial = base + 104;
        byte[] name = new byte[last + 1];
        decode: {
            int index;
            int delta;
            int cursor;
            // With no table, the first byte is not pre-written; the loop starts at index 0 and
            // uses last as the first delta.
            if (table == null) {
                index = 0;
                delta = last;
                cursor = value;
            } else {
                int current = 0;
                cursor = value;
                value = initial;
                name[current] = (byte) value;
                index = current + 1;
                if (current == last) {
                    break decode;
                }
                delta = table[cursor];
            }
            while (true) {
                value += -delta;
                cursor++;
                int current = index;
                name[current] = (byte) value;
                index = current + 1;
                if (current == last) {
                    break;
                }
                delta = table[cursor];
            }
        }
        // The String(byte[], int) constructor with hibyte 0 turns each byte into a char whose high
        // byte is zero, with no charset decoding.
        out[0] = new String(name, 0);
    }

    /**
     * The unchecked cast to the type parameter lets a checked Throwable be thrown without
     * declaring it. The RuntimeException return type lets callers write "throw rethrow(e)" so the
     * compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Filters the registry's products by category hash. It keeps a product when its categoryHash
     * fully matches the lower-cased query, and an empty query keeps every product.
     */
    class ItemsFilterByCategory extends Filter {
        private static final byte[] CATEGORY_NAME_TABLE = {};
        private static final int CATEGORY_NAME_SEED;
        /**
         * cipherKey, cipherMask and cipherChar are XOR terms mixed into every character produced
         * by decodeCategoryString.
         */
        private static long cipherKey;
        private static int cipherMask;
        private static char cipherChar;
        private MaterialSaleInventoryFragment owner;

        static {
            CATEGORY_NAME_SEED = 240;
            cipherKey = 8205551751029217665L;
            cipherMask = 8648105;
            cipherChar = '\u5981';
        }

        /**
         * Builds a string one character per element of input. The key and state arrays are copied
         * first, so the caller's arrays are not changed by the in-place updates. It requires
         * stateInput to have at least three elements and keyInput at least one, because indexes 2
         * and 0 are written before the loop.
         */
        private static void decodeCategoryString(int shift, char key, char[] stateInput, char[] input, char[] keyInput,
                Object[] out) {
            try {
                CipherCursor cursor = new CipherCursor();
                int keyLength = keyInput.length;
                char[] keys = new char[keyLength];
                int stateLength = stateInput.length;
                char[] states = new char[stateLength];
                System.arraycopy(keyInput, 0, keys, 0, keyLength);
                System.arraycopy(stateInput, 0, states, 0, stateLength);
                keys[0] ^= key;
                states[2] += (char) shift;
                int length = input.length;
                char[] result = new char[length];
                cursor.index = 0;
                // Each round asks two reflected helpers for indexes first and second from the
                // cursor, mixes the key and state through a third helper, and combines them
                // through a fourth. The results update states[second] and keys[second].
                while (cursor.index < length) {
                    Throwable failure;
                    round: {
                        int first;
                        int second;
                        try {
                            Object[] firstArgs = {cursor};
                            Object firstMethod = ReflectionCache.methods.get(1264827685);
                            if (firstMethod == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class helperClass = (Class) ReflectionCache.loadClass((elapsedRealtime < 0L
                                        ? -1 : elapsedRealtime == 0L ? 0 : 1) + 13, 970 - MotionEvent.axisFromString(""),
                                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                byte nameKey = (byte) 0;
                                byte nameKey2 = (byte) nameKey;
                                Object[] nameResult = new Object[1];
                                decodeCategoryMethodName(nameKey, nameKey2, (byte) nameKey2, nameResult);
                                firstMethod = helperClass.getMethod((String) nameResult[0], Object.class);
                                ReflectionCache.methods.put(1264827685, firstMethod);
                            }
                            first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                            Object[] secondArgs = {cursor};
                            Object secondMethod = ReflectionCache.methods.get(1116259111);
                            if (secondMethod == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                int classIndex = 39 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                int classOffset = 524 - View.resolveSize(0, 0);
                                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class helperClass = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                                        (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1));
                                byte nameKey = (byte) 1;
                                byte nameKey2 = (byte) (nameKey - 1);
                                Object[] nameResult = new Object[1];
                                decodeCategoryMethodName(nameKey, nameKey2, (byte) nameKey2, nameResult);
                                secondMethod = helperClass.getMethod((String) nameResult[0], Object.class);
                                ReflectionCache.methods.put(1116259111, secondMethod);
                            }
                            second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break round;
                        }
                        int mixedKey = keys[cursor.index % 4] * 32718;
                        char stateChar = states[first];
                        try {
                            Object[] mixArgs = new Object[3];
                            mixArgs[2] = (int) stateChar;
                            mixArgs[1] = mixedKey;
                            mixArgs[0] = cursor;
                            Object mixMethod = ReflectionCache.methods.get(-1432081152);
                            if (mixMethod == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass(View.resolveSizeAndState(0,
                                        0, 0) + 23, 306 - MotionEvent.axisFromString(""),
                                        (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte nameKey = (byte) 2;
                                byte nameKey2 = (byte) (nameKey - 2);
                                Object[] nameResult = new Object[1];
                                decodeCategoryMethodName(nameKey, nameKey2, (byte) nameKey2, nameResult);
                                mixMethod = helperClass.getMethod((String) nameResult[0], Object.class, int.class, int.class);
                                ReflectionCache.methods.put(-1432081152, mixMethod);
                            }
                            ((Method) mixMethod).invoke(null, mixArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break round;
                        }
                        int nextKey = keys[second] * 32718;
                        char nextState = states[first];
                        char combined;
                        try {
                            Object[] combineArgs = new Object[2];
                            combineArgs[1] = (int) nextState;
                            combineArgs[0] = nextKey;
                            Object combineMethod = ReflectionCache.methods.get(350408302);
                            if (combineMethod == null) {
                                int classIndex = 33 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                combineMethod = ((Class) ReflectionCache.loadClass(classIndex,
                                        132 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) (18514 - TextUtils.lastIndexOf("", '0'))))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(350408302, combineMethod);
                            }
                            combined = (Character) ((Method) combineMethod).invoke(null, combineArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break round;
                        }
                        states[second] = combined;
                        keys[second] = cursor.value;
                        int position = cursor.index;
                        char encoded = input[cursor.index];
                        // The output character is the updated key XOR the input character XOR the
                        // three unmasked static terms, truncated to a char.
                        result[position] = (char) (int) (keys[second] ^ encoded ^ (cipherKey ^ 0x71dff9d7ba2e5981L)
                                ^ (int) (cipherMask ^ 0x71dff9d7ba2e5981L)
                                ^ (char) (int) (cipherChar ^ 0x71dff9d7ba2e5981L));
                        cursor.index++;
                        continue;
                    }
                    // An exception from a reflected call is unwrapped to its cause, when present,
                    // before being rethrown.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                out[0] = new String(result);
            } catch (Throwable thrown) {
                throw MaterialSaleInventoryFragment.rethrow(thrown);
            }
        }

        private ItemsFilterByCategory() {
            owner = MaterialSaleInventoryFragment.this;
        }

        /**
         * Replaces the adapter's list with the filtered products when an adapter exists. Otherwise
         * the results are dropped.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (getListAdapter(owner) != null)
                getListAdapter(owner).setList((List) results.values);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            try {
                FilterResults oReturn = new FilterResults();
                List filteredData = new ArrayList<>();
                // The constraint is trimmed, split into base letters and combining marks with NFD,
                // and the marks removed. For example, " Café " becomes "Café", then "Cafe" plus a
                // combining acute accent, then "Cafe".
                String normalized = Normalizer.normalize(constraint.toString().trim(), Normalizer.Form.NFD);
                String categoryQuery = Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(normalized).replaceAll("");
                ArrayList data;
                // Only registry.mappings values are searched, so subscriptions from
                // getInventoryProductsAndDiscounts are not offered by this filter. A null registry
                // gives an empty list.
                if (getRegistry(owner) != null) {
                    data = new ArrayList<>(getRegistry(owner).mappings.values());
                } else {
                    data = new ArrayList<>();
                }
                if (categoryQuery.length() != 0) {
                    String lowerCaseQuery = categoryQuery.toLowerCase();
                    for (InventoryProduct product : (ArrayList<InventoryProduct>) data) {
                        try {
                            // String.matches needs the whole hash to match, and the lowered query
                            // is used as a regular expression as written. For example, query "AB1"
                            // matches a hash of exactly "ab1" but not "ab12".
                            if (product.categoryHash.matches(lowerCaseQuery)) {
                                filteredData.add(product);
                            }
                        } catch (Exception e) {
                            // An exception from matching a product, such as a null categoryHash or
                            // an invalid pattern, is handed to a no-argument Throwable method
                            // whose name comes from decodeCategoryString. The loop then moves on
                            // to the next product.
                            try {
                                int shift = View.combineMeasuredStates(0, 0) - 716436274;
                                char key = (char) (ExpandableListView.getPackedPositionType(0L) + 64460);
                                char[] stateInput = {};
                                char[] input = {};
                                char[] keyInput = {};
                                Object[] nameResult = new Object[1];
                                decodeCategoryString(shift, key, stateInput, input, keyInput, nameResult);
                                Throwable.class.getMethod((String) nameResult[0], null).invoke(e, null);
                            } catch (Throwable reportFailure) {
                                Throwable cause = reportFailure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw reportFailure;
                            }
                        }
                    }
                } else {
                    // With an empty query the result is the full copied list of products, not a
                    // further copy.
                    filteredData = data;
                }
                oReturn.count = filteredData.size();
                oReturn.values = filteredData;
                return oReturn;
            } catch (Throwable thrown) {
                throw rethrowFromCategoryFilter(thrown);
            }
        }

        ItemsFilterByCategory(byte marker) {
            this();
        }

        /**
         * The name array has 1 - 2 * size bytes, so a negative size is needed for more than one
         * byte. For example, size -1 gives 3 bytes and last = 2. Each later byte adds the next
         * CATEGORY_NAME_TABLE delta to the previous value.
         */
        private static void decodeCategoryMethodName(short base, int offset, byte size, Object[] out) {
            int cursor = 3 - offset * 4;
            int doubled = size * 2;
            int value = base * 3 + 110;
            byte[] table = CATEGORY_NAME_TABLE;
            byte[] name = new byte[1 - doubled];
            int last = 0 - doubled;
            int index = -1;
            if (table == null) {
                value += last;
            }
            while (true) {
                index++;
                cursor++;
                name[index] = (byte) value;
                if (index == last) {
                    out[0] = new String(name, 0);
                    return;
                }
                value += table[cursor];
            }
        }

        private <T extends Throwable> RuntimeException rethrowFromCategoryFilter(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Filters the registry's products by name. The accent-free, lower-cased query is quoted into a
     * pattern, and each accent-free, lower-cased product name is tested against it.
     */
    class ItemsFilter extends Filter {
        private static char[] filterChars;
        private static long filterKey;
        private static final byte[] FILTER_NAME_TABLE = {};
        private static final int FILTER_NAME_SEED;
        private static int filterDecodeStateA;
        private static int filterDecodeStateB;
        private static int filterStateA;
        private static int filterStateB;
        /**
         * alphabet, alphabetOffset and the useByteInput and useCharInput flags are read by
         * decryptFilterStringB. filterChars and filterKey feed decryptFilterStringA.
         */
        private static char[] alphabet;
        private static boolean useCharInput;
        private static int alphabetOffset;
        private static boolean useByteInput;
        private MaterialSaleInventoryFragment owner;

        static {
            FILTER_NAME_SEED = 106;
            filterDecodeStateA = 0;
            filterDecodeStateB = 1;
            filterStateA = 0;
            filterStateB = 1;
            initFilterState();
            alphabet = new char[]{'\u8534', '\u8528'};
            useCharInput = true;
            alphabetOffset = -5208826;
            useByteInput = true;
        }

        private ItemsFilter() {
            owner = MaterialSaleInventoryFragment.this;
        }

        /**
         * Works in two passes. The first expands each char of filterChars from offset, mixes it
         * with the index, filterKey and key, and stores a long. The second narrows each long to a
         * char. The cursor is advanced between elements by a reflected helper, so the loops end
         * only when that helper moves cursor.index up to count.
         */
        private static void decryptFilterStringA(int count, int offset, char key, Object[] out) {
            try {
                IndexCursor cursor = new IndexCursor();
                long[] values = new long[count];
                cursor.index = 0;
                Throwable failure;
                while (true) {
                    if (cursor.index >= count) {
                        char[] chars = new char[count];
                        cursor.index = 0;
                        while (true) {
                            if (cursor.index >= count) {
                                out[0] = new String(chars);
                                return;
                            }
                            chars[cursor.index] = (char) (int) values[cursor.index];
                            try {
                                Object[] advanceArgs = {cursor, cursor};
                                Object advanceMethod = ReflectionCache.methods.get(-688781509);
                                if (advanceMethod == null) {
                                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class helperClass = (Class) ReflectionCache.loadClass((packedChild
                                            < 0L ? -1 : packedChild == 0L ? 0 : 1) + 18,
                                            935 - ExpandableListView.getPackedPositionType(0L),
                                            (char) ExpandableListView.getPackedPositionGroup(0L));
                                    byte nameKey = (byte) 0;
                                    byte nameKey2 = (byte) (nameKey - 1);
                                    Object[] nameResult = new Object[1];
                                    decryptFilterStringC(nameKey, nameKey2, (byte) (nameKey2 + 1), nameResult);
                                    advanceMethod = helperClass.getMethod((String) nameResult[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-688781509, advanceMethod);
                                }
                                ((Method) advanceMethod).invoke(null, advanceArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                        }
                        break;
                    }
                    int position = cursor.index;
                    char encoded = filterChars[offset + cursor.index];
                    long expanded;
                    try {
                        Object[] expandArgs = {(int) encoded};
                        Object expandMethod = ReflectionCache.methods.get(-1345157123);
                        if (expandMethod == null) {
                            int classIndex = 54 - TextUtils.getOffsetBefore("", 0);
                            float minVolume = AudioTrack.getMinVolume();
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class helperClass = (Class) ReflectionCache.loadClass(classIndex,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1047,
                                    (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1));
                            byte nameKey = (byte) 0;
                            byte nameKey2 = (byte) (nameKey - 1);
                            Object[] nameResult = new Object[1];
                            decryptFilterStringC(nameKey, nameKey2, (byte) -nameKey2, nameResult);
                            expandMethod = helperClass.getMethod((String) nameResult[0], int.class);
                            ReflectionCache.methods.put(-1345157123, expandMethod);
                        }
                        expanded = (Long) ((Method) expandMethod).invoke(null, expandArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    long index = cursor.index;
                    long charKey = filterKey;
                    long mixed;
                    try {
                        Object[] mixArgs = new Object[4];
                        mixArgs[3] = (int) key;
                        mixArgs[2] = charKey;
                        mixArgs[1] = index;
                        mixArgs[0] = expanded;
                        Object mixMethod = ReflectionCache.methods.get(755399885);
                        if (mixMethod == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int classIndex = 5 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            int classOffset = 1620 - ExpandableListView.getPackedPositionGroup(0L);
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class helperClass = (Class) ReflectionCache.loadClass(classIndex, classOffset,
                                    (char) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1));
                            byte nameKey = (byte) 0;
                            byte nameKey2 = (byte) (nameKey - 1);
                            Object[] nameResult = new Object[1];
                            decryptFilterStringC(nameKey, nameKey2, (byte) (nameKey2 + 3), nameResult);
                            mixMethod = helperClass.getMethod((String) nameResult[0], long.class, long.class, long.class, int.class);
                            ReflectionCache.methods.put(755399885, mixMethod);
                        }
                        mixed = (Long) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    values[position] = mixed;
                    try {
                        Object[] advanceArgs = {cursor, cursor};
                        Object advanceMethod = ReflectionCache.methods.get(-688781509);
                        if (advanceMethod == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class helperClass = (Class) ReflectionCache.loadClass(18
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1)
                                    + 935, (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                            byte nameKey = (byte) 0;
                            byte nameKey2 = (byte) (nameKey - 1);
                            Object[] nameResult = new Object[1];
                            decryptFilterStringC(nameKey, nameKey2, (byte) (nameKey2 + 1), nameResult);
                            advanceMethod = helperClass.getMethod((String) nameResult[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-688781509, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw MaterialSaleInventoryFragment.rethrow(thrown);
            }
        }

        /**
         * Turns a reversed input array into characters through a converted copy of alphabet. For
         * example, with two inputs, result[0] comes from input[1] and result[1] from input[0].
         * Each result is table[input + shift] minus the reflected offsetValue.
         */
        private static void decryptFilterStringB(int shift, byte[] byteInput, char[] charInput, int[] intInput, Object[] out) {
            try {
                int zero = 2 % 2;
                ArrayCursor cursor = new ArrayCursor();
                char[] table = alphabet;
                Throwable failure;
                decode: {
                    if (table != null) {
                        int length = table.length;
                        char[] converted = new char[length];
                        for (int index = 0; index < length; index++) {
                            char value = table[index];
                            char convertedChar;
                            try {
                                Object[] charArgs = {(int) value};
                                Object charMethod = ReflectionCache.methods.get(398342046);
                                if (charMethod == null) {
                                    int classIndex = TextUtils.getOffsetBefore("", 0) + 10;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    charMethod = ((Class) ReflectionCache.loadClass(classIndex,
                                            75
                                            - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                            (char) (31282 - (ViewConfiguration.getScrollBarSize() >> 8))))
                                            .getMethod("", int.class);
                                    ReflectionCache.methods.put(398342046, charMethod);
                                }
                                convertedChar = (Character) ((Method) charMethod).invoke(null, charArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            converted[index] = convertedChar;
                        }
                        table = converted;
                    }
                    int offsetKey = alphabetOffset;
                    int offsetValue;
                    try {
                        Object[] offsetArgs = {offsetKey};
                        Object offsetMethod = ReflectionCache.methods.get(-648424628);
                        if (offsetMethod == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout()
                                    >> 16) + 4, View.getDefaultSize(0, 0) + 1435, (char) Gravity.getAbsoluteGravity(0, 0));
                            byte nameKey = (byte) 0;
                            byte nameKey2 = (byte) (nameKey - 1);
                            Object[] nameResult = new Object[1];
                            decryptFilterStringC(nameKey, nameKey2, (byte) (nameKey2 & 0x23), nameResult);
                            offsetMethod = helperClass.getMethod((String) nameResult[0], int.class);
                            ReflectionCache.methods.put(-648424628, offsetMethod);
                        }
                        offsetValue = (Integer) ((Method) offsetMethod).invoke(null, offsetArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                    // useByteInput is set true in the static block, so callers that pass only
                    // byteInput, as performFiltering does, take this branch. The char and int
                    // branches apply only when the flags are false.
                    if (useByteInput) {
                        int step = filterDecodeStateA + 51;
                        filterDecodeStateB = step % 128;
                        char[] result;
                        if (step % 2 == 0) {
                            cursor.length = byteInput.length;
                            result = new char[cursor.length];
                            cursor.index = 1;
                        } else {
                            cursor.length = byteInput.length;
                            result = new char[cursor.length];
                            cursor.index = 0;
                        }
                        while (cursor.index < cursor.length) {
                            result[cursor.index] = (char) (table[byteInput[cursor.length - 1
                                    - cursor.index] + shift] - offsetValue);
                            try {
                                Object[] advanceArgs = {cursor, cursor};
                                Object advanceMethod = ReflectionCache.methods.get(-1829869348);
                                if (advanceMethod == null) {
                                    int classIndex = 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class helperClass = (Class) ReflectionCache.loadClass(classIndex,
                                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1489,
                                            (char) KeyEvent.normalizeMetaState(0));
                                    byte nameKey = (byte) 0;
                                    byte nameKey2 = (byte) (nameKey - 1);
                                    Object[] nameResult = new Object[1];
                                    decryptFilterStringC(nameKey, nameKey2, (byte) (nameKey2 & 0x21), nameResult);
                                    advanceMethod = helperClass.getMethod((String) nameResult[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1829869348, advanceMethod);
                                }
                                ((Method) advanceMethod).invoke(null, advanceArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            int loopStep = filterDecodeStateB + 25;
                            filterDecodeStateA = loopStep % 128;
                            int loopParity = loopStep % 2;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    if (useCharInput) {
                        cursor.length = charInput.length;
                        char[] result = new char[cursor.length];
                        cursor.index = 0;
                        while (cursor.index < cursor.length) {
                            int loopStep = filterDecodeStateA + 25;
                            filterDecodeStateB = loopStep % 128;
                            int loopParity = loopStep % 2;
                            result[cursor.index] = (char) (table[charInput[cursor.length - 1
                                    - cursor.index] - shift] - offsetValue);
                            try {
                                Object[] advanceArgs = {cursor, cursor};
                                Object advanceMethod = ReflectionCache.methods.get(-1829869348);
                                if (advanceMethod == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class helperClass = (Class) ReflectionCache.loadClass(4
                                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            1489 - KeyEvent.getDeadChar(0, 0), (char) (KeyEvent.getMaxKeyCode() >> 16));
                                    byte nameKey = (byte) 0;
                                    byte nameKey2 = (byte) (nameKey - 1);
                                    Object[] nameResult = new Object[1];
                                    decryptFilterStringC(nameKey, nameKey2, (byte) (nameKey2 & 0x21), nameResult);
                                    advanceMethod = helperClass.getMethod((String) nameResult[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1829869348, advanceMethod);
                                }
                                ((Method) advanceMethod).invoke(null, advanceArgs);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    cursor.length = intInput.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        result[cursor.index] = (char) (table[intInput[cursor.length - 1
                                - cursor.index] - shift] - offsetValue);
                        cursor.index++;
                    }
                    out[0] = new String(result);
                    return;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw MaterialSaleInventoryFragment.rethrow(thrown);
            }
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            try {
                int zero = 2 % 2;
                FilterResults oReturn = new FilterResults();
                List filteredData = new ArrayList<>();
                // Normalises the query like the category filter: trim, NFD, then strip combining
                // marks. Searching "jamón" therefore also matches names stored as "Jamon".
                String normalized = Normalizer.normalize(constraint.toString().trim(), Normalizer.Form.NFD);
                String lowerCaseQuery = Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(normalized).replaceAll("");
                ArrayList data;
                if (getRegistry(owner) != null) {
                    data = new ArrayList<>(getRegistry(owner).mappings.values());
                } else {
                    data = new ArrayList<>();
                }
                if (!lowerCaseQuery.isEmpty()) {
                    // The pattern is a decoded prefix, then the quoted query, then a decoded
                    // suffix. Pattern.quote makes characters such as "." or "+" in the query match
                    // literally.
                    StringBuilder patternBuilder = new StringBuilder();
                    int prefixShift = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127;
                    byte[] prefixInput = {-126, -127};
                    Object[] prefixResult = new Object[1];
                    decryptFilterStringB(prefixShift, prefixInput, null, null, prefixResult);
                    StringBuilder withQuery = patternBuilder.append(((String) prefixResult[0]).intern())
                            .append(Pattern.quote(lowerCaseQuery.toLowerCase()));
                    int suffixShift = 126 - android.os.Process.getGidForName("");
                    byte[] suffixInput = {-126, -127};
                    Object[] suffixResult = new Object[1];
                    decryptFilterStringB(suffixShift, suffixInput, null, null, suffixResult);
                    String finalLowerCaseQuery = withQuery.append(((String) suffixResult[0]).intern()).toString();
                    for (InventoryProduct product : (ArrayList<InventoryProduct>) data) {
                        Exception failure;
                        matched: {
                            named: {
                                String productName;
                                try {
                                    // Product names are lower-cased and stripped of accents the
                                    // same way as the query before matching. An exception here,
                                    // for example from a null name, is reported through a
                                    // reflected Throwable method and the name is treated as "".
                                    String decomposed = Normalizer.normalize(product.name.toLowerCase(),
                                            Normalizer.Form.NFD);
                                    productName = Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(decomposed).replaceAll("");
                                } catch (Exception e) {
                                    try {
                                        int nameLength = View.getDefaultSize(0, 0) + 15;
                                        int nameOffset = TextUtils.indexOf("", "", 0);
                                        char nameKey = (char) KeyEvent.getDeadChar(0, 0);
                                        Object[] nameResult = new Object[1];
                                        decryptFilterStringA(nameLength, nameOffset, nameKey, nameResult);
                                        Throwable.class.getMethod((String) nameResult[0], null).invoke(e, null);
                                    } catch (Throwable reportFailure) {
                                        try {
                                            Throwable cause = reportFailure.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw reportFailure;
                                        } catch (Exception rethrown) {
                                            failure = rethrown;
                                            break named;
                                        }
                                    }
                                    int step = filterStateA + 55;
                                    filterStateB = step % 128;
                                    int parity = step % 2;
                                    productName = "";
                                }
                                try {
                                    // matches requires the whole normalised name to match the
                                    // built pattern, and a product is added only on a match.
                                    if (!productName.matches(finalLowerCaseQuery)) {
                                        continue;
                                    }
                                } catch (Exception e) {
                                    failure = e;
                                    break matched;
                                }
                                int step = filterStateB + 47;
                                filterStateA = step % 128;
                                int parity = step % 2;
                                try {
                                    filteredData.add(product);
                                    continue;
                                } catch (Exception e) {
                                    failure = e;
                                }
                            }
                        }
                        // A failure while matching or adding a product is reported through a
                        // no-argument Throwable method named by decryptFilterStringA. The loop
                        // then continues with the next product.
                        try {
                            int nameLength = 15 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int nameOffset = quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1;
                            char nameKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                            Object[] nameResult = new Object[1];
                            decryptFilterStringA(nameLength, nameOffset, nameKey, nameResult);
                            Throwable.class.getMethod((String) nameResult[0], null).invoke(failure, null);
                        } catch (Throwable reportFailure) {
                            Throwable cause = reportFailure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw reportFailure;
                        }
                    }
                } else {
                    filteredData = data;
                }
                oReturn.count = filteredData.size();
                oReturn.values = filteredData;
                return oReturn;
            } catch (Throwable thrown) {
                throw rethrowFromFilter(thrown);
            }
        }

        /**
         * Hands the filtered list to the adapter when one exists, on the thread Filter uses for
         * publishing.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            int zero = 2 % 2;
            int step = filterStateA + 23;
            filterStateB = step % 128;
            if (step % 2 == 0) {
                getListAdapter(owner);
                ((Object) null).hashCode();
                throw null;
            }
            if (getListAdapter(owner) != null)
                getListAdapter(owner).setList((List) results.values);
            int exitStep = filterStateB + 109;
            filterStateA = exitStep % 128;
            if (exitStep % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }

        /**
         * Called from the static block before the alphabet and flag fields are assigned. It fills
         * only the inputs of decryptFilterStringA.
         */
        static void initFilterState() {
            filterChars = new char[]{};
            filterKey = 1136956874331174688L;
        }

        ItemsFilter(byte marker) {
            this();
        }

        /**
         * Produces 1 - 3 * size bytes. For example, size -1 gives 4 bytes. Each byte after the
         * first adds the next FILTER_NAME_TABLE delta, starting at cursorSeed + 5.
         */
        private static void decryptFilterStringC(short size, short cursorSeed, short valueSeed, Object[] objArr) {
            int cursor = cursorSeed + 4;
            int length = 1 - size * 3;
            int value = valueSeed + 66;
            byte[] table = FILTER_NAME_TABLE;
            byte[] name = new byte[length];
            int index;
            if (table == null) {
                index = 0;
                value = cursor + value;
            } else {
                index = 0;
            }
            while (true) {
                cursor++;
                int next = index + 1;
                name[index] = (byte) value;
                if (next == length) {
                    objArr[0] = new String(name, 0);
                    return;
                }
                byte delta = table[cursor];
                index = next;
                value += delta;
            }
        }

        private <T extends Throwable> RuntimeException rethrowFromFilter(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    // Routes to one of the static helpers, selected from the three keys.
    public static Object dispatch(Object[] objArr, int first, int second, int third) {
        int notSecond = ~second;
        int notThird = ~third;
        // The bitwise terms simplify to first + second for every int pair, and third never changes
        // the result. For example, first = -1 and second = 2 give 1 whatever third is. Callers
        // therefore pick a helper by choosing two keys with the wanted sum, and pass an identity
        // hash or the time as third.
        int selector = first * 50 + second * -97 + (~(notSecond | notThird) | ~(notSecond | first)) * 98
                + (~(notThird | ~first) | notSecond | ~(first | third)) * -49
                + (~(first | second) | ~(third | notSecond)) * 49;
        // Sum 1 returns the cart view model, 2 sets listMode, 3 shows the category filter, 4
        // returns the RecyclerView, and any other sum, including 0, binds the empty view.
        return selector != 1
                ? selector != 2 ? selector != 3 ? selector != 4 ? bindEmptyViewImpl(objArr) : getItemsRecyclerView(objArr)
                : showCategoryFilter(objArr) : applyListMode(objArr) : getSaleCartViewModel(objArr);
    }

    /**
     * Pairs the latest login data with the latest registry so a single observer callback sees both
     * values.
     */
    static final class InventoryState {
        public MaterialLoginData loginData;
        public MappingRegistry registry;

        public InventoryState(MaterialLoginData data, MappingRegistry registry) {
            this.loginData = data;
            this.registry = registry;
        }
    }

    /**
     * The keys sum to 3, so this runs showCategoryFilter. That changes the filter row's visibility
     * and the adapter's filter, and this method returns that helper's false result.
     */
    final boolean isListMode() {
        return (Boolean) dispatch(new Object[]{this}, -820312362, 820312365, System.identityHashCode(this));
    }

    /**
     * The keys sum to 1, so this returns the lazily resolved SaleCartViewModel.
     */
    private SaleCartViewModel cartViewModel() {
        return (SaleCartViewModel) dispatch(new Object[]{this}, -10457906, 10457907,
                System.identityHashCode(this));
    }

    /**
     * The keys sum to 0, so this binds the empty-state views under rootView for the given login
     * data and registry.
     */
    private void bindEmptyView(View rootView, MaterialLoginData loginData, MappingRegistry registry) {
        dispatch(new Object[]{this, rootView, loginData, registry}, 285715970, -285715970, System.identityHashCode(this));
    }

    /**
     * Static accessors like this one let the anonymous mode-toggle listener and the inner filters
     * read and write the fragment's private fields.
     */
    static void storeLayoutManager(MaterialSaleInventoryFragment fragment, RecyclerView.LayoutManager manager) {
        int zero = 2 % 2;
        int step = callStateB + 35;
        int next = step % 128;
        callStateA = next;
        int parity = step % 2;
        fragment.layoutManager = manager;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        next += 9;
        callStateB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * The keys sum to 2, so applyListMode stores the flag. The Boolean is boxed because dispatch
     * takes an Object array.
     */
    static void storeListMode(MaterialSaleInventoryFragment fragment, boolean enabled) {
        dispatch(new Object[]{fragment, Boolean.valueOf(enabled)}, -1385747905, 1385747907,
                (int) System.currentTimeMillis());
    }

    /**
     * Returns whichever manager was last stored by setupRecyclerView or storeLayoutManager.
     */
    static RecyclerView.LayoutManager getLayoutManager(MaterialSaleInventoryFragment fragment) {
        int zero = 2 % 2;
        int state = callStateA;
        int step = state + 77;
        callStateB = step % 128;
        int parity = step % 2;
        RecyclerView.LayoutManager manager = fragment.layoutManager;
        if (parity == 0) {
            int crash = 83 / 0;
        }
        state += 5;
        callStateB = state % 128;
        if (state % 2 == 0) {
            int crash = 53 / 0;
        }
        return manager;
    }

    /**
     * May return null before setupRecyclerView has run, which is why both filters' publishResults
     * check for null first.
     */
    static MaterialSaleListInventoryItemAdapter getListAdapter(MaterialSaleInventoryFragment fragment) {
        int zero = 2 % 2;
        int step = callStateB + 7;
        callStateA = step % 128;
        int parity = step % 2;
        MaterialSaleListInventoryItemAdapter adapter = fragment.listAdapter;
        if (parity != 0) {
            throw null;
        }
        return adapter;
    }

    /**
     * The keys sum to 4, so this returns the items RecyclerView through getItemsRecyclerView.
     */
    static RecyclerView recyclerViewOf(MaterialSaleInventoryFragment fragment) {
        return (RecyclerView) dispatch(new Object[]{fragment}, -1619935764, 1619935768,
                (int) System.currentTimeMillis());
    }

    /**
     * Returns the column count set in onViewCreated. It is read once when the mode-toggle listener
     * builds its grid manager.
     */
    static int getColumnCount(MaterialSaleInventoryFragment fragment) {
        int zero = 2 % 2;
        int step = callStateA + 17;
        int next = callStateB = step % 128;
        int parity = step % 2;
        int columns = fragment.columnCount;
        int exitStep = next + 25;
        callStateA = exitStep % 128;
        int exitParity = exitStep % 2;
        return columns;
    }

    static AppCompatImageButton getListModeButton(MaterialSaleInventoryFragment fragment) {
        int zero = 2 % 2;
        int step = callStateB + 43;
        int next = step % 128;
        callStateA = next;
        int parity = step % 2;
        AppCompatImageButton button = fragment.listModeButton;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        next += 15;
        callStateB = next % 128;
        int nextParity = next % 2;
        return button;
    }

    /**
     * Read by the toggle listener to decide which way to switch before the flag is flipped.
     */
    static boolean readListMode(MaterialSaleInventoryFragment fragment) {
        int zero = 2 % 2;
        int step = callStateB + 87;
        callStateA = step % 128;
        int parity = step % 2;
        boolean enabled = fragment.listMode;
        if (parity != 0) {
            throw null;
        }
        return enabled;
    }

    /**
     * Returns the registry from the latest emission, or null before the first one. Both filters
     * fall back to an empty list in that case.
     */
    static MappingRegistry getRegistry(MaterialSaleInventoryFragment fragment) {
        int zero = 2 % 2;
        int step = callStateA + 25;
        int next = step % 128;
        callStateB = next;
        int parity = step % 2;
        MappingRegistry registry = fragment.registry;
        if (parity == 0) {
            throw null;
        }
        next += 87;
        callStateA = next % 128;
        int nextParity = next % 2;
        return registry;
    }
}
