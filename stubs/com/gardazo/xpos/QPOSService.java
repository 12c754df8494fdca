package com.gardazo.xpos;

import android.content.Context;
import android.os.Handler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the QPOS card reader SDK's service (the vendor's library is not in the tree and no
 * registry serves it). It is a plain device stand-in: no reader hardware is reachable from here, so
 * a connection attempt reports that no reader was detected, commands sent to the reader do
 * nothing, and the reader's callbacks are handed to the registered listener unchanged.
 */
public class QPOSService {

    public enum CommunicationMode { AUDIO, BLUETOOTH, BLUETOOTH_BLE, UART, USB }

    public enum BTCONNTYPE { AUTO, OLDAPI, NEWAPI }

    public enum EMVDataOperation { clear, update, add, delete, attainList }

    public enum CardTradeMode { ONLY_INSERT_CARD, ONLY_SWIPE_CARD, SWIPE_INSERT_CARD, SWIPE_TAP_INSERT_CARD, ONLY_TAP_CARD, TAP_INSERT_CARD }

    public enum TransactionType { GOODS, SERVICES, CASH, CASHBACK, INQUIRY, TRANSFER, ADMIN, CASHDEPOSIT, PAYMENT, PBOCLOG, SALE, PREAUTH, REFUND, UPDATE_PIN, ECQ_DESIGNATED_LOAD, ECQ_UNDESIGNATED_LOAD, ECQ_CASH_LOAD, ECQ_CASH_LOAD_VOID, ECQ_INQUIRE_LOG }

    public enum EmvOption { START, START_WITH_FORCE_ONLINE }

    public enum Error { TIMEOUT, MAC_ERROR, CMD_TIMEOUT, CMD_NOT_AVAILABLE, DEVICE_RESET, UNKNOWN, DEVICE_BUSY, INPUT_OUT_OF_RANGE, INPUT_INVALID_FORMAT, INPUT_ZERO_VALUES, INPUT_INVALID, CASHBACK_NOT_SUPPORTED, CRC_ERROR, COMM_ERROR, WR_DATA_ERROR, EMV_APP_CFG_ERROR, EMV_CAPK_CFG_ERROR, APDU_ERROR, APP_SELECT_TIMEOUT, ICC_ONLINE_TIMEOUT, AMOUNT_OUT_OF_LIMIT }

    public enum TransactionResult { APPROVED, TERMINATED, DECLINED, CANCEL, CAPK_FAIL, NOT_ICC, SELECT_APP_FAIL, DEVICE_ERROR, CARD_NOT_SUPPORTED, MISSING_MANDATORY_DATA, CARD_BLOCKED_OR_NO_EMV_APPS, INVALID_ICC_DATA, FALLBACK, NFC_TERMINATED, CARD_REMOVED, TRADE_LOG_FULL }

    public enum Display { TRY_ANOTHER_INTERFACE, PLEASE_WAIT, REMOVE_CARD, CLEAR_DISPLAY_MSG, PROCESSING, PIN_OK, TRANSACTION_TERMINATED, INPUT_PIN_ING, MAG_TO_ICC_TRADE, INPUT_OFFLINE_PIN_ONLY, CARD_REMOVED, INPUT_LAST_OFFLINE_PIN }

    public enum FelicaStatusCode { SUCCESS, FAIL }

    public enum FirmwareStatus { SUCCESS, FAIL }

    public enum QposStatus { SUCCESS, FAIL }

    public enum UpdateInformationResult { UPDATE_SUCCESS, UPDATE_FAIL, UPDATE_PACKET_VEFIRY_ERROR, UPDATE_PACKET_LEN_ERROR, UPDATE_LOWPOWER, UPDATING, USB_RECONNECTING }

    /** The reader's callbacks. */
    public interface QPOSServiceListener {
        default void onError(Error error) {
        }

        void onUpdateMasterKeyResult(boolean isSuccess, Hashtable<String, String> resultMap);
        void onTradeCancelled();
        void onSetVendorIDResult(boolean isSuccess, Hashtable<String, Object> resultMap);
        void onSetSleepModeTime(boolean isSuccess);
        void onSetPosBluConfig(boolean isSuccess);
        void onSetParamsResult(boolean isSuccess, Hashtable<String, Object> resultMap);
        void onSetManagementKey(boolean isSuccess);
        void onSetBuzzerTimeResult(boolean isSuccess);
        void onSetBuzzerStatusResult(boolean success);
        void onSetBuzzerResult(boolean isSuccess);
        void onSearchMifareCardResult(Hashtable<String, String> resultMap);
        void onReturnupdateKeyByTR_31Result(boolean isSuccess, String result);
        void onReturniccCashBack(Hashtable<String, String> resultMap);
        void onReturnUpdateIPEKResult(boolean isSuccess);
        void onReturnUpdateEMVResult(boolean isSuccess);
        void onReturnUpdateEMVRIDResult(boolean isSuccess);
        void onReturnSyncVersionInfo(FirmwareStatus firmwareStatus, String version, QposStatus qposStatus);
        void onReturnStoreCertificatesResult(boolean isSuccess);
        void onReturnSpLogResult(String p0);
        void onReturnSignatureAndCertificatesResult(String p0, String p1, String p2);
        void onReturnSignature(boolean p0, String p1);
        void onReturnSetSleepTimeResult(boolean p0);
        void onReturnSetMasterKeyResult(boolean p0);
        void onReturnSetConnectedShutDownTimeResult(boolean p0);
        void onReturnSetAESResult(boolean p0, String p1);
        void onReturnServerCertResult(String p0, String p1);
        void onReturnSendApduFelicaResult(FelicaStatusCode p0, String p1, String p2);
        void onReturnRsaResult(String p0);
        void onReturnReversalData(String p0);
        void onReturnRSAResult(String p0);
        void onReturnPowerOnNFCResult(boolean p0, String p1, String p2, int p3);
        void onReturnPowerOnIccResult(boolean p0, String p1, String p2, int p3);
        void onReturnPowerOnFelicaResult(FelicaStatusCode p0);
        void onReturnPowerOffNFCResult(boolean p0);
        void onReturnPowerOffIccResult(boolean p0);
        void onReturnPowerOffFelicaResult(FelicaStatusCode p0);
        void onReturnNFCApduResult(boolean p0, String p1, int p2);
        void onReturnMPUCardInfo(Hashtable<String, String> p0);
        void onReturnGetQuickEmvResult(boolean p0);
        void onReturnGetPinResult(Hashtable<String, String> p0);
        void onReturnGetPinInputResult(int p0);
        void onReturnGetKeyBoardInputResult(String p0);
        void onReturnGetEMVListResult(String p0);
        void onReturnGetCustomEMVListResult(Map<String, String> result);
        void onReturnGetConnectedShutDownTimeResult(String p0);
        void onReturnDownloadRsaPublicKey(HashMap<String, String> map);
        void onReturnDoInputCustomStr(boolean result, String customStr, String p2);
        void onReturnDisplayQRCodeResult(boolean result);
        void onReturnDeviceSigningCertResult(String p0, String p1);
        void onReturnDeviceCSRResult(String resultA);
        void onReturnD20SleepTimeResult(boolean result);
        void onReturnCustomConfigResult(boolean result, String data);
        void onReturnConverEncryptedBlockFormat(String format);
        void onReturnBatchSendAPDUResult(LinkedHashMap<Integer, String> map);
        void onReturnApduResult(boolean result, String p1, int p2);
        void onReturnAnalyseDigEnvelop(String resultA);
        void onReturnAESTransmissonKeyResult(boolean result, String data);
        void onRetuenGetTR31Token(String result);
        void onRequestWaitingUser();
        void onRequestUpdateWorkKeyResult(UpdateInformationResult p0);
        void onRequestUpdateKey(String p0);
        void onRequestTransactionResult(TransactionResult p0);
        void onRequestTransactionLog(String p0);
        void onRequestTime();
        void onRequestSignatureResult(byte[] p0);
        void onRequestSetPin();
        void onRequestSetAmount();
        void onRequestSendTR31KeyResult(boolean p0);
        void onRequestSelectEmvApp(ArrayList<String> p0);
        void onRequestQposDisconnected();
        void onRequestQposConnected();
        void onRequestOnlineProcess(String p0);
        void onRequestNoQposDetectedUnbond();
        void onRequestNoQposDetected();
        void onRequestNFCBatchData(TransactionResult p0, String p1);
        void onRequestIsServerConnected();
        void onRequestGenerateTransportKey(Hashtable<?, ?> p0);
        void onRequestFinalConfirm();
        void onRequestDisplay(Display display);
        void onRequestDeviceScanFinished();
        void onRequestDevice();
        void onRequestCalculateMac(String macData);
        void onRequestBatchData(String batch);
        void onReadMifareCardResult(Hashtable<String, String> tlv);
        void onReadGasCardResult(boolean isSuccess, String message);
        void onReadBusinessCardResult(boolean isSuccess, String message);
        void onQposTestSelfCommandResult(boolean isSuccess, String errorMessage);
        void onQposTestResult(Hashtable<String, String> data);
        void onQposTestCommandResult(boolean isSuccess, String data);
        void onQposRequestPinStartResult(List<String> data);
        void onQposRequestPinResult(List<String> data, int value);
        void onQposPinMapSyncResult(boolean isSuccess, boolean data);
        void onQposKsnResult(Hashtable<String, String> data);
        void onQposIsCardExistInOnlineProcess(boolean isSuccess);
        void onQposIsCardExist(boolean cardIsExist);
        void onQposInitModeResult(boolean result);
        void onQposInfoResult(Hashtable<String, String> posInfoData);
        void onQposIdResult(Hashtable<String, String> posId);
        void onQposGenerateSessionKeysResult(Hashtable<String, String> sessionKeys);
        void onQposDoTradeLog(boolean isSuccess);
        void onQposDoSetRsaPublicKey(boolean isSuccess);
        void onQposDoGetTradeLogNum(String value);
        void onQposDoGetTradeLog(String value, String extra);
        void onQposCertificateInfoResult(List<String> certificateList);
        void onPinKey_TDES_Result(String result);
        void onOperateMifareCardResult(Hashtable<String, String> result);
        void onLcdShowCustomDisplay(boolean isSuccess);
        void onGetSleepModeTime(String time);
        void onGetShutDownTime(String time);
        void onGetPosComm(int mode, String value, String extra);
        void onGetKeyCheckValue(List<String> values);
        void onGetInputAmountResult(boolean isSuccess, String amount);
        void onGetDeviceTestResult(boolean isSuccess);
        void onGetDevicePubKey(String publicKey);
        void onGetCardNoResult(String cardNo);
    }

    private static QPOSService instance;

    private final CommunicationMode mode;
    private QPOSServiceListener listener;
    private Handler handler;
    private Context context;
    private String formatId = "";
    private boolean waiting;
    private boolean stopped = true;
    private final LedController ledController = new LedController();
    private String mifareBlockAddr = "";
    private String mifareData = "";

    protected QPOSService(CommunicationMode mode) {
        this.mode = mode;
    }

    public static synchronized QPOSService getInstance(CommunicationMode mode) {
        if (instance == null || instance.mode != mode) {
            instance = new QPOSService(mode);
        }
        return instance;
    }

    public void initListener(QPOSServiceListener listener) {
        this.listener = listener;
    }

    public void initListener(Handler handler, QPOSServiceListener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public QPOSServiceListener getListener() {
        return listener;
    }

    public void setConext(Context context) {
        this.context = context;
    }

    /** No reader can be reached on this host: the attempt ends with "no reader detected". */
    public void connectBluetoothDevice(boolean autoConnect, int timeoutSeconds, String address) {
        stopped = true;
        if (listener != null) {
            listener.onRequestNoQposDetected();
        }
    }

    public void disconnectBT() {
        stopped = true;
    }

    public void clearBluetoothBuffer() {
    }

    public void resetBluetooth() {
        stopped = true;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isWaiting() {
        return waiting;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    public LedController getLedController() {
        return ledController;
    }

    public void onBlueLed() {
    }

    public void setFormatId(String formatId) {
        this.formatId = formatId;
    }

    public String getFormatId() {
        return formatId;
    }

    public void setCardTradeMode(CardTradeMode cardTradeMode) {
    }

    public void setAmountPoint(boolean amountPoint) {
    }

    public void setAmountIcon(String amountIcon) {
    }

    public void setAmount(String amount, String cashbackAmount, String currencyCode, TransactionType transactionType) {
    }

    public void sendTime(String time) {
    }

    public void sendOnlineProcessResult(String tlv) {
    }

    public void selectEmvApp(int position) {
    }

    public void resetPosStatus() {
    }

    public void isServerConnected(boolean isConnected) {
    }

    public boolean isCardExist(int timeout) {
        return false;
    }

    public int getUpdateProgress() {
        return 0;
    }

    public void getQposInfo() {
    }

    public void getQposId() {
    }

    public void getPin(int keyIndex, int maxLen, int maxTime, String initVector, String desData, String randomMasterKey, int keyBlockId) {
    }

    public Hashtable<String, String> getNfcBatchData() {
        return new Hashtable<>();
    }

    public Hashtable<String, String> getICCTag(int cardType, int encryptType, String tagArray) {
        return new Hashtable<>();
    }

    public void finalConfirm(boolean isConfirmed) {
    }

    public void doEmvApp(EmvOption option) {
    }

    public void doCheckCard(int delay) {
    }

    public void updatePosFirmware(byte[] data, String firmwarePath) {
    }

    public void updateEMVConfigByXml(String xml) {
    }

    public void updateEmvConfig(String emvAppConfig, String emvCapkConfig) {
    }

    public void updateEmvAPPByTlv(EMVDataOperation operation, String tlv) {
    }

    public void updateEmvAPP(EMVDataOperation operation, List<String> data) {
    }

    // Results that the SDK's own classes hand back through the service to the listener.

    public void onError(Error error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    /** A response from the reader is valid when it is present and starts with the success code. */
    public boolean checkResult(String response) {
        return response != null && response.startsWith("00");
    }

    public boolean isResponseValid(String response) {
        return checkResult(response);
    }

    public String getMifareBlockAddr() {
        return mifareBlockAddr;
    }

    public String getMifareData() {
        return mifareData;
    }

    public int getMifareDataLength() {
        return mifareData.length() / 2;
    }
}
