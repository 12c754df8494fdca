/*
 * Maps data-binding layout ids, view tags and binding-resource ids to names for this module, and
 * hands back three dependency mappers through collectDependencies. It never builds a binding
 * itself: getDataBinder returns null, or throws a RuntimeException with a decoded message when a
 * listed layout's root view has no tag. BrIdNames fills its name table once during class
 * initialization by passing character arrays through decodeTable or decodeShifted. Each
 * per-character step in those decoders, and in decodeMessage, is a static method found by
 * reflection and cached in ReflectionCache.methods under a fixed integer key. The static counters
 * stateA/stateB and cursorA/cursorB are rewritten modulo 128 as these methods run.
 */
package com.ixvaza.features.inventory.createEditProduct;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import support.CipherState;
import support.ReflectionCache;
import support.ShiftState;
import common.TableCipherState;

/**
 * Each public method is an override of the androidx DataBinderMapper contract, so data binding
 * calls it with layout ids, tags and BR ids, not code in this module.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * keyLong, keyInt and keyChar are assigned only in initKeys, and each is XORed into every
     * character that decodeMessage produces.
     */
    private static long keyLong;

    private static int keyInt;

    private static char keyChar;

    /**
     * Byte source read by the outer decodeName, starting at position 4 - state * 2 and moving
     * forward one byte per output byte.
     */
    private static final byte[] encodedBytes = new byte[]{};

    /**
     * decodeMessage derives its decodeName arguments from this value; with 2, the expression
     * byteShift - 2 yields 0.
     */
    private static final int byteShift = 2;

    /**
     * cursorA and cursorB are kept in 0..127 by the % 128 on every update inside the decode
     * routines.
     */
    private static int cursorA = 0;

    private static int cursorB = 1;

    /**
     * stateA and stateB follow the same modulo-128 pattern, but are updated by the public mapper
     * methods and the static initializer.
     */
    private static int stateA = 0;

    private static int stateB = 1;

    /**
     * Maps a layout id to a value; a positive value marks a layout whose root view must carry a
     * tag. It is created empty and this class adds no entries, so get returns SparseIntArray's
     * default 0 and the tag checks in getDataBinder are skipped.
     */
    private static final SparseIntArray layoutIds;

    /**
     * Holder for the tag-to-layout-id map that getLayoutId reads; the map starts with capacity 0
     * and this class puts no entries in it.
     */
    static final class LayoutIdLookup {

        static final HashMap<String, Integer> idsByTag = new HashMap<>(0);
    }

    /**
     * Holds the BR-id-to-name table, which is built once during this nested class's initialization
     * and is read by convertBrIdToString.
     */
    static final class BrIdNames {

        /**
         * Passed as the second int argument to the reflected per-character method in
         * decodeShifted.
         */
        private static int charKey;

        /**
         * Passed through the reflected single-int method in decodeTable to obtain the table width
         * used for row and column arithmetic.
         */
        private static char widthKey;

        /**
         * Alphabet for decodeTable; each entry is remapped through the reflected method before
         * use, and a null value skips that remapping.
         */
        private static char[] table;

        /**
         * Byte source read by BrIdNames.decodeName, one byte subtracted per output byte.
         */
        private static final byte[] encodedBytes = new byte[]{};

        private static final int byteShift = 24;

        /**
         * Counters in 0..127. The parity of cursorB + 63 in decodeTable selects which pair branch
         * runs.
         */
        private static int cursorA = 0;

        private static int cursorB = 1;

        private static int flagA = 0;

        private static int flagB = 1;

        /**
         * Keys 0 through 10 are filled by the static block below; any other id is absent.
         */
        static final SparseArray<String> names;

        static {
            // Must run before any decoding, since decodeShifted reads charKey and decodeTable
            // reads table and widthKey; without it those fields keep their default values.
            initKeys();
            // Capacity 11 matches the eleven put calls that follow.
            names = new SparseArray<>(11);
            char[] cs = {};
            // Color.argb(0, 0, 0, 0) is 0, so the offset for entry 0 is 43.
            byte b = (byte) (43 - Color.argb(0, 0, 0, 0));
            // The key-repeat timeout is in milliseconds; while it stays below 65536 the shift by
            // 16 yields 0, so the length is 4.
            int i = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4;
            Object[] objs = new Object[1];
            decodeTable(cs, b, i, objs);
            // Interning makes equal names share one String instance, so the table holds canonical
            // strings.
            names.put(0, ((String) objs[0]).intern());
            char[] cs2 = {};
            byte b1 = (byte) (ExpandableListView.getPackedPositionChild(0L) + 101);
            int i1 = 10 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] objs2 = new Object[1];
            decodeTable(cs2, b1, i1, objs2);
            names.put(1, ((String) objs2[0]).intern());
            char[] cs3 = {};
            byte b2 = (byte) (ExpandableListView.getPackedPositionGroup(0L) + 117);
            float complexToFloat = TypedValue.complexToFloat(0);
            // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and the length is 11.
            int i2 = 11 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] objs3 = new Object[1];
            decodeTable(cs3, b2, i2, objs3);
            names.put(2, ((String) objs3[0]).intern());
            float minVolume = AudioTrack.getMinVolume();
            // AudioTrack.getMinVolume returns 0.0, so the sign term is 0 and the rotation for
            // entry 3 is 4.
            int i3 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4;
            // MeasureSpec.getSize(0) is 0, so the offset for entry 3 is 215.
            int i4 = View.MeasureSpec.getSize(0) + 215;
            char[] cs4 = {};
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // elapsedRealtime is positive once the device is running, so the sign term is 1 and
            // the length is 8.
            int i5 = 9 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            Object[] objs4 = new Object[1];
            // With reverse true, the decoded characters are first rotated left by 4 and then
            // reversed.
            decodeShifted(true, i3, i4, cs4, i5, objs4);
            names.put(3, ((String) objs4[0]).intern());
            int i6 = View.MeasureSpec.getMode(0) + 10;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int i7 = 215 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            char[] cs5 = {};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i8 = 15 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] objs5 = new Object[1];
            // With reverse false, only the left rotation is applied.
            decodeShifted(false, i6, i7, cs5, i8, objs5);
            names.put(4, ((String) objs5[0]).intern());
            int i9 = ExpandableListView.getPackedPositionType(0L) + 1;
            int i10 = 217 - (ViewConfiguration.getScrollBarSize() >> 8);
            char[] cs6 = {};
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int i11 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 7;
            Object[] objs6 = new Object[1];
            decodeShifted(false, i9, i10, cs6, i11, objs6);
            names.put(5, ((String) objs6[0]).intern());
            int i12 = View.MeasureSpec.getMode(0) + 4;
            // resolveSizeAndState(0, 0, 0) returns 0 for an unspecified spec of size 0, so the
            // offset is 216.
            int i13 = 216 - View.resolveSizeAndState(0, 0, 0);
            char[] cs7 = {};
            int i14 = 4 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] objs7 = new Object[1];
            decodeShifted(true, i12, i13, cs7, i14, objs7);
            names.put(6, ((String) objs7[0]).intern());
            char[] cs8 = {};
            long uptimeMillis = SystemClock.uptimeMillis();
            byte b3 = (byte) (124 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            float maxVolume = AudioTrack.getMaxVolume();
            int i15 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 4;
            Object[] objs8 = new Object[1];
            decodeTable(cs8, b3, i15, objs8);
            names.put(7, ((String) objs8[0]).intern());
            char[] cs9 = {};
            byte b4 = (byte) (TextUtils.getOffsetBefore("", 0) + 57);
            int i16 = 10 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] objs9 = new Object[1];
            decodeTable(cs9, b4, i16, objs9);
            names.put(8, ((String) objs9[0]).intern());
            // Color.argb(0, 0, 0, 0) is 0, so the rotation is 11; getDefaultSize(0, 0) below is 0,
            // so the length is 12, which keeps the rotation smaller than the length.
            int i17 = 11 - Color.argb(0, 0, 0, 0);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int i18 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 213;
            char[] cs10 = {};
            int i19 = 12 - View.getDefaultSize(0, 0);
            Object[] objs10 = new Object[1];
            decodeShifted(false, i17, i18, cs10, i19, objs10);
            names.put(9, ((String) objs10[0]).intern());
            int i20 = -(byte) KeyEvent.getModifierMetaStateMask();
            int i21 = TextUtils.getCapsMode("", 0, 0) + 214;
            char[] cs11 = {};
            int i22 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 5;
            Object[] objs11 = new Object[1];
            decodeShifted(true, i20, i21, cs11, i22, objs11);
            names.put(10, ((String) objs11[0]).intern());
            // Final counter update after all eleven names are stored; it does not change the
            // table.
            int i23 = flagB + 5;
            flagA = i23 % 128;
            int i24 = i23 % 2;
        }

        /**
         * Produces out[0] from the first length characters of input. Each character has offset
         * added, is passed with charKey through a reflected two-int method, and the finished array
         * is rotated left by rotation and then optionally reversed. The rotation must not exceed
         * length, because the array copies below index by length - rotation.
         */
        private static void decodeShifted(boolean reverse, int rotation, int offset, char[] input, int length, Object[] out) {
            try {
                int i = 2 % 2;
                ShiftState state = new ShiftState();
                // The buffer is sized by length, not by input.length, so input must hold at least
                // length characters.
                char[] decoded = new char[length];
                state.index = 0;
                Throwable error;
                decoding: while (true) {
                    // Post-processing starts only after every character has been transformed,
                    // which the state.index check enforces.
                    if (state.index >= length) {
                        // Left rotation, for example with length 5 and rotation 2: "abcde" becomes
                        // "cdeab"; a rotation of 0 leaves the array as it is.
                        if (rotation > 0) {
                            int i3 = cursorA + 67;
                            cursorB = i3 % 128;
                            int i4 = i3 % 2;
                            state.shift = rotation;
                            char[] copy = new char[length];
                            // A copy is needed because the two arraycopy calls below write into
                            // decoded while reading the original order.
                            System.arraycopy(decoded, 0, copy, 0, length);
                            // The first rotation characters move to the tail: copy[0..2) goes to
                            // decoded[3..5) when length is 5 and rotation is 2.
                            System.arraycopy(copy, 0, decoded, length - state.shift, state.shift);
                            // The remaining characters move to the front: copy[2..5) goes to
                            // decoded[0..3) in the same example.
                            System.arraycopy(copy, state.shift, decoded, 0, length - state.shift);
                        }
                        // Reversal runs after rotation, so reversing and rotating at once differs
                        // from rotating the reversed text.
                        if (reverse) {
                            int i3 = cursorA + 5;
                            cursorB = i3 % 128;
                            int i4 = i3 % 2;
                            char[] reversed = new char[length];
                            state.index = 0;
                            while (state.index < length) {
                                // Mirrors positions, for example with length 3, "cab" becomes
                                // "bac".
                                reversed[state.index] = decoded[length - state.index - 1];
                                try {
                                    // the resolved method advances state.index
                                    Object[] args = {state, state};
                                    // On a cache miss the owner class comes from
                                    // ReflectionCache.loadClass and the method name from
                                    // decodeName, and the result is stored so later iterations
                                    // skip resolution.
                                    Object method = ReflectionCache.methods.get(-1901586004);
                                    if (method == null) {
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        Class owner = (Class) ReflectionCache.loadClass((packedPositionForGroup
                                                < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 39,
                                                406 - android.os.Process.getGidForName(""),
                                                (char) View.resolveSize(0, 0));
                                        byte b = (byte) -1;
                                        byte b1 = (byte) -b;
                                        Object[] name = new Object[1];
                                        decodeName(b, b1, (byte) (b1 - 1), name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-1901586004, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    // The failure is kept and the labeled break leaves the outer
                                    // loop, so control falls to the unwrap-and-rethrow code at the
                                    // end.
                                    error = e;
                                    break decoding;
                                }
                            }
                            int i5 = cursorA + 7;
                            cursorB = i5 % 128;
                            int i6 = i5 % 2;
                            // The reversed array replaces the rotated one, so the String built
                            // next uses the final order.
                            decoded = reversed;
                        }
                        out[0] = new String(decoded);
                        return;
                    }
                    int i3 = cursorB + 83;
                    cursorA = i3 % 128;
                    int i4 = i3 % 2;
                    state.current = input[state.index];
                    // The offset is added and truncated to char before the reflected step; for
                    // example, offset 215 and input 10 give 225.
                    decoded[state.index] = (char) (offset + state.current);
                    int position = state.index;
                    char c = decoded[position];
                    int key = charKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        // The argument order is the character first and charKey second, matching
                        // the (int, int) signature looked up below.
                        args[1] = key;
                        args[0] = (int) c;
                        Object method = ReflectionCache.methods.get(-697320721);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            float scrollFriction1 = ViewConfiguration.getScrollFriction();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class owner = (Class) ReflectionCache.loadClass(5
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    304 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1),
                                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    - 1));
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) b1, name);
                            method = owner.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methods.put(-697320721, method);
                        }
                        // The reflected method must return a boxed Character, or this cast fails
                        // and the error path is taken.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // The reflected result overwrites the offset-added value written just above.
                    decoded[position] = charValue;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-1901586004);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(39
                                    - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    407 - View.MeasureSpec.getSize(0), (char) View.MeasureSpec.getMode(0));
                            byte b = (byte) -1;
                            byte b1 = (byte) -b;
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) (b1 - 1), name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, args);
                        // The loop continues only after the index-advancing call succeeds; the
                        // break below is reached only on failure.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                    break;
                }
                // Reflective invocation wraps the callee's exception, so its cause is thrown when
                // present to expose the original error.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared$) {
                // rethrow$ lets checked throwables escape a method without a throws clause.
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Produces out[0] of length characters. An optionally remapped alphabet and a table width
         * are used to decode input two characters at a time by row and column rules, and every
         * result character is then XORed with 0x359a.
         */
        private static void decodeTable(char[] input, byte offset, int length, Object[] out) {
            try {
                int i = 2 % 2;
                TableCipherState state = new TableCipherState();
                // A local copy of the reference, so the remapped alphabet replaces only this local
                // and the static table is never modified.
                char[] alphabet = table;
                Throwable error;
                failed: {
                    if (alphabet != null) {
                        int alphabetLength = alphabet.length;
                        char[] decodedAlphabet = new char[alphabetLength];
                        // Each alphabet character goes through the reflected single-int method,
                        // which is cached under the same key as the width lookup below.
                        for (int i2 = 0; i2 < alphabetLength; i2++) {
                            int i3 = cursorA + 19;
                            cursorB = i3 % 128;
                            int i4 = i3 % 2;
                            char c = alphabet[i2];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Object method = ReflectionCache.methods.get(-575367556);
                                if (method == null) {
                                    int i5 = View.getDefaultSize(0, 0) + 18;
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class owner = (Class) ReflectionCache.loadClass(i5,
                                            1285 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            (char) (7695 - Color.argb(0, 0, 0, 0)));
                                    byte b1 = (byte) -1;
                                    Object[] name = new Object[1];
                                    decodeName(b1, (byte) (b1 & 0x1f), (byte) 0, name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-575367556, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            decodedAlphabet[i2] = charValue;
                        }
                        alphabet = decodedAlphabet;
                    }
                    // The width comes from the same reflected method applied to widthKey; all cell
                    // indexes below are row * tableWidth + column.
                    char width = widthKey;
                    char tableWidth;
                    try {
                        Object[] args = {(int) width};
                        Object method = ReflectionCache.methods.get(-575367556);
                        if (method == null) {
                            int i2 = 18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class owner = (Class) ReflectionCache.loadClass(i2,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1284,
                                    (char) (ImageFormat.getBitsPerPixel(0) + 7696));
                            byte b1 = (byte) -1;
                            Object[] name = new Object[1];
                            decodeName(b1, (byte) (b1 & 0x1f), (byte) 0, name);
                            method = owner.getMethod((String) name[0], int.class);
                            ReflectionCache.methods.put(-575367556, method);
                        }
                        tableWidth = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    char[] decoded = new char[length];
                    int pairLength;
                    // An odd length leaves one unpaired final character, decoded only by
                    // subtracting offset; for example length 5 gives pairLength 4 and decoded[4] =
                    // input[4] - offset.
                    if (length % 2 != 0) {
                        pairLength = length - 1;
                        decoded[pairLength] = (char) (input[pairLength] - offset);
                    } else {
                        pairLength = length;
                    }
                    // A length of 0 or 1 skips the pair loop, leaving only the single-character
                    // case and the XOR pass.
                    if (pairLength > 1) {
                        state.index = 0;
                        while (state.index < pairLength) {
                            int i3 = cursorB + 63;
                            cursorA = i3 % 128;
                            pair: {
                                if (i3 % 2 != 0) {
                                    state.first = input[state.index];
                                    state.second = input[state.index / 0];
                                    if (state.first == state.second) {
                                        decoded[state.index] = (char) (state.first - offset);
                                        decoded[state.index + 1] = (char) (state.second - offset);
                                        break pair;
                                    }
                                } else {
                                    // This branch reads the adjacent pair at index and index + 1.
                                    state.first = input[state.index];
                                    state.second = input[state.index + 1];
                                    // Two equal characters are not looked up in the table; each
                                    // just has offset subtracted.
                                    if (state.first == state.second) {
                                        decoded[state.index] = (char) (state.first - offset);
                                        decoded[state.index + 1] = (char) (state.second - offset);
                                        break pair;
                                    }
                                }
                                int column;
                                try {
                                    // The state and width are interleaved across 13 slots to match
                                    // the resolved signature. This method does not assign state's
                                    // row and column fields, so the values read below are whatever
                                    // the reflected calls store in state.
                                    Object[] args = new Object[13];
                                    args[12] = state;
                                    args[11] = (int) tableWidth;
                                    args[10] = state;
                                    args[9] = state;
                                    args[8] = (int) tableWidth;
                                    args[7] = state;
                                    args[6] = state;
                                    args[5] = (int) tableWidth;
                                    args[4] = state;
                                    args[3] = state;
                                    args[2] = (int) tableWidth;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methods.get(33825412);
                                    if (method == null) {
                                        Class owner = (Class) ReflectionCache.loadClass(3
                                                - TextUtils.indexOf("", '0', 0, 0),
                                                1612 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                                (char) (65419 - View.MeasureSpec.getSize(0)));
                                        byte b1 = (byte) -1;
                                        Object[] name = new Object[1];
                                        decodeName(b1, (byte) (b1 & 0x25), (byte) 0, name);
                                        method = owner.getMethod((String) name[0], Object.class, Object.class,
                                                int.class, Object.class, Object.class, int.class, Object.class,
                                                Object.class, int.class, Object.class, Object.class, int.class,
                                                Object.class);
                                        ReflectionCache.methods.put(33825412, method);
                                    }
                                    column = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                                // When the returned column equals the second character's column,
                                // the first cell comes from a separate reflected call and only the
                                // second cell is computed here.
                                if (column == state.secondColumn) {
                                    int i4 = cursorA + 5;
                                    cursorB = i4 % 128;
                                    int i5 = i4 % 2;
                                    int firstCell;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = state;
                                        args[9] = (int) tableWidth;
                                        args[8] = state;
                                        args[7] = (int) tableWidth;
                                        args[6] = (int) tableWidth;
                                        args[5] = state;
                                        args[4] = state;
                                        args[3] = (int) tableWidth;
                                        args[2] = (int) tableWidth;
                                        args[1] = state;
                                        args[0] = state;
                                        Object method = ReflectionCache.methods.get(1801869758);
                                        if (method == null) {
                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            method = ((Class) ReflectionCache.loadClass(18
                                                    - (globalActionKeyTimeout < 0L ? -1
                                                    : globalActionKeyTimeout == 0L ? 0 : 1),
                                                    KeyEvent.getDeadChar(0, 0) + 38,
                                                    (char) (TextUtils.indexOf("", "", 0, 0) + 12036)))
                                                    .getMethod("", Object.class, Object.class, int.class, int.class,
                                                    Object.class, Object.class, int.class, int.class, Object.class,
                                                    int.class, Object.class);
                                            ReflectionCache.methods.put(1801869758, method);
                                        }
                                        firstCell = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        error = e;
                                        break failed;
                                    }
                                    // Row-major cell index; for example, width 5, row 2 and column
                                    // 3 give 13.
                                    int secondCell = state.secondRow * tableWidth + state.secondColumn;
                                    decoded[state.index] = alphabet[firstCell];
                                    decoded[state.index + 1] = alphabet[secondCell];
                                } else if (state.firstRow == state.secondRow) {
                                    // Same row: each column moves one to the left and wraps, for
                                    // example width 5 maps column 0 to 4 and column 3 to 2; adding
                                    // tableWidth before subtracting 1 keeps the operand
                                    // non-negative.
                                    state.firstColumn = (state.firstColumn + tableWidth - 1) % tableWidth;
                                    state.secondColumn = (state.secondColumn + tableWidth - 1) % tableWidth;
                                    int firstCell = state.firstRow * tableWidth + state.firstColumn;
                                    int secondCell = state.secondRow * tableWidth + state.secondColumn;
                                    decoded[state.index] = alphabet[firstCell];
                                    decoded[state.index + 1] = alphabet[secondCell];
                                } else {
                                    // Different row and column: the rows stay and the columns
                                    // swap, for example width 5 with first (1, 0) and second (3,
                                    // 4) gives cells 9 and 15.
                                    int firstCell = state.firstRow * tableWidth + state.secondColumn;
                                    int secondCell = state.secondRow * tableWidth + state.firstColumn;
                                    decoded[state.index] = alphabet[firstCell];
                                    decoded[state.index + 1] = alphabet[secondCell];
                                }
                            }
                            // The index advances by two whatever branch ran, so each pair is
                            // handled once.
                            state.index += 2;
                        }
                    }
                    for (int i3 = 0; i3 < length; i3++) {
                        // Applied to every position, including equal pairs and the unpaired last
                        // character.
                        decoded[i3] ^= 0x359a;
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Same unwrap-and-rethrow handling as in decodeShifted, for any failed reflective
                // step.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Sets the three keys that decodeTable and decodeShifted read; BrIdNames' static block
         * calls it before any decoding.
         */
        static void initKeys() {
            widthKey = '\u50bd';
            table = new char[]{};
            charKey = 1640644285;
        }

        /**
         * Builds length * 2 + 1 bytes. The first byte is value + 72, and each later byte is the
         * previous one minus the next encodedBytes entry, read from start + 5 onward. For example,
         * length 1 yields three bytes.
         */
        private static void decodeName(byte start, int value, byte length, Object[] out) {
            int last = length * 2;
            int index = start + 4;
            byte[] data = encodedBytes;
            int current = value + 72;
            byte[] bytes = new byte[last + 1];
            int n = -1;
            if (data == null) {
                current = index + -current;
                n = -1;
            }
            while (true) {
                n++;
                bytes[n] = (byte) current;
                index++;
                if (n == last) {
                    // The hibyte-0 String constructor maps each byte to a char with the high 8
                    // bits cleared, so every character falls in 0..255.
                    out[0] = new String(bytes, 0);
                    return;
                }
                current += -data[index];
            }
        }

        /**
         * The unchecked cast to T is erased, so the original throwable propagates unchanged; the
         * RuntimeException return type lets callers write throw, which tells the compiler the path
         * ends.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    static {
        // initKeys runs first so the key fields are set before any decodeMessage call. On first
        // initialization stateA is 0, so i is 45, which is odd, and the branch is not taken.
        initKeys();
        layoutIds = new SparseIntArray(0);
        int i = stateA + 45;
        stateB = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Assigns the three XOR keys that decodeMessage mixes into each output character.
     */
    static void initKeys() {
        keyLong = 8205551751029217665L;
        keyInt = -1171367551;
        keyChar = '\u5d0d';
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int i = 2 % 2;
        int i2 = stateB + 105;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        if (layoutIds.get(layoutId) > 0) {
            int i4 = stateA + 3;
            stateB = i4 % 128;
            int i5 = i4 % 2;
            if (view.getTag() == null) {
                // Color.rgb(0, 0, 0) is 0xFF000000, or -16777216 as an int, so the sum and the
                // mask are 0 and XORing it leaves the first key character unchanged.
                char mask = (char) (Color.rgb(0, 0, 0) + 16777216);
                char[] keys = {};
                char[] seeds = {};
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0, so seedShift is 0.
                int seedShift = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                char[] input = {};
                Object[] objArr = new Object[1];
                decodeMessage(mask, keys, seeds, seedShift, input, objArr);
                String message = ((String) objArr[0]).intern();
                throw new RuntimeException(message);
            }
        }
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] viewArr, int layoutId) {
        int i = 2 % 2;
        if (viewArr != null && viewArr.length != 0) {
            int i2 = stateA + 119;
            stateB = i2 % 128;
            if (i2 % 2 == 0) {
                layoutIds.get(layoutId);
                throw null;
            }
            if (layoutIds.get(layoutId) > 0 && viewArr[0].getTag() == null) {
                // MeasureSpec.getMode(0) is 0, so the mask leaves the first key unchanged.
                char mask = (char) View.MeasureSpec.getMode(0);
                char[] keys = {};
                char[] seeds = {};
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // A packed child position sets the top type bit, so the value is negative, the
                // sign term is -1 and seedShift is 0.
                int seedShift = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1;
                char[] input = {};
                Object[] objs = new Object[1];
                decodeMessage(mask, keys, seeds, seedShift, input, objs);
                String message = ((String) objs[0]).intern();
                throw new RuntimeException(message);
            }
        }
        int i4 = stateB + 73;
        stateA = i4 % 128;
        int i5 = i4 % 2;
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        int i = 2 % 2;
        int i2 = stateA + 23;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        int i4 = 0;
        if (tag == null) {
            int i5 = stateA + 103;
            stateB = i5 % 128;
            int i6 = i5 % 2;
            return 0;
        }
        // HashMap.get returns null for an unknown tag, which leaves the result at 0.
        Integer num = (Integer) LayoutIdLookup.idsByTag.get(tag);
        if (num != null) {
            int i6 = stateA + 3;
            stateB = i6 % 128;
            int i7 = i6 % 2;
            i4 = num.intValue();
        }
        return i4;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        int i = 2 % 2;
        int i2 = stateA + 59;
        stateB = i2 % 128;
        int i3 = i2 % 2;
        String str = BrIdNames.names.get(localId);
        if (i3 == 0) {
            throw null;
        }
        return str;
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        int i = 2 % 2;
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.ixvaza.utils.DataBinderMapperImpl());
        arrayList.add(new com.ixvaza.viewutils.DataBinderMapperImpl());
        int i2 = stateA + 121;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return arrayList;
    }

    /**
     * Decodes input into out[0], one character per position, using copies of keys and seeds so the
     * caller's arrays are not modified. keys needs at least four entries because of index % 4, and
     * seeds needs at least three because of seedCopy[2].
     */
    private static void decodeMessage(char mask, char[] keys, char[] seeds, int seedShift, char[] input, Object[] out) {
        try {
            int i = 2 % 2;
            CipherState state = new CipherState();
            int keyLength = keys.length;
            char[] keyCopy = new char[keyLength];
            int seedLength = seeds.length;
            char[] seedCopy = new char[seedLength];
            System.arraycopy(keys, 0, keyCopy, 0, keyLength);
            System.arraycopy(seeds, 0, seedCopy, 0, seedLength);
            // The mask changes only the first key and seedShift only the third seed; a mask of 0
            // and a seedShift of 0 leave both unchanged.
            keyCopy[0] ^= mask;
            seedCopy[2] += (char) seedShift;
            int inputLength = input.length;
            char[] decoded = new char[inputLength];
            state.index = 0;
            while (state.index < inputLength) {
                Throwable error;
                failed: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        // resolved methods are cached under fixed keys
                        Object[] args = {state};
                        Object method = ReflectionCache.methods.get(1264827685);
                        if (method == null) {
                            int i2 = 14 - (ViewConfiguration.getTapTimeout() >> 16);
                            int i3 = 971 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class owner = (Class) ReflectionCache.loadClass(i2, i3,
                                    (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            int shift = byteShift;
                            byte b = (byte) shift;
                            Object[] name = new Object[1];
                            decodeName((byte) (shift - 2), b, (byte) (b - 2), name);
                            method = owner.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(1264827685, method);
                        }
                        // Both indexes come from reflected calls on state. firstIndex selects the
                        // seed and secondIndex selects the key slot that is updated each round.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {state};
                        Object method2 = ReflectionCache.methods.get(1116259111);
                        if (method2 == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class owner = (Class) ReflectionCache.loadClass(40
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    View.MeasureSpec.getMode(0) + 524,
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1));
                            byte b = (byte) (byteShift - 2);
                            byte b1 = (byte) (b + 1);
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) (b1 - 1), name);
                            method2 = owner.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(1116259111, method2);
                        }
                        secondIndex = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // Cycles over the first four keys, for example index 5 uses keyCopy[1]; the
                    // product is an int, so large keys wrap around.
                    int scaledKey = keyCopy[state.index % 4] * 32718;
                    char seed = seedCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) seed;
                        args[1] = scaledKey;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-1432081152);
                        if (method == null) {
                            int i3 = TextUtils.indexOf("", '0', 0) + 24;
                            float maxVolume = AudioTrack.getMaxVolume();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class owner = (Class) ReflectionCache.loadClass(i3,
                                    308 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1));
                            byte b = (byte) (byteShift - 2);
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) b1, name);
                            method = owner.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // This step pairs the key at secondIndex with the seed at firstIndex, unlike
                    // the earlier call, which used the key at index % 4.
                    int scaledKey2 = keyCopy[secondIndex] * 32718;
                    char seed2 = seedCopy[firstIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) seed2;
                        args[0] = scaledKey2;
                        Object method = ReflectionCache.methods.get(350408302);
                        if (method == null) {
                            int i4 = 32 - (byte) KeyEvent.getModifierMetaStateMask();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionCache.loadClass(i4,
                                    131 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) (18515 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(350408302, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    // Writing back into seedCopy and keyCopy makes each character depend on all
                    // the earlier ones, so positions cannot be decoded independently.
                    seedCopy[secondIndex] = charValue;
                    keyCopy[secondIndex] = (char) state.value;
                    int position = state.index;
                    char c = input[state.index];
                    // The XOR expression is evaluated as a long, and the casts keep only its low
                    // 16 bits as the output character.
                    decoded[position] = (char) (int) (keyCopy[secondIndex] ^ c ^ (keyLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (keyInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (keyChar ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                    int i5 = cursorA + 95;
                    cursorB = i5 % 128;
                    int i6 = i5 % 2;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Runs only after every input position succeeds; any failure leaves through the
            // rethrow path instead.
            String result = new String(decoded);
            int i2 = cursorA + 81;
            cursorB = i2 % 128;
            int i3 = i2 % 2;
            out[0] = result;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Same erased-cast rethrow as BrIdNames.rethrow$, used by decodeMessage.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Builds 1 - addByte * 4 bytes, so addByte must be 0 or negative; for example -1 gives 5 bytes
     * and maxIndex 4. The first byte is 116 - lenByte * 3, and each later byte adds the next
     * encodedBytes entry, starting at position 4 - state * 2.
     */
    private static void decodeName(int state, byte lenByte, byte addByte, Object[] out) {
        byte[] data = encodedBytes;
        int offset = 116 - lenByte * 3;
        int addBytewise = addByte * 4;
        int off = 4 - state * 2;
        byte[] bArr = new byte[1 - addBytewise];
        int maxIndex = 0 - addBytewise;
        int n;
        if (data == null) {
            n = 0;
            off++;
            offset = maxIndex + offset;
        } else {
            n = 0;
        }
        while (true) {
            bArr[n] = (byte) offset;
            if (n == maxIndex) {
                // As in BrIdNames, the hibyte-0 constructor maps each byte to a char in 0..255.
                out[0] = new String(bArr, 0);
                return;
            }
            byte b = data[off];
            n++;
            off++;
            offset += b;
        }
    }
}
