/*
 * Collects a numeric identity document number from the card holder and hands it to a presenter
 * that carries out either a sale or a reversal. Two newInstance factories pack the operation data
 * into the fragment arguments. onCreate reads them back and builds SaleInputDocumentPresenter when
 * a sale cart is present, ReversalInputDocumentPresenter otherwise, or restores a serialized
 * presenter after recreation. The presenter calls back through the DocumentView methods to show
 * loading, errors or a force-transaction prompt, or to finish the host activity, and dialog
 * buttons return through onPositive and onNegative by tag. Several bundle keys are built at run
 * time by decodeString, and three view callbacks are routed through dispatch.
 */
package checkout.inputUserData.inputDocument;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.fragment.app.DialogFragment;

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent;
import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.LanguageHelper;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.GeneralInputFragment;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;

import java.lang.reflect.Method;

import support.SaleInputDocumentPresenter;
import support.ServiceLocator;
import o.Store;
import support.CardData;
import support.PaymentMethod;
import o.ImageUtils;
import support.InputDocumentContract;
import o.BackPressListener;
import o.PendingPermissionRequest;
import support.DecoderState;
import support.ReaderData;
import common.LazyValue;
import support.ReversalInputDocumentPresenter;
import o.LocationPermissions;
import support.ReflectionCache;
import support.ResourceUtils;

public class InputDocumentFragment extends GeneralInputFragment implements InputDocumentContract.DocumentView, BackPressListener, MaterialAlertDialogFragment.OnClickListener{
    private static final byte[] methodNameBytes = {};
    private static final int methodNameSeed = 71;
    /**
     * Passed as the second int argument to the per-character helper that decodeString invokes
     * reflectively.
     */
    private static int charKey = 1640644234;
    /**
     * Built in onCreate, or restored from saved state, and reattached to this view; every user
     * action and back press is forwarded to it.
     */
    private InputDocumentContract.DocumentPresenter presenter;
    /**
     * Lazily filled by getModuleKey from the arguments, so the bundle key is decoded at most once
     * while the field stays non-null.
     */
    private String cachedArgument;
    /**
     * Last value passed to onInputConfirmed, returned by getDocumentNumber; it stays null until
     * the user confirms once.
     */
    private String documentInput;
    /**
     * A final String initialised with a literal is a compile-time constant, which is what lets
     * onPositive and onNegative use it as a switch case label.
     */
    private final String forceTransactionTag = "confirmForceTransaction";
    /**
     * Set by showLocationRationaleDialog and consumed at most once by a positive click on the
     * rationale dialog, then cleared.
     */
    private PendingPermissionRequest pendingCallback;
    /**
     * Resolved lazily through ServiceLocator; the logger is first obtained in onResume.
     */
    private LazyValue<AnalyticsLogger> analyticsHolder = ServiceLocator.inject(AnalyticsLogger.class);

    /**
     * Factory for the sale flow: storing a sale cart is what later makes restoreState pick the
     * sale presenter.
     */
    public static InputDocumentFragment newInstance(
            MaterialSaleCart saleCart,
            MaterialLoginData loginData,
            PaymentMethod paymentMethod,
            CardData cardData,
            Store cardholderData,
            ReaderData readerData,
            String moduleKey) {

        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_READER_DATA, readerData);
        args.putSerializable(Constants.SALE_CART_KEY, saleCart);
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        args.putSerializable(Constants.KEY_PAYMENT_METHOD_KEY, paymentMethod);
        args.putSerializable(Constants.MATERIAL_CARD_DATA_KEY, cardData);
        char[] cardholderKeyChars = {};
        Object[] cardholderKey = new Object[1];
        // The platform terms here evaluate to zero, giving length 25, offset 169, reverse and
        // rotation 3; createPresenter decodes with the same values, so both sides agree on the
        // cardholder key.
        decodeString(25 - (ViewConfiguration.getFadingEdgeLength() >> 16), 169 - TextUtils.getCapsMode("", 0, 0), true,
                3 - View.getDefaultSize(0, 0), cardholderKeyChars, cardholderKey);
        args.putSerializable(((String) cardholderKey[0]).intern(), cardholderData);
        // Length 13; the scroll friction is positive, so the offset is 172 - 1 = 171.
        int moduleKeyLength = View.combineMeasuredStates(0, 0) + 13;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int moduleKeyOffset = 172 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        char[] moduleKeyChars = {};
        Object[] moduleKeyName = new Object[1];
        // TextUtils.indexOf returns -1 when the char is not found, so the rotation is 1, giving
        // (13, 171, true, 1), the same tuple getModuleKey decodes.
        decodeString(moduleKeyLength, moduleKeyOffset, true, -TextUtils.indexOf("", '0', 0), moduleKeyChars, moduleKeyName);
        args.putSerializable(((String) moduleKeyName[0]).intern(), moduleKey);

        InputDocumentFragment inputDocumentFragment = new InputDocumentFragment();
        inputDocumentFragment.setArguments(args);
        return inputDocumentFragment;
    }

    /**
     * Factory for refunds and annulments: no sale cart is stored, so restoreState builds the
     * reversal presenter, and the two boolean flags are always opposite.
     */
    public static InputDocumentFragment newInstance(
            MaterialLoginData loginData,
            HistoryOperation historyOperation,
            MaterialMoney amount,
            CardData cardData,
            ReaderData readerData,
            String moduleKey,
            boolean isAnnulment) {

        Bundle args = new Bundle();
        args.putBoolean(Constants.MATERIAL_KEY_IS_ANNULMENT, isAnnulment);
        args.putBoolean(Constants.MATERIAL_KEY_IS_REFUND, !isAnnulment);
        args.putSerializable(Constants.KEY_READER_DATA, readerData);
        args.putSerializable(Constants.KEY_HISTORY_OPERATION, historyOperation);
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        args.putSerializable(Constants.KEY_MATERIAL_AMOUNT, amount);
        args.putSerializable(Constants.MATERIAL_CARD_DATA_KEY, cardData);
        // makeMeasureSpec(0, 0) is 0 and indexOf of a missing char is -1, so length 13 and offset
        // 171; with a positive max volume the rotation is 1, matching the other factory and
        // getModuleKey.
        int moduleKeyLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 13;
        int moduleKeyOffset = 170 - TextUtils.indexOf("", '0', 0);
        float maxVolume = AudioTrack.getMaxVolume();
        int moduleKeyRotation = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        char[] moduleKeyChars = {};
        Object[] moduleKeyName = new Object[1];
        decodeString(moduleKeyLength, moduleKeyOffset, true, moduleKeyRotation, moduleKeyChars, moduleKeyName);
        args.putSerializable(((String) moduleKeyName[0]).intern(), moduleKey);

        InputDocumentFragment inputDocumentFragment = new InputDocumentFragment();
        inputDocumentFragment.setArguments(args);
        return inputDocumentFragment;
    }

    // Decodes an obfuscated string; every character passes through a reflectively loaded helper.
    private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] encoded, Object[] out) {
        // Every throwable, checked ones included, ends up rethrown unchecked through sneakyThrow
        // at the end.
        try {
            DecoderState state = new DecoderState();
            // Each output char starts as offset plus the matching input char, then is replaced by
            // what the reflected helper returns for that char and charKey.
            char[] decoded = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = encoded[state.index];
                decoded[state.index] = (char) (offset + state.current);
                int position = state.index;
                char value = decoded[position];
                int key = InputDocumentFragment.charKey;
                Throwable error;
                decode: {
                    char charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = key;
                        callArgs[0] = (int) value;
                        // The Method is cached in ReflectionCache.methods under a fixed int key,
                        // so the class load and name building happen only on the first call.
                        Object method = ReflectionCache.methods.get(-697320721);
                        if (method == null) {
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(3
                                    - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    303 - Color.blue(0), (char) (ViewConfiguration.getScrollBarSize() >> 8));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] methodName = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy, methodName);
                            method = helperClass.getMethod((String) methodName[0], int.class, int.class);
                            ReflectionCache.methods.put(-697320721, method);
                        }
                        // Reflection wraps helper failures in InvocationTargetException; the code
                        // after the labelled block rethrows the cause when there is one, so
                        // callers see the helper's own exception.
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    decoded[position] = charValue;
                    try {
                        // The helper receives the state object twice, and this loop depends on
                        // that call to advance state.index, since nothing else here increments it.
                        Object[] stateArgs = {state, state};
                        Object method = ReflectionCache.methods.get(-1901586004);
                        if (method == null) {
                            int classLength = 38 - TextUtils.indexOf("", '0', 0);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(classLength,
                                    406 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    (char) View.resolveSizeAndState(0, 0, 0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] methodName = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), methodName);
                            method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, stateArgs);
                        // Skips the rethrow below after a successful step; that rethrow is reached
                        // only when one of the two reflective calls failed.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Rotates left by rotation: chars from rotation onward move to the front and the first
            // rotation chars go to the end, so with length 5 and rotation 2, "abcde" becomes
            // "cdeab". Rotation must not exceed length or arraycopy throws.
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
            }
            // Reversal runs after rotation, so the two steps are not interchangeable; per-char
            // transformation is not repeated here, only the index is advanced through the same
            // reflected state helper.
            if (reverse) {
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = decoded[length - state.index - 1];
                    try {
                        Object[] stateArgs = {state, state};
                        Object method = ReflectionCache.methods.get(-1901586004);
                        if (method == null) {
                            int classLength = 39 - Color.argb(0, 0, 0, 0);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class<?> helperClass = (Class<?>) ReflectionCache.loadClass(classLength,
                                    406 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    (char) Color.alpha(0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] methodName = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), methodName);
                            method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, stateArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                decoded = reversed;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // sneakyThrow declares a RuntimeException return only so this can be written as a
            // throw statement; it actually rethrows the original throwable unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not just the first display, so returning from another screen
        // logs another view.
        analyticsHolder.getValue().logEvent(new ScreenViewEvent("cardholder_id", "InputDocumentFragment"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // With the platform terms at zero this is (13, 168, false, 4); restoreState decodes with
        // the same tuple, so the presenter is read back under the key it was saved under.
        int keyLength = 13 - Color.blue(0);
        int keyOffset = KeyEvent.keyCodeFromString("") + 168;
        int keyRotation = 3 - TextUtils.indexOf("", '0', 0);
        char[] presenterKeyChars = {};
        Object[] presenterKey = new Object[1];
        decodeString(keyLength, keyOffset, false, keyRotation, presenterKeyChars, presenterKey);
        // The presenter is saved as a Serializable, which lets a recreated fragment continue the
        // same operation instead of starting over.
        outState.putSerializable(((String) presenterKey[0]).intern(), presenter);
        // Read back in onViewCreated to show the loading pop-up again after recreation.
        outState.putBoolean("KEY_IS_LOADING", isLoading());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments from one of the newInstance factories; without login data this
        // dereference fails before any presenter exists.
        MaterialLoginData loginData = (MaterialLoginData)getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        // The language is switched before the presenter is created, so anything the presenter
        // resolves from this context uses the configured locale.
        LanguageHelper.changeLanguage(loginData.readerSettings.languageCode, getContext(), loginData.readerSettings.countryCode);
        restoreState(savedInstanceState, loginData);
        setHasOptionsMenu(true);
    }

    private void restoreState(Bundle savedInstanceState, MaterialLoginData loginData) {
        // A sale cart is only stored by the sale factory, so its presence is what separates the
        // sale flow from the reversal flow.
        boolean isSaleCartAvailable = getArguments().getSerializable(Constants.SALE_CART_KEY) != null;
        if (savedInstanceState != null) {
            char[] presenterKeyChars = {};
            Object[] presenterKey = new Object[1];
            // Both decodes in this method resolve to (13, 168, false, 4), the tuple used by
            // onSaveInstanceState.
            decodeString(View.resolveSize(0, 0) + 13, 168 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), false,
                    Color.argb(0, 0, 0, 0) + 4, presenterKeyChars, presenterKey);
            if (savedInstanceState.getSerializable(((String) presenterKey[0]).intern()) != null) {
                char[] restoredKeyChars = {};
                Object[] restoredKey = new Object[1];
                decodeString(Gravity.getAbsoluteGravity(0, 0) + 13, Color.red(0) + 168, false,
                        4 - View.getDefaultSize(0, 0), restoredKeyChars, restoredKey);
                presenter = (InputDocumentContract.DocumentPresenter) savedInstanceState.getSerializable(((String) restoredKey[0]).intern());
                // If the read still gives null, a fresh presenter is built from the arguments so
                // the attach calls below never run on null.
                if (presenter == null) {
                    initPresenter(loginData, isSaleCartAvailable);
                }
                // A restored presenter is a new deserialized object, so it is bound to this
                // fragment and its current context before it is used.
                presenter.attachView(this);
                presenter.attachContext(getContext());
                return;
            }
        }
        // Reached on first creation, or when the saved state holds no presenter.
        initPresenter(loginData, isSaleCartAvailable);
    }

    private void initPresenter(MaterialLoginData loginData, boolean isSaleCartAvailable) {
        if (isSaleCartAvailable) {
            createPresenter(loginData);
        } else {
            createReversalPresenter(loginData);
        }
    }

    private void createPresenter(MaterialLoginData loginData) {
        MaterialSaleCart materialSaleCart = (MaterialSaleCart)getArguments().getSerializable(Constants.SALE_CART_KEY);
        PaymentMethod paymentMethod = (PaymentMethod)getArguments().getSerializable(Constants.KEY_PAYMENT_METHOD_KEY);
        CardData cardData = (CardData)getArguments().getSerializable(Constants.MATERIAL_CARD_DATA_KEY);
        Bundle arguments = getArguments();
        char[] cardholderKeyChars = {};
        Object[] cardholderKey = new Object[1];
        // AndroidCharacter.getMirror('0') returns '0' (48), so the offset is 217 - 48 = 169.
        // Thread priorities from -20 to 19 plus 20 shift right by 6 to zero, so the rotation is 3:
        // the same key the sale factory wrote.
        decodeString(25 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 217 - AndroidCharacter.getMirror('0'), true,
                3 - (android.os.Process.getThreadPriority(0) + 20 >> 6), cardholderKeyChars, cardholderKey);
        Store cardholderData = (Store)arguments.getSerializable(((String) cardholderKey[0]).intern());
        ReaderData readerData = (ReaderData)getArguments().getSerializable(Constants.KEY_READER_DATA);

        // The boolean true and the trailing null go to the presenter unchanged; this fragment is
        // passed both as the view and as the last-but-one argument.
        presenter = new SaleInputDocumentPresenter(
                materialSaleCart,
                loginData,
                paymentMethod,
                cardData,
                cardholderData,
                getContext(),
                readerData,
                true,
                this,
                null);
    }

    private void createReversalPresenter(MaterialLoginData loginData) {
        MaterialMoney amount = (MaterialMoney)getArguments().getSerializable(Constants.KEY_MATERIAL_AMOUNT);
        HistoryOperation historyOperation = (HistoryOperation)getArguments().getSerializable(Constants.KEY_HISTORY_OPERATION);
        CardData cardData = (CardData)getArguments().getSerializable(Constants.MATERIAL_CARD_DATA_KEY);
        ReaderData readerData = (ReaderData)getArguments().getSerializable(Constants.KEY_READER_DATA);
        boolean isAnnulment = getArguments().getBoolean(Constants.MATERIAL_KEY_IS_ANNULMENT, false);
        // caches the module key before the presenter is built
        getModuleKey();

        presenter = new ReversalInputDocumentPresenter(
                amount,
                historyOperation,
                loginData,
                cardData,
                getContext(),
                readerData,
                isAnnulment,
                this);
    }

    /**
     * Returns null when the arguments hold no value under the decoded key; in that case the decode
     * repeats on every call, since the cache test is for null.
     */
    private String getModuleKey() {
        if (cachedArgument == null) {
            Bundle bundle = getArguments();
            char[] moduleKeyChars = {};
            Object[] moduleKeyName = new Object[1];
            // getMaxKeyCode shifted by 16 is 0 and getBitsPerPixel of format 0 is -1, so length 13
            // and offset 171. indexOf of an empty needle returns the start, 0, so the rotation is
            // 1, matching both factories.
            decodeString(13 - (KeyEvent.getMaxKeyCode() >> 16), ImageFormat.getBitsPerPixel(0) + 172, true,
                    1 - TextUtils.indexOf("", "", 0, 0), moduleKeyChars, moduleKeyName);
            cachedArgument = bundle.getString(((String) moduleKeyName[0]).intern());
        }
        return cachedArgument;
    }

    @Override
    public final Drawable getIconDrawable() {
        // The document icon is tinted black in place; loadIcon builds the same drawable for the
        // dispatch default branch.
        Drawable icon = ResourceUtils.getDrawable(getResources(), R.drawable.i_dni, null);
        ImageUtils.tintDrawable(icon, ResourceUtils.getColor(getResources(), R.color.z_black, null));
        return icon;
    }

    @Override
    public final void setupInputField(EditText inputField) {
        // Caps the field at 99 characters; only digits pass isInputValid.
        inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(99)});
    }

    @Override
    public final boolean isInputValid(String input) {
        // The star quantifier accepts the empty string: "" and "12345" are valid, "12a" is not.
        return input.matches("^[0-9]*$");
    }

    @Override
    public final String getHelpText() {
        return null;
    }

    @Override
    public final void onInputConfirmed(String documentInput) {
        this.documentInput = documentInput;
        // The first boolean is false here, while onPositive passes the same false to
        // forceSubmitDocument after the user confirms.
        presenter.submitDocument(false, getModuleKey(), documentInput, null, null);
    }

    @Override
    public final void handleInvalidInput(EditText inputField) {
        // The field is given an error, then focus, so the message is shown at once; any loading
        // pop-up is hidden afterwards.
        inputField.setError(requireContext().getString(R.string.document_input_validation_text));
        inputField.requestFocus();
        hideKeyboardAndNotify();
    }

    @Override
    public final String getDescription() {
        return requireContext().getString(R.string.enter_document_text);
    }

    @Override
    public final int getMinLength() {
        return R.color.z_gray;
    }

    @Override
    public final void finishWithResult(Intent intent) {
        // -1 is Activity.RESULT_OK; the fade animation must be set after finish to apply to this
        // exit.
        getActivity().setResult(-1, intent);
        getActivity().finish();
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onBackPressed() {
        presenter.handleBackPressed();
    }

    @Override
    public final void showLoading() {
        // Works only when hosted by InputDocumentActivity; under any other host the call does
        // nothing, keyboard included.
        if (getActivity() != null && getActivity() instanceof InputDocumentActivity) {
            ((InputDocumentActivity)getActivity()).showLoadingPopUp();
            SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());
        }
    }

    private void hideKeyboardAndNotify() {
        // Despite its name this only hides the host's loading pop-up, and only under
        // InputDocumentActivity.
        if (getActivity() != null && getActivity() instanceof InputDocumentActivity) {
            ((InputDocumentActivity)getActivity()).hideLoadingPopUp();
        }
    }

    @Override
    public final boolean isLoading() {
        // False whenever the fragment is detached or hosted elsewhere, so onSaveInstanceState then
        // stores false.
        return getActivity() != null && getActivity() instanceof InputDocumentActivity && ((InputDocumentActivity)getActivity()).loadingPopUpIsShowed();
    }

    @Override
    public final void onRequestFailed(String errorMessage) {
        hideKeyboardAndNotify();
    }

    @Override
    public final void onTagReceived(String tag) {
    }

    @Override
    public final void showError(String errorMessage) {
        hideKeyboardAndNotify();
        // The empty positive label and the tag errorDialog reach onPositive and onNegative, where
        // that tag falls through without action.
        DialogFragment alertDialog = MaterialAlertDialogFragment.newInstance(null, errorMessage, "", null, true, "errorDialog");

        alertDialog.show(getChildFragmentManager(), "errorDialog");
    }

    @Override
    public final void showForceTransactionDialog(String errorMessage) {
        hideKeyboardAndNotify();
        // The tag confirmForceTransaction matches forceTransactionTag, so the dialog's buttons
        // land in the force branches of onPositive and onNegative.
        MaterialAlertDialogFragment.newInstance(null, errorMessage, "Realizar de todas formas", "Cancelar", true, "confirmForceTransaction")
                .show(getChildFragmentManager(), "confirmForceTransaction");
    }

    @Override
    public final void onTagCleared(String tag) {
    }

    /**
     * Any call throws IllegalStateException.
     */
    @Override
    public final void getFlipperNetworkModuleReplacement() {
        throw new IllegalStateException("No existe");
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public void onPositive(String tag) {
        // A switch on a String throws NullPointerException when tag is null, so every dialog shown
        // here passes a non-null tag.
        SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());
        switch (tag) {
            case "LOCATION_PERMISSIONS_NVER_ASK_DIALOG_TAG":
                Intent intent = new Intent();
                // Opens this app's system details page, where the user can grant the location
                // permission the app can no longer request.
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                return;

            case "LOCATION_PERMISSIONS_SHOW_RATIONALE_DIALOG_TAG":
                // The callback is cleared after running, so a repeated click cannot proceed twice.
                if (pendingCallback != null) {
                    pendingCallback.proceed();
                    pendingCallback = null;
                }
                return;

            case forceTransactionTag:
                // Resubmits with the current field text rather than the stored documentInput, so
                // an edit made after the first submit is what gets forced.
                presenter.forceSubmitDocument(false, getModuleKey(), getInputText(), null, null);
        }
    }

    @Override
    public void onNegative(String tag) {
        SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());
        switch (tag) {
            case "LOCATION_PERMISSIONS_NVER_ASK_DIALOG_TAG":
                break;

            case "LOCATION_PERMISSIONS_SHOW_RATIONALE_DIALOG_TAG":
                break;

            case forceTransactionTag:
                // Only the force-transaction dialog has a negative action; the location tags and
                // unknown tags do nothing.
                presenter.cancelForcedSubmission();
                break;

            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the loading pop-up is restored if it was showing; the permission
        // request runs only on first creation, and a restore without loading does neither.
        if (savedInstanceState != null && savedInstanceState.getBoolean("KEY_IS_LOADING", false)) {
            showLoading();
        } else if (savedInstanceState == null) {
            LocationPermissions.requestLocationPermission(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to LocationPermissions, which may call back into
        // showLocationRationaleDialog or showLocationSettingsDialog.
        LocationPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Stores the action to run once the user accepts the rationale; it runs from onPositive.
     */
    public final void showLocationRationaleDialog(PendingPermissionRequest onPermissionsAccepted) {
        pendingCallback = onPermissionsAccepted;
        MaterialAlertDialogFragment.newInstance(getString(R.string.location_permission_title),
                getString(R.string.location_non_bluetooth_show_rationale_againpermission_text).replace("$appName$", getString(R.string.mpos_app_name)), "De Acuerdo", null, false, "LOCATION_PERMISSIONS_SHOW_RATIONALE_DIALOG_TAG")
                .show(getChildFragmentManager(), "LOCATION_PERMISSIONS_NVER_ASK_DIALOG_TAG");
    }

    public final void showLocationSettingsDialog() {
        MaterialAlertDialogFragment.newInstance(getString(R.string.location_permission_title),
                getString(R.string.location_non_bluetooth_never_ask_againpermission_text).replace("$appName$", getString(R.string.mpos_app_name)), "Ajustes", "Ahora no", false, "LOCATION_PERMISSIONS_NVER_ASK_DIALOG_TAG")
                .show(getChildFragmentManager(), "LOCATION_PERMISSIONS_NVER_ASK_DIALOG_TAG");
    }

    @Override
    public final String getDocumentNumber() {
        return documentInput;
    }

    @Override
    public final void onStatusMessage(String message) {
    }

    @Override
    public final void onInfoMessage(String message) {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onReset() {
        // Selector -740834530 plus offset 740834536 is 6, which reaches emptyAction and returns
        // without effect.
        dispatch(new Object[]{this}, -740834530, 740834536, System.identityHashCode(this));
    }

    @Override
    public final void startNextActivity(Intent intent) {
        // 533974190 + (-533974188) is 2, so dispatch calls launchIntent.
        dispatch(new Object[]{this, intent}, 533974190, -533974188, System.identityHashCode(this));
    }

    @Override
    public final void cancelWithLoginData(MaterialLoginData loginData) {
        // 1300346679 + (-1300346678) is 1, so dispatch calls cancelWithResult.
        dispatch(new Object[]{this, loginData}, 1300346679, -1300346678, System.identityHashCode(this));
    }

    /**
     * Returns whatever the chosen branch yields: the tinted icon for the default branch, otherwise
     * null.
     */
    public static Object dispatch(Object[] args, int selector, int offset, int salt) {
        int notOffset = ~offset;
        int notSalt = ~salt;
        Object target = null;

        // the expression reduces to selector + offset
        switch (selector * 960 + offset * -1917 + (~(notOffset | notSalt) | ~(selector | salt)) * 959 + notOffset * -959
                + (~(selector | notSalt) | ~(notOffset | salt)) * 959) {
            case 1:
                target = cancelWithResult(args);

                break;
            case 2:
                target = launchIntent(args);

                break;
            case 3: {
                InputDocumentFragment fragment = (InputDocumentFragment)args[0];
                fragment.createReversalPresenter((MaterialLoginData)args[1]);
                break;
            }
            case 4:
                target = newInstance(args);

                break;
            case 5:
                target = showConfirmDialog(args);

                break;
            case 6:
                target = emptyAction(args);

                break;
            default:
                target = loadIcon(args);

                break;
        }

        return target;
    }

    private static Object cancelWithResult(Object[] args) {
        InputDocumentFragment fragment = (InputDocumentFragment)args[0];
        MaterialLoginData loginData = (MaterialLoginData)args[1];
        Intent intent = new Intent();
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        // 0 is Activity.RESULT_CANCELED; the login data travels back in the result intent so the
        // caller can reuse it.
        fragment.getActivity().setResult(0, intent);
        fragment.getActivity().finish();
        TransitionHelper.backwardTransition(fragment.getActivity());
        return null;
    }

    private static Object newInstance(Object[] args) {
        InputDocumentFragment fragment = (InputDocumentFragment)args[0];
        String moduleKey = (String)args[1];
        // The module key in args[1] is read but not used; the only effect is hiding the loading
        // pop-up.
        fragment.hideKeyboardAndNotify();
        return null;
    }

    private static Object showConfirmDialog(Object[] args) {
        InputDocumentFragment fragment = (InputDocumentFragment)args[0];
        String errorMessage = (String)args[1];
        fragment.hideKeyboardAndNotify();
        MaterialAlertDialogFragment.newInstance(null, errorMessage, "Realizar de todas formas", "Cancelar", true, "confirmForceTransaction")
                .show(fragment.getChildFragmentManager(), "confirmForceTransaction");
        return null;
    }

    private static Object launchIntent(Object[] args) {
        InputDocumentFragment fragment = (InputDocumentFragment)args[0];
        Intent intent = (Intent)args[1];
        // setFlags replaces any flags already on the intent; FLAG_ACTIVITY_FORWARD_RESULT makes
        // the started activity's result go to this activity's caller, which is why this activity
        // finishes right after starting it.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        fragment.getActivity().setResult(-1);
        fragment.startActivity(intent);
        fragment.getActivity().finish();
        fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        return null;
    }

    private static Object emptyAction(Object[] args) {
        InputDocumentFragment fragment = (InputDocumentFragment)args[0];
        return null;
    }

    private static Object loadIcon(Object[] args) {
        InputDocumentFragment fragment = (InputDocumentFragment)args[0];
        Drawable icon = ResourceUtils.getDrawable(fragment.getResources(), R.drawable.i_dni, null);
        ImageUtils.tintDrawable(icon, ResourceUtils.getColor(fragment.getResources(), R.color.z_black, null));
        return icon;
    }

    // Builds the name of a reflectively called helper method from methodNameBytes.
    private static void decodeMethodName(short length, int start, int offset, Object[] out) {
        // Each output byte is a running sum: the first is offset + 72 and each next one adds the
        // following source byte.
        byte[] source = methodNameBytes;
        int value = offset + 72;
        // The output has length * 2 + 1 bytes, so the call with length 0 in decodeString yields a
        // single byte.
        int size = length * 2 + 1;
        int position = 3 - start * 3;
        byte[] result = new byte[size];
        int index;
        if (source == null) {
            index = 0;
            value = position + value;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            result[index] = (byte) value;
            if (++index == size) {
                // The deprecated hibyte constructor with hibyte 0 maps each byte to the char with
                // the same unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            value = source[position] + value;
        }
    }

    /**
     * Java does not check the cast to an erased type parameter, so any throwable, checked ones
     * included, leaves without being wrapped or declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
