/*
 * Turns failed HTTP responses into message strings for display. The static initializer calls
 * support() to set the character table and key, then runs decode() to build three public string
 * constants. The getErrorMessage overloads return a localized resource string, or a message read
 * from a nested field of the JSON error body. getError reads a top-level field from the body
 * instead, and on any failure returns a decoded fallback string. decode() looks up its field names
 * through the same table and key, and it calls helper methods found by reflection and cached in
 * ReflectionCache.methodCache.
 */
package com.ixvaza.api;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.legacy.R;

import java.lang.reflect.Method;

import support.DecoderState;
import support.ReflectionCache;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public class ApiError {

	/**
	 * Table that decode() indexes as a grid of rows of width cells; support() fills it and
	 * decode() maps each entry through a reflected method before use.
	 */
	private static char[] translationTable;
	/**
	 * Seed character that decode() passes through the same reflected method to get the grid width.
	 */
	private static char xorKey;
	private static final byte[] bytesData = {};
	private static final int SEED;
	/**
	 * Counters shared by the methods below; each call advances them modulo 128.
	 */
	private static int decodeSeed;
	private static int decodeRound;
	private static int callSeed;
	private static int callRound;

	public static final String OTHER_ERROR;
	public static final String INVALID_ACTIVATION_KEY;
	public static final String ERROR_JSON_RESPONSE;

	static {
		// Counters and support() must be set before the first decode() call, because decode reads
		// translationTable, xorKey and decodeSeed.
		SEED = 212;
		decodeSeed = 0;
		decodeRound = 1;
		callSeed = 0;
		callRound = 1;
		support();

		char[] otherErrorData = {};
		byte otherErrorOffset = (byte) (96 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
		int otherErrorLength = 10 - TextUtils.indexOf("", '0', 0, 0);
		Object[] otherError = new Object[1];
		decode(otherErrorData, otherErrorOffset, otherErrorLength, otherError);
		// intern() gives the constant the canonical pooled instance, so equal literals elsewhere
		// compare identical by reference.
		OTHER_ERROR = ((String) otherError[0]).intern();

		char[] invalidKeyData = {};
		byte invalidKeyOffset = (byte) (TextUtils.lastIndexOf("", '0', 0) + 68);
		int invalidKeyLength = 21 - (byte) KeyEvent.getModifierMetaStateMask();
		Object[] invalidKey = new Object[1];
		decode(invalidKeyData, invalidKeyOffset, invalidKeyLength, invalidKey);
		INVALID_ACTIVATION_KEY = ((String) invalidKey[0]).intern();

		char[] jsonErrorData = {};
		byte jsonErrorOffset = (byte) (85 - Color.green(0));
		int jsonErrorLength = 22 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
		Object[] jsonError = new Object[1];
		decode(jsonErrorData, jsonErrorOffset, jsonErrorLength, jsonError);
		ERROR_JSON_RESPONSE = ((String) jsonError[0]).intern();

		int step = callSeed + 19;
		callRound = step % 128;
		if (step % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Kept for callers that hold only a Context; it resolves the Resources and delegates to the
	 * overload below.
	 */
	@Deprecated
	public static String getErrorMessage(int httpErrorCode, ResponseBody errorBody, Context context) {
		int ignored = 2 % 2;
		int step = callSeed + 49;
		callRound = step % 128;
		int parity = step % 2;
		String errorMessage = getErrorMessage(httpErrorCode, errorBody, context.getResources());
		int nextStep = callSeed + 123;
		callRound = nextStep % 128;
		if (nextStep % 2 == 0) {
			int unreachable = 92 / 0;
		}
		return errorMessage;
	}

	/**
	 * Returns the generic unexpected-error resource when the status matches the short-circuit code
	 * or when the body cannot be parsed; otherwise it returns the message field of a nested error
	 * object.
	 */
	public static String getErrorMessage(int httpErrorCode, ResponseBody errorBody, Resources resources) {
		int ignored = 2 % 2;
		int step = callRound + 35;
		callSeed = step % 128;
		// The status code that skips parsing depends on the counter parity: 404 on even steps,
		// 17082 on odd ones.
		if (step % 2 != 0 ? httpErrorCode == 17082 : httpErrorCode == 404) {
			return resources.getString(R.string.error_inesperado);
		}

		String errorMessage;

		try {

			// ResponseBody.string() reads the whole body, and OkHttp allows that only once. A null
			// body throws here and falls into the catch below.
			JSONObject json = new JSONObject(errorBody.string());

			char[] objectKeyData = {};
			byte objectKeyOffset = (byte) (-16777187 - Color.rgb(0, 0, 0));
			int objectKeyLength = 8 - Color.red(0);
			Object[] objectKey = new Object[1];
			decode(objectKeyData, objectKeyOffset, objectKeyLength, objectKey);
			// getJSONObject throws if the key is missing or is not an object, which sends control
			// to the generic message.
			JSONObject errorObject = json.getJSONObject(((String) objectKey[0]).intern());

			char[] messageKeyData = {};
			byte messageKeyOffset = (byte) (ExpandableListView.getPackedPositionChild(0L) + 109);
			long uptimeMillis = SystemClock.uptimeMillis();
			int messageKeyLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6;
			Object[] messageKey = new Object[1];
			decode(messageKeyData, messageKeyOffset, messageKeyLength, messageKey);
			// get(...).toString() also accepts number or nested-object values and returns their
			// JSON text.
			errorMessage = errorObject.get(((String) messageKey[0]).intern()).toString();

		} catch (Exception e) {
			return resources.getString(R.string.error_inesperado);
		}

		int nextStep = callSeed + 37;
		callRound = nextStep % 128;
		if (nextStep % 2 == 0) {
			throw null;
		}
		return errorMessage;
	}


	/**
	 * Used when there is no response at all; it returns the no-connection resource string.
	 */
	public static String getErrorMessage(Resources resources) {
		int ignored = 2 % 2;
		int step = callSeed + 99;
		callRound = step % 128;
		int parity = step % 2;
		String message = resources.getString(R.string.No_hay_conexion_a_internet);
		int nextStep = callSeed + 57;
		callRound = nextStep % 128;
		int nextParity = nextStep % 2;
		return message;
	}


	/**
	 * Unlike getErrorMessage, this reads a string field at the top level of the body. Any failure
	 * in reading, parsing or lookup returns a decoded fallback constant rather than a resource.
	 */
	public static String getError(ResponseBody mensajeErrorRespuesta) {
		int ignored = 2 % 2;
		String filrError;

		try {

			JSONObject json = new JSONObject(mensajeErrorRespuesta.string());
			char[] errorKeyData = {};
			byte errorKeyOffset = (byte) (76 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
			int errorKeyLength = AndroidCharacter.getMirror('0') - 43;
			Object[] errorKey = new Object[1];
			decode(errorKeyData, errorKeyOffset, errorKeyLength, errorKey);
			// getString throws JSONException when the key is absent, which triggers the fallback.
			filrError = json.getString(((String) errorKey[0]).intern());

		} catch (Exception e) {
			char[] fallbackData = {};
			float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			byte fallbackOffset = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 96);
			int fallbackLength = Color.blue(0) + 11;
			Object[] fallback = new Object[1];
			decode(fallbackData, fallbackOffset, fallbackLength, fallback);
			return ((String) fallback[0]).intern();
		}

		int step = callRound + 87;
		callSeed = step % 128;
		if (step % 2 != 0) {
			throw null;
		}
		return filrError;
	}

	// Decodes an obfuscated string by pairs of characters through the translation table, then XORs each char.
	private static void decode(char[] data, byte xorValue, int length, Object[] output) {
		// Every failure in the reflective calls leaves the labelled block through break decoding.
		// The cause is then rethrown unchecked at the bottom.
		try {
			int ignored = 2 % 2;
			DecoderState state = new DecoderState();
			char[] table = ApiError.translationTable;
			Throwable exception;
			decoding: {
				// When the table is present, a copy is built with each entry mapped through the
				// cached reflected method, and the copy replaces the local reference. The static
				// field itself is not modified.
				if (table != null) {
					int step = decodeSeed + 65;
					decodeRound = step % 128;
					int tableLength;
					char[] newTranslationTable;
					int i;
					if (step % 2 == 0) {
						tableLength = table.length;
						newTranslationTable = new char[tableLength];
						i = 1;
					} else {
						tableLength = table.length;
						newTranslationTable = new char[tableLength];
						i = 0;
					}
					for (; i < tableLength; i++) {
						char original = table[i];
						char mapped;
						try {
							Object[] args = {(int) original};
							// The Method is resolved once and stored under a fixed key, so later
							// entries and later decode() calls skip reflection.
							Object method = ReflectionCache.methodCache.get(-575367556);
							if (method == null) {
								Class<?> decoderClass = (Class<?>) ReflectionCache.resolveClass(TextUtils.lastIndexOf("",
										'0', 0) + 19, (ViewConfiguration.getScrollBarSize() >> 8) + 1285,
										(char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 7695));
								byte start = (byte) -1;
								byte next = (byte) (start + 1);
								Object[] name = new Object[1];
								decodeBytes(start, next, next, name);
								method = decoderClass.getMethod((String) name[0], int.class);
								ReflectionCache.methodCache.put(-575367556, method);
							}
							mapped = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable ex) {
							exception = ex;
							break decoding;
						}
						newTranslationTable[i] = mapped;
					}
					table = newTranslationTable;
				}
				// The grid width comes from mapping xorKey through the same method. All
				// row*width+column index arithmetic below relies on it.
				char key = ApiError.xorKey;
				char width;
				try {
					Object[] args = {(int) key};
					Object method = ReflectionCache.methodCache.get(-575367556);
					if (method == null) {
						Class<?> decoderClass = (Class<?>) ReflectionCache.resolveClass(17
								- TextUtils.lastIndexOf("", '0'), KeyEvent.normalizeMetaState(0) + 1285,
								(char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 7695));
						byte start = (byte) -1;
						byte next = (byte) (start + 1);
						Object[] name = new Object[1];
						decodeBytes(start, next, next, name);
						method = decoderClass.getMethod((String) name[0], int.class);
						ReflectionCache.methodCache.put(-575367556, method);
					}
					width = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable ex) {
					exception = ex;
					break decoding;
				}
				char[] currentChars = new char[length];
				int pairedLength;
				// An odd length leaves one trailing character with no partner. For example, length
				// 7 gives pairedLength 6, and data[6] is decoded alone by subtracting xorValue.
				if (length % 2 != 0) {
					pairedLength = length - 1;
					currentChars[pairedLength] = (char) (data[pairedLength] - xorValue);
				} else {
					pairedLength = length;
				}
				if (pairedLength > 1) {
					int step = decodeSeed + 19;
					decodeRound = step % 128;
					if (step % 2 == 0) {
						state.index = 1;
					} else {
						state.index = 0;
					}
					while (state.index < pairedLength) {
						state.firstChar = data[state.index];
						state.secondChar = data[state.index + 1];
						// A pair of identical characters has no distinct grid positions, so it
						// bypasses the table and is shifted by xorValue instead.
						if (state.firstChar == state.secondChar) {
							int pairStep = decodeSeed + 93;
							decodeRound = pairStep % 128;
							if (pairStep % 2 == 0) {
								currentChars[state.index] = (char) (state.firstChar + xorValue);
								currentChars[state.index >>> 1] = (char) (state.secondChar * xorValue);
							} else {
								currentChars[state.index] = (char) (state.firstChar - xorValue);
								currentChars[state.index + 1] = (char) (state.secondChar - xorValue);
							}
						} else {
							// The reflected method receives the shared DecoderState and width. Its
							// returned column is compared with state.secondColumn, and the row and
							// column fields read by the three cases below are taken from state.
							int column;
							try {
								Object[] args = new Object[13];
								args[12] = state;
								args[11] = (int) width;
								args[10] = state;
								args[9] = state;
								args[8] = (int) width;
								args[7] = state;
								args[6] = state;
								args[5] = (int) width;
								args[4] = state;
								args[3] = state;
								args[2] = (int) width;
								args[1] = state;
								args[0] = state;
								Object method = ReflectionCache.methodCache.get(33825412);
								if (method == null) {
									float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
									Class<?> decoderClass = (Class<?>) ReflectionCache.resolveClass(4
											- (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
											1612 - Drawable.resolveOpacity(0, 0),
											(char) (65419 - TextUtils.getTrimmedLength("")));
									byte start = (byte) -1;
									byte next = (byte) -start;
									Object[] name = new Object[1];
									decodeBytes(start, next, (byte) (next - 1), name);
									method = decoderClass.getMethod((String) name[0], Object.class, Object.class,
											int.class, Object.class, Object.class, int.class, Object.class,
											Object.class, int.class, Object.class, Object.class, int.class,
											Object.class);
									ReflectionCache.methodCache.put(33825412, method);
								}
								column = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable ex) {
								exception = ex;
								break decoding;
							}
							// Same-column pair: the first index comes from another reflected
							// helper, and the second is computed directly as
							// secondRow*width+secondColumn. For example, row 2, column 3, width 5
							// gives 13.
							if (column == state.secondColumn) {
								int firstIndex;
								try {
									Object[] args = new Object[11];
									args[10] = state;
									args[9] = (int) width;
									args[8] = state;
									args[7] = (int) width;
									args[6] = (int) width;
									args[5] = state;
									args[4] = state;
									args[3] = (int) width;
									args[2] = (int) width;
									args[1] = state;
									args[0] = state;
									Object method = ReflectionCache.methodCache.get(1801869758);
									if (method == null) {
										method = ((Class<?>) ReflectionCache.resolveClass(TextUtils.indexOf("", "") + 17,
												(ViewConfiguration.getKeyRepeatDelay() >> 16) + 38,
												(char) (12036 - View.MeasureSpec.makeMeasureSpec(0, 0))))
												.getMethod("", Object.class, Object.class, int.class, int.class,
												Object.class, Object.class, int.class, int.class, Object.class,
												int.class, Object.class);
										ReflectionCache.methodCache.put(1801869758, method);
									}
									firstIndex = (Integer) ((Method) method).invoke(null, args);
								} catch (Throwable ex) {
									exception = ex;
									break decoding;
								}
								int secondIndex = state.secondRow * width + state.secondColumn;
								currentChars[state.index] = table[firstIndex];
								currentChars[state.index + 1] = table[secondIndex];
							} else if (state.firstRow == state.secondRow) {
								state.firstColumn = (state.firstColumn + width - 1) % width;
								state.secondColumn = (state.secondColumn + width - 1) % width;
								int firstIndex = state.firstRow * width + state.firstColumn;
								int secondIndex = state.secondRow * width + state.secondColumn;
								currentChars[state.index] = table[firstIndex];
								currentChars[state.index + 1] = table[secondIndex];
							} else {
								int firstIndex = state.firstRow * width + state.secondColumn;
								int secondIndex = state.secondRow * width + state.firstColumn;
								currentChars[state.index] = table[firstIndex];
								currentChars[state.index + 1] = table[secondIndex];
							}
						}
						state.index += 2;
					}
				}
				// The final XOR covers every position, including the odd trailing character set
				// before the pair loop.
				for (int i2 = 0; i2 < length; i2++) {
					int step = decodeSeed + 3;
					decodeRound = step % 128;
					int parity = step % 2;
					currentChars[i2] ^= 0x359a;
				}
				output[0] = new String(currentChars);
				return;
			}
			// Reflection wraps exceptions thrown by the invoked method. Rethrowing the cause
			// surfaces the original error rather than the wrapper.
			Throwable cause = exception.getCause();
			if (cause != null) {
				throw cause;
			}
			throw exception;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Must run before any decode() call. The static initializer calls it first.
	 */
	static void support() {
		xorKey = '\u50bd';
		translationTable = new char[]{};
	}

	/**
	 * Builds the string as a running sum. Each byte is the previous value plus the next entry of
	 * bytesData, starting from start*6+103, for count*4+1 bytes in total. When count is 0 the loop
	 * stores one byte and returns before reading any data.
	 */
	private static void decodeBytes(byte offset, byte start, short count, Object[] output) {
		int last = count * 4;
		int value = start * 6 + 103;
		byte[] data = bytesData;
		int index = offset + 4;
		byte[] result = new byte[last + 1];
		int position;
		if (data == null) {
			position = 0;
			value = index + value;
		} else {
			position = 0;
		}
		while (true) {
			result[position] = (byte) value;
			index++;
			if (position == last) {
				// The String(byte[], int) constructor uses the int as the high byte of each char,
				// so with 0 each byte becomes one char of the same low value.
				output[0] = new String(result, 0);
				return;
			}
			byte next = data[index];
			position++;
			value = next + value;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
