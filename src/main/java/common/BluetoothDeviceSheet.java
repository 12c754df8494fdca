/*
 * Builds a bottom-sheet picker that lists card readers first and Bluetooth devices after them in
 * one RecyclerView, marking the current choice with a check. The constructor requires the current
 * reader to be among the offered ones, then wires the adapter and a divider decoration. Taps do
 * not change the selection here: they go to the listener, and the caller updates the adapter
 * through addSelectedDevice or clearSelectedDevice. The reader rows are restored by refresh from a
 * copy taken at construction.
 */
package common;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.lists.SelectiveDividerItemDecoration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import o.ResourceHelper;

public final class BluetoothDeviceSheet {
    Context context;
    public BottomSheetBehavior behavior;
    public BluetoothDeviceAdapter adapter;
    public BluetoothDeviceListener listener;
    
    public BluetoothDeviceSheet(BottomSheetBehavior behavior,
                                RecyclerView recyclerView, Reader currentReader, ArrayList<Reader> list, Context ctx, Drawable drawable,
                                BluetoothDeviceListener listener) {
        // Fails with IllegalArgumentException up front, since a selected reader missing from the
        // list would leave no row with a check.
        if (!list.contains(currentReader)) {
            throw new IllegalArgumentException("El lector en uso no está incluido entre los disponibles");
        }
        this.context = ctx;
        this.listener = listener;
        this.behavior = behavior;
        // A zero peek height means the sheet shows nothing while collapsed, so it is either
        // expanded or out of sight.
        behavior.setPeekHeight(0);

        this.adapter = new BluetoothDeviceAdapter(currentReader, list, drawable);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        recyclerView.setAdapter(adapter);
        String[] strArr = {"item"};
        // The divider inset comes from a dimension resource rounded to whole pixels, for example
        // 15.6 px becomes 16.
        SelectiveDividerItemDecoration selectiveDividerItemDecoration = new SelectiveDividerItemDecoration(ctx, 1, Arrays.asList(strArr), Math.round(ctx.getResources().getDimension(R.dimen.bottom_sheet_item_margin)));
        selectiveDividerItemDecoration.setDrawable(ResourceHelper.getDrawable(ctx.getResources(), R.drawable.new_horizontal_divider, null));
        recyclerView.addItemDecoration(selectiveDividerItemDecoration);
    }

    public interface BluetoothDeviceListener {
        void onDeviceSelected(BluetoothDevice bluetoothDevice);

        void onReaderSelected(Reader reader);
    }

    public final class BluetoothDeviceAdapter extends RecyclerView.Adapter {
        /**
         * This is the caller's list itself, not a copy, and the reader rows are drawn from it.
         */
        public ArrayList<Reader> readers;
        public Reader selectedReader;
        /**
         * Device rows are drawn from this list, after all reader rows.
         */
        public ArrayList<BluetoothDevice> devices = new ArrayList<>();
        private ArrayList<Reader> allReaders;
        private BluetoothDevice selectedDevice;
        private Drawable checkDrawable;

        public BluetoothDeviceAdapter(Reader currentReader, ArrayList<Reader> list, Drawable drawable) {
            // allReaders is a shallow copy, so later changes to the caller's list do not change
            // what refresh restores.
            this.allReaders = (ArrayList<Reader>) list.clone();
            this.readers = list;
            this.selectedReader = currentReader;
            this.checkDrawable = drawable;
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final int getItemCount() {
            // Readers fill the first rows and devices follow. With 3 readers and 2 devices there
            // are 5 rows, and row 3 maps to device index 0.
            return this.readers.size() + this.devices.size();
        }

        /**
         * Drops every device row and restores the reader rows from the snapshot. A device that is
         * still selected is added back through selectDevice, which also notifies the view.
         */
        public final void refresh() {
            this.devices.clear();
            this.readers = (ArrayList) this.allReaders.clone();
            if (this.selectedDevice != null) {
                selectDevice(this.selectedDevice);
            } else {
                notifyDataSetChanged();
            }
        }

        /**
         * Records the device as selected and adds it as a row if the list does not contain it.
         * Reselecting the same address while its row is present skips the redraw.
         */
        private void selectDevice(BluetoothDevice bluetoothDevice) {
            boolean z;
            // A redraw is needed when no device was selected before or when the address differs;
            // devices are matched by address, not by name.
            if (this.selectedDevice == null || !this.selectedDevice.getAddress().equals(bluetoothDevice.getAddress())) {
                z = true;
            } else {
                z = false;
            }
            this.selectedDevice = bluetoothDevice;
            if (!this.devices.contains(bluetoothDevice)) {
                this.devices.add(bluetoothDevice);
                notifyDataSetChanged();
            } else if (z) {
                notifyDataSetChanged();
            }
        }

        /**
         * Static entry point for callers: it forgets the selected device, and refresh then leaves
         * only the reader rows.
         */
        public static void clearSelectedDevice(BluetoothDeviceAdapter adapter) {
            adapter.selectedDevice = null;
            adapter.refresh();
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            final DeviceViewHolder deviceViewHolder = (DeviceViewHolder) viewHolder;
            // Positions below the reader count are reader rows. The rest index into devices after
            // that count is subtracted.
            if (i < this.readers.size()) {
                final Reader reader = this.readers.get(i);
                deviceViewHolder.text.setText(reader.name);
                deviceViewHolder.icon.setImageDrawable(ResourceHelper.getDrawable(BluetoothDeviceSheet.this.context.getResources(), reader.iconRes, null));
                // Reader rows use equals, while device rows compare addresses.
                if (this.selectedReader.equals(reader)) {
                    deviceViewHolder.text.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, ResourceHelper.getDrawable(BluetoothDeviceSheet.this.context.getResources(), R.drawable.ic_check_24, null), (Drawable) null);
                } else {
                    // The end drawable is cleared because holders are recycled and could still
                    // carry a check from an earlier row.
                    deviceViewHolder.text.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
                }
                // A new listener is set on each bind, so a recycled row reports the reader it now
                // shows.
                deviceViewHolder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        BluetoothDeviceSheet.this.listener.onReaderSelected(reader);
                    }
                });
                return;
            }
            final BluetoothDevice bluetoothDevice = this.devices.get(i - this.readers.size());
            // Scans all devices for another address with the same non-null name. The first match
            // adds an address suffix; if none is found, the plain name is shown.
            Iterator<BluetoothDevice> it = this.devices.iterator();
            while (true) {
                if (it.hasNext()) {
                    BluetoothDevice next = it.next();
                    // Devices sharing a name are told apart by the last two characters of their address
                    if (!next.getAddress().equals(bluetoothDevice.getAddress()) && bluetoothDevice.getName() != null && bluetoothDevice.getName().equals(next.getName())) {
                        // For address AA:BB:CC:DD:EE:F1 the substring covers characters 15 to 17,
                        // so a device named Pin is shown as Pin (F1).
                        deviceViewHolder.text.setText(bluetoothDevice.getName() + " (" + bluetoothDevice.getAddress().substring(bluetoothDevice.getAddress().length() - 2, bluetoothDevice.getAddress().length()) + ")");
                        break;
                    }
                } else {
                    deviceViewHolder.text.setText(bluetoothDevice.getName());
                    break;
                }
            }
            // Device rows take the drawable passed to the constructor as their icon, instead of a
            // per-reader resource.
            deviceViewHolder.icon.setImageDrawable(this.checkDrawable);
            // Selection is matched by address, so a different BluetoothDevice object for the same
            // hardware still shows the check.
            if (this.selectedDevice == null || !bluetoothDevice.getAddress().equals(this.selectedDevice.getAddress())) {
                deviceViewHolder.text.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, (Drawable) null, (Drawable) null);
            } else {
                deviceViewHolder.text.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, ResourceHelper.getDrawable(BluetoothDeviceSheet.this.context.getResources(), R.drawable.ic_check_24, null), (Drawable) null);
            }
            deviceViewHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BluetoothDeviceSheet.this.listener.onDeviceSelected(bluetoothDevice);
                }
            });
        }

        @Override // androidx.recyclerview.widget.RecyclerView.Adapter
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Every row, reader or device, uses the same item layout and holder type.
            return new DeviceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bluetooth_device_item, viewGroup, false));
        }

        /**
         * Static entry point for callers. selectDevice decides whether a row is added and whether
         * the list is redrawn.
         */
        public static void addSelectedDevice(BluetoothDeviceAdapter adapter, BluetoothDevice bluetoothDevice) {
            adapter.selectDevice(bluetoothDevice);
        }

        /**
         * Holds the row's label, icon and root view. The root receives the click listener in
         * onBindViewHolder.
         */
        public final class DeviceViewHolder extends RecyclerView.ViewHolder {
            AppCompatTextView text;
            AppCompatImageView icon;
            View root;
            private BluetoothDeviceAdapter adapter;

            public DeviceViewHolder(View view) {
                super(view);
                this.adapter = BluetoothDeviceAdapter.this;
                this.text = (AppCompatTextView) view.findViewById(R.id.text);
                this.icon = (AppCompatImageView) view.findViewById(R.id.icon);
                this.root = view;
            }
        }
    }
}
