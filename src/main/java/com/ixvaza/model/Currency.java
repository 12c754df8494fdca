/*
 * Currency is a record that Gson fills from JSON. It holds a currency code, exchange rate, English
 * and Spanish names and a symbol, and it has static helpers that work out which currency the user
 * is using. At class load, decodePairs and decodeXor turn character arrays into eight code
 * constants; both call helper methods found by reflection and cached in ReflectionCache.methods.
 * getActualCode reads a stored code through SharedPrefsFacade. If none is stored, it picks one
 * from the list or from getDefaultCodeFromBuild and writes it back. getActualCurrency and
 * getActualSymbol map that code onto the list. The static counters flowState/flowCounter and
 * decodeState/decodeCounter are updated as these methods run, and their parity picks between
 * branch pairs.
 */
package com.ixvaza.model;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;

import support.PairCipherState;
import support.ReflectionCache;
import o.SharedPrefsFacade;
import o.XorDecodeState;

public class Currency implements Serializable {
    /**
     * Set by initKeys. decodePairs passes it through the reflected character mapper, and the
     * result becomes the row width of the lookup grid.
     */
    private static char cipherKey;
    /**
     * Set by initKeys. decodeXor combines it with a fixed 64-bit constant and XORs each value
     * returned by the step helper with the result.
     */
    private static long xorKey;
    /**
     * Set by initKeys. decodePairs maps each entry into a fresh array before indexing it, so this
     * array is read but never written after initKeys.
     */
    private static char[] cipherTable;
    /**
     * Holds the per-byte deltas that decodeMethodName would add after the first byte. Every call
     * in this class passes size 0, so no delta is ever read.
     */
    private static final byte[] methodNameBytes = {};
    private static final int methodNameSeed;
    /**
     * decodeCounter and decodeState are updated only inside decodePairs and decodeXor. Each update
     * stores a sum modulo 128, so both stay in 0..127.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * flowCounter and flowState are updated by the public methods and the accessors. Each new
     * value is a previous value plus a constant, modulo 128, and the parity of that sum chooses
     * between two branches in several methods.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * The eight static code constants are assigned once in the static block from decoded text.
     * getAlphabeticCode compares its argument against them with equals.
     */
    @SerializedName("UYU")
    public static String UYU;
    @SerializedName("USD")
    public static String USD;
    @SerializedName("PAB")
    public static String PAB;
    @SerializedName("NIO")
    public static String NIO;
    @SerializedName("HNA")
    public static String HNA;
    @SerializedName("GTQ")
    public static String GTQ;
    @SerializedName("CRC")
    public static String CRC;
    @SerializedName("ARG")
    public static String ARG;
    /**
     * The key that getCurrencyFromCode and getActualCurrency match on with equals. It is also the
     * value getActualCode stores as the user's choice.
     */
    @SerializedName("code")
    String code;
    /**
     * A plain double. Nothing in this class converts amounts with it.
     */
    @SerializedName("exchangeRate")
    double exchangeRate;
    @SerializedName("name_en")
    String name_en;
    @SerializedName("name_es")
    String name_es;
    /**
     * Returned by getSymbol, and through it by getSymbolFromCode and getActualSymbol.
     */
    @SerializedName("symbol")
    String symbol;

    static {
        // The counters start at 0 and 1, so the first tick computed below is predictable.
        methodNameSeed = 101;
        decodeCounter = 0;
        decodeState = 1;
        flowCounter = 0;
        flowState = 1;
        // Must run before the first decodePairs or decodeXor call, because both read cipherKey,
        // cipherTable and xorKey.
        initKeys();
        char[] uyuChars = {};
        // The fading edge length is shifted right by 16, which gives 0 for any value below 65536,
        // so the shift here is 79.
        byte uyuShift = (byte) (79 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        // Color.argb(0, 0, 0, 0) is 0, so the decoded length is 3, the same as every other code
        // constant here.
        int uyuLength = 3 - Color.argb(0, 0, 0, 0);
        Object[] uyuResult = new Object[1];
        // The one-element array works as an out-parameter: decodePairs stores its String in slot
        // 0.
        decodePairs(uyuChars, uyuShift, uyuLength, uyuResult);
        // Interning makes equal decoded codes share one String instance.
        UYU = ((String) uyuResult[0]).intern();
        int usdKey = ExpandableListView.getPackedPositionChild(0L) + 17258;
        char[] usdChars = {};
        Object[] usdResult = new Object[1];
        decodeXor(usdKey, usdChars, usdResult);
        USD = ((String) usdResult[0]).intern();
        // Color.blue(0) is 0, so the key passed to decodeXor is 60757.
        int pabKey = Color.blue(0) + 60757;
        char[] pabChars = {};
        Object[] pabResult = new Object[1];
        decodeXor(pabKey, pabChars, pabResult);
        PAB = ((String) pabResult[0]).intern();
        char[] nioChars = {};
        byte nioShift = (byte) (50 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        // TextUtils.getOffsetBefore returns 0 for offset 0, so the length is 3.
        int nioLength = TextUtils.getOffsetBefore("", 0) + 3;
        Object[] nioResult = new Object[1];
        decodePairs(nioChars, nioShift, nioLength, nioResult);
        NIO = ((String) nioResult[0]).intern();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The nested ternary turns the float into its sign (-1, 0 or 1). complexToFraction(0, ...)
        // is 0, so the key is 27361.
        int hnaKey = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 27361;
        char[] hnaChars = {};
        Object[] hnaResult = new Object[1];
        decodeXor(hnaKey, hnaChars, hnaResult);
        HNA = ((String) hnaResult[0]).intern();
        char[] gtqChars = {};
        // getMirror returns the character itself when it has no mirror image. For '0' that is 48,
        // so the shift is 28.
        byte gtqShift = (byte) (AndroidCharacter.getMirror('0') - 20);
        int gtqLength = 3 - KeyEvent.keyCodeFromString("");
        Object[] gtqResult = new Object[1];
        decodePairs(gtqChars, gtqShift, gtqLength, gtqResult);
        GTQ = ((String) gtqResult[0]).intern();
        char[] crcChars = {};
        byte crcShift = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 90);
        int crcLength = 3 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] crcResult = new Object[1];
        decodePairs(crcChars, crcShift, crcLength, crcResult);
        CRC = ((String) crcResult[0]).intern();
        char[] argChars = {};
        byte argShift = (byte) (7 - KeyEvent.keyCodeFromString(""));
        int argLength = 3 - TextUtils.getOffsetBefore("", 0);
        Object[] argResult = new Object[1];
        decodePairs(argChars, argShift, argLength, argResult);
        ARG = ((String) argResult[0]).intern();
        // With flowState still 1 at this point, tick is 64, so flowCounter becomes 64 and the even
        // branch is taken.
        int tick = flowState + 63;
        flowCounter = tick % 128;
        if (tick % 2 != 0) {
            int trap = 35 / 0;
        }
    }

    /**
     * Tests str against ARG, UYU, USD and CRC in turn, then HNA through the negated test, then
     * PAB, NIO and GTQ. It returns the decoded text for the first match. A null or unknown str
     * matches nothing and falls through to the empty string.
     */
    public static String getAlphabeticCode(String str) {
        int i = 2 % 2;
        boolean isArg = ARG.equals(str);
        String code = "";
        if (isArg) {
            // getOffsetAfter("", 0) returns 0, so the key is 40459.
            int key = 40459 - TextUtils.getOffsetAfter("", 0);
            char[] chars = {};
            Object[] result = new Object[1];
            decodeXor(key, chars, result);
            code = ((String) result[0]).intern();
        } else if (UYU.equals(str)) {
            char[] chars = {};
            // getDefaultSize with spec 0 (mode UNSPECIFIED) returns the size 0, so the shift is 3.
            // complexToFloat(0) is 0, so the length is 3.
            byte shift = (byte) (3 - View.getDefaultSize(0, 0));
            float complexToFloat = TypedValue.complexToFloat(0);
            int length = 3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decodePairs(chars, shift, length, result);
            code = ((String) result[0]).intern();
        } else if (USD.equals(str)) {
            int key = 12757 - KeyEvent.keyCodeFromString("");
            char[] chars = {};
            Object[] result = new Object[1];
            decodeXor(key, chars, result);
            code = ((String) result[0]).intern();
        } else if (CRC.equals(str)) {
            char[] chars = {};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            // elapsedRealtimeNanos counts up from boot and is positive, so its sign is 1 and the
            // shift is 79.
            byte shift = (byte) (80 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            // indexOf on an empty string finds nothing and returns -1, so the length is -1 + 4 =
            // 3.
            int length = TextUtils.indexOf("", '0', 0) + 4;
            Object[] result = new Object[1];
            decodePairs(chars, shift, length, result);
            code = ((String) result[0]).intern();
        } else if (!HNA.equals(str)) {
            if (PAB.equals(str)) {
                char[] chars = {};
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // The sign of convertQuartSecToDecDegrees(0) is 0, so the shift is 103.
                byte shift = (byte) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                        + 103);
                // Searching for an empty needle returns the start index 0, so the length is 3.
                int length = 3 - TextUtils.indexOf("", "", 0);
                Object[] result = new Object[1];
                decodePairs(chars, shift, length, result);
                code = ((String) result[0]).intern();
            } else if (NIO.equals(str)) {
                // The parity of flowState + 73 picks between two decode set-ups. The tick is also
                // stored in flowCounter, so later calls can take the other branch.
                int tick = flowState + 73;
                flowCounter = tick % 128;
                if (tick % 2 != 0) {
                    char[] chars = {};
                    byte shift = (byte) (5 / (android.os.Process.myPid() - 13));
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int length = 2 << (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    Object[] result = new Object[1];
                    decodePairs(chars, shift, length, result);
                    code = ((String) result[0]).intern();
                } else {
                    char[] chars = {};
                    // Linux process ids stay below 4194304 (2^22), so the pid shifted right by 22
                    // is 0 and the shift is 2.
                    byte shift = (byte) ((android.os.Process.myPid() >> 22) + 2);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int length = 3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    Object[] result = new Object[1];
                    decodePairs(chars, shift, length, result);
                    code = ((String) result[0]).intern();
                }
            } else if (GTQ.equals(str)) {
                int tick = flowState + 123;
                flowCounter = tick % 128;
                Object decoded;
                if (tick % 2 != 0) {
                    char[] chars = {};
                    byte shift = (byte) (110 - ViewConfiguration.getFadingEdgeLength() * 68);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int length = (complexToFloat > 2.0F ? 1 : complexToFloat == 2.0F ? 0 : -1) * 2;
                    Object[] result = new Object[1];
                    decodePairs(chars, shift, length, result);
                    decoded = result[0];
                } else {
                    char[] chars = {};
                    // Same rule as in the static block: the fading edge length shifted by 16 is 0,
                    // giving shift 41 and length 3.
                    byte shift = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 41);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int length = 3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    Object[] result = new Object[1];
                    decodePairs(chars, shift, length, result);
                    decoded = result[0];
                }
                // Both GTQ branches leave their result in decoded, so one intern call covers both.
                code = ((String) decoded).intern();
            }
        } else {
            // The HNA branch updates flowState from flowCounter, the opposite direction from the
            // NIO and GTQ branches.
            int tick = flowCounter + 33;
            flowState = tick % 128;
            int parity = tick % 2;
            // The four-argument indexOf on an empty range returns -1, so the key is 47189.
            int key = TextUtils.indexOf("", '0', 0, 0) + 47190;
            char[] chars = {};
            Object[] result = new Object[1];
            decodeXor(key, chars, result);
            code = ((String) result[0]).intern();
        }
        // Empty when no constant matched, so callers can test for an unknown code with isEmpty.
        return code;
    }

    // Decodes an obfuscated string by XOR-ing each char with a key derived through reflected helpers.
    private static void decodeXor(int key, char[] chars, Object[] out) {
        // Runs in two passes over a shared XorDecodeState. The first pass turns each input
        // character into a masked long. The second pass narrows each long to a char. Between
        // characters, a reflected advance helper moves state.index on, and both loops depend on it
        // for termination. Any failure ends decoding and is rethrown unchecked through
        // sneakyThrow.
        try {
            int i = 2 % 2;
            // key and index live in this object because the reflected helpers receive the state,
            // not the loop variables.
            XorDecodeState state = new XorDecodeState();
            state.key = key;
            int length = chars.length;
            // One slot per input character. An empty input skips both loops and produces the empty
            // string.
            long[] values = new long[length];
            state.index = 0;
            int tick = decodeState + 69;
            decodeCounter = tick % 128;
            int parity = tick % 2;
            Throwable e;
            while (true) {
                // When the first pass has consumed every character, index is reset to 0 so the
                // second pass can walk the same positions.
                if (state.index >= chars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= chars.length) {
                            String s = new String(decoded);
                            int doneTick = decodeState + 87;
                            decodeCounter = doneTick % 128;
                            int doneParity = doneTick % 2;
                            out[0] = s;
                            return;
                        }
                        int copyTick = decodeState + 47;
                        decodeCounter = copyTick % 128;
                        int copyParity = copyTick % 2;
                        // The cast keeps only the low 16 bits of the masked long.
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] advanceArgs = {state, state};
                            // Looked up by a fixed int key. On a miss, the class is resolved
                            // through ReflectionCache.resolveClass, the method name is rebuilt by
                            // decodeMethodName, and the Method is cached so later characters skip
                            // the lookup.
                            Object advance = ReflectionCache.methods.get(-1484494165);
                            if (advance == null) {
                                // The shifted platform values are 0 here, so this resolves class
                                // kind 4, id 1600 and char 0. The first-pass lookup below yields
                                // the same three arguments, so both fill the same cache entry.
                                int classKind = 4 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                int classId = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1600;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class decoderClass = (Class) ReflectionCache.resolveClass(classKind, classId,
                                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                byte nameStart = (byte) -1;
                                byte nameBase = (byte) (nameStart + 3);
                                Object[] name = new Object[1];
                                decodeMethodName(nameStart, nameBase, (byte) (nameBase - 2), name);
                                advance = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1484494165, advance);
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                int index = state.index;
                char c = chars[state.index];
                long longValue;
                try {
                    Object[] stepArgs = new Object[3];
                    stepArgs[2] = state;
                    stepArgs[1] = state;
                    stepArgs[0] = (int) c;
                    Object step = ReflectionCache.methods.get(-524510709);
                    if (step == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class decoderClass = (Class) ReflectionCache.resolveClass(5
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                1438 - TextUtils.lastIndexOf("", '0'),
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte nameStart = (byte) -1;
                        byte nameBase = (byte) (nameStart + 1);
                        Object[] name = new Object[1];
                        decodeMethodName(nameStart, nameBase, (byte) nameBase, name);
                        step = decoderClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methods.put(-524510709, step);
                    }
                    // The step helper returns a boxed Long. It takes the character code and the
                    // state twice.
                    longValue = (Long) ((Method) step).invoke(null, stepArgs);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // Fresh values are masked with xorKey combined with a fixed constant. The same
                // mask applies to every character of a call.
                values[index] = longValue ^ (xorKey ^ 0x59298fe33e296edfL);
                try {
                    Object[] advanceArgs = {state, state};
                    Object advance = ReflectionCache.methods.get(-1484494165);
                    if (advance == null) {
                        int classKind = 4 - View.getDefaultSize(0, 0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // elapsedRealtime is positive, so 1601 minus its sign is 1600, matching
                        // the second-pass lookup.
                        Class decoderClass = (Class) ReflectionCache.resolveClass(classKind,
                                1601 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (char) Color.argb(0, 0, 0, 0));
                        byte nameStart = (byte) -1;
                        byte nameBase = (byte) (nameStart + 3);
                        Object[] name = new Object[1];
                        decodeMethodName(nameStart, nameBase, (byte) (nameBase - 2), name);
                        advance = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1484494165, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    // The loop continues only when the advance helper returned normally. Any
                    // throwable falls to the break below.
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException.
            // Rethrowing the cause surfaces the original exception, while a reflection failure
            // with no cause is rethrown as is.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the first element, or null for an empty list. A null list throws
     * NullPointerException at size().
     */
    public static Currency getDefaultCurrency(ArrayList<Currency> arrayList) {
        int i = 2 % 2;
        int tick = flowCounter + 27;
        flowState = tick % 128;
        int parity = tick % 2;
        if (arrayList.size() > 0) {
            return arrayList.get(0);
        }
        int emptyTick = flowCounter + 105;
        flowState = emptyTick % 128;
        int emptyParity = emptyTick % 2;
        return null;
    }

    /**
     * A non-empty stored code is returned unchanged. Otherwise a code is chosen and written back
     * under the same key, so the next call finds it in storage. A non-empty list overrides the
     * getDefaultCodeFromBuild result with the code of one of its elements, so that result survives
     * only when the list is empty.
     */
    public static String getActualCode(ArrayList<Currency> arrayList, Context context) {
        int i = 2 % 2;
        String str = Constants.KEY_CURRENCY;
        char[] chars = {};
        // The shift is 107. The zoom controls timeout is positive, so the length is 16 - 1 = 15.
        byte shift = (byte) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 107);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int length = 16 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decodePairs(chars, shift, length, result);
        // The stored value is read under Constants.KEY_CURRENCY together with a decoded string. It
        // may be null or empty, and both count as nothing stored.
        String code = SharedPrefsFacade.readString(str, ((String) result[0]).intern(), context);
        if (code != null) {
            int tick = flowCounter + 17;
            flowState = tick % 128;
            int parity = tick % 2;
            if (code.length() != 0) {
                return code;
            }
        }
        code = getDefaultCodeFromBuild(arrayList);
        if (arrayList.size() > 0) {
            int tick = flowState + 63;
            flowCounter = tick % 128;
            code = (tick % 2 != 0 ? arrayList.get(1) : arrayList.get(0)).getCode();
        }
        String str2 = Constants.KEY_CURRENCY;
        char[] chars2 = {};
        // getGidForName returns -1 for an unknown group name, so the shift is 107. With length 15,
        // this write decodes the same array contents with the same parameters as the read above.
        byte shift2 = (byte) (android.os.Process.getGidForName("") + 108);
        float complexToFloat = TypedValue.complexToFloat(0);
        int length2 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 15;
        Object[] result2 = new Object[1];
        decodePairs(chars2, shift2, length2, result2);
        SharedPrefsFacade.writeString(str2, code, ((String) result2[0]).intern(), context);
        return code;
    }

    /**
     * Decodes a three-character code and checks that the list contains it. If it does, the found
     * exit decodes the same parameters (shift 7, length 3) again and returns that text. If not, it
     * returns the first element's code. When the list is empty or that code is null, it returns
     * decoded text built from the same shift and length.
     */
    public static String getDefaultCodeFromBuild(ArrayList<Currency> arrayList) {
        int i = 2 % 2;
        int tick = flowState + 75;
        flowCounter = tick % 128;
        found: {
            if (tick % 2 != 0) {
                char[] chars = {};
                // Color.alpha(1) is 0, so 8 >>> 0 gives shift 8 on this branch.
                byte shift = (byte) (8 >>> Color.alpha(1));
                int length = 4 / (ViewConfiguration.getPressedStateDuration() >> 81);
                Object[] result = new Object[1];
                decodePairs(chars, shift, length, result);
                if (getCurrencyFromCode(arrayList, ((String) result[0]).intern()) != null) {
                    break found;
                }
            } else {
                char[] chars = {};
                // Color.alpha(0) is 0 and the pressed-state duration shifted by 16 is 0, giving
                // shift 7 and length 3.
                byte shift = (byte) (7 - Color.alpha(0));
                int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 3;
                Object[] result = new Object[1];
                decodePairs(chars, shift, length, result);
                if (getCurrencyFromCode(arrayList, ((String) result[0]).intern()) != null) {
                    break found;
                }
            }
            // Reached only when the decoded code is not in the list. A null element code counts
            // the same as an empty list.
            Currency defaultCurrency = getDefaultCurrency(arrayList);
            String code = defaultCurrency != null ? defaultCurrency.getCode() : null;
            if (code == null) {
                int fallbackTick = flowState + 19;
                flowCounter = fallbackTick % 128;
                if (fallbackTick % 2 != 0) {
                    char[] chars = {};
                    byte shift = (byte) (125 / ExpandableListView.getPackedPositionType(1L));
                    int length = 3 >> (ViewConfiguration.getTouchSlop() << 87);
                    Object[] result = new Object[1];
                    decodePairs(chars, shift, length, result);
                    return ((String) result[0]).intern();
                }
                char[] chars = {};
                // getPackedPositionType(0L) is 0 (group type) and the touch slop shifted by 8 is
                // 0, giving shift 7 and length 3.
                byte shift = (byte) (ExpandableListView.getPackedPositionType(0L) + 7);
                int length = 3 - (ViewConfiguration.getTouchSlop() >> 8);
                Object[] result = new Object[1];
                decodePairs(chars, shift, length, result);
                code = ((String) result[0]).intern();
            }
            return code;
        }
        char[] chars = {};
        // Both platform terms here are 0, so this again decodes with shift 7 and length 3,
        // matching the code just found in the list.
        byte shift = (byte) (7 - TextUtils.getOffsetAfter("", 0));
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int length = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 3;
        Object[] result = new Object[1];
        decodePairs(chars, shift, length, result);
        String str = ((String) result[0]).intern();
        int doneTick = flowCounter + 91;
        flowState = doneTick % 128;
        if (doneTick % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return str;
    }

    /**
     * Returns the symbol of the currency whose code equals str. Otherwise it returns a
     * one-character fallback decoded from the literal below.
     */
    public static String getSymbolFromCode(ArrayList<Currency> arrayList, String str) {
        int i = 2 % 2;
        Currency currencyFromCode = getCurrencyFromCode(arrayList, str);
        if (currencyFromCode == null) {
            int tick = flowState + 57;
            flowCounter = tick % 128;
            String symbol;
            if (tick % 2 != 0) {
                char[] chars = {'\u35fc'};
                byte shift = (byte) (Color.rgb(1, 0, 1) - 16777154);
                float complexToFloat = TypedValue.complexToFloat(1);
                int length = 0 % (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                Object[] result = new Object[1];
                decodePairs(chars, shift, length, result);
                symbol = ((String) result[0]).intern();
            } else {
                char[] chars = {'\u35fc'};
                // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216, so the shift is -16777154 +
                // 16777216 = 62.
                byte shift = (byte) (-16777154 - Color.rgb(0, 0, 0));
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) has sign 0, so the length is 1. With an odd length and no
                // pairs, decodePairs takes its single-character path.
                int length = 1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                Object[] result = new Object[1];
                decodePairs(chars, shift, length, result);
                symbol = ((String) result[0]).intern();
            }
            int doneTick = flowState + 67;
            flowCounter = doneTick % 128;
            int doneParity = doneTick % 2;
            return symbol;
        }
        return currencyFromCode.getSymbol();
    }

    /**
     * Scans the whole list without stopping at a match, so with duplicate codes the last match
     * wins. A null str matches nothing, no match returns null, and an element with a null code
     * throws when its getCode result is compared.
     */
    public static Currency getCurrencyFromCode(ArrayList<Currency> arrayList, String str) {
        int i = 2 % 2;
        int tick = flowCounter + 23;
        flowState = tick % 128;
        if (tick % 2 == 0) {
            arrayList.iterator();
            ((Object) null).hashCode();
            throw null;
        }
        // A fresh iterator; the one created in the branch above is discarded.
        Iterator<Currency> iterator = arrayList.iterator();
        Currency currency = null;
        while (iterator.hasNext()) {
            Currency candidate = iterator.next();
            if (candidate.getCode().equals(str)) {
                int matchTick = flowState + 85;
                flowCounter = matchTick % 128;
                if (matchTick % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                currency = candidate;
            }
        }
        int doneTick = flowCounter + 55;
        flowState = doneTick % 128;
        int doneParity = doneTick % 2;
        return currency;
    }

    /**
     * getActualCode may write the preference as a side effect. The scan keeps the last element
     * whose code matches. With no match, the result is the first element, or null for an empty
     * list.
     */
    public static Currency getActualCurrency(ArrayList<Currency> arrayList, Context context) {
        int i = 2 % 2;
        String actualCode = getActualCode(arrayList, context);
        Iterator<Currency> it = arrayList.iterator();
        int tick = flowState + 75;
        flowCounter = tick % 128;
        int parity = tick % 2;
        Currency currency = null;
        while (it.hasNext()) {
            int loopTick = flowState + 101;
            flowCounter = loopTick % 128;
            if (loopTick % 2 != 0) {
                it.next().getCode().equals(actualCode);
                throw null;
            }
            Currency next = it.next();
            if (next.getCode().equals(actualCode)) {
                int matchTick = flowCounter + 113;
                flowState = matchTick % 128;
                int matchParity = matchTick % 2;
                currency = next;
            }
        }
        return currency == null ? getDefaultCurrency(arrayList) : currency;
    }

    // Decodes an obfuscated string with a Playfair-like pair substitution over cipherTable, then XOR.
    private static void decodePairs(char[] chars, byte shift, int length, Object[] out) {
        // Starts by mapping every cipherTable entry through a reflected character mapper into a
        // new grid. cipherKey goes through the same mapper to give the row width. Characters are
        // then decoded two at a time by locating both in the grid and applying a row, column or
        // rectangle rule. Each output character is finally XORed with 0x359a. An odd last
        // character is decoded on its own by subtracting shift.
        try {
            int i = 2 % 2;
            // The reflected locate and index helpers read and write the index, character, row and
            // column fields of this state.
            PairCipherState state = new PairCipherState();
            char[] table = cipherTable;
            Throwable e1;
            failed: {
                // The mapping step runs only when a table exists. The static cipherTable is never
                // replaced, because the result goes into table.
                if (table != null) {
                    int tick = decodeCounter + 23;
                    decodeState = tick % 128;
                    int size;
                    char[] mapped;
                    int position;
                    if (tick % 2 == 0) {
                        size = table.length;
                        mapped = new char[size];
                        position = 1;
                    } else {
                        size = table.length;
                        mapped = new char[size];
                        position = 0;
                    }
                    // On the even-tick path, each entry goes through the mapper at its own
                    // position, so mapped has the same length and order as the table.
                    while (position < size) {
                        int loopTick = decodeState + 47;
                        decodeCounter = loopTick % 128;
                        if (loopTick % 2 != 0) {
                            char c = table[position];
                            char mappedChar;
                            try {
                                Object[] mapArgs = {(int) c};
                                Object mapChar = ReflectionCache.methods.get(-575367556);
                                if (mapChar == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class decoderClass = (Class) ReflectionCache.resolveClass((packedPositionForGroup
                                            < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 18,
                                            1285 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                            (char) (Color.argb(0, 0, 0, 0) + 7695));
                                    byte nameStart = (byte) -1;
                                    byte nameBase = (byte) (nameStart + 4);
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameStart, nameBase, (byte) (nameBase - 3), name);
                                    mapChar = decoderClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-575367556,
                                            mapChar);
                                }
                                // The mapper takes a character code and returns a boxed Character.
                                // The same cached Method serves the table entries and cipherKey.
                                mappedChar = (Character) ((Method) mapChar).invoke(null, mapArgs);
                            } catch (Throwable e2) {
                                e1 = e2;
                                break failed;
                            }
                            mapped[position] = mappedChar;
                            continue;
                        }
                        char c = table[position];
                        char mappedChar;
                        try {
                            Object[] mapArgs = {(int) c};
                            Object mapChar = ReflectionCache.methods.get(-575367556);
                            if (mapChar == null) {
                                Class decoderClass = (Class) ReflectionCache.resolveClass(18
                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        1285 - View.MeasureSpec.getMode(0),
                                        (char) (TextUtils.getCapsMode("", 0, 0) + 7695));
                                byte nameStart = (byte) -1;
                                byte nameBase = (byte) (nameStart + 4);
                                Object[] name = new Object[1];
                                decodeMethodName(nameStart, nameBase, (byte) (nameBase - 3), name);
                                mapChar = decoderClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-575367556, mapChar);
                            }
                            mappedChar = (Character) ((Method) mapChar).invoke(null, mapArgs);
                        } catch (Throwable e2) {
                            e1 = e2;
                            break failed;
                        }
                        mapped[position] = mappedChar;
                        position++;
                    }
                    table = mapped;
                }
                // The mapped cipherKey is used as the grid width in every row * width + column
                // index below.
                char c = cipherKey;
                char width;
                try {
                    Object[] mapArgs = {(int) c};
                    Object mapChar = ReflectionCache.methods.get(-575367556);
                    if (mapChar == null) {
                        Class decoderClass = (Class) ReflectionCache.resolveClass(17
                                - TextUtils.lastIndexOf("", '0', 0, 0), 1285 - (android.os.Process.myTid() >> 22),
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 7696));
                        byte nameStart = (byte) -1;
                        byte nameBase = (byte) (nameStart + 4);
                        Object[] name = new Object[1];
                        decodeMethodName(nameStart, nameBase, (byte) (nameBase - 3), name);
                        mapChar = decoderClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-575367556, mapChar);
                    }
                    width = (Character) ((Method) mapChar).invoke(null, mapArgs);
                } catch (Throwable e2) {
                    e1 = e2;
                    break failed;
                }
                // Length 0 gives an empty array, so both loops are skipped and the result is the
                // empty string.
                char[] decoded = new char[length];
                int pairLength;
                // For an odd length, the final character is decoded by subtraction here and the
                // pair loop covers only the even prefix. For example, length 3 gives pairLength 2.
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    decoded[pairLength] = (char) (chars[pairLength] - shift);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    int startTick = decodeState + 53;
                    decodeCounter = startTick % 128;
                    int startParity = startTick % 2;
                    state.index = 0;
                    while (state.index < pairLength) {
                        state.first = chars[state.index];
                        state.second = chars[state.index + 1];
                        // Two equal characters are not looked up in the grid; each is decoded by
                        // subtracting shift.
                        if (state.first == state.second) {
                            decoded[state.index] = (char) (state.first - shift);
                            decoded[state.index + 1] = (char) (state.second - shift);
                        } else {
                            int column;
                            try {
                                Object[] locateArgs = new Object[13];
                                locateArgs[12] = state;
                                locateArgs[11] = (int) width;
                                locateArgs[10] = state;
                                locateArgs[9] = state;
                                locateArgs[8] = (int) width;
                                locateArgs[7] = state;
                                locateArgs[6] = state;
                                locateArgs[5] = (int) width;
                                locateArgs[4] = state;
                                locateArgs[3] = state;
                                locateArgs[2] = (int) width;
                                locateArgs[1] = state;
                                locateArgs[0] = state;
                                // The locate helper gets the state and the width four times. It
                                // returns a column and fills in firstRow, firstColumn, secondRow
                                // and secondColumn.
                                Object locate = ReflectionCache.methods.get(33825412);
                                if (locate == null) {
                                    int classKind = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class decoderClass = (Class) ReflectionCache.resolveClass(classKind,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1611,
                                            (char) (65419
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)));
                                    byte nameStart = (byte) -1;
                                    Object[] name = new Object[1];
                                    decodeMethodName(nameStart, (byte) (nameStart & 9), (byte) 0, name);
                                    locate = decoderClass.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methods.put(33825412, locate);
                                }
                                column = (Integer) ((Method) locate).invoke(null, locateArgs);
                            } catch (Throwable e2) {
                                e1 = e2;
                                break failed;
                            }
                            // When the returned column equals secondColumn, a second helper
                            // computes the first index. The second index comes from the recorded
                            // row and column.
                            if (column == state.secondColumn) {
                                int firstIndex;
                                try {
                                    Object[] indexArgs = new Object[11];
                                    indexArgs[10] = state;
                                    indexArgs[9] = (int) width;
                                    indexArgs[8] = state;
                                    indexArgs[7] = (int) width;
                                    indexArgs[6] = (int) width;
                                    indexArgs[5] = state;
                                    indexArgs[4] = state;
                                    indexArgs[3] = (int) width;
                                    indexArgs[2] = (int) width;
                                    indexArgs[1] = state;
                                    indexArgs[0] = state;
                                    Object resolveIndex = ReflectionCache.methods.get(1801869758);
                                    if (resolveIndex == null) {
                                        int classKind = (ViewConfiguration.getWindowTouchSlop() >> 8) + 17;
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        resolveIndex = ((Class) ReflectionCache.resolveClass(classKind,
                                                39 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                                (char) ((elapsedRealtimeNanos < 0L ? -1
                                                : elapsedRealtimeNanos == 0L ? 0 : 1) + 12035)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(1801869758,
                                                resolveIndex);
                                    }
                                    firstIndex = (Integer) ((Method) resolveIndex).invoke(null, indexArgs);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break failed;
                                }
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                                int columnTick = decodeCounter + 81;
                                decodeState = columnTick % 128;
                                int columnParity = columnTick % 2;
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: both columns move one cell left with wraparound. For
                                // example, with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4 and
                                // column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else {
                                // Different rows and columns: each character takes its own row and
                                // the other's column. With width 5, first at row 1, column 3 and
                                // second at row 2, column 0, the indices are 5 and 13.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            }
                        }
                        // Pairs advance by two, and pairLength is even, so index lands exactly on
                        // pairLength.
                        state.index += 2;
                        int pairTick = decodeState + 123;
                        decodeCounter = pairTick % 128;
                        int pairParity = pairTick % 2;
                    }
                }
                int position = 0;
                while (position < length) {
                    // Applied to every position, including the odd last character, after all
                    // substitutions are done.
                    decoded[position] ^= 0x359a;
                    position++;
                    int xorTick = decodeCounter + 51;
                    decodeState = xorTick % 128;
                    int xorParity = xorTick % 2;
                }
                out[0] = new String(decoded);
                return;
            }
            // Reached only by break failed, after a reflected call threw. As in decodeXor, the
            // wrapped cause is rethrown when there is one.
            Throwable cause = e1.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e1;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * getActualCurrency runs twice on the found path, and each run goes through getActualCode and
     * its preference access. The fallback for an empty list is a two-character decodeXor result.
     */
    public static String getActualSymbol(ArrayList<Currency> arrayList, Context context) {
        int i = 2 % 2;
        int tick = flowCounter + 79;
        flowState = tick % 128;
        int parity = tick % 2;
        if (getActualCurrency(arrayList, context) != null) {
            int foundTick = flowCounter + 87;
            flowState = foundTick % 128;
            int foundParity = foundTick % 2;
            return getActualCurrency(arrayList, context).getSymbol();
        }
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume returns 1.0, so its sign is 1 and the key is 64301.
        int key = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 64300;
        char[] chars = {'\u6ff7', '\u94de'};
        Object[] result = new Object[1];
        decodeXor(key, chars, result);
        return ((String) result[0]).intern();
    }

    /**
     * Returns the symbol field. Along the way it advances flowState from flowCounter twice, by 41
     * and then by 44 in total.
     */
    public String getSymbol() {
        int i = 2 % 2;
        int counter = flowCounter;
        int tick = counter + 41;
        flowState = tick % 128;
        if (tick % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        String symbol = this.symbol;
        counter += 3;
        flowState = counter % 128;
        if (counter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return symbol;
    }

    /**
     * Stores the symbol that getSymbolFromCode and getActualSymbol return. flowCounter is updated
     * from flowState before the store.
     */
    public void setSymbol(String symbol) {
        int i = 2 % 2;
        int tick = flowState + 57;
        flowCounter = tick % 128;
        int parity = tick % 2;
        this.symbol = symbol;
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Returns the code field. Every list lookup in this class reaches the code through this
     * getter, so each comparison also moves flowState.
     */
    public String getCode() {
        int i = 2 % 2;
        int counter = flowCounter;
        int tick = counter + 37;
        flowState = tick % 128;
        String code;
        if (tick % 2 == 0) {
            code = this.code;
            int trap = 40 / 0;
        } else {
            code = this.code;
        }
        counter += 13;
        flowState = counter % 128;
        int parity = counter % 2;
        return code;
    }

    /**
     * Changing the code of a list element also changes which stored preference it matches. If no
     * element still matches the stored code, getActualCurrency falls back to the first element.
     */
    public void setCode(String code) {
        int i = 2 % 2;
        int counter = flowCounter;
        int tick = counter + 5;
        flowState = tick % 128;
        int parity = tick % 2;
        this.code = code;
        int next = counter + 15;
        flowState = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Returns the English name. It sets flowCounter from flowState + 15, then flowState from that
     * result plus 5.
     */
    public String getName_en() {
        int i = 2 % 2;
        int tick = flowState + 15;
        int counter = flowCounter = tick % 128;
        int parity = tick % 2;
        String name_en = this.name_en;
        int next = counter + 5;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return name_en;
    }

    /**
     * Stores the English name after updating flowState from flowCounter + 41.
     */
    public void setName_en(String name_en) {
        int i = 2 % 2;
        int tick = flowCounter + 41;
        flowState = tick % 128;
        int parity = tick % 2;
        this.name_en = name_en;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Returns the Spanish name. Its counter updates depend only on flowState, which is read once
     * at entry.
     */
    public String getName_es() {
        int i = 2 % 2;
        int tick = flowState + 31;
        int counter = flowCounter = tick % 128;
        int parity = tick % 2;
        String name_es = this.name_es;
        int next = counter + 89;
        flowState = next % 128;
        int nextParity = next % 2;
        return name_es;
    }

    /**
     * Stores the Spanish name. flowCounter comes from flowState + 41 and flowState from that value
     * plus 95.
     */
    public void setName_es(String name_es) {
        int i = 2 % 2;
        int tick = flowState + 41;
        int counter = flowCounter = tick % 128;
        int parity = tick % 2;
        this.name_es = name_es;
        int next = counter + 95;
        flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the exchange rate unchanged. Both counters are advanced from flowCounter along the
     * way.
     */
    public double getExchangeRate() {
        int i = 2 % 2;
        int tick = flowCounter + 45;
        int state = tick % 128;
        flowState = state;
        if (tick % 2 == 0) {
            throw null;
        }
        double exchangeRate = this.exchangeRate;
        state += 89;
        flowCounter = state % 128;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return exchangeRate;
    }

    /**
     * Stores the exchange rate without checks, so zero, negative and NaN values are all kept as
     * given.
     */
    public void setExchangeRate(double exchangeRate) {
        int i = 2 % 2;
        int tick = flowState + 83;
        int counter = tick % 128;
        flowCounter = counter;
        int parity = tick % 2;
        this.exchangeRate = exchangeRate;
        if (parity != 0) {
            int trap = 8 / 0;
        }
        counter += 15;
        flowState = counter % 128;
        int nextParity = counter % 2;
    }

    /**
     * Sets the three keys that both decoders read. The static block calls it before any constant
     * is decoded, and calling it again restores the same values.
     */
    static void initKeys() {
        cipherKey = '\u50be';
        cipherTable = new char[]{};
        xorKey = -2569494121961160436L;
    }

    // Rebuilds a reflected method name from methodNameBytes.
    private static void decodeMethodName(short position, short start, int size, Object[] out) {
        // Builds a byte array of length 1 - 2 * size. The first byte is start + 100, and each
        // later byte adds the next delta from methodNameBytes, read from index position + 5
        // onward. Every call in this class passes size 0, so the array holds one byte and the loop
        // returns before reading methodNameBytes.
        int current = start + 100;
        byte[] source = methodNameBytes;
        int doubled = size * 2;
        int offset = position + 4;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        if (source == null) {
            index = 0;
            current = offset + last;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) current;
            offset++;
            int next = index + 1;
            // last is -2 * size, so the loop stores bytes up to index last and then stops. With
            // size 0, it stops right after the first store.
            if (index == last) {
                // The String(byte[], int) constructor with high byte 0 turns each byte into a char
                // in the range 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[offset];
            index = next;
            current += delta;
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erases to Throwable, so checked exceptions pass without a
        // throws clause. Callers write throw sneakyThrow(...) so the compiler treats the call site
        // as always throwing, and the method never returns normally.
        throw (T) thrown;
    }
}
