package o;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.reader.ReaderModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface OnTimeoutKt {

    public interface ViewCallbacks {
        void onViewCreated();

        accessgetGatewayTransactionDataHandlerp ApiBaseClientBuilder();

        void onViewResumed();

        void onViewPaused();

        void CipherOutputStream(String text);

        void onViewDestroyed();

        void onRetry();

        void onContinue();

        void JCERSAPublicKey(List<String> values, int position);

        void JCERSAPublicKey(accessgetGatewayTransactionDataHandlerp item);

        Drawable getIcon();

        void onDeviceSelected(BluetoothDevice device);

        void readArguments(Bundle arguments);

        void LMSPublicKeyParameters();

        void LogSenderWithMessageLengthLimit();

        MaterialLoginData RefundSerializer();

        boolean RetryStrategy();

        void addByteArrays(Map<String, Boolean> results);

        void addByteArrays(toHeaders header);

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

        ArrayList<accessgetGatewayTransactionDataHandlerp> isLayoutRequested();

        void isOngoing();

        boolean isPreApprovalRequested();

        void isValidPerfMetric(String text);

        void onReadBusinessCardResult();

        void printStackTrace();

        boolean providesSubsriber();

        List<toHeaders> setAudioSessionId();

        boolean setCardinalityValue();

        boolean whenAvailable();
    }

    public interface ScreenCallbacks extends deprecated_proxy {
        void BankAccountInfoViewModelCompanion();

        void CipherOutputStream(String title, String message);

        void CipherOutputStream(boolean enabled);

        void EndlessRecyclerViewScrollListener();

        void FlowableBufferPublisherBufferExactSubscriber();

        void FlowableDoOnEach();

        void showLoading();

        void hideLoading();

        void showError();

        void showSuccess();

        void JCERSAPublicKey(boolean visible);

        void showDevice(BluetoothDevice device);

        void openScreen(Intent intent);

        void openSettings(Intent intent);

        void requestEnable(Intent intent);

        void requestPermission(Intent intent);

        void navigate(trackResponseokhttp destination, Bundle arguments);

        void onDeviceConnected(BluetoothDevice device);

        void onDeviceDisconnected(BluetoothDevice device);

        void showDeviceList();

        void showEmptyState();

        void LMSPublicKeyParameters();

        void showPermissionRequest();

        void close();

        void showRetry();

        boolean hasPermissions();

        boolean isBluetoothEnabled();

        void PaymentMethodManager();

        void refresh();

        void addByteArrays(ReaderModel reader);

        void addByteArrays(String text);

        void createEventLoop();

        void createTranslationAppearAnimator(double amount, boolean enabled);

        void createTranslationAppearAnimator(String text);

        void createTranslationAppearAnimator(List<String> values);

        void getCertificateNotAfter();

        void getCertificateNotAfter(String text);

        void getFlipperNetworkModule();

        void getNameOrBuilderList();

        void getValueOfTouchPositionAbsolute();

        void isValidPerfMetric(String title, String message);

        void onReadBusinessCardResult();

        void scheduleImpl();

        void setIconSize(String text);

        void setMaxEms();

        boolean setViewTopMarginAndGravity();

        void whenAvailable();
    }
}
