/*
 * Keeps a single static connection state that starts as NOCONNECT, and lets callers read or
 * replace it.
 */
package o;

import android.bluetooth.BluetoothAdapter;

import java.util.UUID;

public final class ConnectionStates {
    private static ConnectionState state;
    static {
        BluetoothAdapter localBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
        state = ConnectionState.NOCONNECT;

    }
    public static ConnectionState getState() {
        return state;
    }
    public static void setState(ConnectionState state) {
        ConnectionStates.state = state;
    }

    /**
     * Lists the connection and bonding stages that the state can take.
     */
    public enum ConnectionState {
        NOCONNECT, CONNECTED, CONNECTED_FAIL, DISCONNECTED, CONNECTING, BONDING, BONDEDFAIL, BONDED;
    }
}
