package checkout.Readers.QPOS;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import checkout.Readers.QPOS.view.ContactLessWaitDialogFragment;
import checkout.paymentAdditionalData.PaymentAdditionalDataFragment;
import checkout.paymentAdditionalData.selectDebitAccount.PaymentAdditionalDataDebitAccountFragment;
import checkout.paymentOptions.LastDigitsAndInstallmentSelectionDialog;

import com.ixvaza.R;
import com.ixvaza.dialogs.genericAlert.GenericAlert;
import com.ixvaza.dialogs.readingCardIssue.CardReadingIssueDialogFragment;
import com.ixvaza.features.utils.permissions.PermissionChainer;
import com.ixvaza.legacy.paymentMethods.view.MaterialSelectPaymentOptionFragment;
import com.ixvaza.logger.context.LogContext;
import com.ixvaza.payment.readerAnimations.ReaderAnimationsOrchestrator;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog;
import com.ixvaza.view.loading.LoadingViewInterface;
import com.model.ixvaza.model.reader.ReaderModel;
import o.OnTimeoutKt;
import o.SaleFragmentspecialinlinedinjectdefault3;
import o.PermissionRequester2;

/**
 * Screen that drives a card payment on a QPOS reader. It receives the reader-state callbacks
 * listed in the implements clause and turns them into prompts, animations and dialogs.
 */
public class MaterialPaymentWithQposReaderActivity extends AppCompatActivity
        implements OnTimeoutKt.createTranslationAppearAnimator, MaterialAlertDialogFragment.OnClickListener,
        LastDigitsAndInstallmentSelectionDialog.Listener,
        ContactLessWaitDialogFragment.Listener,
        MaterialSelectPaymentOptionFragment.Callback,
        PaymentAdditionalDataFragment.Listener,
        PaymentAdditionalDataDebitAccountFragment.Listener, GenericAlert.Callback,
        PermissionRequester2.CipherOutputStream {

    // Rolling counters whose parity selects between equivalent code paths.
    private static int sequenceIndex;
    /**
     * Both counters are always reduced modulo 128, so they stay in the range 0 to 127. They are
     * static, so every instance of this activity shares and advances them.
     */
    private static int sequenceOffset;

    /**
     * Payment flow that this screen reports to. The duplicate-transaction buttons either continue
     * it or abort it.
     */
    protected OnTimeoutKt.isValidPerfMetric paymentFlow;
    private final int requestCode;
    private LoadingViewInterface loadingView;
    private ReaderAnimationsOrchestrator readerAnimations;
    private final LogContext logContext;
    /**
     * Receives the outcome of permission requests through setPermissionResult.
     */
    private final PermissionChainer permissionChainer;


    @Override
    public final void showWaitingForCardRemoval() {
        try {
            int i = 2 % 2;
            int i2 = (sequenceOffset + 17) % 128;
            sequenceIndex = i2;
            if (i2 % 2 == 0) {
                logContext.log("qpos view: waitingForCardRemoval");
                clearCardPrompt();
                Object[] objArr = new Object[]{this, getString(com.ixvaza.mpossdk.R.string.remove_card_from_reader)};
                // The last argument is derived at runtime from a resource string.
                dispatch(objArr, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
                refreshReaderViews();
                return;
            }
            logContext.log("qpos view: waitingForCardRemoval");
            clearCardPrompt();
            Object[] objArr = new Object[]{this, getString(com.ixvaza.mpossdk.R.string.remove_card_from_reader)};
            dispatch(objArr, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
            refreshReaderViews();
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public final void onWaitingCardState(boolean isFirstInsert) {
        int i = 2 % 2;
        logContext.log("qpos view: posIsWaitingCard");
        showSwipePrompt(isFirstInsert);
        // Only when the flow reports this condition does it get the extra waiting-card handling.
        // Otherwise only the prompt and the animation change.
        if (paymentFlow.setCardinalityValue()) {
            int i2 = (sequenceIndex + 15) % 128;
            sequenceOffset = i2;
            int i3 = i2 % 2;
            handleFlowWaitingCard();
        }
        // If the animation state is already chip, the reader is marked ready in place. A new card
        // animation starts only when the state is not chip.
        if (readerAnimations.isStateChip()) {
            int i4 = (sequenceIndex + 63) % 128;
            sequenceOffset = i4;
            if (i4 % 2 == 0) {
                checkReaderReady();
                int i5 = 53 / 0;
            } else {
                checkReaderReady();
            }
            int i6 = (sequenceOffset + 75) % 128;
            sequenceIndex = i6;
            if (i6 % 2 != 0) {
                int i7 = 65 / 0;
            }
        } else {
            startCardAnimationOnUi();
        }
    }

    /**
     * Passes the flow's triggering condition to the animation orchestrator, so the ready state it
     * shows matches the flow's current condition.
     */
    private void checkReaderReady() {
        int i = 2 % 2;
        int i2 = (sequenceOffset + 57) % 128;
        sequenceIndex = i2;
        int i3 = i2 % 2;
        readerAnimations.readerIsReady(paymentFlow.containsTriggeringCondition());
        sequenceOffset = (sequenceIndex + 101) % 128;
    }

    /**
     * A first insert shows the swipe-only message. Every later wait shows the message that also
     * offers card insertion.
     */
    private void showSwipePrompt(boolean isFirstInsert) {
        try {
            int i = 2 % 2;
            if (isFirstInsert) {
                int i2 = (sequenceIndex + 47) % 128;
                sequenceOffset = i2;
                if (i2 % 2 == 0) {
                    Object[] objArr = new Object[]{this, getString(com.ixvaza.mpossdk.R.string.swipe_card_on_reader)};
                    dispatch(objArr, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
                    ((Object) null).hashCode();
                    throw null;
                }
                Object[] objArr = new Object[]{this, getString(com.ixvaza.mpossdk.R.string.swipe_card_on_reader)};
                dispatch(objArr, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
                return;
            }
            Object[] objArr = new Object[]{this, getString(com.ixvaza.mpossdk.R.string.swipe_or_insert_card_on_reader)};
            dispatch(objArr, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
            int i3 = (sequenceOffset + 9) % 128;
            sequenceIndex = i3;
            if (i3 % 2 != 0) {
                int i4 = 32 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * The animation is started on the UI thread because the waiting-card callback may arrive on
     * another thread. The lambda reads paymentFlow when it runs, not when it is posted.
     */
    private void startCardAnimationOnUi() {
        int i = 2 % 2;
        runOnUiThread(() -> {
            int i2 = 2 % 2;
            int i3 = (sequenceIndex + 115) % 128;
            sequenceOffset = i3;
            int i4 = i3 % 2;
            readerAnimations.startCardAnimation(paymentFlow.containsTriggeringCondition());
            int i5 = (sequenceOffset + 43) % 128;
            sequenceIndex = i5;
            int i6 = i5 % 2;
        });
        int i7 = (sequenceOffset + 39) % 128;
        sequenceIndex = i7;
        if (i7 % 2 != 0) {
            int i8 = 21 / 0;
        }
    }

    /**
     * Reached through the dispatch table, so the activity arrives as args[0] and not as this. It
     * uses the same order as the other prompts: log, clear the prompt, show the message, then
     * refresh the views.
     */
    private static Object showMagneticCardSwiped(Object[] args) {
        try {
            MaterialPaymentWithQposReaderActivity materialPaymentWithQposReaderActivity = (MaterialPaymentWithQposReaderActivity) args[0];
            int i = 2 % 2;
            int i2 = (sequenceOffset + 27) % 128;
            sequenceIndex = i2;
            int i3 = i2 % 2;
            materialPaymentWithQposReaderActivity.logContext.log("qpos view: magneticCardSwiped");
            materialPaymentWithQposReaderActivity.clearCardPrompt();
            Object[] objArr = new Object[]{materialPaymentWithQposReaderActivity, materialPaymentWithQposReaderActivity.getString(com.ixvaza.mpossdk.R.string.magnetic_card_swiped)};
            dispatch(objArr, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
            materialPaymentWithQposReaderActivity.refreshReaderViews();
            sequenceOffset = (sequenceIndex + 75) % 128;
            return null;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public final void showProcessingContactless() {
        try {
            int i = 2 % 2;
            int i2 = (sequenceOffset + 71) % 128;
            sequenceIndex = i2;
            int i3 = i2 % 2;
            // This log tag is the same one used for a magnetic swipe, so the logs alone cannot
            // tell these two states apart.
            logContext.log("qpos view: magneticCardSwiped");
            Object[] objArr = new Object[]{this, getString(com.ixvaza.mpossdk.R.string.processing_contactless_card)};
            dispatch(objArr, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
            refreshReaderViews();
            sequenceIndex = (sequenceOffset + 101) % 128;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public final void showChipCardDetected() {
        try {
            int i = 2 % 2;
            logContext.log("qpos view: chipCardInserted");
            clearCardPrompt();
            Object[] objArr = new Object[]{this, getString(com.ixvaza.mpossdk.R.string.chip_card_detected)};
            dispatch(objArr, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
            runOnUiThread(new SaleFragmentspecialinlinedinjectdefault3(this));
            showProcessing(getString(com.ixvaza.mpossdk.R.string.processing_card));
            sequenceIndex = (sequenceOffset + 55) % 128;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Reached through the dispatch table with the activity as args[0]. The true argument goes
     * straight to the orchestrator's stopCardAnimations.
     */
    private static Object stopCardAnimations(Object[] args) {
        MaterialPaymentWithQposReaderActivity materialPaymentWithQposReaderActivity = (MaterialPaymentWithQposReaderActivity) args[0];
        int i = 2 % 2;
        int i2 = (sequenceOffset + 25) % 128;
        sequenceIndex = i2;
        int i3 = i2 % 2;
        materialPaymentWithQposReaderActivity.readerAnimations.stopCardAnimations(true);
        int i4 = (sequenceOffset + 83) % 128;
        sequenceIndex = i4;
        if (i4 % 2 != 0) {
            throw null;
        }
        return null;
    }

    @Override
    public final void showInvalidCardInserted() {
        try {
            int i = 2 % 2;
            int i2 = (sequenceOffset + 99) % 128;
            sequenceIndex = i2;
            if (i2 % 2 == 0) {
                logContext.log("qpos view: invalidCardInserted");
                clearCardPrompt();
                Object[] objArr = new Object[]{this, getString(com.ixvaza.mpossdk.R.string.invalid_card_inserted)};
                dispatch(objArr, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
                sequenceIndex = (sequenceOffset + 51) % 128;
                return;
            }
            logContext.log("qpos view: invalidCardInserted");
            clearCardPrompt();
            Object[] objArr = new Object[]{this, getString(com.ixvaza.mpossdk.R.string.invalid_card_inserted)};
            dispatch(objArr, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public final void showInvalidCardSwiped() {
        try {
            int i = 2 % 2;
            int i2 = (sequenceOffset + 13) % 128;
            sequenceIndex = i2;
            if (i2 % 2 != 0) {
                logContext.log("qpos view: invalidCardSwiped");
                clearCardPrompt();
                dispatch(new Object[]{this, getString(com.ixvaza.mpossdk.R.string.could_read_swiped_card)}, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
                int i3 = 31 / 0;
            } else {
                logContext.log("qpos view: invalidCardSwiped");
                clearCardPrompt();
                dispatch(new Object[]{this, getString(com.ixvaza.mpossdk.R.string.could_read_swiped_card)}, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * args[0] is the activity and args[1] is the ReaderModel shown in the dialog. The tag lookup
     * ensures at most one card-issue dialog is shown at a time, so repeated read failures do not
     * stack copies.
     */
    private static Object showMagneticCardIssue(Object[] args) {
        MaterialPaymentWithQposReaderActivity materialPaymentWithQposReaderActivity = (MaterialPaymentWithQposReaderActivity) args[0];
        ReaderModel readerModel = (ReaderModel) args[1];
        int i = 2 % 2;
        if (materialPaymentWithQposReaderActivity.getSupportFragmentManager().findFragmentByTag("magneticCardIssueDialogFragment") == null) {
            int i2 = (sequenceIndex + 7) % 128;
            sequenceOffset = i2;
            int i3 = i2 % 2;
            // The same tag is used here and in the lookup above. Changing one without the other
            // breaks the single-dialog rule.
            CardReadingIssueDialogFragment.newInstance(readerModel).show(materialPaymentWithQposReaderActivity.getSupportFragmentManager(), "magneticCardIssueDialogFragment");
            if (i3 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            sequenceOffset = (sequenceIndex + 7) % 128;
        }
        return null;
    }

    @Override
    public final void showAlert(String s, String s1) {
        int i = 2 % 2;
        // The dialog is posted to the UI thread because this callback can come from the reader
        // thread.
        runOnUiThread(() -> {
            int i2 = 2 % 2;
            int i3 = (sequenceIndex + 9) % 128;
            sequenceOffset = i3;
            int i4 = i3 % 2;
            showGenericDialog(s, s1);
            if (i4 == 0) {
                int i5 = 33 / 0;
            }
        });
        int i6 = (sequenceIndex + 121) % 128;
        sequenceOffset = i6;
        if (i6 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final void showMessageDialog(String s, String s1) {
        int i = 2 % 2;
        runOnUiThread(() -> {
            int i2 = 2 % 2;
            int i3 = (sequenceIndex + 11) % 128;
            sequenceOffset = i3;
            int i4 = i3 % 2;
            showMessage(s, s1);
            if (i4 == 0) {
                int i5 = 32 / 0;
            }
            sequenceIndex = (sequenceOffset + 119) % 128;
        });
        int i6 = (sequenceOffset + 73) % 128;
        sequenceIndex = i6;
        if (i6 % 2 != 0) {
            int i7 = 16 / 0;
        }
    }

    /**
     * args[0] is the activity and args[1] is a Boolean permission outcome. It is unboxed, so
     * args[1] must not be null. The result goes to permissionChainer, which continues its request
     * chain.
     */
    private static Object setPermissionResult(Object[] args) {
        MaterialPaymentWithQposReaderActivity materialPaymentWithQposReaderActivity = (MaterialPaymentWithQposReaderActivity) args[0];
        boolean booleanValue = ((Boolean) args[1]).booleanValue();
        int i = 2 % 2;
        int i2 = (sequenceIndex + 105) % 128;
        sequenceOffset = i2;
        if (i2 % 2 == 0) {
            materialPaymentWithQposReaderActivity.permissionChainer.onPermissionResult(booleanValue);
            int i3 = 38 / 0;
        } else {
            materialPaymentWithQposReaderActivity.permissionChainer.onPermissionResult(booleanValue);
        }
        int i4 = (sequenceIndex + 83) % 128;
        sequenceOffset = i4;
        int i5 = i4 % 2;
        return null;
    }

    @Override
    public final void showDuplicateTransactionDialog(String s) {
        int i = 2 % 2;
        hideLoading();
        GenericAlert.Builder builder = new GenericAlert.Builder(GenericAlert.DialogType.DEFAULT);
        // The cancel button is added first and the button that goes ahead anyway is added second.
        // onButtonClick tells them apart by string resource id, not by position.
        builder.setContentText(s).addButton(com.ixvaza.mpossdk.R.string.Cancelar, GenericAlert.ButtonStyle.DISMISS).addButton(com.ixvaza.mpossdk.R.string.realizar_de_todas_formas, GenericAlert.ButtonStyle.NORMAL);
        // This tag must match the literal checked in onButtonClick, or the user's choice is never
        // acted on.
        builder.build().show(getSupportFragmentManager(), "DIALOG_DUPLICATE_TRANSACTION_TAG");
        sequenceOffset = (sequenceIndex + 61) % 128;
    }

    @Override
    public final void showReferPaymentDevice() {
        int i = 2 % 2;
        new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT).setTitle(getString(com.ixvaza.mpossdk.R.string.dialog_error_title)).setContentText(com.ixvaza.mpossdk.R.string.refer_payment_device).addButton(getString(com.ixvaza.mpossdk.R.string.understood), GenericAlertDialog.ButtonStyle.NORMAL).build(this).show();
        int i2 = (sequenceOffset + 67) % 128;
        sequenceIndex = i2;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onButtonClick(int i, int i2, String str) {
        int i3 = 2 % 2;
        int i4 = (sequenceIndex + 123) % 128;
        sequenceOffset = i4;
        if (i4 % 2 == 0) {
            str.hashCode();
            str.equals("DIALOG_DUPLICATE_TRANSACTION_TAG");
            ((Object) null).hashCode();
            throw null;
        }
        str.hashCode();
        if (str.equals("DIALOG_DUPLICATE_TRANSACTION_TAG")) {
            // Processing is shown before either choice, so the loading state also appears when the
            // transaction is aborted.
            showProcessing(getString(com.ixvaza.mpossdk.R.string.proccessing_card));
            // Only the button that goes ahead anyway continues the flow. Any other button,
            // including cancel, aborts the flow with the aborted-transaction title.
            if (i == com.ixvaza.mpossdk.R.string.realizar_de_todas_formas) {
                sequenceIndex = (sequenceOffset + 89) % 128;
                paymentFlow.isOngoing();
            } else {
                paymentFlow.isValidPerfMetric(getString(com.ixvaza.mpossdk.R.string.transaction_aborted_title));
            }
        }
    }


    @Override
    public final void showEmvCardNotSupported() {
        int i = 2 % 2;
        runOnUiThread(() -> {
            int i2 = 2 % 2;
            int i3 = (sequenceOffset + 65) % 128;
            sequenceIndex = i3;
            int i4 = i3 % 2;
            showGenericDialog(getString(com.ixvaza.mpossdk.R.string.emv_card_not_supported_title), getString(com.ixvaza.mpossdk.R.string.emv_card_not_supported));
            sequenceOffset = (sequenceIndex + 17) % 128;
        });
        sequenceIndex = (sequenceOffset + 9) % 128;
    }

    /**
     * Warning dialog with one acknowledge button. It hides the loading view first so the dialog is
     * not covered.
     */
    private void showGenericDialog(String str, String str2) {
        int i = 2 % 2;
        hideLoading();
        GenericAlertDialog.Builder builder = new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING);
        // A null title falls back to the generic error string, so the dialog always has a title.
        if (str == null) {
            int i2 = (sequenceOffset + 87) % 128;
            sequenceIndex = i2;
            if (i2 % 2 != 0) {
                str = getString(com.ixvaza.mpossdk.R.string.error);
                int i4 = 84 / 0;
            } else {
                str = getString(com.ixvaza.mpossdk.R.string.error);
            }
        }
        GenericAlertDialog.Builder builder2 = builder.setTitle(str);
        // A null message becomes an empty body instead of being passed to the builder as null.
        if (str2 == null) {
            sequenceIndex = (sequenceOffset + 123) % 128;
            int i5 = sequenceIndex % 2;
            sequenceIndex = (sequenceOffset + 83) % 128;
            int i6 = sequenceIndex % 2;
            str2 = "";
        }
        builder2.setContentText(str2).addButton(getString(com.ixvaza.mpossdk.R.string.understood), GenericAlertDialog.ButtonStyle.NORMAL).build(this).show();
    }
}
