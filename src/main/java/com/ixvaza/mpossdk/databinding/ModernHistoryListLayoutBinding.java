/*
 * Binds the views of the modern history list layout to typed fields. The inflate methods inflate
 * R.layout.modern_history_list_layout, optionally add it to a parent, and hand the root to bind.
 * bind looks up each child id in a fixed order and builds the binding through the private
 * constructor. If any lookup comes back null, bind records the id that failed, gets a message
 * prefix from decodeString, appends the resource name and throws NullPointerException.
 * decodeString and decodeName turn static tables into text through methods resolved by reflection
 * and cached in MethodCache, while static counters kept in 0..127 are advanced on every call.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import o.DERTaggedObject;
import o.MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2;
import support.MethodCache;

public final class ModernHistoryListLayoutBinding {
    /**
     * Byte table read by decodeName; each entry after the first output byte is subtracted from a
     * running value.
     */
    private static final byte[] decodeBytes = {};
    /**
     * Only its low two bits are used: 110 & 3 = 2, which becomes the base for the name of the
     * counter-advance method in decodeString.
     */
    private static final int decodeKey = 110;
    /**
     * Counter pair written by decodeString; each update takes a sum modulo 128, so values stay in
     * 0..127.
     */
    private static int decodeToggle = 0;
    private static int decodeSeed = 1;
    /**
     * Counter pair shared by the binding methods and updated the same way, modulo 128.
     */
    private static int branchToggle = 0;
    private static int branchSeed = 1;
    // Character table from which the error message prefix is decoded.
    private static char[] encodedChars = new char[]{};
    /**
     * The inflated root itself; getRootLayout returns it.
     */
    private final FrameLayout rootView;
    /**
     * bind passes the root view for both rootView and frameContainer, so these two fields always
     * hold the same FrameLayout.
     */
    public final FrameLayout frameContainer;
    public final RecyclerView historyListView;
    public final AppCompatButton historySelectorButton;
    public final LinearLayout mainLayout;
    public final ModernHistorySearchNoResultBinding noResultFoundLayout;
    public final LinearLayout selectorButtonContainer;
    public final ModernHistoryOnStartSearchLayoutBinding startSearchLayout;
    public final AppCompatTextView transactionsNotFound;

    public final View getRoot() {
        int modulo = 2 % 2;
        // With branchSeed at 1, step is 68 and branchToggle becomes 68 % 128 = 68.
        int step = branchSeed + 67;
        branchToggle = step % 128;
        int parity = step % 2;
        // The result comes from getRootLayout and is returned widened to View.
        FrameLayout root = getRootLayout();
        int nextStep = branchSeed + 31;
        branchToggle = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return root;
    }

    /**
     * Private, so instances are created only by bind after every required view has been found.
     */
    private ModernHistoryListLayoutBinding(FrameLayout frameLayout, FrameLayout frameLayout2, RecyclerView recyclerView, AppCompatButton appCompatButton, LinearLayout linearLayout, ModernHistorySearchNoResultBinding modernHistorySearchNoResultBinding, LinearLayout linearLayout2, ModernHistoryOnStartSearchLayoutBinding modernHistoryOnStartSearchLayoutBinding, AppCompatTextView appCompatTextView) {
        this.rootView = frameLayout;
        this.frameContainer = frameLayout2;
        this.historyListView = recyclerView;
        this.historySelectorButton = appCompatButton;
        this.mainLayout = linearLayout;
        this.noResultFoundLayout = modernHistorySearchNoResultBinding;
        this.selectorButtonContainer = linearLayout2;
        this.startSearchLayout = modernHistoryOnStartSearchLayoutBinding;
        this.transactionsNotFound = appCompatTextView;
    }

    public final FrameLayout getRootLayout() {
        int modulo = 2 % 2;
        int step = branchToggle + 99;
        // The chained assignment stores step % 128 in both branchSeed and seed; with branchToggle
        // at 0, step is 99 and both become 99.
        int seed = branchSeed = step % 128;
        int parity = step % 2;
        FrameLayout root = this.rootView;
        int nextStep = seed + 13;
        branchToggle = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return root;
    }

    /**
     * Delegates with no parent and attachToParent false, so the inflated root is never added to
     * any view group.
     */
    public static ModernHistoryListLayoutBinding inflate(LayoutInflater layoutInflater) {
        int modulo = 2 % 2;
        int step = branchSeed + 15;
        branchToggle = step % 128;
        int parity = step % 2;
        // The three-argument overload does the inflating and binding.
        ModernHistoryListLayoutBinding inflate = inflate(layoutInflater, null, false);
        int nextStep = branchToggle + 49;
        branchSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return inflate;
    }

    /**
     * Either branch of the parity test runs the same inflate call. When attachToParent is true,
     * viewGroup must be non-null, because addView is then called on it.
     */
    public static ModernHistoryListLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int modulo = 2 % 2;
        int step = branchSeed + 51;
        branchToggle = step % 128;
        View inflate;
        attach: {
            if (step % 2 != 0) {
                // attachToRoot stays false here because LayoutInflater.inflate returns the parent
                // instead of the inflated view when it attaches. Attaching through addView below
                // keeps inflate pointing at the layout's own root.
                inflate = layoutInflater.inflate(R.layout.modern_history_list_layout, viewGroup, false);
                if (!attachToParent) {
                    break attach;
                }
            } else {
                inflate = layoutInflater.inflate(R.layout.modern_history_list_layout, viewGroup, false);
                if (!attachToParent) {
                    break attach;
                }
            }
            // Reached only when attachToParent is true; the labelled break skips it otherwise.
            viewGroup.addView(inflate);
            int attachStep = branchSeed + 119;
            branchToggle = attachStep % 128;
            int attachParity = attachStep % 2;
        }
        // bind receives the inflated root, not the parent, whether or not it was attached.
        ModernHistoryListLayoutBinding bind = bind(inflate);
        int nextStep = branchToggle + 33;
        branchSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return bind;
    }

    /**
     * The view must be a FrameLayout, or the cast throws ClassCastException. Children are looked
     * up in this order: historyListView, historySelectorButton, main_layout, noResultFoundLayout,
     * selectorButtonContainer, startSearchLayout, transactionsNotFound.
     */
    public static ModernHistoryListLayoutBinding bind(View view) {
        int modulo = 2 % 2;
        int step = branchSeed + 15;
        branchToggle = step % 128;
        // Set just before each lookup, so on failure it holds the id of the first view that was
        // not found.
        int missingId;
        lookup: {
            FrameLayout rootLayout;
            RecyclerView recyclerView;
            if (step % 2 != 0) {
                rootLayout = (FrameLayout) view;
                missingId = R.id.historyListView;
                // A null result is treated as a missing view and jumps to the error path below.
                recyclerView = (RecyclerView) DERTaggedObject.HB_(view, missingId);
                int quotient = 68 / 0;
                if (recyclerView == null) {
                    break lookup;
                }
            } else {
                rootLayout = (FrameLayout) view;
                missingId = R.id.historyListView;
                recyclerView = (RecyclerView) DERTaggedObject.HB_(view, missingId);
                if (recyclerView == null) {
                    break lookup;
                }
            }
            // Each later lookup is nested inside the success of the one before, so the first null
            // stops the search.
            missingId = R.id.historySelectorButton;
            AppCompatButton appCompatButton = (AppCompatButton) DERTaggedObject.HB_(view, missingId);
            if (appCompatButton != null) {
                missingId = R.id.main_layout;
                LinearLayout linearLayout = (LinearLayout) DERTaggedObject.HB_(view, missingId);
                if (linearLayout != null) {
                    int layoutStep = branchToggle + 79;
                    branchSeed = layoutStep % 128;
                    if (layoutStep % 2 == 0) {
                        DERTaggedObject.HB_(view, R.id.noResultFoundLayout);
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // noResultFoundLayout and startSearchLayout are included layouts, so they are
                    // found as plain Views and wrapped by their own binding classes.
                    missingId = R.id.noResultFoundLayout;
                    View noResultView = DERTaggedObject.HB_(view, missingId);
                    if (noResultView != null) {
                        // The nested binding is built from the included view before the remaining
                        // ids are checked.
                        ModernHistorySearchNoResultBinding bind = ModernHistorySearchNoResultBinding.bind(noResultView);
                        missingId = R.id.selectorButtonContainer;
                        LinearLayout linearLayout2 = (LinearLayout) DERTaggedObject.HB_(view, missingId);
                        if (linearLayout2 != null) {
                            missingId = R.id.startSearchLayout;
                            View startSearchView = DERTaggedObject.HB_(view, missingId);
                            if (startSearchView != null) {
                                int searchStep = branchToggle + 57;
                                branchSeed = searchStep % 128;
                                int searchParity = searchStep % 2;
                                ModernHistoryOnStartSearchLayoutBinding bind2 = ModernHistoryOnStartSearchLayoutBinding.bind(startSearchView);
                                missingId = R.id.transactionsNotFound;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) DERTaggedObject.HB_(view, missingId);
                                if (appCompatTextView != null) {
                                    // The root fills both the rootView and frameContainer
                                    // parameters.
                                    ModernHistoryListLayoutBinding binding = new ModernHistoryListLayoutBinding(rootLayout,
                                            rootLayout, recyclerView, appCompatButton, linearLayout, bind, linearLayout2, bind2, appCompatTextView);
                                    int resultStep = branchToggle + 97;
                                    branchSeed = resultStep % 128;
                                    if (resultStep % 2 == 0) {
                                        throw null;
                                    }
                                    return binding;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the full
        // package:type/entry form of the failed id.
        String resourceName = view.getResources().getResourceName(missingId);
        int[] params = {};
        byte[] mask = {};
        Object[] out = new Object[1];
        // decodeString writes the message prefix into out[0]; reverse is passed as true.
        decodeString(params, true, mask, out);
        // The decoded prefix is interned before the resource name is appended.
        String message = ((String) out[0]).intern().concat(resourceName);
        // A missing required view is reported as a NullPointerException that names the id.
        throw new NullPointerException(message);
    }

    // Decodes a slice of the character table into out[0] using the given offset, length, shift and rotation.
    private static void decodeString(int[] params, boolean reverse, byte[] mask, Object[] out) {
        // Any Throwable, checked or not, ends up at the outer catch and is rethrown unchecked
        // through rethrow.
        try {
            int modulo = 2 % 2;
            // Holds the loop index in its index field. The same object is passed to the reflected
            // advance method, which moves the mask loop forward.
            MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2 counter = new MaterialSendReceiptFullDataFragmentExternalSyntheticLambda2();
            // params must have at least four entries: offset, length, shift, rotation.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // When the table is non-null, every character first goes through a reflected
            // single-int transform. The slice is then taken from the converted copy, not from the
            // original table.
            char[] source = encodedChars;
            Throwable failure;
            decode: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] converted = new char[sourceLength];
                    for (int index = 0; index < sourceLength; index++) {
                        char sourceChar = source[index];
                        char charValue;
                        try {
                            Object[] args = {(int) sourceChar};
                            // Each reflected Method is resolved once, using class coordinates
                            // computed from platform calls, and stored under a fixed key. Later
                            // calls reuse the cached Method.
                            Object method = MethodCache.cache.get(-647888390);
                            if (method == null) {
                                Class decoderClass = (Class) MethodCache.resolveClass(Gravity.getAbsoluteGravity(0,
                                        0) + 4, -16775781 - Color.rgb(0, 0, 0),
                                        (char) (TextUtils.indexOf("", '0', 0, 0) + 1));
                                byte base = (byte) 1;
                                byte nameOffset = (byte) -base;
                                Object[] name = new Object[1];
                                decodeName(base, nameOffset, (byte) (nameOffset + 1), name);
                                method = decoderClass.getMethod((String) name[0], int.class);
                                MethodCache.cache.put(-647888390, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        converted[index] = charValue;
                    }
                    int step = decodeSeed + 85;
                    decodeToggle = step % 128;
                    int parity = step % 2;
                    source = converted;
                }
                // Copies length characters starting at offset. If offset + length goes past the
                // source, System.arraycopy throws IndexOutOfBoundsException.
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                // With a mask, each position is transformed by one of two reflected two-int
                // methods, given the current character and the previous output character. previous
                // starts at zero. mask must be at least length long.
                if (mask != null) {
                    char[] masked = new char[length];
                    counter.index = 0;
                    char previous = '\0';
                    while (true) {
                        if (counter.index >= length) {
                            int step = decodeToggle + 23;
                            decodeSeed = step % 128;
                            if (step % 2 == 0) {
                                int one = 3 / 3;
                            }
                            chars = masked;
                            break;
                        }
                        // A mask byte of exactly 1 picks the first transform; any other value
                        // picks the second.
                        if (mask[counter.index] == 1) {
                            int position = counter.index;
                            char current = chars[counter.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.cache.get(-2099486902);
                                if (method == null) {
                                    Class decoderClass = (Class) MethodCache.resolveClass(android.os.Process.getGidForName("")
                                            + 25, (ViewConfiguration.getEdgeSlop() >> 16) + 1335,
                                            (char) TextUtils.getCapsMode("", 0, 0));
                                    byte base = (byte) 0;
                                    byte nameOffset = (byte) (base - 1);
                                    Object[] name = new Object[1];
                                    decodeName(base, nameOffset, (byte) (nameOffset + 1), name);
                                    method = decoderClass.getMethod((String) name[0], int.class, int.class);
                                    MethodCache.cache.put(-2099486902,
                                            method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            masked[position] = charValue;
                        } else {
                            int position = counter.index;
                            char current = chars[counter.index];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = MethodCache.cache.get(-195520454);
                                if (method == null) {
                                    int classSeed = 4 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    int classOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1473;
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class decoderClass = (Class) MethodCache.resolveClass(classSeed, classOffset,
                                            (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1));
                                    byte base = (byte) 3;
                                    byte nameOffset = (byte) (base - 4);
                                    Object[] name = new Object[1];
                                    decodeName(base, nameOffset, (byte) (nameOffset + 1), name);
                                    method = decoderClass.getMethod((String) name[0], int.class, int.class);
                                    MethodCache.cache.put(-195520454,
                                            method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // This branch rethrows the cause directly instead of going through
                                // failure, with the same outcome for the caller.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            masked[position] = charValue;
                        }
                        // Feeds the character just written into the next position, so each output
                        // depends on the one before it.
                        previous = masked[counter.index];
                        try {
                            // Nothing else in the loop changes counter.index. The loop ends only
                            // because this reflected call, which gets counter as both arguments,
                            // advances it.
                            Object[] args = {counter, counter};
                            Object method = MethodCache.cache.get(470937585);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class decoderClass = (Class) MethodCache.resolveClass(5
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1488,
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                // decodeKey & 3 is 2, so nameOffset is -1 and the length seed
                                // passed on is 0.
                                byte base = (byte) (decodeKey & 3);
                                byte nameOffset = (byte) (base - 3);
                                Object[] name = new Object[1];
                                decodeName(base, nameOffset, (byte) (nameOffset + 1), name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                MethodCache.cache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                // Rotates left by rotation: for "abcde" with rotation 2, copy[0..1] moves to
                // chars[3..4] and copy[2..4] to chars[0..2], giving "cdeab".
                if (rotation > 0) {
                    int step = decodeSeed + 109;
                    decodeToggle = step % 128;
                    int parity = step % 2;
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // rotation must not exceed length, or split is negative and arraycopy throws.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Both parity branches build the same empty array. The loop then fills reversed[i]
                // from chars[length - 1 - i].
                if (reverse) {
                    int step = decodeSeed + 77;
                    decodeToggle = step % 128;
                    char[] reversed;
                    int position;
                    if (step % 2 != 0) {
                        reversed = new char[length];
                        position = 0;
                    } else {
                        position = 0;
                        reversed = new char[length];
                    }
                    while (true) {
                        counter.index = position;
                        if (counter.index >= length) {
                            break;
                        }
                        reversed[counter.index] = chars[length - counter.index - 1];
                        position = counter.index + 1;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every character, so 'd' with shift 3 becomes 'a'. The
                // char cast wraps values that go below zero.
                if (shift > 0) {
                    int position = 0;
                    while (true) {
                        counter.index = position;
                        if (counter.index >= length) {
                            break;
                        }
                        int step = decodeSeed + 73;
                        decodeToggle = step % 128;
                        int parity = step % 2;
                        // Reads params[2] again, not the local shift; the two hold the same value.
                        chars[counter.index] = (char) (chars[counter.index] - params[2]);
                        position = counter.index + 1;
                    }
                }
                // Applied order: convert, slice, mask, rotate, reverse, shift.
                out[0] = new String(chars);
                return;
            }
            // Only reached after a reflective failure; the wrapped cause is thrown when present,
            // otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Builds a reflective method name from the byte table into out[0].
    private static void decodeName(int base, int offset, short lengthSeed, Object[] out) {
        // The first output byte is base + 118, reduced by the starting position when the table is
        // null. Each later byte subtracts the next table entry from the running value.
        int value = base + 118;
        byte[] table = decodeBytes;
        // Length is 1 - 2 * lengthSeed. For example, a seed of -1 gives 3 bytes, while a seed of 0
        // gives 1 byte, and the loop returns before reading the table.
        int length = 1 - lengthSeed * 2;
        // position starts at offset + 4 and is incremented before every table read, so the first
        // entry read is table[offset + 5].
        int position = offset + 4;
        byte[] result = new byte[length];
        int index;
        if (table == null) {
            value += -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            position++;
            if (next == length) {
                // The hibyte-0 String constructor maps each byte to a character with code 0 to
                // 255, without charset decoding.
                out[0] = new String(result, 0);
                return;
            }
            value += -table[position];
            index = next;
        }
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked ones included, leaves without
     * being declared. The RuntimeException return type only lets callers write throw rethrow(...);
     * the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
