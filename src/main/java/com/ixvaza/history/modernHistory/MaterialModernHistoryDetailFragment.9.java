package com.ixvaza.history.modernHistory;

import android.content.Intent;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import com.telvavel.ixvaza.model.ShareableLink;
import com.ixvaza.bottomSheetsDailogs.ShareReceiptBottomSheetDialogFragment;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.history.SendReceiptActivity;
import com.ixvaza.history.presenter.HistoryDetailContract;
import com.ixvaza.history.presenter.ModernHistoryDetailPresenter;
import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.platformservices.printer.instructions.PrinterInstructionsNavigation;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog;
import com.ixvaza.view.loading.LoadingPopUp;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;

import materialDialogs.MaterialInputAmountDialog;
import model.MaterialMoneyHelper;
import model.MaterialSignatureRequest;

import o.BackPressListener;
import support.Lazy;
import o.PermissionRequester2;
import support.ServiceLocator;
import support.ShareLinkSender;
import support.SignatureNavigation;
import support.Terminated;

/**
 * Detail screen for one history operation. It implements the presenter's view contract plus the
 * dialog, share, back-press and permission callbacks, so one fragment is the target for all of
 * them.
 */
public class MaterialModernHistoryDetailFragment extends Fragment implements HistoryDetailContract,
        MaterialInputAmountDialog.AmountListener, MaterialAlertDialogFragment.OnClickListener, ShareReceiptBottomSheetDialogFragment.OnShareReceiptRequestedListener, BackPressListener, PermissionRequester2.PermissionCallback {

    static int stateCounter;
    static int stateCounterMirror;

    /**
     * Callbacks to the host about history changes and requests for an operation's details.
     */
    public interface HistoryDetailListener {
        void onHistoryChanged();

        void onDetailsForOperationRequested(HistoryOperation operation, int position);

    }

    /**
     * Drives this view through HistoryDetailContract. Subclasses can reach it because it is
     * protected.
     */
    protected ModernHistoryDetailPresenter presenter;


    private HistoryOperation operation;




    private TextView resumeView;
    private TextView amountText;
    private LinearLayout subtotalLayout;
    private LinearLayout installmentsCostLayout;
    private TextView totalText;
    private LinearLayout dccLayout;
    private TextView dccAmountText;
    private TextView dccRateText;
    private LoadingPopUp loadingPopUp;
    private ImageView iconView;
    private MaterialLoginData loginData;
    private View extraView;


    // Resolved lazily from the service locator.
    private final Lazy<AnalyticsLogger> analyticsLogger = ServiceLocator.lazyGet(AnalyticsLogger.class);
    /**
     * Unlike the lazy fields around it, this is fetched as soon as the fragment is constructed.
     */
    private PrinterInstructionsNavigation printerInstructionsNavigation = (PrinterInstructionsNavigation) ServiceLocator.get(PrinterInstructionsNavigation.class);
    private Lazy<AuthService> authService = ServiceLocator.lazyGet(AuthService.class);
    private final Lazy<SignatureNavigation> signatureNavigation = ServiceLocator.lazyGet(SignatureNavigation.class);

    @Override
    public void setInstallmentsCost(String installmentsCost) {
        // The installments cost is written into amountText, not into a field of its own.
        amountText.setText(installmentsCost);

    }

    @Override
    public void hideSubtotal() {

        subtotalLayout.setVisibility(View.GONE);

    }

    @Override
    public void hideInstallmentsCost() {
        installmentsCostLayout.setVisibility(View.GONE);
    }
    @Override
    public void hideResume() {

        resumeView.setVisibility(View.GONE);

    }

    @Override
    public void setTotalText(String totalText) {
        this.totalText.setText(totalText);

    }

    @Override
    public void setTotalDcc(String totalText, String taxAsText) {
        dccLayout.setVisibility(View.VISIBLE);
        dccAmountText.setText(totalText);
        dccRateText.setText(taxAsText);
    }

    @Override
    public void stopLoading() {
        loadingPopUp.hide();

    }

    @Override
    public void startLoading() {
        // Guard so repeated calls while loading do not show the popup again.
        if (!loadingPopUp.isShowed()) {
            loadingPopUp.show();
        }
    }

    @Override
    public void updateMenu() {
        // getActivity() is not null-checked here, unlike goToCashAnnulationDescription. This
        // relies on the fragment being attached when the presenter calls it.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void showDefaultPrintingErrorDialog() {
        showMessageDialog(getString(R.string.printer_generic_error_title), getString(R.string.printer_generic_error_content));
    }

    @Override
    public void showNoPaperPrintingErrorDialog() {
        // The first button opens the printer instructions screen with the up transition. The
        // second only dismisses the dialog.
        new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                .setTitle(R.string.printer_no_paper_error_title)
                .setContentText(R.string.printer_no_paper_error_content)
                .addButton(R.string.printer_no_paper_instructions_button, GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                    startActivity(printerInstructionsNavigation.getPrinterInstructionsIntent(false).build(requireContext()));
                    TransitionHelper.inToUpTransition(requireActivity());
                    return Terminated.INSTANCE;
                })
                .addButton(R.string.understood, GenericAlertDialog.ButtonStyle.DISMISS,
                        () -> (Terminated) isValidPerfMetric(new Object[0], -1060893899, 1060893902, (int) System.currentTimeMillis()))
                .build(requireContext()).show();
    }

    private static Object terminatedResult(Object[] args) {
        return Terminated.INSTANCE;
    }

    @Override
    public void showRemotePrintingErrorDialog() {
        showMessageDialog(getString(R.string.internal_error_title), getString(R.string.internal_error_content_single_line));
    }

    @Override
    public void showError(String message) {
        showMessageDialog(getString(R.string.dialog_error_title), message);
    }

    private void showMessageDialog(String title, String message) {
        // Skipped when detached, because getString and getChildFragmentManager need an attached
        // fragment.
        if (getActivity() != null) {

            String string1 = getString(R.string.ok);

            float minVolume = AudioTrack.getMinVolume();
            char[] cs = new char[]{'\ua3dc', '\u4ea4', '\ub68b', '\u1e73', '\u2e3e', '\u1a41', '\ub737', '\u800f', '\u93b2',
                    '\u81b7', '\uafa9', '\ud71c', '\u444c', '\uf5c2', '\uc38c', '\u893f'};
            Object[] objArray2 = new Object[1];
            // decryptString writes its result into slot 0 of the one-element array. That value is
            // read back and cast to String on the next line.
            decryptString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16, cs, objArray2);
            // The last argument is built from the same char array as the show() tag below, so both
            // calls receive the same text.
            DialogFragment materialAlertDialogFragment = MaterialAlertDialogFragment.newInstance(title, message, string1, "", ((String) objArray2[0]).intern());
            char[] cs2 = new char[]{'\ua3dc', '\u4ea4', '\ub68b', '\u1e73', '\u2e3e', '\u1a41', '\ub737', '\u800f', '\u93b2',
                    '\u81b7', '\uafa9', '\ud71c', '\u444c', '\uf5c2', '\uc38c', '\u893f'};
            Object[] objArray3 = new Object[1];
            decryptString((ViewConfiguration.getWindowTouchSlop() >> 8) + 16, cs2, objArray3);
            materialAlertDialogFragment.show(getChildFragmentManager(), ((String) objArray3[0]).intern());
        }
    }

    @Override
    public void goToLogin() {
        // Expiring the session is how this screen returns to login. It does not navigate directly.
        authService.getValue().expireSession();
    }

    @Override
    public void showNetworkProblemDialog() {
        // Same detach guard as showMessageDialog.
        if (getActivity() != null) {

            String string1 = getString(R.string.error_conexion_title);
            String string2 = getString(R.string.error_conexion_message);
            String string3 = getString(R.string.ok);

            char[] cs = new char[]{'\ua3dc', '\u4ea4', '\ub68b', '\u1e73', '\u2e3e', '\u1a41', '\ub737', '\u800f', '\u93b2',
                    '\u81b7', '\uec31', '\u327c', '\u1415', '\u9afc', '\u515d', '\u1011', '\u9eb2', '\u561b', '\uc38c',
                    '\u893f', '\ub0a6', '\ua1cb'};
            Object[] objArray = new Object[1];
            decryptString(21 - ExpandableListView.getPackedPositionType(0L), cs, objArray);
            DialogFragment materialAlertDialogFragment = MaterialAlertDialogFragment.newInstance(string1, string2, string3, "", ((String) objArray[0]).intern());
            char[] cs2 = new char[]{'\ua3dc', '\u4ea4', '\ub68b', '\u1e73', '\u2e3e', '\u1a41', '\ub737', '\u800f', '\u93b2',
                    '\u81b7', '\uec31', '\u327c', '\u1415', '\u9afc', '\u515d', '\u1011', '\u9eb2', '\u561b', '\uc38c',
                    '\u893f', '\ub0a6', '\ua1cb'};
            Object[] objArray2 = new Object[1];
            decryptString(20 - TextUtils.lastIndexOf("", '0', 0, 0), cs2, objArray2);
            materialAlertDialogFragment.show(getChildFragmentManager(), ((String) objArray2[0]).intern());
        }
    }

    private void showDefaultErrorDialog() {
        new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT)
                .setTitle(resolveErrorTitle())
                .setContentText(resolveErrorMessage())
                .addButton(R.string.understood, GenericAlertDialog.ButtonStyle.NORMAL,
                        () -> Terminated.INSTANCE)
                .build(requireContext()).show();
    }


    private String resolveErrorMessage() {
        // Prefers the server-supplied refund reason. The generic different-platform text is used
        // when the reason or its message is null.
        if (operation.getRefundReason() != null && operation.getRefundReason().getMessage() != null) {
            return operation.getRefundReason().getMessage();
        }
        return getString(R.string.dialog_different_platform_description);
    }

    private String resolveErrorTitle() {
        // Same fallback rule as resolveErrorMessage, applied to the title.
        if (operation.getRefundReason() != null && operation.getRefundReason().getTitle() != null) {
            return operation.getRefundReason().getTitle();
        }
        return getString(R.string.dialog_different_platform_title);

    }


    @Override
    public void goToCashAnnulationDescription() {
        // Views are rebuilt and the options menu is invalidated so the screen and its actions
        // reflect the annulled state.
        presenter.initializeViews();
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        HistoryDetailListener listener = (HistoryDetailListener)

                isValidPerfMetric(new Object[]{MaterialModernHistoryDetailFragment.this}, -736736430, 736736431, System.identityHashCode(this));
        // The listener may be null, so the host is notified only when one is present.
        if (listener != null) {
            listener.onHistoryChanged();
        }
    }

    @Override
    public void goToSendReceiptViewFor(String currentLastEmail, int idOfOperationToSend, Integer refundOrAnnulment, Double amountToShow) {
        Intent sendReceiptActivity = new Intent(getContext(), SendReceiptActivity.class);
        sendReceiptActivity.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        sendReceiptActivity.putExtra(Constants.KEY_LAST_EMAIL_USED, currentLastEmail);
        sendReceiptActivity.putExtra(Constants.KEY_HISTORY_OPERATION_ID, idOfOperationToSend);
        // The amount extra is added only when an amount is given. It is formatted with the
        // currency resolved from the operation's currency code, so loginData must be set.
        if(amountToShow != null) {
            sendReceiptActivity.putExtra(Constants.KEY_AMOUNT, MaterialMoneyHelper.asString(new MaterialMoney(amountToShow.doubleValue(), loginData.currencyResolver.resolve(operation.getCurrencyCode()))));
        }
        // Code 2 marks an annulment and code 1 marks a refund. Any other value sets both flags to
        // false. A null code adds neither extra.
        if (refundOrAnnulment != null) {
            sendReceiptActivity.putExtra(Constants.MATERIAL_KEY_IS_ANNULMENT, 2 == refundOrAnnulment);
            sendReceiptActivity.putExtra(Constants.MATERIAL_KEY_IS_REFUND, 1 == refundOrAnnulment);
        }
        startActivity(sendReceiptActivity);
        TransitionHelper.inToUpTransition(getActivity());
    }

    @Override
    public void goToHtmlView(String renderedHtml) {
        Intent receiptView = new Intent(getContext(), ReceiptHTMLActivity.class);
        char[] cs = new char[]{'\u27db', '\u326d', '\u9ac4', '\ua091', '\ucb1d', '\uc54c', '\ub388', '\u5b52', '\ueaaa',
                '\u043c', '\u286e', '\ufa69'};
        Object[] objArray = new Object[1];
        decryptString(12 - (ViewConfiguration.getPressedStateDuration() >> 16), cs, objArray);
        // The rendered HTML is passed as an intent extra under a key produced by decryptString.
        receiptView.putExtra(((String) objArray[0]).intern(), renderedHtml);
        startActivity(receiptView);
        TransitionHelper.inToUpTransition(getActivity());

    }

    @Override
    public void goToSignRefundView(MaterialSignatureRequest signatureRequest) {
        // Request code 3 identifies the signature result when it comes back through
        // onActivityResult.
        startActivityForResult(signatureNavigation.getValue().getSignatureIntent(signatureRequest).build(requireContext()), 3);
        TransitionHelper.doTransitionWith(requireActivity(), TransitionHelper.TRANSITION.FORWARD);
    }

    @Override
    public void goToSendReceiptBySms(ShareableLink shareableLink) {
        ShareLinkSender shareLinkSender = ShareLinkSender.INSTANCE;
        // Only the message text of the link is sent. The fragment is passed to the sender as the
        // caller.
        shareLinkSender.sendBySms(this, shareableLink.getMessage());
    }

}
