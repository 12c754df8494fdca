/*
 * Holds three required navigation arguments, a ReaderUpdateVersions, a ReaderConfigurationUpdate
 * and a ReaderModel, in one private map whose keys are strings decoded at run time on each use.
 * fromBundle and fromSavedStateHandle fill and check the map, while toBundle and
 * toSavedStateHandle write it back, choosing Parcelable or Serializable storage by the value's
 * class. The nested Builder builds an instance from three values or copies an existing one. The
 * outer class decodes keys and messages with decodeKeyed and decodeRotated, and Builder uses
 * decodeTable. Each decoder finds its helper methods by reflection and caches them in
 * ReflectCache.methods, and every method advances shared static counters.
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

import support.CharCursor;
import support.DecryptState;
import support.IndexHolder;
import androidx.navigation.NavArgs;
import support.ReflectCache;
import androidx.lifecycle.SavedStateHandle;

/**
 * Implements NavArgs, whose contract is to expose the arguments as a Bundle. Both constructors are
 * private, so an instance can only come from fromBundle, fromSavedStateHandle or Builder.build,
 * and each of those either stores all three entries or throws. After that, no shown method changes
 * the map, so an instance acts as an immutable value object.
 */
public class ReaderConfigureErrorFragmentArgs implements NavArgs {
    /**
     * Byte table read by buildName: each entry after the first character is added to the running
     * character code. Element 1, minus one, is also passed as buildName's length and offset
     * arguments at several call sites, so those names depend on this table.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Only used as a bit mask in decodeKeyed. With the value 31, NAME_MASK & 6 gives 6 and
     * NAME_MASK & 3 gives 3, and those become buildName's first argument, which sets the first
     * character code as 116 minus that argument.
     */
    private static final int NAME_MASK;
    /**
     * The two decoders update this pair of counters: each step adds an odd constant to one of them
     * and stores the sum modulo 128 in the other. The parity results computed from them in the
     * decoders are stored in locals that nothing reads, so these counters do not change any
     * decoded output.
     */
    private static int cipherStep;
    private static int cipherTurn;
    /**
     * Counters shared by every instance, every thread and every public method of this class. Each
     * method adds a constant to one counter and stores the result modulo 128 in the other. Some
     * methods branch on the parity of that sum, so which branch runs depends on every earlier call
     * that touched these fields.
     */
    private static int flowState;
    private static int flowToggle;
    /**
     * These three values are read only in decodeKeyed's final step. There, each is XORed with the
     * same 64-bit constant and narrowed to its own type before it is mixed into each output
     * character, so changing any one of them changes every string decodeKeyed produces.
     */
    private static long keyMixLong;
    private static int keyMixInt;
    private static char keyMixChar;
    /**
     * Passed as the second int argument to the per-character reflective helper in decodeRotated.
     * Every character decodeRotated produces depends on it.
     */
    private static int charKey;
    /**
     * Holds at most three entries, one per decoded key. Values are stored by reference, so objects
     * read back through the getters are the same instances that were put in. The Builder reaches
     * this field through the nest accessor and copies its entries instead of sharing the map.
     */
    private final HashMap arguments = new HashMap<>();

    static {
        NAME_MASK = 31;
        cipherStep = 0;
        cipherTurn = 1;
        flowState = 0;
        flowToggle = 1;
        keyMixLong = 8205551751029217665L;
        keyMixInt = -1171367551;
        keyMixChar = '\u71b8';
        charKey = 1640644324;
    }

    /**
     * Used by fromBundle and fromSavedStateHandle, which start from an empty map and add each
     * entry only after it passes its checks.
     */
    private ReaderConfigureErrorFragmentArgs() {}

    private ReaderConfigureErrorFragmentArgs(HashMap map) {
        // putAll copies the entries into this instance's own map, so setter calls on a Builder
        // after build() do not change an instance already built. The stored value objects
        // themselves are still shared.
        arguments.putAll(map);
    }

    /**
     * Reads the three entries in a fixed order: versions, then the configuration update, then the
     * reader model. Each goes through the same four steps: the key must be present, the class must
     * implement Parcelable or Serializable, the stored value must be non-null, and then it is put
     * into the map. A missing key or null value throws IllegalArgumentException with a decoded
     * message, and an unsupported class throws UnsupportedOperationException. The only return sits
     * after the third value is stored.
     */
    public static ReaderConfigureErrorFragmentArgs fromBundle(Bundle bundle) {
        int i = 2 % 2;
        ReaderConfigureErrorFragmentArgs args = new ReaderConfigureErrorFragmentArgs();
        // The bundle is given this class's loader before any get, so it can rebuild application
        // classes such as ReaderUpdateVersions when it unparcels the stored values. Without this,
        // reading a Parcelable or Serializable value of an app class can fail to find that class.
        bundle.setClassLoader(ReaderConfigureErrorFragmentArgs.class.getClassLoader());
        // Every decode call site builds its seed, shift or count from a constant combined with the
        // result of platform calls on empty or zero inputs. The key arrays and data arrays come in
        // as array literals, and the decoder copies or fills them, so each call computes its key
        // anew and nothing is cached between calls.
        char c = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 10613);
        char[] cs = {};
        char[] cs1 = {};
        int i1 = 1018747935 + (byte) KeyEvent.getModifierMetaStateMask();
        char[] cs2 = {};
        Object[] os;
        Object[] os1 = os = new Object[1];
        // decodeKeyed writes its result into element 0 of the array passed last. os1 refers to the
        // same one-element array, so the key string is read back through it on the next line.
        decodeKeyed(c, cs, cs1, i1, cs2, os);
        // If the first key is missing, control skips every nested block and reaches the
        // IllegalArgumentException at the end of the method.
        if (bundle.containsKey(((String) os1[0]).intern())) {
            // The class checks come before any value is read, so an argument type that cannot live
            // in a Bundle fails with UnsupportedOperationException whether or not a value is
            // stored. The message is the class name followed by a decoded suffix.
            if (Parcelable.class.isAssignableFrom(ReaderUpdateVersions.class)
                    || Serializable.class.isAssignableFrom(ReaderUpdateVersions.class)) {
                char c1 = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 10612);
                char[] cs3 = {};
                char[] cs4 = {};
                int i2 = 1018747934 - Color.argb(0, 0, 0, 0);
                char[] cs5 = {};
                Object[] os2 = new Object[1];
                decodeKeyed(c1, cs3, cs4, i2, cs5, os2);
                // Bundle.get returns an untyped Object. The cast throws ClassCastException if
                // something else is stored under this key, and a stored null gets past the cast
                // and is caught by the check below.
                ReaderUpdateVersions versions = (ReaderUpdateVersions) bundle.get(((String) os2[0]).intern());
                // A key that is present but maps to null is treated like bad input: the else path
                // further down throws IllegalArgumentException rather than storing null.
                if (versions != null) {
                    int i3 = flowState + 21;
                    flowToggle = i3 % 128;
                    int i4 = i3 % 2;
                    AbstractMap arguments = args.arguments;
                    char c2 = (char) (Drawable.resolveOpacity(0, 0) + 10612);
                    char[] cs6 = {};
                    char[] cs7 = {};
                    float minVolume = AudioTrack.getMinVolume();
                    int i5 = 1018747934 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                    char[] cs8 = {};
                    Object[] os3 = new Object[1];
                    decodeKeyed(c2, cs6, cs7, i5, cs8, os3);
                    // The map key is decoded again here instead of reusing the string from the
                    // containsKey check. Map lookups compare strings with equals, so intern only
                    // affects identity, not whether a lookup matches.
                    arguments.put(((String) os3[0]).intern(), versions);
                    int i6 = 8 - TextUtils.getTrimmedLength("");
                    float minVolume1 = AudioTrack.getMinVolume();
                    int i7 = 154 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
                    char[] cs9 = {};
                    int i8 = 17 - View.resolveSize(0, 0);
                    Object[] os4 = new Object[1];
                    decodeRotated(true, i6, i7, cs9, i8, os4);
                    // Second entry: the configuration update. Its key comes from decodeRotated
                    // rather than decodeKeyed, and the later lookups of this entry use
                    // decodeRotated with matching parameter patterns.
                    if (bundle.containsKey(((String) os4[0]).intern())) {
                        int i9 = flowToggle + 85;
                        flowState = i9 % 128;
                        if (i9 % 2 != 0) {
                            Parcelable.class.isAssignableFrom(ReaderConfigurationUpdate.class);
                            throw null;
                        }
                        // Same Parcelable-or-Serializable rule as the first entry. A failure here
                        // throws before anything is read for this entry, with the first entry
                        // already stored in an instance that is then discarded.
                        if (!Parcelable.class.isAssignableFrom(ReaderConfigurationUpdate.class)
                                && !Serializable.class.isAssignableFrom(ReaderConfigurationUpdate.class)) {
                            StringBuilder builder = new StringBuilder()
                                    .append(ReaderConfigurationUpdate.class.getName());
                            int i10 = 22 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int i11 = TextUtils.indexOf("", "") + 144;
                            char[] cs10 = {};
                            int i12 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 62;
                            Object[] os5;
                            Object[] os6 = os5 = new Object[1];
                            decodeRotated(true, i10, i11, cs10, i12, os5);
                            String s = builder.append(((String) os6[0]).intern()).toString();
                            throw new UnsupportedOperationException(s);
                        }
                        int i10 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8;
                        int i11 = 154 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        char[] cs10 = {};
                        int i12 = 17 - KeyEvent.normalizeMetaState(0);
                        Object[] os5 = new Object[1];
                        decodeRotated(true, i10, i11, cs10, i12, os5);
                        // Read and cast like the versions value. A null result leads to the
                        // IllegalArgumentException further down.
                        ReaderConfigurationUpdate update = (ReaderConfigurationUpdate) bundle.get(((String) os5[0])
                                .intern());
                        if (update != null) {
                            AbstractMap arguments1 = args.arguments;
                            int i13 = 8 - (ViewConfiguration.getPressedStateDuration() >> 16);
                            int i14 = KeyEvent.normalizeMetaState(0) + 154;
                            char[] cs11 = {};
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int i15 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 16;
                            Object[] os6 = new Object[1];
                            decodeRotated(true, i13, i14, cs11, i15, os6);
                            arguments1.put(((String) os6[0]).intern(), update);
                            char c3 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            char[] cs12 = {};
                            char[] cs13 = {};
                            int i16 = ViewConfiguration.getTapTimeout() >> 16;
                            char[] cs14 = {};
                            Object[] os7;
                            Object[] os8 = os7 = new Object[1];
                            decodeKeyed(c3, cs12, cs13, i16, cs14, os7);
                            // Third entry: the reader model, checked by the same key, class and
                            // null steps as the other two.
                            if (bundle.containsKey(((String) os8[0]).intern())) {
                                int i17 = flowState + 93;
                                flowToggle = i17 % 128;
                                int i18 = i17 % 2;
                                if (!Parcelable.class.isAssignableFrom(ReaderModel.class)
                                        && !Serializable.class.isAssignableFrom(ReaderModel.class)) {
                                    StringBuilder builder = new StringBuilder().append(ReaderModel.class.getName());
                                    int i19 = TextUtils.lastIndexOf("", '0', 0) + 23;
                                    int i20 = TextUtils.lastIndexOf("", '0') + 145;
                                    char[] cs15 = {};
                                    int i21 = 62 - Color.alpha(0);
                                    Object[] os9;
                                    Object[] os10 = os9 = new Object[1];
                                    decodeRotated(true, i19, i20, cs15, i21, os9);
                                    String s = builder.append(((String) os10[0]).intern()).toString();
                                    throw new UnsupportedOperationException(s);
                                }
                                char c4 = (char) (ViewConfiguration.getTapTimeout() >> 16);
                                char[] cs15 = {};
                                char[] cs16 = {};
                                int i19 = ViewConfiguration.getEdgeSlop() >> 16;
                                char[] cs17 = {};
                                Object[] os9;
                                Object[] os10 = os9 = new Object[1];
                                decodeKeyed(c4, cs15, cs16, i19, cs17, os9);
                                // The cast fails with ClassCastException if a different type is
                                // stored under the model key.
                                ReaderModel model = (ReaderModel) bundle.get(((String) os10[0]).intern());
                                if (model != null) {
                                    AbstractMap arguments2 = args.arguments;
                                    char c5 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                                    char[] cs18 = {};
                                    char[] cs19 = {};
                                    int i20 = android.os.Process.getThreadPriority(0) + 20 >> 6;
                                    char[] cs20 = {};
                                    Object[] os11 = new Object[1];
                                    decodeKeyed(c5, cs18, cs19, i20, cs20, os11);
                                    // All three values are now in the map, so the returned
                                    // instance always has every entry set and non-null.
                                    arguments2.put(((String) os11[0]).intern(), model);
                                    int i21 = flowState + 51;
                                    flowToggle = i21 % 128;
                                    int i22 = i21 % 2;
                                    return args;
                                }
                                // Reached when the model key is present but holds null, so the
                                // method fails instead of returning an instance with only two
                                // entries.
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                char c5 = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                char[] cs18 = {};
                                char[] cs19 = {};
                                int i20 = ViewConfiguration.getWindowTouchSlop() >> 8;
                                char[] cs20 = {};
                                Object[] os11;
                                Object[] os12 = os11 = new Object[1];
                                decodeKeyed(c5, cs18, cs19, i20, cs20, os11);
                                String s = ((String) os12[0]).intern();
                                throw new IllegalArgumentException(s);
                            }
                            // Reached when the configuration update was stored but no model key
                            // exists in the bundle.
                            int i17 = TextUtils.lastIndexOf("", '0') + 65;
                            int i18 = 145 - TextUtils.lastIndexOf("", '0');
                            char[] cs15 = {};
                            float complexToFloat = TypedValue.complexToFloat(0);
                            int i19 = 83 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                            Object[] os9;
                            Object[] os10 = os9 = new Object[1];
                            decodeRotated(true, i17, i18, cs15, i19, os9);
                            String s = ((String) os10[0]).intern();
                            throw new IllegalArgumentException(s);
                        }
                        // Reached when the configuration update key is present but its value is
                        // null.
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        int i13 = 26 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int i14 = 145 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        char[] cs11 = {};
                        int i15 = 79 - KeyEvent.normalizeMetaState(0);
                        Object[] os6;
                        Object[] os7 = os6 = new Object[1];
                        decodeRotated(false, i13, i14, cs11, i15, os6);
                        String s = ((String) os7[0]).intern();
                        throw new IllegalArgumentException(s);
                    }
                    // Reached when the versions value was stored but the bundle lacks the
                    // configuration update key.
                    char c3 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                    char[] cs10 = {};
                    char[] cs11 = {};
                    int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                    char[] cs12 = {};
                    Object[] os5;
                    Object[] os6 = os5 = new Object[1];
                    decodeKeyed(c3, cs10, cs11, packedPositionGroup, cs12, os5);
                    String s = ((String) os6[0]).intern();
                    throw new IllegalArgumentException(s);
                }
                // Reached when the versions key is present but holds null.
                char c2 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                char[] cs6 = {};
                char[] cs7 = {};
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int i3 = 1138483333 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                char[] cs8 = {};
                Object[] os3;
                Object[] os4 = os3 = new Object[1];
                decodeKeyed(c2, cs6, cs7, i3, cs8, os3);
                String s = ((String) os4[0]).intern();
                throw new IllegalArgumentException(s);
            }
            // Reached when ReaderUpdateVersions implements neither Parcelable nor Serializable, so
            // it could not have been written to a Bundle.
            StringBuilder builder = new StringBuilder().append(ReaderUpdateVersions.class.getName());
            float maxVolume = AudioTrack.getMaxVolume();
            int i2 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 21;
            long uptimeMillis = SystemClock.uptimeMillis();
            int i3 = 145 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            char[] cs3 = {};
            int i4 = 61 - ExpandableListView.getPackedPositionChild(0L);
            Object[] os2;
            Object[] os3 = os2 = new Object[1];
            decodeRotated(true, i2, i3, cs3, i4, os2);
            String s = builder.append(((String) os3[0]).intern()).toString();
            throw new UnsupportedOperationException(s);
        }
        // Reached when the bundle has no versions key at all, which is the first failure checked.
        int i2 = 54 - (android.os.Process.myTid() >> 22);
        int i3 = (ViewConfiguration.getTapTimeout() >> 16) + 147;
        char[] cs3 = {};
        int i4 = Gravity.getAbsoluteGravity(0, 0) + 86;
        Object[] os2;
        Object[] os3 = os2 = new Object[1];
        decodeRotated(true, i2, i3, cs3, i4, os2);
        String s = ((String) os3[0]).intern();
        throw new IllegalArgumentException(s);
    }

    /**
     * Follows the same order and failure rules as fromBundle, but reads from a SavedStateHandle.
     * That handle keeps objects directly, so there are no class-loader or Parcelable/Serializable
     * checks on the read side. Each key is checked with contains before get, which separates a
     * missing key from a key that is present but null, and both cases throw
     * IllegalArgumentException.
     */
    public static ReaderConfigureErrorFragmentArgs fromSavedStateHandle(SavedStateHandle handle) {
        int i = 2 % 2;
        ReaderConfigureErrorFragmentArgs args = new ReaderConfigureErrorFragmentArgs();
        char c = (char) (TextUtils.indexOf("", '0', 0, 0) + 10613);
        char[] cs = {};
        char[] cs1 = {};
        int i1 = 1018747934 - (android.os.Process.myPid() >> 22);
        char[] cs2 = {};
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeKeyed(c, cs, cs1, i1, cs2, os);
        String s = ((String) os1[0]).intern();
        // Kotlin's runtime check rejects a null key with an exception before the handle is
        // queried. The empty string is the parameter name used in that check's message.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "");
        if (handle.contains(s)) {
            int i2 = flowToggle + 9;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            char c1 = (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 10612);
            char[] cs3 = {};
            char[] cs4 = {};
            int i4 = 1001970718 - Color.rgb(0, 0, 0);
            char[] cs5 = {};
            Object[] os2 = new Object[1];
            decodeKeyed(c1, cs3, cs4, i4, cs5, os2);
            // SavedStateHandle.get returns the stored value, or null if none is stored. The
            // contains check above has already ruled out a missing key, so null here means a null
            // was stored.
            ReaderUpdateVersions versions = (ReaderUpdateVersions) handle.get(((String) os2[0])
                    .intern());
            if (versions != null) {
                int i5 = flowToggle + 47;
                flowState = i5 % 128;
                int i6 = i5 % 2;
                AbstractMap arguments = args.arguments;
                char c2 = (char) (10612 - Color.green(0));
                char[] cs6 = {};
                char[] cs7 = {};
                int i7 = ImageFormat.getBitsPerPixel(0) + 1018747935;
                char[] cs8 = {};
                Object[] os3 = new Object[1];
                decodeKeyed(c2, cs6, cs7, i7, cs8, os3);
                // The first entry is stored before the second key is even decoded, so a later
                // failure leaves this partly filled instance unreachable.
                arguments.put(((String) os3[0]).intern(), versions);
                int i8 = ExpandableListView.getPackedPositionChild(0L) + 9;
                int i9 = 154 - TextUtils.indexOf("", "", 0, 0);
                char[] cs9 = {};
                int i10 = 17 - (ViewConfiguration.getEdgeSlop() >> 16);
                Object[] os4 = new Object[1];
                decodeRotated(true, i8, i9, cs9, i10, os4);
                String s1 = ((String) os4[0]).intern();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s1, "");
                // The update key is decoded with decodeRotated, matching the key scheme used for
                // this entry everywhere else in the class.
                if (handle.contains(s1)) {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int i11 = 9 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    int i12 = 153 - TextUtils.indexOf("", '0', 0);
                    char[] cs10 = {};
                    int i13 = 17 - Color.green(0);
                    Object[] os5 = new Object[1];
                    decodeRotated(true, i11, i12, cs10, i13, os5);
                    ReaderConfigurationUpdate update = (ReaderConfigurationUpdate) handle.get(((String) os5[0])
                            .intern());
                    if (update != null) {
                        AbstractMap arguments1 = args.arguments;
                        int i14 = 8 - Color.red(0);
                        int i15 = 153 - TextUtils.lastIndexOf("", '0', 0);
                        char[] cs11 = {};
                        int i16 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 17;
                        Object[] os6 = new Object[1];
                        decodeRotated(true, i14, i15, cs11, i16, os6);
                        // Second entry stored. Next comes the model key, which is decoded with
                        // decodeKeyed again.
                        arguments1.put(((String) os6[0]).intern(), update);
                        char c3 = (char) TextUtils.indexOf("", "", 0, 0);
                        char[] cs12 = {};
                        char[] cs13 = {};
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int i17 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1;
                        char[] cs14 = {};
                        Object[] os7 = new Object[1];
                        decodeKeyed(c3, cs12, cs13, i17, cs14, os7);
                        String s2 = ((String) os7[0]).intern();
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s2, "");
                        // The doubled negation cancels out, so this branch runs when the handle
                        // contains the model key.
                        if (!!handle.contains(s2)) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            char c4 = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            char[] cs15 = {};
                            char[] cs16 = {};
                            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                            char[] cs17 = {};
                            Object[] os8 = new Object[1];
                            decodeKeyed(c4, cs15, cs16, packedPositionGroup, cs17, os8);
                            // A null model falls through to the IllegalArgumentException below.
                            ReaderModel model = (ReaderModel) handle.get(((String) os8[0])
                                    .intern());
                            if (model != null) {
                                int i18 = flowToggle + 55;
                                flowState = i18 % 128;
                                AbstractMap arguments2;
                                Object o3;
                                if (i18 % 2 != 0) {
                                    arguments2 = args.arguments;
                                    float minVolume = AudioTrack.getMinVolume();
                                    char c5 = (char) (minVolume > 1.0F ? 1 : minVolume == 1.0F ? 0 : -1);
                                    char[] cs18 = {};
                                    char[] cs19 = {};
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int i19 = 0 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                    char[] cs20 = {};
                                    Object[] os9 = new Object[1];
                                    decodeKeyed(c5, cs18, cs19, i19, cs20, os9);
                                    o3 = os9[0];
                                } else {
                                    arguments2 = args.arguments;
                                    float minVolume = AudioTrack.getMinVolume();
                                    char c5 = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    char[] cs18 = {};
                                    char[] cs19 = {};
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    int i19 = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                                    char[] cs20 = {};
                                    Object[] os9 = new Object[1];
                                    decodeKeyed(c5, cs18, cs19, i19, cs20, os9);
                                    o3 = os9[0];
                                }
                                // The model is stored under a key decoded with one of two
                                // parameter sets, chosen by counter parity. The result is then
                                // returned with all three entries present.
                                arguments2.put(((String) o3).intern(), model);
                                int i19 = flowToggle + 61;
                                flowState = i19 % 128;
                                if (i19 % 2 != 0) {
                                    int i20 = 64 / 0;
                                }
                                return args;
                            }
                            // Reached when the model key is present but its value is null.
                            float maxVolume = AudioTrack.getMaxVolume();
                            char c5 = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            char[] cs18 = {};
                            char[] cs19 = {};
                            int red = Color.red(0);
                            char[] cs20 = {};
                            Object[] os9;
                            Object[] os10 = os9 = new Object[1];
                            decodeKeyed(c5, cs18, cs19, red, cs20, os9);
                            String s3 = ((String) os10[0]).intern();
                            throw new IllegalArgumentException(s3);
                        }
                        // Reached when the handle has no model key after both earlier entries were
                        // stored.
                        int i18 = (ViewConfiguration.getTouchSlop() >> 8) + 64;
                        int i19 = View.getDefaultSize(0, 0) + 146;
                        char[] cs15 = {};
                        int i20 = 83 - View.getDefaultSize(0, 0);
                        Object[] os8;
                        Object[] os9 = os8 = new Object[1];
                        decodeRotated(true, i18, i19, cs15, i20, os8);
                        String s3 = ((String) os9[0]).intern();
                        throw new IllegalArgumentException(s3);
                    }
                    // Reached when the configuration update key is present but holds null.
                    int i14 = View.resolveSizeAndState(0, 0, 0) + 25;
                    int i15 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 144;
                    char[] cs11 = {};
                    int i16 = 79 - (ViewConfiguration.getTouchSlop() >> 8);
                    Object[] os6;
                    Object[] os7 = os6 = new Object[1];
                    decodeRotated(false, i14, i15, cs11, i16, os6);
                    String s2 = ((String) os7[0]).intern();
                    throw new IllegalArgumentException(s2);
                }
                // Reached when the handle has no configuration update key.
                char c3 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                char[] cs10 = {};
                char[] cs11 = {};
                int i11 = TextUtils.lastIndexOf("", '0') + 1;
                char[] cs12 = {};
                Object[] os5;
                Object[] os6 = os5 = new Object[1];
                decodeKeyed(c3, cs10, cs11, i11, cs12, os5);
                String s2 = ((String) os6[0]).intern();
                throw new IllegalArgumentException(s2);
            }
            // Reached when the versions key is present but its value is null.
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char c2 = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            char[] cs6 = {};
            char[] cs7 = {};
            int i5 = KeyEvent.getDeadChar(0, 0) + 1138483332;
            char[] cs8 = {};
            Object[] os3;
            Object[] os4 = os3 = new Object[1];
            decodeKeyed(c2, cs6, cs7, i5, cs8, os3);
            String s1 = ((String) os4[0]).intern();
            throw new IllegalArgumentException(s1);
        }
        // Reached when the handle has no versions key, the first check made.
        int i2 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 54;
        int i3 = 147 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        char[] cs3 = {};
        int i4 = 86 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] os2;
        Object[] os3 = os2 = new Object[1];
        decodeRotated(true, i2, i3, cs3, i4, os2);
        String s1 = ((String) os3[0]).intern();
        throw new IllegalArgumentException(s1);
    }

    // Decodes an obfuscated string (rotated, optionally reversed) into out[0].
    private static void decodeRotated(boolean reverse, int rotation, int offset, char[] data, int count, Object[] out) {
        // Produces count characters. For each index, the offset is added to data[index], a
        // reflective two-int helper rewrites that sum together with charKey, and a second
        // reflective call gets the cursor twice. When the index reaches count, the array is
        // rotated left by rotation and reversed if asked, and the string goes into out[0]. The
        // caller must pass data with at least count entries and keep rotation no larger than
        // count, or the array reads and copies throw.
        try {
            int i2 = 2 % 2;
            // The cursor holds the index, the current source character and the rotation amount,
            // and reflective helpers get it as an argument. That makes it the state shared between
            // this loop and those helpers.
            CharCursor cursor = new CharCursor();
            char[] chars = new char[count];
            cursor.index = 0;
            Throwable e;
            // The label lets a failure inside the nested reverse loop leave both loops at once and
            // reach the shared code that unwraps and rethrows the exception.
            l1: while (true) {
                // The main loop ends only when cursor.index reaches count. Inside the loop,
                // nothing here changes that index except the reflective call that gets the cursor,
                // so that call has to move it forward each time.
                if (cursor.index >= count) {
                    // Rotates left by rotation. For example, with count 5, rotation 2 and the
                    // characters "abcde", the first copy puts "ab" at positions 3 and 4, the
                    // second puts "cde" at 0 to 2, and the result is "cdeab". A rotation of 0 or
                    // below skips this step.
                    if (rotation > 0) {
                        int i3 = cipherStep + 47;
                        cipherTurn = i3 % 128;
                        int i4 = i3 % 2;
                        cursor.rotation = rotation;
                        char[] copy = new char[count];
                        System.arraycopy(chars, 0, copy, 0, count);
                        System.arraycopy(copy, 0, chars, count - cursor.rotation,
                                cursor.rotation);
                        System.arraycopy(copy, cursor.rotation, chars, 0,
                                count - cursor.rotation);
                    }
                    // Reverses the rotated text, so "cdeab" becomes "baedc". Here too the index
                    // only moves through the reflective cursor call, after cursor.index is reset
                    // to 0 for this second pass.
                    if (reverse) {
                        int i3 = cipherStep + 43;
                        cipherTurn = i3 % 128;
                        int i4 = i3 % 2;
                        char[] copy = new char[count];
                        cursor.index = 0;
                        while (cursor.index < count) {
                            copy[cursor.index] = chars[count - cursor.index - 1];
                            try {
                                Object[] os1 = {cursor, cursor};
                                // The Method is found lazily: on a miss, ReflectCache.loadClass
                                // supplies the class, buildName supplies the method name, and
                                // getMethod finds a public method taking two Object parameters.
                                // The result is cached under the same int key. The main loop uses
                                // the same key for this cursor helper, so whichever loop resolves
                                // it first fills the cache for the other.
                                Object o1 = ReflectCache.methods.get(-1901586004);
                                if (o1 == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class cls = (Class) ReflectCache.loadClass((packedPositionForChild
                                            < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 40,
                                            407 - View.resolveSizeAndState(0, 0, 0),
                                            (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                                    byte b = (byte) (NAME_BYTES[1] - 1);
                                    Object[] os2 = new Object[1];
                                    buildName((byte) 43, b, (byte) b, os2);
                                    o1 = cls.getMethod((String) os2[0], Object.class, Object.class);
                                    ReflectCache.methods.put(-1901586004,
                                            o1);
                                }
                                ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                // Any failure, whether in lookup, name building or the invoked
                                // helper, is kept in e, and control leaves both loops for the
                                // unwrapping code after the outer loop.
                                e = e1;
                                break l1;
                            }
                        }
                        chars = copy;
                    }
                    String s = new String(chars);
                    int i3 = cipherTurn + 29;
                    cipherStep = i3 % 128;
                    int i4 = i3 % 2;
                    out[0] = s;
                    return;
                }
                int i3 = cipherTurn + 3;
                cipherStep = i3 % 128;
                int i4 = i3 % 2;
                cursor.current = data[cursor.index];
                // Adds the offset in int and narrows back to char, so the sum wraps modulo 65536.
                // For example, offset 154 and source code 65 store 219 before the helper rewrites
                // it.
                chars[cursor.index] = (char) (offset + cursor.current);
                int position = cursor.index;
                char c = chars[position];
                // charKey is a mutable static, so its value at call time goes into every
                // character's helper call.
                int i5 = charKey;
                char charValue;
                try {
                    Object[] os1 = new Object[2];
                    os1[1] = i5;
                    os1[0] = (int) c;
                    // Cached lookup of a static method taking (int, int). Its boxed result is cast
                    // to Character, so it has to return a char value.
                    Object o1 = ReflectCache.methods.get(-697320721);
                    if (o1 == null) {
                        int i6 = 4 - Color.green(0);
                        float length = PointF.length(0.0F, 0.0F);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class cls = (Class) ReflectCache.loadClass(i6,
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 303,
                                (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                        byte b = (byte) (NAME_BYTES[1] - 1);
                        Object[] os2 = new Object[1];
                        buildName((byte) 44, b, (byte) b, os2);
                        o1 = cls.getMethod((String) os2[0], int.class, int.class);
                        ReflectCache.methods.put(-697320721, o1);
                    }
                    charValue = (Character) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // The helper's output replaces the offset sum at the same position. Rotation and
                // reversal later work on these rewritten characters.
                chars[position] = charValue;
                try {
                    Object[] os1 = {cursor, cursor};
                    Object o1 = ReflectCache.methods.get(-1901586004);
                    if (o1 == null) {
                        int i6 = KeyEvent.keyCodeFromString("") + 39;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        Class cls = (Class) ReflectCache.loadClass(i6,
                                407 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1));
                        byte b = (byte) (NAME_BYTES[1] - 1);
                        Object[] os2 = new Object[1];
                        buildName((byte) 43, b, (byte) b, os2);
                        o1 = cls.getMethod((String) os2[0], Object.class, Object.class);
                        ReflectCache.methods.put(-1901586004, o1);
                    }
                    ((Method) o1).invoke(null, os1);
                    // After a successful cursor call, the loop goes back to the termination test,
                    // which sees the index that the call left.
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException.
            // Rethrowing its cause surfaces the real exception, while lookup failures without a
            // cause are rethrown as they are.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions such as ReflectiveOperationException leave this
            // method, which declares none, without wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string using two key tables into out[0].
    private static void decodeKeyed(char seed, char[] keyA, char[] keyB, int shift, char[] data, Object[] out) {
        // Copies both key tables, tweaks them with seed and shift, then produces one output
        // character per data element. For each character, two reflective calls on the state give
        // table indices, two more helpers mix key values, and the tables are rewritten before the
        // output is formed. Because the tables change at every step, each character depends on all
        // earlier ones, so data must be decoded from the start in order.
        try {
            int i1 = 2 % 2;
            DecryptState state = new DecryptState();
            int length = keyA.length;
            char[] keysA = new char[length];
            int length1 = keyB.length;
            char[] keysB = new char[length1];
            // Working copies keep the per-call tweaks and the per-step rewrites out of the
            // caller's arrays.
            System.arraycopy(keyA, 0, keysA, 0, length);
            System.arraycopy(keyB, 0, keysB, 0, length1);
            // The seed is XORed into the first entry of the A table and the shift is added to the
            // third entry of the B table. So keyA needs at least one entry and keyB at least
            // three, and the index % 4 lookup below needs four entries in keyA.
            keysA[0] ^= seed;
            keysB[2] += (char) shift;
            int length2 = data.length;
            char[] result = new char[length2];
            state.index = 0;
            // Unlike decodeRotated, this loop advances state.index itself at the end of each pass.
            // The reflective helpers read and write other fields of the state.
            while (state.index < length2) {
                int i2 = cipherStep + 85;
                cipherTurn = i2 % 128;
                int i3 = i2 % 2;
                Throwable e;
                l2: {
                    int intValue;
                    int intValue1;
                    try {
                        Object[] os1 = {state};
                        // Two cached static helpers each take the state and return an Integer. The
                        // first result indexes keysB and the second indexes both tables, so each
                        // must fall within the table lengths or the access throws.
                        Object o1 = ReflectCache.methods.get(1264827685);
                        if (o1 == null) {
                            int i4 = TextUtils.indexOf("", "", 0, 0) + 14;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class cls = (Class) ReflectCache.loadClass(i4,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 970,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                            byte b = (byte) (NAME_MASK & 6);
                            byte b1 = (byte) (NAME_BYTES[1] - 1);
                            Object[] os2 = new Object[1];
                            buildName(b, b1, (byte) b1, os2);
                            o1 = cls.getMethod((String) os2[0], Object.class);
                            ReflectCache.methods.put(1264827685, o1);
                        }
                        intValue = (Integer) ((Method) o1).invoke(null, os1);
                        Object[] os2 = {state};
                        Object o2 = ReflectCache.methods.get(1116259111);
                        if (o2 == null) {
                            Class cls = (Class) ReflectCache.loadClass(39
                                    - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    524 - (android.os.Process.myTid() >> 22), (char) View.MeasureSpec.getMode(0));
                            byte b = (byte) (NAME_MASK & 3);
                            byte b1 = (byte) (b - 3);
                            Object[] os3 = new Object[1];
                            buildName(b, b1, (byte) b1, os3);
                            o2 = cls.getMethod((String) os3[0], Object.class);
                            ReflectCache.methods.put(1116259111, o2);
                        }
                        intValue1 = (Integer) ((Method) o2).invoke(null, os2);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // Cycles through the first four A entries by position: index 5 uses keysA[1],
                    // index 6 uses keysA[2]. The product uses int arithmetic, so large key values
                    // wrap.
                    int i4 = keysA[state.index % 4] * 32718;
                    char c1 = keysB[intValue];
                    try {
                        // The three-argument helper gets the state, the product and a B entry. Its
                        // effect shows up here only through state.value, which is written into the
                        // A table a few steps later.
                        Object[] os1 = new Object[3];
                        os1[2] = (int) c1;
                        os1[1] = i4;
                        os1[0] = state;
                        Object o1 = ReflectCache.methods.get(-1432081152);
                        if (o1 == null) {
                            Class cls = (Class) ReflectCache.loadClass((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 23, View.combineMeasuredStates(0, 0) + 307,
                                    (char) (ViewConfiguration.getTapTimeout() >> 16));
                            byte b = (byte) (NAME_BYTES[1] - 1);
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            buildName(b, b1, (byte) b1, os2);
                            o1 = cls.getMethod((String) os2[0], Object.class, int.class, int.class);
                            ReflectCache.methods.put(-1432081152, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // The second product uses the A entry chosen by the second index. The two-int
                    // helper turns it and the B entry into a char that replaces the B entry at
                    // that same index.
                    int i5 = keysA[intValue1] * 32718;
                    char c2 = keysB[intValue];
                    char charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = (int) c2;
                        os1[0] = i5;
                        Object o1 = ReflectCache.methods.get(350408302);
                        if (o1 == null) {
                            int i6 = 32 - TextUtils.lastIndexOf("", '0');
                            int i7 = 131 - Color.blue(0);
                            float length3 = PointF.length(0.0F, 0.0F);
                            o1 = ((Class) ReflectCache.loadClass(i6, i7,
                                    (char) ((length3 > 0.0F ? 1 : length3 == 0.0F ? 0 : -1) + 18515)))
                                    .getMethod("", int.class, int.class);
                            ReflectCache.methods.put(350408302, o1);
                        }
                        charValue = (Character) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    keysB[intValue1] = charValue;
                    // The A entry at that index takes state.value, which the three-argument helper
                    // above set. This is how the helper's work reaches the output.
                    keysA[intValue1] = state.value;
                    int i6 = state.index;
                    char c3 = data[state.index];
                    // The output character is the updated A entry XOR the data character XOR three
                    // mix terms derived from the static mix fields. The whole expression is
                    // computed in long arithmetic and narrowed to its low 16 bits.
                    result[i6] = (char) (int) (keysA[intValue1] ^ c3 ^ (keyMixLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (keyMixInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (keyMixChar ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                    int i7 = cipherStep + 39;
                    cipherTurn = i7 % 128;
                    int i8 = i7 % 2;
                    continue;
                }
                // Same unwrapping as in decodeRotated: a helper's own exception is rethrown
                // instead of its reflective wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Only written after every data element is processed, so a failure leaves out[0]
            // unset.
            out[0] = new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decodes the versions key, using one of two parameter sets picked by counter parity, and
     * returns the mapped value. It does no validation, so it returns null if the map has no entry.
     * Each call decodes the key again and advances the shared counters.
     */
    public ReaderUpdateVersions getLatestVersion() {
        int i = 2 % 2;
        int i1 = flowState + 123;
        flowToggle = i1 % 128;
        AbstractMap arguments;
        Object o1;
        if (i1 % 2 == 0) {
            arguments = this.arguments;
            char c = (char) (ViewConfiguration.getScrollDefaultDelay() / 103 + 7466);
            char[] cs = {};
            char[] cs1 = {};
            int i2 = 1018747934 << TextUtils.getOffsetAfter("", 0);
            char[] cs2 = {};
            Object[] os;
            Object[] os1 = os = new Object[1];
            decodeKeyed(c, cs, cs1, i2, cs2, os);
            o1 = os1[0];
        } else {
            arguments = this.arguments;
            char c = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 10612);
            char[] cs = {};
            char[] cs1 = {};
            int i2 = 1018747934 - TextUtils.getOffsetAfter("", 0);
            char[] cs2 = {};
            Object[] os;
            Object[] os1 = os = new Object[1];
            decodeKeyed(c, cs, cs1, i2, cs2, os);
            o1 = os1[0];
        }
        ReaderUpdateVersions versions = (ReaderUpdateVersions) arguments.get(((String) o1).intern());
        int i2 = flowState + 99;
        flowToggle = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return versions;
    }

    /**
     * Decodes the configuration update key with decodeRotated and returns the mapped value, or
     * null if it is absent. The parameter pattern matches the one used when the entry is stored.
     */
    public ReaderConfigurationUpdate getCurrentReaderData() {
        int i = 2 % 2;
        int i1 = flowToggle + 99;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        AbstractMap arguments = this.arguments;
        int i3 = TextUtils.getOffsetBefore("", 0) + 8;
        float length = PointF.length(0.0F, 0.0F);
        int i4 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 154;
        char[] cs = {};
        int i5 = 17 - TextUtils.indexOf("", "");
        Object[] os = new Object[1];
        decodeRotated(true, i3, i4, cs, i5, os);
        ReaderConfigurationUpdate update = (ReaderConfigurationUpdate) arguments.get(((String) os[0]).intern());
        int i6 = flowState + 101;
        flowToggle = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 83 / 0;
        }
        return update;
    }

    /**
     * Decodes the model key with decodeKeyed and returns the mapped value, or null. Like the other
     * getters, it does reflective decoding work on every call.
     */
    public ReaderModel getReaderType() {
        int i = 2 % 2;
        int i1 = flowToggle + 113;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        AbstractMap arguments = this.arguments;
        char c = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        char[] cs = {};
        char[] cs1 = {};
        int i3 = ViewConfiguration.getWindowTouchSlop() >> 8;
        char[] cs2 = {};
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeKeyed(c, cs, cs1, i3, cs2, os);
        ReaderModel model = (ReaderModel) arguments.get(((String) os1[0]).intern());
        int i4 = flowToggle + 63;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return model;
    }

    /**
     * Builds a new Bundle from whichever of the three keys are present, so an entry missing from
     * the map is simply left out. For each entry, a Parcelable class is written with
     * putParcelable. Otherwise a non-null value goes through putSerializable if its class is
     * Serializable, or causes UnsupportedOperationException if not. A null value of a class that
     * is not Parcelable also ends up in putParcelable.
     */
    public Bundle toBundle() {
        int i = 2 % 2;
        Bundle bundle = new Bundle();
        AbstractMap arguments = this.arguments;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char c = (char) (10613 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        char[] cs = {};
        char[] cs1 = {};
        int i1 = 1018747934 - View.getDefaultSize(0, 0);
        char[] cs2 = {};
        Object[] os = new Object[1];
        decodeKeyed(c, cs, cs1, i1, cs2, os);
        l1: {
            // The first entry is written only when its key is in the map. The label l1 lets the
            // Serializable path skip the putParcelable call after it.
            if (arguments.containsKey(((String) os[0]).intern())) {
                int i2 = flowState + 87;
                flowToggle = i2 % 128;
                ReaderUpdateVersions versions;
                l2: {
                    if (i2 % 2 == 0) {
                        AbstractMap arguments1 = this.arguments;
                        char c1 = (char) (ExpandableListView.getPackedPositionGroup(0L) * 11417);
                        char[] cs3 = {};
                        char[] cs4 = {};
                        int i3 = 1018747934 / (ViewConfiguration.getFadingEdgeLength() - 110);
                        char[] cs5 = {};
                        Object[] os1 = new Object[1];
                        decodeKeyed(c1, cs3, cs4, i3, cs5, os1);
                        versions = (ReaderUpdateVersions) arguments1.get(((String) os1[0]).intern());
                        // Parcelable wins over Serializable: if the class implements Parcelable,
                        // control jumps straight to putParcelable, even if it also implements
                        // Serializable.
                        if (Parcelable.class.isAssignableFrom(ReaderUpdateVersions.class)) {
                            break l2;
                        }
                    } else {
                        AbstractMap arguments1 = this.arguments;
                        char c1 = (char) (ExpandableListView.getPackedPositionGroup(0L) + 10612);
                        char[] cs3 = {};
                        char[] cs4 = {};
                        int i3 = 1018747934 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        char[] cs5 = {};
                        Object[] os1 = new Object[1];
                        decodeKeyed(c1, cs3, cs4, i3, cs5, os1);
                        versions = (ReaderUpdateVersions) arguments1.get(((String) os1[0]).intern());
                        if (Parcelable.class.isAssignableFrom(ReaderUpdateVersions.class)) {
                            break l2;
                        }
                    }
                    // With versions null and the class not Parcelable, this block is skipped and
                    // putParcelable below gets null. That works because Class.cast passes null
                    // through.
                    if (versions != null) {
                        int i3 = flowToggle + 77;
                        flowState = i3 % 128;
                        l3: {
                            if (i3 % 2 != 0) {
                                boolean assignableFrom = Serializable.class.isAssignableFrom(ReaderUpdateVersions.class);
                                int i4 = 67 / 0;
                                if (!assignableFrom) {
                                    break l3;
                                }
                            } else if (!Serializable.class.isAssignableFrom(ReaderUpdateVersions.class)) {
                                break l3;
                            }
                            char c1 = (char) (10612 - (ViewConfiguration.getPressedStateDuration() >> 16));
                            char[] cs3 = {};
                            char[] cs4 = {};
                            int i4 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1018747934;
                            char[] cs5 = {};
                            Object[] os1 = new Object[1];
                            decodeKeyed(c1, cs3, cs4, i4, cs5, os1);
                            // Class.cast checks the type at run time before the value is stored as
                            // Serializable, and this path then skips the putParcelable below.
                            bundle.putSerializable(((String) os1[0]).intern(),
                                    (Serializable) Serializable.class.cast(versions));
                            break l1;
                        }
                        // Reached for a non-null value whose class implements neither interface,
                        // so it cannot go into a Bundle.
                        StringBuilder builder = new StringBuilder().append(ReaderUpdateVersions.class.getName());
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int i4 = 23 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
                        int i5 = 144 - Color.alpha(0);
                        char[] cs3 = {};
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int i6 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 62;
                        Object[] os1;
                        Object[] os2 = os1 = new Object[1];
                        decodeRotated(true, i4, i5, cs3, i6, os1);
                        StringBuilder builder1 = builder.append(((String) os2[0]).intern());
                        throw new UnsupportedOperationException(builder1.toString());
                    }
                }
                char c1 = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 10612);
                char[] cs3 = {};
                char[] cs4 = {};
                int i3 = 1018747934 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                char[] cs5 = {};
                Object[] os1 = new Object[1];
                decodeKeyed(c1, cs3, cs4, i3, cs5, os1);
                // Parcelable.class.cast throws ClassCastException for a non-null value that is not
                // Parcelable, but the branches above send only Parcelable classes or null here.
                bundle.putParcelable(((String) os1[0]).intern(), (Parcelable) Parcelable.class.cast(versions));
            }
        }
        AbstractMap arguments1 = this.arguments;
        int i2 = 8 - Color.alpha(0);
        int i3 = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 154;
        char[] cs3 = {};
        int i4 = (android.os.Process.myPid() >> 22) + 17;
        Object[] os1;
        Object[] os2 = os1 = new Object[1];
        decodeRotated(true, i2, i3, cs3, i4, os1);
        // Second entry: the configuration update key, decoded with decodeRotated.
        if (arguments1.containsKey(((String) os2[0]).intern())) {
            AbstractMap arguments2 = this.arguments;
            int i5 = 8 - Gravity.getAbsoluteGravity(0, 0);
            float minVolume = AudioTrack.getMinVolume();
            int i6 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 154;
            char[] cs4 = {};
            int i7 = 17 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
            Object[] os3;
            Object[] os4 = os3 = new Object[1];
            decodeRotated(true, i5, i6, cs4, i7, os3);
            ReaderConfigurationUpdate update = (ReaderConfigurationUpdate) arguments2.get(((String) os4[0]).intern());
            // The Serializable path is taken only for a non-Parcelable class with a non-null
            // value. The else branch covers both Parcelable classes and null values, which
            // putParcelable accepts.
            if (!Parcelable.class.isAssignableFrom(ReaderConfigurationUpdate.class) && update != null) {
                if (!Serializable.class.isAssignableFrom(ReaderConfigurationUpdate.class)) {
                    StringBuilder builder = new StringBuilder().append(ReaderConfigurationUpdate.class.getName());
                    int i8 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 22;
                    int i9 = 144 - (ViewConfiguration.getPressedStateDuration() >> 16);
                    char[] cs5 = {};
                    int i10 = 62 - KeyEvent.keyCodeFromString("");
                    Object[] os5;
                    Object[] os6 = os5 = new Object[1];
                    decodeRotated(true, i8, i9, cs5, i10, os5);
                    StringBuilder builder1 = builder.append(((String) os6[0]).intern());
                    throw new UnsupportedOperationException(builder1.toString());
                }
                int i8 = (ViewConfiguration.getScrollBarSize() >> 8) + 8;
                int i9 = TextUtils.indexOf("", "") + 154;
                char[] cs5 = {};
                int i10 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 17;
                Object[] os5;
                Object[] os6 = os5 = new Object[1];
                decodeRotated(true, i8, i9, cs5, i10, os5);
                // Stored as Serializable after the class check above, under a key decoded the same
                // way as for reads.
                bundle.putSerializable(((String) os6[0]).intern(), (Serializable) Serializable.class.cast(update));
            } else {
                int i8 = 8 - View.MeasureSpec.getMode(0);
                int i9 = TextUtils.getCapsMode("", 0, 0) + 154;
                char[] cs5 = {};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int i10 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 16;
                Object[] os5;
                Object[] os6 = os5 = new Object[1];
                decodeRotated(true, i8, i9, cs5, i10, os5);
                bundle.putParcelable(((String) os6[0]).intern(), (Parcelable) Parcelable.class.cast(update));
            }
        }
        AbstractMap arguments2 = this.arguments;
        char c1 = (char) (ViewConfiguration.getTouchSlop() >> 8);
        char[] cs4 = {};
        char[] cs5 = {};
        int mode = View.MeasureSpec.getMode(0);
        char[] cs6 = {};
        Object[] os3 = new Object[1];
        decodeKeyed(c1, cs4, cs5, mode, cs6, os3);
        // Third entry: the model key.
        if (arguments2.containsKey(((String) os3[0]).intern())) {
            int i5 = flowToggle + 91;
            flowState = i5 % 128;
            int i6 = i5 % 2;
            AbstractMap arguments3 = this.arguments;
            char c2 = (char) Color.green(0);
            char[] cs7 = {};
            char[] cs8 = {};
            int resolveSize = View.resolveSize(0, 0);
            char[] cs9 = {};
            Object[] os4 = new Object[1];
            decodeKeyed(c2, cs7, cs8, resolveSize, cs9, os4);
            ReaderModel model = (ReaderModel) arguments3.get(((String) os4[0]).intern());
            l4: {
                // For a model class that is not Parcelable, a null model leaves through l4 to
                // putParcelable with null. A non-null model goes through putSerializable and
                // returns early, or throws if its class is not Serializable either.
                if (!Parcelable.class.isAssignableFrom(ReaderModel.class)) {
                    int i7 = flowState + 75;
                    flowToggle = i7 % 128;
                    if (i7 % 2 == 0) {
                        int i8 = 45 / 0;
                        if (model == null) {
                            break l4;
                        }
                    } else if (model == null) {
                        break l4;
                    }
                    if (Serializable.class.isAssignableFrom(ReaderModel.class)) {
                        char c3 = (char) ExpandableListView.getPackedPositionType(0L);
                        char[] cs10 = {};
                        char[] cs11 = {};
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int i8 = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
                        char[] cs12 = {};
                        Object[] os5 = new Object[1];
                        decodeKeyed(c3, cs10, cs11, i8, cs12, os5);
                        bundle.putSerializable(((String) os5[0]).intern(),
                                (Serializable) Serializable.class.cast(model));
                        // Early return: the model entry is written last, so nothing else is left
                        // to add.
                        return bundle;
                    }
                    StringBuilder builder = new StringBuilder().append(ReaderModel.class.getName());
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int i8 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 21;
                    int i9 = KeyEvent.keyCodeFromString("") + 144;
                    char[] cs10 = {};
                    int i10 = 62 - View.MeasureSpec.makeMeasureSpec(0, 0);
                    Object[] os5;
                    Object[] os6 = os5 = new Object[1];
                    decodeRotated(true, i8, i9, cs10, i10, os5);
                    StringBuilder builder1 = builder.append(((String) os6[0]).intern());
                    throw new UnsupportedOperationException(builder1.toString());
                }
            }
            char c3 = (char) (ViewConfiguration.getEdgeSlop() >> 16);
            char[] cs10 = {};
            char[] cs11 = {};
            int size = View.MeasureSpec.getSize(0);
            char[] cs12 = {};
            Object[] os5 = new Object[1];
            decodeKeyed(c3, cs10, cs11, size, cs12, os5);
            // Reached for Parcelable model classes, or for a null model.
            bundle.putParcelable(((String) os5[0]).intern(), (Parcelable) Parcelable.class.cast(model));
        }
        return bundle;
    }

    /**
     * Mirrors toBundle entry by entry with the same Parcelable-first rule, but stores through
     * SavedStateHandle.set into a new handle. Keys missing from the map are skipped, and a
     * non-null value whose class is neither Parcelable nor Serializable throws
     * UnsupportedOperationException.
     */
    public SavedStateHandle toSavedStateHandle() {
        int i = 2 % 2;
        SavedStateHandle handle = new SavedStateHandle();
        AbstractMap arguments = this.arguments;
        char c = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 10612);
        char[] cs = {};
        char[] cs1 = {};
        int i1 = 1018747934 + View.getDefaultSize(0, 0);
        char[] cs2 = {};
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeKeyed(c, cs, cs1, i1, cs2, os);
        l1: {
            if (arguments.containsKey(((String) os1[0]).intern())) {
                AbstractMap arguments1 = this.arguments;
                char c1 = (char) (View.MeasureSpec.getSize(0) + 10612);
                char[] cs3 = {};
                char[] cs4 = {};
                int i2 = Color.red(0) + 1018747934;
                char[] cs5 = {};
                Object[] os2 = new Object[1];
                decodeKeyed(c1, cs3, cs4, i2, cs5, os2);
                ReaderUpdateVersions versions = (ReaderUpdateVersions) arguments1.get(((String) os2[0]).intern());
                // Checks Parcelable first. A Parcelable class, or a null value, goes to the set
                // call after this block.
                if (!Parcelable.class.isAssignableFrom(ReaderUpdateVersions.class)) {
                    int i3 = flowState + 69;
                    flowToggle = i3 % 128;
                    int i4 = i3 % 2;
                    if (versions != null) {
                        if (Serializable.class.isAssignableFrom(ReaderUpdateVersions.class)) {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char c2 = (char) (10613
                                    - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            char[] cs6 = {};
                            char[] cs7 = {};
                            int i5 = TextUtils.indexOf("", '0', 0, 0) + 1018747935;
                            char[] cs8 = {};
                            Object[] os3 = new Object[1];
                            decodeKeyed(c2, cs6, cs7, i5, cs8, os3);
                            // Serializable.class.cast checks the type at run time. Then l1 skips
                            // the Parcelable set below.
                            handle.set(((String) os3[0]).intern(),
                                    (Serializable) Serializable.class.cast(versions));
                            break l1;
                        }
                        StringBuilder builder = new StringBuilder().append(ReaderUpdateVersions.class.getName());
                        int i5 = 22 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                        int i6 = TextUtils.getCapsMode("", 0, 0) + 144;
                        char[] cs6 = {};
                        int i7 = 62 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        Object[] os3 = new Object[1];
                        decodeRotated(true, i5, i6, cs6, i7, os3);
                        StringBuilder builder1 = builder.append(((String) os3[0]).intern());
                        throw new UnsupportedOperationException(builder1.toString());
                    }
                }
                char c2 = (char) (10612 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                char[] cs6 = {};
                char[] cs7 = {};
                int i3 = 1018747934 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char[] cs8 = {};
                Object[] os3 = new Object[1];
                decodeKeyed(c2, cs6, cs7, i3, cs8, os3);
                // Class.cast lets null through, so a null versions value is stored as null here.
                handle.set(((String) os3[0]).intern(), (Parcelable) Parcelable.class.cast(versions));
            }
        }
        AbstractMap arguments1 = this.arguments;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i2 = 8 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        int i3 = Drawable.resolveOpacity(0, 0) + 154;
        char[] cs3 = {};
        int i4 = (android.os.Process.myPid() >> 22) + 17;
        Object[] os2 = new Object[1];
        decodeRotated(true, i2, i3, cs3, i4, os2);
        // Second entry: the configuration update, under its decodeRotated key.
        if (arguments1.containsKey(((String) os2[0]).intern())) {
            AbstractMap arguments2 = this.arguments;
            int i5 = 8 - TextUtils.getTrimmedLength("");
            int i6 = TextUtils.getTrimmedLength("") + 154;
            char[] cs4 = {};
            int i7 = 65 - AndroidCharacter.getMirror('0');
            Object[] os3 = new Object[1];
            decodeRotated(true, i5, i6, cs4, i7, os3);
            ReaderConfigurationUpdate update = (ReaderConfigurationUpdate) arguments2.get(((String) os3[0]).intern());
            // Same rule as in toBundle: only a non-null value of a class that is not Parcelable
            // takes the Serializable path.
            if (!Parcelable.class.isAssignableFrom(ReaderConfigurationUpdate.class) && update != null) {
                if (!Serializable.class.isAssignableFrom(ReaderConfigurationUpdate.class)) {
                    StringBuilder builder = new StringBuilder().append(ReaderConfigurationUpdate.class.getName());
                    int i8 = 22 - (KeyEvent.getMaxKeyCode() >> 16);
                    int i9 = -16777072 - Color.rgb(0, 0, 0);
                    char[] cs5 = {};
                    int i10 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 62;
                    Object[] os4;
                    Object[] os5 = os4 = new Object[1];
                    decodeRotated(true, i8, i9, cs5, i10, os4);
                    StringBuilder builder1 = builder.append(((String) os5[0]).intern());
                    throw new UnsupportedOperationException(builder1.toString());
                }
                int i8 = 8 - ExpandableListView.getPackedPositionGroup(0L);
                float maxVolume = AudioTrack.getMaxVolume();
                int i9 = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 153;
                char[] cs5 = {};
                int i10 = 17 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                Object[] os4 = new Object[1];
                decodeRotated(true, i8, i9, cs5, i10, os4);
                handle.set(((String) os4[0]).intern(), (Serializable) Serializable.class.cast(update));
            } else {
                int i8 = 8 - Drawable.resolveOpacity(0, 0);
                int i9 = 154 - (ViewConfiguration.getPressedStateDuration() >> 16);
                char[] cs5 = {};
                int i10 = (KeyEvent.getMaxKeyCode() >> 16) + 17;
                Object[] os4 = new Object[1];
                decodeRotated(true, i8, i9, cs5, i10, os4);
                handle.set(((String) os4[0]).intern(), (Parcelable) Parcelable.class.cast(update));
            }
        }
        AbstractMap arguments2 = this.arguments;
        char c1 = (char) (-1 - android.os.Process.getGidForName(""));
        char[] cs4 = {};
        char[] cs5 = {};
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        char[] cs6 = {};
        Object[] os3 = new Object[1];
        decodeKeyed(c1, cs4, cs5, packedPositionType, cs6, os3);
        // Third entry: the model key.
        if (arguments2.containsKey(((String) os3[0]).intern())) {
            int i5 = flowToggle + 1;
            flowState = i5 % 128;
            int i6 = i5 % 2;
            AbstractMap arguments3 = this.arguments;
            char c2 = (char) (TextUtils.indexOf("", '0', 0) + 1);
            char[] cs7 = {};
            char[] cs8 = {};
            long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
            int i7 = packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1;
            char[] cs9 = {};
            Object[] os4 = new Object[1];
            decodeKeyed(c2, cs7, cs8, i7, cs9, os4);
            ReaderModel model = (ReaderModel) arguments3.get(((String) os4[0]).intern());
            int i8;
            // A non-null model of a class that is not Parcelable must be Serializable, or
            // UnsupportedOperationException is thrown. Every other case uses the Parcelable set
            // call in the else branch.
            if (!Parcelable.class.isAssignableFrom(ReaderModel.class) && model != null) {
                if (!Serializable.class.isAssignableFrom(ReaderModel.class)) {
                    StringBuilder builder = new StringBuilder().append(ReaderModel.class.getName());
                    int i9 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 22;
                    int i10 = 144 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    char[] cs10 = {};
                    int i11 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 62;
                    Object[] os5;
                    Object[] os6 = os5 = new Object[1];
                    decodeRotated(true, i9, i10, cs10, i11, os5);
                    StringBuilder builder1 = builder.append(((String) os6[0]).intern());
                    throw new UnsupportedOperationException(builder1.toString());
                }
                char c3 = (char) View.combineMeasuredStates(0, 0);
                char[] cs10 = {};
                char[] cs11 = {};
                float length = PointF.length(0.0F, 0.0F);
                int i9 = length > 0.0F ? 1 : length == 0.0F ? 0 : -1;
                char[] cs12 = {};
                Object[] os5 = new Object[1];
                decodeKeyed(c3, cs10, cs11, i9, cs12, os5);
                handle.set(((String) os5[0]).intern(), (Serializable) Serializable.class.cast(model));
                i8 = flowState + 15;
                flowToggle = i8 % 128;
            } else {
                char c3 = (char) (Color.rgb(0, 0, 0) + 16777216);
                char[] cs10 = {};
                char[] cs11 = {};
                int i9 = ViewConfiguration.getScrollBarSize() >> 8;
                char[] cs12 = {};
                Object[] os5 = new Object[1];
                decodeKeyed(c3, cs10, cs11, i9, cs12, os5);
                handle.set(((String) os5[0]).intern(), (Parcelable) Parcelable.class.cast(model));
                i8 = flowToggle + 39;
                flowState = i8 % 128;
            }
            int i9 = i8 % 2;
        }
        return handle;
    }

    /**
     * Compares by entries: same runtime class, the same keys present in both maps, and equal
     * values through the getters, with null treated as equal only to null. Every getter call
     * decodes its key again, so one comparison does many decodes.
     */
    @Override
    public boolean equals(Object o1) {
        int i = 2 % 2;
        if (this == o1) {
            return true;
        }
        // getClass equality rather than instanceof, so a subclass instance never equals an
        // instance of this class.
        if (o1 != null && getClass() == o1.getClass()) {
            ReaderConfigureErrorFragmentArgs args = (ReaderConfigureErrorFragmentArgs) o1;
            AbstractMap arguments = this.arguments;
            char c = (char) (View.resolveSize(0, 0) + 10612);
            char[] cs = {};
            char[] cs1 = {};
            int i1 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1018747934;
            char[] cs2 = {};
            Object[] os;
            Object[] os1 = os = new Object[1];
            decodeKeyed(c, cs, cs1, i1, cs2, os);
            // Key presence is compared separately from value equality. Because all three entries
            // are always set, instances from fromBundle, fromSavedStateHandle or the
            // three-argument Builder constructor always agree on presence.
            boolean containsKey = arguments.containsKey(((String) os1[0]).intern());
            AbstractMap arguments1 = args.arguments;
            char c1 = (char) (10612 - View.resolveSize(0, 0));
            char[] cs3 = {};
            char[] cs4 = {};
            int i2 = 1018747935 + (byte) KeyEvent.getModifierMetaStateMask();
            char[] cs5 = {};
            Object[] os2;
            Object[] os3 = os2 = new Object[1];
            decodeKeyed(c1, cs3, cs4, i2, cs5, os2);
            if (containsKey != arguments1.containsKey(((String) os3[0]).intern())) {
                return false;
            }
            // Null-safe comparison: if this side is non-null, the values must be equal; if it is
            // null, the other side must be null too.
            if (getLatestVersion() != null) {
                int i3 = flowToggle + 1;
                flowState = i3 % 128;
                int i4 = i3 % 2;
                if (!getLatestVersion().equals(args.getLatestVersion())) {
                    return false;
                }
            } else if (args.getLatestVersion() != null) {
                return false;
            }
            AbstractMap arguments2 = this.arguments;
            int i3 = MotionEvent.axisFromString("") + 9;
            int i4 = (ViewConfiguration.getEdgeSlop() >> 16) + 154;
            char[] cs6 = {};
            int i5 = 17 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] os4;
            Object[] os5 = os4 = new Object[1];
            decodeRotated(true, i3, i4, cs6, i5, os4);
            // Presence check for the configuration update key, done the same way as for the
            // versions key.
            boolean containsKey1 = arguments2.containsKey(((String) os5[0]).intern());
            AbstractMap arguments3 = args.arguments;
            int i6 = 8 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int i7 = TextUtils.lastIndexOf("", '0') + 155;
            char[] cs7 = {};
            int i8 = 16 - android.os.Process.getGidForName("");
            Object[] os6 = new Object[1];
            decodeRotated(true, i6, i7, cs7, i8, os6);
            if (containsKey1 != arguments3.containsKey(((String) os6[0]).intern())) {
                return false;
            }
            // Value check for the configuration update, with the same null handling as for the
            // versions value.
            if (getCurrentReaderData() != null) {
                int i9 = flowToggle + 41;
                flowState = i9 % 128;
                if (i9 % 2 != 0) {
                    boolean equals = getCurrentReaderData().equals(args.getCurrentReaderData());
                    int i10 = 48 / 0;
                    if (!equals) {
                        return false;
                    }
                } else if (!getCurrentReaderData().equals(args.getCurrentReaderData())) {
                    return false;
                }
            } else if (args.getCurrentReaderData() != null) {
                return false;
            }
            AbstractMap arguments4 = this.arguments;
            char c2 = (char) (android.os.Process.myPid() >> 22);
            char[] cs8 = {};
            char[] cs9 = {};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int i9 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1;
            char[] cs10 = {};
            Object[] os7;
            Object[] os8 = os7 = new Object[1];
            decodeKeyed(c2, cs8, cs9, i9, cs10, os7);
            boolean containsKey2 = arguments4.containsKey(((String) os8[0]).intern());
            AbstractMap arguments5 = args.arguments;
            float maxVolume = AudioTrack.getMaxVolume();
            char c3 = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            char[] cs11 = {};
            char[] cs12 = {};
            int resolveOpacity = Drawable.resolveOpacity(0, 0);
            char[] cs13 = {};
            Object[] os9;
            Object[] os10 = os9 = new Object[1];
            decodeKeyed(c3, cs11, cs12, resolveOpacity, cs13, os9);
            if (containsKey2 != arguments5.containsKey(((String) os10[0]).intern())) {
                int i10 = flowState + 79;
                flowToggle = i10 % 128;
                return i10 % 2 == 0;
            }
            // Last check: reader models must both be null or be equal.
            if (getReaderType() != null ? !getReaderType().equals(args.getReaderType()) : args.getReaderType() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Combines the three value hash codes with multiplier 31, counting a missing value as 0, which
     * keeps hashCode consistent with equals. Adding 31 to the first hash and then multiplying
     * works out to starting from 1. For example, all values null gives (31*31+0)*31+0 = 29791, and
     * hashes 1, 2 and 3 give (32*31+2)*31+3 = 30817.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        ReaderUpdateVersions latestVersion = getLatestVersion();
        int i1 = 0;
        int hashCode;
        if (latestVersion != null) {
            int i2 = flowState + 87;
            flowToggle = i2 % 128;
            if (i2 % 2 == 0) {
                hashCode = getLatestVersion().hashCode();
                int i3 = 9 / 0;
            } else {
                hashCode = getLatestVersion().hashCode();
            }
        } else {
            hashCode = 0;
        }
        int hashCode1;
        if (getCurrentReaderData() != null) {
            int i2 = flowToggle + 55;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            hashCode1 = getCurrentReaderData().hashCode();
        } else {
            hashCode1 = 0;
        }
        // The reader model's hash, or i1, which stays 0, when the model is absent.
        int i2 = getReaderType() != null ? getReaderType().hashCode() : i1;
        hashCode += 31;
        return (hashCode * 31 + hashCode1) * 31 + i2;
    }

    /**
     * Joins decoded label strings with the three values. StringBuilder.append turns a missing
     * value into the text "null", so an instance built without an entry still prints.
     */
    @Override
    public String toString() {
        int i = 2 % 2;
        StringBuilder builder = new StringBuilder();
        int i1 = 39 - TextUtils.getOffsetBefore("", 0);
        int i2 = View.combineMeasuredStates(0, 0) + 155;
        char[] cs = {};
        int i3 = 47 - TextUtils.getOffsetBefore("", 0);
        Object[] os = new Object[1];
        decodeRotated(true, i1, i2, cs, i3, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern()).append(getLatestVersion());
        int i4 = ExpandableListView.getPackedPositionGroup(0L) + 20;
        int i5 = TextUtils.getOffsetAfter("", 0) + 146;
        char[] cs1 = {};
        int i6 = 20 - ExpandableListView.getPackedPositionType(0L);
        Object[] os1;
        Object[] os2 = os1 = new Object[1];
        decodeRotated(false, i4, i5, cs1, i6, os1);
        StringBuilder builder2 = builder1.append(((String) os2[0]).intern()).append(getCurrentReaderData());
        char c = (char) (TextUtils.getOffsetBefore("", 0) + 29327);
        char[] cs2 = {};
        char[] cs3 = {};
        int i7 = (ViewConfiguration.getFadingEdgeLength() >> 16) - 832235994;
        char[] cs4 = {};
        Object[] os3;
        Object[] os4 = os3 = new Object[1];
        decodeKeyed(c, cs2, cs3, i7, cs4, os3);
        StringBuilder builder3 = builder2.append(((String) os4[0]).intern()).append(getReaderType());
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int i8 = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
        int i9 = 177 - TextUtils.indexOf("", "");
        // This is the only decodeRotated call with a non-empty data array: one character, with a
        // count parameter computed from a zero-length trim result.
        char[] cs5 = {'\0'};
        int i10 = 1 - TextUtils.getTrimmedLength("");
        Object[] os5;
        Object[] os6 = os5 = new Object[1];
        decodeRotated(false, i8, i9, cs5, i10, os5);
        String s = builder3.append(((String) os6[0]).intern()).toString();
        int i11 = flowToggle + 123;
        flowState = i11 % 128;
        if (i11 % 2 != 0) {
            int i12 = 89 / 0;
        }
        return s;
    }

    /**
     * Static accessor the Builder uses to reach the private map. It returns the live map, not a
     * copy, so the Builder copies the entries itself with putAll.
     */
    static HashMap _$$Nest$fgetarguments(ReaderConfigureErrorFragmentArgs args) {
        int i = 2 % 2;
        int i1 = flowState + 13;
        flowToggle = i1 % 128;
        int i2 = i1 % 2;
        HashMap arguments = args.arguments;
        if (i2 == 0) {
            throw null;
        }
        return arguments;
    }

    // Builds a reflective method name from NAME_BYTES into out[0].
    private static void buildName(short s, short s1, int i, Object[] out) {
        // Builds a name of i*2+1 characters. The first character code is 116 minus s, and each
        // later code adds the next NAME_BYTES entry, starting at index 4 minus 3*s1. For example,
        // i = 0 gives a single character and reads no table entry, while i = 1 reads two
        // consecutive entries. Codes are kept in bytes, so sums wrap modulo 256.
        int i1 = 3 - s1 * 3;
        byte[] bs = NAME_BYTES;
        int i2 = i * 2 + 1;
        int i3 = 116 - s;
        byte[] bs1 = new byte[i2];
        int i4;
        if (bs == null) {
            i3 = i1 + i2;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            int i5 = i4 + 1;
            bs1[i4] = (byte) i3;
            if (i5 == i2) {
                // The deprecated String(byte[], int hibyte) constructor with hibyte 0 maps each
                // byte b to the character b & 0xff, so no charset is involved.
                out[0] = new String(bs1, 0);
                return;
            }
            i1++;
            i3 += bs[i1];
            i4 = i5;
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable is rethrown as it is while callers
     * see only a RuntimeException return type. That lets them write throw sneakyThrow(t) without
     * declaring checked exceptions.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable builder for the args. It starts either from an existing instance's entries or from
     * three required values, and the setters replace single entries. Its keys come from
     * decodeTable rather than the outer decoders, and it has its own static counters, table and
     * name bytes.
     */
    public static final class Builder {
        /**
         * Byte deltas for buildMethodName. Every call shown passes zeros for the first two
         * arguments, which makes one-character names, so this table is not read along those paths.
         */
        private static final byte[] TABLE_NAME_BYTES = {};
        private static final int TABLE_NAME_MASK;
        /**
         * Same counter scheme as the outer class, kept separately for the Builder's decoder and
         * methods.
         */
        private static int tableStep;
        private static int tableTurn;
        private static int builderState;
        private static int builderToggle;
        /**
         * Source table that decodeTable slices. When it is non-null, every character is first
         * passed through a reflective one-int helper before any slice is taken.
         */
        private static char[] charTable;
        private final HashMap arguments = new HashMap<>();

        static {
            TABLE_NAME_MASK = 60;
            tableStep = 0;
            tableTurn = 1;
            builderState = 0;
            builderToggle = 1;
            charTable = new char[]{};
        }

        // Decodes a string from charTable as described by spec into out[0].
        private static void decodeTable(int[] spec, boolean reverse, byte[] mask, Object[] out) {
            // Decodes spec[1] characters starting at spec[0] of the charTable after it is
            // transformed. An optional mask stage rewrites each character with one of two helpers,
            // chained on the previous output. Then come left rotation by spec[3], optional
            // reversal, and subtraction of spec[2] from every character. spec needs four entries,
            // and start plus count must lie within the table.
            try {
                int i = 2 % 2;
                IndexHolder holder = new IndexHolder();
                int start = spec[0];
                int count = spec[1];
                int offset = spec[2];
                int rotation = spec[3];
                char[] table = charTable;
                // The whole table is transformed on every call before slicing, so the cost grows
                // with the table size, not the requested count.
                if (table != null) {
                    int i5 = tableTurn + 79;
                    tableStep = i5 % 128;
                    int i6 = i5 % 2;
                    int length = table.length;
                    char[] decoded = new char[length];
                    int i7 = 0;
                    while (i7 < length) {
                        int i8 = tableStep + 3;
                        tableTurn = i8 % 128;
                        if (i8 % 2 == 0) {
                            char c = table[i7];
                            char charValue;
                            try {
                                Object[] os1 = {(int) c};
                                Object o1 = ReflectCache.methods.get(-647888390);
                                if (o1 == null) {
                                    int i9 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4;
                                    int i10 = -16775781 - Color.rgb(0, 0, 0);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class cls = (Class) ReflectCache.loadClass(i9, i10,
                                            (char) (-1
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    buildMethodName(b, b1, (byte) (b1 + 1), os2);
                                    o1 = cls.getMethod((String) os2[0], int.class);
                                    ReflectCache.methods.put(-647888390,
                                            o1);
                                }
                                // The helper's boxed result must be a Character. A helper
                                // exception is unwrapped from InvocationTargetException and
                                // rethrown.
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            decoded[i7] = charValue;
                            i7 >>= 1;
                            continue;
                        }
                        char c = table[i7];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            Object o1 = ReflectCache.methods.get(-647888390);
                            if (o1 == null) {
                                Class cls = (Class) ReflectCache.loadClass(ExpandableListView.getPackedPositionChild(0L)
                                        + 5, 1435 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        (char) View.MeasureSpec.getMode(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] os2 = new Object[1];
                                buildMethodName(b, b1, (byte) (b1 + 1), os2);
                                o1 = cls.getMethod((String) os2[0], int.class);
                                ReflectCache.methods.put(-647888390, o1);
                            }
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        decoded[i7] = charValue;
                        i7++;
                    }
                    table = decoded;
                }
                char[] chars = new char[count];
                // System.arraycopy throws IndexOutOfBoundsException if start or count reaches past
                // the table.
                System.arraycopy(table, start, chars, 0, count);
                // With a mask, each position's character goes with the previous output character
                // into a two-int helper; a mask byte of 1 picks one helper and any other value
                // picks the other. The chain starts from '\0', so each output depends on
                // everything before it, and mask must have at least count entries.
                if (mask != null) {
                    char[] copy = new char[count];
                    holder.index = 0;
                    int i5 = tableTurn + 41;
                    tableStep = i5 % 128;
                    int i6 = i5 % 2;
                    char c = '\0';
                    while (holder.index < count) {
                        Throwable e;
                        l3: {
                            if (mask[holder.index] == 1) {
                                int position = holder.index;
                                char c1 = chars[holder.index];
                                char charValue;
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = (int) c;
                                    os1[0] = (int) c1;
                                    Object o1 = ReflectCache.methods.get(-2099486902);
                                    if (o1 == null) {
                                        Class cls = (Class) ReflectCache.loadClass(24
                                                - Drawable.resolveOpacity(0, 0),
                                                1335 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                                (char) TextUtils.indexOf("", "", 0));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] os2 = new Object[1];
                                        buildMethodName(b, b1, (byte) b1, os2);
                                        o1 = cls.getMethod((String) os2[0], int.class, int.class);
                                        ReflectCache.methods.put(-2099486902,
                                                o1);
                                    }
                                    charValue = (Character) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l3;
                                }
                                copy[position] = charValue;
                            } else {
                                int position = holder.index;
                                char c1 = chars[holder.index];
                                char charValue;
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = (int) c;
                                    os1[0] = (int) c1;
                                    Object o1 = ReflectCache.methods.get(-195520454);
                                    if (o1 == null) {
                                        int i7 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 4;
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        Class cls = (Class) ReflectCache.loadClass(i7,
                                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                                + 1472, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] os2 = new Object[1];
                                        buildMethodName(b, b1, (byte) (b1 + 3), os2);
                                        o1 = cls.getMethod((String) os2[0], int.class, int.class);
                                        ReflectCache.methods.put(-195520454,
                                                o1);
                                    }
                                    charValue = (Character) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l3;
                                }
                                copy[position] = charValue;
                            }
                            // The value just written becomes the second argument for the next
                            // position, which links the chain.
                            c = copy[holder.index];
                            try {
                                // As in decodeRotated, holder.index changes only through this
                                // reflective call that gets the holder twice, so the mask loop
                                // relies on it to move forward.
                                Object[] os1 = {holder, holder};
                                Object o1 = ReflectCache.methods.get(470937585);
                                if (o1 == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class cls = (Class) ReflectCache.loadClass((complexToFloat
                                            > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4,
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1489,
                                            (char) TextUtils.indexOf("", "", 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    buildMethodName(b, b1, (byte) (b1 + 2), os2);
                                    o1 = cls.getMethod((String) os2[0], Object.class, Object.class);
                                    ReflectCache.methods.put(470937585, o1);
                                }
                                ((Method) o1).invoke(null, os1);
                                continue;
                            } catch (Throwable e1) {
                                e = e1;
                            }
                        }
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    chars = copy;
                }
                // Same left rotation as decodeRotated: with count 4 and rotation 1, "wxyz" becomes
                // "xyzw".
                if (rotation > 0) {
                    int i5 = tableTurn + 67;
                    tableStep = i5 % 128;
                    int i6 = i5 % 2;
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    int i7 = count - rotation;
                    System.arraycopy(copy, 0, chars, i7, rotation);
                    System.arraycopy(copy, rotation, chars, 0, i7);
                    int i8 = tableTurn + 21;
                    tableStep = i8 % 128;
                    int i9 = i8 % 2;
                }
                if (reverse) {
                    int i5 = tableStep + 33;
                    tableTurn = i5 % 128;
                    char[] copy;
                    int i6;
                    if (i5 % 2 == 0) {
                        copy = new char[count];
                        i6 = 1;
                    } else {
                        copy = new char[count];
                        i6 = 0;
                    }
                    while (true) {
                        holder.index = i6;
                        if (holder.index >= count) {
                            break;
                        }
                        copy[holder.index] = chars[count - holder.index - 1];
                        i6 = holder.index + 1;
                    }
                    chars = copy;
                }
                // Offset removal runs last, after rotation and reversal, the opposite of
                // decodeRotated, which adds its offset first. For example, spec[2] = 154 turns a
                // code of 219 back into 65, and values below the offset wrap modulo 65536.
                if (offset > 0) {
                    int i5 = 0;
                    while (true) {
                        holder.index = i5;
                        if (holder.index >= count) {
                            break;
                        }
                        chars[holder.index] = (char) (chars[holder.index] - spec[2]);
                        i5 = holder.index + 1;
                    }
                }
                out[0] = new String(chars);
            } catch (Throwable thrown) {
                // rethrow lets checked reflective exceptions leave without wrapping, like
                // sneakyThrow in the outer class.
                throw rethrow(thrown);
            }
        }

        public Builder(ReaderConfigureErrorFragmentArgs args) {
            // Copies the source instance's entries, so later setter calls on this builder leave
            // the source instance unchanged.
            arguments.putAll(ReaderConfigureErrorFragmentArgs._$$Nest$fgetarguments(args));
        }

        /**
         * All three values are required and checked in order: versions, update, model. The first
         * null throws IllegalArgumentException, so a constructor that throws never hands out a
         * partly filled builder. Each value is stored as soon as it passes its check.
         */
        public Builder(ReaderUpdateVersions versions, ReaderConfigurationUpdate update, ReaderModel model) {
            if (versions != null) {
                int[] is = {};
                byte[] bs = {};
                Object[] os = new Object[1];
                decodeTable(is, true, bs, os);
                arguments.put(((String) os[0]).intern(), versions);
                if (update != null) {
                    int[] is1 = {};
                    Object[] os1 = new Object[1];
                    // The update key is always decoded with a null mask, both here and in
                    // setCurrentReaderData and getCurrentReaderData. That keeps the store key and
                    // the lookup key built the same way.
                    decodeTable(is1, true, null, os1);
                    arguments.put(((String) os1[0]).intern(), update);
                    if (model != null) {
                        int i = builderToggle + 53;
                        builderState = i % 128;
                        int i1 = i % 2;
                        int[] is2 = {};
                        byte[] bs1 = {};
                        Object[] os2 = new Object[1];
                        decodeTable(is2, true, bs1, os2);
                        arguments.put(((String) os2[0]).intern(), model);
                        int i2 = builderToggle + 57;
                        builderState = i2 % 128;
                        if (i2 % 2 != 0) {
                            int i3 = 66 / 0;
                        }
                        return;
                    }
                    int[] is2 = {};
                    byte[] bs1 = {};
                    Object[] os2 = new Object[1];
                    decodeTable(is2, true, bs1, os2);
                    String s = ((String) os2[0]).intern();
                    throw new IllegalArgumentException(s);
                }
                int[] is1 = {};
                byte[] bs1 = {};
                Object[] os1 = new Object[1];
                decodeTable(is1, true, bs1, os1);
                String s = ((String) os1[0]).intern();
                throw new IllegalArgumentException(s);
            }
            int[] is = {};
            byte[] bs = {};
            Object[] os = new Object[1];
            decodeTable(is, true, bs, os);
            String s = ((String) os[0]).intern();
            throw new IllegalArgumentException(s);
        }

        public final ReaderConfigureErrorFragmentArgs build() {
            int i = 2 % 2;
            // The private constructor copies the map, so the builder can be changed and built
            // again without changing earlier results.
            ReaderConfigureErrorFragmentArgs args = new ReaderConfigureErrorFragmentArgs(arguments);
            int i1 = builderToggle + 39;
            builderState = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return args;
        }

        /**
         * Rejects null with IllegalArgumentException. Otherwise it replaces any existing versions
         * entry and returns this for chaining.
         */
        public final Builder setLatestVersion(ReaderUpdateVersions versions) {
            int i = 2 % 2;
            int i1 = builderToggle + 29;
            builderState = i1 % 128;
            l1: {
                if (i1 % 2 != 0) {
                    int i2 = 68 / 0;
                    if (versions == null) {
                        break l1;
                    }
                } else if (versions == null) {
                    break l1;
                }
                AbstractMap arguments = this.arguments;
                int[] is = {};
                byte[] bs = {};
                Object[] os = new Object[1];
                decodeTable(is, true, bs, os);
                arguments.put(((String) os[0]).intern(), versions);
                int i2 = builderState + 97;
                builderToggle = i2 % 128;
                int i3 = i2 % 2;
                return this;
            }
            int[] is = {};
            byte[] bs = {};
            Object[] os = new Object[1];
            decodeTable(is, true, bs, os);
            String s = ((String) os[0]).intern();
            throw new IllegalArgumentException(s);
        }

        /**
         * Same contract as setLatestVersion, for the configuration update, whose key is decoded
         * without a mask.
         */
        public final Builder setCurrentReaderData(ReaderConfigurationUpdate update) {
            int i = 2 % 2;
            int i1 = builderState + 115;
            builderToggle = i1 % 128;
            int i2 = i1 % 2;
            if (update != null) {
                AbstractMap arguments = this.arguments;
                int[] is = {};
                Object[] os = new Object[1];
                decodeTable(is, true, null, os);
                arguments.put(((String) os[0]).intern(), update);
                int i3 = builderState + 125;
                builderToggle = i3 % 128;
                int i4 = i3 % 2;
                return this;
            }
            int[] is = {};
            byte[] bs = {};
            Object[] os = new Object[1];
            decodeTable(is, true, bs, os);
            String s = ((String) os[0]).intern();
            throw new IllegalArgumentException(s);
        }

        /**
         * Same contract for the reader model: null is rejected, and otherwise the entry is
         * replaced and the builder returned.
         */
        public final Builder setReaderType(ReaderModel model) {
            int i = 2 % 2;
            int i1 = builderToggle + 99;
            builderState = i1 % 128;
            int i2 = i1 % 2;
            if (model != null) {
                AbstractMap arguments = this.arguments;
                int[] is = {};
                byte[] bs = {};
                Object[] os = new Object[1];
                decodeTable(is, true, bs, os);
                arguments.put(((String) os[0]).intern(), model);
                int i3 = builderToggle + 25;
                builderState = i3 % 128;
                if (i3 % 2 != 0) {
                    throw null;
                }
                return this;
            }
            int[] is = {};
            byte[] bs = {};
            Object[] os = new Object[1];
            decodeTable(is, true, bs, os);
            String s = ((String) os[0]).intern();
            throw new IllegalArgumentException(s);
        }

        /**
         * Returns the current versions entry, or null if none is set. Counter parity picks between
         * two decodeTable calls that differ only in the reverse flag.
         */
        public final ReaderUpdateVersions getLatestVersion() {
            int i = 2 % 2;
            int i1 = builderState + 77;
            builderToggle = i1 % 128;
            AbstractMap arguments;
            Object o1;
            if (i1 % 2 == 0) {
                arguments = this.arguments;
                int[] is = {};
                byte[] bs = {};
                Object[] os = new Object[1];
                decodeTable(is, false, bs, os);
                o1 = os[0];
            } else {
                arguments = this.arguments;
                int[] is = {};
                byte[] bs = {};
                Object[] os = new Object[1];
                decodeTable(is, true, bs, os);
                o1 = os[0];
            }
            ReaderUpdateVersions versions = (ReaderUpdateVersions) arguments.get(((String) o1).intern());
            int i2 = builderState + 111;
            builderToggle = i2 % 128;
            int i3 = i2 % 2;
            return versions;
        }

        /**
         * Returns the configuration update entry, or null. The key is decoded without a mask, as
         * when it is stored.
         */
        public final ReaderConfigurationUpdate getCurrentReaderData() {
            int i = 2 % 2;
            int i1 = builderToggle + 75;
            builderState = i1 % 128;
            int i2 = i1 % 2;
            AbstractMap arguments = this.arguments;
            int[] is = {};
            Object[] os = new Object[1];
            decodeTable(is, true, null, os);
            ReaderConfigurationUpdate update = (ReaderConfigurationUpdate) arguments.get(((String) os[0]).intern());
            int i3 = builderToggle + 103;
            builderState = i3 % 128;
            int i4 = i3 % 2;
            return update;
        }

        /**
         * Returns the reader model entry, or null if none is set.
         */
        public final ReaderModel getReaderType() {
            int i = 2 % 2;
            int i1 = builderToggle + 1;
            builderState = i1 % 128;
            int i2 = i1 % 2;
            AbstractMap arguments = this.arguments;
            int[] is = {};
            byte[] bs = {};
            Object[] os = new Object[1];
            decodeTable(is, true, bs, os);
            ReaderModel model = (ReaderModel) arguments.get(((String) os[0]).intern());
            int i3 = builderToggle + 43;
            builderState = i3 % 128;
            if (i3 % 2 != 0) {
                int i4 = 1 / 0;
            }
            return model;
        }

        // Builds a reflective method name from TABLE_NAME_BYTES into out[0].
        private static void buildMethodName(short s, int i, short s1, Object[] out) {
            // The name has 1 - 3*i characters, and the first character code is s1 + 118. Later
            // codes add TABLE_NAME_BYTES entries starting at index 4 - 4*s. With s and i both 0,
            // as at every call shown, the loop writes one byte and returns before reading the
            // table, so s1 alone fixes the name.
            int i1 = s1 + 118;
            int i2 = 1 - i * 3;
            byte[] bs = TABLE_NAME_BYTES;
            int i3 = 3 - s * 4;
            byte[] bs1 = new byte[i2];
            int i4;
            if (bs == null) {
                i4 = 0;
                i1 = i3 + i1;
            } else {
                i4 = 0;
            }
            while (true) {
                int i5 = i4 + 1;
                bs1[i4] = (byte) i1;
                i3++;
                if (i5 == i2) {
                    out[0] = new String(bs1, 0);
                    return;
                }
                byte b = bs[i3];
                i4 = i5;
                i1 += b;
            }
        }

        /**
         * Same unchecked-cast rethrow as the outer sneakyThrow, so decodeTable can throw checked
         * reflective exceptions without declaring them.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
