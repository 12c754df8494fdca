/*
 * Binds the child views of the material_client_edit layout, whose root must be a ScrollView, into
 * final fields of one object. Callers either inflate the layout through inflate, which passes the
 * new root to bind, or call bind on a root they already have. bind looks up every child id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. Most methods
 * also advance shared static counters mod 128 and branch on their parity. Building that error
 * message runs decodeString, which fetches helper methods by reflection through decodeName and
 * ReflectiveCache.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectiveCache;
import androidx.viewbinding.ViewBindings;

public final class MaterialClientEditBinding {
    /**
     * Byte source read by decodeName only when its index argument is negative; each further output
     * byte adds the next entry to the running value.
     */
    private static final byte[] decodeTable = {};
    private static final int decodeBase;
    /**
     * decodeStepCounter and decodeStepToggle are changed only inside decodeString; each update
     * adds a constant to one and stores the sum mod 128 in the other, so both stay within 0 to
     * 127.
     */
    private static int decodeStepCounter;
    private static int decodeStepToggle;
    /**
     * stepCounter and stepToggle are shared by every instance and by the static inflate and bind
     * methods; each step reads one, adds a constant and writes the sum mod 128 into the other.
     */
    private static int stepCounter;
    private static int stepToggle;
    /**
     * Each of these three masks is XORed with the same fixed constant in decodeString, and the
     * results are XORed into every output character.
     */
    private static long xorLongKey;
    private static int xorIntKey;
    private static char xorCharKey;

    private final ScrollView rootView;

    public final TextInputEditText address;

    public final TextInputEditText birthdate;

    public final TextInputEditText city;

    public final TextInputEditText country;

    public final TextInputEditText dni;

    public final TextInputLayout dniInputLayout;

    public final TextInputEditText email;

    public final AppCompatImageView imageEmail;

    public final AppCompatImageView imageName;

    public final AppCompatTextView moreData;

    public final TextInputEditText name;

    public final TextInputEditText phone;

    public final TextInputEditText province;

    public final TextInputEditText zipCode;

    static {
        // Start values for the counters and masks; the parity checks that follow depend on the
        // counters starting at exactly 0 and 1.
        decodeBase = 77;
        decodeStepCounter = 0;
        decodeStepToggle = 1;
        stepCounter = 0;
        stepToggle = 1;
        xorLongKey = -2126430087479533926L;
        xorIntKey = -1171367551;
        xorCharKey = '\u5981';
    }

    /**
     * Only bind calls this, after every lookup has succeeded, so none of the view fields is ever
     * null.
     */
    private MaterialClientEditBinding(ScrollView rootView, TextInputEditText address,
                                      TextInputEditText birthdate, TextInputEditText city,
                                      TextInputEditText country, TextInputEditText dni,
                                      TextInputLayout dniInputLayout, TextInputEditText email,
                                      AppCompatImageView imageEmail, AppCompatImageView imageName,
                                      AppCompatTextView moreData, TextInputEditText name,
                                      TextInputEditText phone, TextInputEditText province,
                                      TextInputEditText zipCode) {
        this.rootView = rootView;
        this.address = address;
        this.birthdate = birthdate;
        this.city = city;
        this.country = country;
        this.dni = dni;
        this.dniInputLayout = dniInputLayout;
        this.email = email;
        this.imageEmail = imageEmail;
        this.imageName = imageName;
        this.moreData = moreData;
        this.name = name;
        this.phone = phone;
        this.province = province;
        this.zipCode = zipCode;
    }

    /**
     * Returns the same ScrollView as getRootScrollView, typed as View. From the start values, step
     * is 0 + 57 = 57, which is odd and takes the else branch; getRootScrollView then leaves
     * stepToggle at 93, and 93 + 59 = 152 sets stepCounter to 24.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int step = stepCounter + 57;
        stepToggle = step % 128;
        ScrollView root;
        if (step % 2 == 0) {
            root = getRootScrollView();
            int trap = 59 / 0;
        } else {
            root = getRootScrollView();
        }
        int next = stepToggle + 59;
        stepCounter = next % 128;
        int parity = next % 2;
        return root;
    }

    /**
     * Reads stepCounter once, sets stepToggle to that value plus 87 and then to that value plus
     * 93, both mod 128, and returns the root stored at construction.
     */
    public final ScrollView getRootScrollView() {
        int i = 2 % 2;
        int counter = stepCounter;
        int step = counter + 87;
        stepToggle = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        ScrollView root = this.rootView;
        counter += 93;
        stepToggle = counter % 128;
        int parity = counter % 2;
        return root;
    }

    /**
     * Delegates to the three-argument inflate with no parent and no attaching, so LayoutInflater
     * gives the root no layout params from a parent.
     */
    public static MaterialClientEditBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int step = stepToggle + 45;
        stepCounter = step % 128;
        int parity = step % 2;
        MaterialClientEditBinding binding = inflate(inflater, null, false);
        int next = stepToggle + 117;
        stepCounter = next % 128;
        int nextParity = next % 2;
        return binding;
    }

    /**
     * Both branches do the same work. The layout is always inflated with attachToRoot false and
     * added by hand only when attachToParent is true, so parent must not be null in that case,
     * while a parent given alone still supplies layout params. The new root then goes through
     * bind, which checks every child.
     */
    public static MaterialClientEditBinding inflate(LayoutInflater inflater,
                                                    ViewGroup parent, boolean attachToParent) {
        int i = 2 % 2;
        int step = stepToggle + 33;
        stepCounter = step % 128;
        View root;
        if (step % 2 != 0) {
            root = inflater.inflate(R.layout.material_client_edit, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
        } else {
            root = inflater.inflate(R.layout.material_client_edit, parent, false);
            if (attachToParent) {
                parent.addView(root);
            }
        }
        MaterialClientEditBinding binding = bind(root);
        int next = stepToggle + 49;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Any View can be passed, but the root is cast to ScrollView at the end, so a root of another
     * type fails with ClassCastException only after all of its children have been found.
     */
    public static MaterialClientEditBinding bind(View rootView) {
        // Each required child view is looked up in turn; the first missing id ends in the error below.
        int i = 2 % 2;
        int step = stepToggle + 63;
        stepCounter = step % 128;
        int parity = step % 2;
        int id;
// Every lookup sets id before searching, so a break leaves id holding exactly the missing id,
// which the code after the block reports.
missingId: {
            id = R.id.address;
            TextInputEditText address = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            step = stepToggle + 85;
            stepCounter = step % 128;
            parity = step % 2;

            id = R.id.birthdate;
            TextInputEditText birthdate = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (birthdate == null) {
                break missingId;
            }

            id = R.id.city;
            TextInputEditText city = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = R.id.country;
            TextInputEditText country = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (country == null) {
                break missingId;
            }

            id = R.id.dni;
            TextInputEditText dni = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (dni == null) {
                break missingId;
            }

            step = stepCounter + 121;
            stepToggle = step % 128;
            parity = step % 2;

            id = R.id.dniInputLayout;
            TextInputLayout dniInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (dniInputLayout == null) {
                break missingId;
            }

            id = R.id.email;
            TextInputEditText email = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.imageEmail;
            AppCompatImageView imageEmail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageEmail == null) {
                break missingId;
            }

            id = R.id.imageName;
            AppCompatImageView imageName = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageName == null) {
                break missingId;
            }

            step = stepToggle + 79;
            stepCounter = step % 128;
            AppCompatTextView moreData;
            if (step % 2 != 0) {
                id = R.id.moreData;
                moreData = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                int trap = 80 / 0;
                if (moreData == null) {
                    break missingId;
                }
            } else {
                id = R.id.moreData;
                moreData = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (moreData == null) {
                    break missingId;
                }
            }

            id = R.id.name;
            TextInputEditText name = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.phone;
            TextInputEditText phone = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (phone == null) {
                break missingId;
            }

            step = stepToggle + 5;
            stepCounter = step % 128;
            if (step % 2 != 0) {
                TextInputEditText province = (TextInputEditText) ViewBindings.findChildViewById(rootView,
                        R.id.province);
                ((Object) null).hashCode();
                throw null;
            }

            id = R.id.province;
            TextInputEditText province = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (province == null) {
                break missingId;
            }

            id = R.id.zipCode;
            TextInputEditText zipCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (zipCode == null) {
                break missingId;
            }

            // Reached only when all fourteen children were found; returning here skips the error
            // path below.
            return new MaterialClientEditBinding((ScrollView) rootView, address, birthdate, city,
                    country, dni, dniInputLayout, email, imageEmail, imageName, moreData, name,
                    phone, province, zipCode);
        }
        // getResourceName gives the full package:type/entry name of the missing id, which is
        // appended to the decoded prefix to form the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        char seed = (char) (TextUtils.indexOf("", "") + 49154);
        char[] key = {};
        char[] state = {};
        int offset = TextUtils.lastIndexOf("", '0', 0) + 1894195778;
        char[] data = {};
        Object[] decoded = new Object[1];
        // decodeString writes its result into decoded[0], so the array needs at least one slot.
        decodeString(seed, key, state, offset, data, decoded);
        String message = ((String) decoded[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes an encoded string from its key, state and data arrays into out[0].
    private static void decodeString(char seed, char[] key, char[] state, int offset, char[] data,
                                     Object[] out) {
        // All the work runs inside one try block, so any checked exception from reflection leaves
        // through sneakyThrow with its type unchanged.
        try {
            int i = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            int keyLength = key.length;
            char[] keyCopy = new char[keyLength];
            int stateLength = state.length;
            char[] stateCopy = new char[stateLength];
            // The loop rewrites entries of these working copies, so the caller's key and state
            // arrays stay as they were.
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(state, 0, stateCopy, 0, stateLength);
            // The seed is XORed into the first key character and offset is added to the third
            // state character, so key needs at least one element and state at least three.
            keyCopy[0] ^= seed;
            stateCopy[2] += (char) offset;
            int dataLength = data.length;
            char[] result = new char[dataLength];
            cursor.index = 0;
            // One output character is produced per data character; the reflective helpers receive
            // the cursor itself and so share cursor.index.
            while (cursor.index < dataLength) {
                int step = decodeStepCounter + 7;
                decodeStepToggle = step % 128;
                int parity = step % 2;
                Throwable failure;
                invokeFailed: {
                    int sourceIndex;
                    int targetIndex;
                    try {
                        Object[] args = {cursor};
                        // Each helper Method is resolved once and cached in
                        // ReflectiveCache.methods under a fixed int key; later iterations and
                        // later calls reuse it.
                        Object method = ReflectiveCache.methods.get(1264827685);
                        if (method == null) {
                            // The owner class comes from ReflectiveCache.resolve, given three
                            // values built from platform calls, and the method name comes from
                            // decodeName; the method takes a single Object, the cursor.
                            Class owner = (Class) ReflectiveCache.resolve(14
                                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    TextUtils.getOffsetAfter("", 0) + 971,
                                    (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            Object[] methodName = new Object[1];
                            decodeName(zero, same, (byte) (same - 1), methodName);
                            method = owner.getMethod((String) methodName[0], Object.class);
                            ReflectiveCache.methods.put(1264827685, method);
                        }
                        // The static call returns a boxed Integer used as an index into stateCopy;
                        // the second helper below gives the index whose key and state entries are
                        // rewritten at the end of the iteration.
                        sourceIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] nextArgs = {cursor};
                        Object nextMethod = ReflectiveCache.methods.get(1116259111);
                        if (nextMethod == null) {
                            int first = Color.argb(0, 0, 0, 0) + 39;
                            int second = View.combineMeasuredStates(0, 0) + 524;
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class owner = (Class) ReflectiveCache.resolve(first, second,
                                    (char) (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1));
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            Object[] methodName = new Object[1];
                            decodeName(zero, one, (byte) -one, methodName);
                            nextMethod = owner.getMethod((String) methodName[0], Object.class);
                            ReflectiveCache.methods.put(1116259111, nextMethod);
                        }
                        targetIndex = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invokeFailed;
                    }
                    // The key position cycles with period four; at cursor.index 5, for example,
                    // the key character at 5 % 4 = 1 is used. The key therefore needs up to four
                    // characters.
                    int mixed = keyCopy[cursor.index % 4] * 32718;
                    char stateChar = stateCopy[sourceIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) stateChar;
                        args[1] = mixed;
                        args[0] = cursor;
                        Object method = ReflectiveCache.methods.get(-1432081152);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class owner = (Class) ReflectiveCache.resolve(23
                                    - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 307,
                                    (char) (android.os.Process.getGidForName("") + 1));
                            byte zero = (byte) 0;
                            byte two = (byte) (zero + 2);
                            Object[] methodName = new Object[1];
                            decodeName(zero, two, (byte) (two - 3), methodName);
                            // This helper takes the cursor and two ints, the mixed key value and
                            // the state character, and its return value is ignored.
                            method = owner.getMethod((String) methodName[0], Object.class, int.class, int.class);
                            ReflectiveCache.methods.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invokeFailed;
                    }
                    int targetMixed = keyCopy[targetIndex] * 32718;
                    char sourceChar = stateCopy[sourceIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) sourceChar;
                        args[0] = targetMixed;
                        Object method = ReflectiveCache.methods.get(350408302);
                        if (method == null) {
                            // Unlike the other lookups, this one uses a literal method name
                            // instead of decodeName and takes two ints; its result is unboxed as a
                            // Character.
                            method = ((Class) ReflectiveCache.resolve(33
                                    - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 131,
                                    (char) (TextUtils.getOffsetBefore("", 0) + 18515)))
                                    .getMethod("", int.class, int.class);
                            ReflectiveCache.methods.put(350408302, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break invokeFailed;
                    }
                    // The state entry at targetIndex gets the computed character and the key entry
                    // there gets cursor.current, so later iterations see the updated arrays.
                    stateCopy[targetIndex] = charValue;
                    keyCopy[targetIndex] = cursor.current;
                    int position = cursor.index;
                    char dataChar = data[cursor.index];
                    // The three mask terms do not change during the loop; the final char cast
                    // keeps only the low 16 bits of the XOR.
                    result[position] = (char) (int) (keyCopy[targetIndex] ^ dataChar
                            ^ (xorLongKey ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (xorIntKey ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (xorCharKey ^ 0x71dff9d7ba2e5981L));
                    cursor.index++;
                    int next = decodeStepToggle + 63;
                    decodeStepCounter = next % 128;
                    int nextParity = next % 2;
                    continue;
                }
                // The underlying cause is rethrown when present, otherwise the Throwable itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String decodedText = new String(result);
            int step = decodeStepCounter + 25;
            decodeStepToggle = step % 128;
            int parity = step % 2;
            // Written only after the whole loop succeeds; on failure out[0] is left unchanged.
            out[0] = decodedText;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from the decode table into out[0].
    private static void decodeName(byte index, short base, int position, Object[] out) {
        // The output length is 1 - index * 4, so index must be zero or negative. With index 0, one
        // byte equal to base * 3 + 110 is written and the loop returns at once without reading the
        // table.
        int cursor = position + 4;
        int length = index * 4;
        byte[] table = decodeTable;
        int value = base * 3 + 110;
        byte[] bytes = new byte[1 - length];
        int last = 0 - length;
        int written = 0;
        // When no table is present, the first byte comes from the position and the negated length
        // instead of from base.
        if (table == null) {
            value = cursor + last;
        }
        while (true) {
            bytes[written] = (byte) value;
            cursor++;
            if (written == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to a
                // char that has that low byte and a zero high byte.
                out[0] = new String(bytes, 0);
                return;
            }
            written++;
            // Each further byte is the previous value plus a table entry; the first entry read is
            // at position + 5, because cursor was already advanced past position + 4.
            value += table[cursor];
        }
    }

    /**
     * The unchecked cast to the erased T lets any Throwable, checked or not, escape without a
     * throws clause. The RuntimeException return type only lets callers write throw
     * sneakyThrow(...), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
