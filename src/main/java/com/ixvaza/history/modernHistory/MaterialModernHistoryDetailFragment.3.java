package com.ixvaza.history.modernHistory;

import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import com.ixvaza.bottomSheetsDailogs.ShareReceiptBottomSheetDialogFragment;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent;
import com.ixvaza.history.presenter.HistoryDetailContract;
import com.ixvaza.history.presenter.ModernHistoryDetailPresenter;
import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.platformservices.location.LocationProvider;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.view.loading.LoadingPopUp;
import com.model.ixvaza.model.MaterialLoginData;
import java.util.HashMap;

import materialDialogs.MaterialInputAmountDialog;

import o.BackPressListener;
import o.FragmentStarter;
import o.PermissionRequester2;
import o.RobotoTypefaceProvider;
import common.ServiceLocator;
import common.ServiceProvider;
import common.StateHelper;

public class MaterialModernHistoryDetailFragment extends Fragment implements HistoryDetailContract, MaterialInputAmountDialog.OnAmountInputListener, MaterialAlertDialogFragment.OnClickListener, ShareReceiptBottomSheetDialogFragment.OnShareReceiptRequestedListener, BackPressListener, PermissionRequester2.PermissionCallback {
    private static final String KEY_REQUEST_CODE = "REQUEST_CODE";

    static int flowCounter;
    static int flowCounterShadow;
    protected ModernHistoryDetailPresenter presenter;
    View cardTypeTooltip;
    private TextView headerText, headerTwoText;
    private TextView statusText, totalAmountText;
    private TextView dccAmountText, totalDccAmountText;
    private TextView dateText, amountText, paymentMethodText, paidDateText, paidHourText, authorizationText, totalText, taxApplyText;
    private ImageView paymentMethodImage;
    private Button sendReceiptButton;
    private LinearLayout moreDetailsLayout, itemsList, extraLayout, subtotalLayout, installmentsCostLayout, taxTextLayout, dccContainer;
    private ImageButton mapButton;
    private TextView productText;
    private AppCompatTextView productCftText;
    private AppCompatTextView productAmountText;
    private AppCompatImageView cardTypeImage;
    private AppCompatTextView cardTypeLabel;
    private View billingView;
    private HashMap<String, HistoryOperation> historyMap;
    private HistoryOperation historyOperation;
    private boolean twoPane;
    private MaterialLoginData loginData;
    private View scrollView;
    private FrameLayout frameContainer;
    private LocationProvider locationProvider = (LocationProvider) ServiceLocator.get(LocationProvider.class);
    private final ServiceProvider<AnalyticsLogger> analyticsLoggerProvider = ServiceLocator.lazyGet(AnalyticsLogger.class);
    private ServiceProvider<AuthService> authServiceProvider = ServiceLocator.lazyGet(AuthService.class);
    private View beforeProductSeparator;
    private View afterProductSeparator;
    private RelativeLayout paymentMethodContainer;
    private FragmentStarter fragmentStarter;
    private StateHelper stateHelper;
    private LoadingPopUp loadingPopUp;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            getActivity().finish();
            if (twoPane) {
                TransitionHelper.outToDownTransition(getActivity());
            } else {
                TransitionHelper.backwardTransition(getActivity());
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (historyOperation != null) {

            updateMenu(menu);
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (!twoPane) {
                if (presenter.getHistoryOperation().getRecharge() != null) {
                    actionBar.setTitle(R.string.activity_cashin_mobile_title);
                } else if (presenter.getHistoryOperation().isServicePaymentOperation()) {
                    actionBar.setTitle(R.string.activity_service_payment_title_singular);
                } else if (presenter.getHistoryOperation().isInverse()) {
                    actionBar.setTitle(R.string.activity_title_history_detail_refund);
                } else {
                    actionBar.setTitle(R.string.Detalle_de_venta_historial_title);
                }
            } else {
                actionBar.setTitle(getString(R.string.menu_history));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        stateHelper.saveState(outState);
        outState.putInt(KEY_REQUEST_CODE, fragmentStarter.requestCode);
        super.onSaveInstanceState(outState);
    }

    public void updateMenu(final Menu menu) {
        if (presenter.canRefund()) {
            if (menu.findItem(R.id.action_refund) != null) {
                menu.findItem(R.id.action_refund).setVisible(true);
            } else {
                View view = getLayoutInflater().inflate(R.layout.actionbar_button_with_tooltip, null);

                TextView buttonTextView = view.findViewById(R.id.action_bar_button);
                buttonTextView.setTypeface(RobotoTypefaceProvider.getTypeface(requireContext(), 4));
                buttonTextView.setText(getString(R.string.action_bar_button_refund).toUpperCase());

                if (presenter.isSamePlatform()) {
                    view.setOnClickListener(v -> MaterialModernHistoryDetailFragment.this.onRefundClicked());
                } else {
                    buttonTextView.setTextColor(getResources().getColor(R.color.uikit_gray_40));
                    setupTooltip(view);
                }

                menu.add(Menu.NONE, R.id.action_refund, Menu.NONE, getString(R.string.action_bar_button_refund))
                        .setActionView(view)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
        }

        if (presenter.canAnnulate()) {
            if (menu.findItem(R.id.action_annulation) != null) {
                menu.findItem(R.id.action_annulation).setVisible(true);
            } else {
                View view = getLayoutInflater().inflate(R.layout.actionbar_button_with_tooltip, null);

                TextView buttonTextView = view.findViewById(R.id.action_bar_button);
                buttonTextView.setTypeface(RobotoTypefaceProvider.getTypeface(requireContext(), 4));
                buttonTextView.setText(getString(R.string.action_bar_button_annulate).toUpperCase());

                if (presenter.isSamePlatform() && !presenter.isAnnulationButtonBlocked()) {
                    view.setOnClickListener(v -> MaterialModernHistoryDetailFragment.this.onAnnulateClicked());
                } else {
                    buttonTextView.setTextColor(getResources().getColor(R.color.uikit_gray_40));
                    setupTooltip(view);
                }

                menu.add(Menu.NONE, R.id.action_annulation, Menu.NONE, getString(R.string.action_bar_button_annulate))
                        .setActionView(view)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
        }
    }

    final void onRefundClicked() {
        if (!loadingPopUp.isShowed()) {
            presenter.onRefund();
        }
    }

    final void onAnnulateClicked() {
        if (!loadingPopUp.isShowed()) {
            presenter.onAnnulate();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.modern_history_detail_fragment, container, false);
        bindViews(view);

        stateHelper = createStateHelper(savedInstanceState);
        fragmentStarter = createRequestCodeStore(savedInstanceState);
        stateHelper.registerCallback(this);
        loginData = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        twoPane = getArguments().getBoolean(Constants.KEY_TWO_PANE, false);
        Bundle arguments = getArguments();
        int keyLength = 23 - TextUtils.getCapsMode("", 0, 0);
        char[] encodedKey = {};
        Object[] keyResult = new Object[1];
        decodeString(keyLength, encodedKey, keyResult);
        if (!arguments.getBoolean(((String) keyResult[0]).intern(), false)) {
            historyOperation = (HistoryOperation) getArguments().getSerializable(Constants.KEY_HISTORY_OPERATION);
            historyMap = (HashMap) getArguments().getSerializable(Constants.KEY_HISTORY);

            if (historyOperation == null) {

                getActivity().finish();
            } else {
                showHistoryDetail(historyOperation);
                loadHistoryData();
            }
        } else {
            int operationId = getArguments().getInt(Constants.KEY_HISTORY_OPERATION_ID, -1);
            if (operationId < 0) {
                getActivity().finish();
            } else {
                loadOperationById(operationId);
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsLogger logger = analyticsLoggerProvider.get();
        Object defaultScreenNameParam = ScreenViewEvent.defaultScreenNameParam;
        float originLength = PointF.length(0.0F, 0.0F);
        int nameLength = (originLength > 0.0F ? 1 : originLength == 0.0F ? 0 : -1) + 24;
        int nameKey = TextUtils.lastIndexOf("", '0', 0) + 248;
        int nameOffset = Drawable.resolveOpacity(0, 0) + 9;
        char[] encodedName = {};
        Object[] nameResult = new Object[1];
        decodeStringWithKey(nameLength, nameKey, false, nameOffset, encodedName, nameResult);
        String screenName = ((String) nameResult[0]).intern();
        int classLength = 34 - android.os.Process.getGidForName("");
        float complexValue = TypedValue.complexToFloat(0);
        int classKey = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 242;
        int classOffset = 29 - ImageFormat.getBitsPerPixel(0);
        char[] encodedClass = {};
        Object[] classResult = new Object[1];
        decodeStringWithKey(classLength, classKey, true, classOffset, encodedClass, classResult);
        String screenClass = ((String) classResult[0]).intern();
        logger.logEvent(new ScreenViewEvent(screenName, screenClass));
    }

    private StateHelper createStateHelper(Bundle savedInstanceState) {
        StateHelper stateHelper = new StateHelper(this);
        if (savedInstanceState != null) {
            stateHelper.restoreState(savedInstanceState);
        }
        return stateHelper;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        stateHelper.handlePermissionResult(requestCode, permissions, grantResults);
    }

    private FragmentStarter createRequestCodeStore(Bundle savedInstanceState) {
        FragmentStarter fragmentStarter = new FragmentStarter(this);
        if (savedInstanceState != null) {
            fragmentStarter.requestCode = savedInstanceState.getInt(KEY_REQUEST_CODE, fragmentStarter.requestCode);
        }
        return fragmentStarter;
    }

    private void bindViews(View view) {
        billingView = view.findViewById(R.id.billing);
        moreDetailsLayout = view.findViewById(R.id.layoutMoreDetails);
        frameContainer = view.findViewById(R.id.frameContainer);
        loadingPopUp = new LoadingPopUp(getActivity(), frameContainer);
        scrollView = view.findViewById(R.id.scrollView1);
        subtotalLayout = view.findViewById(R.id.LinearLayoutSubtotal);
        installmentsCostLayout = view.findViewById(R.id.LinearLayoutInstallmentsCost);
        mapButton = view.findViewById(R.id.ib_Map);
        headerText = view.findViewById(R.id.textViewHeader99);
        headerTwoText = view.findViewById(R.id.textViewHeader2);
        statusText = view.findViewById(R.id.textViewSubtotal);
        dateText = view.findViewById(R.id.textViewSubtotalAmount);
        amountText = view.findViewById(R.id.textViewInstallmentsCostAmount);
        totalText = view.findViewById(R.id.textViewTotal);
        totalDccAmountText = view.findViewById(R.id.textViewTotalAmountDCC);
        dccAmountText = view.findViewById(R.id.textViewTotalDCC);
        dccContainer = view.findViewById(R.id.layout_total_dcc_container);
        totalAmountText = view.findViewById(R.id.textViewTotalAmount);
        paymentMethodText = view.findViewById(R.id.textViewPaymentMethod);
        authorizationText = view.findViewById(R.id.textViewAutorhization);
        paidDateText = view.findViewById(R.id.textViewPaidDate);
        paidHourText = view.findViewById(R.id.textViewPaidHour);
        paymentMethodImage = view.findViewById(R.id.imagePaymentMethod);
        cardTypeImage = view.findViewById(R.id.cardTypeImage);
        cardTypeLabel = view.findViewById(R.id.tooltipMessage);
        cardTypeTooltip = view.findViewById(R.id.tooltipCardType);
        sendReceiptButton = view.findViewById(R.id.buttonSendReceipt);
        itemsList = view.findViewById(R.id.itemsList);
        extraLayout = view.findViewById(R.id.layoutExtra);
        productText = view.findViewById(R.id.textViewPaymentProduct);
        taxTextLayout = view.findViewById(R.id.taxTextLayout);
        taxApplyText = view.findViewById(R.id.textViewTaxApply);
        beforeProductSeparator = view.findViewById(R.id.beforePaymentProduct_separator);
        afterProductSeparator = view.findViewById(R.id.afterPaymentProduct_separator);

        productCftText = view.findViewById(R.id.textViewPaymentProductCFT);
        productAmountText = view.findViewById(R.id.textViewPaymentProductAmount);

        if (productCftText != null && productAmountText != null) {
            productCftText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
            productAmountText.setTypeface(RobotoTypefaceProvider.getBoldTypeface(getContext()));
        }
        paymentMethodContainer = view.findViewById(R.id.paymentMethodContainer);
    }
}
