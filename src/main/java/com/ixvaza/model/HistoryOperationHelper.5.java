package com.ixvaza.model;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

// This part of HistoryOperationHelper turns the fields of each history operation, with its
// products, refunds and annulation, into a JSON array string.
// Members used here, declared in other parts:
//   private static void decodeFieldName(int key, int salt, char ch, Object[] out)
//   private static void decodeLookupStringAlt(int key, int salt, char ch, Object[] out)
//   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
public class HistoryOperationHelper {

	// Counters stepped as the method runs; they do not affect the result.
	private static int controlFlowCounter;
	private static int controlFlowState;

	/**
	 * Builds one JSON object per operation, in the map's iteration order, and returns them as a
	 * JSON array string. An empty map gives "[]". A null map fails before the loop, and the error
	 * reaches the outer catch.
	 */
	public static String getStringJSONFrom(
			LinkedHashMap<String, HistoryOperation> operationList) {
		try {
			int unused = 2 % 2;
			JSONArray operations = new JSONArray();

			// Only updates the static counters. The branch has no effect on the output.
			int step = controlFlowCounter + 53;
			controlFlowState = step % 128;
			if (step % 2 == 0) {
				int unusedBranch = 5 % 3;
			}

			// LinkedHashMap iterates in insertion order, so the array lists operations in the
			// order they were added to the map.
			for (HistoryOperation operation : operationList.values()) {
				JSONObject operationObj = new JSONObject();
				try {
					// Each key comes from decodeFieldName, which writes its result into out[0]. A
					// new one-element array is made for every field, so a stale key is never
					// reused. The integer arguments are built from platform calls around fixed
					// constants and must be kept exactly as written.
					Object[] key = new Object[1];
					decodeFieldName(48 - AndroidCharacter.getMirror('0'), android.os.Process.getGidForName("") + 3,
							(char) (ViewConfiguration.getDoubleTapTimeout() >> 16), key);
					// intern() returns the canonical String instance. Two fields that decode to
					// the same name would share one key, and the later put would overwrite the
					// earlier one.
					operationObj.put(((String) key[0]).intern(), operation.getId());

					key = new Object[1];
					decodeFieldName(View.resolveSize(0, 0) + 382,
							Long.compare(android.os.Process.getElapsedCpuTime(), 0L) + 3,
							(char) (View.resolveSizeAndState(0, 0, 0) + 29309), key);
					operationObj.put(((String) key[0]).intern(), operation.getHash());

					key = new Object[1];
					decodeFieldName(434 - TextUtils.indexOf("", '0', 0), 10 - TextUtils.getTrimmedLength(""),
							(char) (18305 - android.os.Process.getGidForName("")), key);
					operationObj.put(((String) key[0]).intern(), operation.getTerminalID());

					key = new Object[1];
					decodeFieldName(403 - View.MeasureSpec.getMode(0), 15 - TextUtils.getOffsetBefore("", 0),
							(char) (44626 - (ViewConfiguration.getScrollBarSize() >> 8)), key);
					operationObj.put(((String) key[0]).intern(), operation.getReferenceNumber());

					float scrollFriction = ViewConfiguration.getScrollFriction();
					key = new Object[1];
					decodeFieldName(1017 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L),
							6 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
							(char) (55685 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L)), key);
					operationObj.put(((String) key[0]).intern(), operation.getTrxId());

					key = new Object[1];
					decodeFieldName(514 - TextUtils.getTrimmedLength(""),
							13 - Long.compare(SystemClock.uptimeMillis(), 0L),
							(char) TextUtils.getOffsetAfter("", 0), key);
					operationObj.put(((String) key[0]).intern(), operation.getClientName());

					key = new Object[1];
					decodeFieldName(View.getDefaultSize(0, 0) + 228,
							Long.compare(SystemClock.elapsedRealtime(), 0L) + 8,
							(char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), key);
					operationObj.put(((String) key[0]).intern(), operation.isHasRefund());

					key = new Object[1];
					decodeFieldName(370 - ExpandableListView.getPackedPositionGroup(0L),
							12 - Drawable.resolveOpacity(0, 0),
							(char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 51541), key);
					operationObj.put(((String) key[0]).intern(), operation.getInstallments());

					key = new Object[1];
					decodeFieldName(540 - Gravity.getAbsoluteGravity(0, 0),
							Long.compare(SystemClock.elapsedRealtime(), 0L) + 12,
							(char) (42587 - (ViewConfiguration.getJumpTapTimeout() >> 16)), key);
					operationObj.put(((String) key[0]).intern(), operation.getPaymentMethod());

					key = new Object[1];
					decodeFieldName(553 - View.resolveSizeAndState(0, 0, 0),
							4 - ExpandableListView.getPackedPositionChild(0L),
							(char) (-1 - TextUtils.lastIndexOf("", '0')), key);
					operationObj.put(((String) key[0]).intern(), operation.getTotal());

					float pointLength = PointF.length(0.0F, 0.0F);
					key = new Object[1];
					decodeFieldName((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 603,
							9 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
							(char) (59727 - TextUtils.indexOf("", '0', 0)), key);
					operationObj.put(((String) key[0]).intern(), operation.getTotalCash());

					scrollFriction = ViewConfiguration.getScrollFriction();
					key = new Object[1];
					decodeFieldName(205 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L),
							Gravity.getAbsoluteGravity(0, 0) + 8,
							(char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1), key);
					operationObj.put(((String) key[0]).intern(), operation.getUserName());

					key = new Object[1];
					decodeFieldName(142 - (android.os.Process.myPid() >> 22), 8 - TextUtils.indexOf("", "", 0, 0),
							(char) (Color.rgb(0, 0, 0) + 16777216), key);
					operationObj.put(((String) key[0]).intern(), operation.isCanceled());

					key = new Object[1];
					decodeFieldName(ExpandableListView.getPackedPositionChild(0L) + 613,
							9 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L),
							(char) (-16749623 - Color.rgb(0, 0, 0)), key);
					operationObj.put(((String) key[0]).intern(), operation.getDateTime());

					pointLength = PointF.length(0.0F, 0.0F);
					key = new Object[1];
					decodeFieldName(219 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), Color.red(0) + 9,
							(char) (1 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)), key);
					operationObj.put(((String) key[0]).intern(), operation.getCreatedAt());

					key = new Object[1];
					decodeFieldName(TextUtils.getOffsetBefore("", 0) + 620, -16777210 - Color.rgb(0, 0, 0),
							(char) (57790 - TextUtils.indexOf("", "", 0)), key);
					operationObj.put(((String) key[0]).intern(), operation.isHasTip());

					pointLength = PointF.length(0.0F, 0.0F);
					key = new Object[1];
					decodeFieldName((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1021,
							11 - TextUtils.getCapsMode("", 0, 0),
							(char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 38183), key);
					operationObj.put(((String) key[0]).intern(), operation.hasCashback());

					key = new Object[1];
					decodeFieldName(ExpandableListView.getPackedPositionChild(0L) + 627,
							3 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
							(char) (52042 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L)), key);
					operationObj.put(((String) key[0]).intern(), operation.getPan());

					key = new Object[1];
					decodeFieldName((android.os.Process.myPid() >> 22) + 360,
							Long.compare(SystemClock.uptimeMillis(), 0L) + 9,
							(char) (Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L) + 44021), key);
					operationObj.put(((String) key[0]).intern(), operation.getIssuerName());

					key = new Object[1];
					decodeFieldName(451 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L),
							TextUtils.lastIndexOf("", '0') + 13, (char) Color.blue(0), key);
					operationObj.put(((String) key[0]).intern(), operation.getCurrencyCode());

					key = new Object[1];
					decodeFieldName((android.os.Process.getThreadPriority(0) + 20 >> 6) + 277,
							(ViewConfiguration.getDoubleTapTimeout() >> 16) + 8,
							(char) (TextUtils.lastIndexOf("", '0') + 1), key);
					operationObj.put(((String) key[0]).intern(), operation.getLatitude());

					key = new Object[1];
					decodeFieldName(KeyEvent.getDeadChar(0, 0) + 285, 9 - Color.blue(0),
							(char) (TextUtils.indexOf("", '0', 0) + 1), key);
					operationObj.put(((String) key[0]).intern(), operation.getLongitude());

					key = new Object[1];
					decodeFieldName(346 - (ViewConfiguration.getFadingEdgeLength() >> 16),
							14 - (ViewConfiguration.getEdgeSlop() >> 16),
							(char) (31100 - View.combineMeasuredStates(0, 0)), key);
					operationObj.put(((String) key[0]).intern(), operation.getCardHolderName());

					key = new Object[1];
					decodeFieldName(Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 628,
							AndroidCharacter.getMirror('0') - 30,
							(char) ((ViewConfiguration.getScrollBarSize() >> 8) + 60245), key);
					operationObj.put(((String) key[0]).intern(), operation.getCardHolderDocument());

					key = new Object[1];
					decodeFieldName(647 - View.combineMeasuredStates(0, 0), 22 - Color.alpha(0),
							(char) KeyEvent.keyCodeFromString(""), key);
					operationObj.put(((String) key[0]).intern(), operation.getCardHolderDocumentType());

					key = new Object[1];
					decodeFieldName(TextUtils.getCapsMode("", 0, 0) + 244, android.os.Process.getGidForName("") + 14,
							(char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), key);
					operationObj.put(((String) key[0]).intern(), operation.getLocalTimezone());

					key = new Object[1];
					decodeFieldName(android.os.Process.getGidForName("") + 258,
							9 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
							(char) ((ViewConfiguration.getTouchSlop() >> 8) + 25200), key);
					operationObj.put(((String) key[0]).intern(), operation.isCanRefund());

					key = new Object[1];
					decodeFieldName(266 - (ViewConfiguration.getLongPressTimeout() >> 16),
							11 - TextUtils.getCapsMode("", 0, 0),
							(char) (62796 - Color.argb(0, 0, 0, 0)), key);
					operationObj.put(((String) key[0]).intern(), operation.isCanAnnulate());

					key = new Object[1];
					decodeFieldName(View.combineMeasuredStates(0, 0) + 711,
							ExpandableListView.getPackedPositionGroup(0L) + 9,
							(char) TextUtils.getTrimmedLength(""), key);
					operationObj.put(((String) key[0]).intern(), operation.isInverse());

					float minVolume = AudioTrack.getMinVolume();
					key = new Object[1];
					decodeFieldName(115 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L),
							9 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
							(char) (TextUtils.lastIndexOf("", '0') + 1), key);
					operationObj.put(((String) key[0]).intern(), operation.getTipAmount());

					double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
					key = new Object[1];
					decodeFieldName(123 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), 14 - Color.blue(0),
							(char) (12038 - (ViewConfiguration.getEdgeSlop() >> 16)), key);
					operationObj.put(((String) key[0]).intern(), operation.getCashbackAmount());

					key = new Object[1];
					decodeFieldName(189 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
							9 - TextUtils.getTrimmedLength(""),
							(char) (48679 - (KeyEvent.getMaxKeyCode() >> 16)), key);
					operationObj.put(((String) key[0]).intern(), operation.getTaxAmount());

					key = new Object[1];
					decodeFieldName(589 - MotionEvent.axisFromString(""), 13 - Color.green(0),
							(char) (45014 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), key);
					operationObj.put(((String) key[0]).intern(), operation.getServiceAmount());

					pointLength = PointF.length(0.0F, 0.0F);
					key = new Object[1];
					decodeFieldName((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 237,
							7 - ExpandableListView.getPackedPositionGroup(0L),
							(char) (1 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L)), key);
					operationObj.put(((String) key[0]).intern(), operation.isClose());

					float maxVolume = AudioTrack.getMaxVolume();
					key = new Object[1];
					decodeFieldName(48 - (ViewConfiguration.getFadingEdgeLength() >> 16),
							(ViewConfiguration.getEdgeSlop() >> 16) + 11,
							(char) (30808 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), key);
					operationObj.put(((String) key[0]).intern(), operation.getOperationId());

					// The user id is written only when it is non-null. An operation without one
					// has no such key in its object.
					if (operation.getUserId() != null) {
						key = new Object[1];
						decodeFieldName(AndroidCharacter.getMirror('0') + 150, -16777210 - Color.rgb(0, 0, 0),
								(char) (Color.blue(0) + 48052), key);
						operationObj.put(((String) key[0]).intern(), operation.getUserId());
					}

					key = new Object[1];
					decodeFieldName((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 504,
							11 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L),
							(char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), key);
					operationObj.put(((String) key[0]).intern(), operation.getClientId());

					key = new Object[1];
					decodeFieldName(Color.red(0) + 137, 5 - TextUtils.indexOf("", "", 0, 0),
							(char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 48171), key);
					operationObj.put(((String) key[0]).intern(), operation.getEmail());

					key = new Object[1];
					decodeFieldName(174 - TextUtils.lastIndexOf("", '0', 0),
							(android.os.Process.getThreadPriority(0) + 20 >> 6) + 14,
							(char) TextUtils.indexOf("", "", 0, 0), key);
					operationObj.put(((String) key[0]).intern(), operation.getDiscountAmount());

					float complexValue = TypedValue.complexToFloat(0);
					key = new Object[1];
					decodeFieldName(23 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
							13 - (KeyEvent.getMaxKeyCode() >> 16),
							(char) (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1), key);
					operationObj.put(((String) key[0]).intern(), operation.getInvoiceNumber());

					key = new Object[1];
					decodeFieldName(60 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L),
							15 - TextUtils.getCapsMode("", 0, 0),
							(char) (53558 - ExpandableListView.getPackedPositionGroup(0L)), key);
					operationObj.put(((String) key[0]).intern(), operation.getIvaRefundAmount());

					key = new Object[1];
					decodeFieldName(ExpandableListView.getPackedPositionType(0L) + 487, -16777199 - Color.rgb(0, 0, 0),
							(char) (Long.compare(android.os.Process.getElapsedCpuTime(), 0L) + 23965), key);
					operationObj.put(((String) key[0]).intern(), operation.getPaymentMethodName());

					key = new Object[1];
					decodeFieldName(89 - ExpandableListView.getPackedPositionType(0L),
							(ViewConfiguration.getKeyRepeatTimeout() >> 16) + 18,
							(char) (1 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)), key);
					operationObj.put(((String) key[0]).intern(), operation.isAdjustTipAvailable());

					key = new Object[1];
					decodeFieldName(Drawable.resolveOpacity(0, 0) + 526, -16777202 - Color.rgb(0, 0, 0),
							(char) (TextUtils.lastIndexOf("", '0', 0) + 1), key);
					operationObj.put(((String) key[0]).intern(), operation.getImageUrl());

					key = new Object[1];
					decodeFieldName(TextUtils.indexOf("", "", 0) + 744, 14 - TextUtils.indexOf("", '0', 0, 0),
							(char) (View.combineMeasuredStates(0, 0) + 45884), key);
					operationObj.put(((String) key[0]).intern(), operation.getExternalReceipt());

					// The tax refund amount is added only when the operation reports one.
					// Otherwise the key is absent rather than holding a default.
					if (operation.isHasTaxRefundAmount()) {
						// This touches only the counters and leaves the JSON unchanged.
						int taxStep = controlFlowState + 27;
						controlFlowCounter = taxStep % 128;
						int unusedParity = taxStep % 2;
						key = new Object[1];
						decodeFieldName(74 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
								Long.compare(SystemClock.elapsedRealtime(), 0L) + 14,
								(char) (TextUtils.indexOf("", '0', 0) + 21986), key);
						operationObj.put(((String) key[0]).intern(), operation.getTaxRefundAmount());
					}

					// The products come back from HistoryProductHelper as a string and are parsed
					// again, so they are nested as a real array rather than an escaped string. If
					// parsing fails, a JSONException sends this operation to the catch below.
					String productStringList = HistoryProductHelper.getStringFrom(operation.getHistorySaleProducts());
					JSONArray products = new JSONArray(productStringList);
					key = new Object[1];
					decodeFieldName((ViewConfiguration.getJumpTapTimeout() >> 16) + 774, View.MeasureSpec.getSize(0) + 12,
							(char) (Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 58681), key);
					operationObj.put(((String) key[0]).intern(), products);

					// This is a recursive call on the operation's refunds, so each refund is
					// serialized with these same fields, including its own nested refunds. Any
					// failure inside it is rethrown unchecked by that call's outer catch. The
					// catch below then handles it and drops this operation.
					String refundStringJSON = getStringJSONFrom(operation.getRefunds());
					JSONArray refunds = new JSONArray(refundStringJSON);
					key = new Object[1];
					decodeFieldName((ViewConfiguration.getTapTimeout() >> 16) + 316, KeyEvent.keyCodeFromString("") + 7,
							(char) (2086 - TextUtils.indexOf("", "", 0, 0)), key);
					operationObj.put(((String) key[0]).intern(), refunds);

					// The annulation is parsed as a single JSONObject, not an array, so
					// AnnulationHelper must return object text for it.
					String annulationStringJSON = AnnulationHelper.getStringJSONFrom(operation.getAnnulation());
					JSONObject annulation = new JSONObject(annulationStringJSON);
					key = new Object[1];
					decodeFieldName((ViewConfiguration.getKeyRepeatDelay() >> 16) + 786, 10 - TextUtils.getTrimmedLength(""),
							(char) (Color.argb(0, 0, 0, 0) + 64926), key);
					operationObj.put(((String) key[0]).intern(), annulation);

					// The object is added only after every put above has succeeded. An operation
					// that fails partway never appears half-filled in the result.
					operations.put(operationObj);
				} catch (Exception e) {
					// The operation is skipped; the error is reported through a Throwable method looked up by name.
					try {
						// The name of the Throwable method to call on the caught exception is
						// decoded at run time. It is then invoked with no arguments.
						Object[] methodName = new Object[1];
						decodeLookupStringAlt((KeyEvent.getMaxKeyCode() >> 16) + 15, Color.argb(0, 0, 0, 0),
								(char) (ImageFormat.getBitsPerPixel(0) + 56703), methodName);
						// getMethod and invoke take null as an empty parameter list. The lookup
						// succeeds only if the decoded name matches a public no-argument method of
						// Throwable.
						Throwable.class.getMethod((String) methodName[0], null).invoke(e, null);
					} catch (Throwable reflectionError) {
						// Method.invoke wraps an exception thrown by the called method in an
						// InvocationTargetException. The cause is rethrown so the original error
						// surfaces rather than the wrapper.
						Throwable cause = reflectionError.getCause();
						if (cause != null) {
							// Whatever is thrown here leaves the loop. It is caught by the outer
							// catch, which ends the whole conversion instead of skipping one
							// operation.
							throw cause;
						}
						throw reflectionError;
					}
				}
			}

			// Reached only when no error escaped the loop. Operations whose fields failed are
			// already left out of the array.
			return operations.toString();
		} catch (Throwable undeclared) {
			// sneakyThrow rethrows any Throwable, checked ones included, without declaring it.
			// Writing "throw" in front satisfies the compiler that the method does not fall
			// through without returning.
			throw sneakyThrow(undeclared);
		}
	}

}
