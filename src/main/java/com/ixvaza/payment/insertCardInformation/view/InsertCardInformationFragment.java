/*
 * Collects a card number, an expiry date and a security code for a manual-entry payment or for a
 * refund or annulment, and hands them to a presenter that runs the authorization. The newInstance
 * factories fill the arguments bundle, and onCreateView either restores the presenter from saved
 * state or builds one of two kinds from those arguments, then binds views and wires listeners. The
 * showAcceptButton flag selects the phase. In the continue phase the number field is wide and the
 * menu offers a continue button. startAcceptAnimation shrinks that field to 130dp, reveals the
 * expiry and security fields and switches the menu to accept, and startContinueAnimation reverses
 * this. Submitting shows a loading pop-up until the presenter calls back through the contract
 * methods near the end. Static helpers build text constants at runtime from tables, through
 * reflective methods cached in ReflectionCache.
 */
package com.ixvaza.payment.insertCardInformation.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.payment.insertCardInformation.InsertCardInformationContract;
import com.ixvaza.payment.insertCardInformation.presenter.ManualEntryPaymentPresenter;
import com.ixvaza.payment.insertCardInformation.presenter.ManualEntryRefundAnnulationPresenter;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.DatePickerDialogFragment;
import com.ixvaza.view.creditCardEditText.CreditCardEditText;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.view.loading.LoadingPopUp;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import o.BackPressListener;
import support.DecodeCursor;
import support.DecodeIndex;
import support.DecodeState;
import o.DimensionUtils;
import support.ReflectionCache;
import o.RobotoTypefaceProvider;
import o.Store;

public class InsertCardInformationFragment extends Fragment implements BackPressListener, DatePickerDialogFragment.DatePickerCallback, InsertCardInformationContract.View {

    /**
     * Character table read by decodeString. It is assigned in initStringTables, so it must be set
     * before any decodeString call.
     */
    private static char[] charTable;
    /**
     * Key mixed into every character by decodeString's reflective mixing call.
     */
    private static long charKey;
    /**
     * Table read by decodeStringWithKey. Each entry first passes through a cached reflective
     * int-to-char call, and then the indices select entries from it.
     */
    private static char[] byteCharTable;
    /**
     * Selects the charIndices branch of decodeStringWithKey, which is reached only when
     * useByteIndices is false.
     */
    private static boolean useCharIndices;
    /**
     * Passed through a cached reflective int function. The result is subtracted from every table
     * entry that decodeStringWithKey picks.
     */
    private static int byteKey;
    /**
     * Set true by initStringTables. While it stays true, decodeStringWithKey returns from its
     * byte-index branch and never reads charIndices or intIndices.
     */
    private static boolean useByteIndices;
    /**
     * Per-step deltas read by decodeMethodName, starting four entries in when offset is 0.
     */
    private static final byte[] methodNameData = {};

    public static final String TAG;

    static {
        // The tables must be filled before TAG is decoded, because decodeString reads charTable
        // and charKey and would fail on null arrays if the order were swapped.
        initStringTables();
        TAG = decodeString(61, 29, (char) 0).intern();
    }

    /**
     * Created or restored in onCreateView. It is read back from the saved-state Bundle with
     * getSerializable, so every implementation stored there must be Serializable.
     */
    private InsertCardInformationContract.Presenter presenter;

    /**
     * Slid horizontally by the two phase animations so that it lines up with the shrinking or
     * growing card number field.
     */
    private LinearLayout dataLayout;

    private CreditCardEditText cardNumberEditText;

    private EditText expiryDateEditText;

    private EditText securityCodeEditText;

    /**
     * Slid off to the left and set GONE at the end of the accept animation, then shown again by
     * the continue animation.
     */
    private TextView accessTextView;

    /**
     * While it is showing, back presses and menu selections are ignored and onCreateOptionsMenu
     * adds no accept item, so a second submission cannot start.
     */
    private LoadingPopUp loadingPopUp;

    /**
     * Text of the expiry field after the last handled change. Comparing against it tells whether
     * the field just shrank from a text ending in the separator, which means the user deleted it.
     */
    private String previousExpiry = "";
    /**
     * Toggled by the two-character and single-digit rules in onExpiryDateChanged, so that the
     * separator is inserted once per entry.
     */
    private boolean separatorAdded = false;

    /**
     * Phase flag. When true the menu shows accept and the expiry and security fields are in view;
     * when false it shows continue.
     */
    private boolean showAcceptButton;

    /**
     * Recomputed on every continue-phase menu build, from whether the card number is complete and
     * passes validation. The continue button and the done item act only when it is true.
     */
    private boolean cardValid;

    /**
     * Full width of the card number field, captured by createEntryAnimator on its first run; 0
     * means not yet captured.
     */
    private int initialWidth;

    /**
     * Marks the arguments as a payment with MATERIAL_KEY_IS_PAYMENT, which makes onCreateView
     * build a ManualEntryPaymentPresenter from the cart, facturator and payment option.
     */
    public static Fragment newInstance(MaterialLoginData loginData, MaterialSaleCart saleCart, Facturator facturator, Store paymentOption) {

        Bundle args = new Bundle();
        args.putSerializable(Constants.MATERIAL_KEY_IS_PAYMENT, true);
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        args.putSerializable(Constants.SALE_CART_KEY, saleCart);
        args.putSerializable(Constants.KEY_FACTURATOR, facturator);
        args.putSerializable(Constants.KEY_PAYMENT_OPTION, paymentOption);
        Fragment fragment = new InsertCardInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Leaves MATERIAL_KEY_IS_PAYMENT unset, so getBoolean in onCreateView returns false and a
     * ManualEntryRefundAnnulationPresenter is built from the operation, amount and the two flags.
     */
    public static Fragment newInstance(MaterialLoginData loginData, HistoryOperation operation, MaterialMoney amount,
                                       boolean isAnnulment, boolean isRefund) {
        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        args.putSerializable(Constants.KEY_HISTORY_OPERATION, operation);
        args.putSerializable(Constants.KEY_AMOUNT, amount);
        args.putSerializable(Constants.MATERIAL_KEY_IS_ANNULMENT, isAnnulment);
        args.putSerializable(Constants.MATERIAL_KEY_IS_REFUND, isRefund);
        Fragment fragment = new InsertCardInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu is never called, and the invalidateOptionsMenu
        // calls throughout the class would have no menu to rebuild.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Every invalidateOptionsMenu call rebuilds the menu, so clearing first keeps a single
        // R.id.action_done item.
        menu.clear();

        if (showAcceptButton) {
            // In the accept phase with loading showing, the menu is left empty so the user cannot
            // submit while an authorization is running.
            if (loadingPopUp != null && loadingPopUp.isShowed()) {
                return;
            } else {
                // The item carries a custom Button as its action view, and that button's own click
                // listener does the work. onOptionsItemSelected handles the same id when the item
                // is triggered as a plain menu item.
                Button materialButton = createAcceptButton();
                MenuItem actionDoneItemViewAction = menu.add(Menu.NONE, R.id.action_done, Menu.NONE, getString(R.string.Aceptar).toUpperCase()).setActionView(materialButton);
                actionDoneItemViewAction.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }
        } else {
            Button continueButton = createContinueButton();
            MenuItem actionDoneItemViewAction = menu.add(Menu.NONE, R.id.action_done, Menu.NONE, getString(R.string.continue_security_code)).setActionView(continueButton);
            actionDoneItemViewAction.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            // Starts disabled and is enabled only by the check below, so an incomplete or invalid
            // number keeps continue inactive.
            actionDoneItemViewAction.setEnabled(false);
            cardValid = false;
            // cardNumberEditText is null until bindViews runs. A menu built before then keeps the
            // item disabled and cardValid false.
            if (cardNumberEditText != null) {
                if(cardNumberEditText.isCardNumberComplete() && cardNumberEditText.isValidCardNumber()){
                    actionDoneItemViewAction.setEnabled(true);
                    cardValid = true;
                }
            }
        }
    }

    /**
     * Inflates the shared action-bar button layout and styles it with typeface 4. A click submits
     * when the accept phase is active; otherwise it starts the accept animation.
     */
    private Button createAcceptButton() {
        final LayoutInflater inflater = this.getLayoutInflater();

        final Button actionBarButton = (Button) inflater.inflate(R.layout.actionbar_button, null)
                .findViewById(R.id.action_bar_button);

        actionBarButton.setTypeface(RobotoTypefaceProvider.getTypeface(getContext(), 4));
        actionBarButton.setText(getString(R.string.Aceptar).toUpperCase());

        final InsertCardInformationFragment fragment = this;

        actionBarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment.isAcceptMode()) {
                    fragment.submitPayment();
                } else {
                    fragment.startAcceptAnimation();
                }
            }
        });

        return actionBarButton;
    }

    /**
     * Same inflation as the accept button, but a click does nothing unless cardValid was true at
     * the last menu build. Then it submits or starts the accept animation, depending on the phase.
     */
    private Button createContinueButton() {
        final LayoutInflater inflater = this.getLayoutInflater();

        final Button actionBarButton = (Button) inflater.inflate(R.layout.actionbar_button, null)
                .findViewById(R.id.action_bar_button);

        actionBarButton.setTypeface(RobotoTypefaceProvider.getTypeface(getContext(), 4));
        actionBarButton.setText(getString(R.string.continue_security_code).toUpperCase());

        final InsertCardInformationFragment fragment = this;

        actionBarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment.isCardValid()) {
                    if (fragment.isAcceptMode()) {
                        fragment.submitPayment();
                    } else {
                        fragment.startAcceptAnimation();
                    }
                }

            }
        });

        return actionBarButton;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The login data is needed by both presenter kinds, so it is read before choosing one.
        MaterialLoginData loginData = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        setHasOptionsMenu(true);
        // Saved state wins over the arguments. A presenter found under the saved key is reused,
        // and setView attaches this fragment instance to it.
        if (savedInstanceState != null && savedInstanceState.getSerializable(decodeStringWithKey(new byte[]{}, 127, null, null).intern()) != null) {
            this.presenter = (InsertCardInformationContract.Presenter) savedInstanceState.getSerializable(decodeStringWithKey(new byte[]{}, 127, null, null).intern());
            this.presenter.setView(this);
        } else if (getArguments().getBoolean(Constants.MATERIAL_KEY_IS_PAYMENT)) {
            MaterialSaleCart saleCart = (MaterialSaleCart) getArguments().getSerializable(Constants.SALE_CART_KEY);
            Facturator facturator = (Facturator) getArguments().getSerializable(Constants.KEY_FACTURATOR);
            Store paymentOption = (Store) getArguments().getSerializable(Constants.KEY_PAYMENT_OPTION);
            presenter = new ManualEntryPaymentPresenter(this, loginData, saleCart, facturator, paymentOption);
        } else {
            HistoryOperation historyOperation = (HistoryOperation) getArguments().getSerializable(Constants.KEY_HISTORY_OPERATION);
            MaterialMoney amount = (MaterialMoney) getArguments().getSerializable(Constants.KEY_AMOUNT);
            boolean isAnnulment = getArguments().getBoolean(Constants.MATERIAL_KEY_IS_ANNULMENT, false);
            boolean isRefund = getArguments().getBoolean(Constants.MATERIAL_KEY_IS_REFUND, false);
            presenter = new ManualEntryRefundAnnulationPresenter(this, loginData, historyOperation, amount, isAnnulment, isRefund);
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.payment_insert_card_information, container, false);

        // The loading pop-up is built over the layout's mainFrame, so it covers the form while an
        // authorization runs.
        loadingPopUp = new LoadingPopUp(inflater, (FrameLayout) view.findViewById(R.id.mainFrame));

        // bindViews must run before setupInputListeners, because the listeners are attached to the
        // fields that bindViews assigns. In the other order they would hit null fields.
        bindViews(view);
        setupInputListeners();
        return view;
    }

    private void bindViews(View view) {
        RobotoTypefaceProvider.getTypeface(this.getContext(), 2);
        Typeface lightTypeface = RobotoTypefaceProvider.getTypeface(this.getContext(), 1);

        dataLayout = (LinearLayout) view.findViewById(R.id.layoutDataInformation);

        accessTextView = (TextView) view.findViewById(R.id.textView2);
        accessTextView.setTypeface(lightTypeface);
        cardNumberEditText = (CreditCardEditText) view.findViewById(R.id.credCardEditText);
        final InsertCardInformationFragment fragment = this;
        // When the number becomes complete and valid, the form moves to the accept phase and asks
        // for a menu rebuild so that cardValid is re-evaluated.
        cardNumberEditText.setOnFinishNumberAction(new CreditCardEditText.FinishNumberAction() {
            @Override
            public void onCompleteAndValidNumberInserted() {
                fragment.startAcceptAnimation();
                getActivity().invalidateOptionsMenu();
            }
        });

        expiryDateEditText = (EditText) view.findViewById(R.id.editTextExpireDate);
        expiryDateEditText.setTypeface(lightTypeface);

        securityCodeEditText = (EditText) view.findViewById(R.id.editTextSecurityCode);
        securityCodeEditText.setTypeface(lightTypeface);

        // Seeds the deletion check in onExpiryDateChanged with whatever text the layout starts
        // with.
        previousExpiry = expiryDateEditText.getText().toString();

        securityCodeEditText.setHint(getString(R.string.security_code));
    }

    private void setupInputListeners() {
        final InsertCardInformationFragment fragment = this;
        // Focusing the number field while the accept phase is active returns to the continue
        // phase, which widens the field again so the number can be edited.
        cardNumberEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && fragment.isAcceptMode() ) {
                    fragment.startContinueAnimation();
                }
            }
        });

        // Focusing the expiry field from the continue phase starts the accept animation. This path
        // does not look at cardValid.
        expiryDateEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && !fragment.isAcceptMode()){
                    fragment.startAcceptAnimation();
                }
            }
        });

        final InsertCardInformationFragment fragment1 = fragment;
        expiryDateEditText.addTextChangedListener(new TextWatcher() {
            // Table and keys used only by decodeMessage and decodeName in this watcher.
            private static short[] shortTable;
            private static final byte[] nameData = {};
            private static int indexKey = -110945740;
            private static int lengthKey = 269037502;
            private static byte[] byteTable = new byte[]{};
            private static int builderKey = -512075975;

            // Decodes an obfuscated message from the short or byte table.
            private static String decodeMessage(short shift, int lookupIndex, int seed, byte mask, int start) {
                try {
                    DecodeState state = new DecodeState();
                    StringBuilder builder = new StringBuilder();
                    int lengthKeyValue = lengthKey;
                    // The Method is resolved once and stored in ReflectionCache.methods under a
                    // fixed int key; later calls reuse it without another getMethod lookup.
                    Object lookup = ReflectionCache.methods.get(-1932739849);
                    if (lookup == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(4, 1636, (char) 30707);
                        lookup = type.getMethod(decodeName((byte) 0, 0, (byte) 0), int.class, int.class);
                        ReflectionCache.methods.put(-1932739849, lookup);
                    }
                    int count = (Integer) ((Method) lookup).invoke(null, lookupIndex, lengthKeyValue);
                    // -1 is the sentinel for reading the count from the byte table instead of
                    // using the reflective result.
                    boolean fromBytes = count == -1;
                    if (fromBytes) {
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            int length = bytes.length;
                            byte[] decoded = new byte[length];
                            // Every byte goes through a cached reflective int-to-byte call before
                            // the table is used.
                            for (int i = 0; i < length; i++) {
                                byte source = bytes[i];
                                Object toByte = ReflectionCache.methods.get(-553899606);
                                if (toByte == null) {
                                    Class<?> type = (Class<?>) ReflectionCache.loadClass(20, 1303, (char) 50760);
                                    byte nameByte = (byte) -nameData[1];
                                    toByte = type.getMethod(decodeName((byte) 0, nameByte, (byte) (nameByte - 2)), int.class);
                                    ReflectionCache.methods.put(-553899606, toByte);
                                }
                                decoded[i] = (Byte) ((Method) toByte).invoke(null, (int) source);
                            }
                            bytes = decoded;
                        }
                        if (bytes != null) {
                            byte[] table = byteTable;
                            int indexKeyValue = indexKey;
                            Object positionLookup = ReflectionCache.methods.get(-1932739849);
                            if (positionLookup == null) {
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(4, 1636, (char) 30707);
                                positionLookup = type.getMethod(decodeName((byte) 0, 0, (byte) 0), int.class, int.class);
                                ReflectionCache.methods.put(-1932739849, positionLookup);
                            }
                            int position = (Integer) ((Method) positionLookup).invoke(null, start, indexKeyValue);
                            count = (byte) ((byte) (int) (table[position] ^ 0x38ded71b10092fc0L)
                                    + (int) (lengthKey ^ 0x38ded71b10092fc0L));
                        } else {
                            count = (short) ((short) (int) (shortTable[start
                                    + (int) (indexKey ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                    + (int) (lengthKey ^ 0x38ded71b10092fc0L));
                        }
                    }
                    // A count of zero or below skips character building, so the result is an empty
                    // string.
                    if (count > 0) {
                        int position = start + count - 2 + (int) (indexKey ^ 0x38ded71b10092fc0L);
                        // The byte path starts one entry further along than the short path.
                        state.position = position + (fromBytes ? 1 : 0);
                        int builderKeyValue = builderKey;
                        Object append = ReflectionCache.methods.get(1461278001);
                        if (append == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(4, 989, (char) 0);
                            append = type.getMethod(decodeName((byte) 0, 1, (byte) 0), Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methods.put(1461278001, append);
                        }
                        // The reflective call works on state and builder and returns the builder,
                        // and state.current becomes the first character. It is also kept as
                        // previous, because each later character is built relative to the one
                        // before it.
                        Object result = ((Method) append).invoke(null, state, seed, builderKeyValue, builder);
                        ((StringBuilder) result).append(state.current);
                        state.previous = state.current;
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            int length = bytes.length;
                            byte[] decoded = new byte[length];
                            for (int i = 0; i < length; i++) {
                                decoded[i] = (byte) (int) (bytes[i] ^ 0x38ded71b10092fc0L);
                            }
                            bytes = decoded;
                        }
                        boolean useBytes = bytes != null;
                        state.count = 1;
                        // The loop starts at 1 because the first character is already appended, so
                        // it adds count - 1 characters read while state.position decreases.
                        while (state.count < count) {
                            if (useBytes) {
                                byte value = (byte) (int) (byteTable[state.position--] ^ 0x38ded71b10092fc0L);
                                state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                            } else {
                                short value = (short) (int) (shortTable[state.position--] ^ 0x38ded71b10092fc0L);
                                state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            state.count++;
                        }
                    }
                    return builder.toString();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
            }

            // Builds a reflective method name from the name data table.
            private static String decodeName(byte start, int seed, byte length) {
                int value = seed + 104;
                int index = 4 - start * 4;
                byte[] data = nameData;
                int last = length * 4;
                byte[] result = new byte[last + 1];
                int position = 0;
                if (data == null) {
                    value = last + value;
                    index++;
                }
                while (true) {
                    result[position] = (byte) value;
                    if (position == last) {
                        // The high-byte constructor widens each byte to a char with a zero upper
                        // byte.
                        return new String(result, 0);
                    }
                    value += data[index];
                    index++;
                    position++;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Integer.parseInt in onExpiryDateChanged throws on non-numeric input. Clearing
                // the field then re-enters this watcher with empty text, which fails the date
                // parse, matches neither length rule and only resets previousExpiry.
                try {
                    InsertCardInformationFragment.this.onExpiryDateChanged(editable);
                } catch (NumberFormatException e) {
                    editable.clear();
                    Toast.makeText(fragment1.getContext(), decodeMessage((short) 0, -102, 244090704, (byte) 0, 378915340).intern(), Toast.LENGTH_LONG).show();

                }
            }
        });

        // Shows a done key on the keyboard for the last field.
        securityCodeEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);

        securityCodeEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action on the security code field submits. Returning false also lets
                // the default handling of the action run.
                fragment.submitPayment();
                return false;
            }
        });
    }

    /**
     * Tries the full text as a date first. A successful parse at exactly five characters checks
     * the year and then either warns or moves focus to the security code. Texts that fail to parse
     * fall through to the rules for inserting the separator.
     */
    private void onExpiryDateChanged(Editable editable){
        String separator = decodeStringWithKey(new byte[]{-126}, 127, null, null).intern();
        String sampleDate = editable.toString();
        String dateFormat = decodeStringWithKey(new byte[]{}, 127, null, null).intern();
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(sampleDate));
            // A successful parse at any other length returns without updating previousExpiry.
            if (editable.length() != 5) {
                return;
            }
            String expiryDateText = expiryDateEditText.getText().toString();
            // String.split treats the separator as a regular expression. The second part is the
            // two-digit year, and 2000 is added to get a full year.
            String[] splitDate = expiryDateText.split(separator);
            int expiryDateYear = Integer.parseInt(splitDate[1]) + 2000;
            Calendar now = Calendar.getInstance();
            int nowYear = now.get(Calendar.YEAR);

            // Only the year part is compared with the current calendar year; the month is not
            // checked here.
            if (expiryDateYear < nowYear) {
                Toast.makeText(getContext(), decodeString(12, 21, (char) 58467).intern(), Toast.LENGTH_LONG).show();
            } else {
                securityCodeEditText.requestFocus();
            }
            return;
        } catch (ParseException e) {
            /* Not am appropiate date format. */
        }

        // Two characters whose previous text did not end in the separator means a second digit was
        // just typed, not that the separator was deleted.
        if (editable.length() == 2 && !previousExpiry.endsWith(separator) ) {
            if (!separatorAdded) {
                separatorAdded = true;
                // On the first pass, a month of at most 12 gets the separator appended and the
                // cursor moved to the end. For example, typing 0 and then 8 gives 08 followed by
                // the separator. A larger month clears the field and shows a message. setText
                // re-enters the watcher with three characters, which changes only previousExpiry.
                int monthInput = Integer.parseInt(sampleDate);
                if (monthInput <= 12) {
                    expiryDateEditText.setText(expiryDateEditText.getText().toString() + separator);
                    expiryDateEditText.setSelection(expiryDateEditText.getText().toString().length());
                    previousExpiry = expiryDateEditText.getText().toString();
                    return;
                } else if (monthInput > 12) {
                    expiryDateEditText.setText("");
                    expiryDateEditText.setSelection(expiryDateEditText.getText().toString().length());
                    editable.clear();
                    Toast.makeText(getContext(), decodeStringWithKey(new byte[]{}, 127, null, null).intern(), Toast.LENGTH_LONG).show();
                }
            } else {
                // When the flag is already set, this branch clears it and cuts the text back to
                // its first character, so the next two-character entry takes the first branch and
                // gets the separator.
                separatorAdded = false;
                if (Integer.parseInt(sampleDate) <= 12) {
                    expiryDateEditText.setText(expiryDateEditText.getText().toString().substring(0, 1));
                    expiryDateEditText.setSelection(expiryDateEditText.getText().toString().length());
                    previousExpiry = expiryDateEditText.getText().toString();
                    return;
                }else{
                    editable.clear();
                    expiryDateEditText.setText("");
                    expiryDateEditText.setSelection(expiryDateEditText.getText().toString().length());
                    Toast.makeText(getContext(), decodeStringWithKey(new byte[]{}, 127, null, null).intern(), Toast.LENGTH_LONG).show();
                }
            }
        }
        // A single digit from 2 to 11 can only be 2 through 9 here. Such a digit cannot start a
        // two-digit month, so a fixed leading character and the separator are added around it at
        // once. A 0 or a 1 waits for a second digit.
        if (editable.length() == 1){
            int monthInput = Integer.parseInt(sampleDate);
            if (!(monthInput <= 1 || monthInput >= 12)) {
                separatorAdded = true;
                expiryDateEditText.setText(decodeStringWithKey(new byte[]{-109}, 127, null, null).intern() +  expiryDateEditText.getText().toString() + separator);
                expiryDateEditText.setSelection(expiryDateEditText.getText().toString().length());
            }
        }
        // Recorded after every path that reaches the end, so the next call can detect deletions.
        previousExpiry = expiryDateEditText.getText().toString();
    }

    /**
     * Used by hideLoading. Restores the up arrow and requests a menu rebuild, so the accept or
     * continue item comes back after loading ends.
     */
    private void updateActionBar() {
        ((AppCompatActivity) getActivity()).getSupportActionBar();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Used by showLoading. Removes the up arrow and requests a menu rebuild for the loading state.
     */
    private void disableActionBar() {
        ((AppCompatActivity) getActivity()).getSupportActionBar();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getActivity().invalidateOptionsMenu();
    }

    /**
     * Sets the flag first, so the menu rebuilt at the end of the animation shows accept. The three
     * animators run together for 300 ms. createEntryAnimator is built before animatorWidth because
     * it captures initialWidth, which animatorWidth's start value reads.
     */
    private void startAcceptAnimation() {
        showAcceptButton = true;
        final Animator entryAnimator = createEntryAnimator(cardNumberEditText);

        final ObjectAnimator animator = ObjectAnimator.ofFloat(
                accessTextView,
                decodeString(0, 12, (char) 0).intern(),
                new float[] { 0, -accessTextView.getWidth() });

        // The layout slides from an offset of initialWidth minus 130dp back to 0. For example,
        // with a full width of 900 px and a dpToPx(130) result of 260 px, it starts 640 px over.
        final ObjectAnimator animatorWidth = ObjectAnimator.ofFloat(
                dataLayout,
                decodeString(0, 12, (char) 0).intern(),
                new float[] { initialWidth - DimensionUtils.dpToPx(130, getContext()), 0 });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(entryAnimator, animator, animatorWidth);

        final InsertCardInformationFragment fragment = this;
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }

            // At the end the hint text is removed and focus moves to the expiry field. Because the
            // flag is already true, that field's focus listener does not restart the animation.
            @Override
            public void onAnimationEnd(Animator animation) {
                fragment.accessTextView.setVisibility(View.GONE);
                fragment.expiryDateEditText.requestFocus();
                fragment.getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    // Shrinks the view from its original width down to 130dp.
    private Animator createEntryAnimator(final View view) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only the first call measures the view. Later calls reuse that width, because by then the
        // field may still be at its shrunken size.
        if (initialWidth == 0) {
            initialWidth = view.getWidth();
        }
        ValueAnimator animator =  ValueAnimator.ofInt(initialWidth, DimensionUtils.dpToPx(130, getContext()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutParams.width = DimensionUtils.dpToPx(130, getContext());
                view.setLayoutParams(layoutParams);
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                layoutParams.width = (int) valueAnimator.getAnimatedValue();
                view.setLayoutParams(layoutParams);
            }
        });

        return animator;
    }

    /**
     * Finishes the host activity and applies the backward transition through TransitionHelper.
     */
    private void navigateBack() {
        getActivity().finish();
        TransitionHelper.backwardTransition(getActivity());
    }

    @Override
    public void onBackPressed() {
        if (!loadingPopUp.isShowed()) {
            if (showAcceptButton) {
                startContinueAnimation();
            }else {
                navigateBack();
            }
        }
    }

    @Override
    public void onDateSet(Date date) {
        DateFormat dateFormat = new SimpleDateFormat(decodeStringWithKey(new byte[]{}, 127, null, null).intern(), new Locale(decodeStringWithKey(new byte[]{-97, -98}, 127, null, null).intern()));
        expiryDateEditText.setText(dateFormat.format(date));
        ((View) getView().findViewById(expiryDateEditText.getNextFocusDownId())).requestFocus();
        securityCodeEditText.requestFocus();
    }

    @Override
    public String getCardNumber() {
        return cardNumberEditText.cardNumberWithoutSpaces();
    }

    @Override
    public String getExpiryDate() {
        return expiryDateEditText.getText().toString().substring(3, 5) + expiryDateEditText.getText().toString().substring(0, 2);
    }

    @Override
    public String getSecurityCode() {
        return securityCodeEditText.getText().toString().trim();
    }

    @Override
    public void continueFlowWithIntent(Intent intent) {
        hideLoading();
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        getActivity().setResult(Activity.RESULT_OK);
        startActivity(intent);
        getActivity().finish();
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void showDialogError(String message) {
        hideLoading();
        DialogFragment loginSavedSessionFailedDialogFragment = MaterialAlertDialogFragment.newInstance(
                null,
                message,
                decodeStringWithKey(new byte[]{-101, -96}, 127, null, null).intern(),
                null,
                true,
                decodeStringWithKey(new byte[]{}, 127, null, null).intern());

        loginSavedSessionFailedDialogFragment.show(this.getChildFragmentManager(), decodeStringWithKey(new byte[]{}, 127, null, null).intern());
    }

    @Override
    public void finishWith(Intent intent, int resultCode) {
        Intent result = new Intent();
        if (intent != null) {
            result.putExtras(intent);
        }
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
        TransitionHelper.backwardTransition(getActivity());
    }

    @Override
    public void confirmForceTransaction(String message) {
        hideLoading();
        DialogFragment loginSavedSessionFailedDialogFragment = MaterialAlertDialogFragment.newInstance(
                null,
                message,
                decodeStringWithKey(new byte[]{}, 127, null, null).intern(),
                decodeStringWithKey(new byte[]{}, 127, null, null).intern(),
                true,
                decodeString(33, 28, (char) 0).intern());

        loginSavedSessionFailedDialogFragment.show(this.getChildFragmentManager(), decodeString(33, 28, (char) 0).intern());
    }

    /**
     * Removes the up arrow before showing the pop-up. While the pop-up shows, menu and back
     * actions are ignored.
     */
    private void showLoading() {
        disableActionBar();
        loadingPopUp.show();
    }

    /**
     * Hides the pop-up before the menu rebuild, so the isShowed check in onCreateOptionsMenu lets
     * the accept item back in.
     */
    private void hideLoading() {
        loadingPopUp.hide();
        updateActionBar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (!loadingPopUp.isShowed()) {
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            } else if (item.getItemId() == R.id.action_done) {
                if (this.showAcceptButton) {
                    submitPayment();
                } else if (this.cardValid) {
                    startAcceptAnimation();
                }
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loading is shown before the presenter is called, so a hideLoading from any callback always
     * comes after it.
     */
    private void submitPayment() {
        this.showLoading();
        presenter.makeAuthorization(getContext());
    }

    // Grows the view from 130dp back to its original width.
    private Animator createWidthAnimator(View view) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        final View viewToAnimate = view;
        view.getWidth();

        ValueAnimator animator
                = ValueAnimator.ofInt(DimensionUtils.dpToPx(130, getContext()), this.initialWidth);

        final InsertCardInformationFragment fragment = this;

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutParams.width = fragment.initialWidth;
                viewToAnimate.setLayoutParams(layoutParams);
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                layoutParams.width = (int) valueAnimator.getAnimatedValue();
                viewToAnimate.setLayoutParams(layoutParams);
            }
        });

        return animator;
    }

    /**
     * Clears the flag first, so the rebuilt menu shows continue and re-checks the card. This
     * mirrors startAcceptAnimation: the number field grows back, the hint slides in from the left,
     * and the data layout moves back out by initialWidth minus 130dp.
     */
    private void startContinueAnimation() {
        this.showAcceptButton = false;
        final Animator entryAnimator = createWidthAnimator(cardNumberEditText);
        final ObjectAnimator animator = ObjectAnimator.ofFloat(
                accessTextView,
                decodeString(0, 12, (char) 0).intern(),
                new float[] { -accessTextView.getWidth(), 0 });

        // A local copy of the field, read after createWidthAnimator, which does not change it.
        int initialWidth = this.initialWidth;
        final ObjectAnimator animatorWidth = ObjectAnimator.ofFloat(
                dataLayout,
                decodeString(0, 12, (char) 0).intern(),
                new float[] {0, initialWidth - DimensionUtils.dpToPx(130, getContext())});

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(entryAnimator, animator, animatorWidth);
        final InsertCardInformationFragment fragment = this;
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // At the end the hint is shown again and focus returns to the card number. Because the
            // flag is already false, that field's focus listener does nothing.
            @Override
            public void onAnimationEnd(Animator animation) {
                fragment.accessTextView.setVisibility(View.VISIBLE);
                fragment.cardNumberEditText.requestFocus();
                fragment.getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.setDuration(300);
        animatorSet.start();
    }

    private boolean isAcceptMode() {
        return this.showAcceptButton;
    }

    private boolean isCardValid() {
        return this.cardValid;
    }

    /**
     * Called from the static initializer before anything is decoded. It fills both tables and
     * their keys and turns on both index modes.
     */
    static void initStringTables() {
        charTable = new char[]{};
        charKey = -9187361219709829093L;
        byteCharTable = new char[]{};
        useCharIndices = true;
        byteKey = -5208690;
        useByteIndices = true;
    }

    // Decodes an obfuscated string from the char table.
    private static String decodeString(int offset, int length, char seed) {
        try {
            DecodeIndex index = new DecodeIndex();
            long[] values = new long[length];
            index.position = 0;
            while (index.position < length) {
                int current = index.position;
                char source = charTable[offset + index.position];
                Object toLong = ReflectionCache.methods.get(-1345157123);
                if (toLong == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(54, 1047, (char) 0);
                    toLong = type.getMethod(decodeMethodName((byte) 34, 0, 0), int.class);
                    ReflectionCache.methods.put(-1345157123, toLong);
                }
                long widened = (Long) ((Method) toLong).invoke(null, (int) source);
                long position = index.position;
                long tableKey = charKey;
                Object mix = ReflectionCache.methods.get(755399885);
                if (mix == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(4, 1620, (char) 0);
                    mix = type.getMethod(decodeMethodName((byte) 33, 0, 0), long.class, long.class, long.class, int.class);
                    ReflectionCache.methods.put(755399885, mix);
                }
                values[current] = (Long) ((Method) mix).invoke(null, widened, position, tableKey, (int) seed);
                Object advance = ReflectionCache.methods.get(-688781509);
                if (advance == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(17, 935, (char) 0);
                    advance = type.getMethod(decodeMethodName((byte) 35, 0, 0), Object.class, Object.class);
                    ReflectionCache.methods.put(-688781509, advance);
                }
                ((Method) advance).invoke(null, index, index);
            }
            char[] chars = new char[length];
            index.position = 0;
            while (index.position < length) {
                chars[index.position] = (char) (int) values[index.position];
                Object advance = ReflectionCache.methods.get(-688781509);
                if (advance == null) {
                    Class<?> type = (Class<?>) ReflectionCache.loadClass(17, 935, (char) 0);
                    advance = type.getMethod(decodeMethodName((byte) 35, 0, 0), Object.class, Object.class);
                    ReflectionCache.methods.put(-688781509, advance);
                }
                ((Method) advance).invoke(null, index, index);
            }
            return new String(chars);
        } catch (Throwable e) {
            // Same unwrapping as the other helpers, so a failing reflective call surfaces with its
            // own exception type.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    // Decodes an obfuscated string by indexing the byte char table with the given indices.
    private static String decodeStringWithKey(byte[] byteIndices, int offset, char[] charIndices, int[] intIndices) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            char[] table = byteCharTable;
            if (table != null) {
                int length = table.length;
                char[] decoded = new char[length];
                for (int i = 0; i < length; i++) {
                    char source = table[i];
                    Object toChar = ReflectionCache.methods.get(398342046);
                    if (toChar == null) {
                        toChar = ((Class<?>) ReflectionCache.loadClass(10, 74, (char) 31282)).getMethod("", int.class);
                        ReflectionCache.methods.put(398342046, toChar);
                    }
                    decoded[i] = (Character) ((Method) toChar).invoke(null, (int) source);
                }
                table = decoded;
            }
            int tableKey = byteKey;
            Object keyMethod = ReflectionCache.methods.get(-648424628);
            if (keyMethod == null) {
                Class<?> type = (Class<?>) ReflectionCache.loadClass(4, 1435, (char) 0);
                keyMethod = type.getMethod(decodeMethodName((byte) 0, 0, 0), int.class);
                ReflectionCache.methods.put(-648424628, keyMethod);
            }
            // One key for the whole string, so every selected character is shifted by the same
            // amount.
            int key = (Integer) ((Method) keyMethod).invoke(null, tableKey);
            if (useByteIndices) {
                cursor.length = byteIndices.length;
                char[] result = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    result[cursor.position] = (char) (table[byteIndices[cursor.length - 1 - cursor.position] + offset] - key);
                    Object advance = ReflectionCache.methods.get(-1829869348);
                    if (advance == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(4, 1489, (char) 0);
                        advance = type.getMethod(decodeMethodName((byte) 2, 0, 0), Object.class, Object.class);
                        ReflectionCache.methods.put(-1829869348, advance);
                    }
                    ((Method) advance).invoke(null, cursor, cursor);
                }
                return new String(result);
            }
            if (useCharIndices) {
                cursor.length = charIndices.length;
                char[] result = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    result[cursor.position] = (char) (table[charIndices[cursor.length - 1 - cursor.position] - offset] - key);
                    Object advance = ReflectionCache.methods.get(-1829869348);
                    if (advance == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(4, 1489, (char) 0);
                        advance = type.getMethod(decodeMethodName((byte) 2, 0, 0), Object.class, Object.class);
                        ReflectionCache.methods.put(-1829869348, advance);
                    }
                    ((Method) advance).invoke(null, cursor, cursor);
                }
                return new String(result);
            }
            // Final branch, reached only when both index flags are false. It uses a plain
            // increment instead of the reflective advance.
            cursor.length = intIndices.length;
            char[] result = new char[cursor.length];
            cursor.position = 0;
            while (cursor.position < cursor.length) {
                result[cursor.position] = (char) (table[intIndices[cursor.length - 1 - cursor.position] - offset] - key);
                cursor.position++;
            }
            return new String(result);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    // Builds a reflective method name from the method name data table.
    private static String decodeMethodName(byte seed, int offset, int length) {
        int index = offset * 2 + 4;
        int value = 101 - seed;
        byte[] data = methodNameData;
        int size = length * 4 + 1;
        byte[] result = new byte[size];
        int position = 0;
        if (data == null) {
            value += -index;
            index++;
        }
        while (true) {
            result[position] = (byte) value;
            if (++position == size) {
                // Each byte becomes a char with a zero high byte through the high-byte String
                // constructor.
                return new String(result, 0);
            }
            value += -data[index];
            index++;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
