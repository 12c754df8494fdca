/*
 * Binds the views of the feedback list item layout to typed fields, either by inflating that
 * layout or by looking up children in an existing view. Both inflate methods end in bind. bind
 * looks up each child by id and stops at the first one that is absent. It then builds a message
 * from a text prefix produced by decodeString and the absent child's resource name, and throws it
 * as a NullPointerException. decodeString reaches its helper methods through ReflectionCache and
 * names them with decodeName. Static counters, shared by every instance, are advanced modulo 128
 * as methods run.
 */
package com.ixvaza.mpossdk.databinding;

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

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class MaterialFeedbackListItemBinding {
    /**
     * Source of the per-step increments that decodeName adds to its running value, read from index
     * start*2+4 onward.
     */
    private static final byte[] NAME_BYTES = {};
    /**
     * Base from which decodeString derives the first decodeName argument of its three name
     * lookups, adding 0, 1 and 2 respectively.
     */
    private static final int NAME_SEED;
    // Control-flow counters, updated on every call
    private static int decodeFlowMirror;
    private static int decodeFlowCounter;
    private static int flowMirror;
    private static int flowCounter;
    // Masks applied to every decoded character
    private static long maskLong;
    private static int maskInt;
    private static char maskChar;
    /**
     * bind stores the same LinearLayout here and in itemLayout.
     */
    private final LinearLayout rootView;
    public final ImageView imageViewItem;
    public final LinearLayout itemLayout;
    public final View separator;
    public final TextView textViewComent;
    public final AppCompatTextView textViewDate;
    public final AppCompatTextView textViewTitle;

    /**
     * Delegates to getRootLayout and advances the shared counters before and after it; starting
     * from flowCounter 1 the three updates leave flowMirror at 68 and flowCounter at 9.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i1 = flowCounter + 29;
        flowMirror = i1 % 128;
        int i2 = i1 % 2;
        LinearLayout root = getRootLayout();
        int i3 = flowMirror + 69;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return root;
    }

    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int i1 = flowCounter + 67;
        int i2 = flowMirror = i1 % 128;
        int i3 = i1 % 2;
        LinearLayout rootView = this.rootView;
        int i4 = i2 + 47;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
        return rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked that every child is
     * non-null.
     */
    private MaterialFeedbackListItemBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, View view, TextView textView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = linearLayout;
        this.imageViewItem = imageView;
        this.itemLayout = linearLayout2;
        this.separator = view;
        this.textViewComent = textView;
        this.textViewDate = appCompatTextView;
        this.textViewTitle = appCompatTextView2;
    }

    /**
     * Inflates without a parent, for callers that attach the view themselves later.
     */
    public static MaterialFeedbackListItemBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i1 = flowCounter + 111;
        flowMirror = i1 % 128;
        int i2 = i1 % 2;
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated unattached, and the view is added here only when z is true, so
     * viewGroup must be non-null in that case; bind then throws if any child id is absent.
     */
    public static MaterialFeedbackListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int i1 = flowMirror + 103;
        flowCounter = i1 % 128;
        int i2 = i1 % 2;
        View inflate = layoutInflater.inflate(R.layout.material_feedback_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
            int i3 = flowMirror + 55;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        return bind(inflate);
    }

    /**
     * Before each lookup, id is set to the child being sought, so a null result breaks out of the
     * labelled block with id naming that child; the passed view is cast to LinearLayout, so a root
     * of any other type fails with ClassCastException.
     */
    public static MaterialFeedbackListItemBinding bind(View view) {
        int i = 2 % 2;
        int id = R.id.imageViewItem;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        missing: {
            if (imageView != null) {
                // With the initial flowCounter of 1 the sum is 118, which is even, so the lookups
                // continue on the path below.
                int i1 = flowCounter + 117;
                flowMirror = i1 % 128;
                if (i1 % 2 != 0) {
                    LinearLayout linearLayout = (LinearLayout) view;
                    ViewBindings.findChildViewById(view, R.id.separator);
                    ((Object) null).hashCode();
                    throw null;
                }
                LinearLayout linearLayout2 = (LinearLayout) view;
                id = R.id.separator;
                View separatorView = ViewBindings.findChildViewById(view, id);
                if (separatorView != null) {
                    id = R.id.textViewComent;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        id = R.id.textViewDate;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (appCompatTextView != null) {
                            int i2 = flowCounter + 51;
                            flowMirror = i2 % 128;
                            AppCompatTextView appCompatTextView2;
                            if (i2 % 2 != 0) {
                                id = R.id.textViewTitle;
                                appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                int i3 = 87 / 0;
                                if (appCompatTextView2 == null) {
                                    break missing;
                                }
                            } else {
                                id = R.id.textViewTitle;
                                appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (appCompatTextView2 == null) {
                                    break missing;
                                }
                            }
                            // The root is passed twice, so rootView and itemLayout refer to the
                            // same object.
                            return new MaterialFeedbackListItemBinding(linearLayout2, imageView, linearLayout2, separatorView, textView, appCompatTextView, appCompatTextView2);
                        }
                    }
                }
            }
        }
        // Decodes the message prefix and appends the resource name of the view that was not found
        String resourceName = view.getResources().getResourceName(id);
        char seed = (char) (View.resolveSizeAndState(0, 0, 0) + 64080);
        char[] keyChars = {};
        char[] stepChars = {};
        float complexToFloat = TypedValue.complexToFloat(0);
        int offset = -1460017254 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(seed, keyChars, stepChars, offset, encoded, result);
        // Interning returns the canonical copy of the decoded prefix; the full resource name of
        // the failing id, in package:type/entry form, is appended to it.
        String message = ((String) result[0]).intern().concat(resourceName);
        // Throwing instead of returning null means callers never receive a partly bound instance.
        throw new NullPointerException(message);
    }

    // Decodes the encoded characters through reflectively resolved helpers and stores the text in result[0]
    private static void decodeString(char seed, char[] key, char[] steps, int offset, char[] encoded, Object[] result) {
        // Any failure inside, whether checked or not, leaves through rethrow with its type
        // unchanged.
        try {
            int i1 = 2 % 2;
            DecodeState state = new DecodeState();
            int length = key.length;
            char[] keyCopy = new char[length];
            int length1 = steps.length;
            char[] stepsCopy = new char[length1];
            // Working on copies confines the changes below to local arrays, so the caller's key
            // and steps keep their contents.
            System.arraycopy(key, 0, keyCopy, 0, length);
            System.arraycopy(steps, 0, stepsCopy, 0, length1);
            // key needs at least four chars because the loop indexes it with position % 4, and
            // steps needs at least three for the adjustment on the next line.
            keyCopy[0] ^= seed;
            stepsCopy[2] += (char) offset;
            int length2 = encoded.length;
            char[] decoded = new char[length2];
            state.position = 0;
            // state.position is the cursor into encoded and decoded, and the loop advances it by
            // one after each char is written.
            while (state.position < length2) {
                int i2 = decodeFlowCounter + 95;
                decodeFlowMirror = i2 % 128;
                int i3 = i2 % 2;
                Throwable failure;
                failed: {
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        // Each helper Method is stored in ReflectionCache.methods under a fixed
                        // int key after its first lookup, so later chars skip class resolution and
                        // name decoding.
                        Object method = ReflectionCache.methods.get(1264827685);
                        if (method == null) {
                            int i4 = View.resolveSizeAndState(0, 0, 0) + 14;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class type = (Class) ReflectionCache.resolveClass(i4,
                                    972 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte b = (byte) NAME_SEED;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) b1, name);
                            method = type.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(1264827685, method);
                        }
                        // first and second are returned as Integer and used as indices into
                        // stepsCopy and keyCopy, so they must fall within the bounds of those
                        // arrays.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {state};
                        Object method2 = ReflectionCache.methods.get(1116259111);
                        if (method2 == null) {
                            int i4 = 39 - TextUtils.indexOf("", "");
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class type = (Class) ReflectionCache.resolveClass(i4,
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 524,
                                    (char) TextUtils.getOffsetBefore("", 0));
                            int i5 = NAME_SEED;
                            byte b = (byte) i5;
                            Object[] name = new Object[1];
                            decodeName((byte) (i5 + 1), b, (byte) b, name);
                            method2 = type.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(1116259111, method2);
                        }
                        second = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e1) {
                        failure = e1;
                        break failed;
                    }
                    // The key char at position % 4, scaled by 32718, and stepsCopy[first] are
                    // passed with state to the third helper; state.current, read below, supplies
                    // the char used to decode.
                    int i4 = keyCopy[state.position % 4] * 32718;
                    char c1 = stepsCopy[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) c1;
                        args[1] = i4;
                        args[0] = state;
                        Object method = ReflectionCache.methods.get(-1432081152);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarSize()
                                    >> 8) + 23, 307 - (ViewConfiguration.getTapTimeout() >> 16),
                                    (char) Gravity.getAbsoluteGravity(0, 0));
                            int i5 = NAME_SEED;
                            byte b = (byte) i5;
                            Object[] name = new Object[1];
                            decodeName((byte) (i5 + 2), b, (byte) b, name);
                            // This helper is looked up with one Object and two int parameters,
                            // matching the three-element args array.
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        failure = e1;
                        break failed;
                    }
                    int i5 = keyCopy[second] * 32718;
                    char c2 = stepsCopy[first];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) c2;
                        args[0] = i5;
                        Object method = ReflectionCache.methods.get(350408302);
                        if (method == null) {
                            int i6 = View.MeasureSpec.makeMeasureSpec(0, 0) + 33;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = ((Class) ReflectionCache.resolveClass(i6,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 131,
                                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 18514))).getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(350408302, method);
                        }
                        // The fourth helper returns a boxed Character, which replaces
                        // stepsCopy[second].
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        failure = e1;
                        break failed;
                    }
                    // Writing both arrays at index second carries state into later iterations, so
                    // each decoded char depends on the ones before it.
                    stepsCopy[second] = charValue;
                    keyCopy[second] = state.current;
                    int i6 = state.position;
                    char c3 = encoded[state.position];
                    // The char is keyCopy[second] XOR the encoded char XOR the three masks, and
                    // the final cast keeps only the low 16 bits.
                    decoded[i6] = (char) (int) (keyCopy[second] ^ c3 ^ (maskLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (maskInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (maskChar ^ 0x71dff9d7ba2e5981L));
                    state.position++;
                    continue;
                }
                // A reflective call wraps the helper's own exception in InvocationTargetException,
                // so the cause is rethrown when present and the throwable itself otherwise.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String text = new String(decoded);
            int i2 = decodeFlowCounter + 67;
            decodeFlowMirror = i2 % 128;
            int i3 = i2 % 2;
            // result[0] is set only after every char has been decoded, so a failure leaves it
            // unset.
            result[0] = text;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a method name from NAME_BYTES and stores it in result[0]
    private static void decodeName(short base, short start, byte size, Object[] result) {
        // The output holds size*2+1 bytes, so size 0 yields one byte and size 2 yields five.
        int count = size * 2 + 1;
        // value starts at base*3+110, for example 113 for base 1.
        int value = base * 3 + 110;
        byte[] source = NAME_BYTES;
        int index = start * 2 + 4;
        byte[] out = new byte[count];
        int pos;
        // If NAME_BYTES were null, index would move one past its start and value would grow by the
        // starting index; otherwise both keep their initial values.
        if (source == null) {
            int previous = index;
            index++;
            value += previous;
            pos = 0;
        } else {
            pos = 0;
        }
        // Each pass writes the running value as a byte and stops once count bytes exist; otherwise
        // it adds the next source byte to value, so the output is a running sum.
        while (true) {
            int next = pos + 1;
            out[pos] = (byte) value;
            if (next == count) {
                // This String constructor uses a high byte of 0, so each byte becomes a char from
                // 0 to 255, read as unsigned.
                result[0] = new String(out, 0);
                return;
            }
            byte step = source[index];
            index++;
            value = step + value;
            pos = next;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so checked
        // throwables pass through undeclared; the return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }

    static {
        // Each counter pair starts with its counter at 1 and its mirror at 0, the values behind
        // the worked sums in getRoot and bind.
        NAME_SEED = 0;
        decodeFlowMirror = 0;
        decodeFlowCounter = 1;
        flowMirror = 0;
        flowCounter = 1;
        maskLong = -947210642995891665L;
        maskInt = -1171367551;
        maskChar = '\u5981';
    }
}
