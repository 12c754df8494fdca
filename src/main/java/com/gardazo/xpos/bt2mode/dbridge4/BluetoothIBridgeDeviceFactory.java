package com.gardazo.xpos.bt2mode.dbridge4;

import java.util.HashMap;
import java.util.Map;

/** One {@link BluetoothIBridgeDevice} per Bluetooth address, so connection state follows the device. */
final class BluetoothIBridgeDeviceFactory {

    private static final BluetoothIBridgeDeviceFactory INSTANCE = new BluetoothIBridgeDeviceFactory();

    private final Map<String, BluetoothIBridgeDevice> devices = new HashMap<>();

    static BluetoothIBridgeDeviceFactory getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    synchronized BluetoothIBridgeDevice getDevice(String address) {
        BluetoothIBridgeDevice device = devices.get(address);
        if (device == null) {
            device = new BluetoothIBridgeDevice(address);
            devices.put(address, device);
        }
        return device;
    }
}
