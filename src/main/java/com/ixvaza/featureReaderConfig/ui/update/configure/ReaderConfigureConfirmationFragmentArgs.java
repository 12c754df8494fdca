/*
 * Holds three navigation arguments (a ReaderUpdateVersions, a ReaderConfigurationUpdate and a
 * ReaderModel) in a HashMap whose string keys are rebuilt at run time by decoder methods instead
 * of being written out as literals. fromBundle and fromSavedStateHandle fill a new instance and
 * insist that all three keys are present with non-null values, while toBundle and
 * toSavedStateHandle write the stored values back out, and equals, hashCode and toString read them
 * through the getters. decodeString and decodeFlaggedString in the outer class, and
 * decodeKeyedString in Builder, call helper methods found by reflection and cached in
 * ReflectionCache.methodCache. Builder collects the same three values, and build() passes a copy
 * of its map to a private constructor. The static counters are shared by all instances and are
 * updated as a side effect of most calls.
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
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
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

import o.BlockDecoder;
import support.DecodeCursor;
import o.KeyedDecoder;
import androidx.navigation.NavArgs;
import support.ReflectionCache;
import androidx.lifecycle.SavedStateHandle;

/**
 * Implements androidx NavArgs. Both constructors are private, so instances come from fromBundle,
 * fromSavedStateHandle or Builder.build().
 */
public class ReaderConfigureConfirmationFragmentArgs implements NavArgs {
    /**
     * Delta table read by decodeByteString. After the first output byte, each further byte is the
     * running value plus the table entry at the current index, and the index starts at 4 - flag *
     * 3.
     */
    private static final byte[] methodNameBytes = {};
    /**
     * Masked with small constants to give the length argument for decodeByteString when a
     * reflective method name is built. For example, 135 & 0x1e is 6 and 135 & 0xb is 3.
     */
    private static final int methodNameSeed;
    /**
     * Updated inside the decode loops. Each new value is an earlier one plus a constant, taken mod
     * 128, and its parity chooses which branch of a loop body runs.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * Updated the same way by the public methods. As static fields they are shared by every
     * instance and every thread, so the parity a call sees depends on all the calls made before it
     * since the class was loaded.
     */
    private static int branchCounter;
    private static int branchToggle;
    /**
     * Source words for the key schedule in decodeString. Each entry passes through a reflected
     * int-to-int method before use. The resulting schedule needs at least 18 entries, because
     * entries 16 and 17 are read after the sixteen rounds.
     */
    private static int[] encodedKeys;
    /**
     * Character table for decodeFlaggedString. On each call the whole table is mapped through a
     * reflected int-to-char method, and then a window given by layout[0] (start) and layout[1]
     * (count) is cut from it.
     */
    private static char[] encodedChars;
    /**
     * Raw map from decoded key strings to the three argument values. The getters, equals,
     * hashCode, toString and all four serializers read from it, and argumentsOf hands this same
     * map object to Builder, which copies its entries.
     */
    private final HashMap arguments;

    static {
        // Fixed starting values. The parity of every later counter update follows from these and
        // from the order of calls made since the class was loaded.
        methodNameSeed = 135;
        decodeCounter = 0;
        decodeToggle = 1;
        branchCounter = 0;
        branchToggle = 1;
        encodedKeys = new int[]{};
        encodedChars = new char[]{};
    }

    /**
     * Starts with an empty map. fromBundle and fromSavedStateHandle fill it one key at a time and
     * throw before returning if any argument is missing or null, so callers never receive a partly
     * filled instance from them.
     */
    private ReaderConfigureConfirmationFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map into a fresh HashMap instead of keeping the caller's one. Later setter
     * calls on the Builder that passed it therefore leave this instance unchanged. The copy is
     * shallow: the value objects themselves are shared.
     */
    private ReaderConfigureConfirmationFragmentArgs(HashMap arguments) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(arguments);
    }

    /**
     * Reads the three arguments from a Bundle in a fixed order and returns a new instance holding
     * all of them. For each argument it checks that the key exists, checks that the declared class
     * is Parcelable or Serializable, reads the value and rejects null. A missing key or a null
     * value ends in IllegalArgumentException and an unsupported class ends in
     * UnsupportedOperationException, so the only normal exit is with all three values stored.
     */
    public static ReaderConfigureConfirmationFragmentArgs fromBundle(Bundle bundle) {
        int i = 2 % 2;
        ReaderConfigureConfirmationFragmentArgs __result = new ReaderConfigureConfirmationFragmentArgs();
        // Sets this class's loader on the Bundle before any read. When the Bundle unmarshals its
        // contents it can then find the app's own Parcelable and Serializable classes rather than
        // relying on the framework loader.
        bundle.setClassLoader(ReaderConfigureConfirmationFragmentArgs.class.getClassLoader());
        // The shift by 16 turns the fade duration into 0 whenever it is below 65536, so the first
        // key is built with a length of 13.
        int length1 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 13;
        int[] keyData = {};
        Object[] out = new Object[1];
        decodeString(length1, keyData, out);
        // Presence test for the first argument. If the key is absent, control skips every nested
        // block and reaches the IllegalArgumentException at the end of the method.
        if (bundle.containsKey(((String) out[0]).intern())) {
            int step2 = branchCounter + 35;
            branchToggle = step2 % 128;
            int parity3 = step2 % 2;
            // Only a class that implements Parcelable or Serializable can be read back here.
            // Otherwise the method fails at once with UnsupportedOperationException, whose message
            // is the class name followed by a decoded suffix.
            if (!Parcelable.class.isAssignableFrom(ReaderUpdateVersions.class)
                    && !Serializable.class.isAssignableFrom(ReaderUpdateVersions.class)) {
                StringBuilder builder = new StringBuilder().append(ReaderUpdateVersions.class.getName());
                byte[] flags = {};
                int[] keyData1 = {};
                Object[] out1 = new Object[1];
                decodeFlaggedString(flags, keyData1, true, out1);
                String message = builder.append(((String) out1[0]).intern()).toString();
                throw new UnsupportedOperationException(message);
            }
            // Color.argb(0, 0, 0, 0) is 0, so this read key also has a length of 13.
            int length4 = 13 - Color.argb(0, 0, 0, 0);
            int[] keyData1 = {};
            Object[] out1 = new Object[1];
            decodeString(length4, keyData1, out1);
            // Bundle.get returns null both for an absent key and for a stored null, so the null
            // check below covers both cases. A stored value of another type makes this cast throw
            // ClassCastException instead.
            ReaderUpdateVersions latestVersion = (ReaderUpdateVersions) bundle.get(((String) out1[0]).intern());
            if (latestVersion != null) {
                int step5 = branchToggle + 125;
                branchCounter = step5 % 128;
                // A break out of this block means the second key is absent, and it leads to the
                // IllegalArgumentException right after the block. Every path that runs to the end
                // of the block returns or throws first, so the break is the only way out to that
                // throw.
                missingCurrentReaderData: {
                    // Both arms store latestVersion under the first key and then test for the
                    // second key. The counter parity only decides which arm builds the key
                    // strings.
                    if (step5 % 2 != 0) {
                        AbstractMap arguments = __result.arguments;
                        int length6 = 98 << TextUtils.indexOf("", 'F');
                        int[] keyData2 = {};
                        Object[] out2 = new Object[1];
                        decodeString(length6, keyData2, out2);
                        // Stored before the remaining keys are checked. If a later check throws,
                        // __result is simply dropped, so the partly filled map never reaches a
                        // caller.
                        arguments.put(((String) out2[0]).intern(), latestVersion);
                        int length7 = 65 - (ViewConfiguration.getScrollBarSize() << 50);
                        int[] keyData3 = {};
                        Object[] out3 = new Object[1];
                        decodeString(length7, keyData3, out3);
                        if (!bundle.containsKey(((String) out3[0]).intern())) {
                            break missingCurrentReaderData;
                        }
                    } else {
                        AbstractMap arguments = __result.arguments;
                        // TextUtils.indexOf on an empty string returns -1, so 12 - (-1) gives a
                        // 13-character key for the put.
                        int length6 = 12 - TextUtils.indexOf("", '0');
                        int[] keyData2 = {};
                        Object[] out2 = new Object[1];
                        decodeString(length6, keyData2, out2);
                        arguments.put(((String) out2[0]).intern(), latestVersion);
                        // getScrollBarSize() >> 8 is 0 for sizes under 256, which gives a
                        // 17-character key for the second argument.
                        int length7 = (ViewConfiguration.getScrollBarSize() >> 8) + 17;
                        int[] keyData3 = {};
                        Object[] out3 = new Object[1];
                        decodeString(length7, keyData3, out3);
                        if (!bundle.containsKey(((String) out3[0]).intern())) {
                            break missingCurrentReaderData;
                        }
                    }
                    // The same Parcelable-or-Serializable guard as for the first argument, applied
                    // here to ReaderConfigurationUpdate before its value is read.
                    if (!Parcelable.class.isAssignableFrom(ReaderConfigurationUpdate.class)
                            && !Serializable.class.isAssignableFrom(ReaderConfigurationUpdate.class)) {
                        StringBuilder builder = new StringBuilder().append(ReaderConfigurationUpdate.class.getName());
                        byte[] flags = {};
                        int[] keyData2 = {};
                        Object[] out2 = new Object[1];
                        decodeFlaggedString(flags, keyData2, true, out2);
                        String message = builder.append(((String) out2[0]).intern()).toString();
                        throw new UnsupportedOperationException(message);
                    }
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // elapsedRealtime() counts up from boot, so its sign term adds 1 to 16 and the
                    // key has 17 characters, the same length used when the second key was tested
                    // above.
                    int length6 = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 16;
                    int[] keyData2 = {};
                    Object[] out2 = new Object[1];
                    decodeString(length6, keyData2, out2);
                    // Reads the second argument. A null result, from either a missing entry or a
                    // stored null, skips the if below and reaches the IllegalArgumentException
                    // that follows it.
                    ReaderConfigurationUpdate currentReaderData = (ReaderConfigurationUpdate) bundle.get(((String) out2[0]).intern());
                    if (currentReaderData != null) {
                        int step7 = branchToggle + 37;
                        branchCounter = step7 % 128;
                        // A break from this block means the third key is absent, and control goes
                        // to the IllegalArgumentException directly after the block.
                        missingReaderType: {
                            if (step7 % 2 != 0) {
                                AbstractMap arguments = __result.arguments;
                                int length8 = 107 >> (ViewConfiguration.getMaximumDrawingCacheSize() >>> 28);
                                int[] keyData3 = {};
                                Object[] out3 = new Object[1];
                                decodeString(length8, keyData3, out3);
                                // Stores the second argument. The third key is then built by
                                // decodeFlaggedString rather than decodeString, and the two arms
                                // differ only in the reverse flag they pass.
                                arguments.put(((String) out3[0]).intern(), currentReaderData);
                                byte[] flags = {};
                                int[] keyData4 = {};
                                Object[] out4 = new Object[1];
                                decodeFlaggedString(flags, keyData4, true, out4);
                                if (!bundle.containsKey(((String) out4[0]).intern())) {
                                    break missingReaderType;
                                }
                            } else {
                                AbstractMap arguments = __result.arguments;
                                int length8 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 17;
                                int[] keyData3 = {};
                                Object[] out3 = new Object[1];
                                decodeString(length8, keyData3, out3);
                                arguments.put(((String) out3[0]).intern(), currentReaderData);
                                byte[] flags = {};
                                int[] keyData4 = {};
                                Object[] out4 = new Object[1];
                                decodeFlaggedString(flags, keyData4, false, out4);
                                if (!bundle.containsKey(((String) out4[0]).intern())) {
                                    break missingReaderType;
                                }
                            }
                            // ReaderModel gets the same class guard as the other two, written as
                            // nested tests. The Serializable test runs only when the class is not
                            // Parcelable.
                            if (!Parcelable.class.isAssignableFrom(ReaderModel.class)) {
                                int step8 = branchCounter + 5;
                                branchToggle = step8 % 128;
                                int parity9 = step8 % 2;
                                if (!Serializable.class.isAssignableFrom(ReaderModel.class)) {
                                    StringBuilder builder = new StringBuilder().append(ReaderModel.class.getName());
                                    byte[] flags = {};
                                    int[] keyData3 = {};
                                    Object[] out3 = new Object[1];
                                    decodeFlaggedString(flags, keyData3, true, out3);
                                    String message = builder.append(((String) out3[0]).intern()).toString();
                                    throw new UnsupportedOperationException(message);
                                }
                            }
                            byte[] flags = {};
                            int[] keyData3 = {};
                            Object[] out3 = new Object[1];
                            decodeFlaggedString(flags, keyData3, false, out3);
                            // Reads the third argument. A non-null value completes the map and
                            // leads to the method's single return statement.
                            ReaderModel readerModel = (ReaderModel) bundle.get(((String) out3[0]).intern());
                            if (readerModel != null) {
                                int step8 = branchCounter + 113;
                                branchToggle = step8 % 128;
                                int parity9 = step8 % 2;
                                AbstractMap arguments = __result.arguments;
                                byte[] flags1 = {};
                                int[] keyData4 = {};
                                Object[] out4 = new Object[1];
                                decodeFlaggedString(flags1, keyData4, false, out4);
                                arguments.put(((String) out4[0]).intern(), readerModel);
                                return __result;
                            }
                            // Reached when the third key holds null. Passing null flags makes
                            // decodeFlaggedString skip its per-character combining step for this
                            // message.
                            int[] keyData4 = {};
                            Object[] out4 = new Object[1];
                            decodeFlaggedString(null, keyData4, true, out4);
                            String message = ((String) out4[0]).intern();
                            throw new IllegalArgumentException(message);
                        }
                        // Reached when the third key is absent from the Bundle.
                        int length8 = 83 - TextUtils.indexOf("", "", 0, 0);
                        int[] keyData3 = {};
                        Object[] out3 = new Object[1];
                        decodeString(length8, keyData3, out3);
                        String message = ((String) out3[0]).intern();
                        throw new IllegalArgumentException(message);
                    }
                    // Reached when the second key is present but maps to null.
                    int length7 = 79 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    int[] keyData3 = {};
                    Object[] out3 = new Object[1];
                    decodeString(length7, keyData3, out3);
                    String message = ((String) out3[0]).intern();
                    throw new IllegalArgumentException(message);
                }
                // Reached by the break from missingCurrentReaderData, which means the second key
                // is absent.
                byte[] flags = {};
                int[] keyData2 = {};
                Object[] out2 = new Object[1];
                decodeFlaggedString(flags, keyData2, false, out2);
                String message = ((String) out2[0]).intern();
                throw new IllegalArgumentException(message);
            }
            // Reached when the first key maps to null. MotionEvent.axisFromString returns -1 for a
            // name it does not recognise, so the message length is 75.
            int length5 = MotionEvent.axisFromString("") + 76;
            int[] keyData2 = {};
            Object[] out2 = new Object[1];
            decodeString(length5, keyData2, out2);
            String message = ((String) out2[0]).intern();
            throw new IllegalArgumentException(message);
        }
        // Reached when the first key is absent. This is the first failure a caller sees when the
        // Bundle is empty.
        byte[] flags = {};
        int[] keyData1 = {};
        Object[] out1 = new Object[1];
        decodeFlaggedString(flags, keyData1, true, out1);
        String message = ((String) out1[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Follows the same three-step read as fromBundle, but from a SavedStateHandle. contains
     * decides whether a key is present and get returns the stored object. No Parcelable or
     * Serializable check is made before reading, and as in fromBundle any missing key or null
     * value ends in IllegalArgumentException.
     */
    public static ReaderConfigureConfirmationFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        int i = 2 % 2;
        ReaderConfigureConfirmationFragmentArgs __result = new ReaderConfigureConfirmationFragmentArgs();
        int length1 = 13 - View.resolveSize(0, 0);
        int[] keyData = {};
        Object[] out = new Object[1];
        decodeString(length1, keyData, out);
        String key = ((String) out[0]).intern();
        // Intrinsics.checkNotNullParameter throws if the decoded key is null. Its second argument
        // is only the parameter name used in that error's message.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "");
        if (savedStateHandle.contains(key)) {
            int step2 = branchToggle + 13;
            branchCounter = step2 % 128;
            int parity3 = step2 % 2;
            // getPressedStateDuration() >> 16 is 0 for durations under 65536 ms, which leaves a
            // length of 13, the same as the contains check above.
            int length4 = (ViewConfiguration.getPressedStateDuration() >> 16) + 13;
            int[] keyData1 = {};
            Object[] out1 = new Object[1];
            decodeString(length4, keyData1, out1);
            // The cast accepts null. A non-null value of another type throws ClassCastException
            // here rather than IllegalArgumentException.
            ReaderUpdateVersions latestVersion = (ReaderUpdateVersions) savedStateHandle.get(((String) out1[0])
                    .intern());
            if (latestVersion != null) {
                AbstractMap arguments = __result.arguments;
                int length5 = (ViewConfiguration.getLongPressTimeout() >> 16) + 13;
                int[] keyData2 = {};
                Object[] out2 = new Object[1];
                decodeString(length5, keyData2, out2);
                // Stored before the second key is examined. The partly filled result is dropped if
                // anything after this throws.
                arguments.put(((String) out2[0]).intern(), latestVersion);
                // myTid() >> 22 is 0 for thread ids below 4194304, so this key is 17 characters
                // long.
                int length6 = (android.os.Process.myTid() >> 22) + 17;
                int[] keyData3 = {};
                Object[] out3 = new Object[1];
                decodeString(length6, keyData3, out3);
                String key1 = ((String) out3[0]).intern();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key1, "");
                if (savedStateHandle.contains(key1)) {
                    int step7 = branchToggle + 71;
                    branchCounter = step7 % 128;
                    int parity8 = step7 % 2;
                    // Gravity.getAbsoluteGravity(0, 0) is 0, so the read uses a 17-character key.
                    int length9 = 17 - Gravity.getAbsoluteGravity(0, 0);
                    int[] keyData4 = {};
                    Object[] out4 = new Object[1];
                    decodeString(length9, keyData4, out4);
                    ReaderConfigurationUpdate currentReaderData = (ReaderConfigurationUpdate) savedStateHandle.get(((String) out4[0])
                            .intern());
                    if (currentReaderData != null) {
                        AbstractMap arguments1 = __result.arguments;
                        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the key
                        // length stays at 17.
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int length10 = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 17;
                        int[] keyData5 = {};
                        Object[] out5 = new Object[1];
                        decodeString(length10, keyData5, out5);
                        arguments1.put(((String) out5[0]).intern(), currentReaderData);
                        byte[] flags = {};
                        int[] keyData6 = {};
                        Object[] out6 = new Object[1];
                        // The third key comes from decodeFlaggedString with reverse set to false,
                        // the same argument pattern used for the read and the put below.
                        decodeFlaggedString(flags, keyData6, false, out6);
                        String key2 = ((String) out6[0]).intern();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key2, "");
                        if (savedStateHandle.contains(key2)) {
                            byte[] flags1 = {};
                            int[] keyData7 = {};
                            Object[] out7 = new Object[1];
                            decodeFlaggedString(flags1, keyData7, false, out7);
                            ReaderModel readerModel = (ReaderModel) savedStateHandle.get(((String) out7[0])
                                    .intern());
                            if (readerModel != null) {
                                AbstractMap arguments2 = __result.arguments;
                                byte[] flags2 = {};
                                int[] keyData8 = {};
                                Object[] out8 = new Object[1];
                                decodeFlaggedString(flags2, keyData8, false, out8);
                                arguments2.put(((String) out8[0]).intern(), readerModel);
                                // The only normal exit: all three keys were present and all three
                                // values were non-null.
                                return __result;
                            }
                            // Reached when the third key is present but holds null.
                            int[] keyData8 = {};
                            Object[] out8 = new Object[1];
                            decodeFlaggedString(null, keyData8, true, out8);
                            String message3 = ((String) out8[0]).intern();
                            throw new IllegalArgumentException(message3);
                        }
                        // Reached when the third key is missing. getMaximumFlingVelocity() >> 16
                        // is 0 for velocities under 65536, so the message length is 83.
                        int length11 = 83 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                        int[] keyData7 = {};
                        Object[] out7 = new Object[1];
                        decodeString(length11, keyData7, out7);
                        String message3 = ((String) out7[0]).intern();
                        throw new IllegalArgumentException(message3);
                    }
                    // Reached when the second key is present but null. getTapTimeout() >> 16 is 0
                    // for timeouts under 65536, so the message length is 79.
                    int length10 = 79 - (ViewConfiguration.getTapTimeout() >> 16);
                    int[] keyData5 = {};
                    Object[] out5 = new Object[1];
                    decodeString(length10, keyData5, out5);
                    String message2 = ((String) out5[0]).intern();
                    throw new IllegalArgumentException(message2);
                }
                // Reached when the second key is missing.
                byte[] flags = {};
                int[] keyData4 = {};
                Object[] out4 = new Object[1];
                decodeFlaggedString(flags, keyData4, false, out4);
                String message2 = ((String) out4[0]).intern();
                throw new IllegalArgumentException(message2);
            }
            // Reached when the first key is present but null. Drawable.resolveOpacity returns its
            // first argument when both arguments are equal, so it gives 0 here and the message
            // length is 75, as in fromBundle.
            int length5 = Drawable.resolveOpacity(0, 0) + 75;
            int[] keyData2 = {};
            Object[] out2 = new Object[1];
            decodeString(length5, keyData2, out2);
            String message1 = ((String) out2[0]).intern();
            throw new IllegalArgumentException(message1);
        }
        // Reached when the first key is missing.
        byte[] flags = {};
        int[] keyData1 = {};
        Object[] out1 = new Object[1];
        decodeFlaggedString(flags, keyData1, true, out1);
        String message1 = ((String) out1[0]).intern();
        throw new IllegalArgumentException(message1);
    }

    // Decodes an obfuscated string from block-encoded pairs into out[0].
    private static void decodeString(int length, int[] encoded, Object[] out) {
        // Produces length characters from pairs of ints in five steps. Each pair is split into a
        // left and a right 32-bit word, put through sixteen Feistel rounds keyed by keySchedule,
        // whitened with two more schedule words and written back as four chars. A reflective
        // failure is recorded in error, unwrapped to its cause and rethrown through sneakyThrow,
        // so checked exceptions escape without a throws clause.
        try {
            int check = 2 % 2;
            // The decoder object carries the block index and the two halves between this method
            // and the reflected helpers, which receive it as an argument.
            BlockDecoder decoder = new BlockDecoder();
            char[] block = new char[4];
            // Two chars are produced per input int. A block fills four slots starting at round *
            // 2, so round has to advance by two for each pair of ints.
            char[] chars = new char[encoded.length * 2];
            int[] keys = ReaderConfigureConfirmationFragmentArgs.encodedKeys;
            Throwable error;
            decode: {
                // The first pass maps every encoded key word through a reflected int-to-int
                // method. Only the length of the result is used afterwards, to size keySchedule.
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    for (int index = 0; index < keyCount; index++) {
                        int key = keys[index];
                        int value;
                        try {
                            Object[] callArgs = {key};
                            // Each reflected method is looked up once and stored in
                            // ReflectionCache.methodCache under a fixed int id. Later calls reuse
                            // the stored Method instead of resolving the class and name again.
                            Object method = ReflectionCache.methodCache.get(-1936319349);
                            if (method == null) {
                                Class ownerClass = (Class) ReflectionCache.lookupClass(4
                                        - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        ImageFormat.getBitsPerPixel(0) + 1613,
                                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 65419));
                                // 135 & 0x1e is 6 and the offset is 0, so decodeByteString builds
                                // a one-byte method name and does not read its table.
                                byte nameSeed = (byte) (methodNameSeed & 0x1e);
                                byte nameOffset = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeByteString(nameSeed, nameOffset, (byte) nameOffset, nameOut);
                                method = ownerClass.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methodCache.put(-1936319349, method);
                            }
                            // Calling invoke with a null receiver requires the resolved method to
                            // be static. An exception thrown inside it arrives wrapped in
                            // InvocationTargetException, which is recorded in error and later
                            // unwrapped through getCause.
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        decodedKeys[index] = value;
                    }
                    keys = decodedKeys;
                }
                // keySchedule is sized by the first pass and filled from a second pass over
                // encodedKeys that uses the same cached method.
                int scheduleLength = keys.length;
                int[] keySchedule = new int[scheduleLength];
                int[] sourceKeys = ReaderConfigureConfirmationFragmentArgs.encodedKeys;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] decodedKeys = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int key = sourceKeys[index];
                        int value;
                        try {
                            Object[] callArgs = {key};
                            Object method = ReflectionCache.methodCache.get(-1936319349);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class ownerClass = (Class) ReflectionCache.lookupClass((minVolume > 0.0F
                                        ? 1 : minVolume == 0.0F ? 0 : -1) + 4,
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1612,
                                        (char) (TextUtils.indexOf("", '0', 0) + 65420));
                                byte nameSeed = (byte) (methodNameSeed & 0x1e);
                                byte nameOffset = (byte) 0;
                                Object[] nameOut = new Object[1];
                                decodeByteString(nameSeed, nameOffset, (byte) nameOffset, nameOut);
                                method = ownerClass.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methodCache.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        decodedKeys[index] = value;
                    }
                    sourceKeys = decodedKeys;
                }
                // Copies scheduleLength words. Both passes read the same array, so the source and
                // destination lengths agree.
                System.arraycopy(sourceKeys, 0, keySchedule, 0, scheduleLength);
                // round indexes the encoded array. No statement in the loop body assigns it, so
                // moving to the next block depends on the reflected call at the end of each block,
                // which is handed the decoder.
                decoder.round = 0;
                blocks: while (true) {
                    if (decoder.round < encoded.length) {
                        int step2 = decodeToggle + 21;
                        decodeCounter = step2 % 128;
                        int parity3 = step2 % 2;
                        // Each int is split into its high and low 16-bit chars, which are then
                        // rejoined into left and right. For example, 0x12345678 gives block[0]
                        // 0x1234 and block[1] 0x5678, and left becomes 0x12345678 again. The read
                        // of encoded[round + 1] needs an even-length array.
                        block[0] = (char) (encoded[decoder.round] >> 16);
                        block[1] = (char) encoded[decoder.round];
                        block[2] = (char) (encoded[decoder.round + 1] >> 16);
                        block[3] = (char) encoded[decoder.round + 1];
                        decoder.left = (block[0] << 16) + block[1];
                        decoder.right = (block[2] << 16) + block[3];
                        // expandKey receives the shared schedule array before the rounds of each
                        // block and again after that block's output has been formed.
                        BlockDecoder.expandKey(keySchedule);
                        int round4 = 0;
                        // Sixteen rounds. In each one, left is XORed with keySchedule[round],
                        // passed through BlockDecoder.mix, and combined by a reflected helper into
                        // a value that becomes the new right half, while the old right half
                        // becomes left.
                        while (round4 < 16) {
                            int step5 = decodeCounter + 63;
                            decodeToggle = step5 % 128;
                            if (step5 % 2 == 0) {
                                decoder.left ^= keySchedule[round4];
                                int mixed = BlockDecoder.mix(decoder.left);
                                int value;
                                try {
                                    Object[] callArgs = new Object[4];
                                    callArgs[3] = decoder;
                                    callArgs[2] = decoder;
                                    callArgs[1] = mixed;
                                    callArgs[0] = decoder;
                                    Object method = ReflectionCache.methodCache.get(1613117724);
                                    if (method == null) {
                                        int classLength = TextUtils.indexOf("", "", 0) + 4;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class ownerClass = (Class) ReflectionCache.lookupClass(classLength,
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1611,
                                                (char) (View.resolveSizeAndState(0, 0, 0) + 65419));
                                        byte nameSeed = (byte) (methodNameSeed & 0x1f);
                                        byte nameOffset = (byte) 0;
                                        Object[] nameOut = new Object[1];
                                        decodeByteString(nameSeed, nameOffset, (byte) nameOffset, nameOut);
                                        method = ownerClass.getMethod((String) nameOut[0], Object.class, int.class,
                                                Object.class, Object.class);
                                        ReflectionCache.methodCache.put(1613117724, method);
                                    }
                                    value = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable e) {
                                    error = e;
                                    break blocks;
                                }
                                decoder.left = decoder.right;
                                decoder.right = value;
                                round4 += 16;
                                continue;
                            }
                            // The usual Feistel step: the key word is XORed into left, and the
                            // helper's result is computed from the mixed value and the decoder.
                            decoder.left ^= keySchedule[round4];
                            int mixed = BlockDecoder.mix(decoder.left);
                            int value;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = decoder;
                                callArgs[2] = decoder;
                                callArgs[1] = mixed;
                                callArgs[0] = decoder;
                                Object method = ReflectionCache.methodCache.get(1613117724);
                                if (method == null) {
                                    Class ownerClass = (Class) ReflectionCache.lookupClass(4
                                            - Color.blue(0), 1611 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            (char) (65419 - TextUtils.getTrimmedLength("")));
                                    byte nameSeed = (byte) (methodNameSeed & 0x1f);
                                    byte nameOffset = (byte) 0;
                                    Object[] nameOut = new Object[1];
                                    decodeByteString(nameSeed, nameOffset, (byte) nameOffset, nameOut);
                                    method = ownerClass.getMethod((String) nameOut[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1613117724, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                error = e;
                                break blocks;
                            }
                            // Swaps the halves for the next round. This is why the final swap
                            // below is needed to bring them back into order.
                            decoder.left = decoder.right;
                            decoder.right = value;
                            round4++;
                        }
                        // Undoes the swap made by the last round, then XORs right with
                        // keySchedule[16] and left with keySchedule[17], so the schedule must hold
                        // at least 18 words.
                        int swap = decoder.left;
                        decoder.left = decoder.right;
                        decoder.right = swap;
                        decoder.right ^= keySchedule[16];
                        decoder.left ^= keySchedule[17];
                        int leftOut = decoder.left;
                        int rightOut = decoder.right;
                        // The char cast keeps the low 16 bits, so block[0] is the top half of left
                        // and block[1] its bottom half. The same split is applied to right.
                        block[0] = (char) (decoder.left >>> 16);
                        block[1] = (char) decoder.left;
                        block[2] = (char) (decoder.right >>> 16);
                        block[3] = (char) decoder.right;
                        BlockDecoder.expandKey(keySchedule);
                        // Output positions follow round * 2. With round values 0 and 2, the two
                        // blocks fill chars[0..3] and chars[4..7].
                        chars[decoder.round * 2] = block[0];
                        chars[decoder.round * 2 + 1] = block[1];
                        chars[decoder.round * 2 + 2] = block[2];
                        chars[decoder.round * 2 + 3] = block[3];
                        try {
                            // Unlike the other helpers, a failure in this call is unwrapped and
                            // rethrown at once instead of passing through the error variable.
                            Object[] callArgs = {decoder, decoder};
                            Object method = ReflectionCache.methodCache.get(-1698675553);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class ownerClass = (Class) ReflectionCache.lookupClass(30
                                        - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 905,
                                        (char) (ViewConfiguration.getEdgeSlop() >> 16));
                                byte nameSeed = (byte) methodNameBytes.length;
                                byte nameOffset = (byte) (nameSeed - 4);
                                Object[] nameOut = new Object[1];
                                decodeByteString(nameSeed, nameOffset, (byte) nameOffset, nameOut);
                                method = ownerClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    // Only the first length characters are kept, so padding from the last block is
                    // dropped. A length greater than encoded.length * 2 makes this String
                    // constructor throw StringIndexOutOfBoundsException.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // Reached by a break from the decode or blocks label after a reflective failure.
            // getCause unwraps the InvocationTargetException so that the helper's own exception is
            // the one that propagates.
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
     * Returns the first argument, or null when it was never stored. The counter updates around the
     * lookup do not change the result.
     */
    public ReaderUpdateVersions getLatestVersion() {
        int i = 2 % 2;
        int step1 = branchCounter + 51;
        branchToggle = step1 % 128;
        int parity2 = step1 % 2;
        AbstractMap arguments = this.arguments;
        // getPackedPositionChild(0L) returns -1 because 0 packs a group position, so 12 - (-1)
        // gives 13, the length used by the other reads of the first argument.
        int length3 = 12 - ExpandableListView.getPackedPositionChild(0L);
        int[] keyData = {};
        Object[] out = new Object[1];
        decodeString(length3, keyData, out);
        ReaderUpdateVersions readerUpdateVersions = (ReaderUpdateVersions) arguments.get(((String) out[0]).intern());
        int step4 = branchCounter + 77;
        branchToggle = step4 % 128;
        int parity5 = step4 % 2;
        return readerUpdateVersions;
    }

    /**
     * Returns the second argument or null. complexToFloat(0) is 0.0, so the key length is 17,
     * matching the reads and writes of this argument elsewhere.
     */
    public ReaderConfigurationUpdate getCurrentReaderData() {
        int i = 2 % 2;
        int step1 = branchCounter + 25;
        branchToggle = step1 % 128;
        int parity2 = step1 % 2;
        AbstractMap arguments = this.arguments;
        float complexToFloat = TypedValue.complexToFloat(0);
        int length3 = 17 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int[] keyData = {};
        Object[] out = new Object[1];
        decodeString(length3, keyData, out);
        ReaderConfigurationUpdate readerConfigurationUpdate = (ReaderConfigurationUpdate) arguments.get(((String) out[0]).intern());
        int step4 = branchToggle + 97;
        branchCounter = step4 % 128;
        int parity5 = step4 % 2;
        return readerConfigurationUpdate;
    }

    /**
     * Returns the third argument or null, looked up under a key built by decodeFlaggedString
     * rather than decodeString.
     */
    public ReaderModel getReaderType() {
        int i = 2 % 2;
        int step1 = branchToggle + 41;
        branchCounter = step1 % 128;
        AbstractMap arguments;
        Object keyName;
        if (step1 % 2 != 0) {
            arguments = this.arguments;
            byte[] flags = {};
            int[] keyData = {};
            Object[] out = new Object[1];
            decodeFlaggedString(flags, keyData, true, out);
            keyName = out[0];
        } else {
            arguments = this.arguments;
            byte[] flags = {};
            int[] keyData = {};
            Object[] out = new Object[1];
            decodeFlaggedString(flags, keyData, false, out);
            keyName = out[0];
        }
        ReaderModel readerModel = (ReaderModel) arguments.get(((String) keyName).intern());
        int step2 = branchToggle + 103;
        branchCounter = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
        return readerModel;
    }

    /**
     * Writes each stored argument into a new Bundle. putParcelable is used when the declared class
     * implements Parcelable, and putSerializable when the class is only Serializable. A class with
     * neither interface and a non-null value throws UnsupportedOperationException. Keys absent
     * from the map are skipped, so the result holds only what the map holds.
     */
    public Bundle toBundle() {
        int i = 2 % 2;
        Bundle bundle = new Bundle();
        AbstractMap arguments = this.arguments;
        // getOffsetBefore on an empty string at offset 0 returns 0, giving a key length of 13.
        int length1 = TextUtils.getOffsetBefore("", 0) + 13;
        int[] keyData = {};
        Object[] out = new Object[1];
        decodeString(length1, keyData, out);
        if (arguments.containsKey(((String) out[0]).intern())) {
            AbstractMap arguments1 = this.arguments;
            int length2 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 13;
            int[] keyData1 = {};
            Object[] out1 = new Object[1];
            decodeString(length2, keyData1, out1);
            ReaderUpdateVersions readerUpdateVersions = (ReaderUpdateVersions) arguments1.get(((String) out1[0]).intern());
            // A null value for a non-Parcelable class goes to the else branch and is stored with
            // putParcelable(null). Parcelable.class.cast(null) returns null, so no exception is
            // raised.
            if (!Parcelable.class.isAssignableFrom(ReaderUpdateVersions.class) && readerUpdateVersions != null) {
                if (!Serializable.class.isAssignableFrom(ReaderUpdateVersions.class)) {
                    StringBuilder builder = new StringBuilder().append(ReaderUpdateVersions.class.getName());
                    byte[] flags = {};
                    int[] keyData2 = {};
                    Object[] out2 = new Object[1];
                    decodeFlaggedString(flags, keyData2, true, out2);
                    StringBuilder builder1 = builder.append(((String) out2[0]).intern());
                    throw new UnsupportedOperationException(builder1.toString());
                }
                int length3 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 13;
                int[] keyData2 = {};
                Object[] out2 = new Object[1];
                decodeString(length3, keyData2, out2);
                // Serializable.class.cast checks the value's runtime type. The guard above has
                // already confirmed that the declared class implements Serializable.
                bundle.putSerializable(((String) out2[0]).intern(), (Serializable) Serializable.class.cast(readerUpdateVersions));
            } else {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // A positive global-action timeout makes the sign term 1, so the key length is 13,
                // as for the first argument.
                int length3 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 12;
                int[] keyData2 = {};
                Object[] out2 = new Object[1];
                decodeString(length3, keyData2, out2);
                bundle.putParcelable(((String) out2[0]).intern(), (Parcelable) Parcelable.class.cast(readerUpdateVersions));
            }
        }
        AbstractMap arguments1 = this.arguments;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // getScrollFriction() is positive, so the sign term adds 1 and the lookup key is 17
        // characters long.
        int length2 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 16;
        int[] keyData1 = {};
        Object[] out1 = new Object[1];
        decodeString(length2, keyData1, out1);
        // A break from readerDataDone means the second argument was written as Serializable. The
        // putParcelable path reaches the end of the block by falling through instead.
        readerDataDone: {
            if (arguments1.containsKey(((String) out1[0]).intern())) {
                int step3 = branchCounter + 81;
                branchToggle = step3 % 128;
                ReaderConfigurationUpdate readerConfigurationUpdate;
                // A break from putParcelableReaderData sends a Parcelable class to the
                // putParcelable call below. A non-Parcelable class stays inside the block and goes
                // on to the Serializable checks.
                putParcelableReaderData: {
                    if (step3 % 2 == 0) {
                        AbstractMap arguments2 = this.arguments;
                        int length4 = TextUtils.indexOf("", "", 1, 0) + 33;
                        int[] keyData2 = {};
                        Object[] out2 = new Object[1];
                        decodeString(length4, keyData2, out2);
                        readerConfigurationUpdate = (ReaderConfigurationUpdate) arguments2.get(((String) out2[0]).intern());
                        if (Parcelable.class.isAssignableFrom(ReaderConfigurationUpdate.class)) {
                            break putParcelableReaderData;
                        }
                    } else {
                        AbstractMap arguments2 = this.arguments;
                        int length4 = TextUtils.indexOf("", "", 0, 0) + 17;
                        int[] keyData2 = {};
                        Object[] out2 = new Object[1];
                        decodeString(length4, keyData2, out2);
                        readerConfigurationUpdate = (ReaderConfigurationUpdate) arguments2.get(((String) out2[0]).intern());
                        if (Parcelable.class.isAssignableFrom(ReaderConfigurationUpdate.class)) {
                            break putParcelableReaderData;
                        }
                    }
                    int step4 = branchCounter + 81;
                    branchToggle = step4 % 128;
                    if (step4 % 2 == 0) {
                        throw null;
                    }
                    // A null value skips both the Serializable write and the error, leaves this
                    // block and reaches putParcelable with null.
                    if (readerConfigurationUpdate != null) {
                        if (Serializable.class.isAssignableFrom(ReaderConfigurationUpdate.class)) {
                            int length5 = Color.green(0) + 17;
                            int[] keyData2 = {};
                            Object[] out2 = new Object[1];
                            decodeString(length5, keyData2, out2);
                            bundle.putSerializable(((String) out2[0]).intern(),
                                    (Serializable) Serializable.class.cast(readerConfigurationUpdate));
                            break readerDataDone;
                        }
                        StringBuilder builder = new StringBuilder().append(ReaderConfigurationUpdate.class.getName());
                        byte[] flags = {};
                        int[] keyData2 = {};
                        Object[] out2 = new Object[1];
                        decodeFlaggedString(flags, keyData2, true, out2);
                        StringBuilder builder1 = builder.append(((String) out2[0]).intern());
                        throw new UnsupportedOperationException(builder1.toString());
                    }
                }
                // PointF.length(0, 0) is 0.0, so the key has 17 characters, the same length as the
                // other keys for the second argument.
                float pointLength = PointF.length(0.0F, 0.0F);
                int length4 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 17;
                int[] keyData2 = {};
                Object[] out2 = new Object[1];
                decodeString(length4, keyData2, out2);
                bundle.putParcelable(((String) out2[0]).intern(), (Parcelable) Parcelable.class.cast(readerConfigurationUpdate));
                int step5 = branchCounter + 111;
                branchToggle = step5 % 128;
                int parity6 = step5 % 2;
            }
        }
        AbstractMap arguments2 = this.arguments;
        byte[] flags = {};
        int[] keyData2 = {};
        Object[] out2 = new Object[1];
        decodeFlaggedString(flags, keyData2, false, out2);
        // Handles the third argument with the same Parcelable-first rule. The Serializable path
        // returns the Bundle at once, while the Parcelable path continues to the shared return at
        // the end.
        if (arguments2.containsKey(((String) out2[0]).intern())) {
            int step3 = branchCounter + 65;
            branchToggle = step3 % 128;
            int parity4 = step3 % 2;
            AbstractMap arguments3 = this.arguments;
            byte[] flags1 = {};
            int[] keyData3 = {};
            Object[] out3 = new Object[1];
            decodeFlaggedString(flags1, keyData3, false, out3);
            ReaderModel readerModel = (ReaderModel) arguments3.get(((String) out3[0]).intern());
            if (!Parcelable.class.isAssignableFrom(ReaderModel.class)) {
                int step5 = branchToggle + 51;
                branchCounter = step5 % 128;
                int parity6 = step5 % 2;
                if (readerModel != null) {
                    if (Serializable.class.isAssignableFrom(ReaderModel.class)) {
                        byte[] flags2 = {};
                        int[] keyData4 = {};
                        Object[] out4 = new Object[1];
                        decodeFlaggedString(flags2, keyData4, false, out4);
                        bundle.putSerializable(((String) out4[0]).intern(),
                                (Serializable) Serializable.class.cast(readerModel));
                        int step7 = branchCounter + 87;
                        branchToggle = step7 % 128;
                        int parity8 = step7 % 2;
                        return bundle;
                    }
                    StringBuilder builder = new StringBuilder().append(ReaderModel.class.getName());
                    byte[] flags2 = {};
                    int[] keyData4 = {};
                    Object[] out4 = new Object[1];
                    decodeFlaggedString(flags2, keyData4, true, out4);
                    StringBuilder builder1 = builder.append(((String) out4[0]).intern());
                    throw new UnsupportedOperationException(builder1.toString());
                }
            }
            byte[] flags2 = {};
            int[] keyData4 = {};
            Object[] out4 = new Object[1];
            decodeFlaggedString(flags2, keyData4, false, out4);
            // Also reached for a non-Parcelable class whose value is null, in which case null is
            // stored under the key.
            bundle.putParcelable(((String) out4[0]).intern(), (Parcelable) Parcelable.class.cast(readerModel));
            int step5 = branchCounter + 57;
            branchToggle = step5 % 128;
            int parity6 = step5 % 2;
        }
        int step3 = branchCounter + 87;
        branchToggle = step3 % 128;
        int parity4 = step3 % 2;
        return bundle;
    }

    // Decodes an obfuscated string from the shared character table into out[0].
    private static void decodeFlaggedString(byte[] flags, int[] layout, boolean reverse, Object[] out) {
        // Cuts a window out of encodedChars and transforms it. layout[0] is the start, layout[1]
        // the count, layout[2] a per-character subtraction and layout[3] a left rotation, so
        // layout needs at least four entries. The steps run in a fixed order: table mapping,
        // optional chained combining driven by flags, rotation, optional reversal, then
        // subtraction. Changing that order changes the result.
        try {
            int i = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            int start = layout[0];
            int count = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] source = ReaderConfigureConfirmationFragmentArgs.encodedChars;
            Throwable error;
            decode: {
                // Every table entry is mapped through a reflected int-to-char method before the
                // window is cut. A start plus count beyond the table length makes System.arraycopy
                // throw IndexOutOfBoundsException.
                if (source != null) {
                    int sourceLength = source.length;
                    char[] decodedSource = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char c = source[index];
                        char charValue;
                        try {
                            Object[] callArgs = {(int) c};
                            Object method = ReflectionCache.methodCache.get(-647888390);
                            if (method == null) {
                                Class ownerClass = (Class) ReflectionCache.lookupClass(4
                                        - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1435,
                                        (char) (-1 - android.os.Process.getGidForName("")));
                                // 135 & 0xa is 2 and 2 - 2 is 0, so the method name built here is
                                // one byte long.
                                byte nameSeed = (byte) (methodNameSeed & 0xa);
                                byte nameOffset = (byte) (nameSeed - 2);
                                Object[] nameOut = new Object[1];
                                decodeByteString(nameSeed, nameOffset, (byte) nameOffset, nameOut);
                                method = ownerClass.getMethod((String) nameOut[0], int.class);
                                ReflectionCache.methodCache.put(-647888390, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        decodedSource[index] = charValue;
                    }
                    source = decodedSource;
                }
                char[] chars = new char[count];
                System.arraycopy(source, start, chars, 0, count);
                // When flags is present, each char is combined with the previous output char by
                // one of two reflected helpers, chosen by whether flags[i] equals 1. flags
                // therefore needs at least count entries. previous starts at '\0', so the first
                // char is combined with zero.
                if (flags != null) {
                    char[] mixed = new char[count];
                    cursor.position = 0;
                    char previous = '\0';
                    while (cursor.position < count) {
                        if (flags[cursor.position] == 1) {
                            int position = cursor.position;
                            char current = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-2099486902);
                                if (method == null) {
                                    Class ownerClass = (Class) ReflectionCache.lookupClass(View.MeasureSpec.getMode(0)
                                            + 24, View.getDefaultSize(0, 0) + 1335, (char) View.getDefaultSize(0, 0));
                                    // 135 & 0xb is 3 and 3 - 3 is 0, which again gives a one-byte
                                    // name.
                                    byte nameSeed = (byte) (methodNameSeed & 0xb);
                                    byte nameOffset = (byte) (nameSeed - 3);
                                    Object[] nameOut = new Object[1];
                                    decodeByteString(nameSeed, nameOffset, (byte) nameOffset, nameOut);
                                    method = ownerClass.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-2099486902, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            mixed[position] = charValue;
                        } else {
                            int position = cursor.position;
                            char current = chars[cursor.position];
                            char charValue;
                            try {
                                Object[] callArgs = new Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-195520454);
                                if (method == null) {
                                    int classLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 4;
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class ownerClass = (Class) ReflectionCache.lookupClass(classLength,
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            + 1472, (char) Gravity.getAbsoluteGravity(0, 0));
                                    // Seed and offset are both 0 here, so the name is one byte
                                    // long.
                                    byte nameSeed = (byte) 0;
                                    byte nameOffset = (byte) nameSeed;
                                    Object[] nameOut = new Object[1];
                                    decodeByteString(nameSeed, nameOffset, (byte) nameOffset, nameOut);
                                    method = ownerClass.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-195520454, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            mixed[position] = charValue;
                        }
                        // previous is read from mixed, the output, rather than from chars. This
                        // chains each position to the result before it, as in cipher block
                        // chaining, so an error at one position affects all later ones.
                        previous = mixed[cursor.position];
                        // cursor.position is not assigned in this loop body. The reflected call
                        // that receives the cursor is the step that moves it on.
                        try {
                            Object[] callArgs = {cursor, cursor};
                            Object method = ReflectionCache.methodCache.get(470937585);
                            if (method == null) {
                                Class ownerClass = (Class) ReflectionCache.lookupClass(View.MeasureSpec.getSize(0)
                                        + 4, 1489 - TextUtils.getOffsetBefore("", 0), (char) KeyEvent.getDeadChar(0, 0));
                                // 135 & 1 is 1 and 1 - 1 is 0, a one-byte name again.
                                byte nameSeed = (byte) (methodNameSeed & 1);
                                byte nameOffset = (byte) (nameSeed - 1);
                                Object[] nameOut = new Object[1];
                                decodeByteString(nameSeed, nameOffset, (byte) nameOffset, nameOut);
                                method = ownerClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                    // The combined chars replace the copied window for the remaining steps.
                    chars = mixed;
                }
                // Rotates left by rotation places. With count 5 and rotation 2, split is 3,
                // copy[0..1] goes to chars[3..4] and copy[2..4] goes to chars[0..2], so abcde
                // becomes cdeab. A rotation larger than count makes split negative and arraycopy
                // throws.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                    int step6 = decodeCounter + 11;
                    decodeToggle = step6 % 128;
                    int parity7 = step6 % 2;
                }
                // Reversal writes chars[count - 1 - i] to position i, so for count 4, abcd becomes
                // dcba. It runs after the rotation, so the two steps do not commute.
                if (reverse) {
                    char[] reversed = new char[count];
                    int next = 0;
                    while (true) {
                        cursor.position = next;
                        if (cursor.position >= count) {
                            break;
                        }
                        int step6 = decodeToggle + 79;
                        decodeCounter = step6 % 128;
                        if (step6 % 2 != 0) {
                            reversed[cursor.position] = chars[cursor.position * count];
                            next = cursor.position;
                            continue;
                        }
                        reversed[cursor.position] = chars[count - cursor.position - 1];
                        next = cursor.position + 1;
                    }
                    chars = reversed;
                }
                // Subtracts layout[2], the same value as shift, from each char, with wraparound
                // inside 16 bits through the char cast. With shift 4, e (101) becomes a (97).
                if (shift > 0) {
                    int next = 0;
                    while (true) {
                        cursor.position = next;
                        if (cursor.position >= count) {
                            break;
                        }
                        chars[cursor.position] = (char) (chars[cursor.position] - layout[2]);
                        next = cursor.position + 1;
                    }
                }
                // new String(chars) copies the array, so nothing done to chars afterwards could
                // reach the result.
                out[0] = new String(chars);
                return;
            }
            // Reflective failures end up here. The helper's own exception is rethrown when there
            // is a cause, and otherwise the caught one is.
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
     * Mirrors toBundle but stores values with SavedStateHandle.set. A Parcelable class or a null
     * value is set as Parcelable, a Serializable-only class as Serializable, and any other
     * non-null class raises UnsupportedOperationException. Arguments missing from the map are left
     * out of the handle.
     */
    public SavedStateHandle toSavedStateHandle() {
        int i = 2 % 2;
        SavedStateHandle savedState = new SavedStateHandle();
        AbstractMap arguments = this.arguments;
        // resolveSizeAndState(0, 0, 0) is 0 for an unspecified measure spec, so the key is 13
        // characters long.
        int length1 = 13 - View.resolveSizeAndState(0, 0, 0);
        int[] keyData = {};
        Object[] out = new Object[1];
        decodeString(length1, keyData, out);
        if (arguments.containsKey(((String) out[0]).intern())) {
            AbstractMap arguments1 = this.arguments;
            // MeasureSpec.getMode(0) is 0, so this read also uses length 13.
            int length2 = View.MeasureSpec.getMode(0) + 13;
            int[] keyData1 = {};
            Object[] out1 = new Object[1];
            decodeString(length2, keyData1, out1);
            ReaderUpdateVersions readerUpdateVersions = (ReaderUpdateVersions) arguments1.get(((String) out1[0]).intern());
            // The Serializable path is entered only for a non-Parcelable class with a non-null
            // value. The else branch covers Parcelable classes and null values.
            if (!Parcelable.class.isAssignableFrom(ReaderUpdateVersions.class) && readerUpdateVersions != null) {
                int step3 = branchCounter + 25;
                branchToggle = step3 % 128;
                int parity4 = step3 % 2;
                if (!Serializable.class.isAssignableFrom(ReaderUpdateVersions.class)) {
                    StringBuilder builder = new StringBuilder().append(ReaderUpdateVersions.class.getName());
                    byte[] flags = {};
                    int[] keyData2 = {};
                    Object[] out2 = new Object[1];
                    decodeFlaggedString(flags, keyData2, true, out2);
                    StringBuilder builder1 = builder.append(((String) out2[0]).intern());
                    throw new UnsupportedOperationException(builder1.toString());
                }
                int step5 = branchCounter + 53;
                branchToggle = step5 % 128;
                Object keyName;
                if (step5 % 2 == 0) {
                    int length6 = 28 << (ViewConfiguration.getEdgeSlop() >>> 97);
                    int[] keyData2 = {};
                    Object[] out2 = new Object[1];
                    decodeString(length6, keyData2, out2);
                    keyName = out2[0];
                } else {
                    // getEdgeSlop() >> 16 is 0 for slops below 65536, giving a 13-character key.
                    int length6 = 13 - (ViewConfiguration.getEdgeSlop() >> 16);
                    int[] keyData2 = {};
                    Object[] out2 = new Object[1];
                    decodeString(length6, keyData2, out2);
                    keyName = out2[0];
                }
                // Serializable.class.cast checks the value's runtime type before it is set.
                savedState.set(((String) keyName).intern(), (Serializable) Serializable.class.cast(readerUpdateVersions));
            } else {
                // getTouchSlop() >> 8 is 0 for slops below 256, so the key length is 13.
                int length3 = (ViewConfiguration.getTouchSlop() >> 8) + 13;
                int[] keyData2 = {};
                Object[] out2 = new Object[1];
                decodeString(length3, keyData2, out2);
                savedState.set(((String) out2[0]).intern(), (Parcelable) Parcelable.class.cast(readerUpdateVersions));
            }
        }
        AbstractMap arguments1 = this.arguments;
        // getPackedPositionChild(0L) is -1, so the key length is 17.
        int length2 = ExpandableListView.getPackedPositionChild(0L) + 18;
        int[] keyData1 = {};
        Object[] out1 = new Object[1];
        decodeString(length2, keyData1, out1);
        if (arguments1.containsKey(((String) out1[0]).intern())) {
            AbstractMap arguments2 = this.arguments;
            // TextUtils.lastIndexOf on an empty string returns -1, giving a length of 17.
            int length3 = TextUtils.lastIndexOf("", '0', 0, 0) + 18;
            int[] keyData2 = {};
            Object[] out2 = new Object[1];
            decodeString(length3, keyData2, out2);
            ReaderConfigurationUpdate readerConfigurationUpdate = (ReaderConfigurationUpdate) arguments2.get(((String) out2[0]).intern());
            if (!Parcelable.class.isAssignableFrom(ReaderConfigurationUpdate.class) && readerConfigurationUpdate != null) {
                if (!Serializable.class.isAssignableFrom(ReaderConfigurationUpdate.class)) {
                    StringBuilder builder = new StringBuilder().append(ReaderConfigurationUpdate.class.getName());
                    byte[] flags = {};
                    int[] keyData3 = {};
                    Object[] out3 = new Object[1];
                    decodeFlaggedString(flags, keyData3, true, out3);
                    StringBuilder builder1 = builder.append(((String) out3[0]).intern());
                    throw new UnsupportedOperationException(builder1.toString());
                }
                int step4 = branchCounter + 117;
                branchToggle = step4 % 128;
                Object keyName;
                if (step4 % 2 == 0) {
                    float complexToFraction = TypedValue.complexToFraction(1, 0.0F, 2.0F);
                    int length5 = (complexToFraction > 1.0F ? 1 : complexToFraction == 1.0F ? 0 : -1) * 2;
                    int[] keyData3 = {};
                    Object[] out3 = new Object[1];
                    decodeString(length5, keyData3, out3);
                    keyName = out3[0];
                } else {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // complexToFraction(0, 0, 0) is 0.0, so the sign term is 0 and the key length
                    // stays at 17.
                    int length5 = 17 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    int[] keyData3 = {};
                    Object[] out3 = new Object[1];
                    decodeString(length5, keyData3, out3);
                    keyName = out3[0];
                }
                savedState.set(((String) keyName).intern(), (Serializable) Serializable.class.cast(readerConfigurationUpdate));
            } else {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // Thread CPU time is at least 0, so the sign term is 1 and the key length is 17.
                int length4 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 16;
                int[] keyData3 = {};
                Object[] out3 = new Object[1];
                decodeString(length4, keyData3, out3);
                savedState.set(((String) out3[0]).intern(), (Parcelable) Parcelable.class.cast(readerConfigurationUpdate));
            }
        }
        AbstractMap arguments2 = this.arguments;
        byte[] flags = {};
        int[] keyData2 = {};
        Object[] out2 = new Object[1];
        decodeFlaggedString(flags, keyData2, false, out2);
        // Handles the third argument. The Serializable path returns at once, while the Parcelable
        // or null path falls through to set and then to the final return.
        if (arguments2.containsKey(((String) out2[0]).intern())) {
            AbstractMap arguments3 = this.arguments;
            byte[] flags1 = {};
            int[] keyData3 = {};
            Object[] out3 = new Object[1];
            decodeFlaggedString(flags1, keyData3, false, out3);
            ReaderModel readerModel = (ReaderModel) arguments3.get(((String) out3[0]).intern());
            if (!Parcelable.class.isAssignableFrom(ReaderModel.class)) {
                int step3 = branchToggle + 1;
                branchCounter = step3 % 128;
                if (step3 % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                if (readerModel != null) {
                    if (Serializable.class.isAssignableFrom(ReaderModel.class)) {
                        byte[] flags2 = {};
                        int[] keyData4 = {};
                        Object[] out4 = new Object[1];
                        decodeFlaggedString(flags2, keyData4, false, out4);
                        savedState.set(((String) out4[0]).intern(), (Serializable) Serializable.class.cast(readerModel));
                        return savedState;
                    }
                    StringBuilder builder = new StringBuilder().append(ReaderModel.class.getName());
                    byte[] flags2 = {};
                    int[] keyData4 = {};
                    Object[] out4 = new Object[1];
                    decodeFlaggedString(flags2, keyData4, true, out4);
                    StringBuilder builder1 = builder.append(((String) out4[0]).intern());
                    throw new UnsupportedOperationException(builder1.toString());
                }
            }
            byte[] flags2 = {};
            int[] keyData4 = {};
            Object[] out4 = new Object[1];
            decodeFlaggedString(flags2, keyData4, false, out4);
            // Reached for a Parcelable class, or for a non-Parcelable class whose value is null.
            savedState.set(((String) out4[0]).intern(), (Parcelable) Parcelable.class.cast(readerModel));
        }
        return savedState;
    }

    /**
     * Two instances are equal when, for each of the three keys, both maps agree on whether the key
     * is present and the getters return equal values or both return null. The class test uses
     * getClass() equality rather than instanceof.
     */
    @Override
    public boolean equals(Object object) {
        int i = 2 % 2;
        if (this == object) {
            int step1 = branchCounter + 35;
            int toggle2 = branchToggle = step1 % 128;
            int parity3 = step1 % 2;
            int step4 = toggle2 + 37;
            branchCounter = step4 % 128;
            if (step4 % 2 != 0) {
                int quotient = 85 / 0;
            }
            return true;
        }
        // null and objects of any other class fall through to return false.
        if (object != null && getClass() == object.getClass()) {
            int step1 = branchCounter + 29;
            branchToggle = step1 % 128;
            int parity2 = step1 % 2;
            ReaderConfigureConfirmationFragmentArgs readerConfigureConfirmationFragmentArgs = (ReaderConfigureConfirmationFragmentArgs) object;
            AbstractMap arguments = this.arguments;
            // normalizeMetaState(0) is 0 and getOffsetAfter on an empty string at 0 returns 0, so
            // both sides test the 13-character key.
            int length3 = KeyEvent.normalizeMetaState(0) + 13;
            int[] keyData = {};
            Object[] out = new Object[1];
            decodeString(length3, keyData, out);
            // Presence is compared separately from the values because get returns null both for a
            // missing key and for a stored null. Without this step, an absent key and a key mapped
            // to null would compare as equal.
            boolean containsKey = arguments.containsKey(((String) out[0]).intern());
            AbstractMap arguments1 = readerConfigureConfirmationFragmentArgs.arguments;
            int length4 = TextUtils.getOffsetAfter("", 0) + 13;
            int[] keyData1 = {};
            Object[] out1 = new Object[1];
            decodeString(length4, keyData1, out1);
            if (containsKey != arguments1.containsKey(((String) out1[0]).intern())) {
                return false;
            }
            // Uses the value's own equals. Null values match only each other.
            if (getLatestVersion() != null ? !getLatestVersion().equals(readerConfigureConfirmationFragmentArgs.getLatestVersion())
                    : readerConfigureConfirmationFragmentArgs.getLatestVersion() != null) {
                int step5 = branchToggle + 47;
                branchCounter = step5 % 128;
                if (step5 % 2 != 0) {
                    throw null;
                }
                return false;
            }
            AbstractMap arguments2 = this.arguments;
            int length5 = TextUtils.lastIndexOf("", '0', 0, 0) + 18;
            int[] keyData2 = {};
            Object[] out2 = new Object[1];
            decodeString(length5, keyData2, out2);
            boolean containsKey1 = arguments2.containsKey(((String) out2[0]).intern());
            AbstractMap arguments3 = readerConfigureConfirmationFragmentArgs.arguments;
            // myPid() >> 22 is 0 for process ids below 4194304, so both presence checks use length
            // 17.
            int length6 = (android.os.Process.myPid() >> 22) + 17;
            int[] keyData3 = {};
            Object[] out3 = new Object[1];
            decodeString(length6, keyData3, out3);
            if (containsKey1 != arguments3.containsKey(((String) out3[0]).intern())) {
                int step7 = branchToggle + 7;
                branchCounter = step7 % 128;
                int parity8 = step7 % 2;
                return false;
            }
            if (getCurrentReaderData() != null ? !getCurrentReaderData().equals(readerConfigureConfirmationFragmentArgs.getCurrentReaderData())
                    : readerConfigureConfirmationFragmentArgs.getCurrentReaderData() != null) {
                return false;
            }
            AbstractMap arguments4 = this.arguments;
            byte[] flags = {};
            int[] keyData4 = {};
            Object[] out4 = new Object[1];
            decodeFlaggedString(flags, keyData4, false, out4);
            boolean containsKey2 = arguments4.containsKey(((String) out4[0]).intern());
            AbstractMap arguments5 = readerConfigureConfirmationFragmentArgs.arguments;
            byte[] flags1 = {};
            int[] keyData5 = {};
            Object[] out5 = new Object[1];
            decodeFlaggedString(flags1, keyData5, false, out5);
            // Same presence comparison for the third key, whose key string comes from
            // decodeFlaggedString.
            if (containsKey2 != arguments5.containsKey(((String) out5[0]).intern())) {
                int step7 = branchToggle + 87;
                branchCounter = step7 % 128;
                int parity8 = step7 % 2;
                return false;
            }
            if (getReaderType() != null ? !getReaderType().equals(readerConfigureConfirmationFragmentArgs.getReaderType())
                    : readerConfigureConfirmationFragmentArgs.getReaderType() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Combines the three getter hashes in the usual 31-based pattern starting from 1, with 0 for a
     * null value: ((31 + h1) * 31 + h2) * 31 + h3. For example, h1 = 1, h2 = 2 and h3 = 3 give (32
     * * 31 + 2) * 31 + 3 = 30817. The int arithmetic wraps on overflow. Equal objects hash equally
     * because equals compares the same getter values.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        ReaderUpdateVersions latestVersion = getLatestVersion();
        int readerTypeHash = 0;
        int latestVersionHash;
        if (latestVersion != null) {
            latestVersionHash = getLatestVersion().hashCode();
        } else {
            int step2 = branchToggle + 87;
            branchCounter = step2 % 128;
            int parity3 = step2 % 2;
            latestVersionHash = 0;
        }
        int readerDataHash;
        if (getCurrentReaderData() != null) {
            int step2 = branchToggle + 119;
            branchCounter = step2 % 128;
            int parity3 = step2 % 2;
            readerDataHash = getCurrentReaderData().hashCode();
        } else {
            readerDataHash = 0;
        }
        if (getReaderType() != null) {
            int step2 = branchToggle + 65;
            branchCounter = step2 % 128;
            int parity3 = step2 % 2;
            ReaderModel readerType = getReaderType();
            if (parity3 != 0) {
                readerType.hashCode();
                ((Object) null).hashCode();
                throw null;
            }
            readerTypeHash = readerType.hashCode();
        }
        // Adding 31 here is the 1 * 31 + h1 step of the standard formula.
        latestVersionHash += 31;
        return (latestVersionHash * 31 + readerDataHash) * 31 + readerTypeHash;
    }

    /**
     * Concatenates a decoded prefix, the first value, a decoded separator, the second value,
     * another separator, the third value and a decoded closing string. StringBuilder.append writes
     * a null value as the text null.
     */
    @Override
    public String toString() {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // getPackedPositionForChild packs a child position, which sets the top bit, so the long is
        // negative and the prefix length is 53 - (-1) = 54.
        int length1 = 53 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        int[] keyData = {};
        Object[] out = new Object[1];
        decodeString(length1, keyData, out);
        StringBuilder append = sb.append(((String) out[0]).intern()).append(getLatestVersion());
        byte[] flags = {};
        int[] keyData1 = {};
        Object[] out1 = new Object[1];
        decodeFlaggedString(flags, keyData1, false, out1);
        StringBuilder append2 = append.append(((String) out1[0]).intern()).append(getCurrentReaderData());
        byte[] flags1 = {};
        int[] keyData2 = {};
        Object[] out2 = new Object[1];
        decodeFlaggedString(flags1, keyData2, false, out2);
        StringBuilder append3 = append2.append(((String) out2[0]).intern()).append(getReaderType());
        // The only call in the file with a non-empty flags array. Its single entry is 1, so
        // position 0 goes through the first of the two combining helpers.
        byte[] flags2 = {1};
        int[] keyData3 = {};
        Object[] out3 = new Object[1];
        decodeFlaggedString(flags2, keyData3, true, out3);
        String result = append3.append(((String) out3[0]).intern()).toString();
        int step2 = branchToggle + 9;
        branchCounter = step2 % 128;
        int parity3 = step2 % 2;
        return result;
    }

    /**
     * Package-visible accessor that returns the instance's own map, not a copy. Builder's copy
     * constructor copies its entries with putAll at once, so the instance and the Builder do not
     * share a map.
     */
    static HashMap argumentsOf(ReaderConfigureConfirmationFragmentArgs args) {
        int i = 2 % 2;
        int step1 = branchCounter + 85;
        int toggle2 = branchToggle = step1 % 128;
        int parity3 = step1 % 2;
        HashMap arguments = args.arguments;
        int step4 = toggle2 + 33;
        branchCounter = step4 % 128;
        if (step4 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return arguments;
    }

    // Builds a reflective method name from the byte table into out[0].
    private static void decodeByteString(int length, short offset, byte flag, Object[] out) {
        // index starts at 4 - flag * 3 in the delta table and the first output byte is 121 -
        // length. count is offset * 3 + 1, so offset 0 yields one byte and offset 2 yields seven.
        // After the first byte, each further byte adds the next table entry to the running value.
        int index = 4 - flag * 3;
        int value = 121 - length;
        byte[] bytes = methodNameBytes;
        int count = offset * 3 + 1;
        byte[] result = new byte[count];
        int position;
        // With a null table, the starting value becomes index + count and index moves on by one.
        if (bytes == null) {
            value = index + count;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == count) {
                // String(byte[], int hibyte) with hibyte 0 maps each byte to the char with the
                // same low 8 bits, so negative bytes become chars from 128 to 255.
                out[0] = new String(result, 0);
                return;
            }
            value += bytes[index];
            index++;
            position = next;
        }
    }

    /**
     * Rethrows any Throwable without a checked-exception declaration. The cast to T is erased at
     * run time, so the original exception object propagates unchanged. The declared
     * RuntimeException return type lets callers write throw sneakyThrow(e), although the method
     * itself never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable collector for the three arguments, with its own static counters and key decoder. The
     * three-value constructor requires every value to be non-null, each setter replaces one value,
     * and build() hands a copy of the map to a new args instance.
     */
    public static final class Builder {
        /**
         * These statics shadow the outer class's fields of the same names. Code inside Builder
         * reads and updates only its own copies.
         */
        private static final byte[] methodNameBytes = {};
        private static final int methodNameSeed;
        private static int decodeCounter;
        private static int decodeToggle;
        private static int branchCounter;
        private static int branchToggle;
        /**
         * Folded into every char that decodeKeyedString produces, after each one is XORed with the
         * same 64-bit constant. Only the low 16 bits of the combined value survive the final char
         * cast.
         */
        private static long keyMask;
        private static int keyOffset;
        private static char keyChar;
        /**
         * A map created for each Builder. The copy constructor fills it from an existing instance,
         * and build() copies it again, so built instances never share it with the Builder.
         */
        private final HashMap arguments = new HashMap<>();

        static {
            methodNameSeed = 143;
            decodeCounter = 0;
            decodeToggle = 1;
            branchCounter = 0;
            branchToggle = 1;
            keyMask = -8982150373559433046L;
            keyOffset = -1171367551;
            keyChar = '\u5981';
        }

        // Decodes an obfuscated argument key into out[0].
        private static void decodeKeyedString(char seed, char[] key, char[] state, int offset, char[] encoded, Object[] out) {
            // XORs each encoded char with a running key char and three fixed constants. key and
            // state are copied first, so the caller's arrays are never written. On each step, two
            // reflected helpers give indices from the decoder and two more update it, and the
            // results are written back into the copies, so each output char depends on all the
            // earlier steps.
            try {
                int check = 2 % 2;
                KeyedDecoder decoder = new KeyedDecoder();
                int keyLength = key.length;
                char[] keyCopy = new char[keyLength];
                int stateLength = state.length;
                char[] stateCopy = new char[stateLength];
                System.arraycopy(key, 0, keyCopy, 0, keyLength);
                System.arraycopy(state, 0, stateCopy, 0, stateLength);
                // Folds the seed and offset into the copies. The first key char is XORed with
                // seed, and offset is added to the third state char with 16-bit wraparound, so an
                // offset of 65537 adds 1. key needs at least one entry and state at least three.
                keyCopy[0] ^= seed;
                stateCopy[2] += (char) offset;
                int encodedLength = encoded.length;
                char[] decoded = new char[encodedLength];
                decoder.index = 0;
                // decoder.index is both the loop counter and the output position. It advances by
                // one at the end of each pass through the body.
                while (decoder.index < encodedLength) {
                    int step2 = decodeToggle + 63;
                    decodeCounter = step2 % 128;
                    int parity3 = step2 % 2;
                    int first;
                    try {
                        Object[] callArgs = {decoder};
                        Object method = ReflectionCache.methodCache.get(1264827685);
                        if (method == null) {
                            Class ownerClass = (Class) ReflectionCache.lookupClass((ViewConfiguration.getTapTimeout()
                                    >> 16) + 14, ExpandableListView.getPackedPositionChild(0L) + 972,
                                    (char) TextUtils.getCapsMode("", 0, 0));
                            byte nameSeed = (byte) 0;
                            byte nameOffset = (byte) nameSeed;
                            Object[] nameOut = new Object[1];
                            decodeByteString(nameSeed, nameOffset, (byte) nameOffset, nameOut);
                            method = ownerClass.getMethod((String) nameOut[0], Object.class);
                            ReflectionCache.methodCache.put(1264827685, method);
                        }
                        // first and second come from two reflected helpers that receive the
                        // decoder. first indexes the state copy and second indexes both copies, so
                        // each must fall inside its array.
                        first = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int second;
                    try {
                        Object[] callArgs = {decoder};
                        Object method = ReflectionCache.methodCache.get(1116259111);
                        if (method == null) {
                            Class ownerClass = (Class) ReflectionCache.lookupClass(39
                                    - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    524 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                    (char) TextUtils.indexOf("", ""));
                            byte nameSeed = (byte) (methodNameSeed & 1);
                            byte nameOffset = (byte) (nameSeed - 1);
                            Object[] nameOut = new Object[1];
                            decodeByteString(nameSeed, nameOffset, (byte) nameOffset, nameOut);
                            method = ownerClass.getMethod((String) nameOut[0], Object.class);
                            ReflectionCache.methodCache.put(1116259111, method);
                        }
                        second = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // keyCopy[index % 4] requires a key of at least four chars. The char is
                    // widened to int before the multiplication, so 2 * 32718 gives 65436 with no
                    // 16-bit wraparound.
                    int scaledKey = keyCopy[decoder.index % 4] * 32718;
                    char stateChar = stateCopy[first];
                    try {
                        // This helper receives the decoder together with the scaled key and a
                        // state char and returns nothing. decoder.value is read afterwards, and no
                        // statement in this method assigns it.
                        Object[] callArgs = new Object[3];
                        callArgs[2] = (int) stateChar;
                        callArgs[1] = scaledKey;
                        callArgs[0] = decoder;
                        Object method = ReflectionCache.methodCache.get(-1432081152);
                        if (method == null) {
                            Class ownerClass = (Class) ReflectionCache.lookupClass(23
                                    - Color.argb(0, 0, 0, 0), 307 - Color.blue(0),
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                            byte nameSeed = (byte) (methodNameSeed & 2);
                            byte nameOffset = (byte) (nameSeed - 2);
                            Object[] nameOut = new Object[1];
                            decodeByteString(nameSeed, nameOffset, (byte) nameOffset, nameOut);
                            method = ownerClass.getMethod((String) nameOut[0], Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int scaledKey1 = keyCopy[second] * 32718;
                    char stateChar1 = stateCopy[first];
                    char charValue;
                    try {
                        Object[] callArgs = new Object[2];
                        callArgs[1] = (int) stateChar1;
                        callArgs[0] = scaledKey1;
                        Object method = ReflectionCache.methodCache.get(350408302);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionCache.lookupClass(34
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    132 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) (KeyEvent.keyCodeFromString("") + 18515)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(350408302, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The new state char and key char are written at position second before the
                    // output char is formed, so the XOR below uses the updated key char.
                    stateCopy[second] = charValue;
                    keyCopy[second] = (char) decoder.value;
                    int position = decoder.index;
                    char encodedChar = encoded[decoder.index];
                    // Output char = updated key char XOR encoded char XOR the three constants,
                    // each first XORed with the 64-bit mask. The outer casts keep only the low 16
                    // bits.
                    decoded[position] = (char) (int) (keyCopy[second] ^ encodedChar ^ (keyMask ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (keyOffset ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (keyChar ^ 0x71dff9d7ba2e5981L));
                    decoder.index++;
                }
                String result = new String(decoded);
                int step2 = decodeToggle + 19;
                decodeCounter = step2 % 128;
                int parity3 = step2 % 2;
                out[0] = result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Starts from an existing instance's arguments. argumentsOf returns that instance's live
         * map and putAll copies its entries, so later setters here leave the instance untouched.
         */
        public Builder(ReaderConfigureConfirmationFragmentArgs reader) {
            arguments.putAll(ReaderConfigureConfirmationFragmentArgs.argumentsOf(reader));
        }

        /**
         * Requires all three values and checks them in the order latestVersion, currentReaderData,
         * readerType. The first null one triggers IllegalArgumentException with a decoded message,
         * and the Builder is never returned to the caller.
         */
        public Builder(ReaderUpdateVersions latestVersion, ReaderConfigurationUpdate currentReaderData, ReaderModel readerType) {
            if (latestVersion != null) {
                // TextUtils.indexOf returns -1 on an empty string, so seed is 57543 and offset is
                // 1348388546. setLatestVersion and getLatestVersion compute the same pair, so all
                // three use the same key.
                char seed = (char) (TextUtils.indexOf("", '0', 0) + 57544);
                char[] key = {};
                char[] state = {};
                int offset = 1348388546 - Color.argb(0, 0, 0, 0);
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(seed, key, state, offset, encoded, out);
                arguments.put(((String) out[0]).intern(), latestVersion);
                if (currentReaderData != null) {
                    int step1 = branchCounter + 37;
                    branchToggle = step1 % 128;
                    int parity2 = step1 % 2;
                    // Seed 65121 with offset -770423183. setCurrentReaderData and
                    // getCurrentReaderData compute the same pair, so the value stored here is
                    // found by the getter.
                    char seed1 = (char) (65121 - Color.argb(0, 0, 0, 0));
                    char[] key1 = {};
                    char[] state1 = {};
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int offset3 = -770423183 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    char[] encoded1 = {};
                    Object[] out1 = new Object[1];
                    decodeKeyedString(seed1, key1, state1, offset3, encoded1, out1);
                    arguments.put(((String) out1[0]).intern(), currentReaderData);
                    if (readerType != null) {
                        int step4 = branchCounter + 37;
                        branchToggle = step4 % 128;
                        Object keyName;
                        if (step4 % 2 == 0) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char seed2 = (char) (0
                                    / (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            char[] key2 = {};
                            char[] state2 = {};
                            ViewConfiguration.getZoomControlsTimeout();
                            char[] encoded2 = {};
                            Object[] out2 = new Object[1];
                            decodeKeyedString(seed2, key2, state2, 0, encoded2, out2);
                            keyName = out2[0];
                        } else {
                            // Thread time is at least 0 and the zoom timeout is positive, so both
                            // sign terms are 1. This gives the same seed and offset that
                            // setReaderType and getReaderType compute.
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char seed2 = (char) (1
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                            char[] key2 = {};
                            char[] state2 = {};
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int offset5 = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            char[] encoded2 = {};
                            Object[] out2 = new Object[1];
                            decodeKeyedString(seed2, key2, state2, offset5, encoded2, out2);
                            keyName = out2[0];
                        }
                        // All three values are stored. This is the constructor's only normal exit.
                        arguments.put(((String) keyName).intern(), readerType);
                        int step5 = branchCounter + 23;
                        branchToggle = step5 % 128;
                        int parity6 = step5 % 2;
                        return;
                    }
                    // Reached when readerType is null, after the first two values have already
                    // been put into the map.
                    char seed2 = (char) View.getDefaultSize(0, 0);
                    char[] key2 = {};
                    char[] state2 = {};
                    int offset4 = ViewConfiguration.getKeyRepeatDelay() >> 16;
                    char[] encoded2 = {};
                    Object[] out2 = new Object[1];
                    decodeKeyedString(seed2, key2, state2, offset4, encoded2, out2);
                    String message = ((String) out2[0]).intern();
                    throw new IllegalArgumentException(message);
                }
                // Reached when currentReaderData is null. Seed 32015 and offset 1722481866 match
                // the message that setCurrentReaderData builds for the same case.
                char seed1 = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 32015);
                char[] key1 = {};
                char[] state1 = {};
                float complexToFloat = TypedValue.complexToFloat(0);
                int offset1 = 1722481866 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                char[] encoded1 = {};
                Object[] out1 = new Object[1];
                decodeKeyedString(seed1, key1, state1, offset1, encoded1, out1);
                String message = ((String) out1[0]).intern();
                throw new IllegalArgumentException(message);
            }
            // Reached when latestVersion is null. Seed 0 and offset 216167094 match the null
            // branch of setLatestVersion.
            char seed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
            char[] key = {};
            char[] state = {};
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 216167094;
            char[] encoded = {};
            Object[] out = new Object[1];
            decodeKeyedString(seed, key, state, offset, encoded, out);
            String message = ((String) out[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Creates a new args instance from a copy of this Builder's map, so the Builder can go on
         * being changed without affecting it. build itself does not check which keys are present.
         */
        public final ReaderConfigureConfirmationFragmentArgs build() {
            int i = 2 % 2;
            ReaderConfigureConfirmationFragmentArgs __result = new ReaderConfigureConfirmationFragmentArgs(arguments);
            int step1 = branchToggle + 23;
            branchCounter = step1 % 128;
            int parity2 = step1 % 2;
            return __result;
        }

        /**
         * Replaces the first argument and returns this for chaining. null is rejected with
         * IllegalArgumentException before the map is touched.
         */
        public final Builder setLatestVersion(ReaderUpdateVersions latestVersion) {
            int i = 2 % 2;
            int counter = branchCounter;
            int step2 = counter + 3;
            branchToggle = step2 % 128;
            if (step2 % 2 == 0) {
                throw null;
            }
            if (latestVersion != null) {
                counter += 53;
                branchToggle = counter % 128;
                int parity3 = counter % 2;
                AbstractMap arguments = this.arguments;
                // getMinimumFlingVelocity() >> 16 is 0 for velocities under 65536, so seed 57543
                // matches the constructor and getLatestVersion.
                char seed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 57543);
                char[] key = {};
                char[] state = {};
                int offset4 = View.getDefaultSize(0, 0) + 1348388546;
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(seed, key, state, offset4, encoded, out);
                arguments.put(((String) out[0]).intern(), latestVersion);
                int step5 = branchToggle + 103;
                branchCounter = step5 % 128;
                int parity6 = step5 % 2;
                return this;
            }
            char seed = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            char[] key = {};
            char[] state = {};
            int offset3 = KeyEvent.getDeadChar(0, 0) + 216167094;
            char[] encoded = {};
            Object[] out = new Object[1];
            decodeKeyedString(seed, key, state, offset3, encoded, out);
            String message = ((String) out[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Replaces the second argument and returns this. null is rejected with
         * IllegalArgumentException and leaves the map unchanged.
         */
        public final Builder setCurrentReaderData(ReaderConfigurationUpdate currentReaderData) {
            int i = 2 % 2;
            int step1 = branchCounter + 47;
            branchToggle = step1 % 128;
            if (step1 % 2 == 0) {
                throw null;
            }
            if (currentReaderData != null) {
                AbstractMap arguments = this.arguments;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char seed = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 65121);
                char[] key = {};
                char[] state = {};
                // getKeyRepeatDelay() >> 16 is 0 for delays under 65536, so the offset is
                // -770423183, the same as in the constructor.
                int offset2 = -770423183 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                char[] encoded = {};
                Object[] out = new Object[1];
                decodeKeyedString(seed, key, state, offset2, encoded, out);
                arguments.put(((String) out[0]).intern(), currentReaderData);
                int step3 = branchCounter + 9;
                branchToggle = step3 % 128;
                int parity4 = step3 % 2;
                return this;
            }
            char seed = (char) (32015 - View.MeasureSpec.getSize(0));
            char[] key = {};
            char[] state = {};
            int offset2 = View.resolveSizeAndState(0, 0, 0) + 1722481866;
            char[] encoded = {};
            Object[] out = new Object[1];
            decodeKeyedString(seed, key, state, offset2, encoded, out);
            String message = ((String) out[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Replaces the third argument and returns this. null is rejected with
         * IllegalArgumentException and leaves the map unchanged.
         */
        public final Builder setReaderType(ReaderModel readerType) {
            int i = 2 % 2;
            int toggle = Builder.branchToggle;
            int step1 = toggle + 61;
            branchCounter = step1 % 128;
            int parity2 = step1 % 2;
            if (readerType != null) {
                toggle += 117;
                branchCounter = toggle % 128;
                AbstractMap arguments;
                Object keyName;
                if (toggle % 2 != 0) {
                    arguments = this.arguments;
                    float complexToFloat = TypedValue.complexToFloat(1);
                    char seed = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    char[] key = {};
                    char[] state = {};
                    int offset3 = 1 << TextUtils.indexOf("", 'U');
                    char[] encoded = {};
                    Object[] out = new Object[1];
                    decodeKeyedString(seed, key, state, offset3, encoded, out);
                    keyName = out[0];
                } else {
                    arguments = this.arguments;
                    float complexToFloat = TypedValue.complexToFloat(0);
                    char seed = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    char[] key = {};
                    char[] state = {};
                    // indexOf on an empty string is -1, so the offset is 0 and the seed from
                    // complexToFloat(0) is also 0, the same pair getReaderType computes.
                    int offset3 = TextUtils.indexOf("", '0') + 1;
                    char[] encoded = {};
                    Object[] out = new Object[1];
                    decodeKeyedString(seed, key, state, offset3, encoded, out);
                    keyName = out[0];
                }
                arguments.put(((String) keyName).intern(), readerType);
                int step3 = branchCounter + 67;
                Builder.branchToggle = step3 % 128;
                if (step3 % 2 == 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return this;
            }
            char seed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            char[] key = {};
            char[] state = {};
            int keyCodeFromString = KeyEvent.keyCodeFromString("");
            char[] encoded = {};
            Object[] out = new Object[1];
            decodeKeyedString(seed, key, state, keyCodeFromString, encoded, out);
            String message = ((String) out[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Returns the stored first argument or null. The seed and offset match setLatestVersion,
         * so the decoded key is the same one used for storing.
         */
        public final ReaderUpdateVersions getLatestVersion() {
            int i = 2 % 2;
            int step1 = branchCounter + 123;
            branchToggle = step1 % 128;
            int parity2 = step1 % 2;
            AbstractMap arguments = this.arguments;
            char seed = (char) (View.combineMeasuredStates(0, 0) + 57543);
            char[] key = {};
            char[] state = {};
            int offset3 = 1348388546 - KeyEvent.keyCodeFromString("");
            char[] encoded = {};
            Object[] out = new Object[1];
            decodeKeyedString(seed, key, state, offset3, encoded, out);
            ReaderUpdateVersions readerUpdateVersions = (ReaderUpdateVersions) arguments.get(((String) out[0])
                    .intern());
            int step4 = branchToggle + 111;
            branchCounter = step4 % 128;
            int parity5 = step4 % 2;
            return readerUpdateVersions;
        }

        /**
         * Returns the stored second argument or null. elapsedRealtimeNanos is positive, so the
         * seed is 65121, the same as the setter.
         */
        public final ReaderConfigurationUpdate getCurrentReaderData() {
            int i = 2 % 2;
            int step1 = branchCounter + 85;
            branchToggle = step1 % 128;
            int parity2 = step1 % 2;
            AbstractMap arguments = this.arguments;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char seed = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 65120);
            char[] key = {};
            char[] state = {};
            int offset3 = Color.green(0) - 770423183;
            char[] encoded = {};
            Object[] out = new Object[1];
            decodeKeyedString(seed, key, state, offset3, encoded, out);
            ReaderConfigurationUpdate readerConfigurationUpdate = (ReaderConfigurationUpdate) arguments.get(((String) out[0])
                    .intern());
            int step4 = branchToggle + 61;
            branchCounter = step4 % 128;
            int parity5 = step4 % 2;
            return readerConfigurationUpdate;
        }

        /**
         * Returns the stored third argument or null. The positive nanosecond clock makes the seed
         * 1 - 1 = 0, and getMaxKeyCode() >> 16 gives offset 0.
         */
        public final ReaderModel getReaderType() {
            int i = 2 % 2;
            int step1 = branchCounter + 57;
            branchToggle = step1 % 128;
            int parity2 = step1 % 2;
            AbstractMap arguments = this.arguments;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char seed = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1);
            char[] key = {};
            char[] state = {};
            int offset3 = KeyEvent.getMaxKeyCode() >> 16;
            char[] encoded = {};
            Object[] out = new Object[1];
            decodeKeyedString(seed, key, state, offset3, encoded, out);
            ReaderModel readerModel = (ReaderModel) arguments.get(((String) out[0]).intern());
            int step4 = branchToggle + 103;
            branchCounter = step4 % 128;
            if (step4 % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return readerModel;
        }

        // Builds a reflective method name from the byte table into out[0].
        private static void decodeByteString(int length, int offset, int flag, Object[] out) {
            // Works differently from the outer version. The first byte is length * 3 + 110, the
            // result holds 1 - offset * 3 bytes, and later bytes subtract table entries instead of
            // adding them. offset 0 gives one byte, and offset -1 gives four bytes, with the loop
            // stopping once position reaches last = 3.
            int index = 4 - flag * 3;
            byte[] bytes = methodNameBytes;
            int value = length * 3 + 110;
            int scaled = offset * 3;
            // offset must be 0 or negative. A positive value makes the size 1 - 3 * offset
            // negative, and the allocation throws NegativeArraySizeException.
            byte[] result = new byte[1 - scaled];
            int last = 0 - scaled;
            int position = -1;
            if (bytes == null) {
                int nextIndex = index;
                nextIndex++;
                value = last + -index;
                index = nextIndex;
                position = -1;
            }
            while (true) {
                position++;
                result[position] = (byte) value;
                if (position == last) {
                    // As in the outer helper, hibyte 0 maps each byte to the char with the same
                    // low 8 bits.
                    out[0] = new String(result, 0);
                    return;
                }
                byte delta = bytes[index];
                index++;
                value += -delta;
            }
        }

        /**
         * The same erased-cast rethrow as the outer sneakyThrow: the original exception propagates
         * unchanged with no throws clause.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
