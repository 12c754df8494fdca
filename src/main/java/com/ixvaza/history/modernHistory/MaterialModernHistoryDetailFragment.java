package com.ixvaza.history.modernHistory;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import com.ixvaza.bottomSheetsDailogs.ShareReceiptBottomSheetDialogFragment;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.history.presenter.HistoryDetailContract;
import com.ixvaza.history.presenter.ModernHistoryDetailPresenter;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.onboardingAuthenticationServicePublic.AuthService;
import com.ixvaza.payments.receipt.share.ReceiptShareNavigation;
import com.ixvaza.payments.receipt.share.model.ReceiptShareRequest;
import com.ixvaza.payments.withpospublic.TransactionWithPosNavigation;
import com.ixvaza.payments.withpospublic.TransactionWithTopNavigation;
import com.ixvaza.platformservices.location.LocationProvider;
import com.ixvaza.platformservices.printer.instructions.PrinterInstructionsNavigation;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.view.loading.LoadingPopUp;
import com.google.android.material.snackbar.Snackbar;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;
import java.lang.reflect.Method;
import java.util.HashMap;

import materialDialogs.MaterialInputAmountDialog;

import support.ServiceLocator;
import support.ReflectionHelper;
import o.FragmentStarter;
import o.BackPressListener;
import o.ResultHandler;
import o.PermissionRequester2;
import support.FragmentCallbacks;
import support.HistoryStore;
import support.ResultLauncher;
import support.Lazy;
import support.ReflectionCache;

public class MaterialModernHistoryDetailFragment extends Fragment implements HistoryDetailContract,
        MaterialInputAmountDialog.AmountListener, MaterialAlertDialogFragment.OnClickListener,
        ShareReceiptBottomSheetDialogFragment.OnShareReceiptRequestedListener, BackPressListener, PermissionRequester2.PermissionListener {
    public interface HistoryDetailListener {
        void onHistoryChanged();
        void onDetailsForOperationRequested(HistoryOperation selectedOperation, int code);
    }
    public static final int CODE_REFUND = 1;
    public static final int CODE_ANNULMENT = 2;
    public static final int CODE_SIGNED_ANNULMENT = 3;
    private static char cipherKey3;
    private static int stringSeed;
    private static int stringStep;
    private static char cipherKey1;
    private static long stringMask;
    private static char stringKeyChar;
    private static char cipherKey0;
    private static char cipherKey2;
    private static final byte[] nameBytes = {};
    private static final int nameKey;
    private static int roundCounter;
    private static int roundState;
    static int branchCounter;
    static int branchState;
    public static final String SEND_RECEIPT_BOTTOM_SHEET_DIALOG;
    public static final String READER_PHONE;
    public static final String LOAD_OPERATION_ON_START;
    public static final String FRAGMENT_TAG;
    public static final String ANNULATE_DIALOG_TAG;
    protected ModernHistoryDetailPresenter presenter;

    private HashMap<String, HistoryOperation> operationsById;
    private boolean isLoaded = false;
    private boolean isRefreshing;
    private MaterialLoginData loginData;
    private Lazy<ResultHandler> resultHandlerLazy = ServiceLocator.lazy(ResultHandler.class);
    private LocationProvider locationProvider = (LocationProvider) ServiceLocator.get(LocationProvider.class);
    private final Lazy<AnalyticsLogger> analyticsLoggerLazy = ServiceLocator.lazy(AnalyticsLogger.class);
    private ReceiptShareNavigation receiptShareNavigation = (ReceiptShareNavigation) ServiceLocator.get(ReceiptShareNavigation.class);
    private PrinterInstructionsNavigation printerNavigation = (PrinterInstructionsNavigation) ServiceLocator.get(PrinterInstructionsNavigation.class);
    // The share result needs no handling here.
    private ResultLauncher<ReceiptShareRequest> receiptShareLauncher = registerForActivityResult(receiptShareNavigation.getReceiptShareContract(), result -> {
    });
    private final Lazy<AppConfiguration> appConfigLazy = ServiceLocator.lazy(AppConfiguration.class);
    private Lazy<AuthService> authServiceLazy = ServiceLocator.lazy(AuthService.class);
    private Lazy<TransactionWithPosNavigation> transactionWithPosLazy = ServiceLocator.lazy(TransactionWithPosNavigation.class);
    private Lazy<TransactionWithTopNavigation> transactionWithTopLazy = ServiceLocator.lazy(TransactionWithTopNavigation.class);
    private final Lazy<HistoryStore> historyStoreLazy = ServiceLocator.lazy(HistoryStore.class);
    private LinearLayout contentContainer;
    private LinearLayout headerContainer;
    private AppCompatTextView tagText;
    private AppCompatTextView statusText;
    private AppCompatTextView typeText;
    private TextView descriptionText;
    private AppCompatImageView iconImage;
    private View dividerView;
    private ImageView logoImage;
    private LinearLayout actionsContainer;
    private TextView cardNumberText;
    private TextView cardTypeLabel;
    private TextView merchantText;
    private LinearLayout bottomContainer;
    private LinearLayout detailsContainer;
    private Button retryButton;
    private View divider;
    private TextView refundText;
    private TextView updatedAtText;
    private TextView authCodeText;
    private TextView receiptNumberText;
    private TextView terminalText;
    private TextView installmentsText;
    private TextView taxText;
    private TextView tipText;
    private TextView dateText;
    private TextView dccAmountText;
    private TextView amountText;
    private LinearLayout footerContainer;
    private ImageButton shareButton;
    private LinearLayout optionsContainer;
    View emptyView;
    private View separatorView;
    private RelativeLayout toolbarLayout;
    private FrameLayout contentFrame;
    private LoadingPopUp loadingPopUp;
    private Snackbar snackbar;
    private FragmentCallbacks callbacks;

    private FragmentStarter fragmentStarter;

    private View shadowView;
    private HistoryOperation selectedOperation;

    // Loads the cipher keys and decrypts the string constants.
    static {
        nameKey = 154;
        roundCounter = 0;
        roundState = 1;
        branchCounter = 0;
        branchState = 1;
        initStringKeys();
        initCharKeys();
        Gravity.getAbsoluteGravity(0, 0);
        View.resolveSize(0, 0);
        KeyEvent.normalizeMetaState(0);
        KeyEvent.normalizeMetaState(0);
        Color.red(0);
        ViewConfiguration.getTapTimeout();
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        TextUtils.indexOf("", '0');
        ViewConfiguration.getDoubleTapTimeout();
        View.MeasureSpec.getMode(0);
        long uptimeMillis = SystemClock.uptimeMillis();
        int sendReceiptLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 31;
        char[] sendReceiptChars = {};
        Object[] sendReceiptResult = new Object[1];
        decryptCharPairs(sendReceiptLength, sendReceiptChars, sendReceiptResult);
        SEND_RECEIPT_BOTTOM_SHEET_DIALOG = ((String) sendReceiptResult[0]).intern();
        int readerPhoneStart = 5 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        float minVolume = AudioTrack.getMinVolume();
        int readerPhoneSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 215;
        int readerPhoneSize = View.MeasureSpec.getMode(0) + 3;
        char[] readerPhoneChars = {};
        Object[] readerPhoneResult = new Object[1];
        decryptString(readerPhoneStart, readerPhoneSeed, false, readerPhoneSize, readerPhoneChars, readerPhoneResult);
        READER_PHONE = ((String) readerPhoneResult[0]).intern();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        TextUtils.getOffsetAfter("", 0);
        ImageFormat.getBitsPerPixel(0);
        int loadOperationLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 23;
        char[] loadOperationChars = {};
        Object[] loadOperationResult = new Object[1];
        decryptCharPairs(loadOperationLength, loadOperationChars, loadOperationResult);
        LOAD_OPERATION_ON_START = ((String) loadOperationResult[0]).intern();
        TextUtils.lastIndexOf("", '0', 0, 0);
        int fragmentTagLength = 27 - TextUtils.getCapsMode("", 0, 0);
        char[] fragmentTagChars = {};
        Object[] fragmentTagResult = new Object[1];
        decryptCharPairs(fragmentTagLength, fragmentTagChars, fragmentTagResult);
        FRAGMENT_TAG = ((String) fragmentTagResult[0]).intern();
        int annulateStart = 17 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int annulateSeed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 241;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int annulateSize = 3 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        char[] annulateChars = {};
        Object[] annulateResult = new Object[1];
        decryptString(annulateStart, annulateSeed, true, annulateSize, annulateChars, annulateResult);
        ANNULATE_DIALOG_TAG = ((String) annulateResult[0]).intern();
        int branch = branchCounter + 73;
        branchState = branch % 128;
        if (branch % 2 == 0) {
            throw null;
        }
    }

    // Routes a call to the member chosen by the arithmetic of the three keys; the default
    // case handles the result of a refund receipt request.
    public static Object dispatch(Object[] args, int key, int complement, int hash) {
        int invertedKey = ~key;
        int neither = ~(key | complement);
        Object result;
        switch (key * -375 + complement * -375 + (~(~complement | invertedKey) | hash | neither) * 376
                + (~(key | ~hash) | neither) * -376 + (~(invertedKey | hash) | complement) * 376) {
            case 1:
                result = handleCase1(args);
                break;
            case 2:
                result = handleCase2(args);
                break;
            case 3:
                result = handleCase3(args);
                break;
            case 4:
                result = handleCase4(args);
                break;
            case 5:
                result = handleCase5(args);
                break;
            case 6:
                result = handleCase6(args);
                break;
            case 7:
                result = handleCase7(args);
                break;
            default:
                {
                    MaterialModernHistoryDetailFragment fragment = (MaterialModernHistoryDetailFragment) args[0];
                    Intent intent = (Intent) args[1];
                    int requestCode = ((Number) args[2]).intValue();
                    int ignored = 2 % 2;
                    int codeKeyStart = TextUtils.lastIndexOf("", '0', 0, 0) + 44;
                    int codeKeySeed = ExpandableListView.getPackedPositionType(0L) + 243;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int codeKeySize = 4 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    char[] codeKeyChars = {};
                    Object[] codeKeyResult = new Object[1];
                    decryptString(codeKeyStart, codeKeySeed, false, codeKeySize, codeKeyChars, codeKeyResult);
                    int refundCode = intent.getIntExtra(((String) codeKeyResult[0]).intern(), 0);
                    int amountKeyLength = TextUtils.indexOf("", '0') + 33;
                    char[] amountKeyChars = {};
                    Object[] amountKeyResult = new Object[1];
                    decryptCharPairs(amountKeyLength, amountKeyChars, amountKeyResult);
                    double amount = intent.getDoubleExtra(((String) amountKeyResult[0]).intern(), 0.0);
                    if (refundCode != 0) {
                        fragment.presenter.onSendHistoryRefundReceiptRequested(refundCode, requestCode, amount);
                        int branch = branchState + 41;
                        branchCounter = branch % 128;
                        int parity = branch % 2;
                    }
                    HistoryDetailListener listener = (HistoryDetailListener) dispatch(new Object[]{fragment},
                            -736736430, 736736431, System.identityHashCode(fragment));
                    if (listener != null) {
                        int branch = branchCounter + 27;
                        branchState = branch % 128;
                        int parity = branch % 2;
                        listener.onHistoryChanged();
                    }
                    result = null;
                    break;
                }
        }
        return result;
    }

    // Decrypts the chars two at a time with 16 TEA-style rounds; the round function and the
    // index step are looked up by reflection and cached.
    private static void decryptCharPairs(int length, char[] encrypted, Object[] result) {
        try {
            int ignored = 2 % 2;
            ReflectionHelper position = new ReflectionHelper();
            char[] decrypted = new char[encrypted.length];
            position.index = 0;
            char[] pair = new char[2];
            int step = roundState + 121;
            roundCounter = step % 128;
            if (step % 2 != 0) {
                int unused = 3 / 4;
            }
            while (position.index < encrypted.length) {
                pair[0] = encrypted[position.index];
                pair[1] = encrypted[position.index + 1];
                int roundStep = roundCounter + 59;
                roundState = roundStep % 128;
                int roundParity = roundStep % 2;
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    decrypt: {
                        if (round < 16) {
                            char second = pair[1];
                            char first = pair[0];
                            int firstMix = first + sum ^ (first << 4) + (char) (int) (cipherKey0 ^ 0x82521d3608fd4743L);
                            int firstShift = first >>> 5;
                            char firstKey = cipherKey1;
                            char newSecond;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = (int) firstKey;
                                roundArgs[2] = firstShift;
                                roundArgs[1] = firstMix;
                                roundArgs[0] = (int) second;
                                Object roundMethod = ReflectionCache.cache.get(-1727891620);
                                if (roundMethod == null) {
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    int classNameLength = 14 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                                    int classNameOffset = 1501 - View.combineMeasuredStates(0, 0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class roundClass = (Class) ReflectionCache.loadClass(classNameLength, classNameOffset,
                                            (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] methodName = new Object[1];
                                    decodeName(zero, zeroCopy, (byte) (zeroCopy + 5), methodName);
                                    roundMethod = roundClass.getMethod((String) methodName[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.cache.put(-1727891620, roundMethod);
                                }
                                newSecond = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decrypt;
                            }
                            pair[1] = newSecond;
                            char oldFirst = pair[0];
                            int secondMix = newSecond + sum ^ (newSecond << 4)
                                    + (char) (int) (cipherKey2 ^ 0x82521d3608fd4743L);
                            int secondShift = newSecond >>> 5;
                            char secondKey = cipherKey3;
                            char newFirst;
                            try {
                                Object[] roundArgs = new Object[4];
                                roundArgs[3] = (int) secondKey;
                                roundArgs[2] = secondShift;
                                roundArgs[1] = secondMix;
                                roundArgs[0] = (int) oldFirst;
                                Object roundMethod = ReflectionCache.cache.get(-1727891620);
                                if (roundMethod == null) {
                                    Class roundClass = (Class) ReflectionCache.loadClass(61
                                            - AndroidCharacter.getMirror('0'), 1501 - Drawable.resolveOpacity(0, 0),
                                            (char) View.getDefaultSize(0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] methodName = new Object[1];
                                    decodeName(zero, zeroCopy, (byte) (zeroCopy + 5), methodName);
                                    roundMethod = roundClass.getMethod((String) methodName[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.cache.put(-1727891620, roundMethod);
                                }
                                newFirst = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decrypt;
                            }
                            pair[0] = newFirst;
                            sum -= 40503;
                            round++;
                            int counterStep = roundState + 7;
                            roundCounter = counterStep % 128;
                            int counterParity = counterStep % 2;
                            continue;
                        }
                        decrypted[position.index] = pair[0];
                        decrypted[position.index + 1] = pair[1];
                        try {
                            Object[] advanceArgs = {position, position};
                            Object advanceMethod = ReflectionCache.cache.get(632818852);
                            if (advanceMethod == null) {
                                Class advanceClass = (Class) ReflectionCache.loadClass(57
                                        - TextUtils.getCapsMode("", 0, 0), View.MeasureSpec.getSize(0) + 1543,
                                        (char) Gravity.getAbsoluteGravity(0, 0));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] methodName = new Object[1];
                                decodeName(zero, zeroCopy, (byte) (zeroCopy | 9), methodName);
                                advanceMethod = advanceClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.cache.put(632818852, advanceMethod);
                            }
                            ((Method) advanceMethod).invoke(null, advanceArgs);
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            result[0] = new String(decrypted, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
}
