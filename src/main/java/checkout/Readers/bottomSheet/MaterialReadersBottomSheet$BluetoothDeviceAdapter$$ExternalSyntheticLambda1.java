/*
 * Click listener for a Bluetooth device row in the bottom sheet. On tap it hands the
 * BluetoothDevice captured at construction to the presenter of the adapter's host, through
 * onDeviceSelected.
 */
package checkout.Readers.bottomSheet;

import android.bluetooth.BluetoothDevice;
import android.view.View;

import support.SheetHost;

public final /* synthetic */ class MaterialReadersBottomSheet$BluetoothDeviceAdapter$$ExternalSyntheticLambda1 implements View.OnClickListener {
    private final /* synthetic */ SheetHost.DeviceAdapter f$0;
    private final /* synthetic */ BluetoothDevice f$1;

    public /* synthetic */ MaterialReadersBottomSheet$BluetoothDeviceAdapter$$ExternalSyntheticLambda1(SheetHost.DeviceAdapter deviceAdapter, BluetoothDevice bluetoothDevice) {
        this.f$0 = deviceAdapter;
        this.f$1 = bluetoothDevice;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Host and presenter are looked up at click time, not at construction, so the presenter
        // used is whichever one the host holds when tapped.
        this.f$0.host.presenter.onDeviceSelected(this.f$1);
    }
}
