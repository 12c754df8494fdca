package checkout.Readers.QPOS;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import checkout.Readers.QPOS.view.ContactLessWaitDialogFragment;
import checkout.paymentAdditionalData.PaymentAdditionalDataFragment;
import checkout.paymentAdditionalData.selectDebitAccount.PaymentAdditionalDataDebitAccountFragment;
import checkout.paymentOptions.LastDigitsAndInstallmentSelectionDialog;

import com.ixvaza.R;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent;
import com.ixvaza.dialogs.genericAlert.GenericAlert;
import com.ixvaza.features.utils.permissions.PermissionChainer;
import com.ixvaza.legacy.paymentMethods.view.MaterialSelectPaymentOptionFragment;
import com.ixvaza.logger.context.LogContext;
import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.payment.readerAnimations.ReaderAnimationsOrchestrator;
import com.ixvaza.platformservices.location.LocationProvider;
import com.ixvaza.utils.LanguageHelper;
import com.ixvaza.view.PaymentProgresssBarPopUp;
import com.ixvaza.view.dialogs.MaterialAlertDialogFragment;
import com.ixvaza.view.loading.LoadingViewInterface;
import com.ixvaza.viewutils.extensions.ActivityExtensionsKt;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.geopagos.model.MaterialLoginData;
import com.model.geopagos.model.MaterialMoney;
import com.model.geopagos.model.MaterialSaleCart;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import o.ActivityStarter;
import o.BundleKeys;
import internal.Checks;
import internal.DemoPaymentFlow;
import internal.DrawableLoader;
import internal.HistoryPaymentFlow;
import internal.LazyValue;
import internal.PaymentOption;
import internal.PaymentReaderContract;
import o.PermissionRequester2;
import internal.ReaderDevice;
import internal.ReaderSelectorButton;
import internal.ReadersSheetAdapter;
import o.RobotoTypefaceProvider;
import internal.SalePaymentFlow;
import o.ThemeConfig;

public class MaterialPaymentWithQposReaderActivity extends AppCompatActivity implements PaymentReaderContract.ViewCallbacks, MaterialAlertDialogFragment.OnClickListener, LastDigitsAndInstallmentSelectionDialog.Listener, ContactLessWaitDialogFragment.Listener, MaterialSelectPaymentOptionFragment.Callback, PaymentAdditionalDataFragment.Listener, PaymentAdditionalDataDebitAccountFragment.Listener, GenericAlert.Callback, PermissionRequester2.Callback {

    // Shared counters, advanced on every call.
    private static int callCounter;
    private static int callState;

    protected PaymentReaderContract.PaymentFlow paymentFlow;

    private LoadingViewInterface loadingView;

    private AppCompatImageView workingImage;
    private ReaderAnimationsOrchestrator readerAnimationsOrchestrator;
    private Drawable bluetoothBadge;
    private Drawable waitBadge;
    private Animation blinkAnimation;
    private TextView messageText;

    private ReaderSelectorButton readerSelectorHolder;
    private ReadersSheetAdapter readersAdapter;

    private final int sessionTimeout;
    private final LazyValue<AnalyticsLogger> analyticsLoggerHolder;
    private final ThemeConfig themeConfig;
    private final LocationProvider locationProvider;
    private final LogContext logContext;
    private final PermissionChainer permissionChainer;
    private ActivityStarter activityStarter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int zero = 2 % 2;
            int step = callState + 83;
            callCounter = step % 128;
            int parity = step % 2;
            super.onCreate(savedInstanceState);
            activityStarter = (ActivityStarter) dispatch(new Object[]{this, savedInstanceState}, 1524296385, -1524296383,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).length() + 1543294888);
            if (savedInstanceState != null) return;

            if (!this.getIntent().hasExtra(Constants.MATERIAL_KEY_IS_PAYMENT)) {
                int refundStep = callCounter + 117;
                callState = refundStep % 128;
                if (refundStep % 2 == 0) {
                    getIntent().hasExtra(Constants.MATERIAL_KEY_IS_REFUND);
                    throw null;
                }
                if (!this.getIntent().hasExtra(Constants.MATERIAL_KEY_IS_REFUND)) {
                    int annulmentStep = callState + 93;
                    callCounter = annulmentStep % 128;
                    int annulmentParity = annulmentStep % 2;
                    if (!this.getIntent().hasExtra(Constants.MATERIAL_KEY_IS_ANNULMENT)) {
                        int demoStep = callState + 89;
                        callCounter = demoStep % 128;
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
            this.setRequestedOrientation(14);
            MaterialLoginData mMaterialLoginData = (MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
            LanguageHelper.changeLanguage(mMaterialLoginData.settings.language, getApplicationContext(), mMaterialLoginData.settings.country);

            dispatch(new Object[]{this}, -809523129, 809523149,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1) - 1025370512);

            if (this.getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_PAYMENT, false)) {
                int paymentStep = callCounter + 107;
                callState = paymentStep % 128;
                int paymentParity = paymentStep % 2;

                MaterialSaleCart mMaterialSaleCart = (MaterialSaleCart) getIntent().getSerializableExtra(Constants.SALE_CART_KEY);
                Facturator mMaterialSelectedPayment = (Facturator) getIntent().getSerializableExtra(Constants.KEY_FACTURATOR);
                PaymentOption mMaterialPaymentOption = (PaymentOption) getIntent().getSerializableExtra(Constants.KEY_PAYMENT_OPTION);
                boolean saleFlag;
                if (supportsSaleFlag()) {
                    // The extra's key is decoded at runtime.
                    Intent intent = getIntent();
                    char[] encodedKey = {};
                    byte keySeed = (byte) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().codePointAt(15) - 96);
                    int keyOffset = (android.os.Process.myTid() >> 22) + 39;
                    Object[] decoded = new Object[1];
                    decode(encodedKey, keySeed, keyOffset, decoded);
                    if (!intent.getBooleanExtra(((String) decoded[0]).intern(), false)) {
                        saleFlag = false;
                    } else {
                        saleFlag = true;
                    }
                } else {
                    saleFlag = true;
                }
                String orderNumber;
                if (getIntent().hasExtra(BundleKeys.KEY_SDK_EXT_REF)) {
                    int extRefStep = callCounter + 53;
                    callState = extRefStep % 128;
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

                final boolean isRefund = this.getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_REFUND, false);
                final boolean isAnnulment = this.getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_ANNULMENT, false);

                if (isRefund || isAnnulment) {
                    paymentFlow = this.createHistoryFlow((HistoryOperation) this.getIntent().getSerializableExtra(Constants.KEY_HISTORY_OPERATION), (MaterialMoney) this.getIntent().getSerializableExtra(Constants.KEY_MATERIAL_AMOUNT), mMaterialLoginData, isAnnulment);
                } else {
                    int demoFlowStep = callCounter + 63;
                    callState = demoFlowStep % 128;
                    if (demoFlowStep % 2 == 0 ? getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_DEMO, false)
                            : getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_DEMO, false)) {
                        paymentFlow = new DemoPaymentFlow(this.getApplicationContext(), mMaterialLoginData, new Handler(), this);
                    }
                }
            }

            ImageButton btBack = (ImageButton) findViewById(com.ixvaza.mpossdk.R.id.ib_backButtom);
            btBack.setOnClickListener(view -> goBack());

            readerAnimationsOrchestrator = createReaderLayoutMetric().createOrchestrator();
            readerSelectorHolder = new ReaderSelectorButton(findViewById(com.ixvaza.mpossdk.R.id.selectorButtonContainer));
            setTitle(paymentFlow.getTitleText());
            showSubtitle(paymentFlow.getSubtitleText());
            setupHeader();
            ActivityExtensionsKt.setStatusBarColor(this, themeConfig.statusBarColor);

            messageText = ((TextView) findViewById(com.ixvaza.mpossdk.R.id.messageText));
            messageText.setText(com.ixvaza.mpossdk.R.string.encende_tu_lector);
            messageText.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getApplicationContext()));

            loadingView = new PaymentProgresssBarPopUp((FrameLayout) findViewById(com.ixvaza.mpossdk.R.id.mainFrame), getLayoutInflater(), getApplicationContext());

            setupReadersSheet(mMaterialLoginData);
            setupReaderViews();

            workingImage = findViewById(com.ixvaza.mpossdk.R.id.working);
            waitBadge = DrawableLoader.getDrawable(getResources(), com.ixvaza.mpossdk.R.drawable.wait_badge, null);
            bluetoothBadge = DrawableLoader.getDrawable(getResources(), com.ixvaza.mpossdk.R.drawable.bluetooth_badge, null);
            setCardImage(waitBadge);
            workingImage.setVisibility(View.VISIBLE);
            blinkAnimation = new AlphaAnimation(1, 0);
            blinkAnimation.setDuration(1000);
            blinkAnimation.setInterpolator(new LinearInterpolator());
            blinkAnimation.setRepeatCount(Animation.INFINITE);
            blinkAnimation.setRepeatMode(Animation.REVERSE);
            // Polls the flow and blinks the working badge while the reader is busy.
            Thread workingChecker = new Thread(() -> {
                int loopZero = 2 % 2;
                while (paymentFlow.isRunning()) {
                    SystemClock.sleep(1000);
                    if (!paymentFlow.isWorking()) {
                        runOnUiThread(() -> {
                            int hideZero = 2 % 2;
                            int hideStep = callState + 11;
                            callCounter = hideStep % 128;
                            int hideParity = hideStep % 2;
                            workingImage.clearAnimation();
                            workingImage.setVisibility(View.GONE);
                            int hiddenStep = callCounter + 79;
                            callState = hiddenStep % 128;
                            if (hiddenStep % 2 == 0) {
                                int trap = 92 / 0;
                            }
                        });
                        int idleStep = callCounter + 87;
                        callState = idleStep % 128;
                        int idleParity = idleStep % 2;
                        continue;
                    }
                    if (workingImage.getAnimation() == null) {
                        runOnUiThread(() -> {
                            int showZero = 2 % 2;
                            int showStep = callCounter + 107;
                            callState = showStep % 128;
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
                int doneStep = callCounter + 115;
                callState = doneStep % 128;
                if (doneStep % 2 == 0) {
                    int trap = 91 / 0;
                }
            });
            workingChecker.start();
            initializeFlow();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    final void goBack() {
        int zero = 2 % 2;
        int step = callState + 39;
        callCounter = step % 128;
        int parity = step % 2;
        onBackPressed();
        int next = callCounter + 65;
        callState = next % 128;
        if (next % 2 == 0) {
            int trap = 84 / 0;
        }
    }

    private void initializeFlow() {
        try {
            int zero = 2 % 2;
            int step = callState + 31;
            callCounter = step % 128;
            if (step % 2 != 0) {
                dispatch(new Object[]{this}, -1376865107, 1376865133,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() - 440157714);
                startReaderFlow();
                ((Object) null).hashCode();
                throw null;
            }
            dispatch(new Object[]{this}, -1376865107, 1376865133,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 440157714);
            startReaderFlow();
            int next = callCounter + 1;
            callState = next % 128;
            int parity = next % 2;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Inflates the reader screen layout on the activity passed as the first argument.
    private static Object applyContentView(Object[] args) {
        Activity activity = (MaterialPaymentWithQposReaderActivity) args[0];
        int zero = 2 % 2;
        int step = callState + 47;
        callCounter = step % 128;
        int parity = step % 2;
        activity.setContentView(com.ixvaza.mpossdk.R.layout.payment_qpos_reader_activity);
        int next = callState + 97;
        callCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    private PaymentReaderContract.PaymentFlow createSaleFlow(MaterialSaleCart cart, MaterialLoginData loginData,
            Facturator facturator, PaymentOption paymentOption, boolean saleFlag, String orderNumber) {
        int zero = 2 % 2;
        SalePaymentFlow saleFlow = new SalePaymentFlow(getApplicationContext(), cart, loginData, new Handler(), this,
                facturator, paymentOption, saleFlag, orderNumber);
        int step = callState + 55;
        callCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return saleFlow;
    }

    private PaymentReaderContract.PaymentFlow createHistoryFlow(HistoryOperation operation, MaterialMoney amount,
            MaterialLoginData loginData, boolean isAnnulment) {
        int zero = 2 % 2;
        HistoryPaymentFlow historyFlow = new HistoryPaymentFlow(getApplicationContext(), operation, amount, loginData,
                new Handler(), isAnnulment, this);
        int step = callCounter + 5;
        callState = step % 128;
        int parity = step % 2;
        return historyFlow;
    }

    private void setupReadersSheet(MaterialLoginData loginData) {
        int zero = 2 % 2;
        ReaderSelectorButton iconHolder = this.readerSelectorHolder;
        int readerIcon = getReaderIcon(loginData.readerConfig.readerModel);
        iconHolder.readerIcon.setImageResource(readerIcon);
        View sheet = findViewById(com.ixvaza.mpossdk.R.id.bottom_sheet_readers);
        ((TextView) sheet.findViewById(com.ixvaza.mpossdk.R.id.bottom_sheet_readers_title))
                .setTypeface(RobotoTypefaceProvider.getTitleTypeface(getApplicationContext()));
        BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
        RecyclerView readersList = (RecyclerView) sheet.findViewById(com.ixvaza.mpossdk.R.id.readers_list);
        ReaderDevice selectedReader = paymentFlow.getSelectedReader();
        ArrayList<ReaderDevice> readers = paymentFlow.getReaders();
        Context applicationContext = getApplicationContext();
        PaymentReaderContract.PaymentFlow flow = paymentFlow;
        MaterialPaymentWithQposReaderActivity activity = this;
        readersAdapter = new ReadersSheetAdapter(behavior, readersList, selectedReader, readers, applicationContext,
                flow.getBluetoothDevices(), new ReadersSheetAdapter.Listener() {
            @Override
            public final void onBluetoothDeviceSelected(BluetoothDevice device) {
                activity.paymentFlow.onBluetoothDeviceSelected(device);
            }

            @Override
            public final void onReaderSelected(ReaderDevice reader) {
                activity.paymentFlow.onReaderSelected(reader);
            }
        });
        ReaderSelectorButton clickHolder = this.readerSelectorHolder;
        Function0 onSelectorClick = () -> {
            int clickZero = 2 % 2;
            int clickStep = callCounter + 41;
            callState = clickStep % 128;
            int clickParity = clickStep % 2;
            paymentFlow.onReaderSelectorClicked();
            int clickedStep = callState + 121;
            callCounter = clickedStep % 128;
            int clickedParity = clickedStep % 2;
            return null;
        };
        Checks.checkNotNull(onSelectorClick, "");
        clickHolder.button.setOnClickListener(clicked -> onSelectorClick.invoke());
        int step = callState + 21;
        callCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onResume() {
        int zero = 2 % 2;
        super.onResume();
        analyticsLoggerHolder.get()
                .logEvent(new ScreenViewEvent("Presentcard", "MaterialPaymentWithQposReaderActivity"));
        int step = callCounter + 107;
        callState = step % 128;
        int parity = step % 2;
    }

    @Override
    public void onStop() {
        int zero = 2 % 2;
        int step = callState + 31;
        callCounter = step % 128;
        if (step % 2 == 0) {
            super.onStop();
            logContext.log("onstop: onStop");
            try {
                onBackPressed();
            } catch (Exception e) {
                logContext.log("onstop: onBackPressed");
                return;
            }
            int next = callCounter + 65;
            callState = next % 128;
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
}
