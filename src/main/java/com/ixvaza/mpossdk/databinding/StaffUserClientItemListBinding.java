/*
 * View binding for a client row: a RelativeLayout root with a buyer image and email and name text
 * views. inflate inflates the staff_user_client_item_list layout detached, adds it to the parent
 * when asked, and passes it to bind. bind looks up the three children by id and builds the
 * binding, while getRoot and getRootLayout return the stored root. When a child is missing, bind
 * throws a NullPointerException whose message starts with text from decodeString, which calls
 * helper methods obtained by reflection and cached in ReflectionHelper.methodCache. The static
 * counters are rewritten modulo 128 as methods run, which keeps each of them in 0..127.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionHelper;
import androidx.viewbinding.ViewBindings;

public final class StaffUserClientItemListBinding {
    /**
     * Read by decodeName as a run of byte deltas that are added to a running value.
     */
    private static final byte[] nameTable = {};
    private static final int nameSeed = 1;
    private static int decodeSequence = 0;
    private static int decodeNextSequence = 1;
    private static int sequence = 0;
    private static int nextSequence = 1;
    /**
     * Combined with a fixed constant by XOR to form the key for DecodeState.decodeChars, and
     * passed unchanged as the third argument of the reflective per-character call.
     */
    private static long decodeKey = 3969138800295497887L;
    @NonNull
    public final ImageView imageViewBuyer;
    /**
     * Private and final; callers reach it only through getRoot or getRootLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppCompatTextView textViewEmail;
    @NonNull
    public final AppCompatTextView textViewName;

    @NonNull
    public final View getRoot() {
        int i = 2 % 2;
        int i2 = nextSequence + 41;
        sequence = i2 % 128;
        if (i2 % 2 != 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    private StaffUserClientItemListBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = relativeLayout;
        this.imageViewBuyer = imageView;
        this.textViewEmail = appCompatTextView;
        this.textViewName = appCompatTextView2;
    }

    @NonNull
    public final RelativeLayout getRootLayout() {
        int i = 2 % 2;
        int i2 = nextSequence + 97;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        // Returns the stored root directly; no view lookup happens here.
        RelativeLayout relativeLayout = this.rootView;
        int i4 = sequence + 11;
        nextSequence = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 69 / 0;
        }
        return relativeLayout;
    }

    @NonNull
    public static StaffUserClientItemListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int i2 = sequence + 65;
        nextSequence = i2 % 128;
        boolean z = i2 % 2 == 0;
        ViewGroup viewGroup = null;
        return inflate(layoutInflater, viewGroup, z);
    }

    @NonNull
    public static StaffUserClientItemListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        // Inflated with attachToRoot false so the returned view is the layout's own root rather
        // than the parent; attaching is done afterwards by addView when z is true.
        View inflate = layoutInflater.inflate(R.layout.staff_user_client_item_list, viewGroup, false);
        if (z) {
            int i2 = nextSequence + 121;
            sequence = i2 % 128;
            if (i2 % 2 != 0) {
                viewGroup.addView(inflate);
                int i3 = 35 / 0;
            } else {
                viewGroup.addView(inflate);
            }
        }
        // Binding runs after any attach, so the children are looked up in the inflated root
        // itself.
        StaffUserClientItemListBinding binding = bind(inflate);
        int i4 = nextSequence + 7;
        sequence = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 15 / 0;
        }
        return binding;
    }

    @NonNull
    public static StaffUserClientItemListBinding bind(@NonNull View view) {
        int i = 2 % 2;
        int i2 = nextSequence + 41;
        sequence = i2 % 128;
        int i3 = i2 % 2;
        // i4 always holds the id about to be looked up, so when a lookup fails it names the first
        // missing child; for example, if the image is found but textViewEmail is not, i4 is
        // R.id.textViewEmail when the error is built.
        int i4 = R.id.imageViewBuyer;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i4);
        if (imageView2 != null) {
            int i5 = nextSequence + 105;
            sequence = i5 % 128;
            if (i5 % 2 != 0) {
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.textViewEmail);
                throw null;
            }
            i4 = R.id.textViewEmail;
            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, i4);
            if (appCompatTextView4 != null) {
                i4 = R.id.textViewName;
                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, i4);
                if (appCompatTextView5 != null) {
                    // The root view is cast to RelativeLayout, so a root of any other type throws
                    // ClassCastException.
                    return new StaffUserClientItemListBinding((RelativeLayout) view, imageView2, appCompatTextView4, appCompatTextView5);
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id for the error
        // message.
        String resourceName = view.getResources().getResourceName(i4);
        Object[] objArr = new Object[1];
        decodeString(TextUtils.getOffsetAfter("", 0), new char[0], objArr);
        // The decoded text is interned and prefixed to the resource name, and a
        // NullPointerException is thrown instead of returning a partial binding.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Decodes an encoded char array and stores the resulting string in objArr[0].
    private static void decodeString(int i, char[] cArr, Object[] objArr) {
        try {
            int i2 = 2 % 2;
            DecodeState decodeState = new DecodeState();
            // The first four characters of the decoded array act as a header: the loop starts at
            // index 4 and XORs each character with header character position % 4, so index 5 uses
            // index 1 and gets offset 1.
            char[] decodeChars = DecodeState.decodeChars(decodeKey ^ 0x6b41b274e570c68dL, cArr, i);
            decodeState.position = 4;
            while (decodeState.position < decodeChars.length) {
                decodeState.offset = decodeState.position - 4;
                int i4 = decodeState.position;
                long j = decodeChars[decodeState.position] ^ decodeChars[decodeState.position % 4];
                long j2 = decodeState.offset;
                long j3 = decodeKey;
                try {
                    Object[] objArr2 = new Object[3];
                    objArr2[2] = Long.valueOf(j3);
                    objArr2[1] = Long.valueOf(j2);
                    objArr2[0] = Long.valueOf(j);
                    // Each reflective method is looked up once, stored under a fixed integer key,
                    // and reused on later loop passes and later calls.
                    Method method = (Method) ReflectionHelper.methodCache.get(-1235113930);
                    if (method == null) {
                        Class loadClass = (Class) ReflectionHelper.loadClass((TypedValue.complexToFraction(0, 0.0f, 0.0f) > 0.0f ? 1 : (TypedValue.complexToFraction(0, 0.0f, 0.0f) == 0.0f ? 0 : -1)) + 4, 1483 - AndroidCharacter.getMirror('0'), (char) Color.green(0));
                        byte b = (byte) nameSeed;
                        Object[] objArr3 = new Object[1];
                        // The method name comes from decodeName, with all three arguments derived
                        // from nameSeed.
                        decodeName((byte) (b - 1), (byte) (-b), (byte) ((-b) + 1), objArr3);
                        Method method2 = loadClass.getMethod((String) objArr3[0], Long.TYPE, Long.TYPE, Long.TYPE);
                        ReflectionHelper.methodCache.put(-1235113930, method2);
                        method = method2;
                    }
                    Object invoke = method.invoke(null, objArr2);
                    // The invoked static method takes the mixed character, its offset and
                    // decodeKey, and its Character result replaces the character at the saved
                    // index i4.
                    decodeChars[i4] = ((Character) invoke).charValue();
                    Object[] objArr4 = {decodeState, decodeState};
                    Method method3 = (Method) ReflectionHelper.methodCache.get(234402381);
                    if (method3 == null) {
                        method3 = ((Class) ReflectionHelper.loadClass(9 - View.combineMeasuredStates(0, 0), 174 - TextUtils.getCapsMode("", 0, 0), (char) (725 - View.getDefaultSize(0, 0)))).getMethod("", Object.class, Object.class);
                        ReflectionHelper.methodCache.put(234402381, method3);
                    }
                    // The second cached method receives decodeState twice; nothing else in the
                    // loop changes position, so the loop ends only if this call advances it.
                    method3.invoke(null, objArr4);
                    int i6 = decodeNextSequence + 49;
                    decodeSequence = i6 % 128;
                    int i7 = i6 % 2;
                } catch (Throwable th) {
                    // Reflection wraps thrown exceptions, so the cause is unwrapped to let the
                    // underlying exception propagate unchanged.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // The four header characters are dropped, and only the decoded body becomes the
            // string.
            String str = new String(decodeChars, 4, decodeChars.length - 4);
            int i8 = decodeNextSequence + 75;
            decodeSequence = i8 % 128;
            if (i8 % 2 != 0) {
                throw null;
            }
            objArr[0] = str;
        } catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown through rethrow without wrapping.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string by writing a start byte of 122 - 2*i, then adding successive nameTable bytes
     * from index s + 5 to a running value; the array holds 1 - 4*i2 bytes and the loop stops once
     * index -4*i2 is written, so i2 = -1 gives five bytes.
     */
    private static void decodeName(int i, short s, int i2, Object[] objArr) {
        int i3 = s + 4;
        byte[] bArr = nameTable;
        int i4 = 122 - i * 2;
        int i5 = i2 * 4;
        byte[] bArr2 = new byte[1 - i5];
        int i6 = 0 - i5;
        int i7;
        if (bArr == null) {
            i4 += i3;
            i7 = 0;
        } else {
            i7 = 0;
        }
        while (true) {
            i3++;
            bArr2[i7] = (byte) i4;
            if (i7 == i6) {
                // The hibyte constructor sets each char's high byte to 0, so each byte becomes a
                // char in 0..255.
                objArr[0] = new String(bArr2, 0);
                return;
            }
            byte b = bArr[i3];
            i7++;
            i4 = b + i4;
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so a checked exception leaves without being declared;
        // the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
