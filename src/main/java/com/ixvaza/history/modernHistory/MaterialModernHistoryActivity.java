/*
 * Screen that hosts the history fragment inside an empty layout with a toolbar. onCreate first
 * applies the language from the intent if one is given, then sets the layout and toolbar, then
 * adds the fragment unless a restored one already exists. createFragment picks the variant from
 * the intent extras: a client gives the user-id fragment, a staff user gives the staff-user
 * fragment, and having neither throws IllegalStateException. The strings for the fragment tag and
 * that message are built at runtime by decodeString. Lifecycle methods also update the shared
 * static slotA and slotB, and several branches depend on their parity.
 */
package com.ixvaza.history.modernHistory;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ixvaza.model.Client;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.LanguageHelper;
import com.ixvaza.utils.TransitionHelper;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;

import support.CharDecoder;
import androidx.fragment.app.FragmentTransaction;
import support.ReflectiveLookup;
import o.StaffUser;

public class MaterialModernHistoryActivity extends AppCompatActivity {
	
	/**
	 * Used twice: XORed with a constant to prepare the characters, then passed as is to the
	 * per-character method.
	 */
	private static long decodeKey;
	/**
	 * Byte table read by decodeConstant, starting at index first*4+4.
	 */
	private static final byte[] encodedData;
	private static final int keyOffset;
	/**
	 * Only written inside the decodeString loop.
	 */
	private static int counterA;
	private static int counterB;
	/**
	 * slotA and slotB are shared by all instances and methods, and their parity picks branches in
	 * getHistoryTag and in several lifecycle methods.
	 */
	private static int slotA;
	private static int slotB;
	
	static {
		encodedData = new byte[] {};
		keyOffset = 27;
		counterA = 0;
		counterB = 1;
		slotA = 0;
		slotB = 1;
		decodeKey = -6851386904790035170L;
	}

	/**
	 * Turns on the up arrow and home button and sets the history title. The home press is handled
	 * in onOptionsItemSelected.
	 */
	private static void configureToolbar(ActionBar actionBar) {
		byte b = (byte) (2 % 2);
		slotA = (slotB + 35) % 128;
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		actionBar.setTitle(R.string.menu_history);
		slotA = (slotB + 95) % 128;
	}

	private Fragment createFragment() {
		try {
			byte b = (byte) (2 % 2);
			Client client = (Client) getIntent().getSerializableExtra(Constants.KEY_CLIENT);
			StaffUser staffUser = (StaffUser) getIntent().getSerializableExtra(Constants.KEY_STAFF_USER);
			// A client takes precedence, so if both a client and a staff user are present, the
			// user-id fragment is built. The same intent's login data goes to either factory.
			if (client != null) {
				slotA = (slotB + 15) % 128;
				return ModernHistoryFragment.newInstanceWithUserId((MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA), client.getId(), null);
			} else if (staffUser != null) {
				slotB = (slotA + 81) % 128;
				ModernHistoryFragment fragment = ModernHistoryFragment.newInstanceWithStaffUserId((MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA), staffUser.id, null);
				slotB = (slotA + 113) % 128;
				if (slotB % 2 == 0) {
					throw null;
				}
				return fragment;
			} else {
				((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null, new Object[0])).getApplicationContext();
				char[] chars = new char[0];
				Object[] objArr = new Object[1];
				decodeString(1, chars, objArr);
				// Reached when neither extra is present, so the activity cannot start without one.
				throw new IllegalStateException(((String) objArr[0]).intern());
			}
		} catch (Throwable th) {
			// Also rethrows checked reflection exceptions without a throws clause.
			throw rethrow(th);
		}
	}

	// Rebuilds an obfuscated string by passing each character through reflectively loaded decoder methods.
	private static void decodeString(int count, char[] chars, Object[] out) {
		try {
			int zero = 2 % 2;
			CharDecoder state = new CharDecoder();
			// Characters 0 to 3 are never rewritten by the loop below, and they are dropped when
			// the result is built.
			chars = CharDecoder.prepare(decodeKey ^ 0x6b41b274e570c68dL, chars, count);
			state.index = 4;
			while (state.index < chars.length) {
				counterB = (counterA + 73) % 128;
				state.offset = state.index - 4;
				int position = state.index;
				long value = chars[state.index] ^ chars[state.index % 4];
				long step = state.offset;
				long key = decodeKey;
				char method;
				try {
					// The reflected method is cached by this integer key, so only the first
					// character pays for the class load and name lookup.
					Object decoder = ReflectiveLookup.methodCache.get(-1235113930);
					if (decoder == null) {
						Class decoderClass = (Class) ReflectiveLookup.loadClass(ExpandableListView.getPackedPositionChild(0L) + 5, KeyEvent.getDeadChar(0, 0) + 1435, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
						byte first = (byte) 0;
						byte second = first;
						Object[] nameOut = new Object[1];
						decodeConstant(first, second, (byte) second, nameOut);
						// The method name comes from decodeConstant, and its signature takes three
						// longs: the masked value, the step and the key.
						decoder = decoderClass.getMethod((String) nameOut[0], long.class, long.class, long.class);
						ReflectiveLookup.methodCache.put(-1235113930, decoder);
					}
					method = (Character) ((Method) decoder).invoke((Object) null, new Object[]{value, step, key});
				} catch (Throwable th) {
					// Method.invoke wraps thrown errors in InvocationTargetException, so the cause
					// is rethrown to surface the original error.
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
				// position was read before the advance call. That call receives the state and is
				// the only step in the loop that can move state.index.
				chars[position] = (char) ((long) method);

				try {
					Object advance = ReflectiveLookup.methodCache.get(234402381);
					if (advance == null) {
						advance = ((Class) ReflectiveLookup.loadClass((ViewConfiguration.getJumpTapTimeout() >> 16) + 9, 174 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 725))).getMethod("", new Class[]{Object.class, Object.class});
						ReflectiveLookup.methodCache.put(234402381, advance);
					}
					((Method) advance).invoke((Object) null, new Object[]{state, state});
				} catch (Throwable th) {
					Throwable cause = th.getCause();
					if (cause != null) {
						throw cause;
					}
					throw th;
				}
				counterB = (counterA + 105) % 128;
			}
			// Skips the four leading characters that the loop leaves untouched.
			out[0] = new String(chars, 4, chars.length - 4);
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		byte b = (byte) (2 % 2);
		super.onCreate(savedInstanceState);
		if (getIntent().hasExtra(Constants.APP_LANGUAGE_CODE)) {
			slotA = (slotB + 15) % 128;
			if (slotA % 2 != 0) {
				// Both branches apply the same language change with the same intent value for the
				// first and third arguments.
				LanguageHelper.changeLanguage(getIntent().getStringExtra(Constants.APP_LANGUAGE_CODE), getApplicationContext(), getIntent().getStringExtra(Constants.APP_LANGUAGE_CODE));
				int i = 35 / 0;
			} else {
				LanguageHelper.changeLanguage(getIntent().getStringExtra(Constants.APP_LANGUAGE_CODE), getApplicationContext(), getIntent().getStringExtra(Constants.APP_LANGUAGE_CODE));
			}
		}
		setContentView(R.layout.material_empty_layout);
		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		configureToolbar(getSupportActionBar());
		// The fragment is looked up by the same tag that is used when adding it. After recreation,
		// the FragmentManager's restored instance is therefore found, and no duplicate is added.
		Fragment historyFragment = getSupportFragmentManager().findFragmentByTag(getHistoryTag());
		// A new fragment is added only on a first launch, and only when the tag lookup found
		// nothing.
		if (savedInstanceState == null) {
			slotB = (slotA + 59) % 128;
			if (slotB % 2 == 0) {
				int i2 = 6 / 0;
				if (historyFragment == null) {
					historyFragment = createFragment();
					FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
					transaction.add(R.id.fragmentContainer, historyFragment, getHistoryTag());
					transaction.commit();
				}
			} else if (historyFragment == null) {
				historyFragment = createFragment();
				FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
				transaction.add(R.id.fragmentContainer, historyFragment, getHistoryTag());
				transaction.commit();
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		byte b = (byte) (2 % 2);
		slotB = (slotA + 45) % 128;
		if (slotB % 2 == 0) {
			int itemId = item.getItemId();
			int i = 19 / 0;
			switch (itemId) {
				case android.R.id.home:
					// The activity finishes before the backward transition is applied, and
					// returning true stops further handling of the home press.
					finish();
					TransitionHelper.backwardTransition(this);
					return true;
			}
		} else {
			switch (item.getItemId()) {
				case android.R.id.home:
					finish();
					TransitionHelper.backwardTransition(this);
					return true;
			}
		}
		// Items other than home go to the base class.
		boolean onOptionsItemSelected = super.onOptionsItemSelected(item);
		slotB = (slotA + 5) % 128;
		if (slotB % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return onOptionsItemSelected;
	}

	@Override
	public void attachBaseContext(Context base) {
		byte b = (byte) (2 % 2);
		slotA = (slotB + 109) % 128;
		// Passes the base context to super without wrapping it.
		super.attachBaseContext(base);
		slotB = (slotA + 39) % 128;
		if (slotB % 2 == 0) {
			int i5 = 44 / 0;
		}
	}

	@Override
	public void onResume() {
		byte b = (byte) (2 % 2);
		slotB = (slotA + 23) % 128;
		super.onResume();
		slotB = (slotA + 105) % 128;
	}

	@Override
	public void onPause() {
		byte b = (byte) (2 % 2);
		slotB = (slotA + 39) % 128;
		super.onPause();
		slotB = (slotA + 27) % 128;
		if (slotB % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
	}

	// Tag of the history fragment, decoded from the package name length.
	private static String getHistoryTag() {
		try {
			int zero = 2 % 2;
			Object decoded;
			Context context;
			int count;
			slotA = (slotB + 53) % 128;
			if (slotA % 2 != 0) {
				context = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null, new Object[0])).getApplicationContext();
				count = 22 >>> context.getPackageName().length();
				char[] chars = new char[0];
				Object[] out = new Object[1];
				decodeString(count, chars, out);
				decoded = out[0];
			} else {
				context = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null, new Object[0])).getApplicationContext();
				count = context.getPackageName().length() - 17;
				char[] chars = new char[0];
				Object[] out = new Object[1];
				decodeString(count, chars, out);
				decoded = out[0];
			}
			String internString = ((String) decoded).intern();
			slotA = (slotB + 17) % 128;
			return internString;
		} catch (Throwable th) {
			throw rethrow(th);
		}
	}

	// Builds a short string from the encoded byte table.
	private static void decodeConstant(byte first, byte second, short length, Object[] out) {
		// Fills length*3+1 bytes. The first is 122 - second*2, and each following byte subtracts
		// the next source byte from the previous value.
		int value = 122 - second * 2;
		int size = length * 3 + 1;
		byte[] source = encodedData;
		int index = first * 4 + 4;
		byte[] data = new byte[size];
		int position;
		if (source == null) {
			int start = index;
			position = 0;
			index++;
			value = start + -size;
		} else {
			position = 0;
		}
		while (true) {
			data[position] = (byte) value;
			if (++position == size) {
				// The hibyte constructor with 0 turns each byte into a char from 0 to 255.
				out[0] = new String(data, 0);
				return;
			}
			byte delta = source[index];
			index++;
			value += -delta;
		}
	}

	// Throws any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
		throw (T) th;
	}
}
