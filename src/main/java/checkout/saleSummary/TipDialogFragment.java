/*
 * Shows a tip-selection dialog for a sale and reports the chosen tip to a listener. newInstance
 * packs title, description, tip options, sale amount, preselected tip, currency and a maximum into
 * fragment arguments, and onCreateDialog inflates the layout and fills it from those arguments in
 * setupViews. A tip is reported either from a row of the options list, through the TipOptionsHost
 * callback onOptionSelected, or from the typed amount, which submitTip wraps in an AmountSourceA
 * before calling onOptionSelected. The title, description and currency argument keys are produced
 * at runtime by decodeString, so the writing side and the reading side have to produce identical
 * keys.
 */
package checkout.saleSummary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.NumberUtils;
import com.ixvaza.view.dialogs.utils.DialogFragmentAllowingStateloss;
import com.ixvaza.view.text.AmountEditText;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.model.ixvaza.model.MaterialMoney;

import java.lang.reflect.Method;
import java.util.ArrayList;

import model.MaterialMoneyHelper;

import support.TipOptionsHost;
import support.DecodeState;
import o.Currency2;
import o.AmountSourceA;
import o.AmountSourceB;
import o.AmountSource;
import o.RobotoTypefaceProvider;
import support.TipOptionsAdapter;
import support.ReflectionCache;

import utils.MigrationExtensionsKt;

/**
 * The view fields stay null until onCreateDialog inflates dialogView and setupViews looks them up.
 */
public class TipDialogFragment extends DialogFragmentAllowingStateloss implements TipOptionsHost {
	private View dialogView;
	private AmountEditText amountEditText;
	private AppCompatButton confirmButton;
	private AppCompatButton manualTipButton;

	/**
	 * An empty title or description throws IllegalArgumentException, and a null one fails at
	 * isEmpty. A null maxAmount fails when it is unboxed for putDouble. A null or empty options
	 * list is allowed and switches the dialog to manual entry.
	 */
	@SuppressWarnings("ConstantConditions")
	public static TipDialogFragment newInstance(String title, String description, ArrayList<AmountSourceB> options,
												MaterialMoney saleAmount, AmountSource selectedTip, Currency2 currency, Double maxAmount) {

		Bundle arguments = new Bundle();
		if (title.isEmpty() || description.isEmpty())
			throw new IllegalArgumentException("Parametros de dialogo invalidos");
		Object[] titleKey = new Object[1];
		// The stored title can only be read back where decodeString yields the same key, as
		// onCreateDialog does.
		decodeString((char) (View.resolveSizeAndState(0, 0, 0) + 42644), new char[]{}, new char[]{},
				146183187 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), new char[]{}, titleKey);
		arguments.putString(((String) titleKey[0]).intern(), title);
		float length = PointF.length(0.0F, 0.0F);
		Object[] descriptionKey = new Object[1];
		decodeString((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1), new char[]{}, new char[]{},
				View.resolveSize(0, 0) + 1109762444, new char[]{}, descriptionKey);
		arguments.putString(((String) descriptionKey[0]).intern(), description);
		// These four keys are literals that setupViews and saleAmountFromArguments read back
		// directly.
		arguments.putSerializable("OPTIONS", options);
		arguments.putSerializable("SALE_AMOUNT", saleAmount);
		arguments.putSerializable("SELECTED_TIP", selectedTip);
		Object[] currencyKey = new Object[1];
		decodeString((char) (ViewConfiguration.getTapTimeout() >> 16), new char[]{}, new char[]{},
				View.MeasureSpec.getMode(0), new char[]{}, currencyKey);
		arguments.putSerializable(((String) currencyKey[0]).intern(), currency);
		arguments.putDouble("MAX_AMOUNT", maxAmount);

		TipDialogFragment fragment = new TipDialogFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	/**
	 * The three int parameters are ignored; args[0] has to hold the fragment whose arguments are
	 * read.
	 */
	public static Object readSaleAmount(Object[] args, int i, int i1, int i2) {
		return saleAmountFromArguments(args);
	}

	private static Object saleAmountFromArguments(Object[] args) {
		TipDialogFragment fragment = (TipDialogFragment) args[0];
		// Returns null when no SALE_AMOUNT was stored.
		MaterialMoney saleAmount = (MaterialMoney) fragment.getArguments().getSerializable("SALE_AMOUNT");
		return saleAmount;
	}

	/**
	 * T is inferred as RuntimeException at the call site, so any Throwable, checked or not, is
	 * thrown unchanged without being declared. The return type only lets callers write throw
	 * rethrow(...); the method itself never returns.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	/**
	 * Reached from an adapter row through TipOptionsHost and from submitTip. If getTipListener
	 * finds no listener it returns null, and this call throws NullPointerException before the
	 * dialog is dismissed.
	 */
	@Override
	public final void onOptionSelected(AmountSource c) {
		getTipListener().onTipSelected(c);
		dismissAllowingStateLoss();
	}

	@Override
	public final MaterialMoney getSaleAmount() {
		// The array carries this for saleAmountFromArguments; the int arguments are not used by
		// the reader.
		return (MaterialMoney) readSaleAmount(new Object[]{this}, -1128858668, 1128858668, System.identityHashCode(this));
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// setupViews must run after this inflation, because every view it touches is looked up in
		// dialogView.
		dialogView = View.inflate(getContext(), R.layout.tip_dialog_layout, null);
		setupViews();
		Object[] titleKey = new Object[1];
		decodeString((char) (42644 - Color.blue(0)), new char[]{}, new char[]{},
				146183187 - TextUtils.getOffsetAfter("", 0), new char[]{}, titleKey);
		builder.setTitle(getArguments().getString(((String) titleKey[0]).intern())).setView(dialogView);
		final Dialog dialog = builder.create();
		dialog.getWindow().getAttributes().windowAnimations = R.style.detailDialogAnimation;
		// Keeps the keyboard closed when the dialog opens; showKeyboardForAmount opens it
		// explicitly when manual entry is needed.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		return dialog;
	}

	private void setupViews() {
		final Typeface regularTypeface = RobotoTypefaceProvider.getRegularTypeface(getContext());
		final Typeface mediumTypeface = RobotoTypefaceProvider.getMediumTypeface(getContext());

		final AppCompatTextView description = dialogView.findViewById(R.id.description);
		description.setTypeface(regularTypeface);
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		Object[] descriptionKey = new Object[1];
		decodeString((char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1), new char[]{},
				new char[]{}, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1109762444, new char[]{}, descriptionKey);
		// This description may be replaced below when there are no options to show.
		description.setText(getArguments().getString(((String) descriptionKey[0]).intern()));

		amountEditText = dialogView.findViewById(R.id.amountTip);
		amountEditText.setTypeface(regularTypeface);
		long threadTime = SystemClock.currentThreadTimeMillis();
		double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
		Object[] currencyKey = new Object[1];
		decodeString((char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)), new char[]{}, new char[]{},
				degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1, new char[]{}, currencyKey);
		Currency2 currency = (Currency2) getArguments().getSerializable(((String) currencyKey[0]).intern());
		amountEditText.setCurrency(currency);
		// The same rounded maximum is given to the field and captured by the confirm and IME
		// listeners, so validation and submission use one limit.
		final double maxAmount = NumberUtils.roundNumberToNearestInteger(getArguments().getDouble("MAX_AMOUNT"));
		amountEditText.setMaxAmount(maxAmount);

		manualTipButton = dialogView.findViewById(R.id.manualTipButton);
		manualTipButton.setTypeface(mediumTypeface);

		confirmButton = dialogView.findViewById(R.id.ready);
		confirmButton.setTypeface(mediumTypeface);

		AppCompatButton cancelButton = dialogView.findViewById(R.id.cancel);
		cancelButton.setTypeface(mediumTypeface);

		final AmountSource selectedTip = ((AmountSource) getArguments().getSerializable("SELECTED_TIP"));
		// A missing or empty options list means manual entry only: the prompt text replaces the
		// description and the entry field opens at once. Otherwise the adapter gets this fragment
		// as its host, plus the preselected tip.
		if (getArguments().getSerializable("OPTIONS") == null || ((ArrayList) getArguments().getSerializable("OPTIONS")).isEmpty()) {
			description.setText(getString(R.string.Ingresa_un_monto));
			showKeyboardForAmount();
		} else {
			RecyclerView list = dialogView.findViewById(R.id.optionsList);
			list.setVisibility(View.VISIBLE);
			list.setAdapter(new TipOptionsAdapter((ArrayList<AmountSourceB>) getArguments().getSerializable("OPTIONS"),
					getContext(), this, selectedTip));
			list.setLayoutManager(new LinearLayoutManager(getContext()));
		}

		// A preselected manual tip (AmountSourceA) whose amount for this sale is nonzero reopens
		// the entry field prefilled with that amount. A zero or list-based tip leaves the manual
		// button showing.
		if (selectedTip instanceof AmountSourceA && !MaterialMoney.isZero(selectedTip.getTipAmount(
				getSaleAmount()).amount)) {
			showKeyboardForAmount();
			amountEditText.setText(MigrationExtensionsKt.getAsStringAmount(selectedTip, selectedTip.getTipAmount(
					getSaleAmount())));
		}

		final TipDialogFragment fragment = this;
		// The confirm button and the IME Done action both go through onSubmitTip with the same
		// maximum and currency.
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onSubmitTip(fragment, maxAmount, currency);
			}
		});

		amountEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				if (i == EditorInfo.IME_ACTION_DONE) {
					onSubmitTip(fragment, maxAmount, currency);
				}
				// Returning false leaves the event to the default editor handling even after a
				// submit.
				return false;
			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Cancel dismisses without calling any TipListener, so no tip is reported.
				fragment.dismissAllowingStateLoss();
			}
		});

		manualTipButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showKeyboardForAmount();
			}
		});
	}

	private void submitTip(double maxAmount, Currency2 currency) {
		// The trimmed text is parsed against the rounded maximum and the currency. The result is
		// reported exactly like a list choice, which also dismisses the dialog.
		String amount = amountEditText.getText().toString().trim();
		MaterialMoney saleAmount = MaterialMoneyHelper.fromString(amount, maxAmount, currency);
		onOptionSelected(new AmountSourceA(saleAmount));
	}

	/**
	 * Needs manualTipButton, amountEditText and confirmButton to be assigned first, as setupViews
	 * does before its first call. INVISIBLE keeps the hidden button's layout space, so the
	 * surrounding views do not shift.
	 */
	private void showKeyboardForAmount() {
		manualTipButton.setVisibility(View.INVISIBLE);
		amountEditText.setVisibility(View.VISIBLE);
		confirmButton.setVisibility(View.VISIBLE);
		SoftKeyboardUtils.INSTANCE.showSoftKeyboard(getActivity(), this, amountEditText);
	}

	/**
	 * Checks the target fragment first, then the parent fragment, then the activity. The first one
	 * implementing TipListener wins, and null is returned when none does.
	 */
	private TipListener getTipListener() {
		Object activity = null;
		if (getTargetFragment() instanceof TipListener) {
			activity = getTargetFragment();
		} else if (getParentFragment() instanceof TipListener) {
			activity = getParentFragment();
		} else if (getActivity() instanceof TipListener) {
			activity = getActivity();
		}
		return (TipListener) activity;
	}

	/**
	 * decodeMethodName reads this as its source table when building reflective method names.
	 */
	private static final byte[] METHOD_NAME_BYTES = {};
	/**
	 * decodeString masks this with 3 to pick the name used for its second reflective lookup.
	 */
	private static final int METHOD_NAME_SEED;
	/**
	 * These three statics are each XORed with a fixed mask and folded into every decoded character
	 * in decodeString.
	 */
	private static long longKey;
	private static int intKey;
	private static char charKey;
	static {
		METHOD_NAME_SEED = 165;
		longKey = 4414477399654280745L;
		intKey = -1171367551;
		charKey = '\u5981';
	}

	/**
	 * A static bridge that lets the anonymous listeners in setupViews reach the private submitTip.
	 */
	static void onSubmitTip(TipDialogFragment fragment, double maxAmount, Currency2 currency) {
		fragment.submitTip(maxAmount, currency);
	}

	/**
	 * Decodes an obfuscated string and stores it in result[0].
	 */
	private static void decodeString(char key, char[] seed, char[] mix, int offset, char[] data, Object[] result) {
		// seed and mix are copied first, so the caller's arrays are left untouched. The copies are
		// then seeded: key is XORed into the first seed char and offset is added to the third mix
		// char. seed therefore needs at least four chars (index % 4) and mix at least three.
		try {
			DecodeState state = new DecodeState();
			int seedLength = seed.length;
			char[] seedCopy = new char[seedLength];
			int mixLength = mix.length;
			char[] mixCopy = new char[mixLength];
			System.arraycopy(seed, 0, seedCopy, 0, seedLength);
			System.arraycopy(mix, 0, mixCopy, 0, mixLength);
			seedCopy[0] ^= key;
			mixCopy[2] += (char) offset;
			int dataLength = data.length;
			char[] decoded = new char[dataLength];
			state.index = 0;
			while (state.index < dataLength) {
				try {
					// Each helper method is looked up in methodCache by a fixed id; when it is
					// absent it is resolved by reflection and stored, so later characters reuse
					// it.
					Object method = ReflectionCache.methodCache.get(1264827685);
					if (method == null) {
						Class<?> type = (Class<?>) ReflectionCache.loadClass(KeyEvent.getDeadChar(0, 0) + 14,
								971 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
								(char) (ViewConfiguration.getJumpTapTimeout() >> 16));
						byte b = (byte) 2;
						byte b1 = (byte) (b - 2);
						Object[] name = new Object[1];
						decodeMethodName(b, b1, (byte) (b1 - 1), name);
						method = type.getMethod((String) name[0], Object.class);
						ReflectionCache.methodCache.put(1264827685, method);
					}
					// The first helper returns the mix index from the shared state, and the second
					// returns the seed index.
					int mixIndex = (Integer) ((Method) method).invoke(null, new Object[]{state});

					method = ReflectionCache.methodCache.get(1116259111);
					if (method == null) {
						int classId = 39 - TextUtils.indexOf("", "");
						float minVolume = AudioTrack.getMinVolume();
						Class<?> type = (Class<?>) ReflectionCache.loadClass(classId,
								(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 524,
								(char) (TextUtils.lastIndexOf("", '0') + 1));
						byte b = (byte) (METHOD_NAME_SEED & 3);
						byte b1 = (byte) (b - 1);
						Object[] name = new Object[1];
						decodeMethodName(b, b1, (byte) (b1 - 1), name);
						method = type.getMethod((String) name[0], Object.class);
						ReflectionCache.methodCache.put(1116259111, method);
					}
					int keyIndex = (Integer) ((Method) method).invoke(null, new Object[]{state});

					int seedValue = seedCopy[state.index % 4] * 32718;
					char mixValue = mixCopy[mixIndex];
					method = ReflectionCache.methodCache.get(-1432081152);
					if (method == null) {
						Class<?> type = (Class<?>) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() >> 8) + 23,
								307 - Color.blue(0), (char) (AndroidCharacter.getMirror('0') - 48));
						byte b = (byte) 0;
						byte b1 = (byte) b;
						Object[] name = new Object[1];
						decodeMethodName(b, b1, (byte) (b1 - 1), name);
						method = type.getMethod((String) name[0], Object.class, int.class, int.class);
						ReflectionCache.methodCache.put(-1432081152, method);
					}
					((Method) method).invoke(null, new Object[]{state, seedValue, (int) mixValue});

					int keyValue = seedCopy[keyIndex] * 32718;
					char mixed = mixCopy[mixIndex];
					method = ReflectionCache.methodCache.get(350408302);
					if (method == null) {
						int classId = Color.rgb(0, 0, 0) + 16777249;
						long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
						method = ((Class<?>) ReflectionCache.loadClass(classId,
								(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 132,
								(char) (18515 - Color.green(0)))).getMethod("", int.class, int.class);
						ReflectionCache.methodCache.put(350408302, method);
					}
					char charValue = (Character) ((Method) method).invoke(null, new Object[]{keyValue, (int) mixed});

					mixCopy[keyIndex] = charValue;
					seedCopy[keyIndex] = state.current;
					int position = state.index;
					char encoded = data[state.index];
					// Each output char is the updated seed char XOR the input char XOR the three
					// masked static keys. The result is truncated to 16 bits.
					decoded[position] = (char) (int) (seedCopy[keyIndex] ^ encoded ^ (longKey ^ 0x71dff9d7ba2e5981L)
							^ (int) (intKey ^ 0x71dff9d7ba2e5981L)
							^ (char) (int) (charKey ^ 0x71dff9d7ba2e5981L));
					state.index++;
				} catch (Throwable e) {
					// Method.invoke wraps the helper's exceptions in InvocationTargetException, so
					// the cause is unwrapped and rethrown to surface the helper's own exception.
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
			}
			result[0] = new String(decoded);
		} catch (Throwable thrown) {
			// Passes any failure to the caller unchanged, including checked ones, without
			// wrapping.
			throw rethrow(thrown);
		}
	}

	/**
	 * Decodes a reflective method name and stores it in result[0].
	 */
	private static void decodeMethodName(short start, int count, short base, Object[] result) {
		// Builds 1 - count*4 bytes. The first byte comes from start, and each later byte adds the
		// next source byte to the running value. The loop stops once the position reaches
		// -count*4. With count 0, as every caller passes, only one byte is written and no source
		// byte is read.
		int index = base + 4;
		int value = 116 - start * 3;
		int scaled = count * 4;
		byte[] source = METHOD_NAME_BYTES;
		byte[] bytes = new byte[1 - scaled];
		int last = 0 - scaled;
		int position;
		if (source == null) {
			value += index;
			position = 0;
		} else {
			position = 0;
		}
		while (true) {
			bytes[position] = (byte) value;
			index++;
			if (position == last) {
				// The hibyte constructor sets each char's high byte to zero, so every byte maps to
				// a char from 0 to 255.
				result[0] = new String(bytes, 0);
				return;
			}
			position++;
			value = source[index] + value;
		}
	}

	/**
	 * Implemented by the target fragment, parent fragment or activity that should receive the
	 * chosen tip.
	 */
	public interface TipListener {
		void onTipSelected(AmountSource amountSource);
	}

}
