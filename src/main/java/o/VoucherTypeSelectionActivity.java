/*
 * Decides, for a menu destination, which fragment or intent to show, whether it is the reader
 * test, what visibility value its button gets, and which analytics label to log. Instance methods
 * draw navigators, reader settings and the analytics logger from lazy injections. The static
 * predicates are plain enum comparisons, or are routed through dispatch to isReaderTest or
 * isFragmentVisible. Most methods step the shared static counters flowState and flowShadow, each
 * kept in 0..127 by % 128, so the order of calls shapes later values. Strings and reflective
 * method names come from decodeString and decodeName, and the methods they look up are cached by
 * integer key.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import clients.MaterialClientsFragment;

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent;
import com.ixvaza.core.analytics.analytics_public.events.LogoutEvent;
import com.ixvaza.featureFeatureRechargesPaymentWebviewPublic.FeatureRechargesPaymentWebViewNavigation;
import com.ixvaza.featureSelfManagmentPublic.SelfManagmentNavigation;
import com.ixvaza.features.salePublic.SaleNavigation;
import com.ixvaza.feedback.view.materialFeedback.MaterialFeedbackFragment;
import com.ixvaza.history.modernHistory.ModernHistoryFragment;
import com.ixvaza.model.MenuDestination;
import com.ixvaza.mpossdk.R;
import com.ixvaza.payment.flowManager.MaterialPaymentFlowManager;
import com.ixvaza.utils.TransitionHelper;
import com.model.ixvaza.model.MaterialLoginData;

import mitaVan.view.CompaniesFragment;

import deposits.view.DepositsFragment;

import help.MaterialHelpFragment;

import inventory.MaterialInventoryFragment;

import java.lang.reflect.Method;

import kotlin.Lazy;

import org.koin.core.qualifier.QualifierKt;

import main.MaterialEmptyFragment;

import protection.createKeyGenParamsJCE;

import staff.MaterialStaffFragment;
import staff.v2.list.StaffFragment;

public final class VoucherTypeSelectionActivity {
    /**
     * Source table that decodeName walks; a name built with lengthSeed 0 is one byte long and
     * reads no entry of it.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * Step counters used inside decodeString's rounds; each update stores (other + constant) %
     * 128, so both stay in 0..127.
     */
    private static int decodeState;
    private static int decodeShadow;
    /**
     * Counters shared by all the menu helpers; each update reads one and writes the other modulo
     * 128, and getVisibilityCode's result for CUSTOM_AMOUNT depends on their current values.
     */
    private static int flowState;
    private static int flowShadow;
    /**
     * Keys for decodeString: the two round keys are XORed with one 64-bit constant and truncated
     * to char before being added, while the two mix keys are passed unchanged as the fourth
     * argument of the reflective round step.
     */
    private static char secondMixKey;
    private static char firstRoundKey;
    private static char firstMixKey;
    private static char secondRoundKey;
    /**
     * Each Lazy resolves on its first getValue(), which only happens in the menu paths that need
     * that dependency.
     */
    private final Lazy<SelfManagmentNavigation> selfManagmentNavigator = ServiceLocator.inject(SelfManagmentNavigation.class);
    private final Lazy<FeatureRechargesPaymentWebViewNavigation> rechargesNavigator = ServiceLocator.inject(FeatureRechargesPaymentWebViewNavigation.class);
    /**
     * Uses the "classic" qualifier, so the SaleNavigation binding registered under that name is
     * the one resolved.
     */
    private final Lazy<SaleNavigation> saleNavigator = ServiceLocator.inject(SaleNavigation.class, QualifierKt.named("classic"), null);
    /**
     * Read only by getVisibility, through its setMaxEms flag.
     */
    private final Lazy<ReaderSettings> readerSettings = ServiceLocator.inject(ReaderSettings.class);
    private final Lazy<AnalyticsLogger> analyticsLogger = ServiceLocator.inject(AnalyticsLogger.class);

    static {
        nameSeed = 33;
        decodeState = 0;
        decodeShadow = 1;
        flowState = 0;
        flowShadow = 1;
        secondMixKey = '\uc338';
        firstRoundKey = '\u2f61';
        firstMixKey = '\u2e27';
        secondRoundKey = '\ub4af';
    }

    // Routes to the fragment-visibility check or the reader-test check, depending on the key arguments.
    public static java.lang.Object dispatch(java.lang.Object[] args, int first, int second, int third) {
        // The expression below reduces, bit by bit, to first + second, and third cancels out, so
        // the timestamp callers pass never affects the route: a key sum of exactly 1 selects
        // isReaderTest, any other sum selects isFragmentVisible.
        int notThird = ~third;
        int notFirst = ~first;
        int notSecond = ~second;
        int notFirstOrSecond = notFirst | notSecond;
        int notThirdOrSecond = notThird | notSecond;
        // For example, isDemo passes 707331355 and -707331354, sum 1, reaching isReaderTest with a
        // one-element array; isFragmentShown passes -15677255 and 15677255, sum 0, reaching
        // isFragmentVisible, which also reads args[1].
        return first * 193 + second * 193 + (~(notFirst | second) | notThird) * -192 + (~notThirdOrSecond | ~notFirstOrSecond) * -384
                + (~(first | second | third) | (~(notThirdOrSecond | first) | ~(notFirstOrSecond | third))) * 192 != 1 ? isFragmentVisible(args)
                : isReaderTest(args);
    }

    /**
     * Negation of isDemo: true unless the destination is READER_TEST, since the same keys route
     * dispatch to isReaderTest.
     */
    public static boolean isNotDemo(MenuDestination menuDestination) {
        int remainder = 2 % 2;
        int next = flowShadow + 15;
        flowState = next % 128;
        int parity = next % 2;
        // The timestamp argument drops out of dispatch's routing sum, so the outcome depends only
        // on the destination.
        boolean notDemo = !(Boolean) dispatch(new java.lang.Object[]{menuDestination}, 707331355, -707331354,
                (int) System.currentTimeMillis());
        int after = flowState + 17;
        flowShadow = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return notDemo;
    }

    /**
     * Returns a boxed Boolean so it fits dispatch's Object return; only args[0] is read, and a
     * null destination gives false.
     */
    private static java.lang.Object isReaderTest(java.lang.Object[] args) {
        boolean readerTest = false;
        MenuDestination menuDestination = (MenuDestination) args[0];
        int remainder = 2 % 2;
        int next = flowState + 31;
        flowShadow = next % 128;
        int parity = next % 2;
        if (menuDestination == MenuDestination.READER_TEST) {
            int branch = flowShadow + 89;
            flowState = branch % 128;
            int branchParity = branch % 2;
            readerTest = true;
        }
        int after = flowState + 109;
        flowShadow = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return readerTest;
    }

    /**
     * True only for BUY_READER; the check is an identity comparison, so null gives false.
     */
    public static boolean isBuyReader(MenuDestination menuDestination) {
        int remainder = 2 % 2;
        int next = flowShadow + 5;
        flowState = next % 128;
        int parity = next % 2;
        boolean buyReader = MenuDestination.BUY_READER == menuDestination;
        int after = flowShadow + 29;
        flowState = after % 128;
        int afterParity = after % 2;
        return buyReader;
    }

    // Decodes a pair-wise enciphered string; the cipher rounds are looked up reflectively and cached.
    private static void decodeString(int length, char[] encoded, java.lang.Object[] result) {
        try {
            int remainder = 2 % 2;
            createKeyGenParamsJCE state = new createKeyGenParamsJCE();
            // The output buffer has the input's length; each pass reads two chars, so the input
            // length has to be even or encoded[i + 1] goes out of range.
            char[] decoded = new char[encoded.length];
            state.addByteArrays = 0;
            char[] pair = new char[2];
            // Nothing in this method advances state.addByteArrays; the loop relies on the
            // reflective step at the end of each pair, which receives state, to move the index on.
            while (state.addByteArrays < encoded.length) {
                pair[0] = encoded[state.addByteArrays];
                pair[1] = encoded[state.addByteArrays + 1];
                // Feistel-style schedule: 16 rounds, with sum starting at 58224 and dropping by
                // 40503 after each round, and both halves of the pair rewritten every round.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    step: {
                        if (round < 16) {
                            int next = decodeShadow + 115;
                            decodeState = next % 128;
                            int parity = next % 2;
                            char high = pair[1];
                            char low = pair[0];
                            // First half-round: + binds tighter than ^, so this is (low + sum) XOR
                            // ((low << 4) + round key); that term, low >>> 5 and the mix key go to
                            // the reflective step together with the old high char, which returns
                            // the new high char.
                            int mixed = low + sum ^ (low << 4)
                                    + (char) (int) (firstRoundKey ^ 0x82521d3608fd4743L);
                            int shifted = low >>> 5;
                            char mixKey = firstMixKey;
                            char newHigh;
                            try {
                                java.lang.Object[] callArgs = new java.lang.Object[4];
                                callArgs[3] = (int) mixKey;
                                callArgs[2] = shifted;
                                callArgs[1] = mixed;
                                callArgs[0] = (int) high;
                                // Cache lookup by integer key: the Method is resolved once, by
                                // decoding its name and calling getMethod with four int
                                // parameters, then reused on later rounds and calls.
                                java.lang.Object cached = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1727891620);
                                if (cached == null) {
                                    // The target class comes from a helper given three computed
                                    // arguments; this runs only when the cache has nothing under
                                    // this key.
                                    Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(13
                                            - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            Color.argb(0, 0, 0, 0) + 1501, (char) Color.alpha(0));
                                    byte lengthSeed = (byte) 0;
                                    byte valueSeed = (byte) lengthSeed;
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeName(lengthSeed, valueSeed, (byte) valueSeed, name);
                                    cached = targetClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1727891620,
                                            cached);
                                }
                                // Invoked as a static method with a null receiver; any failure,
                                // including the reflection wrapper exception, is caught and
                                // handled by the unwrapping code after the labelled block.
                                newHigh = (Character) ((Method) cached).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break step;
                            }
                            pair[1] = newHigh;
                            char currentLow = pair[0];
                            // Second half-round mirrors the first, using the new high char and the
                            // second pair of keys, and yields the new low char.
                            int secondMixed = newHigh + sum
                                    ^ (newHigh << 4) + (char) (int) (secondRoundKey ^ 0x82521d3608fd4743L);
                            int secondShifted = newHigh >>> 5;
                            char secondKey = VoucherTypeSelectionActivity.secondMixKey;
                            char newLow;
                            try {
                                java.lang.Object[] callArgs = new java.lang.Object[4];
                                callArgs[3] = (int) secondKey;
                                callArgs[2] = secondShifted;
                                callArgs[1] = secondMixed;
                                callArgs[0] = (int) currentLow;
                                // Same cache key as the first half-round, so both halves share one
                                // resolved Method.
                                java.lang.Object cached = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1727891620);
                                if (cached == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(13
                                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            TextUtils.indexOf("", '0', 0) + 1502,
                                            (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
                                    byte lengthSeed = (byte) 0;
                                    byte valueSeed = (byte) lengthSeed;
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeName(lengthSeed, valueSeed, (byte) valueSeed, name);
                                    cached = targetClass.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1727891620,
                                            cached);
                                }
                                newLow = (Character) ((Method) cached).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break step;
                            }
                            pair[0] = newLow;
                            // Example: after round 0 sum becomes 58224 - 40503 = 17721, then
                            // -22782 after round 1; it is an int, so it simply keeps going
                            // negative over the 16 rounds.
                            sum -= 40503;
                            round++;
                            int after = decodeState + 123;
                            decodeShadow = after % 128;
                            int afterParity = after % 2;
                            continue;
                        }
                        // After the 16 rounds the finished pair is stored at the current index,
                        // before the index-advancing step runs.
                        decoded[state.addByteArrays] = pair[0];
                        decoded[state.addByteArrays + 1] = pair[1];
                        try {
                            // Passes state twice to a two-Object-parameter method cached under its
                            // own key; after it returns, break leaves the inner loop and the outer
                            // loop tests the index again.
                            java.lang.Object[] callArgs = {state, state};
                            java.lang.Object cached = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(632818852);
                            if (cached == null) {
                                Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(57
                                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1543,
                                        (char) Color.argb(0, 0, 0, 0));
                                byte lengthSeed = (byte) 0;
                                byte valueSeed = (byte) (lengthSeed + 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeName(lengthSeed, valueSeed, (byte) (valueSeed - 1), name);
                                cached = targetClass.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(632818852, cached);
                            }
                            ((Method) cached).invoke(null, callArgs);
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // Reached only on failure: the cause is thrown when present, so an exception
                    // raised inside the invoked method surfaces as itself rather than as the
                    // reflection wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // length may be shorter than the decoded buffer, dropping trailing chars; a length
            // larger than the buffer makes the String constructor throw.
            result[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * True only for LIVE_CHAT, by identity comparison; any other value, including null, gives
     * false.
     */
    public static boolean isLiveChat(MenuDestination menuDestination) {
        int remainder = 2 % 2;
        int next = flowShadow + 9;
        flowState = next % 128;
        int parity = next % 2;
        boolean liveChat;
        if (MenuDestination.LIVE_CHAT == menuDestination) {
            liveChat = true;
        } else {
            int branch = flowShadow + 59;
            flowState = branch % 128;
            int branchParity = branch % 2;
            liveChat = false;
        }
        return liveChat;
    }

    /**
     * Same kind of check for HELP_CHAT; only flowState is written, whichever branch runs.
     */
    public static boolean isHelpChat(MenuDestination menuDestination) {
        int remainder = 2 % 2;
        boolean helpChat;
        if (MenuDestination.HELP_CHAT == menuDestination) {
            int branch = flowShadow + 59;
            flowState = branch % 128;
            int branchParity = branch % 2;
            helpChat = true;
        } else {
            int branch = flowShadow + 37;
            flowState = branch % 128;
            int branchParity = branch % 2;
            helpChat = false;
        }
        return helpChat;
    }

    /**
     * Expects args[0] to be a MenuDestination and args[1] a non-null FragmentManager; the lookup
     * uses the destination's tag.
     */
    private static java.lang.Object isFragmentVisible(java.lang.Object[] args) {
        boolean visible = false;
        MenuDestination menuDestination = (MenuDestination) args[0];
        FragmentManager fragmentManager = (FragmentManager) args[1];
        int remainder = 2 % 2;
        int next = flowState + 57;
        flowShadow = next % 128;
        if (next % 2 == 0) {
            fragmentManager.findFragmentByTag(menuDestination.getTag());
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        Fragment fragment = fragmentManager.findFragmentByTag(menuDestination.getTag());
        // A tag with no fragment, or a fragment that is not added, is hidden or has no attached
        // view, counts as not visible.
        if (fragment != null && fragment.isVisible()) {
            int branch = flowShadow + 107;
            flowState = branch % 128;
            int branchParity = branch % 2;
            visible = true;
        } else {
            int branch = flowShadow + 121;
            flowState = branch % 128;
            if (branch % 2 != 0) {
                int one = 5 / 5;
            }
        }
        return visible;
    }

    /**
     * Only READER_TEST gets a result, built by MaterialPaymentFlowManager from the login data and
     * context; both parity branches run the same switch, and every other destination returns null,
     * so callers must handle a null Pair.
     */
    public static Pair<Intent, TransitionHelper.TRANSITION> buildDemoIntent(MenuDestination menuDestination, MaterialLoginData materialLoginData, Context context) {
        int remainder = 2 % 2;
        int next = flowState + 55;
        flowShadow = next % 128;
        int branch;
        if (next % 2 == 0) {
            switch (menuDestination) {
                case READER_TEST:
                    break;
                default:
                    {
                        branch = flowState + 79;
                        flowShadow = branch % 128;
                        int branchParity = branch % 2;
                        return null;
                    }
            }
        } else {
            switch (menuDestination) {
                case READER_TEST:
                    break;
                default:
                    {
                        branch = flowState + 79;
                        flowShadow = branch % 128;
                        int branchParity = branch % 2;
                        return null;
                    }
            }
        }
        return MaterialPaymentFlowManager.getReaderDemoIntent(materialLoginData, context);
    }

    /**
     * With skipExisting false, an existing fragment under the destination's tag is reused and
     * returned unchanged; with true, or when none is found, a new one is built by the switch
     * below.
     */
    public final Fragment createFragment(MenuDestination menuDestination, FragmentManager fragmentManager, MaterialLoginData materialLoginData, boolean skipExisting) {
        int remainder = 2 % 2;
        Fragment fragment;
        if (skipExisting) {
            int next = flowShadow + 21;
            flowState = next % 128;
            int parity = next % 2;
            fragment = null;
        } else {
            fragment = fragmentManager.findFragmentByTag(menuDestination.getTag());
        }
        if (fragment != null) {
            int next = flowState + 21;
            flowShadow = next % 128;
            int parity = next % 2;
            // Both outcomes are logged at error level under the "CommonPresenter" tag.
            Log.e("CommonPresenter", "fragment found");
            return fragment;
        }
        Log.e("CommonPresenter", "new fragment");
        // Most screens are built from the login data; the sale and webview destinations come from
        // the injected navigators instead, which resolves those Lazy fields on first use here.
        switch (menuDestination) {
            case READER_TEST:
                return MaterialEmptyFragment.isValidPerfMetric();
            case CUSTOM_AMOUNT:
                return this.saleNavigator.getValue().getSaleFragment();
            case HELP:
                return MaterialHelpFragment.newInstance(materialLoginData);
            case HISTORY:
                return ModernHistoryFragment.newInstance(materialLoginData);
            case EDIT_CATALOG:
                return MaterialInventoryFragment.newInstance(materialLoginData);
            case CLIENTS:
                return MaterialClientsFragment.newInstance(materialLoginData);
            case DEPOSITS:
                return DepositsFragment.Companion.newInstance(materialLoginData);
            case SERVICE_PAYMENT:
                return CompaniesFragment.Companion.newInstance(materialLoginData, PaymentValues.SERVICES);
            case RECHARGE:
                return CompaniesFragment.Companion.newInstance(materialLoginData, PaymentValues.RECHARGES);
            case FEEDBACK:
                return MaterialFeedbackFragment.newInstance(materialLoginData);
            case STAFF:
                // V2 staff settings get the staff detail fragment, built without login data; any
                // other version falls back to MaterialStaffFragment.
                if (materialLoginData.readerSettings.staffVersion == StaffConfig.Version.V2) {
                    int next = flowState + 85;
                    flowShadow = next % 128;
                    if (next % 2 == 0) {
                        StaffFragment.getStaffDetailFragment();
                        throw null;
                    }
                    Fragment staffFragment = StaffFragment.getStaffDetailFragment();
                    int after = flowState + 69;
                    flowShadow = after % 128;
                    if (after % 2 == 0) {
                        throw null;
                    }
                    return staffFragment;
                }
                return MaterialStaffFragment.newInstance(materialLoginData);
            case LENDINGS:
                return this.selfManagmentNavigator.getValue().getLendingsWebviewFragment();
            case DEPOSITS_WEBVIEW:
                return this.selfManagmentNavigator.getValue().getDepositsWebviewFragment();
            case SUPPLIERS_PAYMENT_WEBVIEW:
                return this.selfManagmentNavigator.getValue().getSuppliersPaymentWebviewFragment();
            case RECHARGES_AND_SERVICE_PAYMENT_WEBVIEW:
                return this.rechargesNavigator.getValue().getFeatureRechargesPaymentWebviewIntent();
            // Destinations without a case, such as LOGOUT or BUY_READER, produce null.
            default:
                return null;
        }
    }

    /**
     * Returns 8, the value of View.GONE, for every destination except CUSTOM_AMOUNT with setMaxEms
     * false in reader settings; in that case the value comes from the payment_button_visibility
     * integer resource, so it can differ per resource configuration.
     */
    public final int getVisibility(MenuDestination menuDestination, Context context) {
        int remainder = 2 % 2;
        int next = flowState + 9;
        flowShadow = next % 128;
        int parity = next % 2;
        if (menuDestination == MenuDestination.CUSTOM_AMOUNT) {
            int branch = flowShadow + 123;
            flowState = branch % 128;
            int branchParity = branch % 2;
            if (!this.readerSettings.getValue().setMaxEms) {
                return context.getResources().getInteger(R.integer.payment_button_visibility);
            }
        }
        return 8;
    }

    /**
     * CUSTOM_AMOUNT returns 48 or 77 depending on the counters; every other destination returns
     * 16.
     */
    public static int getVisibilityCode(MenuDestination menuDestination) {
        int remainder = 2 % 2;
        int state = flowState;
        int increment = 77;
        int next = state + 77;
        flowShadow = next % 128;
        int parity = next % 2;
        if (menuDestination == MenuDestination.CUSTOM_AMOUNT) {
            int branch = flowShadow + 9;
            flowState = branch % 128;
            // Example: with flowState 0, next is 77 and flowShadow becomes 77, branch is 86, even,
            // so 48 is returned; with flowState 1, branch is 87, odd, so 77 is returned.
            return branch % 2 == 0 ? 48 : increment;
        }
        int branch = flowShadow + 91;
        flowState = branch % 128;
        int branchParity = branch % 2;
        return 16;
    }

    /**
     * True for CUSTOM_AMOUNT and EDIT_CATALOG only.
     */
    public static boolean isCustomOrCatalog(MenuDestination menuDestination) {
        int remainder = 2 % 2;
        boolean customOrCatalog;
        if (menuDestination != MenuDestination.CUSTOM_AMOUNT && menuDestination != MenuDestination.EDIT_CATALOG) {
            int next = flowState + 11;
            flowShadow = next % 128;
            int parity = next % 2;
            customOrCatalog = false;
        } else {
            customOrCatalog = true;
        }
        int after = flowShadow + 69;
        flowState = after % 128;
        if (after % 2 != 0) {
            int crash = 65 / 0;
        }
        return customOrCatalog;
    }

    /**
     * Each call sends one CustomEvent named "menu_options" whose bundle holds the label under the
     * key "options:", colon included.
     */
    private void logMenuOption(String option) {
        int remainder = 2 % 2;
        Bundle bundle = new Bundle();
        bundle.putString("options:", option);
        this.analyticsLogger.getValue().logEvent(new CustomEvent("menu_options", bundle));
        int next = flowState + 55;
        flowShadow = next % 128;
        int parity = next % 2;
    }

    /**
     * Sends a LogoutEvent; this is separate from openDestination's LOGOUT case, which logs a
     * "log_out" menu option instead.
     */
    public final void logLogout() {
        int remainder = 2 % 2;
        this.analyticsLogger.getValue().logEvent(new LogoutEvent());
        int next = flowState + 85;
        flowShadow = next % 128;
        if (next % 2 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Only logs the analytics label for the chosen destination; it creates and shows nothing, and
     * destinations without a case log nothing.
     */
    public final void openDestination(MenuDestination menuDestination) {
        int remainder = 2 % 2;
        int next = flowShadow + 67;
        flowState = next % 128;
        int parity = next % 2;
        switch (menuDestination) {
            case CUSTOM_AMOUNT:
                logMenuOption("new_sales");
                return;
            case HELP:
                logMenuOption("help");
                return;
            case HISTORY:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Length is 6 plus the sign of elapsedRealtime; time since boot is positive on
                    // a running device, so 7 characters are requested.
                    int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 6;
                    char[] encoded = {};
                    java.lang.Object[] result = new java.lang.Object[1];
                    decodeString(length, encoded, result);
                    // The decoded label is interned, so repeated calls share one String instance.
                    logMenuOption(((String) result[0]).intern());
                    int branch = flowState + 99;
                    flowShadow = branch % 128;
                    if (branch % 2 == 0) {
                        int crash = 72 / 0;
                    }
                    return;
                }
            case CLIENTS:
                logMenuOption("customers");
                return;
            case DEPOSITS:
                logMenuOption("deposits");
                return;
            case SERVICE_PAYMENT:
                logMenuOption("services_pay");
                return;
            case RECHARGE:
                logMenuOption("recharge");
                return;
            case STAFF:
                logMenuOption("sellers");
                return;
            case LENDINGS:
                {
                    logMenuOption("loan");
                    int branch = flowShadow + 5;
                    flowState = branch % 128;
                    int branchParity = branch % 2;
                    return;
                }
            case SUPPLIERS_PAYMENT_WEBVIEW:
                logMenuOption("provider_pay");
                return;
            case LOGOUT:
                {
                    logMenuOption("log_out");
                    int branch = flowShadow + 31;
                    flowState = branch % 128;
                    int branchParity = branch % 2;
                    return;
                }
            default:
                return;
        }
    }

    /**
     * True only for READER_TEST: its keys sum to 1, which routes dispatch to isReaderTest.
     */
    public static boolean isDemo(MenuDestination menuDestination) {
        return (Boolean) dispatch(new java.lang.Object[]{menuDestination}, 707331355, -707331354,
                (int) System.currentTimeMillis());
    }

    /**
     * The keys sum to 0, which routes to isFragmentVisible, so the fragment manager must be
     * non-null.
     */
    public static boolean isFragmentShown(MenuDestination menuDestination, FragmentManager fragmentManager) {
        return (Boolean) dispatch(new java.lang.Object[]{menuDestination, fragmentManager}, -15677255, 15677255,
                (int) System.currentTimeMillis());
    }

    // Builds the reflective method name from the seed values and the encoded byte table.
    private static void decodeName(byte lengthSeed, int valueSeed, int offsetSeed, java.lang.Object[] result) {
        byte[] source = nameBytes;
        // Example: with lengthSeed 0, valueSeed 0 and offsetSeed 0, last is 0, so one byte of
        // value 111 is written and the loop returns before reading the table; the third lookup in
        // decodeString passes valueSeed 1, which starts at 107.
        int offset = offsetSeed * 2 + 4;
        int last = lengthSeed * 3;
        int value = 111 - valueSeed * 4;
        byte[] bytes = new byte[last + 1];
        int index;
        if (source == null) {
            value = offset++ + -last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // The String(byte[], int) constructor turns each byte into a char whose high byte
                // is the given 0.
                result[0] = new String(bytes, 0);
                return;
            }
            // Each further byte subtracts the next table entry from the running value, so the
            // result has lengthSeed * 3 + 1 bytes.
            byte delta = source[offset];
            offset++;
            value += -delta;
            index = nextIndex;
        }
    }

    /**
     * The generic throws clause lets a checked Throwable pass as unchecked; the declared
     * RuntimeException return lets callers write throw rethrow(...), though the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
