/*
 * Holds direct references to the views of the send-receipt layout and builds them either by
 * inflating that layout or by looking up each child of an existing root view. Both inflate methods
 * lead to bind, which finds every child by resource id and throws a NullPointerException naming
 * the first id it could not find. That message is built by decodeString, which gets method names
 * from decodeBytes and keeps the reflected methods in MethodCache.methods for reuse. Many methods
 * also step shared static counters modulo 128, and the parity of those counters picks between
 * alternate branches.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import support.IndexHolder;
import support.MethodCache;
import androidx.viewbinding.ViewBindings;

public final class SendReceiptLayoutBinding {
    /**
     * Byte table read by decodeBytes, which adds its entries one after another onto a seed value.
     */
    private static final byte[] ENCODED_BYTES = {};
    /**
     * Holds 128, the same modulus that every counter update writes as a literal.
     */
    private static final int CYCLE_LENGTH;
    /**
     * counterA and counterB are stepped inside decodeString, and counterC and counterD inside the
     * binding methods. Every update takes the result modulo 128, so each stays in 0..127, and only
     * its parity is ever tested.
     */
    private static int counterA;
    private static int counterB;
    private static int counterC;
    private static int counterD;
    /**
     * Character table that decodeString slices from. Every entry first goes through a reflected
     * per-character transform before the slice is taken.
     */
    private static char[] encodedChars;
    /**
     * Root of the layout. bind passes the same FrameLayout here and as mainFrame.
     */
    private final FrameLayout rootView;
    public final TextInputEditText mailInputEditText;
    public final TextInputLayout mailInputLayout;
    /**
     * Same object as rootView, because bind casts the root view itself instead of looking up a
     * child for this field.
     */
    public final FrameLayout mainFrame;
    public final AppCompatButton sendButton;
    public final AppCompatTextView successAmount;
    public final AppCompatTextView successMessage;
    public final TextView title;

    static {
        CYCLE_LENGTH = 128;
        counterA = 0;
        counterB = 1;
        counterC = 0;
        counterD = 1;
        encodedChars = new char[]{};
    }

    /**
     * Gets the root from getRootLayout, stepping counterC and counterD before and after the call.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i1 = counterC + 19;
        counterD = i1 % 128;
        FrameLayout root;
        if (i1 % 2 == 0) {
            root = getRootLayout();
            int i2 = 98 / 0;
        } else {
            root = getRootLayout();
        }
        int i2 = counterD + 51;
        counterC = i2 % 128;
        int i3 = i2 % 2;
        return root;
    }

    /**
     * Private, so instances come only from bind, which has already checked that every view it
     * passes in is non-null.
     */
    private SendReceiptLayoutBinding(FrameLayout rootView, TextInputEditText mailInputEditText,
            TextInputLayout mailInputLayout, FrameLayout mainFrame, AppCompatButton sendButton,
            AppCompatTextView successAmount, AppCompatTextView successMessage, TextView title) {
        this.rootView = rootView;
        this.mailInputEditText = mailInputEditText;
        this.mailInputLayout = mailInputLayout;
        this.mainFrame = mainFrame;
        this.sendButton = sendButton;
        this.successAmount = successAmount;
        this.successMessage = successMessage;
        this.title = title;
    }

    /**
     * Returns the FrameLayout that was handed to the constructor.
     */
    public final FrameLayout getRootLayout() {
        int i = 2 % 2;
        int i1 = counterD + 95;
        counterC = i1 % 128;
        if (i1 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a container
     * and is left detached.
     */
    public static SendReceiptLayoutBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int i1 = counterD + 11;
        counterC = i1 % 128;
        int i2 = i1 % 2;
        SendReceiptLayoutBinding binding = inflate(inflater, null, false);
        int i3 = counterC + 117;
        counterD = i3 % 128;
        int i4 = i3 % 2;
        return binding;
    }

    /**
     * The inflater gets group with attachToRoot false, so layout params come from group while the
     * view stays detached. The view is then added by hand only when attachToParent is true, and in
     * that case group must be non-null.
     */
    public static SendReceiptLayoutBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToParent) {
        int i = 2 % 2;
        int i1 = counterD + 21;
        counterC = i1 % 128;
        int i2 = i1 % 2;
        View view = inflater.inflate(R.layout.send_receipt_layout, group, false);
        if (attachToParent) {
            int i3 = counterC + 45;
            counterD = i3 % 128;
            int i4 = i3 % 2;
            group.addView(view);
        }
        // bind runs whether or not the view was attached, so a missing child fails only after the
        // view has already been added to group.
        SendReceiptLayoutBinding binding = bind(view);
        int i3 = counterC + 55;
        counterD = i3 % 128;
        int i4 = i3 % 2;
        return binding;
    }

    /**
     * Looks up the children in a fixed order: mailInputEditText, mailInputLayout, sendButton,
     * success_amount, success_message, title. id always holds the last id tried, so on failure it
     * names the first view that was absent.
     */
    public static SendReceiptLayoutBinding bind(View view) {
        int i = 2 % 2;
        int id = R.id.mailInputEditText;
        TextInputEditText mailInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);
        // Each null result leaves this labeled block, either directly or by falling out of the
        // nested ifs. Control then reaches the error path below with id still set.
        l1: {
            if (mailInputEditText != null) {
                int i1 = counterC + 41;
                counterD = i1 % 128;
                int i2 = i1 % 2;
                id = R.id.mailInputLayout;
                TextInputLayout mailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                if (mailInputLayout != null) {
                    // The root itself is cast here. A root that is not a FrameLayout throws
                    // ClassCastException at this point instead of producing the missing-view
                    // error.
                    FrameLayout rootFrame = (FrameLayout) view;
                    id = R.id.sendButton;
                    AppCompatButton sendButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                    if (sendButton != null) {
                        id = R.id.success_amount;
                        AppCompatTextView successAmount = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (successAmount != null) {
                            int i3 = counterC + 43;
                            counterD = i3 % 128;
                            AppCompatTextView successMessage;
                            if (i3 % 2 == 0) {
                                id = R.id.success_message;
                                successMessage = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                int i4 = 28 / 0;
                                if (successMessage == null) {
                                    break l1;
                                }
                            } else {
                                id = R.id.success_message;
                                successMessage = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (successMessage == null) {
                                    break l1;
                                }
                            }
                            id = R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                // rootFrame is passed twice, filling both rootView and mainFrame.
                                return new SendReceiptLayoutBinding(rootFrame, mailInputEditText, mailInputLayout,
                                        rootFrame, sendButton, successAmount, successMessage, title);
                            }
                        }
                    }
                }
            }
        }
        // A required child view is missing: report its resource name
        String resourceName = view.getResources().getResourceName(id);
        // The message is the decoded prefix returned through out[0], interned, followed by the
        // full resource name in the package:type/entry form.
        int[] params = {};
        byte[] mask = {};
        Object[] out = new Object[1];
        decodeString(params, true, mask, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        // Throwing here instead of returning means every public view field of a binding that bind
        // does return is non-null.
        throw new NullPointerException(message);
    }

    // Decodes a string from the encoded character table using reflectively resolved helpers
    private static void decodeString(int[] params, boolean reverse, byte[] mask, Object[] out) {
        // The result is handed back in out[0] rather than as a return value. Any Throwable,
        // checked or not, leaves through rethrow at the bottom.
        try {
            int i = 2 % 2;
            IndexHolder holder = new IndexHolder();
            // params is read as the slice offset, the slice length, a per-character shift and a
            // rotation amount, so it needs at least four entries.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = SendReceiptLayoutBinding.encodedChars;
            Throwable e;
            l1: {
                // The whole table is transformed before slicing, so the work grows with the table
                // length, not the decoded length.
                if (chars != null) {
                    int i5 = counterA + 9;
                    counterB = i5 % 128;
                    int i6 = i5 % 2;
                    int tableLength = chars.length;
                    char[] cs = new char[tableLength];
                    for (int i7 = 0; i7 < tableLength; i7++) {
                        char c = chars[i7];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Each reflected Method is looked up once per cache key and then kept
                            // in MethodCache.methods. Later calls reuse it without repeating the
                            // reflection.
                            Object cached = MethodCache.methods.get(-647888390);
                            if (cached == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                // The class comes from MethodCache.loadClass using three values
                                // computed from framework queries, and the method name comes from
                                // decodeBytes. The method must be static, since invoke receives
                                // null as its target.
                                Class targetClass = (Class) MethodCache.loadClass((complexToFloat
                                        > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4,
                                        1436 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                        (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeBytes(b, b1, (byte) (b1 + 2), name);
                                cached = targetClass.getMethod((String) name[0], int.class);
                                MethodCache.methods.put(-647888390, cached);
                            }
                            // invoke returns a boxed Character, which is unboxed here. A failure
                            // is stored in e and handled after the labeled block.
                            charValue = (Character) ((Method) cached).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        cs[i7] = charValue;
                    }
                    chars = cs;
                }
                char[] cs = new char[length];
                // Copies length characters starting at offset. If offset plus length runs past the
                // table end, this throws.
                System.arraycopy(chars, offset, cs, 0, length);
                // With a mask, each position is rewritten from its own character and the previous
                // output character c. Because c starts at '\0' and carries forward, every output
                // depends on all the earlier ones.
                if (mask != null) {
                    int i5 = counterA + 33;
                    counterB = i5 % 128;
                    char[] masked;
                    int start;
                    if (i5 % 2 == 0) {
                        masked = new char[length];
                        start = 1;
                    } else {
                        masked = new char[length];
                        start = 0;
                    }
                    holder.index = start;
                    char c = '\0';
                    while (holder.index < length) {
                        // A mask value of 1 selects one two-argument transform, and any other
                        // value selects a different one. Each is a cached static method called
                        // with (current, previous).
                        if (mask[holder.index] == 1) {
                            int i7 = counterB + 91;
                            counterA = i7 % 128;
                            if (i7 % 2 != 0) {
                                int position = holder.index;
                                char c1 = cs[holder.index];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) c;
                                    args[0] = (int) c1;
                                    Object cached = MethodCache.methods.get(-2099486902);
                                    if (cached == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        Class targetClass = (Class) MethodCache.loadClass((maxVolume
                                                > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 23,
                                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)
                                                + 1335, (char) Gravity.getAbsoluteGravity(0, 0));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        Object[] name = new Object[1];
                                        decodeBytes(b, b1, (byte) (b1 + 3), name);
                                        cached = targetClass.getMethod((String) name[0], int.class, int.class);
                                        MethodCache.methods.put(-2099486902, cached);
                                    }
                                    charValue = (Character) ((Method) cached).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                masked[position] = charValue;
                                ((Object) null).hashCode();
                                throw null;
                            }
                            int position = holder.index;
                            char c1 = cs[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c;
                                args[0] = (int) c1;
                                Object cached = MethodCache.methods.get(-2099486902);
                                if (cached == null) {
                                    Class targetClass = (Class) MethodCache.loadClass(Color.rgb(0, 0,
                                            0) + 16777240, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1335,
                                            (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeBytes(b, b1, (byte) (b1 + 3), name);
                                    cached = targetClass.getMethod((String) name[0], int.class, int.class);
                                    MethodCache.methods.put(-2099486902, cached);
                                }
                                charValue = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            masked[position] = charValue;
                        } else {
                            int position = holder.index;
                            char c1 = cs[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) c;
                                args[0] = (int) c1;
                                Object cached = MethodCache.methods.get(-195520454);
                                if (cached == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class targetClass = (Class) MethodCache.loadClass((maxVolume
                                            > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3,
                                            1474 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] name = new Object[1];
                                    decodeBytes(b, b1, (byte) b1, name);
                                    cached = targetClass.getMethod((String) name[0], int.class, int.class);
                                    MethodCache.methods.put(-195520454, cached);
                                }
                                charValue = (Character) ((Method) cached).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            masked[position] = charValue;
                        }
                        // The character just written becomes the previous character for the next
                        // position.
                        c = masked[holder.index];
                        try {
                            // The loop body never increments holder.index itself. Progress through
                            // the mask therefore depends on this reflected call, which gets the
                            // holder twice, changing that index.
                            Object[] args = {holder, holder};
                            Object cached = MethodCache.methods.get(470937585);
                            if (cached == null) {
                                int i7 = 3 - TextUtils.indexOf("", '0');
                                float minVolume = AudioTrack.getMinVolume();
                                Class targetClass = (Class) MethodCache.loadClass(i7,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1489,
                                        (char) Color.alpha(0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                Object[] name = new Object[1];
                                decodeBytes(b, b1, (byte) (b1 + 1), name);
                                cached = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.methods.put(470937585, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable e1) {
                            // Unlike the transforms above, a failure here is unwrapped and
                            // rethrown at once instead of going through e.
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    cs = masked;
                }
                if (rotation > 0) {
                    int i5 = counterB + 123;
                    counterA = i5 % 128;
                    if (i5 % 2 != 0) {
                        char[] copy = new char[length];
                        System.arraycopy(cs, 0, copy, 1, length);
                        System.arraycopy(copy, 0, cs, length >> rotation, rotation);
                        System.arraycopy(copy, rotation, cs, 1, length % rotation);
                    } else {
                        char[] copy = new char[length];
                        System.arraycopy(cs, 0, copy, 0, length);
                        // Rotates left by rotation: the first rotation characters move to the end.
                        // For length 5 and rotation 2, "abcde" becomes "cdeab", because copy[0..1]
                        // lands at index 3 and copy[2..4] lands at index 0.
                        int split = length - rotation;
                        System.arraycopy(copy, 0, cs, split, rotation);
                        System.arraycopy(copy, rotation, cs, 0, split);
                    }
                }
                // Reverses the array, so "cdeab" becomes "baedc".
                if (reverse) {
                    char[] reversed = new char[length];
                    holder.index = 0;
                    while (holder.index < length) {
                        reversed[holder.index] = cs[length - holder.index - 1];
                        holder.index++;
                    }
                    cs = reversed;
                }
                // Subtracts params[2], which equals shift, from every character. With shift 3, 'd'
                // (100) becomes 'a' (97); a result below zero wraps as an unsigned 16-bit char.
                if (shift > 0) {
                    int i5 = counterB + 69;
                    counterA = i5 % 128;
                    int i6 = i5 % 2;
                    int i7 = 0;
                    while (true) {
                        holder.index = i7;
                        if (holder.index >= length) {
                            break;
                        }
                        cs[holder.index] = (char) (cs[holder.index] - params[2]);
                        i7 = holder.index + 1;
                    }
                }
                out[0] = new String(cs);
                return;
            }
            // Reached only when a reflected call failed. The cause wrapped by invoke is thrown if
            // there is one, otherwise the exception itself.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // rethrow never returns. The throw only tells the compiler that the method ends here.
            throw rethrow(undeclared);
        }
    }

    // Builds a short string from the encoded byte table
    private static void decodeBytes(short s, byte b, short s1, Object[] out) {
        // Seed for the first output byte: 121 minus s1.
        int i = 121 - s1;
        int i1 = s * 4;
        byte[] bs = ENCODED_BYTES;
        // Reading of the table starts at index 4*b + 4.
        int i2 = b * 4 + 4;
        // The output has 1 - 4*s bytes, so s = 0 gives one byte and s = -1 gives five. A positive
        // s gives a negative size and throws.
        byte[] bs1 = new byte[1 - i1];
        int i3 = 0 - i1;
        int i4 = -1;
        if (bs == null) {
            int i5 = i2;
            i5++;
            i4 = -1;
            i = i2 + i3;
            i2 = i5;
        }
        while (true) {
            // Each byte after the first is the previous byte plus the next table entry, so the
            // table holds differences between bytes. The loop stops once index i3, which is -4*s,
            // has been written.
            i4++;
            bs1[i4] = (byte) i;
            if (i4 == i3) {
                // String(byte[], int) with a high byte of 0 maps each byte to the char with the
                // same unsigned value, 0..255.
                out[0] = new String(bs1, 0);
                return;
            }
            byte b1 = bs[i2];
            i2++;
            i = b1 + i;
        }
    }

    /**
     * Declared to throw T, which callers infer as an unchecked type, so checked exceptions pass
     * through without a throws clause. The method never returns; its RuntimeException return type
     * only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
