/*
 * Holds four required navigation arguments for a bill-selection screen in one HashMap: an account
 * id string, a ServicesCompany, an int service id and a MaterialLoginData. fromBundle checks each
 * key in a Bundle, rejects missing or null values and fills the map. The getters, equals, hashCode
 * and toString then read back from that map. The account id key is never written as a literal;
 * each use rebuilds it through decode, which gets its helper methods by reflection and names some
 * of them through decodeName. The static tick/tock counters are shared by all instances, are
 * updated by many methods modulo 128, and their parity picks between paired branches.
 */
package o;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.model.ixvaza.mitaVan.model.ServicesCompany;
import com.model.ixvaza.model.MaterialLoginData;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;
import support.ReflectionCache;
import support.CharCursor;

public class ServiceBillSelectionFragmentArgs implements NavArgs {
    // Byte deltas used to build reflective method names.
    private static final byte[] NAME_BYTES = {};
    /**
     * Only NAME_SEED & 1 is used; 135 is odd, so callers pass first = 1 and second = 0 to
     * decodeName.
     */
    private static final int NAME_SEED = 135;
    // Rolling counters that steer the branches of the string decoder.
    private static int decodeTick = 0;
    private static int decodeTock = 1;
    // Rolling counters that steer the branches of the accessors.
    private static int flowTick = 0;
    private static int flowTock = 1;
    /**
     * decode copies this table through a reflective char-to-char method on every call and indexes
     * into the copy, so the field itself is never rewritten.
     */
    private static char[] charTable = new char[]{};
    /**
     * Checked only after useByteInput; while useByteInput is true, decode takes the byte path and
     * returns before reaching the char or int path.
     */
    private static boolean useCharInput = true;
    /**
     * decode passes this to a reflective int-to-int method, and the result is subtracted from
     * every output char.
     */
    private static int charShift = -5208754;
    private static boolean useByteInput = true;
    /**
     * Keyed by argument name; presence of a key is compared separately from its value in equals.
     */
    private final HashMap arguments;

    /**
     * Private, so instances are only built by fromBundle, which fills all four entries before
     * returning.
     */
    private ServiceBillSelectionFragmentArgs() {
        arguments = new HashMap();
    }

    /**
     * Validates the arguments in a fixed order: account id, company, service id, login data. The
     * first missing or null value throws IllegalArgumentException, and a non-Parcelable,
     * non-Serializable type throws UnsupportedOperationException.
     */
    @SuppressWarnings("unchecked")
    public static ServiceBillSelectionFragmentArgs fromBundle(Bundle bundle) {
        ServiceBillSelectionFragmentArgs __result = new ServiceBillSelectionFragmentArgs();
        // Sets the class loader so that bundle.get can unmarshal the app's own Parcelable or
        // Serializable classes such as ServicesCompany.
        bundle.setClassLoader(ServiceBillSelectionFragmentArgs.class.getClassLoader());
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction(0, 0, 0) returns 0.0, so the sign term is 0 and keySeed is 127.
        int keySeed = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 127;
        java.lang.Object[] decoded = new java.lang.Object[1];
        decode(keySeed, new byte[]{}, null, null, decoded);
        // The decoded key is interned before lookup; when it is absent, the missing-accountId
        // error is raised.
        if (!bundle.containsKey(((String) decoded[0]).intern())) {
            throw new IllegalArgumentException("Required argument \"accountId\" is missing and does not have an android:defaultValue");
        }
        // Reads flowTick but writes flowTock; with both counters at their start values, 0 + 57 =
        // 57 is odd and the else branch runs.
        int step = flowTick + 57;
        flowTock = step % 128;
        String accountId;
        if (step % 2 == 0) {
            int seed = (android.os.Process.myPid() << 10) * 36;
            java.lang.Object[] key = new java.lang.Object[1];
            decode(seed, new byte[]{}, null, null, key);
            accountId = bundle.getString(((String) key[0]).intern());
        } else {
            // Any pid below 2^22 shifts to 0 here, so the seed becomes 127, the same one used for
            // the containsKey check above.
            int seed = 127 - (android.os.Process.myPid() >> 22);
            java.lang.Object[] key = new java.lang.Object[1];
            decode(seed, new byte[]{}, null, null, key);
            accountId = bundle.getString(((String) key[0]).intern());
        }
        // getString returns null both for an explicit null and for a non-String value, so either
        // case ends here.
        if (accountId == null) {
            throw new IllegalArgumentException("Argument \"accountId\" is marked as non-null but was passed a null value.");
        }
        step = flowTick + 125;
        flowTock = step % 128;
        AbstractMap arguments = __result.arguments;
        // Any double-tap timeout below 65536 ms shifts to 0, giving seed 127 for the put key.
        int putSeed = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 127;
        java.lang.Object[] putKey = new java.lang.Object[1];
        decode(putSeed, new byte[]{}, null, null, putKey);
        arguments.put(((String) putKey[0]).intern(), accountId);
        if (!bundle.containsKey("company")) {
            throw new IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue");
        }
        // Rejects the company type unless it implements Parcelable or Serializable. The check
        // depends only on the class, so its outcome is the same on every call.
        if (!Parcelable.class.isAssignableFrom(ServicesCompany.class)
                && !Serializable.class.isAssignableFrom(ServicesCompany.class)) {
            StringBuilder builder = new StringBuilder().append(ServicesCompany.class.getName())
                    .append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(builder.toString());
        }
        // A value of another type under "company" fails this cast with ClassCastException, not
        // IllegalArgumentException.
        ServicesCompany company = (ServicesCompany) bundle.get("company");
        if (company == null) {
            throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("company", company);
        if (!bundle.containsKey("serviceId")) {
            throw new IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue");
        }
        step = flowTock + 79;
        flowTick = step % 128;
        // The key is known to exist here, but Bundle.getInt still returns 0 if the stored value is
        // not an int.
        int serviceId = bundle.getInt("serviceId");
        __result.arguments.put("serviceId", serviceId);
        if (!bundle.containsKey("loginData")) {
            throw new IllegalArgumentException("Required argument \"loginData\" is missing and does not have an android:defaultValue");
        }
        if (!Parcelable.class.isAssignableFrom(MaterialLoginData.class)
                && !Serializable.class.isAssignableFrom(MaterialLoginData.class)) {
            StringBuilder builder = new StringBuilder().append(MaterialLoginData.class.getName())
                    .append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(builder.toString());
        }
        // The same type check and cast pattern as for company, applied to the login data.
        MaterialLoginData loginData = (MaterialLoginData) bundle.get("loginData");
        if (loginData == null) {
            throw new IllegalArgumentException("Argument \"loginData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("loginData", loginData);
        return __result;
    }

    // Builds a string from the character table, read backwards through the given indices
    // and shifted by an offset obtained reflectively.
    private static void decode(int offset, byte[] byteInput, char[] charInput, int[] intInput, java.lang.Object[] out) {
        // Everything runs in one try so that any Throwable, checked or not, is rethrown unchanged
        // through sneakyThrow even though decode declares none.
        try {
            CharCursor cursor = new CharCursor();
            char[] table = charTable;
            // Each table char is replaced by the result of a reflective static char method.
            // Indexing below uses the mapped copy, not the raw table.
            if (table != null) {
                int step = decodeTick + 51;
                decodeTock = step % 128;
                int length = table.length;
                char[] mapped = new char[length];
                for (int index = 0; index < length; index++) {
                    int loopStep = decodeTick + 103;
                    decodeTock = loopStep % 128;
                    char source = table[index];
                    char charValue;
                    try {
                        java.lang.Object[] callArgs = {(int) source};
                        // The reflective Method is cached in ReflectionCache.methods under a fixed
                        // int key, so the class load and lookup happen only on the first miss.
                        java.lang.Object method = ReflectionCache.methods.get(398342046);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.loadClass(11
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    74 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (char) (31282 - (ViewConfiguration.getLongPressTimeout() >> 16))))
                                    .getMethod("", int.class);
                            ReflectionCache.methods.put(398342046, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException;
                        // unwrapping the cause lets callers see the original exception.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    mapped[index] = charValue;
                }
                table = mapped;
            }
            int shift = charShift;
            Throwable e;
            // Failures in obtaining intValue, or in advancing the char-path cursor, break out of
            // this labeled block to the shared unwrap-and-rethrow code after it.
            failed: {
                int intValue;
                try {
                    java.lang.Object[] callArgs = {shift};
                    java.lang.Object method = ReflectionCache.methods.get(-648424628);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((byte) KeyEvent.getModifierMetaStateMask()
                                + 5, 1435 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (char) (Color.rgb(0, 0, 0) + 16777216));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = owner.getMethod((String) name[0], int.class);
                        ReflectionCache.methods.put(-648424628, method);
                    }
                    // intValue is computed once per call and subtracted from every produced char.
                    intValue = (Integer) ((Method) method).invoke(null, callArgs);
                } catch (Throwable e1) {
                    e = e1;
                    break failed;
                }
                // The byte path reads input backwards and adds offset to the index. For length 3,
                // position 0 reads byteInput[2] and position 2 reads byteInput[0]; the char and
                // int paths subtract offset instead.
                if (useByteInput) {
                    cursor.length = byteInput.length;
                    char[] chars = new char[cursor.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.length) {
                        int step = decodeTick + 121;
                        decodeTock = step % 128;
                        chars[cursor.position] = (char) (table[byteInput[cursor.length - 1
                                - cursor.position] + offset] - intValue);
                        // Advances the cursor.
                        try {
                            // The same cursor is passed as both arguments. The loop depends on
                            // this reflective call advancing cursor.position, because nothing else
                            // in the loop increments it.
                            java.lang.Object[] callArgs = {cursor, cursor};
                            java.lang.Object method = ReflectionCache.methods.get(-1829869348);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("",
                                        0) + 4, 1489 - KeyEvent.normalizeMetaState(0),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0')));
                                // NAME_SEED is odd, so first is 1 and second is 0, giving
                                // decodeName a seed of 1 and a length and offset of 0.
                                byte first = (byte) (NAME_SEED & 1);
                                byte second = (byte) (first - 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ReflectionCache.methods.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    // Updates the counters and publishes the result through out[0], the only way
                    // decode returns a value.
                    String s = new String(chars);
                    int step = decodeTock + 13;
                    decodeTick = step % 128;
                    out[0] = s;
                    return;
                }
                // Same reversal as the byte path, but the index is charInput[...] minus offset. A
                // failed cursor advance leaves through the labeled block instead of rethrowing
                // inline.
                if (useCharInput) {
                    cursor.length = charInput.length;
                    char[] chars = new char[cursor.length];
                    cursor.position = 0;
                    while (cursor.position < cursor.length) {
                        int step = decodeTick + 31;
                        decodeTock = step % 128;
                        chars[cursor.position] = (char) (table[charInput[cursor.length - 1
                                - cursor.position] - offset] - intValue);
                        // Advances the cursor.
                        try {
                            java.lang.Object[] callArgs = {cursor, cursor};
                            java.lang.Object method = ReflectionCache.methods.get(-1829869348);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass(4
                                        - View.combineMeasuredStates(0, 0),
                                        1488 - ExpandableListView.getPackedPositionChild(0L),
                                        (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                                byte first = (byte) (NAME_SEED & 1);
                                byte second = (byte) (first - 1);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = owner.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                ReflectionCache.methods.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                    }
                    out[0] = new String(chars);
                    return;
                }
                // The int path advances the cursor directly, without reflection, and indexes with
                // intInput[...] minus offset.
                cursor.length = intInput.length;
                char[] chars = new char[cursor.length];
                cursor.position = 0;
                while (cursor.position < cursor.length) {
                    chars[cursor.position] = (char) (table[intInput[cursor.length - 1
                            - cursor.position] - offset] - intValue);
                    cursor.position++;
                }
                out[0] = new String(chars);
                return;
            }
            // Reached only by break failed; it rethrows the wrapped cause when there is one,
            // otherwise the exception itself.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // sneakyThrow's return value is never used; throwing its result only satisfies the
            // compiler's need for a throw on this path.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The map key is re-decoded on every call. Step parity selects which seed formula runs, and
     * both rely on the sign of the thread CPU time.
     */
    public String getAccountId() {
        int step = flowTock + 71;
        flowTick = step % 128;
        AbstractMap arguments;
        java.lang.Object key;
        if (step % 2 != 0) {
            arguments = this.arguments;
            long threadTime = SystemClock.currentThreadTimeMillis();
            int seed = 49 << (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            java.lang.Object[] decoded = new java.lang.Object[1];
            decode(seed, new byte[]{}, null, null, decoded);
            key = decoded[0];
        } else {
            arguments = this.arguments;
            long threadTime = SystemClock.currentThreadTimeMillis();
            // Thread CPU time is never below -1, so the sign term is 1 and the seed is 126 + 1 =
            // 127, the same seed fromBundle uses.
            int seed = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 126;
            java.lang.Object[] decoded = new java.lang.Object[1];
            decode(seed, new byte[]{}, null, null, decoded);
            key = decoded[0];
        }
        // The key is interned to match the interned key stored by fromBundle; a missing entry
        // would return null.
        return (String) arguments.get(((String) key).intern());
    }

    /**
     * Returns the stored company directly, not a copy; null is possible only if the map was never
     * filled.
     */
    @SuppressWarnings("unchecked")
    public ServicesCompany getCompany() {
        int step = flowTock + 95;
        flowTick = step % 128;
        ServicesCompany company = (ServicesCompany) arguments.get("company");
        step = flowTick + 41;
        flowTock = step % 128;
        return company;
    }

    /**
     * Unboxes the stored Integer, so a missing "serviceId" entry would throw NullPointerException
     * rather than return 0.
     */
    @SuppressWarnings("unchecked")
    public int getServiceId() {
        int step = flowTick + 107;
        flowTock = step % 128;
        int serviceId = ((Integer) arguments.get("serviceId")).intValue();
        step = flowTick + 53;
        flowTock = step % 128;
        if (step % 2 == 0) {
            int trap = 15 / 0;
        }
        return serviceId;
    }

    /**
     * Plain map lookup and cast; fromBundle guarantees a non-null value under this key.
     */
    @SuppressWarnings("unchecked")
    public MaterialLoginData getLoginData() {
        int step = flowTick + 75;
        flowTock = step % 128;
        MaterialLoginData loginData = (MaterialLoginData) arguments.get("loginData");
        step = flowTick + 47;
        flowTock = step % 128;
        return loginData;
    }

    /**
     * Equality requires the same runtime class, then, for each argument in turn, the same key
     * presence and an equal value. Null values count as equal only to null.
     */
    @Override
    public boolean equals(java.lang.Object object) {
        if (this == object) {
            int step = flowTock + 73;
            flowTick = step % 128;
            return true;
        }
        if (object == null) {
            return false;
        }
        int step = flowTock + 47;
        flowTick = step % 128;
        if (step % 2 != 0) {
            Class thisClass = getClass();
            Class otherClass = object.getClass();
            int trap = 94 / 0;
            if (thisClass != otherClass) {
                return false;
            }
        } else if (getClass() != object.getClass()) {
            return false;
        }
        ServiceBillSelectionFragmentArgs that = (ServiceBillSelectionFragmentArgs) object;
        // TextUtils.indexOf("", "") is 0, so ownSeed is 127.
        int ownSeed = 127 - TextUtils.indexOf("", "");
        java.lang.Object[] ownKey = new java.lang.Object[1];
        decode(ownSeed, new byte[]{}, null, null, ownKey);
        boolean containsKey = arguments.containsKey(((String) ownKey[0]).intern());
        // Searching an empty string for '0' gives -1, so otherSeed is also 127 and both sides
        // check the same decoded key.
        int otherSeed = TextUtils.indexOf("", '0', 0) + 128;
        java.lang.Object[] otherKey = new java.lang.Object[1];
        decode(otherSeed, new byte[]{}, null, null, otherKey);
        if (containsKey != that.arguments.containsKey(((String) otherKey[0]).intern())) {
            step = flowTick + 115;
            flowTock = step % 128;
            return false;
        }
        // getAccountId re-decodes its key on each call, so this comparison can run decode several
        // times.
        if (getAccountId() != null) {
            step = flowTick + 93;
            flowTock = step % 128;
            if (!getAccountId().equals(that.getAccountId())) {
                return false;
            }
        } else if (that.getAccountId() != null) {
            return false;
        }
        if (arguments.containsKey("company") != that.arguments.containsKey("company")) {
            return false;
        }
        if (getCompany() != null) {
            step = flowTock + 105;
            flowTick = step % 128;
            if (step % 2 != 0) {
                boolean equals = getCompany().equals(that.getCompany());
                int trap = 26 / 0;
                if (!equals) {
                    return false;
                }
            } else if (!getCompany().equals(that.getCompany())) {
                return false;
            }
        } else if (that.getCompany() != null) {
            return false;
        }
        if (arguments.containsKey("serviceId") != that.arguments.containsKey("serviceId")) {
            step = flowTick + 101;
            flowTock = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            return false;
        }
        // Compared as primitive ints, so no null handling is needed; getServiceId unboxes on both
        // sides.
        if (getServiceId() != that.getServiceId()) {
            return false;
        }
        if (arguments.containsKey("loginData") != that.arguments.containsKey("loginData")) {
            return false;
        }
        // Login data is the last field compared, so a match here returns true directly instead of
        // falling through.
        if (getLoginData() != null) {
            step = flowTock + 53;
            flowTick = step % 128;
            if (step % 2 != 0) {
                getLoginData().equals(that.getLoginData());
                throw null;
            }
            if (getLoginData().equals(that.getLoginData())) {
                return true;
            }
        } else if (that.getLoginData() == null) {
            return true;
        }
        step = flowTick + 107;
        flowTock = step % 128;
        if (step % 2 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return false;
    }

    /**
     * Combines the four fields in the same order equals compares them, seeded with 31. For
     * example, null account, company and login data with serviceId 5 give 31, 961, 29796, and
     * finally 923676.
     */
    @Override
    public int hashCode() {
        int step = flowTick + 77;
        flowTock = step % 128;
        int accountHash;
        if (getAccountId() != null) {
            step = flowTock + 99;
            flowTick = step % 128;
            accountHash = getAccountId().hashCode();
        } else {
            step = flowTock + 97;
            flowTick = step % 128;
            accountHash = 0;
        }
        int result = 31 + accountHash;
        result = 31 * result + (getCompany() != null ? getCompany().hashCode() : 0);
        result = 31 * result + getServiceId();
        result = 31 * result + (getLoginData() != null ? getLoginData().hashCode() : 0);
        return result;
    }

    /**
     * Each getter runs once, so the account id key is decoded again while building the string.
     */
    @Override
    public String toString() {
        String s = new StringBuilder().append("ServiceBillSelectionFragmentArgs{accountId=").append(getAccountId())
                .append(", company=").append(getCompany()).append(", serviceId=").append(getServiceId())
                .append(", loginData=").append(getLoginData()).append("}").toString();
        int step = flowTick + 45;
        flowTock = step % 128;
        return s;
    }

    // Builds a method name from the byte deltas in NAME_BYTES.
    private static void decodeName(short seed, int length, int offset, java.lang.Object[] out) {
        // The first output byte is 101 - 2 * seed. Each later byte subtracts the next NAME_BYTES
        // entry from the previous one, starting at index 4 - 2 * offset.
        int value = 101 - seed * 2;
        byte[] table = NAME_BYTES;
        // The output holds length * 2 + 1 bytes, so a length of 0, as both callers pass, yields a
        // single byte.
        int last = length * 2;
        int index = 4 - offset * 2;
        byte[] bytes = new byte[last + 1];
        int position;
        // Only when the table is null does the start value become index minus last, with the read
        // index moved one step on.
        if (table == null) {
            int previous = index;
            position = 0;
            index++;
            value = previous + -last;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The deprecated String(byte[], int) constructor sets each char to (0 << 8) | (b &
                // 0xff), so bytes map one-to-one to chars 0 through 255.
                out[0] = new String(bytes, 0);
                return;
            }
            position++;
            int delta = -table[index];
            index++;
            value += delta;
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable propagates without being
     * declared or wrapped. The RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
