package common;

/** A reader kind that the readers sheet (BluetoothDeviceSheet) lists: its name and its icon. */
public final class Reader {
    public final String name;
    public final int iconRes;

    public Reader(String name, int iconRes) {
        this.name = name;
        this.iconRes = iconRes;
    }
}
