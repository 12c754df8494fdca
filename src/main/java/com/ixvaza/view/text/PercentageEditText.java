/*
 * An EditText that keeps its content formatted as a clamped percentage value with a short decoded
 * suffix appended. Every constructor installs a TextWatcher whose afterTextChanged calls
 * formatText, which parses the trimmed text through NumberUtils, writes it back and restores the
 * caret. An Integer tag on the view marks changes made by formatText itself, so its own setText
 * does not trigger another pass. minLength holds the length left by the last pass, which lets
 * formatText tell a deletion from an insertion. Several methods also advance shared static
 * counters and branch on their parity.
 */
package com.ixvaza.view.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatEditText;

import com.ixvaza.utils.NumberUtils;

import java.lang.reflect.Method;

import support.CipherCursor;
import support.DecodeCursor;
import support.MethodCache;

public class PercentageEditText extends AppCompatEditText {

	/**
	 * Delta table read by decodeKeyBytes; each step adds the next entry to a running byte value.
	 */
	private static final byte[] keyBytes;
	private static final int keyLength;
	/**
	 * Shared counters advanced by most methods below; the parity of a counter picks which branch
	 * runs.
	 */
	private static int recentState;
	private static int stateStep;
	private static int sizeState;
	private static int certState;
	/**
	 * These three keys are each XORed with the same 64-bit constant in decryptChars before they
	 * are mixed into every decoded char.
	 */
	private static long longKey;
	private static int intKey;
	private static char charKey;

	/**
	 * A value of zero or less makes formatText fall back to a bound of 100.
	 */
	private double maxPercentage = -1;
	/**
	 * Length of the text after the last formatting pass; it starts at 0, so the first edit can
	 * never count as a deletion.
	 */
	private int minLength = 0;

	public PercentageEditText(Context context) {
		super(context);
		this.setupTextWatcher();
	}

	public PercentageEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setupTextWatcher();
	}

	public PercentageEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setupTextWatcher();
	}

	/**
	 * Shared by all three constructors, so a watcher is attached no matter how the view is
	 * inflated.
	 */
	private void setupTextWatcher() {
		int zero = 2 % 2;
		PercentageEditText editText = this;
		this.addTextChangedListener(new TextWatcher() {
			// lookupBytes is the delta table for decodeLookupBytes, and lookupChars is the source
			// that decryptLookupString maps char by char before slicing.
			private static final byte[] lookupBytes = {};
			private static final int lookupSeed;
			private static char[] lookupChars;

			static {
				lookupSeed = 32;
				lookupChars = new char[]{};
			}

			@Override
			public final void afterTextChanged(Editable s) {
				// Any Throwable from the body is passed to rethrow, so checked exceptions leave
				// the method unwrapped.
				try {
					// A positive tag marks a change made by formatText itself
					if ((Integer) editText.getTag() != null && ((Integer) editText.getTag()).intValue() > 0) {
						// The tag is cleared so that the next change, which is a user edit, gets
						// formatted again.
						editText.setTag(Integer.valueOf(0));
						return;
					}
					// Blank or whitespace-only text is left as typed and the tag is not touched.
					if (editText.getText().toString().trim().length() > 0) {
						// The tag is set before formatting, so the callback fired by formatText's
						// own setText sees 1, clears it and returns instead of recursing.
						editText.setTag(Integer.valueOf(1));
						try {
							PercentageEditText.formatTextOf(editText);
							PercentageEditText text = editText;
							// The length after formatting becomes the new minLength; a later edit
							// that leaves the text shorter than this counts as a deletion.
							PercentageEditText.updateMinLength(text, text.length());
							return;
						} catch (Exception e) {
							try {
								// On failure, a no-argument Throwable method, chosen by a decoded
								// name, is invoked on the exception, and the text stays as it is.
								byte[] flags = {};
								int[] params = {};
								Object[] name = new Object[1];
								decryptLookupString(flags, params, true, name);
								Throwable.class.getMethod((String) name[0], null).invoke(e, null);
								return;
							} catch (Throwable e1) {
								// Reflection wraps the target's exception, so the cause is thrown
								// when present.
								Throwable cause = e1.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e1;
							}
						}
					}
				} catch (Throwable th2) {
					throw rethrow(th2);
				}
			}

			// Builds out[0] from lookupChars. Each source char is mapped through a reflective
			// one-argument method. A slice of length chars starting at offset is taken, and each
			// slice char is combined with the previous output char by one of two reflective
			// methods, picked by its flags entry. The slice is then rotated left by rotation,
			// reversed when reverse is set, and lowered by shift.
			private static void decryptLookupString(byte[] flags, int[] params, boolean reverse, Object[] out) throws Throwable {
				DecodeCursor cursor = new DecodeCursor();
				int offset = params[0];
				int length = params[1];
				int shift = params[2];
				int rotation = params[3];
				char[] source = lookupChars;
				Throwable e;
				decode: {
					if (source != null) {
						int sourceLength = source.length;
						char[] decoded = new char[sourceLength];
						for (int i = 0; i < sourceLength; i++) {
							char c = source[i];
							char charValue;
							try {
								Object[] args = {(int) c};
								// Each reflective method is looked up once by a fixed int key in
								// MethodCache.methods. On a miss, the class comes from
								// MethodCache.loadClass, the method name comes from
								// decodeLookupBytes, and the result is cached.
								Object method = MethodCache.methods.get(-647888390);
								if (method == null) {
									Class type = (Class) MethodCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
											>> 24) + 4, 1435 - TextUtils.indexOf("", ""),
											(char) TextUtils.getCapsMode("", 0, 0));
									byte b = (byte) 2;
									byte b1 = (byte) (b - 2);
									Object[] name = new Object[1];
									decodeLookupBytes(b, b1, (byte) b1, name);
									method = type.getMethod((String) name[0], int.class);
									MethodCache.methods.put(-647888390, method);
								}
								charValue = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								e = e1;
								break decode;
							}
							decoded[i] = charValue;
						}
						source = decoded;
					}
					char[] chars = new char[length];
					System.arraycopy(source, offset, chars, 0, length);
					if (flags != null) {
						char[] mixed = new char[length];
						cursor.index = 0;
						char previous = '\0';
						while (cursor.index < length) {
							// A flag of 1 selects one combine method and any other value selects
							// the other; both also receive the previous output char, so each
							// result depends on the one before it.
							if (flags[cursor.index] == 1) {
								int index = cursor.index;
								char current = chars[cursor.index];
								char charValue;
								try {
									Object[] args = new Object[2];
									args[1] = (int) previous;
									args[0] = (int) current;
									Object method = MethodCache.methods.get(-2099486902);
									if (method == null) {
										Class type = (Class) MethodCache.loadClass(24
												- (ViewConfiguration.getScrollBarFadeDuration() >> 16),
												1335 - ExpandableListView.getPackedPositionType(0L),
												(char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
										byte b = (byte) 3;
										byte b1 = (byte) (b - 3);
										Object[] name = new Object[1];
										decodeLookupBytes(b, b1, (byte) b1, name);
										method = type.getMethod((String) name[0], int.class, int.class);
										MethodCache.methods.put(-2099486902, method);
									}
									charValue = (Character) ((Method) method).invoke(null, args);
								} catch (Throwable e1) {
									e = e1;
									break decode;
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
									Object method = MethodCache.methods.get(-195520454);
									if (method == null) {
										int classIndex = KeyEvent.getDeadChar(0, 0) + 4;
										long elapsedRealtime = SystemClock.elapsedRealtime();
										Class type = (Class) MethodCache.loadClass(classIndex,
												(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1472,
												(char) (TextUtils.indexOf("", '0', 0, 0) + 1));
										byte b = (byte) 0;
										byte b1 = (byte) b;
										Object[] name = new Object[1];
										decodeLookupBytes(b, b1, (byte) b1, name);
										method = type.getMethod((String) name[0], int.class, int.class);
										MethodCache.methods.put(-195520454, method);
									}
									charValue = (Character) ((Method) method).invoke(null, args);
								} catch (Throwable e1) {
									e = e1;
									break decode;
								}
								mixed[index] = charValue;
							}
							// The cursor is advanced only through the reflective call below; the
							// loop ends once that call has moved cursor.index to length.
							previous = mixed[cursor.index];
							try {
								Object[] args = {cursor, cursor};
								Object method = MethodCache.methods.get(470937585);
								if (method == null) {
									int classIndex = 4 - (ViewConfiguration.getTouchSlop() >> 8);
									float scrollFriction = ViewConfiguration.getScrollFriction();
									Class type = (Class) MethodCache.loadClass(classIndex,
											(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1488,
											(char) (Color.rgb(0, 0, 0) + 16777216));
									byte b = (byte) 1;
									byte b1 = (byte) (b - 1);
									Object[] name = new Object[1];
									decodeLookupBytes(b, b1, (byte) b1, name);
									method = type.getMethod((String) name[0], Object.class, Object.class);
									MethodCache.methods.put(470937585, method);
								}
								((Method) method).invoke(null, args);
							} catch (Throwable e1) {
								e = e1;
								break decode;
							}
						}
						chars = mixed;
					}
					int position;
					if (rotation > 0) {
						char[] copy = new char[length];
						position = 0;
						System.arraycopy(chars, 0, copy, 0, length);
						// With length 5 and rotation 2, copy[0..1] moves to positions 3..4 and
						// copy[2..4] moves to 0..2, a left rotation by two.
						int split = length - rotation;
						System.arraycopy(copy, 0, chars, split, rotation);
						System.arraycopy(copy, rotation, chars, 0, split);
					} else {
						position = 0;
					}
					if (reverse) {
						char[] reversed = new char[length];
						while (true) {
							cursor.index = position;
							if (cursor.index >= length) {
								break;
							}
							reversed[cursor.index] = chars[length - cursor.index - 1];
							position = cursor.index + 1;
						}
						chars = reversed;
					}
					if (shift > 0) {
						int next = 0;
						while (true) {
							cursor.index = next;
							if (cursor.index >= length) {
								break;
							}
							// params[2] is the same value as shift, so every char is lowered by
							// it.
							chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
							next = cursor.index + 1;
						}
					}
					out[0] = new String(chars);
					return;
				}
				// Any reflective failure breaks out of the decode block to here; the underlying
				// cause is thrown in place of the reflection wrapper.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}

			// Builds a byte string from a running sum: it starts from 121 - valueSeed and adds
			// lookupBytes deltas in turn. The result holds 1 - 3 * lengthSeed bytes, so a
			// lengthSeed of 0 gives a single byte, written before the table is read.
			private static void decodeLookupBytes(byte valueSeed, short lengthSeed, byte positionSeed, Object[] out) {
				int count = lengthSeed * 3;
				byte[] table = lookupBytes;
				int value = 121 - valueSeed;
				int position = 3 - positionSeed * 2;
				byte[] result = new byte[1 - count];
				int end = 0 - count;
				int index = -1;
				if (table == null) {
					value = end + position;
					index = -1;
				}
				while (true) {
					index++;
					result[index] = (byte) value;
					if (index == end) {
						// The high byte of 0 turns each byte into a char with that byte as its low
						// eight bits.
						out[0] = new String(result, 0);
						return;
					}
					position++;
					value += table[position];
				}
			}

			@Override
			public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}

			@Override
			public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			}

			// The unchecked cast to T is erased, so any Throwable escapes without a throws clause;
			// the return type lets callers write throw rethrow(...).
			private <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
				throw (T) cause;
			}
		});
		int next = certState + 59;
		sizeState = next % 128;
		if (next % 2 != 0) {
			int trap = 81 / 0;
		}
	}

	/**
	 * Reformats the text as a clamped percentage with the decoded suffix and keeps the caret at
	 * the same place relative to the end.
	 */
	private void formatText() {
		int zero = 2 % 2;
		int step = sizeState + 95;
		certState = step % 128;
		int parity = step % 2;
		// The length is read before trimming, so the caret shift below also counts any removed
		// whitespace.
		int originalLength = this.length();
		String text = this.getText().toString().trim();
		trim: {
			// The text is shorter than after the last pass and the caret is at the end, so one
			// more trailing char is dropped. Example: with the digits "12" and a one-char suffix,
			// minLength is 3; deleting the suffix leaves "12" of length 2, and the text becomes
			// "1", so the backspace removes a digit.
			if (this.length() < this.minLength) {
				int step1 = sizeState + 105;
				certState = step1 % 128;
				if (step1 % 2 == 0) {
					int selectionEnd = this.getSelectionEnd();
					int currentLength = this.length();
					int trap = 91 / 0;
					if (selectionEnd != currentLength) {
						break trim;
					}
				} else if (this.getSelectionEnd() != this.length()) {
					break trim;
				}
				int step2 = sizeState + 59;
				certState = step2 % 128;
				int parity2 = step2 % 2;
				// When the length is 1 the text is kept, so deleting down to a single char never
				// empties it here.
				if (this.length() > 1) {
					text = text.substring(0, text.length() - 1);
				}
			}
		}
		double max = this.maxPercentage;
		double percentage;
		// The maximum is passed as both bound arguments, and 100 is used when no positive maximum
		// was set.
		if (max > 0.0d) {
			percentage = NumberUtils.getDoubleFrom(text, max, max, true);
		} else {
			percentage = NumberUtils.getDoubleFrom(text, 100.0d, 100.0d, true);
		}
		// A parsed value of exactly zero clears the field; the cleared text then reaches the
		// watcher with the tag still at 1 and is skipped.
		if (percentage == 0.0d) {
			this.setText("");
			return;
		}
		String string = NumberUtils.getString(percentage);
		int selectionEnd = this.getSelectionEnd();
		StringBuilder sb = new StringBuilder().append(string);
		char key = (char) (View.MeasureSpec.getMode(0) + 57070);
		char[] keyChars = {};
		char[] seedChars = {};
		int seed = -1410057112 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		char[] encoded = {'\ucf74'};
		Object[] objArr = new Object[1];
		// Decodes the one-char suffix that is appended after the number.
		decryptChars(key, keyChars, seedChars, seed, encoded, objArr);
		String sb2 = sb.append(((String) objArr[0]).intern()).toString();
		// The caret moves by the change in length. Example: typing "5" into an empty field gives
		// original length 1 and caret 1; if getString returns "5", the new text has length 2 and
		// the caret goes to 1 + (2 - 1) = 2, the end.
		int length = selectionEnd + (sb2.length() - originalLength);
		this.setText(sb2);
		// setSelection is skipped when the computed position is past the end of the new text.
		if (length <= this.length()) {
			int step3 = sizeState + 77;
			certState = step3 % 128;
			int parity3 = step3 % 2;
			this.setSelection(length);
		}
		int step4 = certState + 35;
		sizeState = step4 % 128;
		if (step4 % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	// Decodes the encoded chars through reflectively loaded helper methods
	private static void decryptChars(char key, char[] keyChars, char[] seedChars, int seed, char[] encoded, Object[] out) {
		try {
			int zero = 2 % 2;
			CipherCursor cursor = new CipherCursor();
			int keyCount = keyChars.length;
			char[] state = new char[keyCount];
			int seedCount = seedChars.length;
			char[] seedState = new char[seedCount];
			System.arraycopy(keyChars, 0, state, 0, keyCount);
			System.arraycopy(seedChars, 0, seedState, 0, seedCount);
			// The key is mixed only into the first state char, and the seed only into the third
			// seed char.
			state[0] ^= key;
			seedState[2] += (char) seed;
			int count = encoded.length;
			char[] decoded = new char[count];
			cursor.index = 0;
			while (cursor.index < count) {
				int step = stateStep + 123;
				recentState = step % 128;
				int parity = step % 2;
				Throwable e;
				failure: {
					int first;
					int second;
					try {
						Object[] args = {cursor};
						Object method = MethodCache.methods.get(1264827685);
						if (method == null) {
							Class type = (Class) MethodCache.loadClass(14
									- (ViewConfiguration.getJumpTapTimeout() >> 16), Color.green(0) + 971,
									(char) Gravity.getAbsoluteGravity(0, 0));
							byte b = (byte) 0;
							byte b1 = (byte) b;
							Object[] name = new Object[1];
							decodeKeyBytes(b, b1, (byte) (b1 + 2), name);
							method = type.getMethod((String) name[0], Object.class);
							MethodCache.methods.put(1264827685, method);
						}
						first = (Integer) ((Method) method).invoke(null, args);
						Object[] args2 = {cursor};
						Object method2 = MethodCache.methods.get(1116259111);
						if (method2 == null) {
							Class type = (Class) MethodCache.loadClass(-16777177
									- Color.rgb(0, 0, 0), TextUtils.indexOf("", "") + 524,
									(char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
							byte b = (byte) 0;
							byte b1 = (byte) b;
							Object[] name = new Object[1];
							decodeKeyBytes(b, b1, (byte) (b1 + 1), name);
							method2 = type.getMethod((String) name[0], Object.class);
							MethodCache.methods.put(1116259111, method2);
						}
						second = (Integer) ((Method) method2).invoke(null, args2);
					} catch (Throwable e1) {
						e = e1;
						break failure;
					}
					int product = state[cursor.index % 4] * 32718;
					char seedChar = seedState[first];
					try {
						Object[] args = new Object[3];
						args[2] = (int) seedChar;
						args[1] = product;
						args[0] = cursor;
						Object method = MethodCache.methods.get(-1432081152);
						if (method == null) {
							Class type = (Class) MethodCache.loadClass(23
									- (ViewConfiguration.getEdgeSlop() >> 16),
									(ViewConfiguration.getEdgeSlop() >> 16) + 307,
									(char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
							byte b = (byte) 0;
							byte b1 = (byte) b;
							Object[] name = new Object[1];
							decodeKeyBytes(b, b1, (byte) b1, name);
							method = type.getMethod((String) name[0], Object.class, int.class, int.class);
							MethodCache.methods.put(-1432081152, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable e1) {
						e = e1;
						break failure;
					}
					int product2 = state[second] * 32718;
					char seedChar2 = seedState[first];
					char charValue;
					try {
						Object[] args = new Object[2];
						args[1] = (int) seedChar2;
						args[0] = product2;
						Object method = MethodCache.methods.get(350408302);
						if (method == null) {
							method = ((Class) MethodCache.loadClass(ExpandableListView.getPackedPositionType(0L)
									+ 33, ImageFormat.getBitsPerPixel(0) + 132,
									(char) (TextUtils.getOffsetBefore("", 0) + 18515)))
									.getMethod("", int.class, int.class);
							MethodCache.methods.put(350408302, method);
						}
						charValue = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e1) {
						e = e1;
						break failure;
					}
					// Both working arrays are updated in place, so each later index depends on all
					// earlier ones.
					seedState[second] = charValue;
					state[second] = (char) cursor.value;
					decoded[cursor.index] = (char) (int) (encoded[cursor.index] ^ state[second]
							^ (longKey ^ 0x71dff9d7ba2e5981L) ^ (int) (intKey ^ 0x71dff9d7ba2e5981L)
							^ (char) (int) (charKey ^ 0x71dff9d7ba2e5981L));
					cursor.index++;
					int step2 = stateStep + 27;
					recentState = step2 % 128;
					int parity2 = step2 % 2;
					continue;
				}
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			out[0] = new String(decoded);
		} catch (Throwable th2) {
			throw rethrow(th2);
		}
	}

	/**
	 * A value of zero or less makes formatText use 100 as its bound; the new bound applies from
	 * the next edit.
	 */
	public void setMaxPercentage(double maxPercentage) {
		int zero = 2 % 2;
		int certState = PercentageEditText.certState;
		int step = certState + 73;
		sizeState = step % 128;
		int parity = step % 2;
		this.maxPercentage = maxPercentage;
		if (parity != 0) {
			((Object) null).hashCode();
			throw null;
		}
		certState += 119;
		sizeState = certState % 128;
		if (certState % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	/**
	 * Parses the trimmed text with the three-argument overload and fixed bounds of 100;
	 * maxPercentage is not consulted.
	 */
	public double getPercentage() {
		int zero = 2 % 2;
		int step = certState + 119;
		sizeState = step % 128;
		double doubleFrom;
		if (step % 2 != 0) {
			doubleFrom = NumberUtils.getDoubleFrom(this.getText().toString().trim(), 100.0d, 100.0d);
			int trap = 54 / 0;
		} else {
			doubleFrom = NumberUtils.getDoubleFrom(this.getText().toString().trim(), 100.0d, 100.0d);
		}
		int step2 = certState + 123;
		sizeState = step2 % 128;
		int parity = step2 % 2;
		return doubleFrom;
	}

	/**
	 * Static access point that lets the anonymous watcher run formatText.
	 */
	static void formatTextOf(PercentageEditText percentageEditText) {
		int zero = 2 % 2;
		int step = sizeState + 59;
		certState = step % 128;
		int parity = step % 2;
		percentageEditText.formatText();
		int step2 = sizeState + 17;
		certState = step2 % 128;
		if (step2 % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Stores the length that the next formatText pass compares against when it checks for a
	 * deletion.
	 */
	static void updateMinLength(PercentageEditText percentageEditText, int minLength) {
		int zero = 2 % 2;
		int certState = PercentageEditText.certState;
		int step = certState + 27;
		sizeState = step % 128;
		int parity = step % 2;
		percentageEditText.minLength = minLength;
		if (parity != 0) {
			((Object) null).hashCode();
			throw null;
		}
		certState += 123;
		sizeState = certState % 128;
		if (certState % 2 != 0) {
			int trap = 13 / 0;
		}
	}

	private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
		throw (T) cause;
	}

	/**
	 * Builds a byte string of 2 * lengthSeed + 1 bytes. It starts from 116 - 3 * valueSeed, and
	 * each written byte is followed by adding the next keyBytes delta, beginning past index 3 - 3
	 * * positionSeed.
	 */
	private static void decodeKeyBytes(int positionSeed, byte lengthSeed, short valueSeed, Object[] out) {
		int end = lengthSeed * 2;
		int position = 3 - positionSeed * 3;
		byte[] table = keyBytes;
		int value = 116 - valueSeed * 3;
		byte[] result = new byte[end + 1];
		int index;
		// Without a table, the final length is added to the start value.
		if (table == null) {
			value = end + value;
			index = 0;
		} else {
			index = 0;
		}
		while (true) {
			position++;
			result[index] = (byte) value;
			int next = index + 1;
			// The byte at index end is written before this check, so the loop reads one delta
			// fewer than it writes bytes.
			if (index == end) {
				out[0] = new String(result, 0);
				return;
			}
			value += table[position];
			index = next;
		}
	}

	static {
		keyBytes = new byte[]{};
		keyLength = 203;
		recentState = 0;
		stateStep = 1;
		sizeState = 0;
		certState = 1;
		longKey = 8205551751029217665L;
		intKey = 513472846;
		charKey = '\u5981';
	}
}
