/*
 * Carries one string argument for a navigation destination in a HashMap, converts it to and from a
 * Bundle and a SavedStateHandle, and reads it back through getEmail. In the outer class every map
 * key and error message is produced at run time by decodeString, which runs a 16-round Feistel
 * block routine over int pairs. That routine calls helper methods looked up by reflection, cached
 * in ReflectionCache.methodCache, and named by decodeChunk. The nested Builder fills its own map
 * using keys from decodeChars, a second pairwise routine, and build copies that map into a new
 * instance. Most methods also step static counters, whose parity picks between branches that
 * compute a key length in different ways.
 */
package com.ixvaza.onboarding.recoverpassword.ui.fragments;

import android.graphics.Color;
import android.graphics.ImageFormat;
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
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import support.BlockCipher;
import support.IndexCounter;
import androidx.navigation.NavArgs;
import support.ReflectionCache;
import androidx.lifecycle.SavedStateHandle;

/**
 * Implements NavArgs so the navigation library can treat it as a destination's argument holder.
 * Both constructors are private, so instances come only from fromBundle, fromSavedStateHandle or
 * Builder.build.
 */
public class RecoverPasswordSuccessFragmentArgs implements NavArgs {
    /**
     * The only instance state, mapping a decoded key to the argument value. The static factories
     * write one entry and Builder.build copies a whole map in. argumentsOf hands out this same map
     * object rather than a copy.
     */
    private final HashMap arguments = new HashMap();
    /**
     * Byte source that decodeChunk reads by index after it has written its first output byte.
     */
    private static final byte[] encodedData = {};
    private static final int encodedKey;
    /**
     * stateA and stateB are stepped only inside decodeString, while counterA and counterB are
     * stepped by the public methods. Every update is a non-negative sum taken % 128, so the values
     * stay in 0..127.
     */
    private static int stateA;
    private static int stateB;
    private static int counterA;
    private static int counterB;
    /**
     * Input to decodeString's key schedule. Each element passes through a reflectively found
     * int-to-int method, and the working copy must hold at least 18 words because the block
     * routine reads subkeys 0 to 17.
     */
    private static int[] keyData;

    static {
        // Initial counter values. With counterB starting at 1, the first parity test in fromBundle
        // sees 1 + 69 = 70, which is even, so the else branch runs.
        encodedKey = 204;
        stateA = 0;
        stateB = 1;
        counterA = 0;
        counterB = 1;
        keyData = new int[]{};
    }

    /**
     * Used by the static factories, which fill the map after construction.
     */
    private RecoverPasswordSuccessFragmentArgs() {
    }

    private RecoverPasswordSuccessFragmentArgs(HashMap arguments2) {
        // Copies the builder's entries so that later Builder changes do not reach this instance.
        this.arguments.putAll(arguments2);
    }

    /**
     * Reads the argument from a Bundle. The key must be present and must map to a non-null string;
     * otherwise IllegalArgumentException is thrown with a decoded message, and the two failure
     * cases decode messages of different lengths.
     */
    public static RecoverPasswordSuccessFragmentArgs fromBundle(Bundle bundle) {
        int i = 2 % 2;
        RecoverPasswordSuccessFragmentArgs recoverPasswordSuccessFragmentArgs = new RecoverPasswordSuccessFragmentArgs();
        // Set before any read so that values in the Bundle are unmarshalled with this app's class
        // loader rather than the framework's.
        bundle.setClassLoader(RecoverPasswordSuccessFragmentArgs.class.getClassLoader());
        int i2 = 4 - TextUtils.lastIndexOf("", '0');
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decodeString(i2, iArr, objArr);
        // The double negation leaves the test unchanged: the read path runs only when the decoded
        // key exists.
        if (!!bundle.containsKey(((String) objArr[0]).intern())) {
            // The parity of counterB + 69 picks which expression computes the key length. Both
            // branches then read with Bundle.getString, which yields null when the stored value is
            // null or not a String.
            int i3 = counterB + 69;
            counterA = i3 % 128;
            String string;
            if (i3 % 2 != 0) {
                int i4 = 4 / (ViewConfiguration.getScrollDefaultDelay() >>> 51);
                int[] iArr2 = {};
                Object[] objArr2 = new Object[1];
                decodeString(i4, iArr2, objArr2);
                string = bundle.getString(((String) objArr2[0]).intern());
            } else {
                // getScrollDefaultDelay() >> 16 adds 0 for any delay below 65536 ms, keeping the
                // key length at 5.
                int i9 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 5;
                int[] iArr5 = {};
                Object[] objArr5 = new Object[1];
                decodeString(i9, iArr5, objArr5);
                string = bundle.getString(((String) objArr5[0]).intern());
            }
            // A null here means the key exists but holds no string, which falls through to the
            // exception below.
            if (string != null) {
                HashMap hashMap = recoverPasswordSuccessFragmentArgs.arguments;
                float complexToFloat = TypedValue.complexToFloat(0);
                // TypedValue.complexToFloat(0) is 0.0f, so the sign term is 0 and the stored key
                // is decoded with length 5.
                int i5 = 5 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1));
                int[] iArr3 = {};
                Object[] objArr3 = new Object[1];
                decodeString(i5, iArr3, objArr3);
                hashMap.put(((String) objArr3[0]).intern(), string);
                int i6 = counterB + 123;
                counterA = i6 % 128;
                if (i6 % 2 != 0) {
                    int i7 = 65 / 0;
                }
                // Success path: the new instance holds exactly one entry.
                return recoverPasswordSuccessFragmentArgs;
            }
            // Color.argb(0, 0, 0, 0) is 0, so this message, used for a present key without a
            // string value, is decoded with length 67.
            int i8 = 67 - Color.argb(0, 0, 0, 0);
            int[] iArr4 = {};
            Object[] objArr4 = new Object[1];
            decodeString(i8, iArr4, objArr4);
            throw new IllegalArgumentException(((String) objArr4[0]).intern());
        }
        // Reached when the key is absent. Color.red(0) is 0, giving a message length of 78.
        int red = Color.red(0) + 78;
        int[] iArr7 = {};
        Object[] objArr7 = new Object[1];
        decodeString(red, iArr7, objArr7);
        throw new IllegalArgumentException(((String) objArr7[0]).intern());
    }

    /**
     * Mirror of fromBundle for a SavedStateHandle, with the same presence check, non-null check
     * and IllegalArgumentException paths. Values come from SavedStateHandle.get cast to String, so
     * a stored non-string value raises ClassCastException here instead of becoming null.
     */
    public static RecoverPasswordSuccessFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        int i = 2 % 2;
        RecoverPasswordSuccessFragmentArgs recoverPasswordSuccessFragmentArgs = new RecoverPasswordSuccessFragmentArgs();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int i2 = (globalActionKeyTimeout < 0 ? -1 : (globalActionKeyTimeout == 0 ? 0 : 1)) + 4;
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decodeString(i2, iArr, objArr);
        String intern = ((String) objArr[0]).intern();
        // Kotlin's Intrinsics.checkNotNull throws if the decoded key is null before it reaches
        // SavedStateHandle.contains.
        Intrinsics.checkNotNull(intern, "");
        if (savedStateHandle.contains(intern)) {
            int i3 = counterB + 25;
            counterA = i3 % 128;
            String str;
            if (i3 % 2 != 0) {
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
                int i4 = 4 >>> (convertQuartSecToDecDegrees > 1.0d ? 1 : (convertQuartSecToDecDegrees == 1.0d ? 0 : -1));
                int[] iArr2 = {};
                Object[] objArr2 = new Object[1];
                decodeString(i4, iArr2, objArr2);
                str = (String) savedStateHandle.get(((String) objArr2[0]).intern());
            } else {
                double convertQuartSecToDecDegrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the key length
                // is 5.
                int i11 = 5 - (convertQuartSecToDecDegrees2 > 0.0d ? 1 : (convertQuartSecToDecDegrees2 == 0.0d ? 0 : -1));
                int[] iArr5 = {};
                Object[] objArr5 = new Object[1];
                decodeString(i11, iArr5, objArr5);
                str = (String) savedStateHandle.get(((String) objArr5[0]).intern());
            }
            if (str != null) {
                int i5 = counterA + 51;
                counterB = i5 % 128;
                int i6 = i5 % 2;
                HashMap hashMap = recoverPasswordSuccessFragmentArgs.arguments;
                int i7 = TextUtils.indexOf("", "", 0) + 5;
                int[] iArr3 = {};
                Object[] objArr3 = new Object[1];
                decodeString(i7, iArr3, objArr3);
                hashMap.put(((String) objArr3[0]).intern(), str);
                int i8 = counterA + 3;
                counterB = i8 % 128;
                int i9 = i8 % 2;
                return recoverPasswordSuccessFragmentArgs;
            }
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int i10 = (packedPositionForGroup < 0 ? -1 : (packedPositionForGroup == 0 ? 0 : 1)) + 67;
            int[] iArr4 = {};
            Object[] objArr4 = new Object[1];
            decodeString(i10, iArr4, objArr4);
            throw new IllegalArgumentException(((String) objArr4[0]).intern());
        }
        int lastIndexOf2 = TextUtils.lastIndexOf("", '0') + 79;
        int[] iArr8 = {};
        Object[] objArr8 = new Object[1];
        decodeString(lastIndexOf2, iArr8, objArr8);
        throw new IllegalArgumentException(((String) objArr8[0]).intern());
    }

    /**
     * Looks up the stored argument by a decoded key and returns it, or null when the map has no
     * such entry. The key length comes from comparing AudioTrack.getMaxVolume() against a
     * constant, with counter parity choosing which comparison is used.
     */
    public String getEmail() {
        int i = 2 % 2;
        int i2 = counterA + 13;
        counterB = i2 % 128;
        String str;
        if (i2 % 2 == 0) {
            HashMap hashMap = this.arguments;
            float maxVolume = AudioTrack.getMaxVolume();
            int i3 = 4 * (maxVolume > 1.0f ? 1 : (maxVolume == 1.0f ? 0 : -1));
            int[] iArr = {};
            Object[] objArr = new Object[1];
            decodeString(i3, iArr, objArr);
            str = (String) hashMap.get(((String) objArr[0]).intern());
        } else {
            HashMap hashMap2 = this.arguments;
            float maxVolume2 = AudioTrack.getMaxVolume();
            int i6 = (maxVolume2 > 0.0f ? 1 : (maxVolume2 == 0.0f ? 0 : -1)) + 4;
            int[] iArr2 = {};
            Object[] objArr2 = new Object[1];
            decodeString(i6, iArr2, objArr2);
            str = (String) hashMap2.get(((String) objArr2[0]).intern());
        }
        int i4 = counterB + 109;
        counterA = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * Creates a fresh Bundle and copies the argument into it only if the map holds the decoded
     * key. An instance without the entry therefore yields an empty Bundle.
     */
    public Bundle toBundle() {
        int i = 2 % 2;
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        // getScrollBarSize() >> 8 is 0 for any bar size below 256 pixels, keeping the key length
        // at 5.
        int scrollBarSize = (ViewConfiguration.getScrollBarSize() >> 8) + 5;
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decodeString(scrollBarSize, iArr, objArr);
        if (hashMap.containsKey(((String) objArr[0]).intern())) {
            int i2 = counterA + 5;
            counterB = i2 % 128;
            int i3 = i2 % 2;
            HashMap hashMap2 = this.arguments;
            int indexOf = 4 - TextUtils.indexOf("", '0', 0);
            int[] iArr2 = {};
            Object[] objArr2 = new Object[1];
            decodeString(indexOf, iArr2, objArr2);
            String str = (String) hashMap2.get(((String) objArr2[0]).intern());
            int bitsPerPixel = 4 - ImageFormat.getBitsPerPixel(0);
            int[] iArr3 = {};
            Object[] objArr3 = new Object[1];
            decodeString(bitsPerPixel, iArr3, objArr3);
            bundle.putString(((String) objArr3[0]).intern(), str);
        }
        int i4 = counterB + 39;
        counterA = i4 % 128;
        int i5 = i4 % 2;
        return bundle;
    }

    /**
     * Performs the same copy as toBundle, but into a new SavedStateHandle whose set method stores
     * the value under a decoded key. The two parity branches differ only in how their key lengths
     * are computed.
     */
    public SavedStateHandle toSavedStateHandle() {
        int i = 2 % 2;
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        HashMap hashMap = this.arguments;
        // Drawable.resolveOpacity returns its first argument when both are equal, so this is 0 and
        // the key length is 5.
        int resolveOpacity = Drawable.resolveOpacity(0, 0);
        int i2 = resolveOpacity + 5;
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decodeString(i2, iArr, objArr);
        if (hashMap.containsKey(((String) objArr[0]).intern())) {
            int i3 = counterB + 81;
            counterA = i3 % 128;
            if (i3 % 2 != 0) {
                HashMap hashMap2 = this.arguments;
                int mirror = 72 % AndroidCharacter.getMirror('n');
                int[] iArr2 = {};
                Object[] objArr2 = new Object[1];
                decodeString(mirror, iArr2, objArr2);
                String str = (String) hashMap2.get(((String) objArr2[0]).intern());
                int size = 2 * View.MeasureSpec.getSize(1);
                int[] iArr3 = {};
                Object[] objArr3 = new Object[1];
                decodeString(size, iArr3, objArr3);
                savedStateHandle.set(((String) objArr3[0]).intern(), str);
            } else {
                HashMap hashMap3 = this.arguments;
                // AndroidCharacter.getMirror('0') returns '0' (48) because the character has no
                // mirror, and 48 - 43 gives length 5.
                int mirror2 = AndroidCharacter.getMirror('0') - 43;
                int[] iArr4 = {};
                Object[] objArr4 = new Object[1];
                decodeString(mirror2, iArr4, objArr4);
                String str2 = (String) hashMap3.get(((String) objArr4[0]).intern());
                // MeasureSpec.getSize(0) is 0, so this branch also uses length 5.
                int size2 = 5 - View.MeasureSpec.getSize(0);
                int[] iArr5 = {};
                Object[] objArr5 = new Object[1];
                decodeString(size2, iArr5, objArr5);
                savedStateHandle.set(((String) objArr5[0]).intern(), str2);
            }
            int i4 = counterA + 47;
            counterB = i4 % 128;
            int i5 = i4 % 2;
        }
        return savedStateHandle;
    }

    // Decodes an encoded string of length i from iArr; the result is stored in objArr[0].
    private static void decodeString(int i, int[] iArr, Object[] objArr) {
        // Works in four stages: transform keyData into a working key, walk iArr two ints at a time
        // through the block routine, write four chars per block into cArr2, and cut the result to
        // i chars. cArr2 holds two chars per input int, so i may not exceed 2 * iArr.length; for
        // toString's two-int input that limit is 4.
        try {
            int i2 = 2 % 2;
            BlockCipher blockCipher = new BlockCipher();
            char[] cArr = new char[4];
            char[] cArr2 = new char[(iArr.length * 2)];
            // Each key word is mapped through one reflective int-to-int method. Its Method object
            // is cached under a fixed id, so later calls skip the class load and name lookup.
            int[] iArr2 = keyData;
            if (iArr2 != null) {
                int length = iArr2.length;
                int[] iArr3 = new int[length];
                for (int i3 = 0; i3 < length; i3++) {
                    int i4 = iArr2[i3];
                    try {
                        Object[] objArr2 = {Integer.valueOf(i4)};
                        Object obj = ReflectionCache.methodCache.get(-1936319349);
                        if (obj == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            int i5 = 5 - (currentThreadTimeMillis < -1 ? -1 : (currentThreadTimeMillis == -1 ? 0 : 1));
                            int indexOf = TextUtils.indexOf("", "", 0) + 1612;
                            int maximumFlingVelocity = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 65419;
                            byte b = (byte) 0;
                            byte b1 = b;
                            Object[] objArr3 = new Object[1];
                            decodeChunk(b, b1, (byte) (b1 + 1), objArr3);
                            // ReflectionCache.loadClass supplies the owning class from three
                            // computed arguments, decodeChunk supplies the method name, and
                            // getMethod resolves it with a single int parameter.
                            obj = ((Class) ReflectionCache.loadClass(i5, indexOf, (char) maximumFlingVelocity)).getMethod((String) objArr3[0], Integer.TYPE);
                            ReflectionCache.methodCache.put(-1936319349, obj);
                        }
                        iArr3[i3] = ((Integer) ((Method) obj).invoke(null, objArr2)).intValue();
                    } catch (Throwable th) {
                        // Reflection wraps a callee's exception in InvocationTargetException.
                        // Unwrapping the cause rethrows what the helper itself threw, and a
                        // throwable without a cause is rethrown as is.
                        Throwable cause = th.getCause();
                        if (cause == null) {
                            throw th;
                        }
                        throw cause;
                    }
                }
                iArr2 = iArr3;
            }
            // The first pass over keyData is used only for its length, which sizes the working key
            // iArr4.
            int length2 = iArr2.length;
            int[] iArr4 = new int[length2];
            // A second pass transforms keyData again, stepping stateA and stateB for each element.
            // Its result is what gets copied into the working key.
            int[] iArr5 = keyData;
            if (iArr5 != null) {
                int length3 = iArr5.length;
                int[] iArr6 = new int[length3];
                for (int i6 = 0; i6 < length3; i6++) {
                    int i7 = stateB + 93;
                    stateA = i7 % 128;
                    int i8 = i7 % 2;
                    int i9 = iArr5[i6];
                    try {
                        Object[] objArr4 = {Integer.valueOf(i9)};
                        Object obj2 = ReflectionCache.methodCache.get(-1936319349);
                        if (obj2 == null) {
                            int axisFromString = MotionEvent.axisFromString("") + 5;
                            int scrollDefaultDelay = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1612;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int frictionSign = scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1);
                            byte b2 = (byte) 0;
                            byte b3 = b2;
                            Object[] objArr5 = new Object[1];
                            decodeChunk(b2, b3, (byte) (b3 + 1), objArr5);
                            obj2 = ((Class) ReflectionCache.loadClass(axisFromString, scrollDefaultDelay, (char) (frictionSign + 65418))).getMethod((String) objArr5[0], Integer.TYPE);
                            ReflectionCache.methodCache.put(-1936319349, obj2);
                        }
                        iArr6[i6] = ((Integer) ((Method) obj2).invoke(null, objArr4)).intValue();
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        if (cause2 == null) {
                            throw th2;
                        }
                        throw cause2;
                    }
                }
                iArr5 = iArr6;
            }
            // Copies length2 words; both passes read the same keyData, so the lengths match.
            System.arraycopy(iArr5, 0, iArr4, 0, length2);
            blockCipher.index = 0;
            while (true) {
                if (blockCipher.index >= iArr.length) {
                    break;
                }
                // Each int is split into its high and low 16-bit halves and rejoined, giving left
                // from iArr[index] and right from iArr[index + 1]. For example, 0x00010002 splits
                // into 1 and 2 and rejoins as 0x00010002. Because index + 1 must exist, iArr needs
                // an even length.
                cArr[0] = (char) (iArr[blockCipher.index] >> 16);
                cArr[1] = (char) iArr[blockCipher.index];
                cArr[2] = (char) (iArr[blockCipher.index + 1] >> 16);
                cArr[3] = (char) iArr[blockCipher.index + 1];
                blockCipher.left = (cArr[0] << 16) + cArr[1];
                blockCipher.right = (cArr[2] << 16) + cArr[3];
                BlockCipher.expandKey(iArr4);
                int i10 = stateB + 83;
                stateA = i10 % 128;
                int i11 = i10 % 2;
                // Sixteen Feistel rounds follow. Each round XORs left with subkey i12 and mixes
                // it, and the reflective round helper returns a value that becomes the new right
                // while the old right moves to left.
                for (int i12 = 0; i12 < 16; i12++) {
                    BlockCipher blockCipher2 = blockCipher;
                    blockCipher2.left ^= iArr4[i12];
                    int mix = BlockCipher.mix(blockCipher.left);
                    try {
                        Object[] objArr6 = {blockCipher, Integer.valueOf(mix), blockCipher, blockCipher};
                        Object obj3 = ReflectionCache.methodCache.get(1613117724);
                        if (obj3 == null) {
                            int measureSpec = 4 - View.MeasureSpec.makeMeasureSpec(0, 0);
                            int scrollBarSize2 = (ViewConfiguration.getScrollBarSize() >> 8) + 1612;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int childSign = packedPositionForChild < 0 ? -1 : (packedPositionForChild == 0 ? 0 : 1);
                            byte b4 = (byte) 0;
                            byte b5 = b4;
                            Object[] objArr7 = new Object[1];
                            decodeChunk(b4, b5, (byte) b5, objArr7);
                            obj3 = ((Class) ReflectionCache.loadClass(measureSpec, scrollBarSize2, (char) (65418 - childSign))).getMethod((String) objArr7[0], Object.class, Integer.TYPE, Object.class, Object.class);
                            ReflectionCache.methodCache.put(1613117724, obj3);
                        }
                        int intValue = ((Integer) ((Method) obj3).invoke(null, objArr6)).intValue();
                        blockCipher.left = blockCipher.right;
                        blockCipher.right = intValue;
                    } catch (Throwable th3) {
                        Throwable cause3 = th3.getCause();
                        if (cause3 == null) {
                            throw th3;
                        }
                        throw cause3;
                    }
                }
                // Three XORs swap left and right without a temporary, undoing the last round's
                // swap. Subkeys 16 and 17 are then applied, which is why the working key needs at
                // least 18 words.
                blockCipher.left ^= blockCipher.right;
                blockCipher.right ^= blockCipher.left;
                blockCipher.left ^= blockCipher.right;
                blockCipher.right ^= iArr4[16];
                blockCipher.left ^= iArr4[17];
                int i13 = blockCipher.left;
                int i14 = blockCipher.right;
                // Unsigned shifts split the two output words back into four 16-bit chars, which
                // land at positions index * 2 through index * 2 + 3 in cArr2.
                cArr[0] = (char) (blockCipher.left >>> 16);
                cArr[1] = (char) blockCipher.left;
                cArr[2] = (char) (blockCipher.right >>> 16);
                cArr[3] = (char) blockCipher.right;
                BlockCipher.expandKey(iArr4);
                cArr2[blockCipher.index * 2] = cArr[0];
                cArr2[(blockCipher.index * 2) + 1] = cArr[1];
                cArr2[(blockCipher.index * 2) + 2] = cArr[2];
                cArr2[(blockCipher.index * 2) + 3] = cArr[3];
                try {
                    // The last reflective call of each block receives the cipher state twice.
                    // blockCipher.index changes only through these reflective helpers, so the
                    // while loop relies on them to reach iArr.length.
                    Object[] objArr8 = {blockCipher, blockCipher};
                    Object obj4 = ReflectionCache.methodCache.get(-1698675553);
                    if (obj4 == null) {
                        int maximumDrawingCacheSize = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 30;
                        int fadingEdgeLength = 905 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        int keyCodeFromString = KeyEvent.keyCodeFromString("");
                        byte b6 = (byte) 0;
                        byte b7 = b6;
                        Object[] objArr9 = new Object[1];
                        decodeChunk(b6, b7, (byte) (b7 + 3), objArr9);
                        obj4 = ((Class) ReflectionCache.loadClass(maximumDrawingCacheSize, fadingEdgeLength, (char) keyCodeFromString)).getMethod((String) objArr9[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1698675553, obj4);
                    }
                    ((Method) obj4).invoke(null, objArr8);
                } catch (Throwable th4) {
                    Throwable cause4 = th4.getCause();
                    if (cause4 == null) {
                        throw th4;
                    }
                    throw cause4;
                }
            }
            // Keeps the first i chars. An i larger than cArr2.length throws
            // StringIndexOutOfBoundsException, which the outer catch passes on.
            objArr[0] = new String(cArr2, 0, i);
        } catch (Throwable th5) {
            // rethrow lets checked throwables from reflection leave this method without a throws
            // clause.
            throw rethrow(th5);
        }
    }

    /**
     * Equality depends only on whether the decoded key is present and on the stored string. The
     * same instance is equal, while null or another runtime class is not.
     */
    @Override
    public boolean equals(Object obj) {
        int i = 2 % 2;
        if (this == obj) {
            int i2 = counterA + 35;
            int i3 = counterB = i2 % 128;
            int i4 = i2 % 2;
            int i5 = i3 + 13;
            counterA = i5 % 128;
            int i6 = i5 % 2;
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            int i7 = counterB + 41;
            counterA = i7 % 128;
            int i8 = i7 % 2;
            RecoverPasswordSuccessFragmentArgs recoverPasswordSuccessFragmentArgs = (RecoverPasswordSuccessFragmentArgs) obj;
            HashMap hashMap = this.arguments;
            float complexToFloat = TypedValue.complexToFloat(0);
            int complexToFloat2 = 5 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1));
            int[] iArr = {};
            Object[] objArr = new Object[1];
            decodeString(complexToFloat2, iArr, objArr);
            boolean containsKey = hashMap.containsKey(((String) objArr[0]).intern());
            HashMap hashMap2 = recoverPasswordSuccessFragmentArgs.arguments;
            int combineMeasuredStates = View.combineMeasuredStates(0, 0) + 5;
            int[] iArr2 = {};
            Object[] objArr2 = new Object[1];
            decodeString(combineMeasuredStates, iArr2, objArr2);
            if (containsKey != hashMap2.containsKey(((String) objArr2[0]).intern())) {
                int i9 = counterB + 121;
                counterA = i9 % 128;
                return i9 % 2 != 0;
            } else if (getEmail() != null) {
                int i10 = counterB + 95;
                counterA = i10 % 128;
                int i11 = i10 % 2;
                boolean equals = getEmail().equals(recoverPasswordSuccessFragmentArgs.getEmail());
                if (i11 != 0) {
                    int i12 = 29 / 0;
                }
                return equals;
            } else if (recoverPasswordSuccessFragmentArgs.getEmail() == null) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Consistent with equals, since equal strings give equal hashes. A null value hashes to 31 + 0
     * = 31.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        int i2 = counterA + 59;
        counterB = i2 % 128;
        int i3 = i2 % 2;
        int hashCode;
        if (getEmail() != null) {
            hashCode = getEmail().hashCode();
        } else {
            int i4 = counterA + 9;
            counterB = i4 % 128;
            int i5 = i4 % 2;
            hashCode = 0;
        }
        return 31 + hashCode;
    }

    /**
     * Builds text from a decoded prefix, the current value, and a decoded suffix. StringBuilder
     * appends the text "null" when no value is stored.
     */
    @Override
    public String toString() {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        // resolveOpacity(0, 0) is 0, so the prefix is decoded with length 41.
        int resolveOpacity = 41 - Drawable.resolveOpacity(0, 0);
        int[] iArr = {};
        Object[] objArr = new Object[1];
        decodeString(resolveOpacity, iArr, objArr);
        StringBuilder append = sb.append(((String) objArr[0]).intern()).append(getEmail());
        // makeMeasureSpec(0, 0) is 0, so the suffix is one char: the first of the four chars
        // produced from the single two-int block.
        int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0) + 1;
        int[] iArr2 = {-1081904217, 1182374710};
        Object[] objArr2 = new Object[1];
        decodeString(makeMeasureSpec, iArr2, objArr2);
        String sb2 = append.append(((String) objArr2[0]).intern()).toString();
        int i2 = counterB + 43;
        counterA = i2 % 128;
        int i3 = i2 % 2;
        return sb2;
    }

    // Returns the backing argument map for the builder.
    static HashMap argumentsOf(RecoverPasswordSuccessFragmentArgs recoverPasswordSuccessFragmentArgs) {
        // Gives Builder(args) the private map itself, not a copy; that Builder constructor then
        // copies the entries with putAll.
        int i = 2 % 2;
        int i2 = counterA;
        int i3 = i2 + 73;
        counterB = i3 % 128;
        int i4 = i3 % 2;
        HashMap hashMap = recoverPasswordSuccessFragmentArgs.arguments;
        int i5 = i2 + 83;
        counterB = i5 % 128;
        if (i5 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return hashMap;
    }

    // Builds a short string from encodedData; the result is stored in objArr[0].
    private static void decodeChunk(int i, short s, short s2, Object[] objArr) {
        // Result length is 1 + 3 * s, and the first byte is s2 + 114. Each later byte subtracts
        // the next encodedData entry, read from index 4 - 2 * i onward. Every call here passes s =
        // 0, so the loop stores one byte and returns before reading encodedData.
        int i2 = s2 + 114;
        int i3 = 3 - (i * 2);
        int i4 = 1 + (3 * s);
        byte[] bArr = encodedData;
        byte[] bArr2 = new byte[i4];
        int i5 = 0;
        if (bArr == null) {
            i5 = 0;
            i2 = -i3 + i4;
        }
        while (true) {
            bArr2[i5] = (byte) i2;
            i5++;
            if (i5 != i4) {
                i3++;
                i2 = -bArr[i3] + i2;
            } else {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte's low
                // 8 bits become one char.
                objArr[0] = new String(bArr2, 0);
                return;
            }
        }
    }

    /**
     * The cast to the type variable is erased at run time, so any Throwable, checked or not, is
     * thrown as is. The RuntimeException return type lets callers write throw rethrow(...) for
     * flow analysis, though the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Accumulates argument values in its own map, with keys built by decodeChars, and build passes
     * that map to the outer class, which copies it.
     */
    public static final class Builder {
        private final HashMap values = new HashMap();
        private static final byte[] encodedData = {};
        private static final int encodedKey;
        private static int stateA;
        private static int stateB;
        /**
         * counterC and counterD are stepped by the Builder's methods. stateA and stateB are
         * stepped inside decodeChars.
         */
        private static int counterC;
        private static int counterD;
        /**
         * Four 16-bit key words for decodeChars. keyB and keyD are first XORed with a long
         * constant, and only their low 16 bits survive the casts.
         */
        private static char keyA;
        private static char keyB;
        private static char keyC;
        private static char keyD;

        /**
         * Starts from an existing instance's entries.
         */
        public Builder(RecoverPasswordSuccessFragmentArgs recoverPasswordSuccessFragmentArgs) {
            this.values.putAll(RecoverPasswordSuccessFragmentArgs.argumentsOf(recoverPasswordSuccessFragmentArgs));
        }

        /**
         * A non-null argument is stored under a decoded key. A null argument throws
         * IllegalArgumentException with a decoded message.
         */
        public Builder(String str) {
            if (str != null) {
                HashMap hashMap = this.values;
                int myPid = 5 + (android.os.Process.myPid() >> 22);
                char[] cArr = {};
                Object[] objArr = new Object[1];
                decodeChars(myPid, cArr, objArr);
                hashMap.put(((String) objArr[0]).intern(), str);
                int i = counterC + 65;
                counterD = i % 128;
                if (i % 2 == 0) {
                    int i2 = 13 / 0;
                    return;
                }
                return;
            }
            float maxVolume = AudioTrack.getMaxVolume();
            int i3 = 66 + (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1));
            char[] cArr2 = {};
            Object[] objArr2 = new Object[1];
            decodeChars(i3, cArr2, objArr2);
            throw new IllegalArgumentException(((String) objArr2[0]).intern());
        }

        /**
         * Each call makes a new instance holding its own copy of the current values, so later
         * setEmail calls do not alter instances already built.
         */
        public final RecoverPasswordSuccessFragmentArgs build() {
            int i = 2 % 2;
            RecoverPasswordSuccessFragmentArgs recoverPasswordSuccessFragmentArgs = new RecoverPasswordSuccessFragmentArgs(this.values);
            int i2 = counterD + 3;
            counterC = i2 % 128;
            int i3 = i2 % 2;
            return recoverPasswordSuccessFragmentArgs;
        }

        /**
         * Replaces the stored value and returns this for chaining, rejecting null with
         * IllegalArgumentException. With the initial counterC of 0 the sum is 85, which is odd, so
         * the null check runs.
         */
        public final Builder setEmail(String str) {
            int i = 2 % 2;
            int i2 = counterC + 85;
            counterD = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            } else if (str != null) {
                HashMap hashMap = this.values;
                // getScrollBarFadeDuration() >> 16 is 0 for durations below 65536 ms, giving key
                // length 5.
                int scrollBarFadeDuration = 5 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                char[] cArr = {};
                Object[] objArr = new Object[1];
                decodeChars(scrollBarFadeDuration, cArr, objArr);
                hashMap.put(((String) objArr[0]).intern(), str);
                int i3 = counterD + 79;
                counterC = i3 % 128;
                if (i3 % 2 != 0) {
                    int i4 = 11 / 0;
                }
                return this;
            } else {
                // resolveSizeAndState(0, 0, 0) is 0 for an unspecified measure spec with no child
                // state, so the message length is 67.
                int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0) + 67;
                char[] cArr2 = {};
                Object[] objArr2 = new Object[1];
                decodeChars(resolveSizeAndState, cArr2, objArr2);
                throw new IllegalArgumentException(((String) objArr2[0]).intern());
            }
        }

        /**
         * Returns the value held by the builder, or null when its map has no entry for the key.
         */
        public final String getEmail() {
            int i = 2 % 2;
            int i2 = counterD + 17;
            counterC = i2 % 128;
            int i3 = i2 % 2;
            // Color.blue(0) is 0, so the key length is 5.
            int i4 = 5 - Color.blue(0);
            char[] cArr = {};
            Object[] objArr = new Object[1];
            decodeChars(i4, cArr, objArr);
            String str = (String) this.values.get(((String) objArr[0]).intern());
            int i5 = counterC + 7;
            counterD = i5 % 128;
            int i6 = i5 % 2;
            return str;
        }

        static {
            encodedKey = 156;
            stateA = 0;
            stateB = 1;
            counterC = 0;
            counterD = 1;
            keyA = '\u711a';
            keyB = '\u9774';
            keyC = '\u6bfa';
            keyD = '\uce50';
        }

        // Builds a short string from encodedData; the result is stored in objArr[0].
        private static void decodeChunk(int i, short s, int i2, Object[] objArr) {
            // Result length is 1 - 2 * i, and the start value is s * 4 + 107. Each later byte adds
            // encodedData entries from index 4 - 4 * i2 onward. Both calls here pass i = 0, so one
            // byte is written and encodedData is not read.
            int i3 = i * 2;
            int i4 = 3 - (i2 * 4);
            int i5 = (s * 4) + 107;
            byte[] bArr = encodedData;
            byte[] bArr2 = new byte[(1 - i3)];
            int i6 = 0 - i3;
            int i7 = 0;
            if (bArr == null) {
                i5 += i4;
            }
            while (true) {
                i4++;
                bArr2[i7] = (byte) i5;
                int i8 = i7 + 1;
                if (i7 == i6) {
                    objArr[0] = new String(bArr2, 0);
                    return;
                }
                i5 = bArr[i4] + i5;
                i7 = i8;
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }

        // Decodes an encoded string of length i from cArr; the result is stored in objArr[0].
        private static void decodeChars(int i, char[] cArr, Object[] objArr) {
            // Processes cArr two chars at a time through 16 rounds and writes each pair back at
            // the same positions. A reflective helper then advances indexCounter.index. The final
            // string keeps the first i chars, so i may not exceed cArr.length.
            try {
                int i2 = 2 % 2;
                IndexCounter indexCounter = new IndexCounter();
                char[] cArr2 = new char[cArr.length];
                indexCounter.index = 0;
                char[] cArr3 = new char[2];
                while (indexCounter.index < cArr.length) {
                    int i3 = stateA + 75;
                    stateB = i3 % 128;
                    int i4 = i3 % 2;
                    cArr3[0] = cArr[indexCounter.index];
                    // Reading index + 1 requires an even-length input.
                    cArr3[1] = cArr[indexCounter.index + 1];
                    // Running round sum; it starts at 58224 for every pair.
                    int i5 = 58224;
                    int i6 = 0;
                    while (true) {
                        if (i6 >= 16) {
                            break;
                        }
                        int i7 = stateB + 57;
                        stateA = i7 % 128;
                        int i8 = i7 % 2;
                        char c2 = cArr3[1];
                        char c3 = cArr3[0];
                        // Because + binds tighter than ^, this is (c3 + i5) ^ ((c3 << 4) + k),
                        // where k is keyB's adjusted low 16 bits. That value and c3 >>> 5 go, with
                        // keyC and the second half, to the reflective helper.
                        int i9 = c3 + i5 ^ (c3 << 4) + (char) (int) (keyB ^ 0x82521d3608fd4743L);
                        int i10 = c3 >>> 5;
                        char c4 = keyC;
                        char charValue;
                        try {
                            Object[] objArr2 = {Integer.valueOf(c2), Integer.valueOf(i9), Integer.valueOf(i10), Integer.valueOf(c4)};
                            Object obj = ReflectionCache.methodCache.get(-1727891620);
                            if (obj == null) {
                                int resolveSize = 13 - View.resolveSize(0, 0);
                                int indexOf = 1500 - TextUtils.indexOf("", '0', 0);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class loadClass = (Class) ReflectionCache.loadClass(resolveSize, indexOf,
                                        (char) (convertQuartSecToDecDegrees > 0.0d ? 1 : (convertQuartSecToDecDegrees == 0.0d ? 0 : -1)));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                Object[] objArr3 = new Object[1];
                                decodeChunk(b, b1, (byte) (b1 - 1), objArr3);
                                obj = loadClass.getMethod((String) objArr3[0], Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                                ReflectionCache.methodCache.put(-1727891620, obj);
                            }
                            // The helper returns the new second half as a Character. The same
                            // cached Method, under one id, serves both half-updates of a round.
                            charValue = ((Character) ((Method) obj).invoke(null, objArr2)).charValue();
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause == null) {
                                throw th;
                            }
                            throw cause;
                        }
                        cArr3[1] = charValue;
                        char c6 = cArr3[0];
                        // The second half-update uses the freshly computed second half, not the
                        // old one, to update the first half, with keyD and keyA in place of keyB
                        // and keyC.
                        int i11 = charValue + i5 ^ (charValue << 4) + (char) (int) (keyD ^ 0x82521d3608fd4743L);
                        int i12 = charValue >>> 5;
                        char c7 = keyA;
                        char charValue2;
                        try {
                            Object[] objArr4 = {Integer.valueOf(c6), Integer.valueOf(i11), Integer.valueOf(i12), Integer.valueOf(c7)};
                            Object obj2 = ReflectionCache.methodCache.get(-1727891620);
                            if (obj2 == null) {
                                Class loadClass2 = (Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0) + 13,
                                        1501 - (KeyEvent.getMaxKeyCode() >> 16),
                                        (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                                byte b2 = (byte) 0;
                                byte b3 = (byte) (b2 + 1);
                                Object[] objArr5 = new Object[1];
                                decodeChunk(b2, b3, (byte) (b3 - 1), objArr5);
                                obj2 = loadClass2.getMethod((String) objArr5[0], Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                                ReflectionCache.methodCache.put(-1727891620, obj2);
                            }
                            charValue2 = ((Character) ((Method) obj2).invoke(null, objArr4)).charValue();
                        } catch (Throwable th2) {
                            Throwable cause2 = th2.getCause();
                            if (cause2 == null) {
                                throw th2;
                            }
                            throw cause2;
                        }
                        cArr3[0] = charValue2;
                        // After the first round the sum is 58224 - 40503 = 17721. The subtraction
                        // is plain int arithmetic, so in later rounds it goes negative, for
                        // example 17721 - 40503 = -22782.
                        i5 -= 40503;
                        i6++;
                        int i13 = stateB + 23;
                        stateA = i13 % 128;
                        int i14 = i13 % 2;
                    }
                    cArr2[indexCounter.index] = cArr3[0];
                    cArr2[indexCounter.index + 1] = cArr3[1];
                    try {
                        // Only this reflective call, given the counter object twice, changes
                        // indexCounter.index inside the loop, so the outer while loop relies on it
                        // to end.
                        Object[] objArr6 = {indexCounter, indexCounter};
                        Object obj3 = ReflectionCache.methodCache.get(632818852);
                        if (obj3 == null) {
                            Class loadClass3 = (Class) ReflectionCache.loadClass(57 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    1543 - (android.os.Process.myTid() >> 22), (char) TextUtils.indexOf("", ""));
                            byte b4 = (byte) 0;
                            byte b5 = b4;
                            Object[] objArr7 = new Object[1];
                            decodeChunk(b4, b5, (byte) b5, objArr7);
                            obj3 = loadClass3.getMethod((String) objArr7[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(632818852, obj3);
                        }
                        ((Method) obj3).invoke(null, objArr6);
                    } catch (Throwable th3) {
                        Throwable cause3 = th3.getCause();
                        if (cause3 == null) {
                            throw th3;
                        }
                        throw cause3;
                    }
                }
                // new String throws StringIndexOutOfBoundsException if i exceeds the decoded
                // length, and the outer catch passes it through via rethrow.
                String str = new String(cArr2, 0, i);
                int i15 = stateA + 83;
                stateB = i15 % 128;
                int i16 = i15 % 2;
                objArr[0] = str;
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }
    }
}
