package com.ixvaza.cps.repository.core;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;

import support.DecodeIndex;
import support.ReflectionCache;

public final class BuildConfig {
	private static char[] charTable;
	public static final String LIBRARY_PACKAGE_NAME;
	public static final boolean DEBUG = false;
	public static final String BUILD_TYPE;

	private static final byte[] emptyBytes = new byte[0];
	private static final int seedValue = 28;

	private static int flowCounter;
	private static int flowState;
	private static int initCounter;
	private static int initState;

	static {
		flowCounter = 0;
		flowState = 1;
		initCounter = 0;
		initState = 1;
		initCharTable();
		int[] params = {};
		byte[] flags = {1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 0, 0, 1, 1, 0, 0};
		Object[] decodeHolder = new Object[1];
		decodeString(params, true, flags, decodeHolder);
		LIBRARY_PACKAGE_NAME = ((String) decodeHolder[0]).intern();
		int[] params2 = {};
		byte[] flags2 = {1, 1, 1, 1, 1, 1, 1, 0, 0, 0};
		Object[] decodeHolder2 = new Object[1];
		decodeString(params2, false, flags2, decodeHolder2);
		BUILD_TYPE = ((String) decodeHolder2[0]).intern();
		int step = initCounter + 83;
		initState = step % 128;
		if (step % 2 == 0) {
			int unused = 90 / 0;
		}
	}

	/**
	 * Decodes a string from the char table.
	 * @param params start, length, shift and rotate count
	 * @param reverse whether the result is reversed
	 * @param flags selects the decoding call for each character
	 * @param output destination, the string is stored at index 0
	 */
	private static void decodeString(int[] params, boolean reverse, byte[] flags, Object[] output) {
		try {
			int padding = 2 % 2;
			DecodeIndex cursor = new DecodeIndex();
			int start = params[0];
			int length = params[1];
			int shift = params[2];
			int rotateCount = params[3];
			char[] source = charTable;
			if (source != null) {
				int tableLength = source.length;
				char[] decoded = new char[tableLength];
				for (int pos = 0; pos < tableLength; pos++) {
					char current = source[pos];
					char charValue;
					try {
						Object[] args = {(int) current};
						Object method = ReflectionCache.methods.get(-647888390);
						if (method == null) {
							float maxVolume = AudioTrack.getMaxVolume();
							float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							Class decoderClass = (Class) ReflectionCache.loadClass(5
									- (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
									(fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1435,
									(char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
							byte zero = (byte) 0;
							byte minusOne = (byte) (zero - 1);
							Object[] nameHolder = new Object[1];
							decodeBytes(zero, minusOne, (byte) -minusOne, nameHolder);
							method = decoderClass.getMethod((String) nameHolder[0], int.class);
							ReflectionCache.methods.put(-647888390, method);
						}
						charValue = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					decoded[pos] = charValue;
				}
				source = decoded;
			}
			char[] chars = new char[length];
			System.arraycopy(source, start, chars, 0, length);
			if (flags != null) {
				char[] mixed = new char[length];
				cursor.index = 0;
				char previous = '\0';
				while (cursor.index < length) {
					Throwable failure;
					decodeStep: {
						if (flags[cursor.index] == 1) {
							int index = cursor.index;
							char current = chars[cursor.index];
							char charValue;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Object method = ReflectionCache.methods.get(-2099486902);
								if (method == null) {
									Class decoderClass = (Class) ReflectionCache.loadClass(23
											- TextUtils.indexOf("", '0'),
											1335 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
											(char) (-1 - TextUtils.lastIndexOf("", '0')));
									byte zero = (byte) 0;
									byte minusOne = (byte) (zero - 1);
									Object[] nameHolder = new Object[1];
									decodeBytes(zero, minusOne, (byte) (minusOne + 1), nameHolder);
									method = decoderClass.getMethod((String) nameHolder[0], int.class, int.class);
									ReflectionCache.methods.put(-2099486902, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							mixed[index] = charValue;
						} else {
							int index = cursor.index;
							char current = chars[cursor.index];
							char charValue;
							try {
								Object[] args = new Object[2];
								args[1] = (int) previous;
								args[0] = (int) current;
								Object method = ReflectionCache.methods.get(-195520454);
								if (method == null) {
									float scrollFriction = ViewConfiguration.getScrollFriction();
									Class decoderClass = (Class) ReflectionCache.loadClass(5
											- (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
											(ViewConfiguration.getScrollBarSize() >> 8) + 1473, (char) Color.alpha(0));
									byte zero = (byte) 0;
									byte minusOne = (byte) (zero - 1);
									Object[] nameHolder = new Object[1];
									decodeBytes(zero, minusOne, (byte) (minusOne + 4), nameHolder);
									method = decoderClass.getMethod((String) nameHolder[0], int.class, int.class);
									ReflectionCache.methods.put(-195520454, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break decodeStep;
							}
							mixed[index] = charValue;
							int step = flowCounter + 83;
							flowState = step % 128;
							int parity = step % 2;
						}
						previous = mixed[cursor.index];
						// The invoked method advances cursor.index
						try {
							Object[] args = {cursor, cursor};
							Object method = ReflectionCache.methods.get(470937585);
							if (method == null) {
								Class decoderClass = (Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("",
										0) + 4, View.combineMeasuredStates(0, 0) + 1489,
										(char) TextUtils.indexOf("", "", 0));
								byte zero = (byte) 0;
								byte minusOne = (byte) (zero - 1);
								Object[] nameHolder = new Object[1];
								decodeBytes(zero, minusOne, (byte) (minusOne + 3), nameHolder);
								method = decoderClass.getMethod((String) nameHolder[0], Object.class, Object.class);
								ReflectionCache.methods.put(470937585, method);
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
				chars = mixed;
			}
			if (rotateCount > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int split = length - rotateCount;
				System.arraycopy(copy, 0, chars, split, rotateCount);
				System.arraycopy(copy, rotateCount, chars, 0, split);
			}
			// Reverse text
			if (reverse) {
				int step = flowState + 5;
				flowCounter = step % 128;
				int parity = step % 2;
				char[] reversed = new char[length];
				int next = 0;
				while (true) {
					cursor.index = next;
					if (cursor.index >= length) {
						break;
					}
					int flow = flowCounter + 71;
					flowState = flow % 128;
					if (flow % 2 == 0) {
						reversed[cursor.index] = chars[length % cursor.index];
						next = cursor.index;
						continue;
					}
					reversed[cursor.index] = chars[length - cursor.index - 1];
					next = cursor.index + 1;
				}
				chars = reversed;
			}
			// Decrypt string
			if (shift > 0) {
				int step = flowCounter + 31;
				flowState = step % 128;
				int parity = step % 2;
				cursor.index = 0;
				while (cursor.index < length) {
					chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
					cursor.index++;
					int flow = flowState + 23;
					flowCounter = flow % 128;
					if (flow % 2 != 0) {
						int remainder = 3 % 4;
					}
				}
			}
			output[0] = new String(chars);
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	static void initCharTable() {
		charTable = new char[]{};
	}

	private static void decodeBytes(byte len, short key,
									int cyclic, Object[] o) {
		int last = len * 3;
		int value = cyclic + 118;
		int dataPos = key + 4;
		byte[] data = emptyBytes;
		byte[] bytes = new byte[last + 1];
		int pos;
		if (data == null) {
			pos = 0;
			value = -dataPos + value;
		} else {
			pos = 0;
		}
		while (true) {
			bytes[pos] = (byte) value;
			dataPos++;
			if (pos == last) {
				o[0] = new String(bytes, 0);
				return;
			}
			pos++;
			value = -data[dataPos] + value;
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable err) throws T {
		throw (T) err;
	}
}
