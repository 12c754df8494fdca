/*
 * Shows the receipt step after a successful checkout: a form for client name and email that a
 * presenter uses to send the receipt, with a skip path and a more-data screen opened for a result.
 * The fragment is the view half of SendReceiptMVP: it creates or restores the presenter in
 * onCreate, wires the form in onCreateView, and reports completion to the hosting
 * SuccessPagerActivity through onPageCompleted. The host must also implement LoadingViewInterface,
 * whose shown state blocks send and skip and is saved across recreation. onViewCreated keeps a
 * visit counter in shared preferences and may start an in-app review. Preference keys, a dialog
 * tag and reflected method names come from a local string cipher whose round function is found by
 * reflection and cached.
 */
package checkout.sendReceipt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telephony.cdma.CdmaCellLocation;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvaza.appReviewPublic.InAppReview;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.ReceiptSentEvent;
import com.ixvaza.core.analytics.analytics_public.events.ReceiptSkippedEvent;
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.view.loading.LoadingViewInterface;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;

import o.AppReviewConfig;
import kotlin.collections.ArraysKt;
import kotlin.Unit;
import support.Country;
import support.CardData;
import support.ReceiptOperationData;
import org.koin.core.parameter.ParametersHolder;
import support.ReflectionCache;
import o.RobotoTypefaceProvider;
import common.ClientForm;
import support.ServiceLocator;
import o.SharedPrefsFacade;
import support.StringDecoderState;
import o.VersionSet;
import kotlin.Lazy;

public class SuccesSendReceiptFragment extends Fragment
        implements SendReceiptMVP.View, SuccessPagerActivity.PageFragment {

    // Key material used to decrypt method names
    private static final byte[] NAME_KEY = {};

    // Key material used to decrypt strings
    private static final char KEY_PART_1 = '\u884d';
    private static final char KEY_PART_2 = '\u6907';
    private static final char KEY_PART_3 = '\ud73c';
    private static final char KEY_PART_4 = '\ud4ec';

    /**
     * Bound in onCreateView and null until then, so callbacks such as applyExtras and
     * setClientName rely on the view already existing.
     */
    private TextInputEditText nameEditText;
    private TextInputEditText emailEditText;
    private AppCompatButton moreDataButton;
    private ScrollView scrollView;

    /**
     * Stored with putSerializable in onSaveInstanceState and read back in restorePresenter, so the
     * same object can outlive a fragment recreation.
     */
    private SendReceiptMVP.Presenter presenter;
    /**
     * The hosting activity, cast in onCreateView; its shown state gates send and skip and is saved
     * under is_loading.
     */
    private LoadingViewInterface loadingView;
    private TextInputLayout nameInputLayout;
    private TextInputLayout emailInputLayout;
    /**
     * Resolved lazily: the logger is only obtained on the first getValue, in onResume or when a
     * receipt event is logged.
     */
    private Lazy<AnalyticsLogger> analyticsLogger = ServiceLocator.resolve(AnalyticsLogger.class);

    /**
     * Unlike the two lazy fields, forced with getValue when the fragment object is constructed; it
     * supplies the review config read in onViewCreated.
     */
    private AppConfiguration appConfiguration = ServiceLocator.resolve(AppConfiguration.class).getValue();

    private Lazy<InAppReview> inAppReview = ServiceLocator.resolve(InAppReview.class);

    /**
     * Carries the operation id, login data and the host's extra bundle; initPresenter also reads
     * an amount and an authorization key that this factory does not put, so for fragments built
     * here both come out null.
     */
    public static SuccesSendReceiptFragment newInstance(int operationId, MaterialLoginData data, Bundle extras) {
        SuccesSendReceiptFragment fragment = new SuccesSendReceiptFragment();
        Bundle args = new Bundle();
        args.putInt(Constants.KEY_OPERATION_ID, operationId);
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, data);
        args.putBundle("KEY_SUCCESS_EXTRA_BUNDLE", extras);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Decrypts {@code encrypted} in blocks of two chars and stores the first {@code length} chars
     * of the result as a String in {@code out[0]}.
     */
    private static void decryptString(int length, char[] encrypted, Object[] out) {
        try {
            StringDecoderState state = new StringDecoderState();
            char[] decrypted = new char[encrypted.length];
            state.index = 0;
            char[] block = new char[2];
            // Works on two chars at a time, so the input must have an even length; each pair runs
            // 16 rounds in which the halves update each other, and the output is trimmed to length
            // chars.
            while (state.index < encrypted.length) {
                block[0] = encrypted[state.index];
                block[1] = encrypted[state.index + 1];
                // The sum starts at 58224 and drops by 40503 per round, going 58224, 17721, -22782
                // and onward negative; each value is added to a char-widened half before mixing.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // Java precedence groups this as (left + sum) ^ ((left << 4) + keyChar); the
                    // cast to char after the XOR keeps only the low 16 bits, so only the low 16
                    // bits of the long constant matter.
                    int mixedLeft = left + sum ^ (left << 4) + (char) (int) (KEY_PART_2 ^ 0x82521d3608fd4743L);
                    // The right half is updated first from the old left half, then the left half
                    // from the new right half, so these two steps cannot be swapped.
                    block[1] = applyRound(right, mixedLeft, left >>> 5, KEY_PART_3);
                    char updatedRight = block[1];
                    int mixedRight = updatedRight + sum
                            ^ (updatedRight << 4) + (char) (int) (KEY_PART_4 ^ 0x82521d3608fd4743L);
                    block[0] = applyRound(left, mixedRight, updatedRight >>> 5, KEY_PART_1);
                    sum -= 40503;
                }
                decrypted[state.index] = block[0];
                decrypted[state.index + 1] = block[1];
                // The loop relies on this call moving state.index past the current pair; otherwise
                // it would never end.
                advance(state);
            }
            out[0] = new String(decrypted, 0, length);
        } catch (Throwable thrown) {
            // Any failure, including a checked exception from the reflected calls, leaves this
            // method unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // One half-round of the string cipher; the function is looked up by reflection and cached
    private static char applyRound(int value, int mixed, int shifted, int key) throws Throwable {
        try {
            Object[] args = {value, mixed, shifted, key};
            // Cache key for the reflected round function; the class lookup runs only while the
            // cache holds no entry for it.
            Object method = ReflectionCache.methods.get(-1727891620);
            if (method == null) {
                // The three loadClass arguments are computed from runtime platform values rather
                // than literals; each float comparison chain maps a value to -1, 0 or 1 before the
                // offset is added.
                int classId = 13 - (android.os.Process.myTid() >> 22);
                float minVolume = AudioTrack.getMinVolume();
                float length = PointF.length(0.0F, 0.0F);
                Class<?> owner = (Class<?>) ReflectionCache.loadClass(classId,
                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1501,
                        (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                Object[] name = new Object[1];
                decryptName((byte) 0, (byte) 0, (byte) 1, name);
                // Looked up as a public method taking four ints and invoked with a null receiver,
                // which only works for a static method.
                method = owner.getMethod((String) name[0], int.class, int.class, int.class, int.class);
                ReflectionCache.methods.put(-1727891620, method);
            }
            // The result is unboxed as Character, so the reflected method has to return char.
            return (Character) ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
            // Reflection wraps the callee's exception in InvocationTargetException; rethrowing the
            // cause surfaces the original error, though any other throwable that has a cause is
            // replaced by it as well.
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw cause;
            }
            throw thrown;
        }
    }

    // Moves the decoder state on to the next block; looked up by reflection and cached
    private static void advance(StringDecoderState state) throws Throwable {
        try {
            // The same state object is passed as both arguments.
            Object[] args = {state, state};
            Object method = ReflectionCache.methods.get(632818852);
            if (method == null) {
                Class<?> owner = (Class<?>) ReflectionCache.loadClass(
                        57 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        Gravity.getAbsoluteGravity(0, 0) + 1543, (char) Color.green(0));
                Object[] name = new Object[1];
                decryptName((byte) 0, (byte) 0, (byte) 0, name);
                // Takes two Object parameters and its return value is discarded, so it acts on the
                // state only by side effect.
                method = owner.getMethod((String) name[0], Object.class, Object.class);
                ReflectionCache.methods.put(632818852, method);
            }
            ((Method) method).invoke(null, args);
        } catch (Throwable thrown) {
            Throwable cause = thrown.getCause();
            if (cause != null) {
                throw cause;
            }
            throw thrown;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // is_loading lets onCreateView re-show the loading view after recreation; loadingView is
        // assigned in onCreateView, so this assumes the view was created.
        outState.putBoolean("is_loading", loadingView.isShowed());
        outState.putSerializable("presenter_key", presenter);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run before onCreateView, which calls presenter.retrieveClientData on a fresh
        // start.
        restorePresenter(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.success_send_receipt_fragment, container, false);
        // The host activity must implement LoadingViewInterface, or this cast throws
        // ClassCastException.
        loadingView = (LoadingViewInterface) getActivity();

        scrollView = view.findViewById(R.id.scrollView);

        nameEditText = view.findViewById(R.id.name);
        nameInputLayout = view.findViewById(R.id.nameInputLayout);
        emailEditText = view.findViewById(R.id.mail);
        emailInputLayout = view.findViewById(R.id.mailInputLayout);

        nameEditText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        emailEditText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));

        moreDataButton = view.findViewById(R.id.button_moreData);
        moreDataButton.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));

        // Passes the current field text to the presenter, which may answer through
        // showMoreInfoView.
        moreDataButton.setOnClickListener(v -> {
            presenter.onButtonMoreClick(nameEditText.getText().toString(), emailEditText.getText().toString());
        });

        // Only the name field submits on the keyboard's Done action; returning true consumes the
        // action.
        nameEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitForm();
                return true;
            }
            return false;
        });

        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                // Any edit clears the error, so a message set by setClientNameError disappears as
                // soon as the user types.
                nameInputLayout.setError(null);
                nameInputLayout.setErrorEnabled(false);
            }
        });

        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                // Same clearing for the email field's error set by setClientEmailError.
                emailInputLayout.setError(null);
                emailInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            
        });

        View.OnFocusChangeListener fl = (v, hasFocus) -> {
            if (hasFocus) {
                // ScrollView clamps the scroll target, so scrolling to its own height lands at the
                // bottom; the cursor is then moved to the end of the focused text.
                scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, scrollView.getHeight()), 500);
                ((AppCompatEditText) v).setSelection(((AppCompatEditText) v).getText().toString().length());
            }

        };
        nameEditText.setOnFocusChangeListener(fl);
        emailEditText.setOnFocusChangeListener(fl);

        // Client data is fetched only on a fresh start; after recreation the fields keep their
        // restored text and only the loading overlay is put back.
        if (savedInstanceState == null) presenter.retrieveClientData();
        else if (savedInstanceState.getBoolean("is_loading", false)) loadingView.show();

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Logged on every resume, so returning from the more-data screen logs another screen view.
        analyticsLogger.getValue().logEvent(new ScreenViewEvent("Receipt", "SuccesSendReceiptFragment"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Extras are applied only on first creation, after onCreateView has already asked the
        // presenter for client data, so restored text is not overwritten.
        if (savedInstanceState == null && getArguments() != null) {
            Bundle extras = getArguments().getBundle("KEY_SUCCESS_EXTRA_BUNDLE");
            if (extras != null)
                applyExtras(extras);
        }

        // Review counter: when the preference entry exists its count is read, incremented and
        // stored, and a review starts once the count passes the threshold; otherwise the count is
        // seeded with 1 and no review is shown.
        if (checkFeatureEnabled()) {

            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] decodedFirst = new Object[1];
            decryptString((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 20,
                    new char[]{}, decodedFirst);
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] decodedSecond = new Object[1];
            decryptString((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 16,
                    new char[]{}, decodedSecond);

            int reviewCount = SharedPrefsFacade.getInt(((String) decodedFirst[0]).intern(),
                    ((String) decodedSecond[0]).intern(), requireContext());

            AppReviewConfig config = appConfiguration.getAppReviewConfig();

            reviewCount = reviewCount + 1;
            Object[] decodedThird = new Object[1];
            decryptString(TextUtils.indexOf("", "", 0) + 20, new char[]{}, decodedThird);
            Object[] decodedFourth = new Object[1];
            decryptString(14 - ImageFormat.getBitsPerPixel(0), new char[]{}, decodedFourth);
            SharedPrefsFacade.putInt(((String) decodedThird[0]).intern(), reviewCount,
                    ((String) decodedFourth[0]).intern(), requireContext());

            // With launchThreshold 3, a stored count of 3 becomes 4, which is greater than 3, so
            // the review triggers; since this code never resets the count, it triggers again on
            // every later visit.
            if (config.enabled && reviewCount > config.launchThreshold) {
                triggerReview();
            }

        } else {
            Object[] decodedFirst = new Object[1];
            decryptString((android.os.Process.getThreadPriority(0) + 20 >> 6) + 20, new char[]{}, decodedFirst);
            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] decodedSecond = new Object[1];
            decryptString((decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1) + 15, new char[]{}, decodedSecond);
            // First visit stores 1 without a review, so the earliest review comes on the visit
            // where the incremented count first exceeds the threshold.
            int reviewCount = 1;
            SharedPrefsFacade.putInt(((String) decodedFirst[0]).intern(), reviewCount,
                    ((String) decodedSecond[0]).intern(), requireContext());
        }
    }

    private void triggerReview() {
        // Setup runs right before trigger on every review; the completion callback does nothing.
        inAppReview.getValue().setupInAppReview(requireContext());
        inAppReview.getValue().triggerInAppReview(requireActivity(), () -> Unit.INSTANCE);
    }

    /**
     * Returns whether SharedPrefsFacade already holds an entry for the two decoded names;
     * onViewCreated uses this to choose between incrementing and seeding the counter.
     */
    private boolean checkFeatureEnabled() {
        Object[] decodedFirst = new Object[1];
        decryptString(MotionEvent.axisFromString("") + 21, new char[]{}, decodedFirst);
        String first = ((String) decodedFirst[0]).intern();
        Context context = requireContext();
        Object[] decodedSecond = new Object[1];
        decryptString(15 - ExpandableListView.getPackedPositionType(0L), new char[]{}, decodedSecond);
        return SharedPrefsFacade.contains(
                first,
                context,
                ((String) decodedSecond[0]).intern()
        );
    }


    private void restorePresenter(Bundle savedInstanceState) {
        // A presenter saved by onSaveInstanceState is reused, and must be pointed at this fragment
        // instance and its current context before use.
        if (savedInstanceState != null && savedInstanceState.getSerializable("presenter_key") != null) {
            presenter = (SendReceiptMVP.Presenter) savedInstanceState.getSerializable("presenter_key");
            if (presenter == null) {
                initPresenter();
            }
            presenter.setView(this);
            presenter.setContext(getContext());
        } else {
            initPresenter();
        }

    }

    private void initPresenter() {
        MaterialLoginData materialLoginData = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        final MaterialMoney amount = (MaterialMoney) getArguments().getSerializable(Constants.KEY_MATERIAL_AMOUNT);
        final String authorizationKey = getArguments().getString("AUTHORIZATION_KEY");
        final int operationId = getArguments().getInt(Constants.KEY_OPERATION_ID, -1);
        // A missing operation id falls back to -1 and fails here, during onCreate, before any view
        // exists.
        if (operationId == -1){
            throw new IllegalArgumentException("operation id no recibido");
        }
        // Presenter parameters, built only when the presenter is resolved
        Function0<ParametersHolder> lambda = () -> {
            Object[] parameters = {getContext(), materialLoginData, this,
                    new ReceiptOperationData(amount, operationId, null, authorizationKey)};
            Collection<Object> collection = ArraysKt.asList(parameters);
            List<Object> values = new ArrayList<>(collection);
            return new ParametersHolder(values, null);
        };
        // getValue forces the lazy result at once, so the presenter exists when onCreate returns.
        presenter = ServiceLocator.resolveWithParameters(SendReceiptMVP.Presenter.class, null, lambda).getValue();
    }

    protected final void submitForm() {
        // Drops a submit that arrives after the fragment has left its activity, such as a late
        // Done action.
        if (getActivity() == null || !isAdded()) return;

        SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());

        ClientForm request = new ClientForm();
        request.fullName = nameEditText.getText().toString();
        request.email = emailEditText.getText().toString();

        // Raw field text is passed unchanged; any trimming or checking is left to the presenter.
        presenter.onContinueRequested(request);
    }

    @Override
    public final void applyExtras(Bundle extras) {
        // A present key with a null value leaves the email field untouched.
        if (extras.containsKey("EMAIL_KEY")) {
            String clientEmail = extras.getString("EMAIL_KEY");
            if (clientEmail != null) emailEditText.setText(clientEmail);
        }

        if (extras.containsKey(Constants.MATERIAL_CARD_DATA_KEY)) {
            // The card holder name is used only when the name field is empty; a null card yields
            // an empty string, and a null holder name leaves the field as it is.
            if (nameEditText.getText() == null || nameEditText.getText().toString().isEmpty()) {
                CardData cardData = (CardData) extras.getSerializable(Constants.MATERIAL_CARD_DATA_KEY);
                String clientName = cardData != null ? cardData.holderName : "";
                if (clientName != null) nameEditText.setText(clientName);
            }
        }
    }

    @Override
    public void showMoreInfoView(Intent moreInfoViewIntent) {
        if (getActivity() == null || !isAdded()) return;

        SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());

        // Posting to the main looper lets this be called from any thread; inside that post,
        // scheduleIntent's plain Handler binds to the main looper.
        new Handler(Looper.getMainLooper())
                .post(() -> scheduleIntent(moreInfoViewIntent));
    }

    final void scheduleIntent(final Intent moreInfoViewIntent) {
        // The activity starts 200 ms later, after the keyboard hide request has been made.
        new Handler().postDelayed(() -> startIntent(moreInfoViewIntent), 200);
    }

    final void startIntent(final Intent moreInfoViewIntent) {
        // Request code 1 ties this launch to the check in onActivityResult.
        this.startActivityForResult(moreInfoViewIntent, 1);
        // The host activity gets the slide-up transition right after the launch.
        TransitionHelper.doTransitionWith(this.getActivity(), TransitionHelper.TRANSITION.IN_TO_UP);
    }

    @Override
    public void setClientName(String clientName) {
        nameEditText.setText(clientName);
    }

    @Override
    public void setClientEmail(String clientEmail) {
        emailEditText.setText(clientEmail);
    }

    @Override
    public void setClientNameError(String errorMessage) {
        nameInputLayout.setError(errorMessage);
        // Focus moves to the failing field; when both fields get errors, the last call takes
        // focus.
        nameInputLayout.requestFocus();
    }

    @Override
    public void setClientEmailError(String errorMessage) {
        emailInputLayout.setError(errorMessage);
        emailInputLayout.requestFocus();
    }

    @Override
    public void showDialogMessage(String msg) {
        Object[] decodedArgument = new Object[1];
        // The dialog's last argument and its fragment tag are both decoded strings; the button
        // label is fixed.
        decryptString(6 - ImageFormat.getBitsPerPixel(0), new char[]{}, decodedArgument);
        DialogFragment dialog = MaterialAlertDialogFragment.newInstance(null, msg, "Aceptar", null,
                ((String) decodedArgument[0]).intern());
        FragmentManager fragmentManager = getChildFragmentManager();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] decodedTag = new Object[1];
        decryptString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 6,
                new char[]{}, decodedTag);
        // Shown through the child fragment manager, so the dialog belongs to this fragment rather
        // than to the activity.
        dialog.show(fragmentManager, ((String) decodedTag[0]).intern());
    }

    @Override
    public void receiptSent() {
        // Both a direct send and a RESULT_OK from the more-data screen end here.
        analyticsLogger.getValue().logEvent(new ReceiptSentEvent());

        Bundle extras = new Bundle();
        // RECEIPT_SENT_KEY set to true marks the outcome for the host; receiptSentSkip passes an
        // empty bundle, so the key is absent there.
        extras.putBoolean("RECEIPT_SENT_KEY", true);

        navigateToSuccess(extras);
    }

    private void navigateToSuccess(Bundle extras) {
        // Without an activity the completion is dropped; the host must be a SuccessPagerActivity,
        // or the cast throws.
        if(getActivity() == null) return;

        ((SuccessPagerActivity) getActivity()).onPageCompleted(extras);
    }

    @Override
    public void receiptSentSkip() {
        analyticsLogger.getValue().logEvent(new ReceiptSkippedEvent());

        Bundle extras = new Bundle();
        navigateToSuccess(extras);
    }

    @Override
    public void showLoading() {
        // The attachment check runs before posting, not when the posted block runs; posting lets
        // callers invoke this off the main thread.
        if (getActivity() == null || !isAdded()) return;

        new Handler(Looper.getMainLooper()).post(() -> {
            SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());
            loadingView.show();
        });
    }

    @Override
    public void hideLoading() {

        if (getActivity() == null || !isAdded()) return;

        new Handler(Looper.getMainLooper()).post(() -> loadingView.hide());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results only reach the superclass.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                this.receiptSent();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void send() {
        // Ignored while the loading view is shown, so a second tap cannot start another send.
        if (!this.loadingView.isShowed()) this.submitForm();
    }

    @Override
    public final void skip() {
        // Also ignored while loading, so a skip cannot race an ongoing send.
        if (!this.loadingView.isShowed()) this.receiptSentSkip();
    }

    @Override
    public void setOperationTotal(MaterialMoney operationTotal) {

    }

    @Override
    public void shareReceipt(File file) {

    }

    @Override
    public void showReceipt(File file) {

    }

    @Override
    public void finishAndGoBackWith(Intent data) {

    }

    @Override
    public void goToWhatsAppShare() {

    }

    @Override
    public void goToSmsShare(String receiptFileName) {

    }

    @Override
    public void showAuthorizationCode(String authorizationCode) {

    }

    @Override
    public void sharingMethodConsumed(VersionSet versionSet) {

    }

    @Override
    public void setCountryText(String countryText) {

    }

    @Override
    public void showCountrySelector(List<Country> countries, Country currentCountry) {

    }

    /**
     * Builds a method name from {@link #NAME_KEY}; the result is stored in {@code out[0]}.
     */
    private static void decryptName(int offset, byte length, short seed, Object[] out) {
        // Bytes come from a running subtraction: the first is seed*4+107 and each later one
        // subtracts the next NAME_KEY entry starting at index 4-2*offset; length 2 gives 5 bytes
        // and reads 4 key entries.
        int index = 4 - offset * 2;
        int value = seed * 4 + 107;
        int size = length * 2 + 1;
        byte[] result = new byte[size];
        int count = 0;
        while (true) {
            result[count++] = (byte) value;
            if (count == size) {
                break;
            }
            value -= NAME_KEY[index];
            index++;
        }
        // This String constructor puts each byte in the low 8 bits of a char with a zero high
        // byte, so each byte becomes one char in the range 0 to 255.
        out[0] = new String(result, 0);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable propagates as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns.
        throw (T) thrown;
    }
}
