/*
 * Captures a throwable as a chain of snapshots, each holding its message, its runtime class name,
 * its stack trace after a trimming strategy has been applied, and its cause. The constructor reads
 * the message, stack trace and cause by calling no-argument Throwable methods reflectively. It
 * gets each method name from decodeString, which rebuilds a string from the static character
 * table. decodeString in turn runs its character helpers through methods it resolves reflectively,
 * caches in ReflectionCache and names with decodeChunk. Any checked exception raised along the way
 * is rethrown unchecked through rethrowUnchecked.
 */
package com.google.firebase.crashlytics.internal.stacktrace;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.IndexCounter;
import support.ReflectionCache;

/**
 * Represents a trimmed throwable, whose stack trace has been passed through a trimming strategy.
 */
public class TrimmedThrowableData {

	public final String localizedMessage;
	public final String className;
	public final StackTraceElement[] stacktrace;
	/**
	 * Links to the snapshot of the next throwable in the cause chain, or null when the captured
	 * throwable had no cause.
	 */
	public final TrimmedThrowableData cause;

	public TrimmedThrowableData(Throwable t, StackTraceTrimmingStrategy stacktraceTrimmingStrategy) {
		// The outer catch lets the constructor throw checked throwables without declaring them,
		// because rethrowUnchecked hides them from the compiler.
		try {
			String message;
			try {
				byte[] bytes = {};
				int[] order = {};
				Object[] obj = new Object[1];
				// decodeString reports its result through obj[0] instead of returning a value.
				decodeString(bytes, order, true, obj);
				message = (String) Throwable.class.getMethod((String) obj[0], (Class<?>[]) null).invoke(t, (Object[]) null);
			} catch (Throwable exc) {
				// Method.invoke wraps any exception thrown by the target in a wrapper whose cause
				// is the original, so the cause is rethrown when present and callers see the real
				// failure.
				Throwable inner = exc.getCause();
				if (inner != null) {
					throw inner;
				}
				throw exc;
			}
			this.localizedMessage = message;

			this.className = t.getClass().getName();

			StackTraceElement[] elements;
			try {
				byte[] bytes = {0, 0, 1, 1, 1, 1, 0, 0, 0, 0, 1, 0, 1};
				int[] order = {};
				Object[] obj = new Object[1];
				decodeString(bytes, order, true, obj);
				elements = (StackTraceElement[]) Throwable.class.getMethod((String) obj[0], (Class<?>[]) null).invoke(t, (Object[]) null);
			} catch (Throwable exc) {
				Throwable inner = exc.getCause();
				if (inner != null) {
					throw inner;
				}
				throw exc;
			}
			// Only the trimmed array is kept; the untrimmed elements read from the throwable are
			// discarded once the strategy returns.
			this.stacktrace = stacktraceTrimmingStrategy.getTrimmedStackTrace(elements);

			Throwable thisCauseT;
			try {
				byte[] bytes = {0, 1, 0, 0, 0, 0, 0, 0};
				int[] order = {};
				Object[] thisCauseA = new Object[1];
				decodeString(bytes, order, true, thisCauseA);
				thisCauseT = (Throwable) Throwable.class.getMethod((String) thisCauseA[0], (Class<?>[]) null).invoke(t, (Object[]) null);
			} catch (Throwable exc) {
				Throwable inner = exc.getCause();
				if (inner != null) {
					throw inner;
				}
				throw exc;
			}
			// The constructor recurses once per link of the cause chain, and each level is trimmed
			// with the same strategy.
			this.cause = thisCauseT != null ? new TrimmedThrowableData(thisCauseT, stacktraceTrimmingStrategy) : null;
		} catch (Throwable exc) {
			throw rethrowUnchecked(exc);
		}
	}

	/**
	 * Decodes a string from the encoded character table. Character helpers are resolved
	 * reflectively once and cached by key.
	 */
	private static void decodeString(byte[] bytes, int[] order, boolean reverse, Object[] result) {
		// The order array supplies the start offset, length, shift and rotation. The method copies
		// the decoded table, takes a slice and transforms each character, then rotates, optionally
		// reverses and shifts the result, writing it to result[0].
		try {
			IndexCounter counter = new IndexCounter();
			int offset = order[0];
			int stringSize = order[1];
			int shift = order[2];
			int rotation = order[3];
			// The table is decoded into a new local array, so the static encodedChars is never
			// overwritten.
			char[] table = TrimmedThrowableData.encodedChars;
			Throwable failure;
			// Any failure inside this labeled block breaks out to the rethrow code below, skipping
			// the assignment to result[0].
			decode: {
				if (table != null) {
					int tableLength = table.length;
					char[] decodedTable = new char[tableLength];
					for (int i = 0; i < tableLength; i++) {
						char encoded = table[i];
						char decoded;
						try {
							Object[] args = {(int) encoded};
							// Helper methods are cached under fixed integer keys, so the class
							// lookup and name decoding run only on a cache miss.
							Object method = ReflectionCache.methods.get(-647888390);
							if (method == null) {
								long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
								long elapsedRealtime = SystemClock.elapsedRealtime();
								Class<?> type = (Class<?>) ReflectionCache.loadClass((elapsedRealtimeNanos
										< 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3,
										(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1434,
										(char) (MotionEvent.axisFromString("") + 1));
								byte lengthKey = (byte) 0;
								byte startKey = (byte) (lengthKey + 2);
								Object[] name = new Object[1];
								decodeChunk(lengthKey, startKey, (byte) (startKey - 2), name);
								method = type.getMethod((String) name[0], int.class);
								ReflectionCache.methods.put(-647888390, method);
							}
							// The helper is static, so it is invoked with a null receiver, and its
							// boxed result is cast to Character.
							decoded = (Character) ((Method) method).invoke(null, args);
						} catch (Throwable exc) {
							failure = exc;
							break decode;
						}
						decodedTable[i] = decoded;
					}
					table = decodedTable;
				}

				char[] chars = new char[stringSize];
				System.arraycopy(table, offset, chars, 0, stringSize);
				if (bytes != null) {
					char[] nextChars = new char[stringSize];
					counter.index = 0;
					char lastChar = '\0';
					while (counter.index < stringSize) {
						// A flag of 1 selects one two-argument helper and any other value selects
						// another; both receive the current character and the previously decoded
						// one.
						if (bytes[counter.index] == 1) {
							int position = counter.index;
							char current = chars[counter.index];
							char decoded;
							try {
								Object[] args = new Object[2];
								args[1] = (int) lastChar;
								args[0] = (int) current;
								Object method = ReflectionCache.methods.get(-2099486902);
								if (method == null) {
									Class<?> type = (Class<?>) ReflectionCache.loadClass(24
											- View.MeasureSpec.getMode(0), KeyEvent.normalizeMetaState(0) + 1335,
											(char) KeyEvent.normalizeMetaState(0));
									byte startKey = keyBytes[0];
									Object[] name = new Object[1];
									decodeChunk((byte) 0, startKey, (byte) (startKey - 3), name);
									method = type.getMethod((String) name[0], int.class, int.class);
									ReflectionCache.methods.put(-2099486902, method);
								}
								decoded = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable exc) {
								failure = exc;
								break decode;
							}
							nextChars[position] = decoded;
						} else {
							int position = counter.index;
							char current = chars[counter.index];
							char decoded;
							try {
								Object[] args = new Object[2];
								args[1] = (int) lastChar;
								args[0] = (int) current;
								Object method = ReflectionCache.methods.get(-195520454);
								if (method == null) {
									int first = View.resolveSizeAndState(0, 0, 0) + 4;
									float scrollFriction = ViewConfiguration.getScrollFriction();
									long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
									Class<?> type = (Class<?>) ReflectionCache.loadClass(first,
											(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1472,
											(char) (1
											- (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
									byte zero = (byte) 0;
									Object[] name = new Object[1];
									decodeChunk(zero, zero, zero, name);
									method = type.getMethod((String) name[0], int.class, int.class);
									ReflectionCache.methods.put(-195520454, method);
								}
								decoded = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable exc) {
								failure = exc;
								break decode;
							}
							nextChars[position] = decoded;
						}
						// Carrying the just-decoded character forward makes each output depend on
						// its predecessor; the first position sees '\0'.
						lastChar = nextChars[counter.index];
						try {
							// counter.index is never incremented directly in this loop, so
							// progress through the loop depends on this helper, which receives the
							// counter object.
							Object[] args = {counter, counter};
							Object method = ReflectionCache.methods.get(470937585);
							if (method == null) {
								int first = 4 - View.resolveSize(0, 0);
								long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
								Class<?> type = (Class<?>) ReflectionCache.loadClass(first,
										(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1490,
										(char) ExpandableListView.getPackedPositionGroup(0L));
								byte lengthKey = (byte) 0;
								byte startKey = (byte) (lengthKey + 1);
								Object[] name = new Object[1];
								decodeChunk(lengthKey, startKey, (byte) (startKey - 1), name);
								method = type.getMethod((String) name[0], Object.class, Object.class);
								ReflectionCache.methods.put(470937585, method);
							}
							((Method) method).invoke(null, args);
						} catch (Throwable exc) {
							failure = exc;
							break decode;
						}
					}
					chars = nextChars;
				}
				// This rotates left by rotation. For example, "abcde" with rotation 2 gives split
				// 3, so "ab" moves to positions 3 and 4 and "cde" to positions 0 to 2, producing
				// "cdeab".
				if (rotation > 0) {
					char[] resultChars = new char[stringSize];
					System.arraycopy(chars, 0, resultChars, 0, stringSize);
					int split = stringSize - rotation;
					System.arraycopy(resultChars, 0, chars, split, rotation);
					System.arraycopy(resultChars, rotation, chars, 0, split);
				}

				// Each caller in this class passes true, so the rotated characters are always
				// reversed.
				if (reverse) {
					char[] resultChars = new char[stringSize];
					for (counter.index = 0; counter.index < stringSize; counter.index++) {
						resultChars[counter.index] = chars[stringSize - counter.index - 1];
					}
					chars = resultChars;
				}
				// The amount subtracted is read again from order[2], which holds the same value as
				// shift.
				if (shift > 0) {
					for (counter.index = 0; counter.index < stringSize; counter.index++) {
						chars[counter.index] = (char) (chars[counter.index] - order[2]);
					}
				}

				result[0] = new String(chars);
				return;
			}
			// This code runs only after a break from the decode block, with failure holding the
			// exception that caused it.
			Throwable inner = failure.getCause();
			if (inner != null) {
				throw inner;
			}
			throw failure;
		} catch (Throwable exc) {
			throw rethrowUnchecked(exc);
		}
	}

	/** Builds a short string from the key bytes. */
	private static void decodeChunk(short lengthKey, int startKey, byte indexKey, Object[] result) {
		// The method builds 1 - 4 * lengthKey bytes. The first byte is 121 - startKey, and each
		// later byte adds keyBytes entries starting at index 4 - 3 * indexKey. With lengthKey 0,
		// last is 0, so the loop returns after the first byte without reading keyBytes.
		byte[] mainChunk = keyBytes;
		int index = 4 - indexKey * 3;
		int value = 121 - startKey;
		int scaled = lengthKey * 4;
		byte[] newChunk = new byte[1 - scaled];
		int last = 0 - scaled;
		int count;
		if (mainChunk == null) {
			value = index + value;
			index++;
			count = 0;
		} else {
			count = 0;
		}
		while (true) {
			newChunk[count] = (byte) value;
			int next = count + 1;
			if (count == last) {
				// This String constructor takes a high byte of 0, so each char is the unsigned
				// value of the matching byte.
				result[0] = new String(newChunk, 0);
				return;
			}
			value += mainChunk[index];
			index++;
			count = next;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
		throw (T) t;
	}

	/**
	 * keyBytes supplies the byte deltas for decodeChunk, and encodedChars below is the character
	 * table that decodeString slices.
	 */
	private static final byte[] keyBytes = {};
	private static final int keyShift;
	private static char[] encodedChars;
	static {
		keyShift = 124;
		encodedChars = new char[]{};
	}
}
