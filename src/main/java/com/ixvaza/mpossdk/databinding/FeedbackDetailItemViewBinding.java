/*
 * Binds the views of one feedback detail row layout. inflate expands the layout, bind looks up
 * each required child by id and wraps them in a holder, and getRoot/getRootLayout return the outer
 * LinearLayout. Every public method also rewrites the shared static counters stateA and stateB,
 * and their parity picks branches inside inflate and bind. When a required child is absent, bind
 * throws a NullPointerException whose message starts with text from decodeString. decodeString
 * rebuilds that text with 16-round block decoding, using reflectively found helpers whose names
 * come from buildName and which are cached in ReflectionCache.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are created only through bind, since the constructor is private; all view fields are
 * final and set once.
 */
public final class FeedbackDetailItemViewBinding {
    /**
     * Byte table that buildName reads as a chain of successive differences.
     */
    private static final byte[] ENCODED_DATA;
    private static final int MASK = 127;
    /**
     * Counters read and rewritten only inside decodeString; each update keeps seqB in 0..127 via %
     * 128.
     */
    private static int seqA;
    private static int seqB;
    /**
     * Counters shared by every instance and static method; each call writes one of them as (other
     * + constant) % 128, so values stay in 0..127.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Source of round keys: decodeString maps each entry through a reflective int-to-int helper,
     * and the rounds read roundKeys[0..17], so at least 18 entries are needed.
     */
    private static int[] data;
    /**
     * The outer LinearLayout of the inflated layout; bind passes the same instance here and as
     * itemLayout.
     */
    private final LinearLayout rootView;

    public final ImageView imageViewItem;

    /**
     * Same object as rootView, because bind casts the root view itself rather than looking up a
     * child.
     */
    public final LinearLayout itemLayout;

    public final View separator;

    public final TextView textViewComent;

    public final AppCompatTextView textViewTitle;

    /**
     * Delegates to getRootLayout, so the returned View is always rootView; the counter updates
     * around the call change stateA and stateB but not the result.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = (stateA + 5) % 128;
        stateB = i2;
        int i3 = i2 % 2;
        LinearLayout rootLayout = getRootLayout();
        int i4 = (stateA + 81) % 128;
        stateB = i4;
        int i5 = i4 % 2;
        return rootLayout;
    }

    /**
     * Private, so only bind creates instances, and only after confirming that every required child
     * is non-null.
     */
    private FeedbackDetailItemViewBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, View view, TextView textView, AppCompatTextView appCompatTextView) {
        this.rootView = linearLayout;
        this.imageViewItem = imageView;
        this.itemLayout = linearLayout2;
        this.separator = view;
        this.textViewComent = textView;
        this.textViewTitle = appCompatTextView;
    }

    /**
     * Returns the stored root. It also sets stateA to (stateB + 61) % 128 and stateB to (stateA +
     * 5) % 128; for example, stateB 1 gives stateA 62, then stateB 67.
     */
    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int i2 = (stateB + 61) % 128;
        stateA = i2;
        int i3 = i2 % 2;
        LinearLayout linearLayout = this.rootView;
        int i4 = (i2 + 5) % 128;
        stateB = i4;
        int i5 = i4 % 2;
        return linearLayout;
    }

    /**
     * Inflates with no parent and without attaching, by delegating to the three-argument overload;
     * the caller must add the returned root to a hierarchy itself.
     */
    public static FeedbackDetailItemViewBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = stateA;
        int i3 = i2 + 13;
        int i4 = i3 % 128;
        stateB = i4;
        int i5 = i3 % 2;
        FeedbackDetailItemViewBinding inflate = inflate(layoutInflater, null, false);
        int i6 = (stateA + 85) % 128;
        stateB = i6;
        int i7 = i6 % 2;
        return inflate;
    }

    /**
     * When z is true the inflated view is added to viewGroup, so viewGroup must be non-null in
     * that case.
     */
    public static FeedbackDetailItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate;
        int i = 2 % 2;
        int i2 = stateA;
        int i3 = i2 + 99;
        int i4 = i3 % 128;
        stateB = i4;
        // The parity of stateA + 99 chooses the branch; for example, stateA 0 gives 99, which is
        // odd and takes the else branch.
        if (i3 % 2 == 0) {
            inflate = layoutInflater.inflate(R.layout.feedback_detail_item_view, viewGroup, true);
            if (z) {
                viewGroup.addView(inflate);
            }
        } else {
            // With attachToRoot false, inflate returns the layout's own root, and viewGroup, when
            // present, still supplies its layout params.
            inflate = layoutInflater.inflate(R.layout.feedback_detail_item_view, viewGroup, false);
            if (z) {
                viewGroup.addView(inflate);
            }
        }
        // bind needs the view it receives to be the LinearLayout root, which is what the
        // non-attaching inflate returns.
        FeedbackDetailItemViewBinding bind = bind(inflate);
        int i5 = (stateA + 55) % 128;
        stateB = i5;
        if (i5 % 2 != 0) {
            return bind;
        }
        int i6 = 68 / 0;
        return bind;
    }

    /**
     * Looks up imageViewItem, separator, textViewComent and textViewTitle in that order. i2 always
     * holds the id of the last lookup, so the first null result names the missing child in the
     * exception.
     */
    public static FeedbackDetailItemViewBinding bind(View view) {
        int i = 2 % 2;
        int i2 = R.id.imageViewItem;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
        if (imageView != null) {
            int i3 = stateA;
            int i4 = (i3 + 91) % 128;
            stateB = i4;
            int i5 = i4 % 2;
            // The root is cast directly, so passing a view that is not a LinearLayout ends in
            // ClassCastException.
            LinearLayout linearLayout = (LinearLayout) view;
            int i6 = R.id.separator;
            View findViewById = ViewBindings.findChildViewById(view, i6);
            if (findViewById != null) {
                int i7 = R.id.textViewComent;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i7);
                if (textView != null) {
                    int i8 = (stateB + 47) % 128;
                    stateA = i8;
                    if (i8 % 2 != 0) {
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textViewTitle);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Path taken for an even counter: fetch the title view and, if it is found,
                    // build the binding.
                    int i10 = R.id.textViewTitle;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i10);
                    if (appCompatTextView2 != null) {
                        // linearLayout is passed twice and fills both rootView and itemLayout.
                        FeedbackDetailItemViewBinding binding = new FeedbackDetailItemViewBinding(linearLayout, imageView, linearLayout, findViewById, textView, appCompatTextView2);
                        int i11 = (stateB + 55) % 128;
                        stateA = i11;
                        int i12 = i11 % 2;
                        return binding;
                    }
                    // Each of these assignments records the id that failed, so the code after the
                    // nested ifs can report it; a missing imageViewItem keeps the initial value of
                    // i2.
                    i2 = i10;
                } else {
                    i2 = i7;
                }
            } else {
                i2 = i6;
            }
        }
        // getResourceName turns the failed id into its full package:type/entry name for the
        // message.
        String resourceName = view.getResources().getResourceName(i2);
        Object[] objArr = new Object[1];
        decodeString(30 - (byte) KeyEvent.getModifierMetaStateMask(), new int[0], objArr);
        // The decoded prefix is interned and the resource name is appended, so the message ends
        // with the name of the missing view.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decrypts packed ints into a string of the given length; the cipher helpers are looked up reflectively and cached.
    private static void decodeString(int length, int[] encoded, Object[] out) {
        try {
            int i = 2 % 2;
            // state carries the two 32-bit halves and the block index between the round loop and
            // the reflective helpers, which receive it by reference.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int of encoded unpacks to two chars, so the buffer holds encoded.length * 2
            // characters before it is cut to length.
            char[] chars = new char[encoded.length * 2];
            int[] keys = FeedbackDetailItemViewBinding.data;
            Throwable error;
            decode: {
                // The first pass maps every entry of data through a static int-to-int method. The
                // Method is cached under a fixed key, so later calls skip class loading and name
                // building.
                if (keys != null) {
                    int counter = seqA + 111;
                    seqB = counter % 128;
                    int keyCount;
                    int[] mapped;
                    if (counter % 2 == 0) {
                        keyCount = keys.length;
                        mapped = new int[keyCount];
                    } else {
                        keyCount = keys.length;
                        mapped = new int[keyCount];
                    }
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methodCache.get(-1936319349);
                            if (method == null) {
                                Class cipherClass = (Class) ReflectionCache.loadClass(4
                                        - View.MeasureSpec.getSize(0), 1611 - android.os.Process.getGidForName(""),
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 65420));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                Object[] name = new Object[1];
                                buildName(b, b1, (byte) (b1 - 1), name);
                                method = cipherClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        mapped[k] = value;
                    }
                    keys = mapped;
                }
                // Only the count of the mapped keys is used here; roundKeys is filled from a
                // second mapping of data just below.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] source = FeedbackDetailItemViewBinding.data;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] mapped = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int counter = seqA + 77;
                        seqB = counter % 128;
                        int parity = counter % 2;
                        int key = source[k];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methodCache.get(-1936319349);
                            if (method == null) {
                                Class cipherClass = (Class) ReflectionCache.loadClass(4
                                        - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        View.MeasureSpec.getMode(0) + 1612,
                                        (char) (65418 - ImageFormat.getBitsPerPixel(0)));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                Object[] name = new Object[1];
                                buildName(b, b1, (byte) (b1 - 1), name);
                                method = cipherClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        mapped[k] = value;
                    }
                    source = mapped;
                }
                // Copies keyCount mapped values into roundKeys; both passes map the same data
                // array, so the lengths match.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                state.index = 0;
                rounds: while (true) {
                    // Each iteration decodes one 64-bit block from two consecutive ints, so an odd
                    // tail would make the read of encoded[index + 1] throw.
                    if (state.index < encoded.length) {
                        // Splits each int into its high and low 16-bit chars; for example,
                        // 0x00410042 gives 0x0041 then 0x0042, and the next lines rejoin them into
                        // left and right.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // Reversing before the rounds and again after the block makes the 16
                        // rounds take keys from the opposite end. It also leaves roundKeys in
                        // their original order for the next block.
                        CipherState.reverseKeys(roundKeys);
                        // In each round, left is mixed with a round key and passed through
                        // roundFunction and a reflective helper. The halves then rotate, so the
                        // helper result becomes the new right.
                        for (int r = 0; r < 16; r++) {
                            state.left ^= roundKeys[r];
                            int mixed = CipherState.roundFunction(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methodCache.get(1613117724);
                                if (method == null) {
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class cipherClass = (Class) ReflectionCache.loadClass((elapsedRealtimeNanos
                                            < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3,
                                            1612 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            (char) (65419 - (android.os.Process.myTid() >> 22)));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    buildName(b, b1, (byte) b1, name);
                                    method = cipherClass.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionCache.methodCache.put(1613117724, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // After the last round the halves are swapped back and mixed with keys 16
                        // and 17.
                        int temp = state.left;
                        state.left = state.right;
                        state.right = temp;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int leftOut = state.left;
                        int rightOut = state.right;
                        // Unsigned shifts split each output half into two chars, which are written
                        // at chars[index*2] through chars[index*2+3].
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        CipherState.reverseKeys(roundKeys);
                        chars[state.index * 2] = block[0];
                        chars[state.index * 2 + 1] = block[1];
                        chars[state.index * 2 + 2] = block[2];
                        chars[state.index * 2 + 3] = block[3];
                        try {
                            // This helper receives state and is followed by continue; nothing else
                            // in the loop changes state.index, so the loop ends only through the
                            // helper's effect on the index.
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1698675553);
                            if (method == null) {
                                int i3 = (ViewConfiguration.getLongPressTimeout() >> 16) + 30;
                                int i4 = (ViewConfiguration.getLongPressTimeout() >> 16) + 905;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class cipherClass = (Class) ReflectionCache.loadClass(i3, i4,
                                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                byte b = (byte) -ENCODED_DATA[1];
                                Object[] name = new Object[1];
                                buildName((byte) 0, b, (byte) (b - 3), name);
                                method = cipherClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            // Reflective failures arrive wrapped, so the underlying cause is
                            // rethrown when present.
                            Throwable cause = t.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw t;
                        }
                    }
                    // Only the first length chars form the result; any extra chars from the final
                    // block are dropped.
                    String result = new String(chars, 0, length);
                    int counter = seqA + 113;
                    seqB = counter % 128;
                    int parity = counter % 2;
                    // The result is handed back through out[0] rather than as a return value.
                    out[0] = result;
                    return;
                }
            }
            // Reached after break decode or break rounds, both of which set error first; the
            // unwrapping mirrors the handling inside the round loop.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from ENCODED_DATA by running differences.
    private static void buildName(byte b, byte b2, byte b3, Object[] objArr) {
        // i is the running byte value, starting at b2 + 114; the output length is 1 - 3*b3, and i3
        // marks the last index.
        int i = b2 + 114;
        byte[] bArr = ENCODED_DATA;
        // For example, b3 = -1 gives a 4-byte array and i3 = 3, so four bytes are written before
        // returning.
        byte[] bArr2 = new byte[1 - (b3 * 3)];
        int i2 = b * 2 + 4;
        int i3 = 0 - (b3 * 3);
        int i4 = 0;
        if (bArr == null) {
            i = i3 + (-i2);
            i2++;
        }
        while (true) {
            // Each step stores the current value, then subtracts the next table byte, reading from
            // position i2 = b*2 + 4 onward.
            bArr2[i4] = (byte) i;
            if (i4 == i3) {
                // This String constructor uses 0 as the high byte, so each char equals the
                // unsigned value of its byte.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i4++;
            i = i + (-bArr[i2]);
            i2++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown as it is. The declared
        // RuntimeException return lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    static {
        // Runs once at class load and sets the tables and starting counters before any method uses
        // them.
        ENCODED_DATA = new byte[]{};
        seqA = 0;
        seqB = 1;
        stateA = 0;
        stateB = 1;
        data = new int[]{};
    }
}
