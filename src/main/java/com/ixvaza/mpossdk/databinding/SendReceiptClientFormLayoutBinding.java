/*
 * Wraps the inflated send-receipt client form, a ScrollView holding paired
 * TextInputEditText/TextInputLayout fields plus two image views and a TextView, and exposes each
 * view as a public final field. The inflate overloads inflate the layout resource and pass the
 * resulting root to bind. bind looks up each child by id in a fixed order and either builds the
 * binding or throws NullPointerException naming the first id it could not find. The prefix of that
 * message is built at runtime by decodeString, which calls three methods resolved by reflection
 * and cached in ReflectionCache.methods, with decodeName producing their names. The static counter
 * pairs branchCounter/branchSeed and decodeCounter/decodeSeed are rewritten on most calls and are
 * shared by all instances without synchronization.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvaza.mpossdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import support.LoopCounter;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class SendReceiptClientFormLayoutBinding {
    private static final byte[] NAME_BYTES = {};
    /**
     * Read only by decodeString, and only as NAME_SEED & 3, to form the first argument of one
     * decodeName call.
     */
    private static final int NAME_SEED = 206;
    /**
     * Each of these four counters is reset to (other counter + constant) % 128 whenever it is
     * written, so starting from 1 it always stays in 0..127.
     */
    private static int decodeCounter = 0;
    private static int decodeSeed = 1;
    private static int branchCounter = 0;
    private static int branchSeed = 1;
    /**
     * Source characters for decodeString, read at position offset + index, so a call needs offset
     * + length to fit inside this array.
     */
    private static char[] encodedChars = new char[]{};
    /**
     * Passed unchanged as the third argument of the second reflective call for every character;
     * nothing shown here reassigns it.
     */
    private static long decodeKey = 8756135585515247398L;

    /**
     * The ScrollView that bind received; getRoot and getRootScrollView both hand back this same
     * reference.
     */
    private final ScrollView rootView;

    public final TextInputEditText address;

    public final TextInputLayout addressInputLayout;

    public final TextInputEditText birthdate;

    public final TextInputLayout birthdateInputLayout;

    public final TextInputEditText city;

    public final TextInputLayout cityInputLayout;

    public final TextInputEditText country;

    public final TextInputLayout countryInputLayout;

    public final TextInputEditText dni;

    public final TextInputLayout dniInputLayout;

    public final AppCompatImageView imageEmail;

    public final AppCompatImageView imageName;

    public final TextInputEditText mail;

    public final TextInputLayout mailInputLayout;

    public final TextView moreData;

    public final TextInputEditText name;

    public final TextInputLayout nameInputLayout;

    public final TextInputEditText postalCode;

    public final TextInputLayout postalCodeInputLayout;

    public final TextInputEditText province;

    public final TextInputLayout provinceInputLayout;

    public final TextInputEditText telephone;

    public final TextInputLayout telephoneInputLayout;

    /**
     * Private, so bind is the only way to create an instance, and it calls this only after all 23
     * child lookups returned non-null views.
     */
    private SendReceiptClientFormLayoutBinding(ScrollView rootView,
            TextInputEditText address, TextInputLayout addressInputLayout,
            TextInputEditText birthdate, TextInputLayout birthdateInputLayout,
            TextInputEditText city, TextInputLayout cityInputLayout,
            TextInputEditText country, TextInputLayout countryInputLayout,
            TextInputEditText dni, TextInputLayout dniInputLayout,
            AppCompatImageView imageEmail, AppCompatImageView imageName,
            TextInputEditText mail, TextInputLayout mailInputLayout,
            TextView moreData, TextInputEditText name,
            TextInputLayout nameInputLayout, TextInputEditText postalCode,
            TextInputLayout postalCodeInputLayout, TextInputEditText province,
            TextInputLayout provinceInputLayout, TextInputEditText telephone,
            TextInputLayout telephoneInputLayout) {
        this.rootView = rootView;
        this.address = address;
        this.addressInputLayout = addressInputLayout;
        this.birthdate = birthdate;
        this.birthdateInputLayout = birthdateInputLayout;
        this.city = city;
        this.cityInputLayout = cityInputLayout;
        this.country = country;
        this.countryInputLayout = countryInputLayout;
        this.dni = dni;
        this.dniInputLayout = dniInputLayout;
        this.imageEmail = imageEmail;
        this.imageName = imageName;
        this.mail = mail;
        this.mailInputLayout = mailInputLayout;
        this.moreData = moreData;
        this.name = name;
        this.nameInputLayout = nameInputLayout;
        this.postalCode = postalCode;
        this.postalCodeInputLayout = postalCodeInputLayout;
        this.province = province;
        this.provinceInputLayout = provinceInputLayout;
        this.telephone = telephone;
        this.telephoneInputLayout = telephoneInputLayout;
    }

    /**
     * Returns the root typed as a plain View and advances branchCounter from branchSeed + 73 as a
     * side effect.
     */
    public final View getRoot() {
        int step = branchSeed + 73;
        branchCounter = step % 128;
        if (step % 2 != 0) {
            getRootScrollView();
            ((Object) null).hashCode();
            throw null;
        }
        // Delegates to getRootScrollView so both accessors return the same stored view and both
        // update the shared counters.
        ScrollView root = getRootScrollView();
        int next = branchCounter + 65;
        branchSeed = next % 128;
        return root;
    }

    /**
     * Returns rootView; the counter updates are side effects only and do not affect which view is
     * returned.
     */
    public final ScrollView getRootScrollView() {
        int step = branchCounter + 83;
        int seed = branchSeed = step % 128;
        ScrollView root = this.rootView;
        int next = seed + 37;
        branchCounter = next % 128;
        return root;
    }

    /**
     * Passes a null parent and attachToParent false, so the inflated view is returned unattached
     * and bind receives the layout root itself.
     */
    public static SendReceiptClientFormLayoutBinding inflate(LayoutInflater inflater) {
        int step = branchSeed + 5;
        branchCounter = step % 128;
        SendReceiptClientFormLayoutBinding binding = inflate(inflater, null, false);
        int next = branchCounter + 31;
        branchSeed = next % 128;
        return binding;
    }

    /**
     * The parity of branchSeed + 99 decides whether the inflater is asked to attach. For example,
     * with branchSeed at its initial 1, step is 100, which is even, so branchCounter becomes 100
     * and the layout is inflated without attaching.
     */
    public static SendReceiptClientFormLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int step = branchSeed + 99;
        branchCounter = step % 128;
        View root;
        if (step % 2 != 0) {
            root = inflater.inflate(R.layout.send_receipt_client_form_layout, parent, true);
            // When attachToParent is false, bind runs on the inflated view and nothing is added to
            // parent.
            if (!attachToParent) {
                return bind(root);
            }
        } else {
            root = inflater.inflate(R.layout.send_receipt_client_form_layout, parent, false);
            if (!attachToParent) {
                return bind(root);
            }
        }
        // Reached only when attachToParent is true, so parent must be non-null here because
        // addView is called on it directly.
        parent.addView(root);
        int next = branchSeed + 113;
        branchCounter = next % 128;
        return bind(root);
    }

    public static SendReceiptClientFormLayoutBinding bind(View rootView) {
        int id;
        int step;
        // Every lookup stores its resource id in id before searching, so a break out of this block
        // leaves id holding the first missing view, which the code after the block names in the
        // exception.
        missingId: {
            id = R.id.address;
            // findChildViewById searches under rootView, so an id that exists only outside this
            // layout counts as missing.
            TextInputEditText address = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }
            step = branchCounter + 107;
            branchSeed = step % 128;

            id = R.id.addressInputLayout;
            TextInputLayout addressInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (addressInputLayout == null) {
                break missingId;
            }
            step = branchSeed + 95;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                TextInputEditText birthdate = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.birthdate);
                throw null;
            }

            id = R.id.birthdate;
            TextInputEditText birthdate = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (birthdate == null) {
                break missingId;
            }

            id = R.id.birthdateInputLayout;
            TextInputLayout birthdateInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (birthdateInputLayout == null) {
                break missingId;
            }

            id = R.id.city;
            TextInputEditText city = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = R.id.cityInputLayout;
            TextInputLayout cityInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (cityInputLayout == null) {
                break missingId;
            }

            id = R.id.country;
            TextInputEditText country = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (country == null) {
                break missingId;
            }

            id = R.id.countryInputLayout;
            TextInputLayout countryInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (countryInputLayout == null) {
                break missingId;
            }
            step = branchCounter + 123;
            branchSeed = step % 128;

            id = R.id.dni;
            TextInputEditText dni = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (dni == null) {
                break missingId;
            }

            id = R.id.dniInputLayout;
            TextInputLayout dniInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (dniInputLayout == null) {
                break missingId;
            }

            id = R.id.imageEmail;
            AppCompatImageView imageEmail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageEmail == null) {
                break missingId;
            }
            step = branchSeed + 53;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                AppCompatImageView imageName = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imageName);
                throw null;
            }

            id = R.id.imageName;
            AppCompatImageView imageName = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageName == null) {
                break missingId;
            }

            id = R.id.mail;
            TextInputEditText mail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (mail == null) {
                break missingId;
            }

            id = R.id.mailInputLayout;
            TextInputLayout mailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (mailInputLayout == null) {
                break missingId;
            }

            id = R.id.moreData;
            TextView moreData = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (moreData == null) {
                break missingId;
            }
            step = branchSeed + 21;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                TextInputEditText name = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.name);
                ((Object) null).hashCode();
                throw null;
            }

            id = R.id.name;
            TextInputEditText name = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nameInputLayout;
            TextInputLayout nameInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (nameInputLayout == null) {
                break missingId;
            }

            id = R.id.postalCode;
            TextInputEditText postalCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (postalCode == null) {
                break missingId;
            }

            id = R.id.postalCodeInputLayout;
            TextInputLayout postalCodeInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (postalCodeInputLayout == null) {
                break missingId;
            }

            id = R.id.province;
            TextInputEditText province = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (province == null) {
                break missingId;
            }

            id = R.id.provinceInputLayout;
            TextInputLayout provinceInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (provinceInputLayout == null) {
                break missingId;
            }

            id = R.id.telephone;
            TextInputEditText telephone = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (telephone == null) {
                break missingId;
            }

            id = R.id.telephoneInputLayout;
            TextInputLayout telephoneInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (telephoneInputLayout == null) {
                break missingId;
            }

            // The root is cast to ScrollView, so bind works only on a view inflated from a layout
            // whose root is a ScrollView; any other root type fails with ClassCastException.
            SendReceiptClientFormLayoutBinding binding = new SendReceiptClientFormLayoutBinding((ScrollView) rootView, address,
                    addressInputLayout, birthdate, birthdateInputLayout, city, cityInputLayout,
                    country, countryInputLayout, dni, dniInputLayout, imageEmail, imageName, mail,
                    mailInputLayout, moreData, name, nameInputLayout, postalCode,
                    postalCodeInputLayout, province, provinceInputLayout, telephone,
                    telephoneInputLayout);
            step = branchSeed + 19;
            branchCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return binding;
        }
        // Only reached through a break, so id is the first id whose lookup returned null, and
        // getResourceName turns it into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // offset, length and key are computed from platform calls with fixed arguments and then
        // handed to decodeString, which writes the decoded message prefix into message[0].
        int offset = -1 - ImageFormat.getBitsPerPixel(0);
        int length = 30 - TextUtils.indexOf("", '0', 0, 0);
        char key = (char) (Color.argb(0, 0, 0, 0) + 44078);
        Object[] message = new Object[1];
        decodeString(offset, length, key, message);
        // The decoded prefix is interned and the missing resource name is appended, so the thrown
        // NullPointerException always ends with that name.
        throw new NullPointerException(((String) message[0]).intern().concat(missingId));
    }

    // Decodes an obfuscated string from encodedChars through reflectively resolved helpers.
    private static void decodeString(int offset, int length, char key, Object[] out) {
        // Everything runs inside one try so that any Throwable, including checked exceptions
        // raised by reflection, leaves through rethrow without being declared.
        try {
            // The loops below never increment counter.index themselves; they end only if the third
            // reflective call, which receives counter twice, advances it.
            LoopCounter counter = new LoopCounter();
            // Holds one long per output character; the second loop narrows each one to a char.
            long[] decoded = new long[length];
            counter.index = 0;
            while (counter.index < length) {
                int step = decodeSeed + 115;
                decodeCounter = step % 128;
                // The position is captured before the reflective calls run, so the result is
                // stored at this slot even if a call changes counter.index.
                int position = counter.index;
                char encoded = encodedChars[offset + counter.index];
                long value;
                try {
                    Object[] args = {(int) encoded};
                    // Methods are cached under fixed int keys; on a miss the owner class is loaded
                    // through ReflectionCache.loadClass with computed arguments, the name comes
                    // from decodeName, and the Method is stored so later iterations skip
                    // resolution.
                    Object method = ReflectionCache.methods.get(-1345157123);
                    if (method == null) {
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(53
                                - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1047, (char) Color.alpha(0));
                        byte first = (byte) 1;
                        byte second = (byte) (first - 1);
                        Object[] methodName = new Object[1];
                        decodeName(first, second, (byte) second, methodName);
                        method = owner.getMethod((String) methodName[0], int.class);
                        ReflectionCache.methods.put(-1345157123, method);
                    }
                    // Invoked statically with a null receiver, passing the encoded char widened to
                    // int; the result is unboxed from Long.
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Reflection wraps the callee's exception, so its cause is rethrown when
                    // present; otherwise the reflection error itself propagates.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = counter.index;
                long currentKey = decodeKey;
                long result;
                try {
                    // The array is filled from the last slot to the first, but the final order
                    // (value, index, decodeKey, key) matches the long, long, long, int signature
                    // looked up below.
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = currentKey;
                    args[1] = index;
                    args[0] = value;
                    Object method = ReflectionCache.methods.get(755399885);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(4
                                - ExpandableListView.getPackedPositionType(0L),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1620,
                                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
                        byte first = (byte) (NAME_SEED & 3);
                        byte second = (byte) (first - 2);
                        Object[] methodName = new Object[1];
                        decodeName(first, second, (byte) second, methodName);
                        method = owner.getMethod((String) methodName[0], long.class, long.class, long.class,
                                int.class);
                        ReflectionCache.methods.put(755399885, method);
                    }
                    result = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The combined result of the first and second calls becomes the decoded value for
                // this position.
                decoded[position] = result;
                try {
                    // The same counter object is passed as both arguments; this call is the only
                    // step in the loop body that can move counter.index forward.
                    Object[] args = {counter, counter};
                    Object method = ReflectionCache.methods.get(-688781509);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(17
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 934,
                                (char) (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] methodName = new Object[1];
                        decodeName(first, second, (byte) second, methodName);
                        method = owner.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Updates the shared decode counters once per character; they play no part in
                // computing the decoded value.
                int next = decodeCounter + 9;
                decodeSeed = next % 128;
            }
            char[] chars = new char[length];
            counter.index = 0;
            // Starts again from index 0 and again relies on the reflective call to advance
            // counter.index.
            while (counter.index < length) {
                // The cast to char keeps only the low 16 bits of each decoded long.
                chars[counter.index] = (char) (int) decoded[counter.index];
                try {
                    Object[] args = {counter, counter};
                    // Uses the same cache key as the third call in the first loop, so once that
                    // call has run, this lookup normally hits and the class-loading branch is
                    // skipped.
                    Object method = ReflectionCache.methods.get(-688781509);
                    if (method == null) {
                        int classIndex = android.os.Process.getGidForName("") + 18;
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class<?> owner = (Class<?>) ReflectionCache.loadClass(classIndex,
                                (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 935,
                                (char) TextUtils.indexOf("", "", 0));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] methodName = new Object[1];
                        decodeName(first, second, (byte) second, methodName);
                        method = owner.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-688781509, method);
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
            // The decoded string goes back through out, which is the only way decodeString returns
            // a value.
            out[0] = new String(chars);
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement is never actually reached; it only
            // satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from NAME_BYTES.
    private static void decodeName(byte base, short start, short count, Object[] out) {
        byte[] data = NAME_BYTES;
        // The output has count * 4 + 1 bytes. All three callers in decodeString pass count 0, so
        // last is 0 and the loop writes a single byte, then returns without ever reading data.
        int last = count * 4;
        int index = 3 - start * 2;
        int current = base + 66;
        byte[] result = new byte[last + 1];
        int position;
        // NAME_BYTES is a non-null constant, so with it the else branch always runs and current
        // keeps base + 66.
        if (data == null) {
            current += -index;
            position = 0;
        } else {
            position = 0;
        }
        // Each pass writes current, stops once position reaches last, and otherwise moves to the
        // next data byte and subtracts it from current.
        while (true) {
            result[position] = (byte) current;
            if (position == last) {
                // The hibyte constructor builds each char from 0 in the high byte and the stored
                // byte in the low byte, so every byte maps to a char in 0..255 regardless of
                // charset.
                out[0] = new String(result, 0);
                return;
            }
            index++;
            position++;
            current += -data[index];
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, is thrown without
        // a throws clause; the RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
