/*
 * Converts between JSON text and Currency objects in both directions. obtainCurrencyFrom reads one
 * object, obtainCurrenciesFrom applies it to each element of an array, and getStringFrom writes a
 * list back out as an array string. Every JSON key and charset name is produced at run time by
 * decodeString from an integer key. decodeString, decodeChars and decodeName reach helper methods
 * through ReflectionCache and cache each resolved Method under a fixed int id. The static
 * initializer sets cipherChars and keyMask before any of these methods can run.
 */
package com.ixvaza.model;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import runtime.CharsDecodeState;
import support.ReflectionCache;
import o.StringDecodeState;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CurrencyHelper {

    /**
     * Byte source for decodeName, which reads it only when its count argument is above zero.
     */
    final private static byte[] encodedBytes = new byte[] {};
    final private static int magicKey = 107;
    /**
     * Set once by initKeyMask; decodeString XORs it with a fixed constant to unmask each long
     * returned by its first helper.
     */
    private static long keyMask;
    /**
     * Source chars for decodeChars, set by initCipherChars; each one passes through a reflected
     * mapping before a slice is taken.
     */
    private static char[] cipherChars;
    private static int stateIndex = 0;
    private static int nextStateIndex = 1;
    private static int stateCounter = 0;
    private static int stateBase = 1;

    static {

        // Class initialization runs this block before any static method, so keyMask and
        // cipherChars are always set when decodeString or decodeChars read them.
        initCipherChars();
        initKeyMask();
        TextUtils.indexOf("", '0', 0);
        stateCounter = (stateBase + 125) % 128;

    }

    /**
     * Builds one Currency from a JSON object string. Code and symbol are required, because
     * getString throws JSONException when a key is missing and that propagates to the caller. The
     * exchange rate is set only when its key is present and not null. The symbol is then read
     * again and URL-decoded, and the raw value is kept if decoding fails. Both name fields are
     * optional: a failure on the Spanish name leaves it unset, and a failure on the English name
     * returns the currency as built so far.
     */
    public static Currency obtainCurrencyFrom(String currencyJson) throws JSONException {
        JSONObject jsonObject = new JSONObject(currencyJson);
        Currency currency = new Currency();
        long threadTime = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is never below -1, so the comparison yields 1 for any positive time and
        // the key is 33617, the same key getStringFrom derives for the code.
        int codeKey = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 33616;
        Object[] codeName = new Object[1];
        decodeString(codeKey, new char[0], codeName);
        currency.setCode(jsonObject.getString(((String) codeName[0]).intern()));
        // For any double-tap timeout below 65536 the shift is 0, giving 38237, the key
        // getStringFrom also uses for the symbol.
        int symbolKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 38237;
        Object[] symbolName = new Object[1];
        decodeString(symbolKey, new char[0], symbolName);
        currency.setSymbol(jsonObject.getString(((String) symbolName[0]).intern()));
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // A positive zoom timeout gives 57803, which matches the key used for the null check in
        // its even branch, for the getDouble read and for the write in getStringFrom.
        int rateKey = 57804 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] rateName = new Object[1];
        decodeString(rateKey, new char[0], rateName);
        if (jsonObject.has(((String) rateName[0]).intern())) {
            int counter = stateBase + 39;
            stateCounter = counter % 128;
            int rateNullKey;
            // The branch depends on the parity of stateBase + 39. The even branch gives 57803 for
            // any window touch slop below 256. The odd branch shifts 57803 left by slop * 51, and
            // Java uses only the low five bits of that shift count.
            if (counter % 2 != 0) {
                rateNullKey = 57803 << ViewConfiguration.getWindowTouchSlop() * 51;
            } else {
                rateNullKey = (ViewConfiguration.getWindowTouchSlop() >> 8) + 57803;
            }
            Object[] rateNullName = new Object[1];
            decodeString(rateNullKey, new char[0], rateNullName);
            // isNull is also true for an explicit JSON null, so a null rate leaves the exchange
            // rate untouched instead of making getDouble throw.
            if (!jsonObject.isNull(((String) rateNullName[0]).intern())) {
                Object[] rateValueName = new Object[1];
                decodeString(57803 - Color.blue(0), new char[0], rateValueName);
                currency.setExchangeRate(jsonObject.getDouble(((String) rateValueName[0]).intern()));
            }
        }
        try {
            // indexOf of an empty string in an empty string is 0, so this is 38237 again, and the
            // symbol set above is replaced by its URL-decoded form.
            int encodedSymbolKey = TextUtils.indexOf("", "", 0) + 38237;
            Object[] encodedSymbolName = new Object[1];
            decodeString(encodedSymbolKey, new char[0], encodedSymbolName);
            String encodedSymbol = jsonObject.getString(((String) encodedSymbolName[0]).intern());
            // Any fading edge length below 65536 gives 56957. Every charset lookup in this class
            // lands on that same key under the usual platform values.
            int charsetKey = (ViewConfiguration.getFadingEdgeLength() >> 16) + 56957;
            Object[] charsetName = new Object[1];
            decodeString(charsetKey, new char[0], charsetName);
            // URLDecoder turns '+' into a space and %XX escapes into bytes read with the named
            // charset. A malformed escape or an unknown charset throws, and the catch keeps the
            // raw symbol.
            currency.setSymbol(URLDecoder.decode(encodedSymbol, ((String) charsetName[0]).intern()));
        } catch (Exception exc) {
            // the symbol read above is kept as it is
        }
        Object[] nameEsName = new Object[1];
        // Color.blue(0) is 0, so the key is 17431. The two-char data gives a two-char result, and
        // the same key and data recur for the null check and the value read.
        decodeString(17431 - Color.blue(0), new char[]{'\uEEE9', '\uAAE8'}, nameEsName);
        if (jsonObject.has(((String) nameEsName[0]).intern())) {
            // The key used for the null check depends on the parity of stateBase + 19 and on the
            // low byte of the meta-state mask.
            int counter = stateBase + 19;
            stateCounter = counter % 128;
            int nameEsNullKey;
            if (counter % 2 != 0) {
                nameEsNullKey = 27921 >> (byte) KeyEvent.getModifierMetaStateMask();
            } else {
                nameEsNullKey = (byte) KeyEvent.getModifierMetaStateMask() + 17432;
            }
            Object[] nameEsNullName = new Object[1];
            decodeString(nameEsNullKey, new char[]{'\uEEE9', '\uAAE8'}, nameEsNullName);
            if (!jsonObject.isNull(((String) nameEsNullName[0]).intern())) {
                try {
                    // No axis has an empty name, so axisFromString returns -1 and the key is
                    // 17431, matching the presence check.
                    int nameEsValueKey = 17430 - MotionEvent.axisFromString("");
                    Object[] nameEsValueName = new Object[1];
                    decodeString(nameEsValueKey, new char[]{'\uEEE9', '\uAAE8'}, nameEsValueName);
                    String encodedNameEs = jsonObject.getString(((String) nameEsValueName[0]).intern());
                    // Any thread id below 2^22 shifts to 0, giving the charset key 56957.
                    int charsetKey = (android.os.Process.myTid() >> 22) + 56957;
                    Object[] charsetName = new Object[1];
                    decodeString(charsetKey, new char[0], charsetName);
                    currency.setName_es(URLDecoder.decode(encodedNameEs, ((String) charsetName[0]).intern()));
                } catch (Exception exc2) {
                    // the Spanish name stays unset when it cannot be read
                }
            }
        }
        // resolveOpacity returns the shared value when both arguments are equal, here 0, so the
        // key is 30631. The -1 from axisFromString and a pid below 2^22 give 30631 for the next
        // two lookups as well.
        int nameEnKey = 30631 - Drawable.resolveOpacity(0, 0);
        Object[] nameEnName = new Object[1];
        decodeString(nameEnKey, new char[]{'\uEEE9', '\u9945'}, nameEnName);
        if (jsonObject.has(((String) nameEnName[0]).intern())) {
            int nameEnNullKey = 30630 - MotionEvent.axisFromString("");
            Object[] nameEnNullName = new Object[1];
            decodeString(nameEnNullKey, new char[]{'\uEEE9', '\u9945'}, nameEnNullName);
            if (!jsonObject.isNull(((String) nameEnNullName[0]).intern())) {
                try {
                    int nameEnValueKey = 30631 - (android.os.Process.myPid() >> 22);
                    Object[] nameEnValueName = new Object[1];
                    decodeString(nameEnValueKey, new char[]{'\uEEE9', '\u9945'}, nameEnValueName);
                    String encodedNameEn = jsonObject.getString(((String) nameEnValueName[0]).intern());
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // Converting 0 quarter-seconds gives 0.0 degrees, so the comparison adds 0 and
                    // the charset key stays 56957.
                    int charsetKey = 56957 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    Object[] charsetName = new Object[1];
                    decodeString(charsetKey, new char[0], charsetName);
                    currency.setName_en(URLDecoder.decode(encodedNameEn, ((String) charsetName[0]).intern()));
                } catch (Exception exc3) {
                    // Every other field is already set at this point, so the caller gets a
                    // currency that lacks only the English name.
                    return currency;
                }
                stateCounter = (stateBase + 45) % 128;
            }
        }
        return currency;
    }

    // Decodes an obfuscated string through reflectively loaded helpers and stores it in out[0].
    private static void decodeString(int key, char[] data, Object[] out) {
        // The same state object is handed to both reflected helpers and carries the key and the
        // current index between them.
        StringDecodeState state = new StringDecodeState();
        state.key = key;
        int length = data.length;
        // The first pass stores one unmasked long per input char and the second narrows each long
        // to a char, so the output always has data.length chars.
        long[] decoded = new long[length];
        state.index = 0;
        // The loop body never increments state.index itself. The second reflected call, which
        // receives state, has to advance it or the loop does not end.
        while (state.index < data.length) {
            nextStateIndex = (stateIndex + 89) % 128;
            int position = state.index;
            char c = data[state.index];
            long value;
            try {
                Object[] args = new Object[3];
                args[2] = state;
                args[1] = state;
                args[0] = (int) c;
                // On a cache miss the class is loaded and the method is resolved by its decoded
                // name and stored under this id, so later calls skip loadClass and decodeName.
                Object method = ReflectionCache.methodCache.get(-524510709);
                if (method == null) {
                    // A thread priority in -20..19 plus 20 shifts right by 6 to 0, and indexOf of
                    // '0' in an empty string is -1, so the arguments are 4, 1439 and char 0.
                    Class decoderClass = (Class) ReflectionCache.loadClass(4
                            - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            1438 - TextUtils.indexOf("", '0', 0, 0), (char) (-1 - TextUtils.indexOf("", '0')));
                    byte zero = (byte) 0;
                    Object[] methodName = new Object[1];
                    decodeName(zero, (byte) (zero | 0x15), zero, methodName);
                    method = decoderClass.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                    ReflectionCache.methodCache.put(-524510709, method);
                }
                value = (Long) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                // Method.invoke wraps an exception thrown by the helper in
                // InvocationTargetException. Unwrapping rethrows the helper's own cause, and any
                // other reflective failure is rethrown as it is.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(th);
            }
            // keyMask ^ constant is the same on every pass, and XORing the helper's long with it
            // yields the value kept for this position.
            decoded[position] = value ^ (keyMask ^ 0x59298fe33e296edfL);
            try {
                Object[] args = {state, state};
                Object method = ReflectionCache.methodCache.get(-1484494165);
                if (method == null) {
                    // indexOf gives -1 and a fling velocity below 65536 shifts to 0, so the
                    // arguments are 4, 1600 and char 0.
                    Class decoderClass = (Class) ReflectionCache.loadClass(3 - TextUtils.indexOf("", '0', 0, 0),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1600, (char) Color.green(0));
                    byte zero = (byte) 0;
                    Object[] methodName = new Object[1];
                    decodeName(zero, (byte) (zero | 0x13), zero, methodName);
                    method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1484494165, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable th2) {
                Throwable cause2 = th2.getCause();
                if (cause2 != null) {
                    throw rethrow(cause2);
                }
                throw rethrow(th2);
            }
        }
        char[] result = new char[length];
        state.index = 0;
        while (state.index < data.length) {
            nextStateIndex = (stateIndex + 69) % 128;
            // The cast keeps only the low 16 bits of each long.
            result[state.index] = (char) decoded[state.index];
            try {
                Object[] args = {state, state};
                // This is the same cache id as in the first loop, so the method is normally
                // already resolved. On a miss, a max volume of 1.0 and -1 bits per pixel for
                // format 0 give the same arguments as before: 4, 1600 and char 0.
                Object method = ReflectionCache.methodCache.get(-1484494165);
                if (method == null) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class decoderClass = (Class) ReflectionCache.loadClass(5
                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            ImageFormat.getBitsPerPixel(0) + 1601, (char) Color.blue(0));
                    byte zero = (byte) 0;
                    Object[] methodName = new Object[1];
                    decodeName(zero, (byte) (zero | 0x13), zero, methodName);
                    method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                    ReflectionCache.methodCache.put(-1484494165, method);
                }
                ((Method) method).invoke(null, args);
            } catch (Throwable th3) {
                Throwable cause3 = th3.getCause();
                if (cause3 != null) {
                    throw rethrow(cause3);
                }
                throw rethrow(th3);
            }
        }
        out[0] = new String(result);
    }

    /**
     * Parses a JSON array string into a list. Each element is turned back into text with toString
     * and passed to obtainCurrencyFrom. When an element fails, a reflected no-argument Throwable
     * method runs on its exception and the element is skipped, so later elements still load. If
     * the array text itself cannot be parsed, the same call runs and an empty list is returned. An
     * exception thrown while handling an element's failure reaches the outer catch and ends the
     * loop.
     */
    public static ArrayList<Currency> obtainCurrenciesFrom(String currenciesJson) {
        ArrayList<Currency> arrayList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(currenciesJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    arrayList.add(obtainCurrencyFrom(jsonArray.getJSONObject(i).toString()));
                    stateCounter = (stateBase + 91) % 128;
                } catch (Exception exc) {
                    try {
                        Object[] methodName = new Object[1];
                        decodeChars(true, new int[]{}, new byte[]{}, methodName);
                        // A null parameter-type array selects a method with no parameters and a
                        // null argument array calls it with none. The method name comes from
                        // decodeChars.
                        Throwable.class.getMethod((String) methodName[0], (Class<?>[]) null).invoke(exc, (Object[]) null);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(th);
                    }
                    stateCounter = (stateBase + 83) % 128;
                }
            }
        } catch (Exception exc2) {
            try {
                Object[] methodName = new Object[1];
                decodeChars(true, new int[]{}, new byte[]{}, methodName);
                Throwable.class.getMethod((String) methodName[0], (Class<?>[]) null).invoke(exc2, (Object[]) null);
            } catch (Throwable th2) {
                Throwable cause2 = th2.getCause();
                if (cause2 != null) {
                    throw rethrow(cause2);
                }
                throw rethrow(th2);
            }
        }
        return arrayList;
    }

    /**
     * Writes each Currency as an object holding the code, the URL-encoded symbol, the exchange
     * rate and both URL-encoded names, under keys derived to match the ones obtainCurrencyFrom
     * reads. An object is appended only after every put succeeds, so a currency that fails at any
     * step is reported and left out entirely, never written in part.
     */
    public static String getStringFrom(ArrayList<Currency> currencies) {
        JSONArray jsonArray = new JSONArray();
        for (Currency currency : currencies) {
            JSONObject jsonObject = new JSONObject();
            try {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // A positive zoom timeout gives 33618 - 1 = 33617, the same key obtainCurrencyFrom
                // derives for the code from thread time.
                int codeKey = 33618 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] codeName = new Object[1];
                decodeString(codeKey, new char[0], codeName);
                jsonObject.put(((String) codeName[0]).intern(), currency.getCode());
                // Any thread id below 2^22 shifts to 0, giving 38237, the key the parser reads the
                // symbol from.
                int symbolKey = 38237 - (android.os.Process.myTid() >> 22);
                Object[] symbolName = new Object[1];
                decodeString(symbolKey, new char[0], symbolName);
                String symbolField = ((String) symbolName[0]).intern();
                String symbol = currency.getSymbol();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // A positive uptime gives 56958 - 1 = 56957, the same charset key the parser uses.
                int symbolCharsetKey = 56958 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                Object[] symbolCharset = new Object[1];
                decodeString(symbolCharsetKey, new char[0], symbolCharset);
                // URLEncoder turns spaces into '+' and other unsafe chars into %XX escapes of
                // their charset bytes, which the URLDecoder call in obtainCurrencyFrom reverses.
                jsonObject.put(symbolField, URLEncoder.encode(symbol, ((String) symbolCharset[0]).intern()));
                int rateKey = 57803 - (ViewConfiguration.getEdgeSlop() >> 16);
                Object[] rateName = new Object[1];
                decodeString(rateKey, new char[0], rateName);
                // org.json rejects NaN and infinite doubles with JSONException, which sends this
                // currency to the catch below.
                jsonObject.put(((String) rateName[0]).intern(), currency.getExchangeRate());
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // A positive nanosecond clock gives 17431, matching the Spanish-name key the
                // parser uses. The next key is 30631 for any drawing cache size below 2^24.
                int nameEsKey = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 17430;
                Object[] nameEsName = new Object[1];
                decodeString(nameEsKey, new char[]{'\uEEE9', '\uAAE8'}, nameEsName);
                String nameEsField = ((String) nameEsName[0]).intern();
                String nameEs = currency.getName_es();
                int nameEsCharsetKey = 56957 - View.MeasureSpec.getSize(0);
                Object[] nameEsCharset = new Object[1];
                decodeString(nameEsCharsetKey, new char[0], nameEsCharset);
                jsonObject.put(nameEsField, URLEncoder.encode(nameEs, ((String) nameEsCharset[0]).intern()));
                int nameEnKey = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 30631;
                Object[] nameEnName = new Object[1];
                decodeString(nameEnKey, new char[]{'\uEEE9', '\u9945'}, nameEnName);
                String nameEnField = ((String) nameEnName[0]).intern();
                String nameEn = currency.getName_en();
                int nameEnCharsetKey = 56957 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] nameEnCharset = new Object[1];
                decodeString(nameEnCharsetKey, new char[0], nameEnCharset);
                jsonObject.put(nameEnField, URLEncoder.encode(nameEn, ((String) nameEnCharset[0]).intern()));
                jsonArray.put(jsonObject);
            } catch (Exception exc) {
                try {
                    Object[] methodName = new Object[1];
                    decodeChars(true, new int[]{}, new byte[]{}, methodName);
                    Throwable.class.getMethod((String) methodName[0], (Class<?>[]) null).invoke(exc, (Object[]) null);
                    continue;
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(th);
                }
            }
            stateCounter = (stateBase + 19) % 128;
        }
        // An empty input list yields the text of an empty JSON array.
        String string = jsonArray.toString();
        stateCounter = (stateBase + 87) % 128;
        return string;
    }

    // Decodes a slice of cipherChars described by params (start, count, shift, rotation) into out[0].
    private static void decodeChars(boolean reverse, int[] params, byte[] mixMask, Object[] out) {
        CharsDecodeState state = new CharsDecodeState();
        // Reads four ints from params in this order, and the final loop reads params[2] again
        // directly.
        int start = params[0];
        int count = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = cipherChars;
        // When cipherChars is set, each of its chars passes through the reflected one-argument
        // mapping into a fresh array, and cipherChars itself is left unchanged.
        if (source != null) {
            int length = source.length;
            char[] mapped = new char[length];
            for (int i = 0; i < length; i++) {
                char c = source[i];
                char mappedChar;
                try {
                    Object[] args = {(int) c};
                    Object method = ReflectionCache.methodCache.get(-647888390);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getTouchSlop()
                                >> 8) + 4, Gravity.getAbsoluteGravity(0, 0) + 1435,
                                (char) TextUtils.getTrimmedLength(""));
                        byte zero = (byte) 0;
                        byte nameSeed = (byte) (zero + 2);
                        Object[] methodName = new Object[1];
                        decodeName(zero, nameSeed, (byte) (nameSeed - 2), methodName);
                        method = decoderClass.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methodCache.put(-647888390, method);
                    }
                    mappedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(th);
                }
                mapped[i] = mappedChar;
            }
            source = mapped;
        }
        char[] buffer = new char[count];
        // The slice must fit inside the mapped source; a start + count beyond its length makes
        // arraycopy throw.
        System.arraycopy(source, start, buffer, 0, count);
        // Each output char is built from the current input char and the previous output char,
        // starting from '\0', so results chain from left to right. mixMask chooses per position
        // which of two reflected two-int helpers combines them, so it needs at least count
        // entries.
        if (mixMask != null) {
            char[] buffer2 = new char[count];
            state.index = 0;
            char cipherChar = '\0';
            while (state.index < count) {
                if (mixMask[state.index] == 1) {
                    int position = state.index;
                    char current = buffer[state.index];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) cipherChar;
                        args[0] = (int) current;
                        Object method = ReflectionCache.methodCache.get(-2099486902);
                        if (method == null) {
                            // '0' has no mirror, so getMirror returns it unchanged and 48 - 24
                            // gives a class key of 24. The offset is 1335 for any edge slop below
                            // 65536, and a positive uptime makes the char argument 0.
                            int classKey = AndroidCharacter.getMirror('0') - 24;
                            int classOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 1335;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class decoderClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1));
                            byte zero = (byte) 0;
                            byte nameSeed = (byte) (zero + 3);
                            Object[] methodName = new Object[1];
                            decodeName(zero, nameSeed, (byte) (nameSeed - 3), methodName);
                            method = decoderClass.getMethod((String) methodName[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-2099486902, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(th);
                    }
                    buffer2[position] = mixed;
                } else {
                    int position = state.index;
                    char current = buffer[state.index];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) cipherChar;
                        args[0] = (int) current;
                        Object method = ReflectionCache.methodCache.get(-195520454);
                        if (method == null) {
                            // A drawing cache size below 2^24 gives 4, a tap timeout below 65536
                            // gives 1473, and a non-negative thread time makes the char argument
                            // 0.
                            int classKey = 4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            int classOffset = (ViewConfiguration.getTapTimeout() >> 16) + 1473;
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class decoderClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                    (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1));
                            byte zero = (byte) 0;
                            byte nameSeed = (byte) zero;
                            Object[] methodName = new Object[1];
                            decodeName(zero, nameSeed, (byte) nameSeed, methodName);
                            method = decoderClass.getMethod((String) methodName[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-195520454, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(th);
                    }
                    buffer2[position] = mixed;
                }
                // This output char becomes the second argument for the next position.
                cipherChar = buffer2[state.index];
                try {
                    Object[] args = {state, state};
                    // state.index moves forward only through this reflected call, which the while
                    // loop depends on to finish.
                    Object method = ReflectionCache.methodCache.get(470937585);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass(TextUtils.getCapsMode("",
                                0, 0) + 4, 1489 - View.MeasureSpec.getSize(0),
                                (char) TextUtils.getOffsetBefore("", 0));
                        byte zero = (byte) 0;
                        byte nameSeed = (byte) (zero + 1);
                        Object[] methodName = new Object[1];
                        decodeName(zero, nameSeed, (byte) (nameSeed - 1), methodName);
                        method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(470937585, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw rethrow(cause2);
                    }
                    throw rethrow(th2);
                }
            }
            buffer = buffer2;
        }
        // Rotates left by rotation. For example, count 5 and rotation 2 copy the first two chars
        // to the end and the last three to the front, so abcde becomes cdeab. A rotation above
        // count makes split negative and arraycopy throw.
        if (rotation > 0) {
            char[] buffer2 = new char[count];
            System.arraycopy(buffer, 0, buffer2, 0, count);
            int split = count - rotation;
            System.arraycopy(buffer2, 0, buffer, split, rotation);
            System.arraycopy(buffer2, rotation, buffer, 0, split);
        }
        // Reversal runs after rotation, so the order matters: cdeab becomes baedc, while reversing
        // first and then rotating would give cbaed.
        if (reverse) {
            char[] buffer2 = new char[count];
            for (state.index = 0; state.index < count; state.index = state.index + 1) {
                buffer2[state.index] = buffer[count - state.index - 1];
            }
            buffer = buffer2;
        }
        // Subtracts shift from each char, and the cast wraps the result into 16 bits. For example,
        // 'd' with shift 3 becomes 'a'.
        if (shift > 0) {
            for (state.index = 0; state.index < count; state.index = state.index + 1) {
                buffer[state.index] = (char) (buffer[state.index] - params[2]);
            }
        }
        out[0] = new String(buffer);
    }

    static void initCipherChars() {
        // An empty array keeps cipherChars non-null, so decodeChars takes its mapping path and
        // that path runs zero times.
        cipherChars = new char[]{};
    }

    // Builds a short method name from encodedBytes; the result is stored in objArr[0].
    private static void decodeName(short offset, int seed, byte count, Object[] objArr) {
        // Every call here passes offset 0, so reading would start at index 4 of encodedBytes.
        int position = offset * 2 + 4;
        byte[] source = encodedBytes;
        int value = 121 - seed;
        // The name has count * 4 + 1 bytes. Every call here passes count 0, so the loop stores the
        // single byte 121 - seed and returns before reading encodedBytes, and the different seeds
        // give different one-char names.
        int last = count * 4;
        byte[] bArr = new byte[last + 1];
        int index = -1;
        if (source == null) {
            value = value - position;
            position++;
        }
        while (true) {
            index++;
            bArr[index] = (byte) value;
            if (index == last) {
                // The String(byte[], int) constructor puts the given high byte, here 0, above each
                // byte, so each char equals the unsigned value of its byte.
                objArr[0] = new String(bArr, 0);
                return;
            }
            byte next = source[position];
            position++;
            // Each following byte is the running value minus the next source byte, narrowed to a
            // byte when stored.
            value = value - next;
        }
    }

    /**
     * decodeString reads this for every char it decodes; the static initializer sets it before
     * that can happen.
     */
    static void initKeyMask() {
        keyMask = 3820141116838281299L;
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, leaves here without a
     * throws clause in the callers. The RuntimeException return type lets callers write throw
     * rethrow(...), so the compiler treats that branch as ending even though the method never
     * returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
