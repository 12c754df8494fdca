package o;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import checkout.paymentButtonSharing.PaymentButtonActivity;
import checkout.qrWallet.view.QrWalletActivity;
import checkout.sendReceipt.SuccessAndSendReceiptActivity;

import com.telvavel.ixvaza.ApiClientModule;
import com.telvavel.ixvaza.interfaces.PaymentInterface;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentCartSerializer;
import com.telvavel.ixvaza.serializers.dataserializers.PaymentUserDataSerializer;
import com.ixvaza.api.LegacyApiCallback;
import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.SuccessfulSaleEvent;
import com.ixvaza.featurePaymentWithIdPublic.PaymentWithIdNavigation;
import com.ixvaza.featuretaponphonepublic.TapOnPhoneNavigation;
import com.ixvaza.logger.context.LogElement;
import com.ixvaza.logger.context.LogLevel;
import com.ixvaza.model.Constants;
import com.ixvaza.model.Currency;
import com.ixvaza.mpossdk.R;
import com.ixvaza.payment.flowManager.MaterialPaymentFlowManager;
import com.ixvaza.payment.insertCardInformation.view.InsertCardInformationActivity;
import com.ixvaza.platformservices.location.LocationProvider;
import com.google.gson.JsonObject;
import com.model.ixvaza.checkout.OperationRequest;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;
import com.model.ixvaza.model.QrWalletConfig;

import java.lang.reflect.Method;
import java.util.HashMap;

import kotlin.Lazy;

import model.MaterialMoneyHelper;

import utils.MaterialSaleCartExtKt;
import support.ReflectionCache;
import support.DecodeState;
import support.CardData;

public final class SaleFlowPresenter extends BaseSaleFlowPresenter {

    private final PaymentOption paymentOption;
    private final Lazy<PaymentWithIdNavigation> paymentWithIdNavigation;
    private final TapOnPhoneNavigation tapOnPhoneNavigation;
    private final Lazy<AnalyticsLogger> analyticsLogger;
    private final Lazy<AppConfiguration> appConfiguration;
    private PaymentContract.Processor paymentProcessor;
    private MaterialMoney amount;
    private final LocationProvider locationProvider;
    private final boolean initOutsideTransaction;
    private final String malUser;

    public SaleFlowPresenter(Context context, MaterialSaleCart cart, MaterialLoginData loginData, Handler handler,
                      OnTimeoutKt.ScreenCallbacks hwDeviceLoader, Facturator extraData,
                      PaymentOption extensionLoader, boolean initOutsideTransaction,
                      String malUser) {

        super(context, loginData, handler, hwDeviceLoader, extraData, cart);

        locationProvider = ServiceLocator.get(LocationProvider.class);
        paymentWithIdNavigation = ServiceLocator.inject(PaymentWithIdNavigation.class);
        tapOnPhoneNavigation = ServiceLocator.inject(TapOnPhoneNavigation.class).getValue();
        analyticsLogger = ServiceLocator.inject(AnalyticsLogger.class);
        appConfiguration = ServiceLocator.inject(AppConfiguration.class);
        this.paymentOption = extensionLoader;
        paymentProcessor = new PaymentProcessor(
                getContext(),
                saleCart,
                getLoginData(),
                getAmount(),
                extraData,
                extensionLoader,
                malUser);
        this.initOutsideTransaction = initOutsideTransaction;
        this.malUser = malUser;
    }

    @Override
    protected MaterialMoney getAmount() {
        if (amount == null) {
            amount = facturator.calculateTotal(saleCart);
        }
        return amount;
    }

    @Override
    public void resetPaymentProcessor() {
        paymentProcessor = new PaymentProcessor(
                getContext(),
                saleCart,
                getLoginData(),
                getAmount(),
                facturator,
                paymentOption,
                malUser);
    }

    @Override
    protected boolean isTapOnPhoneAvailable() {
        final boolean isDeviceNFCCompatible = nfcManager.nfcAdapter != null;
        final boolean isTapEnabledInDashboard = getLoginData().currencyConfig.getTapOnPhone().isEnabled();

        logger.start(
                LogLevel.Info, "nfc is available:" + isDeviceNFCCompatible + " \n"
                        + "tap is enabled: " + isTapEnabledInDashboard);

        return isDeviceNFCCompatible && isTapEnabledInDashboard;
    }

    @Override
    protected void runPendingAnimation() {
        OperationRequest.Payment operationRequestBuilder =
                new OperationRequest.Payment(
                        saleCart,
                        facturator,
                        paymentOption,
                        malUser);

        navigateTo(tapOnPhoneNavigation.getTapOnPhoneIntent(operationRequestBuilder).build(getContext()));
    }

    @Override
    public boolean isPaymentButtonEnabled() {
        return getLoginData().currencyConfig.paymentButtonEnabled;
    }

    @Override
    protected void openCardReader() {
        navigateTo(paymentWithIdNavigation.getValue()
                .getPaymentWithIdIntent(saleCart).build(getContext()));
    }

    @Override
    public boolean isCashPaymentAvailable() {
        return com.ixvaza.config.SDKFlavorConstants.IS_CASH_PAYMENT_AVAILABLE && initOutsideTransaction;
    }

    @Override
    protected boolean isCardReaderEnabled() {
        return true;
    }

    @Override
    public boolean isPaymentWithIdEnabled() {
        return getLoginData().currencyConfig.paymentWithIdEnabled;
    }

    @Override
    public boolean isManualEntryEnabled() {
        return appConfiguration.getValue().getTransactionConfiguration().manualEntryEnabled;
    }

    @Override
    public void startPayment() {
        paymentProcessor.sendWithExtraData(
                new SaleFlowCallbacks(this));
    }

    @Override
    protected void openPaymentButton() {
        Intent intent = new Intent(getContext(), PaymentButtonActivity.class);
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, getLoginData());
        intent.putExtra(Constants.KEY_FACTURATOR, facturator);
        intent.putExtra(Constants.SALE_CART_KEY, saleCart);
        navigateTo(intent);
    }

    @Override
    protected void openQrWallet(QrWalletConfig withIdConfig) {
        Intent intent = new Intent(getContext(), QrWalletActivity.class);
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, getLoginData());
        intent.putExtra(Constants.KEY_FACTURATOR, facturator);
        intent.putExtra(Constants.SALE_CART_KEY, saleCart);
        intent.putExtra(QrWalletActivity.QR_WALLET_CONFIG_EXTRA, withIdConfig);
        navigateTo(intent);
    }

    @Override
    protected DataSourceFactory createDataSourceFactory() {
        final DataSourceFactoryProvider dataSourceFactoryProvider =
                checkAndGet(getLoginData().currencyConfig.dataSourceFactoryProvider);

        return dataSourceFactoryProvider.create(getDataSourceParams());
    }

    @Override
    protected DataSourceFactoryProvider getDataSourceFactoryProvider() {
        return checkAndGet(getLoginData().currencyConfig.dataSourceFactoryProvider);
    }

    @Override
    protected ExternalApp.State getExternalAppState() {
        if ((Object) paymentOption instanceof ExternalAppPaymentData) {
            final ExternalAppPaymentData externalAppPaymentData = (ExternalAppPaymentData) (Object) this.paymentOption;
            return externalAppPaymentData.state;
        } else return ExternalApp.State.None.INSTANCE;
    }

    @Override
    public void payWithCash() {
        showProgress(getContext().getString(R.string.Procesando));
        locationProvider.getLocation(location -> {
            processCardLocalized(location);
            return null;
        });
    }

    private void processCardLocalized(Location location) {
        final PaymentUserDataSerializer paymentUserDataSerializer = new PaymentUserDataSerializer(getLoginData(), location);
        final PaymentCartSerializer paymentCartSerializer = new PaymentCartSerializer(
                MoneyConverter2.Companion.fromRounder(com.ixvaza.config.SDKFlavorConstants.MONEY_ROUNDER),
                saleCart,
                getLoginData(),
                facturator,
                true
        );

        ApiClientModule.getServiceGenerator()
                .createService(PaymentInterface.class)
                .makePayment(
                        paymentUserDataSerializer.serialize(),
                        new HashMap<>(),
                        new HashMap<>(),
                        paymentCartSerializer.serialize(),
                        new HashMap<>(),
                        new HashMap<>()
                )
                .enqueue(new LegacyApiCallback(getContext().getResources()) {
                    // Encoded method name table and seed used by the string decoder.
                    private static final byte[] methodNameBytes = {};
                    private static final int methodNameSeed;
                    // Branch counters of the decoder and of the callbacks.
                    private static int decodeCounter;
                    private static int decodeStep;
                    private static int callbackCounter;
                    private static int callbackStep;
                    private static int decodeKey;

                    static {
                        methodNameSeed = 189;
                        decodeCounter = 0;
                        decodeStep = 1;
                        callbackCounter = 0;
                        callbackStep = 1;
                        decodeKey = 1640644285;
                    }

                    // Rebuilds a string from encoded characters and stores it in out[0].
                    private static void decode(int length, int offset, boolean reverse, int rotation,
                                               char[] chars, Object[] out) {
                        int remainder = 2 % 2;
                        DecodeState state = new DecodeState();
                        char[] result = new char[length];
                        state.index = 0;
                        int step = decodeStep + 111;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        while (state.index < length) {
                            state.current = chars[state.index];
                            result[state.index] = (char) (offset + state.current);
                            int position = state.index;
                            char shifted = result[position];
                            int key = decodeKey;
                            try {
                                Object[] args = new Object[2];
                                args[1] = key;
                                args[0] = (int) shifted;
                                Object method = ReflectionCache.methods.get(-697320721);
                                if (method == null) {
                                    Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                            4 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            303 - ExpandableListView.getPackedPositionType(0L),
                                            (char) View.MeasureSpec.getMode(0));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-697320721, method);
                                }
                                result[position] = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(-1901586004);
                                if (method == null) {
                                    Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                            39 - TextUtils.indexOf("", "", 0),
                                            407 - ExpandableListView.getPackedPositionGroup(0L),
                                            (char) (ViewConfiguration.getScrollBarSize() >> 8));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) (second + 1), name);
                                    method = type.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1901586004, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                        }
                        if (rotation > 0) {
                            state.rotation = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(result, 0, copy, 0, length);
                            System.arraycopy(copy, 0, result, length - state.rotation, state.rotation);
                            System.arraycopy(copy, state.rotation, result, 0, length - state.rotation);
                        }
                        if (reverse) {
                            int reverseStep = decodeStep + 49;
                            decodeCounter = reverseStep % 128;
                            int reverseParity = reverseStep % 2;
                            char[] reversed = new char[length];
                            state.index = 0;
                            while (state.index < length) {
                                int loopStep = decodeStep + 67;
                                decodeCounter = loopStep % 128;
                                int loopParity = loopStep % 2;
                                reversed[state.index] = result[length - state.index - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methods.get(-1901586004);
                                    if (method == null) {
                                        int typeArg = 39 - ExpandableListView.getPackedPositionType(0L);
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class<?> type = (Class<?>) ReflectionCache.loadClass(typeArg,
                                                407 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                                (char) (-1 - android.os.Process.getGidForName("")));
                                        byte first = (byte) 0;
                                        byte second = (byte) first;
                                        Object[] name = new Object[1];
                                        decodeMethodName(first, second, (byte) (second + 1), name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-1901586004, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw rethrow(cause);
                                    }
                                    throw rethrow(e);
                                }
                                int nextStep = decodeCounter + 121;
                                decodeStep = nextStep % 128;
                                int nextParity = nextStep % 2;
                            }
                            result = reversed;
                        }
                        out[0] = new String(result);
                    }

                    @Override
                    public void onSuccess(Object response) {
                        int remainder = 2 % 2;
                        int step = callbackCounter + 81;
                        callbackStep = step % 128;
                        int parity = step % 2;
                        openReceipt((JsonObject) response);
                        int nextStep = callbackCounter + 43;
                        callbackStep = nextStep % 128;
                        if (nextStep % 2 == 0) {
                            int trap = 61 / 0;
                        }
                    }

                    @Override
                    public void onExpiredSession(String message) {
                        int remainder = 2 % 2;
                        int step = callbackStep + 33;
                        callbackCounter = step % 128;
                        int parity = step % 2;
                        handleExpiredSession();
                        int nextStep = callbackStep + 125;
                        callbackCounter = nextStep % 128;
                        if (nextStep % 2 != 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                    }

                    @Override
                    public void onError(String message) {
                        int remainder = 2 % 2;
                        int step = callbackStep + 89;
                        callbackCounter = step % 128;
                        int parity = step % 2;
                        showErrorMessage(message);
                        int nextStep = callbackCounter + 25;
                        callbackStep = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }

                    private void openReceipt(JsonObject response) {
                        int remainder = 2 % 2;
                        Intent intent = new Intent(getContext(), SuccessAndSendReceiptActivity.class);
                        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, getLoginData());
                        intent.putExtra(Constants.KEY_MATERIAL_AMOUNT, amount);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char[] responseKeyChars = {'\u0003', '\ufffe'};
                        Object[] responseKey = new Object[1];
                        decode(2 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                -16777005 - Color.rgb(0, 0, 0), false,
                                3 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                responseKeyChars, responseKey);
                        int operationId = response.get(((String) responseKey[0]).intern()).getAsInt();
                        intent.putExtra(BundleKeys.KEY_OPERATION_ID, operationId);
                        Bundle dataBundle = new Bundle();
                        Object[] amountKey = new Object[1];
                        decode(View.combineMeasuredStates(0, 0) + 32, TextUtils.lastIndexOf("", '0') + 213, true,
                                1 - (ViewConfiguration.getJumpTapTimeout() >> 16), new char[]{}, amountKey);
                        dataBundle.putDouble(((String) amountKey[0]).intern(),
                                MaterialMoneyHelper.getRawAmount(getAmount()));
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Object[] firstEmptyKey = new Object[1];
                        decode(Color.green(0) + 36, 210 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), true,
                                19 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1), new char[]{},
                                firstEmptyKey);
                        dataBundle.putString(((String) firstEmptyKey[0]).intern(), "");
                        Object[] secondEmptyKey = new Object[1];
                        decode(31 - TextUtils.getOffsetBefore("", 0), ExpandableListView.getPackedPositionType(0L) + 211,
                                false, 28 - (ViewConfiguration.getTapTimeout() >> 16), new char[]{}, secondEmptyKey);
                        dataBundle.putString(((String) secondEmptyKey[0]).intern(), "");
                        Object[] thirdEmptyKey = new Object[1];
                        decode(38 - View.getDefaultSize(0, 0), View.getDefaultSize(0, 0) + 212, false,
                                25 - ExpandableListView.getPackedPositionType(0L), new char[]{}, thirdEmptyKey);
                        dataBundle.putString(((String) thirdEmptyKey[0]).intern(), "");
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Object[] cashKey = new Object[1];
                        decode((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 38,
                                211 - (byte) KeyEvent.getModifierMetaStateMask(), false,
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 6, new char[]{}, cashKey);
                        dataBundle.putString(((String) cashKey[0]).intern(), "cash");
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Object[] operationKey = new Object[1];
                        decode(36 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                212 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), false,
                                27 - View.MeasureSpec.makeMeasureSpec(0, 0), new char[]{}, operationKey);
                        dataBundle.putInt(((String) operationKey[0]).intern(), operationId);
                        long secondCpuTime = android.os.Process.getElapsedCpuTime();
                        float secondFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Object[] bundleKey = new Object[1];
                        decode(30 - Color.alpha(0),
                                212 - (secondCpuTime < 0L ? -1 : secondCpuTime == 0L ? 0 : 1), false,
                                (secondFraction > 0.0F ? 1 : secondFraction == 0.0F ? 0 : -1) + 30, new char[]{},
                                bundleKey);
                        intent.putExtra(((String) bundleKey[0]).intern(), dataBundle);
                        navigateToResult(intent, 0);
                        int nextStep = callbackCounter + 125;
                        callbackStep = nextStep % 128;
                        if (nextStep % 2 == 0) {
                            ((Object) null).hashCode();
                            throw null;
                        }
                    }

                    // Rebuilds a reflective method name from the encoded table and stores it in out[0].
                    private static void decodeMethodName(int sizeFactor, byte startFactor, int seed, Object[] out) {
                        int value = seed + 72;
                        byte[] table = methodNameBytes;
                        int doubled = sizeFactor * 2;
                        int cursor = 4 - startFactor * 4;
                        byte[] result = new byte[1 - doubled];
                        int lastIndex = 0 - doubled;
                        decoding: {
                            int written;
                            int delta;
                            int tableIndex;
                            if (table == null) {
                                written = 0;
                                delta = lastIndex;
                                tableIndex = cursor;
                            } else {
                                int current = 0;
                                result[current] = (byte) value;
                                written = current + 1;
                                if (current == lastIndex) {
                                    break decoding;
                                }
                                delta = table[cursor];
                                tableIndex = cursor;
                                cursor = value;
                            }
                            while (true) {
                                tableIndex++;
                                int current = written;
                                cursor += -delta;
                                result[current] = (byte) cursor;
                                written = current + 1;
                                if (current == lastIndex) {
                                    break;
                                }
                                delta = table[tableIndex];
                            }
                        }
                        out[0] = new String(result, 0);
                    }

                    // Throws the given throwable unchanged, checked or not.
                    @SuppressWarnings("unchecked")
                    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
                        throw (T) throwable;
                    }
                });
    }

    @Override
    public void showCollectAmount() {
        showAmountMessage(getContext().getString(R.string.collect_amount, MaterialMoneyHelper.asString(getAmount())));
    }

    @Override
    public String getSaleTitle() {
        return getContext().getString(R.string.sale_) + MaterialMoneyHelper.asString(getAmount());
    }

    @Override
    public String getChargeWithText() {
        return getContext().getString(R.string.cobrar_con);
    }

    @Override
    public String getFooterText() { return null; }

    @Override
    protected Intent createIntent() {
        return MaterialPaymentFlowManager.getPaymentIntent(getLoginData(), saleCart, getContext(), facturator, paymentOption)
                .first;
    }

    @Override
    protected void processCardOnline(CardData data) {
        logger.start(LogLevel.Debug, "processCardOnline", new CardDataLogger(this, data));

        handler.post(() -> {
            paymentProcessor.onCardRead(data, readerState,
                    new SaleFlowCallbacks(this));
        });
    }

    /*pkg*/ NoResult logCardData(CardData data, LogElement it) {
        it.log("Reader: " + readerState.serialNumber);
        it.log("" + data.status);
        it.log("Card type: " + data.mode);
        if (NullChecks.areEqual(data.mode, "")) {
            it.log("emv tags json: " + data.emvApplication.tlvData());
        }
        return NoResult.INSTANCE;
    }

    @Override
    protected void processPin(boolean isPinCanceled, CardData data, String pinReadMode) {
        paymentProcessor.completeOperation(isPinCanceled, data, pinReadMode, new CardFlow.Contract.Listener() {
            @Override
            public void onResultIntent(Intent intent) {
                navigateToResult(intent, 2000);
                onPaymentFinished(intent);
            }

            @Override
            public void onError(String errorMessage) {
                showErrorMessage(errorMessage);
            }

            @Override
            public void onSessionExpired() {
                handleExpiredSession();
            }
        });
    }

    @Override
    public void resumeWithResult(Bundle result) {
        paymentProcessor.restoreFromBundle(new SaleFlowCallbacks(this), result);
    }

    private void onPaymentFinished(final Intent intent) {
        final int operationId = intent.getIntExtra(BundleKeys.KEY_OPERATION_ID, -1);
        final CardData data = (CardData) intent.getSerializableExtra(BundleKeys.MATERIAL_CARD_DATA_KEY);
        final support.PaymentMethod materialPaymentMethod = (support.PaymentMethod) intent.getSerializableExtra(BundleKeys.KEY_PAYMENT_METHOD_KEY);
        final MaterialMoney materialMoney = (MaterialMoney) intent.getSerializableExtra(BundleKeys.KEY_MATERIAL_AMOUNT);
        final MaterialSaleCart materialSaleCart = (MaterialSaleCart) intent.getSerializableExtra(BundleKeys.SALE_CART_KEY);

        if (data != null && operationId != -1 && materialPaymentMethod != null && materialMoney != null && materialSaleCart != null) {
            analyticsLogger.getValue().logEvent(new SuccessfulSaleEvent.Builder()
                    .withTotalAmount(MaterialMoney.isInvalidAmount(materialMoney.amount) ? 0 : materialMoney.amount)
                    .withCurrency(Currency.getAlphabeticCode(materialMoney.currency.isoCode))
                    .withItems(MaterialSaleCartExtKt.toAnalyticsItemList(materialSaleCart))
                    .withTransactionId(String.valueOf(operationId))
                    .withPaymentMethod(materialPaymentMethod.description)
                    .withReadMethod(data.mode)
                    .withUserEmail(getLoginData().readerSettings.email).build());
        }
    }

    @Override
    public void openManualCardEntry() {
        Intent intent = new Intent(getContext(), InsertCardInformationActivity.class);
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, getLoginData());
        intent.putExtra(Constants.SALE_CART_KEY, saleCart);
        intent.putExtra(Constants.KEY_PAYMENT_OPTION, paymentOption);
        intent.putExtra(Constants.KEY_FACTURATOR, facturator);
        intent.putExtra(Constants.MATERIAL_KEY_IS_PAYMENT, true);
        navigateTo(intent);
    }

    @Override
    public void dismiss() {
        screen.onBackAction();
    }

    private DataSourceFactoryProvider checkAndGet(DataSourceFactoryProvider dataSourceProvider) {
        if (dataSourceProvider == null) {
            NullChecks.throwUninitialized("");
        }

        return dataSourceProvider;
    }
}
