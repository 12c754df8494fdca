/*
 * Binds the plan detail row layout: inflate loads plan_detail_item, bind looks up eight child
 * views by id and keeps them in final fields, and getRoot/getRootLayout return the root
 * RelativeLayout. Nearly every method also updates the static counters stateA and stateB, which
 * are shared by all instances and every call. When bind cannot find a child view, it builds a
 * message prefix with decryptString and throws a NullPointerException naming the missing resource.
 * decryptString turns each char through two helper methods looked up by reflection and cached in
 * ReflectionCache, using decodeBytes to build the method names.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixvaza.mpossdk.R;

import expandablelayout.ExpandableLinearLayout;

import java.lang.reflect.Method;

import support.DecryptState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class PlanDetailItemBinding {
    public final RelativeLayout backgroundContainer;
    public final CardView container;
    public final TextView deadline;
    public final ExpandableLinearLayout expandableContent;
    public final TextView installments;
    public final ProgressBar loading;
    public final ImageView successLoading;
    public final TextView tax;
    /**
     * Root view of the inflated layout; only getRootLayout reads it.
     */
    private final RelativeLayout rootView;

    /**
     * Delegates to getRootLayout, widening the result to View; the counter updates around it do
     * not affect the returned value.
     */
    public final View getRoot() {
        stateB = (stateA + 89) % 128;
        RelativeLayout root = getRootLayout();
        stateB = (stateA + 63) % 128;
        return root;
    }

    private PlanDetailItemBinding(RelativeLayout rootView, RelativeLayout backgroundContainer, CardView container, TextView deadline, ExpandableLinearLayout expandableContent, TextView installments, ProgressBar loading, ImageView successLoading, TextView tax) {
        this.rootView = rootView;
        this.backgroundContainer = backgroundContainer;
        this.container = container;
        this.deadline = deadline;
        this.expandableContent = expandableContent;
        this.installments = installments;
        this.loading = loading;
        this.successLoading = successLoading;
        this.tax = tax;
    }

    /**
     * Returns the stored root; stateB is derived from stateA and then stateA from the new stateB,
     * so the two counters stay within 0..127.
     */
    public final RelativeLayout getRootLayout() {
        int next = stateA + 9;
        stateB = next % 128;
        RelativeLayout root = this.rootView;
        int check = stateB + 21;
        stateA = check % 128;
        // the state counters keep a fixed parity, so this branch is never taken
        if (check % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Convenience form with no parent, so the inflated view is never attached and has no parent
     * layout params.
     */
    public static PlanDetailItemBinding inflate(LayoutInflater inflater) {
        stateB = (stateA + 117) % 128;
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false and adds the view by hand afterwards, so a true
     * flag needs a non-null parent or addView fails with a NullPointerException.
     */
    public static PlanDetailItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.plan_detail_item, parent, false);
        if (attachToParent) {
            stateA = (stateB + 23) % 128;
            parent.addView(root);
            stateA = (stateB + 55) % 128;
        }
        // Binding happens after attaching, so a layout missing a child view is already in the
        // parent when bind throws.
        PlanDetailItemBinding binding = bind(root);
        int check = stateB + 107;
        stateA = check % 128;
        if (check % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * Looks up each child in a fixed order and stops at the first one missing; rootView must
     * itself be a RelativeLayout or the final cast throws ClassCastException.
     */
    public static PlanDetailItemBinding bind(View rootView) {
        // Holds the id of the view being looked up, so after a break it names exactly the view
        // that was not found.
        int id;
        // Any break out of this labeled block skips the constructor and falls through to the error
        // path.
        missingView: {
            id = R.id.background_container;
            RelativeLayout background_container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (background_container == null) {
                break missingView;
            }
            id = R.id.container;
            CardView container = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingView;
            }
            id = R.id.deadline;
            TextView deadline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (deadline == null) {
                break missingView;
            }
            id = R.id.expandable_content;
            ExpandableLinearLayout expandable_content = (ExpandableLinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (expandable_content == null) {
                break missingView;
            }
            id = R.id.installments;
            TextView installments = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (installments == null) {
                break missingView;
            }
            id = R.id.loading;
            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingView;
            }
            stateA = (stateB + 93) % 128;
            id = R.id.success_loading;
            ImageView success_loading = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (success_loading == null) {
                break missingView;
            }
            int check = stateB + 47;
            stateA = check % 128;
            if (check % 2 != 0) {
                ViewBindings.findChildViewById(rootView, R.id.tax);
                ((Object) null).hashCode();
                throw null;
            }
            id = R.id.tax;
            TextView tax = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tax == null) {
                break missingView;
            }
            // Reached only when all eight lookups returned non-null views.
            return new PlanDetailItemBinding((RelativeLayout) rootView, background_container, container, deadline, expandable_content, installments, loading, success_loading, tax);
        }
        // Turns the id into its full resource name, which is appended to the message below.
        String missingId = rootView.getResources().getResourceName(id);
        // makeMeasureSpec(0, 0) combines size 0 with mode 0 and yields 0, so length is 31.
        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 31;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Subtracts the sign of the scroll friction, giving 144 for a positive friction, 145 for
        // zero and 146 for a negative one.
        int offset = 145 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        // Any pid below 2 to the 22nd shifts to 0, leaving a rotation of 26.
        int shift = 26 - (android.os.Process.myPid() >> 22);
        char[] encoded = {};
        Object[] out = new Object[1];
        decryptString(length, offset, false, shift, encoded, out);
        // The decoded prefix is interned and the resource name appended, so the exception message
        // ends with the missing view's name.
        throw new NullPointerException(((String) out[0]).intern().concat(missingId));
    }

    private static final byte[] encodedBytes = {};
    private static final int keyLength = 144;
    /**
     * Counters only written inside decryptString; no shown code reads counterB.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Passed as the second int argument to the per-char helper on every call.
     */
    private static int seed = 1640644325;

    // Decodes an obfuscated string; each char goes through reflectively resolved helpers,
    // then the result is optionally rotated and reversed.
    private static void decryptString(int length, int offset, boolean reverse, int salt, char[] keyChars, Object[] out) {
        // Any Throwable raised inside, including a helper's own exception, is rethrown unchecked
        // through sneakyThrow.
        try {
            DecryptState state = new DecryptState();
            char[] result = new char[length];
            state.index = 0;
            // state.index is never incremented here, so the loop ends only if the second
            // reflective helper advances it.
            while (state.index < length) {
                counterB = (counterA + 53) % 128;
                state.currentByte = keyChars[state.index];
                // Each output char starts as offset plus the input char, before the helper
                // replaces it.
                result[state.index] = (char) (offset + state.currentByte);
                int index = state.index;
                char current = result[index];
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = (int) current;
                    // The Method is resolved once and cached under this key, so later chars and
                    // calls skip the class lookup.
                    Object method = ReflectionCache.methodCache.get(-697320721);
                    if (method == null) {
                        Class clazz = (Class) ReflectionCache.resolveClass(4 - Color.green(0),
                                303 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) (TextUtils.indexOf("", '0') + 1));
                        byte b = (byte) 0;
                        byte b2 =
                                b;
                        Object[] objArr = new Object[1];
                        decodeBytes(b, b2, (short) b2, objArr);
                        method = clazz.getMethod((String) objArr[0], int.class, int.class);
                        ReflectionCache.methodCache.put(-697320721, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the helper's own error.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                result[index] = decoded;
                try {
                    // The same DecryptState object is passed as both arguments, giving the helper
                    // the shared index and current byte.
                    Object[] args3 = new Object[]{state, state};
                    Object dynamicLink = ReflectionCache.methodCache.get(
                            -1901586004);
                    if (dynamicLink == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class clazz = (Class) ReflectionCache.resolveClass(TextUtils.getOffsetAfter("", 0) + 39,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 407,
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 1));
                        byte b = (byte) 0;
                        byte b2 =
                                b;
                        short s = (short) (b2 + 1);
                        Object[] objArr = new Object[1];
                        decodeBytes(b, b2, s, objArr);
                        dynamicLink = clazz.getMethod((String) objArr[0],
                                Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1901586004, dynamicLink);
                    }
                    ((Method) dynamicLink).invoke(null, args3);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Rotates left by salt; for example length 5, salt 2 turns abcde into cdeab. A salt
            // larger than length makes arraycopy throw.
            if (salt > 0) {
                state.shift = salt;
                char[] temp = new char[length];
                System.arraycopy(result, 0, temp, 0, length);
                System.arraycopy(temp, 0, result, length - state.shift, state.shift);
                System.arraycopy(temp, state.shift, result, 0, length - state.shift);
            }
            // Reverses the chars; as in the first loop, the index moves only through the
            // reflective helper.
            if (reverse) {
                char[] temp2 = new char[length];
                state.index = 0;
                counterB = (counterA + 37) % 128;
                while (state.index < length) {
                    // Position i takes the char mirrored from the end, so index 0 gets the last
                    // char.
                    temp2[state.index] = result[(length - state.index) - 1];
                    try {
                        Object[] args4 = new Object[]{state, state};
                        Object dynamicLink2 = ReflectionCache.methodCache.get(
                                -1901586004);
                        if (dynamicLink2 == null) {
                            Class clazz2 = (Class) ReflectionCache.resolveClass(
                                    ImageFormat.getBitsPerPixel(0) + 40,
                                    Color.blue(0) + 407,
                                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                            byte b3 = (byte) 0;
                            byte b4 =
                                    b3;
                            short s2 = (short) (b4 + 1);
                            Object[] objArr2 = new Object[1];
                            decodeBytes(b3, b4, s2, objArr2);
                            dynamicLink2 = clazz2.getMethod((String) objArr2[0],
                                    Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, dynamicLink2);
                        }
                        ((Method) dynamicLink2).invoke(null, args4);
                    } catch (Throwable th3) {
                        Throwable cause = th3.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th3;
                    }
                }
                result = temp2;
            }
            // The result goes back through out because the method returns void.
            out[0] = new String(result);
        } catch (Throwable th5) {
            throw sneakyThrow(th5);
        }
    }

    // Builds a short string from encodedBytes, used as a reflective method name.
    private static void decodeBytes(byte state, byte offset, short length, Object[] out) {
        // Builds a string from state times 2 plus 1 bytes.
        short opIndex;
        int i;
        int i2 = length + 72;
        byte[] bArr = encodedBytes;
        int i3 = 3 - (offset * 2);
        byte[] result = new byte[(state * 2) + 1];
        // The start value is length plus 72, with 3 minus twice offset added when encodedBytes is
        // null.
        if (bArr == null) {
            opIndex = 0;
            i = i3 + i2;
        } else {
            opIndex = 0;
            i = i2;
        }
        while (true) {
            int i4 = i;
            i = i3 + 1;
            result[opIndex] = (byte) i4;
            // With state 0 the loop stores one byte and returns before reading encodedBytes at
            // all.
            if (opIndex == (state * 2)) {
                // The hibyte constructor maps each byte to a char with a zero high byte.
                out[0] = new String(result, 0);
                return;
            } else {
                opIndex = (short) (opIndex + 1);
                // Later bytes are running sums of encodedBytes entries, read from index i3 plus 1
                // onwards.
                i2 = bArr[i];
                i3 = i;
                i = i2 + i4;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original Throwable is thrown as is and
        // the declared return is never reached.
        throw (T) thrown;
    }
}
