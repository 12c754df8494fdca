/*
 * Binds the views of the modern_history_detail_extra_layout resource: inflate builds the view
 * tree, and may add it to a parent, while bind looks up six child views by id and wraps them, with
 * the root LinearLayout, in an immutable holder. When a child is missing, bind builds an error
 * message by decoding a character array through decodeString, appends the missing resource's name
 * and throws NullPointerException. decodeString resolves two helper methods by reflection, naming
 * them with decodeName, and caches them in ReflectCache.methodCache. rethrow lets checked
 * exceptions escape unwrapped. The static counters are shared state, updated by every method
 * except the constructor, decodeName and rethrow.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectCache;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private; the public final fields
 * expose the bound child views to callers.
 */
public final class ModernHistoryDetailExtraLayoutBinding {
    /**
     * Source bytes for decodeName, which subtracts successive entries from a running value to
     * produce each output byte.
     */
    private static final byte[] lookupBytes = {};
    private static final int baseOffset;
    private static int opSlot;
    private static int opCounter;
    /**
     * Every update takes a sum % 128, so these counters stay in 0..127; for example, stateA 100
     * plus 27 gives 127, which is stored in stateB.
     */
    private static int stateA;
    private static int stateB;
    private static int seed;
    private final LinearLayout rootView;
    public final FrameLayout imageLayout;
    public final ImageView imageView;
    public final LinearLayout textLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final View view2;

    static {
        baseOffset = 3;
        opSlot = 0;
        opCounter = 1;
        stateA = 0;
        stateB = 1;
        // Passed as the second argument to the per-character reflective transform in decodeString.
        seed = 1640644312;
    }

    private ModernHistoryDetailExtraLayoutBinding(LinearLayout linearLayout, FrameLayout frameLayout, ImageView imageView, LinearLayout linearLayout2, TextView textView, TextView textView2, View view) {
        this.rootView = linearLayout;
        this.imageLayout = frameLayout;
        this.imageView = imageView;
        this.textLayout = linearLayout2;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.view2 = view;
    }

    /**
     * Returns the root typed as LinearLayout, while getRoot below returns the same object as a
     * plain View.
     */
    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int i1 = stateA + 27;
        stateB = i1 % 128;
        if (i1 % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return this.rootView;
    }

    public final View getRoot() {
        int i = 2 % 2;
        int i1 = stateB + 51;
        stateA = i1 % 128;
        if (i1 % 2 != 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * hierarchy itself.
     */
    public static ModernHistoryDetailExtraLayoutBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int i1 = stateB + 25;
        stateA = i1 % 128;
        int i2 = i1 % 2;
        ModernHistoryDetailExtraLayoutBinding binding = inflate(inflater, null, false);
        int i3 = stateB + 91;
        stateA = i3 % 128;
        int i4 = i3 % 2;
        return binding;
    }

    /**
     * When attachToParent is false, the inflated view is bound and returned directly. Otherwise it
     * is added to parent with addView before binding, so parent must be non-null in that case.
     */
    public static ModernHistoryDetailExtraLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = 2 % 2;
        int i1 = stateA + 41;
        stateB = i1 % 128;
        View view;
        if (i1 % 2 == 0) {
            view = inflater.inflate(R.layout.modern_history_detail_extra_layout, parent, true);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.modern_history_detail_extra_layout, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        int i2 = stateA + 119;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            parent.addView(view);
            throw null;
        }
        parent.addView(view);
        return bind(view);
    }

    public static ModernHistoryDetailExtraLayoutBinding bind(View view) {
        int i = 2 % 2;
        // id always holds the last id looked up, so when any lookup returns null the fall-through
        // at the end reports exactly that view.
        int id = R.id.imageLayout;
        FrameLayout imageLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (imageLayout != null) {
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                int i1 = stateA + 3;
                stateB = i1 % 128;
                int i2 = i1 % 2;
                id = R.id.textLayout;
                LinearLayout textLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (textLayout != null) {
                    int i3 = stateB + 113;
                    stateA = i3 % 128;
                    int i4 = i3 % 2;
                    id = R.id.textView1;
                    TextView textView1 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView1 != null) {
                        int i5 = stateB + 23;
                        stateA = i5 % 128;
                        int i6 = i5 % 2;
                        id = R.id.textView2;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            int i7 = stateB + 23;
                            stateA = i7 % 128;
                            if (i7 % 2 != 0) {
                                ViewBindings.findChildViewById(view, R.id.view2);
                                throw null;
                            }
                            id = R.id.view2;
                            View view2 = ViewBindings.findChildViewById(view, id);
                            if (view2 != null) {
                                // The cast requires the layout's root element to be a
                                // LinearLayout; any other type throws ClassCastException here.
                                LinearLayout rootView = (LinearLayout) view;
                                ModernHistoryDetailExtraLayoutBinding binding = new ModernHistoryDetailExtraLayoutBinding(rootView,
                                        imageLayout, imageView, textLayout, textView1, textView2, view2);
                                int i8 = stateB + 125;
                                stateA = i8 % 128;
                                int i9 = i8 % 2;
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a child lookup returned null; getResourceName turns the numeric id
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        int i1 = 31 - (ViewConfiguration.getEdgeSlop() >> 16);
        int i2 = 98 - android.os.Process.getGidForName("");
        int i3 = 9 - (ViewConfiguration.getTapTimeout() >> 16);
        char[] cs = {};
        Object[] os = new Object[1];
        decodeString(i1, i2, true, i3, cs, os);
        // The decoded prefix is interned and the resource name is appended, and the result becomes
        // the NullPointerException message.
        String message = ((String) os[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated character array and stores the resulting string in out[0].
    private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] source, Object[] out) {
        try {
            int i = 2 % 2;
            // cursor carries the loop index, the current source value and the rotation amount, and
            // it is handed to the second reflective helper as both arguments.
            DecodeCursor cursor = new DecodeCursor();
            char[] chars = new char[length];
            cursor.index = 0;
            int i1 = opCounter + 49;
            opSlot = i1 % 128;
            int i2 = i1 % 2;
            // The loop body never increments cursor.index itself, so each step forward depends on
            // the second reflective call, which receives the cursor.
            while (cursor.index < length) {
                cursor.value = source[cursor.index];
                // Each output char starts as offset plus the source char, cut to 16 bits by the
                // cast, before the reflective transform replaces it.
                chars[cursor.index] = (char) (offset + cursor.value);
                int index = cursor.index;
                char current = chars[index];
                int key = seed;
                char charValue;
                // Transform the character through a reflectively loaded method.
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) current;
                    // The Method is resolved once and stored under a fixed integer key, so later
                    // characters and later calls reuse it without another reflective lookup.
                    Object cached = ReflectCache.methodCache.get(-697320721);
                    if (cached == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class targetClass = (Class) ReflectCache.loadClass(4
                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                303 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                (char) Drawable.resolveOpacity(0, 0));
                        byte b = (byte) (baseOffset - 2);
                        byte b1 = (byte) (b - 1);
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) b1, name);
                        cached = targetClass.getMethod((String) name[0], int.class, int.class);
                        ReflectCache.methodCache.put(-697320721, cached);
                    }
                    charValue = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause brings out the original error, and the outer catch
                    // passes it through rethrow.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = charValue;
                try {
                    Object[] args = {cursor, cursor};
                    Object cached = ReflectCache.methodCache.get(-1901586004);
                    if (cached == null) {
                        int i3 = 39 - TextUtils.getOffsetBefore("", 0);
                        int i4 = 407 - View.MeasureSpec.getSize(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class targetClass = (Class) ReflectCache.loadClass(i3, i4,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1));
                        byte b = (byte) (baseOffset - 3);
                        byte b1 = (byte) b;
                        Object[] name = new Object[1];
                        decodeName(b, b1, (byte) b1, name);
                        cached = targetClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectCache.methodCache.put(-1901586004, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Left-rotates by rotation positions. With length 5 and rotation 2, abcde becomes
            // cdeab, because the first two chars move to the end. rotation must not exceed length,
            // or arraycopy throws IndexOutOfBoundsException.
            if (rotation > 0) {
                cursor.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation);
                System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation);
            }
            // Writes the chars in reverse order, so cdeab becomes baedc; as in the first loop, the
            // index moves on only through the reflective call that receives the cursor.
            if (reverse) {
                char[] reversed = new char[length];
                cursor.index = 0;
                while (cursor.index < length) {
                    int i3 = opCounter + 47;
                    opSlot = i3 % 128;
                    int i4 = i3 % 2;
                    reversed[cursor.index] = chars[length - cursor.index - 1];
                    try {
                        Object[] args = {cursor, cursor};
                        Object cached = ReflectCache.methodCache.get(-1901586004);
                        if (cached == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int i5 = 39 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            int i6 = 407 - TextUtils.getOffsetAfter("", 0);
                            float minVolume = AudioTrack.getMinVolume();
                            Class targetClass = (Class) ReflectCache.loadClass(i5, i6,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte b = (byte) (baseOffset - 3);
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) b1, name);
                            cached = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectCache.methodCache.put(-1901586004, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = reversed;
            }
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, leaves through rethrow unchanged, without being
            // wrapped in another exception.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from the lookup table and stores it in out[0].
    private static void decodeName(byte base, short start, short count, Object[] out) {
        // Reading starts at table index start*2+4, and count*4+1 bytes are produced. The first
        // byte is 73 minus base, and each later byte comes from subtracting the next table entry
        // from the running value.
        int index = start * 2 + 4;
        int last = count * 4;
        byte[] table = lookupBytes;
        int value = 73 - base;
        byte[] bytes = new byte[last + 1];
        int pos;
        if (table == null) {
            value += -index;
            index++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            bytes[pos] = (byte) value;
            if (pos == last) {
                // This String constructor uses 0 as the high byte, so each char equals the
                // unsigned value of its byte.
                out[0] = new String(bytes, 0);
                return;
            }
            pos++;
            value += -table[index];
            index++;
        }
    }

    /**
     * Type erasure makes the cast to T unchecked, so any Throwable, checked ones included, is
     * thrown without being declared or wrapped. The RuntimeException return type lets callers
     * write throw rethrow(...) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
