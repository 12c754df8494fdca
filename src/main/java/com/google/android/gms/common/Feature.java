/*
 * Represents a named feature with a version, compares and hashes instances by name and effective
 * version, and writes them to a Parcel as three SafeParcelWriter fields. The static initializer
 * must call isValidPerfMetric before anything uses a(), because a() mixes addByteArrays into every
 * value it produces. toString gets the label for its name entry from a(), which runs each input
 * char through methods loaded by reflection and cached in ReflectionCache. a() also calls b() to
 * build those methods' names from $$a.
 */
package com.google.android.gms.common;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;

public class Feature extends AbstractSafeParcelable {
    /**
     * Set only by isValidPerfMetric during class initialization. a() XORs it with a fixed constant
     * to mask each per-char value.
     */
    private static long addByteArrays;
    private static final byte[] $$a = {};
    public static final Parcelable.Creator<Feature> CREATOR;
    private final String zza;
    /**
     * Legacy int version. The two-argument constructor sets it to -1, and getVersion reads it only
     * when zzc is -1.
     */
    @Deprecated
    private final int zzb;
    private final long zzc;

    static {
        isValidPerfMetric();
        CREATOR = new zzc();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof Feature) {
            Feature feature = (Feature) obj;
            // Returns false unless both names are equal or both are null. For example, "a" against
            // null returns false, while null against null goes on to compare versions.
            if ((getName() == null || !getName().equals(feature.getName())) && (getName() != null || feature.getName() != null)) {
                return false;
            }
            // Compares effective versions, so Feature("x", 3, -1L) equals Feature("x", 3L),
            // because getVersion gives 3 for both.
            return getVersion() == feature.getVersion();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same name and getVersion pair as equals, so objects that are equal also hash
        // equally.
        return Objects.hashCode(getName(), Long.valueOf(getVersion()));
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper stringHelper = Objects.toStringHelper(this);
        Object[] decodedKey = new Object[1];
        // The seed passed to a() is 37273 plus the fading edge length shifted right by 16.
        a((ViewConfiguration.getFadingEdgeLength() >> 16) + 37273, new char[]{}, decodedKey);
        stringHelper.add(((String) decodedKey[0]).intern(), getName());
        stringHelper.add("version", getVersion());
        return stringHelper.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader must receive this returned position so the header records the size of
        // the fields written after it.
        int i_beginObjectHeader = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, getName(), false);
        // Field 2 holds the raw zzb rather than getVersion, so a legacy value of -1 is preserved
        // as it was given.
        SafeParcelWriter.writeInt(dest, 2, this.zzb);
        SafeParcelWriter.writeLong(dest, 3, getVersion());
        SafeParcelWriter.finishObjectHeader(dest, i_beginObjectHeader);
    }

    // Decodes an obfuscated string; the result is stored in result[0].
    private static void a(int seed, char[] encoded, Object[] result) {
        // Each char first goes to the method cached under -524510709, which takes the char and the
        // state. The result is XORed and stored, and then the method cached under -1484494165 is
        // invoked with the state. The loop changes state.index only through these invoked methods.
        // Once the index reaches the input length, a second pass turns the stored longs into
        // chars. Each reflective lookup runs once, and later calls reuse the method from
        // ReflectionCache.methodCache.
        try {
            DecodeState state = new DecodeState();
            state.seed = seed;
            int length = encoded.length;
            long[] decoded = new long[length];
            state.index = 0;
            Throwable failure;
            decodeLoop:
            while (true) {
                if (state.index >= encoded.length) {
                    char[] chars = new char[length];
                    // Resetting the index lets the second pass reuse the same state-advancing
                    // method.
                    state.index = 0;
                    while (state.index < encoded.length) {
                        chars[state.index] = (char) (int) decoded[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1484494165);
                            if (method == null) {
                                int classId = 4 - TextUtils.getCapsMode("", 0, 0);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class<?> type = (Class<?>) ReflectionCache.loadClass(classId,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1600,
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte first = (byte) ($$a[0] - 1);
                                byte second = (byte) first;
                                Object[] methodName = new Object[1];
                                b(first, second, (byte) second, methodName);
                                method = type.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decodeLoop;
                        }
                    }
                    result[0] = new String(chars);
                    return;
                }
                // The index is captured before the call because the invoked methods receive the
                // state and may change it.
                int index = state.index;
                char c = encoded[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    Object method = ReflectionCache.methodCache.get(-524510709);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(Color.green(0) + 4,
                                Drawable.resolveOpacity(0, 0) + 1439,
                                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
                        byte first = $$a[0];
                        byte second = (byte) (first - 1);
                        Object[] methodName = new Object[1];
                        b(second, (byte) second, (byte) first, methodName);
                        method = type.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-524510709, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // The mask is recomputed for every char from the static key and the constant.
                decoded[index] = longValue ^ (addByteArrays ^ 0x59298fe33e296edfL);
                try {
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-1484494165);
                    if (method == null) {
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(4
                                - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1600,
                                (char) View.combineMeasuredStates(0, 0));
                        byte first = (byte) ($$a[0] - 1);
                        byte second = (byte) first;
                        Object[] methodName = new Object[1];
                        b(first, second, (byte) second, methodName);
                        method = type.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Success keeps the outer loop going. The break below is reached only after a
                    // failure has been recorded.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present and the original error surfaces.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow$ lets any Throwable, including checked ones, leave this method without a
            // throws clause.
            throw rethrow$(undeclared);
        }
    }

    static void isValidPerfMetric() {
        addByteArrays = 356340737503983957L;
    }

    /**
     * Falls back to the legacy int when the long version is -1.
     */
    public long getVersion() {
        long j = this.zzc;
        return j == -1 ? this.zzb : j;
    }

    public String getName() {
        return this.zza;
    }

    public Feature(String name, long version) {
        this.zza = name;
        this.zzc = version;
        // Marks the legacy field as unset.
        this.zzb = -1;
    }

    /**
     * Passing -1 as the version makes getVersion report legacyVersion.
     */
    public Feature(String name, int legacyVersion, long version) {
        this.zza = name;
        this.zzb = legacyVersion;
        this.zzc = version;
    }

    // Decodes a string from $$a; the result is stored in result[0].
    private static void b(byte lengthSeed, byte offsetSeed, byte valueSeed, Object[] result) {
        // The output length is 1 - 2*lengthSeed, and the loop stops when pos equals last
        // (-2*lengthSeed), so every slot is written exactly once. For example, lengthSeed -2 gives
        // 5 bytes at positions 0 to 4. Each byte after the first is the previous value minus the
        // next byte of $$a.
        int offset = offsetSeed * 2 + 4;
        int doubledLength = lengthSeed * 2;
        byte[] source = $$a;
        int value = 102 - valueSeed * 2;
        byte[] out = new byte[1 - doubledLength];
        int last = 0 - doubledLength;
        int pos;
        if (source == null) {
            value = offset++ + -last;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            int next = pos + 1;
            if (pos == last) {
                // This String constructor takes each char from a byte with the high byte set to
                // zero, so values map to chars 0 to 255.
                result[0] = new String(out, 0);
                return;
            }
            byte delta = source[offset];
            offset++;
            value += -delta;
            pos = next;
        }
    }

    /**
     * The unchecked cast is erased, so the Throwable is thrown unchanged. The RuntimeException
     * return type lets callers write throw rethrow$(...) to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
