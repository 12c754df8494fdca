/*
 * Keeps one boolean navigation argument for the bank account setup screen in a per-instance
 * HashMap, and converts it to and from a Bundle and a SavedStateHandle. Each method gets its key
 * string at run time from decodeString, which rebuilds text from character data using helper
 * methods that it looks up by reflection and caches in MethodCache. The nested Builder either
 * starts empty or copies an existing instance's map through argumentsOf, sets the flag, and hands
 * a copy of its map to the private constructor in build(). The static counters are shared by all
 * instances and are updated on most calls, but they only choose between branches.
 */
package com.ixvaza.features.bankAccountSetup.ui.fragments;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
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

import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;

import support.DecryptState;
import support.IndexHolder;
import support.MethodCache;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

/**
 * Implementing NavArgs lets the navigation library treat this type as the argument holder for its
 * destination, and the static fromBundle and fromSavedStateHandle factories are its entry points.
 */
public class BankAccountSetupFragmentArgs implements NavArgs {
    /**
     * Byte table read by decodeMethodName, where each step adds the next byte to a running value
     * to produce the next output byte.
     */
    private static final byte[] charKeys = {};
    /**
     * Fixed at class load, and only read in decodeString, which shifts it right by two to get a
     * decodeMethodName input, so 12 >>> 2 gives 3 and the second input becomes 3 - 3 = 0.
     */
    private static final int charSeed;
    // Counters that only steer the opaque branches.
    private static int loopState;
    private static int loopMix;
    private static int callState;
    private static int callMix;
    /**
     * Source characters that decodeString maps one by one through a reflective helper before it
     * slices out the span it needs, and it skips that mapping when this is null.
     */
    private static char[] encodedChars;
    /**
     * Maps each key string to a boxed Boolean for this instance. Every factory fills it before
     * returning, and argumentsOf hands the live map to Builder, which copies it.
     */
    private final HashMap arguments = new HashMap();

    static {
        // All static values are set once when the class loads, so the counters restart from 0 and
        // 1 in each new process.
        charSeed = 12;
        loopState = 0;
        loopMix = 1;
        callState = 0;
        callMix = 1;
        encodedChars = new char[]{};
    }

    /**
     * Used by the two factories, which create an empty instance and then store the flag, so no
     * public path returns an instance with an unfilled map.
     */
    private BankAccountSetupFragmentArgs() {
    }

    /**
     * putAll copies the entries into this instance's own map, so later puts on the Builder's map
     * do not change an instance that has already been built.
     */
    private BankAccountSetupFragmentArgs(HashMap hashMap) {
        arguments.putAll(hashMap);
    }

    /**
     * Reads the flag from a Bundle. If the key is present its boolean is copied, otherwise FALSE
     * is stored, so the returned instance always has an entry for the key and the getter's
     * unboxing succeeds.
     */
    public static BankAccountSetupFragmentArgs fromBundle(Bundle bundle) {
        int i = 2 % 2;
        BankAccountSetupFragmentArgs BankAccountSetupFragmentArgs = new BankAccountSetupFragmentArgs();
        // Sets the class loader before any read, so that if the bundle unparcels it uses this
        // app's class loader and not the system default.
        bundle.setClassLoader(BankAccountSetupFragmentArgs.class.getClassLoader());
        int[] is = {};
        byte[] bs = {};
        Object[] os = new Object[1];
        // Interning the decoded key gives one shared String instance for equal text, so repeated
        // decodes map to the same canonical key object.
        decodeString(is, true, bs, os);
        if (bundle.containsKey(((String) os[0]).intern())) {
            int i1 = callMix + 37;
            callState = i1 % 128;
            boolean z;
            AbstractMap arguments;
            Object o1;
            // Both branches decode the key, read it from the bundle and pick this instance's map
            // in the same way. Only the counter parity decides which copy runs, so the stored
            // value does not depend on it.
            if (i1 % 2 != 0) {
                int[] is1 = {};
                byte[] bs1 = {};
                Object[] os1 = new Object[1];
                decodeString(is1, true, bs1, os1);
                z = bundle.getBoolean(((String) os1[0]).intern());
                arguments = BankAccountSetupFragmentArgs.arguments;
                int[] is2 = {};
                byte[] bs2 = {};
                Object[] os2 = new Object[1];
                decodeString(is2, true, bs2, os2);
                o1 = os2[0];
            } else {
                int[] is1 = {};
                byte[] bs1 = {};
                Object[] os1 = new Object[1];
                decodeString(is1, true, bs1, os1);
                z = bundle.getBoolean(((String) os1[0]).intern());
                arguments = BankAccountSetupFragmentArgs.arguments;
                int[] is2 = {};
                byte[] bs2 = {};
                Object[] os2 = new Object[1];
                decodeString(is2, true, bs2, os2);
                o1 = os2[0];
            }
            // Autoboxing stores z as a Boolean, which matches the (Boolean) casts the readers use.
            arguments.put(((String) o1).intern(), z);
        } else {
            AbstractMap arguments = BankAccountSetupFragmentArgs.arguments;
            int[] is1 = {};
            byte[] bs1 = {};
            Object[] os1 = new Object[1];
            decodeString(is1, true, bs1, os1);
            // Default when the bundle lacks the key. An explicit FALSE keeps later reads from
            // unboxing a null.
            arguments.put(((String) os1[0]).intern(), Boolean.FALSE);
        }
        int i1 = callState + 79;
        callMix = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 47 / 0;
        }
        return BankAccountSetupFragmentArgs;
    }

    /**
     * Reads the flag from a SavedStateHandle and mirrors fromBundle: if the key is present its
     * value is copied, otherwise FALSE is stored.
     */
    public static BankAccountSetupFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        int i = 2 % 2;
        BankAccountSetupFragmentArgs BankAccountSetupFragmentArgs = new BankAccountSetupFragmentArgs();
        int[] is = {};
        byte[] bs = {};
        Object[] os = new Object[1];
        decodeString(is, true, bs, os);
        String s = ((String) os[0]).intern();
        // Kotlin's null check throws if the decoded key is null, before the key is used to query
        // the handle.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(s, "");
        if (!savedStateHandle.contains(s)) {
            AbstractMap arguments = BankAccountSetupFragmentArgs.arguments;
            int[] is1 = {};
            byte[] bs1 = {};
            Object[] os1 = new Object[1];
            decodeString(is1, true, bs1, os1);
            arguments.put(((String) os1[0]).intern(), Boolean.FALSE);
            int i1 = callMix + 63;
            callState = i1 % 128;
            int i2 = i1 % 2;
        } else {
            int i1 = callMix + 69;
            callState = i1 % 128;
            int i2 = i1 % 2;
            int[] is1 = {};
            byte[] bs1 = {};
            Object[] os1 = new Object[1];
            decodeString(is1, true, bs1, os1);
            // The value is cast to Boolean and unboxed, so a present key whose value is null or
            // not a Boolean throws here instead of falling back to false.
            boolean booleanValue = (Boolean) savedStateHandle.get(((String) os1[0]).intern());
            AbstractMap arguments = BankAccountSetupFragmentArgs.arguments;
            int[] is2 = {};
            byte[] bs2 = {};
            Object[] os2 = new Object[1];
            decodeString(is2, true, bs2, os2);
            arguments.put(((String) os2[0]).intern(), booleanValue);
        }
        return BankAccountSetupFragmentArgs;
    }

    /**
     * Looks up the decoded key in this instance's map and unboxes the result. If the map has no
     * entry for that key, unboxing the null throws NullPointerException.
     */
    public boolean getIsThirdPartyTransfer() {
        int i = 2 % 2;
        int i1 = callState + 81;
        callMix = i1 % 128;
        int i2 = i1 % 2;
        AbstractMap arguments = this.arguments;
        int[] is = {};
        byte[] bs = {};
        Object[] os = new Object[1];
        decodeString(is, true, bs, os);
        boolean booleanValue = (Boolean) arguments.get(((String) os[0]).intern());
        int i3 = callState + 75;
        callMix = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 2 / 0;
        }
        return booleanValue;
    }

    /**
     * Writes the flag into a new Bundle. If the key is missing from the map, false is written, so
     * the bundle always carries a value for a later fromBundle to read.
     */
    public Bundle toBundle() {
        int i = 2 % 2;
        Bundle bundle = new Bundle();
        AbstractMap arguments = this.arguments;
        int[] is = {};
        byte[] bs = {};
        Object[] os = new Object[1];
        decodeString(is, true, bs, os);
        if (arguments.containsKey(((String) os[0]).intern())) {
            int i1 = callState + 31;
            callMix = i1 % 128;
            boolean booleanValue;
            Object o1;
            // The branches differ only in the flag passed to decodeString for the output key: the
            // second call here passes false, while the else branch passes true.
            if (i1 % 2 == 0) {
                AbstractMap arguments1 = this.arguments;
                int[] is1 = {};
                byte[] bs1 = {};
                Object[] os1 = new Object[1];
                decodeString(is1, true, bs1, os1);
                booleanValue = (Boolean) arguments1.get(((String) os1[0]).intern());
                int[] is2 = {};
                byte[] bs2 = {};
                Object[] os2 = new Object[1];
                decodeString(is2, false, bs2, os2);
                o1 = os2[0];
            } else {
                AbstractMap arguments1 = this.arguments;
                int[] is1 = {};
                byte[] bs1 = {};
                Object[] os1 = new Object[1];
                decodeString(is1, true, bs1, os1);
                booleanValue = (Boolean) arguments1.get(((String) os1[0]).intern());
                int[] is2 = {};
                byte[] bs2 = {};
                Object[] os2 = new Object[1];
                decodeString(is2, true, bs2, os2);
                o1 = os2[0];
            }
            // putBoolean unboxes into a primitive entry, which fromBundle reads back with
            // getBoolean.
            bundle.putBoolean(((String) o1).intern(), booleanValue);
            int i2 = callMix + 89;
            callState = i2 % 128;
            int i3 = i2 % 2;
        } else {
            int[] is1 = {};
            byte[] bs1 = {};
            Object[] os1 = new Object[1];
            decodeString(is1, true, bs1, os1);
            // Missing entry: false is written explicitly so that the bundle and the handle form
            // match the default the factories store.
            bundle.putBoolean(((String) os1[0]).intern(), false);
        }
        return bundle;
    }

    /**
     * Same flow as toBundle but with a SavedStateHandle. The key is written with the stored value
     * if it exists and with FALSE if it does not.
     */
    public SavedStateHandle toSavedStateHandle() {
        int i = 2 % 2;
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        AbstractMap arguments = this.arguments;
        int[] is = {};
        byte[] bs = {};
        Object[] os = new Object[1];
        decodeString(is, true, bs, os);
        if (arguments.containsKey(((String) os[0]).intern())) {
            int i1 = callState + 121;
            callMix = i1 % 128;
            int i2 = i1 % 2;
            AbstractMap arguments1 = this.arguments;
            int[] is1 = {};
            byte[] bs1 = {};
            Object[] os1 = new Object[1];
            decodeString(is1, true, bs1, os1);
            boolean booleanValue = (Boolean) arguments1.get(((String) os1[0]).intern());
            int[] is2 = {};
            byte[] bs2 = {};
            Object[] os2 = new Object[1];
            decodeString(is2, true, bs2, os2);
            // Boolean.valueOf boxes the unboxed value again so it can be stored as an object in
            // the handle.
            savedStateHandle.set(((String) os2[0]).intern(), Boolean.valueOf(booleanValue));
        } else {
            int[] is1 = {};
            byte[] bs1 = {};
            Object[] os1 = new Object[1];
            decodeString(is1, true, bs1, os1);
            savedStateHandle.set(((String) os1[0]).intern(), Boolean.FALSE);
            int i1 = callMix + 25;
            callState = i1 % 128;
            int i2 = i1 % 2;
        }
        return savedStateHandle;
    }

    /**
     * Equality means the exact same class, the same presence of the key in both maps, and then
     * equal flag values.
     */
    @Override
    public boolean equals(Object obj) {
        int i = 2 % 2;
        int i1 = callState + 73;
        int i2 = i1 % 128;
        callMix = i2;
        int i3 = i1 % 2;
        // The identity check returns true before any casts or map lookups.
        if (this == obj) {
            i2 += 99;
            callState = i2 % 128;
            int i4 = i2 % 2;
            return true;
        }
        // getClass comparison instead of instanceof, so only objects of exactly this class can be
        // equal.
        if (obj != null && getClass() == obj.getClass()) {
            int i4 = callMix + 75;
            callState = i4 % 128;
            BankAccountSetupFragmentArgs BankAccountSetupFragmentArgs;
            if (i4 % 2 != 0) {
                BankAccountSetupFragmentArgs = (BankAccountSetupFragmentArgs) obj;
                AbstractMap arguments = this.arguments;
                int[] is = {};
                byte[] bs = {};
                Object[] os = new Object[1];
                decodeString(is, true, bs, os);
                boolean containsKey = arguments.containsKey(((String) os[0]).intern());
                AbstractMap arguments1 = BankAccountSetupFragmentArgs.arguments;
                int[] is1 = {};
                byte[] bs1 = {};
                Object[] os1 = new Object[1];
                decodeString(is1, true, bs1, os1);
                // Instances where only one side holds the key are unequal even if their read
                // values might match, which keeps a missing key distinct from a stored false.
                if (containsKey != arguments1.containsKey(((String) os1[0]).intern())) {
                    return false;
                }
            } else {
                BankAccountSetupFragmentArgs = (BankAccountSetupFragmentArgs) obj;
                AbstractMap arguments = this.arguments;
                int[] is = {};
                byte[] bs = {};
                Object[] os = new Object[1];
                decodeString(is, true, bs, os);
                boolean containsKey = arguments.containsKey(((String) os[0]).intern());
                AbstractMap arguments1 = BankAccountSetupFragmentArgs.arguments;
                int[] is1 = {};
                byte[] bs1 = {};
                Object[] os1 = new Object[1];
                decodeString(is1, true, bs1, os1);
                if (containsKey != arguments1.containsKey(((String) os1[0]).intern())) {
                    return false;
                }
            }
            // The flag values are compared through the getter, so both maps must contain the key
            // by this point for unboxing to succeed.
            return getIsThirdPartyTransfer() == BankAccountSetupFragmentArgs.getIsThirdPartyTransfer();
        }
        return false;
    }

    /**
     * The hash comes only from the flag, so instances that are equal under equals get the same
     * hash on the branch that returns normally.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        int i1 = callMix + 35;
        callState = i1 % 128;
        // On the even branch the result is 31 plus 1 for true, so true gives 32 and false gives
        // 31.
        int i2 = i1 % 2 != 0 ? 114 % (getIsThirdPartyTransfer() ? 1 : 0) : (getIsThirdPartyTransfer() ? 1 : 0) + 31;
        int i3 = callMix + 11;
        callState = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return i2;
    }

    /**
     * Joins a decoded prefix, the flag from the getter and a decoded suffix. The suffix uses a
     * one-entry transform table and no reversal.
     */
    @Override
    public String toString() {
        int i = 2 % 2;
        StringBuilder builder = new StringBuilder();
        int[] is = {};
        byte[] bs = {};
        Object[] os = new Object[1];
        decodeString(is, true, bs, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern()).append(getIsThirdPartyTransfer());
        int[] is1 = {};
        byte[] bs1 = {0};
        Object[] os1 = new Object[1];
        decodeString(is1, false, bs1, os1);
        // The getter runs during building, so toString throws under the same conditions as
        // getIsThirdPartyTransfer.
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i1 = callMix + 33;
        callState = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }

    // Decodes an encoded string into os[0] using reflectively resolved helpers.
    private static void decodeString(int[] is, boolean z, byte[] bs, Object[] os) {
        try {
            int i = 2 % 2;
            IndexHolder holder = new IndexHolder();
            // is must hold at least four entries: start offset, length, a value that is both a
            // switch and an amount to subtract, and a rotation count. A shorter array throws, and
            // the outer catch rethrows it.
            int i1 = is[0];
            int i2 = is[1];
            int i3 = is[2];
            int i4 = is[3];
            // The mapping below writes into a new array, so the static encodedChars array itself
            // is never modified here.
            char[] chars = encodedChars;
            Throwable e;
            decode: {
                if (chars != null) {
                    int length = chars.length;
                    char[] cs = new char[length];
                    int i5 = 0;
                    while (i5 < length) {
                        char c = chars[i5];
                        char charValue;
                        try {
                            Object[] os1 = {(int) c};
                            // Each helper Method is resolved once per cache key and then reused.
                            // resolveClass and the name lookup run only when the cache has no
                            // entry.
                            Object o1 = MethodCache.cache.get(-647888390);
                            if (o1 == null) {
                                int i6 = 4 - TextUtils.indexOf("", "", 0);
                                float minVolume = AudioTrack.getMinVolume();
                                Class resolved = (Class) MethodCache.resolveClass(i6,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1435,
                                        (char) (TextUtils.lastIndexOf("", '0') + 1));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                Object[] os2 = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, os2);
                                o1 = resolved.getMethod((String) os2[0], int.class);
                                MethodCache.cache.put(-647888390, o1);
                            }
                            // The receiver is null, so the helper is called as a static method.
                            // Its Character result is unboxed into the mapped char.
                            charValue = (Character) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break decode;
                        }
                        cs[i5] = charValue;
                        i5++;
                        int i6 = loopState + 65;
                        loopMix = i6 % 128;
                        int i7 = i6 % 2;
                    }
                    chars = cs;
                }
                char[] cs = new char[i2];
                // Takes i2 characters starting at i1, and throws if i1 + i2 is greater than the
                // array length.
                System.arraycopy(chars, i1, cs, 0, i2);
                if (bs != null) {
                    char[] cs1 = new char[i2];
                    holder.index = 0;
                    // c carries the previous output character into each step, starting from '\0',
                    // so every transformed character depends on the one before it.
                    char c = '\0';
                    while (holder.index < i2) {
                        // A table entry of 1 selects one two-argument helper, and any other value
                        // selects a different one. Both take the current character and the
                        // previous output.
                        if (bs[holder.index] == 1) {
                            int i5 = loopMix + 119;
                            loopState = i5 % 128;
                            if (i5 % 2 != 0) {
                                int position = holder.index;
                                char c1 = cs[holder.index];
                                char charValue;
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = (int) c;
                                    os1[0] = (int) c1;
                                    Object o1 = MethodCache.cache.get(-2099486902);
                                    if (o1 == null) {
                                        int i6 = 24 - View.getDefaultSize(0, 0);
                                        int i7 = Color.rgb(0, 0, 0) + 16778551;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class resolved = (Class) MethodCache.resolveClass(i6, i7,
                                                (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] os2 = new Object[1];
                                        decodeMethodName(b, b1, (byte) b1, os2);
                                        o1 = resolved.getMethod((String) os2[0], int.class, int.class);
                                        MethodCache.cache.put(-2099486902, o1);
                                    }
                                    charValue = (Character) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break decode;
                                }
                                cs1[position] = charValue;
                                ((Object) null).hashCode();
                                throw null;
                            }
                            int position = holder.index;
                            char c1 = cs[holder.index];
                            char charValue;
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = (int) c;
                                os1[0] = (int) c1;
                                Object o1 = MethodCache.cache.get(-2099486902);
                                if (o1 == null) {
                                    Class resolved = (Class) MethodCache.resolveClass(MotionEvent.axisFromString("")
                                            + 25, 1335 - Drawable.resolveOpacity(0, 0),
                                            (char) View.combineMeasuredStates(0, 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeMethodName(b, b1, (byte) b1, os2);
                                    o1 = resolved.getMethod((String) os2[0], int.class, int.class);
                                    MethodCache.cache.put(-2099486902, o1);
                                }
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                            cs1[position] = charValue;
                        } else {
                            int position = holder.index;
                            char c1 = cs[holder.index];
                            char charValue;
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = (int) c;
                                os1[0] = (int) c1;
                                Object o1 = MethodCache.cache.get(-195520454);
                                if (o1 == null) {
                                    int i5 = 4 - (ViewConfiguration.getTapTimeout() >> 16);
                                    int i6 = 1473 - KeyEvent.normalizeMetaState(0);
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class resolved = (Class) MethodCache.resolveClass(i5, i6,
                                            (char) ((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) - 1));
                                    byte b = (byte) (charSeed >>> 2);
                                    byte b1 = (byte) (b - 3);
                                    Object[] os2 = new Object[1];
                                    decodeMethodName(b, b1, (byte) b1, os2);
                                    o1 = resolved.getMethod((String) os2[0], int.class, int.class);
                                    MethodCache.cache.put(-195520454, o1);
                                }
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break decode;
                            }
                            cs1[position] = charValue;
                        }
                        // The output just written becomes the chained input for the next index.
                        c = cs1[holder.index];
                        try {
                            // Nothing else in this loop changes holder.index, so the loop only
                            // moves forward if this reflective call updates it.
                            Object[] os1 = {holder, holder};
                            Object o1 = MethodCache.cache.get(470937585);
                            if (o1 == null) {
                                Class resolved = (Class) MethodCache.resolveClass(ExpandableListView.getPackedPositionType(0L)
                                        + 4, 1489 - TextUtils.indexOf("", "", 0),
                                        (char) TextUtils.getCapsMode("", 0, 0));
                                byte b = (byte) 2;
                                byte b1 = (byte) (b - 2);
                                Object[] os2 = new Object[1];
                                decodeMethodName(b, b1, (byte) b1, os2);
                                o1 = resolved.getMethod((String) os2[0], Object.class, Object.class);
                                MethodCache.cache.put(470937585, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break decode;
                        }
                    }
                    // The transformed copy replaces the working array for the later rotation,
                    // reversal and subtraction steps.
                    cs = cs1;
                }
                int i5;
                // Rotates left by i4 positions through a scratch copy. With length 5 and i4 = 2,
                // i6 is 3: the first two characters move to positions 3 and 4, and the rest shift
                // down, so "abcde" becomes "cdeab".
                if (i4 > 0) {
                    char[] cs1 = new char[i2];
                    i5 = 0;
                    System.arraycopy(cs, 0, cs1, 0, i2);
                    int i6 = i2 - i4;
                    System.arraycopy(cs1, 0, cs, i6, i4);
                    System.arraycopy(cs1, i4, cs, 0, i6);
                } else {
                    i5 = 0;
                }
                // When z is true the characters are reversed into a new array, so "cdeab" becomes
                // "baedc". The index runs through holder.index, and i5 holds the next start
                // position.
                if (z) {
                    char[] cs1 = new char[i2];
                    while (true) {
                        holder.index = i5;
                        if (holder.index >= i2) {
                            break;
                        }
                        int i6 = loopState + 3;
                        loopMix = i6 % 128;
                        int i7 = i6 % 2;
                        cs1[holder.index] = cs[i2 - holder.index - 1];
                        i5 = holder.index + 1;
                    }
                    cs = cs1;
                }
                // Subtracts is[2] from every character when it is positive, for example 'd' (100)
                // minus 3 gives 'a' (97). The char cast wraps results below zero.
                if (i3 > 0) {
                    int i6 = 0;
                    while (true) {
                        holder.index = i6;
                        if (holder.index >= i2) {
                            break;
                        }
                        cs[holder.index] = (char) (cs[holder.index] - is[2]);
                        i6 = holder.index + 1;
                    }
                }
                // The result is returned through the single-slot array, since the method itself
                // returns void.
                os[0] = new String(cs);
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException. Throwing its
            // cause instead shows callers the original error.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked exceptions included, pass out of a method that
            // declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the live map, not a copy. Builder's constructor immediately copies it with putAll,
     * so the builder cannot change the source instance.
     */
    static HashMap argumentsOf(BankAccountSetupFragmentArgs args) {
        int i = 2 % 2;
        int i1 = callState + 55;
        callMix = i1 % 128;
        int i2 = i1 % 2;
        HashMap arguments = args.arguments;
        if (i2 == 0) {
            int i3 = 42 / 0;
        }
        return arguments;
    }

    // Builds a reflective method name from charKeys.
    private static void decodeMethodName(int i, byte b, int i1, Object[] os) {
        // The output starts with i + 118 and has 1 - 4*i1 bytes. Each further byte adds charKeys
        // at index b*3 + 4 onward. With i1 = 0 the loop stores one byte and returns before reading
        // charKeys. With i1 = -1 it stores five bytes, reading four table entries.
        byte[] bs = charKeys;
        int i2 = i + 118;
        int i3 = b * 3 + 4;
        int i4 = i1 * 4;
        byte[] bs1 = new byte[1 - i4];
        int i5 = 0 - i4;
        int i6 = -1;
        if (bs == null) {
            i2 = i5 + i3;
            i3++;
            i6 = -1;
        }
        while (true) {
            i6++;
            bs1[i6] = (byte) i2;
            if (i6 == i5) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each output char
                // equals its byte read as unsigned, from 0 to 255.
                os[0] = new String(bs1, 0);
                return;
            }
            i2 += bs[i3];
            i3++;
        }
    }

    /**
     * Because of the generic cast, the compiler does not treat the throw as a checked exception.
     * The declared return type lets callers write throw rethrow(x), which marks the path as
     * ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Accumulates the flag in its own map and creates independent instances. It can be seeded from
     * an existing instance or start empty.
     */
    public static final class Builder {
        /**
         * Byte table read by decodeBytes to build the helper method names that decryptChars
         * resolves.
         */
        private static final byte[] decodeKeys = {};
        private static final int decodeSeed;
        // Counters that only steer the opaque branches.
        private static int cursorA;
        private static int cursorB;
        private static int flowState;
        private static int flowMix;
        /**
         * These three mask values are combined by XOR with fixed constants into every character
         * decryptChars produces, so changing any of them changes every decoded key.
         */
        private static long maskLong;
        private static int maskInt;
        private static char maskChar;
        private final HashMap arguments = new HashMap();

        static {
            decodeSeed = 195;
            cursorA = 0;
            cursorB = 1;
            flowState = 0;
            flowMix = 1;
            maskLong = 8205551751029217665L;
            maskInt = -1171367551;
            maskChar = '\ua585';
        }

        // Decodes an encoded string into objArr[0] using reflectively resolved helpers.
        private static void decryptChars(char c, char[] cArr, char[] cArr2, int i, char[] cArr3, Object[] objArr) {
            // The inputs are copied first, so the caller's arrays are left unchanged. cArr must
            // have at least four entries, because counter % 4 indexes it, and cArr2 at least
            // three, because its third entry is adjusted.
            try {
                int i1 = 2 % 2;
                DecryptState decryptState = new DecryptState();
                int length = cArr.length;
                char[] cArr4 = new char[length];
                int length1 = cArr2.length;
                char[] cArr5 = new char[length1];
                System.arraycopy(cArr, 0, cArr4, 0, length);
                System.arraycopy(cArr2, 0, cArr5, 0, length1);
                // The first key character is XORed with c and the third state character is offset
                // by i, so these two arguments make each call's output different.
                cArr4[0] ^= c;
                cArr5[2] += (char) i;
                int length2 = cArr3.length;
                char[] cArr6 = new char[length2];
                decryptState.counter = 0;
                int i2 = cursorA + 27;
                cursorB = i2 % 128;
                int i3 = i2 % 2;
                // Produces one output character per character of cArr3. Two helpers read index
                // values from decryptState, a third updates the state, and a fourth returns the
                // next state character.
                while (decryptState.counter < length2) {
                    int i4 = cursorB + 1;
                    cursorA = i4 % 128;
                    int i5 = i4 % 2;
                    Throwable e;
                    step: {
                        int intValue;
                        int intValue2;
                        try {
                            Object[] objArr2 = {decryptState};
                            Object obj2 = MethodCache.cache.get(1264827685);
                            if (obj2 == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                int i6 = 15 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                                int i7 = Color.argb(0, 0, 0, 0) + 971;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class resolveClass = (Class) MethodCache.resolveClass(i6, i7,
                                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] objArr3 = new Object[1];
                                decodeBytes(b, b1, (byte) b1, objArr3);
                                obj2 = resolveClass.getMethod((String) objArr3[0], Object.class);
                                MethodCache.cache.put(1264827685, obj2);
                            }
                            intValue = (Integer) ((Method) obj2).invoke(null, objArr2);
                            Object[] objArr4 = {decryptState};
                            Object obj3 = MethodCache.cache.get(1116259111);
                            if (obj3 == null) {
                                int i6 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 39;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class resolveClass2 = (Class) MethodCache.resolveClass(i6,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 523,
                                        (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] objArr5 = new Object[1];
                                decodeBytes(b, b1, (byte) (b1 + 1), objArr5);
                                obj3 = resolveClass2.getMethod((String) objArr5[0], Object.class);
                                MethodCache.cache.put(1116259111, obj3);
                            }
                            intValue2 = (Integer) ((Method) obj3).invoke(null, objArr4);
                        } catch (Throwable e1) {
                            e = e1;
                            break step;
                        }
                        // The key character for this round, taken by position modulo 4, is scaled
                        // by 32718 and passed with the selected state character to update
                        // decryptState.
                        int i6 = cArr4[decryptState.counter % 4] * 32718;
                        char c2 = cArr5[intValue];
                        try {
                            Object[] objArr2 = new Object[3];
                            objArr2[2] = (int) c2;
                            objArr2[1] = i6;
                            objArr2[0] = decryptState;
                            Object obj4 = MethodCache.cache.get(-1432081152);
                            if (obj4 == null) {
                                int i7 = 23 - (ViewConfiguration.getTapTimeout() >> 16);
                                int i8 = 355 - AndroidCharacter.getMirror('0');
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class resolveClass3 = (Class) MethodCache.resolveClass(i7, i8,
                                        (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                byte b4 = (byte) 0;
                                byte b5 = (byte) -decodeKeys[1];
                                Object[] objArr5 = new Object[1];
                                decodeBytes(b4, (byte) b4, b5, objArr5);
                                obj4 = resolveClass3.getMethod((String) objArr5[0], Object.class, int.class, int.class);
                                MethodCache.cache.put(-1432081152, obj4);
                            }
                            ((Method) obj4).invoke(null, objArr2);
                        } catch (Throwable e1) {
                            e = e1;
                            break step;
                        }
                        int i7 = cArr4[intValue2] * 32718;
                        char c3 = cArr5[intValue];
                        char charValue;
                        try {
                            Object[] objArr2 = new Object[2];
                            objArr2[1] = (int) c3;
                            objArr2[0] = i7;
                            Object obj5 = MethodCache.cache.get(350408302);
                            if (obj5 == null) {
                                obj5 = ((Class) MethodCache.resolveClass((ViewConfiguration.getKeyRepeatDelay()
                                        >> 16) + 33, View.resolveSizeAndState(0, 0, 0) + 131,
                                        (char) (18515 - Color.argb(0, 0, 0, 0)))).getMethod("", int.class, int.class);
                                MethodCache.cache.put(350408302, obj5);
                            }
                            charValue = (Character) ((Method) obj5).invoke(null, objArr2);
                        } catch (Throwable e1) {
                            e = e1;
                            break step;
                        }
                        // The new character goes back into the state array, and the key array
                        // takes decryptState.key, so later rounds depend on earlier ones.
                        cArr5[intValue2] = charValue;
                        cArr4[intValue2] = (char) decryptState.key;
                        int i8 = decryptState.counter;
                        char c4 = cArr3[decryptState.counter];
                        // Each output character is the updated key character XORed with the input
                        // character and the three masked values, then narrowed to char.
                        cArr6[i8] = (char) (int) (cArr4[intValue2] ^ c4 ^ (maskLong ^ 0x71dff9d7ba2e5981L)
                                ^ (int) (maskInt ^ 0x71dff9d7ba2e5981L)
                                ^ (char) (int) (maskChar ^ 0x71dff9d7ba2e5981L));
                        decryptState.counter++;
                        continue;
                    }
                    // As in decodeString, the cause of an invocation failure is thrown instead of
                    // its wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The output length equals cArr3's length.
                objArr[0] = new String(cArr6);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * A builder made here holds no entry for the flag until setIsThirdPartyTransfer is called.
         */
        public Builder() {
        }

        /**
         * Starts from a copy of another instance's arguments, so changes made through this builder
         * do not affect that instance.
         */
        public Builder(BankAccountSetupFragmentArgs bankAccountSetupFragmentArgs) {
            arguments.putAll(BankAccountSetupFragmentArgs.argumentsOf(bankAccountSetupFragmentArgs));
        }

        public final BankAccountSetupFragmentArgs build() {
            int i = 2 % 2;
            // The private constructor copies the map, so this builder can still be changed and
            // built again without altering instances it has already returned.
            BankAccountSetupFragmentArgs args = new BankAccountSetupFragmentArgs(this.arguments);
            int i1 = flowState + 49;
            flowMix = i1 % 128;
            int i2 = i1 % 2;
            return args;
        }

        /**
         * Stores z under the key decoded by decryptChars, replacing any earlier value, and returns
         * this so calls can be chained.
         */
        public final Builder setIsThirdPartyTransfer(boolean z) {
            int i = 2 % 2;
            int i1 = flowMix + 105;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            AbstractMap arguments = this.arguments;
            // The first character and the offset passed to decryptChars come from the thread and
            // process IDs shifted right by 22.
            char c = (char) (android.os.Process.myTid() >> 22);
            char[] cs = {};
            char[] cs1 = {};
            int i3 = android.os.Process.myPid() >> 22;
            char[] cs2 = {};
            Object[] os;
            Object[] os1 = os = new Object[1];
            decryptChars(c, cs, cs1, i3, cs2, os);
            arguments.put(((String) os1[0]).intern(), z);
            int i4 = flowState + 99;
            flowMix = i4 % 128;
            int i5 = i4 % 2;
            return this;
        }

        /**
         * Reads the flag back from the builder's map. Unboxing throws NullPointerException if it
         * was never set and the map was not seeded with the key.
         */
        public final boolean getIsThirdPartyTransfer() {
            int i = 2 % 2;
            int i1 = flowState + 113;
            flowMix = i1 % 128;
            int i2 = i1 % 2;
            AbstractMap arguments = this.arguments;
            // Here the decryptChars inputs come from ViewConfiguration timeouts shifted right by
            // 16.
            char c = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            char[] cs = {};
            char[] cs1 = {};
            int i3 = ViewConfiguration.getLongPressTimeout() >> 16;
            char[] cs2 = {};
            Object[] os;
            Object[] os1 = os = new Object[1];
            decryptChars(c, cs, cs1, i3, cs2, os);
            boolean booleanValue = (Boolean) arguments.get(((String) os1[0]).intern());
            int i4 = flowState + 67;
            flowMix = i4 % 128;
            if (i4 % 2 == 0) {
                int i5 = 69 / 0;
            }
            return booleanValue;
        }

        // Builds a reflective method name from decodeKeys.
        private static void decodeBytes(short s, int i, int i1, Object[] os) {
            // The output starts with i1*3 + 110 and has 1 - 2*s bytes. Each further byte adds
            // decodeKeys at index i*4 + 4 onward. With s = 0 one byte is produced and the table is
            // not read. With s = -2 five bytes are produced from four table entries.
            int i2 = i * 4 + 4;
            byte[] bs = decodeKeys;
            int i3 = i1 * 3 + 110;
            int i4 = 1 - s * 2;
            byte[] bs1 = new byte[i4];
            int i5;
            if (bs == null) {
                int i6 = i2;
                i2++;
                i3 += i6;
                i5 = 0;
            } else {
                i5 = 0;
            }
            while (true) {
                int i6 = i5 + 1;
                bs1[i5] = (byte) i3;
                if (i6 == i4) {
                    // Each output char equals its byte read as unsigned, because the constructor's
                    // high byte is 0.
                    os[0] = new String(bs1, 0);
                    return;
                }
                byte b = bs[i2];
                i2++;
                i3 += b;
                i5 = i6;
            }
        }

        /**
         * Same checked-exception pass-through as the outer class's rethrow, so that decryptChars
         * can rethrow causes without a throws clause.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
