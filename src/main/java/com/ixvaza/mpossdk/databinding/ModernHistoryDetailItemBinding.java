/*
 * Binds the views of the modern_history_detail_item layout to typed fields: inflate inflates the
 * layout and passes the root to bind, which looks up each child by id in a fixed order and builds
 * the binding only when every lookup succeeds. When a lookup fails, bind throws a
 * NullPointerException whose message is a prefix produced by decodeString followed by the resource
 * name of the failing id. decodeString and decodeName share static state: cipherKey, the
 * NAME_BYTES table and helper methods cached in ReflectionCache.methods. Every public method also
 * advances the static branchCounter and branchState values modulo 128, and some use their parity
 * to choose a branch.
 */
package com.ixvaza.mpossdk.databinding;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ModernHistoryDetailItemBinding {
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED = 168;
    /**
     * Only decodeString reads decodeCounter or writes decodeState, and only the public methods use
     * branchCounter and branchState; every update goes through % 128, so the stored values stay in
     * 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    private static int branchCounter = 0;
    private static int branchState = 1;
    /**
     * cipherKey goes, XORed with a constant, to CipherState.decode, and goes unchanged to the
     * helper that is called for each character.
     */
    private static long cipherKey = -8747153948718332220L;
    /**
     * rootView is the inflated root itself, returned by getRoot and getRootLayout; the public
     * fields below are its children found by id in bind, and none is null in a binding that bind
     * returns.
     */
    private final LinearLayout rootView;
    public final RelativeLayout extraEndLayout;
    public final CircleImageView imageViewItem;
    public final LinearLayout itemLayout;
    public final LinearLayout textLayout;
    public final TextView textViewDescription;
    public final TextView textViewName;
    public final TextView textViewPercentageAmount;
    public final TextView textViewPrice;
    public final View view2;

    /**
     * Only bind calls this constructor, and only after every lookup has returned a view.
     */
    private ModernHistoryDetailItemBinding(LinearLayout linearLayout, RelativeLayout relativeLayout, CircleImageView circleImageView, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view) {
        this.rootView = linearLayout;
        this.extraEndLayout = relativeLayout;
        this.imageViewItem = circleImageView;
        this.itemLayout = linearLayout2;
        this.textLayout = linearLayout3;
        this.textViewDescription = textView;
        this.textViewName = textView2;
        this.textViewPercentageAmount = textView3;
        this.textViewPrice = textView4;
        this.view2 = view;
    }

    public final View getRoot() {
        // For example, with branchCounter at 0, step is 19, branchState becomes 19 and parity is
        // 1, so the parity-zero branch does not run.
        int remainder = 2 % 2;
        int step = branchCounter + 19;
        branchState = step % 128;
        int parity = step % 2;
        LinearLayout root = this.getRootLayout();
        if (parity == 0) {
            int crash = 67 / 0;
        }
        return root;
    }

    public final LinearLayout getRootLayout() {
        int remainder = 2 % 2;
        // Starting from branchCounter 0: step is 125, which is odd, so the throw is skipped; next
        // becomes 125 + 79 = 204, branchCounter is set to 204 % 128 = 76, and 204 is even, so
        // rootView is returned.
        int step = branchCounter + 125;
        int next = step % 128;
        branchState = next;
        if (step % 2 == 0) {
            throw null;
        }
        LinearLayout rootView = this.rootView;
        next += 79;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 51 / 0;
        }
        return rootView;
    }

    public static ModernHistoryDetailItemBinding inflate(LayoutInflater layoutInflater) {
        int remainder = 2 % 2;
        int step = branchCounter + 1;
        branchState = step % 128;
        int parity = step % 2;
        // Delegates with no parent and no attachment, so the returned root has no parent until the
        // caller adds it.
        ModernHistoryDetailItemBinding binding = ModernHistoryDetailItemBinding.inflate(layoutInflater, null, false);
        int nextStep = branchState + 45;
        branchCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return binding;
    }

    public static ModernHistoryDetailItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int remainder = 2 % 2;
        int step = branchCounter + 121;
        branchState = step % 128;
        int parity = step % 2;
        // The layout is always inflated with attachToRoot false and is added with addView only
        // when asked, so bind always receives the layout's own root rather than the parent;
        // viewGroup must be non-null whenever attachToParent is true.
        View view = layoutInflater.inflate(R.layout.modern_history_detail_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
            int nextStep = branchState + 95;
            branchCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        return ModernHistoryDetailItemBinding.bind(view);
    }

    public static ModernHistoryDetailItemBinding bind(View view) {
        int remainder = 2 % 2;
        // id always holds the last id tried, so when a lookup returns null, the code after the
        // labeled block names that exact view in the exception.
        int id = R.id.extraEndLayout;
        RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(view, id);
        // A break out of this block or any failed null check leads to the exception below; the
        // only normal exit is the return once view2 is found.
        missing: {
            if (relativeLayout != null) {
                id = R.id.imageViewItem;
                CircleImageView circleImageView = (CircleImageView)ViewBindings.findChildViewById(view, id);
                if (circleImageView != null) {
                    id = R.id.itemLayout;
                    LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        int step = branchState + 73;
                        branchCounter = step % 128;
                        if (step % 2 != 0) {
                            LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.textLayout);
                            Object nothing = null;
                            nothing.hashCode();
                            throw null;
                        }
                        id = R.id.textLayout;
                        LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, id);
                        if (linearLayout2 != null) {
                            id = R.id.textViewDescription;
                            TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = R.id.textViewName;
                                TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = R.id.textViewPercentageAmount;
                                    TextView textView3 = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        int priceStep = branchState + 97;
                                        branchCounter = priceStep % 128;
                                        TextView textView4;
                                        if (priceStep % 2 != 0) {
                                            id = R.id.textViewPrice;
                                            textView4 = (TextView)ViewBindings.findChildViewById(view, id);
                                            int crash = 25 / 0;
                                            if (textView4 == null) {
                                                break missing;
                                            }
                                        } else {
                                            id = R.id.textViewPrice;
                                            textView4 = (TextView)ViewBindings.findChildViewById(view, id);
                                            if (textView4 == null) {
                                                break missing;
                                            }
                                        }
                                        int viewStep = branchState + 73;
                                        branchCounter = viewStep % 128;
                                        int parity = viewStep % 2;
                                        id = R.id.view2;
                                        View view2 = ViewBindings.findChildViewById(view, id);
                                        if (view2 != null) {
                                            // The root is cast, not looked up, so bind throws
                                            // ClassCastException if the layout root is not a
                                            // LinearLayout.
                                            LinearLayout linearLayout3 = (LinearLayout)view;
                                            ModernHistoryDetailItemBinding modernHistoryDetailItemBinding = new ModernHistoryDetailItemBinding(linearLayout3, relativeLayout, circleImageView, linearLayout, linearLayout2, textView, textView2, textView3, textView4, view2);
                                            return modernHistoryDetailItemBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name of the failing id, which is appended to
        // the prefix that decodeString writes into the one-element result array.
        String resourceName = view.getResources().getResourceName(id);
        char[] encoded = new char[]{};
        int seed = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] result = new Object[1];
        ModernHistoryDetailItemBinding.decodeString(seed, encoded, result);
        String prefix = ((String)result[0]).intern();
        String message = prefix.concat(resourceName);
        NullPointerException nullPointerException = new NullPointerException(message);
        throw nullPointerException;
    }

    // Decodes an obfuscated string, each character through a reflectively loaded helper.
    private static void decodeString(int seed, char[] encoded, Object[] result) {
        // The outer try catches every Throwable, checked ones included, and rethrows it through
        // sneakyThrow, so the method needs no throws clause.
        try {
            int remainder = 2 % 2;
            CipherState state = new CipherState();
            // From index 4 on, each character of the working array is XORed with chars[index % 4],
            // so the first four characters act as a repeating key and are left out of the result.
            char[] chars = CipherState.decode(cipherKey ^ 0x6b41b274e570c68dL, encoded, seed);
            state.index = 4;
            int step = decodeCounter + 31;
            int next = step % 128;
            while (true) {
                decodeState = next;
                int parity = step % 2;
                // Nothing in this loop body assigns state.index, so the loop ends only through the
                // second reflective call, which receives state as both arguments.
                if (state.index >= chars.length) {
                    break;
                }
                // offset counts from the first result character: index 4 gives offset 0, and index
                // 5 gives offset 1.
                state.offset = state.index - 4;
                int index = state.index;
                long value = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long key = cipherKey;
                Throwable error;
                failure: {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = offset;
                        args[0] = value;
                        // Each helper is resolved once, through ReflectionCache.loadClass and
                        // getMethod, and stored in ReflectionCache.methods under a fixed integer
                        // key, so later characters and later calls reuse the cached Method.
                        Object method = ReflectionCache.methods.get(-1235113930);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0')
                                    - 44, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1435,
                                    (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte nameByte = (byte) NAME_BYTES[3];
                            byte nameCopy = (byte) nameByte;
                            Object[] name = new Object[1];
                            decodeName(nameByte, nameCopy, (byte) nameCopy, name);
                            method = helperClass.getMethod((String) name[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-1235113930, method);
                        }
                        // The helper is static, since it is invoked with a null receiver; it takes
                        // value, offset and key as three long parameters, and its Character result
                        // replaces the character at index.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    chars[index] = decoded;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(234402381);
                        if (method == null) {
                            int classSeed = 9 - TextUtils.indexOf("", "", 0, 0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.loadClass(classSeed,
                                    175 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (725 - ExpandableListView.getPackedPositionGroup(0L))))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(234402381, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    step = decodeCounter + 57;
                    next = step % 128;
                    continue;
                }
                // Method.invoke wraps an exception thrown by the helper in
                // InvocationTargetException, so the cause is rethrown when present; otherwise the
                // reflective failure itself is thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Skipping the four key characters means an array of length n yields a string of n - 4
            // characters.
            result[0] = new String(chars, 4, chars.length - 4);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rebuilds a method name from the encoded byte table.
    private static void decodeName(byte base, short lengthSeed, int startSeed, Object[] result) {
        // Each parameter maps linearly to a starting value: length = 1 - lengthSeed * 4, first
        // byte = 122 - startSeed * 3, table position = 3 - base * 3; for example, lengthSeed -2
        // gives length 1 + 8 = 9.
        int length = 1 - lengthSeed * 4;
        int value = 122 - startSeed * 3;
        byte[] source = NAME_BYTES;
        int position = 3 - base * 3;
        byte[] bytes = new byte[length];
        int count;
        if (source == null) {
            count = 0;
            value = position + value;
        } else {
            count = 0;
        }
        // Each byte after the first is the previous value plus the next NAME_BYTES entry, read
        // after position is advanced; the loop returns once length bytes are written, so a length
        // below 1 fails at the allocation or at the first store.
        while (true) {
            position++;
            int nextCount = count + 1;
            bytes[count] = (byte) value;
            if (nextCount == length) {
                // new String(bytes, 0) uses the hibyte constructor: each byte becomes one char
                // with a zero high byte, so a byte b gives char b & 0xFF.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[position];
            count = nextCount;
            value += delta;
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, propagates unchanged;
     * the RuntimeException return type lets callers write throw sneakyThrow(...), although the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
