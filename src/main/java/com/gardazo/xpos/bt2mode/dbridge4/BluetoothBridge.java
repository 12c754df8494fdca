package com.gardazo.xpos.bt2mode.dbridge4;

import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The dual-mode Bluetooth bridge of the QPOS reader code: connects a device over RFCOMM, hands the
 * socket to the {@link ConnectionManager}, which reads and writes it, and reports the connection
 * events that the manager's threads post to the connect listeners on the main thread.
 */
public class BluetoothBridge {

    private static final String TAG = "BluetoothBridge";

    public interface ConnectListener {
        void onConnected(BluetoothIBridgeDevice device);

        void onDisconnected(BluetoothIBridgeDevice device);

        void onConnectFailed(BluetoothIBridgeDevice device, String message);
    }

    public interface ConnectionListener {
        void onSessionClosed();

        void onDataReceived(BluetoothIBridgeDevice device, byte[] data, int length);

        void onDeviceError(BluetoothIBridgeDevice device, String message);

        void onWriteFailed(BluetoothIBridgeDevice device, String message);
    }

    /** Receives what the connection threads report: 1 connected, 2 disconnected, 32 write failed. */
    final class MessageHandler extends Handler {
        MessageHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            BluetoothIBridgeDevice device = (BluetoothIBridgeDevice) msg.obj;
            String reason = msg.getData().getString("exception");
            if (msg.what == 1) {
                for (ConnectListener listener : new ArrayList<>(connectListeners)) {
                    listener.onConnected(device);
                }
            } else if (msg.what == 2) {
                for (ConnectListener listener : new ArrayList<>(connectListeners)) {
                    listener.onDisconnected(device);
                }
            } else if (msg.what == 32) {
                for (ConnectionListener listener : new ArrayList<>(connectionListeners)) {
                    listener.onWriteFailed(device, reason);
                }
            }
        }
    }

    private final Context context;
    private final List<ConnectListener> connectListeners = new ArrayList<>();
    private final List<ConnectionListener> connectionListeners = new ArrayList<>();
    private final ConnectionManager connections = new ConnectionManager(new MessageHandler());

    public BluetoothBridge(Context context) {
        this.context = context;
    }

    static void log(String message) {
        Log.d(TAG, message);
    }

    public void addConnectListener(ConnectListener listener) {
        if (!connectListeners.contains(listener)) {
            connectListeners.add(listener);
        }
    }

    public void removeConnectListener(ConnectListener listener) {
        connectListeners.remove(listener);
    }

    public void addConnectionListener(ConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
            connections.addListener(listener);
        }
    }

    public void removeConnectionListener(ConnectionListener listener) {
        connectionListeners.remove(listener);
        connections.removeListener(listener);
    }

    /** Starts connecting; the outcome reaches the connect listeners. False when no socket can be made. */
    public boolean connectDevice(final BluetoothIBridgeDevice device) {
        final BluetoothSocket socket = device.createSocket();
        if (socket == null) {
            return false;
        }
        new Thread(() -> {
            try {
                socket.connect();
                connections.onConnected(socket, device);
            } catch (IOException e) {
                BluetoothConnectedThread.closeSocket(socket);
                new Handler(Looper.getMainLooper()).post(() -> {
                    for (ConnectListener listener : new ArrayList<>(connectListeners)) {
                        listener.onConnectFailed(device, e.getMessage());
                    }
                });
            }
        }).start();
        return true;
    }

    public void disconnectDevice(BluetoothIBridgeDevice device) {
        connections.disconnect(device);
    }

    public void send(BluetoothIBridgeDevice device, byte[] data, int length) {
        connections.write(device, data, length);
    }

    public void destroy() {
        connections.closeAll();
        connectListeners.clear();
        connectionListeners.clear();
    }
}
