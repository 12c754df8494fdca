/*
 * Binds the views of the payment progress pop-up layout: a LinearLayout root holding two progress
 * bars, a processing text view and a tick image, exposed as final fields. The inflate methods
 * inflate the layout unattached, optionally add it to a parent, and pass the root to bind, which
 * looks up each child by id and builds the binding only when all four are found. When a lookup
 * fails, bind prefixes the missing id's resource name with a message from updateUITimerTick and
 * throws NullPointerException. updateUITimerTick runs a 16-round block routine through CipherBlock
 * and reflected methods named by decodeName. The static counters are shared by every call and
 * stepped modulo 128.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherBlock;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class PaymentProgressBarPopUpBinding {
    /**
     * Byte source for decodeName, which subtracts successive entries from a running value to form
     * each output byte after the first.
     */
    private static final byte[] nameBytes = {};
    private static final int nameSeed = 231;
    /**
     * Stepped only inside updateUITimerTick; each update stores a sum mod 128, so with
     * non-negative sums the values stay within 0..127.
     */
    private static int decodeState = 0;
    private static int decodeStep = 1;
    /**
     * Stepped by the binding methods in the same mod-128 way; the parity of each sum selects which
     * branch runs.
     */
    private static int flowState = 0;
    private static int flowStep = 1;
    /**
     * Read twice by updateUITimerTick, with each entry mapped through a reflected int-to-int
     * method. For a non-empty input the mapped array needs at least 18 entries, because the rounds
     * read roundKey[0] through roundKey[17].
     */
    private static int[] cipherKey = {};

    /**
     * The inflated layout root; getRootLayout returns it as a LinearLayout and getRoot as a plain
     * View.
     */
    private final LinearLayout rootView;

    public final ProgressBar progressBar;

    public final ProgressBar progressBarMaterial;

    public final AppCompatTextView textViewProcessing;

    public final AppCompatImageView tickPaymentOk;

    /**
     * Returns the same object as getRootLayout, widened to View. It also advances flowStep.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = flowState + 89;
        flowStep = i2 % 128;
        int i3 = i2 % 2;
        LinearLayout rootLayout = getRootLayout();
        if (i3 == 0) {
            int i4 = 41 / 0;
        }
        return rootLayout;
    }

    /**
     * Private, so instances come only from bind, after every child view has been found non-null.
     */
    private PaymentProgressBarPopUpBinding(LinearLayout linearLayout, ProgressBar progressBar2, ProgressBar progressBar3, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView) {
        this.rootView = linearLayout;
        this.progressBar = progressBar2;
        this.progressBarMaterial = progressBar3;
        this.textViewProcessing = appCompatTextView;
        this.tickPaymentOk = appCompatImageView;
    }

    /**
     * Returns the stored root, while flowState is stepped twice from flowStep on the way.
     */
    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int i2 = flowStep + 103;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        LinearLayout linearLayout = this.rootView;
        int i4 = flowStep;
        int i5 = i4 + 115;
        flowState = i5 % 128;
        if (i5 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return linearLayout;
    }

    /**
     * Same as inflate(layoutInflater, null, false). With no parent, the inflater has no ViewGroup
     * to build layout params from, and the view is left unattached.
     */
    public static PaymentProgressBarPopUpBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = flowStep + 57;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        PaymentProgressBarPopUpBinding inflate = inflate(layoutInflater, null, false);
        int i4 = flowState + 93;
        flowStep = i4 % 128;
        int i5 = i4 % 2;
        return inflate;
    }

    /**
     * Always inflates with attachToRoot false and adds the view itself only when z is true. A true
     * z with a null viewGroup fails at addView.
     */
    public static PaymentProgressBarPopUpBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // bind needs because it casts that root to LinearLayout.
        View inflate = layoutInflater.inflate(R.layout.payment_progress_bar_pop_up, viewGroup, false);
        if (z) {
            int i2 = flowStep + 45;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
                viewGroup.addView(inflate);
                throw null;
            }
            viewGroup.addView(inflate);
        }
        // Binding happens after any attach, so the returned fields refer to the views now in the
        // parent.
        PaymentProgressBarPopUpBinding bind = bind(inflate);
        int i3 = flowState + 29;
        flowStep = i3 % 128;
        int i4 = i3 % 2;
        return bind;
    }

    /**
     * Looks up the four children in a fixed order and stops at the first one missing. i3 always
     * holds the id last tried, so the error names exactly that view. For example, if
     * progressBarMaterial is absent, i3 is R.id.progressBarMaterial when control reaches the
     * resource-name lookup.
     */
    public static PaymentProgressBarPopUpBinding bind(View view) {
        AppCompatImageView appCompatImageView;
        ProgressBar progressBar;
        int i = 2 % 2;
        int i2 = flowState + 23;
        flowStep = i2 % 128;
        if (i2 % 2 == 0) {
            ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        // Set before the first lookup so that a missing progressBar is reported under its own id.
        int i3 = R.id.progressBar;
        ProgressBar progressBar22 = (ProgressBar) ViewBindings.findChildViewById(view, i3);
        if (progressBar22 != null) {
            int i4 = flowState + 123;
            flowStep = i4 % 128;
            int i5 = i4 % 2;
            i3 = R.id.progressBarMaterial;
            progressBar = (ProgressBar) ViewBindings.findChildViewById(view, i3);
            if (progressBar != null) {
                i3 = R.id.textViewProcessing;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i3);
                if (appCompatTextView2 != null) {
                    int i7 = flowStep + 107;
                    flowState = i7 % 128;
                    if (i7 % 2 != 0) {
                        i3 = R.id.tickPaymentOk;
                        appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i3);
                        int i8 = 96 / 0;
                        if (appCompatImageView != null) {
                            return new PaymentProgressBarPopUpBinding((LinearLayout) view, progressBar22, progressBar, appCompatTextView2, appCompatImageView);
                        }
                    } else {
                        i3 = R.id.tickPaymentOk;
                        appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i3);
                        if (appCompatImageView != null) {
                            // The root cast fails with ClassCastException if the layout's root
                            // element is not a LinearLayout.
                            return new PaymentProgressBarPopUpBinding((LinearLayout) view, progressBar22, progressBar, appCompatTextView2, appCompatImageView);
                        }
                    }
                }
            }
        }
        // Android returns the full package:type/entry form of the id, which becomes the tail of
        // the exception message.
        String resourceName = view.getResources().getResourceName(i3);
        // Count of decoded chars updateUITimerTick keeps from its output array.
        int length = TextUtils.indexOf("", '0', 0) + 32;
        int[] iArr = {};
        Object[] objArr = new Object[1];
        updateUITimerTick(length, iArr, objArr);
        // The decoded prefix is interned before the resource name is appended, so repeated
        // failures share one prefix string.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decrypts the encoded message in iArr and stores the first i chars as a String in objArr[0].
    private static void updateUITimerTick(int i, int[] iArr, Object[] objArr) {
        try {
            int i2 = 2 % 2;
            // Holds the current index and the left and right halves across passes. The same object
            // is handed to the reflected round and step methods as their arguments.
            CipherBlock block = new CipherBlock();
            char[] halves = new char[4];
            // Two chars per input int: each pass writes four chars for the two ints it reads.
            char[] cArr = new char[iArr.length * 2];
            int[] key = cipherKey;
            Throwable error;
            decode: {
                if (key != null) {
                    int length = key.length;
                    int[] decodedKey = new int[length];
                    int i3 = 0;
                    while (i3 < length) {
                        int i4 = decodeState + 29;
                        decodeStep = i4 % 128;
                        if (i4 % 2 == 0) {
                            int i5 = key[i3];
                            int value;
                            try {
                                Object[] args = {i5};
                                // Reflected methods are cached in ReflectionCache.methods under a
                                // fixed int key. Only the first call per key loads the class and
                                // decodes the method name, and later calls reuse the stored
                                // Method.
                                Object method = ReflectionCache.methods.get(-1936319349);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(4
                                            - TextUtils.indexOf("", "", 0), View.getDefaultSize(0, 0) + 1612,
                                            (char) (ExpandableListView.getPackedPositionType(0L) + 65419));
                                    byte b = (byte) 0;
                                    byte b2 = (byte) b;
                                    Object[] nameHolder = new Object[1];
                                    decodeName(b, b2, (byte) (b2 + 2), nameHolder);
                                    method = cls.getMethod((String) nameHolder[0], int.class);
                                    ReflectionCache.methods.put(-1936319349, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                // The labelled break skips the rest of decoding and lands on the
                                // unwrap-and-rethrow step after the decode block.
                                error = th;
                                break decode;
                            }
                            decodedKey[i3] = value;
                            i3 %= 1;
                        } else {
                            int i5 = key[i3];
                            int value;
                            try {
                                Object[] args = {i5};
                                Object method = ReflectionCache.methods.get(-1936319349);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(View.resolveSizeAndState(0,
                                            0, 0) + 4, Color.green(0) + 1612,
                                            (char) (65419 - Gravity.getAbsoluteGravity(0, 0)));
                                    byte b = (byte) 0;
                                    byte b2 = (byte) b;
                                    Object[] nameHolder = new Object[1];
                                    decodeName(b, b2, (byte) (b2 + 2), nameHolder);
                                    method = cls.getMethod((String) nameHolder[0], int.class);
                                    ReflectionCache.methods.put(-1936319349, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                break decode;
                            }
                            decodedKey[i3] = value;
                            i3++;
                        }
                        int i6 = decodeStep + 89;
                        decodeState = i6 % 128;
                        int i7 = i6 % 2;
                    }
                    int i8 = decodeState + 21;
                    decodeStep = i8 % 128;
                    int i9 = i8 % 2;
                    // After this point key only sets the length of roundKey; the values copied
                    // into it come from the second mapping of cipherKey below.
                    key = decodedKey;
                }
                int length = key.length;
                int[] roundKey = new int[length];
                int[] sourceKey = cipherKey;
                if (sourceKey != null) {
                    int length2 = sourceKey.length;
                    int[] decoded = new int[length2];
                    // Maps every cipherKey entry through the same cached reflected method,
                    // producing an array as long as cipherKey.
                    for (int i10 = 0; i10 < length2; i10++) {
                        int i11 = sourceKey[i10];
                        int value;
                        try {
                            Object[] args = {i11};
                            Object method = ReflectionCache.methods.get(-1936319349);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0)
                                        + 4, TextUtils.indexOf("", '0', 0) + 1613,
                                        (char) (65419 - View.MeasureSpec.makeMeasureSpec(0, 0)));
                                byte b = (byte) 0;
                                byte b2 = (byte) b;
                                Object[] nameHolder = new Object[1];
                                decodeName(b, b2, (byte) (b2 + 2), nameHolder);
                                method = cls.getMethod((String) nameHolder[0], int.class);
                                ReflectionCache.methods.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break decode;
                        }
                        decoded[i10] = value;
                    }
                    sourceKey = decoded;
                }
                // Both mapped arrays are as long as cipherKey, so copying key.length entries fills
                // roundKey exactly.
                System.arraycopy(sourceKey, 0, roundKey, 0, length);
                // Nothing in this method changes block.index after this line; the loop ends
                // normally only once the index reaches iArr.length.
                block.index = 0;
                rounds: while (true) {
                    if (block.index < iArr.length) {
                        int i12 = decodeStep + 35;
                        decodeState = i12 % 128;
                        int i13 = i12 % 2;
                        // Reads iArr[index] and iArr[index + 1], so an index at the last slot of
                        // an odd-length array throws ArrayIndexOutOfBoundsException.
                        halves[0] = (char) (iArr[block.index] >> 16);
                        halves[1] = (char) iArr[block.index];
                        halves[2] = (char) (iArr[block.index + 1] >> 16);
                        halves[3] = (char) iArr[block.index + 1];
                        // Because char is unsigned, rejoining the halves gives back the original
                        // int: 0x00010002 splits into 0x0001 and 0x0002, and (0x0001 << 16) +
                        // 0x0002 is 0x00010002 again.
                        block.left = (halves[0] << 16) + halves[1];
                        block.right = (halves[2] << 16) + halves[3];
                        // roundKey is permuted in place before and after every block, so each pass
                        // starts from a different key state.
                        CipherBlock.permuteKey(roundKey);
                        int i14 = 0;
                        // Feistel-style rounds: left is mixed with the round key, a value derived
                        // from it is passed with block to the reflected round method, the Integer
                        // result becomes the new right, and the old right moves to left.
                        while (i14 < 16) {
                            block.left ^= roundKey[i14];
                            int round = CipherBlock.roundValue(block.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = block;
                                args[2] = block;
                                args[1] = round;
                                args[0] = block;
                                Object method = ReflectionCache.methods.get(1613117724);
                                if (method == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L)
                                            + 5, KeyEvent.getDeadChar(0, 0) + 1612,
                                            (char) (65419 - TextUtils.indexOf("", "", 0, 0)));
                                    byte b = (byte) 0;
                                    byte b2 = (byte) b;
                                    Object[] nameHolder = new Object[1];
                                    decodeName(b, b2, (byte) (b2 + 3), nameHolder);
                                    method = cls.getMethod((String) nameHolder[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionCache.methods.put(1613117724, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                error = th;
                                // Leaves the outer loop, so control skips the result write and
                                // reaches the rethrow step.
                                break rounds;
                            }
                            block.left = block.right;
                            block.right = value;
                            i14++;
                            int i15 = decodeStep + 75;
                            decodeState = i15 % 128;
                            int i16 = i15 % 2;
                        }
                        // Undoes the swap made by the last round, then mixes in the two final key
                        // words, roundKey[16] and roundKey[17].
                        int swap = block.left;
                        block.left = block.right;
                        block.right = swap;
                        block.right ^= roundKey[16];
                        block.left ^= roundKey[17];
                        int left = block.left;
                        int right = block.right;
                        // Unsigned shifts split the halves back into chars. For index n, the four
                        // chars land at positions 2n through 2n+3, matching the two ints read at n
                        // and n+1.
                        halves[0] = (char) (block.left >>> 16);
                        halves[1] = (char) block.left;
                        halves[2] = (char) (block.right >>> 16);
                        halves[3] = (char) block.right;
                        CipherBlock.permuteKey(roundKey);
                        cArr[block.index * 2] = halves[0];
                        cArr[block.index * 2 + 1] = halves[1];
                        cArr[block.index * 2 + 2] = halves[2];
                        cArr[block.index * 2 + 3] = halves[3];
                        try {
                            // Called once per block after its chars are written, with block passed
                            // as both arguments.
                            Object[] args = {block, block};
                            Object method = ReflectionCache.methods.get(-1698675553);
                            if (method == null) {
                                Class cls = (Class) ReflectionCache.loadClass(30
                                        - (ViewConfiguration.getEdgeSlop() >> 16),
                                        905 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        (char) View.resolveSizeAndState(0, 0, 0));
                                byte b = (byte) 0;
                                byte b2 = (byte) b;
                                Object[] nameHolder = new Object[1];
                                decodeName(b, b2, (byte) b2, nameHolder);
                                method = cls.getMethod((String) nameHolder[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable th) {
                            error = th;
                            break;
                        }
                    }
                    // Keeps the first i chars. An i larger than 2 × iArr.length makes the String
                    // constructor throw.
                    objArr[0] = new String(cArr, 0, i);
                    return;
                }
            }
            // Method.invoke wraps failures in InvocationTargetException, so the cause is unwrapped
            // and the caller sees the original exception; the throwable itself is used when it has
            // no cause.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            // Everything thrown inside, including the unwrapped cause, leaves through rethrow
            // unchanged, without being declared or wrapped.
            throw rethrow(th);
        }
    }

    // Decodes a reflected method name into objArr[0].
    private static void decodeName(int i, short s, byte b, Object[] objArr) {
        // The output holds 1 - 4*s bytes. The first byte is 117 - b, and each later byte subtracts
        // the next nameBytes entry, starting at index 4 - 4*i.
        int i2 = s * 4;
        int i3 = 117 - b;
        int i4 = 3 - i * 4;
        byte[] bArr = nameBytes;
        byte[] bArr2 = new byte[1 - i2];
        int i5 = 0 - i2;
        int i6;
        if (bArr == null) {
            i6 = 0;
            i3 = i4 + -i5;
        } else {
            i6 = 0;
        }
        while (true) {
            bArr2[i6] = (byte) i3;
            i4++;
            if (i6 == i5) {
                // The hibyte-0 String constructor maps each byte to the char with the same low
                // eight bits.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i6++;
            i3 += -bArr[i4];
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at runtime and the original throwable propagates.
        // The RuntimeException return type lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}
