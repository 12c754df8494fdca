package com.gardazo.xpos.bt2mode.dbridge4;

import android.bluetooth.BluetoothSocket;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

final class ConnectionManager {
	private BluetoothBridge.MessageHandler handler;
	private ConnectionRegistry registry;
	private ArrayList<BluetoothBridge.ConnectionListener> listeners = new ArrayList<BluetoothBridge.ConnectionListener>();

	/**
	 * close all connections.
	 */
	final void closeAll() {
		this.registry.cancelAll();
	}

	/**
	 * close the connection with target device.
	 */
	final void disconnect(BluetoothIBridgeDevice device) {
		// A device with no registered thread is treated as already closed, so disconnecting twice
		// only logs and returns.
		BluetoothConnectedThread connection = this.registry
				.findConnection(device);
		BluetoothBridge.log("try to release connection:" + connection);
		if (null == connection) {
			BluetoothBridge.log("The device[" + device
					+ "] may has been closed.");
			return;
		}
		connection.cancel();
	}

	/**
	 * write data to the connection of the target device.
	 */
	final void write(BluetoothIBridgeDevice device, byte[] data, int count) {
		this.registry.write(device, data, count);
	}

	/**
	 * remove a ConnectionListener.
	 */
	final void removeListener(BluetoothBridge.ConnectionListener listener) {
		if (null == this.listeners) {
			return;
		} else {
			this.listeners.remove(listener);
		}
	}

	/**
	 * add a ConnectionListener.
	 */
	final void addListener(BluetoothBridge.ConnectionListener listener) {
		if (this.listeners == null) {
			this.listeners = new ArrayList<BluetoothBridge.ConnectionListener>();
		}

		// Adding the same listener twice keeps a single entry, so it is notified once per event.
		if (!this.listeners.contains(listener)) {
			this.listeners.add(listener);
		}
	}

	/**
	 * call this method when the device has been connected.
	 */
	final void onConnected(BluetoothSocket socket,
			BluetoothIBridgeDevice connectedDevice) {
		if (null != connectedDevice)
			connectedDevice.setConnected(true);

		BluetoothBridge.log("connected:" + connectedDevice + "socket:" + socket);
		// The thread receives the listener list itself, so listeners added later are seen as well.
		BluetoothConnectedThread connectedThread = new BluetoothConnectedThread(socket,
				connectedDevice, this.handler, this.listeners);
		connectedThread.start();
		// The thread is started before it is registered, so data it reads can reach listeners
		// before write() can find it by device.
		this.registry.add(connectedThread);

		// message 1 notifies that a device has been connected
		Message msg = this.handler.obtainMessage(1);
		msg.obj = connectedDevice;
		this.handler.sendMessage(msg);
		BluetoothBridge.log("connected, after send message.");
	}

	public ConnectionManager(BluetoothBridge.MessageHandler handler) {
		this.handler = handler;
		this.registry = new ConnectionRegistry();
		this.registry.clear();
	}

	class ConnectionRegistry {
		private List<BluetoothConnectedThread> threads;

		private byte[] lock;

		private ConnectionRegistry() {
			this.threads = new ArrayList<BluetoothConnectedThread>();
			this.lock = new byte[0];
		}

		/**
		 * cancel and remove all connections.
		 */
		public void cancelAll() {
			synchronized (this.lock) {
				// Every thread in the list is cancelled, but removal happens only in the clear()
				// below, so a null entry is skipped rather than cancelled.
				for (BluetoothConnectedThread connection : this.threads) {
					if (null == connection)
						continue;
					connection.cancel();
				}
				this.threads.clear();
			}
		}

		/**
		 * write data.
		 */
		public void write(BluetoothIBridgeDevice device, byte[] data, int count) {
			BluetoothBridge.log("write data in Connections:" + count);
			// Null data or a count of zero or less is dropped silently, and so is a device with no
			// connection.
			if (null == device || null == data || count <= 0)
				return;
			BluetoothConnectedThread entry = findConnection(device);

			if (null != entry) {
				entry.write(data, count);
			}

		}

		/**
		 * clear all connections.
		 */
		public void clear() {
			synchronized (this.lock) {
				this.threads.clear();
			}
		}

		/**
		 * add a new connection thread into the connections. If there is a
		 * related thread for the BluetoothIBridgeDevice, remove it first.
		 */
		public void add(BluetoothConnectedThread thread) {
			// A device has at most one registered thread; a reconnect replaces the old entry
			// without cancelling it.
			BluetoothConnectedThread connection = findConnection(thread
					.getDevice());
			if (null != connection) {
				synchronized (this.lock) {
					this.threads.remove(connection);
				}
			}
			synchronized (this.lock) {
				this.threads.add(thread);
			}
		}

		private BluetoothConnectedThread findConnection(
				BluetoothIBridgeDevice device) {
			synchronized (this.lock) {
				for (BluetoothConnectedThread entry : this.threads) {
					// This calls equals on the given device, so passing null throws; write()
					// rejects a null device before reaching here.
					if (device.equals(entry.getDevice())) {
						return entry;
					}
				}
			}
			return null;
		}
	}
}
