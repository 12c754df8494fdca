/*
 * Shows a paged list of feedback threads and, when one is tapped, opens its messages in a side
 * container on two-pane layouts or in a separate activity otherwise. onCreate applies the language
 * from the required arguments. onCreateView builds or restores the presenter, adapter and scroll
 * listener, and onViewCreated shows the loading view and asks the presenter for the first page.
 * The presenter answers through the view-interface callbacks, which fill the adapter, stop paging
 * once no pages remain, show errors or expire the session. Bundle keys and fragment tags are built
 * at runtime by character decoders that look up helper methods reflectively and cache them in
 * ReflectionCache.
 */
package com.ixvaza.feedback.view.materialFeedback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.feedback.view.materialFeedback.ModernFeedbackMessage.ModernFeedbackMessageFragment;
import com.ixvaza.feedback.view.materialFeedback.model.MaterialFeedback;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.onboardingLoginDataServicePublic.LoginDataService;
import com.ixvaza.utils.EndlessRecyclerViewScrollListener;
import com.ixvaza.utils.LanguageHelper;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.loading.LoadingPopUp;
import com.ixvaza.view.loading.LoadingViewInterface;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;
import java.util.ArrayList;

import support.ServiceLocator;
import androidx.fragment.app.FragmentTransaction;
import o.ResultLiveData;
import o.ImageUtils;
import o.RobotoTypefaceProvider;
import support.NavigationFactory;
import support.DecodeState;
import kotlin.Lazy;
import support.ReflectionCache;
import support.TagCipherState;
import androidx.core.content.res.ResourcesCompat;

/**
 * Serves as the presenter's view. Each callback first checks that the fragment is still added and
 * has an activity or context, and does nothing otherwise.
 */
public class MaterialFeedbackFragment extends Fragment implements FeedbackListInterface.FeedbackViewInterface {
    /**
     * Passed as the second int argument to the reflected per-character transform in decodeString.
     * It is assigned by __clinit__, which must run before any decodeString call.
     */
    private static int seedValue;
    private static final byte[] METHOD_NAME_TABLE = {};
    /**
     * Bundle and saved-state keys. Their text is produced by decodeString in the static
     * initializer, not written as literals.
     */
    public static final String LANGUAGE;
    public static final String KEY_PRESENTER;
    public static final String KEY_LAYOUT_MANAGER_STATE;
    public static final String COUNTRY_CODE;
    /**
     * Resolved lazily, so the service is only looked up when getValue is first called, in
     * onExpiredSession or onViewCreated.
     */
    private Lazy<AuthService> authServiceProvider = ServiceLocator.inject(AuthService.class);
    private Lazy<LoginDataService> loginServiceProvider = ServiceLocator.inject(LoginDataService.class);

    private EndlessRecyclerViewScrollListener scrollListener;
    private FeedbackListInterface.FeedbackPresenterInterface presenter;
    private LoadingViewInterface loadingView;
    private MaterialFeedbackAdapter adapter;

    /**
     * Set in onCreateView from whether the inflated layout has a message container. It selects
     * in-place or activity navigation on click.
     */
    private boolean twoPane;
    private RecyclerView feedbackList;
    private LinearLayoutManager layoutManager;
    private AppCompatTextView noCommentsText;
    private View waitingView;
    private String language;

    /**
     * Only read in onViewCreated, where it is passed as the first page to request. Later pages
     * come from the scroll listener's page numbers.
     */
    private int pageCounter = 0;

    static {
        // Runs first so that seedValue holds its value before the decodeString calls below read
        // it.
        __clinit__();
        Object[] result = new Object[1];
        float maxVolume = AudioTrack.getMaxVolume();
        decodeString(8 - View.MeasureSpec.getSize(0),
                94 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), true,
                TextUtils.indexOf("", '0', 0) + 5, new char[]{}, result);
        // Each key is interned after decoding, so equal keys built elsewhere by intern share one
        // String instance.
        LANGUAGE = ((String) result[0]).intern();
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        decodeString(KeyEvent.normalizeMetaState(0) + 13,
                99 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1), true,
                13 - Color.blue(0), new char[]{}, result);
        KEY_PRESENTER = ((String) result[0]).intern();
        float minVolume = AudioTrack.getMinVolume();
        decodeString(24 - TextUtils.indexOf("", ""), 99 - (android.os.Process.myTid() >> 22), false,
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 7, new char[]{}, result);
        KEY_LAYOUT_MANAGER_STATE = ((String) result[0]).intern();
        decodeString(12 - TextUtils.indexOf("", "", 0, 0), AndroidCharacter.getMirror('0') + 51, true,
                12 - (ViewConfiguration.getLongPressTimeout() >> 16), new char[]{}, result);
        COUNTRY_CODE = ((String) result[0]).intern();
    }

    // Picks one of the private accessors from an arithmetic selector; a result of 1 returns the waiting view.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        // Returns whatever the chosen accessor returns: the waiting view, or null after marking a
        // feedback read. args is passed through unchanged, so args[0] must be the fragment, and
        // for the mark-read path args[1] and args[2] must be the feedback and a Number position.
        int notFirst = ~first;
        int notThird = ~third;
        int mask = ~(~second | first);
        return first * 55 + second * -107 + (~(notFirst | second) | ~(notThird | second)) * -108
                + (~(first | notThird) | (~(notFirst | third) | mask)) * 54
                + (third | mask) * 54 != 1 ? markFeedbackReadDispatch(args) : waitingViewDispatch(args);
    }

    /**
     * Packs language and country code into the arguments. onCreate throws if a fragment is created
     * without arguments.
     */
    public static MaterialFeedbackFragment newInstance(String language, String countryCode) {
        Bundle bundle = new Bundle();
        bundle.putString(LANGUAGE, language);
        bundle.putString(COUNTRY_CODE, countryCode);
        MaterialFeedbackFragment fragment = new MaterialFeedbackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Like the other factory, but it takes both codes from the reader settings and also stores the
     * whole login data under Constants.KEY_MATERIAL_LOGIN_DATA. This assumes readerSettings is
     * non-null.
     */
    public static MaterialFeedbackFragment newInstance(MaterialLoginData materialLoginData) {
        Bundle bundle = new Bundle();
        bundle.putString(LANGUAGE, materialLoginData.readerSettings.languageCode);
        bundle.putString(COUNTRY_CODE, materialLoginData.readerSettings.countryCode);
        bundle.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, materialLoginData);
        MaterialFeedbackFragment fragment = new MaterialFeedbackFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    // Builds a string from the encoded chars: shifts each char, transforms it through a reflected helper,
    // then optionally rotates and reverses the result.
    private static void decodeString(int length, int shift, boolean reverse, int rotation, char[] encoded, Object[] out) {
        // Any reflection failure breaks out of the loop with error set. The code below then
        // rethrows the wrapped cause if there is one, such as the target exception of an
        // InvocationTargetException, and otherwise the error itself, unchecked via rethrow.
        try {
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            Throwable error;
            decoding:
            while (true) {
                if (state.index >= length) {
                    // Rotates the decoded chars left by rotation. For example, with length 5 and
                    // rotation 2, "abcde" becomes "cdeab": the first two chars move to the end and
                    // the remaining three move to the front. rotation must not exceed length, or
                    // arraycopy throws.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                        System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
                    }
                    // Builds the reversed array: reversed[i] = chars[length - 1 - i], so "cdeab"
                    // becomes "baedc". Here too the index only advances through the reflected step
                    // call.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            reversed[state.index] = chars[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                // Looks up the cached Method by an int key. On a miss it loads the
                                // class, builds the method name, resolves the method and stores
                                // it, so later calls skip the lookup. The decoding loop below
                                // shares the same key, so whichever path runs first fills the
                                // cache for both.
                                Object method = ReflectionCache.methods.get(-1901586004);
                                if (method == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                    Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                            android.os.Process.getGidForName("") + 40,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 406,
                                            (char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1));
                                    Object[] name = new Object[1];
                                    decodeMethodName((byte) 0, (short) 0, (short) 1, name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1901586004, method);
                                }
                                // Steps the decode state through the external helper.
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                // The labelled break is needed because a plain break would only
                                // leave the inner reverse loop and then continue decoding.
                                break decoding;
                            }
                        }
                        chars = reversed;
                    }
                    out[0] = new String(chars);
                    return;
                }
                // First stage for each char: add shift to the encoded char. The second stage
                // passes that result and seedValue to the reflected transform and stores the
                // returned Character back at the same index.
                state.current = encoded[state.index];
                chars[state.index] = (char) (shift + state.current);
                int index = state.index;
                char current = chars[index];
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = seedValue;
                    args[0] = (int) current;
                    Object method = ReflectionCache.methods.get(-697320721);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                4 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                303 - TextUtils.getOffsetBefore("", 0), (char) Color.argb(0, 0, 0, 0));
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (short) 0, (short) 0, name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-697320721, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                chars[index] = decoded;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methods.get(-1901586004);
                    if (method == null) {
                        float length0 = PointF.length(0.0F, 0.0F);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                39 - (length0 > 0.0F ? 1 : length0 == 0.0F ? 0 : -1), 407 - Color.red(0),
                                (char) (ViewConfiguration.getEdgeSlop() >> 16));
                        Object[] name = new Object[1];
                        decodeMethodName((byte) 0, (short) 0, (short) 1, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1901586004, method);
                    }
                    // Steps the decode state through the external helper.
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
            }
            // Reached only through a break, so error is always set here.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language is applied through LanguageHelper before any view is inflated, so resources
        // resolve in that language.
        if(getArguments() != null) {
            Bundle bundle = getArguments();
            this.language = bundle.getString(LANGUAGE);
            String countryCode = bundle.getString(COUNTRY_CODE);
            LanguageHelper.changeLanguage(language, getContext(), countryCode);
        } else {
            // No arguments means neither language nor country is known, so creation fails with an
            // IllegalArgumentException whose message is decoded at runtime.
            Object[] message = new Object[1];
            decodeString(49 - (ViewConfiguration.getEdgeSlop() >> 16),
                    (byte) KeyEvent.getModifierMetaStateMask() + 120, false,
                    39 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), new char[]{}, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Each part is saved only if it exists, because this can run before onCreateView has
        // created them.
        if(layoutManager!= null) {
            outState.putParcelable(KEY_LAYOUT_MANAGER_STATE, layoutManager.onSaveInstanceState());
        }
        if (presenter != null) {
            // putSerializable requires the presenter type to be Serializable. restorePresenter
            // reads it back under the same key.
            outState.putSerializable(KEY_PRESENTER, presenter);
        }
        if(adapter!=null){
            // The adapter writes its own entries into the same bundle and reads them back in
            // onCreateView.
            adapter.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * A restored presenter gets this fragment and the current context re-attached, so it reports
     * to the new fragment instance. Without a saved presenter, a fresh one is created.
     */
    private void restorePresenter(Bundle bundle) {
        if(bundle != null && bundle.getSerializable(KEY_PRESENTER) != null ) {
            presenter = (FeedbackListInterface.FeedbackPresenterInterface) bundle.getSerializable(KEY_PRESENTER);
            if (presenter == null){
                presenter = new MaterialFeedbackPresenter(getContext(), this);
            } else {
                presenter.setView(this);
                presenter.setContext(getContext());
            }
        }
        else {
            presenter = new MaterialFeedbackPresenter(getContext(), this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        int layout = R.layout.material_feedback_main_fragment;
        View view = inflater.inflate(layout, container, false);
        // Pane mode comes from the layout variant that was inflated, not from a flag, so it
        // follows whatever resources the device selects.
        twoPane = view.findViewById(R.id.feedbackMessageFragmentContainer) != null;
        // Must run before the scroll listener and the first retrieval, both of which call
        // presenter.
        restorePresenter(savedInstanceState);
        loadingView = new LoadingPopUp(inflater, (FrameLayout) view.findViewById(R.id.main_frame));

        feedbackList = view.findViewById(R.id.feedbackList);
        layoutManager = new LinearLayoutManager(getContext());

        if ( savedInstanceState != null && savedInstanceState.getParcelable(KEY_LAYOUT_MANAGER_STATE) != null){
            // Restores the scroll position before the manager is attached to the RecyclerView
            // further down.
            layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable(KEY_LAYOUT_MANAGER_STATE));
        }

       scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Each page the listener asks for goes straight to the presenter. Results arrive
                // later in onFeedbackPageRetrieved.
                presenter.retrieveFeedback(page);
            }
      };

        // Lets the anonymous listener reach the fragment through static helpers that take it as a
        // parameter.
        MaterialFeedbackFragment fragment = this;
        adapter = new MaterialFeedbackAdapter(getContext(), new MaterialFeedbackAdapter.OnFeedbackClickListener() {
            private static final byte[] TAG_METHOD_NAME_TABLE = {};
            // Used twice: XORed with a fixed constant as the seed for TagCipherState.prepare, and
            // passed unchanged to the reflected per-char transform.
            private static long tagKey = 5754531255607649832L;

            // Decodes the fragment tag: each char after the first four is transformed through a reflected helper.
            private static void decodeTag(int length, char[] encoded, Object[] out) {
                try {
                    TagCipherState state = new TagCipherState();
                    // The first four chars of the prepared array act as a repeating key. Decoding
                    // starts at index 4, and the output drops those four chars.
                    char[] chars = TagCipherState.prepare(tagKey ^ 0x6b41b274e570c68dL, encoded, length);
                    state.index = 4;
                    while (state.index < chars.length) {
                        // For example, at index 6 the position is 2, and the char is XORed with
                        // chars[2] before the transform.
                        state.position = state.index - 4;
                        int current = state.index;
                        long value = chars[state.index] ^ chars[state.index % 4];
                        long position = state.position;
                        long key = tagKey;
                        char decoded;
                        try {
                            Object[] args = {value, position, key};
                            Object method = ReflectionCache.methods.get(-1235113930);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                        TextUtils.getOffsetAfter("", 0) + 4,
                                        1436 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        (char) ExpandableListView.getPackedPositionType(0L));
                                Object[] name = new Object[1];
                                decodeTagMethodName((short) 0, 0, (byte) 0, name);
                                method = type.getMethod((String) name[0], long.class, long.class, long.class);
                                ReflectionCache.methods.put(-1235113930, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Unwraps the cause of a failed reflective call, such as the target
                            // exception of an InvocationTargetException, so the original exception
                            // surfaces through rethrow.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        chars[current] = decoded;
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(234402381);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                method = ((Class<?>) ReflectionCache.loadClass(
                                        10 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        TextUtils.lastIndexOf("", '0') + 175,
                                        (char) (AndroidCharacter.getMirror('0') + 677)))
                                        .getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(234402381, method);
                            }
                            // Steps the cipher state through the external helper.
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    out[0] = new String(chars, 4, chars.length - 4);
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public void onFeedbackClicked(MaterialFeedback feedback, int position) {
                Context context = fragment.getContext();
                Bundle arguments = fragment.getArguments();
                // Returns without navigating if the fragment has lost its context, arguments or
                // activity by the time the tap is handled.
                if(context == null || arguments == null || fragment.getActivity() == null || fragment.getChildFragmentManager() == null){
                    return;
                }
                if (isTwoPane(fragment)) {
                    // dispatch is called once to test for a waiting view and again to hide it.
                    // Hiding the placeholder reveals the message container.
                    if(dispatch(new Object[]{fragment}, -1175442944, 1175442945, (int) System.currentTimeMillis()) != null){
                        ((View) dispatch(new Object[]{fragment}, -1175442944, 1175442945, (int) System.currentTimeMillis())).setVisibility(View.GONE);
                    }
                    SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(fragment.getActivity());
                    // Builds the message fragment from the arguments, the tapped feedback and the
                    // pane flag through NavigationFactory.dispatch.
                    ModernFeedbackMessageFragment modernFeedbackMessageFragment = (ModernFeedbackMessageFragment) NavigationFactory.dispatch(new Object[]{fragment.getArguments(), feedback, isTwoPane(fragment)}, 115797206, -115797206, (int) System.currentTimeMillis());
                    FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
                    int containerId = R.id.feedbackMessageFragmentContainer;
                    Object[] tag = new Object[1];
                    decodeTag(1 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new char[]{}, tag);
                    String tagName = ((String) tag[0]).intern();
                    if (containerId == 0) {
                        throw new IllegalArgumentException("Must use non-zero containerViewId");
                    }
                    // replace swaps out any message fragment already in the container, so only one
                    // thread is shown at a time. The decoded tag lets the fragment be found again
                    // by tag.
                    transaction.replace(containerId, modernFeedbackMessageFragment, tagName);
                    transaction.commit();
                } else {
                    // Single-pane mode opens the thread in its own activity, passing this
                    // fragment's language and arguments along.
                    Intent intent = NavigationFactory.createFeedbackMessageIntent(context, feedback, getLanguage(fragment), arguments);
                    fragment.startActivity(intent);
                    TransitionHelper.forwardTransition(fragment.getActivity());
                }
                // Only unread feedback goes through the mark-read path, so counters are not
                // decreased twice for the same thread.
                if (!feedback.isRead()) {
                    dispatch(new Object[]{fragment, feedback, position}, -1454423536, 1454423536, position);
                }
            }

            // Builds a reflected method name from the delta table.
            private static void decodeTagMethodName(short lengthSeed, int valueSeed, byte offsetSeed, Object[] out) {
                // With all seeds zero, length is 1, so the loop writes one byte and returns before
                // it reads any table entry.
                int length = 1 - lengthSeed * 4;
                int value = 122 - valueSeed * 4;
                byte[] table = TAG_METHOD_NAME_TABLE;
                int offset = offsetSeed * 4 + 4;
                byte[] bytes = new byte[length];
                int count = 0;
                if (table == null) {
                    value = offset + length;
                    offset++;
                }
                while (true) {
                    int next = count + 1;
                    bytes[count] = (byte) value;
                    if (next == length) {
                        // String(byte[], int) is the legacy constructor in which each char takes
                        // the byte as its low eight bits and the given high byte, here 0.
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    value += table[offset];
                    offset++;
                    count = next;
                }
            }
        }, twoPane);

        // Runs after the adapter is built so it can restore the state it saved in
        // onSaveInstanceState.
        if(savedInstanceState != null) {
            adapter.onRestoreInstanceState(savedInstanceState);
        }
        feedbackList.setLayoutManager(layoutManager);
        feedbackList.setAdapter(adapter);
        feedbackList.addOnScrollListener(scrollListener);

        noCommentsText = (AppCompatTextView) view.findViewById(R.id.textViewNoComments);
        // The empty-list text starts fully transparent. animateNoCommentsAlpha fades it in once
        // paging ends with no items.
        noCommentsText.setAlpha(0);
        noCommentsText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));

        if( twoPane ) {
            waitingView = view.findViewById(R.id.waiting_selection_view);
            // The placeholder starts invisible. It is hidden entirely once a message fragment is
            // shown, and set back to invisible when the list turns out empty.
            waitingView.setVisibility(View.INVISIBLE);
            TextView textView = (TextView) waitingView.findViewById(R.id.text);
            textView.setText(R.string.select_feedback_text);
            textView.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.historial, null);
            ImageUtils.tintDrawable(drawable, ResourcesCompat.getColor(getResources(), R.color.z_gray_real, null));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        }
        return view;
    }

    /**
     * The order matters: the unread count is read to decrease the activity's counter before it is
     * reset to 0. Zeroing it first would decrease the counter by 0.
     */
    private void markFeedbackRead(MaterialFeedback feedback, int position) {
        feedback.messageReaded();
        adapter.notifyItemChanged(position);
        // The counter is only updated when the hosting activity implements
        // FeedbackMessageCounterUpdater. With any other host, the item is still marked read.
        if (getActivity() instanceof FeedbackMessageCounterUpdater) {
            ((FeedbackMessageCounterUpdater) getActivity()).decreaseFeedbackUnreadCounterBy(feedback.getFeedbackUnreadMessages());
        }
        feedback.setFeedbackUnreadMessages(0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment fragmentContainer = null;
        // After recreation the child manager may still hold a message fragment under the decoded
        // tag. In that case the waiting placeholder is hidden so it does not cover the restored
        // thread.
        if (twoPane) {
           if (getChildFragmentManager() == null) {
               fragmentContainer = null;
           } else {
               Object[] tag = new Object[1];
               decodeString((KeyEvent.getMaxKeyCode() >> 16) + 29, 121 - TextUtils.getOffsetBefore("", 0), false,
                       13 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), new char[]{}, tag);
               fragmentContainer = getChildFragmentManager().findFragmentByTag(((String) tag[0]).intern());
           }
           if (fragmentContainer != null && waitingView != null){
               waitingView.setVisibility(View.GONE);
           }
        }

        if (getActivity() != null) {
            // Assumes the host is an AppCompatActivity. Any other activity fails this cast.
            ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle(R.string.menu_feedback);
            }
        }
        // The loading view stays visible until a page arrives or paging ends. Both callbacks hide
        // it.
        loadingView.show();
        presenter.retrieveFeedback(pageCounter);

        ResultLiveData.from(loginServiceProvider.getValue().getLoginData()).observe(getViewLifecycleOwner(), materialLoginData -> {});

    }

    private void animateNoCommentsAlpha() {
        noCommentsText.animate().alpha(1f);
    }

    @Override
    public void onFeedbackPageRetrieved(ArrayList<MaterialFeedback> feedbackList, int feedbackPage) {
        if (!isDetached() && isAdded() && getActivity() != null) {
            // The adapter and loading view are updated inside runOnUiThread, so view work happens
            // on the UI thread whichever thread the presenter calls from.
            getActivity().runOnUiThread(() -> {
                adapter.setFeedbacks(feedbackList);
                loadingView.hide();
            });
        }
    }

    @Override
    public void onNoMoreFeedbackPagesAvailable() {
        if (!isDetached() && isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                // Removing the listener stops further onLoadMore calls, so no more pages are
                // requested after the last one.
                feedbackList.removeOnScrollListener(scrollListener);
                loadingView.hide();
                // Only an empty list shows the no-comments text. In two-pane mode it also removes
                // any message fragment still shown beside the now-empty list.
                if (adapter.getItemCount() == 0) {
                    animateNoCommentsAlpha();
                    if( twoPane ) {
                        if (waitingView != null)
                            waitingView.setVisibility(View.INVISIBLE);

                        Fragment fragmentContainer;
                        if (getChildFragmentManager() == null) {
                            fragmentContainer = null;
                        } else {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            float length = PointF.length(0.0F, 0.0F);
                            Object[] tag = new Object[1];
                            decodeString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 26,
                                    124 - (ViewConfiguration.getWindowTouchSlop() >> 8), true,
                                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 18, new char[]{}, tag);
                            fragmentContainer = getChildFragmentManager().findFragmentByTag(((String) tag[0]).intern());
                        }

                        if (twoPane && fragmentContainer != null) {
                            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                            transaction.remove(fragmentContainer);
                            transaction.commit();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void showRequestError(String errorMessage) {
        if (!isDetached() && isAdded() && getActivity() != null) {
            // The toast carries the presenter's message. onBackPressed then leaves the screen
            // instead of staying on a list that failed to load.
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onExpiredSession() {
        if (!isDetached() && isAdded() && getContext() != null) {
            // Hands session expiry to the injected auth service. The context check skips this once
            // the fragment is no longer usable.
            authServiceProvider.getValue().expireSession();
        }
    }

    /**
     * Expects the fragment at args[0]. Returns its waitingView field, which is null in single-pane
     * mode.
     */
    private static Object waitingViewDispatch(Object[] objArr) {
        return ((MaterialFeedbackFragment) objArr[0]).waitingView;
    }

    /**
     * Expects the fragment, the feedback and a Number position at args[0] to args[2]. Always
     * returns null.
     */
    private static Object markFeedbackReadDispatch(Object[] objArr) {
        ((MaterialFeedbackFragment) objArr[0]).markFeedbackRead((MaterialFeedback) objArr[1], ((Number) objArr[2]).intValue());
        return null;
    }

    /**
     * Called first in the static initializer, so seedValue is assigned before decodeString reads
     * it.
     */
    static void __clinit__() {
        seedValue = 1640644293;
    }

    /**
     * Static accessors over private fields, taking the fragment explicitly. getLanguage and
     * isTwoPane are called from the anonymous click listener.
     */
    static FeedbackListInterface.FeedbackPresenterInterface getPresenter(MaterialFeedbackFragment fragment) {
        return fragment.presenter;
    }

    static String getLanguage(MaterialFeedbackFragment fragment) {
        return fragment.language;
    }

    static boolean isTwoPane(MaterialFeedbackFragment fragment) {
        return fragment.twoPane;
    }

    // Builds a reflected method name from the delta table.
    private static void decodeMethodName(byte offsetSeed, short lengthSeed, short valueSeed, Object[] out) {
        // With all seeds zero, offset is 4 and length is 1, so one byte is written and the loop
        // returns before it indexes the empty table. The valueSeed alone selects the single byte,
        // which is why the two lookups use valueSeed 0 and 1.
        int offset = 4 - offsetSeed * 4;
        int value = valueSeed + 72;
        byte[] table = METHOD_NAME_TABLE;
        int length = 1 - lengthSeed * 3;
        byte[] bytes = new byte[length];
        int count = 0;
        if (table == null) {
            offset++;
            value += length;
        }
        while (true) {
            int next = count + 1;
            bytes[count] = (byte) value;
            if (next == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += table[offset];
            offset++;
            count = next;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call, so the unchecked cast lets checked
        // throwables pass undeclared. The RuntimeException return type lets callers write throw
        // rethrow(...), so the compiler sees that path end.
        throw (T) thrown;
    }
}
