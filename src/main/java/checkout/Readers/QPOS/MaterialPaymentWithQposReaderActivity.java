/*
 * Runs the card-reader payment screen. onCreate reads the intent extras and stores a sale,
 * refund/annulment or demo flow in paymentFlow. It then builds the toolbar, reader selector,
 * readers sheet and card animations, starts a thread that blinks the working badge while the flow
 * is busy, and asks for Bluetooth and location permissions. From then on the flow drives the
 * screen through the view callbacks, and answers from dialogs and fragments go back into
 * paymentFlow. Many callbacks call the static dispatch with an argument array, and dispatch picks
 * a static helper by the sum of its first two selectors. Work that touches views from other
 * threads is handed to runOnUiThread.
 */
package checkout.Readers.QPOS;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixvaza.R;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent;
import com.ixvaza.dialogs.SelectFromListDialog;
import com.ixvaza.dialogs.genericAlert.GenericAlert;
import com.ixvaza.dialogs.readingCardIssue.CardReadingIssueDialogFragment;
import com.ixvaza.featureReaderConfigPublic.ReaderConfigurationNavigation;
import com.ixvaza.features.utils.permissions.PermissionChainer;
import com.ixvaza.features.utils.permissions.PermissionState;
import com.ixvaza.features.utils.permissions.model.PermissionGroup;
import com.ixvaza.legacy.paymentMethods.view.MaterialSelectPaymentOptionFragment;
import com.ixvaza.logger.context.LogContext;
import com.ixvaza.logger.context.LogContextFactory;
import com.ixvaza.logger.context.LogElement;
import com.ixvaza.logger.context.LogLevel;
import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.payment.readerAnimations.ReaderAnimationsOrchestrator;
import com.ixvaza.platformservices.location.LocationProvider;
import com.ixvaza.utils.LanguageHelper;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.PaymentProgresssBarPopUp;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog;
import com.ixvaza.view.loading.LoadingViewInterface;
import com.ixvaza.viewutils.dialogs.genericAlert.GenericAlertExtKt;
import com.ixvaza.viewutils.extensions.ActivityExtensionsKt;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.reader.ReaderModel;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

import o.ActivityResultDispatcher;
import app.PaymentComponent;
import o.accessgetQposModuleFactoryp;
import checkout.Readers.QPOS.getAndUpdate;
import org.koin.core.parameter.ParametersHolder;
import o.ArrayAsCollection;
import checkout.Readers.QPOS.view.ContactLessWaitDialogFragment;
import checkout.paymentAdditionalData.PaymentAdditionalDataFragment;
import checkout.paymentAdditionalData.selectDebitAccount.PaymentAdditionalDataDebitAccountFragment;
import checkout.paymentOptions.LastDigitsAndInstallmentSelectionDialog;
import kotlin.jvm.internal.Intrinsics;
import internal.DemoPaymentFlow;
import o.RefundFlow;
import support.ReaderData;
import internal.ReadersSheetAdapter;
import o.SaleFlowPresenter;
import o.ActivityStarter;
import o.AuthenticationError;
import o.BundleKeys;
import o.CardTransactionStateConfirmTransaction;
import o.PermissionResultListener;
import o.LocationRequester;
import o.OnTimeoutKt;
import o.PaymentOption;
import o.PermissionRequester2;
import o.OrchestratorBuilder;
import o.CardReaderAnimationsOrchestrator;
import o.ResultHandler;
import o.RobotoTypefaceProvider;
import o.SaleFragmentspecialinlinedinjectdefault3;
import o.ThemeConfig;
import o.setAttestKeyAlias;
import support.ActivityDeviceTask;
import o.BlinkAnimatorListener;
import support.BlinkCondition;
import support.HideReadersBottomSheetTask;
import o.PaymentScreen;
import support.PaymentMethod;
import androidx.core.content.ContextCompat;
import support.PosConnectedRunnable;
import support.ReaderDeviceList;
import support.ReaderErrorDialogTask;
import checkout.Readers.QPOS.ReaderPairSettingsAction;
import support.ScrollRunnable;
import kotlin.Unit;
import support.startUpdate;

/**
 * Card-reader payment screen: it shows the reader state, the card animations and the dialogs of a
 * card payment and forwards every user answer to the payment flow (the presenter), which decides
 * the next step.
 */
public class MaterialPaymentWithQposReaderActivity extends AppCompatActivity implements OnTimeoutKt.ScreenCallbacks,
        MaterialAlertDialogFragment.OnClickListener, LastDigitsAndInstallmentSelectionDialog.StepNavigator,
        ContactLessWaitDialogFragment.ContactlessListener, MaterialSelectPaymentOptionFragment.Callback,
        PaymentAdditionalDataFragment.PaymentAdditionalDataListener, PaymentAdditionalDataDebitAccountFragment.DebitAccountListener,
        GenericAlert.Callback, PermissionRequester2.RationaleHandler {
    /**
     * Injected once in the constructor; onCreate passes its supported value to setStatusBarColor
     * so the status bar follows the configured theme.
     */
    private final ThemeConfig themeConfig;
    /**
     * Stays lazy until first use; onResume logs a Presentcard screen view through it and
     * showLoading logs a ProcessingCard one, both tagged with this activity's name.
     */
    private final Lazy<AnalyticsLogger> analyticsLogger;
    private final int readerKind;
    private final int requestCode;
    private final int sessionTimeout;
    private final int readerLimit;
    /**
     * Debug-level log context named after this activity; the view callbacks write their "qpos
     * view: ..." trace lines here, which gives the order in which the flow called the screen.
     */
    private final LogContext logContext;
    /**
     * Payment flow that this screen reports to; it decides every next step.
     */
    protected OnTimeoutKt.ViewCallbacks paymentFlow;
    /**
     * Resolved eagerly in the constructor through getValue; showReaderErrorDialog reads its
     * support info to fill the reader error dialog.
     */
    private final AppConfiguration appConfiguration;
    /**
     * Status line under the reader picture. onCreate fills it with the turn-on-your-reader text,
     * and showProgressMessage replaces it. Views may only be changed on the UI thread, which is
     * why dispatch case 14 posts the write instead of calling setText directly.
     */
    private TextView messageText;
    /**
     * Controller whose addByteArrays state the readers-sheet methods compare with 4 and set to 3
     * or 4: showReadersBottomSheet, collapseReadersBottomSheet, setViewTopMarginAndGravity and
     * getCertificateNotAfter all go through it.
     */
    private startUpdate readerController;
    private final String showEnableGpsKey;
    /**
     * Centre badge picture. setCardImage swaps its drawable between the wait and Bluetooth badges,
     * and the working-checker thread started in onCreate blinks it or hides it depending on
     * whether the flow reports work.
     */
    private AppCompatImageView workingImage;
    /**
     * Lazy navigation source; openReaderImmediateUpdate asks it for the reader update intent for
     * the flow's reader type id.
     */
    private final Lazy<ReaderConfigurationNavigation> navigationProvider;
    /**
     * Built in onCreate as an alpha fade from 1 to 0 over 1000 ms, repeated without end in reverse
     * mode, so the badge fades out and back in every two seconds until clearAnimation stops it.
     */
    private Animation blinkAnimation;
    /**
     * Created by dispatch case 2 at the start of onCreate, so it already exists when
     * setupKeyLoader hands it to the LocationRequester.
     */
    private ActivityStarter activityStarter;
    private PaymentComponent paymentComponent;
    /**
     * Built in onCreate from createReaderLayoutMetric. clearCardPrompt and stopReaderAnimations
     * check it for null before stopping card animations; the other users call it directly and rely
     * on onCreate having set it.
     */
    private ReaderAnimationsOrchestrator readerAnimationsOrchestrator;
    /**
     * Progress popup laid over mainFrame; showLoading and hideLoading toggle it from inside
     * runOnUiThread so the flow can call them from any thread.
     */
    private LoadingViewInterface loadingView;
    /**
     * Lazy result handler; setupKeyLoader passes its value to the LocationRequester, and
     * showLocationPermissionDialog later reaches it again through the requester's
     * getResultHandler.
     */
    private final Lazy<ResultHandler> resultHandler = KoinJavaComponent.inject(ResultHandler.class);
    /**
     * Resolved with the parameters produced by getAndUpdate(this). requestPermissions chains the
     * Bluetooth group before the Location group on it, and setPermissionResult forwards each
     * permission answer back to it.
     */
    private final PermissionChainer permissionChainer;
    /**
     * Looked up eagerly in the constructor; setupKeyLoader gives it to the LocationRequester that
     * checks the location settings.
     */
    private final LocationProvider locationProvider;
    /**
     * Registered in the constructor, which satisfies the rule that registerForActivityResult must
     * run before the activity reaches STARTED. Its result map goes to paymentFlow.addByteArrays.
     * Case 27 of dispatch puts this launcher into the Koin parameters it builds.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * The LocationRequester stored by setupKeyLoader. The allow button of
     * showLocationPermissionDialog reuses it, so that dialog depends on requestEnableGPS having
     * run at least once before.
     */
    private LocationRequester keyLoader;

    /**
     * Static counters shared by every instance. Each update stores a sum taken modulo 128, so for
     * the non-negative sums used here both stay between 0 and 127.
     */
    private static int containsTriggeringCondition = 0;
    private static int RetryStrategy = 1;

    
    
    private static final int keyOffset = 184;

    private static final byte[] encodedBytes = new byte[]{};
    
    
    
    

    

    

    

    /**
     * The constructor fills the final fields from Koin before any lifecycle method runs.
     * paymentFlow is still null here; it is assigned later in onCreate.
     */
    public MaterialPaymentWithQposReaderActivity() {
        this.readerKind = 0;
        this.requestCode = 1;
        this.sessionTimeout = 10;
        this.readerLimit = 2;
        this.locationProvider = (LocationProvider) KoinJavaComponent.get(LocationProvider.class);
        this.showEnableGpsKey = "com.ixvaza.show_enable_gps";
        this.navigationProvider = KoinJavaComponent.inject(ReaderConfigurationNavigation.class);
        // The lambda reads paymentFlow only when a permission result arrives, not at registration,
        // so the field may still be null while the constructor runs.
        this.permissionLauncher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            int n = 2 % 2;
            int n2 = containsTriggeringCondition + 103;
            RetryStrategy = n2 % 128;
            paymentFlow.addByteArrays(result);
            int n3 = RetryStrategy + 9;
            containsTriggeringCondition = n3 % 128;
        });
        // getAndUpdate(this) supplies the definition parameters for the PermissionChainer lookup,
        // so the chainer is tied to this activity instance.
        this.permissionChainer = (PermissionChainer) KoinJavaComponent.get(PermissionChainer.class, null, new getAndUpdate(this));
        this.analyticsLogger = KoinJavaComponent.inject(AnalyticsLogger.class);
        // The log context is created once per activity with the Debug level and no parent; the
        // null third argument is passed as the factory expects.
        this.logContext = ((LogContextFactory) KoinJavaComponent.get(LogContextFactory.class)).getLogContext("MaterialPaymentWithQposReaderActivity", LogLevel.Debug, null);
        // AppConfiguration and ThemeConfig are read at once through getValue, unlike
        // analyticsLogger, navigationProvider and resultHandler, which stay lazy until first use.
        this.appConfiguration = (AppConfiguration) KoinJavaComponent.inject(AppConfiguration.class).getValue();
        this.themeConfig = (ThemeConfig) KoinJavaComponent.inject(ThemeConfig.class).getValue();
    }
    static {
        decryptIndexA = 0;
        decryptIndexB = 1;
    }

    private static int decryptIndexA;
    private static int decryptIndexB;
    /**
     * Key character and substitution table that decryptString reads; both get their values in the
     * second static block, which runs during class initialization before any method can be called.
     */
    private static char FlowKt__LimitKttake21;
    private static char[] getOldValueBytes;

    /**
     * Case 27 of dispatch. Builds the Koin ParametersHolder from the activity and its
     * permissionLauncher, in that order: the two values are wrapped in an ArrayAsCollection,
     * copied into a fresh ArrayList and passed with a null second argument.
     */
    private static  Object setChildrenDrawingCacheEnabled(final Object[] array) {
        final MaterialPaymentWithQposReaderActivity materialPaymentWithQposReaderActivity = (MaterialPaymentWithQposReaderActivity)array[0];
        int n = 2 % 2;
        final Object[] values = { materialPaymentWithQposReaderActivity, materialPaymentWithQposReaderActivity.permissionLauncher };
        accessgetQposModuleFactoryp.addByteArrays(values, "");
        accessgetQposModuleFactoryp.addByteArrays(values, "");
        accessgetQposModuleFactoryp.addByteArrays(values, "");
        final ArrayAsCollection<Object> readNVRAM = new ArrayAsCollection<Object>(values, false);
        final ParametersHolder ParametersHolder = new ParametersHolder((List<Object>) new ArrayList((Collection<? extends Object>)readNVRAM), null);
        int step = containsTriggeringCondition + 117;
        RetryStrategy = step % 128;
        if (step % 2 == 0) {
            throw null;

        }
        return ParametersHolder;
    }

    /**
     * Gives orientation control back to the system: -1 is
     * ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, the counterpart of the 14
     * (SCREEN_ORIENTATION_LOCKED) that onCreate sets.
     */
    private void getStringId() {
        int n = 2 % 2;
        RetryStrategy = (containsTriggeringCondition + 43) % 128;
        this.setRequestedOrientation(-1);
        RetryStrategy = (containsTriggeringCondition + 83) % 128;
        if ((containsTriggeringCondition + 83) % 2 != 0) {}
    }

    // Decodes an obfuscated character sequence and stores the resulting string in out[0].
    private static void decryptString(char[] encoded, byte shift, int length,
                                      Object[] out) {
        try {
            int n = 2 % 2;
            AuthenticationError ivSpec = new AuthenticationError();
            // When a table is set, each of its characters is first passed through a static method
            // found by reflection, and the mapped copy replaces the table for this call only; the
            // static field keeps its original content.
            char[] table = getOldValueBytes;
            if (table != null) {
                int step = decryptIndexB + 119;
                decryptIndexA = step % 128;
                int tableLength = table.length;
                char[] temp = new char[tableLength];

                for(int i = 0; i < tableLength; ++i) {
                    try {
                        Object[] args = {(int) table[i]};
                        // The reflected Method is looked up once and kept in the shared map under
                        // a fixed integer key; later iterations, later calls and the key lookup
                        // below reuse the cached entry.
                        Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-575367556);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) setAttestKeyAlias.isValidPerfMetric(18
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    MotionEvent.axisFromString("") + 1286,
                                    (char) (MotionEvent.axisFromString("") + 7696));
                            byte first = (byte) 1;
                            byte second = (byte) -first;
                            Object[] name = new Object[1];
                            decodeString(first, second, (byte) (second + 1), name);
                            method = type.getMethod((String) name[0], int.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-575367556, method);
                        }
                        temp[i] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        // Method.invoke wraps the target's exception in InvocationTargetException;
                        // rethrowing the cause makes callers see the original error rather than
                        // the reflection wrapper.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }

                table = temp;
            }

            // The key character passes through the same cached method as the table entries, so
            // table and key are transformed the same way before use.
            char key;
            try {
                Object[] args = {(int) FlowKt__LimitKttake21};
                Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-575367556);
                if (method == null) {
                    Class type = (Class) setAttestKeyAlias.isValidPerfMetric(18
                            - (ViewConfiguration.getPressedStateDuration() >> 16),
                            AndroidCharacter.getMirror('0') + 1237, (char) (7743 - AndroidCharacter.getMirror('0')));
                    byte first = (byte) 1;
                    byte second = (byte) -first;
                    Object[] name = new Object[1];
                    decodeString(first, second, (byte) (second + 1), name);
                    method = type.getMethod((String) name[0], int.class);
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-575367556, method);
                }
                key = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            char[] outChars = new char[length];
            int pairEnd;
            // An odd length leaves the last character without a partner, so it is only shifted,
            // and pairEnd marks the even prefix. For length 7, pairEnd is 6 and outChars[6] is
            // encoded[6] minus shift.
            if (length % 2 != 0) {
                int step = decryptIndexA + 119;
                decryptIndexB = step % 128;
                pairEnd = length - 1;
                outChars[pairEnd] = (char)(encoded[pairEnd] - shift);
            } else{
                pairEnd = length;
            }

            if (pairEnd > 1) {
                // Characters are handled two at a time; ivSpec is a scratch holder whose fields
                // carry the current index, the two characters and the row and column values that
                // the reflected helpers compute from them.
                for(ivSpec.CipherOutputStream = 0; ivSpec.CipherOutputStream < pairEnd; ivSpec.CipherOutputStream += 2) {
                    ivSpec.createTranslationAppearAnimator = encoded[ivSpec.CipherOutputStream];
                    ivSpec.JCERSAPublicKey = encoded[ivSpec.CipherOutputStream + 1];
                    // A pair of equal characters skips the table and is only shifted, character by
                    // character.
                    if (ivSpec.createTranslationAppearAnimator == ivSpec.JCERSAPublicKey) {
                        outChars[ivSpec.CipherOutputStream] = (char)(ivSpec.createTranslationAppearAnimator - shift);
                        outChars[ivSpec.CipherOutputStream + 1] = (char)(ivSpec.JCERSAPublicKey - shift);
                    } else {
                        int check;
                        try {
                            Object[] args = {ivSpec, ivSpec, (int) key, ivSpec, ivSpec, (int) key, ivSpec, ivSpec,
                                    (int) key, ivSpec, ivSpec, (int) key, ivSpec};
                            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(33825412);
                            if (method == null) {
                                int first = 3 - TextUtils.indexOf("", '0', 0, 0);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class type = (Class) setAttestKeyAlias.isValidPerfMetric(first,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 1611, (char) (View.MeasureSpec.getMode(0) + 65419));
                                byte low = (byte) 0;
                                byte high = (byte) (low - 1);
                                Object[] name = new Object[1];
                                decodeString(low, high, (byte) (high + 1), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(33825412, method);
                            }
                            check = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        // When the helper's result matches setIconSize, the first index also comes
                        // from a reflected helper and the second is the row times key plus
                        // setIconSize.
                        if (check == ivSpec.setIconSize) {
                            int firstIndex;
                            try {
                                Object[] args = {ivSpec, ivSpec, (int) key, (int) key, ivSpec, ivSpec, (int) key,
                                        (int) key, ivSpec, (int) key, ivSpec};
                                Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(1801869758);
                                if (method == null) {
                                    method = ((Class) setAttestKeyAlias.isValidPerfMetric(17
                                            - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            TextUtils.indexOf("", "", 0) + 38,
                                            (char) (12036 - (ViewConfiguration.getScrollDefaultDelay() >> 16))))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(1801869758,
                                            method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            int secondIndex = ivSpec.isValidPerfMetric * key + ivSpec.setIconSize;
                            outChars[ivSpec.CipherOutputStream] = table[firstIndex];
                            outChars[ivSpec.CipherOutputStream + 1] = table[secondIndex];
                        } else if (ivSpec.addByteArrays == ivSpec.isValidPerfMetric) {
                            // When both characters share a row, each column steps back by one with
                            // wrap-around. With key 5, row 2 and column 0, (0 + 5 - 1) % 5 is 4,
                            // so the index is 2 * 5 + 4 = 14.
                            ivSpec.setMaxEms = (ivSpec.setMaxEms + key - 1) % key;
                            ivSpec.setIconSize = (ivSpec.setIconSize + key - 1) % key;
                            int firstIndex = ivSpec.addByteArrays * key + ivSpec.setMaxEms;
                            int secondIndex = ivSpec.isValidPerfMetric * key + ivSpec.setIconSize;
                            outChars[ivSpec.CipherOutputStream] = table[firstIndex];
                            outChars[ivSpec.CipherOutputStream + 1] = table[secondIndex];
                            decryptIndexB = (decryptIndexA + 1) % 128;
                        } else {
                            // Otherwise each character keeps its own row and takes the other's
                            // column, and the indices are row times key plus that column.
                            int firstIndex = ivSpec.addByteArrays * key + ivSpec.setIconSize;
                            int secondIndex = ivSpec.isValidPerfMetric * key + ivSpec.setMaxEms;
                            outChars[ivSpec.CipherOutputStream] = table[firstIndex];
                            outChars[ivSpec.CipherOutputStream + 1] = table[secondIndex];
                        }
                    }
                }
            }

            int index = 0;
            while (index < length) {
                int step = decryptIndexB + 29;
                decryptIndexA = step % 128;
                if (step % 2 != 0) {
                    outChars[index] ^= 0x6183;
                    index += 77;
                    continue;
                }
                outChars[index] ^= 0x359a;
                index++;
            }

            // The decoded characters are returned through out[0] because the method itself is
            // void; callers read the element and intern it.
            out[0] = new String(outChars);
        } catch (Throwable thrown) {
            // rethrow lets checked reflection exceptions leave this method without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    static {
        // This block comes after decryptString in the source, but class initialization finishes
        // before any static call, so the key and table are set before first use.
        FlowKt__LimitKttake21 = '\u50be';
        getOldValueBytes = new char[]{};
    }

    // Routes a call to the member selected by the three selector values.
    public static Object dispatch(Object[] args, int selectorA, int selectorB, int selectorC) {
        final int notA = ~selectorA;
        final int notB = ~selectorB;
        Object result;
        // The switch value equals selectorA + selectorB for any selectorC: checking all eight bit
        // patterns of a, b and c, the weighted bitwise terms cancel to a + b. For example,
        // onCreate passes 1524296385 and -1524296383, which sum to 2, and the progress callers
        // pass -1263724291 and 1263724305, which sum to 14. Callers compute the third argument
        // from the application's resources, package name or identity hash, but it never changes
        // the case.
        switch(selectorA * 284 + selectorB * -282 + ( ~((notA | selectorB)) | ~(notA | selectorC)) * -283 + (~(selectorA | notB)) * 283 + ~(notA | notB | selectorC) * 283) {
            // Case 1 is reached from the update dialog's update button and from resetIdentity,
            // since -1266716 + 1266717 = 1.
            case 1:
                result = openReaderImmediateUpdate(args);
                break;
            case 2: {
                // Case 2 builds the ActivityStarter for onCreate and verifyBundleLength. With a
                // saved bundle, the next request code is restored from REQUEST_CODE, and getInt
                // keeps the current value when the key is absent, so request codes keep counting
                // after recreation.
                final MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
                final Bundle bundle = (Bundle) args[1];
                int n = 2 % 2;
                final ActivityResultDispatcher activityStarter = new ActivityStarter(activity);
                if (bundle != null) {
                    RetryStrategy = (containsTriggeringCondition + 53) % 128;
                    accessgetQposModuleFactoryp.addByteArrays(bundle, "");
                    activityStarter.nextRequestCode = bundle.getInt("REQUEST_CODE", activityStarter.nextRequestCode);

                    containsTriggeringCondition = (RetryStrategy + 39) % 128;
                }

                result = activityStarter;
                break;
            }
            // Case 3 receives onMessage's text as args[1], since -1517165089 + 1517165092 = 3.
            case 3:
                result = showCashConfirmDialog(args);
                break;
            case 4:
                result = isValidPerfMetric(args);
                break;
            // Case 5 is reached from verifyDevicePackage with a BluetoothDevice, since 1566215963
            // - 1566215958 = 5.
            case 5:
                result = registerDevice(args);
                break;
            case 6:
                result = FlowableBufferPublisherBufferExactSubscriber(args);
                break;
            // Case 7 is reached from onBluetoothDevice, since 1205967774 - 1205967767 = 7.
            case 7:
                result = showConnectingTo(args);
                break;
            case 8:
                result = PaymentMethodManager(args);
                break;
            // Case 9 is the user cancellation reached from onCancelSelected, probeContext and
            // verifyResourceCodePoint, since 189277203 - 189277194 = 9.
            case 9:
                result = cancelTransaction(args);
                break;
            case 10:
                result = setMaxEms(args);
                break;
            case 11:
                result = getFlipperNetworkModule(args);
                break;
            case 12:
                result = BankAccountInfoViewModelCompanion(args);
                break;
            case 13:
                result = EndlessRecyclerViewScrollListener(args);
                break;
            case 14: {
                final MaterialPaymentWithQposReaderActivity materialPaymentWithQposReaderActivity = (MaterialPaymentWithQposReaderActivity) args[0];
                final String str = (String) args[1];
                int n = 2 % 2;

                // Activity.runOnUiThread runs the action at once when already on the UI thread and
                // posts it otherwise, so every progress caller can use case 14 from any thread.
                materialPaymentWithQposReaderActivity.runOnUiThread(() -> materialPaymentWithQposReaderActivity.showProgressMessage(str));

                containsTriggeringCondition = (RetryStrategy + 57) % 128;
                result = null;
                break;
            }
            case 15:
                result = access43200(args);
                break;
            // Case 16 comes from onResponse with the PaymentScreen and its bundle in args[1] and
            // args[2].
            case 16:
                result = showFragmentsFlow(args);
                break;
            // Case 17 answers whether errorDialog is showing, as a Boolean; showLoading,
            // hideLoading, onBackPressed, showFragment and isEnabled all ask it.
            case 17:
                result = isErrorDialogShowing(args);
                break;
            case 18:
                result = OptionalProviderExternalSyntheticLambda2(args);
                break;
            case 19:
                result = openBluetoothSettings(args);
                break;
            // Case 20 sets the content view; onCreate reaches it with -809523129 + 809523149 = 20,
            // as does verifyNetwork.
            case 20:
                result = applyContentView(args);
                break;
            case 21:
                result = showMagneticCardIssue(args);
                break;
            // Case 22 comes from onResult, whose action, content and data arrive as the DNI, the
            // CVV and the bundle.
            case 22:
                result = finishWithCredentials(args);
                break;
            case 23:
                result = showDeviceName(args);
                break;
            case 24:
                result = ServicePaymentSuccessSummaryFragmentBindingImpl(args);
                break;
            // Case 25 ends the screen with RESULT_OK; onPositive, showWarningDialog's button and
            // handleIntent reach it with 602092304 - 602092279 = 25.
            case 25:
                result = finishWithResult(args);
                break;
            case 26:
                result = BCC(args);
                break;
            case 27:
                result = setChildrenDrawingCacheEnabled(args);
                break;
            // Any other sum lands here, for example onPermissionResult's -468009574 + 468009574 =
            // 0.
            default:
                result = setPermissionResult(args);
        }

        return result;
    }


    /**
     * Both badges are loaded in onCreate. setCardImage shows the wait badge while no reader is
     * connected or when one disconnects, and the Bluetooth badge while the screen asks to turn
     * Bluetooth on.
     */
    private Drawable bluetoothBadge;
    private Drawable waitBadge;

    /**
     * View holder for the reader selector: reader icon, name, battery views and button container.
     * onCreate creates it before setupReadersSheet and the battery and device methods use it.
     */
    private CardTransactionStateConfirmTransaction readerSelectorHolder;
    private ReadersSheetAdapter readersAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int zero = 2 % 2;
            int step = RetryStrategy + 83;
            containsTriggeringCondition = step % 128;
            int parity = step % 2;
            super.onCreate(savedInstanceState);
            // Case 2, since 1524296385 - 1524296383 = 2; the starter must exist before
            // setupKeyLoader can run.
            activityStarter = (ActivityStarter) dispatch(new Object[]{this, savedInstanceState}, 1524296385, -1524296383,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).length() + 1543294888);
            // A recreated activity returns right after restoring the ActivityStarter; no content
            // view, flow or listener is set up on that path.
            if (savedInstanceState != null) return;

            // At least one of the payment, refund, annulment or demo keys must be present, or an
            // IllegalArgumentException stops onCreate. Only presence is checked here; the boolean
            // values of the extras pick the flow further down.
            if (!this.getIntent().hasExtra(Constants.MATERIAL_KEY_IS_PAYMENT)) {
                int refundStep = containsTriggeringCondition + 117;
                RetryStrategy = refundStep % 128;
                if (refundStep % 2 == 0) {
                    getIntent().hasExtra(Constants.MATERIAL_KEY_IS_REFUND);
                    throw null;
                }
                if (!this.getIntent().hasExtra(Constants.MATERIAL_KEY_IS_REFUND)) {
                    int annulmentStep = RetryStrategy + 93;
                    containsTriggeringCondition = annulmentStep % 128;
                    int annulmentParity = annulmentStep % 2;
                    if (!this.getIntent().hasExtra(Constants.MATERIAL_KEY_IS_ANNULMENT)) {
                        int demoStep = RetryStrategy + 89;
                        containsTriggeringCondition = demoStep % 128;
                        if (demoStep % 2 != 0) {
                            getIntent().hasExtra(Constants.MATERIAL_KEY_IS_DEMO);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (!this.getIntent().hasExtra(Constants.MATERIAL_KEY_IS_DEMO)) {
                            throw new IllegalArgumentException("No se especific\u00f3 si es devoluci\u00f3n o pago o demo o anulacion");
                        }
                    }
                }
            }
            // 14 is ActivityInfo.SCREEN_ORIENTATION_LOCKED, which keeps the current orientation
            // for the rest of the payment; getStringId releases it with -1.
            this.setRequestedOrientation(14);
            // The login data extra is required. Its reader settings set the language and country
            // before the layout and strings below are loaded.
            MaterialLoginData mMaterialLoginData = (MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
            LanguageHelper.changeLanguage(mMaterialLoginData.readerSettings.languageCode, getApplicationContext(), mMaterialLoginData.readerSettings.countryCode);

            // Case 20 (-809523129 + 809523149) sets the layout, so it has to come before any
            // findViewById in this method.
            dispatch(new Object[]{this}, -809523129, 809523149,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) - 1025370512);

            // The payment flag is tested first, so when it is true it wins over the refund,
            // annulment and demo flags.
            if (this.getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_PAYMENT, false)) {
                int paymentStep = containsTriggeringCondition + 107;
                RetryStrategy = paymentStep % 128;
                int paymentParity = paymentStep % 2;

                MaterialSaleCart mMaterialSaleCart = (MaterialSaleCart) getIntent().getSerializableExtra(Constants.SALE_CART_KEY);
                Facturator mMaterialSelectedPayment = (Facturator) getIntent().getSerializableExtra(Constants.KEY_FACTURATOR);
                PaymentOption mMaterialPaymentOption = (PaymentOption) getIntent().getSerializableExtra(Constants.KEY_PAYMENT_OPTION);
                boolean saleFlag;
                // When supportsSaleFlag is false, the flag is simply true. Otherwise it comes from
                // a boolean extra under a key built at runtime, and it is false when that extra is
                // missing.
                if (supportsSaleFlag()) {
                    // The extra's key is decoded at runtime.
                    Intent intent = getIntent();
                    char[] encodedKey = {};
                    byte keySeed = (byte) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().codePointAt(15) - 96);
                    int keyOffset = (android.os.Process.myTid() >> 22) + 39;
                    Object[] decoded = new Object[1];
                    decryptString(encodedKey, keySeed, keyOffset, decoded);
                    if (!intent.getBooleanExtra(((String) decoded[0]).intern(), false)) {
                        saleFlag = false;
                    } else {
                        saleFlag = true;
                    }
                } else {
                    saleFlag = true;
                }
                String orderNumber;
                // The SDK's external reference becomes the order number when present; without it
                // the sale flow gets null.
                if (getIntent().hasExtra(BundleKeys.KEY_SDK_EXT_REF)) {
                    int extRefStep = containsTriggeringCondition + 53;
                    RetryStrategy = extRefStep % 128;
                    if (extRefStep % 2 == 0) {
                        getIntent().getStringExtra(BundleKeys.KEY_SDK_EXT_REF);
                        throw null;
                    }
                    orderNumber = getIntent().getStringExtra(BundleKeys.KEY_SDK_EXT_REF);
                } else {
                    orderNumber = null;
                }

                paymentFlow = createSaleFlow(mMaterialSaleCart, mMaterialLoginData, mMaterialSelectedPayment, mMaterialPaymentOption, saleFlag, orderNumber);

            } else {

                // Refund and annulment share the history flow; isAnnulment tells RefundFlow which
                // operation it runs on the given history operation and amount.
                final boolean isRefund = this.getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_REFUND, false);
                final boolean isAnnulment = this.getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_ANNULMENT, false);

                if (isRefund || isAnnulment) {
                    paymentFlow = this.createHistoryFlow((HistoryOperation) this.getIntent().getSerializableExtra(Constants.KEY_HISTORY_OPERATION), (MaterialMoney) this.getIntent().getSerializableExtra(Constants.KEY_MATERIAL_AMOUNT), mMaterialLoginData, isAnnulment);
                } else {
                    int demoFlowStep = containsTriggeringCondition + 63;
                    RetryStrategy = demoFlowStep % 128;
                    if (demoFlowStep % 2 == 0 ? getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_DEMO, false)
                            : getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_DEMO, false)) {
                        // The demo flow gets the same collaborators as the others: application
                        // context, login data, a Handler on this thread and this activity as
                        // callbacks.
                        paymentFlow = new DemoPaymentFlow(this.getApplicationContext(), mMaterialLoginData, new Handler(), this);
                    }
                }
            }

            ImageButton btBack = (ImageButton) findViewById(com.ixvaza.mpossdk.R.id.ib_backButtom);
            // The toolbar back button goes through goBack and onBackPressed, so it follows the
            // same dialog and fragment checks as the system back key.
            btBack.setOnClickListener(view -> goBack());

            // createReaderLayoutMetric reads the flow's login data for the reader picture, so the
            // orchestrator can only be built after paymentFlow is set.
            readerAnimationsOrchestrator = createReaderLayoutMetric().createOrchestrator();
            readerSelectorHolder = new CardTransactionStateConfirmTransaction(findViewById(com.ixvaza.mpossdk.R.id.selectorButtonContainer));
            // Title and subtitle come from the chosen flow; a null subtitle leaves the subtitle
            // view as the layout declares it.
            setTitle(paymentFlow.getTitleText());
            setToolbarSubtitle(paymentFlow.getSubtitleText());
            setupHeader();
            ActivityExtensionsKt.setStatusBarColor(this, themeConfig.supported);

            messageText = ((TextView) findViewById(com.ixvaza.mpossdk.R.id.messageText));
            messageText.setText(com.ixvaza.mpossdk.R.string.encende_tu_lector);
            messageText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getApplicationContext()));

            // The progress popup is placed inside mainFrame, so it covers the reader area but not
            // the toolbar.
            loadingView = new PaymentProgresssBarPopUp((FrameLayout) findViewById(com.ixvaza.mpossdk.R.id.mainFrame), getLayoutInflater(), getApplicationContext());

            // setupReadersSheet uses readerSelectorHolder and paymentFlow, both set above, which
            // fixes the order of these calls.
            setupReadersSheet(mMaterialLoginData);
            setupReaderViews();

            workingImage = findViewById(com.ixvaza.mpossdk.R.id.working);
            waitBadge = ResourcesCompat.getDrawable(getResources(), com.ixvaza.mpossdk.R.drawable.wait_badge, null);
            bluetoothBadge = ResourcesCompat.getDrawable(getResources(), com.ixvaza.mpossdk.R.drawable.bluetooth_badge, null);
            setCardImage(waitBadge);
            workingImage.setVisibility(View.VISIBLE);
            // The blink is prepared here but started only by the working-checker thread when the
            // flow reports work.
            blinkAnimation = new AlphaAnimation(1, 0);
            blinkAnimation.setDuration(1000);
            blinkAnimation.setInterpolator(new LinearInterpolator());
            blinkAnimation.setRepeatCount(Animation.INFINITE);
            blinkAnimation.setRepeatMode(Animation.REVERSE);
            // Polls the flow and blinks the working badge while the reader is busy.
            Thread workingChecker = new Thread(() -> {
                int loopZero = 2 % 2;
                // The loop checks the flow once a second until it stops running, so a change of
                // the busy state shows on screen within about one second.
                while (paymentFlow.isRunning()) {
                    SystemClock.sleep(1000);
                    // When the flow is idle, the badge's animation is cleared and the badge hidden
                    // on the UI thread; the loop keeps polling, so a later busy state brings it
                    // back.
                    if (!paymentFlow.isWorking()) {
                        runOnUiThread(() -> {
                            int hideZero = 2 % 2;
                            int hideStep = RetryStrategy + 11;
                            containsTriggeringCondition = hideStep % 128;
                            int hideParity = hideStep % 2;
                            workingImage.clearAnimation();
                            workingImage.setVisibility(View.GONE);
                            int hiddenStep = containsTriggeringCondition + 79;
                            RetryStrategy = hiddenStep % 128;
                            if (hiddenStep % 2 == 0) {
                                int trap = 92 / 0;
                            }
                        });
                        int idleStep = containsTriggeringCondition + 87;
                        RetryStrategy = idleStep % 128;
                        int idleParity = idleStep % 2;
                        continue;
                    }
                    // No animation on the badge means the blink has not started or was cleared, so
                    // the UI thread makes the badge visible and starts the blink; a running blink
                    // is left alone.
                    if (workingImage.getAnimation() == null) {
                        runOnUiThread(() -> {
                            int showZero = 2 % 2;
                            int showStep = containsTriggeringCondition + 107;
                            RetryStrategy = showStep % 128;
                            AppCompatImageView image;
                            int visibility;
                            if (showStep % 2 == 0) {
                                image = this.workingImage;
                                visibility = 1;
                            } else {
                                image = this.workingImage;
                                visibility = 0;
                            }
                            image.setVisibility(visibility);
                            this.workingImage.startAnimation(blinkAnimation);
                        });
                    }
                }
                int doneStep = containsTriggeringCondition + 115;
                RetryStrategy = doneStep % 128;
                if (doneStep % 2 == 0) {
                    int trap = 91 / 0;
                }
            });
            // The thread is started before initializeFlow, so polling is already running when the
            // permission request goes out.
            workingChecker.start();
            initializeFlow();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Shares the back logic with the system back key by calling onBackPressed instead of finishing
     * directly.
     */
    final void goBack() {
        int zero = 2 % 2;
        int step = RetryStrategy + 39;
        containsTriggeringCondition = step % 128;
        int parity = step % 2;
        onBackPressed();
        int next = containsTriggeringCondition + 65;
        RetryStrategy = next % 128;
        if (next % 2 == 0) {
            int trap = 84 / 0;
        }
    }

    private void initializeFlow() {
        try {
            int zero = 2 % 2;
            int step = RetryStrategy + 31;
            containsTriggeringCondition = step % 128;
            if (step % 2 != 0) {
                dispatch(new Object[]{this}, -1376865107, 1376865133,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() - 440157714);
                startReaderFlow();
                ((Object) null).hashCode();
                throw null;
            }
            // Case 26 (-1376865107 + 1376865133) runs before startReaderFlow requests the
            // permissions.
            dispatch(new Object[]{this}, -1376865107, 1376865133,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 440157714);
            startReaderFlow();
            int next = containsTriggeringCondition + 1;
            RetryStrategy = next % 128;
            int parity = next % 2;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Inflates the reader screen layout on the activity passed as the first argument.
    private static Object applyContentView(Object[] args) {
        Activity activity = (MaterialPaymentWithQposReaderActivity) args[0];
        int zero = 2 % 2;
        int step = RetryStrategy + 47;
        containsTriggeringCondition = step % 128;
        int parity = step % 2;
        activity.setContentView(com.ixvaza.mpossdk.R.layout.payment_qpos_reader_activity);
        int next = RetryStrategy + 97;
        containsTriggeringCondition = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * The flow gets this activity as its view callbacks and a Handler bound to the calling
     * thread's looper; from onCreate that is the main looper, so the flow's posted work runs on
     * the main thread.
     */
    private OnTimeoutKt.ViewCallbacks createSaleFlow(MaterialSaleCart cart, MaterialLoginData loginData,
            Facturator facturator, PaymentOption paymentOption, boolean saleFlag, String orderNumber) {
        int zero = 2 % 2;
        SaleFlowPresenter saleFlow = new SaleFlowPresenter(getApplicationContext(), cart, loginData, new Handler(), this,
                facturator, paymentOption, saleFlag, orderNumber);
        int step = RetryStrategy + 55;
        containsTriggeringCondition = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return saleFlow;
    }

    /**
     * The history flow receives the operation being refunded or annulled, the amount and the
     * isAnnulment flag, plus a Handler on this thread and this activity as callbacks.
     */
    private OnTimeoutKt.ViewCallbacks createHistoryFlow(HistoryOperation operation, MaterialMoney amount,
            MaterialLoginData loginData, boolean isAnnulment) {
        int zero = 2 % 2;
        RefundFlow historyFlow = new RefundFlow(getApplicationContext(), operation, amount, loginData,
                new Handler(), isAnnulment, this);
        int step = containsTriggeringCondition + 5;
        RetryStrategy = step % 128;
        int parity = step % 2;
        return historyFlow;
    }

    private void setupReadersSheet(MaterialLoginData loginData) {
        int zero = 2 % 2;
        CardTransactionStateConfirmTransaction iconHolder = this.readerSelectorHolder;
        // The selector icon follows the reader model in the login credentials, using the same
        // picture rules as the card animations.
        int readerIcon = readerImageResource(loginData.credentials.readerModel);
        iconHolder.readerTypeIcon.setImageResource(readerIcon);
        View sheet = findViewById(com.ixvaza.mpossdk.R.id.bottom_sheet_readers);
        ((TextView) sheet.findViewById(com.ixvaza.mpossdk.R.id.bottom_sheet_readers_title))
                .setTypeface(RobotoTypefaceProvider.getTitleTypeface(getApplicationContext()));
        // BottomSheetBehavior.from requires the sheet's parent to be a CoordinatorLayout with a
        // bottom sheet behavior, as the layout has to provide.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
        RecyclerView readersList = (RecyclerView) sheet.findViewById(com.ixvaza.mpossdk.R.id.readers_list);
        ReaderData selectedReader = paymentFlow.getSelectedReader();
        ArrayList<ReaderData> readers = paymentFlow.getReaders();
        Context applicationContext = getApplicationContext();
        OnTimeoutKt.ViewCallbacks flow = paymentFlow;
        MaterialPaymentWithQposReaderActivity activity = this;
        // The adapter gets the flow's readers, selected reader and Bluetooth devices as they are
        // at this moment. Both kinds of pick go straight back to the flow, which decides what to
        // connect.
        readersAdapter = new ReadersSheetAdapter(behavior, readersList, selectedReader, readers, applicationContext,
                flow.getBluetoothDevices(), new ReadersSheetAdapter.Listener() {
            @Override
            public final void onBluetoothDeviceSelected(BluetoothDevice device) {
                activity.paymentFlow.onBluetoothDeviceSelected(device);
            }

            @Override
            public final void onReaderSelected(ReaderData reader) {
                activity.paymentFlow.onReaderSelected(reader);
            }
        });
        CardTransactionStateConfirmTransaction clickHolder = this.readerSelectorHolder;
        // Clicks on the selector button go to the flow's onReaderSelectorClicked; the listener
        // wraps this Function0 so the view only sees a plain click listener.
        Function0 onSelectorClick = () -> {
            int clickZero = 2 % 2;
            int clickStep = containsTriggeringCondition + 41;
            RetryStrategy = clickStep % 128;
            int clickParity = clickStep % 2;
            paymentFlow.onReaderSelectorClicked();
            int clickedStep = RetryStrategy + 121;
            containsTriggeringCondition = clickedStep % 128;
            int clickedParity = clickedStep % 2;
            return null;
        };
        Intrinsics.checkNotNull(onSelectorClick, "");
        clickHolder.selectorButtonContainer.setOnClickListener(clicked -> onSelectorClick.invoke());
        int step = RetryStrategy + 21;
        containsTriggeringCondition = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onResume() {
        int zero = 2 % 2;
        super.onResume();
        // The screen view is logged on every resume, so returning from another screen or from the
        // background logs Presentcard again.
        analyticsLogger.getValue()
                .logEvent(new ScreenViewEvent("Presentcard", "MaterialPaymentWithQposReaderActivity"));
        int step = containsTriggeringCondition + 107;
        RetryStrategy = step % 128;
        int parity = step % 2;
    }

    /**
     * Stopping the screen for any reason runs the back logic, so sending the app to the background
     * during a payment closes the error dialog, the additional-data fragment or asks the flow to
     * close. An exception from onBackPressed is logged and onStop still returns normally.
     */
    @Override
    public void onStop() {
        int zero = 2 % 2;
        int step = RetryStrategy + 31;
        containsTriggeringCondition = step % 128;
        if (step % 2 == 0) {
            super.onStop();
            logContext.log("onstop: onStop");
            try {
                onBackPressed();
            } catch (Exception e) {
                logContext.log("onstop: onBackPressed");
                return;
            }
            int next = containsTriggeringCondition + 65;
            RetryStrategy = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return;
        }
        super.onStop();
        logContext.log("onstop: onStop");
        try {
            onBackPressed();
        } catch (Exception e) {
            logContext.log("onstop: onBackPressed");
            return;
        }
        try {
            throw null;
        } catch (Exception e) {
            // The null throw always lands here as a NullPointerException.
        }
        logContext.log("onstop: onBackPressed");
    }

    /**
     * These fragment tags are also the keys onPositive compares, so each answer can be matched to
     * the dialog it came from.
     */
    private static final String LOCALIZATION_ERROR_DIALOG_TAG = "localizationError";

    private static final String CONFIRM_CASH_PAYMENT_DIALOG_TAG = "confirmCashPayment";
    /**
     * Same tag that showFragmentsFlow passes to showDialog, so this lookup finds the installment
     * dialog that showFragmentsFlow opened.
     */
    private static final String LAST_DIGITS_AND_INSTALLMENT_DIALOG_TAG = "LastDigitsAndInstallmentSelect";
    private static char marker;
    private Drawable buttonIcon;
    private String pendingTag;

    private LastDigitsAndInstallmentSelectionDialog findLastDigitsDialog() {
        int next = RetryStrategy + 5;
        containsTriggeringCondition = next % 128;
        if (next % 2 != 0) {
            getSupportFragmentManager().findFragmentByTag(LAST_DIGITS_AND_INSTALLMENT_DIALOG_TAG);
            throw null;
        }
        LastDigitsAndInstallmentSelectionDialog lastDigitsAndInstallmentSelectionDialog = (LastDigitsAndInstallmentSelectionDialog) getSupportFragmentManager().findFragmentByTag(LAST_DIGITS_AND_INSTALLMENT_DIALOG_TAG);
        next = RetryStrategy + 107;
        containsTriggeringCondition = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return lastDigitsAndInstallmentSelectionDialog;
    }

    @Override 
    public final void getMifareReadData() {
        RetryStrategy = (containsTriggeringCondition + 71) % 128;
        // Forwards this callback to the flow's getValueOfTouchPositionAbsolute without changing
        // any view.
        paymentFlow.getValueOfTouchPositionAbsolute();
        int next = RetryStrategy + 85;
        containsTriggeringCondition = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    private void hideContactlessButton() {
        runOnUiThread(() -> {
            containsTriggeringCondition = (RetryStrategy + 9) % 128;
            View findViewById = findViewById(com.ixvaza.mpossdk.R.id.goContactlessButton);
            // The layout may lack the contactless button, so a missing view is skipped; 8 is
            // View.GONE, which also frees its space.
            if (findViewById != null) {
                RetryStrategy = (containsTriggeringCondition + 23) % 128;
                findViewById.setVisibility(8);
            }
            int next = containsTriggeringCondition + 35;
            RetryStrategy = next % 128;
            if (next % 2 == 0) {
                int trap = 80 / 0;
            }
        });
        containsTriggeringCondition = (RetryStrategy + 49) % 128;
    }

    /**
     * Case 3. Shows the cash confirmation only when no fragment with its tag is attached, so
     * repeated messages do not stack dialogs. args[1] becomes the text, and the tag goes into
     * newInstance so onPositive can recognise the answer.
     */
    private static Object showCashConfirmDialog(Object[] objArr) {
        MaterialPaymentWithQposReaderActivity materialPaymentWithQposReaderActivity = (MaterialPaymentWithQposReaderActivity) objArr[0];
        String str = (String) objArr[1];
        RetryStrategy = (containsTriggeringCondition + 71) % 128;
        if (materialPaymentWithQposReaderActivity.getSupportFragmentManager().findFragmentByTag(CONFIRM_CASH_PAYMENT_DIALOG_TAG) == null) {
            int next = RetryStrategy + 21;
            containsTriggeringCondition = next % 128;
            Resources resources = materialPaymentWithQposReaderActivity.getResources();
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
            int next = containsTriggeringCondition + 41;
            RetryStrategy = next % 128;
            // A localization-error answer goes to case 25 with an empty Intent, which sets
            // RESULT_OK and finishes; a cash-confirm answer tells the flow; answers from any other
            // dialog are ignored.
            boolean isLocalizationError = str.equals(LOCALIZATION_ERROR_DIALOG_TAG);
            if (next % 2 == 0) {
                int trap = 96 / 0;
            }
            if (!isLocalizationError) {
                if (str.equals(CONFIRM_CASH_PAYMENT_DIALOG_TAG)) {
                    containsTriggeringCondition = (RetryStrategy + 85) % 128;
                    paymentFlow.onCashPaymentConfirmed();
                }
                return;
            }
            dispatch(new Object[]{this, new Intent()}, 602092304, -602092279, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(1) + 1783408180);
            containsTriggeringCondition = (RetryStrategy + 89) % 128;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override 
    public void onNegative(String str) {
        RetryStrategy = (containsTriggeringCondition + 39) % 128;
        int c2 = -1;
        // The hash switch narrows by String.hashCode and equals confirms, as a Java string switch
        // does; an unknown tag keeps c2 at -1 and returns without action.
        switch (str.hashCode()) {
            case -1920412210:
                if (str.equals("LOCATION_PERMISSIONS_NVER_ASK_DIALOG_TAG")) {
                    containsTriggeringCondition = (RetryStrategy + 25) % 128;
                    c2 = 0;
                }
                break;
            case -992225439:
                if (str.equals("BLUETOOTH_PERMISSIONS_SHOW_RATIONALE_DIALOG_TAG")) {
                    RetryStrategy = (containsTriggeringCondition + 55) % 128;
                    c2 = 1;
                }
                break;
            case 764313416:
                if (str.equals("LOCATION_PERMISSIONS_SHOW_RATIONALE_DIALOG_TAG")) {
                    containsTriggeringCondition = (RetryStrategy + 109) % 128;
                    c2 = 2;
                }
                break;
        }
        // Declining the Bluetooth rationale ends the payment through setMaxEms; declining either
        // location dialog tells the flow that location permissions were denied.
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
        paymentFlow.onLocationPermissionsDenied();
    }

    @Override 
    public final void showReadersBottomSheet() {
        logContext.log("qpos\u00a0view: showReadersBottomSheet");
        // The check and change are posted to the UI thread; the sheet moves from state 4 to state
        // 3 only if it is in state 4 when the post runs.
        runOnUiThread(() -> {
            containsTriggeringCondition = (RetryStrategy + 67) % 128;
            startUpdate stateupdate = readerController;
            if (stateupdate.addByteArrays.getState() == 4) {
                RetryStrategy = (containsTriggeringCondition + 1) % 128;
                containsTriggeringCondition = (RetryStrategy + 103) % 128;
                stateupdate.addByteArrays.setState(3);
            }
        });
        int next = containsTriggeringCondition + 95;
        RetryStrategy = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Reads the readers-sheet state through the activity in args[0] and only considers setting it
     * to 4 when it is in another state.
     */
    public static Object collapseReadersBottomSheet(Object[] objArr) {
        MaterialPaymentWithQposReaderActivity materialPaymentWithQposReaderActivity = (MaterialPaymentWithQposReaderActivity) objArr[0];
        startUpdate stateupdate = materialPaymentWithQposReaderActivity.readerController;
        if (stateupdate.addByteArrays.getState() != 4) {
            int next = RetryStrategy + 59;
            containsTriggeringCondition = next % 128;
            if (next % 2 == 0) {
                stateupdate.addByteArrays.setState(4);
                RetryStrategy = (containsTriggeringCondition + 61) % 128;
            }
        } else {
            RetryStrategy = (containsTriggeringCondition + 21) % 128;
        }
        return null;
    }

    @Override 
    public final void hideReadersBottomSheet() {
        // The hiding itself is done by HideReadersBottomSheetTask, posted to the UI thread with
        // this activity.
        runOnUiThread(new HideReadersBottomSheetTask(this));
        int next = containsTriggeringCondition + 49;
        RetryStrategy = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override 
    public final void getCertificateNotAfter() {
        runOnUiThread(() -> {
            containsTriggeringCondition = (RetryStrategy + 119) % 128;
            // Calls addByteArrays on the controller's isValidPerfMetric member from the UI thread.
            readerController.isValidPerfMetric.addByteArrays();
            RetryStrategy = (containsTriggeringCondition + 39) % 128;
        });
        int next = RetryStrategy + 85;
        containsTriggeringCondition = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Reports true while the readers sheet is in any state other than 4, and false when it is in
     * state 4.
     */
    @Override 
    public final boolean setViewTopMarginAndGravity() {
        startUpdate stateupdate = readerController;
        if (stateupdate.addByteArrays.getState() != 4) {
            RetryStrategy = (containsTriggeringCondition + 13) % 128;
            return true;
        }
        containsTriggeringCondition = (RetryStrategy + 73) % 128;
        return false;
    }

    @Override 
    public final void showLoading(String str) {
        analyticsLogger.getValue().logEvent(new ScreenViewEvent("ProcessingCard", "MaterialPaymentWithQposReaderActivity"));
        runOnUiThread(() -> {
            loadingView.show(str);
            // the contactless wait dialog mirrors the loading state while it is shown
            if (((Boolean) dispatch(new Object[]{this}, 558846836, -558846819, System.identityHashCode(this))).booleanValue()) {
                RetryStrategy = (containsTriggeringCondition + 29) % 128;
                findContactlessDialog().loadingView.show(str);
            }
            int next = containsTriggeringCondition + 11;
            RetryStrategy = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        });
        int next = RetryStrategy + 119;
        containsTriggeringCondition = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override 
    public final void hideLoading() {
        runOnUiThread(() -> {
            loadingView.hide();
            // Same condition as showLoading, so the contactless dialog's loading view is hidden
            // only in the case where showLoading would have shown it.
            if (((Boolean) dispatch(new Object[]{this}, 558846836, -558846819, System.identityHashCode(this))).booleanValue()) {
                int next = RetryStrategy + 23;
                containsTriggeringCondition = next % 128;
                findContactlessDialog().loadingView.hide();
                if (next % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            }
            RetryStrategy = (containsTriggeringCondition + 19) % 128;
        });
        containsTriggeringCondition = (RetryStrategy + 103) % 128;
    }

    @Override 
    public void setTitle(String str) {
        // Writes the custom toolbar's title view rather than the activity's own title, so callers
        // need the layout from case 20 to be set.
        containsTriggeringCondition = (RetryStrategy + 75) % 128;
        ((TextView) findViewById(com.ixvaza.mpossdk.R.id.tv_toolbarTitle)).setText(str);
        containsTriggeringCondition = (RetryStrategy + 101) % 128;
    }

    private void setToolbarSubtitle(String str) {
        int next = RetryStrategy + 91;
        containsTriggeringCondition = next % 128;
        if (next % 2 != 0) {
            int trap = 2 / 0;
        }
        // A null subtitle leaves the view as the layout declares it; otherwise the view is made
        // visible (0 is View.VISIBLE) and filled.
        if (str != null) {
            TextView textView = (TextView) findViewById(com.ixvaza.mpossdk.R.id.tv_toolbarSubtitle);
            textView.setVisibility(0);
            textView.setText(str);
        }
        RetryStrategy = (containsTriggeringCondition + 29) % 128;
    }

    private void requestPermissions() {
        // Bluetooth is requested before Location. The result is observed with this activity as
        // lifecycle owner: HasPermissions lets the flow go on, CantContinue tells it to stop, and
        // any other state is ignored.
        permissionChainer.chain(PermissionGroup.Bluetooth.INSTANCE).chain(PermissionGroup.Location.INSTANCE).requestPermissions().observe(this, state -> {
            int next = containsTriggeringCondition + 65;
            RetryStrategy = next % 128;
            if (next % 2 == 0) {
                int trap = 87 / 0;
            }
            if (state instanceof PermissionState.HasPermissions) {
                paymentFlow.getMifareReadData();
                return;
            }
            if (state instanceof PermissionState.CantContinue) {
                containsTriggeringCondition = (RetryStrategy + 57) % 128;
                paymentFlow.onPermissionsCantContinue();
            }
        });
        int next = RetryStrategy + 37;
        containsTriggeringCondition = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override 
    public final void requestEnableGPS() {
        containsTriggeringCondition = (RetryStrategy + 31) % 128;
        // Logs the request and builds a new LocationRequester on each call, replacing the one in
        // keyLoader.
        logContext.log("qpos view: requestEnableGPS");
        setupKeyLoader();
        int next = containsTriggeringCondition + 21;
        RetryStrategy = next % 128;
        if (next % 2 == 0) {
            int trap = 57 / 0;
        }
    }

    private void setupKeyLoader() {
        // The listener sends both outcomes back through the outer activity. Callbacks therefore
        // reach the current paymentFlow, and this anonymous object holds a reference to the
        // activity.
        LocationRequester keyloader = new LocationRequester(activityStarter, resultHandler.getValue(), locationProvider, paymentFlow.RefundSerializer().currencyConfig.getOptionHolder(), new LocationRequester.Callbacks() {
            @Override 
            public final void onPermissionDenied() {
                MaterialPaymentWithQposReaderActivity.this.paymentFlow.getSupportButtonTintMode();
            }

            @Override 
            public final void onRequestRejected() {
                MaterialPaymentWithQposReaderActivity.this.showLocationPermissionDialog();
            }
        });
        // Assigned before execute, so a rejection callback from execute already finds keyLoader
        // set when it opens showLocationPermissionDialog.
        keyLoader = keyloader;
        // This callback runs once the location settings are satisfied and tells the paymentFlow to
        // continue.
        keyloader.execute(() -> {
            RetryStrategy = (containsTriggeringCondition + 87) % 128;
            paymentFlow.onLocationEnabled();
            int next = RetryStrategy + 97;
            containsTriggeringCondition = next % 128;
            if (next % 2 != 0) {
                int trap = 91 / 0;
            }
        });
        RetryStrategy = (containsTriggeringCondition + 79) % 128;
    }

    private GenericAlertDialog genericAlertDialog;
    private ReaderDeviceList deviceAdapter;

    @Override
    public final void setupBatteryChargeIndicator(final double aux, final boolean z) {
        int stateA2 = 2 % 2;
        this.logContext.log("qpos view: setupBatteryChargeIndicator " + aux);
        final CardTransactionStateConfirmTransaction walletBinding = this.readerSelectorHolder;
        // The condition asks the flow's shouldBlink each time it is invoked, so the low-battery
        // blink follows the flow's current answer instead of a value fixed when the icon was set.
        final Function0<Boolean> function0 = new Function0<Boolean>() {
            @Override
            public final Boolean invoke() {
                int i5 = 2 % 2;
                int i6 = RetryStrategy + 109;
                containsTriggeringCondition = i6 % 128;
                int i7 = i6 % 2;
                Boolean b = MaterialPaymentWithQposReaderActivity.this.paymentFlow.shouldBlink();
                int i8 = RetryStrategy + 65;
                containsTriggeringCondition = i8 % 128;
                int i9 = i8 % 2;
                return b;
            }
        };
        final View next = walletBinding.batteryAsset;
        ImageView next2 = walletBinding.batteryImage;
        final ImageView next3 = walletBinding.emptyIndicator;
        final BlinkCondition blinkCondition = new BlinkCondition(function0);
        int stateA3 = com.ixvaza.mpossdk.R.drawable.battery_full;
        Log.e("Battery total: ", String.valueOf(aux));
        // The empty indicator is hidden (8 is View.GONE) on every update, so it only appears again
        // if this call takes the low-battery branch.
        next3.setVisibility(8);
        double d = aux;
        if (z) {
            stateA3 = com.ixvaza.mpossdk.R.drawable.battery_charging;
        } else {
            if (d > 0.40d) {
                int i1 = containsTriggeringCondition + 109;
                int i2 = i1 % 128;
                RetryStrategy = i2;
                int i3 = i1 % 2;
                if (d < 0.75d) {
                    i2 += 109;
                    containsTriggeringCondition = i2 % 128;
                    stateA3 = com.ixvaza.mpossdk.R.drawable.battery_three_quarter;
                    if (i2 % 2 != 0) {
                        int i4 = 80 / 0;
                    }
                }
            }
            if (d < 0.40d) {
                int i = com.ixvaza.mpossdk.R.drawable.battery_low_1;
                next3.setVisibility(0);
                // The set runs a 1 ms fade out and then a 1 ms fade in, each after an 800 ms
                // delay, about 1.6 seconds per cycle; the listener receives the set and the blink
                // condition.
                AnimatorSet animatorSet = new AnimatorSet();
                ObjectAnimator objectAnimatorOfFloat = ObjectAnimator.ofFloat(next3, "alpha", 0.0f, 1.0f);
                objectAnimatorOfFloat.setDuration(1L);
                objectAnimatorOfFloat.setStartDelay(800L);
                ObjectAnimator objectAnimatorOfFloat2 = ObjectAnimator.ofFloat(next3, "alpha", 1.0f, 0.0f);
                objectAnimatorOfFloat2.setDuration(1L);
                objectAnimatorOfFloat2.setStartDelay(800L);
                animatorSet.playSequentially(objectAnimatorOfFloat2, objectAnimatorOfFloat);
                animatorSet.addListener(new BlinkAnimatorListener(blinkCondition, animatorSet));
                animatorSet.start();
                stateA3 = i;
                int i1 = containsTriggeringCondition + 1;
                RetryStrategy = i1 % 128;
                int i2 = i1 % 2;
            }
        }
        // The chosen icon is applied and the battery views made visible (0 is View.VISIBLE),
        // whichever branch picked the drawable.
        next2.setImageDrawable(ResourcesCompat.getDrawable(getResources(), stateA3, null));
        next.setVisibility(0);
        this.readerSelectorHolder.batteryAsset.setVisibility(0);
        int i1 = containsTriggeringCondition + 17;
        RetryStrategy = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void requestTurnOnBluetooth() {
        int stateA2 = 2 % 2;
        this.logContext.log("qpos view: requestTurnOnBluetooth");
        // The Bluetooth badge is shown first, so the picture changes even when the request below
        // is not sent.
        setCardImage(this.bluetoothBadge);
        Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
        // From API 31 the enable request needs BLUETOOTH_CONNECT; without it the method returns
        // and nothing is launched. Request code 1 marks the result of this request.
        if (Build.VERSION.SDK_INT >= 31) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") != 0) {
                return;
            }
            int i1 = containsTriggeringCondition + 115;
            RetryStrategy = i1 % 128;
            int i2 = i1 % 2;
        }
        int i1 = RetryStrategy + 23;
        containsTriggeringCondition = i1 % 128;
        int i2 = i1 % 2;
        startActivityForResult(intent, 1);
    }

    @Override
    public final void showReaderDisconnected() {
        try {
            int stateA2 = 2 % 2;
            this.logContext.log("qpos view: showReaderDisconnected");
            resetScreen();
            setCardImage(this.waitBadge);
            // The disconnected text goes through case 14 (-1263724291 + 1263724305), so it reaches
            // messageText on the UI thread.
            dispatch(new Object[]{this, getString(com.ixvaza.mpossdk.R.string.disconnected_reader)},
                    -1263724291, 1263724305,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) + 1545229900);
            // On the UI thread the readers list is refreshed, the selector goes back to its
            // default name, the battery is hidden (8 is View.GONE) and the device list selection
            // is cleared.
            runOnUiThread(() -> {
                int i2 = 2 % 2;
                int i3 = containsTriggeringCondition + 35;
                RetryStrategy = i3 % 128;
                int i4 = i3 % 2;
                refreshReaderViews();
                this.readerSelectorHolder.selectorButtonName.setText(getString(com.ixvaza.mpossdk.R.string.readerDefaultText));
                this.readerSelectorHolder.batteryAsset.setVisibility(8);
                ReaderDeviceList.DeviceAdapter.clearSelection(this.deviceAdapter.adapter);
                int i5 = containsTriggeringCondition + 33;
                RetryStrategy = i5 % 128;
                if (i5 % 2 == 0) {
                    throw null;
                }
            });
            int i1 = RetryStrategy + 119;
            containsTriggeringCondition = i1 % 128;
            if (i1 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void showProcessingCard() {
        int stateA2 = 2 % 2;
        int i = RetryStrategy + 101;
        containsTriggeringCondition = i % 128;
        int i1 = i % 2;
        // Writes messageText directly instead of through case 14, so callers must already be on
        // the UI thread.
        showProgressMessage(getString(com.ixvaza.mpossdk.R.string.processing_card));
        int i2 = containsTriggeringCondition + 1;
        RetryStrategy = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void showWaitingPin() {
        int stateA2 = 2 % 2;
        int i = containsTriggeringCondition + 105;
        RetryStrategy = i % 128;
        if (i % 2 == 0) {
            // Same direct write as showProcessingCard, with the waiting-for-PIN text.
            showProgressMessage(getString(com.ixvaza.mpossdk.R.string.waiting_pin));
            int unused = 34 / 0;
        } else {
            showProgressMessage(getString(com.ixvaza.mpossdk.R.string.waiting_pin));
        }
        int i2 = containsTriggeringCondition + 15;
        RetryStrategy = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public final void onDeviceAdded(final BluetoothDevice device) {
        int stateA2 = 2 % 2;
        LogElement element = this.logContext;
        StringBuilder builder = new StringBuilder().append("qpos view: addConnectionOption : ");
        String name;
        // From API 31 a device name can only be read with BLUETOOTH_CONNECT, so without it the log
        // gets the placeholder name string instead.
        if (Build.VERSION.SDK_INT >= 31) {
            int i1 = containsTriggeringCondition + 21;
            RetryStrategy = i1 % 128;
            boolean granted;
            if (i1 % 2 == 0) {
                int checkSelfPermission = ContextCompat.checkSelfPermission(this,
                        "android.permission.BLUETOOTH_CONNECT");
                int i2 = 72 / 0;
                granted = checkSelfPermission == 0;
            } else {
                granted = ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == 0;
            }
            if (granted) {
                name = device.getName();
            } else {
                int i2 = RetryStrategy + 75;
                containsTriggeringCondition = i2 % 128;
                if (i2 % 2 != 0) {
                    getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
                    ((Object) null).hashCode();
                    throw null;
                }
                name = getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
            }
        } else {
            name = device.getName();
        }
        element.log(builder.append(name).toString());
        // Adding the device to the list is posted to the UI thread through ActivityDeviceTask.
        runOnUiThread(new ActivityDeviceTask(this, device));
    }

    /**
     * Case 5. The placeholder row is removed once a real device arrives. A device already in the
     * list is not added again, so repeated discovery events do not duplicate rows, and the adapter
     * is refreshed only when a device was added.
     */
    private static Object registerDevice(Object[] objArr) {
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) objArr[0];
        BluetoothDevice bluetoothDevice = (BluetoothDevice) objArr[1];
        int stateA2 = 2 % 2;
        ReaderDeviceList.DeviceAdapter adapter = activity.deviceAdapter.adapter;
        if (adapter.rows.contains(adapter.placeholder)) {
            adapter.rows.remove(adapter.placeholder);
        }
        if (!adapter.devices.contains(bluetoothDevice)) {
            int i1 = containsTriggeringCondition + 35;
            RetryStrategy = i1 % 128;
            int i2 = i1 % 2;
            adapter.devices.add(bluetoothDevice);
            adapter.notifyDataSetChanged();
        }
        int i1 = containsTriggeringCondition + 31;
        RetryStrategy = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Case 7. The device name is read twice, once for the log and once for the connecting text,
     * each time with the BLUETOOTH_CONNECT check on API 31 and later.
     */
    private static Object showConnectingTo(Object[] args) {
        try {
            MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
            BluetoothDevice device = (BluetoothDevice) args[1];
            int stateA2 = 2 % 2;
            LogElement element = activity.logContext;
            StringBuilder append = new StringBuilder().append("qpos view: showConnectingTo ");
            String string1;
            if (Build.VERSION.SDK_INT >= 31
                    && ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT") != 0) {
                int i1 = RetryStrategy + 99;
                containsTriggeringCondition = i1 % 128;
                if (i1 % 2 != 0) {
                    activity.getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
                    ((Object) null).hashCode();
                    throw null;
                }
                string1 = activity.getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
            } else {
                string1 = device.getName();
                int i1 = containsTriggeringCondition + 35;
                RetryStrategy = i1 % 128;
                int i2 = i1 % 2;
            }
            element.log(append.append(string1).toString());
            activity.resetScreen();
            activity.setCardImage(activity.waitBadge);
            // The connecting text takes the device name, or the placeholder name, as its single
            // format argument.
            int connectingWith = com.ixvaza.mpossdk.R.string.connecting_with;
            Object[] formatArgs = new Object[1];
            String string2;
            if (Build.VERSION.SDK_INT >= 31) {
                int i1 = containsTriggeringCondition + 71;
                RetryStrategy = i1 % 128;
                if (i1 % 2 == 0) {
                    ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT");
                    ((Object) null).hashCode();
                    throw null;
                }
                if (ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT") != 0) {
                    string2 = activity.getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
                } else {
                    string2 = device.getName();
                }
            } else {
                string2 = device.getName();
            }
            formatArgs[0] = string2;
            dispatch(new Object[]{activity, activity.getString(connectingWith, formatArgs)}, -1263724291, 1263724305,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) + 1545229900);
            // The selector and device list are updated on the UI thread after the text change was
            // queued through case 14.
            activity.runOnUiThread(() -> activity.showConnectingDevice(device));
            int i1 = containsTriggeringCondition + 7;
            RetryStrategy = i1 % 128;
            int i2 = i1 % 2;
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Refreshes the readers list, hides the battery views, then writes the device name, or the
     * placeholder without BLUETOOTH_CONNECT on API 31 and later, on the selector and marks the
     * device selected in the list.
     */
    public final void showConnectingDevice(BluetoothDevice device) {
        int stateA2 = 2 % 2;
        int i1 = RetryStrategy + 117;
        containsTriggeringCondition = i1 % 128;
        CardTransactionStateConfirmTransaction binding;
        boolean checkPermission;
        if (i1 % 2 != 0) {
            refreshReaderViews();
            this.readerSelectorHolder.batteryAsset.setVisibility(44);
            binding = this.readerSelectorHolder;
            checkPermission = Build.VERSION.SDK_INT >= 122;
        } else {
            refreshReaderViews();
            this.readerSelectorHolder.batteryAsset.setVisibility(8);
            binding = this.readerSelectorHolder;
            checkPermission = Build.VERSION.SDK_INT >= 31;
        }
        boolean nameAvailable = true;
        if (checkPermission) {
            int i3 = containsTriggeringCondition + 1;
            RetryStrategy = i3 % 128;
            if (i3 % 2 == 0) {
                int checkSelfPermission = ContextCompat.checkSelfPermission(this,
                        "android.permission.BLUETOOTH_CONNECT");
                int i4 = 86 / 0;
                nameAvailable = checkSelfPermission == 0;
            } else {
                nameAvailable = ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == 0;
            }
        }
        String string1;
        if (!nameAvailable) {
            int i3 = containsTriggeringCondition + 47;
            RetryStrategy = i3 % 128;
            if (i3 % 2 == 0) {
                string1 = getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
                int i4 = 99 / 0;
            } else {
                string1 = getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
            }
        } else {
            string1 = device.getName();
        }
        binding.selectorButtonName.setText(string1);
        ReaderDeviceList.DeviceAdapter.selectDeviceOf(this.deviceAdapter.adapter, device);
    }

    /**
     * Chooses the reader picture: the MagicPos and the QPOS mini have their own drawables, and every other
     * model falls back to the generic Bluetooth QPOS icon.
     */
    private static int readerImageResource(ReaderModel readerModel) {
        int stateA2 = 2 % 2;
        int i1 = containsTriggeringCondition + 53;
        RetryStrategy = i1 % 128;
        // ReaderModel is switched as an enum, so a null model makes the switch throw
        // NullPointerException.
        switch (readerModel) {
            case GardazoMagicPos: {
                int magicpos16 = com.ixvaza.mpossdk.R.drawable.magicpos_16;
                int i2 = containsTriggeringCondition + 63;
                RetryStrategy = i2 % 128;
                int i3 = i2 % 2;
                return magicpos16;
            }
            default:
                break;
        }
        int i3 = RetryStrategy + 35;
        containsTriggeringCondition = i3 % 128;
        int i4 = i3 % 2;
        switch (readerModel) {
            case GardazoQposMini:
                return com.ixvaza.mpossdk.R.drawable.icn_reader_qpos_mini;
            default: {
                int icQposBt = com.ixvaza.mpossdk.R.drawable.ic_qpos_bt;
                int i5 = RetryStrategy + 93;
                containsTriggeringCondition = i5 % 128;
                int i6 = i5 % 2;
                return icQposBt;
            }
        }
    }

    /**
     * Logs the connected device, resets the screen, shows the initializing text through case 14
     * and then lets PosConnectedRunnable update the views on the UI thread.
     */
    @Override
    public final void onPosConnected(final BluetoothDevice device) {
        try {
            int stateA2 = 2 % 2;
            LogElement element = this.logContext;
            StringBuilder builder = new StringBuilder().append("qpos view: posIsConnected : ");
            String string1;
            if (Build.VERSION.SDK_INT >= 31) {
                if (ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") != 0) {
                    int i1 = containsTriggeringCondition + 95;
                    RetryStrategy = i1 % 128;
                    if (i1 % 2 == 0) {
                        getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    string1 = getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
                } else {
                    int i1 = containsTriggeringCondition + 9;
                    RetryStrategy = i1 % 128;
                    int i2 = i1 % 2;
                    string1 = device.getName();
                }
            } else {
                string1 = device.getName();
            }
            element.log(builder.append(string1).toString());
            resetScreen();
            dispatch(new Object[]{this, getString(com.ixvaza.mpossdk.R.string.initializing)}, -1263724291,
                    1263724305,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) + 1545229900);
            runOnUiThread(new PosConnectedRunnable(this, device));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Case 23. Writes the device name, or the placeholder name when it cannot be read, on the
     * selector and selects the device in the list; it reaches the views directly, so it belongs on
     * the UI thread.
     */
    public static Object showDeviceName(Object[] objArr) {
        int nameVisible = 0;
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) objArr[0];
        BluetoothDevice device = (BluetoothDevice) objArr[1];
        int stateA2 = 2 % 2;
        int i2 = RetryStrategy + 5;
        containsTriggeringCondition = i2 % 128;
        CardTransactionStateConfirmTransaction walletBinding;
        boolean checkPermission;
        if (i2 % 2 != 0) {
            walletBinding = activity.readerSelectorHolder;
            checkPermission = Build.VERSION.SDK_INT >= 82;
        } else {
            walletBinding = activity.readerSelectorHolder;
            checkPermission = Build.VERSION.SDK_INT >= 31;
            if (!checkPermission) {
                nameVisible = 1;
            }
        }
        if (checkPermission
                && ContextCompat.checkSelfPermission(activity, "android.permission.BLUETOOTH_CONNECT") == 0) {
            int i3 = containsTriggeringCondition + 9;
            int i4 = i3 % 128;
            RetryStrategy = i4;
            if (i3 % 2 != 0) {
                nameVisible = 1;
            }
            i4 += 105;
            containsTriggeringCondition = i4 % 128;
            int i5 = i4 % 2;
        }
        String string;
        if (nameVisible == 0) {
            int i3 = RetryStrategy + 21;
            containsTriggeringCondition = i3 % 128;
            int i4 = i3 % 2;
            string = activity.getString(com.ixvaza.mpossdk.R.string.device_name_when_no_bluetooth);
        } else {
            string = device.getName();
        }
        walletBinding.selectorButtonName.setText(string);
        ReaderDeviceList.DeviceAdapter.selectDeviceOf(activity.deviceAdapter.adapter, device);
        return null;
    }



    @Override
    public final void showWaitingForCardRemoval() {
        try {
            int i = 2 % 2;
            int i2 = (RetryStrategy + 17) % 128;
            containsTriggeringCondition = i2;
            if (i2 % 2 == 0) {
                logContext.log("qpos view: waitingForCardRemoval");
                // The card animation of the previous prompt is stopped before the remove-card text
                // is shown and the readers list refreshed.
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
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onWaitingCardState(boolean isFirstInsert) {
        int i = 2 % 2;
        logContext.log("qpos view: posIsWaitingCard");
        // The prompt comes first, then the flow's setCardinalityValue decides whether the
        // waiting-card handler also runs.
        showSwipePrompt(isFirstInsert);
        if (paymentFlow.setCardinalityValue()) {
            int i2 = (containsTriggeringCondition + 15) % 128;
            RetryStrategy = i2;
            int i3 = i2 % 2;
            handleFlowWaitingCard();
        }
        // In the orchestrator's chip state the reader is told it is ready; in any other state the
        // card animation starts on the UI thread.
        if (readerAnimationsOrchestrator.isStateChip()) {
            int i4 = (containsTriggeringCondition + 63) % 128;
            RetryStrategy = i4;
            if (i4 % 2 == 0) {
                checkReaderReady();
                int i5 = 53 / 0;
            } else {
                checkReaderReady();
            }
            int i6 = (RetryStrategy + 75) % 128;
            containsTriggeringCondition = i6;
            if (i6 % 2 != 0) {
                int i7 = 65 / 0;
            }
        } else {
            startCardAnimationOnUi();
        }
    }

    private void checkReaderReady() {
        int i = 2 % 2;
        int i2 = (RetryStrategy + 57) % 128;
        containsTriggeringCondition = i2;
        int i3 = i2 % 2;
        // The flow's containsTriggeringCondition value is passed on as the argument of
        // readerIsReady.
        readerAnimationsOrchestrator.readerIsReady(paymentFlow.containsTriggeringCondition());
        RetryStrategy = (containsTriggeringCondition + 101) % 128;
    }

    private void showSwipePrompt(boolean isFirstInsert) {
        try {
            int i = 2 % 2;
            // isFirstInsert picks the swipe-only prompt; otherwise the prompt offers swiping or
            // inserting the card.
            if (isFirstInsert) {
                int i2 = (containsTriggeringCondition + 47) % 128;
                RetryStrategy = i2;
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
            int i3 = (RetryStrategy + 9) % 128;
            containsTriggeringCondition = i3;
            if (i3 % 2 != 0) {
                int i4 = 32 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void startCardAnimationOnUi() {
        int i = 2 % 2;
        runOnUiThread(() -> {
            int i2 = 2 % 2;
            int i3 = (containsTriggeringCondition + 115) % 128;
            RetryStrategy = i3;
            int i4 = i3 % 2;
            // The animation runs on the UI thread with the flow's containsTriggeringCondition
            // value as its argument, the same value checkReaderReady passes.
            readerAnimationsOrchestrator.startCardAnimation(paymentFlow.containsTriggeringCondition());
            int i5 = (RetryStrategy + 43) % 128;
            containsTriggeringCondition = i5;
            int i6 = i5 % 2;
        });
        int i7 = (RetryStrategy + 39) % 128;
        containsTriggeringCondition = i7;
        if (i7 % 2 != 0) {
            int i8 = 21 / 0;
        }
    }

    /**
     * Stops the previous card animation, shows the magnetic-card-swiped text through case 14 and
     * refreshes the readers list.
     */
    private static Object showMagneticCardSwiped(Object[] args) {
        try {
            MaterialPaymentWithQposReaderActivity materialPaymentWithQposReaderActivity = (MaterialPaymentWithQposReaderActivity) args[0];
            int i = 2 % 2;
            int i2 = (RetryStrategy + 27) % 128;
            containsTriggeringCondition = i2;
            int i3 = i2 % 2;
            materialPaymentWithQposReaderActivity.logContext.log("qpos view: magneticCardSwiped");
            materialPaymentWithQposReaderActivity.clearCardPrompt();
            Object[] objArr = new Object[]{materialPaymentWithQposReaderActivity, materialPaymentWithQposReaderActivity.getString(com.ixvaza.mpossdk.R.string.magnetic_card_swiped)};
            dispatch(objArr, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
            materialPaymentWithQposReaderActivity.refreshReaderViews();
            RetryStrategy = (containsTriggeringCondition + 75) % 128;
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void showProcessingContactless() {
        try {
            int i = 2 % 2;
            int i2 = (RetryStrategy + 71) % 128;
            containsTriggeringCondition = i2;
            int i3 = i2 % 2;
            logContext.log("qpos view: magneticCardSwiped");
            // The contactless processing text goes through case 14, and the readers list is
            // refreshed.
            Object[] objArr = new Object[]{this, getString(com.ixvaza.mpossdk.R.string.processing_contactless_card)};
            dispatch(objArr, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
            refreshReaderViews();
            containsTriggeringCondition = (RetryStrategy + 101) % 128;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void showChipCardDetected() {
        try {
            int i = 2 % 2;
            logContext.log("qpos view: chipCardInserted");
            // The chip-detected text goes through case 14,
            // SaleFragmentspecialinlinedinjectdefault3 runs on the UI thread, and showProcessing
            // writes the processing text; on the UI thread case 14 runs at once, so the processing
            // text is the one that remains.
            clearCardPrompt();
            Object[] objArr = new Object[]{this, getString(com.ixvaza.mpossdk.R.string.chip_card_detected)};
            dispatch(objArr, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
            runOnUiThread(new SaleFragmentspecialinlinedinjectdefault3(this));
            showProcessing(getString(com.ixvaza.mpossdk.R.string.processing_card));
            containsTriggeringCondition = (RetryStrategy + 55) % 128;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stops the card animations with true, where clearCardPrompt and stopReaderAnimations pass
     * false.
     */
    public static Object stopCardAnimations(Object[] args) {
        MaterialPaymentWithQposReaderActivity materialPaymentWithQposReaderActivity = (MaterialPaymentWithQposReaderActivity) args[0];
        int i = 2 % 2;
        int i2 = (RetryStrategy + 25) % 128;
        containsTriggeringCondition = i2;
        int i3 = i2 % 2;
        materialPaymentWithQposReaderActivity.readerAnimationsOrchestrator.stopCardAnimations(true);
        int i4 = (RetryStrategy + 83) % 128;
        containsTriggeringCondition = i4;
        if (i4 % 2 != 0) {
            throw null;
        }
        return null;
    }

    @Override
    public final void showInvalidCardInserted() {
        try {
            int i = 2 % 2;
            int i2 = (RetryStrategy + 99) % 128;
            containsTriggeringCondition = i2;
            if (i2 % 2 == 0) {
                logContext.log("qpos view: invalidCardInserted");
                // The card animation is stopped before the invalid-card text is shown through case
                // 14.
                clearCardPrompt();
                Object[] objArr = new Object[]{this, getString(com.ixvaza.mpossdk.R.string.invalid_card_inserted)};
                dispatch(objArr, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
                containsTriggeringCondition = (RetryStrategy + 51) % 128;
                return;
            }
            logContext.log("qpos view: invalidCardInserted");
            clearCardPrompt();
            Object[] objArr = new Object[]{this, getString(com.ixvaza.mpossdk.R.string.invalid_card_inserted)};
            dispatch(objArr, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
            ((Object) null).hashCode();
            throw null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void showInvalidCardSwiped() {
        try {
            int i = 2 % 2;
            int i2 = (RetryStrategy + 13) % 128;
            containsTriggeringCondition = i2;
            if (i2 % 2 != 0) {
                logContext.log("qpos view: invalidCardSwiped");
                // Same sequence as showInvalidCardInserted, with the text for a swiped card that
                // could not be read.
                clearCardPrompt();
                dispatch(new Object[]{this, getString(com.ixvaza.mpossdk.R.string.could_read_swiped_card)}, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
                int i3 = 31 / 0;
            } else {
                logContext.log("qpos view: invalidCardSwiped");
                clearCardPrompt();
                dispatch(new Object[]{this, getString(com.ixvaza.mpossdk.R.string.could_read_swiped_card)}, -1263724291, 1263724305, 1545229900 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1));
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Case 21, reached from onReaderModel. The issue dialog for the given reader model is shown
     * only when none is attached under its tag.
     */
    private static Object showMagneticCardIssue(Object[] args) {
        MaterialPaymentWithQposReaderActivity materialPaymentWithQposReaderActivity = (MaterialPaymentWithQposReaderActivity) args[0];
        ReaderModel readerModel = (ReaderModel) args[1];
        int i = 2 % 2;
        if (materialPaymentWithQposReaderActivity.getSupportFragmentManager().findFragmentByTag("magneticCardIssueDialogFragment") == null) {
            int i2 = (containsTriggeringCondition + 7) % 128;
            RetryStrategy = i2;
            int i3 = i2 % 2;
            CardReadingIssueDialogFragment.newInstance(readerModel).show(materialPaymentWithQposReaderActivity.getSupportFragmentManager(), "magneticCardIssueDialogFragment");
            if (i3 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
            RetryStrategy = (containsTriggeringCondition + 7) % 128;
        }
        return null;
    }

    @Override
    public final void showAlert(String s, String s1) {
        int i = 2 % 2;
        // The alert is built on the UI thread, and showGenericDialog hides the loading popup
        // before showing it.
        runOnUiThread(() -> {
            int i2 = 2 % 2;
            int i3 = (containsTriggeringCondition + 9) % 128;
            RetryStrategy = i3;
            int i4 = i3 % 2;
            showGenericDialog(s, s1);
            if (i4 == 0) {
                int i5 = 33 / 0;
            }
        });
        int i6 = (containsTriggeringCondition + 121) % 128;
        RetryStrategy = i6;
        if (i6 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final void showMessageDialog(String s, String s1) {
        int i = 2 % 2;
        // Posted to the UI thread; the message dialog has a single OK button and no callback.
        runOnUiThread(() -> {
            int i2 = 2 % 2;
            int i3 = (containsTriggeringCondition + 11) % 128;
            RetryStrategy = i3;
            int i4 = i3 % 2;
            showMessage(s, s1);
            if (i4 == 0) {
                int i5 = 32 / 0;
            }
            containsTriggeringCondition = (RetryStrategy + 119) % 128;
        });
        int i6 = (RetryStrategy + 73) % 128;
        containsTriggeringCondition = i6;
        if (i6 % 2 != 0) {
            int i7 = 16 / 0;
        }
    }

    /**
     * Default case of dispatch. Passes the boolean answer from onPermissionResult to the
     * permission chainer, which continues or stops its chain.
     */
    private static Object setPermissionResult(Object[] args) {
        MaterialPaymentWithQposReaderActivity materialPaymentWithQposReaderActivity = (MaterialPaymentWithQposReaderActivity) args[0];
        boolean booleanValue = ((Boolean) args[1]).booleanValue();
        int i = 2 % 2;
        int i2 = (containsTriggeringCondition + 105) % 128;
        RetryStrategy = i2;
        if (i2 % 2 == 0) {
            materialPaymentWithQposReaderActivity.permissionChainer.onPermissionResult(booleanValue);
            int i3 = 38 / 0;
        } else {
            materialPaymentWithQposReaderActivity.permissionChainer.onPermissionResult(booleanValue);
        }
        int i4 = (containsTriggeringCondition + 83) % 128;
        RetryStrategy = i4;
        int i5 = i4 % 2;
        return null;
    }

    @Override
    public final void showDuplicateTransactionDialog(String s) {
        int i = 2 % 2;
        // Hides the loading popup first so it does not cover the dialog; both buttons come back to
        // onButtonClick under the DIALOG_DUPLICATE_TRANSACTION_TAG tag.
        hideLoading();
        GenericAlert.Builder builder = new GenericAlert.Builder(GenericAlert.DialogType.DEFAULT);
        builder.setContentText(s).addButton(com.ixvaza.mpossdk.R.string.Cancelar, GenericAlert.ButtonStyle.DISMISS).addButton(com.ixvaza.mpossdk.R.string.realizar_de_todas_formas, GenericAlert.ButtonStyle.NORMAL);
        builder.build().show(getSupportFragmentManager(), "DIALOG_DUPLICATE_TRANSACTION_TAG");
        RetryStrategy = (containsTriggeringCondition + 61) % 128;
    }

    @Override
    public final void showReferPaymentDevice() {
        int i = 2 % 2;
        // The dialog has a single understood button and no callback, so closing it does not inform
        // the flow.
        new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT).setTitle(getString(com.ixvaza.mpossdk.R.string.dialog_error_title)).setContentText(com.ixvaza.mpossdk.R.string.refer_payment_device).addButton(getString(com.ixvaza.mpossdk.R.string.understood), GenericAlertDialog.ButtonStyle.NORMAL).build(this).show();
        int i2 = (RetryStrategy + 67) % 128;
        containsTriggeringCondition = i2;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onButtonClick(int i, int i2, String str) {
        int i3 = 2 % 2;
        int i4 = (containsTriggeringCondition + 123) % 128;
        RetryStrategy = i4;
        if (i4 % 2 == 0) {
            str.hashCode();
            str.equals("DIALOG_DUPLICATE_TRANSACTION_TAG");
            ((Object) null).hashCode();
            throw null;
        }
        str.hashCode();
        // i is the clicked button's text resource. The realizar_de_todas_formas button continues
        // through isOngoing; any other button, such as Cancelar, aborts with the
        // transaction-aborted title. Both show the processing text first, and other tags are
        // ignored.
        if (str.equals("DIALOG_DUPLICATE_TRANSACTION_TAG")) {
            showProcessing(getString(com.ixvaza.mpossdk.R.string.proccessing_card));
            if (i == com.ixvaza.mpossdk.R.string.realizar_de_todas_formas) {
                containsTriggeringCondition = (RetryStrategy + 89) % 128;
                paymentFlow.isOngoing();
            } else {
                paymentFlow.isValidPerfMetric(getString(com.ixvaza.mpossdk.R.string.transaction_aborted_title));
            }
        }
    }

    @Override
    public final void showEmvCardNotSupported() {
        int i = 2 % 2;
        // The dialog is built on the UI thread with the EMV-not-supported title and text.
        runOnUiThread(() -> {
            int i2 = 2 % 2;
            int i3 = (RetryStrategy + 65) % 128;
            containsTriggeringCondition = i3;
            int i4 = i3 % 2;
            showGenericDialog(getString(com.ixvaza.mpossdk.R.string.emv_card_not_supported_title), getString(com.ixvaza.mpossdk.R.string.emv_card_not_supported));
            RetryStrategy = (containsTriggeringCondition + 17) % 128;
        });
        containsTriggeringCondition = (RetryStrategy + 9) % 128;
    }

    private void showGenericDialog(String str, String str2) {
        int i = 2 % 2;
        // A null title becomes the generic error string and a null body becomes an empty string,
        // so the builder never gets null text.
        hideLoading();
        GenericAlertDialog.Builder builder = new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING);
        if (str == null) {
            int i2 = (RetryStrategy + 87) % 128;
            containsTriggeringCondition = i2;
            if (i2 % 2 != 0) {
                str = getString(com.ixvaza.mpossdk.R.string.error);
                int i4 = 84 / 0;
            } else {
                str = getString(com.ixvaza.mpossdk.R.string.error);
            }
        }
        GenericAlertDialog.Builder builder2 = builder.setTitle(str);
        if (str2 == null) {
            containsTriggeringCondition = (RetryStrategy + 123) % 128;
            int i5 = containsTriggeringCondition % 2;
            containsTriggeringCondition = (RetryStrategy + 83) % 128;
            int i6 = containsTriggeringCondition % 2;
            str2 = "";
        }
        builder2.setContentText(str2).addButton(getString(com.ixvaza.mpossdk.R.string.understood), GenericAlertDialog.ButtonStyle.NORMAL).build(this).show();
    }


    private Drawable placeholder;
    private GenericAlertDialog updateDialog;

    @Override
    public final void launchReaderForResult(Intent intent) {
        try {
            int zero = 2 % 2;
            int step = containsTriggeringCondition + 77;
            RetryStrategy = step % 128;
            int parity = step % 2;
            // Reader state, the stop runnable and the badge animation are cleared before the other
            // screen starts. The outgoing intent gets a boolean copied from this screen's intent,
            // which defaults to true when absent, under a key built at runtime. Request code 2
            // marks the result.
            clearReaderState();
            runStopOnUi();
            clearCopyInAnimation();
            char[] extraChars = {};
            byte extraKey = (byte) (107 - KeyEvent.getDeadChar(0, 0));
            int extraLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 30;
            Object[] extraOut = new Object[1];
            decryptString(extraChars, extraKey, extraLength, extraOut);
            String extraName = ((String) extraOut[0]).intern();
            Intent currentIntent = getIntent();
            char[] sourceChars = {};
            byte sourceKey = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(8) - 7);
            int sourceLength = 30 - KeyEvent.keyCodeFromString("");
            Object[] sourceOut = new Object[1];
            decryptString(sourceChars, sourceKey, sourceLength, sourceOut);
            intent.putExtra(extraName, currentIntent.getBooleanExtra(((String) sourceOut[0]).intern(), true));
            startActivityForResult(intent, 2);
            TransitionHelper.doTransitionWith(this, TransitionHelper.TRANSITION.FADE);
            int exitStep = RetryStrategy + 77;
            containsTriggeringCondition = exitStep % 128;
            int exitParity = exitStep % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void showWarningDialog(String title, String body) {
        int zero = 2 % 2;
        // Unlike showGenericDialog, the understood button here sends the activity and a null
        // intent to case 25, which builds an empty Intent and finishes with RESULT_OK.
        ensureInitialized();
        GenericAlertDialog.Builder builder = new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING);
        if (title == null) {
            int step = RetryStrategy + 87;
            containsTriggeringCondition = step % 128;
            int parity = step % 2;
            title = getString(com.ixvaza.mpossdk.R.string.error);
            int exitStep = containsTriggeringCondition + 105;
            RetryStrategy = exitStep % 128;
            int exitParity = exitStep % 2;
        }
        builder.setTitle(title)
                .setContentText(body == null ? "" : body)
                .addButton(getString(com.ixvaza.mpossdk.R.string.understood), GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                    try {
                        int pad = 2 % 2;
                        int tick = containsTriggeringCondition + 125;
                        RetryStrategy = tick % 128;
                        if (tick % 2 == 0) {
                            dispatch(new Object[]{this, null}, 602092304, -602092279,
                                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                    .invoke(null, null)).getApplicationContext().getResources()
                                    .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(1)
                                    + 1783408180);
                            Unit result = Unit.INSTANCE;
                            ((Object) null).hashCode();
                            throw null;
                        }
                        dispatch(new Object[]{this, null}, 602092304, -602092279,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(1)
                                + 1783408180);
                        return Unit.INSTANCE;
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                })
                .build(this)
                .show();
    }

    @Override
    public final void startReaderWithExtras(Intent intent) {
        try {
            int zero = 2 % 2;
            int step = containsTriggeringCondition + 111;
            RetryStrategy = step % 128;
            int parity = step % 2;
            // The new screen keeps this intent's action. A pending result adds one copied boolean,
            // defaulting to false; a second copied boolean, defaulting to true, is always added.
            // Then the new screen starts and this one finishes with a fade.
            intent.setAction(getIntent().getAction());
            if (hasPendingResult()) {
                int branchStep = containsTriggeringCondition + 31;
                RetryStrategy = branchStep % 128;
                int branchParity = branchStep % 2;
                char[] extraChars = {};
                byte extraKey = (byte) (-16777200 - Color.rgb(0, 0, 0));
                float distance = PointF.length(0.0F, 0.0F);
                int extraLength = 39 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                Object[] extraOut = new Object[1];
                decryptString(extraChars, extraKey, extraLength, extraOut);
                String extraName = ((String) extraOut[0]).intern();
                Intent currentIntent = getIntent();
                char[] sourceChars = {};
                byte sourceKey = (byte) (TextUtils.indexOf("", '0', 0) + 17);
                int sourceLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() + 21;
                Object[] sourceOut = new Object[1];
                decryptString(sourceChars, sourceKey, sourceLength, sourceOut);
                intent.putExtra(extraName, currentIntent.getBooleanExtra(((String) sourceOut[0]).intern(), false));
                int branchExit = RetryStrategy + 99;
                containsTriggeringCondition = branchExit % 128;
                int branchExitParity = branchExit % 2;
            }
            char[] startChars = {};
            byte startKey = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 89);
            int startLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 4;
            Object[] startOut = new Object[1];
            decryptString(startChars, startKey, startLength, startOut);
            String startExtra = ((String) startOut[0]).intern();
            Intent sourceIntent = getIntent();
            char[] flagChars = {};
            byte flagKey = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(0) + 71);
            int flagLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(16) - 81;
            Object[] flagOut = new Object[1];
            decryptString(flagChars, flagKey, flagLength, flagOut);
            intent.putExtra(startExtra, sourceIntent.getBooleanExtra(((String) flagOut[0]).intern(), true));
            startActivity(intent);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            int exitStep = containsTriggeringCondition + 15;
            RetryStrategy = exitStep % 128;
            if (exitStep % 2 == 0) {
                throw null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Overriding finish lets the reader cleanup also run on paths that only call finish, such as
     * setCancelResultAndFinish and finishWithResult; openResultAndFinish and startReaderWithExtras
     * clear before calling it, and it clears again.
     */
    @Override
    public void finish() {
        int zero = 2 % 2;
        int step = containsTriggeringCondition + 69;
        RetryStrategy = step % 128;
        int parity = step % 2;
        clearReaderState();
        runStopOnUi();
        clearCopyInAnimation();
        super.finish();
        int exitStep = containsTriggeringCondition + 23;
        RetryStrategy = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void openResultAndFinish(Intent intent) {
        int zero = 2 % 2;
        int step = containsTriggeringCondition + 41;
        RetryStrategy = step % 128;
        if (step % 2 == 0) {
            clearReaderState();
            runStopOnUi();
            clearCopyInAnimation();
            // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to the started
            // screen, so the result screen answers this screen's caller directly after this one
            // finishes.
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
        int exitStep = RetryStrategy + 123;
        containsTriggeringCondition = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public final void onCancelled() {
        int zero = 2 % 2;
        int step = RetryStrategy + 7;
        containsTriggeringCondition = step % 128;
        int parity = step % 2;
        // The flow's cancellation ends the screen with RESULT_CANCELED through the same path as
        // the back action, but without the backward transition.
        setCancelResultAndFinish();
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int exitStep = containsTriggeringCondition + 99;
        RetryStrategy = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public final void onBackAction() {
        int zero = 2 % 2;
        int step = RetryStrategy + 105;
        containsTriggeringCondition = step % 128;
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
        // Login data is attached only when no result is pending. setResult runs before finish
        // because a result set after finish is not delivered.
        if (!hasPendingResult()) {
            int step = RetryStrategy + 95;
            containsTriggeringCondition = step % 128;
            if (step % 2 != 0) {
                data.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, paymentFlow.getLoginData());
                ((Object) null).hashCode();
                throw null;
            }
            data.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, paymentFlow.getLoginData());
        }

        setResult(RESULT_CANCELED, data);
        finish();
        int exitStep = containsTriggeringCondition + 19;
        RetryStrategy = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    // Reached through dispatch; args[0] is the activity, args[1] the result intent.
    private static Object finishWithResult(Object[] args) {
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
        Intent intent = (Intent) args[1];
        int zero = 2 % 2;
        int step = RetryStrategy + 17;
        containsTriggeringCondition = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A null intent, as sent by showWarningDialog, becomes an empty one, so setResult receives
        // a non-null intent.
        if (intent == null) {
            intent = new Intent();
        }
        if (!activity.hasPendingResult()) {
            int branchStep = containsTriggeringCondition + 93;
            RetryStrategy = branchStep % 128;
            if (branchStep % 2 == 0) {
                intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, activity.paymentFlow.getLoginData());
                int crash = 96 / 0;
            } else {
                intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, activity.paymentFlow.getLoginData());
            }
        }
        // RESULT_OK is set before finish and the backward transition runs after it, mirroring the
        // cancel path.
        activity.setResult(RESULT_OK, intent);
        activity.finish();
        TransitionHelper.backwardTransition(activity);
        int exitStep = RetryStrategy + 93;
        containsTriggeringCondition = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    @Override
    public final void showUpdateReaderDialog() {
        int zero = 2 % 2;
        // The update button sends the activity to case 1, which opens the update screen. Using
        // another reader calls the flow's onPaymentCompleted. The dialog is kept in updateDialog.
        updateDialog = new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT)
                .setTitle(com.ixvaza.mpossdk.R.string.reader_update_immediate)
                .setContentText(com.ixvaza.mpossdk.R.string.reader_update_immediate_description)
                .addButton(com.ixvaza.mpossdk.R.string.update_reader, GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                    int pad = 2 % 2;
                    int tick = RetryStrategy + 79;
                    containsTriggeringCondition = tick % 128;
                    if (tick % 2 != 0) {
                        dispatch(new Object[]{this}, -1266716, 1266717, System.identityHashCode(this));
                        Unit result = Unit.INSTANCE;
                        ((Object) null).hashCode();
                        throw null;
                    }
                    dispatch(new Object[]{this}, -1266716, 1266717, System.identityHashCode(this));
                    return Unit.INSTANCE;
                })
                .addButton(com.ixvaza.mpossdk.R.string.action_use_other_reader, GenericAlertDialog.ButtonStyle.DISMISS, () -> {
                    int pad = 2 % 2;
                    int tick = containsTriggeringCondition + 103;
                    RetryStrategy = tick % 128;
                    int tickParity = tick % 2;
                    paymentFlow.onPaymentCompleted();
                    Unit result = Unit.INSTANCE;
                    int exitTick = containsTriggeringCondition + 109;
                    RetryStrategy = exitTick % 128;
                    int exitTickParity = exitTick % 2;
                    return result;
                })
                .build(this);
        updateDialog.show();
        int step = RetryStrategy + 41;
        containsTriggeringCondition = step % 128;
        int parity = step % 2;
    }

    // Reached through dispatch; args[0] is the activity.
    private static Object openReaderImmediateUpdate(Object[] args) {
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
        int zero = 2 % 2;
        int step = containsTriggeringCondition + 123;
        RetryStrategy = step % 128;
        if (step % 2 == 0) {
            activity.startActivity(activity.navigationProvider.getValue()
                    .getReaderImmediateUpdateIntent(activity.paymentFlow.getUpdateParams().readerTypeId)
                    .build(activity));
            TransitionHelper.forwardTransition(activity);
            activity.finish();
            throw null;
        }
        activity.startActivity(activity.navigationProvider.getValue()
                .getReaderImmediateUpdateIntent(activity.paymentFlow.getUpdateParams().readerTypeId)
                .build(activity));
        TransitionHelper.forwardTransition(activity);
        activity.finish();
        int exitStep = containsTriggeringCondition + 47;
        RetryStrategy = exitStep % 128;
        int exitParity = exitStep % 2;
        return null;
    }

    private void clearCopyInAnimation() {
        int zero = 2 % 2;
        runOnUiThread(() -> {
            int pad = 2 % 2;
            int tick = RetryStrategy + 115;
            containsTriggeringCondition = tick % 128;
            if (tick % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // The badge may not exist yet when cleanup runs, so a null view is skipped.
            if (workingImage != null) {
                workingImage.clearAnimation();
                int exitTick = containsTriggeringCondition + 45;
                RetryStrategy = exitTick % 128;
                int exitTickParity = exitTick % 2;
            }
        });
        int step = containsTriggeringCondition + 31;
        RetryStrategy = step % 128;
        if (step % 2 == 0) {
            int crash = 59 / 0;
        }
    }

    private void runStopOnUi() {
        int zero = 2 % 2;
        // The stop work is done by ScrollRunnable on the UI thread with this activity.
        runOnUiThread(new ScrollRunnable(this));
        int step = containsTriggeringCondition + 125;
        RetryStrategy = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Reached through dispatch; args[0] is the activity.
    public static Object stopReaderAnimations(Object[] args) {
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
        int zero = 2 % 2;
        ReaderAnimationsOrchestrator orchestrator = activity.readerAnimationsOrchestrator;
        if (orchestrator != null) {
            int branchStep = containsTriggeringCondition + 65;
            RetryStrategy = branchStep % 128;
            int branchParity = branchStep % 2;
            orchestrator.stopCardAnimations(false);
        }
        int step = containsTriggeringCondition + 93;
        RetryStrategy = step % 128;
        int parity = step % 2;
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int zero = 2 % 2;
        int step = containsTriggeringCondition + 101;
        RetryStrategy = step % 128;
        int parity = step % 2;
        // The toolbar home item asks the flow to close, and the item still goes to
        // super.onOptionsItemSelected.
        if (item.getItemId() == android.R.id.home) {
            int branchStep = containsTriggeringCondition + 89;
            RetryStrategy = branchStep % 128;
            int branchParity = branchStep % 2;
            paymentFlow.onCloseRequested();
            int branchExit = RetryStrategy + 79;
            containsTriggeringCondition = branchExit % 128;
            int branchExitParity = branchExit % 2;
        }
        boolean handled = super.onOptionsItemSelected(item);
        int exitStep = RetryStrategy + 13;
        containsTriggeringCondition = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return handled;
    }

    /**
     * Order of checks: when case 17 says the reader error dialog is showing, handleBackPress
     * closes it; when the additional-data fragment is shown, that fragment handles back; otherwise
     * the flow decides. super.onBackPressed is not called in this method, so back alone never
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        int zero = 2 % 2;
        int step = RetryStrategy + 107;
        containsTriggeringCondition = step % 128;
        if (step % 2 != 0) {
            ((Boolean) dispatch(new Object[]{this}, 558846836, -558846819, System.identityHashCode(this)))
                    .booleanValue();
            throw null;
        }
        if (!(Boolean) dispatch(new Object[]{this}, 558846836, -558846819, System.identityHashCode(this))) {
            if (isAdditionalDataShown()) {
                int branchStep = RetryStrategy + 89;
                containsTriggeringCondition = branchStep % 128;
                int branchParity = branchStep % 2;
                findPaymentAdditionalDataFragment().onBackPressed();
                return;
            }

            final OnTimeoutKt.ViewCallbacks paymentFlow = this.paymentFlow;
            // paymentFlow may be unset, for example on the recreation path of onCreate, so the
            // close request is skipped then.
            if (paymentFlow != null) {
                paymentFlow.onCloseRequested();
            }
            return;
        }
        handleBackPress();
    }

    private GenericAlertDialog currentDialog;
    /**
     * Set by showReaderErrorDialog and showCannotPairToSelectedReader; case 17 and handleBackPress
     * read it.
     */
    private GenericAlertDialog errorDialog;
    private String pendingReaderName;

    /**
     * The dialog is posted to the UI thread while disconnectReader runs at once, so the reader is
     * already being released when the dialog appears.
     */
    private static Object showCannotConnectToSelectedReader(Object[] args) {
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
        int zero = 2 % 2;
        activity.logContext.log("qpos view: showCannotConnectToSelectedReader");
        activity.runOnUiThread(new ReaderErrorDialogTask(activity));
        activity.disconnectReader();
        int seed = RetryStrategy + 45;
        containsTriggeringCondition = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
        return null;
    }

    public static Object showReaderErrorDialog(Object[] args) {
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
        int zero = 2 % 2;
        // The reader error dialog carries the configured support info; the shown dialog is kept in
        // errorDialog, which case 17 and handleBackPress rely on.
        GenericAlertDialog.Builder readerErrorDialog = GenericAlertExtKt.readerErrorDialog(
                new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT),
                activity.appConfiguration.getSupportInfo(),
                activity, null);
        activity.errorDialog = readerErrorDialog.build(activity);
        activity.errorDialog.show();
        int seed = RetryStrategy + 85;
        containsTriggeringCondition = seed % 128;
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
        // The manual-pair dialog names the reader and gets ReaderPairSettingsAction(this) as its
        // action; it replaces errorDialog, and the reader is disconnected right after the post.
        runOnUiThread(() -> {
            int none = 2 % 2;
            errorDialog = GenericAlertExtKt.readerManualPairRequiredDialog(
                    new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT),
                    readerName, this, null,
                    new ReaderPairSettingsAction(this)).build(this);
            errorDialog.show();
            int seed = RetryStrategy + 121;
            containsTriggeringCondition = seed % 128;
            if (seed % 2 != 0) {
                throw null;
            }
        });
        disconnectReader();
        int step = containsTriggeringCondition + 69;
        RetryStrategy = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Case 19, reached from loadTerminated, which casts the returned Unit.
     */
    private static Object openBluetoothSettings(Object[] args) {
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
        int zero = 2 % 2;
        int seed = containsTriggeringCondition + 17;
        RetryStrategy = seed % 128;
        int parity = seed % 2;
        ActivityExtensionsKt.openBluetoothSettings(activity);
        Unit result = Unit.INSTANCE;
        int step = containsTriggeringCondition + 125;
        RetryStrategy = step % 128;
        int stepParity = step % 2;
        return result;
    }

    /**
     * Case 17. Returns true only when errorDialog exists and is showing; the boolean is boxed
     * because dispatch returns Object.
     */
    private static Object isErrorDialogShowing(Object[] args) {
        boolean showing = false;
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
        int zero = 2 % 2;
        Dialog dialog = activity.errorDialog;
        if (dialog != null) {
            int seed = containsTriggeringCondition + 65;
            RetryStrategy = seed % 128;
            if (seed % 2 == 0) {
                dialog.isShowing();
                ((Object) null).hashCode();
                throw null;
            }
            if (dialog.isShowing()) {
                showing = true;
            }
        }
        int step = RetryStrategy + 119;
        containsTriggeringCondition = step % 128;
        int parity = step % 2;
        return showing;
    }

    /**
     * Answers from currentDialog: true only when it is set and showing.
     */
    @Override
    public final boolean isDialogShowing() {
        int zero = 2 % 2;
        Dialog dialog = this.currentDialog;
        if (dialog != null) {
            int seed = containsTriggeringCondition + 123;
            RetryStrategy = seed % 128;
            int parity = seed % 2;
            boolean showing = dialog.isShowing();
            boolean result = true;
            if (showing) {
                int step = containsTriggeringCondition + 7;
                RetryStrategy = step % 128;
                int stepParity = step % 2;
                return result;
            }
        }
        int round = RetryStrategy + 95;
        containsTriggeringCondition = round % 128;
        int roundParity = round % 2;
        return false;
    }

    private boolean hasPaymentAdditionalDataFragment() {
        int zero = 2 % 2;
        int seed = RetryStrategy + 79;
        containsTriggeringCondition = seed % 128;
        if (seed % 2 != 0) {
            findPaymentAdditionalDataFragment();
            throw null;
        }
        boolean found;
        if (findPaymentAdditionalDataFragment() != null) {
            int step = RetryStrategy + 57;
            containsTriggeringCondition = step % 128;
            int parity = step % 2;
            found = true;
        } else {
            found = false;
        }
        return found;
    }

    /**
     * Looks the fragment up by the tag showFragmentsFlow gives it; no fragment under that tag
     * gives null.
     */
    private PaymentAdditionalDataFragment findPaymentAdditionalDataFragment() {
        int zero = 2 % 2;
        int seed = containsTriggeringCondition + 95;
        RetryStrategy = seed % 128;
        int parity = seed % 2;
        PaymentAdditionalDataFragment fragment = (PaymentAdditionalDataFragment) getSupportFragmentManager()
                .findFragmentByTag("PaymentAdditionalDataFragment");
        int step = containsTriggeringCondition + 87;
        RetryStrategy = step % 128;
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
        // The chosen application name and its index go straight to the flow; the dialog is shown
        // under the choose_emv_app tag.
        SelectFromListDialog.newInstance(getString(com.ixvaza.mpossdk.R.string.choose_emv_app), names, false, (item, index) -> {
            int none = 2 % 2;
            int seed = containsTriggeringCondition + 69;
            RetryStrategy = seed % 128;
            int parity = seed % 2;
            paymentFlow.onEmvAppSelected(item, index);
            if (parity == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }).show(manager, "choose_emv_app");
        int step = containsTriggeringCondition + 35;
        RetryStrategy = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Case 16. LastDigitsAndInstallmentSelectionDialog opens as a dialog through showDialog. The
     * payment option, additional data and debit account screens replace the fragment container
     * through showFragment. Other screens return without showing anything.
     */
    private static Object showFragmentsFlow(Object[] args) {
        try {
            MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
            PaymentScreen flow = (PaymentScreen) args[1];
            Bundle bundle = (Bundle) args[2];
            int zero = 2 % 2;
            int seed = containsTriggeringCondition + 101;
            RetryStrategy = seed % 128;
            if (seed % 2 == 0) {
                activity.logContext.log("qpos view flow: showFragmentsFlow");
                switch (flow) {
                    case LastDigitsAndInstallmentSelectionDialog:
                        activity.showDialog(LastDigitsAndInstallmentSelectionDialog.newInstance(bundle), "LastDigitsAndInstallmentSelect");
                        return null;
                    default:
                        break;
                }
            } else {
                activity.logContext.log("qpos view flow: showFragmentsFlow");
                switch (flow) {
                    case LastDigitsAndInstallmentSelectionDialog:
                        activity.showDialog(LastDigitsAndInstallmentSelectionDialog.newInstance(bundle), "LastDigitsAndInstallmentSelect");
                        return null;
                    default:
                        break;
                }
            }
            int state = containsTriggeringCondition;
            int step = state + 5;
            RetryStrategy = step % 128;
            int stepParity = step % 2;
            switch (flow) {
                case SelectPaymentOptionDialogFragment: {
                    MaterialSelectPaymentOptionFragment fragment = MaterialSelectPaymentOptionFragment.newInstance(bundle);
                    // The fragment tag is decoded at runtime.
                    char[] encoded = {};
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext();
                    byte key = (byte) ("".codePointAt(2) + 36);
                    int length = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() + 17;
                    Object[] decoded = new Object[1];
                    decryptString(encoded, key, length, decoded);
                    activity.showFragment(fragment, ((String) decoded[0]).intern());
                    return null;
                }
                default:
                    state += 85;
                    RetryStrategy = state % 128;
                    if (state % 2 == 0) {
                        switch (flow) {
                            case SelectDebitAccountFragment: {
                                PaymentAdditionalDataFragment.Companion companion = PaymentAdditionalDataFragment.Companion;
                                activity.showFragment(PaymentAdditionalDataFragment.Companion.newInstance(bundle), "PaymentAdditionalDataFragment");
                                return null;
                            }
                            default:
                                break;
                        }
                    } else {
                        switch (flow) {
                            case PaymentAdditionalDataFragment: {
                                PaymentAdditionalDataFragment.Companion companion = PaymentAdditionalDataFragment.Companion;
                                activity.showFragment(PaymentAdditionalDataFragment.Companion.newInstance(bundle), "PaymentAdditionalDataFragment");
                                return null;
                            }
                            default:
                                break;
                        }
                    }
                    switch (flow) {
                        case SelectDebitAccountFragment: {
                            PaymentAdditionalDataDebitAccountFragment.Companion debitCompanion = PaymentAdditionalDataDebitAccountFragment.Companion;
                            activity.showFragment(PaymentAdditionalDataDebitAccountFragment.Companion.newInstance(bundle),
                                    "PaymentAdditionalDataDebitAccountFragment");
                            int round = RetryStrategy + 125;
                            containsTriggeringCondition = round % 128;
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
            throw rethrow(thrown);
        }
    }

    /**
     * The dialog is shown on the UI thread and skipped when a fragment with the same tag exists.
     * When isTablet is false it takes the full-screen style; otherwise it keeps its own style.
     */
    private void showDialog(DialogFragment dialog, String flowName) {
        int zero = 2 % 2;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int none = 2 % 2;
                int seed = containsTriggeringCondition + 21;
                RetryStrategy = seed % 128;
                if (seed % 2 == 0) {
                    Fragment existing = getSupportFragmentManager().findFragmentByTag(flowName);
                    int crash = 49 / 0;
                    if (existing != null) {
                        return;
                    }
                } else if (getSupportFragmentManager().findFragmentByTag(flowName) != null) {
                    return;
                }
                int step = RetryStrategy + 113;
                containsTriggeringCondition = step % 128;
                if (step % 2 != 0) {
                    getResources().getBoolean(com.ixvaza.mpossdk.R.bool.isTablet);
                    ((Object) null).hashCode();
                    throw null;
                }
                if (!getResources().getBoolean(com.ixvaza.mpossdk.R.bool.isTablet)) {
                    dialog.setStyle(DialogFragment.STYLE_NORMAL,
                            com.ixvaza.mpossdk.R.style.Dialog_FullScreen);
                    int round = containsTriggeringCondition + 23;
                    RetryStrategy = round % 128;
                    int parity = round % 2;
                }
                dialog.show(getSupportFragmentManager(), flowName);
            }
        });
        int after = RetryStrategy + 105;
        containsTriggeringCondition = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    private void showFragment(Fragment fragment, String flowName) {
        int zero = 2 % 2;
        // When case 17 reports the error dialog showing, a contactless dialog is dismissed first.
        // A fragment already under the tag gets no new transaction. Both enter and exit use
        // slide_in_right, with no pop animations, and the replace is not added to the back stack.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int none = 2 % 2;
                if ((Boolean) dispatch(new Object[]{MaterialPaymentWithQposReaderActivity.this}, 558846836, -558846819, System.identityHashCode(MaterialPaymentWithQposReaderActivity.this))) {
                    findContactlessDialog().dismiss();
                }
                if (getSupportFragmentManager().findFragmentByTag(flowName) == null) {
                    int seed = containsTriggeringCondition + 17;
                    RetryStrategy = seed % 128;
                    int parity = seed % 2;
                    FragmentTransaction showTransactions = getSupportFragmentManager().beginTransaction();
                    int enterAnim = com.ixvaza.mpossdk.R.anim.slide_in_right;
                    int exitAnim = com.ixvaza.mpossdk.R.anim.slide_in_right;
                    showTransactions.setCustomAnimations(enterAnim, exitAnim, 0, 0);
                    int containerId = com.ixvaza.mpossdk.R.id.fragmentContainer;
                    if (containerId == 0) {
                        throw new IllegalArgumentException("Must use non-zero containerViewId");
                    }
                    int step = RetryStrategy + 63;
                    containsTriggeringCondition = step % 128;
                    int stepParity = step % 2;
                    showTransactions.replace(containerId, fragment, flowName);
                    showTransactions.commit();
                }
                int round = containsTriggeringCondition + 33;
                RetryStrategy = round % 128;
                int roundParity = round % 2;
            }
        });
        int after = RetryStrategy + 3;
        containsTriggeringCondition = after % 128;
        int afterParity = after % 2;
    }

    private void hideNow() {
        int zero = 2 % 2;
        // Removes every fragment the manager holds, dialog fragments included, each in its own
        // transaction with slide_out_left animations.
        runOnUiThread(() -> {
            int none = 2 % 2;
            FragmentManager fragmentManager = getSupportFragmentManager();
            Iterator<?> iterator = ((List<?>) fragmentManager.getFragments()).iterator();
            while (iterator.hasNext()) {
                int seed = RetryStrategy + 67;
                containsTriggeringCondition = seed % 128;
                int parity = seed % 2;
                Fragment fragment = (Fragment) iterator.next();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                int enterAnim = com.ixvaza.mpossdk.R.anim.slide_out_left;
                int exitAnim = com.ixvaza.mpossdk.R.anim.slide_out_left;
                transaction.setCustomAnimations(enterAnim, exitAnim, 0, 0);
                transaction.remove(fragment).commit();
                int step = RetryStrategy + 81;
                containsTriggeringCondition = step % 128;
                int stepParity = step % 2;
            }
        });
        int after = RetryStrategy + 37;
        containsTriggeringCondition = after % 128;
        if (after % 2 != 0) {
            int crash = 58 / 0;
        }
    }

    @Override
    public final void onPaymentCompleted() {
        int zero = 2 % 2;
        int seed = containsTriggeringCondition + 117;
        RetryStrategy = seed % 128;
        int parity = seed % 2;
        // Stops the reader and then tells the flow it has finished.
        stopReader();
        paymentFlow.onFlowFinished();
        int step = containsTriggeringCondition + 19;
        RetryStrategy = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final void goToNextStep(Bundle paymentUpdateInformation) {
        int zero = 2 % 2;
        int seed = RetryStrategy + 23;
        containsTriggeringCondition = seed % 128;
        int parity = seed % 2;
        // The bundle from the installment step is handed to the flow, which picks the next screen.
        paymentFlow.updatePaymentInformation(paymentUpdateInformation);
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final void onCancelSelected() {
        try {
            int zero = 2 % 2;
            int seed = RetryStrategy + 81;
            containsTriggeringCondition = seed % 128;
            int parity = seed % 2;
            // Case 9 (189277203 - 189277194) removes the fragments, stops the reader and cancels
            // with the user-cancelled message.
            dispatch(new Object[]{this}, 189277203, -189277194,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) - 1659504749);
            int step = containsTriggeringCondition + 79;
            RetryStrategy = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static Object cancelTransaction(Object[] args) {
        MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
        int zero = 2 % 2;
        int seed = containsTriggeringCondition + 41;
        RetryStrategy = seed % 128;
        if (seed % 2 != 0) {
            // Fragments are removed first, then the reader is stopped, then the flow is cancelled
            // with the user-cancelled text.
            activity.hideNow();
            activity.stopReader();
            activity.paymentFlow.cancelWithMessage(activity.getString(com.ixvaza.mpossdk.R.string.transaction_cancelled_by_user));
            int step = RetryStrategy + 81;
            containsTriggeringCondition = step % 128;
            int parity = step % 2;
            return null;
        }
        activity.hideNow();
        activity.stopReader();
        activity.paymentFlow.cancelWithMessage(activity.getString(com.ixvaza.mpossdk.R.string.transaction_cancelled_by_user));
        ((Object) null).hashCode();
        throw null;
    }

    @Override
    public final void onCloseRequested() {
        int zero = 2 % 2;
        int seed = RetryStrategy + 19;
        containsTriggeringCondition = seed % 128;
        if (seed % 2 != 0) {
            // Same steps as onPaymentCompleted: stop the reader, then tell the flow it has
            // finished.
            stopReader();
            paymentFlow.onFlowFinished();
            int crash = 98 / 0;
        } else {
            stopReader();
            paymentFlow.onFlowFinished();
        }
    }

    @Override
    public final void showReaderWorkingToast() {
        int zero = 2 % 2;
        runOnUiThread(() -> {
            int none = 2 % 2;
            int seed = RetryStrategy + 49;
            containsTriggeringCondition = seed % 128;
            int parity = seed % 2;
            // The toast is built on the UI thread with this activity as context.
            Toast.makeText(this, getString(com.ixvaza.mpossdk.R.string.reader_is_working),
                    parity != 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        });
        int after = RetryStrategy + 115;
        containsTriggeringCondition = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }


    private static char scratchChar;
    private static char[] scratchChars;

    /**
     * Case 22. A null DNI or CVV is left out of the bundle instead of stored as null; the filled
     * bundle goes to the flow and the fragments are removed afterwards.
     */
    private static Object finishWithCredentials(Object[] args) {
        MaterialPaymentWithQposReaderActivity self = (MaterialPaymentWithQposReaderActivity) args[0];
        String dni = (String) args[1];
        String cvv = (String) args[2];
        Bundle outBundle = (Bundle) args[3];
        {
            @SuppressWarnings("all") int q = 2;
            if (q % 2 != 0) { } else { }
        }
        int decoy0 = containsTriggeringCondition;
        int decoy1 = decoy0 + 9;
        RetryStrategy = decoy1 % 128;
        int decoy2 = decoy1 % 2;
        if (decoy2 == 0) {
            self = null;
            self.hashCode();
        }
        if (cvv != null) {
            outBundle.putSerializable(Constants.KEY_CVV, cvv);
        }
        if (dni != null) {
            outBundle.putSerializable(Constants.KEY_DNI, dni);
            int d0 = containsTriggeringCondition;
            int d1 = d0 + 79;
            RetryStrategy = d1 % 128;
            int d2 = d1 % 2;
        }
        self.paymentFlow.onPaymentDataReady(outBundle);
        self.hideNow();
        return null;
    }

    /**
     * Runs the same cancellation as onCancelSelected through case 9 for the activity in args[0].
     */
    private static Object probeContext(Object[] args) {
        try {
            MaterialPaymentWithQposReaderActivity self = (MaterialPaymentWithQposReaderActivity) args[0];
            {
                @SuppressWarnings("all") int q = 2;
                if (q % 2 != 0) { } else { }
            }
            int decoy0 = containsTriggeringCondition;
            int decoy1 = decoy0 + 41;
            RetryStrategy = decoy1 % 128;
            int decoy2 = decoy1 % 2;
            dispatch(new Object[]{self}, 189277203, -189277194, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) - 1659504749);
            int decoy3 = containsTriggeringCondition;
            int decoy4 = decoy3 + 101;
            RetryStrategy = decoy4 % 128;
            int decoy5 = decoy4 % 2;
            if (decoy5 == 0) {
                self = null;
                self.hashCode();
            }
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onDebitAccountSelected(String accountType, Bundle extras) {
        int decoy0 = RetryStrategy;
        int decoy1 = decoy0 + 65;
        containsTriggeringCondition = decoy1 % 128;
        int decoy2 = decoy1 % 2;
        // The account type is added to the fragment's extras before they go to the flow, and the
        // fragments are removed after.
        extras.putSerializable(Constants.CARD_ACCOUNT_TYPE, accountType);
        paymentFlow.onPaymentDataReady(extras);
        hideNow();
        int decoy3 = RetryStrategy;
        int decoy4 = decoy3 + 13;
        containsTriggeringCondition = decoy4 % 128;
        int decoy5 = decoy4 % 2;
    }

    @Override
    public void onCancelPaymentOptionSelection() {
        try {
            {
                @SuppressWarnings("all") int q = 2;
                if (q % 2 != 0) { } else { }
            }
            int decoy0 = containsTriggeringCondition;
            int decoy1 = decoy0 + 11;
            RetryStrategy = decoy1 % 128;
            int decoy2 = decoy1 % 2;
            if (decoy2 == 0) {
                // Cancelling the payment option choice runs the same user cancellation as
                // onCancelSelected, through verifyResourceCodePoint and case 9.
                verifyResourceCodePoint();
                MaterialPaymentWithQposReaderActivity self = null;
                self.hashCode();
            }
            verifyResourceCodePoint();
            int decoy3 = RetryStrategy;
            int decoy4 = decoy3 + 105;
            containsTriggeringCondition = decoy4 % 128;
            int decoy5 = decoy4 % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onPaymentMethodAndOptionOptionChosen(PaymentMethod paymentMethod, o.Store paymentOption) {
        {
            @SuppressWarnings("all") int q = 2;
            if (q % 2 != 0) { } else { }
        }
        // The chosen option and method go to the flow in a fresh bundle under their constant keys,
        // and the fragments are removed afterwards.
        Bundle bundle = new Bundle();
        bundle.putSerializable(Constants.KEY_PAYMENT_OPTION, paymentOption);
        bundle.putSerializable(Constants.KEY_PAYMENT_METHOD_KEY, paymentMethod);
        paymentFlow.onPaymentDataReady(bundle);
        hideNow();
        int decoy0 = RetryStrategy;
        int decoy1 = decoy0 + 33;
        containsTriggeringCondition = decoy1 % 128;
        int decoy2 = decoy1 % 2;
        if (decoy2 != 0) {
            MaterialPaymentWithQposReaderActivity self = null;
            self.hashCode();
        }
    }

    @Override
    public void showRationale(List<String> list, Function0<Unit> function, final Function0<Unit> function1) {
        {
            @SuppressWarnings("all") int q = 2;
            if (q % 2 != 0) { } else { }
        }

        // The rationale is built with the application context and has a single allow button, which
        // runs the first callback.
        GenericAlertDialog dialog = new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                .setTitle(com.ixvaza.mpossdk.R.string.location_permission_title)
                .setContentText(getString(com.ixvaza.commonresources.R.string.mandatory_location_permission_rationale))
                .addButton(com.ixvaza.commonresources.R.string.allow_access, GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                    {
                        @SuppressWarnings("all") int q = 2;
                        if (q % 2 != 0) { } else { }
                    }
                    int decoy0 = containsTriggeringCondition;
                    int decoy1 = decoy0 + 33;
                    RetryStrategy = decoy1 % 128;
                    int decoy2 = decoy1 % 2;
                    if (decoy2 == 0) {
                        function.invoke();
                        Unit localVar = Unit.INSTANCE;
                        int localSink = 27 / 0;
                        return localVar;
                    } else {
                        function.invoke();
                        return Unit.INSTANCE;
                    }
                })
                .build(getApplicationContext());

        dialog.show();
        int decoy17 = RetryStrategy;
        int decoy18 = decoy17 + 33;
        containsTriggeringCondition = decoy18 % 128;
        int decoy19 = decoy18 % 2;
    }

    private void showLocationPermissionDialog() {
        {
            @SuppressWarnings("all") int q = 2;
            if (q % 2 != 0) { } else { }
        }

        // Shown when the location settings request is rejected. Allow asks the stored requester's
        // result handler again, with a PermissionResultListener for the requester's answer; cancel
        // calls resetLayout.
        GenericAlertDialog genericAlert = new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                .setTitle(com.ixvaza.mpossdk.R.string.enable_your_location)
                .setContentText(com.ixvaza.mpossdk.R.string.mandatory_location_gps_disabled)
                .addButton(com.ixvaza.mpossdk.R.string.allow_location, GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                    {
                        @SuppressWarnings("all") int q = 2;
                        if (q % 2 != 0) { } else { }
                    }
                    LocationRequester requester = keyLoader;
                    requester.getResultHandler().onRequest(requester.getCert(), (Function1) new PermissionResultListener(requester));
                    int decoy0 = containsTriggeringCondition;
                    int decoy1 = decoy0 + 79;
                    RetryStrategy = decoy1 % 128;
                    int decoy2 = decoy1 % 2;
                    if (decoy2 == 0) {
                        int localSink = 19 / 0;
                    }
                    return null;
                })
                .addButton(com.ixvaza.mpossdk.R.string.cancelar, GenericAlertDialog.ButtonStyle.DISMISS, () -> {
                    {
                        @SuppressWarnings("all") int q = 2;
                        if (q % 2 != 0) { } else { }
                    }
                    int decoy3 = RetryStrategy;
                    int decoy4 = decoy3 + 119;
                    containsTriggeringCondition = decoy4 % 128;
                    int decoy5 = decoy4 % 2;
                    resetLayout();
                    int decoy6 = RetryStrategy;
                    int decoy7 = decoy6 + 121;
                    containsTriggeringCondition = decoy7 % 128;
                    int decoy8 = decoy7 % 2;
                    if (decoy8 != 0) {
                        MaterialPaymentWithQposReaderActivity self2 = null;
                        self2.hashCode();
                    }
                    return null;
                })
                .build(this);
        genericAlert.show();
        int decoy9 = RetryStrategy;
        int decoy10 = decoy9 + 59;
        containsTriggeringCondition = decoy10 % 128;
        int decoy11 = decoy10 % 2;
        if (decoy11 != 0) {
            MaterialPaymentWithQposReaderActivity self3 = null;
            self3.hashCode();
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        {
            @SuppressWarnings("all") int q = 2;
            if (q % 2 != 0) { } else { }
        }
        int decoy0 = containsTriggeringCondition;
        int decoy1 = decoy0 + 91;
        RetryStrategy = decoy1 % 128;
        int decoy2 = decoy1 % 2;
        super.attachBaseContext(newBase);
        int decoy3 = RetryStrategy;
        int decoy4 = decoy3 + 113;
        containsTriggeringCondition = decoy4 % 128;
        int decoy5 = decoy4 % 2;
        if (decoy5 != 0) {
            MaterialPaymentWithQposReaderActivity self = null;
            self.hashCode();
        }
    }

    @Override
    public void onPause() {
        {
            @SuppressWarnings("all") int q = 2;
            if (q % 2 != 0) { } else { }
        }
        int decoy0 = RetryStrategy;
        int decoy1 = decoy0 + 85;
        containsTriggeringCondition = decoy1 % 128;
        int decoy2 = decoy1 % 2;
        super.onPause();
        if (decoy2 != 0) {
            MaterialPaymentWithQposReaderActivity self = null;
            self.hashCode();
        }
    }

    private void verifyCardAccount(String account) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        // Shows the given text as the progress message through case 14.
        dispatch(new Object[]{this, account}, -1263724291, 1263724305, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) + 1545229900);
    }

    @Override
    public final void onReaderModel(ReaderModel readermodel) {
        try {
            // Case 21 (-738780382 + 738780403) shows the card reading issue dialog for this model.
            dispatch(new Object[]{this, readermodel}, -738780382, 738780403, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 2051826883);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onBluetoothDevice(BluetoothDevice btDevice) {
        try {
            // Case 7 (1205967774 - 1205967767) shows the connecting state for the device.
            dispatch(new Object[]{this, btDevice}, 1205967774, -1205967767, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) + 1954687313);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onMessage(String message) {
        try {
            // Case 3 (-1517165089 + 1517165092) shows the cash confirmation with this text.
            dispatch(new Object[]{this, message}, -1517165089, 1517165092, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 1948778133);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void refreshState() {
        try {
            // Goes to case 4 (-1966220054 + 1966220058).
            dispatch(new Object[]{this}, -1966220054, 1966220058, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1896796466);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onResponse(PaymentScreen responseModel, Bundle bundle) {
        try {
            // Case 16 (-1385318239 + 1385318255) opens the dialog or fragment for the given
            // screen.
            dispatch(new Object[]{this, responseModel, bundle}, -1385318239, 1385318255, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 421132024);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void verifyConfig() throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        // Goes to case 26 (-1376865107 + 1376865133), the same call initializeFlow makes.
        dispatch(new Object[]{this}, -1376865107, 1376865133, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 440157714);
    }

    private void verifyNetwork() throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        // Case 20 (-809523129 + 809523149), which sets the content view again.
        dispatch(new Object[]{this}, -809523129, 809523149, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) - 1025370512);
    }

    @Override
    public final void onPermissionResult(boolean flag) {
        try {
            // The selectors sum to 0, so dispatch's default case forwards the answer to the
            // permission chainer.
            dispatch(new Object[]{this, flag}, -468009574, 468009574, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 1168688642);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onResult(String action, String content, Bundle data) {
        // Case 22 (-37971045 + 37971067), which passes action, content and data on as DNI, CVV and
        // bundle.
        dispatch(new Object[]{this, action, content, data}, -37971045, 37971067, System.identityHashCode(this));
    }

    @Override
    public final void onDismissed() {
        // Goes to case 8 (-1348882332 + 1348882340).
        dispatch(new Object[]{this}, -1348882332, 1348882340, System.identityHashCode(this));
    }

    @Override
    public final void onRetry() {
        try {
            // Goes to case 18 (-2119194479 + 2119194497).
            dispatch(new Object[]{this}, -2119194479, 2119194497, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 2070184282);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void whenAvailable() {
        // Goes to case 6 (2014098216 - 2014098210).
        dispatch(new Object[]{this}, 2014098216, -2014098210, System.identityHashCode(this));
    }

    final void verifyTargetSdk() throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        // Goes to case 15 (875618435 - 875618420).
        dispatch(new Object[]{this}, 875618435, -875618420, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1291627823);
    }

    final void verifyDevicePackage(BluetoothDevice btDevice) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        // Case 5 (1566215963 - 1566215958) adds the device to the device list.
        dispatch(new Object[]{this, btDevice}, 1566215963, -1566215958, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().codePointAt(4) + 1018788474);
    }

    final Unit loadTerminated() throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        // Case 19 (675255360 - 675255341) opens the Bluetooth settings and returns Unit.
        return (Unit) dispatch(new Object[]{this}, 675255360, -675255341, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).length() + 813321082);
    }

    final void refreshIdentity() {
        // Goes to case 11 (680866635 - 680866624).
        dispatch(new Object[]{this}, 680866635, -680866624, System.identityHashCode(this));
    }

    final void verifyDateHeader() throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        // Goes to case 12 (-275779255 + 275779267).
        dispatch(new Object[]{this}, -275779255, 275779267, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) + 701178818);
    }

    final ParametersHolder loadStyle() throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        // Case 27 (-2123909941 + 2123909968) builds the ParametersHolder from this activity and
        // its permission launcher.
        return (ParametersHolder) dispatch(new Object[]{this}, -2123909941, 2123909968, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() + 1981329578);
    }

    final void checkOngoing() {
        // Goes to case 13 (405276043 - 405276030).
        dispatch(new Object[]{this}, 405276043, -405276030, System.identityHashCode(this));
    }

    final void initLogger() {
        // Goes to case 24 (-26054154 + 26054178).
        dispatch(new Object[]{this}, -26054154, 26054178, System.identityHashCode(this));
    }

    final void verifyDateHeaderLength(BluetoothDevice btDevice) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        // Case 23 (-1843171755 + 1843171778) writes the device name on the selector.
        dispatch(new Object[]{this, btDevice}, -1843171755, 1843171778, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).length() - 232810870);
    }

    @Override
    public final boolean canProceed() {
        try {
            // Goes to case 10 (176005084 - 176005074), and the returned Object is unboxed to
            // boolean.
            return (boolean) dispatch(new Object[]{this}, 176005084, -176005074, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).length() - 1402430466);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void goToInputIntallmentView() {
        {
            @SuppressWarnings("all") int q = 2;
            if (q % 2 != 0) { } else { }
        }
        int decoy0 = RetryStrategy;
        int decoy1 = decoy0 + 13;
        containsTriggeringCondition = decoy1 % 128;
        int decoy2 = decoy1 % 2;
    }

    private void resetIdentity() {
        // Case 1 (-1266716 + 1266717), the same immediate reader update the update dialog's button
        // starts.
        dispatch(new Object[]{this}, -1266716, 1266717, System.identityHashCode(this));
    }

    @Override
    public final void handleIntent(Intent capabilityIntent) {
        try {
            // Case 25 (602092304 - 602092279) ends the screen with RESULT_OK and this intent.
            dispatch(new Object[]{this, capabilityIntent}, 602092304, -602092279, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(1) + 1783408180);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private void verifyResourceCodePoint() throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        // Case 9 (189277203 - 189277194), the user cancellation.
        dispatch(new Object[]{this}, 189277203, -189277194, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) - 1659504749);
    }

    private ActivityStarter verifyBundleLength(Bundle extras) throws ClassNotFoundException, java.lang.IllegalAccessException, java.lang.NoSuchMethodException, java.lang.reflect.InvocationTargetException {
        // Case 2 (1524296385 - 1524296383) builds an ActivityStarter from these extras.
        return (ActivityStarter) dispatch(new Object[]{this, extras}, 1524296385, -1524296383, ((android.content.Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).length() + 1543294888);
    }

    private boolean isEnabled() {
        // Case 17 (558846836 - 558846819): true while the reader error dialog is showing.
        return (boolean) dispatch(new Object[]{this}, 558846836, -558846819, System.identityHashCode(this));
    }

private static void decodeString(int count, int startIdx, short seed, Object[] out) {
    // Builds width bytes. The first is base, each next one is the running value minus the next
    // byte of encodedBytes, and the bytes become a string through the String(byte[], int)
    // constructor with high byte 0.
    int position = (startIdx + 4);
    int base = (109 - (count * 6));
    byte[] keyData = encodedBytes;
    int width = (1 - (seed * 4));
    byte[] decoded = new byte[width];
    int k = 0;
    if (keyData == null) {
        base = (position + -width);
    }
    while (true) {
        position++;
        int next = k + 1;
        decoded[k] = (byte) base;
        if (next == width) {
            out[0] = new String(decoded, 0);
            return;
        }
        byte b = keyData[position];
        k = next;
        base += -b;
    }
}

    // The dispatch cases and self methods that throw have no body: a run that reaches one stops there.

    private static IllegalStateException lost(String member) {
        return new IllegalStateException("MaterialPaymentWithQposReaderActivity." + member
                + ": its body is lost in the first commit");
    }

    private static Object isValidPerfMetric(Object[] args) {
        throw lost("dispatch case 4 (refreshState)");
    }

    private static Object FlowableBufferPublisherBufferExactSubscriber(Object[] args) {
        throw lost("dispatch case 6 (whenAvailable)");
    }

    private static Object PaymentMethodManager(Object[] args) {
        throw lost("dispatch case 8 (onDismissed)");
    }

    private static Object setMaxEms(Object[] args) {
        throw lost("dispatch case 10 (canProceed)");
    }

    private static Object getFlipperNetworkModule(Object[] args) {
        throw lost("dispatch case 11 (refreshIdentity)");
    }

    private static Object BankAccountInfoViewModelCompanion(Object[] args) {
        throw lost("dispatch case 12 (verifyDateHeader)");
    }

    private static Object EndlessRecyclerViewScrollListener(Object[] args) {
        throw lost("dispatch case 13 (checkOngoing)");
    }

    private static Object access43200(Object[] args) {
        throw lost("dispatch case 15 (verifyTargetSdk, TargetSdkChecker)");
    }

    private static Object OptionalProviderExternalSyntheticLambda2(Object[] args) {
        throw lost("dispatch case 18 (onRetry)");
    }

    private static Object ServicePaymentSuccessSummaryFragmentBindingImpl(Object[] args) {
        throw lost("dispatch case 24 (initLogger)");
    }

    private static Object BCC(Object[] args) {
        throw lost("dispatch case 26 (initializeFlow, verifyConfig)");
    }

    /** The flow starts once the screen has its Bluetooth and location permissions. */
    private void startReaderFlow() {
        requestPermissions();
    }

    private void setupReaderViews() {
        throw lost("setupReaderViews");
    }

    // The card animations run on the layout's card and reader pictures, the reader showing its model.
    private OrchestratorBuilder createReaderLayoutMetric() {
        OrchestratorBuilder builder = new CardReaderAnimationsOrchestrator.Builder();
        builder.swipeCardImage = findViewById(com.ixvaza.mpossdk.R.id.swipe_card);
        builder.chipCardImage = findViewById(com.ixvaza.mpossdk.R.id.chipCard);
        builder.cardImage = findViewById(com.ixvaza.mpossdk.R.id.reader_front);
        builder.readerImage = findViewById(com.ixvaza.mpossdk.R.id.reader_back);
        builder.readerImageResource = readerImageResource(paymentFlow.getLoginData().credentials.readerModel);
        return builder;
    }

    private void setupHeader() {
        throw lost("setupHeader");
    }

    private boolean supportsSaleFlag() {
        throw lost("supportsSaleFlag");
    }

    private boolean hasPendingResult() {
        throw lost("hasPendingResult");
    }

    // The flow stops and disconnects the reader: the chosen reader fails, the payment ends or the
    // screen leaves.
    private void stopReader() {
        // The flow is told it has finished; disconnectReader and clearReaderState make the same
        // call.
        paymentFlow.onFlowFinished();
    }

    private void disconnectReader() {
        paymentFlow.onFlowFinished();
    }

    private void clearReaderState() {
        paymentFlow.onFlowFinished();
    }

    private void resetScreen() {
        throw lost("resetScreen");
    }

    // The GPS dialog's cancel ends the payment, as a second refusal of its request does.
    private void resetLayout() {
        paymentFlow.getSupportButtonTintMode();
    }

    // Back while the reader error dialog shows closes the dialog.
    private void handleBackPress() {
        errorDialog.dismiss();
    }

    private void handleFlowWaitingCard() {
        throw lost("handleFlowWaitingCard");
    }

    private void ensureInitialized() {
        throw lost("ensureInitialized");
    }

    // The Bluetooth rationale's "no": the payment can't go on without the permissions.
    private void setMaxEms() {
        paymentFlow.onPermissionsCantContinue();
    }

    final void onPrimaryActionClick() {
        throw lost("onPrimaryActionClick");
    }

    final void onSecondaryActionClick() {
        throw lost("onSecondaryActionClick");
    }

    @Override
    public final void onContactlessCancelled() {
        throw lost("onContactlessCancelled");
    }

    @Override
    public final void onPopBackStack() {
        throw lost("onPopBackStack");
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged. Callers
        // write throw rethrow(x) so the compiler sees the path end.
        throw (T) thrown;
    }

    // The card or reader picture in the middle of the screen.
    private void setCardImage(Drawable image) {
        workingImage.setImageDrawable(image);
    }

    // The line under the picture that tells what the reader is doing.
    private void showProgressMessage(String message) {
        messageText.setText(message);
    }

    /**
     * Same direct write as showProgressMessage, so it also needs the UI thread.
     */
    private void showProcessing(String message) {
        showProgressMessage(message);
    }

    // A new prompt replaces the card animation that went with the previous one.
    private void clearCardPrompt() {
        if (readerAnimationsOrchestrator != null) {
            readerAnimationsOrchestrator.stopCardAnimations(false);
        }
    }

    private void refreshReaderViews() {
        // The adapter may not exist yet, so the refresh is skipped until setupReadersSheet has
        // built it.
        if (readersAdapter != null) {
            readersAdapter.notifyDataSetChanged();
        }
    }

    // The contactless wait dialog, when one is showing.
    private ContactLessWaitDialogFragment findContactlessDialog() {
        // Returns the first contactless wait dialog in the manager's fragment list, or null when
        // there is none.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ContactLessWaitDialogFragment) {
                return (ContactLessWaitDialogFragment) fragment;
            }
        }
        return null;
    }

    /**
     * True while the additional-data fragment is attached under its tag.
     */
    private boolean isAdditionalDataShown() {
        return findPaymentAdditionalDataFragment() != null;
    }

    private void showMessage(String title, String message) {
        // A plain dialog with one OK button and no callback, so closing it does not inform the
        // flow.
        new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT)
                .setTitle(title)
                .setContentText(message)
                .addButton(getString(com.ixvaza.mpossdk.R.string.ok), GenericAlertDialog.ButtonStyle.NORMAL)
                .build(this)
                .show();
    }
}
