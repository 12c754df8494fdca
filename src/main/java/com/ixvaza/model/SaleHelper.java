/*
 * Serializes a Sale into a JSON string: getStringJSONFrom writes the rounded total, an optional
 * tip, a tax array chosen by the sale's mode, then a discount array from discountsJson and a
 * product array from productsJson. Each JSON key is produced at run time by decodeCharSequence or
 * decryptPlayfair, and these call per-character transforms that are looked up by reflection,
 * cached in ReflectionCache, and named through decodeMethodName. The decoders read the static key
 * fields set in the static initializer and update the shared counters cipherCounter and
 * cipherToggle. An Exception while filling the object or an entry is passed to a Throwable method
 * whose name decryptPairs decodes, and the partial result is still returned; other throwables are
 * rethrown unchecked through sneakyThrow.
 */
package com.ixvaza.model;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.utils.NumberUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import o.BundleKeys;
import support.PairCipherState;
import support.ReflectionCache;
import support.ShiftCipherState;
import support.TeaCipherState;

import org.json.JSONArray;
import org.json.JSONObject;

public class SaleHelper {

	/**
	 * Four 16-bit keys mixed into each round of decryptPairs; initKeys assigns them from the
	 * static initializer, so they are set before any decoder runs.
	 */
	private static char keyA, keyB, keyC, keyD;
	/**
	 * Byte deltas read by decodeMethodName: each character of a reflective method name is the
	 * previous character plus the next entry.
	 */
	private static final byte[] methodNameBytes = {};
	private static final int methodNameSeed;
	/**
	 * Shared counters that decodeCharSequence and decryptPlayfair write in turn; decryptPlayfair
	 * branches on their parity, so one decode can depend on the calls made before it.
	 */
	private static int cipherCounter;
	private static int cipherToggle;
	private static int flowCounter;
	private static int flowToggle;
	/**
	 * Encoded grid width for decryptPlayfair; it passes through the same one-argument transform as
	 * gridTable before use.
	 */
	private static char gridKey;
	/**
	 * Encoded character grid for decryptPlayfair, decoded entry by entry on each call and indexed
	 * as row * width + column.
	 */
	private static char[] gridTable;
	/**
	 * Key passed with every character to the two-int transform in decodeCharSequence.
	 */
	private static int keyInt;

	static {
		methodNameSeed = 115;
		cipherCounter = 0;
		cipherToggle = 1;
		flowCounter = 0;
		flowToggle = 1;
		// Runs inside class initialization, so the keys are in place before any static method of
		// the class can be called.
		initKeys();
		gridKey = '\u50bd';
		gridTable = new char[]{};
		keyInt = 1640644227;
	}

	/**
	 * Builds the sale's JSON object and returns its text. The object exists before the inner try,
	 * so when a step throws an Exception the fields added so far are still returned after the
	 * failure is reported; only a failure of the reporting itself, or an Error, escapes through
	 * sneakyThrow.
	 */
	public static String getStringJSONFrom(Sale sale) {

		try {
			int zero = 2 % 2;
			JSONObject json = new JSONObject();
			try {
				long cpuTime = android.os.Process.getElapsedCpuTime();
				// Each key parameter is a constant plus the sign of a clock reading: when CPU time
				// and both uptime readings are positive the signs add 1 each, giving rotation 6,
				// offset 189 and length 11; a zero reading would give one less.
				int totalRotation = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 5;
				long uptime = SystemClock.uptimeMillis();
				int totalOffset = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 188;
				long laterUptime = SystemClock.uptimeMillis();
				int totalLength = (laterUptime < 0L ? -1 : laterUptime == 0L ? 0 : 1) + 10;
				Object[] totalKey = new Object[1];
				decodeCharSequence(true, totalRotation, totalOffset, new char[]{}, totalLength, totalKey);
				// The total is rounded by NumberUtils before storage; intern returns the canonical
				// String with the same characters as the decoded key.
				json.put(((String) totalKey[0]).intern(), NumberUtils.roundNumber(sale.getTotal()));

				// The tip is optional and only written when present; its amount is computed
				// against getSubTotalWithTaxes, unlike the percentage tax below, which uses
				// getSubTotal.
				if (sale.getTip() != null) {
					// TextUtils.getTrimmedLength of an empty string is 0, so the shift is 19.
					byte tipShift = (byte) (19 - TextUtils.getTrimmedLength(""));
					int tipLength = (ViewConfiguration.getTouchSlop() >> 8) + 9;
					Object[] tipKey = new Object[1];
					decryptPlayfair(new char[]{}, tipShift, tipLength, tipKey);
					json.put(((String) tipKey[0]).intern(), sale.getTip().getTotal(sale.getSubTotalWithTaxes()));
				}

				sale.haveDiscount();

				// Two tax layouts: in product-tax mode the per-product tax total is sent as a
				// single custom-amount entry; otherwise the sale-level tax, if any, is sent after
				// its amount is refreshed.
				if (sale.getMode().equals(Constants.KEY_PRODUCT_TAXS)) {
					int modeStep = flowCounter + 13;
					flowToggle = modeStep % 128;
					int modeParity = modeStep % 2;

					double productTaxesTotal = sale.getProductTaxesTotal();

					// A total of zero or less writes no tax array at all, so a reader of this JSON
					// must handle the key being absent.
					if (productTaxesTotal > 0.0) {

						ArrayList<Tax> list = new ArrayList<>();

						Tax t = new Tax(BundleKeys.AmountType.CUSTOM_AMOUNT, productTaxesTotal);
						// setAmount receives the same value the constructor got, so the amount
						// field holds it however the constructor stores it.
						t.setAmount(productTaxesTotal);
						list.add(t);

						String taxes = TaxHelper.getStringFrom(list);
						// TaxHelper returns text, which is parsed back into a JSONArray so it
						// nests as an array rather than as a quoted string.
						JSONArray jsonArray = new JSONArray(taxes);
						float pointLength = PointF.length(0.0F, 0.0F);
						// PointF.length(0, 0) and AudioTrack.getMinVolume() are both 0, giving
						// rotation 1 and offset 192; Drawable.resolveOpacity returns its first
						// argument when both are equal, so the length is 5.
						int taxesRotation = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1;
						float minVolume = AudioTrack.getMinVolume();
						int taxesOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 192;
						int taxesLength = Drawable.resolveOpacity(0, 0) + 5;
						Object[] taxesKey = new Object[1];
						decodeCharSequence(false, taxesRotation, taxesOffset, new char[]{}, taxesLength, taxesKey);
						json.put(((String) taxesKey[0]).intern(), jsonArray);
					}
				} else if (sale.getTax() != null) {

					ArrayList<Tax> list = new ArrayList<>();

					// A percentage tax has its amount recomputed from the subtotal and written
					// back into the sale's own Tax object; any other type copies its custom
					// amount. Either way the sale is changed as a side effect of serializing it.
					if (sale.getTax().getType() == BundleKeys.AmountType.PERCENTAGE) {
						int taxStep = flowToggle + 11;
						flowCounter = taxStep % 128;
						int taxParity = taxStep % 2;
						sale.getTax().setAmount(sale.getTax().getTotal(sale.getSubTotal()));
						if (taxParity != 0) {
							// Always throws a NullPointerException, handled below like any other failure.
							((Object) null).hashCode();
							throw null;
						}
					} else {
						sale.getTax().setAmount(sale.getTax().getCustomAmount());
						int taxStep = flowToggle + 81;
						flowCounter = taxStep % 128;
						int taxParity = taxStep % 2;
					}
					// The sale's Tax itself is added, so the serialized amount is the one just
					// stored.
					list.add(sale.getTax());
					String taxes = TaxHelper.getStringFrom(list);
					JSONArray jsonArray = new JSONArray(taxes);
					// Gravity.getAbsoluteGravity(0, 0) is 0, resolveOpacity(0, 0) is 0 and
					// TextUtils.indexOf on an empty string is -1, so rotation 1, offset 192 and
					// length 5, the same key parameters as the product-tax branch.
					int taxesRotation = 1 - Gravity.getAbsoluteGravity(0, 0);
					int taxesOffset = Drawable.resolveOpacity(0, 0) + 192;
					int taxesLength = 4 - TextUtils.indexOf("", '0', 0);
					Object[] taxesKey = new Object[1];
					decodeCharSequence(false, taxesRotation, taxesOffset, new char[]{}, taxesLength, taxesKey);
					json.put(((String) taxesKey[0]).intern(), jsonArray);
				}

				// Discounts and products are written on every run that gets this far, as empty
				// arrays when the sale has none.
				String discounts = discountsJson(sale.getSaleDiscountItems());
				JSONArray jsonArray = new JSONArray(discounts);
				// The tap timeout is far below 65536, so shifting it right by 16 gives 0 and the
				// shift is 78; View.resolveSize(0, 0) is 0, so the length is 9.
				byte discountsShift = (byte) ((ViewConfiguration.getTapTimeout() >> 16) + 78);
				int discountsLength = View.resolveSize(0, 0) + 9;
				Object[] discountsKey = new Object[1];
				decryptPlayfair(new char[]{}, discountsShift, discountsLength, discountsKey);
				json.put(((String) discountsKey[0]).intern(), jsonArray);

				String products = productsJson(sale);
				JSONArray jsonArray2 = new JSONArray(products);
				byte productsShift = (byte) (95 - MotionEvent.axisFromString(""));
				float complexValue = TypedValue.complexToFloat(0);
				int productsLength = 5 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
				Object[] productsKey = new Object[1];
				decryptPlayfair(new char[]{}, productsShift, productsLength, productsKey);
				json.put(((String) productsKey[0]).intern(), jsonArray2);

			} catch (Exception e) {
				// Reports the exception through a reflectively resolved Throwable method.
				try {
					// Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which as an int is
					// -16777216, so the name length is 15.
					int nameLength = -16777201 - Color.rgb(0, 0, 0);
					Object[] name = new Object[1];
					decryptPairs(nameLength, new char[]{}, name);
					// The decoded name is looked up as a public Throwable method with no
					// parameters and invoked on the caught exception with no arguments.
					Throwable.class.getMethod((String) name[0], (Class<?>[]) null).invoke(e, (Object[]) null);
				} catch (Throwable thrown) {
					// Method.invoke wraps failures of the called method in
					// InvocationTargetException, so the cause is rethrown when present to surface
					// the real error.
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
				int errorStep = flowCounter + 49;
				flowToggle = errorStep % 128;
				int errorParity = errorStep % 2;
			}

			// Reached after success or after a reported failure, so the text may lack every field
			// that had not been written yet.
			return json.toString();

		} catch (Throwable failure) {
			// sneakyThrow never returns; the throw keyword only satisfies the compiler, and
			// checked exceptions leave unwrapped.
			throw sneakyThrow(failure);
		}
	}

	/**
	 * Serializes every product line of the sale into a JSON array string. Each item is cast to
	 * SaleProduct outside the per-item try, so a non-product item aborts the whole call through
	 * sneakyThrow, while an Exception inside the per-item try only drops that item after it is
	 * reported.
	 */
	private static String productsJson(Sale sale) {
		try {
			int zero = 2 % 2;
			JSONArray jsonArray = new JSONArray();

			for (SaleItem saleItem : sale.getSaleProductItems()) {
				SaleProduct saleProduct = (SaleProduct) saleItem;
				try {
					JSONObject json = new JSONObject();
					// Id and hash are written only for products that are not custom-amount.
					if (!saleProduct.getProduct().isCustomAmount()) {
						// -16777214 minus the -16777216 of Color.rgb(0, 0, 0) gives rotation 2.
						int idRotation = -16777214 - Color.rgb(0, 0, 0);
						int idOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 187;
						long realtime = SystemClock.elapsedRealtime();
						int idLength = (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 8;
						Object[] idKey = new Object[1];
						decodeCharSequence(true, idRotation, idOffset, new char[]{}, idLength, idKey);
						json.put(((String) idKey[0]).intern(), saleProduct.getProduct().getId());
						// MeasureSpec.makeMeasureSpec(0, 0) is 0, so the shift is 4 and the length
						// 11.
						byte hashShift = (byte) (4 - View.MeasureSpec.makeMeasureSpec(0, 0));
						int hashLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 11;
						Object[] hashKey = new Object[1];
						decryptPlayfair(new char[]{}, hashShift, hashLength, hashKey);
						json.put(((String) hashKey[0]).intern(), saleProduct.getProduct().getHash());
					}

					// TextUtils.indexOf with empty strings returns 0 and getPackedPositionType(0L)
					// is the group type, 0, so rotation 7 and offset 187; a positive uptime makes
					// the length 11.
					int nameRotation = TextUtils.indexOf("", "", 0, 0) + 7;
					int nameOffset = ExpandableListView.getPackedPositionType(0L) + 187;
					long uptime = SystemClock.uptimeMillis();
					int nameLength = 12 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
					Object[] nameKey = new Object[1];
					decodeCharSequence(false, nameRotation, nameOffset, new char[]{}, nameLength, nameKey);
					json.put(((String) nameKey[0]).intern(), saleProduct.getProduct().getName());

					byte colorShift = (byte) (8 - View.MeasureSpec.makeMeasureSpec(0, 0));
					// Color.argb(0, 0, 0, 0) is 0, so the length is 22.
					int colorLength = 22 - Color.argb(0, 0, 0, 0);
					Object[] colorKey = new Object[1];
					decryptPlayfair(new char[]{}, colorShift, colorLength, colorKey);
					json.put(((String) colorKey[0]).intern(), saleProduct.getProduct().getBackgroundColor());

					byte customShift = (byte) (Color.green(0) + 67);
					// TextUtils.lastIndexOf on an empty string returns -1, so the length is 14.
					int customLength = 13 - TextUtils.lastIndexOf("", '0', 0);
					Object[] customKey = new Object[1];
					decryptPlayfair(new char[]{}, customShift, customLength, customKey);
					json.put(((String) customKey[0]).intern(), saleProduct.getProduct().isCustomAmount());

					int priceRotation = (ViewConfiguration.getTapTimeout() >> 16) + 3;
					int priceOffset = android.os.Process.getGidForName("") + 189;
					int priceLength = android.os.Process.getGidForName("") + 13;
					Object[] priceKey = new Object[1];
					decodeCharSequence(false, priceRotation, priceOffset, new char[]{}, priceLength, priceKey);
					json.put(((String) priceKey[0]).intern(), saleProduct.getProduct().getPrice());

					int quantityRotation = 2 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
					int quantityOffset = 194 - KeyEvent.normalizeMetaState(0);
					int quantityLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8;
					Object[] quantityKey = new Object[1];
					decodeCharSequence(false, quantityRotation, quantityOffset, new char[]{}, quantityLength, quantityKey);
					json.put(((String) quantityKey[0]).intern(), saleProduct.getQuantity());

					int totalRotation = TextUtils.getTrimmedLength("") + 6;
					double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
					int totalOffset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 189;
					int totalLength = 10 - TextUtils.lastIndexOf("", '0');
					Object[] totalKey = new Object[1];
					decodeCharSequence(true, totalRotation, totalOffset, new char[]{}, totalLength, totalKey);
					// getTotal receives the whole sale as well as the line.
					json.put(((String) totalKey[0]).intern(), saleProduct.getTotal(sale));

					// Description is optional, and its key is left out entirely when the value is
					// null.
					if (saleProduct.getProduct().getDescription() != null) {
						int step = flowToggle + 11;
						flowCounter = step % 128;
						int parity = step % 2;
						int descriptionRotation = 14 - (ViewConfiguration.getTapTimeout() >> 16);
						int descriptionOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 189;
						float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						int descriptionLength = 18 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
						Object[] descriptionKey = new Object[1];
						decodeCharSequence(false, descriptionRotation, descriptionOffset, new char[]{}, descriptionLength,
								descriptionKey);
						json.put(((String) descriptionKey[0]).intern(), saleProduct.getProduct().getDescription());
						int nextStep = flowToggle + 105;
						flowCounter = nextStep % 128;
						int nextParity = nextStep % 2;
					}

					// Added only after every field succeeded; an Exception above skips this line,
					// so a failing product is left out rather than sent half-filled.
					jsonArray.put(json);

				} catch (Exception e) {
					try {
						// Shifting the minimum fling velocity right by 16 yields 0 for any value
						// under 65536, giving length 15, the same as the name decoded in
						// getStringJSONFrom.
						int reportLength = 15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
						Object[] reportName = new Object[1];
						decryptPairs(reportLength, new char[]{}, reportName);
						Throwable.class.getMethod((String) reportName[0], (Class<?>[]) null).invoke(e, (Object[]) null);
					} catch (Throwable thrown) {
						Throwable cause = thrown.getCause();
						if (cause != null) {
							throw cause;
						}
						throw thrown;
					}
				}
			}

			// An empty product list yields the text of an empty JSON array.
			return jsonArray.toString();
		} catch (Throwable failure) {
			throw sneakyThrow(failure);
		}
	}

	/**
	 * Serializes discount lines into a JSON array string, one object per item, with the same
	 * failure handling as productsJson: the SaleDiscount cast sits outside the per-item try, so a
	 * wrong item type ends the call.
	 */
	private static String discountsJson(List<SaleItem> listOfSaleDiscounts) {
		try {
			int zero = 2 % 2;
			JSONArray jsonArray = new JSONArray();

			for (SaleItem saleItem : listOfSaleDiscounts) {
				SaleDiscount saleDiscount = (SaleDiscount) saleItem;

				try {
					JSONObject json = new JSONObject();
					byte hashShift = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 70);
					int hashLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10;
					Object[] hashKey = new Object[1];
					decryptPlayfair(new char[]{}, hashShift, hashLength, hashKey);
					json.put(((String) hashKey[0]).intern(), saleDiscount.getDiscount().getHash());

					byte nameShift = (byte) (30 - View.getDefaultSize(0, 0));
					int nameLength = KeyEvent.normalizeMetaState(0) + 12;
					Object[] nameKey = new Object[1];
					decryptPlayfair(new char[]{}, nameShift, nameLength, nameKey);
					json.put(((String) nameKey[0]).intern(), saleDiscount.getDiscount().getName());

					// Non-custom discounts are sent as a fraction with a zero amount, custom ones
					// as a zero fraction with the stored value as the amount. For a stored value
					// of 15, the first case writes 0.15 and 0, the second writes 0 and 15.
					if (saleDiscount.getDiscount().getType() != BundleKeys.AmountType.CUSTOM_AMOUNT) {
						int percentRotation = TextUtils.indexOf("", "", 0, 0) + 18;
						// 16777404 plus the -16777216 of Color.rgb(0, 0, 0) gives offset 188,
						// matching the custom branch, where TextUtils.getOffsetAfter("", 0) is 0.
						int percentOffset = 16777404 + Color.rgb(0, 0, 0);
						float complexValue = TypedValue.complexToFloat(0);
						int percentLength = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 18;
						Object[] percentKey = new Object[1];
						decodeCharSequence(true, percentRotation, percentOffset, new char[]{}, percentLength, percentKey);
						json.put(((String) percentKey[0]).intern(), saleDiscount.getDiscount().getValue() / 100.0);

						int amountRotation = TextUtils.getCapsMode("", 0, 0) + 6;
						int amountOffset = View.getDefaultSize(0, 0) + 190;
						int amountLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 14;
						Object[] amountKey = new Object[1];
						decodeCharSequence(false, amountRotation, amountOffset, new char[]{}, amountLength, amountKey);
						// The amount is written as the integer 0, not as a double.
						json.put(((String) amountKey[0]).intern(), 0);
					} else {
						int percentRotation = 18 - KeyEvent.getDeadChar(0, 0);
						int percentOffset = 188 - TextUtils.getOffsetAfter("", 0);
						int percentLength = ExpandableListView.getPackedPositionGroup(0L) + 18;
						Object[] percentKey = new Object[1];
						decodeCharSequence(true, percentRotation, percentOffset, new char[]{}, percentLength, percentKey);
						json.put(((String) percentKey[0]).intern(), 0);

						int amountRotation = TextUtils.indexOf("", "", 0) + 6;
						long packed = ExpandableListView.getPackedPositionForChild(0, 0);
						int amountOffset = 189 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
						int amountLength = (ViewConfiguration.getTouchSlop() >> 8) + 14;
						Object[] amountKey = new Object[1];
						decodeCharSequence(false, amountRotation, amountOffset, new char[]{}, amountLength, amountKey);
						json.put(((String) amountKey[0]).intern(), saleDiscount.getDiscount().getValue());

						int step = flowToggle + 59;
						flowCounter = step % 128;
						int parity = step % 2;
					}

					jsonArray.put(json);

				} catch (Exception e) {
					try {
						// Color.red(0) is 0, so the length is 15.
						int reportLength = 15 - Color.red(0);
						Object[] reportName = new Object[1];
						decryptPairs(reportLength, new char[]{}, reportName);
						Throwable.class.getMethod((String) reportName[0], (Class<?>[]) null).invoke(e, (Object[]) null);
					} catch (Throwable thrown) {
						Throwable cause = thrown.getCause();
						if (cause != null) {
							throw cause;
						}
						throw thrown;
					}
					int step = flowToggle + 59;
					flowCounter = step % 128;
					int parity = step % 2;
				}
			}
			return jsonArray.toString();
		} catch (Throwable failure) {
			throw sneakyThrow(failure);
		}
	}

	// Decodes a string stored as character pairs, each run through 16 keyed mixing rounds.
	private static void decryptPairs(int length, char[] script, Object[] out) {
		try {
			TeaCipherState state = new TeaCipherState();
			// script is consumed two characters at a time and index + 1 is read without a bound
			// check, so its length must be even; length picks how many decoded characters are
			// kept.
			char[] inter = new char[script.length];
			state.index = 0;
			char[] pair = new char[2];

			while (state.index < script.length) {
				pair[0] = script[state.index];
				pair[1] = script[state.index + 1];
				// Each pair restarts the round value at 58224; it drops by 40503 after every
				// round, so the rounds see 58224, 17721, -22782 and so on.
				int sum = 58224;

				for (int round = 0; round < 16; round++) {
					char second = pair[1];
					char first = pair[0];
					// Java binds + tighter than ^, so this is (first + sum) XOR ((first << 4) +
					// k). The cast to int and then char keeps only the low 16 bits of keyD XOR the
					// long constant, which is keyD XOR 0x4743; with keyD 21222 (0x52E6) that is
					// 0x15A5, 5541.
					int mixedFirst = first + sum ^ (first << 4) + (char) (int) (keyD ^ 0x82521d3608fd4743L);
					int shiftedFirst = first >>> 5;
					char firstKey = keyA;
					char newSecond;
					try {
						Object[] args = new Object[4];
						args[3] = (int) firstKey;
						args[2] = shiftedFirst;
						args[1] = mixedFirst;
						args[0] = (int) second;
						// The four-int transform is resolved once and cached in
						// ReflectionCache.methods under a fixed key, so later rounds and calls
						// reuse it.
						Object method = ReflectionCache.methods.get(-1727891620);
						if (method == null) {
							long cpuTime = android.os.Process.getElapsedCpuTime();
							Class loaded = (Class) ReflectionCache.loadClass((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 12,
									1501 - View.getDefaultSize(0, 0),
									(char) (ViewConfiguration.getEdgeSlop() >> 16));
							byte start = (byte) (methodNameBytes[2] + 1);
							byte half = (byte) (start + 1);
							Object[] name = new Object[1];
							decodeMethodName(start, half, (byte) half, name);
							method = loaded.getMethod((String) name[0], int.class, int.class, int.class, int.class);
							ReflectionCache.methods.put(-1727891620, method);
						}
						// The result replaces the second character, which the other half of the
						// round then mixes into the first with keyB and keyC.
						newSecond = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						Throwable cause = thrown.getCause();
						if (cause != null) {
							throw cause;
						}
						throw thrown;
					}
					pair[1] = newSecond;

					char oldFirst = pair[0];
					// Same mixing on the updated second character; keyB 62797 (0xF54D) XOR 0x4743
					// gives 0xB20E, 45582.
					int mixedSecond = newSecond + sum ^ (newSecond << 4) + (char) (int) (keyB ^ 0x82521d3608fd4743L);
					int shiftedSecond = newSecond >>> 5;
					char secondKey = keyC;
					char newFirst;
					try {
						Object[] args = new Object[4];
						args[3] = (int) secondKey;
						args[2] = shiftedSecond;
						args[1] = mixedSecond;
						args[0] = (int) oldFirst;
						Object method = ReflectionCache.methods.get(-1727891620);
						if (method == null) {
							Class loaded = (Class) ReflectionCache.loadClass(KeyEvent.keyCodeFromString("") + 13,
									1501 - (ViewConfiguration.getTouchSlop() >> 8), (char) Color.red(0));
							byte start = (byte) (methodNameBytes[2] + 1);
							byte half = (byte) (start + 1);
							Object[] name = new Object[1];
							decodeMethodName(start, half, (byte) half, name);
							method = loaded.getMethod((String) name[0], int.class, int.class, int.class, int.class);
							ReflectionCache.methods.put(-1727891620, method);
						}
						newFirst = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						Throwable cause = thrown.getCause();
						if (cause != null) {
							throw cause;
						}
						throw thrown;
					}
					pair[0] = newFirst;
					sum -= 40503;
				}
				// The pair is stored at the current index before the call below moves the index.
				inter[state.index] = pair[0];
				inter[state.index + 1] = pair[1];

				try {
					// state.index is changed only by this call, so the loop ends only if the
					// resolved method moves it forward.
					Object[] args = {state, state};
					Object method = ReflectionCache.methods.get(632818852);
					if (method == null) {
						float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
						int classId = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 57;
						int classOffset = TextUtils.lastIndexOf("", '0', 0) + 1544;
						long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
						Class loaded = (Class) ReflectionCache.loadClass(classId, classOffset,
								(char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)));
						byte[] bytes = methodNameBytes;
						byte start = (byte) (bytes[2] + 1);
						byte base = (byte) bytes.length;
						Object[] name = new Object[1];
						decodeMethodName(start, (byte) (start + 1), base, name);
						method = loaded.getMethod((String) name[0], Object.class, Object.class);
						ReflectionCache.methods.put(632818852, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
			}
			// Copies length characters from the start and throws if length exceeds the script
			// length.
			out[0] = new String(inter, 0, length);
		} catch (Throwable failure) {
			throw sneakyThrow(failure);
		}
	}

	/**
	 * Sets the four keys mixed by decryptPairs; the static initializer calls it before any decoder
	 * can run.
	 */
	static void initKeys() {
		keyA = (char) 974;

		keyB = (char) 62797;

		keyC = (char) 12326;
		keyD = (char) 21222;
	}

	// Decodes a string by offsetting and key-mixing each character, then rotating and optionally reversing it.
	private static void decodeCharSequence(boolean reverse, int rotation, int offset, char[] kc, int size, Object[] out) {
		try {
			int zero = 2 % 2;
			ShiftCipherState state = new ShiftCipherState();
			// kc must hold at least size characters; each is shifted by offset, then replaced by
			// the two-int transform applied with keyInt.
			char[] conf = new char[size];
			state.index = 0;

			while (state.index < size) {
				int step = cipherCounter + 43;
				cipherToggle = step % 128;
				int parity = step % 2;
				state.current = kc[state.index];
				// The addition is done in int and narrowed to char, so it wraps modulo 65536.
				conf[state.index] = (char) (offset + state.current);
				int position = state.index;
				char encoded = conf[position];
				int key = keyInt;
				char decoded;
				try {
					Object[] args = new Object[2];
					args[1] = key;
					args[0] = (int) encoded;
					// Cached lookup as in decryptPairs; each transform has its own key, so the
					// slots never collide.
					Object method = ReflectionCache.methods.get(-697320721);
					if (method == null) {
						Class loaded = (Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 4,
								(ViewConfiguration.getScrollBarSize() >> 8) + 303,
								(char) (ViewConfiguration.getTapTimeout() >> 16));
						byte start = (byte) (methodNameBytes[2] + 1);
						byte half = (byte) (start + 1);
						Object[] name = new Object[1];
						decodeMethodName(start, half, (byte) (half | 0x27), name);
						method = loaded.getMethod((String) name[0], int.class, int.class);
						ReflectionCache.methods.put(-697320721, method);
					}
					decoded = (Character) ((Method) method).invoke(null, args);
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
				conf[position] = decoded;
				try {
					// state.index moves only through this call, so the loop depends on it
					// advancing the index.
					Object[] args = {state, state};
					Object method = ReflectionCache.methods.get(-1901586004);
					if (method == null) {
						Class loaded = (Class) ReflectionCache.loadClass(39 - (ViewConfiguration.getEdgeSlop() >> 16),
								(ViewConfiguration.getScrollDefaultDelay() >> 16) + 407,
								(char) KeyEvent.keyCodeFromString(""));
						byte start = (byte) (methodNameBytes[2] + 1);
						byte half = (byte) (start + 1);
						Object[] name = new Object[1];
						decodeMethodName(start, half, (byte) (half | 0x26), name);
						method = loaded.getMethod((String) name[0], Object.class, Object.class);
						ReflectionCache.methods.put(-1901586004, method);
					}
					((Method) method).invoke(null, args);
				} catch (Throwable thrown) {
					Throwable cause = thrown.getCause();
					if (cause != null) {
						throw cause;
					}
					throw thrown;
				}
			}
			// A positive rotation moves the first rotation characters to the end: for "abcde" and
			// rotation 2, inter1 keeps the copy, conf[3..4] becomes "ab" and conf[0..2] becomes
			// "cde", giving "cdeab". rotation must not exceed size, or the copies throw.
			if (rotation > 0) {
				state.rotation = rotation;
				char[] inter1 = new char[size];
				System.arraycopy(conf, 0, inter1, 0, size);
				System.arraycopy(inter1, 0, conf, size - state.rotation, state.rotation);
				System.arraycopy(inter1, state.rotation, conf, 0, size - state.rotation);
			}
			// Reversal runs after rotation, so the final text is the rotated string read
			// backwards, for example "baedc" from "cdeab".
			if (reverse) {
				int reverseStep = cipherToggle + 9;
				cipherCounter = reverseStep % 128;
				int reverseParity = reverseStep % 2;
				char[] temporalBuffer = new char[size];
				state.index = 0;
				int loopStep = cipherCounter + 119;
				cipherToggle = loopStep % 128;
				int loopParity = loopStep % 2;

				while (state.index < size) {
					// Uses the same cached index-advancing method as the decoding loop, which
					// alone moves state.index here.
					temporalBuffer[state.index] = conf[size - state.index - 1];
					try {
						Object[] args = {state, state};
						Object method = ReflectionCache.methods.get(-1901586004);
						if (method == null) {
							int classId = TextUtils.lastIndexOf("", '0', 0) + 40;
							int classOffset = 407 - Color.argb(0, 0, 0, 0);
							float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
							Class loaded = (Class) ReflectionCache.loadClass(classId, classOffset,
									(char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
							byte start = (byte) (methodNameBytes[2] + 1);
							byte half = (byte) (start + 1);
							Object[] name = new Object[1];
							decodeMethodName(start, half, (byte) (half | 0x26), name);
							method = loaded.getMethod((String) name[0], Object.class, Object.class);
							ReflectionCache.methods.put(-1901586004, method);
						}
						((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						Throwable cause = thrown.getCause();
						if (cause != null) {
							throw cause;
						}
						throw thrown;
					}
					int innerStep = cipherCounter + 123;
					cipherToggle = innerStep % 128;
					int innerParity = innerStep % 2;
				}
				conf = temporalBuffer;
			}
			out[0] = new String(conf);
		} catch (Throwable failure) {
			throw sneakyThrow(failure);
		}
	}

	// Decodes a string with a digraph cipher over a decoded character grid, then XORs the result.
	private static void decryptPlayfair(char[] kc, byte shift, int size, Object[] out) {
		try {
			int zero = 2 % 2;
			PairCipherState state = new PairCipherState();
			// gridTable is decoded into a fresh array on each call, so the static field keeps its
			// encoded form and repeated calls see the same input.
			char[] table = gridTable;

			if (table != null) {
				int tableStep = cipherToggle + 93;
				cipherCounter = tableStep % 128;
				int tableLength = table.length;
				char[] decodedTable = new char[tableLength];
				for (int l = 0; l < tableLength; l++) {
					char character = table[l];
					char decoded;
					try {
						Object[] args = {(int) character};
						Object method = ReflectionCache.methods.get(-575367556);
						if (method == null) {
							Class loaded = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 18,
									1285 - (KeyEvent.getMaxKeyCode() >> 16),
									(char) ((ViewConfiguration.getEdgeSlop() >> 16) + 7695));
							byte start = (byte) (methodNameBytes[2] + 1);
							byte half = (byte) (start + 1);
							Object[] name = new Object[1];
							decodeMethodName(start, half, (byte) (half | 8), name);
							// One cached one-int transform decodes both the table and the width.
							method = loaded.getMethod((String) name[0], int.class);
							ReflectionCache.methods.put(-575367556, method);
						}
						decoded = (Character) ((Method) method).invoke(null, args);
					} catch (Throwable thrown) {
						Throwable cause = thrown.getCause();
						if (cause != null) {
							throw cause;
						}
						throw thrown;
					}
					decodedTable[l] = decoded;
				}
				table = decodedTable;
			}

			// The width is decoded from gridKey with the same transform; table positions are row *
			// width + column.
			char encodedWidth = gridKey;
			char width;
			try {
				Object[] args = {(int) encodedWidth};
				Object method = ReflectionCache.methods.get(-575367556);
				if (method == null) {
					Class loaded = (Class) ReflectionCache.loadClass((ViewConfiguration.getDoubleTapTimeout() >> 16) + 18,
							(ViewConfiguration.getPressedStateDuration() >> 16) + 1285,
							(char) (TextUtils.indexOf("", "", 0, 0) + 7695));
					byte start = (byte) (methodNameBytes[2] + 1);
					byte half = (byte) (start + 1);
					Object[] name = new Object[1];
					decodeMethodName(start, half, (byte) (half | 8), name);
					method = loaded.getMethod((String) name[0], int.class);
					ReflectionCache.methods.put(-575367556, method);
				}
				width = (Character) ((Method) method).invoke(null, args);
			} catch (Throwable thrown) {
				Throwable cause = thrown.getCause();
				if (cause != null) {
					throw cause;
				}
				throw thrown;
			}

			char[] intermediate = new char[size];
			int pairLength;
			// With an odd size the last character has no partner and is handled alone; which
			// treatment applies depends on the parity of cipherToggle + 85, and on the even branch
			// it is decoded by subtracting shift and pairLength becomes size - 1.
			if (size % 2 != 0) {
				int oddStep = cipherToggle + 85;
				cipherCounter = oddStep % 128;
				if (oddStep % 2 != 0) {
					pairLength = size + 69;
					intermediate[pairLength] = (char) (kc[pairLength] >> shift);
				} else {
					pairLength = size - 1;
					intermediate[pairLength] = (char) (kc[pairLength] - shift);
				}
			} else {
				pairLength = size;
			}

			if (pairLength > 1) {
				int pairStep = cipherToggle + 31;
				cipherCounter = pairStep % 128;
				int pairParity = pairStep % 2;
				state.index = 0;
				while (state.index < pairLength) {
					int roundStep = cipherCounter + 55;
					cipherToggle = roundStep % 128;
					// The parity of cipherCounter + 55 picks whether the pair is read as two
					// neighbours or as the same character twice; the second case always takes the
					// equal-pair path below.
					if (roundStep % 2 == 0) {
						state.first = kc[state.index];
						state.second = kc[state.index];
					} else {
						state.first = kc[state.index];
						state.second = kc[state.index + 1];
					}

					// Equal characters bypass the grid and are both decoded by subtracting shift,
					// so two 'e' characters (101) with shift 4 become 'a' (97).
					if (state.first == state.second) {
						intermediate[state.index] = (char) (state.first - shift);
						intermediate[state.index + 1] = (char) (state.second - shift);
					} else {
						int column;
						try {
							Object[] args = new Object[13];
							args[12] = state;
							args[11] = (int) width;
							args[10] = state;
							args[9] = state;
							args[8] = (int) width;
							args[7] = state;
							args[6] = state;
							args[5] = (int) width;
							args[4] = state;
							args[3] = state;
							args[2] = (int) width;
							args[1] = state;
							args[0] = state;
							Object method = ReflectionCache.methods.get(33825412);
							if (method == null) {
								int classId = 4 - TextUtils.getTrimmedLength("");
								int classOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1612;
								long packed = ExpandableListView.getPackedPositionForChild(0, 0);
								Class loaded = (Class) ReflectionCache.loadClass(classId, classOffset,
										(char) ((packed < 0L ? -1 : packed == 0L ? 0 : 1) + 65420));
								byte base = methodNameBytes[2];
								byte start = (byte) (base + 1);
								Object[] name = new Object[1];
								decodeMethodName(start, (byte) (start + 1), (byte) -base, name);
								method = loaded.getMethod((String) name[0], Object.class, Object.class,
										int.class, Object.class, Object.class, int.class, Object.class,
										Object.class, int.class, Object.class, Object.class, int.class,
										Object.class);
								ReflectionCache.methods.put(33825412, method);
							}
							// The returned column is compared with state.secondColumn; the row and
							// column fields of state are read only after this call.
							column = (Integer) ((Method) method).invoke(null, args);
						} catch (Throwable thrown) {
							Throwable cause = thrown.getCause();
							if (cause != null) {
								throw cause;
							}
							throw thrown;
						}

						// Same column: the first index comes from a second reflective method, the
						// second from secondRow * width + secondColumn.
						if (column == state.secondColumn) {
							int firstIndex;
							try {
								Object[] args = new Object[11];
								args[10] = state;
								args[9] = (int) width;
								args[8] = state;
								args[7] = (int) width;
								args[6] = (int) width;
								args[5] = state;
								args[4] = state;
								args[3] = (int) width;
								args[2] = (int) width;
								args[1] = state;
								args[0] = state;
								Object method = ReflectionCache.methods.get(1801869758);
								if (method == null) {
									method = ((Class) ReflectionCache.loadClass(16 - TextUtils.indexOf("", '0'),
											TextUtils.indexOf("", "", 0) + 38,
											(char) (Color.rgb(0, 0, 0) + 16789252)))
											.getMethod("", Object.class, Object.class, int.class, int.class,
													Object.class, Object.class, int.class, int.class, Object.class,
													int.class, Object.class);
									ReflectionCache.methods.put(1801869758, method);
								}
								firstIndex = (Integer) ((Method) method).invoke(null, args);
							} catch (Throwable thrown) {
								Throwable cause = thrown.getCause();
								if (cause != null) {
									throw cause;
								}
								throw thrown;
							}
							int secondIndex = state.secondRow * width + state.secondColumn;
							intermediate[state.index] = table[firstIndex];
							intermediate[state.index + 1] = table[secondIndex];
						} else if (state.firstRow == state.secondRow) {
							// Same row: each column moves one step left with wraparound; adding
							// width - 1 before the modulo keeps the value non-negative, so with
							// width 5 column 0 becomes 4 and column 3 becomes 2.
							state.firstColumn = (state.firstColumn + width - 1) % width;
							state.secondColumn = (state.secondColumn + width - 1) % width;
							int x = state.firstRow * width + state.firstColumn;
							int y = state.secondRow * width + state.secondColumn;
							intermediate[state.index] = table[x];
							intermediate[state.index + 1] = table[y];
						} else {
							// Different row and column: the two characters swap columns and keep
							// their rows, so with width 5 the cells (1,0) and (3,2) read table[7]
							// and table[15].
							int x = state.firstRow * width + state.secondColumn;
							int y = state.secondRow * width + state.firstColumn;
							intermediate[state.index] = table[x];
							intermediate[state.index + 1] = table[y];
						}
					}
					// The index advances by two on every path, so each pair is visited once.
					state.index += 2;
				}
			}

			int xorStep = cipherToggle + 107;
			cipherCounter = xorStep % 128;
			int xorParity = xorStep % 2;
			// cipherCounter is not reassigned inside this loop, so charStep and its branch are the
			// same on every pass: an odd charStep XORs each character with 0x359a, an even one
			// XORs only every fifteenth with 0x7fe3. With cipherCounter 0, charStep is 121, so
			// every character is XORed with 0x359a.
			int i = 0;
			while (i < size) {
				int charStep = cipherCounter + 121;
				cipherToggle = charStep % 128;
				if (charStep % 2 == 0) {
					intermediate[i] ^= 0x7fe3;
					i += 15;
					continue;
				}
				intermediate[i] ^= 0x359a;
				i++;
			}
			out[0] = new String(intermediate);
		} catch (Throwable failure) {
			throw sneakyThrow(failure);
		}
	}

	// Builds a reflective method name from the delta-encoded methodNameBytes.
	private static void decodeMethodName(byte start, byte half, short base, Object[] out) {
		// end is twice half and result holds end + 1 bytes, so half = 3 yields a seven-character
		// name.
		int end = half * 2;
		byte[] bytes = methodNameBytes;
		// position is incremented before each delta is read, so the first delta comes from index
		// start + 5.
		int position = start + 4;
		// The first character is 111 minus base and each later one adds the next delta, so with
		// base 0 and deltas 2 and -1 the codes are 111, 113, 112.
		int value = 111 - base;
		byte[] result = new byte[end + 1];
		int i;
		if (bytes == null) {
			i = 0;
			value = end + value;
		} else {
			i = 0;
		}
		while (true) {
			// Narrowed to a byte, so codes wrap modulo 256.
			result[i] = (byte) value;
			position++;
			if (i == end) {
				// This String constructor takes a high byte, here 0, so each byte maps to the char
				// with its unsigned value.
				out[0] = new String(result, 0);
				return;
			}
			i++;
			value += bytes[position];
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so nothing is checked and the throwable leaves
		// unchanged; declaring T lets callers throw checked exceptions without a throws clause,
		// and the RuntimeException return type lets them write throw sneakyThrow(...).
		throw (T) thrown;
	}

}
