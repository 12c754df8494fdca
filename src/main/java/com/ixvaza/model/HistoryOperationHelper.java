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
import core.HistorySaleProduct;
import o.InstallmentsFragment;
import core.LazyDependency;
import core.PaymentOptionKind;
import core.ServicePaymentOperation;
import core.Tax;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns one history operation's JSON into a HistoryOperation. The JSON key names are not written
 * as literals; each one is produced by decodeFieldName from an offset, a count and a key char into
 * a one-slot output array.
 */
public class HistoryOperationHelper {
    private static char[] stringTable;
    private static int sequenceCounter;
    private static int sequenceState;

    // Builds a HistoryOperation from its JSON form; every key is decoded at runtime.
    public static HistoryOperation getOperationFrom(JSONObject object) throws JSONException {
        try {
            int i = 2 % 2;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int offset0 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 73;
            int count0 = 14 - ExpandableListView.getPackedPositionChild(0L);
            char key0 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 21985);
            Object[] out0 = new Object[1];
            decodeFieldName(offset0, count0, key0, out0);
            // These four keys are decoded once up front because each is read in more than one
            // place below. Interning keeps them equal, by reference, to the other decoded keys.
            String taxRefundKey = ((String) out0[0]).intern();
            int offset1 = Color.alpha(0) + 472;
            int count1 = 14 - TextUtils.lastIndexOf("", '0', 0, 0);
            char key1 = (char) (TextUtils.getOffsetAfter("", 0) + 41412);
            Object[] out1 = new Object[1];
            decodeFieldName(offset1, count1, key1, out1);
            String paymentMethodIdKey = ((String) out1[0]).intern();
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
            String promotionNameKey = ((String) out3[0]).intern();
            // This is resolved lazily. It is only read when the annulation-without-card flag is
            // missing from the JSON.
            LazyDependency configuration = InstallmentsFragment.inject(AppConfiguration.class);
            // This instance is only returned by the general path. Every early return below builds
            // and returns its own result.
            HistoryOperation operation = new HistoryOperation();
            // This is the first format check and takes priority over the recharge and default
            // formats. Its argument array holds only the JSON object; the other arguments are
            // passed through as they are.
            if ((Boolean) resolveFlag(new Object[]{object}, 1277847423, -1277847422,
                    (int) System.currentTimeMillis())) {
                return parseFlaggedOperation(object);
            }
            // This is checked after the flagged format, so an object that matches both is parsed
            // as flagged.
            if (hasRechargeFlag(object)) {
                return parseAlternateOperation(object);
            }
            // This is the last format check. If none of the three match, the generic
            // field-by-field parse below runs.
            if (isDefaultOperationFormat(object)) {
                // The shared sequence counters are updated on every pass through here. They are
                // unsynchronised statics, so concurrent calls interleave their updates.
                int step = sequenceCounter + 27;
                sequenceState = step % 128;
                if (step % 2 == 0) {
                    parseDefaultOperation(object);
                    throw null;
                }
                return parseDefaultOperation(object);
            }
            int offset4 = ViewConfiguration.getPressedStateDuration() >> 16;
            int count4 = 2 - (android.os.Process.myPid() >> 22);
            char key4 = (char) (-1 - ImageFormat.getBitsPerPixel(0));
            Object[] out4 = new Object[1];
            decodeFieldName(offset4, count4, key4, out4);
            // The id is required. A missing or non-integer value throws and aborts the whole
            // parse.
            operation.setId(object.getInt(((String) out4[0]).intern()));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset5 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 381;
            float length = PointF.length(0.0F, 0.0F);
            int count5 = 4 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            char key5 = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 29309);
            Object[] out5 = new Object[1];
            decodeFieldName(offset5, count5, key5, out5);
            // The hash is required as a string.
            operation.setHash(object.getString(((String) out5[0]).intern()));
            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
            int offset6 = (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) + 385;
            int count6 = 17 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
            char key6 = (char) ((elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 56576);
            Object[] out6 = new Object[1];
            decodeFieldName(offset6, count6, key6, out6);
            // Optional fields follow a has / isNull / get pattern. An absent key and an explicit
            // JSON null both leave the setter uncalled, so the operation keeps its default.
            if (object.has(((String) out6[0]).intern())) {
                int offset7 = TextUtils.indexOf("", '0') + 387;
                int count7 = TextUtils.indexOf("", '0') + 18;
                char key7 = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 56577);
                Object[] out7 = new Object[1];
                decodeFieldName(offset7, count7, key7, out7);
                if (!object.isNull(((String) out7[0]).intern())) {
                    // These sequence counter updates are side effects only. The parity is computed
                    // but never read.
                    int step = sequenceState + 13;
                    sequenceCounter = step % 128;
                    int parity = step % 2;
                    float length1 = PointF.length(0.0F, 0.0F);
                    int offset8 = (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1) + 386;
                    int count8 = (ViewConfiguration.getLongPressTimeout() >> 16) + 17;
                    char key8 = (char) (56577 - TextUtils.indexOf("", ""));
                    Object[] out8 = new Object[1];
                    decodeFieldName(offset8, count8, key8, out8);
                    // getString coerces non-string JSON values, such as numbers, to their string
                    // form.
                    operation.setAuthorizationCode(object.getString(((String) out8[0]).intern()));
                }
            }
            int offset7 = 403 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int count7 = 15 - (android.os.Process.myTid() >> 22);
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] out7 = new Object[1];
            decodeFieldName(offset7, count7, (char) (44627 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), out7);
            // The reference number is optional and uses the same absent-or-null skip.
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
            int offset8 = -16776798 - Color.rgb(0, 0, 0);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int count8 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 17;
            long uptimeMillis1 = SystemClock.uptimeMillis();
            char key8 = (char) ((uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) - 1);
            Object[] out8 = new Object[1];
            decodeFieldName(offset8, count8, key8, out8);
            // The external operation id is optional and uses the same absent-or-null skip.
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
            float maxVolume = AudioTrack.getMaxVolume();
            int offset9 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 35;
            int count9 = 12 - View.MeasureSpec.getSize(0);
            char key9 = (char) (KeyEvent.getDeadChar(0, 0) + 21052);
            Object[] out9 = new Object[1];
            decodeFieldName(offset9, count9, key9, out9);
            // The ticket number is optional. It is accepted as a string first and as an integer
            // second.
            if (object.has(((String) out9[0]).intern())) {
                int offset10 = (ViewConfiguration.getTapTimeout() >> 16) + 36;
                int count10 = TextUtils.indexOf("", "") + 12;
                char key10 = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 21052);
                Object[] out10 = new Object[1];
                decodeFieldName(offset10, count10, key10, out10);
                if (!object.isNull(((String) out10[0]).intern())) {
                    // The first attempt reads the value as a string.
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
                            // The fallback re-reads the same field as an int and stores its
                            // decimal text, so the ticket number is always a String. If both reads
                            // fail, the field is silently left unset.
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
            float length1 = PointF.length(0.0F, 0.0F);
            int offset10 = 435 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
            int count10 = View.resolveSizeAndState(0, 0, 0) + 10;
            char key10 = (char) (18306 - (ViewConfiguration.getLongPressTimeout() >> 16));
            Object[] out10 = new Object[1];
            decodeFieldName(offset10, count10, key10, out10);
            // The terminal id is optional and uses the same absent-or-null skip.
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
            int offset11 = 58 - ExpandableListView.getPackedPositionChild(0L);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int count11 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 14;
            char key11 = (char) (TextUtils.getCapsMode("", 0, 0) + 53558);
            Object[] out11 = new Object[1];
            decodeFieldName(offset11, count11, key11, out11);
            // optDouble returns 0.0 when the key is absent or not numeric. Because of the > 0
            // check, zero and negative refunds are never stored, and the setter's default stays in
            // place.
            double optDouble = object.optDouble(((String) out11[0]).intern(), 0.0);
            if (optDouble > 0.0) {
                operation.setIvaRefundAmount(optDouble);
            }
            float minVolume = AudioTrack.getMinVolume();
            int offset12 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 23;
            int count12 = 13 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
            float minVolume1 = AudioTrack.getMinVolume();
            char key12 = (char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
            Object[] out12 = new Object[1];
            decodeFieldName(offset12, count12, key12, out12);
            // An absent invoice number maps to an empty string. An empty value is treated as
            // absent, so the setter only ever sees a non-empty string.
            String invoiceNumber = object.optString(((String) out12[0]).intern(), "");
            if (invoiceNumber.length() > 0) {
                operation.setInvoiceNumber(invoiceNumber);
            }
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int offset13 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 444;
            int count13 = 5 - View.MeasureSpec.makeMeasureSpec(0, 0);
            char key13 = (char) (-1 - TextUtils.lastIndexOf("", '0'));
            Object[] out13 = new Object[1];
            decodeFieldName(offset13, count13, key13, out13);
            // The tax list is optional. When it is present it must be an array of objects; a
            // non-object element throws.
            if (object.has(((String) out13[0]).intern())) {
                int offset14 = 444 - android.os.Process.getGidForName("");
                int count14 = (ViewConfiguration.getTapTimeout() >> 16) + 5;
                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                char key14 = (char) (1 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1));
                Object[] out14 = new Object[1];
                decodeFieldName(offset14, count14, key14, out14);
                JSONArray taxesJson = object.getJSONArray(((String) out14[0]).intern());
                ArrayList<Tax> taxes = new ArrayList<>();
                for (int index = 0; index < taxesJson.length(); index++) {
                    JSONObject taxJson = taxesJson.getJSONObject(index);
                    // The provider is fetched on every iteration. Each tax currency is looked up
                    // from a currency code on the outer operation object, not on the tax entry, so
                    // every tax shares the operation's currency.
                    DefaultCurrencyProvider currencyProvider = DefaultCurrencyProvider.getInstance();
                    long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                    int offset15 = (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 449;
                    int count15 = (ViewConfiguration.getPressedStateDuration() >> 16) + 12;
                    int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                    Object[] out15 = new Object[1];
                    decodeFieldName(offset15, count15, (char) (pressedStateDuration >> 16), out15);
                    Currency2 currency = currencyProvider.getCurrencyFor(object.getString(((String) out15[0]).intern()));
                    // This starts at zero. If the tax entry has no amount, the zero check below
                    // drops the entry.
                    MaterialMoney money = new MaterialMoney(0.0, currency);
                    int offset16 = View.MeasureSpec.getSize(0) + 462;
                    int count16 = 4 - (ViewConfiguration.getEdgeSlop() >> 16);
                    char key16 = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 62777);
                    Object[] out16 = new Object[1];
                    decodeFieldName(offset16, count16, key16, out16);
                    String taxName;
                    // A tax with no name gets an empty string. The isEmpty check later then
                    // discards it.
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
                    // The amount is required to be numeric once its key is present; a non-numeric
                    // value throws. The currency is looked up again here, from the outer object.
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
                        int offset19 = (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1)
                                + 450;
                        int count19 = TextUtils.lastIndexOf("", '0') + 13;
                        char key19 = (char) Color.alpha(0);
                        Object[] out19 = new Object[1];
                        decodeFieldName(offset19, count19, key19, out19);
                        Currency2 amountCurrency = amountCurrencyProvider.getCurrencyFor(object.getString(((String) out19[0]).intern()));
                        money = new MaterialMoney(taxAmount, amountCurrency);
                    }
                    // Only named, non-zero taxes are kept. For example, [{name "A", amount 0},
                    // {name "", amount 5}] keeps neither entry.
                    if (!TextUtils.isEmpty(taxName) && !MaterialMoney.isZero(money.amount)) {
                        taxes.add(new Tax(taxName, money));
                    }
                }
                // An array that yields no valid taxes does not overwrite the operation's tax list
                // with an empty one.
                if (!taxes.isEmpty()) {
                    operation.setTaxes(taxes);
                }
            }
            // The tax refund is set here and may be set again by the block that follows. Both read
            // the same key, so the value stored is the same either way.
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
            // The payment method id is set only when its value is non-empty as a string. getInt
            // then requires it to parse as an integer, and if it does not, the JSONException
            // aborts the parse at this point. A second, tolerant read of the same key follows
            // further down.
            if (object.has(paymentMethodIdKey) && !object.isNull(paymentMethodIdKey) && !object.getString(paymentMethodIdKey).isEmpty()) {
                operation.setPaymentMethodId(object.getInt(paymentMethodIdKey));
            }
            int offset14 = 487 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int count14 = 18 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            char key14 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 23966);
            Object[] out14 = new Object[1];
            decodeFieldName(offset14, count14, key14, out14);
            // The payment method name is optional and uses the absent-or-null skip.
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
            double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset15 = (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1) + 89;
            float length2 = PointF.length(0.0F, 0.0F);
            int count15 = 18 - (length2 > 0.0F ? 1 : length2 == 0.0F ? 0 : -1);
            char key15 = (char) TextUtils.indexOf("", "", 0, 0);
            Object[] out15 = new Object[1];
            decodeFieldName(offset15, count15, key15, out15);
            // The tip-adjust flag is optional. When present and non-null it must be a JSON boolean
            // or the strings "true"/"false"; anything else throws.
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
                    operation.setAdjustTipAvailable(object.getBoolean(((String) out17[0]).intern()));
                }
            }
            // The client id defaults to 0 on any failure, missing key or wrong type.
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
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset16 = 138 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            float minVolume2 = AudioTrack.getMinVolume();
            int count16 = (minVolume2 > 0.0F ? 1 : minVolume2 == 0.0F ? 0 : -1) + 5;
            char key16 = (char) (48171 - (android.os.Process.myPid() >> 22));
            Object[] out16 = new Object[1];
            decodeFieldName(offset16, count16, key16, out16);
            // The email, client name and refund flag below are required. Any one missing throws.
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
            // The image URL and installments share one try block. If the image URL read fails,
            // installments are not read and are set to 0, even when they are present and valid.
            // Reordering these two reads would change that behaviour.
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
            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset19 = 541 - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1);
            int count19 = ExpandableListView.getPackedPositionType(0L) + 13;
            char key19 = (char) (42587 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            Object[] out19 = new Object[1];
            decodeFieldName(offset19, count19, key19, out19);
            // The payment method name and the total are required.
            operation.setPaymentMethod(object.getString(((String) out19[0]).intern()));
            long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
            int offset20 = (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1) + 552;
            int count20 = TextUtils.getCapsMode("", 0, 0) + 5;
            char key20 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] out20 = new Object[1];
            decodeFieldName(offset20, count20, key20, out20);
            operation.setTotal(object.getDouble(((String) out20[0]).intern()));
            int offset21 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 161;
            double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int count21 = (convertQuartSecToDecDegrees2 > 0.0 ? 1 : convertQuartSecToDecDegrees2 == 0.0 ? 0 : -1) + 14;
            char key21 = (char) (14622 - View.getDefaultSize(0, 0));
            Object[] out21 = new Object[1];
            decodeFieldName(offset21, count21, key21, out21);
            // The subtotal is optional, but when present its value must be numeric.
            if (object.has(((String) out21[0]).intern())) {
                int step = sequenceCounter + 71;
                sequenceState = step % 128;
                Object subtotalKey;
                // The key is decoded along one of two branches depending on the counter's parity.
                // The resulting value is read with getDouble.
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
            // The financed total defaults to 0.0 on any failure.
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
            int offset22 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 571;
            int count22 = TextUtils.indexOf("", '0', 0) + 9;
            float complexToFloat = TypedValue.complexToFloat(0);
            char key22 = (char) (41734 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
            Object[] out22 = new Object[1];
            decodeFieldName(offset22, count22, key22, out22);
            // The card reader is optional. When present it must be an object with a serial and a
            // type.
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
                    JSONObject readerJson = object.getJSONObject(((String) out24[0]).intern());
                    int offset25 = TextUtils.indexOf("", "", 0, 0) + 579;
                    float scrollFriction2 = ViewConfiguration.getScrollFriction();
                    int count25 = 5 - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1);
                    char key25 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] out25 = new Object[1];
                    decodeFieldName(offset25, count25, key25, out25);
                    String readerSerial = readerJson.getString(((String) out25[0]).intern());
                    // The type is read with the key decoded at the top of the method; the same key
                    // name is reused for the operation-level type further down.
                    String readerType = readerJson.getString(typeKey);
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int offset26 = 463 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                    int count26 = 4 - View.combineMeasuredStates(0, 0);
                    char key26 = (char) (62777 - Gravity.getAbsoluteGravity(0, 0));
                    Object[] out26 = new Object[1];
                    decodeFieldName(offset26, count26, key26, out26);
                    String readerModel;
                    // When the reader has no model, its type is used as the model.
                    if (readerJson.has(((String) out26[0]).intern())) {
                        float complexToFloat1 = TypedValue.complexToFloat(0);
                        int offset27 = 462 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1);
                        int count27 = TextUtils.getOffsetAfter("", 0) + 4;
                        char key27 = (char) (62777 - KeyEvent.keyCodeFromString(""));
                        Object[] out27 = new Object[1];
                        decodeFieldName(offset27, count27, key27, out27);
                        readerModel = readerJson.getString(((String) out27[0]).intern());
                    } else {
                        readerModel = readerType;
                    }
                    operation.setReader(new CardReader(readerSerial, readerType, readerModel));
                }
            }
            int offset23 = Color.argb(0, 0, 0, 0) + 587;
            int count23 = Gravity.getAbsoluteGravity(0, 0) + 3;
            char key23 = (char) View.getDefaultSize(0, 0);
            Object[] out23 = new Object[1];
            decodeFieldName(offset23, count23, key23, out23);
            // DCC data is optional. The raw JSON value is re-serialised and handed to Gson. Gson
            // fails on malformed input, and that failure propagates out of this method.
            if (object.has(((String) out23[0]).intern())) {
                int offset24 = 587 - ExpandableListView.getPackedPositionGroup(0L);
                long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                int count24 = (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) + 2;
                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                char key24 = (char) (1 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1));
                Object[] out24 = new Object[1];
                decodeFieldName(offset24, count24, key24, out24);
                if (!object.isNull(((String) out24[0]).intern())) {
                    Gson gson = new GsonBuilder().create();
                    int offset25 = 586 - TextUtils.lastIndexOf("", '0');
                    int count25 = (KeyEvent.getMaxKeyCode() >> 16) + 3;
                    char key25 = (char) TextUtils.getCapsMode("", 0, 0);
                    Object[] out25 = new Object[1];
                    decodeFieldName(offset25, count25, key25, out25);
                    operation.setDcc(gson.fromJson(object.get(((String) out25[0]).intern()).toString(), CurrencyConversion.class));
                }
            }
            int offset24 = View.resolveSizeAndState(0, 0, 0) + 590;
            int count24 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 13;
            char key24 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 45014);
            Object[] out24 = new Object[1];
            decodeFieldName(offset24, count24, key24, out24);
            // The service amount defaults to 0.0 when absent or not numeric; optDouble never
            // throws here.
            operation.setServiceAmount(object.optDouble(((String) out24[0]).intern(), 0.0));
            int offset25 = 602 - (byte) KeyEvent.getModifierMetaStateMask();
            int count25 = 9 - (ViewConfiguration.getTouchSlop() >> 8);
            char key25 = (char) (59776 - AndroidCharacter.getMirror('0'));
            Object[] out25 = new Object[1];
            decodeFieldName(offset25, count25, key25, out25);
            // The cash total and user name are required.
            operation.setTotalCash(object.getDouble(((String) out25[0]).intern()));
            int offset26 = 204 - ExpandableListView.getPackedPositionType(0L);
            int count26 = 7 - ImageFormat.getBitsPerPixel(0);
            char key26 = (char) TextUtils.getOffsetAfter("", 0);
            Object[] out26 = new Object[1];
            decodeFieldName(offset26, count26, key26, out26);
            operation.setUserName(object.getString(((String) out26[0]).intern()));
            // The user id is ignored on failure, so the setter's default remains.
            try {
                int offset27 = 198 - Gravity.getAbsoluteGravity(0, 0);
                float complexToFloat1 = TypedValue.complexToFloat(0);
                int count27 = (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 6;
                char key27 = (char) (48052 - TextUtils.getOffsetAfter("", 0));
                Object[] out27 = new Object[1];
                decodeFieldName(offset27, count27, key27, out27);
                operation.setUserId(object.getInt(((String) out27[0]).intern()));
            } catch (Exception e) {}
            int offset27 = 190 - AndroidCharacter.getMirror('0');
            int count27 = 8 - TextUtils.getOffsetAfter("", 0);
            char key27 = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            Object[] out27 = new Object[1];
            decodeFieldName(offset27, count27, key27, out27);
            // These fields, from the canceled flag through the issuer name, are all required. The
            // created-at value must fit in an int.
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
            int offset33 = (convertQuartSecToDecDegrees3 > 0.0 ? 1 : convertQuartSecToDecDegrees3 == 0.0 ? 0 : -1) + 450;
            long globalActionKeyTimeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
            int count33 = (globalActionKeyTimeout2 < 0L ? -1 : globalActionKeyTimeout2 == 0L ? 0 : 1) + 11;
            char key33 = (char) Color.red(0);
            Object[] out33 = new Object[1];
            decodeFieldName(offset33, count33, key33, out33);
            // The currency code, latitude and longitude are required strings.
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
            // The cardholder name is present-only. A JSON null here is converted by getString to
            // its string form rather than skipped.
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
            // The cardholder document and its type, below, follow the same present-only rule.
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
            int offset39 = 244 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int count39 = TextUtils.getOffsetAfter("", 0) + 13;
            char key39 = (char) (android.os.Process.myTid() >> 22);
            Object[] out39 = new Object[1];
            decodeFieldName(offset39, count39, key39, out39);
            // The local timezone and the refund flag are required.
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
            // Refund-without-card is optional, and its default is left untouched when the key is
            // absent.
            if (object.has(((String) out41[0]).intern())) {
                float minVolume3 = AudioTrack.getMinVolume();
                int offset42 = (minVolume3 > 0.0F ? 1 : minVolume3 == 0.0F ? 0 : -1) + 669;
                int count42 = 20 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                char key42 = (char) ExpandableListView.getPackedPositionType(0L);
                Object[] out42 = new Object[1];
                decodeFieldName(offset42, count42, key42, out42);
                operation.setCanRefundWithoutCard(object.getBoolean(((String) out42[0]).intern()));
            }
            int offset42 = 266 - (ViewConfiguration.getTapTimeout() >> 16);
            int count42 = TextUtils.indexOf("", "", 0) + 11;
            char key42 = (char) (62795 - ImageFormat.getBitsPerPixel(0));
            Object[] out42 = new Object[1];
            decodeFieldName(offset42, count42, key42, out42);
            // The annulment flag is required.
            operation.setCanAnnulate(object.getBoolean(((String) out42[0]).intern()));
            float complexToFloat1 = TypedValue.complexToFloat(0);
            int offset43 = (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 689;
            int count43 = Color.rgb(0, 0, 0) + 16777238;
            char key43 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            Object[] out43 = new Object[1];
            decodeFieldName(offset43, count43, key43, out43);
            // When the annulment-without-card key is absent, the app configuration supplies the
            // value instead of the JSON. An explicit value in the JSON always wins.
            if (object.has(((String) out43[0]).intern())) {
                int offset44 = (android.os.Process.myTid() >> 22) + 689;
                int count44 = 21 - ExpandableListView.getPackedPositionChild(0L);
                long elapsedCpuTime3 = android.os.Process.getElapsedCpuTime();
                char key44 = (char) (1 - (elapsedCpuTime3 < 0L ? -1 : elapsedCpuTime3 == 0L ? 0 : 1));
                Object[] out44 = new Object[1];
                decodeFieldName(offset44, count44, key44, out44);
                operation.setCanAnnulateWithoutCard(object.getBoolean(((String) out44[0]).intern()));
            } else {
                operation.setCanAnnulateWithoutCard(((AppConfiguration) configuration.getValue())
                        .getHasAnnulationWithoutCard());
            }
            float complexToFloat2 = TypedValue.complexToFloat(0);
            int offset44 = 711 - (complexToFloat2 > 0.0F ? 1 : complexToFloat2 == 0.0F ? 0 : -1);
            int count44 = 8 - TextUtils.indexOf("", '0', 0, 0);
            char key44 = (char) View.resolveSize(0, 0);
            Object[] out44 = new Object[1];
            decodeFieldName(offset44, count44, key44, out44);
            // The inverse flag, tip amount and tax amount are required. The inverse flag is read
            // back later to decide whether the original sale id applies.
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
            int offset47 = (ViewConfiguration.getScrollBarSize() >> 8) + 123;
            int count47 = 14 - Drawable.resolveOpacity(0, 0);
            float maxVolume3 = AudioTrack.getMaxVolume();
            char key47 = (char) ((maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1) + 12037);
            Object[] out47 = new Object[1];
            decodeFieldName(offset47, count47, key47, out47);
            // A present, non-null cashback value sets the cashback flag before the amount is
            // parsed. If the amount is not numeric, the parse throws with the flag already set on
            // the discarded operation.
            if (object.has(((String) out47[0]).intern())) {
                int offset48 = Drawable.resolveOpacity(0, 0) + 123;
                float maxVolume4 = AudioTrack.getMaxVolume();
                int count48 = 15 - (maxVolume4 > 0.0F ? 1 : maxVolume4 == 0.0F ? 0 : -1);
                char key48 = (char) (12038 - Color.red(0));
                Object[] out48 = new Object[1];
                decodeFieldName(offset48, count48, key48, out48);
                if (!object.isNull(((String) out48[0]).intern())) {
                    operation.setHasCashback(true);
                    int offset49 = TextUtils.lastIndexOf("", '0', 0, 0) + 124;
                    int count49 = TextUtils.indexOf("", "") + 14;
                    char key49 = (char) (12038 - (ViewConfiguration.getScrollBarSize() >> 8));
                    Object[] out49 = new Object[1];
                    decodeFieldName(offset49, count49, key49, out49);
                    operation.setCashbackAmount(object.getDouble(((String) out49[0]).intern()));
                }
            }
            int offset48 = TextUtils.lastIndexOf("", '0', 0, 0) + 721;
            long elapsedRealtimeNanos2 = SystemClock.elapsedRealtimeNanos();
            int count48 = (elapsedRealtimeNanos2 < 0L ? -1 : elapsedRealtimeNanos2 == 0L ? 0 : 1) + 18;
            float maxVolume4 = AudioTrack.getMaxVolume();
            char key48 = (char) (5006 - (maxVolume4 > 0.0F ? 1 : maxVolume4 == 0.0F ? 0 : -1));
            Object[] out48 = new Object[1];
            decodeFieldName(offset48, count48, key48, out48);
            // The installments cost comes from a nested object, which must itself contain a
            // numeric value.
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
            // Only a JSONException falls back to false here. Other failures propagate.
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
            int offset49 = View.resolveSizeAndState(0, 0, 0) + 175;
            int count49 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14;
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            char key49 = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
            Object[] out49 = new Object[1];
            decodeFieldName(offset49, count49, key49, out49);
            // The discount amount is required.
            operation.setDiscountAmount(object.getDouble(((String) out49[0]).intern()));
            Throwable failure;
            // Leaving this labelled block with break means a reflective call failed. Its failure
            // is rethrown after the block; the normal path returns from inside the block.
            failed: {
                // This is the tolerant second read of the payment method id. A non-integer value
                // resets it to 0 rather than aborting, but only after a reflectively looked-up
                // no-argument Throwable method has been invoked on the caught exception.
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
                            decodeLookupStringAlt(offset50, count50, key50, out50);
                            // If the reflective lookup or call itself throws, parsing stops, and
                            // that failure is rethrown at the end of the method.
                            Throwable.class.getMethod((String) out50[0], null).invoke(e1, null);
                        } catch (Throwable e2) {
                            failure = e2;
                            break failed;
                        }
                        operation.setPaymentMethodId(0);
                    }
                }
                long elapsedCpuTime3 = android.os.Process.getElapsedCpuTime();
                int offset50 = (elapsedCpuTime3 < 0L ? -1 : elapsedCpuTime3 == 0L ? 0 : 1) + 743;
                int count50 = 15 - KeyEvent.normalizeMetaState(0);
                char key50 = (char) (45884 - TextUtils.getCapsMode("", 0, 0));
                Object[] out50 = new Object[1];
                decodeFieldName(offset50, count50, key50, out50);
                // The external receipt defaults to an empty string and is never null.
                operation.setExternalReceipt(object.optString(((String) out50[0]).intern(), ""));
                // The original sale id is only considered for inverse operations. For other
                // operations it is ignored even when present.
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
                // The operation id defaults to 0 on any failure.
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
                float complexToFloat3 = TypedValue.complexToFloat(0);
                int offset51 = 774 - (complexToFloat3 > 0.0F ? 1 : complexToFloat3 == 0.0F ? 0 : -1);
                int count51 = (ViewConfiguration.getTouchSlop() >> 8) + 12;
                char key51 = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 58682);
                Object[] out51 = new Object[1];
                decodeFieldName(offset51, count51, key51, out51);
                // The product list is required. It is re-serialised and parsed by the product
                // helper, and a service payment below can replace it.
                operation.setHistorySaleProducts(HistoryProductHelper.obtainHistorySaleProductsFrom(object.getJSONArray(((String) out51[0])
                        .intern()).toString()));
                int offset52 = 316 - View.MeasureSpec.getMode(0);
                int count52 = TextUtils.indexOf("", "", 0, 0) + 7;
                char key52 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 2087);
                Object[] out52 = new Object[1];
                decodeFieldName(offset52, count52, key52, out52);
                // The refunds list is required and is parsed recursively as operations.
                operation.setRefunds(obtainOperationsFrom(object.getJSONArray(((String) out52[0]).intern()).toString()));
                // A failure to parse the annulation is ignored and leaves it unset.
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
                // A failure to parse the discounts is ignored and leaves them unset.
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
                // The recharge flag is true only when the recharge object is present, non-null and
                // parses. An absent or null value ends up at the false assignment.
                rechargeDone: {
                    rechargeAbsent: {
                        if (object.has(((String) out53[0]).intern())) {
                            // The null-check key is decoded along one of two branches depending on
                            // the counter's parity; either branch falls to the false assignment on
                            // null.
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
                                // The flag is set before parsing. If the parse throws, the
                                // exception handler below runs instead of the false assignment, so
                                // the flag stays true.
                                operation.setIsRechargeOperation(true);
                                int offset54 = -16776411 - Color.rgb(0, 0, 0);
                                int count54 = KeyEvent.normalizeMetaState(0) + 8;
                                char key54 = (char) (KeyEvent.normalizeMetaState(0) + 46154);
                                Object[] out54 = new Object[1];
                                decodeFieldName(offset54, count54, key54, out54);
                                operation.setRecharge(parseRecharge(object.getJSONObject(((String) out54[0])
                                        .intern())));
                                break rechargeDone;
                            } catch (Exception e1) {
                                try {
                                    int offset54 = Color.blue(0) + 15;
                                    int count54 = ViewConfiguration.getLongPressTimeout() >> 16;
                                    char key54 = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 56702);
                                    Object[] out54 = new Object[1];
                                    decodeLookupStringAlt(offset54, count54, key54, out54);
                                    // As above, a failure of the reflective call stops the whole
                                    // parse.
                                    Throwable.class.getMethod((String) out54[0], null).invoke(e1, null);
                                } catch (Throwable e2) {
                                    failure = e2;
                                    break failed;
                                }
                            }
                        }
                    }
                    operation.setIsRechargeOperation(false);
                }
                // The promotion name is set only when non-empty. The same assignment is repeated
                // later with the same result.
                if (object.has(promotionNameKey) && object.getString(promotionNameKey) != null && !object.getString(promotionNameKey).isEmpty()) {
                    operation.setPromotionName(object.getString(promotionNameKey));
                }
                int offset54 = 826 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                int count54 = (ViewConfiguration.getEdgeSlop() >> 16) + 4;
                long elapsedRealtimeNanos3 = SystemClock.elapsedRealtimeNanos();
                char key54 = (char) ((elapsedRealtimeNanos3 < 0L ? -1 : elapsedRealtimeNanos3 == 0L ? 0 : 1) - 1);
                Object[] out54 = new Object[1];
                decodeFieldName(offset54, count54, key54, out54);
                // Bill info is optional. A parse failure clears it to null after the same
                // reflective step on the exception.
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
                            operation.setBillInfo(parseBillInfo(object.getJSONObject(((String) out56[0]).intern())));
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
                            operation.setBillInfo(null);
                        }
                    }
                }
                // A service payment is recognised by the operation-level type value matching one
                // decoded string. When it matches, the nested service object and all six of its
                // fields are required.
                servicePaymentDone: {
                    if (object.has(typeKey)) {
                        int step = sequenceCounter + 9;
                        sequenceState = step % 128;
                        if (step % 2 == 0) {
                            boolean valueIsNull = object.isNull(typeKey);
                            int unreachable = 59 / 0;
                            if (valueIsNull) {
                                break servicePaymentDone;
                            }
                        } else if (object.isNull(typeKey)) {
                            break servicePaymentDone;
                        }
                        int nextStep = sequenceCounter + 11;
                        sequenceState = nextStep % 128;
                        int parity = nextStep % 2;
                        // The raw value is compared with equals. A non-string type value, such as
                        // a number, never matches.
                        Object typeValue = object.get(typeKey);
                        int offset55 = ExpandableListView.getPackedPositionGroup(0L) + 830;
                        int count55 = 7 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        char key55 = (char) (5808 - Color.argb(0, 0, 0, 0));
                        Object[] out55 = new Object[1];
                        decodeFieldName(offset55, count55, key55, out55);
                        if (typeValue.equals(((String) out55[0]).intern())) {
                            int offset56 = 837 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            float length3 = PointF.length(0.0F, 0.0F);
                            int count56 = (length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1) + 7;
                            float complexToFloat4 = TypedValue.complexToFloat(0);
                            char key56 = (char) (complexToFloat4 > 0.0F ? 1 : complexToFloat4 == 0.0F ? 0 : -1);
                            Object[] out56 = new Object[1];
                            decodeFieldName(offset56, count56, key56, out56);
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
                            operation.setServicePaymentOperation(new ServicePaymentOperation(companyCode, companyName, serviceCode, serviceName, amount, reference));
                            // A service payment is shown as a single sold product.
                            HistorySaleProduct product = new HistorySaleProduct();
                            product.name = operation.getServicePaymentOperation().description;
                            product.quantity = 1;
                            // The product's price is the operation total read earlier, so the
                            // total must already be set at this point.
                            product.price = operation.getTotal();
                            product.id = 1;
                            LinkedHashMap<String, HistorySaleProduct> products = new LinkedHashMap<>();
                            // Keying by the string "1" replaces any products parsed earlier with
                            // exactly one entry.
                            products.put(String.valueOf(product.id), product);
                            operation.setHistorySaleProducts(products);
                        }
                    }
                }
                // This is a second check of the same type key, for wallet QR payments.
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
                        // A QR-typed operation without its QR object makes the whole method return
                        // null instead of an operation, so callers must handle null.
                        if (!object.has(((String) out56[0]).intern())) {
                            return null;
                        }
                        // The QR object is required once the wallet flag is set, and it must
                        // contain the tag id.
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
                // The used card type is optional and uses the absent-or-null skip.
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
                // The payment method type always ends up set: as Primary or Secondary when it
                // matches one of two decoded strings, and as Unspecified when it is absent, null
                // or matches neither.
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
                        // This call has no effect on the result.
                        paymentMethodType.hashCode();
                        int offset59 = Gravity.getAbsoluteGravity(0, 0) + 960;
                        int count59 = 5 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        char key59 = (char) View.resolveSize(0, 0);
                        Object[] out59 = new Object[1];
                        decodeFieldName(offset59, count59, key59, out59);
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
                    operation.setPaymentMethodType(PaymentOptionKind.Type.Unspecified.INSTANCE);
                }
                long uptimeMillis4 = SystemClock.uptimeMillis();
                int offset57 = 972 - (uptimeMillis4 < 0L ? -1 : uptimeMillis4 == 0L ? 0 : 1);
                int count57 = (ViewConfiguration.getTapTimeout() >> 16) + 20;
                char key57 = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 451);
                Object[] out57 = new Object[1];
                decodeFieldName(offset57, count57, key57, out57);
                // The refund reason object is optional. Its code and description each become null
                // when missing, and a RefundReason is still built with both of them null.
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
                    operation.setRefundReason(new RefundReason(reasonCode, reasonDescription));
                }
                // This is the only successful exit of the general path.
                return operation;
            }
            // Rethrow what the reflective call failed with, unwrapped where possible.
            Throwable cause = failure.getCause();
            // The cause is preferred because the reflective invoke wraps what it failed with.
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            // Every failure, including JSONExceptions from required fields, leaves the method
            // through rethrow.
            throw rethrow(throwable);
        }
    }
}
