/*
 * Records a successful refund in a locally saved payment history and builds the Refund result
 * returned to the caller. The refund operation parsed from the response is stored in the history.
 * If the original operation is present, it is marked as refunded and its remaining refundability
 * is recomputed from the sum of its non-canceled refunds. The history is then saved. Optional
 * response fields are read under key names produced at runtime by decode, which rebuilds each
 * string character by character through methods looked up by reflection and cached in a shared
 * map.
 */
package com.ixvaza.payment.utils;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.ixvaza.model.History;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.model.HistoryOperationHelper;
import com.ixvaza.model.Refund;
import com.google.gson.JsonObject;

import java.lang.reflect.Method;

import o.SafeLabel;
import support.ReflectionHelper;
import support.DecodeState;

import org.json.JSONObject;

/**
 * Has only static members, and the shown code never creates an instance.
 */
@Deprecated
public class RefundUtils {
    // Source bytes for the reflected decoder method name
    private static final byte[] nameData = {};
    /**
     * XORed with a constant to form the key for DecodeState.decrypt, and also passed as the key
     * argument of every per-character call, so every decoded string depends on it.
     */
    private static long stringKey = -3842053458811430562L;

    /**
     * Converts the Gson object to org.json by going through its string form, then delegates, so
     * both overloads behave the same way.
     */
    public static Refund onSuccessRefund(JsonObject jObject,
                                         History history,
                                         int originOperationId,
                                         double amount,
                                         String currencyCode,
                                         SafeLabel cardInformation) throws Exception {

        return onSuccessRefund(new JSONObject(jObject.toString()),
                history,
                originOperationId,
                amount,
                currencyCode,
                cardInformation);

    }

    /**
     * The returned Refund combines the caller's values (original id, amount, currency, card) with
     * the server's refund id and authorization code. Any failure, including parsing or saving,
     * comes out as the single generic exception below.
     */
    public static Refund onSuccessRefund(JSONObject jObject,
                                         History history,
                                         int originOperationId,
                                         double amount, String currencyCode,
                                         SafeLabel cardInformation) throws
            Exception {
        try {
            // The refund is stored under its own id as a string key, and a repeated id replaces
            // the earlier entry.
            HistoryOperation refundOp = HistoryOperationHelper.getOperationFrom(jObject);
            history.getHistoryOperations().put(Integer.toString(refundOp.getId()),
                    refundOp);

            // If the original operation is missing, the refund is still stored and saved, but no
            // flags on an original operation change.
            if (history.getHistoryOperations().containsKey(Integer.toString(originOperationId))) {
                final HistoryOperation operation = history.getHistoryOperations().get(
                        Integer.toString(originOperationId));
                operation.setCanAnnulate(false);
                operation.setHasRefund(true);
                operation.getRefunds().put(Integer.toString(refundOp.getId()), refundOp);
                // The sum includes the refund just added. For example, with a total of 100, an
                // earlier refund of 30 and a new refund of 50, the sum is 80 and further refunds
                // stay allowed. A later refund of 20 brings it to 100, which is not below 100, so
                // refunds stop.
                double totalRefunded = 0;
                for (final HistoryOperation rop : operation.getRefunds().values()) {
                    if (!rop.isCanceled()) {
                        totalRefunded += rop.getTotal();

                    }
                }

                if (totalRefunded < operation.getTotal()) {
                    operation.setCanRefund(true);
                } else {
                    operation.setCanRefund(false);
                }
                // Writes the updated operation back under its own id.
                history.getHistoryOperations().put(Integer.toString(operation.getId()),
                        operation);
            }
            // Saving happens before the response is built, so a failure while reading the optional
            // fields still leaves the updated history saved.
            history.saveHistoryToPhone();
            Refund refundResponse = new Refund();
            refundResponse.setOperationId(originOperationId);
            refundResponse.setAmount(amount);
            refundResponse.setCurrencyCode(currencyCode);
            refundResponse.setCardInformation(cardInformation);
            refundResponse.setId(refundOp.getId());
            refundResponse.setAuthorizationCode(refundOp.getAuthorizationCode());
            // The issuer script is set only when its key is present and not JSON null.
            if (jObject.has(decode(1 - (ViewConfiguration.getScrollDefaultDelay() >> 16), new char[]{}))
                    && !jObject.isNull(decode(1 - (ViewConfiguration.getEdgeSlop() >> 16), new char[]{}))) {
                refundResponse.setIssuerScript(jObject.getJSONObject(
                        decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1, new char[]{})));
            }
            // Only presence is checked here, so a value of the wrong type makes getString throw,
            // and that becomes the generic exception.
            if (jObject.has(decode(-Process.getGidForName(""), new char[]{})))
                refundResponse.setIssuerScriptComplete(jObject.getString(
                        decode(Long.signum(Process.getElapsedCpuTime()), new char[]{})));

            // The signature-response flag is set from presence alone. getBoolean throws if the
            // value is not a boolean.
            if (jObject.has(decode(1 - (Process.getThreadPriority(0) + 20 >> 6), new char[]{}))) {
                refundResponse.setHasSignatureResponse(true);
                refundResponse.setShowSignature(jObject.getBoolean(
                        decode((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1, new char[]{})));
            }

            return refundResponse;
        } catch (Exception e) {
            // Any failure is reported as a generic exception with an encoded message
            throw new Exception(decode(-TextUtils.indexOf("", '0', 0, 0), new char[]{}));
        }

    }

    // Decodes an encoded string, resolving the per-character decoder by reflection
    private static String decode(int offset, char[] data) {
        // The first four decrypted chars act as a repeating mask. Each later char is XORed with
        // chars[index % 4] and rewritten through the reflected method, together with its position
        // and stringKey.
        try {
            DecodeState state = new DecodeState();
            char[] chars = DecodeState.decrypt(stringKey ^ 0x6b41b274e570c68dL, data, offset);
            state.index = 4;
            while (state.index < chars.length) {
                state.position = state.index - 4;
                int index = state.index;
                long value = chars[state.index] ^ chars[state.index % 4];
                long position = state.position;
                long key = stringKey;
                try {
                    // Both methods are resolved only when missing from the shared cache, under
                    // fixed integer keys.
                    Object charMethod = ReflectionHelper.methodCache.get(-1235113930);
                    if (charMethod == null) {
                        Class<?> decoderClass = (Class<?>) ReflectionHelper.loadClass(
                                4 - (Process.myPid() >> 22),
                                1435 - TextUtils.getTrimmedLength(""),
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte start = (byte) 0;
                        byte length = start;
                        charMethod = decoderClass.getMethod(decodeName(start, length, length),
                                long.class, long.class, long.class);
                        ReflectionHelper.methodCache.put(-1235113930, charMethod);
                    }
                    chars[index] = (Character) ((Method) charMethod).invoke(null, value, position, key);

                    // The loop ends only if this call changes state.index, since nothing else in
                    // the loop advances it.
                    Object advanceMethod = ReflectionHelper.methodCache.get(234402381);
                    if (advanceMethod == null) {
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        advanceMethod = ((Class<?>) ReflectionHelper.loadClass(
                                9 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                Color.alpha(0) + 174,
                                (char) (724 - TextUtils.lastIndexOf("", '0'))))
                                .getMethod("", Object.class, Object.class);
                        ReflectionHelper.methodCache.put(234402381, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, state, state);
                } catch (Throwable e) {
                    // Unwraps the reflection wrapper so callers see the underlying error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Drops the four mask chars.
            return new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds the reflected method name from nameData
    private static String decodeName(byte start, short length, short base) {
        // out receives running sums: the first byte is value, and each later byte adds the next
        // byte of data. The method returns when pos reaches last, which is one less than out's
        // length.
        int index = 4 - start * 3;
        int doubled = length * 2;
        byte[] data = nameData;
        int value = base * 4 + 122;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos = -1;
        if (data == null) {
            value = index++ + value;
        }
        while (true) {
            pos++;
            out[pos] = (byte) value;
            if (pos == last) {
                return new String(out, 0);
            }
            byte next = data[index];
            index++;
            value += next;
        }
    }

    /**
     * Type erasure turns the cast into a no-op, so any Throwable, checked or not, is rethrown
     * without being declared. The method never returns, and its return type exists only so callers
     * can write "throw sneakyThrow(...)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
