/*
 * Keeps one process-wide cache of the device location, fed by a LocationManager and one
 * LocationListener that are created on the first call that passes a Context. updateLocation
 * registers that listener with up to two providers. Each fix it receives overwrites the cache
 * through setLastLocation, and getLastKnownLocation returns the cache only while the fix is at
 * most 600 seconds old. removeUpdates detaches the listener, and isGpsEnabled reports whether
 * either provider is on. Provider names and log text are built at run time by decode and
 * decodeMessage, which pass each character through static methods found by reflection and cached
 * in ReflectionCache.
 */
package com.ixvaza.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.PairCipherState;
import support.ReflectionCache;
import o.RotationCipherState;

/**
 * Utilitaria para obtener la ubicación del dispositivo
 */
@Deprecated
public class LocationUtils {
	
	// last know location
	private static Location lastLocation;
	
	// location manager
	private static LocationManager locationManager;
	
	// listener
	private static LocationListener locationListener;

	// datos cifrados de los nombres de métodos
	private static final byte[] log = {};

	// claves del descifrado de cadenas
	private static char keyCharA = '\u87b8';
	/**
	 * keyCharA to keyCharD are read only by decodeString: B and D are XORed into the mix term, and
	 * C and A are passed as the last argument of the reflected round call.
	 */
	private static char keyCharB = '\u6e39';
	private static char keyCharC = '\ua1fd';
	private static char keyCharD = '\u128e';
	
	/**
	 * Only the first call uses context; later calls return the stored manager whatever context
	 * they pass, so the first call needs a non-null Context that yields a LocationManager.
	 */
	private static LocationManager getLocationManager(Context context) {

		// The null check makes this block run once, so seeding lastLocation and creating the
		// listener both happen only on first use.
		if (locationManager == null) {
			
			// inicializa manager 
			locationManager = (LocationManager) context.getSystemService(decode((ViewConfiguration.getKeyRepeatDelay() >> 16) + 8, new char[] {}).intern());

			// Seeds the cache from the first provider only if that provider is listed;
			// TextUtils.indexOf on an empty string returns -1, so the length passed is 2 - (-1) =
			// 3.
			if (locationManager.getAllProviders().contains(decode(2 - TextUtils.indexOf("", '0', 0), new char[] {}).intern()))
				lastLocation = locationManager.getLastKnownLocation(decode(3 - TextUtils.indexOf("", "", 0, 0), new char[] {}).intern());
			
			// The second provider is asked only when the first gave no fix; PointF.length(0, 0) is
			// 0, so the ternary yields 0 and the length is 7.
			if (lastLocation == null && locationManager.getAllProviders().contains(decode(7 - (PointF.length(0.0F, 0.0F) > 0.0F ? 1 : PointF.length(0.0F, 0.0F) == 0.0F ? 0 : -1), new char[] {}).intern()))
				lastLocation = locationManager.getLastKnownLocation(decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 7, new char[] {}).intern());
			
			// One listener instance serves both providers, so a single removeUpdates call in
			// removeUpdates detaches it from both.
			locationListener = new LocationListener() {
				// datos cifrados de los nombres de métodos
				private static final byte[] methodNameBytes = {};

				// clave del descifrado de los mensajes
				private static int messageKey = 1640644263;

				// Status changes are ignored.
				@Override
				public final void onStatusChanged(String provider, int status, Bundle extras) {
				}
				@Override
				public final void onProviderEnabled(String provider) {
					long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					// The provider argument is not used; the method only logs a fixed tag and
					// message at debug level.
					String tag = decodeMessage(17 - TextUtils.indexOf("", "", 0, 0), 223 - android.os.Process.getGidForName(""), true, Long.signum(globalActionKeyTimeout) + 3, new char[] {}).intern();
					Log.d(tag, decodeMessage(13 - (android.os.Process.myPid() >> 22), 219 - Long.signum(SystemClock.uptimeMillis()), false, 9 - KeyEvent.normalizeMetaState(0), new char[] {}).intern());
				}
				@Override
				public final void onProviderDisabled(String provider) {
					String tag = decodeMessage(17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), TextUtils.lastIndexOf("", '0', 0, 0) + 225, true, Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 3, new char[] {}).intern();
					float scrollFriction = ViewConfiguration.getScrollFriction();
					// Color.argb(0, 0, 0, 0) is 0, so the message length here is 11.
					Log.d(tag, decodeMessage(Color.argb(0, 0, 0, 0) + 11, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 216, false, 6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), new char[] {}).intern());
				}
				@Override
				public final void onLocationChanged(Location location) {
					// The new fix is stored before any log string is decoded, so the cache is
					// updated first.
					setLastLocation(location);
					String tag = decodeMessage(17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 224 - (ViewConfiguration.getWindowTouchSlop() >> 8), true, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4, new char[] {}).intern();
					// View.getDefaultSize(0, 0) and View.combineMeasuredStates(0, 0) are both 0,
					// giving length 18 and rotation 2.
					Log.d(tag, decodeMessage(View.getDefaultSize(0, 0) + 18, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 218, true, View.combineMeasuredStates(0, 0) + 2, new char[] {}).intern());
				}

				// Returns the string that decodeMessageInto leaves in a one-element array.
				private static String decodeMessage(int length, int offset, boolean reverse, int rotation, char[] data) {
					Object[] result = new Object[1];
					decodeMessageInto(length, offset, reverse, rotation, data, result);
					return (String) result[0];
				}

				// Descifra un mensaje: desplaza cada carácter, lo transforma por reflexión,
				// y opcionalmente rota e invierte el resultado
				private static void decodeMessageInto(int length, int offset, boolean reverse, int rotation, char[] data,
						Object[] out) {
					// Any throwable, checked or not, reaches the outer catch and leaves through
					// sneakyThrow without being declared.
					try {
						RotationCipherState state = new RotationCipherState();
						char[] chars = new char[length];
						state.index = 0;
						// Nothing in this loop body changes state.index directly; the loop relies
						// on the reflected call with (state, state) to advance it.
						while (state.index < length) {
							state.current = data[state.index];
							// Each input char is first shifted by offset, and the cast keeps only
							// the low 16 bits of the sum.
							chars[state.index] = (char) (offset + state.current);
							int position = state.index;
							char shifted = chars[position];
							int key = messageKey;
							try {
								Object[] args = new Object[2];
								args[1] = key;
								args[0] = (int) shifted;
								// The Method is looked up once per cache key; later characters
								// skip findClass and getMethod.
								Object method = ReflectionCache.methodCache.get(-697320721);
								if (method == null) {
									Class cipherClass = (Class) ReflectionCache.findClass(4
											- (ViewConfiguration.getMaximumFlingVelocity() >> 16),
											303 - KeyEvent.keyCodeFromString(""), (char) TextUtils.indexOf("", ""));
									byte zero = (byte) 0;
									byte minusOne = (byte) (zero - 1);
									Object[] name = new Object[1];
									// With count 0, decodeListenerMethodName writes one byte taken
									// from seed and returns without reading methodNameBytes.
									decodeListenerMethodName(zero, minusOne, (byte) -minusOne, name);
									method = cipherClass.getMethod((String) name[0], int.class, int.class);
									ReflectionCache.methodCache.put(-697320721, method);
								}
								// The reflected static method gets the shifted char and messageKey
								// as ints, and its Character result replaces that slot.
								chars[position] = (Character) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								// Method.invoke wraps what the target throws, so rethrowing the
								// cause surfaces the original exception; a throwable with no cause
								// is rethrown unchanged.
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
							try {
								Object[] args = {state, state};
								// The same cache key is used in the reverse loop, so whichever
								// loop runs first fills the cache for both.
								Object method = ReflectionCache.methodCache.get(-1901586004);
								if (method == null) {
									Class cipherClass = (Class) ReflectionCache.findClass(TextUtils.indexOf("",
											'0', 0) + 40, 407 - Color.alpha(0),
											(char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
									byte zero = (byte) 0;
									byte minusOne = (byte) (zero - 1);
									Object[] name = new Object[1];
									decodeListenerMethodName(zero, minusOne, (byte) (minusOne + 1), name);
									method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
									ReflectionCache.methodCache.put(-1901586004, method);
								}
								((Method) method).invoke(null, args);
							} catch (Throwable e) {
								Throwable cause = e.getCause();
								if (cause != null) {
									throw cause;
								}
								throw e;
							}
						}
						// Rotates left by rotation: with length 5 and rotation 2, "abcde" becomes
						// "cdeab", because copy[0..1] moves to the end and copy[2..4] to the
						// front. A rotation larger than length makes arraycopy throw.
						if (rotation > 0) {
							state.rotation = rotation;
							char[] copy = new char[length];
							System.arraycopy(chars, 0, copy, 0, length);
							System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
							System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
						}
						// Reversal runs after rotation, so "cdeab" from the example above ends as
						// "baedc".
						if (reverse) {
							char[] reversed = new char[length];
							state.index = 0;
							while (state.index < length) {
								reversed[state.index] = chars[length - state.index - 1];
								try {
									Object[] args = {state, state};
									Object method = ReflectionCache.methodCache.get(-1901586004);
									if (method == null) {
										int classLength = (ViewConfiguration.getTapTimeout() >> 16) + 39;
										int classOffset = TextUtils.getOffsetBefore("", 0) + 407;
										float length0 = PointF.length(0.0F, 0.0F);
										Class cipherClass = (Class) ReflectionCache.findClass(classLength, classOffset,
												(char) (length0 > 0.0F ? 1 : length0 == 0.0F ? 0 : -1));
										byte zero = (byte) 0;
										byte minusOne = (byte) (zero - 1);
										Object[] name = new Object[1];
										decodeListenerMethodName(zero, minusOne, (byte) (minusOne + 1), name);
										method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
										ReflectionCache.methodCache.put(-1901586004, method);
									}
									((Method) method).invoke(null, args);
								} catch (Throwable e) {
									Throwable cause = e.getCause();
									if (cause != null) {
										throw cause;
									}
									throw e;
								}
							}
							chars = reversed;
						}
						out[0] = new String(chars);
					} catch (Throwable thrown) {
						throw sneakyThrow(thrown);
					}
				}

				// Arma el nombre de un método a partir de los bytes cifrados
				private static void decodeListenerMethodName(byte count, int start, byte seed, Object[] out) {
					// The first output byte is 73 - seed; with count 0 this byte is the whole
					// name, so seed alone chooses which method is found.
					int value = 73 - seed;
					int position = start + 4;
					// size is count * 3 + 1, so count 0 gives one byte, and the loop returns on
					// its first pass.
					int size = count * 3 + 1;
					byte[] source = methodNameBytes;
					byte[] bytes = new byte[size];
					int written;
					if (source == null) {
						written = 0;
						value = position + -value;
					} else {
						written = 0;
					}
					while (true) {
						position++;
						int next = written + 1;
						bytes[written] = (byte) value;
						if (next == size) {
							// new String(bytes, 0) uses 0 as the high byte, so each char equals
							// its byte taken as unsigned 0 to 255.
							out[0] = new String(bytes, 0);
							return;
						}
						// Each later byte subtracts the next table delta; position is incremented
						// first, so the first read is at start + 5.
						byte delta = source[position];
						written = next;
						value += -delta;
					}
				}
			};
		}
		
		return locationManager;
	}
	
	private static LocationListener getLocationListener(){
		return locationListener;
	}
	
	/**
	 * Devuelve la última ubicación conocida (~ 10 minutos)
	 *  
	 * @return Location
	 */
	public static Location getLastKnownLocation() {

		if (lastLocation != null) {
			// Age is the wall clock minus the fix time, so a fix stamped in the future gives a
			// negative age and is kept.
			long timeSinceUpdate = System.currentTimeMillis() - lastLocation.getTime();
			// Integer division drops the milliseconds: an age of 600999 ms gives 600 and is kept,
			// while 601000 ms gives 601 and clears the cache.
			if (timeSinceUpdate / 1000 > 600){
				// Clearing lasts: the method returns null until the listener delivers a newer fix.
				lastLocation = null;
			}
		}
		return LocationUtils.lastLocation;
	}
	
	/**
	 * Solicita a los providers una actualización de la ubicación del dispositivo
	 * 
	 * @param context
	 * @param minTimeBetweenUpdates
	 *            en milisegundos
	 * @param minDistanceBetweenUpdates
	 *            en metros
	 */
	public static void updateLocation(Context context, long minTimeBetweenUpdates, float minDistanceBetweenUpdates) {

		// View.MeasureSpec.makeMeasureSpec(0, 0) is 0, so the length is 7. Each provider is
		// registered only if it is listed, because LocationManager rejects an unknown provider
		// name.
		if (getLocationManager(context).getAllProviders().contains(decode(7 + View.MeasureSpec.makeMeasureSpec(0, 0), new char[] {}).intern())) {
			
			getLocationManager(context).requestLocationUpdates(decode(7 - (ViewConfiguration.getScrollBarSize() >> 8), new char[] {}).intern(), minTimeBetweenUpdates, minDistanceBetweenUpdates, getLocationListener());
		}
		
		if (getLocationManager(context).getAllProviders().contains(decode(3 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), new char[] {}).intern())) {
			// AndroidCharacter.getMirror('0') returns '0' (48), since a digit has no mirror, so
			// the length is 51 - 48 = 3.
			getLocationManager(context).requestLocationUpdates(decode(51 - AndroidCharacter.getMirror('0'), new char[] {}).intern(), minTimeBetweenUpdates, minDistanceBetweenUpdates, getLocationListener());
		}
	}

	/**
	 * Remueve las actualizaciones del listener
	 */
	public static void removeUpdates() {
		// Does nothing before the first getLocationManager call; the listener stays in its field,
		// so updateLocation can register it again later.
		if (locationManager != null && locationListener != null)
			locationManager.removeUpdates(locationListener);
	}
	
	public static boolean isGpsEnabled(Context context) {
		// True when either provider is enabled; Color.rgb(0, 0, 0) is 0xFF000000, which is
		// -16777216, so the second length is 16777223 - 16777216 = 7.
		return getLocationManager(context).isProviderEnabled(decode(2 - MotionEvent.axisFromString(""), new char[] {}).intern()) || 
				getLocationManager(context).isProviderEnabled(decode(16777223 + Color.rgb(0, 0, 0), new char[] {}).intern());
	}

	/**
	 * Actualiza la última ubicación conocida
	 * 
	 * @param LastKnowLocation
	 */
	static void setLastLocation(Location LastKnowLocation) {
		// Overwrites the cache with no checks, even with null or with a fix older than the current
		// one.
		LocationUtils.lastLocation = LastKnowLocation;
	}

	/**
	 * Returns the string that decodeString leaves in a one-element array.
	 */
	private static String decode(int length, char[] data) {
		Object[] result = new Object[1];
		decodeString(length, data, result);
		return (String) result[0];
	}

	// Descifra una cadena de a pares de caracteres, 16 rondas por par
	private static void decodeString(int length, char[] data, Object[] out) {
		try {
			PairCipherState state = new PairCipherState();
			// result is sized to data, and the output is cut to length at the end, so length must
			// not exceed data.length.
			char[] result = new char[data.length];
			state.index = 0;
			char[] pair = new char[2];
			while (state.index < data.length) {
				pair[0] = data[state.index];
				// Characters are read in pairs, so data must have an even length or data[index +
				// 1] goes past the end.
				pair[1] = data[state.index + 1];
				// sum starts at 58224 and falls by 40503 after each of the 16 rounds: 17721 after
				// the first round, then -22782 after the second, so it goes negative.
				int sum = 58224;
				for (int round = 0; round < 16; round++) {
					char high = pair[1];
					char low = pair[0];
					// By operator precedence this is (low + sum) ^ ((low << 4) + k), where k keeps
					// only the low 16 bits of the key XOR.
					int mixed = low + sum ^ (low << 4) + (char) (int) (keyCharB ^ 0x82521d3608fd4743L);
					int shifted = low >>> 5;
					char firstKey = keyCharC;
					char newHigh;
					try {
						Object[] args = new Object[4];
						args[3] = (int) firstKey;
						args[2] = shifted;
						args[1] = mixed;
						args[0] = (int) high;
						Object method = ReflectionCache.methodCache.get(-1727891620);
						if (method == null) {
							Class cipherClass = (Class) ReflectionCache.findClass(ExpandableListView.getPackedPositionType(0L)
									+ 13, 1501 - TextUtils.getOffsetBefore("", 0),
									(char) TextUtils.indexOf("", ""));
							byte zero = (byte) 0;
							Object[] name = new Object[1];
							decodeMethodName(zero, zero, zero, name);
							method = cipherClass.getMethod((String) name[0], int.class, int.class, int.class,
									int.class);
							ReflectionCache.methodCache.put(-1727891620, method);
						}
						newHigh = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					// The high half is replaced first, and the low half's update below reads this
					// new value, so the two steps cannot swap.
					pair[1] = newHigh;
					char lowValue = pair[0];
					int mixedHigh = newHigh + sum
							^ (newHigh << 4) + (char) (int) (keyCharD ^ 0x82521d3608fd4743L);
					int shiftedHigh = newHigh >>> 5;
					char secondKey = keyCharA;
					char newLow;
					try {
						Object[] args = new Object[4];
						args[3] = (int) secondKey;
						args[2] = shiftedHigh;
						args[1] = mixedHigh;
						args[0] = (int) lowValue;
						Object method = ReflectionCache.methodCache.get(-1727891620);
						if (method == null) {
							Class cipherClass = (Class) ReflectionCache.findClass(13
									- Color.alpha(0),
									1501 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
									(char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
							byte zero = (byte) 0;
							Object[] name = new Object[1];
							decodeMethodName(zero, zero, zero, name);
							method = cipherClass.getMethod((String) name[0], int.class, int.class, int.class,
									int.class);
							ReflectionCache.methodCache.put(-1727891620, method);
						}
						newLow = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					pair[0] = newLow;
					sum -= 40503;
				}
				// The pair is written out only after all 16 rounds.
				result[state.index] = pair[0];
				result[state.index + 1] = pair[1];
				try {
					Object[] args = {state, state};
					// This reflected call is the only thing in the loop that can move state.index
					// forward to the next pair.
					Object method = ReflectionCache.methodCache.get(632818852);
					if (method == null) {
						Class cipherClass = (Class) ReflectionCache.findClass(57
								- Long.signum(ExpandableListView.getPackedPositionForGroup(0)),
								1543 - Gravity.getAbsoluteGravity(0, 0), (char) View.getDefaultSize(0, 0));
						byte zero = (byte) 0;
						Object[] name = new Object[1];
						// Seed 1 here and seed 0 in the rounds give different one-byte names, so
						// the two cache keys hold different methods.
						decodeMethodName(zero, zero, (byte) (zero + 1), name);
						method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
						ReflectionCache.methodCache.put(632818852, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			// Drops everything past length, so trailing padding in data never reaches the result.
			out[0] = new String(result, 0, length);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Arma el nombre de un método a partir de los bytes cifrados
	private static void decodeMethodName(short count, int start, short seed, Object[] out) {
		// With count 0, the array has one byte, 111 - seed * 4, and the loop returns before log is
		// read.
		int value = 111 - seed * 4;
		int scaled = count * 4;
		int position = 3 - start * 2;
		byte[] source = log;
		byte[] bytes = new byte[1 - scaled];
		int last = 0 - scaled;
		int written = -1;
		if (source == null) {
			written = -1;
			value = position + value;
		}
		while (true) {
			written++;
			bytes[written] = (byte) value;
			position++;
			if (written == last) {
				out[0] = new String(bytes, 0);
				return;
			}
			value = source[position] + value;
		}
	}

	// Relanza cualquier Throwable sin declararlo
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so checked exceptions pass unchecked. The method never returns,
		// and its RuntimeException return type lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}
}
