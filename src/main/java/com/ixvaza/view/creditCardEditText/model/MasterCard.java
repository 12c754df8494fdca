/*
 * Tests whether a card number belongs to this formatter's scheme and formats it. canHandle removes
 * a separator from the input, then tests its leading two, three or four characters against regular
 * expressions. formatedNumber groups digits through the inherited getFormattedNumber, and
 * issuerLogo returns the drawable passed to the constructor. The name, separator and patterns are
 * built at runtime by decryptString, which reads keyChars and transforms each character through
 * static methods looked up by reflection, cached in ReflectionCache.methodCache, and named by
 * decodeBytes. The static counters stateA to stateD are advanced on most calls, and their parity
 * picks branches in canHandle, formatedNumber and decryptString.
 */
package com.ixvaza.view.creditCardEditText.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.creditCardEditText.CreditCardEditText;

import java.lang.reflect.Method;
import java.util.regex.Pattern;

import support.LoopCounter;
import support.ReflectionCache;
import androidx.core.content.ContextCompat;

/**
 * Each instance holds only its logo; pattern matching, string decoding and the state counters are
 * static and shared by all instances.
 */
public class MasterCard extends CreditCardFormater {
    /**
     * Passed as the third argument of the second reflective call, for every character
     * decryptString decodes.
     */
    private static long seedLong;

    public static final String NAME;

    /**
     * Source characters for decryptString, which reads offset through offset + length - 1, so
     * every caller's range must fit inside this array.
     */
    private static char[] keyChars;
    /**
     * stateA to stateD are always reassigned as (other counter + constant) % 128 from non-negative
     * values, so they stay in 0..127.
     */
    private static int stateB;
    private static final int xorSeed;
    /**
     * Handed unchanged to getFormattedNumber on every formatedNumber call.
     */
    final private Integer[] cardSizes = {4, 8, 12};
    /**
     * Read by decodeBytes, which subtracts one entry per extra output byte from a running value.
     */
    private static final byte[] byteTable;
    private static int stateD;
    private static int stateC;

    private static int stateA;

    static {
        // The counters are seeded first, and initStatics must run before decryptString, because
        // decryptString reads keyChars and seedLong.
        xorSeed = 165;
        MasterCard.stateA = 0;
        MasterCard.stateB = 1;
        MasterCard.stateC = 0;
        MasterCard.stateD = 1;
        byteTable = new byte[]{};
        initStatics();
        // makeMeasureSpec(0, 0) returns 0, so offset is 41; the length is 10 for any scroll delay
        // under 65536 ms, since the shift leaves 0.
        int offset = 41 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10;
        final char key = (char) (48 - AndroidCharacter.getMirror('0'));
        final Object[] result = new Object[1];
        decryptString(offset, length, key, result);
        // The decoded value is interned once here, so NAME is a single shared String instance.
        NAME = ((String)result[0]).intern();
        MasterCard.stateC = (MasterCard.stateD + 99) % 128;
    }

    private final Drawable cardLogo;

    /**
     * The drawable is stored without a null check and returned as-is by issuerLogo.
     */
    public MasterCard(Drawable logo) {
        this.cardLogo = logo;
    }

    /**
     * Returns true at the first prefix test that matches and false otherwise; input shorter than
     * two characters after separator removal returns false, and a null argument fails at replace.
     */
    public static boolean canHandle(final String s) {
        int ignored = 2 % 2;
        boolean result = false;
        // TextUtils.indexOf on an empty string returns -1, so the offset is 0; the length is 1
        // while the fade duration is below 65536 ms.
        int separatorOffset = -1 - TextUtils.indexOf("", '0', 0);
        int separatorLength = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        final char separatorKey = (char) (TextUtils.getTrimmedLength("") + 54550);
        final Object[] separator = new Object[1];
        decryptString(separatorOffset, separatorLength, separatorKey, separator);
        // Every occurrence of the decoded separator is removed, so the prefix slices below are
        // taken from the remaining characters only.
        final String number = s.replace(((String)separator[0]).intern(), "");
        if (number.length() >= 2) {
            MasterCard.stateC = (MasterCard.stateD + 113) % 128;
            int twoDigitOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
            int twoDigitLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 13;
            final long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            final char twoDigitKey = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            final Object[] twoDigitPattern = new Object[1];
            decryptString(twoDigitOffset, twoDigitLength, twoDigitKey, twoDigitPattern);
            // Pattern.matches needs the whole two-character slice to match, not just a part of it.
            if (Pattern.matches(((String)twoDigitPattern[0]).intern(), number.substring(0, 2))) {
                return true;
            }
        }
        // Reached only when the two-character test failed or could not run.
        if (number.length() >= 3) {
            final long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int threeDigitOffset = 15 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            int threeDigitLength = View.resolveSize(0, 0) + 14;
            final char threeDigitKey = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            final Object[] threeDigitPattern = new Object[1];
            decryptString(threeDigitOffset, threeDigitLength, threeDigitKey, threeDigitPattern);
            if (Pattern.matches(((String)threeDigitPattern[0]).intern(), number.substring(0, 3))) {
                return true;
            }
        }
        // The parity of stateC + 71 picks one of two tests. For example, stateC 1 gives 72, which
        // is even, so characters 1 and 2 are tested; stateC 2 gives 73, so the first four
        // characters are tested.
        if (number.length() >= 4) {
            matched:
            {
                final int state = MasterCard.stateC + 71;
                MasterCard.stateD = state % 128;
                if (state % 2 == 0) {
                    // With any scroll delay of 0 or more, the divisor is larger than 44, so the
                    // offset stays 44.
                    int shortOffset = 44 % (ViewConfiguration.getScrollDefaultDelay() + 109);
                    final float minVolume = AudioTrack.getMinVolume();
                    final int shortLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10;
                    final char shortKey = (char) TextUtils.getCapsMode("", 0, 1);
                    final Object[] shortPattern = new Object[1];
                    decryptString(shortOffset, shortLength, shortKey, shortPattern);
                    if (Pattern.matches(((String)shortPattern[0]).intern(), number.substring(1, 3))) {
                        // Leaving the labelled block skips the false return and reaches the true
                        // return below it.
                        break matched;
                    }
                } else {
                    int fourDigitOffset = 28 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                    final float minVolume = AudioTrack.getMinVolume();
                    int fourDigitLength = 13 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    final char fourDigitKey = (char) TextUtils.getCapsMode("", 0, 0);
                    final Object[] fourDigitPattern = new Object[1];
                    decryptString(fourDigitOffset, fourDigitLength, fourDigitKey, fourDigitPattern);
                    if (Pattern.matches(((String)fourDigitPattern[0]).intern(), number.substring(0, 4))) {
                        break matched;
                    }
                }
                // The chosen test failed, so result, still false, is returned.
                return result;
            }
            return true;
        }
        return result;
    }

    @Override
    public String cardName() {
        final int ignored = 2 % 2;
        // A fresh String is decoded on each call, but intern makes repeated calls return the same
        // instance.
        MasterCard.stateD = (MasterCard.stateC + 51) % 128;
        final int offset = 40 - (byte) KeyEvent.getModifierMetaStateMask();
        final int length = 10 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        final char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        final Object[] result = new Object[1];
        decryptString(offset, length, key, result);
        final String s = ((String) result[0]).intern();
        MasterCard.stateC = (MasterCard.stateD + 63) % 128;
        return s;
    }

    /**
     * assetStyle is not read; the bundled resource is loaded through ContextCompat, independent of
     * any instance's logo.
     */
    public static Drawable defaultIssuerDrawable(final Context context, final CreditCardEditText.AssetStyle assetStyle) {
        int ignored = 2 % 2;
        MasterCard.stateD = (MasterCard.stateC + 13) % 128;
        final Drawable drawable = ContextCompat.getDrawable(context, R.drawable.z_tc_mastercard);
        MasterCard.stateD = (MasterCard.stateC + 89) % 128;
        return drawable;
    }

    @Override
    public Drawable issuerLogo() {
        int ignored = 2 % 2;
        final int state = MasterCard.stateC;
        // The counter updates do not affect the returned value, which is always the constructor's
        // drawable.
        MasterCard.stateD = (state + 25) % 128;
        final Drawable cardLogo = this.cardLogo;
        MasterCard.stateD = (state + 65) % 128;
        return cardLogo;
    }

    @Override
    public String formatedNumber(final String s) {
        final int ignored = 2 % 2;
        final int state = MasterCard.stateD + 105;
        MasterCard.stateC = state % 128;
        if (state % 2 != 0) {
            CreditCardFormater.getFormattedNumber(s, this.cardSizes);
            ((Object) null).hashCode();
            throw null;
        }
        // The grouping itself comes from getFormattedNumber with cardSizes; stateC is advanced
        // before and after the call.
        final String formattedNumber = CreditCardFormater.getFormattedNumber(s, this.cardSizes);
        final int nextState = MasterCard.stateD + 103;
        MasterCard.stateC = nextState % 128;
        if (nextState % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return formattedNumber;
    }

    // Decodes a string from the key table through reflectively loaded helpers and stores it in out[0].
    private static void decryptString(final int offset, final int length, final char key, final Object[] out) {
        // Decoding takes two passes. The first fills encoded with one long per key character: the
        // character is turned into a long by one reflective method, then combined with its index,
        // seedLong and key by a second. The second pass narrows each long to a char.
        try {
            final int ignored = 2 % 2;
            // The loops have no increment of their own; they end only because the reflective
            // advance method, given counter twice, changes counter.index.
            final LoopCounter counter = new LoopCounter();
            final long[] encoded = new long[length];
            counter.index = 0;
            while (counter.index < length) {
                final int position = counter.index;
                final char keyChar = MasterCard.keyChars[offset + counter.index];
                long charValue;
                try {
                    final Object[] charArgs = {(int) keyChar};
                    Object method;
                    // Each helper is looked up once under its fixed integer key; later calls reuse
                    // the cached Method and skip the class load and the name decoding.
                    if ((method = ReflectionCache.methodCache.get(-1345157123)) == null) {
                        final float minVolume = AudioTrack.getMinVolume();
                        final Class cls = (Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1
                                : minVolume == 0.0F ? 0 : -1) + 54,
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 1047,
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        final byte base = (byte) 0;
                        byte next = (byte) (base + 1);
                        final Object[] methodName = new Object[1];
                        decodeBytes(base, next, (byte) (next - 1), methodName);
                        method = cls.getMethod((String) methodName[0], Integer.TYPE);
                        ReflectionCache.methodCache.put(-1345157123, method);
                    }
                    // A null receiver works because the looked-up method is static; the boxed Long
                    // result is unboxed into charValue.
                    charValue = (Long) ((Method) method).invoke(null, charArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps a helper's own exception in InvocationTargetException,
                    // so the cause is rethrown to surface the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                final long index = counter.index;
                final long seed = MasterCard.seedLong;
                long decodedValue;
                try {
                    // Argument order must match the getMethod signature: three longs, then an int.
                    final Object[] args = {charValue, index, seed, (int) key};
                    Object method;
                    if ((method = ReflectionCache.methodCache.get(755399885)) == null) {
                        int minValue = 3 - TextUtils.lastIndexOf("", '0', 0);
                        int classId = TextUtils.getTrimmedLength("") + 1620;
                        final float maxVolume = AudioTrack.getMaxVolume();
                        int classKey = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
                        final Class cls = (Class) ReflectionCache.loadClass(minValue, classId, (char) classKey);
                        final byte base = (byte) 0;
                        byte next = (byte) (base + 2);
                        final Object[] methodName = new Object[1];
                        decodeBytes(base, next, (byte) (next - 2), methodName);
                        method = cls.getMethod((String) methodName[0], Long.TYPE, Long.TYPE, Long.TYPE, Integer.TYPE);
                        ReflectionCache.methodCache.put(755399885, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // position was read before the advance call, so the value lands at the index it
                // was computed for.
                encoded[position] = decodedValue;
                try {
                    final Object[] counterArgs = { counter, counter };
                    Object advance;
                    if ((advance = ReflectionCache.methodCache.get(-688781509)) == null) {
                        final Class cls = (Class) ReflectionCache.loadClass(17 + TextUtils.indexOf("", "", 0, 0), ExpandableListView.getPackedPositionChild(0L) + 936, (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        final byte base = 0;
                        final byte next = base;
                        final Object[] methodName = new Object[1];
                        decodeBytes(base, next, next, methodName);
                        advance = cls.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-688781509, advance);
                    }
                    ((Method) advance).invoke(null, counterArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                MasterCard.stateB = (MasterCard.stateA + 99) % 128;
            }
            // The counter is reset so the second pass walks encoded from index 0 using the same
            // advance method.
            final char[] decoded = new char[length];
            counter.index = 0;
            while (counter.index < length) {
                final int state = MasterCard.stateB + 65;
                MasterCard.stateA = state % 128;
                Throwable error;
                failed:
                {
                    if (state % 2 != 0) {
                        decoded[counter.index] = (char) (int) encoded[counter.index];
                        try {
                            final Object[] counterArgs = {counter, counter};
                            Object advance;
                            if ((advance = ReflectionCache.methodCache.get(-688781509)) == null) {
                                final int classSeed = (android.os.Process.myTid() >> 22) + 17;
                                final long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                final Class cls = (Class) ReflectionCache.loadClass(classSeed, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 935, (char) View.MeasureSpec.getSize(0));
                                final byte base = 0;
                                final byte next = base;
                                final Object[] methodName = new Object[1];
                                decodeBytes(base, next, next, methodName);
                                advance = cls.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-688781509, advance);
                            }
                            ((Method) advance).invoke(null, counterArgs);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // The cast keeps only the low 16 bits; for example, 0x10041 becomes 'A'
                    // (0x41).
                    decoded[counter.index] = (char) (int) encoded[counter.index];
                    try {
                        final Object[] counterArgs = {counter, counter};
                        Object advance;
                        if ((advance = ReflectionCache.methodCache.get(-688781509)) == null) {
                            final float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                            final Class cls = (Class) ReflectionCache.loadClass(17 + Color.red(0), 935 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), (char) (-1 - android.os.Process.getGidForName("")));
                            final byte base = 0;
                            final byte next = base;
                            final Object[] methodName = new Object[1];
                            decodeBytes(base, next, next, methodName);
                            advance = cls.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-688781509, advance);
                        }
                        ((Method) advance).invoke(null, counterArgs);
                        // Skips the error handling, which runs only when the advance call throws.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Unwraps an InvocationTargetException as in the first pass; otherwise the error
                // is rethrown unchanged.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The result is handed back through the one-element array, because the method returns
            // nothing.
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            // Routed through rethrow so checked Throwables escape without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Called from the static initializer after the counters are set and before the first
     * decryptString call.
     */
    static void initStatics() {
        MasterCard.keyChars = new char[]{};
        MasterCard.seedLong = -920149050612680791L;
    }

    /**
     * Builds 1 - 2 * lengthSeed bytes. The first is valueSeed + 66, and each later byte is the
     * previous value minus byteTable[index], with index starting at 4 - 2 * indexSeed. For
     * example, lengthSeed 0 gives length 1, so the loop returns after writing the first byte,
     * without reading byteTable.
     */
    private static void decodeBytes(final short lengthSeed, final short valueSeed, final byte indexSeed, final Object[] out) {
        int index = 4 - indexSeed * 2;
        final int length = 1 - lengthSeed * 2;
        final byte[] byteTable = MasterCard.byteTable;
        int value = valueSeed + 66;
        final byte[] bytes = new byte[length];
        int position;
        // With no table, the start value is negated and offset by length, and reading begins one
        // entry later.
        if (byteTable == null) {
            value = -value + length;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            final int nextPosition = position + 1;
            bytes[position] = (byte) value;
            if (nextPosition == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the
                // char (b & 0xff), giving chars in 0..255.
                out[0] = new String(bytes, 0);
                return;
            }
            value = -byteTable[index] + value;
            index++;
            position = nextPosition;
        }
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is thrown as-is; the
     * RuntimeException return type lets callers write throw rethrow(e) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
