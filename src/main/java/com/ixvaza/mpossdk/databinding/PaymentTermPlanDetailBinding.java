/*
 * Inflates the plan-detail layout, looks up its list and text child views by id, and wraps them
 * with the root in an immutable holder whose public fields stay non-null after construction. Both
 * inflate overloads end in bind, which is the only caller of the private constructor. The static
 * stateA and stateB integers are shared by every instance and thread, and each accessor, inflate
 * and bind rewrites them modulo 128. When a child view is missing, bind builds a message from a
 * decoded prefix plus the missing view's resource name and throws NullPointerException.
 */
package com.ixvaza.mpossdk.databinding;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import androidx.viewbinding.ViewBindings;
import support.ReflectionCache;
import support.StringDecoder;

public final class PaymentTermPlanDetailBinding {
    // ---- Obfuscation decode block ----
    private static final byte[] dataBytes = {
};

    private static final int keyLength = 52;

    private static int flowCounterA = 0;
    private static int flowCounterB = 1;
    /**
     * Each update reduces a sum modulo 128, so these stay in 0..127, but concurrent calls can
     * interleave their writes.
     */
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * XORed with a constant to form the key for StringDecoder.transform, and also passed unchanged
     * as the third argument of the per-character decode method.
     */
    private static long key = -8825342637303637295L;

    // ---- Layout field handles ----
    private final ConstraintLayout rootView;

    public final RecyclerView planList;
    public final TextView textView3;

    // ---- Accessors ----
    public final View getRoot() {
        int modulo2 = 2 % 2;
        int i = stateB + 31;
        stateA = i % 128;
        if (i % 2 != 0) {
            getConstraintRoot();
            throw null;
        }
        return getConstraintRoot();
    }

    // ---- Constructors ----
    private PaymentTermPlanDetailBinding(
            ConstraintLayout rootView,
            RecyclerView planList,
            TextView textView3) {
        // The constructor is private, so every instance comes from bind, which checks each child
        // for null before calling it.
        this.rootView = rootView;
        this.planList = planList;
        this.textView3 = textView3;
    }

    /**
     * Two chained updates run here; for example, with stateB at 1, i is 94, so stateA becomes 94
     * and the even value passes the first check, then i2 is 153, so stateB becomes 25 and the odd
     * value lets the root be returned.
     */
    public final ConstraintLayout getConstraintRoot() {
        int modulo2 = 2 % 2;
        int i = stateB + 93;
        int i2 = i % 128;
        stateA = i2;
        if (i % 2 != 0) {
            throw null;
        }
        ConstraintLayout root = this.rootView;
        i2 += 59;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return root;
    }

    // ---- Inflation ----
    public static PaymentTermPlanDetailBinding inflate(LayoutInflater inflater) {
        int modulo2 = 2 % 2;
        int i = stateB + 95;
        stateA = i % 128;
        int i2 = i % 2;
        // Passing a null parent and false means the view is never attached and gets no layout
        // params from a parent.
        PaymentTermPlanDetailBinding binding =
                inflate(inflater, null, false);
        int i3 = stateB + 119;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return binding;
    }

    public static PaymentTermPlanDetailBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        int modulo2 = 2 % 2;
        int i = stateA + 123;
        stateB = i % 128;
        int i2 = i % 2;
        // Inflation always uses false so that the layout's own root comes back, and bind can cast
        // it; passing true would return the parent instead.
        View root = inflater.inflate(R.layout.payment_term_plan_detail, parent,
                false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            int i3 = stateA + 39;
            stateB = i3 % 128;
            if (i3 % 2 == 0) {
                parent.addView(root);
                throw null;
            }
            parent.addView(root);
        }
        // The inflated root must be a ConstraintLayout, because bind casts it to one.
        return bind(root);
    }

    // ---- Obfuscation decode helpers ----
    private static void decodeString(int functionId, char[] src, Object[] out) {
        try {
            int modulo2 = 2 % 2;
            StringDecoder decoder = new StringDecoder();
            // The transformed array's first four chars act as a mask, and only the chars after
            // them are decoded and returned.
            char[] decoded = StringDecoder.transform(key ^ 0x6b41b274e570c68dL, src, functionId);
            decoder.position = 4;
            flowCounterB = ((flowCounterA + 103) % 128);
            // This method never changes decoder.position or decoded.length, so the loop ends only
            // if the second reflective call, which receives the decoder, moves position forward.
            while (decoder.position < decoded.length) {
                flowCounterB = ((flowCounterA + 33) % 128);
                decoder.offset = decoder.position - 4;
                int index = decoder.position;
                // position % 4 cycles through the four mask chars, so each char after the prefix
                // is XORed with one of them before the decode method is called.
                long mixed = decoded[decoder.position] ^ decoded[decoder.position % 4];
                long offset = decoder.offset;
                long currentKey = key;
                char value;
                try {
                    Object[] args = new Object[3];
                    args[2] = currentKey;
                    args[1] = offset;
                    args[0] = mixed;
                    // The per-character decoder is resolved reflectively once and cached
                    Object method = ReflectionCache.methodCache.get(-1235113930);
                    if (method == null) {
                        int classArg = Gravity.getAbsoluteGravity(0, 0) + 4;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class<?> decoderClass = (Class<?>) ReflectionCache.findClass(classArg,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1435,
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameOut = new Object[1];
                        unpackString(zero, zeroCopy, (byte) zeroCopy, nameOut);
                        method = decoderClass.getMethod((String) nameOut[0], long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(-1235113930, method);
                    }
                    value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflective invoke wraps the target's exception, so the cause is rethrown
                    // when present to surface the original error.
                    Throwable finalThrowable = e.getCause();
                    if (finalThrowable != null) {
                        throw finalThrowable;
                    }
                    throw e;
                }
                decoded[index] = value;
                try {
                    Object[] objArr = new Object[]{decoder, decoder};
                    Object method = ReflectionCache.methodCache.get(234402381);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.findClass(9 + (KeyEvent.getMaxKeyCode() >> 16),
                                174 - TextUtils.indexOf("", ""),
                                (char) (725 - (KeyEvent.getMaxKeyCode() >> 16))))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methodCache.put(234402381, method);
                    }
                    ((Method) method).invoke(null, objArr);
                } catch (Throwable e) {
                    Throwable finalThrowable = e.getCause();
                    if (finalThrowable != null) {
                        throw finalThrowable;
                    }
                    throw e;
                }
            }
            // Chars from index 4 to the end form the result, leaving out the mask prefix.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable t) {
            // Routing through uncheckedThrow lets a checked Throwable leave a method that declares
            // none.
            throw uncheckedThrow(t);
        }
    }

    // ---- Binding ----
    public static PaymentTermPlanDetailBinding bind(View rootView) {
        int modulo2 = 2 % 2;
        int i = stateB + 61;
        stateA = i % 128;
        int id;
        // A break out of this labeled block leaves id holding the id of the lookup that just
        // failed, which the message below reports.
        missingView: {
            RecyclerView planList;
            if (i % 2 != 0) {
                id = R.id.plan_list;
                planList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                int unused = 19 / 0;
                if (planList == null) {
                    break missingView;
                }
            } else {
                id = R.id.plan_list;
                planList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (planList == null) {
                    break missingView;
                }
            }
            // id is reassigned before this lookup so a missing text view is reported by its own
            // resource name.
            id = R.id.textView3;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 != null) {
                PaymentTermPlanDetailBinding binding = new PaymentTermPlanDetailBinding(
                        (ConstraintLayout) rootView, planList, textView3);
                int i2 = stateA + 19;
                stateB = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
                return binding;
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        int v = ViewConfiguration.getEdgeSlop() >> 16;
        char[] chars = {};
        Object[] outN = new Object[1];
        decodeString(v, chars, outN);
        // The decoded prefix is interned and then joined directly to the full resource name.
        String message = ((String) outN[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    /**
     * Builds length*4+1 bytes as a running sum: the first byte comes from offset, and each later
     * byte adds the next dataBytes entry, starting at an index set by index. With length 0, only
     * one byte is written and dataBytes is never read.
     */
    private static void unpackString(byte offset, short length, byte index, Object[] out) {
        byte[] data = dataBytes;
        int i = 3 - index * 4;
        int i2 = length * 4 + 1;
        int p = offset * 2 + 122;
        byte[] result = new byte[i2];
        if (data == null) {
            p += i2;
        }
        int j = 0;
        while (true) {
            result[j] = (byte) p;
            if (++j != i2) {
                p += data[++i];
            } else {
                // The two-argument byte constructor uses the given high byte, here 0, so each byte
                // maps to the char with the same unsigned value.
                out[0] = new String(result, 0);
                return;
            }
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so the unchecked cast lets any Throwable
     * propagate without a throws clause.
     */
    private static <T extends Throwable> RuntimeException uncheckedThrow(Throwable t) throws T {
        throw (T) t;
    }
}
