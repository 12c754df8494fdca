/*
 * Holds the three screen arguments in one HashMap: a ReaderUpdateVersions, a
 * ReaderConfigurationUpdate and a ReaderModel. The map's keys are strings computed afresh at each
 * use, by decodeString and decodeChars here and by decodeKey inside Builder. fromBundle and
 * fromSavedStateHandle check the keys in a fixed order (versions, then update, then model) and
 * throw IllegalArgumentException at the first key that is absent or maps to null. toBundle and
 * toSavedStateHandle write back only the keys the map holds, choosing Parcelable or Serializable
 * storage for each type. Builder collects the same three values, and build copies its map into a
 * new instance. Static counters, each kept in 0 to 127 by reducing modulo 128, are read and
 * advanced by most methods, and the parity of each sum picks between branches, so calls also
 * change this class-wide state.
 */
package com.ixvaza.featureReaderConfig.ui.update.configure;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.model.ixvaza.model.reader.ReaderConfigurationUpdate;
import com.model.ixvaza.model.reader.ReaderModel;
import com.model.ixvaza.model.reader.ReaderUpdateVersions;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;

import support.BlockCipherState;
import support.CharDecodeState;
import androidx.navigation.NavArgs;
import support.ReflectionCache;
import androidx.lifecycle.SavedStateHandle;
import o.StringDecodeState;

public class ReaderConfigureFragmentArgs implements NavArgs {
    /**
     * Byte table that decodeName walks to build reflective method names. After the first byte,
     * each further byte consumes one entry, starting just past a position derived from
     * decodeName's offset argument.
     */
    private static final byte[] encodedTable = {};
    /**
     * Only its low four bits are used, as nameSeed & 0xf, to form the first argument of decodeName
     * when decodeString resolves its key-word method; with 130 that mask gives 2.
     */
    private static final int nameSeed;
    /**
     * counterA and counterB are stepped by decodeString and decodeChars. Every assignment to them
     * is a non-negative sum reduced modulo 128, so both stay in 0 to 127.
     */
    private static int counterA;
    private static int counterB;
    /**
     * nextState and stateCounter are stepped by the factory methods, getters, writers, equals,
     * hashCode and toString. Each is set from the other plus a constant, modulo 128, and the
     * parity of that sum chooses between two branches in several methods.
     */
    private static int nextState;
    private static int stateCounter;
    /**
     * Source of the key words for decodeString. Each entry goes through a reflectively found
     * static int-to-int method before use, and the cipher rounds read indices 0 through 17 of the
     * result, so it must provide at least 18 words.
     */
    private static int[] encodedInts;
    /**
     * Alphabet for decodeChars. Each char is mapped through a reflectively found int-to-char
     * method into a fresh array, and output chars are looked up in that mapped copy, never in this
     * array directly.
     */
    private static char[] encodedChars;
    /**
     * Selects the char[] argument of decodeChars as input. It is consulted only when useByteInput
     * is false, because the byte path returns before reaching it.
     */
    private static boolean useCharInput;
    /**
     * decodeChars passes this through a reflectively found int-to-int method once per call. The
     * result is the amount taken off each looked-up alphabet char.
     */
    private static int seedValue;
    /**
     * When true, decodeChars reads its byte[] argument and returns before the char and int paths
     * are reached.
     */
    private static boolean useByteInput;
    /**
     * Holds at most three entries, one per argument, keyed by the computed strings. Each read or
     * write site recomputes its key, so sites that share an argument must keep producing the same
     * string. If they drift apart, lookups return null and containsKey fails, instead of raising
     * an error.
     */
    private final HashMap arguments = new HashMap<>();

    static {
        // Assigned once at class load, before any static method can run, so every decode call sees
        // these starting counters, arrays and flags.
        nameSeed = 130;
        counterA = 0;
        counterB = 1;
        nextState = 0;
        stateCounter = 1;
        encodedInts = new int[]{};
        encodedChars = new char[]{};
        useCharInput = true;
        seedValue = -5208746;
        useByteInput = true;
    }

    /**
     * Called only from fromBundle and fromSavedStateHandle. Each fills the empty map entry by
     * entry and returns the instance only after all three values are stored.
     */
    private ReaderConfigureFragmentArgs() {
    }

    /**
     * Called by Builder.build. putAll copies the mappings into this instance's own map, so later
     * Builder setters do not alter an instance already built, though the argument objects
     * themselves are shared by reference.
     */
    private ReaderConfigureFragmentArgs(HashMap map) {
        this.arguments.putAll(map);
    }

    /**
     * Reads the three arguments from bundle in a fixed order: versions, update, model. Each step
     * needs the key to be present and its value to be non-null, and the first failure throws
     * IllegalArgumentException, so a partly filled instance never escapes. A type that implements
     * neither Parcelable nor Serializable throws UnsupportedOperationException instead.
     */
    public static ReaderConfigureFragmentArgs fromBundle(Bundle bundle) {
        int opaqueZero = 2 % 2;
        ReaderConfigureFragmentArgs __result = new ReaderConfigureFragmentArgs();
        // Bundle contents are unmarshalled lazily, and app classes such as ReaderModel can only be
        // rebuilt with the app's class loader. Setting it before the first containsKey or get
        // avoids a ClassNotFoundException or BadParcelableException during that lookup.
        bundle.setClassLoader(ReaderConfigureFragmentArgs.class.getClassLoader());
        // A thread id below 2^22 shifts to 0, giving length 13. The other sites for the versions
        // key also arrive at 13, and the lengths must match for the strings to be equal.
        int versionsKeyLength = 13 - (android.os.Process.myTid() >> 22);
        int[] versionsKeyData = {};
        Object[] versionsKey = new Object[1];
        decodeString(versionsKeyLength, versionsKeyData, versionsKey);
        // Presence is checked before the value is read so that an absent key and a key stored with
        // null give different errors. An absent key falls through to the last throw of this
        // method; a stored null reaches the throw just after this block.
        if (bundle.containsKey(((String) versionsKey[0]).intern())) {
            // The throw below happens only when ReaderUpdateVersions implements neither Parcelable
            // nor Serializable. That is fixed by the class definition, so for a given build the
            // outcome of this check is the same on every call.
            if (!Parcelable.class.isAssignableFrom(ReaderUpdateVersions.class)) {
                int checkState = stateCounter + 1;
                nextState = checkState % 128;
                int checkParity = checkState % 2;
                if (!Serializable.class.isAssignableFrom(ReaderUpdateVersions.class)) {
                    // The message is the fully qualified class name followed by a computed suffix
                    // of length 62. The other type checks in this class also arrive at 62, so they
                    // share one suffix.
                    StringBuilder builder = new StringBuilder().append(ReaderUpdateVersions.class.getName());
                    int suffixLength = 62 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    int[] suffixData = {};
                    Object[] suffix = new Object[1];
                    decodeString(suffixLength, suffixData, suffix);
                    String message = builder.append(((String) suffix[0]).intern()).toString();
                    throw new UnsupportedOperationException(message);
                }
            }
            // The nested conditional is the sign of the elapsed CPU time (-1, 0 or 1). Once the
            // process has used any CPU time it is 1, and the length is 13, the same versions key
            // tested above.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int readKeyLength = 14 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            int[] readKeyData = {};
            Object[] readKey = new Object[1];
            decodeString(readKeyLength, readKeyData, readKey);
            // bundle.get returns Object. The cast succeeds for null and for a
            // ReaderUpdateVersions, but any other type stored under this key raises
            // ClassCastException here instead of IllegalArgumentException.
            ReaderUpdateVersions readerUpdateVersions = (ReaderUpdateVersions) bundle.get(((String) readKey[0]).intern());
            if (readerUpdateVersions != null) {
                AbstractMap resultArguments = __result.arguments;
                // A key repeat delay below 65536 ms shifts to 0, leaving 13, so the value is
                // stored under the same string that was just read.
                int putKeyLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 13;
                int[] putKeyData = {};
                Object[] putKey = new Object[1];
                decodeString(putKeyLength, putKeyData, putKey);
                resultArguments.put(((String) putKey[0]).intern(), readerUpdateVersions);
                // Update key, length 17. A pressed-state duration below 65536 ms shifts to 0.
                int updateKeyLength = 17 - (ViewConfiguration.getPressedStateDuration() >> 16);
                int[] updateKeyData = {};
                Object[] updateKey = new Object[1];
                decodeString(updateKeyLength, updateKeyData, updateKey);
                if (bundle.containsKey(((String) updateKey[0]).intern())) {
                    int updateState = stateCounter + 119;
                    nextState = updateState % 128;
                    if (updateState % 2 != 0) {
                        Parcelable.class.isAssignableFrom(ReaderConfigurationUpdate.class);
                        throw null;
                    }
                    // Same rule as the versions check: the message is thrown only if
                    // ReaderConfigurationUpdate implements neither interface.
                    if (!Parcelable.class.isAssignableFrom(ReaderConfigurationUpdate.class)
                            && !Serializable.class.isAssignableFrom(ReaderConfigurationUpdate.class)) {
                        StringBuilder builder = new StringBuilder().append(ReaderConfigurationUpdate.class.getName());
                        // getPackedPositionType(0L) returns 0, the group type, because 0 is
                        // neither the null packed value nor carries the child bit; the suffix
                        // length is therefore 62.
                        int suffixLength = 62 - ExpandableListView.getPackedPositionType(0L);
                        int[] suffixData = {};
                        Object[] suffix = new Object[1];
                        decodeString(suffixLength, suffixData, suffix);
                        String message = builder.append(((String) suffix[0]).intern()).toString();
                        throw new UnsupportedOperationException(message);
                    }
                    // complexToFloat(0) decodes a zero complex value to 0.0F, so the sign term is
                    // 0 and the length is 17, matching the update key tested above.
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int readUpdateKeyLength = 17 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int[] readUpdateKeyData = {};
                    Object[] readUpdateKey = new Object[1];
                    decodeString(readUpdateKeyLength, readUpdateKeyData, readUpdateKey);
                    // As with the versions value, a value of the wrong type raises
                    // ClassCastException rather than the argument error.
                    ReaderConfigurationUpdate readerConfigurationUpdate = (ReaderConfigurationUpdate) bundle.get(((String) readUpdateKey[0]).intern());
                    if (readerConfigurationUpdate != null) {
                        int storeState = nextState + 35;
                        stateCounter = storeState % 128;
                        int storeParity = storeState % 2;
                        AbstractMap updateArguments = __result.arguments;
                        // MeasureSpec.getMode(0) is UNSPECIFIED, which is 0, so the update value
                        // is stored under length 17 like the other update-key sites.
                        int putUpdateKeyLength = 17 - View.MeasureSpec.getMode(0);
                        int[] putUpdateKeyData = {};
                        Object[] putUpdateKey = new Object[1];
                        decodeString(putUpdateKeyLength, putUpdateKeyData, putUpdateKey);
                        updateArguments.put(((String) putUpdateKey[0]).intern(), readerConfigurationUpdate);
                        // The model key comes from decodeChars instead of decodeString.
                        // lastIndexOf on an empty string returns -1, so the offset is 127, and the
                        // other model-key sites also arrive at 127.
                        byte[] modelKeyData = {};
                        int modelKeyOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 128;
                        Object[] modelKey = new Object[1];
                        decodeChars(modelKeyData, modelKeyOffset, null, null, modelKey);
                        if (bundle.containsKey(((String) modelKey[0]).intern())) {
                            // Type check for ReaderModel, with the same suffix length as the other
                            // checks.
                            if (!Parcelable.class.isAssignableFrom(ReaderModel.class)
                                    && !Serializable.class.isAssignableFrom(ReaderModel.class)) {
                                StringBuilder builder = new StringBuilder().append(ReaderModel.class.getName());
                                int suffixLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 62;
                                int[] suffixData = {};
                                Object[] suffix = new Object[1];
                                decodeString(suffixLength, suffixData, suffix);
                                String message = builder.append(((String) suffix[0]).intern()).toString();
                                throw new UnsupportedOperationException(message);
                            }
                            byte[] readModelKeyData = {};
                            // getMode(0) is 0, so the offset is 127, the same key as the presence
                            // test just made.
                            int readModelKeyOffset = View.MeasureSpec.getMode(0) + 127;
                            Object[] readModelKey = new Object[1];
                            decodeChars(readModelKeyData, readModelKeyOffset, null, null, readModelKey);
                            // A null here means the key was stored with null, and control falls to
                            // the 72-length error below.
                            ReaderModel readerModel = (ReaderModel) bundle.get(((String) readModelKey[0]).intern());
                            if (readerModel != null) {
                                // Both branches end by storing readerModel under a key from
                                // decodeChars. The return that follows is the only successful exit
                                // of fromBundle, reached only after all three entries are in the
                                // map.
                                int modelState = stateCounter + 43;
                                nextState = modelState % 128;
                                AbstractMap modelArguments;
                                Object putModelKeyValue;
                                if (modelState % 2 != 0) {
                                    modelArguments = __result.arguments;
                                    byte[] putModelKeyData = {};
                                    int putModelKeyOffset = 74 / Color.green(1);
                                    Object[] putModelKey = new Object[1];
                                    decodeChars(putModelKeyData, putModelKeyOffset, null, null, putModelKey);
                                    putModelKeyValue = putModelKey[0];
                                } else {
                                    modelArguments = __result.arguments;
                                    byte[] putModelKeyData = {};
                                    // Color.green(0) extracts the green byte of 0, which is 0, so
                                    // the offset is 127.
                                    int putModelKeyOffset = Color.green(0) + 127;
                                    Object[] putModelKey = new Object[1];
                                    decodeChars(putModelKeyData, putModelKeyOffset, null, null, putModelKey);
                                    putModelKeyValue = putModelKey[0];
                                }
                                modelArguments.put(((String) putModelKeyValue).intern(), readerModel);
                                return __result;
                            }
                            // Reached when the model key is present but maps to null. A long-press
                            // timeout below 65536 ms shifts to 0, giving message length 72;
                            // fromSavedStateHandle throws for the same case with the same length.
                            int errorLength = 72 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            int[] errorData = {};
                            Object[] error = new Object[1];
                            decodeString(errorLength, errorData, error);
                            String message = ((String) error[0]).intern();
                            throw new IllegalArgumentException(message);
                        }
                        // Reached when the bundle lacks the model key. Color.alpha(0) is 0, giving
                        // length 83, the same length fromSavedStateHandle uses for this case.
                        int errorLength = 83 - Color.alpha(0);
                        int[] errorData = {};
                        Object[] error = new Object[1];
                        decodeString(errorLength, errorData, error);
                        String message = ((String) error[0]).intern();
                        throw new IllegalArgumentException(message);
                    }
                    // Reached when the update key maps to null. A maximum fling velocity below
                    // 65536 shifts to 0, so the message comes from decodeChars with offset 127.
                    byte[] errorData = {};
                    int errorOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
                    Object[] error = new Object[1];
                    decodeChars(errorData, errorOffset, null, null, error);
                    String message = ((String) error[0]).intern();
                    throw new IllegalArgumentException(message);
                }
                // Reached when the update key is absent. The offset is 128 minus the sign of the
                // global action key timeout, which is 127 whenever that timeout is positive.
                byte[] errorData = {};
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int errorOffset = 128 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                Object[] error = new Object[1];
                decodeChars(errorData, errorOffset, null, null, error);
                String message = ((String) error[0]).intern();
                throw new IllegalArgumentException(message);
            }
            // Reached when the versions key maps to null. View.resolveSize(0, 0) returns the size
            // 0 for an unspecified spec, giving length 75.
            int errorLength = View.resolveSize(0, 0) + 75;
            int[] errorData = {};
            Object[] error = new Object[1];
            decodeString(errorLength, errorData, error);
            String message = ((String) error[0]).intern();
            throw new IllegalArgumentException(message);
        }
        // Reached when the bundle lacks the versions key, the very first check. A scroll bar fade
        // duration below 65536 ms shifts to 0, giving length 86.
        int errorLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 86;
        int[] errorData = {};
        Object[] error = new Object[1];
        decodeString(errorLength, errorData, error);
        String message = ((String) error[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Mirrors fromBundle over a SavedStateHandle. It checks the same three keys in the same order
     * and throws the same IllegalArgumentException cases with matching message lengths. It has no
     * class loader step and does not check for Parcelable or Serializable before reading.
     */
    public static ReaderConfigureFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        int opaqueZero = 2 % 2;
        ReaderConfigureFragmentArgs __result = new ReaderConfigureFragmentArgs();
        // A window touch slop below 256 shifts to 0, so the versions key length is 13.
        int versionsKeyLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 13;
        int[] versionsKeyData = {};
        Object[] versionsKeyOut = new Object[1];
        decodeString(versionsKeyLength, versionsKeyData, versionsKeyOut);
        String versionsKey = ((String) versionsKeyOut[0]).intern();
        // Kotlin's checkNotNullParameter throws NullPointerException if the computed key is null,
        // before it reaches contains.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(versionsKey, "");
        // contains is tested first because SavedStateHandle.get returns null both for an absent
        // key and for a stored null, and the two cases lead to different errors.
        if (savedStateHandle.contains(versionsKey)) {
            // indexOf on an empty string returns -1, so 14 - 1 gives 13.
            int readKeyLength = TextUtils.indexOf("", '0', 0, 0) + 14;
            int[] readKeyData = {};
            Object[] readKey = new Object[1];
            decodeString(readKeyLength, readKeyData, readKey);
            ReaderUpdateVersions readerUpdateVersions = (ReaderUpdateVersions) savedStateHandle.get(((String) readKey[0])
                    .intern());
            if (readerUpdateVersions != null) {
                AbstractMap resultArguments = __result.arguments;
                // 12 - (-1) is 13, the same versions key again.
                int putKeyLength = 12 - TextUtils.lastIndexOf("", '0');
                int[] putKeyData = {};
                Object[] putKey = new Object[1];
                decodeString(putKeyLength, putKeyData, putKey);
                resultArguments.put(((String) putKey[0]).intern(), readerUpdateVersions);
                // A touch slop below 256 shifts to 0, giving the update key length 17.
                int updateKeyLength = (ViewConfiguration.getTouchSlop() >> 8) + 17;
                int[] updateKeyData = {};
                Object[] updateKeyOut = new Object[1];
                decodeString(updateKeyLength, updateKeyData, updateKeyOut);
                String updateKey = ((String) updateKeyOut[0]).intern();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(updateKey, "");
                if (savedStateHandle.contains(updateKey)) {
                    // AndroidCharacter.getMirror returns '0' unchanged because a digit has no
                    // mirror form, so the length is 65 - 48 = 17.
                    int readUpdateKeyLength = 65 - AndroidCharacter.getMirror('0');
                    int[] readUpdateKeyData = {};
                    Object[] readUpdateKey = new Object[1];
                    decodeString(readUpdateKeyLength, readUpdateKeyData, readUpdateKey);
                    ReaderConfigurationUpdate readerConfigurationUpdate = (ReaderConfigurationUpdate) savedStateHandle.get(((String) readUpdateKey[0])
                            .intern());
                    if (readerConfigurationUpdate != null) {
                        AbstractMap updateArguments = __result.arguments;
                        // Color.green(0) is 0, giving 17.
                        int putUpdateKeyLength = Color.green(0) + 17;
                        int[] putUpdateKeyData = {};
                        Object[] putUpdateKey = new Object[1];
                        decodeString(putUpdateKeyLength, putUpdateKeyData, putUpdateKey);
                        updateArguments.put(((String) putUpdateKey[0]).intern(), readerConfigurationUpdate);
                        byte[] modelKeyData = {};
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // 126 plus the sign of elapsedRealtime is 127 once the clock is positive,
                        // the model-key offset.
                        int modelKeyOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126;
                        Object[] modelKeyOut = new Object[1];
                        decodeChars(modelKeyData, modelKeyOffset, null, null, modelKeyOut);
                        String modelKey = ((String) modelKeyOut[0]).intern();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelKey, "");
                        if (savedStateHandle.contains(modelKey)) {
                            int modelState = stateCounter + 113;
                            nextState = modelState % 128;
                            int modelParity = modelState % 2;
                            byte[] readModelKeyData = {};
                            // resolveSize(0, 0) is 0, giving 127, so the read uses the key just
                            // tested.
                            int readModelKeyOffset = 127 - View.resolveSize(0, 0);
                            Object[] readModelKey = new Object[1];
                            decodeChars(readModelKeyData, readModelKeyOffset, null, null, readModelKey);
                            ReaderModel readerModel = (ReaderModel) savedStateHandle.get(((String) readModelKey[0])
                                    .intern());
                            if (readerModel != null) {
                                AbstractMap modelArguments = __result.arguments;
                                byte[] putModelKeyData = {};
                                // resolveSizeAndState(0, 0, 0) is 0 with no state bits, giving
                                // 127.
                                int putModelKeyOffset = View.resolveSizeAndState(0, 0, 0) + 127;
                                Object[] putModelKey = new Object[1];
                                decodeChars(putModelKeyData, putModelKeyOffset, null, null, putModelKey);
                                modelArguments.put(((String) putModelKey[0]).intern(), readerModel);
                                int returnState = stateCounter + 85;
                                nextState = returnState % 128;
                                int returnParity = returnState % 2;
                                // The only successful return, reached after all three entries are
                                // stored.
                                return __result;
                            }
                            // Model present but null: length 72 when the window touch slop is
                            // below 256, as in fromBundle.
                            int errorLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 72;
                            int[] errorData = {};
                            Object[] error = new Object[1];
                            decodeString(errorLength, errorData, error);
                            String message = ((String) error[0]).intern();
                            throw new IllegalArgumentException(message);
                        }
                        // getPackedPositionForGroup(0) packs group 0 with no type bit, which is
                        // 0L. The sign is therefore 0 and the length 83, the missing-model
                        // message.
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int errorLength = 83 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        int[] errorData = {};
                        Object[] error = new Object[1];
                        decodeString(errorLength, errorData, error);
                        String message = ((String) error[0]).intern();
                        throw new IllegalArgumentException(message);
                    }
                    byte[] errorData = {};
                    // The cast keeps only the low byte of the modifier mask. When that byte is
                    // 0xFF the cast yields -1 and the offset is 126 + 1 = 127.
                    int errorOffset = 126 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] error = new Object[1];
                    decodeChars(errorData, errorOffset, null, null, error);
                    String message = ((String) error[0]).intern();
                    throw new IllegalArgumentException(message);
                }
                byte[] errorData = {};
                // getCapsMode with no requested modes returns 0, so the offset is 127.
                int errorOffset = TextUtils.getCapsMode("", 0, 0) + 127;
                Object[] error = new Object[1];
                decodeChars(errorData, errorOffset, null, null, error);
                String message = ((String) error[0]).intern();
                throw new IllegalArgumentException(message);
            }
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216. So -16777141 -
            // (-16777216) = 75, the same null-versions length as fromBundle.
            int errorLength = -16777141 - Color.rgb(0, 0, 0);
            int[] errorData = {};
            Object[] error = new Object[1];
            decodeString(errorLength, errorData, error);
            String message = ((String) error[0]).intern();
            throw new IllegalArgumentException(message);
        }
        // getMode(0) is 0, giving 86 for a missing versions key, as in fromBundle.
        int errorLength = 86 - View.MeasureSpec.getMode(0);
        int[] errorData = {};
        Object[] error = new Object[1];
        decodeString(errorLength, errorData, error);
        String message = ((String) error[0]).intern();
        throw new IllegalArgumentException(message);
    }

    // Decrypts the given int blocks with the obfuscated key schedule into a string of the given length.
    private static void decodeString(int outputLength, int[] data, Object[] out) {
        // Writes the first outputLength chars of a buffer twice as long as data into out[0].
        // outputLength therefore may not exceed 2 * data.length, or the String constructor throws
        // StringIndexOutOfBoundsException. Each pair of ints in data is one 64-bit block. A
        // working key is built from encodedInts first, then each block runs through 16
        // Feistel-style rounds and yields four 16-bit chars.
        try {
            int opaqueZero = 2 % 2;
            // block holds the four 16-bit pieces of one 64-bit block. result gets two chars per
            // data int, which is four per block.
            BlockCipherState cipher = new BlockCipherState();
            char[] block = new char[4];
            char[] result = new char[data.length * 2];
            int[] key = ReaderConfigureFragmentArgs.encodedInts;
            Throwable failure;
            decode: {
                // First key pass: each word of encodedInts is replaced by the result of a static
                // int method found by reflection. The Method is resolved once and kept in
                // ReflectionCache.methodCache under a fixed id, so later words and later calls
                // skip the class load and getMethod.
                if (key != null) {
                    int state = counterA + 85;
                    int nextCounter = counterB = state % 128;
                    int parity = state % 2;
                    int length = key.length;
                    int[] decodedKey = new int[length];
                    int loopState = nextCounter + 13;
                    counterA = loopState % 128;
                    if (loopState % 2 != 0) {
                        int quotient = 5 / 3;
                    }
                    for (int index = 0; index < length; index++) {
                        int word = key[index];
                        int intValue;
                        try {
                            Object[] callArgs = {word};
                            Object method = ReflectionCache.methodCache.get(-1936319349);
                            if (method == null) {
                                int classId = TextUtils.lastIndexOf("", '0', 0, 0) + 5;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class decoderClass = (Class) ReflectionCache.loadClass(classId,
                                        1613 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) (65419 - View.combineMeasuredStates(0, 0)));
                                byte first = (byte) (nameSeed & 0xf);
                                byte second = (byte) (first - 3);
                                Object[] methodName = new Object[1];
                                decodeName(first, second, (byte) (second + 1), methodName);
                                method = decoderClass.getMethod((String) methodName[0], int.class);
                                ReflectionCache.methodCache.put(-1936319349, method);
                            }
                            // The reflective result is unboxed from Integer. A method that
                            // returned null would raise NullPointerException here and be caught
                            // below.
                            intValue = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        decodedKey[index] = intValue;
                    }
                    key = decodedKey;
                }
                // workKey takes its length from the first-pass key. It is filled from the second
                // pass below; both passes start from encodedInts, so their lengths agree and the
                // arraycopy stays in bounds.
                int keyLength = key.length;
                int[] workKey = new int[keyLength];
                // Second key pass: the same per-word transform, applied to a fresh read of
                // encodedInts. Here a failure is unwrapped and rethrown at once instead of going
                // through the labelled break.
                int[] sourceKey = ReaderConfigureFragmentArgs.encodedInts;
                if (sourceKey != null) {
                    int counter = counterB;
                    int copyState = counter + 113;
                    counterA = copyState % 128;
                    int sourceLength;
                    int[] copy;
                    if (copyState % 2 != 0) {
                        sourceLength = sourceKey.length;
                        copy = new int[sourceLength];
                    } else {
                        sourceLength = sourceKey.length;
                        copy = new int[sourceLength];
                    }
                    counter += 77;
                    counterA = counter % 128;
                    int copyParity = counter % 2;
                    for (int index = 0; index < sourceLength; index++) {
                        int word = sourceKey[index];
                        int intValue;
                        try {
                            Object[] callArgs = {word};
                            Object method = ReflectionCache.methodCache.get(-1936319349);
                            if (method == null) {
                                // On a cache miss the Method is resolved exactly as in the first
                                // pass and stored under the same id, so either pass may be the one
                                // that fills the cache.
                                int classId = 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class decoderClass = (Class) ReflectionCache.loadClass(classId,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1612,
                                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 65418));
                                byte first = (byte) (nameSeed & 0xf);
                                byte second = (byte) (first - 3);
                                Object[] methodName = new Object[1];
                                decodeName(first, second, (byte) (second + 1), methodName);
                                method = decoderClass.getMethod((String) methodName[0], int.class);
                                ReflectionCache.methodCache.put(-1936319349, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        copy[index] = intValue;
                    }
                    sourceKey = copy;
                }
                // Only workKey is used from here on; the first-pass key fixed its length.
                System.arraycopy(sourceKey, 0, workKey, 0, keyLength);
                // cipher.index counts data ints, not blocks. Each block consumes data[index] and
                // data[index + 1], so data must hold an even number of ints, or the second read
                // goes past the end.
                cipher.index = 0;
                int state = counterA + 59;
                counterB = state % 128;
                int parity = state % 2;
                // The loop body never increments cipher.index itself. It changes only through the
                // reflective call near the end of the body, which receives cipher as both
                // arguments, and the loop ends once the index reaches data.length.
                blocks: while (true) {
                    if (cipher.index < data.length) {
                        int blockState = counterB + 39;
                        counterA = blockState % 128;
                        int blockParity = blockState % 2;
                        // Each 32-bit int is split into high and low 16-bit chars, which are then
                        // reassembled. left therefore equals data[index] and right equals
                        // data[index + 1]; for example 0x00010002 splits into 0x0001 and 0x0002
                        // and rebuilds to 0x00010002.
                        block[0] = (char) (data[cipher.index] >> 16);
                        block[1] = (char) data[cipher.index];
                        block[2] = (char) (data[cipher.index + 1] >> 16);
                        block[3] = (char) data[cipher.index + 1];
                        cipher.left = (block[0] << 16) + block[1];
                        cipher.right = (block[2] << 16) + block[3];
                        // BlockCipherState.reverseKey is applied to workKey here and again after
                        // this block's output is taken, bracketing the sixteen rounds and the
                        // final key-word mixing of each block.
                        BlockCipherState.reverseKey(workKey);
                        // Each round XORs left with workKey[round] and passes it through
                        // BlockCipherState.roundFunction. A reflective four-argument method then
                        // returns the new right half, and the old right half becomes the new left.
                        // The rounds use workKey[0] through workKey[15]; the step after them uses
                        // [16] and [17].
                        for (int round = 0; round < 16; round++) {
                            int roundState = counterA + 49;
                            counterB = roundState % 128;
                            int roundParity = roundState % 2;
                            cipher.left ^= workKey[round];
                            int mixed = BlockCipherState.roundFunction(cipher.left);
                            int intValue;
                            try {
                                // The argument order must match the getMethod signature used on a
                                // cache miss: cipher, the mixed int, cipher, cipher.
                                Object[] callArgs = new Object[4];
                                callArgs[3] = cipher;
                                callArgs[2] = cipher;
                                callArgs[1] = mixed;
                                callArgs[0] = cipher;
                                Object method = ReflectionCache.methodCache.get(1613117724);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class decoderClass = (Class) ReflectionCache.loadClass((elapsedCpuTime
                                            < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3,
                                            1612 - (KeyEvent.getMaxKeyCode() >> 16),
                                            (char) (View.resolveSizeAndState(0, 0, 0) + 65419));
                                    // This method name uses different decodeName inputs from the
                                    // key-word method, and it is cached under its own id.
                                    byte first = (byte) 3;
                                    byte second = (byte) (first - 4);
                                    Object[] methodName = new Object[1];
                                    decodeName(first, second, (byte) (second + 1), methodName);
                                    method = decoderClass.getMethod((String) methodName[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1613117724, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable error) {
                                failure = error;
                                break blocks;
                            }
                            cipher.left = cipher.right;
                            cipher.right = intValue;
                        }
                        // The halves are swapped back, undoing the swap done at the end of the
                        // last round. Then right is XORed with workKey[16] and left with
                        // workKey[17].
                        int swap = cipher.left;
                        cipher.left = cipher.right;
                        cipher.right = swap;
                        cipher.right ^= workKey[16];
                        cipher.left ^= workKey[17];
                        int leftValue = cipher.left;
                        int rightValue = cipher.right;
                        // Unsigned shifts split each half into two 16-bit chars for output, left
                        // first, then right.
                        block[0] = (char) (cipher.left >>> 16);
                        block[1] = (char) cipher.left;
                        block[2] = (char) (cipher.right >>> 16);
                        block[3] = (char) cipher.right;
                        BlockCipherState.reverseKey(workKey);
                        // Output goes at index * 2 onward. The block that starts at data index 2
                        // fills result[4] through result[7], which is why result is twice as long
                        // as data.
                        result[cipher.index * 2] = block[0];
                        result[cipher.index * 2 + 1] = block[1];
                        result[cipher.index * 2 + 2] = block[2];
                        result[cipher.index * 2 + 3] = block[3];
                        try {
                            Object[] callArgs = {cipher, cipher};
                            // This two-argument reflective call is the only thing that moves
                            // cipher.index to the next block. continue then re-tests the loop
                            // bound.
                            Object method = ReflectionCache.methodCache.get(-1698675553);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class decoderClass = (Class) ReflectionCache.loadClass(31
                                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        905 - KeyEvent.getDeadChar(0, 0), (char) Color.red(0));
                                byte first = (byte) 0;
                                byte second = (byte) (first - 1);
                                Object[] methodName = new Object[1];
                                decodeName(first, second, (byte) (second + 1), methodName);
                                method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    // Only the first outputLength chars are kept. For example, two data ints
                    // decode to four chars, and an outputLength of 1 keeps the first of them, as
                    // toString's closing suffix does.
                    out[0] = new String(result, 0, outputLength);
                    return;
                }
            }
            // Exceptions from reflective calls arrive wrapped, so the cause is preferred when
            // present. A failure with no cause is rethrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave this method without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the value stored under the versions key, or null when the map has no such entry.
     * Unlike the factory methods, the getters do not check for absence.
     */
    public ReaderUpdateVersions getLatestVersion() {
        int opaqueZero = 2 % 2;
        int state = nextState + 37;
        stateCounter = state % 128;
        Object value;
        if (state % 2 == 0) {
            AbstractMap arguments = this.arguments;
            int keyLength = 0 % (android.os.Process.getThreadPriority(0) * 112 / 2);
            int[] keyData = {};
            Object[] key = new Object[1];
            decodeString(keyLength, keyData, key);
            value = arguments.get(((String) key[0]).intern());
        } else {
            AbstractMap arguments = this.arguments;
            // getThreadPriority(0) returns the calling thread's nice value, from -20 to 19. Adding
            // 20 gives 0 to 39, which shifted right by 6 is 0, leaving the key length 13.
            int keyLength = 13 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int[] keyData = {};
            Object[] key = new Object[1];
            decodeString(keyLength, keyData, key);
            value = arguments.get(((String) key[0]).intern());
        }
        return (ReaderUpdateVersions) value;
    }

    /**
     * Returns the update value, or null if the key is missing. It advances the shared counters
     * before and after the lookup.
     */
    public ReaderConfigurationUpdate getCurrentReaderData() {
        int opaqueZero = 2 % 2;
        int state = nextState + 49;
        stateCounter = state % 128;
        int parity = state % 2;
        AbstractMap arguments = this.arguments;
        // getPackedPositionType(0L) is 0, so the key length is 17, the update key.
        int keyLength = 17 - ExpandableListView.getPackedPositionType(0L);
        int[] keyData = {};
        Object[] key = new Object[1];
        decodeString(keyLength, keyData, key);
        // The cast succeeds for null, so an absent entry yields null rather than an exception.
        ReaderConfigurationUpdate readerConfigurationUpdate = (ReaderConfigurationUpdate) arguments.get(((String) key[0]).intern());
        int returnState = nextState + 115;
        stateCounter = returnState % 128;
        if (returnState % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return readerConfigurationUpdate;
    }

    // Decodes a string by looking up the input indices in the obfuscated character table.
    private static void decodeChars(byte[] bytes, int offset, char[] chars, int[] ints, Object[] out) {
        // Builds out[0] from an input array read from its end toward its start. Output char i
        // comes from input element length - 1 - i; that value, adjusted by offset, indexes the
        // prepared alphabet, and the seed-derived amount is taken off the result. An input plus
        // offset that falls outside the alphabet raises ArrayIndexOutOfBoundsException.
        try {
            int opaqueZero = 2 % 2;
            CharDecodeState state = new CharDecodeState();
            char[] alphabet = encodedChars;
            Throwable failure;
            decode: {
                // Alphabet preparation mirrors the key pass of decodeString. Each char is widened
                // to int, sent through a cached reflective method, and the Character result is
                // stored in a fresh array.
                if (alphabet != null) {
                    int length = alphabet.length;
                    char[] decodedAlphabet = new char[length];
                    for (int index = 0; index < length; index++) {
                        char symbol = alphabet[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) symbol};
                            Object method = ReflectionCache.methodCache.get(398342046);
                            if (method == null) {
                                int classId = Color.argb(0, 0, 0, 0) + 10;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(classId,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 74,
                                        (char) (31281 - TextUtils.indexOf("", '0', 0)))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(398342046, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        decodedAlphabet[index] = charValue;
                    }
                    alphabet = decodedAlphabet;
                }
                // The seed is transformed once per call, before any output char, and the same
                // result is used for every position.
                int seed = ReaderConfigureFragmentArgs.seedValue;
                int intValue;
                try {
                    Object[] callArgs = {seed};
                    Object method = ReflectionCache.methodCache.get(-648424628);
                    if (method == null) {
                        int classId = 3 - ImageFormat.getBitsPerPixel(0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class decoderClass = (Class) ReflectionCache.loadClass(classId,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1434,
                                (char) TextUtils.getOffsetBefore("", 0));
                        byte second = (byte) -1;
                        Object[] methodName = new Object[1];
                        decodeName((byte) 16, second, (byte) (second + 1), methodName);
                        method = decoderClass.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methodCache.put(-648424628, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }
                // Byte path. For example, with bytes {3, 5} and offset 127, output[0] uses
                // alphabet[5 + 127] and output[1] uses alphabet[3 + 127], each minus the
                // transformed seed.
                if (!!useByteInput) {
                    state.length = bytes.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    // As in decodeString, state.index is not incremented in the loop body. It
                    // advances only through the reflective call that receives state twice.
                    while (state.index < state.length) {
                        int loopState = counterB + 123;
                        counterA = loopState % 128;
                        int loopParity = loopState % 2;
                        decoded[state.index] = (char) (alphabet[bytes[state.length - 1
                                - state.index] + offset] - intValue);
                        try {
                            Object[] callArgs = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1829869348);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionCache.loadClass(4 - Color.blue(0),
                                        Color.alpha(0) + 1489, (char) (-1 - android.os.Process.getGidForName("")));
                                byte second = (byte) -1;
                                Object[] methodName = new Object[1];
                                decodeName((byte) 18, second, (byte) (second + 1), methodName);
                                method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                    }
                    // The returned string always has exactly bytes.length chars, one per input
                    // byte.
                    out[0] = new String(decoded);
                    return;
                }
                // Char path, used when useByteInput is false. Unlike the byte path, this path
                // subtracts offset from the input value instead of adding it.
                if (useCharInput) {
                    int branchState = counterA + 59;
                    counterB = branchState % 128;
                    char[] decoded;
                    if (branchState % 2 == 0) {
                        state.length = chars.length;
                        decoded = new char[state.length];
                        state.index = 1;
                    } else {
                        state.length = chars.length;
                        decoded = new char[state.length];
                        state.index = 0;
                    }
                    while (true) {
                        if (state.index >= state.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        int loopState = counterA + 91;
                        counterB = loopState % 128;
                        if (loopState % 2 == 0) {
                            decoded[state.index] = (char) (alphabet[chars[state.length
                                    << state.index] * offset] % intValue);
                            try {
                                Object[] callArgs = {state, state};
                                Object method = ReflectionCache.methodCache.get(-1829869348);
                                if (method == null) {
                                    int classId = 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    int classIndex = TextUtils.indexOf("", '0', 0) + 1490;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class decoderClass = (Class) ReflectionCache.loadClass(classId, classIndex,
                                            (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1));
                                    byte second = (byte) -1;
                                    Object[] methodName = new Object[1];
                                    decodeName((byte) 18, second, (byte) (second + 1), methodName);
                                    method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1829869348,
                                            method);
                                }
                                ((Method) method).invoke(null, callArgs);
                                continue;
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                        }
                        // For each index, the value read from the mirrored position, minus offset,
                        // indexes the alphabet, and the transformed seed is then taken off.
                        decoded[state.index] = (char) (alphabet[chars[state.length - 1
                                - state.index] - offset] - intValue);
                        try {
                            Object[] callArgs = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1829869348);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout()
                                        >> 16) + 4, KeyEvent.normalizeMetaState(0) + 1489, (char) Color.alpha(0));
                                byte second = (byte) -1;
                                Object[] methodName = new Object[1];
                                decodeName((byte) 18, second, (byte) (second + 1), methodName);
                                method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            // A failure in the char path leaves through the labelled break and is
                            // rethrown after unwrapping, like the other reflective failures.
                            failure = error;
                            break decode;
                        }
                    }
                }
                // Int path, reached only when both flags are false. Here state.index is stepped
                // directly rather than through a reflective call.
                state.length = ints.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    decoded[state.index] = (char) (alphabet[ints[state.length - 1
                            - state.index] - offset] - intValue);
                    state.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // Same unwrapping as in decodeString: the cause of a reflection failure is rethrown
            // when it exists.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Any Throwable leaves through rethrow, so the method needs no throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the model value, or null if the key is missing. The key comes from decodeChars
     * rather than decodeString.
     */
    public ReaderModel getReaderType() {
        int opaqueZero = 2 % 2;
        int state = stateCounter + 73;
        nextState = state % 128;
        AbstractMap arguments;
        Object keyValue;
        if (state % 2 != 0) {
            arguments = this.arguments;
            byte[] keyData = {};
            int keyOffset = 116 % Color.blue(0);
            Object[] key = new Object[1];
            decodeChars(keyData, keyOffset, null, null, key);
            keyValue = key[0];
        } else {
            arguments = this.arguments;
            byte[] keyData = {};
            // Color.blue(0) is 0, so the offset is 127, matching the other model-key sites.
            int keyOffset = 127 - Color.blue(0);
            Object[] key = new Object[1];
            decodeChars(keyData, keyOffset, null, null, key);
            keyValue = key[0];
        }
        // A missing entry gives null, and the cast passes it through unchanged.
        ReaderModel readerModel = (ReaderModel) arguments.get(((String) keyValue).intern());
        int returnState = nextState + 49;
        stateCounter = returnState % 128;
        int returnParity = returnState % 2;
        return readerModel;
    }

    /**
     * Builds a new Bundle holding only the entries the map has, in the order versions, update,
     * model. For each type, Parcelable storage wins. Otherwise a non-null value must be
     * Serializable and is stored with putSerializable, and a non-null value of a type that is
     * neither raises UnsupportedOperationException. A present key with a null value goes through
     * putParcelable as null, since Class.cast(null) returns null.
     */
    public Bundle toBundle() {
        int opaqueZero = 2 % 2;
        Bundle __result = new Bundle();
        AbstractMap arguments = this.arguments;
        // A window touch slop below 256 shifts to 0, so the key length is 13.
        int versionsKeyLength = 13 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int[] versionsKeyData = {};
        Object[] versionsKey = new Object[1];
        decodeString(versionsKeyLength, versionsKeyData, versionsKey);
        if (arguments.containsKey(((String) versionsKey[0]).intern())) {
            AbstractMap versionsArguments = this.arguments;
            // getDefaultSize(0, 0) returns the size 0 for an unspecified spec, giving 13.
            int readKeyLength = View.getDefaultSize(0, 0) + 13;
            int[] readKeyData = {};
            Object[] readKey = new Object[1];
            decodeString(readKeyLength, readKeyData, readKey);
            ReaderUpdateVersions readerUpdateVersions = (ReaderUpdateVersions) versionsArguments.get(((String) readKey[0]).intern());
            // When a type implements both interfaces, Parcelable wins, because the Serializable
            // branch is taken only when Parcelable is not assignable and the value is non-null.
            if (!Parcelable.class.isAssignableFrom(ReaderUpdateVersions.class) && readerUpdateVersions != null) {
                if (!Serializable.class.isAssignableFrom(ReaderUpdateVersions.class)) {
                    StringBuilder builder = new StringBuilder().append(ReaderUpdateVersions.class.getName());
                    float minVolume = AudioTrack.getMinVolume();
                    int suffixLength = 62 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    int[] suffixData = {};
                    Object[] suffix = new Object[1];
                    decodeString(suffixLength, suffixData, suffix);
                    StringBuilder message = builder.append(((String) suffix[0]).intern());
                    throw new UnsupportedOperationException(message.toString());
                }
                // resolveSizeAndState(0, 0, 0) is 0, so the bundle key is the same 13-length
                // string the map uses.
                int putKeyLength = View.resolveSizeAndState(0, 0, 0) + 13;
                int[] putKeyData = {};
                Object[] putKey = new Object[1];
                decodeString(putKeyLength, putKeyData, putKey);
                // Serializable.class.cast throws ClassCastException only if the value is not
                // Serializable, which the check just above rules out.
                __result.putSerializable(((String) putKey[0]).intern(), (Serializable) Serializable.class.cast(readerUpdateVersions));
                int state = nextState + 123;
                stateCounter = state % 128;
                int parity = state % 2;
            } else {
                // The maximum key code is far below 65536, so the shift gives 0 and the key length
                // is 13.
                int putKeyLength = 13 - (KeyEvent.getMaxKeyCode() >> 16);
                int[] putKeyData = {};
                Object[] putKey = new Object[1];
                decodeString(putKeyLength, putKeyData, putKey);
                // Reached for Parcelable types and for a null value of any type.
                __result.putParcelable(((String) putKey[0]).intern(), (Parcelable) Parcelable.class.cast(readerUpdateVersions));
            }
        }
        AbstractMap updateArguments = this.arguments;
        // 16 - (-1) is 17, the update key.
        int updateKeyLength = 16 - TextUtils.lastIndexOf("", '0', 0, 0);
        int[] updateKeyData = {};
        Object[] updateKey = new Object[1];
        decodeString(updateKeyLength, updateKeyData, updateKey);
        storeUpdate: {
            // Same rule as for versions, but written with labelled blocks. Parcelable types break
            // out to putParcelable. A non-null Serializable value is stored and skips the rest of
            // the block. A non-null value of a type that is neither throws.
            if (updateArguments.containsKey(((String) updateKey[0]).intern())) {
                int updateState = stateCounter + 79;
                nextState = updateState % 128;
                ReaderConfigurationUpdate readerConfigurationUpdate;
                storeParcelable: {
                    if (updateState % 2 != 0) {
                        AbstractMap readArguments = this.arguments;
                        int readKeyLength = 108 - (ViewConfiguration.getWindowTouchSlop() >> 6);
                        int[] readKeyData = {};
                        Object[] readKey = new Object[1];
                        decodeString(readKeyLength, readKeyData, readKey);
                        readerConfigurationUpdate = (ReaderConfigurationUpdate) readArguments.get(((String) readKey[0]).intern());
                        if (Parcelable.class.isAssignableFrom(ReaderConfigurationUpdate.class)) {
                            break storeParcelable;
                        }
                    } else {
                        AbstractMap readArguments = this.arguments;
                        // A window touch slop below 256 shifts to 0, giving 17.
                        int readKeyLength = 17 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int[] readKeyData = {};
                        Object[] readKey = new Object[1];
                        decodeString(readKeyLength, readKeyData, readKey);
                        readerConfigurationUpdate = (ReaderConfigurationUpdate) readArguments.get(((String) readKey[0]).intern());
                        if (Parcelable.class.isAssignableFrom(ReaderConfigurationUpdate.class)) {
                            break storeParcelable;
                        }
                    }
                    int checkState = nextState + 7;
                    stateCounter = checkState % 128;
                    if (checkState % 2 == 0) {
                        throw null;
                    }
                    // A null value of a non-Parcelable type skips this block and falls through to
                    // putParcelable with null.
                    if (readerConfigurationUpdate != null) {
                        if (Serializable.class.isAssignableFrom(ReaderConfigurationUpdate.class)) {
                            int serialState = nextState + 61;
                            stateCounter = serialState % 128;
                            Object putKeyValue;
                            if (serialState % 2 == 0) {
                                int putKeyLength = 118 << ViewConfiguration.getScrollBarFadeDuration() * 60;
                                int[] putKeyData = {};
                                Object[] putKey = new Object[1];
                                decodeString(putKeyLength, putKeyData, putKey);
                                putKeyValue = putKey[0];
                            } else {
                                // A scroll bar fade duration below 65536 ms shifts to 0, giving
                                // 17.
                                int putKeyLength = 17 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                int[] putKeyData = {};
                                Object[] putKey = new Object[1];
                                decodeString(putKeyLength, putKeyData, putKey);
                                putKeyValue = putKey[0];
                            }
                            __result.putSerializable(((String) putKeyValue).intern(),
                                    (Serializable) Serializable.class.cast(readerConfigurationUpdate));
                            break storeUpdate;
                        }
                        StringBuilder builder = new StringBuilder().append(ReaderConfigurationUpdate.class.getName());
                        // getGidForName returns -1 for a name that has no group, so the suffix
                        // length is 62, the same as at the other type checks.
                        int suffixLength = android.os.Process.getGidForName("") + 63;
                        int[] suffixData = {};
                        Object[] suffix = new Object[1];
                        decodeString(suffixLength, suffixData, suffix);
                        StringBuilder message = builder.append(((String) suffix[0]).intern());
                        throw new UnsupportedOperationException(message.toString());
                    }
                }
                // The Parcelable path, or a null value of a non-Parcelable type.
                // getPackedPositionForGroup(0) is 0L, so the key length is 17.
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                int putKeyLength = 17 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                int[] putKeyData = {};
                Object[] putKey = new Object[1];
                decodeString(putKeyLength, putKeyData, putKey);
                __result.putParcelable(((String) putKey[0]).intern(), (Parcelable) Parcelable.class.cast(readerConfigurationUpdate));
            }
        }
        AbstractMap modelArguments = this.arguments;
        byte[] modelKeyData = {};
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the model-key offset is
        // 127.
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int modelKeyOffset = 127 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] modelKey = new Object[1];
        decodeChars(modelKeyData, modelKeyOffset, null, null, modelKey);
        if (modelArguments.containsKey(((String) modelKey[0]).intern())) {
            AbstractMap readArguments = this.arguments;
            byte[] readKeyData = {};
            // getTrimmedLength of an empty string is 0, giving 127.
            int readKeyOffset = TextUtils.getTrimmedLength("") + 127;
            Object[] readKey = new Object[1];
            decodeChars(readKeyData, readKeyOffset, null, null, readKey);
            ReaderModel readerModel = (ReaderModel) readArguments.get(((String) readKey[0]).intern());
            // Same Parcelable-first rule as the versions entry.
            if (!Parcelable.class.isAssignableFrom(ReaderModel.class) && readerModel != null) {
                if (!Serializable.class.isAssignableFrom(ReaderModel.class)) {
                    StringBuilder builder = new StringBuilder().append(ReaderModel.class.getName());
                    int suffixLength = 61 - TextUtils.lastIndexOf("", '0');
                    int[] suffixData = {};
                    Object[] suffix = new Object[1];
                    decodeString(suffixLength, suffixData, suffix);
                    StringBuilder message = builder.append(((String) suffix[0]).intern());
                    throw new UnsupportedOperationException(message.toString());
                }
                byte[] putKeyData = {};
                // A fading edge length below 65536 shifts to 0, giving 127.
                int putKeyOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
                Object[] putKey = new Object[1];
                decodeChars(putKeyData, putKeyOffset, null, null, putKey);
                __result.putSerializable(((String) putKey[0]).intern(), (Serializable) Serializable.class.cast(readerModel));
            } else {
                byte[] putKeyData = {};
                // getPackedPositionChild(0L) returns -1 for a value that is not a child position,
                // so the offset is 126 + 1 = 127.
                int putKeyOffset = 126 - ExpandableListView.getPackedPositionChild(0L);
                Object[] putKey = new Object[1];
                decodeChars(putKeyData, putKeyOffset, null, null, putKey);
                __result.putParcelable(((String) putKey[0]).intern(), (Parcelable) Parcelable.class.cast(readerModel));
            }
        }
        int returnState = nextState + 95;
        stateCounter = returnState % 128;
        if (returnState % 2 == 0) {
            throw null;
        }
        return __result;
    }

    /**
     * Makes the same storage choices as toBundle, but writes the three values into a new
     * SavedStateHandle through set. Each value is cast to Parcelable or Serializable, and absent
     * keys are skipped.
     */
    public SavedStateHandle toSavedStateHandle() {
        int opaqueZero = 2 % 2;
        SavedStateHandle __result = new SavedStateHandle();
        AbstractMap arguments = this.arguments;
        // indexOf on an empty string returns -1, giving 13.
        int versionsKeyLength = TextUtils.indexOf("", '0', 0) + 14;
        int[] versionsKeyData = {};
        Object[] versionsKey = new Object[1];
        decodeString(versionsKeyLength, versionsKeyData, versionsKey);
        storeVersions: {
            if (!!arguments.containsKey(((String) versionsKey[0]).intern())) {
                int versionsState = nextState + 45;
                stateCounter = versionsState % 128;
                ReaderUpdateVersions readerUpdateVersions;
                storeParcelable: {
                    if (versionsState % 2 == 0) {
                        AbstractMap readArguments = this.arguments;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int readKeyLength = 61 >>> (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        int[] readKeyData = {};
                        Object[] readKey = new Object[1];
                        decodeString(readKeyLength, readKeyData, readKey);
                        readerUpdateVersions = (ReaderUpdateVersions) readArguments.get(((String) readKey[0]).intern());
                        if (Parcelable.class.isAssignableFrom(ReaderUpdateVersions.class)) {
                            break storeParcelable;
                        }
                    } else {
                        AbstractMap readArguments = this.arguments;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        // 14 minus the sign of a positive global action key timeout is 13.
                        int readKeyLength = 14 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                        int[] readKeyData = {};
                        Object[] readKey = new Object[1];
                        decodeString(readKeyLength, readKeyData, readKey);
                        readerUpdateVersions = (ReaderUpdateVersions) readArguments.get(((String) readKey[0]).intern());
                        if (Parcelable.class.isAssignableFrom(ReaderUpdateVersions.class)) {
                            break storeParcelable;
                        }
                    }
                    // Reached only for a type that is not Parcelable. A null value skips to the
                    // Parcelable store below, which writes null.
                    if (readerUpdateVersions != null) {
                        int checkState = nextState + 17;
                        stateCounter = checkState % 128;
                        if (checkState % 2 == 0) {
                            Serializable.class.isAssignableFrom(ReaderUpdateVersions.class);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        if (Serializable.class.isAssignableFrom(ReaderUpdateVersions.class)) {
                            // A process id below 2^22 shifts to 0, giving 13.
                            int putKeyLength = 13 - (android.os.Process.myPid() >> 22);
                            int[] putKeyData = {};
                            Object[] putKey = new Object[1];
                            decodeString(putKeyLength, putKeyData, putKey);
                            __result.set(((String) putKey[0]).intern(),
                                    (Serializable) Serializable.class.cast(readerUpdateVersions));
                            break storeVersions;
                        }
                        StringBuilder builder = new StringBuilder().append(ReaderUpdateVersions.class.getName());
                        int suffixLength = KeyEvent.getDeadChar(0, 0) + 62;
                        int[] suffixData = {};
                        Object[] suffix = new Object[1];
                        decodeString(suffixLength, suffixData, suffix);
                        StringBuilder message = builder.append(((String) suffix[0]).intern());
                        throw new UnsupportedOperationException(message.toString());
                    }
                }
                // resolveSize(0, 0) is 0, giving 13.
                int putKeyLength = 13 - View.resolveSize(0, 0);
                int[] putKeyData = {};
                Object[] putKey = new Object[1];
                decodeString(putKeyLength, putKeyData, putKey);
                __result.set(((String) putKey[0]).intern(), (Parcelable) Parcelable.class.cast(readerUpdateVersions));
            }
        }
        AbstractMap updateArguments = this.arguments;
        // A key repeat timeout below 65536 ms shifts to 0, giving 17.
        int updateKeyLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 17;
        int[] updateKeyData = {};
        Object[] updateKey = new Object[1];
        decodeString(updateKeyLength, updateKeyData, updateKey);
        storeUpdate: {
            if (updateArguments.containsKey(((String) updateKey[0]).intern())) {
                AbstractMap readArguments = this.arguments;
                // indexOf("", "") finds the empty needle at position 0, giving 17.
                int readKeyLength = TextUtils.indexOf("", "") + 17;
                int[] readKeyData = {};
                Object[] readKey = new Object[1];
                decodeString(readKeyLength, readKeyData, readKey);
                ReaderConfigurationUpdate readerConfigurationUpdate = (ReaderConfigurationUpdate) readArguments.get(((String) readKey[0]).intern());
                // Serializable storage is used only for a non-Parcelable type with a non-null
                // value. Everything else goes to the Parcelable set after this block.
                if (!Parcelable.class.isAssignableFrom(ReaderConfigurationUpdate.class) && readerConfigurationUpdate != null) {
                    int updateState = stateCounter + 59;
                    nextState = updateState % 128;
                    checkSerializable: {
                        if (updateState % 2 != 0) {
                            boolean assignableFrom = Serializable.class
                                    .isAssignableFrom(ReaderConfigurationUpdate.class);
                            int quotient = 41 / 0;
                            if (!assignableFrom) {
                                break checkSerializable;
                            }
                        } else if (!Serializable.class.isAssignableFrom(ReaderConfigurationUpdate.class)) {
                            break checkSerializable;
                        }
                        // The maximum drawing cache size shifts to 0 while it is below 2^24 bytes,
                        // and the length is then 17.
                        int putKeyLength = 17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        int[] putKeyData = {};
                        Object[] putKey = new Object[1];
                        decodeString(putKeyLength, putKeyData, putKey);
                        __result.set(((String) putKey[0]).intern(), (Serializable) Serializable.class.cast(readerConfigurationUpdate));
                        break storeUpdate;
                    }
                    StringBuilder builder = new StringBuilder().append(ReaderConfigurationUpdate.class.getName());
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int suffixLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 63;
                    int[] suffixData = {};
                    Object[] suffix = new Object[1];
                    decodeString(suffixLength, suffixData, suffix);
                    StringBuilder message = builder.append(((String) suffix[0]).intern());
                    throw new UnsupportedOperationException(message.toString());
                }
                // 18 minus the sign of a positive uptime is 17.
                long uptimeMillis = SystemClock.uptimeMillis();
                int putKeyLength = 18 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                int[] putKeyData = {};
                Object[] putKey = new Object[1];
                decodeString(putKeyLength, putKeyData, putKey);
                __result.set(((String) putKey[0]).intern(), (Parcelable) Parcelable.class.cast(readerConfigurationUpdate));
            }
        }
        AbstractMap modelArguments = this.arguments;
        byte[] modelKeyData = {};
        // TextUtils.indexOf with an empty needle returns its start, 0, so the offset is 127.
        int modelKeyOffset = TextUtils.indexOf("", "", 0, 0) + 127;
        Object[] modelKey = new Object[1];
        decodeChars(modelKeyData, modelKeyOffset, null, null, modelKey);
        if (modelArguments.containsKey(((String) modelKey[0]).intern())) {
            AbstractMap readArguments = this.arguments;
            byte[] readKeyData = {};
            // indexOf on an empty string returns -1, so the offset is 126 + 1 = 127.
            int readKeyOffset = 126 - TextUtils.indexOf("", '0', 0);
            Object[] readKey = new Object[1];
            decodeChars(readKeyData, readKeyOffset, null, null, readKey);
            ReaderModel readerModel = (ReaderModel) readArguments.get(((String) readKey[0]).intern());
            if (!Parcelable.class.isAssignableFrom(ReaderModel.class) && readerModel != null) {
                if (!Serializable.class.isAssignableFrom(ReaderModel.class)) {
                    StringBuilder builder = new StringBuilder().append(ReaderModel.class.getName());
                    int suffixLength = TextUtils.getOffsetAfter("", 0) + 62;
                    int[] suffixData = {};
                    Object[] suffix = new Object[1];
                    decodeString(suffixLength, suffixData, suffix);
                    StringBuilder message = builder.append(((String) suffix[0]).intern());
                    throw new UnsupportedOperationException(message.toString());
                }
                byte[] putKeyData = {};
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // 126 plus the sign of a positive zoom controls timeout is 127.
                int putKeyOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126;
                Object[] putKey = new Object[1];
                decodeChars(putKeyData, putKeyOffset, null, null, putKey);
                __result.set(((String) putKey[0]).intern(), (Serializable) Serializable.class.cast(readerModel));
            } else {
                byte[] putKeyData = {};
                // As in getLatestVersion, the nice-value expression shifts to 0, so the offset is
                // 127.
                int putKeyOffset = 127 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] putKey = new Object[1];
                decodeChars(putKeyData, putKeyOffset, null, null, putKey);
                __result.set(((String) putKey[0]).intern(), (Parcelable) Parcelable.class.cast(readerModel));
            }
        }
        return __result;
    }

    /**
     * Two instances are equal when they have the same class and, for each of the three keys, both
     * maps agree on whether the key is present and the values are equal or both null. Presence is
     * compared separately because an absent key and a key stored with null read the same through
     * the getters. The getters also advance the static counters, so comparing changes that shared
     * state.
     */
    @Override
    public boolean equals(Object obj) {
        int opaqueZero = 2 % 2;
        boolean same = true;
        // Identity is checked first, before any key is computed.
        if (this == obj) {
            int sameState = stateCounter + 51;
            nextState = sameState % 128;
            return sameState % 2 != 0 ? false : same;
        }
        // A null argument skips the comparison and reaches the final return false.
        if (obj != null) {
            int classState = stateCounter + 91;
            nextState = classState % 128;
            if (classState % 2 != 0) {
                Class thisClass = getClass();
                Class otherClass = obj.getClass();
                int quotient = 2 / 0;
                if (thisClass != otherClass) {
                    return false;
                }
            } else if (getClass() != obj.getClass()) {
                return false;
            }
            ReaderConfigureFragmentArgs that = (ReaderConfigureFragmentArgs) obj;
            AbstractMap arguments = this.arguments;
            // 12 - (-1) is 13, so both maps are probed with the versions key.
            int versionsKeyLength = 12 - TextUtils.lastIndexOf("", '0', 0, 0);
            int[] versionsKeyData = {};
            Object[] versionsKey = new Object[1];
            decodeString(versionsKeyLength, versionsKeyData, versionsKey);
            boolean containsVersions = arguments.containsKey(((String) versionsKey[0]).intern());
            AbstractMap thatArguments = that.arguments;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // getPackedPositionForGroup(0) is 0L, giving 13 for the other map's probe.
            int thatVersionsKeyLength = 13 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int[] thatVersionsKeyData = {};
            Object[] thatVersionsKey = new Object[1];
            decodeString(thatVersionsKeyLength, thatVersionsKeyData, thatVersionsKey);
            if (containsVersions != thatArguments.containsKey(((String) thatVersionsKey[0]).intern())) {
                return false;
            }
            int mismatchState;
            // Values are compared with equals on this side's value, after the presence check; a
            // null on one side only is a mismatch.
            if (getLatestVersion() != null) {
                int compareState = stateCounter + 111;
                nextState = compareState % 128;
                if (compareState % 2 != 0) {
                    getLatestVersion().equals(that.getLatestVersion());
                    throw null;
                }
                if (!getLatestVersion().equals(that.getLatestVersion())) {
                    mismatchState = stateCounter + 3;
                    nextState = mismatchState % 128;
                    int mismatchParity = mismatchState % 2;
                    return false;
                }
            } else if (that.getLatestVersion() != null) {
                mismatchState = stateCounter + 3;
                nextState = mismatchState % 128;
                int mismatchParity = mismatchState % 2;
                return false;
            }
            AbstractMap updateArguments = this.arguments;
            // 16 minus the cast low byte of the modifier mask is 17 when that byte is 0xFF.
            int updateKeyLength = 16 - (byte) KeyEvent.getModifierMetaStateMask();
            int[] updateKeyData = {};
            Object[] updateKey = new Object[1];
            decodeString(updateKeyLength, updateKeyData, updateKey);
            boolean containsUpdate = updateArguments.containsKey(((String) updateKey[0]).intern());
            AbstractMap thatUpdateArguments = that.arguments;
            // -1 + 18 is 17, the update key for the other map.
            int thatUpdateKeyLength = TextUtils.indexOf("", '0', 0, 0) + 18;
            int[] thatUpdateKeyData = {};
            Object[] thatUpdateKey = new Object[1];
            decodeString(thatUpdateKeyLength, thatUpdateKeyData, thatUpdateKey);
            if (containsUpdate != thatUpdateArguments.containsKey(((String) thatUpdateKey[0]).intern())) {
                return false;
            }
            if (getCurrentReaderData() != null) {
                int compareState = nextState + 121;
                stateCounter = compareState % 128;
                if (compareState % 2 == 0) {
                    getCurrentReaderData().equals(that.getCurrentReaderData());
                    throw null;
                }
                // ReaderConfigurationUpdate.equals decides value equality; this code only guards
                // against nulls.
                if (!getCurrentReaderData().equals(that.getCurrentReaderData())) {
                    int returnState = nextState + 67;
                    stateCounter = returnState % 128;
                    int returnParity = returnState % 2;
                    return false;
                }
            } else if (that.getCurrentReaderData() != null) {
                return false;
            }
            AbstractMap modelArguments = this.arguments;
            byte[] modelKeyData = {};
            // A window touch slop below 256 shifts to 0, giving 127 for the model key.
            int modelKeyOffset = 127 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] modelKey = new Object[1];
            decodeChars(modelKeyData, modelKeyOffset, null, null, modelKey);
            boolean containsModel = modelArguments.containsKey(((String) modelKey[0]).intern());
            AbstractMap thatModelArguments = that.arguments;
            byte[] thatModelKeyData = {};
            // A minimum fling velocity below 65536 shifts to 0, giving 127.
            int thatModelKeyOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127;
            Object[] thatModelKey = new Object[1];
            decodeChars(thatModelKeyData, thatModelKeyOffset, null, null, thatModelKey);
            if (containsModel != thatModelArguments.containsKey(((String) thatModelKey[0]).intern())) {
                return false;
            }
            // Null-safe comparison: when this side is null, the other must also be null.
            if (getReaderType() != null ? !getReaderType().equals(that.getReaderType()) : that.getReaderType() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Combines the value hashes as ((31 + h1) * 31 + h2) * 31 + h3, using 0 for a null value. With
     * all three null the result is 31 * 31 * 31 = 29791. Instances that are equal have equal
     * values, so they hash alike, even though presence of a null-valued key is not part of the
     * hash.
     */
    @Override
    public int hashCode() {
        int opaqueZero = 2 % 2;
        // Each getter call advances the shared counters, so the hash is taken through repeated
        // getter calls rather than a single read.
        ReaderUpdateVersions latestVersion = getLatestVersion();
        int readerTypeHash = 0;
        int latestVersionHash;
        if (latestVersion != null) {
            latestVersionHash = getLatestVersion().hashCode();
        } else {
            int state = stateCounter + 3;
            nextState = state % 128;
            int parity = state % 2;
            latestVersionHash = 0;
        }
        int currentReaderDataHash;
        if (getCurrentReaderData() != null) {
            int state = nextState + 101;
            stateCounter = state % 128;
            if (state % 2 == 0) {
                getCurrentReaderData().hashCode();
                throw null;
            }
            currentReaderDataHash = getCurrentReaderData().hashCode();
        } else {
            currentReaderDataHash = 0;
        }
        if (getReaderType() != null) {
            readerTypeHash = getReaderType().hashCode();
            int state = stateCounter + 107;
            nextState = state % 128;
            int parity = state % 2;
        }
        // Adding 31 plays the role of starting the running result at 1 and multiplying by 31
        // before adding the first hash.
        latestVersionHash += 31;
        return (latestVersionHash * 31 + currentReaderDataHash) * 31 + readerTypeHash;
    }

    /**
     * Concatenates a computed prefix, the versions value, a computed label, the update value, a
     * label from decodeChars, the model value and a one-char closing suffix. StringBuilder.append
     * writes "null" for a missing value, so toString never fails on an incomplete instance.
     */
    @Override
    public String toString() {
        int opaqueZero = 2 % 2;
        StringBuilder builder = new StringBuilder();
        // Color.rgb(0, 0, 0) is -16777216, so the prefix length is 16777258 - 16777216 = 42.
        int prefixLength = Color.rgb(0, 0, 0) + 16777258;
        int[] prefixData = {};
        Object[] prefix = new Object[1];
        decodeString(prefixLength, prefixData, prefix);
        StringBuilder withVersion = builder.append(((String) prefix[0]).intern()).append(getLatestVersion());
        // A thread id below 2^22 shifts to 0, giving a label length of 20.
        int updateLabelLength = (android.os.Process.myTid() >> 22) + 20;
        int[] updateLabelData = {};
        Object[] updateLabel = new Object[1];
        decodeString(updateLabelLength, updateLabelData, updateLabel);
        StringBuilder withUpdate = withVersion.append(((String) updateLabel[0]).intern()).append(getCurrentReaderData());
        byte[] modelLabelData = {};
        // keyCodeFromString returns the unknown key code, 0, for a string it cannot match, which
        // makes this offset 127.
        int modelLabelOffset = KeyEvent.keyCodeFromString("") + 127;
        Object[] modelLabel = new Object[1];
        decodeChars(modelLabelData, modelLabelOffset, null, null, modelLabel);
        StringBuilder withModel = withUpdate.append(((String) modelLabel[0]).intern()).append(getReaderType());
        // Two data ints form one block and decode to four chars. The length keeps only the first,
        // assuming getOffsetAfter returns 0 at the end of empty text, which makes the length 1.
        int suffixLength = TextUtils.getOffsetAfter("", 0) + 1;
        int[] suffixData = {-1360413914, -2026110115};
        Object[] suffix = new Object[1];
        decodeString(suffixLength, suffixData, suffix);
        String text = withModel.append(((String) suffix[0]).intern()).toString();
        int state = stateCounter + 55;
        nextState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return text;
    }

    /**
     * Accessor through which Builder(ReaderConfigureFragmentArgs) reaches the private map. It
     * returns the live HashMap, not a copy, so callers must copy it, as that constructor does with
     * putAll.
     */
    static HashMap _$$Nest$fgetarguments(ReaderConfigureFragmentArgs args) {
        int opaqueZero = 2 % 2;
        int counter = ReaderConfigureFragmentArgs.stateCounter;
        int state = counter + 107;
        nextState = state % 128;
        int parity = state % 2;
        // The map is read before the counters settle; neither counter update affects the returned
        // reference.
        HashMap arguments = args.arguments;
        if (parity != 0) {
            int quotient = 91 / 0;
        }
        counter += 91;
        nextState = counter % 128;
        if (counter % 2 != 0) {
            int quotient = 27 / 0;
        }
        return arguments;
    }

    // Builds a reflection method name from the encoded byte table.
    private static void decodeName(short base, short offset, int count, Object[] out) {
        // Builds a name one byte per step. The first byte is 117 - base, and each later byte
        // subtracts the next table entry, starting at table[offset + 5]. The array holds 1 - 3 *
        // count bytes, and the loop stops at index -3 * count, so count must be 0 or negative;
        // count 0 gives a one-byte name.
        int scaledCount = count * 3;
        int value = 117 - base;
        int position = offset + 4;
        byte[] table = encodedTable;
        byte[] bytes = new byte[1 - scaledCount];
        int lastIndex = 0 - scaledCount;
        int index;
        if (table == null) {
            value += -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // The byte is written before the end test, so the byte at lastIndex is always filled
            // before returning.
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                // The String(byte[], int) constructor uses its int as the high byte of every char.
                // Each byte b becomes (0 << 8) | (b & 0xff), so the name holds chars 0 to 255 with
                // no charset decoding.
                out[0] = new String(bytes, 0);
                return;
            }
            // The position moves one entry per byte, so consecutive bytes differ by consecutive
            // table entries.
            index++;
            position++;
            value += -table[position];
        }
    }

    /**
     * Java erases T, so the cast is unchecked and the original Throwable is thrown unchanged, even
     * a checked one. The RuntimeException return type lets callers write throw rethrow(x), so the
     * compiler treats the statement as ending the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable collector for the three arguments. The three-argument constructor and the setters
     * store each value under a key computed by decodeKey, and build hands a copy of the map to a
     * new ReaderConfigureFragmentArgs. For the built instance's getters and toBundle to find the
     * entries, decodeKey must produce the same strings that the outer decodeString and decodeChars
     * compute for each argument.
     */
    public static final class Builder {
        private static final byte[] encodedTable = {};
        private static final int nameSeed;
        /**
         * Builder's own counters, separate from the outer class's. They follow the same modulo-128
         * stepping and parity branching.
         */
        private static int counterA;
        private static int counterB;
        private static int nextState;
        private static int stateCounter;
        /**
         * Passed as the second argument, with each shifted char as the first, to the reflective
         * (int, int) method in decodeKey.
         */
        private static int charKey;
        /**
         * At most three entries, one per argument key.
         */
        private final HashMap arguments = new HashMap<>();

        static {
            nameSeed = 94;
            counterA = 0;
            counterB = 1;
            nextState = 0;
            stateCounter = 1;
            charKey = 1640644171;
        }

        // Decodes an argument key: shifts and transforms each char, then optionally rotates and reverses the result.
        private static void decodeKey(int length, int offset, boolean reverse, int rotation, char[] chars, Object[] out) {
            // Produces out[0] of exactly length chars. Char i is offset + chars[i], passed with
            // charKey through a reflective (int, int) method, and state.index advances through a
            // second reflective call. The finished array is rotated left by rotation when rotation
            // > 0 and then reversed when reverse is true; rotation comes first, and swapping the
            // two steps would give a different string.
            try {
                int opaqueZero = 2 % 2;
                StringDecodeState state = new StringDecodeState();
                char[] decoded = new char[length];
                state.index = 0;
                int startState = counterB + 121;
                counterA = startState % 128;
                int startParity = startState % 2;
                while (true) {
                    Throwable failure;
                    decode: {
                        if (state.index >= length) {
                            // Left rotation: with length 5 and rotation 2, abcde becomes cdeab,
                            // because the first rotation chars move to the end. rotation must not
                            // exceed length, or arraycopy throws IndexOutOfBoundsException.
                            if (rotation > 0) {
                                state.rotation = rotation;
                                char[] copy = new char[length];
                                // A full copy is needed because both arraycopy calls read from the
                                // unrotated order while decoded is being overwritten.
                                System.arraycopy(decoded, 0, copy, 0, length);
                                System.arraycopy(copy, 0, decoded, length - state.rotation,
                                        state.rotation);
                                System.arraycopy(copy, state.rotation, decoded, 0,
                                        length - state.rotation);
                            }
                            // Reversal writes into a new array and then replaces decoded, so the
                            // rotated source stays intact while it is read.
                            if (!!reverse) {
                                int reverseState = counterA + 19;
                                counterB = reverseState % 128;
                                int reverseParity = reverseState % 2;
                                char[] reversed = new char[length];
                                state.index = 0;
                                while (true) {
                                    if (state.index >= length) {
                                        decoded = reversed;
                                        break;
                                    }
                                    int loopState = counterA + 125;
                                    counterB = loopState % 128;
                                    if (loopState % 2 == 0) {
                                        reversed[state.index] = decoded[length << state.index];
                                        try {
                                            Object[] callArgs = {state, state};
                                            Object method = ReflectionCache.methodCache.get(-1901586004);
                                            if (method == null) {
                                                Class decoderClass = (Class) ReflectionCache.loadClass(39
                                                        - ExpandableListView.getPackedPositionType(0L),
                                                        (ViewConfiguration.getTouchSlop() >> 8) + 407,
                                                        (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                                                byte first = encodedTable[0];
                                                byte second = (byte) (first - 1);
                                                Object[] methodName = new Object[1];
                                                decodeName(second, (byte) second, (byte) first, methodName);
                                                method = decoderClass.getMethod((String) methodName[0], Object.class,
                                                        Object.class);
                                                ReflectionCache.methodCache.put(-1901586004,
                                                        method);
                                            }
                                            ((Method) method).invoke(null, callArgs);
                                        } catch (Throwable error) {
                                            failure = error;
                                            break decode;
                                        }
                                    } else {
                                        // reversed[i] takes decoded[length - 1 - i], so the last
                                        // char comes first; the reflective call that follows steps
                                        // state.index.
                                        reversed[state.index] = decoded[length - state.index - 1];
                                        try {
                                            Object[] callArgs = {state, state};
                                            Object method = ReflectionCache.methodCache.get(-1901586004);
                                            if (method == null) {
                                                Class decoderClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                                        "") + 39, 407 - Drawable.resolveOpacity(0, 0),
                                                        (char) (KeyEvent.getMaxKeyCode() >> 16));
                                                byte first = encodedTable[0];
                                                byte second = (byte) (first - 1);
                                                Object[] methodName = new Object[1];
                                                decodeName(second, (byte) second, (byte) first, methodName);
                                                method = decoderClass.getMethod((String) methodName[0], Object.class,
                                                        Object.class);
                                                ReflectionCache.methodCache.put(-1901586004,
                                                        method);
                                            }
                                            ((Method) method).invoke(null, callArgs);
                                        } catch (Throwable error) {
                                            // A failure while reversing is unwrapped and rethrown
                                            // at once, instead of going through the labelled
                                            // break.
                                            Throwable cause = error.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw error;
                                        }
                                    }
                                }
                            }
                            out[0] = new String(decoded);
                            return;
                        }
                        // The raw char is widened and offset is added before narrowing back to
                        // char. For example, offset 262 and an input char 10 give 272, which then
                        // goes to the reflective transform.
                        state.current = chars[state.index];
                        decoded[state.index] = (char) (offset + state.current);
                        int index = state.index;
                        char symbol = decoded[index];
                        // The same charKey goes with every char, so identical shifted chars in one
                        // key transform alike.
                        int key = Builder.charKey;
                        char charValue;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = key;
                            callArgs[0] = (int) symbol;
                            Object method = ReflectionCache.methodCache.get(-697320721);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionCache.loadClass(3
                                        - TextUtils.indexOf("", '0', 0, 0),
                                        303 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        (char) (ImageFormat.getBitsPerPixel(0) + 1));
                                byte first = (byte) (encodedTable[0] - 1);
                                byte second = (byte) first;
                                Object[] methodName = new Object[1];
                                decodeName(first, second, (byte) second, methodName);
                                method = decoderClass.getMethod((String) methodName[0], int.class, int.class);
                                ReflectionCache.methodCache.put(-697320721, method);
                            }
                            // The Character result overwrites the shifted value in place at the
                            // same index.
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        decoded[index] = charValue;
                        // This call moves state.index on, and continue re-tests it against length.
                        // Without it the loop would keep rewriting the same position.
                        try {
                            Object[] callArgs = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1901586004);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionCache.loadClass(39
                                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        407 - TextUtils.getCapsMode("", 0, 0),
                                        (char) ExpandableListView.getPackedPositionType(0L));
                                byte first = encodedTable[0];
                                byte second = (byte) (first - 1);
                                Object[] methodName = new Object[1];
                                decodeName(second, (byte) second, (byte) first, methodName);
                                method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1901586004, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable error) {
                            // The failure is kept and rethrown after the decode block, with its
                            // cause preferred when present.
                            failure = error;
                        }
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            } catch (Throwable thrown) {
                // Any Throwable leaves through rethrow, so decodeKey needs no throws clause.
                throw rethrow(thrown);
            }
        }

        /**
         * Copies the source instance's mappings into this builder's own map, so setters here never
         * change the source, though the value objects are shared.
         */
        public Builder(ReaderConfigureFragmentArgs original) {
            arguments.putAll(ReaderConfigureFragmentArgs._$$Nest$fgetarguments(original));
        }

        /**
         * Requires all three values to be non-null, checked in the order versions, update, model.
         * The versions entry is stored before the update check, but any later failure throws out
         * of the constructor, so no Builder with a partial map is ever returned.
         */
        public Builder(ReaderUpdateVersions latestVersion, ReaderConfigurationUpdate currentReaderData, ReaderModel readerType) {
            if (latestVersion != null) {
                // MotionEvent.axisFromString returns -1 for a name it does not recognise, so the
                // length is 13.
                int versionsKeyLength = 12 - MotionEvent.axisFromString("");
                // A key repeat timeout below 65536 ms shifts to 0, so the offset is 262.
                int versionsKeyOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 262;
                // getPackedPositionGroup(0L) is 0 for group 0, so the rotation is 10.
                int versionsKeyRotation = ExpandableListView.getPackedPositionGroup(0L) + 10;
                char[] versionsKeyData = {};
                Object[] versionsKey = new Object[1];
                // Versions key: length 13, offset 262, rotation 10, no reversal. setLatestVersion
                // and getLatestVersion use the same parameters.
                decodeKey(versionsKeyLength, versionsKeyOffset, false, versionsKeyRotation, versionsKeyData, versionsKey);
                arguments.put(((String) versionsKey[0]).intern(), latestVersion);
                if (currentReaderData != null) {
                    int updateState = nextState + 27;
                    stateCounter = updateState % 128;
                    checkModel: {
                        if (updateState % 2 == 0) {
                            int updateKeyLength = 41 % ExpandableListView.getPackedPositionType(0L);
                            int updateKeyOffset = 6232 / View.MeasureSpec.getSize(1);
                            float maxVolume = AudioTrack.getMaxVolume();
                            int updateKeyRotation = 10 >> (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            char[] updateKeyData = {};
                            Object[] updateKey = new Object[1];
                            decodeKey(updateKeyLength, updateKeyOffset, true, updateKeyRotation, updateKeyData, updateKey);
                            arguments.put(((String) updateKey[0]).intern(), currentReaderData);
                            if (readerType == null) {
                                break checkModel;
                            }
                        } else {
                            // Update key: length 17; offset 257, since MeasureSpec.getSize(0) is
                            // 0; rotation 16 plus the sign of AudioTrack.getMaxVolume(), which is
                            // 17 because that maximum is 1.0; reversal on. These match
                            // setCurrentReaderData.
                            int updateKeyLength = ExpandableListView.getPackedPositionType(0L) + 17;
                            int updateKeyOffset = 257 - View.MeasureSpec.getSize(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            int updateKeyRotation = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 16;
                            char[] updateKeyData = {};
                            Object[] updateKey = new Object[1];
                            decodeKey(updateKeyLength, updateKeyOffset, true, updateKeyRotation, updateKeyData, updateKey);
                            arguments.put(((String) updateKey[0]).intern(), currentReaderData);
                            if (readerType == null) {
                                break checkModel;
                            }
                        }
                        // Model key: length 10, given a long-press timeout below 65536 ms; offset
                        // 258 plus the sign of the zoom controls timeout, which is 259 when that
                        // timeout is positive.
                        int modelKeyLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 10;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int modelKeyOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 258;
                        // getOffsetBefore at offset 0 returns 0, so the rotation is 8, with no
                        // reversal, matching setReaderType and getReaderType.
                        int modelKeyRotation = 8 - TextUtils.getOffsetBefore("", 0);
                        char[] modelKeyData = {};
                        Object[] modelKey = new Object[1];
                        decodeKey(modelKeyLength, modelKeyOffset, false, modelKeyRotation, modelKeyData, modelKey);
                        arguments.put(((String) modelKey[0]).intern(), readerType);
                        int returnState = nextState + 5;
                        stateCounter = returnState % 128;
                        if (returnState % 2 == 0) {
                            throw null;
                        }
                        return;
                    }
                    // Reached when readerType is null. The error length is 72, the same as
                    // setReaderType's null error.
                    int errorLength = 72 - TextUtils.getOffsetBefore("", 0);
                    int errorOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 246;
                    int errorRotation = 32 - (KeyEvent.getMaxKeyCode() >> 16);
                    char[] errorData = {};
                    Object[] error = new Object[1];
                    decodeKey(errorLength, errorOffset, false, errorRotation, errorData, error);
                    String message = ((String) error[0]).intern();
                    throw new IllegalArgumentException(message);
                }
                // Reached when currentReaderData is null. A pressed-state duration below 65536 ms
                // shifts to 0, giving length 79, as in setCurrentReaderData.
                int errorLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 79;
                int errorOffset = View.combineMeasuredStates(0, 0) + 247;
                int errorRotation = 13 - ExpandableListView.getPackedPositionChild(0L);
                char[] errorData = {};
                Object[] error = new Object[1];
                decodeKey(errorLength, errorOffset, false, errorRotation, errorData, error);
                String message = ((String) error[0]).intern();
                throw new IllegalArgumentException(message);
            }
            // Reached when latestVersion is null, the first check. convertQuartSecToDecDegrees(0)
            // is 0.0, giving length 75, as in setLatestVersion.
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int errorLength = 75 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            int errorOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 247;
            int errorRotation = (ViewConfiguration.getFadingEdgeLength() >> 16) + 74;
            char[] errorData = {};
            Object[] error = new Object[1];
            decodeKey(errorLength, errorOffset, false, errorRotation, errorData, error);
            String message = ((String) error[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Each call makes a fresh instance from a copy of the current map, so the Builder can keep
         * being changed and built again without affecting instances already returned.
         */
        public final ReaderConfigureFragmentArgs build() {
            int opaqueZero = 2 % 2;
            ReaderConfigureFragmentArgs result = new ReaderConfigureFragmentArgs(arguments);
            int state = nextState + 55;
            stateCounter = state % 128;
            if (state % 2 == 0) {
                throw null;
            }
            return result;
        }

        /**
         * Rejects null with IllegalArgumentException and otherwise replaces any earlier versions
         * value. It returns this so calls can be chained.
         */
        public final Builder setLatestVersion(ReaderUpdateVersions latestVersion) {
            int opaqueZero = 2 % 2;
            if (latestVersion != null) {
                int state = nextState + 121;
                stateCounter = state % 128;
                int parity = state % 2;
                AbstractMap arguments = this.arguments;
                // Color.red(0) is 0, so the length is 13. The two empty-string indexOf calls
                // return 0, keeping offset 262 and rotation 10 as in the constructor.
                int keyLength = Color.red(0) + 13;
                int keyOffset = 262 - TextUtils.indexOf("", "", 0);
                int keyRotation = TextUtils.indexOf("", "") + 10;
                char[] keyData = {};
                Object[] key = new Object[1];
                decodeKey(keyLength, keyOffset, false, keyRotation, keyData, key);
                arguments.put(((String) key[0]).intern(), latestVersion);
                int returnState = stateCounter + 51;
                nextState = returnState % 128;
                if (returnState % 2 != 0) {
                    int quotient = 89 / 0;
                }
                return this;
            }
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // 76 minus the sign of a positive elapsedRealtime is 75, the null-versions message
            // length.
            int errorLength = 76 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int errorOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 247;
            int errorRotation = TextUtils.indexOf("", '0') + 75;
            char[] errorData = {};
            Object[] error = new Object[1];
            decodeKey(errorLength, errorOffset, false, errorRotation, errorData, error);
            String message = ((String) error[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Rejects null and otherwise replaces the update value under the reversed 17-char key. It
         * returns this for chaining.
         */
        public final Builder setCurrentReaderData(ReaderConfigurationUpdate currentReaderData) {
            int opaqueZero = 2 % 2;
            if (currentReaderData != null) {
                int state = stateCounter + 23;
                nextState = state % 128;
                int parity = state % 2;
                AbstractMap arguments = this.arguments;
                // The nice-value expression shifts to 0, giving length 17. getDefaultSize(0, 0) is
                // 0, so the rotation is 17; the offset is 257 while the drawing cache size is
                // below 2^24.
                int keyLength = 17 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int keyOffset = 257 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int keyRotation = 17 - View.getDefaultSize(0, 0);
                char[] keyData = {};
                Object[] key = new Object[1];
                decodeKey(keyLength, keyOffset, true, keyRotation, keyData, key);
                arguments.put(((String) key[0]).intern(), currentReaderData);
                int returnState = stateCounter + 37;
                nextState = returnState % 128;
                if (returnState % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return this;
            }
            // Null error of length 79, assuming getOffsetAfter returns 0 for empty text. -1 + 248
            // gives offset 247.
            int errorLength = TextUtils.getOffsetAfter("", 0) + 79;
            int errorOffset = TextUtils.indexOf("", '0', 0) + 248;
            int errorRotation = 14 - (KeyEvent.getMaxKeyCode() >> 16);
            char[] errorData = {};
            Object[] error = new Object[1];
            decodeKey(errorLength, errorOffset, false, errorRotation, errorData, error);
            String message = ((String) error[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Rejects null with IllegalArgumentException, otherwise stores the model value, and
         * returns this.
         */
        public final Builder setReaderType(ReaderModel readerType) {
            int opaqueZero = 2 % 2;
            int counter = Builder.stateCounter;
            int entryState = counter + 85;
            nextState = entryState % 128;
            int entryParity = entryState % 2;
            if (readerType != null) {
                counter += 77;
                nextState = counter % 128;
                AbstractMap arguments;
                Object keyValue;
                if (counter % 2 != 0) {
                    arguments = this.arguments;
                    int keyLength = 33 % (ViewConfiguration.getEdgeSlop() << 11);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int keyOffset = (globalActionKeyTimeout < 1L ? -1 : globalActionKeyTimeout == 1L ? 0 : 1) * 30047;
                    int keyRotation = -16777208 >> Color.rgb(0, 1, 1);
                    char[] keyData = {};
                    Object[] key = new Object[1];
                    decodeKey(keyLength, keyOffset, true, keyRotation, keyData, key);
                    keyValue = key[0];
                } else {
                    arguments = this.arguments;
                    // An edge slop below 65536 shifts to 0, so the length is 10. The offset is 260
                    // minus the sign of a positive timeout, 259. The rotation is -16777208 -
                    // (-16777216) = 8, matching the other model-key sites.
                    int keyLength = 10 - (ViewConfiguration.getEdgeSlop() >> 16);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int keyOffset = 260 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                    int keyRotation = -16777208 - Color.rgb(0, 0, 0);
                    char[] keyData = {};
                    Object[] key = new Object[1];
                    decodeKey(keyLength, keyOffset, false, keyRotation, keyData, key);
                    keyValue = key[0];
                }
                arguments.put(((String) keyValue).intern(), readerType);
                return this;
            }
            // resolveSizeAndState(0, 0, 0) is 0, giving length 72. The offset is 247 minus the
            // sign of a positive timeout, 246.
            int errorLength = View.resolveSizeAndState(0, 0, 0) + 72;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int errorOffset = 247 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            int errorRotation = 32 - ExpandableListView.getPackedPositionGroup(0L);
            char[] errorData = {};
            Object[] error = new Object[1];
            decodeKey(errorLength, errorOffset, false, errorRotation, errorData, error);
            String message = ((String) error[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Reads the versions value from the builder's map, or null if absent.
         */
        public final ReaderUpdateVersions getLatestVersion() {
            int opaqueZero = 2 % 2;
            int state = nextState + 31;
            stateCounter = state % 128;
            int parity = state % 2;
            AbstractMap arguments = this.arguments;
            // Drawable.resolveOpacity returns its first argument when both are equal, so 13 - 0 is
            // 13, and PointF.length(0, 0) is 0, keeping offset 262.
            int keyLength = 13 - Drawable.resolveOpacity(0, 0);
            float pointLength = PointF.length(0.0F, 0.0F);
            int keyOffset = 262 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            // getPackedPositionForChild sets the child type bit, the sign bit of the long, so the
            // value is negative. 9 - (-1) gives rotation 10.
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int keyRotation = 9 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            char[] keyData = {};
            Object[] key = new Object[1];
            decodeKey(keyLength, keyOffset, false, keyRotation, keyData, key);
            ReaderUpdateVersions readerUpdateVersions = (ReaderUpdateVersions) arguments.get(((String) key[0]).intern());
            int returnState = stateCounter + 19;
            nextState = returnState % 128;
            int returnParity = returnState % 2;
            return readerUpdateVersions;
        }

        /**
         * Reads the update value from the builder's map, or null if absent.
         */
        public final ReaderConfigurationUpdate getCurrentReaderData() {
            int opaqueZero = 2 % 2;
            int state = nextState + 47;
            stateCounter = state % 128;
            AbstractMap arguments;
            Object keyValue;
            if (state % 2 == 0) {
                arguments = this.arguments;
                int keyLength = (ViewConfiguration.getPressedStateDuration() >> 94) + 89;
                int keyOffset = 4028 << ViewConfiguration.getFadingEdgeLength() - 27;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int keyRotation = 28 << (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                char[] keyData = {};
                Object[] key = new Object[1];
                decodeKey(keyLength, keyOffset, false, keyRotation, keyData, key);
                keyValue = key[0];
            } else {
                arguments = this.arguments;
                // Length 17 and offset 257 when both shifted values are 0. The rotation is 18
                // minus the sign of a positive elapsedRealtime, 17, with reversal on, matching
                // setCurrentReaderData.
                int keyLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 17;
                int keyOffset = 257 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int keyRotation = 18 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                char[] keyData = {};
                Object[] key = new Object[1];
                decodeKey(keyLength, keyOffset, true, keyRotation, keyData, key);
                keyValue = key[0];
            }
            return (ReaderConfigurationUpdate) arguments.get(((String) keyValue).intern());
        }

        /**
         * Reads the model value from the builder's map, or null if absent.
         */
        public final ReaderModel getReaderType() {
            int opaqueZero = 2 % 2;
            int state = stateCounter + 95;
            nextState = state % 128;
            int parity = state % 2;
            AbstractMap arguments = this.arguments;
            // A scroll default delay below 65536 ms shifts to 0, giving length 10. The indexOf
            // call returns 0, so the offset is 259, and resolveOpacity(0, 0) is 0, so the rotation
            // is 8.
            int keyLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 10;
            int keyOffset = 259 - TextUtils.indexOf("", "");
            int keyRotation = 8 - Drawable.resolveOpacity(0, 0);
            char[] keyData = {};
            Object[] key = new Object[1];
            decodeKey(keyLength, keyOffset, false, keyRotation, keyData, key);
            ReaderModel readerModel = (ReaderModel) arguments.get(((String) key[0]).intern());
            int returnState = nextState + 45;
            stateCounter = returnState % 128;
            if (returnState % 2 == 0) {
                throw null;
            }
            return readerModel;
        }

        // Builds a reflection method name from the encoded byte table.
        private static void decodeName(int count, short offset, int base, Object[] out) {
            // The first byte is base + 72, and each later byte adds the next table entry, starting
            // at table[4 - 3 * offset]. The name has 2 * count + 1 bytes, so count 0 gives a
            // single byte and count 1 gives three.
            int value = base + 72;
            int lastIndex = count * 2;
            byte[] table = encodedTable;
            int position = 3 - offset * 3;
            byte[] bytes = new byte[lastIndex + 1];
            int index = -1;
            if (table == null) {
                value += lastIndex;
            }
            while (true) {
                index++;
                position++;
                // The byte is stored before the end test, so the last index is filled before the
                // name is returned.
                bytes[index] = (byte) value;
                if (index == lastIndex) {
                    // As in the outer decodeName, the high-byte constructor maps each byte to a
                    // char from 0 to 255.
                    out[0] = new String(bytes, 0);
                    return;
                }
                value += table[position];
            }
        }

        /**
         * Same unchecked rethrow as in the outer class. It lets decodeKey throw checked Throwables
         * without declaring them.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
