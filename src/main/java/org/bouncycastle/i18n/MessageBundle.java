package org.bouncycastle.i18n;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

import support.DecodeState;
import support.ReflectionCache;

/**
 * A <code>MessageBundle</code> has an underlying <code>TextBundle</code>.
 */
public class MessageBundle extends TextBundle
{

	private static final byte[] $$a = new byte[] {};

	private static final int $$b = 101;

	private static int $10 = 0;

	private static int $11 = 1;
	
	private static int JCERSAPublicKey = 0;

	private static int CipherOutputStream = 1;
	
	private static char addByteArrays = '\u50ba';
	
	private static char [] createTranslationAppearAnimator = new char[] {};

	/**
	 * The title entry.
	 */
	public static final String TITLE_ENTRY = "title";

	/**
	 * A <code>MessageBundle</code> without parameter.
	 * 
	 * @param bundleName The location of the underlying <code>TextBundle</code> 
	 * 
	 * @param defaultEncoding The default encoding of this message bundle
	 * 
	 * @throws NullPointerException 
	 * If <code>bundleName</code> is <code>null</code>
	 */
	public MessageBundle(String bundleName, String defaultEncoding)
			throws NullPointerException
	{
		super(bundleName, defaultEncoding);
	}

	/**
	 * A <code>MessageBundle</code> without parameter.
	 * 
	 * @param bundleName The location of the underlying <code>TextBundle</code>.
	 * 
	 * @param encoding The encoding of this message bundle.
	 * 
	 * @param defaultEncoding The fall-back default encoding for this message bundle.
	 * 
	 * @throws NullPointerException 
	 * If <code>bundleName</code> is <code>null</code>
	 * @throws UnsupportedEncodingException If the encoding is not supported 
	 */
	public MessageBundle(String bundleName, String encoding,
			String defaultEncoding)
			throws NullPointerException, UnsupportedEncodingException
	{
		super(bundleName, encoding, defaultEncoding);
	}
	
	/**
	 * A <code>MessageBundle</code> with additional specifying the parameters of the message.
	 * 
	 * @param bundleName The location of the underlying <code>TextBundle</code>
	 * 
	 * @param defaultEncoding The default encoding of this message bundle.
	 * 
	 * @param parameters The parameters of this message.
	 * 
	 * @throws NullPointerException If any of the arguments is <code>null</code>
	 */
	public MessageBundle(String bundleName, String defaultEncoding,
			Object[] parameters) throws NullPointerException
	{
		super(bundleName, defaultEncoding, parameters);
	}

	/**
	 * A <code>MessageBundle</code> with additional specifying the parameters of the message.
	 * 
	 * @param bundleName The location of the underlying <code>TextBundle</code>
	 * 
	 * @param encoding The encoding of this message bundle.
	 * 
	 * @param defaultEncoding The fall-back default encoding for this message bundle.
	 * 
	 * @param parameters The parameters of this message.
	 * 
	 * @throws NullPointerException If any of the arguments is <code>null</code>
	 * @throws UnsupportedEncodingException If the encoding is not supported 
	 */
	public MessageBundle(String bundleName, String encoding,
			String defaultEncoding, Object[] parameters)
			throws NullPointerException, UnsupportedEncodingException
	{
		super(bundleName, encoding, defaultEncoding, parameters);
	}

	/**
	 * Decodes an obfuscated string of the given length with a digraph table and
	 * stores it in <code>result[0]</code>.
	 */
	private static void a(char[] encoded, byte shift, int length, Object[] result)
	{
		try {
			int remainder = 2 % 2;
			DecodeState state = new DecodeState();
			char[] table = MessageBundle.createTranslationAppearAnimator;
			Throwable failure;
			decoding: {
				if (table != null) {
					int tableLength = table.length;
					char[] decodedTable = new char[tableLength];
					for (int index = 0; index < tableLength; index++) {
						int counter = $11 + 1;
						$10 = counter % 128;
						int parity = counter % 2;
						char tableChar = table[index];
						char decodedChar;
						try {
							Object[] arguments = {(int) tableChar};
							Object method = ReflectionCache.methodCache.get(-575367556);
							if (method == null) {
								Class loadedClass = (Class) ReflectionCache.loadClass(TextUtils.getTrimmedLength("")
										+ 18, 1285 - View.resolveSizeAndState(0, 0, 0),
										(char) (7694 - (byte) KeyEvent.getModifierMetaStateMask()));
								byte first = (byte) 0;
								byte second = (byte) (first + 1);
								Object[] name = new Object[1];
								b(first, second, (byte) (second - 1), name);
								method = loadedClass.getMethod((String) name[0], int.class);
								ReflectionCache.methodCache.put(-575367556, method);
							}
							decodedChar = (Character) ((Method) method).invoke(null, arguments);
						} catch (Throwable thrown) {
							failure = thrown;
							break decoding;
						}
						decodedTable[index] = decodedChar;
					}
					table = decodedTable;
				}
				char keyChar = MessageBundle.addByteArrays;
				// width of the square decoding table
				char gridSize;
				try {
					Object[] arguments = {(int) keyChar};
					Object method = ReflectionCache.methodCache.get(-575367556);
					if (method == null) {
						Class loadedClass = (Class) ReflectionCache.loadClass(18 - Color.green(0),
								(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1285,
								(char) (7695 - (ViewConfiguration.getScrollDefaultDelay() >> 16)));
						byte first = (byte) 0;
						byte second = (byte) (first + 1);
						Object[] name = new Object[1];
						b(first, second, (byte) (second - 1), name);
						method = loadedClass.getMethod((String) name[0], int.class);
						ReflectionCache.methodCache.put(-575367556, method);
					}
					gridSize = (Character) ((Method) method).invoke(null, arguments);
				} catch (Throwable thrown) {
					failure = thrown;
					break decoding;
				}
				char[] decoded = new char[length];
				int pairLength;
				if (length % 2 != 0) {
					int counter = $10 + 51;
					$11 = counter % 128;
					int parity = counter % 2;
					pairLength = length - 1;
					decoded[pairLength] = (char) (encoded[pairLength] - shift);
				} else {
					pairLength = length;
				}
				if (pairLength > 1) {
					state.index = 0;
					while (state.index < pairLength) {
						state.firstChar = encoded[state.index];
						state.secondChar = encoded[state.index + 1];
						if (state.firstChar == state.secondChar) {
							decoded[state.index] = (char) (state.firstChar - shift);
							decoded[state.index + 1] = (char) (state.secondChar - shift);
						} else {
							int computedColumn;
							try {
								Object[] arguments = new Object[13];
								arguments[12] = state;
								arguments[11] = (int) gridSize;
								arguments[10] = state;
								arguments[9] = state;
								arguments[8] = (int) gridSize;
								arguments[7] = state;
								arguments[6] = state;
								arguments[5] = (int) gridSize;
								arguments[4] = state;
								arguments[3] = state;
								arguments[2] = (int) gridSize;
								arguments[1] = state;
								arguments[0] = state;
								Object method = ReflectionCache.methodCache.get(33825412);
								if (method == null) {
									Class loadedClass = (Class) ReflectionCache.loadClass(4
											- (ViewConfiguration.getMaximumFlingVelocity() >> 16),
											1612 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
											(char) (65419 - KeyEvent.normalizeMetaState(0)));
									byte first = (byte) 0;
									byte second = (byte) first;
									Object[] name = new Object[1];
									b(first, second, (byte) second, name);
									method = loadedClass.getMethod((String) name[0], Object.class, Object.class,
											int.class, Object.class, Object.class, int.class, Object.class,
											Object.class, int.class, Object.class, Object.class, int.class,
											Object.class);
									ReflectionCache.methodCache.put(33825412, method);
								}
								computedColumn = (Integer) ((Method) method).invoke(null, arguments);
							} catch (Throwable thrown) {
								failure = thrown;
								break decoding;
							}
							int counter;
							if (computedColumn == state.secondColumn) {
								int firstIndex;
								try {
									Object[] arguments = new Object[11];
									arguments[10] = state;
									arguments[9] = (int) gridSize;
									arguments[8] = state;
									arguments[7] = (int) gridSize;
									arguments[6] = (int) gridSize;
									arguments[5] = state;
									arguments[4] = state;
									arguments[3] = (int) gridSize;
									arguments[2] = (int) gridSize;
									arguments[1] = state;
									arguments[0] = state;
									Object method = ReflectionCache.methodCache.get(1801869758);
									if (method == null) {
										method = ((Class) ReflectionCache.loadClass(17 - View.getDefaultSize(0, 0),
												38 - (KeyEvent.getMaxKeyCode() >> 16),
												(char) (12035 - android.os.Process.getGidForName(""))))
												.getMethod("", Object.class, Object.class, int.class, int.class,
												Object.class, Object.class, int.class, int.class, Object.class,
												int.class, Object.class);
										ReflectionCache.methodCache.put(1801869758, method);
									}
									firstIndex = (Integer) ((Method) method).invoke(null, arguments);
								} catch (Throwable thrown) {
									failure = thrown;
									break decoding;
								}
								int secondIndex = state.secondRow * gridSize + state.secondColumn;
								decoded[state.index] = table[firstIndex];
								decoded[state.index + 1] = table[secondIndex];
								counter = $10 + 39;
								$11 = counter % 128;
								int parity = counter % 2;
							} else if (state.firstRow != state.secondRow) {
								int firstIndex = state.firstRow * gridSize + state.secondColumn;
								int secondIndex = state.secondRow * gridSize + state.firstColumn;
								decoded[state.index] = table[firstIndex];
								decoded[state.index + 1] = table[secondIndex];
							} else {
								int innerCounter = $11 + 107;
								$10 = innerCounter % 128;
								int innerParity = innerCounter % 2;
								// same row: step both columns back by one
								state.firstColumn = (state.firstColumn + gridSize - 1) % gridSize;
								state.secondColumn = (state.secondColumn + gridSize - 1) % gridSize;
								int firstIndex = state.firstRow * gridSize + state.firstColumn;
								int secondIndex = state.secondRow * gridSize + state.secondColumn;
								decoded[state.index] = table[firstIndex];
								decoded[state.index + 1] = table[secondIndex];
								counter = $10 + 41;
								$11 = counter % 128;
								int parity = counter % 2;
							}
						}
						state.index += 2;
					}
				}
				int counter = $11 + 63;
				$10 = counter % 128;
				int parity = counter % 2;
				for (int index = 0; index < length; index++) {
					decoded[index] ^= 0x359a;
				}
				result[0] = new String(decoded);
				return;
			}
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
	/**
	 * Returns the title of the underlying <code>TextBundle</code>. 
	 * 
	 * @param locale Locale of the requested title.
	 * 
	 * @return The requested title, in the preferred requested language (according the locale).
	 * 
	 * @throws MissingEntryException If requested entry does not exist.
	 */
	public String getTitle(Locale locale) throws MissingEntryException
	{
		int remainder = 2 % 2;
		int counter = JCERSAPublicKey + 41;
		CipherOutputStream = counter % 128;
		int parity = counter % 2;
		char[] encoded = {};
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		byte shift = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 105);
		int length = 5 - View.MeasureSpec.getMode(0);
		Object[] result = new Object[1];
		a(encoded, shift, length, result);
		String entry = getEntry(((String) result[0]).intern(), locale, TimeZone.getDefault());
		int nextCounter = CipherOutputStream + 57;
		JCERSAPublicKey = nextCounter % 128;
		if (nextCounter % 2 != 0) {
			throw null;
		}
		return entry;
	}

	/**
	 * Returns the title of the underlying <code>TextBundle</code>. 
	 * 
	 * @param locale Locale of the requested title.
	 * 
	 * @param tz The timezone according to which the parameters should be localized.
	 * 
	 * @return The requested title, in the preferred requested language (according the locale).
	 * 
	 * @throws MissingEntryException If requested entry does not exist.
	 */
	public String getTitle(Locale locale, TimeZone tz) throws MissingEntryException
	{
		int remainder = 2 % 2;
		int counter = JCERSAPublicKey + 39;
		CipherOutputStream = counter % 128;
		int parity = counter % 2;
		char[] encoded = {};
		byte shift = (byte) (TextUtils.getTrimmedLength("") + 105);
		int length = MotionEvent.axisFromString("") + 6;
		Object[] result = new Object[1];
		a(encoded, shift, length, result);
		String entry = getEntry(((String) result[0]).intern(), locale, tz);
		int nextCounter = CipherOutputStream + 19;
		JCERSAPublicKey = nextCounter % 128;
		if (nextCounter % 2 != 0) {
			((Object) null).hashCode();
			throw null;
		}
		return entry;
	}

	/**
	 * Builds a method name from the bytes of <code>$$a</code> and stores it in
	 * <code>result[0]</code>.
	 */
	private static void b(int size, short base, short position, Object[] result)
	{
		int value = 109 - base * 6;
		byte[] data = $$a;
		int index = 4 - position * 3;
		int last = size * 4;
		byte[] bytes = new byte[last + 1];
		int written = -1;
		if (data == null) {
			int next = index;
			next++;
			value += -index;
			index = next;
			written = -1;
		}
		while (true) {
			written++;
			bytes[written] = (byte) value;
			if (written == last) {
				result[0] = new String(bytes, 0);
				return;
			}
			byte delta = data[index];
			index++;
			value += -delta;
		}
	}

	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		throw (T) thrown;
	}

}
