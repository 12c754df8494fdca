package com.ixvaza.cps.services.core;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import runtime.KeyStreamDecoder;
import support.ReflectionCache;

public final class BuildConfig {
	public static final String LIBRARY_PACKAGE_NAME;
	public static final boolean DEBUG = false;
	public static final String BUILD_TYPE;

	private static final byte[] emptyBytes = new byte[0];
	private static final int seedValue = 173;

	private static long keyMaterial;
	private static int flowCounter;
	private static int flowState;
	private static int initCounter;
	private static int initState;

	static {
		flowCounter = 0;
		flowState = 1;
		initCounter = 0;
		initState = 1;
		initKeyMaterial();
		int keyStart = TextUtils.getOffsetBefore("", 0);
		char[] data = {};
		Object[] decodeHolder = new Object[1];
		decodeString(keyStart, data, decodeHolder);
		LIBRARY_PACKAGE_NAME = ((String) decodeHolder[0]).intern();
		int keyStart2 = ViewConfiguration.getMaximumFlingVelocity() >> 16;
		char[] data2 = {};
		Object[] decodeHolder2 = new Object[1];
		decodeString(keyStart2, data2, decodeHolder2);
		BUILD_TYPE = ((String) decodeHolder2[0]).intern();
		int step = initCounter + 55;
		initState = step % 128;
		int parity = step % 2;
	}

	private static void decodeString(int keyStart, char data[], Object[] output) {
		try {
			int padding = 2 % 2;
			KeyStreamDecoder request = new KeyStreamDecoder();
			char[] key = KeyStreamDecoder.decode(BuildConfig.keyMaterial ^ 0x6b41b274e570c68dL, data,
					keyStart);
			// The first four characters only seed the decoding
			request.position = 4;
			while (request.position < key.length) {
				int step = flowState + 61;
				flowCounter = step % 128;
				int parity = step % 2;
				request.offset = request.position - 4;
				int byRef = request.position;
				long arg = key[request.position] ^ key[request.position % 4];
				long arg2 = request.offset;
				long arg3 = BuildConfig.keyMaterial;
				Throwable failure;
				decodeStep: {
					char charValue;
					try {
						Object[] args = new Object[3];
						args[2] = arg3;
						args[1] = arg2;
						args[0] = arg;
						Object method = ReflectionCache.methods.get(-1235113930);
						if (method == null) {
							Class decoderClass = (Class) ReflectionCache.loadClass(4
									- (ViewConfiguration.getScrollBarFadeDuration() >> 16),
									(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1435,
									(char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
							byte zero = (byte) 0;
							byte same = (byte) zero;
							Object[] nameHolder = new Object[1];
							decodeBytes(zero, same, (byte) (same - 1), nameHolder);
							method = decoderClass.getMethod((String) nameHolder[0], long.class, long.class, long.class);
							ReflectionCache.methods.put(-1235113930, method);
						}
						charValue = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break decodeStep;
					}
					key[byRef] = charValue;
					// The invoked method advances request.position
					try {
						Object[] args = {request, request};
						Object method = ReflectionCache.methods.get(234402381);
						if (method == null) {
							method = ((Class) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0) + 9,
									KeyEvent.getDeadChar(0, 0) + 174, (char) (Color.green(0) + 725)))
									.getMethod("", Object.class, Object.class);
							ReflectionCache.methods.put(234402381, method);
						}
						((Method) method).invoke(null, args);
						continue;
					} catch (Throwable e) {
						failure = e;
					}
				}
				Throwable cause = failure.getCause();
				if (cause != null) {
					throw cause;
				}
				throw failure;
			}
			String keyStr = new String(key, 4, key.length - 4);
			int step = flowCounter + 71;
			flowState = step % 128;
			if (step % 2 == 0) {
				throw null;
			}
			output[0] = keyStr;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	static void initKeyMaterial() {
		keyMaterial = -8947463387281534725L;
	}

	private static void decodeBytes(byte mult, short add,
									int len, Object[] o) {
		byte[] data = emptyBytes;
		int size = mult * 4 + 1;
		int value = add * 3 + 122;
		int dataPos = len + 4;
		byte[] buffer = new byte[size];
		int pos;
		if (data == null) {
			value = size + value;
			pos = 0;
		} else {
			pos = 0;
		}

		while (true) {
			int next = pos + 1;
			buffer[pos] = (byte) value;
			dataPos++;
			if (next == size) {
				o[0] = new String(buffer, 0);
				return;
			}
			value += data[dataPos];
			pos = next;
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
		throw (T) ex;
	}
}
