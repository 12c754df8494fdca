/*
 * Holds the views of the setting_option_bill layout. inflate builds the view tree from that
 * layout, optionally adds it to a parent, and passes it to bind, which looks up five child views
 * by id and wraps them with the root in a new instance. When a child is absent, bind gets an error
 * prefix from decode and appends the missing view's resource name before throwing
 * NullPointerException. decode turns each encoded char into a character through methods found by
 * reflection, caching them in Reflection.methods so each key is looked up once. Several methods
 * also step shared static counters modulo 128 and choose branches by their parity.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import o.DERTaggedObject;
import support.DecodeState;
import support.Reflection;

public final class SettingOptionBillBinding {
    /**
     * Source table for decodeName, read at positions from start + 5 onward; a one-byte name
     * returns before any read, so it never touches this array.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_BASE = 48;
    /**
     * decodeCounter and decodeState are stepped only inside decode, while branchCounter and
     * branchState below are stepped by the binding methods; all are static, so every instance and
     * thread shares them, and each update stays in 0..127 through the modulo 128.
     */
    private static int decodeCounter = 0;
    private static int decodeState = 1;
    private static int branchCounter = 0;
    private static int branchState = 1;
    /**
     * Passed as the second int argument to the per-character reflected method, the same value for
     * every character of every decode call.
     */
    private static int decodeKey = 1640644167;
    /**
     * Root of the inflated layout; getRoot and getRootLayout both return this same object.
     */
    private final ConstraintLayout rootView;
    public final TextView billDescription;
    public final ImageView billImage;
    public final TextView billTitle;
    public final SwitchCompat switchCompat;
    public final View switchDivider;

    /**
     * Returns the root typed as View; it reads it through getRootLayout, so that method's counter
     * step also runs on each call.
     */
    public final View getRoot() {
        int unused = 2 % 2;
        // Adds a fixed step to the shared counter and keeps it below 128; the remainder modulo 2
        // is what later branches test.
        int counter = branchCounter + 27;
        branchState = counter % 128;
        int parity = counter % 2;
        ConstraintLayout root = getRootLayout();
        int next = branchState + 79;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            int fault = 90 / 0;
        }
        return root;
    }

    /**
     * Private, so instances come only from bind, and only after all five children were found;
     * every public field is therefore non-null.
     */
    private SettingOptionBillBinding(ConstraintLayout rootView, TextView billDescription, ImageView billImage,
            TextView billTitle, SwitchCompat switchCompat, View switchDivider) {
        this.rootView = rootView;
        this.billDescription = billDescription;
        this.billImage = billImage;
        this.billTitle = billTitle;
        this.switchCompat = switchCompat;
        this.switchDivider = switchDivider;
    }

    /**
     * Returns the stored root with its concrete ConstraintLayout type.
     */
    public final ConstraintLayout getRootLayout() {
        int unused = 2 % 2;
        int counter = branchCounter + 69;
        branchState = counter % 128;
        int parity = counter % 2;
        ConstraintLayout rootView = this.rootView;
        if (parity == 0) {
            int fault = 26 / 0;
        }
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
     * attached.
     */
    public static SettingOptionBillBinding inflate(LayoutInflater inflater) {
        int unused = 2 % 2;
        int counter = branchCounter + 119;
        branchState = counter % 128;
        int parity = counter % 2;
        return inflate(inflater, null, false);
    }

    /**
     * Inflates setting_option_bill, attaches it to parent only when attachToParent is true, and
     * then always binds the inflated view.
     */
    public static SettingOptionBillBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int unused = 2 % 2;
        int counter = branchState + 61;
        branchCounter = counter % 128;
        View view;
        attach: {
            if (counter % 2 != 0) {
                // Both branches inflate with attachToRoot false. A non-null parent still supplies
                // layout params, and the call returns the layout's own root rather than the
                // parent, which bind needs.
                view = inflater.inflate(R.layout.setting_option_bill, parent, false);
                if (!attachToParent) {
                    break attach;
                }
            } else {
                view = inflater.inflate(R.layout.setting_option_bill, parent, false);
                if (!attachToParent) {
                    break attach;
                }
            }
            // Reached only when attachToParent is true; parent must then be non-null, or addView
            // throws NullPointerException.
            parent.addView(view);
            int next = branchState + 101;
            branchCounter = next % 128;
            int parity = next % 2;
        }
        // Runs whether or not the view was attached, so bind always receives the layout root.
        SettingOptionBillBinding binding = bind(view);
        int next = branchCounter + 89;
        branchState = next % 128;
        if (next % 2 == 0) {
            int fault = 61 / 0;
        }
        return binding;
    }

    /**
     * Looks up bill_description, bill_image, bill_title, switchCompat and switch_divider in that
     * order and stops at the first one that is missing.
     */
    public static SettingOptionBillBinding bind(View view) {
        int unused = 2 % 2;
        int counter = branchState + 121;
        branchCounter = counter % 128;
        if (counter % 2 != 0) {
            TextView billDescription = (TextView) DERTaggedObject.HB_(view, R.id.bill_description);
            ((Object) null).hashCode();
            throw null;
        }
        // id is reassigned before each lookup, so when a lookup comes back null the error path
        // still holds the id of the view that was missing.
        int id = R.id.bill_description;
        TextView billDescription = (TextView) DERTaggedObject.HB_(view, id);
        // Any null lookup breaks out of this labeled block to the error path below; only a full
        // set of five views reaches the constructor.
        missing: {
            if (billDescription != null) {
                int next = branchCounter + 7;
                branchState = next % 128;
                ImageView billImage;
                if (next % 2 == 0) {
                    id = R.id.bill_image;
                    billImage = (ImageView) DERTaggedObject.HB_(view, id);
                    int fault = 99 / 0;
                    if (billImage == null) {
                        break missing;
                    }
                } else {
                    id = R.id.bill_image;
                    billImage = (ImageView) DERTaggedObject.HB_(view, id);
                    if (billImage == null) {
                        break missing;
                    }
                }
                id = R.id.bill_title;
                TextView billTitle = (TextView) DERTaggedObject.HB_(view, id);
                if (billTitle != null) {
                    id = R.id.switchCompat;
                    SwitchCompat switchCompat = (SwitchCompat) DERTaggedObject.HB_(view, id);
                    if (switchCompat != null) {
                        int step = branchState + 89;
                        branchCounter = step % 128;
                        View switchDivider;
                        if (step % 2 != 0) {
                            id = R.id.switch_divider;
                            switchDivider = DERTaggedObject.HB_(view, id);
                            int fault = 60 / 0;
                            if (switchDivider == null) {
                                break missing;
                            }
                        } else {
                            id = R.id.switch_divider;
                            switchDivider = DERTaggedObject.HB_(view, id);
                            if (switchDivider == null) {
                                break missing;
                            }
                        }
                        // Assumes the layout root is a ConstraintLayout; any other root type
                        // throws ClassCastException here.
                        ConstraintLayout rootView = (ConstraintLayout) view;
                        return new SettingOptionBillBinding(rootView, billDescription, billImage, billTitle,
                                switchCompat, switchDivider);
                    }
                }
            }
        }
        // A required view was not found: report its resource name
        String resourceName = view.getResources().getResourceName(id);
        // length, base and rotation for decode come from framework calls at run time; base is 242
        // minus the sign of a packed group position, and rotation is 5 plus the sign of a packed
        // child position.
        int length = TextUtils.indexOf("", "", 0) + 31;
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        int base = 242 - (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1);
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        int rotation = (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 5;
        char[] encoded = {};
        Object[] result = new Object[1];
        // decode returns nothing directly and leaves its string in result[0].
        decode(length, base, false, rotation, encoded, result);
        // The decoded prefix is interned, and the resource name from getResourceName, in
        // package:type/entry form such as com.ixvaza.mpossdk:id/bill_title, is appended to it.
        String message = ((String) result[0]).intern().concat(resourceName);
        // Thrown as an unchecked exception, so callers of bind and inflate need no throws clause.
        throw new NullPointerException(message);
    }

    // Decodes an encoded char array into a string, stored in result[0]
    private static void decode(int length, int base, boolean reverse, int rotation, char[] encoded, Object[] result) {
        // Any Throwable from the steps below, including one unwrapped from a reflected call, is
        // passed to sneakyThrow and leaves unchanged, with no added wrapper.
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            // Holds length output characters; encoded must have at least length entries, or the
            // read at encoded[state.index] throws ArrayIndexOutOfBoundsException.
            char[] chars = new char[length];
            state.index = 0;
            Throwable failure;
            loop: while (true) {
                // Post-processing runs only after every position has been filled: first rotation,
                // then optional reversal.
                if (state.index >= length) {
                    if (rotation > 0) {
                        int counter = decodeCounter + 45;
                        decodeState = counter % 128;
                        int parity = counter % 2;
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        // These two copies rotate the buffer left by shift: with abcdef and shift
                        // 2, copy[0..2) goes to the last two slots and copy[2..6) to the front,
                        // giving cdefab.
                        System.arraycopy(copy, 0, chars, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, chars, 0, length - state.shift);
                    }
                    // Reverses into a fresh array so that no source character is overwritten
                    // before it is read.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            int counter = decodeState + 93;
                            decodeCounter = counter % 128;
                            if (counter % 2 != 0) {
                                reversed[state.index] = chars[(length >>> state.index) + 1];
                                try {
                                    Object[] args = {state, state};
                                    // The Method object is looked up by an int key and cached
                                    // after the first resolution, so later characters skip the
                                    // class load and name build.
                                    Object method = Reflection.methods.get(-1901586004);
                                    if (method == null) {
                                        int nameLength = Color.rgb(0, 0, 0) + 16777255;
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class type = (Class) Reflection.loadClass(nameLength,
                                                (degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1) + 407,
                                                (char) View.MeasureSpec.getMode(0));
                                        byte first = (byte) -1;
                                        byte second = (byte) (first + 1);
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) second, name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        Reflection.methods.put(-1901586004, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    // A failure leaves both loops through the loop label and
                                    // reaches the unwrapping after the outer loop.
                                    failure = thrown;
                                    break loop;
                                }
                            } else {
                                // Mirror index: with length 5, slot 0 takes chars[4] and slot 4
                                // takes chars[0].
                                reversed[state.index] = chars[length - state.index - 1];
                                try {
                                    Object[] args = {state, state};
                                    Object method = Reflection.methods.get(-1901586004);
                                    if (method == null) {
                                        int nameLength = 39 - ExpandableListView.getPackedPositionType(0L);
                                        int offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 407;
                                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                        Class type = (Class) Reflection.loadClass(nameLength, offset,
                                                (char) (groupPosition < 0L ? -1
                                                : groupPosition == 0L ? 0 : 1));
                                        byte first = (byte) -1;
                                        byte second = (byte) (first + 1);
                                        Object[] name = new Object[1];
                                        decodeName(first, second, (byte) second, name);
                                        method = type.getMethod((String) name[0], Object.class, Object.class);
                                        Reflection.methods.put(-1901586004, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break loop;
                                }
                            }
                        }
                        // Replaces the buffer so the string below is built from the reversed
                        // order.
                        chars = reversed;
                    }
                    // Result is returned through the array because the method is void.
                    result[0] = new String(chars);
                    return;
                }
                int counter = decodeState + 125;
                decodeCounter = counter % 128;
                int parity = counter % 2;
                state.current = encoded[state.index];
                // Adds base to the raw encoded char before the key is applied; for example base
                // 241 and encoded value 3 give 244.
                chars[state.index] = (char) (base + state.current);
                int index = state.index;
                char current = chars[index];
                int key = decodeKey;
                char value;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    // Arguments are the character's int code first and the key second. The return
                    // is cast to Character and unboxed, so a null return throws
                    // NullPointerException and ends the loop as a failure.
                    args[0] = (int) current;
                    Object method = Reflection.methods.get(-697320721);
                    if (method == null) {
                        int nameLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4;
                        int offset = TextUtils.getOffsetAfter("", 0) + 303;
                        float friction = ViewConfiguration.getScrollFriction();
                        Class type = (Class) Reflection.loadClass(nameLength, offset,
                                (char) (1 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)));
                        byte first = (byte) -1;
                        byte second = (byte) -first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) (second - 1), name);
                        // Resolved with two int parameters to match the boxed Integer arguments
                        // built above.
                        method = type.getMethod((String) name[0], int.class, int.class);
                        Reflection.methods.put(-697320721, method);
                    }
                    value = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                chars[index] = value;
                try {
                    Object[] args = {state, state};
                    Object method = Reflection.methods.get(-1901586004);
                    if (method == null) {
                        Class type = (Class) Reflection.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                                + 40, 407 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) Color.blue(0));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        Reflection.methods.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The next iteration starts only after a successful call; a failure skips this
                    // and reaches the break below.
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown inside the target in
            // InvocationTargetException, so the inner cause is thrown when present and the failure
            // itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Lets checked exceptions leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from NAME_BYTES
    private static void decodeName(short start, short offset, short size, Object[] result) {
        // position is incremented before each read, so the first byte read from the table is at
        // start + 5.
        int position = start + 4;
        // Output size is 1 - 4 × size: size 0 gives 1 byte, size -1 gives 5 bytes.
        int length = 1 - size * 4;
        byte[] source = NAME_BYTES;
        // The first output byte is 73 - offset; each later byte subtracts the next table byte from
        // the running value, which keeps only its low 8 bits when stored.
        int value = 73 - offset;
        byte[] bytes = new byte[length];
        int index;
        if (source == null) {
            // Without a table the starting value is negated and length is added to it.
            value = -value + length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            position++;
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == length) {
                // This constructor sets the high byte of each char to 0, so every byte becomes a
                // char in 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            value = -source[position] + value;
            index = next;
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown as it is. The
     * RuntimeException return type lets callers write throw sneakyThrow(...) to end the method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
