package o;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;

import com.gardazo.xpos.QPOSService;
import com.ixvaza.logger.context.LogContext;
import com.ixvaza.logger.context.LogContextFactory;
import com.ixvaza.logger.context.LogLevel;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.QrWalletConfig;
import com.model.ixvaza.model.reader.ReaderModel;
import com.services.geopagos.core.SessionExpirer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import support.CardData;
import support.ReaderData;
import common.EmvApplication;
import common.SensitiveValue;

/**
 * Base of the card payment flows that the reader screen drives (RefundFlow, and SaleFlowPresenter
 * through BaseSaleFlowPresenter). The screen reaches the flow through OnTimeoutKt.ViewCallbacks and
 * the flow answers through the screen's OnTimeoutKt.ScreenCallbacks.
 *
 * Once the screen has its permissions the flow asks for the location, offers the paired Bluetooth
 * readers and connects to the one the user picks through the legacy reader controller; the card
 * the reader reads goes to the flow's payment (processCard), and the card's decision on the
 * server's answer completes it (processPin).
 */
public abstract class PaymentFlow implements OnTimeoutKt.ViewCallbacks {

    private final Context context;
    private final MaterialLoginData loginData;
    protected final Handler handler;
    protected final OnTimeoutKt.ScreenCallbacks screen;
    protected final LogContext logger;
    protected final EventTracker nfcManager;
    /** The reader this flow goes through, once one is connected. */
    protected ReaderData readerState;
    private CardReaderController readerController;
    private final ArrayList<BluetoothDevice> bluetoothDevices = new ArrayList<>();
    private BluetoothDevice selectedDevice;
    private CardData lastCard;
    private boolean waitedForCard;
    private boolean running;
    private boolean working;

    protected PaymentFlow(Context context, MaterialLoginData loginData, Handler handler,
                          OnTimeoutKt.ScreenCallbacks screen) {
        this.context = context;
        this.loginData = loginData;
        this.handler = handler;
        this.screen = screen;
        this.logger = ServiceLocator.get(LogContextFactory.class).getLogContext(getClass().getSimpleName(), LogLevel.Debug, null);
        this.nfcManager = ServiceLocator.get(EventTracker.class);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public MaterialLoginData getLoginData() {
        return loginData;
    }

    // The payment: every flow gives these.

    protected abstract MaterialMoney getAmount();

    protected abstract Intent createIntent();

    protected abstract void openCardReader();

    // The steps that one kind of flow gives; the others keep these.

    /** The flow starts once the screen has its permissions: it asks for the location first. */
    public void startFlow() {
        screen.requestEnableGPS();
    }

    /** The payment is sent again (the user goes on with a repeated one). */
    public void startPayment() {
    }

    public void onCreateFlow(Bundle bundle) {
    }

    public void reset() {
        resetPaymentProcessor();
    }

    public void resetPaymentProcessor() {
    }

    public void resumeWithResult(Bundle result) {
    }

    protected boolean canStartFlow() {
        return false;
    }

    protected void startPaymentFlow() {
    }

    /** A card was read: its payment goes online. */
    protected void processCard(CardData readCardInformation) {
        processCardOnline(readCardInformation);
    }

    protected void processCardOnline(CardData data) {
    }

    /** The card took its decision on the server's answer: the payment is completed with it. */
    protected void processPin(boolean approved, CardData data, String message) {
    }

    protected void logEvent(boolean started, CardData readCardInformation, String emvTagsJson) {
    }

    public void payWithCash() {
    }

    public void openManualCardEntry() {
    }

    protected void openPaymentButton() {
    }

    protected void openQrWallet(QrWalletConfig config) {
    }

    protected void runPendingAnimation() {
    }

    public void dismiss() {
        screen.onBackAction();
    }

    // The checks that a flow runs before it offers a payment kind.

    public void checkCard() {
    }

    public void checkCash() {
    }

    public void checkCashRefund() {
    }

    public void checkDuplicateFeature() {
    }

    protected void checkSharePaymentButton() {
    }

    protected void checkQrPayment(QrWalletConfig qrWalletConfig) {
    }

    public boolean isRouterValid() {
        return false;
    }

    public boolean isRefundBlocked() {
        return false;
    }

    public boolean isBackoffAllowed() {
        return false;
    }

    public boolean isManualEntry() {
        return false;
    }

    public boolean isCancelable() {
        return false;
    }

    public boolean isRetryable() {
        return false;
    }

    public boolean isAutoConfirm() {
        return false;
    }

    protected boolean isReady() {
        return false;
    }

    protected boolean isTapToPhone() {
        return false;
    }

    protected boolean isTapOnPhoneAvailable() {
        return false;
    }

    protected boolean isCardReaderEnabled() {
        return false;
    }

    public boolean isPaymentButtonEnabled() {
        return false;
    }

    public boolean isCashPaymentAvailable() {
        return false;
    }

    public boolean isPaymentWithIdEnabled() {
        return false;
    }

    public boolean isManualEntryEnabled() {
        return false;
    }

    protected ReaderOutcome getRouter() {
        return null;
    }

    protected ReaderSession getReaderSession() {
        return null;
    }

    protected core.PaymentOptionKind.Type getLauncher() {
        return null;
    }

    protected DataSourceFactory createDataSourceFactory() {
        return null;
    }

    protected DataSourceFactoryProvider getDataSourceFactoryProvider() {
        return null;
    }

    protected ExternalApp.State getExternalAppState() {
        return null;
    }

    /** What a card data source is made for: the reader the payment goes through. */
    protected ReaderData getDataSourceParams() {
        return readerState;
    }

    protected ReaderModel getReaderModel() {
        return readerState == null ? loginData.readerSettings.selectedReader : readerState.readerModel;
    }

    // The texts of the screen: a reversal names them title and subtitle, a sale "charge with"
    // and the sale's title.

    public String getTitle() {
        return getChargeWithText();
    }

    public String getSubtitle() {
        return getSaleTitle();
    }

    public String getAmountLabel() {
        return null;
    }

    public String getChargeWithText() {
        return null;
    }

    public String getSaleTitle() {
        return null;
    }

    public String getFooterText() {
        return null;
    }

    public void showCollectAmount() {
    }

    // What the flows do on the screen.

    protected void navigateTo(Intent intent) {
        screen.openResultAndFinish(intent);
    }

    protected void restartWithIntent(Intent intent) {
        navigateTo(intent);
    }

    protected void navigateToResult(Intent intent, long delayMillis) {
        handler.postDelayed(() -> screen.openResultAndFinish(intent), delayMillis);
    }

    void handleIntentLater(Intent intent, long delayMillis) {
        navigateToResult(intent, delayMillis);
    }

    /** The payment ends here with a result for the screen that started it (a limit reached). */
    void navigateForResult(Intent intent, int requestCode) {
        screen.handleIntent(intent);
    }

    protected void showProgress(String message) {
        screen.showLoading(message);
    }

    /** The amount to collect in cash: the screen asks to confirm it. */
    protected void showAmountMessage(String message) {
        screen.onMessage(message);
    }

    void showMessage(String message) {
        screen.hideLoading();
        screen.showAlert(null, message);
    }

    /** The server's message about the card, with its answer for the card, which ends the card's wait. */
    void onMessage(String message, CardRequest request) {
        sendToCard(request);
        showErrorMessage(message);
    }

    void showStatus(String message, String statusMessage) {
        screen.hideLoading();
        screen.showMessageDialog(message, statusMessage);
    }

    protected void showErrorMessage(String message) {
        screen.hideLoading();
        screen.showMessageDialog(null, message);
    }

    void handleExpiredSession() {
        running = false;
        ServiceLocator.get(SessionExpirer.class).expireSession(true);
    }

    void clearSession() {
        running = false;
        screen.hideLoading();
    }

    void onCardEvent(String event, CardData readCardInformation) {
        showErrorMessage(event);
    }

    /** Hands the server's answer to the card; an answer the server did not give ends the card's wait. */
    void sendToCard(CardRequest request) {
        if (readerController != null) {
            readerController.sendOnlineResult(request instanceof CodeBuilder ? ((CodeBuilder) request).code() : "");
        }
    }

    // The reader.

    private CardReaderController readerController() {
        if (readerController == null) {
            readerController = new CardReaderController(context, logger);
        }
        return readerController;
    }

    private void offerReaders() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            screen.requestTurnOnBluetooth();
            return;
        }
        bluetoothDevices.clear();
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            bluetoothDevices.add(device);
            screen.onDeviceAdded(device);
        }
        screen.showReadersBottomSheet();
    }

    private void connect(BluetoothDevice device) {
        selectedDevice = device;
        waitedForCard = false;
        working = true;
        screen.hideReadersBottomSheet();
        screen.onBluetoothDevice(device);
        readerController().connect(device, new ReaderEvents());
    }

    /** A chip read: the card's TLVs and what they tell of the card (number, expiry, holder, track 2). */
    static CardData chipCard(String tlv) {
        java.util.Map<String, String> tags = Tlv.parse(tlv);
        String pan = tags.get("5A");
        if (pan != null && pan.endsWith("F")) {
            pan = pan.substring(0, pan.length() - 1);
        }
        String expiry = tags.get("5F24");
        CardData card = new CardData("icc", pan == null ? "" : pan, Tlv.text(tags.get("5F20")),
                expiry == null || expiry.length() < 4 ? null : expiry.substring(0, 4), null, null);
        card.emvApplication = new EmvApplication(null, false, tlv);
        String track2 = tags.get("57");
        if (track2 != null) {
            card.trackData = new SensitiveValue(track2, null, null, null);
        }
        return card;
    }

    private final class ReaderEvents extends CardReaderController.ReaderListener {
        ReaderEvents() {
            super(PaymentFlow.this instanceof RefundFlow ? QPOSService.TransactionType.REFUND
                    : QPOSService.TransactionType.GOODS);
        }

        @Override
        public void onReaderConnected() {
            BluetoothDevice device = selectedDevice;
            readerState = new ReaderData(device.getName(), 0, getReaderModel(), device.getAddress(), false, false,
                    null, null);
            screen.onPosConnected(device);
            lastCard = null;
            readerController().startTransaction(getAmount());
        }

        @Override
        public void onNoReaderDetected() {
            working = false;
            screen.showCannotPairToSelectedReader(selectedDevice.getName());
        }

        @Override
        public void onReaderDisconnected() {
            working = false;
            readerState = null;
            screen.showReaderDisconnected();
        }

        @Override
        public void onWaitingCard() {
            screen.onWaitingCardState(!waitedForCard);
            waitedForCard = true;
        }

        @Override
        public void onReaderDisplay(QPOSService.Display display) {
            switch (display) {
                case PROCESSING:
                    screen.showProcessingCard();
                    break;
                case INPUT_PIN_ING:
                case INPUT_OFFLINE_PIN_ONLY:
                case INPUT_LAST_OFFLINE_PIN:
                    screen.showWaitingPin();
                    break;
                case REMOVE_CARD:
                    screen.showWaitingForCardRemoval();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onSelectEmvApp(ArrayList<String> applications) {
            screen.showEMVAppSelector(applications);
        }

        @Override
        public void onOnlineRequest(String tlv) {
            CardData card = chipCard(tlv);
            lastCard = card;
            screen.showChipCardDetected();
            processCard(card);
        }

        @Override
        public void onTransactionResult(QPOSService.TransactionResult result) {
            working = false;
            if (lastCard != null) {
                processPin(result == QPOSService.TransactionResult.APPROVED, lastCard, null);
            } else {
                showErrorMessage(result.name());
            }
        }

        @Override
        public void onReaderError(QPOSService.Error error) {
            working = false;
            screen.showAlert(null, error.name());
        }
    }

    // The BER-TLV fields of a card read, by tag (hex), with their values as hex.
    static final class Tlv {
        private Tlv() {
        }

        static Map<String, String> parse(String hex) {
            Map<String, String> tags = new java.util.HashMap<>();
            String data = hex == null ? "" : hex.toUpperCase(java.util.Locale.US);
            int i = 0;
            try {
                while (i + 4 <= data.length()) {
                    int tagStart = i;
                    int first = Integer.parseInt(data.substring(i, i + 2), 16);
                    i += 2;
                    if ((first & 0x1F) == 0x1F) {
                        while ((Integer.parseInt(data.substring(i, i + 2), 16) & 0x80) != 0) {
                            i += 2;
                        }
                        i += 2;
                    }
                    String tag = data.substring(tagStart, i);
                    int length = Integer.parseInt(data.substring(i, i + 2), 16);
                    i += 2;
                    if ((length & 0x80) != 0) {
                        int bytes = length & 0x7F;
                        length = Integer.parseInt(data.substring(i, i + bytes * 2), 16);
                        i += bytes * 2;
                    }
                    if ((first & 0x20) != 0) {
                        continue; // a constructed tag: its fields follow
                    }
                    tags.put(tag, data.substring(i, i + length * 2));
                    i += length * 2;
                }
            } catch (RuntimeException malformed) {
                // the fields read before the malformed one stand
            }
            return tags;
        }

        static String text(String hex) {
            if (hex == null) {
                return null;
            }
            StringBuilder text = new StringBuilder();
            for (int i = 0; i + 2 <= hex.length(); i += 2) {
                text.append((char) Integer.parseInt(hex.substring(i, i + 2), 16));
            }
            return text.toString().trim();
        }
    }

    // OnTimeoutKt.ViewCallbacks: what the reader screen calls.

    @Override
    public String getTitleText() {
        return getTitle();
    }

    @Override
    public String getSubtitleText() {
        return getSubtitle();
    }

    @Override
    public MaterialLoginData RefundSerializer() {
        return getLoginData();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public boolean isWorking() {
        return working;
    }

    /** The screen has the permissions it asked for: the payment starts. */
    @Override
    public void getMifareReadData() {
        running = true;
        startFlow();
    }

    @Override
    public void onPermissionsCantContinue() {
        dismiss();
    }

    @Override
    public void onLocationPermissionsDenied() {
        dismiss();
    }

    /** The location was needed and the user declined it: the payment can't go on. */
    @Override
    public void getSupportButtonTintMode() {
        dismiss();
    }

    @Override
    public void onLocationEnabled() {
        offerReaders();
    }

    @Override
    public void onCashPaymentConfirmed() {
        payWithCash();
    }

    @Override
    public void onPaymentDataReady(Bundle data) {
        resumeWithResult(data);
    }

    @Override
    public void updatePaymentInformation(Bundle paymentUpdateInformation) {
        resumeWithResult(paymentUpdateInformation);
    }

    @Override
    public void onFlowFinished() {
        running = false;
        working = false;
        if (readerController != null) {
            readerController.disconnect();
        }
    }

    @Override
    public void onCloseRequested() {
        onFlowFinished();
        dismiss();
    }

    @Override
    public void cancelWithMessage(String message) {
        onFlowFinished();
        screen.showAlert(null, message);
        dismiss();
    }

    /** The user gives up a payment that the server found repeated. */
    @Override
    public void isValidPerfMetric(String text) {
        cancelWithMessage(text);
    }

    /** The user goes on with a payment that the server found repeated. */
    @Override
    public void isOngoing() {
        startPayment();
    }

    @Override
    public OnTimeoutKt.UpdateParams getUpdateParams() {
        return new OnTimeoutKt.UpdateParams(getReaderModel());
    }

    @Override
    public ReaderData getSelectedReader() {
        return readerState;
    }

    @Override
    public ArrayList<ReaderData> getReaders() {
        ArrayList<ReaderData> readers = new ArrayList<>();
        if (readerState != null) {
            readers.add(readerState);
        }
        return readers;
    }

    @Override
    public ArrayList<BluetoothDevice> getBluetoothDevices() {
        return bluetoothDevices;
    }

    @Override
    public Boolean shouldBlink() {
        return working;
    }

    @Override
    public void onBluetoothDeviceSelected(BluetoothDevice device) {
        connect(device);
    }

    @Override
    public void onReaderSelected(ReaderData reader) {
        readerState = reader;
    }

    @Override
    public void onReaderSelectorClicked() {
        screen.showReadersBottomSheet();
    }

    @Override
    public void onPaymentCompleted() {
        onFlowFinished();
    }

    @Override
    public void onEmvAppSelected(List<String> names, int index) {
        readerController().selectEmvApp(index);
    }

    @Override
    public void addByteArrays(Map<String, Boolean> results) {
        screen.onPermissionResult(!results.containsValue(Boolean.FALSE));
    }

    @Override
    public void getValueOfTouchPositionAbsolute() {
        startFlow();
    }

    @Override
    public boolean setCardinalityValue() {
        return false;
    }

    /** Whether the card read so far carries EMV data (a chip card). */
    @Override
    public boolean containsTriggeringCondition() {
        return lastCard != null && lastCard.emvApplication.isEmvDataAvailable();
    }

    // OnTimeoutKt.ViewCallbacks members that the screen does not call.

    @Override
    public void onViewCreated() {
    }

    @Override
    public ReaderData ApiBaseClientBuilder() {
        return getSelectedReader();
    }

    @Override
    public void onViewResumed() {
    }

    @Override
    public void onViewPaused() {
    }

    @Override
    public void CipherOutputStream(String text) {
    }

    @Override
    public void onViewDestroyed() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onContinue() {
    }

    @Override
    public void JCERSAPublicKey(List<String> values, int position) {
        onEmvAppSelected(values, position);
    }

    @Override
    public void JCERSAPublicKey(ReaderData item) {
        onReaderSelected(item);
    }

    @Override
    public Drawable getIcon() {
        return null;
    }

    @Override
    public void onDeviceSelected(BluetoothDevice device) {
        onBluetoothDeviceSelected(device);
    }

    @Override
    public void readArguments(Bundle arguments) {
    }

    @Override
    public void LMSPublicKeyParameters() {
    }

    @Override
    public void LogSenderWithMessageLengthLimit() {
    }

    @Override
    public boolean RetryStrategy() {
        return false;
    }

    @Override
    public void addByteArrays(BluetoothDevice device) {
        onBluetoothDeviceSelected(device);
    }

    @Override
    public boolean calculateCloseIconBounds() {
        return false;
    }

    @Override
    public boolean copyIn() {
        return false;
    }

    @Override
    public String createInstanceIdFrom() {
        return null;
    }

    @Override
    public String fillBlockWithXor() {
        return null;
    }

    @Override
    public void getCallingPid() {
    }

    @Override
    public String getEndX() {
        return null;
    }

    @Override
    public boolean getEndY() {
        return false;
    }

    @Override
    public boolean getOldValueBytes() {
        return false;
    }

    @Override
    public ArrayList<ReaderData> isLayoutRequested() {
        return getReaders();
    }

    @Override
    public boolean isPreApprovalRequested() {
        return false;
    }

    @Override
    public void onReadBusinessCardResult() {
    }

    @Override
    public void printStackTrace() {
    }

    @Override
    public boolean providesSubsriber() {
        return false;
    }

    @Override
    public List<BluetoothDevice> setAudioSessionId() {
        return getBluetoothDevices();
    }

    @Override
    public boolean whenAvailable() {
        return false;
    }
}
