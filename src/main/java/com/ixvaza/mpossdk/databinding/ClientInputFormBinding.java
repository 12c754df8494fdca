/*
 * Binds the views of the client_input_form layout to typed fields. inflate builds the view tree,
 * bind finds each required child by id, the private constructor stores them, and getRoot or
 * getRootLayout return the ConstraintLayout root. When a required child is absent, bind hands off
 * to missingView, which joins a string produced by decode with the resource name and throws
 * NullPointerException. decode and decodeName resolve helper methods by reflection and cache them
 * in ReflectionCache under fixed integer keys, so later calls skip the lookup. Several methods
 * also update static counters that are shared by every instance and thread.
 */
package com.ixvaza.mpossdk.databinding;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import support.IndexHolder;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ClientInputFormBinding {
    private static final byte[] NAME_DATA = {};
    /**
     * Combined with small constants in decode to derive the arguments passed to decodeName before
     * each helper lookup.
     */
    private static final int NAME_KEY;
    /**
     * Only decode uses this pair: it reads decodeSeed and writes decodeCounter, always reducing
     * the stored value mod 128.
     */
    private static int decodeCounter;
    private static int decodeSeed;
    /**
     * getRoot, getRootLayout, both inflate overloads and bind write this pair, each storing a sum
     * reduced mod 128, so non-negative starting values stay within 0..127.
     */
    private static int flowCounter;
    private static int flowSeed;
    /**
     * Source characters for decode. When non-null, each one is mapped through a reflected helper
     * before the requested slice is taken.
     */
    private static char[] encodedChars;
    /**
     * The root of this View binding.
     */
    private final ConstraintLayout rootView;
    /**
     * Each view field is final and set once by the constructor; bind builds an instance only after
     * every lookup has found its view.
     */
    public final TextInputEditText address;
    public final TextInputLayout addressLayout;
    public final TextInputEditText apartment;
    public final TextInputLayout apartmentLayout;
    public final TextInputEditText city;
    public final TextInputLayout cityLayout;
    public final AppCompatTextView state;
    public final AppCompatSpinner stateSpinner;
    public final TextInputEditText zipCode;
    public final TextInputLayout zipCodeLayout;

    static {
        // Fixed starting values set before any method runs; with flowSeed at 1, the first getRoot
        // call stores 1 + 43 = 44 into flowCounter.
        NAME_KEY = 39;
        decodeCounter = 0;
        decodeSeed = 1;
        flowCounter = 0;
        flowSeed = 1;
        encodedChars = new char[]{};
    }

    /**
     * Returns the same object as getRootLayout, widened to View; the counter arithmetic around the
     * call does not change the result.
     */
    public final View getRoot() {
        int ignored = 2 % 2;
        int step = flowSeed + 43;
        flowCounter = step % 128;
        int parity = step % 2;
        ConstraintLayout cachedOption2 = getRootLayout();
        int next = flowSeed + 109;
        flowCounter = next % 128;
        int parity2 = next % 2;
        return cachedOption2;
    }

    /**
     * Private, so instances come only from bind, which passes views it has already found and cast.
     */
    private ClientInputFormBinding(ConstraintLayout rootView, TextInputEditText address,
                                   TextInputLayout addressLayout, TextInputEditText apartment,
                                   TextInputLayout apartmentLayout, TextInputEditText city,
                                   TextInputLayout cityLayout, AppCompatTextView state,
                                   AppCompatSpinner stateSpinner, TextInputEditText zipCode,
                                   TextInputLayout zipCodeLayout) {
        this.rootView = rootView;
        this.address = address;
        this.addressLayout = addressLayout;
        this.apartment = apartment;
        this.apartmentLayout = apartmentLayout;
        this.city = city;
        this.cityLayout = cityLayout;
        this.state = state;
        this.stateSpinner = stateSpinner;
        this.zipCode = zipCode;
        this.zipCodeLayout = zipCodeLayout;
    }

    /**
     * Returns rootView directly. On the way it sets flowCounter to (flowSeed + 47) % 128 and then
     * flowSeed to (flowCounter + 117) % 128; flowSeed 1 gives flowCounter 48 and then flowSeed 37.
     */
    public final ConstraintLayout getRootLayout() {
        int ignored = 2 % 2;
        int step = flowSeed + 47;
        int counter = flowCounter = step % 128;
        int parity = step % 2;
        ConstraintLayout cachedOption2 = rootView;
        int next = counter + 117;
        flowSeed = next % 128;
        int parity2 = next % 2;
        return cachedOption2;
    }

    /**
     * Passes a null parent and false, so the tree comes back detached and is inflated without any
     * parent's layout params.
     */
    public static ClientInputFormBinding inflate(LayoutInflater inflater) {
        int ignored = 2 % 2;
        int step = flowSeed + 15;
        flowCounter = step % 128;
        int parity = step % 2;
        ClientInputFormBinding cachedOption = inflate(inflater, null, false);
        int next = flowSeed + 115;
        flowCounter = next % 128;
        int parity2 = next % 2;
        return cachedOption;
    }

    public static ClientInputFormBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        int ignored = 2 % 2;
        int step = flowCounter + 27;
        flowSeed = step % 128;
        int parity = step % 2;
        // The layout is always inflated with attachToRoot false. LayoutInflater returns the parent
        // instead of the new root when attaching, and bind needs the new root itself.
        int questionStringResId = R.layout.client_input_form;
        View resourceLocale = inflater.inflate(questionStringResId, parent, false);
        if (attachToParent) {
            int next = flowCounter + 75;
            flowSeed = next % 128;
            int parity2 = next % 2;
            // Attaching happens here instead, so parent must be non-null whenever attachToParent
            // is true.
            parent.addView(resourceLocale);
        }
        // Binding the inflated root may still throw from missingView if the layout lacks a
        // required id.
        return bind(resourceLocale);
    }

    /**
     * Looks up ten children in a fixed order: address, addressLayout, apartment, apartmentLayout,
     * city, cityLayout, state, stateSpinner, zipCode, zipCodeLayout. The first one not found ends
     * the method through missingView. A view of the wrong type makes its cast throw
     * ClassCastException.
     */
    public static ClientInputFormBinding bind(View rootView) {
        int ignored = 2 % 2;
        int questionStringResId = R.id.address;
        // ViewBindings.findChildViewById searches beneath rootView, so the root itself cannot
        // satisfy an id.
        TextInputEditText address = (TextInputEditText) ViewBindings.findChildViewById(rootView, questionStringResId);
        if (address == null) {
            // missingView never returns normally; the return form only lets this branch end the
            // method.
            return missingView(rootView, questionStringResId);
        }
        {
            // questionId is reused for each later lookup, so the failure path always reports the
            // id that was just tried.
            int questionId = R.id.addressLayout;
            TextInputLayout addressLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, questionId);
            if (addressLayout == null) {
                return missingView(rootView, questionId);
            }
            int step = flowSeed + 15;
            flowCounter = step % 128;
            int parity = step % 2;
            {
                questionId = R.id.apartment;
                TextInputEditText apartment = (TextInputEditText) ViewBindings.findChildViewById(rootView, questionId);
                if (apartment == null) {
                    return missingView(rootView, questionId);
                }
                {
                    questionId = R.id.apartmentLayout;
                    TextInputLayout apartmentLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, questionId);
                    if (apartmentLayout == null) {
                        return missingView(rootView, questionId);
                    }
                    {
                        questionId = R.id.city;
                        TextInputEditText city = (TextInputEditText) ViewBindings.findChildViewById(rootView, questionId);
                        if (city == null) {
                            return missingView(rootView, questionId);
                        }
                        int cityStep = flowSeed + 93;
                        flowCounter = cityStep % 128;
                        TextInputLayout cityLayout;
                        if (cityStep % 2 != 0) {
                            questionId = R.id.cityLayout;
                            cityLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, questionId);
                            int trap = 13 / 0;
                            if (cityLayout == null) {
                                return missingView(rootView, questionId);
                            }
                        } else {
                            questionId = R.id.cityLayout;
                            cityLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, questionId);
                            if (cityLayout == null) {
                                return missingView(rootView, questionId);
                            }
                        }
                        {
                            questionId = R.id.state;
                            AppCompatTextView state = (AppCompatTextView) ViewBindings.findChildViewById(rootView, questionId);
                            if (state == null) {
                                return missingView(rootView, questionId);
                            }
                            {
                                int stateStep = flowSeed + 7;
                                flowCounter = stateStep % 128;
                                if (stateStep % 2 != 0) {
                                    AppCompatSpinner spinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView,
                                            R.id.stateSpinner);
                                    Object obj = null;
                                    obj.hashCode();
                                    throw null;
                                }
                                // Looks up the spinner that sits beside the state label. A missing
                                // spinner is reported with its own id.
                                questionId = R.id.stateSpinner;
                                AppCompatSpinner stateSpinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, questionId);
                                if (stateSpinner == null) {
                                    return missingView(rootView, questionId);
                                }
                                {
                                    questionId = R.id.zipCode;
                                    TextInputEditText zipCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, questionId);
                                    if (zipCode == null) {
                                        return missingView(rootView, questionId);
                                    }
                                    {
                                        questionId = R.id.zipCodeLayout;
                                        TextInputLayout zipCodeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView,
                                                questionId);
                                        if (zipCodeLayout == null) {
                                            return missingView(rootView, questionId);
                                        }
                                        {
                                            // The root is cast only here, after all children are
                                            // found, so a root that is not a ConstraintLayout
                                            // throws ClassCastException at this point.
                                            return new ClientInputFormBinding((ConstraintLayout) rootView, address, addressLayout,
                                                    apartment, apartmentLayout, city, cityLayout, state, stateSpinner,
                                                    zipCode, zipCodeLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Throws the missing-view error with the resource name of the given id appended to the decoded prefix.
    private static ClientInputFormBinding missingView(final View rootView, final int questionId) {
        // getResourceName gives the package:type/entry form of the id and throws
        // Resources.NotFoundException for an id it does not know.
        Resources resources = rootView.getResources();
        String resourceName = resources.getResourceName(questionId);
        int[] params = {};
        Object[] out = new Object[1];
        decode(params, true, null, out);
        // The decoded prefix is interned before the resource name is appended, so every failure
        // message shares one canonical prefix string.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes a string from encodedChars; params holds offset, length, shift and rotation.
    private static void decode(int[] params, boolean reverse, byte[] mask, Object[] out) {
        // Any Throwable raised inside, checked or not, leaves through rethrowUnchecked, which lets
        // checked exceptions escape without a throws clause.
        try {
            int ignored = 2 % 2;
            // One mutable cursor serves the mask loop, the reflected step helper and the reversal
            // loop.
            IndexHolder cursor = new IndexHolder();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = encodedChars;
            Throwable failure;
            // A failure in any reflected call inside this labelled block records the Throwable in
            // failure and breaks out. The code after the block then throws its cause, or the
            // failure itself.
            decoding: {
                if (chars != null) {
                    int count = chars.length;
                    char[] mapped = new char[count];
                    // Maps every source character one to one, so the mapped array keeps the
                    // original length.
                    for (int k = 0; k < count; k++) {
                        int step = decodeSeed + 111;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        char current = chars[k];
                        char result;
                        try {
                            Object[] args = {(int) current};
                            // The helper is looked up once under a fixed key. On first use the
                            // class comes from ReflectionCache.loadClass, the method name from
                            // decodeName, and the resolved Method is stored for later characters
                            // and later calls.
                            Object method = ReflectionCache.methods.get(-647888390);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class helper = (Class) ReflectionCache.loadClass((packedPositionForGroup
                                        < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 4,
                                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1435,
                                        (char) (ViewConfiguration.getTouchSlop() >> 8));
                                byte first = (byte) (NAME_KEY & 0xa);
                                byte second = (byte) (first - 2);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = helper.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-647888390, method);
                            }
                            // Invoked with a null receiver, so the helper must be static. Its
                            // boxed Character result is unboxed into result.
                            result = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decoding;
                        }
                        mapped[k] = result;
                    }
                    chars = mapped;
                }
                char[] decoded = new char[length];
                // Takes length characters starting at offset. arraycopy throws
                // IndexOutOfBoundsException if that range runs past the end of chars.
                System.arraycopy(chars, offset, decoded, 0, length);
                // With a mask, a mask entry of 1 selects one two-argument helper and any other
                // value selects another. Both receive the current character and the previous
                // output character, which starts at '\0'.
                if (mask != null) {
                    char[] masked = new char[length];
                    cursor.index = 0;
                    char previous = '\0';
                    while (cursor.index < length) {
                        if (mask[cursor.index] == 1) {
                            int index = cursor.index;
                            char current = decoded[cursor.index];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-2099486902);
                                if (method == null) {
                                    Class helper = (Class) ReflectionCache.loadClass(24
                                            - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            1334 - ImageFormat.getBitsPerPixel(0),
                                            (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                                    byte first = (byte) (NAME_KEY & 0xb);
                                    byte second = (byte) (first - 3);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = helper.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-2099486902, method);
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            masked[index] = result;
                        } else {
                            int index = cursor.index;
                            char current = decoded[cursor.index];
                            char result;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methods.get(-195520454);
                                if (method == null) {
                                    Class helper = (Class) ReflectionCache.loadClass((ViewConfiguration.getTapTimeout()
                                            >> 16) + 4, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1473,
                                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) second, name);
                                    method = helper.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methods.put(-195520454, method);
                                }
                                result = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                            masked[index] = result;
                        }
                        // The output just produced becomes the previous character for the next
                        // position, chaining each result to the one before it.
                        previous = masked[cursor.index];
                        // The loop has no increment of its own. cursor.index moves forward only
                        // through this reflected call, which receives the cursor as both
                        // arguments.
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(470937585);
                            if (method == null) {
                                Class helper = (Class) ReflectionCache.loadClass(4
                                        - (ViewConfiguration.getTouchSlop() >> 8), 1489 - Color.alpha(0),
                                        (char) (android.os.Process.getGidForName("") + 1));
                                byte first = (byte) (NAME_KEY & 1);
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = helper.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Method.invoke wraps exceptions from the target in
                            // InvocationTargetException. The underlying cause is rethrown directly
                            // here rather than through failure.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    // From here on the masked characters replace the sliced ones, so the rotation,
                    // reversal and shift below act on the helper output.
                    decoded = masked;
                }
                int start;
                // A positive rotation rearranges the slice in place. Zero or a negative value
                // leaves it untouched, and the reversal below starts from index 0 either way.
                if (rotation > 0) {
                    int step = decodeSeed + 25;
                    decodeCounter = step % 128;
                    if (step % 2 != 0) {
                        char[] copy = new char[length];
                        start = 0;
                        System.arraycopy(decoded, 1, copy, 0, length);
                        System.arraycopy(copy, 0, decoded, length % rotation, rotation);
                        System.arraycopy(copy, rotation, decoded, 0, length / rotation);
                    } else {
                        start = 0;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        // Rotates left by rotation places: for length 5 and rotation 2, "abcde"
                        // sends copy[0..2) to positions 3..4 and copy[2..5) to 0..2, giving
                        // "cdeab".
                        int split = length - rotation;
                        System.arraycopy(copy, 0, decoded, split, rotation);
                        System.arraycopy(copy, rotation, decoded, 0, split);
                    }
                } else {
                    start = 0;
                }
                // Reversal writes position i from length - i - 1, so "abc" becomes "cba". Each
                // pass stores the next start back into cursor.index.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        cursor.index = start;
                        if (cursor.index >= length) {
                            break;
                        }
                        reversed[cursor.index] = decoded[length - cursor.index - 1];
                        start = cursor.index + 1;
                    }
                    decoded = reversed;
                }
                // Subtracts the shift from each character with char wraparound; a shift of 3 turns
                // 'd' into 'a'.
                if (shift > 0) {
                    cursor.index = 0;
                    while (cursor.index < length) {
                        decoded[cursor.index] = (char) (decoded[cursor.index] - params[2]);
                        cursor.index++;
                        int step = decodeSeed + 115;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                    }
                }
                // The result goes back through out because the method returns void.
                out[0] = new String(decoded);
                return;
            }
            // Reached only through break decoding, with failure set by one of the per-character
            // helper calls.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds a reflected method name from NAME_DATA.
    private static void decodeName(short seed, byte half, int offsetSeed, Object[] out) {
        // Produces last + 1 bytes. The first byte is 121 - seed, and each following byte is the
        // previous one minus data[position]. position starts at 4 - offsetSeed * 3 and advances by
        // one each step, so half 1 yields three bytes and reads data twice.
        int last = half * 2;
        byte[] data = NAME_DATA;
        int value = 121 - seed;
        int position = 4 - offsetSeed * 3;
        byte[] bytes = new byte[last + 1];
        int index;
        // When data is null, the starting value and position are taken from last and position
        // instead of from seed.
        if (data == null) {
            value = last + -position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The hibyte form of the String constructor with 0 makes each char code equal to
                // its byte masked with 0xff.
                out[0] = new String(bytes, 0);
                return;
            }
            index++;
            value += -data[position];
            position++;
        }
    }

    /**
     * The cast to T is erased, so the original Throwable is thrown unchanged. The declared
     * RuntimeException return type only lets callers write throw rethrowUnchecked(...); the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
