/*
 * Shows a dialog with a title, a description and two or three option buttons, and reports the
 * tapped option to whichever host implements OnOptionSelectedCallback. newInstance checks the
 * texts and packs them, the selected value and the login data into the fragment arguments.
 * onCreateView reads them back under keys built by the same decodeString calls, fills the layout
 * and wires one shared click listener. Each key is computed at run time from a static character
 * table by helper methods that are found by reflection and cached, and reflection failures reach
 * callers as the underlying exception, unchecked.
 */
package com.ixvaza.dialogs;

import android.app.Dialog;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.dialogs.utils.DialogFragmentAllowingStateloss;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;

import support.IntCounter;
import o.RobotoTypefaceProvider;
import support.ReflectionHelper;

/**
 * Extends DialogFragmentAllowingStateloss, so the dialog can be dismissed without a state-loss
 * error after the host has saved its state.
 */
public class ThreeOptionsDialogFragment extends DialogFragmentAllowingStateloss {

    /**
     * Source characters for decodeString; the static initializer sets this before any key is
     * built.
     */
    private static char[] charTable;
    /**
     * Byte steps read by decodeMethodName when it builds reflective method names.
     */
    private static final byte[] nameBytes = {};

    /**
     * Copied from the arguments in onCreateView and handed back unchanged with every click.
     */
    private String selectedValue;

    static {
        // Runs once when the class loads, so charTable is set before newInstance or onCreateView
        // can call decodeString.
        initCharTable();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // Sets the window's enter and exit animation style on the dialog that the superclass
        // builds, before the dialog is returned.
        d.getWindow().getAttributes().windowAnimations = R.style.detailDialogAnimation;
        return d;
    }

    /**
     * Factory used instead of a constructor, so every value lives in the arguments Bundle and is
     * still there when the fragment is recreated.
     */
    public static ThreeOptionsDialogFragment newInstance(String title,
                                                         String description,
                                                         String option1,
                                                         String option2,
                                                         String option3,
                                                         String selectedValue,
                                                         MaterialLoginData materialLoginData)
    {
        // Title, description, option1 and option2 must be non-empty, and a null among them throws
        // NullPointerException from isEmpty. option3 may be null, which gives a two-button dialog,
        // but it may not be empty.
        if ((title.isEmpty() || description.isEmpty()) || (option1.isEmpty() || option2.isEmpty()) || (null != option3 && option3.isEmpty())) {
            throw new IllegalArgumentException(decodeString(new int[]{}, true, new byte[]{}).intern());
        }

        Bundle args = new Bundle();

        // Each key here must be built with exactly the same decodeString arguments as its read in
        // onCreateView, or the lookup returns null; intern returns the canonical String instance.
        args.putString(decodeString(new int[]{}, true, new byte[]{0, 1, 1, 1, 1}).intern(), title);
        args.putString(decodeString(new int[]{}, true, null).intern(), description);
        args.putString(decodeString(new int[]{}, true, new byte[]{}).intern(), option1);
        args.putString(decodeString(new int[]{}, true, new byte[]{}).intern(), option2);
        args.putString(decodeString(new int[]{}, false, new byte[]{}).intern(), option3);
        args.putString(decodeString(new int[]{}, true, null).intern(), selectedValue);
        args.putSerializable(decodeString(new int[]{}, true, new byte[]{0, 1, 1, 1, 1, 1, 1, 0, 0, 1}).intern(), materialLoginData);

        ThreeOptionsDialogFragment fragment = new ThreeOptionsDialogFragment();
        // Arguments are attached before the fragment is returned, so onCreateView can assume
        // getArguments is not null.
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState)
    {
        View dialogView = inflater.inflate(R.layout.three_choice_dialog_layout, root);
        // Read here because the click listener passes this field back on each tap.
        selectedValue = getArguments().getString(decodeString(new int[]{}, true, null).intern());
        AppCompatTextView title = (AppCompatTextView) dialogView.findViewById(R.id.title);
        title.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));

        AppCompatTextView description = (AppCompatTextView)dialogView.findViewById(R.id.description);
        description.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));

        AppCompatButton option1 = (AppCompatButton) dialogView.findViewById(R.id.option1);
        AppCompatButton option2 = (AppCompatButton) dialogView.findViewById(R.id.option2);
        AppCompatButton option3 = (AppCompatButton) dialogView.findViewById(R.id.option3);

        option1.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));
        option2.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));
        option3.setTypeface(RobotoTypefaceProvider.getMediumTypeface(getContext()));

        title.setText((getArguments().getString(decodeString(new int[]{}, true, new byte[]{0, 1, 1, 1, 1}).intern())));
        description.setText(getArguments().getString(decodeString(new int[]{}, true, null).intern()));
        option1.setText(getArguments().getString(decodeString(new int[]{}, true, new byte[]{}).intern()));
        option2.setText(getArguments().getString(decodeString(new int[]{}, true, new byte[]{}).intern()));

        // A null option3 from newInstance shows up here as a missing value, and that null is what
        // hides the third button.
        String option3Text = getArguments().getString(decodeString(new int[]{}, false, new byte[]{}).intern());
        if (null != option3Text) {
            option3.setText(option3Text);
            option3.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden button takes up no space in the layout.
            option3.setVisibility(View.GONE);
        }

        // One listener serves all three buttons; the option number comes from the clicked view's
        // tag, not from which button it is.
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is looked up on each click rather than stored, so it follows the
                // fragment's current target, parent or activity.
                if (null != getCallback()) {
                    // The tag must be a String holding an integer, otherwise the cast or parseInt
                    // throws. The login data is read from the arguments at click time.
                    getCallback().onThreeDialogOptionSelected(Integer.parseInt((String) v.getTag()), selectedValue, (MaterialLoginData) getArguments().getSerializable(decodeString(new int[]{}, true, new byte[]{0, 1, 1, 1, 1, 1, 1, 0, 0, 1}).intern()));
                }
                // Dismisses even when no host implements the callback, so a tap always closes the
                // dialog.
                ThreeOptionsDialogFragment.this.dismissAllowingStateLoss();
            }
        };

        option1.setOnClickListener(onClick);
        option2.setOnClickListener(onClick);
        option3.setOnClickListener(onClick);

        return dialogView;
    }

    /**
     * Returns the first that implements the callback, checked in this order: target fragment,
     * parent fragment, then activity, or null when none of them does.
     */
    private ThreeOptionsDialogFragment.OnOptionSelectedCallback getCallback() {
        return getTargetFragment() instanceof ThreeOptionsDialogFragment.OnOptionSelectedCallback
                ? (ThreeOptionsDialogFragment.OnOptionSelectedCallback)  getTargetFragment()
                : getParentFragment() instanceof ThreeOptionsDialogFragment.OnOptionSelectedCallback
                ? (ThreeOptionsDialogFragment.OnOptionSelectedCallback)  getParentFragment()
                : getActivity() instanceof ThreeOptionsDialogFragment.OnOptionSelectedCallback
                ? (ThreeOptionsDialogFragment.OnOptionSelectedCallback) getActivity()
                : null;
    }

    // Builds a string from the char table: params holds start, length, shift and rotation;
    // mask selects the per-char transform, reverse flips the result.
    private static String decodeString(int[] params, boolean reverse, byte[] mask) {
        // Shared loop index, so that the reflective step call near the end of the mask loop can
        // change it.
        IntCounter counter = new IntCounter();
        // params must hold at least four entries: start, length, shift and rotation.
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] table = charTable;
        // Every table character passes through a single-int helper first, and the slice below is
        // taken from the transformed copy.
        if (table != null) {
            char[] converted = new char[table.length];
            for (int i = 0; i < table.length; i++) {
                try {
                    // The Method is resolved on the first miss and then kept in methodCache under
                    // this int key, so later calls skip the class and name lookup.
                    Object method = ReflectionHelper.methodCache.get(-647888390);
                    if (method == null) {
                        int first = MotionEvent.axisFromString("") + 5;
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class<?> helper = (Class<?>) ReflectionHelper.resolveClass(first,
                                1436 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) (KeyEvent.getMaxKeyCode() >> 16));
                        method = helper.getMethod(decodeMethodName(0, (short) 1, -1), int.class);
                        ReflectionHelper.methodCache.put(-647888390, method);
                    }
                    // Invoked on null, so the helper must be static; its boxed result is unboxed
                    // to a char.
                    converted[i] = (Character) ((Method) method).invoke(null, new Object[]{(int) table[i]});
                } catch (Throwable e) {
                    throw unwrap(e);
                }
            }
            table = converted;
        }
        char[] chars = new char[length];
        // start + length must not exceed the table length, otherwise arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(table, start, chars, 0, length);
        // With a mask, each output char comes from the current char and the previous output char,
        // so the results chain; mask[i] == 1 picks one helper and any other value picks the other.
        if (mask != null) {
            char[] masked = new char[length];
            counter.index = 0;
            // The first char is paired with '\0' because it has no output char before it.
            char previous = '\0';
            while (counter.index < length) {
                int index = counter.index;
                char current = chars[counter.index];
                Object[] args = new Object[]{(int) current, (int) previous};
                if (mask[counter.index] == 1) {
                    try {
                        Object method = ReflectionHelper.methodCache.get(-2099486902);
                        if (method == null) {
                            int first = (ViewConfiguration.getTapTimeout() >> 16) + 24;
                            int second = TextUtils.indexOf("", '0', 0) + 1336;
                            float minVolume = AudioTrack.getMinVolume();
                            Class<?> helper = (Class<?>) ReflectionHelper.resolveClass(first, second,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            method = helper.getMethod(decodeMethodName(0, (short) 0, -1), int.class, int.class);
                            ReflectionHelper.methodCache.put(-2099486902, method);
                        }
                        masked[index] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                } else {
                    try {
                        Object method = ReflectionHelper.methodCache.get(-195520454);
                        if (method == null) {
                            int first = TextUtils.getCapsMode("", 0, 0) + 4;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class<?> helper = (Class<?>) ReflectionHelper.resolveClass(first,
                                    1473 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                            method = helper.getMethod(decodeMethodName(0, (short) 3, -1), int.class, int.class);
                            ReflectionHelper.methodCache.put(-195520454, method);
                        }
                        masked[index] = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        throw unwrap(e);
                    }
                }
                // Feeds this output into the next position, so changing any char changes every
                // char after it.
                previous = masked[counter.index];
                // Advances the counter
                try {
                    // Nothing else in this loop changes counter.index, so the loop ends only if
                    // this call moves it on.
                    Object method = ReflectionHelper.methodCache.get(470937585);
                    if (method == null) {
                        Class<?> helper = (Class<?>) ReflectionHelper.resolveClass(3 - TextUtils.indexOf("", '0', 0, 0),
                                AndroidCharacter.getMirror('0') + 1441,
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        method = helper.getMethod(decodeMethodName(0, (short) 2, -1), Object.class, Object.class);
                        ReflectionHelper.methodCache.put(470937585, method);
                    }
                    ((Method) method).invoke(null, new Object[]{counter, counter});
                } catch (Throwable e) {
                    throw unwrap(e);
                }
            }
            chars = masked;
        }
        // Left rotation by rotation places: with length 5 and rotation 2, split is 3, and "abcde"
        // becomes "cdeab".
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        // Reversal runs after the rotation, so "cdeab" would become "baedc".
        if (reverse) {
            char[] reversed = new char[length];
            for (counter.index = 0; counter.index < length; counter.index++) {
                reversed[counter.index] = chars[length - counter.index - 1];
            }
            chars = reversed;
        }
        // Runs last and subtracts shift from every char; with shift 1, 'b' becomes 'a'.
        if (shift > 0) {
            for (counter.index = 0; counter.index < length; counter.index++) {
                chars[counter.index] = (char) (chars[counter.index] - shift);
            }
        }
        return new String(chars);
    }

    static void initCharTable() {
        // Whatever is assigned here is the whole source that every argument key is cut from.
        charTable = new char[]{};
    }

    // Builds a reflective method name from the byte table
    private static String decodeMethodName(int count, short base, int position) {
        // Output length is count * 3 + 1; with count 0 the loop writes one byte and returns
        // without reading nameBytes.
        int length = count * 3 + 1;
        int index = position + 4;
        int value = base + 118;
        byte[] source = nameBytes;
        byte[] result = new byte[length];
        int i = 0;
        // Only a null table adds the start offset to the first value.
        if (source == null) {
            value += index;
        }
        // Each later byte is the previous value plus the next entry of source, so the name is
        // built as a running sum.
        while (true) {
            int next = i + 1;
            result[i] = (byte) value;
            if (next == length) {
                // The hibyte constructor turns each byte into a char with a zero high byte.
                return new String(result, 0);
            }
            index++;
            value += source[index];
            i = next;
        }
    }

    /**
     * Method.invoke wraps a helper's own exception in InvocationTargetException, so the cause is
     * rethrown when there is one; otherwise the reflection error itself is.
     */
    private static RuntimeException unwrap(Throwable thrown) {
        Throwable cause = thrown.getCause();
        return sneakyThrow(cause != null ? cause : thrown);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Implemented by the target fragment, parent fragment or activity; option is the integer from
     * the tapped button's tag.
     */
    public interface OnOptionSelectedCallback {
        void onThreeDialogOptionSelected(int option, String selectedValue, MaterialLoginData materialLoginData);
    }
}
