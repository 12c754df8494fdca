/*
 * Shows a searchable list of staff users, alone or beside a detail pane when the layout provides
 * one, and opens a user's details in a child fragment or a separate activity. A binding object
 * kept across recreation holds the login data, the search text and the loaded users, and reports
 * back through the StaffContract.Listener callbacks, which switch the list, empty and loading
 * views on the UI thread. Typing in the toolbar SearchView stores the query in the binding, which
 * calls onSearchTextChanged; that runs StaffFilter on the adapter, and the matches come back into
 * onStaffListLoaded. Bundle keys and span names come from decodeString at runtime, which finds
 * helper methods by reflection and caches them.
 */
package staff;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.SpannableString;
import android.text.TextUtils;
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
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.common.view.DrawerMenuListener;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.utils.CustomTypefaceSpan;
import com.ixvaza.utils.LanguageHelper;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.SearchBarAnimator;
import com.ixvaza.view.loading.LoadingPopUp;
import com.ixvaza.view.loading.LoadingViewInterface;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.ixvaza.viewutils.lists.SelectiveDividerItemDecoration;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import support.DecodeState;
import o.InstallmentsFragment;
import support.ReflectionCache;
import o.ShowLoadingRunnable;
import o.StaffContract;
import o.SubsidiaryQrSettingsTutorialFragmentBinding;
import o.StaffUser;
import o.TypefaceProvider;
import androidx.core.graphics.drawable.DrawableCompat;
import o.isScaling;
import androidx.core.content.res.ResourcesCompat;

public class MaterialStaffFragment extends Fragment implements StaffContract.Listener {

    /**
     * Static tables and keys that decodeString and decodeMethodName read but never write.
     * decodeString picks the byte table or the short table and XORs each entry it reads with a
     * fixed long before use.
     */
    private static short[] decodeShortTable;
    private static final byte[] methodNameBytes = {};
    private static int decodeIndexKey = -1832547312;
    private static int decodeLengthKey = 269037525;
    private static byte[] decodeByteTable = new byte[]{};
    private static int decodeBuilderKey = 81109244;

    private MenuItem searchMenuItem;
    private SearchView searchView;
    /**
     * Read from the arguments in onCreate and passed on to the binding and to every detail screen
     * the click handler opens.
     */
    private MaterialLoginData loginData;
    private LinearLayoutManager layoutManager;
    private RecyclerView staffListView;
    /**
     * Created in onCreateView with a StaffFilter attached; its filter drives every search.
     */
    private MaterialStaffListAdapter staffAdapter;
    /**
     * True only when the inflated layout contains the detail container; it stays fixed for the
     * lifetime of the view.
     */
    private boolean twoPane;
    private View userDetailContainer;
    private View noResultLayout;
    private LoadingViewInterface loadingView;
    private View mainLayout;
    /**
     * Null until setupSearchBarImpl runs. setupSearchMenu calls it only when no search message is
     * active; otherwise the collapse listener creates it on first use.
     */
    private SearchBarAnimator searchBarAnimator;
    private FloatingActionButton addClientButton;
    /**
     * The host activity, cast in onAttach. It is locked while loading or searching and unlocked
     * afterward.
     */
    DrawerMenuListener drawerListener;
    View startSearchLayout;
    private View waitingSelectionView;
    private AppCompatTextView staffNotFoundText;
    /**
     * Obtained in the constructor from InstallmentsFragment for AuthService; onSessionExpired
     * calls expireSession on the object its JCERSAPublicKey method returns.
     */
    private isScaling<AuthService> serviceHolder;
    /**
     * Binding that holds the login data, the current search text in message, the loaded staffUsers
     * and the callback used to report results. restoreState sets it before any other code reads
     * it.
     */
    private SubsidiaryQrSettingsTutorialFragmentBinding staffState;

    public MaterialStaffFragment() {
        serviceHolder = InstallmentsFragment.JCERSAPublicKey(AuthService.class);
    }

    public static MaterialStaffFragment newInstance(MaterialLoginData materialLoginData) {
        return createFragment(materialLoginData);
    }

    private static MaterialStaffFragment createFragment(MaterialLoginData materialLoginData) {

        Bundle args = new Bundle();

        // Login data is required: onCreate reads it back under the same key and passes it on
        // without a null check.
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, materialLoginData);
        // The values below are computed at runtime from platform calls and passed unchanged to
        // decodeString, whose result becomes a second argument key; a null value is stored under
        // that key.
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        short delta = (short) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 15);
        float maxVolume = AudioTrack.getMaxVolume();
        int lengthSeed = 3 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int builderSeed = -349998809 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        byte mask = (byte) KeyEvent.getDeadChar(0, 0);
        float secondMaxVolume = AudioTrack.getMaxVolume();
        int indexSeed = 2100517937 - (secondMaxVolume > 0.0F ? 1 : secondMaxVolume == 0.0F ? 0 : -1);
        Object[] decoded = new Object[1];
        decodeString(delta, lengthSeed, builderSeed, mask, indexSeed, decoded);
        args.putSerializable(((String) decoded[0]).intern(), null);

        // Fragments are recreated through their public no-argument constructor, so every input
        // travels in the arguments bundle rather than in constructor parameters.
        MaterialStaffFragment fragment = new MaterialStaffFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement DrawerMenuListener; any other host makes this cast
        // throw ClassCastException as soon as the fragment attaches.
        drawerListener = (DrawerMenuListener) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Throws NullPointerException if the fragment was created without arguments, so instances
        // should come from newInstance.
        loginData = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        Bundle arguments = getArguments();
        // A decoded key selects the search text argument. When that argument is absent, getString
        // returns null and createBinding builds a binding without a preset search.
        short delta = (short) (Color.rgb(0, 0, 0) + 16777200);
        int lengthSeed = 1 - (byte) KeyEvent.getModifierMetaStateMask();
        float minVolume = AudioTrack.getMinVolume();
        int builderSeed = -349998809 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte mask = (byte) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
        int indexSeed = 2100517936 + TextUtils.getTrimmedLength("");
        Object[] decoded = new Object[1];
        decodeString(delta, lengthSeed, builderSeed, mask, indexSeed, decoded);
        String searchText = arguments.getString(((String) decoded[0]).intern());
        // restoreState must run before the language change below, because it assigns staffState,
        // whose login settings supply the language and country codes.
        restoreState(savedInstanceState, (ArrayList<StaffUser>) getArguments().getSerializable(Constants.KEY_STAFF), searchText);

        LanguageHelper.changeLanguage(staffState.loginData.readerSettings.languageCode, getContext(), staffState.loginData.readerSettings.countryCode);
        // Without this, onCreateOptionsMenu is never called and the search menu is never built.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The action bar exists only when the host is an AppCompatActivity that has one; both
        // checks let the view be created without it.
        if (getActivity() != null) {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                setActionBarTitle(actionBar);

                // The up arrow is shown only while the binding keeps a search message;
                // setActionBarTitle leaves the title empty in the same case.
                if (staffState.message != null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
            }
        }
    }

    private void setActionBarTitle(ActionBar actionBar) {
        // Empty while the binding holds a search message, and the staff title otherwise.
        String title = staffState.message != null ? "" : getString(R.string.menu_staff);
        actionBar.setTitle(title);
    }

    /**
     * Rebuilds staffState from saved state when both decoded keys yield a value. Otherwise it
     * creates a fresh binding from the staff list and search text taken from the arguments.
     */
    private void restoreState(Bundle savedInstanceState, ArrayList<StaffUser> staffList, String searchText) {

        if (savedInstanceState != null) {
            float pointLength = PointF.length(0.0F, 0.0F);
            short delta = (short) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 72);
            int lengthSeed = -9 - TextUtils.lastIndexOf("", '0');
            int builderSeed = Color.red(0) - 349998801;
            byte mask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            int indexSeed = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2100517967;
            Object[] decoded = new Object[1];
            decodeString(delta, lengthSeed, builderSeed, mask, indexSeed, decoded);

            // The first decoded key works as a presence check; only when it holds a value is the
            // binding read under the second key.
            if (savedInstanceState.getSerializable(((String) decoded[0]).intern()) != null) {
                short stateDelta = (short) (71 - TextUtils.lastIndexOf("", '0', 0, 0));
                int stateLengthSeed = View.getDefaultSize(0, 0) - 8;
                float complexToFloat = TypedValue.complexToFloat(0);
                int stateBuilderSeed = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 349998801;
                byte stateMask = (byte) Color.green(0);
                int stateIndexSeed = 2100517967 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] stateDecoded = new Object[1];
                decodeString(stateDelta, stateLengthSeed, stateBuilderSeed, stateMask, stateIndexSeed, stateDecoded);

                staffState = (SubsidiaryQrSettingsTutorialFragmentBinding) savedInstanceState.getSerializable(((String) stateDecoded[0]).intern());
                // If no binding was saved, createBinding supplies a new one; the callback and
                // context below are then set on whichever binding resulted.
                if (staffState == null) {
                    createBinding(staffList, searchText);
                }
                // A saved binding comes from an earlier fragment instance, so its callback and
                // context are pointed at this instance before any other code uses it.
                staffState.callback = this;
                staffState.context = getContext();
                return;
            }
        }
        createBinding(staffList, searchText);
    }

    /**
     * Without search text, the binding is built from the login data alone. Otherwise it also gets
     * the staff list from the arguments, which is null if they lack KEY_STAFF, and the preset
     * search text.
     */
    private void createBinding(ArrayList<StaffUser> staffList, String searchText) {
        if (searchText == null) {
            staffState = new SubsidiaryQrSettingsTutorialFragmentBinding(loginData,
                    getContext(),
                    this);
        } else {
            staffState = new SubsidiaryQrSettingsTutorialFragmentBinding(loginData,
                    getContext(),
                    staffList,
                    searchText,
                    this);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the binding, the list's scroll state and the adapter's own state, each under its
        // own key. super is called last.
        short delta = (short) (72 - (ViewConfiguration.getTouchSlop() >> 8));
        int lengthSeed = -8 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int builderSeed = -349998801 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        float complexToFloat = TypedValue.complexToFloat(0);
        byte mask = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int indexSeed = 2100517967 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] decoded = new Object[1];
        decodeString(delta, lengthSeed, builderSeed, mask, indexSeed, decoded);

        outState.putSerializable(((String) decoded[0]).intern(), staffState);

        // The layout manager exists only after onCreateView has run, so its state is skipped when
        // no view was ever created.
        if (layoutManager != null) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            short stateDelta = (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 79);
            int stateLengthSeed = -1 - TextUtils.indexOf("", "");
            int stateBuilderSeed = TextUtils.indexOf("", "", 0) - 349998800;
            byte stateMask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int stateIndexSeed = 2083740763 - Color.rgb(0, 0, 0);
            Object[] stateDecoded = new Object[1];
            decodeString(stateDelta, stateLengthSeed, stateBuilderSeed, stateMask, stateIndexSeed, stateDecoded);
            outState.putParcelable(((String) stateDecoded[0]).intern(), layoutManager.onSaveInstanceState());
        }

        if (staffAdapter != null) {
            staffAdapter.saveState(outState);
        }

        super.onSaveInstanceState(outState);
    }

    // Decodes an encoded string constant and stores it in out[0].
    private static void decodeString(short delta, int lengthSeed, int builderSeed, byte mask, int indexSeed, Object[] out) {
        // Any Throwable from the reflective steps leaves the labelled block. It is replaced by its
        // cause when it has one, since Method.invoke wraps exceptions from the target in
        // InvocationTargetException, and is rethrown unchecked through sneakyThrow.
        try {
            DecodeState state = new DecodeState();
            // builder collects every character after the first; its contents become out[0].
            StringBuilder builder = new StringBuilder();
            int lengthKey = decodeLengthKey;
            Throwable failure;
            decoding:
            {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKey;
                    args[0] = lengthSeed;
                    // Each helper method is looked up once per integer key in
                    // ReflectionCache.methods and reused on later calls. The class is loaded from
                    // values computed at runtime, and decodeMethodName supplies the method name.
                    Object method = ReflectionCache.methods.get(-1932739849);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class decoderClass = (Class) ReflectionCache.loadClass((currentThreadTimeMillis
                                < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3,
                                KeyEvent.normalizeMetaState(0) + 1636, (char) (30707 - TextUtils.indexOf("", "")));
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
                        method = decoderClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1932739849, method);
                    }
                    // The two-int helper combines lengthSeed with decodeLengthKey into the string
                    // length. A result of -1 switches to reading the length from the stored
                    // tables.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }
                int useByteTable;
                if (length == -1) {
                    useByteTable = 1;
                } else {
                    useByteTable = 0;
                }
                if (useByteTable != 0) {
                    // Each byte of the byte table first goes through a one-int helper, and the
                    // converted copy replaces the local reference; the static table itself is left
                    // unchanged.
                    byte[] table = MaterialStaffFragment.decodeByteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            byte value = table[index];
                            byte convertedValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-553899606);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                                            '0') + 21, (ViewConfiguration.getJumpTapTimeout() >> 16) + 1303,
                                            (char) (50760 - (android.os.Process.myTid() >> 22)));
                                    Object[] name = new Object[1];
                                    decodeMethodName((byte) 0, (byte) 0, (byte) 2, name);
                                    method = decoderClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-553899606, method);
                                }
                                convertedValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decoding;
                            }
                            converted[index] = convertedValue;
                        }
                        table = converted;
                    }
                    // With a byte table, the same two-int helper turns indexSeed and
                    // decodeIndexKey into the position of the length entry. Without one, the
                    // length is read from the short table at an offset from indexSeed.
                    if (table != null) {
                        byte[] sourceTable = MaterialStaffFragment.decodeByteTable;
                        int indexKey = decodeIndexKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = indexSeed;
                            Object method = ReflectionCache.methods.get(-1932739849);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int classSeed = 5 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                int classOffset = 1636 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class decoderClass = (Class) ReflectionCache.loadClass(classSeed, classOffset,
                                        (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                        + 30707));
                                Object[] name = new Object[1];
                                decodeMethodName((byte) 0, (byte) 0, (byte) 0, name);
                                method = decoderClass.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-1932739849, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        length = (byte) ((byte) (int) (sourceTable[tableIndex] ^ 0x38ded71b10092fc0L)
                                + (int) (decodeLengthKey ^ 0x38ded71b10092fc0L));
                    } else {
                        length = (short) ((short) (int) (decodeShortTable[indexSeed
                                + (int) (decodeIndexKey ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L) + (int) (decodeLengthKey ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less skips decoding entirely, and out[0] receives the
                // builder's contents as they stand.
                if (length > 0) {
                    // Characters are read backward from state.index. useByteTable moves the start
                    // by one when the length came from a table.
                    state.index = indexSeed + length - 2
                            + (int) (decodeIndexKey ^ 0x38ded71b10092fc0L) + useByteTable;
                    int builderKey = decodeBuilderKey;
                    Object result;
                    // The four-argument helper receives the state, builderSeed, decodeBuilderKey
                    // and builder, and leaves the first character in state.current. The object it
                    // returns is treated as a StringBuilder, and that character is appended to it.
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = builderKey;
                        args[1] = builderSeed;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(1461278001);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class decoderClass = (Class) ReflectionCache.loadClass(5
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 989,
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            Object[] name = new Object[1];
                            decodeMethodName((byte) 0, (byte) 0, (byte) 1, name);
                            method = decoderClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methods.put(1461278001, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break decoding;
                    }
                    ((StringBuilder) result).append(state.current);
                    state.previous = state.current;
                    byte[] table = MaterialStaffFragment.decodeByteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        for (int index = 0; index < tableLength; index++) {
                            converted[index] = (byte) (int) (table[index] ^ 0x38ded71b10092fc0L);
                        }
                        table = converted;
                    }
                    // The loop reads from the byte table whenever one exists, and from the short
                    // table otherwise.
                    boolean fromByteTable = table != null;
                    state.position = 1;
                    // Each further character is the previous character plus the stored entry,
                    // which is shifted by delta, narrowed and XORed with mask. Because each
                    // character builds on the one before, one wrong delta or mask corrupts every
                    // character after it.
                    while (state.position < length) {
                        if (fromByteTable) {
                            byte value = (byte) (int) (MaterialStaffFragment.decodeByteTable[state.index--]
                                    ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((byte) (value + delta) ^ mask));
                        } else {
                            short value = (short) (int) (decodeShortTable[state.index--] ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (value + delta) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                // Reached only on success; every failure path leaves out[0] unset and throws
                // instead.
                out[0] = builder.toString();
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.material_staff_layout, container, false);

        addClientButton = view.findViewById(R.id.addClientBtn);
        // The add button is always hidden on this screen.
        addClientButton.setVisibility(View.GONE);

        userDetailContainer = view.findViewById(R.id.material_staff_user_detail);
        // The layout decides the mode: only a layout that contains the detail container gives two
        // panes.
        twoPane = userDetailContainer != null;
        if (twoPane) {
            waitingSelectionView = view.findViewById(R.id.waiting_selection_view);
            // The placeholder starts invisible; further down it is shown only when no detail
            // fragment is attached.
            waitingSelectionView.setVisibility(View.INVISIBLE);
            TextView textView = waitingSelectionView.findViewById(R.id.text);
            textView.setTypeface(TypefaceProvider.getDefaultTypeface(getContext()));
            textView.setText(getString(R.string.select_staff_user));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(getResources(), R.drawable.material_ic_person_item, null), null, null);
        }

        setupNoResultTip(view);

        staffNotFoundText = view.findViewById(R.id.staffNotFound);
        staffNotFoundText.setTypeface(TypefaceProvider.getEmphasisTypeface(getContext()));

        mainLayout = view.findViewById(R.id.main_layout);

        setupSearchTip(view);

        // LoadingPopUp draws into the frame container; showLoading and hideLoadingView toggle it.
        loadingView = new LoadingPopUp(getActivity(), (FrameLayout) view.findViewById(R.id.frameContainer));

        staffListView = view.findViewById(R.id.staffListView);
        // Tells RecyclerView that adapter changes never change its own size, so it can skip
        // relayout of itself.
        staffListView.setHasFixedSize(true);

        // Click handler. In two-pane mode it restores full opacity of the detail pane, hides the
        // placeholder and replaces the detail child fragment. In single-pane mode it opens the
        // detail activity with the user, the login data and the mode, and expects a result under
        // CODE_STAFF_VIEW.
        staffAdapter = new MaterialStaffListAdapter(staffState, getContext(), twoPane, user -> {
            if (userDetailContainer != null) {
                userDetailContainer.animate().alpha(1);
            }
            if (twoPane) {
                if (waitingSelectionView != null) {
                    waitingSelectionView.setVisibility(View.GONE);
                }

                MaterialStaffUserDetailFragment detailFragment = MaterialStaffUserDetailFragment.newInstance(user, loginData, twoPane);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // Later lookups find the detail fragment by this tag, so every lookup must use the
                // same literal.
                transaction.replace(R.id.material_staff_user_detail, detailFragment, "MaterialStaffUserDetailFragment");
                transaction.commit();
            } else {
                Intent staffDetailIntent = new Intent(getContext(), MaterialStaffUserDetailActivity.class);
                staffDetailIntent.putExtra(Constants.KEY_STAFF_USER, user);
                staffDetailIntent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
                staffDetailIntent.putExtra(Constants.KEY_TWO_PANE, twoPane);
                startActivityForResult(staffDetailIntent, Constants.CODE_STAFF_VIEW);

                TransitionHelper.forwardTransition(getActivity());
            }
        });
        // Adapter state is restored before the filter is attached and before the adapter is set on
        // the list.
        if (savedInstanceState != null) {
            staffAdapter.restoreState(savedInstanceState);
        }
        staffAdapter.setFilter(new StaffFilter());

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setItemPrefetchEnabled(false);
        // The scroll state is restored only when present under its decoded key. This happens
        // before the layout manager is attached to the list, so the first layout can use it.
        if (savedInstanceState != null) {
            short delta = (short) (79 - TextUtils.lastIndexOf("", '0', 0, 0));
            long uptimeMillis = SystemClock.uptimeMillis();
            int lengthSeed = -(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            int builderSeed = (KeyEvent.getMaxKeyCode() >> 16) - 349998800;
            byte mask = (byte) (android.os.Process.myPid() >> 22);
            int indexSeed = 2100517979 - ExpandableListView.getPackedPositionType(0L);
            Object[] decoded = new Object[1];
            decodeString(delta, lengthSeed, builderSeed, mask, indexSeed, decoded);
            if (savedInstanceState.getParcelable(((String) decoded[0]).intern()) != null) {
                short restoreDelta = (short) (TextUtils.getOffsetAfter("", 0) + 80);
                int restoreLengthSeed = (KeyEvent.getMaxKeyCode() >> 16) - 1;
                int restoreBuilderSeed = (ViewConfiguration.getTapTimeout() >> 16) - 349998800;
                byte restoreMask = (byte) View.getDefaultSize(0, 0);
                int restoreIndexSeed = 2100517979 - Gravity.getAbsoluteGravity(0, 0);
                Object[] restoreDecoded = new Object[1];
                decodeString(restoreDelta, restoreLengthSeed, restoreBuilderSeed, restoreMask, restoreIndexSeed, restoreDecoded);
                layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable(((String) restoreDecoded[0]).intern()));
            }
        }
        staffListView.setLayoutManager(layoutManager);
        staffListView.setAdapter(staffAdapter);
        // Dividers are drawn only for the two listed item kinds, inset by the history list side
        // padding rounded to whole pixels.
        SelectiveDividerItemDecoration decoration = new SelectiveDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL, Arrays.asList("staff_load_more", "staff_list_item"), Math.round(getResources().getDimension(R.dimen.history_list_side_padding)));
        decoration.setDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.new_horizontal_divider, null));
        staffListView.addItemDecoration(decoration);

        // On recreation, the child fragment manager may already hold a restored detail fragment;
        // the placeholder is hidden in that case and shown otherwise.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("MaterialStaffUserDetailFragment");
        if (twoPane) {
            if (fragment != null) {
                if (waitingSelectionView != null) {
                    waitingSelectionView.setVisibility(View.GONE);
                }
            } else if (waitingSelectionView != null) {
                waitingSelectionView.setVisibility(View.VISIBLE);
            }
        }

        // True only on first creation; the value is passed to the binding's loadStaffUsers.
        setMainLayoutVisible(savedInstanceState == null);

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results of the staff detail request are inspected here; every result is still
        // passed to super.
        if (requestCode == Constants.CODE_STAFF_VIEW) {
            if (data == null || !data.hasExtra(Constants.KEY_STAFF_USER)) {
                int deleteResultCode = Constants.RESULT_CODE_DELETE;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setMainLayoutVisible(boolean isVisible) {
        // Hides the main layout whatever the argument; hideLoadingView makes it visible again when
        // loading ends. The flag only reaches the binding's loadStaffUsers.
        mainLayout.setVisibility(View.INVISIBLE);
        staffState.loadStaffUsers(isVisible);
    }

    @Override
    public final void showLoading() {
        // View changes go through runOnUiThread, which runs them at once on the UI thread and
        // posts them from any other thread; nothing happens while the fragment is detached.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Showing the loader also hides the two-pane placeholder and locks the drawer,
                // which stays locked until hideLoadingView unlocks it.
                loadingView.show();
                if (waitingSelectionView != null) {
                    waitingSelectionView.setVisibility(View.INVISIBLE);
                }

                if (drawerListener != null) {
                    drawerListener.lockMenu();
                }
            });
        }
    }

    @Override
    public final void hideLoading() {
        if (getActivity() != null) {
            // A ShowLoadingRunnable holding this fragment does the work on the UI thread.
            getActivity().runOnUiThread(new ShowLoadingRunnable(this));
        }
    }

    /**
     * Undoes showLoading: hides the loader, shows the main layout that setMainLayoutVisible hid,
     * and unlocks the drawer.
     */
    public final void hideLoadingView() {
        loadingView.hide();
        mainLayout.setVisibility(View.VISIBLE);
        if (drawerListener != null) {
            drawerListener.unlockMenu();
        }
    }

    private void setupSearchTip(View view) {
        // The search tip starts gone and fully transparent; the search bar's show animation fades
        // it in.
        startSearchLayout = view.findViewById(R.id.startSearchLayout);
        startSearchLayout.setVisibility(View.GONE);
        startSearchLayout.setAlpha(0);

        TextView searchTipMessage = view.findViewById(R.id.searchTransaction);
        searchTipMessage.setTypeface(TypefaceProvider.getDefaultTypeface(getContext()));

        searchTipMessage = view.findViewById(R.id.searchTransactionTip);
        String questionMarkValueTip = getString(R.string.staff_user_search_tip1);
        String fullNameValueTip = getString(R.string.staff_user_search_tip2);
        String spanishAccentValueTip = getString(R.string.staff_user_search_tip3);
        // Worked example: if tip1 has 10 characters and tip2 has 12, the whole joined string gets
        // the default typeface and the range from 10 to 22 also gets the emphasis typeface.
        String searchTip = questionMarkValueTip + fullNameValueTip + spanishAccentValueTip;

        ((TextView) view.findViewById(R.id.searchTransaction)).setText(getString(R.string.searching_staff_user));
        int questionMarkValueTipLength = questionMarkValueTip.length();
        int fullNameValueTipLength = fullNameValueTip.length();
        SpannableString spannableStringHeader = new SpannableString(searchTip);
        short delta = (short) (TextUtils.indexOf("", "", 0, 0) + 48);
        int lengthSeed = ExpandableListView.getPackedPositionChild(0L) - 10;
        int builderSeed = TextUtils.lastIndexOf("", '0', 0, 0) - 349998792;
        float minVolume = AudioTrack.getMinVolume();
        byte mask = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        int indexSeed = 2100517958 - KeyEvent.keyCodeFromString("");
        Object[] decoded = new Object[1];
        decodeString(delta, lengthSeed, builderSeed, mask, indexSeed, decoded);
        // The span's family name comes from decodeString, and this span covers the whole tip text.
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(((String) decoded[0]).intern(), TypefaceProvider.getDefaultTypeface(getContext()));
        spannableStringHeader.setSpan(customTypefaceSpan, 0, searchTip.length(), 0);

        short secondDelta = (short) (48 - (android.os.Process.myTid() >> 22));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int secondLengthSeed = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 12;
        int secondBuilderSeed = -349998793 - KeyEvent.keyCodeFromString("");
        byte secondMask = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
        int secondIndexSeed = 2100517958 - TextUtils.getTrimmedLength("");
        Object[] secondDecoded = new Object[1];
        decodeString(secondDelta, secondLengthSeed, secondBuilderSeed, secondMask, secondIndexSeed, secondDecoded);
        customTypefaceSpan = new CustomTypefaceSpan(((String) secondDecoded[0]).intern(), TypefaceProvider.getEmphasisTypeface(getContext()));
        // The emphasis span is set after the whole-text span and covers only the middle tip
        // segment.
        spannableStringHeader.setSpan(customTypefaceSpan, questionMarkValueTipLength, questionMarkValueTipLength + fullNameValueTipLength, 0);

        searchTipMessage.setText(spannableStringHeader);
    }

    private void setupNoResultTip(View view) {
        // Built the same way as setupSearchTip but for the no-result layout, which starts gone;
        // onStaffListLoaded shows it when a search finds nothing.
        noResultLayout = view.findViewById(R.id.noResultFoundLayout);
        noResultLayout.setVisibility(View.GONE);

        TextView notFoundText = view.findViewById(R.id.transactionsNotfound);
        notFoundText.setTypeface(TypefaceProvider.getDefaultTypeface(getContext()));
        TextView searchTipMessage = view.findViewById(R.id.searchTransaction);
        TextView searchTipMessage2 = view.findViewById(R.id.searchTransactionNotFoundTip);
        searchTipMessage.setText(getString(R.string.searching_staff_user));
        String questionMarkValueTip = getString(R.string.staff_user_search_tip1);
        String fullNameValueTip = getString(R.string.staff_user_search_tip2);
        String spanishAccentValueTip = getString(R.string.staff_user_search_tip3);
        String searchTip = questionMarkValueTip + fullNameValueTip + spanishAccentValueTip;

        int questionMarkValueTipLength = questionMarkValueTip.length();
        int fullNameValueTipLength = fullNameValueTip.length();
        SpannableString spannableStringHeader = new SpannableString(searchTip);
        short delta = (short) (View.MeasureSpec.getSize(0) + 48);
        int lengthSeed = (ViewConfiguration.getPressedStateDuration() >> 16) - 11;
        int builderSeed = TextUtils.lastIndexOf("", '0', 0, 0) - 349998792;
        float complexToFloat = TypedValue.complexToFloat(0);
        byte mask = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int indexSeed = 2100517957 - TextUtils.indexOf("", '0');
        Object[] decoded = new Object[1];
        decodeString(delta, lengthSeed, builderSeed, mask, indexSeed, decoded);
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan(((String) decoded[0]).intern(), TypefaceProvider.getDefaultTypeface(getContext()));
        spannableStringHeader.setSpan(customTypefaceSpan, 0, searchTip.length(), 0);

        short secondDelta = (short) (48 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        int secondLengthSeed = -11 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int secondBuilderSeed = -349998793 - View.resolveSizeAndState(0, 0, 0);
        byte secondMask = (byte) TextUtils.indexOf("", "", 0);
        int secondIndexSeed = 2100518006 - AndroidCharacter.getMirror('0');
        Object[] secondDecoded = new Object[1];
        decodeString(secondDelta, secondLengthSeed, secondBuilderSeed, secondMask, secondIndexSeed, secondDecoded);
        customTypefaceSpan = new CustomTypefaceSpan(((String) secondDecoded[0]).intern(), TypefaceProvider.getEmphasisTypeface(getContext()));
        spannableStringHeader.setSpan(customTypefaceSpan, questionMarkValueTipLength, questionMarkValueTipLength + fullNameValueTipLength, 0);

        searchTipMessage2.setText(spannableStringHeader);
    }

    @Override
    public final void onStaffListLoaded(final List<StaffUser> staffList) {
        // Handles both full loads and filter results. hideLoading below runs even while detached,
        // because it checks for the activity itself.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // An empty list during a search shows the no-result tip and reopens the keyboard
                // on the search view. An empty list without a search shows the plain not-found
                // text instead.
                if (staffList.isEmpty()) {
                    staffListView.setVisibility(View.GONE);
                    if (staffState.message != null) {
                        staffNotFoundText.setVisibility(View.GONE);
                        noResultLayout.setVisibility(View.VISIBLE);
                        // searchView is assigned in setupSearchMenu, so this path assumes the
                        // options menu has already been created.
                        searchView.requestFocusFromTouch();
                        SoftKeyboardUtils.INSTANCE.showSoftKeyboard(getActivity(), searchView);
                    } else {
                        noResultLayout.setVisibility(View.GONE);
                        staffNotFoundText.setVisibility(View.VISIBLE);
                    }

                    if (waitingSelectionView != null) {
                        waitingSelectionView.setVisibility(View.INVISIBLE);
                    }

                    // When no users remain, the detail pane is cleared, so it never shows a user
                    // who is missing from the list.
                    Fragment fragment = getChildFragmentManager().findFragmentByTag("MaterialStaffUserDetailFragment");
                    if (twoPane && fragment != null) {
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        transaction.remove(fragment);
                        transaction.commit();
                    }
                } else {
                    staffListView.setVisibility(View.VISIBLE);
                    startSearchLayout.setVisibility(View.GONE);
                    staffNotFoundText.setVisibility(View.GONE);
                    noResultLayout.setVisibility(View.GONE);
                    staffAdapter.setList(staffList);
                    // Scroll listeners are removed each time a new list is set; none is added back
                    // here.
                    staffListView.clearOnScrollListeners();

                    Fragment fragment = getChildFragmentManager().findFragmentByTag("MaterialStaffUserDetailFragment");

                    // In two panes with no detail open, the placeholder is shown until a user is
                    // picked.
                    if (twoPane && fragment == null) {
                        if (waitingSelectionView != null) {
                            waitingSelectionView.setVisibility(android.view.View.VISIBLE);
                        }
                    }
                }
            });
        }
        hideLoading();
    }

    @Override
    public final void showError(String errorMessage) {
        // Requires an attached fragment, because getActivity and drawerListener are used without
        // checks. The back press then leaves this screen after the toast.
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
        drawerListener.unlockMenu();
        getActivity().onBackPressed();
    }

    @Override
    public final void onSessionExpired() {
        // Unlocks the drawer first, then hands the session expiry to the auth service taken from
        // serviceHolder.
        drawerListener.unlockMenu();
        serviceHolder.JCERSAPublicKey().expireSession();
    }

    /**
     * Filter that drives search. As android.widget.Filter defines, performFiltering runs on the
     * filter's worker thread and publishResults on the UI thread.
     */
    class StaffFilter extends Filter {

        private MaterialStaffFragment fragment;

        private StaffFilter() {
            fragment = MaterialStaffFragment.this;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Results go through onStaffListLoaded, so filtered and full lists update the views in
            // the same way.
            fragment.onStaffListLoaded((List<StaffUser>) filterResults.values);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();
            List<StaffUser> filteredList = new ArrayList<>();
            // Accent-insensitive search: the text is trimmed, decomposed to NFD and stripped of
            // combining marks, so "José " becomes "Jose" before lowercasing.
            String filterText = Normalizer.normalize(constraint.toString().trim(), Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            filterText = pattern.matcher(filterText).replaceAll("");

            if (filterText.length() == 0) {
                // Empty search text returns the binding's own full list, not a copy of it.
                filteredList = getBinding(fragment).staffUsers;
            } else {
                // The query is wrapped for a contains match with String.matches, so it is read as
                // a regular expression: "an" matches "juana", and a "." matches any character.
                filterText = (".*" + filterText.toLowerCase() + ".*");

                Pattern spanishAccentPattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
                for (StaffUser user : getBinding(fragment).staffUsers) {
                    // An invalid pattern makes matches throw PatternSyntaxException, which the
                    // empty catch swallows, so every user is skipped and the result is empty; a
                    // null name is skipped the same way.
                    try {
                        // Both compared strings come from getName and are lowercased, decomposed
                        // and stripped of marks, just like the query.
                        String userName = Normalizer.normalize(user.getName().toLowerCase(), Normalizer.Form.NFD);
                        String userNameWithoutAccent = spanishAccentPattern.matcher(userName)
                                .replaceAll("");
                        String fullName = Normalizer.normalize(user.getName().toLowerCase(), Normalizer.Form.NFD);
                        String fullNameWithoutAccent = spanishAccentPattern.matcher(fullName)
                                .replaceAll("");
                        if (userNameWithoutAccent.matches(filterText) || fullNameWithoutAccent.matches(filterText)) {
                            filteredList.add(user);
                        }
                    } catch (Exception ex) {
                    }
                }
            }
            results.count = filteredList.size();
            results.values = filteredList;
            return results;
        }
    }

    private void clearSearch() {
        // Clearing the message before reloading makes onStaffListLoaded treat an empty result as
        // no staff at all rather than no match.
        staffState.message = null;
        staffState.loadStaffUsers(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // The menu is cleared before inflating, so repeated calls do not add duplicate items.
        menu.clear();
        menuInflater.inflate(R.menu.material_search_history_menu, menu);
        setupSearchMenu(menu);
    }

    private void setupSearchMenu(final Menu menu) {
        searchMenuItem = menu.findItem(R.id.m_search);
        Drawable drawable = searchMenuItem.getIcon();
        DrawableCompat.setTint(drawable, ResourcesCompat.getColor(getResources(), R.color.primary, null));

        // The toolbar animator is created here only when no search is active; otherwise the
        // collapse listener creates it when first needed.
        boolean collapsed = staffState.message == null;
        if (collapsed) {
            setupSearchBar(menu);
        }

        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setIconified(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            // Removes the background plate behind the query field. setBackground needs API 16,
            // hence the version check.
            View plate = searchView.findViewById(androidx.appcompat.R.id.search_plate);
            plate.setBackground(null);
        }

        final MaterialStaffFragment fragment = this;
        searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing during an active search clears the search and collapses the view.
                // Without a search, it runs the animator's hide animation, creating the animator
                // first if it is still null because the menu was built during a search.
                if (searchMenuItem.isActionViewExpanded()) {
                    if (getBinding(fragment).message != null) {
                        clearSearch();
                        searchMenuItem.collapseActionView();
                    } else if(getSearchBarAnimator(fragment) == null) {
                        setupSearchBarImpl(new Object[]{fragment, menu});
                        getSearchBarAnimator(fragment).animateSearchToolbar(1, false, false);
                    } else {
                        getSearchBarAnimator(fragment).animateSearchToolbar(1, false, false);
                    }
                }
                // Returning true lets the collapse go ahead.
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                // Expanding during a restored search skips the show animation; in that case the
                // animator may not exist yet.
                if (getBinding(fragment).message == null) {
                    getSearchBarAnimator(fragment).animateSearchToolbar(1, true, true);
                }
                return true;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public final boolean onQueryTextChange(String newText) {
                // Empty text shows the full list at once without running the filter, and leaves
                // the binding's message as it was.
                if (newText.equals("")) {
                    fragment.onStaffListLoaded(getBinding(fragment).staffUsers);
                } else {
                    // Non-empty text is stored in the binding and sent through the binding's
                    // callback, which restoreState sets to this fragment, to onSearchTextChanged
                    // and from there to the filter.
                    getBinding(fragment).message = newText;
                    SubsidiaryQrSettingsTutorialFragmentBinding binding = getBinding(fragment);
                    if (binding.message != null && !binding.message.isEmpty()) {
                        binding.callback.onSearchTextChanged(binding.message);
                    }
                }

                return true;
            }
        });

        searchView.setOnFocusChangeListener((view, hasFocus) -> {
            onSearchFocusChanged(hasFocus);
        });

        searchView.setQueryHint(getString(R.string.search_staff_user));

        // A search kept from an earlier instance is put back into the expanded view without
        // submitting it, and focus is then cleared.
        if (staffState.message != null) {
            searchMenuItem.expandActionView();
            searchView.setQuery(staffState.message, false);
            searchView.clearFocus();
        }
    }

    final void onSearchFocusChanged(boolean hasFocus) {
        // Focus dims the detail pane to a quarter opacity. Losing focus changes nothing here;
        // opacity returns to 1 on a list click or at the end of the hide animation.
        if (hasFocus) {
            if (userDetailContainer != null) {
                userDetailContainer.animate().alpha(0.25f);
            }

        }
    }

    @Override
    public final void onSearchTextChanged(String searchText) {
        // Filtering is asynchronous; matches arrive later through StaffFilter.publishResults.
        staffAdapter.getFilter().filter(searchText);
    }

    private void setupSearchBar(final Menu menu) {
        setupSearchBarImpl(new Object[]{this, menu});
    }

    private void setupSearchBarImpl(final Object[] objects) {
        // Takes the fragment and the menu packed in an array, in the same form the collapse
        // listener passes them. The host activity must have a Toolbar under R.id.toolbar.
        final MaterialStaffFragment fragment = (MaterialStaffFragment) objects[0];
        final Menu menu = (Menu) objects[1];
        Toolbar toolBar = (Toolbar) fragment.getActivity().findViewById(R.id.toolbar);
        ImageButton navButton = findNavigationButton(toolBar);
        fragment.searchBarAnimator = new SearchBarAnimator(
                toolBar,
                navButton,
                null,
                fragment.searchMenuItem,
                fragment.getContext(),
                new SearchBarAnimator.SearchBarAnimatorListener() {
                    @Override
                    public final void onShowAnimationStart() {
                        // Locks the drawer while searching, and hides the delete and edit action
                        // items when the menu has them.
                        fragment.drawerListener.lockMenu();

                        if (menu.findItem(R.id.actionmode_delete) != null) {
                            menu.findItem(R.id.actionmode_delete).setVisible(false);
                        }

                        if (menu.findItem(R.id.actionbar_edit) != null) {
                            menu.findItem(R.id.actionbar_edit).setVisible(false);
                        }
                        // Fades the tip in over 250 ms; when the fade starts, the tip becomes
                        // visible and the detail pane is dimmed.
                        fragment.startSearchLayout.animate().alpha(1).setDuration(250).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public final void onAnimationStart(Animator animator) {
                                if (getUserDetailContainer(fragment) != null) {
                                    getUserDetailContainer(fragment).animate().alpha(0.25f);
                                }
                                fragment.startSearchLayout.setVisibility(View.VISIBLE);
                            }
                        });
                    }

                    @Override
                    public final void onShowAnimationEnd() {
                    }

                    @Override
                    public final void onHideAnimationStart() {
                        // Hiding the bar ends the search: the message is cleared and the full list
                        // reloaded before the tip fades out.
                        getBinding(fragment).message = null;
                        getBinding(fragment).loadStaffUsers(false);

                        fragment.drawerListener.unlockMenu();
                        fragment.startSearchLayout.animate().alpha(0).setDuration(250).setListener(new AnimatorListenerAdapter() {
                            @Override
                            public final void onAnimationEnd(Animator animator) {
                                // After the fade the tip is taken out of layout. In two-pane mode
                                // the options menu is also rebuilt and the detail pane returns to
                                // full opacity.
                                fragment.startSearchLayout.setVisibility(View.GONE);
                                if (getUserDetailContainer(fragment) != null) {
                                    fragment.getActivity().invalidateOptionsMenu();
                                    getUserDetailContainer(fragment).animate().alpha(1);
                                }
                            }
                        });
                    }

                    @Override
                    public final void onHideAnimationEnd() {
                    }
                });
    }

    /**
     * Finds the toolbar child that shows the navigation icon by comparing drawables by identity,
     * and returns null if no ImageButton child matches.
     */
    private static ImageButton findNavigationButton(final Toolbar toolbar) {
        int childCount = toolbar.getChildCount();

        for (int index = 0; index < childCount; index++) {
            View child = toolbar.getChildAt(index);

            if (child instanceof ImageButton) {
                final ImageButton imageButton = (ImageButton) child;
                if (imageButton.getDrawable() == toolbar.getNavigationIcon()) {
                    return imageButton;
                }
            } else {
                continue;
            }
        }
        return null;
    }

    /**
     * Builds a method name starting from start plus 104, subtracting each byte read from
     * methodNameBytes; the result has count * 3 + 1 bytes. Every caller passes a count of 0, so
     * each call writes one byte and returns before the array is read.
     */
    private static void decodeMethodName(byte count, byte offset, byte start, Object[] out) {
        byte[] source = methodNameBytes;
        int value = start + 104;
        int index = 4 - offset * 2;
        int last = count * 3;
        byte[] result = new byte[last + 1];
        int position = -1;
        if (source == null) {
            int nextIndex = index;
            nextIndex++;
            value = -index + value;
            index = nextIndex;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                // This String constructor turns each byte into a char with a zero high byte.
                out[0] = new String(result, 0);
                return;
            }
            byte next = source[index];
            index++;
            value = -next + value;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Static accessors give the anonymous listeners and StaffFilter, which hold only a fragment
     * reference, access to its private fields.
     */
    static View getUserDetailContainer(MaterialStaffFragment materialStaffFragment) {
        return materialStaffFragment.userDetailContainer;
    }

    static SubsidiaryQrSettingsTutorialFragmentBinding getBinding(MaterialStaffFragment materialStaffFragment) {
        return materialStaffFragment.staffState;
    }

    static MenuItem getSearchMenuItem(MaterialStaffFragment materialStaffFragment) {
        return materialStaffFragment.searchMenuItem;
    }

    static SearchBarAnimator getSearchBarAnimator(MaterialStaffFragment materialStaffFragment) {
        return materialStaffFragment.searchBarAnimator;
    }
}
