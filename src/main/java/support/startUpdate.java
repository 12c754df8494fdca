package support;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The reader screen's readers sheet as its screen drives it: the sheet's behavior (expanded to
 * show it, collapsed to hide it) and the list of Bluetooth devices it shows.
 */
public final class startUpdate {
    public final BottomSheetBehavior<?> addByteArrays;
    public final ReaderDeviceList isValidPerfMetric;

    public startUpdate(BottomSheetBehavior<?> behavior, ReaderDeviceList devices) {
        this.addByteArrays = behavior;
        this.isValidPerfMetric = devices;
    }
}
