/*
 * Defines a controller contract for a device-driven flow, together with a nested Callback that the
 * controller reports to. The controller exposes lifecycle calls, Bluetooth device selection, item
 * selection, submission and result handling. The Callback supplies the flow source and amount, and
 * it receives messages, titles, text, item lists and display options.
 */
package o;

import android.bluetooth.BluetoothDevice;

import com.model.ixvaza.model.MaterialMoney;

import java.util.List;

public interface ServerRegistryProviderNotFoundException {

    /**
     * Callbacks that receive a ReaderMessage come in several forms: plain, tagged with a string,
     * as a submission and as a result.
     */
    public interface Callback {
        AbstractFlow.Source getSource();

        MaterialMoney getAmount();

        void onCallback(ReaderMessage message);

        void onFirstAction();

        void onSecondAction();

        void onThirdAction();

        void onReset();

        void onData(ReaderMessage message);

        void onDataWithTag(ReaderMessage message, String tag);

        void onClose();

        void onTimeout();

        void onEvent(ReaderEvents.Event event);

        void onTitle(String title);

        void onMessage(String text);

        void onSubmitWith(ReaderMessage message);

        void onOpen();

        void onShow();

        void onHide();

        void onUpdate();

        void onStart();

        void onStop();

        void onEnd();

        void onDismiss();

        void onResult(ReaderMessage message);

        void onSubmit();

        void onCancel();

        void onPause();

        void onLayout();

        void onRefresh();

        /**
         * Boxed Boolean parameters let an implementation receive null as well as true or false.
         */
        void onOptions(DisplayOptions options, Boolean first, Boolean second);

        void onValidate();

        void onItems(List<String> items);
    }

    void start();

    void stop();

    void submit(String value, CardRequest cardRequest);

    void selectItem(List<String> items, int position);

    boolean isReady();

    void reset();

    void selectDevice(BluetoothDevice bluetoothDevice);

    BluetoothDevice getSelectedDevice();

    void invalidate();

    void read();

    void retry();

    void handleResult(boolean success, String text, ReaderMessage message);

    void cancel();

    boolean isConnected();

    void refresh();

    void resume();

    void pause();
}
