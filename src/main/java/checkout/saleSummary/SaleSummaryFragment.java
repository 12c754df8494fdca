/*
 * Shows a sale summary and a list of payment options, with a PaymentSelectionPresenter making the
 * decisions and calling back through the Display methods below. onCreateView builds or restores
 * the presenter, shows the loading popup and dispatches to it; showPaymentOptions later fills the
 * list, and each click goes back to the presenter. startPayment builds the cart, method and
 * extra-data serializers and asks the location provider for a location. submitPayment sends the
 * payment with SaleSummaryFragment$3 as the response callback. Child activities start through
 * launchWithTransition with request code 1, and onActivityResult finishes the host with RESULT_OK
 * when that request succeeds.
 */
package checkout.saleSummary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import checkout.qrWallet.view.QrWalletActivity;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.PaymentInterface;
import com.telvavel.ixvaza.serializers.dataserializers.ExtraDataSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.MaterialPaymentMethodSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentCartSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentMethodSerializerBuilder;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentUserDataSerializer;
import com.ixvaza.config.SDKFlavorConstants;
import com.ixvaza.features.sale.views.PaymentButton;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.payment.flowManager.MaterialPaymentFlowManager;
import com.ixvaza.platformservices.location.LocationProvider;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.ItemClickSupport;
import com.ixvaza.view.dialogs.utils.DialogFragmentAllowingStateloss;
import com.ixvaza.view.loading.LoadingPopUp;
import com.ixvaza.viewutils.lists.SelectiveDividerItemDecoration;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;
import com.model.ixvaza.model.QrTransactionalWalletConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.SaleSummaryLocationCallback;
import androidx.core.content.res.ResourcesCompat;
import common.LazyValue;
import model.DefaultCurrencyProvider;
import o.BackPressCallback;
import o.BundleKeys;
import o.MoneyConverter2;
import o.PaymentSubmitCallback;
import o.PaymentSelectionContract;
import o.PaymentSelectionPresenter;
import o.PaymentMethodAdapter;
import o.AmountSource;
import o.NamedStore;
import o.SaleSummaryAdapter;
import support.PaymentOption;
import support.ServiceLocator;

import viewUtils.saleSummary.SaleSummaryView;

public class SaleSummaryFragment extends Fragment implements PaymentSelectionContract.Display, TipDialogFragment.TipListener {

    /**
     * The presenter is saved under "key_facturator" in onSaveInstanceState and read back in
     * onCreateView, so it must stay Serializable; the click listener and SaleSummaryFragment$3
     * read it through stateOf.
     */
    private PaymentSelectionPresenter saleSummaryState;

    /**
     * Shown in onCreateView and startPayment, and hidden by showPaymentOptions and showError;
     * onCancel does nothing while it is showing.
     */
    private LoadingPopUp loadingPopUp;

    private SaleSummaryView summaryView;

    private PaymentButton     paymentButton;
    private RecyclerView      optionsList;
    /**
     * Optional reference read from the arguments; when non-null it is added to every intent sent
     * through launchWithTransition and passed into the ExtraDataSerializer in startPayment.
     */
    private String extRef;

    public static Fragment newInstance(MaterialLoginData materialLoginData, MaterialSaleCart materialSaleCart, Facturator facturator, String extRef) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, materialLoginData);
        bundle.putSerializable(Constants.SALE_CART_KEY, materialSaleCart);
        bundle.putSerializable(Constants.KEY_FACTURATOR, facturator);
        // The key is written only for a non-null extRef, so getString returns null later and
        // extRef stays null.
        if(extRef != null){
            bundle.putString(BundleKeys.KEY_SDK_EXT_REF, extRef);
        }
        Fragment fragment = new SaleSummaryFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putSerializable("key_facturator", saleSummaryState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MaterialLoginData loginData = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        MaterialSaleCart  saleCart  = (MaterialSaleCart) getArguments().getSerializable(Constants.SALE_CART_KEY);
        Facturator facturator  = (Facturator) getArguments().getSerializable(Constants.KEY_FACTURATOR);
        extRef = getArguments().getString(BundleKeys.KEY_SDK_EXT_REF);

        View view = inflater.inflate(R.layout.sale_summary_wo_payment_methods_layout, container, false);

        // A new presenter is built on first creation or when the saved bundle holds none;
        // otherwise the restored one is reused and setStream reattaches this fragment, so its
        // callbacks reach the new view.
        if (savedInstanceState == null || savedInstanceState.getSerializable("key_facturator") == null) {
            saleSummaryState = new PaymentSelectionPresenter(
                    saleCart, loginData.currencyConfig, loginData.credentials, facturator, this);
        } else {
            saleSummaryState = (PaymentSelectionPresenter) savedInstanceState.getSerializable("key_facturator");
            saleSummaryState.setStream(this);
        }

        this.summaryView = view.findViewById(R.id.summaryView);
        // The summary view and divider are made visible only when at least one item is built; with
        // an empty list they keep the visibility set in the layout.
        if (saleSummaryState.buildSummaryItems(this, getContext()).size() > 0) {
            this.summaryView.setSummaryItems(saleSummaryState.buildSummaryItems(this, getContext()));
            this.summaryView.setVisibility(View.VISIBLE);
        }
        if(saleSummaryState.buildSummaryItems(this, getContext()).size() > 0){
            view.findViewById(R.id.divider).setVisibility(View.VISIBLE);
        }
        this.optionsList = view.findViewById(R.id.optionsList);
        this.loadingPopUp = new LoadingPopUp(getLayoutInflater(), view.findViewById(R.id.main_frame));

        // The popup goes up before the presenter is dispatched to and stays until
        // showPaymentOptions or showError hides it.
        loadingPopUp.show();
        PaymentSelectionPresenter state = saleSummaryState;
        // invokes the presenter through its numeric dispatch codes
        PaymentSelectionPresenter.dispatch(new Object[]{state, getContext()}, -2039724533, 2039724534,
                System.identityHashCode(state));

        // Back presses go to the presenter's cancel; the callback is bound to the view lifecycle
        // owner, so it is removed when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(true) {
            @Override
            public void handleBackPress() {
                saleSummaryState.cancel();
            }
        });


        return view;
    }

    /**
     * Lazily resolved and package-visible; SaleSummaryFragment$3 calls expireSession on it when
     * the payment response reports an expired session.
     */
    LazyValue<AuthService> authServiceHandle = ServiceLocator.inject(AuthService.class);


    @Override
    public final void onCancel() {
        // The host finishes with RESULT_CANCELED only while the fragment has an activity and no
        // load is in progress, and the backward transition runs after finish.
        if (getActivity() != null && !loadingPopUp.isShowed()) {
            getActivity().setResult(Activity.RESULT_CANCELED, new Intent());
            getActivity().finish();
            TransitionHelper.backwardTransition(getActivity());
        }
    }

    @Override
    public final void refreshOptions() {
        // The item list is rebuilt from the presenter and swapped into the adapter whole, then
        // notifyDataSetChanged redraws every row.
        SaleSummaryView summaryView = this.summaryView;
        ArrayList<Object> items = saleSummaryState.buildSummaryItems(this, getContext());
        SaleSummaryAdapter adapter = summaryView.adapter;
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void showTipDialog(TipDialogFragment dialog) {
        dialog.show(getChildFragmentManager(), "DIALOG_FRAGMENT");
    }

    @Override
    public final AmountSource currentTip() {
        return saleSummaryState.getAmountSource();
    }

    @Override
    public final void onTipSelected(AmountSource amount) {
        // The tip is stored on the presenter first, so the items rebuilt below already include the
        // new amount.
        saleSummaryState.setAmountSource(amount);
        SaleSummaryView summaryView = this.summaryView;
        ArrayList<Object> items = saleSummaryState.buildSummaryItems(this, getContext());
        SaleSummaryAdapter adapter = summaryView.adapter;
        adapter.items = items;
        adapter.notifyDataSetChanged();
    }

    /**
     * Taken from the service locator when the fragment is created, and used only by startPayment.
     */
    private LocationProvider locationProvider = (LocationProvider) ServiceLocator.get(LocationProvider.class);
    public final void launchWithTransition(Intent intent, TransitionHelper.TRANSITION transition) {

        // When the fragment is not attached the intent is dropped silently and nothing starts.
        if (isDetached() || !isAdded() || getActivity() == null) {
            return;
        }

        if(extRef != null){
            intent.putExtra(BundleKeys.KEY_SDK_EXT_REF, extRef);
        }
        // Request code 1 is the only code onActivityResult acts on.
        startActivityForResult(intent, 1);
        TransitionHelper.doTransitionWith(getActivity(), transition);
    }

    @Override
    public final void showPaymentOptions(ArrayList<PaymentOption> paymentOptions) {
        // Options that arrive after the fragment has left its activity are ignored, and the popup
        // stays as it is.
        if (isDetached() || !isAdded() || getActivity() == null) {
            return;
        }

        loadingPopUp.hide();

        final PaymentMethodAdapter adapter = new PaymentMethodAdapter(getContext());
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        optionsList.setAdapter(adapter);
        optionsList.setLayoutManager(linearLayoutManager);
        SelectiveDividerItemDecoration decoration = new SelectiveDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL, Arrays.asList(new String[] { "item" }), Math.round(getResources().getDimension(R.dimen.history_list_side_padding)));
        decoration.setDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.new_horizontal_divider, null));
        optionsList.addItemDecoration(decoration);
        ItemClickSupport.addTo(optionsList).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The clicked position indexes the same paymentOptions list given to the adapter
                // below, so the option handed over matches the row that was tapped.
                PaymentSelectionPresenter state = stateOf(SaleSummaryFragment.this);
                // hands the clicked option to the presenter through its numeric dispatch codes
                PaymentSelectionPresenter.dispatch(new Object[]{state, paymentOptions.get(position)}, -588868212, 588868212,
                        System.identityHashCode(state));
            }
        });
        adapter.items = paymentOptions;
        adapter.notifyDataSetChanged();

    }

    public final void showError(String message) {
        // The presenter is reset before the attachment check, so a reset happens even when no
        // dialog can be shown; SaleSummaryFragment$3 calls this method with the server message on
        // error.
        saleSummaryState.reset();


        if (isDetached() || !isAdded() || getActivity() == null) {
            return;
        }

        loadingPopUp.hide();

        AlertDialog.Builder builderDialog = new AlertDialog.Builder(getActivity(), R.style.MaterialDialogTheme);
        // Dismissing with OK ends the host activity with RESULT_CANCELED and an empty intent.
        builderDialog.setMessage(message).setTitle(R.string.dialog_error_title).setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                getActivity().setResult(Activity.RESULT_CANCELED, new Intent());
                getActivity().finish();

            }
        });


        AlertDialog dialog = builderDialog.create();
        dialog.show();
    }

    @Override
    public final void showQrError() {

        // Shows the QR error text through the same reset-and-dialog path.
        showError(getString(R.string.settings_qr_error));
    }

    @Override
    public final void startPayment(final PaymentOption pickedOption) {
        loadingPopUp.show();

        // Login data and cart are read again from the arguments instead of from the presenter;
        // only the facturator comes from the presenter.
        MaterialLoginData loginData = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        MaterialSaleCart saleCart  = (MaterialSaleCart) getArguments().getSerializable(Constants.SALE_CART_KEY);

        MoneyConverter2 moneyRounder = MoneyConverter2.Companion.fromRounder(SDKFlavorConstants.MONEY_ROUNDER);

        final PaymentCartSerializer paymentCartSerializer = new PaymentCartSerializer(moneyRounder, saleCart, loginData, saleSummaryState.getFacturator(), true);

        final MaterialPaymentMethodSerializer paymentMethod = new PaymentMethodSerializerBuilder()
                .currencies(DefaultCurrencyProvider.getInstance().getCurrencies())
                .setPaymentOption(new NamedStore(pickedOption.id, ""))
                .moneyRounder(MoneyConverter2.Companion.fromRounder(SDKFlavorConstants.MONEY_ROUNDER))
                .build();

        // The extra data carries only extRef; every other slot is null.
        final ExtraDataSerializer extraDataSerializer = new ExtraDataSerializer(null, null, null, null, null, null, extRef, null);
        
        // The enabled flag chooses which location callback class gets the fragment and the three
        // serializers; both are built with the same arguments.
        if (loginData.currencyConfig.getOptionHolder().getState().getEnabled()) {
            locationProvider.getLocation(new SaleSummaryLocationCallback(this,loginData,paymentCartSerializer,paymentMethod,extraDataSerializer));
        }else {
            locationProvider.getLocation(new PaymentSubmitCallback(this,loginData,paymentCartSerializer,paymentMethod,extraDataSerializer));
        }
    }

    public final void submitPayment(Location location, MaterialLoginData loginData, PaymentCartSerializer paymentCart, MaterialPaymentMethodSerializer paymentMethod, ExtraDataSerializer extraDataSerializer) {
        // The user data combines the login data with the location passed in from the location
        // callback.
        PaymentUserDataSerializer paymentUserDataSerializer = new PaymentUserDataSerializer(loginData, location);

        // The two HashMap arguments are sent empty. SaleSummaryFragment$3 handles the response: on
        // success it opens the receipt screen through launchWithTransition, so the receipt's
        // result comes back with request code 1.
        ApiClientModule.getServiceGenerator().createService(PaymentInterface.class).makePayment(
                paymentUserDataSerializer.serialize(),
                new HashMap(),
                paymentMethod.serialize(),
                paymentCart.serialize(),
                new HashMap<>(),
                extraDataSerializer.serialize()
        ).enqueue(new SaleSummaryFragment$3(this, getContext().getResources(), loginData));
    }

    @Override
    public final void selectPaymentOption(PaymentOption selectedReaderOption) {
        // All of this fragment's arguments are forwarded with the chosen option, and the launch
        // goes through launchWithTransition, so extRef is added and the result returns here.
        final Intent intent = new Intent(getContext(), SelectPaymentOptionAfterSummaryActivity.class);
        intent.putExtras(getArguments());
        intent.putExtra(Constants.KEY_PAYMENT_METHOD_KEY, selectedReaderOption);
        launchWithTransition(intent, TransitionHelper.TRANSITION.FORWARD);
    }

    @Override
    public final void onPaymentOptionSelected(PaymentOption selectedPaymentOptionSelector) {

        // A null selection stays null and is passed to the flow manager as it is.
        o.PaymentOption paymentTypeClone = null;
        if (selectedPaymentOptionSelector != null) {
            paymentTypeClone = new o.PaymentOption(selectedPaymentOptionSelector.paymentOption(), selectedPaymentOptionSelector.paymentType, selectedPaymentOptionSelector.id);
        }

        Pair<Intent, TransitionHelper.TRANSITION> paymentIntent = MaterialPaymentFlowManager.getPaymentIntent(
                (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA),
                (MaterialSaleCart) getArguments().getSerializable(Constants.SALE_CART_KEY),
                getContext(),
                (Facturator) getArguments().getSerializable(Constants.KEY_FACTURATOR),
                paymentTypeClone);

        launchWithTransition(paymentIntent.first, paymentIntent.second);
    }

    @Override
    public final void onQrWalletSelected(PaymentOption selectedPaymentOption, QrTransactionalWalletConfig paymentOption) {
        // This path skips launchWithTransition, so extRef is not added.
        // FLAG_ACTIVITY_FORWARD_RESULT and the finish that follows make the QR activity's result
        // go to whoever started the host activity, not to onActivityResult here.
        Intent intent = new Intent(getContext(), QrWalletActivity.class);
        intent.putExtras(getArguments());
        intent.putExtra(Constants.KEY_PAYMENT_METHOD_KEY, selectedPaymentOption);
        intent.putExtra(QrWalletActivity.QR_WALLET_CONFIG_EXTRA, paymentOption);
        TransitionHelper.TRANSITION transition = TransitionHelper.TRANSITION.FORWARD;
        if (!isDetached() && isAdded() && getActivity() != null) {
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            TransitionHelper.doTransitionWith(getActivity(), transition);
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful request 1 passes its data up and closes the host; any other result
        // just reaches the superclass.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK) {
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static accessor for the presenter, used by the click listener and by SaleSummaryFragment$3
     * to read the sale amount.
     */
    static PaymentSelectionPresenter stateOf(SaleSummaryFragment fragment) {
        return fragment.saleSummaryState;
    }
}
