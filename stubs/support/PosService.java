package support;

import android.content.Context;
import android.os.Handler;
import common.PosSdk;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Stand-in for the MagicPos card reader SDK's service (the vendor's library is not in the tree and
 * no registry serves it). It is a plain device stand-in: no reader hardware is reachable from this
 * host, so a connection attempt reports that no reader was detected and commands sent to the
 * reader do nothing.
 */
public class PosService {

    /** Card interfaces the reader listens on; the reader's modes implement it. */
    public interface CardTradeMode {
    }

    public enum MagPosDeviceTradeMode implements CardTradeMode {
        ONLY_INSERT_CARD, ONLY_SWIPE_CARD, ONLY_TAP_CARD, SWIPE_INSERT_CARD, SWIPE_TAP_INSERT_CARD
    }

    /** How the amount is shown on the reader; the transaction types implement it. */
    public interface AmountType {
    }

    public enum TransactionType implements AmountType {
        GOODS, SERVICES, CASH, CASHBACK, INQUIRY, TRANSFER, ADMIN, CASHDEPOSIT, PAYMENT, PBOCLOG, SALE,
        PREAUTH, UPDATE_PIN, REFUND, ECQ_DESIGNATED_LOAD, ECQ_UNDESIGNATED_LOAD, ECQ_CASH_LOAD,
        ECQ_CASH_LOAD_VOID, ECQ_INQUIRE_LOG
    }

    /** What an EMV update loads; the update types implement it. */
    public interface EmvDataOperation {
    }

    public enum EmvUpdateType implements EmvDataOperation {
        APP, CAPK
    }

    public enum EmvOption {
        START, START_WITH_FORCE_ONLINE
    }

    /** The reader's callbacks. */
    public interface Listener {
        void onUpdatePosFirmwareResult(PosSdk.FirmwareUpdateResult result);

        void onReturnUpdateEMVAPPResult(PosSdk.EmvAppUpdateResult result, int index);

        void onRequestUpdateWorkKeyResult(PosSdk.FirmwareUpdateResult result);

        void onRequestTransactionResult(PosSdk.TransactionResult result);

        void onRequestSetPin();

        void onRequestSelectEmvApp(ArrayList<String> appList);

        void onRequestOnlineProcess(String tlv);

        void onRequestNoMposDetectedUnbond();

        void onRequestNoMposDetected();

        void onRequestMposDisconnected();

        void onRequestMposConnected();

        void onMposInfoResult(Hashtable<String, String> info);

        void onError(PosSdk.PosError error);

        void onDoPollCardResult(PosSdk.PollCardResult result, Hashtable<String, String> data);
    }

    private Listener listener;
    private Handler handler;
    private Context context;

    public void initListener(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** No reader can be reached on this host: the attempt ends with "no reader detected". */
    public boolean connectBluetoothDevice(boolean isBle, int delayMs, int connectType, String address) {
        if (listener != null) {
            listener.onRequestNoMposDetected();
        }
        return false;
    }

    public void disconnectBT() {
    }

    public void setCardTradeMode(CardTradeMode mode) {
    }

    public void doPollCard(int timeout) {
    }

    public void setAmountPoint(boolean enabled) {
    }

    public void getMposInfo() {
    }

    /** No reader is ever connected (see {@link #connectBluetoothDevice}), so there is none to reset. */
    public boolean resetPosStatus() {
        return false;
    }

    public void finalConfirm(boolean confirmed) {
    }

    public void updatePosFirmware(byte[] firmware, String fileName) {
    }

    public void setAmount(String amount, String discount, String cashback, AmountType type) {
    }

    public void updateTerminalEmvConfig(String config) {
    }

    public void selectEmvApp(int index) {
    }

    public void updateEmvApp(EmvDataOperation operation, String file) {
    }

    public void updateWorkKey(String workKey) {
    }

    public void doEmvApp(EmvOption option) {
    }

    public void sendPin(String pinBlock) {
    }

    public Hashtable<String, String> getIccTag(int type, String tags) {
        return new Hashtable<>();
    }

    public void isServerConnected(boolean connected) {
    }

    public boolean isCardExist() {
        return false;
    }

    public void sendOnlineProcessResult(String result) {
    }

    /**
     * The wrapper reaches four of the service's calls through this entry point, keyed by the call:
     * set the amount point, ask the reader info, connect over Bluetooth and register the listener.
     */
    public static Object dispatch(Object[] args, int key, int check, int seed) {
        PosService service = (PosService) args[0];
        switch (key) {
            case -1665399845:
                service.setAmountPoint((Boolean) args[1]);
                return null;
            case 523499811:
                service.getMposInfo();
                return null;
            case 2075460026:
                return service.connectBluetoothDevice((Boolean) args[1], (Integer) args[2], (Integer) args[3], (String) args[4]);
            case 373234244:
                service.listener = (Listener) args[1];
                return null;
            default:
                throw new IllegalArgumentException("unknown call " + key);
        }
    }
}
