package checkout.Readers.QPOS;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import checkout.Readers.QPOS.view.ContactLessWaitDialogFragment;
import checkout.paymentAdditionalData.PaymentAdditionalDataFragment;
import checkout.paymentAdditionalData.selectDebitAccount.PaymentAdditionalDataDebitAccountFragment;
import checkout.paymentOptions.LastDigitsAndInstallmentSelectionDialog;

import com.ixvaza.R;
import com.ixvaza.dialogs.SelectFromListDialog;
import com.ixvaza.dialogs.genericAlert.GenericAlert;
import com.ixvaza.legacy.paymentMethods.view.MaterialSelectPaymentOptionFragment;
import com.ixvaza.logger.context.LogContext;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog;
import com.ixvaza.viewutils.dialogs.genericAlert.GenericAlertExtKt;
import com.ixvaza.viewutils.extensions.ActivityExtensionsKt;
import com.model.ixvaza.config.AppConfiguration;
import java.util.Iterator;
import java.util.List;
import support.FragmentTransactionRecord;
import support.NoResult;
import support.PaymentFlow;
import o.PermissionRequester2;
import support.QposPaymentContract;
import support.ReaderErrorDialogTask;
import support.ReaderPairSettingsAction;

public class MaterialPaymentWithQposReaderActivity extends AppCompatActivity
        implements QposPaymentContract.View,
        MaterialAlertDialogFragment.OnClickListener,
        LastDigitsAndInstallmentSelectionDialog.Listener,
        ContactLessWaitDialogFragment.Listener,
        MaterialSelectPaymentOptionFragment.Callback,
        PaymentAdditionalDataFragment.Listener,
        PaymentAdditionalDataDebitAccountFragment.Listener,
        GenericAlert.Callback,
        PermissionRequester2.Listener {

    // Counters driving the parity checks spread through the methods below.
    private static int predicateSeed;
    private static int predicateState;
    private Animation animation;
    private GenericAlertDialog currentDialog;
    protected QposPaymentContract.Presenter presenter;
    private GenericAlertDialog errorDialog;
    private String pendingReaderName;
    private final LogContext logContext;
    private final AppConfiguration appConfiguration;

    private static Object showCannotConnectToSelectedReader(Object[] args) {
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
        int zero = 2 % 2;
        activity.logContext.log("qpos view: showCannotConnectToSelectedReader");
        activity.runOnUiThread(new ReaderErrorDialogTask(activity));
        activity.disconnectReader();
        int seed = predicateState + 45;
        predicateSeed = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
        return null;
    }

    private static Object showReaderErrorDialog(Object[] args) {
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
        int zero = 2 % 2;
        GenericAlertDialog.Builder readerErrorDialog = GenericAlertExtKt.readerErrorDialog(
                new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT),
                activity.appConfiguration.getSupportInfo(),
                activity, null);
        activity.errorDialog = readerErrorDialog.build(activity);
        activity.errorDialog.show();
        int seed = predicateState + 85;
        predicateSeed = seed % 128;
        if (seed % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override
    public final void showCannotPairToSelectedReader(String readerName) {
        int zero = 2 % 2;
        logContext.log("qpos view: showCannotPairToSelectedReader");
        runOnUiThread(() -> {
            int none = 2 % 2;
            errorDialog = GenericAlertExtKt.readerManualPairRequiredDialog(
                    new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT),
                    readerName, this, null,
                    new ReaderPairSettingsAction(this)).build(this);
            errorDialog.show();
            int seed = predicateState + 121;
            predicateSeed = seed % 128;
            if (seed % 2 != 0) {
                throw null;
            }
        });
        disconnectReader();
        int step = predicateSeed + 69;
        predicateState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private static Object openBluetoothSettings(Object[] args) {
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
        int zero = 2 % 2;
        int seed = predicateSeed + 17;
        predicateState = seed % 128;
        int parity = seed % 2;
        ActivityExtensionsKt.openBluetoothSettings(activity);
        NoResult result = NoResult.INSTANCE;
        int step = predicateSeed + 125;
        predicateState = step % 128;
        int stepParity = step % 2;
        return result;
    }

    private static Object isErrorDialogShowing(Object[] args) {
        boolean showing = false;
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
        int zero = 2 % 2;
        Dialog dialog = activity.errorDialog;
        if (dialog != null) {
            int seed = predicateSeed + 65;
            predicateState = seed % 128;
            if (seed % 2 == 0) {
                dialog.isShowing();
                ((Object) null).hashCode();
                throw null;
            }
            if (dialog.isShowing()) {
                showing = true;
            }
        }
        int step = predicateState + 119;
        predicateSeed = step % 128;
        int parity = step % 2;
        return showing;
    }

    @Override
    public final boolean isDialogShowing() {
        int zero = 2 % 2;
        Dialog dialog = this.currentDialog;
        if (dialog != null) {
            int seed = predicateSeed + 123;
            predicateState = seed % 128;
            int parity = seed % 2;
            boolean showing = dialog.isShowing();
            boolean result = true;
            if (showing) {
                int step = predicateSeed + 7;
                predicateState = step % 128;
                int stepParity = step % 2;
                return result;
            }
        }
        int round = predicateState + 95;
        predicateSeed = round % 128;
        int roundParity = round % 2;
        return false;
    }

    private boolean hasPaymentAdditionalDataFragment() {
        int zero = 2 % 2;
        int seed = predicateState + 79;
        predicateSeed = seed % 128;
        if (seed % 2 != 0) {
            findPaymentAdditionalDataFragment();
            throw null;
        }
        boolean found;
        if (findPaymentAdditionalDataFragment() != null) {
            int step = predicateState + 57;
            predicateSeed = step % 128;
            int parity = step % 2;
            found = true;
        } else {
            found = false;
        }
        return found;
    }

    private PaymentAdditionalDataFragment findPaymentAdditionalDataFragment() {
        int zero = 2 % 2;
        int seed = predicateSeed + 95;
        predicateState = seed % 128;
        int parity = seed % 2;
        PaymentAdditionalDataFragment fragment = (PaymentAdditionalDataFragment) getSupportFragmentManager()
                .findFragmentByTag("PaymentAdditionalDataFragment");
        int step = predicateSeed + 87;
        predicateState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fragment;
    }

    @Override
    public final void showEMVAppSelector(List<String> names) {
        int zero = 2 % 2;
        FragmentManager manager = getSupportFragmentManager();
        SelectFromListDialog.newInstance(getString(com.ixvaza.mpossdk.R.string.choose_emv_app), names, false, (item, index) -> {
            int none = 2 % 2;
            int seed = predicateSeed + 69;
            predicateState = seed % 128;
            int parity = seed % 2;
            presenter.onEmvAppSelected(item, index);
            if (parity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }).show(manager, "choose_emv_app");
        int step = predicateSeed + 35;
        predicateState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private static Object showFragmentsFlow(Object[] args) {
        try {
            MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
            PaymentFlow flow = (PaymentFlow) args[1];
            Bundle bundle = (Bundle) args[2];
            int zero = 2 % 2;
            int seed = predicateSeed + 101;
            predicateState = seed % 128;
            if (seed % 2 == 0) {
                activity.logContext.log("qpos view flow: showFragmentsFlow");
                switch (flow) {
                    case LAST_DIGITS_AND_INSTALLMENTS:
                        activity.showDialog(LastDigitsAndInstallmentSelectionDialog.newInstance(bundle), "LastDigitsAndInstallmentSelect");
                        return null;
                    default:
                        break;
                }
            } else {
                activity.logContext.log("qpos view flow: showFragmentsFlow");
                switch (flow) {
                    case LAST_DIGITS_AND_INSTALLMENTS:
                        activity.showDialog(LastDigitsAndInstallmentSelectionDialog.newInstance(bundle), "LastDigitsAndInstallmentSelect");
                        return null;
                    default:
                        break;
                }
            }
            int state = predicateSeed;
            int step = state + 5;
            predicateState = step % 128;
            int stepParity = step % 2;
            switch (flow) {
                case SELECT_PAYMENT_OPTION: {
                    MaterialSelectPaymentOptionFragment fragment = MaterialSelectPaymentOptionFragment.newInstance(bundle);
                    // The fragment tag is decoded at runtime.
                    char[] encoded = {};
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext();
                    byte key = (byte) ("".codePointAt(2) + 36);
                    int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() + 17;
                    Object[] decoded = new Object[1];
                    decodeString(encoded, key, length, decoded);
                    activity.showFragment(fragment, ((String) decoded[0]).intern());
                    return null;
                }
                default:
                    state += 85;
                    predicateState = state % 128;
                    if (state % 2 == 0) {
                        switch (flow) {
                            case PAYMENT_ADDITIONAL_DATA_DEBIT_ACCOUNT: {
                                PaymentAdditionalDataFragment.Companion companion = PaymentAdditionalDataFragment.Companion;
                                activity.showFragment(PaymentAdditionalDataFragment.Companion.newInstance(bundle), "PaymentAdditionalDataFragment");
                                return null;
                            }
                            default:
                                break;
                        }
                    } else {
                        switch (flow) {
                            case PAYMENT_ADDITIONAL_DATA: {
                                PaymentAdditionalDataFragment.Companion companion = PaymentAdditionalDataFragment.Companion;
                                activity.showFragment(PaymentAdditionalDataFragment.Companion.newInstance(bundle), "PaymentAdditionalDataFragment");
                                return null;
                            }
                            default:
                                break;
                        }
                    }
                    switch (flow) {
                        case PAYMENT_ADDITIONAL_DATA_DEBIT_ACCOUNT: {
                            PaymentAdditionalDataDebitAccountFragment.Companion debitCompanion = PaymentAdditionalDataDebitAccountFragment.Companion;
                            activity.showFragment(PaymentAdditionalDataDebitAccountFragment.Companion.newInstance(bundle),
                                    "PaymentAdditionalDataDebitAccountFragment");
                            int round = predicateState + 125;
                            predicateSeed = round % 128;
                            if (round % 2 != 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            return null;
                        }
                        default:
                            return null;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private void showDialog(DialogFragment dialog, String flowName) {
        int zero = 2 % 2;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int none = 2 % 2;
                int seed = predicateSeed + 21;
                predicateState = seed % 128;
                if (seed % 2 == 0) {
                    Fragment existing = getSupportFragmentManager().findFragmentByTag(flowName);
                    int crash = 49 / 0;
                    if (existing != null) {
                        return;
                    }
                } else if (getSupportFragmentManager().findFragmentByTag(flowName) != null) {
                    return;
                }
                int step = predicateState + 113;
                predicateSeed = step % 128;
                if (step % 2 != 0) {
                    getResources().getBoolean(com.ixvaza.mpossdk.R.bool.isTablet);
                    ((Object) null).hashCode();
                    throw null;
                }
                if (!getResources().getBoolean(com.ixvaza.mpossdk.R.bool.isTablet)) {
                    dialog.setStyle(DialogFragment.STYLE_NORMAL,
                            com.ixvaza.mpossdk.R.style.Dialog_FullScreen);
                    int round = predicateSeed + 23;
                    predicateState = round % 128;
                    int parity = round % 2;
                }
                dialog.show(getSupportFragmentManager(), flowName);
            }
        });
        int after = predicateState + 105;
        predicateSeed = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    private void showFragment(Fragment fragment, String flowName) {
        int zero = 2 % 2;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int none = 2 % 2;
                if ((Boolean) callReflective(new Object[]{MaterialPaymentWithQposReaderActivity.this}, 558846836, -558846819, System.identityHashCode(MaterialPaymentWithQposReaderActivity.this))) {
                    findContactlessDialog().dismiss();
                }
                if (getSupportFragmentManager().findFragmentByTag(flowName) == null) {
                    int seed = predicateSeed + 17;
                    predicateState = seed % 128;
                    int parity = seed % 2;
                    FragmentTransactionRecord showTransactions = getSupportFragmentManager().addByteArrays();
                    int enterAnim = com.ixvaza.mpossdk.R.anim.slide_in_right;
                    int exitAnim = com.ixvaza.mpossdk.R.anim.slide_in_right;
                    showTransactions.enterAnim = enterAnim;
                    showTransactions.exitAnim = exitAnim;
                    showTransactions.popEnterAnim = 0;
                    showTransactions.popExitAnim = 0;
                    int containerId = com.ixvaza.mpossdk.R.id.fragmentContainer;
                    if (containerId == 0) {
                        throw new IllegalArgumentException("Must use non-zero containerViewId");
                    }
                    int step = predicateState + 63;
                    predicateSeed = step % 128;
                    int stepParity = step % 2;
                    showTransactions.doAddOp(containerId, fragment, flowName, 2);
                    showTransactions.commit();
                }
                int round = predicateSeed + 33;
                predicateState = round % 128;
                int roundParity = round % 2;
            }
        });
        int after = predicateState + 3;
        predicateSeed = after % 128;
        int afterParity = after % 2;
    }

    private void hideNow() {
        int zero = 2 % 2;
        runOnUiThread(() -> {
            int none = 2 % 2;
            FragmentManager fragmentManager = getSupportFragmentManager();
            Iterator<?> iterator = ((List<?>) FragmentManager.createTranslationAppearAnimator(new Object[]{fragmentManager},
                    -1111483736, 1111483741, System.identityHashCode(fragmentManager))).iterator();
            while (iterator.hasNext()) {
                int seed = predicateState + 67;
                predicateSeed = seed % 128;
                int parity = seed % 2;
                Fragment fragment = (Fragment) iterator.next();
                FragmentTransactionRecord transaction = getSupportFragmentManager().addByteArrays();
                int enterAnim = com.ixvaza.mpossdk.R.anim.slide_out_left;
                int exitAnim = com.ixvaza.mpossdk.R.anim.slide_out_left;
                transaction.enterAnim = enterAnim;
                transaction.exitAnim = exitAnim;
                transaction.popEnterAnim = 0;
                transaction.popExitAnim = 0;
                transaction.remove(fragment).commit();
                int step = predicateState + 81;
                predicateSeed = step % 128;
                int stepParity = step % 2;
            }
        });
        int after = predicateState + 37;
        predicateSeed = after % 128;
        if (after % 2 != 0) {
            int crash = 58 / 0;
        }
    }

    @Override
    public final void onPaymentCompleted() {
        int zero = 2 % 2;
        int seed = predicateSeed + 117;
        predicateState = seed % 128;
        int parity = seed % 2;
        stopReader();
        presenter.onFlowFinished();
        int step = predicateSeed + 19;
        predicateState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final void goToNextStep(Bundle paymentUpdateInformation) {
        int zero = 2 % 2;
        int seed = predicateState + 23;
        predicateSeed = seed % 128;
        int parity = seed % 2;
        presenter.updatePaymentInformation(paymentUpdateInformation);
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final void onCancelSelected() {
        try {
            int zero = 2 % 2;
            int seed = predicateState + 81;
            predicateSeed = seed % 128;
            int parity = seed % 2;
            callReflective(new Object[]{this}, 189277203, -189277194,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) - 1659504749);
            int step = predicateSeed + 79;
            predicateState = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    private static Object cancelTransaction(Object[] args) {
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
        int zero = 2 % 2;
        int seed = predicateSeed + 41;
        predicateState = seed % 128;
        if (seed % 2 != 0) {
            activity.hideNow();
            activity.stopReader();
            activity.presenter.cancelWithMessage(activity.getString(com.ixvaza.mpossdk.R.string.transaction_cancelled_by_user));
            int step = predicateState + 81;
            predicateSeed = step % 128;
            int parity = step % 2;
            return null;
        }
        activity.hideNow();
        activity.stopReader();
        activity.presenter.cancelWithMessage(activity.getString(com.ixvaza.mpossdk.R.string.transaction_cancelled_by_user));
        ((Object) null).hashCode();
        throw null;
    }

    @Override
    public final void onCloseRequested() {
        int zero = 2 % 2;
        int seed = predicateState + 19;
        predicateSeed = seed % 128;
        if (seed % 2 != 0) {
            stopReader();
            presenter.onFlowFinished();
            int crash = 98 / 0;
        } else {
            stopReader();
            presenter.onFlowFinished();
        }
    }

    @Override
    public final void showReaderWorkingToast() {
        int zero = 2 % 2;
        runOnUiThread(() -> {
            int none = 2 % 2;
            int seed = predicateState + 49;
            predicateSeed = seed % 128;
            int parity = seed % 2;
            Toast.makeText(this, getString(com.ixvaza.mpossdk.R.string.reader_is_working),
                    parity != 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        });
        int after = predicateState + 115;
        predicateSeed = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }
}
