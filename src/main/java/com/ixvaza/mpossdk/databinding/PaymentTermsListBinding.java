/*
 * Wraps the payment_terms_list layout. inflate calls LayoutInflater, attaches the view to a parent
 * if asked, then passes it to bind, which finds the RecyclerView and two TextViews by id and
 * builds an instance holding them. inflate, getRoot and getConstraintRoot each step the shared
 * static counters sequenceA and sequenceB as a side effect. When a required view is missing, bind
 * builds its exception message through decryptString. decryptString works on encodedChars through
 * reflected helper methods cached in a map, and gets those methods' names from getString, which
 * reads EMPTY_BYTES.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import o.DERTaggedObject;
import o.MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2;
import o.setAttestKeyAlias;

public final class PaymentTermsListBinding {
    /**
     * Same ConstraintLayout object as rootView, because bind passes the inflated root for both
     * constructor arguments.
     */
    public final ConstraintLayout ContraintLAyout;
    public final RecyclerView paymentList;
    public final TextView textView5;
    public final TextView textView6;
    /**
     * Root of the inflated layout; getConstraintRoot returns it and getRoot returns it typed as
     * View.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to create instances, and it passes only views it has
     * already checked for null.
     */
    private PaymentTermsListBinding(
            ConstraintLayout rootView,
            ConstraintLayout ContraintLAyout,
            RecyclerView paymentList,
            TextView textView5,
            TextView textView6
    ) {
        this.rootView = rootView;
        this.ContraintLAyout = ContraintLAyout;
        this.paymentList = paymentList;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    /**
     * Returns the same object as getConstraintRoot, widened to View. Before that it stores
     * (sequenceB + 97) % 128 into sequenceA and branches on the parity of the sum. With sequenceB
     * at its initial 1 the sum is 98, which is even, so control reaches the normal return.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = sequenceB + 97;
        sequenceA = i2 % 128;
        if (i2 % 2 != 0) {
            getConstraintRoot();
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        ConstraintLayout constraintLayout = getConstraintRoot();
        int i3 = sequenceB + 9;
        sequenceA = i3 % 128;
        int i4 = i3 % 2;
        return constraintLayout;
    }

    /**
     * Returns rootView directly. It sets sequenceB to (sequenceA + 71) % 128 and then sequenceA to
     * (sequenceB + 17) % 128, so each call moves both counters that the other methods read.
     */
    public final ConstraintLayout getConstraintRoot() {
        int i = 2 % 2;
        int i2 = sequenceA + 71;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        ConstraintLayout constraintLayout = this.rootView;
        int i4 = sequenceB + 17;
        sequenceA = i4 % 128;
        int i5 = i4 % 2;
        return constraintLayout;
    }

    /**
     * Delegates with a null parent and attach set to false, so the returned root is not added to
     * any ViewGroup.
     */
    public static PaymentTermsListBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int i2 = sequenceA + 53;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        PaymentTermsListBinding inflate = inflate(inflater, null, false);
        int i4 = sequenceA + 117;
        sequenceB = i4 % 128;
        if (i4 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return inflate;
    }

    /**
     * When z is true, viewGroup must be non-null, because addView is called on it directly.
     */
    public static PaymentTermsListBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int i2 = sequenceA + 15;
        sequenceB = i2 % 128;
        int i3 = i2 % 2;
        // attachToRoot is always false here, so the inflated view is returned rather than the
        // parent. Attachment, when requested, is done by the explicit addView below.
        View inflate = inflater.inflate(R.layout.payment_terms_list, viewGroup, false);
        if (z) {
            int i4 = sequenceA + 51;
            sequenceB = i4 % 128;
            if (i4 % 2 == 0) {
                viewGroup.addView(inflate);
                int i5 = 71 / 0;
            } else {
                viewGroup.addView(inflate);
            }
        }
        // bind runs after any attachment, so the binding it returns refers to a view that may
        // already be in the parent.
        PaymentTermsListBinding binding = bind(inflate);
        int i6 = sequenceA + 107;
        sequenceB = i6 % 128;
        int i7 = i6 % 2;
        return binding;
    }

    /**
     * Casts the root to ConstraintLayout, which throws ClassCastException if the layout's root is
     * another type. The children are looked up in a fixed order: payment_list, textView5,
     * textView6. The first null result stops the search.
     */
    public static PaymentTermsListBinding bind(View view) {
        int i = 2 % 2;
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i2 always holds the id being looked up, so the failure path below can name the view that
        // was missing.
        int i2 = R.id.payment_list;
        RecyclerView recyclerView = (RecyclerView) DERTaggedObject.HB_(view, i2);
        if (recyclerView != null) {
            int i3 = sequenceA + 87;
            sequenceB = i3 % 128;
            int i4 = i3 % 2;
            i2 = R.id.textView5;
            TextView textView = (TextView) DERTaggedObject.HB_(view, i2);
            if (textView != null) {
                int i5 = sequenceB + 65;
                sequenceA = i5 % 128;
                int i6 = i5 % 2;
                i2 = R.id.textView6;
                TextView textView2 = (TextView) DERTaggedObject.HB_(view, i2);
                if (textView2 != null) {
                    // The root is passed twice, filling both rootView and ContraintLAyout.
                    return new PaymentTermsListBinding(constraintLayout, constraintLayout, recyclerView, textView, textView2);
                }
            }
        }
        // Resolves the id left in i2 to its resource name. For example, if textView5 was missing,
        // the name for R.id.textView5 is added to the exception message.
        String resourceName = view.getResources().getResourceName(i2);
        Object[] objArr = new Object[1];
        decryptString(new int[]{}, false, new byte[0], objArr);
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    /**
     * Source bytes that getString reads when it needs more than one output byte.
     */
    private static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * Read in decryptString, where KEY_LENGTH & 7 (26 & 7 = 2) gives the first argument to
     * getString.
     */
    private static final int KEY_LENGTH = 26;
    /**
     * Counters stepped inside decryptString; sequenceA and sequenceB below are the ones the
     * binding methods step.
     */
    private static int decryptSequenceA = 0;
    private static int decryptSequenceB = 1;
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    /**
     * Input characters for decryptString; each slice is selected by the offset and length in iArr.
     */
    private static char[] encodedChars = new char[0];

    /**
     * T is erased at runtime, so the cast does nothing and any Throwable, including a checked one,
     * propagates without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    // Decodes a slice of encodedChars described by iArr (offset, length, shift, rotation)
    // and stores the resulting string in objArr[0].
    private static void decryptString(int[] iArr, boolean z, byte[] bArr, Object[] objArr) {
        try {
            int i = 2 % 2;
            // Its addByteArrays field serves as the loop index in the byte-mask pass, the reversal
            // pass and the shift pass below.
            MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2 materialSendReceiptFullDataFragmentExternalSyntheticLambda2 = new MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2();
            // iArr gives, in order, the start offset (i3), the length (i4), the amount subtracted
            // from each char (i5) and the rotation (i6).
            int i3 = iArr[0];
            int i4 = iArr[1];
            int i5 = iArr[2];
            int i6 = iArr[3];
            char[] cArr = encodedChars;
            Throwable th;
            decode:
            {
                // First maps every char of encodedChars through a one-int reflected method. The
                // method is looked up once and cached under a fixed key in
                // ServicePaymentSuccessSummaryFragmentBindingImpl, so later calls skip getMethod.
                if (cArr != null) {
                    int i7 = decryptSequenceA + 21;
                    decryptSequenceB = i7 % 128;
                    int i8 = i7 % 2;
                    int length = cArr.length;
                    char[] cArr2 = new char[length];
                    for (int i9 = 0; i9 < length; i9++) {
                        char c = cArr[i9];
                        char charValue;
                        try {
                            Object[] objArr2 = {(int) c};
                            Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-647888390);
                            if (method == null) {
                                Class cls = (Class) setAttestKeyAlias.isValidPerfMetric(3
                                        - android.os.Process.getGidForName(""),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 1435,
                                        (char) (AndroidCharacter.getMirror('0') - 48));
                                byte b = (byte) (KEY_LENGTH & 7);
                                byte b1 = (byte) (b - 2);
                                Object[] objArr3 = new Object[1];
                                getString(b, b1, (byte) b1, objArr3);
                                method = cls.getMethod((String) objArr3[0], int.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-647888390, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, objArr2);
                        } catch (Throwable th2) {
                            // Any failure during lookup or invoke leaves the labelled block and
                            // reaches the code after it, which unwraps the cause before
                            // rethrowing.
                            th = th2;
                            break decode;
                        }
                        cArr2[i9] = charValue;
                    }
                    cArr = cArr2;
                }
                // Copies i4 chars starting at i3; arraycopy throws if i3 + i4 exceeds the array
                // length.
                char[] cArr3 = new char[i4];
                System.arraycopy(cArr, i3, cArr3, 0, i4);
                // When a byte mask is given, each char is combined with c, the previous output
                // char (starting at '\0'), by one of two reflected two-int methods. When i10 is
                // odd, a mask byte of 0 picks the first method; when i10 is even, a mask byte of 1
                // does.
                if (bArr != null) {
                    char[] cArr4 = new char[i4];
                    materialSendReceiptFullDataFragmentExternalSyntheticLambda2.addByteArrays = 0;
                    char c = '\0';
                    while (materialSendReceiptFullDataFragmentExternalSyntheticLambda2.addByteArrays < i4) {
                        int i10 = decryptSequenceB + 99;
                        decryptSequenceA = i10 % 128;
                        if (i10 % 2 != 0
                                ? bArr[materialSendReceiptFullDataFragmentExternalSyntheticLambda2.addByteArrays] == 0
                                : bArr[materialSendReceiptFullDataFragmentExternalSyntheticLambda2.addByteArrays] == 1) {
                            int i11 = materialSendReceiptFullDataFragmentExternalSyntheticLambda2.addByteArrays;
                            char c2 = cArr3[materialSendReceiptFullDataFragmentExternalSyntheticLambda2.addByteArrays];
                            char charValue;
                            try {
                                Object[] objArr3 = new Object[2];
                                objArr3[1] = (int) c;
                                objArr3[0] = (int) c2;
                                Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-2099486902);
                                if (method == null) {
                                    float length = PointF.length(0.0F, 0.0F);
                                    Class cls = (Class) setAttestKeyAlias.isValidPerfMetric(24
                                            - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                            TextUtils.lastIndexOf("", '0', 0) + 1336,
                                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1));
                                    byte b = (byte) 3;
                                    byte b1 = (byte) (b - 3);
                                    Object[] objArr4 = new Object[1];
                                    getString(b, b1, (byte) b1, objArr4);
                                    method = cls.getMethod((String) objArr4[0], int.class, int.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-2099486902, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, objArr3);
                            } catch (Throwable th2) {
                                th = th2;
                                break decode;
                            }
                            cArr4[i11] = charValue;
                        } else {
                            int i11 = materialSendReceiptFullDataFragmentExternalSyntheticLambda2.addByteArrays;
                            char c2 = cArr3[materialSendReceiptFullDataFragmentExternalSyntheticLambda2.addByteArrays];
                            char charValue;
                            try {
                                Object[] objArr3 = new Object[2];
                                objArr3[1] = (int) c;
                                objArr3[0] = (int) c2;
                                Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-195520454);
                                if (method == null) {
                                    int i12 = 4 - (ViewConfiguration.getTouchSlop() >> 8);
                                    int i13 = 1473 - Color.red(0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class cls = (Class) setAttestKeyAlias.isValidPerfMetric(i12, i13,
                                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] objArr4 = new Object[1];
                                    getString(b, b1, (byte) b1, objArr4);
                                    method = cls.getMethod((String) objArr4[0], int.class, int.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-195520454, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, objArr3);
                            } catch (Throwable th2) {
                                th = th2;
                                break decode;
                            }
                            cArr4[i11] = charValue;
                        }
                        // Feeds this output char into the next step, so each result depends on the
                        // one before it.
                        c = cArr4[materialSendReceiptFullDataFragmentExternalSyntheticLambda2.addByteArrays];
                        try {
                            // This loop body never increments addByteArrays itself, so the loop
                            // ends only if this reflected call changes it.
                            Object[] objArr5 = {materialSendReceiptFullDataFragmentExternalSyntheticLambda2, materialSendReceiptFullDataFragmentExternalSyntheticLambda2};
                            Object method2 = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(470937585);
                            if (method2 == null) {
                                int threadPriority = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 4;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class cls = (Class) setAttestKeyAlias.isValidPerfMetric(threadPriority,
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1488,
                                        (char) ExpandableListView.getPackedPositionType(0L));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                Object[] objArr6 = new Object[1];
                                getString(b, b1, (byte) b1, objArr6);
                                method2 = cls.getMethod((String) objArr6[0], Object.class, Object.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(470937585, method2);
                            }
                            ((Method) method2).invoke(null, objArr5);
                        } catch (Throwable th2) {
                            th = th2;
                            break decode;
                        }
                    }
                    cArr3 = cArr4;
                }
                // Rotates left by i6. For example, with i4 = 5, i6 = 2 and "abcde", the first two
                // chars move to the end and the rest shift to the front, giving "cdeab".
                if (i6 > 0) {
                    char[] cArr5 = new char[i4];
                    System.arraycopy(cArr3, 0, cArr5, 0, i4);
                    System.arraycopy(cArr5, 0, cArr3, i4 - i6, i6);
                    System.arraycopy(cArr5, i6, cArr3, 0, i4 - i6);
                }
                // Reverses the buffer; continuing the example, "cdeab" becomes "baedc".
                if (z) {
                    char[] cArr6 = new char[i4];
                    materialSendReceiptFullDataFragmentExternalSyntheticLambda2.addByteArrays = 0;
                    while (true) {
                        int i28 = materialSendReceiptFullDataFragmentExternalSyntheticLambda2.addByteArrays;
                        if (i28 >= i4) {
                            break;
                        }
                        cArr6[i28] = cArr3[(i4 - i28) - 1];
                        materialSendReceiptFullDataFragmentExternalSyntheticLambda2.addByteArrays = i28 + 1;
                    }
                    cArr3 = cArr6;
                }
                // Subtracts iArr[2] (the same value as i5) from every char. char arithmetic wraps
                // modulo 65536.
                if (i5 > 0) {
                    int i29 = decryptSequenceA + 13;
                    decryptSequenceB = i29 % 128;
                    int i30 = i29 % 2;
                    materialSendReceiptFullDataFragmentExternalSyntheticLambda2.addByteArrays = 0;
                    while (true) {
                        int i31 = materialSendReceiptFullDataFragmentExternalSyntheticLambda2.addByteArrays;
                        if (i31 >= i4) {
                            break;
                        }
                        cArr3[i31] = (char) (cArr3[i31] - iArr[2]);
                        materialSendReceiptFullDataFragmentExternalSyntheticLambda2.addByteArrays = i31 + 1;
                    }
                }
                objArr[0] = new String(cArr3);
                return;
            }
            // Reflection wraps errors thrown by the target, so the cause is thrown when present,
            // to surface the real error.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw cause;
            }
            throw th;
        } catch (Throwable th3) {
            throw rethrow(th3);
        }
    }

    // Builds a string from EMPTY_BYTES starting at the given offsets and stores it in objArr[0].
    private static void getString(int i, short s, short b, Object[] objArr) {
        // The output has 2*b + 1 bytes. Each byte after the first is the previous one minus the
        // next entry of bArr, read from index 2*s + 4.
        int i2 = 121 - i;
        byte[] bArr = EMPTY_BYTES;
        int i3 = (b * 2) + 1;
        int i4 = (s * 2) + 4;
        byte[] bArr2 = new byte[i3];
        int i5;
        // With a null source the first step consumes one offset up front, adjusting i4 and i2
        // before the loop.
        if (bArr == null) {
            int i6 = i4;
            i5 = 0;
            i4++;
            i2 += -i6;
        } else {
            i5 = 0;
        }
        while (true) {
            bArr2[i5] = (byte) i2;
            // When b is 0 the loop returns after writing one byte, before bArr is read. Every call
            // in decryptString passes 0 for b.
            if (++i5 == i3) {
                // This String constructor uses each byte as the low byte of a char with a zero
                // high byte, so no charset is applied.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            byte next = bArr[i4];
            i4++;
            i2 += -next;
        }
    }
}
