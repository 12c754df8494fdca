/*
 * Tracks one ConnectedThread per device in a lock-guarded list and forwards writes and disconnect
 * requests to the thread found for that device. onConnected creates and starts a thread, registers
 * it in place of any thread for an equal device, marks the device connected and posts handler
 * message code 1. The listener list is handed by reference to every thread created here, so
 * addListener and removeListener affect delivery on live connections.
 */
package com.gardazo.xpos.bt2mode.dbridge;

import android.bluetooth.BluetoothSocket;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one {@link ConnectedThread} per connected device and routes writes and disconnects to it.
 */
final class ConnectionManager {
	private ConnectionList threadPool;
	private ConnectionLog.ConnectionHandler handler;
	/**
	 * Shared with every ConnectedThread; it is never copied here.
	 */
	private ArrayList<ConnectionLog.DataListener> listeners = new ArrayList<ConnectionLog.DataListener>();
	
	final void cancelAll(){
		threadPool.cancelAll();
	}
	
	final void disconnect(final BluetoothDBridgeDevice device){
		ConnectedThread tmpThread = threadPool.findThread(device);

		ConnectionLog.log("try to release connection:" + tmpThread);
		if (tmpThread == null) {
			ConnectionLog.log("The device["+device+"] may has been closed.");
			return;
		}
		
		if (null != device){
			device.setConnectStatus(BluetoothDBridgeDevice.ConnectStatus.STATUS_DISCONNECTTING);
		}
		// The thread stays in the list after cancel; onConnected's add or cancelAll removes it
		// later.
		tmpThread.cancel();
	}
	
	final void write(final BluetoothDBridgeDevice device,byte[] out,int len) {
		threadPool.write(device,out, len);
	}
	
	final void removeListener(ConnectionLog.DataListener dataListener) {
		if (null == this.listeners) {
			return;
		}
		this.listeners.remove(dataListener);
	}
	
	final void addListener(ConnectionLog.DataListener dataListener) {
		if (null == this.listeners) {
			this.listeners = new ArrayList<ConnectionLog.DataListener>();
		}

		// Duplicates are ignored, so a listener receives each chunk at most once per thread.
		if (this.listeners.contains(dataListener)) {
			return;
		}
		this.listeners.add(dataListener);
	}
	
	final void onConnected(BluetoothSocket socket, BluetoothDBridgeDevice device) {
		ConnectionLog.log("connected:"+device+"socket:"+socket);
		// Start the thread to manage the connection and perform transmissions
		ConnectedThread mConnectedThread = new ConnectedThread(socket, device, handler, this.listeners);
		// The thread starts reading before it is registered and before the device is marked
		// connected. Until setConnected(true) runs, the read loop skips listener delivery.
		mConnectedThread.start();
		threadPool.add(mConnectedThread);
		if (null != device){
			device.setConnected(true);
			device.setConnectStatus(BluetoothDBridgeDevice.ConnectStatus.STATUS_CONNECTED);
		}
		
		// Send the connection success message
		Message msg = handler.obtainMessage(1);
		// Set the Device to be the param
		msg.obj = device;
		handler.sendMessage(msg);
		ConnectionLog.log("connected, after send message.");
	}
	
	public ConnectionManager(ConnectionLog.ConnectionHandler handler) {
		this.handler = handler;
		threadPool = new ConnectionList();
		threadPool.clear();
	}
	
	class ConnectionList {
		private List<ConnectedThread> threads;
		/**
		 * A private lock object, so code outside this list cannot hold it and block lookups.
		 */
		private byte[] lock = new byte[0];
		
		private ConnectionList(){
			this.threads = new ArrayList<ConnectedThread>();
		}
		
		public void cancelAll(){
			synchronized (this.lock) {
				for (final ConnectedThread thread:this.threads) {
					if (null != thread) {
						thread.cancel();
					}
				}
				// Each thread is cancelled before the list is emptied, so none stays running
				// without a list entry.
				this.threads.clear();
			}
		}
		
		public void clear() {
			synchronized (this.lock) {
				this.threads.clear();
			}
		}
		
		/**
		 * @param device who need to be wrote in data.
		 * @param buffer data written in.
		 * @param length the effective length of the data.
		 */
		public void write(BluetoothDBridgeDevice device ,byte[] buffer,int length) {
			ConnectionLog.log("write data in Connections:"+length);
			// Create temporary object
			ConnectedThread tmpThread = null;
			
			// Null devices, null buffers and lengths of zero or less are dropped silently, with no
			// handler message.
			if ((null == device) || (null == buffer) || (0 >= length)) {
				return;
			}
			
			// Look up the ConnectedThread of the device
			tmpThread = findThread(device);
			if (tmpThread == null) return;
			// Perform the write unsynchronized
			tmpThread.write(buffer,length);
		}
		
		public void add(ConnectedThread destThread) {
			// Replacing by device keeps at most one entry per equal device. The old thread is
			// removed from the list without being cancelled.
			ConnectedThread oldThread = findThread(destThread.getDevice());
			
			if (null != oldThread) {
				synchronized (this.lock) {
					this.threads.remove(oldThread);
				}
			}
			
			synchronized (this.lock) {
				this.threads.add(destThread);
			}
		}
		
		private ConnectedThread findThread(BluetoothDBridgeDevice device) {
			synchronized (this.lock) {
				for (ConnectedThread thread : this.threads) {
					// equals is called on the argument device, and the first matching entry is
					// returned.
					if (device.equals(thread.getDevice())) {
						return thread;
					}			
				}
			}
			return null;
		}
	}
}
