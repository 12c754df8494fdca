/*
 * Binds the views of one history list item layout. inflate creates the item from
 * R.layout.modern_history_list_item, optionally adds it to a parent, and hands it to bind, which
 * finds each required child by id and wraps them in an instance whose fields expose them. When a
 * child is absent, bind builds an error message from a string produced by decodeChars plus the
 * missing id's resource name, and throws NullPointerException. decodeChars resolves its helper
 * methods by reflection through DecoderRegistry, caching each Method, and gets their names from
 * decodeName. Each public method steps static counters modulo 128, and all instances share these
 * counters.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.DecoderRegistry;
import androidx.viewbinding.ViewBindings;

public final class ModernHistoryListItemBinding {
    /**
     * Delta table that decodeName walks after its first byte. It holds no entries, so decodeName
     * would read from it only if asked for more than one byte.
     */
    private static final byte[] EMPTY_BYTES = {};
    private static final int NAME_SEED;
    // Counters that only steer opaque branches.
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int bindCounter;
    private static int bindCounterNext;
    /**
     * Source characters for decodeChars, which translates them and then copies a slice by offset
     * and length. The static block sets it to an empty array. decodeChars skips the translation
     * pass only when the field is null.
     */
    private static char[] decodedChars;
    /**
     * Root of the inflated item, returned by getRoot and getRootView. bind casts the bound view to
     * ConstraintLayout, so a layout with another root type fails there with ClassCastException.
     */
    private final ConstraintLayout rootView;
    /**
     * Each public view field is a child that bind looks up by id. bind creates an instance only
     * after all eight lookups return non-null, so none of these fields is ever null.
     */
    public final AppCompatTextView amount;
    public final AppCompatImageView cancellation;
    public final AppCompatTextView date;
    public final AppCompatTextView description;
    public final View divider;
    public final AppCompatImageView operationImage;
    public final View space;
    public final View space2;

    static {
        NAME_SEED = 68;
        decodeCounter = 0;
        decodeCounterNext = 1;
        bindCounter = 0;
        bindCounterNext = 1;
        decodedChars = new char[]{};
    }

    /**
     * Returns the same layout as getRootView, typed as View for callers that need only a generic
     * root. Before that it sets bindCounterNext to bindCounter plus 97, modulo 128.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int step = bindCounter + 97;
        bindCounterNext = step % 128;
        if (step % 2 == 0) {
            Object obj = null;
            getRootView();
            obj.hashCode();
            throw null;
        }
        return getRootView();
    }

    /**
     * Private, so instances come only from bind, which passes references it has already checked
     * for null. They are stored without further checks.
     */
    private ModernHistoryListItemBinding(ConstraintLayout rootView, AppCompatTextView amount,
            AppCompatImageView cancellation, AppCompatTextView date, AppCompatTextView description, View divider,
            AppCompatImageView operationImage, View space, View space2) {
        this.rootView = rootView;
        this.amount = amount;
        this.cancellation = cancellation;
        this.date = date;
        this.description = description;
        this.divider = divider;
        this.operationImage = operationImage;
        this.space = space;
        this.space2 = space2;
    }

    /**
     * Returns the stored root. Both counter steps compute bindCounterNext from the same
     * bindCounter reading, so the second write, bindCounter plus 93 modulo 128, is the value that
     * stays. Example: with bindCounter 40 the final value is 133 % 128 = 5.
     */
    public final ConstraintLayout getRootView() {
        int i = 2 % 2;
        int counter = bindCounter;
        int step = counter + 25;
        bindCounterNext = step % 128;
        int parity = step % 2;
        ConstraintLayout constraintLayout = this.rootView;
        int step2 = counter + 93;
        bindCounterNext = step2 % 128;
        int parity2 = step2 % 2;
        return constraintLayout;
    }

    /**
     * Inflates a detached item by delegating with a null parent and attachToParent false. The
     * result has no parent and gets no layout params from one.
     */
    public static ModernHistoryListItemBinding inflate(LayoutInflater inflater) {
        int i = 2 % 2;
        int step = bindCounterNext + 47;
        bindCounter = step % 128;
        int parity = step % 2;
        ModernHistoryListItemBinding inflate = inflate(inflater, null, false);
        int step2 = bindCounter + 37;
        bindCounterNext = step2 % 128;
        if (step2 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return inflate;
    }

    /**
     * Inflates the item layout and binds it. When parent is non-null, it still supplies layout
     * params during inflation even though attaching is decided separately.
     */
    public static ModernHistoryListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = 2 % 2;
        // attachToRoot is always false here, so LayoutInflater returns the item's own root rather
        // than parent. Attaching is done by hand below, which keeps bind working on the item view
        // itself.
        View inflate = inflater.inflate(R.layout.modern_history_list_item, parent, false);
        if (attachToParent) {
            int step = bindCounterNext + 75;
            bindCounter = step % 128;
            int parity = step % 2;
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(inflate);
        }
        // Binding runs after any attach. If a child id is missing, the exception comes even though
        // the view has already been added to parent.
        ModernHistoryListItemBinding bind = bind(inflate);
        int step = bindCounterNext + 71;
        bindCounter = step % 128;
        if (step % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return bind;
    }

    /**
     * Looks up the eight required children of rootView in a fixed order and returns a binding only
     * if all are found. Otherwise it throws NullPointerException naming the first id that was not
     * found.
     */
    public static ModernHistoryListItemBinding bind(View rootView) {
        int i = 2 % 2;
        int step = bindCounterNext + 41;
        bindCounter = step % 128;
        if (step % 2 != 0) {
            AppCompatTextView amountView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.amount);
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        // missingId is reassigned just before each lookup. When a lookup returns null it still
        // holds that id, and control falls out of the nested ifs to the error path. Example: if
        // amount and cancellation are found but date is not, missingId ends as R.id.date.
        int missingId = R.id.amount;
        AppCompatTextView amountView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, missingId);
        if (amountView != null) {
            missingId = R.id.cancellation;
            AppCompatImageView cancellationView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
            if (cancellationView != null) {
                int step2 = bindCounterNext + 115;
                bindCounter = step2 % 128;
                if (step2 % 2 != 0) {
                    AppCompatTextView dateView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.date);
                    Object obj = null;
                    obj.hashCode();
                    throw null;
                }
                missingId = R.id.date;
                AppCompatTextView dateView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, missingId);
                if (dateView != null) {
                    int step3 = bindCounterNext + 87;
                    bindCounter = step3 % 128;
                    if (step3 % 2 != 0) {
                        AppCompatTextView descriptionView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.description);
                        Object obj = null;
                        obj.hashCode();
                        throw null;
                    }
                    missingId = R.id.description;
                    AppCompatTextView descriptionView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, missingId);
                    if (descriptionView != null) {
                        missingId = R.id.divider;
                        // divider, space and space2 are kept as plain View, so a view of any type
                        // with these ids is accepted. The other five are cast and throw
                        // ClassCastException if the layout uses a different widget type.
                        View dividerView = ViewBindings.findChildViewById(rootView, missingId);
                        if (dividerView != null) {
                            missingId = R.id.operationImage;
                            AppCompatImageView operationImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, missingId);
                            if (operationImageView != null) {
                                missingId = R.id.space;
                                View spaceView = ViewBindings.findChildViewById(rootView, missingId);
                                if (spaceView != null) {
                                    int step4 = bindCounterNext + 91;
                                    bindCounter = step4 % 128;
                                    int parity4 = step4 % 2;
                                    missingId = R.id.space2;
                                    View space2View = ViewBindings.findChildViewById(rootView, missingId);
                                    if (space2View != null) {
                                        // The root itself is cast, not looked up, so rootView must
                                        // be the ConstraintLayout inflated from the item layout.
                                        ConstraintLayout layout = (ConstraintLayout) rootView;
                                        ModernHistoryListItemBinding modernHistoryListItemBinding = new ModernHistoryListItemBinding(layout,
                                                amountView, cancellationView, dateView, descriptionView, dividerView, operationImageView, spaceView, space2View);
                                        int step5 = bindCounterNext + 51;
                                        bindCounter = step5 % 128;
                                        int parity5 = step5 % 2;
                                        return modernHistoryListItemBinding;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/entry name of the missing id. It throws
        // Resources.NotFoundException if rootView's resources do not know the id.
        String resourceName = rootView.getResources().getResourceName(missingId);
        int[] encoded = {};
        byte[] flags = {};
        Object[] result = new Object[1];
        decodeChars(encoded, false, flags, result);
        // The message is the decoded prefix followed by the resource name. intern returns the
        // canonical copy of the prefix before concat joins the two.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeChars(int[] params, boolean reverse, byte[] flags, Object[] out) {
        try {
            int i = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // Reads the static table. The translation pass replaces only this local reference with
            // a translated copy, leaving the field itself unchanged.
            char[] source = ModernHistoryListItemBinding.decodedChars;
            Throwable error;
            decode: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] translated = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char c = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Each reflected method is looked up once and stored in
                            // DecoderRegistry.methodCache under a fixed int key, so later
                            // characters and later calls reuse the cached Method. The class and
                            // method name are resolved only on a cache miss.
                            Object method = DecoderRegistry.methodCache.get(-647888390);
                            if (method == null) {
                                Class decoderClass = (Class) DecoderRegistry.loadDecoderClass(4 - Color.blue(0),
                                        1435 - Color.blue(0),
                                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                byte offsetSeed = (byte) 0;
                                byte lengthSeed = (byte) offsetSeed;
                                Object[] nameHolder = new Object[1];
                                decodeName(offsetSeed, lengthSeed, (byte) (lengthSeed + 1), nameHolder);
                                method = decoderClass.getMethod((String) nameHolder[0], int.class);
                                DecoderRegistry.methodCache.put(-647888390, method);
                            }
                            // The target method is static, hence the null receiver. Its result is
                            // cast to Character, so any other return type throws
                            // ClassCastException, which is caught below like any other failure.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Any failure leaves the labelled block, which skips the rest of
                            // decoding and goes to the cause-unwrapping code after it.
                            break decode;
                        }
                        translated[index] = charValue;
                    }
                    source = translated;
                }
                char[] chars = new char[length];
                // Copies length chars starting at offset. offset plus length must not exceed the
                // table size, or arraycopy throws IndexOutOfBoundsException, which the outer catch
                // rethrows.
                System.arraycopy(source, offset, chars, 0, length);
                // When flags is non-null it needs at least length entries. A flag of 1 selects one
                // two-argument mapping and any other value selects the other; each gets the
                // current char and the previous output char.
                if (flags != null) {
                    int step = decodeCounter + 99;
                    decodeCounterNext = step % 128;
                    int parity = step % 2;
                    char[] mixed = new char[length];
                    cursor.index = 0;
                    // previous starts at the null char and afterwards holds the last output char,
                    // so each result depends on the one before it.
                    char previous = '\0';
                    while (cursor.index < length) {
                        int step2 = decodeCounter + 83;
                        decodeCounterNext = step2 % 128;
                        int parity2 = step2 % 2;
                        if (flags[cursor.index] == 1) {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = DecoderRegistry.methodCache.get(-2099486902);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class decoderClass = (Class) DecoderRegistry.loadDecoderClass((scrollFriction
                                            > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 23,
                                            ImageFormat.getBitsPerPixel(0) + 1336,
                                            (char) TextUtils.getOffsetBefore("", 0));
                                    byte offsetSeed = (byte) 0;
                                    byte lengthSeed = (byte) offsetSeed;
                                    Object[] nameHolder = new Object[1];
                                    decodeName(offsetSeed, lengthSeed, (byte) lengthSeed, nameHolder);
                                    method = decoderClass.getMethod((String) nameHolder[0], int.class, int.class);
                                    DecoderRegistry.methodCache.put(-2099486902, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mixed[position] = charValue;
                        } else {
                            int position = cursor.index;
                            char current = chars[cursor.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = DecoderRegistry.methodCache.get(-195520454);
                                if (method == null) {
                                    Class decoderClass = (Class) DecoderRegistry.loadDecoderClass(4
                                            - View.resolveSize(0, 0), TextUtils.lastIndexOf("", '0', 0, 0) + 1474,
                                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                                    byte offsetSeed = (byte) 0;
                                    byte lengthSeed = (byte) offsetSeed;
                                    Object[] nameHolder = new Object[1];
                                    decodeName(offsetSeed, lengthSeed, (byte) (lengthSeed + 3), nameHolder);
                                    method = decoderClass.getMethod((String) nameHolder[0], int.class, int.class);
                                    DecoderRegistry.methodCache.put(-195520454, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mixed[position] = charValue;
                        }
                        previous = mixed[cursor.index];
                        try {
                            // The cursor is passed as both arguments to a reflected method. The
                            // loop depends on that call to move cursor.index, because nothing else
                            // in this loop changes it.
                            Object[] args = {cursor, cursor};
                            Object method = DecoderRegistry.methodCache.get(470937585);
                            if (method == null) {
                                Class decoderClass = (Class) DecoderRegistry.loadDecoderClass(4
                                        - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        ExpandableListView.getPackedPositionGroup(0L) + 1489,
                                        (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                                byte offsetSeed = (byte) 0;
                                byte lengthSeed = (byte) offsetSeed;
                                Object[] nameHolder = new Object[1];
                                decodeName(offsetSeed, lengthSeed, (byte) (lengthSeed + 2), nameHolder);
                                method = decoderClass.getMethod((String) nameHolder[0], Object.class, Object.class);
                                DecoderRegistry.methodCache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        int step3 = decodeCounterNext + 125;
                        decodeCounter = step3 % 128;
                        int parity3 = step3 % 2;
                    }
                    chars = mixed;
                }
                int next;
                // Rotates the slice left by rotation places using a copy, and rotation must not
                // exceed length. Example: with length 5, rotation 2 and chars abcde, copy[0..2)
                // goes to chars[3..5) and copy[2..5) goes to chars[0..3), giving cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    next = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int remaining = length - rotation;
                    System.arraycopy(copy, 0, chars, remaining, rotation);
                    System.arraycopy(copy, rotation, chars, 0, remaining);
                } else {
                    next = 0;
                }
                // Reversing fills a new array from the back. Example with length 3: reversed[0] =
                // chars[2], reversed[1] = chars[1] and reversed[2] = chars[0], so abc becomes cba.
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        cursor.index = next;
                        if (cursor.index >= length) {
                            break;
                        }
                        int step = decodeCounterNext + 57;
                        decodeCounter = step % 128;
                        if (step % 2 != 0) {
                            reversed[cursor.index] = chars[length % cursor.index];
                            next = cursor.index << 1;
                            continue;
                        }
                        reversed[cursor.index] = chars[length - cursor.index - 1];
                        next = cursor.index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts the shift from every char, for example with shift 3 d becomes a.
                // Because the result is cast back to char, a char smaller than the shift wraps
                // around instead of going negative.
                if (shift > 0) {
                    int nextIndex = 0;
                    while (true) {
                        cursor.index = nextIndex;
                        if (cursor.index >= length) {
                            break;
                        }
                        int step = decodeCounterNext + 37;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        chars[cursor.index] = (char) (chars[cursor.index] - params[2]);
                        nextIndex = cursor.index + 1;
                    }
                }
                // Only a pass that finishes every step reaches this store. Any failure leaves
                // out[0] untouched.
                out[0] = new String(chars);
                return;
            }
            // Reflective calls wrap exceptions thrown by the target in InvocationTargetException.
            // Rethrowing the cause, when present, surfaces the exception the target actually
            // raised.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method even though it declares none.
            throw rethrow(thrown);
        }
    }

    // Builds a short name from EMPTY_BYTES into out[0].
    private static void decodeName(short offsetSeed, int lengthSeed, byte valueSeed, Object[] out) {
        byte[] bytes = EMPTY_BYTES;
        int tripled = lengthSeed * 3;
        int value = valueSeed + 118;
        int position = 4 - offsetSeed * 4;
        byte[] nameBytes = new byte[1 - tripled];
        int last = 0 - tripled;
        int index;
        if (bytes == null) {
            int advanced = position;
            advanced++;
            index = 0;
            value = position + last;
            position = advanced;
        } else {
            index = 0;
        }
        while (true) {
            nameBytes[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                // The String(byte[], int) constructor builds each char from the given high byte,
                // here zero, and the byte's unsigned value, so no charset is involved.
                out[0] = new String(nameBytes, 0);
                return;
            }
            byte delta = bytes[position];
            position++;
            index = next;
            value = delta + value;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
