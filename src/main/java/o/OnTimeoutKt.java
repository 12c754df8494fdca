/*
 * Declares the contract between a card-reader payment screen and the logic behind it.
 * ViewCallbacks holds the calls into that logic: lifecycle hooks, reader and Bluetooth device
 * selection, permission outcomes, and queries for titles, login data and update parameters.
 * ScreenCallbacks holds the calls back onto the screen, which show states, dialogs and results or
 * start further screens with intents. UpdateParams carries the reader model that getUpdateParams
 * hands out.
 */
package o;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.reader.ReaderModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import support.ReaderData;

public interface OnTimeoutKt {

    /**
     * Several methods come as overloads that differ only in parameter type. JCERSAPublicKey takes
     * either a string list with an index or a ReaderData, and addByteArrays takes either a result
     * map or a BluetoothDevice. Changing a parameter type can quietly move existing calls to the
     * other overload.
     */
    public interface ViewCallbacks {
        void onViewCreated();

        ReaderData ApiBaseClientBuilder();

        void onViewResumed();

        void onViewPaused();

        void CipherOutputStream(String text);

        void onViewDestroyed();

        void onRetry();

        void onContinue();

        void JCERSAPublicKey(List<String> values, int position);

        void JCERSAPublicKey(ReaderData item);

        Drawable getIcon();

        void onDeviceSelected(BluetoothDevice device);

        void readArguments(Bundle arguments);

        void LMSPublicKeyParameters();

        void LogSenderWithMessageLengthLimit();

        MaterialLoginData RefundSerializer();

        boolean RetryStrategy();

        void addByteArrays(Map<String, Boolean> results);

        void addByteArrays(BluetoothDevice header);

        boolean calculateCloseIconBounds();

        boolean containsTriggeringCondition();

        boolean copyIn();

        String createInstanceIdFrom();

        String fillBlockWithXor();

        void getCallingPid();

        String getEndX();

        boolean getEndY();

        void getMifareReadData();

        boolean getOldValueBytes();

        void getSupportButtonTintMode();

        void getValueOfTouchPositionAbsolute();

        ArrayList<ReaderData> isLayoutRequested();

        void isOngoing();

        boolean isPreApprovalRequested();

        void isValidPerfMetric(String text);

        void onReadBusinessCardResult();

        void printStackTrace();

        boolean providesSubsriber();

        List<BluetoothDevice> setAudioSessionId();

        boolean setCardinalityValue();

        boolean whenAvailable();

        // The reader screen calls these.
        String getTitleText();

        String getSubtitleText();

        boolean isRunning();

        boolean isWorking();

        ReaderData getSelectedReader();

        ArrayList<ReaderData> getReaders();

        ArrayList<BluetoothDevice> getBluetoothDevices();

        void onBluetoothDeviceSelected(BluetoothDevice device);

        void onReaderSelected(ReaderData reader);

        void onReaderSelectorClicked();

        void onCashPaymentConfirmed();

        void onLocationPermissionsDenied();

        void onPermissionsCantContinue();

        void onLocationEnabled();

        /**
         * Returns a boxed Boolean, so an implementation may return null, and unboxing that at a
         * call site throws NullPointerException.
         */
        Boolean shouldBlink();

        MaterialLoginData getLoginData();

        void onPaymentCompleted();

        UpdateParams getUpdateParams();

        void onCloseRequested();

        void onEmvAppSelected(List<String> names, int index);

        void onFlowFinished();

        void updatePaymentInformation(Bundle paymentUpdateInformation);

        void cancelWithMessage(String message);

        void onPaymentDataReady(Bundle data);
    }

    /**
     * The reader the screen offers to update.
     */
    final class UpdateParams {
        /**
         * Assigned only in the constructor, so an UpdateParams never changes which reader model it
         * refers to.
         */
        public final ReaderModel readerTypeId;

        public UpdateParams(ReaderModel readerTypeId) {
            this.readerTypeId = readerTypeId;
        }
    }

    /**
     * The reader payment screen, as its flow drives it.
     */
    public interface ScreenCallbacks extends LifecycleOwner {
        /**
         * Has the same signature as getMifareReadData on ViewCallbacks, so one class implementing
         * both interfaces satisfies both with a single method.
         */
        void getMifareReadData();

        void showReadersBottomSheet();

        void hideReadersBottomSheet();

        void getCertificateNotAfter();

        boolean setViewTopMarginAndGravity();

        void showLoading(String message);

        void hideLoading();

        void setTitle(String title);

        void requestEnableGPS();

        void setupBatteryChargeIndicator(double level, boolean charging);

        void requestTurnOnBluetooth();

        void showReaderDisconnected();

        void showProcessingCard();

        void showWaitingPin();

        void onDeviceAdded(BluetoothDevice device);

        void onPosConnected(BluetoothDevice device);

        void showWaitingForCardRemoval();

        void onWaitingCardState(boolean isFirstInsert);

        void showProcessingContactless();

        void showChipCardDetected();

        void showInvalidCardInserted();

        void showInvalidCardSwiped();

        void showAlert(String title, String message);

        void showMessageDialog(String title, String message);

        void showDuplicateTransactionDialog(String message);

        void showReferPaymentDevice();

        void showEmvCardNotSupported();

        void launchReaderForResult(Intent intent);

        void startReaderWithExtras(Intent intent);

        void openResultAndFinish(Intent intent);

        void onBackAction();

        void showUpdateReaderDialog();

        void showCannotPairToSelectedReader(String readerName);

        boolean isDialogShowing();

        void showEMVAppSelector(List<String> names);

        void onCancelSelected();

        void showReaderWorkingToast();

        void onDebitAccountSelected(String accountType, Bundle extras);

        void onReaderModel(ReaderModel readerModel);

        void onBluetoothDevice(BluetoothDevice device);

        void onMessage(String message);

        void refreshState();

        void onResponse(PaymentScreen responseModel, Bundle bundle);

        void onPermissionResult(boolean granted);

        void onResult(String action, String content, Bundle data);

        void onDismissed();

        /**
         * Has the same signature as onRetry on ViewCallbacks, so one method body would answer both
         * calls in a class that implements both.
         */
        void onRetry();

        /**
         * Returns void here but boolean on ViewCallbacks, so no single class can implement both
         * interfaces without one of them being renamed.
         */
        void whenAvailable();

        boolean canProceed();

        void handleIntent(Intent intent);
    }
}
