/*
 * The bill page of the success pager. It builds a fragment-scoped TaxProfileViewModel, binds it to
 * the layout and observes its LiveData for loading state, completion, errors, dialogs, closing,
 * the empty-mail step and spinner options. send and the e-mail keyboard's Done action check the
 * selected condition, document and e-mail; an empty e-mail posts resultEvent instead of billing,
 * and otherwise the model's sendBill runs. skip posts successEvent, and onButtonClick handles
 * answers from GenericAlert dialogs. The e-mail is prefilled from the extra bundle on first
 * creation and again by applyExtras.
 */
package checkout.sendReceipt.sendBill;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import checkout.sendReceipt.SuccessPagerActivity;

import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent;
import com.ixvaza.dialogs.genericAlert.GenericAlert;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.databinding.SuccessSendBillFragmentBinding;
import com.ixvaza.utils.Validator;
import com.ixvaza.view.loading.LoadingViewInterface;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.utils.ixvaza.viewModel.MutableLiveEvent;

import o.TaxCondition;
import o.BillForm;
import support.CloseActivityObserver;
import o.ErrorDialogHandler;
import o.PageCompletionListener;
import androidx.lifecycle.ViewModelProvider;
import support.GoNextStepObserver;
import support.MessageDialogObserver;
import o.Signal;
import support.NullChecks;
import o.RobotoTypefaceProvider;
import o.SpinnerTimersObserver;
import o.FetchErrorReason;
import o.TaxProfileViewModel;
import support.StatusObserver;

/**
 * Bill page: collects tax condition, document and e-mail, and issues the bill through
 * TaxProfileViewModel.
 */
public class SuccessSendBillFragment extends Fragment implements SuccessPagerActivity.PageFragment, GenericAlert.Callback {

    /**
     * Public and also exposed through getBinding so AfipConditionSelectedListener can read the
     * spinner.
     */
    public SuccessSendBillFragmentBinding binding;
    private TaxProfileViewModel viewModel;
    /**
     * The hosting activity cast in onCreateView; send and skip ignore clicks while it reports the
     * popup as shown.
     */
    public LoadingViewInterface loadingView;

    public SuccessSendBillFragment() {
        // Required empty public constructor
    }

    /**
     * The operation id and extra bundle stored here are read again in onCreate, onViewCreated and
     * updateDocumentField.
     */
    public static SuccessSendBillFragment newInstance(
            int idTransaction,
            Bundle extraInfo) {
        SuccessSendBillFragment fragment = new SuccessSendBillFragment();
        Bundle args = new Bundle();
        args.putInt(Constants.KEY_OPERATION_ID, idTransaction);
        args.putBundle("KEY_SUCCESS_EXTRA_BUNDLE",extraInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int transactionId = getArguments().getInt(Constants.KEY_OPERATION_ID);
        // FetchErrorReason is passed as the ViewModelProvider factory, carrying the resources and
        // transaction id into the view model it builds.
        FetchErrorReason factory = new FetchErrorReason(getContext().getResources(), transactionId);
        viewModel = new ViewModelProvider(this, factory).get(TaxProfileViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen-view event on every resume.
        viewModel.analyticsLogger$delegate.getValue().logEvent(new ScreenViewEvent(
                "card_holder_id",
                "SuccessSendBillFragment"
        ));
    }

    @Override
    public void applyExtras(Bundle bundle) {
        // Overwrites the e-mail field only when the bundle holds a non-null EMAIL_KEY, and ignores
        // all other keys; the view binding must already exist.
        if (bundle.containsKey("EMAIL_KEY")) {
            String email = bundle.getString("EMAIL_KEY");

            if (email != null) {
                binding.email.setText(email);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.success_send_bill_fragment, container, false);

        if (binding == null) {
            binding = SuccessSendBillFragmentBinding.bind(root);
        }

        binding.setLifecycleOwner(this);
        // A lifecycle owner is needed for LiveData expressions in the layout to update the views.
        binding.setViewmodel(viewModel);

        binding.title.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));
        binding.spinnerLabel.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        binding.document.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        binding.email.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        binding.infoTv.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));

        binding.email.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done on the e-mail keyboard behaves like the Send button; returning false for
                // other actions leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    send();
                    return true;
                }
                return false;
            }
        });

        // The host must implement LoadingViewInterface, as SuccessPagerActivity does.
        loadingView = (LoadingViewInterface) getActivity();
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again on the next onCreateView.
        viewModel.loading.observe(getViewLifecycleOwner(), new StatusObserver(this) );
        viewModel.successEvent.observe(getViewLifecycleOwner(), new PageCompletionListener(this));
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new ErrorDialogHandler(this));
        viewModel.messageDialog.observe(getViewLifecycleOwner(), new MessageDialogObserver(this));
        viewModel.closeEvent.observe(getViewLifecycleOwner(), new CloseActivityObserver(this));
        viewModel.resultEvent.observe(getViewLifecycleOwner(), new GoNextStepObserver(this) );
        viewModel.taxProfileOptions.observe(getViewLifecycleOwner(), new SpinnerTimersObserver(this));

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set mail suggestion
        if (savedInstanceState == null && getArguments() != null) {
            Bundle argsBundle = getArguments().getBundle("KEY_SUCCESS_EXTRA_BUNDLE");
            if (argsBundle != null && argsBundle.containsKey("EMAIL_KEY")) {
                String email = argsBundle.getString("EMAIL_KEY");
                if (email != null) {
                    binding.email.setText(email);
                }
            }
        }
    }

    /**
     * For DNI, the field is prefilled with the holder document from the extra bundle, or "",
     * limited to 8 digits, with the cursor placed at its end. Any other document type is handled
     * as CUIT: the field is cleared and limited to 11 digits.
     */
    public void updateDocumentField(TaxCondition afipCondition) {
        TaxCondition.DocumentType documentType = afipCondition.documentType;

        if (documentType.equals(TaxCondition.DocumentType.DNI)) {
            binding.documentInputLayout.setHint("DNI del cliente");
            Bundle bundle = (this.getArguments() == null) ? null : this.getArguments().getBundle("KEY_SUCCESS_EXTRA_BUNDLE");
            String previousDni = "";

            if (bundle != null) {
                previousDni = bundle.getString(Constants.KEY_HOLDER_DOCUMENT, "");
            }
            binding.document.setText(previousDni);
            binding.document.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.document.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(8)
            });
            binding.document.setSelection(previousDni.length());
        } else { // defaults to CUIT
            binding.documentInputLayout.setHint("CUIT del cliente");
            binding.document.setText("");
            binding.document.setInputType(InputType.TYPE_CLASS_NUMBER);
            binding.document.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(11)
            });
        }
    }

    @Override
    public void send() {
        // Ignored while the loading popup is showing, so a request in progress is not started
        // twice.
        if (!loadingView.isShowed()) {
            TaxCondition selectedItem = (TaxCondition) binding.afipConditionSpinner.getSelectedItem();
            // Validation runs against the selected condition before the form is read.
            viewModel.validate(selectedItem);
            BillForm formData = viewModel.form;
            if ((formData.getEmail().isEmpty() || Validator.validateEmail(formData.getEmail()))
                    && selectedItem.isValidDocument(formData.getDocument())) {
                // An empty e-mail is reported through its own event instead of issuing the bill
                if (viewModel.form.getEmail().isEmpty()) {
                    MutableLiveEvent<Signal> emptyMailEvent = viewModel.resultEvent;
                    NullChecks.checkNotNull(emptyMailEvent, "");
                    emptyMailEvent.postValue(null);
                    return;
                }
                viewModel.sendBill(selectedItem);
            }
        }
    }

    @Override
    public void skip() {
        if (!loadingView.isShowed()) {
            // Skipping issues nothing and posts successEvent, which PageCompletionListener
            // observes.
            MutableLiveEvent<Signal> specialEvent = viewModel.successEvent;
            NullChecks.checkNotNull(specialEvent, "");
            specialEvent.postValue(null);
        }
    }

    @Override
    public void onButtonClick(int button, int buttonType, String dialogTag) {
        // Button type 0 on the no-mail dialog repeats the checks in send without the empty-mail
        // branch, so a bill can be issued with no e-mail. Type 1 returns focus to the e-mail
        // field, and any other type does nothing.
        switch (buttonType) {
            case 0:
                if (dialogTag.equals("ISSUE_WITH_NO_MAIL_DIALOG")) {
                    TaxCondition selectedItem = (TaxCondition) binding.afipConditionSpinner.getSelectedItem();
                    viewModel.validate(selectedItem);
                    BillForm formData = viewModel.form;
                    if ((formData.getEmail().isEmpty() || Validator.validateEmail(formData.getEmail()))
                            && selectedItem.isValidDocument(formData.getDocument())) {
                        viewModel.sendBill(selectedItem);
                    }
                }
                break;
            case 1:
                binding.email.requestFocus();
                // The keyboard is shown only while the fragment is attached to an activity.
                if (getActivity() != null) {
                    SoftKeyboardUtils.INSTANCE.showSoftKeyboard(getActivity(), binding.email);
                }
                break;
        }
    }

    static SuccessSendBillFragmentBinding getBinding(SuccessSendBillFragment fragment) {
        return fragment.binding;
    }
}
