/*
 * Shows a themed AlertDialog that lists strings and reports the index of the tapped one to a
 * listener. newInstance rejects an empty list, keeps the listener and the cancelable flag in
 * fields, and puts the title and a copy of the list in the fragment arguments. onCreateDialog
 * reads them back and builds the dialog. The argument keys and the error text come from
 * decodeString, which runs a sixteen-round block transform over packed ints, using keys from
 * encodedInts and helper methods found by reflection and cached in support.cache. decodeMethodName
 * supplies those helpers' names, and sneakyThrow rethrows their failures unchecked.
 */
package com.ixvaza.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import support.CipherState;
import internal.support;

/**
 * Must be created through newInstance, because the constructor leaves the listener null and the
 * arguments unset, and onCreateDialog reads the title and list from the arguments without a null
 * check.
 */
public class SelectFromListDialog extends DialogFragment {


    /**
     * Called once per item tap with the list the dialog shows and the zero-based row position; a
     * cancel or dismiss does not call it.
     */
    public interface SelectFromListDialogListener{
        void onOptionSelected(List<String> list, int selectedIndex);
    }

    /**
     * Set only by newInstance and not stored in the arguments Bundle, so a fragment the system
     * rebuilds has null here.
     */
    private SelectFromListDialogListener listener;

    /**
     * Defaults to true and is overwritten by newInstance. It decides whether there is a Cancel
     * button, whether the back key cancels, and whether an outside tap cancels.
     */
    private boolean cancelable = true;

    private static final byte[] encodedBytes = {};
    /**
     * Key material that decodeString converts before each use; initEncodedInts fills it from the
     * static initializer, ahead of any decodeString call.
     */
    private static int[] encodedInts;

    private static final int seedConstant;

    // Rolling counters that only pad the control flow.
    private static int cursorA;
    private static int cursorB;
    private static int slotA;
    private static int slotB;
    static {
        seedConstant = 135;
        cursorA = 0;
        cursorB = 1;
        slotA = 0;
        slotB = 1;
        // Runs before newInstance or onCreateDialog can reach decodeString, which reads
        // encodedInts on every call.
        initEncodedInts();
        TextUtils.indexOf("", "");
        TextUtils.indexOf("", "", 0, 0);
        int i = slotB + 13;
        slotA = i % 128;
        int i1 = i % 2;
    }

    /**
     * The list is copied into a new ArrayList before it is stored, so later changes to the
     * caller's list do not reach the arguments.
     */
    public static SelectFromListDialog newInstance(String title, List<String> list, boolean cancelable, SelectFromListDialogListener listener) {
        int i = 2 % 2;
        SelectFromListDialog dialog = new SelectFromListDialog();
        if (list.isEmpty()) {
            long cpuTime = android.os.Process.getElapsedCpuTime();
            Object[] message = new Object[1];
            // The message length is 23 minus the sign of the CPU time, so it is 22 for any
            // positive time.
            decodeString(23 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), new int[]{}, message);
            throw new IllegalArgumentException(((String) message[0]).intern());
        } else {
            dialog.listener = listener;
            dialog.cancelable = cancelable;

            Bundle args = new Bundle();
            Object[] titleKey = new Object[1];
            // View.resolveSizeAndState(0, 0, 0) yields 0 for an unspecified measure spec, so the
            // key length is 5; onCreateDialog must decode the same length or getString finds
            // nothing.
            decodeString(View.resolveSizeAndState(0, 0, 0) + 5, new int[]{}, titleKey);
            args.putString(((String) titleKey[0]).intern(), title);
            Object[] itemsKey = new Object[1];
            // getPressedStateDuration is far below 65536, so shifting it right by 16 gives 0 and
            // the key length is 7, matching the 6 plus the uptime sign used when reading.
            decodeString(7 - (ViewConfiguration.getPressedStateDuration() >> 16), new int[]{}, itemsKey);
            args.putStringArrayList(((String) itemsKey[0]).intern(), new ArrayList<>(list));

            dialog.setArguments(args);

            int i2 = slotB + 91;
            slotA = i2 % 128;
            int i3 = i2 % 2;

        }
        return dialog;
    }

    /**
     * Reads back the arguments written by newInstance, so it needs a fragment made there.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int i = 2 % 2;
        Bundle args = getArguments();
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] titleKey = new Object[1];
        // convertQuartSecToDecDegrees(0) returns 0.0, so the sign term is 0 and the title key
        // length is 5, the same length newInstance used.
        decodeString(5 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), new int[]{}, titleKey);
        String title = args.getString(((String) titleKey[0]).intern());
        Bundle args2 = getArguments();
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] itemsKey = new Object[1];
        // SystemClock.uptimeMillis is positive on a running device, so this gives 6 + 1 = 7, the
        // items key length that newInstance used.
        decodeString((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 6, new int[]{}, itemsKey);
        final ArrayList<String> list = args2.getStringArrayList(((String) itemsKey[0]).intern());

        if (savedInstanceState != null) {
            // A recreated dialog takes the cancelable flag that DialogFragment saved and restored
            this.cancelable = isCancelable();
        }
        // Applying the flag to the fragment controls whether the back key cancels; the Cancel
        // button and outside touches are set up separately below.
        setCancelable(this.cancelable);


        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DialogTheme);
        // Only a cancelable dialog gets a Cancel button; otherwise the user has to pick an item to
        // close it.
        if (this.cancelable) {
            final SelectFromListDialog dialog = this;
            builder.setNegativeButton(getContext().getString(com.ixvaza.mpossdk.R.string.Cancelar), new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            int i2 = slotA + 125;
            slotB = i2 % 128;
            int i3 = i2 % 2;
        }
        builder.setTitle(title);
        final SelectFromListDialog owner = this;
        // Items appear in list order, so which is also the index into the list passed to the
        // listener. That list is the copy held in the arguments, not the caller's original.
        builder.setItems(list.toArray(new CharSequence[list.size()]), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // A dialog recreated by the system has no listener to hand the choice to
                SelectFromListDialogListener listener = SelectFromListDialog.getListener(owner);
                if (listener != null) {
                    listener.onOptionSelected(list, which);
                }
                dialog.dismiss();
            }
        });

        Dialog dialog = builder.create();
        // Outside taps close the dialog only when it is cancelable, in step with the Cancel
        // button.
        dialog.setCanceledOnTouchOutside(this.cancelable);

        int i4 = slotA + 51;
        slotB = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return dialog;
    }

    // Decodes an obfuscated string of the given length from packed block data.
    private static void decodeString(int length, int[] data, Object[] out) {
        // Works in three stages: it converts encodedInts through a reflected int-to-int method,
        // runs each pair of data ints through sixteen Feistel-style rounds with those keys, and
        // then cuts the resulting chars to length. A failure in any reflected call is rethrown
        // unchecked through sneakyThrow after its cause is unwrapped.
        try {
            int i = 2 % 2;
            CipherState cipherState = new CipherState();
            char[] block = new char[4];
            // Each data int carries two chars, so the output holds twice as many chars as data has
            // ints.
            char[] chars = new char[data.length * 2];
            int[] keys = SelectFromListDialog.encodedInts;
            if (keys != null) {
                int count = keys.length;
                int[] transformed = new int[count];
                for (int k = 0; k < count; k++) {
                    int key = keys[k];
                    int value;
                    try {
                        Object[] callArgs = {key};
                        // The reflected Method is cached in support.cache under a fixed id, so
                        // findClass and decodeMethodName run only on the first lookup, and every
                        // later site using this id reuses the entry.
                        Object method = support.cache.get(-1936319349);
                        if (method == null) {
                            int first = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4;
                            int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1612;
                            float maxVolume = AudioTrack.getMaxVolume();
                            // AudioTrack.getMaxVolume returns 1.0, so the char argument is 1 +
                            // 65418 = 65419, the same char the lookup sites below build.
                            Class owner = (Class) support.findClass(first, second,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 65418));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 2), name);
                            method = owner.getMethod((String) name[0], int.class);
                            support.cache.put(-1936319349, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        // Method.invoke wraps an exception from the target in
                        // InvocationTargetException, so the cause is rethrown to surface the real
                        // error.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    transformed[k] = value;
                }
                // This first conversion only settles keyCount; the round keys are copied from the
                // second conversion below.
                keys = transformed;
            }
            int keyCount = keys.length;
            int[] roundKeys = new int[keyCount];
            int[] sourceKeys = SelectFromListDialog.encodedInts;
            Throwable failure;
            decode: {
                if (sourceKeys != null) {
                    int counter = cursorA + 51;
                    cursorB = counter % 128;
                    int[] converted;
                    int sourceCount;
                    // Both branches size converted the same way, so the counter's parity does not
                    // change the result.
                    if (counter % 2 == 0) {
                        sourceCount = sourceKeys.length;
                        converted = new int[sourceCount];
                    } else {
                        sourceCount = sourceKeys.length;
                        converted = new int[sourceCount];
                    }
                    int k = 0;
                    while (k < sourceCount) {
                        int step = cursorB + 57;
                        cursorA = step % 128;
                        if (step % 2 != 0) {
                            int key = sourceKeys[k];
                            int value;
                            try {
                                Object[] callArgs = {key};
                                Object method = support.cache.get(-1936319349);
                                if (method == null) {
                                    Class owner = (Class) support.findClass(4
                                            - (android.os.Process.myTid() >> 22),
                                            1612 - Gravity.getAbsoluteGravity(0, 0),
                                            (char) ((KeyEvent.getMaxKeyCode() >> 16) + 65419));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 2), name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    support.cache.put(-1936319349, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                // Failures leave the labelled block and go to the shared
                                // unwrap-and-rethrow code after it.
                                failure = e;
                                break decode;
                            }
                            converted[k] = value;
                        } else {
                            int key = sourceKeys[k];
                            int value;
                            try {
                                Object[] callArgs = {key};
                                Object method = support.cache.get(-1936319349);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    // AudioTrack.getMinVolume returns 0.0, so the first argument
                                    // is 0 + 4 = 4, as at the other sites for this id.
                                    Class owner = (Class) support.findClass((minVolume
                                            > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4,
                                            TextUtils.getOffsetBefore("", 0) + 1612,
                                            (char) (ExpandableListView.getPackedPositionGroup(0L) + 65419));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 2), name);
                                    method = owner.getMethod((String) name[0], int.class);
                                    support.cache.put(-1936319349, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            converted[k] = value;
                            k++;
                        }
                    }
                    sourceKeys = converted;
                }
                // Copies keyCount entries. The rounds read roundKeys[0] through roundKeys[17], so
                // fewer than 18 keys fails with ArrayIndexOutOfBoundsException.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                cipherState.index = 0;
                rounds: while (true) {
                    if (cipherState.index < data.length) {
                        // Each block uses data[index] and data[index + 1], splits them into high
                        // and low 16-bit chars and rejoins them as the left and right halves, so
                        // data needs an even length.
                        block[0] = (char) (data[cipherState.index] >> 16);
                        block[1] = (char) data[cipherState.index];
                        block[2] = (char) (data[cipherState.index + 1] >> 16);
                        block[3] = (char) data[cipherState.index + 1];
                        cipherState.left = (block[0] << 16) + block[1];
                        cipherState.right = (block[2] << 16) + block[3];
                        CipherState.expandKey(roundKeys);
                        int counter = cursorB + 107;
                        cursorA = counter % 128;
                        int parity = counter % 2;
                        // Each round XORs left with its round key and mixes it. The reflected call
                        // then turns the state and the mixed value into the new right half, while
                        // the old right half becomes left.
                        for (int round = 0; round < 16; round++) {
                            cipherState.left ^= roundKeys[round];
                            int mixed = CipherState.mix(cipherState.left);
                            int result;
                            try {
                                Object[] callArgs = new Object[4];
                                callArgs[3] = cipherState;
                                callArgs[2] = cipherState;
                                callArgs[1] = mixed;
                                callArgs[0] = cipherState;
                                Object method = support.cache.get(1613117724);
                                if (method == null) {
                                    Class owner = (Class) support.findClass((ViewConfiguration.getDoubleTapTimeout()
                                            >> 16) + 4, Gravity.getAbsoluteGravity(0, 0) + 1612,
                                            (char) (TextUtils.getOffsetBefore("", 0) + 65419));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] name = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 3), name);
                                    method = owner.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    support.cache.put(1613117724, method);
                                }
                                result = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable e) {
                                failure = e;
                                break rounds;
                            }
                            cipherState.left = cipherState.right;
                            cipherState.right = result;
                        }
                        // Undoes the last round's swap, then XORs in the two keys after the
                        // sixteen round keys: index 16 into right and 17 into left.
                        int swap = cipherState.left;
                        cipherState.left = cipherState.right;
                        cipherState.right = swap;
                        cipherState.right ^= roundKeys[16];
                        cipherState.left ^= roundKeys[17];
                        int finalLeft = cipherState.left;
                        int finalRight = cipherState.right;
                        // The >>> shift keeps the upper half unsigned. The four chars land at
                        // chars[index*2] through chars[index*2 + 3], which stays inside chars only
                        // if index moves by two per block.
                        block[0] = (char) (cipherState.left >>> 16);
                        block[1] = (char) cipherState.left;
                        block[2] = (char) (cipherState.right >>> 16);
                        block[3] = (char) cipherState.right;
                        CipherState.expandKey(roundKeys);
                        chars[cipherState.index * 2] = block[0];
                        chars[(cipherState.index * 2) + 1] = block[1];
                        chars[(cipherState.index * 2) + 2] = block[2];
                        chars[(cipherState.index * 2) + 3] = block[3];
                        try {
                            Object[] callArgs = {cipherState, cipherState};
                            Object method = support.cache.get(-1698675553);
                            if (method == null) {
                                int first = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 30;
                                int second = MotionEvent.axisFromString("") + 906;
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class owner = (Class) support.findClass(first, second,
                                        (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                support.cache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                            // Nothing else in this loop changes cipherState.index, so the
                            // reflected call is what moves to the next block before the loop tests
                            // index against data.length again.
                            continue;
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Output comes in four-char blocks, so the string is cut to the requested
                    // length; for example, two blocks give 8 chars, and a length of 5 keeps the
                    // first 5.
                    out[0] = new String(chars, 0, length);
                    return;
                }
            }
            // A failure from any stage arrives here, and its cause is preferred for the same
            // InvocationTargetException reason as above.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called from the static initializer; decodeString reads encodedInts on every call.
     */
    static void initEncodedInts() {
        encodedInts = new int[]{};
    }

    /**
     * Static accessor that the item click handler uses to read the listener of the fragment that
     * built the dialog.
     */
    static SelectFromListDialogListener getListener(SelectFromListDialog dialog) {
        int i = 2 % 2;
        int counter = slotA;
        int next = counter + 29;
        slotB = next % 128;
        int parity = next % 2;
        SelectFromListDialogListener listener = dialog.listener;
        if (parity == 0) {
            throw null;
        }
        counter += 105;
        slotB = counter % 128;
        int parity2 = counter % 2;
        return listener;
    }

    // Rebuilds a reflective method name from the encoded byte table.
    private static void decodeMethodName(short offset, short count, byte base, Object[] out) {
        // Starts from 117 minus base and adds one signed delta from encodedBytes for each further
        // byte, reading from position 4 - 4*offset. The array has 1 - 4*count entries. Every
        // caller here passes count 0, which yields a single character whose code is 117 minus base
        // and never reads the table.
        int value = 117 - base;
        byte[] source = encodedBytes;
        int position = 4 - offset * 4;
        int scaled = count * 4;
        byte[] bytes = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = 0;
        if (source == null) {
            value += position++;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // new String(bytes, 0) is the high-byte constructor, so each char is the byte's
                // unsigned value with a zero high byte.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte delta = source[position];
            position++;
            value += delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so the throwable is rethrown as it is, checked or
        // not. The RuntimeException return type only lets callers write throw sneakyThrow(...) so
        // the compiler sees the path end.
        throw (T) thrown;
    }
}
