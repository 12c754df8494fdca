package checkout.Readers.QPOS;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import checkout.Readers.QPOS.view.ContactLessWaitDialogFragment;
import checkout.paymentAdditionalData.PaymentAdditionalDataFragment;
import checkout.paymentAdditionalData.selectDebitAccount.PaymentAdditionalDataDebitAccountFragment;
import checkout.paymentOptions.LastDigitsAndInstallmentSelectionDialog;

import com.ixvaza.R;
import com.ixvaza.dialogs.genericAlert.GenericAlert;
import com.ixvaza.featureReaderConfigPublic.ReaderConfigurationNavigation;
import com.ixvaza.legacy.paymentMethods.view.MaterialSelectPaymentOptionFragment;
import com.ixvaza.model.Constants;
import com.ixvaza.payment.readerAnimations.ReaderAnimationsOrchestrator;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog;
import o.OnTimeoutKt;
import support.VoidResult;
import support.ScrollRunnable;
import o.ActivityStarter;
import o.PermissionRequester2;
import support.Holder;
import support.Provider;

public class MaterialPaymentWithQposReaderActivity extends AppCompatActivity implements OnTimeoutKt.PaymentListener, MaterialAlertDialogFragment.OnClickListener,
        LastDigitsAndInstallmentSelectionDialog.DigitsListener,
        ContactLessWaitDialogFragment.ErrorListener,
        MaterialSelectPaymentOptionFragment.Callback,
        PaymentAdditionalDataFragment.FragmentListener,
        PaymentAdditionalDataDebitAccountFragment.DebitListener,
        GenericAlert.Callback,
        PermissionRequester2.Callback {

    private static int flowCounter;
    private static int flowState;

    private final int requestCode;

    private final Holder<String[]> loginDataHolder;

    private Provider<ReaderConfigurationNavigation> navigationProvider;

    protected OnTimeoutKt.PaymentHandler listener;
    private ActivityStarter activityStarter;

    private AppCompatImageView copyInView;
    private Drawable placeholder;
    private GenericAlertDialog updateDialog;
    private ReaderAnimationsOrchestrator animationsOrchestrator;

    @Override
    public final void launchReaderForResult(Intent intent) {
        try {
            int zero = 2 % 2;
            int step = flowCounter + 77;
            flowState = step % 128;
            int parity = step % 2;
            clearReaderState();
            runStopOnUi();
            clearCopyInAnimation();
            char[] extraChars = {};
            byte extraKey = (byte) (107 - KeyEvent.getDeadChar(0, 0));
            int extraLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 30;
            Object[] extraOut = new Object[1];
            decodeString(extraChars, extraKey, extraLength, extraOut);
            String extraName = ((String) extraOut[0]).intern();
            Intent currentIntent = getIntent();
            char[] sourceChars = {};
            byte sourceKey = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(8) - 7);
            int sourceLength = 30 - KeyEvent.keyCodeFromString("");
            Object[] sourceOut = new Object[1];
            decodeString(sourceChars, sourceKey, sourceLength, sourceOut);
            intent.putExtra(extraName, currentIntent.getBooleanExtra(((String) sourceOut[0]).intern(), true));
            startActivityForResult(intent, 2);
            TransitionHelper.doTransitionWith(this, TransitionHelper.TRANSITION.FADE);
            int exitStep = flowState + 77;
            flowCounter = exitStep % 128;
            int exitParity = exitStep % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void showWarningDialog(String title, String body) {
        int zero = 2 % 2;
        ensureInitialized();
        GenericAlertDialog.Builder builder = new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING);
        if (title == null) {
            int step = flowState + 87;
            flowCounter = step % 128;
            int parity = step % 2;
            title = getString(com.ixvaza.mpossdk.R.string.error);
            int exitStep = flowCounter + 105;
            flowState = exitStep % 128;
            int exitParity = exitStep % 2;
        }
        builder.setTitle(title)
                .setContentText(body == null ? "" : body)
                .addButton(getString(com.ixvaza.mpossdk.R.string.understood), GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                    try {
                        int pad = 2 % 2;
                        int tick = flowCounter + 125;
                        flowState = tick % 128;
                        if (tick % 2 == 0) {
                            invokeMember(new Object[]{this, null}, 602092304, -602092279,
                                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                    .invoke(null, null)).getApplicationContext().getResources()
                                    .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(1)
                                    + 1783408180);
                            VoidResult result = VoidResult.INSTANCE;
                            ((Object) null).hashCode();
                            throw null;
                        }
                        invokeMember(new Object[]{this, null}, 602092304, -602092279,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(1)
                                + 1783408180);
                        return VoidResult.INSTANCE;
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                })
                .build(this)
                .show();
    }

    @Override
    public final void startReaderWithExtras(Intent intent) {
        try {
            int zero = 2 % 2;
            int step = flowCounter + 111;
            flowState = step % 128;
            int parity = step % 2;
            intent.setAction(getIntent().getAction());
            if (hasPendingResult()) {
                int branchStep = flowCounter + 31;
                flowState = branchStep % 128;
                int branchParity = branchStep % 2;
                char[] extraChars = {};
                byte extraKey = (byte) (-16777200 - Color.rgb(0, 0, 0));
                float distance = PointF.length(0.0F, 0.0F);
                int extraLength = 39 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                Object[] extraOut = new Object[1];
                decodeString(extraChars, extraKey, extraLength, extraOut);
                String extraName = ((String) extraOut[0]).intern();
                Intent currentIntent = getIntent();
                char[] sourceChars = {};
                byte sourceKey = (byte) (TextUtils.indexOf("", '0', 0) + 17);
                int sourceLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() + 21;
                Object[] sourceOut = new Object[1];
                decodeString(sourceChars, sourceKey, sourceLength, sourceOut);
                intent.putExtra(extraName, currentIntent.getBooleanExtra(((String) sourceOut[0]).intern(), false));
                int branchExit = flowState + 99;
                flowCounter = branchExit % 128;
                int branchExitParity = branchExit % 2;
            }
            char[] startChars = {};
            byte startKey = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 89);
            int startLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 4;
            Object[] startOut = new Object[1];
            decodeString(startChars, startKey, startLength, startOut);
            String startExtra = ((String) startOut[0]).intern();
            Intent sourceIntent = getIntent();
            char[] flagChars = {};
            byte flagKey = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(0) + 71);
            int flagLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(16) - 81;
            Object[] flagOut = new Object[1];
            decodeString(flagChars, flagKey, flagLength, flagOut);
            intent.putExtra(startExtra, sourceIntent.getBooleanExtra(((String) flagOut[0]).intern(), true));
            startActivity(intent);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            int exitStep = flowCounter + 15;
            flowState = exitStep % 128;
            if (exitStep % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void finish() {
        int zero = 2 % 2;
        int step = flowCounter + 69;
        flowState = step % 128;
        int parity = step % 2;
        clearReaderState();
        runStopOnUi();
        clearCopyInAnimation();
        super.finish();
        int exitStep = flowCounter + 23;
        flowState = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void openResultAndFinish(Intent intent) {
        int zero = 2 % 2;
        int step = flowCounter + 41;
        flowState = step % 128;
        if (step % 2 == 0) {
            clearReaderState();
            runStopOnUi();
            clearCopyInAnimation();
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
            TransitionHelper.doTransitionWith(this, TransitionHelper.TRANSITION.FADE);
            int crash = 64 / 0;
        } else {
            clearReaderState();
            runStopOnUi();
            clearCopyInAnimation();
            intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
            startActivity(intent);
            finish();
            TransitionHelper.doTransitionWith(this, TransitionHelper.TRANSITION.FADE);
        }
        int exitStep = flowState + 123;
        flowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public final void onCancelled() {
        int zero = 2 % 2;
        int step = flowState + 7;
        flowCounter = step % 128;
        int parity = step % 2;
        setCancelResultAndFinish();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int exitStep = flowCounter + 99;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public final void onBackAction() {
        int zero = 2 % 2;
        int step = flowState + 105;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            setCancelResultAndFinish();
            TransitionHelper.backwardTransition(this);
            throw null;
        }
        setCancelResultAndFinish();
        TransitionHelper.backwardTransition(this);
    }

    private void setCancelResultAndFinish() {
        int zero = 2 % 2;
        final Intent data = new Intent();
        if (!hasPendingResult()) {
            int step = flowState + 95;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                data.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, listener.getLoginData());
                ((Object) null).hashCode();
                throw null;
            }
            data.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, listener.getLoginData());
        }

        setResult(RESULT_CANCELED, data);
        finish();
        int exitStep = flowCounter + 19;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    // Reached through invokeMember; args[0] is the activity, args[1] the result intent.
    private static Object finishWithResult(Object[] args) {
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
        Intent intent = (Intent) args[1];
        int zero = 2 % 2;
        int step = flowState + 17;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (intent == null) {
            intent = new Intent();
        }
        if (!activity.hasPendingResult()) {
            int branchStep = flowCounter + 93;
            flowState = branchStep % 128;
            if (branchStep % 2 == 0) {
                intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, activity.listener.getLoginData());
                int crash = 96 / 0;
            } else {
                intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, activity.listener.getLoginData());
            }
        }
        activity.setResult(RESULT_OK, intent);
        activity.finish();
        TransitionHelper.backwardTransition(activity);
        int exitStep = flowState + 93;
        flowCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override
    public final void showUpdateReaderDialog() {
        int zero = 2 % 2;
        updateDialog = new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT)
                .setTitle(com.ixvaza.mpossdk.R.string.reader_update_immediate)
                .setContentText(com.ixvaza.mpossdk.R.string.reader_update_immediate_description)
                .addButton(com.ixvaza.mpossdk.R.string.update_reader, GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                    int pad = 2 % 2;
                    int tick = flowState + 79;
                    flowCounter = tick % 128;
                    if (tick % 2 != 0) {
                        invokeMember(new Object[]{this}, -1266716, 1266717, System.identityHashCode(this));
                        VoidResult result = VoidResult.INSTANCE;
                        ((Object) null).hashCode();
                        throw null;
                    }
                    invokeMember(new Object[]{this}, -1266716, 1266717, System.identityHashCode(this));
                    return VoidResult.INSTANCE;
                })
                .addButton(com.ixvaza.mpossdk.R.string.action_use_other_reader, GenericAlertDialog.ButtonStyle.DISMISS, () -> {
                    int pad = 2 % 2;
                    int tick = flowCounter + 103;
                    flowState = tick % 128;
                    int tickParity = tick % 2;
                    listener.onPaymentCompleted();
                    VoidResult result = VoidResult.INSTANCE;
                    int exitTick = flowCounter + 109;
                    flowState = exitTick % 128;
                    int exitTickParity = exitTick % 2;
                    return result;
                })
                .build(this);
        updateDialog.show();
        int step = flowState + 41;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    // Reached through invokeMember; args[0] is the activity.
    private static Object openReaderImmediateUpdate(Object[] args) {
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
        int zero = 2 % 2;
        int step = flowCounter + 123;
        flowState = step % 128;
        if (step % 2 == 0) {
            activity.startActivity(activity.navigationProvider.get()
                    .getReaderImmediateUpdateIntent(activity.listener.getUpdateParams().readerTypeId)
                    .build(activity));
            TransitionHelper.forwardTransition(activity);
            activity.finish();
            throw null;
        }
        activity.startActivity(activity.navigationProvider.get()
                .getReaderImmediateUpdateIntent(activity.listener.getUpdateParams().readerTypeId)
                .build(activity));
        TransitionHelper.forwardTransition(activity);
        activity.finish();
        int exitStep = flowCounter + 47;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
        return null;
    }

    private void clearCopyInAnimation() {
        int zero = 2 % 2;
        runOnUiThread(() -> {
            int pad = 2 % 2;
            int tick = flowState + 115;
            flowCounter = tick % 128;
            if (tick % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            if (copyInView != null) {
                copyInView.clearAnimation();
                int exitTick = flowCounter + 45;
                flowState = exitTick % 128;
                int exitTickParity = exitTick % 2;
            }
        });
        int step = flowCounter + 31;
        flowState = step % 128;
        if (step % 2 == 0) {
            int crash = 59 / 0;
        }
    }

    private void runStopOnUi() {
        int zero = 2 % 2;
        runOnUiThread(new ScrollRunnable(this));
        int step = flowCounter + 125;
        flowState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Reached through invokeMember; args[0] is the activity.
    private static Object stopReaderAnimations(Object[] args) {
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
        int zero = 2 % 2;
        ReaderAnimationsOrchestrator orchestrator = activity.animationsOrchestrator;
        if (orchestrator != null) {
            int branchStep = flowCounter + 65;
            flowState = branchStep % 128;
            int branchParity = branchStep % 2;
            orchestrator.stopCardAnimations(false);
        }
        int step = flowCounter + 93;
        flowState = step % 128;
        int parity = step % 2;
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int zero = 2 % 2;
        int step = flowCounter + 101;
        flowState = step % 128;
        int parity = step % 2;
        if (item.getItemId() == android.R.id.home) {
            int branchStep = flowCounter + 89;
            flowState = branchStep % 128;
            int branchParity = branchStep % 2;
            listener.onCloseRequested();
            int branchExit = flowState + 79;
            flowCounter = branchExit % 128;
            int branchExitParity = branchExit % 2;
        }
        boolean handled = super.onOptionsItemSelected(item);
        int exitStep = flowState + 13;
        flowCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return handled;
    }

    @Override
    public void onBackPressed() {
        int zero = 2 % 2;
        int step = flowState + 107;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Boolean) invokeMember(new Object[]{this}, 558846836, -558846819, System.identityHashCode(this)))
                    .booleanValue();
            throw null;
        }
        if (!(Boolean) invokeMember(new Object[]{this}, 558846836, -558846819, System.identityHashCode(this))) {
            if (isAdditionalDataShown()) {
                int branchStep = flowState + 89;
                flowCounter = branchStep % 128;
                int branchParity = branchStep % 2;
                findPaymentAdditionalDataFragment().onBackPressed();
                return;
            }

            final OnTimeoutKt.PaymentHandler listener = this.listener;
            if (listener != null) {
                listener.onCloseRequested();
            }
            return;
        }
        handleBackPress();
    }
}
