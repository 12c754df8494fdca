/*
 * Wraps the androidx SearchView inflated from the material_search_view_layout resource, with the
 * same inflate, bind and getter path as the other layout holders. Class-wide static counters are
 * stepped by modular arithmetic inside each public method. When bind gets null, decryptAndInvoke
 * builds a message by taking the input characters two at a time and running each pair through
 * sixteen rounds of a cached reflective helper, mixing in a running sum and four key characters.
 * The pairs are written to an output buffer, cut to the requested length, and the message goes
 * into a NullPointerException.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.SearchView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.BlockDecodeState;
import support.ReflectionCache;

public final class MaterialSearchViewLayoutBinding {
    private static final byte[] emptyBytes = new byte[0];
    // Counters driving the opaque control-flow checks below.
    private static int altStateIndex = 1;
    private static int flowStateB = 1;
    private static int stateIndex = 0;
    /**
     * The four key characters feed the pair rounds in decryptAndInvoke: keyCharB and keyCharD are
     * XORed with a constant and added into the mixed value, while keyCharA and keyCharC are passed
     * to the helper as its fourth argument.
     */
    private static char keyCharA = 59020;
    private static char keyCharB = 15237;
    private static char keyCharD = 5100;
    private static final int xorKey = 82;
    private static char keyCharC = 39149;
    private static int flowStateA = 0;
    /**
     * The inflated SearchView root, set once by the private constructor.
     */
    private final SearchView rootView;

    public final View getRoot() {
        int intValue = 2 % 2;
        int i1 = altStateIndex + 91;
        stateIndex = i1 % 128;
        int i3 = i1 % 2;
        // Same object as getRootView, widened to View for callers that need only a View.
        SearchView rootView = getRootView();
        int i = altStateIndex + 101;
        stateIndex = i % 128;
        int i2 = i % 2;
        return rootView;
    }

    private MaterialSearchViewLayoutBinding(SearchView searchView) {
        this.rootView = searchView;
    }

    public final SearchView getRootView() {
        int intValue = 2 % 2;
        // current still holds the starting stateIndex, so the second update is stateIndex + 125,
        // not i + 125; from 0, altStateIndex goes to 87 and then 125.
        int current = stateIndex;
        int i = current + 87;
        altStateIndex = i % 128;
        SearchView searchView;
        if (i % 2 == 0) {
            searchView = this.rootView;
            int i2 = 14 / 0;
        } else {
            searchView = this.rootView;
        }
        current += 125;
        altStateIndex = current % 128;
        int i4 = current % 2;
        return searchView;
    }

    public static MaterialSearchViewLayoutBinding inflate(LayoutInflater layoutInflater) {
        int intValue = 2 % 2;
        int i = stateIndex + 89;
        altStateIndex = i % 128;
        int i2 = i % 2;
        // A null parent with attach false returns a detached view.
        MaterialSearchViewLayoutBinding inflate = inflate(layoutInflater, null, false);
        int i3 = stateIndex + 81;
        altStateIndex = i3 % 128;
        int i4 = i3 % 2;
        return inflate;
    }

    public static MaterialSearchViewLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int intValue = 2 % 2;
        // The view is always inflated detached; when attachToParent is true it is added to
        // viewGroup afterwards, which must then be non-null.
        View inflate = layoutInflater.inflate(R.layout.material_search_view_layout, viewGroup, false);
        if (attachToParent) {
            int i = altStateIndex + 7;
            stateIndex = i % 128;
            if (i % 2 != 0) {
                viewGroup.addView(inflate);
                Object obj = null;
                obj.hashCode();
                throw null;
            } else {
                viewGroup.addView(inflate);
            }
        }
        // bind casts the root and builds the holder, so every inflate path returns the same kind
        // of object.
        MaterialSearchViewLayoutBinding bind = bind(inflate);
        int i2 = stateIndex + 37;
        altStateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return bind;
        }
        int i3 = 8 / 0;
        return bind;
    }

    public static MaterialSearchViewLayoutBinding bind(View view) {
        int intValue = 2 % 2;
        int i = altStateIndex + 77;
        stateIndex = i % 128;
        int i2 = i % 2;
        if (view != null) {
            // The root has to be an androidx SearchView; any other View type throws a
            // ClassCastException here.
            SearchView searchView = (SearchView) view;
            MaterialSearchViewLayoutBinding materialSearchViewLayoutBinding = new MaterialSearchViewLayoutBinding(searchView);
            int i3 = altStateIndex + 45;
            stateIndex = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return materialSearchViewLayoutBinding;
        }
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The value is 8 plus the sign of the packed position, and decryptAndInvoke uses it as the
        // length of the returned string.
        int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 8;
        char[] encoded = {};
        Object[] result = new Object[1];
        decryptAndInvoke(length, encoded, result);
        String intern = ((String) result[0]).intern();
        throw new NullPointerException(intern);
    }

    // Decodes the given characters pairwise through reflectively resolved helper methods.
    private static void decryptAndInvoke(int length, char[] encoded, Object[] out) {
        try {
            int i2 = 2 % 2;
            BlockDecodeState state = new BlockDecodeState();
            // The output buffer matches the input size, and each finished pair is written back to
            // the same two positions it was read from.
            char[] decoded = new char[encoded.length];
            state.index = 0;
            char[] block = new char[2];
            int i3 = flowStateA + 109;
            flowStateB = i3 % 128;
            int i4 = i3 % 2;
            while (state.index < encoded.length) {
                int i6 = flowStateB + 101;
                flowStateA = i6 % 128;
                int i5 = i6 % 2;
                block[0] = encoded[state.index];
                block[1] = encoded[state.index + 1];
                // sum starts at 58224 and drops by 40503 after each round, so it becomes 17721
                // after one round and -22782 after two, wrapping as plain int arithmetic.
                int sum = 58224;
                int round = 0;
                while (true) {
                    Throwable failure;
                    step: {
                        if (round < 16) {
                            char c2 = block[1];
                            char c3 = block[0];
                            // Java gives + a higher precedence than ^, so this is (c3 + sum) XOR
                            // ((c3 << 4) + the masked key char). The key term keeps only the low
                            // 16 bits of the XOR.
                            int mixed = c3 + sum ^ (c3 << 4) + (char) (int) (keyCharB ^ 0x82521d3608fd4743L);
                            // The char is promoted to a non-negative int, so >>> 5 gives the same
                            // result as >> 5 here.
                            int shifted = c3 >>> 5;
                            char c4 = keyCharC;
                            char charValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) c4;
                                args[2] = shifted;
                                args[1] = mixed;
                                // The first half-round updates the second character from the
                                // first; the second half-round then uses that new value to update
                                // the first character, so the two updates cannot swap places.
                                args[0] = (int) c2;
                                Object method = ReflectionCache.methodCache.get(-1727891620);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class target = (Class) ReflectionCache.loadClass((elapsedRealtimeNanos
                                            < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 12,
                                            android.os.Process.getGidForName("") + 1502,
                                            (char) TextUtils.getOffsetBefore("", 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeString(b, b1, (byte) (b1 - 1), name);
                                    method = target.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(-1727891620, method);
                                }
                                // The helper must return a Character; its result replaces block[1]
                                // before the second half-round reads it.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break step;
                            }
                            block[1] = charValue;
                            char c5 = block[0];
                            int mixed2 = charValue + sum
                                    ^ (charValue << 4) + (char) (int) (keyCharD ^ 0x82521d3608fd4743L);
                            int shifted2 = charValue >>> 5;
                            char c6 = keyCharA;
                            char charValue2;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) c6;
                                args[2] = shifted2;
                                args[1] = mixed2;
                                args[0] = (int) c5;
                                Object method = ReflectionCache.methodCache.get(-1727891620);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class target = (Class) ReflectionCache.loadClass((minVolume
                                            > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 13,
                                            1501 - KeyEvent.keyCodeFromString(""), (char) TextUtils.indexOf("", ""));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeString(b, b1, (byte) (b1 - 1), name);
                                    method = target.getMethod((String) name[0], int.class, int.class, int.class,
                                            int.class);
                                    ReflectionCache.methodCache.put(-1727891620, method);
                                }
                                charValue2 = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break step;
                            }
                            block[0] = charValue2;
                            // sum changes once per round, after both halves, so both halves of a
                            // round see the same sum.
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // After all 16 rounds the finished pair goes into decoded at the same
                        // positions it came from.
                        decoded[state.index] = block[0];
                        decoded[state.index + 1] = block[1];
                        try {
                            // Called once per pair with the shared state, before the outer loop
                            // checks state.index again.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(632818852);
                            if (method == null) {
                                int i8 = Color.argb(0, 0, 0, 0) + 57;
                                int i9 = 1543 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class target = (Class) ReflectionCache.loadClass(i8, i9,
                                        (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                Object[] name = new Object[1];
                                decodeString(b, b1, (byte) (b1 - 1), name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves the round loop, and the outer while then checks state.index
                            // against the input length.
                            break;
                        } catch (Throwable th) {
                            failure = th;
                        }
                    }
                    // Unwraps the InvocationTargetException from Method.invoke so the helper's own
                    // exception reaches the caller.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Only the first length characters are kept; this constructor throws when length is
            // greater than the buffer.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable th10) {
            throw rethrow(th10);
        }
    }

    // Builds a helper method name from the byte table.
    private static void decodeString(short valueSeed, byte lengthSeed, byte offsetSeed, Object[] out) {
        byte[] table = emptyBytes;
        // The byte count is lengthSeed*4+1, the first value is 111 - 4*valueSeed, and the table
        // index is advanced before each read. Every caller passes a length seed of 0, so one byte
        // is written and the table is never read.
        int i = lengthSeed * 4 + 1;
        int i1 = offsetSeed + 4;
        int i2 = 111 - valueSeed * 4;
        byte[] bytes = new byte[i];
        int i3;
        if (table == null) {
            i2 += i1;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            int i4 = i3 + 1;
            bytes[i3] = (byte) i2;
            if (i4 == i) {
                // Each byte becomes a char with a zero high byte.
                out[0] = new String(bytes, 0);
                return;
            }
            i1++;
            i2 = table[i1] + i2;
            i3 = i4;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so checked throwables escape without a throws
        // clause; callers write throw rethrow(th) to end the path.
        throw (T) thrown;
    }
}
