/*
 * Decides whether a card number belongs to this network and formats it, with the network name, the
 * separator and every prefix and range bound built at run time by decodeString rather than held as
 * literals. canHandleCard removes a decoded separator from the input and then tests the remaining
 * digits against a two-digit prefix, an inclusive three-digit range, an inclusive six-digit range
 * and two four-digit prefixes. getFormattedNumber hands the number and groupSizes to a static
 * helper in CreditCardFormatter. decodeString reads the static settings that initialize() writes,
 * so the static block runs initialize() before its first decode. Most methods also step the shared
 * static counters by a constant modulo 128 and branch on their parity.
 */
package com.ixvaza.utils.cardFormatter;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;

/**
 * Discover Network
 */
public class DiscoverCard extends CreditCardFormatter {
    /**
     * Base value for the amount subtracted from each decoded character; decodeString passes it
     * through a reflected int-to-int method to get the actual seed.
     */
    private static int seedValue;
    /**
     * Lookup table that decodeString indexes with each input value plus or minus keyOffset; when
     * non-null it is first copied with every char passed through a reflected converter.
     */
    private static char[] charKey;
    /**
     * When true, decodeString decodes from the encodedBytes argument; initialize() sets it to true
     * and no shown code changes it.
     */
    private static boolean modeFlag;
    /**
     * Consulted only when modeFlag is false, to choose between the inputCharKey source and the
     * decodeTable source.
     */
    private static boolean altFlag;
    /**
     * Byte source that decodeHelper adds, one entry at a time, to its running character value.
     */
    private static final byte[] emptyBytes = {};
    private static final int xorKey;
    /**
     * These four counters are stepped by constants modulo 128 across the class, so each stays in
     * 0..127 and its parity picks branches.
     */
    private static int stateA;
    private static int stateB;
    private static int stateIndex;
    private static int stateCounter;

    /**
     * Decoded once in the static block and interned.
     */
    public static final String NAME;
    /**
     * Offsets passed unchanged to CreditCardFormatter.getFormattedNumber on every call.
     */
    private final Integer[] groupSizes = {4, 8, 12};

    static {
        // The counters are set before initialize() and the first decode, since decodeString reads
        // and writes stateA and stateB.
        xorKey = 'x';
        stateA = 0;
        stateB = 1;
        stateIndex = 0;
        stateCounter = 1;
        // Must come before decodeString, which reads charKey, seedValue, modeFlag and altFlag.
        initialize();
        // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int, so
        // keyOffset = -16777089 + 16777216 = 127.
        int keyOffset = -16777089 - Color.rgb(0, 0, 0);
        byte[] encoded = {};
        Object[] outputHolder = new Object[1];
        decodeString(keyOffset, encoded, null, null, outputHolder);
        NAME = ((String) outputHolder[0]).intern();
        // stateCounter is still 1 here, so next = 116, stateIndex becomes 116 and the even parity
        // skips the throw branch.
        int next = stateCounter + 115;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns false only when none of the prefix tests match; the input must be non-null, because
     * replace is called on it.
     */
    public static boolean canHandleCard(String cardNumber) {
        int parity = 2 % 2;
        // TextUtils.indexOf returns -1 when the char is absent, and an empty range holds nothing,
        // so the offset is 126 + 1 = 127.
        int separatorOffset = 126 - TextUtils.indexOf("", '0', 0, 0);
        boolean response = true;
        byte[] separatorBytes = {-127};
        Object[] separatorHolder = new Object[1];
        decodeString(separatorOffset, separatorBytes, null, null, separatorHolder);
        // String.replace removes every occurrence of the decoded separator, so only the digits
        // stay for the prefix checks.
        String digits = cardNumber.replace(((String) separatorHolder[0]).intern(), "");

        // Two-digit prefix
        int twoDigitMatch;
        // A match sets 1 and leaves the labelled block; a mismatch or input shorter than two
        // characters falls through to 0.
        twoDigits: {
            if (digits.length() >= 2) {
                String prefix = digits.substring(0, 2);
                // resolveSizeAndState with an UNSPECIFIED spec of size 0 returns 0, giving offset
                // 127.
                int offset = View.resolveSizeAndState(0, 0, 0) + 127;
                byte[] encoded = {-125, -126};
                Object[] holder = new Object[1];
                decodeString(offset, encoded, null, null, holder);
                if (prefix.equals(((String) holder[0]).intern())) {
                    twoDigitMatch = 1;
                    break twoDigits;
                }
            }
            int next = DiscoverCard.stateCounter + 57;
            stateIndex = next % 128;
            int nextParity = next % 2;
            twoDigitMatch = 0;
        }

        // Three-digit range
        int threeDigitMatch;
        // compareTo on strings of equal length made of digits orders them as numbers, so the two
        // checks below form an inclusive numeric range.
        if (digits.length() >= 3) {
            String prefix = digits.substring(0, 3);
            long threeTime = SystemClock.currentThreadTimeMillis();
            int lowOffset = (threeTime < -1L ? -1 : threeTime == -1L ? 0 : 1) + 126;
            byte[] lowBytes = {};
            Object[] lowHolder = new Object[1];
            decodeString(lowOffset, lowBytes, null, null, lowHolder);
            if (prefix.compareTo(((String) lowHolder[0]).intern()) >= 0) {
                String upperPrefix = digits.substring(0, 3);
                // getPackedPositionType(0L) is the group type, 0, so the offset is 127.
                int highOffset = ExpandableListView.getPackedPositionType(0L) + 127;
                byte[] highBytes = {};
                Object[] highHolder = new Object[1];
                decodeString(highOffset, highBytes, null, null, highHolder);
                if (upperPrefix.compareTo(((String) highHolder[0]).intern()) <= 0) {
                    threeDigitMatch = 1;
                } else {
                    threeDigitMatch = 0;
                }
            } else {
                threeDigitMatch = 0;
            }
        } else {
            threeDigitMatch = 0;
        }

        // Six-digit range
        int sixDigitMatch;
        // Input shorter than six characters cannot match the range; substring would otherwise
        // throw.
        if (digits.length() >= 6) {
            String prefix = digits.substring(0, 6);
            int lowOffset = TextUtils.indexOf("", "", 0, 0) + 127;
            byte[] lowBytes = {};
            Object[] lowHolder = new Object[1];
            decodeString(lowOffset, lowBytes, null, null, lowHolder);
            if (prefix.compareTo(((String) lowHolder[0]).intern()) >= 0) {
                int next = stateIndex + 51;
                DiscoverCard.stateCounter = next % 128;
                int nextParity = next % 2;
                String upperPrefix = digits.substring(0, 6);
                // Whenever the edge slop is below 65536, the shift yields 0 and the offset is 127.
                int highOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 127;
                byte[] highBytes = {};
                Object[] highHolder = new Object[1];
                decodeString(highOffset, highBytes, null, null, highHolder);
                if (upperPrefix.compareTo(((String) highHolder[0]).intern()) <= 0) {
                    sixDigitMatch = 1;
                } else {
                    sixDigitMatch = 0;
                }
            } else {
                sixDigitMatch = 0;
            }
        } else {
            sixDigitMatch = 0;
        }

        // Four-digit prefix
        int fourDigitMatch;
        // Either of two decoded four-digit prefixes sets fourDigitMatch to 1; the second is
        // decoded only when the first differs.
        if (digits.length() >= 4) {
            String prefix = digits.substring(0, 4);
            float minVolume = AudioTrack.getMinVolume();
            int firstOffset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127;
            byte[] firstBytes = {};
            Object[] firstHolder = new Object[1];
            decodeString(firstOffset, firstBytes, null, null, firstHolder);
            if (!prefix.equals(((String) firstHolder[0]).intern())) {
                String otherPrefix = digits.substring(0, 4);
                int secondOffset = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
                byte[] secondBytes = {};
                Object[] secondHolder = new Object[1];
                decodeString(secondOffset, secondBytes, null, null, secondHolder);
                if (!otherPrefix.equals(((String) secondHolder[0]).intern())) {
                    fourDigitMatch = 0;
                } else {
                    fourDigitMatch = 1;
                }
            } else {
                fourDigitMatch = 1;
            }
        } else {
            fourDigitMatch = 0;
        }

        // Trace: a two-digit match keeps response true; otherwise a three-digit or six-digit range
        // match keeps it true; otherwise only a four-digit match does. An input of two characters
        // can pass only the two-digit test.
        if (twoDigitMatch != 1) {
            int counter = DiscoverCard.stateCounter;
            int next = counter + 41;
            stateIndex = next % 128;
            // Both arms of the conditional test threeDigitMatch == 0, so the counter parity does
            // not change the outcome.
            if ((next % 2 != 0 ? threeDigitMatch == 0 : threeDigitMatch == 0) && sixDigitMatch == 0) {
                if (fourDigitMatch != 0) {
                    counter += 59;
                    stateIndex = counter % 128;
                    int nextParity = counter % 2;
                } else {
                    response = false;
                }
            }
        }
        int next = DiscoverCard.stateCounter + 121;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int trap = 61 / 0;
        }
        return response;
    }

    /**
     * Returns whatever the superclass helper builds from cardNumber and groupSizes; the counter
     * updates around the call do not change that string.
     */
    @Override
    public String getFormattedNumber(String cardNumber) {
        int parity = 2 % 2;
        int next = stateCounter + 85;
        stateIndex = next % 128;
        int nextParity = next % 2;
        String formattedNumber = CreditCardFormatter.getFormattedNumber(cardNumber, groupSizes);
        int after = stateIndex + 63;
        stateCounter = after % 128;
        if (after % 2 == 0) {
            int trap = 45 / 0;
        }
        return formattedNumber;
    }

    /**
     * Decodes an obfuscated string and stores it in outputHolder[0].
     */
    private static void decodeString(int keyOffset, byte[] encodedBytes, char[] inputCharKey, int[] decodeTable, Object[] outputHolder) {
        // Everything is wrapped so that any throwable, checked or not, leaves through sneakyThrow
        // without a throws clause.
        try {
            int parity = 2 % 2;
            // Shared with the reflected step method, which advances index in the inputCharKey and
            // encodedBytes loops.
            DecodeState state = new DecodeState();
            // initialize() sets charKey to a zero-length array, so the conversion loop below runs
            // no iterations for it.
            char[] localCharKey = charKey;
            Throwable failure;
            // Each success path returns from inside this block and each failure path breaks out
            // with failure set, so the code after it runs only on error.
            decode: {
                if (localCharKey != null) {
                    int localLength = localCharKey.length;
                    char[] temp = new char[localLength];
                    for (int i = 0; i < localLength; i++) {
                        char key = localCharKey[i];
                        char converted;
                        try {
                            Object[] parameters = {(int) key};
                            // The Method is looked up in ReflectionCache.methods by an integer key
                            // and stored there after the first lookup, so later calls skip the
                            // class load.
                            Object converter = ReflectionCache.methods.get(398342046);
                            if (converter == null) {
                                converter = ((Class) ReflectionCache.loadClass(10
                                        - ExpandableListView.getPackedPositionGroup(0L),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 75,
                                        (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31282)))
                                        .getMethod("", int.class);
                                ReflectionCache.methods.put(398342046, converter);
                            }
                            converted = (Character) ((Method) converter).invoke(null, parameters);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        temp[i] = converted;
                    }
                    localCharKey = temp;
                }
                // The seed is the reflected method's int result for seedValue, not seedValue
                // itself.
                int localSeed = seedValue;
                int seed;
                try {
                    Object[] parameters = {localSeed};
                    Object converter = ReflectionCache.methods.get(-648424628);
                    if (converter == null) {
                        Class loaded = (Class) ReflectionCache.loadClass(4
                                - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (ViewConfiguration.getTouchSlop() >> 8) + 1435,
                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        Object[] nameHolder = new Object[1];
                        // With keyIndexOffset 0, decodeHelper builds a one-byte result and returns
                        // before reading its byte source.
                        decodeHelper(first, second, (byte) second, nameHolder);
                        converter = loaded.getMethod((String) nameHolder[0], int.class);
                        ReflectionCache.methods.put(-648424628, converter);
                    }
                    seed = (Integer) ((Method) converter).invoke(null, parameters);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // Every shown caller passes null for inputCharKey and decodeTable, and modeFlag
                // stays true, so the encodedBytes path further down is the one taken.
                if (!modeFlag) {
                    if (altFlag) {
                        state.length = inputCharKey.length;
                        char[] decoded = new char[state.length];
                        state.index = 0;
                        // The loop has no increment of its own; it relies on the reflected call to
                        // advance state.index.
                        while (state.index < state.length) {
                            // Output position i takes input position length - 1 - i, so the text
                            // comes out reversed; keyOffset is subtracted to index the key table
                            // and the seed is subtracted from the entry.
                            decoded[state.index] = (char) (localCharKey[inputCharKey[state.length - 1
                                    - state.index] - keyOffset] - seed);
                            try {
                                Object[] parameters = {state, state};
                                Object converter = ReflectionCache.methods.get(-1829869348);
                                if (converter == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass(android.os.Process.getGidForName("")
                                            + 5, 1489 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] nameHolder = new Object[1];
                                    decodeHelper(first, second, (byte) second, nameHolder);
                                    converter = loaded.getMethod((String) nameHolder[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1829869348, converter);
                                }
                                ((Method) converter).invoke(null, parameters);
                            } catch (Throwable e) {
                                // Reflection wraps the method's exception, so its cause is
                                // rethrown when present.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        outputHolder[0] = new String(decoded);
                        return;
                    }
                    state.length = decodeTable.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        int next = stateB + 61;
                        stateA = next % 128;
                        int nextParity = next % 2;
                        // Unlike the other two loops, this one advances state.index itself.
                        decoded[state.index] = (char) (localCharKey[decodeTable[state.length - 1
                                - state.index] - keyOffset] - seed);
                        state.index++;
                    }
                    outputHolder[0] = new String(decoded);
                    return;
                }
                // stateA changes only on the decodeTable path, which is not reached while modeFlag
                // is true, so next is always 0 + 59 = 59, odd, and decoding starts at index 0.
                int next = stateA + 59;
                stateB = next % 128;
                char[] decoded;
                if (next % 2 == 0) {
                    state.length = encodedBytes.length;
                    decoded = new char[state.length];
                    state.index = 1;
                } else {
                    state.length = encodedBytes.length;
                    decoded = new char[state.length];
                    state.index = 0;
                }
                while (true) {
                    if (state.index >= state.length) {
                        outputHolder[0] = new String(decoded);
                        return;
                    }
                    // Here keyOffset is added rather than subtracted, so negative bytes reach low
                    // indexes: a byte of -127 with keyOffset 127 reads entry 0.
                    decoded[state.index] = (char) (localCharKey[encodedBytes[state.length - 1
                            - state.index] + keyOffset] - seed);
                    try {
                        Object[] parameters = {state, state};
                        Object converter = ReflectionCache.methods.get(-1829869348);
                        if (converter == null) {
                            int classOffset = (KeyEvent.getMaxKeyCode() >> 16) + 4;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class loaded = (Class) ReflectionCache.loadClass(classOffset,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1489,
                                    (char) TextUtils.getOffsetAfter("", 0));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] nameHolder = new Object[1];
                            decodeHelper(first, second, (byte) second, nameHolder);
                            converter = loaded.getMethod((String) nameHolder[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1829869348, converter);
                        }
                        ((Method) converter).invoke(null, parameters);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                }
            }
            // Unwraps the cause of a reflection failure before rethrowing.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Declared to return RuntimeException so it can stand in a throw statement; it always
            // throws.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes the four settings decodeString reads; the static block calls it before the first
     * decode.
     */
    static void initialize() {
        charKey = new char[] {};
        altFlag = true;
        seedValue = -5208626;
        modeFlag = true;
    }

    @Override
    public String getName() {
        int parity = 2 % 2;
        // The counter parity chooses between two offset expressions; both branches then decode the
        // name and intern it, independently of NAME.
        int next = stateIndex + 113;
        stateCounter = next % 128;
        Object decodedName;
        if (next % 2 == 0) {
            int keyOffset = 13 / (ViewConfiguration.getPressedStateDuration() / 42);
            byte[] encoded = {};
            Object[] outputHolder = new Object[1];
            decodeString(keyOffset, encoded, null, null, outputHolder);
            decodedName = outputHolder[0];
        } else {
            // A pressed-state duration below 65536 shifts to 0, giving offset 127, the same offset
            // the static block computes for NAME.
            int keyOffset = 127 - (ViewConfiguration.getPressedStateDuration() >> 16);
            byte[] encoded = {};
            Object[] outputHolder = new Object[1];
            decodeString(keyOffset, encoded, null, null, outputHolder);
            decodedName = outputHolder[0];
        }
        String name = ((String) decodedName).intern();
        int after = stateCounter + 61;
        stateIndex = after % 128;
        int afterParity = after % 2;
        return name;
    }

    /**
     * Builds a byte string whose first value is derived from decodeKeyIndex and whose later values
     * add consecutive keySource entries starting at an index derived from keyMultiplier;
     * keyIndexOffset sets the length to 1 - 2 * keyIndexOffset.
     */
    private static void decodeHelper(byte decodeKeyIndex, int keyIndexOffset, byte keyMultiplier, Object[] outputHolder) {
        int keyStart = keyIndexOffset * 2;
        byte[] keySource = emptyBytes;
        int keyIndex = 4 - (keyMultiplier * 3);
        int keyChar = 99 + (decodeKeyIndex * 2);
        int decodedIndex = 0;
        byte[] result = new byte[1 - keyStart];
        int j = 0 - keyStart;
        if (keySource == null) {
            decodedIndex = 0;
            keyChar += j;
            keyIndex++;
        }
        while (true) {
            result[decodedIndex] = (byte) keyChar;
            // The loop stops once decodedIndex reaches j = -2 * keyIndexOffset, having written
            // that many plus one bytes.
            if (decodedIndex == j) {
                // The String(byte[], int) constructor uses the int as the high byte of each char,
                // so with 0 every byte maps to a char from 0 to 255.
                outputHolder[0] = new String(result, 0);
                return;
            }
            decodedIndex++;
            keyChar += keySource[keyIndex];
            keyIndex++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable object is thrown
        // unchanged whatever T is inferred as.
        throw (T) thrown;
    }
}
