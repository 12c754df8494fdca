/*
 * Shows the screen that follows a completed payment: the total, an optional approval code and a
 * row of ways to share the receipt. onCreate reads the sale data from the launching intent and
 * then does one of two things. It either starts the presenter's redirect intent and finishes, or
 * it inflates the layout, builds a two-group slide animation and, on a fresh default flow, opens
 * SuccessPagerActivity with request code 1 once the slide-in ends. Selections in
 * SharingMethodsAdapter go either to presenter calls or to local handlers, and the presenter
 * answers through the SendReceiptMVP.View methods to mark items consumed, show files or dialogs,
 * or toggle loading. The flags receiptWasSent, wentToActions and wentBackFromActions, together
 * with extrasBundle, survive recreation through onSaveInstanceState. Several actions go through
 * decodeArguments, and analytics event names and extra keys come from decodeString.
 */
package checkout.sendReceipt;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.CustomEvent;
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent;
import com.ixvaza.core.system.services.sharePdf.PdfSharer;
import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.mpossdk.databinding.ReceiptPaymentMethodBinding;
import com.ixvaza.mpossdk.databinding.ReceiptStateViewBinding;
import com.ixvaza.payments.receipt.share.ReceiptShareNavigation;
import com.ixvaza.payments.receipt.share.model.ReceiptShareRequest;
import com.ixvaza.payments.receipt.sharingmethods.SharingMethodsFilter;
import com.ixvaza.payments.receipt.sharingmethods.decorator.HorizontalDividerDecorator;
import com.ixvaza.payments.receipt.sharingmethods.ui.SharingMethodsAdapter;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.view.loading.LoadingPopUp;
import com.ixvaza.view.loading.LoadingViewInterface;
import com.ixvaza.viewutils.extensions.ActivityExtensionsKt;
import com.ixvaza.viewutils.lists.SimpleSpacingItemDecoration;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.utils.geopagos.architecture.ActivityIntentBuilder;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;

import model.MaterialMoneyHelper;

import kotlin.collections.ArraysKt;
import androidx.core.content.ContextCompat;
import support.Country;
import support.DecodeState;
import o.DimensionUtils;
import o.Event2;
import support.EventObserver;
import support.ReadOnlyLiveDataHolder;
import support.IndexHolder;
import o.IntentBuilder;
import common.LazyValue;
import o.ObservableValue;
import org.koin.core.parameter.ParametersHolder;
import o.ReaderSettings;
import o.ReceiptConfig;
import support.ReceiptOperationData;
import support.ReceiptShareResultCallback;
import support.ReflectionCache;
import androidx.activity.result.ActivityResultLauncher;
import o.RobotoTypefaceProvider;
import support.ServiceLocator;
import support.SharingConfiguration;
import o.VersionSet;
import o.SmsLauncher;
import o.ViewSlideAnimator;
import o.ThemeConfig;
import kotlin.Unit;

public class SuccessAndSendReceiptActivity extends AppCompatActivity implements SendReceiptMVP.View {
    /**
     * Static tables and seeds read by decodeString, decodeCharString and decodeByteString;
     * decodeString reads shortTable only when byteTable is null, and the static initializer fills
     * the seeds and charTable.
     */
    private static short[] shortTable;
    private static char[] charTable;
    private static final byte[] byteStringData = {};
    private static final int byteStringSeed;
    private static int decodeOffset;
    private static int decodeBase;
    private static byte[] byteTable;
    private static int decodeSeed;

    private AppCompatTextView totalText, endText, titleText, approvalNumberText, titleView;
    private AppCompatButton newSaleButton;
    private View mainLayout, receiptContentLayout, approvalVisibilityView;
    private ImageView copyCodeIcon;
    private ConstraintLayout copyCodeLayout;
    private AppCompatImageView tickImage;
    /**
     * Sale data read from the intent in onCreate; the presenter's parameter lambda reads these
     * fields, so they must be set before the first getPresenter call.
     */
    private MaterialMoney amount;
    private String authorizationCode;
    private String paymentMethod;
    private LoadingViewInterface loadingView;
    /**
     * Defaults to -1 when the launching intent has no KEY_OPERATION_ID; sent with every analytics
     * event and forwarded to the pager and the share request.
     */
    private int operationId;
    /**
     * Resolved lazily through ServiceLocator; getValue is called again at each logging site
     * instead of being cached in a field.
     */
    private LazyValue<AnalyticsLogger> analyticsLoggerHolder;
    private ViewSlideAnimator animationController;
    private LazyValue<SendReceiptMVP.Presenter> presenterHolder;
    /**
     * Set from RECEIPT_SENT_KEY in the bundle merged back from the pager; when true,
     * consumeReceiptSent marks the Email item as already used.
     */
    private boolean receiptWasSent;
    /**
     * Extras that go back and forth with SuccessPagerActivity: sent out whole in
     * openReceiptSender, merged with the pager's result in onActivityResult and saved across
     * recreation.
     */
    private Bundle extrasBundle;
    /**
     * Set by markWentToActions after the pager opens; on recreation it decides between only
     * showing the receipt and opening the pager again.
     */
    private boolean wentToActions;
    private MaterialLoginData loginData;
    /**
     * Guards runPendingAnimation so the slide-out plays once per screen, even across recreation,
     * because the flag is saved with the state.
     */
    private boolean wentBackFromActions;
    private final ThemeConfig themeConfig;
    private AppConfiguration appConfiguration;
    private SharingMethodsAdapter sharingAdapter;
    private final LazyValue<SharingConfiguration> sharingConfigurationHolder;
    private ReceiptShareNavigation receiptShareNavigation;
    private final ActivityResultLauncher<ReceiptShareRequest> receiptShareLauncher;

    {
        // Starts as an empty bundle so puts in onCreate and openReceiptSender never see null
        // before any saved copy replaces it.
        extrasBundle = new Bundle();
        // The parameter lambda runs when the presenter is first resolved, not here, so it picks up
        // loginData, amount, operationId and authorizationCode as onCreate left them; resolving
        // earlier would pass the field defaults of null and 0.
        presenterHolder = ServiceLocator.injectWithParameters(SendReceiptMVP.Presenter.class, null, () -> {
            MaterialLoginData materialLoginData = loginData;
            MaterialMoney amount = this.amount;
            int operationId = this.operationId;
            String authorizationCode = this.authorizationCode;
            // The order of this array is the order the resolver receives: the activity, the login
            // data, the activity again, then the operation data with a null third field.
            Object[] objArr = {this, materialLoginData, this, new ReceiptOperationData(amount, operationId, null, authorizationCode)};
            Collection collection = ArraysKt.asList(objArr);
            List list = new ArrayList<>(collection);
            return new ParametersHolder(list, null);
        });
        analyticsLoggerHolder = ServiceLocator.inject(AnalyticsLogger.class);
        // Resolved eagerly with getValue, unlike the lazy holders, so these two services must be
        // registered before the activity object is constructed.
        appConfiguration = (AppConfiguration) ServiceLocator.inject(AppConfiguration.class).getValue();
        themeConfig = (ThemeConfig) ServiceLocator.inject(ThemeConfig.class).getValue();
        sharingConfigurationHolder = ServiceLocator.inject(SharingConfiguration.class);
        receiptShareNavigation = (ReceiptShareNavigation) ServiceLocator.get(ReceiptShareNavigation.class);
        // Registering in the initializer meets the AndroidX rule that registerForActivityResult
        // runs before the activity reaches STARTED; share results go to
        // ReceiptShareResultCallback.
        receiptShareLauncher = registerForActivityResult(receiptShareNavigation.getReceiptShareContract(), new ReceiptShareResultCallback(this));
    }

    /**
     * Builds the launch data from a history operation; the amount pairs the operation total with
     * the login's default currency, and the keys are the ones onCreate reads back.
     */
    public static IntentBuilder buildIntent(MaterialLoginData materialLoginData, HistoryOperation historyOperation, boolean flag) {
        final MaterialMoney materialMoney = new MaterialMoney(historyOperation.getTotal(), materialLoginData.currencyConfig.defaultCurrency);
        Bundle bundle = new Bundle();
        // The five arguments for decodeString come from runtime values; the interned string it
        // writes to key[0] is the extra name under which flag is stored.
        short shift = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int lengthSeed = -70 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int charSeed = 1020691353 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        byte mask = (byte) (52 - Color.red(0));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int tableIndex = -1977089048 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] key = new Object[1];
        decodeString(shift, lengthSeed, charSeed, mask, tableIndex, key);
        bundle.putBoolean(((String) key[0]).intern(), flag);
        bundle.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, materialLoginData);
        bundle.putSerializable(Constants.KEY_MATERIAL_AMOUNT, materialMoney);
        // A plain literal key that onCreate reads with getStringExtra into authorizationCode.
        bundle.putString("AUTHORIZATION_KEY", historyOperation.getAuthorizationCode());
        bundle.putSerializable(Constants.KEY_OPERATION_ID, historyOperation.getId());
        bundle.putSerializable(Constants.KEY_PAYMENT_METHOD_KEY, historyOperation.getPaymentMethod());
        // The returned builder carries only the target class and the bundle; the caller turns it
        // into an intent.
        ActivityIntentBuilder builder = new ActivityIntentBuilder();
        builder.setClass(SuccessAndSendReceiptActivity.class);
        builder.setData(bundle);
        return builder;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // The presenter is stored as a Serializable next to the flags; is_loading records whether
        // the popup is showing so onCreate can show it again after recreation.
        bundle.putBoolean("RECEIPT_SENT_KEY", receiptWasSent);
        bundle.putBoolean("WENT_TO_ACTIONS_KEY", wentToActions);
        bundle.putBoolean("is_loading", loadingView.isShowed());
        bundle.putSerializable("presenter_key", getPresenter());
        bundle.putBundle("KEY_SUCCESS_EXTRA_BUNDLE", extrasBundle);
        bundle.putBoolean("WENT_BACK_FROM_ACTIONS_KEY", wentBackFromActions);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityExtensionsKt.setStatusBarColor(this, themeConfig.supported);
        // Every extra is read before the first getPresenter call below, because the presenter's
        // parameter lambda reads these fields when it first runs.
        loginData = (MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
        amount = (MaterialMoney) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_AMOUNT);
        final String stringExtra = getIntent().getStringExtra("com.ixvaza.sdk_response");
        operationId = getIntent().getIntExtra(Constants.KEY_OPERATION_ID, -1);
        paymentMethod = getIntent().getStringExtra(Constants.KEY_PAYMENT_METHOD_KEY);
        authorizationCode = getIntent().getStringExtra("AUTHORIZATION_KEY");
        // Defaults to true, so a launch without this extra runs the slide-in and opens the pager.
        final boolean booleanExtra = getIntent().getBooleanExtra(Constants.KEY_DEFAULT_PAYMENT_FLOW, true);
        // On redirect the layout is never inflated and onCreate returns early, so every view field
        // and loadingView stay null for the rest of this instance's life.
        if (getPresenter().shouldRedirectAndFinish()) {
            startActivity(getPresenter().getRedirectIntent(stringExtra));
            finish();
            return;
        }
        setContentView(R.layout.success_send_receipt_layout);
        // The loading popup is attached to mainFrame; showLoading and hideLoading only ever toggle
        // this one instance.
        loadingView = new LoadingPopUp(getLayoutInflater(), (FrameLayout) findViewById(R.id.mainFrame));
        mainLayout = findViewById(R.id.mainLayout);
        tickImage = (AppCompatImageView) findViewById(R.id.tickImage);
        totalText = (AppCompatTextView) findViewById(R.id.totalEnd);
        endText = (AppCompatTextView) findViewById(R.id.textEnd);
        titleText = (AppCompatTextView) findViewById(R.id.aprobationTitle);
        approvalNumberText = (AppCompatTextView) findViewById(R.id.aprobationNumberRefTv);
        copyCodeIcon = (ImageView) findViewById(R.id.copyAprobationCodeIcon);
        copyCodeLayout = (ConstraintLayout) findViewById(R.id.copyAprobationCode);
        newSaleButton = (AppCompatButton) findViewById(R.id.newSaleButton);
        receiptContentLayout = findViewById(R.id.receipt_and_bill_content_layout);
        approvalVisibilityView = findViewById(R.id.authozization_code_visibility_include);
        titleView = (AppCompatTextView) findViewById(R.id.receiptTitle);
        // The receipt title uses the Roboto medium face from RobotoTypefaceProvider instead of the
        // layout default.
        titleView.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getApplicationContext()));
        // Called after the views are bound, so the presenter's callbacks such as setOperationTotal
        // and showAuthorizationCode find their text views in place.
        getPresenter().retrieveClientData();
        newSaleButton.setOnClickListener(view -> trackNewSale());
        // Slide setup: the first group (tick, total, end text) and the second group (receipt area,
        // button, approval code views) move by 60 scaled by screen density, within the default
        // display's size.
        final ViewSlideAnimator.Builder animatorBuilder = new ViewSlideAnimator.Builder();
        final Display defaultDisplay = getWindowManager().getDefaultDisplay();
        final Point point = new Point();
        defaultDisplay.getSize(point);
        final ViewSlideAnimator.Builder sizedBuilder = animatorBuilder.setWindowSize(point.x, point.y);
        View[] views2 = {tickImage, totalText, endText};
        sizedBuilder.firstViews.addAll(Arrays.asList(views2));
        View[] views3 = {receiptContentLayout, newSaleButton, titleText, approvalNumberText, copyCodeLayout, copyCodeIcon};
        sizedBuilder.secondViews.addAll(Arrays.asList(views3));
        sizedBuilder.distance = DimensionUtils.scaleByDensity(60.0f, getResources());
        animationController = sizedBuilder.build();
        // Fresh start: copy the card data extra into extrasBundle so it travels to the pager; on
        // recreation the saved bundle already holds it.
        if (bundle == null) {
            extrasBundle.putSerializable(Constants.MATERIAL_CARD_DATA_KEY, getIntent().getSerializableExtra(Constants.MATERIAL_CARD_DATA_KEY));
            if (booleanExtra) {
                animationController.hideViews();
                // When the slide-in finishes, decodeArguments gets 659570759 + (-659570758) = 1
                // and runs markWentToActions; the fourth argument is still computed by reflection
                // but ignored.
                animationController.slideIn(() -> {
                    try {
                        decodeArguments(new Object[]{this}, 659570759, -659570758,
                                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                        .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                                        .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).codePointAt(0)
                                        + 1653359345);
                        return Unit.INSTANCE;
                    } catch (Throwable e) {
                        throw sneakyThrow(e);
                    }
                });
            } else {
                // The non-default flow skips the pager and goes straight to the receipt view and
                // the slide-out.
                runPendingAnimation();
            }
        } else {
            // Restore: the saved extras replace the fresh empty bundle only when present.
            if (bundle.getBundle("KEY_SUCCESS_EXTRA_BUNDLE") != null) {
                extrasBundle = bundle.getBundle("KEY_SUCCESS_EXTRA_BUNDLE");
            }
            if (bundle.getBoolean("is_loading", false)) {
                loadingView.show();
            }
            wentToActions = bundle.getBoolean("WENT_TO_ACTIONS_KEY", false);
            // If the pager had been opened before recreation, only the flags are restored and the
            // receipt is shown; otherwise the pager is opened now, with the same dispatch value 1
            // as the fresh path.
            if (wentToActions) {
                receiptWasSent = bundle.getBoolean("RECEIPT_SENT_KEY", false);
                wentBackFromActions = bundle.getBoolean("WENT_BACK_FROM_ACTIONS_KEY", false);
                showReceiptView();
            } else {
                try {
                    decodeArguments(new Object[]{this}, 659570759, -659570758,
                            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                    .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                                    .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).codePointAt(0)
                                    + 1653359345);
                } catch (Throwable e) {
                    throw sneakyThrow(e);
                }
            }
        }
        // The payment method label is bound through data binding with this activity as lifecycle
        // owner.
        ReceiptPaymentMethodBinding inflater2 = ReceiptPaymentMethodBinding.bind(findViewById(R.id.receiptPaymentMethod));
        inflater2.setLifecycleOwner(this);
        inflater2.setPaymentMethod(paymentMethod);
        // Runs after both showReceiptView paths above, so in those paths the adapter is still null
        // when consumeReceiptSent checks it.
        setupSharingMethods();
        // The copy click listener is attached only when the success configuration shows the
        // authorization code; otherwise the whole block is GONE.
        if (appConfiguration.getSuccessConfiguration().authorizationCodeVisible) {
            approvalVisibilityView.setVisibility(View.VISIBLE);
            copyCodeLayout.setOnClickListener(new SuccessAndSendReceiptActivity$$ExternalSyntheticLambda5(this));
        } else {
            approvalVisibilityView.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the approval number text with an empty clip label, shows a toast that quotes it, then
     * dispatches 145018076 + (-145018073) = 3 to applySuccessStyling; the package-name term in the
     * last argument is ignored.
     */
    final void copyCode() {
        try {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("",
                    getApprovalNumberTextField(SuccessAndSendReceiptActivity.this).getText()));
            Toast.makeText(getApplicationContext(), getString(R.string.clipboard_copied,
                    getApprovalNumberTextField(SuccessAndSendReceiptActivity.this).getText()), Toast.LENGTH_SHORT).show();
            decodeArguments(new Object[]{SuccessAndSendReceiptActivity.this}, 145018076, -145018073,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().length()
                            - 102949376);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Notifies the presenter first, then logs select_button_new_sale with the operation id; the
     * logging does not depend on what the presenter does.
     */
    final void trackNewSale() {
        getPresenter().onNewSaleRequested();
        final Bundle bundle = new Bundle();
        bundle.putSerializable("operation_id", operationId);
        analyticsLoggerHolder.getValue().logEvent(new CustomEvent("select_button_new_sale", bundle));
    }

    /**
     * Logs an event whose name comes from decodeString, with the operation id, then asks the
     * presenter to download the receipt; reflection failures rethrow unchecked through
     * sneakyThrow.
     */
    private void downloadReceipt() {
        try {
            final Bundle bundle = new Bundle();
            bundle.putSerializable("operation_id", operationId);
            AnalyticsLogger logger = analyticsLoggerHolder.getValue();
            long uptimeMillis = SystemClock.uptimeMillis();
            short shift = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
            int lengthSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                    .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).length() - 76;
            int charSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1020691335;
            byte mask = (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7);
            float minVolume = AudioTrack.getMinVolume();
            int tableIndex = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1977089074;
            Object[] eventName = new Object[1];
            decodeString(shift, lengthSeed, charSeed, mask, tableIndex, eventName);
            logger.logEvent(new CustomEvent(((String) eventName[0]).intern(), bundle));
            getPresenter().onDownloadReceiptRequested();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same pattern as downloadReceipt with different decodeString arguments, ending in the
     * presenter's print request.
     */
    private void printReceipt() {
        try {
            final Bundle bundle = new Bundle();
            bundle.putSerializable("operation_id", operationId);
            AnalyticsLogger logger = analyticsLoggerHolder.getValue();
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null))
                    .getApplicationContext();
            int lengthSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                    .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) - 189;
            int charSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                    .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).length() + 1020691367;
            byte mask = (byte) (7 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            int tableIndex = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1977089074;
            Object[] eventName = new Object[1];
            decodeString((short) 0, lengthSeed, charSeed, mask, tableIndex, eventName);
            logger.logEvent(new CustomEvent(((String) eventName[0]).intern(), bundle));
            getPresenter().onPrintRequested();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Unlike most sharing methods, email does not go through the presenter: it opens the pager
     * with onlySendReceipt set to true.
     */
    private void sendReceiptByEmail() {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("operation_id", operationId);
        analyticsLoggerHolder.getValue().logEvent(new CustomEvent("select_button_mail_receipt", bundle));
        openReceiptSender(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume, so returning from the pager or a share flow logs it
        // again.
        analyticsLoggerHolder.getValue().logEvent(new ScreenViewEvent("SuccesfulTransaction", "SuccessAndSendReceiptActivity"));
    }

    /**
     * The first call triggers the parameter lambda in the initializer; that is why onCreate
     * assigns the intent fields before its first call here.
     */
    private SendReceiptMVP.Presenter getPresenter() {
        return presenterHolder.getValue();
    }

    @Override
    public void showReceipt(final File file) {
        try {
            try {
                // With getEnableOpenReceiptPdf the file opens in a viewer and the PrintReceipt
                // item is marked consumed; otherwise it is sent to printing and the Pdf item is
                // marked.
                if (appConfiguration.getEnableOpenReceiptPdf()) {
                    PdfSharer.openPdfFile(file, this);
                    sharingAdapter.itemConsumed(VersionSet.PrintReceipt.INSTANCE);
                } else {
                    PdfSharer.printPdfFile(file, this);
                    sharingAdapter.itemConsumed(VersionSet.Pdf.INSTANCE);
                }
            } catch (Exception e) {
                // On failure a Throwable method, named by decodeCharString, is invoked on the
                // caught exception with no arguments; if that call throws, its cause is unwrapped
                // and rethrown and the toast below is skipped.
                try {
                    int[] params = {};
                    byte[] flags = {};
                    Object[] methodName = new Object[1];
                    decodeCharString(true, params, flags, methodName);
                    Throwable.class.getMethod((String) methodName[0], (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                // Duration 1 is Toast.LENGTH_LONG.
                Toast.makeText((Context) this, "Ocurri\u00f3 un error descargando el recibo, intenta m\u00e1s tarde", 1).show();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void shareReceipt(final File file) {
        try {
            try {
                // Success marks the Share item consumed; failure takes the same reflective path as
                // showReceipt before its own toast.
                PdfSharer.sharePdfFile(file, this);
                sharingAdapter.itemConsumed(VersionSet.Share.INSTANCE);
            } catch (Exception e) {
                try {
                    int[] params = {};
                    byte[] flags = {};
                    Object[] methodName = new Object[1];
                    decodeCharString(true, params, flags, methodName);
                    Throwable.class.getMethod((String) methodName[0], (Class<?>[]) null).invoke(e, (Object[]) null);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                Toast.makeText((Context) this, "Error al intentar compartir el recibo", 1).show();
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void finishAndGoBackWith(final Intent intent) {
        try {
            // A nested bundle is copied into the result only when the launching intent carries a
            // bundle under the first decodeString key; the second key names the bundle that is
            // copied.
            Intent currentIntent = getIntent();
            short shift = (short) TextUtils.getTrimmedLength("");
            int lengthSeed = -72 - ExpandableListView.getPackedPositionChild(0L);
            int charSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().codePointAt(14) + 1020691244;
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null))
                    .getApplicationContext();
            byte mask = (byte) ("".codePointAt(0) + 48);
            int tableIndex = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().length() - 1977089037;
            Object[] key = new Object[1];
            decodeString(shift, lengthSeed, charSeed, mask, tableIndex, key);
            if (currentIntent.getBundleExtra(((String) key[0]).intern()) != null) {
                Intent sourceIntent = getIntent();
                short extrasShift = (short) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, (Object[]) null)).getApplicationContext().getPackageName()
                        .codePointAt(11) - 117);
                int extrasLengthSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                        .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).length() - 73;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int extrasCharSeed = 1020691354 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                byte extrasMask = (byte) (TextUtils.getCapsMode("", 0, 0) + 85);
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (Object[]) null)).getApplicationContext();
                int extrasTableIndex = -1977089068 + "".codePointAt(1);
                Object[] extrasKey = new Object[1];
                decodeString(extrasShift, extrasLengthSeed, extrasCharSeed, extrasMask, extrasTableIndex, extrasKey);
                intent.putExtras(sourceIntent.getBundleExtra(((String) extrasKey[0]).intern()));
            }
            // -1 equals Activity.RESULT_OK; the caller gets the presenter's intent, plus any
            // copied extras, and then the activity finishes with a fade.
            setResult(-1, intent);
            finish();
            TransitionHelper.doTransitionWith(this, TransitionHelper.TRANSITION.FADE);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the pager opened by openReceiptSender; other codes are ignored, and
        // the result code is never checked, so a cancelled pager still leads to the receipt view.
        if (requestCode == 1) {
            if (intent != null && intent.getExtras() != null) {
                // putAll merges instead of replacing, so keys the pager did not return keep their
                // earlier values.
                extrasBundle.putAll(intent.getExtras());
            }
            // Read from the merged bundle, so a true value saved from an earlier return stays true
            // if a later result leaves the key out.
            receiptWasSent = extrasBundle.getBoolean("RECEIPT_SENT_KEY", false);
            runPendingAnimation();
        }
    }

    /**
     * Can run more than once, from onCreate and from each pager return, but the
     * wentBackFromActions check lets the slide-out play only the first time.
     */
    private void runPendingAnimation() {
        showReceiptView();
        if (!wentBackFromActions) {
            wentBackFromActions = true;
            // The slide-out's completion callback does nothing.
            animationController.slideOut(() -> Unit.INSTANCE);
        }
    }

    private void showReceiptView() {
        receiptContentLayout.setVisibility(View.VISIBLE);
        // Showing the receipt and marking Email consumed always go together, on every path that
        // reveals the receipt area.
        consumeReceiptSent();
    }

    @Override
    public void goToSmsShare(final String phone) {
        // The Sms item is marked consumed right after the SMS flow starts, without waiting to
        // learn whether a message was sent.
        SmsLauncher.INSTANCE.sendSms(this, phone);
        TransitionHelper.fadeInFadeOut(this);
        sharingAdapter.itemConsumed(VersionSet.Sms.INSTANCE);
    }

    /**
     * Not calling super means the back key leaves this screen open; in this activity, finish is
     * reached only through finishAndGoBackWith or the redirect in onCreate.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void goToWhatsAppShare() {
        final Bundle bundle = new Bundle();
        bundle.putSerializable("operation_id", operationId);
        analyticsLoggerHolder.getValue().logEvent(new CustomEvent("select_button_whatsapp_receipt", bundle));
        // The launch carries only the operation id; the WhatsApp item is not marked here but in
        // consumeWhatsAppShare, reached through onWhatsAppShareFinished.
        receiptShareLauncher.launch(new ReceiptShareRequest(operationId), null);
        TransitionHelper.fadeInFadeOut(this);
    }

    private void consumeReceiptSent() {
        // The null check is needed because showReceiptView can run from onCreate before
        // setupSharingMethods creates the adapter; in that case nothing is marked.
        if (sharingAdapter != null) {
            if (receiptWasSent) {
                sharingAdapter.itemConsumed(VersionSet.Email.INSTANCE);
            }
        }
    }

    private void setupSharingMethods() {
        final LazyValue readerSettingsHolder = ServiceLocator.inject(ReaderSettings.class);
        final LazyValue receiptConfigHolder = ServiceLocator.inject(ReceiptConfig.class);
        final ReceiptStateViewBinding inflater = ReceiptStateViewBinding.bind(findViewById(R.id.receiptDetailView));
        // The configured sharing methods are first filtered by reader type and receipt
        // configuration, and the adapter is built from that subset.
        sharingAdapter = SharingMethodsAdapter.Companion.create(SharingMethodsFilter.INSTANCE.filter(sharingConfigurationHolder.getValue().sharingMethods,
                ((ReaderSettings) readerSettingsHolder.getValue()).getReaderType(), (ReceiptConfig) receiptConfigHolder.getValue()), this);
        // The span count equals the item count, so every sharing method sits in a single row of
        // equal-width cells.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager((Context) this, sharingAdapter.getAmountOfItems());
        inflater.setLifecycleOwner(this);
        inflater.sharingMethodsList.setAdapter(sharingAdapter);
        inflater.sharingMethodsList.setLayoutManager(gridLayoutManager);
        inflater.sharingMethodsList.addItemDecoration(new SimpleSpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.sharing_methods_horizontal_spacing), getResources().getDimensionPixelSize(R.dimen.sharing_methods_vertical_spacing)));
        final Drawable drawable = ContextCompat.getDrawable(this, R.drawable.receipt_divider);
        // The divider decoration is added only if the drawable resolves; the spacing decoration is
        // always added.
        if (drawable != null) {
            inflater.sharingMethodsList.addItemDecoration(new HorizontalDividerDecorator(drawable));
        }
        // Selections arrive as Event2 values; handleEvent passes the VersionSet inside to the
        // lambda below.
        ReadOnlyLiveDataHolder sharingMethodSelected = new ReadOnlyLiveDataHolder<>(sharingAdapter.getSharingMethodSelected());
        // Because of the negated Pdf test, Pdf falls to the final else and runs downloadReceipt;
        // WhatsApp, Sms and Share go to the presenter; a VersionSet not listed does nothing.
        Function1<VersionSet, Unit> onSharingMethodSelected = sharingMethod -> {
            if (sharingMethod.equals(VersionSet.WhatsApp.INSTANCE)) {
                getPresenter().onShareWhatsAppRequested();
            } else if (sharingMethod.equals(VersionSet.Sms.INSTANCE)) {
                getPresenter().onShareSmsRequested();
            } else if (sharingMethod.equals(VersionSet.Email.INSTANCE)) {
                sendReceiptByEmail();
            } else if (!sharingMethod.equals(VersionSet.Pdf.INSTANCE)) {
                if (sharingMethod.equals(VersionSet.PrintReceipt.INSTANCE)) {
                    printReceipt();
                } else if (sharingMethod.equals(VersionSet.Share.INSTANCE)) {
                    getPresenter().onShareReceiptRequested();
                }
            } else {
                downloadReceipt();
            }
            return Unit.INSTANCE;
        };
        sharingMethodSelected.events.observe(this,
                (EventObserver<Event2>) event -> ReadOnlyLiveDataHolder.handleEvent(onSharingMethodSelected, event));
    }

    /**
     * These view callbacks have empty bodies here, so the presenter's client, country, sent-state
     * and more-info updates have no visible effect on this screen.
     */
    @Override
    public void setClientNameError(final String error) {
    }

    @Override
    public void setClientName(final String name) {
    }

    @Override
    public void setClientEmailError(final String error) {
    }

    @Override
    public void setClientEmail(final String email) {
    }

    @Override
    public void setOperationTotal(final MaterialMoney materialMoney) {
        // The amount is formatted by MaterialMoneyHelper, which gives the currency-aware string.
        totalText.setText(MaterialMoneyHelper.asString(materialMoney));
    }

    @Override
    public void showAuthorizationCode(final String text) {
        // The text set here is also what copyCode puts on the clipboard and quotes in its toast.
        approvalNumberText.setText(text);
    }

    @Override
    public void showCountrySelector(final List<Country> countries, final Country selected) {
    }

    @Override
    public void setCountryText(final String text) {
    }

    @Override
    public void receiptSent() {
    }

    @Override
    public void receiptSentSkip() {
    }

    @Override
    public void showMoreInfoView(final Intent intent) {
    }

    @Override
    public void sharingMethodConsumed(final VersionSet sharingMethod) {
        // Lets the presenter mark any item consumed, for flows that finish outside this activity.
        sharingAdapter.itemConsumed(sharingMethod);
    }

    @Override
    public void showDialogMessage(final String message) {
        try {
            // The dialog's last constructor argument and its fragment tag each come from a
            // separate decodeString call; "Aceptar" is the fixed button text.
            short tagShift = (short) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 34);
            int tagLengthSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().length() - 112;
            int tagCharSeed = 1020691329 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion;
            byte tagMask = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                    .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).length() + 37);
            // Color.alpha(0) is 0, so this equals -1977088990, the same literal passed directly in
            // the tag call below.
            int tagTableIndex = Color.alpha(0) - 1977088990;
            Object[] dialogText = new Object[1];
            decodeString(tagShift, tagLengthSeed, tagCharSeed, tagMask, tagTableIndex, dialogText);
            final DialogFragment instance = MaterialAlertDialogFragment.newInstance(null, message, "Aceptar", null,
                    ((String) dialogText[0]).intern());
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            short shift = (short) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                    .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).length() - 2);
            int lengthSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().length() - 112;
            int charSeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                    .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1)
                    + 1020691248;
            byte mask = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 5);
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, (Object[]) null))
                    .getApplicationContext();
            Object[] dialogTag = new Object[1];
            decodeString(shift, lengthSeed, charSeed, mask, -1977088990, dialogTag);
            instance.show(supportFragmentManager, ((String) dialogTag[0]).intern());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public void showLoading() {
        // Posting to the main looper means presenter callbacks from any thread change the popup
        // only on the main thread, in post order.
        new Handler(Looper.getMainLooper()).post(() -> {loadingView.show();});
    }

    @Override
    public void hideLoading() {
        new Handler(Looper.getMainLooper()).post(() -> {loadingView.hide();});
    }

    /**
     * Called from the static initializer before any of the string builders can run.
     */
    static void initCharTable() {
        charTable = new char[]{};
    }

    // Highlights the copied approval code and restores the normal look after three seconds.
    private static Object applySuccessStyling(Object[] objArr) {
        // The instance is objArr[0], the single element that every decodeArguments caller passes.
        final SuccessAndSendReceiptActivity instance = (SuccessAndSendReceiptActivity) objArr[0];
        instance.titleText.setTextColor(ContextCompat.getColor(instance, R.color.success_transaction));
        instance.approvalNumberText.setTextColor(ContextCompat.getColor(instance, R.color.success_transaction));
        instance.copyCodeIcon.setColorFilter(ContextCompat.getColor(instance, R.color.success_transaction));
        instance.copyCodeIcon.setImageResource(R.drawable.check_ok_green);
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread;
        // after 3000 ms the icon, the colorAccent text colour and the cleared filter come back
        // through the static accessors.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getCopyCodeIcon(instance).setImageResource(R.drawable.copy_icon);
                int color = ContextCompat.getColor(instance, R.color.colorAccent);
                getTitleText(instance).setTextColor(color);
                getApprovalNumberTextField(instance).setTextColor(color);
                getCopyCodeIcon(instance).clearColorFilter();
            }
        }, 3000L);
        return null;
    }

    /**
     * The default branch of decodeArguments, taken when i + i1 is anything other than 1, 2 or 3.
     */
    private static Object getTitleView(Object[] objArr) {
        SuccessAndSendReceiptActivity instance = (SuccessAndSendReceiptActivity) objArr[0];
        return instance.titleText;
    }

    static ImageView getCopyCodeIcon(final SuccessAndSendReceiptActivity successAndSendReceiptActivity) {
        return successAndSendReceiptActivity.copyCodeIcon;
    }

    static AppCompatTextView getTitleText(final SuccessAndSendReceiptActivity successAndSendReceiptActivity) {
        // 380345963 + (-380345963) = 0 goes to getTitleView, so this returns titleText; the time
        // argument is ignored.
        return (AppCompatTextView) decodeArguments(new Object[]{successAndSendReceiptActivity}, 380345963, -380345963,
                (int) System.currentTimeMillis());
    }

    static AppCompatTextView getApprovalNumberTextField(final SuccessAndSendReceiptActivity successAndSendReceiptActivity) {
        return successAndSendReceiptActivity.approvalNumberText;
    }

    static {
        // Seeds for the string builders; charTable is set through initCharTable and byteTable to
        // an empty array.
        byteStringSeed = 108;
        initCharTable();
        decodeOffset = 1709102066;
        decodeBase = 269037477;
        byteTable = new byte[]{};
        decodeSeed = -752856310;
    }

    /**
     * Reached through dispatch value 2; marks WhatsApp consumed on the adapter, so it assumes
     * setupSharingMethods has already run.
     */
    private static Object consumeWhatsAppShare(Object[] objArr) {
        ((SuccessAndSendReceiptActivity) objArr[0]).sharingAdapter.itemConsumed(VersionSet.WhatsApp.INSTANCE);
        return null;
    }

    /**
     * The flag is set right after openReceiptSender returns, in the same call, so a later
     * onSaveInstanceState saves wentToActions as true.
     */
    private static Object markWentToActions(Object[] objArr) {
        SuccessAndSendReceiptActivity instance = (SuccessAndSendReceiptActivity) objArr[0];
        instance.openReceiptSender(false);
        instance.wentToActions = true;
        return null;
    }

    private void openReceiptSender(final boolean onlySendReceipt) {
        // Copies the holder document from the launching intent into extrasBundle on every call, so
        // it is always present when the pager starts.
        extrasBundle.putString(Constants.KEY_HOLDER_DOCUMENT, getIntent().getStringExtra(Constants.KEY_HOLDER_DOCUMENT));
        final Intent intent = new Intent(getApplicationContext(), SuccessPagerActivity.class);
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
        intent.putExtra(Constants.KEY_OPERATION_ID, operationId);
        intent.putExtra("KEY_ONLY_SEND_RECEIPT", onlySendReceipt);
        intent.putExtra("KEY_SUCCESS_EXTRA_BUNDLE", extrasBundle);
        // Request code 1 must match the check in onActivityResult; the pager gets login data, the
        // operation id, the mode flag and the whole extras bundle.
        startActivityForResult(intent, 1);
        TransitionHelper.fadeInFadeOut(this);
    }

    // The weighted sum reduces to i + i1, which selects the action; i2 is not used.
    public static Object decodeArguments(Object[] objArr, int i, int i1, int i2) {
        int notI1 = ~i1;
        int notI = ~i;
        // Two's-complement wrap applies the same way to every term, so the sum reduces to i + i1
        // even when the products overflow.
        int action = i * 630 + i1 * -628 + notI1 * -629 + ~(notI1 | notI) * -629 + (notI | i1) * 629;
        // Selector: 1 runs markWentToActions, 2 consumeWhatsAppShare, 3 applySuccessStyling,
        // anything else getTitleView; e.g. 1895595003 + (-1895595001) = 2.
        return action != 1 ? action != 2 ? action != 3 ? getTitleView(objArr) : applySuccessStyling(objArr)
                : consumeWhatsAppShare(objArr) : markWentToActions(objArr);
    }

    // Rebuilds an obfuscated string from the lookup tables.
    private static void decodeString(short shift, int lengthSeed, int charSeed, byte mask, int tableIndex, Object[] out) {
        try {
            // state carries index, previous, current and position through the character loop and
            // the reflected helper call.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int base = decodeBase;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = base;
                args[0] = lengthSeed;
                // Reflected helpers are cached in ReflectionCache.methods under fixed keys, so
                // each class load and getMethod lookup happens once per key; the length and
                // position lookups share key -1932739849.
                Object method = ReflectionCache.methods.get(-1932739849);
                if (method == null) {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
                    Class<?> type = (Class<?>) ReflectionCache.loadClass((currentThreadTimeMillis
                                    < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3,
                            1637 - (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1),
                            (char) (-16746509 - Color.rgb(0, 0, 0)));
                    Object[] name = new Object[1];
                    decodeByteString((byte) 0, (byte) 0, (byte) 0, name);
                    method = type.getMethod((String) name[0], int.class, int.class);
                    ReflectionCache.methods.put(-1932739849, method);
                }
                // A result of -1 sends the length through the table path below; any other value is
                // used as the length directly.
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Unwraps the InvocationTargetException so the helper's own exception propagates,
                // and later rethrows unchecked through sneakyThrow.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int fromTable;
            if (length == -1) {
                fromTable = 1;
            } else {
                fromTable = 0;
            }
            if (fromTable == 1) {
                // When byteTable exists, each entry is first passed through a second cached
                // one-int helper.
                byte[] table = byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        byte value;
                        try {
                            Object[] args = {(int) table[index]};
                            Object method = ReflectionCache.methods.get(-553899606);
                            if (method == null) {
                                int classKey = (ViewConfiguration.getLongPressTimeout() >> 16) + 20;
                                float minVolume = AudioTrack.getMinVolume();
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey,
                                        1303 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (char) (50760 - (KeyEvent.getMaxKeyCode() >> 16)));
                                Object[] name = new Object[1];
                                decodeByteString((byte) 0, (byte) 0, (byte) 2, name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-553899606, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[index] = value;
                    }
                    table = decoded;
                }
                if (table != null) {
                    byte[] rawTable = byteTable;
                    int offset = decodeOffset;
                    int position;
                    try {
                        Object[] args = new Object[2];
                        args[1] = offset;
                        args[0] = tableIndex;
                        Object method = ReflectionCache.methods.get(-1932739849);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(5
                                            - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1635,
                                    (char) (30707 - (ViewConfiguration.getJumpTapTimeout() >> 16)));
                            Object[] name = new Object[1];
                            decodeByteString((byte) 0, (byte) 0, (byte) 0, name);
                            method = type.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(-1932739849, method);
                        }
                        position = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The cast to byte keeps only the low eight bits of each XOR, so a length read
                    // from byteTable is limited to the byte range; without byteTable, shortTable
                    // gives a 16-bit length.
                    length = (byte) ((byte) (int) (rawTable[position] ^ 0x38ded71b10092fc0L)
                            + (int) (decodeBase ^ 0x38ded71b10092fc0L));
                } else {
                    length = (short) ((short) (int) (shortTable[tableIndex
                            + (int) (decodeOffset ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                            + (int) (decodeBase ^ 0x38ded71b10092fc0L));
                }
            }
            if (length > 0) {
                // Characters are read backwards from start, and fromTable adds one to the start
                // index when the length came from a table.
                int start = tableIndex + length - 2 + (int) (decodeOffset ^ 0x38ded71b10092fc0L);
                state.index = start + fromTable;
                int seed = decodeSeed;
                Object result;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = seed;
                    args[1] = charSeed;
                    args[0] = state;
                    Object method = ReflectionCache.methods.get(1461278001);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout()
                                        >> 16) + 4, KeyEvent.normalizeMetaState(0) + 989,
                                (char) View.combineMeasuredStates(0, 0));
                        Object[] name = new Object[1];
                        decodeByteString((byte) 0, (byte) 0, (byte) 1, name);
                        method = type.getMethod((String) name[0], Object.class, int.class, int.class,
                                Object.class);
                        ReflectionCache.methods.put(1461278001, method);
                    }
                    // The helper receives state, charSeed, decodeSeed and the builder; the builder
                    // it returns gets state.current as the first character.
                    result = ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((StringBuilder) result).append(state.current);
                state.previous = state.current;
                byte[] table = byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    for (int index = 0; index < tableLength; index++) {
                        decoded[index] = (byte) (int) (table[index] ^ 0x38ded71b10092fc0L);
                    }
                    table = decoded;
                }
                // The remaining characters use byteTable when it is present and shortTable
                // otherwise, the same choice as in the length path.
                boolean useByteTable = table != null;
                state.position = 1;
                // Runs length - 1 times because the helper supplied the first character; length 1
                // gives just that character, and length 0 or less gives an empty string.
                while (state.position < length) {
                    if (useByteTable) {
                        byte value = (byte) (int) (byteTable[state.index--] ^ 0x38ded71b10092fc0L);
                        // Each character is the previous one plus ((value + shift) ^ mask), so
                        // every output depends on all earlier ones; e.g. previous 10, value 3,
                        // shift 0, mask 1 gives 10 + (3 ^ 1) = 12.
                        state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                    } else {
                        short value = (short) (int) (shortTable[state.index--] ^ 0x38ded71b10092fc0L);
                        state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.position++;
                }
            }
            // The result goes through out[0] because the method returns void; callers intern it
            // before use.
            out[0] = builder.toString();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rebuilds an obfuscated string from the character table.
    private static void decodeCharString(boolean reverse, int[] params, byte[] flags, Object[] out) {
        try {
            IndexHolder holder = new IndexHolder();
            // params holds start, length, shift and rotation in that order, so it needs four
            // entries and the table must cover start through start + length.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = charTable;
            // Each table char is passed through a cached one-int helper before the slice is taken.
            if (table != null) {
                int tableLength = table.length;
                char[] decoded = new char[tableLength];
                for (int index = 0; index < tableLength; index++) {
                    char value;
                    try {
                        Object[] args = {(int) table[index]};
                        Object method = ReflectionCache.methods.get(-647888390);
                        if (method == null) {
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(Color.green(0) + 4,
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1435,
                                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                            Object[] name = new Object[1];
                            decodeByteString((byte) 0, (byte) 0, (byte) 0xf, name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-647888390, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = value;
                }
                table = decoded;
            }
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            // With flags, each char goes through one of two reflected two-int helpers, chosen by
            // flags[i] == 1, with the previous output char as the second argument; previous starts
            // at '\0'.
            if (flags != null) {
                char[] result = new char[length];
                holder.index = 0;
                char previous = '\0';
                while (holder.index < length) {
                    if (flags[holder.index] == 1) {
                        int position = holder.index;
                        char current = chars[holder.index];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(-2099486902);
                            if (method == null) {
                                Class<?> type = (Class<?>) ReflectionCache.loadClass((android.os.Process.getThreadPriority(0)
                                                + 20 >> 6) + 24, TextUtils.lastIndexOf("", '0', 0) + 1336,
                                        (char) Color.green(0));
                                Object[] name = new Object[1];
                                decodeByteString((byte) 0, (byte) 0, (byte) 0xe, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-2099486902, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        result[position] = value;
                    } else {
                        int position = holder.index;
                        char current = chars[holder.index];
                        char value;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = ReflectionCache.methods.get(-195520454);
                            if (method == null) {
                                int classKey = 4 - (android.os.Process.myPid() >> 22);
                                int methodKey = 1473 - View.resolveSize(0, 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey, methodKey,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1));
                                Object[] name = new Object[1];
                                decodeByteString((byte) 0, (byte) 0, (byte) 0x11, name);
                                method = type.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-195520454, method);
                            }
                            value = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        result[position] = value;
                    }
                    // The value just written becomes the second argument for the next position,
                    // chaining each output to the one before.
                    previous = result[holder.index];
                    try {
                        // The loop body never increments holder.index itself; the helper receives
                        // holder twice, and the loop ends only when holder.index reaches length.
                        Object[] args = {holder, holder};
                        Object method = ReflectionCache.methods.get(470937585);
                        if (method == null) {
                            int classKey = 52 - AndroidCharacter.getMirror('0');
                            float minVolume = AudioTrack.getMinVolume();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(classKey,
                                    1489 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getTouchSlop() >> 8));
                            Object[] name = new Object[1];
                            decodeByteString((byte) 0, (byte) 0, (byte) 0x10, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(470937585, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = result;
            }
            // Left rotation by rotation positions: with length 5 and rotation 2, split is 3 and
            // the order becomes copy[2], copy[3], copy[4], copy[0], copy[1].
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // The reversal runs after the rotation, so for the same params the two steps together
            // give a different order than either one alone.
            if (reverse) {
                char[] reversed = new char[length];
                for (holder.index = 0; holder.index < length; holder.index++) {
                    reversed[holder.index] = chars[length - holder.index - 1];
                }
                chars = reversed;
            }
            // Subtracts params[2] from every char only when it is positive; e.g. 'd' with a shift
            // of 3 becomes 'a'.
            if (shift > 0) {
                for (holder.index = 0; holder.index < length; holder.index++) {
                    chars[holder.index] = (char) (chars[holder.index] - params[2]);
                }
            }
            out[0] = new String(chars);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rebuilds a method name from the byte data.
    private static void decodeByteString(int sizeKey, byte startKey, byte valueKey, Object[] out) {
        // The output length is 1 - 2*sizeKey, so sizeKey 0 gives one byte and a negative sizeKey
        // gives more.
        int doubled = sizeKey * 2;
        byte[] data = byteStringData;
        // index is incremented before each read, so the first data byte read is at 4 - 3*startKey.
        int index = 3 - startKey * 3;
        int value = valueKey + 104;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        // byteStringData is a non-null final array, so the else branch is taken and the start
        // index is not added to the first value.
        if (data == null) {
            position = 0;
            value = index + value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            // Stops once position reaches -2*sizeKey, the last slot; otherwise the next data byte
            // is added to the running value before it is stored.
            if (position == last) {
                // String(byte[], int hibyte) with hibyte 0 makes each char equal to its stored
                // byte, read as unsigned.
                out[0] = new String(result, 0);
                return;
            }
            byte next = data[index];
            position++;
            value = next + value;
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void onWhatsAppShareFinished() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        // Dispatch value 2 runs consumeWhatsAppShare; the resource lookup in the fourth argument
        // runs first and can throw the declared reflection exceptions, though its value is
        // ignored.
        decodeArguments(new Object[]{this}, 1895595003, -1895595001,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                        .getString(com.ixvaza.R.string.mtrl_picker_date_header_selected).substring(0, 4).length() - 323962816);
    }

    public final void highlightCopiedCode() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Dispatch value 3 runs applySuccessStyling; it is the same call copyCode makes, but here
        // reflection errors are declared rather than rethrown unchecked.
        decodeArguments(new Object[]{this}, 145018076, -145018073,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().length() - 102949376);
    }

    private void openReceiptActions() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Dispatch value 1 runs markWentToActions, the same target as both pager-opening paths in
        // onCreate.
        decodeArguments(new Object[]{this}, 659570759, -659570758,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (Object[]) null)).getApplicationContext().getResources()
                        .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).codePointAt(0)
                        + 1653359345);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable, checked or not, is rethrown
        // without a throws clause; the RuntimeException return type lets callers write throw
        // sneakyThrow(e), and the method never actually returns.
        throw (T) thrown;
    }
}
