/*
 * Converts payment history operations between JSON and HistoryOperation objects. getOperationFrom,
 * getFeedbackOperationFrom and getRefundOperationFrom each read one record shape.
 * obtainOperationsFrom and obtainRefundsOperationsFrom collect arrays of records into maps keyed
 * by id text, and getStringJSONFrom writes such a map back as a JSON array string. No key name or
 * log text appears as a literal: each is rebuilt when needed by decodeFieldName,
 * decodeLookupStringAlt or decodeString from static tables, then interned. Adjustment, comission
 * and charge-back records go to builders that fill common fields through the dispatcher
 * createTranslationAppearAnimator, and refunds recurse through obtainOperationsFrom.
 */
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
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialMoney;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import model.DefaultCurrencyProvider;

import core.CardReader;
import o.Currency2;
import o.CurrencyConversion;
import internal.HistoryProduct;
import o.InstallmentsFragment;
import kotlin.Lazy;
import core.PaymentOptionKind;
import core.ServicePaymentOperation;
import core.Tax;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.util.Log;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvavel.ixvaza.deserializers.BillStatusDeserializer;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Comparator;
import o.BillStatus;
import o.BundleKeys;
import o.Publisher;
import o.Recharge;
import o.ReportFragment;
import support.OperationDetail;
import support.ReflectionCache;

/**
 * Every member is static, so the class is used without instances. Its mutable state is the static
 * counters and char tables declared through the body, shared by all callers on all threads with no
 * synchronization.
 */
public class HistoryOperationHelper {
    private static char[] stringTable;
    /**
     * sequenceCounter and sequenceState are stepped by getOperationFrom, each new value taken from
     * the other plus a fixed step, modulo 128. For example, sequenceCounter 100 plus 27 is 127, so
     * sequenceState becomes 127, and the parity of that sum is what the next branch tests.
     */
    private static int sequenceCounter;
    private static int sequenceState;

    // Builds a HistoryOperation from its JSON form; every key is decoded at runtime.
    public static HistoryOperation getOperationFrom(JSONObject object) throws JSONException {
        // The whole body sits in one try so that any Throwable, checked or not, leaves through
        // rethrow with its own type; the declared JSONException is only one of the things a caller
        // can receive. Fields are read in a fixed order, and the first required key that is
        // missing or has the wrong type ends the parse with that exception, after earlier setters
        // have already run on the local operation.
        try {
            int i = 2 % 2;
            // Every key is produced from three values: a start position in the char table, a char
            // count and a key char. Each value is a constant plus a library call on an empty or
            // zero input, so the sum is fixed for a given device; the same three values must be
            // reproduced wherever the same key is needed again.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int offset0 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 73;
            // ExpandableListView.getPackedPositionChild(0L) returns -1 because packed position 0
            // has the group type, so the count here is 14 - (-1) = 15.
            int count0 = 14 - ExpandableListView.getPackedPositionChild(0L);
            char key0 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 21985);
            Object[] out0 = new Object[1];
            decodeFieldName(offset0, count0, key0, out0);
            // intern() returns the canonical String instance, so decoding the same key many times
            // does not keep many copies alive; JSONObject lookups compare with equals and would
            // work either way.
            String taxRefundKey = ((String) out0[0]).intern();
            // Color.alpha(0) is 0, so the start is 472. TextUtils.lastIndexOf on an empty string
            // finds nothing and returns -1, giving a count of 14 - (-1) = 15; getOffsetAfter("",
            // 0) returns 0, so the key char is 41412.
            int offset1 = Color.alpha(0) + 472;
            int count1 = 14 - TextUtils.lastIndexOf("", '0', 0, 0);
            char key1 = (char) (TextUtils.getOffsetAfter("", 0) + 41412);
            Object[] out1 = new Object[1];
            decodeFieldName(offset1, count1, key1, out1);
            // paymentMethodIdKey is used twice further down: once for an unguarded read that skips
            // empty strings, and once inside a guarded read that falls back to 0.
            String paymentMethodIdKey = ((String) out1[0]).intern();
            // typeKey is read on the reader sub-object for the reader type, and on the top-level
            // record to recognise service payments and wallet QR payments.
            int offset2 = TextUtils.lastIndexOf("", '0', 0, 0) + 584;
            int count2 = TextUtils.indexOf("", "", 0, 0) + 4;
            char key2 = (char) (KeyEvent.getMaxKeyCode() >> 16);
            Object[] out2 = new Object[1];
            decodeFieldName(offset2, count2, key2, out2);
            String typeKey = ((String) out2[0]).intern();
            int offset3 = 813 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int count3 = 13 - Drawable.resolveOpacity(0, 0);
            char key3 = (char) (47741 - Color.blue(0));
            Object[] out3 = new Object[1];
            decodeFieldName(offset3, count3, key3, out3);
            // promotionNameKey serves both promotion-name checks near the end of the method.
            String promotionNameKey = ((String) out3[0]).intern();
            // Only a kotlin Lazy handle is taken here. Its getValue is called solely in the branch
            // where the record lacks the can-annulate-without-card key, so the AppConfiguration
            // value is used only as a fallback for that one flag.
            Lazy<Object> configuration = InstallmentsFragment.inject(AppConfiguration.class);
            // This instance is returned for ordinary records. Adjustment, comission and
            // charge-back records are built on fresh instances by their own builders, so nothing
            // set on this one reaches them.
            HistoryOperation operation = new HistoryOperation();
            // key plus salt is 1277847423 + (-1277847422) = 1, so the dispatcher runs
            // findHistoryOperationType on the record, and its Boolean result decides whether this
            // is an adjustment. The fourth argument, the current time, is not read by the
            // dispatcher.
            if ((Boolean) createTranslationAppearAnimator(new Object[]{object}, 1277847423, -1277847422,
                    (int) System.currentTimeMillis())) {
                return buildAdjustOperation(object);
            }
            // The three special kinds are tested in order, adjustment first, then comission, then
            // charge-back; a record that would pass more than one test is built by the first
            // builder whose test passes.
            if (isFieldEqualToOtherConstant(object)) {
                return buildComissionOperation(object);
            }
            if (isFieldEqualToConstant(object)) {
                int step = sequenceCounter + 27;
                sequenceState = step % 128;
                if (step % 2 == 0) {
                    buildChargeBackOperation(object);
                    throw null;
                }
                return buildChargeBackOperation(object);
            }
            // From here the record is handled as an ordinary operation. Id and hash use getInt and
            // getString, which throw JSONException when the key is missing or the value cannot be
            // converted; the id later becomes the map key in obtainOperationsFrom.
            int offset4 = ViewConfiguration.getPressedStateDuration() >> 16;
            int count4 = 2 - (android.os.Process.myPid() >> 22);
            char key4 = (char) (-1 - ImageFormat.getBitsPerPixel(0));
            Object[] out4 = new Object[1];
            decodeFieldName(offset4, count4, key4, out4);
            // getInt also accepts numeric text and truncates fractions, so an id of "42" or 42.9
            // both end as 42.
            operation.setId(object.getInt(((String) out4[0]).intern()));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset5 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 381;
            float length = PointF.length(0.0F, 0.0F);
            int count5 = 4 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            char key5 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 29309);
            Object[] out5 = new Object[1];
            decodeFieldName(offset5, count5, key5, out5);
            // getString turns a numeric hash into its text form, so a hash sent as a number is
            // still stored as a String.
            operation.setHash(object.getString(((String) out5[0]).intern()));
            // Optional text fields below share one pattern: has(), then isNull(), then getString.
            // The name is decoded separately for each of the three calls, so all three argument
            // sets must give the same text; otherwise the test and the read would use different
            // keys.
            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
            // getZoomControlsTimeout returns a positive value, so its sign is 1 and the start is
            // 386, the same start that 387 + TextUtils.indexOf("", '0') = 387 - 1 computes for the
            // isNull check and 0 + 386 computes for the read.
            int offset6 = (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 385;
            int count6 = 17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
            char key6 = (char) ((elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 56576);
            Object[] out6 = new Object[1];
            decodeFieldName(offset6, count6, key6, out6);
            if (object.has(((String) out6[0]).intern())) {
                int offset7 = TextUtils.indexOf("", '0') + 387;
                int count7 = TextUtils.indexOf("", '0') + 18;
                char key7 = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 56577);
                Object[] out7 = new Object[1];
                decodeFieldName(offset7, count7, key7, out7);
                // has() is true even when the key holds JSON null, so the isNull test is what
                // keeps a null authorization code from being read as the text "null".
                if (!object.isNull(((String) out7[0]).intern())) {
                    int step = sequenceState + 13;
                    sequenceCounter = step % 128;
                    int parity = step % 2;
                    float length1 = PointF.length(0.0F, 0.0F);
                    int offset8 = (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 386;
                    int count8 = (ViewConfiguration.getLongPressTimeout() >> 16) + 17;
                    char key8 = (char) (56577 - TextUtils.indexOf("", ""));
                    Object[] out8 = new Object[1];
                    decodeFieldName(offset8, count8, key8, out8);
                    operation.setAuthorizationCode(object.getString(((String) out8[0]).intern()));
                }
            }
            // Reference number follows the same has, isNull, getString pattern; a key that is
            // present with JSON null leaves the field as the new HistoryOperation holds it.
            int offset7 = 403 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int count7 = 15 - (android.os.Process.myTid() >> 22);
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] out7 = new Object[1];
            decodeFieldName(offset7, count7, (char) (44627 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), out7);
            if (object.has(((String) out7[0]).intern())) {
                int offset8 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 403;
                int count8 = 15 - TextUtils.getOffsetBefore("", 0);
                long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                char key8 = (char) (44627 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1));
                Object[] out8 = new Object[1];
                decodeFieldName(offset8, count8, key8, out8);
                if (!object.isNull(((String) out8[0]).intern())) {
                    int offset9 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 403;
                    int count9 = TextUtils.indexOf("", "", 0, 0) + 15;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    char key9 = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 44626);
                    Object[] out9 = new Object[1];
                    decodeFieldName(offset9, count9, key9, out9);
                    operation.setReferenceNumber(object.getString(((String) out9[0]).intern()));
                }
            }
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int; the
            // start is therefore -16776798 + 16777216 = 418, the same 418 the two nested decodes
            // compute for the external operation id.
            int offset8 = -16776798 - Color.rgb(0, 0, 0);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int count8 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 17;
            long uptimeMillis1 = SystemClock.uptimeMillis();
            char key8 = (char) ((uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) - 1);
            Object[] out8 = new Object[1];
            decodeFieldName(offset8, count8, key8, out8);
            if (object.has(((String) out8[0]).intern())) {
                int offset9 = 418 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int count9 = 17 - Color.argb(0, 0, 0, 0);
                char key9 = (char) View.MeasureSpec.getSize(0);
                Object[] out9 = new Object[1];
                decodeFieldName(offset9, count9, key9, out9);
                if (!object.isNull(((String) out9[0]).intern())) {
                    int offset10 = 418 - TextUtils.getCapsMode("", 0, 0);
                    int count10 = (ViewConfiguration.getTapTimeout() >> 16) + 17;
                    char key10 = (char) (TextUtils.indexOf("", '0', 0) + 1);
                    Object[] out10 = new Object[1];
                    decodeFieldName(offset10, count10, key10, out10);
                    operation.setExternalOperationId(object.getString(((String) out10[0]).intern()));
                }
            }
            // AudioTrack.getMaxVolume() returns 1.0, so its sign is 1 and the start here is 36,
            // matching the 36 computed for the nested checks.
            float maxVolume = AudioTrack.getMaxVolume();
            int offset9 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 35;
            int count9 = 12 - View.MeasureSpec.getSize(0);
            char key9 = (char) (KeyEvent.getDeadChar(0, 0) + 21052);
            Object[] out9 = new Object[1];
            decodeFieldName(offset9, count9, key9, out9);
            if (object.has(((String) out9[0]).intern())) {
                int offset10 = (ViewConfiguration.getTapTimeout() >> 16) + 36;
                int count10 = TextUtils.indexOf("", "") + 12;
                char key10 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 21052);
                Object[] out10 = new Object[1];
                decodeFieldName(offset10, count10, key10, out10);
                if (!object.isNull(((String) out10[0]).intern())) {
                    // getString already turns a numeric ticket into text, so the integer fallback
                    // in the catch runs only when getString throws; if that fallback fails as
                    // well, the error is dropped and the ticket number stays unset.
                    try {
                        int offset11 = 35 - (byte) KeyEvent.getModifierMetaStateMask();
                        int count11 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 12;
                        char key11 = (char) (21051 - ImageFormat.getBitsPerPixel(0));
                        Object[] out11 = new Object[1];
                        decodeFieldName(offset11, count11, key11, out11);
                        operation.setTicketNumber(object.getString(((String) out11[0]).intern()));
                    } catch (Exception e) {
                        // The ticket number may also arrive as a number.
                        try {
                            // AndroidCharacter.getMirror('0') returns '0' unchanged because a
                            // digit has no mirror form, so the start is 84 - 48 = 36; with a count
                            // of 13 - 1 = 12 and key 21051 + 1 = 21052, the fallback reads the
                            // same key as the string attempt.
                            int offset11 = 84 - AndroidCharacter.getMirror('0');
                            float maxVolume1 = AudioTrack.getMaxVolume();
                            int count11 = 13 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1);
                            char key11 = (char) (21051 - TextUtils.indexOf("", '0', 0, 0));
                            Object[] out11 = new Object[1];
                            decodeFieldName(offset11, count11, key11, out11);
                            operation.setTicketNumber(Integer.toString(object.getInt(((String) out11[0]).intern())));
                        } catch (Exception e1) {}
                    }
                }
            }
            // Terminal id is optional and read only when its key holds a non-null value.
            float length1 = PointF.length(0.0F, 0.0F);
            int offset10 = 435 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
            int count10 = View.resolveSizeAndState(0, 0, 0) + 10;
            char key10 = (char) (18306 - (ViewConfiguration.getLongPressTimeout() >> 16));
            Object[] out10 = new Object[1];
            decodeFieldName(offset10, count10, key10, out10);
            if (object.has(((String) out10[0]).intern())) {
                int offset11 = 435 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                int count11 = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 11;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char key11 = (char) (18307 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                Object[] out11 = new Object[1];
                decodeFieldName(offset11, count11, key11, out11);
                if (!object.isNull(((String) out11[0]).intern())) {
                    double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int offset12 = (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1)
                            + 435;
                    int count12 = Color.blue(0) + 10;
                    char key12 = (char) (ExpandableListView.getPackedPositionChild(0L) + 18307);
                    Object[] out12 = new Object[1];
                    decodeFieldName(offset12, count12, key12, out12);
                    operation.setTerminalID(object.getString(((String) out12[0]).intern()));
                }
            }
            // IVA refund amount is read with optDouble.
            int offset11 = 58 - ExpandableListView.getPackedPositionChild(0L);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int count11 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 14;
            char key11 = (char) (TextUtils.getCapsMode("", 0, 0) + 53558);
            Object[] out11 = new Object[1];
            decodeFieldName(offset11, count11, key11, out11);
            // optDouble gives 0.0 for a missing key, for JSON null and for text that does not
            // parse as a number. Only a positive amount is stored, so zero, negative or NaN values
            // leave the operation's default untouched; for example -3.5 is ignored.
            double optDouble = object.optDouble(((String) out11[0]).intern(), 0.0);
            if (optDouble > 0.0) {
                operation.setIvaRefundAmount(optDouble);
            }
            // Invoice number is copied only when optString yields a non-empty text.
            float minVolume = AudioTrack.getMinVolume();
            int offset12 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23;
            int count12 = 13 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            float minVolume1 = AudioTrack.getMinVolume();
            char key12 = (char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
            Object[] out12 = new Object[1];
            decodeFieldName(offset12, count12, key12, out12);
            // optString returns "" for a missing key, but a key holding JSON null gives the text
            // "null", which is non-empty and is stored as it is.
            String invoiceNumber = object.optString(((String) out12[0]).intern(), "");
            if (invoiceNumber.length() > 0) {
                operation.setInvoiceNumber(invoiceNumber);
            }
            // Taxes are optional as a block. Once the key exists, getJSONArray requires an array
            // there and every element must be an object, or the parse ends.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset13 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 444;
            int count13 = 5 - View.MeasureSpec.makeMeasureSpec(0, 0);
            char key13 = (char) (-1 - TextUtils.lastIndexOf("", '0'));
            Object[] out13 = new Object[1];
            decodeFieldName(offset13, count13, key13, out13);
            if (object.has(((String) out13[0]).intern())) {
                int offset14 = 444 - android.os.Process.getGidForName("");
                int count14 = (ViewConfiguration.getTapTimeout() >> 16) + 5;
                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                char key14 = (char) (1 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1));
                Object[] out14 = new Object[1];
                decodeFieldName(offset14, count14, key14, out14);
                // The list is built fresh and handed to the operation only if at least one tax
                // passes the filter below, so an array of unnamed or zero-amount taxes leaves the
                // operation's taxes untouched.
                JSONArray taxesJson = object.getJSONArray(((String) out14[0]).intern());
                ArrayList<Tax> taxes = new ArrayList<>();
                for (int index = 0; index < taxesJson.length(); index++) {
                    JSONObject taxJson = taxesJson.getJSONObject(index);
                    // The currency code is read from the operation object, not from the tax
                    // element, so every tax in one operation carries the operation's currency; the
                    // arguments equal those of the currency-code read further down.
                    DefaultCurrencyProvider currencyProvider = DefaultCurrencyProvider.getInstance();
                    long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                    int offset15 = (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 449;
                    int count15 = (ViewConfiguration.getPressedStateDuration() >> 16) + 12;
                    int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                    Object[] out15 = new Object[1];
                    decodeFieldName(offset15, count15, (char) (pressedStateDuration >> 16), out15);
                    Currency2 currency = currencyProvider.getCurrencyFor(object.getString(((String) out15[0]).intern()));
                    // Each tax starts as a zero amount in that currency, so an element without an
                    // amount key keeps zero and is dropped by the filter.
                    MaterialMoney money = new MaterialMoney(0.0, currency);
                    // These arguments are the same as those of the reader-model key further down,
                    // so the tax name and the reader model are read under one key name.
                    int offset16 = View.MeasureSpec.getSize(0) + 462;
                    int count16 = 4 - (ViewConfiguration.getEdgeSlop() >> 16);
                    char key16 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 62777);
                    Object[] out16 = new Object[1];
                    decodeFieldName(offset16, count16, key16, out16);
                    String taxName;
                    if (taxJson.has(((String) out16[0]).intern())) {
                        int offset17 = 462 - TextUtils.getOffsetBefore("", 0);
                        int count17 = 4 - Color.red(0);
                        float maxVolume1 = AudioTrack.getMaxVolume();
                        char key17 = (char) (62778 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1));
                        Object[] out17 = new Object[1];
                        decodeFieldName(offset17, count17, key17, out17);
                        taxName = taxJson.getString(((String) out17[0]).intern());
                    } else {
                        taxName = "";
                    }
                    int offset17 = 465 - TextUtils.lastIndexOf("", '0', 0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int count17 = 7 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    char key17 = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                    Object[] out17 = new Object[1];
                    decodeFieldName(offset17, count17, key17, out17);
                    // When the amount key exists, the money value is rebuilt with the parsed
                    // amount; getDouble accepts numbers and numeric text and throws for anything
                    // else, which ends the parse.
                    if (taxJson.has(((String) out17[0]).intern())) {
                        float scrollFriction1 = ViewConfiguration.getScrollFriction();
                        int offset18 = (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 465;
                        int count18 = 6 - Gravity.getAbsoluteGravity(0, 0);
                        char key18 = (char) TextUtils.indexOf("", "", 0);
                        Object[] out18 = new Object[1];
                        decodeFieldName(offset18, count18, key18, out18);
                        double taxAmount = taxJson.getDouble(((String) out18[0]).intern());
                        DefaultCurrencyProvider amountCurrencyProvider = DefaultCurrencyProvider.getInstance();
                        double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // A second provider lookup repeats the one above with the same arguments,
                        // so the amount's currency is again the operation's currency.
                        int offset19 = (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1)
                                + 450;
                        int count19 = TextUtils.lastIndexOf("", '0') + 13;
                        char key19 = (char) Color.alpha(0);
                        Object[] out19 = new Object[1];
                        decodeFieldName(offset19, count19, key19, out19);
                        Currency2 amountCurrency = amountCurrencyProvider.getCurrencyFor(object.getString(((String) out19[0]).intern()));
                        money = new MaterialMoney(taxAmount, amountCurrency);
                    }
                    // A tax is kept only with both a non-empty name and a non-zero amount as
                    // judged by MaterialMoney.isZero. For example, a tax named with amount 0, or
                    // an amount of 1.5 without a name, is skipped.
                    if (!TextUtils.isEmpty(taxName) && !MaterialMoney.isZero(money.amount)) {
                        taxes.add(new Tax(taxName, money));
                    }
                }
                // Leaves any taxes set elsewhere untouched when nothing survived the filter.
                if (!taxes.isEmpty()) {
                    operation.setTaxes(taxes);
                }
            }
            // The tax refund amount is copied when its key holds a non-null value; a non-numeric
            // value throws and ends the parse.
            if (object.has(taxRefundKey) && !object.isNull(taxRefundKey)) {
                operation.setTaxRefundAmount(object.getDouble(taxRefundKey));
            }
            if (object.has(taxRefundKey)) {
                int step = sequenceCounter + 69;
                sequenceState = step % 128;
                if (step % 2 == 0) {
                    object.isNull(taxRefundKey);
                    throw null;
                }
                if (!object.isNull(taxRefundKey)) {
                    operation.setTaxRefundAmount(object.getDouble(taxRefundKey));
                }
            }
            // The id is read only when its key holds a non-empty value, so an empty string is
            // skipped instead of making getInt throw. A non-numeric, non-empty value still throws
            // here and ends the parse; the empty-string case is handled by the guarded read
            // further down, which sets 0.
            if (object.has(paymentMethodIdKey) && !object.isNull(paymentMethodIdKey) && !object.getString(paymentMethodIdKey).isEmpty()) {
                operation.setPaymentMethodId(object.getInt(paymentMethodIdKey));
            }
            // Payment method name is optional and read only when its key holds a non-null value.
            int offset14 = 487 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int count14 = 18 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            char key14 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 23966);
            Object[] out14 = new Object[1];
            decodeFieldName(offset14, count14, key14, out14);
            if (object.has(((String) out14[0]).intern())) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int offset15 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 486;
                int count15 = 17 - (ViewConfiguration.getScrollBarSize() >> 8);
                char key15 = (char) (23965 - TextUtils.indexOf("", '0'));
                Object[] out15 = new Object[1];
                decodeFieldName(offset15, count15, key15, out15);
                if (!object.isNull(((String) out15[0]).intern())) {
                    int offset16 = 486 - TextUtils.indexOf("", '0', 0);
                    int count16 = (byte) KeyEvent.getModifierMetaStateMask() + 18;
                    char key16 = (char) (TextUtils.indexOf("", '0', 0) + 23967);
                    Object[] out16 = new Object[1];
                    decodeFieldName(offset16, count16, key16, out16);
                    operation.setPaymentMethodName(object.getString(((String) out16[0]).intern()));
                }
            }
            // The adjust-tip flag is optional; when present and non-null it goes through
            // getBoolean.
            double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset15 = (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 89;
            float length2 = PointF.length(0.0F, 0.0F);
            int count15 = 18 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1);
            char key15 = (char) TextUtils.indexOf("", "", 0, 0);
            Object[] out15 = new Object[1];
            decodeFieldName(offset15, count15, key15, out15);
            if (object.has(((String) out15[0]).intern())) {
                int offset16 = Gravity.getAbsoluteGravity(0, 0) + 89;
                int count16 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18;
                float complexToFloat = TypedValue.complexToFloat(0);
                char key16 = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                Object[] out16 = new Object[1];
                decodeFieldName(offset16, count16, key16, out16);
                if (!object.isNull(((String) out16[0]).intern())) {
                    int offset17 = 88 - TextUtils.indexOf("", '0');
                    int count17 = View.combineMeasuredStates(0, 0) + 18;
                    char key17 = (char) View.MeasureSpec.getSize(0);
                    Object[] out17 = new Object[1];
                    decodeFieldName(offset17, count17, key17, out17);
                    // getBoolean accepts a JSON boolean or the text "true" or "false" in any
                    // letter case; any other value throws and ends the parse.
                    operation.setAdjustTipAvailable(object.getBoolean(((String) out17[0]).intern()));
                }
            }
            // Any failure, a missing key included, sets the client id to 0, so a record without a
            // client still parses.
            try {
                int offset16 = View.MeasureSpec.getSize(0) + 504;
                long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                int count16 = 11 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1);
                char key16 = (char) (android.os.Process.myTid() >> 22);
                Object[] out16 = new Object[1];
                decodeFieldName(offset16, count16, key16, out16);
                operation.setClientId(object.getInt(((String) out16[0]).intern()));
            } catch (Exception e) {
                operation.setClientId(0);
            }
            // Email, client name and the has-refund flag are required: getString and getBoolean
            // throw on a missing key and end the parse.
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset16 = 138 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            float minVolume2 = AudioTrack.getMinVolume();
            int count16 = (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1) + 5;
            char key16 = (char) (48171 - (android.os.Process.myPid() >> 22));
            Object[] out16 = new Object[1];
            decodeFieldName(offset16, count16, key16, out16);
            operation.setEmail(object.getString(((String) out16[0]).intern()));
            float scrollFriction1 = ViewConfiguration.getScrollFriction();
            int offset17 = 515 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1);
            int count17 = 12 - (android.os.Process.myPid() >> 22);
            char key17 = (char) (ViewConfiguration.getTapTimeout() >> 16);
            Object[] out17 = new Object[1];
            decodeFieldName(offset17, count17, key17, out17);
            operation.setClientName(object.getString(((String) out17[0]).intern()));
            int offset18 = 227 - TextUtils.lastIndexOf("", '0', 0, 0);
            int count18 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 9;
            char key18 = (char) Drawable.resolveOpacity(0, 0);
            Object[] out18 = new Object[1];
            decodeFieldName(offset18, count18, key18, out18);
            operation.setHasRefund(object.getBoolean(((String) out18[0]).intern()));
            // Image URL and installments share one try. If the image URL is missing, installments
            // is set to 0 and the image URL stays unset, even when an installments value exists in
            // the record.
            try {
                int offset19 = 525 - MotionEvent.axisFromString("");
                int count19 = 14 - (ViewConfiguration.getTouchSlop() >> 8);
                long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                char key19 = (char) (1 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1));
                Object[] out19 = new Object[1];
                decodeFieldName(offset19, count19, key19, out19);
                operation.setImageUrl(object.getString(((String) out19[0]).intern()));
                int offset20 = TextUtils.getCapsMode("", 0, 0) + 370;
                long uptimeMillis2 = SystemClock.uptimeMillis();
                int count20 = (uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1) + 11;
                char key20 = (char) (51541 - Gravity.getAbsoluteGravity(0, 0));
                Object[] out20 = new Object[1];
                decodeFieldName(offset20, count20, key20, out20);
                operation.setInstallments(object.getInt(((String) out20[0]).intern()));
            } catch (Exception e) {
                operation.setInstallments(0);
            }
            // Payment method text and total are both required.
            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset19 = 541 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1);
            int count19 = ExpandableListView.getPackedPositionType(0L) + 13;
            char key19 = (char) (42587 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            Object[] out19 = new Object[1];
            decodeFieldName(offset19, count19, key19, out19);
            operation.setPaymentMethod(object.getString(((String) out19[0]).intern()));
            long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
            int offset20 = (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1) + 552;
            int count20 = TextUtils.getCapsMode("", 0, 0) + 5;
            char key20 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] out20 = new Object[1];
            decodeFieldName(offset20, count20, key20, out20);
            // getDouble accepts numbers and numeric text, so a total sent as "12.50" is stored as
            // 12.5.
            operation.setTotal(object.getDouble(((String) out20[0]).intern()));
            int offset21 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 161;
            double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int count21 = (convertQuartSecToDecDegrees2 > 0.0 ? 1 : convertQuartSecToDecDegrees2 == 0.0 ? 0 : -1) + 14;
            char key21 = (char) (14622 - View.getDefaultSize(0, 0));
            Object[] out21 = new Object[1];
            decodeFieldName(offset21, count21, key21, out21);
            // Subtotal is set only when its key exists; the value must then be a number or numeric
            // text.
            if (object.has(((String) out21[0]).intern())) {
                int step = sequenceCounter + 71;
                sequenceState = step % 128;
                Object subtotalKey;
                if (step % 2 == 0) {
                    int offset22 = 9932 >> TextUtils.indexOf("", "", 0, 1);
                    long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                    int count22 = 114 - (zoomControlsTimeout2 < 1L ? -1 : zoomControlsTimeout2 == 1L ? 0 : 1);
                    char key22 = (char) (11269 % android.os.Process.getGidForName(""));
                    Object[] out22 = new Object[1];
                    decodeFieldName(offset22, count22, key22, out22);
                    subtotalKey = out22[0];
                } else {
                    int offset22 = 161 - TextUtils.indexOf("", "", 0, 0);
                    long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                    int count22 = 15 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1);
                    char key22 = (char) (android.os.Process.getGidForName("") + 14623);
                    Object[] out22 = new Object[1];
                    decodeFieldName(offset22, count22, key22, out22);
                    subtotalKey = out22[0];
                }
                operation.setSubtotalAmount(object.getDouble(((String) subtotalKey).intern()));
            }
            // A missing or non-numeric financed total becomes 0.0 instead of ending the parse.
            try {
                int offset22 = 558 - View.combineMeasuredStates(0, 0);
                int count22 = TextUtils.lastIndexOf("", '0', 0) + 14;
                char key22 = (char) (TextUtils.indexOf("", '0', 0, 0) + 36537);
                Object[] out22 = new Object[1];
                decodeFieldName(offset22, count22, key22, out22);
                operation.setFinancedTotal(object.getDouble(((String) out22[0]).intern()));
            } catch (Exception e) {
                operation.setFinancedTotal(0.0);
            }
            // The card reader needs its key present and non-null. The nested object must then hold
            // serial and type strings, while the model is optional.
            int offset22 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 571;
            int count22 = TextUtils.indexOf("", '0', 0) + 9;
            float complexToFloat = TypedValue.complexToFloat(0);
            char key22 = (char) (41734 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
            Object[] out22 = new Object[1];
            decodeFieldName(offset22, count22, key22, out22);
            if (!!object.has(((String) out22[0]).intern())) {
                int offset23 = Color.alpha(0) + 571;
                int count23 = 7 - ImageFormat.getBitsPerPixel(0);
                char key23 = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 41734);
                Object[] out23 = new Object[1];
                decodeFieldName(offset23, count23, key23, out23);
                if (!object.isNull(((String) out23[0]).intern())) {
                    int offset24 = View.getDefaultSize(0, 0) + 571;
                    int count24 = 8 - (ViewConfiguration.getScrollBarSize() >> 8);
                    char key24 = (char) (41734 - View.MeasureSpec.makeMeasureSpec(0, 0));
                    Object[] out24 = new Object[1];
                    decodeFieldName(offset24, count24, key24, out24);
                    // The reader sub-object is read with the same decoded names as top-level
                    // fields, and its type uses typeKey.
                    JSONObject readerJson = object.getJSONObject(((String) out24[0]).intern());
                    int offset25 = TextUtils.indexOf("", "", 0, 0) + 579;
                    float scrollFriction2 = ViewConfiguration.getScrollFriction();
                    int count25 = 5 - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1);
                    char key25 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] out25 = new Object[1];
                    decodeFieldName(offset25, count25, key25, out25);
                    String readerSerial = readerJson.getString(((String) out25[0]).intern());
                    // The reader type is required; a reader object without it throws and ends the
                    // parse.
                    String readerType = readerJson.getString(typeKey);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // currentThreadTimeMillis is compared with -1 rather than 0; any thread time
                    // of 0 or more gives 1, so the start is 463 - 1 = 462, the same start the
                    // nested model read computes.
                    int offset26 = 463 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    int count26 = 4 - View.combineMeasuredStates(0, 0);
                    char key26 = (char) (62777 - Gravity.getAbsoluteGravity(0, 0));
                    Object[] out26 = new Object[1];
                    decodeFieldName(offset26, count26, key26, out26);
                    String readerModel;
                    if (readerJson.has(((String) out26[0]).intern())) {
                        float complexToFloat1 = TypedValue.complexToFloat(0);
                        int offset27 = 462 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
                        int count27 = TextUtils.getOffsetAfter("", 0) + 4;
                        char key27 = (char) (62777 - KeyEvent.keyCodeFromString(""));
                        Object[] out27 = new Object[1];
                        decodeFieldName(offset27, count27, key27, out27);
                        readerModel = readerJson.getString(((String) out27[0]).intern());
                    } else {
                        // Without a model key the type string doubles as the model; for example a
                        // reader with type T and no model is built with model T.
                        readerModel = readerType;
                    }
                    // The CardReader constructor takes serial, type and model in that order.
                    operation.setReader(new CardReader(readerSerial, readerType, readerModel));
                }
            }
            // The currency conversion block needs its key present and non-null.
            int offset23 = Color.argb(0, 0, 0, 0) + 587;
            int count23 = Gravity.getAbsoluteGravity(0, 0) + 3;
            char key23 = (char) View.getDefaultSize(0, 0);
            Object[] out23 = new Object[1];
            decodeFieldName(offset23, count23, key23, out23);
            if (object.has(((String) out23[0]).intern())) {
                int offset24 = 587 - ExpandableListView.getPackedPositionGroup(0L);
                long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                int count24 = (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) + 2;
                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                char key24 = (char) (1 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1));
                Object[] out24 = new Object[1];
                decodeFieldName(offset24, count24, key24, out24);
                if (!object.isNull(((String) out24[0]).intern())) {
                    // A plain Gson instance with default settings is built for this one
                    // conversion.
                    Gson gson = new GsonBuilder().create();
                    int offset25 = 586 - TextUtils.lastIndexOf("", '0');
                    int count25 = (KeyEvent.getMaxKeyCode() >> 16) + 3;
                    char key25 = (char) TextUtils.getCapsMode("", 0, 0);
                    Object[] out25 = new Object[1];
                    decodeFieldName(offset25, count25, key25, out25);
                    // object.get returns the raw value, and its toString gives JSON text for an
                    // object value; Gson maps that text onto CurrencyConversion by field name, and
                    // a JsonSyntaxException for malformed text ends the parse.
                    operation.setDcc(gson.fromJson(object.get(((String) out25[0]).intern()).toString(), CurrencyConversion.class));
                }
            }
            // Service amount uses optDouble with 0.0, so a missing, null or non-numeric value
            // stores 0.0 rather than failing.
            int offset24 = View.resolveSizeAndState(0, 0, 0) + 590;
            int count24 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 13;
            char key24 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 45014);
            Object[] out24 = new Object[1];
            decodeFieldName(offset24, count24, key24, out24);
            operation.setServiceAmount(object.optDouble(((String) out24[0]).intern(), 0.0));
            int offset25 = 602 - (byte) KeyEvent.getModifierMetaStateMask();
            int count25 = 9 - (ViewConfiguration.getTouchSlop() >> 8);
            char key25 = (char) (59776 - AndroidCharacter.getMirror('0'));
            Object[] out25 = new Object[1];
            decodeFieldName(offset25, count25, key25, out25);
            // Cash total and user name are required.
            operation.setTotalCash(object.getDouble(((String) out25[0]).intern()));
            int offset26 = 204 - ExpandableListView.getPackedPositionType(0L);
            int count26 = 7 - ImageFormat.getBitsPerPixel(0);
            char key26 = (char) TextUtils.getOffsetAfter("", 0);
            Object[] out26 = new Object[1];
            decodeFieldName(offset26, count26, key26, out26);
            operation.setUserName(object.getString(((String) out26[0]).intern()));
            // A missing or non-numeric user id is silently ignored with no fallback, so the field
            // keeps whatever the new HistoryOperation holds; getStringJSONFrom writes the user id
            // only when it is not null.
            try {
                int offset27 = 198 - Gravity.getAbsoluteGravity(0, 0);
                float complexToFloat1 = TypedValue.complexToFloat(0);
                int count27 = (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 6;
                char key27 = (char) (48052 - TextUtils.getOffsetAfter("", 0));
                Object[] out27 = new Object[1];
                decodeFieldName(offset27, count27, key27, out27);
                operation.setUserId(object.getInt(((String) out27[0]).intern()));
            } catch (Exception e) {}
            // Canceled flag, date-time text, created-at integer, has-tip flag, PAN, issuer name,
            // currency code, latitude and longitude are all required, in this order.
            int offset27 = 190 - AndroidCharacter.getMirror('0');
            int count27 = 8 - TextUtils.getOffsetAfter("", 0);
            char key27 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] out27 = new Object[1];
            decodeFieldName(offset27, count27, key27, out27);
            operation.setCanceled(object.getBoolean(((String) out27[0]).intern()));
            int offset28 = 612 - Color.blue(0);
            float maxVolume1 = AudioTrack.getMaxVolume();
            int count28 = (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 7;
            char key28 = (char) (TextUtils.getOffsetBefore("", 0) + 27593);
            Object[] out28 = new Object[1];
            decodeFieldName(offset28, count28, key28, out28);
            operation.setDateTime(object.getString(((String) out28[0]).intern()));
            int offset29 = ExpandableListView.getPackedPositionChild(0L) + 220;
            int count29 = TextUtils.indexOf("", '0', 0, 0) + 10;
            char key29 = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
            Object[] out29 = new Object[1];
            decodeFieldName(offset29, count29, key29, out29);
            // getInt narrows the value to an int, so created-at must fit in 32 bits to round-trip.
            operation.setCreatedAt(object.getInt(((String) out29[0]).intern()));
            int offset30 = 619 - TextUtils.indexOf("", '0');
            float maxVolume2 = AudioTrack.getMaxVolume();
            int count30 = 7 - (maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1);
            char key30 = (char) (KeyEvent.normalizeMetaState(0) + 57790);
            Object[] out30 = new Object[1];
            decodeFieldName(offset30, count30, key30, out30);
            operation.setHasTip(object.getBoolean(((String) out30[0]).intern()));
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int offset31 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 626;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int count31 = 4 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            char key31 = (char) (ExpandableListView.getPackedPositionType(0L) + 52042);
            Object[] out31 = new Object[1];
            decodeFieldName(offset31, count31, key31, out31);
            operation.setPan(object.getString(((String) out31[0]).intern()));
            int offset32 = 360 - TextUtils.getOffsetAfter("", 0);
            int count32 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 10;
            char key32 = (char) (TextUtils.getCapsMode("", 0, 0) + 44021);
            Object[] out32 = new Object[1];
            decodeFieldName(offset32, count32, key32, out32);
            operation.setIssuerName(object.getString(((String) out32[0]).intern()));
            double convertQuartSecToDecDegrees3 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            // These arguments are the same as those used for the tax currency lookups above.
            int offset33 = (convertQuartSecToDecDegrees3 > 0.0 ? 1 : convertQuartSecToDecDegrees3 == 0.0 ? 0 : -1) + 450;
            long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
            int count33 = (globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1) + 11;
            char key33 = (char) Color.red(0);
            Object[] out33 = new Object[1];
            decodeFieldName(offset33, count33, key33, out33);
            operation.setCurrencyCode(object.getString(((String) out33[0]).intern()));
            int offset34 = 277 - TextUtils.indexOf("", "");
            int count34 = 8 - Color.blue(0);
            char key34 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            Object[] out34 = new Object[1];
            decodeFieldName(offset34, count34, key34, out34);
            operation.setLatitude(object.getString(((String) out34[0]).intern()));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset35 = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 285;
            int count35 = 9 - Color.green(0);
            double convertQuartSecToDecDegrees4 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char key35 = (char) (convertQuartSecToDecDegrees4 > 0.0 ? 1 : convertQuartSecToDecDegrees4 == 0.0 ? 0 : -1);
            Object[] out35 = new Object[1];
            decodeFieldName(offset35, count35, key35, out35);
            operation.setLongitude(object.getString(((String) out35[0]).intern()));
            int offset36 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 346;
            int count36 = (byte) KeyEvent.getModifierMetaStateMask() + 15;
            char key36 = (char) (TextUtils.indexOf("", '0', 0, 0) + 31101);
            Object[] out36 = new Object[1];
            decodeFieldName(offset36, count36, key36, out36);
            // Card holder name, document and document type check only has(), so a key holding JSON
            // null is read as the text "null".
            if (object.has(((String) out36[0]).intern())) {
                int offset37 = 346 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int count37 = 13 - TextUtils.lastIndexOf("", '0', 0);
                char key37 = (char) (31100 - Color.red(0));
                Object[] out37 = new Object[1];
                decodeFieldName(offset37, count37, key37, out37);
                operation.setCardHolderName(object.getString(((String) out37[0]).intern()));
            }
            int offset37 = 629 - TextUtils.indexOf("", "", 0, 0);
            int count37 = 18 - TextUtils.getOffsetBefore("", 0);
            char key37 = (char) (60245 - (ViewConfiguration.getScrollBarSize() >> 8));
            Object[] out37 = new Object[1];
            decodeFieldName(offset37, count37, key37, out37);
            if (object.has(((String) out37[0]).intern())) {
                float scrollFriction2 = ViewConfiguration.getScrollFriction();
                int offset38 = 630 - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1);
                int count38 = 18 - KeyEvent.getDeadChar(0, 0);
                char key38 = (char) (60245 - View.combineMeasuredStates(0, 0));
                Object[] out38 = new Object[1];
                decodeFieldName(offset38, count38, key38, out38);
                operation.setCardHolderDocument(object.getString(((String) out38[0]).intern()));
            }
            int offset38 = TextUtils.indexOf("", "") + 647;
            int count38 = (byte) KeyEvent.getModifierMetaStateMask() + 23;
            char key38 = (char) (MotionEvent.axisFromString("") + 1);
            Object[] out38 = new Object[1];
            decodeFieldName(offset38, count38, key38, out38);
            if (object.has(((String) out38[0]).intern())) {
                int offset39 = (ViewConfiguration.getScrollBarSize() >> 8) + 647;
                int count39 = 21 - ExpandableListView.getPackedPositionChild(0L);
                char key39 = (char) (TextUtils.lastIndexOf("", '0') + 1);
                Object[] out39 = new Object[1];
                decodeFieldName(offset39, count39, key39, out39);
                operation.setCardHolderDocumentType(object.getString(((String) out39[0]).intern()));
            }
            // Local timezone and the can-refund flag are required; can-refund-without-card is
            // optional.
            int offset39 = 244 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int count39 = TextUtils.getOffsetAfter("", 0) + 13;
            char key39 = (char) (android.os.Process.myTid() >> 22);
            Object[] out39 = new Object[1];
            decodeFieldName(offset39, count39, key39, out39);
            operation.setLocalTimezone(object.getString(((String) out39[0]).intern()));
            int offset40 = KeyEvent.normalizeMetaState(0) + 257;
            float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int count40 = 9 - (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
            long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
            char key40 = (char) ((currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) + 25199);
            Object[] out40 = new Object[1];
            decodeFieldName(offset40, count40, key40, out40);
            operation.setCanRefund(object.getBoolean(((String) out40[0]).intern()));
            int offset41 = 669 - TextUtils.getOffsetBefore("", 0);
            long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
            int count41 = 21 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1);
            char key41 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] out41 = new Object[1];
            decodeFieldName(offset41, count41, key41, out41);
            // Without the key the can-refund-without-card flag keeps the operation's default,
            // unlike can-annulate-without-card, which falls back to configuration.
            if (object.has(((String) out41[0]).intern())) {
                float minVolume3 = AudioTrack.getMinVolume();
                int offset42 = (minVolume3 > 0.0F ? 1 : minVolume3 == 0.0F ? 0 : -1) + 669;
                int count42 = 20 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                char key42 = (char) ExpandableListView.getPackedPositionType(0L);
                Object[] out42 = new Object[1];
                decodeFieldName(offset42, count42, key42, out42);
                operation.setCanRefundWithoutCard(object.getBoolean(((String) out42[0]).intern()));
            }
            // The can-annulate flag is required.
            int offset42 = 266 - (ViewConfiguration.getTapTimeout() >> 16);
            int count42 = TextUtils.indexOf("", "", 0) + 11;
            char key42 = (char) (62795 - ImageFormat.getBitsPerPixel(0));
            Object[] out42 = new Object[1];
            decodeFieldName(offset42, count42, key42, out42);
            operation.setCanAnnulate(object.getBoolean(((String) out42[0]).intern()));
            float complexToFloat1 = TypedValue.complexToFloat(0);
            int offset43 = (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 689;
            int count43 = Color.rgb(0, 0, 0) + 16777238;
            char key43 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            Object[] out43 = new Object[1];
            decodeFieldName(offset43, count43, key43, out43);
            // When the record lacks the key, the value comes from AppConfiguration, so the same
            // record can parse differently under different configurations.
            if (object.has(((String) out43[0]).intern())) {
                int offset44 = (android.os.Process.myTid() >> 22) + 689;
                int count44 = 21 - ExpandableListView.getPackedPositionChild(0L);
                long elapsedCpuTime3 = android.os.Process.getElapsedCpuTime();
                char key44 = (char) (1 - (elapsedCpuTime3 < 0L ? -1 : elapsedCpuTime3 == 0L ? 0 : 1));
                Object[] out44 = new Object[1];
                decodeFieldName(offset44, count44, key44, out44);
                operation.setCanAnnulateWithoutCard(object.getBoolean(((String) out44[0]).intern()));
            } else {
                // This is the only place the lazy configuration handle is resolved.
                operation.setCanAnnulateWithoutCard(((AppConfiguration) configuration.getValue())
                        .getHasAnnulationWithoutCard());
            }
            // Inverse flag, tip amount and tax amount are required; the inverse flag must be set
            // here, before the original-sale-id step that tests it.
            float complexToFloat2 = TypedValue.complexToFloat(0);
            int offset44 = 711 - (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1);
            int count44 = 8 - TextUtils.indexOf("", '0', 0, 0);
            char key44 = (char) View.resolveSize(0, 0);
            Object[] out44 = new Object[1];
            decodeFieldName(offset44, count44, key44, out44);
            operation.setInverse(object.getBoolean(((String) out44[0]).intern()));
            int offset45 = 114 - (ViewConfiguration.getTouchSlop() >> 8);
            int count45 = TextUtils.indexOf("", '0', 0) + 10;
            char key45 = (char) (-1 - TextUtils.indexOf("", '0', 0));
            Object[] out45 = new Object[1];
            decodeFieldName(offset45, count45, key45, out45);
            operation.setTipAmount(object.getDouble(((String) out45[0]).intern()));
            int offset46 = View.resolveSize(0, 0) + 189;
            int count46 = (byte) KeyEvent.getModifierMetaStateMask() + 10;
            char key46 = (char) (48679 - View.MeasureSpec.getMode(0));
            Object[] out46 = new Object[1];
            decodeFieldName(offset46, count46, key46, out46);
            operation.setTaxAmount(object.getDouble(((String) out46[0]).intern()));
            // Cashback needs its key present and non-null.
            int offset47 = (ViewConfiguration.getScrollBarSize() >> 8) + 123;
            int count47 = 14 - Drawable.resolveOpacity(0, 0);
            float maxVolume3 = AudioTrack.getMaxVolume();
            char key47 = (char) ((maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1) + 12037);
            Object[] out47 = new Object[1];
            decodeFieldName(offset47, count47, key47, out47);
            if (object.has(((String) out47[0]).intern())) {
                int offset48 = Drawable.resolveOpacity(0, 0) + 123;
                float maxVolume4 = AudioTrack.getMaxVolume();
                int count48 = 15 - (maxVolume4 > 0.0F ? 1 : maxVolume4 == 0.0F ? 0 : -1);
                char key48 = (char) (12038 - Color.red(0));
                Object[] out48 = new Object[1];
                decodeFieldName(offset48, count48, key48, out48);
                if (!object.isNull(((String) out48[0]).intern())) {
                    // The cashback flag is set before the amount is read, so a non-numeric amount
                    // throws after the flag is already true; that exception then ends the parse
                    // anyway.
                    operation.setHasCashback(true);
                    int offset49 = TextUtils.lastIndexOf("", '0', 0, 0) + 124;
                    int count49 = TextUtils.indexOf("", "") + 14;
                    char key49 = (char) (12038 - (ViewConfiguration.getScrollBarSize() >> 8));
                    Object[] out49 = new Object[1];
                    decodeFieldName(offset49, count49, key49, out49);
                    operation.setCashbackAmount(object.getDouble(((String) out49[0]).intern()));
                }
            }
            // Installments cost sits inside a nested object. Once the outer key exists, both the
            // object and its inner amount are required.
            int offset48 = TextUtils.lastIndexOf("", '0', 0, 0) + 721;
            long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
            int count48 = (elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1) + 18;
            float maxVolume4 = AudioTrack.getMaxVolume();
            char key48 = (char) (5006 - (maxVolume4 > 0.0F ? 1 : maxVolume4 == 0.0F ? 0 : -1));
            Object[] out48 = new Object[1];
            decodeFieldName(offset48, count48, key48, out48);
            if (object.has(((String) out48[0]).intern())) {
                int offset49 = TextUtils.getOffsetAfter("", 0) + 720;
                float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int count49 = (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1) + 19;
                char key49 = (char) (View.getDefaultSize(0, 0) + 5005);
                Object[] out49 = new Object[1];
                decodeFieldName(offset49, count49, key49, out49);
                JSONObject costJson = object.getJSONObject(((String) out49[0]).intern());
                int offset50 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 739;
                int count50 = 5 - (ViewConfiguration.getEdgeSlop() >> 16);
                char key50 = (char) (18692 - TextUtils.indexOf("", ""));
                Object[] out50 = new Object[1];
                decodeFieldName(offset50, count50, key50, out50);
                operation.setInstallmentsCost(costJson.getDouble(((String) out50[0]).intern()));
            }
            // Only a JSONException falls back to false; a missing close flag therefore does not
            // end the parse.
            try {
                int offset49 = -16776979 - Color.rgb(0, 0, 0);
                int count49 = (byte) KeyEvent.getModifierMetaStateMask() + 8;
                char key49 = (char) (ViewConfiguration.getTapTimeout() >> 16);
                Object[] out49 = new Object[1];
                decodeFieldName(offset49, count49, key49, out49);
                operation.setClose(object.getBoolean(((String) out49[0]).intern()));
            } catch (JSONException e) {
                operation.setClose(false);
            }
            // Discount amount is required.
            int offset49 = View.resolveSizeAndState(0, 0, 0) + 175;
            int count49 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char key49 = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
            Object[] out49 = new Object[1];
            decodeFieldName(offset49, count49, key49, out49);
            operation.setDiscountAmount(object.getDouble(((String) out49[0]).intern()));
            // failure receives the Throwable from a failed reflective report in any of the three
            // recovery paths below; breaking out of the labelled block skips the rest of the parse
            // and rethrows that failure's cause.
            Throwable failure;
            failed: {
                // The payment method id is read a second time, now guarded. An empty string,
                // skipped by the first read, makes getInt throw here, is reported through the
                // reflective call and is replaced by 0.
                if (object.has(paymentMethodIdKey) && !object.isNull(paymentMethodIdKey)) {
                    try {
                        operation.setPaymentMethodId(object.getInt(paymentMethodIdKey));
                    } catch (Exception e1) {
                        try {
                            int offset50 = TextUtils.lastIndexOf("", '0') + 16;
                            double convertQuartSecToDecDegrees5 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            int count50 = convertQuartSecToDecDegrees5 > 0.0 ? 1
                                    : convertQuartSecToDecDegrees5 == 0.0 ? 0 : -1;
                            char key50 = (char) (56702 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                            Object[] out50 = new Object[1];
                            // decodeLookupStringAlt takes the count first, so this asks for 15
                            // chars from start 0. Every recovery path that calls
                            // decodeLookupStringAlt passes 15, 0 and key 56702, so they all name
                            // one no-argument Throwable method, which is invoked on the caught
                            // exception.
                            decodeLookupStringAlt(offset50, count50, key50, out50);
                            Throwable.class.getMethod((String) out50[0], null).invoke(e1, null);
                        } catch (Throwable e2) {
                            failure = e2;
                            break failed;
                        }
                        // Reached only when the reflective report itself succeeded.
                        operation.setPaymentMethodId(0);
                    }
                }
                // External receipt uses optString with "", so a missing key never fails.
                long elapsedCpuTime3 = android.os.Process.getElapsedCpuTime();
                int offset50 = (elapsedCpuTime3 < 0L ? -1 : elapsedCpuTime3 == 0L ? 0 : 1) + 743;
                int count50 = 15 - KeyEvent.normalizeMetaState(0);
                char key50 = (char) (45884 - TextUtils.getCapsMode("", 0, 0));
                Object[] out50 = new Object[1];
                decodeFieldName(offset50, count50, key50, out50);
                operation.setExternalReceipt(object.optString(((String) out50[0]).intern(), ""));
                // Original sale id is read only for inverse operations that carry the key; it
                // relies on the inverse flag set earlier.
                if (operation.isInverse()) {
                    int offset51 = TextUtils.indexOf("", "") + 759;
                    int count51 = 15 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    char key51 = (char) (57377 - TextUtils.indexOf("", '0', 0));
                    Object[] out51 = new Object[1];
                    decodeFieldName(offset51, count51, key51, out51);
                    if (object.has(((String) out51[0]).intern())) {
                        int offset52 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 759;
                        int count52 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 15;
                        char key52 = (char) (57378 - View.MeasureSpec.getSize(0));
                        Object[] out52 = new Object[1];
                        decodeFieldName(offset52, count52, key52, out52);
                        operation.setOriginalSaleId(object.getInt(((String) out52[0]).intern()));
                    }
                }
                // Any failure reading the operation id falls back to 0.
                try {
                    int offset51 = 48 - Color.blue(0);
                    int count51 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 11;
                    char key51 = (char) (30806 - ExpandableListView.getPackedPositionChild(0L));
                    Object[] out51 = new Object[1];
                    decodeFieldName(offset51, count51, key51, out51);
                    operation.setOperationId(object.getInt(((String) out51[0]).intern()));
                } catch (Exception e1) {
                    operation.setOperationId(0);
                }
                // Sold products are required as an array.
                float complexToFloat3 = TypedValue.complexToFloat(0);
                int offset51 = 774 - (complexToFloat3 > 0.0F ? 1 : complexToFloat3 == 0.0F ? 0 : -1);
                int count51 = (ViewConfiguration.getTouchSlop() >> 8) + 12;
                char key51 = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 58682);
                Object[] out51 = new Object[1];
                decodeFieldName(offset51, count51, key51, out51);
                // The array is turned back into text because HistoryProductHelper takes a string,
                // so it is serialized here and parsed again there.
                operation.setHistorySaleProducts(HistoryProductHelper.obtainHistorySaleProductsFrom(object.getJSONArray(((String) out51[0])
                        .intern()).toString()));
                int offset52 = 316 - View.MeasureSpec.getMode(0);
                int count52 = TextUtils.indexOf("", "", 0, 0) + 7;
                char key52 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 2087);
                Object[] out52 = new Object[1];
                decodeFieldName(offset52, count52, key52, out52);
                // Refunds are required as an array and go through obtainOperationsFrom, which
                // calls getOperationFrom for each element; a refund that comes back null is left
                // out of the map.
                operation.setRefunds(obtainOperationsFrom(object.getJSONArray(((String) out52[0]).intern()).toString()));
                // A missing or malformed annulation is ignored, leaving the annulation unset.
                try {
                    int offset53 = TextUtils.lastIndexOf("", '0', 0) + 787;
                    int count53 = TextUtils.lastIndexOf("", '0', 0, 0) + 11;
                    long globalActionKeyTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
                    char key53 = (char) (64927
                            - (globalActionKeyTimeout3 < 0L ? -1 : globalActionKeyTimeout3 == 0L ? 0 : 1));
                    Object[] out53 = new Object[1];
                    decodeFieldName(offset53, count53, key53, out53);
                    operation.setAnnulation(AnnulationHelper.obtainAnnulationFrom(object.getJSONObject(((String) out53[0])
                            .intern())));
                } catch (Exception e1) {}
                // Applied discounts are optional; anything parseDiscounts lets escape is swallowed
                // here.
                try {
                    int offset53 = 796 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int count53 = 57 - AndroidCharacter.getMirror('0');
                    char key53 = (char) (6868 - (KeyEvent.getMaxKeyCode() >> 16));
                    Object[] out53 = new Object[1];
                    decodeFieldName(offset53, count53, key53, out53);
                    operation.setAppliedDiscounts(parseDiscounts(object.getJSONArray(((String) out53[0]).intern())));
                } catch (Exception e1) {}
                int offset53 = TextUtils.indexOf("", '0') + 806;
                int count53 = 8 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                long uptimeMillis2 = SystemClock.uptimeMillis();
                char key53 = (char) ((uptimeMillis2 < 0L ? -1 : uptimeMillis2 == 0L ? 0 : 1) + 46153);
                Object[] out53 = new Object[1];
                decodeFieldName(offset53, count53, key53, out53);
                // Three outcomes are possible. A present, non-null and parsable recharge object
                // marks the operation as a recharge, stores it and jumps past the reset. A missing
                // key or JSON null falls through to the reset. A parse failure is reported through
                // the reflective call and also reaches the reset, so the flag ends false.
                rechargeDone: {
                    rechargeAbsent: {
                        if (object.has(((String) out53[0]).intern())) {
                            int step = sequenceState + 25;
                            sequenceCounter = step % 128;
                            if (step % 2 != 0) {
                                int offset54 = 32650 >> TextUtils.indexOf("", "", 0);
                                int count54 = 22 << ImageFormat.getBitsPerPixel(0);
                                long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 1);
                                char key54 = (char) (46153
                                        >>> (packedPositionForChild1 < 1L ? -1 : packedPositionForChild1 == 1L ? 0 : 1));
                                Object[] out54 = new Object[1];
                                decodeFieldName(offset54, count54, key54, out54);
                                if (object.isNull(((String) out54[0]).intern())) {
                                    break rechargeAbsent;
                                }
                            } else {
                                int offset54 = TextUtils.indexOf("", "", 0) + 805;
                                int count54 = ImageFormat.getBitsPerPixel(0) + 9;
                                long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                                char key54 = (char) (46153
                                        - (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1));
                                Object[] out54 = new Object[1];
                                decodeFieldName(offset54, count54, key54, out54);
                                if (object.isNull(((String) out54[0]).intern())) {
                                    break rechargeAbsent;
                                }
                            }
                            try {
                                // The flag is set before parsing, so it stays true only when the
                                // jump out of the recharge block is reached.
                                operation.setIsRechargeOperation(true);
                                int offset54 = -16776411 - Color.rgb(0, 0, 0);
                                int count54 = KeyEvent.normalizeMetaState(0) + 8;
                                char key54 = (char) (KeyEvent.normalizeMetaState(0) + 46154);
                                Object[] out54 = new Object[1];
                                decodeFieldName(offset54, count54, key54, out54);
                                operation.setRecharge(parseRecharge(object.getJSONObject(((String) out54[0])
                                        .intern())));
                                // Skips the reset that follows the recharge blocks.
                                break rechargeDone;
                            } catch (Exception e1) {
                                try {
                                    int offset54 = Color.blue(0) + 15;
                                    int count54 = ViewConfiguration.getLongPressTimeout() >> 16;
                                    char key54 = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 56702);
                                    Object[] out54 = new Object[1];
                                    decodeLookupStringAlt(offset54, count54, key54, out54);
                                    Throwable.class.getMethod((String) out54[0], null).invoke(e1, null);
                                } catch (Throwable e2) {
                                    failure = e2;
                                    break failed;
                                }
                            }
                        }
                    }
                    // Reached for a missing key, a JSON null or a failed parse.
                    operation.setIsRechargeOperation(false);
                }
                // The promotion name is copied only when present and non-empty; the same test and
                // write are repeated further down with the same outcome.
                if (object.has(promotionNameKey) && object.getString(promotionNameKey) != null && !object.getString(promotionNameKey).isEmpty()) {
                    operation.setPromotionName(object.getString(promotionNameKey));
                }
                int offset54 = 826 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int count54 = (ViewConfiguration.getEdgeSlop() >> 16) + 4;
                long elapsedRealtimeNanos3 = SystemClock.elapsedRealtimeNanos();
                char key54 = (char) ((elapsedRealtimeNanos3 < 0L ? -1 : elapsedRealtimeNanos3 == 0L ? 0 : 1) - 1);
                Object[] out54 = new Object[1];
                decodeFieldName(offset54, count54, key54, out54);
                // Bill info needs its key present and non-null.
                if (object.has(((String) out54[0]).intern())) {
                    int offset55 = 826 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    int count55 = 4 - View.MeasureSpec.getMode(0);
                    char key55 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                    Object[] out55 = new Object[1];
                    decodeFieldName(offset55, count55, key55, out55);
                    if (!object.isNull(((String) out55[0]).intern())) {
                        try {
                            int offset56 = (ViewConfiguration.getLongPressTimeout() >> 16) + 826;
                            int count56 = TextUtils.getOffsetBefore("", 0) + 4;
                            char key56 = (char) TextUtils.indexOf("", "", 0, 0);
                            Object[] out56 = new Object[1];
                            decodeFieldName(offset56, count56, key56, out56);
                            // parsePublisher handles its own errors and gives null after reporting
                            // them, so a bad bill object usually arrives here as null rather than
                            // as an exception.
                            operation.setBillInfo(parsePublisher(object.getJSONObject(((String) out56[0]).intern())));
                        } catch (Exception e1) {
                            try {
                                int offset56 = 15 - ExpandableListView.getPackedPositionType(0L);
                                float minVolume3 = AudioTrack.getMinVolume();
                                int count56 = minVolume3 > 0.0F ? 1 : minVolume3 == 0.0F ? 0 : -1;
                                long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                                char key56 = (char) ((packedPositionForChild1 < 0L ? -1
                                        : packedPositionForChild1 == 0L ? 0 : 1) + 56703);
                                Object[] out56 = new Object[1];
                                decodeLookupStringAlt(offset56, count56, key56, out56);
                                Throwable.class.getMethod((String) out56[0], null).invoke(e1, null);
                            } catch (Throwable e2) {
                                failure = e2;
                                break failed;
                            }
                            // Any exception that does escape parsePublisher is reported and leaves
                            // the bill info null.
                            operation.setBillInfo(null);
                        }
                    }
                }
                // The service payment block runs only when typeKey holds a non-null value equal to
                // one decoded constant.
                servicePaymentDone: {
                    if (object.has(typeKey)) {
                        int step = sequenceCounter + 9;
                        sequenceState = step % 128;
                        if (step % 2 == 0) {
                            boolean valueIsNull = object.isNull(typeKey);
                            int unreachable = step % 2;
                            if (valueIsNull) {
                                break servicePaymentDone;
                            }
                        } else if (object.isNull(typeKey)) {
                            break servicePaymentDone;
                        }
                        int nextStep = sequenceCounter + 11;
                        sequenceState = nextStep % 128;
                        int parity = nextStep % 2;
                        // JSONObject.get returns the stored value as it is; equals against a
                        // String is true only when that value is itself a String, so a numeric
                        // type never matches.
                        Object typeValue = object.get(typeKey);
                        int offset55 = ExpandableListView.getPackedPositionGroup(0L) + 830;
                        int count55 = 7 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char key55 = (char) (5808 - Color.argb(0, 0, 0, 0));
                        Object[] out55 = new Object[1];
                        decodeFieldName(offset55, count55, key55, out55);
                        // The comparison is case-sensitive.
                        if (typeValue.equals(((String) out55[0]).intern())) {
                            int offset56 = 837 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            float length3 = PointF.length(0.0F, 0.0F);
                            int count56 = (length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1) + 7;
                            float complexToFloat4 = TypedValue.complexToFloat(0);
                            char key56 = (char) (complexToFloat4 > 0.0F ? 1 : complexToFloat4 == 0.0F ? 0 : -1);
                            Object[] out56 = new Object[1];
                            decodeFieldName(offset56, count56, key56, out56);
                            // All six service fields are required once the type matches; a missing
                            // one throws and ends the parse.
                            JSONObject serviceJson = object.getJSONObject(((String) out56[0]).intern());
                            float maxVolume5 = AudioTrack.getMaxVolume();
                            int offset57 = (maxVolume5 > 0.0F ? 1 : maxVolume5 == 0.0F ? 0 : -1) + 843;
                            int count57 = 11 - View.MeasureSpec.getMode(0);
                            long uptimeMillis3 = SystemClock.uptimeMillis();
                            char key57 = (char) (62236 - (uptimeMillis3 < 0L ? -1 : uptimeMillis3 == 0L ? 0 : 1));
                            Object[] out57 = new Object[1];
                            decodeFieldName(offset57, count57, key57, out57);
                            String companyCode = serviceJson.getString(((String) out57[0]).intern());
                            int offset58 = View.resolveSizeAndState(0, 0, 0) + 855;
                            int count58 = Color.green(0) + 24;
                            char key58 = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                            Object[] out58 = new Object[1];
                            decodeFieldName(offset58, count58, key58, out58);
                            String companyName = serviceJson.getString(((String) out58[0]).intern());
                            int offset59 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 879;
                            long uptimeMillis4 = SystemClock.uptimeMillis();
                            int count59 = 12 - (uptimeMillis4 < 0L ? -1 : uptimeMillis4 == 0L ? 0 : 1);
                            char key59 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            Object[] out59 = new Object[1];
                            decodeFieldName(offset59, count59, key59, out59);
                            String serviceCode = serviceJson.getString(((String) out59[0]).intern());
                            int offset60 = View.MeasureSpec.getMode(0) + 890;
                            int count60 = 13 - MotionEvent.axisFromString("");
                            char key60 = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            Object[] out60 = new Object[1];
                            decodeFieldName(offset60, count60, key60, out60);
                            String serviceName = serviceJson.getString(((String) out60[0]).intern());
                            int offset61 = TextUtils.lastIndexOf("", '0', 0) + 905;
                            int count61 = 9 - TextUtils.lastIndexOf("", '0', 0, 0);
                            float complexToFloat5 = TypedValue.complexToFloat(0);
                            char key61 = (char) (26609 - (complexToFloat5 > 0.0F ? 1 : complexToFloat5 == 0.0F ? 0 : -1));
                            Object[] out61 = new Object[1];
                            decodeFieldName(offset61, count61, key61, out61);
                            double amount = serviceJson.getDouble(((String) out61[0]).intern());
                            int offset62 = 914 - KeyEvent.normalizeMetaState(0);
                            long elapsedRealtime1 = SystemClock.elapsedRealtime();
                            int count62 = 12 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1);
                            long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                            char key62 = (char) ((zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) - 1);
                            Object[] out62 = new Object[1];
                            decodeFieldName(offset62, count62, key62, out62);
                            String reference = serviceJson.getString(((String) out62[0]).intern());
                            // The constructor takes company code, company name, service code,
                            // service name, amount and reference in this order.
                            operation.setServicePaymentOperation(new ServicePaymentOperation(companyCode, companyName, serviceCode, serviceName, amount, reference));
                            // A service payment is shown as a single sold product.
                            HistoryProduct product = new HistoryProduct();
                            // The single product takes its name from the service operation's
                            // description and its price from the total read earlier, so the total
                            // must already be set.
                            product.name = operation.getServicePaymentOperation().description;
                            product.count = 1;
                            product.price = operation.getTotal();
                            product.id = 1;
                            LinkedHashMap<String, HistoryProduct> products = new LinkedHashMap<>();
                            // The product is keyed by its id text, "1", and the new map replaces
                            // any products parsed earlier.
                            products.put(String.valueOf(product.id), product);
                            operation.setHistorySaleProducts(products);
                        }
                    }
                }
                // Wallet QR records are recognised by typeKey holding a second decoded constant.
                if (object.has(typeKey) && !object.isNull(typeKey)) {
                    Object typeValue = object.get(typeKey);
                    int offset55 = Gravity.getAbsoluteGravity(0, 0) + 925;
                    int count55 = 2 - Color.green(0);
                    char key55 = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                    Object[] out55 = new Object[1];
                    decodeFieldName(offset55, count55, key55, out55);
                    if (typeValue.equals(((String) out55[0]).intern())) {
                        int offset56 = Gravity.getAbsoluteGravity(0, 0) + 927;
                        long elapsedRealtimeNanos4 = SystemClock.elapsedRealtimeNanos();
                        int count56 = (elapsedRealtimeNanos4 < 0L ? -1 : elapsedRealtimeNanos4 == 0L ? 0 : 1) + 1;
                        char key56 = (char) View.resolveSize(0, 0);
                        Object[] out56 = new Object[1];
                        decodeFieldName(offset56, count56, key56, out56);
                        if (!object.has(((String) out56[0]).intern())) {
                            // A wallet QR record without its nested object makes the whole method
                            // return null; obtainOperationsFrom skips such nulls, but other
                            // callers get null directly.
                            return null;
                        }
                        // The QR tag inside the nested object is required once the object is
                        // present.
                        operation.setWalletQrPayment(true);
                        int offset57 = 927 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        int count57 = View.MeasureSpec.makeMeasureSpec(0, 0) + 2;
                        char key57 = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                        Object[] out57 = new Object[1];
                        decodeFieldName(offset57, count57, key57, out57);
                        JSONObject qrJson = object.getJSONObject(((String) out57[0]).intern());
                        long elapsedRealtimeNanos5 = SystemClock.elapsedRealtimeNanos();
                        int offset58 = (elapsedRealtimeNanos5 < 0L ? -1 : elapsedRealtimeNanos5 == 0L ? 0 : 1) + 928;
                        int count58 = 5 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char key58 = (char) (android.os.Process.getGidForName("") + 62307);
                        Object[] out58 = new Object[1];
                        decodeFieldName(offset58, count58, key58, out58);
                        operation.setQrTagId(qrJson.getString(((String) out58[0]).intern()));
                    }
                }
                // Repeats the earlier promotion-name step; the counter step stays in place as the
                // class note requires.
                if (object.has(promotionNameKey) && object.getString(promotionNameKey) != null && !object.getString(promotionNameKey).isEmpty()) {
                    int step = sequenceCounter + 27;
                    sequenceState = step % 128;
                    int parity = step % 2;
                    operation.setPromotionName(object.getString(promotionNameKey));
                }
                int offset55 = 934 - TextUtils.getCapsMode("", 0, 0);
                long uptimeMillis3 = SystemClock.uptimeMillis();
                int count55 = 10 - (uptimeMillis3 < 0L ? -1 : uptimeMillis3 == 0L ? 0 : 1);
                char key55 = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                Object[] out55 = new Object[1];
                decodeFieldName(offset55, count55, key55, out55);
                // Used card type is optional and read only when its key holds a non-null value.
                if (object.has(((String) out55[0]).intern())) {
                    float scrollFriction2 = ViewConfiguration.getScrollFriction();
                    int offset56 = (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 933;
                    float minVolume3 = AudioTrack.getMinVolume();
                    int count56 = 9 - (minVolume3 > 0.0F ? 1 : minVolume3 == 0.0F ? 0 : -1);
                    long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                    char key56 = (char) (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1);
                    Object[] out56 = new Object[1];
                    decodeFieldName(offset56, count56, key56, out56);
                    if (!object.isNull(((String) out56[0]).intern())) {
                        int offset57 = 982 - AndroidCharacter.getMirror('0');
                        int count57 = 8 - MotionEvent.axisFromString("");
                        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
                        char key57 = (char) ((currentThreadTimeMillis2 < -1L ? -1
                                : currentThreadTimeMillis2 == -1L ? 0 : 1) - 1);
                        Object[] out57 = new Object[1];
                        decodeFieldName(offset57, count57, key57, out57);
                        operation.setUsedCardType(object.getString(((String) out57[0]).intern()));
                    }
                }
                double convertQuartSecToDecDegrees5 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int offset56 = (convertQuartSecToDecDegrees5 > 0.0 ? 1 : convertQuartSecToDecDegrees5 == 0.0 ? 0 : -1) + 943;
                int count56 = View.getDefaultSize(0, 0) + 17;
                char key56 = (char) (Color.green(0) + 22468);
                Object[] out56 = new Object[1];
                decodeFieldName(offset56, count56, key56, out56);
                // The payment method type maps to one of three singletons: the first decoded
                // constant gives Primary, the second Secondary, and any other text, a missing key
                // or JSON null gives Unspecified.
                if (object.has(((String) out56[0]).intern())) {
                    int offset57 = 943 - View.resolveSize(0, 0);
                    int count57 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 17;
                    char key57 = (char) (22468 - (ViewConfiguration.getEdgeSlop() >> 16));
                    Object[] out57 = new Object[1];
                    decodeFieldName(offset57, count57, key57, out57);
                    if (!object.isNull(((String) out57[0]).intern())) {
                        long globalActionKeyTimeout3 = ViewConfiguration.getGlobalActionKeyTimeout();
                        int offset58 = 944 - (globalActionKeyTimeout3 < 0L ? -1 : globalActionKeyTimeout3 == 0L ? 0 : 1);
                        long elapsedRealtime1 = SystemClock.elapsedRealtime();
                        int count58 = (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 16;
                        char key58 = (char) (22468 - TextUtils.getCapsMode("", 0, 0));
                        Object[] out58 = new Object[1];
                        decodeFieldName(offset58, count58, key58, out58);
                        String paymentMethodType = object.getString(((String) out58[0]).intern());
                        paymentMethodType.hashCode();
                        int offset59 = Gravity.getAbsoluteGravity(0, 0) + 960;
                        int count59 = 5 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        char key59 = (char) View.resolveSize(0, 0);
                        Object[] out59 = new Object[1];
                        decodeFieldName(offset59, count59, key59, out59);
                        // String.equals is case-sensitive, so a value differing only in letter
                        // case gives Unspecified.
                        if (paymentMethodType.equals(((String) out59[0]).intern())) {
                            operation.setPaymentMethodType(PaymentOptionKind.Type.Primary.INSTANCE);
                        } else {
                            int step = sequenceCounter + 115;
                            sequenceState = step % 128;
                            int parity = step % 2;
                            int offset60 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 965;
                            int count60 = AndroidCharacter.getMirror('0') - 42;
                            long globalActionKeyTimeout4 = ViewConfiguration.getGlobalActionKeyTimeout();
                            char key60 = (char) ((globalActionKeyTimeout4 < 0L ? -1
                                    : globalActionKeyTimeout4 == 0L ? 0 : 1) + 64382);
                            Object[] out60 = new Object[1];
                            decodeFieldName(offset60, count60, key60, out60);
                            if (paymentMethodType.equals(((String) out60[0]).intern())) {
                                operation.setPaymentMethodType(PaymentOptionKind.Type.Secondary.INSTANCE);
                            } else {
                                operation.setPaymentMethodType(PaymentOptionKind.Type.Unspecified.INSTANCE);
                            }
                        }
                    } else {
                        operation.setPaymentMethodType(PaymentOptionKind.Type.Unspecified.INSTANCE);
                    }
                } else {
                    // A record with no payment method type key is always Unspecified.
                    operation.setPaymentMethodType(PaymentOptionKind.Type.Unspecified.INSTANCE);
                }
                long uptimeMillis4 = SystemClock.uptimeMillis();
                int offset57 = 972 - (uptimeMillis4 < 0L ? -1 : uptimeMillis4 == 0L ? 0 : 1);
                int count57 = (ViewConfiguration.getTapTimeout() >> 16) + 20;
                char key57 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 451);
                Object[] out57 = new Object[1];
                decodeFieldName(offset57, count57, key57, out57);
                // Once the refund reason key exists, its value must be an object.
                if (object.has(((String) out57[0]).intern())) {
                    int offset58 = android.os.Process.getGidForName("") + 972;
                    int count58 = 20 - (ViewConfiguration.getEdgeSlop() >> 16);
                    char key58 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 451);
                    Object[] out58 = new Object[1];
                    decodeFieldName(offset58, count58, key58, out58);
                    JSONObject reasonJson = object.getJSONObject(((String) out58[0]).intern());
                    int offset59 = 990 - TextUtils.indexOf("", '0');
                    long elapsedCpuTime4 = android.os.Process.getElapsedCpuTime();
                    int count59 = (elapsedCpuTime4 < 0L ? -1 : elapsedCpuTime4 == 0L ? 0 : 1) + 4;
                    char key59 = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                    Object[] out59 = new Object[1];
                    decodeFieldName(offset59, count59, key59, out59);
                    String reasonCode;
                    // Code and description are each optional inside the reason object and become
                    // null when missing, so the RefundReason may hold two nulls.
                    if (!reasonJson.has(((String) out59[0]).intern())) {
                        reasonCode = null;
                    } else {
                        int step = sequenceCounter + 93;
                        sequenceState = step % 128;
                        int parity = step % 2;
                        int offset60 = Color.blue(0) + 991;
                        int count60 = 4 - TextUtils.lastIndexOf("", '0', 0, 0);
                        char key60 = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        Object[] out60 = new Object[1];
                        decodeFieldName(offset60, count60, key60, out60);
                        reasonCode = reasonJson.getString(((String) out60[0]).intern());
                    }
                    int offset60 = 995 - TextUtils.lastIndexOf("", '0', 0);
                    int count60 = 7 - View.MeasureSpec.getSize(0);
                    char key60 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    Object[] out60 = new Object[1];
                    decodeFieldName(offset60, count60, key60, out60);
                    String reasonDescription;
                    if (reasonJson.has(((String) out60[0]).intern())) {
                        int offset61 = 996 - Drawable.resolveOpacity(0, 0);
                        int count61 = Gravity.getAbsoluteGravity(0, 0) + 7;
                        char key61 = (char) (android.os.Process.getGidForName("") + 1);
                        Object[] out61 = new Object[1];
                        decodeFieldName(offset61, count61, key61, out61);
                        reasonDescription = reasonJson.getString(((String) out61[0]).intern());
                    } else {
                        reasonDescription = null;
                    }
                    // The reason is set whenever the outer key exists, even when both parts are
                    // null.
                    operation.setRefundReason(new RefundReason(reasonCode, reasonDescription));
                }
                // Normal end; every step after the special-kind checks has run on this instance.
                return operation;
            }
            // Rethrow what the reflective call failed with, unwrapped where possible.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            // Every Throwable leaves through rethrow unchanged, so a JSONException, a
            // NullPointerException or an unwrapped cause reaches the caller with its own type.
            throw rethrow(throwable);
        }
    }


    /**
     * stateA to stateD are counters updated modulo 128 on each pass. Their parity picks branches,
     * so every read-modify-write of them must stay in place.
     */
    // Static helpers that turn a JSON object into a Publisher. Field names are not written in
    // the code; they are decoded at run time from character tables.
    private static int stateB;

    /**
     * Source chars for decodeFieldName. Each key reads length consecutive entries starting at its
     * offset, so an offset plus length past the end throws ArrayIndexOutOfBoundsException, which
     * leaves through rethrow.
     */
    private static char[] encodedChars;

    /**
     * stateC and stateD are stepped only in parsePublisher.
     */
    private static int stateC;

    /**
     * stateA and stateB are stepped only by decodeFieldName, each new value computed from the
     * other.
     */
    private static int stateA;

    private static char[] lookupChars;

    /**
     * Passed as the third argument of the per-char combining step in decodeFieldName; that method
     * reads it and does not change it.
     */
    private static long byteCounter;

    private static int stateD;

    /**
     * Plays the same role for decodeLookupStringAlt that byteCounter plays for decodeFieldName.
     */
    private static long cipherCounter;


    // Decodes length chars of encodedChars starting at offset with the given key into output[0].
    private static void decodeFieldName(int offset, int length, char key, Object[] output) {
        // Builds the key in two passes. The first maps each source char through two cached static
        // methods into a long; the second narrows each long to a char. frag.CipherOutputStream is
        // the loop index for both passes. Nothing in this method increments it, so each pass
        // relies on the third cached method, called with frag twice, to advance it; otherwise the
        // loop would not end.
        try {
            int unused = 2 % 2;
            // The ReportFragment instance serves as a mutable holder for the loop index, which is
            // why it is passed to the advancing method.
            ReportFragment frag = new ReportFragment();
            // One long per output char, filled by the first pass and narrowed by the second.
            long[] decoded = new long[length];
            frag.CipherOutputStream = 0;
            // stateA is recomputed from stateB on entry; for example stateB 60 gives (60 + 71) %
            // 128 = 3.
            int state = stateB + 71;
            stateA = state % 128;
            int parity = state % 2;
            Throwable failure;
            while (true) {
                // First pass: runs while the index is below length.
                if (frag.CipherOutputStream < length) {
                    int index = frag.CipherOutputStream;
                    // The source char comes from encodedChars at offset plus the current index.
                    char encoded = encodedChars[offset + frag.CipherOutputStream];
                    long mapped;
                    try {
                        Object[] args = {(int) encoded};
                        // Methods are cached in ReflectionCache.methodCache under fixed int ids
                        // that decodeLookupStringAlt uses too, so the class and method name are
                        // resolved only on the first miss, and whichever decoder fills an id first
                        // serves both.
                        Object method = ReflectionCache.methodCache.get(-1345157123);
                        if (method == null) {
                            // ReflectionCache.resolveClass turns three computed values into the
                            // class that declares the method; this runs only when the id is not
                            // yet cached.
                            Class targetClass = (Class) ReflectionCache.resolveClass(View.MeasureSpec.getMode(0)
                                    + 54, TextUtils.lastIndexOf("", '0', 0) + 1048,
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            // The three byte arguments are the offset, half-length and seed that
                            // decodeString uses to build the method name.
                            decodeString(zero, start, (byte) (start + 1), name);
                            method = targetClass.getMethod((String) name[0], int.class);
                            // Once stored, later chars and later calls skip resolveClass and
                            // getMethod.
                            ReflectionCache.methodCache.put(-1345157123, method);
                        }
                        // The first cached method takes the char widened to int and returns a
                        // Long, which is unboxed here.
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    long position = frag.CipherOutputStream;
                    long counter = HistoryOperationHelper.byteCounter;
                    long value;
                    try {
                        // The second step combines the mapped value, the char's position,
                        // byteCounter and the caller's key char widened to int. The array is
                        // filled back to front, but its order is mapped, position, counter, key,
                        // matching the long, long, long, int signature passed to getMethod.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = counter;
                        args[1] = position;
                        args[0] = mapped;
                        Object method = ReflectionCache.methodCache.get(755399885);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionCache.resolveClass(View.combineMeasuredStates(0,
                                    0) + 4, 1620 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    (char) TextUtils.getOffsetBefore("", 0));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeString(zero, start, (byte) start, name);
                            method = targetClass.getMethod((String) name[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methodCache.put(755399885, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    // decoded[index] uses the index captured before the calls, so the right slot
                    // is written even though the advancing call comes after it.
                    decoded[index] = value;
                    try {
                        Object[] args = {frag, frag};
                        Object method = ReflectionCache.methodCache.get(-688781509);
                        if (method == null) {
                            Class targetClass = (Class) ReflectionCache.resolveClass(16
                                    - ExpandableListView.getPackedPositionChild(0L),
                                    935 - View.resolveSizeAndState(0, 0, 0),
                                    (char) (ViewConfiguration.getTapTimeout() >> 16));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeString(zero, start, (byte) (start + 2), name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                    int nextState = stateA + 93;
                    stateB = nextState % 128;
                    int nextParity = nextState % 2;
                    continue;
                }
                // Second pass: each long is cast to int and then to char, keeping its low 16 bits;
                // for example 0x10041 becomes 0x0041.
                char[] chars = new char[length];
                // The index is reset to 0 because the first pass left it at length.
                frag.CipherOutputStream = 0;
                while (true) {
                    if (frag.CipherOutputStream >= length) {
                        // The finished String goes into output[0], the caller's one-slot holder.
                        output[0] = new String(chars);
                        return;
                    }
                    int nextState = stateA + 7;
                    stateB = nextState % 128;
                    if (nextState % 2 == 0) {
                        chars[frag.CipherOutputStream] = (char) (int) decoded[frag.CipherOutputStream];
                        try {
                            Object[] args = {frag, frag};
                            Object method = ReflectionCache.methodCache.get(-688781509);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class targetClass = (Class) ReflectionCache.resolveClass((elapsedRealtimeNanos
                                        < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 16,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 936,
                                        (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Object[] name = new Object[1];
                                decodeString(zero, start, (byte) (start + 2), name);
                                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                        ((Object) null).hashCode();
                        throw null;
                    }
                    chars[frag.CipherOutputStream] = (char) (int) decoded[frag.CipherOutputStream];
                    try {
                        Object[] args = {frag, frag};
                        Object method = ReflectionCache.methodCache.get(-688781509);
                        if (method == null) {
                            int nameLength = 17 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 935;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class targetClass = (Class) ReflectionCache.resolveClass(nameLength, nameOffset,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            byte start = (byte) zero;
                            Object[] name = new Object[1];
                            decodeString(zero, start, (byte) (start + 2), name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break;
                    }
                }
                break;
            }
            // Reflective failures usually arrive wrapped in InvocationTargetException, and its
            // cause is thrown so callers see the original exception; a failure without a cause,
            // such as a missing method, is thrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }


    // Decodes length chars of lookupChars starting at offset with the given key into output[0].
    private static void decodeLookupStringAlt(int length, int offset, char key, Object[] output) {
        // Same two-pass scheme as decodeFieldName, but over lookupChars and with cipherCounter,
        // and it leaves stateA and stateB alone. Its first parameter is the char count and the
        // second the start position, so a call with 15 and 0 reads lookupChars[0] through [14].
        try {
            ReportFragment frag = new ReportFragment();
            long[] lookup = new long[length];
            frag.CipherOutputStream = 0;
            Throwable failure;
            while (true) {
                // When the index reaches length the first pass is over and the narrowing pass
                // runs; the loops are nested in the other order than in decodeFieldName, but the
                // chars are built the same way.
                if (frag.CipherOutputStream >= length) {
                    char[] chars = new char[length];
                    frag.CipherOutputStream = 0;
                    while (true) {
                        if (frag.CipherOutputStream >= length) {
                            output[0] = new String(chars);
                            return;
                        }
                        chars[frag.CipherOutputStream] = (char) (int) lookup[frag.CipherOutputStream];
                        try {
                            Object[] args = {frag, frag};
                            Object method = ReflectionCache.methodCache.get(-688781509);
                            if (method == null) {
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class targetClass = (Class) ReflectionCache.resolveClass(18
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                        935 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (char) ExpandableListView.getPackedPositionType(0L));
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                Object[] name = new Object[1];
                                decodeString(zero, start, (byte) (start + 2), name);
                                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                    break;
                }
                int index = frag.CipherOutputStream;
                // Source char taken from lookupChars at the start position plus the current index.
                char encoded = lookupChars[offset + frag.CipherOutputStream];
                long mapped;
                try {
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.methodCache.get(-1345157123);
                    if (method == null) {
                        int nameLength = android.os.Process.getGidForName("") + 55;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class targetClass = (Class) ReflectionCache.resolveClass(nameLength,
                                1048 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                (char) View.getDefaultSize(0, 0));
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        Object[] name = new Object[1];
                        decodeString(zero, start, (byte) (start + 1), name);
                        method = targetClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-1345157123, method);
                    }
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                long position = frag.CipherOutputStream;
                // cipherCounter is passed as the combining step's third argument.
                long counter = cipherCounter;
                long value;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = counter;
                    args[1] = position;
                    args[0] = mapped;
                    Object method = ReflectionCache.methodCache.get(755399885);
                    if (method == null) {
                        int nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 4;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class targetClass = (Class) ReflectionCache.resolveClass(nameLength,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1619,
                                (char) ExpandableListView.getPackedPositionGroup(0L));
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        Object[] name = new Object[1];
                        decodeString(zero, start, (byte) start, name);
                        method = targetClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(755399885, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                // Written with the index captured before the calls, as in decodeFieldName.
                lookup[index] = value;
                try {
                    Object[] args = {frag, frag};
                    Object method = ReflectionCache.methodCache.get(-688781509);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.resolveClass(View.getDefaultSize(0, 0)
                                + 17, 935 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        Object[] name = new Object[1];
                        decodeString(zero, start, (byte) (start + 2), name);
                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The loop continues only after the advancing call succeeds; a failure there
                    // leaves with the Throwable held in failure.
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // Same unwrapping as decodeFieldName: the cause of a wrapped failure, or the failure
            // itself.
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
     * Builds a Publisher from a BillStatus and two optional strings. The BillStatus comes from the
     * whole object through Gson with BillStatusDeserializer; each string is null when its key is
     * missing or holds JSON null. Any exception is reported through the reflective Throwable call
     * and no Publisher is built for that object.
     */
    private static Publisher parsePublisher(JSONObject raw) {
        try {
            int unused = 2 % 2;
            Exception e;
            failed: {
                BillStatus billStatus;
                String token;
                tokenRead: {
                    try {
                        // The org.json object is turned into text and parsed again into Gson's own
                        // tree, because Gson reads its JsonObject type, not JSONObject.
                        JsonObject json = (JsonObject) new JsonParser().parse(raw.toString());
                        GsonBuilder localGsonBuilder = new GsonBuilder();
                        // The deserializer is registered on a fresh builder for each call, so
                        // BillStatus here is always read through BillStatusDeserializer.
                        localGsonBuilder.registerTypeAdapter(BillStatus.class, new BillStatusDeserializer());
                        // The whole object goes to the deserializer, not only one field of it.
                        billStatus = localGsonBuilder.create().fromJson(json, BillStatus.class);
                        int offset = View.getDefaultSize(0, 0) + 1082;
                        int length = TextUtils.indexOf("", "", 0) + 6;
                        // ImageFormat.getBitsPerPixel(0) returns -1 for an unknown format, so the
                        // key char is 47458 + 1 = 47459, the same key the isNull check and the
                        // read compute.
                        char key = (char) (47458 - ImageFormat.getBitsPerPixel(0));
                        Object[] name = new Object[1];
                        decodeFieldName(offset, length, key, name);
                        // A missing key or a JSON null both leave the token null and jump to the
                        // second value.
                        if (!raw.has(((String) name[0]).intern())) {
                            token = null;
                            break tokenRead;
                        }
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int offset1 = 1082 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        int length1 = KeyEvent.getDeadChar(0, 0) + 6;
                        char key1 = (char) (47459 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        Object[] name1 = new Object[1];
                        decodeFieldName(offset1, length1, key1, name1);
                        if (raw.isNull(((String) name1[0]).intern())) {
                            token = null;
                            break tokenRead;
                        }
                    } catch (Exception ex) {
                        e = ex;
                        break failed;
                    }
                    int state = stateD + 117;
                    stateC = state % 128;
                    int parity = state % 2;
                    try {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1081;
                        int length = 6 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        char key = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 47459);
                        Object[] name = new Object[1];
                        decodeFieldName(offset, length, key, name);
                        // Reached only when the key holds a non-null value.
                        token = raw.getString(((String) name[0]).intern());
                    } catch (Exception ex) {
                        e = ex;
                        break failed;
                    }
                }
                try {
                    int offset = 1088 - (ViewConfiguration.getTouchSlop() >> 8);
                    int length = 3 - TextUtils.indexOf("", "", 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    char key = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10326);
                    Object[] name = new Object[1];
                    decodeFieldName(offset, length, key, name);
                    String value;
                    // The second value follows the same pattern and is null when missing or JSON
                    // null.
                    if (raw.has(((String) name[0]).intern())) {
                        int offset1 = View.MeasureSpec.getSize(0) + 1088;
                        int length1 = (ViewConfiguration.getTouchSlop() >> 8) + 3;
                        char key1 = (char) (10327 - Color.red(0));
                        Object[] name1 = new Object[1];
                        decodeFieldName(offset1, length1, key1, name1);
                        if (!raw.isNull(((String) name1[0]).intern())) {
                            int offset2 = Color.red(0) + 1088;
                            int length2 = ExpandableListView.getPackedPositionGroup(0L) + 3;
                            char key2 = (char) (10327 - Gravity.getAbsoluteGravity(0, 0));
                            Object[] name2 = new Object[1];
                            decodeFieldName(offset2, length2, key2, name2);
                            value = raw.getString(((String) name2[0]).intern());
                        } else {
                            value = null;
                        }
                    } else {
                        value = null;
                    }
                    // The constructor takes the status, the token and the second value in this
                    // order.
                    return new Publisher(billStatus, token, value);
                } catch (Exception ex) {
                    e = ex;
                }
            }
            // Reports the caught exception through the same decoded Throwable method as the other
            // recovery paths; if that call fails, its cause or the failure itself leaves through
            // rethrow.
            try {
                int length = 14 - TextUtils.indexOf("", '0');
                int offset = ViewConfiguration.getPressedStateDuration() >> 16;
                char key = (char) (56702 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                Object[] name = new Object[1];
                decodeLookupStringAlt(length, offset, key, name);
                Throwable.class.getMethod((String) name[0], null).invoke(e, null);
            } catch (Throwable t) {
                Throwable cause = t.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw t;
            }
            int modulus = stateD + 99;
            stateC = modulus % 128;
            if (modulus % 2 != 0) {
                int x = 77 / 0;
            }
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }



	private static char[] decodeTable;


	private static int branchSeed;


	private static int branchCounter;


	/**
	 * Reads six strings and one double from fixed keys and passes them in that order to the
	 * OperationDetail constructor; all seven are required. A JSONException is reported through a
	 * reflective Throwable call, after which null is returned.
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
				// decodeLookupStringAlt takes the count first and the start second, so the first
				// local of each pair is passed as the count and the second as the start.
				decodeLookupStringAlt(offset1, length1, key1, decoded1);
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
				// The one numeric field, read with getDouble, which also accepts numeric text.
				double numericField = operationResponse.getDouble(((String) decoded6[0]).intern());
				int offset7 = AndroidCharacter.getMirror('0') + 535;
				int length7 = 4 - Drawable.resolveOpacity(0, 0);
				double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
				char key7 = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
				Object[] decoded7 = new Object[1];
				decodeLookupStringAlt(offset7, length7, key7, decoded7);
				String field6 = operationResponse.getString(((String) decoded7[0]).intern());
				// Built only when all seven reads succeeded.
				detail = new OperationDetail(field1, field2, field3, field4, field5, numericField, field6);
			} catch (JSONException e) {
				// The method name for the report is decoded with decodeFieldName rather than
				// decodeLookupStringAlt.
				try {
					int nameOffset = 14 - TextUtils.indexOf("", '0', 0, 0);
					int nameLength = View.getDefaultSize(0, 0);
					char nameKey = (char) (View.resolveSize(0, 0) + 56702);
					Object[] methodName = new Object[1];
					decodeFieldName(nameOffset, nameLength, nameKey, methodName);
					// Invokes a decoded no-argument Throwable method on the parse error.
					Throwable.class.getMethod((String) methodName[0], null).invoke(e, null);
				} catch (Throwable invocationError) {
					Throwable cause = invocationError.getCause();
					if (cause != null) {
						throw cause;
					}
					throw invocationError;
				}
				int next = branchCounter + 43;
				branchSeed = next % 128;
				if (next % 2 != 0) {
					((Object) null).hashCode();
					throw null;
				}
				return null;
			}
			int next = branchSeed + 69;
			branchCounter = next % 128;
			if (next % 2 == 0) {
				throw null;
			}
			return detail;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}


	/**
	 * Dispatcher target for key plus salt equal to 1. It returns Boolean true only when the record
	 * has the type key and HistoryOperationAdjustmentUtils.containsHistoryOperationType accepts
	 * its text; a missing key gives false without reading, and a JSONException from the read also
	 * gives false.
	 */
	private static Object findHistoryOperationType(Object[] objects) {
		boolean found = false;
		// args[0] must be a JSONObject; any other type throws ClassCastException, which is not
		// caught here.
		JSONObject operationResponse = (JSONObject) objects[0];
		int i = 2 % 2;
		int next = branchCounter + 57;
		branchSeed = next % 128;
		int parity = next % 2;
		check: {
			try {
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
				// 583 - TextUtils.getOffsetAfter("", 0) is 583, so these arguments, count 583 and
				// start 4 with key 0, match those of both isFieldEqual helpers and
				// buildAdjustOperation; all of them examine one field.
				int offset = 583 - TextUtils.getOffsetAfter("", 0);
				int length = 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
				char key = (char) Gravity.getAbsoluteGravity(0, 0);
				Object[] decoded = new Object[1];
				decodeLookupStringAlt(offset, length, key, decoded);
				// getString turns a numeric value into text before the lookup.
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
		// found is boxed to Boolean on return; callers cast it back.
		return found;
	}


	/**
	 * True only when the record has the checked key and its text equals a decoded constant
	 * exactly, case included. A missing key or a JSONException gives false. getString turns a
	 * numeric value into text, so numbers are compared in their text form.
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
		// The presence check and the read use the same arguments, so they test and read one key.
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
			String value = objects.getString(((String) decodedField[0]).intern());
			int constantOffset = 1032 - (ViewConfiguration.getFadingEdgeLength() >> 16);
			int constantLength = 10 - View.combineMeasuredStates(0, 0);
			char constantKey = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
			Object[] decodedConstant = new Object[1];
			decodeLookupStringAlt(constantOffset, constantLength, constantKey, decodedConstant);
			// Exact String.equals; no trimming or case folding.
			if (value.equals(((String) decodedConstant[0]).intern())) {
				matches = true;
			}
		} catch (JSONException e) {
		}
		return matches;
	}


	/**
	 * Same test as isFieldEqualToOtherConstant against a different decoded constant, over the same
	 * field; it selects charge-back records. A missing key, a JSONException or any other text
	 * gives false.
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
			// Any text other than the constant gives false.
			if (!value.equals(((String) decodedConstant[0]).intern())) {
				return false;
			}
		} catch (JSONException e) {
			// A JSONException while reading the value counts as no match.
			return false;
		}
		int after = branchCounter + 123;
		branchSeed = after % 128;
		int afterParity = after % 2;
		return true;
	}


	/**
	 * Makes a fresh operation, logs an error-level message whose tag and text are decoded, marks
	 * it as an adjustment with the type that HistoryOperationAdjustmentUtils maps from the
	 * record's type text, and then lets parseOperation fill the shared fields into the same
	 * instance. The type text is required; a missing one throws JSONException out of this method.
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
		// Logging has no effect on the built operation.
		Log.e(tag, ((String) decodedMessage[0]).intern());
		int typeOffset = KeyEvent.normalizeMetaState(0) + 583;
		int typeLength = TextUtils.indexOf("", '0') + 5;
		char typeKey = (char) Drawable.resolveOpacity(0, 0);
		Object[] decodedType = new Object[1];
		decodeLookupStringAlt(typeOffset, typeLength, typeKey, decodedType);
		// The adjustment flag and type are set before parseOperation runs; parseOperation calls no
		// flag setter.
		historyOperation.setAdjustOperation(
				true,
				HistoryOperationAdjustmentUtils.historyOperationTypeToAdjustmentType(
						operationResponse.getString(((String) decodedType[0]).intern())));

		// key plus salt is -2121130626 + 2121130626 = 0, which selects parseOperation, and
		// parseOperation returns the instance it was given, so result is historyOperation with the
		// common fields added.
		HistoryOperation result = (HistoryOperation) createTranslationAppearAnimator(
				new Object[]{operationResponse, historyOperation},
				-2121130626,
				2121130626,
				(int) System.currentTimeMillis());
		int next = branchCounter + 43;
		branchSeed = next % 128;
		// The counter is stepped; the result is returned for either parity.
		if (next % 2 != 0) {
			return result;
		}
		return result;
	}


	/**
	 * Builds a comission operation: a decoded error-level log, the comission flag, then the shared
	 * fields from parseOperation on the same instance, which is returned.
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
		// Set before parseOperation, which calls no flag setter.
		operationHistory.setComissionOperation(true);

		// The same key and salt as the other builders, summing to 0, so parseOperation fills the
		// shared fields.
		HistoryOperation result = (HistoryOperation) createTranslationAppearAnimator(
				new Object[]{operationResponse, operationHistory},
				-2121130626,
				2121130626,
				(int) System.currentTimeMillis());
		int next = branchSeed + 47;
		branchCounter = next % 128;
		if (next % 2 == 0) {
			((Object) null).hashCode();
			throw null;
		}
		return result;
	}


	/**
	 * Builds a charge-back operation the same way: a decoded log, the charge-back flag, then
	 * parseOperation on the same instance.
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
		int messageOffset = 1146 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
		int messageLength = ExpandableListView.getPackedPositionChild(0L) + 20;
		char messageKey = (char) TextUtils.getOffsetBefore("", 0);
		Object[] decodedMessage = new Object[1];
		decodeLookupStringAlt(messageOffset, messageLength, messageKey, decodedMessage);
		Log.e(tag, ((String) decodedMessage[0]).intern());
		// Set before parseOperation, which calls no flag setter.
		modif.setAChargeBackOperation(true);

		HistoryOperation result = (HistoryOperation) createTranslationAppearAnimator(
				new Object[]{operationResponse, modif},
				-2121130626,
				2121130626,
				(int) System.currentTimeMillis());
		int next = branchCounter + 29;
		branchSeed = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		return result;
	}



	/**
	 * opCounter and opIndex are stepped by parseOperation and parseDiscounts, each new value taken
	 * from the other modulo 128. In parseDiscounts both parity branches produce the same discount,
	 * so the counters do not change its result.
	 */
	private static int opCounter;


	private static int opIndex;


	// JSON keys and log texts are decoded at runtime by decodeString.
	private static Object parseOperation(Object[] objects) {
		// Dispatcher target for key plus salt equal to 0. It fills the HistoryOperation in args[1]
		// from the JSONObject in args[0] and returns that same instance. Reference number and
		// original sale id are read only when both keys exist, and if either read fails both are
		// reset, to "" and 0, and an error is logged, so a failed pair is reset together.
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
			// First presence check: the reference-number key.
			if (json.has(((String) referenceKey[0]).intern())) {
				int _opCurrentIndex2 = opIndex + 89;
				opCounter = _opCurrentIndex2 % 128;
				int _opremainder2 = _opCurrentIndex2 % 2;
				long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
				Object[] originalSaleKey = new Object[1];
				decodeString(879 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
						11 - View.combineMeasuredStates(0, 0),
						(char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1), originalSaleKey);
				// Second presence check: the original-sale-id key; both must exist for the pair to
				// be read.
				if (json.has(((String) originalSaleKey[0]).intern())) {
					int _opCurrentIndex3 = opIndex + 45;
					opCounter = _opCurrentIndex3 % 128;
					int _opremainder3 = _opCurrentIndex3 % 2;
					try {
						Object[] referenceNumberKey = new Object[1];
						decodeString(403 - KeyEvent.keyCodeFromString(""), TextUtils.getTrimmedLength("") + 15,
								(char) (44625 - MotionEvent.axisFromString("")), referenceNumberKey);
						// getString turns a numeric reference into text.
						op.setReferenceNumber(json.getString(((String) referenceNumberKey[0]).intern()));

						Object[] logTag = new Object[1];
						decodeString(Drawable.resolveOpacity(0, 0) + 403, (android.os.Process.myPid() >> 22) + 15,
								(char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 44626), logTag);
						String tag = ((String) logTag[0]).intern();
						Object[] logMessage = new Object[1];
						decodeString(TextUtils.indexOf("", "") + 1183, 1 - TextUtils.lastIndexOf("", '0', 0),
								(char) (ImageFormat.getBitsPerPixel(0) + 7197), logMessage);
						// An error-level log follows each successful read; logging does not change
						// the fields.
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
						// Reached when either read in the pair throws JSONException; both fields
						// are reset, even if the first read had already succeeded.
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

			// The remaining six reads are required. A missing key escapes as JSONException through
			// rethrow, leaving the passed-in operation partly filled, because its setters have
			// already run.
			long groupPosition1 = ExpandableListView.getPackedPositionForGroup(0);
			float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			Object[] idKey = new Object[1];
			decodeString(groupPosition1 < 0L ? -1 : groupPosition1 == 0L ? 0 : 1, View.getDefaultSize(0, 0) + 2,
					(char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), idKey);
			// getInt truncates fractions and accepts numeric text.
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
			// Payment method is always set to "" for these special operations, whatever the record
			// holds.
			op.setPaymentMethod("");
			// The same instance the caller passed in, now filled.
			return op;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}


	/**
	 * Reads each array element into a Discount of name, type and multiplier, then orders
	 * CUSTOM_AMOUNT entries after all others. A failure on any element stops the loop, keeps the
	 * discounts parsed so far, and is reported through a reflective Throwable call.
	 */
	private static ArrayList<Discount> parseDiscounts(JSONArray array) {
		try {
			// The list is created before the loop so that a failure part-way still leaves a list
			// to sort and return.
			ArrayList<Discount> discounts = new ArrayList<Discount>();
			try {
				// Elements must be objects; getJSONObject throws otherwise, stopping the loop.
				for (int i = 0; i < array.length(); i++) {
					JSONObject json = array.getJSONObject(i);
					Object[] nameKey = new Object[1];
					decodeString(View.combineMeasuredStates(0, 0) + 1052, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 12,
							(char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1), nameKey);
					// json.get(...).toString() accepts any value type; a JSON null becomes the
					// text "null", which is stored as the name.
					String s = json.get(((String) nameKey[0]).intern()).toString();

					long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
					Object[] amountKey = new Object[1];
					decodeString(175 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1), View.MeasureSpec.getMode(0) + 14,
							(char) Color.alpha(0), amountKey);
					// Both numbers go through toString and Double.parseDouble, so numeric text is
					// accepted; a JSON null gives "null", and parseDouble then throws
					// NumberFormatException, which stops the loop like any other exception.
					double multi = Double.parseDouble(json.get(((String) amountKey[0]).intern()).toString());

					Object[] percentageKey = new Object[1];
					decodeString(TextUtils.indexOf("", "", 0, 0) + 1064, (android.os.Process.myPid() >> 22) + 18,
							(char) (ViewConfiguration.getScrollBarSize() >> 8), percentageKey);
					double percentage = Double.parseDouble(json.get(((String) percentageKey[0]).intern()).toString());

					// For example, amount 0 with percentage 15 gives PERCENTAGE with multiplier
					// 0.15, while amount 25 gives CUSTOM_AMOUNT with multiplier 25 and the
					// percentage is ignored.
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
							multi = percentage / 100.0;
						}
					}
					// The constructor takes type, multiplier and name in that order.
					discounts.add(new Discount(type, multi, s));
				}
			} catch (Exception e) {
				// Calls a Throwable method, looked up by its decoded name, on the parse error
				try {
					Object[] methodName = new Object[1];
					decodeFieldName(15 - View.combineMeasuredStates(0, 0), ViewConfiguration.getScrollBarFadeDuration() >> 16,
							(char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 56702), methodName);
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

			// A list of zero or one discount is already ordered, so sorting is skipped.
			if (discounts.size() > 1) {
				Collections.sort(discounts, new Comparator() {
					@Override
					public int compare(Object o1, Object o2) {
						Discount object1 = (Discount) o1;
						Discount object2 = (Discount) o2;
						// Equal types compare as 0, and Collections.sort is stable, so entries of
						// one type keep their array order; for example custom, percentage, custom
						// becomes percentage, custom, custom.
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
				int _opremainder3 = _opCurrentIndex3 % 2;
			}
			// May be empty, but not null, when the array is empty or the first element fails.
			return discounts;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}



	// Counters stepped as the method runs; they do not affect the result.
	private static int controlFlowCounter;

	private static int controlFlowState;


	/**
	 * Builds one JSON object per operation, in the map's iteration order, and returns them as a
	 * JSON array string. An empty map gives "[]". A null map fails before the loop, and the error
	 * reaches the outer catch.
	 */
	// Turns the fields of each history operation, with its products, refunds and annulation,
	// into a JSON array string.
	public static String getStringJSONFrom(
			LinkedHashMap<String, HistoryOperation> operationList) {
		// Writes each operation's fields under names decoded with decodeFieldName. Several
		// arguments equal those used by getOperationFrom; for example the hash key here evaluates
		// to start 382, count 4 and key 29309, the same as the hash read there, so written fields
		// can be read back under the same names. Products, refunds and annulation are nested as
		// JSON values.
		try {
			int unused = 2 % 2;
			// Operations are added only once fully built, so the array never holds a partial
			// object.
			JSONArray operations = new JSONArray();

			int step = controlFlowCounter + 53;
			controlFlowState = step % 128;
			if (step % 2 == 0) {
				int unusedBranch = 5 % 3;
			}

			// Iteration follows the map's insertion order, which obtainOperationsFrom sets from
			// the array order.
			for (HistoryOperation operation : operationList.values()) {
				// A fresh object per operation, so a failure on one cannot leak fields into the
				// next.
				JSONObject operationObj = new JSONObject();
				try {
					Object[] key = new Object[1];
					decodeFieldName(48 - AndroidCharacter.getMirror('0'), android.os.Process.getGidForName("") + 3,
							(char) (ViewConfiguration.getDoubleTapTimeout() >> 16), key);
					// JSONObject.put with a null value removes the key, so a null hash, terminal
					// id or other text field is simply absent from the output rather than written
					// as null.
					operationObj.put(((String) key[0]).intern(), operation.getId());

					key = new Object[1];
					// Long.compare of the positive CPU time with 0 gives 1, so the count here is 1
					// + 3 = 4.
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
					// put with a double rejects NaN and infinities with JSONException, which sends
					// the whole operation to the catch below, and it is left out of the array.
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

					// The user id is written only when not null, since getOperationFrom may leave
					// it unset.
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

					// The tax refund is written only when the flag set by getFeedbackOperationFrom
					// is on.
					if (operation.isHasTaxRefundAmount()) {
						int taxStep = controlFlowState + 27;
						controlFlowCounter = taxStep % 128;
						int unusedParity = taxStep % 2;
						key = new Object[1];
						decodeFieldName(74 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
								Long.compare(SystemClock.elapsedRealtime(), 0L) + 14,
								(char) (TextUtils.indexOf("", '0', 0) + 21986), key);
						operationObj.put(((String) key[0]).intern(), operation.getTaxRefundAmount());
					}

					// Products pass through HistoryProductHelper as text and are parsed back into
					// a JSONArray, so they nest as a JSON array rather than as an escaped string.
					String productStringList = HistoryProductHelper.getStringFrom(operation.getHistorySaleProducts());
					JSONArray products = new JSONArray(productStringList);
					key = new Object[1];
					decodeFieldName((ViewConfiguration.getJumpTapTimeout() >> 16) + 774, View.MeasureSpec.getSize(0) + 12,
							(char) (Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L) + 58681), key);
					operationObj.put(((String) key[0]).intern(), products);

					// Refunds recurse into this method. A null refund map makes the nested call
					// throw, and the parent operation is then left out like any other failure.
					String refundStringJSON = getStringJSONFrom(operation.getRefunds());
					JSONArray refunds = new JSONArray(refundStringJSON);
					key = new Object[1];
					decodeFieldName((ViewConfiguration.getTapTimeout() >> 16) + 316, KeyEvent.keyCodeFromString("") + 7,
							(char) (2086 - TextUtils.indexOf("", "", 0, 0)), key);
					operationObj.put(((String) key[0]).intern(), refunds);

					// AnnulationHelper must return JSON object text; anything else makes the
					// JSONObject constructor throw and drops the operation.
					String annulationStringJSON = AnnulationHelper.getStringJSONFrom(operation.getAnnulation());
					JSONObject annulation = new JSONObject(annulationStringJSON);
					key = new Object[1];
					decodeFieldName((ViewConfiguration.getKeyRepeatDelay() >> 16) + 786, 10 - TextUtils.getTrimmedLength(""),
							(char) (Color.argb(0, 0, 0, 0) + 64926), key);
					operationObj.put(((String) key[0]).intern(), annulation);

					// Appended only after every field was put.
					operations.put(operationObj);
				} catch (Exception e) {
					// The operation is skipped; the error is reported through a Throwable method looked up by name.
					try {
						Object[] methodName = new Object[1];
						decodeLookupStringAlt((KeyEvent.getMaxKeyCode() >> 16) + 15, Color.argb(0, 0, 0, 0),
								(char) (ImageFormat.getBitsPerPixel(0) + 56703), methodName);
						Throwable.class.getMethod((String) methodName[0], null).invoke(e, null);
					} catch (Throwable reflectionError) {
						Throwable cause = reflectionError.getCause();
						if (cause != null) {
							throw cause;
						}
						throw reflectionError;
					}
				}
			}

			return operations.toString();
		} catch (Throwable undeclared) {
			// rethrow rethrows any Throwable, checked ones included, without declaring it.
			// Writing "throw" in front satisfies the compiler that the method does not fall
			// through without returning.
			throw rethrow(undeclared);
		}
	}


        // Rolling counters that select between equivalent code paths
        private static int stateCounter;

        private static int stateSeed;


        /**
         * Reads the feedback shape of an operation into a new HistoryOperation, with payment
         * details in a nested payment-information object. It has no special kinds, never returns
         * null, and lets required-key JSONExceptions leave straight to the caller, since nothing
         * here catches them. Defaults differ from getOperationFrom: installments fall back to 1,
         * client and operation ids to 0.
         */
        public static HistoryOperation getFeedbackOperationFrom(JSONObject operation) throws JSONException {
                int initialParity = 2 % 2;
                // A fresh instance per call; nothing is shared with other parses apart from the
                // static counters.
                HistoryOperation op = new HistoryOperation();

                // Every JSON key is decoded into the first slot of its holder array
                int idCheckOffset = View.resolveSizeAndState(0, 0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                int idCheckLength = 2 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                char idCheckKey = (char) Gravity.getAbsoluteGravity(0, 0);
                Object[] idCheckHolder = new Object[1];
                decodeFieldName(idCheckOffset, idCheckLength, idCheckKey, idCheckHolder);
                // The first id key, when present, sets the id.
                if (operation.has(((String) idCheckHolder[0]).intern())) {
                        int idCounter = stateSeed + 59;
                        stateCounter = idCounter % 128;
                        int idParity = idCounter % 2;
                        int idOffset = TextUtils.lastIndexOf("", '0') + 1;
                        int idLength = 2 - TextUtils.getCapsMode("", 0, 0);
                        char idKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        Object[] idHolder = new Object[1];
                        decodeFieldName(idOffset, idLength, idKey, idHolder);
                        op.setId(operation.getInt(((String) idHolder[0]).intern()));
                        op.setInverse(false);
                }
                float maxVolume = AudioTrack.getMaxVolume();
                int inverseCheckOffset = 3 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                int inverseCheckLength = 8 - (ViewConfiguration.getScrollBarSize() >> 8);
                char inverseCheckKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 31722);
                Object[] inverseCheckHolder = new Object[1];
                decodeFieldName(inverseCheckOffset, inverseCheckLength, inverseCheckKey, inverseCheckHolder);
                // When the second id key is present, its id replaces any id read above.
                if (operation.has(((String) inverseCheckHolder[0]).intern())) {
                        int inverseCounter = stateSeed + 5;
                        stateCounter = inverseCounter % 128;
                        if (inverseCounter % 2 != 0) {
                                int inverseOffset = 4 % TextUtils.indexOf("", '@', 0, 0);
                                int inverseLength = 41 << MotionEvent.axisFromString("");
                                char inverseKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() << 5) + 7026);
                                Object[] inverseHolder = new Object[1];
                                decodeFieldName(inverseOffset, inverseLength, inverseKey, inverseHolder);
                                op.setId(operation.getInt(((String) inverseHolder[0]).intern()));
                                op.setInverse(false);
                        } else {
                                int inverseOffset = TextUtils.indexOf("", '0', 0, 0) + 3;
                                int inverseLength = MotionEvent.axisFromString("") + 9;
                                char inverseKey = (char) (31721 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                Object[] inverseHolder = new Object[1];
                                decodeFieldName(inverseOffset, inverseLength, inverseKey, inverseHolder);
                                op.setId(operation.getInt(((String) inverseHolder[0]).intern()));
                                op.setInverse(true);
                        }
                }

                //Reading hash
                int hashOffset = Color.alpha(0) + 10;
                int hashLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13;
                char hashKey = (char) View.getDefaultSize(0, 0);
                Object[] hashHolder = new Object[1];
                decodeFieldName(hashOffset, hashLength, hashKey, hashHolder);
                // Hash is required here; getString turns a numeric hash into text.
                op.setHash(operation.getString(((String) hashHolder[0]).intern()));

                //Reading invoice number
                int invoiceOffset = TextUtils.indexOf("", '0', 0, 0) + 24;
                int invoiceLength = 13 - TextUtils.getOffsetBefore("", 0);
                char invoiceKey = (char) TextUtils.getTrimmedLength("");
                Object[] invoiceHolder = new Object[1];
                decodeFieldName(invoiceOffset, invoiceLength, invoiceKey, invoiceHolder);
                // Stored only when non-empty; a key holding JSON null gives "null", which is
                // stored.
                String invoice = operation.optString(((String) invoiceHolder[0]).intern(), "");
                if (invoice.length() > 0) {
                        op.setInvoiceNumber(invoice);
                }

                //Reading ticket number
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int ticketCheckOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 35;
                int ticketCheckLength = 11 - TextUtils.indexOf("", '0', 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char ticketCheckKey = (char) (21053 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                Object[] ticketCheckHolder = new Object[1];
                decodeFieldName(ticketCheckOffset, ticketCheckLength, ticketCheckKey, ticketCheckHolder);
                // The ticket number is read only when its key holds a non-null value; text is
                // tried first and an integer second, and if both fail the error is dropped.
                ticket: {
                        if (operation.has(((String) ticketCheckHolder[0]).intern())) {
                                int ticketCounter = stateSeed + 113;
                                stateCounter = ticketCounter % 128;
                                if (ticketCounter % 2 != 0) {
                                        int nullCheckOffset = 89 / Gravity.getAbsoluteGravity(0, 1);
                                        int nullCheckLength = ViewConfiguration.getJumpTapTimeout() + 145;
                                        char nullCheckKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 105) + 23911);
                                        Object[] nullCheckHolder = new Object[1];
                                        decodeFieldName(nullCheckOffset, nullCheckLength, nullCheckKey, nullCheckHolder);
                                        if (operation.isNull(((String) nullCheckHolder[0]).intern())) {
                                                break ticket;
                                        }
                                } else {
                                        int nullCheckOffset = Gravity.getAbsoluteGravity(0, 0) + 36;
                                        int nullCheckLength = 12 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                        char nullCheckKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 21052);
                                        Object[] nullCheckHolder = new Object[1];
                                        decodeFieldName(nullCheckOffset, nullCheckLength, nullCheckKey, nullCheckHolder);
                                        if (operation.isNull(((String) nullCheckHolder[0]).intern())) {
                                                break ticket;
                                        }
                                }
                                try {
                                        int ticketOffset = 36 - ExpandableListView.getPackedPositionGroup(0L);
                                        float ticketVolume = AudioTrack.getMaxVolume();
                                        int ticketLength = 13 - (ticketVolume > 0.0F ? 1 : ticketVolume == 0.0F ? 0 : -1);
                                        float ticketFriction = ViewConfiguration.getScrollFriction();
                                        char ticketKey = (char) ((ticketFriction > 0.0F ? 1 : ticketFriction == 0.0F ? 0 : -1) + 21051);
                                        Object[] ticketHolder = new Object[1];
                                        decodeFieldName(ticketOffset, ticketLength, ticketKey, ticketHolder);
                                        // getString turns a numeric ticket into text, so the
                                        // integer attempt runs only when this throws.
                                        String number = operation.getString(((String) ticketHolder[0]).intern());
                                        op.setTicketNumber(number);
                                } catch (Exception e) {
                                        try {
                                                int ticketIntOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 37;
                                                float ticketIntFloat = TypedValue.complexToFloat(0);
                                                int ticketIntLength = (ticketIntFloat > 0.0F ? 1 : ticketIntFloat == 0.0F ? 0 : -1) + 12;
                                                float ticketIntVolume = AudioTrack.getMinVolume();
                                                char ticketIntKey = (char) (21052 - (ticketIntVolume > 0.0F ? 1 : ticketIntVolume == 0.0F ? 0 : -1));
                                                Object[] ticketIntHolder = new Object[1];
                                                decodeFieldName(ticketIntOffset, ticketIntLength, ticketIntKey, ticketIntHolder);
                                                int t = operation.getInt(((String) ticketIntHolder[0]).intern());
                                                op.setTicketNumber(Integer.toString(t));
                                        } catch (Exception e2) {
                                        }
                                }
                        }
                }

                //Reading operation id
                try {
                        // Any failure reading the operation id sets 0.
                        int operationIdOffset = TextUtils.getTrimmedLength("") + 48;
                        long operationIdCpuTime = android.os.Process.getElapsedCpuTime();
                        int operationIdLength = 12 - (operationIdCpuTime < 0L ? -1 : operationIdCpuTime == 0L ? 0 : 1);
                        long operationIdRealtime = SystemClock.elapsedRealtime();
                        char operationIdKey = (char) ((operationIdRealtime < 0L ? -1 : operationIdRealtime == 0L ? 0 : 1) + 30806);
                        Object[] operationIdHolder = new Object[1];
                        decodeFieldName(operationIdOffset, operationIdLength, operationIdKey, operationIdHolder);
                        op.setOperationId(operation.getInt(((String) operationIdHolder[0]).intern()));
                } catch (Exception e) {
                        op.setOperationId(0);
                }

                //Reading refund taxes
                ivaRefund: {
                        // A missing or non-numeric IVA refund skips the setter; unlike
                        // getOperationFrom, zero and negative amounts are stored as they are.
                        try {
                                int ivaRefundOffset = 59 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                float ivaRefundPointLength = PointF.length(0.0F, 0.0F);
                                int ivaRefundLength = 15 - (ivaRefundPointLength > 0.0F ? 1 : ivaRefundPointLength == 0.0F ? 0 : -1);
                                char ivaRefundKey = (char) (53558 - (android.os.Process.myTid() >> 22));
                                Object[] ivaRefundHolder = new Object[1];
                                decodeFieldName(ivaRefundOffset, ivaRefundLength, ivaRefundKey, ivaRefundHolder);
                                op.setIvaRefundAmount(operation.getDouble(((String) ivaRefundHolder[0]).intern()));
                        } catch (Exception e) {
                                break ivaRefund;
                        }
                        int ivaRefundCounter = stateSeed + 85;
                        stateCounter = ivaRefundCounter % 128;
                        int ivaRefundParity = ivaRefundCounter % 2;
                }

                int taxRefundCheckOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 74;
                int taxRefundCheckLength = 15 - View.combineMeasuredStates(0, 0);
                char taxRefundCheckKey = (char) (21985 - KeyEvent.normalizeMetaState(0));
                Object[] taxRefundCheckHolder = new Object[1];
                decodeFieldName(taxRefundCheckOffset, taxRefundCheckLength, taxRefundCheckKey, taxRefundCheckHolder);
                // The flag is set before the amount is read, so a non-numeric value throws after
                // the flag is already true, and that JSONException leaves the method.
                if (operation.has(((String) taxRefundCheckHolder[0]).intern())) {
                        op.setHasTaxRefundAmount(true);
                        float taxRefundFloat = TypedValue.complexToFloat(0);
                        int taxRefundOffset = 74 - (taxRefundFloat > 0.0F ? 1 : taxRefundFloat == 0.0F ? 0 : -1);
                        int taxRefundLength = (android.os.Process.myTid() >> 22) + 15;
                        char taxRefundKey = (char) (21985 - ExpandableListView.getPackedPositionType(0L));
                        Object[] taxRefundHolder = new Object[1];
                        decodeFieldName(taxRefundOffset, taxRefundLength, taxRefundKey, taxRefundHolder);
                        op.setTaxRefundAmount(operation.getDouble(((String) taxRefundHolder[0]).intern()));
                }

                int adjustTipCheckOffset = 89 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int adjustTipCheckLength = 19 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                char adjustTipCheckKey = (char) View.getDefaultSize(0, 0);
                Object[] adjustTipCheckHolder = new Object[1];
                decodeFieldName(adjustTipCheckOffset, adjustTipCheckLength, adjustTipCheckKey, adjustTipCheckHolder);
                // The adjust-tip flag needs its key present and non-null.
                if (operation.has(((String) adjustTipCheckHolder[0]).intern())) {
                        long adjustTipTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int adjustTipNullOffset = (adjustTipTimeout < 0L ? -1 : adjustTipTimeout == 0L ? 0 : 1) + 88;
                        int adjustTipNullLength = View.resolveSizeAndState(0, 0, 0) + 18;
                        char adjustTipNullKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        Object[] adjustTipNullHolder = new Object[1];
                        decodeFieldName(adjustTipNullOffset, adjustTipNullLength, adjustTipNullKey, adjustTipNullHolder);
                        if (!operation.isNull(((String) adjustTipNullHolder[0]).intern())) {
                                int adjustTipCounter = stateSeed + 17;
                                stateCounter = adjustTipCounter % 128;
                                int adjustTipParity = adjustTipCounter % 2;
                                int adjustTipOffset = 88 - TextUtils.indexOf("", '0', 0);
                                int adjustTipLength = View.resolveSize(0, 0) + 18;
                                float adjustTipVolume = AudioTrack.getMinVolume();
                                char adjustTipKey = (char) (adjustTipVolume > 0.0F ? 1 : adjustTipVolume == 0.0F ? 0 : -1);
                                Object[] adjustTipHolder = new Object[1];
                                decodeFieldName(adjustTipOffset, adjustTipLength, adjustTipKey, adjustTipHolder);
                                op.setAdjustTipAvailable(operation.getBoolean(((String) adjustTipHolder[0]).intern()));
                        }
                }

                // Any failure reading the client id falls back to 0.
                try {
                        int clientIdOffset = 106 - android.os.Process.getGidForName("");
                        int clientIdLength = Color.alpha(0) + 7;
                        char clientIdKey = (char) TextUtils.indexOf("", "", 0);
                        Object[] clientIdHolder = new Object[1];
                        decodeFieldName(clientIdOffset, clientIdLength, clientIdKey, clientIdHolder);
                        int cid = operation.getInt(((String) clientIdHolder[0]).intern());
                        op.setClientId(cid);
                } catch (Exception e2) {
                        op.setClientId(0);
                }

                //Reading if tip
                int tipOffset = Color.red(0) + 114;
                int tipLength = View.resolveSize(0, 0) + 9;
                char tipKey = (char) View.MeasureSpec.getMode(0);
                Object[] tipHolder = new Object[1];
                decodeFieldName(tipOffset, tipLength, tipKey, tipHolder);
                // The tip amount is required here and is read only to set the has-tip flag; the
                // same amount is read again below for setTipAmount.
                Double hasTip = operation.getDouble(((String) tipHolder[0]).intern());

                // For example, a tip of 0.0 leaves the has-tip flag at the operation's default,
                // while 2.5 sets it true.
                if (hasTip > 0) {
                        int tipCounter = stateCounter + 119;
                        stateSeed = tipCounter % 128;
                        int tipParity = tipCounter % 2;
                        op.setHasTip(true);
                }

                //Reading if cashback
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int cashbackCheckOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 122;
                long cashbackCheckTimeout = ViewConfiguration.getZoomControlsTimeout();
                int cashbackCheckLength = (cashbackCheckTimeout < 0L ? -1 : cashbackCheckTimeout == 0L ? 0 : 1) + 13;
                char cashbackCheckKey = (char) (Color.rgb(0, 0, 0) + 16789254);
                Object[] cashbackCheckHolder = new Object[1];
                decodeFieldName(cashbackCheckOffset, cashbackCheckLength, cashbackCheckKey, cashbackCheckHolder);
                // Cashback is optional; when its key exists its value is required to be numeric.
                if (operation.has(((String) cashbackCheckHolder[0]).intern())) {
                        int cashbackCounter = stateSeed + 31;
                        stateCounter = cashbackCounter % 128;
                        int cashbackParity = cashbackCounter % 2;
                        long cashbackNanos = SystemClock.elapsedRealtimeNanos();
                        int cashbackValueOffset = 124 - (cashbackNanos < 0L ? -1 : cashbackNanos == 0L ? 0 : 1);
                        int cashbackValueLength = 62 - AndroidCharacter.getMirror('0');
                        char cashbackValueKey = (char) (12038 - ExpandableListView.getPackedPositionGroup(0L));
                        Object[] cashbackValueHolder = new Object[1];
                        decodeFieldName(cashbackValueOffset, cashbackValueLength, cashbackValueKey, cashbackValueHolder);
                        Double cashback = operation.getDouble(((String) cashbackValueHolder[0]).intern());
                        // Only a positive cashback sets the flag and the amount; zero or negative
                        // values leave both as they were.
                        if (cashback > 0) {
                                op.setHasCashback(true);
                                long cashbackTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int cashbackOffset = 124 - (cashbackTimeout < 0L ? -1 : cashbackTimeout == 0L ? 0 : 1);
                                int cashbackLength = (ViewConfiguration.getEdgeSlop() >> 16) + 14;
                                char cashbackKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 12038);
                                Object[] cashbackHolder = new Object[1];
                                decodeFieldName(cashbackOffset, cashbackLength, cashbackKey, cashbackHolder);
                                op.setCashbackAmount(operation.getDouble(((String) cashbackHolder[0]).intern()));
                        }
                }

                long uptimeMillis = SystemClock.uptimeMillis();
                int emailOffset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 136;
                int emailLength = 5 - (ViewConfiguration.getTapTimeout() >> 16);
                char emailKey = (char) (TextUtils.indexOf("", "", 0) + 48171);
                Object[] emailHolder = new Object[1];
                decodeFieldName(emailOffset, emailLength, emailKey, emailHolder);
                // Email, canceled flag, total and cash total are required.
                op.setEmail(operation.getString(((String) emailHolder[0]).intern()));

                int canceledOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 142;
                int canceledLength = TextUtils.indexOf("", "", 0, 0) + 8;
                char canceledKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] canceledHolder = new Object[1];
                decodeFieldName(canceledOffset, canceledLength, canceledKey, canceledHolder);
                op.setCanceled(operation.getBoolean(((String) canceledHolder[0]).intern()));
                int totalOffset = android.os.Process.getGidForName("") + 151;
                int totalLength = Color.rgb(0, 0, 0) + 16777227;
                char totalKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                Object[] totalHolder = new Object[1];
                decodeFieldName(totalOffset, totalLength, totalKey, totalHolder);
                op.setTotal(operation.getDouble(((String) totalHolder[0]).intern()));
                int totalCashOffset = View.MeasureSpec.getMode(0) + 150;
                int totalCashLength = 11 - Drawable.resolveOpacity(0, 0);
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char totalCashKey = (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                Object[] totalCashHolder = new Object[1];
                decodeFieldName(totalCashOffset, totalCashLength, totalCashKey, totalCashHolder);
                // A missing cash total throws JSONException out of the method.
                op.setTotalCash(operation.getDouble(((String) totalCashHolder[0]).intern()));

                int subtotalCheckOffset = 161 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int subtotalCheckLength = 14 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                char subtotalCheckKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 14622);
                Object[] subtotalCheckHolder = new Object[1];
                decodeFieldName(subtotalCheckOffset, subtotalCheckLength, subtotalCheckKey, subtotalCheckHolder);
                // Subtotal is set only when its key exists.
                if (operation.has(((String) subtotalCheckHolder[0]).intern())) {
                        int subtotalOffset = 161 - (KeyEvent.getMaxKeyCode() >> 16);
                        int subtotalLength = 14 - (ViewConfiguration.getTouchSlop() >> 8);
                        char subtotalKey = (char) (View.resolveSize(0, 0) + 14622);
                        Object[] subtotalHolder = new Object[1];
                        decodeFieldName(subtotalOffset, subtotalLength, subtotalKey, subtotalHolder);
                        op.setSubtotalAmount(operation.getDouble(((String) subtotalHolder[0]).intern()));
                }
                int tipAmountOffset = 114 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int tipAmountLength = TextUtils.getTrimmedLength("") + 9;
                char tipAmountKey = (char) TextUtils.getOffsetAfter("", 0);
                Object[] tipAmountHolder = new Object[1];
                decodeFieldName(tipAmountOffset, tipAmountLength, tipAmountKey, tipAmountHolder);
                op.setTipAmount(operation.getDouble(((String) tipAmountHolder[0]).intern()));
                int discountOffset = ExpandableListView.getPackedPositionType(0L) + 175;
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int discountLength = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 14;
                char discountKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object[] discountHolder = new Object[1];
                decodeFieldName(discountOffset, discountLength, discountKey, discountHolder);
                op.setDiscountAmount(operation.getDouble(((String) discountHolder[0]).intern()));
                int taxOffset = 189 - KeyEvent.normalizeMetaState(0);
                int taxLength = Color.argb(0, 0, 0, 0) + 9;
                char taxKey = (char) (48679 - Drawable.resolveOpacity(0, 0));
                Object[] taxHolder = new Object[1];
                decodeFieldName(taxOffset, taxLength, taxKey, taxHolder);
                op.setTaxAmount(operation.getDouble(((String) taxHolder[0]).intern()));
                float userIdFriction = ViewConfiguration.getScrollFriction();
                int userIdOffset = (userIdFriction > 0.0F ? 1 : userIdFriction == 0.0F ? 0 : -1) + 197;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int userIdLength = 7 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                char userIdKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 48052);
                Object[] userIdHolder = new Object[1];
                decodeFieldName(userIdOffset, userIdLength, userIdKey, userIdHolder);
                // User id is required here, unlike in getOperationFrom.
                op.setUserId(operation.getInt(((String) userIdHolder[0]).intern()));
                int userNameOffset = TextUtils.indexOf("", '0', 0) + 205;
                long userNameUptime = SystemClock.uptimeMillis();
                int userNameLength = 9 - (userNameUptime < 0L ? -1 : userNameUptime == 0L ? 0 : 1);
                long userNameRealtime = SystemClock.elapsedRealtime();
                char userNameKey = (char) (1 - (userNameRealtime < 0L ? -1 : userNameRealtime == 0L ? 0 : 1));
                Object[] userNameHolder = new Object[1];
                decodeFieldName(userNameOffset, userNameLength, userNameKey, userNameHolder);
                op.setUserName(operation.getString(((String) userNameHolder[0]).intern()));

                // Two date-time keys are tried in order and each failure is ignored. When both
                // exist the second wins because it is written last; when neither exists the date
                // time keeps its default.
                try {
                        int dateTimeOffset = Color.green(0) + 212;
                        int dateTimeLength = TextUtils.indexOf("", '0', 0, 0) + 8;
                        long dateTimeTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char dateTimeKey = (char) ((dateTimeTimeout < 0L ? -1 : dateTimeTimeout == 0L ? 0 : 1) - 1);
                        Object[] dateTimeHolder = new Object[1];
                        decodeFieldName(dateTimeOffset, dateTimeLength, dateTimeKey, dateTimeHolder);
                        op.setDateTime(operation.getString(((String) dateTimeHolder[0]).intern()));
                } catch (Exception e2) {
                }
                // The arguments here equal those of the created-at key in getOperationFrom.
                try {
                        int alternateDateTimeOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 219;
                        int alternateDateTimeLength = 9 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        char alternateDateTimeKey = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                        Object[] alternateDateTimeHolder = new Object[1];
                        decodeFieldName(alternateDateTimeOffset, alternateDateTimeLength, alternateDateTimeKey, alternateDateTimeHolder);
                        op.setDateTime(operation.getString(((String) alternateDateTimeHolder[0]).intern()));
                } catch (Exception e2) {
                }

                int hasRefundOffset = Color.green(0) + 228;
                float hasRefundPointLength = PointF.length(0.0F, 0.0F);
                int hasRefundLength = 9 - (hasRefundPointLength > 0.0F ? 1 : hasRefundPointLength == 0.0F ? 0 : -1);
                char hasRefundKey = (char) KeyEvent.keyCodeFromString("");
                Object[] hasRefundHolder = new Object[1];
                decodeFieldName(hasRefundOffset, hasRefundLength, hasRefundKey, hasRefundHolder);
                // The Boolean is unboxed by the setter; getBoolean never returns null, so this
                // cannot fail on unboxing.
                Boolean hasRefund = operation.getBoolean(((String) hasRefundHolder[0]).intern());
                op.setHasRefund(hasRefund);

                int closeOffset = 237 - ExpandableListView.getPackedPositionType(0L);
                int closeLength = 6 - android.os.Process.getGidForName("");
                char closeKey = (char) (TextUtils.lastIndexOf("", '0') + 1);
                Object[] closeHolder = new Object[1];
                decodeFieldName(closeOffset, closeLength, closeKey, closeHolder);
                op.setClose(operation.getBoolean(((String) closeHolder[0]).intern()));

                int timezoneOffset = 243 - TextUtils.indexOf("", '0', 0, 0);
                int timezoneLength = android.os.Process.getGidForName("") + 14;
                char timezoneKey = (char) View.MeasureSpec.getMode(0);
                Object[] timezoneHolder = new Object[1];
                decodeFieldName(timezoneOffset, timezoneLength, timezoneKey, timezoneHolder);
                op.setLocalTimezone(operation.getString(((String) timezoneHolder[0]).intern()));

                int canRefundOffset = 305 - AndroidCharacter.getMirror('0');
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int canRefundLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 9;
                char canRefundKey = (char) (25200 - (ViewConfiguration.getTapTimeout() >> 16));
                Object[] canRefundHolder = new Object[1];
                decodeFieldName(canRefundOffset, canRefundLength, canRefundKey, canRefundHolder);
                Boolean canRefund = operation.getBoolean(((String) canRefundHolder[0]).intern());
                op.setCanRefund(canRefund);

                int canAnnulateOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 266;
                int canAnnulateLength = KeyEvent.getDeadChar(0, 0) + 11;
                char canAnnulateKey = (char) (62796 - ExpandableListView.getPackedPositionGroup(0L));
                Object[] canAnnulateHolder = new Object[1];
                decodeFieldName(canAnnulateOffset, canAnnulateLength, canAnnulateKey, canAnnulateHolder);
                Boolean canAnnulate = operation.getBoolean(((String) canAnnulateHolder[0]).intern());
                op.setCanAnnulate(canAnnulate);


                double latitudeDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int latitudeOffset = 277 - (latitudeDegrees > 0.0 ? 1 : latitudeDegrees == 0.0 ? 0 : -1);
                int latitudeLength = 8 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                char latitudeKey = (char) KeyEvent.keyCodeFromString("");
                Object[] latitudeHolder = new Object[1];
                decodeFieldName(latitudeOffset, latitudeLength, latitudeKey, latitudeHolder);
                op.setLatitude(operation.getString(((String) latitudeHolder[0]).intern()));
                int longitudeOffset = 285 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                int longitudeLength = 9 - KeyEvent.getDeadChar(0, 0);
                char longitudeKey = (char) View.resolveSizeAndState(0, 0, 0);
                Object[] longitudeHolder = new Object[1];
                decodeFieldName(longitudeOffset, longitudeLength, longitudeKey, longitudeHolder);
                op.setLongitude(operation.getString(((String) longitudeHolder[0]).intern()));

                int clientNameOffset = Color.rgb(0, 0, 0) + 16777510;
                int clientNameLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 9;
                char clientNameKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] clientNameHolder = new Object[1];
                decodeFieldName(clientNameOffset, clientNameLength, clientNameKey, clientNameHolder);
                op.setClientName(operation.getString(((String) clientNameHolder[0]).intern()));
                int currencyCodeOffset = 303 - Color.blue(0);
                int currencyCodeLength = TextUtils.indexOf("", "", 0, 0) + 8;
                char currencyCodeKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 62949);
                Object[] currencyCodeHolder = new Object[1];
                decodeFieldName(currencyCodeOffset, currencyCodeLength, currencyCodeKey, currencyCodeHolder);
                op.setCurrencyCode(operation.getString(((String) currencyCodeHolder[0]).intern()));

                float productsFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int productsOffset = (productsFraction > 0.0F ? 1 : productsFraction == 0.0F ? 0 : -1) + 311;
                int productsLength = 4 - TextUtils.lastIndexOf("", '0');
                char productsKey = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                Object[] productsHolder = new Object[1];
                decodeFieldName(productsOffset, productsLength, productsKey, productsHolder);
                // Products go through the feedback variant of HistoryProductHelper, which takes
                // the array as text.
                op.setHistorySaleProducts(HistoryProductHelper.obtainHistorySaleProductsFeedbackFrom(operation.getJSONArray(((String) productsHolder[0])
                                .intern()).toString()));

                int refundsOffset = 316 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int refundsLength = 7 - KeyEvent.normalizeMetaState(0);
                char refundsKey = (char) (2086 - ExpandableListView.getPackedPositionGroup(0L));
                Object[] refundsHolder = new Object[1];
                decodeFieldName(refundsOffset, refundsLength, refundsKey, refundsHolder);
                // Refunds are parsed with obtainOperationsFrom and so with getOperationFrom, not
                // with this method.
                op.setRefunds(obtainOperationsFrom(operation.getJSONArray(((String) refundsHolder[0]).intern()).toString()));


                int paymentInformationOffset = View.resolveSizeAndState(0, 0, 0) + 323;
                int paymentInformationLength = 6 - MotionEvent.axisFromString("");
                float paymentPointLength = PointF.length(0.0F, 0.0F);
                char paymentInformationKey = (char) (paymentPointLength > 0.0F ? 1 : paymentPointLength == 0.0F ? 0 : -1);
                Object[] paymentInformationHolder = new Object[1];
                decodeFieldName(paymentInformationOffset, paymentInformationLength, paymentInformationKey, paymentInformationHolder);
                // The payment-information object is required; the method text, PAN, card holder,
                // issuer and installments are read from it, not from the top level.
                JSONObject paymentInformation = operation.getJSONObject(((String) paymentInformationHolder[0]).intern());

                int paymentMethodOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 330;
                int paymentMethodLength = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                char paymentMethodKey = (char) (50644 - TextUtils.indexOf("", ""));
                Object[] paymentMethodHolder = new Object[1];
                decodeFieldName(paymentMethodOffset, paymentMethodLength, paymentMethodKey, paymentMethodHolder);
                // toUpperCase() uses the device's default locale, so the stored method text is
                // upper case in that locale.
                op.setPaymentMethod(paymentInformation.getString(((String) paymentMethodHolder[0]).intern()).toUpperCase());
                float panVolume = AudioTrack.getMaxVolume();
                int panCheckOffset = (panVolume > 0.0F ? 1 : panVolume == 0.0F ? 0 : -1) + 335;
                int panCheckLength = TextUtils.lastIndexOf("", '0', 0) + 11;
                char panCheckKey = (char) (KeyEvent.normalizeMetaState(0) + 10697);
                Object[] panCheckHolder = new Object[1];
                decodeFieldName(panCheckOffset, panCheckLength, panCheckKey, panCheckHolder);
                // PAN and card holder are optional inside the payment information.
                if (paymentInformation.has(((String) panCheckHolder[0]).intern())) {
                        long panPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int panOffset = 335 - (panPosition < 0L ? -1 : panPosition == 0L ? 0 : 1);
                        int panLength = 10 - Color.alpha(0);
                        char panKey = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 10697);
                        Object[] panHolder = new Object[1];
                        decodeFieldName(panOffset, panLength, panKey, panHolder);
                        op.setPan(paymentInformation.getString(((String) panHolder[0]).intern()));
                }
                int cardHolderCheckOffset = KeyEvent.keyCodeFromString("") + 346;
                int cardHolderCheckLength = ExpandableListView.getPackedPositionType(0L) + 14;
                float cardHolderVolume = AudioTrack.getMinVolume();
                char cardHolderCheckKey = (char) ((cardHolderVolume > 0.0F ? 1 : cardHolderVolume == 0.0F ? 0 : -1) + 31100);
                Object[] cardHolderCheckHolder = new Object[1];
                decodeFieldName(cardHolderCheckOffset, cardHolderCheckLength, cardHolderCheckKey, cardHolderCheckHolder);
                if (paymentInformation.has(((String) cardHolderCheckHolder[0]).intern())) {
                        int cardHolderOffset = 346 - (android.os.Process.myTid() >> 22);
                        int cardHolderLength = 14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        char cardHolderKey = (char) (31100 - Color.alpha(0));
                        Object[] cardHolderHolder = new Object[1];
                        decodeFieldName(cardHolderOffset, cardHolderLength, cardHolderKey, cardHolderHolder);
                        op.setCardHolderName(paymentInformation.getString(((String) cardHolderHolder[0]).intern()));
                }

                // The issuer is required for every payment method except the cash constant; the
                // comparison runs on the upper-cased text and is case-sensitive.
                if (!op.getPaymentMethod().equals(Constants.PAYMENT_METHOD_CASH)) {
                        int issuerOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 360;
                        int issuerLength = 10 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        char issuerKey = (char) (44020 - ExpandableListView.getPackedPositionChild(0L));
                        Object[] issuerHolder = new Object[1];
                        decodeFieldName(issuerOffset, issuerLength, issuerKey, issuerHolder);
                        op.setIssuerName(paymentInformation.getString(((String) issuerHolder[0]).intern()));
                }

                // Installments default to 1 here, where getOperationFrom uses 0.
                try {
                        int installmentsOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 370;
                        long installmentsPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        int installmentsLength = (installmentsPosition < 0L ? -1 : installmentsPosition == 0L ? 0 : 1) + 13;
                        char installmentsKey = (char) ((android.os.Process.myTid() >> 22) + 51541);
                        Object[] installmentsHolder = new Object[1];
                        decodeFieldName(installmentsOffset, installmentsLength, installmentsKey, installmentsHolder);
                        op.setInstallments(paymentInformation.getInt(((String) installmentsHolder[0]).intern()));
                } catch (Exception e) {
                        op.setInstallments(1);
                }

                // Returns the filled operation; no path in this method returns null.
                return op;
        }


	/**
	 * rowCounter and secondaryCounter are stepped by obtainRefundsOperationsFrom and
	 * getRefundOperationFrom, each new value taken from the other modulo 128.
	 */
	private static int     rowCounter;

	private static int     secondaryCounter;


	/**
	 * seedValue and keyChars are assigned by initAlgorithm.
	 */
	private static long                    seedValue;

	private static char[]                   keyChars;


	/**
	 * Parses refund JSON text into a map from id text to operation, using getRefundOperationFrom
	 * for each element. Null or empty text gives an empty map. A JSONException part-way is
	 * reported through a reflective Throwable call, and the map built so far is returned, so
	 * entries before the bad element are kept. A repeated id replaces the earlier value but keeps
	 * its first position.
	 */
	public static LinkedHashMap<String, HistoryOperation> obtainRefundsOperationsFrom(final String refundsJson)
	{
		try
		{
			int remainder = 2 % 2;
			final LinkedHashMap<String, HistoryOperation> refundsOperations = new LinkedHashMap<String, HistoryOperation>();

			// The length test keeps an empty string from reaching the JSONArray constructor.
			if (refundsJson != null && refundsJson.length() > 0)
			{
				// Initialised before the try so the variable is definitely assigned; malformed
				// text makes the next line throw into the same catch as a bad element.
				JSONArray refundsJsonArray = new JSONArray();
				try
				{
					// The parsed array replaces the empty placeholder.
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
							// Keyed by the id as decimal text, for example 12 as "12".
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
					// The method name for the report is decoded with decodeFieldName; if the
					// lookup or the call fails, its cause or the failure itself leaves through
					// rethrow.
					try
					{
						int methodOffset = TextUtils.indexOf("", "", 0, 0) + 15;
						int methodLength = Color.blue(0);
						char methodKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 56702);
						Object[] methodName = new Object[1];
						decodeFieldName(methodOffset, methodLength, methodKey, methodName);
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
			// Returned whether parsing finished or stopped at a failure.
			return refundsOperations;
		}
		catch (Throwable undeclared)
		{
			throw rethrow(undeclared);
		}
	}


	/**
	 * Reads a refund record's thirteen fields into a new HistoryOperation. Every field is
	 * required, so a missing key or a wrong type throws JSONException to the caller, which
	 * obtainRefundsOperationsFrom reports before stopping.
	 */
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
		// The id and the hash below pass the same arguments, start 2, count 8 and key 31721, so
		// both are read from one field.
		historyOperation.setId(jsonObject.getInt(((String) idName[0]).intern()));

		int hashOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 2;
		int hashLength = 8 - Color.blue(0);
		char hashKey = (char) (31721 - KeyEvent.keyCodeFromString(""));
		Object[] hashName = new Object[1];
		decodeFieldName(hashOffset, hashLength, hashKey, hashName);
		// The hash is stored as the decimal text of an integer, and getInt truncates fractions, so
		// 12.7 becomes "12"; a non-numeric value throws.
		historyOperation.setHash(Integer.toString(jsonObject.getInt(((String) hashName[0]).intern())));

		int dateTimeOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 212;
		long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
		int dateTimeLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 6;
		long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
		char dateTimeKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
		Object[] dateTimeName = new Object[1];
		decodeFieldName(dateTimeOffset, dateTimeLength, dateTimeKey, dateTimeName);
		// Date time, totals and timezone follow, all required.
		historyOperation.setDateTime(jsonObject.getString(((String) dateTimeName[0]).intern()));

		long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
		int totalOffset = (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) + 465;
		int totalLength = ExpandableListView.getPackedPositionGroup(0L) + 6;
		char totalKey = (char) View.resolveSize(0, 0);
		Object[] totalName = new Object[1];
		decodeFieldName(totalOffset, totalLength, totalKey, totalName);
		// getDouble accepts numbers and numeric text.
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
		// Canceled, latitude, longitude, close, PAN, card holder and user name complete the
		// record, all required.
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
			int quotient = closingCounter % 2;
		}
		// Returns the filled operation; the counter step before it does not change the result.
		return historyOperation;
	}


	/**
	 * Assigns a new char array to keyChars and a fixed value to seedValue.
	 */
	static void initAlgorithm()
	{
		keyChars = new char[]{};
		seedValue = -735337080755333651L;
	}


    /**
     * Set together with lookupChars by the no-argument createTranslationAppearAnimator.
     */
    private static long lookupSeed;

    private static char[] isValidPerfMetric;

    /**
     * Key bytes for decodeString; final, so every call reads the same array.
     */
    private static final byte[] emptyKey = {};


    /**
     * Copies 1242 chars from a char view of a byte buffer into a new array that becomes
     * lookupChars, and sets lookupSeed. The char view reads two bytes per char, big-endian by
     * default. Any failure leaves through rethrow.
     */
    static void createTranslationAppearAnimator() {
        try {
            // The array size and the count passed to get must agree, or get throws.
            char[] chars = new char[1242];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1242);
            lookupChars = chars;
            lookupSeed = -2675126465150004260L;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }


    /**
     * Routes through the dispatcher with key plus salt equal to 0, so it is parseOperation on the
     * given record and operation, returning that operation.
     */
    private static HistoryOperation isValidPerfMetric(JSONObject jSONObject, HistoryOperation original)
            throws JSONException {
        return (HistoryOperation) createTranslationAppearAnimator(new Object[]{jSONObject, original}, -2121130626,
                2121130626, (int) System.currentTimeMillis());
    }


    /**
     * Routes through the dispatcher with key plus salt equal to 1, so it is
     * findHistoryOperationType, whose Boolean is unboxed here.
     */
    private static boolean addByteArrays(JSONObject obj) {
        return (Boolean) createTranslationAppearAnimator(new Object[]{obj}, 1277847423, -1277847422,
                (int) System.currentTimeMillis());
    }


    // Builds a string from a running sum over the key bytes and stores it in result[0].
    private static void decodeString(int offset, int halfLength, int seed, Object[] result) {
        // Produces halfLength * 2 + 1 bytes. The first is 68 - seed; each following one adds the
        // next key byte, read from index offset * 2 + 4 onward, to the running value, and each is
        // stored in its low 8 bits; for example halfLength 3 gives 7 bytes.
        int klen = halfLength * 2;
        int k = 68 - seed;
        byte[] key = emptyKey;
        // Each offset unit steps two bytes into the key, past a fixed start of 4.
        int idx = offset * 2 + 4;
        // One more byte than twice halfLength, because the first byte is written before any key
        // byte is read.
        byte[] out = new byte[klen + 1];
        int ch = -1;
        if (key == null) {
            int next = idx;
            next++;
            ch = -1;
            k = idx + klen;
            idx = next;
        }
        // The byte is stored before the end test, so the last stored byte does not read a key byte
        // after it.
        while (true) {
            ch++;
            out[ch] = (byte) k;
            if (ch == klen) {
                // new String(bytes, 0) is the hibyte constructor, so each byte becomes a char from
                // 0 to 255.
                result[0] = new String(out, 0);
                return;
            }
            // The key index advances by one byte per output byte after the first.
            byte b = key[idx];
            idx++;
            k = b + k;
        }
    }


    /**
     * Runs the step that key + salt selects: 0 fills the HistoryOperation in args[1] from the
     * JSONObject in args[0]; 1 tells whether the JSONObject in args[0] is of an adjustment type.
     */
    private static Object createTranslationAppearAnimator(Object[] args, int key, int salt, int time) {
        // Only sums of 0 and 1 reach a case; the int sum wraps on overflow, and any other sum
        // throws IllegalArgumentException. The fourth argument is not read.
        switch (key + salt) {
            case 0:
                return parseOperation(args);
            case 1:
                return findHistoryOperationType(args);
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Every operation of a JSON array, by id.
     */
    public static LinkedHashMap<String, HistoryOperation> obtainOperationsFrom(String operationsJson) {
        // Null or empty text gives an empty map without parsing.
        LinkedHashMap<String, HistoryOperation> operations = new LinkedHashMap<>();
        if (operationsJson == null || operationsJson.length() == 0) {
            return operations;
        }
        try {
            JSONArray array = new JSONArray(operationsJson);
            // Elements must be objects; getJSONObject throws otherwise.
            for (int i = 0; i < array.length(); i++) {
                HistoryOperation operation = getOperationFrom(array.getJSONObject(i));
                if (operation != null) {
                    // Operations that getOperationFrom returns as null are skipped. A repeated id
                    // replaces the earlier value but keeps its first position in the map.
                    operations.put(Integer.toString(operation.getId()), operation);
                }
            }
        } catch (JSONException e) {
            // The map built so far is discarded and the JSONException leaves unchecked, so callers
            // never see a partial map.
            throw rethrow(e);
        }
        return operations;
    }

    private static Recharge parseRecharge(JSONObject recharge) {
        // Gson maps the object's text onto Recharge by field name; fields missing from the JSON
        // keep Gson's defaults, and malformed text throws JsonSyntaxException to the caller.
        return new Gson().fromJson(recharge.toString(), Recharge.class);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable object is thrown
        // untouched. T is inferred as RuntimeException at each call, which is why callers need no
        // throws clause for checked exceptions.
        throw (T) thrown;
    }
}
