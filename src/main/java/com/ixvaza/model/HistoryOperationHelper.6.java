package com.ixvaza.model;

import android.graphics.Color;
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
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryOperationHelper {
        // Rolling counters that select between equivalent code paths
        private static int stateCounter;
        private static int stateSeed;

        /**
         * Builds a HistoryOperation from one operation object. Fields read with getString, getInt,
         * getDouble, getBoolean, getJSONObject or getJSONArray outside a try block are required: a
         * missing or mistyped key throws JSONException to the caller and no partial object is
         * returned. Only the invoice, ticket, operation id, IVA refund, client id, date-time and
         * installments reads have fallbacks.
         */
        public static HistoryOperation getFeedbackOperationFrom(JSONObject operation) throws JSONException {
                int initialParity = 2 % 2;
                HistoryOperation op = new HistoryOperation();

                // Every JSON key is decoded into the first slot of its holder array
                int idCheckOffset = View.resolveSizeAndState(0, 0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                int idCheckLength = 2 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                char idCheckKey = (char) Gravity.getAbsoluteGravity(0, 0);
                Object[] idCheckHolder = new Object[1];
                // Each key is decoded from an offset, a length and a key char before it is used.
                // The decoded name is read from slot 0 of the holder, so the holder must have at
                // least one element.
                decodeFieldName(idCheckOffset, idCheckLength, idCheckKey, idCheckHolder);
                // The id is read only when this key is present. With neither this key nor the one
                // checked below, the id is never set.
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
                        // setInverse(false) here can be overridden by the block that follows,
                        // because that block also sets the id and the inverse flag.
                        op.setInverse(false);
                }
                float maxVolume = AudioTrack.getMaxVolume();
                int inverseCheckOffset = 3 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                int inverseCheckLength = 8 - (ViewConfiguration.getScrollBarSize() >> 8);
                char inverseCheckKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 31722);
                Object[] inverseCheckHolder = new Object[1];
                decodeFieldName(inverseCheckOffset, inverseCheckLength, inverseCheckKey, inverseCheckHolder);
                // When this key is present, it overwrites both the id and the inverse flag set
                // above.
                if (operation.has(((String) inverseCheckHolder[0]).intern())) {
                        int inverseCounter = stateSeed + 5;
                        stateCounter = inverseCounter % 128;
                        // The parity of stateSeed + 5 decides the inverse flag. An odd sum sets it
                        // false and an even sum sets it true, so the result depends on the static
                        // counter state as well as on the JSON. For example, stateSeed 0 gives 5,
                        // which is odd, so the flag is false.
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
                // The hash is required, and getString throws when it is absent.
                op.setHash(operation.getString(((String) hashHolder[0]).intern()));

                //Reading invoice number
                int invoiceOffset = TextUtils.indexOf("", '0', 0, 0) + 24;
                int invoiceLength = 13 - TextUtils.getOffsetBefore("", 0);
                char invoiceKey = (char) TextUtils.getTrimmedLength("");
                Object[] invoiceHolder = new Object[1];
                decodeFieldName(invoiceOffset, invoiceLength, invoiceKey, invoiceHolder);
                // optString with a "" default never throws. An empty or missing invoice leaves the
                // operation's invoice number untouched rather than setting an empty string.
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
                // The ticket number is set only when its key is present and not JSON null. The
                // labelled break skips the whole read on null.
                ticket: {
                        if (operation.has(((String) ticketCheckHolder[0]).intern())) {
                                int ticketCounter = stateSeed + 113;
                                stateCounter = ticketCounter % 128;
                                // Both branches perform the same null check and exit the block on
                                // null. The counter parity only selects which decode arguments are
                                // used.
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
                                        // The ticket is first read as a string. If that read
                                        // throws, the handler below retries it as an int.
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
                                                // The int form is stored as its decimal text, so
                                                // 1234 becomes "1234". If this read also fails, the
                                                // ticket number stays unset and no error escapes.
                                                int t = operation.getInt(((String) ticketIntHolder[0]).intern());
                                                op.setTicketNumber(Integer.toString(t));
                                        } catch (Exception e2) {
                                        }
                                }
                        }
                }

                //Reading operation id
                try {
                        int operationIdOffset = TextUtils.getTrimmedLength("") + 48;
                        long operationIdCpuTime = android.os.Process.getElapsedCpuTime();
                        int operationIdLength = 12 - (operationIdCpuTime < 0L ? -1 : operationIdCpuTime == 0L ? 0 : 1);
                        long operationIdRealtime = SystemClock.elapsedRealtime();
                        char operationIdKey = (char) ((operationIdRealtime < 0L ? -1 : operationIdRealtime == 0L ? 0 : 1) + 30806);
                        Object[] operationIdHolder = new Object[1];
                        decodeFieldName(operationIdOffset, operationIdLength, operationIdKey, operationIdHolder);
                        // A missing or non-integer operation id does not abort parsing. It falls
                        // back to 0 in the handler below.
                        op.setOperationId(operation.getInt(((String) operationIdHolder[0]).intern()));
                } catch (Exception e) {
                        op.setOperationId(0);
                }

                //Reading refund taxes
                ivaRefund: {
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
                        // The counter update and the parity computed here do not affect any field
                        // of the result.
                        int ivaRefundCounter = stateSeed + 85;
                        stateCounter = ivaRefundCounter % 128;
                        int ivaRefundParity = ivaRefundCounter % 2;
                }

                int taxRefundCheckOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 74;
                int taxRefundCheckLength = 15 - View.combineMeasuredStates(0, 0);
                char taxRefundCheckKey = (char) (21985 - KeyEvent.normalizeMetaState(0));
                Object[] taxRefundCheckHolder = new Object[1];
                decodeFieldName(taxRefundCheckOffset, taxRefundCheckLength, taxRefundCheckKey, taxRefundCheckHolder);
                // The presence flag is set before the amount is read. A present but non-numeric
                // value therefore throws from getDouble after the flag is already true.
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
                // Tip adjustment is read only when its key exists and is not JSON null. Otherwise
                // the setter is never called.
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

                // The client id falls back to 0 when it is missing or not an integer.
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
                // The tip value is required, and getDouble throws if it is absent. Only a strictly
                // positive amount sets hasTip; zero or negative values leave it untouched.
                Double hasTip = operation.getDouble(((String) tipHolder[0]).intern());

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
                // The cashback flag and amount are set only when the value is present and strictly
                // greater than 0. The amount is read a second time with its own decoded key.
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
                // From here through the user name, every field is required, and any missing key
                // aborts the whole parse.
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
                op.setTotalCash(operation.getDouble(((String) totalCashHolder[0]).intern()));

                int subtotalCheckOffset = 161 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                int subtotalCheckLength = 14 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                char subtotalCheckKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 14622);
                Object[] subtotalCheckHolder = new Object[1];
                decodeFieldName(subtotalCheckOffset, subtotalCheckLength, subtotalCheckKey, subtotalCheckHolder);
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
                // The tip amount is read as a required double even though hasTip above only
                // reflects whether the value is positive.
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
                op.setUserId(operation.getInt(((String) userIdHolder[0]).intern()));
                int userNameOffset = TextUtils.indexOf("", '0', 0) + 205;
                long userNameUptime = SystemClock.uptimeMillis();
                int userNameLength = 9 - (userNameUptime < 0L ? -1 : userNameUptime == 0L ? 0 : 1);
                long userNameRealtime = SystemClock.elapsedRealtime();
                char userNameKey = (char) (1 - (userNameRealtime < 0L ? -1 : userNameRealtime == 0L ? 0 : 1));
                Object[] userNameHolder = new Object[1];
                decodeFieldName(userNameOffset, userNameLength, userNameKey, userNameHolder);
                op.setUserName(operation.getString(((String) userNameHolder[0]).intern()));

                // The date-time read is optional, and failures are swallowed.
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
                // A second, alternate date-time key is tried afterwards. When it succeeds, it
                // overwrites the value set above, so this key takes precedence when both are
                // present.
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
                // The boolean is autoboxed into a Boolean before being passed on. getBoolean
                // throws when the key is absent, so this value is never null here.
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
                // The products array is serialized back to text and handed to HistoryProductHelper
                // for parsing. A missing array throws.
                op.setHistorySaleProducts(HistoryProductHelper.obtainHistorySaleProductsFeedbackFrom(operation.getJSONArray(((String) productsHolder[0])
                                .intern()).toString()));

                int refundsOffset = 316 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                int refundsLength = 7 - KeyEvent.normalizeMetaState(0);
                char refundsKey = (char) (2086 - ExpandableListView.getPackedPositionGroup(0L));
                Object[] refundsHolder = new Object[1];
                decodeFieldName(refundsOffset, refundsLength, refundsKey, refundsHolder);
                // Refunds are parsed by serializing the array and passing it to
                // obtainOperationsFrom. Each refund is therefore parsed as a separate operation
                // list, and the key must be present even when the array is empty.
                op.setRefunds(obtainOperationsFrom(operation.getJSONArray(((String) refundsHolder[0]).intern()).toString()));


                int paymentInformationOffset = View.resolveSizeAndState(0, 0, 0) + 323;
                int paymentInformationLength = 6 - MotionEvent.axisFromString("");
                float paymentPointLength = PointF.length(0.0F, 0.0F);
                char paymentInformationKey = (char) (paymentPointLength > 0.0F ? 1 : paymentPointLength == 0.0F ? 0 : -1);
                Object[] paymentInformationHolder = new Object[1];
                decodeFieldName(paymentInformationOffset, paymentInformationLength, paymentInformationKey, paymentInformationHolder);
                // The payment method, card holder, issuer and installments below are read from
                // this nested object, not from the top-level operation.
                JSONObject paymentInformation = operation.getJSONObject(((String) paymentInformationHolder[0]).intern());

                int paymentMethodOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 330;
                int paymentMethodLength = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                char paymentMethodKey = (char) (50644 - TextUtils.indexOf("", ""));
                Object[] paymentMethodHolder = new Object[1];
                decodeFieldName(paymentMethodOffset, paymentMethodLength, paymentMethodKey, paymentMethodHolder);
                // The method is uppercased before being stored, so the cash comparison below sees
                // the uppercased form.
                op.setPaymentMethod(paymentInformation.getString(((String) paymentMethodHolder[0]).intern()).toUpperCase());
                float panVolume = AudioTrack.getMaxVolume();
                int panCheckOffset = (panVolume > 0.0F ? 1 : panVolume == 0.0F ? 0 : -1) + 335;
                int panCheckLength = TextUtils.lastIndexOf("", '0', 0) + 11;
                char panCheckKey = (char) (KeyEvent.normalizeMetaState(0) + 10697);
                Object[] panCheckHolder = new Object[1];
                decodeFieldName(panCheckOffset, panCheckLength, panCheckKey, panCheckHolder);
                // The PAN is optional and is set only when its key exists in the payment
                // information.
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
                // The card holder name is optional in the same way.
                if (paymentInformation.has(((String) cardHolderCheckHolder[0]).intern())) {
                        int cardHolderOffset = 346 - (android.os.Process.myTid() >> 22);
                        int cardHolderLength = 14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        char cardHolderKey = (char) (31100 - Color.alpha(0));
                        Object[] cardHolderHolder = new Object[1];
                        decodeFieldName(cardHolderOffset, cardHolderLength, cardHolderKey, cardHolderHolder);
                        op.setCardHolderName(paymentInformation.getString(((String) cardHolderHolder[0]).intern()));
                }

                // The issuer name is required for every method except cash. For a non-cash payment
                // without it, getString throws and the parse fails.
                if (!op.getPaymentMethod().equals(Constants.PAYMENT_METHOD_CASH)) {
                        int issuerOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 360;
                        int issuerLength = 10 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        char issuerKey = (char) (44020 - ExpandableListView.getPackedPositionChild(0L));
                        Object[] issuerHolder = new Object[1];
                        decodeFieldName(issuerOffset, issuerLength, issuerKey, issuerHolder);
                        op.setIssuerName(paymentInformation.getString(((String) issuerHolder[0]).intern()));
                }

                // Installments default to 1 when missing or not an integer.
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

                return op;
        }
}
