/*
 * Runs one thread per Bluetooth socket. The thread repeatedly fills a 1024-byte array from the
 * socket's input stream, stores that array and its count on the device, and hands both to each
 * listener while the device reports itself connected. Outgoing data goes through write, which
 * copies it into a growable member buffer and makes two calls on the output stream. The names of
 * every stream and exception method used here come at run time from decode, whose helper methods
 * are looked up reflectively and cached in ReflectionCache. A failed read ends the loop and posts
 * handler message code 2. A failed write posts code 32.
 */
package com.gardazo.xpos.bt2mode.dbridge;

import android.bluetooth.BluetoothSocket;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

import support.LoopCounter;
import support.ReflectionCache;

/**
 * This thread runs during a connection with a remote device.
 * It handles all incoming and outgoing transmissions.
 */
class ConnectedThread extends Thread {
	private static final String TAG = "DBridgeConnectedThread";
	/**
	 * Starting size of the write buffer; write swaps in a larger array when asked to send more
	 * than it holds.
	 */
	private static final int BUFFER_CAPACITY = 65536;
	
	/**
	 * Owned by this thread: cancel and onConnectionLost close it through closeSocket.
	 */
	private final BluetoothSocket socket;
	/**
	 * Either stream stays null if the constructor's lookup threw; that error is only logged.
	 */
	private final InputStream inputStream;
	private final OutputStream outputStream;
	
	private final BluetoothDBridgeDevice device;
	private final ConnectionLog.ConnectionHandler handler;
	/**
	 * Held by reference from ConnectionManager, so listeners added or removed there reach this
	 * running thread.
	 */
	private ArrayList<ConnectionLog.DataListener> listeners;
	/**
	 * Write-side staging array only; run reads into its own local array.
	 */
	private byte[] buffer;
	/**
	 * Checked once per loop pass, so run stops after the pending read returns or fails.
	 */
	private boolean closed = false;
	
	public BluetoothDBridgeDevice getDevice() {
		return device;
	}
	
	/**
	 * Builds the thread without starting it; ConnectionManager.onConnected calls start after
	 * construction.
	 */
	public ConnectedThread(BluetoothSocket socket, BluetoothDBridgeDevice device, ConnectionLog.ConnectionHandler handler, ArrayList<ConnectionLog.DataListener> listeners) {
		Log.d(TAG, "create ConnectedThread: " + device.getDeviceName());
        this.socket = socket;
		this.device = device;
		this.handler = handler;
		this.listeners = listeners;
		buffer = new byte[BUFFER_CAPACITY];
        InputStream tmpIn = null;
        OutputStream tmpOut = null;

        // Get the BluetoothSocket input and output streams
        try {
            tmpIn = socket.getInputStream();
            tmpOut = socket.getOutputStream();
        } catch (IOException e) {
            Log.e(TAG, "temp sockets not created", e);
        }

        // The temporaries let each final stream field be assigned exactly once, even when a getter
        // threw.
        inputStream = tmpIn;
        outputStream = tmpOut;
        closed = false;
 
    }

    @Override
    public void run() {
        try {
            Log.i(TAG, "BEGIN mConnectedThread");
            // This local array shadows the buffer field and is reused for every read. The device's
            // buffer therefore points at an array the next read overwrites, so listeners must use
            // or copy the bytes inside onDataReceived.
            byte[] buffer = new byte[1024];
            // Keep listening to the InputStream while connected
            while (!closed) {
                try {
                    // Read from the InputStream
                    int bytes;
                    try {
                        // The array is the only argument, matching the byte[] parameter type
                        // passed to getMethod below.
                        Object[] args = {buffer};
                        char key = (char) (15450 - TextUtils.getOffsetBefore("", 0));
                        int offset = (KeyEvent.getMaxKeyCode() >> 16) + 20;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 5;
                        Object[] name = new Object[1];
                        decode(key, offset, length, name);
                        // The Integer result is unboxed into bytes, which becomes device.length.
                        bytes = (Integer) InputStream.class.getMethod((String) name[0], byte[].class).invoke(this.inputStream, args);
                    } catch (Throwable th) {
                        // Reflection wraps an exception thrown by the invoked method in
                        // InvocationTargetException. Rethrowing its cause restores the original,
                        // so an IOException from the stream reaches the IOException handler below.
                        // A throwable with no cause is rethrown as is.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // The device fields are set before delivery, so they match the arguments each
                    // listener receives.
                    this.device.buffer = buffer;
                    this.device.length = bytes;
                    if (this.listeners != null) {
                    	// Deliver the received data to a copy of the listeners.
                    	ArrayList<ConnectionLog.DataListener> clonedListners = (ArrayList<ConnectionLog.DataListener>) this.listeners.clone();
						for (int index = 0, size = clonedListners.size(); index < size; ++index) {
							final ConnectionLog.DataListener dataListener = clonedListners.get(index);
							
							// Checked per listener, so if the device goes disconnected partway
							// through, the remaining listeners miss this chunk. Null entries are
							// skipped.
							if (this.device.isConnected() && (dataListener != null)) {
								dataListener.onDataReceived(this.device, this.device.buffer, this.device.length);
							}
						}
                    }
                } catch (IOException e) {
                    // Any IOException here, including one unwrapped from the reflective call, ends
                    // the connection. onConnectionLost sets closed, so the while loop exits.
                    Log.i(TAG, "disconnected", e);
                    String exception;
                    try {
                        char key = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                        int offset = TextUtils.indexOf("", '0', 0) + 25;
                        int length = 10 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        Object[] name = new Object[1];
                        decode(key, offset, length, name);
                        // A no-argument method on the caught exception supplies the String that is
                        // passed on as the exception text.
                        exception = (String) Throwable.class.getMethod((String) name[0]).invoke(e);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    onConnectionLost(exception);
                }
            }
        } catch (Throwable th) {
            // Lets a checked throwable leave run, which cannot declare one, without wrapping it.
            throw rethrow(th);
        }
    }
	
	/**
	 * Sets closed before closing the socket. If the pending stream call then fails with an
	 * IOException, onConnectionLost skips a second close but still marks the device disconnected
	 * and posts code 2.
	 */
	public void cancel() {
		closed = true;
		ConnectedThread.closeSocket(this.socket);
    }
	/**
	 * This function is to be called when connection from a remote device become closed.
	 */
	private void onConnectionLost(String exception) {
		// Closes the socket only if cancel has not already done so.
		if (!closed) {
			closed = true;
			ConnectedThread.closeSocket(this.socket);
		}
		if (this.device != null){
			this.device.setConnected(false);
			this.device.setConnectStatus(BluetoothDBridgeDevice.ConnectStatus.STATUS_DISCONNECTED);
		}
		// Code 2 reports a lost connection, with the device as obj and the text under the key
		// "exception". Write failures use the same layout with code 32.
		Message tmpMessage = handler.obtainMessage(2);
		tmpMessage.obj = this.device;
		Bundle dataBundle = new Bundle();
		dataBundle.putString("exception", exception);
		tmpMessage.setData(dataBundle);
		handler.sendMessage(tmpMessage);
	}
	
	/**
	 * Copies length bytes into the member buffer and calls the output stream twice: once with
	 * (buffer, 0, length) and once with no arguments. length must not exceed the caller's array,
	 * or arraycopy throws; ConnectionList.write already drops null buffers and lengths of zero or
	 * less. An IOException from either call is reported to the handler and not thrown; anything
	 * else escapes through rethrow.
	 */
	public void write(byte[] buffer, int length) {
		try {
			try {
				// The buffer only grows. A later, shorter write reuses the larger array and sends
				// just its first length bytes.
				if (length > this.buffer.length) {
					this.buffer = new byte[length];
				}
				System.arraycopy(buffer, 0, this.buffer, 0, length);
				ConnectionLog.log("write data in Connections's ConnectionThread:"+length);
				try {
					Object[] args = {this.buffer, 0, length};
					char key = (char) Gravity.getAbsoluteGravity(0, 0);
					int offset = TextUtils.getTrimmedLength("") + 34;
					int nameLength = (ViewConfiguration.getTouchSlop() >> 8) + 5;
					Object[] name = new Object[1];
					decode(key, offset, nameLength, name);
					OutputStream.class.getMethod((String) name[0], byte[].class, int.class, int.class).invoke(this.outputStream, args);
				} catch (Throwable th) {
					// Same cause unwrapping as in run, so a stream IOException lands in the
					// handler below.
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
				try {
					char key = (char) (59723 - (ViewConfiguration.getEdgeSlop() >> 16));
					float minVolume = AudioTrack.getMinVolume();
					int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 39;
					int nameLength = KeyEvent.normalizeMetaState(0) + 5;
					Object[] name = new Object[1];
					decode(key, offset, nameLength, name);
					OutputStream.class.getMethod((String) name[0]).invoke(this.outputStream);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
			} catch (IOException e) {
				// Code 32 flags a write failure. The socket is not closed here and the read loop
				// keeps running.
				Message tmpMessage = handler.obtainMessage(32);
				tmpMessage.obj = this.device;
				Bundle dataBundle = new Bundle();
				String exception;
				try {
					char key = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
					int offset = 23 - TextUtils.lastIndexOf("", '0', 0);
					int nameLength = 10 - (ViewConfiguration.getLongPressTimeout() >> 16);
					Object[] name = new Object[1];
					decode(key, offset, nameLength, name);
					// The exception text is taken the same way as in run.
					exception = (String) Throwable.class.getMethod((String) name[0]).invoke(e);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
				dataBundle.putString("exception", exception);
				tmpMessage.setData(dataBundle);
				handler.sendMessage(tmpMessage);
				ConnectionLog.log("Exception during write");
				Log.e(TAG, "Exception during write", e);
			}
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}
	
	@Override
	public boolean equals(Object other) {
		if (other == null) {
			return false;
		}
		
		if (!(other instanceof ConnectedThread)) {
			return false;
		}

		// Equality depends only on the device, so two threads for equal devices compare equal
		// whatever their sockets.
		return ((ConnectedThread)other).device.equals(this.device);
	}
	
	/**
	 * Shuts the socket down in three stages: a no-argument call on its input stream, one on its
	 * output stream, then socket.close(). Each stage has its own try, so an IOException in one
	 * does not skip the later stages. A null socket is ignored.
	 */
	static void closeSocket(final BluetoothSocket socket) {
		try {
			if (null == socket) {
				return;
			}
			
			try {
				InputStream is = socket.getInputStream();
				if (null != is) {
					try {
						char key = (char) ExpandableListView.getPackedPositionType(0L);
						int offset = -1 - TextUtils.lastIndexOf("", '0', 0);
						int length = 5 - (ViewConfiguration.getPressedStateDuration() >> 16);
						Object[] name = new Object[1];
						decode(key, offset, length, name);
						InputStream.class.getMethod((String) name[0]).invoke(is);
					} catch (Throwable th) {
						Throwable cause = th.getCause();
						if (cause != null) {
							throw cause;
						}
						throw th;
					}
				}
			} catch (IOException e) {
				try {
					char key = (char) (12263 - Color.green(0));
					int offset = 5 - (ViewConfiguration.getTouchSlop() >> 8);
					int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 15;
					Object[] name = new Object[1];
					decode(key, offset, length, name);
					// Each caught IOException gets a no-argument reflective call, and its result
					// is discarded.
					Throwable.class.getMethod((String) name[0]).invoke(e);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
			}
			
			try {
				OutputStream os = socket.getOutputStream();
				if (null != os) {
					try {
						char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
						int offset = Color.red(0);
						int length = (KeyEvent.getMaxKeyCode() >> 16) + 5;
						Object[] name = new Object[1];
						decode(key, offset, length, name);
						OutputStream.class.getMethod((String) name[0]).invoke(os);
					} catch (Throwable th) {
						Throwable cause = th.getCause();
						if (cause != null) {
							throw cause;
						}
						throw th;
					}
				}
			} catch (IOException e) {
				try {
					char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 12263);
					int offset = ImageFormat.getBitsPerPixel(0) + 6;
					int length = ExpandableListView.getPackedPositionGroup(0L) + 15;
					Object[] name = new Object[1];
					decode(key, offset, length, name);
					Throwable.class.getMethod((String) name[0]).invoke(e);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
			}
			
			try {
				socket.close();
			} catch (IOException e) {
				try {
					char key = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 12263);
					int offset = 5 - TextUtils.indexOf("", "");
					int length = 14 - TextUtils.lastIndexOf("", '0', 0);
					Object[] name = new Object[1];
					decode(key, offset, length, name);
					Throwable.class.getMethod((String) name[0]).invoke(e);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
			}
		} catch (Throwable th) {
			// Exceptions other than the IOExceptions handled above leave closeSocket unchecked
			// through rethrow.
			throw rethrow(th);
		}
	}

	/**
	 * Decodes a reflected member name from the encoded character table.
	 */
	private static void decode(char key, int offset, int length, Object[] out) {
		try {
			// The index lives in a LoopCounter because a reflectively invoked helper advances it.
			// Neither loop increments the index itself, so both depend on that call to end.
			LoopCounter counter = new LoopCounter();
			// The first pass stores one long per output character; the second pass narrows them to
			// chars.
			long[] decoded = new long[length];
			counter.index = 0;
			while (counter.index < length) {
				int position = counter.index;
				// Reads length entries of ENCODED_CHARS starting at offset, so offset + length
				// must stay within the table.
				char encoded = ENCODED_CHARS[offset + counter.index];
				long widened;
				try {
					Object[] args = {(int) encoded};
					// Helpers are cached in ReflectionCache.methodCache under fixed int keys, so
					// the class load and name lookup run only on the first miss.
					Object method = ReflectionCache.methodCache.get(-1345157123);
					if (method == null) {
						Class<?> type = (Class<?>) ReflectionCache.loadClass(Color.red(0) + 54,
								AndroidCharacter.getMirror('0') + 999, (char) TextUtils.getOffsetBefore("", 0));
						byte first = 0;
						byte second = (byte) (first + 1);
						Object[] name = new Object[1];
						decodeB(first, second, (byte) (second - 1), name);
						method = type.getMethod((String) name[0], int.class);
						ReflectionCache.methodCache.put(-1345157123, method);
					}
					// The first helper takes the encoded char as an int and returns a Long.
					widened = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
				long step = counter.index;
				long currentSeed = seed;
				long value;
				try {
					// The second helper mixes that value with the current index, the static seed
					// and the key.
					Object[] args = {widened, step, currentSeed, (int) key};
					Object method = ReflectionCache.methodCache.get(755399885);
					if (method == null) {
						int classOffset = 3 - TextUtils.lastIndexOf("", '0', 0, 0);
						int classLength = 1620 - TextUtils.indexOf("", "", 0, 0);
						long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
						Class<?> type = (Class<?>) ReflectionCache.loadClass(classOffset, classLength,
								(char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
						byte first = 0;
						byte second = (byte) (first + 2);
						Object[] name = new Object[1];
						decodeB(first, second, (byte) (second - 2), name);
						method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
						ReflectionCache.methodCache.put(755399885, method);
					}
					value = (Long) ((Method) method).invoke(null, args);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
				decoded[position] = value;
				// Advances the counter
				try {
					Object[] args = {counter, counter};
					Object method = ReflectionCache.methodCache.get(-688781509);
					if (method == null) {
						Class<?> type = (Class<?>) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("") + 17,
								(ViewConfiguration.getLongPressTimeout() >> 16) + 935,
								(char) (ViewConfiguration.getWindowTouchSlop() >> 8));
						byte first = 0;
						byte second = first;
						Object[] name = new Object[1];
						decodeB(first, second, second, name);
						method = type.getMethod((String) name[0], Object.class, Object.class);
						ReflectionCache.methodCache.put(-688781509, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
			}
			char[] chars = new char[length];
			counter.index = 0;
			while (counter.index < length) {
				// Narrowing to char keeps only the low 16 bits of each long.
				chars[counter.index] = (char) (int) decoded[counter.index];
				// Advances the counter
				try {
					Object[] args = {counter, counter};
					// This uses the same cache key as the advancing call in the first loop, so it
					// normally finds the method cached there, unless length is 0.
					Object method = ReflectionCache.methodCache.get(-688781509);
					if (method == null) {
						int classOffset = 17 - Color.alpha(0);
						long elapsedRealtime = SystemClock.elapsedRealtime();
						Class<?> type = (Class<?>) ReflectionCache.loadClass(classOffset,
								(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 934,
								(char) TextUtils.getOffsetBefore("", 0));
						byte first = 0;
						byte second = first;
						Object[] name = new Object[1];
						decodeB(first, second, second, name);
						method = type.getMethod((String) name[0], Object.class, Object.class);
						ReflectionCache.methodCache.put(-688781509, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
			}
			// The result comes back through out[0]; callers cast it to String.
			out[0] = new String(chars);
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}
	/**
	 * With lengthSeed 0, as in every call here, result has one slot and last is 0. The loop
	 * therefore writes (byte)(valueSeed + 66) once and returns a one-character string before it
	 * reads source.
	 */
	private static void decodeB(byte offsetSeed, short valueSeed, short lengthSeed, Object[] out) {
		int index = 3 - offsetSeed * 2;
		int value = valueSeed + 66;
		int scaledLength = lengthSeed * 4;
		byte[] source = EMPTY_BYTES;
		byte[] result = new byte[1 - scaledLength];
		int last = 0 - scaledLength;
		int position = -1;
		if (source == null) {
			value = last + value;
		}
		while (true) {
			position++;
			result[position] = (byte) value;
			if (position == last) {
				// String(byte[], int) sets each char's high byte from the second argument, here 0,
				// so each byte becomes the char with the same low 8 bits.
				out[0] = new String(result, 0);
				return;
			}
			index++;
			value += source[index];
		}
	}

	// Throws any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so the original throwable is thrown unchanged. The
		// RuntimeException return type only lets callers write "throw rethrow(th)" so the compiler
		// treats that path as ending.
		throw (T) thrown;
	}

	/**
	 * decode reads this table by offset and length.
	 */
	private static char[] ENCODED_CHARS = {};
	/**
	 * decode's second helper mixes this value into every character.
	 */
	private static long seed = 3558071748357029136L;
	private static final int KEY_SEED = 41;


	private static final byte[] EMPTY_BYTES = {};

}
