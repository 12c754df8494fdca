package checkout.Readers.QPOS;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import checkout.Readers.QPOS.view.ContactLessWaitDialogFragment;
import checkout.paymentAdditionalData.PaymentAdditionalDataFragment;
import checkout.paymentAdditionalData.selectDebitAccount.PaymentAdditionalDataDebitAccountFragment;
import checkout.paymentOptions.LastDigitsAndInstallmentSelectionDialog;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.dialogs.genericAlert.GenericAlert;
import com.ixvaza.featureReaderConfigPublic.ReaderConfigurationNavigation;
import com.ixvaza.features.utils.permissions.PermissionChainer;
import com.ixvaza.legacy.paymentMethods.view.MaterialSelectPaymentOptionFragment;
import com.ixvaza.logger.context.LogContext;
import com.ixvaza.logger.context.LogContextFactory;
import com.ixvaza.logger.context.LogLevel;
import com.ixvaza.payment.readerAnimations.ReaderAnimationsOrchestrator;
import com.ixvaza.platformservices.location.LocationProvider;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog;
import com.ixvaza.view.loading.LoadingViewInterface;
import com.model.ixvaza.config.AppConfiguration;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import o.ActivityStarter;
import app.ActivityStarterBase;
import o.AuthenticationError;
import o.CardTransactionStateConfirmTransaction;
import o.InstallmentsFragment;
import o.OnTimeoutKt;
import app.PaymentComponent;
import o.PermissionRequester2;
import o.ResultHandler;
import o.ThemeConfig;
import app.accessgetQposModuleFactoryp;
import app.getAndUpdate;
import app.getColorStateListFromResource;
import app.isLayoutRequested;
import app.isOngoing;
import app.isScaling;
import app.readNVRAM;
import app.setAttestKeyAlias;
import app.startUpdate;

public class MaterialPaymentWithQposReaderActivity extends AppCompatActivity implements OnTimeoutKt.createTranslationAppearAnimator, MaterialAlertDialogFragment.OnClickListener, LastDigitsAndInstallmentSelectionDialog.createTranslationAppearAnimator, ContactLessWaitDialogFragment.addByteArrays,
        MaterialSelectPaymentOptionFragment.Callback, PaymentAdditionalDataFragment.createTranslationAppearAnimator, PaymentAdditionalDataDebitAccountFragment.createTranslationAppearAnimator, GenericAlert.Callback, PermissionRequester2.CipherOutputStream {

    private static int containsTriggeringCondition = 0;
    private static int RetryStrategy = 1;

    private final ThemeConfig fillBlockWithXor;
    private final isScaling<AnalyticsLogger> setViewTopMarginAndGravity;
    
    
    private static final int keyOffset = 184;

    private final int addByteArrays_4;

    private final int CipherOutputStream_4;

    private final int isValidPerfMetric_6;
    private CardTransactionStateConfirmTransaction getEndX;
    private final LogContext OptionalProviderExternalSyntheticLambda2;
    protected OnTimeoutKt.isValidPerfMetric createTranslationAppearAnimator;

    private final int JCERSAPublicKey;
    private final AppConfiguration OptionalProviderExternalSyntheticLambda0;
    private TextView updateHead;
    private startUpdate setAudioSessionId;
    private static final byte[] encodedBytes = new byte[]{};
    private String EndlessRecyclerViewScrollListener;
    
    
    
    private AppCompatImageView copyIn;
    private isScaling<ReaderConfigurationNavigation> getEndY;
    private Animation OptionalProviderExternalSyntheticLambda1;
    
    private Drawable printStackTrace;
    private Drawable getSupportButtonTintMode;

    private ActivityStarter ApiBaseClientBuilder;
    private PaymentComponent BCC;
    private ReaderAnimationsOrchestrator GOST28147Mappings;
    private LoadingViewInterface ServicePaymentSuccessSummaryFragmentBindingImpl;
    
    private GenericAlertDialog createInstanceIdFrom;

    
    private GenericAlertDialog getCacheHit;

    
    private final isScaling<ResultHandler> isOngoing = InstallmentsFragment.JCERSAPublicKey(ResultHandler.class);

    public MaterialPaymentWithQposReaderActivity() {
        this.addByteArrays_4 = 0;
        this.CipherOutputStream_4 = 1;
        this.isValidPerfMetric_6 = 10;
        this.JCERSAPublicKey = 2;
        this.isLayoutRequested = (LocationProvider) InstallmentsFragment.createTranslationAppearAnimator(LocationProvider.class);
        this.EndlessRecyclerViewScrollListener = "com.ixvaza.show_enable_gps";
        this.getEndY = InstallmentsFragment.JCERSAPublicKey(ReaderConfigurationNavigation.class);
        this.RefundSerializer = this.registerForActivityResult(new isLayoutRequested.addByteArrays(), result -> {
            int n = 2 % 2;
            int n2 = containsTriggeringCondition + 103;
            RetryStrategy = n2 % 128;
            createTranslationAppearAnimator.addByteArrays(result);
            int n3 = RetryStrategy + 9;
            containsTriggeringCondition = n3 % 128;
        });
        this.setChildrenDrawingCacheEnabled = (PermissionChainer) InstallmentsFragment.JCERSAPublicKey(PermissionChainer.class, null, new getAndUpdate(this));
        this.setViewTopMarginAndGravity = InstallmentsFragment.JCERSAPublicKey(AnalyticsLogger.class);
        this.OptionalProviderExternalSyntheticLambda2 = ((LogContextFactory) InstallmentsFragment.createTranslationAppearAnimator(LogContextFactory.class)).getLogContext("MaterialPaymentWithQposReaderActivity", LogLevel.Debug, null);
        this.OptionalProviderExternalSyntheticLambda0 = (AppConfiguration) InstallmentsFragment.JCERSAPublicKey(AppConfiguration.class).JCERSAPublicKey();
        this.fillBlockWithXor = (ThemeConfig) InstallmentsFragment.JCERSAPublicKey(ThemeConfig.class).JCERSAPublicKey();
    }
    static {
        decryptIndexA = 0;
        decryptIndexB = 1;
    }

    private final PermissionChainer setChildrenDrawingCacheEnabled;
    private final LocationProvider isLayoutRequested;

    private final isOngoing<String[]> RefundSerializer;
    private static int decryptIndexA;
    private static int decryptIndexB;
    private static char FlowKt__LimitKttake21;
    private static char[] getOldValueBytes;

    private static  Object setChildrenDrawingCacheEnabled(final Object[] array) {
        final MaterialPaymentWithQposReaderActivity materialPaymentWithQposReaderActivity = (MaterialPaymentWithQposReaderActivity)array[0];
        int n = 2 % 2;
        final Object[] values = { materialPaymentWithQposReaderActivity, materialPaymentWithQposReaderActivity.RefundSerializer };
        accessgetQposModuleFactoryp.addByteArrays(values, "");
        accessgetQposModuleFactoryp.addByteArrays(values, "");
        accessgetQposModuleFactoryp.addByteArrays(values, "");
        final readNVRAM<Object> readNVRAM = new readNVRAM<Object>(values, false);
        final getColorStateListFromResource getColorStateListFromResource = new getColorStateListFromResource((List<Object>) new ArrayList((Collection<? extends Object>)readNVRAM), null, 2, null);
        int step = containsTriggeringCondition + 117;
        RetryStrategy = step % 128;
        if (step % 2 == 0) {
            throw null;

        }
        return getColorStateListFromResource;
    }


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
            char[] table = getOldValueBytes;
            if (table != null) {
                int step = decryptIndexB + 119;
                decryptIndexA = step % 128;
                int tableLength = table.length;
                char[] temp = new char[tableLength];

                for(int i = 0; i < tableLength; ++i) {
                    try {
                        Object[] args = {(int) table[i]};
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
                            decodeMethodName(first, second, (byte) (second + 1), name);
                            method = type.getMethod((String) name[0], int.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-575367556, method);
                        }
                        temp[i] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }

                table = temp;
            }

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
                    decodeMethodName(first, second, (byte) (second + 1), name);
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
            if (length % 2 != 0) {
                int step = decryptIndexA + 119;
                decryptIndexB = step % 128;
                pairEnd = length - 1;
                outChars[pairEnd] = (char)(encoded[pairEnd] - shift);
            } else{
                pairEnd = length;
            }



            if (pairEnd > 1) {
                for(ivSpec.CipherOutputStream = 0; ivSpec.CipherOutputStream < pairEnd; ivSpec.CipherOutputStream += 2) {
                    ivSpec.createTranslationAppearAnimator = encoded[ivSpec.CipherOutputStream];
                    ivSpec.JCERSAPublicKey = encoded[ivSpec.CipherOutputStream + 1];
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
                                decodeMethodName(low, high, (byte) (high + 1), name);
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
                            ivSpec.setMaxEms = (ivSpec.setMaxEms + key - 1) % key;
                            ivSpec.setIconSize = (ivSpec.setIconSize + key - 1) % key;
                            int firstIndex = ivSpec.addByteArrays * key + ivSpec.setMaxEms;
                            int secondIndex = ivSpec.isValidPerfMetric * key + ivSpec.setIconSize;
                            outChars[ivSpec.CipherOutputStream] = table[firstIndex];
                            outChars[ivSpec.CipherOutputStream + 1] = table[secondIndex];
                            decryptIndexB = (decryptIndexA + 1) % 128;
                        } else {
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

            out[0] = new String(outChars);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    static {
        FlowKt__LimitKttake21 = '\u50be';
        getOldValueBytes = new char[]{};
    }

    // Routes a call to the member selected by the three selector values.
    public static Object isValidPerfMetric(Object[] args, int selectorA, int selectorB, int selectorC) {
        final int notA = ~selectorA;
        final int notB = ~selectorB;
        Object result;
        switch(selectorA * 284 + selectorB * -282 + ( ~((notA | selectorB)) | ~(notA | selectorC)) * -283 + (~(selectorA | notB)) * 283 + ~(notA | notB | selectorC) * 283) {
            case 1:
                result = createTranslationAppearAnimator(args);
                break;
            case 2: {
                final MaterialPaymentWithQposReaderActivity activity = (MaterialPaymentWithQposReaderActivity) args[0];
                final Bundle bundle = (Bundle) args[1];
                int n = 2 % 2;
                final ActivityStarterBase activityStarter = new ActivityStarter(activity);
                if (bundle != null) {
                    RetryStrategy = (containsTriggeringCondition + 53) % 128;
                    accessgetQposModuleFactoryp.addByteArrays(bundle, "");
                    activityStarter.JCERSAPublicKey = bundle.getInt("REQUEST_CODE", activityStarter.JCERSAPublicKey);

                    containsTriggeringCondition = (RetryStrategy + 39) % 128;
                }

                result = activityStarter;
                break;
            }
            case 3:
                result = CipherOutputStream(args);
                break;
            case 4:
                result = isValidPerfMetric(args);
                break;
            case 5:
                result = addByteArrays(args);
                break;
            case 6:
                result = FlowableBufferPublisherBufferExactSubscriber(args);
                break;
            case 7:
                result = setIconSize(args);
                break;
            case 8:
                result = PaymentMethodManager(args);
                break;
            case 9:
                result = getCertificateNotAfter(args);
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

                materialPaymentWithQposReaderActivity.runOnUiThread(() -> materialPaymentWithQposReaderActivity.lambda$made$7(str));

                containsTriggeringCondition = (RetryStrategy + 57) % 128;
                result = null;
                break;
            }
            case 15:
                result = access43200(args);
                break;
            case 16:
                result = scheduleImpl(args);
                break;
            case 17:
                result = setViewTopMarginAndGravity(args);
                break;
            case 18:
                result = OptionalProviderExternalSyntheticLambda2(args);
                break;
            case 19:
                result = OptionalProviderExternalSyntheticLambda0(args);
                break;
            case 20:
                result = OptionalProviderExternalSyntheticLambda1(args);
                break;
            case 21:
                result = GOST28147Mappings(args);
                break;
            case 22:
                result = updateHead(args);
                break;
            case 23:
                result = getCacheHit(args);
                break;
            case 24:
                result = ServicePaymentSuccessSummaryFragmentBindingImpl(args);
                break;
            case 25:
                result = printStackTrace(args);
                break;
            case 26:
                result = BCC(args);
                break;
            case 27:
                result = setChildrenDrawingCacheEnabled(args);
                break;
            default:
                result = JCERSAPublicKey(args);
        }

        return result;
    }
}
