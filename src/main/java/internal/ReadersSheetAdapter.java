package internal;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import support.ReaderData;

/**
 * The reader screen's readers sheet: the readers the payment flow knows (the selected one marked)
 * and then the Bluetooth devices it found. Choosing a row tells the listener and collapses the sheet.
 */
public final class ReadersSheetAdapter extends RecyclerView.Adapter<ReadersSheetAdapter.Row> {

    public interface Listener {
        void onBluetoothDeviceSelected(BluetoothDevice device);

        void onReaderSelected(ReaderData reader);
    }

    private final BottomSheetBehavior<?> behavior;
    private final ReaderData selectedReader;
    private final ArrayList<ReaderData> readers;
    private final Context context;
    private final ArrayList<BluetoothDevice> devices;
    private final Listener listener;

    public ReadersSheetAdapter(BottomSheetBehavior<?> behavior, RecyclerView list, ReaderData selectedReader,
                               ArrayList<ReaderData> readers, Context context, ArrayList<BluetoothDevice> devices,
                               Listener listener) {
        this.behavior = behavior;
        this.selectedReader = selectedReader;
        this.readers = readers;
        this.context = context;
        this.devices = devices;
        this.listener = listener;
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(this);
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
            text.setTextColor(ContextCompat.getColor(context, reader == selectedReader
                    ? android.R.color.holo_blue_dark : android.R.color.black));
            row.itemView.setOnClickListener(view -> {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                listener.onReaderSelected(reader);
            });
        } else {
            BluetoothDevice device = devices.get(position - readers.size());
            text.setText(device.getAddress());
            text.setTextColor(ContextCompat.getColor(context, android.R.color.black));
            row.itemView.setOnClickListener(view -> {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                listener.onBluetoothDeviceSelected(device);
            });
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
