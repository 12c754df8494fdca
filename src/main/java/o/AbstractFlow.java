/*
 * Base class for a card-payment flow. It keeps the Callback given at construction in a protected
 * field for subclasses. It also supplies empty default bodies for the lifecycle, reader and device
 * event methods, so a subclass overrides only the events it handles. isReady answers false unless
 * overridden. getAmount and the three card-presence methods throw IllegalStateException by
 * default, so callers may use them only on a subclass that overrides them.
 */
package o;

import android.bluetooth.BluetoothDevice;

import com.model.ixvaza.model.MaterialMoney;

public abstract class AbstractFlow {
    /**
     * Shared with subclasses, which report flow events through it; the constructor stores it as
     * given, without a null check.
     */
    protected Callback listener;

    /**
     * The two answers getCardRequirement can give: the card must be absent from the reader, or it
     * must be present.
     */
    public enum InsertionRequirement {
        REQUIRES_NOT_INSERTED,
        REQUIRES_INSERTED
    }

    /**
     * Events a flow reports outward; no method in this class calls any of them, so which ones
     * fire, and in what order, is up to each subclass.
     */
    public interface Callback {
        void onAccept();

        void onAuto();

        void onCancel();

        void onCancelError(FlowError error);

        void onCancelWith(FlowError error, String str);

        void onClose();

        void onComplete(String str);

        void onDeviceFound(BluetoothDevice bluetoothDevice);

        void onDeviceLost(BluetoothDevice bluetoothDevice);

        void onDone();

        void onError(FlowError error);

        void onExit();

        void onFailure(FlowError error);

        void onHandler(FlowHandler handler);

        void onInput();

        void onLoad();

        void onLoop();

        void onMessage(String str);

        void onPosReady();

        void onRead(CardRequest cardRequest);

        void onRefresh();

        void onRequest(String str, CardRequest cardRequest);

        void onResult(Boolean bool);

        void onScroll();

        void onSign();

        void onText(String str);

        void onWait();

        void onYield();

        void onZero();

        void onCreate();
    }

    /**
     * Subclasses override this to report that they can start; the default always answers no.
     */
    public boolean isReady() {
        return false;
    }

    public void onAbort() {
    }

    public void onBegin() {
    }

    public void onCancel(String reason) {
    }

    public void onCancel(FlowError startfailure) {
    }

    public void onComplete() {
    }

    public void onDeviceConnected(BluetoothDevice device) {
    }

    public void onDeviceDisconnected(BluetoothDevice device) {
    }

    public void onEnd() {
    }

    public void onFailure(FlowError failure, String message) {
    }

    public void onFinish() {
    }

    public void onHandlerReady(FlowHandler aHandler) {
    }

    public void onPause() {
    }

    public void onRead(CardRequest cardRequest) {
    }

    public void onReadError(FlowError readerror) {
    }

    public void onRequest(String message, CardRequest type) {
    }

    public void onRetry() {
    }

    public void onScrolled() {
    }

    public void onSkip() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onText(String text) {
    }

    public void onTimeout() {
    }

    public void onWriteError(FlowError session) {
    }

    public void onReset() {
    }

    public void onResume() {
    }

    public void onConfirm() {
    }

    public void onBack() {
    }

    /**
     * Protected, so only a subclass can create a flow.
     */
    protected AbstractFlow(Callback listener) {
        this.listener = listener;
    }

    /**
     * Throws unless a subclass overrides it, so only a flow state that knows its amount may be
     * asked for one.
     */
    public MaterialMoney getAmount() {
        throw new IllegalStateException("Must not ask amount in this state");
    }

    // Whether the flow wants the card in the reader when the reader checks for one, and how it asks
    // for it (o/CardExistenceTask.kt): it has no body, so it throws.
    public InsertionRequirement getCardRequirement() {
        throw lost("getCardRequirement");
    }

    /**
     * Like getCardRequirement, throws the exception built by lost unless a subclass overrides it.
     */
    public void requestCardRemoval() {
        throw lost("requestCardRemoval");
    }

    public void requestCardInsertion() {
        throw lost("requestCardInsertion");
    }

    /**
     * Returns rather than throws the exception, so callers write throw lost(...) and the compiler
     * sees that those methods never return normally.
     */
    private static IllegalStateException lost(String member) {
        return new IllegalStateException("AbstractFlow." + member + ": its body is lost in the first commit");
    }

    /** Where a flow's callback says its request comes from (ServerRegistryProviderNotFoundException.Callback.getSource). */
    public interface Source {
    }
}
