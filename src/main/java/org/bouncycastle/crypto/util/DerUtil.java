/*
 * Wraps byte arrays as DER octet strings and encodes ASN.1 primitives, turning an encoding
 * IOException into an IllegalStateException whose message suffix comes from a Throwable method
 * looked up by a name built at run time. decrypt builds that name by running packed int pairs
 * through sixteen Feistel-style rounds. Its round keys come from seedKeys, each passed through a
 * static method found by reflection. Reflected methods are resolved on first use from a class
 * given by ClassLookup, named through decodeName, and kept in ClassLookup.methodCache under fixed
 * integer ids, so later calls skip the lookup. sneakyThrow lets checked throwables leave these
 * methods unwrapped and undeclared.
 */
package org.bouncycastle.crypto.util;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.lang.reflect.Method;

import support.CipherState;
import support.ClassLookup;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.util.Arrays;

class DerUtil {
    /**
     * Offset table read by decodeName; an entry is read only when a name is longer than one
     * character.
     */
    private static final byte[] emptyBytes = {};
    /**
     * Not final, so every decrypt call reads its current contents; each entry is passed through
     * the cached key method before it is used as a round key.
     */
    private static int[] seedKeys;
    private static final int seedValue;

    static {
        seedValue = 214;
        seedKeys = new int[]{};
    }

    // Builds a one-character method name from the given offsets.
    private static void decodeName(byte b, short s, short s2, Object[] objArr) {
        // i is the value of the next output byte; it starts at b + 114 and would advance by table
        // offsets for longer names.
        int i = b + 114;
        int i1 = s2 * 2;
        byte[] bArr = emptyBytes;
        int i3 = s + 4;
        // The length is 1 - 2*s2; every call in this class passes s2 = b1 + 1 = 0, so the name is
        // a single byte and i4 is 0.
        byte[] bArr2 = new byte[1 - i1];
        int i4 = 0 - i1;
        int i5 = -1;
        if (bArr == null) {
            i += i4;
        }
        // Each byte is written before the stop test, so with i4 = 0 the loop stops after writing
        // bArr2[0] and reads no table entry.
        while (true) {
            i3++;
            i5++;
            bArr2[i5] = (byte) i;
            if (i5 == i4) {
                // The hibyte form of the String constructor maps each byte to a char in 0-255 with
                // a zero high byte.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            i += bArr[i3];
        }
    }

    /**
     * The cast to the type variable is erased, so a checked throwable is thrown undeclared; the
     * RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Null yields an empty octet string rather than an error; otherwise the input is cloned, so
     * later writes to the caller's array do not reach the result.
     */
    static ASN1OctetString getOctetString(byte[] bArr) {
        if (bArr == null) {
            return new DEROctetString(new byte[0]);
        }
        return new DEROctetString(Arrays.clone(bArr));
    }

    static byte[] toByteArray(ASN1Primitive aSN1Primitive) {
        try {
            try {
                return aSN1Primitive.getEncoded();
            } catch (IOException e) {
                StringBuilder append = new StringBuilder().append("Cannot get encoding: ");
                String text;
                try {
                    // Text taken from the exception through a reflectively resolved method.
                    int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0) + 11;
                    int[] iArr = new int[0];
                    Object[] objArr = new Object[1];
                    // decrypt puts the method name in objArr[0]; the count passed here is how many
                    // chars it keeps.
                    decrypt(lastIndexOf, iArr, objArr);
                    // The name picks a no-argument public method of Throwable, invoked on e; its
                    // result is appended to the message.
                    text = (String) Throwable.class.getMethod((String) objArr[0], new Class[0]).invoke(e, new Object[0]);
                } catch (Throwable th) {
                    // Method.invoke wraps an exception thrown by the invoked method in
                    // InvocationTargetException; rethrowing the cause passes on the original one.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                append = append.append(text);
                final IOException iOException = e;
                // The anonymous subclass returns the IOException from getCause, so the original
                // failure stays reachable without initCause.
                throw new IllegalStateException(append.toString()) {
                    @Override
                    public final Throwable getCause() {
                        return iOException;
                    }
                };
            }
        } catch (Throwable th) {
            // Any throwable, including checked ones from reflection, leaves unchanged instead of
            // being wrapped.
            throw sneakyThrow(th);
        }
    }

    // Deciphers the packed words in iArr with the key schedule and stores the first i chars as a string.
    private static void decrypt(int i, int[] iArr, Object[] objArr) {
        try {
            CipherState cipherState = new CipherState();
            char[] cArr = new char[4];
            // Two output chars per input int, because each int is split into two 16-bit halves.
            char[] cArr2 = new char[iArr.length * 2];
            int[] iArr2 = DerUtil.seedKeys;
            // Both key loops share this cache id, so the key method is looked up at most once
            // across them.
            Integer keyMethodId = -1936319349;
            Throwable failure;
            // A break out of this block skips the normal return and falls through to the failure
            // rethrow after it.
            keySetup: {
                if (iArr2 != null) {
                    int length = iArr2.length;
                    int[] iArr3 = new int[length];
                    for (int i2 = 0; i2 < length; i2++) {
                        int key = iArr2[i2];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ClassLookup.methodCache.get(keyMethodId);
                            // Only on a cache miss is the class loaded and the method looked up;
                            // it is invoked with a null receiver, so it must be static and take
                            // one int.
                            if (method == null) {
                                int classId = 4 - TextUtils.indexOf("", "", 0);
                                int classOffset = ExpandableListView.getPackedPositionGroup(0L) + 1612;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class target = (Class) ClassLookup.loadClass(classId, classOffset,
                                        (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 65419));
                                byte b = (byte) 1;
                                byte b1 = (byte) -b;
                                Object[] nameOut = new Object[1];
                                decodeName(b, b1, (byte) (b1 + 1), nameOut);
                                method = target.getMethod((String) nameOut[0], int.class);
                                ClassLookup.methodCache.put(keyMethodId, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break keySetup;
                        }
                        iArr3[i2] = intValue;
                    }
                    iArr2 = iArr3;
                }
                // roundKeys is sized from the first transformed copy and filled from the second,
                // so the arraycopy needs both to have the same length.
                int length = iArr2.length;
                int[] roundKeys = new int[length];
                int[] iArr4 = DerUtil.seedKeys;
                if (iArr4 != null) {
                    int length2 = iArr4.length;
                    int[] iArr5 = new int[length2];
                    for (int i3 = 0; i3 < length2; i3++) {
                        int key = iArr4[i3];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Object method = ClassLookup.methodCache.get(keyMethodId);
                            if (method == null) {
                                Class target = (Class) ClassLookup.loadClass(KeyEvent.normalizeMetaState(0) + 4,
                                        1612 - Color.green(0), (char) (65419 - View.resolveSizeAndState(0, 0, 0)));
                                byte b = (byte) 1;
                                byte b1 = (byte) -b;
                                Object[] nameOut = new Object[1];
                                decodeName(b, b1, (byte) (b1 + 1), nameOut);
                                method = target.getMethod((String) nameOut[0], int.class);
                                ClassLookup.methodCache.put(keyMethodId, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break keySetup;
                        }
                        iArr5[i3] = intValue;
                    }
                    iArr4 = iArr5;
                }
                System.arraycopy(iArr4, 0, roundKeys, 0, length);
                cipherState.index = 0;
                // Each pass handles iArr[index] and iArr[index + 1] as one 64-bit block; the body
                // changes index only by handing cipherState to the method invoked at the end of
                // the block.
                blocks: while (true) {
                    if (cipherState.index < iArr.length) {
                        cArr[0] = (char) (iArr[cipherState.index] >> 16);
                        cArr[1] = (char) iArr[cipherState.index];
                        cArr[2] = (char) (iArr[cipherState.index + 1] >> 16);
                        cArr[3] = (char) iArr[cipherState.index + 1];
                        // The chars are unsigned 16-bit values, so this rebuilds the original int:
                        // 0x12345678 splits into 0x1234 and 0x5678, and 0x1234 << 16 plus 0x5678
                        // gives 0x12345678 again.
                        cipherState.left = (cArr[0] << 16) + cArr[1];
                        cipherState.right = (cArr[2] << 16) + cArr[3];
                        CipherState.expandKey(roundKeys);
                        // Each round XORs left with key i4, passes it through roundFunction, and
                        // combines that value with the state by the cached four-argument method;
                        // then the old right half becomes left and the method's result becomes
                        // right.
                        for (int i4 = 0; i4 < 16; i4++) {
                            cipherState.left ^= roundKeys[i4];
                            int roundValue = CipherState.roundFunction(cipherState.left);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = cipherState;
                                args[2] = cipherState;
                                args[1] = roundValue;
                                args[0] = cipherState;
                                Object method = ClassLookup.methodCache.get(1613117724);
                                if (method == null) {
                                    Class target = (Class) ClassLookup.loadClass(TextUtils.getOffsetAfter("", 0) + 4,
                                            1612 - View.MeasureSpec.getSize(0),
                                            (char) (65419 - View.MeasureSpec.makeMeasureSpec(0, 0)));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b - 1);
                                    Object[] nameOut = new Object[1];
                                    decodeName(b, b1, (byte) (b1 + 1), nameOut);
                                    method = target.getMethod((String) nameOut[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    ClassLookup.methodCache.put(1613117724, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break blocks;
                            }
                            cipherState.left = cipherState.right;
                            cipherState.right = intValue;
                        }
                        // Swapping once more undoes the last round's swap; the halves are then
                        // XORed with keys 16 and 17, so roundKeys needs at least 18 entries.
                        int i5 = cipherState.left;
                        cipherState.left = cipherState.right;
                        cipherState.right = i5;
                        cipherState.right ^= roundKeys[16];
                        cipherState.left ^= roundKeys[17];
                        // The unsigned shift keeps the top half free of sign bits before the char
                        // cast takes 16 bits.
                        cArr[0] = (char) (cipherState.left >>> 16);
                        cArr[1] = (char) cipherState.left;
                        cArr[2] = (char) (cipherState.right >>> 16);
                        cArr[3] = (char) cipherState.right;
                        CipherState.expandKey(roundKeys);
                        // A block at index fills chars index*2 to index*2 + 3, so a block covering
                        // two input ints fills the four output slots that line up with them.
                        cArr2[cipherState.index * 2] = cArr[0];
                        cArr2[(cipherState.index * 2) + 1] = cArr[1];
                        cArr2[(cipherState.index * 2) + 2] = cArr[2];
                        cArr2[(cipherState.index * 2) + 3] = cArr[3];
                        try {
                            Object[] args = {cipherState, cipherState};
                            Object method = ClassLookup.methodCache.get(-1698675553);
                            if (method == null) {
                                Class target = (Class) ClassLookup.loadClass(TextUtils.indexOf("", '0') + 31,
                                        905 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1));
                                byte b = (byte) 3;
                                byte b1 = (byte) (b - 4);
                                Object[] nameOut = new Object[1];
                                decodeName(b, b1, (byte) (b1 + 1), nameOut);
                                method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                ClassLookup.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            // After the end-of-block method returns, the next block starts; if it
                            // throws, the break leaves the loop with failure set.
                            continue;
                        } catch (Throwable th) {
                            failure = th;
                            break;
                        }
                    }
                    // i must be at most 2 * iArr.length, or the String constructor throws.
                    objArr[0] = new String(cArr2, 0, i);
                    return;
                }
            }
            // As in toByteArray, the cause of an InvocationTargetException from a reflected call
            // is rethrown in its place.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }
}
