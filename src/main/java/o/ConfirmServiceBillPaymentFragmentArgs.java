/*
 * Validates and holds the five navigation arguments of the service bill payment confirmation
 * screen: company, an account id string, service, bill and login data. The private map is filled
 * only by fromBundle, since the constructor is private. fromBundle reads each key in turn and
 * throws IllegalArgumentException when a key is missing or its value is null, or
 * UnsupportedOperationException when a model class is neither Parcelable nor Serializable. The
 * getters, equals, hashCode and toString all read back through that map. The key used for the
 * account id is not a literal: decodeString builds it at runtime, and decodeBytes builds the
 * method names that decodeString looks up. Most methods also advance the shared static fields
 * counter and counterAlt modulo 128 and branch on their parity.
 */
package o;

import android.graphics.ImageFormat;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.model.ixvaza.mitaVan.model.BillToPay;
import com.model.ixvaza.mitaVan.model.Service;
import com.model.ixvaza.mitaVan.model.ServicesCompany;
import com.model.ixvaza.model.MaterialLoginData;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;
import support.ReflectionCache;
import support.DecodeCursor;

/**
 * Implementing NavArgs lets the navigation library treat this class as the argument holder for its
 * destination.
 */
public class ConfirmServiceBillPaymentFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Raw map keyed by argument name; the getters cast values back without checking, so each key
     * must only ever hold its own model type.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so every instance comes from fromBundle, which stores all five keys with non-null
     * values before returning.
     */
    private ConfirmServiceBillPaymentFragmentArgs() {
    }

    /**
     * Validates keys in a fixed order (company, account id, service, bill, loginData), so a bundle
     * missing several keys reports only the first one missing. Nothing is returned until all five
     * are stored.
     */
    public static ConfirmServiceBillPaymentFragmentArgs fromBundle(Bundle bundle) {
        int i = 2 % 2;
        ConfirmServiceBillPaymentFragmentArgs confirmServiceBillPaymentFragmentArgs = new ConfirmServiceBillPaymentFragmentArgs();
        // Bundle unmarshalling needs a class loader that can see the app's model classes; without
        // this, bundle.get could fail to rebuild the stored Parcelable or Serializable objects.
        bundle.setClassLoader(ConfirmServiceBillPaymentFragmentArgs.class.getClassLoader());
        // Presence is checked before the value is read, so an absent key and a key holding null
        // produce different messages.
        if (!bundle.containsKey("company")) {
            throw new IllegalArgumentException("Required argument \"company\" is missing and "
                    + "does not have an android:defaultValue");
        }
        // counterAlt plus 9 becomes counter modulo 128, and the parity of the unreduced sum picks
        // the branch; with counterAlt at its initial 1 the sum is 10, counter becomes 10, and the
        // even result skips the branch.
        int i2 = counterAlt + 9;
        counter = i2 % 128;
        if (i2 % 2 != 0) {
            Parcelable.class.isAssignableFrom(ServicesCompany.class);
            throw null;
        }
        // The test is on the class, not the value, so for a given ServicesCompany class it gives
        // the same answer on every call.
        if (!Parcelable.class.isAssignableFrom(ServicesCompany.class)
                && !Serializable.class.isAssignableFrom(ServicesCompany.class)) {
            throw new UnsupportedOperationException(ServicesCompany.class.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // bundle.get returns Object; if another type was stored under this key the cast throws
        // ClassCastException.
        ServicesCompany servicesCompany = (ServicesCompany) bundle.get("company");
        if (servicesCompany == null) {
            throw new IllegalArgumentException(
                    "Argument \"company\" is marked as non-null but was passed a null value.");
        }
        confirmServiceBillPaymentFragmentArgs.arguments.put("company", servicesCompany);
        // The sign of the packed position maps to -1, 0 or 1, so the offset passed to decodeString
        // lies between 127 and 129.
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        java.lang.Object[] accountKeyHolder = new java.lang.Object[1];
        decodeString((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 128, new byte[]{}, null, null,
                accountKeyHolder);
        // The required-key check uses a key built at runtime; the message it throws names
        // accountId.
        if (!bundle.containsKey(((String) accountKeyHolder[0]).intern())) {
            throw new IllegalArgumentException(
                    "Required argument \"accountId\" is missing and "
                            + "does not have an android:defaultValue");
        }
        // The check, the read and the later store each get their key from a separate decodeString
        // call with its own offset; here the offset is 126 plus the sign (-1, 0 or 1) of the
        // elapsed CPU time.
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        java.lang.Object[] readKeyHolder = new java.lang.Object[1];
        decodeString((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, new byte[]{}, null, null,
                readKeyHolder);
        // getString returns null both when the key is absent and when its value is not a String,
        // so either case hits the null check below.
        String string = bundle.getString(((String) readKeyHolder[0]).intern());
        if (string == null) {
            throw new IllegalArgumentException(
                    "Argument \"accountId\" is marked as non-null but was passed a null value.");
        }
        AbstractMap abstractMap = confirmServiceBillPaymentFragmentArgs.arguments;
        java.lang.Object[] putKeyHolder = new java.lang.Object[1];
        // Offset is 127 plus the window touch slop shifted right by 8.
        decodeString((ViewConfiguration.getWindowTouchSlop() >> 8) + 127, new byte[]{}, null, null, putKeyHolder);
        abstractMap.put(((String) putKeyHolder[0]).intern(), string);
        if (!bundle.containsKey("service")) {
            throw new IllegalArgumentException(
                    "Required argument \"service\" is missing and does not have an android:defaultValue");
        }
        // The Serializable check runs only when Service is not Parcelable, and the counters
        // advance only inside that branch.
        if (!Parcelable.class.isAssignableFrom(Service.class)) {
            int i3 = counter + 87;
            counterAlt = i3 % 128;
            int i4 = i3 % 2;
            if (!Serializable.class.isAssignableFrom(Service.class)) {
                throw new UnsupportedOperationException(
                        Service.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // The cast throws ClassCastException if a different type was stored under "service".
        Service service = (Service) bundle.get("service");
        if (service == null) {
            throw new IllegalArgumentException(
                    "Argument \"service\" is marked as non-null but was passed a null value.");
        }
        confirmServiceBillPaymentFragmentArgs.arguments.put("service", service);
        if (!bundle.containsKey("bill")) {
            throw new IllegalArgumentException(
                    "Required argument \"bill\" is missing and does not have an android:defaultValue");
        }
        // Same class check as for Service; counter plus 65 sets counterAlt modulo 128, and its
        // parity selects the inner branch.
        if (!Parcelable.class.isAssignableFrom(BillToPay.class)) {
            int i3 = counter + 65;
            counterAlt = i3 % 128;
            if (i3 % 2 == 0) {
                Serializable.class.isAssignableFrom(BillToPay.class);
                throw null;
            }
            if (!Serializable.class.isAssignableFrom(BillToPay.class)) {
                throw new UnsupportedOperationException(
                        BillToPay.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // The cast throws ClassCastException if another type is stored under "bill".
        BillToPay billToPay = (BillToPay) bundle.get("bill");
        if (billToPay == null) {
            throw new IllegalArgumentException(
                    "Argument \"bill\" is marked as non-null but was passed a null value.");
        }
        confirmServiceBillPaymentFragmentArgs.arguments.put("bill", billToPay);
        if (!bundle.containsKey("loginData")) {
            throw new IllegalArgumentException(
                    "Required argument \"loginData\" is missing and does not have an android:defaultValue");
        }
        // Same check for the login data class; here counterAlt plus 27 updates counter.
        if (!Parcelable.class.isAssignableFrom(MaterialLoginData.class)) {
            int i3 = counterAlt + 27;
            counter = i3 % 128;
            int i4 = i3 % 2;
            if (!Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
                throw new UnsupportedOperationException(
                        MaterialLoginData.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // The cast throws ClassCastException if another type is stored under "loginData".
        MaterialLoginData materialLoginData = (MaterialLoginData) bundle.get("loginData");
        if (materialLoginData == null) {
            throw new IllegalArgumentException(
                    "Argument \"loginData\" is marked as non-null but was passed a null value.");
        }
        confirmServiceBillPaymentFragmentArgs.arguments.put("loginData", materialLoginData);
        int i5 = counterAlt + 105;
        counter = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 53 / 0;
        }
        return confirmServiceBillPaymentFragmentArgs;
    }

    /**
     * stateIndex and stateBase are updated modulo 128 inside decodeString, each from the other.
     */
    private static int stateIndex = 0;
    /**
     * Passed to the reflectively loaded method whose integer result decodeString subtracts from
     * every output character.
     */
    private static int perfMetricKey = -5208773;
    /**
     * counter and counterAlt are static, so every instance and every method advances the same pair
     * of values.
     */
    private static int counter = 0;
    private static final int decodeKey = 177;
    /**
     * Character table that decodeString indexes with each input element, after mapping each entry
     * through a reflective call.
     */
    private static char[] decodeTable = new char[]{};
    private static int stateBase = 1;
    /**
     * useBytesPath is checked before useCharsPath in decodeString; the ints path runs only when
     * both are false. Neither flag is assigned anywhere except here.
     */
    private static boolean useCharsPath = true;
    private static int counterAlt = 1;
    /**
     * decodeBytes reads its step bytes from this table, and decodeString takes entry 1 to seed the
     * base and start it passes to decodeBytes.
     */
    private static final byte[] encodedStrings = new byte[]{};
    private static boolean useBytesPath = true;

    /**
     * For an instance built by fromBundle the stored value is non-null; the cast matches because
     * fromBundle only stores a ServicesCompany under this key.
     */
    public ServicesCompany getCompany() {
        int i = 2 % 2;
        int i2 = (counter + 99) % 128;
        counterAlt = i2;
        int i3 = i2 % 2;
        ServicesCompany servicesCompany = (ServicesCompany) this.arguments.get("company");
        if (i3 == 0) {
            throw null;
        }
        int i4 = (counter + 49) % 128;
        counterAlt = i4;
        int i5 = i4 % 2;
        return servicesCompany;
    }

    /**
     * Both branches look up the same map but build the key with different offset expressions; the
     * parity of counterAlt plus 47 picks which one runs.
     */
    public String getAccountId() {
        int i = 2 % 2;
        int i2 = (counterAlt + 47) % 128;
        counter = i2;
        int i3 = i2 % 2;
        AbstractMap abstractMap;
        java.lang.Object key;
        if (i3 != 0) {
            abstractMap = this.arguments;
            java.lang.Object[] keyHolder = new java.lang.Object[1];
            // Offset is an integer division; for example, with a fading edge length of 12 it is
            // 116 / 61 = 1.
            decodeString(116 / (ViewConfiguration.getFadingEdgeLength() + 49), new byte[]{}, null, null, keyHolder);
            key = keyHolder[0];
        } else {
            abstractMap = this.arguments;
            java.lang.Object[] keyHolder = new java.lang.Object[1];
            // Offset is 127 plus the fading edge length shifted right by 16.
            decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 127, new byte[]{}, null, null, keyHolder);
            key = keyHolder[0];
        }
        return (String) abstractMap.get(((String) key).intern());
    }

    /**
     * Reads the Service stored by fromBundle and advances counterAlt and then counter; the parity
     * values are not used.
     */
    public Service getService() {
        int i = 2 % 2;
        int i2 = (counter + 65) % 128;
        counterAlt = i2;
        int i3 = i2 % 2;
        Service service = (Service) this.arguments.get("service");
        int i4 = (counterAlt + 45) % 128;
        counter = i4;
        int i5 = i4 % 2;
        return service;
    }

    /**
     * The parity of counterAlt plus 37 picks which of two reads of the same "bill" entry runs.
     */
    public BillToPay getBill() {
        int i = 2 % 2;
        int i2 = (counterAlt + 37) % 128;
        counter = i2;
        if (i2 % 2 != 0) {
            BillToPay billToPay = (BillToPay) this.arguments.get("bill");
            int i3 = 81 / 0;
            return billToPay;
        }
        BillToPay billToPay2 = (BillToPay) this.arguments.get("bill");
        int i4 = (counter + 35) % 128;
        counterAlt = i4;
        if (i4 % 2 == 0) {
            throw null;
        }
        return billToPay2;
    }

    /**
     * Returns the login data stored by fromBundle; counterAlt plus 83 and then counter plus 119
     * update the shared counters.
     */
    public MaterialLoginData getLoginData() {
        int i = 2 % 2;
        int i2 = (counter + 83) % 128;
        counterAlt = i2;
        int i3 = i2 % 2;
        MaterialLoginData materialLoginData = (MaterialLoginData) this.arguments.get("loginData");
        int i4 = (counterAlt + 119) % 128;
        counter = i4;
        if (i4 % 2 != 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return materialLoginData;
    }

    /**
     * Checks each of the five keys in the same order as fromBundle: first that both maps agree on
     * whether the key is present, then that the values are equal, with null equal only to null.
     * The first mismatch ends the comparison.
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        int i = 2 % 2;
        if (this == obj) {
            return true;
        }
        // getClass comparison means an instance of a subclass is never equal to an instance of
        // this class, even with the same map.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ConfirmServiceBillPaymentFragmentArgs confirmServiceBillPaymentFragmentArgs = (ConfirmServiceBillPaymentFragmentArgs) obj;
        if (this.arguments.containsKey("company") != confirmServiceBillPaymentFragmentArgs.arguments.containsKey("company")) {
            return false;
        }
        if (getCompany() != null ? !getCompany().equals(
                confirmServiceBillPaymentFragmentArgs.getCompany()) : confirmServiceBillPaymentFragmentArgs.getCompany() != null) {
            return false;
        }
        java.lang.Object[] ownKeyHolder = new java.lang.Object[1];
        // Offset is 126 minus the modifier meta state mask truncated to a signed byte.
        decodeString(126 - (byte) KeyEvent.getModifierMetaStateMask(), new byte[]{}, null, null, ownKeyHolder);
        boolean containsAccountId = this.arguments.containsKey(((String) ownKeyHolder[0]).intern());
        java.lang.Object[] otherKeyHolder = new java.lang.Object[1];
        // makeMeasureSpec(0, 0) packs size 0 with mode 0 (UNSPECIFIED), which gives 0, so the
        // offset is 127.
        decodeString(View.MeasureSpec.makeMeasureSpec(0, 0) + 127, new byte[]{}, null, null, otherKeyHolder);
        if (containsAccountId
                != confirmServiceBillPaymentFragmentArgs.arguments.containsKey(((String) otherKeyHolder[0]).intern())) {
            int i2 = (counter + 59) % 128;
            counterAlt = i2;
            return i2 % 2 == 0;
        } else if (getAccountId() != null ? !getAccountId().equals(
                confirmServiceBillPaymentFragmentArgs.getAccountId()) : confirmServiceBillPaymentFragmentArgs.getAccountId() != null) {
            return false;
        } else {
            if (this.arguments.containsKey("service")
                    != confirmServiceBillPaymentFragmentArgs.arguments.containsKey("service")) {
                return false;
            }
            // Null-safe comparison: a null service matches only another null service.
            if (getService() != null) {
                if (!getService().equals(confirmServiceBillPaymentFragmentArgs.getService())) {
                    int i3 = (counter + 31) % 128;
                    counterAlt = i3;
                    int i4 = i3 % 2;
                    return false;
                }
            } else if (confirmServiceBillPaymentFragmentArgs.getService() != null) {
                return false;
            }
            if (this.arguments.containsKey("bill")
                    != confirmServiceBillPaymentFragmentArgs.arguments.containsKey("bill")) {
                return false;
            }
            // Before the bill values are compared, counterAlt plus 33 updates counter and its
            // parity picks the branch.
            if (getBill() != null) {
                int i5 = (counterAlt + 33) % 128;
                counter = i5;
                if (i5 % 2 != 0) {
                    getBill().equals(confirmServiceBillPaymentFragmentArgs.getBill());
                    throw null;
                }
                if (!getBill().equals(confirmServiceBillPaymentFragmentArgs.getBill())) {
                    return false;
                }
            } else if (confirmServiceBillPaymentFragmentArgs.getBill() != null) {
                return false;
            }
            if (this.arguments.containsKey("loginData")
                    != confirmServiceBillPaymentFragmentArgs.arguments.containsKey("loginData")) {
                int i6 = (counterAlt + 63) % 128;
                counter = i6;
                return i6 % 2 != 0;
            } else if (getLoginData() != null
                    ? !getLoginData().equals(confirmServiceBillPaymentFragmentArgs.getLoginData())
                    : confirmServiceBillPaymentFragmentArgs.getLoginData() != null) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Uses the usual 31-multiplier chain over company, account id, service, bill and login data in
     * that order, with null contributing 0, so objects equal under equals get equal hashes.
     * Overflow wraps silently in int arithmetic.
     */
    @Override
    public int hashCode() {
        int i = 2 % 2;
        ServicesCompany company = getCompany();
        int i2 = 0;
        int companyHash;
        if (company != null) {
            companyHash = getCompany().hashCode();
        } else {
            int i3 = (counterAlt + 51) % 128;
            counter = i3;
            int i4 = i3 % 2;
            companyHash = 0;
        }
        int accountIdHash = getAccountId() != null ? getAccountId().hashCode() : 0;
        int serviceHash = getService() != null ? getService().hashCode() : 0;
        int billHash;
        if (getBill() != null) {
            int i5 = (counter + 39) % 128;
            counterAlt = i5;
            int i6 = i5 % 2;
            int hashCode2 = getBill().hashCode();
            int i7 = (counter + 3) % 128;
            counterAlt = i7;
            int i8 = i7 % 2;
            billHash = hashCode2;
        } else {
            billHash = 0;
        }
        int loginDataHash = getLoginData() != null ? getLoginData().hashCode() : i2;
        // Adding 31 is the same as starting from 1 and multiplying by 31 before adding the company
        // hash. If every getter returns null, the result is 31 to the fifth power, 28629151.
        companyHash += 31;
        return (((companyHash * 31 + accountIdHash) * 31 + serviceHash) * 31 + billHash) * 31 + loginDataHash;
    }

    /**
     * Each value is appended through StringBuilder.append(Object), so a null prints as "null" and
     * anything else uses its own toString.
     */
    @Override
    public String toString() {
        int i = 2 % 2;
        StringBuilder sb = new StringBuilder();
        sb.append("ConfirmServiceBillPaymentFragmentArgs{company=");
        sb.append(getCompany());
        sb.append(", accountId=");
        sb.append(getAccountId());
        sb.append(", service=");
        sb.append(getService());
        sb.append(", bill=");
        sb.append(getBill());
        sb.append(", loginData=");
        sb.append(getLoginData());
        sb.append("}");
        String sb2 = sb.toString();
        int i2 = (counterAlt + 29) % 128;
        counter = i2;
        int i3 = i2 % 2;
        return sb2;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased, so no runtime check happens and th is thrown unchanged, checked
        // or not; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) th;
    }

    // Builds a string from the encoded byte table into result[0].
    private static void decodeBytes(byte base, int start, short size, java.lang.Object[] result) {
        // The read index starts at 4 - 3 * start, the first output byte is 101 - 2 * base, and
        // each later byte adds the next table byte to the running value.
        int index = 4 - start * 3;
        byte[] data = encodedStrings;
        int value = 101 - base * 2;
        int doubled = size * 2;
        // With size -1, doubled is -2, out holds 3 bytes and last is 2, so three bytes are
        // written: the initial value, then that value plus data[4], then plus data[5].
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int pos;
        // With no table, the start index and value are shifted instead; only a zero size, where
        // last is 0, returns without reading the table.
        if (data == null) {
            pos = 0;
            index++;
            value += last;
        } else {
            pos = 0;
        }
        while (true) {
            out[pos] = (byte) value;
            if (pos == last) {
                // The hibyte constructor makes each char its byte's unsigned value with a zero
                // high byte.
                result[0] = new String(out, 0);
                return;
            }
            pos++;
            byte step = data[index];
            index++;
            value += step;
        }
    }

    // Decodes a string from one of the given index arrays into result[0].
    private static void decodeString(int offset, byte[] bytes, char[] chars, int[] ints, java.lang.Object[] result) {
        // Everything is inside one try so that any Throwable, including checked ones from
        // Method.invoke, leaves through rethrow unchecked.
        try {
            int i = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = decodeTable;
            Throwable error;
            decoding: {
                // Each table character is passed through a reflective call, and the mapped copy is
                // used only for this call; decodeTable itself is not replaced.
                if (table != null) {
                    int i2 = stateBase + 125;
                    stateIndex = i2 % 128;
                    int i3 = i2 % 2;
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i4 = 0; i4 < length; i4++) {
                        int i5 = stateBase + 5;
                        stateIndex = i5 % 128;
                        int i6 = i5 % 2;
                        char c = table[i4];
                        char charValue;
                        try {
                            java.lang.Object[] args = {(int) c};
                            // The Method is resolved once and cached under this integer key; later
                            // calls reuse it without reflection lookup.
                            java.lang.Object method = ReflectionCache.methodCache.get(398342046);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass(10
                                        - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        73 - ImageFormat.getBitsPerPixel(0),
                                        (char) (TextUtils.getOffsetAfter("", 0) + 31282))).getMethod("", int.class);
                                ReflectionCache.methodCache.put(398342046, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decoding;
                        }
                        mapped[i4] = charValue;
                    }
                    table = mapped;
                }
                // The integer computed here is subtracted from every decoded character on each of
                // the three paths.
                int key = perfMetricKey;
                int intValue;
                try {
                    java.lang.Object[] args = {key};
                    java.lang.Object method = ReflectionCache.methodCache.get(-648424628);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class targetClass = (Class) ReflectionCache.loadClass(5
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                1435 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) TextUtils.getOffsetBefore("", 0));
                        // The name of the method to look up is built by decodeBytes from entry 1
                        // of encodedStrings minus 1.
                        byte base = (byte) (encodedStrings[1] - 1);
                        byte start = (byte) base;
                        java.lang.Object[] nameHolder = new java.lang.Object[1];
                        decodeBytes(base, start, (byte) start, nameHolder);
                        method = targetClass.getMethod((String) nameHolder[0], int.class);
                        ReflectionCache.methodCache.put(-648424628, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    error = t;
                    break decoding;
                }
                if (useBytesPath) {
                    cursor.length = bytes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Output position k reads input element length-1-k, so the output is
                        // reversed; for a 3-element input, decoded[0] comes from bytes[2]. The
                        // bytes path adds offset to the element before indexing the table.
                        decoded[cursor.index] = (char) (table[bytes[cursor.length - 1
                                - cursor.index] + offset] - intValue);
                        // the cursor is advanced by the reflectively loaded method
                        try {
                            // The cursor is passed as both arguments; the loop ends only if this
                            // call moves cursor.index towards cursor.length.
                            java.lang.Object[] args = {cursor, cursor};
                            java.lang.Object method = ReflectionCache.methodCache.get(-1829869348);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass(4
                                        - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        1489 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        (char) View.getDefaultSize(0, 0));
                                byte base = (byte) encodedStrings[1];
                                byte start = (byte) (base - 1);
                                java.lang.Object[] nameHolder = new java.lang.Object[1];
                                decodeBytes(base, start, (byte) start, nameHolder);
                                method = targetClass.getMethod((String) nameHolder[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ReflectionCache.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decoding;
                        }
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // The chars path subtracts offset from the element instead of adding it, and it
                // updates stateBase on each character.
                if (useCharsPath) {
                    cursor.length = chars.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int i2 = stateIndex + 97;
                        stateBase = i2 % 128;
                        int i3 = i2 % 2;
                        decoded[cursor.index] = (char) (table[chars[cursor.length - 1
                                - cursor.index] - offset] - intValue);
                        // the cursor is advanced by the reflectively loaded method
                        try {
                            java.lang.Object[] args = {cursor, cursor};
                            java.lang.Object method = ReflectionCache.methodCache.get(-1829869348);
                            if (method == null) {
                                int i4 = 4 - View.getDefaultSize(0, 0);
                                int i5 = 1489 - (android.os.Process.myPid() >> 22);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class targetClass = (Class) ReflectionCache.loadClass(i4, i5,
                                        (char) (1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                                byte base = (byte) encodedStrings[1];
                                byte start = (byte) (base - 1);
                                java.lang.Object[] nameHolder = new java.lang.Object[1];
                                decodeBytes(base, start, (byte) start, nameHolder);
                                method = targetClass.getMethod((String) nameHolder[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ReflectionCache.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decoding;
                        }
                    }
                    String decodedString = new String(decoded);
                    int i2 = stateBase + 93;
                    stateIndex = i2 % 128;
                    if (i2 % 2 != 0) {
                        ((java.lang.Object) null).hashCode();
                        throw null;
                    }
                    result[0] = decodedString;
                    return;
                }
                // The ints path advances the cursor itself instead of through a reflective call.
                cursor.length = ints.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (table[ints[cursor.length - 1
                            - cursor.index] - offset] - intValue);
                    cursor.index++;
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // throwing the cause surfaces the target's own exception; lookup failures, which have
            // no cause, are thrown as they are.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
