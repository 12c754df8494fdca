/*
 * Holds the views of one deposit list row, which are the ConstraintLayout root and six children,
 * and creates that holder either from a LayoutInflater or from a view that is already inflated.
 * Both inflate overloads end in bind, which looks up each child id in turn and then either builds
 * the holder or throws a NullPointerException carrying the resource name of the first id it could
 * not find. The prefix of that message comes from decryptString, which turns each input char into
 * a value through methods found by reflection, caches them in ReflectionCache.methods, and names
 * them with unscrambleString. Most methods also step the static counters stateC and stateD, which
 * % 128 keeps in 0..127.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code deposit_list_item} layout.
 */
public final class DepositListItemBinding {
    /**
     * The root view of the layout this binding was inflated from.
     */
    private final ConstraintLayout rootView;

    /**
     * Returns the same ConstraintLayout as getRootLayout, typed as a plain View; the steps before
     * and after the call only advance the shared counters stateC and stateD.
     */
    public final View getRoot() {
        int i = 2 % 2;
        // Each step adds a constant to one counter and stores the result % 128 in the other, so
        // the counters stay between 0 and 127; for example, stateD = 100 gives 151 % 128 = 23.
        int step = stateD + 51;
        stateC = step % 128;
        int parity = step % 2;
        ConstraintLayout rootLayout = getRootLayout();
        int nextStep = stateD + 29;
        stateC = nextStep % 128;
        int nextParity = nextStep % 2;
        return rootLayout;
    }

    /**
     * Returns the root captured at construction; bind has already cast it to ConstraintLayout, so
     * no cast is needed here.
     */
    public final ConstraintLayout getRootLayout() {
        int i = 2 % 2;
        int step = stateC + 111;
        // The chained assignment stores the new stateD and keeps it in counter, which seeds the
        // stateC update below.
        int counter = stateD = step % 128;
        int parity = step % 2;
        ConstraintLayout rootView = this.rootView;
        int nextStep = counter + 51;
        stateC = nextStep % 128;
        int nextParity = nextStep % 2;
        return rootView;
    }

    public final AppCompatTextView amount;

    public final AppCompatTextView date;

    public final View divider;

    public final AppCompatImageView extraItemAsset;

    public final AppCompatImageView itemAsset;

    public final View space;

    /**
     * Private, so instances come only from bind, which passes a non-null view for every argument.
     */
    private DepositListItemBinding(ConstraintLayout rootView, AppCompatTextView amount,
            AppCompatTextView date, View divider,
            AppCompatImageView extraItemAsset, AppCompatImageView itemAsset,
            View space) {
        this.rootView = rootView;
        this.amount = amount;
        this.date = date;
        this.divider = divider;
        this.extraItemAsset = extraItemAsset;
        this.itemAsset = itemAsset;
        this.space = space;
    }

    // INFLATION
    /**
     * Inflates the layout {@code deposit_list_item} without a parent and binds it.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @return A new instance of the binding class inflated.
     */
    public static DepositListItemBinding inflate(LayoutInflater inflater) {
        // Delegates to the three-argument overload with no parent and attachToParent false, so the
        // row is inflated without parent LayoutParams and is not added anywhere.
        int i = 2 % 2;
        int step = stateD + 79;
        stateC = step % 128;
        int parity = step % 2;
        DepositListItemBinding depositListItemBinding = inflate(inflater, null, false);
        int nextStep = stateC + 63;
        stateD = nextStep % 128;
        if (nextStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return depositListItemBinding;
    }

    /**
     * Inflates the layout {@code deposit_list_item}, optionally adds it to {@code parent}, and binds it.
     *
     * @param inflater The LayoutInflater used to inflate the binding.
     * @param parent The ViewGroup whose LayoutParams will be used to inflate the binding.
     * @param attachToParent Whether to attach the inflated hierarchy to the parent.
     * @return A new instance of the binding class inflated.
     */
    public static DepositListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        int i = 2 % 2;
        int step = stateD + 93;
        stateC = step % 128;
        int parity = step % 2;
        // Inflates with attachToParent false even when the caller asked to attach: parent still
        // supplies the LayoutParams, and the returned view is this layout's own root rather than
        // the parent, which bind expects.
        View inflate = inflater.inflate(R.layout.deposit_list_item, parent, false);
        // Attachment happens here instead, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            int attachStep = stateD + 11;
            stateC = attachStep % 128;
            int attachParity = attachStep % 2;
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Binds an already inflated {@code deposit_list_item} view hierarchy.
     *
     * @param rootView The root view of the inflated layout.
     * @return A new instance of the binding class.
     * @throws NullPointerException if a required child view is missing.
     */
    public static DepositListItemBinding bind(View rootView) {
        int i = 2 % 2;
        int step = stateC + 69;
        stateD = step % 128;
        int parity = step % 2;
        // id is reassigned before each lookup, so when the chain stops it holds the id of the
        // first child that was missing.
        int id = R.id.amount;
        // findChildViewById searches only below rootView; a null result for any of the six ids
        // ends the chain and leads to the exception after the labelled block.
        AppCompatTextView amountView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        // Leaving the labelled block through break, or falling out of the nested ifs, both reach
        // the error path with id still naming the failed lookup.
        lookup: {
            if (amountView != null) {
                int dateStep = stateC + 13;
                stateD = dateStep % 128;
                AppCompatTextView dateView;
                if (dateStep % 2 == 0) {
                    id = R.id.date;
                    dateView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    int zero = 50 / 0;
                    if (dateView == null) {
                        break lookup;
                    }
                } else {
                    id = R.id.date;
                    dateView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (dateView == null) {
                        break lookup;
                    }
                }
                // The remaining views are checked in the order divider, extraItemAsset, itemAsset,
                // space; for example, if itemAsset is missing, space is never looked up and the
                // message names itemAsset.
                id = R.id.divider;
                View dividerView = ViewBindings.findChildViewById(rootView, id);
                if (dividerView != null) {
                    id = R.id.extraItemAsset;
                    AppCompatImageView extraItemAssetView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (extraItemAssetView != null) {
                        id = R.id.itemAsset;
                        AppCompatImageView itemAssetView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (itemAssetView != null) {
                            int spaceStep = stateD + 79;
                            stateC = spaceStep % 128;
                            if (spaceStep % 2 != 0) {
                                ViewBindings.findChildViewById(rootView, R.id.space);
                                throw null;
                            }
                            id = R.id.space;
                            View spaceView = ViewBindings.findChildViewById(rootView, id);
                            if (spaceView != null) {
                                // The cast requires the layout's root to be a ConstraintLayout;
                                // any other root type fails here with ClassCastException instead
                                // of the NullPointerException below.
                                ConstraintLayout layout = (ConstraintLayout) rootView;
                                return new DepositListItemBinding(layout, amountView, dateView, dividerView,
                                        extraItemAssetView, itemAssetView, spaceView);
                            }
                        }
                    }
                }
            }
        }
        // Reports the resource name of the first child view that could not be found.
        String resourceName = rootView.getResources().getResourceName(id);
        int seed = 58426 - MotionEvent.axisFromString("");
        char[] encoded = {};
        Object[] message = new Object[1];
        // decryptString writes its text into message[0], because the method returns nothing.
        decryptString(seed, encoded, message);
        // intern returns the pooled instance of the decoded prefix before the resource name is
        // appended.
        String concat = ((String) message[0]).intern().concat(resourceName);
        throw new NullPointerException(concat);
    }

    /**
     * keySeed & 7 gives the name offset passed to unscrambleString: 73 & 7 = 1, so nameOffset is 1
     * and nameSize is 0.
     */
    private static int keySeed = 73;

    /**
     * stateA feeds the updates of stateB inside decryptString; this class never assigns stateA
     * itself.
     */
    private static int stateA = 0;

    private static int stateB = 1;

    /**
     * stateC and stateD are the two counters advanced by getRoot, getRootLayout, inflate and bind,
     * each kept in 0..127.
     */
    private static int stateC = 0;

    private static int stateD = 1;

    /**
     * Source table read by unscrambleString, one byte for each character after the first.
     */
    private static final byte[] encodedBytes = {};

    /**
     * Combined with another constant to form the mask applied to each value in decryptString's
     * first pass.
     */
    private static final long seedMask = 8122787870162996319L;

    /**
     * Decodes {@code encChars} with the given seed and stores the resulting text in {@code result[0]}.
     */
    private static void decryptString(int seed, char[] encChars, Object[] result) {
        // Runs two passes over encChars that share one CipherState: the first turns each char into
        // a long in values, and the second turns each long back into a char of the result.
        try {
            int i = 2 % 2;
            // The seed goes into state.key, so the reflected methods receive it through the state
            // object they are given.
            CipherState state = new CipherState();
            state.key = seed;
            int length = encChars.length;
            long[] values = new long[length];
            state.index = 0;
            Throwable failure;
            // Nothing in this method increments state.index, so each pass moves forward only
            // through the reflected step call; once the index reaches encChars.length the pass
            // ends.
            while (true) {
                // After the first pass finishes, index is reset to 0 so the second pass starts
                // from the first value again; with an empty array both passes end at once and
                // result[0] receives an empty string.
                if (state.index >= encChars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= encChars.length) {
                            // The only normal exit: the finished char array becomes the string in
                            // result[0].
                            result[0] = new String(decoded);
                            return;
                        }
                        int decodeStep = stateA + 49;
                        stateB = decodeStep % 128;
                        if (decodeStep % 2 == 0) {
                            decoded[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methods.get(-1484494165);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass(4
                                            - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 1600 - Color.green(0),
                                            (char) (-1 - android.os.Process.getGidForName("")));
                                    byte nameOffset = (byte) (keySeed & 7);
                                    byte nameSize = (byte) (nameOffset - 1);
                                    Object[] name = new Object[1];
                                    unscrambleString(nameOffset, nameSize, (byte) nameSize, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                failure = error;
                                break;
                            }
                            int zero = 1 / 0;
                            continue;
                        }
                        // Narrows the stored long to a char at the current index, then calls the
                        // two-argument step method with the state so the index can advance.
                        decoded[state.index] = (char) (int) values[state.index];
                        try {
                            Object[] args = {state, state};
                            // Methods are keyed by a fixed int in ReflectionCache.methods, so the
                            // class load and name construction happen only on a cache miss, and
                            // later calls reuse the cached Method.
                            Object method = ReflectionCache.methods.get(-1484494165);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                        "", 0) + 4, ImageFormat.getBitsPerPixel(0) + 1601,
                                        (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte nameOffset = (byte) (keySeed & 7);
                                byte nameSize = (byte) (nameOffset - 1);
                                Object[] name = new Object[1];
                                unscrambleString(nameOffset, nameSize, (byte) nameSize, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    break;
                }
                int mixStep = stateA + 93;
                stateB = mixStep % 128;
                if (mixStep % 2 == 0) {
                    int position = state.index;
                    char ch = encChars[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) ch;
                        Object method = ReflectionCache.methods.get(-524510709);
                        if (method == null) {
                            int classKey = 4 - (ViewConfiguration.getScrollBarSize() >> 8);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class owner = (Class) ReflectionCache.loadClass(classKey,
                                    1440 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (MotionEvent.axisFromString("") + 1));
                            byte nameOffset = (byte) 0;
                            byte nameSize = (byte) nameOffset;
                            Object[] name = new Object[1];
                            unscrambleString(nameOffset, nameSize, (byte) nameSize, name);
                            method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(-524510709, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                    values[position] = longValue | seedMask * 6424824549583974111L;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-1484494165);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class owner = (Class) ReflectionCache.loadClass(5
                                    - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1600,
                                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                            byte nameOffset = (byte) (keySeed & 7);
                            byte nameSize = (byte) (nameOffset - 1);
                            Object[] name = new Object[1];
                            unscrambleString(nameOffset, nameSize, (byte) nameSize, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable error) {
                        failure = error;
                    }
                } else {
                    // position records the index before the reflected calls, so the result lands
                    // in the slot that was read even after the state is advanced.
                    int position = state.index;
                    char ch = encChars[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) ch;
                        Object method = ReflectionCache.methods.get(-524510709);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(4
                                    - Drawable.resolveOpacity(0, 0),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 1439, (char) Color.blue(0));
                            byte nameOffset = (byte) 0;
                            byte nameSize = (byte) nameOffset;
                            Object[] name = new Object[1];
                            unscrambleString(nameOffset, nameSize, (byte) nameSize, name);
                            method = owner.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(-524510709, method);
                        }
                        // The three-argument method receives the char as an int together with the
                        // state and returns a boxed Long; the cast unboxes it.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        failure = error;
                        break;
                    }
                    // XORs the returned value with a mask derived from seedMask, and the result is
                    // stored for the second pass.
                    values[position] = longValue ^ (seedMask ^ 0x59298fe33e296edfL);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-1484494165);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass(4
                                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    1599 - ImageFormat.getBitsPerPixel(0), (char) (MotionEvent.axisFromString("") + 1));
                            byte nameOffset = (byte) (keySeed & 7);
                            byte nameSize = (byte) (nameOffset - 1);
                            Object[] name = new Object[1];
                            unscrambleString(nameOffset, nameSize, (byte) nameSize, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable error) {
                        failure = error;
                    }
                }
                break;
            }
            // Reflective calls wrap exceptions from the invoked method in
            // InvocationTargetException, so its cause is rethrown when present, and the raw
            // failure otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves through sneakyThrow, so callers see
            // the original exception without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a short string from {@code encodedBytes} and stores it in {@code result[0]}.
     */
    private static void unscrambleString(short keyOffset, byte keyId, int start, Object[] result) {
        // Builds keyId * 2 + 1 bytes: the first is keyOffset * 2 + 100, and each later one is the
        // previous value plus the next byte of encodedBytes, read from index 4 - start * 3 onward.
        byte[] bArr = encodedBytes;
        int i = keyOffset * 2 + 100;
        int last = keyId * 2;
        int i3 = 4 - start * 3;
        byte[] bArr2 = new byte[last + 1];
        int i4;
        // When the table is null, the start value and read index are shifted first; with a
        // non-null table the loop begins at output position 0 unchanged.
        if (bArr == null) {
            i += i3;
            i3++;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            bArr2[i4] = (byte) i;
            int next = i4 + 1;
            // The check comes after the write, so the byte at index last is filled before
            // returning; when keyId is 0 only the first value is written and encodedBytes is never
            // read.
            if (i4 == last) {
                // The String constructor with a high byte of 0 makes each char the unsigned value
                // of its byte.
                result[0] = new String(bArr2, 0);
                return;
            }
            i = bArr[i3] + i;
            i3++;
            i4 = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable escape, since T is inferred as an
        // unchecked type at the call site; the method never actually returns.
        throw (T) thrown;
    }
}
