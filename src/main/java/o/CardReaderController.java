package o;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.SystemClock;

import com.gardazo.xpos.QPOSService;
import com.ixvaza.logger.context.LogContext;
import com.ixvaza.logger.context.LogLevel;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.reader.ReaderModel;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The legacy card payment's reader controller: it drives a Bluetooth QPOS reader through the
 * reader's SDK (QPOSService) and hands the reader's events to the payment flow's ReaderListener.
 * It connects to the chosen device, starts a transaction for the flow's amount once the reader
 * asks for it, answers the reader's time and confirmation requests, and sends the server's answer
 * back to the card.
 */
public final class CardReaderController {

    /** Seconds the reader waits for the Bluetooth connection. */
    private static final int CONNECTION_TIMEOUT = 25;

    private final QPOSService pos;
    private final LogContext logContext;
    private ReaderListener listener;
    private MaterialMoney amount;
    /** The reader being connected, which a reconnection after a connect error connects again. */
    private BluetoothDevice device;

    public CardReaderController(Context context, LogContext logContext) {
        this.logContext = logContext;
        this.pos = QPOSService.getInstance(QPOSService.CommunicationMode.BLUETOOTH);
        pos.setConext(context);
        pos.initListener((QPOSService.QPOSServiceListener) Proxy.newProxyInstance(
                QPOSService.QPOSServiceListener.class.getClassLoader(),
                new Class<?>[]{QPOSService.QPOSServiceListener.class},
                new ReaderEvents()));
    }

    public void connect(BluetoothDevice device, ReaderListener listener) {
        this.listener = listener;
        this.device = device;
        logContext.start(LogLevel.Debug, "connect " + device.getAddress());
        pos.connectBluetoothDevice(true, CONNECTION_TIMEOUT, device.getAddress());
    }

    /** Starts a card transaction for the amount; the reader asks for the amount when it needs it. */
    public void startTransaction(MaterialMoney amount) {
        this.amount = amount;
        pos.setCardTradeMode(QPOSService.CardTradeMode.SWIPE_TAP_INSERT_CARD);
        pos.doEmvApp(QPOSService.EmvOption.START);
    }

    public void selectEmvApp(int position) {
        pos.selectEmvApp(position);
    }

    /** Hands the server's answer (its TLVs) to the card, which takes its decision with it. */
    public void sendOnlineResult(String tlv) {
        pos.sendOnlineProcessResult(tlv);
    }

    public void disconnect() {
        pos.disconnectBT();
    }

    // The amount in the currency's minor units, as the reader takes it.
    static String readerAmount(MaterialMoney money) {
        if (MaterialMoney.isUnset(money.amount)) {
            return "0";
        }
        return BigDecimal.valueOf(money.amount).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private void setAmount() {
        MaterialMoney money = amount;
        String readerAmount = readerAmount(money);
        String cashbackAmount = "0";
        String currencyCode = money.currency.isoCode;
        logContext.start(LogLevel.Debug, "setAmount",
                new AmountGroupLogger(money, readerAmount, cashbackAmount, currencyCode, listener));
        pos.setAmount(readerAmount, cashbackAmount, currencyCode, ReaderListener.transactionTypeOf(listener));
    }

    // What the controller's lambdas call (o/ConnectErrorHandler.kt, o/ReconnectAction.kt,
    // o/ReconnectHandler.kt, o/CardCheckFunction.kt): the log context, the reader's service, the waits
    // between attempts, the device to connect again.

    /** Connects again to the device, for the same listener. */
    public void connectDevice(BluetoothDevice device) {
        connect(device, listener);
    }

    static LogContext getLogContext(CardReaderController controller) {
        return controller.logContext;
    }

    /** The reader's SDK service this controller drives. */
    public static QPOSService getQposService(CardReaderController controller) {
        return controller.pos;
    }

    static void pause(long millis) {
        SystemClock.sleep(millis);
    }

    static boolean canReconnect(CardReaderController controller) {
        throw lost("canReconnect");
    }

    static void failConnection(CardReaderController controller) {
        throw lost("failConnection");
    }

    // The card check's (o/CardCheckFunction.kt): the controller holds no flow, reader model or
    // card settings, and nothing tells which they were.
    static AbstractFlow getCardFlow(CardReaderController controller) {
        throw lost("getCardFlow");
    }

    static ReaderModel getReaderModel(CardReaderController controller) {
        throw lost("getReaderModel");
    }

    static boolean supportsInsertCard(CardReaderController controller) {
        throw lost("supportsInsertCard");
    }

    /** The obfuscator's keyed dispatcher of the controller's members, for the cases its lambdas call. */
    static Object dispatch(Object[] args, int selectorA, int selectorB, int selectorC) {
        CardReaderController controller = (CardReaderController) args[0];
        if (selectorA == -909414949 && selectorB == 909414961) {
            return controller.device;
        }
        if (selectorA == -1080605938 && selectorB == 1080605958) {
            throw lost("dispatch(…, -1080605938, 1080605958, …), the card presence handler");
        }
        if (selectorA == -619793148 && selectorB == 619793151) {
            throw lost("dispatch(…, -619793148, 619793151, …), the card settings registry");
        }
        if (selectorA == 1029165834 && selectorB == -1029165821) {
            throw lost("dispatch(…, 1029165834, -1029165821, …), the reader service that a reconnection restarts");
        }
        throw new IllegalArgumentException("no dispatch case " + selectorA + ", " + selectorB);
    }

    private static IllegalStateException lost(String member) {
        return new IllegalStateException("CardReaderController." + member + ": its body is lost in the first commit");
    }

    /**
     * The reader's events, as the payment flow hears them.
     */
    public abstract static class ReaderListener {
        private final QPOSService.TransactionType transactionType;

        protected ReaderListener(QPOSService.TransactionType transactionType) {
            this.transactionType = transactionType;
        }

        static QPOSService.TransactionType transactionTypeOf(ReaderListener listener) {
            return listener.transactionType;
        }

        public abstract void onReaderConnected();

        public abstract void onNoReaderDetected();

        public abstract void onReaderDisconnected();

        public abstract void onWaitingCard();

        public abstract void onReaderDisplay(QPOSService.Display display);

        public abstract void onSelectEmvApp(ArrayList<String> applications);

        /** The card asks to go online: the card's TLVs for the server. */
        public abstract void onOnlineRequest(String tlv);

        public abstract void onTransactionResult(QPOSService.TransactionResult result);

        public abstract void onReaderError(QPOSService.Error error);
    }

    // The SDK's listener: the reader's callbacks that the flow needs, the others are ignored.
    private final class ReaderEvents implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals":
                        return proxy == args[0];
                    case "hashCode":
                        return System.identityHashCode(proxy);
                    default:
                        return "CardReaderController.ReaderEvents";
                }
            }
            ReaderListener listener = CardReaderController.this.listener;
            if (listener == null) {
                return null;
            }
            switch (method.getName()) {
                case "onRequestQposConnected":
                    listener.onReaderConnected();
                    break;
                case "onRequestNoQposDetected":
                case "onRequestNoQposDetectedUnbond":
                    listener.onNoReaderDetected();
                    break;
                case "onRequestQposDisconnected":
                    listener.onReaderDisconnected();
                    break;
                case "onRequestWaitingUser":
                    listener.onWaitingCard();
                    break;
                case "onRequestDisplay":
                    listener.onReaderDisplay((QPOSService.Display) args[0]);
                    break;
                case "onRequestSetAmount":
                    setAmount();
                    break;
                case "onRequestTime":
                    pos.sendTime(new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()));
                    break;
                case "onRequestFinalConfirm":
                    pos.finalConfirm(true);
                    break;
                case "onRequestSelectEmvApp":
                    @SuppressWarnings("unchecked")
                    ArrayList<String> applications = (ArrayList<String>) args[0];
                    listener.onSelectEmvApp(applications);
                    break;
                case "onRequestOnlineProcess":
                    listener.onOnlineRequest((String) args[0]);
                    break;
                case "onRequestTransactionResult":
                    listener.onTransactionResult((QPOSService.TransactionResult) args[0]);
                    break;
                case "onError":
                    listener.onReaderError((QPOSService.Error) args[0]);
                    break;
                default:
                    break;
            }
            return null;
        }
    }
}
