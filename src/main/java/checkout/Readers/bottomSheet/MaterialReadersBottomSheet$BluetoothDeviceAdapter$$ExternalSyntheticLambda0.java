/*
 * Click listener for a reader row in the bottom sheet. On tap it passes the ReaderData captured at
 * construction to the presenter of the adapter's host, through onReaderSelected.
 */
package checkout.Readers.bottomSheet;

import android.view.View;

import support.ReaderData;
import support.SheetHost;

public final /* synthetic */ class MaterialReadersBottomSheet$BluetoothDeviceAdapter$$ExternalSyntheticLambda0 implements View.OnClickListener {
    private final /* synthetic */ SheetHost.DeviceAdapter f$0;
    private final /* synthetic */ ReaderData f$1;

    public /* synthetic */ MaterialReadersBottomSheet$BluetoothDeviceAdapter$$ExternalSyntheticLambda0(SheetHost.DeviceAdapter deviceAdapter, ReaderData readerData) {
        this.f$0 = deviceAdapter;
        this.f$1 = readerData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Host and presenter are read at click time, so the presenter used is whichever one the
        // host holds at that moment.
        this.f$0.host.presenter.onReaderSelected(this.f$1);
    }
}
