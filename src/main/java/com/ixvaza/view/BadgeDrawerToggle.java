/*
 * Extends the drawer toggle so its hamburger/arrow icon is a BadgeDrawerArrowDrawable that can
 * show a badge. Both constructors hand their arguments to the superclass and then build that
 * drawable. The drawable uses a themed context read reflectively from a superclass field's object
 * when one can be reached, and the activity otherwise. The public badge getters and setters all
 * read or write that one drawable. The reflective helpers build method names from character and
 * byte tables and cache each looked-up Method in ReflectionCache under a fixed integer key.
 */
package com.ixvaza.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import support.DecodeState;
import androidx.appcompat.app.ActionBarDrawerToggle;
import support.ReflectionCache;

public class BadgeDrawerToggle extends ActionBarDrawerToggle {

	/**
	 * Created once per toggle in initBadgeDrawable and installed as the toggle's arrow drawable;
	 * every badge accessor goes through it.
	 */
	private BadgeDrawerArrowDrawable badgeDrawable;
	private static final int keyMask=227;
	/**
	 * These counters are static, so every instance, and every thread using the class, updates the
	 * same values.
	 */
	private static int primaryStep = 0;
	private static int secondaryStep = 1;
	private static int flagA = 0;
	private static int flagB = 1;
	private static final byte[] encodedData = {};
	/**
	 * Combined with a fixed constant in decodeChars to form the mask XORed into each transformed
	 * value.
	 */
	private static long cipherKey=1396885356110122136L;

	public BadgeDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);
		// initBadgeDrawable calls inherited toggle methods, so it runs only after super(...) has
		// set the toggle up.
		initBadgeDrawable(activity);
	}

	public BadgeDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
		initBadgeDrawable(activity);
	}

	/**
	 * The activity is the default context; a non-null result from resolveContext replaces it, so a
	 * failed reflective lookup falls back to the activity.
	 */
	private void initBadgeDrawable(Activity activity) {
		Context context = activity;
		Context themeActivity = this.resolveContext();
		if (themeActivity != null) {
			this.flagA = (this.flagB + 103)%128;
			if(this.flagA %2!=0){
                throw null;
            }
			this.flagA = (this.flagB + 27)%128;
			context = themeActivity;
		}
		this.badgeDrawable = new BadgeDrawerArrowDrawable(context);
		// Replaces the arrow drawable the toggle would otherwise draw with the badge-capable one.
		this.setDrawerArrowDrawable(this.badgeDrawable);
	}

	public void setBadgeEnabled(boolean enabled) {
		this.flagB = (this.flagA + 43)%128;
		// Enabling or disabling the badge is left entirely to the drawable.
		this.badgeDrawable.setEnabled(enabled);
		this.flagA = (this.flagB + 71)%128;
		if(this.flagA %2!=0){
            throw null;
        }
	}

	public boolean isBadgeEnabled() {
		this.flagA = (this.flagB + 71)%128;
		// Reads the enabled flag back from the same drawable that setBadgeEnabled writes.
		BadgeDrawerArrowDrawable tmpVar= this.badgeDrawable;
		if(this.flagA %2==0){
            return tmpVar.isEnabled();
        }else{
            tmpVar.isEnabled();
            throw null;
        }
	}

	public void setBadgeText(String text) {
		this.flagB = (this.flagA + 25)%128;
		if(this.flagB %2==0){
            // The text is passed to the drawable unchanged, null included.
            this.badgeDrawable.setText(text);
            throw null;
        }else{
            this.badgeDrawable.setText(text);
        }
		this.flagA = (this.flagB + 3)%128;
	}

	// Decodes an obfuscated string with transforms loaded through reflection.
	private static void decodeChars(int key, char[] input, Object[] output) {
		try {
			// DecodeState holds the key and the running index shared with the reflected methods.
			DecodeState state = new DecodeState();
			state.key = key;
			int length = input.length;
			long[] values = new long[length];
			state.index = 0;
			// Neither loop increments state.index itself; it moves only through the reflected
			// method given state, so each loop ends only if that call advances it.
			while (state.index < input.length) {
				int step = primaryStep + 115;
				secondaryStep = step % 128;
				int position = state.index;
				char c = input[state.index];
				Throwable error;
				transform: {
					long transformed;
					try {
						Object[] args = new Object[3];
						args[2] = state;
						args[1] = state;
						args[0] = (int) c;
						// A cache hit skips class loading and name building; they run only when
						// the key has no entry yet.
						Object method = ReflectionCache.methods.get(-524510709);
						if (method == null) {
							int classKey = TextUtils.indexOf("", '0', 0) + 5;
							long uptimeMillis = SystemClock.uptimeMillis();
							long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
							Class target = (Class) ReflectionCache.loadClass(classKey,
									1440 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
									(char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1));
							byte first = (byte) 0;
							byte second = (byte) first;
							Object[] name = new Object[1];
							decodeBytes(first, second, (byte) second, name);
							method = target.getMethod((String) name[0], int.class, Object.class, Object.class);
							ReflectionCache.methods.put(-524510709, method);
						}
						// The reflected method is static, so it is invoked with a null receiver;
						// it maps the character code and state to a long.
						transformed = (Long) ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						error = e;
						break transform;
					}
					values[position] = transformed ^ (cipherKey ^ 0x59298fe33e296edfL);
					try {
						Object[] args = {state, state};
						Object method = ReflectionCache.methods.get(-1484494165);
						if (method == null) {
							Class target = (Class) ReflectionCache.loadClass(Color.alpha(0) + 4,
									1600 - TextUtils.getOffsetBefore("", 0), (char) TextUtils.indexOf("", ""));
							byte first = (byte) (keyMask & 5);
							byte second = (byte) (first - 1);
							Object[] name = new Object[1];
							decodeBytes(first, second, (byte) second, name);
							method = target.getMethod((String) name[0], Object.class, Object.class);
							ReflectionCache.methods.put(-1484494165, method);
						}
						((Method) method).invoke(null, args);
						continue;
					} catch (Throwable e) {
						error = e;
					}
				}
				// Method.invoke wraps failures in InvocationTargetException, so the underlying
				// cause is rethrown when present and the error itself otherwise.
				Throwable cause = error.getCause();
				if (cause != null) {
					throw cause;
				}
				throw error;
			}
			// The second pass narrows each long to a char, keeping its low 16 bits, and advances
			// the index through the same cached method as the first pass.
			char[] chars = new char[length];
			state.index = 0;
			while (state.index < input.length) {
				int step = secondaryStep + 19;
				primaryStep = step % 128;
				chars[state.index] = (char) (int) values[state.index];
				try {
					Object[] args = {state, state};
					Object method = ReflectionCache.methods.get(-1484494165);
					if (method == null) {
						long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
						Class target = (Class) ReflectionCache.loadClass((packedPositionForChild < 0L
								? -1 : packedPositionForChild == 0L ? 0 : 1) + 5,
								1600 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
								(char) (android.os.Process.getGidForName("") + 1));
						byte first = (byte) (keyMask & 5);
						byte second = (byte) (first - 1);
						Object[] name = new Object[1];
						decodeBytes(first, second, (byte) second, name);
						method = target.getMethod((String) name[0], Object.class, Object.class);
						ReflectionCache.methods.put(-1484494165, method);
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
			// The result is returned through output[0], since the method itself is void.
			output[0] = new String(chars);
		} catch (Throwable thrown) {
			// sneakyThrow lets checked throwables leave this method without a throws clause,
			// keeping their original type.
			throw sneakyThrow(thrown);
		}
	}

	public String getBadgeText() {
		this.flagA = (this.flagB + 51)%128;
		// Returns whatever text the drawable holds, the value last given to setBadgeText.
		String tmpVar = this.badgeDrawable.getText();
		this.flagA = (this.flagB + 67)%128;
		if(this.flagA %2==0){
            return tmpVar;
        }else{
            throw null;
        }
	}

	public void setBadgeColor(int color) {
		this.flagB = (this.flagA + 39)%128;
		// Sets the badge background colour on the drawable; getBadgeColor reads the same value
		// back.
		this.badgeDrawable.setBackgroundColor(color);
		this.flagB = (this.flagA + 119)%128;
		if(this.flagB %2==0){
            int fault = 78 / 0;
        }
	}

	public int getBadgeColor() {
		this.flagB = (this.flagA + 111)%128;
		// Reads the background colour back from the drawable.
		int tmpvar= this.badgeDrawable.getBackgroundColor();
		this.flagB = (this.flagA + 63)%128;
		if(this.flagB %2==0){
            int fault = 57 / 0;
        }
		return tmpvar;
	}

	public void setBadgeTextColor(int color) {
		this.flagB = (this.flagA + 67)%128;
		// Colour of the badge text, separate from the background colour set by setBadgeColor.
		this.badgeDrawable.setTextColor(color);
		if(this.flagB %2==0){
            throw null;
        }
	}

	public int getBadgeTextColor() {
		this.flagA = (this.flagB + 119)%128;
		// Reads the text colour back from the drawable.
		int tmpVar = this.badgeDrawable.getTextColor();
		this.flagA = (this.flagB + 43)%128;
		if(this.flagA %2==0){
            return tmpVar;
        }else{
            throw null;
        }
	}

	// Reads the themed context from the toggle's delegate; null when it cannot be reached.
	private Context resolveContext() {
		try {
			this.flagB = (this.flagA + 83)%128;
			Object delegate = null;
			// Reads a private superclass field by name; a missing field, failed access, null value
			// or failed cast throws an Exception, which the catch turns into null.
			Field field = ActionBarDrawerToggle.class.getDeclaredField("JCERSAPublicKey");
			field.setAccessible(true);
			delegate = field.get(this);
			int key = 28051 - TextUtils.getTrimmedLength("");
			char[] encodedName = {};
			Object[] decoded = new Object[1];
			decodeChars(key, encodedName, decoded);
			// A zero-argument method, named by decodeChars' output, is called on the field's
			// value, and its result must be a Context or the cast fails into the catch.
			delegate = delegate.getClass().getDeclaredMethod(((String) decoded[0]).intern(), new Class[]{}).invoke(delegate);
			Context tmpValue =  (Context) delegate;
			this.flagB = (this.flagA + 15)%128;
			return tmpValue;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Builds a string from encodedData by running differences: starting at seed * 2 + 100, each
	 * next byte is subtracted from the running value, and the result holds 1 - count * 3 bytes.
	 */
	private static void decodeBytes(short seed, short count, int start, Object[] output) {
		byte[] data = encodedData;
		int scaled = count * 3;
		int position = 3 - start * 3;
		int current = seed * 2 + 100;
		byte[] result = new byte[1 - scaled];
		int last = 0 - scaled;
		int index;
		if (data == null) {
			current = -current + last;
			index = 0;
		} else {
			index = 0;
		}
		while (true) {
			position++;
			result[index] = (byte) current;
			if (index == last) {
				// With a high byte of 0, this String constructor maps each byte to the char with
				// the same unsigned value.
				output[0] = new String(result, 0);
				return;
			}
			byte next = data[position];
			index++;
			current = -next + current;
		}
	}

	/**
	 * The cast to T is unchecked and erased, so the throwable is rethrown unwrapped; the
	 * RuntimeException return type lets callers write throw sneakyThrow(...).
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
