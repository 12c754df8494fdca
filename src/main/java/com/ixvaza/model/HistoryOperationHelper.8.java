package com.ixvaza.model;
import java.nio.ByteBuffer;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryOperationHelper {
    private static long lookupSeed;
    private static char[] lookupChars;
    private static char[] isValidPerfMetric;
    private static final byte[] emptyKey = {};

    static void createTranslationAppearAnimator() {
        try {
            char[] chars = new char[1242];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1242);
            lookupChars = chars;
            lookupSeed = -2675126465150004260L;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static HistoryOperation isValidPerfMetric(JSONObject jSONObject, HistoryOperation original)
            throws JSONException {
        return (HistoryOperation) createTranslationAppearAnimator(new Object[]{jSONObject, original}, -2121130626,
                2121130626, (int) System.currentTimeMillis());
    }

    private static boolean addByteArrays(JSONObject obj) {
        return (Boolean) createTranslationAppearAnimator(new Object[]{obj}, 1277847423, -1277847422,
                (int) System.currentTimeMillis());
    }

    // Builds a string from a running sum over the key bytes and stores it in result[0].
    private static void decodeString(int offset, int halfLength, short seed, Object[] result) {
        int klen = halfLength * 2;
        int k = 68 - seed;
        byte[] key = emptyKey;
        int idx = offset * 2 + 4;
        byte[] out = new byte[klen + 1];
        int ch = -1;
        if (key == null) {
            int next = idx;
            next++;
            ch = -1;
            k = idx + klen;
            idx = next;
        }
        while (true) {
            ch++;
            out[ch] = (byte) k;
            if (ch == klen) {
                result[0] = new String(out, 0);
                return;
            }
            byte b = key[idx];
            idx++;
            k = b + k;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
