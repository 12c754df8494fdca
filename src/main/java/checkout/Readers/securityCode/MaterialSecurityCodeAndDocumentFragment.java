/*
 * Collects a card's cvv and dni, an optional ticket and, on a second panel, an address form, and
 * passes each edit and the final confirmation to a presenter typed as
 * enqueueTrailers.JCERSAPublicKey. onCreate builds that presenter from the arguments of one of the
 * two newInstance factories, or restores it from saved state. onCreateView then binds views and
 * listeners, and onViewCreated picks focus and syncs which of cvv and dni is shown. The presenter
 * answers through the interface methods below, which show field errors, dialogs or the loading
 * state, or finish the activity with a result. Many internal calls go through the static dispatch
 * router, and the confirm button's enabled state is only recomputed when the options menu is
 * invalidated.
 */
package checkout.Readers.securityCode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import checkout.model.bankCard.MaterialInputPeiTokenDialogFragment;

import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.LanguageHelper;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;

import java.lang.reflect.Method;

import o.CircularRevealCoordinatorLayout;
import o.MaterialReadersBottomSheetBluetoothDeviceAdapterExternalSyntheticLambda0;
import o.Store;
import o.BundleKeys;
import support.CardData;
import support.PaymentMethod;
import internal.enqueueTrailers;
import o.RobotoTypefaceProvider;
import o.PendingPermissionRequest;
import internal.getUtmBundle;
import support.ReaderData;
import o.lineSeparator;
import internal.onCustomAction;
import o.setAttestKeyAlias;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.ContextCompat;

/**
 * Implements the presenter's view contract, the host activity's callback contract, the alert
 * dialog button callbacks and the pei token dialog callback, so this one instance receives events
 * from all four sources.
 */
public class MaterialSecurityCodeAndDocumentFragment extends Fragment implements enqueueTrailers.CipherOutputStream,
        MaterialSecurityCodeAndDocumentActivity.createTranslationAppearAnimator,
        MaterialAlertDialogFragment.OnClickListener,
        MaterialInputPeiTokenDialogFragment.CipherOutputStream {

    /**
     * Byte table that decodeName reads when it builds the name of a helper method resolved by
     * reflection.
     */
    private static final byte[] NAME_DATA = {};
    /**
     * Passed as the second int argument to the per-character transform method that decode resolves
     * by reflection.
     */
    private static final int CHAR_KEY = 1640644309;
    /**
     * Fragment-manager tag for the force-confirmation dialog; onPositive and onNegative switch on
     * the same text.
     */
    private static final String dialogTag = "confirmForceTransaction";
    private TextInputEditText addressInput;
    private TextInputEditText apartmentInput;
    private TextInputEditText zipCodeInput;
    /**
     * Package-private, unlike its siblings; hidden whenever the state spinner sits at position 1
     * (see isFlagSet).
     */
    TextInputLayout cityLayout;
    private AppCompatTextView stateLabel;
    private AppCompatSpinner stateSpinner;
    private TextInputEditText cityInput;
    private TextInputLayout addressLayout;
    private TextInputLayout apartmentLayout;
    private TextInputLayout zipCodeLayout;
    private TextInputEditText cvvInput;
    private TextInputEditText dniInput;
    private TextInputEditText ticketInput;
    private View imageCvv;
    private View imageDni;
    private TextInputLayout cvvLayout;
    private TextInputLayout dniLayout;
    private AppCompatTextView infoView;
    private SwitchCompat peiSwitch;
    /**
     * Together with extraDataView this forms a two-panel switch: onCreateView leaves exactly one
     * of them visible, and the visibility of extraDataView decides which validation and submit
     * path is used.
     */
    private View cvvDniContainer;
    private View extraDataView;
    /**
     * Built in onCreate or restored from the saved bundle, and written back in
     * onSaveInstanceState, so its type must stay Serializable.
     */
    private enqueueTrailers.JCERSAPublicKey presenter;
    /**
     * Address values kept across recreation; the "updateFormDialog" positive button copies its
     * five fields into the address inputs and the state spinner.
     */
    private MaterialReadersBottomSheetBluetoothDeviceAdapterExternalSyntheticLambda0 serverForm;
    /**
     * Held only between showLocationRationale and the rationale dialog's positive button, which
     * calls proceed once and clears it.
     */
    private PendingPermissionRequest pendingCallback;

    /**
     * Sale-cart factory; the presence of the sale cart argument is what later makes restoreState
     * choose the CircularRevealCoordinatorLayout presenter.
     */
    public static MaterialSecurityCodeAndDocumentFragment newInstance(MaterialSaleCart saleCart, MaterialLoginData materialLoginData, PaymentMethod paymentMethodsList, CardData cardData, Store store, ReaderData readersData, boolean presenterOption, String sdkExternalReference) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(decodedKey(30, 107, true, 19), presenterOption);
        bundle.putSerializable(Constants.KEY_READER_DATA, readersData);
        bundle.putSerializable(Constants.SALE_CART_KEY, saleCart);
        bundle.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, materialLoginData);
        bundle.putSerializable(Constants.KEY_PAYMENT_METHOD_LIST_KEY, paymentMethodsList);
        bundle.putSerializable(Constants.MATERIAL_CARD_DATA_KEY, cardData);
        bundle.putSerializable(decodedKey(25, 84, true, 5), store);

        // Stored only when non-null; createSecurityPresenter checks containsKey and passes null
        // when the key is absent.
        if (sdkExternalReference != null) {
            bundle.putString(BundleKeys.KEY_SDK_EXT_REF, sdkExternalReference);
        }

        MaterialSecurityCodeAndDocumentFragment fragment = new MaterialSecurityCodeAndDocumentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * History-operation factory: no sale cart is stored, so restoreState takes the lineSeparator
     * path, which reads the history operation and amount saved here.
     */
    public static MaterialSecurityCodeAndDocumentFragment newInstance(MaterialLoginData materialLoginData, HistoryOperation historyOperation, MaterialMoney amount, CardData cardData, ReaderData readersData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.KEY_READER_DATA, readersData);
        bundle.putSerializable(Constants.KEY_HISTORY_OPERATION, historyOperation);
        bundle.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, materialLoginData);
        bundle.putSerializable(Constants.KEY_MATERIAL_AMOUNT, amount);
        bundle.putSerializable(Constants.MATERIAL_CARD_DATA_KEY, cardData);

        MaterialSecurityCodeAndDocumentFragment fragment = new MaterialSecurityCodeAndDocumentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the presenter, the text of the three fields, the switch, the loading state, which
        // panel is visible and the server form; onCreate, onCreateView and bindViews read them
        // back under the same keys.
        outState.putSerializable(decodedKey(13, 83, false, 9), presenter);
        outState.putString("", cvvInput.getText().toString());
        outState.putString(decodedKey(7, 83, true, 3), dniInput.getText().toString());
        outState.putString("KEY_TICKET", ticketInput.getText().toString());
        outState.putBoolean("", peiSwitch.isChecked());
        // True only when the host is MaterialSecurityCodeAndDocumentActivity with its loading
        // overlay showing; on restore, bindViews calls setMaxEms to show it again.
        outState.putBoolean("KEY_IS_LOADING", JCERSAPublicKey());
        outState.putBoolean("KEY_EXTRA_DATA_SHOWED", extraDataView != null && extraDataView.getVisibility() == View.VISIBLE);
        outState.putSerializable("KEY_SERVER_FORM", serverForm);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The login data argument is required here; its readerSettings are dereferenced without a
        // null check, and both factories store it.
        MaterialLoginData materialLoginData = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        // The reader's language and country are applied before restoreState creates the presenter
        // with getContext().
        LanguageHelper.changeLanguage(materialLoginData.readerSettings.languageCode, getContext(), materialLoginData.readerSettings.countryCode);
        restoreState(savedInstanceState, materialLoginData);
        // Without this, onCreateOptionsMenu and its confirm button would never run.
        setHasOptionsMenu(true);
    }

    private void restoreState(Bundle savedInstanceState, MaterialLoginData materialLoginData) {
        // The flow comes from the arguments, not from the saved state: only the sale-cart factory
        // stores SALE_CART_KEY.
        boolean isQuickPayment = (getArguments().getSerializable(Constants.SALE_CART_KEY) != null);

        // Reuses a saved presenter and reattaches it, through its two addByteArrays overloads, to
        // this fragment and its current context so its callbacks reach the new instance.
        if (savedInstanceState != null && savedInstanceState.getSerializable(decodedKey(13, 83, false, 9)) != null) {
            presenter = (enqueueTrailers.JCERSAPublicKey) savedInstanceState.getSerializable(decodedKey(13, 83, false, 9));
            if (presenter == null) {
                initPresenter(materialLoginData, isQuickPayment);
            }
            presenter.addByteArrays(this);
            presenter.addByteArrays(this.getContext());
        } else {
            initPresenter(materialLoginData, isQuickPayment);
        }
    }

    /**
     * Quick payment (sale cart present) gets CircularRevealCoordinatorLayout; otherwise
     * lineSeparator is built from the history operation.
     */
    private void initPresenter(MaterialLoginData materialLoginData, boolean isQuickPayment) {
        if (isQuickPayment) {
            createSecurityPresenter(materialLoginData);
        } else {
            createPresenter(materialLoginData);
        }
    }

    /**
     * Reads only keys written by the history-operation factory; sale-cart keys are absent in this
     * flow and are not read.
     */
    private void createPresenter(MaterialLoginData materialLoginData) {
        CardData cardData = (CardData) getArguments().getSerializable(Constants.MATERIAL_CARD_DATA_KEY);
        ReaderData readerData = (ReaderData) getArguments().getSerializable(Constants.KEY_READER_DATA);
        HistoryOperation historyOperation = (HistoryOperation) getArguments().getSerializable(Constants.KEY_HISTORY_OPERATION);
        MaterialMoney amount = (MaterialMoney) getArguments().getSerializable(Constants.KEY_MATERIAL_AMOUNT);
        presenter = new lineSeparator(amount, historyOperation, materialLoginData, cardData, getContext(), readerData, this);
    }

    private void createSecurityPresenter(MaterialLoginData materialLoginData) {
        MaterialSaleCart saleCart = (MaterialSaleCart) getArguments().getSerializable(Constants.SALE_CART_KEY);
        PaymentMethod paymentMethodsList = (PaymentMethod) getArguments().getSerializable(Constants.KEY_PAYMENT_METHOD_LIST_KEY);
        CardData cardData = (CardData) getArguments().getSerializable(Constants.MATERIAL_CARD_DATA_KEY);
        Store store = (Store) getArguments().getSerializable(decodedKey(25, 84, true, 5));
        ReaderData readerData = (ReaderData) getArguments().getSerializable(Constants.KEY_READER_DATA);
        // The explicit containsKey check keeps the value null when the factory skipped it.
        String sdkExternalReference =  getArguments().containsKey(BundleKeys.KEY_SDK_EXT_REF)? getArguments().getString(BundleKeys.KEY_SDK_EXT_REF): null;
        // The flag defaults to true when no argument was stored under that key.
        boolean presenterOption = getArguments().getBoolean(decodedKey(30, 107, true, 19), true);

        presenter = new CircularRevealCoordinatorLayout(
                saleCart,
                materialLoginData,
                paymentMethodsList,
                cardData,
                store,
                getContext(),
                readerData,
                presenterOption,
                this,
                sdkExternalReference);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The panel state comes from the saved KEY_EXTRA_DATA_SHOWED; a first creation, or a save
        // without that flag, starts on the cvv/dni panel with the address panel gone.
        View view = inflater.inflate(R.layout.material_security_code_layout, container, false);
        imageCvv = view.findViewById(R.id.imageCvv);
        imageDni = view.findViewById(R.id.imageDni);
        cvvDniContainer = view.findViewById(R.id.cvvDniInput);
        extraDataView = view.findViewById(R.id.extraDataInput);
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean("KEY_EXTRA_DATA_SHOWED", false)) {
                cvvDniContainer.setVisibility(View.GONE);
                extraDataView.setVisibility(View.VISIBLE);
            } else {
                cvvDniContainer.setVisibility(View.VISIBLE);
                extraDataView.setVisibility(View.GONE);
            }
        } else {
            cvvDniContainer.setVisibility(View.VISIBLE);
            extraDataView.setVisibility(View.GONE);
        }
        // bindViews queries the presenter, so it relies on onCreate having already set it; the
        // address views are bound only afterwards.
        bindViews(savedInstanceState, view);
        bindAddressViews(view);
        // The server form is restored only when it was saved non-null; otherwise the field keeps
        // its previous value.
        if (savedInstanceState != null && savedInstanceState.getSerializable("KEY_SERVER_FORM") != null) {
            serverForm = (MaterialReadersBottomSheetBluetoothDeviceAdapterExternalSyntheticLambda0) savedInstanceState.getSerializable("KEY_SERVER_FORM");
        }
        return view;
    }

    /**
     * Binds the cvv/dni panel and sets it from presenter queries: getCertificateNotAfter picks the
     * info view and pei switch visibility, BankAccountInfoViewModelCompanion the ticket field,
     * PaymentMethodManager the initial switch and info text, and isValidPerfMetric() whether cvv
     * gets a length limit.
     */
    private void bindViews(Bundle savedInstanceState, View view) {
        cvvInput = (TextInputEditText) view.findViewById(R.id.cvv);
        dniInput = (TextInputEditText) view.findViewById(R.id.dni);
        cvvLayout = (TextInputLayout) view.findViewById(R.id.cvvInputLayout);
        dniLayout = (TextInputLayout) view.findViewById(R.id.dniInputLayout);
        ticketInput = (TextInputEditText) view.findViewById(R.id.ticket);
        peiSwitch = (SwitchCompat) view.findViewById(R.id.peiSwitch);

        AppCompatTextView info = (AppCompatTextView) view.findViewById(R.id.info);
        AppCompatTextView infoWithOutPei = (AppCompatTextView) view.findViewById(R.id.infoWithOutPei);
        infoWithOutPei.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        info.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));

        // The layout holds two info views; only the one chosen here stays visible, and it is kept
        // in infoView for later text changes.
        if (!presenter.getCertificateNotAfter()) {
            info.setVisibility(View.GONE);
            infoView = infoWithOutPei;
        } else {
            infoWithOutPei.setVisibility(View.GONE);
            infoView = info;
        }
        infoView.setVisibility(View.VISIBLE);
        infoView.setTypeface(RobotoTypefaceProvider.getLightTypeface(getContext()));
        cvvInput.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        dniInput.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        ticketInput.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        peiSwitch.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));

        if (!presenter.BankAccountInfoViewModelCompanion()) {
            view.findViewById(R.id.ticketInputLayout).setVisibility(View.GONE);
            view.findViewById(R.id.imageTicket).setVisibility(View.GONE);
        }

        peiSwitch.setVisibility(presenter.getCertificateNotAfter() ? View.VISIBLE : View.GONE);

        if (!presenter.PaymentMethodManager()) {
            infoView.setText(R.string.request_document_obligatory);
        } else {
            infoView.setText(R.string.pei_on_info);
        }

        peiSwitch.setChecked(presenter.PaymentMethodManager());

        // When the presenter's PaymentMethodManager() is true the switch is forced back on, so the
        // user cannot turn it off. Because CompoundButton fires this listener only on a real
        // change, that setChecked(true) re-enters once with isChecked true.
        peiSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // dispatch routes by key plus offset: -651956796 + 651956800 = 4 reaches
                // presenterOf, which returns the presenter field.
                if (((enqueueTrailers.JCERSAPublicKey) dispatch(new Object[]{MaterialSecurityCodeAndDocumentFragment.this}, -651956796, 651956800, (int) System.currentTimeMillis())).PaymentMethodManager()) {
                    peiSwitchOf(MaterialSecurityCodeAndDocumentFragment.this).setChecked(true);
                    updateInfoVisibility(true);
                } else {
                    updateInfoVisibility(isChecked);
                }
                ((enqueueTrailers.JCERSAPublicKey) dispatch(new Object[]{MaterialSecurityCodeAndDocumentFragment.this}, -651956796, 651956800, (int) System.currentTimeMillis())).CipherOutputStream(cvvInput.getText().toString(),
                        dniInput.getText().toString(), peiSwitchOf(MaterialSecurityCodeAndDocumentFragment.this).isChecked());
            }
        });

        // Shared by cvv, dni and ticket; each edit clears both error labels, pushes the current
        // cvv, dni and switch values to the presenter, then calls notifyFormChanged.
        TextWatcher formChangeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Errors are cleared first so a message set by CipherOutputStream(String) or
                // showDniLayoutError disappears as soon as the user edits.
                dniLayoutOf(MaterialSecurityCodeAndDocumentFragment.this).setError(null);
                dniLayoutOf(MaterialSecurityCodeAndDocumentFragment.this).setErrorEnabled(false);

                cvvLayoutOf(MaterialSecurityCodeAndDocumentFragment.this).setError(null);
                cvvLayoutOf(MaterialSecurityCodeAndDocumentFragment.this).setErrorEnabled(false);

                ((enqueueTrailers.JCERSAPublicKey) dispatch(new Object[]{MaterialSecurityCodeAndDocumentFragment.this}, -651956796, 651956800, (int) System.currentTimeMillis())).
                        CipherOutputStream(cvvInput.getText().toString(), dniInput.getText().toString(), peiSwitchOf(MaterialSecurityCodeAndDocumentFragment.this).isChecked());
                // notifyFormChanged routes to case 7, clearFields, which empties the address
                // inputs and resets the state spinner to item 0.
                notifyFormChanged();
            }
        };

        cvvInput.addTextChangedListener(formChangeWatcher);
        dniInput.addTextChangedListener(formChangeWatcher);
        ticketInput.addTextChangedListener(formChangeWatcher);

        // Saved values are set after the watchers and the switch listener are attached, so
        // restoring them also runs those listeners. The address views are not bound yet at this
        // point; clearFields' catch absorbs the resulting exception.
        if (savedInstanceState != null) {
            cvvInput.setText(savedInstanceState.getString("", ""));
            dniInput.setText(savedInstanceState.getString(decodedKey(7, 83, true, 3), ""));
            ticketInput.setText(savedInstanceState.getString("KEY_TICKET", ""));
            peiSwitch.setChecked(savedInstanceState.getBoolean("", false));
            // Shows the loading overlay again if it was showing when the state was saved.
            if (savedInstanceState.getBoolean("KEY_IS_LOADING", false)) {
                setMaxEms();
            }
        }

        // The keyboard's Done action on the ticket field submits like the confirm button: dispatch
        // key -1970451556 plus offset 1970451566 = 10 reaches submitForm.
        ticketInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                dispatch(new Object[]{MaterialSecurityCodeAndDocumentFragment.this}, -1970451556, 1970451566, System.identityHashCode(MaterialSecurityCodeAndDocumentFragment.this));
                return true;
            }
        });
        // setFilters replaces any filters cvv already had with a single length limit taken from
        // the presenter's JCERSAPublicKey().
        if (presenter.isValidPerfMetric()) {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(presenter.JCERSAPublicKey());
            cvvInput.setFilters(FilterArray);
        }
    }

    /**
     * Binds the address panel; every change here clears errors and invalidates the menu so the
     * confirm button is re-validated against the address form.
     */
    private void bindAddressViews(View view) {
        addressInput = (TextInputEditText) view.findViewById(R.id.address);
        apartmentInput = (TextInputEditText) view.findViewById(R.id.apartment);
        zipCodeInput = (TextInputEditText) view.findViewById(R.id.zipCode);
        cityInput = (TextInputEditText) view.findViewById(R.id.city);
        addressLayout = (TextInputLayout) view.findViewById(R.id.addressLayout);
        apartmentLayout = (TextInputLayout) view.findViewById(R.id.apartmentLayout);
        zipCodeLayout = (TextInputLayout) view.findViewById(R.id.zipCodeLayout);
        cityLayout = (TextInputLayout) view.findViewById(R.id.cityLayout);
        stateSpinner = (AppCompatSpinner) view.findViewById(R.id.stateSpinner);
        stateLabel = (AppCompatTextView) view.findViewById(R.id.state);
        stateLabel.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        addressInput.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        apartmentInput.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        zipCodeInput.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        cityInput.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));

        TextWatcher addressWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // All four error labels are cleared on any address edit, not only the one being
                // typed in.
                addressLayoutOf(MaterialSecurityCodeAndDocumentFragment.this).setError(null);
                apartmentLayoutOf(MaterialSecurityCodeAndDocumentFragment.this).setError(null);
                zipCodeLayoutOf(MaterialSecurityCodeAndDocumentFragment.this).setError(null);
                cityLayoutOf(MaterialSecurityCodeAndDocumentFragment.this).setError(null);
                getActivity().invalidateOptionsMenu();
            }
        };
        addressInput.addTextChangedListener(addressWatcher);
        apartmentInput.addTextChangedListener(addressWatcher);
        cityInput.addTextChangedListener(addressWatcher);
        zipCodeInput.addTextChangedListener(addressWatcher);

        // A selection copies the item's text to the state label through case 12, showStateText,
        // and hides the city field at position 1. The menu is invalidated because the city then
        // drops out of the form.
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                setStateTextOf(MaterialSecurityCodeAndDocumentFragment.this, (String) stateSpinnerOf(MaterialSecurityCodeAndDocumentFragment.this).getSelectedItem());
                cityLayoutOf(MaterialSecurityCodeAndDocumentFragment.this).setVisibility(isFlagSet(position) ? View.GONE : View.VISIBLE);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The text label stands in for the spinner, so tapping it opens the spinner's picker.
        stateLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                stateSpinnerOf(MaterialSecurityCodeAndDocumentFragment.this).performClick();
            }
        });
        // Next from the city field closes the keyboard and opens the state picker instead of
        // moving focus.
        cityInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_NEXT) {
                    return false;
                }
                SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());
                stateSpinnerOf(MaterialSecurityCodeAndDocumentFragment.this).performClick();
                return true;
            }
        });
        zipCodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next from the zip field only jumps to the state picker while the city field is
                // hidden; otherwise returning false lets the default focus move reach the city
                // field.
                if (actionId != EditorInfo.IME_ACTION_NEXT || cityLayoutOf(MaterialSecurityCodeAndDocumentFragment.this).getVisibility() == View.VISIBLE) {
                    return false;
                }
                SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());
                stateSpinnerOf(MaterialSecurityCodeAndDocumentFragment.this).performClick();
                return true;
            }
        });
    }

    /**
     * The text is cleared as well as hidden, so the watcher and submitForm read an empty cvv while
     * it is hidden.
     */
    private void hideCvv() {
        cvvInput.setText("");
        cvvLayout.setVisibility(View.GONE);
        imageCvv.setVisibility(View.GONE);

    }

    /**
     * The text is also cleared when showing, so a value typed under the previous switch state is
     * not reused.
     */
    private void showCvv() {
        cvvInput.setText("");
        cvvLayout.setVisibility(View.VISIBLE);
        imageCvv.setVisibility(View.VISIBLE);
    }

    /**
     * Decision table: on with setIconSize() true, or off with setMaxEms() true, shows cvv; every
     * other combination hides it. For example, switch on and setIconSize() false gives hideCvv.
     * Dni is hidden whenever createTranslationAppearAnimator() is true, whatever the switch state.
     */
    private void updateInfoVisibility(boolean isChecked) {
        if (isChecked) {
            infoView.setText(R.string.pei_on_info);
        } else {
            infoView.setText(R.string.request_document_obligatory);
        }

        if (isChecked && presenter.setIconSize()) {
            showCvv();
        } else if (!isChecked && presenter.setMaxEms()) {
            showCvv();
        } else {
            hideCvv();
        }
        int visibility = (presenter.createTranslationAppearAnimator() ? View.GONE : View.VISIBLE);
        dniLayout.setVisibility(visibility);
        imageDni.setVisibility(visibility);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ActionBar) dispatch(new Object[]{this}, 1896928345, -1896928337, System.identityHashCode(this))).createTranslationAppearAnimator(presenter.addByteArrays());
        View focusView;
        // Focus follows cvv's visibility at this point, before updateInfoVisibility below may
        // change it.
        if (this.cvvLayout.getVisibility() == View.VISIBLE) {
            focusView = cvvInput;
        } else {
            focusView = dniInput;
        }
        focusView.requestFocus();
        // The keyboard is kept closed while loading is showing. onCustomAction.isValidPerfMetric
        // runs only on a first creation, not after recreation.
        if (!JCERSAPublicKey()) {
            SoftKeyboardUtils.INSTANCE.showSoftKeyboard(getActivity(), focusView);
            if (savedInstanceState == null) {
                onCustomAction.isValidPerfMetric(this);
            }
        }
        // Syncs the cvv/dni visibility and info text with the switch, which may have been restored
        // in bindViews.
        updateInfoVisibility(peiSwitch.isChecked());
    }

    /**
     * False when detached or hosted by any other activity type, so callers treat that as not
     * loading.
     */
    @Override
    public final boolean JCERSAPublicKey() {
        return getActivity() != null && getActivity() instanceof MaterialSecurityCodeAndDocumentActivity &&
                ((MaterialSecurityCodeAndDocumentActivity) getActivity()).isLoadingShowing();
    }

    /**
     * While loading, or on the cvv/dni panel, the call goes straight to the presenter. On the
     * address panel it animates back to the cvv/dni panel instead.
     */
    @Override
    public final void isValidPerfMetric() {
        if (JCERSAPublicKey()) {
            presenter.FlowableBufferPublisherBufferExactSubscriber();
        } else if (extraDataView.getVisibility() == View.VISIBLE) {
            if (getActivity() != null) {
                // The animation is started through runOnUiThread, so this callback may be invoked
                // from any thread.
                getActivity().runOnUiThread(() -> {
                    Display display = getActivity().getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    // Both panels move by the full screen width: with a width of 1080 the address
                    // panel goes from 0 to 1080 while the cvv/dni panel comes in from -1080 to 0,
                    // both over 250 ms.
                    float width = size.x;
                    ObjectAnimator animCloseForm = ObjectAnimator.ofFloat(extraDataView, "translationX", 0.0F, width);
                    animCloseForm.setDuration(250).addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            extraDataViewOf(MaterialSecurityCodeAndDocumentFragment.this).setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The address panel is only set gone once it has left the screen. The
                            // menu is then invalidated so the confirm button validates the cvv/dni
                            // fields again.
                            extraDataViewOf(MaterialSecurityCodeAndDocumentFragment.this).setVisibility(View.GONE);
                            actionBarOf(MaterialSecurityCodeAndDocumentFragment.this).createTranslationAppearAnimator(((enqueueTrailers.JCERSAPublicKey) dispatch(new Object[]{MaterialSecurityCodeAndDocumentFragment.this}, -651956796, 651956800, (int) System.currentTimeMillis())).addByteArrays());
                            getActivity().invalidateOptionsMenu();
                        }
                    });
                    ObjectAnimator backFormAnim = ObjectAnimator.ofFloat(cvvDniContainer, "translationX", -width, 0.0F);
                    backFormAnim.setDuration(250).addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            getCvvDniContainer(MaterialSecurityCodeAndDocumentFragment.this).setVisibility(View.VISIBLE);
                        }
                    });
                    AnimatorSet cardAnimatorSet = new AnimatorSet();
                    cardAnimatorSet.playTogether(backFormAnim, animCloseForm);
                    cardAnimatorSet.start();
                });
            }
        } else {
            presenter.FlowableBufferPublisherBufferExactSubscriber();
        }
    }

    @Override
    public final void setMaxEms() {
        // Loading is shown only when hosted by MaterialSecurityCodeAndDocumentActivity; the
        // keyboard is hidden so it does not cover the overlay.
        if (getActivity() != null && getActivity() instanceof MaterialSecurityCodeAndDocumentActivity) {
            ((MaterialSecurityCodeAndDocumentActivity) getActivity()).showLoading();
            SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());
        }
    }

    @Override
    public final void JCERSAPublicKey(String message) {
        // Loading is hidden before the dialog opens; the dialog's answer goes to onPositive or
        // onNegative under the confirmForceTransaction tag.
        notifyActivity();
        DialogFragment error = MaterialAlertDialogFragment.newInstance(null, message, "Realizar de todas formas", "Cancelar", true, "confirmForceTransaction");

        error.show(getChildFragmentManager(), dialogTag);
    }

    /**
     * Hides the host activity's loading overlay; it does nothing for other host types or when
     * detached.
     */
    private void notifyActivity() {
        if (getActivity() != null && getActivity() instanceof MaterialSecurityCodeAndDocumentActivity) {
            ((MaterialSecurityCodeAndDocumentActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public final void CipherOutputStream(String message) {
        // The error is cleared by the cvv/dni watcher on the next edit.
        cvvLayout.setError(message);
        cvvInput.requestFocus();
        SoftKeyboardUtils.INSTANCE.showSoftKeyboard(getActivity(), cvvInput);
    }

    @Override
    public final void createTranslationAppearAnimator(String message) {
        // Address, zip and city errors are cleared by the address watcher on the next edit.
        addressLayout.setError(message);
        addressInput.requestFocus();
        SoftKeyboardUtils.INSTANCE.showSoftKeyboard(getActivity(), addressInput);
    }

    @Override
    public final void setIconSize(String message) {
        zipCodeLayout.setError(message);
        zipCodeInput.requestFocus();
        SoftKeyboardUtils.INSTANCE.showSoftKeyboard(getActivity(), zipCodeInput);
    }

    @Override
    public final void BankAccountInfoViewModelCompanion() {
        // Marks the state label in the error colour and shows the select-state prompt: dispatch
        // key 168131179 plus offset -168131179 = 0 falls to the default branch, selectStateText.
        stateLabel.setTextColor(ResourcesCompat.getColor(getResources(), R.color.error_text_color, null));
        ViewCompat.setBackgroundTintList(stateLabel, ContextCompat.getColorStateList(getContext(), R.color.error_text_color));
        stateLabel.setText((String) dispatch(new Object[]{this}, 168131179, -168131179, System.identityHashCode(this)));
        SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());
    }

    @Override
    public final void addByteArrays(String message) {
        cityLayout.setError(message);
        cityInput.requestFocus();
        SoftKeyboardUtils.INSTANCE.showSoftKeyboard(getActivity(), cityInput);
    }

    /**
     * After the loading overlay is hidden, the pei token dialog is shown; this class also
     * implements that dialog's callback.
     */
    @Override
    public final void getFlipperNetworkModule() {
        notifyActivity();
        MaterialInputPeiTokenDialogFragment.newInstance().show(getChildFragmentManager(), "peiTokenTag");
    }

    @Override
    public final void isValidPerfMetric(String message) {
        notifyActivity();
        // onPositive and onNegative have no case for the "errorDialog" tag, so its button leads to
        // no further action here.
        MaterialAlertDialogFragment.newInstance(null, message, "", null, true, "errorDialog").show(getChildFragmentManager(), "errorDialog");
    }

    @Override
    public final void createTranslationAppearAnimator() {
        // Makes onCreateOptionsMenu rebuild the confirm button and recompute its enabled state.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public final void CipherOutputStream(MaterialLoginData data) {
        // Returns the login data with RESULT_CANCELED before finishing.
        Intent intent = new Intent();
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, data);
        getActivity().setResult(Activity.RESULT_CANCELED, intent);
        getActivity().finish();
        TransitionHelper.backwardTransition(getActivity());
    }

    @Override
    public final void finishWithResult(Intent resultIntent) {
        // Unlike the cancel path, success finishes with a fade rather than TransitionHelper's
        // backward transition.
        getActivity().setResult(Activity.RESULT_OK, resultIntent);
        getActivity().finish();
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void startAndFinish(Intent quickIntent) {
        // setFlags replaces any flags the intent already had. FLAG_ACTIVITY_FORWARD_RESULT passes
        // the started activity's result on to this activity's caller, which is why this activity
        // can finish right away.
        quickIntent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(quickIntent);
        getActivity().finish();
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Rebuilt on each invalidateOptionsMenu: the old item is cleared and a custom confirm
        // button is added, whose click routes to case 10, submitForm.
        menu.clear();
        View customView = getLayoutInflater().inflate(R.layout.actionbar_button, null);
        Button actionBarButton = (Button) customView.findViewById(R.id.action_bar_button);
        actionBarButton.setTypeface(RobotoTypefaceProvider.getTypeface(getContext(), 4));
        actionBarButton.setText(getString(R.string.confirm).toUpperCase());
        actionBarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatch(new Object[]{MaterialSecurityCodeAndDocumentFragment.this}, -1970451556, 1970451566, System.identityHashCode(MaterialSecurityCodeAndDocumentFragment.this));
            }
        });

        MenuItem menuItem = menu.add(Menu.NONE, 1, Menu.NONE, R.string.confirm)
                .setActionView(actionBarButton);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        // On the address panel the presenter checks an address form whose city comes from case 1
        // (-387222706 + 387222707) and is null while the city field is hidden. On the other panel
        // it checks cvv, dni and the switch.
        boolean enabled = extraDataView.getVisibility() == View.VISIBLE ?
                presenter.isValidPerfMetric(new MaterialReadersBottomSheetBluetoothDeviceAdapterExternalSyntheticLambda0(
                addressInput.getText().toString(),
                apartmentInput.getText().toString(),
                zipCodeInput.getText().toString(),
                (String) stateSpinner.getSelectedItem(),
                (String) dispatch(new Object[]{MaterialSecurityCodeAndDocumentFragment.this}, -387222706, 387222707, System.identityHashCode(MaterialSecurityCodeAndDocumentFragment.this)))) :
                presenter.JCERSAPublicKey(cvvInput.getText().toString(),
                dniInput.getText().toString(),
                peiSwitch.isChecked());


        actionBarButton.setEnabled(enabled);
        // A disabled button is also shown in the grey colour, not only made non-clickable.
        actionBarButton.setTextColor(ResourcesCompat.getColor(getResources(), enabled ? R.color.primary : R.color.z_gray_ligth, null));

        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onPositive(String tag) {
        // The keyboard is hidden for every tag, including ones with no case below.
        SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());
        switch (tag) {
            case "confirmForceTransaction":
                // Confirming goes through the presenter's isValidPerfMetric overload with no
                // address form.
                presenter.isValidPerfMetric(peiSwitch.isChecked(), cvvInput.getText().toString(), dniInput.getText().toString(), ticketInput.getText().toString(), null);
                break;
            case "updateFormDialog":
                // Server values are applied only while the address panel is visible. The state is
                // matched case-insensitively by upper-casing both sides, the loop stops at the
                // first match, and no match leaves the spinner unchanged.
                if (serverForm != null && extraDataView != null && extraDataView.getVisibility() == View.VISIBLE) {
                    addressInput.setText(serverForm.JCERSAPublicKey);
                    apartmentInput.setText(serverForm.addByteArrays);
                    zipCodeInput.setText(serverForm.CipherOutputStream);
                    cityInput.setText(serverForm.isValidPerfMetric);
                    SpinnerAdapter adapter = stateSpinner.getAdapter();
                    for (int i = 0; i < adapter.getCount(); i++) {
                        if (((String) adapter.getItem(i)).toUpperCase().equals(serverForm.createTranslationAppearAnimator.toUpperCase())) {
                            stateSpinner.setSelection(i);
                            // Case 12 sets the state label text; position 1 also empties the city,
                            // because that position hides the city field.
                            dispatch(new Object[]{MaterialSecurityCodeAndDocumentFragment.this, ((String) adapter.getItem(i))}, 1910940119, -1910940107, System.identityHashCode(this));
                            if(isFlagSet(i)){
                                cityInput.setText("");
                            }
                            break;
                        }
                    }
                }
                break;
            case "LOCATION_PERMISSIONS_SHOW_RATIONALE_DIALOG_TAG":
                // Proceeds at most once: the callback is cleared, so a second positive tap does
                // nothing.
                if (pendingCallback != null) {
                    pendingCallback.proceed();
                    pendingCallback = null;
                }
                break;
            case "LOCATION_PERMISSIONS_NVER_ASK_DIALOG_TAG":
                // Opens the system's application-details settings screen for this package.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
                break;
        }
    }



    @Override
    public void onNegative(String tag) {
        SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());
        switch (tag) {
            case "confirmForceTransaction":
                // Declining the force confirmation calls the presenter's scheduleImpl; the
                // location dialogs need no action on their negative button.
                presenter.scheduleImpl();
                break;
            case "LOCATION_PERMISSIONS_SHOW_RATIONALE_DIALOG_TAG":
            case "LOCATION_PERMISSIONS_NVER_ASK_DIALOG_TAG":
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed on to onCustomAction after the framework handling.
        onCustomAction.isValidPerfMetric(this, requestCode, grantResults);
    }

    @Override
    public final void PaymentMethodManager() {
        // Passes the current field values to the presenter's addByteArrays overload with no
        // address form.
        SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());
        presenter.addByteArrays(peiSwitch.isChecked(), cvvInput.getText().toString(), dniInput.getText().toString(), ticketInput.getText().toString(), null);
    }

    public final void confirmTransaction() {
        // Same path as the confirm button and the Done key: case 10, submitForm.
        dispatch(new Object[]{this}, -1970451556, 1970451566, System.identityHashCode(this));
    }

    @Override
    public final void PaymentMethodManager(String str) {
        // Case 6 (-120858506 + 120858512) reaches showDniLayoutError with str as the message.
        dispatch(new Object[]{this, str}, -120858506, 120858512, System.identityHashCode(this));
    }

    @Override
    public final void CipherOutputStream() {
        // Case 11 (-910446699 + 910446710) invalidates the options menu.
        dispatch(new Object[]{this}, -910446699, 910446710, System.identityHashCode(this));
    }

    @Override
    public final String addByteArrays() {
        // Case 5 (-735723738 + 735723743) returns the dni field's current text.
        return (String) dispatch(new Object[]{this}, -735723738, 735723743, System.identityHashCode(this));
    }

    public final void showLocationNeverAsk() {
        // The app name replaces the $appName$ placeholder in the message text; the positive button
        // goes to the settings branch of onPositive.
        MaterialAlertDialogFragment newInstance = MaterialAlertDialogFragment.newInstance(getString(R.string.location_permission_title), getString(R.string.location_non_bluetooth_never_ask_againpermission_text).replace("$appName$", getString(R.string.mpos_app_name)), "Ajustes", "Ahora no", false, "LOCATION_PERMISSIONS_NVER_ASK_DIALOG_TAG");
        newInstance.show(getChildFragmentManager(), "LOCATION_PERMISSIONS_NVER_ASK_DIALOG_TAG");
    }

    public final void showLocationRationale(PendingPermissionRequest callback) {
        // The callback is stored before the dialog is shown, so the positive handler can find it.
        pendingCallback = callback;
        MaterialAlertDialogFragment newInstance = MaterialAlertDialogFragment.newInstance(getString(R.string.location_permission_title), getString(R.string.location_non_bluetooth_show_rationale_againpermission_text).replace("$appName$", getString(R.string.mpos_app_name)), "De Acuerdo", null, false, "LOCATION_PERMISSIONS_SHOW_RATIONALE_DIALOG_TAG");
        newInstance.show(getChildFragmentManager(), "LOCATION_PERMISSIONS_NVER_ASK_DIALOG_TAG");
    }

    /**
     * Reached through case 6; shows the message under dni and focuses it with the keyboard.
     */
    private void showDniLayoutError(String message) {
        dniLayout.setError(message);
        dniInput.requestFocus();
        SoftKeyboardUtils.INSTANCE.showSoftKeyboard(getActivity(), dniInput);
    }

    /**
     * Reached through case 12; resets the label to the normal black colour and tint that
     * BankAccountInfoViewModelCompanion turned to the error colour.
     */
    private void showStateText(String text) {
        stateLabel.setTextColor(ResourcesCompat.getColor(getResources(), R.color.z_black, null));
        ViewCompat.setBackgroundTintList(stateLabel, ContextCompat.getColorStateList(getContext(), R.color.z_black));
        stateLabel.setText(text);
    }

    /**
     * Case 8; assumes the fragment is attached to an AppCompatActivity.
     */
    private static Object actionBarOf(Object[] args) {
        Fragment fragment = (MaterialSecurityCodeAndDocumentFragment) args[0];
        return ((AppCompatActivity) fragment.getActivity()).getSupportActionBar();
    }

    /**
     * Case 9; dispatches again with a key and offset summing to 0, so it returns the select-state
     * string from the default branch.
     */
    private static Object stateTextOf(Object[] args) {
        MaterialSecurityCodeAndDocumentFragment fragment = (MaterialSecurityCodeAndDocumentFragment) args[0];
        return (String) dispatch(new Object[]{fragment}, 168131179, -168131179, System.identityHashCode(fragment));
    }

    private static Object dniTextOf(Object[] args) {
        MaterialSecurityCodeAndDocumentFragment fragment = (MaterialSecurityCodeAndDocumentFragment) args[0];
        return fragment.dniInput.getText().toString();
    }

    /**
     * Case 10. On the address panel it submits together with an address form whose last field, the
     * city, is null while the city field is hidden; otherwise it submits without one. Both calls
     * go to the presenter's createTranslationAppearAnimator.
     */
    private static Object submitForm(Object[] args) {
        MaterialSecurityCodeAndDocumentFragment fragment = (MaterialSecurityCodeAndDocumentFragment) args[0];
        if (fragment.extraDataView.getVisibility() == View.VISIBLE) {
            fragment.presenter.createTranslationAppearAnimator(fragment.peiSwitch.isChecked(), fragment.cvvInput.getText().toString(), fragment.dniInput.getText().toString(), fragment.ticketInput.getText().toString(), new MaterialReadersBottomSheetBluetoothDeviceAdapterExternalSyntheticLambda0(fragment.addressInput.getText().toString(), fragment.apartmentInput.getText().toString(), fragment.zipCodeInput.getText().toString(), (String) fragment.stateSpinner.getSelectedItem(), fragment.selectedStateText()));
            return null;
        }
        fragment.presenter.createTranslationAppearAnimator(fragment.peiSwitch.isChecked(), fragment.cvvInput.getText().toString(), fragment.dniInput.getText().toString(), fragment.ticketInput.getText().toString(), null);
        return null;
    }

    private static Object presenterOf(Object[] args) {
        return ((MaterialSecurityCodeAndDocumentFragment) args[0]).presenter;
    }

    private static Object invalidateMenu(Object[] args) {
        Fragment fragment = (MaterialSecurityCodeAndDocumentFragment) args[0];
        fragment.getActivity().invalidateOptionsMenu();
        return null;
    }

    /**
     * Case 7. Any exception, such as views not bound yet, is swallowed, and null is returned
     * either way.
     */
    private static Object clearFields(Object[] args) {
        MaterialSecurityCodeAndDocumentFragment fragment = (MaterialSecurityCodeAndDocumentFragment) args[0];
        try {
            fragment.addressInput.setText("");
            fragment.apartmentInput.setText("");
            fragment.zipCodeInput.setText("");
            fragment.cityInput.setText("");
            fragment.stateSpinner.setSelection(0);
            // Case 12 copies spinner item 0 to the state label so the label matches the reset
            // selection.
            dispatch(new Object[]{fragment, ((String) fragment.stateSpinner.getAdapter().getItem(0))}, 1910940119, -1910940107, System.identityHashCode(fragment));
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Default branch of dispatch, reached for key sums such as 0 that have no case.
     */
    private static Object selectStateText(Object[] args) {
        return ((MaterialSecurityCodeAndDocumentFragment) args[0]).getString(R.string.select_state);
    }

    /**
     * Spinner position 1 is the only one that hides the city field and empties it.
     */
    private static boolean isFlagSet(int position) {
        return position == 1;
    }

    private ActionBar actionBar() {
        return (ActionBar) dispatch(new Object[]{this}, 1896928345, -1896928337, System.identityHashCode(this));
    }

    /**
     * Sum 0 reaches the default branch and returns the select-state string.
     */
    private String stateLabelText() {
        return (String) dispatch(new Object[]{this}, 168131179, -168131179, System.identityHashCode(this));
    }

    /**
     * Sum 1 returns the city text, or null while the city field is hidden.
     */
    private String selectedStateText() {
        return (String) dispatch(new Object[]{this}, -387222706, 387222707, System.identityHashCode(this));
    }

    private void showDniError(String message) {
        // Sum 12 reaches showStateText, so the message is written to the state label.
        dispatch(new Object[]{this, message}, 1910940119, -1910940107, System.identityHashCode(this));
    }

    private void notifyFormChanged() {
        // Sum 7 reaches clearFields.
        dispatch(new Object[]{this}, -1430375582, 1430375589, System.identityHashCode(this));
    }

    static void updateInfoVisibilityOf(MaterialSecurityCodeAndDocumentFragment fragment, boolean isChecked) {
        fragment.updateInfoVisibility(isChecked);
    }

    static void setStateTextOf(MaterialSecurityCodeAndDocumentFragment fragment, String text) {
        // Sum 12: sets the state label to text in the normal colour.
        dispatch(new Object[]{fragment, text}, 1910940119, -1910940107, System.identityHashCode(fragment));
    }

    static ActionBar actionBarOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        return (ActionBar) dispatch(new Object[]{fragment}, 1896928345, -1896928337, System.identityHashCode(fragment));
    }

    static String selectStateTextOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        // Sum 9 reaches stateTextOf, which in turn returns the select-state string.
        return (String) dispatch(new Object[]{fragment}, -1326637336, 1326637345, (int) System.currentTimeMillis());
    }

    static String cityTextOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        // Sum 1: the city text, or null while the city field is hidden.
        return (String) dispatch(new Object[]{fragment}, -387222706, 387222707, System.identityHashCode(fragment));
    }

    static void notifyFormChangedOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        dispatch(new Object[]{fragment}, -1430375582, 1430375589, System.identityHashCode(fragment));
    }

    static enqueueTrailers.JCERSAPublicKey presenterOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        // Sum 4: returns the presenter field.
        return (enqueueTrailers.JCERSAPublicKey) dispatch(new Object[]{fragment}, -651956796, 651956800, (int) System.currentTimeMillis());
    }

    /**
     * These accessors return fields directly so the anonymous listeners can reach them through a
     * fragment reference.
     */
    static TextInputLayout zipCodeLayoutOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        return fragment.zipCodeLayout;
    }

    static TextInputEditText zipCodeInputOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        return fragment.zipCodeInput;
    }

    static TextInputEditText ticketInputOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        return fragment.ticketInput;
    }

    static AppCompatSpinner stateSpinnerOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        return fragment.stateSpinner;
    }

    static AppCompatTextView stateLabelOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        return fragment.stateLabel;
    }

    static View extraDataViewOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        return fragment.extraDataView;
    }

    static View getCvvDniContainer(MaterialSecurityCodeAndDocumentFragment fragment) {
        return fragment.cvvDniContainer;
    }

    static TextInputEditText cvvInputOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        return fragment.cvvInput;
    }

    static TextInputEditText dniInputOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        return fragment.dniInput;
    }

    static TextInputLayout cityLayoutOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        return fragment.cityLayout;
    }

    static TextInputLayout addressLayoutOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        return fragment.addressLayout;
    }

    static TextInputEditText addressInputOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        return fragment.addressInput;
    }

    static TextInputEditText apartmentInputOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        return fragment.apartmentInput;
    }

    static TextInputEditText cityInputOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        return fragment.cityInput;
    }

    static TextInputLayout apartmentLayoutOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        return fragment.apartmentLayout;
    }

    static SwitchCompat peiSwitchOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        return fragment.peiSwitch;
    }

    static TextInputLayout dniLayoutOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        return fragment.dniLayout;
    }

    static TextInputLayout cvvLayoutOf(MaterialSecurityCodeAndDocumentFragment fragment) {
        return fragment.cvvLayout;
    }

    // The selected branch depends only on key + offset; salt does not change it
    public static Object dispatch(Object[] args, int key, int offset, int salt) {
        // Evaluated bit by bit, the expression equals key + offset in wrapping int arithmetic. For
        // example, key bit 1, offset bit 1 and salt bit 0 give -496 - 496 + 497 * 2 = 2, and key
        // 1, offset 0 gives -496 + 497 = 1.
        int notKey = ~key;
        int notOffset = ~offset;
        int either = notKey | notOffset;
        int notSalt = ~salt;
        switch (key * -496 + offset * -496 + ~either * 497 + (~(either | salt) | ~(notOffset | notSalt | key)) * 497
                + (~(key | notOffset | salt) | (~(offset | notKey) | ~(notKey | notSalt))) * 497) {
            // City text while the city field is visible; null when position 1 has hidden it.
            case 1: {
                MaterialSecurityCodeAndDocumentFragment fragment = (MaterialSecurityCodeAndDocumentFragment) args[0];
                if (fragment.cityLayout.getVisibility() == View.VISIBLE) {
                    return fragment.cityInput.getText().toString();
                }
                return null;
            }
            // Binds the address views under the root view passed as args[1].
            case 2:
                ((MaterialSecurityCodeAndDocumentFragment) args[0]).bindAddressViews((View) args[1]);
                return null;
            // Runs restoreState with the saved bundle in args[1] and the login data in args[2].
            case 3:
                ((MaterialSecurityCodeAndDocumentFragment) args[0]).restoreState((Bundle) args[1], (MaterialLoginData) args[2]);
                return null;
            case 4:
                return presenterOf(args);
            case 5:
                return dniTextOf(args);
            case 6:
                ((MaterialSecurityCodeAndDocumentFragment) args[0]).showDniLayoutError((String) args[1]);
                return null;
            case 7:
                return clearFields(args);
            case 8:
                return actionBarOf(args);
            case 9:
                return stateTextOf(args);
            case 10:
                return submitForm(args);
            case 11:
                return invalidateMenu(args);
            case 12:
                ((MaterialSecurityCodeAndDocumentFragment) args[0]).showStateText((String) args[1]);
                return null;
            // Every sum without a case, 0 included, returns the select-state string.
            default:
                return selectStateText(args);
        }
    }

    /**
     * The decoded string is interned, so equal keys share one instance.
     */
    private static String decodedKey(int length, int offset, boolean reverse, int rotation) {
        Object[] out = new Object[1];
        decode(length, offset, reverse, rotation, new char[]{}, out);
        return ((String) out[0]).intern();
    }

    // Decodes an obfuscated string into out[0] using reflectively resolved helpers
    private static void decode(int length, int offset, boolean reverse, int rotation, char[] encoded, Object[] out) {
        try {
            getUtmBundle state = new getUtmBundle();
            char[] chars = new char[length];
            state.addByteArrays = 0;
            // The loop never increments its own index: state.addByteArrays is advanced only by the
            // reflected step method below, so that call must run on every pass.
            while (state.addByteArrays < length) {
                state.JCERSAPublicKey = encoded[state.addByteArrays];
                chars[state.addByteArrays] = (char) (offset + state.JCERSAPublicKey);
                int index = state.addByteArrays;
                char current = chars[index];
                try {
                    Object[] charArgs = new Object[2];
                    charArgs[1] = CHAR_KEY;
                    charArgs[0] = (int) current;
                    // Methods are found once by reflection and cached in a shared map under fixed
                    // keys; later characters and calls reuse the cached Method.
                    Object transform = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-697320721);
                    if (transform == null) {
                        Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric(4, 303, (char) 0);
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 0, name);
                        transform = decoderClass.getMethod((String) name[0], int.class, int.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-697320721, transform);
                    }
                    chars[index] = (Character) ((Method) transform).invoke(null, charArgs);

                    Object[] stepArgs = {state, state};
                    Object step = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1901586004);
                    if (step == null) {
                        Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric(39, 407, (char) 0);
                        Object[] name = new Object[1];
                        decodeName((byte) 0, (byte) 0, (byte) 1, name);
                        step = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1901586004, step);
                    }
                    ((Method) step).invoke(null, stepArgs);
                } catch (Throwable e) {
                    // An exception thrown inside an invoked method arrives wrapped, so its cause
                    // is rethrown in place of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab". The first
            // rotation chars move to the end and the rest shift to the front.
            if (rotation > 0) {
                state.createTranslationAppearAnimator = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.createTranslationAppearAnimator,
                        state.createTranslationAppearAnimator);
                System.arraycopy(copy, state.createTranslationAppearAnimator, chars, 0,
                        length - state.createTranslationAppearAnimator);
            }
            // The copy runs from the last char to the first; again the index advances only through
            // the reflected step method.
            if (reverse) {
                char[] reversed = new char[length];
                state.addByteArrays = 0;
                while (state.addByteArrays < length) {
                    reversed[state.addByteArrays] = chars[length - state.addByteArrays - 1];
                    try {
                        Object[] stepArgs = {state, state};
                        Object step = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1901586004);
                        if (step == null) {
                            Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric(39, 407, (char) 0);
                            Object[] name = new Object[1];
                            decodeName((byte) 0, (byte) 0, (byte) 1, name);
                            step = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1901586004, step);
                        }
                        ((Method) step).invoke(null, stepArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = reversed;
            }
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            // Any failure, checked ones included, leaves through rethrowUnchecked without being
            // wrapped.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Builds the name of a reflectively resolved helper method
    private static void decodeName(short seed, int start, short base, Object[] out) {
        int doubled = seed * 2;
        byte[] data = NAME_DATA;
        int value = base + 72;
        int index = start * 2 + 4;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = 0;
        // With no table the start value and index are shifted; the loop below still reads data on
        // any second step.
        if (data == null) {
            value += -last;
            index++;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // This String constructor takes the high byte 0, so each byte becomes the char
                // with the same low eight bits.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += -data[index];
            index++;
        }
    }

    /**
     * The cast to T is erased, so a checked Throwable is thrown unchanged. The RuntimeException
     * return type only lets callers write it as a throw statement.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
