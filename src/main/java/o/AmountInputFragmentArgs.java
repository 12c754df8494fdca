/*
 * Holds the four navigation arguments of an amount-input screen in one map keyed by argument name.
 * fromBundle fills that map, and the getters, equals, hashCode and toString read it. The accountId
 * key is not a literal: each use rebuilds it through decodeString. decodeString maps a static
 * character table through static methods that it finds by reflection and caches, then combines,
 * rotates, reverses and shifts the chosen slice. decodeBytes supplies those method names. Two
 * pairs of static counters, stateA/stateB and sequence/sequenceNext, are rewritten on nearly every
 * call and are shared by all instances.
 */
package o;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.model.ixvaza.mitaVan.model.RechargeCompany;
import com.model.ixvaza.mitaVan.model.TransportCardData;
import com.model.ixvaza.model.MaterialLoginData;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;
import support.IndexHolder;
import support.RuntimeLoader;

public class AmountInputFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Maps each argument name to its value. The keys are the decoded accountId name plus
     * "company", "loginData" and "transportCardData", and only fromBundle puts entries here.
     */
    private final HashMap arguments;
    /**
     * Counter pair advanced inside decodeString. Each update stores a sum modulo 128, so the
     * values stay within 0..127.
     */
    private static int sequenceNext = 1;
    /**
     * Source entries for decodeBytes; each one after the first output byte is subtracted from the
     * running value.
     */
    private static final byte[] encodedBytes = new byte[]{};
    /**
     * Shared counter pair. Each method sets one counter from the other plus a constant, modulo
     * 128; for example, getAccountId with stateA 0 sets stateB to 105.
     */
    private static int stateA = 0;
    /**
     * decodeString maps this table char by char and then copies a slice of it; a null table skips
     * the mapping pass.
     */
    private static char[] charTable = new char[]{};
    /**
     * decodeString ANDs this with small constants to get the length argument it passes to
     * decodeBytes.
     */
    private static final int mask = 51;
    private static int sequence = 0;
    private static int stateB = 1;

    /**
     * Private, so an instance can only come from fromBundle, which is the only code that fills the
     * map.
     */
    private AmountInputFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Checks and copies the arguments in a fixed order: accountId, company, loginData,
     * transportCardData. A missing key throws IllegalArgumentException, and so does a null value
     * for the first three. A declared class that is neither Parcelable nor Serializable throws
     * UnsupportedOperationException.
     */
    public static AmountInputFragmentArgs fromBundle(Bundle bundle) {
        int zero = 2 % 2;
        AmountInputFragmentArgs amountInputFragmentArgs = new AmountInputFragmentArgs();
        // Setting this class's loader lets the bundle unmarshal the custom Parcelable or
        // Serializable values stored in it.
        bundle.setClassLoader(AmountInputFragmentArgs.class.getClassLoader());
        int[] checkKeyParts = {};
        byte[] checkKeyFlags = {};
        java.lang.Object[] checkKeyOut = new java.lang.Object[1];
        // The containsKey check, the read and the map key each rebuild the key name with identical
        // arguments, so all three refer to the same string.
        decodeString(checkKeyParts, false, checkKeyFlags, checkKeyOut);
        if (!bundle.containsKey(((String) checkKeyOut[0]).intern())) {
            throw new IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue");
        }
        int readStep = stateA + 85;
        stateB = readStep % 128;
        int readParity = readStep % 2;
        int[] readKeyParts = {};
        byte[] readKeyFlags = {};
        java.lang.Object[] readKeyOut = new java.lang.Object[1];
        decodeString(readKeyParts, false, readKeyFlags, readKeyOut);
        String string = bundle.getString(((String) readKeyOut[0]).intern());
        if (string == null) {
            throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
        }
        AbstractMap map = amountInputFragmentArgs.arguments;
        int[] putKeyParts = {};
        byte[] putKeyFlags = {};
        java.lang.Object[] putKeyOut = new java.lang.Object[1];
        decodeString(putKeyParts, false, putKeyFlags, putKeyOut);
        map.put(((String) putKeyOut[0]).intern(), string);
        if (!bundle.containsKey("company")) {
            throw new IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue");
        }
        // The check runs on the declared class, not on the stored value, and it fails before
        // anything is read from the bundle.
        if (!Parcelable.class.isAssignableFrom(RechargeCompany.class)
                && !Serializable.class.isAssignableFrom(RechargeCompany.class)) {
            throw new UnsupportedOperationException(RechargeCompany.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // bundle.get returns the raw stored object, so the cast throws ClassCastException if a
        // different type is stored under this key.
        RechargeCompany rechargeCompany = (RechargeCompany) bundle.get("company");
        if (rechargeCompany == null) {
            throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
        }
        amountInputFragmentArgs.arguments.put("company", rechargeCompany);
        if (!bundle.containsKey("loginData")) {
            throw new IllegalArgumentException("Required argument \"loginData\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(MaterialLoginData.class)
                && !Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
            throw new UnsupportedOperationException(MaterialLoginData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        MaterialLoginData materialLoginData = (MaterialLoginData) bundle.get("loginData");
        if (materialLoginData == null) {
            throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
        }
        int loginStep = stateA + 59;
        stateB = loginStep % 128;
        int loginParity = loginStep % 2;
        amountInputFragmentArgs.arguments.put("loginData", materialLoginData);
        if (!bundle.containsKey("transportCardData")) {
            throw new IllegalArgumentException("Required argument \"transportCardData\" is missing and does not have an android:defaultValue");
        }
        // The Serializable test runs only when the class is not Parcelable. This gives the same
        // outcome as the combined checks used for the other two arguments.
        if (!Parcelable.class.isAssignableFrom(TransportCardData.class)) {
            int checkStep = stateA + 65;
            stateB = checkStep % 128;
            int checkParity = checkStep % 2;
            if (!Serializable.class.isAssignableFrom(TransportCardData.class)) {
                throw new UnsupportedOperationException(TransportCardData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Unlike the other three arguments, a null here is accepted and stored as is, so
        // getTransportCardData can return null.
        TransportCardData transportCardData = (TransportCardData) bundle.get("transportCardData");
        amountInputFragmentArgs.arguments.put("transportCardData", transportCardData);
        int endStep = stateB + 27;
        stateA = endStep % 128;
        int endParity = endStep % 2;
        return amountInputFragmentArgs;
    }

    public String getAccountId() {
        int zero = 2 % 2;
        // The parity of stateA + 105 only chooses the reverse flag passed to decodeString. For
        // example, stateA 0 gives 105, which is odd, so reverse is false.
        int step = stateA + 105;
        stateB = step % 128;
        AbstractMap map;
        java.lang.Object key;
        if (step % 2 == 0) {
            map = this.arguments;
            int[] keyParts = {};
            byte[] keyFlags = {};
            java.lang.Object[] keyOut = new java.lang.Object[1];
            decodeString(keyParts, true, keyFlags, keyOut);
            key = keyOut[0];
        } else {
            map = this.arguments;
            int[] keyParts = {};
            byte[] keyFlags = {};
            java.lang.Object[] keyOut = new java.lang.Object[1];
            decodeString(keyParts, false, keyFlags, keyOut);
            key = keyOut[0];
        }
        // A miss in the HashMap returns null.
        return (String) map.get(((String) key).intern());
    }

    public RechargeCompany getCompany() {
        int zero = 2 % 2;
        // Sets stateA to (stateB + 17) % 128 before reading; with stateB 1 that gives 18.
        int step = stateB + 17;
        stateA = step % 128;
        if (step % 2 != 0) {
            RechargeCompany rechargeCompany = (RechargeCompany) this.arguments.get("company");
            throw null;
        }
        return (RechargeCompany) this.arguments.get("company");
    }

    public MaterialLoginData getLoginData() {
        int zero = 2 % 2;
        // Both counter updates derive stateA from stateB, so the second overwrites the first: with
        // stateB 1, stateA becomes 72 and then 62.
        int step = stateB + 71;
        stateA = step % 128;
        int parity = step % 2;
        MaterialLoginData materialLoginData = (MaterialLoginData) this.arguments.get("loginData");
        int endStep = stateB + 61;
        stateA = endStep % 128;
        int endParity = endStep % 2;
        return materialLoginData;
    }

    public TransportCardData getTransportCardData() {
        int zero = 2 % 2;
        int step = stateB + 55;
        stateA = step % 128;
        if (step % 2 != 0) {
            TransportCardData transportCardData = (TransportCardData) this.arguments.get("transportCardData");
            throw null;
        }
        // The value may be null, because fromBundle stores a null transportCardData unchanged.
        TransportCardData transportCardData = (TransportCardData) this.arguments.get("transportCardData");
        int endStep = stateA + 81;
        stateB = endStep % 128;
        if (endStep % 2 == 0) {
            int i = 11 / 0;
        }
        return transportCardData;
    }

    // Decodes an obfuscated string from the character table into out[0].
    private static void decodeString(int[] parts, boolean reverse, byte[] flags, java.lang.Object[] out) {
        // Any failure, including one raised inside a reflective call, reaches the outer catch and
        // leaves through rethrow without being wrapped.
        try {
            int zero = 2 % 2;
            IndexHolder cursor = new IndexHolder();
            // parts carries four ints in fixed order: the offset into the table, the slice length,
            // the amount subtracted from each char, and the rotation count.
            int offset = parts[0];
            int length = parts[1];
            int shift = parts[2];
            int rotation = parts[3];
            char[] table = charTable;
            Throwable failure;
            decode: {
                // Mapping pass: each table char is replaced by the Character returned from a
                // static one-int method. That method is looked up once and stored in
                // RuntimeLoader.methodCache under a fixed int key, so later calls skip the lookup.
                if (table != null) {
                    int tableLength = table.length;
                    char[] mapped = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        int step = sequence + 89;
                        sequenceNext = step % 128;
                        int parity = step % 2;
                        char source = table[i];
                        char converted;
                        try {
                            java.lang.Object[] callArgs = {(int) source};
                            java.lang.Object method = RuntimeLoader.methodCache.get(-647888390);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                // The sign of getMaxVolume, as -1, 0 or 1, plus 3 forms the first
                                // loadClass argument. The method name is built on the next lines.
                                Class loadedClass = (Class) RuntimeLoader.loadClass((maxVolume > 0.0F
                                        ? 1 : maxVolume == 0.0F ? 0 : -1) + 3,
                                        (ViewConfiguration.getTapTimeout() >> 16) + 1435,
                                        (char) TextUtils.getOffsetBefore("", 0));
                                // mask & 0xe is 51 & 14 = 2, so nameBase is 2 and nameStart is 0,
                                // and decodeBytes builds 0 * 4 + 1 = 1 char.
                                byte nameBase = (byte) (mask & 0xe);
                                byte nameStart = (byte) (nameBase - 2);
                                java.lang.Object[] nameOut = new java.lang.Object[1];
                                decodeBytes(nameBase, nameStart, (byte) nameStart, nameOut);
                                method = loadedClass.getMethod((String) nameOut[0], int.class);
                                RuntimeLoader.methodCache.put(-647888390, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[i] = converted;
                    }
                    table = mapped;
                }
                char[] chars = new char[length];
                // Copies length chars starting at offset. If offset + length runs past the table,
                // this throws ArrayIndexOutOfBoundsException.
                System.arraycopy(table, offset, chars, 0, length);
                // Combine pass, run only when flags is non-null. Each char is passed with the
                // previous output char to one of two cached two-int methods, and the method is
                // chosen by whether flags at that index is 1.
                if (flags != null) {
                    char[] combined = new char[length];
                    cursor.index = 0;
                    int step = sequence + 21;
                    sequenceNext = step % 128;
                    int parity = step % 2;
                    // previous starts at '\0', so the first char is combined with zero.
                    char previous = '\0';
                    while (cursor.index < length) {
                        if (flags[cursor.index] == 1) {
                            int pos = cursor.index;
                            char current = chars[cursor.index];
                            char converted;
                            try {
                                java.lang.Object[] callArgs = new java.lang.Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                java.lang.Object method = RuntimeLoader.methodCache.get(-2099486902);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class loadedClass = (Class) RuntimeLoader.loadClass(25
                                            - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                            1334 - TextUtils.lastIndexOf("", '0', 0),
                                            (char) (TextUtils.lastIndexOf("", '0', 0) + 1));
                                    // mask & 0xf is 51 & 15 = 3, minus 3 gives nameStart 0.
                                    byte nameBase = (byte) (mask & 0xf);
                                    byte nameStart = (byte) (nameBase - 3);
                                    java.lang.Object[] nameOut = new java.lang.Object[1];
                                    decodeBytes(nameBase, nameStart, (byte) nameStart, nameOut);
                                    method = loadedClass.getMethod((String) nameOut[0], int.class, int.class);
                                    RuntimeLoader.methodCache.put(-2099486902, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            combined[pos] = converted;
                            int nextStep = sequenceNext + 45;
                            sequence = nextStep % 128;
                            int nextParity = nextStep % 2;
                        } else {
                            int pos = cursor.index;
                            char current = chars[cursor.index];
                            char converted;
                            try {
                                java.lang.Object[] callArgs = new java.lang.Object[2];
                                callArgs[1] = (int) previous;
                                callArgs[0] = (int) current;
                                java.lang.Object method = RuntimeLoader.methodCache.get(-195520454);
                                if (method == null) {
                                    int firstArg = View.getDefaultSize(0, 0) + 4;
                                    int secondArg = 1473 - KeyEvent.normalizeMetaState(0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class loadedClass = (Class) RuntimeLoader.loadClass(firstArg, secondArg,
                                            (char) (packedPositionForGroup < 0L ? -1
                                            : packedPositionForGroup == 0L ? 0 : 1));
                                    byte nameBase = (byte) 0;
                                    byte nameStart = (byte) nameBase;
                                    java.lang.Object[] nameOut = new java.lang.Object[1];
                                    decodeBytes(nameBase, nameStart, (byte) nameStart, nameOut);
                                    method = loadedClass.getMethod((String) nameOut[0], int.class, int.class);
                                    RuntimeLoader.methodCache.put(-195520454, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            combined[pos] = converted;
                        }
                        // Feeding each output char into the next step chains the pass, so changing
                        // one char changes every char after it.
                        previous = combined[cursor.index];
                        try {
                            // cursor is passed as both arguments to a reflected two-Object method.
                            // Nothing else in this loop changes cursor.index, so the loop ends
                            // only if this call moves it forward.
                            java.lang.Object[] callArgs = {cursor, cursor};
                            java.lang.Object method = RuntimeLoader.methodCache.get(470937585);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class loadedClass = (Class) RuntimeLoader.loadClass((packedPositionForChild
                                        < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 5,
                                        1489 - View.resolveSize(0, 0), (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                                // mask & 5 is 51 & 5 = 1, and minus 1 gives nameStart 0.
                                byte nameBase = (byte) (mask & 5);
                                byte nameStart = (byte) (nameBase - 1);
                                java.lang.Object[] nameOut = new java.lang.Object[1];
                                decodeBytes(nameBase, nameStart, (byte) nameStart, nameOut);
                                method = loadedClass.getMethod((String) nameOut[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                RuntimeLoader.methodCache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                    int endStep = sequence + 11;
                    sequenceNext = endStep % 128;
                    int endParity = endStep % 2;
                    chars = combined;
                }
                int start;
                // Left rotation, which requires 0 <= rotation <= length. With length 5 and
                // rotation 2, the first 2 chars move to positions 3..4 and the other 3 move to
                // 0..2, so abcde becomes cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    start = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    start = 0;
                }
                // Position i takes the char from position length - 1 - i, with cursor.index
                // serving as the loop counter.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        cursor.index = start;
                        if (cursor.index >= length) {
                            break;
                        }
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        start = cursor.index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts parts[2] (the same value as shift) from each char, so 'd' with shift 3
                // becomes 'a'. A shift of zero or less skips this pass.
                if (shift > 0) {
                    int next = 0;
                    while (true) {
                        cursor.index = next;
                        if (cursor.index >= length) {
                            break;
                        }
                        chars[cursor.index] = (char) (chars[cursor.index] - parts[2]);
                        next = cursor.index + 1;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // Reached only through break decode. When the failure has a cause, the cause is thrown
            // instead, which removes the reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow declares a generic checked type, so the original throwable escapes unchanged
            // and this method declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        int zero = 2 % 2;
        if (this == obj) {
            return true;
        }
        // Uses getClass equality rather than instanceof, so an instance of a subclass never equals
        // one of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AmountInputFragmentArgs amountInputFragmentArgs = (AmountInputFragmentArgs) obj;
        AbstractMap ownMap = this.arguments;
        int[] keyParts = {};
        byte[] keyFlags = {};
        java.lang.Object[] keyOut = new java.lang.Object[1];
        // The accountId key is decoded separately for each map, using identical arguments.
        decodeString(keyParts, false, keyFlags, keyOut);
        boolean containsKey = ownMap.containsKey(((String) keyOut[0]).intern());
        AbstractMap map = amountInputFragmentArgs.arguments;
        int[] otherKeyParts = {};
        byte[] otherKeyFlags = {};
        java.lang.Object[] otherKeyOut = new java.lang.Object[1];
        decodeString(otherKeyParts, false, otherKeyFlags, otherKeyOut);
        if (containsKey != map.containsKey(((String) otherKeyOut[0]).intern())) {
            return false;
        }
        // Each getter call also rewrites the shared counters, so equals changes static state as a
        // side effect.
        if (getAccountId() != null ? !getAccountId().equals(amountInputFragmentArgs.getAccountId()) : amountInputFragmentArgs.getAccountId() != null) {
            return false;
        }
        if (this.arguments.containsKey("company") != amountInputFragmentArgs.arguments.containsKey("company")) {
            return false;
        }
        if (getCompany() != null) {
            int step = stateA + 49;
            stateB = step % 128;
            if (step % 2 == 0) {
                getCompany().equals(amountInputFragmentArgs.getCompany());
                throw null;
            }
            if (!getCompany().equals(amountInputFragmentArgs.getCompany())) {
                return false;
            }
        } else if (amountInputFragmentArgs.getCompany() != null) {
            return false;
        }
        if (this.arguments.containsKey("loginData") != amountInputFragmentArgs.arguments.containsKey("loginData")) {
            return false;
        }
        if (getLoginData() != null ? !getLoginData().equals(amountInputFragmentArgs.getLoginData()) : amountInputFragmentArgs.getLoginData() != null) {
            return false;
        }
        if (this.arguments.containsKey("transportCardData") != amountInputFragmentArgs.arguments.containsKey("transportCardData")) {
            int step = stateB + 25;
            stateA = step % 128;
            int parity = step % 2;
            return false;
        }
        // The last argument decides the result: true only when both values are null or both are
        // equal.
        if (getTransportCardData() != null) {
            int step = stateB + 93;
            stateA = step % 128;
            int parity = step % 2;
            if (getTransportCardData().equals(amountInputFragmentArgs.getTransportCardData())) {
                return true;
            }
        } else if (amountInputFragmentArgs.getTransportCardData() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int step = stateA + 89;
        stateB = step % 128;
        int parity = step % 2;
        int transportHash = 0;
        int hashCode;
        if (parity == 0 ? getAccountId() != null : getAccountId() != null) {
            hashCode = getAccountId().hashCode();
        } else {
            int accountStep = stateA + 117;
            stateB = accountStep % 128;
            int accountParity = accountStep % 2;
            hashCode = 0;
        }
        int hashCode2;
        if (getCompany() != null) {
            int companyStep = stateA + 3;
            stateB = companyStep % 128;
            if (companyStep % 2 == 0) {
                hashCode2 = getCompany().hashCode();
                int i = 85 / 0;
            } else {
                hashCode2 = getCompany().hashCode();
            }
        } else {
            int companyStep = stateA + 101;
            stateB = companyStep % 128;
            int companyParity = companyStep % 2;
            hashCode2 = 0;
        }
        int hashCode3 = getLoginData() != null ? getLoginData().hashCode() : 0;
        if (getTransportCardData() != null) {
            int transportStep = stateA + 113;
            stateB = transportStep % 128;
            int transportParity = transportStep % 2;
            TransportCardData transportCardData = getTransportCardData();
            if (transportParity == 0) {
                transportCardData.hashCode();
                throw null;
            }
            transportHash = transportCardData.hashCode();
        }
        // Adding 31 first makes 31 + h1 the starting value. For example, hashes 1, 2, 3 and 4 give
        // ((32 * 31 + 2) * 31 + 3) * 31 + 4 = 955331. Overflow wraps silently under int
        // arithmetic.
        hashCode += 31;
        return ((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + transportHash;
    }

    @Override
    public String toString() {
        int zero = 2 % 2;
        StringBuilder sb = new StringBuilder();
        sb.append("AmountInputFragmentArgs{");
        sb.append("accountId=");
        sb.append(getAccountId());
        sb.append(", company=");
        sb.append(getCompany());
        sb.append(", loginData=");
        sb.append(getLoginData());
        sb.append(", transportCardData=");
        sb.append(getTransportCardData());
        sb.append("}");
        String result = sb.toString();
        int step = stateA + 5;
        stateB = step % 128;
        if (step % 2 != 0) {
            return result;
        }
        throw null;
    }

    // Builds a method name from the encoded byte table into out[0].
    private static void decodeBytes(byte base, int start, int count, java.lang.Object[] out) {
        // Starts from value = 121 - base and emits it as the first byte. Each later byte subtracts
        // the next source entry, reading source from index 4 - 3 * start upward.
        byte[] source = encodedBytes;
        int value = 121 - base;
        int pos = 3 - start * 3;
        // The output holds count * 4 + 1 bytes, so a count of 0 yields one byte and reads no
        // source entry.
        int last = count * 4;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        if (source == null) {
            value = -value + pos;
            index = -1;
        }
        while (true) {
            index++;
            bytes[index] = (byte) value;
            pos++;
            if (index == last) {
                // String(byte[], int) with a high byte of 0 turns each byte into the char with its
                // unsigned value.
                out[0] = new String(bytes, 0);
                return;
            }
            value = -source[pos] + value;
        }
    }

    // Rethrows any throwable without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
