/*
 * Shows the detail of one payment history operation and acts as the view that
 * ModernHistoryDetailPresenter drives through HistoryDetailContract. A host creates it with
 * newInstance, passing either the operation with its history map or only an id. onCreateView binds
 * the views and restores request-code and permission state, then builds the presenter at once or
 * after loadOperation fetches the operation from HistoryApi. The presenter fills the screen
 * through the set, hide and add methods and opens receipt, signature, refund and annulment screens
 * through the goTo methods; those results return to onActivityResult under request codes 1 to 3.
 * Several private members are reached through dispatch, which picks a branch from the sum of its
 * two key arguments, and most tags, extra keys and format patterns are built at run time by the
 * decoder methods.
 */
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
import support.HistoryStore;
import kotlin.Lazy;
import support.ReflectionCache;
import android.app.Activity;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.telvavel.ixvaza.ApiClientModule;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.utils.httpClient.GenericCallback;
import com.ixvaza.utils.httpClient.interfaces.HistoryApi;
import com.ixvaza.viewutils.extensions.ActivityExtensionsKt;
import java.util.LinkedHashMap;
import java.util.Map;
import o.BackCallback;
import support.ChunkState;
import support.DecodeState;
import okhttp3.ResponseBody;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent;
import o.RobotoTypefaceProvider;
import common.LazyValue;
import common.StateHelper;
import android.graphics.Typeface;
import android.view.MotionEvent;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent;
import com.ixvaza.core.system.services.sharePdf.PdfSharer;
import com.ixvaza.payments.withpospublic.models.AnnulmentRequestData;
import com.ixvaza.payments.withpospublic.models.RefundRequestData;
import com.model.ixvaza.model.MaterialMoney;
import java.io.File;
import model.DefaultCurrencyProvider;
import model.MaterialSignatureRequest;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import com.ixvaza.utils.NumberUtils;
import com.ixvaza.view.RobotoBoldTypefaceSpan;
import com.ixvaza.viewutils.image.CircleImageViewTargetWithAnimation;
import com.squareup.picasso.Picasso;
import de.hdodenhof.circleimageview.CircleImageView;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import o.TextLayoutHelper;
import o.TextBitmapRenderer;
import o.PermissionRequester;
import o.DimensionUtils;
import o.ColorProvider;
import internal.HistoryProduct;
import android.net.Uri;
import com.ixvaza.viewutils.extensions.IntentExtensionsKt;
import java.net.URLEncoder;
import java.util.Locale;
import support.NullChecks;
import support.ShiftState;
import com.ixvaza.model.Discount;
import com.ixvaza.view.BillStateTextView;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collection;
import java.util.List;
import model.DefaultCurrencyProvider;
import o.BundleKeys;
import o.ReaderSettings;
import common.DialogBuilder;
import o.InstallmentsFragment;
import o.Publisher;
import com.telvavel.ixvaza.model.ShareableLink;
import com.ixvaza.history.SendReceiptActivity;
import com.ixvaza.view.dialogs.genericAlert.GenericAlertDialog;
import model.MaterialMoneyHelper;
import o.SmsLauncher;
import o.SignatureIntentSource;
import support.Terminated;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o.isScaling;

/**
 * The implemented dialog, amount, share-sheet, back-press and rationale interfaces let child
 * dialogs and the host report user choices straight back to this fragment. The presenter receives
 * the same instance as its HistoryDetailContract view, so one object serves both roles and keeps
 * the state both sides read.
 */
public class MaterialModernHistoryDetailFragment extends Fragment implements HistoryDetailContract,
        MaterialInputAmountDialog.AmountListener, MaterialAlertDialogFragment.OnClickListener,
        ShareReceiptBottomSheetDialogFragment.OnShareReceiptRequestedListener, BackPressListener, PermissionRequester2.RationaleHandler {
    /**
     * Callback contract for the host. resolveHistoryListener looks for it on the activity first,
     * then the parent fragment, then the target fragment, and the first match wins; when none
     * implements it, notifications are skipped rather than failing.
     */
    public interface HistoryDetailListener {
        /**
         * Called after a refund or annulment result arrives, after a cash annulment and when the
         * presenter reports a change, so the host can reload whatever list it shows.
         */
        void onHistoryChanged();
        /**
         * Asks the host to show another operation; code is the id that was looked up, and
         * selectedOperation is null when that id is not a key in operationsById.
         */
        void onDetailsForOperationRequested(HistoryOperation selectedOperation, int code);
    }
    /**
     * Request codes used by startRefund (1), requestAnnulment (2) and goToSignRefundView (3);
     * onActivityResult branches on the same literal values and goToSendReceiptViewFor reads 1 and
     * 2 for its flags, so changing a number means changing all those places together.
     */
    public static final int CODE_REFUND = 1;
    public static final int CODE_ANNULMENT = 2;
    public static final int CODE_SIGNED_ANNULMENT = 3;
    /**
     * Char keys read by each round in decryptCharPairs; cipherKey0 and cipherKey2 are XORed with a
     * fixed 64-bit mask and cut to a char before use, while cipherKey1 and cipherKey3 go to the
     * round method unchanged.
     */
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
    /**
     * Step counters advanced by fixed odd amounts modulo 128 inside decryptCharPairs, so each
     * stored value stays in the range 0 to 127.
     */
    private static int roundCounter;
    private static int roundState;
    /**
     * Counters advanced the same way by the static block and by dispatch's default case.
     */
    static int branchCounter;
    static int branchState;
    /**
     * Dialog and argument tags, each assigned exactly once in the static block from a decoder
     * result; interning lets equal tags built later share one String instance.
     */
    public static final String SEND_RECEIPT_BOTTOM_SHEET_DIALOG;
    public static final String READER_PHONE;
    public static final String LOAD_OPERATION_ON_START;
    public static final String FRAGMENT_TAG;
    public static final String ANNULATE_DIALOG_TAG;
    /**
     * Null until createPresenter runs, which onCreateView does at once for an operation passed in
     * the arguments, or loadOperation does only after a successful network reply; nearly every
     * contract callback and menu method relies on it being set first.
     */
    protected ModernHistoryDetailPresenter presenter;

    /**
     * Operations keyed by their id written as a decimal string, the form dispatchDetailsRequest
     * builds with Integer.toString; createPresenter copies historyMap here and dispatch case 5 can
     * replace it.
     */
    private HashMap<String, HistoryOperation> operationsById;
    private boolean isLoaded = false;
    private boolean isRefreshing;
    /**
     * Read from the arguments in onCreateView before either presenter path runs; its credentials
     * feed both the history API call and the presenter, and its readerSettings supply the label
     * used by the map button.
     */
    private MaterialLoginData loginData;
    /**
     * Kotlin Lazy wrappers defer each ServiceLocator lookup until the first getValue call, whereas
     * the plain get calls resolve as soon as the fragment is constructed.
     */
    private Lazy<ResultHandler> resultHandlerLazy = ServiceLocator.lazy(ResultHandler.class);
    private LocationProvider locationProvider = (LocationProvider) ServiceLocator.get(LocationProvider.class);
    private final Lazy<AnalyticsLogger> analyticsLoggerLazy = ServiceLocator.lazy(AnalyticsLogger.class);
    private ReceiptShareNavigation receiptShareNavigation = (ReceiptShareNavigation) ServiceLocator.get(ReceiptShareNavigation.class);
    private PrinterInstructionsNavigation printerNavigation = (PrinterInstructionsNavigation) ServiceLocator.get(PrinterInstructionsNavigation.class);
    // The share result needs no handling here.
    private ActivityResultLauncher<ReceiptShareRequest> receiptShareLauncher = registerForActivityResult(receiptShareNavigation.getReceiptShareContract(), result -> {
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
    /**
     * Bound to the tooltip message view; setupViews writes the card entry text into it.
     */
    private TextView cardTypeLabel;
    /**
     * Alias of the total amount view, set in bindViews and styled regular in setupViews.
     */
    private TextView merchantText;
    private LinearLayout bottomContainer;
    private LinearLayout detailsContainer;
    private Button retryButton;
    private View divider;
    private TextView refundText;
    private TextView updatedAtText;
    /**
     * Alias of the authorization view; setupViews styles it and setAuthorizationText fills the
     * same widget under its other name.
     */
    private TextView authCodeText;
    private TextView receiptNumberText;
    private TextView terminalText;
    private TextView installmentsText;
    /**
     * Alias of the tax apply text view; setTaxApplyText fills it and reveals its layout.
     */
    private TextView taxText;
    private TextView tipText;
    private TextView dateText;
    /**
     * Bound to the DCC total view; setTotalDcc writes the total text here.
     */
    private TextView dccAmountText;
    /**
     * Bound to the installments cost amount view, which setInstallmentsCost fills.
     */
    private TextView amountText;
    private LinearLayout footerContainer;
    private ImageButton shareButton;
    private LinearLayout optionsContainer;
    View emptyView;
    private View separatorView;
    private RelativeLayout toolbarLayout;
    private FrameLayout contentFrame;
    /**
     * Created in bindViews; startLoading, stopLoading, onBackPressed and the refund and annulment
     * taps all consult whether it is showing.
     */
    private LoadingPopUp loadingPopUp;
    private Snackbar snackbar;
    private HistoryDetailListener callbacks;

    /**
     * Holds the next request code; onSaveInstanceState writes it under KEY_REQUEST_CODE,
     * createRequestCodeStore reads it back, and onActivityResult hands it every result that codes
     * 1 to 3 did not consume.
     */
    private FragmentStarter fragmentStarter;

    private View shadowView;
    /**
     * Written only through setSelectedOperation and read through getSelectedOperation, which
     * dispatch reaches as case 7.
     */
    private HistoryOperation selectedOperation;

    // Loads the cipher keys and decrypts the string constants.
    static {
        // Fixed seeds for the counters; they are set before the decoder calls in this block
        // because decryptCharPairs and the branch check below update the same counters.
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
        // SystemClock.uptimeMillis counts milliseconds since boot, so it is positive here, the
        // sign expression gives 1 and the decoded length is 32 characters.
        int sendReceiptLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 31;
        char[] sendReceiptChars = {};
        Object[] sendReceiptResult = new Object[1];
        // The decoders return nothing and deliver their String through slot 0 of a one-element
        // array, which is read right after the call.
        decryptCharPairs(sendReceiptLength, sendReceiptChars, sendReceiptResult);
        SEND_RECEIPT_BOTTOM_SHEET_DIALOG = ((String) sendReceiptResult[0]).intern();
        // getThreadPriority reports a value from -20 to 19, so adding 20 gives 0 to 39 and
        // shifting right by 6 gives 0; the start value is therefore 5.
        int readerPhoneStart = 5 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        float minVolume = AudioTrack.getMinVolume();
        // AudioTrack.getMinVolume returns 0.0, so the sign term is 0 and the seed is 215;
        // MeasureSpec.getMode(0) is also 0, giving a size of 3.
        int readerPhoneSeed = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 215;
        int readerPhoneSize = View.MeasureSpec.getMode(0) + 3;
        char[] readerPhoneChars = {};
        Object[] readerPhoneResult = new Object[1];
        decryptString(readerPhoneStart, readerPhoneSeed, false, readerPhoneSize, readerPhoneChars, readerPhoneResult);
        READER_PHONE = ((String) readerPhoneResult[0]).intern();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        TextUtils.getOffsetAfter("", 0);
        ImageFormat.getBitsPerPixel(0);
        // getMinimumFlingVelocity is far below 65536, so the shift by 16 yields 0 and the length
        // is 23.
        int loadOperationLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 23;
        char[] loadOperationChars = {};
        Object[] loadOperationResult = new Object[1];
        decryptCharPairs(loadOperationLength, loadOperationChars, loadOperationResult);
        LOAD_OPERATION_ON_START = ((String) loadOperationResult[0]).intern();
        TextUtils.lastIndexOf("", '0', 0, 0);
        // getCapsMode with no requested modes returns 0, so the length stays 27.
        int fragmentTagLength = 27 - TextUtils.getCapsMode("", 0, 0);
        char[] fragmentTagChars = {};
        Object[] fragmentTagResult = new Object[1];
        decryptCharPairs(fragmentTagLength, fragmentTagChars, fragmentTagResult);
        FRAGMENT_TAG = ((String) fragmentTagResult[0]).intern();
        // Both shifted ViewConfiguration values are below 65536 and become 0, giving start 17 and
        // seed 241; scroll friction is positive, so the size is 3 minus 1, which is 2.
        // annulateDialog and onPositive pass the same four values, so all three produce the same
        // tag.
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
        // The bitwise terms cancel to key + complement for every bit pattern of the three inputs,
        // so hash never changes the branch. Example: -736736430 + 736736431 = 1 selects
        // resolveHistoryListener, and 797486546 + (-797486546) = 0 falls into the default case;
        // whatever a caller passes as hash, only the first two keys matter.
        switch (key * -375 + complement * -375 + (~(~complement | invertedKey) | hash | neither) * 376
                + (~(key | ~hash) | neither) * -376 + (~(invertedKey | hash) | complement) * 376) {
            // Branch numbers map to members: 1 host listener, 2 details request, 3 Terminated
            // instance, 4 login data, 5 set operations map, 6 share sheet, 7 selected operation;
            // every other sum reaches the default case.
            case 1:
                result = resolveHistoryListener(args);
                break;
            case 2:
                result = dispatchDetailsRequest(args);
                break;
            case 3:
                result = terminatedResult(args);
                break;
            case 4:
                result = getLoginData(args);
                break;
            case 5:
                result = setOperationsById(args);
                break;
            case 6:
                result = showShareReceipt(args);
                break;
            case 7:
                result = getSelectedOperation(args);
                break;
            default:
                {
                    // The default case expects args shaped as fragment, result Intent and request
                    // code; onActivityResult and handleActivityResult build exactly that shape.
                    MaterialModernHistoryDetailFragment fragment = (MaterialModernHistoryDetailFragment) args[0];
                    Intent intent = (Intent) args[1];
                    int requestCode = ((Number) args[2]).intValue();
                    int ignored = 2 % 2;
                    // TextUtils.lastIndexOf on an empty string returns -1, so the start is 43; the
                    // packed position type of 0 is 0, giving seed 243, and the packed group
                    // position for group 0 is 0, so the size is 4.
                    int codeKeyStart = TextUtils.lastIndexOf("", '0', 0, 0) + 44;
                    int codeKeySeed = ExpandableListView.getPackedPositionType(0L) + 243;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int codeKeySize = 4 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    char[] codeKeyChars = {};
                    Object[] codeKeyResult = new Object[1];
                    decryptString(codeKeyStart, codeKeySeed, false, codeKeySize, codeKeyChars, codeKeyResult);
                    // The code extra defaults to 0 when absent, which the check below treats as no
                    // receipt to request.
                    int refundCode = intent.getIntExtra(((String) codeKeyResult[0]).intern(), 0);
                    int amountKeyLength = TextUtils.indexOf("", '0') + 33;
                    char[] amountKeyChars = {};
                    Object[] amountKeyResult = new Object[1];
                    decryptCharPairs(amountKeyLength, amountKeyChars, amountKeyResult);
                    // The amount extra defaults to 0.0 and is forwarded to the presenter as read.
                    double amount = intent.getDoubleExtra(((String) amountKeyResult[0]).intern(), 0.0);
                    // Only a non-zero code asks the presenter for the refund or annulment receipt;
                    // the request code passed along tells it which flow produced the result.
                    if (refundCode != 0) {
                        fragment.presenter.onSendHistoryRefundReceiptRequested(refundCode, requestCode, amount);
                        int branch = branchState + 41;
                        branchCounter = branch % 128;
                        int parity = branch % 2;
                    }
                    // The host is notified whatever the code was; case 1 finds it, and a null
                    // result simply skips the call.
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
        // Chars are decrypted two at a time with 16 rounds per pair, so the input length must be
        // even; an odd length makes the read of encrypted[index + 1] run past the end.
        try {
            int ignored = 2 % 2;
            ReflectionHelper position = new ReflectionHelper();
            // The output buffer has the input's length; the final String is cut down to the length
            // argument afterwards.
            char[] decrypted = new char[encrypted.length];
            // The index is moved only by the reflective advance method after each pair, and the
            // loop ends only once that call has moved it past the end of the input.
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
                // The running sum starts at 58224 and drops by 40503 after each round, so after 16
                // rounds it has fallen by 648048; counting the sum down is how TEA-style
                // decryption undoes its rounds in reverse order.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable error;
                    decrypt: {
                        if (round < 16) {
                            char second = pair[1];
                            char first = pair[0];
                            // Java precedence groups this as (first + sum) XOR ((first << 4) +
                            // key), since + binds tighter than ^; the key part is cipherKey0 after
                            // its XOR with the 64-bit mask, cut down to a char.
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
                                // The round method is cached under a fixed id, so class loading
                                // and name decoding happen only on the first half-round ever run;
                                // the second half-round looks up the same id and reuses whichever
                                // lookup filled it.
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
                                // invoke boxes the result, so the round method must return a char;
                                // the unboxed value becomes the new second half of the pair.
                                newSecond = (Character) ((Method) roundMethod).invoke(null, roundArgs);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decrypt;
                            }
                            pair[1] = newSecond;
                            char oldFirst = pair[0];
                            // The second half-round mirrors the first with the halves swapped,
                            // mixing the freshly updated second char with cipherKey2 and passing
                            // cipherKey3 to the round method.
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
                        // After the 16th round the decrypted pair is stored at the same positions
                        // it was read from.
                        decrypted[position.index] = pair[0];
                        decrypted[position.index + 1] = pair[1];
                        try {
                            // Passing the position object twice lets the advance method update the
                            // shared index; control leaves the inner loop only after this call
                            // succeeds.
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
                    // Method.invoke wraps failures in InvocationTargetException, so unwrapping the
                    // cause rethrows what the reflective method itself threw, and a throwable
                    // without a cause is rethrown as is.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // new String(char[], 0, length) throws IndexOutOfBoundsException when length exceeds
            // the buffer, so length must not be larger than the input length.
            result[0] = new String(decrypted, 0, length);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    // Keys used by the string decoders.
    private static int shiftKey;
    /**
     * Each of these is XORed with the same 64-bit mask inside decodeMixed before being combined
     * into every output char.
     */
    private static int xorKeyInt;
    private static long xorKeyLong;
    private static char xorKeyChar;
    // Counters updated by the string decoders.
    private static int decoderCounter;
    private static int decoderCounterPeer;
    // Counters updated throughout the class to drive its branch checks.
    static int controlCounter;
    static int controlCounterPeer;

    /**
     * A second set of lookups used by loadOperation, onBillShareClicked and goToLogin through
     * getValue.
     */
    private final Lazy<AnalyticsLogger> analyticsLogger = ServiceLocator.resolve(AnalyticsLogger.class);
    private Lazy<AuthService> authService = ServiceLocator.resolve(AuthService.class);
    private View contentView;
    /**
     * Assigned in bindViews to the scroll view; loadOperation sets its alpha to 0 and
     * finishLoading animates it back to 1.
     */
    private View loadingView;
    private boolean isTwoPane;

    // Decodes a shifted, optionally rotated and reversed char sequence into out[0].
    private static void decodeShifted(int length, int charOffset, boolean reverse, int rotation, char[] input,
            Object[] out) {
        try {
            int ignored = 2 % 2;
            DecodeState state = new DecodeState();
            // The output holds exactly length chars, so the input array must supply at least that
            // many.
            char[] decoded = new char[length];
            state.index = 0;
            Throwable error;
            decode: while (true) {
                // Once every char is mapped, the buffer is rotated left when rotation is positive
                // and then reversed when requested.
                if (state.index >= length) {
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        // Left rotation by state.rotation: for length 5 and rotation 2, abcde
                        // becomes cdeab, because the first two chars move to the end and the rest
                        // shift to the front; rotation must not exceed length.
                        System.arraycopy(copy, 0, decoded, length - state.rotation,
                                state.rotation);
                        System.arraycopy(copy, state.rotation, decoded, 0,
                                length - state.rotation);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            int step = decoderCounter + 55;
                            decoderCounterPeer = step % 128;
                            int parity = step % 2;
                            // Slot i takes the char from length - 1 - i; the reflective call on
                            // state is what advances the index for the next slot.
                            reversed[state.index] = decoded[length - state.index - 1];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(-1901586004);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class decoderClass = (Class) ReflectionCache.loadClass(38
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 407,
                                            (char) (1 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1)));
                                    byte keyByte = (byte) 0;
                                    byte keyByteCopy = (byte) keyByte;
                                    Object[] name = new Object[1];
                                    decodeMethodName(keyByte, keyByteCopy, (byte) (keyByteCopy | 0x2b), name);
                                    method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1901586004, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break decode;
                            }
                        }
                        decoded = reversed;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                int step = decoderCounter + 19;
                decoderCounterPeer = step % 128;
                int parity = step % 2;
                state.current = input[state.index];
                // Each char is first offset by charOffset, then replaced by the reflective mixing
                // method called with shiftKey.
                decoded[state.index] = (char) (charOffset + state.current);
                int position = state.index;
                char shifted = decoded[position];
                int key = shiftKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    Object method = ReflectionCache.methodCache.get(-697320721);
                    if (method == null) {
                        int classIndex = (ViewConfiguration.getScrollBarSize() >> 8) + 4;
                        float minVolume = AudioTrack.getMinVolume();
                        Class decoderClass = (Class) ReflectionCache.loadClass(classIndex,
                                303 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte keyByte = (byte) 0;
                        byte keyByteCopy = (byte) keyByte;
                        Object[] name = new Object[1];
                        decodeMethodName(keyByte, keyByteCopy, (byte) (keyByteCopy | 0x2c), name);
                        method = decoderClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-697320721, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    error = caught;
                    break;
                }
                // The mixed char overwrites the offset one before the index moves on, so each
                // position is written twice.
                decoded[position] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1901586004);
                    if (method == null) {
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class decoderClass = (Class) ReflectionCache.loadClass(39
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                407 - (ViewConfiguration.getEdgeSlop() >> 16), (char) View.resolveSize(0, 0));
                        byte keyByte = (byte) 0;
                        byte keyByteCopy = (byte) keyByte;
                        Object[] name = new Object[1];
                        decodeMethodName(keyByte, keyByteCopy, (byte) (keyByteCopy | 0x2b), name);
                        method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable caught) {
                    error = caught;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an XOR-mixed char sequence into out[0].
    private static void decodeMixed(char[] table, int tableDelta, char[] input, char keyMask, char[] key,
            Object[] out) {
        try {
            ChunkState state = new ChunkState();
            // Working copies leave the caller's key and table arrays unchanged while they are
            // altered below.
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // Only key slot 0 takes the mask and only table slot 2 takes the delta, so the table
            // needs at least 3 entries and the key at least 4, since slot index % 4 is read later.
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) tableDelta;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            state.index = 0;
            while (state.index < inputLength) {
                Throwable error;
                round: {
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        Object method = ReflectionCache.methodCache.get(1264827685);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class decoderClass = (Class) ReflectionCache.loadClass((complexToFraction
                                    > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 14,
                                    971 - View.combineMeasuredStates(0, 0), (char) (TextUtils.lastIndexOf("", '0') + 1));
                            byte keyByte = (byte) 0;
                            byte keyByteCopy = (byte) keyByte;
                            Object[] name = new Object[1];
                            decodeMethodName(keyByte, keyByteCopy, (byte) (keyByteCopy | 6), name);
                            method = decoderClass.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(1264827685, method);
                        }
                        // Two reflective calls derive the table and key indexes for this position
                        // from the shared state object.
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] keyArgs = {state};
                        Object keyMethod = ReflectionCache.methodCache.get(1116259111);
                        if (keyMethod == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
                                    '0') + 40, TextUtils.getTrimmedLength("") + 524,
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte keyByte = (byte) 0;
                            byte keyByteCopy = (byte) keyByte;
                            Object[] name = new Object[1];
                            decodeMethodName(keyByte, keyByteCopy, (byte) (keyByteCopy + 3), name);
                            keyMethod = decoderClass.getMethod((String) name[0], Object.class);
                            ReflectionCache.methodCache.put(1116259111, keyMethod);
                        }
                        keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break round;
                    }
                    // Multiplying by 32718 can overflow int silently; the wrapped value is what
                    // the mixing method receives.
                    int mixedKey = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixedKey;
                        args[0] = state;
                        Object method = ReflectionCache.methodCache.get(-1432081152);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class decoderClass = (Class) ReflectionCache.loadClass(23
                                    - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    307 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (char) View.MeasureSpec.getSize(0));
                            byte keyByte = (byte) 0;
                            byte keyByteCopy = (byte) keyByte;
                            Object[] name = new Object[1];
                            decodeMethodName(keyByte, keyByteCopy, (byte) keyByteCopy, name);
                            method = decoderClass.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break round;
                    }
                    int mixedValue = keyCopy[keyIndex] * 32718;
                    char tableValue = tableCopy[tableIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) tableValue;
                        args[0] = mixedValue;
                        Object method = ReflectionCache.methodCache.get(350408302);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 15,
                                    131 - TextUtils.getOffsetAfter("", 0),
                                    (char) (18514 - android.os.Process.getGidForName(""))))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(350408302, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break round;
                    }
                    // The table slot at keyIndex is overwritten and the key slot takes
                    // state.keyChar, so each position changes the values the next position works
                    // with.
                    tableCopy[keyIndex] = charValue;
                    keyCopy[keyIndex] = (char) state.keyChar;
                    int position = state.index;
                    char inputChar = input[state.index];
                    // Each output char is the updated key char XOR the input char XOR three key
                    // fields, each first XORed with the same 64-bit constant; the cast keeps only
                    // the low 16 bits.
                    output[position] = (char) (int) (keyCopy[keyIndex] ^ inputChar ^ (xorKeyLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (xorKeyInt ^ 0x71dff9d7ba2e5981L) ^ (char) (int) (xorKeyChar ^ 0x71dff9d7ba2e5981L));
                    // Unlike the other decoders, this loop advances the index itself rather than
                    // through a reflective call.
                    state.index++;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(output);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Packs the operation, the full history map, the login data and the pane mode into arguments
     * that onCreateView reads back; putBoolean unboxes isTwoPane, so passing null throws
     * NullPointerException.
     */
    public static MaterialModernHistoryDetailFragment newInstance(HistoryOperation historyOperation, HashMap<String, HistoryOperation> history, MaterialLoginData loginData, Boolean isTwoPane) {
        int ignored = 2 % 2;
        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_HISTORY_OPERATION, historyOperation);
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        args.putSerializable(Constants.KEY_HISTORY, history);
        args.putBoolean(Constants.KEY_TWO_PANE, isTwoPane);

        MaterialModernHistoryDetailFragment fragment = new MaterialModernHistoryDetailFragment();
        fragment.setArguments(args);
        int step = controlCounter + 89;
        controlCounterPeer = step % 128;
        int parity = step % 2;
        return fragment;
    }

    /**
     * Id-only variant: stores the id plus a decoded flag set to true, which tells onCreateView to
     * fetch the operation with loadOperation instead of reading it from the arguments.
     */
    public static MaterialModernHistoryDetailFragment newInstance(MaterialLoginData loginData, Boolean isTwoPane, int id) {
        int ignored = 2 % 2;
        Bundle args = new Bundle();
        args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        args.putInt(Constants.KEY_HISTORY_OPERATION_ID, id);
        args.putBoolean(Constants.KEY_TWO_PANE, isTwoPane);
        // Thread ids stay below 2^22, so the shift gives 0 and the key length is 23, the same
        // length onCreateView uses when it decodes the flag key.
        int keyLength = (android.os.Process.myTid() >> 22) + 23;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(keyLength, encoded, decoded);
        args.putBoolean(((String) decoded[0]).intern(), true);

        MaterialModernHistoryDetailFragment fragment = new MaterialModernHistoryDetailFragment();
        fragment.setArguments(args);
        int step = controlCounterPeer + 9;
        controlCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int ignored = 2 % 2;
        int step = controlCounterPeer + 73;
        controlCounter = step % 128;
        boolean hasOptionsMenu;
        if (step % 2 != 0) {
            super.onCreate(savedInstanceState);
            hasOptionsMenu = false;
        } else {
            super.onCreate(savedInstanceState);
            hasOptionsMenu = true;
        }
        setHasOptionsMenu(hasOptionsMenu);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        int ignored = 2 % 2;
        super.onViewCreated(view, savedInstanceState);
        ActivityExtensionsKt.setStatusBarColor(requireActivity());

        // Back presses go to presenter.onBackRequested, so the presenter must exist by the time
        // the user presses back.
        BackCallback callback = new BackCallback(true) {
            @Override
            public final void handleBack() {
                presenter.onBackRequested();
            }
        };

        // Registering with the view lifecycle owner makes the dispatcher drop the callback when
        // the view is destroyed, so a recreated view does not stack old callbacks.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);
        int step = controlCounter + 3;
        controlCounterPeer = step % 128;
        int parity = step % 2;
    }

    @Override
    public void goBack() {
        int ignored = 2 % 2;
        int step = controlCounterPeer + 121;
        controlCounter = step % 128;
        if (step % 2 != 0) {
            getActivity();
            throw null;
        }
        // Without an activity there is nothing to finish. Otherwise the caller receives RESULT_OK
        // with an empty intent, and the exit animation follows the device class: tablets slide out
        // downward, phones use the backward transition.
        if (getActivity() != null) {
            Intent intent = new Intent();
            getActivity().setResult(Activity.RESULT_OK, intent);

            getActivity().finish();

            if (!getResources().getBoolean(R.bool.isTablet)) {
                TransitionHelper.backwardTransition(getActivity());
            } else {
                TransitionHelper.outToDownTransition(getActivity());
                int nextStep = controlCounter + 29;
                controlCounterPeer = nextStep % 128;
                if (nextStep % 2 == 0) {
                    int trap = 46 / 0;
                }
            }

        }
    }

    private void loadOperation(int operationId) {
        int ignored = 2 % 2;
        // Content stays transparent from here until finishLoading animates it back, so a
        // half-filled screen is never shown during the request.
        loadingView.setAlpha(0.0F);

        startLoading();

        // The user id comes from the login credentials as an Integer. The reply can arrive after
        // the user has left, which is why each branch first checks isAdded, isDetached and the
        // activity.
        ApiClientModule.getServiceGenerator().createService(HistoryApi.class).getOperation(Integer.valueOf(loginData.credentials.getCacheHit()), operationId).enqueue(new GenericCallback() {
            @Override
            public void onSuccess(Object object) {
                LinkedHashMap<String, HistoryOperation> historyMap = (LinkedHashMap<String, HistoryOperation>) object;

                if (isAdded() && !isDetached() && getActivity() != null) {
                    // An empty map means the id matched nothing, so the screen closes instead of
                    // showing an empty detail.
                    if (historyMap.isEmpty()) {
                        getActivity().finish();
                    } else {
                        // The map is stored before createPresenter, which copies historyMap into
                        // operationsById; the operation is picked by the id written as a string,
                        // matching the map's keys.
                        setupTwoPane(historyMap);
                        setInitialHistoryOperation(historyMap.get(String.valueOf(operationId)));
                        createPresenter(getHistoryOperation());
                        finishLoading();

                        Handler handler = new Handler();
                        // The analytics event fires after 500 ms and reads the operation at that
                        // moment; a Handler built with no arguments posts to the current thread's
                        // looper.
                        handler.postDelayed(() -> {
                            Bundle eventProperties = new Bundle();
                            eventProperties.putString("unique_id", getHistoryOperation().getIxvaza_code());

                            analyticsLogger.getValue().logEvent(new CustomEvent("login_from_in_app_event_detail", eventProperties));
                        }, 500L);

                    }
                }
            }

            @Override
            public void onError(int errorCode, ResponseBody errorBody) {
                if (isAdded() && !isDetached() && getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isAdded() && !isDetached() && getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        int step = controlCounter + 17;
        controlCounterPeer = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private void setupTwoPane(HashMap<String, HistoryOperation> operations) {
        // Only stores the map; createPresenter later copies it into operationsById.
        historyMap = operations;
    }

    private void setInitialHistoryOperation(HistoryOperation operation) {
        historyOperation = operation;
    }

    private HistoryOperation getHistoryOperation() {
        return historyOperation;
    }

    /**
     * Restores the alpha that loadOperation set to 0 and hides the loading popup.
     */
    private void finishLoading() {
        loadingView.animate().alpha(1.0F);
        stopLoading();
    }

    protected final void createPresenter(HistoryOperation historyOperation) {
        int ignored = 2 % 2;
        // The refund, annulment, error and original-sale methods read these under other names.
        operation = historyOperation;
        operationsById = historyMap;
        // loginData must already be set, because its credentials, reader settings and currency
        // config go straight into the presenter constructor; the presenter receives this fragment
        // as its view.
        presenter = new ModernHistoryDetailPresenter(this, getContext(), historyOperation, loginData.credentials, loginData.readerSettings, loginData.currencyConfig);
        int step = controlCounter + 9;
        controlCounterPeer = step % 128;
        int parity = step % 2;
    }
    /**
     * Bundle key under which fragmentStarter's next request code survives recreation.
     */
    private static final String KEY_REQUEST_CODE = "REQUEST_CODE";

    static int flowCounter;
    static int flowCounterShadow;
    View cardTypeTooltip;
    private TextView headerText, headerTwoText;
    private TextView totalAmountText;
    private TextView totalDccAmountText;
    private TextView paymentMethodText, paidDateText, paidHourText, authorizationText, totalText, taxApplyText;
    private ImageView paymentMethodImage;
    private Button sendReceiptButton;
    private LinearLayout moreDetailsLayout, itemsList, extraLayout, subtotalLayout, installmentsCostLayout, taxTextLayout, dccContainer;
    private ImageButton mapButton;
    private TextView productText;
    private AppCompatTextView productCftText;
    private AppCompatTextView productAmountText;
    private AppCompatImageView cardTypeImage;
    private View billingView;
    /**
     * Map passed in the arguments or loaded by loadOperation; createPresenter copies it into
     * operationsById.
     */
    private HashMap<String, HistoryOperation> historyMap;
    /**
     * Null while the operation is still loading; onCreateOptionsMenu checks it before touching the
     * presenter.
     */
    private HistoryOperation historyOperation;
    /**
     * Read from the arguments, defaulting to false; it decides the toolbar title and the exit
     * animation.
     */
    private boolean twoPane;
    private View scrollView;
    private FrameLayout frameContainer;
    private final LazyValue<AnalyticsLogger> analyticsLoggerProvider = ServiceLocator.lazyGet(AnalyticsLogger.class);
    private LazyValue<AuthService> authServiceProvider = ServiceLocator.lazyGet(AuthService.class);
    private View beforeProductSeparator;
    private View afterProductSeparator;
    private RelativeLayout paymentMethodContainer;
    /**
     * Created anew with each view in onCreateView; it saves and restores state and receives
     * permission results.
     */
    private StateHelper stateHelper;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the activity; two-pane mode uses the downward transition and single
        // pane the backward one, and any other item goes to the default handling.
        if (android.R.id.home == item.getItemId()) {
            getActivity().finish();
            if (twoPane) {
                TransitionHelper.outToDownTransition(getActivity());
            } else {
                TransitionHelper.backwardTransition(getActivity());
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Nothing is added while the operation is still loading, since updateMenu and the title
        // both need the presenter.
        if (historyOperation != null) {

            updateMenu(menu);
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (!twoPane) {
                // Title checks run in a fixed order, so a recharge wins over a service payment,
                // which wins over a refund; only an operation matching none gets the sale title.
                if (presenter.getHistoryOperation().getRecharge() != null) {
                    actionBar.setTitle(R.string.activity_cashin_mobile_title);
                } else if (presenter.getHistoryOperation().isServicePaymentOperation()) {
                    actionBar.setTitle(R.string.activity_service_payment_title_singular);
                } else if (presenter.getHistoryOperation().isInverse()) {
                    actionBar.setTitle(R.string.activity_title_history_detail_refund);
                } else {
                    actionBar.setTitle(R.string.Detalle_de_venta_historial_title);
                }
            } else {
                actionBar.setTitle(getString(R.string.menu_history));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // stateHelper and fragmentStarter are created in onCreateView, so saving relies on the
        // view having been created first.
        stateHelper.saveState(outState);
        outState.putInt(KEY_REQUEST_CODE, fragmentStarter.nextRequestCode);
        super.onSaveInstanceState(outState);
    }

    /**
     * Adds or re-shows the refund and annulment action buttons. An item that already exists is
     * only made visible again, which keeps repeated invalidateOptionsMenu calls from adding
     * duplicates.
     */
    public void updateMenu(final Menu menu) {
        if (presenter.canRefund()) {
            if (menu.findItem(R.id.action_refund) != null) {
                menu.findItem(R.id.action_refund).setVisible(true);
            } else {
                View view = getLayoutInflater().inflate(R.layout.actionbar_button_with_tooltip, null);

                TextView buttonTextView = view.findViewById(R.id.action_bar_button);
                buttonTextView.setTypeface(RobotoTypefaceProvider.getTypeface(requireContext(), 4));
                buttonTextView.setText(getString(R.string.action_bar_button_refund).toUpperCase());

                // Operations from another platform get a grey label and a tooltip icon instead of
                // a click handler, so no refund can start from here.
                if (presenter.isSamePlatform()) {
                    view.setOnClickListener(v -> MaterialModernHistoryDetailFragment.this.onRefundClicked());
                } else {
                    buttonTextView.setTextColor(getResources().getColor(R.color.uikit_gray_40));
                    setupTooltip(view);
                }

                // The inflated view becomes the item's action view, so taps go to its own listener
                // rather than onOptionsItemSelected; IF_ROOM shows it in the bar only when space
                // allows.
                menu.add(Menu.NONE, R.id.action_refund, Menu.NONE, getString(R.string.action_bar_button_refund))
                        .setActionView(view)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
        }

        if (presenter.canAnnulate()) {
            if (menu.findItem(R.id.action_annulation) != null) {
                menu.findItem(R.id.action_annulation).setVisible(true);
            } else {
                View view = getLayoutInflater().inflate(R.layout.actionbar_button_with_tooltip, null);

                TextView buttonTextView = view.findViewById(R.id.action_bar_button);
                buttonTextView.setTypeface(RobotoTypefaceProvider.getTypeface(requireContext(), 4));
                buttonTextView.setText(getString(R.string.action_bar_button_annulate).toUpperCase());

                // Annulment also needs the block flag clear; otherwise the button is greyed and
                // given a tooltip the same way as refund.
                if (presenter.isSamePlatform() && !presenter.isAnnulationButtonBlocked()) {
                    view.setOnClickListener(v -> MaterialModernHistoryDetailFragment.this.onAnnulateClicked());
                } else {
                    buttonTextView.setTextColor(getResources().getColor(R.color.uikit_gray_40));
                    setupTooltip(view);
                }

                menu.add(Menu.NONE, R.id.action_annulation, Menu.NONE, getString(R.string.action_bar_button_annulate))
                        .setActionView(view)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            }
        }
    }

    final void onRefundClicked() {
        // Taps are ignored while the loading popup is up, so a second tap during a request cannot
        // start the flow again.
        if (!loadingPopUp.isShowed()) {
            presenter.onRefund();
        }
    }

    final void onAnnulateClicked() {
        if (!loadingPopUp.isShowed()) {
            presenter.onAnnulate();
        }
    }

    /**
     * Order matters: bindViews runs first because it creates the loading popup and the alias
     * fields other methods use, then saved state is restored, then the arguments pick one of two
     * paths to build the presenter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.modern_history_detail_fragment, container, false);
        bindViews(view);

        stateHelper = createStateHelper(savedInstanceState);
        fragmentStarter = createRequestCodeStore(savedInstanceState);
        // Permission rationale requests raised through the helper come back to showRationale.
        stateHelper.setRationaleHandler(this);
        // loginData is read here, before either path builds the presenter or calls the API.
        loginData = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
        // Defaults to single pane when the flag is missing.
        twoPane = getArguments().getBoolean(Constants.KEY_TWO_PANE, false);
        Bundle arguments = getArguments();
        // getCapsMode with no modes returns 0, keeping the key length at 23 so it matches the flag
        // written by the id-only newInstance.
        int keyLength = 23 - TextUtils.getCapsMode("", 0, 0);
        char[] encodedKey = {};
        Object[] keyResult = new Object[1];
        decodeString(keyLength, encodedKey, keyResult);
        if (!arguments.getBoolean(((String) keyResult[0]).intern(), false)) {
            historyOperation = (HistoryOperation) getArguments().getSerializable(Constants.KEY_HISTORY_OPERATION);
            historyMap = (HashMap) getArguments().getSerializable(Constants.KEY_HISTORY);

            // A missing operation closes the screen rather than building a presenter around null.
            if (historyOperation == null) {

                getActivity().finish();
            } else {
                createPresenter(historyOperation);
                setupViews();
            }
        } else {
            // -1 is the default when no id was stored, and any negative id closes the screen.
            int operationId = getArguments().getInt(Constants.KEY_HISTORY_OPERATION_ID, -1);
            if (operationId < 0) {
                getActivity().finish();
            } else {
                loadOperation(operationId);
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen view event is logged on every resume, so coming back from a child activity
        // counts as another view.
        AnalyticsLogger logger = analyticsLoggerProvider.get();
        Object defaultScreenNameParam = ScreenViewEvent.defaultScreenNameParam;
        float originLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, giving a name length of 24; lastIndexOf on an empty string is
        // -1, giving key 247; resolveOpacity(0, 0) returns 0, giving an offset of 9.
        int nameLength = (originLength > 0.0F ? 1 : originLength == 0.0F ? 0 : -1) + 24;
        int nameKey = TextUtils.lastIndexOf("", '0', 0) + 248;
        int nameOffset = Drawable.resolveOpacity(0, 0) + 9;
        char[] encodedName = {};
        Object[] nameResult = new Object[1];
        decodeStringWithKey(nameLength, nameKey, false, nameOffset, encodedName, nameResult);
        String screenName = ((String) nameResult[0]).intern();
        int classLength = 34 - android.os.Process.getGidForName("");
        float complexValue = TypedValue.complexToFloat(0);
        // complexToFloat(0) is 0, so the class key is 242.
        int classKey = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 242;
        int classOffset = 29 - ImageFormat.getBitsPerPixel(0);
        char[] encodedClass = {};
        Object[] classResult = new Object[1];
        decodeStringWithKey(classLength, classKey, true, classOffset, encodedClass, classResult);
        String screenClass = ((String) classResult[0]).intern();
        logger.logEvent(new ScreenViewEvent(screenName, screenClass));
    }

    private StateHelper createStateHelper(Bundle savedInstanceState) {
        // A fresh helper is built on each view creation and only refilled when the system passed
        // saved state.
        StateHelper stateHelper = new StateHelper(this);
        if (savedInstanceState != null) {
            stateHelper.restoreState(savedInstanceState);
        }
        return stateHelper;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        stateHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private FragmentStarter createRequestCodeStore(Bundle savedInstanceState) {
        // After recreation the counter continues from the saved value rather than restarting from
        // the starter's default.
        FragmentStarter fragmentStarter = new FragmentStarter(this);
        if (savedInstanceState != null) {
            fragmentStarter.nextRequestCode = savedInstanceState.getInt(KEY_REQUEST_CODE, fragmentStarter.nextRequestCode);
        }
        return fragmentStarter;
    }

    private void bindViews(View view) {
        billingView = view.findViewById(R.id.billing);
        moreDetailsLayout = view.findViewById(R.id.layoutMoreDetails);
        frameContainer = view.findViewById(R.id.frameContainer);
        // The loading popup is attached over frameContainer and built from the current activity,
        // so bindViews must run while the fragment is attached.
        loadingPopUp = new LoadingPopUp(getActivity(), frameContainer);
        scrollView = view.findViewById(R.id.scrollView1);
        subtotalLayout = view.findViewById(R.id.LinearLayoutSubtotal);
        installmentsCostLayout = view.findViewById(R.id.LinearLayoutInstallmentsCost);
        mapButton = view.findViewById(R.id.ib_Map);
        headerText = view.findViewById(R.id.textViewHeader99);
        headerTwoText = view.findViewById(R.id.textViewHeader2);
        statusText = view.findViewById(R.id.textViewSubtotal);
        dateText = view.findViewById(R.id.textViewSubtotalAmount);
        amountText = view.findViewById(R.id.textViewInstallmentsCostAmount);
        totalText = view.findViewById(R.id.textViewTotal);
        totalDccAmountText = view.findViewById(R.id.textViewTotalAmountDCC);
        dccAmountText = view.findViewById(R.id.textViewTotalDCC);
        dccContainer = view.findViewById(R.id.layout_total_dcc_container);
        totalAmountText = view.findViewById(R.id.textViewTotalAmount);
        paymentMethodText = view.findViewById(R.id.textViewPaymentMethod);
        authorizationText = view.findViewById(R.id.textViewAutorhization);
        paidDateText = view.findViewById(R.id.textViewPaidDate);
        paidHourText = view.findViewById(R.id.textViewPaidHour);
        paymentMethodImage = view.findViewById(R.id.imagePaymentMethod);
        cardTypeImage = view.findViewById(R.id.cardTypeImage);
        cardTypeLabel = view.findViewById(R.id.tooltipMessage);
        cardTypeTooltip = view.findViewById(R.id.tooltipCardType);
        sendReceiptButton = view.findViewById(R.id.buttonSendReceipt);
        itemsList = view.findViewById(R.id.itemsList);
        extraLayout = view.findViewById(R.id.layoutExtra);
        productText = view.findViewById(R.id.textViewPaymentProduct);
        taxTextLayout = view.findViewById(R.id.taxTextLayout);
        taxApplyText = view.findViewById(R.id.textViewTaxApply);
        beforeProductSeparator = view.findViewById(R.id.beforePaymentProduct_separator);
        afterProductSeparator = view.findViewById(R.id.afterPaymentProduct_separator);

        productCftText = view.findViewById(R.id.textViewPaymentProductCFT);
        productAmountText = view.findViewById(R.id.textViewPaymentProductAmount);

        // Typefaces are set only when both product views exist in the inflated layout.
        if (productCftText != null && productAmountText != null) {
            productCftText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
            productAmountText.setTypeface(RobotoTypefaceProvider.getBoldTypeface(getContext()));
        }
        paymentMethodContainer = view.findViewById(R.id.paymentMethodContainer);
        // The other pieces read these views under their own names.
        billContainer = billingView;
        productsContainer = itemsList;
        extraDetailsContainer = extraLayout;
        saleDetailsContainer = moreDetailsLayout;
        taxLayout = taxTextLayout;
        taxText = taxApplyText;
        paymentMethodLayout = paymentMethodContainer;
        dateView = paidDateText;
        hourText = paidHourText;
        paymentProductText = productText;
        paymentImage = paymentMethodImage;
        dccLayout = dccContainer;
        tooltipContainer = cardTypeTooltip;
        actionButton = sendReceiptButton;
        // timeText and hourText both point to the paid-hour view, so setupViews styles and
        // setDateText fills the same widget.
        timeText = paidHourText;
        authCodeText = authorizationText;
        cardBrandIcon = cardTypeImage;
        titleText = headerText;
        referenceText = headerTwoText;
        merchantText = totalAmountText;
        subtotalText = dateText;
        dccRateText = totalDccAmountText;
        // loadingView is the scroll view, so the fade in loadOperation hides the whole scrolling
        // content.
        loadingView = scrollView;
    }
    static int flowState;

    private TextView timeText;
    private TextView referenceText;
    private TextView titleText;
    private Button actionButton;

    View tooltipContainer;
    private AppCompatImageView cardBrandIcon;
    private FrameLayout container;
    private View topMarginView;

    private void setupViews() {
        Typeface medium = RobotoTypefaceProvider.getTypeface(getActivity(), 2);
        Typeface bold = RobotoTypefaceProvider.getTypeface(getActivity(), 1);
        RobotoTypefaceProvider.getTypeface(getActivity(), 3);
        Typeface regular = RobotoTypefaceProvider.getTypeface(getActivity(), 4);

        this.amountText.setTypeface(regular);
        this.statusText.setTypeface(bold);
        this.dateText.setTypeface(bold);
        this.timeText.setTypeface(medium);
        this.authCodeText.setTypeface(medium);
        this.merchantText.setTypeface(regular);
        this.titleText.setTypeface(bold);
        this.referenceText.setTypeface(regular);
        this.actionButton.setTypeface(regular);

        this.cardTypeLabel.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getActivity().getApplicationContext()));

        String usedCardType = this.presenter.getHistoryOperation().getUsedCardType();
        // A null card type, or one shorter than two characters, skips all three checks and ends
        // with the icon and tooltip hidden.
        boolean hasValidCardType = usedCardType != null && usedCardType.length() >= 2;

        String usedCardPrettyText = null;

        // Checks run swipe or fallback first, then contactless, then EMV; the first match sets
        // both the icon and the tooltip text.
        if (hasValidCardType && this.isSwipeOrFallback(usedCardType)) {
            this.cardBrandIcon.setImageResource(R.drawable.banda);
            Object[] decoded = new Object[1];
            decodeString(android.os.Process.getGidForName("") + 6, new char[]{}, decoded);
            usedCardPrettyText = ((String) decoded[0]).intern();
        } else if (hasValidCardType && this.isContactless(usedCardType)) {
            this.cardBrandIcon.setImageResource(R.drawable.contacless);
            Object[] decoded = new Object[1];
            decodeString(Color.argb(0, 0, 0, 0) + 12, new char[]{}, decoded);
            usedCardPrettyText = ((String) decoded[0]).intern();
        } else if (hasValidCardType && this.isEmv(usedCardType)) {
            this.cardBrandIcon.setImageResource(R.drawable.chip);
            Object[] decoded = new Object[1];
            decodeString(View.combineMeasuredStates(0, 0) + 4, new char[]{}, decoded);
            usedCardPrettyText = ((String) decoded[0]).intern();
        }

        if (usedCardPrettyText != null) {
            this.cardTypeLabel.setText(usedCardPrettyText);
            // The tooltip is made visible at alpha 0, so it takes part in layout while staying
            // unseen until something raises its alpha.
            this.tooltipContainer.setAlpha(0.0f);
            this.tooltipContainer.setVisibility(View.VISIBLE);
            this.cardBrandIcon.setOnClickListener(new MaterialModernHistoryDetailFragment$3(this));
        } else {
            this.cardBrandIcon.setVisibility(View.GONE);
            this.tooltipContainer.setVisibility(View.GONE);
        }

        this.actionButton.setOnClickListener(new MaterialModernHistoryDetailFragment$$ExternalSyntheticLambda1(this));
        // Arguments can ask for actions on open: a send-invoice flag clicks the receipt button as
        // if tapped, and a show-annulation flag starts the annulment flow.
        if (this.getArguments().getBoolean(Constants.KEY_HISTORY_OPERATION_SEND_INVOICE, false)) {
            this.actionButton.performClick();
        }
        if (this.getArguments().getBoolean(Constants.KEY_HISTORY_SHOW_ANULATION, false)) {
            this.presenter.onAnnulate();
        }
        // initializeViews calls back into the contract methods to fill the screen, and the menu is
        // invalidated afterwards so onCreateOptionsMenu sees a ready presenter.
        this.presenter.setHistoryOperation(this.historyOperation);
        this.presenter.initializeViews();
        this.getActivity().invalidateOptionsMenu();
    }

    private static Object showShareReceipt(Object[] objects) {
        MaterialModernHistoryDetailFragment mssModernHistoryDetailFragment = (MaterialModernHistoryDetailFragment) objects[0];
        AnalyticsLogger analyticsLogger = mssModernHistoryDetailFragment.analyticsLoggerProvider.get();

        float maxVolume = AudioTrack.getMaxVolume();
        Object[] eventName = new Object[1];
        // getMaxVolume is 1.0, so the sign term is 1 and the seed is 247; Color.green(0) is 0 and
        // getPackedPositionChild(0) is -1, giving a start of 13 and a size of 9.
        decodeKeyedString(13 - Color.green(0), (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 246, true, 8 - ExpandableListView.getPackedPositionChild(0L), new char[]{}, eventName);
        String string = ((String) eventName[0]).intern();
        Bundle bundle = new Bundle();
        analyticsLogger.logEvent(new CustomEvent(string, bundle));

        FragmentManager fragmentManager = mssModernHistoryDetailFragment.getChildFragmentManager();
        Object[] tag = new Object[1];
        decodeString(32 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), new char[]{}, tag);
        // Show the share sheet only if it is not already on screen
        if (fragmentManager.findFragmentByTag(((String) tag[0]).intern()) == null) {
            // The sheet is shown only when no fragment with the same tag is present, and the child
            // manager scopes it to this fragment's lifecycle.
            DialogFragment dialogFragment = ShareReceiptBottomSheetDialogFragment.newInstance();
            fragmentManager = mssModernHistoryDetailFragment.getChildFragmentManager();
            Object[] showTag = new Object[1];
            decodeString(32 - TextUtils.getCapsMode("", 0, 0), new char[]{}, showTag);
            dialogFragment.show(fragmentManager, ((String) showTag[0]).intern());
        }
        return null;
    }

    private void setupTooltip(View view) {
        // The info icon appears inside a greyed action button and gets its own click handler.
        ImageView mssActionBarTooltip = (ImageView) view.findViewById(R.id.action_bar_tooltip);
        mssActionBarTooltip.setVisibility(View.VISIBLE);
        mssActionBarTooltip.setOnClickListener(new MaterialModernHistoryDetailFragment$$ExternalSyntheticLambda8(this));
    }

    final void updateLayout() {
        this.setViewTopMarginAndGravity();
    }

    public boolean isSwipeOrFallback(String cardType) {
        // The card type is lower-cased before each comparison and matched against two decoded
        // values; either match counts.
        Object[] swipe = new Object[1];
        decodeKeyedString(MotionEvent.axisFromString("") + 6, TextUtils.getTrimmedLength("") + 250, false, 2 - (ViewConfiguration.getDoubleTapTimeout() >> 16), new char[]{}, swipe);
        if (cardType.toLowerCase().equals(((String) swipe[0]).intern())) return true;

        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] fallback = new Object[1];
        decodeKeyedString(KeyEvent.keyCodeFromString("") + 8, 241 - ExpandableListView.getPackedPositionChild(0L), true, 5 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), new char[]{}, fallback);
        if (cardType.toLowerCase().equals(((String) fallback[0]).intern())) return true;

        return false;
    }

    public boolean isContactless(String cardType) {
        // Two decoded values are tried in turn, and either match counts as contactless.
        Object[] first = new Object[1];
        decodeString(TextUtils.indexOf("", '0', 0) + 8, new char[]{}, first);
        if (cardType.toLowerCase().equals(((String) first[0]).intern())) return true;

        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] second = new Object[1];
        decodeKeyedString(3 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 244, true, 2 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), new char[]{}, second);
        if (cardType.toLowerCase().equals(((String) second[0]).intern())) return true;

        return false;
    }

    public boolean isEmv(String cardType) {
        // A single exact match after lower-casing decides EMV.
        String lowerCardType = cardType.toLowerCase();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        Object[] emv = new Object[1];
        decodeString(3 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), new char[]{}, emv);
        return lowerCardType.equals(((String) emv[0]).intern());
    }

    /**
     * These share-sheet callbacks only forward to the presenter, which decides how to fetch, send
     * or print the receipt.
     */
    @Override
    public void onSeeDocumentRequested() {
        this.presenter.downloadReceipt();
    }

    @Override
    public void onShowHtmlReceipt() {
        this.presenter.showHtmlReceipt();
    }

    @Override
    public void onSendReceiptByMailRequested() {
        this.presenter.onSendReceiptRequested();
    }

    @Override
    public void onSendReceiptBySmsRequested() {
        this.presenter.onSendReceiptBySmsRequested();
    }

    @Override
    public void onSendReceiptByWhatsappRequested() {
        this.presenter.onSendReceiptByWhatsaappRequested();
    }

    @Override
    public void onShareReceiptRequested() {
        this.presenter.onShareReceiptRequested();
    }

    @Override
    public void onInput(double amount) {
        // Amounts of 0 or below start nothing.
        if (amount > 0.0) {
            this.startRefund(amount);
        }
    }

    @Override
    public void onPrintReceiptRequested() {
        this.presenter.onPrintReceiptRequested(this);
    }

    @Override
    public void onShareToPrint() {
        this.presenter.onShareToPrint(this.requireContext());
    }
    static int flowCounterAlt;

    private final LazyValue<AppConfiguration> appConfigProvider = ServiceLocator.resolve(AppConfiguration.class);

    private RelativeLayout paymentMethodLayout;
    private LinearLayout taxLayout;
    private HistoryOperation operation;
    private LazyValue<TransactionWithPosNavigation> posNavigationProvider = ServiceLocator.resolve(TransactionWithPosNavigation.class);
    private LazyValue<TransactionWithTopNavigation> topNavigationProvider = ServiceLocator.resolve(TransactionWithTopNavigation.class);

    @Override
    public void showReceipt(final File pdfFile) {
        try {
            // When opening PDFs is enabled in the configuration the file is opened, otherwise it
            // goes to printing.
            if (!appConfigProvider.get().getEnableOpenReceiptPdf()) {
                PdfSharer.printPdfFile(pdfFile, requireActivity());
            } else {
                PdfSharer.openPdfFile(pdfFile, requireActivity());
            }
        } catch (final Exception e) {
            // On failure a Throwable method found by its decoded name is invoked on the exception
            // before the generic error dialog; if that call throws, its unwrapped cause escapes
            // and the dialog is not shown.
            try {
                // invokes a Throwable method, looked up by name, on the caught exception
                final Object[] methodName = new Object[1];
                decodeKeyedString(new char[]{}, -410477071 - (ViewConfiguration.getKeyRepeatDelay() >> 16), new char[]{},
                        (char) (ExpandableListView.getPackedPositionChild(0L) + 35200), new char[]{}, methodName);
                Throwable.class.getMethod((String) methodName[0]).invoke(e);
            } catch (final Throwable t) {
                final Throwable cause = t.getCause();
                throw rethrow(cause != null ? cause : t);
            }
            showError(getString(R.string.error_inesperado));
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK
        ) {
            final Object[] booleanExtraKey = new Object[1];
            decodeShortString(View.resolveSizeAndState(0, 0, 0) + 33, new char[]{}, booleanExtraKey);
            if (data.getBooleanExtra(((String) booleanExtraKey[0]).intern(), false)) {

                final float zeroLength = PointF.length(0.0F, 0.0F);
                final Object[] requestExtraKey = new Object[1];
                // The zero-length sign term is 0 and indexOf on an empty string is -1, giving
                // start 32, seed 244 and, with the edge slop shifted to 0, size 15; the decode
                // below also ends with 32, 244, reverse and 15, so the check and the read use the
                // same key.
                decodeString((zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 32, 243 - TextUtils.indexOf("", '0', 0, 0),
                        true, 15 - (ViewConfiguration.getEdgeSlop() >> 16), new char[]{}, requestExtraKey);
                if (data.getSerializableExtra(((String) requestExtraKey[0]).intern()) != null) {
                    final long elapsedRealtime = SystemClock.elapsedRealtime();
                    final Object[] signatureExtraKey = new Object[1];
                    decodeString((ViewConfiguration.getScrollDefaultDelay() >> 16) + 32,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 243, true,
                            AndroidCharacter.getMirror('0') - 33, new char[]{}, signatureExtraKey);
                    presenter.onSendToSingRefund((MaterialSignatureRequest) data.getSerializableExtra(((String) signatureExtraKey[0]).intern()));
                    return;
                }
            }
        }

        if ((requestCode == 1 || requestCode == 2) && resultCode == Activity.RESULT_OK) {
            // Key sum 0 selects the default case, which reads the receipt code and amount from the
            // result and notifies the host.
            dispatch(new Object[]{this, data, Integer.valueOf(requestCode)}, 797486546, -797486546, requestCode);
            return;
        }

        if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
            // The signature result from goToSignRefundView is passed on with request code 2, the
            // value of CODE_ANNULMENT.
            dispatch(new Object[]{this, data, Integer.valueOf(2)}, 797486546, -797486546, 2);
            return;
        }

        fragmentStarter.dispatchActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void startRefund(final double amount) {
        // Refunds allowed without the card are done by the presenter directly; otherwise a refund
        // activity starts under request code 1 with the amount in the operation's currency.
        if (operation.isCanRefundWithoutCard()) {
            presenter.performRefundWithoutCard();
        } else {
            startActivityForResult(createRefundIntent(new MaterialMoney(amount, DefaultCurrencyProvider.getInstance().getCurrencyFor(operation.getCurrencyCode()))), 1);
            TransitionHelper.doTransitionWith(getActivity(), TransitionHelper.TRANSITION.FORWARD);
        }
    }

    private Intent createRefundIntent(final MaterialMoney materialMoney) {
        // operationCanBeRetyped chooses the navigation: a match uses the contract-based intent,
        // anything else the POS builder.
        if (operationCanBeRetyped(operation)) {
            return topNavigationProvider.get().getRefundContract().createIntent(getContext(), new RefundRequestData(operation, loginData, materialMoney));
        }

        return posNavigationProvider.get().getRefundIntent(operation, loginData, materialMoney)
                .build(getContext());
    }


    private void requestAnnulment() {
        // Mirrors startRefund with request code 2 and no amount.
        if (!operation.isCanAnnulateWithoutCard()) {
            startActivityForResult(createAnnulmentIntent(), 2);
            TransitionHelper.doTransitionWith(getActivity(), TransitionHelper.TRANSITION.FORWARD);
        } else presenter.performAnnulationWithoutCard();
    }

    private Intent createAnnulmentIntent() {
        if (operationCanBeRetyped(operation)) {
            return topNavigationProvider.get().getAnnulmentContract().createIntent(getContext(), new AnnulmentRequestData(operation, loginData));
        }

        return posNavigationProvider.get().getAnnulmentPosIntent(operation, loginData).build(getContext());
    }

    private static boolean operationCanBeRetyped(HistoryOperation operation) {
        // The reader type is compared exactly, case included, with one decoded value; equals is
        // called on the reader type, so it has to be non-null.
        final String type = operation.getReader().type;
        final Object[] readerType = new Object[1];
        // The default scroll delay is 100 ms, so its shift by 16 is 0 and the start is 5; the
        // window touch slop shifted by 8 is 0, so the size is 3.
        decodeString(5 - (ViewConfiguration.getScrollDefaultDelay() >> 16), android.os.Process.getGidForName("") + 216, false,
                3 - (ViewConfiguration.getWindowTouchSlop() >> 8), new char[]{}, readerType);
        return type.equals(((String) readerType[0]).intern());
    }

    @Override
    public void hidePaymentMethodLayout() {
        paymentMethodLayout.setVisibility(View.GONE);
    }

    @Override
    public void setTaxApplyText(final String taxApplyText) {
        taxLayout.setVisibility(View.VISIBLE);
        taxText.setText(taxApplyText);
    }

    @Override
    public void goToOriginalSale() {
        // Key sum 2 selects dispatchDetailsRequest with the original sale id.
        final int originalSaleId = operation.getOriginalSaleId();
        dispatch(new Object[]{this, Integer.valueOf(originalSaleId)}, -1415697781, 1415697783, originalSaleId);
    }

    private static Object dispatchDetailsRequest(Object[] args) {
        final MaterialModernHistoryDetailFragment fragment = (MaterialModernHistoryDetailFragment) args[0];
        final int originalSaleId = ((Number) args[1]).intValue();
        // The id is looked up as a decimal string; an id missing from the map reaches the host as
        // a null operation along with the id.
        final HistoryOperation something = fragment.operationsById.get(Integer.toString(originalSaleId));
        final HistoryDetailListener historyEventsListener = (HistoryDetailListener) dispatch(new Object[]{fragment},
                -736736430, 736736431, System.identityHashCode(fragment));

        if (historyEventsListener != null) {
            historyEventsListener.onDetailsForOperationRequested(something, originalSaleId);
        }
        return null;
    }

    private static Object resolveHistoryListener(Object[] args) {
        final Fragment fragment = (MaterialModernHistoryDetailFragment) args[0];
        // Candidates are tried in order, and null comes back when none implements the interface.
        if (fragment.getActivity() instanceof MaterialModernHistoryDetailFragment.HistoryDetailListener) {
            return (MaterialModernHistoryDetailFragment.HistoryDetailListener) fragment.getActivity();
        }
        if (fragment.getParentFragment() instanceof MaterialModernHistoryDetailFragment.HistoryDetailListener) {
            return (MaterialModernHistoryDetailFragment.HistoryDetailListener) fragment.getParentFragment();
        }
        if (fragment.getTargetFragment() instanceof MaterialModernHistoryDetailFragment.HistoryDetailListener) {
            return (MaterialModernHistoryDetailFragment.HistoryDetailListener) fragment.getTargetFragment();
        }
        return null;
    }

    @Override
    public void onPositive(String tag) {
        // The tag is rebuilt from the same four values annulateDialog used (17, 241, reverse, 2),
        // so only that dialog's positive button acts here. Cash operations are annulled by the
        // presenter without a card activity; all others go through requestAnnulment.
        final float minVolume = AudioTrack.getMinVolume();
        final Object[] dialogTag = new Object[1];
        decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 17, TextUtils.getCapsMode("", 0, 0) + 241, true,
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2, new char[]{}, dialogTag);
        if (tag.equals(((String) dialogTag[0]).intern())) {

            if (presenter.isCashOperation())
                presenter.realizeCashAnnulation();
            else requestAnnulment();
        }
    }

    @Override
    public void onNegative(String tag) {
        // Same tag check as onPositive; a cancel from the annulment dialog leaves the operation
        // untouched.
        final Object[] dialogTag = new Object[1];
        decodeString(17 - ExpandableListView.getPackedPositionType(0L), 241 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                true, 2 - (ViewConfiguration.getPressedStateDuration() >> 16), new char[]{}, dialogTag);
        if (tag.equals(((String) dialogTag[0]).intern())) {
            // the negative button of this dialog needs no handling
        }
    }
    private TextView dateView;
    private TextView hourText;
    private TextView paymentProductText;
    private AppCompatTextView financedTotalView;
    private AppCompatTextView financedLabel;
    private ImageView paymentImage;
    private View paymentProductContainer;

    @Override
    public void annulateDialog() {
        int i = 2 % 2;
        int step = flowCounter + 95;
        flowState = step % 128;
        int parity = step % 2;
        // getMaximumFlingVelocity shifted by 16 is 0 and getMirror returns '0' itself, which is
        // 48, so this decode gets 17, 241, reverse and 2, the same values as the tag below.
        Object[] extraResult = new Object[1];
        decodeString((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17, AndroidCharacter.getMirror('0') + 193, true,
                2 - Color.argb(0, 0, 0, 0),
                new char[]{}, extraResult);
        // The last argument is the extra handed to the dialog, built from the same values as its
        // tag.
        DialogFragment dialog = MaterialAlertDialogFragment.newInstance(
                getString(R.string.sale_annulation_tittle),
                getString(R.string.sale_annulation_body),
                getString(R.string.sale_annulation_option_continue),
                getString(R.string.sale_annulation_option_cancel),
                true,
                ((String) extraResult[0]).intern());
        Object[] tagResult = new Object[1];
        decodeString(17 - View.resolveSize(0, 0), (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 241, true,
                KeyEvent.normalizeMetaState(0) + 2, new char[]{}, tagResult);
        dialog.show(getChildFragmentManager(), ((String) tagResult[0]).intern());
        int nextStep = flowCounter + 107;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The entry dialog is capped at the refundable amount rounded to two places, and the number
     * the user enters comes back through onInput.
     */
    @Override
    public void refundDialog() {
        int i = 2 % 2;
        double maxAmount = round(presenter.getHistoryOperation().getAmountForRefund(), 2);

        Object[] separatorResult = new Object[1];
        decodeString(2 - Color.green(0), TextUtils.indexOf("", '0', 0, 0) + 186, true,
                1 - Gravity.getAbsoluteGravity(0, 0), new char[]{'\r', '\ufff3'}, separatorResult);
        DialogFragment dialog = MaterialInputAmountDialog.newInstance(
                getString(R.string.dialog_refund_title),
                "",
                getString(R.string.dialog_text_max_amount) + ((String) separatorResult[0]).intern()
                        + NumberUtils.getStringWithCurrency(maxAmount, presenter.getCurrencySymbol()),
                getString(R.string.ok),
                getString(R.string.cancelar),
                presenter.getCurrency(),
                maxAmount);
        Object[] tagResult = new Object[1];
        decodeString(20 - (android.os.Process.getThreadPriority(0) + 20 >> 6), 245 - (ViewConfiguration.getScrollBarSize() >> 8), true,
                6 - (android.os.Process.myPid() >> 22), new char[]{}, tagResult);
        dialog.show(getChildFragmentManager(), ((String) tagResult[0]).intern());
        int step = flowCounter + 15;
        flowState = step % 128;
        if (step % 2 == 0) {
            int trap = 13 / 0;
        }
    }

    /**
     * setScale with HALF_UP works on the exact binary value of the double, so 1.005, stored just
     * below 1.005, rounds to 1.00 rather than 1.01; negative places throw
     * IllegalArgumentException.
     */
    public static double round(double value, int places) {
        int i = 2 % 2;
        int step = flowCounter + 9;
        flowState = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        if (places < 0) throw new IllegalArgumentException();

        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        double rounded = bd.doubleValue();
        int nextStep = flowState + 25;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rounded;
    }

    /**
     * Builds one product row: the name falls back to a no-detail text, a quantity suffix is added
     * when count exceeds 1, and Picasso loads the image over either a manual-sale icon or a letter
     * bitmap placeholder.
     */
    private View createItemView(HistoryProduct item) {
        int i = 2 % 2;
        Typeface robotoBold = RobotoTypefaceProvider.getTypeface(getContext(), 1);
        Typeface robotoBoldCondensed = RobotoTypefaceProvider.getTypeface(getContext(), 2);
        LayoutInflater inflater = getLayoutInflater();
        View convertView = inflater.inflate(R.layout.modern_history_detail_item,
                null);
        final CircleImageView iv = (CircleImageView) convertView
                .findViewById(R.id.imageViewItem);
        TextView name = (TextView) convertView.findViewById(R.id.textViewName);
        final TextView description = (TextView) convertView
                .findViewById(R.id.textViewDescription);
        description.setVisibility(View.GONE);

        name.setTypeface(robotoBold);

        TextView price = (TextView) convertView.findViewById(R.id.textViewPrice);
        price.setTypeface(robotoBold);

        String itemDescription = item.description;
        String itemName = "";
        boolean manual = item.manual;
        // A manual item with no description is set to an empty string, so the length check below
        // meets a string instead of null.
        if (manual && (itemDescription == null || itemDescription.length() == 0)) {
            itemDescription = "";
        }

        if (itemDescription.length() == 0) {
            name.setText(getString(R.string.without_detail));
        } else {
            boolean manual1 = item.manual;
            if (manual1) {
                int manualStep = flowCounter + 103;
                flowState = manualStep % 128;
                if (manualStep % 2 == 0) {
                    int trap = 19 / 0;
                }
                if (item.description == null)
                    itemName = "";
                else
                    itemName = item.description;

                if (itemName.length() == 0)
                    itemName = "";
            } else
                itemName = item.description;

            name.setText(itemName);
        }

        // Quantity suffix example: for the name Cafe and count 3, the span starts at 4 and covers
        // the decoded prefix plus 3, so only the appended part gets the bold condensed face.
        if (item.count > 1) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] prefixResult = new Object[1];
            decodeShortString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2, new char[]{}, prefixResult);
            String quantity = ((String) prefixResult[0]).intern() + Integer.toString(item.count);
            itemName = name.getText() + quantity;
            Spannable spannable = new SpannableString(itemName);
            Object[] familyResult = new Object[1];
            decodeString(10 - TextUtils.getOffsetBefore("", 0), Drawable.resolveOpacity(0, 0) + 241, false,
                    2 - KeyEvent.normalizeMetaState(0), new char[]{}, familyResult);
            String boldType = ((String) familyResult[0]).intern();
            spannable.setSpan(
                    new RobotoBoldTypefaceSpan(boldType, robotoBoldCondensed),
                    name.getText().length(),
                    name.getText().length() + quantity.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            name.setText(spannable);
        }
        String amount = NumberUtils.getStringWithCurrency(item.amount,
                presenter.getCurrencySymbol());
        price.setText(amount);

        Drawable drawable;
        // Manual items, and by isManualItem also items with an empty description, use the fixed
        // icon; the others draw the first letter of the description.
        if (isManualItem(item)) {
            drawable = getResources().getDrawable(R.drawable.ic_manual_sale_sm);
        } else {
            String letter;
            if (!item.description.isEmpty()) {
                letter = item.description.substring(0, 1);
                int letterStep = flowCounter + 41;
                flowState = letterStep % 128;
                int letterParity = letterStep % 2;
            } else {
                Object[] letterResult = new Object[1];
                decodeString(-TextUtils.lastIndexOf("", '0', 0, 0), 176 - Color.alpha(0), false,
                        View.MeasureSpec.getMode(0) + 1, new char[]{'\0'}, letterResult);
                letter = ((String) letterResult[0]).intern();
            }
            Context context = getContext();
            TextBitmapRenderer renderer = new TextBitmapRenderer(context);
            // The background colour comes from the item name through parseColor with a grey
            // fallback resource; the letter is drawn at 48 sp with 12 dp padding.
            renderer.backgroundColor = TextLayoutHelper.parseColor(item.name, renderer.context, R.color.z_gray_real);
            NullChecks.checkNotNull(letter, "");
            renderer.text = letter;
            renderer.textSize = DimensionUtils.spToPx(48, renderer.context);
            renderer.padding = DimensionUtils.dpToPx(12, renderer.context);
            renderer.textColor = ColorProvider.getColor(renderer.context, R.color.white_ixvaza);
            Bitmap bitmap = renderer.renderBitmap();
            Resources resources = getResources();
            drawable = new BitmapDrawable(resources, bitmap);
        }
        String imageUrl = item.imageUrl;
        if (imageUrl != null) {
            int urlStep = flowCounter + 47;
            flowState = urlStep % 128;
            int urlParity = urlStep % 2;
            // Picasso rejects an empty path with an exception but treats null as no request and
            // shows the placeholder, so an empty URL is turned into null.
            if (imageUrl.length() == 0) {
                imageUrl = null;
            }
        }
        Picasso.get()
                .load(imageUrl)
                .noFade()
                .placeholder(drawable)
                .into(new CircleImageViewTargetWithAnimation(iv));

        return convertView;
    }

    private static boolean isManualItem(HistoryProduct item) {
        int i = 2 % 2;
        int step = flowState + 23;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            boolean manual = item.manual;
            ((Object) null).hashCode();
            throw null;
        }
        boolean manual = item.manual;
        // result starts true, so a manual item or one with an empty description is always reported
        // as manual.
        boolean result = true;
        if (!manual && !item.description.isEmpty()) {
            int nextStep = flowState + 105;
            flowCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public void hidePaymentProduct() {
        int i = 2 % 2;
        int counter = flowCounter;
        int visibility = 59;
        int step = counter + 59;
        flowState = step % 128;
        if (step % 2 == 0) {
            paymentProductContainer.setVisibility(69);
            paymentProductText.setVisibility(15);
        } else {
            // In this branch the container, the text and the divider all become GONE together.
            View container = paymentProductContainer;
            visibility = View.GONE;
            container.setVisibility(View.GONE);
            paymentProductText.setVisibility(View.GONE);
        }
        dividerView.setVisibility(visibility);
        int nextStep = flowCounter + 27;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public void setPaymentProductText(String text) {
        int i = 2 % 2;
        int step = flowState + 35;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            paymentProductText.setText(text);
            throw null;
        }
        paymentProductText.setText(text);
        // The financed total shows only when it exceeds the plain total, as 1200 against 1000
        // would; the label is always hidden, so the text is centred exactly when the financed
        // total is hidden too.
        if (financedLabel != null) {
            if (presenter.getHistoryOperation().getFinancedTotal() > presenter.getHistoryOperation().getTotal()) {
                financedTotalView.setText(NumberUtils.getStringWithCurrency(presenter.getHistoryOperation().getFinancedTotal(), presenter.getCurrencySymbol()));
                financedTotalView.setVisibility(View.VISIBLE);
            } else {
                financedTotalView.setVisibility(View.GONE);
            }
            financedLabel.setVisibility(View.GONE);
            if (financedTotalView.getVisibility() == View.GONE && financedLabel.getVisibility() == View.GONE) {
                paymentProductText.setGravity(Gravity.CENTER);
                return;
            } else {
                paymentProductText.setGravity(Gravity.START);
            }
        }
        int nextStep = flowState + 109;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public void loadPaymentImageUrl(String url) {
        int i = 2 % 2;
        int step = flowCounter + 25;
        flowState = step % 128;
        if (step % 2 == 0) {
            Picasso.get().load(url).placeholder(R.drawable.z_tc_generica).into(this.paymentImage);
            ((Object) null).hashCode();
            throw null;
        }
        Picasso.get().load(url).placeholder(R.drawable.z_tc_generica).into(this.paymentImage);
    }

    @Override
    public void setPaymentImageDrawable(int drawableId) {
        int i = 2 % 2;
        int step = flowCounter + 23;
        flowState = step % 128;
        int parity = step % 2;
        this.paymentImage.setImageResource(drawableId);
        int nextStep = flowCounter + 109;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void setCardTypeImageDrawable(int drawableId) {
        int i = 2 % 2;
        int step = flowCounter + 103;
        flowState = step % 128;
        int parity = step % 2;
        // cardTypeImage is the same view as cardBrandIcon, so this replaces the icon setupViews
        // chose.
        this.cardTypeImage.setImageResource(drawableId);
        int nextStep = flowState + 63;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public void setPaymentMethodText(String text) {
        int i = 2 % 2;
        int step = flowCounter + 41;
        flowState = step % 128;
        int parity = step % 2;
        this.paymentMethodText.setText(text);
        if (parity == 0) {
            int trap = 14 / 0;
        }
    }

    @Override
    public void setPaymentMethodText(Spannable text) {
        int i = 2 % 2;
        int step = flowCounter + 23;
        flowState = step % 128;
        if (step % 2 == 0) {
            this.paymentMethodText.setText(text);
            int trap = 40 / 0;
        } else {
            this.paymentMethodText.setText(text);
        }
        int nextStep = flowCounter + 1;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public void hidePaymentAuthorization() {
        int i = 2 % 2;
        int step = flowCounter + 23;
        flowState = step % 128;
        int parity = step % 2;
        // authorizationText is also aliased as authCodeText, which setupViews styles.
        this.authorizationText.setVisibility(View.GONE);
        int nextStep = flowCounter + 111;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public void setAuthorizationText(Spannable text) {
        int i = 2 % 2;
        int step = flowCounter + 63;
        flowState = step % 128;
        int parity = step % 2;
        this.authorizationText.setText(text);
        int nextStep = flowCounter + 37;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 1 / 0;
        }
    }

    @Override
    public void setDateText(Date date) {
        int i = 2 % 2;
        // Date and hour come from two decoded patterns formatted in the default locale; the hour
        // is placed into a string resource, while the date is shown as formatted.
        Object[] datePatternResult = new Object[1];
        decodeShortString((android.os.Process.myPid() >> 22) + 22, new char[]{}, datePatternResult);
        DateFormat dateFormat = new SimpleDateFormat(((String) datePatternResult[0]).intern());
        String dateStr = dateFormat.format(date);

        Object[] timePatternResult = new Object[1];
        decodeShortString((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5, new char[]{}, timePatternResult);
        DateFormat timeFormat = new SimpleDateFormat(((String) timePatternResult[0]).intern());
        String hourStr = timeFormat.format(date);

        // dateView is the paid-date view aliased in bindViews.
        this.dateView.setText(dateStr);
        this.hourText.setText(getString(R.string.history_payment_made_at_hour, hourStr));
        int step = flowCounter + 33;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void setDateTextError() {
        int i = 2 % 2;
        int step = flowCounter + 27;
        flowState = step % 128;
        if (step % 2 == 0) {
            this.dateView.setText("");
            this.hourText.setText("");
            int trap = 80 / 0;
        } else {
            this.dateView.setText("");
            this.hourText.setText("");
        }
    }
    private LinearLayout detailsLayout;
    private LinearLayout summaryLayout;
    private AppCompatImageView iconView;



    private static final byte[] emptyBytes = {};
    private static int tableLength;
    private static int stepCounter;
    private static int stepIndex;
    static int sequenceIndex;
    static int sequenceCounter;

    @Override
    public void showMap() {
        int unusedParity = 2 % 2;
        mapButton.setVisibility(View.VISIBLE);
        mapButton.setOnClickListener(new View.OnClickListener() {
            // State for the listener's own decoders: the key table, mode switches and counters,
            // all set once in the static block.
            private static int hashCachedA;
            private static final byte[] emptyBytes = {};
            private static final int tableLength;
            private static int stepCounter;
            private static int stepIndex;
            private static int slotIndexA;
            private static int slotIndexB;
            private static char[] keyChars;
            private static boolean reverseEnabled;
            private static int seedValue;
            private static boolean useByteKey;

            static {
                tableLength = 12;
                stepCounter = 0;
                stepIndex = 1;
                slotIndexB = 0;
                slotIndexA = 1;
                initHashCache();
                keyChars = new char[]{};
                reverseEnabled = true;
                seedValue = -5208621;
                useByteKey = true;
            }

            // Decodes a rotated, optionally reversed char sequence into out[0].
            private static void decodeShifted(int rotation, char[] source, int length, int delta, boolean reverse,
                    Object[] out) throws Throwable {
                // Same shifting scheme as the outer decodeShifted, with the rotation first in the
                // parameter list and hashCachedA as the mixing key.
                ShiftState state = new ShiftState();
                char[] result = new char[length];
                state.index = 0;
                Throwable error;
                decode: while (true) {
                    if (state.index >= length) {
                        if (rotation > 0) {
                            state.rotation = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(result, 0, copy, 0, length);
                            System.arraycopy(copy, 0, result, length - state.rotation,
                                    state.rotation);
                            System.arraycopy(copy, state.rotation, result, 0,
                                    length - state.rotation);
                        }
                        if (reverse) {
                            char[] reversed = new char[length];
                            state.index = 0;
                            while (state.index < length) {
                                reversed[state.index] = result[length - state.index - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methodCache.get(-1901586004);
                                    if (method == null) {
                                        int first = View.MeasureSpec.makeMeasureSpec(0, 0) + 39;
                                        int second = (ViewConfiguration.getEdgeSlop() >> 16) + 407;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class targetClass = (Class) ReflectionCache.loadClass(first, second,
                                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
                                        byte base = (byte) 1;
                                        byte index = (byte) (base - 1);
                                        Object[] name = new Object[1];
                                        decodeBytes(base, index, (byte) index, name);
                                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1901586004,
                                                method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                            }
                            result = reversed;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    state.current = source[state.index];
                    // delta is added before the reflective mix replaces the char.
                    result[state.index] = (char) (delta + state.current);
                    int position = state.index;
                    char c = result[position];
                    int seed = hashCachedA;
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) c;
                        Object method = ReflectionCache.methodCache.get(-697320721);
                        if (method == null) {
                            int first = TextUtils.indexOf("", "") + 4;
                            int second = KeyEvent.getDeadChar(0, 0) + 303;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class targetClass = (Class) ReflectionCache.loadClass(first, second,
                                    (char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
                            byte base = (byte) 0;
                            byte index = (byte) base;
                            Object[] name = new Object[1];
                            decodeBytes(base, index, (byte) index, name);
                            method = targetClass.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-697320721, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    result[position] = mixed;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1901586004);
                        if (method == null) {
                            int first = 39 - Gravity.getAbsoluteGravity(0, 0);
                            int second = 407 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class targetClass = (Class) ReflectionCache.loadClass(first, second,
                                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                            byte base = (byte) 1;
                            byte index = (byte) (base - 1);
                            Object[] name = new Object[1];
                            decodeBytes(base, index, (byte) index, name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                    break;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            // Decodes a string through the key table using one of the given keys into out[0].
            private static void decodeKeyed(int offset, byte[] byteKey, char[] charKey, int[] intKey, Object[] out)
                    throws Throwable {
                // When keyChars is non-null, each table char is first passed through a reflective
                // mapping method; the shift then comes from seedValue through another reflective
                // call.
                int unusedParity = 2 % 2;
                DecodeState state = new DecodeState();
                char[] table = keyChars;
                Throwable error;
                decode: {
                    if (table != null) {
                        int tableStep = stepCounter + 111;
                        stepIndex = tableStep % 128;
                        int size;
                        char[] mapped;
                        int position;
                        if (tableStep % 2 == 0) {
                            size = table.length;
                            mapped = new char[size];
                            position = 1;
                        } else {
                            size = table.length;
                            mapped = new char[size];
                            position = 0;
                        }
                        for (; position < size; position++) {
                            char c = table[position];
                            char mappedChar;
                            try {
                                Object[] args = {(int) c};
                                Object method = ReflectionCache.methodCache.get(398342046);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass(10
                                            - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            (ViewConfiguration.getTouchSlop() >> 8) + 74,
                                            (char) (31281 - TextUtils.lastIndexOf("", '0', 0))))
                                            .getMethod("", int.class);
                                    ReflectionCache.methodCache.put(398342046, method);
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mapped[position] = mappedChar;
                        }
                        table = mapped;
                    }
                    int seed = seedValue;
                    int shift;
                    try {
                        Object[] args = {seed};
                        Object method = ReflectionCache.methodCache.get(-648424628);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            int first = 4 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int second = 1435 - View.getDefaultSize(0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class targetClass = (Class) ReflectionCache.loadClass(first, second,
                                    (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                            byte base = (byte) (tableLength | 0x11);
                            byte index = (byte) 0;
                            Object[] name = new Object[1];
                            decodeBytes(base, index, (byte) index, name);
                            method = targetClass.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-648424628, method);
                        }
                        shift = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    // useByteKey is set true in the static block, so this branch runs: the key is
                    // read from its last byte back, so output char 0 comes from byteKey[length -
                    // 1], offset into the table and reduced by shift.
                    if (useByteKey) {
                        state.length = byteKey.length;
                        char[] result = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            result[state.index] = (char) (table[byteKey[state.length - 1
                                    - state.index] + offset] - shift);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(-1829869348);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass(TextUtils.getOffsetAfter("",
                                            0) + 4, 1489 - TextUtils.getOffsetAfter("", 0),
                                            (char) (-1 - TextUtils.indexOf("", '0', 0)));
                                    byte base = (byte) emptyBytes[1];
                                    byte index = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeBytes(base, index, (byte) index, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1829869348,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                        out[0] = new String(result);
                        return;
                    }
                    if (reverseEnabled) {
                        state.length = charKey.length;
                        char[] result = new char[state.length];
                        state.index = 0;
                        while (state.index < state.length) {
                            result[state.index] = (char) (table[charKey[state.length - 1
                                    - state.index] - offset] - shift);
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(-1829869348);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass(4 - Color.red(0),
                                            (KeyEvent.getMaxKeyCode() >> 16) + 1489,
                                            (char) (ViewConfiguration.getEdgeSlop() >> 16));
                                    byte base = (byte) emptyBytes[1];
                                    byte index = (byte) 0;
                                    Object[] name = new Object[1];
                                    decodeBytes(base, index, (byte) index, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1829869348,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                        String decoded = new String(result);
                        int endStep = stepIndex + 63;
                        stepCounter = endStep % 128;
                        int endParity = endStep % 2;
                        out[0] = decoded;
                        return;
                    }
                    state.length = intKey.length;
                    char[] result = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        result[state.index] = (char) (table[intKey[state.length - 1
                                - state.index] - offset] - shift);
                        state.index++;
                    }
                    out[0] = new String(result);
                    return;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            @Override
            public void onClick(View view) {
                // The label is the reader's display name, URL-encoded with a decoded charset name;
                // when the settings are missing or encoding fails, a decoded fallback label is
                // used instead.
                try {
                    int unusedParity = 2 % 2;
                    String label;
                    encoded: {
                        Exception error;
                        failed: {
                            ReaderSettings profile;
                            checked: {
                                try {
                                    profile = MaterialModernHistoryDetailFragment.this.loginData.readerSettings;
                                    if (profile == null) {
                                        NullChecks.throwUninitialized("");
                                        profile = null;
                                        break checked;
                                    }
                                } catch (Exception e) {
                                    error = e;
                                    break failed;
                                }
                                int checkStep = slotIndexB + 75;
                                slotIndexA = checkStep % 128;
                                if (checkStep % 2 == 0) {
                                    try {
                                        throw null;
                                    } catch (Exception e) {
                                        error = e;
                                        break failed;
                                    }
                                }
                            }
                            try {
                                // URLEncoder.encode with a charset name throws
                                // UnsupportedEncodingException for an unknown name, which sends
                                // control to the fallback path.
                                String name = profile.getDisplayName();
                                int charsetOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
                                byte[] charsetKey = {};
                                Object[] charset = new Object[1];
                                decodeKeyed(charsetOffset, charsetKey, null, null, charset);
                                label = URLEncoder.encode(name, ((String) charset[0]).intern());
                                break encoded;
                            } catch (Exception e) {
                                error = e;
                            }
                        }
                        try {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int rotation = 12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            char[] source = {};
                            int length = 15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int delta = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 200;
                            Object[] methodName = new Object[1];
                            decodeShifted(rotation, source, length, delta, true, methodName);
                            Throwable.class.getMethod((String) methodName[0], (Class<?>[]) null)
                                    .invoke(error, (Object[]) null);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        int fallbackOffset = AndroidCharacter.getMirror('0') + 79;
                        byte[] fallbackKey = {};
                        Object[] fallback = new Object[1];
                        decodeKeyed(fallbackOffset, fallbackKey, null, null, fallback);
                        label = ((String) fallback[0]).intern();
                        int fallbackStep = slotIndexB + 19;
                        slotIndexA = fallbackStep % 128;
                        int fallbackParity = fallbackStep % 2;
                    }
                    // Locale.ENGLISH keeps a dot as the decimal separator for the coordinates, so
                    // 1.5 does not become 1,5 on devices set to a comma locale.
                    Locale locale = Locale.ENGLISH;
                    Object[] args = {MaterialModernHistoryDetailFragment.this.presenter.getHistoryOperation().getLatitude(),
                            MaterialModernHistoryDetailFragment.this.presenter.getHistoryOperation().getLongitude(), label};
                    int formatOffset = 127 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    byte[] formatKey = {};
                    Object[] format = new Object[1];
                    decodeKeyed(formatOffset, formatKey, null, null, format);
                    String uriText = String.format(locale, ((String) format[0]).intern(), args);
                    int actionOffset = 127 - KeyEvent.normalizeMetaState(0);
                    byte[] actionKey = {};
                    Object[] action = new Object[1];
                    decodeKeyed(actionOffset, actionKey, null, null, action);
                    String intentAction = ((String) action[0]).intern();
                    Uri uri = Uri.parse(uriText);
                    IntentExtensionsKt.tryStartActivity(new Intent(intentAction, uri),
                            MaterialModernHistoryDetailFragment.this.requireContext(), true, R.string.action_view_map);
                    int endStep = slotIndexA + 91;
                    slotIndexB = endStep % 128;
                    if (endStep % 2 != 0) {
                        int crash = 52 / 0;
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            static void initHashCache() {
                hashCachedA = 0x61cd66b2;
            }

            // Builds a string from the byte table into out[0].
            private static void decodeBytes(short base, byte index, short count, Object[] out) {
                // The first byte is base + 72 and each later one is the previous minus the next
                // table byte; with count 0 only the first byte is written and no table byte is
                // read. new String(bytes, 0) puts each byte in the low half of a char with a zero
                // high byte.
                int position = index * 3 + 4;
                int length = count * 2 + 1;
                int value = base + 72;
                byte[] data = emptyBytes;
                byte[] result = new byte[length];
                int written;
                if (data == null) {
                    int next = position;
                    next++;
                    value += -position;
                    position = next;
                    written = 0;
                } else {
                    written = 0;
                }
                while (true) {
                    int next = written + 1;
                    result[written] = (byte) value;
                    if (next == length) {
                        out[0] = new String(result, 0);
                        return;
                    }
                    byte step = data[position];
                    position++;
                    value += -step;
                    written = next;
                }
            }

            // Rethrows any throwable without declaring it.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The generic cast is erased at run time, so any throwable passes through
                // unchecked.
                throw (T) thrown;
            }
        });
        int step = sequenceCounter + 75;
        sequenceIndex = step % 128;
        int parity = step % 2;
    }
    static int flowParity;

	private TextView productsDetailView;
    private View billContainer;
    private LinearLayout productsContainer;
    private TextView subtotalText;
    private LinearLayout saleDetailsContainer;
    private LinearLayout extraDetailsContainer;

	@Override
	public void cleanViews() {
        // Clears the sale and extra detail rows so a second initializeViews, as in
        // goToCashAnnulationDescription, does not append duplicates; product rows are cleared by
        // addProductsDetails itself.
        saleDetailsContainer.removeAllViews();
		extraDetailsContainer.removeAllViews();
	}

	@Override
	public void addExtraDetail(Spannable label, String value, int icon) {
		// Colour 0 means keep the layout's text colour, and null means no click handler.
		addExtraDetail(label, value, icon, 0, null);
	}

	@Override
	public void addExtraDetail(Spannable label, String value, String imageUrl) {
		Typeface varela = RobotoTypefaceProvider.getTypeface(getContext(), 1);
		View extraLayout = getLayoutInflater().inflate(R.layout.modern_history_detail_extra_layout_2, null);
		TextView textView1 = (TextView) extraLayout.findViewById(R.id.textView1);
		TextView textView2 = (TextView) extraLayout.findViewById(R.id.textView2);
		ImageView imageView = (ImageView) extraLayout
				.findViewById(R.id.imageView);

		textView1.setTypeface(varela);
		textView2.setTypeface(varela);

		// A null or empty label or value hides its view, so a row may show only one side.
		if (label == null || label.length() == 0) {
			textView1.setVisibility(View.GONE);
		} else {
			textView1.setText(label);
		}

		if (value == null || value.length() == 0) {
			textView2.setVisibility(View.GONE);
		} else {
			textView2.setText(value);
		}

		// A null or empty URL hides the image instead of starting a load.
		if (imageUrl == null || imageUrl.isEmpty()) {
			imageView.setVisibility(View.GONE);
		} else {
			Picasso.get()
					.load(imageUrl)
					.into(imageView);
		}

		extraDetailsContainer.addView(extraLayout);
	}

	@Override
	public void addExtraDetail(Spannable label, String value, int icon,
			int valueColor, View.OnClickListener valueClickListener) {
		Typeface varela = RobotoTypefaceProvider.getTypeface(getContext(), 1);
		View extraLayout = getLayoutInflater().inflate(R.layout.modern_history_detail_extra_layout, null);
		TextView textView1 = (TextView) extraLayout.findViewById(R.id.textView1);
		TextView textView2 = (TextView) extraLayout.findViewById(R.id.textView2);
		ImageView imageView = (ImageView) extraLayout
				.findViewById(R.id.imageView);

		textView1.setTypeface(varela);
		textView2.setTypeface(varela);

		// 0 is the no-override value here, so a fully transparent colour cannot be requested.
		if (valueColor != 0) {
			textView2.setTextColor(valueColor);
		}

		if (valueClickListener != null) {
			textView2.setOnClickListener(valueClickListener);
		}

		if (label == null || label.length() == 0) {
			textView1.setVisibility(View.GONE);
		} else {
			textView1.setText(label);
		}

		if (value == null) {
			textView2.setVisibility(View.GONE);
		} else if (value.length() == 0) {
			textView2.setVisibility(View.GONE);
		} else {
			textView2.setText(value);
		}

		if (icon == 0) {
			// No icon to display, hiding the view
			imageView.setVisibility(View.GONE);
		} else {
			imageView.setImageResource(icon);
		}

		extraDetailsContainer.addView(extraLayout);
	}

	@Override
	public void addOriginalSale() {
		View extraLayout = getLayoutInflater().inflate(
                R.layout.history_sale_description_original_sale, null);
		// Tapping the row opens the original sale through dispatch case 2.
		extraLayout.setOnClickListener(v -> goToOriginalSale());
		extraDetailsContainer.addView(extraLayout);
	}

	@Override
	public void openRefundDetail(HistoryOperation operation) {
		// The refund's own id goes to dispatch case 2, so it is looked up in operationsById just
		// like an original sale.
		int operationId = operation.getId();
		// Delegates to the member selected by these keys
		dispatch(new Object[]{this, operationId}, -1415697781, 1415697783, operationId);
	}

	@Override
	public void onHistoryChanged(int modifiedSaleDisplayNumber) {
		// Reports to the host found by case 1; the display number is not passed on.
		HistoryDetailListener parent = (HistoryDetailListener) dispatch(new Object[]{this},
				-736736430, 736736431, System.identityHashCode(this));
		if (parent != null) {
			parent.onHistoryChanged();
		}
	}

	@Override
	public void addProductsDetails(Collection<HistoryProduct> products, String currencyCode) {
		// Clean existing items
		productsContainer.removeAllViews();
        if (DefaultCurrencyProvider.getInstance().hasCurrencyWithCode(currencyCode)) {
            DefaultCurrencyProvider.getInstance().getCurrencyFor(currencyCode);
        }
		// Add item views
		for (HistoryProduct product : products) {
			// Rows are added in the collection's iteration order.
			View itemView = createItemView(product);
			productsContainer.addView(itemView);
		}
	}

	@Override
	public void addDiscountsDetails(List<Discount> discounts) {
		// Discount rows go into the same container as products without clearing it, so this must
		// run after addProductsDetails, whose reset would otherwise remove them.
		for (Discount discount : discounts) {
			View itemView = createDiscountItem(discount);
			productsContainer.addView(itemView);
		}
	}

    @Override
    public void addBillingDetail(Publisher bill) {
        // No bill hides the whole billing block.
        if (bill == null) {
            billContainer.setVisibility(View.GONE);
        } else {
            billContainer.setVisibility(View.VISIBLE);
            // The bill views are looked up inside the container on each call rather than cached.
            AppCompatTextView billNumber = (AppCompatTextView) billContainer.findViewById(R.id
                    .billNumber);
            // A missing or empty bill name falls back to the generic electronic bill label.
            if (bill.name != null && !bill.name.isEmpty()) {
                billNumber.setText(getString(R.string.bill_number_).concat(bill.name));
            } else {
                billNumber.setText(R.string.electronic_bill);
            }
            if (bill.url != null && !bill.url.isEmpty()) {
                View shareBill = billContainer.findViewById(R.id.shareView);
                shareBill.setOnClickListener(v -> onBillShareClicked(bill));
            } else {
                // Hide the share button if the receipt url is empty
                billContainer.findViewById(R.id.shareView).setVisibility(View.GONE);
            }
            BillStateTextView billState = (BillStateTextView) billContainer
                    .findViewById(R.id.billStateView);
            billState.setBillStatus(bill.billStatus, false);
        }
    }

    final void onBillShareClicked(Publisher bill) {
        // Logs the share tap, then, only while attached to an activity, shows a dialog that
        // carries the bill URL as its reference.
        AnalyticsLogger logger = analyticsLogger.getValue();
        // Texts are stored encoded and decoded at runtime
        Object[] eventName = new Object[1];
        decodeString(12 - (ViewConfiguration.getFadingEdgeLength() >> 16), TextUtils.getTrimmedLength("") + 247,
                true, 6 - TextUtils.getTrimmedLength(""), new char[]{}, eventName);
        logger.logEvent(
				new CustomEvent(((String) eventName[0]).intern(), new Bundle())
		);
        if (getActivity() != null) {
            DialogBuilder.Builder builder = DialogBuilder.Builder.with(getActivity());
            Object[] title = new Object[1];
            decodeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 10, new char[]{}, title);
            DialogBuilder.Builder titledBuilder = builder.setTitle(((String) title[0]).intern());
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            Object[] message = new Object[1];
            decodeString(17 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), View.MeasureSpec.getSize(0) + 241,
                    false, 59 - AndroidCharacter.getMirror('0'), new char[]{}, message);
            titledBuilder
                    .setMessage(((String) message[0]).intern())
                    .setReference(bill.url)
                    .show();
        }
	}
	
	private View createDiscountItem(Discount discount) {
		View view = getLayoutInflater().inflate(
				R.layout.modern_history_detail_item, null);
		Typeface varela = RobotoTypefaceProvider.getTypeface(getContext(), 3);
		Typeface varelaLight = RobotoTypefaceProvider.getTypeface(getContext(), 1);
		ImageView imageViewItem = (ImageView) view
				.findViewById(R.id.imageViewItem);
		TextView textViewName = (TextView) view
				.findViewById(R.id.textViewName);
		TextView textViewPrice = (TextView) view
				.findViewById(R.id.textViewPrice);
		TextView textViewPercentageAmount = (TextView) view
				.findViewById(R.id.textViewPercentageAmount);
		TextView textViewDescription = (TextView) view
				.findViewById(R.id.textViewDescription);
		textViewDescription.setVisibility(View.GONE);
		textViewName.setTypeface(varela);
		textViewPrice.setTypeface(varela);
		textViewName.setText(discount.getName());
		// Percentage discounts show the computed money amount with a decoded DecimalFormat pattern
		// plus a second line with the percentage; fixed discounts show their own amount string and
		// hide that line.
		if (discount.getType() == BundleKeys.DiscountType.PERCENTAGE) {
			double calculatedDiscount = calculateDiscountAmount(discount);
			int patternOffset = ExpandableListView.getPackedPositionChild(0L) + 6;
			int patternKey = (byte) KeyEvent.getModifierMetaStateMask() + 186;
			long threadTime = SystemClock.currentThreadTimeMillis();
			Object[] pattern = new Object[1];
			decodeString(patternOffset, patternKey, true,
					4 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), new char[]{}, pattern);
			// DecimalFormat uses the default locale's symbols for the separators.
			NumberFormat format = new DecimalFormat(((String) pattern[0]).intern());
			Object[] pricePrefix = new Object[1];
			decodeChars(Color.rgb(0, 0, 0) + 16777218, new char[]{'\u54ff', '\u4307'}, pricePrefix);
			textViewPrice.setText(((String) pricePrefix[0]).intern()
					.concat(String.valueOf(format.format(calculatedDiscount))));
			textViewPercentageAmount.setTypeface(varelaLight);
			Object[] amountPrefix = new Object[1];
			decodeChars(-ExpandableListView.getPackedPositionChild(0L), new char[]{'\ue4de', '\u1772'}, amountPrefix);
			StringBuilder amountText = new StringBuilder()
					.append(((String) amountPrefix[0]).intern())
					.append(discount.getDiscountAmountAsString());
			Object[] amountSuffix = new Object[1];
			decodeString(1 - (ViewConfiguration.getPressedStateDuration() >> 16), 181 - KeyEvent.getDeadChar(0, 0),
					false, 1 - (ViewConfiguration.getTouchSlop() >> 8), new char[]{'\0'}, amountSuffix);
            textViewPercentageAmount.setText(amountText.append(((String) amountSuffix[0]).intern()).toString());
			textViewPercentageAmount.setVisibility(View.VISIBLE);
		} else {
			textViewPrice.setText(discount.getDiscountAmountAsString());
			textViewPercentageAmount.setVisibility(View.GONE);
		}

		// Every discount row uses the same icon.
		Drawable drawable = ResourcesCompat.getDrawable(getContext().getResources(),
				R.drawable.icn_discount, null);

		imageViewItem.setImageDrawable(drawable);
		return view;
	}

	private double calculateDiscountAmount(Discount targetDiscount) {
		// Percentage discounts compound in list order on a running total that starts at the
		// product subtotal. Example: subtotal 200 with 10% then 5%: the first removes 20, leaving
		// 180, and the second removes 9. Fixed discounts are skipped, the target is matched by
		// reference, and a target not in the list gives 0.
		double originalSubtotal = getSubtotal();
		double runningTotal = originalSubtotal;
		for (Discount discount : presenter.getHistoryOperation().getAppliedDiscounts()) {
			if (discount.getType() == BundleKeys.DiscountType.PERCENTAGE) {
				double priceAfterDiscount = runningTotal * (1 - (discount.getValue() / 100.0));
				if (discount == targetDiscount) {
					return runningTotal - priceAfterDiscount;
				}
				runningTotal = priceAfterDiscount;
			}
		}
		return 0;
	}

	private double getSubtotal() {
		// Sums the amounts in the operation's product map; an empty map gives 0.0.
		double itemsPrices = 0.0;
		for (HistoryProduct product : presenter.getHistoryOperation()
				.getHistorySaleProducts().values()) {
			itemsPrices += product.amount;
		}
		return itemsPrices;
	}

	@Override
	public void hideProductsDetail() {
		productsDetailView.setVisibility(View.GONE);
	}

	@Override
	public void addExtraInfo(String label, String value) {
		Typeface varela = RobotoTypefaceProvider.getTypeface(getContext(), 1);
		View detailLayout = getLayoutInflater().inflate(R.layout.history_sale_description_sale_detail, null);
		TextView textView1 = (TextView) detailLayout.findViewById(R.id.textView1);
		textView1.setTypeface(varela);
		textView1.setText(label);
		TextView textView2 = (TextView) detailLayout.findViewById(R.id.textView2);
		textView2.setTypeface(varela);
		textView2.setText(value);
		saleDetailsContainer.addView(detailLayout);
	}

	@Override
	public void setSubtotalText(String subtotal) {
		// subtotalText is the subtotal amount view aliased in bindViews.
		subtotalText.setText(subtotal);
	}

    static int stateCounter;
    static int stateCounterMirror;




    private TextView resumeView;
    private LinearLayout dccLayout;
    private TextView dccRateText;
    private View extraView;
    private PrinterInstructionsNavigation printerInstructionsNavigation = (PrinterInstructionsNavigation) ServiceLocator.get(PrinterInstructionsNavigation.class);
    private final Lazy<SignatureIntentSource> signatureNavigation = ServiceLocator.lazyGet(SignatureIntentSource.class);

    @Override
    public void setInstallmentsCost(String installmentsCost) {
        // amountText was bound to the installments cost amount view, despite its name.
        amountText.setText(installmentsCost);

    }

    @Override
    public void hideSubtotal() {

        subtotalLayout.setVisibility(View.GONE);

    }

    @Override
    public void hideInstallmentsCost() {
        installmentsCostLayout.setVisibility(View.GONE);
    }
    @Override
    public void hideResume() {

        resumeView.setVisibility(View.GONE);

    }

    @Override
    public void setTotalText(String totalText) {
        this.totalText.setText(totalText);

    }

    @Override
    public void setTotalDcc(String totalText, String taxAsText) {
        // The DCC block becomes visible; dccRateText is the DCC total amount view and receives the
        // tax text.
        dccLayout.setVisibility(View.VISIBLE);
        dccAmountText.setText(totalText);
        dccRateText.setText(taxAsText);
    }

    @Override
    public void stopLoading() {
        loadingPopUp.hide();

    }

    @Override
    public void startLoading() {
        // Guarded so repeated calls do not show the popup twice; stopLoading hides it
        // unconditionally.
        if (!loadingPopUp.isShowed()) {
            loadingPopUp.show();
        }
    }

    @Override
    public void updateMenu() {
        // Invalidating makes the activity call onCreateOptionsMenu again, which re-runs
        // updateMenu(Menu) with the presenter's current refund and annulment state.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void showDefaultPrintingErrorDialog() {
        showMessageDialog(getString(R.string.printer_generic_error_title), getString(R.string.printer_generic_error_content));
    }

    @Override
    public void showNoPaperPrintingErrorDialog() {
        // The instructions button opens the printer guide; the dismiss button's lambda goes
        // through dispatch with key sum 3, which returns Terminated.INSTANCE.
        new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING)
                .setTitle(R.string.printer_no_paper_error_title)
                .setContentText(R.string.printer_no_paper_error_content)
                .addButton(R.string.printer_no_paper_instructions_button, GenericAlertDialog.ButtonStyle.NORMAL, () -> {
                    startActivity(printerInstructionsNavigation.getPrinterInstructionsIntent(false).build(requireContext()));
                    TransitionHelper.inToUpTransition(requireActivity());
                    return Terminated.INSTANCE;
                })
                .addButton(R.string.understood, GenericAlertDialog.ButtonStyle.DISMISS,
                        () -> (Unit) dispatch(new Object[0], -1060893899, 1060893902, (int) System.currentTimeMillis()))
                .build(requireContext()).show();
    }

    private static Object terminatedResult(Object[] args) {
        return Terminated.INSTANCE;
    }

    @Override
    public void showRemotePrintingErrorDialog() {
        showMessageDialog(getString(R.string.internal_error_title), getString(R.string.internal_error_content_single_line));
    }

    @Override
    public void showError(String message) {
        showMessageDialog(getString(R.string.dialog_error_title), message);
    }

    private void showMessageDialog(String title, String message) {
        if (getActivity() != null) {

            String string1 = getString(R.string.ok);

            // The volume sign term and the touch slop shifted by 8 are both 0, so the dialog's
            // extra and its tag are decoded with the same length of 16.
            float minVolume = AudioTrack.getMinVolume();
            char[] cs = new char[]{'\ua3dc', '\u4ea4', '\ub68b', '\u1e73', '\u2e3e', '\u1a41', '\ub737', '\u800f', '\u93b2',
                    '\u81b7', '\uafa9', '\ud71c', '\u444c', '\uf5c2', '\uc38c', '\u893f'};
            Object[] objArray2 = new Object[1];
            decryptString((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 16, cs, objArray2);
            DialogFragment materialAlertDialogFragment = MaterialAlertDialogFragment.newInstance(title, message, string1, "", ((String) objArray2[0]).intern());
            char[] cs2 = new char[]{'\ua3dc', '\u4ea4', '\ub68b', '\u1e73', '\u2e3e', '\u1a41', '\ub737', '\u800f', '\u93b2',
                    '\u81b7', '\uafa9', '\ud71c', '\u444c', '\uf5c2', '\uc38c', '\u893f'};
            Object[] objArray3 = new Object[1];
            decryptString((ViewConfiguration.getWindowTouchSlop() >> 8) + 16, cs2, objArray3);
            materialAlertDialogFragment.show(getChildFragmentManager(), ((String) objArray3[0]).intern());
        }
    }

    @Override
    public void goToLogin() {
        authService.getValue().expireSession();
    }

    @Override
    public void showNetworkProblemDialog() {
        if (getActivity() != null) {

            String string1 = getString(R.string.error_conexion_title);
            String string2 = getString(R.string.error_conexion_message);
            String string3 = getString(R.string.ok);

            char[] cs = new char[]{'\ua3dc', '\u4ea4', '\ub68b', '\u1e73', '\u2e3e', '\u1a41', '\ub737', '\u800f', '\u93b2',
                    '\u81b7', '\uec31', '\u327c', '\u1415', '\u9afc', '\u515d', '\u1011', '\u9eb2', '\u561b', '\uc38c',
                    '\u893f', '\ub0a6', '\ua1cb'};
            // getPackedPositionType(0) is 0 and lastIndexOf on an empty string is -1, so both
            // decode calls here get length 21.
            Object[] objArray = new Object[1];
            decryptString(21 - ExpandableListView.getPackedPositionType(0L), cs, objArray);
            DialogFragment materialAlertDialogFragment = MaterialAlertDialogFragment.newInstance(string1, string2, string3, "", ((String) objArray[0]).intern());
            char[] cs2 = new char[]{'\ua3dc', '\u4ea4', '\ub68b', '\u1e73', '\u2e3e', '\u1a41', '\ub737', '\u800f', '\u93b2',
                    '\u81b7', '\uec31', '\u327c', '\u1415', '\u9afc', '\u515d', '\u1011', '\u9eb2', '\u561b', '\uc38c',
                    '\u893f', '\ub0a6', '\ua1cb'};
            Object[] objArray2 = new Object[1];
            decryptString(20 - TextUtils.lastIndexOf("", '0', 0, 0), cs2, objArray2);
            materialAlertDialogFragment.show(getChildFragmentManager(), ((String) objArray2[0]).intern());
        }
    }

    void showDefaultErrorDialog() {
        // Title and message come from the operation's refund reason when it has them, else from
        // the different-platform texts, so operation must be set.
        new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.DEFAULT)
                .setTitle(resolveErrorTitle())
                .setContentText(resolveErrorMessage())
                .addButton(R.string.understood, GenericAlertDialog.ButtonStyle.NORMAL,
                        () -> Terminated.INSTANCE)
                .build(requireContext()).show();
    }


    private String resolveErrorMessage() {
        // Each field falls back on its own, so a reason with a title but no message mixes server
        // and local text.
        if (operation.getRefundReason() != null && operation.getRefundReason().getMessage() != null) {
            return operation.getRefundReason().getMessage();
        }
        return getString(R.string.dialog_different_platform_description);
    }

    private String resolveErrorTitle() {
        if (operation.getRefundReason() != null && operation.getRefundReason().getTitle() != null) {
            return operation.getRefundReason().getTitle();
        }
        return getString(R.string.dialog_different_platform_title);

    }


    @Override
    public void goToCashAnnulationDescription() {
        // After a cash annulment the views are rebuilt from the presenter, the menu refreshed
        // while attached, and the host told the history changed.
        presenter.initializeViews();
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
        HistoryDetailListener listener = (HistoryDetailListener)

                dispatch(new Object[]{MaterialModernHistoryDetailFragment.this}, -736736430, 736736431, System.identityHashCode(this));
        if (listener != null) {
            listener.onHistoryChanged();
        }
    }

    @Override
    public void goToSendReceiptViewFor(String currentLastEmail, int idOfOperationToSend, Integer refundOrAnnulment, Double amountToShow) {
        // The whole login data object, last email and operation id go as extras; the amount is
        // formatted in the operation's currency only when given.
        Intent sendReceiptActivity = new Intent(getContext(), SendReceiptActivity.class);
        sendReceiptActivity.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        sendReceiptActivity.putExtra(Constants.KEY_LAST_EMAIL_USED, currentLastEmail);
        sendReceiptActivity.putExtra(Constants.KEY_HISTORY_OPERATION_ID, idOfOperationToSend);
        if(amountToShow != null) {
            sendReceiptActivity.putExtra(Constants.KEY_AMOUNT, MaterialMoneyHelper.asString(new MaterialMoney(amountToShow.doubleValue(), DefaultCurrencyProvider.getInstance().getCurrencyFor(operation.getCurrencyCode()))));
        }
        // Code 2 sets the annulment flag and 1 the refund flag; null leaves both extras out, and
        // any other number writes both as false.
        if (refundOrAnnulment != null) {
            sendReceiptActivity.putExtra(Constants.MATERIAL_KEY_IS_ANNULMENT, 2 == refundOrAnnulment);
            sendReceiptActivity.putExtra(Constants.MATERIAL_KEY_IS_REFUND, 1 == refundOrAnnulment);
        }
        startActivity(sendReceiptActivity);
        TransitionHelper.inToUpTransition(getActivity());
    }

    @Override
    public void goToHtmlView(String renderedHtml) {
        Intent receiptView = new Intent(getContext(), ReceiptHTMLActivity.class);
        char[] cs = new char[]{'\u27db', '\u326d', '\u9ac4', '\ua091', '\ucb1d', '\uc54c', '\ub388', '\u5b52', '\ueaaa',
                '\u043c', '\u286e', '\ufa69'};
        Object[] objArray = new Object[1];
        // Pressed-state duration shifted by 16 is 0, so the extra key has length 12.
        decryptString(12 - (ViewConfiguration.getPressedStateDuration() >> 16), cs, objArray);
        receiptView.putExtra(((String) objArray[0]).intern(), renderedHtml);
        startActivity(receiptView);
        TransitionHelper.inToUpTransition(getActivity());

    }

    @Override
    public void goToSignRefundView(MaterialSignatureRequest signatureRequest) {
        // The result returns to onActivityResult under code 3.
        startActivityForResult(signatureNavigation.getValue().createIntent(signatureRequest).build(requireContext()), 3);
        TransitionHelper.doTransitionWith(requireActivity(), TransitionHelper.TRANSITION.FORWARD);
    }

    @Override
    public void goToSendReceiptBySms(ShareableLink shareableLink) {
        SmsLauncher shareLinkSender = SmsLauncher.INSTANCE;
        shareLinkSender.sendSms(this, shareableLink.getMessage());
    }

    private static char separatorCharA;
    private static int cachedKeyA;
    private static int cachedKeyB;
    private static char separatorCharI;
    private static long cachedKeyLong;
    private static char cachedKeyChar;
    private static char separatorCharL;
    private static char separatorCharG;
    static int stateIndex;
    View rootView;
    private FrameLayout snackbarContainer;
    private View anchorView;
    /**
     * Set while a receipt loads and cleared by the snackbar's own action.
     */
    private Snackbar loadingSnackbar;
    private isScaling<ResultHandler> resultHandlerProvider = InstallmentsFragment.JCERSAPublicKey(ResultHandler.class);
    /**
     * Cleared at the start of each load; when it is set as a download finishes, the file is not
     * printed.
     */
    private boolean receiptSharePending = false;

    @Override
    public void goToSendReceiptByWhatsapp(int paymentId) {
        int i = 2 % 2;
        // Launches through the launcher registered at construction, with null meaning default
        // launch options.
        receiptShareLauncher.launch(new ReceiptShareRequest(paymentId), null);
        TransitionHelper.fadeInFadeOut(getActivity());
        int i3 = sequenceIndex + 31;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onReceiptDownloaded(File file) {
        int i = 2 % 2;
        int i2 = stateIndex + 69;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // With the flag set or no activity, the flag is cleared and nothing prints; otherwise the
        // file prints only while the fragment is added.
        if (receiptSharePending || getActivity() == null) {
            receiptSharePending = false;
        } else {
            int i3 = stateIndex + 73;
            sequenceIndex = i3 % 128;
            int i4 = i3 % 2;
            if (isAdded()) {
                if (getActivity() != null) {
                    PdfSharer.printPdfFile(file, getActivity());
                }
                return;
            } else {
                receiptSharePending = false;
            }
        }
        int i5 = stateIndex + 47;
        sequenceIndex = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public void shareReceipt(File file) {
        try {
            int i = 2 % 2;
            int i2 = sequenceIndex + 85;
            stateIndex = i2 % 128;
            try {
                if (i2 % 2 == 0) {
                    PdfSharer.sharePdfFile(file, getActivity());
                } else {
                    PdfSharer.sharePdfFile(file, getActivity());
                    throw null;
                }
            } catch (Exception e) {
                // The method invoked on the failure is looked up by its decoded name
                try {
                    char[] encoded = {};
                    int key = -410477072 - TextUtils.indexOf("", '0', 0, 0);
                    char[] alphabet = {};
                    char seed = (char) (35198 - TextUtils.indexOf("", '0'));
                    char[] mask = {};
                    Object[] methodName = new Object[1];
                    decryptCipherText(encoded, key, alphabet, seed, mask, methodName);
                    Throwable.class.getMethod((String) methodName[0], null).invoke(e, null);
                } catch (Throwable invocationError) {
                    Throwable cause = invocationError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invocationError;
                }
                // On failure the user sees a toast with a decoded message; 1 is Toast.LENGTH_LONG.
                FragmentActivity activity = getActivity();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The zoom controls timeout is positive, so the message length is 37.
                int messageLength = 38 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                char[] encodedMessage = {};
                Object[] message = new Object[1];
                decodeText(messageLength, encodedMessage, message);
                Toast.makeText(activity, ((String) message[0]).intern(), 1).show();
                int i4 = sequenceIndex + 105;
                stateIndex = i4 % 128;
                if (i4 % 2 != 0) {
                    int i5 = 32 / 0;
                }
                return;
            }
            int i6 = stateIndex + 61;
            sequenceIndex = i6 % 128;
            if (i6 % 2 == 0) {
                int i7 = 94 / 0;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onLoadingReceipt() {
        int i = 2 % 2;
        // The pending flag is reset at the start of each load, and -2 is
        // Snackbar.LENGTH_INDEFINITE, so the snackbar stays until dismissed.
        receiptSharePending = false;
        int messageLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 21;
        char[] encodedMessage = {};
        Object[] message = new Object[1];
        decodeText(messageLength, encodedMessage, message);
        loadingSnackbar = Snackbar.make(snackbarContainer, ((String) message[0]).intern(), -2);
        // MeasureSpec mode of 0 is 0 and black is 0xFF000000, which is -16777216, so the offset is
        // 8, the key 239 and the start 3.
        int actionOffset = View.MeasureSpec.getMode(0) + 8;
        int actionKey = Color.rgb(0, 0, 0) + 16777455;
        int actionStart = TextUtils.getOffsetBefore("", 0) + 3;
        char[] encodedAction = {};
        Object[] action = new Object[1];
        decryptString(actionOffset, actionKey, true, actionStart, encodedAction, action);
        MaterialModernHistoryDetailFragment fragment = this;
        // The action dismisses the snackbar, clears the field and updates the pending flag through
        // the static helpers.
        loadingSnackbar.setAction(((String) action[0]).intern(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaterialModernHistoryDetailFragment.getLoadingSnackbar(fragment).dismiss();
                MaterialModernHistoryDetailFragment.clearLoadingSnackbar(fragment);
                MaterialModernHistoryDetailFragment.updateReceiptSharePending(fragment);
            }
        });
        loadingSnackbar.setActionTextColor(ResourcesCompat.getColor(getResources(), R.color.z_white, null));
        loadingSnackbar.show();
        int i2 = stateIndex + 107;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onReceiptLoaded() {
        int i = 2 % 2;
        // Dismisses but keeps the reference, so a later call dismisses the same snackbar again.
        if (loadingSnackbar != null) {
            int i2 = stateIndex + 51;
            sequenceIndex = i2 % 128;
            int i3 = i2 % 2;
            loadingSnackbar.dismiss();
            int i4 = sequenceIndex + 113;
            stateIndex = i4 % 128;
            int i5 = i4 % 2;
        }
    }

    @Override
    public void onBackPressed() {
        int i = 2 % 2;
        int i2 = stateIndex + 105;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            boolean showed = loadingPopUp.isShowed();
            int i3 = 84 / 0;
            if (showed) {
                return;
            }
        } else if (loadingPopUp.isShowed()) {
            return;
        }
        // -1 is Activity.RESULT_OK, the same result goBack reports.
        Intent intent = new Intent();
        getActivity().setResult(-1, intent);
        getActivity().finish();
        if (getResources().getBoolean(R.bool.isTablet)) {
            int i4 = sequenceIndex + 89;
            stateIndex = i4 % 128;
            if (i4 % 2 != 0) {
                TransitionHelper.outToDownTransition(getActivity());
                throw null;
            }
            TransitionHelper.outToDownTransition(getActivity());
            int i5 = sequenceIndex + 1;
            stateIndex = i5 % 128;
            if (i5 % 2 != 0) {
                throw null;
            }
        } else {
            TransitionHelper.backwardTransition(getActivity());
        }
    }

    @Override
    public void showRationale(List<String> permissions, Function0<Unit> onAllow, Function0<Unit> onDismiss) {
        int i = 2 % 2;
        // Only an allow button is added, and tapping it runs onAllow.
        new GenericAlertDialog.Builder(GenericAlertDialog.DialogType.WARNING).setTitle(R.string.location_permission_title).setContentText(getString(com.ixvaza.commonresources.R.string.mandatory_location_permission_rationale)).addButton(com.ixvaza.commonresources.R.string.allow_access, GenericAlertDialog.ButtonStyle.NORMAL, () -> {
            int i2 = 2 % 2;
            int i3 = stateIndex + 109;
            sequenceIndex = i3 % 128;
            if (i3 % 2 == 0) {
                onAllow.invoke();
                Unit unit = Unit.INSTANCE;
                throw null;
            }
            onAllow.invoke();
            return Unit.INSTANCE;
        }).build(requireContext()).show();
        int i4 = sequenceIndex + 103;
        stateIndex = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 72 / 0;
        }
    }

    /**
     * Accessor reached as dispatch case 7.
     */
    private static Object getSelectedOperation(Object[] objArr) {
        MaterialModernHistoryDetailFragment fragment = (MaterialModernHistoryDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = sequenceIndex + 27;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        HistoryOperation selectedOperation = fragment.selectedOperation;
        if (i3 != 0) {
            throw null;
        }
        return selectedOperation;
    }

    /**
     * Dispatch case 5, with args shaped as fragment and map.
     */
    private static Object setOperationsById(Object[] objArr) {
        MaterialModernHistoryDetailFragment fragment = (MaterialModernHistoryDetailFragment) objArr[0];
        HashMap<String, HistoryOperation> operationsMap = (HashMap<String, HistoryOperation>) objArr[1];
        int i = 2 % 2;
        int i2 = sequenceIndex;
        int i3 = i2 + 97;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        fragment.operationsById = operationsMap;
        int i5 = i2 + 7;
        stateIndex = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Accessor reached as dispatch case 4.
     */
    private static Object getLoginData(Object[] objArr) {
        MaterialModernHistoryDetailFragment fragment = (MaterialModernHistoryDetailFragment) objArr[0];
        int i = 2 % 2;
        int i2 = sequenceIndex;
        int i3 = i2 + 7;
        stateIndex = i3 % 128;
        int i4 = i3 % 2;
        MaterialLoginData data = fragment.loginData;
        int i5 = i2 + 25;
        stateIndex = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 46 / 0;
        }
        return data;
    }

    static void initCachedKeys() {
        cachedKeyLong = 8205551751029217665L;
        cachedKeyB = -1171367551;
        cachedKeyChar = (char) 53516;
    }

    static void initSeparators() {
        cachedKeyA = 1640644188;
        separatorCharA = (char) 26950;
        separatorCharL = (char) 61575;
        separatorCharI = (char) 42257;
        separatorCharG = (char) 41871;
    }

    @Override
    public void showSendReceiptDialog() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 17;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void showBistroDialog() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 103;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 71 / 0;
        }
    }

    @Override
    public void setMontoGravadoText(String str) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 97;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void setInvoiceText(String str) {
        int i = 2 % 2;
        int i2 = stateIndex + 19;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onHistoryOperationRetrieved(HistoryOperation historyOperation) {
        int i = 2 % 2;
        int i2 = stateIndex + 57;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 91 / 0;
        }
    }

    final void refreshDetails() {
        // Key sum 6 selects showShareReceipt, so this logs the share event and shows the share
        // sheet when it is absent.
        dispatch(new Object[]{this}, -1379556617, 1379556623, System.identityHashCode(this));
    }

    private HistoryDetailListener getDetailListener() {
        // Key sum 1 resolves the host listener.
        return (HistoryDetailListener) dispatch(new Object[]{this}, -736736430, 736736431, System.identityHashCode(this));
    }

    @Override
    public void errorRetrievingOperation(String str) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 27;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void checkPINToRefund() {
        int i = 2 % 2;
        int i2 = sequenceIndex + 65;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void checkPINToAnnulate() {
        int i = 2 % 2;
        int i2 = stateIndex + 49;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    private void handleActivityResult(Intent intent, int requestCode) {
        // Key sum 0 reaches the default case with this intent and code.
        dispatch(new Object[]{this, intent, Integer.valueOf(requestCode)}, 797486546, -797486546, requestCode);
    }

    static void advanceSequence() {
        int i = 2 % 2;
        int i2 = stateIndex + 91;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    private void updateSequence(int increment) {
        // Key sum 2 forwards the int to dispatchDetailsRequest as an operation id.
        dispatch(new Object[]{this, Integer.valueOf(increment)}, -1415697781, 1415697783, increment);
    }

    static void callPendingAction(MaterialModernHistoryDetailFragment fragment) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 93;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        fragment.performPendingAction();
        int i4 = sequenceIndex + 9;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    static void updateReceiptSharePending(MaterialModernHistoryDetailFragment fragment) {
        int i = 2 % 2;
        int i2 = stateIndex + 121;
        sequenceIndex = i2 % 128;
        fragment.receiptSharePending = i2 % 2 != 0;
    }

    static void clearLoadingSnackbar(MaterialModernHistoryDetailFragment fragment) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 119;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        // Clearing the field means onReceiptLoaded no longer dismisses this snackbar.
        fragment.loadingSnackbar = null;
        if (i3 != 0) {
            int i4 = 39 / 0;
        }
        int i5 = stateIndex + 17;
        sequenceIndex = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
    }

    static void setSelectedOperation(MaterialModernHistoryDetailFragment fragment, HistoryOperation operation) {
        int i = 2 % 2;
        int counter = stateIndex;
        int i2 = counter + 55;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        fragment.selectedOperation = operation;
        int i4 = counter + 73;
        sequenceIndex = i4 % 128;
        if (i4 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    static void assignOperationsById(MaterialModernHistoryDetailFragment fragment, HashMap map) {
        // Key sum 5 stores the map as operationsById.
        dispatch(new Object[]{fragment, map}, 340995098, -340995093, (int) System.currentTimeMillis());
    }

    static View rootViewOf(MaterialModernHistoryDetailFragment fragment) {
        int i = 2 % 2;
        int i2 = stateIndex + 17;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        View view = fragment.rootView;
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return view;
    }

    static View getAnchorView(MaterialModernHistoryDetailFragment fragment) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 25;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        View view = fragment.anchorView;
        if (i3 != 0) {
            int i4 = 46 / 0;
        }
        return view;
    }

    static Snackbar getLoadingSnackbar(MaterialModernHistoryDetailFragment fragment) {
        int i = 2 % 2;
        int i2 = sequenceIndex + 109;
        stateIndex = i2 % 128;
        int i3 = i2 % 2;
        Snackbar snackbar = fragment.loadingSnackbar;
        int i4 = stateIndex + 43;
        sequenceIndex = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 85 / 0;
        }
        return snackbar;
    }

    static MaterialLoginData loginDataOf(MaterialModernHistoryDetailFragment fragment) {
        // Key sum 4 returns the login data.
        return (MaterialLoginData) dispatch(new Object[]{fragment}, -1136994029, 1136994033, (int) System.currentTimeMillis());
    }

    static HistoryOperation selectedOperationOf(MaterialModernHistoryDetailFragment fragment) {
        // Key sum 7 returns the selected operation.
        return (HistoryOperation) dispatch(new Object[]{fragment}, 1545796374, -1545796367, (int) System.currentTimeMillis());
    }

    // Rebuilds a string from the byte table, one running value per character
    private static void decodeString(int offset, byte size, short start, Object[] result) {
        // The output length is 1 - 4 * offset, so offset must be 0 or negative: 0 gives one byte
        // and -1 gives five. The first byte is 116 - start, and each later one subtracts the table
        // byte at index, which starts at 4 - 4 * size.
        int scaledOffset = offset * 4;
        int value = 116 - start;
        byte[] table = emptyBytes;
        int index = 4 - size * 4;
        byte[] decoded = new byte[1 - scaledOffset];
        int last = 0 - scaledOffset;
        int pos = -1;
        if (table == null) {
            value = -value + last;
            index++;
            pos = -1;
        }
        while (true) {
            pos++;
            decoded[pos] = (byte) value;
            if (pos == last) {
                result[0] = new String(decoded, 0);
                return;
            }
            value = -table[index] + value;
            index++;
        }
    }

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Callers write throw rethrow(t) so the compiler sees a throw, while the erased cast lets
        // the original throwable escape unchanged.
        throw (T) thrown;
    }

    // The obfuscator's string runtime that the code above calls: the strings it would give are
    // hidden, so each throws instead of decoding.
    private static void decryptString(int start, int seed, boolean reverse, int size, char[] chars, Object[] out) {
        throw hiddenString();
    }

    private static void decryptString(int length, char[] chars, Object[] out) {
        throw hiddenString();
    }

    private static void decodeString(int length, char[] chars, Object[] out) {
        throw hiddenString();
    }

    private static void decodeString(int start, int seed, boolean reverse, int size, char[] chars, Object[] out) {
        throw hiddenString();
    }

    private static void decodeShortString(int length, char[] chars, Object[] out) {
        throw hiddenString();
    }

    private static void decodeChars(int length, char[] chars, Object[] out) {
        throw hiddenString();
    }

    private static void decodeText(int length, char[] chars, Object[] out) {
        throw hiddenString();
    }

    private static void decodeKeyedString(int start, int seed, boolean reverse, int size, char[] chars, Object[] out) {
        throw hiddenString();
    }

    private static void decodeKeyedString(char[] chars, int key, char[] table, char mask, char[] keys, Object[] out) {
        throw hiddenString();
    }

    private static void decodeStringWithKey(int start, int seed, boolean reverse, int size, char[] chars, Object[] out) {
        throw hiddenString();
    }

    private static void decryptCipherText(char[] chars, int key, char[] table, char mask, char[] keys, Object[] out) {
        throw hiddenString();
    }

    private static void decodeMethodName(byte first, byte second, byte third, Object[] out) {
        throw hiddenString();
    }

    private static void decodeName(byte first, byte second, byte third, Object[] out) {
        throw hiddenString();
    }

    private static void initStringKeys() {
        throw hiddenString();
    }

    private static void initCharKeys() {
        throw hiddenString();
    }

    // Two members that only the never-called updateLayout() / callPendingAction() name: they have no
    // body, so each throws.
    private void setViewTopMarginAndGravity() {
        throw new UnsupportedOperationException("not in the first commit: setViewTopMarginAndGravity");
    }

    private void performPendingAction() {
        throw new UnsupportedOperationException("not in the first commit: performPendingAction");
    }

    private static UnsupportedOperationException hiddenString() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
