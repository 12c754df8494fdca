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

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

import support.CharShiftState;
import internal.HistoryProduct;
import support.PairDecodeState;
import support.ReflectionRegistry;
import o.StringDecodeState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryProductHelper {
    private static final byte[] literalBytes = {};

    private static final int seedConstant = 72;

    private static char[] charTable;

    private static char charSeed;

    private static int cipherSeed;

    private static int intSeed;

    private static byte[] keyBytes;

    private static short[] shortTable;

    private static int keyOffset, shiftSeed, counterA = 0, counterB = 1, stateA = 0, stateB = 1;

    static {
        counterB = 1;
        counterA = 0;
        stateB = 1;
        stateA = 0;
        initCharTable();
        initNumericState();
        TypedValue.complexToFraction(0, 0.0f, 0.0f);
        ViewConfiguration.getMinimumFlingVelocity();
        View.MeasureSpec.getMode(0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        Color.green(0);
        stateB = (stateA + 3) % 128;
    }

    public static LinkedHashMap<String, HistoryProduct> obtainHistorySaleProductsFrom(String string) {
        try {
            int i = 2 % 2;
            LinkedHashMap<String, HistoryProduct> products = new LinkedHashMap<>();
            try {
                JSONArray array = new JSONArray(string);
                stateB = (stateA + 115) % 128;
                for (int index = 0; index < array.length(); index++) {
                    try {
                        HistoryProduct product = obtainHistoryProductFrom(array.getJSONObject(index).toString());
                        products.put(Integer.toString(product.id), product);
                    } catch (Exception exception) {
                        try {
                            Object[] methodName = new Object[1];
                            decodeCharsWithKey((byte) (76 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)), new char[]{}, Color.red(0) + 15, methodName);
                            Throwable.class.getMethod((String) methodName[0], (Class[]) null).invoke(exception, (Object[]) null);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                    }
                }
            } catch (Exception exception) {
                try {
                    Object[] methodName = new Object[1];
                    decodeCharsWithKey((byte) (Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 74), new char[]{}, 15 - View.MeasureSpec.makeMeasureSpec(0, 0), methodName);
                    Throwable.class.getMethod((String) methodName[0], (Class[]) null).invoke(exception, (Object[]) null);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            stateB = (stateA + 89) % 128;
            if (stateB % 2 == 0) {
                throw null;
            }
            return products;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public static HistoryProduct obtainHistoryProductFrom(String string) throws JSONException {
        int i = 2 % 2;
        JSONObject json = new JSONObject(string);
        HistoryProduct product = new HistoryProduct();
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        Object[] idKey = new Object[1];
        decodeChars(true, (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1) + 1, 132 - Gravity.getAbsoluteGravity(0, 0), new char[]{'\u0003', '\ufffe'}, 2 - (android.os.Process.myTid() >> 22), idKey);
        product.id = json.getInt(((String) idKey[0]).intern());
        Object[] codeKey = new Object[1];
        decodeChars(true, (android.os.Process.myPid() >> 22) + 1, 133 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), new char[]{'\u0003', '\ufffe'}, Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 1, codeKey);
        product.code = Integer.toString(json.getInt(((String) codeKey[0]).intern()));
        float length = PointF.length(0.0f, 0.0f);
        Object[] countKey = new Object[1];
        decodeString((short) (46 - (android.os.Process.myPid() >> 22)), (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) - 50, -154387957 - Color.rgb(0, 0, 0), (byte) View.MeasureSpec.makeMeasureSpec(0, 0), -1318512389 - MotionEvent.axisFromString(""), countKey);
        product.count = json.getInt(((String) countKey[0]).intern());
        Object[] amountKey = new Object[1];
        decodeChars(true, Long.compare(SystemClock.currentThreadTimeMillis(), -1L), 139 - TextUtils.indexOf("", "", 0, 0), new char[]{}, TextUtils.indexOf("", "", 0, 0) + 5, amountKey);
        product.amount = json.getDouble(((String) amountKey[0]).intern());
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] nameKey = new Object[1];
        decodeString((short) (-59 - View.getDefaultSize(0, 0)), Gravity.getAbsoluteGravity(0, 0) - 47, (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) - 137610743, (byte) (AndroidCharacter.getMirror('0') - 48), TextUtils.indexOf("", "", 0, 0) - 1318512371, nameKey);
        product.name = json.getString(((String) nameKey[0]).intern());
        Object[] priceKey = new Object[1];
        decodeChars(false, TextUtils.indexOf("", "", 0, 0) + 1, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 135, new char[]{}, Long.compare(SystemClock.elapsedRealtime(), 0L) + 8, priceKey);
        product.price = json.getDouble(((String) priceKey[0]).intern());
        Object[] enabledKey = new Object[1];
        decodeString((short) (-22 - (ViewConfiguration.getPressedStateDuration() >> 16)), -44 - (KeyEvent.getMaxKeyCode() >> 16), Color.rgb(0, 0, 0) - 120833533, (byte) (ViewConfiguration.getPressedStateDuration() >> 16), -1318512361 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), enabledKey);
        product.enabled = json.getBoolean(((String) enabledKey[0]).intern());
        Object[] descriptionKey = new Object[1];
        decodeString((short) (TextUtils.indexOf("", '0') - 16), -36 - (ViewConfiguration.getFadingEdgeLength() >> 16), ExpandableListView.getPackedPositionGroup(0L) - 137610742, (byte) (-1 - TextUtils.indexOf("", '0')), -1318512347 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L), descriptionKey);
        product.description = json.getString(((String) descriptionKey[0]).intern());
        Object[] totalKey = new Object[1];
        decodeChars(false, 4 - Color.blue(0), Color.argb(0, 0, 0, 0) + 137, new char[]{}, TextUtils.indexOf("", "", 0, 0) + 14, totalKey);
        product.total = json.getDouble(((String) totalKey[0]).intern());
        try {
            Object[] noteKey = new Object[1];
            decodeChars(true, 13 - ExpandableListView.getPackedPositionChild(0L), 133 - (ViewConfiguration.getScrollDefaultDelay() >> 16), new char[]{}, View.resolveSizeAndState(0, 0, 0) + 15, noteKey);
            product.note = json.getString(((String) noteKey[0]).intern());
        } catch (Exception ignored) {
            // the note is optional
        }
        stateB = (stateA + 111) % 128;
        return product;
    }

    public static String getStringFrom(HashMap<String, HistoryProduct> map) {
        try {
            int i = 2 % 2;
            JSONArray array = new JSONArray();
            Iterator<HistoryProduct> iterator = map.values().iterator();
            stateA = (stateB + 43) % 128;
            while (iterator.hasNext()) {
                HistoryProduct product = iterator.next();
                JSONObject json = new JSONObject();
                try {
                    Object[] idKey = new Object[1];
                    decodeChars(true, Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 132, new char[]{}, 2 - KeyEvent.getDeadChar(0, 0), idKey);
                    json.put(((String) idKey[0]).intern(), product.id);
                    Object[] codeKey = new Object[1];
                    decodeChars(false, 1 - KeyEvent.normalizeMetaState(0), TextUtils.getCapsMode("", 0, 0) + 135, new char[]{}, ExpandableListView.getPackedPositionType(0L) + 4, codeKey);
                    String codeName = ((String) codeKey[0]).intern();
                    String code = product.code;
                    if (code == null) {
                        stateB = (stateA + 47) % 128;
                        code = "";
                    }
                    json.put(codeName, code);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    Object[] countKey = new Object[1];
                    decodeString((short) (47 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1)), TextUtils.getTrimmedLength("") - 50, TextUtils.indexOf("", '0', 0) - 137610740, (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16), -1318512389 - TextUtils.indexOf("", '0'), countKey);
                    json.put(((String) countKey[0]).intern(), product.count);
                    Object[] amountKey = new Object[1];
                    decodeChars(true, 1 - Color.alpha(0), TextUtils.indexOf("", '0', 0, 0) + 140, new char[]{}, 4 - TextUtils.indexOf("", '0'), amountKey);
                    json.put(((String) amountKey[0]).intern(), product.amount);
                    Object[] nameKey = new Object[1];
                    decodeString((short) (Color.blue(0) - 59), (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 47, -137610742 - View.resolveSizeAndState(0, 0, 0), (byte) ExpandableListView.getPackedPositionType(0L), (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 1318512371, nameKey);
                    json.put(((String) nameKey[0]).intern(), product.name);
                    Object[] priceKey = new Object[1];
                    decodeChars(false, Color.alpha(0) + 1, TextUtils.indexOf("", '0') + 136, new char[]{}, -16777207 - Color.rgb(0, 0, 0), priceKey);
                    json.put(((String) priceKey[0]).intern(), product.price);
                    Object[] enabledKey = new Object[1];
                    decodeString((short) (KeyEvent.normalizeMetaState(0) - 22), -44 - KeyEvent.getDeadChar(0, 0), Long.compare(SystemClock.elapsedRealtime(), 0L) - 137610750, (byte) Color.red(0), Long.compare(ExpandableListView.getPackedPositionForChild(0, 0), 0L) - 1318512360, enabledKey);
                    json.put(((String) enabledKey[0]).intern(), product.enabled);
                    float floatValue = TypedValue.complexToFloat(0);
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Object[] descriptionKey = new Object[1];
                    decodeString((short) (-17 - (floatValue > 0.0f ? 1 : floatValue == 0.0f ? 0 : -1)), (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) - 36, (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 137610742, (byte) TextUtils.indexOf("", "", 0), -1318512348 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), descriptionKey);
                    json.put(((String) descriptionKey[0]).intern(), product.description);
                    Object[] totalKey = new Object[1];
                    decodeChars(false, 3 - (byte) KeyEvent.getModifierMetaStateMask(), 136 - TextUtils.indexOf("", '0', 0, 0), new char[]{}, TextUtils.indexOf("", '0', 0) + 15, totalKey);
                    json.put(((String) totalKey[0]).intern(), product.total);
                    try {
                        Object[] noteKey = new Object[1];
                        decodeChars(true, TextUtils.indexOf("", '0') + 15, 133 - TextUtils.getOffsetAfter("", 0), new char[]{}, 15 - (ViewConfiguration.getScrollDefaultDelay() >> 16), noteKey);
                        String noteName = ((String) noteKey[0]).intern();
                        String note = product.note;
                        json.put(noteName, note != null && note.length() == 0 ? null : product.note);
                    } catch (Exception ignored) {
                        // the note is optional
                    }
                    array.put(json);
                } catch (Exception exception) {
                    try {
                        Object[] methodName = new Object[1];
                        decodeCharsWithKey((byte) (74 - MotionEvent.axisFromString("")), new char[]{}, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 15, methodName);
                        Throwable.class.getMethod((String) methodName[0], (Class[]) null).invoke(exception, (Object[]) null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
            }
            return array.toString();
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public static LinkedHashMap<String, HistoryProduct> obtainHistorySaleProductsFeedbackFrom(String string) {
        try {
            int i = 2 % 2;
            LinkedHashMap<String, HistoryProduct> products = new LinkedHashMap<>();
            try {
                JSONArray array = new JSONArray(string);
                for (int index = 0; index < array.length(); index++) {
                    try {
                        HistoryProduct product = obtainHistoryProductFeedbackFrom(array.getJSONObject(index).toString());
                        products.put(Integer.toString(product.id), product);
                        stateB = (stateA + 85) % 128;
                    } catch (Exception exception) {
                        try {
                            Object[] methodName = new Object[1];
                            decodeCharsWithKey((byte) (MotionEvent.axisFromString("") + 76), new char[]{}, Long.compare(SystemClock.uptimeMillis(), 0L) + 14, methodName);
                            Throwable.class.getMethod((String) methodName[0], (Class[]) null).invoke(exception, (Object[]) null);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                    }
                    stateA = (stateB + 111) % 128;
                }
                return products;
            } catch (Exception exception) {
                try {
                    Object[] methodName = new Object[1];
                    decodeCharsWithKey((byte) (android.os.Process.getGidForName("") + 76), new char[]{}, TextUtils.indexOf("", "", 0, 0) + 15, methodName);
                    Throwable.class.getMethod((String) methodName[0], (Class[]) null).invoke(exception, (Object[]) null);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            stateB = (stateA + 79) % 128;
            return products;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public static HistoryProduct obtainHistoryProductFeedbackFrom(String string) throws JSONException {
        int i = 2 % 2;
        JSONObject json = new JSONObject(string);
        HistoryProduct product = new HistoryProduct();
        Object[] idKey = new Object[1];
        decodeString((short) ((byte) KeyEvent.getModifierMetaStateMask() - 48), View.MeasureSpec.getSize(0) - 49, -137610742 - Drawable.resolveOpacity(0, 0), (byte) Color.argb(0, 0, 0, 0), -1318512396 - TextUtils.indexOf("", "", 0), idKey);
        product.id = json.getInt(((String) idKey[0]).intern());
        Object[] codeKey = new Object[1];
        decodeString((short) (-49 - Color.alpha(0)), KeyEvent.normalizeMetaState(0) - 49, KeyEvent.keyCodeFromString("") - 137610742, (byte) (ViewConfiguration.getFadingEdgeLength() >> 16), Long.compare(SystemClock.elapsedRealtime(), 0L) - 1318512397, codeKey);
        product.code = Integer.toString(json.getInt(((String) codeKey[0]).intern()));
        float length = PointF.length(0.0f, 0.0f);
        Object[] countKey = new Object[1];
        decodeString((short) (KeyEvent.keyCodeFromString("") + 46), (KeyEvent.getMaxKeyCode() >> 16) - 50, (length > 0.0f ? 1 : length == 0.0f ? 0 : -1) - 137610741, (byte) Color.argb(0, 0, 0, 0), -1318512388 - View.MeasureSpec.getMode(0), countKey);
        product.count = json.getInt(((String) countKey[0]).intern());
        float minVolume = AudioTrack.getMinVolume();
        Object[] amountKey = new Object[1];
        decodeString((short) (45 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L)), -47 - Drawable.resolveOpacity(0, 0), (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) - 137610738, (byte) KeyEvent.keyCodeFromString(""), -1318512381 - (ViewConfiguration.getDoubleTapTimeout() >> 16), amountKey);
        product.amount = json.getDouble(((String) amountKey[0]).intern());
        Object[] nameKey = new Object[1];
        decodeString((short) (-59 - (android.os.Process.myPid() >> 22)), -47 - Color.argb(0, 0, 0, 0), -137610742 - KeyEvent.keyCodeFromString(""), (byte) (-1 - TextUtils.lastIndexOf("", '0')), -1318512370 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L), nameKey);
        product.name = json.getString(((String) nameKey[0]).intern());
        Object[] priceKey = new Object[1];
        decodeChars(true, 5 - TextUtils.indexOf("", ""), ExpandableListView.getPackedPositionGroup(0L) + 135, new char[]{}, MotionEvent.axisFromString("") + 13, priceKey);
        product.price = json.getDouble(((String) priceKey[0]).intern());
        float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        Object[] enabledKey = new Object[1];
        decodeString((short) ((ViewConfiguration.getPressedStateDuration() >> 16) - 22), Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) - 45, -137610749 - Color.alpha(0), (byte) Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L), -1318512361 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1), enabledKey);
        product.enabled = json.getBoolean(((String) enabledKey[0]).intern());
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] descriptionKey = new Object[1];
        decodeString((short) (-17 - (KeyEvent.getMaxKeyCode() >> 16)), (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) - 37, -137610741 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L), (byte) TextUtils.getTrimmedLength(""), -1318512348 - View.MeasureSpec.makeMeasureSpec(0, 0), descriptionKey);
        product.description = json.getString(((String) descriptionKey[0]).intern());
        Object[] totalKey = new Object[1];
        decodeChars(false, Long.compare(SystemClock.uptimeMillis(), 0L) + 3, TextUtils.indexOf("", '0', 0) + 138, new char[]{}, Long.compare(SystemClock.elapsedRealtime(), 0L) + 13, totalKey);
        product.total = json.getDouble(((String) totalKey[0]).intern());
        try {
            Object[] noteKey = new Object[1];
            decodeChars(true, Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L) + 13, 133 - View.MeasureSpec.makeMeasureSpec(0, 0), new char[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 15, noteKey);
            product.note = json.getString(((String) noteKey[0]).intern());
        } catch (Exception ignored) {
            // the note is optional
            stateB = (stateA + 63) % 128;
            return product;
        }
        stateA = (stateB + 105) % 128;
        stateB = (stateA + 63) % 128;
        return product;
    }

    public static String getStringFeedbackFrom(HashMap<String, HistoryProduct> map) {
        try {
            int i = 2 % 2;
            JSONArray array = new JSONArray();
            for (HistoryProduct product : map.values()) {
                JSONObject json = new JSONObject();
                try {
                    Object[] idKey = new Object[1];
                    decodeString((short) (-50 - ExpandableListView.getPackedPositionChild(0L)), View.combineMeasuredStates(0, 0) - 49, -137610743 - (byte) KeyEvent.getModifierMetaStateMask(), (byte) (-1 - ExpandableListView.getPackedPositionChild(0L)), -1318512396 - (ViewConfiguration.getKeyRepeatDelay() >> 16), idKey);
                    json.put(((String) idKey[0]).intern(), product.id);
                    float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    Object[] countKey = new Object[1];
                    decodeString((short) (46 - View.MeasureSpec.getMode(0)), (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 50, -137610741 + Color.argb(0, 0, 0, 0), (byte) Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L), -1318512388 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1), countKey);
                    json.put(((String) countKey[0]).intern(), product.count);
                    Object[] amountKey = new Object[1];
                    decodeString((short) (44 - (ViewConfiguration.getPressedStateDuration() >> 16)), -46 - Long.compare(SystemClock.elapsedRealtime(), 0L), -137610739 - ImageFormat.getBitsPerPixel(0), (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16), View.resolveSizeAndState(0, 0, 0) - 1318512381, amountKey);
                    json.put(((String) amountKey[0]).intern(), product.amount);
                    Object[] nameKey = new Object[1];
                    decodeString((short) (TextUtils.indexOf("", '0') - 58), Long.compare(SystemClock.currentThreadTimeMillis(), -1L) - 48, -137610742 - Color.alpha(0), (byte) (android.os.Process.getThreadPriority(0) + 20 >> 6), Long.compare(SystemClock.elapsedRealtimeNanos(), 0L) - 1318512372, nameKey);
                    json.put(((String) nameKey[0]).intern(), product.name);
                    Object[] priceKey = new Object[1];
                    decodeChars(true, (ViewConfiguration.getPressedStateDuration() >> 16) + 5, 136 - Long.compare(SystemClock.uptimeMillis(), 0L), new char[]{}, 12 - Drawable.resolveOpacity(0, 0), priceKey);
                    json.put(((String) priceKey[0]).intern(), product.price);
                    Object[] enabledKey = new Object[1];
                    decodeString((short) (-22 - ExpandableListView.getPackedPositionGroup(0L)), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 44, TextUtils.lastIndexOf("", '0', 0) - 137610748, (byte) TextUtils.indexOf("", ""), View.MeasureSpec.getMode(0) - 1318512361, enabledKey);
                    json.put(((String) enabledKey[0]).intern(), product.enabled);
                    Object[] descriptionKey = new Object[1];
                    decodeString((short) (-18 - android.os.Process.getGidForName("")), -36 - (ViewConfiguration.getPressedStateDuration() >> 16), (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 137610742, (byte) (ViewConfiguration.getMinimumFlingVelocity() >> 16), Color.green(0) - 1318512348, descriptionKey);
                    json.put(((String) descriptionKey[0]).intern(), product.description);
                    Object[] totalKey = new Object[1];
                    decodeChars(false, (ViewConfiguration.getJumpTapTimeout() >> 16) + 4, 137 - (ViewConfiguration.getTapTimeout() >> 16), new char[]{}, 14 - Color.green(0), totalKey);
                    json.put(((String) totalKey[0]).intern(), product.total);
                    try {
                        Object[] noteKey = new Object[1];
                        decodeChars(true, View.combineMeasuredStates(0, 0) + 14, ExpandableListView.getPackedPositionType(0L) + 133, new char[]{}, 15 - (ViewConfiguration.getEdgeSlop() >> 16), noteKey);
                        String noteName = ((String) noteKey[0]).intern();
                        String note = product.note;
                        String noteValue;
                        if (note != null && note.length() == 0) {
                            // empty notes are stored as null
                            stateB = (stateA + 27) % 128;
                            if (stateB % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            noteValue = null;
                        } else {
                            noteValue = product.note;
                            stateB = (stateA + 97) % 128;
                        }
                        json.put(noteName, noteValue);
                    } catch (Exception ignored) {
                        // the note is optional
                    }
                    array.put(json);
                } catch (Exception exception) {
                    try {
                        Object[] methodName = new Object[1];
                        decodeCharsWithKey((byte) (75 - TextUtils.indexOf("", "")), new char[]{}, 15 - Color.alpha(0), methodName);
                        Throwable.class.getMethod((String) methodName[0], (Class[]) null).invoke(exception, (Object[]) null);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
            }
            String text = array.toString();
            stateA = (stateB + 33) % 128;
            return text;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    // Shifts each character, rotates the result and optionally reverses it.
    private static void decodeChars(boolean reverse, int rotation, int offset, char[] source, int length, Object[] result) {
        try {
            int i = 2 % 2;
            CharShiftState state = new CharShiftState();
            char[] chars = new char[length];
            state.index = 0;
            while (state.index < length) {
                state.current = source[state.index];
                chars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char raw = chars[position];
                int seed = intSeed;
                char shifted;
                try {
                    Object[] args = {(int) raw, seed};
                    Object method = ReflectionRegistry.methodCache.get(-697320721);
                    if (method == null) {
                        Class type = (Class) ReflectionRegistry.resolveClass((android.os.Process.getThreadPriority(0) + 20 >> 6) + 4, 303 - ExpandableListView.getPackedPositionType(0L), (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte first = (byte) -1;
                        byte step = (byte) (first + 1);
                        Object[] name = new Object[1];
                        buildKeyString(first, step, (byte) (step | 0x25), name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionRegistry.methodCache.put(-697320721, method);
                    }
                    shifted = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                chars[position] = shifted;
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionRegistry.methodCache.get(-1901586004);
                    if (method == null) {
                        Class type = (Class) ReflectionRegistry.resolveClass(TextUtils.lastIndexOf("", '0') + 40, TextUtils.getCapsMode("", 0, 0) + 407, (char) (TextUtils.indexOf("", '0', 0, 0) + 1));
                        byte first = (byte) -1;
                        byte step = (byte) (first + 1);
                        Object[] name = new Object[1];
                        buildKeyString(first, step, (byte) (step | 0x24), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionRegistry.methodCache.put(-1901586004, method);
                    }
                    // advances state.index
                    ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            if (rotation > 0) {
                counterB = (counterA + 79) % 128;
                state.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
            }
            if (reverse) {
                counterA = (counterB + 61) % 128;
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionRegistry.methodCache.get(-1901586004);
                        if (method == null) {
                            Class type = (Class) ReflectionRegistry.resolveClass(39 - TextUtils.indexOf("", "", 0, 0), (android.os.Process.myPid() >> 22) + 407, (char) TextUtils.indexOf("", ""));
                            byte first = (byte) -1;
                            byte step = (byte) (first + 1);
                            Object[] name = new Object[1];
                            buildKeyString(first, step, (byte) (step | 0x24), name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionRegistry.methodCache.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                chars = reversed;
            }
            String text = new String(chars);
            counterA = (counterB + 37) % 128;
            if (counterA % 2 != 0) {
                int quotient = 51 / 0;
            }
            result[0] = text;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    // Builds a string from the key bytes or the short table, chaining each character on the previous one.
    private static void decodeString(short bias, int lengthSeed, int mixSeed, byte mask, int offset, Object[] result) {
        try {
            int i = 2 % 2;
            StringDecodeState state = new StringDecodeState();
            StringBuilder builder = new StringBuilder();
            int shift = shiftSeed;
            int length;
            try {
                Object[] args = {lengthSeed, shift};
                Object method = ReflectionRegistry.methodCache.get(-1932739849);
                if (method == null) {
                    Class type = (Class) ReflectionRegistry.resolveClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 4, Color.green(0) + 1636, (char) (30708 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L)));
                    byte first = (byte) -1;
                    byte step = (byte) (first + 1);
                    Object[] name = new Object[1];
                    buildKeyString(first, step, (byte) (step + 5), name);
                    method = type.getMethod((String) name[0], int.class, int.class);
                    ReflectionRegistry.methodCache.put(-1932739849, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            int tableMode;
            if (length == -1) {
                counterB = (counterA + 125) % 128;
                tableMode = 1;
            } else {
                tableMode = 0;
            }
            if (tableMode != 0) {
                byte[] bytes = keyBytes;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] decoded = new byte[count];
                    for (int j = 0; j < count; j++) {
                        byte value = bytes[j];
                        byte decodedByte;
                        try {
                            Object[] args = {(int) value};
                            Object method = ReflectionRegistry.methodCache.get(-553899606);
                            if (method == null) {
                                Class type = (Class) ReflectionRegistry.resolveClass(21 - Long.compare(android.os.Process.getElapsedCpuTime(), 0L), 1303 - ExpandableListView.getPackedPositionGroup(0L), (char) (50760 - Long.compare(ExpandableListView.getPackedPositionForGroup(0), 0L)));
                                byte first = (byte) -1;
                                byte step = (byte) (first + 1);
                                Object[] name = new Object[1];
                                buildKeyString(first, step, (byte) (step + 3), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionRegistry.methodCache.put(-553899606, method);
                            }
                            decodedByte = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        decoded[j] = decodedByte;
                    }
                    bytes = decoded;
                }
                if (bytes != null) {
                    byte[] table = keyBytes;
                    int tableOffset = keyOffset;
                    int tableIndex;
                    try {
                        Object[] args = {offset, tableOffset};
                        Object method = ReflectionRegistry.methodCache.get(-1932739849);
                        if (method == null) {
                            Class type = (Class) ReflectionRegistry.resolveClass(Drawable.resolveOpacity(0, 0) + 4, (ViewConfiguration.getScrollBarSize() >> 8) + 1636, (char) (TextUtils.indexOf("", '0', 0) + 30708));
                            byte first = (byte) -1;
                            byte step = (byte) (first + 1);
                            Object[] name = new Object[1];
                            buildKeyString(first, step, (byte) (step + 5), name);
                            method = type.getMethod((String) name[0], int.class, int.class);
                            ReflectionRegistry.methodCache.put(-1932739849, method);
                        }
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    length = (byte) ((byte) (int) (table[tableIndex] ^ 0x38ded71b10092fc0L) + (int) (shiftSeed ^ 0x38ded71b10092fc0L));
                } else {
                    length = (short) ((short) (int) (shortTable[offset + (int) (keyOffset ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L) + (int) (shiftSeed ^ 0x38ded71b10092fc0L));
                }
            }
            if (length > 0) {
                int start = offset + length - 2 + (int) (keyOffset ^ 0x38ded71b10092fc0L);
                int extra;
                if (tableMode != 0) {
                    counterB = (counterA + 21) % 128;
                    if (counterB % 2 != 0) {
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                } else {
                    extra = 0;
                }
                state.position = start + extra;
                int cipher = cipherSeed;
                Object appended;
                try {
                    Object[] args = {state, mixSeed, cipher, builder};
                    Object method = ReflectionRegistry.methodCache.get(1461278001);
                    if (method == null) {
                        Class type = (Class) ReflectionRegistry.resolveClass(3 - ExpandableListView.getPackedPositionChild(0L), 989 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) View.resolveSizeAndState(0, 0, 0));
                        byte first = (byte) -1;
                        byte nameLength = (byte) literalBytes.length;
                        Object[] name = new Object[1];
                        buildKeyString(first, (byte) (first + 1), nameLength, name);
                        method = type.getMethod((String) name[0], Object.class, int.class, int.class, Object.class);
                        ReflectionRegistry.methodCache.put(1461278001, method);
                    }
                    appended = ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                ((StringBuilder) appended).append(state.current);
                state.previous = state.current;
                byte[] bytes = keyBytes;
                if (bytes != null) {
                    int count = bytes.length;
                    byte[] decoded = new byte[count];
                    for (int j = 0; j < count; j++) {
                        decoded[j] = (byte) (int) (bytes[j] ^ 0x38ded71b10092fc0L);
                    }
                    bytes = decoded;
                }
                int hasBytes = bytes != null ? 1 : 0;
                state.count = 1;
                while (state.count < length) {
                    if (hasBytes != 1) {
                        short value = (short) (int) (shortTable[state.position--] ^ 0x38ded71b10092fc0L);
                        state.current = (char) (state.previous + ((short) (value + bias) ^ mask));
                        counterB = (counterA + 43) % 128;
                    } else {
                        counterB = (counterA + 125) % 128;
                        if (counterB % 2 == 0) {
                            byte[] table = keyBytes;
                            int position = state.position;
                            state.position = position / 0;
                            byte value = (byte) (int) (table[position] & 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous << ((byte) (value - bias) ^ mask));
                        } else {
                            byte value = (byte) (int) (keyBytes[state.position--] ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((byte) (value + bias) ^ mask));
                        }
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.count++;
                    counterA = (counterB + 73) % 128;
                    if (counterA % 2 != 0) {
                        int quotient = 3 / 2;
                    }
                }
            }
            result[0] = builder.toString();
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    // Decodes character pairs through a square table of characters, then applies a fixed XOR.
    private static void decodeCharsWithKey(byte bias, char[] source, int length, Object[] result) {
        try {
            PairDecodeState state = new PairDecodeState();
            char[] table = charTable;
            Integer cacheKey = -575367556;
            if (table != null) {
                int count = table.length;
                char[] decoded = new char[count];
                for (int j = 0; j < count; j++) {
                    char value = table[j];
                    char decodedChar;
                    try {
                        Object[] args = {(int) value};
                        Object method = ReflectionRegistry.methodCache.get(cacheKey);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class type = (Class) ReflectionRegistry.resolveClass((scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 17, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1285, (char) (7695 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)));
                            byte first = (byte) -1;
                            byte step = (byte) (first + 1);
                            Object[] name = new Object[1];
                            buildKeyString(first, step, (byte) (step | 6), name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionRegistry.methodCache.put(cacheKey, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    decoded[j] = decodedChar;
                }
                table = decoded;
            }
            char seedChar = charSeed;
            char width;
            try {
                Object[] args = {(int) seedChar};
                Object method = ReflectionRegistry.methodCache.get(cacheKey);
                if (method == null) {
                    Class type = (Class) ReflectionRegistry.resolveClass(ExpandableListView.getPackedPositionType(0L) + 18, 1285 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) (Color.blue(0) + 7695));
                    byte first = (byte) -1;
                    byte step = (byte) (first + 1);
                    Object[] name = new Object[1];
                    buildKeyString(first, step, (byte) (step | 6), name);
                    method = type.getMethod((String) name[0], int.class);
                    ReflectionRegistry.methodCache.put(cacheKey, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            char[] chars = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                chars[pairedLength] = (char) (source[pairedLength] - bias);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                state.index = 0;
                while (state.index < pairedLength) {
                    state.first = source[state.index];
                    state.second = source[state.index + 1];
                    if (state.first == state.second) {
                        chars[state.index] = (char) (state.first - bias);
                        chars[state.index + 1] = (char) (state.second - bias);
                    } else {
                        int column;
                        try {
                            Object[] args = {state, state, (int) width, state, state, (int) width, state, state, (int) width, state, state, (int) width, state};
                            Object method = ReflectionRegistry.methodCache.get(33825412);
                            if (method == null) {
                                Class type = (Class) ReflectionRegistry.resolveClass(ExpandableListView.getPackedPositionGroup(0L) + 4, 1612 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (65419 - KeyEvent.normalizeMetaState(0)));
                                byte first = (byte) -1;
                                byte step = (byte) (first + 1);
                                Object[] name = new Object[1];
                                buildKeyString(first, step, (byte) step, name);
                                method = type.getMethod((String) name[0], Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class, Object.class, int.class, Object.class);
                                ReflectionRegistry.methodCache.put(33825412, method);
                            }
                            column = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        if (column == state.secondColumn) {
                            int firstIndex;
                            try {
                                Object[] args = {state, state, (int) width, (int) width, state, state, (int) width, (int) width, state, (int) width, state};
                                Object method = ReflectionRegistry.methodCache.get(1801869758);
                                if (method == null) {
                                    method = ((Class) ReflectionRegistry.resolveClass(17 - Gravity.getAbsoluteGravity(0, 0), 38 - View.MeasureSpec.makeMeasureSpec(0, 0), (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 12036))).getMethod("", Object.class, Object.class, int.class, int.class, Object.class, Object.class, int.class, int.class, Object.class, int.class, Object.class);
                                    ReflectionRegistry.methodCache.put(1801869758, method);
                                }
                                firstIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                Throwable cause = failure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw failure;
                            }
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            chars[state.index] = table[firstIndex];
                            chars[state.index + 1] = table[secondIndex];
                        } else if (state.firstRow == state.secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width;
                            state.secondColumn = (state.secondColumn + width - 1) % width;
                            int firstIndex = state.firstRow * width + state.firstColumn;
                            int secondIndex = state.secondRow * width + state.secondColumn;
                            chars[state.index] = table[firstIndex];
                            chars[state.index + 1] = table[secondIndex];
                        } else {
                            int firstIndex = state.firstRow * width + state.secondColumn;
                            int secondIndex = state.secondRow * width + state.firstColumn;
                            chars[state.index] = table[firstIndex];
                            chars[state.index + 1] = table[secondIndex];
                        }
                    }
                    state.index += 2;
                }
            }
            for (int j = 0; j < length; j++) {
                chars[j] ^= 0x359a;
            }
            result[0] = new String(chars);
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    static void initCharTable() {
        charSeed = '\u50bc';
        charTable = new char[]{};
    }

    static void initNumericState() {
        keyOffset = 1587529932;
        shiftSeed = 269037562;
        keyBytes = new byte[0];
        cipherSeed = 406514086;
        intSeed = 1640644302;
    }

    private static void buildKeyString(short keySeed, byte firstByte, byte secondByte, Object[] callbackOut) {
        byte[] source = literalBytes;
        int sourceIndex = keySeed + 4;
        int value = 109 - secondByte;
        int scaled = firstByte * 4;
        byte[] output = new byte[1 - scaled];
        int lastIndex = 0 - scaled;
        int position;
        if (source == null) {
            position = 0;
            value = sourceIndex + value;
        } else {
            position = 0;
        }
        while (true) {
            output[position] = (byte) value;
            int next = position + 1;
            if (position == lastIndex) {
                callbackOut[0] = new String(output, 0);
                return;
            }
            sourceIndex++;
            byte delta = source[sourceIndex];
            position = next;
            value = delta + value;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
