/*
 * Holds one customer's profile, can be serialized, and offers a copy constructor and plain
 * accessors. A few getters normalize their values: the hash turns null into an empty string, the
 * image URL turns an empty string into null, and the full name is built on demand when none was
 * set. isEqualTo compares a chosen subset of fields. The separator used in the built full name
 * comes from decodeString, which calls helper methods found by reflection and cached in
 * ReflectionCache. It names those methods with decodeMethodName and rethrows any failure unchecked
 * through sneakyThrow.
 */
package com.ixvaza.model;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Date;

import support.DecodeState;
import support.ReflectionCache;

public class Client implements Serializable {

    /**
     * decodeMethodName walks this table, adding one entry to the running value for each output
     * byte after the first.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Passed as the second argument to the per-character reflected method in decodeString.
     */
    private static int charKey = 1640644226;

    private int id;
    private String hash;
    /**
     * Starts empty, not null, so getFullName on a fresh instance does not append the text null
     * that StringBuilder writes for a null String.
     */
    private String firstName = "";
    private String lastName = "";
    /**
     * Explicit override. When it is null or empty, getFullName builds the name from the first and
     * last names instead.
     */
    private String fullName;
    private String email;
    private String address;
    private String province;
    private String zipCode;
    private Date birthdate;
    private String phone;
    private String city;
    private int countryId;
    private String imageUrl;
    private String country;
    private String documentNumber;
    private String documentType;
    private int saleId;

    public Client() {}

    /**
     * Copies every field, but some copies go through normalizing getters. A null hash becomes an
     * empty string, and an empty imageUrl becomes null. fullName is read from the field directly,
     * so an unset name stays unset rather than being frozen as the built value. The birthdate Date
     * object is shared by reference, not cloned. A null argument throws NullPointerException.
     */
    public Client(Client client) {
        this.id = client.getId();
        this.hash = client.getHash();
        this.firstName = client.getFirstName();
        this.lastName = client.getLastName();
        this.fullName = client.fullName;
        this.email = client.getEmail();
        this.address = client.getAddress();
        this.province = client.getProvince();
        this.zipCode = client.getZipCode();
        this.birthdate = client.getBirthdate();
        this.phone = client.getPhone();
        this.city = client.getCity();
        this.countryId = client.getCountryId();
        this.imageUrl = client.getImageUrl();
        this.country = client.getCountry();
        this.documentNumber = client.getDocumentNumber();
        this.documentType = client.getDocumentType();
        this.saleId = client.getSaleId();
    }

    public int getSaleId() {
        return saleId;
    }

    public void setSaleId(int saleId) {
        this.saleId = saleId;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getHash() {
        // Never returns null, so callers can compare or concatenate without checks.
        return hash != null ? hash : "";
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getFullName() {
        // A non-empty explicit name wins, and the first name, separator and last name are ignored.
        if (fullName != null && !fullName.isEmpty()) {
            return fullName;
        }
        // If firstName or lastName was set to null through its setter, StringBuilder appends the
        // text null here.
        StringBuilder builder = new StringBuilder().append(getFirstName());
        Object[] decoded = new Object[1];
        // The arguments are fixed results of platform calls, and the one-element char array is the
        // single input character decodeString transforms into the separator.
        decodeString(ExpandableListView.getPackedPositionType(0L) + 1, 113 - TextUtils.lastIndexOf("", '0'), true,
                1 - (ViewConfiguration.getEdgeSlop() >> 16), new char[]{'\0'}, decoded);
        // trim removes leading and trailing whitespace from the joined result, including any
        // coming from empty or padded name parts.
        return builder.append(((String) decoded[0]).intern()).append(getLastName()).toString().trim();
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImageUrl() {
        // Both null and an empty string come back as null, so callers only need one check.
        return (imageUrl != null && imageUrl.length() == 0) ? null : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public Date getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public boolean isEqualTo(Client client) {
        // fullName and email are compared case-insensitively. getEmail is called on this object
        // first, so a null email here throws NullPointerException, while a null email on the other
        // object only gives false. For address, province, zip code, birthdate and phone, both
        // values must be null or both non-null before the values are compared. Birthdate uses
        // exact Date equality. The document fields use case-sensitive, null-safe TextUtils.equals.
        // id, hash, imageUrl, city, country and saleId are not compared.
        return client != null &&
                getFullName().equalsIgnoreCase(client.getFullName()) &&
                getEmail().equalsIgnoreCase(client.getEmail()) &&
                (
                    (getAddress() == null) == (client.getAddress() == null)
                ) && (
                    getAddress() == null || getAddress().equalsIgnoreCase(client.getAddress())
                ) && (
                    (getProvince() == null) == (client.getProvince() == null)
                ) && (
                    getProvince() == null || getProvince().equalsIgnoreCase(client.getProvince())
                ) && (
                    (getZipCode() == null) == (client.getZipCode() == null)
                ) && (
                    getZipCode() == null || getZipCode().equalsIgnoreCase(client.getZipCode())
                ) && (
                    (getBirthdate() == null) == (client.getBirthdate() == null)
                ) && (
                    getBirthdate() == null || getBirthdate().equals(client.getBirthdate())
                ) && (
                    (getPhone() == null) == (client.getPhone() == null)
                ) && (
                    getPhone() == null || getPhone().equalsIgnoreCase(client.getPhone())
                ) && getCountryId() == client.getCountryId() &&
                    TextUtils.equals(getDocumentNumber(), client.getDocumentNumber()) &&
                    TextUtils.equals(getDocumentType(), client.getDocumentType());
    }

    // Builds a method name from the encoded byte table into output[0].
    private static void decodeMethodName(byte count, short start, int offset, Object[] output) {
        // The read position begins four past the given offset and moves forward one entry per
        // step.
        int position = offset + 4;
        byte[] table = encodedBytes;
        int value = start + 72;
        // The output holds count * 4 + 1 bytes. Both callers pass count 0, so last is 0, one byte
        // is stored, and the loop returns before the table is read.
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        int i = 0;
        // When the table is null, the first byte comes from position + last instead of start + 72.
        if (table == null) {
            value = position + last;
        }
        while (true) {
            bytes[i] = (byte) value;
            int next = i + 1;
            if (i == last) {
                // This deprecated String constructor takes the given high byte for every char, so
                // each byte becomes one char with a zero high byte.
                output[0] = new String(bytes, 0);
                return;
            }
            position++;
            value += table[position];
            i = next;
        }
    }

    // Decodes an encoded string literal into output[0] through reflectively resolved helpers.
    private static void decodeString(int length, int offset, boolean reverse, int rotation, char[] input,
            Object[] output) {
        try {
            // The state object carries index, current and rotation, and the reflected helpers read
            // and change it.
            DecodeState state = new DecodeState();
            char[] chars = new char[length];
            state.index = 0;
            // The loop never increments state.index itself. It ends only because the reflected
            // method invoked with the state after each character moves the index forward.
            while (state.index < length) {
                state.current = input[state.index];
                // Each input char is shifted by offset before the first reflected method maps it
                // together with charKey.
                chars[state.index] = (char) (offset + state.current);
                int index = state.index;
                char current = chars[index];
                char value;
                try {
                    // The Method is looked up once per key, under a name built by
                    // decodeMethodName, and stored in ReflectionCache. Later characters and calls
                    // reuse the cached Method.
                    Object method = ReflectionCache.methods.get(-697320721);
                    if (method == null) {
                        float zero = PointF.length(0.0F, 0.0F);
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(3 - TextUtils.lastIndexOf("", '0', 0, 0),
                                303 - (android.os.Process.myPid() >> 22),
                                (char) (zero > 0.0F ? 1 : zero == 0.0F ? 0 : -1));
                        byte count = (byte) 0;
                        byte start = (byte) count;
                        Object[] name = new Object[1];
                        decodeMethodName(count, start, (byte) (start - 1), name);
                        method = type.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-697320721, method);
                    }
                    value = (Character) ((Method) method).invoke(null, (int) current, charKey);
                } catch (Throwable e) {
                    // Unwraps the exception wrapped by Method.invoke so the helper's own exception
                    // propagates instead of the reflection wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                chars[index] = value;
                try {
                    // This key is also used by the reverse pass, so in normal flow that pass finds
                    // the Method already cached.
                    Object method = ReflectionCache.methods.get(-1901586004);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class<?> type = (Class<?>) ReflectionCache.loadClass(38 - TextUtils.lastIndexOf("", '0'),
                                407 - (android.os.Process.myTid() >> 22),
                                (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)));
                        byte count = (byte) 0;
                        byte start = (byte) (count + 1);
                        Object[] name = new Object[1];
                        decodeMethodName(count, start, (byte) -start, name);
                        method = type.getMethod((String) name[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, state, state);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Rotates left by rotation: the first rotation chars move to the end. For example,
            // "abcde" with rotation 2 becomes "cdeab". A rotation larger than length makes
            // arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - state.rotation, state.rotation);
                System.arraycopy(copy, state.rotation, chars, 0, length - state.rotation);
            }
            if (reverse) {
                // Writes chars back to front, so "abc" becomes "cba". Here too the index is
                // advanced only by the reflected call.
                char[] reversed = new char[length];
                state.index = 0;
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1];
                    try {
                        Object method = ReflectionCache.methods.get(-1901586004);
                        if (method == null) {
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class<?> type = (Class<?>) ReflectionCache.loadClass(
                                    40 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 407,
                                    (char) TextUtils.indexOf("", "", 0, 0));
                            byte count = (byte) 0;
                            byte start = (byte) (count + 1);
                            Object[] name = new Object[1];
                            decodeMethodName(count, start, (byte) -start, name);
                            method = type.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, state, state);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                chars = reversed;
            }
            // The caller reads the result from output[0] and receives no return value.
            output[0] = new String(chars);
        } catch (Throwable undeclared) {
            // Any failure, checked or not, leaves this method unchecked without being wrapped.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to T is erased, so a checked Throwable is rethrown without being declared. The
     * RuntimeException return type lets callers write throw, but the method never returns
     * normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
