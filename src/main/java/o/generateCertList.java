/*
 * Provides shared static helpers: an array intersection, an unmodifiable list over a copied array,
 * an unchecked rethrow, and a string decoder used to build CHARSET while the class initializes.
 * The static block must call initKeyChars before decodeString, because decodeString reads
 * keyChars. decodeString slices the key characters, may map each one through static methods found
 * by reflection, then rotates, reverses and shifts them, and writes the String into the caller's
 * one-element array. init builds the method names for those lookups from scrambleTable, and each
 * Method it finds is cached in a map on setAttestKeyAlias under a fixed integer key.
 */
package o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class generateCertList {

    /**
     * Shared zero-length array, assigned in the static block.
     */
    public static final String[] EMPTY_STRINGS;

    /**
     * Charset named by decodeString's output, interned before the lookup and fixed once the class
     * is initialized.
     */
    public static final Charset CHARSET;

    /**
     * init adds these bytes one after another to build each character of a method name.
     */
    private static final byte[] scrambleTable = {};

    /**
     * Only the low three bits are used, as the base for the first name lookup in decodeString: 81
     * & 7 gives 1.
     */
    private static final int tableSeed =
            81;

    /**
     * decodeString slices these characters by offset and size, so they must be set before any
     * decode.
     */
    private static char[] keyChars;

    static {
        // Must run first, because decodeString reads keyChars.
        initKeyChars();
        EMPTY_STRINGS = new String[0];
        // One-element out-parameter; decodeString stores the decoded String in slot 0.
        java.lang.Object[] result = new java.lang.Object[1];
        decodeString(new int[]{}, true, null, result);
        CHARSET = Charset.forName(((String) result[0]).intern());
    }

    /**
     * Makes any Throwable unchecked: the cast to the type parameter T is erased, so checked
     * exceptions pass through methods that don't declare them. The RuntimeException return type
     * only lets callers write "throw rethrow(x)"; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The array is cloned first, so later writes to the caller's array don't show in the list, and
     * the list itself rejects changes.
     */
    public static <T> List<T> unmodifiableListOf(T[] elements) {
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }

    /**
     * Array.newInstance creates an array of the exact size, so toArray fills it without allocating
     * another. Order follows setA.
     */
    public static <T> T[] intersectArray(Class<T> type, T[] setA, T[] setB) {
        List<T> list = intersectList(setA, setB);
        T[] array = list.toArray((T[]) Array.newInstance(type, list.size()));
        return array;
    }

    /**
     * Nested scan costing length of A times length of B. For each element of setA it adds the
     * first equal element of setB, then breaks. Duplicates in setA each add an entry: A={x,x} and
     * B={x} give [x,x]. A null element in setA throws NullPointerException at equals.
     */
    private static <T> List<T> intersectList(T[] setA, T[] setB) {
        List<T> list = new ArrayList<>();
        for (T element : setA) {
            for (T element2 : setB) {
                if (element.equals(element2)) {
                    list.add(element2);
                    break;
                }
            }
        }
        return list;
    }

    /**
     * params holds offset, size, shift and rotation count, in that order. encode turns on
     * reversal, and flag chooses a mapping for each character. Any Throwable escapes unchecked
     * through rethrow.
     */
    private static void decodeString(int[] params, boolean encode, byte[] flag,
                                     java.lang.Object[] returnCallback) {
        try {
            // The holder's addByteArrays field is the loop index, so the reflected helper called
            // at the end of each flag iteration can move it forward.
            MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2 loopValue = new MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2();
            int offset = params[0];
            int size = params[1];
            int shift = params[2];
            int digest = params[3];
            char[] key = keyChars;
            // When keyChars is set, each character is first mapped through a one-int static
            // method; otherwise the raw array is sliced.
            if (key != null) {
                int i = 0;
                char[] keysTemp = new char[key.length];
                for (char e : key) {
                    int cacheKey = -647888390;
                    try {
                        // The Method is resolved once and cached under this fixed key, so later
                        // characters and later calls skip the class and name lookup.
                        Method method = (Method) setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(cacheKey);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class<?> cls = (Class) setAttestKeyAlias.isValidPerfMetric(5 - (maxVolume > 0.0F ? 1 : (maxVolume == 0.0F ? 0 : -1)), Color.rgb(0, 0, 0) + 16778651, (char) KeyEvent.keyCodeFromString(""));
                            // With tableSeed 81, base is 1, span is 0 and offset is -1.
                            byte base = (byte) (tableSeed & 7);
                            byte span = (byte) (base - 1);
                            java.lang.Object[] objArr = new java.lang.Object[1];
                            init(base, span, (byte) (span - 1), objArr);
                            // Looks up a public method that takes one int; invoke passes null as
                            // the receiver, so the method must be static.
                            method = cls.getMethod((String) objArr[0], new Class[]{Integer.TYPE});
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(cacheKey, method);
                        }
                        Character decoded = (Character) method.invoke(null, new java.lang.Object[]{(int) e});
                        keysTemp[i] = decoded.charValue();
                        i++;
                    } catch (Throwable th) {
                        // Reflection wraps the target's failure in InvocationTargetException, so
                        // the cause is rethrown to give callers the original error.
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
                // Later steps use the mapped copy; keyChars itself is left unchanged.
                key = keysTemp;
            }
            char[] cypher = new char[size];
            // Copies size characters starting at offset; if offset plus size runs past the key
            // length, IndexOutOfBoundsException is thrown.
            System.arraycopy(key, offset, cypher, 0, size);
            // A flag value of 1 selects one two-int mapping, and any other value selects a second
            // one. Both also receive the previous output character, starting from 0, so each
            // result depends on the one before it. flag must be at least size long.
            if (flag != null) {
                char[] flagTemp = new char[size];
                loopValue.addByteArrays = 0;
                char preIndex = 0;
                while (loopValue.addByteArrays < size) {
                    if (flag[loopValue.addByteArrays] == 1) {
                        char current = cypher[loopValue.addByteArrays];
                        try {
                            int cacheKey = -2099486902;
                            Method method = (Method) setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(cacheKey);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class<?> cls = (Class) setAttestKeyAlias.isValidPerfMetric(24 - (fraction > 0.0F ? 1 : (fraction == 0.0F ? 0 : -1)), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1335, (char) View.getDefaultSize(0, 0));
                                byte base = (byte) 0;
                                byte span = (byte) base;
                                java.lang.Object[] objArr = new java.lang.Object[1];
                                init(base, span, (byte) (span - 1), objArr);
                                method = cls.getMethod((String) objArr[0], new Class[]{Integer.TYPE, Integer.TYPE});
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(cacheKey, method);
                            }
                            Character decoded = (Character) method.invoke(null, new java.lang.Object[]{(int) current, (int) preIndex});
                            flagTemp[loopValue.addByteArrays] = decoded.charValue();
                        } catch (Throwable th) {
                            Throwable cause2 = th.getCause();
                            if (cause2 != null) {
                                throw cause2;
                            }
                            throw th;
                        }
                    } else {
                        char current = cypher[loopValue.addByteArrays];
                        try {
                            int cacheKey2 = -195520454;
                            Method method2 = (Method) setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(cacheKey2);
                            if (method2 == null) {
                                Class<?> cls2 = (Class) setAttestKeyAlias.isValidPerfMetric(View.getDefaultSize(0, 0) + 4, 1472 - TextUtils.lastIndexOf("", '0'), (char) (TextUtils.lastIndexOf("", '0') + 1));
                                byte base2 = (byte) 3;
                                byte span2 = (byte) (base2 - 3);
                                java.lang.Object[] objArr2 = new java.lang.Object[1];
                                init(base2, span2, (byte) (span2 - 1), objArr2);
                                method2 = cls2.getMethod((String) objArr2[0], new Class[]{Integer.TYPE, Integer.TYPE});
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(cacheKey2, method2);
                            }
                            Character decoded2 = (Character) method2.invoke(null, new java.lang.Object[]{(int) current, (int) preIndex});
                            flagTemp[loopValue.addByteArrays] = decoded2.charValue();
                        } catch (Throwable th2) {
                            Throwable cause3 = th2.getCause();
                            if (cause3 != null) {
                                throw cause3;
                            }
                            throw th2;
                        }
                    }
                    // Feeds the character just produced into the next mapping call.
                    preIndex = flagTemp[loopValue.addByteArrays];
                    // The reflected helper advances loopValue.addByteArrays.
                    try {
                        int cacheKey3 = 470937585;
                        Method method3 = (Method) setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(cacheKey3);
                        if (method3 == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class<?> cls3 = (Class) setAttestKeyAlias.isValidPerfMetric((scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)) + 3, KeyEvent.getDeadChar(0, 0) + 1489, (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                            byte base3 = (byte) 2;
                            byte span3 = (byte) (base3 - 2);
                            java.lang.Object[] objArr3 = new java.lang.Object[1];
                            init(base3, span3, (byte) (span3 - 1), objArr3);
                            method3 = cls3.getMethod((String) objArr3[0], new Class[]{java.lang.Object.class, java.lang.Object.class});
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(cacheKey3, method3);
                        }
                        // Both arguments are the same holder. The loop ends only when
                        // addByteArrays reaches size, and nothing else in this loop changes it.
                        method3.invoke(null, new java.lang.Object[]{loopValue, loopValue});
                    } catch (Throwable th3) {
                        Throwable cause4 = th3.getCause();
                        if (cause4 != null) {
                            throw cause4;
                        }
                        throw th3;
                    }
                }
                cypher = flagTemp;
            }
            // Rotates left by digest, moving the first digest characters to the end: with size 5
            // and digest 2, "abcde" becomes "cdeab". A digest larger than size makes arraycopy
            // throw.
            if (digest > 0) {
                char[] inputTemp = new char[size];
                System.arraycopy(cypher, 0, inputTemp, 0, size);
                System.arraycopy(inputTemp, 0, cypher, size - digest, digest);
                System.arraycopy(inputTemp, digest, cypher, 0, size - digest);
            }
            // Index i takes cypher[size-1-i], so "cdeab" becomes "baedc".
            if (encode) {
                char[] encodeTemp = new char[size];
                loopValue.addByteArrays = 0;
                while (loopValue.addByteArrays < size) {
                    encodeTemp[loopValue.addByteArrays] = cypher[(size - loopValue.addByteArrays) - 1];
                    loopValue.addByteArrays++;
                }
                cypher = encodeTemp;
            }
            // Subtracts the shift from every char, wrapping within the char range: a shift of 3
            // turns 'd' into 'a'. A zero or negative shift leaves the characters unchanged.
            if (shift > 0) {
                loopValue.addByteArrays = 0;
                while (loopValue.addByteArrays < size) {
                    cypher[loopValue.addByteArrays] = (char) (cypher[loopValue.addByteArrays] - params[2]);
                    loopValue.addByteArrays++;
                }
            }
            returnCallback[0] = new String(cypher);
        } catch (Throwable undeclared) {
            // Rethrows any failure, checked ones included, without wrapping it.
            throw rethrow(undeclared);
        }
    }

    /**
     * Must run before decodeString, as the static block ensures.
     */
    static void initKeyChars() {
        keyChars = new char[]{};
    }

    /**
     * Writes a String of 1 - 2*span bytes to dst[0]. The first byte is base + 118, and each later
     * byte adds scrambleTable[position]; position starts at offset + 4 and advances before each
     * read. Every call in decodeString passes span 0, which gives a one-byte name without reading
     * the table.
     */
    private static void init(int base, int span, byte offset, java.lang.Object[] dst) {
        byte[] table = scrambleTable;
        int value = base + 118;
        int doubledSpan = span * 2;
        int position = offset + 4;
        byte[] buffer = new byte[1 - doubledSpan];
        int last = 0 - doubledSpan;
        int index = 0;
        // With a null table, the start value becomes position + last instead of base + 118.
        if (table == null) {
            value = position + last;
        }
        while (true) {
            buffer[index] = (byte) value;
            position++;
            // Stops after writing index last, so last + 1 bytes are produced.
            if (index == last) {
                // The constructor that takes a byte array and a high byte maps each char to (0 <<
                // 8) | (b & 0xFF).
                dst[0] = new String(buffer, 0);
                return;
            } else {
                index++;
                value += table[position];
            }
        }
    }
}
