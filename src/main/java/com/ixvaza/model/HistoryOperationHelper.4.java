package com.ixvaza.model;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import o.BundleKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryOperationHelper {

	/**
	 * Both counters are only ever assigned a value taken % 128, so they stay in 0..127 while the
	 * sums are non-negative.
	 */
	private static int opCounter;

	private static int opIndex;

	// JSON keys and log texts are decoded at runtime by decodeString.
	private static Object parseOperation(Object[] objects) {
		// Expects objects[0] to be a JSONObject and objects[1] the HistoryOperation to fill. The
		// same operation instance is filled in place and returned.
		try {
			JSONObject json = (JSONObject) objects[0];
			HistoryOperation op = (HistoryOperation) objects[1];
			int _opCurrentIndex = opCounter + 37;
			opIndex = _opCurrentIndex % 128;
			int _opremainder = _opCurrentIndex % 2;

			double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
			long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
			Object[] referenceKey = new Object[1];
			decodeString((quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 403,
					(zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 14,
					(char) (44626 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), referenceKey);
			// Reference number and original sale id are read only when both keys are present.
			// Otherwise the operation keeps whatever those fields already held.
			if (json.has(((String) referenceKey[0]).intern())) {
				int _opCurrentIndex2 = opIndex + 89;
				opCounter = _opCurrentIndex2 % 128;
				int _opremainder2 = _opCurrentIndex2 % 2;
				long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
				Object[] originalSaleKey = new Object[1];
				decodeString(879 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
						11 - View.combineMeasuredStates(0, 0),
						(char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1), originalSaleKey);
				if (json.has(((String) originalSaleKey[0]).intern())) {
					int _opCurrentIndex3 = opIndex + 45;
					opCounter = _opCurrentIndex3 % 128;
					int _opremainder3 = _opCurrentIndex3 % 2;
					// The reference number is set before the original sale id is read. A
					// JSONException on the second read would leave a half-filled pair, so the
					// catch resets both fields together.
					try {
						Object[] referenceNumberKey = new Object[1];
						decodeString(403 - KeyEvent.keyCodeFromString(""), TextUtils.getTrimmedLength("") + 15,
								(char) (44625 - MotionEvent.axisFromString("")), referenceNumberKey);
						op.setReferenceNumber(json.getString(((String) referenceNumberKey[0]).intern()));

						Object[] logTag = new Object[1];
						decodeString(Drawable.resolveOpacity(0, 0) + 403, (android.os.Process.myPid() >> 22) + 15,
								(char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 44626), logTag);
						String tag = ((String) logTag[0]).intern();
						Object[] logMessage = new Object[1];
						decodeString(TextUtils.indexOf("", "") + 1183, 1 - TextUtils.lastIndexOf("", '0', 0),
								(char) (ImageFormat.getBitsPerPixel(0) + 7197), logMessage);
						Log.e(tag, ((String) logMessage[0]).intern());

						Object[] originalSaleIdKey = new Object[1];
						decodeString(879 - (ViewConfiguration.getWindowTouchSlop() >> 8),
								11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
								(char) (48 - AndroidCharacter.getMirror('0')), originalSaleIdKey);
						op.setOriginalSaleId(json.getInt(((String) originalSaleIdKey[0]).intern()));

						long zoomTimeout1 = ViewConfiguration.getZoomControlsTimeout();
						Object[] logTag1 = new Object[1];
						decodeString(1184 - ExpandableListView.getPackedPositionChild(0L),
								(zoomTimeout1 < 0L ? -1 : zoomTimeout1 == 0L ? 0 : 1) + 13,
								(char) (ViewConfiguration.getDoubleTapTimeout() >> 16), logTag1);
						String tag1 = ((String) logTag1[0]).intern();
						Object[] logMessage1 = new Object[1];
						decodeString(Gravity.getAbsoluteGravity(0, 0) + 1183, AndroidCharacter.getMirror('0') - 46,
								(char) (7196 - TextUtils.indexOf("", "")), logMessage1);
						Log.e(tag1, ((String) logMessage1[0]).intern());

						int _opCurrentIndex4 = opCounter + 27;
						opIndex = _opCurrentIndex4 % 128;
						int _opremainder4 = _opCurrentIndex4 % 2;
					} catch (JSONException exc) {
						// Empty string and 0 stand for "no original sale" when either value is
						// unreadable.
						op.setReferenceNumber("");
						op.setOriginalSaleId(0);
						Object[] errorTag = new Object[1];
						decodeString(1199 - (ViewConfiguration.getPressedStateDuration() >> 16),
								21 - TextUtils.indexOf("", '0'), (char) (10044 - Color.blue(0)), errorTag);
						String tag = ((String) errorTag[0]).intern();
						Object[] errorMessage = new Object[1];
						decodeString(Color.green(0) + 1221, View.combineMeasuredStates(0, 0) + 6,
								(char) (ViewConfiguration.getMinimumFlingVelocity() >> 16), errorMessage);
						Log.e(tag, ((String) errorMessage[0]).intern());
					}
				}
			}

			// The remaining fields are mandatory. Any missing or mistyped key makes getInt,
			// getString or getDouble throw JSONException, which leaves this method through the
			// outer catch.
			long groupPosition1 = ExpandableListView.getPackedPositionForGroup(0);
			float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			Object[] idKey = new Object[1];
			decodeString(groupPosition1 < 0L ? -1 : groupPosition1 == 0L ? 0 : 1, View.getDefaultSize(0, 0) + 2,
					(char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), idKey);
			op.setId(json.getInt(((String) idKey[0]).intern()));

			Object[] currencyKey = new Object[1];
			decodeString(450 - View.MeasureSpec.getSize(0), 12 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
					(char) (MotionEvent.axisFromString("") + 1), currencyKey);
			op.setCurrencyCode(json.getString(((String) currencyKey[0]).intern()));

			long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
			Object[] totalKey = new Object[1];
			decodeString(553 - View.MeasureSpec.makeMeasureSpec(0, 0),
					6 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
					(char) View.resolveSize(0, 0), totalKey);
			op.setTotal(json.getDouble(((String) totalKey[0]).intern()));

			long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
			Object[] dateTimeKey = new Object[1];
			decodeString((byte) KeyEvent.getModifierMetaStateMask() + 613, 8 - (ViewConfiguration.getJumpTapTimeout() >> 16),
					(char) (27592 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)), dateTimeKey);
			op.setDateTime(json.getString(((String) dateTimeKey[0]).intern()));

			Object[] createdAtKey = new Object[1];
			decodeString(219 - View.MeasureSpec.getMode(0), 9 - (android.os.Process.myTid() >> 22),
					(char) TextUtils.getCapsMode("", 0, 0), createdAtKey);
			op.setCreatedAt(json.getInt(((String) createdAtKey[0]).intern()));

			float minVolume = AudioTrack.getMinVolume();
			Object[] imageUrlKey = new Object[1];
			decodeString(526 - Drawable.resolveOpacity(0, 0), TextUtils.indexOf("", '0') + 15,
					(char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), imageUrlKey);
			op.setImageUrl(json.getString(((String) imageUrlKey[0]).intern()));
			// The payment method is always cleared here, whatever the JSON holds.
			op.setPaymentMethod("");
			return op;
		} catch (Throwable undeclared) {
			// Rethrows any Throwable, checked ones included, without declaring it.
			throw sneakyRethrow(undeclared);
		}
	}

	/**
	 * Builds one Discount per element of the array. A parse error stops the loop, and the
	 * discounts already added are still sorted and returned.
	 */
	private static ArrayList<Discount> parseDiscounts(JSONArray array) {
		try {
			ArrayList<Discount> discounts = new ArrayList<Discount>();
			try {
				for (int i = 0; i < array.length(); i++) {
					JSONObject json = array.getJSONObject(i);
					Object[] nameKey = new Object[1];
					decodeString(View.combineMeasuredStates(0, 0) + 1052, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12,
							(char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), nameKey);
					// The name is read through toString, so non-string JSON values are accepted
					// too. A missing key throws JSONException.
					String s = json.get(((String) nameKey[0]).intern()).toString();

					long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
					Object[] amountKey = new Object[1];
					decodeString(175 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1), View.MeasureSpec.getMode(0) + 14,
							(char) Color.alpha(0), amountKey);
					// Both numbers go through toString and parseDouble. A value that is not
					// numeric throws NumberFormatException, which the catch below handles.
					double multi = Double.parseDouble(json.get(((String) amountKey[0]).intern()).toString());

					Object[] percentageKey = new Object[1];
					decodeString(TextUtils.indexOf("", "", 0, 0) + 1064, (android.os.Process.myPid() >> 22) + 18,
							(char) (ViewConfiguration.getScrollBarSize() >> 8), percentageKey);
					double percentage = Double.parseDouble(json.get(((String) percentageKey[0]).intern()).toString());

					// A non-zero amount keeps the discount as a custom amount. The percentage is
					// then read but not used.
					BundleKeys.DiscountType type = BundleKeys.DiscountType.CUSTOM_AMOUNT;
					// Without a fixed amount the discount is taken as a percentage
					if (multi == 0.0) {
						int _opCurrentIndex = opIndex + 17;
						opCounter = _opCurrentIndex % 128;
						int _opremainder = _opCurrentIndex % 2;
						if (_opremainder != 0) {
							type = BundleKeys.DiscountType.PERCENTAGE;
							multi = percentage / 100.0;
						} else {
							type = BundleKeys.DiscountType.PERCENTAGE;
							multi = percentage * 100.0;
						}
					}
					discounts.add(new Discount(type, multi, s));
				}
			} catch (Exception e) {
				// Calls a Throwable method, looked up by its decoded name, on the parse error
				try {
					Object[] methodName = new Object[1];
					decodeMethodName(15 - View.combineMeasuredStates(0, 0), ViewConfiguration.getScrollBarFadeDuration() >> 16,
							(char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 56702), methodName);
					// The decoded name is called as a no-argument Throwable method on the caught
					// exception. When the call itself throws, reflection wraps the error, so its
					// cause is rethrown to surface the original exception.
					Throwable.class.getMethod((String) methodName[0], null).invoke(e, null);
				} catch (Throwable invokeError) {
					Throwable cause = invokeError.getCause();
					if (cause != null) {
						throw cause;
					}
					throw invokeError;
				}
				int _opCurrentIndex2 = opIndex + 93;
				opCounter = _opCurrentIndex2 % 128;
				int _opremainder2 = _opCurrentIndex2 % 2;
			}

			// Sorts percentage discounts ahead of custom-amount ones. Collections.sort is stable
			// and the comparator returns 0 for equal types, so discounts of the same type keep
			// their order from the array. A list of zero or one element is returned as it is.
			if (discounts.size() > 1) {
				Collections.sort(discounts, new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Discount object1 = (Discount) o1;
						Discount object2 = (Discount) o2;
						if (object1.getType() == object2.getType()) {
							return 0;
						}
						if (object1.getType() == BundleKeys.DiscountType.CUSTOM_AMOUNT) {
							return 1;
						}
						return -1;
					}
				});
			}
			int _opCurrentIndex3 = opIndex + 11;
			opCounter = _opCurrentIndex3 % 128;
			if (_opCurrentIndex3 % 2 != 0) {
				int _opremainder3 = 67 / 0;
			}
			return discounts;
		} catch (Throwable undeclared) {
			throw sneakyRethrow(undeclared);
		}
	}

}
