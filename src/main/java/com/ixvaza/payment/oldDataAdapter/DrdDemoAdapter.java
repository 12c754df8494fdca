/*
 * Implements the DrdAdapter contract for a demo payment flow whose data comes entirely from the
 * MaterialLoginData given to the constructor. User, Setting, History and PaymentMethodManager are
 * built on their first get and cached in fields. User and Setting read loginData's reader and
 * currency settings, and History and PaymentMethodManager take the context, so setContext must run
 * before those two are first requested. Reader choices write
 * loginData.readerSettings.selectedReader in place. readObject rebuilds display strings through
 * reflectively looked-up char methods whose names come from decodeMethodName, and the static
 * counters are shared by every instance.
 */
package com.ixvaza.payment.oldDataAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.ixvaza.model.Currency;
import com.ixvaza.model.History;
import com.ixvaza.model.PaymentMethodManager;
import com.ixvaza.model.Sale;
import com.ixvaza.model.Setting;
import com.ixvaza.model.User;
import com.ixvaza.payment.flowManager.MaterialPaymentFlowManager;
import com.ixvaza.utils.httpClient.RequestView;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.reader.ReaderModel;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;

import support.IndexHolder;
import support.ReflectionCache;
import o.SafeLabel;

public class DrdDemoAdapter implements DrdAdapter, Serializable {

	/**
	 * Step table that decodeMethodName reads for every byte after the first.
	 */
	private static final byte[] EMPTY_BYTES = new byte[]{};
	private static final int KEY_SEED = 248;
	/**
	 * Read and written only inside readObject; opCounterB is set to opCounterA plus a constant
	 * modulo 128, and the parity of that sum picks a branch.
	 */
	private static int opCounterA = 0;
	private static int opCounterB = 1;

	/**
	 * Static, so shared across all adapters; each method sets one of this pair to the other plus a
	 * constant, modulo 128, keeping both in 0..127.
	 */
	private static int flowCounter = 0;
	
	private static int nextFlowCounter = 1;
	
	/**
	 * Source table for readObject; each char is passed through a reflected one-int method before a
	 * slice is taken.
	 */
	private static char[] cachedChars = new char[]{};

	private String boughtReaderName;
	private History history;
	/**
	 * Transient, so a deserialized adapter holds null here until setContext is called again, and
	 * lazy getters would pass that null on.
	 */
	private transient Context context;
	private Setting setting;
	private MaterialLoginData loginData;
	private User user;
	private PaymentMethodManager paymentMethodManager;
    /**
     * Held in memory only, as the comment on setCardInformation says.
     */
    private SafeLabel cardInformation;

	/**
	 * Starts with a name produced by readObject, then keeps the caller's loginData reference, so
	 * later writes to its readerSettings are shared with the caller.
	 */
	public DrdDemoAdapter(MaterialLoginData loginData) {
		Object[] decoded = new Object[1];
		readObject(new int[]{}, false, new byte[]{}, decoded);
		this.boughtReaderName = ((String) decoded[0]).intern();
		this.loginData = loginData;
	}

	@Override
	public void setContext(Context context) {
		// With flowCounter at 0 this gives 67, so nextFlowCounter becomes 67.
		int positionCheck = flowCounter + 67;
		nextFlowCounter = positionCheck % 128;
		int remainder = positionCheck % 2;
		this.context = context;
		if (remainder == 0) {
			Object obj = null;
			obj.hashCode();
			throw null;
		}
	}
	
	@Override
	public PaymentMethodManager getPaymentMethodManager() {
		int positionCheck = flowCounter + 109;
		nextFlowCounter = positionCheck % 128;
		int remainder = positionCheck % 2;
		// Built once with whatever context is set at the first call; later setContext calls do not
		// reach the cached manager.
		if (paymentMethodManager == null) {
			paymentMethodManager = new PaymentMethodManager(context);
		}
		PaymentMethodManager manager = paymentMethodManager;
		int positionCheck2 = flowCounter + 35;
		nextFlowCounter = positionCheck2 % 128;
		if (positionCheck2 % 2 == 0) {
			int quotient = 26 / 0;
		}
		return manager;
	}

	@Override
	public MaterialLoginData getLoginData() {
		int counter = flowCounter;
		int positionCheck = counter + 49;
		nextFlowCounter = positionCheck % 128;
		int remainder = positionCheck % 2;
		MaterialLoginData data = this.loginData;
		int positionCheck2 = counter + 25;
		nextFlowCounter = positionCheck2 % 128;
		int remainder2 = positionCheck2 % 2;
		return data;
	}

	@Override
	public User getUser() {
		// Copied once from readerSettings; later changes to the token or id in loginData are not
		// reflected in the cached User, and manual entry is always off.
		if (user == null) { 
			user = new User();
			user.setToken(loginData.readerSettings.token);
			user.setId(loginData.readerSettings.getId());
			user.setCountryCode(loginData.readerSettings.countryCode);
			user.setManualEntry(false);
			int positionCheck = flowCounter + 39;
			nextFlowCounter = positionCheck % 128;
			int remainder = positionCheck % 2;
		}
		User result = user;
		int positionCheck2 = flowCounter + 9;
		nextFlowCounter = positionCheck2 % 128;
		if (positionCheck2 % 2 == 0) {
			int quotient = 15 / 0;
		}
		return result;
	}

	@Override
	public Setting getSetting() {
		// Builds a Setting with exactly one currency, taken from loginData's defaultCurrency.
		if (setting == null) {
			this.setting = new Setting();
			final ArrayList<Currency> currencyList = new ArrayList<Currency>(1);
			final Currency currency = new Currency();
			currency.setCode(this.loginData.currencyConfig.defaultCurrency.isoCode);
			currency.setSymbol(this.loginData.currencyConfig.defaultCurrency.symbol);
			currency.setExchangeRate(this.loginData.currencyConfig.defaultCurrency.exchangeRate);
			currency.setName_es(this.loginData.currencyConfig.defaultCurrency.nameEs);
			int positionCheck = flowCounter + 79;
			nextFlowCounter = positionCheck % 128;
			int remainder = positionCheck % 2;
			currency.setName_en(this.loginData.currencyConfig.defaultCurrency.nameEn);

			currencyList.add(currency);
			this.setting.setCurrencies(currencyList);
			// A signature limit of 0 is expressed in that same default currency.
			this.setting.setSignatureLimitAmount(0d);
			this.setting.setSignatureLimitCurrencyCode(currency.getCode());
		}
		Setting result = this.setting;
		int positionCheck2 = flowCounter + 31;
		nextFlowCounter = positionCheck2 % 128;
		int remainder2 = positionCheck2 % 2;
		return result;
	}

	@Override
	public History getHistory() {
		int positionCheck = nextFlowCounter + 19;
		flowCounter = positionCheck % 128;
		if (positionCheck % 2 != 0) {
			Object obj = null;
			obj.hashCode();
			throw null;
		}
		// Created with the current context on first call and then reused.
		if (history == null) {
			history = new History(context);
			int positionCheck2 = flowCounter + 53;
			nextFlowCounter = positionCheck2 % 128;
			int positionCheck3 = positionCheck2 % 2;
		}
		return history;
	}

	@Override
	public Sale getSale() {
		// Unlike the other getters, a new Sale is made on every call; getSetting builds the
		// Setting first if it does not exist yet.
		Sale sale = new Sale(context, getSetting().getCurrencies());
		int positionCheck6 = flowCounter + 1;
		nextFlowCounter = positionCheck6 % 128;
		int positionCheck7 = positionCheck6 % 2;
		return sale;
	}

	@Override
    public void saveAndSetBoughtReaderName(String selectedReader) {
		int positionCheck9 = flowCounter + 29;
		nextFlowCounter = positionCheck9 % 128;
		int positionCheck10 = positionCheck9 % 2;
		// Only the name follows the argument; selectedReader is set to GardazoQposBt whatever name
		// was passed.
		boughtReaderName = selectedReader;
		loginData.readerSettings.selectedReader = ReaderModel.GardazoQposBt;
		int positionCheck11 = flowCounter + 77;
		nextFlowCounter = positionCheck11 % 128;
		int i = positionCheck11 % 2;
	}

	@Override
	public String boughtReaderName() {
		int positionCheck13 = flowCounter + 85;
		nextFlowCounter = positionCheck13 % 128;
		if (positionCheck13 % 2 == 0) {
			Object notEquals = null;
			notEquals.hashCode();
			throw null;
		}
		return boughtReaderName;
	}

	// We dont save, only set and later we get
	@Override
	public void setCardInformation(SafeLabel cardInfo) {
		int expectedValue = flowCounter + 37;
		int nextFlowCounterCurrent = expectedValue % 128;
		nextFlowCounter = nextFlowCounterCurrent;
		int remainder = expectedValue % 2;
		// The field is assigned before the parity check, so it holds the new value even on the
		// throwing path.
		this.cardInformation = cardInfo;
		if (remainder == 0) {
			throw null;
		}
		nextFlowCounterCurrent += 71;
		flowCounter = nextFlowCounterCurrent % 128;
		int i2 = nextFlowCounterCurrent % 2;
	}

	@Override
	public SafeLabel getCardInformation() {
		int counter = flowCounter;
		int expectedValue = counter + 17;
		nextFlowCounter = expectedValue % 128;
		if (expectedValue % 2 == 0) {
			throw null;
		}
		SafeLabel result = cardInformation;
		counter += 15;
		nextFlowCounter = counter % 128;
		int remainder = counter % 2;
		return result;
	}

    @Override
    public Intent getContinueIntentForRetrievedData(String decodedCard) {
        // Toasts need a Looper thread, so posting to the main looper lets this method be called
        // from any thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
			int expectedValue = nextFlowCounter + 65;
			flowCounter = expectedValue % 128;
			Object[] decoded = new Object[1];
			if (expectedValue % 2 != 0) {
				readObject(new int[]{}, false, new byte[]{}, decoded);
			} else {
				readObject(new int[]{}, false, new byte[]{}, decoded);
			}
			Toast.makeText(context, ((String) decoded[0]).intern(), Toast.LENGTH_LONG).show();
		});
        // The method returns null, so the toast is its only visible effect.
        int expectedValue9 = flowCounter + 1;
        nextFlowCounter = expectedValue9 % 128;
        if (expectedValue9 % 2 == 0) {
            throw null;
        }
        return null;
    }
	
	@Override
	public Intent getChangeReaderIntent(ReaderModel readerModel, final String readerName) {
		int expectedValue = flowCounter + 75;
		nextFlowCounter = expectedValue % 128;
		int positionCheck17 = expectedValue % 2;
		loginData.readerSettings.selectedReader = readerModel;
		if (readerModel.equals(ReaderModel.GardazoQposBt)) {
			int expectedValue18 = nextFlowCounter + 27;
			flowCounter = expectedValue18 % 128;
			if (expectedValue18 % 2 != 0) {
				((Intent) MaterialPaymentFlowManager.getReaderDemoIntent(loginData, context).first).setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
				Object obj = null;
				obj.hashCode();
				throw null;
			}
			Intent intent = (Intent) MaterialPaymentFlowManager.getReaderDemoIntent(loginData, context).first;
			// FLAG_ACTIVITY_FORWARD_RESULT makes the demo activity's result go back to whoever
			// started the calling activity; only the pair's first element is used.
			intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
			return intent;
		}
		int expectedValue17 = flowCounter + 105;
		nextFlowCounter = expectedValue17 % 128;
		int b17 = expectedValue17 % 2;
		return null;
	}

	// Builds a string from the char table, the mask and the key values; the result goes to out[0].
	private static void readObject(int[] keys, boolean reverse, byte[] mask, Object[] out) {
		// keys holds, in order, the slice offset, slice length, shift and rotation; each step
		// below works on the length-sized slice.
		try {
			IndexHolder position = new IndexHolder();
			int offset = keys[0];
			int length = keys[1];
			int shift = keys[2];
			int rotation = keys[3];
			char[] source = cachedChars;
			if (source != null) {
				int sourceLength = source.length;
				char[] converted = new char[sourceLength];
				for (int index = 0; index < sourceLength; index++) {
					Object[] args = {(int) source[index]};
					// Reflected methods are stored in ReflectionCache.methodCache under fixed int
					// keys, so each class load and name decode happens at most once per key.
					Object method = ReflectionCache.methodCache.get(-647888390);
					if (method == null) {
						int classArg = 4 - (ViewConfiguration.getJumpTapTimeout() >> 16);
						int classArg2 = 1435 - View.resolveSizeAndState(0, 0, 0);
						float zero = PointF.length(0.0F, 0.0F);
						Class<?> cls = (Class<?>) ReflectionCache.loadClass(classArg, classArg2,
								(char) (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1));
						byte first = (byte) 2;
						byte second = (byte) (first - 2);
						Object[] name = new Object[1];
						decodeMethodName(first, second, (byte) second, name);
						method = cls.getMethod((String) name[0], int.class);
						ReflectionCache.methodCache.put(-647888390, method);
					}
					converted[index] = (Character) ((Method) method).invoke(null, args);
				}
				source = converted;
			}
			char[] chars = new char[length];
			// Throws if offset plus length passes the table end; the catch below rethrows that.
			System.arraycopy(source, offset, chars, 0, length);
			if (mask != null) {
				char[] unmasked = new char[length];
				position.index = 0;
				char previous = '\0';
				
				// Each output char comes from one of two reflected two-int methods applied to the
				// current char and the previous output char, with '\0' before the first.
				while (position.index < length) {
					int counter = opCounterA + 25;
					opCounterB = counter % 128;
					// opCounterA is never changed in this class, so the sum is 25, which is odd,
					// and the first branch runs where the mask byte is 1.
					if (counter % 2 == 0 ? mask[position.index] == 0 : mask[position.index] == 1) {
						int target = position.index;
						char current = chars[position.index];
						Object[] args = new Object[2];
						args[1] = (int) previous;
						args[0] = (int) current;
						Object method = ReflectionCache.methodCache.get(-2099486902);
						if (method == null) {
							Class<?> cls = (Class<?>) ReflectionCache.loadClass(24
									- (android.os.Process.getThreadPriority(0) + 20 >> 6), 1335 - Color.blue(0),
									(char) Gravity.getAbsoluteGravity(0, 0));
							byte first = (byte) 3;
							byte second = (byte) (first - 3);
							Object[] name = new Object[1];
							decodeMethodName(first, second, (byte) second, name);
							method = cls.getMethod((String) name[0], int.class, int.class);
							ReflectionCache.methodCache.put(-2099486902, method);
						}
						unmasked[target] = (Character) ((Method) method).invoke(null, args);
						int newCounter = opCounterA + 111;
						opCounterB = newCounter % 128;
						int remainder106 = newCounter % 2;
					} else {
						int target = position.index;
						char current = chars[position.index];
						Object[] args = new Object[2];
						args[1] = (int) previous;
						args[0] = (int) current;
						Object method = ReflectionCache.methodCache.get(-195520454);
						if (method == null) {
							int classArg = 4 - (android.os.Process.myPid() >> 22);
							float zero = PointF.length(0.0F, 0.0F);
							long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
							Class<?> cls = (Class<?>) ReflectionCache.loadClass(classArg,
									1473 - (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1),
									(char) (1
									- (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
							byte first = (byte) 0;
							byte second = (byte) first;
							Object[] name = new Object[1];
							decodeMethodName(first, second, (byte) second, name);
							method = cls.getMethod((String) name[0], int.class, int.class);
							ReflectionCache.methodCache.put(-195520454, method);
						}
						unmasked[target] = (Character) ((Method) method).invoke(null, args);
					}
					// position.index is advanced only by the reflected call taking the holder
					// twice, so the loop depends on that call to end.
					previous = unmasked[position.index];
					Object[] args = {position, position};
					Object method = ReflectionCache.methodCache.get(470937585);
					if (method == null) {
						Class<?> cls = (Class<?>) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L)
								+ 5, 1537 - AndroidCharacter.getMirror('0'),
								(char) (TextUtils.indexOf("", '0', 0) + 1));
						byte first = (byte) 1;
						byte second = (byte) (first - 1);
						Object[] name = new Object[1];
						decodeMethodName(first, second, (byte) second, name);
						method = cls.getMethod((String) name[0], Object.class, Object.class);
						ReflectionCache.methodCache.put(470937585, method);
					}
					((Method) method).invoke(null, args);
				}
				chars = unmasked;
			}

			// Rotates left by rotation: for "abcde" with rotation 2, the split is 3, so "ab" lands
			// at index 3 and "cde" at index 0, giving "cdeab"; rotation must not exceed length.
			if (rotation > 0) {
				char[] copy = new char[length];
				System.arraycopy(chars, 0, copy, 0, length);
				int split = length - rotation;
				System.arraycopy(copy, 0, chars, split, rotation);
				System.arraycopy(copy, rotation, chars, 0, split);
			}

			// Reverses the slice; for "abc" this yields "cba".
			if (reverse) {
				char[] reversed = new char[length];
				position.index = 0;
				
				while (position.index < length) {
					reversed[position.index] = chars[length - position.index - 1];
					position.index = position.index + 1;
				}
				chars = reversed;
			}

			// With opCounterA at 0 the sum is 123, which is odd, so each char has keys[2]
			// subtracted and the index steps forward by one.
			if (shift > 0) {
				position.index = 0;
				
				while (position.index < length) {
					int counter = opCounterA + 123;
					opCounterB = counter % 128;
					if (counter % 2 == 0) {
						chars[position.index] = (char) (chars[position.index] - keys[3]);
						position.index = position.index >>> 1;
					} else {
						chars[position.index] = (char) (chars[position.index] - keys[2]);
						position.index = position.index + 1;
					}
				}
			}

			out[0] = new String(chars);
		} catch (Throwable th) {
			// Reflection wraps errors from the invoked method, so its cause is rethrown instead
			// when one exists.
			Throwable cause = th.getCause();
			throw sneakyThrow(cause != null ? cause : th);
		}
	}

	@Override
	public void saveAndSetReaderPurchasedInfo() {
		int positionCheckSaved = flowCounter + 45;
		nextFlowCounter = positionCheckSaved % 128;
		if (positionCheckSaved % 2 == 0) {
			int quotient = 83 / 0;
		}
	}

	@Override
	public boolean readerWorkedInfoSended() {
		// Returns true unconditionally; only the counters change.
		int counter = nextFlowCounter;
		int expected = counter + 119;
		flowCounter = expected % 128;
		int x = expected % 2;
		int tempFlowForExample = counter + 117;
		flowCounter = tempFlowForExample % 128;
		int firstExample = tempFlowForExample % 2;
		return true;
	}

	@Override
	public void makeCashPayment(RequestView requestView,
			CashPaymentSuccessListener cashPaymentSuccessListener) {
		int positionCheckCash = nextFlowCounter + 117;
		flowCounter = positionCheckCash % 128;
		int remainder = positionCheckCash % 2;
	}

	// Builds the name of a reflectively called method; the result goes to out[0].
	private static void decodeMethodName(int base, byte start, short count, Object[] out) {
		byte[] data = EMPTY_BYTES;
		int length = count * 2 + 1;
		int value = 121 - base;
		int index = start * 4 + 4;
		byte[] result = new byte[length];
		int written = 0;
		int step;
		if (data == null) {
			step = index;
			value = length;
		} else {
			result[written++] = (byte) value;
			if (written == length) {
				out[0] = new String(result, 0);
				return;
			}
			step = data[index];
		}
		while (true) {
			index++;
			value -= step;
			result[written++] = (byte) value;
			if (written == length) {
				break;
			}
			step = data[index];
		}
		// The hibyte constructor gives each byte a zero high byte, so every char keeps the byte's
		// low 8 bits.
		out[0] = new String(result, 0);
	}

	/**
	 * The generic cast is erased, so any Throwable, checked or not, leaves without a throws
	 * clause; the return type lets callers write throw sneakyThrow(...).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
