/*
 * Holds references to the views of the material_client_detail_data layout: a root LinearLayout and
 * eleven AppCompatTextView children for the address, birthday, city, DNI, phone, state, street and
 * zipcode fields and their labels. Callers either use one of the two inflate overloads, both of
 * which end in bind, or pass an already inflated view straight to bind. bind looks up each child
 * by id in a fixed order and creates an instance only when every lookup succeeds; otherwise it
 * throws a NullPointerException that names the missing resource. All instances share the static
 * counters flowState and flowCounter, which each call updates modulo 128 and whose parity picks a
 * branch. decodeString and decodeMethodName build the error text through static methods found by
 * reflection and cached in ReflectionCache.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.IndexHolder;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class MaterialClientDetailDataBinding {
    /**
     * Read only by decodeMethodName, which adds its entries one at a time to a running byte value.
     */
    private static final byte[] decodeTable = {};
    private static final int tableSeed;
    // Counters that drive the opaque branch predicates of the string decoder.
    private static int decodeFlowCounter;
    private static int decodeFlowState;
    // Counters that drive the opaque branch predicates of the binding methods.
    private static int flowState;
    private static int flowCounter;
    /**
     * Source characters for decodeString. Each one is first mapped through a reflectively called
     * method, and then a slice is cut out by offset and length.
     */
    private static char[] encodedChars;
    /**
     * The inflated root view, returned by getRootLayout and, through it, by getRoot.
     */
    private final LinearLayout rootView;
    /**
     * bind passes the same LinearLayout for this field and for rootView, so both refer to the
     * root.
     */
    public final LinearLayout clientDataLayout;
    public final AppCompatTextView personAddressLabel;
    public final AppCompatTextView personBirthday;
    public final AppCompatTextView personBirthdayLabel;
    public final AppCompatTextView personCity;
    public final AppCompatTextView personDni;
    public final AppCompatTextView personDniLabel;
    public final AppCompatTextView personPhone;
    public final AppCompatTextView personPhoneLabel;
    public final AppCompatTextView personState;
    public final AppCompatTextView personStreet;
    public final AppCompatTextView personZipcode;

    static {
        // The counters start at flowState 0 and flowCounter 1. With these values, the first
        // getRoot call computes step 1 + 75 = 76, which is even, so it takes the normal return
        // path.
        tableSeed = 237;
        decodeFlowCounter = 0;
        decodeFlowState = 1;
        flowState = 0;
        flowCounter = 1;
        encodedChars = new char[]{};
    }

    /**
     * Gets the root from getRootLayout, so one call moves the shared counters twice: here from
     * flowCounter, and again inside getRootLayout.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int step = flowCounter + 75;
        flowState = step % 128;
        // Only an even step reaches the return below. An odd step calls getRootLayout and then
        // ends in a thrown exception.
        if (step % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        LinearLayout root = getRootLayout();
        int next = flowCounter + 41;
        flowState = next % 128;
        int parity = next % 2;
        return root;
    }

    /**
     * Private, so instances come only from bind, after every child lookup has returned non-null.
     * References are stored exactly as given, without checks.
     */
    private MaterialClientDetailDataBinding(LinearLayout rootView, LinearLayout clientDataLayout,
            AppCompatTextView personAddressLabel, AppCompatTextView personBirthday,
            AppCompatTextView personBirthdayLabel, AppCompatTextView personCity, AppCompatTextView personDni,
            AppCompatTextView personDniLabel, AppCompatTextView personPhone, AppCompatTextView personPhoneLabel,
            AppCompatTextView personState, AppCompatTextView personStreet, AppCompatTextView personZipcode) {
        this.rootView = rootView;
        this.clientDataLayout = clientDataLayout;
        this.personAddressLabel = personAddressLabel;
        this.personBirthday = personBirthday;
        this.personBirthdayLabel = personBirthdayLabel;
        this.personCity = personCity;
        this.personDni = personDni;
        this.personDniLabel = personDniLabel;
        this.personPhone = personPhone;
        this.personPhoneLabel = personPhoneLabel;
        this.personState = personState;
        this.personStreet = personStreet;
        this.personZipcode = personZipcode;
    }

    /**
     * Returns the stored root and advances both counters in turn. For example, flowCounter 1 gives
     * step 2, so flowState becomes 2, then next is 35, so flowCounter becomes 35.
     */
    public final LinearLayout getRootLayout() {
        int i = 2 % 2;
        int step = flowCounter + 1;
        // Chained assignment: state holds the new flowState, which the next step then builds on.
        int state = flowState = step % 128;
        int parity = step % 2;
        LinearLayout rootView = this.rootView;
        int next = state + 33;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return rootView;
    }

    /**
     * Shortcut with no parent and no attach, so the new view is not added to any ViewGroup.
     */
    public static MaterialClientDetailDataBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int step = flowState + 113;
        flowCounter = step % 128;
        int parity = step % 2;
        MaterialClientDetailDataBinding inflate = inflate(layoutInflater, null, false);
        int next = flowState + 103;
        flowCounter = next % 128;
        // Only an odd value of next returns normally; an even one evaluates 75 / 0, which throws
        // ArithmeticException. From flowState 0, next is 103, which is odd.
        if (next % 2 == 0) {
            int unreachable = 75 / 0;
        }
        return inflate;
    }

    /**
     * The layout is always inflated with attachToRoot false. viewGroup is still passed so that
     * LayoutInflater can build matching LayoutParams for the new root.
     */
    public static MaterialClientDetailDataBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int i = 2 % 2;
        int step = flowCounter + 91;
        flowState = step % 128;
        int parity = step % 2;
        View inflate = layoutInflater.inflate(R.layout.material_client_detail_data, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true, since addView is called on
        // it here.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        MaterialClientDetailDataBinding bind = bind(inflate);
        int next = flowCounter + 111;
        flowState = next % 128;
        // An odd next throws instead of returning the binding. An even next returns the binding
        // built by bind.
        if (next % 2 != 0) {
            throw null;
        }
        return bind;
    }

    /**
     * Casts the view to LinearLayout, so a view of another type fails with ClassCastException
     * before any lookup is made.
     */
    public static MaterialClientDetailDataBinding bind(View view) {
        int i = 2 % 2;
        int step = flowCounter + 25;
        flowState = step % 128;
        if (step % 2 != 0) {
            LinearLayout linearLayout = (LinearLayout) view;
            AppCompatTextView personAddressLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.person_address_label);
            throw null;
        }
        // From here on the cast view serves as both the root and clientDataLayout of the result.
        LinearLayout linearLayout = (LinearLayout) view;
        // id is reassigned before each lookup. When a lookup returns null, id still names the
        // child that failed, and the error message below reads it.
        int id = R.id.person_address_label;
        AppCompatTextView personAddressLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
        if (personAddressLabel != null) {
            id = R.id.person_birthday;
            AppCompatTextView personBirthday = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (personBirthday != null) {
                id = R.id.person_birthday_label;
                AppCompatTextView personBirthdayLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (personBirthdayLabel != null) {
                    // Counter updates placed between lookups do not change which ids are searched
                    // or the order in which they are searched.
                    int cityStep = flowCounter + 107;
                    flowState = cityStep % 128;
                    int cityParity = cityStep % 2;
                    id = R.id.person_city;
                    AppCompatTextView personCity = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (personCity != null) {
                        id = R.id.person_dni;
                        AppCompatTextView personDni = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (personDni != null) {
                            id = R.id.person_dni_label;
                            AppCompatTextView personDniLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (personDniLabel != null) {
                                id = R.id.person_phone;
                                AppCompatTextView personPhone = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (personPhone != null) {
                                    id = R.id.person_phone_label;
                                    AppCompatTextView personPhoneLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (personPhoneLabel != null) {
                                        int stateStep = flowCounter + 85;
                                        flowState = stateStep % 128;
                                        int stateParity = stateStep % 2;
                                        id = R.id.person_state;
                                        AppCompatTextView personState = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (personState != null) {
                                            id = R.id.person_street;
                                            AppCompatTextView personStreet = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                            if (personStreet != null) {
                                                // Unlike the earlier steps, this one derives
                                                // flowCounter from flowState.
                                                int zipStep = flowState + 47;
                                                flowCounter = zipStep % 128;
                                                int zipParity = zipStep % 2;
                                                id = R.id.person_zipcode;
                                                AppCompatTextView personZipcode = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (personZipcode != null) {
                                                    // Reached only when all eleven text views were
                                                    // found. linearLayout is passed twice, for rootView
                                                    // and for clientDataLayout.
                                                    MaterialClientDetailDataBinding materialClientDetailDataBinding = new MaterialClientDetailDataBinding(linearLayout, linearLayout, personAddressLabel, personBirthday, personBirthdayLabel, personCity, personDni, personDniLabel, personPhone, personPhoneLabel, personState, personStreet, personZipcode);
                                                    int next = flowCounter + 39;
                                                    flowState = next % 128;
                                                    // An odd next throws here even though the binding
                                                    // was fully built.
                                                    if (next % 2 != 0) {
                                                        throw null;
                                                    }
                                                    return materialClientDetailDataBinding;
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
        }
        // Reached only after some lookup returned null. getResourceName gives the
        // package:type/entry form of the failed id.
        String resourceName = view.getResources().getResourceName(id);
        int[] params = {};
        byte[] mask = {};
        Object[] result = new Object[1];
        // With reverse set to true, decodeString fills result[0] with a prefix string that is then
        // joined with the resource name.
        decodeString(params, true, mask, result);
        // The message is the decoded prefix followed directly by the resource name.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Rebuilds an obfuscated string from the encoded character table.
    private static void decodeString(int[] params, boolean reverse, byte[] mask, Object[] result) {
        try {
            int i = 2 % 2;
            IndexHolder holder = new IndexHolder();
            // params is read as offset, length, shift and rotation, so it must hold at least four
            // entries.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = MaterialClientDetailDataBinding.encodedChars;
            Throwable failure;
            decode: {
                // When encodedChars is set, each of its chars is mapped through a one-argument
                // static method before the slice is taken.
                if (source != null) {
                    int step = decodeFlowCounter + 21;
                    decodeFlowState = step % 128;
                    int sourceLength;
                    char[] mapped;
                    int index;
                    // On an even step the loop starts at index 1, so mapped[0] keeps the default
                    // '\0'. On an odd step every char is mapped.
                    if (step % 2 == 0) {
                        sourceLength = source.length;
                        mapped = new char[sourceLength];
                        index = 1;
                    } else {
                        sourceLength = source.length;
                        mapped = new char[sourceLength];
                        index = 0;
                    }
                    for (; index < sourceLength; index++) {
                        char c = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // The Method is looked up in ReflectionCache under a fixed key. On a
                            // miss, the class is loaded, the name is decoded and the result is
                            // stored, so later calls skip that work.
                            Object method = ReflectionCache.methodCache.get(-647888390);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(3
                                        - MotionEvent.axisFromString(""),
                                        1435 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (char) (Color.rgb(0, 0, 0) + 16777216));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 1);
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) (second - 1), name);
                                method = type.getMethod((String) name[0], int.class);
                                ReflectionCache.methodCache.put(-647888390, method);
                            }
                            // Called with a null receiver, so the method must be static. The boxed
                            // Character result is unboxed into charValue.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // A failure is kept and the labeled block is left, so the cause is
                            // rethrown after the block instead of writing a partial result.
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // Copies chars offset to offset + length - 1. System.arraycopy throws
                // IndexOutOfBoundsException if that range falls outside the source.
                System.arraycopy(source, offset, chars, 0, length);
                // For each position, the mask byte picks one of two two-argument methods; both get
                // the current char and the char produced just before it. mask must be at least
                // length long.
                if (mask != null) {
                    char[] unmasked = new char[length];
                    holder.index = 0;
                    // The first position is paired with '\0' because no earlier output exists yet.
                    char previous = '\0';
                    while (holder.index < length) {
                        if (mask[holder.index] == 1) {
                            int position = holder.index;
                            char current = chars[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-2099486902);
                                if (method == null) {
                                    int seed = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24;
                                    int classIndex = 1335 - View.resolveSizeAndState(0, 0, 0);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class type = (Class) ReflectionCache.loadClass(seed, classIndex,
                                            (char) (1
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) second, name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-2099486902, method);
                                }
                                // Same call pattern as the mapping step: a static method whose
                                // result is unboxed to a char.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            unmasked[position] = charValue;
                            int step = decodeFlowCounter + 13;
                            decodeFlowState = step % 128;
                            if (step % 2 == 0) {
                                int unused = 4 % 3;
                            }
                        } else {
                            // Any mask value other than 1, not only 0, takes this path.
                            int position = holder.index;
                            char current = chars[holder.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-195520454);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass(4
                                            - TextUtils.getOffsetAfter("", 0),
                                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1473,
                                            (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first + 3);
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) (second - 3), name);
                                    method = type.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-195520454, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            unmasked[position] = charValue;
                        }
                        // Feeding each output into the next call chains the results, so every char
                        // depends on every char before it.
                        previous = unmasked[holder.index];
                        try {
                            // holder.index is changed only through this reflective call, which
                            // receives the holder twice. The while loop depends on it to move
                            // forward.
                            Object[] args = {holder, holder};
                            Object method = ReflectionCache.methodCache.get(470937585);
                            if (method == null) {
                                int seed = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4;
                                int classIndex = KeyEvent.keyCodeFromString("") + 1489;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class type = (Class) ReflectionCache.loadClass(seed, classIndex,
                                        (char) (1
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)));
                                byte first = (byte) 0;
                                byte second = (byte) (first + 2);
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) (second - 2), name);
                                method = type.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Errors thrown inside the called method arrive wrapped, so the cause
                            // is rethrown in preference to the wrapper.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                    chars = unmasked;
                }
                // Rotates left by rotation places, which must not exceed length. For length 5 and
                // rotation 2, split is 3, copy[0..1] moves to chars[3..4] and copy[2..4] moves to
                // chars[0..2], so abcde becomes cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Both parity branches build the same reversed array. For example, cdeab becomes
                // baedc.
                if (reverse) {
                    int step = decodeFlowCounter + 71;
                    decodeFlowState = step % 128;
                    char[] reversed;
                    int index;
                    if (step % 2 == 0) {
                        reversed = new char[length];
                        index = 0;
                    } else {
                        index = 0;
                        reversed = new char[length];
                    }
                    // holder.index is the loop variable here too, so once the loop ends it equals
                    // length.
                    while (true) {
                        holder.index = index;
                        if (holder.index >= length) {
                            break;
                        }
                        reversed[holder.index] = chars[length - holder.index - 1];
                        index = holder.index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char code. For example, with a shift of 3, d
                // becomes a.
                if (shift > 0) {
                    int step = decodeFlowCounter + 103;
                    decodeFlowState = step % 128;
                    int parity = step % 2;
                    int index = 0;
                    while (true) {
                        holder.index = index;
                        if (holder.index >= length) {
                            break;
                        }
                        // Reads params[2] directly, which holds the same value as shift.
                        chars[holder.index] = (char) (chars[holder.index] - params[2]);
                        index = holder.index + 1;
                    }
                }
                // The string is built from the final array only after all the enabled steps have
                // run, in the order mapping, slicing, mask, rotation, reversal, shift.
                result[0] = new String(chars);
                return;
            }
            // Only a reflective failure from the mapping or mask steps gets here. Its cause is
            // rethrown when present, and otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows any Throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Builds the name of a reflectively called method from the byte table.
    private static void decodeMethodName(byte lengthSeed, short valueSeed, short indexSeed, Object[] result) {
        // Each unit of indexSeed moves the start position in the table by four bytes.
        int index = indexSeed * 4 + 4;
        byte[] table = decodeTable;
        // out has 1 - count bytes and the loop stops when position reaches -count. With lengthSeed
        // 0, as in every call shown, out holds one byte and the table is never read.
        int count = lengthSeed * 4;
        // The running byte value starts at valueSeed + 118. Each later byte adds the next table
        // entry to it.
        int value = valueSeed + 118;
        byte[] out = new byte[1 - count];
        int last = 0 - count;
        int position;
        // With no table, value is replaced by the start index plus last, instead of the value
        // derived from valueSeed.
        if (table == null) {
            int previousIndex = index;
            position = 0;
            index++;
            value = previousIndex + last;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            if (position == last) {
                // Uses the String constructor that takes a high byte. With 0, each byte becomes
                // the char of the same code in the range 0 to 255.
                result[0] = new String(out, 0);
                return;
            }
            position++;
            // Each step adds the next table delta to the previous byte value and stores the
            // running total.
            byte delta = table[index];
            index++;
            value += delta;
        }
    }

    /**
     * The cast to T has no effect at runtime, so the original Throwable is thrown as is. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...) so the compiler
     * sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
