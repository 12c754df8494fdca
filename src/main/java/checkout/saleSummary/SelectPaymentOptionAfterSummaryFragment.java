/*
 * Lists the stores of a chosen payment option after the sale summary and starts the payment flow
 * for the one tapped. newInstance packs the cart, login data, payment option, facturator and an
 * optional SDK reference into the arguments. onCreate reads the login data, and onCreateView
 * builds the list using the total computed by the facturator. A tap starts the payment activity
 * with request code 1, and onActivityResult hands a successful result to the host activity. Bundle
 * and analytics keys are produced at run time by decodeString, which calls helper methods looked
 * up by reflection and cached in ReflectionCache; the static counters are shared by every
 * instance.
 */
package checkout.saleSummary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.ScreenViewEvent;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.payment.flowManager.MaterialPaymentFlowManager;
import com.ixvaza.utils.LanguageHelper;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.viewutils.lists.SelectiveDividerItemDecoration;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;

import o.BundleKeys;
import support.DecodeState;
import androidx.core.content.res.ResourcesCompat;
import kotlin.jvm.internal.Intrinsics;
import common.LazyValue;
import o.StoreAdapter;
import support.PaymentOption;
import support.ReflectionCache;
import support.ServiceLocator;
import o.Store;
import o.AmountFormatter;

public class SelectPaymentOptionAfterSummaryFragment extends Fragment {
	private static short[] encodedShorts;
	/**
	 * Read by decodeMethodName; every caller passes a lengthSeed of 0, so its bytes are never
	 * indexed.
	 */
	private static final byte[] methodNameBytes = {};
	private static final int methodNameSeed;
	/**
	 * decodeToken and decodeCounter are updated only inside decodeString, separately from the flow
	 * counters below.
	 */
	private static int decodeToken;
	private static int decodeCounter;
	// Control-flow counters; some paths throw depending on their parity
	private static int flowCounter;
	private static int flowToken;
	/**
	 * decodeOffsetKey, decodeDeltaKey and decodeSeedKey are passed to, or mixed into, the
	 * reflective helpers in decodeString, so changing one changes every string it produces.
	 */
	private static int decodeOffsetKey;
	private static int decodeDeltaKey;
	/**
	 * When non-null, decodeString reads its character data from this byte table; when null, it
	 * reads from encodedShorts instead.
	 */
	private static byte[] encodedBytes;
	private static int decodeSeedKey;

	static {
		methodNameSeed = 251;
		decodeToken = 0;
		decodeCounter = 1;
		flowCounter = 0;
		flowToken = 1;
		decodeOffsetKey = -1440163148;
		decodeDeltaKey = 269037468;
		encodedBytes = new byte[]{};
		decodeSeedKey = -1932618647;
	}

	private MaterialLoginData loginData;
	private LazyValue<AnalyticsLogger> analyticsLazy = ServiceLocator.lazy(AnalyticsLogger.class);

	/**
	 * All values are stored as Serializable arguments, so they survive fragment recreation; the
	 * facturator must be non-null by the time onCreateView runs.
	 */
	public static SelectPaymentOptionAfterSummaryFragment newInstance(MaterialSaleCart materialSaleCart, MaterialLoginData loginData, PaymentOption paymentOption, Facturator editingFacturator, String sdkExtRef) {
		Bundle args = new Bundle();
		args.putSerializable(Constants.SALE_CART_KEY, materialSaleCart);
		args.putSerializable(Constants.KEY_MATERIAL_LOGIN_DATA, loginData);
		args.putSerializable(Constants.KEY_PAYMENT_METHOD_KEY, paymentOption);
		args.putSerializable(Constants.KEY_FACTURATOR, editingFacturator);
		// The reference is stored only when present, so the store listener can use containsKey to
		// decide whether to forward it.
		if (sdkExtRef != null) {
			args.putString(BundleKeys.KEY_SDK_EXT_REF, sdkExtRef);
			int next = flowCounter + 121;
			flowToken = next % 128;
		}

		SelectPaymentOptionAfterSummaryFragment fragment = new SelectPaymentOptionAfterSummaryFragment();
		fragment.setArguments(args);
		int next = flowCounter + 55;
		flowToken = next % 128;
		return fragment;
	}

	/**
	 * Reads the login data from the arguments before any view is built. It and its readerSettings
	 * must be non-null or this throws NullPointerException; the store listener later reads the
	 * field through loginDataOf.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		int next = flowToken + 7;
		flowCounter = next % 128;
		super.onCreate(savedInstanceState);
		loginData = (MaterialLoginData) getArguments().getSerializable(Constants.KEY_MATERIAL_LOGIN_DATA);
		LanguageHelper.changeLanguage(loginData.readerSettings.languageCode, this.getContext(), loginData.readerSettings.countryCode);
		if (next % 2 != 0) {
			throw null;
		}
	}

	/**
	 * Saves the list's scroll state under a decoded key. layoutManager is only assigned in
	 * onCreateView, so this needs the view to have been created. The platform calls reduce to
	 * fixed values (getPackedPositionGroup(0) is 0, lastIndexOf on an empty string is -1,
	 * getMode(0) is 0). With positive CPU time and a thread id below 2^22, the arguments therefore
	 * match the restore call in onCreateView, and both sides use one key.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		int next = flowToken + 17;
		flowCounter = next % 128;
		long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
		Object[] key = new Object[1];
		decodeString((short) (-69 - ExpandableListView.getPackedPositionGroup(0L)),
				-94 - TextUtils.lastIndexOf("", '0', 0, 0),
				1664631971 - View.MeasureSpec.getMode(0),
				(byte) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 126),
				(android.os.Process.myTid() >> 22) + 1172179596, key);
		outState.putParcelable(((String) key[0]).intern(), layoutManager.onSaveInstanceState());
		super.onSaveInstanceState(outState);
		next = flowCounter + 5;
		flowToken = next % 128;
	}

	/**
	 * Assigned in onCreateView and read by onSaveInstanceState, so the saved state always belongs
	 * to the list currently attached.
	 */
	private LinearLayoutManager layoutManager;

	/**
	 * Builds the option list: picks where the title goes, computes the amount, wires the store
	 * listener and restores any saved scroll position before attaching adapter and layout manager.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.select_payment_method_option_fragment_layout, container, false);

		final PaymentOption paymentOption = (PaymentOption) getArguments().getSerializable(Constants.KEY_PAYMENT_METHOD_KEY);
		Toolbar toolbar = root.findViewById(R.id.toolbar);
		final String title = getString(R.string.Seleccionar_Cuotas);
		// The fragment uses its own toolbar only when the caller set KEY_USE_OWN_TOOLBAR, which
		// newInstance never sets. Otherwise the title goes to the host's support action bar, which
		// requires the host to be an AppCompatActivity. With no action bar, the toolbar keeps its
		// layout visibility.
		if (getArguments().getBoolean(BundleKeys.KEY_USE_OWN_TOOLBAR, false)) {
			toolbar.setVisibility(View.VISIBLE);
			toolbar.setTitle(title);
		} else if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
			int next = flowToken + 75;
			flowCounter = next % 128;
			toolbar.setVisibility(View.GONE);
			((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
		}

		RecyclerView listView = root.findViewById(R.id.optionsList);
		root.findViewById(R.id.pm_asset).setVisibility(View.GONE);
		root.findViewById(R.id.cardNumber).setVisibility(View.GONE);

		final MaterialSaleCart saleCart = (MaterialSaleCart) getArguments().getSerializable(Constants.SALE_CART_KEY);
		final Facturator facturator = (Facturator) getArguments().getSerializable(Constants.KEY_FACTURATOR);
		// The amount handed to the adapter is the facturator's total for the cart, not a value
		// stored in the arguments.
		final MaterialMoney amount = facturator.calculateTotal(saleCart);
		Context context = getContext();
		ArrayList<AmountFormatter> stores = loginData.currencyConfig.currencies;
		// A null currency list ends here with the exception from
		// throwUninitializedPropertyAccessException, so the adapter below never receives null.
		if (stores == null) {
			Intrinsics.throwUninitializedPropertyAccessException("");
			stores = null;
		}

		// On a tap, builds the payment intent from the current login data, cart, facturator and
		// chosen store, forwards the SDK reference if one was stored, starts the activity, then
		// runs the transition returned alongside the intent.
		StoreAdapter.OnStoreClickListener listener = new StoreAdapter.OnStoreClickListener() {
			@Override
			public final void onStoreSelected(Store store) {
				Pair<Intent, TransitionHelper.TRANSITION> p = MaterialPaymentFlowManager.getPaymentIntent(loginDataOf(SelectPaymentOptionAfterSummaryFragment.this), saleCart, getContext(), (Facturator) getArguments().getSerializable(Constants.KEY_FACTURATOR), store);
				if (getArguments().containsKey(BundleKeys.KEY_SDK_EXT_REF)) {
					p.first.putExtra(BundleKeys.KEY_SDK_EXT_REF, getArguments().getString(BundleKeys.KEY_SDK_EXT_REF));
				}
				// Request code 1 is the value onActivityResult checks before finishing the host.
				startActivityForResult(p.first, 1);
				TransitionHelper.doTransitionWith(getActivity(), p.second);
			}
		};

		StoreAdapter adapter = new StoreAdapter(context, stores, amount, listener);

		layoutManager = new LinearLayoutManager(getContext());
		// Only on recreation. Drawing cache size shifted by 24, fling velocity and long-press
		// timeout shifted by 16 all give 0, and keyCodeFromString("") gives 0, so these arguments
		// match those in onSaveInstanceState and decode the same key.
		if (savedInstanceState != null) {
			Object[] key = new Object[1];
			decodeString((short) (-69 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
					KeyEvent.keyCodeFromString("") - 93,
					(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1664631971,
					(byte) (ExpandableListView.getPackedPositionGroup(0L) - 125),
					1172179596 - (ViewConfiguration.getLongPressTimeout() >> 16), key);
			layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable(((String) key[0]).intern()));
		}
		listView.setAdapter(adapter);
		listView.setLayoutManager(layoutManager);
		SelectiveDividerItemDecoration decoration = new SelectiveDividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL, Arrays.asList("item"), Math.round(getResources().getDimension(R.dimen.history_list_side_padding)));
		decoration.setDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.new_horizontal_divider, null));
		listView.addItemDecoration(decoration);

		// The rows shown come from paymentOption.stores, assigned after construction;
		// notifyDataSetChanged makes the already attached RecyclerView rebind to them.
		adapter.stores = paymentOption.stores;
		adapter.notifyDataSetChanged();

		int next = flowCounter + 53;
		flowToken = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		return root;
	}

	/**
	 * Logs a screen view on every resume, with a decoded screen name and the class name as the
	 * second argument.
	 */
	@Override
	public void onResume() {
		super.onResume();
		AnalyticsLogger logger = analyticsLazy.get();
		Object[] screenName = new Object[1];
		decodeString((short) (64 - MotionEvent.axisFromString("")),
				(KeyEvent.getMaxKeyCode() >> 16) - 93,
				TextUtils.getCapsMode("", 0, 0) + 1664631968,
				(byte) (-43 - View.resolveSizeAndState(0, 0, 0)),
				1172179615 - ImageFormat.getBitsPerPixel(0), screenName);
		logger.logEvent(new ScreenViewEvent(((String) screenName[0]).intern(), "SelectPaymentOptionAfterSummaryFragment"));
		int next = flowCounter + 29;
		flowToken = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
	}

	/**
	 * Only a successful result for request code 1 is handled: the returned data is passed to the
	 * host activity as its own result and the host finishes. Every other result goes to the
	 * default handling.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		int state = flowCounter;
		int next = state + 93;
		flowToken = next % 128;
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			state += 33;
			flowToken = state % 128;
			getActivity().setResult(Activity.RESULT_OK, data);
			getActivity().finish();
			next = flowToken + 25;
			flowCounter = next % 128;
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	// Decodes an obfuscated string and stores it in out[0]
	private static void decodeString(short shift, int lengthSeed, int startSeed, byte mask, int offset, Object[] out) {
		// Gets the run length from a reflective helper, or from the tables when it returns -1. It
		// then has another helper seed the first character into state and the builder, and appends
		// the remaining characters by walking the table backwards. Each cached helper is looked up
		// at most once per key.
		try {
			DecodeState state = new DecodeState();
			StringBuilder builder = new StringBuilder();
			int deltaKey = decodeDeltaKey;
			Throwable failure;
			decode: {
				int length;
				try {
					Object[] args = new Object[2];
					args[1] = deltaKey;
					args[0] = lengthSeed;
					// The Method is cached under a fixed int key; the offset lookup below reuses
					// the same key, so both calls share one Method object.
					Object method = ReflectionCache.methods.get(-1932739849);
					if (method == null) {
						Class owner = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", "")
								+ 4, TextUtils.getCapsMode("", 0, 0) + 1636,
								(char) (30707 - (ViewConfiguration.getPressedStateDuration() >> 16)));
						byte first = (byte) 0;
						byte second = (byte) first;
						Object[] name = new Object[1];
						decodeMethodName(first, second, (byte) (second + 2), name);
						method = owner.getMethod((String) name[0], int.class, int.class);
						ReflectionCache.methods.put(-1932739849, method);
					}
					// The helper's Integer result is unboxed; -1 switches to reading the length
					// from the tables instead.
					length = (Integer) ((Method) method).invoke(null, args);
				} catch (Throwable e) {
					failure = e;
					break decode;
				}
				int lookupLength;
				if (length == -1) {
					lookupLength = 1;
				} else {
					lookupLength = 0;
				}
				if (lookupLength != 0) {
					int next = decodeCounter + 19;
					decodeToken = next % 128;
					if (next % 2 != 0) {
						((Object) null).hashCode();
						throw null;
					}
					// The byte table is passed through a second helper one byte at a time into a
					// new array; encodedBytes itself is not reassigned.
					byte[] encoded = encodedBytes;
					if (encoded != null) {
						int count = encoded.length;
						byte[] decoded = new byte[count];
						for (int position = 0; position < count; position++) {
							int step = decodeCounter + 59;
							decodeToken = step % 128;
							byte value = encoded[position];
							byte decodedByte;
							try {
								Object[] args = {(int) value};
								Object method = ReflectionCache.methods.get(-553899606);
								if (method == null) {
									Class owner = (Class) ReflectionCache.loadClass(68
											- AndroidCharacter.getMirror('0'),
											(ViewConfiguration.getTapTimeout() >> 16) + 1303,
											(char) (Gravity.getAbsoluteGravity(0, 0) + 50760));
									byte first = (byte) 0;
									byte second = (byte) first;
									Object[] name = new Object[1];
									decodeMethodName(first, second, (byte) second, name);
									method = owner.getMethod((String) name[0], int.class);
									ReflectionCache.methods.put(-553899606, method);
								}
								decodedByte = (Byte) ((Method) method).invoke(null, args);
							} catch (Throwable e) {
								failure = e;
								break decode;
							}
							decoded[position] = decodedByte;
						}
						encoded = decoded;
					}
					// With a byte table, the length is read at the index the helper returns for
					// offset. Without one, it comes from encodedShorts at offset plus the decoded
					// offset key.
					if (encoded != null) {
						byte[] source = encodedBytes;
						int offsetKey = decodeOffsetKey;
						int startIndex;
						try {
							Object[] args = new Object[2];
							args[1] = offsetKey;
							args[0] = offset;
							Object method = ReflectionCache.methods.get(-1932739849);
							if (method == null) {
								Class owner = (Class) ReflectionCache.loadClass(TextUtils.lastIndexOf("",
										'0', 0, 0) + 5, (ViewConfiguration.getLongPressTimeout() >> 16) + 1636,
										(char) (30707 - TextUtils.indexOf("", "", 0)));
								byte first = (byte) 0;
								byte second = (byte) first;
								Object[] name = new Object[1];
								decodeMethodName(first, second, (byte) (second + 2), name);
								method = owner.getMethod((String) name[0], int.class, int.class);
								ReflectionCache.methods.put(-1932739849, method);
							}
							startIndex = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable e) {
							failure = e;
							break decode;
						}
						length = (byte) ((byte) (int) (source[startIndex] ^ 0x38ded71b10092fc0L)
								+ (int) (decodeDeltaKey ^ 0x38ded71b10092fc0L));
					} else {
						length = (short) ((short) (int) (encodedShorts[offset
								+ (int) (decodeOffsetKey ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
								+ (int) (decodeDeltaKey ^ 0x38ded71b10092fc0L));
					}
				}
				// Only a positive length produces characters; otherwise out[0] receives the
				// builder with nothing appended.
				if (length > 0) {
					// The index starts at the last entry of the run, one further when the length
					// came from the table, and the loop reads backwards with index--.
					state.index = offset + length - 2 + (int) (decodeOffsetKey ^ 0x38ded71b10092fc0L)
							+ (lookupLength != 1 ? 0 : 1);
					int seedKey = decodeSeedKey;
					Object result;
					// The four-argument helper receives state and the builder and returns the
					// builder; the first character comes from state.current.
					try {
						Object[] args = new Object[4];
						args[3] = builder;
						args[2] = seedKey;
						args[1] = startSeed;
						args[0] = state;
						Object method = ReflectionCache.methods.get(1461278001);
						if (method == null) {
							Class owner = (Class) ReflectionCache.loadClass(4
									- View.getDefaultSize(0, 0), Color.alpha(0) + 989,
									(char) (ViewConfiguration.getWindowTouchSlop() >> 8));
							byte first = (byte) 0;
							byte second = (byte) first;
							Object[] name = new Object[1];
							decodeMethodName(first, second, (byte) (second + 1), name);
							method = owner.getMethod((String) name[0], Object.class, int.class, int.class,
									Object.class);
							ReflectionCache.methods.put(1461278001, method);
						}
						result = ((Method) method).invoke(null, args);
					} catch (Throwable e) {
						failure = e;
						break decode;
					}
					((StringBuilder) result).append(state.current);
					state.previous = state.current;
					byte[] encoded = encodedBytes;
					if (encoded != null) {
						int count = encoded.length;
						byte[] decoded = new byte[count];
						for (int position = 0; position < count; position++) {
							decoded[position] = (byte) (int) (encoded[position] ^ 0x38ded71b10092fc0L);
						}
						encoded = decoded;
					}
					int useBytes;
					if (encoded != null) {
						int next = decodeCounter + 31;
						decodeToken = next % 128;
						useBytes = 1;
					} else {
						useBytes = 0;
					}
					// The first character is already appended, so the loop adds length minus one
					// more.
					state.count = 1;
					while (state.count < length) {
						if (useBytes != 0) {
							// Each character is its predecessor plus ((value + shift) ^ mask). For
							// example, previous 100, value 3, shift 0 and mask 0 give 103, so a
							// wrong shift or mask alters every later character as well.
							byte value = (byte) (int) (encodedBytes[state.index--] ^ 0x38ded71b10092fc0L);
							state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
						} else {
							short value = (short) (int) (encodedShorts[state.index--]
									^ 0x38ded71b10092fc0L);
							state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
						}
						builder.append(state.current);
						state.previous = state.current;
						state.count++;
					}
				}
				out[0] = builder.toString();
				return;
			}
			// Method.invoke wraps a helper's exception in InvocationTargetException, so its cause
			// is rethrown when present.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Static accessor the anonymous store listener uses to read the private loginData of the
	 * fragment it belongs to.
	 */
	static MaterialLoginData loginDataOf(SelectPaymentOptionAfterSummaryFragment fragment) {
		int next = flowCounter + 49;
		flowToken = next % 128;
		MaterialLoginData data = fragment.loginData;
		if (next % 2 == 0) {
			throw null;
		}
		return data;
	}

	// Builds the name of a reflectively looked-up method into out[0]
	private static void decodeMethodName(byte start, byte lengthSeed, byte valueSeed, Object[] out) {
		// Builds the name byte by byte. value starts at 106 minus valueSeed and gains one source
		// byte per further position, and the name holds lengthSeed * 4 + 1 bytes.
		int index = start * 4 + 4;
		byte[] source = methodNameBytes;
		int value = 106 - valueSeed;
		int last = lengthSeed * 4;
		byte[] chars = new byte[last + 1];
		int position;
		// Not taken in this class, since methodNameBytes is a non-null empty array.
		if (source == null) {
			position = 0;
			value = last + value;
			index++;
		} else {
			position = 0;
		}
		// Stores value, returns once position reaches last, and otherwise adds the next source
		// byte. With lengthSeed 0 the first pass returns. new String(chars, 0) uses a high byte of
		// 0 for each char.
		while (true) {
			chars[position] = (byte) value;
			if (position == last) {
				out[0] = new String(chars, 0);
				return;
			}
			position++;
			value += source[index];
			index++;
		}
	}

	/**
	 * Returns nothing normally: the unchecked cast to T is erased, so any throwable, checked ones
	 * included, leaves without a throws clause, and callers write throw rethrow(...) only to
	 * satisfy flow analysis.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
