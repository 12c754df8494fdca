package checkout.sendReceipt;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixvaza.dialogs.genericAlert.GenericAlert;
import com.ixvaza.model.Client;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.databinding.SendReceiptClientFormLayoutBinding;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.DatePickerDialogFragment;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;

import common.ClientForm;
import common.LazyValue;
import o.RobotoTypefaceProvider;
import o.VersionSet;
import org.koin.core.parameter.ParametersHolder;
import support.AlertHelper;
import support.Country;
import support.CountryDialogClickListener;
import support.ReceiptOperationData;
import support.ServiceLocator;

/**
 * The buyer's full data form of the send-receipt screen, hosted by
 * {@link MaterialSendReceiptFullDataFloatingActivity}. It starts from the name and email typed on
 * the success page and ends with RESULT_OK once the buyer is saved for the sale.
 */
public class MaterialSendReceiptFullDataFragment extends Fragment
        implements SendReceiptMVP.View, DatePickerDialogFragment.DatePickerCallback {

    private SendReceiptClientFormLayoutBinding binding;
    private SendReceiptMVP.Presenter presenter;

    private final LazyValue<AppConfiguration> appConfigProvider = ServiceLocator.inject(AppConfiguration.class);

    public static MaterialSendReceiptFullDataFragment newInstance(MaterialLoginData loginData, int operationId,
            Client client, MaterialMoney amount, String inputName, String inputEmail) {
        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        args.putInt(Constants.KEY_OPERATION_ID, operationId);
        args.putSerializable(Constants.KEY_CLIENT, client);
        args.putSerializable(Constants.KEY_MATERIAL_AMOUNT, amount);
        args.putString("KEY_INPUT_NAME", inputName);
        args.putString("KEY_INPUT_EMAIL", inputEmail);
        MaterialSendReceiptFullDataFragment fragment = new MaterialSendReceiptFullDataFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (savedInstanceState != null && savedInstanceState.getSerializable("presenter_key") != null) {
            presenter = (SendReceiptMVP.Presenter) savedInstanceState.getSerializable("presenter_key");
            presenter.setView(this);
            presenter.setContext(getContext());
        } else {
            initPresenter();
        }
    }

    private void initPresenter() {
        MaterialLoginData loginData = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        final int operationId = getArguments().getInt(Constants.KEY_OPERATION_ID);
        final Client client = (Client) getArguments().getSerializable(Constants.KEY_CLIENT);
        final MaterialMoney amount = (MaterialMoney) getArguments().getSerializable(Constants.KEY_MATERIAL_AMOUNT);
        // Presenter parameters, built only when the presenter is resolved
        Function0<ParametersHolder> parameters = () -> {
            Object[] values = {getContext(), loginData, this,
                    new ReceiptOperationData(amount, operationId, client, null)};
            Collection<Object> collection = ArraysKt.asList(values);
            return new ParametersHolder(new ArrayList<>(collection), null);
        };
        presenter = ServiceLocator.resolveWithParameters(SendReceiptMVP.Presenter.class, null, parameters).getValue();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("presenter_key", presenter);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SendReceiptClientFormLayoutBinding.inflate(inflater, container, false);

        binding.name.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        binding.mail.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));

        // The birthdate is picked, not typed.
        binding.birthdate.setKeyListener(null);
        binding.birthdate.setOnClickListener(v -> showDatePicker());
        binding.birthdate.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                showDatePicker();
            }
        });

        // The country is chosen from the server's list.
        binding.country.setShowSoftInputOnFocus(false);
        binding.country.setOnClickListener(v -> presenter.onCountriesClicked());
        binding.country.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                presenter.onCountriesClicked();
            }
        });

        if (!appConfigProvider.getValue().getHasClientDNIInput()) {
            binding.dni.setVisibility(View.GONE);
            binding.dniInputLayout.setVisibility(View.GONE);
        }

        if (savedInstanceState == null) {
            presenter.retrieveClientData();
            // What was typed on the success page comes after the client's saved data.
            String inputName = getArguments().getString("KEY_INPUT_NAME");
            if (inputName != null) {
                binding.name.setText(inputName);
            }
            String inputEmail = getArguments().getString("KEY_INPUT_EMAIL");
            if (inputEmail != null) {
                binding.mail.setText(inputEmail);
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        View actionBarButton = getLayoutInflater().inflate(R.layout.actionbar_button, null);
        Button actionButton = actionBarButton.findViewById(R.id.action_bar_button);
        actionButton.setTypeface(RobotoTypefaceProvider.getTypeface(getContext(), 4));
        actionButton.setText(getString(R.string.send_receipt).toUpperCase(Locale.getDefault()));
        actionButton.setOnClickListener(v -> submitForm());

        menu.add(Menu.NONE, R.id.action_done, Menu.NONE, R.string.send_receipt)
                .setActionView(actionButton)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    final void submitForm() {
        if (getActivity() == null || !isAdded()) return;

        SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());

        ClientForm form = new ClientForm();
        form.fullName = binding.name.getText().toString();
        form.email = binding.mail.getText().toString();
        try {
            form.birthdate = presenter.getDateFormat().parse(binding.birthdate.getText().toString());
        } catch (ParseException e) {
            form.birthdate = null;
        }
        form.documentNumber = binding.dni.getText().toString();
        form.address = binding.address.getText().toString();
        form.country = presenter.getSelectedCounty();
        form.city = binding.city.getText().toString();
        form.province = binding.province.getText().toString();
        form.zipCode = binding.postalCode.getText().toString();
        form.phone = binding.telephone.getText().toString();

        presenter.onContinueRequested(form);
    }

    final void showDatePicker() {
        DialogFragment picker = DatePickerDialogFragment.newInstance(null, Calendar.getInstance().getTime());
        if (getChildFragmentManager().findFragmentByTag("date picker") == null) {
            picker.show(getChildFragmentManager(), "date picker");
        }
    }

    @Override
    public void onDateSet(Date date) {
        binding.birthdate.setText(presenter.getDateFormat().format(date));
    }

    /** The country dialog's cancel button: closes the dialog and goes on to the city. */
    public final void onCountryDialogCancel(DialogInterface dialog) {
        dialog.cancel();
        binding.city.requestFocus();
    }

    @Override
    public void showCountrySelector(List<Country> countries, Country selectedCountry) {
        if (getActivity() == null || !isAdded()) return;

        String[] names = new String[countries.size()];
        int checked = -1;
        for (int i = 0; i < countries.size(); i++) {
            names[i] = countries.get(i).name;
            if (selectedCountry != null && countries.get(i).id == selectedCountry.id) {
                checked = i;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.MaterialDialogTheme);
        builder.setTitle(getString(R.string.choose_country));
        builder.setSingleChoiceItems(names, checked, (dialog, which) -> {
            presenter.onCountrySelected(countries.get(which));
            dialog.cancel();
            binding.city.requestFocus();
        });
        builder.setNegativeButton(getString(R.string.Cancelar), new CountryDialogClickListener(this));
        builder.create().show();
    }

    @Override
    public void setCountryText(String text) {
        binding.country.setText(text);
    }

    @Override
    public void setClientName(String fullName) {
        binding.name.setText(fullName);
    }

    @Override
    public void setClientEmail(String email) {
        binding.mail.setText(email);
    }

    @Override
    public void setClientNameError(String message) {
        binding.nameInputLayout.setError(message);
        binding.nameInputLayout.requestFocus();
    }

    @Override
    public void setClientEmailError(String message) {
        binding.mailInputLayout.setError(message);
        binding.mailInputLayout.requestFocus();
    }

    @Override
    public void showDialogMessage(String message) {
        AlertHelper.showAlert(this, message, "", GenericAlert.ButtonStyle.DISMISS);
    }

    @Override
    public void showLoading() {
        if (getActivity() == null || !isAdded()) return;

        SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(getActivity());
        ((MaterialFloatingActivity) getActivity()).showLoadingPopUp();
    }

    @Override
    public void hideLoading() {
        if (getActivity() == null || !isAdded()) return;

        ((MaterialFloatingActivity) getActivity()).hideLoadingPopUp();
    }

    /** The buyer is saved: the success page that opened this screen takes the receipt as sent. */
    @Override
    public void receiptSent() {
        if (getActivity() == null) return;

        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
        TransitionHelper.doTransitionWith(getActivity(), TransitionHelper.TRANSITION.OUT_TO_DOWN);
    }

    // This screen shows neither the total nor the sharing methods; the success page does.

    @Override
    public void setOperationTotal(MaterialMoney total) {
    }

    @Override
    public void showAuthorizationCode(String authCode) {
    }

    @Override
    public void showMoreInfoView(Intent intent) {
    }

    @Override
    public void receiptSentSkip() {
    }

    @Override
    public void goToSmsShare(String message) {
    }

    @Override
    public void goToWhatsAppShare() {
    }

    @Override
    public void shareReceipt(File attachment) {
    }

    @Override
    public void showReceipt(File attachment) {
    }

    @Override
    public void finishAndGoBackWith(Intent intent) {
    }

    @Override
    public void sharingMethodConsumed(VersionSet method) {
    }
}
