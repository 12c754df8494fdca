/*
 * Shows the sale cart as a swipeable RecyclerView list, paired with either a subtotal label and an
 * empty-state hint when isTwoPane is set, or a payment button otherwise. onCreate reads the pane
 * flag and restores or creates the presenter, onCreateView binds the widgets, and onViewCreated
 * merges the cart LiveData with login data; each emission builds the adapter once and then feeds
 * the presenter. The presenter answers through the view callbacks that redraw rows, empty state
 * and totals, while user actions go back to the presenter or to SaleCartViewModel. Bundle keys and
 * tags are text produced at runtime by decodeString.
 */
package com.ixvaza.features.sale.cart.presentation;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.features.inventory.productViews.MaterialAbsSelectableListItemsAdapter;
import com.ixvaza.features.sale.cart.R;
import com.ixvaza.features.sale.cart.presentation.dialog.MaterialSaleCartItemEditionDialogFragment;
import com.ixvaza.features.sale.model.SaleCartDetailInterface;
import com.ixvaza.features.sale.model.cartModifications.SaleCartModification;
import com.ixvaza.features.sale.views.PaymentButton;
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService;
import com.ixvaza.view.dialogs.AlertDialogFragment;
import com.ixvaza.viewutils.lists.SelectiveDividerItemDecoration;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import model.DefaultCurrencyProvider;
import model.MaterialMoneyHelper;

import o.BundleKeys;
import support.CartItem;
import o.Mapping;
import o.Currency2;
import o.CurrencyConfig;
import support.DecryptState;
import kotlin.Unit;
import androidx.core.content.res.ResourcesCompat;
import o.ActiveMapping;
import common.LazyValue;
import androidx.lifecycle.Observer;
import o.LiveDataTransformsKtKt;
import common.NullChecks;
import androidx.lifecycle.MediatorLiveData;
import support.ReflectionCache;
import o.ResultLiveData;
import o.RobotoTypefaceProvider;
import common.ServiceLocator;
import support.FragmentViewModels;

/**
 * Implements the presenter's view contract, the cart detail contract and the edition dialog's
 * callback, so one instance is wired both to the presenter and to the dialogs it opens.
 */
public class MaterialSaleCartDetailFragment extends Fragment implements SaleCartDetailMVPInterface.SaleCartDetailView, SaleCartDetailInterface,
        MaterialSaleCartItemEditionDialogFragment
                .OnCartItemEditionCallback {

    // Key mixed into every decoded string constant.
    private static long decodeKey;

    // Table used to rebuild reflectively looked-up method names.
    private static final byte[] methodNameTable = {};

    private static final int methodNameBase;

    /**
     * decodeRound and decodePass are stepped by fixed amounts and reduced modulo 128 inside
     * decodeString, so both stay in 0..127; the parity of one of them picks between the two
     * per-character branches of its second pass.
     */
    private static int decodeRound;

    private static int decodePass;

    /**
     * write and read are static counters shared by every instance; most methods advance one of
     * them by a fixed odd step and reduce it modulo 128, keeping both in 0..127, and several
     * methods branch on the parity of the sum.
     */
    private static int write;

    private static int read;

    /**
     * The four public constants are filled once, in the static block, from decodeString output, so
     * their text exists only at runtime and is not visible in this source.
     */
    public static final String TAG;
    
    public static final String KEY_LAYOUT_MANAGER_STATE;
    
    public static final String IS_TWO_PANE;
    
    public static final String CART_DETAIL_PRESENTER;
    
    /**
     * Read from the arguments in onCreate. When true, the subtotal label and the empty-state hint
     * are used; when false, the payment button is used. Every later method that touches those
     * widgets checks it.
     */
    private boolean isTwoPane;
    
    /**
     * Created in onViewCreated and shared by the RecyclerView, onSaveInstanceState and the restore
     * step, so the scroll position survives a recreation. It stays null until the view exists,
     * which is why the save step checks for null.
     */
    private RecyclerView.LayoutManager layoutManager;
    
    /**
     * Either deserialized from the saved state or built fresh in restorePresenter. It must be set
     * before onResume, the options menu and the data observer run, because they call it without a
     * null check.
     */
    private SaleCartDetailMVPInterface.SaleCartDetailPresenter presenter;
    
    /**
     * Resolved through ServiceLocator and read only in onViewCreated, where its login data is
     * combined with the cart data.
     */
    private final LazyValue<LoginDataService> loginDataServiceProvider = ServiceLocator.inject(LoginDataService.class);
    
    private RecyclerView cartDetailRecyclerView;
    
    private PaymentButton paymentButton;
    
    private AppCompatTextView subTotalAmountTextView;
    
    /**
     * Stays null until the first combined cart and login emission reaches setupCartAdapter. The
     * list update callbacks dereference it, so they rely on the presenter calling them only after
     * that setup.
     */
    private MaterialCartListAdapter cartAdapter;
    
    /**
     * Container of the empty-cart hint. Its image and text are swapped by the tab-selection
     * methods, and its visibility is set by updateEmptyState.
     */
    private View emptyDescriptionView;
    
    private AppCompatTextView emptyDescriptionText;
    
    private AppCompatImageView emptyDescriptionImage;
    
    /**
     * Source of the SaleCartViewModel that supplies the cart LiveData and receives payment clicks
     * and swipe removals. It is built from this fragment through FragmentViewModels.
     */
    private final LazyValue<SaleCartViewModel> cartViewModelProvider = LazyValue.of(FragmentViewModels.lazyViewModel(this, SaleCartViewModel.class));

    static {
        // Resets the counters and then decodes the public constants. Each constant gets its own
        // seed expression built from platform calls and its own one-slot output array.
        methodNameBase = 154;
        decodeRound = 0;
        decodePass = 1;
        write = 0;
        read = 1;
        // Must run before the first decodeString call, because every decoded character is XORed
        // with decodeKey.
        initDecodeKey();
        int i = View.MeasureSpec.getSize(0) + 47237;
        char[] cs = {};
        Object[] os = new Object[1];
        decodeString(i, cs, os);
        // intern() returns the pooled canonical String, so every later decode of the same text
        // yields this same instance.
        TAG = ((String) os[0]).intern();
        int i1 = 53717 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        char[] cs1 = {};
        Object[] os1 = new Object[1];
        decodeString(i1, cs1, os1);
        KEY_LAYOUT_MANAGER_STATE = ((String) os1[0]).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int i2 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8460;
        char[] cs2 = {};
        Object[] os2 = new Object[1];
        decodeString(i2, cs2, os2);
        IS_TWO_PANE = ((String) os2[0]).intern();
        int i3 = 28182 - TextUtils.indexOf("", '0', 0, 0);
        char[] cs3 = {};
        Object[] os3 = new Object[1];
        decodeString(i3, cs3, os3);
        CART_DETAIL_PRESENTER = ((String) os3[0]).intern();
        int i4 = write + 17;
        read = i4 % 128;
        int i5 = i4 % 2;
    }

    // Decodes an obfuscated string constant into out[0].
    private static void decodeString(int seed, char[] input, Object[] out) {
        // Runs two passes over the input. The first pass sends each character, together with the
        // shared DecryptState, to a reflectively found helper, masks the returned long and stores
        // it in mixed. The second pass narrows each stored value to a char and builds the String.
        // Any throwable from a helper is unwrapped and rethrown unchecked.
        try {
            int i = 2 % 2;
            // DecryptState carries the seed and the current index, and it is passed to every
            // helper call, so those helpers can read and change the position.
            DecryptState state = new DecryptState();
            state.seed = seed;
            int length = input.length;
            // One long per input character; a zero-length input yields a zero-length array, and
            // the first pass ends at once.
            long[] mixed = new long[length];
            state.index = 0;
            int i1 = decodePass + 109;
            decodeRound = i1 % 128;
            int i2 = i1 % 2;
            // Nothing in this loop increments state.index itself; it moves forward only through
            // the helper invoked after each character, and the loop checks index against the input
            // length on every round.
            while (true) {
                Throwable e;
                failed: {
                    if (state.index >= input.length) {
                        char[] chars = new char[length];
                        state.index = 0;
                        while (state.index < input.length) {
                            int i3 = decodeRound + 75;
                            decodePass = i3 % 128;
                            if (i3 % 2 == 0) {
                                // The (char)(int) casts keep only the low 16 bits of the masked
                                // long, so any higher bits produced by the helper are dropped.
                                chars[state.index] = (char) (int) mixed[state.index];
                                try {
                                    Object[] args = {state, state};
                                    // Helper methods are cached in ReflectionCache.methods by
                                    // integer key, so the class load and the name rebuild happen
                                    // only on the first miss for that key.
                                    Object method = ReflectionCache.methods.get(-1484494165);
                                    if (method == null) {
                                        // The three arguments for loadClass are computed from
                                        // platform calls at the moment of the first miss.
                                        Class loaded = (Class) ReflectionCache.loadClass(4
                                                - TextUtils.getTrimmedLength(""),
                                                1600 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                                (char) (android.os.Process.myTid() >> 22));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] nameOut = new Object[1];
                                        // All three seeds are zero, so decodeMethodName produces a
                                        // one-byte name without reading the name table.
                                        decodeMethodName(b, b1, (byte) b1, nameOut);
                                        // getMethod must match the parameter list exactly; here
                                        // the helper takes two Object parameters, unlike the
                                        // three-parameter helper used in the first pass.
                                        method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-1484494165, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    // Method.invoke wraps exceptions thrown by the helper in
                                    // InvocationTargetException, so the cause is thrown when
                                    // present; otherwise the reflection error itself is thrown.
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                                int i4 = 3 / 0;
                            } else {
                                chars[state.index] = (char) (int) mixed[state.index];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methods.get(-1484494165);
                                    if (method == null) {
                                        int i4 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4;
                                        int i5 = (ViewConfiguration.getTapTimeout() >> 16) + 1600;
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Class loaded = (Class) ReflectionCache.loadClass(i4, i5,
                                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] nameOut = new Object[1];
                                        decodeMethodName(b, b1, (byte) b1, nameOut);
                                        method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-1484494165, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break failed;
                                }
                            }
                            int i4 = decodePass + 33;
                            decodeRound = i4 % 128;
                            int i5 = i4 % 2;
                        }
                        // Built only after every slot has been narrowed, so the String holds
                        // exactly input.length characters.
                        String s = new String(chars);
                        int i3 = decodePass + 53;
                        decodeRound = i3 % 128;
                        if (i3 % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                        out[0] = s;
                        return;
                    }
                    // The slot is captured before the helper runs, so the masked value is stored
                    // at this character's own position even if the helper moves state.index.
                    int position = state.index;
                    char c = input[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        // The character is passed as a boxed int, matching the int.class parameter
                        // in the getMethod lookup below.
                        args[0] = (int) c;
                        Object method = ReflectionCache.methods.get(-524510709);
                        if (method == null) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class loaded = (Class) ReflectionCache.loadClass(5
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    ExpandableListView.getPackedPositionType(0L) + 1439,
                                    (char) TextUtils.indexOf("", "", 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            Object[] nameOut = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 - 1), nameOut);
                            method = loaded.getMethod((String) nameOut[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(-524510709, method);
                        }
                        // The helper returns a boxed Long, which is unboxed here before masking.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    // The mask is decodeKey XOR a fixed constant, so a different decodeKey changes
                    // every decoded character.
                    mixed[position] = longValue
                            ^ (decodeKey ^ 0x59298fe33e296edfL);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-1484494165);
                        if (method == null) {
                            int i3 = AndroidCharacter.getMirror('0') - 44;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class loaded = (Class) ReflectionCache.loadClass(i3,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1600,
                                    (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(b, b1, (byte) b1, nameOut);
                            method = loaded.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Goes back to the top of the loop, where the updated index is checked
                        // against the input length.
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                // Same unwrapping as in the second pass: the cause of a reflection wrapper is
                // thrown when present, otherwise the caught throwable itself.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without a throws clause and
            // without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Factory that stores the pane flag and the Facturator in the arguments Bundle. onCreate,
     * restorePresenter, setupCartAdapter and the save path all read the arguments back, so
     * creating the fragment without this method leaves getArguments() null.
     */
    public static MaterialSaleCartDetailFragment newInstance(Facturator facturator, boolean isTwoPane) {
        int i = 2 % 2;
        int i1 = 47236 - ImageFormat.getBitsPerPixel(0);
        char[] cs = {};
        Object[] os = new Object[1];
        decodeString(i1, cs, os);
        String tag = ((String) os[0]).intern();
        int i2 = Gravity.getAbsoluteGravity(0, 0) + 9103;
        char[] cs1 = {};
        Object[] os1 = new Object[1];
        decodeString(i2, cs1, os1);
        // Writes an error-level log entry on every call, using a decoded tag and message.
        Log.e(tag, ((String) os1[0]).intern());
        Bundle args = new Bundle();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int i3 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 8460;
        char[] cs2 = {};
        Object[] os2 = new Object[1];
        decodeString(i3, cs2, os2);
        args.putBoolean(((String) os2[0]).intern(), isTwoPane);
        // Stored as Serializable under BundleKeys.KEY_FACTURATOR, and read back whenever a new
        // presenter or adapter is built.
        args.putSerializable(BundleKeys.KEY_FACTURATOR, facturator);
        MaterialSaleCartDetailFragment fragment = new MaterialSaleCartDetailFragment();
        fragment.setArguments(args);
        int i4 = read + 73;
        write = i4 % 128;
        int i5 = i4 % 2;
        return fragment;
    }

    /**
     * Reads the pane flag and then sets up the presenter. Both run before onCreateView, which
     * branches on isTwoPane, and before onResume, which calls the presenter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = 2 % 2;
        int i1 = read + 121;
        write = i1 % 128;
        Bundle arguments;
        Object key;
        if (i1 % 2 != 0) {
            super.onCreate(savedInstanceState);
            // Without this call the framework never invokes onCreateOptionsMenu, and the trash
            // action would never appear.
            setHasOptionsMenu(true);
            arguments = getArguments();
            int i2 = 4704 << android.os.Process.myPid() % 75;
            char[] cs = {};
            Object[] os = new Object[1];
            decodeString(i2, cs, os);
            key = os[0];
        } else {
            super.onCreate(savedInstanceState);
            setHasOptionsMenu(true);
            arguments = getArguments();
            int i2 = 8461 - (android.os.Process.myPid() >> 22);
            char[] cs = {};
            Object[] os = new Object[1];
            decodeString(i2, cs, os);
            key = os[0];
        }
        // Bundle.getBoolean returns false when the key is missing, so a Bundle without the flag
        // gives the single-pane layout.
        isTwoPane = arguments.getBoolean(((String) key).intern());
        restorePresenter(savedInstanceState);
    }

    /**
     * Tells the presenter on every return to the foreground, including the first one after
     * creation.
     */
    @Override
    public void onResume() {
        int i = 2 % 2;
        int i1 = read + 63;
        write = i1 % 128;
        int i2 = i1 % 2;
        super.onResume();
        presenter.onViewIsOnForeground();
        int i3 = write + 99;
        read = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Reuses a presenter saved by onSaveInstanceState when the Bundle holds one under the
     * presenter key; otherwise it builds a new one from the Facturator in the arguments. A reused
     * presenter is bound to this instance, because the deserialized copy does not know about it
     * yet.
     */
    private void restorePresenter(Bundle savedInstanceState) {
        int i = 2 % 2;
        int i1 = write + 111;
        int i2 = i1 % 128;
        read = i2;
        int i3 = i1 % 2;
        restore: {
            if (savedInstanceState != null) {
                i2 += 73;
                write = i2 % 128;
                if (i2 % 2 != 0) {
                    int i4 = 18146 << ExpandableListView.getPackedPositionType(0L);
                    char[] cs = {};
                    Object[] os = new Object[1];
                    decodeString(i4, cs, os);
                    // A missing entry leaves the labelled block and falls through to building a
                    // fresh presenter.
                    if (savedInstanceState.getSerializable(((String) os[0]).intern()) == null) {
                        break restore;
                    }
                } else {
                    int i4 = ExpandableListView.getPackedPositionType(0L) + 28183;
                    char[] cs = {};
                    Object[] os = new Object[1];
                    decodeString(i4, cs, os);
                    if (savedInstanceState.getSerializable(((String) os[0]).intern()) == null) {
                        break restore;
                    }
                }
                int i4 = Color.alpha(0) + 28183;
                char[] cs = {};
                Object[] os = new Object[1];
                decodeString(i4, cs, os);
                SaleCartDetailMVPInterface.SaleCartDetailPresenter savedPresenter = (SaleCartDetailMVPInterface.SaleCartDetailPresenter) savedInstanceState.getSerializable(((String) os[0])
                        .intern());
                this.presenter = savedPresenter;
                if (savedPresenter == null) {
                    this.presenter = new MaterialSaleCartDetailPresenter((Facturator) getArguments().getSerializable(BundleKeys.KEY_FACTURATOR), this);
                    return;
                }
                // Binds the restored presenter to this fragment instance before any callback can
                // reach it.
                savedPresenter.setView(this);
                return;
            }
        }
        // A first launch, or a saved state without a presenter, ends here with a new presenter
        // whose view is this fragment.
        this.presenter = new MaterialSaleCartDetailPresenter((Facturator) getArguments().getSerializable(BundleKeys.KEY_FACTURATOR), this);
    }


    /**
     * Rebuilt each time the activity invalidates the menu, which the data observer does after each
     * cart update.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        int i = 2 % 2;
        int i1 = read + 101;
        write = i1 % 128;
        if (i1 % 2 != 0) {
            menu.clear();
            presenter.cartIsEmpty();
            ((Object) null).hashCode();
            throw null;
        }
        // Clearing first keeps repeated invalidations from stacking duplicate trash items.
        menu.clear();
        // The trash action appears only while the presenter reports a non-empty cart, so an
        // emptied cart drops it on the next rebuild.
        if (!presenter.cartIsEmpty()) {
            Drawable trashDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.action_trash_icon_drawable, null);
            MenuItem trashItem = menu.add(1, R.id.delete_item, 1, R.string.dialog_confirm_button_delete_sale);
            // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the icon sits in the action bar when there
            // is space and moves to the overflow menu otherwise.
            trashItem.setIcon(trashDrawable).setShowAsAction(1);
            int i2 = read + 21;
            write = i2 % 128;
            int i3 = i2 % 2;
        }
        int i2 = write + 103;
        read = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 16 / 0;
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int i = 2 % 2;
        int i1 = write + 53;
        read = i1 % 128;
        int i2 = i1 % 2;
        // The trash item is consumed here and handed to the presenter's clear request; every other
        // item goes to the default handling.
        if (item.getItemId() == R.id.delete_item) {
            presenter.onClearSaleRequested();
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        int i3 = write + 13;
        read = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 64 / 0;
        }
        return handled;
    }

    /**
     * Saves the presenter itself as Serializable, then the list scroll state and the adapter's own
     * state. All three are written before super.onSaveInstanceState.
     */
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        int i = 2 % 2;
        int i1 = read + 93;
        write = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 28183 - Color.alpha(0);
        char[] cs = {};
        Object[] os = new Object[1];
        decodeString(i3, cs, os);
        outState.putSerializable(((String) os[0]).intern(), presenter);
        RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // layoutManager is null if the view was never created, for example when the state is saved
        // before onViewCreated ran.
        if (layoutManager != null) {
            int i4 = 53716 - TextUtils.lastIndexOf("", '0', 0);
            char[] cs1 = {};
            Object[] os1 = new Object[1];
            decodeString(i4, cs1, os1);
            outState.putParcelable(((String) os1[0]).intern(), layoutManager.onSaveInstanceState());
        }
        MaterialAbsSelectableListItemsAdapter adapter = cartAdapter;
        if (adapter != null) {
            int i4 = read + 15;
            write = i4 % 128;
            int i5 = i4 % 2;
            // The adapter writes its entries into the same outState, and setupCartAdapter later
            // passes that Bundle back to onRestoreInstanceState.
            adapter.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Binds the widgets for the current pane mode. Views of the other mode are never looked up, so
     * their fields stay null: subTotalAmountTextView in single pane and paymentButton in two-pane.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        int i = 2 % 2;
        int i1 = write + 15;
        read = i1 % 128;
        int i2 = i1 % 2;
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.material_sale_cart_detail_layout, container, false);
        emptyDescriptionView = rootView.findViewById(R.id.emptyDescriptionView);
        emptyDescriptionImage = rootView.findViewById(R.id.emptyDescriptonImage);
        emptyDescriptionText = rootView.findViewById(R.id.emptyDescriptionText);
        emptyDescriptionText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        // In two-pane mode the subtotal label is styled, and the hint starts in its custom-amount
        // form by calling onCustomAmountTabSelected.
        if (isTwoPane) {
            int i3 = read + 75;
            write = i3 % 128;
            int i4 = i3 % 2;
            ((AppCompatTextView) rootView.findViewById(R.id.subtotalTextView)).setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
            subTotalAmountTextView = rootView.findViewById(R.id.subTotalAmountTextView);
            subTotalAmountTextView.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
            onCustomAmountTabSelected();
        } else {
            paymentButton = rootView.findViewById(R.id.paymentButton);
            paymentButton.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));
            // A payment click goes to the view model instead of the presenter.
            paymentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getCartViewModel().paymentButtonClicked();
                }
            });
            // The hint starts hidden in single pane; updateEmptyState shows it again when the cart
            // is empty.
            emptyDescriptionView.setVisibility(View.GONE);
        }
        return rootView;
    }

    /**
     * Wires the data flow. Cart and login LiveData are merged into one Pair stream, the saved
     * scroll state is restored, and the merged stream is observed for the lifetime of the view.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        int i = 2 % 2;
        super.onViewCreated(view, savedInstanceState);
        MediatorLiveData<Pair> cartAndLoginData = new MediatorLiveData<>();
        // combineTwoUnit calls the lambda with the latest value of each source. A Pair is emitted
        // only when a cart value exists, so nothing reaches the observer while the cart is still
        // null.
        LiveDataTransformsKtKt.combineTwoUnit(cartAndLoginData, getCartViewModel().getSaleCartLiveData(), ResultLiveData.ofLoginData(loginDataServiceProvider.get().getLoginData()), (saleCart, loginData) -> {
            int i5 = 2 % 2;
            int i6 = write + 91;
            read = i6 % 128;
            int i7 = i6 % 2;
            if (saleCart != null) {
                cartAndLoginData.setValue(new Pair<>(saleCart, loginData));
            }
            Unit done = Unit.INSTANCE;
            int i8 = read + 67;
            write = i8 % 128;
            int i9 = i8 % 2;
            return done;
        });
        cartDetailRecyclerView = view.findViewById(R.id.cartDetailRecyclerView);
        // Built fresh for each view. setupCartAdapter attaches it to the RecyclerView, and the
        // save path reads its state.
        layoutManager = new LinearLayoutManager(getActivity());
        // Turns off RecyclerView's item prefetch for this list.
        layoutManager.setItemPrefetchEnabled(false);
        restore: {
            // The layout manager's saved state is applied only when the saved Bundle holds a
            // Parcelable under the decoded key; otherwise the list starts at the top.
            if (savedInstanceState != null) {
                int i1 = read + 55;
                write = i1 % 128;
                if (i1 % 2 != 0) {
                    int i2 = -16723499 << Color.rgb(0, 0, 0);
                    char[] cs = {};
                    Object[] os = new Object[1];
                    decodeString(i2, cs, os);
                    if (savedInstanceState.getParcelable(((String) os[0]).intern()) == null) {
                        break restore;
                    }
                } else {
                    int i2 = -16723499 - Color.rgb(0, 0, 0);
                    char[] cs = {};
                    Object[] os = new Object[1];
                    decodeString(i2, cs, os);
                    if (savedInstanceState.getParcelable(((String) os[0]).intern()) == null) {
                        break restore;
                    }
                }
                int i2 = read + 123;
                write = i2 % 128;
                int i3 = i2 % 2;
                RecyclerView.LayoutManager layoutManager = this.layoutManager;
                int i4 = 53717 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                char[] cs = {};
                Object[] os = new Object[1];
                decodeString(i4, cs, os);
                // Restored before the adapter is attached, so the saved position is already in
                // place when the rows first load.
                layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable(((String) os[0]).intern()));
            }
        }
        // Observing with the view lifecycle owner ends delivery at onDestroyView, and a recreated
        // view registers a new observer.
        cartAndLoginData.observe(getViewLifecycleOwner(),
                (Observer<Pair>) pair -> {
                    int i5 = 2 % 2;
                    // On the first emission this builds the adapter with the currency config from
                    // the login data; on later emissions it returns at once. The second element of
                    // the Pair must be MaterialLoginData, or the casts throw.
                    setupCartAdapter(((MaterialLoginData) pair.second).currencyConfig, savedInstanceState);
                    presenter.onLoginDataChanged((MaterialLoginData) pair.second);
                    if (pair.first != null) {
                        int i6 = write + 125;
                        read = i6 % 128;
                        int i7 = i6 % 2;
                        // The first element is a SaleCartModification that the presenter turns
                        // into the list update callbacks below.
                        presenter.onSaleCartUpdated((SaleCartModification) pair.first);
                        // Invalidating the menu makes onCreateOptionsMenu add or drop the trash
                        // item to match the new cart.
                        getActivity().invalidateOptionsMenu();
                    }
                    int i6 = write + 123;
                    read = i6 % 128;
                    int i7 = i6 % 2;
                });
        int i1 = read + 103;
        write = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 42 / 0;
        }
    }

    /**
     * Builds the list adapter, its dividers and the swipe-to-remove handling, once per
     * RecyclerView.
     */
    private void setupCartAdapter(CurrencyConfig currencyConfig, final Bundle savedInstanceState) {
        int i = 2 % 2;
        int i1 = read + 85;
        write = i1 % 128;
        int i2 = i1 % 2;
        // Once an adapter is attached, later emissions return here. A recreated view has a fresh
        // RecyclerView without an adapter, so the setup runs again for it.
        if (cartDetailRecyclerView.getAdapter() != null) {
            return;
        }
        Context context = getContext();
        // The adapter starts with empty maps; items arrive later through updateItemList and the
        // other list callbacks.
        LinkedHashMap<CartItem, Integer> emptyCart = new LinkedHashMap<>();
        LinkedHashMap<String, CartItem> itemsById = new LinkedHashMap<>();
        // Row clicks ignore the selection flag and go to onCartItemClick.
        MaterialAbsSelectableListItemsAdapter.OnProductListItemClick clickListener = (item, selected) -> onCartItemClick(item);
        ArrayList<Currency2> currencies = DefaultCurrencyProvider.getInstance().getCurrencies();
        // A null currency list from DefaultCurrencyProvider is reported through
        // NullChecks.throwUninitialized.
        if (currencies == null) {
            NullChecks.throwUninitialized("");
            currencies = null;
        }
        Facturator facturator = (Facturator) getArguments().getSerializable(BundleKeys.KEY_FACTURATOR);
        MaterialCartListAdapter adapter = cartAdapter = new MaterialCartListAdapter(context, emptyCart, itemsById, clickListener,
                null, currencies, facturator);
        // The new list shows nothing yet, so the presenter's next update redraws it whole.
        presenter.setView(this);
        if (savedInstanceState != null) {
            // Restores the adapter's own state from the same Bundle that onSaveInstanceState
            // filled.
            adapter.onRestoreInstanceState(savedInstanceState);
        }
        // The layout manager is attached before the adapter, so the scroll state restored in
        // onViewCreated applies to the first layout.
        cartDetailRecyclerView.setLayoutManager(layoutManager);
        cartDetailRecyclerView.setAdapter(cartAdapter);
        int i3 = Color.red(0) + 64373;
        char[] cs = {};
        String[] dividerClassNames = new String[2];
        Object[] os = new Object[1];
        decodeString(i3, cs, os);
        dividerClassNames[0] = ((String) os[0]).intern();
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int i4 = 20022 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        char[] cs1 = {};
        Object[] os1 = new Object[1];
        decodeString(i4, cs1, os1);
        dividerClassNames[1] = ((String) os1[0]).intern();
        Context dividerContext = getContext();
        List dividerList = Arrays.asList(dividerClassNames);
        // The dimension is rounded to whole pixels, for example 15.6px becomes 16, and passed to
        // the divider along with two decoded names that pick which rows get a divider.
        int sidePadding = Math.round(getResources().getDimension(R.dimen.history_list_side_padding));
        SelectiveDividerItemDecoration dividerItemDecoration = new SelectiveDividerItemDecoration(dividerContext, 1, dividerList, sidePadding);
        dividerItemDecoration.setDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.new_horizontal_divider, null));
        cartDetailRecyclerView.addItemDecoration(dividerItemDecoration);
        // Swiping left or right removes the item from the cart.
        ItemTouchHelper.SimpleCallback swipeCallback = new ItemTouchHelper.SimpleCallback(0, 12) {
            // SimpleCallback(0, 12) turns off dragging (0) and sets the swipe flags to 12, which
            // is ItemTouchHelper.LEFT (4) plus RIGHT (8). Returning false from onMove rejects any
            // reorder.
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The adapter is fetched through readCartAdapter, and the swiped row's adapter
                // position is mapped back to its CartItem.
                CartItem itemForPosition = ((MaterialCartListAdapter) readCartAdapter(new Object[]{MaterialSaleCartDetailFragment.this},
                        708684278, -708684278, (int) System.currentTimeMillis()))
                        .getItemForPosition(viewHolder.getAdapterPosition());
                // The removal goes to the view model; the row itself changes only when the
                // presenter reacts to the resulting cart update.
                getCartViewModel().clearItem(itemForPosition);
            }
        };
        ItemTouchHelper helper = new ItemTouchHelper(swipeCallback);
        helper.attachToRecyclerView(cartDetailRecyclerView);
        int i5 = write + 111;
        read = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 5 / 3;
        }
    }

    /**
     * Receives the row click from the adapter listener; the item must be a CartItem, because the
     * cast throws otherwise.
     */
    final void onCartItemClick(Object item) {
        int i = 2 % 2;
        int i1 = read + 3;
        write = i1 % 128;
        int i2 = i1 % 2;
        presenter.onCartItemClick((CartItem) item);
        int i3 = write + 97;
        read = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Edition dialog callback: removing a product is forwarded to the presenter.
     */
    @Override
    public void deletedFromCart(Mapping product) {
        int i = 2 % 2;
        int i1 = read + 51;
        write = i1 % 128;
        int i2 = i1 % 2;
        presenter.clearProduct(product);
        if (i2 != 0) {
            throw null;
        }
    }

    /**
     * Edition dialog callback: the new count for a product is forwarded unchanged to the
     * presenter.
     */
    @Override
    public void itemCountChanged(Mapping product, int count) {
        int i1 = 2 % 2;
        int i2 = read + 3;
        write = i2 % 128;
        int i3 = i2 % 2;
        presenter.updateProductQuantity(product, count);
        if (i3 != 0) {
            throw null;
        }
    }

    /**
     * Edition dialog callback: an edited item is forwarded to the presenter.
     */
    @Override
    public void itemChanged(ActiveMapping item) {
        int i = 2 % 2;
        int i1 = read + 99;
        write = i1 % 128;
        if (i1 % 2 != 0) {
            presenter.updateItem(item);
            ((Object) null).hashCode();
            throw null;
        }
        presenter.updateItem(item);
        int i2 = read + 49;
        write = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Opens the edition dialog for one cart item. The quantity argument is not read; the count
     * comes from the view model's current cart. cartItem must be a key in that cart's items and
     * must also be a Mapping, otherwise get returns null and intValue throws, or the cast fails.
     */
    @Override
    public void showCartEditionDialogFor(CartItem cartItem, int quantity) {
        int i1 = 2 % 2;
        int i2 = read + 101;
        write = i2 % 128;
        int i3 = i2 % 2;
        MaterialSaleCartItemEditionDialogFragment dialog = MaterialSaleCartItemEditionDialogFragment.newInstance((Mapping) cartItem,
                getCartViewModel().getSaleCart().items.get(cartItem).intValue());
        // Registers this fragment as the dialog's target, with request code 300.
        dialog.setTargetFragment(this, 300);
        FragmentManager fragmentManager = getFragmentManager();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i4 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 53407;
        char[] cs = {};
        Object[] os = new Object[1];
        decodeString(i4, cs, os);
        // Shown through the parent fragment manager under a decoded tag, unlike the clear-sale
        // dialog, which uses the child manager.
        dialog.show(fragmentManager, ((String) os[0]).intern());
        int i5 = read + 63;
        write = i5 % 128;
        int i6 = i5 % 2;
    }

    /**
     * Switches the empty-state hint to the keyboard image and the custom-amount text. It does this
     * only in two-pane mode, the only mode that shows the hint panel's content.
     */
    @Override
    public void onCustomAmountTabSelected() {
        int i = 2 % 2;
        int i1 = write + 31;
        int i2 = i1 % 128;
        read = i2;
        int i3 = i1 % 2;
        if (isTwoPane) {
            i2 += 59;
            write = i2 % 128;
            if (i2 % 2 != 0) {
                emptyDescriptionImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.keyboard_black, null));
                emptyDescriptionText.setText(R.string.enter_custom_amount);
                int i4 = 2 / 0;
            } else {
                emptyDescriptionImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.keyboard_black, null));
                emptyDescriptionText.setText(R.string.enter_custom_amount);
            }
        }
    }

    /**
     * Switches the empty-state hint to the products image and the inventory text, again only in
     * two-pane mode.
     */
    @Override
    public void onInventoryTabSelected() {
        int i = 2 % 2;
        int i1 = read + 81;
        write = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        if (isTwoPane) {
            emptyDescriptionImage.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.products_black, null));
            emptyDescriptionText.setText(R.string.enter_inventory_item);
        }
        int i2 = write + 101;
        read = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Sets visibility from the cart size. In two-pane mode only the hint changes: VISIBLE (0) when
     * empty, GONE (8) otherwise. In single pane an empty cart makes the payment button INVISIBLE
     * (4), which keeps its space, and shows the hint; one item gives the button 0 and the hint 8.
     */
    private void updateEmptyState(final LinkedHashMap<CartItem, Integer> emptyCart) {
        int i = 2 % 2;
        int i1 = write + 47;
        read = i1 % 128;
        int i2 = i1 % 2;
        int visible = 0;
        if (i2 == 0) {
            boolean twoPane = isTwoPane;
            int i4 = 98 / 0;
            if (twoPane) {
                emptyDescriptionView.setVisibility(!emptyCart.isEmpty() ? 8 : visible);
                return;
            }
        } else if (isTwoPane) {
            emptyDescriptionView.setVisibility(!emptyCart.isEmpty() ? 8 : visible);
            return;
        }
        View view = paymentButton;
        int buttonVisibility;
        if (emptyCart.isEmpty()) {
            int i5 = write + 77;
            int i6 = read = i5 % 128;
            int i7 = i5 % 2;
            int i8 = i6 + 59;
            write = i8 % 128;
            int i9 = i8 % 2;
            buttonVisibility = 4;
        } else {
            int i5 = write + 1;
            read = i5 % 128;
            int i6 = i5 % 2;
            buttonVisibility = 0;
        }
        // The button's visibility is set before the hint's, and both come from the same isEmpty
        // check.
        view.setVisibility(buttonVisibility);
        emptyDescriptionView.setVisibility(!emptyCart.isEmpty() ? 8 : visible);
    }

    /**
     * Full refresh: the empty state is set first, then the adapter's data is replaced with the
     * given map.
     */
    @Override
    public void updateItemList(LinkedHashMap<CartItem, Integer> emptyCart) {
        int i = 2 % 2;
        int i1 = read + 99;
        write = i1 % 128;
        int i2 = i1 % 2;
        updateEmptyState(emptyCart);
        cartAdapter.updateData(emptyCart);
        int i3 = write + 11;
        read = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Incremental insert: the empty state is updated from the full map, then only the new row is
     * added.
     */
    @Override
    public void addItemToList(LinkedHashMap<CartItem, Integer> emptyCart, CartItem item) {
        int i = 2 % 2;
        int i1 = read + 17;
        write = i1 % 128;
        int i2 = i1 % 2;
        updateEmptyState(emptyCart);
        cartAdapter.addItem(item);
        int i3 = read + 77;
        write = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Incremental change: the empty state is refreshed, then the adapter updates the matching row
     * with the new quantity.
     */
    @Override
    public void updateItemOnList(LinkedHashMap<CartItem, Integer> emptyCart, CartItem item, int quantity) {
        int i1 = 2 % 2;
        int i2 = read + 5;
        write = i2 % 128;
        if (i2 % 2 != 0) {
            updateEmptyState(emptyCart);
            cartAdapter.updateItemById(item, quantity);
            ((Object) null).hashCode();
            throw null;
        }
        updateEmptyState(emptyCart);
        cartAdapter.updateItemById(item, quantity);
    }

    /**
     * Incremental removal: the empty state is refreshed first, so removing the last item shows the
     * hint and hides the button together with the row.
     */
    @Override
    public void removeItemFromList(LinkedHashMap<CartItem, Integer> emptyCart, CartItem item) {
        int i = 2 % 2;
        int i1 = read + 87;
        write = i1 % 128;
        if (i1 % 2 != 0) {
            updateEmptyState(emptyCart);
            cartAdapter.removeItem(item);
            ((Object) null).hashCode();
            throw null;
        }
        updateEmptyState(emptyCart);
        cartAdapter.removeItem(item);
        int i2 = read + 101;
        write = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The subtotal goes to the label in two-pane mode and to the payment button otherwise. The
     * label is null in single pane, so the null check sends that case to the button.
     */
    @Override
    public void updateSubTotal(MaterialMoney subtotal) {
        int i = 2 % 2;
        int i1 = write + 113;
        int i2 = i1 % 128;
        read = i2;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        TextView amountView = subTotalAmountTextView;
        if (amountView != null && isTwoPane) {
            i2 += 61;
            write = i2 % 128;
            if (i2 % 2 != 0) {
                amountView.setText(MaterialMoneyHelper.asString(subtotal));
                int i3 = 43 / 0;
                return;
            }
            amountView.setText(MaterialMoneyHelper.asString(subtotal));
            return;
        }
        // Only reached in single pane, where onCreateView has bound paymentButton.
        paymentButton.setTotal(subtotal);
    }

    /**
     * Returns the view model from cartViewModelProvider. onCreateView, onViewCreated, the swipe
     * handler and the edition dialog all use this method.
     */
    @Override
    public SaleCartViewModel getCartViewModel() {
        int i = 2 % 2;
        int i1 = read + 13;
        write = i1 % 128;
        if (i1 % 2 != 0) {
            SaleCartViewModel saleCartViewModel = cartViewModelProvider.get();
            ((Object) null).hashCode();
            throw null;
        }
        SaleCartViewModel saleCartViewModel = cartViewModelProvider.get();
        int i2 = write + 19;
        read = i2 % 128;
        int i3 = i2 % 2;
        return saleCartViewModel;
    }

    /**
     * Asks the user to confirm clearing the sale. The confirm button calls the presenter's
     * onClearSaleAccepted, and the dialog is shown only when the child fragment manager has no
     * fragment under the dialog tag, so repeated requests do not stack dialogs.
     */
    @Override
    public void requestClearSaleConfirmation() {
        int i = 2 % 2;
        DialogFragment dialog = AlertDialogFragment.newInstance(getString(R.string.dialog_title_delete_sale), getString(R.string.dialog_message_delete_sale), getString(R.string.dialog_confirm_button_delete_sale), getString(R.string.dialog_cancel_button_delete_sale), true, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog2, int which) {
                // presenterOf reads the presenter field at click time, so a presenter replaced
                // after the dialog was built still receives the answer.
                presenterOf(MaterialSaleCartDetailFragment.this).onClearSaleAccepted();
            }
        }, null);
        FragmentManager childFragmentManager = getChildFragmentManager();
        int i1 = (byte) KeyEvent.getModifierMetaStateMask() + 2928;
        char[] cs = {};
        Object[] os = new Object[1];
        decodeString(i1, cs, os);
        // The lookup tag and the show tag come from two separate decodeString calls.
        if (childFragmentManager.findFragmentByTag(((String) os[0]).intern()) == null) {
            int i2 = write + 69;
            read = i2 % 128;
            int i3 = i2 % 2;
            FragmentManager dialogFragmentManager = getChildFragmentManager();
            int i4 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 2927;
            char[] cs1 = {};
            Object[] os1 = new Object[1];
            decodeString(i4, cs1, os1);
            dialog.show(dialogFragmentManager, ((String) os1[0]).intern());
        }
        int i2 = read + 117;
        write = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Static accessor used by the swipe handler: it casts args[0] to the fragment and returns that
     * fragment's cartAdapter, which is null before the adapter is set up.
     */
    public static Object readCartAdapter(Object[] args, int key, int negatedKey, int timestamp) {
        MaterialSaleCartDetailFragment fragment = (MaterialSaleCartDetailFragment) args[0];
        int i3 = 2 % 2;
        int i4 = write + 49;
        int i5 = read = i4 % 128;
        int i6 = i4 % 2;
        MaterialCartListAdapter adapter = fragment.cartAdapter;
        int i7 = i5 + 73;
        write = i7 % 128;
        int i8 = i7 % 2;
        return adapter;
    }

    /**
     * Sets the mask base used by decodeString; the static block calls it before decoding any
     * constant.
     */
    static void initDecodeKey() {
        decodeKey = 6449624838627653603L;
    }

    /**
     * Static accessor used by the confirmation listener to reach the current presenter of the
     * given fragment.
     */
    static SaleCartDetailMVPInterface.SaleCartDetailPresenter presenterOf(MaterialSaleCartDetailFragment fragment) {
        int i = 2 % 2;
        int i1 = write + 51;
        read = i1 % 128;
        int i2 = i1 % 2;
        SaleCartDetailMVPInterface.SaleCartDetailPresenter presenter = fragment.presenter;
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return presenter;
    }

    // Rebuilds a method name from the name table into out[0].
    private static void decodeMethodName(int lengthSeed, int valueSeed, int offsetSeed, Object[] out) {
        // The three seeds fix the name length (lengthSeed * 4 + 1), the starting byte value (102 -
        // valueSeed * 2) and the table offset (3 - offsetSeed * 4). With lengthSeed 0, length is
        // 1, so the loop stores the starting byte and returns before it reads the table.
        int length = lengthSeed * 4 + 1;
        byte[] table = methodNameTable;
        int index = 3 - offsetSeed * 4;
        int value = 102 - valueSeed * 2;
        byte[] bytes = new byte[length];
        int position;
        // If the table is missing, the start offset is folded into the first value.
        if (table == null) {
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            bytes[position] = (byte) value;
            index++;
            if (next == length) {
                // The String(byte[], int) constructor with a high byte of 0 maps each byte to the
                // char with the same low 8 bits.
                out[0] = new String(bytes, 0);
                return;
            }
            // Each later byte is the previous one plus the next table entry, and the sum wraps to
            // 8 bits when it is stored.
            value = table[index] + value;
            position = next;
        }
    }

    /**
     * The cast to the type variable T is erased, so any Throwable, checked ones included, is
     * thrown as is. The declared RuntimeException return type lets callers write "throw
     * rethrow(x)" to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
