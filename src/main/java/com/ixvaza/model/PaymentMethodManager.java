/*
 * Keeps the app's payment methods as an insertion-ordered map keyed by string, loaded from and
 * saved to SharedPrefsFacade under Constants.KEY_PAYMENT_METHODS. The constructor loads the stored
 * map at once, and both saveAndSetPaymentMethods overloads replace the in-memory map and then
 * persist it. Every load and save passes an extra string argument that decodeStringWithFlag builds
 * at run time. That decoder and decodeStringWithKey resolve helper methods by reflection, name
 * them through decodeMethodName, and cache them in ReflectionCache.methodCache. Checked exceptions
 * are rethrown unchecked through sneakyThrow.
 */
package com.ixvaza.model;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.utils.httpClient.deserializers.PaymentMethodHashMapDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import o.SharedPrefsFacade;
import support.DecodeBundle;
import support.ReflectionCache;
import support.DecodeState;

public class PaymentMethodManager {

	/**
	 * Starts empty, so callers get an empty map rather than null when nothing is stored.
	 * getPaymentMethods returns this live instance.
	 */
	private LinkedHashMap<String, PaymentMethod> paymentMethods;
	private Context context;

	/**
	 * Read by decodeMethodName as the bytes it adds up.
	 */
	private static final byte[] encodedBytes = new byte[] {};

	/**
	 * Set by initKey from the static block; decodeStringWithKey XORs it with a constant and also
	 * passes it unchanged to its reflected helper.
	 */
	private static long key;

	/**
	 * Passed as the second int argument to the per-character helper in decodeStringWithFlag.
	 */
	private static int lookupSeed;

	static {
		initKey();
		lookupSeed = 1640644250;
	}

	/**
	 * The context is stored before the load because retrievePaymentMethodsFromPhone passes it to
	 * SharedPrefsFacade.
	 */
	public PaymentMethodManager(Context context) {
		this.context = context;
		paymentMethods = new LinkedHashMap<String, PaymentMethod>();
		retrievePaymentMethodsFromPhone();
	}

	@SuppressWarnings("unchecked")
	public void retrievePaymentMethodsFromPhone() {
		try {
			// The TypeToken keeps the generic map type, so Gson and the custom deserializer
			// produce LinkedHashMap<String, PaymentMethod>.
			Type type = new TypeToken<LinkedHashMap<String, PaymentMethod>>() {}.getType();

			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.registerTypeAdapter(type,
					new PaymentMethodHashMapDeserializer());

			try {
				long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
				long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
				long uptime = SystemClock.uptimeMillis();
				Object[] decoded = new Object[1];
				// Each expression of the form (x < 0 ? -1 : x == 0 ? 0 : 1) is the sign of a
				// runtime value, giving -1, 0 or 1 as an addend.
				decodeStringWithFlag(9 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
						(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 173, false,
						(uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 3, new char[]{}, decoded);
				LinkedHashMap<String, PaymentMethod> retrieved = (LinkedHashMap<String, PaymentMethod>) SharedPrefsFacade.getJson(
						Constants.KEY_PAYMENT_METHODS, context,
						((String) decoded[0]).intern(), type, gsonBuilder);

				// A null result leaves the current map, the empty one on first construction, in
				// place.
				if(retrieved != null) {
					paymentMethods = retrieved;
				}
			} catch (Exception e) {
				try {
					long elapsedRealtime = SystemClock.elapsedRealtime();
					Object[] decoded = new Object[1];
					decodeStringWithKey(1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), new char[]{}, decoded);
					// Calls a no-argument Throwable method, named by the decoded string, on the
					// caught exception. The handler below unwraps the InvocationTargetException so
					// the method's own exception propagates.
					Throwable.class.getMethod((String) decoded[0]).invoke(e);
				} catch (Throwable th) {
					Throwable nested = th.getCause();
					if(nested != null){
						throw nested;
					}
					throw th;
				}
			}
		} catch (Throwable th) {
			// sneakyThrow lets checked throwables leave a method that declares none.
			throw sneakyThrow(th);
		}
	}

	static void initKey() {
		key = -5218261146820495783L;

	}

	@SuppressWarnings("unchecked")
	public void saveAndSetPaymentMethods(String json) {
		try {
			Type type = new TypeToken<LinkedHashMap<String, PaymentMethod>>() {}.getType();

			GsonBuilder gsonBuilder = new GsonBuilder();
			gsonBuilder.registerTypeAdapter(type,
					new PaymentMethodHashMapDeserializer());

			Gson gson = gsonBuilder.create();

			try {
				// Gson returns null for empty input, which the check below treats as no change, so
				// nothing is saved.
				LinkedHashMap<String, PaymentMethod> retrieved = (LinkedHashMap<String, PaymentMethod>) gson.fromJson(json, type);
				if(retrieved != null) {
						paymentMethods = retrieved;
						float minVolume = AudioTrack.getMinVolume();
						Object[] decoded = new Object[1];
						decodeStringWithFlag(8 - (ViewConfiguration.getTouchSlop() >> 8), 172 - View.getDefaultSize(0, 0), false,
								(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4, new char[]{}, decoded);
						// The map is saved only after it has been assigned, so memory and storage
						// hold the same instance.
						SharedPrefsFacade.save(Constants.KEY_PAYMENT_METHODS, paymentMethods, context, ((String) decoded[0]).intern());
				}
			}catch (Exception e) {
				try {
					long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
					Object[] decoded = new Object[1];
					decodeStringWithKey((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1, new char[]{}, decoded);
					Throwable.class.getMethod((String) decoded[0]).invoke(e);
				} catch (Throwable th) {
					Throwable nested = th.getCause();
					if(nested != null){
						throw nested;
					}
					throw th;
				}
			}
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}

	}

	/**
	 * A null argument is ignored. Otherwise the caller's map is stored by reference and persisted,
	 * so later changes the caller makes to it show up in getPaymentMethods.
	 */
	public void saveAndSetPaymentMethods(
			LinkedHashMap<String, PaymentMethod> new_paymentMethods) {
		if (new_paymentMethods != null) {
			this.paymentMethods = new_paymentMethods;
			Object[] decoded = new Object[1];
			decodeStringWithFlag(7 - TextUtils.lastIndexOf("", '0', 0, 0), Gravity.getAbsoluteGravity(0, 0) + 172, false,
					-16777212 - Color.rgb(0, 0, 0), new char[]{}, decoded);
			SharedPrefsFacade.save(Constants.KEY_PAYMENT_METHODS, new_paymentMethods, context, ((String) decoded[0]).intern());
		}

	}

	public LinkedHashMap<String, PaymentMethod> getPaymentMethods() {
		return paymentMethods;
	}

	/**
	 * Copies the map's values into a new list in insertion order. Adding to or removing from the
	 * list leaves the map unchanged, but the PaymentMethod objects are shared.
	 */
	public List<PaymentMethod> getPaymentMethodList() {
		List<PaymentMethod> paymentMethodList = new ArrayList<PaymentMethod>();
		for (Iterator<PaymentMethod> i = getPaymentMethods().values().iterator(); i
				.hasNext();) {
			PaymentMethod paymentMethod = i.next();
			paymentMethodList.add(paymentMethod);
		}
		return paymentMethodList;
	}

	// Decodes an obfuscated string into out[0]; the index is advanced by the reflected helper.
	private static void decodeStringWithFlag(int offset, int startSequence, boolean reverse, int depth, char[] flat, Object [] out) {
		try {
			DecodeBundle btm = new DecodeBundle();
			char[] result = new char[offset];
			btm.index = 0;
			while (btm.index < offset) {
				btm.currentChar = flat[btm.index];
				// Each output char starts as startSequence plus the input char. It is then
				// replaced by the reflected helper's result for that value and lookupSeed.
				result[btm.index] = (char) (startSequence + btm.currentChar);
				int position = btm.index;
				char current = result[position];

				try  {
					Object[] args = new Object[]{ (int) current, lookupSeed };
					// The int key caches the resolved Method, so the class lookup and name
					// decoding run only on first use.
					Object cached = ReflectionCache.methodCache.get(-697320721);
					if (cached == null) {
						Class<?> holder = (Class<?>) ReflectionCache.findClass(4 - View.MeasureSpec.getMode(0), 303 - TextUtils.indexOf("", "", 0), (char) (ViewConfiguration.getLongPressTimeout() >> 16));
						byte seed = (byte) 0;
						Object[] name = new Object[1];
						decodeMethodName(seed, seed, (byte) seed, name);
						cached = holder.getMethod((String) name[0], Integer.TYPE, Integer.TYPE);
						ReflectionCache.methodCache.put(-697320721, cached);
					}
					// The helper's return value is unboxed through Character, so it must return a
					// char.
					result[position] = (Character) ((Method) cached).invoke(null, args);
				} catch (Throwable th) {
					Throwable nested = th.getCause();
					if(nested != null){
						throw nested;
			 		}  throw th;
				}

				try  {
					Object[] args = new Object[]{ btm, btm };
					Object cached = ReflectionCache.methodCache.get(-1901586004);
					if (cached == null) {
						long elapsedRealtime = SystemClock.elapsedRealtime();
						Class<?> holder = (Class<?>) ReflectionCache.findClass(39 - TextUtils.getTrimmedLength(""), (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 406, (char) (-1 - MotionEvent.axisFromString("")));
						byte seed = (byte) 0;
						Object[] name = new Object[1];
						decodeMethodName(seed, seed, (byte) (seed + 1), name);
						cached = holder.getMethod((String) name[0], Object.class, Object.class);
						ReflectionCache.methodCache.put(-1901586004, cached);
					}
					((Method) cached).invoke(null, args);
				} catch (Throwable th){
					Throwable nested = th.getCause();
					if(nested != null){
						throw nested;
			 		}  throw th;
				}

			}
			// Rotates left by depth. For offset 5, depth 2 and "abcde", chars 2..4 move to the
			// front and 0..1 to the end, giving "cdeab". The steps assume depth is not above
			// offset.
			if (depth > 0){
				btm.shift = depth;
				char[] near = new char[offset];
				System.arraycopy(result, 0, near, 0, offset);
				System.arraycopy(near, 0, result, offset
						- btm.shift, btm.shift);
				System.arraycopy(near, btm.shift, result, 0, offset
						- btm.shift);
			}
			// The reversal runs after the rotation, so "cdeab" becomes "baedc".
			if (reverse) {
				char[] reversed = new char[offset];
				btm.index = 0;
				while (btm.index < offset) {
					reversed[btm.index] = result[offset - btm.index - 1];

					try  {
						Object[] args = new Object[]{ btm, btm };
						Object cached = ReflectionCache.methodCache.get(-1901586004);
						if (cached == null) {
							float scrollFriction = ViewConfiguration.getScrollFriction();
							Class<?> holder = (Class<?>) ReflectionCache.findClass(39 - (android.os.Process.myTid() >> 22), (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 406, (char) (ViewConfiguration.getScrollBarSize() >> 8));
							byte seed = (byte) 0;
							Object[] name = new Object[1];
							decodeMethodName(seed, seed, (byte) (seed + 1), name);
							cached = holder.getMethod((String) name[0], Object.class, Object.class);
							ReflectionCache.methodCache.put(-1901586004, cached);
						}
						((Method) cached).invoke(null, args);
					} catch (Throwable th){
						Throwable nested = th.getCause();
						if(nested != null){
							throw nested;
				 		}  throw th;
					}

				}
				result = reversed;
			}
			out[0] = new String(result);
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}

	}

	// Decodes a key-protected string into out[0]; the index is advanced by the reflected helper.
	private static void decodeStringWithKey(int offset, char depth[], Object[] out) {
		try {
			DecodeState toff = new DecodeState();
			// The transformed array carries four leading chars that serve as a mask and are left
			// out of the result.
			char[] real = DecodeState.transform(key ^ 0x6b41b274e570c68dL, depth, offset);
			toff.index = 4;
			while (toff.index < real.length) {
				toff.offset = toff.index - 4;
				int position = toff.index;

				try  {
					// Each char from index 4 is XORed with one of the first four chars, chosen by
					// index % 4, before going to the helper with its offset past the mask and with
					// the key.
					long mixed = real[toff.index] ^ real[toff.index % 4];
					long shift = toff.offset;
					long currentKey = key;
					Object[] args = new Object[]{ mixed, shift, currentKey };
					Object cached = ReflectionCache.methodCache.get(-1235113930);
					if (cached == null) {
						int classLength = View.MeasureSpec.getSize(0) + 4;
						long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
						long elapsedRealtime = SystemClock.elapsedRealtime();
						Class<?> holder = (Class<?>) ReflectionCache.findClass(classLength,
								1436 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
								(char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
						byte seed = (byte) 0;
						Object[] name = new Object[1];
						decodeMethodName(seed, seed, (byte) (seed | 0x32), name);
						cached = holder.getMethod((String) name[0], Long.TYPE, Long.TYPE, Long.TYPE);
						ReflectionCache.methodCache.put(-1235113930, cached);
					}
					real[position] = (Character) ((Method) cached).invoke(null, args);
				} catch (Throwable th) {
					Throwable nested = th.getCause();
					if(nested != null){
						throw nested;
			 		}  throw th;
				}

				try  {
					Object[] args = new Object[]{ toff, toff };
					Object cached = ReflectionCache.methodCache.get(234402381);
					if (cached == null) {
						int classLength = 9 - TextUtils.getTrimmedLength("");
						long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
						float minVolume = AudioTrack.getMinVolume();
						Class<?> holder = (Class<?>) ReflectionCache.findClass(classLength,
								175 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
								(char) (725 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)));
						cached = holder.getMethod("", Object.class, Object.class);
						ReflectionCache.methodCache.put(234402381, cached);
					}
					((Method) cached).invoke(null, args);
				} catch (Throwable th){
					Throwable nested = th.getCause();
					if(nested != null){
						throw nested;
			 		}  throw th;
				}

			}
			// Drops the four mask chars, so a 9-char array yields a 5-char string.
			out[0] = new String(real, 4, real.length - 4);
		} catch (Throwable th) {
			throw sneakyThrow(th);
		}
	}

	// Builds the name of a reflected helper method from encodedBytes into out[0].
	private static void decodeMethodName(int lengthFactor, int startIndex, int seed, Object[] out) {
		// The first byte written is always seed + 72, and each later byte is the running sum of
		// the bytes read from source, cut to a byte.
		int value = seed + 72;
		int position = startIndex * 2 + 4;
		byte[] source = encodedBytes;
		// Every call here passes 0 for lengthFactor, so size is 1 and the loop returns after
		// writing one byte without reading source.
		int size = lengthFactor * 4 + 1;
		byte[] buffer = new byte[size];
		int written;
		if (source == null) {
			int next = position;
			next++;
			written = 0;
			value = position + value;
			position = next;
		} else {
			written = 0;
		}
		while (true) {
			int count = written + 1;
			buffer[written] = (byte) value;
			if (count == size) {
				// The deprecated String(byte[], int) constructor uses 0 as the high byte of every
				// char, so each byte maps to one char.
				out[0] = new String(buffer, 0);
				return;
			}
			byte current = source[position];
			position++;
			written = count;
			value = current + value;
		}
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
