package com.gardazo.xpos.utils;

import android.bluetooth.BluetoothDevice;

/** Calls the device class's bond methods by reflection, as BluetoothDeviceUtils' bond / remove-bond jobs use it. */
final class BondReflection {

    private BondReflection() {
    }

    static boolean createBond(Class<?> deviceClass, BluetoothDevice device) throws Exception {
        return (Boolean) deviceClass.getMethod("createBond").invoke(device);
    }

    static boolean removeBond(Class<?> deviceClass, BluetoothDevice device) throws Exception {
        return (Boolean) deviceClass.getMethod("removeBond").invoke(device);
    }
}
