package main;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvaza.R;
import com.ixvaza.common.view.DrawerMenuListener;
import com.ixvaza.crm.livechat.SupportChat;
import com.ixvaza.featureReaderConfigPublic.ReaderConfigurationNavigation;
import com.ixvaza.featureUserDataPublic.FeatureUserDataNavigation;
import com.ixvaza.feedback.view.materialFeedback.FeedbackMessageCounterUpdater;
import com.ixvaza.model.MenuDestination;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.reader.ReaderModel;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import shared.FlagPair;
import shared.LazyRef;
import o.LoginDataHolder;
import shared.ReaderUpdateController;
import o.SchedulerConfigFlag;
import shared.ServiceLocator;
import shared.UseOtherReaderAction;
import o.ValueHolder;
import shared.VoidResult;
import o.VoucherTypeSelectionActivity;

public class MaterialCommonActivity extends AppCompatActivity implements DrawerMenuListener, FeedbackMessageCounterUpdater, SchedulerConfigFlag {

    // Control-flow counters, advanced on every step of the obfuscated flow
    private static int counterBytes;
    private static int recordCounter;
    private static char seedChar;
    /**
     * The menu selection starts at CUSTOM_AMOUNT until another destination is chosen.
     */
    private MenuDestination selectedDestination = MenuDestination.CUSTOM_AMOUNT;
    private VoucherTypeSelectionActivity voucherSelection;
    private AppBarLayout appBar;
    /**
     * These providers are LazyRefs, so each dependency is resolved through get() when first used
     * rather than when the activity is constructed.
     */
    private LazyRef<LoginDataHolder> loginDataProvider = ServiceLocator.inject(LoginDataHolder.class);
    private LazyRef<ReaderConfigurationNavigation> readerConfigProvider = ServiceLocator.inject(ReaderConfigurationNavigation.class);
    private LazyRef<AppConfiguration> appConfigProvider = ServiceLocator.inject(AppConfiguration.class);
    private LazyRef<FeatureUserDataNavigation> userDataProvider = ServiceLocator.inject(FeatureUserDataNavigation.class);
    private SupportChat supportChat = (SupportChat) ServiceLocator.get(SupportChat.class);

    private void checkOsVersion() {
        int i = 2 % 2;
        int i1 = recordCounter + 111;
        // The counters always stay in 0..127 because of % 128. For example, a recordCounter of 100
        // plus 111 gives 211, which becomes 83.
        counterBytes = i1 % 128;
        if (i1 % 2 != 0) {
            // Only the first run of six consecutive digits in Build.ID counts. For example,
            // "XYZ.220501.001" yields 220501.
            Pattern.compile("[0-9][0-9][0-9][0-9][0-9][0-9]").matcher(Build.ID).find();
            ((Object) null).hashCode();
            throw null;
        }
        Matcher m = Pattern.compile("[0-9][0-9][0-9][0-9][0-9][0-9]").matcher(Build.ID);
        // A build number below 220730 triggers the mandatory OS update prompt. If Build.ID has no
        // six-digit run, find() is false and no dialog is shown. Six digits are at most 999999, so
        // parseInt cannot overflow.
        if (m.find() && Integer.parseInt(m.group()) < 220730) {
            new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT)
                .setTitle("Debes actualizar el sistema operativo de tu SmartPOS")
                .setContentText("Por favor, actualiza tu dispositivo para poder continuar operando, esto puede demorar aproximadamente hasta 10 minutos dependiendo de tu conexión a internet")
                .addButton("Actualizar", GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                    int i4 = 2 % 2;
                    int i5 = counterBytes + 23;
                    recordCounter = i5 % 128;
                    int i6 = i5 % 2;
                    // The update is launched only when the user taps the button, not when the
                    // dialog appears.
                    openOtaUpdater();
                    VoidResult result = VoidResult.INSTANCE;
                    int i7 = recordCounter + 69;
                    counterBytes = i7 % 128;
                    int i8 = i7 % 2;
                    return result;
                })
                .build(this)
                .show();
            // This step runs right after show() returns, before the user answers, because the
            // dialog does not block.
            int i2 = counterBytes + 23;
            recordCounter = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Asks whether to apply an optional reader update now. Either answer goes to the same
     * ReaderUpdateController through onFlexibleUpdateAnswer, TRUE for now and FALSE for later.
     */
    public final VoidResult showUpdateAvailableDialog() {
        int i = 2 % 2;
        new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT)
            .setTitle(com.ixvaza.mpossdk.R.string.reader_update_available_title)
            .setContentText(com.ixvaza.mpossdk.R.string.reader_update_available_message)
            .addButton(com.ixvaza.mpossdk.R.string.action_update_now, GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                try {
                    int i3 = 2 % 2;
                    int i4 = recordCounter + 101;
                    counterBytes = i4 % 128;
                    int i5 = i4 % 2;
                    // The reader update controller is resolved through the dispatcher
                    ((ReaderUpdateController) dispatch(new Object[]{this}, 57117613, -57117599,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747))
                            .onFlexibleUpdateAnswer(Boolean.TRUE);
                    VoidResult result = VoidResult.INSTANCE;
                    int i6 = recordCounter + 119;
                    counterBytes = i6 % 128;
                    int i7 = i6 % 2;
                    return result;
                } catch (Throwable thrown) {
                    // Checked exceptions from the reflective Context lookup are passed on through
                    // rethrowUnchecked, because the lambda cannot declare them.
                    throw rethrowUnchecked(thrown);
                }
            })
            .addButton(com.ixvaza.mpossdk.R.string.action_later, GenericAlertDialog.ButtonStyle.DISMISS, () -> {
                try {
                    int i3 = 2 % 2;
                    int i4 = counterBytes + 21;
                    recordCounter = i4 % 128;
                    if (i4 % 2 == 0) {
                        ((ReaderUpdateController) dispatch(new Object[]{this}, 57117613, -57117599,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3)
                                - 784351747)).onFlexibleUpdateAnswer(Boolean.FALSE);
                        VoidResult result = VoidResult.INSTANCE;
                        throw null;
                    }
                    ((ReaderUpdateController) dispatch(new Object[]{this}, 57117613, -57117599,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747))
                            .onFlexibleUpdateAnswer(Boolean.FALSE);
                    VoidResult result = VoidResult.INSTANCE;
                    int i5 = counterBytes + 119;
                    recordCounter = i5 % 128;
                    int i6 = i5 % 2;
                    return result;
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            })
            .build(this)
            .show();
        VoidResult result = VoidResult.INSTANCE;
        int i1 = counterBytes + 115;
        recordCounter = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    /**
     * Asks for a reader update that cannot be postponed. The only alternatives are to update now,
     * which reports TRUE to onImmediateUpdateAnswer, or to switch to another reader through
     * UseOtherReaderAction.
     */
    public final VoidResult showUpdateImmediateDialog() {
        int i = 2 % 2;
        new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT)
            .setTitle(com.ixvaza.mpossdk.R.string.reader_update_immediate)
            .setContentText(com.ixvaza.mpossdk.R.string.reader_update_immediate_description)
            .addButton(com.ixvaza.mpossdk.R.string.update_reader, GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                try {
                    int i2 = 2 % 2;
                    int i3 = recordCounter + 85;
                    counterBytes = i3 % 128;
                    VoidResult result;
                    if (i3 % 2 != 0) {
                        ((ReaderUpdateController) dispatch(new Object[]{this}, 57117613, -57117599,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3)
                                - 784351747)).onImmediateUpdateAnswer(Boolean.TRUE);
                        result = VoidResult.INSTANCE;
                        int i4 = 72 / 0;
                    } else {
                        ((ReaderUpdateController) dispatch(new Object[]{this}, 57117613, -57117599,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3)
                                - 784351747)).onImmediateUpdateAnswer(Boolean.TRUE);
                        result = VoidResult.INSTANCE;
                    }
                    return result;
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                }
            })
            .addButton(com.ixvaza.mpossdk.R.string.action_use_other_reader, GenericAlertDialog.ButtonStyle.DISMISS, new UseOtherReaderAction(this))
            .build(this)
            .show();
        VoidResult result = VoidResult.INSTANCE;
        int i1 = counterBytes + 91;
        recordCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Opens the user data screen built by the injected FeatureUserDataNavigation. The
     * inToUpTransition call comes after startActivity so that it applies to this launch.
     */
    public final VoidResult openUserData() {
        int i = 2 % 2;
        int i1 = recordCounter + 29;
        counterBytes = i1 % 128;
        VoidResult result;
        if (i1 % 2 != 0) {
            startActivity(userDataProvider.get().getUserDataIntent().build(this));
            TransitionHelper.inToUpTransition(this);
            result = VoidResult.INSTANCE;
            int i2 = 5 / 0;
        } else {
            startActivity(userDataProvider.get().getUserDataIntent().build(this));
            TransitionHelper.inToUpTransition(this);
            result = VoidResult.INSTANCE;
        }
        int i2 = recordCounter + 69;
        counterBytes = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Starts the device vendor's updater activity by explicit package and class name, passing the
     * update host and port as string extras.
     */
    private void openOtaUpdater() {
        int i = 2 % 2;
        try {
            Intent intent = new Intent();
            intent.setClassName("com.ubx.dukpt", "com.ubx.update.view.UpdateViewActivity");
            String ota_ip = "nota.selderix.com";
            intent.putExtra("IP_OTA", ota_ip);
            intent.putExtra("PORT_OTA", "7000");
            // If the updater activity is not installed, startActivity throws. The catch then shows
            // a warning instead of crashing.
            startActivity(intent);
        } catch (Exception exception){
            new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                    .setTitle("Ocurrió un error")
                    .setContentText("La actualización del sistema operativo no pudo realizarse, por favor volvé a intentarlo mas tarde")
                    .addButton("Entendido", GenericAlertDialog.ButtonStyle.NORMAL)
                    .build(this)
                    .show();
            // Returns early so that a failed launch skips the counter step below.
            return;
        }
        int i1 = recordCounter + 47;
        counterBytes = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Reached through dispatch with the activity in objArr[0]. Reports a declined immediate update
     * by sending FALSE to onImmediateUpdateAnswer.
     */
    private static Object dismissUpdateFlow(Object[] objArr) {
        try {
            MaterialCommonActivity materialCommonActivity = (MaterialCommonActivity) objArr[0];
            int i = 2 % 2;
            int i1 = counterBytes + 77;
            recordCounter = i1 % 128;
            int i2 = i1 % 2;
            ((ReaderUpdateController) dispatch(new Object[]{materialCommonActivity}, 57117613, -57117599,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747))
                    .onImmediateUpdateAnswer(Boolean.FALSE);
            VoidResult result = VoidResult.INSTANCE;
            int i3 = recordCounter + 57;
            counterBytes = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reached through dispatch with the activity in objArr[0]. Only forwards to refreshState on
     * that instance.
     */
    private static Object callRefreshState(Object[] objArr) {
        MaterialCommonActivity materialCommonActivity = (MaterialCommonActivity) objArr[0];
        int i = 2 % 2;
        int i1 = recordCounter + 5;
        counterBytes = i1 % 128;
        int i2 = i1 % 2;
        materialCommonActivity.refreshState();
        VoidResult result = VoidResult.INSTANCE;
        int i3 = counterBytes + 29;
        recordCounter = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * objArr[0] is the activity and objArr[1] is a ValueHolder whose value must be a ReaderModel,
     * or the cast below fails.
     */
    private static Object launchReaderUpdate(Object[] objArr) {
        MaterialCommonActivity materialCommonActivity = (MaterialCommonActivity) objArr[0];
        ValueHolder valueHolder = (ValueHolder) objArr[1];
        int i = 2 % 2;
        int i1 = counterBytes + 25;
        recordCounter = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A null holder means there is no reader to update. Nothing is started, but the call still
        // returns VoidResult.
        if (valueHolder != null) {
            materialCommonActivity.startActivity(materialCommonActivity.readerConfigProvider.get().getReaderFlexibleUpdateIntent((ReaderModel) valueHolder.value).build(materialCommonActivity));
            // The forward transition runs only when an activity was actually started.
            TransitionHelper.forwardTransition(materialCommonActivity);
        }
        VoidResult result = VoidResult.INSTANCE;
        int i2 = recordCounter + 69;
        counterBytes = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    /**
     * objArr[0] is the activity and objArr[1] is a FlagPair. Its two booleans are boxed and passed
     * to applyFlags in first/second order.
     */
    private static Object forwardPerfMetric(Object[] objArr) {
        MaterialCommonActivity materialCommonActivity = (MaterialCommonActivity) objArr[0];
        FlagPair flagPair = (FlagPair) objArr[1];
        int i = 2 % 2;
        int i1 = recordCounter + 43;
        counterBytes = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 80 / 0;
            // A null pair leaves the flags unchanged.
            if (flagPair == null) {
                return VoidResult.INSTANCE;
            }
        } else if (flagPair == null) {
            return VoidResult.INSTANCE;
        }
        materialCommonActivity.applyFlags(Boolean.valueOf(flagPair.first), Boolean.valueOf(flagPair.second));
        int i2 = recordCounter + 31;
        counterBytes = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 4 / 2;
        }
        return VoidResult.INSTANCE;
    }

}
