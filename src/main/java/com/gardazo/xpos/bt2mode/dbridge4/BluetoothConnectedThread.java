/*
 * Runs one Bluetooth connection on its own thread. The constructor takes the socket's two streams.
 * run repeatedly fills a 1024-byte array from the input stream and passes each chunk to the
 * registered listeners. write copies outgoing bytes into a reusable buffer, sends them and then
 * calls a second output-stream method. Stream and exception methods are reached by reflection
 * under names produced by decode, which looks up its helper methods once and caches them in
 * ReflectionCache. An IOException in run sends message code 2 through the handler and ends the
 * thread; one in write sends code 32. cancel sets cancelled so that notifyDisconnected skips its
 * own close.
 */
package com.gardazo.xpos.bt2mode.dbridge4;

import android.bluetooth.BluetoothSocket;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

import support.DecodeState;
import support.ReflectionCache;

/**
 * Instances compare equal when their devices are equal, so a collection of threads can be searched
 * by device.
 */
class BluetoothConnectedThread extends java.lang.Thread {

	private static final String TAG = "IBridgeConnectedThread";

    /**
     * Passed through the cached char-mapping helper in decode; the mapped value becomes the grid
     * width for the pair lookups.
     */
    private static char keyChar = '\u50bd';
    private static final int seed = 0xd3;

    /**
     * Grid read by decode as row * gridWidth + column; decode maps a copy of it and leaves this
     * array unchanged.
     */
    private static char[] charTable = new char[]{};
    /**
     * Source of the per-step deltas in buildString; reading starts one element after the computed
     * starting position.
     */
    private static final byte[] encodedBytes = {};

    /**
     * Starting size of the write staging buffer; write swaps in a larger array when a call needs
     * more and never shrinks it.
     */
    private static final int BUFFER_SIZE = 65536;
    private final BluetoothSocket socket;
	private final BluetoothIBridgeDevice device;
	private final InputStream inputStream;
	private final OutputStream outputStream;
	/**
	 * Used only by write; run reads into its own local array.
	 */
	private byte[] buffer;
	private final BluetoothBridge.MessageHandler handler;
	/**
	 * Shared with the caller; run iterates over a clone so that changes to the list during a
	 * callback do not break the loop.
	 */
	private ArrayList<BluetoothBridge.ConnectionListener> listeners;
		
	/**
	 * Set by cancel so that notifyDisconnected does not close the socket a second time.
	 */
	private boolean cancelled = false;


	// Decodes an obfuscated name into out[0]; the character table is mapped through
	// reflectively resolved helpers before the pairs of input characters are translated.
	private static void decode(int length, char[] input, byte offset, Object[] out) {
		// An error inside the labelled block is saved in failure and thrown after the block,
		// unwrapped to its cause when it has one (as with Method.invoke), and the outer catch
		// rethrows it unchecked.
		try {
			DecodeState state = new DecodeState();
			char[] table = charTable;
			Integer charMapKey = -575367556;
			Throwable failure;
			body: {
				// Each table character goes through the reflected helper into a new array, so
				// later calls still start from the unmapped static table.
				if (table != null) {
					int tableLength = table.length;
					char[] mappedTable = new char[tableLength];
					for (int index = 0; index < tableLength; index++) {
						char tableChar = table[index];
						char mappedChar;
						try {
							Object[] args = {(int) tableChar};
							// The helper is resolved once under charMapKey and then reused for
							// every later character and call; the loadClass arguments are built
							// from sign tests on runtime values.
							Object method = ReflectionCache.methods.get(charMapKey);
							if (method == null) {
								long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
								long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
								long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
								Class loadedClass = (Class) ReflectionCache.loadClass((globalActionKeyTimeout
										< 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 17,
										1286 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
										(char) ((currentThreadTimeMillis < -1L ? -1
										: currentThreadTimeMillis == -1L ? 0 : 1) + 7694));
								byte start = (byte) 0;
								byte count = (byte) start;
								Object[] name = new Object[1];
								buildString(start, count, (byte) (count + 1), name);
								method = loadedClass.getMethod((String) name[0], int.class);
								ReflectionCache.methods.put(charMapKey, method);
							}
							mappedChar = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable t) {
							failure = t;
							break body;
						}
						mappedTable[index] = mappedChar;
					}
					table = mappedTable;
				}
				// keyChar goes through the same cached helper to give the grid width; a zero width
				// would make the same-row branch throw ArithmeticException on its modulo.
				char key = keyChar;
				char gridWidth;
				try {
					Object[] args = {(int) key};
					Object method = ReflectionCache.methods.get(charMapKey);
					if (method == null) {
						Class loadedClass = (Class) ReflectionCache.loadClass(18
								- View.getDefaultSize(0, 0), 1285 - TextUtils.indexOf("", "", 0, 0),
								(char) (7695 - View.MeasureSpec.makeMeasureSpec(0, 0)));
						byte start = (byte) 0;
						byte count = (byte) start;
						Object[] name = new Object[1];
						buildString(start, count, (byte) (count + 1), name);
						method = loadedClass.getMethod((String) name[0], int.class);
						ReflectionCache.methods.put(charMapKey, method);
					}
					gridWidth = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable t) {
					failure = t;
					break body;
				}
				char[] result = new char[length];
				int pairedLength;
				// An odd length leaves the last character unpaired, and it is decoded alone by
				// subtracting offset; e.g. length 5 gives pairs at 0–1 and 2–3 and a single
				// character at 4.
				if (length % 2 != 0) {
					pairedLength = length - 1;
					result[pairedLength] = (char) (input[pairedLength] - offset);
				} else {
					pairedLength = length;
				}
				if (pairedLength > 1) {
					state.index = 0;
					while (state.index < pairedLength) {
						state.first = input[state.index];
						state.second = input[state.index + 1];
						// A pair of equal characters skips the table; each character just has
						// offset subtracted.
						if (state.first == state.second) {
							result[state.index] = (char) (state.first - offset);
							result[state.index + 1] = (char) (state.second - offset);
						} else {
							int column;
							try {
								// The helper gets the shared state and the grid width, and its int
								// result is compared with state.secondColumn; no code in this
								// method sets the row and column fields of state that the branches
								// below read.
								Object[] args = new Object[13];
								args[12] = state;
								args[11] = (int) gridWidth;
								args[10] = state;
								args[9] = state;
								args[8] = (int) gridWidth;
								args[7] = state;
								args[6] = state;
								args[5] = (int) gridWidth;
								args[4] = state;
								args[3] = state;
								args[2] = (int) gridWidth;
								args[1] = state;
								args[0] = state;
								Object method = ReflectionCache.methods.get(33825412);
								if (method == null) {
									int classIndex = 4 - ExpandableListView.getPackedPositionType(0L);
									int classOffset = 1660 - AndroidCharacter.getMirror('0');
									long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
									Class loadedClass = (Class) ReflectionCache.loadClass(classIndex, classOffset,
											(char) (65420
											- (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
									byte start = (byte) 0;
									byte count = (byte) start;
									Object[] name = new Object[1];
									buildString(start, count, (byte) count, name);
									method = loadedClass.getMethod((String) name[0], Object.class, Object.class,
											int.class, Object.class, Object.class, int.class, Object.class,
											Object.class, int.class, Object.class, Object.class, int.class,
											Object.class);
									ReflectionCache.methods.put(33825412, method);
								}
								column = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable t) {
								failure = t;
								break body;
							}
							// Same column: the first index comes from a second cached helper,
							// while the second is computed directly as row * width + column.
							if (column == state.secondColumn) {
								int firstIndex;
								try {
									Object[] args = new Object[11];
									args[10] = state;
									args[9] = (int) gridWidth;
									args[8] = state;
									args[7] = (int) gridWidth;
									args[6] = (int) gridWidth;
									args[5] = state;
									args[4] = state;
									args[3] = (int) gridWidth;
									args[2] = (int) gridWidth;
									args[1] = state;
									args[0] = state;
									Object method = ReflectionCache.methods.get(1801869758);
									if (method == null) {
										int classIndex = (ViewConfiguration.getTapTimeout() >> 16) + 17;
										int classOffset = 37 - android.os.Process.getGidForName("");
										long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
										method = ((Class) ReflectionCache.loadClass(classIndex, classOffset,
												(char) (12035 - (packedPositionForChild < 0L ? -1
												: packedPositionForChild == 0L ? 0 : 1))))
												.getMethod("", Object.class, Object.class, int.class, int.class,
												Object.class, Object.class, int.class, int.class, Object.class,
												int.class, Object.class);
										ReflectionCache.methods.put(1801869758, method);
									}
									firstIndex = (Integer) ((Method) method).invoke(null, args);
								} catch (Throwable t) {
									failure = t;
									break body;
								}
								// Computed without the wrap-around used in the same-row branch, so
								// secondRow and secondColumn must already address a cell inside
								// the table.
								int secondIndex = state.secondRow * gridWidth + state.secondColumn;
								result[state.index] = table[firstIndex];
								result[state.index + 1] = table[secondIndex];
							} else if (state.firstRow == state.secondRow) {
								state.firstColumn = (state.firstColumn + gridWidth - 1) % gridWidth;
								state.secondColumn = (state.secondColumn + gridWidth - 1) % gridWidth;
								int firstIndex = state.firstRow * gridWidth + state.firstColumn;
								int secondIndex = state.secondRow * gridWidth + state.secondColumn;
								result[state.index] = table[firstIndex];
								result[state.index + 1] = table[secondIndex];
							} else {
								// Other pairs swap columns and keep their rows, like opposite
								// corners of a rectangle; e.g. (row 1, col 3) and (row 2, col 0)
								// with width 5 give indices 1*5+0 = 5 and 2*5+3 = 13.
								int firstIndex = state.firstRow * gridWidth + state.secondColumn;
								int secondIndex = state.secondRow * gridWidth + state.firstColumn;
								result[state.index] = table[firstIndex];
								result[state.index + 1] = table[secondIndex];
							}
						}
						state.index += 2;
					}
				}
				// Every output character, paired or not, is XORed with the same fixed mask as the
				// last step.
				for (int i = 0; i < length; i++) {
					result[i] ^= 0x359a;
				}
				out[0] = new String(result);
				return;
			}
			// Reached only through a break out of body, so failure is always set here.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

    public BluetoothConnectedThread(BluetoothSocket socket, BluetoothIBridgeDevice device,
			BluetoothBridge.MessageHandler handler, ArrayList<BluetoothBridge.ConnectionListener> listeners) {

		// device must be non-null, because it is used here before any field is assigned.
		Log.d(TAG, "create ConnectedThread: " + device.getDeviceName());

		this.socket = socket;
		this.device = device;
		this.handler = handler;
		this.listeners = listeners;
		// 64 KiB staging area for write, allocated once per connection.
		this.buffer = new byte[BUFFER_SIZE];

		InputStream tmpIn = null;
		OutputStream tmpOut = null;

		// Get the BluetoothSocket input and output streams
		try {
			// A failure is only logged, and a stream not yet obtained stays null; later calls on
			// this thread that use it will then fail.
			tmpIn = socket.getInputStream();
			tmpOut = socket.getOutputStream();
		} catch (IOException e) {
			Log.e(TAG, "temp sockets not created", e);
		}

		inputStream = tmpIn;
		outputStream = tmpOut;

		cancelled = false;

	}

	/**
	 * Writes a string of 1 - count*3 bytes into out[0]: the first byte comes from seedValue and
	 * each later byte subtracts the next encodedBytes element. Every caller here passes count 0,
	 * so the length is 1 and the loop returns after one byte without reading data.
	 */
	private static void buildString(byte start, int count, int seedValue, Object[] out) {
		int value = 109 - seedValue * 6;
		byte[] data = encodedBytes;
		int position = 3 - start * 4;
		int length = 1 - count * 3;
		byte[] result = new byte[length];
		int index;

		if (data == null) {
			value += -length;
			index = 0;
		} else {
			index = 0;
		}

		while (true) {
			int next = index + 1;
			result[index] = (byte) value;

			if (next == length) {
				// This String constructor uses 0 as the high byte, so each result byte becomes one
				// char in the range 0–255.
				out[0] = new String(result, 0);

				return;
			}

			position++;
			// position is increased before the read, so the first delta used is the element after
			// the starting position.
			value += -data[position];
			index = next;
		}

	}

	@Override
	public void run() {
		try {
			Log.i(TAG, "BEGIN mConnectedThread");
			// The same array is filled on every pass and handed to the listeners, so a listener
			// must copy any bytes it keeps after its callback returns.
			byte[] buffer = new byte[1024];

			try {
				while (true) {
					// Read from the InputStream
					InputStream inputStream = this.inputStream;
					int length;
					try {
						Object[] args = {buffer};
						int nameLength = View.MeasureSpec.getMode(0) + 4;
						char[] encoded = {};
						byte offset = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 67);
						Object[] name = new Object[1];
						decode(nameLength, encoded, offset, name);
						// Calls an InputStream method that takes byte[], with its name from
						// decode; the int it returns is stored as device.length.
						length = (Integer) InputStream.class.getMethod((String) name[0], byte[].class).invoke(inputStream, args);
					} catch (Throwable t) {
						// Method.invoke wraps the target's exception; rethrowing the cause lets an
						// IOException reach the catch below, which ends the loop.
						Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
					BluetoothIBridgeDevice device = this.device;
					// Listeners receive the device together with its buffer and length fields,
					// which are replaced on every pass.
					device.buffer = buffer;
					device.length = length;
					ArrayList<BluetoothBridge.ConnectionListener> listeners = this.listeners;
					if (listeners != null) {

						@SuppressWarnings("unchecked")
						ArrayList<BluetoothBridge.ConnectionListener> listenersClone = (ArrayList<BluetoothBridge.ConnectionListener>) listeners
								.clone();

						for (BluetoothBridge.ConnectionListener listener : listenersClone) {
							// The check runs before each listener; if the device's address is not
							// allowed, the chunk is dropped for all listeners.
							if (this.device.isAddressAllowed()) {
								BluetoothIBridgeDevice current = this.device;
								listener.onDataReceived(current, current.buffer,
										current.length);
							}
						}
					}
				}
			} catch (IOException e) {
				// The disconnect reason comes from a no-argument Throwable method, named by
				// decode, called on the caught exception.
				Log.e(TAG, "disconnected", e);
				String reason;
				try {
					float minVolume = AudioTrack.getMinVolume();
					int nameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10;
					char[] encoded = {};
					byte offset = (byte) (TextUtils.getOffsetAfter("", 0) + 6);
					Object[] name = new Object[1];
					decode(nameLength, encoded, offset, name);
					reason = (String) Throwable.class.getMethod((String) name[0], null).invoke(e, null);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				notifyDisconnected(reason);
				// The thread finishes after the disconnect is reported; nothing restarts the loop.
				return;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	public BluetoothIBridgeDevice getDevice() {
		return device;
	}
	
	@Override
	public boolean equals(Object cd) {
		// Null and objects of other types are never equal; otherwise the two devices are compared
		// with BluetoothIBridgeDevice.equals.
		if (cd == null) {
			return false;
		}
		if (!(cd instanceof BluetoothConnectedThread)) {
			return false;
		}
		return ((BluetoothConnectedThread) cd).device.equals(device);
	}

	/**
	 * Write to the connected OutStream.
	 * 
	 * @param buffer
	 *            The bytes to write
	 * @param length
	 *            length of valid data
	 */
	public void write(byte[] buffer, int length) {
		try {
			try {
				// The staging buffer grows to fit: length 70000 replaces the 65536-byte array with
				// a 70000-byte one, and later, smaller writes reuse it.
				if (length > this.buffer.length) {
					this.buffer = new byte[length];
				}
				// Only the first length bytes are sent; a length larger than the caller's array
				// throws IndexOutOfBoundsException, which the IOException handler below does not
				// catch.
				System.arraycopy(buffer, 0, this.buffer, 0, length);
				BluetoothBridge.log("write data in Connections's ConnectionThread:"
						+ length);

				OutputStream outputStream = this.outputStream;
				byte[] data = this.buffer;
				try {
					Object[] args = new Object[3];
					args[2] = length;
					args[1] = 0;
					args[0] = data;
					int nameLength = 5 - TextUtils.indexOf("", "", 0, 0);
					char[] encoded = {};
					byte offset = (byte) (21 - TextUtils.getCapsMode("", 0, 0));
					Object[] name = new Object[1];
					decode(nameLength, encoded, offset, name);
					// Calls a three-argument OutputStream method with the staged array, offset 0
					// and length; its name comes from decode.
					OutputStream.class.getMethod((String) name[0], byte[].class, int.class, int.class).invoke(outputStream, args);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				OutputStream flushStream = this.outputStream;
				try {
					int nameLength = 5 - (KeyEvent.getMaxKeyCode() >> 16);
					char[] encoded = {};
					float complexToFloat = TypedValue.complexToFloat(0);
					byte offset = (byte) (44 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
					Object[] name = new Object[1];
					decode(nameLength, encoded, offset, name);
					// A no-argument OutputStream method is called after every send.
					OutputStream.class.getMethod((String) name[0], null).invoke(flushStream, null);
					return;
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}

			} catch (IOException e) {
				// A write failure sends message code 32 with the device as obj and the exception
				// text under the key "exception"; the socket stays open, and closing it is left to
				// other code.
				Message msg = handler
						.obtainMessage(32);
				msg.obj = device;
				Bundle bundle = new Bundle();
				String exceptionMessage;
				try {
					int nameLength = View.resolveSizeAndState(0, 0, 0) + 10;
					char[] encoded = {};
					byte offset = (byte) (6 - (ViewConfiguration.getJumpTapTimeout() >> 16));
					Object[] name = new Object[1];
					decode(nameLength, encoded, offset, name);
					exceptionMessage = (String) Throwable.class.getMethod((String) name[0], null).invoke(e, null);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
				bundle.putString(
						"exception",
						exceptionMessage);
				msg.setData(bundle);
				handler.sendMessage(msg);
				BluetoothBridge.log("Exception during write");
				Log.e(TAG, "Exception during write", e);
				return;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public void cancel() {
		// cancelled is set before the close, so that when the close makes run throw an IOException
		// and call notifyDisconnected, that path does not close the socket again.
		cancelled = true;
		closeSocket(socket);
	}

	/**
	 * Accepts null and does nothing for it. The input stream, the output stream and then the
	 * socket are each handled in their own try, so an IOException at one step is passed to a
	 * Throwable method and the next step still runs.
	 */
	static void closeSocket(BluetoothSocket socket) {
		try {
			if (socket != null) {
				Throwable failure;
				body: {
					// Close the InputStream
					try {
						InputStream instream = socket.getInputStream();
						if (instream != null) {
							try {
								int nameLength = 5 - (ViewConfiguration.getJumpTapTimeout() >> 16);
								char[] encoded = {};
								byte offset = (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 113);
								Object[] name = new Object[1];
								decode(nameLength, encoded, offset, name);
								InputStream.class.getMethod((String) name[0], null).invoke(instream, null);
							} catch (Throwable t) {
								Throwable cause = t.getCause();
								if (cause != null) {
									throw cause;
								}
								throw t;
							}
						}
					} catch (IOException e) {
						try {
							int nameLength = Color.green(0) + 15;
							char[] encoded = {};
							byte offset = (byte) (android.os.Process.getGidForName("") + 51);
							Object[] name = new Object[1];
							decode(nameLength, encoded, offset, name);
							// Only an error thrown by this reflective call leaves the block and is
							// rethrown after it.
							Throwable.class.getMethod((String) name[0], null).invoke(e, null);
						} catch (Throwable t) {
							failure = t;
							break body;
						}
					}
					// Close the OutputStream
					try {
						OutputStream outstream = socket.getOutputStream();
						if (outstream != null) {
							try {
								int nameLength = 5 - View.MeasureSpec.makeMeasureSpec(0, 0);
								char[] encoded = {};
								byte offset = (byte) (113 - View.resolveSizeAndState(0, 0, 0));
								Object[] name = new Object[1];
								decode(nameLength, encoded, offset, name);
								OutputStream.class.getMethod((String) name[0], null).invoke(outstream, null);
							} catch (Throwable t) {
								Throwable cause = t.getCause();
								if (cause != null) {
									throw cause;
								}
								throw t;
							}
						}
					} catch (IOException e) {
						try {
							int nameLength = 15 - View.MeasureSpec.makeMeasureSpec(0, 0);
							char[] encoded = {};
							double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
							byte offset = (byte) (50 - (convertQuartSecToDecDegrees > 0.0 ? 1
									: convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
							Object[] name = new Object[1];
							decode(nameLength, encoded, offset, name);
							Throwable.class.getMethod((String) name[0], null).invoke(e, null);
						} catch (Throwable t) {
							failure = t;
							break body;
						}
					}
					// Close the socket
					try {
						// The method returns normally here, or after its exception has been
						// handled below.
						socket.close();
						return;
					} catch (IOException e) {
						try {
							long uptimeMillis = SystemClock.uptimeMillis();
							int nameLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 14;
							char[] encoded = {};
							byte offset = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 50);
							Object[] name = new Object[1];
							decode(nameLength, encoded, offset, name);
							Throwable.class.getMethod((String) name[0], null).invoke(e, null);
							return;
						} catch (Throwable t) {
							failure = t;
						}
					}
				}
				// Reached only when one of the reflective handlers failed; the cause is thrown
				// when present, as in decode.
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}
	
	private void notifyDisconnected(String reason) {

		BluetoothIBridgeDevice device = this.device;
		// The device is marked disconnected before the message goes out, so handlers that check it
		// see the new state.
		if (device != null) {
			device.setConnected(false);
		}
		// Message code 2 carries the device and the reason under the same "exception" key that
		// write uses.
		Message msg = handler
				.obtainMessage(2);
		msg.obj = this.device;
		Bundle bundle = new Bundle();
		bundle.putString("exception", reason);
		msg.setData(bundle);
		handler.sendMessage(msg);
		// When cancel ran first, it has already closed the socket.
		if (!cancelled) {
			closeSocket(socket);
		}
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast means the compiler does not require checked exceptions to be
		// declared; the declared RuntimeException return type lets callers write throw
		// sneakyThrow(t), but nothing is ever returned.
		throw (T) thrown;
	}

}
