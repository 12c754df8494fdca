/*
 * Holds the views of the sale summary layout: a RelativeLayout root, three percent-option text
 * views, a percentages tab LinearLayout and a RecyclerView. The inflate overloads inflate
 * R.layout.sale_summary_view, optionally attach it to a parent, and pass the result to bind. bind
 * looks up each child by id through DERTaggedObject.HB_ and builds the holder through the private
 * constructor. If a lookup returns null, bind builds a message with decodeString, appends the
 * resource name of the missing id and throws. decodeString and decodeName read static tables and
 * resolve helper methods by reflection, caching each Method under a fixed int key through
 * setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.
 */
package com.ixvaza.mpossdk.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import o.DERTaggedObject;
import o.MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2;
import o.setAttestKeyAlias;

public final class SaleSummaryViewBinding {
    /**
     * Rewritten only inside decodeString, on its branch and rotation paths, together with indexB.
     */
    private static int indexA;
    private static int indexB;
    /**
     * Source table that decodeString remaps and then slices. The static block sets it to a
     * non-null empty array, so the remapping branch is the one taken.
     */
    private static char[] encodedChars;
    // Counters that are updated on every call; they do not affect the returned values.
    private static int stateA;
    private static int stateB;
    /**
     * Only read in decodeName's arguments, as maskValue & 11: 22 is 10110 and 11 is 01011 in
     * binary, so the result is 2.
     */
    private static final int maskValue;
    /**
     * Byte table used to decode the names of reflectively looked-up methods.
     */
    private static final byte[] encodedBytes;
    /**
     * The inflated view cast to RelativeLayout in bind; getRootLayout and getRoot both return this
     * object.
     */
    private final RelativeLayout rootView;
    /**
     * The public views are assigned once in the constructor and are non-null, because bind checks
     * each one before constructing.
     */
    public final AppCompatTextView percentOption1;
    public final AppCompatTextView percentOption2;
    public final AppCompatTextView percentOption3;
    public final LinearLayout percentagesTab;
    public final RecyclerView saleSummaryList;

    static {
        maskValue = 22;
        indexA = 0;
        indexB = 1;
        stateA = 0;
        stateB = 1;
        encodedBytes = new byte[]{};
        encodedChars = new char[]{};
    }

    /**
     * Returns the same object as getRootLayout, typed as View; the counter updates around the call
     * do not change what is returned.
     */
    public final View getRoot() {
        int zero = 2 % 2;
        int counter = stateA + 109;
        stateB = counter % 128;
        int parity = counter % 2;
        RelativeLayout rootLayout = getRootLayout();
        int counter2 = stateA + 19;
        stateB = counter2 % 128;
        int parity2 = counter2 % 2;
        return rootLayout;
    }

    /**
     * Private, so an instance only comes from bind, after all five lookups have succeeded.
     */
    private SaleSummaryViewBinding(RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, LinearLayout linearLayout, RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.percentOption1 = appCompatTextView;
        this.percentOption2 = appCompatTextView2;
        this.percentOption3 = appCompatTextView3;
        this.percentagesTab = linearLayout;
        this.saleSummaryList = recyclerView;
    }

    public final RelativeLayout getRootLayout() {
        int zero = 2 % 2;
        int base = stateA;
        int counter = base + 97;
        stateB = counter % 128;
        RelativeLayout relativeLayout;
        if (counter % 2 == 0) {
            relativeLayout = this.rootView;
            int crash = 84 / 0;
        } else {
            relativeLayout = this.rootView;
        }
        base += 99;
        stateB = base % 128;
        if (base % 2 == 0) {
            int crash = 82 / 0;
        }
        return relativeLayout;
    }

    /**
     * Delegates with a null parent and attach set to false, so the inflated view is returned
     * without being added anywhere.
     */
    public static SaleSummaryViewBinding inflate(LayoutInflater layoutInflater) {
        int zero = 2 % 2;
        int counter = stateA + 103;
        stateB = counter % 128;
        int parity = counter % 2;
        SaleSummaryViewBinding inflate = inflate(layoutInflater, null, false);
        int counter2 = stateB + 79;
        stateA = counter2 % 128;
        if (counter2 % 2 != 0) {
            throw null;
        }
        return inflate;
    }

    public static SaleSummaryViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int zero = 2 % 2;
        // attachToRoot is always false here; when z is true the view is added by an explicit
        // addView call, so viewGroup must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.sale_summary_view, viewGroup, false);
        if (z) {
            int counter = stateA + 99;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                viewGroup.addView(inflate);
                throw null;
            }
            viewGroup.addView(inflate);
        }
        SaleSummaryViewBinding bind = bind(inflate);
        int counter2 = stateB + 67;
        stateA = counter2 % 128;
        if (counter2 % 2 != 0) {
            throw null;
        }
        return bind;
    }

    /**
     * Looks the children up in a fixed order and stops at the first null, so at most one missing
     * id is reported even if several are absent.
     */
    public static SaleSummaryViewBinding bind(View view) {
        int zero = 2 % 2;
        int counter = stateA + 3;
        stateB = counter % 128;
        int parity = counter % 2;
        // id is reassigned before each lookup so that, on failure, it still names the view that
        // could not be found.
        int id = R.id.percentOption1;
        AppCompatTextView appCompatTextView = (AppCompatTextView) DERTaggedObject.HB_(view, id);
        if (appCompatTextView != null) {
            id = R.id.percentOption2;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) DERTaggedObject.HB_(view, id);
            if (appCompatTextView2 != null) {
                int counter2 = stateA + 7;
                stateB = counter2 % 128;
                int parity2 = counter2 % 2;
                id = R.id.percentOption3;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) DERTaggedObject.HB_(view, id);
                if (appCompatTextView3 != null) {
                    int counter3 = stateB + 47;
                    stateA = counter3 % 128;
                    int parity3 = counter3 % 2;
                    id = R.id.percentagesTab;
                    LinearLayout linearLayout = (LinearLayout) DERTaggedObject.HB_(view, id);
                    if (linearLayout != null) {
                        id = R.id.saleSummaryList;
                        RecyclerView recyclerView = (RecyclerView) DERTaggedObject.HB_(view, id);
                        if (recyclerView != null) {
                            // The root view passed in must be a RelativeLayout, or this cast
                            // throws ClassCastException.
                            SaleSummaryViewBinding saleSummaryViewBinding = new SaleSummaryViewBinding((RelativeLayout) view, appCompatTextView, appCompatTextView2, appCompatTextView3, linearLayout, recyclerView);
                            int counter4 = stateB + 125;
                            stateA = counter4 % 128;
                            if (counter4 % 2 != 0) {
                                int crash = 42 / 0;
                            }
                            return saleSummaryViewBinding;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id holds the resource id of that lookup.
        String resourceName = view.getResources().getResourceName(id);
        Object[] result = new Object[1];
        decodeString(new int[]{}, true, new byte[]{}, result);
        // The decoded prefix is interned, and the resource name of the missing view is appended to
        // form the exception message.
        throw new NullPointerException(((String) result[0]).intern().concat(resourceName));
    }

    /**
     * Decodes a slice of the character table into a string and stores it in result[0].
     * params holds offset, length, shift and rotation.
     */
    private static void decodeString(int[] params, boolean reverse, byte[] flags, Object[] result) {
        try {
            int zero = 2 % 2;
            // Its addByteArrays field is the loop index for both the flag loop and the reverse
            // loop, and the same object is handed to the reflective advance call.
            MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2 cursor = new MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = encodedChars;
            // When a table is present, every character is first passed through a reflectively
            // resolved single-int method, and the slice is taken from that remapped copy.
            if (table != null) {
                int counter = indexB + 17;
                indexA = counter % 128;
                int parity = counter % 2;
                char[] mapped = new char[table.length];
                for (int index = 0; index < mapped.length; index++) {
                    char value = table[index];
                    // Cache lookup by a fixed key; on a miss the class comes from
                    // isValidPerfMetric, the name from decodeName, and the Method is stored under
                    // the same key so later calls skip resolution.
                    Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-647888390);
                    if (method == null) {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric(3 + (elapsedCpuTime < 0 ? -1 : elapsedCpuTime == 0 ? 0 : 1), View.MeasureSpec.getMode(0) + 1435, (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                        Object[] name = new Object[1];
                        decodeName((byte) 1, (byte) ((1 & 3) - 1), (byte) (1 - 1), name);
                        method = decoderClass.getMethod((String) name[0], new Class[]{Integer.TYPE});
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-647888390, method);
                    }
                    mapped[index] = (Character) ((Method) method).invoke(null, new Object[]{(int) value});
                }
                table = mapped;
            }
            char[] chars = new char[length];
            // Takes characters offset to offset+length-1; offset plus length must not exceed the
            // table length.
            System.arraycopy(table, offset, chars, 0, length);
            // Each flag byte selects which of two two-argument methods maps the current character,
            // and each method also gets the previously decoded character. That makes every output
            // depend on the one before it, starting from 0.
            if (flags != null) {
                int counter = indexB + 43;
                indexA = counter % 128;
                char[] decoded;
                char previous;
                // Both branches set up the same state; only the indexA update differs between
                // calls.
                if (counter % 2 != 0) {
                    decoded = new char[length];
                    previous = 0;
                    cursor.addByteArrays = 0;
                } else {
                    decoded = new char[length];
                    cursor.addByteArrays = 0;
                    previous = 0;
                }
                while (cursor.addByteArrays < length) {
                    int position;
                    char charValue;
                    if (flags[cursor.addByteArrays] == 1) {
                        position = cursor.addByteArrays;
                        char current = chars[cursor.addByteArrays];
                        Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-2099486902);
                        if (method == null) {
                            Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric((ViewConfiguration.getScrollDefaultDelay() >> 16) + 24, KeyEvent.keyCodeFromString("") + 1335, (char) (TextUtils.lastIndexOf("", '0') + 1));
                            Object[] name = new Object[1];
                            decodeName((byte) 0, (byte) ((0 * 2) + 0), (byte) (0 + 0), name);
                            method = decoderClass.getMethod((String) name[0], Integer.TYPE, Integer.TYPE);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-2099486902, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, new Object[]{(int) current, (int) previous});
                    } else {
                        position = cursor.addByteArrays;
                        char current = chars[cursor.addByteArrays];
                        Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-195520454);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric(4 - TextUtils.indexOf("", ""), (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1) + 1473, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            Object[] name = new Object[1];
                            decodeName((byte) 3, (byte) (3 - 3), (byte) (3 - 3), name);
                            method = decoderClass.getMethod((String) name[0], Integer.TYPE, Integer.TYPE);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-195520454, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, new Object[]{(int) current, (int) previous});
                    }
                    decoded[position] = charValue;
                    // Feeds this output into the next position's mapping call.
                    previous = decoded[cursor.addByteArrays];
                    Object advance = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(470937585);
                    if (advance == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                        Class decoderClass = (Class) setAttestKeyAlias.isValidPerfMetric(5 - (currentThreadTimeMillis < -1 ? -1 : currentThreadTimeMillis == -1 ? 0 : 1), 1490 + TextUtils.lastIndexOf("", '0', 0, 0), (char) (complexToFraction > 0.0f ? 1 : complexToFraction == 0.0f ? 0 : -1));
                        Object[] name = new Object[1];
                        decodeName((byte) (maskValue & 11), (byte) ((maskValue & 11) - 2), (byte) ((maskValue & 11) - 2), name);
                        advance = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(470937585, advance);
                    }
                    ((Method) advance).invoke(null, new Object[]{cursor, cursor});
                }
                chars = decoded;
            }
            // Rotates left by rotation places. For example, with length 5 and rotation 2, "abcde"
            // is copied, positions 3..4 get "ab" and positions 0..2 get "cde", giving "cdeab".
            // rotation must not exceed length.
            if (rotation > 0) {
                int counter = indexB + 113;
                indexA = counter % 128;
                int parity = counter % 2;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
                int counter2 = indexA + 73;
                indexB = counter2 % 128;
                int parity2 = counter2 % 2;
            }
            // Writes the characters back to front; for example "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                cursor.addByteArrays = 0;
                while (cursor.addByteArrays < length) {
                    reversed[cursor.addByteArrays] = chars[(length - cursor.addByteArrays) - 1];
                    cursor.addByteArrays++;
                }
                chars = reversed;
            }
            // Subtracts params[2] from every character; for example, with a shift of 3, 'd'
            // becomes 'a'.
            if (shift > 0) {
                for (int index = 0; index < length; index++) {
                    chars[index] = (char) (chars[index] - params[2]);
                }
            }
            result[0] = new String(chars);
        } catch (Throwable th) {
            // Method.invoke wraps a failure from the invoked method in InvocationTargetException,
            // so the cause is unwrapped when present. Either way, the throwable is rethrown as it
            // is, without a new wrapper.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds a method name from the byte table and stores it in result[0].
     */
    private static void decodeName(byte base, int offset, int size, Object[] result) {
        byte[] table = encodedBytes;
        // Output length is size*3+1 and reading starts at offset*3+4. For example, size 2 gives 7
        // bytes, which read 6 table entries.
        int length = size * 3 + 1;
        int index = offset * 3 + 4;
        int value = base + 118;
        byte[] bytes = new byte[length];
        int position;
        // When no table exists, the start index moves by one and length is subtracted from the
        // first value. Because the static block sets a non-null table, the else path is taken.
        if (table == null) {
            position = 0;
            index++;
            value += -length;
        } else {
            position = 0;
        }
        while (true) {
            // Each byte is the running value. After the first byte, the next table entry is
            // subtracted before each further byte, so with size 0 a single byte is written and the
            // table is never read.
            bytes[position] = (byte) value;
            if (++position == length) {
                // The deprecated hibyte constructor builds each char as (0 << 8) | (byte & 0xff),
                // so every byte maps to a char in the range 0..255.
                result[0] = new String(bytes, 0);
                return;
            }
            byte step = table[index];
            index++;
            value += -step;
        }
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so checked
     * throwables pass through without being declared. The RuntimeException return type lets
     * callers write throw sneakyThrow(...) so the compiler sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
