/*
 * Binds a RelativeLayout inflated from the circle_with_camera_view layout to its two
 * AppCompatImageView children, background and camera, and exposes the root through getRoot and
 * getRootLayout. The one-argument inflate delegates to the three-argument inflate, which inflates
 * without attaching, adds the view to the parent itself when asked, and hands the view to bind.
 * bind looks up both children by id; if either is absent it builds a message with decodeMessage,
 * appends the missing id's resource name and throws NullPointerException. decodeMessage resolves
 * helper methods by reflection, caches them in ReflectionCache under integer keys, and gets their
 * names from decodeName. The static counters flowState, flowSeed, decodeFlag and decodeSeed are
 * shared by every method and are advanced on each call to choose between branches.
 */
package com.ixvaza.commonresources.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvaza.commonresources.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class CircleWithCameraViewBinding {
    /**
     * Byte source that decodeName walks to build reflective method names.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    // Counters that drive the opaque branch conditions below.
    private static int decodeFlag;
    /**
     * Starts at 1 and is only read, each time decodeMessage recomputes decodeFlag.
     */
    private static int decodeSeed;
    private static int flowState;
    private static int flowSeed;
    /**
     * decodeMessage passes this through a reflective int-to-Character method, and the result is
     * the row width of the lookup table: every table index it computes is row * width + column.
     */
    private static char cipherWidthKey;
    /**
     * decodeMessage maps each entry through the same reflective method into a fresh local array on
     * every call, so this static array itself is never overwritten.
     */
    private static char[] cipherTable;
    /**
     * The inflated layout root itself; bind casts the whole view to RelativeLayout to fill this.
     */
    private final RelativeLayout rootView;
    public final AppCompatImageView background;
    public final AppCompatImageView camera;

    static {
        // Initial counter values; with flowSeed at 1 and flowState at 0 the traces in the methods
        // below follow from these.
        nameSeed = 246;
        decodeFlag = 0;
        decodeSeed = 1;
        flowState = 0;
        flowSeed = 1;
        cipherWidthKey = '\u50bd';
        cipherTable = new char[]{};
    }

    public final View getRoot() {
        int i = 2 % 2;
        // With flowSeed at its initial 1, i1 is 10, so flowState becomes 10 and the even sum
        // returns getRootLayout() as a View.
        int i1 = flowSeed + 9;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    private CircleWithCameraViewBinding(RelativeLayout rootView, AppCompatImageView background,
            AppCompatImageView camera) {
        this.rootView = rootView;
        this.background = background;
        this.camera = camera;
    }

    /**
     * Returns the same root as getRoot, typed as RelativeLayout, and advances both counters on the
     * way.
     */
    public final RelativeLayout getRootLayout() {
        int i = 2 % 2;
        // Example from flowSeed 1: i1 is 100, flowState becomes 100, the else branch is taken,
        // then i2 is 193 and flowSeed becomes 65.
        int i1 = flowSeed + 99;
        int i2 = i1 % 128;
        flowState = i2;
        RelativeLayout root;
        if (i1 % 2 != 0) {
            root = this.rootView;
            int i3 = 11 / 0;
        } else {
            root = this.rootView;
        }
        i2 += 93;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
        return root;
    }

    /**
     * Delegates with a null parent and attachToRoot false, so the result is never attached to any
     * parent.
     */
    public static CircleWithCameraViewBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        // Trace from the initial counters: flowSeed becomes 87, the three-argument inflate sets
        // flowState to 104, bind sets flowState to 42 and flowSeed to 29, and here i3 is 53, which
        // is odd, so the binding is returned.
        int i1 = flowState + 87;
        flowSeed = i1 % 128;
        int i2 = i1 % 2;
        CircleWithCameraViewBinding binding = inflate(layoutInflater, null, false);
        int i3 = flowState + 11;
        flowSeed = i3 % 128;
        if (i3 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * When z is true viewGroup must be non-null, since the view is added to it directly rather
     * than by the inflater.
     */
    public static CircleWithCameraViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int i1 = flowSeed + 17;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        // Inflation always passes false for attachToRoot, so inflate is the layout root and not
        // the parent; that is what bind must receive.
        View inflate = layoutInflater.inflate(R.layout.circle_with_camera_view, viewGroup, false);
        if (z) {
            int i3 = flowSeed + 33;
            flowState = i3 % 128;
            if (i3 % 2 != 0) {
                viewGroup.addView(inflate);
                int i4 = 15 / 0;
            } else {
                viewGroup.addView(inflate);
            }
            int i4 = flowSeed + 27;
            flowState = i4 % 128;
            int i5 = i4 % 2;
        }
        return bind(inflate);
    }

    /**
     * The view must be a RelativeLayout containing both child ids, or the cast below fails with
     * ClassCastException.
     */
    public static CircleWithCameraViewBinding bind(View view) {
        int i = 2 % 2;
        // id holds the id being looked up, so the failure path reports background if the first
        // lookup fails and camera if the second does.
        int id = R.id.background;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            int i1 = flowSeed + 83;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            id = R.id.camera;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView2 != null) {
                RelativeLayout relativeLayout = (RelativeLayout) view;
                CircleWithCameraViewBinding binding = new CircleWithCameraViewBinding(relativeLayout,
                        appCompatImageView, appCompatImageView2);
                int i3 = flowState + 115;
                flowSeed = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
                return binding;
            }
        }
        // Reached when either lookup returns null; the message is a decoded prefix followed by the
        // resource name of the missing id.
        String resourceName = view.getResources().getResourceName(id);
        char[] data = {};
        // Packed position 0 is a group position, type 0, so offset evaluates to 92.
        byte offset = (byte) (ExpandableListView.getPackedPositionType(0L) + 92);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Length is 32 minus the sign of elapsedRealtime: 31 for a positive clock, 32 when it
        // reads zero.
        int length = 32 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] result = new Object[1];
        decodeMessage(data, offset, length, result);
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated message with a digraph substitution table.
    private static void decodeMessage(char[] data, byte offset, int length, Object[] result) {
        try {
            int i1 = 2 % 2;
            CipherState state = new CipherState();
            char[] table = cipherTable;
            if (table != null) {
                int tableLength = table.length;
                char[] mapped = new char[tableLength];
                for (int i2 = 0; i2 < tableLength; i2++) {
                    int i3 = decodeSeed + 45;
                    decodeFlag = i3 % 128;
                    int i4 = i3 % 2;
                    char c = table[i2];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // The Method is looked up once per key and then cached, so later calls
                        // skip class loading and name decoding.
                        Object method = ReflectionCache.methodCache.get(-575367556);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class targetClass = (Class) ReflectionCache.loadClass((elapsedCpuTime < 0L
                                    ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 17,
                                    1285 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 7696));
                            byte b1 = (byte) 1;
                            byte b2 = (byte) (b1 - 1);
                            Object[] nameHolder = new Object[1];
                            decodeName(b1, b2, (byte) b2, nameHolder);
                            method = targetClass.getMethod((String) nameHolder[0], int.class);
                            ReflectionCache.methodCache.put(-575367556, method);
                        }
                        // A null receiver means a static method is invoked; its boxed Character
                        // result is unboxed into the mapped entry.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        // Reflective failures arrive wrapped, so the underlying cause is rethrown
                        // when there is one.
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    mapped[i2] = charValue;
                }
                table = mapped;
            }
            char c = cipherWidthKey;
            Throwable e1;
            l1: {
                char charValue;
                try {
                    Object[] args = {(int) c};
                    Object method = ReflectionCache.methodCache.get(-575367556);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass(17
                                - TextUtils.lastIndexOf("", '0', 0),
                                1285 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 7696));
                        byte b1 = (byte) 1;
                        byte b2 = (byte) (b1 - 1);
                        Object[] nameHolder = new Object[1];
                        decodeName(b1, b2, (byte) b2, nameHolder);
                        method = targetClass.getMethod((String) nameHolder[0], int.class);
                        ReflectionCache.methodCache.put(-575367556, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e2) {
                    // Any reflective failure leaves the labelled block and is unwrapped after it.
                    e1 = e2;
                    break l1;
                }
                char[] decoded = new char[length];
                int i2;
                // For an odd length the last character is decoded alone, leaving an even count i2
                // for the pair loop. From the initial decodeSeed of 1, i3 is 20, so the else
                // branch subtracts offset from data[length - 1].
                if (length % 2 != 0) {
                    int i3 = decodeSeed + 19;
                    decodeFlag = i3 % 128;
                    if (i3 % 2 != 0) {
                        i2 = length + 26;
                        decoded[i2] = (char) (data[i2] >> offset);
                    } else {
                        i2 = length - 1;
                        decoded[i2] = (char) (data[i2] - offset);
                    }
                } else {
                    i2 = length;
                }
                // Pairs are processed two characters at a time up to i2; a length below 2 skips
                // straight to the XOR pass.
                if (i2 > 1) {
                    state.index = 0;
                    while (state.index < i2) {
                        state.firstChar = data[state.index];
                        state.secondChar = data[state.index + 1];
                        // A doubled character is not looked up in the table; both halves just have
                        // offset subtracted.
                        if (state.firstChar == state.secondChar) {
                            decoded[state.index] = (char) (state.firstChar - offset);
                            decoded[state.index + 1] = (char) (state.secondChar - offset);
                        } else {
                            int intValue;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) charValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) charValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) charValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) charValue;
                                args[1] = state;
                                args[0] = state;
                                // This reflective call receives the shared state and the width;
                                // its result is compared with state.secondColumn to pick the
                                // same-column case.
                                Object method = ReflectionCache.methodCache.get(33825412);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass(4
                                            - Color.green(0), 1612 - TextUtils.getCapsMode("", 0, 0),
                                            (char) (TextUtils.getOffsetAfter("", 0) + 65419));
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    Object[] nameHolder = new Object[1];
                                    decodeName(b1, b2, (byte) b2, nameHolder);
                                    method = targetClass.getMethod((String) nameHolder[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionCache.methodCache.put(33825412, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e2) {
                                e1 = e2;
                                break l1;
                            }
                            if (intValue == state.secondColumn) {
                                int intValue1;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) charValue;
                                    args[8] = state;
                                    args[7] = (int) charValue;
                                    args[6] = (int) charValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) charValue;
                                    args[2] = (int) charValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionCache.methodCache.get(1801869758);
                                    if (method == null) {
                                        int i3 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 17;
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        method = ((Class) ReflectionCache.loadClass(i3,
                                                (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1) + 37,
                                                (char) (TextUtils.indexOf("", '0', 0, 0) + 12037)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionCache.methodCache.put(1801869758, method);
                                    }
                                    intValue1 = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l1;
                                }
                                // In this case the first character comes from the index returned
                                // by the second reflective call, and the second from the state's
                                // secondRow and secondColumn.
                                int i3 = state.secondRow * charValue + state.secondColumn;
                                decoded[state.index] = table[intValue1];
                                decoded[state.index + 1] = table[i3];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + charValue - 1) % charValue;
                                state.secondColumn = (state.secondColumn + charValue - 1) % charValue;
                                int i3 = state.firstRow * charValue + state.firstColumn;
                                int i4 = state.secondRow * charValue + state.secondColumn;
                                decoded[state.index] = table[i3];
                                decoded[state.index + 1] = table[i4];
                                int i5 = decodeSeed + 53;
                                decodeFlag = i5 % 128;
                                int i6 = i5 % 2;
                            } else {
                                // Different rows and columns: each character keeps its own row and
                                // takes the other character's column.
                                int i3 = state.firstRow * charValue + state.secondColumn;
                                int i4 = state.secondRow * charValue + state.firstColumn;
                                decoded[state.index] = table[i3];
                                decoded[state.index + 1] = table[i4];
                            }
                        }
                        state.index += 2;
                    }
                }
                // The XOR covers all length characters, including the odd trailing one decoded
                // before the loop.
                for (int i3 = 0; i3 < length; i3++) {
                    decoded[i3] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // Reached only through break l1, so e1 always holds the reflective failure here.
            Throwable cause = e1.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e1;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape this method unwrapped.
            throw rethrow(thrown);
        }
    }

    // Decodes a reflective method name from nameBytes.
    private static void decodeName(byte seed, short start, int count, Object[] result) {
        int i1 = 3 - start * 2;
        byte[] bytes = nameBytes;
        int i2 = 109 - seed * 6;
        int i3 = count * 2 + 1;
        byte[] out = new byte[i3];
        int i4;
        if (bytes == null) {
            i2 += -i1;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            i1++;
            out[i4] = (byte) i2;
            if (++i4 == i3) {
                // The hibyte constructor turns each byte into a char whose high byte is zero.
                result[0] = new String(out, 0);
                return;
            }
            i2 += -bytes[i1];
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown as is. The declared
     * return type lets callers write throw rethrow(...), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
