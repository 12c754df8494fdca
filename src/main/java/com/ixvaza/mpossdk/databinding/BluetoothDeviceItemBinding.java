/*
 * Provides the view binding for the bluetooth_device_item layout, holding its root LinearLayout,
 * its icon image view and its text view. The inflate overloads inflate the layout, optionally add
 * it to a parent, and hand the view to bind. bind looks up the icon and then the text child by id
 * and passes them to the private constructor. If a child is missing, bind builds a
 * NullPointerException message by running decryptString and appending the missing view's resource
 * name. decryptString resolves its per-character helper methods by reflection, caches them in
 * ReflectionCache by integer key, and gets their names from decodeBytesToString. The static
 * rotation and decode counters are rewritten by nearly every call and are shared by all instances.
 */
package com.ixvaza.mpossdk.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class BluetoothDeviceItemBinding {
    /**
     * Delta table read by decodeBytesToString; each entry read is subtracted from the running byte
     * value to produce the next output byte.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int SEED = 25;
    // Counters that drive the opaque branch checks in the decoding and binding code.
    private static int decodeIndex = 0;
    private static int decodeIndexNext = 1;
    /**
     * inflate, bind, getRoot and getRootLayout advance these two counters. Each new value is a
     * non-negative sum reduced modulo 128, so both stay in 0..127.
     */
    private static int rotationIndex = 0;
    private static int rotationIndexNext = 1;
    // Shared character table that encoded strings are cut from.
    private static char[] encodedChars = new char[]{};
    /**
     * bind passes the same LinearLayout for both container and rootView, so this field and
     * getRootLayout refer to one view.
     */
    public final LinearLayout container;
    public final AppCompatImageView icon;
    public final AppCompatTextView text;
    /**
     * Returned by getRootLayout, and through it by getRoot.
     */
    private final LinearLayout rootView;

    // Decodes a string from the character table: value holds start, length, shift and rotation.
    private static void decryptString(int[] value, boolean flag, byte[] digest, Object[] decoded) {
        try {
            int remainder = 2 % 2;
            // helper.index is the shared cursor for every loop below. In the digest loop nothing
            // here increments it; it changes only through the reflectively invoked method that
            // receives helper.
            DecodeCursor helper = new DecodeCursor();
            int start = value[0];
            int strLen = value[1];
            int shift = value[2];
            int rotation = value[3];
            char[] chars = BluetoothDeviceItemBinding.encodedChars;
            Throwable failure;
            decode: {
                // First pass maps every table character through a one-argument helper method into
                // a fresh copy, so the shared encodedChars array itself is never modified.
                if (chars != null) {
                    int length = chars.length;
                    char[] copy = new char[length];
                    for (int idx = 0; idx < length; idx++) {
                        char ch = chars[idx];
                        char charValue;
                        try {
                            Object[] args = {(int) ch};
                            // A Method is cached under a fixed integer key, so loadClass and
                            // getMethod run only while the cache has no entry for that key.
                            Object methodObj = ReflectionCache.methods.get(-647888390);
                            if (methodObj == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                // The three loadClass arguments are built from platform queries
                                // and sign comparisons. Changing any of these expressions changes
                                // which class is looked up.
                                Class cls = (Class) ReflectionCache.loadClass((minVolume > 0.0F
                                        ? 1 : minVolume == 0.0F ? 0 : -1) + 4,
                                        1435 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (char) (KeyEvent.getMaxKeyCode() >> 16));
                                byte seed = (byte) 0;
                                byte seedByte = (byte) seed;
                                Object[] name = new Object[1];
                                // The method name comes from decodeBytesToString with valueKey 2.
                                // The lookup then requires a single int parameter.
                                decodeBytesToString(seed, seedByte, (byte) (seedByte + 2), name);
                                methodObj = cls.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-647888390, methodObj);
                            }
                            // The method is invoked statically with a null receiver, and its
                            // result is unboxed as a Character. Any failure leaves the decode
                            // block through break decode and is rethrown at the end.
                            charValue = (Character) ((Method) methodObj).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break decode;
                        }
                        copy[idx] = charValue;
                    }
                    chars = copy;
                }

                // Slices strLen characters starting at start. System.arraycopy throws if start
                // plus strLen runs past the table.
                char[] dest = new char[strLen];
                System.arraycopy(chars, start, dest, 0, strLen);
                if (digest != null) {
                    char[] result = new char[strLen];
                    helper.index = 0;
                    char previous = '\0';
                    while (helper.index < strLen) {
                        // A digest entry of 1 selects the helper cached under -2099486902; any
                        // other value selects the one under -195520454. Both receive the current
                        // character and the previously produced one, which starts as the null
                        // character.
                        if (digest[helper.index] == 1) {
                            int position = helper.index;
                            char current = dest[helper.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object methodObj = ReflectionCache.methods.get(-2099486902);
                                if (methodObj == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(24
                                            - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                            1335 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                                    byte seed = (byte) 0;
                                    byte seedByte = (byte) seed;
                                    Object[] name = new Object[1];
                                    decodeBytesToString(seed, seedByte, (byte) (seedByte + 3), name);
                                    methodObj = cls.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-2099486902, methodObj);
                                }
                                charValue = (Character) ((Method) methodObj).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decode;
                            }
                            result[position] = charValue;
                        } else {
                            int position = helper.index;
                            char current = dest[helper.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object methodObj = ReflectionCache.methods.get(-195520454);
                                if (methodObj == null) {
                                    Class cls = (Class) ReflectionCache.loadClass(4
                                            - (ViewConfiguration.getScrollBarSize() >> 8),
                                            1473 - (ViewConfiguration.getEdgeSlop() >> 16),
                                            (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                                    byte seed = (byte) 0;
                                    byte seedByte = (byte) seed;
                                    Object[] name = new Object[1];
                                    decodeBytesToString(seed, seedByte, (byte) seedByte, name);
                                    methodObj = cls.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-195520454, methodObj);
                                }
                                charValue = (Character) ((Method) methodObj).invoke(null, args);
                            } catch (Throwable caught) {
                                failure = caught;
                                break decode;
                            }
                            result[position] = charValue;
                        }
                        // Chains each output character into the next call, so every position
                        // depends on the one decoded before it.
                        previous = result[helper.index];
                        try {
                            Object[] args = {helper, helper};
                            Object methodObj = ReflectionCache.methods.get(470937585);
                            if (methodObj == null) {
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int classKey = 5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                int classOffset = TextUtils.indexOf("", "", 0) + 1489;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class cls = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1));
                                byte seed = (byte) 0;
                                byte seedByte = (byte) seed;
                                Object[] name = new Object[1];
                                decodeBytesToString(seed, seedByte, (byte) (seedByte + 1), name);
                                methodObj = cls.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(470937585, methodObj);
                            }
                            ((Method) methodObj).invoke(null, args);
                        } catch (Throwable caught) {
                            // Method.invoke wraps a thrown exception in InvocationTargetException,
                            // so the underlying cause is rethrown when one is present.
                            Throwable cause = caught.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw caught;
                        }
                    }

                    dest = result;
                }
                // Rotates left by rotation. With strLen 5 and rotation 2, split is 3, "abcde" is
                // copied out, "ab" lands at positions 3 and 4, and "cde" at 0 to 2, giving
                // "cdeab".
                if (rotation > 0) {
                    char[] strBlock = new char[strLen];
                    System.arraycopy(dest, 0, strBlock, 0, strLen);
                    int split = strLen - rotation;
                    System.arraycopy(strBlock, 0, dest, split, rotation);
                    System.arraycopy(strBlock, rotation, dest, 0, split);
                }
                // When flag is set, dest is rebuilt in reverse order into a new array. bind always
                // passes true.
                if (flag) {
                    int cal = decodeIndex + 69;
                    decodeIndexNext = cal % 128;
                    char[] oldCnt;
                    if (cal % 2 == 0) {
                        oldCnt = new char[strLen];
                        helper.index = 1;
                    } else {
                        oldCnt = new char[strLen];
                        helper.index = 0;
                    }
                    while (helper.index < strLen) {
                        oldCnt[helper.index] = dest[strLen - helper.index - 1];
                        helper.index++;
                    }
                    dest = oldCnt;
                }
                // Subtracts the shift from every character; for example, 'd' (100) with shift 3
                // becomes 'a' (97). value[2] is the same number as shift.
                if (shift > 0) {
                    int cal = decodeIndex + 83;
                    decodeIndexNext = cal % 128;
                    if (cal % 2 == 0) {
                        helper.index = 1;
                    } else {
                        helper.index = 0;
                    }
                    while (helper.index < strLen) {
                        int loopCal = decodeIndexNext + 31;
                        decodeIndex = loopCal % 128;
                        int parity = loopCal % 2;
                        dest[helper.index] = (char) (dest[helper.index] - value[2]);
                        helper.index++;
                    }
                }
                // The result goes back through the caller's one-element array instead of a return
                // value.
                decoded[0] = new String(dest);
                return;
            }
            // Reached only through break decode after a reflective step failed; the wrapped cause
            // is unwrapped the same way as above.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows checked throwables unchanged, without wrapping them and without a throws
            // clause.
            throw sneakyThrow(thrown);
        }
    }

    // Builds a method name from the embedded byte table.
    private static void decodeBytesToString(short lengthKey, byte indexKey, byte valueKey, Object[] result) {
        int index = 4 - indexKey * 2;
        byte[] source = NAME_BYTES;
        int length = 1 - lengthKey * 2;
        int current = 121 - valueKey;
        byte[] bytes = new byte[length];
        fill: {
            int written;
            int delta;
            // With a null table the first subtracted delta is the length itself, and no table
            // entry is read before the loop.
            if (source == null) {
                written = 0;
                delta = length;
            } else {
                int pos = 0;
                written = pos + 1;
                bytes[pos] = (byte) current;
                // A length of 1 stops after the first byte, and the table is never read.
                if (written == length) {
                    break fill;
                }
                delta = source[index];
            }
            while (true) {
                index++;
                current += -delta;
                int pos = written;
                written = pos + 1;
                bytes[pos] = (byte) current;
                if (written == length) {
                    break;
                }
                delta = source[index];
            }
        }
        // The hibyte constructor of String maps each byte b to the char (b & 0xff), so no charset
        // is involved.
        result[0] = new String(bytes, 0);
    }

    /**
     * The cast to T is unchecked and erased, so the throwable leaves unchanged. The
     * RuntimeException return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Delegates with no parent and no attach, so the returned root has no parent.
     */
    public static BluetoothDeviceItemBinding inflate(LayoutInflater inflater) {
        int remainder = 2 % 2;
        int next = rotationIndex + 41;
        rotationIndexNext = next % 128;
        int parity = next % 2;
        BluetoothDeviceItemBinding binding = inflate(inflater, null, false);
        int after = rotationIndex + 25;
        rotationIndexNext = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    public static BluetoothDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int remainder = 2 % 2;
        int next = rotationIndexNext + 43;
        rotationIndex = next % 128;
        int parity = next % 2;
        // Always inflated with attachToRoot false; attaching is then done by addView. This means
        // parent must be non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.bluetooth_device_item, parent, false);
        if (attachToParent) {
            int attachStep = rotationIndexNext + 103;
            rotationIndex = attachStep % 128;
            int attachParity = attachStep % 2;
            parent.addView(view);
        }
        BluetoothDeviceItemBinding binding = bind(view);
        int after = rotationIndex + 89;
        rotationIndexNext = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return binding;
    }

    /**
     * rootView must be a LinearLayout, since it is cast directly. The icon is looked up first,
     * then the text. id always holds the id of the lookup that failed, so the exception names the
     * missing child.
     */
    public static BluetoothDeviceItemBinding bind(View rootView) {
        int remainder = 2 % 2;
        int next = rotationIndex + 81;
        rotationIndexNext = next % 128;
        int id;
        missingView: {
            LinearLayout layout;
            AppCompatImageView iconView;
            if (next % 2 == 0) {
                layout = (LinearLayout) rootView;
                id = R.id.icon;
                iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                int trap = 69 / 0;
                if (iconView == null) {
                    break missingView;
                }
            } else {
                layout = (LinearLayout) rootView;
                id = R.id.icon;
                iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconView == null) {
                    break missingView;
                }
            }
            id = R.id.text;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                BluetoothDeviceItemBinding binding = new BluetoothDeviceItemBinding(layout, layout, iconView, textView);
                int after = rotationIndexNext + 77;
                rotationIndex = after % 128;
                int parity = after % 2;
                return binding;
            }
        }
        // Message is the decoded prefix, interned, followed by the full resource name of the
        // missing view's id.
        String resourceName = rootView.getResources().getResourceName(id);
        int[] value = {};
        byte[] digest = {};
        Object[] decoded = new Object[1];
        decryptString(value, true, digest, decoded);
        String message = ((String) decoded[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }


    /**
     * Private so instances come only from bind, which has already checked that both children are
     * present.
     */
    private BluetoothDeviceItemBinding(LinearLayout rootView, LinearLayout container,
            AppCompatImageView icon, AppCompatTextView text) {
        this.rootView = rootView;
        this.container = container;
        this.icon = icon;
        this.text = text;
    }

    /**
     * Returns the same LinearLayout as getRootLayout, typed as View.
     */
    public final View getRoot() {
        int remainder = 2 % 2;
        int next = rotationIndex + 37;
        rotationIndexNext = next % 128;
        int parity = next % 2;
        LinearLayout root = getRootLayout();
        int after = rotationIndexNext + 13;
        rotationIndex = after % 128;
        if (after % 2 != 0) {
            int trap = 33 / 0;
        }
        return root;
    }

    public final LinearLayout getRootLayout() {
        int remainder = 2 % 2;
        int state = BluetoothDeviceItemBinding.rotationIndexNext;
        int next = state + 45;
        rotationIndex = next % 128;
        int parity = next % 2;
        LinearLayout linearLayout = this.rootView;
        int after = state + 81;
        rotationIndex = after % 128;
        if (after % 2 != 0) {
            int trap = 70 / 0;
        }
        return linearLayout;
    }
}
