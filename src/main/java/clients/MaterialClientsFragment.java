/*
 * Shows a searchable list of clients loaded by a BuyersLoader presenter, and opens the chosen
 * client either in a detail pane inside this fragment or in a separate detail activity. The
 * lifecycle sets things up in order: onAttach keeps the host as drawer listener, onCreate restores
 * or builds the presenter, onCreateView builds the list, adapter and panes and starts a load, and
 * onCreateOptionsMenu wires the SearchView. The presenter reports back through the listener
 * callbacks, which switch views on the UI thread. Typing narrows the list through the inner
 * ClientFilter, whose results also come back through showBuyers. Several helpers are reached
 * through the static dispatch switch, and nearly every method advances the shared static counters.
 */
package clients;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentTransaction;

import com.ixvaza.common.view.DrawerMenuListener;
import com.ixvaza.config.SDKFlavorConstants;
import com.ixvaza.model.Client;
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

import o.BuyersContract;
import o.BuyersLoader;
import support.DecodeState;
import kotlin.Lazy;
import support.ServiceLocator;
import support.ReflectionCache;
import support.ResourceHelper;
import o.RobotoTypefaceProvider;

/**
 * Acts both as the presenter's listener, receiving loading, list, error and session callbacks, and
 * as the change listener of the client detail fragment, so edits and deletions made there reload
 * this list.
 */
public class MaterialClientsFragment extends Fragment implements BuyersContract.Listener, MaterialClientDetailFragment.ClientChangeListener {
    /**
     * Byte source that decodeBytes walks and that decodeString indexes when it builds the names of
     * the methods it looks up by reflection.
     */
    private static final byte[] stringBytes = {};
    private static final int stringKeyLength = 195;
    /**
     * Pair of counters that decodeString advances on every character it produces, each time adding
     * a constant and reducing modulo 128.
     */
    private static int decodeIndex = 0;
    private static int decodeIndexNext = 1;
    /**
     * Shared counters that almost every method advances by adding a constant and reducing modulo
     * 128, so non-negative values stay within 0..127; the parity of the sum picks between branches
     * in many methods.
     */
    private static int flowCounter = 0;
    private static int flowCounterNext = 1;
    /**
     * Keys that decodeString mixes, after XOR with one fixed long constant, into every character
     * it decodes.
     */
    private static long decodeKeyLong = 8205551751029217665L;
    private static int decodeKeyInt = -1171367551;
    private static char decodeKeyChar = '\u3491';

    /**
     * Routes a call to one of seven helpers; args is the packed argument list of the chosen
     * helper, and callers pick the helper through the first two ints.
     */
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // Complements reused by the bitwise terms of the switch expression below.
        int notFirst = ~first;
        int notThird = ~third;
        int notSecond = ~second;
        int firstOrNotThird = first | notThird;
        // Checking each combination of bits in first, second and third shows that this expression
        // always equals first + second, so third never changes the case; for example -51361785 +
        // 51361786 gives 1, -530219843 + 530219845 gives 2, and -771480323 + 771480323 gives 0,
        // which falls to the default case.
        switch (first * 905 + second * -903 + (~(notFirst | third) | ~(notThird | second)) * -1808
                + (~(firstOrNotThird | second) | ~(notFirst | notSecond | third)) * 904
                + (~firstOrNotThird | (~(second | notFirst) | ~(third | notSecond))) * 904) {
            // Case 1 restores the presenter from saved state when one was stored, and otherwise
            // builds a new one; args holds the fragment, the saved Bundle, the client list and the
            // search query.
            case 1: {
                MaterialClientsFragment materialClientsFragment = (MaterialClientsFragment) args[0];
                Bundle savedInstanceState = (Bundle) args[1];
                ArrayList clients = (ArrayList) args[2];
                String query = (String) args[3];
                // The modulus here is always 2, so counter is always 0 and only the parity tests
                // below use offset.
                short offset = 2;
                int counter = offset % offset;
                // With no saved state this is a first creation, so a fresh presenter is built from
                // the arguments.
                if (savedInstanceState != null) {
                    // Works out the Bundle key under which a presenter may have been saved; the
                    // key string comes from decodeString, which writes it into keyOut[0].
                    char keySeed = (char) (ExpandableListView.getPackedPositionChild(0L) + 54741);
                    int keyOffset = (android.os.Process.myTid() >> 22) - 1836158313;
                    Object[] keyOut = new Object[1];
                    decodeString(keySeed, new char[0], new char[0], keyOffset, new char[0], keyOut);
                    // Restoration is tried only when some serializable value is stored under that
                    // key; otherwise a new presenter is built.
                    if (savedInstanceState.getSerializable(((String) keyOut[0]).intern()) != null) {
                        int next = flowCounter + 89;
                        flowCounterNext = next % 128;
                        // Both branches decode a key and read the presenter from the Bundle in the
                        // same way; only the arithmetic that yields the seed and offset differs.
                        if (next % offset == 0) {
                            char presenterSeed = (char) (54739 >> ExpandableListView.getPackedPositionChild(0L));
                            int presenterOffset = TextUtils.getOffsetBefore("", 1) * -1836158313;
                            Object[] presenterOut = new Object[1];
                            decodeString(presenterSeed, new char[0], new char[0], presenterOffset, new char[0], presenterOut);
                            // The cast result is stored in the field before the null test, so a
                            // null stored value leaves presenter null and createPresenter then
                            // replaces it.
                            if ((materialClientsFragment.presenter = (BuyersLoader) savedInstanceState.getSerializable(((String) presenterOut[0]).intern())) == null) {
                                materialClientsFragment.createPresenter(clients, query);
                            }
                        } else {
                            char presenterSeed = (char) (54739 - ExpandableListView.getPackedPositionChild(0L));
                            int presenterOffset = TextUtils.getOffsetBefore("", 0) - 1836158313;
                            Object[] presenterOut = new Object[1];
                            decodeString(presenterSeed, new char[0], new char[0], presenterOffset, new char[0], presenterOut);
                            if ((materialClientsFragment.presenter = (BuyersLoader) savedInstanceState.getSerializable(((String) presenterOut[0]).intern())) == null) {
                                materialClientsFragment.createPresenter(clients, query);
                            }
                        }

                        // A presenter read back from a Bundle is a separate object from the one
                        // that was saved, so its listener and context are pointed at this fragment
                        // instance again before any callback can reach it.
                        materialClientsFragment.presenter.listener = materialClientsFragment;
                        materialClientsFragment.presenter.context = materialClientsFragment.getContext();
                        int after = flowCounter + 35;
                        flowCounterNext = after % 128;
                        int afterParity = after % offset;
                    } else {
                        materialClientsFragment.createPresenter(clients, query);
                    }
                } else {
                    materialClientsFragment.createPresenter(clients, query);
                }

                return null;
            }
            // Case 2 returns the fragment's login data, case 3 sets the toolbar title, case 4
            // returns the start-search layout, case 5 finds the toolbar navigation button and case
            // 6 builds the search bar animator; any other sum, such as 0, closes the detail pane.
            case 2:
                return getLoginData(args);
            case 3:
                return applyToolbarTitle(args);
            case 4:
                return getStartSearchLayout(args);
            case 5:
                return findNavigationButton(args);
            case 6:
                return setupSearchBarFromArgs(args);
            default:
                return closeDetail(args);
        }
    }

    /**
     * The only factory shown that puts login data into the arguments, which onCreate reads with no
     * null check, so the fragment should be created here rather than through the bare constructor.
     */
    public static MaterialClientsFragment newInstance(MaterialLoginData loginData) {
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounter + 73;
        flowCounterNext = next % 128;
        int parity = next % offset;

        // The counter updates around this call never change the fragment that is returned.
        MaterialClientsFragment fragment = buildInstance(loginData);

        next = flowCounter + 27;
        flowCounterNext = next % 128;
        parity = next % offset;

        return fragment;
    }

    /**
     * Builds a string into output[0] from the two seed arrays, a key char, an offset and an
     * encoded char array, working through methods looked up by reflection; any failure is rethrown
     * unchanged through sneakyThrow.
     */
    private static void decodeString(char key,
                                     char[] first,
                                     char[] second,
                                     int offsetKey,
                                     char[] encoded,
                                     Object[] output) {
        try {
            short offset = 2;
            int counter = offset % offset;

            // DecodeState carries the current index and the last char between this loop and the
            // reflected helpers, which read and update it.
            DecodeState state = new DecodeState();
            int firstLength = first.length;
            char[] firstCopy = new char[firstLength];
            int secondLength = second.length;
            char[] secondCopy = new char[secondLength];
            // Works on copies, so the caller's arrays stay unchanged while the copies are
            // rewritten on every step.
            System.arraycopy(first, 0, firstCopy, 0, firstLength);
            System.arraycopy(second, 0, secondCopy, 0, secondLength);

            // Mixes the key into the first seed and the offset into the third slot of the second
            // seed before the loop starts.
            firstCopy[0] ^= key;
            secondCopy[2] += (char) offsetKey;
            int encodedLength = encoded.length;
            char[] decoded = new char[encodedLength];
            state.index = 0;
            int next = decodeIndex + 115;
            decodeIndexNext = next % 128;
            int parity = next % offset;

            // Produces one output char for each encoded char, in order, with state.index as the
            // position.
            while (state.index < encodedLength) {
                int step = decodeIndexNext + 37;
                decodeIndex = step % 128;
                int stepParity = step % offset;
                int firstIndex;
                try {
                    Object[] invokeArgs = {state};
                    // Each reflected method is looked up once under its int id in ReflectionCache;
                    // on a miss the class comes from ReflectionCache.loadClass and the name from
                    // decodeBytes, and the Method is stored so later steps reuse it.
                    Object cached = ReflectionCache.cache.get(1264827685);
                    if (cached == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class targetClass = (Class) ReflectionCache.loadClass((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 14,
                                970 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte base = stringBytes[1];
                        byte shifted = (byte) (base - 1);
                        Object[] nameOut = new Object[1];
                        decodeBytes(shifted, (byte) shifted, (byte) -base, nameOut);
                        cached = targetClass.getMethod((String) nameOut[0], Object.class);
                        ReflectionCache.cache.put(1264827685, cached);
                    }
                    firstIndex = (Integer) ((Method) cached).invoke(null, invokeArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // The second index, taken from the same state, picks the slots of both seed copies
                // that are rewritten at the end of this step.
                int secondIndex;
                try {
                    Object[] invokeArgs = {state};
                    Object cached = ReflectionCache.cache.get(1116259111);
                    if (cached == null) {
                        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        float complexValue = TypedValue.complexToFloat(0);
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class targetClass = (Class) ReflectionCache.loadClass(40
                                - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1),
                                (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 524,
                                (char) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1));
                        byte base = stringBytes[1];
                        byte same = (byte) base;
                        Object[] nameOut = new Object[1];
                        decodeBytes((byte) (base - 1), same, (byte) -same, nameOut);
                        cached = targetClass.getMethod((String) nameOut[0], Object.class);
                        ReflectionCache.cache.put(1116259111, cached);
                    }
                    secondIndex = (Integer) ((Method) cached).invoke(null, invokeArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Scales the seed char at index mod 4; together with the char from the second seed
                // it is passed to a reflected method that updates the state.
                int mixed = firstCopy[state.index % 4] * 32718;
                char secondChar = secondCopy[firstIndex];
                try {
                    Object[] invokeArgs = new Object[3];
                    invokeArgs[2] = (int) secondChar;
                    invokeArgs[1] = mixed;
                    invokeArgs[0] = state;
                    Object cached = ReflectionCache.cache.get(-1432081152);
                    if (cached == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 23,
                                307 - TextUtils.getTrimmedLength(""),
                                (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte base = stringBytes[1];
                        byte shifted = (byte) (base - 1);
                        Object[] nameOut = new Object[1];
                        decodeBytes(shifted, (byte) (shifted + 2), (byte) -base, nameOut);
                        cached = targetClass.getMethod((String) nameOut[0], Object.class, int.class, int.class);
                        ReflectionCache.cache.put(-1432081152, cached);
                    }
                    ((Method) cached).invoke(null, invokeArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Inputs for the fourth reflected call, which returns the next char written back
                // into the second seed.
                int mixedSecond = firstCopy[secondIndex] * 32718;
                char indexedChar = secondCopy[firstIndex];
                char result;
                try {
                    Object[] invokeArgs = new Object[2];
                    invokeArgs[1] = (int) indexedChar;
                    invokeArgs[0] = mixedSecond;
                    Object cached = ReflectionCache.cache.get(350408302);
                    if (cached == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        int classLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 32;
                        int classPosition = 130 - ExpandableListView.getPackedPositionChild(0L);
                        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        cached = ((Class) ReflectionCache.loadClass(classLength, classPosition,
                                (char) ((packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1)
                                + 18516))).getMethod("", int.class, int.class);
                        ReflectionCache.cache.put(350408302, cached);
                    }
                    result = (Character) ((Method) cached).invoke(null, invokeArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // Writing results back into both seed copies makes every later char depend on all
                // earlier ones, so the chars must be decoded strictly in order.
                secondCopy[secondIndex] = result;
                firstCopy[secondIndex] = state.lastChar;
                int slot = state.index;
                char encodedChar = encoded[state.index];
                // Each output char is the rewritten seed char XORed with the encoded char and with
                // the three static keys, each first XORed with the same long constant and then
                // narrowed.
                decoded[slot] = (char) (int) (firstCopy[secondIndex] ^ encodedChar ^ (decodeKeyLong ^ 0x71dff9d7ba2e5981L)
                        ^ (int) (decodeKeyInt ^ 0x71dff9d7ba2e5981L)
                        ^ (char) (int) (decodeKeyChar ^ 0x71dff9d7ba2e5981L));
                state.index++;
            }

            // Result is handed back through output[0] because the method returns void.
            output[0] = new String(decoded);
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; writing it as a throw only satisfies the
            // compiler that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Packs the login data under KEY_MATERIAL_LOGIN_DATA and stores null under a decoded key, so a
     * lookup of that key in the arguments yields null and createPresenter is later called with a
     * null query.
     */
    private static MaterialClientsFragment buildInstance(MaterialLoginData loginData) {
        short offset = 2;
        int counter = offset % offset;
        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        float complexValue = TypedValue.complexToFloat(0);
        char keySeed = (char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
        int keyOffset = TextUtils.indexOf("", "") - 1111602630;
        Object[] keyOut = new Object[1];
        decodeString(keySeed, new char[0], new char[0], keyOffset, new char[0], keyOut);
        // putSerializable with a null value still creates the key, but any typed read of it
        // returns null.
        args.putSerializable(((String) keyOut[0]).intern(), null);
        MaterialClientsFragment fragment = new MaterialClientsFragment();
        fragment.setArguments(args);
        int next = flowCounterNext + 57;
        flowCounter = next % 128;
        int parity = next % offset;
        return fragment;
    }

    /**
     * Owns the client list, the current filter text and the login settings; created or restored in
     * onCreate and read by almost every other method, so the rest of the fragment assumes it is
     * non-null after onCreate.
     */
    private BuyersLoader presenter;
    private RecyclerView clientsListView;
    private MaterialClientsListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private DrawerMenuListener drawerMenuListener;
    private LoadingViewInterface loadingView;
    private FloatingActionButton addClientButton;
    private AppCompatTextView clientsNotFoundText;
    private SearchView searchView;
    private MenuItem searchMenuItem;
    /**
     * Built only by setupSearchBar, which setupSearchMenu calls only when no filter is active, so
     * this can stay null while a filter restored from state is in effect.
     */
    private SearchBarAnimator searchBarAnimator;
    /**
     * Resolved from ServiceLocator at construction but read only in onSessionExpired, where the
     * service is first obtained.
     */
    private Lazy<AuthService> authServiceLazy;
    /**
     * Hidden with zero alpha in initSearchLayout and hidden again whenever a non-empty list is
     * shown.
     */
    private View startSearchLayout;
    private View noResultLayout;
    private View mainLayout;
    /**
     * Placeholder in the detail pane shown when no client is selected; it stays null on
     * single-pane layouts, so every use checks for null.
     */
    private View waitingSelectionView;
    /**
     * True when the inflated layout holds a material_client_detail container; it decides whether a
     * chosen client opens in that pane or in a new activity.
     */
    private boolean twoPane;
    private MaterialLoginData loginData;

    /**
     * Injection happens at construction, so the lazy holder is ready before any lifecycle
     * callback.
     */
    public MaterialClientsFragment() {
        this.authServiceLazy = ServiceLocator.inject(AuthService.class);
    }

    /**
     * The host activity must implement DrawerMenuListener, or the cast fails with
     * ClassCastException as soon as the fragment attaches.
     */
    @Override
    public void onAttach(Context context) {
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounterNext + 121;
        flowCounter = next % 128;
        if(next % offset != 0) {
            // Both branches attach in the same way and keep the host as drawer listener; only the
            // counter handling differs.
            super.onAttach(context);
            this.drawerMenuListener = (DrawerMenuListener)this.getActivity();
            ((Object)null).hashCode();
            throw null;
        } else {
            super.onAttach(context);
            this.drawerMenuListener = (DrawerMenuListener)this.getActivity();
            int next1 = flowCounter + 35;
            flowCounterNext = next1 % 128;
            if(next1 % offset == 0) {
                throw null;
            }
        }
    }

    /**
     * Steps must stay in this order: the arguments are read first, then the presenter is restored
     * or built, and only then are the language settings taken from the presenter's login data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounter + 49;
        flowCounterNext = next % 128;
        int parity = next % offset;
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so a fragment built without newInstance fails
        // here.
        this.loginData = (MaterialLoginData)this.getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        Bundle args = this.getArguments();
        char keySeed = (char)(ViewConfiguration.getFadingEdgeLength() >> 16);
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        int keyOffset = (packedGroup < 0L ? -1 : (packedGroup == 0L ? 0 : 1)) - 1111602630;
        Object[] keyOut = new Object[1];
        decodeString(keySeed, new char[0], new char[0], keyOffset, new char[0], keyOut);
        // Reads an optional search query from the arguments under a decoded key; when it is null,
        // createPresenter builds a presenter without a client list or query.
        String query = args.getString(((String)keyOut[0]).intern());
        // The first two ints sum to 1, so this runs case 1 of dispatch with the fragment, saved
        // state, the clients argument and the query.
        dispatch(new Object[]{this, savedInstanceState, (ArrayList)this.getArguments().getSerializable(Constants.KEY_CLIENTS), query}, -51361785, 51361786, System.identityHashCode(this));
        // Reader settings on the presenter's login data choose the language and country, so the
        // texts loaded later use that locale.
        LanguageHelper.changeLanguage(this.presenter.loginData.readerSettings.languageCode, this.getContext(), this.presenter.loginData.readerSettings.countryCode);
        // Needed for onCreateOptionsMenu to be called, which is where the search view is set up.
        this.setHasOptionsMenu(true);

        next = flowCounterNext + 7;
        flowCounter = next % 128;
        parity = next % offset;
    }

    /**
     * Adjusts the host's support action bar once the view exists; nothing happens when the
     * fragment is detached or the host has no action bar.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounterNext + 101;
        flowCounter = next % 128;
        int parity = next % offset;
        super.onViewCreated(view, savedInstanceState);
        if(this.getActivity() != null) {
            AppCompatActivity activity = (AppCompatActivity)this.getActivity();
            ActionBar ab = activity.getSupportActionBar();
            if(ab != null) {
                // The ints sum to 3, so dispatch runs applyToolbarTitle with this fragment and the
                // action bar.
                dispatch(new Object[]{this, ab}, -214978725, 214978728, System.identityHashCode(this));
                // While a filter is active the Up arrow is shown, so the user can leave the
                // filtered view.
                if(this.presenter.filter != null) {
                    ab.setDisplayHomeAsUpEnabled(true);
                    next = flowCounterNext + 3;
                    flowCounter = next % 128;
                    parity = next % offset;
                }
            }
        }

        next = flowCounterNext + 25;
        flowCounter = next % 128;
        if(next % offset != 0) {
            ((Object)null).hashCode();
            throw null;
        }
    }

    /**
     * Sets the action bar title to the clients label; only when a filter is set and the counter
     * sum is even is the title left blank.
     */
    private static Object applyToolbarTitle(Object[] args) {
        int emptyTitle = 0;
        MaterialClientsFragment fragment = (MaterialClientsFragment)args[0];
        ActionBar actionBar = (ActionBar)args[1];
        short offset = 2;
        int counter = offset % offset;
        if(fragment.presenter.filter != null) {
            int next = flowCounterNext + 113;
            flowCounter = next % 128;
            if(next % offset == 0) {
                emptyTitle = 1;
            }
        }

        // emptyTitle acts as a boolean: any non-zero value selects the blank title.
        actionBar.setTitle(emptyTitle != 0 ? "" : fragment.getString(R.string.menu_clients));
        int next = flowCounter + 47;
        flowCounterNext = next % 128;
        int parity = next % offset;

        return null;
    }

    /**
     * Chooses the presenter constructor by the query: with none, only login data, context and
     * listener are passed; with one, the client list and query are passed too, so the presenter
     * starts from them.
     */
    private void createPresenter(ArrayList<Client> clients, String query) {
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounterNext + 17;
        flowCounter = next % 128;
        int parity = next % offset;
        if(query == null) {
            this.presenter = new BuyersLoader(this.loginData, this.getContext(), this);
            return;
        }
        this.presenter = new BuyersLoader(this.loginData, this.getContext(), clients, query, this);
        next = flowCounter + 115;
        flowCounterNext = next % 128;
        if(next % offset == 0) {
            int crash = 77 / 0;
        }
    }

    /**
     * Saves what onCreate and onCreateView read back: the presenter itself, the list scroll
     * position and the adapter's selection.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounter + 77;
        flowCounterNext = next % 128;
        int parity = next % offset;
        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char presenterKeySeed = (char)((packedChild < 0L ? -1 : (packedChild == 0L ? 0 : 1)) + 54741);
        int presenterKeyOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 1836158313;
        Object[] presenterKeyOut = new Object[1];
        decodeString(presenterKeySeed, new char[0], new char[0], presenterKeyOffset, new char[0], presenterKeyOut);
        // putSerializable takes the presenter directly, so BuyersLoader must be serializable; case
        // 1 of dispatch reads it back in onCreate.
        outState.putSerializable(((String)presenterKeyOut[0]).intern(), this.presenter);
        RecyclerView.LayoutManager manager = this.layoutManager;
        // The layout manager exists only once onCreateView has run, so scroll state is saved only
        // after the view has been built.
        if(manager != null) {
            next = flowCounterNext + 57;
            flowCounter = next % 128;
            Object stateKey;
            // Both branches decode a key from the same seed and differ only in how the offset is
            // computed; the parcelled scroll state is stored under that key.
            if(next % offset != 0) {
                char stateKeySeed = (char)Color.argb(0, 0, 0, 0);
                int stateKeyOffset = -1 << TextUtils.lastIndexOf("", 'K', 1);
                Object[] stateKeyOut = new Object[1];
                decodeString(stateKeySeed, new char[0], new char[0], stateKeyOffset, new char[0], stateKeyOut);
                stateKey = stateKeyOut[0];
            } else {
                char stateKeySeed = (char)Color.argb(0, 0, 0, 0);
                int stateKeyOffset = -1 - TextUtils.lastIndexOf("", '0', 0);
                Object[] stateKeyOut = new Object[1];
                decodeString(stateKeySeed, new char[0], new char[0], stateKeyOffset, new char[0], stateKeyOut);
                stateKey = stateKeyOut[0];
            }
            outState.putParcelable(((String)stateKey).intern(), manager.onSaveInstanceState());
        }

        // The adapter stores its own selection in the same Bundle, so the highlighted client
        // survives recreation.
        MaterialClientsListAdapter currentAdapter = this.adapter;
        if(currentAdapter != null) {
            currentAdapter.saveSelection(outState);
        }

        super.onSaveInstanceState(outState);
    }

    /**
     * Inflates the list layout, decides single or two-pane mode, builds the list, restores scroll
     * state and starts the first load; the presenter must already exist from onCreate because the
     * adapter is built with it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounter + 109;
        flowCounterNext = next % 128;
        int parity = next % offset;
        View rootView;
        // Both branches inflate the same layout and set up the add button in the same way.
        if(parity == 0) {
            super.onCreateView(inflater, container, savedInstanceState);
            rootView = inflater.inflate(R.layout.material_clients_layout, container, false);
            this.addClientButton = (FloatingActionButton)rootView.findViewById(R.id.addClientBtn);
            // Without the flavour flag the add button is set to GONE (8) and gets no click
            // handler, so clients cannot be created from here.
            if(!SDKFlavorConstants.HAS_CREATE_CLIENT_IN_APP) {
                this.addClientButton.setVisibility(8);
            } else {
                this.addClientButton.setOnClickListener(v -> openEditClient());
            }
        } else {
            super.onCreateView(inflater, container, savedInstanceState);
            rootView = inflater.inflate(R.layout.material_clients_layout, container, false);
            this.addClientButton = (FloatingActionButton)rootView.findViewById(R.id.addClientBtn);
            if(!SDKFlavorConstants.HAS_CREATE_CLIENT_IN_APP) {
                this.addClientButton.setVisibility(8);
            } else {
                this.addClientButton.setOnClickListener(v -> openEditClient());
            }
        }

        boolean hasDetailPane;
        // Two-pane mode is decided only by whether the inflated layout contains the detail
        // container, for example a wide-screen variant of the same layout.
        if(rootView.findViewById(R.id.material_client_detail) != null) {
            next = flowCounterNext + 53;
            flowCounter = next % 128;
            parity = next % offset;
            hasDetailPane = true;
        } else {
            hasDetailPane = false;
        }

        this.twoPane = hasDetailPane;
        if(hasDetailPane) {
            next = flowCounter + 121;
            flowCounterNext = next % 128;
            parity = next % offset;
            // The placeholder starts INVISIBLE (4); it is shown only after the list loads, or
            // after restore when no detail fragment exists.
            this.waitingSelectionView = rootView.findViewById(R.id.waiting_selection_view);
            this.waitingSelectionView.setVisibility(4);
            TextView waitingViewText = (TextView)this.waitingSelectionView.findViewById(R.id.text);
            waitingViewText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(this.getContext()));
            waitingViewText.setText(this.getString(R.string.selecciona_cliente));
            waitingViewText.setCompoundDrawablesWithIntrinsicBounds(null, ResourceHelper.getDrawable(this.getResources(), R.drawable.material_ic_person_item, null), null, null);
            next = flowCounter + 103;
            flowCounterNext = next % 128;
            parity = next % offset;
        }

        // The no-result layout is set up before the search layout; both write the same searching
        // text into the first view found with id searchTransaction.
        this.initNoResultLayout(rootView);
        this.clientsNotFoundText = (AppCompatTextView)rootView.findViewById(R.id.clientsNotFound);
        this.clientsNotFoundText.setTypeface(RobotoTypefaceProvider.getBoldTypeface(this.getContext()));
        this.mainLayout = rootView.findViewById(R.id.main_layout);
        this.initSearchLayout(rootView);
        FrameLayout mainFrameLayout = (FrameLayout)rootView.findViewById(R.id.frameContainer);
        // The loading popup is laid over the frame container, and showLoading and hideLoading
        // toggle it.
        this.loadingView = new LoadingPopUp(this.getActivity(), mainFrameLayout);
        this.clientsListView = (RecyclerView)rootView.findViewById(R.id.clientsListView);
        this.clientsListView.setHasFixedSize(true);
        MaterialClientsFragment fragment = this;
        // Row taps go to this listener, which shows the chosen client in the detail pane in
        // two-pane mode and otherwise opens the detail activity.
        MaterialClientsListAdapter adapter1 = new MaterialClientsListAdapter(this.presenter, this.getContext(), this.twoPane, new MaterialClientsListAdapter.OnClientClickListener() {
            @Override
            public final void onClientClick(Client client) {
                // Restores full opacity on the detail pane, which updateListVisibility dims to
                // 0.25 while the search view has focus.
                if(fragment.getActivity().findViewById(R.id.material_client_detail) != null) {
                    fragment.getActivity().findViewById(R.id.material_client_detail).animate().alpha(1.0F);
                }

                if(MaterialClientsFragment.isTwoPane(fragment)) {
                    if(MaterialClientsFragment.getWaitingSelectionView(fragment) != null) {
                        MaterialClientsFragment.getWaitingSelectionView(fragment).setVisibility(8);
                    }

                    // The ints given to dispatch sum to 2, so the login data comes from
                    // getLoginData, case 2.
                    MaterialClientDetailFragment detailFragment = MaterialClientDetailFragment.newInstance(client,
                            (MaterialLoginData)MaterialClientsFragment.dispatch(new Object[]{fragment}, -530219843, 530219845, (int)System.currentTimeMillis()),
                            MaterialClientsFragment.isTwoPane(fragment));
                    FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
                    int detailContainerId = R.id.material_client_detail;
                    // R.id values are non-zero, so this check only guards replace, which needs a
                    // non-zero container id.
                    if(detailContainerId == 0) {
                        throw new IllegalArgumentException("Must use non-zero containerViewId");
                    }
                    // The tag lets onCreateView, closeDetail and showBuyers find this child
                    // fragment again, so all uses must keep the same string.
                    transaction.replace(detailContainerId, detailFragment, "MaterialClientDetailFragment");
                    transaction.commit();
                    return;
                }

                // Single-pane mode starts a separate activity and asks for a result with
                // CODE_CLIENT_VIEW, which onActivityResult handles.
                Intent detailIntent = new Intent(fragment.getContext(), MaterialClientDetailActivity.class);
                detailIntent.putExtra(Constants.KEY_CLIENT, client);
                detailIntent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA,
                        (MaterialLoginData)MaterialClientsFragment.dispatch(new Object[]{fragment}, -530219843, 530219845, (int)System.currentTimeMillis()));
                detailIntent.putExtra(Constants.KEY_TWO_PANE, MaterialClientsFragment.isTwoPane(fragment));
                fragment.startActivityForResult(detailIntent, Constants.CODE_CLIENT_VIEW);
                TransitionHelper.forwardTransition(fragment.getActivity());
            }
        });
        this.adapter = adapter1;
        if(savedInstanceState != null) {
            // On recreation the saved Bundle is also handed to the adapter's own dispatch.
            MaterialClientsListAdapter.dispatch(new Object[]{adapter1, savedInstanceState}, -589469826, 589469826, System.identityHashCode(adapter1));
        }

        // The adapter's filter is the ClientFilter below, which applyFilter reaches through
        // adapter.getFilter().
        this.adapter.setFilter(new MaterialClientsFragment.ClientFilter((byte)0));
        this.layoutManager = new LinearLayoutManager(this.getContext());
        // Item prefetch is switched off on the layout manager.
        this.layoutManager.setItemPrefetchEnabled(false);
        // Scroll state is restored only when a parcelable exists under the check key, so a Bundle
        // saved before any list existed is skipped.
        if(savedInstanceState != null) {
            next = flowCounter + 55;
            flowCounterNext = next % 128;
            parity = next % offset;
            char checkKeySeed = (char)TextUtils.getCapsMode("", 0, 0);
            int checkKeyOffset = -1 - ExpandableListView.getPackedPositionChild(0L);
            Object[] checkKeyOut = new Object[1];
            decodeString(checkKeySeed, new char[0], new char[0], checkKeyOffset, new char[0], checkKeyOut);
            if(savedInstanceState.getParcelable(((String)checkKeyOut[0]).intern()) != null) {
                next = flowCounterNext + 7;
                flowCounter = next % 128;
                RecyclerView.LayoutManager manager;
                Object stateKey;
                // Both branches decode the state key from seed and offset expressions computed
                // differently, then read the parcelled state under it.
                if(next % offset != 0) {
                    manager = this.layoutManager;
                    char stateKeySeed = (char)(1 - TextUtils.lastIndexOf("", '6', 1, 0));
                    int stateKeyOffset = TextUtils.indexOf("", "");
                    Object[] stateKeyOut = new Object[1];
                    decodeString(stateKeySeed, new char[0], new char[0], stateKeyOffset, new char[0], stateKeyOut);
                    stateKey = stateKeyOut[0];
                } else {
                    manager = this.layoutManager;
                    char stateKeySeed = (char)(TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                    int stateKeyOffset = TextUtils.indexOf("", "");
                    Object[] stateKeyOut = new Object[1];
                    decodeString(stateKeySeed, new char[0], new char[0], stateKeyOffset, new char[0], stateKeyOut);
                    stateKey = stateKeyOut[0];
                }

                // Restoring before the layout manager is given to the RecyclerView means the saved
                // position is applied at the first layout.
                manager.onRestoreInstanceState(savedInstanceState.getParcelable(((String)stateKey).intern()));
            }
        }

        this.clientsListView.setLayoutManager(this.layoutManager);
        this.clientsListView.setAdapter(this.adapter);
        // The decoration gets the two view tags used in the list together with the side padding
        // from history_list_side_padding.
        String[] dividerTags = {"client_load_more", "client_list_item"};
        SelectiveDividerItemDecoration listDecoration = new SelectiveDividerItemDecoration(this.getContext(), 1, Arrays.asList(dividerTags), Math.round(this.getResources().getDimension(R.dimen.history_list_side_padding)));
        listDecoration.setDrawable(ResourceHelper.getDrawable(this.getResources(), R.drawable.new_horizontal_divider, null));
        this.clientsListView.addItemDecoration(listDecoration);
        // After recreation the child manager may still hold the detail fragment; the placeholder
        // is hidden (GONE) when it does and made VISIBLE (0) when it does not.
        Fragment detailFragment = this.getChildFragmentManager().findFragmentByTag("MaterialClientDetailFragment");
        if(this.twoPane) {
            if(detailFragment != null) {
                View waitingView = this.waitingSelectionView;
                if(waitingView != null) {
                    waitingView.setVisibility(8);
                }
            } else {
                View waitingView = this.waitingSelectionView;
                if(waitingView != null) {
                    waitingView.setVisibility(0);
                }
            }
        }

        // Starts the load: a fresh start passes true for requestFirst, and a restore passes false.
        this.applyListState(savedInstanceState == null);
        return rootView;
    }

    /**
     * Opens the client editor with the login data under the same request code as the detail view,
     * so onActivityResult handles both results in one place.
     */
    final void openEditClient() {
        short offset = 2;
        int counter = offset % offset;
        Intent i = new Intent(this.getContext(), MaterialEditClientActivity.class);
        i.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, this.loginData);
        this.startActivityForResult(i, Constants.CODE_CLIENT_VIEW);
        TransitionHelper.inToUpTransition(this.getActivity());
        int next = flowCounter + 25;
        flowCounterNext = next % 128;
        int parity = next % offset;
    }

    /**
     * For CODE_CLIENT_VIEW results, a returned client means the list is reloaded, and
     * RESULT_CODE_DELETE closes the detail pane; other request codes only reach super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        short offset = 2;
        int counter = offset % offset;
        if(requestCode == Constants.CODE_CLIENT_VIEW) {
            int next = flowCounterNext + 47;
            flowCounter = next % 128;
            int parity = next % offset;
            // A client extra is checked before the result code, so a result that carries a client
            // reloads the list whatever the code.
            if(data != null && data.hasExtra(Constants.KEY_CLIENT)) {
                next = flowCounterNext + 63;
                flowCounter = next % 128;
                parity = next % offset;
                Client resultClient = (Client)data.getSerializableExtra(Constants.KEY_CLIENT);
                this.onClientUpdated();
                next = flowCounter + 35;
                flowCounterNext = next % 128;
                parity = next % offset;
            } else if(resultCode == Constants.RESULT_CODE_DELETE) {
                // The ints sum to 0, so dispatch falls to its default case and runs closeDetail.
                dispatch(new Object[]{this}, -771480323, 771480323, System.identityHashCode(this));
                next = flowCounterNext + 11;
                flowCounter = next % 128;
                parity = next % offset;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Also called by the detail fragment after an edit; reloads the list with requestFirst set to
     * true.
     */
    @Override
    public final void onClientUpdated() {
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounter + 109;
        flowCounterNext = next % 128;
        int parity = next % offset;
        this.applyListState(true);
        next = flowCounter + 125;
        flowCounterNext = next % 128;
        if(next % offset == 0) {
            throw null;
        }
    }

    /**
     * Used after a deletion: in two-pane mode it hides the placeholder and removes the detail
     * fragment, then reloads the list whatever the mode.
     */
    private static Object closeDetail(Object[] args) {
        MaterialClientsFragment fragment = (MaterialClientsFragment)args[0];
        short offset = 2;
        int counter = offset % offset;
        if(fragment.twoPane) {
            View waitingView = fragment.waitingSelectionView;
            if(waitingView != null) {
                int next = flowCounter + 29;
                flowCounterNext = next % 128;
                int parity = next % offset;
                waitingView.setVisibility(4);
            }

            // The fragment is found by the same tag used in the click listener; if none is
            // attached nothing is removed.
            Fragment detailFragment = fragment.getChildFragmentManager().findFragmentByTag("MaterialClientDetailFragment");
            if(detailFragment != null) {
                int next = flowCounter + 61;
                flowCounterNext = next % 128;
                if(next % offset == 0) {
                    FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
                    transaction.remove(detailFragment);
                    transaction.commit();
                    int crash = 1 / 0;
                } else {
                    FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
                    transaction.remove(detailFragment);
                    transaction.commit();
                }
            }
        }

        fragment.applyListState(true);
        int next = flowCounter + 47;
        flowCounterNext = next % 128;
        if(next % offset == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Hides the main layout (INVISIBLE) before asking the presenter to load, so stale rows are not
     * shown while loading; hideLoading shows the layout again.
     */
    private void applyListState(boolean requestFirst) {
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounterNext + 11;
        flowCounter = next % 128;
        // Both branches hide the main layout in the same way.
        if(next % offset != 0) {
            this.mainLayout.setVisibility(4);
        } else {
            this.mainLayout.setVisibility(4);
        }

        // requestFirst is passed to the presenter unchanged: true from a fresh start, an update or
        // a deletion, false after a restore.
        this.presenter.loadBuyers(requestFirst);
    }

    /**
     * Presenter callback before a load; the work is posted with runOnUiThread so the presenter may
     * call from any thread, and nothing happens once the fragment is detached.
     */
    @Override
    public final void showLoading() {
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounter + 115;
        flowCounterNext = next % 128;
        if(next % offset == 0) {
            this.getActivity();
            ((Object)null).hashCode();
            throw null;
        }
        if(this.getActivity() != null) {
            // Shows the loading popup, hides the placeholder when it exists, and locks the drawer
            // menu so navigation is blocked during the load.
            this.getActivity().runOnUiThread(() -> {
                int innerCounter = 2 % 2;
                int step = flowCounterNext + 39;
                flowCounter = step % 128;
                hideWaiting: {
                    View waitingView;
                    if(step % 2 != 0) {
                        this.loadingView.show();
                        waitingView = this.waitingSelectionView;
                        int crash = 12 / 0;
                        if(waitingView == null) {
                            break hideWaiting;
                        }
                    } else {
                        this.loadingView.show();
                        waitingView = this.waitingSelectionView;
                        if(waitingView == null) {
                            break hideWaiting;
                        }
                    }

                    int after = flowCounter + 89;
                    flowCounterNext = after % 128;
                    int afterParity = after % 2;
                    waitingView.setVisibility(4);
                }

                DrawerMenuListener listener = this.drawerMenuListener;
                if(listener != null) {
                    listener.lockMenu();
                }
            });
        }

        next = flowCounter + 5;
        flowCounterNext = next % 128;
        if(next % offset == 0) {
            ((Object)null).hashCode();
            throw null;
        }
    }

    /**
     * Undoes showLoading on the UI thread: hides the popup, sets the main layout's visibility
     * again and unlocks the drawer menu when a listener exists.
     */
    @Override
    public final void hideLoading() {
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounterNext + 25;
        flowCounter = next % 128;
        if(next % offset != 0) {
            this.getActivity();
            throw null;
        }
        if(this.getActivity() != null) {
            this.getActivity().runOnUiThread(() -> {
                int innerCounter = 2 % 2;
                int step = flowCounter + 125;
                flowCounterNext = step % 128;
                DrawerMenuListener listener;
                if(step % 2 == 0) {
                    this.loadingView.hide();
                    this.mainLayout.setVisibility(1);
                    listener = this.drawerMenuListener;
                    if(listener == null) {
                        return;
                    }
                } else {
                    this.loadingView.hide();
                    this.mainLayout.setVisibility(0);
                    listener = this.drawerMenuListener;
                    if(listener == null) {
                        return;
                    }
                }

                listener.unlockMenu();
                int after = flowCounter + 73;
                flowCounterNext = after % 128;
                int afterParity = after % 2;
            });
        }

        next = flowCounterNext + 9;
        flowCounter = next % 128;
        int parity = next % offset;
    }

    /**
     * Prepares the start-search hint: the layout starts GONE with zero alpha, and the tip text is
     * built from three strings with only the middle part in bold.
     */
    private void initSearchLayout(View searchLayout) {
        short offset = 2;
        int counter = offset % offset;
        this.startSearchLayout = searchLayout.findViewById(R.id.startSearchLayout);
        this.startSearchLayout.setVisibility(8);
        this.startSearchLayout.setAlpha(0.0F);
        ((TextView)searchLayout.findViewById(R.id.searchTransaction)).setTypeface(RobotoTypefaceProvider.getRegularTypeface(this.getContext()));
        TextView searchTransactionTipTextView = (TextView)searchLayout.findViewById(R.id.searchTransactionTip);
        ((TextView)searchLayout.findViewById(R.id.searchTransaction)).setText(this.getString(R.string.searching_client));
        String tipStart = this.getString(R.string.clients_search_tip1);
        String tipMiddle = this.getString(R.string.clients_search_tip2);
        String tipEnd = this.getString(R.string.clients_search_tip3);
        // For example, if the three parts had lengths 5, 4 and 6, the regular span would cover
        // 0..15 and the bold span 5..9.
        String tipText = tipStart + tipMiddle + tipEnd;
        int tipStartLength = tipStart.length();
        int tipMiddleLength = tipMiddle.length();
        Spannable tipSpannable = new SpannableString(tipText);
        char regularKeySeed = (char)(ViewConfiguration.getDoubleTapTimeout() >> 16);
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        int regularKeyOffset = packedGroup < 0L ? -1 : (packedGroup == 0L ? 0 : 1);
        Object[] regularKeyOut = new Object[1];
        // The typeface span's family name is a decoded string; the Typeface object passed
        // alongside it is what RobotoTypefaceProvider returns.
        decodeString(regularKeySeed, new char[0], new char[0], regularKeyOffset, new char[0], regularKeyOut);
        String regularFamily = ((String)regularKeyOut[0]).intern();
        Typeface regularTypeface = RobotoTypefaceProvider.getRegularTypeface(this.getContext());
        tipSpannable.setSpan(new CustomTypefaceSpan(regularFamily, regularTypeface), 0, tipText.length(), 0);
        char boldKeySeed = (char)Color.alpha(0);
        int boldKeyOffset = TextUtils.indexOf("", '0', 0, 0) + 1;
        Object[] boldKeyOut = new Object[1];
        decodeString(boldKeySeed, new char[0], new char[0], boldKeyOffset, new char[0], boldKeyOut);
        String boldFamily = ((String)boldKeyOut[0]).intern();
        Typeface boldTypeface = RobotoTypefaceProvider.getBoldTypeface(this.getContext());
        // The bold span starts where the first part ends and covers exactly the middle part, so
        // the three strings must be joined in this order.
        tipSpannable.setSpan(new CustomTypefaceSpan(boldFamily, boldTypeface), tipStartLength, tipMiddleLength + tipStartLength, 0);
        searchTransactionTipTextView.setText(tipSpannable);
        int next = flowCounter + 117;
        flowCounterNext = next % 128;
        int parity = next % offset;
    }

    /**
     * Builds the no-result layout in the same way as initSearchLayout, starting it hidden (GONE)
     * and writing the same three-part tip into searchTransactionNotFoundTip.
     */
    private void initNoResultLayout(View searchLayout) {
        short offset = 2;
        int counter = offset % offset;
        this.noResultLayout = searchLayout.findViewById(R.id.noResultFoundLayout);
        this.noResultLayout.setVisibility(8);
        ((TextView)searchLayout.findViewById(R.id.transactionsNotfound)).setTypeface(RobotoTypefaceProvider.getRegularTypeface(this.getContext()));
        TextView searchTransactionTextView = (TextView)searchLayout.findViewById(R.id.searchTransaction);
        TextView searchTransactionTipTextView = (TextView)searchLayout.findViewById(R.id.searchTransactionNotFoundTip);
        searchTransactionTextView.setText(this.getString(R.string.searching_client));
        String tipStart = this.getString(R.string.clients_search_tip1);
        String tipMiddle = this.getString(R.string.clients_search_tip2);
        String tipEnd = this.getString(R.string.clients_search_tip3);
        String tipText = tipStart + tipMiddle + tipEnd;
        int tipStartLength = tipStart.length();
        int tipMiddleLength = tipMiddle.length();
        Spannable tipSpannable = new SpannableString(tipText);
        char regularKeySeed = (char)(ViewConfiguration.getKeyRepeatDelay() >> 16);
        int regularKeyOffset = android.os.Process.myTid() >> 22;
        Object[] regularKeyOut = new Object[1];
        decodeString(regularKeySeed, new char[0], new char[0], regularKeyOffset, new char[0], regularKeyOut);
        String regularFamily = ((String)regularKeyOut[0]).intern();
        Typeface regularTypeface = RobotoTypefaceProvider.getRegularTypeface(this.getContext());
        tipSpannable.setSpan(new CustomTypefaceSpan(regularFamily, regularTypeface), 0, tipText.length(), 0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        char boldKeySeed = (char)(1 - (threadTime < -1L ? -1 : (threadTime == -1L ? 0 : 1)));
        int boldKeyOffset = ImageFormat.getBitsPerPixel(0) + 1;
        Object[] boldKeyOut = new Object[1];
        decodeString(boldKeySeed, new char[0], new char[0], boldKeyOffset, new char[0], boldKeyOut);
        String boldFamily = ((String)boldKeyOut[0]).intern();
        Typeface boldTypeface = RobotoTypefaceProvider.getBoldTypeface(this.getContext());
        // The bold span again covers only the middle part of the joined tip, from the first part's
        // length to the sum of the first two lengths.
        tipSpannable.setSpan(new CustomTypefaceSpan(boldFamily, boldTypeface), tipStartLength, tipMiddleLength + tipStartLength, 0);
        searchTransactionTipTextView.setText(tipSpannable);
        int next = flowCounterNext + 97;
        flowCounter = next % 128;
        if(next % offset != 0) {
            throw null;
        }
    }

    /**
     * Presenter and filter callback with the clients to display; the view changes run on the UI
     * thread, and hideLoading is called after posting them.
     */
    @Override
    public final void showBuyers(List<? extends Client> clients) {
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounter + 105;
        flowCounterNext = next % 128;
        if(next % offset == 0) {
            this.getActivity();
            throw null;
        }
        if(this.getActivity() != null) {
            this.getActivity().runOnUiThread(() -> {
                int innerCounter = 2 % 2;
                int step = flowCounter + 59;
                flowCounterNext = step % 128;
                int stepParity = step % 2;
                // With an empty list while a filter is active, the no-result layout is shown and
                // the search view gets focus and the keyboard; with no filter, the plain not-found
                // text is shown instead.
                if(clients.isEmpty()) {
                    this.clientsListView.setVisibility(8);
                    if(this.presenter.filter != null) {
                        int branch = flowCounterNext + 43;
                        flowCounter = branch % 128;
                        if(branch % 2 != 0) {
                            this.clientsNotFoundText.setVisibility(74);
                        } else {
                            this.clientsNotFoundText.setVisibility(8);
                        }

                        this.noResultLayout.setVisibility(0);
                        this.searchView.requestFocusFromTouch();
                        SoftKeyboardUtils.INSTANCE.showSoftKeyboard(this.getActivity(), this.searchView);
                    } else {
                        int branch = flowCounter + 49;
                        flowCounterNext = branch % 128;
                        int branchParity = branch % 2;
                        this.noResultLayout.setVisibility(8);
                        this.clientsNotFoundText.setVisibility(0);
                    }

                    // An empty list leaves nothing to select, so the placeholder is hidden and in
                    // two-pane mode any open detail fragment is removed.
                    View waitingView = this.waitingSelectionView;
                    if(waitingView != null) {
                        waitingView.setVisibility(4);
                    }

                    Fragment detailFragment = this.getChildFragmentManager().findFragmentByTag("MaterialClientDetailFragment");
                    if(this.twoPane) {
                        int branch = flowCounter + 19;
                        flowCounterNext = branch % 128;
                        if(branch % 2 == 0) {
                            throw null;
                        }

                        if(detailFragment != null) {
                            FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
                            transaction.remove(detailFragment);
                            transaction.commit();
                            return;
                        }
                    }
                } else {
                    // A non-empty list hides every empty-state view before handing the list to the
                    // adapter.
                    this.clientsListView.setVisibility(0);
                    this.startSearchLayout.setVisibility(8);
                    this.clientsNotFoundText.setVisibility(8);
                    this.noResultLayout.setVisibility(8);
                    this.adapter.setList(clients);
                    // Scroll listeners attached for an earlier list are dropped whenever a new one
                    // is shown.
                    this.clientsListView.clearOnScrollListeners();
                    Fragment detailFragment = this.getChildFragmentManager().findFragmentByTag("MaterialClientDetailFragment");
                    if(this.twoPane) {
                        int branch = flowCounterNext + 103;
                        flowCounter = branch % 128;
                        int branchParity = branch % 2;
                        // In two-pane mode with no detail open, the placeholder is shown to ask
                        // for a selection.
                        if(detailFragment == null) {
                            View waitingView = this.waitingSelectionView;
                            if(waitingView != null) {
                                waitingView.setVisibility(0);
                            }
                        }
                    }
                }
            });
        }

        // If the caller is on the UI thread both runnables run at once, and otherwise they are
        // queued in order; either way the list is updated before the loading popup goes away.
        this.hideLoading();
        next = flowCounter + 125;
        flowCounterNext = next % 128;
        if(next % offset == 0) {
            throw null;
        }
    }

    /**
     * Presenter error callback: shows the message as a long toast (1), unlocks the drawer menu and
     * leaves the screen through the host's back handling; the listener and activity must both be
     * present.
     */
    @Override
    public final void showError(String messageError) {
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounterNext + 69;
        flowCounter = next % 128;
        int parity = next % offset;
        Toast.makeText(this.getContext(), messageError, 1).show();
        this.drawerMenuListener.unlockMenu();
        this.getActivity().onBackPressed();
        int start = flowCounterNext + 83;
        flowCounter = start % 128;
        if(start % offset != 0) {
            start = 4 / 0;
        }
    }

    /**
     * Presenter callback when the session is no longer valid: unlocks the drawer menu and asks the
     * auth service to expire the session, which first resolves the lazy service.
     */
    @Override
    public final void onSessionExpired() {
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounter + 117;
        flowCounterNext = next % 128;
        if(next % offset == 0) {
            this.drawerMenuListener.unlockMenu();
            this.authServiceLazy.getValue().expireSession();
            throw null;
        }
        this.drawerMenuListener.unlockMenu();
        this.authServiceLazy.getValue().expireSession();
        next = flowCounterNext + 93;
        flowCounter = next % 128;
        if(next % offset != 0) {
            throw null;
        }
    }

    /**
     * Presenter callback with a search text; Filter.filter runs performFiltering on a worker
     * thread and publishResults on the UI thread, which then calls showBuyers.
     */
    @Override
    public final void applyFilter(String query) {
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounterNext + 49;
        flowCounter = next % 128;
        if(next % offset != 0) {
            this.adapter.getFilter().filter(query);
            int error = 95 / 0;
        } else {
            this.adapter.getFilter().filter(query);
        }

        next = flowCounter + 121;
        flowCounterNext = next % 128;
        int parity = next % offset;
    }

    /**
     * Clears the presenter's filter text and reloads with requestFirst false, so the full list
     * comes back.
     */
    private void clearSearchState() {
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounter + 107;
        flowCounterNext = next % 128;
        int parity = next % offset;
        BuyersLoader currentPresenter = this.presenter;
        currentPresenter.filter = null;
        currentPresenter.loadBuyers(false);
        next = flowCounter + 113;
        flowCounterNext = next % 128;
        if(next % offset == 0) {
            throw null;
        }
    }

    /**
     * Clears any items the host added and inflates the search menu; both branches do the same menu
     * work before setupSearchMenu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounter + 53;
        flowCounterNext = next % 128;
        if(next % offset != 0) {
            super.onCreateOptionsMenu(menu, inflater);
            menu.clear();
            inflater.inflate(R.menu.material_search_history_menu, menu);
            this.setupSearchMenu(menu);
            next = flowCounterNext + 43;
            flowCounter = next % 128;
            int parity = next % offset;
        } else {
            super.onCreateOptionsMenu(menu, inflater);
            menu.clear();
            inflater.inflate(R.menu.material_search_history_menu, menu);
            this.setupSearchMenu(menu);
            throw null;
        }
    }

    /**
     * Wires the search menu item and its SearchView; it needs the presenter, because the stored
     * filter decides whether the search bar animator is built and whether the search opens already
     * expanded.
     */
    private void setupSearchMenu(Menu menu) {
        short offset = 2;
        int counter = offset % offset;
        this.searchMenuItem = menu.findItem(R.id.m_search);
        if(this.presenter.filter == null) {
            int next = flowCounter + 99;
            flowCounterNext = next % 128;
            int parity = next % offset;
            this.setupSearchBar(menu);
        }

        this.searchView = (SearchView)this.searchMenuItem.getActionView();
        this.searchView.setIconified(false);
        // View.setBackground exists from API 16; this clears the SearchView plate's own
        // background.
        if(Build.VERSION.SDK_INT >= 16) {
            this.searchView.findViewById(androidx.appcompat.R.id.search_plate).setBackground(null);
        }

        MaterialClientsFragment fragment = this;
        this.searchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // On collapse: with a filter active the search is cleared and the item collapsed;
                // otherwise the toolbar animates back, and if no animator exists yet one is built
                // first.
                if(MaterialClientsFragment.getSearchMenuItem(fragment).isActionViewExpanded()) {
                    if(MaterialClientsFragment.getPresenter(fragment).filter != null) {
                        MaterialClientsFragment.clearSearch(fragment);
                        MaterialClientsFragment.getSearchMenuItem(fragment).collapseActionView();
                    } else if(MaterialClientsFragment.getSearchBarAnimator(fragment) != null) {
                        MaterialClientsFragment.getSearchBarAnimator(fragment).animateSearchToolbar(1, false, false);
                    } else {
                        // The ints sum to 6, so dispatch runs setupSearchBarFromArgs, which
                        // creates the search bar animator that the next line uses.
                        MaterialClientsFragment.dispatch(new Object[]{fragment, menu}, -2090692385, 2090692391, (int)System.currentTimeMillis());
                        MaterialClientsFragment.getSearchBarAnimator(fragment).animateSearchToolbar(1, false, false);
                    }
                }

                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                // On expand the toolbar animates into search mode only when no filter is active.
                if(MaterialClientsFragment.getPresenter(fragment).filter == null) {
                    MaterialClientsFragment.getSearchBarAnimator(fragment).animateSearchToolbar(1, true, true);
                }

                return true;
            }
        });
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public final boolean onQueryTextChange(String query) {
                // An empty query shows the presenter's full client list directly, without running
                // the filter.
                if(query.equals("")) {
                    fragment.showBuyers(MaterialClientsFragment.getPresenter(fragment).clients);
                } else {
                    // Any other text is stored as the presenter's filter and then goes through the
                    // listener's applyFilter, which is this fragment.
                    MaterialClientsFragment.getPresenter(fragment).filter = query;
                    BuyersLoader currentPresenter = MaterialClientsFragment.getPresenter(fragment);
                    if(currentPresenter.filter != null && !currentPresenter.filter.isEmpty()) {
                        currentPresenter.listener.applyFilter(currentPresenter.filter);
                    }
                }

                return true;
            }

            @Override
            public final boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling.
                return false;
            }
        });
        // Focus changes dim or leave alone the detail pane through updateListVisibility.
        this.searchView.setOnFocusChangeListener((v, hasFocus) -> updateListVisibility(hasFocus));
        this.searchView.setQueryHint(this.getString(R.string.buscar_cliente));
        // When a filter is already active, for example after recreation, the search item opens
        // expanded with that text without submitting it, and focus is cleared.
        if(this.presenter.filter != null) {
            int current = flowCounter;
            int next = current + 81;
            flowCounterNext = next % 128;
            int parity = next % offset;
            next = current + 45;
            flowCounterNext = next % 128;
            parity = next % offset;
            this.searchMenuItem.expandActionView();
            this.searchView.setQuery(this.presenter.filter, false);
            this.searchView.clearFocus();
        }
    }

    /**
     * When the search view gains focus and a detail pane exists in the activity, that pane is
     * faded to 0.25 alpha; the row click listener brings it back to 1.0.
     */
    final void updateListVisibility(boolean visible) {
        short offset = 2;
        int counter = offset % offset;
        dimDetail: {
            if(visible) {
                int next = flowCounterNext + 111;
                flowCounter = next % 128;
                if(next % offset != 0) {
                    View detailView = this.getActivity().findViewById(R.id.material_client_detail);
                    int crash = 84 / 0;
                    if(detailView == null) {
                        break dimDetail;
                    }
                } else if(this.getActivity().findViewById(R.id.material_client_detail) == null) {
                    break dimDetail;
                }

                next = flowCounter + 107;
                flowCounterNext = next % 128;
                if(next % offset == 0) {
                    this.getActivity().findViewById(R.id.material_client_detail).animate().alpha(0.25F);
                    ((Object)null).hashCode();
                    throw null;
                }

                this.getActivity().findViewById(R.id.material_client_detail).animate().alpha(0.25F);
            }
        }

        int next1 = flowCounterNext + 45;
        flowCounter = next1 % 128;
        if(next1 % offset != 0) {
            int crash = 94 / 0;
        }
    }

    /**
     * Builds the animator that turns the toolbar into a search bar, using the activity's toolbar
     * and its navigation button.
     */
    private void setupSearchBar(Menu menu) {
        short offset = 2;
        int counter = offset % offset;
        Toolbar toolbar = (Toolbar)this.getActivity().findViewById(R.id.toolbar);
        // The ints sum to 5, so dispatch runs findNavigationButton with the toolbar.
        ImageButton navigationButton = (ImageButton)dispatch(new Object[]{toolbar}, 125236036, -125236031, (int)System.currentTimeMillis());
        this.searchBarAnimator = new SearchBarAnimator(toolbar, navigationButton, null, this.searchMenuItem, this.getContext(), new SearchBarAnimator.Callback() {
            public void onAnimationEnd(boolean visible) {
                // When the search bar appears the drawer menu is locked and initSearchBar runs,
                // which goes through case 6 back into setupSearchBar; when it disappears the menu
                // is unlocked and the list reloads with requestFirst false.
                if(visible) {
                    if(MaterialClientsFragment.getDrawerMenuListener(MaterialClientsFragment.this) != null) {
                        MaterialClientsFragment.getDrawerMenuListener(MaterialClientsFragment.this).lockMenu();
                    }

                    MaterialClientsFragment.initSearchBar(MaterialClientsFragment.this, menu);
                } else {
                    if(MaterialClientsFragment.getDrawerMenuListener(MaterialClientsFragment.this) != null) {
                        MaterialClientsFragment.getDrawerMenuListener(MaterialClientsFragment.this).unlockMenu();
                    }

                    MaterialClientsFragment.getPresenter(MaterialClientsFragment.this).loadBuyers(false);
                }
            }
        });
        int next = flowCounter + 125;
        flowCounterNext = next % 128;
        if(next % offset == 0) {
            int crash = 75 / 0;
        }
    }

    /**
     * Returns the toolbar child that is an ImageButton showing the same drawable object as the
     * navigation icon, compared by reference, or null when no child matches.
     */
    private static Object findNavigationButton(Object[] args) {
        Toolbar toolbar = (Toolbar)args[0];
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounter + 59;
        flowCounterNext = next % 128;
        int parity = next % offset;
        int childCount = toolbar.getChildCount();
        next = flowCounterNext + 71;
        flowCounter = next % 128;
        parity = next % offset;

        for(int i = 0; i < childCount; ++i) {
            next = flowCounterNext + 83;
            flowCounter = next % 128;
            parity = next % offset;
            View child = toolbar.getChildAt(i);
            if(child instanceof ImageButton) {
                ImageView imgButton = (ImageButton)child;
                if(imgButton.getDrawable() == toolbar.getNavigationIcon()) {
                    next = flowCounterNext + 101;
                    flowCounter = next % 128;
                    if(next % offset != 0) {
                        int crash = 40 / 0;
                    }

                    return imgButton;
                }
            }
        }

        return null;
    }

    /**
     * Case 6 of dispatch: unpacks the fragment and menu and builds the search bar animator.
     */
    private static Object setupSearchBarFromArgs(Object[] args) {
        MaterialClientsFragment fragment = (MaterialClientsFragment)args[0];
        Menu menu = (Menu)args[1];
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounterNext + 5;
        flowCounter = next % 128;
        int parity = next % offset;
        fragment.setupSearchBar(menu);
        next = flowCounterNext + 39;
        flowCounter = next % 128;
        if(next % offset != 0) {
            int crash = 3 / 0;
        }

        return null;
    }

    /**
     * Case 4 of dispatch: returns the fragment's start-search layout.
     */
    private static Object getStartSearchLayout(Object[] args) {
        MaterialClientsFragment fragment = (MaterialClientsFragment)args[0];
        short offset = 2;
        int counter = offset % offset;
        int next = flowCounter + 5;
        int next1 = flowCounterNext = next % 128;
        int parity = next % offset;
        View layout = fragment.startSearchLayout;
        next = next1 + 31;
        flowCounter = next % 128;
        parity = next % offset;
        return layout;
    }

    /**
     * Case 2 of dispatch: returns the login data read from the arguments in onCreate.
     */
    private static Object getLoginData(Object[] args) {
        MaterialClientsFragment fragment = (MaterialClientsFragment)args[0];
        short offset = 2;
        int counter = offset % offset;
        int current = flowCounter;
        int next = current + 47;
        flowCounterNext = next % 128;
        int parity = next % offset;
        MaterialLoginData data = fragment.loginData;
        if(parity == 0) {
            ((Object)null).hashCode();
            throw null;
        }
        current += 9;
        flowCounterNext = current % 128;
        parity = current % offset;
        return data;
    }

    /**
     * Detail fragment callback after a deletion; the ints sum to 0, so dispatch falls to its
     * default case, closeDetail.
     */
    @Override
    public final void onClientDeleted() {
        dispatch(new Object[]{this}, -771480323, 771480323, System.identityHashCode(this));
    }

    /**
     * Typed shortcut for case 5 of dispatch, which finds the toolbar navigation button.
     */
    private static ImageButton navigationButtonOf(Toolbar toolbar) {
        return (ImageButton)dispatch(new Object[]{toolbar}, 125236036, -125236031, (int)System.currentTimeMillis());
    }

    /**
     * Typed shortcut for case 3 of dispatch, which sets the action bar title.
     */
    private void setToolbarTitle(ActionBar actionBar) {
        dispatch(new Object[]{this, actionBar}, -214978725, 214978728, System.identityHashCode(this));
    }

    /**
     * Typed shortcut for case 1 of dispatch, which restores or builds the presenter.
     */
    private void restoreFromBundle(Bundle savedInstanceState, ArrayList<Client> clients, String query) {
        dispatch(new Object[]{this, savedInstanceState, clients, query}, -51361785, 51361786, System.identityHashCode(this));
    }

    /**
     * Used by the animator callback; runs case 6, which rebuilds the search bar animator.
     */
    static void initSearchBar(MaterialClientsFragment fragment, Menu menu) {
        dispatch(new Object[]{fragment, menu}, -2090692385, 2090692391, (int)System.currentTimeMillis());
    }

    /**
     * Used by the menu-item listener to drop the filter and reload the full list.
     */
    static void clearSearch(MaterialClientsFragment fragment) {
        int counter = 2 % 2;
        int next = flowCounterNext + 109;
        flowCounter = next % 128;
        int parity = next % 2;
        fragment.clearSearchState();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * The static accessors below let the anonymous listeners and ClientFilter read the fragment's
     * private state.
     */
    static View getWaitingSelectionView(MaterialClientsFragment fragment) {
        int counter = 2 % 2;
        int next = flowCounterNext + 123;
        int next1 = flowCounter = next % 128;
        int parity = next % 2;
        View view = fragment.waitingSelectionView;
        next = next1 + 33;
        flowCounterNext = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return view;
    }

    /**
     * Typed shortcut for case 4 of dispatch, which returns the start-search layout.
     */
    static View startSearchLayoutOf(MaterialClientsFragment fragment) {
        return (View) dispatch(new Object[]{fragment}, 909270848, -909270844, (int) System.currentTimeMillis());
    }

    static BuyersLoader getPresenter(MaterialClientsFragment fragment) {
        int counter = 2 % 2;
        int next = flowCounter + 109;
        int next1 = flowCounterNext = next % 128;
        int parity = next % 2;
        BuyersLoader presenter = fragment.presenter;
        next = next1 + 55;
        flowCounter = next % 128;
        parity = next % 2;
        return presenter;
    }

    static DrawerMenuListener getDrawerMenuListener(MaterialClientsFragment fragment) {
        int counter = 2 % 2;
        int next = flowCounter + 121;
        int next1 = flowCounterNext = next % 128;
        int parity = next % 2;
        DrawerMenuListener listener = fragment.drawerMenuListener;
        next = next1 + 3;
        flowCounter = next % 128;
        parity = next % 2;
        return listener;
    }

    static MenuItem getSearchMenuItem(MaterialClientsFragment fragment) {
        int counter = 2 % 2;
        int current = flowCounter;
        int next = current + 47;
        flowCounterNext = next % 128;
        int parity = next % 2;
        MenuItem item = fragment.searchMenuItem;
        next = current + 11;
        flowCounterNext = next % 128;
        if (next % 2 == 0) {
            int crash = 98 / 0;
        }
        return item;
    }

    static SearchBarAnimator getSearchBarAnimator(MaterialClientsFragment fragment) {
        int counter = 2 % 2;
        int current = flowCounter;
        int next = current + 47;
        flowCounterNext = next % 128;
        int parity = next % 2;
        SearchBarAnimator animator = fragment.searchBarAnimator;
        if (parity == 0) {
            throw null;
        }
        current += 61;
        flowCounterNext = current % 128;
        if (current % 2 == 0) {
            int crash = 22 / 0;
        }
        return animator;
    }

    /**
     * Typed shortcut for case 2 of dispatch, which returns the login data.
     */
    static MaterialLoginData loginDataOf(MaterialClientsFragment fragment) {
        return (MaterialLoginData) dispatch(new Object[]{fragment}, -530219843, 530219845, (int) System.currentTimeMillis());
    }

    static boolean isTwoPane(MaterialClientsFragment fragment) {
        int counter = 2 % 2;
        int next = flowCounterNext + 87;
        flowCounter = next % 128;
        int parity = next % 2;
        boolean twoPane = fragment.twoPane;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return twoPane;
    }

    /**
     * Builds a string of count * 2 + 1 bytes: the first byte is base * 3 + 110, and each next byte
     * subtracts the next source byte starting at index start + 5; for example count 2 gives 5
     * bytes.
     */
    private static void decodeBytes(int count,
                                    byte base,
                                    short start,
                                    Object[] output) {
        int length = count * 2 + 1;
        int index = start + 4;
        byte[] source = stringBytes;
        int value = base * 3 + 110;
        byte[] result = new byte[length];
        int position;
        // With no source array the start value is lowered by the output length.
        if (source == null) {
            value += -length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int nextPosition = position + 1;
            result[position] = (byte) value;
            if (nextPosition == length) {
                // This String constructor with high byte 0 maps each byte to the char with the
                // same unsigned value, 0 to 255.
                output[0] = new String(result, 0);
                return;
            }
            value += -source[index];
            position = nextPosition;
        }
    }

    /**
     * Rethrows the given throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so a checked throwable passes out of a method that
        // declares none.
        throw (T) thrown;
    }

    /**
     * Inner filter that matches clients by name or e-mail against the typed text, ignoring case
     * and accents, and hands the matches to showBuyers.
     */
    class ClientFilter extends Filter {
        private MaterialClientsFragment fragment;

        /**
         * Keeps the outer fragment, both to read the presenter's full list and to publish results
         * back to it.
         */
        private ClientFilter() {
            this.fragment = MaterialClientsFragment.this;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // results.values always holds a List from performFiltering, so the raw cast holds.
            this.fragment.showBuyers((List)results.values);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List filteredClients = new ArrayList<>();
            // Trims the query, splits accented letters into base letter plus combining mark with
            // NFD, and removes the marks; for example " Éva " becomes "Eva".
            String normalQuery = Normalizer.normalize(constraint.toString().trim(), Normalizer.Form.NFD);
            String normalPattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(normalQuery).replaceAll("");
            // An empty query after trimming returns the presenter's whole list instead of
            // matching.
            if(normalPattern != null && normalPattern.length() != 0) {
                String constraintLowerCase;
                if(normalPattern != null && normalPattern.length() > 0) {
                    // Pattern.quote makes the lowercased query match literally anywhere; for
                    // example "Eva" becomes ".*\Qeva\E.*", which matches the full name "Maria
                    // Evans".
                    constraintLowerCase = ".*" + Pattern.quote(normalPattern.toLowerCase()) + ".*";
                } else {
                    constraintLowerCase = null;
                }

                // Each client's name and e-mail are lowercased and stripped of accents the same
                // way, and a match in either field keeps the client.
                for(Client client : MaterialClientsFragment.getPresenter(this.fragment).clients) {
                    try {
                        String queryName = Normalizer.normalize(client.getFullName().toLowerCase(), Normalizer.Form.NFD);
                        queryName = Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(queryName).replaceAll("");
                        String queryEmail = Normalizer.normalize(client.getEmail().toLowerCase(), Normalizer.Form.NFD);
                        queryEmail = Pattern.compile("\\p{InCombiningDiacriticalMarks}+").matcher(queryEmail).replaceAll("");
                        if(!queryName.matches(constraintLowerCase) && !queryEmail.matches(constraintLowerCase)) {
                            continue;
                        }
                        filteredClients.add(client);
                    } catch (Exception e) {
                        // Clients whose name or e-mail cannot be read are left out of the results.
                    }
                }
            } else {
                filteredClients = MaterialClientsFragment.getPresenter(this.fragment).clients;
            }

            // The count is taken from the same list placed in values, so the two always agree.
            results.count = filteredClients.size();
            results.values = filteredClients;
            return results;
        }

        /**
         * Extra constructor taking a byte that it ignores; onCreateView creates the filter through
         * it with (byte) 0.
         */
        ClientFilter(byte unused) {
            this();
        }
    }
}
