package com.ixvaza.model;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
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
import support.OperationDetail;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryOperationHelper {

	private static char[] decodeTable;

	private static int branchSeed;

	private static int branchCounter;

	/**
	 * Reads seven fields from the response in a fixed order. The first key that is missing or of
	 * the wrong type raises JSONException, and no OperationDetail is built.
	 */
	private static OperationDetail parseOperationDetail(JSONObject operationResponse) {
		try {
			int i = 2 % 2;
			OperationDetail detail;
			try {
				float complexToFloat = TypedValue.complexToFloat(0);
				int offset1 = 1091 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
				float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
				int length1 = 7 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
				char key1 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
				Object[] decoded1 = new Object[1];
				decodeLookupStringAlt(offset1, length1, key1, decoded1);
				// getString throws JSONException when the key is absent. intern() returns the
				// canonical instance of the decoded key.
				String field1 = operationResponse.getString(((String) decoded1[0]).intern());
				int offset2 = Gravity.getAbsoluteGravity(0, 0) + 844;
				int length2 = Color.alpha(0) + 11;
				char key2 = (char) (62234 - MotionEvent.axisFromString(""));
				Object[] decoded2 = new Object[1];
				decodeLookupStringAlt(offset2, length2, key2, decoded2);
				String field2 = operationResponse.getString(((String) decoded2[0]).intern());
				int offset3 = 1098 - TextUtils.indexOf("", "", 0, 0);
				int length3 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 11;
				char key3 = (char) (16428 - TextUtils.getOffsetAfter("", 0));
				Object[] decoded3 = new Object[1];
				decodeLookupStringAlt(offset3, length3, key3, decoded3);
				String field3 = operationResponse.getString(((String) decoded3[0]).intern());
				int offset4 = Drawable.resolveOpacity(0, 0) + 1109;
				int length4 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 11;
				long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
				char key4 = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
				Object[] decoded4 = new Object[1];
				decodeLookupStringAlt(offset4, length4, key4, decoded4);
				String field4 = operationResponse.getString(((String) decoded4[0]).intern());
				int offset5 = 1120 - TextUtils.indexOf("", "");
				float maxVolume = AudioTrack.getMaxVolume();
				int length5 = 6 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
				char key5 = (char) (40999 - ExpandableListView.getPackedPositionGroup(0L));
				Object[] decoded5 = new Object[1];
				decodeLookupStringAlt(offset5, length5, key5, decoded5);
				String field5 = operationResponse.getString(((String) decoded5[0]).intern());
				int offset6 = (android.os.Process.myTid() >> 22) + 904;
				int length6 = ExpandableListView.getPackedPositionChild(0L) + 11;
				char key6 = (char) (26609 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
				Object[] decoded6 = new Object[1];
				decodeLookupStringAlt(offset6, length6, key6, decoded6);
				// getDouble throws JSONException when the value is missing or cannot be converted
				// to a number.
				double numericField = operationResponse.getDouble(((String) decoded6[0]).intern());
				int offset7 = AndroidCharacter.getMirror('0') + 535;
				int length7 = 4 - Drawable.resolveOpacity(0, 0);
				double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
				char key7 = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
				Object[] decoded7 = new Object[1];
				decodeLookupStringAlt(offset7, length7, key7, decoded7);
				String field6 = operationResponse.getString(((String) decoded7[0]).intern());
				// The argument order is fixed: five strings, then the double, then the sixth
				// string. Reordering the reads above changes which field lands in each slot.
				detail = new OperationDetail(field1, field2, field3, field4, field5, numericField, field6);
			} catch (JSONException e) {
				try {
					int nameOffset = 14 - TextUtils.indexOf("", '0', 0, 0);
					int nameLength = View.getDefaultSize(0, 0);
					char nameKey = (char) (View.resolveSize(0, 0) + 56702);
					Object[] methodName = new Object[1];
					decodeLookupString(nameOffset, nameLength, nameKey, methodName);
					// Invokes a decoded no-argument Throwable method on the parse error.
					Throwable.class.getMethod((String) methodName[0], null).invoke(e, null);
				} catch (Throwable invocationError) {
					// Exceptions thrown inside Method.invoke arrive wrapped, so the cause is
					// rethrown when one exists and the wrapper otherwise.
					Throwable cause = invocationError.getCause();
					if (cause != null) {
						throw cause;
					}
					throw invocationError;
				}
				// An odd sum throws NullPointerException; an even sum returns null. With
				// branchCounter 0 the sum is 43, so the call throws.
				int next = branchCounter + 43;
				branchSeed = next % 128;
				if (next % 2 != 0) {
					((Object) null).hashCode();
					throw null;
				}
				return null;
			}
			// Here the check is reversed: an even sum throws. With branchSeed 1 the sum is 70, so
			// the call throws; with branchSeed 0 it is 69 and detail is returned.
			int next = branchSeed + 69;
			branchCounter = next % 128;
			if (next % 2 == 0) {
				throw null;
			}
			return detail;
		} catch (Throwable undeclared) {
			// Every Throwable from the body, checked or not, is passed to rethrowUnchecked, and
			// its result is thrown, so the method declares no checked exceptions.
			throw rethrowUnchecked(undeclared);
		}
	}

	/**
	 * objects[0] must be a JSONObject, or the cast throws ClassCastException. The result is a
	 * boxed Boolean, false unless the type lookup below matches.
	 */
	private static Object findHistoryOperationType(Object[] objects) {
		boolean found = false;
		JSONObject operationResponse = (JSONObject) objects[0];
		int i = 2 % 2;
		int next = branchCounter + 57;
		branchSeed = next % 128;
		int parity = next % 2;
		check: {
			try {
				// The parity of the counter picks which key is checked for presence. In either
				// branch, an absent key leaves found false.
				if (parity != 0) {
					float scrollFriction = ViewConfiguration.getScrollFriction();
					int offset = (scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1) + 25258;
					float complexToFraction = TypedValue.complexToFraction(1, 1.0F, 0.0F);
					int length = (complexToFraction > 2.0F ? 1 : complexToFraction == 2.0F ? 0 : -1) * 4;
					float scrollFriction1 = ViewConfiguration.getScrollFriction();
					char key = (char) (-1 - (scrollFriction1 > 1.0F ? 1 : scrollFriction1 == 1.0F ? 0 : -1));
					Object[] decoded = new Object[1];
					decodeLookupStringAlt(offset, length, key, decoded);
					if (!operationResponse.has(((String) decoded[0]).intern())) {
						break check;
					}
				} else {
					float scrollFriction = ViewConfiguration.getScrollFriction();
					int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 582;
					float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
					int length = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 4;
					float scrollFriction1 = ViewConfiguration.getScrollFriction();
					char key = (char) ((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) - 1);
					Object[] decoded = new Object[1];
					decodeLookupStringAlt(offset, length, key, decoded);
					if (!operationResponse.has(((String) decoded[0]).intern())) {
						break check;
					}
				}
				// This runs only when the presence check above passed.
				int offset = 583 - TextUtils.getOffsetAfter("", 0);
				int length = 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
				char key = (char) Gravity.getAbsoluteGravity(0, 0);
				Object[] decoded = new Object[1];
				decodeLookupStringAlt(offset, length, key, decoded);
				// A JSONException from getString is swallowed below, so a key that is present but
				// not readable yields false.
				if (HistoryOperationAdjustmentUtils.containsHistoryOperationType(operationResponse.getString(((String) decoded[0])
						.intern()))) {
					found = true;
				}
			} catch (JSONException e) {
			}
		}
		int after = branchCounter + 55;
		branchSeed = after % 128;
		int afterParity = after % 2;
		return found;
	}

	/**
	 * Returns false when the key is absent, when reading the field throws JSONException, or when
	 * the value differs from the decoded constant.
	 */
	private static boolean isFieldEqualToOtherConstant(JSONObject objects) {
		int i = 2 % 2;
		int next = branchCounter + 17;
		branchSeed = next % 128;
		int parity = next % 2;
		boolean matches = false;
		int keyOffset = 583 - TextUtils.getCapsMode("", 0, 0);
		int keyLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 4;
		char keyKey = (char) (-1 - MotionEvent.axisFromString(""));
		Object[] decodedKey = new Object[1];
		decodeLookupStringAlt(keyOffset, keyLength, keyKey, decodedKey);
		if (!objects.has(((String) decodedKey[0]).intern())) {
			return matches;
		}
		int after = branchCounter + 83;
		branchSeed = after % 128;
		int afterParity = after % 2;
		try {
			int fieldOffset = 583 - (ViewConfiguration.getTapTimeout() >> 16);
			int fieldLength = TextUtils.getOffsetAfter("", 0) + 4;
			char fieldKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
			Object[] decodedField = new Object[1];
			decodeLookupStringAlt(fieldOffset, fieldLength, fieldKey, decodedField);
			// has() succeeded above, but getString can still throw, for example on a JSON null.
			// That case falls through to false.
			String value = objects.getString(((String) decodedField[0]).intern());
			int constantOffset = 1032 - (ViewConfiguration.getFadingEdgeLength() >> 16);
			int constantLength = 10 - View.combineMeasuredStates(0, 0);
			char constantKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
			Object[] decodedConstant = new Object[1];
			decodeLookupStringAlt(constantOffset, constantLength, constantKey, decodedConstant);
			if (value.equals(((String) decodedConstant[0]).intern())) {
				matches = true;
			}
		} catch (JSONException e) {
		}
		return matches;
	}

	/**
	 * Returns true only when the key exists, the field reads as a string, and it equals the
	 * decoded constant. Every other path returns false.
	 */
	private static boolean isFieldEqualToConstant(JSONObject objects) {
		int i = 2 % 2;
		int keyOffset = TextUtils.indexOf("", '0', 0, 0) + 584;
		int keyLength = 4 - Color.alpha(0);
		char keyKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
		Object[] decodedKey = new Object[1];
		decodeLookupStringAlt(keyOffset, keyLength, keyKey, decodedKey);
		if (!objects.has(((String) decodedKey[0]).intern())) {
			return false;
		}
		int next = branchSeed + 9;
		branchCounter = next % 128;
		int parity = next % 2;
		try {
			int fieldOffset = TextUtils.lastIndexOf("", '0', 0) + 584;
			// The packed position for child 0 of group 0 is compared with zero, and the sign is
			// added to the base length of 5.
			long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
			int fieldLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 5;
			char fieldKey = (char) Color.alpha(0);
			Object[] decodedField = new Object[1];
			decodeLookupStringAlt(fieldOffset, fieldLength, fieldKey, decodedField);
			String value = objects.getString(((String) decodedField[0]).intern());
			int constantOffset = 1042 - TextUtils.getOffsetBefore("", 0);
			int constantLength = 9 - MotionEvent.axisFromString("");
			char constantKey = (char) (10691 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
			Object[] decodedConstant = new Object[1];
			decodeLookupStringAlt(constantOffset, constantLength, constantKey, decodedConstant);
			if (!value.equals(((String) decodedConstant[0]).intern())) {
				return false;
			}
		} catch (JSONException e) {
			return false;
		}
		int after = branchCounter + 123;
		branchSeed = after % 128;
		int afterParity = after % 2;
		return true;
	}

	/**
	 * The error log and the adjustment flag are set before dispatch, so the object passed on
	 * already carries the adjustment type. JSONException from getString propagates to the caller.
	 */
	private static HistoryOperation buildAdjustOperation(JSONObject operationResponse) throws JSONException {
		int i = 2 % 2;
		HistoryOperation historyOperation = new HistoryOperation();

		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		int tagOffset = 1125 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
		int tagLength = 5 - Drawable.resolveOpacity(0, 0);
		char tagKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
		Object[] decodedTag = new Object[1];
		decodeLookupStringAlt(tagOffset, tagLength, tagKey, decodedTag);
		String tag = ((String) decodedTag[0]).intern();
		int messageOffset = 1130 - (ViewConfiguration.getEdgeSlop() >> 16);
		int messageLength = 15 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
		char messageKey = (char) (Color.green(0) + 37776);
		Object[] decodedMessage = new Object[1];
		decodeLookupStringAlt(messageOffset, messageLength, messageKey, decodedMessage);
		Log.e(tag, ((String) decodedMessage[0]).intern());
		int typeOffset = KeyEvent.normalizeMetaState(0) + 583;
		int typeLength = TextUtils.indexOf("", '0') + 5;
		char typeKey = (char) Drawable.resolveOpacity(0, 0);
		Object[] decodedType = new Object[1];
		decodeLookupStringAlt(typeOffset, typeLength, typeKey, decodedType);
		// The adjustment type is derived from the same response field that
		// findHistoryOperationType checks.
		historyOperation.setAdjustOperation(
				true,
				HistoryOperationAdjustmentUtils.historyOperationTypeToAdjustmentType(
						operationResponse.getString(((String) decodedType[0]).intern())));

		// All three builders call dispatch with the same two constants and an array of {response,
		// operation}. The operation must be second, and the result is cast to HistoryOperation.
		HistoryOperation result = (HistoryOperation) dispatch(
				new Object[]{operationResponse, historyOperation},
				-2121130626,
				2121130626,
				(int) System.currentTimeMillis());
		int next = branchCounter + 43;
		branchSeed = next % 128;
		// An odd sum throws NullPointerException instead of returning the result.
		if (next % 2 != 0) {
			throw null;
		}
		return result;
	}

	/**
	 * Marks the operation as a commission before dispatch. As in the other builders, the log call
	 * runs first and cannot fail on the response.
	 */
	private static HistoryOperation buildComissionOperation(JSONObject operationResponse) throws JSONException {
		int i = 2 % 2;
		HistoryOperation operationHistory = new HistoryOperation();

		int tagOffset = 1125 - KeyEvent.normalizeMetaState(0);
		int tagLength = 5 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
		char tagKey = (char) View.getDefaultSize(0, 0);
		Object[] decodedTag = new Object[1];
		decodeLookupStringAlt(tagOffset, tagLength, tagKey, decodedTag);
		String tag = ((String) decodedTag[0]).intern();
		float length = PointF.length(0.0F, 0.0F);
		int messageOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1164;
		int messageLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 19;
		char messageKey = (char) (50667 - TextUtils.lastIndexOf("", '0', 0));
		Object[] decodedMessage = new Object[1];
		decodeLookupStringAlt(messageOffset, messageLength, messageKey, decodedMessage);
		Log.e(tag, ((String) decodedMessage[0]).intern());
		operationHistory.setComissionOperation(true);

		HistoryOperation result = (HistoryOperation) dispatch(
				new Object[]{operationResponse, operationHistory},
				-2121130626,
				2121130626,
				(int) System.currentTimeMillis());
		int next = branchSeed + 47;
		branchCounter = next % 128;
		// The check is reversed from the adjust builder: an even sum throws here.
		if (next % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return result;
	}

	/**
	 * Marks the operation as a chargeback before dispatch. The response is read only inside
	 * dispatch, so a JSONException can come only from there.
	 */
	private static HistoryOperation buildChargeBackOperation(JSONObject operationResponse) throws JSONException {
		int i = 2 % 2;
		HistoryOperation modif = new HistoryOperation();

		int tagOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1125;
		int tagLength = TextUtils.indexOf("", "", 0, 0) + 5;
		char tagKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
		Object[] decodedTag = new Object[1];
		decodeLookupStringAlt(tagOffset, tagLength, tagKey, decodedTag);
		String tag = ((String) decodedTag[0]).intern();
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		// currentThreadTimeMillis is compared with -1, and the sign is subtracted from 1146.
		int messageOffset = 1146 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
		int messageLength = ExpandableListView.getPackedPositionChild(0L) + 20;
		char messageKey = (char) TextUtils.getOffsetBefore("", 0);
		Object[] decodedMessage = new Object[1];
		decodeLookupStringAlt(messageOffset, messageLength, messageKey, decodedMessage);
		Log.e(tag, ((String) decodedMessage[0]).intern());
		modif.setAChargeBackOperation(true);

		HistoryOperation result = (HistoryOperation) dispatch(
				new Object[]{operationResponse, modif},
				-2121130626,
				2121130626,
				(int) System.currentTimeMillis());
		int next = branchCounter + 29;
		branchSeed = next % 128;
		// An odd sum throws NullPointerException, so the returned result depends on the shared
		// counter state left by earlier calls.
		if (next % 2 != 0) {
			throw null;
		}
		return result;
	}
}
