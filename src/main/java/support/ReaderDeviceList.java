package support;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader screen's list of Bluetooth devices found while it searches: a placeholder row until
 * the first device comes, each device once, and the device being connected marked.
 */
public final class ReaderDeviceList {
    public final DeviceAdapter adapter;

    public ReaderDeviceList(Context context, String placeholder) {
        this.adapter = new DeviceAdapter(context, placeholder);
    }

    /** Starts a new search: the list holds the placeholder again. */
    public void addByteArrays() {
        adapter.devices.clear();
        adapter.rows.clear();
        adapter.rows.add(adapter.placeholder);
        adapter.selected = null;
        adapter.notifyDataSetChanged();
    }

    public static final class DeviceAdapter extends BaseAdapter {
        private final Context context;
        public final Object placeholder;
        public final List<Object> rows = new ArrayList<>();
        public final List<BluetoothDevice> devices = new ArrayList<>();
        private BluetoothDevice selected;

        DeviceAdapter(Context context, Object placeholder) {
            this.context = context;
            this.placeholder = placeholder;
            rows.add(placeholder);
        }

        public static void clearSelection(DeviceAdapter adapter) {
            adapter.selected = null;
            adapter.notifyDataSetChanged();
        }

        public static void selectDeviceOf(DeviceAdapter adapter, BluetoothDevice device) {
            adapter.selected = device;
            adapter.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return rows.size() + devices.size();
        }

        @Override
        public Object getItem(int position) {
            return position < rows.size() ? rows.get(position) : devices.get(position - rows.size());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
                    .inflate(android.R.layout.simple_list_item_single_choice, parent, false));
            Object item = getItem(position);
            text.setText(item instanceof BluetoothDevice ? ((BluetoothDevice) item).getAddress() : String.valueOf(item));
            text.setSelected(item == selected);
            return text;
        }
    }
}
