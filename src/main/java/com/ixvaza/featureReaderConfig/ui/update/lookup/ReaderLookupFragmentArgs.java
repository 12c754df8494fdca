/*
 * Holds the navigation arguments of a reader lookup screen as a map from argument name to one
 * ReaderModel value, and converts that map to and from a Bundle and a SavedStateHandle. Every
 * argument name and error message is computed at run time, by decodeChars in the outer class and
 * by decodeShifted in Builder, and both resolve their helper methods reflectively through
 * ReflectionCache and cache them by integer id. fromBundle and fromSavedStateHandle require the
 * entry to be present and non-null, and Builder enforces the same non-null rule before build
 * copies its map into a new instance. Static counters shared by all instances are advanced on most
 * calls, and their parity selects between alternative branches.
 */
package com.ixvaza.featureReaderConfig.ui.update.lookup;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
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

import com.model.ixvaza.model.reader.ReaderModel;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;

import support.DecodeState;
import androidx.navigation.NavArgs;
import support.ReflectionCache;
import androidx.lifecycle.SavedStateHandle;
import support.ShiftState;

/**
 * Implements NavArgs so the navigation library can use it as the argument holder of its
 * destination. All instance state is in the arguments map, and equals, hashCode and toString all
 * derive from the single ReaderModel stored there.
 */
public class ReaderLookupFragmentArgs implements NavArgs {
    /**
     * Byte deltas read by decodeName. Every call shown passes a count of 0, so decodeName returns
     * before it reads this table.
     */
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_SEED;
    /**
     * Read by decodeChars to choose its branch but never reassigned after the static block, so it
     * stays 0 for the life of the class.
     */
    private static int decodeStep;
    private static int decodeSeed;
    /**
     * Counters shared by every instance and updated without synchronization. Each method adds a
     * constant to one of them, stores the result modulo 128 in the other and tests its parity to
     * pick a branch.
     */
    private static int branchState;
    private static int branchSeed;
    /**
     * Source characters for decodeChars, which reads length entries starting at its offset
     * argument.
     */
    private static char[] charTable;
    /**
     * Passed unchanged as the third argument of the reflective mixing helper for every character
     * that decodeChars produces.
     */
    private static long charKey;
    /**
     * Maps decoded argument names to values. Each method that reads or writes it first computes
     * the name with decodeChars, and the map is only ever filled by copying entries in or by a
     * single put.
     */
    private final HashMap arguments = new HashMap<>();

    static {
        NAME_SEED = 11;
        decodeStep = 0;
        decodeSeed = 1;
        branchState = 0;
        branchSeed = 1;
        charTable = new char[]{};
        charKey = -696360979337999064L;
    }

    /**
     * Used by the factory methods, which fill arguments directly after construction.
     */
    private ReaderLookupFragmentArgs() {}

    /**
     * Copies the entries, so later changes to the caller's map, such as further setReaderType
     * calls on a Builder, do not reach this instance.
     */
    private ReaderLookupFragmentArgs(HashMap map) {
        arguments.putAll(map);
    }

    /**
     * Reads the arguments from a Bundle in a fixed order: check for the key, verify that
     * ReaderModel can travel in a Bundle, read the value, then store it under a name computed
     * again by decodeChars. A missing key and a null value each throw IllegalArgumentException,
     * each with its own message.
     */
    public static ReaderLookupFragmentArgs fromBundle(Bundle bundle) {
        int i = 2 % 2;
        ReaderLookupFragmentArgs args = new ReaderLookupFragmentArgs();
        // Sets this class's loader on the bundle before any lookup, so that a ReaderModel stored
        // as Parcelable or Serializable is unmarshalled with the app's classes instead of the
        // system class loader.
        bundle.setClassLoader(ReaderLookupFragmentArgs.class.getClassLoader());
        // The offset, length and key for the key name come from platform calls; decodeChars writes
        // the decoded string into result[0], a one-slot array that serves as an out parameter.
        int offset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        int length = 10 - TextUtils.indexOf("", "", 0, 0);
        char key = (char) Color.alpha(0);
        Object[] result = new Object[1];
        decodeChars(offset, length, key, result);
        // intern returns the canonical String instance; Bundle and map lookups still compare keys
        // with equals, so interning does not change which entry matches.
        if (bundle.containsKey(((String) result[0]).intern())) {
            // Advances the shared counters: with branchSeed at its initial 1, step is 84,
            // branchState becomes 84 and the parity is 0, which is not used further here.
            int step = branchSeed + 83;
            branchState = step % 128;
            int parity = step % 2;
            // ReaderModel must be Parcelable or Serializable to be read from a Bundle, and a
            // Parcelable type skips this whole block. isAssignableFrom depends only on the class,
            // so the outcome is the same on every call.
            if (!Parcelable.class.isAssignableFrom(ReaderModel.class)) {
                int innerStep = branchState + 27;
                branchSeed = innerStep % 128;
                if (innerStep % 2 == 0) {
                    Serializable.class.isAssignableFrom(ReaderModel.class);
                    ((Object) null).hashCode();
                    throw null;
                }
                // Neither interface applies, so an UnsupportedOperationException is thrown before
                // the bundle value is ever read.
                if (!Serializable.class.isAssignableFrom(ReaderModel.class)) {
                    // The message is the ReaderModel class name followed by a decoded suffix.
                    StringBuilder builder = new StringBuilder().append(ReaderModel.class.getName());
                    int messageOffset = KeyEvent.normalizeMetaState(0) + 10;
                    int messageLength = 62 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    char messageKey = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                    Object[] message = new Object[1];
                    decodeChars(messageOffset, messageLength, messageKey, message);
                    String text = builder.append(((String) message[0]).intern()).toString();
                    throw new UnsupportedOperationException(text);
                }
            }
            // The name used to read the value is decoded separately from the name tested by
            // containsKey above.
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            int valueLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 10;
            char valueKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] valueName = new Object[1];
            decodeChars(packedPositionType, valueLength, valueKey, valueName);
            // Bundle.get returns the stored object without conversion; the cast throws
            // ClassCastException if the entry holds some other type.
            ReaderModel model = (ReaderModel) bundle.get(((String) valueName[0]).intern());
            // A key that is present but holds null is rejected below, so any instance this method
            // returns carries a non-null ReaderModel.
            if (model != null) {
                // The local refers to the new instance's map, not to a field of any existing
                // instance.
                AbstractMap arguments = args.arguments;
                int alpha = Color.alpha(0);
                int putLength = ExpandableListView.getPackedPositionType(0L) + 10;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char putKey = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                Object[] putName = new Object[1];
                decodeChars(alpha, putLength, putKey, putName);
                arguments.put(((String) putName[0]).intern(), model);
                // Counter update on the success path; for example branchState 84 gives endStep 153
                // and branchSeed 25.
                int endStep = branchState + 69;
                branchSeed = endStep % 128;
                int endParity = endStep % 2;
                return args;
            }
            // Reached when the key exists but its value is null: the message inputs are computed
            // and an IllegalArgumentException is thrown.
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int errorOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 72;
            float complexToFloat = TypedValue.complexToFloat(0);
            int errorLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 72;
            char errorKey = (char) (AndroidCharacter.getMirror('0') - 48);
            Object[] message = new Object[1];
            decodeChars(errorOffset, errorLength, errorKey, message);
            String text = ((String) message[0]).intern();
            throw new IllegalArgumentException(text);
        }
        // Reached when the key is missing entirely; this message is decoded from different inputs
        // than the null-value message, so the two failures produce different text.
        int errorOffset = Color.green(0) + 144;
        int errorLength = 82 - (byte) KeyEvent.getModifierMetaStateMask();
        char errorKey = (char) (Color.green(0) + 47797);
        Object[] message = new Object[1];
        decodeChars(errorOffset, errorLength, errorKey, message);
        String text = ((String) message[0]).intern();
        throw new IllegalArgumentException(text);
    }

    /**
     * Same contract as fromBundle but read from a SavedStateHandle: the key must be present and
     * its value non-null. No Parcelable or Serializable check is made on this path.
     */
    public static ReaderLookupFragmentArgs fromSavedStateHandle(SavedStateHandle handle) {
        int i = 2 % 2;
        ReaderLookupFragmentArgs args = new ReaderLookupFragmentArgs();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int offset = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
        int length = 10 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        char key = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decodeChars(offset, length, key, result);
        String argumentName = ((String) result[0]).intern();
        // Kotlin's null check on the decoded name, run before the handle is queried; it throws if
        // decodeChars left null in the result.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(argumentName, "");
        if (handle.contains(argumentName)) {
            // Example: with branchState 84, step is 141 and branchSeed becomes 13.
            int step = branchState + 57;
            branchSeed = step % 128;
            int parity = step % 2;
            int alpha = Color.alpha(0);
            int valueLength = (android.os.Process.myPid() >> 22) + 10;
            char valueKey = (char) (android.os.Process.getGidForName("") + 1);
            Object[] valueName = new Object[1];
            decodeChars(alpha, valueLength, valueKey, valueName);
            // SavedStateHandle.get returns null both for a missing key and for a stored null; the
            // contains check above separates the two cases.
            ReaderModel model = (ReaderModel) handle.get(((String) valueName[0]).intern());
            if (model != null) {
                int putStep = branchState + 101;
                branchSeed = putStep % 128;
                AbstractMap arguments;
                Object putName;
                // The parity of putStep picks one of two computations of the storage name; both
                // end in the same arguments.put call below.
                if (putStep % 2 == 0) {
                    arguments = args.arguments;
                    int putOffset = ViewConfiguration.getEdgeSlop() << 74;
                    int putLength = 38 - Color.red(0);
                    char putKey = (char) (59 >>> AndroidCharacter.getMirror('!'));
                    Object[] putResult = new Object[1];
                    decodeChars(putOffset, putLength, putKey, putResult);
                    putName = putResult[0];
                } else {
                    arguments = args.arguments;
                    int putOffset = ViewConfiguration.getEdgeSlop() >> 16;
                    int putLength = 10 - Color.red(0);
                    char putKey = (char) (48 - AndroidCharacter.getMirror('0'));
                    Object[] putResult = new Object[1];
                    decodeChars(putOffset, putLength, putKey, putResult);
                    putName = putResult[0];
                }
                // Stores the model in the new instance's map under the name chosen by whichever
                // branch ran.
                arguments.put(((String) putName).intern(), model);
                return args;
            }
            // Key present in the handle but mapped to null.
            int errorOffset = 72 - View.resolveSize(0, 0);
            int errorLength = 72 - (ViewConfiguration.getLongPressTimeout() >> 16);
            char errorKey = (char) KeyEvent.getDeadChar(0, 0);
            Object[] message = new Object[1];
            decodeChars(errorOffset, errorLength, errorKey, message);
            String text = ((String) message[0]).intern();
            throw new IllegalArgumentException(text);
        }
        // Key missing from the handle.
        int errorOffset = 144 - Color.alpha(0);
        int errorLength = android.os.Process.getGidForName("") + 84;
        char errorKey = (char) (47797 - (ViewConfiguration.getFadingEdgeLength() >> 16));
        Object[] message = new Object[1];
        decodeChars(errorOffset, errorLength, errorKey, message);
        String text = ((String) message[0]).intern();
        throw new IllegalArgumentException(text);
    }

    /**
     * Returns the stored ReaderModel, or null when nothing is stored under the decoded name. The
     * parity of the counter picks which of two computations produces that name.
     */
    public ReaderModel getReaderType() {
        int i = 2 % 2;
        // branchSeed plus 113, modulo 128, goes into branchState; for example 13 gives 126, which
        // is even, so the else branch runs.
        int step = branchSeed + 113;
        branchState = step % 128;
        AbstractMap arguments;
        Object name;
        if (step % 2 != 0) {
            arguments = this.arguments;
            float complexToFraction = TypedValue.complexToFraction(1, 1.0F, 2.0F);
            int offset = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
            int length = TextUtils.getOffsetAfter("", 1) * 66;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char key = (char) (-1 >>> (scrollFriction > 2.0F ? 1 : scrollFriction == 2.0F ? 0 : -1));
            Object[] result = new Object[1];
            decodeChars(offset, length, key, result);
            name = result[0];
        } else {
            arguments = this.arguments;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
            int length = 10 - TextUtils.getOffsetAfter("", 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
            Object[] result = new Object[1];
            decodeChars(offset, length, key, result);
            name = result[0];
        }
        // HashMap.get returns null for a missing name and casting null succeeds, so equals and
        // hashCode must handle a null result.
        return (ReaderModel) arguments.get(((String) name).intern());
    }

    // Builds a string from the character table, transforming each entry through reflectively resolved methods.
    private static void decodeChars(int offset, int length, char key, Object[] result) {
        // Works in two passes over state.index: the first fills values with one mixed long per
        // position, the second narrows each long to a char and builds the String placed in
        // result[0]. Any failure from the reflective calls is caught, unwrapped one level and
        // rethrown unchecked through rethrow.
        try {
            int i = 2 % 2;
            // state carries the loop index and is passed to a reflectively resolved method after
            // each position. The loops here never increment state.index themselves, so how they
            // advance and end depends on that call.
            DecodeState state = new DecodeState();
            // One long per output character, filled by the first pass.
            long[] values = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                // First pass finished: the second pass starts again from index 0.
                if (state.index >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= length) {
                            // Second pass finished: result[0] receives the completed string and
                            // the method returns normally.
                            result[0] = new String(chars);
                            return;
                        }
                        // decodeStep stays 0, so step is always 113 and decodeSeed is always set
                        // to 113; the parity value is not used.
                        int step = decodeStep + 113;
                        decodeSeed = step % 128;
                        int parity = step % 2;
                        // Narrowing from long through int to char keeps only the low 16 bits; for
                        // example a value of 65601 becomes char 65.
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] params = {state, state};
                            // The (Object, Object) method is resolved once and cached in
                            // ReflectionCache.methodCache under a fixed id, so later characters
                            // and later calls reuse the cached Method.
                            Object method = ReflectionCache.methodCache.get(-688781509);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(17
                                        - (ViewConfiguration.getTouchSlop() >> 8),
                                        ExpandableListView.getPackedPositionGroup(0L) + 935,
                                        (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte base = (byte) 0;
                                byte shift = (byte) base;
                                Object[] name = new Object[1];
                                // With count 0 the name built by decodeName has a single
                                // character; the three lookups in this method differ only in the
                                // base argument.
                                decodeName(base, shift, (byte) shift, name);
                                // getMethod finds only public methods; the result is invoked
                                // statically, with null as the receiver.
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, params);
                        } catch (Throwable caught) {
                            // Any throwable, including the InvocationTargetException that invoke
                            // wraps around a helper's exception, ends both loops and is handled
                            // after the outer loop.
                            error = caught;
                            break;
                        }
                    }
                    break;
                }
                // decodeStep stays 0, so step is always 99, decodeSeed is set to 99, and because
                // 99 is odd the else branch below is the one that executes.
                int step = decodeStep + 99;
                decodeSeed = step % 128;
                if (step % 2 == 0) {
                    int position = state.index;
                    char encoded = charTable[offset << state.index];
                    long mapped;
                    try {
                        Object[] params = {(int) encoded};
                        Object method = ReflectionCache.methodCache.get(-1345157123);
                        if (method == null) {
                            int classOffset = 54 - Color.green(0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class type = (Class) ReflectionCache.loadClass(classOffset,
                                    1048 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    (char) Gravity.getAbsoluteGravity(0, 0));
                            byte base = (byte) 0;
                            byte shift = (byte) (base + 1);
                            Object[] name = new Object[1];
                            decodeName(base, shift, (byte) (shift - 1), name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-1345157123, method);
                        }
                        mapped = (Long) ((Method) method).invoke(null, params);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    long index = state.index;
                    long tableKey = charKey;
                    long mixed;
                    try {
                        Object[] params = new Object[4];
                        params[3] = (int) key;
                        params[2] = tableKey;
                        params[1] = index;
                        params[0] = mapped;
                        Object method = ReflectionCache.methodCache.get(755399885);
                        if (method == null) {
                            int classOffset = 52 - AndroidCharacter.getMirror('0');
                            int classLength = 1620 - (ViewConfiguration.getEdgeSlop() >> 16);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class type = (Class) ReflectionCache.loadClass(classOffset, classLength,
                                    (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                            byte base = (byte) 0;
                            byte shift = (byte) (base + 2);
                            Object[] name = new Object[1];
                            decodeName(base, shift, (byte) (shift - 2), name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methodCache.put(755399885, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, params);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    values[position] = mixed;
                    try {
                        Object[] params = {state, state};
                        Object method = ReflectionCache.methodCache.get(-688781509);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength()
                                    >> 16) + 17, 935 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte base = (byte) 0;
                            byte shift = (byte) base;
                            Object[] name = new Object[1];
                            decodeName(base, shift, (byte) shift, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, params);
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                } else {
                    int position = state.index;
                    // Reads the source character at offset plus the current index, so the string
                    // covers charTable[offset] through charTable[offset + length - 1]; for example
                    // offset 3 and length 4 use entries 3 to 6.
                    char encoded = charTable[offset + state.index];
                    long mapped;
                    try {
                        // The character is widened to int for the first helper, whose long result
                        // feeds the mixing step.
                        Object[] params = {(int) encoded};
                        // Cached by id, so the class lookup and getMethod run only the first time
                        // any decodeChars call reaches this point.
                        Object method = ReflectionCache.methodCache.get(-1345157123);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class type = (Class) ReflectionCache.loadClass(54
                                    - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), 1047 - Color.alpha(0),
                                    (char) View.MeasureSpec.getSize(0));
                            byte base = (byte) 0;
                            byte shift = (byte) (base + 1);
                            Object[] name = new Object[1];
                            decodeName(base, shift, (byte) (shift - 1), name);
                            method = type.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-1345157123, method);
                        }
                        // invoke returns the helper's long boxed, and the cast to Long unboxes it.
                        mapped = (Long) ((Method) method).invoke(null, params);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    // The mixing helper receives the mapped value, the position, charKey and the
                    // key argument; the array is filled from the last slot back, but each slot
                    // matches the (long, long, long, int) signature used with getMethod.
                    long index = state.index;
                    long tableKey = charKey;
                    long mixed;
                    try {
                        Object[] params = new Object[4];
                        params[3] = (int) key;
                        params[2] = tableKey;
                        params[1] = index;
                        params[0] = mapped;
                        Object method = ReflectionCache.methodCache.get(755399885);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class type = (Class) ReflectionCache.loadClass((convertQuartSecToDecDegrees
                                    > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 4,
                                    1620 - View.MeasureSpec.getMode(0), (char) TextUtils.indexOf("", "", 0));
                            byte base = (byte) 0;
                            byte shift = (byte) (base + 2);
                            Object[] name = new Object[1];
                            decodeName(base, shift, (byte) (shift - 2), name);
                            method = type.getMethod((String) name[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methodCache.put(755399885, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, params);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    // Stored at the position captured before the helper calls, so the value lands
                    // in the slot of the character that was read even if a helper changes
                    // state.index.
                    values[position] = mixed;
                    try {
                        // Passes state twice to the (Object, Object) method; continue then
                        // restarts the first pass at whatever index state now holds.
                        Object[] params = {state, state};
                        Object method = ReflectionCache.methodCache.get(-688781509);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16) + 17, 935 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                    (char) TextUtils.indexOf("", "", 0));
                            byte base = (byte) 0;
                            byte shift = (byte) base;
                            Object[] name = new Object[1];
                            decodeName(base, shift, (byte) shift, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, params);
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                break;
            }
            // Every path out of the loops other than the return carries a caught throwable. invoke
            // wraps a helper's exception in InvocationTargetException, so the cause, when present,
            // is thrown in place of the wrapper.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method without a throws clause; it never
            // returns, and the throw keyword only ends the statement for flow analysis.
            throw rethrow(undeclared);
        }
    }

    /**
     * Writes the stored ReaderModel into a new Bundle when the map has its entry, and otherwise
     * returns an empty Bundle. The type check mirrors fromBundle: a Parcelable type goes through
     * putParcelable, a Serializable one through putSerializable, and any other type with a
     * non-null value throws UnsupportedOperationException.
     */
    public Bundle toBundle() {
        int i = 2 % 2;
        Bundle bundle = new Bundle();
        AbstractMap arguments = this.arguments;
        int keyCodeFromString = KeyEvent.keyCodeFromString("");
        int length = 10 - TextUtils.indexOf("", "", 0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        char key = (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1);
        Object[] result = new Object[1];
        decodeChars(keyCodeFromString, length, key, result);
        // Without an entry nothing is written and the empty Bundle is returned.
        if (arguments.containsKey(((String) result[0]).intern())) {
            int step = branchState + 125;
            branchSeed = step % 128;
            int parity = step % 2;
            // The value is read under a name decoded separately from the one tested by
            // containsKey.
            AbstractMap currentArguments = this.arguments;
            int valueOffset = android.os.Process.myPid() >> 22;
            float pointLength = PointF.length(0.0F, 0.0F);
            int valueLength = 10 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            char valueKey = (char) (ViewConfiguration.getTouchSlop() >> 8);
            Object[] valueName = new Object[1];
            decodeChars(valueOffset, valueLength, valueKey, valueName);
            ReaderModel model = (ReaderModel) currentArguments.get(((String) valueName[0]).intern());
            // Runs only when ReaderModel is not Parcelable; for a Parcelable type control goes
            // straight to putParcelable below.
            if (!Parcelable.class.isAssignableFrom(ReaderModel.class)) {
                int innerStep = branchSeed + 37;
                branchState = innerStep % 128;
                int innerParity = innerStep % 2;
                // A null model skips both the Serializable write and the error and falls through
                // to putParcelable, where Class.cast accepts null, so null is stored.
                if (model != null) {
                    if (Serializable.class.isAssignableFrom(ReaderModel.class)) {
                        int putOffset = KeyEvent.keyCodeFromString("");
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int putLength = 11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        char putKey = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                        Object[] putName = new Object[1];
                        decodeChars(putOffset, putLength, putKey, putName);
                        // Class.cast only checks the runtime type; this branch returns at once, so
                        // putParcelable below is not reached.
                        bundle.putSerializable(((String) putName[0]).intern(),
                                (Serializable) Serializable.class.cast(model));
                        return bundle;
                    }
                    // ReaderModel is neither Parcelable nor Serializable and a non-null value
                    // exists: the message is the class name plus a decoded suffix.
                    StringBuilder builder = new StringBuilder().append(ReaderModel.class.getName());
                    int messageOffset = 10 - KeyEvent.normalizeMetaState(0);
                    int messageLength = AndroidCharacter.getMirror('0') + 14;
                    char messageKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                    Object[] message = new Object[1];
                    decodeChars(messageOffset, messageLength, messageKey, message);
                    StringBuilder text = builder.append(((String) message[0]).intern());
                    throw new UnsupportedOperationException(text.toString());
                }
            }
            // Storage name for the Parcelable path, decoded separately from the name used on the
            // Serializable path.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int putOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
            int putLength = TextUtils.getOffsetBefore("", 0) + 10;
            char putKey = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] putName = new Object[1];
            decodeChars(putOffset, putLength, putKey, putName);
            // For a Parcelable ReaderModel the cast succeeds for any stored value, and a null
            // value is stored as null.
            bundle.putParcelable(((String) putName[0]).intern(), (Parcelable) Parcelable.class.cast(model));
        }
        return bundle;
    }

    /**
     * Same decision structure as toBundle, but values go into a new SavedStateHandle through set.
     * An instance without the entry yields an empty handle.
     */
    public SavedStateHandle toSavedStateHandle() {
        int i = 2 % 2;
        SavedStateHandle handle = new SavedStateHandle();
        AbstractMap arguments = this.arguments;
        int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
        int length = KeyEvent.getDeadChar(0, 0) + 10;
        char key = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] result = new Object[1];
        decodeChars(offset, length, key, result);
        // Without an entry the handle is returned with nothing set.
        if (arguments.containsKey(((String) result[0]).intern())) {
            // Example: branchSeed 25 gives step 52, so branchState becomes 52.
            int step = branchSeed + 27;
            branchState = step % 128;
            int parity = step % 2;
            AbstractMap currentArguments = this.arguments;
            int valueOffset = TextUtils.lastIndexOf("", '0', 0) + 1;
            int valueLength = 10 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            char valueKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
            Object[] valueName = new Object[1];
            decodeChars(valueOffset, valueLength, valueKey, valueName);
            ReaderModel model = (ReaderModel) currentArguments.get(((String) valueName[0]).intern());
            // Runs only when ReaderModel is not Parcelable; otherwise control goes straight to the
            // Parcelable set below.
            if (!Parcelable.class.isAssignableFrom(ReaderModel.class)) {
                int innerStep = branchState + 91;
                branchSeed = innerStep % 128;
                int innerParity = innerStep % 2;
                // A null model falls through to the Parcelable set, which stores null under the
                // decoded name.
                if (model != null) {
                    if (Serializable.class.isAssignableFrom(ReaderModel.class)) {
                        int putStep = branchState + 107;
                        branchSeed = putStep % 128;
                        int putParity = putStep % 2;
                        int putOffset = ViewConfiguration.getJumpTapTimeout() >> 16;
                        int putLength = 10 - (android.os.Process.myTid() >> 22);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        char putKey = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        Object[] putName = new Object[1];
                        decodeChars(putOffset, putLength, putKey, putName);
                        // Stores the Serializable value and returns immediately, so the Parcelable
                        // set below is skipped.
                        handle.set(((String) putName[0]).intern(), (Serializable) Serializable.class.cast(model));
                        return handle;
                    }
                    StringBuilder builder = new StringBuilder().append(ReaderModel.class.getName());
                    int messageOffset = (byte) KeyEvent.getModifierMetaStateMask() + 11;
                    int messageLength = 62 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    char messageKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                    Object[] message = new Object[1];
                    decodeChars(messageOffset, messageLength, messageKey, message);
                    StringBuilder text = builder.append(((String) message[0]).intern());
                    throw new UnsupportedOperationException(text.toString());
                }
            }
            // Storage name for the Parcelable path, decoded separately from the Serializable
            // path's name.
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int putOffset = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
            int putLength = 10 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            char putKey = (char) Gravity.getAbsoluteGravity(0, 0);
            Object[] putName = new Object[1];
            decodeChars(putOffset, putLength, putKey, putName);
            // Parcelable path, also taken for a null value when ReaderModel is not Parcelable.
            handle.set(((String) putName[0]).intern(), (Parcelable) Parcelable.class.cast(model));
            int endStep = branchSeed + 59;
            branchState = endStep % 128;
            int endParity = endStep % 2;
        }
        return handle;
    }

    /**
     * Two instances are equal when both or neither contain the entry and their ReaderModel values
     * are equal, with null equal to null.
     */
    @Override
    public boolean equals(Object other) {
        int i = 2 % 2;
        if (this == other) {
            return true;
        }
        // Requires exactly the same class rather than an instanceof match.
        if (other != null && getClass() == other.getClass()) {
            ReaderLookupFragmentArgs that = (ReaderLookupFragmentArgs) other;
            AbstractMap arguments = this.arguments;
            int green = Color.green(0);
            int length = 10 - View.getDefaultSize(0, 0);
            char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] result = new Object[1];
            decodeChars(green, length, key, result);
            // Presence of the entry is compared apart from the value, because getReaderType
            // returns null both for a missing entry and for a stored null.
            boolean containsKey = arguments.containsKey(((String) result[0]).intern());
            AbstractMap otherArguments = that.arguments;
            int defaultSize = View.getDefaultSize(0, 0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int otherLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 10;
            char otherKey = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
            Object[] otherResult = new Object[1];
            decodeChars(defaultSize, otherLength, otherKey, otherResult);
            // A mismatch in presence decides inequality before any value comparison.
            if (containsKey != otherArguments.containsKey(((String) otherResult[0]).intern())) {
                int step = branchState + 19;
                branchSeed = step % 128;
                int parity = step % 2;
                return false;
            }
            // Null-safe comparison: equal when both values are null or when this value's equals
            // accepts the other's.
            if (getReaderType() != null ? !getReaderType().equals(that.getReaderType()) : that.getReaderType() != null) {
                return false;
            }
            int step = branchState + 53;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                int trap = 98 / 0;
            }
            return true;
        }
        return false;
    }

    /**
     * The hash is the ReaderModel's hashCode plus 31, or 31 when there is no value; for example a
     * model hashing to 10 gives 41. Instances that are equal hold equal ReaderModel values, so
     * their hashes match.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        int hashCode;
        // getReaderType is called twice on the non-null path, and each call recomputes the lookup
        // name through decodeChars.
        if (getReaderType() != null) {
            int step = branchState + 79;
            branchSeed = step % 128;
            int parity = step % 2;
            hashCode = getReaderType().hashCode();
        } else {
            hashCode = 0;
        }
        // Integer addition wraps on overflow, so Integer.MAX_VALUE plus 31 becomes a negative
        // hash, which hashCode permits.
        hashCode += 31;
        int step = branchState + 63;
        branchSeed = step % 128;
        int parity = step % 2;
        return hashCode;
    }

    /**
     * Concatenates a decoded prefix, the ReaderModel and a decoded suffix; StringBuilder.append
     * writes "null" when there is no value.
     */
    @Override
    public String toString() {
        int i = 2 % 2;
        StringBuilder builder = new StringBuilder();
        int prefixOffset = KeyEvent.normalizeMetaState(0) + 227;
        int prefixLength = TextUtils.indexOf("", "", 0) + 36;
        char prefixKey = (char) (22425 - TextUtils.lastIndexOf("", '0', 0, 0));
        Object[] prefix = new Object[1];
        decodeChars(prefixOffset, prefixLength, prefixKey, prefix);
        // getReaderType is called here, so the text shows the value's own toString.
        StringBuilder text = builder.append(((String) prefix[0]).intern()).append(getReaderType());
        int suffixOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 263;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int suffixLength = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        char suffixKey = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1);
        Object[] suffix = new Object[1];
        decodeChars(suffixOffset, suffixLength, suffixKey, suffix);
        // The suffix is appended after the value and the whole string is built once.
        String s = text.append(((String) suffix[0]).intern()).toString();
        int step = branchSeed + 13;
        branchState = step % 128;
        int parity = step % 2;
        return s;
    }

    // Gives the builder access to the argument map of an existing instance.
    static HashMap argumentsOf(ReaderLookupFragmentArgs args) {
        int i = 2 % 2;
        // Counter update: with branchState at its initial 0, step is 35 and branchSeed becomes 35.
        int step = branchState + 35;
        int seed = step % 128;
        branchSeed = seed;
        int parity = step % 2;
        // Returns the live map, not a copy; the Builder constructor copies it with putAll, so
        // builder changes never reach the original instance.
        HashMap arguments = args.arguments;
        if (parity == 0) {
            int trap = 28 / 0;
        }
        // Second update: the new seed plus 35 goes into branchState, so 35 gives 70.
        seed += 35;
        branchState = seed % 128;
        int nextParity = seed % 2;
        return arguments;
    }

    // Builds the name of a reflectively resolved method from the name table.
    private static void decodeName(short count, int base, int start, Object[] result) {
        // Each output character is the running value, which starts at base + 66 and has successive
        // table deltas added to it; count * 4 + 1 bytes are produced.
        byte[] table = NAME_TABLE;
        int value = base + 66;
        // start chooses where reading begins in the table: position 4 for start 0, 2 for start 1.
        int position = 4 - start * 2;
        // last is the final index; with count 0, as every caller passes, the result has one byte
        // and the table is never read.
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        int index;
        // table refers to the static final array, so the else branch runs and index starts at 0
        // with value and position unchanged.
        if (table == null) {
            int current = position;
            position++;
            value = current + last;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // The current value is written before the end check, so index last is filled before
            // returning.
            bytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // String(byte[], int hibyte) places hibyte in the high byte of each char; with
                // hibyte 0 every char lies in the range 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            // The delta is a signed byte, so the value can step down as well as up, and each
            // stored byte keeps only the low 8 bits of value.
            byte delta = table[position];
            position++;
            value += delta;
            index = next;
        }
    }

    /**
     * An unchecked generic cast lets a checked throwable be thrown without a throws clause; the
     * original object is thrown unchanged. It never returns normally, and the RuntimeException
     * return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Collects arguments in its own map and creates ReaderLookupFragmentArgs instances through
     * build; its names come from decodeShifted rather than decodeChars. Its static counters are
     * separate from the outer class's but are shared by all builders.
     */
    public static final class Builder {
        /**
         * Byte deltas for decodeMethodName; every call passes a count of 0, so they are never
         * read.
         */
        private static final byte[] METHOD_NAME_TABLE = {};
        private static final int METHOD_NAME_SEED;
        private static int shiftStep;
        private static int shiftSeed;
        private static int builderState;
        private static int builderSeed;
        private static int shiftKey;
        /**
         * The builder's own map, filled by the constructors and setReaderType and copied by build.
         */
        private final HashMap arguments = new HashMap<>();

        static {
            // Only the lowest bit is used, as the base argument of decodeMethodName; 95 & 1 is 1.
            METHOD_NAME_SEED = 95;
            shiftStep = 0;
            shiftSeed = 1;
            builderState = 0;
            builderSeed = 1;
            // Passed unchanged as the second argument of the reflective shift helper for every
            // character.
            shiftKey = 1640644280;
        }

        // Builds a string from the source characters: shifts each one, then optionally rotates and reverses the result.
        private static void decodeShifted(int length, int offset, boolean reverse, int rotation, char[] source, Object[] result) {
            // Fills chars by running each source character through an offset and a reflective
            // shift helper, then rotates the result left by rotation and, when reverse is true,
            // reverses it. As in decodeChars, the loop never increments state.index itself and
            // depends on the (Object, Object) helper that receives state.
            try {
                int i = 2 % 2;
                ShiftState state = new ShiftState();
                char[] chars = new char[length];
                state.index = 0;
                Throwable error;
                decode: while (true) {
                    if (state.index >= length) {
                        // Left rotation moves the first rotation characters to the end; "abcdef"
                        // with rotation 2 gives "cdefab". A rotation of 0 or less skips this step,
                        // and one larger than length makes arraycopy throw.
                        if (rotation > 0) {
                            state.rotation = rotation;
                            // The copy is needed because the two arraycopy calls write into chars
                            // while reading it at different offsets, and the second would
                            // otherwise read characters the first has already overwritten.
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            System.arraycopy(copy, 0, chars, length - state.rotation,
                                    state.rotation);
                            System.arraycopy(copy, state.rotation, chars, 0,
                                    length - state.rotation);
                        }
                        // Reversal runs after rotation, so "abcdef" with rotation 2 and reverse
                        // true gives "bafedc".
                        if (reverse) {
                            int step = shiftSeed + 25;
                            shiftStep = step % 128;
                            int parity = step % 2;
                            char[] reversed = new char[length];
                            state.index = 0;
                            while (state.index < length) {
                                int innerStep = shiftSeed + 71;
                                shiftStep = innerStep % 128;
                                if (innerStep % 2 != 0) {
                                    reversed[state.index] = chars[length % state.index];
                                    try {
                                        Object[] params = {state, state};
                                        Object method = ReflectionCache.methodCache.get(-1901586004);
                                        if (method == null) {
                                            int classOffset = ExpandableListView.getPackedPositionType(0L) + 39;
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            Class type = (Class) ReflectionCache.loadClass(classOffset,
                                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                                    + 406, (char) ExpandableListView.getPackedPositionGroup(0L));
                                            byte base = (byte) (METHOD_NAME_SEED & 1);
                                            byte shift = (byte) (base - 1);
                                            Object[] name = new Object[1];
                                            decodeMethodName(base, shift, (byte) shift, name);
                                            method = type.getMethod((String) name[0], Object.class, Object.class);
                                            ReflectionCache.methodCache.put(-1901586004,
                                                    method);
                                        }
                                        ((Method) method).invoke(null, params);
                                    } catch (Throwable caught) {
                                        error = caught;
                                        break decode;
                                    }
                                } else {
                                    // Mirrors the index: position 0 takes the last character and
                                    // position length - 1 the first.
                                    reversed[state.index] = chars[length - state.index - 1];
                                    try {
                                        Object[] params = {state, state};
                                        Object method = ReflectionCache.methodCache.get(-1901586004);
                                        if (method == null) {
                                            int classOffset = AndroidCharacter.getMirror('0') - 9;
                                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                            Class type = (Class) ReflectionCache.loadClass(classOffset,
                                                    408 - (globalActionKeyTimeout < 0L ? -1
                                                    : globalActionKeyTimeout == 0L ? 0 : 1),
                                                    (char) (1
                                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                                            byte base = (byte) (METHOD_NAME_SEED & 1);
                                            byte shift = (byte) (base - 1);
                                            Object[] name = new Object[1];
                                            decodeMethodName(base, shift, (byte) shift, name);
                                            method = type.getMethod((String) name[0], Object.class, Object.class);
                                            ReflectionCache.methodCache.put(-1901586004,
                                                    method);
                                        }
                                        ((Method) method).invoke(null, params);
                                    } catch (Throwable caught) {
                                        error = caught;
                                        break decode;
                                    }
                                }
                            }
                            // The reversed array replaces chars before the string is built.
                            chars = reversed;
                        }
                        result[0] = new String(chars);
                        return;
                    }
                    int step = shiftStep + 73;
                    shiftSeed = step % 128;
                    int parity = step % 2;
                    // The source character is kept in state.current and offset is added to it; the
                    // sum is narrowed to char, so offset 208 plus 65 gives 273.
                    state.current = source[state.index];
                    chars[state.index] = (char) (offset + state.current);
                    int position = state.index;
                    char value = chars[position];
                    // The shifted character comes from a reflective (int, int) helper called with
                    // the offset character and shiftKey, and its Character result replaces the
                    // entry in place.
                    int key = Builder.shiftKey;
                    char shifted;
                    try {
                        Object[] params = new Object[2];
                        params[1] = key;
                        params[0] = (int) value;
                        Object method = ReflectionCache.methodCache.get(-697320721);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(4
                                    - Color.argb(0, 0, 0, 0), 302 - (byte) KeyEvent.getModifierMetaStateMask(),
                                    (char) (ViewConfiguration.getEdgeSlop() >> 16));
                            byte base = (byte) 0;
                            byte shift = (byte) base;
                            Object[] name = new Object[1];
                            decodeMethodName(base, shift, (byte) shift, name);
                            method = type.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-697320721, method);
                        }
                        shifted = (Character) ((Method) method).invoke(null, params);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    // Written back at the position captured before the helper call, so the right
                    // slot is updated even if state.index changes.
                    chars[position] = shifted;
                    try {
                        Object[] params = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1901586004);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(39
                                    - View.MeasureSpec.getMode(0), TextUtils.indexOf("", '0') + 408,
                                    (char) Color.blue(0));
                            byte base = (byte) (METHOD_NAME_SEED & 1);
                            byte shift = (byte) (base - 1);
                            Object[] name = new Object[1];
                            decodeMethodName(base, shift, (byte) shift, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, params);
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                    break;
                }
                // As in decodeChars, the InvocationTargetException from invoke is unwrapped when
                // it has a cause.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable undeclared) {
                // Thrown unchecked through sneakyThrow, so decodeShifted needs no throws clause.
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Starts from a copy of an existing instance's entries; edits made through this builder do
         * not affect original.
         */
        public Builder(ReaderLookupFragmentArgs original) {
            // argumentsOf hands over the live map, and putAll copies its entries into this
            // builder's map.
            arguments.putAll(ReaderLookupFragmentArgs.argumentsOf(original));
        }

        /**
         * Requires a non-null ReaderModel, stored under a name from decodeShifted, so a builder
         * made this way never starts without the value.
         */
        public Builder(ReaderModel model) {
            if (model != null) {
                int length = TextUtils.lastIndexOf("", '0', 0, 0) + 11;
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int offset = 209 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int rotation = Color.red(0) + 6;
                char[] source = {};
                Object[] result = new Object[1];
                decodeShifted(length, offset, false, rotation, source, result);
                // Stored under the same decoded name that setReaderType and getReaderType use.
                arguments.put(((String) result[0]).intern(), model);
                int step = builderState + 59;
                builderSeed = step % 128;
                int parity = step % 2;
                return;
            }
            // A null model throws IllegalArgumentException with a decoded message, and no builder
            // is created.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int length = 73 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int offset = 195 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int rotation = 65 - Color.blue(0);
            char[] source = {};
            Object[] result = new Object[1];
            decodeShifted(length, offset, false, rotation, source, result);
            String s = ((String) result[0]).intern();
            throw new IllegalArgumentException(s);
        }

        /**
         * Each call creates a new instance with its own copy of the map, so a builder can be
         * reused and later changes do not alter instances already built.
         */
        public final ReaderLookupFragmentArgs build() {
            int i = 2 % 2;
            // The private constructor copies the map with putAll, so the built instance and the
            // builder never share a map.
            ReaderLookupFragmentArgs args = new ReaderLookupFragmentArgs(arguments);
            int step = builderSeed + 13;
            builderState = step % 128;
            int parity = step % 2;
            return args;
        }

        /**
         * Replaces the stored value under the decoded name and returns this for chaining; null is
         * rejected with IllegalArgumentException and leaves the map unchanged.
         */
        public final Builder setReaderType(ReaderModel model) {
            int i = 2 % 2;
            int step = builderSeed + 43;
            builderState = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // The null check comes before any change to the map, so a rejected call leaves the
            // previous value in place.
            if (model != null) {
                AbstractMap map = arguments;
                int length = 9 - MotionEvent.axisFromString("");
                int offset = 208 - ExpandableListView.getPackedPositionType(0L);
                int rotation = 5 - TextUtils.indexOf("", '0', 0, 0);
                char[] source = {};
                Object[] result = new Object[1];
                decodeShifted(length, offset, false, rotation, source, result);
                // HashMap.put overwrites any earlier value under the same name, so repeated calls
                // keep only the last model.
                map.put(((String) result[0]).intern(), model);
                int endStep = builderSeed + 67;
                builderState = endStep % 128;
                int parity = endStep % 2;
                return this;
            }
            // Null path: the message is decoded and an IllegalArgumentException is thrown.
            int length = 72 - Gravity.getAbsoluteGravity(0, 0);
            int offset = TextUtils.getTrimmedLength("") + 195;
            int rotation = 65 - View.getDefaultSize(0, 0);
            char[] source = {};
            Object[] result = new Object[1];
            decodeShifted(length, offset, false, rotation, source, result);
            String s = ((String) result[0]).intern();
            throw new IllegalArgumentException(s);
        }

        /**
         * Returns the current value, or null if none is stored; the counter parity chooses how the
         * lookup name is computed.
         */
        public final ReaderModel getReaderType() {
            int i = 2 % 2;
            int step = builderState + 85;
            builderSeed = step % 128;
            AbstractMap map;
            Object name;
            if (step % 2 == 0) {
                map = arguments;
                int length = 47 % Color.argb(1, 0, 1, 0);
                int offset = 13255 % TextUtils.getOffsetBefore("", 1);
                int rotation = 5 >> TextUtils.lastIndexOf("", 'X', 1);
                char[] source = {};
                Object[] result = new Object[1];
                decodeShifted(length, offset, true, rotation, source, result);
                name = result[0];
            } else {
                map = arguments;
                int length = Color.argb(0, 0, 0, 0) + 10;
                int offset = TextUtils.getOffsetBefore("", 0) + 208;
                int rotation = 5 - TextUtils.lastIndexOf("", '0', 0);
                char[] source = {};
                Object[] result = new Object[1];
                decodeShifted(length, offset, false, rotation, source, result);
                name = result[0];
            }
            // HashMap.get returns null for a missing name, and the cast of null succeeds.
            return (ReaderModel) map.get(((String) name).intern());
        }

        // Builds the name of a reflectively resolved method from the method name table.
        private static void decodeMethodName(short base, short start, int count, Object[] result) {
            // Works like decodeName but starts from base + 72, reads from position 4 - start * 3
            // and produces 1 - count * 4 bytes; every call passes count 0, so the result is one
            // character and the table is not read.
            int value = base + 72;
            int position = 4 - start * 3;
            byte[] table = METHOD_NAME_TABLE;
            int scaled = count * 4;
            // count must be 0 or negative: the array length is 1 - count * 4, so count -1 gives 5
            // bytes and a last index of 4.
            byte[] bytes = new byte[1 - scaled];
            int last = 0 - scaled;
            int index;
            // table refers to the static final array, so index simply starts at 0 and value keeps
            // base + 72.
            if (table == null) {
                value += position;
                position++;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                bytes[index] = (byte) value;
                if (index == last) {
                    result[0] = new String(bytes, 0);
                    return;
                }
                byte delta = table[position];
                index++;
                // Deltas accumulate onto value, and each stored byte keeps its low 8 bits.
                value = delta + value;
                position++;
            }
        }

        /**
         * Same technique as the outer rethrow: any throwable is rethrown unchecked and the method
         * never returns normally.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
