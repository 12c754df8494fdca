/*
 * Provides the intent, bundle and result keys and request codes the app exchanges between screens
 * and with other components. Most keys are string literals, but 25 final fields get their values
 * once, at class load, from the static initializer. That initializer calls initTables to set the
 * shared lookup state and then, for each field, either decodeWithOffset or decodeWithTables, which
 * hand back a string through a one-element array. Both decoders resolve helper methods by
 * reflection, cache them in ReflectionCache.methodCache, and move a shared cursor object through
 * their loops. Any failure is rethrown unchecked and aborts class initialization.
 */
package com.ixvaza.model;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import o.BundleKeys;
import support.IndexCursor;
import support.ReflectionCache;
import support.TableCursor;

/**
 * Holds only static members. Because it extends BundleKeys, inherited constants such as
 * PAYMENT_TYPE_CASH and RESULT_CODE_ERROR are used here unqualified, and callers can reach both
 * sets of keys through this class.
 */
@Deprecated
public class Constants extends BundleKeys {
    /**
     * These finals are not compile-time constants. Each is assigned exactly once in the static
     * initializer, so reading one triggers class initialization, and none can serve as a switch
     * case label. Removing its assignment from the static block, or adding another one elsewhere,
     * fails to compile.
     */
    public static final String CANCEL_ACTION;
    public static final String CONTENT_PROVIDER_NAME;
    public static final String INVOCATION_BUNDLE_EXTRA;
    public static final String INVOCATION_FLOW_ACTION;
    public static final String KEY_COUNT_SUCCESSFUL_SALES;
    public static final String amountIntentExtra;
    public static final String askAmountIntentExtra;
    public static final String authorizationCodeResponseExtra;
    public static final String cardHolderNameResponseExtra;
    public static final String cardNumberResponseExtra;
    public static final String cashPaymentAvailableIntentExtra;
    public static final String descriptionIntentExtra;
    public static final String errorResponseExtra;
    public static final String invocationIntentPrefix;
    public static final String operationToRefundIntentExtra;
    public static final String paymentIntentAction;
    public static final String paymentMethodNameResponseExtra;
    public static final String referenceNumberResponseExtra;
    public static final String refundAmountIntentExtra;
    public static final String refundIntentAction;
    public static final String refundReferenceNumberResponseExtra;
    public static final String refundRequiresSignature;
    public static final String refundSignatureRequest;
    public static final String sendReceiptIntentExtra;
    public static final String totalAmountResponseExtra;
    /**
     * Literal keys whose text equals their name. As compile-time constants they are copied into
     * calling classes, so changing a value takes effect only once callers are recompiled. Two keys
     * with the same text would overwrite each other in one Bundle.
     */
    public static final String IXVAZA_HASH_KEY = "IXVAZA_HASH_KEY";
    public static final String KEY_ACTION = "KEY_ACTION";
    public static final String KEY_BILLING_ACCOUNT_STATUS = "KEY_BILLING_ACCOUNT_STATUS";
    public static final String KEY_CLIENT = "KEY_CLIENT";
    public static final String KEY_CLIENTS = "KEY_CLIENTS";
    public static final String KEY_CLIENT_ID = "KEY_CLIENT_ID";
    public static final String KEY_CURRENCY = "KEY_CURRENCY";
    public static final String KEY_DATA_CHANGED = "KEY_DATA_CHANGED";
    public static final String KEY_DNI = "KEY_DNI";
    public static final String KEY_HISTORY_OPERATION_ID = "KEY_HISTORY_OPERATION_ID";
    public static final String KEY_HISTORY_OPERATION_SEND_INVOICE = "KEY_HISTORY_OPERATION_SEND_INVOICE";
    public static final String KEY_HISTORY_SHOW_ANULATION = "KEY_HISTORY_SHOW_ANULATION";
    public static final String KEY_LAST_EMAIL_USED = "KEY_LAST_EMAIL_USED";
    public static final String KEY_PAYMENT_METHODS = "KEY_PAYMENT_METHODS";
    public static final String KEY_PRODUCT_TAXS = "KEY_PRODUCT_TAXS";
    public static final String KEY_STAFF = "KEY_STAFF";
    public static final String CARD_ACCOUNT_TYPE = "CARD_ACCOUNT_TYPE";
    public static final String MATERIAL_KEY_IS_DEMO = "MATERIAL_KEY_IS_DEMO";
    /** Payment methods of a history operation, besides QR (BundleKeys), as the server names them. */
    public static final String PAYMENT_METHOD_CASH = PAYMENT_TYPE_CASH;
    public static final String PAYMENT_METHOD_CARD = "CARD";
    public static final String RECHARGE = "RECHARGE";
    public static final String SERVICE = "SERVICE";
    /** Request codes of the screens started for a result, and the result of a deleted item. */
    public static final int CODE_CHOOSE_READER = 101;
    public static final int CODE_CLIENT_VIEW = 102;
    public static final int CODE_STAFF_VIEW = 103;
    /**
     * Derived from the inherited RESULT_CODE_ERROR, so it always stays one above it. For example,
     * if RESULT_CODE_ERROR were 2, this would be 3.
     */
    public static final int RESULT_CODE_DELETE = RESULT_CODE_ERROR + 1;
    /**
     * Mode flags read by decodeWithTables. useByteKey is checked first and, when set, the byte
     * input is used and the method returns. useCharKey is consulted only when useByteKey is false.
     * With both clear, the int codes are used.
     */
    private static boolean useByteKey = false;
    private static boolean useCharKey = false;
    /**
     * Source characters for decodeWithOffset, read at offset + i for i from 0 to length - 1. Every
     * call needs offset + length to stay within this array.
     */
    private static char[] lookupChars = null;
    /**
     * Passed unchanged as the third argument of the per-character mixing call in decodeWithOffset,
     * for every character of every string.
     */
    private static long seedValue = 0;
    /**
     * Read by decodeWithTables, which maps it into a fresh local array on each call. The mapping
     * never writes back to this field.
     */
    private static char[] tableChars = null;
    /**
     * Turned into keyValue by one reflective call at the start of each decodeWithTables call. The
     * reverse-order branches then subtract keyValue from every looked-up character.
     */
    private static int secretKey = 0;
    private static final int lengthSeed;
    /**
     * Byte source for buildFailResult, read from index start + 5 onward. With a count of 0 that
     * method writes one byte and returns before reading from it.
     */
    private static final byte[] encodedBytes = new byte[]{};
    /**
     * Counters updated as (x + k) % 128 throughout both decoders, which keeps them in 0..127.
     * decodeWithTables picks between its per-character branches by the parity of the step computed
     * from them.
     */
    private static int sequenceIndex = 0;
    private static int sequenceCounter = 1;
    /**
     * Updated only at the end of the static initializer.
     */
    private static int flagState = 0;
    private static int flagStep = 1;

    static {
        lengthSeed = 48;
        // Must run before the first decode call. The field initializers declared above run first,
        // in textual order, and initTables then overwrites them. If this block were moved above
        // those declarations, their initializers would reset lookupChars, tableChars and the flags
        // after initTables had set them.
        initTables();
        // Each decoder returns its string in out[0] rather than as a return value. out[0] is
        // filled only on success. On any exception, class initialization fails with
        // ExceptionInInitializerError, and the class stays unusable for the rest of the process.
        Object[] result = new Object[1];
        // Arguments are offset, length and key, each built from a literal plus a platform call.
        // Across the decodeWithOffset calls the literal offset bases rise from one field to the
        // next, from 0 up to 466.
        decodeWithOffset(AndroidCharacter.getMirror('0') - 48, 32 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (char) TextUtils.indexOf("", "", 0), result);
        // intern returns the canonical pooled instance, so an equal string literal elsewhere
        // refers to the same object.
        totalAmountResponseExtra = ((String) result[0]).intern();

        byte[] paramBytes = new byte[]{};
        result = new Object[1];

        // Passes null for chars and codes. That works only because initTables sets useByteKey, so
        // the byte path returns before either array is read.
        decodeWithTables(paramBytes, 128 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L), null, null, result);
        sendReceiptIntentExtra = ((String) result[0]).intern();

        byte[] paramBytes2 = new byte[]{};
        result = new Object[1];

        decodeWithTables(paramBytes2, 127 - (ViewConfiguration.getFadingEdgeLength() >> 16), null, null, result);
        refundSignatureRequest = ((String) result[0]).intern();

        float maxVolume = AudioTrack.getMaxVolume();
        result = new Object[1];
        decodeWithOffset(AndroidCharacter.getMirror('0') - 16, (android.os.Process.myPid() >> 22) + 33, (char) (32649 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1))), result);
        refundRequiresSignature = ((String) result[0]).intern();

        result = new Object[1];
        decodeWithTables(new byte[0], Long.compare(SystemClock.currentThreadTimeMillis(), -1L) + 126, null, null, result);
        refundReferenceNumberResponseExtra = ((String) result[0]).intern();

        result = new Object[1];
        decodeWithTables(new byte[0], KeyEvent.getDeadChar(0, 0) + 127, null, null, result);
        refundIntentAction = ((String) result[0]).intern();

        result = new Object[1];
        decodeWithTables(new byte[0], (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127, null, null, result);
        refundAmountIntentExtra = ((String) result[0]).intern();

        result = new Object[1];
        decodeWithTables(new byte[0], 127 - KeyEvent.keyCodeFromString(""), null, null, result);
        referenceNumberResponseExtra = ((String) result[0]).intern();

        result = new Object[1];
        decodeWithOffset(64 - TextUtils.lastIndexOf("", '0', 0, 0), TextUtils.indexOf("", '0', 0) + 40, (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 51831), result);
        paymentMethodNameResponseExtra = ((String) result[0]).intern();

        result = new Object[1];
        decodeWithOffset(104 - TextUtils.indexOf("", "", 0), ImageFormat.getBitsPerPixel(0) + 26, (char) (TextUtils.lastIndexOf("", '0') + 1), result);
        paymentIntentAction = ((String) result[0]).intern();

        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        result = new Object[1];
        decodeWithOffset(TextUtils.getOffsetAfter("", 0) + 129, (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)) + 34, (char) (TextUtils.indexOf("", "", 0, 0) + 4576), result);
        operationToRefundIntentExtra = ((String) result[0]).intern();

        result = new Object[1];
        decodeWithOffset(164 - Long.compare(ViewConfiguration.getZoomControlsTimeout(), 0L), 9 - (byte) KeyEvent.getModifierMetaStateMask(), (char) View.MeasureSpec.getSize(0), result);
        invocationIntentPrefix = ((String) result[0]).intern();

        result = new Object[1];
        decodeWithOffset(View.MeasureSpec.getMode(0) + 173, ExpandableListView.getPackedPositionType(0L) + 25, (char) (MotionEvent.axisFromString("") + 1), result);
        errorResponseExtra = ((String) result[0]).intern();

        result = new Object[1];
        decodeWithOffset(197 - TextUtils.lastIndexOf("", '0', 0, 0), android.os.Process.getGidForName("") + 35, (char) (38023 - ExpandableListView.getPackedPositionChild(0L)), result);
        descriptionIntentExtra = ((String) result[0]).intern();

        result = new Object[1];
        decodeWithOffset(232 - KeyEvent.getDeadChar(0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 39, (char) (android.os.Process.myPid() >> 22), result);
        cashPaymentAvailableIntentExtra = ((String) result[0]).intern();

        result = new Object[1];
        decodeWithTables(new byte[0], 127 - ExpandableListView.getPackedPositionGroup(0L), null, null, result);
        cardNumberResponseExtra = ((String) result[0]).intern();

        result = new Object[1];
        decodeWithOffset(ExpandableListView.getPackedPositionGroup(0L) + 271, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 36, (char) View.getDefaultSize(0, 0), result);
        cardHolderNameResponseExtra = ((String) result[0]).intern();

        float minVolume = AudioTrack.getMinVolume();
        result = new Object[1];
        decodeWithOffset(307 - (ViewConfiguration.getLongPressTimeout() >> 16), 38 - (ViewConfiguration.getFadingEdgeLength() >> 16), (char) (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)), result);
        authorizationCodeResponseExtra = ((String) result[0]).intern();

        result = new Object[1];
        decodeWithOffset((ViewConfiguration.getJumpTapTimeout() >> 16) + 345, ExpandableListView.getPackedPositionType(0L) + 32, (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 26471), result);
        askAmountIntentExtra = ((String) result[0]).intern();

        result = new Object[1];
        decodeWithTables(new byte[0], 127 - TextUtils.indexOf("", "", 0), null, null, result);
        amountIntentExtra = ((String) result[0]).intern();

        float minVolume2 = AudioTrack.getMinVolume();
        result = new Object[1];
        decodeWithOffset(376 - android.os.Process.getGidForName(""), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20, (char) (2218 - (minVolume2 > 0.0F ? 1 : (minVolume2 == 0.0F ? 0 : -1))), result);
        KEY_COUNT_SUCCESSFUL_SALES = ((String) result[0]).intern();

        result = new Object[1];
        decodeWithOffset(397 - Color.argb(0, 0, 0, 0), 40 - Long.compare(SystemClock.uptimeMillis(), 0L), (char) Color.argb(0, 0, 0, 0), result);
        INVOCATION_FLOW_ACTION = ((String) result[0]).intern();

        float fraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        result = new Object[1];
        decodeWithTables(new byte[0], (fraction2 > 0.0F ? 1 : (fraction2 == 0.0F ? 0 : -1)) + 127, null, null, result);
        INVOCATION_BUNDLE_EXTRA = ((String) result[0]).intern();

        result = new Object[1];
        decodeWithOffset(437 - Long.compare(SystemClock.elapsedRealtimeNanos(), 0L), AndroidCharacter.getMirror('0') - 18, (char) (ViewConfiguration.getFadingEdgeLength() >> 16), result);
        CONTENT_PROVIDER_NAME = ((String) result[0]).intern();

        float fraction3 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        result = new Object[1];
        decodeWithOffset(466 - (fraction3 > 0.0F ? 1 : (fraction3 == 0.0F ? 0 : -1)), 31 - TextUtils.getOffsetBefore("", 0), (char) (35324 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)), result);
        CANCEL_ACTION = ((String) result[0]).intern();
        // With flagStep at 1, the step is 1 + 63 = 64, and flagState becomes 64 % 128 = 64.
        int step = flagStep + 63;
        flagState = step % 128;
        int parity = step % 2;
    }

    /**
     * Sets all shared decode state in one place: the source arrays, seedValue, secretKey and both
     * mode flags. With useByteKey set to true, decodeWithTables takes the byte path for as long as
     * nothing clears it.
     */
    static void initTables() {
        lookupChars = new char[]{};
        seedValue = 4101283225359517200L;
        tableChars = new char[]{};
        useCharKey = true;
        secretKey = -5208620;
        useByteKey = true;
    }

    // Builds the reflective method name from encodedBytes.
    private static void buildFailResult(short count, int start, byte base, Object[] out) {
        // position starts at start + 4 and is incremented before each read, so the first byte read
        // is source[start + 5]. The first output byte is 101 - base.
        int position = start + 4;
        int value = 101 - base;
        byte[] source = encodedBytes;
        // The output has 1 - 3 * count bytes, and last is its final index. A count of 0 gives 1
        // byte with last 0, and a count of -1 gives 4 bytes with last 3. A positive count would
        // make the size negative and throw NegativeArraySizeException.
        int scaled = count * 3;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        // Only for a null source is position folded into the first value. In both cases writing
        // starts at index 0.
        if (source == null) {
            index = 0;
            value = position + value;
        } else {
            index = 0;
        }
        // Each pass stores the current value, then stops once index last has been written.
        // Otherwise the next value is the running sum of the previous value and the next source
        // byte, truncated to a byte when stored.
        while (true) {
            position++;
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // The String(byte[], int hibyte) constructor builds each char as (hibyte << 8) |
                // (b & 0xFF). With hibyte 0, every byte becomes a char in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            byte current = source[position];
            index = next;
            value = current + value;
        }
    }

    /**
     * Works in two passes over length positions. The first fills a long per position from
     * lookupChars through two reflective calls. The second narrows those longs to chars.
     */
    private static void decodeWithOffset(int offset, int length, char key, Object[] out) {
        try {
            int i = 2 % 2;
            IndexCursor cursor = new IndexCursor();
            // One slot per output character. A negative length throws NegativeArraySizeException
            // before any work is done.
            long[] decoded = new long[length];
            cursor.index = 0;
            int step = sequenceIndex + 105;
            sequenceCounter = step % 128;
            int parity = step % 2;
            while (cursor.index < length) {
                int position = cursor.index;
                char encoded = lookupChars[offset + cursor.index];
                long value;
                try {
                    Object[] args = {(int) encoded};
                    // Each helper is cached under a fixed integer key. On a miss, the class is
                    // loaded through ReflectionCache.loadClass, the method name is built by
                    // buildFailResult, and getMethod is called with exact parameter types before
                    // the result is stored. Later calls skip all of that.
                    Object method = ReflectionCache.methodCache.get(-1345157123);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(54 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                1046 - MotionEvent.axisFromString(""), (char) KeyEvent.normalizeMetaState(0));
                        byte zero = 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        buildFailResult(zero, minusOne, (byte) (minusOne & 0x22), name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-1345157123, method);
                    }
                    // A null receiver invokes a static method. The Long result is unboxed, so a
                    // null return would throw NullPointerException.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException.
                    // Rethrowing the cause surfaces the original exception, while lookup or access
                    // failures, which have no cause, are rethrown as they are.
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                long index = cursor.index;
                long seed = seedValue;
                long mixed;
                try {
                    // Mixes the raw value with its position, seedValue and key, so the same source
                    // character at two positions can produce different outputs.
                    Object[] args = {value, index, seed, (int) key};
                    Object method = ReflectionCache.methodCache.get(755399885);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getPressedStateDuration() >> 16) + 4,
                                1619 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) (degrees > 0.0 ? 1 : (degrees == 0.0 ? 0 : -1)));
                        byte zero = 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        buildFailResult(zero, minusOne, (byte) (minusOne & 0x21), name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(755399885, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
                // Stores at the position captured before the calls, so each slot matches the
                // character read for it, even though the cursor is moved by the following call.
                decoded[position] = mixed;
                // The reflective call advances cursor.index.
                try {
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methodCache.get(-688781509);
                    if (method == null) {
                        long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class type = (Class) ReflectionCache.loadClass(17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                Long.compare(packed, 0L) + 936,
                                (char) TextUtils.getOffsetAfter("", 0));
                        byte zero = 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        buildFailResult(zero, minusOne, (byte) (minusOne & 0x23), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }

            // Second pass: each long is narrowed to a char, keeping its low 16 bits. For example,
            // 65601 (65536 + 65) becomes 65.
            char[] chars = new char[length];
            // The reset is required, because after the first pass index equals length and this
            // loop would otherwise write nothing.
            cursor.index = 0;
            step = sequenceCounter + 93;
            sequenceIndex = step % 128;
            parity = step % 2;
            while (cursor.index < length) {
                int loopStep = sequenceCounter + 37;
                sequenceIndex = loopStep % 128;
                int loopParity = loopStep % 2;
                chars[cursor.index] = (char) (int) decoded[cursor.index];
                try {
                    Object[] args = {cursor, cursor};
                    // Uses the same cache key as the first pass, so the advancing method resolved
                    // there is reused without another lookup.
                    Object method = ReflectionCache.methodCache.get(-688781509);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass(17 - KeyEvent.getDeadChar(0, 0),
                                935 - TextUtils.getTrimmedLength(""),
                                (char) (ViewConfiguration.getTouchSlop() >> 8));
                        byte zero = 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        buildFailResult(zero, minusOne, (byte) (minusOne & 0x23), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable throwable) {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw throwable;
                }
            }

            // Written only after both passes complete. Any exception leaves out[0] untouched.
            out[0] = new String(chars);
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so this statement never completes normally. The throw
            // keyword only tells the compiler that control ends here.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * First maps tableChars and secretKey through reflective helpers. Then it builds the result
     * from one of three inputs (bytes, chars or codes), chosen by useByteKey and useCharKey.
     */
    private static void decodeWithTables(byte[] bytes, int offset, char[] chars, int[] codes, Object[] out) {
        try {
            int i = 2 % 2;
            TableCursor cursor = new TableCursor();
            // Works on a local reference. The mapped copy replaces only this local, and a null
            // tableChars skips the mapping.
            char[] table = tableChars;
            if (table != null) {
                int tableLength = table.length;
                char[] decodedTable = new char[tableLength];
                for (int k = 0; k < tableLength; k++) {
                    int step = sequenceCounter + 75;
                    sequenceIndex = step % 128;
                    int parity = step % 2;
                    char c = table[k];
                    char decoded;
                    try {
                        Object[] args = {(int) c};
                        Object method = ReflectionCache.methodCache.get(398342046);
                        if (method == null) {
                            long nanos = SystemClock.elapsedRealtimeNanos();
                            float friction = ViewConfiguration.getScrollFriction();
                            method = ((Class) ReflectionCache.loadClass(Long.compare(nanos, 0L) + 9,
                                    (friction > 0.0F ? 1 : (friction == 0.0F ? 0 : -1)) + 73,
                                    (char) (31281 - TextUtils.indexOf("", '0')))).getMethod("", int.class);
                            ReflectionCache.methodCache.put(398342046, method);
                        }
                        // The helper returns a Character, which is unboxed here. A null return
                        // would throw NullPointerException.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw throwable;
                    }
                    decodedTable[k] = decoded;
                }
                table = decodedTable;
            }
            // Computed once per call, before the input mode is chosen, and applied to every
            // character of that call.
            int key = secretKey;
            int keyValue;
            try {
                Object[] args = {key};
                Object method = ReflectionCache.methodCache.get(-648424628);
                if (method == null) {
                    Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4,
                            TextUtils.getOffsetBefore("", 0) + 1435,
                            (char) Color.green(0));
                    byte zero = 0;
                    byte minusOne = (byte) (zero - 1);
                    Object[] name = new Object[1];
                    buildFailResult(zero, minusOne, (byte) (minusOne + 1), name);
                    method = type.getMethod((String) name[0], int.class);
                    ReflectionCache.methodCache.put(-648424628, method);
                }
                // Unboxes the Integer returned by the helper into keyValue.
                keyValue = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            if (useByteKey) {
                // The loop bound is fixed to the input length, so bytes must be non-null on this
                // path.
                cursor.length = bytes.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int step = sequenceCounter + 35;
                    sequenceIndex = step % 128;
                    if (step % 2 != 0) {
                        result[cursor.index] = (char) (table[bytes[cursor.length >>> cursor.index] << offset] >> keyValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(-1829869348);
                            if (method == null) {
                                long elapsed = SystemClock.elapsedRealtime();
                                long packed = ExpandableListView.getPackedPositionForGroup(0);
                                Class type = (Class) ReflectionCache.loadClass(5 - Long.compare(elapsed, 0L),
                                        1489 - Long.compare(packed, 0L),
                                        (char) KeyEvent.normalizeMetaState(0));
                                byte zero = 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                buildFailResult(zero, minusOne, (byte) (minusOne + 3), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                    } else {
                        // Reads the input from last to first: result[i] comes from bytes[len - 1 -
                        // i], offset is added to form the table index, and keyValue is subtracted.
                        // For bytes {2, 7}, offset 1 and keyValue 3, result[0] = table[8] - 3 and
                        // result[1] = table[3] - 3. The table must cover every byte + offset,
                        // including negative bytes.
                        result[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - keyValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(-1829869348);
                            if (method == null) {
                                int first = TextUtils.indexOf("", '0', 0) + 5;
                                long timeout = ViewConfiguration.getZoomControlsTimeout();
                                Class type = (Class) ReflectionCache.loadClass(first,
                                        Long.compare(timeout, 0L) + 1488,
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                                byte zero = 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                buildFailResult(zero, minusOne, (byte) (minusOne + 3), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                    }
                }
                String str = new String(result);
                int step = sequenceIndex + 39;
                sequenceCounter = step % 128;
                if (step % 2 == 0) {
                    int failure = 2 / 0;
                    out[0] = str;
                    return;
                }
                out[0] = str;
                return;
            }
            // Reached only when useByteKey is false. Here chars must be non-null, and codes is
            // never read.
            if (useCharKey) {
                cursor.length = chars.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int step = sequenceIndex + 107;
                    sequenceCounter = step % 128;
                    if (step % 2 == 0) {
                        result[cursor.index] = (char) (table[chars[(cursor.length + 1) / cursor.index] - offset] + keyValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(-1829869348);
                            if (method == null) {
                                int first = 4 - (ViewConfiguration.getScrollBarSize() >> 8);
                                float complex = TypedValue.complexToFloat(0);
                                Class type = (Class) ReflectionCache.loadClass(first,
                                        (complex > 0.0F ? 1 : (complex == 0.0F ? 0 : -1)) + 1489,
                                        (char) KeyEvent.normalizeMetaState(0));
                                byte zero = 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                buildFailResult(zero, minusOne, (byte) (minusOne + 3), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                    } else {
                        // Also reads from last to first, but here offset is subtracted from the
                        // input character to form the table index, unlike the byte path, which
                        // adds it.
                        result[cursor.index] = (char) (table[chars[cursor.length - 1 - cursor.index] - offset] - keyValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(-1829869348);
                            if (method == null) {
                                long packed = ExpandableListView.getPackedPositionForGroup(0);
                                Class type = (Class) ReflectionCache.loadClass(Long.compare(packed, 0L) + 4,
                                        1488 - android.os.Process.getGidForName(""),
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte zero = 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                buildFailResult(zero, minusOne, (byte) (minusOne + 3), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }
                    }
                }
                String str = new String(result);
                int step = sequenceCounter + 83;
                sequenceIndex = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                out[0] = str;
                return;
            }
            // Used when both flags are clear. This is the only loop that advances the cursor
            // directly rather than through a reflective call. For codes {10, 12}, offset 10 and
            // keyValue 0, result[0] = table[2] and result[1] = table[0].
            cursor.length = codes.length;
            char[] result = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                result[cursor.index] = (char) (table[codes[cursor.length - 1 - cursor.index] - offset] - keyValue);
                cursor.index++;
            }
            out[0] = new String(result);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased, so no check happens at run time and the
        // throwable is thrown as it is, checked exceptions included. The declared RuntimeException
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
