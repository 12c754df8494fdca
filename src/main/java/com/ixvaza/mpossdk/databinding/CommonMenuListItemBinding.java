/*
 * Binds the three child views of the common_menu_list_item layout (an icon and two text views
 * under a LinearLayout root) and exposes them as final fields. The inflate methods inflate the
 * layout, optionally add it to a parent, and pass the view to bind, which looks up each child by
 * id and builds the binding through the private constructor. When a child is missing, bind builds
 * its error message with decodeString, which runs a 16-round block transform over pairs of ints
 * using keys derived from keyTable. decodeString calls helper methods resolved by reflection and
 * named through decodeMethodName. Most methods also step the shared static counters, each kept
 * modulo 128.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.BlockCipherState;
import support.DynamicLoader;
import o.DERTaggedObject;

public final class CommonMenuListItemBinding {
    /**
     * Byte deltas read by decodeMethodName, starting at index start * 4 + 4 and adding one entry
     * for each byte after the first.
     */
    private static final byte[] encodedNames = {};
    private static final int keyOffset = 59;
    /**
     * Stepped only inside decodeString; the parity of each new value picks which branch of the key
     * loop and the round loop runs.
     */
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    /**
     * Stepped by the binding methods as (other counter + constant) % 128, so each stays in 0..127.
     */
    private static int validPerfState = 0;
    private static int cipherState = 1;
    /**
     * Source keys for decodeString. Each entry is mapped through a reflectively resolved
     * int-to-int method before use. The rounds read entries 0 to 17, so a block can only be
     * processed with at least 18 keys.
     */
    private static int[] keyTable = {};
    /**
     * The inflated root, returned by getRootLayout and, through it, by getRoot.
     */
    private final LinearLayout rootView;
    /**
     * Found by id in bind. A binding is only built after all three lookups return non-null.
     */
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    /**
     * Returns the same LinearLayout as getRootLayout, typed as a plain View.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = cipherState;
        // Example with cipherState 1: i3 is 88, so validPerfState becomes 88.
        int i3 = i2 + 87;
        validPerfState = i3 % 128;
        LinearLayout rootLayout;
        if (i3 % 2 != 0) {
            rootLayout = getRootLayout();
            int i4 = 47 / 0;
        } else {
            rootLayout = getRootLayout();
        }
        int i5 = i2 + 5;
        validPerfState = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return rootLayout;
    }

    /**
     * Private, so bind is the only place bindings are created, and only after every child view is
     * found.
     */
    private CommonMenuListItemBinding(LinearLayout rootView, ImageView icon, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    /**
     * Returns the stored root directly; the counter steps around it do not change the result.
     */
    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int i2 = cipherState;
        int i3 = i2 + 9;
        validPerfState = i3 % 128;
        int i4 = i3 % 2;
        LinearLayout linearLayout = this.rootView;
        int i5 = i2 + 91;
        validPerfState = i5 % 128;
        int i6 = i5 % 2;
        return linearLayout;
    }

    /**
     * Delegates with a null parent and no attaching. With no root, LayoutInflater does not apply
     * the layout's root layout params.
     */
    public static CommonMenuListItemBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int i2 = validPerfState + 27;
        cipherState = i2 % 128;
        int i3 = i2 % 2;
        CommonMenuListItemBinding inflate = inflate(inflater, null, false);
        int i4 = cipherState + 15;
        validPerfState = i4 % 128;
        int i5 = i4 % 2;
        return inflate;
    }

    /**
     * Inflates the menu item layout, adds it to parent if asked, then binds its children.
     */
    public static CommonMenuListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = 2 % 2;
        int i2 = cipherState + 103;
        validPerfState = i2 % 128;
        int i3 = i2 % 2;
        // Always inflates with attachToRoot false and adds the view by hand below. When
        // attachToParent is true, parent must be non-null or addView fails.
        View inflate = inflater.inflate(R.layout.common_menu_list_item, parent, false);
        if (attachToParent) {
            int i4 = validPerfState + 83;
            cipherState = i4 % 128;
            int i5 = i4 % 2;
            parent.addView(inflate);
            int i6 = validPerfState + 105;
            cipherState = i6 % 128;
            int i7 = i6 % 2;
        }
        // Binding runs after addView, so the returned binding refers to the view as it sits in the
        // parent.
        CommonMenuListItemBinding bind = bind(inflate);
        int i8 = validPerfState + 39;
        cipherState = i8 % 128;
        int i9 = i8 % 2;
        return bind;
    }

    /**
     * Looks up icon, subtitle and title in that order. Any null lookup skips the rest and falls
     * through to the error path.
     */
    public static CommonMenuListItemBinding bind(View rootView) {
        int i = 2 % 2;
        // i2 always holds the id of the lookup in progress, so the error path can name it.
        // Example: if the icon is found but the subtitle is not, i2 is R.id.subtitle when the
        // chain exits.
        int i2 = R.id.icon;
        ImageView imageView = (ImageView) DERTaggedObject.HB_(rootView, i2);
        if (imageView != null) {
            int i3 = cipherState + 83;
            validPerfState = i3 % 128;
            int i4 = i3 % 2;
            i2 = R.id.subtitle;
            TextView textView = (TextView) DERTaggedObject.HB_(rootView, i2);
            if (textView != null) {
                int i5 = validPerfState + 117;
                cipherState = i5 % 128;
                int i6 = i5 % 2;
                i2 = R.id.title;
                TextView textView2 = (TextView) DERTaggedObject.HB_(rootView, i2);
                if (textView2 != null) {
                    // The root must be a LinearLayout; any other root type makes this cast throw
                    // ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) rootView;
                    CommonMenuListItemBinding commonMenuListItemBinding = new CommonMenuListItemBinding(linearLayout, imageView, textView, textView2);
                    int i7 = validPerfState + 117;
                    cipherState = i7 % 128;
                    int i8 = i7 % 2;
                    return commonMenuListItemBinding;
                }
            }
        }
        // Only reached when a child lookup returned null. The resource name of the missing id is
        // resolved for the message.
        String resourceName = rootView.getResources().getResourceName(i2);
        float minVolume = AudioTrack.getMinVolume();
        // The message length is 31 minus the sign of the minimum volume. A result of 0.0f gives
        // 31, and a positive one gives 30.
        int length = 31 - (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1);
        int[] encoded = {};
        Object[] objArr = new Object[1];
        decodeString(length, encoded, objArr);
        // The decoded prefix is interned and joined with the missing view's resource name, then
        // thrown as a NullPointerException rather than returning a partial binding.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decrypts the given blocks with the key table; the round steps are resolved reflectively.
    private static void decodeString(int resultLength, int[] encoded, Object[] result) {
        Object obj;
        try {
            int i = 2 % 2;
            BlockCipherState state = new BlockCipherState();
            char[] cArr = new char[4];
            // Output buffer holding two chars for each encoded int. Each block of two ints fills
            // four chars.
            char[] cArr2 = new char[encoded.length * 2];
            int[] iArr2 = keyTable;
            // First pass: maps every keyTable entry through the resolved method. The mapped
            // array's length later sizes the working key array.
            if (iArr2 != null) {
                int length = iArr2.length;
                int[] iArr3 = new int[length];
                int i2 = 0;
                while (true) {
                    if (i2 < length) {
                        int i3 = stateIndexB + 27;
                        stateIndexA = i3 % 128;
                        if (i3 % 2 != 0) {
                            int i4 = iArr2[i2];
                            try {
                                Object[] objArr3 = {Integer.valueOf(i4)};
                                // The resolved Method is cached in DynamicLoader.methodCache under
                                // a fixed key. The class lookup and name decoding run only on a
                                // cache miss, and later calls reuse the cached Method.
                                Object obj2 = DynamicLoader.methodCache.get(-1936319349);
                                if (obj2 == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int i5 = 5 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1);
                                    int trimmedLength = TextUtils.getTrimmedLength("") + 1612;
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                                    Class cls = (Class) DynamicLoader.resolveClass(i5, trimmedLength, (char) (65419 - (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1)));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 2);
                                    Object[] nameHolder = new Object[1];
                                    decodeMethodName(b, b1, (byte) (b1 - 2), nameHolder);
                                    obj2 = cls.getMethod((String) nameHolder[0], Integer.TYPE);
                                    DynamicLoader.methodCache.put(-1936319349, obj2);
                                }
                                obj = ((Method) obj2).invoke(null, objArr3);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause == null) {
                                    throw th;
                                }
                                throw cause;
                            }
                        } else {
                            int i7 = iArr2[i2];
                            try {
                                Object[] objArr4 = {Integer.valueOf(i7)};
                                Object obj3 = DynamicLoader.methodCache.get(-1936319349);
                                if (obj3 == null) {
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class cls = (Class) DynamicLoader.resolveClass((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3, 1612 - TextUtils.indexOf("", "", 0), (char) (65418 - TextUtils.indexOf("", '0', 0, 0)));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 2);
                                    Object[] nameHolder = new Object[1];
                                    decodeMethodName(b, b1, (byte) (b1 - 2), nameHolder);
                                    obj3 = cls.getMethod((String) nameHolder[0], Integer.TYPE);
                                    DynamicLoader.methodCache.put(-1936319349, obj3);
                                }
                                obj = ((Method) obj3).invoke(null, objArr4);
                            } catch (Throwable th2) {
                                Throwable cause2 = th2.getCause();
                                if (cause2 == null) {
                                    throw th2;
                                }
                                throw cause2;
                            }
                        }
                        iArr3[i2] = ((Integer) obj).intValue();
                        i2++;
                    } else {
                        iArr2 = iArr3;
                        break;
                    }
                }
            }
            int length2 = iArr2.length;
            int[] iArr5 = new int[length2];
            // Second pass: maps keyTable through the same method into a fresh array. Its values
            // are copied into the working keys, so keyTable itself is never used raw in the
            // rounds.
            int[] iArr6 = keyTable;
            if (iArr6 != null) {
                int length3 = iArr6.length;
                int[] iArr7 = new int[length3];
                for (int i8 = 0; i8 < length3; i8++) {
                    int i9 = iArr6[i8];
                    try {
                        Object[] objArr5 = {Integer.valueOf(i9)};
                        Object obj4 = DynamicLoader.methodCache.get(-1936319349);
                        if (obj4 == null) {
                            Class cls = (Class) DynamicLoader.resolveClass(4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), Gravity.getAbsoluteGravity(0, 0) + 1612, (char) (android.os.Process.getGidForName("") + 65420));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 2);
                            Object[] nameHolder = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 - 2), nameHolder);
                            obj4 = cls.getMethod((String) nameHolder[0], Integer.TYPE);
                            DynamicLoader.methodCache.put(-1936319349, obj4);
                        }
                        iArr7[i8] = ((Integer) ((Method) obj4).invoke(null, objArr5)).intValue();
                    } catch (Throwable th3) {
                        Throwable cause3 = th3.getCause();
                        if (cause3 == null) {
                            throw th3;
                        }
                        throw cause3;
                    }
                }
                int i10 = stateIndexA + 81;
                stateIndexB = i10 % 128;
                int i11 = i10 % 2;
                iArr6 = iArr7;
            }
            // Copies length2 mapped keys into iArr5, the array the rounds read and that
            // permuteKeys is called on.
            System.arraycopy(iArr6, 0, iArr5, 0, length2);
            state.blockIndex = 0;
            while (true) {
                int i12 = state.blockIndex;
                if (i12 >= encoded.length) {
                    char[] cArr3 = cArr2;
                    // Ends once blockIndex reaches encoded.length. Only the first resultLength
                    // chars become the result, so resultLength must not exceed encoded.length * 2.
                    result[0] = new String(cArr3, 0, resultLength);
                    return;
                }
                // Splits the two ints of a block into four 16-bit chars and recombines them into
                // left and right halves. Example: 0x00410042 yields chars 0x0041 and 0x0042, and
                // left becomes 0x00410042.
                cArr[0] = (char) (encoded[i12] >> 16);
                cArr[1] = (char) encoded[i12];
                cArr[2] = (char) (encoded[i12 + 1] >> 16);
                cArr[3] = (char) encoded[i12 + 1];
                state.left = (cArr[0] << 16) + cArr[1];
                state.right = (cArr[2] << 16) + cArr[3];
                // Called on the working keys both before the rounds and again after the block is
                // written.
                BlockCipherState.permuteKeys(iArr5);
                int i13 = 0;
                // Each round XORs the left half with key r and passes it through roundFunction.
                // The reflective helper turns that value and the state into the new right half,
                // and the old right half moves to the left.
                while (i13 < 16) {
                    int i14 = stateIndexB + 115;
                    stateIndexA = i14 % 128;
                    if (i14 % 2 != 0) {
                        state.left ^= iArr5[i13];
                        int roundValue = BlockCipherState.roundFunction(state.left);
                        try {
                            Object[] objArr6 = {state, Integer.valueOf(roundValue), state, state};
                            Object obj5 = DynamicLoader.methodCache.get(1613117724);
                            if (obj5 == null) {
                                Class cls = (Class) DynamicLoader.resolveClass(4 - View.combineMeasuredStates(0, 0), Color.green(0) + 1612, (char) (TextUtils.indexOf("", '0', 0) + 65420));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 3);
                                Object[] nameHolder = new Object[1];
                                decodeMethodName(b, b1, (byte) (b1 - 3), nameHolder);
                                obj5 = cls.getMethod((String) nameHolder[0], Object.class, Integer.TYPE, Object.class, Object.class);
                                DynamicLoader.methodCache.put(1613117724, obj5);
                            }
                            i = ((Integer) ((Method) obj5).invoke(null, objArr6)).intValue();
                        } catch (Throwable th4) {
                            Throwable cause4 = th4.getCause();
                            if (cause4 == null) {
                                throw th4;
                            }
                            throw cause4;
                        }
                        state.left = state.right;
                        state.right = i;
                        i13 += 119;
                    } else {
                        state.left ^= iArr5[i13];
                        int roundValue2 = BlockCipherState.roundFunction(state.left);
                        try {
                            Object[] objArr7 = {state, Integer.valueOf(roundValue2), state, state};
                            Object obj6 = DynamicLoader.methodCache.get(1613117724);
                            if (obj6 == null) {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                                int i4 = (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1) + 4;
                                int i5 = ExpandableListView.getPackedPositionGroup(0L) + 1612;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class cls2 = (Class) DynamicLoader.resolveClass(i4, i5, (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 65419));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 3);
                                Object[] nameHolder = new Object[1];
                                decodeMethodName(b, b1, (byte) (b1 - 3), nameHolder);
                                obj6 = cls2.getMethod((String) nameHolder[0], Object.class, Integer.TYPE, Object.class, Object.class);
                                DynamicLoader.methodCache.put(1613117724, obj6);
                            }
                            i = ((Integer) ((Method) obj6).invoke(null, objArr7)).intValue();
                        } catch (Throwable th5) {
                            Throwable cause5 = th5.getCause();
                            if (cause5 == null) {
                                throw th5;
                            }
                            throw cause5;
                        }
                        state.left = state.right;
                        state.right = i;
                        i13++;
                    }
                }
                // Swaps the halves back after the last round, then XORs them with keys 16 and 17.
                int i19 = state.left;
                state.left = state.right;
                state.right = i19;
                state.right ^= iArr5[16];
                state.left ^= iArr5[17];
                int i20 = state.left;
                int i21 = state.right;
                // The unsigned shift keeps the high 16 bits intact when a half is negative.
                cArr[0] = (char) (state.left >>> 16);
                cArr[1] = (char) state.left;
                cArr[2] = (char) (state.right >>> 16);
                cArr[3] = (char) state.right;
                BlockCipherState.permuteKeys(iArr5);
                // Writes the block's four output chars starting at blockIndex * 2 in the output
                // buffer.
                cArr2[state.blockIndex * 2] = cArr[0];
                cArr2[(state.blockIndex * 2) + 1] = cArr[1];
                cArr2[(state.blockIndex * 2) + 2] = cArr[2];
                cArr2[(state.blockIndex * 2) + 3] = cArr[3];
                try {
                    Object[] objArr8 = {state, state};
                    Object obj7 = DynamicLoader.methodCache.get(-1698675553);
                    if (obj7 == null) {
                        int rgb = Color.rgb(0, 0, 0) + 16777246;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class cls3 = (Class) DynamicLoader.resolveClass(rgb, 906 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        Object[] nameHolder = new Object[1];
                        decodeMethodName(b, b1, (byte) b1, nameHolder);
                        obj7 = cls3.getMethod((String) nameHolder[0], Object.class, Object.class);
                        DynamicLoader.methodCache.put(-1698675553, obj7);
                    }
                    // The resolved method also advances the block index.
                    ((Method) obj7).invoke(null, objArr8);
                } catch (Throwable th6) {
                    Throwable cause6 = th6.getCause();
                    if (cause6 == null) {
                        throw th6;
                    }
                    throw cause6;
                }
            }
        } catch (Throwable th7) {
            // Any throwable, checked or not, is passed on unchanged without being declared.
            throw rethrowUnchecked(th7);
        }
    }

    /**
     * Builds a string of count * 3 + 1 bytes. The first byte is 117 - base, and each later byte
     * adds the next delta from encodedNames, starting at start * 4 + 4.
     */
    private static void decodeMethodName(int start, byte base, short count, Object[] result) {
        byte[] data = encodedNames;
        int position = start * 4 + 4;
        int last = count * 3;
        int value = 117 - base;
        byte[] out = new byte[last + 1];
        int index;
        // With no delta table, the starting value is offset by the position, and the position
        // moves past it.
        if (data == null) {
            value += position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // Example with count 2: last is 6, so seven bytes are written and six deltas are read.
            // The loop returns right after writing index last, without reading a further delta.
            out[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // The hibyte String constructor with 0 turns each byte into a char whose high byte
                // is zero.
                result[0] = new String(out, 0);
                return;
            }
            byte delta = data[position];
            position++;
            value += delta;
            index = next;
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without a throws clause. The
     * RuntimeException return type lets callers write throw rethrowUnchecked(t), but the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
