/*
 * Holds the views of the history operation layout: a FrameLayout root, two LinearLayouts and two
 * text views for the operation amount and type. Callers get an instance from inflate, which
 * inflates R.layout.history_operation_layout, adds it to the parent by hand if asked, and passes
 * the view to bind. bind looks up each child by id and builds the instance, or throws
 * NullPointerException naming the id that was not found. The message prefix comes from decode,
 * which runs each character through helper methods found by reflection, caches them in
 * ReflectionCache.methods and gets their names from decodeName. The static counter pairs are
 * shared by all instances and updated on calls; the % 128 keeps them in 0..127.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class HistoryOperationLayoutBinding {

    /**
     * Byte table that decodeName reads from; each byte it reads is added to a running value rather
     * than used on its own.
     */
    private static final byte[] encodedData = {};

    /**
     * Only use is seedBase & 7 in decode, which gives 2 (218 is 27 * 8 + 2) as the first
     * decodeName argument for the third helper lookup.
     */
    private static final int seedBase = 218;

    /**
     * decodeCursor and decodeIndex are advanced on each pass of the decode loop and again after
     * it, always reduced modulo 128.
     */
    private static int decodeCursor;

    private static int decodeIndex;

    /**
     * callCursor and callIndex are shared by getRoot, getRootLayout, inflate and bind; each call
     * adds a constant and stores the result modulo 128.
     */
    private static int callCursor;

    private static int callIndex;

    /**
     * keyMaskLong, keyMaskInt and keyMaskChar are each XORed with the same 64-bit constant inside
     * decode, and the three results are XORed into every output character.
     */
    private static long keyMaskLong;

    private static int keyMaskInt;

    private static char keyMaskChar;

    /**
     * Set only by the constructor; bind passes the same FrameLayout here and to frameLayout.
     */
    private final FrameLayout rootView;

    public final LinearLayout LinearLayout5;

    public final LinearLayout container;

    /**
     * Refers to the same object as rootView, because bind uses the root view for both.
     */
    public final FrameLayout frameLayout;

    public final AppCompatTextView operationAmount;

    public final AppCompatTextView operationType;

    static {
        // Fixed starting values for the counters and key masks; decode and the call counters build
        // on them from the first call on.
        decodeCursor = 0;
        decodeIndex = 1;
        callCursor = 0;
        callIndex = 1;
        keyMaskLong = 8205551751029217665L;
        keyMaskInt = -1171367551;
        keyMaskChar = '\uc95c';
    }

    /**
     * Returns the root as a plain View by delegating to getRootLayout.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i1 = callIndex + 75;
        callCursor = i1 % 128;
        if (i1 % 2 != 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Private, so bind is the only place an instance is created, and it passes only views it has
     * checked for null.
     */
    private HistoryOperationLayoutBinding(FrameLayout rootView, LinearLayout LinearLayout5, LinearLayout container, FrameLayout frameLayout, AppCompatTextView operationAmount, AppCompatTextView operationType) {
        this.rootView = rootView;
        this.LinearLayout5 = LinearLayout5;
        this.container = container;
        this.frameLayout = frameLayout;
        this.operationAmount = operationAmount;
        this.operationType = operationType;
    }

    /**
     * Returns rootView and advances callIndex and callCursor along the way.
     */
    public final FrameLayout getRootLayout() {
        int i = 2 % 2;
        int i1 = callCursor + 11;
        int i2 = callIndex = i1 % 128;
        int i3 = i1 % 2;
        FrameLayout frameLayout = this.rootView;
        int i4 = i2 + 57;
        callCursor = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
        return frameLayout;
    }

    /**
     * Delegates with a null parent; the attach flag comes from the parity of the counter value
     * (callCursor + 41).
     */
    public static HistoryOperationLayoutBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int i1 = callCursor + 41;
        callIndex = i1 % 128;
        return inflate(inflater, null, i1 % 2 == 0);
    }

    /**
     * Both branches inflate with attachToRoot set to false and then call addView themselves when
     * attachToParent is true, so parent must be non-null in that case; the result always goes
     * through bind.
     */
    public static HistoryOperationLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = 2 % 2;
        int i1 = callCursor + 61;
        callIndex = i1 % 128;
        View inflate;
        if (i1 % 2 == 0) {
            inflate = inflater.inflate(R.layout.history_operation_layout, parent, false);
            if (attachToParent) {
                parent.addView(inflate);
            }
        } else {
            inflate = inflater.inflate(R.layout.history_operation_layout, parent, false);
            if (attachToParent) {
                parent.addView(inflate);
            }
        }
        HistoryOperationLayoutBinding bind = bind(inflate);
        int i2 = callCursor + 51;
        callIndex = i2 % 128;
        int i3 = i2 % 2;
        return bind;
    }

    /**
     * r0 always holds the id of the lookup just made, so when a child is missing, control leaves
     * the labelled block and r0 still names the view that failed. ViewBindings.findChildViewById
     * returns null when no descendant has that id.
     */
    public static HistoryOperationLayoutBinding bind(View rootView) {
        int i = 2 % 2;
        int r0 = R.id.LinearLayout5;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, r0);
        missing: {
            if (linearLayout != null) {
                int i2 = callCursor + 7;
                callIndex = i2 % 128;
                if (i2 % 2 == 0) {
                    LinearLayout r5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container);
                    ((Object) null).hashCode();
                    throw null;
                }
                // r0 is updated before each lookup so that the failure path names this id if the
                // container is missing.
                r0 = R.id.container;
                LinearLayout r5 = (LinearLayout) ViewBindings.findChildViewById(rootView, r0);
                if (r5 != null) {
                    // The root itself must be a FrameLayout; this cast throws ClassCastException
                    // for any other view type.
                    FrameLayout frameLayout = (FrameLayout) rootView;
                    r0 = R.id.operationAmount;
                    AppCompatTextView r8 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, r0);
                    if (r8 != null) {
                        int i3 = callIndex + 119;
                        callCursor = i3 % 128;
                        AppCompatTextView r9;
                        if (i3 % 2 != 0) {
                            r0 = R.id.operationType;
                            r9 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, r0);
                            int i4 = 69 / 0;
                            if (r9 == null) {
                                break missing;
                            }
                        } else {
                            r0 = R.id.operationType;
                            r9 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, r0);
                            if (r9 == null) {
                                break missing;
                            }
                        }
                        // Reached only when all four child lookups returned views; frameLayout
                        // goes in twice, as the root and as the frameLayout field.
                        return new HistoryOperationLayoutBinding(frameLayout, linearLayout, r5, frameLayout, r8, r9);
                    }
                }
            }
        }
        // A required child view is absent: report it by its resource name.
        String resourceName = rootView.getResources().getResourceName(r0);
        // The ternary on the next lines reduces the float returned by AudioTrack.getMinVolume to
        // its sign (-1, 0 or 1) before the offset is added; c and i2 are then passed to decode as
        // key inputs.
        char c = (char) (MotionEvent.axisFromString("") + 45187);
        char[] cs = {};
        char[] cs1 = {};
        float minVolume = AudioTrack.getMinVolume();
        int i2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1914447011;
        char[] cs2 = {};
        Object[] os;
        Object[] os1 = os = new Object[1];
        decode(c, cs, cs1, i2, cs2, os);
        // The decoded prefix is interned and followed by the full resource name that
        // getResourceName returns for the id in r0.
        String s = ((String) os1[0]).intern().concat(resourceName);
        throw new NullPointerException(s);
    }

    // Decodes an obfuscated string and stores it in os[0].
    private static void decode(char c, char[] cs, char[] cs1, int i, char[] cs2, Object[] os) {
        try {
            int i1 = 2 % 2;
            // state carries the loop index and a key value that the helper methods read and write;
            // the loop reads state.index and state.key directly.
            CipherState state = new CipherState();
            int length = cs.length;
            // cs and cs1 are copied into new arrays, so the changes the loop makes never reach the
            // caller's arrays.
            char[] cs3 = new char[length];
            int length1 = cs1.length;
            char[] cs4 = new char[length1];
            System.arraycopy(cs, 0, cs3, 0, length);
            System.arraycopy(cs1, 0, cs4, 0, length1);
            cs3[0] ^= c;
            cs4[2] += (char) i;
            int length2 = cs2.length;
            char[] cs5 = new char[length2];
            state.index = 0;
            // Produces one output character in cs5 for each character of cs2, in order.
            while (state.index < length2) {
                int i2 = decodeIndex + 125;
                decodeCursor = i2 % 128;
                int i3 = i2 % 2;
                Throwable e;
                failed: {
                    int intValue;
                    int intValue1;
                    try {
                        Object[] os1 = {state};
                        // Each helper is fetched from the cache by a fixed int key; on a miss, the
                        // class is resolved, the method name is built by decodeName and the Method
                        // is stored, so later passes skip the lookup.
                        Object o1 = ReflectionCache.methods.get(1264827685);
                        if (o1 == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class targetClass = (Class) ReflectionCache.resolveClass(14
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    KeyEvent.normalizeMetaState(0) + 971, (char) (KeyEvent.getMaxKeyCode() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) b1, os2);
                            o1 = targetClass.getMethod((String) os2[0], Object.class);
                            ReflectionCache.methods.put(1264827685, o1);
                        }
                        // The int returned by the first helper is used as an index into cs4.
                        intValue = (Integer) ((Method) o1).invoke(null, os1);
                        Object[] os2 = {state};
                        Object o2 = ReflectionCache.methods.get(1116259111);
                        if (o2 == null) {
                            Class targetClass = (Class) ReflectionCache.resolveClass(39
                                    - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    View.MeasureSpec.getMode(0) + 524, (char) Color.green(0));
                            byte b = (byte) 1;
                            byte b1 = (byte) (b - 1);
                            Object[] os3 = new Object[1];
                            decodeName(b, b1, (byte) b1, os3);
                            o2 = targetClass.getMethod((String) os3[0], Object.class);
                            ReflectionCache.methods.put(1116259111, o2);
                        }
                        // The second helper's int, intValue1, picks the slot in cs3 and cs4 that
                        // this pass overwrites.
                        intValue1 = (Integer) ((Method) o2).invoke(null, os2);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    // state.index % 4 cycles through the first four entries of cs3; for example,
                    // index 5 reads cs3[1].
                    int i4 = cs3[state.index % 4] * 32718;
                    char c1 = cs4[intValue];
                    try {
                        Object[] os1 = new Object[3];
                        os1[2] = (int) c1;
                        os1[1] = i4;
                        os1[0] = state;
                        Object o1 = ReflectionCache.methods.get(-1432081152);
                        if (o1 == null) {
                            int i5 = ImageFormat.getBitsPerPixel(0) + 24;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class targetClass = (Class) ReflectionCache.resolveClass(i5,
                                    308 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte b = (byte) (seedBase & 7);
                            byte b1 = (byte) (b - 2);
                            Object[] os2 = new Object[1];
                            decodeName(b, b1, (byte) b1, os2);
                            o1 = targetClass.getMethod((String) os2[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(-1432081152, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    int i5 = cs3[intValue1] * 32718;
                    char c2 = cs4[intValue];
                    char charValue;
                    try {
                        Object[] os1 = new Object[2];
                        os1[1] = (int) c2;
                        os1[0] = i5;
                        Object o1 = ReflectionCache.methods.get(350408302);
                        if (o1 == null) {
                            o1 = ((Class) ReflectionCache.resolveClass(TextUtils.lastIndexOf("", '0', 0, 0) + 34,
                                    131 - (android.os.Process.myPid() >> 22),
                                    (char) (18515 - KeyEvent.getDeadChar(0, 0)))).getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(350408302, o1);
                        }
                        // The fourth helper combines i5 and c2 into the character that replaces
                        // cs4[intValue1].
                        charValue = (Character) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    cs4[intValue1] = charValue;
                    // The narrowing cast keeps only the low 16 bits of state.key.
                    cs3[intValue1] = (char) state.key;
                    int i6 = state.index;
                    char c3 = cs2[state.index];
                    // The output character is the updated key character XOR the input character
                    // XOR the three masks; the final cast to char keeps only the low 16 bits of
                    // the long result.
                    cs5[i6] = (char) (int) (cs3[intValue1] ^ c3
                            ^ (keyMaskLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (keyMaskInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (keyMaskChar ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                    continue;
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown when there is one, letting
                // the original exception reach the caller.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The finished string is returned through os[0], since the method itself is void.
            String s = new String(cs5);
            int i2 = decodeCursor + 45;
            decodeIndex = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 84 / 0;
                os[0] = s;
                return;
            }
            os[0] = s;
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked ones included, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the encoded bytes and stores it in os[0].
    private static void decodeName(short s, int i, int i1, Object[] os) {
        byte[] bs = encodedData;
        // With i at 0, as in all three calls from decode, bs1 has one byte and i5 is 0, so the
        // loop writes the starting value and returns before it reads bs.
        int i2 = 3 - i1 * 4;
        int i3 = i * 2;
        int i4 = s * 3 + 110;
        byte[] bs1 = new byte[1 - i3];
        int i5 = 0 - i3;
        int i6;
        if (bs == null) {
            i4 += i2;
            i6 = 0;
        } else {
            i6 = 0;
        }
        // Each pass writes the running value and stops once i6 reaches i5; otherwise it moves to
        // the next byte of bs and adds it to the value.
        while (true) {
            bs1[i6] = (byte) i4;
            if (i6 == i5) {
                // The deprecated hibyte constructor with hibyte 0 turns each byte b into the char
                // (b & 0xff).
                os[0] = new String(bs1, 0);
                return;
            }
            i2++;
            byte b = bs[i2];
            i6++;
            i4 += b;
        }
    }

    /**
     * Type erasure turns the cast into a cast to Throwable, so any throwable passes through
     * unchecked; the RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
