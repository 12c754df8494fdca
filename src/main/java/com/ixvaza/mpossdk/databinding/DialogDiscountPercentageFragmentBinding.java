/*
 * Binds the views of a discount-percentage dialog layout: inflate loads the layout, bind looks up
 * each required child by id, and the private constructor stores them. bind checks the children in
 * a fixed order, and the first id it cannot find is reported as a NullPointerException whose
 * message is a decoded prefix followed by that id's resource name. Every public method also
 * advances the shared static counters flowCounter and flowToggle, and their parity picks which
 * branch runs. decodeString builds the message text through reflective methods, which it looks up
 * once and keeps in ReflectionCache.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one instance per inflated dialog. The public fields are the resolved child views, and none
 * of them is null once construction succeeds.
 */
public final class DialogDiscountPercentageFragmentBinding {
    // Tables and keys used by the string decoders below.
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_KEY;
    /**
     * Advanced inside decodeString together with decodeToggle. Each update is taken modulo 128, so
     * both stay in 0..127 once written.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    // Counters driving the opaque branch checks.
    private static int flowCounter;
    /**
     * Paired with flowCounter. Each public method adds a constant to one of the two and stores the
     * result modulo 128 in the other.
     */
    private static int flowToggle;
    /**
     * When non-null, decodeString first maps every char of this table through a reflective method
     * and then indexes the mapped copy. It starts as an empty array.
     */
    private static char[] charTable;
    /**
     * Used only if decodeFromBytes is false: decodeString then reads the char input. If both flags
     * are false, it falls through to the int input.
     */
    private static boolean decodeFromChars;
    private static int charShift;
    /**
     * Checked first in decodeString. The static initializer sets it true, so the byte input path
     * is taken while it stays true.
     */
    private static boolean decodeFromBytes;
    public final LinearLayout buttonAccept;
    public final LinearLayout buttonCancel;
    public final EditText editTextPercentage;
    /**
     * The inflated root. It is returned by both getRoot and getRootLayout.
     */
    private final LinearLayout rootView;
    public final TextView textViewAccept;
    public final TextView textViewCancel;
    public final TextView textViewPercentage;
    public final View view2;

    static {
        NAME_KEY = 12;
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        charTable = new char[]{};
        decodeFromChars = true;
        charShift = -5208644;
        decodeFromBytes = true;
    }

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view, so no field
     * is ever set to null.
     */
    private DialogDiscountPercentageFragmentBinding(LinearLayout rootView, LinearLayout buttonAccept, LinearLayout buttonCancel, EditText editTextPercentage, TextView textViewAccept, TextView textViewCancel, TextView textViewPercentage, View view2) {
        this.rootView = rootView;
        this.buttonAccept = buttonAccept;
        this.buttonCancel = buttonCancel;
        this.editTextPercentage = editTextPercentage;
        this.textViewAccept = textViewAccept;
        this.textViewCancel = textViewCancel;
        this.textViewPercentage = textViewPercentage;
        this.view2 = view2;
    }

    /**
     * Returns the same root as getRootLayout, typed as View. From the initial counters, enter is
     * 0+99=99, which is odd, so the branch below is skipped. getRootLayout then leaves flowToggle
     * at 57, leave becomes 57+109=166, flowCounter becomes 38, and 166 is even, so the root is
     * returned.
     */
    public final View getRoot() {
        int parity = 2 % 2;
        int enter = flowCounter + 99;
        flowToggle = enter % 128;
        // The even case throws after the call instead of returning, so only odd sums reach the
        // normal path.
        if (enter % 2 == 0) {
            getRootLayout();
            throw null;
        }
        LinearLayout root = getRootLayout();
        // Reads the flowToggle value that getRootLayout has just written, so this step must follow
        // that call.
        int leave = flowToggle + 109;
        flowCounter = leave % 128;
        if (leave % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Returns the stored root whichever branch runs. The branches differ only in the extra
     * statement on the even path.
     */
    public final LinearLayout getRootLayout() {
        int parity = 2 % 2;
        int counter = flowCounter;
        int enter = counter + 85;
        flowToggle = enter % 128;
        LinearLayout rootView;
        if (enter % 2 == 0) {
            rootView = this.rootView;
            int trap = 35 / 0;
        } else {
            rootView = this.rootView;
        }
        // counter is the flowCounter value read on entry, not the value just stored. From 0 this
        // gives 57, and flowToggle becomes 57.
        counter += 57;
        flowToggle = counter % 128;
        int leave = counter % 2;
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false. The view is returned unattached and
     * parent is never dereferenced.
     */
    public static DialogDiscountPercentageFragmentBinding inflate(LayoutInflater inflater) {
        int parity = 2 % 2;
        int enter = flowCounter + 23;
        flowToggle = enter % 128;
        int enterParity = enter % 2;
        DialogDiscountPercentageFragmentBinding inflate = inflate(inflater, null, false);
        return inflate;
    }

    /**
     * Always inflates with attachToRoot false and attaches by hand afterwards. parent must be
     * non-null whenever attachToParent is true, or addView below fails with a
     * NullPointerException.
     */
    public static DialogDiscountPercentageFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int parity = 2 % 2;
        int enter = flowToggle + 25;
        flowCounter = enter % 128;
        int enterParity = enter % 2;
        View inflate = inflater.inflate(R.layout.dialog_discount_percentage_fragment, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // Binding runs after any attach, so the returned object wraps the same view that was added
        // to parent.
        DialogDiscountPercentageFragmentBinding bind = bind(inflate);
        int leave = flowCounter + 7;
        flowToggle = leave % 128;
        if (leave % 2 == 0) {
            int trap = 82 / 0;
        }
        return bind;
    }

    /**
     * Looks children up in this order: buttonAccept, buttonCancel, editTextPercentage,
     * textViewAccept, textViewCancel, textViewPercentage, view2. missingId is set to each id
     * before its lookup, so when a lookup returns null it still holds the first id that was not
     * found. rootView must itself be a LinearLayout, or the cast at the end throws
     * ClassCastException.
     */
    public static DialogDiscountPercentageFragmentBinding bind(View rootView) {
        int parity = 2 % 2;
        int missingId = R.id.buttonAccept;
        LinearLayout buttonAccept = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
        // A null result in any nested check leaves this block, either by break missing or by
        // reaching the end of the ifs, and control continues to the error path after it.
        missing: {
            if (buttonAccept != null) {
                missingId = R.id.buttonCancel;
                LinearLayout buttonCancel = (LinearLayout) ViewBindings.findChildViewById(rootView, missingId);
                if (buttonCancel != null) {
                    // Parity check. Only an odd sum takes the normal lookup of editTextPercentage
                    // below.
                    int editFlow = flowCounter + 101;
                    flowToggle = editFlow % 128;
                    if (editFlow % 2 == 0) {
                        EditText editTextPercentage = (EditText) ViewBindings.findChildViewById(rootView, R.id.editTextPercentage);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    missingId = R.id.editTextPercentage;
                    EditText editTextPercentage = (EditText) ViewBindings.findChildViewById(rootView, missingId);
                    if (editTextPercentage != null) {
                        int acceptFlow = flowCounter + 59;
                        flowToggle = acceptFlow % 128;
                        if (acceptFlow % 2 == 0) {
                            TextView textViewAccept = (TextView) ViewBindings.findChildViewById(rootView, R.id.textViewAccept);
                            throw null;
                        }
                        missingId = R.id.textViewAccept;
                        TextView textViewAccept = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                        if (textViewAccept != null) {
                            missingId = R.id.textViewCancel;
                            TextView textViewCancel = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                            if (textViewCancel != null) {
                                // This step reads flowToggle and writes flowCounter, the reverse
                                // of the checks above.
                                int percentFlow = flowToggle + 69;
                                flowCounter = percentFlow % 128;
                                TextView textViewPercentage;
                                if (percentFlow % 2 != 0) {
                                    missingId = R.id.textViewPercentage;
                                    textViewPercentage = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                                    int trap = 43 / 0;
                                    if (textViewPercentage == null) {
                                        break missing;
                                    }
                                } else {
                                    missingId = R.id.textViewPercentage;
                                    textViewPercentage = (TextView) ViewBindings.findChildViewById(rootView, missingId);
                                    if (textViewPercentage == null) {
                                        break missing;
                                    }
                                }
                                // Reads the flowCounter value just written at the
                                // textViewPercentage step.
                                int viewFlow = flowCounter + 103;
                                flowToggle = viewFlow % 128;
                                int viewParity = viewFlow % 2;
                                missingId = R.id.view2;
                                View view2 = ViewBindings.findChildViewById(rootView, missingId);
                                if (view2 != null) {
                                    // The root is cast here rather than earlier, because it is
                                    // only needed once every child has been found.
                                    LinearLayout linearLayout3 = (LinearLayout) rootView;
                                    DialogDiscountPercentageFragmentBinding binding = new DialogDiscountPercentageFragmentBinding(linearLayout3, buttonAccept, buttonCancel, editTextPercentage, textViewAccept, textViewCancel, textViewPercentage, view2);
                                    int doneFlow = flowToggle + 25;
                                    flowCounter = doneFlow % 128;
                                    if (doneFlow % 2 != 0) {
                                        int doneTrap = 29 / 0;
                                    }
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the fully qualified name of the missing id, so the message
        // identifies which child the layout lacks.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // ViewConfiguration.getKeyRepeatTimeout() is shifted right by 16 bits, so any timeout
        // below 65536 contributes 0 and offset is 127.
        int offset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
        byte[] table = {};
        Object[] result = new Object[1];
        // Passes an empty byte table with null char and int inputs. On the byte path only
        // byteInput is read, and result[0] receives the decoded text.
        decodeString(offset, table, null, null, result);
        // The decoded prefix is interned and then joined with the resource name, with no separator
        // added here.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string from the character table into out[0].
    private static void decodeString(int offset, byte[] byteInput, char[] charInput, int[] intInput, Object[] out) {
        // Every Throwable, including checked ones raised through reflection, is caught and
        // rethrown unchanged by sneakyThrow, so this method declares no checked exceptions.
        try {
            int parity = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            char[] chars = charTable;
            if (chars != null) {
                int enter = decodeToggle + 59;
                int counter = decodeCounter = enter % 128;
                int enterParity = enter % 2;
                int length = chars.length;
                char[] mapped = new char[length];
                int next = counter + 51;
                decodeToggle = next % 128;
                int nextParity = next % 2;
                for (int index = 0; index < length; index++) {
                    char c = chars[index];
                    char charValue;
                    try {
                        Object[] args = {(int) c};
                        // The reflective method is stored under a fixed integer key, so loadClass
                        // and getMethod run only while that entry is absent.
                        Object method = ReflectionCache.methods.get(398342046);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16) + 10, 74 - (ViewConfiguration.getTapTimeout() >> 16),
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 31283))).getMethod("", int.class);
                            ReflectionCache.methods.put(398342046, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps exceptions from the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the target's
                        // own exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = charValue;
                }
                chars = mapped;
            }
            // charShift is passed to a reflective method whose int result is the key subtracted
            // from every output char.
            int shift = DialogDiscountPercentageFragmentBinding.charShift;
            Throwable failure;
            decode: {
                int key;
                try {
                    Object[] args = {shift};
                    Object method = ReflectionCache.methods.get(-648424628);
                    if (method == null) {
                        Class keyClass = (Class) ReflectionCache.loadClass(4
                                - Drawable.resolveOpacity(0, 0), TextUtils.indexOf("", '0', 0, 0) + 1436,
                                (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                        byte zero = (byte) 0;
                        byte minusOne = (byte) (zero - 1);
                        Object[] name = new Object[1];
                        // decodeBytes supplies the method name to look up on keyClass.
                        decodeBytes(zero, minusOne, (byte) (minusOne + 1), name);
                        method = keyClass.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-648424628, method);
                    }
                    key = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decode;
                }
                // Output is built in reverse. With a length of 3, position 0 reads byteInput[2],
                // adds offset to get an index into chars, and subtracts key from the char found
                // there.
                if (decodeFromBytes) {
                    cursor.length = byteInput.length;
                    char[] decoded = new char[cursor.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.length) {
                        decoded[cursor.position] = (char) (chars[byteInput[cursor.length - 1
                                - cursor.position] + offset] - key);
                        try {
                            // This branch never changes cursor.position itself. The cursor is
                            // passed twice to the reflective step call on every round.
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1829869348);
                            if (method == null) {
                                int classSeed = 4 - View.resolveSizeAndState(0, 0, 0);
                                int nameSeed = 1489 - Color.alpha(0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class stepClass = (Class) ReflectionCache.loadClass(classSeed, nameSeed,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                decodeBytes(zero, minusOne, (byte) -minusOne, name);
                                method = stepClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Failures here are recorded and leave the decode block, to be
                            // unwrapped after it. This matches the inline unwrapping on the char
                            // path.
                            failure = e;
                            break decode;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Same reversed reading as the byte path, except that offset is subtracted from
                // each input value instead of added.
                if (DialogDiscountPercentageFragmentBinding.decodeFromChars) {
                    int step = decodeCounter + 67;
                    decodeToggle = step % 128;
                    char[] decoded;
                    if (step % 2 == 0) {
                        cursor.length = charInput.length;
                        decoded = new char[cursor.length];
                        cursor.position = 1;
                    } else {
                        cursor.length = charInput.length;
                        decoded = new char[cursor.length];
                        cursor.position = 0;
                    }
                    while (cursor.position < cursor.length) {
                        int loopStep = decodeCounter + 43;
                        decodeToggle = loopStep % 128;
                        int loopParity = loopStep % 2;
                        decoded[cursor.position] = (char) (chars[charInput[cursor.length - 1
                                - cursor.position] - offset] - key);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-1829869348);
                            if (method == null) {
                                Class stepClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration()
                                        >> 16) + 4, 1489 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                        (char) (-16777216 - Color.rgb(0, 0, 0)));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                Object[] name = new Object[1];
                                decodeBytes(zero, minusOne, (byte) -minusOne, name);
                                method = stepClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1829869348, method);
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
                    out[0] = new String(decoded);
                    return;
                }
                // Reached only when both decodeFromBytes and decodeFromChars are false. intInput
                // must then be non-null.
                cursor.length = intInput.length;
                char[] decoded = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    int step = decodeCounter + 91;
                    decodeToggle = step % 128;
                    if (step % 2 == 0) {
                        decoded[cursor.position] = (char) (chars[intInput[(cursor.length << 1)
                                / cursor.position] % offset] + key);
                        int previous = cursor.position;
                        cursor.position = 0;
                    } else {
                        // Odd step: reads intInput from the end, subtracts offset and key, and
                        // advances the position by one.
                        decoded[cursor.position] = (char) (chars[intInput[cursor.length - 1
                                - cursor.position] - offset] - key);
                        cursor.position++;
                    }
                    int loopStep = decodeToggle + 125;
                    decodeCounter = loopStep % 128;
                    int loopParity = loopStep % 2;
                }
                out[0] = new String(decoded);
                return;
            }
            // Unwraps a recorded reflective failure, so the caller sees the underlying exception
            // rather than the reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // sneakyThrow never returns. The throw keyword only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(undeclared);
        }
    }

    // Builds a short name from NAME_TABLE into out[0].
    private static void decodeBytes(short lengthSeed, byte indexSeed, short valueSeed, Object[] out) {
        // The first output byte is 101 minus twice valueSeed. Later bytes each add the next
        // NAME_TABLE entry, starting after index indexSeed+4.
        int value = 101 - valueSeed * 2;
        int index = indexSeed + 4;
        int scaled = lengthSeed * 3;
        byte[] table = NAME_TABLE;
        // Output length is 1 - 3*lengthSeed. The calls in this class pass lengthSeed 0, so bytes
        // has length 1, last is 0, and the loop returns after writing one byte without reading the
        // table.
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int position = -1;
        // NAME_TABLE is a final, non-null array, so this adjustment does not run here.
        if (table == null) {
            value = index + value;
        }
        while (true) {
            position++;
            bytes[position] = (byte) value;
            if (position == last) {
                // The two-argument String(byte[], int) constructor uses 0 as the high byte of each
                // char, so each byte b becomes the char b & 0xFF.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += table[index];
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original throwable is thrown as is,
     * even when it is checked. Declaring RuntimeException as the return type lets callers write
     * throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
