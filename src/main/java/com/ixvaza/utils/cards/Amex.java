package com.ixvaza.utils.cards;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecryptState;
import support.ReflectionCache;

/**
 * Implements the card-information contract for a 15-digit card: a fixed number length, a
 * completeness check, grouped formatting, a security-code length and an image URL taken from
 * CreditCard. Display text (the name and the group separator) is rebuilt at call time by
 * decryptChars, which runs a 16-round cipher over pairs of chars whose half-rounds and index step
 * are static methods found by reflection and cached in ReflectionCache.methods; decodeName
 * supplies their names. Every public method also advances the shared static counters topCounter2
 * and botCounter2, kept in 0..127 by the modulo, and getSecurityCodeLenght reads their parity.
 */
public class Amex implements CreditCard.CreditCardInformation {

	@Override
	public String getName() {
		int counter = botCounter2 + 65;
		topCounter2 = counter % 128;
		int length = 15 - TextUtils.indexOf("", '0');
		char[] encoded = {};
		Object[] messageReceived = new Object[1];
		decryptChars(length, encoded, messageReceived);
		// intern() returns the pooled instance, so repeated calls give the same String object for
		// equal text.
		String name = ((String) messageReceived[0]).intern();
		counter = botCounter2 + 9;
		topCounter2 = counter % 128;
		if (counter % 2 != 0) {
			throw null;
		}
		return name;
	}

	@Override
	public int getNumberLength() {
		int counter = botCounter2 + 117;
		topCounter2 = counter % 128;
		counter = topCounter2 + 7;
		botCounter2 = counter % 128;
		// Fixed value that matches the exact length isNumberCompleted accepts; the counter lines
		// only change shared state.
		return 15;
	}

	@Override
	public String formatStringNumber(String number) {
		int counter = topCounter2 + 99;
		botCounter2 = counter % 128;
		// For 15 digits the result groups as 4-6-5: "123456789012345" becomes chars 0–3,
		// separator, chars 4–9, separator, chars 10–14. Numbers longer than 10 get both
		// separators, 5 to 10 chars get only the first, and up to 4 chars are returned as is; a
		// null number throws NullPointerException at length().
		if (number.length() > 10) {
			StringBuilder builder = new StringBuilder().append(number.substring(0, 4));
			// View.getDefaultSize(0, 0) returns 0 for an unspecified spec, so 1 decrypted char is
			// kept; the two source chars form one cipher pair.
			int separatorLength = 1 - View.getDefaultSize(0, 0);
			char[] separator = {'\u918e', '\uc0c4'};
			Object[] messageReceived = new Object[1];
			decryptChars(separatorLength, separator, messageReceived);
			StringBuilder builder1 = builder.append(((String) messageReceived[0]).intern()).append(number.substring(4, 10));
			float length = PointF.length(0.0F, 0.0F);
			// PointF.length(0, 0) is 0, so the sign expression is 0 and the length again comes out
			// as 1.
			int separatorLength1 = 1 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
			char[] separator1 = {'\u918e', '\uc0c4'};
			Object[] messageReceived1 = new Object[1];
			decryptChars(separatorLength1, separator1, messageReceived1);
			return builder1.append(((String) messageReceived1[0]).intern()).append(number.substring(10)).toString();
		}
		if (number.length() > 4) {
			StringBuilder builder = new StringBuilder().append(number.substring(0, 4));
			// Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an int, so this also
			// yields 1.
			int separatorLength = -16777215 - Color.rgb(0, 0, 0);
			char[] separator = {'\u918e', '\uc0c4'};
			Object[] messageReceived = new Object[1];
			decryptChars(separatorLength, separator, messageReceived);
			number = builder.append(((String) messageReceived[0]).intern()).append(number.substring(4)).toString();
			counter = botCounter2 + 75;
			topCounter2 = counter % 128;
		}
		return number;	
	}

	@Override
	public int getSecurityCodeLenght() {
		int counter = botCounter2 + 23;
		topCounter2 = counter % 128;
		// Returns 3 when botCounter2 + 23 is odd and 4 when it is even; from the initial
		// botCounter2 of 1 the sum is 24, giving 4, but calls to the other methods change
		// botCounter2 first.
		return counter % 2 != 0 ? 3 : 4;	
	}

	@Override
	public boolean isNumberCompleted(String number) {
		// Only an exact length of 15 counts; the chars are not checked to be digits.
		if (number.length() == 15) {
			int counter = botCounter2 + 1;
			topCounter2 = counter % 128;
			counter = topCounter2 + 123;
			botCounter2 = counter % 128;
			return true;
		}
		int counter = botCounter2 + 15;
		topCounter2 = counter % 128;
		if (counter % 2 != 0) {
			throw null;
		}
		return false;
	}

	@Override
	public String getCardImageUrl() {
		int counter = botCounter2 + 67;
		topCounter2 = counter % 128;
		String url = CreditCard.IMAGE_URL_AMEX;
		counter = botCounter2 + 121;
		topCounter2 = counter % 128;
		if (counter % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return url;
	}
	
	private static final byte[] encodedNameBytes = new byte[] {
	};
	/**
	 * Builds 2*keySizeToUse + 1 bytes: the first is 111 - 4*encryptedIdx and each later byte adds
	 * the next step from encodedNameBytes, starting at index 4 + 3*keyIdx. Every call here passes
	 * keySizeToUse 0, so the loop stores one byte and returns before reading the table.
	 */
	private static void decodeName(byte encryptedIdx, byte keyIdx, int keySizeToUse, Object[] decodeName) {
		byte[] encodeByte = encodedNameBytes;
		int key = 111 - (4 * encryptedIdx);
		int idx = 4 + (keyIdx * 3);
		int lastIndex = keySizeToUse * 2;
		byte[] finalValue = new byte[lastIndex + 1];
		int position = 0;
		if (encodeByte == null) {
			idx++;
			key += lastIndex;
		}
		// each output byte is the running sum of the encoded steps
		while (true) {
			finalValue[position] = (byte) key;
			if (position == lastIndex) {
				// The hibyte constructor sets each char's high byte to 0, so each byte maps to one
				// char.
				decodeName[0] = new String(finalValue, 0);
				return;
			}
			byte step = encodeByte[idx];
			position++;
			idx++;
			key += step;
		}
	}

	/**
	 * At the index-step lookup 179 & 5 is 1, so that name is built with encryptedIdx 1 and keyIdx
	 * 0.
	 */
	private static final int xorKey = 179;

	/**
	 * topCounter is written from botCounter inside decryptChars; botCounter itself is only read.
	 */
	private static int topCounter = 0;
	private static int botCounter = 1;
	private static int topCounter2 = 0;
	private static int botCounter2 = 1;

	/**
	 * Four 16-bit round keys; keyB and keyD are XORed with a long constant and cut to char before
	 * use, while keyA and keyC go straight to the step method.
	 */
	private static char keyA = 0xc0e6;
	private static char keyB = 0xcb87;	
	private static char keyC = 0x1e33;
	private static char keyD = 0x046b;

	/**
	 * Rewrites c two chars at a time into text and returns its first Ak chars in
	 * messageReceived[0]. c needs an even length because each pass reads index and index + 1, and
	 * Ak may not exceed c.length; the loop ends only because the reflective step advances
	 * ke.index.
	 */
	private static void decryptChars(int Ak, char [] c, Object[] messageReceived) {
		try {
			DecryptState ke = new DecryptState();

			char[] text = new char[c.length];
			ke.index = 0;
			char[] temp = new char[2];

			// decrypt character pairs, each half-round runs through a reflectively loaded step
			while (ke.index < c.length) {
				temp[0] = c[ke.index];
				temp[1] = c[ke.index + 1];

				int counter = botCounter + 5;
				topCounter = counter % 128;

				// sum starts at 58224 and drops by 40503 after each of the 16 rounds, so each
				// round mixes in a different value; it is plain int arithmetic, not reduced.
				int sum = 58224;
				for (int round = 0; round < 16; round++) {
					counter = botCounter + 7;
					topCounter = counter % 128;

					char y = temp[1];
					char x = temp[0];
					// First half-round: combines the left char with sum, with keyB's derived value
					// and with x >>> 5, then lets the step method merge these with y and keyC into
					// the new right char.
					int mixed = (x + sum) ^ ((x << 4) + (char) (int) (keyB ^ 0x82521d3608fd4743L));
					int shifted = x >>> 5;
					char roundKey = keyC;
					char newY;
					try {
						Object[] args = new Object[4];
						args[3] = (int) roundKey;
						args[2] = shifted;
						args[1] = mixed;
						args[0] = (int) y;
						// The Method is resolved once under this key and then reused by both
						// half-rounds and by later calls.
						Object step = ReflectionCache.methods.get(-1727891620);
						if (step == null) {
							float maxVolume = AudioTrack.getMaxVolume();
							Class stepClass = (Class) ReflectionCache.loadClass((maxVolume
									> 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12,
									1501 - (ViewConfiguration.getLongPressTimeout() >> 16),
									(char) (ExpandableListView.getPackedPositionChild(0L) + 1));
							byte encryptedIdx = (byte) 0;
							byte keyIdx = encryptedIdx;
							Object[] methodName = new Object[1];
							decodeName(encryptedIdx, keyIdx, keyIdx, methodName);
							step = stepClass.getMethod((String) methodName[0], int.class, int.class, int.class,
									int.class);
							ReflectionCache.methods.put(-1727891620, step);
						}
						newY = (Character) ((Method) step).invoke(null, args);
					} catch (Throwable t) {
						Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
					temp[1] = newY;

					char x1 = temp[0];
					// Second half-round uses the right char just computed, together with keyD and
					// keyA, to produce the new left char.
					int mixed1 = (newY + sum) ^ ((newY << 4) + (char) (int) (keyD ^ 0x82521d3608fd4743L));
					int shifted1 = newY >>> 5;
					char roundKey1 = keyA;
					char newX;
					try {
						Object[] args = new Object[4];
						args[3] = (int) roundKey1;
						args[2] = shifted1;
						args[1] = mixed1;
						args[0] = (int) x1;
						Object step = ReflectionCache.methods.get(-1727891620);
						if (step == null) {
							int classId = TextUtils.indexOf("", "", 0) + 13;
							float scrollFriction = ViewConfiguration.getScrollFriction();
							Class stepClass = (Class) ReflectionCache.loadClass(classId,
									1502 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
									(char) (android.os.Process.myPid() >> 22));
							byte encryptedIdx = (byte) 0;
							byte keyIdx = encryptedIdx;
							Object[] methodName = new Object[1];
							decodeName(encryptedIdx, keyIdx, keyIdx, methodName);
							step = stepClass.getMethod((String) methodName[0], int.class, int.class, int.class,
									int.class);
							ReflectionCache.methods.put(-1727891620, step);
						}
						newX = (Character) ((Method) step).invoke(null, args);
					} catch (Throwable t) {
						Throwable cause = t.getCause();
						if (cause != null) {
							throw cause;
						}
						throw t;
					}
					temp[0] = newX;
					sum -= 40503;
				}

				// Each pair is stored at the positions it was read from, so text lines up with c.
				text[ke.index] = temp[0];
				text[ke.index + 1] = temp[1];

				// advances ke to the next pair
				try {
					Object[] args = {ke, ke};
					Object advance = ReflectionCache.methods.get(632818852);
					if (advance == null) {
						int classId = (ViewConfiguration.getWindowTouchSlop() >> 8) + 57;
						float complexToFloat = TypedValue.complexToFloat(0);
						Class advanceClass = (Class) ReflectionCache.loadClass(classId,
								(complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1543,
								(char) (-1 - android.os.Process.getGidForName("")));
						byte encryptedIdx = (byte) (xorKey & 5);
						byte keyIdx = (byte) (encryptedIdx - 1);
						Object[] methodName = new Object[1];
						decodeName(encryptedIdx, keyIdx, keyIdx, methodName);
						advance = advanceClass.getMethod((String) methodName[0], Object.class, Object.class);
						ReflectionCache.methods.put(632818852, advance);
					}
					((Method) advance).invoke(null, args);
				} catch (Throwable t) {
					Throwable cause = t.getCause();
					if (cause != null) {
						throw cause;
					}
					throw t;
				}
			}
			
			messageReceived[0] = new String(text, 0, Ak);
		} catch (Throwable t) {
			// Any Throwable, checked ones included, reaches the public caller unwrapped.
			throw sneakyRethrow(t); // bypass checked exception
		}
	}
	
	/**
	 * The cast to T is erased and T is inferred as RuntimeException at the call site, so type
	 * checking lets an undeclared checked throwable pass; the return type only lets the caller
	 * write throw.
	 */
	private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
		throw (T) t; // bypass checked exception
	}
}
