/*
 * Binds the children of the interactive amount summary item layout to typed fields, either by
 * inflating that layout or by looking the children up under an existing root view. The
 * one-argument inflate delegates to the three-argument form, which inflates the layout, adds it to
 * the parent when asked, and hands the view to bind. bind resolves amount, divider and label by
 * id. When one is missing, it throws an error whose text joins a prefix built by decodeString with
 * the missing id's resource name. decodeString turns pairs of ints into chars through a
 * sixteen-round Feistel loop whose helper methods are found reflectively by names from
 * decodeMethodName and cached in ReflectionCache.methods.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class InteractiveAmountSummaryItemViewBinding {
    private static int decodeTick = 0;
    private static int decodeTock = 1;
    private static int bindTick = 0;
    private static int bindTock = 1;
    private static int[] decodeKeys = {};
    private static final int methodNameSeed = 186;
    private static final byte[] methodNameBytes = {};
    public final AppCompatTextView amount;
    public final View divider;
    /**
     * bind passes the root ConstraintLayout for both this field and rootView, so itemLayout and
     * getRootLayout() return the same view.
     */
    public final ConstraintLayout itemLayout;
    public final AppCompatTextView label;
    /**
     * Backing field for getRootLayout and getRoot; it holds the view that bind was given, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Returns the same object as getRootLayout, typed as View so callers can treat this like any
     * other view binding.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int step = bindTock + 57;
        bindTick = step % 128;
        int parity = step % 2;
        ConstraintLayout root = getRootLayout();
        int nextStep = bindTick + 75;
        bindTock = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 65 / 0;
        }
        return root;
    }

    /**
     * Private: instances come only from bind, which has already checked that every child view
     * exists.
     */
    private InteractiveAmountSummaryItemViewBinding(ConstraintLayout rootView, AppCompatTextView amount, View divider, ConstraintLayout itemLayout, AppCompatTextView label) {
        this.rootView = rootView;
        this.amount = amount;
        this.divider = divider;
        this.itemLayout = itemLayout;
        this.label = label;
    }

    public final ConstraintLayout getRootLayout() {
        int i = 2 % 2;
        int tick = bindTick;
        int step = tick + 117;
        bindTock = step % 128;
        int parity = step % 2;
        ConstraintLayout constraintLayout = this.rootView;
        int nextStep = tick + 121;
        bindTock = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return constraintLayout;
    }

    /**
     * Inflates with no parent view, delegating to the three-argument overload.
     */
    public static InteractiveAmountSummaryItemViewBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int step = bindTock + 33;
        bindTick = step % 128;
        InteractiveAmountSummaryItemViewBinding inflate = step % 2 != 0 ? inflate(inflater, null, true) : inflate(inflater, null, false);
        int nextStep = bindTock + 31;
        bindTick = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 4 / 0;
        }
        return inflate;
    }

    /**
     * Inflates R.layout.interactive_amount_summary_item_view into viewGroup's layout parameters
     * and returns a binding over the result.
     */
    public static InteractiveAmountSummaryItemViewBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {
        int i = 2 % 2;
        int step = bindTock + 13;
        bindTick = step % 128;
        View view = step % 2 != 0 ? inflater.inflate(R.layout.interactive_amount_summary_item_view, viewGroup, true) : inflater.inflate(R.layout.interactive_amount_summary_item_view, viewGroup, false);
        // When attachToRoot is set the view is added to viewGroup here, so viewGroup must be
        // non-null in that case.
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        // bind validates the children, so a layout lacking any required id fails here rather than
        // later.
        InteractiveAmountSummaryItemViewBinding bind = bind(view);
        int nextStep = bindTock + 75;
        bindTick = nextStep % 128;
        int parity = nextStep % 2;
        return bind;
    }

    /**
     * Looks children up in the order amount, divider, label, and each lookup stores its id in id
     * first. On failure id therefore names the first missing child: if amount is found but divider
     * is not, id is R.id.divider when the error is built.
     */
    public static InteractiveAmountSummaryItemViewBinding bind(View rootView) {
        int i = 2 % 2;
        int id = R.id.amount;
        AppCompatTextView amount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (amount != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                int step = bindTick + 41;
                bindTock = step % 128;
                int parity = step % 2;
                // The root itself is the item layout; this cast throws ClassCastException if
                // rootView is not a ConstraintLayout.
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                id = R.id.label;
                AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    InteractiveAmountSummaryItemViewBinding interactiveAmountSummaryItemViewBinding = new InteractiveAmountSummaryItemViewBinding(constraintLayout, amount, divider, constraintLayout, label);
                    int nextStep = bindTock + 57;
                    bindTick = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        return interactiveAmountSummaryItemViewBinding;
                    }
                    throw null;
                }
            }
        }
        // Resolves the missing id to its full resource name, which is appended to the message
        // below.
        String resourceName = rootView.getResources().getResourceName(id);
        // charCount, the number of decoded chars kept for the message prefix, is 31 plus the
        // scroll bar fade duration shifted right by 16.
        int charCount = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31;
        int[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(charCount, encoded, decoded);
        // The decoded prefix is interned and concatenated with the resource name, and the result
        // is reported as a NullPointerException.
        throw new NullPointerException(((String) decoded[0]).intern().concat(resourceName));
    }

    // Deciphers pairs of encoded ints block by block and stores the resulting string in result[0].
    private static void decodeString(int charCount, int[] encoded, Object[] result) {
        try {
            int i = 2 % 2;
            // state carries the block index and the two 32-bit halves, and is passed to the
            // reflectively invoked helpers that read and update them.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Two chars per encoded int, because each int is split into its high and low 16 bits.
            char[] decoded = new char[encoded.length * 2];
            int[] keys = decodeKeys;
            Throwable failure;
            // Leaving this labeled block through break means a helper call failed and failure is
            // set. The code after the block rethrows that failure's cause, or the failure itself
            // when it has no cause.
            resolveKeys: {
                if (keys != null) {
                    int step = decodeTock + 11;
                    decodeTick = step % 128;
                    int keyCount;
                    int[] resolved;
                    int index;
                    if (step % 2 != 0) {
                        keyCount = keys.length;
                        resolved = new int[keyCount];
                        index = 1;
                    } else {
                        keyCount = keys.length;
                        resolved = new int[keyCount];
                        index = 0;
                    }
                    for (; index < keyCount; index++) {
                        int key = keys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            // The Method is cached under a fixed int key, so the class load and
                            // getMethod run only on the first call; invoke with a null receiver
                            // requires a static method taking one int.
                            Object method = ReflectionCache.methods.get(-1936319349);
                            if (method == null) {
                                int classIndex = 4 - KeyEvent.normalizeMetaState(0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class owner = (Class) ReflectionCache.loadClass(classIndex,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1611,
                                        (char) (65420 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) (second + 2), name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break resolveKeys;
                        }
                        resolved[index] = value;
                    }
                    keys = resolved;
                }
                // The schedule has one slot per key. The rounds below read schedule[0] to
                // schedule[17], so at least 18 keys are needed.
                int keyCount = keys.length;
                int[] schedule = new int[keyCount];
                // decodeKeys is mapped again through the same cached method. Here an exception is
                // rethrown at once, unwrapped to its cause when it has one, such as the target
                // exception of an InvocationTargetException.
                int[] sourceKeys = decodeKeys;
                if (sourceKeys != null) {
                    int step = decodeTick + 1;
                    decodeTock = step % 128;
                    int parity = step % 2;
                    int sourceCount = sourceKeys.length;
                    int[] converted = new int[sourceCount];
                    int index = 0;
                    while (index < sourceCount) {
                        int key = sourceKeys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Object method = ReflectionCache.methods.get(-1936319349);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class owner = (Class) ReflectionCache.loadClass(5
                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        1612 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 65419));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) (second + 2), name);
                                method = owner.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1936319349, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        converted[index] = value;
                        index++;
                        int loopStep = decodeTick + 27;
                        decodeTock = loopStep % 128;
                        int loopParity = loopStep % 2;
                    }
                    int endStep = decodeTock + 97;
                    decodeTick = endStep % 128;
                    int endParity = endStep % 2;
                    sourceKeys = converted;
                }
                // Both arrays derive from decodeKeys, so keyCount matches the converted length and
                // the whole converted set fills the schedule.
                System.arraycopy(sourceKeys, 0, schedule, 0, keyCount);
                // state.index is reset here, and apart from this line it is changed only by the
                // helpers that receive state.
                state.index = 0;
                blocks: while (true) {
                    // Each block consumes encoded[index] and encoded[index + 1], so an in-range
                    // index must have a following int.
                    if (state.index < encoded.length) {
                        // Splits the two ints into four 16-bit chars and rejoins them into the
                        // halves. For example, 0x00410042 gives block[0] = 0x0041 and block[1] =
                        // 0x0042, and state.left becomes 0x00410042 again.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        CipherState.prepareKeys(schedule);
                        // In each of the sixteen rounds the left half is XORed with that round's
                        // key and passed through roundValue. The reflective helper combines the
                        // result with state into the new right half while the old right half moves
                        // left.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= schedule[round];
                            int mixed = CipherState.roundValue(state.left);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Object method = ReflectionCache.methods.get(1613117724);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0)
                                            + 4, 1612 - View.MeasureSpec.getMode(0),
                                            (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 65419));
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) (second + 3), name);
                                    method = owner.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ReflectionCache.methods.put(1613117724, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // Undoes the swap made by the last round, then XORs the halves with the
                        // two final schedule keys, as in a standard Feistel output step.
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= schedule[16];
                        state.left ^= schedule[17];
                        int leftHalf = state.left;
                        int rightHalf = state.right;
                        // Unsigned shifts split each half back into high and low chars. They land
                        // at index * 2 through index * 2 + 3, which gives four chars for the two
                        // ints consumed.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        // The schedule is prepared again before the next block reads it.
                        CipherState.prepareKeys(schedule);
                        decoded[state.index * 2] = block[0];
                        decoded[(state.index * 2) + 1] = block[1];
                        decoded[(state.index * 2) + 2] = block[2];
                        decoded[(state.index * 2) + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-1698675553);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass(30
                                        - (ViewConfiguration.getDoubleTapTimeout() >> 16), Color.argb(0, 0, 0, 0) + 905,
                                        (char) View.getDefaultSize(0, 0));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Returns to the top of the loop for the next block once the helper
                            // has run on state.
                            continue;
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    // Only the first charCount chars are kept, so charCount must not exceed
                    // decoded.length or the String constructor throws.
                    String str = new String(decoded, 0, charCount);
                    int step = decodeTock + 111;
                    decodeTick = step % 128;
                    int parity = step % 2;
                    result[0] = str;
                    return;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, leaves through rethrow, so none needs declaring.
            throw rethrow(undeclared);
        }
    }

    // Builds a method name from methodNameBytes and stores it in result[0].
    private static void decodeMethodName(short offset, int count, short base, Object[] result) {
        // position is incremented before each read, so the first byte read is source[offset + 5].
        // For offset -1, as the callers pass, that is source[4].
        int position = offset + 4;
        // The first output byte is 117 minus base. Each later byte is the previous value minus the
        // next source byte.
        int value = 117 - base;
        byte[] source = methodNameBytes;
        int lastIndex = count * 4;
        // The output holds count * 4 + 1 bytes. With count 0, as every caller passes, the loop
        // stores only the starting value and returns a one-character string.
        byte[] bytes = new byte[lastIndex + 1];
        int index;
        if (source == null) {
            index = 0;
            // When no byte table is present, the starting value comes from position and lastIndex
            // instead of base.
            value = -position + lastIndex;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                // The high-byte String constructor builds each char as the byte's unsigned value
                // with a zero high byte.
                result[0] = new String(bytes, 0);
                return;
            }
            byte current = source[position];
            index++;
            value = -current + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The declared
        // return type lets callers write throw rethrow(x) so the compiler sees the path end.
        throw (T) thrown;
    }
}
