/*
 * Shows the message thread of one feedback item and lets the user answer it, either by posting
 * through a presenter or, in flavors without the chat box, by composing an email to the buyer.
 * newInstance stores the feedback, login data and two-pane flag as arguments. onCreate takes the
 * feedback from saved state or from those arguments, onCreateView builds the widgets and then the
 * presenter, and onViewCreated starts loading messages. The presenter answers through the
 * FeedbackMessageInterface.View callbacks, which update the list, the send button and the progress
 * bar. Bundle keys and other text are built at run time by decodeText and decodeString, and three
 * private actions run through dispatchAction by a computed selector.
 */
package com.ixvaza.feedback.view.materialFeedback.ModernFeedbackMessage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.config.SDKFlavorConstants;
import com.ixvaza.feedback.view.materialFeedback.model.MaterialFeedback;
import com.ixvaza.model.Constants;
import com.ixvaza.model.FeedbackMessage;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.utils.SpeedyLinearLayoutManager;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.dialogs.AlertDialogFragment;
import com.ixvaza.view.loading.LoadingPopUp;
import com.ixvaza.view.loading.LoadingViewInterface;
import com.ixvaza.viewutils.extensions.IntentExtensionsKt;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import support.CipherState;
import support.DecodeState;
import o.DimensionUtils;
import support.NavigationFactory;
import o.ImageUtils;
import support.NullChecks;
import common.LazyValue;
import support.ReflectionCache;
import support.ResourceHelper;
import o.RobotoTypefaceProvider;
import common.ServiceInjector;
import o.ReaderSettings2;

/**
 * The fragment owns the widgets and forwards user actions to the presenter, which answers through
 * messagesRetrieved, messageSentSuccess, messageSentFailed, canNotRetrieveMessages and
 * onExpiredSession. The widget fields are assigned in onCreateView, so the callbacks and
 * onSaveInstanceState rely on that method having run.
 */
public class ModernFeedbackMessageFragment extends Fragment implements FeedbackMessageInterface.View {

    /**
     * Increments that decodeBytes adds, one for each byte after the first, when it builds member
     * names for reflective lookups.
     */
    private static final byte[] NAME_DELTAS = {};
    private static final int NAME_SELECTOR = 11;
    /**
     * Static keys folded into every character produced by decodeString. They are assigned by
     * initCipherKeys, which the static initializer runs before its first decode call.
     */
    private static long longKey;
    private static int mappingKey;
    private static char charKey;
    /**
     * Table that decodeText maps one character at a time and then slices with the start and length
     * parameters.
     */
    private static char[] charTable;

    /**
     * Assigned once in the static initializer from decoded output, like the three constants below.
     * intern() makes each value the canonical String instance.
     */
    public static final String TAG;

    public static final String MESSAGE_COUNTER;

    public static final String IS_TWO_PANE_MODE;

    public static final String FEEDBACK_OPERATION;

    /**
     * Created or restored by initPresenter at the end of onCreateView. onViewCreated and
     * sendMessage call it without a null check, so it must be set by then.
     */
    private FeedbackMessageInterface.Presenter presenter;
    private ModernFeedbackMessagesAdapter messagesAdapter;
    private SpeedyLinearLayoutManager layoutManager;
    private AppCompatEditText messageInput;
    private AppCompatButton replyButton;
    private AppCompatImageButton sendButton;
    private RecyclerView recyclerView;
    private LoadingViewInterface loadingView;
    private ProgressBar progressBar;
    /**
     * The feedback thread shown here. onCreate sets it from saved state when present and from the
     * arguments otherwise. The toolbar button, profile and operation navigation and the email
     * reply all read it.
     */
    private MaterialFeedback feedback;
    private View chatBox;

    /**
     * Becomes true once the first message list arrives. From then on every layout change of the
     * list scrolls to the latest message, not only the changes that shrink it.
     */
    private boolean messagesLoaded = false;
    /**
     * Counts sends started from this screen. It is incremented before the presenter reports
     * success or failure and is carried across recreation through the saved state.
     */
    private int sentCount = 0;

    /**
     * Resolved on the first getValue(), which happens only in onExpiredSession.
     */
    private LazyValue<AuthService> authServiceProvider = ServiceInjector.lazyInject(AuthService.class);

    static {
        // Must run first: decodeString mixes longKey, mappingKey and charKey into each output
        // character and decodeText reads charTable, so decoding earlier would read those fields
        // before they are assigned.
        initCipherKeys();
        Object[] tag = new Object[1];
        decodeText(new byte[]{}, new int[]{}, false, tag);
        TAG = ((String) tag[0]).intern();
        // The key character and offset passed to decodeString are computed at run time from
        // platform queries combined with constants. They are only inputs to the decoding
        // arithmetic and are used nowhere else.
        char counterChar = (char) (ImageFormat.getBitsPerPixel(0) + 10387);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] messageCounter = new Object[1];
        decodeString(counterChar, new char[]{}, new char[]{},
                875396914 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), new char[]{},
                messageCounter);
        MESSAGE_COUNTER = ((String) messageCounter[0]).intern();
        Object[] twoPaneMode = new Object[1];
        decodeText(new byte[]{1, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 0, 1, 1}, new int[]{}, false, twoPaneMode);
        IS_TWO_PANE_MODE = ((String) twoPaneMode[0]).intern();
        Object[] feedbackOperation = new Object[1];
        decodeString((char) ((android.os.Process.myTid() >> 22) + 25403), new char[]{}, new char[]{},
                KeyEvent.getDeadChar(0, 0), new char[]{}, feedbackOperation);
        FEEDBACK_OPERATION = ((String) feedbackOperation[0]).intern();
    }

    /**
     * Packs the three inputs into the fragment's arguments: the feedback and the two-pane flag
     * under keys built at run time, and the login data under Constants.KEY_MATERIAL_LOGIN_DATA.
     * The two-pane key comes from the same decodeText call used by IS_TWO_PANE_MODE, onCreate and
     * dispatchAction, so the writer and every reader agree on it.
     */
    public static ModernFeedbackMessageFragment newInstance(final MaterialFeedback feedback, final MaterialLoginData data, final boolean isTwoPaneMode) {
        Bundle bundle = new Bundle();
        Object[] feedbackKey = new Object[1];
        decodeString((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 25403), new char[]{}, new char[]{},
                TextUtils.indexOf("", '0', 0) + 1, new char[]{}, feedbackKey);
        bundle.putSerializable(((String) feedbackKey[0]).intern(), feedback);
        Object[] twoPaneKey = new Object[1];
        decodeText(new byte[]{1, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 0, 1, 1}, new int[]{}, false, twoPaneKey);
        bundle.putBoolean(((String) twoPaneKey[0]).intern(), isTwoPaneMode);
        // Read back by shareFeedbackByEmail, which casts it to MaterialLoginData.
        bundle.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, data);
        ModernFeedbackMessageFragment modernFeedbackMessageFragment = new ModernFeedbackMessageFragment();
        modernFeedbackMessageFragment.setArguments(bundle);
        return modernFeedbackMessageFragment;
    }

    /**
     * Chooses where the feedback comes from: a copy in saved state wins over the arguments, so
     * recreation keeps the instance that onSaveInstanceState stored. It also restores sentCount
     * and turns on the options menu only when the two-pane flag in the arguments is true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean restored = false;
        if (savedInstanceState != null) {
            Object[] checkKey = new Object[1];
            decodeString((char) (TextUtils.indexOf("", '0', 0) + 25404), new char[]{}, new char[]{},
                    View.MeasureSpec.getSize(0), new char[]{}, checkKey);
            // The key is built twice, once for this presence check and again for the read, each
            // time with its own platform-derived inputs.
            if (savedInstanceState.getSerializable(((String) checkKey[0]).intern()) != null) {
                Object[] feedbackKey = new Object[1];
                decodeString((char) (25403 - (ViewConfiguration.getJumpTapTimeout() >> 16)), new char[]{},
                        new char[]{}, ViewConfiguration.getScrollBarFadeDuration() >> 16, new char[]{}, feedbackKey);
                feedback = (MaterialFeedback) savedInstanceState.getSerializable(((String) feedbackKey[0]).intern());
                restored = true;
            }
        }
        // Precondition: the fragment was built by newInstance, because getArguments() is
        // dereferenced here without a null check.
        if (!restored) {
            Bundle arguments = getArguments();
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] feedbackKey = new Object[1];
            decodeString((char) (25404 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), new char[]{},
                    new char[]{}, -1 - TextUtils.lastIndexOf("", '0', 0, 0), new char[]{}, feedbackKey);
            feedback = (MaterialFeedback) arguments.getSerializable(((String) feedbackKey[0]).intern());
        }
        if (savedInstanceState != null) {
            Object[] counterKey = new Object[1];
            decodeString((char) (Color.green(0) + 10386), new char[]{}, new char[]{},
                    View.MeasureSpec.getMode(0) + 875396913, new char[]{}, counterKey);
            // Falls back to 0 when the bundle has no counter entry.
            sentCount = savedInstanceState.getInt(((String) counterKey[0]).intern(), 0);
        }
        Bundle arguments = getArguments();
        Object[] twoPaneKey = new Object[1];
        decodeText(new byte[]{1, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 0, 1, 1}, new int[]{}, false, twoPaneKey);
        // Only the two-pane layout gets the toolbar buyer button that onCreateOptionsMenu builds.
        if (arguments.getBoolean(((String) twoPaneKey[0]).intern(), false)) {
            setHasOptionsMenu(true);
        }

    }

    /**
     * Adds one always-visible action item. Its view is an inflated button that shows the buyer's
     * name beside a right arrow tinted with the primary color, and tapping it opens the buyer's
     * profile.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        View titleButton = getLayoutInflater().inflate(R.layout.feedback_toolbar_button, null);
        AppCompatTextView subtitle = titleButton.findViewById(R.id.subTitle);
        subtitle.setText(this.feedback.getBuyerName());
        Drawable arrow = ResourceHelper.getDrawable(getResources(), R.drawable.ic_keyboard_arrow_right, null);
        ImageUtils.tintDrawable(arrow, ResourceHelper.getColor(getResources(), R.color.primary, null));
        AppCompatImageView buttonArrow = titleButton.findViewById(R.id.subtitleArrow);
        buttonArrow.setImageDrawable(arrow);
        // setPadding takes whole pixels, so the 8-unit value scaled by the density helper is
        // rounded, with a fraction of .5 or more going up.
        int padding = Math.round(DimensionUtils.scaleByDensity(8.0F, getResources()));
        titleButton.setPadding(padding, padding, padding, padding);
        // Resolving the theme attribute needs an attached context. Without one the button gets no
        // selectable background, but the menu item is still added.
        if (getContext() != null) {
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            titleButton.setBackgroundResource(outValue.resourceId);
        }
        titleButton.setOnClickListener(v -> {
            this.openProfile();
        });
        // The item uses R.string.Guardar as its title. Because an action view is set and the item
        // is shown always, the inflated button is what appears in the toolbar.
        menu.add(Menu.NONE, R.id.action_bar_button, 0, R.string.Guardar)
                .setActionView(titleButton)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * Opens the buyer's client detail screen, passing the whole arguments bundle plus the buyer
     * id. Nothing happens when the fragment has no context or no arguments.
     */
    final void openProfile() {
        Context context = this.getContext();
        Bundle arguments = this.getArguments();
        if (context != null && arguments != null) {
            startActivity(NavigationFactory.createClientDetailIntent(context, arguments, feedback.getBuyerId()));
            TransitionHelper.inToUpTransition(getActivity());
        }
    }

    /**
     * Saves five entries: the feedback, the layout manager's scroll state, the unsent draft,
     * sentCount and, when present, the presenter as a Serializable. onCreate, onCreateView and
     * initPresenter read them back during recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        Object[] feedbackKey = new Object[1];
        decodeString((char) (25403 - (android.os.Process.myTid() >> 22)), new char[]{}, new char[]{},
                ViewConfiguration.getEdgeSlop() >> 16, new char[]{}, feedbackKey);
        outState.putSerializable(((String) feedbackKey[0]).intern(), feedback);
        Object[] layoutKey = new Object[1];
        decodeString((char) (TextUtils.indexOf("", '0', 0) + 1), new char[]{}, new char[]{},
                ViewConfiguration.getWindowTouchSlop() >> 8, new char[]{}, layoutKey);
        // layoutManager and messageInput are assigned in onCreateView, so this step assumes the
        // view was created before state is saved.
        outState.putParcelable(((String) layoutKey[0]).intern(), layoutManager.onSaveInstanceState());
        Object[] messageKey = new Object[1];
        decodeText(new byte[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0}, new int[]{}, false, messageKey);
        outState.putString(((String) messageKey[0]).intern(), messageInput.getText().toString());
        Object[] counterKey = new Object[1];
        decodeString((char) (-16766830 - Color.rgb(0, 0, 0)), new char[]{}, new char[]{},
                View.resolveSizeAndState(0, 0, 0) + 875396913, new char[]{}, counterKey);
        outState.putInt(((String) counterKey[0]).intern(), sentCount);
        // Local copy, read once for the null check and once for the put.
        FeedbackMessageInterface.Presenter currentPresenter = presenter;
        if (currentPresenter != null) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] presenterKey = new Object[1];
            decodeString((char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 51509),
                    new char[]{}, new char[]{}, -1709137600 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                    new char[]{}, presenterKey);
            // Stored so that initPresenter can reuse this presenter instead of building a new one.
            outState.putSerializable(((String) presenterKey[0]).intern(), currentPresenter);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Reuses a presenter stored in saved state and reconnects it to this fragment with setView and
     * to the current context with setContext. Otherwise it builds a new FeedbackMessagePresenter
     * for the current feedback. It runs from onCreateView, after onCreate has set feedback.
     */
    private void initPresenter(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Object[] checkKey = new Object[1];
            decodeString((char) (51507 - ExpandableListView.getPackedPositionChild(0L)), new char[]{}, new char[]{},
                    (ViewConfiguration.getJumpTapTimeout() >> 16) - 1709137600, new char[]{}, checkKey);
            if (savedInstanceState.getSerializable(((String) checkKey[0]).intern()) != null) {
                Object[] presenterKey = new Object[1];
                decodeString((char) (AndroidCharacter.getMirror('0') + 51460), new char[]{}, new char[]{},
                        -1709137600 - ExpandableListView.getPackedPositionType(0L), new char[]{}, presenterKey);
                FeedbackMessageInterface.Presenter restored = (FeedbackMessageInterface.Presenter) savedInstanceState
                        .getSerializable(((String) presenterKey[0]).intern());
                presenter = restored;
                // If the second read yields null, a new presenter is built instead, so presenter
                // is non-null on every path out of this method.
                if (restored == null) {
                    presenter = new FeedbackMessagePresenter(feedback, getContext(), this);
                    return;
                }
                restored.setView(this);
                presenter.setContext(getContext());
                return;
            }
        }
        presenter = new FeedbackMessagePresenter(feedback, getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the message screen and wires the widgets and listeners. It then restores the
        // draft and the list position, and creates the presenter last. The list starts fully
        // transparent until messages arrive.
        View viewFragment = inflater.inflate(R.layout.modern_message_view, container, false);
        // The loading overlay is placed inside mainFrame, which must be a FrameLayout because of
        // the cast.
        this.loadingView = new LoadingPopUp(inflater, (FrameLayout) viewFragment.findViewById(R.id.mainFrame));
        recyclerView = viewFragment.findViewById(R.id.reyclerview_message_list);
        sendButton = viewFragment.findViewById(R.id.button_chatbox_send);
        chatBox = viewFragment.findViewById(R.id.layout_chatbox);
        replyButton = viewFragment.findViewById(R.id.replyButton);
        messageInput = viewFragment.findViewById(R.id.edittext_chatbox);
        progressBar = viewFragment.findViewById(R.id.progressBar1);
        progressBar.setVisibility(View.GONE);
        // Flavors without the inline chat box hide it and show a reply button, which opens an
        // email to the buyer instead of posting through the presenter.
        if (!SDKFlavorConstants.HAS_CHATBOX_ON_FEEDBACK) {
            chatBox.setVisibility(View.GONE);
            replyButton.setVisibility(View.VISIBLE);
            replyButton.setOnClickListener(view -> {
                onSendClicked();
            });
        }
        messageInput.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        // Keeps the send button in step with the draft: non-blank text enables and tints it, while
        // blank or whitespace-only text disables and greys it.
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int paramInt1, int paramInt2, int paramInt3) {
                // Não implementado
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int paramInt1, int paramInt2, int paramInt3) {
                // Não implementado
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (isNotBlank(editable.toString())) {
                    tintSendButton();
                } else {
                    disableSendButton();
                }
            }
        });

        // Restores the draft saved by onSaveInstanceState. setText runs the watcher above, so the
        // send button matches the restored text.
        String savedMessage = "";
        if (savedInstanceState != null) {
            Object[] messageKey = new Object[1];
            decodeText(new byte[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0}, new int[]{}, false, messageKey);
            savedMessage = savedInstanceState.getString(((String) messageKey[0]).intern(), "");
        }
        messageInput.setText(savedMessage);
        sendButton.setOnClickListener(view -> {
            sendMessage();
        });

        // Taps reported by the adapter open the operation detail for this feedback.
        messagesAdapter = new ModernFeedbackMessagesAdapter(getContext(), v -> {
            openOperationDetail();
        });
        layoutManager = new SpeedyLinearLayoutManager(getContext());
        layoutManager.setItemPrefetchEnabled(false);

        // The saved scroll position is applied to the layout manager before the layout manager is
        // attached to the RecyclerView below.
        if (savedInstanceState != null) {
            Object[] checkKey = new Object[1];
            decodeString((char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), new char[]{}, new char[]{},
                    Color.green(0), new char[]{}, checkKey);
            if (savedInstanceState.getParcelable(((String) checkKey[0]).intern()) != null) {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                Object[] layoutKey = new Object[1];
                decodeString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), new char[]{}, new char[]{},
                        complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1, new char[]{}, layoutKey);
                layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable(((String) layoutKey[0]).intern()));
            }
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(messagesAdapter);
        // Kept invisible until messagesRetrieved fades it in to full opacity, so an empty list is
        // not shown while loading.
        recyclerView.setAlpha(0f);
        // Each layout change passes the new and old bottom edges. A shrink gives, for example,
        // bottom 900 against oldBottom 1400.
        recyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            scrollToLatestMessageIfNeeded(bottom, oldBottom);
        });
        // Called after the widgets are assigned, since the presenter receives this fragment as its
        // view.
        initPresenter(savedInstanceState);
        return viewFragment;
    }

    /**
     * Path used by the reply button when the chat box is hidden. It composes an email rather than
     * sending through the presenter.
     */
    final void onSendClicked() {
        shareFeedbackByEmail();
    }

    /**
     * Ignores blank drafts. Otherwise it hides the keyboard, swaps the send button for the
     * progress bar, disables the button, builds a non-buyer FeedbackMessage stamped with the
     * current time and hands it to the presenter. messageSentSuccess, or the failure dialog's
     * button, brings the send button back.
     */
    final void sendMessage() {
        String messageString = messageInput.getText().toString();
        if (isNotBlank(messageString)) {
            SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());
            sendButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            disableSendButton();
            FeedbackMessage message = new FeedbackMessage();
            // The date pattern and the locale's language come from decodeText and are applied
            // through SimpleDateFormat, so the stored date text follows that pattern and language.
            Object[] pattern = new Object[1];
            decodeText(new byte[]{}, new int[]{}, false, pattern);
            String datePattern = ((String) pattern[0]).intern();
            Object[] language = new Object[1];
            decodeText(new byte[]{1, 0}, new int[]{}, true, language);
            Locale locale = new Locale(((String) language[0]).intern());
            SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, locale);
            message.setDate(dateFormat.format(Calendar.getInstance().getTime()));
            message.setMessage(messageString);
            message.setIsBuyerMessage(false);
            presenter.sendNewMessage(message);
            // Counted when the send starts rather than on success, so failed attempts are included
            // too.
            sentCount++;
        }
    }

    /**
     * On every layout change it writes an error-level log entry with a tag and text built at run
     * time. It then scrolls to the newest message when the list got shorter (bottom 900 against
     * oldBottom 1400) or once messages have loaded. The scroll is posted so that it runs after the
     * current layout pass.
     */
    final void scrollToLatestMessageIfNeeded(int bottom, int oldBottom) {
        Object[] logTag = new Object[1];
        decodeString((char) (android.os.Process.myPid() >> 22), new char[]{}, new char[]{},
                -1092943934 + (KeyEvent.getMaxKeyCode() >> 16), new char[]{}, logTag);
        String tag = ((String) logTag[0]).intern();
        Object[] logMessage = new Object[1];
        decodeText(new byte[]{1, 1, 1, 1, 0, 1}, new int[]{}, true, logMessage);
        Log.e(tag, ((String) logMessage[0]).intern());
        if (bottom < oldBottom || messagesLoaded) {
            recyclerView.post(this::scrollToLatest);
        }
    }

    /**
     * Target of dispatchAction selector 1. It sets a milliseconds-per-inch value far below the 150
     * used by messageSentSuccess, then smooth-scrolls to getItemCount(), which is 12 for a list of
     * 12 items.
     */
    private static Object scrollToBottom(Object[] args) {
        ModernFeedbackMessageFragment fragment = (ModernFeedbackMessageFragment) args[0];
        fragment.layoutManager.setMillisecondsPerInch(0.01F);
        int gotoPosition = fragment.messagesAdapter.getItemCount();
        fragment.recyclerView.smoothScrollToPosition(gotoPosition);
        return null;
    }

    /**
     * Builds an email intent to the buyer; the action, data URI, recipient key and body key are
     * built by decodeString. The body is the logged-in profile name, a separator and the localized
     * ha_respondido_tu_comentario text, and tryStartActivity launches it with
     * R.string.action_send_email passed along.
     */
    private void shareFeedbackByEmail() {
        // The login data must be in the arguments written by newInstance, because credentials is
        // read from it below without a check.
        MaterialLoginData materialLoginData = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        Object[] action = new Object[1];
        decodeString((char) (44531 - Color.red(0)), new char[]{}, new char[]{}, View.combineMeasuredStates(0, 0),
                new char[]{}, action);
        Intent emailIntent = new Intent(((String) action[0]).intern());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] uri = new Object[1];
        decodeString((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1), new char[]{},
                new char[]{}, -1527965637 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), new char[]{}, uri);
        emailIntent.setData(Uri.parse(((String) uri[0]).intern()));
        // A single recipient: the buyer's email, wrapped in a one-element array as the extra
        // requires.
        String[] recipients = {feedback.getBuyerEmail()};
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] recipientsKey = new Object[1];
        decodeString((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 27628), new char[]{},
                new char[]{}, TextUtils.indexOf("", "", 0, 0), new char[]{}, recipientsKey);
        emailIntent.putExtra(((String) recipientsKey[0]).intern(), recipients);
        StringBuilder builder = new StringBuilder();
        ReaderSettings2 profile = materialLoginData.credentials;
        // When credentials is null, NullChecks.throwUninitialized runs before anything
        // dereferences the profile.
        if (profile == null) {
            // lateinit property was never set
            NullChecks.throwUninitialized("");
            profile = null;
        }
        StringBuilder builder1 = builder.append(profile.getName());
        Object[] separator = new Object[1];
        decodeText(new byte[]{0}, new int[]{}, false, separator);
        builder1.append(((String) separator[0]).intern())
                .append(getString(R.string.ha_respondido_tu_comentario));
        Object[] textKey = new Object[1];
        decodeString((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 48845), new char[]{}, new char[]{},
                ViewConfiguration.getTouchSlop() >> 8, new char[]{}, textKey);
        emailIntent.putExtra(((String) textKey[0]).intern(), builder1.toString());
        IntentExtensionsKt.tryStartActivity(emailIntent, requireContext(), true, R.string.action_send_email);
    }

    /**
     * trim() drops leading and trailing characters up to U+0020, so "  \n" counts as blank while "
     * a " does not.
     */
    private static boolean isNotBlank(String messageString) {
        return messageString.trim().length() > 0;
    }

    /**
     * Routed through dispatchAction, whose selector works out to the sum of the first two
     * arguments: 321604018 + (-321604016) = 2. That branch disables the send button and tints it
     * with inactive_button_color.
     */
    private void disableSendButton() {
        dispatchAction(new Object[]{this}, 321604018, -321604016, System.identityHashCode(this));
    }

    /**
     * Counterpart of disableSendButton: it re-enables the button and tints its drawable with the
     * primary color.
     */
    private void tintSendButton() {
        sendButton.setEnabled(true);
        ImageUtils.tintDrawable(sendButton.getDrawable(), ResourceHelper.getColor(getResources(), R.color.primary, null));
    }

    /**
     * Retrieval starts here, after onCreateView has created the presenter. The loading overlay
     * stays up until messagesRetrieved hides it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingView.show();
        presenter.retrieveMessages();
    }

    /**
     * The UI work is posted with runOnUiThread so it runs on the main thread whichever thread
     * calls this, and it is dropped when there is no activity. messagesLoaded is set before
     * setFeedback, so the layout change caused by the new items triggers a scroll to the latest
     * message.
     */
    @Override
    public void messagesRetrieved(ArrayList<FeedbackMessage> messages) {

        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                messagesLoaded = true;
                messagesAdapter.setFeedback(feedback, messages);
                recyclerView.animate().alpha(1.0f);
                loadingView.hide();
            });
        }
    }

    /**
     * Shows the error in an alert whose accept button restores the send button and hides the
     * progress bar. Nothing is shown once the fragment is no longer added.
     */
    @Override
    public void messageSentFailed(FeedbackMessage feedbackMessage, String errorMessage) {
        if (isAdded()) {
            DialogFragment dialog = AlertDialogFragment.newInstance(null, errorMessage,
                    getString(R.string.Aceptar), null, false,
                    (dialogInterface, which) -> {
                        showSendButton();
                    }, null);
            Object[] dialogTag = new Object[1];
            decodeText(new byte[]{}, new int[]{}, true, dialogTag);
            dialog.show(getChildFragmentManager(), ((String) dialogTag[0]).intern());
        }
    }

    /**
     * Re-tints the button only for a non-blank draft. With a blank draft the button reappears but
     * stays disabled, as sendMessage left it.
     */
    final void showSendButton() {
        if (isNotBlank(messageInput.getText().toString())) {
            tintSendButton();
        }
        sendButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * On the main thread it clears the draft, and the watcher then disables the button. It appends
     * the sent message, restores the button and, after 250 ms, smooth-scrolls to position
     * getItemCount() at 150 milliseconds per inch.
     */
    @Override
    public void messageSentSuccess(FeedbackMessage message) {
        if (isAdded() && getActivity() != null) {
            getActivity().runOnUiThread(() -> {

                messageInput.setText("");
                messagesAdapter.addMessage(message);
                sendButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                recyclerView.postDelayed(() -> {
                    layoutManager.setMillisecondsPerInch(150.0F);
                    int itemCount = messagesAdapter.getItemCount();
                    recyclerView.smoothScrollToPosition(itemCount);
                }, 250L);
            });
        }
    }

    /**
     * A failed load closes the screen: the error is shown as a long toast and the activity handles
     * a back press.
     */
    @Override
    public void canNotRetrieveMessages(String errorMessage) {
        if (isAdded() && getActivity() != null) {
            Toast.makeText(getContext(), errorMessage, Toast.LENGTH_LONG).show();
            getActivity().onBackPressed();
        }
    }

    /**
     * Expires the session through AuthService only while the fragment is not detached, is added
     * and has a context. The lazy service is resolved here on first use.
     */
    @Override
    public void onExpiredSession() {
        if (!isDetached()) {
            if (isAdded() && getContext() != null) {
                authServiceProvider.getValue().expireSession();
            }
        }
    }

    /**
     * dispatchAction selector -1705605552 + 1705605553 = 1, the branch that runs scrollToBottom.
     */
    final void scrollToLatest() {
        dispatchAction(new Object[]{this}, -1705605552, 1705605553, System.identityHashCode(this));
    }

    /**
     * dispatchAction selector -101471629 + 101471629 = 0, which falls to the default branch that
     * opens the operation's history detail.
     */
    final void openOperationDetail() {
        dispatchAction(new Object[]{this}, -101471629, 101471629, System.identityHashCode(this));
    }

    /**
     * Sets the static keys and the character table read by decodeString and decodeText. The static
     * initializer calls this before its first decode.
     */
    static void initCipherKeys() {
        longKey = 749264502061531363L;
        mappingKey = -1171367551;
        charKey = '\u5981';
        charTable = new char[]{
        };
    }

    /**
     * Runs one of three private actions on the fragment in args[0]. The selector is built from
     * first, second and hash, but bit by bit the expression reduces to first + second, so hash
     * never changes the choice.
     */
    public static Object dispatchAction(Object[] args, int first, int second, int hash) {
        // Picks the action to run from the selector arguments
        int notFirst = ~first;
        int notHash = ~hash;
        int notSecond = ~second;
        int notEither = notFirst | notSecond;
        // For each bit position, the first and second bits give 0, 1 or 2 whatever the hash bit
        // is. For example, first bit 1, second bit 0 and hash bit 1 gives 868 - 867 = 1, and with
        // hash bit 0 it gives 868 - 1734 + 867 = 1. Summed over all bits, the result is first +
        // second.
        int action = first * 868 + second * 868 + (~(notFirst | notHash) | ~(notSecond | notHash)) * -867
                + (~notEither | ~(notFirst | hash) | ~(notSecond | hash)) * -1734
                + (~(first | notSecond | hash) | (~(second | notFirst | hash) | ~(notHash | notEither))) * 867;
        switch (action) {
            case 1:
                return scrollToBottom(args);
            // Selector 2, reached from disableSendButton.
            case 2: {
                ModernFeedbackMessageFragment fragment = (ModernFeedbackMessageFragment) args[0];
                fragment.sendButton.setEnabled(false);
                ImageUtils.tintDrawable(fragment.sendButton.getDrawable(),
                        ResourceHelper.getColor(fragment.getResources(), R.color.inactive_button_color, null));
                return null;
            }
            // Selector 0, reached from openOperationDetail. It opens the history detail for the
            // feedback's operation id and picks the transition from the two-pane flag in the
            // arguments. Nothing is started when there is no context or no arguments.
            default: {
                ModernFeedbackMessageFragment fragment = (ModernFeedbackMessageFragment) args[0];
                int operationId = fragment.feedback.getOperationId();
                Bundle arguments = fragment.getArguments();
                Context context = fragment.getContext();
                if (context != null && arguments != null) {
                    fragment.startActivity(NavigationFactory.createHistoryDetailIntent(arguments, context, operationId));
                    Object[] twoPaneKey = new Object[1];
                    decodeText(new byte[]{1, 0, 0, 1, 1, 0, 0, 1, 1, 1, 1, 0, 0, 0, 1, 1}, new int[]{}, false,
                            twoPaneKey);
                    // Two-pane mode uses the upward transition and returns early; single-pane mode
                    // falls through to the forward transition.
                    if (arguments.getBoolean(((String) twoPaneKey[0]).intern(), false)) {
                        TransitionHelper.inToUpTransition(fragment.getActivity());
                        return null;
                    }
                    TransitionHelper.forwardTransition(fragment.getActivity());
                }
                return null;
            }
        }
    }

    // Builds a reflection member name from the name delta table
    private static void decodeBytes(short start, int count, byte base, Object[] out) {
        // index starts at 3 - start*3, and the output holds count*3 + 1 bytes. The first byte
        // comes from base and each later byte adds the next NAME_DELTAS entry. Every caller shown
        // passes 0 for start and count, so the loop stops after one byte and the name has one
        // character, set by base.
        int index = 3 - start * 3;
        int value = base + 110;
        int last = count * 3;
        byte[] deltas = NAME_DELTAS;
        byte[] bytes = new byte[last + 1];
        int position = -1;
        // Without a delta table, the first byte is computed from index and last instead of from
        // base.
        if (deltas == null) {
            value = index + last;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor turns each byte into a char whose high byte is 0, with no
                // charset lookup.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += deltas[index];
        }
    }

    // Decodes an obfuscated string from a flag array and a slice of the character table
    private static void decodeText(byte[] flags, int[] params, boolean reverse, Object[] out) {
        // params supplies start, length, shift and rotation, in that order. The steps run as table
        // mapping, slicing, flag-driven chaining, rotation, reversal and shift. Any throwable
        // escapes unchecked through sneakyThrow.
        try {
            DecodeState state = new DecodeState();
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            // Each table character passes through a static int-to-char method found by reflection.
            // The Method is cached in ReflectionCache.METHODS under a fixed int key, so later
            // lookups reuse the cached entry instead of searching the class again.
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    char value;
                    try {
                        Object[] args = {(int) table[i]};
                        Object method = ReflectionCache.METHODS.get(-647888390);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class type = (Class) ReflectionCache.loadClass(
                                    4 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    View.getDefaultSize(0, 0) + 1435, (char) KeyEvent.keyCodeFromString(""));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeBytes(zero, zero, (byte) (zero | 9), name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.METHODS.put(-647888390, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // A reflective invoke wraps exceptions thrown by the target, so rethrowing
                        // the cause surfaces the target's own exception. A throwable that has no
                        // cause is rethrown as it is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[i] = value;
                }
                table = mapped;
            }
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            // For each character, flags selects which of two reflective functions combines the
            // current character with the one produced before it, so each output depends on its
            // predecessor. The first character uses '\0' as its predecessor.
            if (flags != null) {
                char[] decoded = new char[length];
                state.index = 0;
                char previous = '\0';
                while (state.index < length) {
                    int index = state.index;
                    char current = chars[state.index];
                    char value;
                    if (flags[state.index] == 1) {
                        try {
                            Object[] args = {(int) current, (int) previous};
                            Object method = ReflectionCache.METHODS.get(-2099486902);
                            if (method == null) {
                                int typeId = (ViewConfiguration.getTouchSlop() >> 8) + 24;
                                int offsetId = TextUtils.indexOf("", '0', 0, 0) + 1336;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class type = (Class) ReflectionCache.loadClass(typeId, offsetId,
                                        (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeBytes(zero, zero, (byte) (zero | 8), name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.METHODS.put(-2099486902, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } else {
                        try {
                            Object[] args = {(int) current, (int) previous};
                            Object method = ReflectionCache.METHODS.get(-195520454);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class type = (Class) ReflectionCache.loadClass(
                                        5 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 1473,
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte zero = (byte) 0;
                                Object[] name = new Object[1];
                                decodeBytes(zero, zero, (byte) NAME_SELECTOR, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.METHODS.put(-195520454, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    decoded[index] = value;
                    // previous is read back from decoded after the store, so the chain works on
                    // output values, not on the input ones.
                    previous = decoded[state.index];
                    // The loop has no increment of its own: it moves forward only if this
                    // reflective call, given state twice, advances state.index.
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.METHODS.get(470937585);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(
                                    4 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (android.os.Process.myTid() >> 22) + 1489,
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16));
                            byte zero = (byte) 0;
                            Object[] name = new Object[1];
                            decodeBytes(zero, zero, (byte) (zero | 0xa), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.METHODS.put(470937585, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = decoded;
            }
            // Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    state.index++;
                }
                chars = reversed;
            }
            // Subtracts the shift from every character; for example, 'd' with shift 3 becomes 'a'.
            if (shift > 0) {
                state.index = 0;
                while (state.index < length) {
                    chars[state.index] = (char) (chars[state.index] - params[2]);
                    state.index++;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string with the key tables and the static cipher keys
    private static void decodeString(char key, char[] keyTable, char[] stateTable, int offset, char[] data, Object[] out) {
        // The key tables are copied before use, so the caller's arrays are not changed. keys[0] is
        // XORed with key and states[2] is raised by offset before the loop starts.
        try {
            CipherState state = new CipherState();
            int keyLength = keyTable.length;
            char[] keys = new char[keyLength];
            int stateLength = stateTable.length;
            char[] states = new char[stateLength];
            System.arraycopy(keyTable, 0, keys, 0, keyLength);
            System.arraycopy(stateTable, 0, states, 0, stateLength);
            keys[0] ^= key;
            states[2] += (char) offset;
            int length = data.length;
            char[] result = new char[length];
            state.index = 0;
            // For each character, two reflective calls read the indices first and second from the
            // state. A third call feeds a key product and states[first] back into the state, and a
            // fourth mixes keys[second]*32718 with states[first] into the new states[second].
            while (state.index < length) {
                int first;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.METHODS.get(1264827685);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(14 - ExpandableListView.getPackedPositionType(0L),
                                971 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) TextUtils.getCapsMode("", 0, 0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zero, zero, name);
                        method = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.METHODS.put(1264827685, method);
                    }
                    first = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int second;
                try {
                    Object[] args = {state};
                    Object method = ReflectionCache.METHODS.get(1116259111);
                    if (method == null) {
                        int typeId = TextUtils.indexOf("", '0') + 40;
                        int offsetId = 524 - (ViewConfiguration.getEdgeSlop() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class type = (Class) ReflectionCache.loadClass(typeId, offsetId,
                                (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zero, (byte) (zero + 3), name);
                        method = type.getMethod((String) name[0], Object.class);
                        ReflectionCache.METHODS.put(1116259111, method);
                    }
                    second = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // index % 4 cycles through the first four key entries; index 6, for example, uses
                // keys[2].
                int keyValue = keys[state.index % 4] * 32718;
                char stateValue = states[first];
                try {
                    Object[] args = {state, keyValue, (int) stateValue};
                    Object method = ReflectionCache.METHODS.get(-1432081152);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(23 - TextUtils.indexOf("", ""),
                                (ViewConfiguration.getTouchSlop() >> 8) + 307, (char) Color.red(0));
                        byte zero = (byte) 0;
                        Object[] name = new Object[1];
                        decodeBytes(zero, zero, (byte) (zero | 6), name);
                        method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                        ReflectionCache.METHODS.put(-1432081152, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int mixedKey = keys[second] * 32718;
                char mixedState = states[first];
                char mixed;
                try {
                    Object[] args = {mixedKey, (int) mixedState};
                    Object method = ReflectionCache.METHODS.get(350408302);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0) + 33,
                                Color.alpha(0) + 131, (char) ((ViewConfiguration.getTapTimeout() >> 16) + 18515)))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.METHODS.put(350408302, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                states[second] = mixed;
                // keys[second] takes the value that the third call left in state.value, and the
                // output character is XORed with that updated key.
                keys[second] = (char) state.value;
                int position = state.index;
                char encoded = data[state.index];
                // Each static key is XORed with the same 64-bit constant. The whole expression is
                // narrowed to int and then to char, so only the low 16 bits of each term reach the
                // output character.
                result[position] = (char) (int) (keys[second] ^ encoded ^ (longKey ^ 0x71dff9d7ba2e5981L)
                        ^ (int) (mappingKey ^ 0x71dff9d7ba2e5981L)
                        ^ (char) (int) (charKey ^ 0x71dff9d7ba2e5981L));
                // Unlike the chaining loop in decodeText, this loop advances state.index itself.
                state.index++;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast does no check and any throwable, checked or not, is
        // thrown as it is. The RuntimeException return type lets callers write throw
        // sneakyThrow(...), so the compiler treats that branch as ending there.
        throw (T) thrown;
    }
}
