/*
 * Hosts the main drawer screen. onCreate inflates the layout, may hand a navigation value from the
 * launch intent to the view model, and subscribes to the CommonViewModel streams. Each login-data
 * value rebuilds the drawer, and the first one also asks changeDestination for the content
 * fragment and calls onFirstLoad. A drawer tap turns the view's tag back into a MenuDestination,
 * and applyDestination records it and closes the drawer if it is open. The drawer-closed callback
 * then chooses between swapping the fragment, starting an activity or calling the view model. Many
 * helpers go through the static dispatch switch, whose case is the sum of its second and third
 * arguments; the static counters oldValueBytes, triggerCondition, currentSlot and nextSlot are
 * shared by all instances and updated throughout.
 */
package main;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.ixvaza.R;
import com.ixvaza.common.view.DrawerMenuListener;
import com.ixvaza.common.view.MenuInterface;
import com.ixvaza.config.SDKFlavorConstants;
import com.ixvaza.crm.livechat.SupportChat;
import com.ixvaza.crm.livechat.model.LiveChatRequest;
import com.ixvaza.crm.livechat.navigation.LiveChatNavigation;
import com.ixvaza.feature.biometricPublic.BiometricNavigation;
import com.ixvaza.featureReaderConfigPublic.ReaderConfigurationNavigation;
import com.ixvaza.featureUserDataPublic.FeatureUserDataNavigation;
import com.ixvaza.feedback.view.materialFeedback.FeedbackMessageCounterUpdater;
import com.ixvaza.logger.context.LogContext;
import com.ixvaza.logger.context.LogContextFactory;
import com.ixvaza.logger.context.LogLevel;
import com.ixvaza.model.Constants;
import com.ixvaza.model.MenuDestination;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog;
import com.ixvaza.viewutils.browser.WebLinkUtil;
import com.ixvaza.viewutils.extensions.ActivityExtensionsKt;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.reader.ReaderModel;
import com.squareup.picasso.Picasso;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.java.KoinJavaComponent;

import core.FeedbackCounterHolder;
import core.LogoConfig;
import kotlin.jvm.internal.Intrinsics;
import core.setImageState;
import materialDialogs.MaterialAlertDialog;
import o.BundleKeys;
import o.CurrencyConfig;
import o.Event2;
import o.LoginDataHolder;
import o.NavigationBarViewLabelVisibility;
import o.PrivilegeStringItemBindingImpl;
import o.ReaderSettings;
import o.RobotoTypefaceProvider;
import o.SchedulerConfigFlag;
import o.ThemeConfig;
import support.NetworkEventHandler;
import support.BiometricEventHandler;
import support.CertificateEventHandler;
import o.ValueHolder;
import o.VoucherTypeSelectionActivity;
import o.WebViewController;
import settings.view.MaterialSettingsActivity;
import shared.FlagPair;
import shared.UseOtherReaderAction;
import support.ActivityStateHolder;
import o.Resource;
import support.CloseSessionDialogListener;
import support.CommonViewModel;
import support.DecodeCursor;
import support.DecodeState;
import support.DestinationData;
import support.DestinationRequest;
import support.DrawableLoader;
import support.EventObserver;
import support.MenuEventHandler;
import support.MerchantStatus;
import support.PendingEventHandler;
import support.ReadOnlyLiveDataHolder;
import support.ReflectionCache;
import support.ScheduledEventHandler;
import support.ScreenEventHandler;
import support.SuspendedAccountAction;
import support.TrackingRequest;
import tracking.view.TrackingDetailsActivity;

/**
 * Main screen host: owns the drawer menu, the app bar and the payment button, and turns every
 * event stream of CommonViewModel into dialogs, navigation or other activity starts. It swaps the
 * main content fragment for each menu destination and routes login results and logout through the
 * same menu state.
 */
public class MaterialCommonActivity extends AppCompatActivity implements DrawerMenuListener, FeedbackMessageCounterUpdater, SchedulerConfigFlag {
    /**
     * Resolved eagerly when the activity is constructed, unlike the Lazy providers below, and tags
     * its entries with the class name at Debug level. lockMenu and unlockMenu write the full stack
     * trace of the calling thread through it.
     */
    private final LogContext logContext = ((LogContextFactory) KoinJavaComponent.get(LogContextFactory.class)).getLogContext("MaterialCommonActivity", LogLevel.Debug, null);
    /**
     * Created in onCreate only after handleIntent has run, so anything that reaches
     * applyDestination, changeDestination, navigateTo or logoutUser before that assignment
     * dereferences null. It supplies content fragments, demo intents, soft-input modes and the
     * payment-button visibility for a MenuDestination.
     */
    private VoucherTypeSelectionActivity voucherSelection;
    private AppBarLayout appBarLayout;
    /**
     * Hidden as soon as onCreate finds it. After that only changeDestination sets its visibility,
     * from voucherSelection.getVisibility for the destination, and it does so even when the
     * fragment swap is skipped.
     */
    private View paymentButton;
    /**
     * The drawer_layout view cast to MenuInterface. Opening, closing, locking, highlighting and
     * badge updates all go through it, so it must be assigned before the first login-data value
     * arrives and setupDrawer runs.
     */
    private MenuInterface menuInterface;
    private ActivityStateHolder stateHolder;
    /**
     * The screen starts on CUSTOM_AMOUNT. There is no previous destination until applyDestination
     * records one, and no pending destination until a drawer item is picked.
     */
    private MenuDestination selectedDestination = MenuDestination.CUSTOM_AMOUNT;
    /**
     * Receives the old selectedDestination each time applyDestination switches to a destination
     * other than LOGOUT. For example, picking HISTORY while on CUSTOM_AMOUNT leaves previous at
     * CUSTOM_AMOUNT and selected at HISTORY.
     */
    private MenuDestination previousDestination = MenuDestination.NO_DESTINATION;
    /**
     * Written only by dispatch case 12 and returned only by dispatch case 10 through the static
     * PaymentMethodManager. Between those two, the drawer-closed callback copies a dispatch result
     * back into selectedDestination and later passes NO_DESTINATION to another dispatch entry.
     */
    private MenuDestination pendingDestination = MenuDestination.NO_DESTINATION;
    /**
     * These providers are lazy, so each dependency is resolved through getValue() when first used
     * rather than when the activity is constructed.
     */
    private Lazy<AuthService> authService = KoinJavaComponent.inject(AuthService.class);
    private Lazy<LoginDataHolder> loginDataProvider = KoinJavaComponent.inject(LoginDataHolder.class);
    /**
     * Builds the flexible reader-update intent and the reader-selection intent. Both are started
     * from the observers in onCreate and from launchReaderUpdate.
     */
    private Lazy<ReaderConfigurationNavigation> readerConfigProvider = KoinJavaComponent.inject(ReaderConfigurationNavigation.class);
    /**
     * Its new-profile-menu flag picks between the settings icon and the settings row in the drawer
     * header.
     */
    private Lazy<AppConfiguration> appConfigProvider = KoinJavaComponent.inject(AppConfiguration.class);
    /**
     * Read once in onCreate for the status bar colour.
     */
    private Lazy<ThemeConfig> themeConfigProvider = KoinJavaComponent.inject(ThemeConfig.class);
    /**
     * Its scheduled flag triggers the update dialog in onResume. One of its string fields is the
     * URL that the buy-reader destination opens in an external viewer.
     */
    private Lazy<ReaderSettings> readerSettingsProvider = KoinJavaComponent.inject(ReaderSettings.class);
    /**
     * Builds the biometric screen intent that openBiometric starts.
     */
    private Lazy<BiometricNavigation> biometricProvider = KoinJavaComponent.inject(BiometricNavigation.class);
    /**
     * Builds the user data screen intent that openUserData starts.
     */
    private Lazy<FeatureUserDataNavigation> userDataProvider = KoinJavaComponent.inject(FeatureUserDataNavigation.class);
    /**
     * Owns the animator through which decreaseFeedbackUnreadCounterBy lowers the unread count.
     */
    private Lazy<FeedbackCounterHolder> feedbackCounterProvider = KoinJavaComponent.inject(FeedbackCounterHolder.class);
    /**
     * Its flag decides whether onDestinationChanged shows the app logo on CUSTOM_AMOUNT.
     */
    private Lazy<LogoConfig> logoConfigProvider = KoinJavaComponent.inject(LogoConfig.class);
    /**
     * Resolved eagerly, at construction. openLiveChat sets the request's user data on it and then
     * starts the chat from this activity.
     */
    private SupportChat supportChat = (SupportChat) KoinJavaComponent.get(SupportChat.class);
    private LiveChatNavigation imageState;
    /**
     * CipherOutputStream reads the login data stored in this holder's isValidPerfMetric field
     * before forcing a fragment swap.
     */
    private setImageState loginDataHolder;
    private boolean isDrawerEnabled = true;
    /**
     * Set by handleIntent when the launch intent asked for navigation. While it is true, back
     * sends the task to the background instead of opening the drawer.
     */
    private boolean hasPendingNavigation = false;
    /**
     * Cleared after the first login-data value, so only that value asks changeDestination for the
     * starting fragment and calls onFirstLoad.
     */
    private boolean firstLoad = true;

    /**
     * Static counters shared by every instance. Each write takes a non-negative sum modulo 128, so
     * after its first write each one stays in 0..127. currentSlot and nextSlot move only inside
     * decodeChars. oldValueBytes and triggerCondition move almost everywhere else, and each step
     * reads one of them and writes the other.
     */
    private static int currentSlot = 1;
    private static int nextSlot = 0;
    private static int oldValueBytes = 1;
    private static int triggerCondition = 0;
    private static final byte[] encodedBytes = new byte[]{};
    /**
     * The four char fields are set in the static initializer and feed decodeChars. endX and
     * ongoing enter its mixing sums, while blockXor and refundSerializer go to the reflected
     * helper as its last argument.
     */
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
    public static Object dispatch(Object[] objArr, int i2, int i3, int i4) {
        // Each case casts objArr entries to the types its handler expects, so the array layout
        // must match the chosen case. Most cases take the activity first, while several
        // drawer-binding handlers take a View first. Any Throwable, checked or not, leaves through
        // sneakyThrow without wrapping.
        try {
            // The second and last products differ by exactly i2 & i3, so the sum is -502·((i2|i3)
            // + (i2&i3)) + 503·(i2 + i3), which equals i2 + i3 because (a|b) + (a&b) = a + b. i4
            // cancels out and never changes the case. Worked example: i2 = 1, i3 = 0, i4 = 0 gives
            // -502 + 1004 + 503 + 0 - 1004 = 1, which runs case 1.
            int i5 = ((i2 | i3) * (-502)) + ((~((~i3) | (~i2)) | ~((~i2) | (~i4)) | ~(i4 | (i2 | i3))) * (-502)) + (i2 * 503) + (i3 * 503) + ((~(((~i2) | (~i4)) | i3) | ~(i4 | (i2 | i3))) * 502);
            switch (i5) {
                case 1:
                    return launchReaderUpdate(objArr);
                case 2:
                    return hideView(objArr);
                case 3:
                    return dismissUpdateFlow(objArr);
                case 4:
                    return bindClientsEntry(objArr);
                case 5:
                    return navigateToTaggedDestination(objArr);
                case 6:
                    return bindCurrencyEntries(objArr);
                case 7:
                    return bindCashOutEntry(objArr);
                case 8:
                    // Case 8 expects the activity and a TrackingRequest. A null request does
                    // nothing and still returns Unit. Otherwise the first entry of the request's
                    // addByteArrays becomes the TrackingDetailsActivity arguments, and the screen
                    // opens with the FORWARD transition.
                    MaterialCommonActivity materialCommonActivity = (MaterialCommonActivity) objArr[0];
                    TrackingRequest trackingRequest = (TrackingRequest) objArr[1];
                    int i6 = oldValueBytes + 101;
                    triggerCondition = i6 % 128;
                    int i7 = i6 % 2;
                    if (trackingRequest != null) {
                        Intent intent = new Intent(materialCommonActivity.getApplicationContext(), TrackingDetailsActivity.class);
                        intent.putExtras(TrackingDetailsActivity.Companion.buildArguments(trackingRequest.addByteArrays.get(0)));
                        materialCommonActivity.startActivity(intent);
                        TransitionHelper.doTransitionWith(materialCommonActivity, TransitionHelper.TRANSITION.FORWARD);
                        int i8 = oldValueBytes + 59;
                        triggerCondition = i8 % 128;
                        int i9 = i8 % 2;
                    }
                    return Unit.INSTANCE;
                case 9:
                    // Case 9 takes only the activity. It calls
                    // FlowableBufferPublisherBufferExactSubscriber on the CommonViewModel returned
                    // by the nested dispatch call, then returns Unit.
                    MaterialCommonActivity materialCommonActivity2 = (MaterialCommonActivity) objArr[0];
                    int i10 = oldValueBytes + 107;
                    triggerCondition = i10 % 128;
                    int i11 = i10 % 2;
                    ((CommonViewModel) dispatch(new Object[]{materialCommonActivity2}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).FlowableBufferPublisherBufferExactSubscriber();
                    int i12 = oldValueBytes + 27;
                    triggerCondition = i12 % 128;
                    int i13 = i12 % 2;
                    return Unit.INSTANCE;
                case 10:
                    return PaymentMethodManager(objArr);
                case 11:
                    // Case 11 closes the drawer of the activity in objArr[0] and returns null
                    // rather than Unit.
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
                    // Case 12 stores objArr[1] as the activity's pendingDestination, which case 10
                    // reads back. Both counter steps here start from one saved copy of
                    // triggerCondition, so both writes to oldValueBytes derive from the same
                    // value.
                    MaterialCommonActivity materialCommonActivity4 = (MaterialCommonActivity) objArr[0];
                    MenuDestination menuDestination = (MenuDestination) objArr[1];
                    int condition = triggerCondition;
                    int i18 = condition + 27;
                    oldValueBytes = i18 % 128;
                    int i19 = i18 % 2;
                    materialCommonActivity4.pendingDestination = menuDestination;
                    int i20 = condition + 71;
                    oldValueBytes = i20 % 128;
                    int i21 = i20 % 2;
                    return null;
                case 13:
                    return callRefreshState(objArr);
                case 14:
                    return BankAccountInfoViewModelCompanion(objArr);
                case 15:
                    return bindReferralsEntry(objArr);
                case 16:
                    return forwardPerfMetric(objArr);
                case 17:
                    return bindFeedbackEntry(objArr);
                // Every other sum, 0 and negatives included, binds the history item. For those
                // sums, args[0] must be the drawer View, args[1] the click listener and args[2]
                // the Typeface.
                default:
                    return bindHistoryEntry(objArr);
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the handlers and the reflective lookups are rethrown
            // unchanged. dispatch therefore declares none, and callers see the exception's own
            // type.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes the char pairs of cArr through reflectively resolved mixing steps and stores the first i2 chars in objArr[0].
    private static void decodeChars(int i2, char[] cArr, Object[] objArr) {
        try {
            // DecodeState carries the read position in its addByteArrays field. The loop below
            // never increments that field itself.
            DecodeState decodeState = new DecodeState();
            char[] cArr2 = new char[cArr.length];
            decodeState.addByteArrays = 0;
            char[] cArr3 = new char[2];
            // Input is consumed two chars at a time, so cArr must have an even length. With an odd
            // length, the read of cArr[index + 1] throws ArrayIndexOutOfBoundsException on the
            // last pair.
            while (decodeState.addByteArrays < cArr.length) {
                int i3 = nextSlot + 119;
                currentSlot = i3 % 128;
                int i4 = i3 % 2;
                cArr3[0] = cArr[decodeState.addByteArrays];
                cArr3[1] = cArr[decodeState.addByteArrays + 1];
                // Each pair runs 16 rounds. This round value starts fresh for every pair and drops
                // by a fixed step after each round, so every round of a pair mixes with a
                // different value.
                int i5 = 58224;
                for (int i6 = 0; i6 < 16; i6++) {
                    int i7 = currentSlot + 121;
                    nextSlot = i7 % 128;
                    int i8 = i7 % 2;
                    char c2 = cArr3[1];
                    char c3 = cArr3[0];
                    // Java binds + tighter than ^, so this is (c3 + i5) XOR ((c3 << 4) + k). Here
                    // k is endX XORed with a long constant and narrowed to char, which keeps only
                    // its low 16 bits.
                    int mixed = c3 + i5 ^ (c3 << 4) + (char) (int) (endX ^ 0x82521d3608fd4743L);
                    // c3 is a char widened to a non-negative int, so the unsigned shift by 5 just
                    // drops its five low bits.
                    int shifted = c3 >>> 5;
                    char xorKey = blockXor;
                    char c4;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) xorKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) c2;
                        // The helper Method is looked up once and cached under an integer key in
                        // ReflectionCache. On a miss, its class is resolved from three computed
                        // arguments and its name comes from decodeString. The result is stored
                        // under the same key that the second half-round also reads, so later
                        // rounds skip the lookup.
                        Object method = ReflectionCache.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1727891620);
                        if (method == null) {
                            // The shift by 16 discards any jump-tap timeout below 65536 ms, so on
                            // such devices this is 13.
                            int i9 = 13 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Each signum term is 1, 0 or -1. With positive clock readings, the
                            // class arguments become 13, 1501 and char 0.
                            Class helperClass = (Class) ReflectionCache.isValidPerfMetric(i9,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1500,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1));
                            byte b = (byte) 0;
                            Object[] nameHolder = new Object[1];
                            // The method name comes from the table-driven decodeString overload.
                            // The byte 0 passed as its second argument widens to the short
                            // parameter.
                            decodeString((byte) 6, b, (byte) b, nameHolder);
                            method = helperClass.getMethod((String) nameHolder[0], int.class, int.class, int.class, int.class);
                            ReflectionCache.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1727891620, method);
                        }
                        // invoke returns a boxed Character, which is unboxed here. A failure
                        // inside the helper arrives wrapped in InvocationTargetException, and the
                        // catch rethrows its cause so that callers see the helper's own exception.
                        c4 = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The new value replaces the second char before the first is mixed, so the
                    // second half-round already works on the updated value.
                    cArr3[1] = c4;
                    char c5 = cArr3[0];
                    // The second half-round mirrors the first with the roles swapped. The freshly
                    // updated second char feeds the mix, and ongoing and refundSerializer take the
                    // places of endX and blockXor.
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
                            // A cache miss here computes the same class arguments through other
                            // calls. getBitsPerPixel of the unknown format 0 is -1, giving 13;
                            // getSize(0) is 0, giving 1501; and indexOf of two empty strings is 0.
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
                    // Sixteen subtractions of this step stay far from int overflow, so the round
                    // value needs no wrapping.
                    i5 -= 40503;
                }
                // Both mixed chars are written at the current position before the position moves
                // on.
                cArr2[decodeState.addByteArrays] = cArr3[0];
                cArr2[decodeState.addByteArrays + 1] = cArr3[1];
                try {
                    // This reflected call receives the DecodeState twice and is the only step in
                    // the loop that can move addByteArrays forward. If it left the position
                    // unchanged, the while loop would not end.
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
            // Only the first i2 chars form the result. An i2 larger than the decoded length, or a
            // negative one, makes the String constructor throw an index exception.
            objArr[0] = new String(cArr2, 0, i2);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static char[] encodedChars;
    private static boolean copyFromBytes;
    private static int decodeKey;
    private static boolean copyFromChars;

    // Decodes a string by reading the indices back to front and mapping them through the decoded alphabet.
    private static void decodeString(byte[] byteIndices, char[] charIndices, int offset, int[] intIndices, Object[] out) {
        try {
            // DecodeCursor holds the length and index for the copy loops. In the byte and char
            // paths, the index advances only through a reflected call that receives the cursor
            // twice.
            DecodeCursor cursor = new DecodeCursor();
            char[] alphabet = encodedChars;
            Throwable failure;
            // Any failure inside this labelled block is stored in failure and leaves the block
            // through break decode. The code after the block rethrows its cause, or the failure
            // itself when there is no cause.
            decode: {
                // When encodedChars is set, each of its chars goes one by one through a reflected
                // int-to-Character method to build the working alphabet that the copy loops index
                // into.
                if (alphabet != null) {
                    int length = alphabet.length;
                    char[] decodedAlphabet = new char[length];
                    for (int index = 0; index < length; index++) {
                        char c = alphabet[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ReflectionCache.methodCache.get(398342046);
                            if (method == null) {
                                int classIndex = TextUtils.indexOf("", '0', 0) + 11;
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                method = ((Class) ReflectionCache.loadClass(classIndex,
                                        (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 74,
                                        (char) (31283 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                        .getMethod("b", int.class);
                                ReflectionCache.methodCache.put(398342046, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        decodedAlphabet[index] = charValue;
                    }
                    alphabet = decodedAlphabet;
                }
                // decodeKey goes through another reflected int method. The Integer it returns is
                // subtracted from every alphabet char that is looked up.
                int offsetKey = MaterialCommonActivity.decodeKey;
                int intValue;
                try {
                    Object[] args = {offsetKey};
                    Object method = ReflectionCache.methodCache.get(-648424628);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass(3
                                - TextUtils.indexOf("", '0', 0, 0), 1435 - View.MeasureSpec.getMode(0),
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        // The method name for this lookup comes from the table-driven overload,
                        // with a seed taken from the two low bits of maskSeed.
                        byte seed = (byte) (maskSeed & 3);
                        byte step = (byte) (seed - 1);
                        Object[] nameOut = new Object[1];
                        decodeString(seed, step, (byte) step, nameOut);
                        method = targetClass.getMethod((String) nameOut[0], int.class);
                        ReflectionCache.methodCache.put(-648424628, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // getCacheHit sets both copyFromBytes and copyFromChars, so the byte path runs
                // first and returns. The char and int paths run only if those flags are cleared.
                if (copyFromBytes) {
                    cursor.length = byteIndices.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // The source is read back to front: output position 0 takes the last byte,
                        // and position 1 the one before it. For bytes the offset is added, so a
                        // call passing offset 127 maps byte values -127..127 onto alphabet indices
                        // 0..254.
                        decoded[cursor.index] = (char) (alphabet[byteIndices[cursor.length - 1
                                - cursor.index] + offset] - intValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(-1829869348);
                            if (method == null) {
                                int classIndex = 4 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class targetClass = (Class) ReflectionCache.loadClass(classIndex,
                                        1489 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                        (char) (-1 - android.os.Process.getGidForName("")));
                                byte seed = (byte) 0;
                                byte step = (byte) seed;
                                Object[] nameOut = new Object[1];
                                decodeString(seed, step, (byte) step, nameOut);
                                method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                if (copyFromChars) {
                    cursor.length = charIndices.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Char indices subtract the offset instead of adding it; otherwise this
                        // loop matches the byte path.
                        decoded[cursor.index] = (char) (alphabet[charIndices[cursor.length - 1
                                - cursor.index] - offset] - intValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(-1829869348);
                            if (method == null) {
                                int classIndex = TextUtils.indexOf("", "", 0, 0) + 4;
                                int methodIndex = 1489 - TextUtils.indexOf("", "", 0, 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class targetClass = (Class) ReflectionCache.loadClass(classIndex, methodIndex,
                                        (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                                byte seed = (byte) 0;
                                byte step = (byte) seed;
                                Object[] nameOut = new Object[1];
                                decodeString(seed, step, (byte) step, nameOut);
                                method = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Fallback path: int indices are read the same way, but here the index advances
                // directly, without a reflected call.
                cursor.length = intIndices.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (alphabet[intIndices[cursor.length - 1
                            - cursor.index] - offset] - intValue);
                    cursor.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reached only after break decode. The underlying exception is preferred over a
            // reflection wrapper, and sneakyThrow then rethrows whatever was thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The current destination is stored under key_selected_menu_item before super runs.
     * restoreDestination reads the same key back when the activity is recreated, so the key string
     * must match in both places.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        int ignored = 2 % 2;
        // triggerCondition is always even, so the sum is odd and the normal path runs.
        int next = triggerCondition + 89;
        oldValueBytes = next % 128;
        if (next % 2 == 0) {
            outState.putSerializable("key_selected_menu_item", selectedDestination);
            super.onSaveInstanceState(outState);
            ((Object) null).hashCode();
            throw null;
        }
        outState.putSerializable("key_selected_menu_item", selectedDestination);
        super.onSaveInstanceState(outState);
        int after = oldValueBytes + 5;
        triggerCondition = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
    }

    /**
     * When the injected reader settings report a scheduled update, the update-available dialog is
     * shown before super.onResume. This repeats on every resume for as long as that flag stays
     * set.
     */
    @Override
    public void onResume() {
        int ignored = 2 % 2;
        if (readerSettingsProvider.getValue().scheduled) {
            int next = oldValueBytes + 89;
            triggerCondition = next % 128;
            if (next % 2 != 0) {
                applyScheduledUpdate();
                throw null;
            }
            applyScheduledUpdate();
            // The counter step only updates triggerCondition. The parity value is computed but not used.
            int after = oldValueBytes + 125;
            triggerCondition = after % 128;
            int parity = after % 2;
        }
        super.onResume();
    }


    /**
     * Wires the screen in a fixed order: content view and toolbar, status bar colour, the launch
     * intent, the view references, then one observer per view-model stream. Every observer uses
     * this activity as its lifecycle owner, so it stops with the activity. Any Throwable,
     * including the checked reflection exceptions of the view-model lookups, is rethrown
     * unchanged.
     */
    @Override
    public void onCreate(Bundle bundle) {
        try {
            int i = 2 % 2;
            super.onCreate(bundle);
            // The layout must be set before the findViewById calls below, or they return null.
            setContentView(com.ixvaza.mpossdk.R.layout.material_common_main_layout);
            Toolbar toolbar = findViewById(com.ixvaza.mpossdk.R.id.toolbar);
            setSupportActionBar(toolbar);
            // The status bar colour comes from the theme configuration, which this first getValue
            // call resolves.
            ActivityExtensionsKt.setStatusBarColor(this, themeConfigProvider.getValue().supported);
            // Runs before stateHolder, appBarLayout, paymentButton, menuInterface and
            // voucherSelection are assigned, so those fields are still null or at their
            // defaults at this point.
            handleIntent(getIntent());
            this.stateHolder = new ActivityStateHolder(this);
            this.appBarLayout = findViewById(com.ixvaza.mpossdk.R.id.appBarLayout);
            this.paymentButton = findViewById(com.ixvaza.mpossdk.R.id.paymentButton);
            // The payment button starts hidden. changeDestination decides its visibility once a
            // destination is applied.
            this.paymentButton.setVisibility(View.GONE);
            // From here on the drawer is reachable, which setupDrawer and every menu callback
            // depend on.
            this.menuInterface = (MenuInterface) findViewById(com.ixvaza.mpossdk.R.id.drawer_layout);
            this.voucherSelection = new VoucherTypeSelectionActivity();

            // each dispatch call with these arguments yields this screen's view model
            ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).alertEvents.observe(this, alert -> {
                int i2 = 2 % 2;
                // Each alert event opens a default dialog with the alert's title and message. Its
                // OK button reports alert.id back through onAlertAccepted, so the view model
                // learns which alert was accepted.
                new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT).setTitle(alert.title).setContentText(alert.message).addButton(com.ixvaza.mpossdk.R.string.ok, GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                    try {
                        int i4 = 2 % 2;
                        int i5 = oldValueBytes + 47;
                        triggerCondition = i5 % 128;
                        if (i5 % 2 != 0) {
                            ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).onAlertAccepted(Integer.valueOf(alert.id));
                            Unit terminated = Unit.INSTANCE;
                            throw null;
                        }
                        ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).onAlertAccepted(Integer.valueOf(alert.id));
                        return Unit.INSTANCE;
                    } catch (Throwable th) {
                        throw sneakyThrow(th);
                    }
                }).build(this).show();
                int i3 = oldValueBytes + 83;
                triggerCondition = i3 % 128;
                if (i3 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            });

            ReadOnlyLiveDataHolder screenEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).screenEvents;
            // Each handler object receives the activity so it can call back into it. handleEvent
            // hands each event from the stream to its handler.
            Function1 function1 = new ScreenEventHandler(this);
            screenEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function1, event));
            ReadOnlyLiveDataHolder scheduledEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).scheduledEvents;
            Function1 function12 = new ScheduledEventHandler(this);
            scheduledEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function12, event));
            ReadOnlyLiveDataHolder menuEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).menuEvents;
            Function1 function13 = new MenuEventHandler(this);
            menuEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function13, event));
            ReadOnlyLiveDataHolder readerUpdateEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).readerUpdateEvents;
            // Reader-update events: a null payload does nothing. Otherwise the payload's
            // ReaderModel goes to the reader configuration navigation, and its flexible-update
            // intent starts with a forward transition, the same steps launchReaderUpdate takes.
            Function1<ValueHolder, Unit> function14 = update -> {
                int i2 = 2 % 2;
                int i3 = triggerCondition + 81;
                oldValueBytes = i3 % 128;
                if (i3 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                if (update != null) {
                    startActivity(this.readerConfigProvider.getValue().getReaderFlexibleUpdateIntent((ReaderModel) update.value).build(this));
                    TransitionHelper.forwardTransition(this);
                    int i4 = triggerCondition + 109;
                    oldValueBytes = i4 % 128;
                    int i5 = i4 % 2;
                }
                Unit terminated = Unit.INSTANCE;
                int i4 = oldValueBytes + 41;
                triggerCondition = i4 % 128;
                int i5 = i4 % 2;
                return terminated;
            };
            readerUpdateEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function14, event));
            ReadOnlyLiveDataHolder readerSelectionEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).readerSelectionEvents;
            // Reader-selection events: only true starts the reader-selection screen for a result,
            // and false is ignored.
            Function1<Boolean, Unit> function15 = b -> {
                int i2 = 2 % 2;
                int i3 = triggerCondition + 89;
                oldValueBytes = i3 % 128;
                if (i3 % 2 == 0) {
                    b.booleanValue();
                    ((Object) null).hashCode();
                    throw null;
                }
                if (b) {
                    int i4 = oldValueBytes + 7;
                    triggerCondition = i4 % 128;
                    Intent intent;
                    int i5;
                    // The request code is 8 or 101 depending on the counter's parity.
                    // onActivityResult acts only on codes 1 and 2, so this screen's result reaches
                    // only super.onActivityResult.
                    if (i4 % 2 != 0) {
                        intent = this.readerConfigProvider.getValue().getReaderSelectionIntent(true).build(this);
                        i5 = 8;
                    } else {
                        intent = this.readerConfigProvider.getValue().getReaderSelectionIntent(true).build(this);
                        i5 = 101;
                    }
                    startActivityForResult(intent, i5);
                    TransitionHelper.forwardTransition(this);
                }
                return Unit.INSTANCE;
            };
            readerSelectionEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function15, event));
            ReadOnlyLiveDataHolder merchantStatusEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).merchantStatusEvents;
            // Merchant-status values: a suspended account shows a warning dialog whose button runs
            // SuspendedAccountAction, and an active account shows nothing. This stream is observed
            // through its values rather than its events.
            Function1<MerchantStatus, Unit> function16 = status -> {
                int i2 = 2 % 2;
                int i3 = oldValueBytes + 19;
                triggerCondition = i3 % 128;
                if (i3 % 2 != 0) {
                    boolean suspended = status.suspended;
                    ((Object) null).hashCode();
                    throw null;
                }
                if (status.suspended) {
                    new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING).setTitle(com.ixvaza.mpossdk.R.string.suspended_merchant_account_alert_title).setContentText(com.ixvaza.mpossdk.R.string.suspended_merchant_account_message).addButton(getString(com.ixvaza.mpossdk.R.string.understood), GenericAlertDialog.ButtonStyle.DISMISS, new SuspendedAccountAction(this)).build(this).show();
                    int i4 = oldValueBytes + 87;
                    triggerCondition = i4 % 128;
                    if (i4 % 2 != 0) {
                        int i5 = 2 % 5;
                    }
                }
                return Unit.INSTANCE;
            };
            merchantStatusEvents.values.observe(this, value -> ReadOnlyLiveDataHolder.handleValue(function16, value));
            ReadOnlyLiveDataHolder networkEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).networkEvents;
            Function1 function17 = new NetworkEventHandler(this);
            networkEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function17, event));
            // This view model's login-data LiveData comes from CommonViewModel.invokeAction and
            // drives setupDrawer.
            CommonViewModel commonViewModel = (CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747);
            ((LiveData) CommonViewModel.invokeAction(new Object[]{commonViewModel}, 31085638, -31085634, System.identityHashCode(commonViewModel))).observe(this, (EventObserver<MaterialLoginData>) data -> {
                try {
                    int i2 = 2 % 2;
                    // Every login-data value rebuilds the drawer: a new listener, tags, item
                    // bindings and observers.
                    setupDrawer(data, toolbar, bundle);
                    // Re-applies the destination that setupDrawer restored. This highlights it in
                    // the menu and closes the drawer if it is open.
                    applyDestination(selectedDestination);
                    // Only the first value asks for the content fragment and calls onFirstLoad;
                    // later values only rebuild the drawer.
                    if (firstLoad) {
                        int i3 = oldValueBytes + 39;
                        triggerCondition = i3 % 128;
                        Object viewModel;
                        if (i3 % 2 != 0) {
                            // forceChange is true on one parity of the counter and false on the
                            // other. In both branches allowStateLoss is false.
                            changeDestination(selectedDestination, true, false, data);
                            firstLoad = false;
                            viewModel = dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747);
                        } else {
                            changeDestination(selectedDestination, false, false, data);
                            firstLoad = false;
                            viewModel = dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747);
                        }
                        ((CommonViewModel) viewModel).onFirstLoad();
                        int i4 = triggerCondition + 71;
                        oldValueBytes = i4 % 128;
                        int i5 = i4 % 2;
                    }
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            });
            ReadOnlyLiveDataHolder biometricEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).biometricEvents;
            Function1 function18 = new BiometricEventHandler(this);
            biometricEvents.values.observe(this, value -> ReadOnlyLiveDataHolder.handleValue(function18, value));
            ReadOnlyLiveDataHolder destinationEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).destinationEvents;
            Function1<DestinationRequest, Unit> function19 = request -> {
                int i2 = 2 % 2;
                if (request != null) {
                    int i3 = triggerCondition + 15;
                    oldValueBytes = i3 % 128;
                    if (i3 % 2 == 0) {
                        handleDestinationRequest(request.target);
                        throw null;
                    }
                    handleDestinationRequest(request.target);
                }
                Unit terminated = Unit.INSTANCE;
                int i3 = triggerCondition + 91;
                oldValueBytes = i3 % 128;
                int i4 = i3 % 2;
                return terminated;
            };
            destinationEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function19, event));
            ReadOnlyLiveDataHolder liveChatEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).liveChatEvents;
            Function1<LiveChatNavigation, Unit> function110 = navigation -> {
                int i2 = 2 % 2;
                int i3 = oldValueBytes + 15;
                triggerCondition = i3 % 128;
                int i4 = i3 % 2;
                if (navigation != null) {
                    openLiveChat(navigation.getRequest());
                }
                Unit terminated = Unit.INSTANCE;
                int i5 = oldValueBytes + 33;
                triggerCondition = i5 % 128;
                int i6 = i5 % 2;
                return terminated;
            };
            liveChatEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function110, event));
            ReadOnlyLiveDataHolder certificateEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).certificateEvents;
            Function1 function111 = new CertificateEventHandler(this);
            certificateEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function111, event));
            // Only a Present resource is acted on. A value of false finishes this screen with the
            // backward transition, and true keeps it open.
            this.authService.getValue().getAuthenticated().observe(this, request -> {
                int i2 = 2 % 2;
                int i3 = triggerCondition + 55;
                oldValueBytes = i3 % 128;
                if (i3 % 2 == 0) {
                    Resource.Status status = request.getStatus();
                    Resource.Status present = Resource.Status.Present;
                    int i4 = 76 / 0;
                    if (status != present) {
                        return;
                    }
                } else if (request.getStatus() != Resource.Status.Present) {
                    return;
                }
                int i4 = triggerCondition + 107;
                oldValueBytes = i4 % 128;
                int i5 = i4 % 2;
                if (!request.getValue().booleanValue()) {
                    finish();
                    TransitionHelper.backwardTransition(this);
                }
            });
            // A second observer of destinationEvents. Unlike the first, it reads request2.target
            // without checking request2 for null.
            ReadOnlyLiveDataHolder destinationEvents2 = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).destinationEvents;
            Function1<DestinationRequest, Unit> function112 = request2 -> {
                int i2 = 2 % 2;
                int i3 = oldValueBytes + 103;
                triggerCondition = i3 % 128;
                int i4 = i3 % 2;
                handleDestinationRequest(request2.target);
                Unit terminated = Unit.INSTANCE;
                int i5 = triggerCondition + 41;
                oldValueBytes = i5 % 128;
                if (i5 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return terminated;
            };
            destinationEvents2.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function112, event));
            // Pending events go to PendingEventHandler, which holds this activity.
            ReadOnlyLiveDataHolder pendingEvents = ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).pendingEvents;
            Function1 function113 = new PendingEventHandler(this);
            pendingEvents.events.observe(this, (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(function113, event));
            ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).loginDataUpdates.observe(this, update -> {
                int i2 = 2 % 2;
                int i3 = triggerCondition + 39;
                oldValueBytes = i3 % 128;
                int i4 = i3 % 2;
                // Each login-data update asks again for the current destination's fragment,
                // without forcing it, using the login data carried by the DestinationData.
                changeDestination(this.selectedDestination, false, false, ((DestinationData) update.value).loginData);
                int i5 = triggerCondition + 105;
                oldValueBytes = i5 % 128;
                if (i5 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
            });
            ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).sessionValid.observe(this, b -> {
                try {
                    int i2 = 2 % 2;
                    int i3 = oldValueBytes + 109;
                    triggerCondition = i3 % 128;
                    int i4 = i3 % 2;
                    // Only an invalid session reacts, by running the view model's invokeAction on
                    // a fresh lookup of the view model; a valid session does nothing.
                    if (!b) {
                        int i5 = oldValueBytes + 89;
                        triggerCondition = i5 % 128;
                        int i6 = i5 % 2;
                        CommonViewModel sessionViewModel = (CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747);
                        CommonViewModel.invokeAction(new Object[]{sessionViewModel}, -1933272710, 1933272713, System.identityHashCode(sessionViewModel));
                    }
                } catch (Throwable th) {
                    throw sneakyThrow(th);
                }
            });
            int i1 = triggerCondition + 51;
            oldValueBytes = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static char seedChar;

    /**
     * Finds the first run of six digits in Build.ID and compares it as a number with 220730. For
     * example, an id containing 210101 shows the dialog, one containing 230115 does not, and an id
     * without six consecutive digits skips the check. A longer digit run matches on its first six
     * digits, so 2301150 is compared as 230115.
     */
    private void checkOsVersion() {
        int i = 2 % 2;
        int i1 = oldValueBytes + 111;
        // The counters always stay in 0..127 because of % 128. For example, an oldValueBytes of 101
        // plus 111 gives 212, which becomes 84.
        triggerCondition = i1 % 128;
        if (i1 % 2 != 0) {
            Pattern.compile("[0-9][0-9][0-9][0-9][0-9][0-9]").matcher(Build.ID).find();
            ((Object) null).hashCode();
            throw null;
        }
        Matcher m = Pattern.compile("[0-9][0-9][0-9][0-9][0-9][0-9]").matcher(Build.ID);
        if (m.find() && Integer.parseInt(m.group()) < 220730) {
            new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT)
                .setTitle("Debes actualizar el sistema operativo de tu SmartPOS")
                .setContentText("Por favor, actualiza tu dispositivo para poder continuar operando, esto puede demorar aproximadamente hasta 10 minutos dependiendo de tu conexión a internet")
                .addButton("Actualizar", GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                    int i4 = 2 % 2;
                    int i5 = triggerCondition + 23;
                    oldValueBytes = i5 % 128;
                    int i6 = i5 % 2;
                    // The dialog's only button starts the system updater.
                    openOtaUpdater();
                    Unit result = Unit.INSTANCE;
                    int i7 = oldValueBytes + 69;
                    triggerCondition = i7 % 128;
                    int i8 = i7 % 2;
                    return result;
                })
                .build(this)
                .show();
            int i2 = triggerCondition + 23;
            oldValueBytes = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Shows the optional reader-update dialog and returns at once. The answer arrives later
     * through the buttons: TRUE for update now and FALSE for later, both passed to
     * onFlexibleUpdateAnswer. The method returns Unit, like the other Kotlin-facing handlers in
     * this class.
     */
    public final Unit showUpdateAvailableDialog() {
        int i = 2 % 2;
        new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT)
            .setTitle(com.ixvaza.mpossdk.R.string.reader_update_available_title)
            .setContentText(com.ixvaza.mpossdk.R.string.reader_update_available_message)
            .addButton(com.ixvaza.mpossdk.R.string.action_update_now, GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                try {
                    int i3 = 2 % 2;
                    int i4 = oldValueBytes + 101;
                    triggerCondition = i4 % 128;
                    int i5 = i4 % 2;
                    // The reader update controller is resolved through the dispatcher
                    ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747))
                            .onFlexibleUpdateAnswer(Boolean.TRUE);
                    Unit result = Unit.INSTANCE;
                    int i6 = oldValueBytes + 119;
                    triggerCondition = i6 % 128;
                    int i7 = i6 % 2;
                    return result;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            })
            .addButton(com.ixvaza.mpossdk.R.string.action_later, GenericAlertDialog.ButtonStyle.DISMISS, () -> {
                try {
                    int i3 = 2 % 2;
                    int i4 = triggerCondition + 21;
                    oldValueBytes = i4 % 128;
                    if (i4 % 2 == 0) {
                        ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3)
                                - 784351747)).onFlexibleUpdateAnswer(Boolean.FALSE);
                        Unit result = Unit.INSTANCE;
                        throw null;
                    }
                    ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747))
                            .onFlexibleUpdateAnswer(Boolean.FALSE);
                    Unit result = Unit.INSTANCE;
                    int i5 = triggerCondition + 119;
                    oldValueBytes = i5 % 128;
                    int i6 = i5 % 2;
                    return result;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            })
            .build(this)
            .show();
        Unit result = Unit.INSTANCE;
        int i1 = triggerCondition + 115;
        oldValueBytes = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    /**
     * The mandatory-update variant. Its update button passes TRUE to onImmediateUpdateAnswer, and
     * its other button hands control to UseOtherReaderAction; dismissUpdateFlow passes FALSE to
     * the same view-model method.
     */
    public final Unit showUpdateImmediateDialog() {
        int i = 2 % 2;
        new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT)
            .setTitle(com.ixvaza.mpossdk.R.string.reader_update_immediate)
            .setContentText(com.ixvaza.mpossdk.R.string.reader_update_immediate_description)
            .addButton(com.ixvaza.mpossdk.R.string.update_reader, GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                try {
                    int i2 = 2 % 2;
                    int i3 = oldValueBytes + 85;
                    triggerCondition = i3 % 128;
                    Unit result;
                    if (i3 % 2 != 0) {
                        ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3)
                                - 784351747)).onImmediateUpdateAnswer(Boolean.TRUE);
                        result = Unit.INSTANCE;
                        int i4 = 72 / 0;
                    } else {
                        ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3)
                                - 784351747)).onImmediateUpdateAnswer(Boolean.TRUE);
                        result = Unit.INSTANCE;
                    }
                    return result;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            })
            .addButton(com.ixvaza.mpossdk.R.string.action_use_other_reader, GenericAlertDialog.ButtonStyle.DISMISS, new UseOtherReaderAction(this))
            .build(this)
            .show();
        Unit result = Unit.INSTANCE;
        int i1 = triggerCondition + 91;
        oldValueBytes = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Opens the user data screen built by FeatureUserDataNavigation with the in-to-up transition;
     * openBiometric follows the same pattern.
     */
    public final Unit openUserData() {
        int i = 2 % 2;
        int i1 = oldValueBytes + 29;
        triggerCondition = i1 % 128;
        Unit result;
        if (i1 % 2 != 0) {
            startActivity(userDataProvider.getValue().getUserDataIntent().build(this));
            TransitionHelper.inToUpTransition(this);
            result = Unit.INSTANCE;
            int i2 = 5 / 0;
        } else {
            startActivity(userDataProvider.getValue().getUserDataIntent().build(this));
            TransitionHelper.inToUpTransition(this);
            result = Unit.INSTANCE;
        }
        int i2 = oldValueBytes + 69;
        triggerCondition = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Opens the biometric screen built by the injected BiometricNavigation, with the same
     * transition as the user data screen.
     */
    public final Unit openBiometric() {
        startActivity(biometricProvider.getValue().getBiometricIntent().build(this));
        TransitionHelper.inToUpTransition(this);
        return Unit.INSTANCE;
    }

    /**
     * Starts an explicitly named updater activity and passes the update server's host and port as
     * the IP_OTA and PORT_OTA string extras. If startActivity throws an Exception, such as
     * ActivityNotFoundException when that package is not installed, a warning dialog is shown
     * instead and the method returns.
     */
    private void openOtaUpdater() {
        int i = 2 % 2;
        try {
            Intent intent = new Intent();
            intent.setClassName("com.ubx.dukpt", "com.ubx.update.view.UpdateViewActivity");
            String ota_ip = "nota.selderix.com";
            intent.putExtra("IP_OTA", ota_ip);
            intent.putExtra("PORT_OTA", "7000");
            startActivity(intent);
        } catch (Exception exception){
            new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                    .setTitle("Ocurrió un error")
                    .setContentText("La actualización del sistema operativo no pudo realizarse, por favor volvé a intentarlo mas tarde")
                    .addButton("Entendido", GenericAlertDialog.ButtonStyle.NORMAL)
                    .build(this)
                    .show();
            return;
        }
        int i1 = oldValueBytes + 47;
        triggerCondition = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Dispatch case 3: answers the immediate-update question with FALSE, the counterpart of the
     * update button in showUpdateImmediateDialog.
     */
    private static Object dismissUpdateFlow(Object[] objArr) {
        try {
            MaterialCommonActivity materialCommonActivity = (MaterialCommonActivity) objArr[0];
            int i = 2 % 2;
            int i1 = triggerCondition + 77;
            oldValueBytes = i1 % 128;
            int i2 = i1 % 2;
            ((CommonViewModel) dispatch(new Object[]{materialCommonActivity}, 57117613, -57117599,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747))
                    .onImmediateUpdateAnswer(Boolean.FALSE);
            Unit result = Unit.INSTANCE;
            int i3 = oldValueBytes + 57;
            triggerCondition = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Dispatch case 13: asks the view model to refresh through refreshState, then returns Unit.
     */
    private static Object callRefreshState(Object[] objArr) {
        MaterialCommonActivity materialCommonActivity = (MaterialCommonActivity) objArr[0];
        int i = 2 % 2;
        int i1 = oldValueBytes + 5;
        triggerCondition = i1 % 128;
        int i2 = i1 % 2;
        materialCommonActivity.refreshState();
        Unit result = Unit.INSTANCE;
        int i3 = triggerCondition + 29;
        oldValueBytes = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Dispatch case 1: objArr[0] is the activity and objArr[1] is a ValueHolder whose value must
     * be a ReaderModel, or the cast throws ClassCastException.
     */
    private static Object launchReaderUpdate(Object[] objArr) {
        MaterialCommonActivity materialCommonActivity = (MaterialCommonActivity) objArr[0];
        ValueHolder valueHolder = (ValueHolder) objArr[1];
        int i = 2 % 2;
        int i1 = triggerCondition + 25;
        oldValueBytes = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // A null holder means there is no reader to update. Nothing is started, but the call still
        // returns Unit.
        if (valueHolder != null) {
            materialCommonActivity.startActivity(materialCommonActivity.readerConfigProvider.getValue().getReaderFlexibleUpdateIntent((ReaderModel) valueHolder.value).build(materialCommonActivity));
            TransitionHelper.forwardTransition(materialCommonActivity);
        }
        Unit result = Unit.INSTANCE;
        int i2 = oldValueBytes + 69;
        triggerCondition = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    /**
     * objArr[0] is the activity and objArr[1] is a FlagPair. Its two booleans are boxed and passed
     * to setBuyReaderVisibility in first/second order.
     */
    private static Object forwardPerfMetric(Object[] objArr) {
        MaterialCommonActivity materialCommonActivity = (MaterialCommonActivity) objArr[0];
        FlagPair flagPair = (FlagPair) objArr[1];
        int i = 2 % 2;
        int i1 = oldValueBytes + 43;
        triggerCondition = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 80 / 0;
            if (flagPair == null) {
                return Unit.INSTANCE;
            }
        } else if (flagPair == null) {
            return Unit.INSTANCE;
        }
        materialCommonActivity.setBuyReaderVisibility(Boolean.valueOf(flagPair.first), Boolean.valueOf(flagPair.second));
        int i2 = oldValueBytes + 31;
        triggerCondition = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 4 / 2;
        }
        return Unit.INSTANCE;
    }

    private static char RefundSerializer;

    // Takes a value from the intent data or extras and passes it on to the resolved module.
    private void handleIntent(Intent intent) {
        // The data URI wins when it is present. Without one, nothing happens unless a first named
        // string extra is non-empty; then a second named extra, the dynamic-link URL extra or a
        // third named extra supplies the text, tried in that order. The chosen text becomes an int
        // through a CommonViewModel static call.
        try {
            int i = 2 % 2;
            Uri data = intent.getData();
            // Used only as a mutable int holder. It stays 0 when no branch sets it.
            AtomicInteger integer = new AtomicInteger(0);

            // Cleared first, so an intent delivered through onNewIntent without navigation data
            // cancels the back-press behaviour set by an earlier one.
            hasPendingNavigation = false;
            if (data != null) {
                int i2 = triggerCondition + 25;
                oldValueBytes = i2 % 128;
                if (i2 % 2 == 0) {
                    CommonViewModel invalidModule = (CommonViewModel) dispatch(
                            new Object[] { this }, 57117613,
                            -57117599,
                            ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication")
                                    .invoke(
                                            null,
                                            new Object[] {}))
                                    .getApplicationContext()
                                    .getResources()
                                    .getString(R.string.mtrl_picker_date_header_selected)
                                    .substring(0, 4)
                                    .codePointAt(3)
                                    - 784351747);
                    // The last path segment of the URI becomes the int that the final step
                    // submits; for a URI ending in /shop/Pay that segment is Pay.
                    integer.set(((Integer) CommonViewModel.invokeAction(
                            new Object[] { data.getLastPathSegment() }, 1500578424,
                            -1500578418,
                            (int) System
                                    .currentTimeMillis()))
                            .intValue());
                    hasPendingNavigation = false;
                } else {
                    CommonViewModel invalidModule = (CommonViewModel) dispatch(
                            new Object[] { this }, 57117613,
                            -57117599,
                            ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication")
                                    .invoke(
                                            null,
                                            new Object[] {}))
                                    .getApplicationContext()
                                    .getResources()
                                    .getString(R.string.mtrl_picker_date_header_selected)
                                    .substring(0, 4)
                                    .codePointAt(3)
                                    - 784351747);
                    integer.set(((Integer) CommonViewModel.invokeAction(
                            new Object[] { data.getLastPathSegment() }, 1500578424,
                            -1500578418,
                            (int) System
                                    .currentTimeMillis()))
                            .intValue());
                    // Only this branch marks the navigation as pending. The other parity leaves
                    // the flag false, so its int is computed but not submitted.
                    hasPendingNavigation = true;
                }
            } else {
                int i4 = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication")
                        .invoke(
                                null,
                                new Object[] {}))
                        .getApplicationContext()
                        .getPackageName()
                        .codePointAt(4) - 82;
                char[] cArray = {};
                Object[] objectArray = new Object[1];
                decodeChars(i4, cArray, objectArray);
                if (!TextUtils.isEmpty(intent
                        .getStringExtra(((String) objectArray[0]).intern()))) {
                    int i6 = oldValueBytes + 63;
                    triggerCondition = i6 % 128;
                    int i7 = i6 % 2;
                    ((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication")
                            .invoke(
                                    null,
                                    new Object[] {}))
                            .getApplicationContext();
                    int i8 = "".codePointAt(2) - 24;
                    char[] cArray2 = {};
                    Object[] objectArray2 = new Object[1];
                    decodeChars(i8, cArray2, objectArray2);
                    if (!!intent.hasExtra(((String) objectArray2[0])
                            .intern())) {
                        CommonViewModel invalidModule = (CommonViewModel) dispatch(
                                new Object[] { this }, 57117613,
                                -57117599,
                                ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication")
                                        .invoke(
                                                null,
                                                new Object[] {}))
                                        .getApplicationContext()
                                        .getResources()
                                        .getString(R.string.mtrl_picker_date_header_selected)
                                        .substring(0, 4)
                                        .codePointAt(3)
                                        - 784351747);
                        int i12 = 12 - (ViewConfiguration
                                .getScrollDefaultDelay() >> 16);
                        char[] cArray4 = {};
                        Object[] objectArray4 = new Object[1];
                        decodeChars(i12, cArray4, objectArray4);
                        // The extra's text loses all spaces and is lower-cased with Locale.ROOT.
                        // So Pay Now becomes paynow on every device, regardless of locale rules
                        // such as the Turkish dotless i.
                        integer.set(((Integer) CommonViewModel.invokeAction(
                                new Object[] { intent.getStringExtra(
                                        ((String) objectArray4[0]).intern())
                                        .replaceAll(" ", "")
                                        .toLowerCase(Locale.ROOT) }, 1500578424,
                                -1500578418,
                                (int) System
                                        .currentTimeMillis()))
                                .intValue());
                        hasPendingNavigation = true;
                    } else if (intent
                            .hasExtra(BundleKeys.DYNAMIC_LINK_URL_KEY)) {
                        // The dynamic-link URL is split on '/' and only its last segment is used:
                        // for a/b/Pay Now that is Pay Now, normalized to paynow. split drops
                        // trailing empty strings, so for a URL ending in '/' the segment before
                        // the slash is used.
                        String[] dynamicLinkUrl = intent
                                .getStringExtra(
                                        BundleKeys.DYNAMIC_LINK_URL_KEY)
                                .split("/");
                        CommonViewModel invalidModule = (CommonViewModel) dispatch(
                                new Object[] { this }, 57117613,
                                -57117599,
                                ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication")
                                        .invoke(
                                                null,
                                                new Object[] {}))
                                        .getApplicationContext()
                                        .getResources()
                                        .getString(R.string.mtrl_picker_date_header_selected)
                                        .substring(0, 4)
                                        .codePointAt(3)
                                        - 784351747);
                        // Unlike the other branches, this text goes through
                        // CommonViewModel.CipherOutputStream instead of invokeAction, with the
                        // same two key arguments.
                        integer.set(((Integer) CommonViewModel
                                .CipherOutputStream(
                                        new Object[] { dynamicLinkUrl[dynamicLinkUrl.length - 1]
                                                .replaceAll(" ", "")
                                                .toLowerCase(Locale.ROOT) }, 1500578424,
                                        -1500578418,
                                        (int) System
                                                .currentTimeMillis()))
                                .intValue());
                        hasPendingNavigation = true;
                        int i14 = oldValueBytes + 45;
                        triggerCondition = i14 % 128;
                        int i15 = i14 % 2;
                    } else {
                        CommonViewModel invalidModule = (CommonViewModel) dispatch(
                                new Object[] { this }, 57117613,
                                -57117599,
                                ((Context) Class.forName("android.app.ActivityThread")
                                        .getMethod("currentApplication")
                                        .invoke(
                                                null,
                                                new Object[] {}))
                                        .getApplicationContext()
                                        .getResources()
                                        .getString(R.string.mtrl_picker_date_header_selected)
                                        .substring(0, 4)
                                        .codePointAt(3)
                                        - 784351747);
                        int i16 = ((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication")
                                .invoke(
                                        null,
                                        new Object[] {}))
                                .getApplicationContext()
                                .getPackageName()
                                .length() - 1;
                        char[] cArray5 = {};
                        Object[] objectArray5 = new Object[1];
                        decodeChars(i16, cArray5, objectArray5);
                        integer.set(((Integer) CommonViewModel.invokeAction(
                                new Object[] { intent.getStringExtra(
                                        ((String) objectArray5[0]).intern()) }, 1500578424,
                                -1500578418,
                                (int) System
                                        .currentTimeMillis()))
                                .intValue());
                        hasPendingNavigation = true;
                    }
                }
            }
            // The view model receives the computed int only when a branch marked the navigation as
            // pending; onBackPressed also reads this flag.
            if (hasPendingNavigation) {
                ((CommonViewModel) dispatch(new Object[] { this }, 57117613, -57117599,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(
                                        null,
                                        new Object[] {})).getApplicationContext().getResources()
                                .getString(R.string.mtrl_picker_date_header_selected)
                                .substring(0, 4).codePointAt(3) - 784351747))
                        .isValidPerfMetric(integer.get());
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Opens MaterialSettingsActivity from its intent builder with the in-to-up transition and
     * without waiting for a result. openSettings instead passes the login data and waits for
     * request code 1.
     */
    private void RefundSerializer() {
        int i = 2 % 2;
        int i2 = oldValueBytes + 7;
        triggerCondition = i2 % 128;
        int i3 = i2 % 2;
        startActivity(MaterialSettingsActivity.newIntentBuilder().build(this));
        TransitionHelper.inToUpTransition(this);
        int i4 = oldValueBytes + 109;
        triggerCondition = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    /**
     * getIntent() keeps the first intent, so intents delivered to the running instance are parsed
     * here. restoreDestination still reads start_destination from the first intent, because
     * setIntent is not called.
     */
    @Override
    public void onNewIntent(Intent intent) {
        int i = 2 % 2;
        int i2 = triggerCondition + 75;
        oldValueBytes = i2 % 128;
        if (i2 % 2 == 0) {
            super.onNewIntent(intent);
            handleIntent(intent);
            throw null;
        }
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Installs the drawer listener, the toggle and the menu, then restores and applies the
     * starting destination, tags the menu items and binds every item to loginData. It runs once
     * for every login-data value.
     */
    private void setupDrawer(MaterialLoginData loginData, Toolbar toolbar, Bundle savedInstanceState)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int i = 2 % 2;
        MaterialCommonActivity activity = this;

        // The listener reaches the activity's private state through the static accessors further
        // down. onDrawerClosed is where a picked destination takes effect, once the drawer has
        // finished closing.
        menuInterface.setListener(new DrawerLayout.DrawerListener() {
            @Override
            public final void onDrawerClosed(View view) {
                // Each check reads selectedDestination through isValidPerfMetric and classifies it
                // with a VoucherTypeSelectionActivity predicate. The checks run in order: help
                // chat, buy reader, live chat, isNotDemo, then the dispatch predicate, and the
                // first match wins.
                addByteArrays(activity);
                if (VoucherTypeSelectionActivity.isHelpChat(
                        isValidPerfMetric(activity))) {
                    // For help chat, the selection is set back to the destination returned by the
                    // same dispatch call that accessPendingDestination makes. After that, the view
                    // model's PaymentMethodManager method runs.
                    addByteArrays(activity,
                            (MenuDestination) dispatch(new Object[] { activity }, 724523850,
                                    -724523840, (int) System.currentTimeMillis()));
                    accessViewModel(activity).PaymentMethodManager();
                } else {
                    addByteArrays(activity);
                    if (VoucherTypeSelectionActivity.isBuyReader(
                            isValidPerfMetric(activity))) {
                        addByteArrays(activity,
                                (MenuDestination) dispatch(new Object[] { activity }, 724523850,
                                        -724523840, (int) System.currentTimeMillis()));
                        // For buy reader, after the same restore, the URL from the reader settings
                        // opens in an external viewer.
                        invokeSetChildrenDrawingCacheEnabled(activity);
                    } else {
                        addByteArrays(activity);
                        if (VoucherTypeSelectionActivity
                                .isLiveChat(isValidPerfMetric(activity))) {
                            addByteArrays(activity,
                                    (MenuDestination) dispatch(new Object[] { activity }, 724523850,
                                            -724523840, (int) System.currentTimeMillis()));
                            // For live chat, the view model's setIconSize runs after the selection
                            // is restored the same way.
                            accessViewModel(activity).setIconSize();
                        } else {
                            addByteArrays(activity);
                            if (VoucherTypeSelectionActivity
                                    .isNotDemo(isValidPerfMetric(activity))) {
                                // Destinations that pass isNotDemo replace the content fragment
                                // without force and without state loss.
                                activity.changeDestination(isValidPerfMetric(activity), false, false, loginData);
                            } else {
                                addByteArrays(activity);
                                // The remaining destinations start an activity when the dispatch
                                // predicate accepts them. Afterwards, if the dispatch result is
                                // not NO_DESTINATION, it becomes the selection again, the stored
                                // value is cleared by passing NO_DESTINATION to the entry
                                // accessDestinationChange uses, and the menu highlight follows.
                                if ((Boolean) VoucherTypeSelectionActivity
                                        .dispatch(new Object[] { isValidPerfMetric(activity) }, 707331355,
                                                -707331354, (int) System.currentTimeMillis())) {
                                    activity.navigateTo(isValidPerfMetric(activity), loginData);
                                    if ((MenuDestination) dispatch(new Object[] { activity }, 724523850,
                                            -724523840, (int) System.currentTimeMillis()) != MenuDestination.NO_DESTINATION) {
                                        addByteArrays(activity,
                                                (MenuDestination) dispatch(new Object[] { activity },
                                                        724523850, -724523840,
                                                        (int) System.currentTimeMillis()));
                                        dispatch(new Object[] { activity, MenuDestination.NO_DESTINATION },
                                                -321056647, 321056659, (int) System.currentTimeMillis());
                                        accessMenuInterface(activity)
                                                .setSelectedInMenu(isValidPerfMetric(activity));
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public final void onDrawerOpened(View view) {
                // Hides the soft keyboard, asks for the options menu to be rebuilt, and gives
                // focus to the menu view.
                SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(activity);
                ((AppCompatActivity) activity).supportInvalidateOptionsMenu();
                accessMenuInterface(activity).requestFocus();
            }

            @Override
            public final void onDrawerSlide(View view, float slideOffset) {
            }

            @Override
            public final void onDrawerStateChanged(int newState) {
            }
        });
        menuInterface.initializeToggle(this, toolbar);
        menuInterface.addMenu(this);
        // The restored destination is applied before the items get their tags and click listeners,
        // so the menu highlight is set first.
        applyDestination(restoreDestination(savedInstanceState));
        // Tags must be in place before any tap, because the click path turns a view's tag back
        // into a MenuDestination.
        setMenuItemTags(menuInterface.getMenu());
        // loginData supplies the reader settings and the currency configuration that decide which
        // items show.
        bindDrawerView(menuInterface.getMenu(), loginData);
        int i2 = oldValueBytes + 41;
        triggerCondition = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Priority: a saved instance state, then a start_destination extra on the launch intent, then
     * CUSTOM_AMOUNT. A saved state without key_selected_menu_item yields null, because
     * getSerializable returns null for a missing key.
     */
    private MenuDestination restoreDestination(Bundle savedInstanceState) {
        int i = 2 % 2;
        int i2 = triggerCondition + 115;
        oldValueBytes = i2 % 128;
        int i3 = i2 % 2;
        MenuDestination menuDestination = MenuDestination.CUSTOM_AMOUNT;
        if (savedInstanceState != null) {
            int i5 = triggerCondition + 61;
            oldValueBytes = i5 % 128;
            if (i5 % 2 == 0) {
                menuDestination = (MenuDestination) savedInstanceState
                        .getSerializable("key_selected_menu_item");
                int i4 = 30 / 0;
            } else {
                menuDestination = (MenuDestination) savedInstanceState
                        .getSerializable("key_selected_menu_item");
            }
        } else if (getIntent().hasExtra("start_destination")) {
            // getSerializableExtra returns null when the extra holds null, and the cast throws
            // ClassCastException when the extra holds another type.
            menuDestination = (MenuDestination) getIntent().getSerializableExtra(
                    "start_destination");
        }
        int i6 = triggerCondition + 85;
        oldValueBytes = i6 % 128;
        int i7 = i6 % 2;
        return menuDestination;
    }

    /**
     * A null or empty URL does nothing. Otherwise WebLinkUtil opens it with four slide animations.
     */
    private void openWebSite(String url) {
        int i = 2 % 2;
        int i2 = triggerCondition + 97;
        oldValueBytes = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 90 / 0;
            if (url == null) {
                int i5 = triggerCondition + 57;
                oldValueBytes = i5 % 128;
                int i6 = i5 % 2;
                return;
            }
        } else if (url == null) {
            int i7 = triggerCondition + 57;
            oldValueBytes = i7 % 128;
            int i8 = i7 % 2;
            return;
        }
        if (!url.isEmpty()) {
            WebLinkUtil.openWebSite(url, this, com.ixvaza.mpossdk.R.anim.layout_in_left,
                    com.ixvaza.mpossdk.R.anim.layout_out_to_left_middle,
                    com.ixvaza.mpossdk.R.anim.layout_in_from_left_middle,
                    com.ixvaza.mpossdk.R.anim.layout_out_right);
            int i10 = triggerCondition + 19;
            oldValueBytes = i10 % 128;
            int i11 = i10 % 2;
        }
        int i12 = triggerCondition + 57;
        oldValueBytes = i12 % 128;
        int i13 = i12 % 2;
    }

    /**
     * Starts an ACTION_VIEW intent for the URL string held in the reader settings. A null string
     * makes Uri.parse throw NullPointerException, and without an app to handle the intent
     * startActivity throws ActivityNotFoundException; neither is caught here.
     */
    private void setChildrenDrawingCacheEnabled() {
        int i = 2 % 2;
        startActivity(new Intent("android.intent.action.VIEW",
                Uri.parse(
                        this.readerSettingsProvider.getValue().FlowableBufferPublisherBufferExactSubscriber)));
        int i2 = oldValueBytes + 47;
        triggerCondition = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * The request's user data is set on the shared SupportChat before the chat starts, so the chat
     * opens with it.
     */
    private void openLiveChat(LiveChatRequest liveChatRequest) {
        int i = 2 % 2;
        int i2 = triggerCondition + 113;
        oldValueBytes = i2 % 128;
        int i3 = i2 % 2;
        this.supportChat.setUserData(liveChatRequest.getUserData());
        this.supportChat.startChat(this);
        int i4 = oldValueBytes + 99;
        triggerCondition = i4 % 128;
        int i5 = i4 % 2;
    }

    // Resolves the CommonViewModel instance for the activity passed as the first argument.
    private static Object BankAccountInfoViewModelCompanion(Object[] objectArray) {
        MaterialCommonActivity activity = (MaterialCommonActivity) objectArray[0];
        int i = 2 % 2;
        // ViewModelProvider keyed on this activity returns the same CommonViewModel on every call
        // and across configuration changes, so repeated lookups share one instance.
        CommonViewModel invalidModuleException = new ViewModelProvider(
                activity).get(CommonViewModel.class);
        int i3 = triggerCondition + 35;
        oldValueBytes = i3 % 128;
        int i4 = i3 % 2;
        return invalidModuleException;
    }


    /**
     * Each drawer item gets its MenuDestination's name as its tag, which
     * navigateToTaggedDestination converts back with valueOf. The big buy-now button and the
     * buy-reader item both carry BUY_READER. Every id here must exist in the menu view, because
     * findViewById's result is used without a null check.
     */
    private static void setMenuItemTags(View view) {
        int guard = 2 % 2;
        int guardAdd = oldValueBytes + 31;
        triggerCondition = guardAdd % 128;
        int guard2 = guardAdd % 2;
        View buyNow = view.findViewById(com.ixvaza.mpossdk.R.id.buyNowButtonBig);
        buyNow.setTag(MenuDestination.BUY_READER.name());

        View sale = view.findViewById(com.ixvaza.mpossdk.R.id.saleMenuItem);
        sale.setTag(MenuDestination.CUSTOM_AMOUNT.name());

        View recharge = view.findViewById(com.ixvaza.mpossdk.R.id.rechargeMenuItem);
        recharge.setTag(MenuDestination.RECHARGE.name());

        View recharge2 = view.findViewById(com.ixvaza.mpossdk.R.id.recharge_service_payment_webview);
        recharge2.setTag(MenuDestination.RECHARGES_AND_SERVICE_PAYMENT_WEBVIEW.name());

        View lendingView = view.findViewById(com.ixvaza.mpossdk.R.id.lendingMenuItem);
        lendingView.setTag(MenuDestination.LENDINGS.name());

        View servicePaymentMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.servicePaymentMenuItem);
        servicePaymentMenuItem.setTag(MenuDestination.SERVICE_PAYMENT.name());

        View supplierPaymentMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.suppliersPaymentMenuItem);
        supplierPaymentMenuItem.setTag(MenuDestination.SUPPLIERS_PAYMENT_WEBVIEW.name());

        View historyMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.historyMenuItem);
        historyMenuItem.setTag(MenuDestination.HISTORY.name());

        View depositsUrl = view.findViewById(com.ixvaza.mpossdk.R.id.depositsUrlMenuItem);
        depositsUrl.setTag(MenuDestination.DEPOSITS_WEBVIEW.name());

        View deposits = view.findViewById(com.ixvaza.mpossdk.R.id.depositsMenuItem);
        deposits.setTag(MenuDestination.DEPOSITS.name());

        View editCatalog = view.findViewById(com.ixvaza.mpossdk.R.id.editCatalogMenuItem);
        editCatalog.setTag(MenuDestination.EDIT_CATALOG.name());

        View cashOutMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.cashOutMenuItem);
        cashOutMenuItem.setTag(MenuDestination.CASHOUT.name());

        View clientsMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.clientsMenuItem);
        clientsMenuItem.setTag(MenuDestination.CLIENTS.name());

        View feedbackMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.feedbackMenuItem);
        feedbackMenuItem.setTag(MenuDestination.FEEDBACK.name());

        View staffMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.staffMenuItem);
        staffMenuItem.setTag(MenuDestination.STAFF.name());

        View buyReaderMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.buyReaderMenuItem);
        buyReaderMenuItem.setTag(MenuDestination.BUY_READER.name());

        View referralsMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.referralsMenuItem);
        referralsMenuItem.setTag(MenuDestination.REFERRALS.name());

        View helpMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.helpMenuItem);
        helpMenuItem.setTag(MenuDestination.HELP.name());

        View helpChatMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.helpChatMenuItem);
        helpChatMenuItem.setTag(MenuDestination.HELP_CHAT.name());

        View termsMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.termsMenuItem);
        termsMenuItem.setTag(MenuDestination.USE_TERMS.name());

        View logoutMenuItem = view.findViewById(com.ixvaza.mpossdk.R.id.SignoutMenuItem);
        logoutMenuItem.setTag(MenuDestination.LOGOUT.name());
        int guardAdd2 = oldValueBytes + 107;
        triggerCondition = guardAdd2 % 128;
        if (guardAdd2 % 2 != 0) {
            Object r0 = null;
            r0.hashCode();
            throw null;
        }
    }

    /**
     * Loads three Roboto weights and creates one click listener shared by every item, then binds
     * each drawer section. Some sections go through dispatch with arrays of different shapes, one
     * of them led by this activity. Finally it observes the feedback message count and the
     * menu-state updates.
     */
    private void bindDrawerView(final View drawerView, final MaterialLoginData drawerData) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int guard = 2 % 2;
        final Typeface robotoRegular = RobotoTypefaceProvider.getTypeface(this, 1);
        final Typeface robotoThin = RobotoTypefaceProvider.getTypeface(this, 3);
        final Typeface robotoMedium = RobotoTypefaceProvider.getTypeface(this, 4);

        // One listener serves every item; the clicked view itself tells the handler which
        // destination was picked.
        View.OnClickListener itemClick = createMenuClickListener();

        bindProfileSection(drawerView, robotoMedium, robotoRegular, drawerData);
        setupCloseButton(drawerView);
        applyActivateAccountTypeface(drawerView, robotoThin);
        setupSaleMenuItem(drawerView, itemClick, robotoRegular);
        setupCatalogMenu(drawerView, itemClick, robotoRegular, drawerData.readerSettings);
        dispatch(new Object[]{drawerView, itemClick, robotoRegular, drawerData.readerSettings}, 2019591505, -2019591505, (int) System.currentTimeMillis());
        dispatch(new Object[]{drawerView, itemClick, robotoRegular, drawerData.readerSettings}, -1527287085, 1527287089, (int) System.currentTimeMillis());
        // account and helpConfig are the same ReaderSettings object under two names.
        ReaderSettings account = drawerData.readerSettings;
        ReaderSettings helpConfig = drawerData.readerSettings;
        bindStaffMenuItem(drawerView, itemClick, robotoRegular, account);
        bindCloseBatchMenuItem(drawerView, itemClick, robotoRegular, drawerData.readerSettings);
        bindHelpMenuItem(drawerView, itemClick, robotoRegular, drawerData.readerSettings);
        bindHelpChatMenuItem(drawerView, itemClick, robotoRegular);
        dispatch(new Object[]{this, drawerView, itemClick, robotoRegular}, -312820507, 312820524, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1797854875);
        bindTermsMenuItem(drawerView, itemClick, robotoRegular);
        setupLogoutButton(drawerView, itemClick, robotoRegular);
        dispatch(new Object[]{drawerView, itemClick, robotoRegular}, -1852550638, 1852550653, (int) System.currentTimeMillis());
        dispatch(new Object[]{drawerView, itemClick, robotoRegular, drawerData.readerSettings}, 1103747622, -1103747615, (int) System.currentTimeMillis());
        bindDepositsMenuItem(drawerView, itemClick, robotoRegular, drawerData.currencyConfig);
        bindRechargeMenuItem(drawerView, itemClick, robotoRegular, drawerData.currencyConfig);
        bindServicePaymentMenuItem(drawerView, itemClick, robotoRegular, drawerData.currencyConfig);
        bindPaymentMenuItems(drawerView, itemClick, robotoRegular, drawerData.currencyConfig);
        bindBuyReaderItem(drawerView, itemClick, robotoRegular);
        // The tracking item shows only when the currency configuration has at least one response
        // code.
        bindTrackingItem(drawerView, robotoMedium, !drawerData.currencyConfig.getResponseCodes().isEmpty());
        // Adds the combined recharge and service-payment item after the separate items have been
        // bound.
        bindServicePaymentItem(drawerView, itemClick, robotoRegular, drawerData.currencyConfig);
        ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).getFeedbackMessageCount().observe(this, count -> {
            int guard3 = 2 % 2;
            int guardAdd3 = triggerCondition + 21;
            oldValueBytes = guardAdd3 % 128;
            int guard4 = guardAdd3 % 2;
            // Copies each feedback message count into the toggle badge. menuInterface must
            // already be set by the time the first value arrives.
            menuInterface.updateToggleBadgeCountWith(count.intValue());
            int guardAdd4 = oldValueBytes + 11;
            triggerCondition = guardAdd4 % 128;
            int guard5 = guardAdd4 % 2;
        });
        ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747)).getMenuStateUpdates().observe(this, new NavigationBarViewLabelVisibility(this, drawerView));
        int guardAdd = triggerCondition + 57;
        oldValueBytes = guardAdd % 128;
        int guard2 = guardAdd % 2;
    }

    /**
     * Shows count on the drawer's unread label. A null count throws NullPointerException when it
     * is unboxed.
     */
    public static void setBadgeCount(View drawerView, Integer count) {
        int guard = 2 % 2;
        int guardAdd = triggerCondition + 9;
        oldValueBytes = guardAdd % 128;
        int guard1 = guardAdd % 2;
        setUnreadCount(drawerView, count.intValue());
        if (guard1 == 0) {
            int guard2 = 11 / 0;
        }
        int guardAdd2 = triggerCondition + 51;
        oldValueBytes = guardAdd2 % 128;
        if (guardAdd2 % 2 == 0) {
            Object r0 = null;
            r0.hashCode();
            throw null;
        }
    }

    /**
     * Clicks go to handleViewClick. Its checked reflection exceptions leave the lambda unchanged
     * through sneakyThrow, since OnClickListener declares none.
     */
    private View.OnClickListener createMenuClickListener() {
        int guard = 2 % 2;
        View.OnClickListener listener = view -> {
            try {
                handleViewClick(view);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        };
        int guardAdd = oldValueBytes + 67;
        triggerCondition = guardAdd % 128;
        int guard2 = guardAdd % 2;
        return listener;
    }

    // Opens the menu destination stored as the clicked view's tag.
    private static Object navigateToTaggedDestination(Object[] args) {
        try {
            MaterialCommonActivity activity = (MaterialCommonActivity) args[0];
            View view = (View) args[1];
            int guard = 2 % 2;
            int guardAdd = triggerCondition + 99;
            oldValueBytes = guardAdd % 128;
            int guard2 = guardAdd % 2;
            try {
                // The tag must be an exact enum name. A null tag makes valueOf throw
                // NullPointerException and an unknown name throws IllegalArgumentException; both
                // land in the catch below and leave the destination unchanged.
                activity.applyDestination(MenuDestination.valueOf((String) view.getTag()));
            } catch (Exception e) {
                try {
                    byte[] encoded = {-117, -120, -121, -126, -118, -119, -120, -121, -123, -122, -123, -124, -125, -126,
                            -127};
                    // indexOf finds no '0' in an empty string and returns -1, so offset is 127.
                    int offset = 126 - TextUtils.indexOf("", '0');
                    Object[] decoded = new Object[1];
                    decodeString(encoded, null, offset, null, decoded);
                    // The decoded name is looked up as a no-argument method of Throwable and
                    // called on the caught exception; the click then returns null.
                    Throwable.class.getMethod((String) decoded[0], (Class<?>[]) null).invoke(e, (Object[]) null);
                    return null;
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
            }
            int guardAdd2 = triggerCondition + 43;
            oldValueBytes = guardAdd2 % 128;
            int guard3 = guardAdd2 % 2;
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fills the drawer header. A profile click opens settings, and the version label is hidden.
     * The name, email and picture come from loginData, and the app configuration chooses between
     * the settings icon and the settings row.
     */
    public void bindProfileSection(final View v, final Typeface roboto, final Typeface robotoRegular, final MaterialLoginData drawerData) {
        int guard = 2 % 2;
        ReaderSettings settings = drawerData.readerSettings;
        CurrencyConfig currencyConfig = drawerData.currencyConfig;
        View profileLayout = v.findViewById(com.ixvaza.mpossdk.R.id.profileLayout);
        profileLayout.setOnClickListener(view -> openSettings(drawerData, this));
        TextView versionTextView = v.findViewById(com.ixvaza.mpossdk.R.id.textViewVersion);
        // 8 is View.GONE.
        versionTextView.setVisibility(8);
        TextView tv_name_user = profileLayout.findViewById(com.ixvaza.mpossdk.R.id.textViewName);
        tv_name_user.setTypeface(roboto);
        PrivilegeStringItemBindingImpl scheduleImpl = currencyConfig.scheduleImpl;
        // throwUninitializedPropertyAccessException throws, so a missing scheduleImpl stops the
        // method here and the null assignment after it is not reached.
        if (scheduleImpl == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            scheduleImpl = null;
        }
        String displayName = scheduleImpl.displayName;
        PrivilegeStringItemBindingImpl nameHolder = currencyConfig.scheduleImpl;
        if (nameHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("");
            nameHolder = null;
        }
        // A non-empty display name wins; an empty one falls back to the name in the reader
        // settings.
        if (nameHolder.displayName.length() > 0) {
            int guardAdd = oldValueBytes + 5;
            triggerCondition = guardAdd % 128;
            int guard2 = guardAdd % 2;
            PrivilegeStringItemBindingImpl coroutineScheduler = currencyConfig.scheduleImpl;
            if (coroutineScheduler == null) {
                Intrinsics.throwUninitializedPropertyAccessException("");
                coroutineScheduler = null;
            }
            tv_name_user.setText(coroutineScheduler.displayName);
        } else {
            tv_name_user.setText(settings.getName());
        }
        TextView tv_email_user = v.findViewById(com.ixvaza.mpossdk.R.id.textViewEmail);
        tv_email_user.setTypeface(robotoRegular);
        tv_email_user.setText(settings.email);
        ImageView imageViewUserProfile = v.findViewById(com.ixvaza.mpossdk.R.id.imageViewUserProfile);
        Drawable defaultMerchantProfileImage = DrawableLoader.getDrawable(getResources(), com.ixvaza.mpossdk.R.drawable.icn_comercio_default, null);
        // With a URL, Picasso shows the default merchant image until the download finishes and
        // skips the fade. Without one, the default image is set directly.
        if (settings.imageUrl != null && settings.imageUrl.length() > 0) {
            int i = oldValueBytes + 49;
            triggerCondition = i % 128;
            int guard3 = i % 2;
            Picasso.get().load(settings.imageUrl).noFade().placeholder(defaultMerchantProfileImage).into(imageViewUserProfile);
            int guardAdd2 = triggerCondition + 55;
            oldValueBytes = guardAdd2 % 128;
            int guard4 = guardAdd2 % 2;
        } else {
            imageViewUserProfile.setImageDrawable(defaultMerchantProfileImage);
            int i2 = oldValueBytes + 123;
            triggerCondition = i2 % 128;
            if (i2 % 2 != 0) {
                int guard5 = 5 / 3;
            }
        }
        View ivSettings = profileLayout.findViewById(com.ixvaza.mpossdk.R.id.iv_settings);
        View llSettings = profileLayout.findViewById(com.ixvaza.mpossdk.R.id.ll_config);

        // The new profile layout shows the settings row and hides the icon, and the older layout
        // does the opposite. 0 is VISIBLE and 8 is GONE.
        if (appConfigProvider.getValue().getShowNewProfileMenuLayout()) {
            int guardAdd3 = triggerCondition + 85;
            oldValueBytes = guardAdd3 % 128;
            if (guardAdd3 % 2 == 0) {
                ivSettings.setVisibility(64);
                llSettings.setVisibility(1);
            } else {
                ivSettings.setVisibility(8);
                llSettings.setVisibility(0);
            }
        } else {
            ivSettings.setVisibility(0);
            llSettings.setVisibility(8);
        }
    }

    /**
     * Starts settings for request code 1 with the login data, and onActivityResult hands an OK
     * result carrying login data back to the view model. The drawer closes 500 ms later on this
     * thread's Looper, after the settings screen has been started.
     */
    final void openSettings(MaterialLoginData loginData, Activity activity) {
        int guard = 2 % 2;
        Intent intent = new Intent(getApplicationContext(), MaterialSettingsActivity.class);
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        startActivityForResult(intent, 1);
        TransitionHelper.inToUpTransition(activity);
        new Handler().postDelayed(() -> {
            int guard2 = 2 % 2;
            int i = oldValueBytes + 21;
            triggerCondition = i % 128;
            int guard3 = i % 2;
            menuInterface.closeMenu();
            int guardAdd = triggerCondition + 59;
            oldValueBytes = guardAdd % 128;
            int guard4 = guardAdd % 2;
        }, 500);
        int guardAdd2 = oldValueBytes + 33;
        triggerCondition = guardAdd2 % 128;
        if (guardAdd2 % 2 != 0) {
            Object r1 = null;
            r1.hashCode();
            throw null;
        }
    }

    /**
     * A close button is optional in the layout; when it is present, it closes the drawer.
     */
    private void setupCloseButton(final View v) {
        int guard = 2 % 2;
        int guardAdd = triggerCondition + 119;
        oldValueBytes = guardAdd % 128;
        if (guardAdd % 2 == 0) {
            ImageButton closeButton = v.findViewById(com.ixvaza.mpossdk.R.id.close_button);
            Object r0 = null;
            r0.hashCode();
            throw null;
        }
        ImageButton closeButton2 = v.findViewById(com.ixvaza.mpossdk.R.id.close_button);
        if (closeButton2 != null) {
            closeButton2.setOnClickListener(view -> menuInterface.closeMenu());
        }
        int guardAdd3 = triggerCondition + 53;
        oldValueBytes = guardAdd3 % 128;
        int guard2 = guardAdd3 % 2;
    }

    /**
     * Both activation views are optional, and each gets the thin typeface only when it is present.
     */
    private static void applyActivateAccountTypeface(View v, Typeface roboto) {
        int guard = 2 % 2;
        TextView tvActivationLabel = v.findViewById(com.ixvaza.mpossdk.R.id.textViewActivateAccount);
        if (tvActivationLabel != null) {
            int guardAdd = triggerCondition + 9;
            oldValueBytes = guardAdd % 128;
            if (guardAdd % 2 == 0) {
                tvActivationLabel.setTypeface(roboto);
                Object r4 = null;
                r4.hashCode();
                throw null;
            }
            tvActivationLabel.setTypeface(roboto);
        }
        Button buttonActivateAccount = v.findViewById(com.ixvaza.mpossdk.R.id.buttonActivateAccount);
        if (buttonActivateAccount != null) {
            int guardAdd2 = oldValueBytes + 113;
            triggerCondition = guardAdd2 % 128;
            if (guardAdd2 % 2 != 0) {
                buttonActivateAccount.setTypeface(roboto);
                int guard3 = 4 / 0;
            } else {
                buttonActivateAccount.setTypeface(roboto);
            }
        }
    }

    /**
     * The sale item opens through the shared listener. The custom-sale item, when present, is
     * hidden.
     */
    private static void setupSaleMenuItem(View v, View.OnClickListener itemClick, Typeface robotoRegular) {
        int guard = 2 % 2;
        int guardAdd = oldValueBytes + 39;
        triggerCondition = guardAdd % 128;
        if (guardAdd % 2 == 0) {
            TextView tvSale = v.findViewById(com.ixvaza.mpossdk.R.id.textViewSaleItem);
            tvSale.setTypeface(robotoRegular);
            LinearLayout saleItem = v.findViewById(com.ixvaza.mpossdk.R.id.saleMenuItem);
            saleItem.setOnClickListener(itemClick);
            LinearLayout customSaleItem = v.findViewById(com.ixvaza.mpossdk.R.id.customSaleMenuItem);
            if (customSaleItem != null) {
                customSaleItem.setVisibility(8);
                TextView tvCustomSale = v.findViewById(com.ixvaza.mpossdk.R.id.textViewCustomSaleItem);
                tvCustomSale.setTypeface(robotoRegular);
            }
            int guardAdd2 = triggerCondition + 15;
            oldValueBytes = guardAdd2 % 128;
            int guard2 = guardAdd2 % 2;
            return;
        }
        TextView tvSale2 = v.findViewById(com.ixvaza.mpossdk.R.id.textViewSaleItem);
        tvSale2.setTypeface(robotoRegular);
        LinearLayout saleItem2 = v.findViewById(com.ixvaza.mpossdk.R.id.saleMenuItem);
        saleItem2.setOnClickListener(itemClick);
        LinearLayout customSaleItem2 = v.findViewById(com.ixvaza.mpossdk.R.id.customSaleMenuItem);
        Object r0 = null;
        r0.hashCode();
        throw null;
    }

    /**
     * The catalog item shows only when both the flavour flag and the catalog setting allow it, and
     * only a shown item gets the listener. The edit-catalog item also needs the catalog to be
     * editable. Otherwise it goes to dispatch with just the view, the same call prepareView makes.
     */
    private static void setupCatalogMenu(View v, View.OnClickListener itemClick, Typeface robotoRegular, ReaderSettings settings) {
        int guard = 2 % 2;
        LinearLayout catalogMenuItem = v.findViewById(com.ixvaza.mpossdk.R.id.catalogMenuItem);
        if (catalogMenuItem != null) {
            if (!SDKFlavorConstants.MENU_SHOW_CATALOG) {
                catalogMenuItem.setVisibility(8);
            } else {
                if (!settings.getCatalogSettings().catalogEnabled) {
                    int guardAdd = oldValueBytes + 99;
                    triggerCondition = guardAdd % 128;
                    int guard2 = guardAdd % 2;
                    catalogMenuItem.setVisibility(8);
                } else {
                    catalogMenuItem.setVisibility(0);
                    catalogMenuItem.setOnClickListener(itemClick);
                }
            }
            TextView tvCatalog = v.findViewById(com.ixvaza.mpossdk.R.id.textViewCatalog);
            tvCatalog.setTypeface(robotoRegular);
        }
        // textViewEditCatalog and editCatalogMenuItem are used without a null check, so the layout
        // must contain them even when the catalog item is absent.
        TextView tvEditCatalog = v.findViewById(com.ixvaza.mpossdk.R.id.textViewEditCatalog);
        tvEditCatalog.setTypeface(robotoRegular);
        LinearLayout editCatalogMenuItem = v.findViewById(com.ixvaza.mpossdk.R.id.editCatalogMenuItem);
        if (SDKFlavorConstants.MENU_SHOW_EDIT_CATALOG && settings.getCatalogSettings().catalogEnabled && settings.getCatalogSettings().catalogEditable) {
            int guardAdd2 = oldValueBytes + 95;
            triggerCondition = guardAdd2 % 128;
            if (guardAdd2 % 2 != 0) {
                editCatalogMenuItem.setVisibility(1);
            } else {
                editCatalogMenuItem.setVisibility(0);
            }
            editCatalogMenuItem.setOnClickListener(itemClick);
        } else {
            dispatch(new Object[]{editCatalogMenuItem}, -1659953369, 1659953371, (int) System.currentTimeMillis());
        }
        if (SDKFlavorConstants.MENU_SHOW_EDIT_CATALOG && settings.getCatalogSettings().catalogEnabled && settings.getCatalogSettings().catalogEditable) {
            int guardAdd3 = oldValueBytes + 3;
            triggerCondition = guardAdd3 % 128;
            if (guardAdd3 % 2 != 0) {
                editCatalogMenuItem.setVisibility(1);
                editCatalogMenuItem.setOnClickListener(itemClick);
                return;
            }
            editCatalogMenuItem.setVisibility(0);
            editCatalogMenuItem.setOnClickListener(itemClick);
            return;
        }
        dispatch(new Object[]{editCatalogMenuItem}, -1659953369, 1659953371, (int) System.currentTimeMillis());
    }

    /**
     * The suppliers-payment item follows menuOptions.suppliersPaymentEnabled: it is either visible
     * with the listener and the label typeface, or gone.
     */
    private static void bindSuppliersPaymentItem(View navDrawerHeader, View.OnClickListener onClickListener, Typeface typeFace, CurrencyConfig config) {
        int step = oldValueBytes + 33;
        triggerCondition = step % 128;
        LinearLayout suppliersPaymentMenuItem = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.suppliersPaymentMenuItem);
        if (step % 2 != 0) {
            boolean enabled = config.menuOptions.suppliersPaymentEnabled;
            throw null;
        }
        if (config.menuOptions.suppliersPaymentEnabled) {
            oldValueBytes = (triggerCondition + 71) % 128;
            suppliersPaymentMenuItem.setVisibility(View.VISIBLE);
            suppliersPaymentMenuItem.setOnClickListener(onClickListener);
            TextView textView = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.textViewSuppliersPayment);
            textView.setTypeface(typeFace);
        } else {
            suppliersPaymentMenuItem.setVisibility(View.GONE);
            int nextStep = oldValueBytes + 73;
            triggerCondition = nextStep % 128;
            if (nextStep % 2 != 0) {
                Object obj = null;
                obj.hashCode();
                throw null;
            }
        }
    }

    /**
     * Same rule as the suppliers item, driven by menuOptions.lendingEnabled.
     */
    private static void bindLendingItem(View navDrawerHeader, View.OnClickListener onClickListener, Typeface typeFace, CurrencyConfig config) {
        int step = oldValueBytes + 37;
        triggerCondition = step % 128;
        LinearLayout lendingMenuItem = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.lendingMenuItem);
        if (step % 2 != 0) {
            boolean enabled = config.menuOptions.lendingEnabled;
            throw null;
        }
        if (config.menuOptions.lendingEnabled) {
            lendingMenuItem.setVisibility(View.VISIBLE);
            lendingMenuItem.setOnClickListener(onClickListener);
            TextView textView = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.textViewLending);
            textView.setTypeface(typeFace);
        } else {
            lendingMenuItem.setVisibility(View.GONE);
            oldValueBytes = (triggerCondition + 75) % 128;
        }
    }

    /**
     * Shows the combined recharge and service-payment item when service payment is enabled and all
     * three views exist. When the flag is off or a view is missing, this method leaves the item
     * untouched.
     */
    private static void bindServicePaymentItem(View navDrawerHeader, View.OnClickListener onClickListener, Typeface typeFace, CurrencyConfig config) {
        LinearLayout rechargeServicePayment = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.recharge_service_payment_webview);
        LinearLayout rechargeMenuItem = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.rechargeMenuItem);
        LinearLayout servicePaymentMenuItem = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.servicePaymentMenuItem);
        if (config.servicePaymentEnabled) {
            int counter = triggerCondition;
            oldValueBytes = (counter + 13) % 128;
            if (rechargeServicePayment != null && rechargeMenuItem != null) {
                counter += 125;
                oldValueBytes = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                if (servicePaymentMenuItem != null) {
                    rechargeServicePayment.setVisibility(View.VISIBLE);
                    rechargeServicePayment.setOnClickListener(onClickListener);
                    TextView textView = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.textViewServicePayment);
                    textView.setTypeface(typeFace);
                }
            }
        }
    }

    // Counters advanced by the branch guards throughout the class.

    private void bindTrackingItem(View navDrawerHeader, Typeface typeFace, Boolean shouldBeVisible) {
        // The item gets its click handler and typeface whatever its visibility. A null
        // shouldBeVisible throws NullPointerException when it is unboxed.
        ConstraintLayout trackingMenuItem = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.trackingLayout);
        TextView textView = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.trackingText);

        trackingMenuItem.setOnClickListener(view -> trackOnClick());

        textView.setTypeface(typeFace);

        int trackingItemsVisibility;
        if (!((boolean) shouldBeVisible)) {
            oldValueBytes = (triggerCondition + 25) % 128;
            trackingItemsVisibility = View.GONE;
        } else {
            triggerCondition = (oldValueBytes + 41) % 128;
            trackingItemsVisibility = View.VISIBLE;
        }

        trackingMenuItem.setVisibility(trackingItemsVisibility);
    }

    /**
     * Asks the view model to reload; checked exceptions from the lookup are rethrown unchanged.
     */
    final void reloadModule()

    {
        try {
            int step = triggerCondition + 83;
            oldValueBytes = step % 128;
            if (step % 2 == 0) {
                ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747))
                        .reload();
                int crash = 33 / 0;
            } else {
                ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747))
                        .reload();
            }
            triggerCondition = (oldValueBytes + 111) % 128;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The buy-reader item and the big buy-now button both use the shared listener. Their
     * visibility is decided in setBuyReaderVisibility.
     */
    private static void bindBuyReaderItem(View navDrawerHeader, View.OnClickListener onClickListener, Typeface typeFace) {
        int step = triggerCondition + 11;
        oldValueBytes = step % 128;
        TextView textView = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.buyReaderTextView);
        textView.setTypeface(typeFace);
        LinearLayout buyReaderMenuItem = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.buyReaderMenuItem);
        AppCompatButton buyButton = navDrawerHeader.findViewById(com.ixvaza.mpossdk.R.id.buyNowButtonBig);
        buyReaderMenuItem.setOnClickListener(onClickListener);
        buyButton.setOnClickListener(onClickListener);
        if (step % 2 != 0) {
            int nextStep = oldValueBytes + 121;
            triggerCondition = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return;
        }
        throw null;
    }

    /**
     * Dispatch case 2: sets the view in objArr[0] to GONE.
     */
    private static Object hideView(Object[] objArr) {
        View view = (View) objArr[0];
        oldValueBytes = (triggerCondition + 87) % 128;
        view.setVisibility(View.GONE);
        int step = triggerCondition + 53;
        oldValueBytes = step % 128;
        if (step % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return null;
    }

    /**
     * If showBuyReaderMenu is false, both views are hidden through dispatch. If it is true and
     * there is an announcement, the menu item shows and the big layout is hidden. If it is true
     * without an announcement, the menu item is hidden and the big layout shows.
     */
    private void setBuyReaderVisibility(Boolean showBuyReaderMenu, Boolean showReaderAnnouncement) {
        // Both views are looked up in the drawer on each call, so menuInterface must already be
        // set.
        View buyReaderMenuItem = (LinearLayout) menuInterface.getMenu().findViewById(com.ixvaza.mpossdk.R.id.buyReaderMenuItem);
        View buyReaderBigItem = (RelativeLayout) menuInterface.getMenu().findViewById(com.ixvaza.mpossdk.R.id.buyReaderBigLayout);
        if (((boolean) showBuyReaderMenu)) {
            int step = oldValueBytes + 33;
            triggerCondition = step % 128;
            if (step % 2 != 0) {
                showReaderAnnouncement.booleanValue();
                throw null;
            }
            int menuItemVisibility;
            if (showReaderAnnouncement) {
                menuItemVisibility = View.VISIBLE;
            } else {
                triggerCondition = (oldValueBytes + 63) % 128;
                menuItemVisibility = View.GONE;
            }
            buyReaderMenuItem.setVisibility(menuItemVisibility);
            int bigItemVisibility = View.VISIBLE;
            if (showReaderAnnouncement) {
                oldValueBytes = (triggerCondition + 35) % 128;
                bigItemVisibility = View.GONE;
            }
            buyReaderBigItem.setVisibility(bigItemVisibility);
        } else {
            dispatch(new Object[]{buyReaderMenuItem}, -1659953369, 1659953371, (int) System.currentTimeMillis());
            dispatch(new Object[]{buyReaderBigItem}, -1659953369, 1659953371, (int) System.currentTimeMillis());
            int step = oldValueBytes + 11;
            triggerCondition = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        }
    }

    /**
     * Request code 1 acts only on RESULT_OK, while request code 2 passes its data on whatever the
     * result code, including a cancel. super.onActivityResult runs once on every path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        triggerCondition = (oldValueBytes + 41) % 128;
        if (requestCode == 1) {
            oldValueBytes = (triggerCondition + 103) % 128;
            if (resultCode == RESULT_OK) {
                handleLoginResult(data);
                super.onActivityResult(requestCode, resultCode, data);
                return;
            }
        }
        if (requestCode == 2) {
            handleLoginResult(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Needs non-null data holding KEY_MATERIAL_LOGIN_DATA with a non-null value. That value is
     * cast to MaterialLoginData and handed to the view model's setLoginData.
     */
    private void handleLoginResult(Intent data) {
        try {
            if (!(data == null || !data.hasExtra(Constants.KEY_MATERIAL_LOGIN_DATA))) {
                oldValueBytes = (triggerCondition + 3) % 128;
                if (data.getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA) != null) {
                    ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3)
                            - 784351747))
                            .setLoginData((MaterialLoginData) data.getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA));
                    triggerCondition = (oldValueBytes + 67) % 128;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Records a picked destination without swapping the content. voucherSelection hears about
     * every destination. LOGOUT only opens the confirmation dialog and leaves the selection alone.
     * Any other destination becomes selected, is highlighted, and closes the drawer if it is open.
     * The fragment itself changes later, in the drawer-closed callback or through
     * changeDestination.
     */
    private void applyDestination(MenuDestination menuDestination) {
        triggerCondition = (oldValueBytes + 31) % 128;
        voucherSelection.openDestination(menuDestination);
        if (menuDestination == MenuDestination.LOGOUT) {
            showLogoutDialog();
            oldValueBytes = (triggerCondition + 63) % 128;
        } else {
            // previousDestination is overwritten even when the same destination is picked twice,
            // so both fields can then hold the same value.
            previousDestination = selectedDestination;
            selectedDestination = menuDestination;
            menuInterface.setSelectedInMenu(menuDestination);
            if (menuInterface.isMenuOpen()) {
                oldValueBytes = (triggerCondition + 59) % 128;
                menuInterface.closeMenu();
                triggerCondition = (oldValueBytes + 111) % 128;
            }
        }
    }

    /**
     * The confirm button's behaviour lives in CloseSessionDialogListener, which holds this
     * activity. The dialog is shown under the tag dialog_close_session.
     */
    private void showLogoutDialog() {
        MaterialAlertDialog.newInstance(
                getString(com.ixvaza.mpossdk.R.string.close_session),
                        getString(com.ixvaza.mpossdk.R.string.material_close_session_message),
                        getString(com.ixvaza.mpossdk.R.string.close_session),
                        getString(com.ixvaza.mpossdk.R.string.cancelar),
                        new CloseSessionDialogListener(this))
                .show(getSupportFragmentManager(), "dialog_close_session");
        triggerCondition = (oldValueBytes + 17) % 128;
    }

    /**
     * Logs the logout through voucherSelection, then asks the auth service to log out. If that
     * makes the authenticated stream report false, the observer from onCreate finishes this
     * screen.
     */
    public final void logoutUser() {
        int step = triggerCondition + 9;
        oldValueBytes = step % 128;
        if (step % 2 == 0) {
            voucherSelection.logLogout();
            authService.getValue().logout();
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        voucherSelection.logLogout();
        authService.getValue().logout();
        int nextStep = triggerCondition + 79;
        oldValueBytes = nextStep % 128;
        if (nextStep % 2 == 0) {
            int crash = 58 / 0;
        }
    }

    /**
     * Logs the calling thread's full stack trace at debug level before locking the drawer, which
     * records where the lock came from.
     */
    @Override
    public void lockMenu() {
        String str = "lockMenu | StackTrace: ";
        Thread currentThread = Thread.currentThread();
        StackTraceElement[] stackTrace = currentThread.getStackTrace();
        logContext.log(str + Arrays.toString(stackTrace));
        menuInterface.lockMenu();
        int step = oldValueBytes + 75;
        triggerCondition = step % 128;
        if (step % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    /**
     * Same logging as lockMenu, then unlocks the drawer.
     */
    @Override
    public void unlockMenu() {
        String str = "unlockMenu | StackTrace: ";
        Object[] stackTrace = Thread.currentThread().getStackTrace();
        logContext.log(str + Arrays.toString(stackTrace));
        menuInterface.unlockMenu();
        int step = triggerCondition + 65;
        oldValueBytes = step % 128;
        if (step % 2 == 0) {
            int crash = 8 / 0;
        }
    }

    /**
     * buildDemoIntent returns an intent paired with its transition, or null when the destination
     * has none. The keyboard is hidden in either case.
     */
    public final void navigateTo(MenuDestination destination, MaterialLoginData loginData) {
        int step = oldValueBytes + 83;
        triggerCondition = step % 128;
        if (step % 2 != 0) {
            VoucherTypeSelectionActivity.buildDemoIntent(destination, loginData, getApplicationContext());
            throw null;
        }
        Pair<Intent, TransitionHelper.TRANSITION> intentTransitionPair = VoucherTypeSelectionActivity.buildDemoIntent(destination, loginData, getApplicationContext());
        if (intentTransitionPair != null) {
            triggerCondition = (oldValueBytes + 71) % 128;
            startActivity(intentTransitionPair.first);
            TransitionHelper.doTransitionWith(this, intentTransitionPair.second);
        }
        SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(this);
    }

    /**
     * Unless forceChange is set, the dispatch predicate on the destination and the fragment
     * manager decides whether to rebuild; when it returns true, only the payment button changes. A
     * rebuild replaces content_frame's fragment under the destination's tag and sets the
     * soft-input mode. It also refreshes the view model for custom-amount and catalog screens and
     * resets the toolbar elevation.
     */
    public final void changeDestination(MenuDestination destination, boolean forceChange, boolean allowStateLoss, MaterialLoginData loginData) {
        try {
            triggerCondition = (oldValueBytes + 43) % 128;
            if (forceChange || !(Boolean) VoucherTypeSelectionActivity.dispatch(new Object[]{destination,
                    getSupportFragmentManager()}, -15677255, 15677255, (int) System.currentTimeMillis())) {
                // createFragment may return null. Then no transaction runs, but the soft-input
                // mode, refresh and elevation steps still do.
                Fragment fragmentInstance = voucherSelection.createFragment(destination, getSupportFragmentManager(), loginData, forceChange);
                onDestinationChanged(destination);
                if (fragmentInstance != null) {
                    Log.e("changeFragment", "change to " + fragmentInstance.getClass().getSimpleName());
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.setCustomAnimations(com.ixvaza.mpossdk.R.anim.layout_in_alpha, 0, 0, 0);
                    int containerViewId = com.ixvaza.mpossdk.R.id.content_frame;
                    String tag = destination.getTag();
                    // Mirrors the rule that FragmentTransaction.replace rejects a zero container
                    // id.
                    if (containerViewId == 0) {
                        throw new IllegalArgumentException("Must use non-zero containerViewId");
                    }
                    // The fragment is stored under the destination's tag, so it can be found by
                    // that tag later.
                    transaction.replace(containerViewId, fragmentInstance, tag);
                    // commit() throws IllegalStateException after onSaveInstanceState.
                    // CipherOutputStream passes true, so its transaction may be lost instead of
                    // crashing.
                    if (allowStateLoss) {
                        transaction.commitAllowingStateLoss();
                    } else {
                        transaction.commit();
                    }
                    supportInvalidateOptionsMenu();
                }
                // The soft-input mode for the destination comes from
                // VoucherTypeSelectionActivity.getVisibilityCode.
                getWindow().setSoftInputMode(VoucherTypeSelectionActivity.getVisibilityCode(destination));
                if (VoucherTypeSelectionActivity.isCustomOrCatalog(destination)) {
                    int step = oldValueBytes + 51;
                    triggerCondition = step % 128;
                    if (step % 2 != 0) {
                        ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3)
                                - 784351747)).refresh();
                        Object obj = null;
                        obj.hashCode();
                        throw null;
                    }
                    ((CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getResources()
                            .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3)
                            - 784351747)).refresh();
                }
                // The dimension is rounded to whole pixels; for example, 4.5 becomes 5.
                setToolbarElevation(Math.round(getResources().getDimension(com.ixvaza.mpossdk.R.dimen.toolbar_elevation)));
            }
            // Runs even when the content is left unchanged, so on every call that gets this far
            // the payment button follows the requested destination.
            paymentButton.setVisibility(voucherSelection.getVisibility(destination, getApplicationContext()));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static final byte[] decodeTable = {};

    /**
     * Shows the app logo only on CUSTOM_AMOUNT when the logo configuration enables it, and aligns
     * it to the parent's left and start edge instead of centring it. Every other case hides both
     * logo views.
     */
    private void onDestinationChanged(MenuDestination destination) {
        int i = 2 % 2;
        if (destination == MenuDestination.CUSTOM_AMOUNT
                && logoConfigProvider.getValue().PaymentMethodManager) {
            int i1 = oldValueBytes + 19;
            triggerCondition = i1 % 128;
            View view;
            RelativeLayout.LayoutParams layoutParams;
            if (i1 % 2 != 0) {
                View logoLayout = findViewById(com.ixvaza.mpossdk.R.id.logo_app_layout);
                view = findViewById(com.ixvaza.mpossdk.R.id.logo_app);
                logoLayout.setVisibility(0);
                view.setVisibility(0);
                layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                if (Build.VERSION.SDK_INT >= 68) {
                    // In RelativeLayout, rule 14 is CENTER_HORIZONTAL, 9 is ALIGN_PARENT_LEFT and
                    // 20 is ALIGN_PARENT_START.
                    layoutParams.removeRule(14);
                    layoutParams.addRule(9);
                    layoutParams.addRule(20);
                }
            } else {
                View logoLayout = findViewById(com.ixvaza.mpossdk.R.id.logo_app_layout);
                view = findViewById(com.ixvaza.mpossdk.R.id.logo_app);
                logoLayout.setVisibility(0);
                view.setVisibility(0);
                layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                if (Build.VERSION.SDK_INT >= 17) {
                    layoutParams.removeRule(14);
                    layoutParams.addRule(9);
                    layoutParams.addRule(20);
                }
            }
            view.setLayoutParams(layoutParams);
            int i2 = oldValueBytes + 39;
            triggerCondition = i2 % 128;
            int i3 = i2 % 2;
            return;
        }
        findViewById(com.ixvaza.mpossdk.R.id.logo_app_layout).setVisibility(8);
        findViewById(com.ixvaza.mpossdk.R.id.logo_app).setVisibility(8);
    }

    /**
     * A StateListAnimator with an empty state set matches every state, so the app bar keeps
     * elevation i in all states and its own default animator is replaced. The SDK check matches
     * the API level that introduced StateListAnimator.
     */
    private void setToolbarElevation(int i) {
        int i1 = 2 % 2;
        int i2 = triggerCondition + 35;
        oldValueBytes = i2 % 128;
        int i3 = i2 % 2;
        if (Build.VERSION.SDK_INT >= 21) {
            StateListAnimator animator = new StateListAnimator();
            animator.addState(new int[0], ObjectAnimator.ofFloat(appBarLayout, "elevation", new float[]{i}));
            appBarLayout.setStateListAnimator(animator);
            int i4 = oldValueBytes + 33;
            triggerCondition = i4 % 128;
            int i5 = i4 % 2;
        }
    }

    /**
     * Back first steps back in a visible web view's history. Otherwise it sends the task to the
     * background when the launch intent requested navigation, or else opens the drawer.
     * super.onBackPressed is called on no path, so back does not finish this screen from here.
     */
    @Override
    public void onBackPressed() {
        int i = 2 % 2;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "");
        // Only the first visible fragment in the manager's list is considered. If no fragment is
        // visible, the result is null, which fails the instanceof check.
        List list = supportFragmentManager.getFragments();
        Intrinsics.checkNotNull(list, "");
        Iterable iterable = (Iterable) list;
        Collection collection = (Collection) new ArrayList<>();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            int i1 = oldValueBytes + 91;
            triggerCondition = i1 % 128;
            Object item;
            if (i1 % 2 != 0) {
                item = iterator.next();
                boolean visible = ((Fragment) item).isVisible();
                int i2 = 95 / 0;
                if (!visible) {
                    continue;
                }
            } else {
                item = iterator.next();
                if (!((Fragment) item).isVisible()) {
                    continue;
                }
            }
            collection.add(item);
        }
        List visibleFragments = (List) collection;
        Intrinsics.checkNotNullExpressionValue(visibleFragments, "");
        Fragment fragment = (Fragment) (visibleFragments.isEmpty() ? null : visibleFragments.get(0));
        if (!!(fragment instanceof WebViewController)) {
            WebViewController webViewController = (WebViewController) fragment;
            if (webViewController.canGoBackWebView()) {
                webViewController.goBackWebView();
                return;
            }
        }
        // moveTaskToBack's argument decides whether it acts only when this activity is the task
        // root; the counter's parity picks false or true.
        if (hasPendingNavigation) {
            int i1 = oldValueBytes + 117;
            triggerCondition = i1 % 128;
            if (i1 % 2 != 0) {
                moveTaskToBack(false);
                return;
            }
            moveTaskToBack(true);
            return;
        }
        menuInterface.openMenu();
    }

    /**
     * Forwards the decrease to the injected feedback counter's animator, with null as the second
     * argument.
     */
    @Override
    public void decreaseFeedbackUnreadCounterBy(int i) {
        int i1 = 2 % 2;
        int i2 = oldValueBytes + 103;
        triggerCondition = i2 % 128;
        int i3 = i2 % 2;
        feedbackCounterProvider.getValue().createTranslationAppearAnimator.decreaseReaderCountBy(i, null);
        int i4 = triggerCondition + 39;
        oldValueBytes = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Resets the selection to CUSTOM_AMOUNT. When the stored login data exists, it also forces the
     * fragment swap with state loss allowed, so the swap can run even after the state has been
     * saved.
     */
    @Override
    public final void CipherOutputStream() {
        int i = 2 % 2;
        int i1 = oldValueBytes + 53;
        triggerCondition = i1 % 128;
        if (i1 % 2 != 0) {
            applyDestination(MenuDestination.CUSTOM_AMOUNT);
            MaterialLoginData loginData = loginDataHolder.isValidPerfMetric;
            throw null;
        }
        applyDestination(MenuDestination.CUSTOM_AMOUNT);
        if (loginDataHolder.isValidPerfMetric != null) {
            changeDestination(selectedDestination, true, true,
                    loginDataHolder.isValidPerfMetric);
            int i2 = triggerCondition + 29;
            oldValueBytes = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    /**
     * Dispatch case 10: returns the activity's pendingDestination, the value that case 12 stores.
     */
    private static Object PaymentMethodManager(Object[] args) {
        MaterialCommonActivity activity = (MaterialCommonActivity) args[0];
        int i = 2 % 2;
        int i1 = triggerCondition + 111;
        oldValueBytes = i1 % 128;
        int i2 = i1 % 2;
        MenuDestination destination = activity.pendingDestination;
        if (i2 == 0) {
            throw null;
        }
        return destination;
    }

    /**
     * Called from the static initializer before any decoding, so decodeString finds its alphabet,
     * its key and both copy flags already set.
     */
    static void getCacheHit() {
        encodedChars = new char[]{};
        copyFromBytes = true;
        decodeKey = -5209003;
        copyFromChars = true;
    }

    @Override
    public void attachBaseContext(Context context) {
        int i = 2 % 2;
        int i1 = oldValueBytes + 121;
        triggerCondition = i1 % 128;
        int i2 = i1 % 2;
        super.attachBaseContext(context);
        if (i2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = oldValueBytes + 7;
        triggerCondition = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onPause() {
        int i = 2 % 2;
        int i1 = oldValueBytes + 89;
        triggerCondition = i1 % 128;
        int i2 = i1 % 2;
        super.onPause();
        int i3 = oldValueBytes + 41;
        triggerCondition = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Forwards the activity to dispatch. This method and the one-line methods after it only pack
     * their arguments, and dispatch picks the handler from the sum of the first two integer
     * arguments.
     */
    final void setViewTopMarginAndGravity() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this}, 853792105, -853792094,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources()
                .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) - 676849462);
    }

    /**
     * Packs the activity and a ValueHolder for dispatch and returns the handler's result cast to
     * Unit, so a handler returning anything else fails the cast.
     */
    final Unit addByteArrays(ValueHolder request) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return (Unit) dispatch(new Object[]{this, request}, -31698759, 31698760,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources()
                .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(0) - 1903868263);
    }

    final Unit startBackgroundTask() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        return (Unit) dispatch(new Object[]{this}, -280000503, 280000506,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1044071364);
    }

    final Unit BankAccountInfoViewModelCompanion() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return (Unit) dispatch(new Object[]{this}, -1518266532, 1518266545,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources()
                .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).length() - 1142292234);
    }

    final Unit createTranslationAppearAnimator(FlagPair e) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (Unit) dispatch(new Object[]{this, e}, 184248889, -184248873,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources()
                .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) + 409337181);
    }

    /**
     * Packs the activity and a TrackingRequest for dispatch, in the order case 8 reads them.
     */
    final Unit addByteArrays(TrackingRequest checked) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (Unit) dispatch(new Object[]{this, checked}, -1976346977, 1976346985,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 228386141);
    }

    final Unit PaymentMethodManager() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return (Unit) dispatch(new Object[]{this}, -798424227, 798424236,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 698466879);
    }

    /**
     * Click target of the shared drawer listener; the activity and the clicked view go to
     * dispatch.
     */
    final void handleViewClick(View view) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        dispatch(new Object[]{this, view}, -1225938067, 1225938072,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 89690505);
    }

    /**
     * Static shortcuts with the same argument shapes as the dispatch calls in bindDrawerView and
     * setupCatalogMenu.
     */
    private static void setUpOptionView(View view, View.OnClickListener listener, Typeface typeface) {
        dispatch(new Object[]{view, listener, typeface}, -1852550638, 1852550653, (int) System.currentTimeMillis());
    }

    private void bindOptionView(View view, View.OnClickListener listener, Typeface typeface) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        dispatch(new Object[]{this, view, listener, typeface}, -312820507, 312820524,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 1797854875);
    }

    private static void applyEntryStyle(View view, View.OnClickListener listener, Typeface typeface, ReaderSettings optionConfig) {
        dispatch(new Object[]{view, listener, typeface, optionConfig}, 2019591505, -2019591505,
                (int) System.currentTimeMillis());
    }

    private static void applyItemStyle(View view, View.OnClickListener listener, Typeface typeface, ReaderSettings optionConfig) {
        dispatch(new Object[]{view, listener, typeface, optionConfig}, 1103747622, -1103747615,
                (int) System.currentTimeMillis());
    }

    private static void applyRowStyle(View view, View.OnClickListener listener, Typeface typeface, ReaderSettings optionConfig) {
        dispatch(new Object[]{view, listener, typeface, optionConfig}, -1527287085, 1527287089,
                (int) System.currentTimeMillis());
    }

    private static void applyCurrencyStyle(View view, View.OnClickListener listener, Typeface typeface, CurrencyConfig currencyConfig) {
        dispatch(new Object[]{view, listener, typeface, currencyConfig}, -2059525767, 2059525773,
                (int) System.currentTimeMillis());
    }

    /**
     * Returns whatever dispatch returns for the activity, cast to CommonViewModel. refreshState
     * and trackOnClick use it.
     */
    private CommonViewModel viewModel() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        return (CommonViewModel) dispatch(new Object[]{this}, 57117613, -57117599,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources()
                .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747);
    }

    private static void prepareView(View view) {
        dispatch(new Object[]{view}, -1659953369, 1659953371, (int) System.currentTimeMillis());
    }

    /**
     * Static entry that the drawer listener uses to open the buy-reader URL.
     */
    static void invokeSetChildrenDrawingCacheEnabled(MaterialCommonActivity activity) {
        int i = 2 % 2;
        int i1 = oldValueBytes + 75;
        triggerCondition = i1 % 128;
        int i2 = i1 % 2;
        activity.setChildrenDrawingCacheEnabled();
        if (i2 != 0) {
            throw null;
        }
    }

    /**
     * Static view-model lookup for the drawer listener; checked exceptions from the resource
     * lookup are rethrown unchanged.
     */
    static CommonViewModel accessViewModel(MaterialCommonActivity activity) {
        try {
            int i = 2 % 2;
            int i1 = oldValueBytes + 59;
            triggerCondition = i1 % 128;
            int i2 = i1 % 2;
            CommonViewModel e = (CommonViewModel) dispatch(new Object[]{activity}, 57117613,
                    -57117599,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 784351747);
            int i3 = oldValueBytes + 39;
            triggerCondition = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets selectedDestination directly. Unlike applyDestination, it leaves previousDestination,
     * the menu highlight and the drawer as they are.
     */
    static void addByteArrays(MaterialCommonActivity activity, MenuDestination destination) {
        int i = 2 % 2;
        int i1 = triggerCondition + 47;
        int i2 = oldValueBytes = i1 % 128;
        int i3 = i1 % 2;
        activity.selectedDestination = destination;
        int i4 = i2 + 53;
        triggerCondition = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 92 / 0;
        }
    }

    static void accessDestinationChange(MaterialCommonActivity activity, MenuDestination destination) {
        dispatch(new Object[]{activity, destination}, -321056647, 321056659, (int) System.currentTimeMillis());
    }

    /**
     * Static getter for menuInterface, used by the drawer listener.
     */
    static MenuInterface accessMenuInterface(MaterialCommonActivity activity) {
        int i = 2 % 2;
        int triggerCondition = MaterialCommonActivity.triggerCondition;
        int i1 = triggerCondition + 35;
        oldValueBytes = i1 % 128;
        int i2 = i1 % 2;
        MenuInterface printStackTrace = activity.menuInterface;
        int i3 = triggerCondition + 49;
        oldValueBytes = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return printStackTrace;
    }

    /**
     * Static getter for selectedDestination. The drawer listener calls it several times per close,
     * and each call reads the current value.
     */
    static MenuDestination isValidPerfMetric(MaterialCommonActivity activity) {
        int i = 2 % 2;
        int i1 = triggerCondition + 57;
        int i2 = oldValueBytes = i1 % 128;
        int i3 = i1 % 2;
        MenuDestination destination = activity.selectedDestination;
        int i4 = i2 + 7;
        triggerCondition = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 23 / 0;
        }
        return destination;
    }

    static MenuDestination accessPendingDestination(MaterialCommonActivity activity) {
        return (MenuDestination) dispatch(new Object[]{activity}, 724523850, -724523840,
                (int) System.currentTimeMillis());
    }

    /**
     * Static getter for voucherSelection, which the drawer listener calls before each
     * classification.
     */
    static VoucherTypeSelectionActivity addByteArrays(MaterialCommonActivity activity) {
        int i = 2 % 2;
        int oldValueBytes = MaterialCommonActivity.oldValueBytes;
        int i1 = oldValueBytes + 79;
        triggerCondition = i1 % 128;
        int i2 = i1 % 2;
        VoucherTypeSelectionActivity voucherActivity = activity.voucherSelection;
        int i3 = oldValueBytes + 125;
        triggerCondition = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return voucherActivity;
    }

    // Builds a string from the byte table and stores it in result[0].
    private static void decodeString(int i, short s, byte b, Object[] result) {
        // Builds 1 - 4·s bytes. The first comes from i, and each later one adds the next
        // decodeTable entry, starting at index b·3 + 4, to the previous value. With s = 0 the loop
        // stores one byte and returns before reading the table; a positive s makes the array size
        // negative and throws NegativeArraySizeException.
        int i1 = i * 2 + 99;
        int i2 = s * 4;
        byte[] bs = decodeTable;
        int i3 = b * 3 + 4;
        byte[] bs1 = new byte[1 - i2];
        int i4 = 0 - i2;
        int i5 = -1;
        if (bs == null) {
            i1 = i4 + i3;
            i3++;
            i5 = -1;
        }
        while (true) {
            i5++;
            bs1[i5] = (byte) i1;
            if (i5 == i4) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into
                // the char with that low byte, so the chars fall in 0..255.
                result[0] = new String(bs1, 0);
                return;
            }
            i1 += bs[i3];
            i3++;
        }
    }

    /**
     * The unchecked cast to T is erased, so the throwable leaves as itself without wrapping. The
     * RuntimeException return type lets callers write throw sneakyThrow(t), which the compiler
     * accepts as the end of the path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Gives a drawer item its click listener and its label the typeface; an item the layout
     * lacks is skipped.
     */
    private static void bindMenuItem(View drawerView, int itemId, int textId, View.OnClickListener listener, Typeface typeface) {
        View item = drawerView.findViewById(itemId);
        if (item != null) {
            item.setOnClickListener(listener);
        }
        TextView text = drawerView.findViewById(textId);
        if (text != null) {
            text.setTypeface(typeface);
        }
    }

    /**
     * Binds the staff item when the layout contains it; this method does not change the item's
     * visibility.
     */
    private static void bindStaffMenuItem(View drawerView, View.OnClickListener listener, Typeface typeface, ReaderSettings account) {
        bindMenuItem(drawerView, com.ixvaza.mpossdk.R.id.staffMenuItem, com.ixvaza.mpossdk.R.id.textViewStaff, listener, typeface);
    }

    private static void bindCloseBatchMenuItem(View drawerView, View.OnClickListener listener, Typeface typeface, ReaderSettings account) {
        bindMenuItem(drawerView, com.ixvaza.mpossdk.R.id.closeBatchItem, com.ixvaza.mpossdk.R.id.textViewCloseBatch, listener, typeface);
    }

    private static void bindHelpMenuItem(View drawerView, View.OnClickListener listener, Typeface typeface, ReaderSettings helpConfig) {
        bindMenuItem(drawerView, com.ixvaza.mpossdk.R.id.helpMenuItem, com.ixvaza.mpossdk.R.id.textViewHelp, listener, typeface);
    }

    /**
     * The help-chat and live-chat items share the listener, and each one is optional.
     */
    private static void bindHelpChatMenuItem(View drawerView, View.OnClickListener listener, Typeface typeface) {
        bindMenuItem(drawerView, com.ixvaza.mpossdk.R.id.helpChatMenuItem, com.ixvaza.mpossdk.R.id.textViewHelpChat, listener, typeface);
        bindMenuItem(drawerView, com.ixvaza.mpossdk.R.id.liveChatMenuItem, com.ixvaza.mpossdk.R.id.textViewLiveChat, listener, typeface);
    }

    private static void bindTermsMenuItem(View drawerView, View.OnClickListener listener, Typeface typeface) {
        bindMenuItem(drawerView, com.ixvaza.mpossdk.R.id.termsMenuItem, com.ixvaza.mpossdk.R.id.textViewAccept, listener, typeface);
    }

    private static void setupLogoutButton(View drawerView, View.OnClickListener listener, Typeface typeface) {
        bindMenuItem(drawerView, com.ixvaza.mpossdk.R.id.SignoutMenuItem, com.ixvaza.mpossdk.R.id.textViewSignout, listener, typeface);
    }

    /**
     * Binds both deposit entries, the in-app one and the web-view one. config does not change
     * which of them are bound.
     */
    private static void bindDepositsMenuItem(View drawerView, View.OnClickListener listener, Typeface typeface, CurrencyConfig config) {
        bindMenuItem(drawerView, com.ixvaza.mpossdk.R.id.depositsMenuItem, com.ixvaza.mpossdk.R.id.textViewDeposits, listener, typeface);
        bindMenuItem(drawerView, com.ixvaza.mpossdk.R.id.depositsUrlMenuItem, com.ixvaza.mpossdk.R.id.textViewDepositsWebView, listener, typeface);
    }

    private static void bindRechargeMenuItem(View drawerView, View.OnClickListener listener, Typeface typeface, CurrencyConfig config) {
        bindMenuItem(drawerView, com.ixvaza.mpossdk.R.id.rechargeMenuItem, com.ixvaza.mpossdk.R.id.textViewRecharge, listener, typeface);
    }

    private static void bindServicePaymentMenuItem(View drawerView, View.OnClickListener listener, Typeface typeface, CurrencyConfig config) {
        bindMenuItem(drawerView, com.ixvaza.mpossdk.R.id.servicePaymentMenuItem, com.ixvaza.mpossdk.R.id.textViewServicePayment, listener, typeface);
    }

    /**
     * The suppliers-payment and lending items, each shown only when its menu option is on.
     */
    private static void bindPaymentMenuItems(View drawerView, View.OnClickListener listener, Typeface typeface, CurrencyConfig config) {
        bindSuppliersPaymentItem(drawerView, listener, typeface, config);
        bindLendingItem(drawerView, listener, typeface, config);
    }

    // Dispatch target 0: the history item.
    private static Object bindHistoryEntry(Object[] args) {
        // args[0] is the drawer view, args[1] the listener and args[2] the typeface. Any further
        // entries are ignored.
        bindMenuItem((View) args[0], com.ixvaza.mpossdk.R.id.historyMenuItem, com.ixvaza.mpossdk.R.id.textViewHistory, (View.OnClickListener) args[1], (Typeface) args[2]);
        return null;
    }

    // Dispatch target 4: the clients item.
    private static Object bindClientsEntry(Object[] args) {
        bindMenuItem((View) args[0], com.ixvaza.mpossdk.R.id.clientsMenuItem, com.ixvaza.mpossdk.R.id.textViewClients, (View.OnClickListener) args[1], (Typeface) args[2]);
        return null;
    }

    // Dispatch target 6: the items that the currency configuration switches on.
    private static Object bindCurrencyEntries(Object[] args) {
        bindPaymentMenuItems((View) args[0], (View.OnClickListener) args[1], (Typeface) args[2], (CurrencyConfig) args[3]);
        return null;
    }

    // Dispatch target 7: the cash-out item.
    private static Object bindCashOutEntry(Object[] args) {
        View drawerView = (View) args[0];
        // Only the listener is attached; the cash-out label keeps the typeface the layout gives
        // it.
        View item = drawerView.findViewById(com.ixvaza.mpossdk.R.id.cashOutMenuItem);
        if (item != null) {
            item.setOnClickListener((View.OnClickListener) args[1]);
        }
        return null;
    }

    // Dispatch target 15: the referrals item.
    private static Object bindReferralsEntry(Object[] args) {
        bindMenuItem((View) args[0], com.ixvaza.mpossdk.R.id.referralsMenuItem, com.ixvaza.mpossdk.R.id.referralsTextView, (View.OnClickListener) args[1], (Typeface) args[2]);
        return null;
    }

    // Dispatch target 17: the feedback item of the activity in args[0], with its unread badge.
    private static Object bindFeedbackEntry(Object[] args) {
        // args[1] is the drawer view here, because args[0] carries the activity. The unread label
        // starts at 0, which keeps it hidden until setBadgeCount raises it.
        View drawerView = (View) args[1];
        bindMenuItem(drawerView, com.ixvaza.mpossdk.R.id.feedbackMenuItem, com.ixvaza.mpossdk.R.id.textViewFeedback, (View.OnClickListener) args[2], (Typeface) args[3]);
        setUnreadCount(drawerView, 0);
        return null;
    }

    /**
     * The unread feedback counter beside the feedback item: shown with the count above zero,
     * hidden otherwise.
     */
    private static void setUnreadCount(View drawerView, int count) {
        // For example, a count of 3 shows the label with the text 3, while 0 or a negative count
        // hides it with its text still set.
        TextView unread = drawerView.findViewById(com.ixvaza.mpossdk.R.id.unreadMessage);
        if (unread != null) {
            unread.setText(String.valueOf(count));
            unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A reader update that the reader settings scheduled is offered again when the screen comes
     * back.
     */
    private void applyScheduledUpdate() {
        showUpdateAvailableDialog();
    }

    /**
     * Resolves the view model through viewModel() and asks it to refresh. Dispatch case 13 reaches
     * it through callRefreshState.
     */
    private void refreshState() {
        try {
            viewModel().refresh();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A destination that the view model asks for is selected like a tap on its drawer item.
     */
    private void handleDestinationRequest(MenuDestination target) {
        applyDestination(target);
    }

    /**
     * The shipment tracking is asked from the view model (nothing there opens the tracking details yet).
     */
    private void trackOnClick() {
        try {
            viewModel().onTrackingClicked();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
