/*
 * Inflates a month/year picker dialog layout and exposes its views (two buttons, a title
 * container, a title text, two number pickers and a separator) as final fields. Both inflate
 * overloads end in bind, which looks each child up by id through DERTaggedObject.HB_ and either
 * builds the binding or throws NullPointerException naming the first id it could not find. Most
 * methods also step the static counters stateB and stateCounter, and the parity of the new value
 * picks which branch runs. The failure message prefix comes from decodeChars, which mixes
 * characters through reflectively located methods whose names decodeBytes assembles, caching each
 * Method under an int key.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import o.DERTaggedObject;
import o.MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1;
import o.setAttestKeyAlias;

/**
 * Instances exist only through bind, because the constructor is private, and the public fields are
 * fixed for the life of the binding.
 */
public final class PickerDialogBinding {
    /**
     * slotIndexA and slotIndexB are stepped only inside decodeChars; each new value is reduced mod
     * 128, and its parity chooses the loop branch.
     */
    private static int slotIndexB;
    private static int slotIndexA;
    /**
     * Combined with every long returned by the first reflective call in decodeChars, by modulo in
     * one branch and by XOR in the other.
     */
    private static long mixKey;
    /**
     * stateCounter and stateB always hold a value reduced mod 128, so they stay in 0..127 and each
     * step flips to the other one.
     */
    private static int stateCounter;
    /**
     * The same FrameLayout instance is also stored in mainFrame, because bind passes the root view
     * for both.
     */
    private final FrameLayout rootView;
    private static int stateB;
    /**
     * Source bytes for decodeBytes; the reflective lookups in decodeChars also read index 1 to
     * derive decodeBytes' count, offset and seed.
     */
    private static final byte[] encodedBytes;
    private static final int keyBase;

    public final Button cancel;
    public final LinearLayout dialogTitle;
    public final FrameLayout mainFrame;
    public final NumberPicker numberPickerMonth;
    public final NumberPicker numberPickerYear;
    public final Button set;
    public final TextView textViewTitle;
    public final View viewButtonSeparator;

    /**
     * Stores the references exactly as given with no null checks; bind only calls this after every
     * lookup returned non-null.
     */
    private PickerDialogBinding(FrameLayout rootView0, Button button0, LinearLayout linearLayout0, FrameLayout
            frameLayout0, NumberPicker numberPicker0, NumberPicker numberPicker1, Button button1, TextView textView0, View
                                        view0) {
        super();
        this.rootView = rootView0;
        this.cancel = button0;
        this.dialogTitle = linearLayout0;
        this.mainFrame = frameLayout0;
        this.numberPickerMonth = numberPicker0;
        this.numberPickerYear = numberPicker1;
        this.set = button1;
        this.textViewTitle = textView0;
        this.viewButtonSeparator = view0;
    }

    /**
     * Returns the same object as getRootFrame, widened to View. With the initial stateB of 1, the
     * counter is 1 + 77 = 78, so stateCounter becomes 78, which is even, and the normal return
     * runs.
     */
    public final View getRoot() {
        int unused = 2 % 2;
        int counter = stateB + 77;
        PickerDialogBinding.stateCounter = counter % 128;
        if (counter % 2 != 0) {
            this.getRootFrame();
            ((Object) null).hashCode();
            throw null;
        }
        return this.getRootFrame();
    }

    /**
     * Advances stateCounter by 113 into stateB and then by 91 back into stateCounter. For example,
     * starting from 78: 191 gives stateB = 63, which is odd, so the body continues; 63 + 91 = 154
     * gives stateCounter = 26, which is even, so rootView is returned.
     */
    public final FrameLayout getRootFrame() {
        int unused = 2 % 2;
        int counter = stateCounter + 113;
        int next = counter % 128;
        PickerDialogBinding.stateB = next;
        if (counter % 2 == 0) {
            throw null;
        }
        FrameLayout rootView = this.rootView;
        next += 91;
        PickerDialogBinding.stateCounter = next % 128;
        if (next % 2 != 0) {
            int unusedQuotient = 99 / 0;
        }

        return rootView;
    }

    /**
     * Delegates with a null parent and attach set to false, so the returned root is not added to
     * any view group and the caller must attach it.
     */
    public static PickerDialogBinding inflate(LayoutInflater layoutInflater) {
        int unused = 2 % 2;
        int counter = stateCounter + 73;
        PickerDialogBinding.stateB = counter % 128;
        int unusedParity = counter % 2;

        PickerDialogBinding pickerDialogBinding = PickerDialogBinding.inflate(layoutInflater, null, false);
        int nextCounter = stateB + 93;
        PickerDialogBinding.stateCounter = nextCounter % 128;
        int unusedNextParity = nextCounter % 2;

        return pickerDialogBinding;
    }

    /**
     * The layout is always inflated with attachToRoot false. When willAttachToRoot is true, the
     * view is added to viewGroup here with addView, so viewGroup must then be non-null.
     */
    public static PickerDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean willAttachToRoot) {
        int unused = 2 % 2;
        int counter = stateB + 75;
        PickerDialogBinding.stateCounter = counter % 128;
        int unusedParity = counter % 2;
        // Passing false stops the inflater from attaching the view itself. A non-null viewGroup
        // still supplies the layout params for the inflated root.
        View view = layoutInflater.inflate(R.layout.picker_dialog, viewGroup, false);
        if (willAttachToRoot) {
            int attachCounter = stateB + 29;
            PickerDialogBinding.stateCounter = attachCounter % 128;
            if (attachCounter % 2 != 0) {
                viewGroup.addView(view);
                throw null;
            }
            // Attaching happens before bind, so the views are already in the hierarchy if the
            // lookup later throws.
            viewGroup.addView(view);
        }

        return PickerDialogBinding.bind(view);
    }

    /**
     * Looks children up in a fixed order: cancel, dialogTitle, numberPickerMonth,
     * numberPickerYear, set, textViewTitle, viewButtonSeparator. The root itself must be a
     * FrameLayout, or the cast fails with ClassCastException.
     */
    public static PickerDialogBinding bind(View rootView) {
        int unused = 2 % 2;
        int counter = stateB + 21;
        PickerDialogBinding.stateCounter = counter % 128;
        if (counter % 2 != 0) {
            Button button0 = (Button) DERTaggedObject.HB_(rootView, R.id.cancel);
            ((Object) null).hashCode();
            throw null;
        }
        // id is reassigned before every lookup, so when the chain falls through to the throw it
        // holds the id of the first child that came back null.
        int id = R.id.cancel;
        Button button0 = (Button) DERTaggedObject.HB_(rootView, id);
        if (button0 != null) {
            id = R.id.dialogTitle;
            LinearLayout linearLayout0 = (LinearLayout) DERTaggedObject.HB_(rootView, id);
            if (linearLayout0 != null) {
                int layoutCounter = stateB + 73;
                PickerDialogBinding.stateCounter = layoutCounter % 128;
                if (layoutCounter % 2 != 0) {
                    FrameLayout frameLayout0 = (FrameLayout) rootView;
                    NumberPicker numberPicker0 = (NumberPicker) DERTaggedObject.HB_(rootView, R.id.numberPickerMonth);
                    throw null;
                }
                // The root serves as mainFrame as well as rootView; it is cast rather than looked
                // up, so mainFrame never causes a missing-view failure.
                FrameLayout frameLayout1 = (FrameLayout) rootView;
                id = R.id.numberPickerMonth;
                NumberPicker numberPicker0 = (NumberPicker) DERTaggedObject.HB_(rootView, id);
                if (numberPicker0 != null) {
                    id = R.id.numberPickerYear;
                    NumberPicker numberPicker1 = (NumberPicker) DERTaggedObject.HB_(rootView, id);
                    if (numberPicker1 != null) {
                        id = R.id.set;
                        Button button1 = (Button) DERTaggedObject.HB_(rootView, id);
                        if (button1 != null) {
                            int titleCounter = PickerDialogBinding.stateCounter + 89;
                            PickerDialogBinding.stateB = titleCounter % 128;
                            if (titleCounter % 2 == 0) {
                                TextView textView0 = (TextView) DERTaggedObject.HB_(rootView, R.id.textViewTitle);
                                throw null;
                            }
                            id = R.id.textViewTitle;
                            TextView textView0 = (TextView) DERTaggedObject.HB_(rootView, id);
                            if (textView0 != null) {
                                id = R.id.viewButtonSeparator;
                                View view = DERTaggedObject.HB_(rootView, id);
                                if (view != null) {
                                    // frameLayout1 appears twice here because the constructor
                                    // takes rootView and mainFrame as separate parameters.
                                    return new PickerDialogBinding(frameLayout1, button0, linearLayout0, frameLayout1, numberPicker0, numberPicker1, button1, textView0, view);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Resolves the failing id to its full resource name in package:type/entry form, so the
        // message identifies the missing child.
        String resourceName = rootView.getResources().getResourceName(id);
        // The thread id is shifted right by 22 bits, so any thread id below 4194304 contributes 0
        // and the key is 1019.
        int key = (android.os.Process.myTid() >> 22) + 1019;
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeChars(key, encoded, decoded);
        // decodeChars leaves its text in decoded[0], which is interned and then followed by the
        // resource name. The exception is created and thrown here, not returned.
        NullPointerException missingView = new NullPointerException(((String) decoded[0]).intern().concat(resourceName));
        throw missingView;
    }

    // Builds a reflective method name from encodedBytes and stores it in result[0].
    private static void decodeBytes(int count, short offset, byte seed, Object[] result) {
        // current starts at 102 - 2 * seed, and the output length is count * 4 + 1. For example,
        // count 2 yields 9 bytes. position starts at 3 - 3 * offset and is incremented before each
        // read, so the first byte read is at 4 - 3 * offset.
        int current = 102 - seed * 2;
        byte[] source = PickerDialogBinding.encodedBytes;
        int size = count * 4 + 1;
        int position = 3 - offset * 3;
        byte[] output = new byte[size];
        int written;
        if (source == null) {
            written = 0;
            // On this branch current restarts at size minus the starting position, not at the
            // seed-based value.
            current = -position + size;
        } else {
            written = 0;
        }
        while (true) {
            position++;
            int nextWritten = written + 1;
            // The initial current is written before any source byte is read, so a result of size
            // bytes consumes only size - 1 source bytes.
            output[written] = (byte) current;
            if (nextWritten == size) {
                // This String constructor puts 0 in the high byte of each char, so every output
                // byte becomes one char from 0 to 255.
                result[0] = new String(output, 0);
                return;
            }
            byte delta = source[position];
            written = nextWritten;
            // Each next byte is the previous byte minus the source byte, truncated back to a byte
            // when it is written.
            current = -delta + current;
        }
    }

    // Decodes an obfuscated character array with the given key and stores the text in result[0].
    private static void decodeChars(int key, char[] encoded, Object[] result) {
        // state carries the key in isValidPerfMetric and the current index in
        // createTranslationAppearAnimator. Nothing in this method increments that index, so both
        // loops depend on the two-argument reflective call to advance it.
        try {
            int unused = 2 % 2;
            MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1 state = new MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1();
            state.isValidPerfMetric = key;
            int length = encoded.length;
            long[] mixed = new long[length];
            state.createTranslationAppearAnimator = 0;
            // The first pass turns each input char into a long through the reflective method, then
            // mixes that long with mixKey. The parity of slotIndexA + 73 chooses the modulo form
            // or the XOR form for each element.
            while (state.createTranslationAppearAnimator < encoded.length) {
                int counter = PickerDialogBinding.slotIndexA + 73;
                PickerDialogBinding.slotIndexB = counter % 128;
                if (counter % 2 == 0) {
                    int index = state.createTranslationAppearAnimator;
                    char c = encoded[state.createTranslationAppearAnimator];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        // Methods are cached under fixed int keys. On a miss, the class comes from
                        // setAttestKeyAlias.isValidPerfMetric, the method name comes from
                        // decodeBytes, and the result is stored so later characters skip the
                        // reflective lookup.
                        Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-524510709);
                        if (method == null) {
                            Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(View.combineMeasuredStates(0,
                                    0) + 4, TextUtils.lastIndexOf("", '0', 0, 0) + 1440,
                                    (char) TextUtils.getOffsetAfter("", 0));
                            // The byte at index 1 is the seed, and the same value minus one serves
                            // as both count and offset for decodeBytes.
                            byte base = encodedBytes[1];
                            byte shifted = (byte) (base - 1);
                            Object[] name = new Object[1];
                            decodeBytes(shifted, shifted, base, name);
                            method = targetClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-524510709, method);
                        }
                        // Invoked as a static method with a null receiver. The result is unboxed
                        // from Long, so a null return would throw NullPointerException here.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps errors from the target in InvocationTargetException.
                        // Throwing its cause surfaces the original error, and a throwable with no
                        // cause is rethrown as is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The product is computed in 64-bit arithmetic and wraps on overflow before
                    // the modulo is taken.
                    mixed[index] = value % (PickerDialogBinding.mixKey * 6424824549583974111L);
                    try {
                        Object[] args = {state, state};
                        Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1484494165);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(5
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    1600 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (char) View.MeasureSpec.getMode(0));
                            byte shifted = (byte) (encodedBytes[1] - 1);
                            Object[] name = new Object[1];
                            decodeBytes(shifted, shifted, shifted, name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    int index = state.createTranslationAppearAnimator;
                    char c = encoded[state.createTranslationAppearAnimator];
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-524510709);
                        if (method == null) {
                            Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(TextUtils.lastIndexOf("",
                                    '0', 0) + 5, (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1439,
                                    (char) (-1 - android.os.Process.getGidForName("")));
                            byte base = encodedBytes[1];
                            byte shifted = (byte) (base - 1);
                            Object[] name = new Object[1];
                            decodeBytes(shifted, shifted, base, name);
                            method = targetClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-524510709, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The XOR variant: mixKey is first XORed with a constant, then with the
                    // reflective result.
                    mixed[index] = value ^ (PickerDialogBinding.mixKey ^ 0x59298fe33e296edfL);
                    try {
                        Object[] args = {state, state};
                        Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1484494165);
                        if (method == null) {
                            Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(4
                                    - Drawable.resolveOpacity(0, 0), 1600 - View.MeasureSpec.getSize(0),
                                    (char) (ImageFormat.getBitsPerPixel(0) + 1));
                            byte shifted = (byte) (encodedBytes[1] - 1);
                            Object[] name = new Object[1];
                            decodeBytes(shifted, shifted, shifted, name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1484494165, method);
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
            }

            // The second pass narrows each mixed long to a char through int, keeping only the low
            // 16 bits.
            char[] decoded = new char[length];
            state.createTranslationAppearAnimator = 0;
            // Advances slotIndexB + 23 into slotIndexA, so the second loop's parity sequence
            // starts from the state the first loop left behind.
            int counter = PickerDialogBinding.slotIndexB + 23;
            PickerDialogBinding.slotIndexA = counter % 128;
            int unusedParity = counter % 2;
            while (state.createTranslationAppearAnimator < encoded.length) {
                int charCounter = PickerDialogBinding.slotIndexA + 63;
                PickerDialogBinding.slotIndexB = charCounter % 128;
                if (charCounter % 2 == 0) {
                    decoded[state.createTranslationAppearAnimator] = (char) (int) mixed[state.createTranslationAppearAnimator];
                    try {
                        Object[] args = {state, state};
                        Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1484494165);
                        if (method == null) {
                            Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(4
                                    - TextUtils.getCapsMode("", 0, 0),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1600,
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                            byte shifted = (byte) (encodedBytes[1] - 1);
                            Object[] name = new Object[1];
                            decodeBytes(shifted, shifted, shifted, name);
                            method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ((Object) null).hashCode();
                    throw null;
                }
                // Same narrowing as in the other branch, followed by the same reflective call that
                // advances the index.
                decoded[state.createTranslationAppearAnimator] = (char) (int) mixed[state.createTranslationAppearAnimator];
                try {
                    Object[] args = {state, state};
                    Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1484494165);
                    if (method == null) {
                        Class targetClass = (Class) setAttestKeyAlias.isValidPerfMetric(Color.blue(0)
                                + 4, TextUtils.indexOf("", "", 0, 0) + 1600,
                                (char) KeyEvent.keyCodeFromString(""));
                        byte shifted = (byte) (encodedBytes[1] - 1);
                        Object[] name = new Object[1];
                        decodeBytes(shifted, shifted, shifted, name);
                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1484494165, method);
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

            // The caller reads result[0] and casts it to String, so the text is handed back
            // through the array rather than returned.
            result[0] = new String(decoded);
        } catch (Throwable undeclared) {
            // Every throwable from the body, including checked ones from reflection, is rethrown
            // unchanged without being wrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable is thrown.
        // Because T is inferred as an unchecked type at the call site, callers need no throws
        // clause, and the RuntimeException return type lets them write throw rethrow(...).
        throw (T) thrown;
    }

    static {
        // Runs once at class initialization, before any method can read these fields. The counters
        // start at 0 and 1, so their first parities differ.
        encodedBytes = new byte[]{};
        keyBase = 69;
        PickerDialogBinding.slotIndexA = 0;
        PickerDialogBinding.slotIndexB = 1;
        PickerDialogBinding.stateCounter = 0;
        PickerDialogBinding.stateB = 1;
        // Used by both mixing branches in decodeChars, either multiplied by a constant or XORed
        // with one.
        PickerDialogBinding.mixKey = 128065926812088509L;
    }
}
