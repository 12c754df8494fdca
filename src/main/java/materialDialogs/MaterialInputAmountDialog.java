/*
 * Shows a dialog that asks the user for a money amount and reports it to a listener. newInstance
 * packs the title, message, description, button labels, currency and maximum into the fragment
 * arguments. createContentView inflates the input view and hands the currency and maximum to the
 * AmountEditText. configureBuilder adds a button only for each label that is present, and
 * onCreateDialog enables the positive button only while the field reports a number. On a positive
 * click, the raw amount goes to an AmountListener found on the parent fragment, target fragment or
 * activity. Several argument keys are built at runtime by getString rather than written as
 * literals.
 */
package materialDialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.text.AmountEditText;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;

import model.MaterialMoneyHelper;

import o.Currency2;
import support.DecryptState;
import support.ReflectionCache;

public class MaterialInputAmountDialog extends MaterialCustomViewDialog
{
	// Byte table used to rebuild reflective method names
	private static final byte[] nameTable = {};
	private static final int nameSeed;
	// Counters advanced on every string decode round
	private static int decodeCounter;
	private static int decodeCounterMirror;
	// Counters advanced on ordinary method calls
	private static int flowCounter;
	private static int flowCounterMirror;
	// Masks mixed into every decoded character
	private static long keyMaskLong;
	private static int keyMaskInt;
	private static char keyMaskChar;

	/**
	 * Set in createContentView and read by readAmountField and onCreateDialog. It stays null until
	 * the content view has been created.
	 */
	private AmountEditText amountField;
	/**
	 * Read from the "max_amount" argument and passed to the field as its upper limit.
	 */
	private double maxAmount;
	/**
	 * Read from the arguments under a key built by getString. If that key does not match the one
	 * newInstance wrote, getSerializable returns null and the field receives a null currency.
	 */
	private Currency2 currency;

	static {
		nameSeed = 15;
		decodeCounter = 0;
		decodeCounterMirror = 1;
		flowCounter = 0;
		flowCounterMirror = 1;
		keyMaskLong = 9082800286906841797L;
		keyMaskInt = -1171367551;
		keyMaskChar = '\u5981';
	}

	/**
	 * The three int arguments are ignored. The result is the amountField of the dialog held in
	 * array[0], so callers pass a one-element array containing the dialog.
	 */
	public static Object getAmountField(final Object[] array, final int n, final int n2, final int n3) {
		return readAmountField(array);
	}

	@Override
	protected final View createContentView(final LayoutInflater layoutInflater) {
		int unused = 2 % 2;
		int step = flowCounter + 29;
		flowCounterMirror = step % 128;
		int parity = step % 2;
		// Inflated with no parent. The returned view becomes the dialog's content, and the two
		// views below are found inside it.
		final View inflate = layoutInflater.inflate(R.layout.material_input_view, null);
		this.amountField = (AmountEditText) inflate.findViewById(R.id.inputAmount);
		final Bundle arguments = this.getArguments();
		final int opacity = Drawable.resolveOpacity(0, 0);
		final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		final char keyMask = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
		final Object[] currencyKey = new Object[1];
		getString(new char[] {}, opacity, new char[] {}, new char[] {}, keyMask, currencyKey);
		// The key is built by getString into currencyKey[0]. intern() returns the canonical
		// instance of that string.
		this.currency = (Currency2) arguments.getSerializable(((String) currencyKey[0]).intern());
		// Bundle.getDouble returns 0.0 when "max_amount" is absent, so a dialog built without
		// newInstance gets a maximum of zero.
		this.maxAmount = this.getArguments().getDouble("max_amount");
		this.amountField.setCurrency(this.currency);
		this.amountField.setMaxAmount(this.maxAmount);
		((AppCompatTextView) inflate.findViewById(R.id.inputDescription)).setText(this.getArguments()
				.getString("input_description"));
		int nextStep = flowCounterMirror + 59;
		flowCounter = nextStep % 128;
		int nextParity = nextStep % 2;
		return inflate;
	}

	/**
	 * The dialog is built entirely from arguments, so its texts, currency and maximum survive the
	 * fragment being re-created by the framework. Listeners start as null, and the button handlers
	 * check for null before calling them.
	 */
	public static MaterialInputAmountDialog newInstance(final String title, final String message,
																											final String inputDescription, final String positiveText,
																											final String negativeText, final Currency2 currency, final double maxAmount)

	{
		int unused = 2 % 2;
		final MaterialInputAmountDialog materialInputAmountDialog = new MaterialInputAmountDialog();
		materialInputAmountDialog.setPositiveListener(null);
		materialInputAmountDialog.setNegativeListener(null);
		// Lets the user dismiss the dialog without pressing either button.
		materialInputAmountDialog.makeCancelable(true);

		// Title, message, positive and negative labels and the currency use keys built at runtime
		// by getString. The description and maximum use literal keys. Each key must equal the one
		// read back in createContentView or configureBuilder.
		final Bundle bundle = new Bundle();
		final float maxVolume = AudioTrack.getMaxVolume();
		final Object[] titleKey = new Object[1];
		getString(new char[] {}, -932531559 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
				new char[] {}, new char[] {}, (char) (1538 - KeyEvent.keyCodeFromString("")), titleKey);
		// Each key is interned before use, as the readers also do.
		bundle.putString(((String) titleKey[0]).intern(), title);

		final int messageOffset = 1197042491 - TextUtils.getCapsMode("", 0, 0);
		final char messageMask = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
		final Object[] messageKey = new Object[1];
		getString(new char[] {}, messageOffset, new char[] {}, new char[] {}, messageMask, messageKey);
		bundle.putString(((String) messageKey[0]).intern(), message);

		// Stored under the same literal key that createContentView reads.
		bundle.putString("input_description", inputDescription);

		final int positiveOffset = -820229120 - View.resolveSizeAndState(0, 0, 0);
		final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
		final char positiveMask = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
		final Object[] positiveKey = new Object[1];
		getString(new char[] {}, positiveOffset, new char[] {}, new char[] {}, positiveMask, positiveKey);
		bundle.putString(((String) positiveKey[0]).intern(), positiveText);

		final double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		final int negativeOffset = -761218123 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
		final char negativeMask = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
		final Object[] negativeKey = new Object[1];
		getString(new char[] {}, negativeOffset, new char[] {}, new char[] {}, negativeMask, negativeKey);
		bundle.putString(((String) negativeKey[0]).intern(), negativeText);

		final int currencyOffset = TextUtils.indexOf("", "");
		final float zeroLength = PointF.length(0.0F, 0.0F);
		final char currencyMask = (char) (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1);
		final Object[] currencyKey = new Object[1];
		getString(new char[] {}, currencyOffset, new char[] {}, new char[] {}, currencyMask, currencyKey);
		bundle.putSerializable(((String) currencyKey[0]).intern(), currency);

		// Stored as a primitive double and read back with getDouble.
		bundle.putDouble("max_amount", maxAmount);

		materialInputAmountDialog.setArguments(bundle);

		// Keeps this fragment instance across configuration changes, so amountField and the
		// listeners set on it are not lost when the activity is re-created.
		materialInputAmountDialog.setRetainInstance(true);
		int step = flowCounter + 109;
		flowCounterMirror = step % 128;
		if (step % 2 == 0) {
			int unusedQuotient = 23 / 0;
		}
		return materialInputAmountDialog;
	}

	/**
	 * Reads both button labels with "" as the default. Bundle.getString returns that default both
	 * for a missing key and for a null value. So newInstance(..., null, "Cancel", ...) yields a
	 * dialog with only a negative button.
	 */
	@Override
	protected final void configureBuilder(final AlertDialog.Builder builder) {
		int unused = 2 % 2;
		int step = flowCounterMirror + 91;
		flowCounter = step % 128;
		int parity = step % 2;
		final Bundle arguments = this.getArguments();
		final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
		final int positiveOffset = -820229119 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
		final char positiveMask = (char) (48 - AndroidCharacter.getMirror('0'));
		final Object[] positiveKey = new Object[1];
		getString(new char[] {}, positiveOffset, new char[] {}, new char[] {}, positiveMask, positiveKey);
		// An empty positive label means no positive button is added at all. onCreateDialog's show
		// listener still looks that button up.
		final String string = arguments.getString(((String) positiveKey[0]).intern(), "");
		final Bundle arguments2 = this.getArguments();
		final int negativeOffset = -761218123 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
		final char negativeMask = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		final Object[] negativeKey = new Object[1];
		getString(new char[] {}, negativeOffset, new char[] {}, new char[] {}, negativeMask, negativeKey);
		final String string2 = arguments2.getString(((String) negativeKey[0]).intern(), "");
		if (!string.isEmpty()) {
			builder.setPositiveButton(string, new DialogInterface.OnClickListener()
			{
				@Override
				public final void onClick(final DialogInterface dialogInterface, final int n) {
					// The caller's positiveListener runs first, before the amount is read and
					// before the AmountListener is notified.
					if (MaterialInputAmountDialog.this.positiveListener != null) {
						MaterialInputAmountDialog.this.positiveListener.onClick(dialogInterface, n);
					}
					// The field's amount is converted by MaterialMoneyHelper into a plain double,
					// and that double is what AmountListener.onInput receives.
					final double rawAmount = MaterialMoneyHelper.getRawAmount(((AmountEditText) getAmountField(new Object[] {
							MaterialInputAmountDialog.this
					}, -243318192, 243318192, (int) System.currentTimeMillis())).getAmount());
					// The listener is looked up twice, once for the null check and once for the
					// call, so both lookups must resolve the same object.
					if (amountListenerOf(MaterialInputAmountDialog.this) != null) {
						amountListenerOf(MaterialInputAmountDialog.this).onInput(rawAmount);
					}
					// Closes the keyboard opened for the amount field, using the hosting activity.
					SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(MaterialInputAmountDialog.this.getActivity(),
							(AmountEditText) getAmountField(new Object[] {
									MaterialInputAmountDialog.this
							}, -243318192, 243318192, (int) System.currentTimeMillis()));
				}
			});
			int nextStep = flowCounter + 57;
			flowCounterMirror = nextStep % 128;
			int nextParity = nextStep % 2;
		}
		if (!string2.isEmpty()) {
			builder.setNegativeButton(string2, new DialogInterface.OnClickListener()
			{
				@Override
				public final void onClick(final DialogInterface dialogInterface, final int n) {
					// The negative button only forwards the click; no amount is read or reported.
					if (MaterialInputAmountDialog.this.negativeListener != null) {
						MaterialInputAmountDialog.this.negativeListener.onClick(dialogInterface, n);
					}
				}
			});
		}
	}

	/**
	 * Search order is parent fragment, then target fragment, then activity, and the first one
	 * implementing AmountListener wins. If none does, null is returned and the positive click
	 * reports nothing.
	 */
	private AmountListener getAmountListener() {
		int unused = 2 % 2;
		int step = flowCounter + 57;
		flowCounterMirror = step % 128;
		if (step % 2 == 0) {
			boolean isListener = this.getParentFragment() instanceof AmountListener;
			((Object) null).hashCode();
			throw null;
		}
		if (!(this.getParentFragment() instanceof AmountListener)) {
			if (this.getTargetFragment() instanceof AmountListener) {
				return (AmountListener) this.getTargetFragment();
			}
			if (!(this.getActivity() instanceof AmountListener)) {
				int nextStep = flowCounter + 63;
				flowCounterMirror = nextStep % 128;
				int nextParity = nextStep % 2;
				return null;
			}
			return (AmountListener) this.getActivity();
		}
		int nextStep = flowCounterMirror + 93;
		flowCounter = nextStep % 128;
		int nextParity = nextStep % 2;
		return (AmountListener) this.getParentFragment();
	}

	// Decodes an obfuscated string into out[0]; the per-character steps are resolved through reflection
	private static void getString(final char[] charArray, final int n, final char[] array, final char[] array2, final char c, final Object[] array3) {
		// Any Throwable, checked or not, leaves through rethrow, so callers need no throws clause.
		try {
			int unused = 2 % 2;
			final DecryptState state = new DecryptState();
			final int seedLength = array.length;
			final char[] charArray2 = new char[seedLength];
			final int keyLength = charArray.length;
			final char[] charArray3 = new char[keyLength];
			// Works on copies of the seed and key arrays, so the caller's arrays are never changed
			// by the mixing below.
			System.arraycopy(array, 0, charArray2, 0, seedLength);
			System.arraycopy(charArray, 0, charArray3, 0, keyLength);
			// The mask c is XORed into the first seed character, and the offset n is added to the
			// third key character, before any rounds run.
			charArray2[0] ^= c;
			charArray3[2] += (char) n;
			final int encodedLength = array2.length;
			final char[] charArray4 = new char[encodedLength];
			state.index = 0;
			// One round per encoded character. state.index is both the output position and the
			// value handed to the reflected methods through state.
			while (state.index < encodedLength) {
				int round = decodeCounter + 9;
				decodeCounterMirror = round % 128;
				int roundParity = round % 2;
				int firstIndex;
				int secondIndex;
				try {
					final Object[] firstArgs = { state };
					// Each reflected method is cached in ReflectionCache.util under a fixed int.
					// Only the first lookup resolves the class and builds the name, and later
					// rounds and calls reuse the cached Method.
					Object firstMethod = ReflectionCache.util.get(1264827685);
					if (firstMethod == null) {
						final int classIndex = ExpandableListView.getPackedPositionType(0L) + 14;
						final float zeroLength = PointF.length(0.0F, 0.0F);
						final Class lookupClass = (Class) ReflectionCache.lookupClass(classIndex,
								(zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 971,
								(char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
						final byte b = (byte) 0;
						final byte b1 = (byte) b;
						final Object[] methodName = new Object[1];
						decodeMethodName(b, b1, (byte) (b1 - 1), methodName);
						firstMethod = lookupClass.getMethod((String) methodName[0], Object.class);
						ReflectionCache.util.put(1264827685, firstMethod);
					}
					// invoke(null, ...) calls a static method. The returned Integer is unboxed and
					// later used as an index into the key array.
					firstIndex = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
					final Object[] secondArgs = { state };
					Object secondMethod = ReflectionCache.util.get(1116259111);
					if (secondMethod == null) {
						final float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						final Class lookupClass = (Class) ReflectionCache.lookupClass((complexToFraction
								> 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 39,
								524 - (ViewConfiguration.getWindowTouchSlop() >> 8),
								(char) (TextUtils.lastIndexOf("", '0') + 1));
						final byte b = (byte) 0;
						final byte b1 = (byte) (b + 1);
						final Object[] methodName = new Object[1];
						decodeMethodName(b, b1, (byte) -b1, methodName);
						secondMethod = lookupClass.getMethod((String) methodName[0], Object.class);
						ReflectionCache.util.put(1116259111, secondMethod);
					}
					secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
				} catch (Throwable e) {
					final Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// state.index % 4 cycles through seed characters 0 to 3, so each round mixes one
				// of the first four seeds.
				final int mixed = charArray2[state.index % 4] * 32718;
				final char keyChar = charArray3[firstIndex];
				try {
					final Object[] stepArgs = new Object[3];
					stepArgs[2] = (int) keyChar;
					stepArgs[1] = mixed;
					stepArgs[0] = state;
					// This step receives state plus two ints and returns nothing. Its effect is
					// read back through state.value a few lines below.
					Object stepMethod = ReflectionCache.util.get(-1432081152);
					if (stepMethod == null) {
						final int classIndex = KeyEvent.getDeadChar(0, 0) + 23;
						final int classOffset = Gravity.getAbsoluteGravity(0, 0) + 307;
						final long uptimeMillis = SystemClock.uptimeMillis();
						final Class lookupClass = (Class) ReflectionCache.lookupClass(classIndex, classOffset,
								(char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
						final byte b = (byte) 0;
						final byte b1 = (byte) (b + 2);
						final Object[] methodName = new Object[1];
						decodeMethodName(b, b1, (byte) (b1 - 3), methodName);
						stepMethod = lookupClass.getMethod((String) methodName[0], Object.class, int.class, int.class);
						ReflectionCache.util.put(-1432081152, stepMethod);
					}
					((Method) stepMethod).invoke(null, stepArgs);
				} catch (Throwable e) {
					final Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				final int mixed2 = charArray2[secondIndex] * 32718;
				final char keyChar2 = charArray3[firstIndex];
				char charValue;
				try {
					final Object[] mixArgs = new Object[2];
					mixArgs[1] = (int) keyChar2;
					mixArgs[0] = mixed2;
					Object mixMethod = ReflectionCache.util.get(350408302);
					if (mixMethod == null) {
						final long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
						mixMethod = ((Class) ReflectionCache.lookupClass((currentThreadTimeMillis < -1L ? -1
								: currentThreadTimeMillis == -1L ? 0 : 1) + 32,
								(ViewConfiguration.getLongPressTimeout() >> 16) + 131,
								(char) ((ViewConfiguration.getTouchSlop() >> 8) + 18515)))
								.getMethod("", int.class, int.class);
						ReflectionCache.util.put(350408302, mixMethod);
					}
					// The two-int method returns a boxed Character. That value replaces a key
					// character so that later rounds use the updated key.
					charValue = (Character) ((Method) mixMethod).invoke(null, mixArgs);
				} catch (Throwable e) {
					final Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				// Writing back into both working arrays makes each round depend on all the rounds
				// before it.
				charArray3[secondIndex] = charValue;
				charArray2[secondIndex] = state.value;
				final int position = state.index;
				final char encodedChar = array2[state.index];
				// The output character is the updated seed XOR the encoded character XOR three
				// masks, each XORed with the same long constant. The final (char) cast keeps only
				// the low 16 bits.
				charArray4[position] = (char) (int) (charArray2[secondIndex] ^ encodedChar ^ (keyMaskLong ^ 0x71dff9d7ba2e5981L)
						^ (int) (keyMaskInt ^ 0x71dff9d7ba2e5981L)
						^ (char) (int) (keyMaskChar ^ 0x71dff9d7ba2e5981L));
				state.index++;
				int nextRound = decodeCounterMirror + 63;
				decodeCounter = nextRound % 128;
				if (nextRound % 2 != 0) {
					int unusedQuotient = 2 / 2;
				}
			}
			// The decoded text is returned through array3[0], which is how every caller reads its
			// key.
			array3[0] = new String(charArray4);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * amountField is used right after super.onCreateDialog returns, so createContentView must
	 * already have run by then.
	 */
	@Override
	public Dialog onCreateDialog(final Bundle bundle) {
		int unused = 2 % 2;
		final Dialog onCreateDialog = super.onCreateDialog(bundle);
		// The positive button starts disabled each time the dialog is shown, so nothing can be
		// confirmed before a number is entered.
		onCreateDialog.setOnShowListener(new DialogInterface.OnShowListener()
		{
			@Override
			public final void onShow(final DialogInterface dialogInterface) {
				((AlertDialog) onCreateDialog).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
			}
		});
		// Keeps the positive button in step with the field: it is enabled when a number is
		// inserted and disabled again when the field has none.
		this.amountField.setListener(new AmountEditText.AmountEditTextListener()
		{
			@Override
			public final void onNumberInserted() {
				((AlertDialog) onCreateDialog).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
			}

			@Override
			public final void onNoNumberInserted() {
				((AlertDialog) onCreateDialog).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
			}

			@Override
			public final void onAmountChanged(final MaterialMoney materialMoney) {
			}
		});
		int step = flowCounter + 51;
		flowCounterMirror = step % 128;
		int parity = step % 2;
		return onCreateDialog;
	}

	/**
	 * Throws ClassCastException if array[0] is not a MaterialInputAmountDialog.
	 */
	private static Object readAmountField(final Object[] array) {
		final MaterialInputAmountDialog obj = (MaterialInputAmountDialog) array[0];
		int unused = 2 % 2;
		int step = flowCounterMirror + 113;
		flowCounter = step % 128;
		int parity = step % 2;
		final AmountEditText field = obj.amountField;
		if (parity != 0) {
			int unusedQuotient = 47 / 0;
		}
		return field;
	}

	/**
	 * Static accessor used by the positive button's handler to reach the private
	 * getAmountListener.
	 */
	static AmountListener amountListenerOf(final MaterialInputAmountDialog dialog) {
		int unused = 2 % 2;
		int step = flowCounterMirror + 1;
		flowCounter = step % 128;
		if (step % 2 != 0) {
			dialog.getAmountListener();
			((Object) null).hashCode();
			throw null;
		}
		final AmountListener listener = dialog.getAmountListener();
		int nextStep = flowCounter + 25;
		flowCounterMirror = nextStep % 128;
		if (nextStep % 2 == 0) {
			int unusedQuotient = 39 / 0;
		}
		return listener;
	}

	/**
	 * Goes through getAmountField; the time value passed as the last argument is ignored there.
	 */
	static AmountEditText amountFieldOf(final MaterialInputAmountDialog dialog) {
		return (AmountEditText) getAmountField(new Object[] { dialog }, -243318192, 243318192,
				(int) System.currentTimeMillis());
	}

	// Rebuilds a reflective method name from the byte table into out[0]
	private static void decodeMethodName(final byte b, final byte b1, final byte b2, final Object[] out) {
		// The output length is 1 - 4 * b bytes. The first byte comes from b1 * 3 + 110, and each
		// further byte adds the next nameTable entry to the running value, starting at index b2 +
		// 5.
		int tableIndex = b2 + 4;
		final int scaled = b * 4;
		int current = b1 * 3 + 110;
		final byte[] table = nameTable;
		final byte[] result = new byte[1 - scaled];
		final int last = 0 - scaled;
		int index;
		if (table == null) {
			current += tableIndex;
			index = 0;
		} else {
			index = 0;
		}
		while (true) {
			tableIndex++;
			result[index] = (byte) current;
			if (index == last) {
				// String(byte[], int) with a high byte of 0 maps each byte to one char,
				// zero-extending it.
				out[0] = new String(result, 0);
				return;
			}
			index++;
			current += table[tableIndex];
		}
	}

	/**
	 * Because of erasure, the cast to T is unchecked, so any Throwable is thrown as-is. The
	 * declared return type lets callers write throw rethrow(e) to satisfy the compiler.
	 */
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Implemented by whichever parent fragment, target fragment or activity should receive the
	 * entered amount. onInput gets the raw double from MaterialMoneyHelper.getRawAmount after the
	 * positive click.
	 */
	public interface AmountListener
	{
		void onInput(final double p0);
	}
}
