/*
 * Binds the views of the material_client_item_list layout: inflate gets a root view from the
 * LayoutInflater and hands it to bind, which looks up the buyer image, email text and name text by
 * id and wraps them with the RelativeLayout root in a binding with final fields. When a child is
 * not found, bind builds a message by running characters of encryptedChars through decryptChars,
 * which calls three methods resolved by reflection and cached in ReflectionCache.methodCache. It
 * then appends the resource name of the missing id and throws NullPointerException. The public
 * methods read and update the static counters bindIndex and bindState modulo 128, and decryptChars
 * does the same with opIndex and opState. The parity of these counters picks the branches in
 * getRootLayout, bind and decryptChars.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecryptState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class MaterialClientItemListBinding {
    /**
     * Source bytes for decodeString: after the first output byte, each byte adds the next source
     * byte to a running value.
     */
    private static final byte[] keyBytes = {};
    /**
     * Only its low bits are used: keyMask & 0xb gives 2, the base decodeString gets for the name
     * of the third reflective method.
     */
    private static final int keyMask;
    /**
     * opIndex and opState are read and written by every loop pass of decryptChars, modulo 128.
     */
    private static int opIndex;
    private static int opState;
    /**
     * bindIndex and bindState are updated by getRoot, getRootLayout, inflate and bind, always
     * reduced modulo 128.
     */
    private static int bindIndex;
    private static int bindState;
    /**
     * Read by decryptChars from a caller-given offset for count characters.
     */
    private static char[] encryptedChars;
    /**
     * Passed as the third argument (index 2) of the second reflective call for every character.
     */
    private static long perfSeed;
    /**
     * Returned by getRoot and getRootLayout; bind fills it by casting the bound view to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;
    public final ImageView imageViewBuyer;
    public final AppCompatTextView textViewEmail;
    public final AppCompatTextView textViewName;

    static {
        keyMask = 166;
        opIndex = 0;
        opState = 1;
        bindIndex = 0;
        bindState = 1;
        encryptedChars = new char[]{};
        perfSeed = 1744331404332666414L;
    }

    /**
     * Returns getRootLayout's result typed as View, setting bindState from bindIndex + 77 before
     * the call and bindIndex + 103 after it.
     */
    public final View getRoot() {
        int zero = 2 % 2;
        int next = bindIndex + 77;
        bindState = next % 128;
        int parity = next % 2;
        RelativeLayout root = getRootLayout();
        int after = bindIndex + 103;
        bindState = after % 128;
        int afterParity = after % 2;
        return root;
    }

    private MaterialClientItemListBinding(RelativeLayout rootView,
            ImageView imageViewBuyer, AppCompatTextView textViewEmail,
            AppCompatTextView textViewName) {
        this.rootView = rootView;
        this.imageViewBuyer = imageViewBuyer;
        this.textViewEmail = textViewEmail;
        this.textViewName = textViewName;
    }

    /**
     * Returns the stored root; bindState + 117 sets bindIndex and picks the branch. For example,
     * with bindState 1, next is 118 (even), bindIndex becomes 118, state becomes 179, bindState
     * 51, and since 179 is odd the root is returned.
     */
    public final RelativeLayout getRootLayout() {
        int zero = 2 % 2;
        int next = bindState + 117;
        int state = next % 128;
        bindIndex = state;
        RelativeLayout rootView;
        // Counter-driven branches; the odd path and the final even check fail on purpose.
        if (next % 2 != 0) {
            rootView = this.rootView;
            int trap = 23 / 0;
        } else {
            rootView = this.rootView;
        }
        // Adding the odd 61 flips parity, so an even state from the else branch gives an odd value
        // here.
        state += 61;
        bindState = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return rootView;
    }

    /**
     * Delegates with no parent and attachToParent false, so the root is returned detached.
     */
    public static MaterialClientItemListBinding inflate(LayoutInflater inflater) {
        int zero = 2 % 2;
        int next = bindIndex + 17;
        bindState = next % 128;
        int parity = next % 2;
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching and adds the root itself, so parent must be non-null whenever
     * attachToParent is true.
     */
    public static MaterialClientItemListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        int zero = 2 % 2;
        int next = bindState + 65;
        bindIndex = next % 128;
        int parity = next % 2;
        // parent is passed so the layout parameters come from it, even though attaching is done by
        // addView below.
        final View root = inflater.inflate(R.layout.material_client_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
            int after = bindIndex + 91;
            bindState = after % 128;
            int afterParity = after % 2;
        }
        return bind(root);
    }

    /**
     * Looks up children in a fixed order: image, email, name. id always holds the last id tried,
     * so on failure the message names the first view that was not found.
     */
    public static MaterialClientItemListBinding bind(View rootView) {
        int zero = 2 % 2;
        int next = bindIndex + 105;
        bindState = next % 128;
        int parity = next % 2;
        int id = R.id.imageViewBuyer;
        ImageView imageViewBuyer = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageViewBuyer != null) {
            id = R.id.textViewEmail;
            AppCompatTextView textViewEmail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewEmail != null) {
                // bindState + 25 sets bindIndex, and its parity decides which branch looks up
                // textViewName.
                int branch = bindState + 25;
                bindIndex = branch % 128;
                if (branch % 2 != 0) {
                    AppCompatTextView textViewName = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                            R.id.textViewName);
                    ((Object) null).hashCode();
                    throw null;
                }
                id = R.id.textViewName;
                AppCompatTextView textViewName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (textViewName != null) {
                    // Assumes the bound root is a RelativeLayout; any other view type gives a
                    // ClassCastException.
                    RelativeLayout layout = (RelativeLayout) rootView;
                    MaterialClientItemListBinding binding = new MaterialClientItemListBinding(layout,
                            imageViewBuyer, textViewEmail, textViewName);
                    // bindState + 107 updates bindIndex; only an even sum returns the binding from
                    // here.
                    int done = bindState + 107;
                    bindIndex = done % 128;
                    if (done % 2 != 0) {
                        ((Object) null).hashCode();
                        throw null;
                    }
                    return binding;
                }
            }
        }
        // Reached when any of the three lookups returns null; getResourceName gives the full
        // package:type/name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        // The offset, length and key for decryptChars are computed from platform calls rather than
        // written as literals.
        int offset = ViewConfiguration.getTouchSlop() >> 8;
        int length = 30 - TextUtils.indexOf("", '0', 0, 0);
        char key = (char) (60140 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        Object[] result = new Object[1];
        decryptChars(offset, length, key, result);
        // The decoded text is interned and used as a prefix for the missing resource name.
        String message = ((String) result[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes count characters of encryptedChars starting at offset through reflective helpers; the text goes to out[0].
    private static void decryptChars(int offset, int count, char key, Object[] out) {
        // The whole body sits in one try so any Throwable, checked or not, leaves through
        // sneakyThrow without a throws clause.
        try {
            int zero = 2 % 2;
            DecryptState state = new DecryptState();
            // Holds one long per character between the two passes: the first pass fills it, the
            // second narrows it to chars.
            long[] values = new long[count];
            state.index = 0;
            // No line in this method increments state.index; state is passed to the third
            // reflective call, and the loop ends only if that call moves the index.
            while (state.index < count) {
                int step = opIndex + 75;
                opState = step % 128;
                int parity = step % 2;
                int slot = state.index;
                char encrypted = encryptedChars[offset + state.index];
                long mapped;
                try {
                    Object[] args = {(int) encrypted};
                    // Each reflective method is resolved once with findClass and decodeString,
                    // stored in methodCache under its int key, and reused on later characters.
                    Object method = ReflectionCache.methodCache.get(-1345157123);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class target = (Class) ReflectionCache.findClass(55
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                1048 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) (KeyEvent.getMaxKeyCode() >> 16));
                        byte first = (byte) 1;
                        byte second = (byte) -first;
                        Object[] name = new Object[1];
                        decodeString(first, second, (byte) (second + 1), name);
                        method = target.getMethod((String) name[0], int.class);
                        ReflectionCache.methodCache.put(-1345157123, method);
                    }
                    // Static call with the encrypted char as int; the boxed Long result is
                    // unboxed, so a null return would throw.
                    mapped = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Unwraps the InvocationTargetException from Method.invoke so the target's own
                    // exception propagates; if there is no cause the wrapper itself is rethrown.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long position = state.index;
                long seed = perfSeed;
                long decoded;
                try {
                    // Arguments in order: mapped value, character position, perfSeed, key.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = position;
                    args[0] = mapped;
                    Object method = ReflectionCache.methodCache.get(755399885);
                    if (method == null) {
                        int classStart = 3 - TextUtils.lastIndexOf("", '0', 0, 0);
                        int classLength = 1619 - TextUtils.indexOf("", '0');
                        float length = PointF.length(0.0F, 0.0F);
                        Class target = (Class) ReflectionCache.findClass(classStart, classLength,
                                (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                        byte first = (byte) 0;
                        byte second = (byte) (first - 1);
                        Object[] name = new Object[1];
                        decodeString(first, second, (byte) (second + 1), name);
                        method = target.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        ReflectionCache.methodCache.put(755399885, method);
                    }
                    decoded = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Stored at slot, the index read before the calls, not at the index after the
                // state call.
                values[slot] = decoded;
                try {
                    // Same state object in both argument slots.
                    Object[] args = {state, state};
                    Object method = ReflectionCache.methodCache.get(-688781509);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.findClass((ViewConfiguration.getScrollBarFadeDuration()
                                >> 16) + 17, View.resolveSize(0, 0) + 935, (char) Drawable.resolveOpacity(0, 0));
                        byte first = (byte) (keyMask & 0xb);
                        byte second = (byte) (first - 3);
                        Object[] name = new Object[1];
                        decodeString(first, second, (byte) (second + 1), name);
                        method = target.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int after = opIndex + 19;
                opState = after % 128;
                int afterParity = after % 2;
            }
            // Second pass: each long is cast to int then char, keeping only its low 16 bits.
            char[] chars = new char[count];
            state.index = 0;
            while (state.index < count) {
                // The parity of opIndex + 101 picks one of two branches; both store the char and
                // make the same state call through the shared cache entry.
                int step = opIndex + 101;
                opState = step % 128;
                Throwable error;
                failure: {
                    if (step % 2 == 0) {
                        chars[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-688781509);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.findClass(Color.green(0) + 17,
                                        935 - KeyEvent.getDeadChar(0, 0), (char) (-1 - TextUtils.indexOf("", '0')));
                                byte first = (byte) (keyMask & 0xb);
                                byte second = (byte) (first - 3);
                                Object[] name = new Object[1];
                                decodeString(first, second, (byte) (second + 1), name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        int trap = 14 / 0;
                        continue;
                    }
                    chars[state.index] = (char) (int) values[state.index];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-688781509);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.findClass(Color.argb(0, 0, 0, 0)
                                    + 17, TextUtils.indexOf("", "", 0, 0) + 935,
                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte first = (byte) (keyMask & 0xb);
                            byte second = (byte) (first - 3);
                            Object[] name = new Object[1];
                            decodeString(first, second, (byte) (second + 1), name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reached only after a reflective call fails; the cause is rethrown when present,
                // otherwise the caught Throwable itself.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // out[0] receives a String with exactly count chars.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from keyBytes for the reflective lookups above.
    private static void decodeString(short base, byte start, short length, Object[] out) {
        // value starts at 68 - base, and bytes gets length * 3 + 1 entries; from the second byte
        // on, source is read from start + 5 upward.
        int value = 68 - base;
        int last = length * 3;
        int position = start + 4;
        byte[] source = keyBytes;
        byte[] bytes = new byte[last + 1];
        int index;
        // With a non-null source, position is used only as the read index; with null, it is also
        // added to the first value.
        if (source == null) {
            value += position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            // When length is 0, last is 0, so a single byte is written and source is never read.
            if (index == last) {
                // The hibyte constructor maps each byte to a char with high byte 0, so bytes map
                // one to one onto chars.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            position++;
            value = source[position] + value;
        }
    }

    // Rethrows any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so any Throwable escapes without being declared;
        // the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
