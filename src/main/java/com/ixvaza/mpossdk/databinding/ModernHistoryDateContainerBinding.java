/*
 * Binds the child views of the modern_history_date_container layout to typed fields. Both inflate
 * variants end in bind, which looks up six children by id in a fixed order and builds the binding
 * only when every lookup succeeds. When one is missing, bind builds an error message with
 * decryptChars, appends the resource name and throws NullPointerException. decryptChars runs each
 * character through two static helper methods loaded by reflection; they share one DecoderState,
 * and their Method objects are cached in ReflectionCache under fixed integer keys. Every public
 * method also rewrites the shared static counters modulo 128.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecoderState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ModernHistoryDateContainerBinding {
    /**
     * Each public view field is set once by the private constructor, which only bind calls, and
     * only after all six lookups have returned non-null.
     */
    public final LinearLayout dateTextContainer;
    public final ImageButton ibMap;
    public final LinearLayout imageDateLayout;
    /**
     * Holds the inflated view itself, so the layout's root element must be a RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final TextView textViewPaidDate;
    public final TextView textViewPaidHour;
    public final View view2;
    
    // Counters that drive the opaque branch conditions below.
    private static int updateCounter = 0;
    /**
     * updateCounter and lastCallTime are each rewritten as (the other, or itself, plus a constant)
     * % 128, so they stay within 0..127; for example, getRoot with updateCounter 0 sets
     * lastCallTime to 1.
     */
    private static int lastCallTime = 1;
    /**
     * decodeSeed is only read, so the step in decryptChars is 1 + 65 = 66 on each call, which
     * stores 66 in decodeCount.
     */
    private static int decodeCount = 0;
    private static int decodeSeed = 1;
    /**
     * Assigned 127 in the static initializer at the end of the class.
     */
    private static final int rateLimitThreshold;
    /**
     * Combined by XOR with a fixed constant in decryptChars to form the mask applied to every
     * helper result; neither value changes here, so each character uses the same mask.
     */
    private static long lastVelocityUpdateTime = 6039859349712438194L;
    
    /**
     * Used by decodeMethodName as the sequence of deltas added to its running byte value.
     */
    private static final byte[] MICROSOFT_STORAGE_SECRET_KEY = {};
    
    /**
     * Returns the root by delegating to getRootLayout; the counter arithmetic around the call does
     * not change the returned view.
     */
    public final View getRoot() {
        int zero = 2 % 2;
        int step = updateCounter + 1;
        lastCallTime = step % 128;
        int parity = step % 2;
        RelativeLayout rootLayout = getRootLayout();
        int next = updateCounter + 63;
        lastCallTime = next % 128;
        if (next % 2 == 0) {
            int fault = 10 / 0;
        }
        return rootLayout;
    }
    
    /**
     * Private so that instances only come from bind, which guarantees that no argument is null.
     */
    private ModernHistoryDateContainerBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, ImageButton imageButton, LinearLayout linearLayout2, TextView textView, TextView textView2, View view) {
        this.rootView = relativeLayout;
        this.dateTextContainer = linearLayout;
        this.ibMap = imageButton;
        this.imageDateLayout = linearLayout2;
        this.textViewPaidDate = textView;
        this.textViewPaidHour = textView2;
        this.view2 = view;
    }
    
    // Decodes the given characters through reflectively loaded helpers and stores the string in result[0].
    private static void decryptChars(int key, char[] chars, Object[] result) {
        try {
            int zero = 2 % 2;
            // The same state object is passed to both helpers. The loops never increment
            // state.index themselves, so they only end once the invoked helpers advance it.
            DecoderState state = new DecoderState();
            state.key = key;
            int length = chars.length;
            // One long per input character; an empty input skips both loops and yields an empty
            // string in result[0].
            long[] values = new long[length];
            state.index = 0;
            int step = decodeSeed + 65;
            decodeCount = step % 128;
            int parity = step % 2;
            while (state.index < chars.length) {
                int index = state.index;
                char c = chars[state.index];
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) c;
                    // On a cache miss the helper class is loaded, its method name is decoded and
                    // the (int, Object, Object) method is looked up; storing it under the same key
                    // lets later characters reuse it.
                    Object method = ReflectionCache.methodCache.get(-524510709);
                    if (method == null) {
                        int classIndex = ExpandableListView.getPackedPositionGroup(0L) + 4;
                        float maxVolume = AudioTrack.getMaxVolume();
                        // Each sign test of a platform value yields -1, 0 or 1, which is added to
                        // the base arguments passed to ReflectionCache.loadClass.
                        Class loadedClass = (Class) ReflectionCache.loadClass(classIndex,
                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1438,
                                (char) (ViewConfiguration.getEdgeSlop() >> 16));
                        byte offset = (byte) -1;
                        byte base = (byte) (offset + 1);
                        Object[] name = new Object[1];
                        decodeMethodName(offset, base, (byte) base, name);
                        method = loadedClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-524510709, method);
                    }
                    // Static invocation with a null receiver; the boxed result must be a Long or
                    // the cast fails.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the helper's own exception, so the cause is rethrown
                    // when present, letting callers see the original failure.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The helper's value is masked before it is stored; the second loop turns it into
                // a character.
                values[index] = longValue ^ (lastVelocityUpdateTime ^ 0x59298fe33e296edfL);
                try {
                    Object[] args = {state, state};
                    // The second helper takes (Object, Object) and is called after each value is
                    // computed, using its own cache key.
                    Object method = ReflectionCache.methodCache.get(-1484494165);
                    if (method == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class loadedClass = (Class) ReflectionCache.loadClass(5
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                1601 - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1),
                                (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
                        byte offset = (byte) -1;
                        byte base = (byte) (offset + 1);
                        Object[] name = new Object[1];
                        decodeMethodName(offset, base, (byte) (base + 1), name);
                        method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The second pass narrows each long through int to char, keeping its low 16 bits; for
            // example, a stored 0x10041 becomes the char 0x0041.
            char[] decoded = new char[length];
            // Resets the shared index so that the helper called in this loop walks the characters
            // again from the start.
            state.index = 0;
            while (state.index < chars.length) {
                // With decodeSeed at 1, next is 112, which is even, so the second branch at the
                // store below runs.
                int next = decodeSeed + 111;
                decodeCount = next % 128;
                Throwable e;
                // Any helper failure breaks out of this labeled block to the shared rethrow code
                // that follows it.
                invokeFailed: {
                    if (next % 2 != 0) {
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1484494165);
                            if (method == null) {
                                Class loadedClass = (Class) ReflectionCache.loadClass(4
                                        - View.resolveSize(0, 0), Color.argb(0, 0, 0, 0) + 1600,
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                                byte offset = (byte) -1;
                                byte base = (byte) (offset + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(offset, base, (byte) (base + 1), name);
                                method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            e = failure;
                            break invokeFailed;
                        }
                        throw null;
                    }
                    decoded[state.index] = (char) (int) values[state.index];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1484494165);
                        if (method == null) {
                            Class loadedClass = (Class) ReflectionCache.loadClass(4
                                    - (ViewConfiguration.getTapTimeout() >> 16),
                                    TextUtils.getOffsetBefore("", 0) + 1600,
                                    (char) (ViewConfiguration.getTouchSlop() >> 8));
                            byte offset = (byte) -1;
                            byte base = (byte) (offset + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(offset, base, (byte) (base + 1), name);
                            method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Success skips the rethrow code and moves on to the next character.
                        continue;
                    } catch (Throwable failure) {
                        e = failure;
                    }
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The caller reads the decoded text back from the first slot of its result array.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // Passes checked throwables through without declaring them, because the method
            // signature has no throws clause.
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Returns the stored root view; each branch returns the same field.
     */
    public final RelativeLayout getRootLayout() {
        int zero = 2 % 2;
        int counter = ModernHistoryDateContainerBinding.updateCounter;
        int step = counter + 57;
        lastCallTime = step % 128;
        RelativeLayout rootView;
        if (step % 2 == 0) {
            rootView = this.rootView;
            int fault = 61 / 0;
        } else {
            rootView = this.rootView;
        }
        // counter still holds updateCounter as read on entry, so lastCallTime ends as
        // (updateCounter + 53) % 128, replacing the value written earlier.
        counter += 53;
        lastCallTime = counter % 128;
        int parity = counter % 2;
        return rootView;
    }
    
    /**
     * Convenience form with no parent and no attachment; it delegates to the three-argument
     * inflate.
     */
    public static ModernHistoryDateContainerBinding inflate(LayoutInflater layoutInflater) {
        int zero = 2 % 2;
        int step = lastCallTime + 5;
        updateCounter = step % 128;
        int parity = step % 2;
        ModernHistoryDateContainerBinding binding = ModernHistoryDateContainerBinding.inflate(layoutInflater, null, false);
        int next = updateCounter + 117;
        lastCallTime = next % 128;
        if (next % 2 == 0) {
            int fault = 85 / 0;
        }
        return binding;
    }
    
    public static ModernHistoryDateContainerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int zero = 2 % 2;
        int step = updateCounter + 25;
        lastCallTime = step % 128;
        int parity = step % 2;
        // Inflates with attachToParent false but still passes the parent, so layout params come
        // from viewGroup; attaching is done below. viewGroup must not be null when attachToParent
        // is true.
        View view = layoutInflater.inflate(R.layout.modern_history_date_container, viewGroup, false);
        if (attachToParent) {
            int next = lastCallTime + 75;
            updateCounter = next % 128;
            if (next % 2 != 0) {
                viewGroup.addView(view);
                int fault = 66 / 0;
            } else {
                viewGroup.addView(view);
            }
        }
        return ModernHistoryDateContainerBinding.bind(view);
    }
    
    /**
     * id always holds the most recently tried id, so when any lookup fails the message names the
     * first missing child in the order dateTextContainer, ib_Map, imageDateLayout,
     * textViewPaidDate, textViewPaidHour, view2.
     */
    public static ModernHistoryDateContainerBinding bind(View view) {
        int zero = 2 % 2;
        int id = R.id.dateTextContainer;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.ib_Map;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (imageButton != null) {
                id = R.id.imageDateLayout;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout2 != null) {
                    id = R.id.textViewPaidDate;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        int step = updateCounter + 123;
                        lastCallTime = step % 128;
                        int parity = step % 2;
                        id = R.id.textViewPaidHour;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView2 != null) {
                            int next = updateCounter + 13;
                            lastCallTime = next % 128;
                            int nextParity = next % 2;
                            id = R.id.view2;
                            View divider = ViewBindings.findChildViewById(view, id);
                            if (divider != null) {
                                // The cast throws ClassCastException if the root is not a
                                // RelativeLayout.
                                return new ModernHistoryDateContainerBinding((RelativeLayout) view, linearLayout, imageButton, linearLayout2, textView, textView2, divider);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the missing id to its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        // combineMeasuredStates(0, 0) ORs two zeros, so the key is 48751.
        int key = View.combineMeasuredStates(0, 0) + 48751;
        char[] encoded = {};
        Object[] result = new Object[1];
        decryptChars(key, encoded, result);
        // The decoded prefix is interned and the resource name appended to form the exception
        // text.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }
    
    /**
     * Builds a byte array of length 1 - count * 3, whose first byte is base * 2 + 100 and whose
     * later bytes add table entries, starting at offset + 5, to a running value; a count of 0
     * gives length 1, so the loop returns after the first write without reading the table.
     */
    private static void decodeMethodName(short offset, int count, byte base, Object[] result) {
        int length = 1 - count * 3;
        byte[] table = MICROSOFT_STORAGE_SECRET_KEY;
        int position = offset + 4;
        int value = base * 2 + 100;
        byte[] decoded = new byte[length];
        int written;
        // With no table the start value is shifted by length; both branches begin writing at index
        // 0.
        if (table == null) {
            value += length;
            written = 0;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            int next = written + 1;
            decoded[written] = (byte) value;
            if (next == length) {
                // The high-byte String constructor with 0 maps each byte b to the char (b & 0xff).
                result[0] = new String(decoded, 0);
                return;
            }
            value += table[position];
            written = next;
        }
    }
    
    /**
     * The unchecked cast is erased, so the original throwable is thrown as is; the
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        // Runs once, when the class is initialized.
        rateLimitThreshold = 127;
    }
}
