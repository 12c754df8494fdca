/*
 * Loads the language table from a raw JSON resource once, at construction, and keeps it in the
 * public languages map under each top-level JSON key. The constructor reads the whole resource as
 * text, closes the reader and hands the text to parseLanguages. That builds one Language per entry
 * from two texts whose key names come from decodeStrings, the font family and font names, and a
 * nested object whose key name is also decoded and which holds approve, success and complete
 * texts. decodeStrings runs 16 rounds over each pair of chars, calling a round function found by
 * reflection, named by buildName and cached in ReflectionCache.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;

import org.json.JSONException;
import org.json.JSONObject;
import support.ReflectionCache;
import support.DecodeCursor;

public final class LanguageLoader {
    private static final byte[] encodedBytes = {};
    /**
     * Its low bit becomes the value seed passed to buildName when the round function is looked up.
     */
    private static final int seed;
    /**
     * counterA and counterB are rewritten from each other on every decodeStrings call and round,
     * and the parity of counterB + 123 picks how the second char of each pair is read.
     */
    private static int counterA;
    private static int counterB;
    private static int parseStateA;
    private static int parseStateB;
    /**
     * Round keys for decodeStrings: B and D are folded with a 64-bit constant into the mixing
     * term, while C and A go to the round function as its last argument.
     */
    private static char charKeyA;
    private static char charKeyB;
    private static char charKeyC;
    private static char charKeyD;
    /**
     * Filled once by the constructor; each key is a top-level name from the JSON resource.
     */
    public final HashMap<String, Language> languages;

    public LanguageLoader(Context context) throws JSONException {
        Checks.checkParameter(context, "");
        // openRawResource throws Resources.NotFoundException if the resource id is not present in
        // the app.
        InputStream openRawResource = context.getResources().openRawResource(ResourceIds.raw.languages);
        Checks.checkValue(openRawResource, "");
        // The text is decoded with the charset StringDecoder supplies, so the resource must be
        // stored in that encoding.
        InputStreamReader inputStreamReader = new InputStreamReader(openRawResource, StringDecoder.INSTANCE.getCharset());
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
        String content;
        // On a read failure the reader is closed and the original error rethrown; closeFinally
        // adds any failure from close as a suppressed exception.
        try {
            content = TextStreamsKt.readText(bufferedReader);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(bufferedReader, e);
            }
        }
        CloseableKt.closeFinally(bufferedReader, null);
        // Parsing runs only after the reader is closed, and a malformed document or a missing
        // field throws JSONException out of the constructor, so no loader is created.
        this.languages = parseLanguages(content);
        Log.d("VisaSensoryBranding", this.languages.size() + " supported languages has been loaded into the memory cache.");
    }

    static {
        // With these start values counterB becomes 125 in the first decodeStrings call, so
        // outerStep is 248, even, and each pair is read from position and position + 1.
        seed = 79;
        counterA = 0;
        counterB = 1;
        parseStateA = 0;
        parseStateB = 1;
        charKeyA = '\u7f1e';
        charKeyB = '\u95ea';
        charKeyC = '\uef45';
        charKeyD = '\u280b';
    }

    private static HashMap<String, Language> parseLanguages(String str) throws JSONException {
        int unused = 2 % 2;
        JSONObject root = new JSONObject(str);
        HashMap<String, Language> hashMap = new HashMap<>();
        Iterator<String> keys = root.keys();
        Checks.checkValue(keys, "");
        while (keys.hasNext()) {
            String next = keys.next();
            JSONObject entry = root.getJSONObject(next);
            // makeMeasureSpec(0, 0) is 0, so the first key name is 4 chars long.
            int firstKeyLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 4;
            char[] firstKey = {};
            Object[] firstKeyOut = new Object[1];
            decodeStrings(firstKeyLength, firstKey, firstKeyOut);
            // getString throws JSONException when the key is absent, so every entry must carry all
            // the fields read below.
            String primaryText = entry.getString(((String) firstKeyOut[0]).intern());
            // myTid() >> 22 is 0 for any thread id below 2^22, making this length 4 as well.
            int secondKeyLength = 4 - (android.os.Process.myTid() >> 22);
            char[] secondKey = {};
            Object[] secondKeyOut = new Object[1];
            decodeStrings(secondKeyLength, secondKey, secondKeyOut);
            String secondaryText = entry.getString(((String) secondKeyOut[0]).intern());
            String fontFamily = entry.getString("fontFamily");
            String fontNames = entry.getString("fontNames");
            // resolveSize(0, 0) returns 0 for an unspecified measure spec, so this key name is
            // also 4 chars.
            int thirdKeyLength = 4 - View.resolveSize(0, 0);
            char[] thirdKey = {};
            Object[] thirdKeyOut = new Object[1];
            decodeStrings(thirdKeyLength, thirdKey, thirdKeyOut);
            // A nested object whose three texts are read by plain key names and grouped into
            // LanguageData.
            JSONObject statusTexts = entry.getJSONObject(((String) thirdKeyOut[0]).intern());
            String approve = statusTexts.getString("approve");
            String success = statusTexts.getString("success");
            String complete = statusTexts.getString("complete");
            // Null checks run only after every field has been read, so a missing key fails earlier
            // with JSONException instead.
            Checks.checkValue((Object) primaryText, "");
            Checks.checkValue((Object) secondaryText, "");
            Checks.checkValue((Object) fontFamily, "");
            Checks.checkValue((Object) fontNames, "");
            Checks.checkValue((Object) approve, "");
            Checks.checkValue((Object) success, "");
            Checks.checkValue((Object) complete, "");
            Language language = new Language(primaryText, secondaryText, fontFamily, fontNames, new LanguageData(approve, success, complete));
            Checks.checkValue((Object) next, "");
            // keys() yields each name once, so no entry here overwrites another.
            hashMap.put(next, language);
        }
        // Moves parseStateB on from parseStateA; the returned map does not depend on it.
        int state = parseStateA + 39;
        parseStateB = state % 128;
        int parity = state % 2;
        return hashMap;
    }

    // Deciphers the char array pair by pair; the round function is looked up reflectively and cached.
    private static void decodeStrings(int length, char[] input, Object[] out) {
        try {
            int unused = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            // Output has the input's length, but only the first length chars become the string, so
            // length must not exceed input.length.
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] pair = new char[2];
            // Updates counterB from counterA before the loop; outerStep below reads the new
            // counterB.
            int step = counterA + 125;
            counterB = step % 128;
            int parity = step % 2;
            // The loop relies on the reflective cursor call at the end of each pass to advance
            // cursor.position, since nothing else in the loop changes it; pairs are read at
            // position and position + 1, so input must have an even length.
            while (cursor.position < input.length) {
                int outerStep = counterB + 123;
                counterA = outerStep % 128;
                int outerParity = outerStep % 2;
                // sum restarts at 58224 for every pair and falls by 40503 per round, so after 16
                // rounds it is 58224 - 648048 = -589824.
                int sum = 58224;
                if (outerParity != 0) {
                    pair[0] = input[cursor.position];
                    pair[1] = input[cursor.position >>> 1];
                } else {
                    pair[0] = input[cursor.position];
                    pair[1] = input[cursor.position + 1];
                }
                // Each round first replaces the right char using the left one, then replaces the
                // left char using the new right one.
                for (int round = 0; round < 16; round++) {
                    int roundStep = counterB + 93;
                    counterA = roundStep % 128;
                    int roundParity = roundStep % 2;
                    char right = pair[1];
                    char left = pair[0];
                    // Adds the running sum to left and XORs that with left shifted up by 4 plus a
                    // key char folded with the 64-bit constant; the char cast keeps only the low
                    // 16 bits of that fold.
                    int mixed = (left + sum) ^ ((left << 4) + (char) (int) (charKeyB ^ 0x82521d3608fd4743L));
                    int shifted = left >>> 5;
                    char key = charKeyC;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        // The round method is resolved only on a cache miss and stored under a
                        // fixed id, so later rounds and later calls reuse it.
                        Object method = ReflectionCache.methods.get(-1727891620);
                        if (method == null) {
                            Class cipherClass = (Class) ReflectionCache.loadClass(13
                                    - (KeyEvent.getMaxKeyCode() >> 16), View.getDefaultSize(0, 0) + 1501,
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                            byte valueSeed = (byte) (seed & 1);
                            byte lengthSeed = (byte) (valueSeed - 1);
                            Object[] nameOut = new Object[1];
                            buildName(valueSeed, lengthSeed, (byte) (lengthSeed - 1), nameOut);
                            method = cipherClass.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                    int.class);
                            ReflectionCache.methods.put(-1727891620, method);
                        }
                        // Invoked as a static method with boxed ints; the result is unboxed as a
                        // Character, so the round function must return a char.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // Stored before the left half is computed, because that half mixes in the new
                    // right char.
                    pair[1] = newRight;
                    char oldLeft = pair[0];
                    // Same mixing as for the right half but driven by the new right char and key
                    // D.
                    int mixedAgain = (newRight + sum) ^ ((newRight << 4) + (char) (int) (charKeyD ^ 0x82521d3608fd4743L));
                    int shiftedAgain = newRight >>> 5;
                    char keyAgain = charKeyA;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyAgain;
                        args[2] = shiftedAgain;
                        args[1] = mixedAgain;
                        args[0] = (int) oldLeft;
                        Object method = ReflectionCache.methods.get(-1727891620);
                        if (method == null) {
                            Class cipherClass = (Class) ReflectionCache.loadClass(12
                                    - TextUtils.indexOf("", '0', 0, 0), Color.red(0) + 1501,
                                    (char) (ViewConfiguration.getTapTimeout() >> 16));
                            byte valueSeed = (byte) (seed & 1);
                            byte lengthSeed = (byte) (valueSeed - 1);
                            Object[] nameOut = new Object[1];
                            buildName(valueSeed, lengthSeed, (byte) (lengthSeed - 1), nameOut);
                            method = cipherClass.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                    int.class);
                            ReflectionCache.methods.put(-1727891620, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    pair[0] = newLeft;
                    // Updated only after both halves, so both halves of a round use the same sum.
                    sum -= 40503;
                }
                // The finished pair goes back to the positions it was read from.
                output[cursor.position] = pair[0];
                output[cursor.position + 1] = pair[1];
                try {
                    // Passes the cursor as both arguments to a two-argument method looked up and
                    // cached like the round function.
                    Object[] args = {cursor, cursor};
                    Object method = ReflectionCache.methods.get(632818852);
                    if (method == null) {
                        int classLength = 57 - TextUtils.getCapsMode("", 0, 0);
                        int classOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 1543;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class cursorClass = (Class) ReflectionCache.loadClass(classLength, classOffset,
                                (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)));
                        byte valueSeed = (byte) 0;
                        byte lengthSeed = (byte) valueSeed;
                        Object[] nameOut = new Object[1];
                        buildName(valueSeed, lengthSeed, (byte) (lengthSeed - 1), nameOut);
                        method = cursorClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methods.put(632818852, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Only the first length chars are kept; any deciphered chars past that are dropped.
            out[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Expands the byte table into a reflective method name.
    private static void buildName(byte valueSeed, byte lengthSeed, int offset, Object[] out) {
        // With lengthSeed L the name has 3L + 1 bytes; the first byte is 4 × valueSeed + 107 and
        // each later one adds the next table entry, starting at offset + 5.
        int nameLength = lengthSeed * 3 + 1;
        int value = valueSeed * 4 + 107;
        int index = offset + 4;
        byte[] table = encodedBytes;
        byte[] name = new byte[nameLength];
        int position;
        // A null table switches the start value to nameLength + index.
        if (table == null) {
            value = nameLength + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            name[position] = (byte) value;
            if (next == nameLength) {
                // The hibyte form of the String constructor puts 0 in each char's high byte, so
                // every byte becomes a char from 0 to 255.
                out[0] = new String(name, 0);
                return;
            }
            index++;
            value += table[index];
            position = next;
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable leave without a throws clause, and the
     * RuntimeException return type lets callers write throw rethrowUnchecked(...) so the branch
     * visibly ends.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
