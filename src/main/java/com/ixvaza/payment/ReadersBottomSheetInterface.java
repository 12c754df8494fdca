/*
 * Declares four callbacks, taking no argument, a ReaderModel or a BluetoothDevice, for reader
 * lookup and selection events.
 */
package com.ixvaza.payment;

import android.bluetooth.BluetoothDevice;

import com.model.ixvaza.model.reader.ReaderModel;

public interface ReadersBottomSheetInterface {

    public void readerNotFound();

    public void changeReaderTo(ReaderModel readerModel);

    public void hideErrorViews();

    public void onDeviceSelected(BluetoothDevice device);
}
