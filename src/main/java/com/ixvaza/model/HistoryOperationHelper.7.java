package com.ixvaza.model;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryOperationHelper
{
	private static int     rowCounter;
	private static int     secondaryCounter;

	private static long                    seedValue;
	private static char[]                   keyChars;

	public static LinkedHashMap<String, HistoryOperation> obtainRefundsOperationsFrom(final String refundsJson)
	{
		try
		{
			int remainder = 2 % 2;
			final LinkedHashMap<String, HistoryOperation> refundsOperations = new LinkedHashMap<String, HistoryOperation>();

			if (refundsJson != null && refundsJson.length() > 0)
			{
				JSONArray refundsJsonArray = new JSONArray();
				try
				{
					refundsJsonArray = new JSONArray(refundsJson);
					int parseCounter = rowCounter + 19;
					secondaryCounter = parseCounter % 128;
					int parseParity = parseCounter % 2;
					for (int i = 0; i < refundsJsonArray.length(); )
					{
						int loopCounter = secondaryCounter + 55;
						rowCounter = loopCounter % 128;
						if (loopCounter % 2 == 0)
						{
							HistoryOperation historyOperation = getRefundOperationFrom(refundsJsonArray.getJSONObject(i));
							refundsOperations.put(Integer.toString(historyOperation.getId()), historyOperation);

							i += 66;
						}
						else
						{
							HistoryOperation historyOperation = getRefundOperationFrom(refundsJsonArray.getJSONObject(i));
							refundsOperations.put(Integer.toString(historyOperation.getId()), historyOperation);

							i++;
						}
					}
				}
				catch (JSONException parseException)
				{
					try
					{
						int methodOffset = TextUtils.indexOf("", "", 0, 0) + 15;
						int methodLength = Color.blue(0);
						char methodKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 56702);
						Object[] methodName = new Object[1];
						decodeMethodName(methodOffset, methodLength, methodKey, methodName);
						// Calls the decoded no-argument Throwable method on the parse error
						Throwable.class.getMethod((String) methodName[0], null).invoke(parseException, null);
					}
					catch (Throwable t)
					{
						Throwable cause = t.getCause();
						if (cause != null)
						{
							throw cause;
						}
						throw t;
					}
				}
			}

			int closingCounter = rowCounter + 55;
			secondaryCounter = closingCounter % 128;
			int closingParity = closingCounter % 2;
			return refundsOperations;
		}
		catch (Throwable undeclared)
		{
			throw rethrow$(undeclared);
		}
	}

	public static HistoryOperation getRefundOperationFrom(final JSONObject jsonObject) throws JSONException
	{
		int remainder = 2 % 2;
		HistoryOperation historyOperation = new HistoryOperation();

		// Each JSON key is decoded into the one-element result array
		float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
		int idOffset = 2 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
		long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
		int idLength = 8 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
		char idKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31721);
		Object[] idName = new Object[1];
		decodeFieldName(idOffset, idLength, idKey, idName);
		historyOperation.setId(jsonObject.getInt(((String) idName[0]).intern()));

		int hashOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 2;
		int hashLength = 8 - Color.blue(0);
		char hashKey = (char) (31721 - KeyEvent.keyCodeFromString(""));
		Object[] hashName = new Object[1];
		decodeFieldName(hashOffset, hashLength, hashKey, hashName);
		historyOperation.setHash(Integer.toString(jsonObject.getInt(((String) hashName[0]).intern())));

		int dateTimeOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 212;
		long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
		int dateTimeLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 6;
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		char dateTimeKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
		Object[] dateTimeName = new Object[1];
		decodeFieldName(dateTimeOffset, dateTimeLength, dateTimeKey, dateTimeName);
		historyOperation.setDateTime(jsonObject.getString(((String) dateTimeName[0]).intern()));

		long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
		int totalOffset = (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) + 465;
		int totalLength = ExpandableListView.getPackedPositionGroup(0L) + 6;
		char totalKey = (char) View.resolveSize(0, 0);
		Object[] totalName = new Object[1];
		decodeFieldName(totalOffset, totalLength, totalKey, totalName);
		historyOperation.setTotal(jsonObject.getDouble(((String) totalName[0]).intern()));

		long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
		int totalCashOffset = 466 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
		int totalCashLength = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
		long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
		char totalCashKey = (char) ((zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) - 1);
		Object[] totalCashName = new Object[1];
		decodeFieldName(totalCashOffset, totalCashLength, totalCashKey, totalCashName);
		historyOperation.setTotalCash(jsonObject.getDouble(((String) totalCashName[0]).intern()));

		int timezoneOffset = Gravity.getAbsoluteGravity(0, 0) + 1003;
		int timezoneLength = 13 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
		char timezoneKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		Object[] timezoneName = new Object[1];
		decodeFieldName(timezoneOffset, timezoneLength, timezoneKey, timezoneName);
		historyOperation.setLocalTimezone(jsonObject.getString(((String) timezoneName[0]).intern()));

		float length = PointF.length(0.0F, 0.0F);
		int canceledOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 142;
		int canceledLength = 8 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
		char canceledKey = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
		Object[] canceledName = new Object[1];
		decodeFieldName(canceledOffset, canceledLength, canceledKey, canceledName);
		historyOperation.setCanceled(jsonObject.getBoolean(((String) canceledName[0]).intern()));

		int latitudeOffset = 277 - TextUtils.getOffsetBefore("", 0);
		long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
		int latitudeLength = 9 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
		char latitudeKey = (char) KeyEvent.normalizeMetaState(0);
		Object[] latitudeName = new Object[1];
		decodeFieldName(latitudeOffset, latitudeLength, latitudeKey, latitudeName);
		historyOperation.setLatitude(jsonObject.getString(((String) latitudeName[0]).intern()));

		int longitudeOffset = ExpandableListView.getPackedPositionGroup(0L) + 285;
		int longitudeLength = 9 - ExpandableListView.getPackedPositionGroup(0L);
		char longitudeKey = (char) TextUtils.getOffsetAfter("", 0);
		Object[] longitudeName = new Object[1];
		decodeFieldName(longitudeOffset, longitudeLength, longitudeKey, longitudeName);
		historyOperation.setLongitude(jsonObject.getString(((String) longitudeName[0]).intern()));

		int closeOffset = View.combineMeasuredStates(0, 0) + 237;
		int closeLength = 7 - TextUtils.indexOf("", "", 0, 0);
		char closeKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
		Object[] closeName = new Object[1];
		decodeFieldName(closeOffset, closeLength, closeKey, closeName);
		historyOperation.setClose(jsonObject.getBoolean(((String) closeName[0]).intern()));

		long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
		int panOffset = 337 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
		long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
		int panLength = (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) + 9;
		char panKey = (char) (10697 - (ViewConfiguration.getTouchSlop() >> 8));
		Object[] panName = new Object[1];
		decodeFieldName(panOffset, panLength, panKey, panName);
		historyOperation.setPan(jsonObject.getString(((String) panName[0]).intern()));

		int cardHolderOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 346;
		int cardHolderLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 14;
		char cardHolderKey = (char) (android.os.Process.getGidForName("") + 31101);
		Object[] cardHolderName = new Object[1];
		decodeFieldName(cardHolderOffset, cardHolderLength, cardHolderKey, cardHolderName);
		historyOperation.setCardHolderName(jsonObject.getString(((String) cardHolderName[0]).intern()));

		long elapsedRealtime = SystemClock.elapsedRealtime();
		int userNameOffset = 205 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
		float length1 = PointF.length(0.0F, 0.0F);
		int userNameLength = (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 8;
		float complexToFloat = TypedValue.complexToFloat(0);
		char userNameKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
		Object[] userNameName = new Object[1];
		decodeFieldName(userNameOffset, userNameLength, userNameKey, userNameName);
		historyOperation.setUserName(jsonObject.getString(((String) userNameName[0]).intern()));

		int closingCounter = rowCounter + 79;
		secondaryCounter = closingCounter % 128;
		if (closingCounter % 2 != 0)
		{
			int quotient = 69 / 0;
		}
		return historyOperation;
	}

	static void initAlgorithm()
	{
		keyChars = new char[]{};
		seedValue = -735337080755333651L;
	}
}
