/*
 * Holds the views of the buy-reader layout. `inflate` builds the layout's view tree and may add it
 * to a parent. `bind` looks up each required child by resource id and returns a holder with the
 * root ScrollView and seven child references. When a child is missing, `bind` throws
 * NullPointerException with a message made of decoded text plus that child's resource name.
 * `decodeString` builds that text by shifting each char, passing it through a reflectively found
 * method cached in `ReflectionCache.methodCache`, and then optionally rotating and reversing the
 * array. The static counters are shared by all calls and all instances, with no synchronization.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.PointF;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import o.DERTaggedObject;
import support.DecodeState;
import support.ReflectionCache;

public final class MaterialBuyReaderLayoutBinding {
    /**
     * Byte source read by decodeName: after the first byte, each output byte is the running value
     * minus the next byte taken from here.
     */
    private static final byte[] NAME_DATA = {};
    private static final int SEED;
    /**
     * decodeCounter and decodeToggle are written only by decodeString; each new value is a sum
     * taken % 128, so it stays in 0..127.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * flowCounter and flowToggle are written by getRoot, getRootView, both inflate overloads and
     * bind; like the decode counters, each write is a sum reduced % 128.
     */
    private static int flowCounter;
    private static int flowToggle;
    /**
     * Passed as the second int argument to the reflectively resolved char transform in
     * decodeString, together with each shifted char.
     */
    private static int charKey;
    /**
     * The layout's own root view; bind casts it to ScrollView, so a layout whose root is another
     * type fails there with ClassCastException.
     */
    private final ScrollView rootView;
    public final AppCompatButton alreadyBuyIt;
    public final AppCompatButton buyNow;
    public final AppCompatImageButton cancelButton;
    public final TextView description;
    public final Guideline guideline2;
    public final AppCompatImageView readerBack;
    public final TextView title;

    static {
        SEED = 152;
        decodeCounter = 0;
        decodeToggle = 1;
        flowCounter = 0;
        flowToggle = 1;
        charKey = 1640644227;
    }

    /**
     * Returns the same object as getRootView, typed as View; it first advances flowToggle from
     * flowCounter.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int counter = flowCounter + 27;
        flowToggle = counter % 128;
        int parity = counter % 2;
        ScrollView root = getRootView();
        if (parity == 0) {
            int crash = 73 / 0;
        }
        return root;
    }

    /**
     * Private, so instances come only from bind, which passes in views it has already checked to
     * be non-null.
     */
    private MaterialBuyReaderLayoutBinding(ScrollView rootView, AppCompatButton alreadyBuyIt, AppCompatButton buyNow,
            AppCompatImageButton cancelButton, TextView description, Guideline guideline2,
            AppCompatImageView readerBack, TextView title) {
        this.rootView = rootView;
        this.alreadyBuyIt = alreadyBuyIt;
        this.buyNow = buyNow;
        this.cancelButton = cancelButton;
        this.description = description;
        this.guideline2 = guideline2;
        this.readerBack = readerBack;
        this.title = title;
    }

    /**
     * Returns the stored root and, on the way, rewrites both flowToggle and flowCounter from the
     * shared counters.
     */
    public final ScrollView getRootView() {
        int i = 2 % 2;
        int counter = flowCounter + 121;
        int toggle = counter % 128;
        flowToggle = toggle;
        if (counter % 2 == 0) {
            throw null;
        }
        ScrollView rootView = this.rootView;
        toggle += 101;
        flowCounter = toggle % 128;
        if (toggle % 2 != 0) {
            int crash = 27 / 0;
        }
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the returned root is not attached
     * to any view group.
     */
    public static MaterialBuyReaderLayoutBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int counter = flowToggle + 57;
        flowCounter = counter % 128;
        int parity = counter % 2;
        MaterialBuyReaderLayoutBinding binding = inflate(inflater, null, false);
        int nextCounter = flowToggle + 33;
        flowCounter = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return binding;
    }

    /**
     * Inflates material_buy_reader_layout and hands the resulting view to bind; with
     * attachToParent false the view is bound without being added anywhere.
     */
    public static MaterialBuyReaderLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int i = 2 % 2;
        int counter = flowToggle + 109;
        flowCounter = counter % 128;
        View view;
        if (counter % 2 != 0) {
            view = inflater.inflate(R.layout.material_buy_reader_layout, parent, true);
            if (!attachToParent) {
                return bind(view);
            }
        } else {
            view = inflater.inflate(R.layout.material_buy_reader_layout, parent, false);
            if (!attachToParent) {
                return bind(view);
            }
        }
        // Only reached when attachToParent is true; parent must then be non-null, because addView
        // is called on it before binding.
        int nextCounter = flowToggle + 47;
        flowCounter = nextCounter % 128;
        int parity = nextCounter % 2;
        parent.addView(view);
        return bind(view);
    }

    /**
     * Checks the children in a fixed order: alreadyBuyIt, buyNow, cancelButton, description,
     * guideline2, reader_back, title. Each lookup goes through DERTaggedObject.HB_, and the first
     * null falls through to the error path. For example, if alreadyBuyIt and buyNow are found but
     * cancelButton is null, id still holds R.id.cancelButton and the exception names that
     * resource.
     */
    public static MaterialBuyReaderLayoutBinding bind(View view) {
        int i = 2 % 2;
        // id is reassigned before each lookup so that, when a lookup fails, it names the child
        // that was missing.
        int id = R.id.alreadyBuyIt;
        AppCompatButton alreadyBuyIt = (AppCompatButton) DERTaggedObject.HB_(view, id);
        if (alreadyBuyIt != null) {
            id = R.id.buyNow;
            AppCompatButton buyNow = (AppCompatButton) DERTaggedObject.HB_(view, id);
            if (buyNow != null) {
                int counter = flowToggle + 23;
                flowCounter = counter % 128;
                if (counter % 2 != 0) {
                    AppCompatImageButton cancelButton = (AppCompatImageButton) DERTaggedObject.HB_(view,
                            R.id.cancelButton);
                    ((Object) null).hashCode();
                    throw null;
                }
                id = R.id.cancelButton;
                AppCompatImageButton cancelButton = (AppCompatImageButton) DERTaggedObject.HB_(view, id);
                if (cancelButton != null) {
                    int nextCounter = flowCounter + 125;
                    flowToggle = nextCounter % 128;
                    int parity = nextCounter % 2;
                    id = R.id.description;
                    TextView description = (TextView) DERTaggedObject.HB_(view, id);
                    if (description != null) {
                        id = R.id.guideline2;
                        Guideline guideline2 = (Guideline) DERTaggedObject.HB_(view, id);
                        if (guideline2 != null) {
                            int thirdCounter = flowCounter + 83;
                            flowToggle = thirdCounter % 128;
                            if (thirdCounter % 2 == 0) {
                                AppCompatImageView readerBack = (AppCompatImageView) DERTaggedObject.HB_(view,
                                        R.id.reader_back);
                                ((Object) null).hashCode();
                                throw null;
                            }
                            id = R.id.reader_back;
                            AppCompatImageView readerBack = (AppCompatImageView) DERTaggedObject.HB_(view, id);
                            if (readerBack != null) {
                                id = R.id.title;
                                TextView title = (TextView) DERTaggedObject.HB_(view, id);
                                if (title != null) {
                                    // The view passed in is itself the layout root, so it is cast
                                    // rather than looked up.
                                    ScrollView root = (ScrollView) view;
                                    return new MaterialBuyReaderLayoutBinding(root, alreadyBuyIt, buyNow,
                                            cancelButton, description, guideline2, readerBack, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required child view is missing: report its resource name
        String resourceName = view.getResources().getResourceName(id);
        // The message length, char offset and rotation come from platform calls; because
        // PointF.length(0, 0) is 0, the sign expression adds 0 and messageLength is 31.
        float length = PointF.length(0.0F, 0.0F);
        int messageLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 31;
        int charOffset = (ViewConfiguration.getTouchSlop() >> 8) + 174;
        int rotation = 27 - View.resolveSizeAndState(0, 0, 0);
        char[] encoded = {};
        Object[] result = new Object[1];
        decodeString(messageLength, charOffset, false, rotation, encoded, result);
        // The decoded prefix is interned and then joined with the resource name, so the message
        // ends with the missing child's full resource name.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string and stores it in result[0]
    private static void decodeString(int length, int charOffset, boolean reverse, int rotation, char[] encoded,
            Object[] result) {
        // Covers the whole decode so that any Throwable, checked or not, leaves through rethrow
        // without being wrapped.
        try {
            int i = 2 % 2;
            // DecodeState carries index, currentChar and rotation, and is passed twice to the
            // reflective step method. The forward loop never increments state.index itself, so it
            // ends only when that call moves the index to length.
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            int counter = decodeCounter + 51;
            int toggle = counter % 128;
            Throwable failure;
            decode: while (true) {
                decodeToggle = toggle;
                int parity = counter % 2;
                if (state.index < length) {
                    int step = decodeToggle + 21;
                    decodeCounter = step % 128;
                    int stepParity = step % 2;
                    state.currentChar = encoded[state.index];
                    // Each encoded char is first offset by charOffset, then replaced by the
                    // transform's result for that char and charKey.
                    decoded[state.index] = (char) (charOffset + state.currentChar);
                    int position = state.index;
                    char c = decoded[position];
                    int key = MaterialBuyReaderLayoutBinding.charKey;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) c;
                        // The cache is keyed by a fixed int. The first call resolves the class
                        // through ReflectionCache.loadClass and the method name through
                        // decodeName, then stores the Method; later calls reuse it.
                        Object method = ReflectionCache.methodCache.get(-697320721);
                        if (method == null) {
                            int nameLength = 4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            int nameOffset = View.resolveSizeAndState(0, 0, 0) + 303;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class target = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, zeroCopy, (byte) zeroCopy, name);
                            method = target.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-697320721, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        // The error is recorded and the loop is left; the code after the loop then
                        // throws it, or its cause when there is one.
                        failure = error;
                        break;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1901586004);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class target = (Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1
                                    : minVolume == 0.0F ? 0 : -1) + 39,
                                    406 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) KeyEvent.getDeadChar(0, 0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] name = new Object[1];
                            decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                            method = target.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                    counter = decodeCounter + 25;
                    toggle = counter % 128;
                    continue;
                }
                // Left-rotates the array by rotation. For example, with length 5 and rotation 2,
                // "abcde" becomes "cdeab": copy[2..5) goes to the front and copy[0..2) to the end.
                // A rotation larger than length makes arraycopy throw.
                if (rotation > 0) {
                    state.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
                    System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
                }
                // Fills reversed from the end of decoded. As in the forward pass, the reflective
                // step call must advance state.index, or this loop does not end.
                if (reverse) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    while (state.index < length) {
                        reversed[state.index] = decoded[length - state.index - 1];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1901586004);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class target = (Class) ReflectionCache.loadClass((packedPositionForGroup
                                        < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 39,
                                        (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 407,
                                        (char) (AndroidCharacter.getMirror('0') - 48));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] name = new Object[1];
                                decodeName(zero, zeroCopy, (byte) (zeroCopy + 1), name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1901586004, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            // The labelled break leaves the outer decode loop, not just the
                            // reverse loop, so it goes straight to the failure handling.
                            break decode;
                        }
                    }
                    decoded = reversed;
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke reports an exception thrown by the target wrapped in
            // InvocationTargetException; unwrapping the cause rethrows the target's own exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes the name of a reflectively called method and stores it in result[0]
    private static void decodeName(byte offsetSeed, short lengthSeed, short valueSeed, Object[] result) {
        // Builds lastIndex + 1 bytes. The first byte is valueSeed + 72, and each later byte
        // subtracts the next NAME_DATA byte, starting at index offsetSeed * 4 + 4, from the
        // running value.
        int lastIndex = lengthSeed * 3;
        int sourceIndex = offsetSeed * 4 + 4;
        int value = valueSeed + 72;
        byte[] source = NAME_DATA;
        byte[] bytes = new byte[lastIndex + 1];
        int index;
        if (source == null) {
            value = -value + lastIndex;
            sourceIndex++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == lastIndex) {
                // String(byte[], int hibyte) makes each char from the byte's low 8 bits with a
                // high byte of 0, so the result does not depend on the platform charset.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            value = -source[sourceIndex] + value;
            sourceIndex++;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked Throwable passes through without a
        // throws clause; the RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
