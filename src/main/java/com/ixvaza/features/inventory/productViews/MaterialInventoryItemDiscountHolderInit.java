/*
 * Binds one cart list item into a selectable-list view holder, choosing the layout work by the
 * item's runtime type. A Mapping gets a description, a name, a computed total, a Picasso image
 * with a letter or label placeholder, and a selection counter. A Discount gets its name, a
 * positive amount, a fixed icon and a counter. The constructor fixes the selecting mode, threshold
 * and useItemIndex for each instance, and the binding methods read them. A private static routine
 * builds text for the unsupported-type error and for counters above 99, using a reflected
 * character lookup, a pairwise table substitution and a final XOR.
 */
package com.ixvaza.features.inventory.productViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialMoney;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Method;
import java.util.ArrayList;

import model.MaterialMoneyHelper;

import androidx.core.content.ContextCompat;
import o.Currency2;
import support.DecryptState;
import o.DimensionUtils;
import o.Discount;
import o.Mapping;
import o.TaxRegistry;
import support.CartItem;
import support.ReflectionHelper;
import support.ResourceUtils;
import o.RobotoTypefaceProvider;
import kotlin.jvm.internal.Intrinsics;
import o.TextBitmapRenderer;
import o.TextLayoutHelper;

import utils.MigrationExtensionsKt;

public class MaterialInventoryItemDiscountHolderInit {

	private Context context;
	/**
	 * When true, the binds fill in the counter badge; when false, the badge is hidden and its text
	 * is left untouched.
	 */
	private boolean selecting;
	private ArrayList<Currency2> currencies;
	/**
	 * Lowest currentIndex at which a Mapping's counter badge can leave GONE; the Discount bind
	 * ignores it.
	 */
	private int threshold;
	/**
	 * When true, a Mapping's total is computed for quantity currentIndex instead of 1.
	 */
	private boolean useItemIndex;

	public MaterialInventoryItemDiscountHolderInit(Context context, boolean selecting, ArrayList<Currency2> availableCurrencies, int threshold, boolean useItemIndex) {

		super();

		this.context = context;
		this.selecting = selecting;
		this.currencies = availableCurrencies;
		this.threshold = threshold;
		this.useItemIndex = useItemIndex;
	}

	/**
	 * Mapping is tested before Discount, so an item matching both is bound as a Mapping. A null
	 * item matches neither instanceof test, so it reaches the error branch.
	 */
	public void initViewHolder(CartItem listItem, Facturator facturator, TaxRegistry size, MaterialAbsSelectableListItemsAdapter.ViewHolder viewHolder, int currentIndex) {

		if(listItem instanceof Mapping) {

			int step = stateD + 119;
			stateC = step % 128;
			if(step % 2 != 0) {

				this.initViewHolder((Mapping) listItem, facturator, viewHolder, currentIndex);
				int guard = 53 / 0;
			}
			else {
				this.initViewHolder((Mapping) listItem, facturator, viewHolder, currentIndex);
			}
			step = stateC + 69;
			stateD = step % 128;
			if(step % 2 == 0) {

				int guard = 95 / 0;
			}
		}
		else if(listItem instanceof Discount) {

			this.initViewHolder((Discount) listItem, viewHolder, currentIndex);
		}
		else {
			// The message prefix is built by decodeString, and the item's class name is appended
			// to it.
			Object[] message = new Object[1];
			decodeString(new char[] {}, (byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 103), 44 - (ViewConfiguration.getScrollBarSize() >> 8), message);
			throw new IllegalArgumentException(((String) message[0]).intern() + listItem.getClass());
		}
	}

	/**
	 * Every visibility and text is set on each call, both the shown and the hidden case, so a
	 * reused holder keeps nothing from the item it showed before.
	 */
	public void initViewHolder(Mapping discountMapping, Facturator facturator, MaterialAbsSelectableListItemsAdapter.ViewHolder holder, int currentIndex) {

		int step = stateD + 35;
		stateC = step % 128;

		holder.textViewName.setTypeface(RobotoTypefaceProvider.getTypeface(this.context, 4));
		holder.textViewAmount.setTypeface(RobotoTypefaceProvider.getTypeface(this.context, 2));

		// Some layouts may lack a description view, so it is skipped when null.
		if(holder.textViewDescription != null) {

			holder.textViewDescription.setTypeface(RobotoTypefaceProvider.getTypeface(this.context, 1));

			if(discountMapping.getDescription() != null) {

				step = stateD + 17;
				stateC = step % 128;

				if(!discountMapping.getDescription().isEmpty()) {

					holder.textViewDescription.setText(discountMapping.getDescription());
					holder.textViewDescription.setVisibility(View.VISIBLE);
				}
				else {

					holder.textViewDescription.setVisibility(View.GONE);
				}
			}
			else {

				holder.textViewDescription.setVisibility(View.GONE);
			}
		}

		// noName is true for a null name as well as an empty one, and later picks both the
		// fallback string and an empty placeholder letter.
		boolean noName;
		if(discountMapping.getName() != null) {

			step = stateC + 113;
			stateD = step % 128;
			if(step % 2 == 0) {

				discountMapping.getName().isEmpty();
				((Object) null).hashCode();
				throw null;
			}
			noName = discountMapping.getName().isEmpty();
		}
		else {
			noName = true;
		}
		holder.textViewName.setText(noName ? context.getString(R.string.no_description) : discountMapping.getName());

		// Quantity 1 is the default. With useItemIndex set and currentIndex 3, the total is
		// recomputed as calculateItemTotal(mapping, 3).
		MaterialMoney money = facturator.calculateItemTotal(discountMapping, 1);
		if(this.useItemIndex) {

			step = stateD + 13;
			stateC = step % 128;
			if(step % 2 != 0) {

				facturator.calculateItemTotal(discountMapping, currentIndex);
				throw null;
			}
			money = facturator.calculateItemTotal(discountMapping, currentIndex);
			step = stateD + 101;
			stateC = step % 128;
		}

		String amountStr = MaterialMoneyHelper.asString(money);
		holder.textViewAmount.setText(amountStr);

		TextBitmapRenderer textBitmapRenderer = new TextBitmapRenderer(this.context);

		String primaryText;

		// With a source label, the placeholder shows the label code in gray. Otherwise it shows
		// the name's first character, colored from the mapping's background color with gray as the
		// parse fallback. substring(0, 1) is reached only when noName is false, so the name has at
		// least one character.
		if(discountMapping.hasSourceLabel()) {

			primaryText = discountMapping.source.label.code;
			textBitmapRenderer.textColor = ContextCompat.getColor(textBitmapRenderer.context, R.color.z_gray_real);
		}
		else {
			primaryText = noName ? "" : discountMapping.getName().substring(0, 1);
			textBitmapRenderer.textColor = TextLayoutHelper.parseColor(discountMapping.getBackgroundColor(), textBitmapRenderer.context, R.color.z_gray_real);
		}

		// Kotlin's check throws NullPointerException if primaryText is null, for example when the
		// label code is null.
		Intrinsics.checkNotNullExpressionValue(primaryText, "");

		textBitmapRenderer.text = primaryText;
		// The 48dp text size and 12sp padding are converted to pixels for the current display.
		textBitmapRenderer.textSize = DimensionUtils.dpToPx(48, textBitmapRenderer.context);
		textBitmapRenderer.padding = DimensionUtils.spToPx(12, textBitmapRenderer.context);
		textBitmapRenderer.backgroundColor = ContextCompat.getColor(textBitmapRenderer.context, R.color.white_ixvaza);
		textBitmapRenderer.renderBitmap();

		// The drawable wraps the bitmap returned by the second renderBitmap call and is shown
		// while Picasso loads getImageUrl().
		BitmapDrawable bitmapPlaceholder = new BitmapDrawable(this.context.getResources(), textBitmapRenderer.renderBitmap());

		Picasso.get().load(discountMapping.getImageUrl()).noFade().placeholder(bitmapPlaceholder).into(holder.imageView);

		// The badge stays GONE unless selection is on and currentIndex has reached the threshold.
		// With threshold 1, index 0 stays GONE.
		int counterVisibility = View.GONE;
		if(this.selecting && currentIndex >= this.threshold) {

			step = stateC + 89;
			stateD = step % 128;
			counterVisibility = step % 2 == 0 ? 1 : 0;
		}
		holder.counterImage.setVisibility(counterVisibility);

		// Values up to 99 are shown as digits, so 42 shows "42". Anything above 99 is replaced by
		// a fixed three-character string from decodeString so the badge text stays short.
		if(this.selecting) {

			if(currentIndex > 99) {

				step = stateD + 77;
				stateC = step % 128;
				Object[] overflowText = new Object[1];
				decodeString(new char[] {'\u35fd', '\u35fd', '\u35fd'}, (byte) (Color.green(0) + 73), 3 - KeyEvent.getDeadChar(0, 0), overflowText);
				holder.counterImage.setText(((String) overflowText[0]).intern());
			}
			else {
				holder.counterImage.setText(String.valueOf(currentIndex));
			}
		}
	}

	/**
	 * The description is cleared and hidden rather than filled. The counter depends only on
	 * selecting and currentIndex > 0, not on threshold, so index 0 hides it and index 2 shows "2".
	 */
	public void initViewHolder(Discount discountItem, MaterialAbsSelectableListItemsAdapter.ViewHolder holder, int currentIndex) {

		holder.textViewName.setTypeface(RobotoTypefaceProvider.getTypeface(this.context, 4));
		holder.textViewAmount.setTypeface(RobotoTypefaceProvider.getTypeface(this.context, 2));

		if(holder.textViewDescription != null) {

			holder.textViewDescription.setText("");
		}

		holder.textViewName.setText(discountItem.name);
		// The amount text comes from the Kotlin extension that formats the discount as a positive
		// amount.
		holder.textViewAmount.setText(MigrationExtensionsKt.getPositiveDiscountAmountAsString(discountItem));
		// Every discount shows the same icon, loaded with a null theme.
		holder.imageView.setImageDrawable(ResourceUtils.getDrawable(this.context.getResources(), R.drawable.icn_discount, null));

		if(this.selecting && currentIndex > 0) {

			holder.counterImage.setVisibility(View.VISIBLE);
			holder.counterImage.setText(String.valueOf(currentIndex));
			int step = stateC + 39;
			stateD = step % 128;
		}
		else {
			holder.counterImage.setVisibility(View.GONE);
		}

		if(holder.textViewDescription != null) {

			int step = stateC + 65;
			stateD = step % 128;
			holder.textViewDescription.setVisibility(View.GONE);
		}
	}

	/**
	 * Its low three bits seed the reflected method-name building in decodeString.
	 */
	private static final int keyBase = 185;
	private static int stateA = 0;
	private static int stateB = 1;
	private static char[] encodedChars = new char[] {};
	/**
	 * stateC and stateD are static, so every instance advances the same pair of counters. Their
	 * parity selects branches in the binding methods.
	 */
	private static int stateC = 0;
	private static int stateD = 1;
	/**
	 * Passed through the reflected char lookup to get key, the row width of the substitution
	 * table.
	 */
	private static char decodeKey = '\u50bd';
	private static final byte[] encodedBytes = new byte[] {};

	// Decodes an obfuscated string by character pairs over a lookup table resolved through reflection.
	private static void decodeString(char[] encoded, byte shift, int length, Object[] out) {
		try {
			// Holds the current pair index and its two characters, plus the row and column fields
			// read after each reflected lookup.
			DecryptState state = new DecryptState();
			char[] table = encodedChars;
			Throwable failure;
			decode: {
				// Each table entry is mapped through a static int-to-Character method that is
				// resolved by reflection. The method is stored in ReflectionHelper.methodCache
				// under a fixed id, so later calls skip the class loading and name building.
				if (table != null) {
					int step = stateB + 87;
					stateA = step % 128;
					int tableLength = table.length;
					char[] decodedTable = new char[tableLength];
					for (int position = 0; position < tableLength; position++) {
						char tableChar;
						try {
							Object[] arguments = {(int) table[position]};
							Object method = ReflectionHelper.methodCache.get(-575367556);
							if (method == null) {
								int classId = TextUtils.lastIndexOf("", '0', 0) + 19;
								long elapsedRealtime = SystemClock.elapsedRealtime();
								Class decoderClass = (Class) ReflectionHelper.loadClass(classId,
										(elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1284,
										(char) (7695 - TextUtils.getCapsMode("", 0, 0)));
								byte seed = (byte) (keyBase & 7);
								byte halfLength = (byte) (seed - 1);
								Object[] name = new Object[1];
								decodeName(seed, halfLength, (byte) (halfLength - 1), name);
								method = decoderClass.getMethod((String) name[0], int.class);
								ReflectionHelper.methodCache.put(-575367556, method);
							}
							tableChar = (Character) ((Method) method).invoke(null, arguments);
						} catch (Throwable thrown) {
							// Any failure leaves the labeled block and goes to the
							// cause-unwrapping rethrow below.
							failure = thrown;
							break decode;
						}
						decodedTable[position] = tableChar;
					}
					table = decodedTable;
				}
				char key;
				try {
					Object[] arguments = {(int) decodeKey};
					Object method = ReflectionHelper.methodCache.get(-575367556);
					if (method == null) {
						Class decoderClass = (Class) ReflectionHelper.loadClass(17 - TextUtils.indexOf("", '0', 0, 0),
								android.os.Process.getGidForName("") + 1286,
								(char) (7695 - (KeyEvent.getMaxKeyCode() >> 16)));
						byte seed = (byte) (keyBase & 7);
						byte halfLength = (byte) (seed - 1);
						Object[] name = new Object[1];
						decodeName(seed, halfLength, (byte) (halfLength - 1), name);
						method = decoderClass.getMethod((String) name[0], int.class);
						ReflectionHelper.methodCache.put(-575367556, method);
					}
					key = (Character) ((Method) method).invoke(null, arguments);
				} catch (Throwable thrown) {
					failure = thrown;
					break decode;
				}
				// The table is read by position row * key + column. With key 5, row 2 and column
				// 3, the position is 13.
				char[] decoded = new char[length];
				int pairedLength;
				// An odd length leaves the last character without a partner, so it is only shifted
				// back. For length 3, index 2 is shifted and the pair at 0 and 1 goes through the
				// table.
				if (length % 2 != 0) {
					int step = stateB + 33;
					int stateValue = stateA = step % 128;
					pairedLength = length - 1;
					decoded[pairedLength] = (char) (encoded[pairedLength] - shift);
					int nextStep = stateValue + 67;
					stateB = nextStep % 128;
				} else {
					pairedLength = length;
				}
				if (pairedLength > 1) {
					int step = stateB + 29;
					stateA = step % 128;
					state.index = 0;
					while (state.index < pairedLength) {
						int loopStep = stateA + 53;
						stateB = loopStep % 128;
						state.charA = encoded[state.index];
						state.charB = encoded[state.index + 1];
						// A pair of equal characters skips the table, and both are shifted back by
						// shift.
						if (state.charA == state.charB) {
							int pairStep = stateA + 75;
							stateB = pairStep % 128;
							decoded[state.index] = (char) (state.charA - shift);
							decoded[state.index + 1] = (char) (state.charB - shift);
						} else {
							int lookup;
							// A reflected 13-argument helper is given the state and key. The
							// branches below compare its result with state.colB and read the row
							// and column fields of state.
							try {
								Object[] arguments = new Object[13];
								arguments[12] = state;
								arguments[11] = (int) key;
								arguments[10] = state;
								arguments[9] = state;
								arguments[8] = (int) key;
								arguments[7] = state;
								arguments[6] = state;
								arguments[5] = (int) key;
								arguments[4] = state;
								arguments[3] = state;
								arguments[2] = (int) key;
								arguments[1] = state;
								arguments[0] = state;
								Object method = ReflectionHelper.methodCache.get(33825412);
								if (method == null) {
									Class decoderClass = (Class) ReflectionHelper.loadClass(View.MeasureSpec.getSize(0) + 4,
											1612 - (ViewConfiguration.getPressedStateDuration() >> 16),
											(char) ((ViewConfiguration.getTouchSlop() >> 8) + 65419));
									byte seed = (byte) 0;
									byte halfLength = (byte) seed;
									Object[] name = new Object[1];
									decodeName(seed, halfLength, (byte) (halfLength - 1), name);
									method = decoderClass.getMethod((String) name[0], Object.class, Object.class,
											int.class, Object.class, Object.class, int.class, Object.class,
											Object.class, int.class, Object.class, Object.class, int.class,
											Object.class);
									ReflectionHelper.methodCache.put(33825412, method);
								}
								lookup = (Integer) ((Method) method).invoke(null, arguments);
							} catch (Throwable thrown) {
								failure = thrown;
								break decode;
							}
							// In this case a second reflected helper gives the first character's
							// position, and the second character's position comes from rowB and
							// colB.
							if (lookup == state.colB) {
								int firstPosition;
								try {
									Object[] arguments = new Object[11];
									arguments[10] = state;
									arguments[9] = (int) key;
									arguments[8] = state;
									arguments[7] = (int) key;
									arguments[6] = (int) key;
									arguments[5] = state;
									arguments[4] = state;
									arguments[3] = (int) key;
									arguments[2] = (int) key;
									arguments[1] = state;
									arguments[0] = state;
									Object method = ReflectionHelper.methodCache.get(1801869758);
									if (method == null) {
										method = ((Class) ReflectionHelper.loadClass(Color.green(0) + 17,
												38 - TextUtils.getCapsMode("", 0, 0),
												(char) (View.combineMeasuredStates(0, 0) + 12036)))
												.getMethod("", Object.class, Object.class, int.class, int.class,
												Object.class, Object.class, int.class, int.class, Object.class,
												int.class, Object.class);
										ReflectionHelper.methodCache.put(1801869758, method);
									}
									firstPosition = (Integer) ((Method) method).invoke(null, arguments);
								} catch (Throwable thrown) {
									failure = thrown;
									break decode;
								}
								int secondPosition = state.rowB * key + state.colB;
								decoded[state.index] = table[firstPosition];
								decoded[state.index + 1] = table[secondPosition];
							} else if (state.rowA == state.rowB) {
								state.colA = (state.colA + key - 1) % key;
								state.colB = (state.colB + key - 1) % key;
								int firstPosition = state.rowA * key + state.colA;
								int secondPosition = state.rowB * key + state.colB;
								decoded[state.index] = table[firstPosition];
								decoded[state.index + 1] = table[secondPosition];
							} else {
								int firstPosition = state.rowA * key + state.colB;
								int secondPosition = state.rowB * key + state.colA;
								decoded[state.index] = table[firstPosition];
								decoded[state.index + 1] = table[secondPosition];
							}
						}
						state.index += 2;
					}
				}
				// The XOR runs over all length characters, including an odd trailing one, after
				// the substitution.
				for (int position = 0; position < length; position++) {
					decoded[position] ^= 0x359a;
				}
				out[0] = new String(decoded);
				return;
			}
			// Method.invoke wraps exceptions thrown by the target in InvocationTargetException.
			// The cause is rethrown when present, so callers see the original exception.
			Throwable cause = failure.getCause();
			if (cause != null) {
				throw cause;
			}
			throw failure;
		} catch (Throwable thrown) {
			// rethrow lets checked throwables pass out of a method that declares none.
			throw rethrow(thrown);
		}
	}

	/**
	 * Builds a string of halfLength * 2 + 1 bytes. The first byte is 109 - seed * 6, and each next
	 * byte is the previous one minus the next encodedBytes entry, starting at index offset + 5.
	 * The String(byte[], int) constructor gives each byte a zero high byte.
	 */
	private static void decodeName(byte seed, int halfLength, short offset, Object[] out) {
		int value = 109 - seed * 6;
		int lastIndex = halfLength * 2;
		int position = offset + 4;
		byte[] source = encodedBytes;
		byte[] bytes = new byte[lastIndex + 1];
		int index = -1;
		// If there is no source array, the first byte is instead position - lastIndex.
		if (source == null) {
			value = position + -lastIndex;
		}
		while (true) {
			index++;
			bytes[index] = (byte) value;
			if (index == lastIndex) {
				out[0] = new String(bytes, 0);
				return;
			}
			position++;
			value += -source[position];
		}
	}

	/**
	 * The unchecked cast to T lets the compiler accept throwing any Throwable. The declared
	 * RuntimeException return type lets callers write "throw rethrow(x)".
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
