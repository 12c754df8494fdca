/*
 * Classifies a payment card number by issuer and maps that issuer to a key string, a display name,
 * a regular expression and an Android resource id. The issuer keys, the text removed from input,
 * the prefix patterns and the resource name parts are all produced at run time by decryptInts or
 * decryptChars, each of which writes its result into a one-element Object array. The static
 * initializer must run initKeys before any decoding, because both decoders read charKey and
 * keyInts. The public lookups call the is... predicates in a fixed order, and the first predicate
 * that accepts the number decides the result, so the order of checks is part of the behaviour. The
 * decoders reach helper methods through reflection and cache each Method in
 * DecoderSupport.methodCache under a fixed int key.
 */
package com.ixvaza.utils;

import android.content.Context;
import android.content.res.Resources;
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

import java.lang.reflect.Method;
import java.util.regex.Pattern;

import decoding.DecoderSupport;
import decoding.IntCipher;
import support.StringDecoder;

/**
 * Used only through static members, with no instance state; every call reads or updates the same
 * shared static counters and keys.
 */
public class CardUtility {
    /**
     * Long seed for decryptChars. It is XORed with a fixed mask before StringDecoder.decrypt and
     * is also passed unchanged to the per-character reflective decoder. initKeys sets it.
     */
    private static long charKey;
    /**
     * Source words for the round keys in decryptInts; each word passes through a reflective
     * one-int method before use. It must be non-null when decryptInts runs, because its length
     * sizes the round key array.
     */
    private static int[] keyInts;
    /**
     * Byte table that decodeStringLiteral reads after the first byte when it builds reflective
     * method names.
     */
    private static final byte[] literalData = {};
    private static final int literalSeed;
    // Counters below only scramble the control flow of the decoders and checks.
    private static int decoderStateA;
    private static int decoderStateB;
    private static int flowStateA;
    private static int flowStateB;
    /**
     * Issuer keys decoded once in the static initializer and interned. They are public and not
     * final, so getCardIssuerKeyByNumber returns whatever value they hold at call time.
     */
    public static String KEY_VISA;
    public static String KEY_MASTERCARD;
    public static String KEY_JCB;
    public static String KEY_DISCOVER;
    public static String KEY_AMEX;

    static {
        // The counters are seeded before initKeys and the first decode, since both decoders read
        // and update decoderStateA and decoderStateB.
        literalSeed = 243;
        decoderStateA = 0;
        decoderStateB = 1;
        flowStateA = 0;
        flowStateB = 1;
        // initKeys must come first. decryptChars XORs charKey, and decryptInts dereferences
        // keyInts, so decoding before this call would use a zero key or fail on a null array.
        initKeys();
        // Each key is built the same way: a length derived from platform calls, a packed int or
        // char array, and a one-element array that receives the decoded string.
        int visaLength = TextUtils.lastIndexOf("", '0') + 5;
        int[] visaData = {-934985346, 767674905};
        Object[] visaResult = new Object[1];
        decryptInts(visaLength, visaData, visaResult);
        // intern() makes equal keys share one String instance, so a key returned later is the same
        // object as the one stored here.
        KEY_VISA = ((String) visaResult[0]).intern();
        // Color.rgb(0, 0, 0) puts alpha 255 into the top byte, giving 0xFF000000, which is
        // -16777216 as an int; adding 16777226 yields a length of 10.
        int masterCardLength = Color.rgb(0, 0, 0) + 16777226;
        int[] masterCardData = {};
        Object[] masterCardResult = new Object[1];
        decryptInts(masterCardLength, masterCardData, masterCardResult);
        KEY_MASTERCARD = ((String) masterCardResult[0]).intern();
        // This key goes through decryptChars rather than decryptInts. The two decoders expect
        // different data layouts, so the array type must match the method called.
        int jcbLength = TextUtils.getCapsMode("", 0, 0) + 1;
        char[] jcbData = {};
        Object[] jcbResult = new Object[1];
        decryptChars(jcbLength, jcbData, jcbResult);
        KEY_JCB = ((String) jcbResult[0]).intern();
        // convertQuartSecToDecDegrees(0) is 0.0, so the three-way comparison below gives 0 and the
        // length is 8.
        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int discoverLength = 8 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
        int[] discoverData = {};
        Object[] discoverResult = new Object[1];
        decryptInts(discoverLength, discoverData, discoverResult);
        KEY_DISCOVER = ((String) discoverResult[0]).intern();
        int amexLength = 4 - TextUtils.indexOf("", "", 0, 0);
        int[] amexData = {815712412, -91321213};
        Object[] amexResult = new Object[1];
        decryptInts(amexLength, amexData, amexResult);
        KEY_AMEX = ((String) amexResult[0]).intern();
        int flow = flowStateB + 109;
        flowStateA = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds a resource name from a decoded prefix followed by the number's issuer key, then looks
     * it up under a decoded resource type in the app's own package. Resources.getIdentifier
     * returns 0 when no resource has that name, so an issuer key without a matching resource
     * yields 0 rather than an exception. The lookup by name runs on every call.
     */
    public static int getResourceIdentifierByCardNumber(Context context, String cardNumber) {
        int padding = 2 % 2;
        StringBuilder builder = new StringBuilder();
        int prefixLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
        char[] prefixData = {};
        Object[] prefixResult = new Object[1];
        decryptChars(prefixLength, prefixData, prefixResult);
        // The issuer key comes from getCardIssuerKeyByNumber, so that method's check order also
        // decides which resource is chosen.
        String resourceName = builder.append(((String) prefixResult[0]).intern()).append(getCardIssuerKeyByNumber(cardNumber)).toString();
        Resources resources = context.getResources();
        // Passing the context's own package limits the lookup to this app's resources.
        String packageName = context.getPackageName();
        int typeLength = 8 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int[] typeData = {};
        Object[] typeResult = new Object[1];
        decryptInts(typeLength, typeData, typeResult);
        int identifier = resources.getIdentifier(resourceName, ((String) typeResult[0]).intern(), packageName);
        int flow = flowStateB + 89;
        flowStateA = flow % 128;
        if (flow % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return identifier;
    }

    /**
     * Checks run in a fixed order: Visa, MasterCard, American Express, Discover, JCB, then
     * matchesAltPrefix. The first check that accepts the number returns its key, and a number none
     * accepts gets a fallback key. The five issuer keys come from the static fields, while the
     * alternative-prefix key and the fallback are decoded afresh on each call. Every predicate
     * dereferences cardNumber, so null input throws NullPointerException.
     */
    public static String getCardIssuerKeyByNumber(String cardNumber) {
        int padding = 2 % 2;
        if (isVisa(cardNumber)) {
            return KEY_VISA;
        }
        if (isMasterCard(cardNumber)) {
            return KEY_MASTERCARD;
        }
        if (isAmericanExpress(cardNumber)) {
            int flow = flowStateB + 11;
            flowStateA = flow % 128;
            int parity = flow % 2;
            return KEY_AMEX;
        }
        if (!isDiscover(cardNumber)) {
            if (!isJCB(cardNumber)) {
                Object key;
                // Reached only after all five issuer predicates rejected the number.
                if (matchesAltPrefix(cardNumber)) {
                    int flow = flowStateA + 91;
                    flowStateB = flow % 128;
                    int parity = flow % 2;
                    int keyLength = 10 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int[] keyData = {};
                    Object[] keyResult = new Object[1];
                    decryptInts(keyLength, keyData, keyResult);
                    key = keyResult[0];
                } else {
                    int keyLength = Color.blue(0) + 8;
                    int[] keyData = {};
                    Object[] keyResult = new Object[1];
                    decryptInts(keyLength, keyData, keyResult);
                    key = keyResult[0];
                }
                // Both decoded branches are interned here, so the returned key is interned like
                // the static keys.
                return ((String) key).intern();
            }
            int flow = flowStateB + 91;
            flowStateA = flow % 128;
            if (flow % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return KEY_JCB;
        }
        // Discover is checked before JCB, so a number both predicates accept is reported with the
        // Discover key.
        return KEY_DISCOVER;
    }

    /**
     * Returns a compiled pattern for the number's issuer in the order MasterCard, American
     * Express, Discover, JCB, then a default. Unlike the key and name lookups it never calls
     * isVisa, so a Visa number gets the default pattern unless one of the listed predicates
     * accepts it. Pattern.compile runs on every call, so a caller that matches often can keep the
     * returned Pattern.
     */
    public static Pattern getCardIssuerRegexByNumber(String cardNumber) {
        int padding = 2 % 2;
        int entry = flowStateB + 77;
        flowStateA = entry % 128;
        if (entry % 2 != 0) {
            isMasterCard(cardNumber);
            ((Object) null).hashCode();
            throw null;
        }
        if (isMasterCard(cardNumber)) {
            int flow = flowStateA + 3;
            flowStateB = flow % 128;
            int parity = flow % 2;
            int regexLength = (ViewConfiguration.getTapTimeout() >> 16) + 14;
            int[] regexData = {};
            Object[] regexResult = new Object[1];
            decryptInts(regexLength, regexData, regexResult);
            // The decoded pattern text is compiled afresh each time; nothing here caches the
            // result.
            return Pattern.compile(((String) regexResult[0]).intern());
        }
        if (isAmericanExpress(cardNumber)) {
            int regexLength = -MotionEvent.axisFromString("");
            char[] regexData = {};
            Object[] regexResult = new Object[1];
            decryptChars(regexLength, regexData, regexResult);
            return Pattern.compile(((String) regexResult[0]).intern());
        }
        if (!isDiscover(cardNumber)) {
            if (isJCB(cardNumber)) {
                int regexLength = (KeyEvent.getMaxKeyCode() >> 16) + 1;
                char[] regexData = {};
                Object[] regexResult = new Object[1];
                decryptChars(regexLength, regexData, regexResult);
                return Pattern.compile(((String) regexResult[0]).intern());
            }
            // Default pattern for numbers that none of the checked predicates accept.
            int regexLength = ExpandableListView.getPackedPositionType(0L) + 1;
            char[] regexData = {};
            Object[] regexResult = new Object[1];
            decryptChars(regexLength, regexData, regexResult);
            Pattern pattern = Pattern.compile(((String) regexResult[0]).intern());
            int flow = flowStateB + 115;
            flowStateA = flow % 128;
            int parity = flow % 2;
            return pattern;
        }
        // Discover branch, reached when isDiscover accepts the number and neither MasterCard nor
        // American Express did.
        int regexLength = -(byte) KeyEvent.getModifierMetaStateMask();
        char[] regexData = {};
        Object[] regexResult = new Object[1];
        decryptChars(regexLength, regexData, regexResult);
        return Pattern.compile(((String) regexResult[0]).intern());
    }

    /**
     * Decodes a char array into a string and stores it in result[0]. StringDecoder.decrypt
     * receives the masked charKey, the data and the length, and returns a working buffer whose
     * first four chars act as a rolling key. From index 4 on, each char is XORed with the key char
     * at pos % 4 and passed, with its payload offset and charKey, to a reflectively loaded method
     * whose char result replaces it. The four key chars are dropped from the returned string, and
     * any failure, including a checked exception from reflection, is rethrown through sneakyThrow
     * without wrapping.
     */
    private static void decryptChars(int length, char[] data, Object[] result) {
        try {
            int padding = 2 % 2;
            StringDecoder decoder = new StringDecoder();
            char[] chars = StringDecoder.decrypt(charKey ^ 0x6b41b274e570c68dL, data, length);
            // Processing starts after the first four chars, which supply the XOR key for the rest.
            decoder.pos = 4;
            int counter = decoderStateB + 79;
            decoderStateA = counter % 128;
            int parity = counter % 2;
            // Nothing in this loop body assigns decoder.pos. The loop moves on only through the
            // reflective call that receives the decoder, and it ends when pos reaches the buffer
            // length or a call fails.
            while (decoder.pos < chars.length) {
                int loopCounter = decoderStateB + 125;
                decoderStateA = loopCounter % 128;
                int loopParity = loopCounter % 2;
                // idx is the position relative to the start of the payload, so the first payload
                // char gets index 0.
                decoder.idx = decoder.pos - 4;
                int position = decoder.pos;
                // Example: at pos 5 the char is XORed with chars[1], and at pos 8 with chars[0],
                // cycling through the four key chars.
                long value = chars[decoder.pos] ^ chars[decoder.pos % 4];
                long index = decoder.idx;
                long key = charKey;
                Throwable error;
                failed: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        // The arguments go in as boxed longs in the order value, index, key,
                        // matching the three long parameters looked up below.
                        args[2] = key;
                        args[1] = index;
                        args[0] = value;
                        // Decoder methods are resolved reflectively once and cached.
                        Object method = DecoderSupport.methodCache.get(-1235113930);
                        if (method == null) {
                            // The declaring class comes from DecoderSupport.decodeClass with three
                            // computed arguments, and the method name comes from
                            // decodeStringLiteral.
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class decoderClass = (Class) DecoderSupport.decodeClass((elapsedRealtime < 0L
                                    ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3, Color.green(0) + 1435,
                                    (char) TextUtils.indexOf("", ""));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameResult = new Object[1];
                            decodeStringLiteral(zero, zeroCopy, (byte) (zeroCopy | 8), nameResult);
                            method = decoderClass.getMethod((String) nameResult[0], long.class, long.class, long.class);
                            // Caching under a fixed key means the class lookup and
                            // decodeStringLiteral run only on the first miss; later calls reuse
                            // the same Method.
                            DecoderSupport.methodCache.put(-1235113930, method);
                        }
                        // The reflective method is static, hence the null receiver; its boxed
                        // Character result is unboxed on assignment.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        // break failed skips the store and the advance call and jumps straight to
                        // the rethrow code after the block.
                        break failed;
                    }
                    // The decoded char overwrites the buffer in place. Positions 0 to 3 are never
                    // written, so later positions still XOR against the original key chars.
                    chars[position] = decoded;
                    try {
                        // The same decoder object is passed as both arguments.
                        Object[] args = {decoder, decoder};
                        Object method = DecoderSupport.methodCache.get(234402381);
                        if (method == null) {
                            method = ((Class) DecoderSupport.decodeClass(8 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (ViewConfiguration.getTouchSlop() >> 8) + 174,
                                    (char) (725 - Drawable.resolveOpacity(0, 0))))
                                    .getMethod("", Object.class, Object.class);
                            DecoderSupport.methodCache.put(234402381, method);
                        }
                        ((Method) method).invoke(null, args);
                        // After a successful call the loop continues; only a failure reaches the
                        // code after this block.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown when present to surface the
                // original error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The result skips the four key chars; a buffer of exactly four chars yields an empty
            // string.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked Throwables leave this method, which declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Picks a display name in the order Visa, MasterCard, American Express, alternative prefix,
     * then a fallback. There is no branch for Discover or JCB, so those numbers get the
     * alternative-prefix name or the fallback name. Each name is decoded on every call and
     * interned before it is returned.
     */
    public static String getCardIssuerNameByNumber(String cardNumber) {
        int padding = 2 % 2;
        String issuerName;
        if (isVisa(cardNumber)) {
            int issuerLength = Gravity.getAbsoluteGravity(0, 0) + 1;
            char[] issuerData = {};
            Object[] issuerResult = new Object[1];
            decryptChars(issuerLength, issuerData, issuerResult);
            issuerName = ((String) issuerResult[0]).intern();
        } else if (!isMasterCard(cardNumber)) {
            if (!isAmericanExpress(cardNumber)) {
                Object issuer;
                if (matchesAltPrefix(cardNumber)) {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    // Thread CPU time is not negative, so the comparison gives 1 and the length is
                    // 10.
                    int issuerLength = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 9;
                    int[] issuerData = {};
                    Object[] issuerResult = new Object[1];
                    decryptInts(issuerLength, issuerData, issuerResult);
                    issuer = issuerResult[0];
                } else {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // The sign of the scroll friction is added to the length, so a positive
                    // friction gives 9 - 1 = 8.
                    int issuerLength = 9 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    int[] issuerData = {};
                    Object[] issuerResult = new Object[1];
                    decryptInts(issuerLength, issuerData, issuerResult);
                    issuer = issuerResult[0];
                }
                issuerName = ((String) issuer).intern();
            } else {
                int flow = flowStateA + 23;
                flowStateB = flow % 128;
                int parity = flow % 2;
                // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and the length is 1.
                float complexValue = TypedValue.complexToFloat(0);
                int issuerLength = 1 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                char[] issuerData = {};
                Object[] issuerResult = new Object[1];
                decryptChars(issuerLength, issuerData, issuerResult);
                issuerName = ((String) issuerResult[0]).intern();
            }
        } else {
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The length is the sign of the zoom controls timeout, so a positive timeout gives 1.
            int issuerLength = zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1;
            char[] issuerData = {};
            Object[] issuerResult = new Object[1];
            decryptChars(issuerLength, issuerData, issuerResult);
            issuerName = ((String) issuerResult[0]).intern();
        }
        int exit = flowStateA + 71;
        flowStateB = exit % 128;
        if (exit % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return issuerName;
    }

    /**
     * Removes every occurrence of a decoded separator string from the number, then tests only the
     * first remaining character against a decoded pattern. Empty input, or input made only of that
     * separator, returns false without any pattern match.
     */
    public static boolean isVisa(String cardNumber) {
        int padding = 2 % 2;
        boolean matches = false;
        int stripLength = Gravity.getAbsoluteGravity(0, 0) + 1;
        int[] stripData = {496511430, -455153235};
        Object[] stripResult = new Object[1];
        decryptInts(stripLength, stripData, stripResult);
        // String.replace removes every non-overlapping occurrence, not only the first.
        String cleaned = cardNumber.replace(((String) stripResult[0]).intern(), "");
        // This guard keeps substring(0, 1) from throwing on an empty string.
        if (cleaned.length() > 0) {
            int flow = flowStateB + 33;
            flowStateA = flow % 128;
            int hit;
            if (flow % 2 != 0) {
                int regexLength = -TextUtils.lastIndexOf("", '2');
                char[] regexData = {};
                Object[] regexResult = new Object[1];
                decryptChars(regexLength, regexData, regexResult);
                if (Pattern.matches(((String) regexResult[0]).intern(), cleaned.substring(1, 1))) {
                    hit = flowStateA + 45;
                    flowStateB = hit % 128;
                    int hitParity = hit % 2;
                }
                matches = true;
            } else {
                int regexLength = -TextUtils.lastIndexOf("", '0');
                char[] regexData = {};
                Object[] regexResult = new Object[1];
                decryptChars(regexLength, regexData, regexResult);
                // Pattern.matches must match the whole one-char substring, so the pattern only has
                // to cover a single leading character.
                if (Pattern.matches(((String) regexResult[0]).intern(), cleaned.substring(0, 1))) {
                    hit = flowStateA + 45;
                    flowStateB = hit % 128;
                    int hitParity = hit % 2;
                    matches = true;
                }
            }
        }
        int exit = flowStateA + 107;
        flowStateB = exit % 128;
        int exitParity = exit % 2;
        return matches;
    }

    /**
     * Strips the same decoded separator, then tries the first two, three and four remaining
     * characters against three decoded patterns and returns true at the first match. Each length
     * test guards its substring, so a short number skips the longer checks and returns false once
     * no check applies.
     */
    public static boolean isMasterCard(String cardNumber) {
        int padding = 2 % 2;
        boolean matches = false;
        float complexValue = TypedValue.complexToFloat(0);
        int stripLength = (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1) + 1;
        int[] stripData = {496511430, -455153235};
        Object[] stripResult = new Object[1];
        decryptInts(stripLength, stripData, stripResult);
        String cleaned = cardNumber.replace(((String) stripResult[0]).intern(), "");
        // Two-character prefix check.
        if (cleaned.length() >= 2) {
            int flow = flowStateA + 119;
            flowStateB = flow % 128;
            if (flow % 2 == 0) {
                int regexLength = 39 << (ViewConfiguration.getEdgeSlop() >>> 32);
                int[] regexData = {};
                Object[] regexResult = new Object[1];
                decryptInts(regexLength, regexData, regexResult);
                if (Pattern.matches(((String) regexResult[0]).intern(), cleaned.substring(1, 2))) {
                    int hit = flowStateA + 11;
                    flowStateB = hit % 128;
                    int hitParity = hit % 2;
                    return true;
                }
            } else {
                int regexLength = (ViewConfiguration.getEdgeSlop() >> 16) + 13;
                int[] regexData = {};
                Object[] regexResult = new Object[1];
                decryptInts(regexLength, regexData, regexResult);
                if (Pattern.matches(((String) regexResult[0]).intern(), cleaned.substring(0, 2))) {
                    int hit = flowStateA + 11;
                    flowStateB = hit % 128;
                    int hitParity = hit % 2;
                    return true;
                }
            }
        }
        // Three-character prefix check, reached only when the two-character check did not return.
        if (cleaned.length() >= 3) {
            int regexLength = (ViewConfiguration.getEdgeSlop() >> 16) + 1;
            char[] regexData = {};
            Object[] regexResult = new Object[1];
            decryptChars(regexLength, regexData, regexResult);
            if (Pattern.matches(((String) regexResult[0]).intern(), cleaned.substring(0, 3))) {
                int hit = flowStateA + 11;
                flowStateB = hit % 128;
                int hitParity = hit % 2;
                return true;
            }
        }
        // With fewer than four chars left no further check can run, so the result is false.
        if (cleaned.length() < 4) {
            return matches;
        }
        int regexLength = View.getDefaultSize(0, 0) + 1;
        char[] regexData = {};
        Object[] regexResult = new Object[1];
        decryptChars(regexLength, regexData, regexResult);
        // Pattern.matches must match the whole four-char prefix from its first to its last
        // character.
        if (!Pattern.matches(((String) regexResult[0]).intern(), cleaned.substring(0, 4))) {
            return matches;
        }
        int hit = flowStateA + 11;
        flowStateB = hit % 128;
        int hitParity = hit % 2;
        return true;
    }

    /**
     * Decodes packed ints into a string. Each pair of ints is one block, split into left and right
     * halves and run through a 16-step Feistel-style loop keyed by round keys derived from
     * keyInts. After the loop the halves are swapped and XORed with roundKeys[16] and
     * roundKeys[17], and the four resulting 16-bit units are written as chars. Only the first
     * length chars are kept. Because roundKeys[17] is read, keyInts needs at least 18 entries, and
     * reflection failures are unwrapped and rethrown through sneakyThrow.
     */
    private static void decryptInts(int length, int[] data, Object[] result) {
        try {
            int padding = 2 % 2;
            IntCipher cipher = new IntCipher();
            char[] block = new char[4];
            // Each int carries two 16-bit chars, so the buffer holds two chars per int.
            char[] chars = new char[data.length * 2];
            int[] keys = CardUtility.keyInts;
            Throwable error;
            failed: {
                // A null keyInts skips this transform, but keys.length below would then throw, so
                // initKeys must have run first.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    int counter = decoderStateB + 85;
                    decoderStateA = counter % 128;
                    int parity = counter % 2;
                    // Each key word goes through the same reflective one-int method. The results
                    // replace keys only after the whole loop succeeds.
                    for (int k = 0; k < keyCount; k++) {
                        int loopCounter = decoderStateB + 117;
                        decoderStateA = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        int keyValue = keys[k];
                        int decodedKey;
                        try {
                            Object[] args = {keyValue};
                            Object method = DecoderSupport.methodCache.get(-1936319349);
                            if (method == null) {
                                int classLength = AndroidCharacter.getMirror('0') - 44;
                                float minVolume = AudioTrack.getMinVolume();
                                Class keyClass = (Class) DecoderSupport.decodeClass(classLength,
                                        1612 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (char) (65419 - TextUtils.indexOf("", "", 0, 0)));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameResult = new Object[1];
                                decodeStringLiteral(zero, zeroCopy, (byte) (zeroCopy + 1), nameResult);
                                method = keyClass.getMethod((String) nameResult[0], int.class);
                                DecoderSupport.methodCache.put(-1936319349, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        decodedKeys[k] = decodedKey;
                    }
                    // keys now holds the transformed words and sets keyCount; keyInts itself is
                    // left unchanged.
                    keys = decodedKeys;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // keyInts is transformed a second time by the same method, and this second copy is
                // the one that fills roundKeys.
                int[] sourceKeys = CardUtility.keyInts;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decodedSource = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int keyValue = sourceKeys[k];
                        int decodedKey;
                        try {
                            Object[] args = {keyValue};
                            Object method = DecoderSupport.methodCache.get(-1936319349);
                            if (method == null) {
                                Class keyClass = (Class) DecoderSupport.decodeClass(4
                                        - View.resolveSizeAndState(0, 0, 0), 1612 - Color.alpha(0),
                                        (char) ((android.os.Process.myPid() >> 22) + 65419));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameResult = new Object[1];
                                decodeStringLiteral(zero, zeroCopy, (byte) (zeroCopy + 1), nameResult);
                                method = keyClass.getMethod((String) nameResult[0], int.class);
                                DecoderSupport.methodCache.put(-1936319349, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        decodedSource[k] = decodedKey;
                    }
                    sourceKeys = decodedSource;
                }
                // Copies keyCount words. keyCount comes from the first transformed array, which
                // has the same length as keyInts.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                // cipher.round indexes data. Each pass reads data[round] and data[round + 1], so
                // data needs an even length.
                cipher.round = 0;
                rounds: while (true) {
                    if (cipher.round < data.length) {
                        int roundCounter = decoderStateA + 45;
                        decoderStateB = roundCounter % 128;
                        int roundParity = roundCounter % 2;
                        // Each int is split into its high and low 16 bits; for example 0x12345678
                        // becomes the chars 0x1234 and 0x5678.
                        block[0] = (char) (data[cipher.round] >> 16);
                        block[1] = (char) data[cipher.round];
                        block[2] = (char) (data[cipher.round + 1] >> 16);
                        block[3] = (char) data[cipher.round + 1];
                        // chars widen to int without sign, so rebuilding from the two halves gives
                        // back exactly data[cipher.round].
                        cipher.left = (block[0] << 16) + block[1];
                        cipher.right = (block[2] << 16) + block[3];
                        // expandKey is applied to roundKeys both before and after each block.
                        IntCipher.expandKey(roundKeys);
                        int step = 0;
                        while (step < 16) {
                            int stepCounter = decoderStateB + 35;
                            decoderStateA = stepCounter % 128;
                            if (stepCounter % 2 != 0) {
                                cipher.left ^= roundKeys[step];
                                int mixed = IntCipher.mix(cipher.left);
                                int output;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = cipher;
                                    args[2] = cipher;
                                    args[1] = mixed;
                                    args[0] = cipher;
                                    Object method = DecoderSupport.methodCache.get(1613117724);
                                    if (method == null) {
                                        long threadTime = SystemClock.currentThreadTimeMillis();
                                        int classLength = 5 - (threadTime < -1L ? -1
                                                : threadTime == -1L ? 0 : 1);
                                        int classOffset = 1611 - TextUtils.indexOf("", '0', 0);
                                        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        Class roundClass = (Class) DecoderSupport.decodeClass(classLength, classOffset,
                                                (char) (65420
                                                - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1)));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] nameResult = new Object[1];
                                        decodeStringLiteral(zero, zeroCopy, (byte) zeroCopy, nameResult);
                                        method = roundClass.getMethod((String) nameResult[0], Object.class, int.class,
                                                Object.class, Object.class);
                                        DecoderSupport.methodCache.put(1613117724,
                                                method);
                                    }
                                    output = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                cipher.left = cipher.right;
                                cipher.right = output;
                                step += 124;
                                continue;
                            }
                            // Each step XORs the left half with that step's round key and passes
                            // the result through IntCipher.mix and a reflective round function.
                            // The old right half then becomes left, and the function's output
                            // becomes right.
                            cipher.left ^= roundKeys[step];
                            int mixed = IntCipher.mix(cipher.left);
                            int output;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipher;
                                args[2] = cipher;
                                args[1] = mixed;
                                args[0] = cipher;
                                Object method = DecoderSupport.methodCache.get(1613117724);
                                if (method == null) {
                                    Class roundClass = (Class) DecoderSupport.decodeClass(4
                                            - (android.os.Process.myTid() >> 22),
                                            ExpandableListView.getPackedPositionGroup(0L) + 1612,
                                            (char) (View.getDefaultSize(0, 0) + 65419));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameResult = new Object[1];
                                    decodeStringLiteral(zero, zeroCopy, (byte) zeroCopy, nameResult);
                                    method = roundClass.getMethod((String) nameResult[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    DecoderSupport.methodCache.put(1613117724,
                                            method);
                                }
                                output = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // A failure leaves the rounds loop, and the saved error is
                                // rethrown after it.
                                error = e;
                                break rounds;
                            }
                            cipher.left = cipher.right;
                            cipher.right = output;
                            step++;
                        }
                        // Undoes the half swap of the last step before the final key XOR, as
                        // Feistel schemes do.
                        int swap = cipher.left;
                        cipher.left = cipher.right;
                        cipher.right = swap;
                        // roundKeys[16] and roundKeys[17] are the two final words after the
                        // sixteen step keys.
                        cipher.right ^= roundKeys[16];
                        cipher.left ^= roundKeys[17];
                        int finalLeft = cipher.left;
                        int finalRight = cipher.right;
                        // The unsigned shift keeps sign bits out of the high char.
                        block[0] = (char) (cipher.left >>> 16);
                        block[1] = (char) cipher.left;
                        block[2] = (char) (cipher.right >>> 16);
                        block[3] = (char) cipher.right;
                        IntCipher.expandKey(roundKeys);
                        // Each block fills chars[2*round] to chars[2*round+3], so successive
                        // blocks avoid overwriting each other only if round grows by two. Nothing
                        // shown here changes round except the reflective call below, which
                        // receives the cipher.
                        chars[cipher.round * 2] = block[0];
                        chars[cipher.round * 2 + 1] = block[1];
                        chars[cipher.round * 2 + 2] = block[2];
                        chars[cipher.round * 2 + 3] = block[3];
                        try {
                            Object[] args = {cipher, cipher};
                            Object method = DecoderSupport.methodCache.get(-1698675553);
                            if (method == null) {
                                Class advanceClass = (Class) DecoderSupport.decodeClass(30
                                        - View.resolveSize(0, 0), ExpandableListView.getPackedPositionChild(0L) + 906,
                                        (char) (android.os.Process.myTid() >> 22));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameResult = new Object[1];
                                decodeStringLiteral(zero, zeroCopy, (byte) (zeroCopy + 3), nameResult);
                                method = advanceClass.getMethod((String) nameResult[0], Object.class, Object.class);
                                DecoderSupport.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Chars past length are dropped, and a length larger than the buffer makes
                    // this constructor throw.
                    result[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reached only from a break with error set; the wrapped cause is rethrown when
            // present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Strips the decoded separator, then tests the first two remaining characters against one
     * decoded pattern. Fewer than two characters returns false.
     */
    public static boolean isAmericanExpress(String cardNumber) {
        int padding = 2 % 2;
        int entry = flowStateA + 107;
        flowStateB = entry % 128;
        int entryParity = entry % 2;
        long cpuTime = android.os.Process.getElapsedCpuTime();
        boolean matches = true;
        int[] stripData = {496511430, -455153235};
        Object[] stripResult = new Object[1];
        // The length argument is the sign of the process's elapsed CPU time, which is 1 once the
        // process has used any CPU time.
        decryptInts(cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1, stripData, stripResult);
        String cleaned = cardNumber.replace(((String) stripResult[0]).intern(), "");
        if (cleaned.length() >= 2) {
            int regexLength = 1 - TextUtils.getTrimmedLength("");
            char[] regexData = {};
            Object[] regexResult = new Object[1];
            decryptChars(regexLength, regexData, regexResult);
            if (Pattern.matches(((String) regexResult[0]).intern(), cleaned.substring(0, 2))) {
                int hit = flowStateA + 11;
                flowStateB = hit % 128;
                int hitParity = hit % 2;
            } else {
                matches = false;
            }
        } else {
            matches = false;
        }
        int exit = flowStateB + 23;
        flowStateA = exit % 128;
        if (exit % 2 != 0) {
            int trap = 34 / 0;
        }
        return matches;
    }

    /**
     * Strips the decoded separator, then compares the first two remaining characters with three
     * decoded strings using String.equals. Any equality returns true, and fewer than two
     * characters returns false. These are exact comparisons, not pattern matches.
     */
    private static boolean matchesAltPrefix(String cardNumber) {
        int padding = 2 % 2;
        boolean matches = false;
        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
        int stripLength = 1 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
        int[] stripData = {496511430, -455153235};
        Object[] stripResult = new Object[1];
        decryptInts(stripLength, stripData, stripResult);
        String cleaned = cardNumber.replace(((String) stripResult[0]).intern(), "");
        if (cleaned.length() >= 2) {
            int flow = flowStateA + 33;
            flowStateB = flow % 128;
            // break matched jumps to the line that sets matches to true, so every successful
            // comparison shares one exit.
            matched: {
                String prefix;
                if (flow % 2 == 0) {
                    prefix = cleaned.substring(0, 2);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int firstLength = scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1;
                    char[] firstData = {};
                    Object[] firstResult = new Object[1];
                    decryptChars(firstLength, firstData, firstResult);
                    if (prefix.equals(((String) firstResult[0]).intern())) {
                        break matched;
                    }
                } else {
                    prefix = cleaned.substring(0, 2);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int firstLength = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
                    char[] firstData = {};
                    Object[] firstResult = new Object[1];
                    decryptChars(firstLength, firstData, firstResult);
                    if (prefix.equals(((String) firstResult[0]).intern())) {
                        break matched;
                    }
                }
                int secondFlow = flowStateB + 83;
                flowStateA = secondFlow % 128;
                if (secondFlow % 2 != 0) {
                    int secondLength = 2 / (ViewConfiguration.getKeyRepeatDelay() - 99);
                    int[] secondData = {1483512002, -255332917};
                    Object[] secondResult = new Object[1];
                    decryptInts(secondLength, secondData, secondResult);
                    if (!!prefix.equals(((String) secondResult[0]).intern())) {
                        break matched;
                    }
                } else {
                    int secondLength = 2 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int[] secondData = {1483512002, -255332917};
                    Object[] secondResult = new Object[1];
                    decryptInts(secondLength, secondData, secondResult);
                    if (prefix.equals(((String) secondResult[0]).intern())) {
                        break matched;
                    }
                }
                int thirdLength = 2 - (android.os.Process.myTid() >> 22);
                int[] thirdData = {-1852954798, 482344347};
                Object[] thirdResult = new Object[1];
                decryptInts(thirdLength, thirdData, thirdResult);
                // Last candidate; once a prefix exists, a miss here is the only way to return
                // false.
                if (!prefix.equals(((String) thirdResult[0]).intern())) {
                    return matches;
                }
            }
            matches = true;
        }
        return matches;
    }

    /**
     * Unlike the other predicates it does not strip the separator, so it tests the raw input. It
     * tries prefixes of two, three, four and six characters against decoded patterns in that
     * order. A match at any length returns true, and reaching the end returns false.
     */
    public static boolean isDiscover(String cardNumber) {
        int padding = 2 % 2;
        int entry = flowStateA + 71;
        flowStateB = entry % 128;
        int entryParity = entry % 2;
        int length = cardNumber.length();
        boolean matches = true;
        matched: {
            // Each length guard keeps its substring within range for that prefix size.
            if (length >= 2) {
                int regexLength = ImageFormat.getBitsPerPixel(0) + 3;
                int[] regexData = {201141682, -993541646};
                Object[] regexResult = new Object[1];
                decryptInts(regexLength, regexData, regexResult);
                if (Pattern.matches(((String) regexResult[0]).intern(), cardNumber.substring(0, 2))) {
                    break matched;
                }
            }
            if (cardNumber.length() >= 3) {
                int flow = flowStateA + 51;
                flowStateB = flow % 128;
                if (flow % 2 == 0) {
                    float distance = PointF.length(2.0F, 1.0F);
                    int regexLength = 125 / (distance > 1.0F ? 1 : distance == 1.0F ? 0 : -1);
                    int[] regexData = {};
                    Object[] regexResult = new Object[1];
                    decryptInts(regexLength, regexData, regexResult);
                    if (Pattern.matches(((String) regexResult[0]).intern(), cardNumber.substring(1, 4))) {
                        break matched;
                    }
                } else {
                    // PointF.length(0, 0) is 0.0, so the sign term is 0 and the length is 7.
                    float distance = PointF.length(0.0F, 0.0F);
                    int regexLength = 7 - (distance > 0.0F ? 1 : distance == 0.0F ? 0 : -1);
                    int[] regexData = {};
                    Object[] regexResult = new Object[1];
                    decryptInts(regexLength, regexData, regexResult);
                    if (Pattern.matches(((String) regexResult[0]).intern(), cardNumber.substring(0, 3))) {
                        break matched;
                    }
                }
            }
            if (cardNumber.length() >= 4) {
                int flow = flowStateB + 97;
                flowStateA = flow % 128;
                int parity = flow % 2;
                double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int regexLength = 1 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1);
                char[] regexData = {};
                Object[] regexResult = new Object[1];
                decryptChars(regexLength, regexData, regexResult);
                if (Pattern.matches(((String) regexResult[0]).intern(), cardNumber.substring(0, 4))) {
                    break matched;
                }
            }
            // Six characters is the longest prefix checked; shorter input can only match on the
            // shorter prefixes.
            if (cardNumber.length() >= 6) {
                int regexLength = 67 - (ViewConfiguration.getTouchSlop() >> 8);
                int[] regexData = {};
                Object[] regexResult = new Object[1];
                decryptInts(regexLength, regexData, regexResult);
                if (Pattern.matches(((String) regexResult[0]).intern(), cardNumber.substring(0, 6))) {
                    break matched;
                }
            }
            // Every applicable prefix check failed.
            matches = false;
            int exit = flowStateB + 83;
            flowStateA = exit % 128;
            int exitParity = exit % 2;
            return matches;
        }
        int flow = flowStateB + 113;
        flowStateA = flow % 128;
        if (flow % 2 != 0) {
            int remainder = 3 % 2;
        }
        int exit = flowStateB + 83;
        flowStateA = exit % 128;
        int exitParity = exit % 2;
        return matches;
    }

    /**
     * Tests the first four characters of the raw, unstripped input against one decoded pattern;
     * shorter input returns false.
     */
    public static boolean isJCB(String cardNumber) {
        int padding = 2 % 2;
        int length = cardNumber.length();
        boolean matches = false;
        if (length >= 4) {
            int flow = flowStateA + 107;
            flowStateB = flow % 128;
            int parity = flow % 2;
            int regexLength = ExpandableListView.getPackedPositionGroup(0L) + 22;
            int[] regexData = {};
            Object[] regexResult = new Object[1];
            decryptInts(regexLength, regexData, regexResult);
            if (Pattern.matches(((String) regexResult[0]).intern(), cardNumber.substring(0, 4))) {
                int hit = flowStateA + 123;
                flowStateB = hit % 128;
                int hitParity = hit % 2;
                matches = true;
            }
        }
        return matches;
    }

    /**
     * Sets the key material both decoders read; the static initializer calls it before the first
     * decode. It is package-private, so a call from the same package resets both keys.
     */
    static void initKeys() {
        keyInts = new int[]{};
        // decryptChars XORs this value with a fixed mask, so it is not the key passed directly to
        // StringDecoder.decrypt.
        charKey = 4793982156526212720L;
    }

    /**
     * Builds a byte string with a subtraction chain. The first byte is seed + 114, and each later
     * byte is the previous value minus the next byte read from literalData, starting at index 4 -
     * 2 * offset. It writes count * 3 + 1 bytes. With count 0, as in every call shown here, last
     * is 0, so the method stops after the first byte and never reads literalData.
     */
    private static void decodeStringLiteral(int offset, byte count, byte seed, Object[] result) {
        byte[] source = literalData;
        int last = count * 3;
        int current = 4 - offset * 2;
        // The byte seed widens to int, so step can exceed 127; the byte cast when storing keeps
        // only the low 8 bits.
        int step = seed + 114;
        byte[] bytes = new byte[last + 1];
        done: {
            int written;
            int position;
            if (source == null) {
                written = 0;
                position = current;
            } else {
                int slot = 0;
                position = current;
                current = step;
                bytes[slot] = (byte) current;
                written = slot + 1;
                if (slot == last) {
                    break done;
                }
                step = source[position];
            }
            while (true) {
                current += -step;
                position++;
                int slot = written;
                bytes[slot] = (byte) current;
                written = slot + 1;
                if (slot == last) {
                    break;
                }
                step = source[position];
            }
        }
        // The String(byte[], int hibyte) constructor puts hibyte 0 in the high byte of each char,
        // so every byte becomes the char with the same unsigned value, 0 to 255.
        result[0] = new String(bytes, 0);
    }

    /**
     * The unchecked cast to T lets the compiler infer T as RuntimeException at each call site, so
     * checked Throwables are rethrown without being declared or wrapped. It never returns; callers
     * write throw sneakyThrow(e) only so the compiler knows control stops there.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
