/*
 * Supplies the card rules CreditCard uses for this card type: a number length of 14, a security
 * code length of 3, the generic image URL, a display name, and separators inserted into typed
 * digits. The name and separator strings are not literals; they are built at call time by decode,
 * which maps entries of charTable to characters through reflected methods cached in
 * ReflectionHelper.methodCache, whose method names come from decodeBytes. Every public method also
 * updates the static counters opStateC or opStateD, and their parity picks branches, so results
 * depend on the order of earlier calls across all instances.
 */
package com.ixvaza.utils.cards;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.ReflectionHelper;
import o.ReportFragment;

public class Diners implements CreditCard.CreditCardInformation {
	/**
	 * Returns true only when the length test passes and the recomputed opStateC is even. Trace
	 * from the initial state (opStateD = 1): opStateC = (1 + 23) % 128 = 24, even, so the length
	 * is compared with 14; on a match opStateC = (1 + 99) % 128 = 100, even, so a 14-character
	 * number gives true. A null number throws NullPointerException at length().
	 */
	@Override
	public boolean isNumberCompleted(String number){
		int a = 2 % 2;
		// opStateC is derived only from opStateD here and opStateD is not changed, so repeated
		// calls see the same parity until another method moves opStateD.
		opStateC = (opStateD + 23) % 128;
		int a3 = opStateC % 2;
		boolean b;
		boolean objectRetriever = false;
		int n = number.length();
		if (a3 != 0) {
			b = n == 120;
		} else {
			b = n == 14;
		}
		if (b) {
			opStateC = (opStateD + 99) % 128;
			if (opStateC % 2 == 0) {
				objectRetriever = true;
			}
		}
		return objectRetriever;
	}

	/**
	 * Returns 14 in every state; the counter updates only shift state for later calls. From the
	 * initial state opStateC becomes 40 and opStateD becomes (40 + 103) % 128 = 15.
	 */
	@Override
	public int getNumberLength(){
		int a = 2 % 2;
		opStateC = (opStateD + 39) % 128;
		int a3 = opStateC % 2;
		opStateD = (opStateC + 103) % 128;
		return 14;
	}

	/**
	 * Returns 3 in every state, after updating opStateD from opStateC and then opStateC from the
	 * new opStateD.
	 */
	@Override
	public int getSecurityCodeLenght(){
		int a = 2 % 2;
		opStateD = (opStateC + 97) % 128;
		int a3 = opStateD % 2;
		opStateC = (opStateD + 85) % 128;
		return 3;
	}

	/**
	 * Returns the shared generic URL only when the updated opStateD is odd; from the initial state
	 * opStateD = (0 + 119) % 128 = 119, odd, so the URL is returned. An even value reaches the
	 * throw instead.
	 */
	@Override
	public String getCardImageUrl(){
		int a = 2 % 2;
		opStateD = (opStateC + 119) % 128;
		int a3 = opStateD % 2;
		String imageUrl = CreditCard.IMAGE_URL_GENERIC;
		if (a3 == 0) {
			throw null;
		}
		return imageUrl;
	}

	/**
	 * Splits the digits into groups joined by decoded separators. The parity of the new opStateC
	 * picks the length threshold for the three-group path: 10 when even, 58 when odd. Trace from
	 * opStateD = 1: opStateC = 106, even, so a 14-character input such as 12345678901234 becomes
	 * 1234, separator, 567890, separator, 1234. Inputs over 4 characters that miss the threshold
	 * get one separator after the first four; inputs of 4 or fewer are returned unchanged.
	 */
	@Override
	public String formatStringNumber(String number){
		int a = 2 % 2;
		opStateC = (opStateD + 105) % 128;
		int a3 = opStateC % 2;
		boolean b;
		String str = number;
		if (a3 == 0) {
			b = str.length() > 10;
		} else {
			b = str.length() > 58;
		}
		if (b) {
			String head = str.substring(0, 4);
			int i2 = android.os.Process.myTid() >> 22;
			int i3 = 1 - (ViewConfiguration.getPressedStateDuration() >> 16);
			long uptimeMillis = SystemClock.uptimeMillis();
			char c = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 19632);
			Object[] separator = new Object[1];
			// decode writes its string into separator[0]; the one-element array is its only
			// output.
			decode(i2, i3, c, separator);
			// intern() returns the canonical String instance for the decoded separator.
			String middle = ((String) separator[0]).intern() + str.substring(4, 10);
			int i4 = android.os.Process.myPid() >> 22;
			int i5 = (android.os.Process.myTid() >> 22) + 1;
			char c1 = (char) (19633 - Color.blue(0));
			Object[] separator2 = new Object[1];
			decode(i4, i5, c1, separator2);
			return head + middle + ((String) separator2[0]).intern() + str.substring(10, number.length());
		} else if (number.length() > 4) {
			String head = number.substring(0, 4);
			int i2 = ViewConfiguration.getPressedStateDuration() >> 16;
			int i3 = -TextUtils.indexOf("", '0', 0, 0);
			char c = (char) (19633 - ExpandableListView.getPackedPositionGroup(0L));
			Object[] separator = new Object[1];
			decode(i2, i3, c, separator);
			str = head + ((String) separator[0]).intern() + number.substring(4, number.length());
			// Only this shorter path advances opStateC again after decoding.
			opStateC = (opStateD + 27) % 128;
			int a2 = opStateC % 2;
		}
		return str;
	}

	/**
	 * Chooses one of two decode calls by the parity of the updated opStateD and returns the
	 * decoded string interned.
	 */
	@Override
	public String getName() {
		int a = 2 % 2;
		opStateD = (opStateC + 101) % 128;
		Object name;
		if (opStateD % 2 == 0) {
			int i2 = 0 / View.MeasureSpec.getMode(1);
			long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
			int i3 = 52 >> (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
			char c = (char) (53217 >> TextUtils.indexOf("", '%', 0, 1));
			Object[] objArr = new Object[1];
			decode(i2, i3, c, objArr);
			name = objArr[0];
		} else {
			int i2 = 1 - View.MeasureSpec.getMode(0);
			long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
			int i3 = 7 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
			char c = (char) (TextUtils.indexOf("", '0', 0, 0) + 53217);
			Object[] objArr = new Object[1];
			decode(i2, i3, c, objArr);
			name = objArr[0];
		}
		return ((String) name).intern();
	}

	// Builds a string from the encoded byte table.
	private static void decodeBytes(int i, int i2, short s, Object[] objArr) {
		byte[] source = encodedBytes;
		int i3 = 4 + i2;
		int i5 = 68 - s;
		// Callers pass i = 0, so the array holds one byte; the loop stores 68 - s, hits the length
		// check on its first pass and returns without reading source.
		byte[] bArr = new byte[((-i) << 2) + 1];
		int i4 = 0;
		if (source == null) {
			i5 = -i3 + bArr.length;
		}
		while (true) {
			i3++;
			bArr[i4] = (byte) i5;
			int i6 = i4 + 1;
			if (i6 == bArr.length) {
				// This String constructor uses 0 as the high byte, so each byte becomes a char in
				// the range 0 to 255.
				objArr[0] = new String(bArr, 0);
				return;
			} else {
				i5 = -source[i3] + i5;
				i4 = i6;
			}
		}
	}

	/**
	 * Characters that decode reads by index and converts one by one.
	 */
	private static char[] charTable;
	/**
	 * opStateA and opStateB are advanced only inside decode, where opStateB's parity picks how
	 * charTable is indexed.
	 */
	private static int opStateA;
	private static int opStateB;
	private static int opStateC;
	private static int opStateD;
	private static final int magicKey;
	private static final byte[] encodedBytes;
	/**
	 * Passed unchanged as the third argument of the second reflected call for every character.
	 */
	private static long seed;

	static {
		magicKey = 154;
		opStateA = 0;
		opStateB = 1;
		opStateC = 0;
		opStateD = 1;
		charTable = new char[]{};
		encodedBytes = new byte[]{};
		seed = 2008712866159662320L;
	}

	// Builds a string from the character table, transforming each character through reflectively resolved methods.
	private static void decode(int i, int i2, char c, Object[] result) {
		try {
			int a = 2 % 2;
			ReportFragment str = new ReportFragment();
			// One long per output character; i2 is the length of the built string.
			long[] jArr = new long[i2];
			char[] charArr;
			try {
				// The loop body never increments index itself; it changes only through the
				// reflected call that receives str twice, so that call decides when each loop
				// ends.
				str.index = 0;
				while (str.index < i2) {
					opStateB = (opStateA + 35) % 128;
					// Odd parity reads charTable[i + index]; even parity reads charTable[i >>>
					// index]. Both branches then make the same three cached reflected calls.
					if (opStateB % 2 == 0) {
						int i4 = str.index;
						char tableChar = charTable[i >>> str.index];
						Object[] args = {(int) tableChar};
						// Each reflected method is looked up once per process: on a cache miss the
						// class comes from ReflectionHelper.resolveClass and the method name from
						// decodeBytes, and the Method is stored under the same int key for later
						// iterations and calls.
						Object method = ReflectionHelper.methodCache.get(-1345157123);
						if (method == null) {
							int i5 = ExpandableListView.getPackedPositionGroup(0L) + 54;
							long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
							Class cls = (Class) ReflectionHelper.resolveClass(i5,
									1048 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
									(char) (android.os.Process.myPid() >> 22));
							byte b = (byte) 0;
							byte b2 = (byte) (b - 1);
							Object[] objArr2 = new Object[1];
							decodeBytes(b, b2, (byte) -b2, objArr2);
							method = cls.getMethod((String) objArr2[0], int.class);
							ReflectionHelper.methodCache.put(-1345157123, method);
						}
						// The first call turns the table character into a long.
						long a2 = (Long) ((Method) method).invoke(null, args);

						// The second call takes that long, the current index, seed and c, and its
						// result becomes the code of the output character at this index.
						Object[] args2 = new Object[4];
						args2[3] = (int) c;
						args2[2] = seed;
						args2[1] = (long) str.index;
						args2[0] = a2;
						method = ReflectionHelper.methodCache.get(755399885);
						if (method == null) {
							Class cls = (Class) ReflectionHelper.resolveClass(4 - TextUtils.indexOf("", "", 0, 0),
									Color.argb(0, 0, 0, 0) + 1620,
									(char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
							byte b = (byte) 0;
							byte b2 = (byte) (b - 1);
							Object[] objArr2 = new Object[1];
							decodeBytes(b, b2, (byte) (b2 + 1), objArr2);
							method = cls.getMethod((String) objArr2[0], long.class, long.class, long.class, int.class);
							ReflectionHelper.methodCache.put(755399885, method);
						}
						jArr[i4] = (Long) ((Method) method).invoke(null, args2);

						Object[] args3 = {str, str};
						method = ReflectionHelper.methodCache.get(-688781509);
						if (method == null) {
							Class cls = (Class) ReflectionHelper.resolveClass(TextUtils.getOffsetBefore("", 0) + 17,
									Color.alpha(0) + 935, (char) TextUtils.indexOf("", ""));
							byte b = (byte) 0;
							byte b2 = (byte) (b - 1);
							Object[] objArr2 = new Object[1];
							decodeBytes(b, b2, (byte) (b2 + 3), objArr2);
							method = cls.getMethod((String) objArr2[0], Object.class, Object.class);
							ReflectionHelper.methodCache.put(-688781509, method);
						}
						((Method) method).invoke(null, args3);
					} else {
						int i4 = str.index;
						char tableChar = charTable[i + str.index];
						Object[] args = {(int) tableChar};
						Object method = ReflectionHelper.methodCache.get(-1345157123);
						if (method == null) {
							Class cls = (Class) ReflectionHelper.resolveClass((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 54,
									(ViewConfiguration.getTouchSlop() >> 8) + 1047,
									(char) (android.os.Process.getGidForName("") + 1));
							byte b = (byte) 0;
							byte b2 = (byte) (b - 1);
							Object[] objArr2 = new Object[1];
							decodeBytes(b, b2, (byte) -b2, objArr2);
							method = cls.getMethod((String) objArr2[0], int.class);
							ReflectionHelper.methodCache.put(-1345157123, method);
						}
						long a2 = (Long) ((Method) method).invoke(null, args);

						Object[] args2 = new Object[4];
						args2[3] = (int) c;
						args2[2] = seed;
						args2[1] = (long) str.index;
						args2[0] = a2;
						method = ReflectionHelper.methodCache.get(755399885);
						if (method == null) {
							int i5 = (ViewConfiguration.getEdgeSlop() >> 16) + 4;
							int i6 = View.combineMeasuredStates(0, 0) + 1620;
							long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
							Class cls = (Class) ReflectionHelper.resolveClass(i5, i6,
									(char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1));
							byte b = (byte) 0;
							byte b2 = (byte) (b - 1);
							Object[] objArr2 = new Object[1];
							decodeBytes(b, b2, (byte) (b2 + 1), objArr2);
							method = cls.getMethod((String) objArr2[0], long.class, long.class, long.class, int.class);
							ReflectionHelper.methodCache.put(755399885, method);
						}
						jArr[i4] = (Long) ((Method) method).invoke(null, args2);

						Object[] args3 = {str, str};
						method = ReflectionHelper.methodCache.get(-688781509);
						if (method == null) {
							int i5 = 17 - TextUtils.indexOf("", "", 0);
							float length = PointF.length(0.0F, 0.0F);
							Class cls = (Class) ReflectionHelper.resolveClass(i5,
									(length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 935, (char) Color.argb(0, 0, 0, 0));
							byte b = (byte) 0;
							byte b2 = (byte) (b - 1);
							Object[] objArr2 = new Object[1];
							decodeBytes(b, b2, (byte) (b2 + 3), objArr2);
							method = cls.getMethod((String) objArr2[0], Object.class, Object.class);
							ReflectionHelper.methodCache.put(-688781509, method);
						}
						((Method) method).invoke(null, args3);
					}
				}
				// The second pass narrows each long to a char, keeping its low 16 bits, and again
				// relies on the reflected call to advance index.
				charArr = new char[i2];
				str.index = 0;
				while (str.index < i2) {
					opStateA = (opStateB + 45) % 128;
					int a2 = opStateA % 2;
					charArr[str.index] = (char) jArr[str.index];
					Object[] args = {str, str};
					Object method = ReflectionHelper.methodCache.get(-688781509);
					if (method == null) {
						float maxVolume = AudioTrack.getMaxVolume();
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						Class cls = (Class) ReflectionHelper.resolveClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 16,
								(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 936,
								(char) (ViewConfiguration.getTapTimeout() >> 16));
						byte b = (byte) 0;
						byte b2 = (byte) (b - 1);
						Object[] objArr2 = new Object[1];
						decodeBytes(b, b2, (byte) (b2 + 3), objArr2);
						method = cls.getMethod((String) objArr2[0], Object.class, Object.class);
						ReflectionHelper.methodCache.put(-688781509, method);
					}
					((Method) method).invoke(null, args);
				}
			} catch (Throwable th) {
				// Method.invoke wraps exceptions thrown by the target in
				// InvocationTargetException, so the cause is rethrown when present to surface the
				// underlying error.
				Throwable cause = th.getCause();
				if (cause != null) {
					throw cause;
				}
				throw th;
			}
			String str2 = new String(charArr);
			opStateB = (opStateA + 3) % 128;
			int a3 = opStateB % 2;
			result[0] = str2;
		} catch (Throwable th) {
			// rethrow$ always throws, so this throw statement never completes; it only satisfies
			// the compiler.
			throw rethrow$(th);
		}
	}

	/**
	 * The unchecked cast to T is erased at runtime, letting any Throwable, checked ones included,
	 * propagate from decode without being declared or wrapped.
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable th) throws T {
		throw (T) th;
	}
}
