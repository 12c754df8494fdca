/*
 * Passes a card-reader payment flow's events to the inherited listener. These cover device search
 * and Bluetooth connection, card insertion, reading and removal, PIN and signature requests,
 * processing, approval, errors, cancellation and timeout. Each callback makes exactly one matching
 * show call and passes its argument unchanged. getMoney returns the amount given at construction.
 */
package app;

import android.bluetooth.BluetoothDevice;

import com.model.ixvaza.model.MaterialMoney;

public final class MaterialMoneyFlowSecondary extends AbstractFlow {
    /**
     * Set once in the constructor and only read afterwards.
     */
    private MaterialMoney money;

    public MaterialMoneyFlowSecondary(AbstractFlow.Session session, MaterialMoney materialMoney) {
        super(session);
        this.money = materialMoney;
    }

    @Override
    public final void onSearchingDevices() {
        this.listener.showSearchingDevices();
    }

    @Override
    public final void onNoDevicesFound() {
        this.listener.showNoDevicesFound();
    }

    @Override
    public final void onReaderStatus(ReaderStatus readerStatus) {
        // ReaderStatus is passed through as it is, so the listener decides how each status is
        // shown.
        this.listener.showReaderStatus(readerStatus);
    }

    @Override
    public final void onBluetoothDisabled() {
        this.listener.showBluetoothDisabled();
    }

    @Override
    public final void onDeviceConnected(BluetoothDevice bluetoothDevice) {
        // The same device object reaches showDeviceConnected, and the disconnect callback below
        // does likewise, so the listener receives matching device references for both events.
        this.listener.showDeviceConnected(bluetoothDevice);
    }

    @Override
    public final void onInsertCard() {
        this.listener.showInsertCard();
    }

    @Override
    public final void onFlowStarted() {
        this.listener.showFlowStarted();
    }

    @Override
    public final void onDeviceDisconnected(BluetoothDevice bluetoothDevice) {
        this.listener.showDeviceDisconnected(bluetoothDevice);
    }

    @Override
    public final void onCardRead() {
        this.listener.showCardRead();
    }

    @Override
    public final void onPinRequested() {
        this.listener.showPinRequested();
    }

    @Override
    public final void onProcessing() {
        this.listener.showProcessing();
    }

    @Override
    public final void onSignatureRequested() {
        this.listener.showSignatureRequested();
    }

    @Override
    public final void onApproved() {
        this.listener.showApproved();
    }

    @Override
    public final void onFlowError(FlowError flowError) {
        // Flow errors and device errors go to separate listener methods, so the listener can tell
        // the two kinds apart even though both carry a FlowError.
        this.listener.showFlowError(flowError);
    }

    @Override
    public final void onLoading() {
        // Always passes Boolean.TRUE; no callback in this class ever sends FALSE to clear the
        // loading state.
        this.listener.showLoading(Boolean.TRUE);
    }

    @Override
    public final void onDeviceError(FlowError flowError) {
        this.listener.showDeviceError(flowError);
    }

    @Override
    public final void onCardRemoved() {
        this.listener.showCardRemoved();
    }

    @Override
    public final void onCancelled() {
        this.listener.showCancelled();
    }

    @Override
    public final MaterialMoney getMoney() {
        return this.money;
    }

    @Override
    public final void onTimeout() {
        this.listener.showTimeout();
    }

    @Override
    public final void onMessage(String str) {
        // Messages are forwarded as raw strings, with no formatting or null check.
        this.listener.showMessage(str);
    }
}
