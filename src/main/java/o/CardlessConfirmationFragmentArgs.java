/*
 * Rebuilds the three navigation arguments of a cardless-confirmation screen from a Bundle and
 * exposes them through getters, equals, hashCode and toString. fromBundle reads company, then
 * serviceId, then confirmation, and stores each value in the per-instance arguments map that the
 * getters, equals, hashCode and toString later read. The confirmation key is not a literal:
 * decodeString builds it at run time from decodeKey and two reflectively found methods, which it
 * caches in ReflectionCache. The static cursor and decode-index fields are shared by all instances
 * and advanced as a side effect on many paths.
 */
package o;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.model.ixvaza.mitaVan.model.CardlessConfirmation;
import com.model.ixvaza.mitaVan.model.Company;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;

import support.ReflectionCache;
import support.DecodeState;

public class CardlessConfirmationFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Key used in every decode: decodeString xors it with a constant before
     * DecodeState.decodeChars and passes it unchanged to the per-character method.
     */
    private static long decodeKey = -6035652874160707799L;
    /**
     * Bytes that decodeLiteral subtracts, one per output byte after the first, from its running
     * value.
     */
    private static final byte[] encodedChars = {};
    private static final int decodeSalt = 123;
    /**
     * Shared counters stepped by fixed amounts and reduced modulo 128, so each stays in 0..127;
     * the parity of a step chooses between branches in several methods.
     */
    private static int cursorBase = 0;
    private static int cursorNext = 1;
    /**
     * Counterparts of the cursors, stepped only inside decodeString's loop.
     */
    private static int decodeIndexA = 0;
    private static int decodeIndexB = 1;
    /**
     * Argument values keyed by name; fromBundle is the only code that puts into it, and each
     * getter casts the stored object back to its type.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come from fromBundle, which fills the map.
     */
    private CardlessConfirmationFragmentArgs() {
    }

    // Builds a short string from the encoded byte table and stores it in out[0].
    private static void decodeLiteral(short start, short length, int base, java.lang.Object[] out) {
        // The read index depends on start; for example, start 0 gives index 4.
        int index = 4 - (start * 2);
        byte[] source = encodedChars;
        // The first output byte is 122 + 3·base, which is 122 for base 0.
        int value = 122 + (base * 3);
        int scaledLength = length * 3;
        // The result holds 1 - 3·length bytes and the loop ends at position -3·length, so length 0
        // yields exactly one byte.
        byte[] result = new byte[(1 - scaledLength)];
        int last = 0 - scaledLength;
        int position = 0;
        if (source == null) {
            value = value + (-index);
            index++;
        }
        // Writes the current value, then either stops at the last position or moves on and
        // subtracts the next table byte.
        while (true) {
            result[position] = (byte) value;
            if (position != last) {
                position++;
                value = value + (-source[index]);
                index++;
            } else {
                // The two-argument String constructor uses each byte as the low eight bits of a
                // char whose high byte is 0.
                out[0] = new String(result, 0);
                return;
            }
        }
    }

    // Resolves the obfuscated string for the given seed through reflective helpers and stores it in out[0].
    private static void decodeString(int seed, char[] input, java.lang.Object[] out) {
        try {
            int zero = 2 % 2;
            DecodeState decodeState = new DecodeState();
            // The first four chars of the working array form a prefix that is mixed into later
            // chars and dropped from the result.
            char[] decodeChars = DecodeState.decodeChars(decodeKey ^ 0x6b41b274e570c68dL, input, seed);
            decodeState.position = 4;
            // Each char from index 4 on is xored with one of the prefix chars (position % 4) and
            // replaced by what the cached three-long method returns for that value, position - 4
            // and decodeKey.
            while (decodeState.position < decodeChars.length) {
                int next = decodeIndexB + 11;
                decodeIndexA = next % 128;
                int parity = next % 2;
                decodeState.offset = decodeState.position - 4;
                int position = decodeState.position;
                long mixed = decodeChars[decodeState.position] ^ decodeChars[decodeState.position % 4];
                long offset = decodeState.offset;
                long key = decodeKey;
                char decoded;
                try {
                    java.lang.Object[] callArgs = new java.lang.Object[3];
                    callArgs[2] = key;
                    callArgs[1] = offset;
                    callArgs[0] = mixed;
                    // The method is looked up and cached only when ReflectionCache has no entry
                    // under this id; later calls reuse it.
                    java.lang.Object method = ReflectionCache.methodCache.get(-1235113930);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.findClass(3 - TextUtils.lastIndexOf("", '0', 0, 0),
                                MotionEvent.axisFromString("") + 1436, (char) TextUtils.getCapsMode("", 0, 0));
                        byte nameSeed = (byte) 0;
                        java.lang.Object[] nameOut = new java.lang.Object[1];
                        decodeLiteral(nameSeed, nameSeed, (byte) nameSeed, nameOut);
                        method = target.getMethod((String) nameOut[0], long.class, long.class, long.class);
                        ReflectionCache.methodCache.put(-1235113930, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause == null) {
                        throw th;
                    }
                    throw cause;
                }
                // Written back in place, so later steps and the final string see the decoded char.
                decodeChars[position] = decoded;
                try {
                    // Calls the second cached method with decodeState as both arguments; the loop
                    // relies on this call to move decodeState.position forward, because nothing
                    // else in the loop body changes it.
                    java.lang.Object[] callArgs = {decodeState, decodeState};
                    java.lang.Object method = ReflectionCache.methodCache.get(234402381);
                    if (method == null) {
                        int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0) + 10;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        method = ((Class) ReflectionCache.findClass(lastIndexOf,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 173,
                                (char) (Color.argb(0, 0, 0, 0) + 725)))
                                .getMethod("", java.lang.Object.class, java.lang.Object.class);
                        ReflectionCache.methodCache.put(234402381, method);
                    }
                    ((Method) method).invoke(null, callArgs);
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 == null) {
                        throw th2;
                    }
                    throw cause2;
                }
                int step = decodeIndexA + 11;
                decodeIndexB = step % 128;
                int stepParity = step % 2;
            }
            // Drops the four prefix chars; for example, a 10-char array yields a 6-char string.
            out[0] = new String(decodeChars, 4, decodeChars.length - 4);
        } catch (Throwable thrown) {
            // Passes any throwable on unchanged, checked or not, so callers see the original
            // exception type.
            throw rethrow(thrown);
        }
    }

    /**
     * The first missing key or null object aborts with IllegalArgumentException, and a type that
     * is neither Parcelable nor Serializable aborts with UnsupportedOperationException, so a
     * returned instance holds all three entries.
     */
    public static CardlessConfirmationFragmentArgs fromBundle(Bundle bundle) {
        int zero = 2 % 2;
        CardlessConfirmationFragmentArgs cardlessConfirmationFragmentArgs = new CardlessConfirmationFragmentArgs();
        // The class loader must be set before any get, so that app model classes can be
        // unmarshalled from the bundle.
        bundle.setClassLoader(CardlessConfirmationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("company")) {
            // The check is on the class, not on the value: a Company type that is neither
            // Parcelable nor Serializable ends in UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(Company.class) || Serializable.class.isAssignableFrom(Company.class)) {
                Company company = (Company) bundle.get("company");
                if (company == null) {
                    throw new IllegalArgumentException("Argument \"company\" is marked as non-null but was passed a null value.");
                }
                // cursorBase + 49 modulo 128 becomes cursorNext, and parsing goes on along the odd
                // branch; for example, cursorBase 0 gives 49, which is odd.
                int step = cursorBase + 49;
                cursorNext = step % 128;
                if (step % 2 == 0) {
                    cardlessConfirmationFragmentArgs.arguments.put("company", company);
                    bundle.containsKey("serviceId");
                    throw null;
                }
                cardlessConfirmationFragmentArgs.arguments.put("company", company);
                if (bundle.containsKey("serviceId")) {
                    // Read with getInt and boxed, so getServiceId can unbox it later.
                    cardlessConfirmationFragmentArgs.arguments.put("serviceId", Integer.valueOf(bundle.getInt("serviceId")));
                } else {
                    throw new IllegalArgumentException("Required argument \"serviceId\" is missing and does not have an android:defaultValue");
                }
                java.lang.Object[] keyOut = new java.lang.Object[1];
                // Color.blue(0) is 0, so the presence check decodes its key with seed 0.
                decodeString(Color.blue(0), new char[0], keyOut);
                if (!bundle.containsKey(((String) keyOut[0]).intern())) {
                    throw new IllegalArgumentException("Required argument \"confirmation\" is missing and does not have an android:defaultValue");
                }
                step = cursorBase + 117;
                cursorNext = step % 128;
                if (step % 2 == 0) {
                    Parcelable.class.isAssignableFrom(CardlessConfirmation.class);
                    throw null;
                }
                // The confirmation type check mirrors the one for Company but runs after the key
                // presence check.
                if (!Parcelable.class.isAssignableFrom(CardlessConfirmation.class)) {
                    step = cursorNext + 117;
                    cursorBase = step % 128;
                    int parity = step % 2;
                    if (!Serializable.class.isAssignableFrom(CardlessConfirmation.class)) {
                        StringBuilder stringBuilder2 = new StringBuilder();
                        stringBuilder2.append(CardlessConfirmation.class.getName());
                        stringBuilder2.append(" must implement Parcelable or Serializable or must be an Enum.");
                        throw new UnsupportedOperationException(stringBuilder2.toString());
                    }
                }
                // complexToFraction with all-zero inputs returns 0.0, so the comparison passes
                // seed 0 to decodeString here as well.
                float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                java.lang.Object[] confirmationKeyOut = new java.lang.Object[1];
                decodeString(complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1), new char[0], confirmationKeyOut);
                CardlessConfirmation confirmation = (CardlessConfirmation) bundle.get(((String) confirmationKeyOut[0]).intern());
                if (confirmation == null) {
                    throw new IllegalArgumentException("Argument \"confirmation\" is marked as non-null but was passed a null value.");
                }
                step = cursorNext + 5;
                cursorBase = step % 128;
                HashMap map;
                java.lang.Object[] putKeyOut = new java.lang.Object[1];
                // The storage key is decoded from a seed derived from the double-tap timeout:
                // divided by 118 on the odd branch and shifted right by 16 on the even one, so a
                // timeout of 300 gives 2 or 0.
                if (step % 2 != 0) {
                    map = cardlessConfirmationFragmentArgs.arguments;
                    int seed = ViewConfiguration.getDoubleTapTimeout() / 118;
                    decodeString(seed, new char[0], putKeyOut);
                } else {
                    map = cardlessConfirmationFragmentArgs.arguments;
                    int seed = ViewConfiguration.getDoubleTapTimeout() >> 16;
                    decodeString(seed, new char[0], putKeyOut);
                }
                map.put(((String) putKeyOut[0]).intern(), confirmation);
                return cardlessConfirmationFragmentArgs;
            }
            // Reached only when Company is neither Parcelable nor Serializable.
            StringBuilder stringBuilder4 = new StringBuilder();
            stringBuilder4.append(Company.class.getName());
            stringBuilder4.append(" must implement Parcelable or Serializable or must be an Enum.");
            throw new UnsupportedOperationException(stringBuilder4.toString());
        }
        // Reached when the bundle has no company key; serviceId and confirmation are not examined
        // in that case.
        throw new IllegalArgumentException("Required argument \"company\" is missing and does not have an android:defaultValue");
    }

    /**
     * Returns the stored company, or null when the map has no entry, and moves the shared cursors
     * on.
     */
    public Company getCompany() {
        int zero = 2 % 2;
        int step = cursorBase + 45;
        cursorNext = step % 128;
        int parity = step % 2;
        Company company = (Company) this.arguments.get("company");
        int next = cursorBase + 77;
        cursorNext = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return company;
    }

    /**
     * Unboxes the stored Integer, so the map must hold a serviceId entry, which fromBundle stores
     * before it returns.
     */
    public int getServiceId() {
        int zero = 2 % 2;
        int step = cursorNext + 37;
        cursorBase = step % 128;
        int parity = step % 2;
        int intValue = ((Integer) this.arguments.get("serviceId")).intValue();
        int next = cursorBase + 53;
        cursorNext = next % 128;
        int nextParity = next % 2;
        return intValue;
    }

    /**
     * Both branches decode the lookup key with seed 0: the even branch passes 0 directly, and the
     * odd branch passes lastIndexOf("", '0') + 1, which is -1 + 1.
     */
    public CardlessConfirmation getConfirmation() {
        int zero = 2 % 2;
        int step = cursorBase + 15;
        cursorNext = step % 128;
        HashMap hashMap;
        java.lang.Object[] keyOut;
        if (step % 2 == 0) {
            hashMap = this.arguments;
            TextUtils.lastIndexOf("", ' ');
            keyOut = new java.lang.Object[1];
            decodeString(0, new char[0], keyOut);
            return (CardlessConfirmation) hashMap.get(((String) keyOut[0]).intern());
        }
        hashMap = this.arguments;
        int lastIndexOf = TextUtils.lastIndexOf("", '0');
        keyOut = new java.lang.Object[1];
        decodeString(lastIndexOf + 1, new char[0], keyOut);
        return (CardlessConfirmation) hashMap.get(((String) keyOut[0]).intern());
    }

    /**
     * Compares company, serviceId and confirmation in turn, first by key presence and then by
     * value, treating two nulls as equal; the first difference returns false.
     */
    @Override
    public boolean equals(java.lang.Object obj) {
        int zero = 2 % 2;
        if (this == obj) {
            return true;
        }
        int step;
        if (obj != null) {
            if (getClass() == obj.getClass()) {
                CardlessConfirmationFragmentArgs cardlessConfirmationFragmentArgs = (CardlessConfirmationFragmentArgs) obj;
                if (this.arguments.containsKey("company") != cardlessConfirmationFragmentArgs.arguments.containsKey("company")) {
                    return false;
                }
                if (getCompany() != null) {
                    if (!getCompany().equals(cardlessConfirmationFragmentArgs.getCompany())) {
                        step = cursorBase + 61;
                        cursorNext = step % 128;
                        int parity = step % 2;
                        return false;
                    }
                } else if (cardlessConfirmationFragmentArgs.getCompany() != null) {
                    return false;
                }
                if (this.arguments.containsKey("serviceId") != cardlessConfirmationFragmentArgs.arguments.containsKey("serviceId")) {
                    return false;
                }
                if (getServiceId() != cardlessConfirmationFragmentArgs.getServiceId()) {
                    step = cursorNext + 67;
                    cursorBase = step % 128;
                    int parity = step % 2;
                    return false;
                } else {
                    HashMap hashMap = this.arguments;
                    char[] input = new char[0];
                    java.lang.Object[] keyOut = new java.lang.Object[1];
                    // resolveOpacity(0, 0) returns 0, and Color.rgb(0, 0, 0) + 16777216 wraps
                    // 0xFF000000 + 0x1000000 to 0, so both presence checks decode with seed 0.
                    decodeString(Drawable.resolveOpacity(0, 0), input, keyOut);
                    boolean containsKey = hashMap.containsKey(((String) keyOut[0]).intern());
                    HashMap hashMap2 = cardlessConfirmationFragmentArgs.arguments;
                    char[] input2 = new char[0];
                    java.lang.Object[] keyOut2 = new java.lang.Object[1];
                    decodeString(Color.rgb(0, 0, 0) + 16777216, input2, keyOut2);
                    if (containsKey != hashMap2.containsKey(((String) keyOut2[0]).intern())) {
                        step = cursorBase + 11;
                        cursorNext = step % 128;
                        if (step % 2 == 0) {
                            throw null;
                        }
                        return false;
                    } else if (getConfirmation() != null) {
                        return getConfirmation().equals(cardlessConfirmationFragmentArgs.getConfirmation());
                    } else {
                        if (cardlessConfirmationFragmentArgs.getConfirmation() == null) {
                            return true;
                        }
                        return false;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Folds company, serviceId and confirmation with multiplier 31, a null contributing 0; for
     * example, a null company, serviceId 5 and a null confirmation give ((0 + 31) * 31 + 5) * 31 =
     * 29946.
     */
    @Override
    public int hashCode() {
        int result = 2 % 2;
        if (getCompany() != null) {
            result = getCompany().hashCode();
            int step = cursorBase + 125;
            cursorNext = step % 128;
            if (step % 2 == 0) {
                int unusedRemainder = 5 % 4;
            }
        } else {
            result = 0;
        }
        result = (((result + 31) * 31) + getServiceId()) * 31;
        if (getConfirmation() != null) {
            result += getConfirmation().hashCode();
            int step = cursorNext + 41;
            cursorBase = step % 128;
            if (step % 2 != 0) {
                int unusedRemainder = 5 % 5;
            }
        }
        return result;
    }

    /**
     * Calls each getter in turn; getServiceId unboxes, so the map must hold serviceId.
     */
    @Override
    public String toString() {
        int zero = 2 % 2;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CardlessConfirmationFragmentArgs{company=");
        stringBuilder.append(getCompany());
        stringBuilder.append(", serviceId=");
        stringBuilder.append(getServiceId());
        stringBuilder.append(", confirmation=");
        stringBuilder.append(getConfirmation());
        stringBuilder.append("}");
        String stringBuilder2 = stringBuilder.toString();
        int step = cursorBase + 77;
        cursorNext = step % 128;
        if (step % 2 != 0) {
            return stringBuilder2;
        }
        int failure = 42 / 0;
        return stringBuilder2;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T lets a checked exception leave without a throws clause; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
