package checkout.Readers.QPOS;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import checkout.Readers.QPOS.view.ContactLessWaitDialogFragment;
import checkout.paymentAdditionalData.PaymentAdditionalDataFragment;
import checkout.paymentAdditionalData.selectDebitAccount.PaymentAdditionalDataDebitAccountFragment;
import checkout.paymentOptions.LastDigitsAndInstallmentSelectionDialog;

import com.ixvaza.R;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent;
import com.ixvaza.dialogs.genericAlert.GenericAlert;
import com.ixvaza.features.utils.permissions.PermissionChainer;
import com.ixvaza.features.utils.permissions.PermissionState;
import com.ixvaza.features.utils.permissions.model.PermissionGroup;
import com.ixvaza.legacy.paymentMethods.view.MaterialSelectPaymentOptionFragment;
import com.ixvaza.logger.context.LogContext;
import com.ixvaza.platformservices.location.LocationProvider;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.view.loading.LoadingViewInterface;
import o.OnTimeoutKt;
import support.HideReadersBottomSheetTask;
import o.LocationRequester;
import o.ActivityStarter;
import o.ResultHandler;
import o.PermissionRequester2;
import support.isOngoing;
import support.isScaling;
import support.startUpdate;

/**
 * Activity that hosts a card payment through a QPOS reader. It implements the callbacks of its
 * dialogs and fragments, and most of them are forwarded to the presenter, which decides the flow.
 */
public class MaterialPaymentWithQposReaderActivity extends AppCompatActivity  implements OnTimeoutKt.createTranslationAppearAnimator, MaterialAlertDialogFragment.OnClickListener, LastDigitsAndInstallmentSelectionDialog.createTranslationAppearAnimator, ContactLessWaitDialogFragment.addByteArrays, MaterialSelectPaymentOptionFragment.Callback,
        PaymentAdditionalDataFragment.createTranslationAppearAnimator, PaymentAdditionalDataDebitAccountFragment.createTranslationAppearAnimator, GenericAlert.Callback, PermissionRequester2.CipherOutputStream {

    private static final String LOCALIZATION_ERROR_DIALOG_TAG = "localizationError";

    private static final String CONFIRM_CASH_PAYMENT_DIALOG_TAG = "confirmCashPayment";
    private static final String LAST_DIGITS_AND_INSTALLMENT_DIALOG_TAG = "LastDigitsAndInstallmentSelect";
    private static int retryCounter;
    private static int triggerCounter;
    private static char marker;
    private final PermissionChainer permissionChainer;
    private LoadingViewInterface loadingView;
    private Drawable buttonIcon;
    private String pendingTag;
    protected OnTimeoutKt.isValidPerfMetric presenter;
    private final isOngoing<String[]> requiredPermissions;
    private startUpdate readerController;
    private final int readerLimit;
    private LocationRequester keyLoader;
    private final LocationProvider locationProvider;
    private final isScaling<ResultHandler> resultHandlerProvider;
    private ActivityStarter activityStarter;
    private final isScaling<AnalyticsLogger> analyticsProvider;
    private final LogContext logContext;

    /**
     * Returns the last digits and installment dialog if it is currently added under its tag,
     * otherwise null, so callers must handle a missing dialog.
     */
    private LastDigitsAndInstallmentSelectionDialog findLastDigitsDialog() {
        int next = triggerCounter + 5;
        retryCounter = next % 128;
        if (next % 2 != 0) {
            getSupportFragmentManager().findFragmentByTag(LAST_DIGITS_AND_INSTALLMENT_DIALOG_TAG);
            throw null;
        }
        LastDigitsAndInstallmentSelectionDialog lastDigitsAndInstallmentSelectionDialog = (LastDigitsAndInstallmentSelectionDialog) getSupportFragmentManager().findFragmentByTag(LAST_DIGITS_AND_INSTALLMENT_DIALOG_TAG);
        next = triggerCounter + 107;
        retryCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return lastDigitsAndInstallmentSelectionDialog;
    }

    @Override 
    public final void getMifareReadData() {
        triggerCounter = (retryCounter + 71) % 128;
        presenter.getValueOfTouchPositionAbsolute();
        int next = triggerCounter + 85;
        retryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * View changes must happen on the UI thread, so the work is posted there. The button may not
     * exist in every layout, which is why it is null-checked. A visibility value of 8 is
     * View.GONE.
     */
    private void hideContactlessButton() {
        runOnUiThread(() -> {
            retryCounter = (triggerCounter + 9) % 128;
            View findViewById = findViewById(com.ixvaza.mpossdk.R.id.goContactlessButton);
            if (findViewById != null) {
                triggerCounter = (retryCounter + 23) % 128;
                findViewById.setVisibility(8);
            }
            int next = retryCounter + 35;
            triggerCounter = next % 128;
            if (next % 2 == 0) {
                int trap = 80 / 0;
            }
        });
        retryCounter = (triggerCounter + 49) % 128;
    }

    /**
     * Expects the activity at index 0 and the dialog message at index 1. The dialog is shown only
     * when no fragment with the same tag exists, so repeated calls never stack duplicate
     * confirmations.
     */
    private static Object showCashConfirmDialog(Object[] objArr) {
        MaterialPaymentWithQposReaderActivity materialPaymentWithQposReaderActivity = (MaterialPaymentWithQposReaderActivity) objArr[0];
        String str = (String) objArr[1];
        triggerCounter = (retryCounter + 71) % 128;
        if (materialPaymentWithQposReaderActivity.getSupportFragmentManager().findFragmentByTag(CONFIRM_CASH_PAYMENT_DIALOG_TAG) == null) {
            int next = triggerCounter + 21;
            retryCounter = next % 128;
            Resources resources = materialPaymentWithQposReaderActivity.getResources();
            // The tag is passed both to the dialog and to show(). The dialog reports it back
            // through onPositive and onNegative, and that is how the answer is routed to this
            // step.
            MaterialAlertDialogFragment.newInstance(str, resources.getString(com.ixvaza.mpossdk.R.string.desea_cobrar_efvo), materialPaymentWithQposReaderActivity.getResources().getString(com.ixvaza.mpossdk.R.string.cobrar_efvo), materialPaymentWithQposReaderActivity.getResources().getString(com.ixvaza.mpossdk.R.string.Cancelar), CONFIRM_CASH_PAYMENT_DIALOG_TAG).show(materialPaymentWithQposReaderActivity.getSupportFragmentManager(), CONFIRM_CASH_PAYMENT_DIALOG_TAG);
            if (next % 2 != 0) {
                throw null;
            }
        }
        return null;
    }

    @Override 
    public void onPositive(String str) {
        try {
            int next = retryCounter + 41;
            triggerCounter = next % 128;
            boolean isLocalizationError = str.equals(LOCALIZATION_ERROR_DIALOG_TAG);
            if (next % 2 == 0) {
                int trap = 96 / 0;
            }
            if (!isLocalizationError) {
                if (str.equals(CONFIRM_CASH_PAYMENT_DIALOG_TAG)) {
                    retryCounter = (triggerCounter + 85) % 128;
                    presenter.onCashPaymentConfirmed();
                }
                return;
            }
            isValidPerfMetric(new Object[]{this, new Intent()}, 602092304, -602092279, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(1) + 1783408180);
            retryCounter = (triggerCounter + 89) % 128;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override 
    public void onNegative(String str) {
        triggerCounter = (retryCounter + 39) % 128;
        int c2 = -1;
        // The hash code only narrows the choice. The equals() check in each case is still needed
        // because different strings can share a hash. A null tag throws here.
        switch (str.hashCode()) {
            case -1920412210:
                if (str.equals("LOCATION_PERMISSIONS_NVER_ASK_DIALOG_TAG")) {
                    retryCounter = (triggerCounter + 25) % 128;
                    c2 = 0;
                }
                break;
            case -992225439:
                if (str.equals("BLUETOOTH_PERMISSIONS_SHOW_RATIONALE_DIALOG_TAG")) {
                    triggerCounter = (retryCounter + 55) % 128;
                    c2 = 1;
                }
                break;
            case 764313416:
                if (str.equals("LOCATION_PERMISSIONS_SHOW_RATIONALE_DIALOG_TAG")) {
                    retryCounter = (triggerCounter + 109) % 128;
                    c2 = 2;
                }
                break;
        }
        // Both location tags fall through to the same denial handling. The Bluetooth rationale tag
        // takes its own path, and every other tag is ignored.
        switch (c2) {
            case 1:
                setMaxEms();
                return;
            case 0:
            case 2:
                break;
            default:
                return;
        }
        presenter.onLocationPermissionsDenied();
    }

    @Override 
    public final void showReadersBottomSheet() {
        logContext.log("qpos\u00a0view: showReadersBottomSheet");
        runOnUiThread(() -> {
            retryCounter = (triggerCounter + 67) % 128;
            startUpdate stateupdate = readerController;
            // The sheet is moved only from state 4 to state 3. In any other state it is left as it
            // is.
            if (stateupdate.addByteArrays.getState() == 4) {
                triggerCounter = (retryCounter + 1) % 128;
                retryCounter = (triggerCounter + 103) % 128;
                stateupdate.addByteArrays.setState(3);
            }
        });
        int next = retryCounter + 95;
        triggerCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private static Object collapseReadersBottomSheet(Object[] objArr) {
        MaterialPaymentWithQposReaderActivity materialPaymentWithQposReaderActivity = (MaterialPaymentWithQposReaderActivity) objArr[0];
        startUpdate stateupdate = materialPaymentWithQposReaderActivity.readerController;
        // This is a no-op when the sheet is already in state 4.
        if (stateupdate.addByteArrays.getState() != 4) {
            int next = triggerCounter + 59;
            retryCounter = next % 128;
            if (next % 2 == 0) {
                stateupdate.addByteArrays.setState(4);
                triggerCounter = (retryCounter + 61) % 128;
            }
        } else {
            triggerCounter = (retryCounter + 21) % 128;
        }
        return null;
    }


    @Override 
    public final void hideReadersBottomSheet() {
        // Posted to the UI thread because callers may be on a background thread.
        runOnUiThread(new HideReadersBottomSheetTask(this));
        int next = retryCounter + 49;
        triggerCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override 
    public final void getCertificateNotAfter() {
        runOnUiThread(() -> {
            retryCounter = (triggerCounter + 119) % 128;
            readerController.isValidPerfMetric.addByteArrays();
            triggerCounter = (retryCounter + 39) % 128;
        });
        int next = triggerCounter + 85;
        retryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override 
    public final boolean setViewTopMarginAndGravity() {
        startUpdate stateupdate = readerController;
        if (stateupdate.addByteArrays.getState() != 4) {
            triggerCounter = (retryCounter + 13) % 128;
            return true;
        }
        retryCounter = (triggerCounter + 73) % 128;
        return false;
    }

    @Override 
    public final void showLoading(String str) {
        // The analytics event is sent on the calling thread, before the loading UI is posted. It
        // is therefore logged even if the activity finishes before the post runs.
        analyticsProvider.JCERSAPublicKey().logEvent(new ScreenViewEvent("ProcessingCard", "MaterialPaymentWithQposReaderActivity"));
        runOnUiThread(() -> {
            loadingView.show(str);
            // the contactless wait dialog mirrors the loading state while it is shown
            if (((Boolean) isValidPerfMetric(new Object[]{this}, 558846836, -558846819, System.identityHashCode(this))).booleanValue()) {
                triggerCounter = (retryCounter + 29) % 128;
                findContactlessDialog().createTranslationAppearAnimator.show(str);
            }
            int next = retryCounter + 11;
            triggerCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        });
        int next = triggerCounter + 119;
        retryCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override 
    public final void hideLoading() {
        runOnUiThread(() -> {
            loadingView.hide();
            if (((Boolean) isValidPerfMetric(new Object[]{this}, 558846836, -558846819, System.identityHashCode(this))).booleanValue()) {
                int next = triggerCounter + 23;
                retryCounter = next % 128;
                // The dialog is touched only after the check confirms that it is present. Without
                // that check, the lookup could return null.
                findContactlessDialog().createTranslationAppearAnimator.hide();
                if (next % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
            triggerCounter = (retryCounter + 19) % 128;
        });
        retryCounter = (triggerCounter + 103) % 128;
    }

    @Override 
    public void setTitle(String str) {
        retryCounter = (triggerCounter + 75) % 128;
        ((TextView) findViewById(com.ixvaza.mpossdk.R.id.tv_toolbarTitle)).setText(str);
        retryCounter = (triggerCounter + 101) % 128;
    }

    private void setToolbarSubtitle(String str) {
        int next = triggerCounter + 91;
        retryCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 2 / 0;
        }
        // A null subtitle leaves the view unchanged, including a hidden state. It does not clear
        // the text. A visibility value of 0 is View.VISIBLE.
        if (str != null) {
            TextView textView = (TextView) findViewById(com.ixvaza.mpossdk.R.id.tv_toolbarSubtitle);
            textView.setVisibility(0);
            textView.setText(str);
        }
        triggerCounter = (retryCounter + 29) % 128;
    }

    private void requestPermissions() {
        // Bluetooth is requested before Location, in chain order. The observer is tied to this
        // activity's lifecycle, so results that arrive after it is destroyed are not delivered.
        permissionChainer.chain(PermissionGroup.Bluetooth.INSTANCE).chain(PermissionGroup.Location.INSTANCE).requestPermissions().observe(this, state -> {
            int next = retryCounter + 65;
            triggerCounter = next % 128;
            if (next % 2 == 0) {
                int trap = 87 / 0;
            }
            // Only the HasPermissions and CantContinue states cause an action. Any other state is
            // ignored while the chain keeps running.
            if (state instanceof PermissionState.HasPermissions) {
                presenter.getMifareReadData();
                return;
            }
            if (state instanceof PermissionState.CantContinue) {
                retryCounter = (triggerCounter + 57) % 128;
                presenter.onPermissionsCantContinue();
            }
        });
        int next = triggerCounter + 37;
        retryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override 
    public final void requestEnableGPS() {
        retryCounter = (triggerCounter + 31) % 128;
        logContext.log("qpos view: requestEnableGPS");
        setupKeyLoader();
        int next = retryCounter + 21;
        triggerCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 57 / 0;
        }
    }

    private void setupKeyLoader() {
        // The listener sends both outcomes back through the outer activity. Callbacks therefore
        // reach the current presenter, and this anonymous object holds a reference to the
        // activity.
        LocationRequester keyloader = new LocationRequester(activityStarter, resultHandlerProvider.JCERSAPublicKey(), locationProvider, presenter.RefundSerializer().createTranslationAppearAnimator.ServicePaymentSuccessSummaryFragmentBindingImpl, new LocationRequester.isValidPerfMetric() {
            @Override 
            public final void createTranslationAppearAnimator() {
                MaterialPaymentWithQposReaderActivity.this.presenter.getSupportButtonTintMode();
            }

            @Override 
            public final void CipherOutputStream() {
                MaterialPaymentWithQposReaderActivity.access$13100(MaterialPaymentWithQposReaderActivity.this);
            }
        });
        // The requester is stored before execute() is called, so it is already reachable if a
        // callback runs synchronously.
        keyLoader = keyloader;
        // This callback runs once the location settings are satisfied and tells the presenter to
        // continue.
        keyloader.execute(() -> {
            triggerCounter = (retryCounter + 87) % 128;
            presenter.onLocationEnabled();
            int next = triggerCounter + 97;
            retryCounter = next % 128;
            if (next % 2 != 0) {
                int trap = 91 / 0;
            }
        });
        triggerCounter = (retryCounter + 79) % 128;
    }

}
