/*
 * Records the result of a successful payment: a server response becomes a history operation, which
 * is stored in the caller's map and copied field by field onto the Sale and its card information.
 * When the response carries client data, a client is also added to the ClientManager and
 * persisted. Every response key and the failure message are produced at runtime by decodeString,
 * which reads length and character data from static tables through methods looked up by reflection
 * and cached in ReflectionCache under integer ids. decodeName supplies the names of those
 * reflective methods. The static counters are stepped modulo 128 along the way; they are shared by
 * all calls and updated without locking.
 */
package com.ixvaza.payment.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.model.Client;
import com.ixvaza.model.ClientHelper;
import com.ixvaza.model.ClientManager;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.model.HistoryOperationHelper;
import com.ixvaza.model.Sale;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import o.SafeLabel;
import support.DecodeState;
import support.ReflectionCache;

import org.json.JSONObject;

@Deprecated
public class PaymentUtils {
    /**
     * Fallback table of 16-bit entries, read by decodeString only on paths where the local byte
     * table is null; it is declared without an initializer.
     */
    private static short[] shortTable;
    /**
     * Source bytes for decodeName; it is empty, and with the count of 0 used by every caller here
     * decodeName returns before reading from it.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * decodeCounter and decodeStep are advanced from each other inside decodeString, each update
     * taking a sum modulo 128, so they stay within 0 to 127 while their inputs are non-negative.
     */
    private static int decodeCounter;
    private static int decodeStep;
    /**
     * paymentCounter and paymentStep follow the same modulo-128 stepping, but inside the payment
     * methods.
     */
    private static int paymentCounter;
    private static int paymentStep;
    /**
     * Passed with offset to the reflective index method, and its value XORed with the long
     * constant and narrowed to int is added into positions in the tables.
     */
    private static int indexKey;
    /**
     * Passed with lengthKey to the reflective length method, and, after the same XOR and
     * narrowing, added to a length that is read from a table.
     */
    private static int lengthMask;
    /**
     * Initialised to an empty but non-null array, so when the length call returns -1 decodeString
     * takes its byte paths rather than the shortTable path.
     */
    private static byte[] byteTable;
    /**
     * Passed together with the per-call seed to the reflective method that produces the first
     * character of a decoded string.
     */
    private static int charSeed;

    static {
        NAME_SEED = 189;
        decodeCounter = 0;
        decodeStep = 1;
        paymentCounter = 0;
        paymentStep = 1;
        indexKey = 1460865549;
        lengthMask = 269037472;
        byteTable = new byte[]{};
        charSeed = 812290211;
    }

    /**
     * Converts a Gson JsonObject to org.json by serialising and reparsing it, then delegates. Any
     * exception from the overload propagates, and the counter update after the call runs only on
     * success.
     */
    public static void onSuccesPayment(JsonObject response, Sale sale, ClientManager clientManager, Context context, LinkedHashMap<String, HistoryOperation> historyOperations) throws Exception {
        JSONObject jsonObj = new JSONObject(response.toString());
        onSuccesPayment(jsonObj, sale, clientManager, context, historyOperations);
        int step = paymentCounter + 87;
        paymentStep = step % 128;
    }

    /**
     * The history operation is stored and the sale's saved id and hash are set before any key is
     * read, so a later failure still leaves those changes in place. Authorization code and
     * reference number are required, because getString throws when a key is absent. The other
     * fields are applied only when has() finds their key. Any exception inside is replaced by a
     * new Exception with a decoded message.
     */
    public static void onSuccesPayment(JSONObject response, Sale sale, ClientManager clientManager, Context context, LinkedHashMap<String, HistoryOperation> historyOperations) throws Exception {
        int step = paymentCounter + 7;
        paymentStep = step % 128;
        try {
            HistoryOperation newHistoryOperation = HistoryOperationHelper.getOperationFrom(response);

            // Keyed by the id's decimal string; an operation whose id is already in the map
            // replaces the earlier entry, and LinkedHashMap keeps that key's original insertion
            // position.
            historyOperations.put(String.valueOf(newHistoryOperation.getId()), newHistoryOperation);

            sale.setSavedSaleId(newHistoryOperation.getId());
            // The saved hash is the same id as text, so id 42 gives "42".
            sale.setSavedSaleHash((Integer.toString(newHistoryOperation.getId())));

            // Every response key is decoded at runtime before it is looked up.
            short shift = (short) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 122);
            // Each key takes five arguments built from integer constants offset by small
            // platform-derived terms. A sign expression like the ones below yields -1, 0 or 1 when
            // its operand is negative, zero or positive.
            int lengthKey = -97 - KeyEvent.getDeadChar(0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            // AudioTrack.getMaxVolume() is positive, so the sign term is 1 and seed becomes
            // -543407866.
            int seed = -543407865 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            byte mask = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 24);
            int offset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 1192895949;
            Object[] key = new Object[1];
            // decodeString reports its result through key[0] rather than a return value; when the
            // decoded length is not positive, that result is the empty string.
            decodeString(shift, lengthKey, seed, mask, offset, key);
            // The issuer script is optional and is copied only when the key is present.
            // getJSONObject throws if the value is not a JSON object, and that exception lands in
            // the catch below.
            if (response.has(((String) key[0]).intern())) {
                shift = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 123);
                lengthKey = KeyEvent.keyCodeFromString("") - 97;
                seed = -543407866 - KeyEvent.getDeadChar(0, 0);
                mask = (byte) (View.combineMeasuredStates(0, 0) - 23);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                offset = -1192895949 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                key = new Object[1];
                decodeString(shift, lengthKey, seed, mask, offset, key);
                sale.setIssuerScript(response.getJSONObject(((String) key[0]).intern()));
            }

            // Same pattern for the complete issuer script, which is read as a string rather than
            // as an object.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            shift = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 109);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            lengthKey = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 98;
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            seed = -543407865 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            mask = (byte) (-30 - (android.os.Process.myTid() >> 22));
            offset = -1192895934 - TextUtils.indexOf("", "");
            key = new Object[1];
            decodeString(shift, lengthKey, seed, mask, offset, key);
            if (response.has(((String) key[0]).intern())) {
                step = paymentStep + 35;
                paymentCounter = step % 128;
                shift = (short) (-16777324 - Color.rgb(0, 0, 0));
                lengthKey = -97 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                maxVolume = AudioTrack.getMaxVolume();
                seed = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 543407867;
                mask = (byte) (-30 - View.getDefaultSize(0, 0));
                offset = -1192895934 - (ViewConfiguration.getTouchSlop() >> 8);
                key = new Object[1];
                decodeString(shift, lengthKey, seed, mask, offset, key);
                sale.setIssuerScriptComplete(response.getString(((String) key[0]).intern()));
            }

            zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            shift = (short) (-105 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            lengthKey = -96 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            seed = -543407855 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            mask = (byte) (-4 - TextUtils.getOffsetAfter("", 0));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            offset = -1192895912 + (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            key = new Object[1];
            decodeString(shift, lengthKey, seed, mask, offset, key);
            // The key's presence alone marks the sale as having a signature response. Whether to
            // show a signature is then read with getBoolean under a second decoded key.
            if (response.has(((String) key[0]).intern())) {
                sale.setHasSignatureResponse(true);
                shift = (short) (android.os.Process.getGidForName("") - 105);
                lengthKey = 16777119 + Color.rgb(0, 0, 0);
                seed = -543407856 - ExpandableListView.getPackedPositionGroup(0L);
                mask = (byte) (-4 - KeyEvent.keyCodeFromString(""));
                offset = -1192895911 - TextUtils.indexOf("", "", 0, 0);
                key = new Object[1];
                decodeString(shift, lengthKey, seed, mask, offset, key);
                sale.setShowSignature(response.getBoolean(((String) key[0]).intern()));
            }

            shift = (short) (-57 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            long elapsedRealtime = SystemClock.elapsedRealtime();
            lengthKey = -96 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            seed = TextUtils.getTrimmedLength("") - 543407872;
            float minVolume = AudioTrack.getMinVolume();
            mask = (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 93);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            offset = -1192895897 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            key = new Object[1];
            decodeString(shift, lengthKey, seed, mask, offset, key);
            // Because && short-circuits, the card's current issuer data is checked only when the
            // key is present. The response value is written only when that data equals the empty
            // string, so an existing non-empty value is kept.
            if (response.has(((String) key[0]).intern()) && sale.getPayment().getCardInformation().getIssuerData().equals("")) {
                step = paymentStep + 59;
                paymentCounter = step % 128;
                SafeLabel cardInformation = sale.getPayment().getCardInformation();
                shift = (short) (-57 - View.MeasureSpec.getSize(0));
                lengthKey = TextUtils.lastIndexOf("", '0', 0, 0) - 96;
                seed = -543407872 - TextUtils.indexOf("", "", 0);
                mask = (byte) (92 - TextUtils.lastIndexOf("", '0', 0));
                offset = -1192895898 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                key = new Object[1];
                decodeString(shift, lengthKey, seed, mask, offset, key);
                cardInformation.issuerData = response.getString(((String) key[0]).intern());
            }

            shift = (short) (86 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            maxVolume = AudioTrack.getMaxVolume();
            lengthKey = -96 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            seed = -543407859 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            mask = (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 54);
            offset = -1192895884 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            key = new Object[1];
            decodeString(shift, lengthKey, seed, mask, offset, key);
            if (response.has(((String) key[0]).intern())) {
                String additionalData = sale.getPayment().getCardInformation().additionalData;
                // Unlike the issuer data check above, additional data is filled when it is either
                // null or empty.
                if (additionalData == null || additionalData.isEmpty()) {
                    SafeLabel cardInformation = sale.getPayment().getCardInformation();
                    long uptimeMillis = SystemClock.uptimeMillis();
                    shift = (short) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 85);
                    elapsedRealtime = SystemClock.elapsedRealtime();
                    lengthKey = -96 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    seed = Color.blue(0) - 543407859;
                    mask = (byte) (-55 - ImageFormat.getBitsPerPixel(0));
                    offset = (ViewConfiguration.getEdgeSlop() >> 16) - 1192895884;
                    key = new Object[1];
                    decodeString(shift, lengthKey, seed, mask, offset, key);
                    cardInformation.additionalData = response.getString(((String) key[0]).intern());
                }
            }

            // The sale id is set to the same history operation id that was already stored as the
            // saved sale id.
            sale.setId(newHistoryOperation.getId());

            shift = (short) (124 - View.MeasureSpec.getSize(0));
            globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            lengthKey = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 98;
            seed = -543407874 + TextUtils.indexOf("", "");
            mask = (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 121);
            offset = -1192895881 - TextUtils.indexOf("", "", 0);
            key = new Object[1];
            decodeString(shift, lengthKey, seed, mask, offset, key);
            // The authorization code has no has() guard, so a response without its key throws
            // JSONException. The call then fails through the catch, after the map, ids and
            // optional card fields above were already updated.
            sale.setAuthorizationCode(response.getString(((String) key[0]).intern()));

            shift = (short) (-3 - TextUtils.lastIndexOf("", '0'));
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            lengthKey = -96 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            seed = -543407857 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            mask = (byte) (-98 - ImageFormat.getBitsPerPixel(0));
            offset = -1192895863 + TextUtils.lastIndexOf("", '0');
            key = new Object[1];
            decodeString(shift, lengthKey, seed, mask, offset, key);
            // The reference number is likewise mandatory, and it is read only after the
            // authorization code succeeded.
            sale.setReferenceNumber(response.getString(((String) key[0]).intern()));

            shift = (short) (ExpandableListView.getPackedPositionType(0L) - 113);
            globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            lengthKey = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 98;
            seed = -543407873 + (ViewConfiguration.getScrollBarSize() >> 8);
            mask = (byte) (-22 - MotionEvent.axisFromString(""));
            offset = -1192895849 + View.MeasureSpec.makeMeasureSpec(0, 0);
            key = new Object[1];
            decodeString(shift, lengthKey, seed, mask, offset, key);
            // Client data is optional; when present, it is turned into a Client by ClientHelper.
            if (response.has(((String) key[0]).intern())) {
                step = paymentCounter + 103;
                paymentStep = step % 128;
                complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                shift = (short) (-113 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                lengthKey = -96 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                seed = -543407873 + (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                mask = (byte) (-21 - TextUtils.getOffsetAfter("", 0));
                offset = -1192895849 - (ViewConfiguration.getTapTimeout() >> 16);
                key = new Object[1];
                decodeString(shift, lengthKey, seed, mask, offset, key);
                Client _client = ClientHelper.obtainClientFrom(response.getJSONObject(((String) key[0]).intern()));
                // The client is stored under its hash, replacing any client with the same hash.
                // The whole client map is saved before the sale is linked, so a failure while
                // saving leaves the client in memory but not on the sale.
                clientManager.getClients().put(_client.getHash(), _client);
                clientManager.saveClientsToPhone(context);

                sale.setClient(_client);
            }
        } catch (Exception e) {
            // Any failure is reported with a fixed, decoded message.
            float minVolume = AudioTrack.getMinVolume();
            // The message arguments are built the same way as the keys; PointF.length(0, 0) is
            // zero, so its sign term adds nothing to offset.
            short shift = (short) (91 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
            int lengthKey = -97 - KeyEvent.keyCodeFromString("");
            int seed = TextUtils.indexOf("", '0', 0) - 543407901;
            byte mask = (byte) (76 - Color.red(0));
            float length = PointF.length(0.0F, 0.0F);
            int offset = -1192895844 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            Object[] message = new Object[1];
            decodeString(shift, lengthKey, seed, mask, offset, message);
            // The caught exception is not attached as the cause, so callers see only the decoded
            // message.
            throw new Exception(((String) message[0]).intern());
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(short shift, int lengthKey, int seed, byte mask, int offset, Object[] out) {
        // Works in three stages. A reflective call turns lengthKey and lengthMask into the string
        // length. A length of -1 sets adjust to 1 and reads the length from a table instead. Then
        // another reflective call supplies the first character, and each later character is
        // derived from the previous one.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthMaskValue = lengthMask;
            Object[] lengthArgs = new Object[2];
            lengthArgs[1] = lengthMaskValue;
            lengthArgs[0] = lengthKey;
            // Methods are cached by integer id. The first use resolves the owner class through
            // ReflectionCache.loadClass and the name through decodeName; later uses reuse the
            // cached Method. The lookups here and for the index share one id, so whichever runs
            // first fills the entry for both.
            Object lengthMethod = ReflectionCache.methodCache.get(-1932739849);
            if (lengthMethod == null) {
                Class owner = (Class) ReflectionCache.loadClass(52
                        - AndroidCharacter.getMirror('0'), (byte) KeyEvent.getModifierMetaStateMask() + 1637,
                        (char) (30707 - KeyEvent.keyCodeFromString("")));
                byte nameCount = (byte) 0;
                byte nameStart = (byte) (nameCount + 2);
                Object[] name = new Object[1];
                decodeName(nameCount, nameStart, (byte) (nameStart - 2), name);
                lengthMethod = owner.getMethod((String) name[0], int.class, int.class);
                ReflectionCache.methodCache.put(-1932739849, lengthMethod);
            }
            // invoke with a null receiver requires the cached method to be static; its Integer
            // result is unboxed into length.
            int length = (Integer) ((Method) lengthMethod).invoke(null, lengthArgs);
            int adjust;
            // adjust is 1 only on the table path and is later added to the start position of the
            // character reads.
            if (length == -1) {
                adjust = 1;
            } else {
                int step = decodeStep + 29;
                decodeCounter = step % 128;
                adjust = 0;
            }
            if (adjust != 0) {
                byte[] table = byteTable;
                if (table != null) {
                    int step = decodeCounter + 105;
                    decodeStep = step % 128;
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    int index = 0;
                    while (index < tableLength) {
                        int loopStep = decodeStep + 101;
                        decodeCounter = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            byte raw = table[index];
                            Object[] byteArgs = {(int) raw};
                            Object byteMethod = ReflectionCache.methodCache.get(-553899606);
                            if (byteMethod == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class owner = (Class) ReflectionCache.loadClass(21
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1303,
                                        (char) (50760 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)));
                                byte nameCount = (byte) 0;
                                byte nameStart = (byte) nameCount;
                                Object[] name = new Object[1];
                                decodeName(nameCount, nameStart, (byte) nameStart, name);
                                byteMethod = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-553899606, byteMethod);
                            }
                            byte value = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                            decoded[index] = value;
                            index /= 0;
                            continue;
                        }
                        // Each table byte passes through a reflective single-int method, and the
                        // returned Byte is stored at the same index in a new array. The static
                        // byteTable itself is never modified, only the local reference is
                        // switched.
                        byte raw = table[index];
                        Object[] byteArgs = {(int) raw};
                        Object byteMethod = ReflectionCache.methodCache.get(-553899606);
                        if (byteMethod == null) {
                            Class owner = (Class) ReflectionCache.loadClass(Color.alpha(0)
                                    + 20, TextUtils.indexOf("", '0', 0, 0) + 1304,
                                    (char) ((android.os.Process.myTid() >> 22) + 50760));
                            byte nameCount = (byte) 0;
                            byte nameStart = (byte) nameCount;
                            Object[] name = new Object[1];
                            decodeName(nameCount, nameStart, (byte) nameStart, name);
                            byteMethod = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-553899606, byteMethod);
                        }
                        byte value = (Byte) ((Method) byteMethod).invoke(null, byteArgs);
                        decoded[index] = value;
                        index++;
                    }
                    table = decoded;
                }
                if (table != null) {
                    int step = decodeCounter + 55;
                    decodeStep = step % 128;
                    byte[] source = byteTable;
                    int indexKeyValue = indexKey;
                    Object[] indexArgs = new Object[2];
                    indexArgs[1] = indexKeyValue;
                    indexArgs[0] = offset;
                    Object indexMethod = ReflectionCache.methodCache.get(-1932739849);
                    if (indexMethod == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class owner = (Class) ReflectionCache.loadClass(5
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                1684 - AndroidCharacter.getMirror('0'),
                                (char) (ExpandableListView.getPackedPositionGroup(0L) + 30707));
                        byte nameCount = (byte) 0;
                        byte nameStart = (byte) (nameCount + 2);
                        Object[] name = new Object[1];
                        decodeName(nameCount, nameStart, (byte) (nameStart - 2), name);
                        indexMethod = owner.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-1932739849, indexMethod);
                    }
                    // The index method maps offset and indexKey to a position in byteTable. The
                    // byte there, XORed with the long constant, plus lengthMask treated the same
                    // way, gives the length; only the low-order bits of the constant survive the
                    // narrowing casts.
                    int tableIndex = (Integer) ((Method) indexMethod).invoke(null, indexArgs);
                    // The sum is narrowed to a byte, so a length from this path lies between -128
                    // and 127.
                    length = (byte) ((byte) (int) (source[tableIndex] ^ 0x38ded71b10092fc0L)
                            + (int) (lengthMask ^ 0x38ded71b10092fc0L));
                } else {
                    // On the short path the entry sits at offset plus the indexKey term, and the
                    // sum is narrowed to a short.
                    length = (short) ((short) (int) (shortTable[offset
                            + (int) (indexKey ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                            + (int) (lengthMask ^ 0x38ded71b10092fc0L));
                }
            }
            // A length of zero or less skips character building, so out[0] receives the empty
            // string.
            if (length > 0) {
                // Table entries are read backwards from this start position, which is decremented
                // after each read. For example, a length of 4 gives one character from the
                // reflective call plus three from positions p, p-1 and p-2.
                state.position = offset + length - 2 + (int) (indexKey ^ 0x38ded71b10092fc0L) + adjust;
                int charSeedValue = charSeed;
                Object[] firstCharArgs = new Object[4];
                firstCharArgs[3] = builder;
                firstCharArgs[2] = charSeedValue;
                firstCharArgs[1] = seed;
                firstCharArgs[0] = state;
                Object firstCharMethod = ReflectionCache.methodCache.get(1461278001);
                if (firstCharMethod == null) {
                    Class owner = (Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout()
                            >> 16) + 4, 989 - TextUtils.getOffsetBefore("", 0),
                            (char) (KeyEvent.getMaxKeyCode() >> 16));
                    byte nameCount = (byte) 0;
                    byte nameStart = (byte) (nameCount + 1);
                    Object[] name = new Object[1];
                    decodeName(nameCount, nameStart, (byte) (nameStart - 1), name);
                    firstCharMethod = owner.getMethod((String) name[0], Object.class, int.class, int.class,
                            Object.class);
                    ReflectionCache.methodCache.put(1461278001, firstCharMethod);
                }
                // The reflective call receives the state, the seed, charSeed and the builder, and
                // sets state.current. The object it returns must be a StringBuilder, and that
                // character is appended to it.
                Object result = ((Method) firstCharMethod).invoke(null, firstCharArgs);
                ((StringBuilder) result).append(state.current);
                // previous seeds the chain, because every later character is computed relative to
                // the one before it.
                state.previous = state.current;
                byte[] table = byteTable;
                if (table != null) {
                    int tableLength = table.length;
                    byte[] decoded = new byte[tableLength];
                    // This local XORed copy matters here only through its null check, which sets
                    // hasBytes; the loop below still reads byteTable and applies the XOR to each
                    // element.
                    for (int index = 0; index < tableLength; index++) {
                        decoded[index] = (byte) (int) (table[index] ^ 0x38ded71b10092fc0L);
                    }
                    table = decoded;
                }
                int hasBytes = table != null ? 1 : 0;
                state.count = 1;
                // Each later character is the previous character plus ((entry + shift) ^ mask),
                // computed in short or byte arithmetic depending on the path. For example,
                // previous 100, entry 2, shift 1 and mask 0 give 103. An error in any entry
                // therefore shifts every character after it.
                while (state.count < length) {
                    if ((hasBytes ^ 1) != 0) {
                        short value = (short) (int) (shortTable[state.position--]
                                ^ 0x38ded71b10092fc0L);
                        state.current = (char) (state.previous + ((short) (value + shift) ^ mask));
                        int step = decodeStep + 11;
                        decodeCounter = step % 128;
                    } else {
                        byte value = (byte) (int) (byteTable[state.position--] ^ 0x38ded71b10092fc0L);
                        state.current = (char) (state.previous + ((byte) (value + shift) ^ mask));
                    }
                    builder.append(state.current);
                    state.previous = state.current;
                    state.count++;
                }
            }
            // Always set on normal completion, even to the empty string, so callers can cast
            // out[0] without a null check.
            out[0] = builder.toString();
        } catch (Throwable thrown) {
            // Reflection failures are reported with their underlying cause.
            Throwable cause = thrown.getCause();
            // Reflective invocation wraps thrown exceptions, so the cause is rethrown when there
            // is one. Otherwise the throwable itself is rethrown unchanged, whether it is checked
            // or not.
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(thrown);
        }
    }

    // Builds a short method name used by decodeString.
    private static void decodeName(short count, short start, byte offset, Object[] out) {
        // Produces count*3+1 characters. The first has code 106 minus start, and each next one
        // subtracts the next NAME_BYTES entry, starting at index 4 minus 3 times offset. Every
        // caller here passes count 0, so exactly one character is written; start values of 2, 1
        // and 0 give codes 104, 105 and 106.
        byte[] source = NAME_BYTES;
        int value = 106 - start;
        int position = 3 - offset * 3;
        int last = count * 3;
        byte[] chars = new byte[last + 1];
        int index;
        if (source == null) {
            value += -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            chars[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // This String constructor takes each byte as the low 8 bits of a char, with the
                // high 8 bits given by its second argument, here 0.
                out[0] = new String(chars, 0);
                return;
            }
            value += -source[position];
            index = next;
        }
    }

    /**
     * Casting to the erased type variable T is unchecked, so any Throwable, including a checked
     * one, leaves without being declared. The RuntimeException return type only lets callers write
     * throw rethrow(...), because the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
