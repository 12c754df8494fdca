package support;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import checkout.Readers.bottomSheet.MaterialReadersBottomSheet$BluetoothDeviceAdapter$$ExternalSyntheticLambda0;
import checkout.Readers.bottomSheet.MaterialReadersBottomSheet$BluetoothDeviceAdapter$$ExternalSyntheticLambda1;
import o.OnTimeoutKt;

/**
 * The readers bottom sheet of the card payment: the payment flow it reports to and the list of its
 * readers and Bluetooth devices, whose rows hand the chosen one to the flow.
 */
public class SheetHost {
    public final OnTimeoutKt.ViewCallbacks presenter;

    public SheetHost(OnTimeoutKt.ViewCallbacks presenter) {
        this.presenter = presenter;
    }

    /** The sheet's rows: the flow's readers, then the Bluetooth devices found. */
    public static final class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.Row> {
        public final SheetHost host;
        private final List<ReaderData> readers;
        private final List<BluetoothDevice> devices;

        public DeviceAdapter(SheetHost host) {
            this.host = host;
            this.readers = new ArrayList<>(host.presenter.getReaders());
            this.devices = new ArrayList<>(host.presenter.getBluetoothDevices());
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Row(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
        }

        @Override
        public void onBindViewHolder(Row row, int position) {
            TextView text = (TextView) row.itemView;
            if (position < readers.size()) {
                ReaderData reader = readers.get(position);
                text.setText(reader.name);
                row.itemView.setOnClickListener(
                        new MaterialReadersBottomSheet$BluetoothDeviceAdapter$$ExternalSyntheticLambda0(this, reader));
            } else {
                BluetoothDevice device = devices.get(position - readers.size());
                text.setText(device.getAddress());
                row.itemView.setOnClickListener(
                        new MaterialReadersBottomSheet$BluetoothDeviceAdapter$$ExternalSyntheticLambda1(this, device));
            }
        }

        @Override
        public int getItemCount() {
            return readers.size() + devices.size();
        }

        static final class Row extends RecyclerView.ViewHolder {
            Row(View itemView) {
                super(itemView);
            }
        }
    }
}
