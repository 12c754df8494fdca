package com.ixvaza.history.modernHistory;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvaza.bottomSheetsDailogs.ShareReceiptBottomSheetDialogFragment;
import com.ixvaza.core.system.services.sharePdf.PdfSharer;
import com.ixvaza.history.presenter.HistoryDetailContract;
import com.ixvaza.history.presenter.ModernHistoryDetailPresenter;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.payments.withpospublic.TransactionWithPosNavigation;
import com.ixvaza.payments.withpospublic.TransactionWithTopNavigation;
import com.ixvaza.payments.withpospublic.models.AnnulmentRequestData;
import com.ixvaza.payments.withpospublic.models.RefundRequestData;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

import java.io.File;
import java.util.HashMap;

import materialDialogs.MaterialInputAmountDialog;
import model.MaterialSignatureRequest;

import o.BackPressListener;
import o.FragmentStarter;
import o.PermissionRequester2;
import support.ServiceLocator;
import support.ServiceProvider;

public class MaterialModernHistoryDetailFragment extends Fragment implements HistoryDetailContract , MaterialInputAmountDialog.AmountListener, MaterialAlertDialogFragment.OnClickListener, ShareReceiptBottomSheetDialogFragment.OnShareReceiptRequestedListener, BackPressListener, PermissionRequester2.Callback {

    static int flowCounter;
    static int flowCounterAlt;

    private final ServiceProvider<AppConfiguration> appConfigProvider = ServiceLocator.resolve(AppConfiguration.class);
    private MaterialLoginData loginData;
    private FragmentStarter fragmentStarter;

    private RelativeLayout paymentMethodLayout;
    private LinearLayout taxLayout;
    private TextView taxText;
    private HistoryOperation operation;
    protected ModernHistoryDetailPresenter presenter;

    private HashMap<String, HistoryOperation> operationsById;
    private ServiceProvider<AuthService> authServiceProvider = ServiceLocator.resolve(AuthService.class);
    private ServiceProvider<TransactionWithPosNavigation> posNavigationProvider = ServiceLocator.resolve(TransactionWithPosNavigation.class);
    private ServiceProvider<TransactionWithTopNavigation> topNavigationProvider = ServiceLocator.resolve(TransactionWithTopNavigation.class);

    @Override
    public void showReceipt(final File pdfFile) {
        try {
            if (!appConfigProvider.get().getEnableOpenReceiptPdf()) {
                PdfSharer.printPdfFile(pdfFile, requireActivity());
            } else {
                PdfSharer.openPdfFile(pdfFile, requireActivity());
            }
        } catch (final Exception e) {
            try {
                // invokes a Throwable method, looked up by name, on the caught exception
                final Object[] methodName = new Object[1];
                decodeKeyedString(new char[]{}, -410477071 - (ViewConfiguration.getKeyRepeatDelay() >> 16), new char[]{},
                        (char) (ExpandableListView.getPackedPositionChild(0L) + 35200), new char[]{}, methodName);
                Throwable.class.getMethod((String) methodName[0]).invoke(e);
            } catch (final Throwable t) {
                final Throwable cause = t.getCause();
                throw rethrowUnchecked(cause != null ? cause : t);
            }
            showError(getString(R.string.error_inesperado));
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK
        ) {
            final Object[] booleanExtraKey = new Object[1];
            decodeShortString(View.resolveSizeAndState(0, 0, 0) + 33, new char[]{}, booleanExtraKey);
            if (data.getBooleanExtra(((String) booleanExtraKey[0]).intern(), false)) {

                final float zeroLength = PointF.length(0.0F, 0.0F);
                final Object[] requestExtraKey = new Object[1];
                decodeString((zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 32, 243 - TextUtils.indexOf("", '0', 0, 0),
                        true, 15 - (ViewConfiguration.getEdgeSlop() >> 16), new char[]{}, requestExtraKey);
                if (data.getSerializableExtra(((String) requestExtraKey[0]).intern()) != null) {
                    final long elapsedRealtime = SystemClock.elapsedRealtime();
                    final Object[] signatureExtraKey = new Object[1];
                    decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 32,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 243, true,
                            AndroidCharacter.getMirror('0') - 33, new char[]{}, signatureExtraKey);
                    presenter.onSendToSingRefund((MaterialSignatureRequest) data.getSerializableExtra(((String) signatureExtraKey[0]).intern()));
                    return;
                }
            }
        }

        if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK) {
            dispatch(new Object[]{this, data, Integer.valueOf(requestCode)}, 797486546, -797486546, requestCode);
            return;
        }

        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            dispatch(new Object[]{this, data, Integer.valueOf(2)}, 797486546, -797486546, 2);
            return;
        }

        fragmentStarter.dispatchActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void startRefund(final double amount) {
        if (operation.isCanRefundWithoutCard()) {
            presenter.performRefundWithoutCard();
        } else {
            startActivityForResult(createRefundIntent(new MaterialMoney(amount, loginData.currencyCatalog.getCurrency(operation.getCurrencyCode()))), 1);
            TransitionHelper.doTransitionWith(getActivity(), TransitionHelper.TRANSITION.FORWARD);
        }
    }

    private Intent createRefundIntent(final MaterialMoney materialMoney) {
        if (operationCanBeRetyped(operation)) {
            return topNavigationProvider.get().getRefundContract().createIntent(getContext(), new RefundRequestData(operation, loginData, materialMoney));
        }

        return posNavigationProvider.get().getRefundIntent(operation, loginData, materialMoney)
                .build(getContext());
    }


    private void requestAnnulment() {
        if (!operation.isCanAnnulateWithoutCard()) {
            startActivityForResult(createAnnulmentIntent(), 2);
            TransitionHelper.doTransitionWith(getActivity(), TransitionHelper.TRANSITION.FORWARD);
        } else presenter.performAnnulationWithoutCard();
    }

    private Intent createAnnulmentIntent() {
        if (operationCanBeRetyped(operation)) {
            return topNavigationProvider.get().getAnnulmentContract().createIntent(getContext(), new AnnulmentRequestData(operation, loginData));
        }

        return posNavigationProvider.get().getAnnulmentPosIntent(operation, loginData).build(getContext());
    }

    private static boolean operationCanBeRetyped(HistoryOperation operation) {
        final String type = operation.getReader().type;
        final Object[] readerType = new Object[1];
        decodeString(5 - (ViewConfiguration.getScrollDefaultDelay() >> 16), android.os.Process.getGidForName("") + 216, false,
                3 - (ViewConfiguration.getWindowTouchSlop() >> 8), new char[]{}, readerType);
        return type.equals(((String) readerType[0]).intern());
    }

    @Override
    public void hidePaymentMethodLayout() {
        paymentMethodLayout.setVisibility(View.GONE);
    }

    @Override
    public void setTaxApplyText(final String taxApplyText) {
        taxLayout.setVisibility(View.VISIBLE);
        taxText.setText(taxApplyText);
    }

    @Override
    public void goToOriginalSale() {
        final int originalSaleId = operation.getOriginalSaleId();
        dispatch(new Object[]{this, Integer.valueOf(originalSaleId)}, -1415697781, 1415697783, originalSaleId);
    }

    private static Object dispatchDetailsRequest(Object[] args) {
        final MaterialModernHistoryDetailFragment fragment = (MaterialModernHistoryDetailFragment) args[0];
        final int originalSaleId = ((Number) args[1]).intValue();
        final HistoryOperation something = fragment.operationsById.get(Integer.toString(originalSaleId));
        final HistoryDetailListener historyEventsListener = (HistoryDetailListener) dispatch(new Object[]{fragment},
                -736736430, 736736431, System.identityHashCode(fragment));

        if (historyEventsListener != null) {
            historyEventsListener.onDetailsForOperationRequested(something, originalSaleId);
        }
        return null;
    }

    private static Object resolveHistoryListener(Object[] args) {
        final Fragment fragment = (MaterialModernHistoryDetailFragment) args[0];
        if (fragment.getActivity() instanceof MaterialModernHistoryDetailFragment.HistoryDetailListener) {
            return (MaterialModernHistoryDetailFragment.HistoryDetailListener) fragment.getActivity();
        }
        if (fragment.getParentFragment() instanceof MaterialModernHistoryDetailFragment.HistoryDetailListener) {
            return (MaterialModernHistoryDetailFragment.HistoryDetailListener) fragment.getParentFragment();
        }
        if (fragment.getTargetFragment() instanceof MaterialModernHistoryDetailFragment.HistoryDetailListener) {
            return (MaterialModernHistoryDetailFragment.HistoryDetailListener) fragment.getTargetFragment();
        }
        return null;
    }

    public interface HistoryDetailListener {

        void onDetailsForOperationRequested(final HistoryOperation op, final int position);

        void onHistoryChanged();
    }

    @Override
    public void onPositive(String tag) {
        final float minVolume = AudioTrack.getMinVolume();
        final Object[] dialogTag = new Object[1];
        decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 17, TextUtils.getCapsMode("", 0, 0) + 241, true,
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2, new char[]{}, dialogTag);
        if (tag.equals(((String) dialogTag[0]).intern())) {

            if (presenter.isCashOperation())
                presenter.realizeCashAnnulation();
            else requestAnnulment();
        }
    }

    @Override
    public void onNegative(String tag) {
        final Object[] dialogTag = new Object[1];
        decodeString(17 - ExpandableListView.getPackedPositionType(0L), 241 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                true, 2 - (ViewConfiguration.getPressedStateDuration() >> 16), new char[]{}, dialogTag);
        if (tag.equals(((String) dialogTag[0]).intern())) {
            // the negative button of this dialog needs no handling
        }
    }
}
