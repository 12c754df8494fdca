/*
 * Receives PaymentApi's outcome for one sent payment and forwards each case to the card flow
 * callback. On success it stores the operation id, read from the response under a decoded key, and
 * the whole response on the owning PaymentProcessor, then reports the sent payment with the
 * processor's card data. completeOperation and buildSignatureIntent later rely on those stored
 * values. Limit cases finish the flow with a flag Intent, cancellation goes through
 * dispatchCallback, and a pending result does nothing.
 */
package o;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.model.Constants;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;
import support.ReflectionCache;
import support.DecodeCounter;

final class PaymentProcessorCallback implements PaymentApi.Listeners.PaymentListener {

    /**
     * Byte data read by decodeCallbackMethodName.
     */
    private static final byte[] CALLBACK_METHOD_NAME_DATA = {};
    /**
     * Source chars for decodeChars; start plus length must stay within these two entries.
     */
    private static char[] encodedChars = new char[]{'\u9323', '\ubc37'};
    /**
     * Key passed as the mask argument to the second reflective step of decodeChars.
     */
    private static long charKey = -2333117251947975600L;

    private CardFlow.Contract.Callback flowCallback;
    private PaymentProcessor processor;

    PaymentProcessorCallback(PaymentProcessor processor, CardFlow.Contract.Callback callback) {
        this.processor = processor;
        this.flowCallback = callback;
    }

    /**
     * Ignores x, y and z and always calls notifyCancel, so params must start with this callback.
     */
    public static Object dispatchCallback(Object[] params, int x, int y, int z) {
        return notifyCancel(params);
    }

    // Decodes an obfuscated string through reflectively loaded helpers.
    private static void decodeChars(int start, int length, char key, Object[] out) {
        try {
            DecodeCounter counter = new DecodeCounter();
            // The first pass stores one long per char and the second pass narrows them, over the
            // same indices.
            long[] values = new long[length];
            counter.count = 0;
            while (counter.count < length) {
                int index = counter.count;
                // Reads encodedChars at start plus count, so start plus length must not exceed the
                // array length.
                char encoded = encodedChars[start + counter.count];
                long first;
                try {
                    // The first step maps the char, passed as an int, to a long.
                    Object[] args = {(int) encoded};
                    Object method = ReflectionCache.METHODS.get(-1345157123);
                    if (method == null) {
                        int classSeed = 54 - ExpandableListView.getPackedPositionGroup(0L);
                        int classOffset = Color.red(0) + 1047;
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class<?> type = (Class<?>) ReflectionCache.resolveClass(classSeed, classOffset,
                                (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        Object[] name = new Object[1];
                        decodeCallbackMethodName(zero, one, (byte) (one - 1), name);
                        method = type.getMethod((String) name[0], int.class);
                        ReflectionCache.METHODS.put(-1345157123, method);
                    }
                    first = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = counter.count;
                long mask = charKey;
                long second;
                try {
                    // The second step combines that long with the position, charKey and the
                    // caller's key.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = mask;
                    args[1] = position;
                    args[0] = first;
                    Object method = ReflectionCache.METHODS.get(755399885);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> type = (Class<?>) ReflectionCache.resolveClass((minVolume > 0.0F ? 1
                                : minVolume == 0.0F ? 0 : -1) + 4,
                                1620 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte same = (byte) zero;
                        Object[] name = new Object[1];
                        decodeCallbackMethodName(zero, same, (byte) same, name);
                        method = type.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.METHODS.put(755399885, method);
                    }
                    second = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                values[index] = second;
                try {
                    // Advances the counter. The loop has no increment of its own, so it ends only
                    // if this call moves counter.count.
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.METHODS.get(-688781509);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.resolveClass(17
                                - TextUtils.getCapsMode("", 0, 0), Gravity.getAbsoluteGravity(0, 0) + 935,
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte zero = (byte) 0;
                        byte two = (byte) (zero + 2);
                        Object[] name = new Object[1];
                        decodeCallbackMethodName(zero, two, (byte) (two - 2), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.METHODS.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            char[] chars = new char[length];
            // The counter is reset for the second pass, which reuses the same advancing call and
            // cache key.
            counter.count = 0;
            while (counter.count < length) {
                // Narrowing keeps the low 16 bits of each long.
                chars[counter.count] = (char) (int) values[counter.count];
                try {
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.METHODS.get(-688781509);
                    if (method == null) {
                        int classSeed = 17 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class<?> type = (Class<?>) ReflectionCache.resolveClass(classSeed,
                                936 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) Color.green(0));
                        byte zero = (byte) 0;
                        byte two = (byte) (zero + 2);
                        Object[] name = new Object[1];
                        decodeCallbackMethodName(zero, two, (byte) (two - 2), name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.METHODS.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Rethrows checked throwables without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void onPaymentSucceeded(JsonObject responseBody, CodeBuilder deeplink) {
        PaymentProcessor processor = this.processor;
        // Start, length and key for decodeChars are derived from platform calls combined with
        // constants.
        int start = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        int length = 2 - TextUtils.indexOf("", "", 0);
        char key = (char) (36867 - Drawable.resolveOpacity(0, 0));
        Object[] decoded = new Object[1];
        decodeChars(start, length, key, decoded);
        // The operation id is stored before the response and before onPaymentSent, so
        // completeOperation can find it once the flow reacts. A missing key makes get return null
        // and getAsInt throw.
        PaymentProcessor.assignOperationId(processor,
                Integer.valueOf(responseBody.get(((String) decoded[0]).intern()).getAsInt()));
        PaymentProcessor.assignJson(this.processor, responseBody);
        this.flowCallback.onPaymentSent(this.processor.cardData, deeplink);
    }

    @Override
    public final void onPaymentError(String errorMessage, CodeBuilder deeplink) {
        // Errors carry the deeplink through, unlike failures, which pass only the message.
        this.flowCallback.onError(errorMessage, deeplink);
    }

    @Override
    public final void onPaymentFailed(String errorMessage) {
        this.flowCallback.onFailure(errorMessage);
    }

    @Override
    public final void onPaymentPending() {
        // No action needed here.
    }

    private static Object notifyCancel(Object[] params) {
        var _this = (PaymentProcessorCallback) params[0];
        // Cancellation reaches the flow as onCancel, the same path startSignatureRequest's
        // listener uses for an expired session.
        _this.flowCallback.onCancel();
        return null;
    }

    @Override
    public final void onPaymentCancelled() {
        // Goes through dispatchCallback, which always reaches notifyCancel with this callback.
        dispatchCallback(new Object[]{this}, 19279220, -19279220, System.identityHashCode(this));
    }

    @Override
    public final void onTransactionLimitReached() {
        Intent intent = new Intent();
        // The flow finishes with an Intent that holds only this flag; onAmountLimitReached does
        // the same under the amount-limit key.
        intent.putExtra(Constants.KEY_LIMIT_TRANSACTIONS_REACHED, true);

        flowCallback.finishWithResult(intent);
    }

    @Override
    public final void onAmountLimitReached() {
        Intent intent = new Intent();
        intent.putExtra(Constants.KEY_LIMIT_AMOUNT_REACHED, true);
        flowCallback.finishWithResult(intent);
    }

    @Override
    public final void onPaymentMessage(String reference, String message) {
        flowCallback.showMessage(reference, message);
    }

    @Override
    public final void onPaymentRejected(String message) {
        // The rejection passes the processor's card data from the latest onCardRead.
        flowCallback.onRejected(message, processor.cardData);
    }

    // Builds a reflective method name from the encoded byte data.
    private static void decodeCallbackMethodName(byte start, short base, byte count, Object[] out) {
        byte[] data = CALLBACK_METHOD_NAME_DATA;
        // Writes count*3+1 bytes, starting from 68 minus base and subtracting each next data byte.
        // Every caller passes count 0, so only the start value is written and data is never read.
        int last = count * 3;
        int dataIndex = start * 4 + 4;
        int value = 68 - base;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        if (data == null) {
            value += -last;
            dataIndex++;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            if (index == last) {
                out[0] = new String(bytes, 0);
                return;
            }
            value += -data[dataIndex];
            dataIndex++;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
