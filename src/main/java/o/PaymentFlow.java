package o;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;

import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.QrWalletConfig;
import com.model.ixvaza.model.reader.ReaderModel;
import com.services.geopagos.core.SessionExpirer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import support.ReaderData;
import support.CardData;

/**
 * Base of the card payment flows that the reader screen drives (RefundFlow, and SaleFlowPresenter
 * through BaseSaleFlowPresenter). The screen reaches the flow through OnTimeoutKt.ViewCallbacks
 * and the flow answers through the screen's OnTimeoutKt.ScreenCallbacks. It holds the hooks that
 * the flows override and the screen calls; the flows give the payment itself.
 */
public abstract class PaymentFlow implements OnTimeoutKt.ViewCallbacks {

    private final Context context;
    private final MaterialLoginData loginData;
    protected final Handler handler;
    protected final OnTimeoutKt.ScreenCallbacks screen;
    private boolean running;

    protected PaymentFlow(Context context, MaterialLoginData loginData, Handler handler,
                          OnTimeoutKt.ScreenCallbacks screen) {
        this.context = context;
        this.loginData = loginData;
        this.handler = handler;
        this.screen = screen;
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

    public void startFlow() {
        startPayment();
    }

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

    protected void processCard(CardReadResult readCardInformation) {
    }

    protected void processCardOnline(CardData data) {
    }

    protected void processPin(boolean isPinCanceled, CardData data, String pinReadMode) {
    }

    protected void logEvent(boolean started, CardReadResult readCardInformation, String emvTagsJson) {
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

    protected Outcome getRouter() {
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

    protected ReaderModel getReaderModel() {
        return null;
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

    void navigateForResult(Intent intent, int requestCode) {
        screen.launchReaderForResult(intent);
    }

    protected void showProgress(String message) {
        screen.showLoading(message);
    }

    protected void showAmountMessage(String message) {
        screen.onMessage(message);
    }

    void showMessage(String message) {
        screen.onMessage(message);
    }

    void onMessage(String message, CardRequest request) {
        screen.onMessage(message);
    }

    void showStatus(String message, String statusMessage) {
        screen.showMessageDialog(message, statusMessage);
    }

    protected void showErrorMessage(String message) {
        screen.hideLoading();
        screen.showMessageDialog(null, message);
    }

    void handleExpiredSession() {
        ServiceLocator.get(SessionExpirer.class).expireSession(true);
    }

    void clearSession() {
        running = false;
        screen.hideLoading();
    }

    void onCardEvent(String event, CardReadResult readCardInformation) {
        screen.onMessage(event);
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
        return running;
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
    }

    @Override
    public void onCloseRequested() {
        running = false;
        dismiss();
    }

    @Override
    public void cancelWithMessage(String message) {
        running = false;
        screen.onMessage(message);
        dismiss();
    }

    @Override
    public void isValidPerfMetric(String text) {
        cancelWithMessage(text);
    }

    @Override
    public OnTimeoutKt.UpdateParams getUpdateParams() {
        return new OnTimeoutKt.UpdateParams(getReaderModel());
    }

    @Override
    public ReaderData getSelectedReader() {
        return null;
    }

    @Override
    public ArrayList<ReaderData> getReaders() {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<BluetoothDevice> getBluetoothDevices() {
        return new ArrayList<>();
    }

    @Override
    public Boolean shouldBlink() {
        return Boolean.FALSE;
    }

    @Override
    public void onBluetoothDeviceSelected(BluetoothDevice device) {
    }

    @Override
    public void onReaderSelected(ReaderData reader) {
    }

    @Override
    public void onReaderSelectorClicked() {
    }

    @Override
    public void onLocationEnabled() {
    }

    @Override
    public void onPaymentCompleted() {
    }

    @Override
    public void onEmvAppSelected(List<String> names, int index) {
    }

    @Override
    public void addByteArrays(Map<String, Boolean> results) {
    }

    @Override
    public void getValueOfTouchPositionAbsolute() {
    }

    @Override
    public void getSupportButtonTintMode() {
    }

    @Override
    public void isOngoing() {
    }

    @Override
    public boolean setCardinalityValue() {
        return false;
    }

    @Override
    public boolean containsTriggeringCondition() {
        return false;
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
