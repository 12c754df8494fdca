/*
 * Picks the screen to open. When not logged in, it builds an intent for
 * MaterialAbstractLoginActivity carrying the caller's bundle, plus a boolean extra whose key is
 * built at run time by decodeString. When logged in, it asks FeatureWelcomeNavigation for the
 * welcome intent, with a flag taken from a static counter. decodeString rebuilds text from a
 * static char table in stages: it maps each char through a reflectively found method, applies
 * per-character methods chosen by a mask, then optionally rotates, reverses and shifts the result.
 * Reflected methods are cached in ClassResolver.methodCache under fixed integer keys. Their names
 * come from buildDecodedString.
 */
package o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import authentication.view.MaterialAbstractLoginActivity;

import com.ixvaza.featureWelcomePublic.FeatureWelcomeNavigation;
import com.utils.geopagos.architecture.ActivityIntentBuilder;

import java.lang.reflect.Method;
import support.DecodeState;
import support.ClassResolver;

public final class WelcomeIntentFactory implements IntentFactory {
    /**
     * Fixed at construction, so a given factory always takes the same branch of createIntent.
     */
    private final boolean loggedIn;
    private final FeatureWelcomeNavigation navigation;
    private static final byte[] ENCODED_BYTES = {};
    private static int stateIndexA = 0;
    private static int stateCursorA = 0;
    private static char[] encodedChars = {};
    private static final int KEY_SEED = 181;
    /**
     * Every write to these counters goes through % 128, so they stay in 0..127.
     */
    private static int stateIndexB = 1;
    private static int stateCursorB = 1;

    @Override
    public final IntentBuilder createIntent(String name, Bundle bundle) {
        int opaque = 2 % 2;
        // The counter advances here. With stateCursorB at its initial 1, next is 26 and
        // stateCursorA becomes 26.
        int next = stateCursorB + 25;
        stateCursorA = next % 128;
        int parity = next % 2;
        // Both arguments are checked through NullChecks before any use.
        NullChecks.checkNotNullParameter(name, "");
        NullChecks.checkNotNullParameter(bundle, "");
        IntentBuilder intent;
        if (!this.loggedIn) {
            ActivityIntentBuilder builder = new ActivityIntentBuilder();
            builder.setClass(MaterialAbstractLoginActivity.class);
            int[] keyParams = {};
            // One mask entry is read per output character, so the mask must be at least as long as
            // the decoded length. A 1 and a 0 pick different per-character methods inside
            // decodeString.
            byte[] keyMask = {0, 1, 1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 0, 0, 1, 0};
            java.lang.Object[] key = new java.lang.Object[1];
            decodeString(keyParams, true, keyMask, key);
            // The extra is written into the caller's own bundle, which is then attached to the
            // builder. The decoded key is interned before use.
            bundle.putBoolean(((String) key[0]).intern(), true);
            builder.setData(bundle);
            intent = (IntentBuilder) builder;
        } else {
            // stateCursorB starts at 1 and is written only here, as (stateCursorA + 117) % 128
            // where stateCursorA = (stateCursorB + 25) % 128. Each call therefore moves
            // stateCursorB by 14 modulo 128, so it stays odd, and step is always odd. For example,
            // 26 + 117 = 143 gives stateCursorB 15, and getWelcomeIntent receives true.
            int step = stateCursorA + 117;
            stateCursorB = step % 128;
            intent = step % 2 == 0 ? this.navigation.getWelcomeIntent(bundle, false)
                    : this.navigation.getWelcomeIntent(bundle, true);
            int after = stateCursorB + 79;
            stateCursorA = after % 128;
            int afterParity = after % 2;
        }
        return intent;
    }

    public WelcomeIntentFactory(FeatureWelcomeNavigation featureWelcomeNavigation, boolean z) {
        NullChecks.checkNotNullParameter(featureWelcomeNavigation, "");
        this.navigation = featureWelcomeNavigation;
        this.loggedIn = z;
    }

    // Builds a reflective member name from the encoded byte table.
    private static void buildDecodedString(byte offset, byte index, short count, java.lang.Object[] out) {
        // The output holds count * 4 + 1 bytes. The first byte is 121 - offset, and each later
        // byte adds the next delta from source, starting at position 4 - index * 4. With count 0,
        // as in every call here, the loop returns after the first byte without reading source.
        byte[] source = ENCODED_BYTES;
        int position = 4 - index * 4;
        int value = 121 - offset;
        int last = count * 4;
        byte[] result = new byte[last + 1];
        int cursor;
        // With no table, the start position and the first value are adjusted instead.
        if (source == null) {
            position++;
            value += last;
            cursor = 0;
        } else {
            cursor = 0;
        }
        while (true) {
            result[cursor] = (byte) value;
            int nextCursor = cursor + 1;
            if (cursor == last) {
                // The hibyte constructor with 0 turns each byte into a char in the range 0..255.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[position];
            position++;
            value += delta;
            cursor = nextCursor;
        }
    }

    // Decodes a string from the shared character table using the given slice, mask, rotation and shift.
    private static void decodeString(int[] params, boolean reverse, byte[] mask, java.lang.Object[] out) {
        try {
            int opaque = 2 % 2;
            DecodeState state = new DecodeState();
            // params must hold at least four ints in this order: slice start, slice length, shift
            // and rotation.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            // Each table char is first passed through a static one-int method found by reflection.
            // The lookup runs once; later calls reuse the Method cached under the fixed key.
            if (source != null) {
                int step = stateIndexA + 103;
                stateIndexB = step % 128;
                int parity = step % 2;
                int sourceLength = source.length;
                char[] mapped = new char[sourceLength];
                for (int index = 0; index < sourceLength; index++) {
                    char current = source[index];
                    char charValue;
                    try {
                        java.lang.Object[] args = {(int) current};
                        java.lang.Object method = ClassResolver.methodCache.get(-647888390);
                        if (method == null) {
                            Class resolved = (Class) ClassResolver.resolveClass((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 4, 1483 - AndroidCharacter.getMirror('0'),
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8));
                            byte nameOffset = (byte) 2;
                            byte nameIndex = (byte) (nameOffset - 2);
                            java.lang.Object[] methodName = new java.lang.Object[1];
                            buildDecodedString(nameOffset, nameIndex, (byte) nameIndex, methodName);
                            method = resolved.getMethod((String) methodName[0], int.class);
                            ClassResolver.methodCache.put(-647888390, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflective calls wrap the target's own exception in
                        // InvocationTargetException, so the cause is rethrown when present.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = charValue;
                }
                source = mapped;
            }
            char[] chars = new char[length];
            // Copies the slice start..start+length of the mapped table; it throws if the slice
            // runs past the table's end.
            System.arraycopy(source, start, chars, 0, length);
            if (mask != null) {
                char[] decoded = new char[length];
                state.index = 0;
                char previous = '\0';
                // Each char is passed to a two-int method together with the previously decoded
                // char, so each output depends on the one before it; the first char is paired with
                // '\0'. The loop never increments state.index itself, so progress depends on the
                // third reflected call, which receives the shared DecodeState.
                while (state.index < length) {
                    Throwable failure;
                    decodeStep: {
                        if (mask[state.index] == 1) {
                            int step = stateIndexA + 55;
                            stateIndexB = step % 128;
                            int parity = step % 2;
                            int position = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                java.lang.Object[] args = new java.lang.Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                java.lang.Object method = ClassResolver.methodCache.get(-2099486902);
                                if (method == null) {
                                    int classKey = (ViewConfiguration.getEdgeSlop() >> 16) + 24;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class resolved = (Class) ClassResolver.resolveClass(classKey,
                                            1335
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            (char) ExpandableListView.getPackedPositionGroup(0L));
                                    byte nameOffset = (byte) 3;
                                    byte nameIndex = (byte) (nameOffset - 3);
                                    java.lang.Object[] methodName = new java.lang.Object[1];
                                    buildDecodedString(nameOffset, nameIndex, (byte) nameIndex, methodName);
                                    method = resolved.getMethod((String) methodName[0], int.class, int.class);
                                    ClassResolver.methodCache.put(-2099486902, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decodeStep;
                            }
                            decoded[position] = charValue;
                        } else {
                            int position = state.index;
                            char current = chars[state.index];
                            char charValue;
                            try {
                                java.lang.Object[] args = new java.lang.Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                java.lang.Object method = ClassResolver.methodCache.get(-195520454);
                                if (method == null) {
                                    int classKey = 4 - View.resolveSize(0, 0);
                                    int classBase = 1473 - TextUtils.getOffsetBefore("", 0);
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class resolved = (Class) ClassResolver.resolveClass(classKey, classBase,
                                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                    byte nameOffset = (byte) 0;
                                    byte nameIndex = (byte) nameOffset;
                                    java.lang.Object[] methodName = new java.lang.Object[1];
                                    buildDecodedString(nameOffset, nameIndex, (byte) nameIndex, methodName);
                                    method = resolved.getMethod((String) methodName[0], int.class, int.class);
                                    ClassResolver.methodCache.put(-195520454, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decodeStep;
                            }
                            decoded[position] = charValue;
                        }
                        // The char just decoded becomes the partner for the next position, before
                        // the state-advancing call runs.
                        previous = decoded[state.index];
                        try {
                            java.lang.Object[] args = {state, state};
                            java.lang.Object method = ClassResolver.methodCache.get(470937585);
                            if (method == null) {
                                int classKey = 3 - TextUtils.indexOf("", '0', 0);
                                int classBase = 1489 - Color.blue(0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class resolved = (Class) ClassResolver.resolveClass(classKey, classBase,
                                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1));
                                byte nameOffset = (byte) (KEY_SEED & 3);
                                byte nameIndex = (byte) (nameOffset - 1);
                                java.lang.Object[] methodName = new java.lang.Object[1];
                                buildDecodedString(nameOffset, nameIndex, (byte) nameIndex, methodName);
                                method = resolved.getMethod((String) methodName[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ClassResolver.methodCache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                        }
                    }
                    // A failure from any of the three reflective calls arrives here and is
                    // unwrapped the same way as in the mapping stage.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                chars = decoded;
            }
            int cursor;
            // Rotates left by rotation places. For length 5 and rotation 2, split is 3, and
            // "abcde" becomes "cdeab". rotation must not exceed length, or split goes negative and
            // the copy throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                cursor = 0;
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            } else {
                cursor = 0;
            }
            // Reversal goes through state.index as its counter, so "abc" becomes "cba".
            if (reverse) {
                char[] reversed = new char[length];
                while (true) {
                    state.index = cursor;
                    if (state.index >= length) {
                        break;
                    }
                    reversed[state.index] = chars[length - state.index - 1];
                    cursor = state.index + 1;
                }
                int step = stateIndexA + 45;
                stateIndexB = step % 128;
                int parity = step % 2;
                chars = reversed;
            }
            // Only a positive shift is applied, and it is subtracted from every char: 'd' with
            // shift 3 becomes 'a'.
            if (shift > 0) {
                int offset = 0;
                while (true) {
                    state.index = offset;
                    if (state.index >= length) {
                        break;
                    }
                    chars[state.index] = (char) (chars[state.index] - params[2]);
                    offset = state.index + 1;
                }
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails, and the original throwable
        // object is thrown unchanged.
        throw (T) thrown;
    }
}
