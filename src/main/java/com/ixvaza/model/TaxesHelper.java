/*
 * Converts tax lists to and from JSON text: obtainTaxesFrom parses an array string and hands each
 * element's text to obtainTaxFrom, and getStringFrom writes each tax's percentage into a one-key
 * object of a new array. The JSON keys, the name prefix and suffix, and the names of methods
 * invoked on caught exceptions are produced at run time by decodeText and decodeName. Both combine
 * a seed with a static key and call helper methods that are looked up through ReflectionCache and
 * cached by integer id. The counters flowState, flowCount, decodeState and decodeCount are shared
 * by all methods and are updated as values mod 128 as the code runs.
 */
package com.ixvaza.model;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.ArrayList;

import o.BundleKeys;
import support.CharArrayDecoder;
import support.ReflectionCache;
import support.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaxesHelper {

	/**
	 * Key mixed into decodeName; initNameKey sets it from the static initializer, so it is ready
	 * before any public method runs.
	 */
	private static long nameKey;
	/**
	 * Key mixed into decodeText, where it is XORed with a constant onto each decoded value; set by
	 * initTextKey.
	 */
	private static long textKey;
	/**
	 * Source of the deltas that buildLookupName subtracts; the calls in this class never read it,
	 * because each asks for a one-byte name.
	 */
	private static final byte[] LOOKUP_BYTES = {};
	private static final int LOOKUP_SEED;
	/**
	 * decodeCount and decodeState are changed only inside decodeText, each becoming the other plus
	 * a constant, mod 128.
	 */
	private static int decodeCount;
	private static int decodeState;
	/**
	 * flowCount and flowState are changed by the public methods and by this initializer in the
	 * same way.
	 */
	private static int flowCount;
	private static int flowState;

	static {
		LOOKUP_SEED = 232;
		decodeCount = 0;
		decodeState = 1;
		flowCount = 0;
		flowState = 1;
		// The keys are assigned here because static initialization finishes before any static
		// method runs, and the decoders read them.
		initNameKey();
		initTextKey();
		android.os.Process.myTid();
		int next = flowState + 7;
		flowCount = next % 128;
		int parity = next % 2;
	}

	/**
	 * Builds one Tax per array element, in array order, and an empty array yields an empty list.
	 * If the text is not an array, a method named by decodeName is invoked on that exception and
	 * an empty list is returned. Exceptions raised by that reflective call are unwrapped to their
	 * cause and escape unchecked through rethrow.
	 */
	public static ArrayList<Tax> obtainTaxesFrom(String taxesStr) {
		try {
			int zero = 2 % 2;
			ArrayList<Tax> taxes = new ArrayList<>();
			Exception error;
			parse: {
				JSONArray json;
				int index;
				try {
					json = new JSONArray(taxesStr);
					index = 0;
				} catch (Exception caught) {
					error = caught;
					break parse;
				}
				while (true) {
					try {
						if (index >= json.length()) {
							return taxes;
						}
					} catch (Exception caught) {
						error = caught;
						break;
					}
					int next = flowState + 111;
					flowCount = next % 128;
					int parity = next % 2;
					// Each element is serialized again with toString and parsed a second time by
					// obtainTaxFrom; on the even-parity branch the tax is added and the item is
					// done.
					item: {
						Exception itemError;
						failed: {
							try {
								if (parity == 0) {
									taxes.add(obtainTaxFrom(json.getJSONObject(index).toString()));
									break item;
								}
								taxes.add(obtainTaxFrom(json.getJSONObject(index).toString()));
							} catch (Exception caught) {
								// An element that fails, such as one that is not an object or
								// lacks a key, is not added; its exception goes to the reporting
								// step below, and the loop then moves on to the next index.
								itemError = caught;
								break failed;
							}
							try {
								try {
									throw null;
								} catch (Exception caught) {
									itemError = caught;
								}
							} catch (Throwable caught) {
								throw caught;
							}
						}
						// reports the item's error through a method looked up on Throwable
						try {
							int nameSeed = ViewConfiguration.getKeyRepeatDelay() >> 16;
							char[] encoded = {};
							Object[] decoded = new Object[1];
							decodeName(nameSeed, encoded, decoded);
							// A null parameter-type array makes getMethod look up a no-argument
							// public method, and invoke wraps whatever that method throws in
							// InvocationTargetException, which is why the cause is unwrapped
							// below.
							Throwable.class.getMethod((String) decoded[0], null).invoke(itemError, null);
						} catch (Throwable reflectionError) {
							try {
								Throwable cause = reflectionError.getCause();
								if (cause != null) {
									throw cause;
								}
								throw reflectionError;
							} catch (Exception reportError) {
								// If reporting an item's error fails, the loop stops here and that
								// failure is itself reported below before the partial list is
								// returned.
								error = reportError;
								break;
							}
						}
						int after = flowState + 39;
						flowCount = after % 128;
						int afterParity = after % 2;
					}
					index++;
					int step = flowCount + 5;
					flowState = step % 128;
					int stepParity = step % 2;
				}
			}
			try {
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
				// The seed is 1 minus the sign of the zoom controls timeout, so a positive timeout
				// gives 0.
				int nameSeed = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
				char[] encoded = {};
				Object[] decoded = new Object[1];
				decodeName(nameSeed, encoded, decoded);
				Throwable.class.getMethod((String) decoded[0], null).invoke(error, null);
				return taxes;
			} catch (Throwable reflectionError) {
				Throwable cause = reflectionError.getCause();
				if (cause != null) {
					throw cause;
				}
				throw reflectionError;
			}
		} catch (Throwable thrown) {
			// rethrow lets checked throwables leave a method that declares none.
			throw rethrow(thrown);
		}
	}

	/**
	 * Reads two doubles under keys decoded at run time. The first becomes the value of a new Tax
	 * of type PERCENTAGE. The second is scaled by 100, truncated to int, and placed between a
	 * decoded prefix and suffix to form the name. A missing key or non-numeric value makes
	 * getDouble throw JSONException to the caller.
	 */
	public static Tax obtainTaxFrom(String taxStr) throws JSONException {
		int zero = 2 % 2;
		JSONObject json = new JSONObject(taxStr);
		BundleKeys.AmountType type = BundleKeys.TipType.PERCENTAGE;
		int valueKeySeed = TextUtils.indexOf("", "") + 50683;
		char[] valueKeyChars = {};
		Object[] valueKey = new Object[1];
		decodeText(valueKeySeed, valueKeyChars, valueKey);
		double value = json.getDouble(((String) valueKey[0]).intern());
		Tax tax = new Tax(type, value);
		float scrollFriction = ViewConfiguration.getScrollFriction();
		// The seed is 50684 minus the sign of the scroll friction, so a positive friction gives
		// 50683.
		int nameValueKeySeed = 50684 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
		char[] nameValueKeyChars = {};
		Object[] nameValueKey = new Object[1];
		decodeText(nameValueKeySeed, nameValueKeyChars, nameValueKey);
		double nameValue = json.getDouble(((String) nameValueKey[0]).intern());
		StringBuilder builder = new StringBuilder();
		int prefixSeed = TextUtils.indexOf("", '0', 0) + 40010;
		char[] prefixChars = {};
		Object[] prefix = new Object[1];
		decodeText(prefixSeed, prefixChars, prefix);
		StringBuilder named = builder.append(((String) prefix[0]).intern())
				.append(Integer.toString((int) (nameValue * 100.0)));
		float maxVolume = AudioTrack.getMaxVolume();
		// The seed is the sign of the maximum volume plus 38112, so 38113 when that volume is
		// positive.
		int suffixSeed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 38112;
		char[] suffixChars = { '\ua705' };
		Object[] suffix = new Object[1];
		decodeText(suffixSeed, suffixChars, suffix);
		tax.setName(named.append(((String) suffix[0]).intern()).toString());
		int next = flowState + 101;
		flowCount = next % 128;
		int parity = next % 2;
		return tax;
	}

	/**
	 * Writes taxes in list order, and an empty list gives an empty JSON array text. If building an
	 * entry throws, a decoded method is invoked on the exception and that tax is left out, because
	 * json.put was not reached. Only a failure of that reflective call stops the method, and it is
	 * rethrown unchecked.
	 */
	public static String getStringFrom(ArrayList<Tax> taxes) {
		try {
			int zero = 2 % 2;
			JSONArray json = new JSONArray();
			for (Tax tax : taxes) {
				JSONObject taxJson = new JSONObject();
				try {
					long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
					// 50684 minus the sign of the realtime clock, which is 50683 once the clock is
					// positive.
					int keySeed = 50684 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
					char[] keyChars = {};
					Object[] key = new Object[1];
					decodeText(keySeed, keyChars, key);
					taxJson.put(((String) key[0]).intern(), tax.getPercentage());
					json.put(taxJson);
				} catch (Exception e) {
					try {
						int nameSeed = KeyEvent.getMaxKeyCode() >> 16;
						char[] encoded = {};
						Object[] decoded = new Object[1];
						decodeName(nameSeed, encoded, decoded);
						Throwable.class.getMethod((String) decoded[0], null).invoke(e, null);
						continue;
					} catch (Throwable reflectionError) {
						Throwable cause = reflectionError.getCause();
						if (cause != null) {
							throw cause;
						}
						throw reflectionError;
					}
				}
				int next = flowState + 49;
				flowCount = next % 128;
				int parity = next % 2;
			}
			return json.toString();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * CharArrayDecoder.decode expands encoded using the seed and a key derived from nameKey. Each
	 * character from index 4 onward is replaced by the char a cached method computes from three
	 * values: that character XORed with one of the first four, the index minus 4, and nameKey. The
	 * loop ends only when the second cached call moves decoder.index to the array length, since
	 * nothing else here changes it.
	 */
	private static void decodeName(int seed, char[] encoded, Object[] result) {
		try {
			CharArrayDecoder decoder = new CharArrayDecoder();
			char[] chars = CharArrayDecoder.decode(TaxesHelper.nameKey
					^ 0x6b41b274e570c68dL, encoded, seed);
			decoder.index = 4;
			while (decoder.index < chars.length) {
				decoder.previousIndex = decoder.index - 4;
				int position = decoder.index;
				long mixed = chars[decoder.index] ^ chars[decoder.index % 4];
				long previous = decoder.previousIndex;
				long key = TaxesHelper.nameKey;
				Throwable error;
				failed: {
					char charValue;
					try {
						Object[] args = new Object[3];
						args[2] = key;
						args[1] = previous;
						args[0] = mixed;
						// Methods are cached in ReflectionCache.methodCache under fixed integer
						// ids, so the class lookup and name building run only on the first miss.
						Object cached = ReflectionCache.methodCache.get(-1235113930);
						if (cached == null) {
							int classSeed = (ViewConfiguration.getTouchSlop() >> 8) + 4;
							long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
							Class cls = (Class) ReflectionCache.findClass(classSeed,
									(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1434,
									(char) View.MeasureSpec.getSize(0));
							byte zeroByte = (byte) 0;
							Object[] methodName = new Object[1];
							buildLookupName(zeroByte, (byte) (zeroByte | 0xb), zeroByte, methodName);
							cached = cls.getMethod((String) methodName[0], long.class, long.class, long.class);
							ReflectionCache.methodCache.put(-1235113930, cached);
						}
						charValue = (Character) ((Method) cached).invoke(null, args);
					} catch (Throwable caught) {
						error = caught;
						break failed;
					}
					chars[position] = charValue;
					try {
						Object[] args = { decoder, decoder };
						Object cached = ReflectionCache.methodCache.get(234402381);
						if (cached == null) {
							int classSeed = 9 - (ViewConfiguration.getJumpTapTimeout() >> 16);
							long elapsedRealtime = SystemClock.elapsedRealtime();
							cached = ((Class) ReflectionCache.findClass(classSeed,
									175 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
									(char) (Color.alpha(0) + 725))).getMethod("", Object.class, Object.class);
							ReflectionCache.methodCache.put(234402381, cached);
						}
						((Method) cached).invoke(null, args);
						continue;
					} catch (Throwable caught) {
						error = caught;
					}
				}
				// Reached only when a reflective call failed; the wrapped cause is thrown in its
				// place so callers see the original exception.
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			}
			// Characters 0 to 3 were mixing keys and are left out; chars needs at least four
			// elements, or this constructor throws.
			result[0] = new String(chars, 4, chars.length - 4);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Decode the characters using the given key.
	 */
	private static void decodeText(int key, char[] encoded, Object[] result) {
		// Runs two passes over encoded. The first stores, per character, a long from a cached call
		// XORed with textKey and a constant. The second narrows each long to a char and builds
		// result[0]. The key reaches the cached helpers only through decoder.key, and each pass
		// depends on the second helper to advance decoder.index.
		try {
			int zero = 2 % 2;
			StringDecoder decoder = new StringDecoder();
			decoder.key = key;
			int length = encoded.length;
			long[] values = new long[length];
			decoder.index = 0;
			int next = decodeState + 93;
			decodeCount = next % 128;
			if (next % 2 != 0) {
				int one = 3 / 3;
			}
			Throwable error;
			while (true) {
				// The first pass is complete once every character has a value, and the index is
				// reset for the second pass.
				if (decoder.index >= encoded.length) {
					char[] chars = new char[length];
					decoder.index = 0;
					while (true) {
						if (decoder.index >= encoded.length) {
							result[0] = new String(chars);
							return;
						}
						int step = decodeCount + 91;
						decodeState = step % 128;
						if (step % 2 == 0) {
							// The (char) cast keeps only the low 16 bits of the stored long.
							chars[decoder.index] = (char) (int) values[decoder.index];
							try {
								Object[] args = { decoder, decoder };
								Object cached = ReflectionCache.methodCache.get(-1484494165);
								if (cached == null) {
									int classSeed = 4 - TextUtils.indexOf("", "", 0);
									float minVolume = AudioTrack.getMinVolume();
									Class cls = (Class) ReflectionCache.findClass(classSeed,
											(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1600,
											(char) Color.argb(0, 0, 0, 0));
									byte zeroByte = (byte) 0;
									byte oneByte = (byte) (zeroByte + 1);
									Object[] methodName = new Object[1];
									buildLookupName(zeroByte, oneByte, (byte) (oneByte - 1), methodName);
									cached = cls.getMethod((String) methodName[0], Object.class, Object.class);
									ReflectionCache.methodCache.put(-1484494165, cached);
								}
								((Method) cached).invoke(null, args);
							} catch (Throwable caught) {
								error = caught;
								break;
							}
							int trap = 28 / 0;
							continue;
						}
						chars[decoder.index] = (char) (int) values[decoder.index];
						try {
							Object[] args = { decoder, decoder };
							Object cached = ReflectionCache.methodCache.get(-1484494165);
							if (cached == null) {
								float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
								Class cls = (Class) ReflectionCache.findClass((complexToFraction
										> 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 4,
										1600 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
										(char) (-1 - TextUtils.indexOf("", '0', 0)));
								byte zeroByte = (byte) 0;
								byte oneByte = (byte) (zeroByte + 1);
								Object[] methodName = new Object[1];
								buildLookupName(zeroByte, oneByte, (byte) (oneByte - 1), methodName);
								cached = cls.getMethod((String) methodName[0], Object.class, Object.class);
								ReflectionCache.methodCache.put(-1484494165, cached);
							}
							((Method) cached).invoke(null, args);
						} catch (Throwable caught) {
							error = caught;
							break;
						}
					}
					// Reached only after a failed call in the second pass, so control falls
					// through to the error handling below.
					break;
				}
				int position = decoder.index;
				char current = encoded[decoder.index];
				long decodedValue;
				try {
					Object[] args = new Object[3];
					args[2] = decoder;
					args[1] = decoder;
					args[0] = (int) current;
					Object cached = ReflectionCache.methodCache.get(-524510709);
					if (cached == null) {
						int classSeed = 4 - KeyEvent.keyCodeFromString("");
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						Class cls = (Class) ReflectionCache.findClass(classSeed,
								1438 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
								(char) View.resolveSizeAndState(0, 0, 0));
						byte zeroByte = (byte) 0;
						byte sameByte = (byte) zeroByte;
						Object[] methodName = new Object[1];
						buildLookupName(zeroByte, sameByte, (byte) sameByte, methodName);
						cached = cls.getMethod((String) methodName[0], int.class, Object.class, Object.class);
						ReflectionCache.methodCache.put(-524510709, cached);
					}
					decodedValue = (Long) ((Method) cached).invoke(null, args);
				} catch (Throwable caught) {
					error = caught;
					break;
				}
				// The extra constant is XORed with textKey before the result is applied, so the
				// helper's value is combined with a single derived key.
				values[position] = decodedValue ^ (TaxesHelper.textKey ^ 0x59298fe33e296edfL);
				try {
					Object[] args = { decoder, decoder };
					Object cached = ReflectionCache.methodCache.get(-1484494165);
					if (cached == null) {
						int classSeed = 4 - KeyEvent.keyCodeFromString("");
						int classOffset = 1599 - TextUtils.lastIndexOf("", '0', 0);
						float maxVolume = AudioTrack.getMaxVolume();
						Class cls = (Class) ReflectionCache.findClass(classSeed, classOffset,
								(char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1));
						byte zeroByte = (byte) 0;
						byte oneByte = (byte) (zeroByte + 1);
						Object[] methodName = new Object[1];
						buildLookupName(zeroByte, oneByte, (byte) (oneByte - 1), methodName);
						cached = cls.getMethod((String) methodName[0], Object.class, Object.class);
						ReflectionCache.methodCache.put(-1484494165, cached);
					}
					((Method) cached).invoke(null, args);
					// The character was processed and the index advanced, so the first pass
					// continues; a failure instead drops to the break below.
					continue;
				} catch (Throwable caught) {
					error = caught;
				}
				break;
			}
			// As in decodeName, the wrapped cause is thrown so the caller sees the helper's own
			// exception.
			Throwable cause = error.getCause();
			if (cause != null) {
				throw cause;
			}
			throw error;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	static void initNameKey() {
		nameKey = -1659827486277446287L;
	}

	static void initTextKey() {
		textKey = 1170264417408829951L;
	}

	/**
	 * The length is 1 - 2 * lengthSeed, the first byte is valueSeed * 2 + 100, and each further
	 * byte subtracts the next LOOKUP_BYTES entry, starting at index 4 - 3 * offsetSeed. Every call
	 * here passes lengthSeed 0, so exactly one byte is written and the loop returns before reading
	 * the table. For example, valueSeed 11 gives 122.
	 */
	private static void buildLookupName(int offsetSeed, int valueSeed, byte lengthSeed, Object[] result) {
		int offset = 4 - offsetSeed * 3;
		byte[] source = LOOKUP_BYTES;
		int value = valueSeed * 2 + 100;
		int doubled = lengthSeed * 2;
		byte[] bytes = new byte[1 - doubled];
		int last = 0 - doubled;
		int position = -1;
		if (source == null) {
			int nextOffset = offset;
			nextOffset++;
			position = -1;
			value = -offset + last;
			offset = nextOffset;
		}
		while (true) {
			position++;
			bytes[position] = (byte) value;
			if (position == last) {
				result[0] = new String(bytes, 0);
				return;
			}
			byte delta = source[offset];
			offset++;
			value = -delta + value;
		}
	}

	// Throws the given throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
