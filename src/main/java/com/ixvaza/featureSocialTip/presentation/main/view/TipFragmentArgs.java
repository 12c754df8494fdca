/*
 * Holds the navigation arguments for a tip screen: one optional MaterialMoney value, kept in a
 * HashMap under a key string that each method rebuilds at run time with decodeKey. fromBundle and
 * fromSavedStateHandle read the value from a Bundle or SavedStateHandle and store null when the
 * key is absent. toBundle and toSavedStateHandle write it back, choosing Parcelable or
 * Serializable storage from MaterialMoney's type, and throw UnsupportedOperationException when it
 * is neither. The nested Builder starts from an empty map or a copy of an instance's map, sets the
 * value and builds a new instance. The static counters are shared by every instance and thread,
 * and their parity picks branches in several methods.
 */
package com.ixvaza.featureSocialTip.presentation.main.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.model.ixvaza.model.MaterialMoney;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;

import support.DecodeState;
import support.DecodeBuffer;
import androidx.lifecycle.SavedStateHandle;
import support.ReflectionCache;
import androidx.navigation.NavArgs;

/**
 * Both constructors are private, so instances come only from fromBundle, fromSavedStateHandle or
 * Builder.build, and callers read them through the NavArgs contract.
 */
public class TipFragmentArgs implements NavArgs {
    /**
     * Argument storage keyed by decoded strings; equals, hashCode and the write-back methods all
     * derive their results from what this map holds.
     */
    private final HashMap arguments = new HashMap();
    private static final int encodedOffset = 55;
    /**
     * Byte table read by decodeSharedByteArray to rebuild the names of the reflected helper
     * methods.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Step counters that both decodeKey loops rewrite on every character; the parity computed from
     * them is not used afterwards.
     */
    private static int stepIndexA = 0;
    private static int stepIndexB = 1;
    /**
     * Static counters shared across all instances; public methods add a constant, keep the value
     * modulo 128, and in some methods branch on whether the sum is odd.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Character table that decodeKey reads at offset + index, so offset + length must stay within
     * its bounds.
     */
    private static char[] encodedChars = {};
    /**
     * Key passed into every per-character mixing call made by the outer decodeKey.
     */
    private static long charKey = -7845898193963156430L;

    private TipFragmentArgs() {
    }

    private TipFragmentArgs(HashMap hashMap) {
        // The map passed in is copied entry by entry, so later changes to the caller's map, such
        // as a Builder's, do not reach this instance.
        this.arguments.putAll(hashMap);
    }

    public static TipFragmentArgs fromBundle(Bundle bundle) {
        if (2 % 2 != 0) {
            return null;
        }
        // Starts from an empty map; each branch below leaves one entry in it, either the bundle's
        // value or null.
        TipFragmentArgs tipFragmentArgs = new TipFragmentArgs();
        // Gives the bundle the class loader that loaded this class, so that bundle.get can
        // unmarshal a Parcelable MaterialMoney defined by the app.
        bundle.setClassLoader(TipFragmentArgs.class.getClassLoader());
        // Offset, length and seed for decodeKey come from platform calls passed through a
        // three-way sign comparison, which yields -1, 0 or 1.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int keyOffset = packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int keyLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 14;
        char keySeed = (char) (Color.blue(0) + 48543);
        Object[] keyOut = new Object[1];
        decodeKey(keyOffset, keyLength, keySeed, keyOut);
        // Membership test on the decoded key; a missing key takes the else branch and stores null
        // instead of throwing.
        if (bundle.containsKey(((String) keyOut[0]).intern())) {
            // Advances the shared counter; the parity of the sum picks which form of the type
            // check runs next.
            int i = counterB + 69;
            counterA = i % 128;
            // Leaving this block by break means MaterialMoney is Parcelable, so the Serializable
            // check is skipped; falling through requires Serializable and otherwise throws.
            typeCheck:
            {
                if (i % 2 != 0) {
                    boolean isAssignableFrom = Parcelable.class.isAssignableFrom(MaterialMoney.class);
                    int trap = 43 / 0;
                    if (isAssignableFrom) {
                        break typeCheck;
                    }
                } else if (Parcelable.class.isAssignableFrom(MaterialMoney.class)) {
                    break typeCheck;
                }
                int step = counterB + 63;
                counterA = step % 128;
                int parity = step % 2;
                if (!Serializable.class.isAssignableFrom(MaterialMoney.class)) {
                    // The exception message is the class name followed by a suffix decoded from
                    // the character table.
                    StringBuilder message = new StringBuilder().append(MaterialMoney.class.getName());
                    int suffixOffset = View.MeasureSpec.getSize(0) + 15;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int suffixLength = 63 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    char suffixSeed = (char) TextUtils.indexOf("", "");
                    Object[] suffixOut = new Object[1];
                    decodeKey(suffixOffset, suffixLength, suffixSeed, suffixOut);
                    StringBuilder fullMessage = message.append(((String) suffixOut[0]).intern());
                    throw new UnsupportedOperationException(fullMessage.toString());
                }
            }
            int valueOffset = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
            int valueLength = 15 - Color.argb(0, 0, 0, 0);
            char valueSeed = (char) (48591 - AndroidCharacter.getMirror('0'));
            Object[] valueOut = new Object[1];
            decodeKey(valueOffset, valueLength, valueSeed, valueOut);
            // bundle.get returns null for a stored null, and the cast throws ClassCastException if
            // the bundle holds a different type under that key.
            MaterialMoney materialMoney = (MaterialMoney) bundle.get(((String) valueOut[0]).intern());
            AbstractMap abstractMap = tipFragmentArgs.arguments;
            int size = View.MeasureSpec.getSize(0);
            int putLength = 15 - View.MeasureSpec.getMode(0);
            char putSeed = (char) (Color.blue(0) + 48543);
            Object[] putOut = new Object[1];
            decodeKey(size, putLength, putSeed, putOut);
            // Stores the value read above, possibly null, under a separately decoded key.
            abstractMap.put(((String) putOut[0]).intern(), materialMoney);
        } else {
            AbstractMap abstractMap = tipFragmentArgs.arguments;
            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
            int putLength = -16777201 - Color.rgb(0, 0, 0);
            char putSeed = (char) (48543 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            Object[] putOut = new Object[1];
            decodeKey(combineMeasuredStates, putLength, putSeed, putOut);
            // An absent bundle key still leaves an entry, with a null value, so getCustomTipAmount
            // returns null rather than failing.
            abstractMap.put(((String) putOut[0]).intern(), null);
        }
        return tipFragmentArgs;
    }

    public static TipFragmentArgs fromSavedStateHandle(SavedStateHandle body) {
        if (2 % 2 != 0) {
            return null;
        }
        TipFragmentArgs tipFragmentArgs = new TipFragmentArgs();
        int keyOffset = View.MeasureSpec.getSize(0);
        int keyLength = 15 - KeyEvent.getDeadChar(0, 0);
        char keySeed = (char) (48543 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
        Object[] keyOut = new Object[1];
        decodeKey(keyOffset, keyLength, keySeed, keyOut);
        // Interning gives one shared String instance for the decoded key, which is then used for
        // both the lookup and the null check.
        String str = ((String) keyOut[0]).intern();
        // The Kotlin intrinsic throws if the decoded key is null, before the handle is queried.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "");
        // An absent key leads to the same outcome as in fromBundle: an entry holding null.
        if (!body.contains(str)) {
            AbstractMap abstractMap = tipFragmentArgs.arguments;
            int putOffset = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
            int putLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 15;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char putSeed = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 48542);
            Object[] putOut = new Object[1];
            decodeKey(putOffset, putLength, putSeed, putOut);
            abstractMap.put(((String) putOut[0]).intern(), null);
        } else {
            // Counter step taken only on the present-key path; its parity is not used afterwards.
            int i = counterA + 49;
            counterB = i % 128;
            int parity = i % 2;
            int valueOffset = ViewConfiguration.getDoubleTapTimeout() >> 16;
            int valueLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 15;
            char valueSeed = (char) (ImageFormat.getBitsPerPixel(0) + 48544);
            Object[] valueOut = new Object[1];
            decodeKey(valueOffset, valueLength, valueSeed, valueOut);
            // SavedStateHandle.get returns null both for a stored null and for a missing key, and
            // the cast fails only for a non-MaterialMoney value.
            MaterialMoney materialMoney = (MaterialMoney) body.get(((String) valueOut[0]).intern());
            AbstractMap abstractMap = tipFragmentArgs.arguments;
            int touchSlop = ViewConfiguration.getTouchSlop() >> 8;
            int putLength = 15 - TextUtils.getCapsMode("", 0, 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char putSeed = (char) (48544 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            Object[] putOut = new Object[1];
            decodeKey(touchSlop, putLength, putSeed, putOut);
            abstractMap.put(((String) putOut[0]).intern(), materialMoney);
        }
        // A final counter update taken on both branches before returning.
        int step = counterA + 3;
        counterB = step % 128;
        int stepParity = step % 2;
        return tipFragmentArgs;
    }

    /**
     * Returns the stored value, or null when the map has no entry or holds null; the parity of the
     * updated counter picks one of two ways of deriving the lookup key.
     */
    public MaterialMoney getCustomTipAmount() {
        if (2 % 2 != 0) {
            return null;
        }
        int i = counterB + 19;
        counterA = i % 128;
        if (i % 2 != 0) {
            AbstractMap abstractMap = this.arguments;
            int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize() + 91;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int keyLength = 78 >>> (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            char keySeed = (char) (48543 / (ViewConfiguration.getTouchSlop() * 31));
            Object[] keyOut = new Object[1];
            decodeKey(maximumDrawingCacheSize, keyLength, keySeed, keyOut);
            // HashMap.get on the decoded key; a key that is not in the map yields null, not an
            // exception.
            return (MaterialMoney) abstractMap.get(((String) keyOut[0]).intern());
        }
        // The branch taken when the counter sum is even; it is the same lookup with the key
        // derived from different platform calls.
        AbstractMap abstractMap2 = this.arguments;
        int maximumDrawingCacheSize2 = ViewConfiguration.getMaximumDrawingCacheSize() >> 24;
        long currentThreadTimeMillis2 = SystemClock.currentThreadTimeMillis();
        int keyLength2 = 16 - (currentThreadTimeMillis2 < -1L ? -1 : currentThreadTimeMillis2 == -1L ? 0 : 1);
        char keySeed2 = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 48543);
        Object[] keyOut2 = new Object[1];
        decodeKey(maximumDrawingCacheSize2, keyLength2, keySeed2, keyOut2);
        return (MaterialMoney) abstractMap2.get(((String) keyOut2[0]).intern());
    }

    public Bundle toBundle() {
        if (2 % 2 != 0) {
            return null;
        }
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int keyOffset = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1;
        int keyLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 15;
        char keySeed = (char) (48543 - (ViewConfiguration.getEdgeSlop() >> 16));
        Object[] keyOut = new Object[1];
        decodeKey(keyOffset, keyLength, keySeed, keyOut);
        // This single decoded key is used for the lookup and for both bundle writes below.
        String str = ((String) keyOut[0]).intern();
        Bundle bundle = new Bundle();
        // Either branch writes under str, so the returned bundle holds the key whenever no
        // exception is thrown, possibly with a null value.
        if (this.arguments.containsKey(str)) {
            int i = counterB + 63;
            counterA = i % 128;
            int parity = i % 2;
            MaterialMoney materialMoney = (MaterialMoney) this.arguments.get(str);
            // A null value also takes this branch, because Class.cast returns null for null; so a
            // null tip is written with putParcelable even when MaterialMoney is not Parcelable.
            if (Parcelable.class.isAssignableFrom(MaterialMoney.class) || materialMoney == null) {
                bundle.putParcelable(str, (Parcelable) Parcelable.class.cast(materialMoney));
            } else {
                // A non-null value whose class is neither Parcelable nor Serializable cannot be
                // put into a Bundle, so the method throws with the class name and a decoded
                // suffix.
                if (!Serializable.class.isAssignableFrom(MaterialMoney.class)) {
                    StringBuilder message = new StringBuilder().append(MaterialMoney.class.getName());
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int suffixOffset = 15 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    int suffixLength = View.MeasureSpec.getMode(0) + 62;
                    char suffixSeed = (char) (AndroidCharacter.getMirror('0') - 48);
                    Object[] suffixOut = new Object[1];
                    decodeKey(suffixOffset, suffixLength, suffixSeed, suffixOut);
                    StringBuilder fullMessage = message.append(((String) suffixOut[0]).intern());
                    throw new UnsupportedOperationException(fullMessage.toString());
                }
                bundle.putSerializable(str, (Serializable) Serializable.class.cast(materialMoney));
            }
        } else {
            // No entry: a null Serializable is written, so a later fromBundle finds the key and
            // reads null.
            bundle.putSerializable(str, null);
        }
        int i2 = counterB + 17;
        counterA = i2 % 128;
        int parity2 = i2 % 2;
        return bundle;
    }

    // Rebuilds a string from the encoded character table; each per-character step is resolved reflectively.
    private static void decodeKey(int offset, int length, char seed, Object[] out) {
        try {
            // DecodeState holds the loop index; the loops never increment it themselves, and it
            // changes only through the reflective call at the end of each step.
            DecodeState decodeState = new DecodeState();
            // First pass: one long per output character, filled by two reflective calls for each
            // position.
            long[] values = new long[length];
            decodeState.index = 0;
            while (decodeState.index < length) {
                int step = stepIndexA + 57;
                stepIndexB = step % 128;
                int parity = step % 2;
                int slot = decodeState.index;
                // offset shifts where in the shared table this string starts; an index outside the
                // table throws ArrayIndexOutOfBoundsException, which the outer catch rethrows.
                char encoded = encodedChars[offset + decodeState.index];
                Throwable failure;
                // A break out of this labelled block skips the remaining steps of the character
                // and goes to the failure handling after it.
                invocation:
                {
                    long mapped;
                    try {
                        Object[] mapArgs = {(int) encoded};
                        // Resolved methods are cached in ReflectionCache.methodCache under a fixed
                        // int key, so class lookup and name decoding happen only on the first
                        // call.
                        Object method = ReflectionCache.methodCache.get(-1345157123);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class helperClass = (Class) ReflectionCache.resolveClass((packedPositionForGroup
                                    < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 54,
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 1048, (char) View.getDefaultSize(0, 0));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] nameOut = new Object[1];
                            decodeSharedByteArray(first, second, (byte) (second + 1), nameOut);
                            // The helper's method name is rebuilt by decodeSharedByteArray and
                            // looked up with a single int parameter; invoke below passes null as
                            // the receiver, so a static method is expected.
                            method = helperClass.getMethod((String) nameOut[0], int.class);
                            ReflectionCache.methodCache.put(-1345157123, method);
                        }
                        // The unboxing cast requires the helper to return a Long; any other return
                        // type ends up in the catch as a ClassCastException.
                        mapped = (Long) ((Method) method).invoke(null, mapArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break invocation;
                    }
                    long indexValue = decodeState.index;
                    long key = TipFragmentArgs.charKey;
                    long mixed;
                    try {
                        Object[] mixArgs = new Object[4];
                        // Arguments are filled from the last slot back, but the order the method
                        // receives is mapped value, index, charKey, seed, matching the getMethod
                        // signature (long, long, long, int).
                        mixArgs[3] = (int) seed;
                        mixArgs[2] = key;
                        mixArgs[1] = indexValue;
                        mixArgs[0] = mapped;
                        Object method = ReflectionCache.methodCache.get(755399885);
                        if (method == null) {
                            int classOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 4;
                            int classLength = TextUtils.getCapsMode("", 0, 0) + 1620;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class helperClass = (Class) ReflectionCache.resolveClass(classOffset, classLength,
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 1));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] nameOut = new Object[1];
                            decodeSharedByteArray(first, second, (byte) second, nameOut);
                            method = helperClass.getMethod((String) nameOut[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methodCache.put(755399885, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break invocation;
                    }
                    // Stores the mixed value at the slot captured before the calls, not the
                    // current index, since the advancing call comes after.
                    values[slot] = mixed;
                    try {
                        // The same DecodeState is passed as both arguments; this call is what
                        // moves the loop forward.
                        Object[] advanceArgs = {decodeState, decodeState};
                        Object method = ReflectionCache.methodCache.get(-688781509);
                        if (method == null) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int classOffset = 17 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                            int classLength = View.getDefaultSize(0, 0) + 935;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class helperClass = (Class) ReflectionCache.resolveClass(classOffset, classLength,
                                    (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            Object[] nameOut = new Object[1];
                            decodeSharedByteArray(first, second, (byte) (second + 2), nameOut);
                            method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                        // On success it goes on to the next character, so the failure handling
                        // below runs only after a break or a caught exception.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                }
                // Method.invoke wraps exceptions from the target in InvocationTargetException; the
                // cause is rethrown so the caller sees the original exception.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Second pass: the loop resets the index and narrows each long to a char.
            char[] chars = new char[length];
            decodeState.index = 0;
            while (decodeState.index < length) {
                int step = stepIndexB + 9;
                stepIndexA = step % 128;
                int parity = step % 2;
                // Narrowing keeps only the low 16 bits; for example 0x10041 becomes the char
                // 0x0041.
                chars[decodeState.index] = (char) (int) values[decodeState.index];
                try {
                    Object[] advanceArgs = {decodeState, decodeState};
                    // Reuses the cache entry under the same key as the first pass, so the
                    // advancing method is resolved at most once across both loops.
                    Object method = ReflectionCache.methodCache.get(-688781509);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionCache.resolveClass(17
                                - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (android.os.Process.myTid() >> 22) + 935, (char) TextUtils.indexOf("", ""));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] nameOut = new Object[1];
                        decodeSharedByteArray(first, second, (byte) (second + 2), nameOut);
                        method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    // Same unwrapping as the first pass: the target's own exception is rethrown
                    // when there is one.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int nextStep = stepIndexB + 59;
                stepIndexA = nextStep % 128;
                int nextParity = nextStep % 2;
            }
            // The result is returned through out[0], since the method has no return value.
            out[0] = new String(chars);
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable leave without a throws clause; the throw keyword
            // satisfies the compiler, and rethrow never actually returns.
            throw rethrow(undeclared);
        }
    }

    public SavedStateHandle toSavedStateHandle() {
        if (2 % 2 != 0) {
            return null;
        }
        int resolveOpacity = Drawable.resolveOpacity(0, 0);
        int keyLength = 15 - KeyEvent.getDeadChar(0, 0);
        char keySeed = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 48543);
        Object[] keyOut = new Object[1];
        decodeKey(resolveOpacity, keyLength, keySeed, keyOut);
        String str = ((String) keyOut[0]).intern();
        // A fresh handle; each path below sets exactly one value under str or throws.
        SavedStateHandle body = new SavedStateHandle();
        // No entry: null is stored, mirroring toBundle, so the handle still reports the key as
        // present.
        if (!this.arguments.containsKey(str)) {
            body.set(str, null);
        } else {
            MaterialMoney materialMoney = (MaterialMoney) this.arguments.get(str);
            // Only a class that is not Parcelable needs the extra checks; a Parcelable type goes
            // straight to the final set.
            if (!Parcelable.class.isAssignableFrom(MaterialMoney.class)) {
                int counter = counterA;
                int i = counter + 11;
                counterB = i % 128;
                int parity = i % 2;
                // A null value skips the Serializable check and falls through to the Parcelable
                // set, where Class.cast(null) returns null.
                if (materialMoney != null) {
                    counter += 13;
                    counterB = counter % 128;
                    int counterParity = counter % 2;
                    if (Serializable.class.isAssignableFrom(MaterialMoney.class)) {
                        // Non-null, Serializable and not Parcelable: the value is stored as
                        // Serializable and the method returns early.
                        body.set(str, (Serializable) Serializable.class.cast(materialMoney));
                        int i2 = counterA + 33;
                        counterB = i2 % 128;
                        int parity2 = i2 % 2;
                        return body;
                    }
                    // Non-null and neither Parcelable nor Serializable: throws with the class name
                    // and a decoded suffix.
                    StringBuilder message = new StringBuilder().append(MaterialMoney.class.getName());
                    int suffixOffset = ExpandableListView.getPackedPositionGroup(0L) + 15;
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int suffixLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 61;
                    char suffixSeed = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                    Object[] suffixOut = new Object[1];
                    decodeKey(suffixOffset, suffixLength, suffixSeed, suffixOut);
                    StringBuilder fullMessage = message.append(((String) suffixOut[0]).intern());
                    throw new UnsupportedOperationException(fullMessage.toString());
                }
            }
            // Reached for a Parcelable type, or for a null value of any type.
            body.set(str, (Parcelable) Parcelable.class.cast(materialMoney));
        }
        return body;
    }

    @Override
    public boolean equals(Object obj) {
        if (2 % 2 != 0) {
            return true;
        }
        // Same reference: equal without decoding any keys.
        if (this == obj) {
            return true;
        }
        // Requires exactly the same runtime class, so an instance of a subclass is never equal to
        // this one.
        if (obj != null && getClass() == obj.getClass()) {
            TipFragmentArgs tipFragmentArgs = (TipFragmentArgs) obj;
            AbstractMap abstractMap = this.arguments;
            int windowTouchSlop = ViewConfiguration.getWindowTouchSlop() >> 8;
            long uptimeMillis = SystemClock.uptimeMillis();
            int keyLength = 16 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            float length = PointF.length(0.0F, 0.0F);
            char keySeed = (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 48543);
            Object[] keyOut = new Object[1];
            decodeKey(windowTouchSlop, keyLength, keySeed, keyOut);
            // First compares whether each map holds the key, so an instance with no entry differs
            // from one holding an explicit null.
            boolean containsKey = abstractMap.containsKey(((String) keyOut[0]).intern());
            AbstractMap abstractMap2 = tipFragmentArgs.arguments;
            int mirror = 48 - AndroidCharacter.getMirror('0');
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int otherLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15;
            char otherSeed = (char) (TextUtils.getCapsMode("", 0, 0) + 48543);
            Object[] otherOut = new Object[1];
            decodeKey(mirror, otherLength, otherSeed, otherOut);
            if (containsKey != abstractMap2.containsKey(((String) otherOut[0]).intern())) {
                int i = counterA + 17;
                counterB = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
                return false;
            }
            // Null-safe value comparison: both null counts as equal, otherwise
            // MaterialMoney.equals decides; getCustomTipAmount is called again for each use.
            if (getCustomTipAmount() != null ? !getCustomTipAmount().equals(tipFragmentArgs.getCustomTipAmount())
                    : tipFragmentArgs.getCustomTipAmount() != null) {
                return false;
            }
            return true;
        }
        int i = counterA + 95;
        counterB = i % 128;
        if (i % 2 == 0) {
            int trap = 81 / 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode;
        if (2 % 2 != 0) {
            return 17;
        }
        // Hashes only the value: for example a value hash of 7 gives 38, and a missing or null
        // value gives 31; this matches equals, since equal objects hold equal values.
        if (getCustomTipAmount() != null) {
            int i = counterB + 5;
            counterA = i % 128;
            int parity = i % 2;
            MaterialMoney customTipAmount = getCustomTipAmount();
            if (parity != 0) {
                customTipAmount.hashCode();
                throw null;
            }
            hashCode = customTipAmount.hashCode();
        } else {
            int i2 = counterB + 45;
            counterA = i2 % 128;
            int parity2 = i2 % 2;
            hashCode = 0;
        }
        // The constant 31 is added after the value hash.
        hashCode += 31;
        return hashCode;
    }

    @Override
    public String toString() {
        if (2 % 2 != 0) {
            return null;
        }
        // Output is a decoded prefix, then the value through StringBuilder.append(Object), which
        // writes "null" for null, then a decoded suffix.
        StringBuilder sb = new StringBuilder();
        int prefixOffset = TextUtils.getOffsetBefore("", 0) + 77;
        int prefixLength = Color.rgb(0, 0, 0) + 16777248;
        char prefixSeed = (char) (View.MeasureSpec.getMode(0) + 52575);
        Object[] prefixOut = new Object[1];
        decodeKey(prefixOffset, prefixLength, prefixSeed, prefixOut);
        StringBuilder withValue = sb.append(((String) prefixOut[0]).intern()).append(getCustomTipAmount());
        int keyRepeatTimeout = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 109;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int suffixLength = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
        char suffixSeed = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        Object[] suffixOut = new Object[1];
        decodeKey(keyRepeatTimeout, suffixLength, suffixSeed, suffixOut);
        String obj = withValue.append(((String) suffixOut[0]).intern()).toString();
        int i = counterA + 95;
        counterB = i % 128;
        int parity = i % 2;
        return obj;
    }

    /**
     * Package-level accessor used by Builder(TipFragmentArgs); it returns the live map itself, so
     * the Builder copies it rather than keeping it.
     */
    static HashMap argumentsOf(TipFragmentArgs tipFragmentArgs) {
        int counter = counterA;
        int i = counter + 39;
        counterB = i % 128;
        int parity = i % 2;
        HashMap hashMap = tipFragmentArgs.arguments;
        if (parity == 0) {
            throw null;
        }
        counter += 41;
        counterB = counter % 128;
        int counterParity = counter % 2;
        return hashMap;
    }

    // Builds a reflected member name from the encoded byte table.
    private static void decodeSharedByteArray(int start, byte scale, int base, Object[] out) {
        // The first byte is 68 - base, and each later byte adds the next table byte to the
        // previous one; reading starts at start + 4 and moves forward one byte per output byte.
        int readIndex = start + 4;
        int scaled = scale * 4;
        byte[] source = encodedBytes;
        int value = 68 - base;
        // Output length is 1 - scale * 4, so scale must be zero or negative; for example scale -2
        // gives 9 bytes, the last written at index 8.
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int writeIndex;
        // With no table, the first byte is readIndex + last instead of 68 - base.
        if (source == null) {
            writeIndex = 0;
            value = readIndex + last;
        } else {
            writeIndex = 0;
        }
        while (true) {
            result[writeIndex] = (byte) value;
            readIndex++;
            int nextIndex = writeIndex + 1;
            // Stops after writing index last, so exactly last + 1 bytes are produced, which is the
            // array's full length.
            if (writeIndex == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to a
                // char in 0 to 255, taking the byte's unsigned value.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[readIndex];
            writeIndex = nextIndex;
            value = delta + value;
        }
    }

    /**
     * Generic sneaky throw: the cast to T is erased, so any Throwable, checked or not, passes
     * through callers that declare none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Assembles a TipFragmentArgs step by step; it has its own counters and its own key decoder,
     * separate from the outer class's.
     */
    public static final class Builder {
        private static final int encodedOffset = 221;
        private static final byte[] encodedBytes = {};
        private static int stepIndexA = 0;
        private static int stepIndexB = 1;
        private static int counterA = 0;
        private static int counterB = 1;
        /**
         * Key passed to the per-character mixing call in this class's decodeKey.
         */
        private static int charKey = 1640644227;
        /**
         * Owned by this Builder; build copies it into the new instance instead of sharing it.
         */
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        // Builds a reflected member name from the encoded byte table.
        private static void decodeLocalByteArray(int start, int base, byte scale, Object[] out) {
            // Output length is 1 - scale * 3, for example 7 bytes for scale -2; the first byte is
            // 73 - start.
            int size = 1 - scale * 3;
            int value = 73 - start;
            byte[] source = encodedBytes;
            int readIndex = base + 4;
            byte[] result = new byte[size];
            int writeIndex;
            if (source == null) {
                // With no table, the first byte is derived from the size and read position instead
                // of from start.
                value = size + -readIndex;
                writeIndex = 0;
            } else {
                writeIndex = 0;
            }
            while (true) {
                readIndex++;
                int nextIndex = writeIndex + 1;
                result[writeIndex] = (byte) value;
                // Ends once nextIndex reaches size, after every slot has been written exactly
                // once.
                if (nextIndex == size) {
                    out[0] = new String(result, 0);
                    return;
                }
                // Unlike decodeSharedByteArray, each table byte is subtracted from the running
                // value rather than added.
                value += -source[readIndex];
                writeIndex = nextIndex;
            }
        }

        // Shifts and mixes each character, then optionally rotates and reverses the result.
        private static void decodeKey(int length, int delta, boolean reverse, int rotation, char[] source,
                Object[] out) {
            try {
                DecodeBuffer decodeBuffer = new DecodeBuffer();
                // Builds each character from source[i] + delta, then passes it through a
                // reflective mixing call keyed by charKey.
                char[] chars = new char[length];
                decodeBuffer.position = 0;
                Throwable failure;
                decoding:
                while (true) {
                    // All characters are done: the optional rotation and then the optional
                    // reversal are applied, in that order.
                    if (decodeBuffer.position >= length) {
                        // Left rotation by rotation places: for length 5 and rotation 2, "abcde"
                        // becomes "cdeab"; rotation equal to length leaves it unchanged, and a
                        // larger value makes arraycopy throw IndexOutOfBoundsException.
                        if (rotation > 0) {
                            decodeBuffer.shift = rotation;
                            // The copy is needed because both arraycopy calls overwrite chars
                            // while still reading from the original order.
                            char[] copy = new char[length];
                            System.arraycopy(chars, 0, copy, 0, length);
                            System.arraycopy(copy, 0, chars, length - decodeBuffer.shift, decodeBuffer.shift);
                            System.arraycopy(copy, decodeBuffer.shift, chars, 0, length - decodeBuffer.shift);
                        }
                        // Reversal runs after the rotation: "cdeab" would become "baedc"; both
                        // callers in this file pass false.
                        if (reverse) {
                            int step = stepIndexB + 13;
                            stepIndexA = step % 128;
                            int parity = step % 2;
                            char[] reversed = new char[length];
                            decodeBuffer.position = 0;
                            // This inner loop also has no increment of its own and depends on the
                            // reflective call to change decodeBuffer.position.
                            while (decodeBuffer.position < length) {
                                reversed[decodeBuffer.position] = chars[length - decodeBuffer.position - 1];
                                try {
                                    Object[] advanceArgs = {decodeBuffer, decodeBuffer};
                                    Object method = ReflectionCache.methodCache.get(-1901586004);
                                    if (method == null) {
                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                        int classOffset = 40
                                                - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                                        int classLength = TextUtils.getTrimmedLength("") + 407;
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        Class helperClass = (Class) ReflectionCache.resolveClass(classOffset, classLength,
                                                (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                        byte first = (byte) 0;
                                        byte second = (byte) (first - 1);
                                        Object[] nameOut = new Object[1];
                                        decodeLocalByteArray(first, second, (byte) (second + 1), nameOut);
                                        method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1901586004, method);
                                    }
                                    ((Method) method).invoke(null, advanceArgs);
                                } catch (Throwable e) {
                                    failure = e;
                                    // A failure inside the reversal loop leaves the outer loop and
                                    // goes to the same unwrapping as the other failures.
                                    break decoding;
                                }
                            }
                            chars = reversed;
                        }
                        out[0] = new String(chars);
                        return;
                    }
                    int step = stepIndexA + 89;
                    stepIndexB = step % 128;
                    int parity = step % 2;
                    // A source shorter than length throws ArrayIndexOutOfBoundsException, which
                    // the outer catch rethrows.
                    decodeBuffer.current = source[decodeBuffer.position];
                    // The delta is added before mixing; the sum is narrowed to 16 bits by the char
                    // cast.
                    chars[decodeBuffer.position] = (char) (delta + decodeBuffer.current);
                    int position = decodeBuffer.position;
                    char value = chars[position];
                    int key = Builder.charKey;
                    char mixed;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = key;
                        mixArgs[0] = (int) value;
                        Object method = ReflectionCache.methodCache.get(-697320721);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class helperClass = (Class) ReflectionCache.resolveClass((currentThreadTimeMillis
                                    < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3,
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 303, (char) Color.blue(0));
                            byte first = (byte) (encodedOffset & 3);
                            byte second = (byte) -first;
                            Object[] nameOut = new Object[1];
                            decodeLocalByteArray(first, second, (byte) (second + 1), nameOut);
                            method = helperClass.getMethod((String) nameOut[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-697320721, method);
                        }
                        // The helper must return a Character; the value replaces the character
                        // that was just shifted.
                        mixed = (Character) ((Method) method).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        failure = e;
                        // Exits the decoding loop with failure set, which skips straight to the
                        // unwrapping below.
                        break;
                    }
                    chars[position] = mixed;
                    try {
                        Object[] advanceArgs = {decodeBuffer, decodeBuffer};
                        Object method = ReflectionCache.methodCache.get(-1901586004);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("",
                                    '0') + 40, (android.os.Process.myPid() >> 22) + 407,
                                    (char) (-1 - TextUtils.indexOf("", '0', 0)));
                            byte first = (byte) 0;
                            byte second = (byte) (first - 1);
                            Object[] nameOut = new Object[1];
                            decodeLocalByteArray(first, second, (byte) (second + 1), nameOut);
                            method = helperClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                        // The next iteration checks the position again; only failures reach the
                        // break after this block.
                        continue;
                    } catch (Throwable e) {
                        failure = e;
                    }
                    break;
                }
                // Same unwrapping as in the outer class: the target's own exception is rethrown
                // when Method.invoke wrapped one.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        public Builder(TipFragmentArgs tipFragmentArgs) {
            this.arguments = new HashMap();
            // The new map takes a copy of the instance's entries, so setters on this Builder leave
            // the source instance unchanged; MaterialMoney objects themselves are shared, not
            // copied.
            this.arguments.putAll(TipFragmentArgs.argumentsOf(tipFragmentArgs));
        }

        public final TipFragmentArgs build() {
            // The constructor copies this map, so later setCustomTipAmount calls on the Builder do
            // not change instances already built.
            TipFragmentArgs tipFragmentArgs = new TipFragmentArgs(this.arguments);
            int i = counterA + 11;
            counterB = i % 128;
            int i2 = i % 2;
            return tipFragmentArgs;
        }

        /**
         * Stores the value under the decoded key, replacing any earlier one; null is accepted
         * because HashMap allows null values. Returns this so calls can be chained.
         */
        public final Builder setCustomTipAmount(MaterialMoney materialMoney) {
            if (2 % 2 != 0) {
                return null;
            }
            int i = counterA + 43;
            counterB = i % 128;
            int parity = i % 2;
            AbstractMap abstractMap = this.arguments;
            int keyLength = (ViewConfiguration.getTapTimeout() >> 16) + 15;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int keyDelta = 190 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            float length = PointF.length(0.0F, 0.0F);
            int keyRotation = 5 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            char[] encoded = {};
            Object[] keyOut = new Object[1];
            // An empty source array is passed, so the decoded length comes from keyLength alone,
            // while rotation and delta shape the characters.
            decodeKey(keyLength, keyDelta, false, keyRotation, encoded, keyOut);
            abstractMap.put(((String) keyOut[0]).intern(), materialMoney);
            int i2 = counterA + 115;
            counterB = i2 % 128;
            if (i2 % 2 == 0) {
                int trap = 33 / 0;
            }
            return this;
        }

        /**
         * Returns the value set on this Builder or copied from an instance, or null when neither
         * set one.
         */
        public final MaterialMoney getCustomTipAmount() {
            if (2 % 2 != 0) {
                return null;
            }
            int i = counterA + 35;
            counterB = i % 128;
            int i2 = i % 2;
            AbstractMap abstractMap = this.arguments;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int keyLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 14;
            int keyDelta = AndroidCharacter.getMirror('0') + 141;
            int keyRotation = 5 - Color.green(0);
            char[] encoded = {};
            Object[] keyOut = new Object[1];
            decodeKey(keyLength, keyDelta, false, keyRotation, encoded, keyOut);
            // A missing key yields null from HashMap.get, not an exception; a non-MaterialMoney
            // value would make the cast throw.
            MaterialMoney materialMoney = (MaterialMoney) abstractMap.get(((String) keyOut[0]).intern());
            int i3 = counterB + 45;
            counterA = i3 % 128;
            int i4 = i3 % 2;
            return materialMoney;
        }

        /**
         * Same sneaky rethrow as the outer class; declared separately so the nested decoder can
         * use it directly.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
