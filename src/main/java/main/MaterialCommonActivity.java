package main;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvaza.R;
import com.ixvaza.common.view.DrawerMenuListener;
import com.ixvaza.common.view.MenuInterface;
import com.ixvaza.crm.livechat.SupportChat;
import com.ixvaza.feature.biometricPublic.BiometricNavigation;
import com.ixvaza.featureReaderConfigPublic.ReaderConfigurationNavigation;
import com.ixvaza.featureUserDataPublic.FeatureUserDataNavigation;
import com.ixvaza.feedback.view.materialFeedback.FeedbackMessageCounterUpdater;
import com.ixvaza.logger.context.LogContext;
import com.ixvaza.logger.context.LogContextFactory;
import com.ixvaza.logger.context.LogLevel;
import com.ixvaza.model.MenuDestination;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.utils.TransitionHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.model.ixvaza.config.AppConfiguration;
import java.lang.reflect.Method;
import support.ServiceLocator;
import support.ModuleProxy;
import o.SchedulerConfigFlag;
import o.VoucherTypeSelectionActivity;
import o.ReaderSettings;
import support.UnitResult;
import o.ThemeConfig;
import support.DecodeState;
import o.LoginDataHolder;
import support.ServiceRef;
import support.ReflectionCache;
import support.TrackingRequest;
import support.ChatNavigation;

import tracking.view.TrackingDetailsActivity;

public class MaterialCommonActivity extends AppCompatActivity implements DrawerMenuListener, FeedbackMessageCounterUpdater, SchedulerConfigFlag {
    private VoucherTypeSelectionActivity voucherActivity;
    private AppBarLayout appBarLayout;
    private View cacheHitView;
    private final LogContext logContext = ((LogContextFactory) ServiceLocator.JCERSAPublicKey(LogContextFactory.class).JCERSAPublicKey()).getLogContext("MaterialCommonActivity", LogLevel.Debug, null);
    private MenuInterface menuInterface;
    private MenuDestination initialDestination = MenuDestination.CUSTOM_AMOUNT;
    private MenuDestination selectedDestination = MenuDestination.NO_DESTINATION;
    private ServiceRef<AuthService> authServiceProvider = ServiceLocator.JCERSAPublicKey(AuthService.class);
    private ServiceRef<LoginDataHolder> loginDataProvider = ServiceLocator.JCERSAPublicKey(LoginDataHolder.class);
    private ServiceRef<ReaderConfigurationNavigation> readerConfigProvider = ServiceLocator.JCERSAPublicKey(ReaderConfigurationNavigation.class);
    private ServiceRef<AppConfiguration> appConfigProvider = ServiceLocator.JCERSAPublicKey(AppConfiguration.class);
    private ServiceRef<ThemeConfig> themeConfigProvider = ServiceLocator.JCERSAPublicKey(ThemeConfig.class);
    private ServiceRef<ReaderSettings> readerSettingsProvider = ServiceLocator.JCERSAPublicKey(ReaderSettings.class);
    private ServiceRef<BiometricNavigation> biometricProvider = ServiceLocator.JCERSAPublicKey(BiometricNavigation.class);
    private ServiceRef<FeatureUserDataNavigation> userDataProvider = ServiceLocator.JCERSAPublicKey(FeatureUserDataNavigation.class);
    private ChatNavigation imageState;
    private SupportChat supportChat = (SupportChat) ServiceLocator.createTranslationAppearAnimator(SupportChat.class);
    private boolean isDrawerEnabled = true;
    private boolean hasPendingNavigation = false;
    private static boolean isAudioSessionSet;
    private static int currentSlot = 1;
    private static int instanceIdOffset;
    private static boolean isCopyPending;
    private static int nextSlot = 0;
    private static int oldValueBytes = 1;
    private static int triggerCondition = 0;
    private static final byte[] encodedBytes = new byte[]{};
    private static char[] keyChars;
    private static char refundSerializer;
    private static final int maskSeed = 245;
    private static char endX;
    private static char blockXor;
    private static char ongoing;

    static {
        getCacheHit();
        refundSerializer = '\ub327';
        endX = '\u4b95';
        blockXor = '\u544e';
        ongoing = '\u7b85';
    }

    // Dispatches to the handler selected by the key computed from the three int arguments.
    public static Object addByteArrays(Object[] objArr, int i2, int i3, int i4) {
        try {
            int i5 = ((i2 | i3) * (-502)) + ((~((~i3) | (~i2)) | ~((~i2) | (~i4)) | ~(i4 | (i2 | i3))) * (-502)) + (i2 * 503) + (i3 * 503) + ((~(((~i2) | (~i4)) | i3) | ~(i4 | (i2 | i3))) * 502);
            switch (i5) {
                case 1:
                    return createTranslationAppearAnimator(objArr);
                case 2:
                    return JCERSAPublicKey(objArr);
                case 3:
                    return addByteArrays(objArr);
                case 4:
                    return isValidPerfMetric(objArr);
                case 5:
                    return FlowableBufferPublisherBufferExactSubscriber(objArr);
                case 6:
                    return setMaxEms(objArr);
                case 7:
                    return setIconSize(objArr);
                case 8:
                    MaterialCommonActivity materialCommonActivity = (MaterialCommonActivity) objArr[0];
                    TrackingRequest trackingRequest = (TrackingRequest) objArr[1];
                    int i6 = oldValueBytes + 101;
                    triggerCondition = i6 % 128;
                    int i7 = i6 % 2;
                    if (trackingRequest != null) {
                        Intent intent = new Intent(materialCommonActivity.getApplicationContext(), TrackingDetailsActivity.class);
                        TrackingDetailsActivity.JCERSAPublicKey companion = TrackingDetailsActivity.JCERSAPublicKey_6;
                        intent.putExtras(TrackingDetailsActivity.JCERSAPublicKey.buildArguments(trackingRequest.addByteArrays.get(0)));
                        materialCommonActivity.startActivity(intent);
                        TransitionHelper.doTransitionWith(materialCommonActivity, TransitionHelper.TRANSITION.FORWARD);
                        int i8 = oldValueBytes + 59;
                        triggerCondition = i8 % 128;
                        int i9 = i8 % 2;
                    }
                    return UnitResult.INSTANCE;
                case 9:
                    MaterialCommonActivity materialCommonActivity2 = (MaterialCommonActivity) objArr[0];
                    int i10 = oldValueBytes + 107;
                    triggerCondition = i10 % 128;
                    int i11 = i10 % 2;
                    ((ModuleProxy) addByteArrays(new Object[]{materialCommonActivity2}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).FlowableBufferPublisherBufferExactSubscriber();
                    int i12 = oldValueBytes + 27;
                    triggerCondition = i12 % 128;
                    int i13 = i12 % 2;
                    return UnitResult.INSTANCE;
                case 10:
                    return PaymentMethodManager(objArr);
                case 11:
                    MaterialCommonActivity materialCommonActivity3 = (MaterialCommonActivity) objArr[0];
                    int i14 = oldValueBytes + 17;
                    triggerCondition = i14 % 128;
                    int i15 = i14 % 2;
                    materialCommonActivity3.menuInterface.closeMenu();
                    int i16 = oldValueBytes + 101;
                    triggerCondition = i16 % 128;
                    int i17 = i16 % 2;
                    return null;
                case 12:
                    MaterialCommonActivity materialCommonActivity4 = (MaterialCommonActivity) objArr[0];
                    MenuDestination menuDestination = (MenuDestination) objArr[1];
                    int condition = triggerCondition;
                    int i18 = condition + 27;
                    oldValueBytes = i18 % 128;
                    int i19 = i18 % 2;
                    materialCommonActivity4.selectedDestination = menuDestination;
                    int i20 = condition + 71;
                    oldValueBytes = i20 % 128;
                    int i21 = i20 % 2;
                    return null;
                case 13:
                    return getCertificateNotAfter(objArr);
                case 14:
                    return BankAccountInfoViewModelCompanion(objArr);
                case 15:
                    return getFlipperNetworkModule(objArr);
                case 16:
                    return access43200(objArr);
                case 17:
                    return EndlessRecyclerViewScrollListener(objArr);
                default:
                    return CipherOutputStream(objArr);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes the char pairs of cArr through reflectively resolved mixing steps and stores the first i2 chars in objArr[0].
    private static void decodeChars(int i2, char[] cArr, Object[] objArr) {
        try {
            DecodeState decodeState = new DecodeState();
            char[] cArr2 = new char[cArr.length];
            decodeState.addByteArrays = 0;
            char[] cArr3 = new char[2];
            while (decodeState.addByteArrays < cArr.length) {
                int i3 = nextSlot + 119;
                currentSlot = i3 % 128;
                int i4 = i3 % 2;
                cArr3[0] = cArr[decodeState.addByteArrays];
                cArr3[1] = cArr[decodeState.addByteArrays + 1];
                int i5 = 58224;
                for (int i6 = 0; i6 < 16; i6++) {
                    int i7 = currentSlot + 121;
                    nextSlot = i7 % 128;
                    int i8 = i7 % 2;
                    char c2 = cArr3[1];
                    char c3 = cArr3[0];
                    int mixed = c3 + i5 ^ (c3 << 4) + (char) (int) (endX ^ 0x82521d3608fd4743L);
                    int shifted = c3 >>> 5;
                    char xorKey = blockXor;
                    char c4;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) xorKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) c2;
                        Object method = ReflectionCache.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1727891620);
                        if (method == null) {
                            int i9 = 13 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class helperClass = (Class) ReflectionCache.isValidPerfMetric(i9,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1500,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1));
                            byte b = (byte) 0;
                            Object[] nameHolder = new Object[1];
                            decodeString((byte) 6, b, (byte) b, nameHolder);
                            method = helperClass.getMethod((String) nameHolder[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1727891620, method);
                        }
                        c4 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    cArr3[1] = c4;
                    char c5 = cArr3[0];
                    int mixed2 = c4 + i5 ^ (c4 << 4) + (char) (int) (ongoing ^ 0x82521d3608fd4743L);
                    int shifted2 = c4 >>> 5;
                    char c6 = refundSerializer;
                    char c7;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) c6;
                        args[2] = shifted2;
                        args[1] = mixed2;
                        args[0] = (int) c5;
                        Object method = ReflectionCache.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1727891620);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.isValidPerfMetric(ImageFormat.getBitsPerPixel(0) + 14,
                                    1501 - View.MeasureSpec.getSize(0), (char) TextUtils.indexOf("", ""));
                            byte b = (byte) 0;
                            Object[] nameHolder = new Object[1];
                            decodeString((byte) 6, b, (byte) b, nameHolder);
                            method = helperClass.getMethod((String) nameHolder[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1727891620, method);
                        }
                        c7 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    cArr3[0] = c7;
                    i5 -= 40503;
                }
                cArr2[decodeState.addByteArrays] = cArr3[0];
                cArr2[decodeState.addByteArrays + 1] = cArr3[1];
                try {
                    Object[] args = {decodeState, decodeState};
                    Object method = ReflectionCache.ServicePaymentSuccessSummaryFragmentBindingImpl.get(632818852);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.isValidPerfMetric(View.resolveSize(0, 0) + 57,
                                TextUtils.lastIndexOf("", '0') + 1544, (char) TextUtils.getOffsetAfter("", 0));
                        byte b = (byte) encodedBytes.length;
                        byte b1 = (byte) (b - 4);
                        Object[] nameHolder = new Object[1];
                        decodeString(b, b1, (byte) b1, nameHolder);
                        method = helperClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                        ReflectionCache.ServicePaymentSuccessSummaryFragmentBindingImpl.put(632818852, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i9 = nextSlot + 65;
                currentSlot = i9 % 128;
                int i10 = i9 % 2;
            }
            objArr[0] = new String(cArr2, 0, i2);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
