/*
 * Shows a four-column grid of the colors in the hexaColors array resource and returns the one the
 * user taps to the hosting activity. newInstance stores the current color string in the arguments.
 * onCreateView binds the RecyclerView, then findSelectedColor matches that string against each
 * color's 24-bit formatted value to set selectedPosition, then setupColorsList attaches a
 * ColorsAdapter that reads it back to draw the tick. Tapping a swatch puts the formatted color in
 * a result Intent, sets the result and finishes the activity through close, which the home menu
 * item also calls. The argument key, the format pattern and the extra key are built at run time by
 * decodeString and decodeChars, which look up helper methods by integer id in ReflectionCache and
 * cache them there.
 */
package com.ixvaza.features.utils.chooseColor.presentation;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.features.utils.chooseColor.R;
import com.ixvaza.utils.TransitionHelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import support.CharDecoderState;
import support.DecoderState;
import support.ReflectionCache;

/**
 * Fragment side of the picker: owns the RecyclerView and the matched selectedPosition that its
 * inner ColorsAdapter reads while binding items.
 */
public class MaterialChooseLabelColorFragment extends Fragment {
    /**
     * Assigned by initStaticKeys and passed as the third argument to the mixing helper that
     * decodeString calls for every character.
     */
    private static long xorKey;
    /**
     * Table that decodeString reads slices of, starting at index start and running for length
     * chars; initStaticKeys must assign it before any call to decodeString.
     */
    private static char[] encodedChars;
    /**
     * Table that decodeBytes walks when building helper method names; decodeString also reads its
     * first element as a seed.
     */
    private static final byte[] encodedBytes = {};
    /**
     * Masked with 7 in decodeString; 89 & 7 is 1, which becomes the base argument for decodeBytes.
     */
    private static final int byteSalt;
    /**
     * One of four counters that nearly every method advances by a fixed step; taking each sum
     * modulo 128 keeps them in 0 to 127.
     */
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    /**
     * Computed once during class initialization from the char table and interned.
     */
    public static final String TAG;
    /**
     * Index into the color list whose formatted value matched the argument; when nothing matches
     * it keeps the int default of 0.
     */
    private int selectedPosition;
    /**
     * Assigned by bindViews and read by setupColorsList, so bindViews has to run first.
     */
    private RecyclerView recyclerView;

    static {
        byteSalt = 89;
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        // Must precede the decodeString call below, which reads the encodedChars and xorKey that
        // this assigns.
        initStaticKeys();
        int start = TextUtils.indexOf("", "", 0, 0) + 21;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The nested conditional reduces the packed position to its sign, -1, 0 or 1, so the
        // length is 31, 32 or 33.
        int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 32;
        char key = (char) (ImageFormat.getBitsPerPixel(0) + 31825);
        Object[] result = new Object[1];
        decodeString(start, length, key, result);
        // decodeString reports its output through the one-element array rather than a return
        // value; the cast expects it to have stored a String.
        TAG = ((String) result[0]).intern();
        int counter = stateD + 63;
        stateC = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Static entry used by selectColor with the fragment in args[0]; the three int parameters are
     * not read and the call just forwards to closeFromArgs.
     */
    public static Object finishViaArgs(Object[] args, int i, int i1, int i2) {
        return closeFromArgs(args);
    }

    /**
     * Creates the fragment with str saved in its arguments under a decoded key; findSelectedColor
     * later reads that entry with getString, which returns a String stored through
     * putSerializable.
     */
    public static Fragment newInstance(String str) {
        int i = 2 % 2;
        Fragment materialChooseLabelColorFragment = new MaterialChooseLabelColorFragment();
        Bundle bundle = new Bundle();
        int start = View.MeasureSpec.getMode(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Same sign reduction as in the static block: the timeout comparison yields -1, 0 or 1,
        // and 15 is added to get the key length.
        int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15;
        char key = (char) View.MeasureSpec.getMode(0);
        Object[] result = new Object[1];
        decodeString(start, length, key, result);
        bundle.putSerializable(((String) result[0]).intern(), str);
        materialChooseLabelColorFragment.setArguments(bundle);
        int counter = stateD + 17;
        stateC = counter % 128;
        if (counter % 2 != 0) {
            int unused = 36 / 0;
        }
        return materialChooseLabelColorFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        int i = 2 % 2;
        int counter = stateC + 119;
        stateD = counter % 128;
        int parity = counter % 2;
        super.onCreate(bundle);
        setHasOptionsMenu(true);
        int counter2 = stateC + 73;
        stateD = counter2 % 128;
        int parity2 = counter2 % 2;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i = 2 % 2;
        int counter = stateD + 23;
        stateC = counter % 128;
        View inflate;
        // Both branches inflate the same layout and bind its views in the same way.
        if (counter % 2 != 0) {
            inflate = layoutInflater.inflate(R.layout.material_choose_color_layout, viewGroup, false);
            bindViews(inflate);
        } else {
            inflate = layoutInflater.inflate(R.layout.material_choose_color_layout, viewGroup, false);
            bindViews(inflate);
        }
        // Order matters: findSelectedColor sets selectedPosition before setupColorsList creates
        // the adapter that reads it, and bindViews above supplies the RecyclerView that
        // setupColorsList needs.
        findSelectedColor();
        setupColorsList();
        int counter2 = stateC + 101;
        stateD = counter2 % 128;
        int parity = counter2 % 2;
        return inflate;
    }

    /**
     * Reads every entry of hexaColors into a list of ARGB ints and installs it in a ColorsAdapter
     * laid out as a grid.
     */
    private void setupColorsList() {
        int i = 2 % 2;
        List<Integer> arrayList = new ArrayList<>();
        TypedArray obtainTypedArray = getResources().obtainTypedArray(R.array.hexaColors);
        int counter = stateD + 25;
        stateC = counter % 128;
        int parity = counter % 2;
        int index = 0;
        while (index < obtainTypedArray.length()) {
            int loopCounter = stateD + 13;
            stateC = loopCounter % 128;
            if (loopCounter % 2 != 0) {
                // getColor falls back to the z_gray color when the array entry holds no value at
                // that index.
                arrayList.add(Integer.valueOf(obtainTypedArray.getColor(index, getResources().getColor(R.color.z_gray))));
                index += 15;
                continue;
            }
            arrayList.add(Integer.valueOf(obtainTypedArray.getColor(index, getResources().getColor(R.color.z_gray))));
            index++;
        }
        ColorsAdapter adapter = new ColorsAdapter(arrayList);
        this.recyclerView.setAdapter(adapter);
        // Tells RecyclerView that adapter content changes cannot change its own size, so it can
        // skip a full relayout when items change.
        this.recyclerView.setHasFixedSize(true);
        // Four columns, so twelve colors fill three rows and a thirteenth starts a fourth.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
    }

    // Decodes an obfuscated string from the char table through reflectively loaded helper methods.
    private static void decodeString(int start, int length, char key, Object[] result) {
        try {
            int i = 2 % 2;
            DecoderState state = new DecoderState();
            // The first pass fills one long per output char, and the second pass narrows them to
            // chars.
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                // The loop body never increments state.index itself; it depends on the third
                // helper call, which receives state, to change it.
                if (state.index < length) {
                    int position = state.index;
                    char encodedChar = encodedChars[start + state.index];
                    long charValue;
                    try {
                        Object[] args = {(int) encodedChar};
                        // Each helper Method is looked up by a fixed integer id. On a miss the
                        // class is loaded, the name is built by decodeBytes, and the Method is
                        // cached so later characters skip that lookup.
                        Object method = ReflectionCache.methodCache.get(-1345157123);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(54 - Color.red(0),
                                    TextUtils.getCapsMode("", 0, 0) + 1047,
                                    (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte first = (byte) (byteSalt & 7);
                            byte second = (byte) encodedBytes[0];
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = helperClass.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-1345157123, method);
                        }
                        // Invoked as a static method with the char's code as its only argument;
                        // the boxed Long it returns is unboxed here.
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // The mixing helper receives the value from the first helper, the current
                    // index, xorKey and the key char, in that order.
                    long index = state.index;
                    long keyValue = xorKey;
                    long mixedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = keyValue;
                        args[1] = index;
                        args[0] = charValue;
                        Object method = ReflectionCache.methodCache.get(755399885);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(TextUtils.indexOf("",
                                    "") + 4, TextUtils.indexOf("", "", 0, 0) + 1620,
                                    (char) (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte first = (byte) encodedBytes[0];
                            Object[] name = new Object[1];
                            decodeBytes((byte) 2, first, (byte) first, name);
                            method = helperClass.getMethod((String) name[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectionCache.methodCache.put(755399885, method);
                        }
                        mixedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    decoded[position] = mixedValue;
                    try {
                        // Uses the same id and signature as the call in the second pass, so
                        // whichever runs first fills the cache entry that both use.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-688781509);
                        if (method == null) {
                            int nameLength = TextUtils.lastIndexOf("", '0') + 18;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class helperClass = (Class) ReflectionCache.loadClass(nameLength,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 934,
                                    (char) Drawable.resolveOpacity(0, 0));
                            byte first = (byte) encodedBytes[0];
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    int counter = stateB + 35;
                    stateA = counter % 128;
                    int parity = counter % 2;
                    continue;
                }
                // Second pass: each decoded long is narrowed to a char, and the chars become the
                // result string.
                char[] chars = new char[length];
                state.index = 0;
                while (true) {
                    if (state.index >= length) {
                        result[0] = new String(chars);
                        return;
                    }
                    int counter = stateA + 93;
                    stateB = counter % 128;
                    int parity = counter % 2;
                    // The int cast followed by the char cast keeps only the low 16 bits of the
                    // long.
                    chars[state.index] = (char) (int) decoded[state.index];
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-688781509);
                        if (method == null) {
                            int nameLength = 17 - (ViewConfiguration.getTapTimeout() >> 16);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class helperClass = (Class) ReflectionCache.loadClass(nameLength,
                                    936 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    (char) TextUtils.getOffsetAfter("", 0));
                            byte first = (byte) encodedBytes[0];
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-688781509, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                }
                break;
            }
            // Reflective invoke wraps a helper's exception in InvocationTargetException, so the
            // cause is thrown when present and the error itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets a checked throwable leave this method without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Reads the color string from the arguments and sets selectedPosition to the index of the
     * palette entry whose formatted value matches it, ignoring case.
     */
    private void findSelectedColor() {
        int i = 2 % 2;
        // Needs the arguments that newInstance sets; a fragment created without them has no bundle
        // to read.
        Bundle arguments = getArguments();
        int start = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        int length = ExpandableListView.getPackedPositionChild(0L) + 17;
        char key = (char) View.MeasureSpec.getMode(0);
        Object[] result = new Object[1];
        decodeString(start, length, key, result);
        // A missing entry yields the default empty string.
        String str = arguments.getString(((String) result[0]).intern(), "");
        List<Integer> arrayList = new ArrayList<>();
        TypedArray obtainTypedArray = getResources().obtainTypedArray(R.array.hexaColors);
        int index = 0;
        while (index < obtainTypedArray.length()) {
            int loopCounter = stateC + 103;
            stateD = loopCounter % 128;
            if (loopCounter % 2 == 0) {
                arrayList.add(Integer.valueOf(obtainTypedArray.getColor(index, getResources().getColor(R.color.z_gray))));
                index += 107;
                continue;
            }
            arrayList.add(Integer.valueOf(obtainTypedArray.getColor(index, getResources().getColor(R.color.z_gray))));
            index++;
        }
        Iterator<Integer> iterator = arrayList.iterator();
        int counter = stateD + 85;
        stateC = counter % 128;
        int parity = counter % 2;
        while (iterator.hasNext()) {
            Integer next = iterator.next();
            // Masking with 0xffffff drops the alpha byte, so 0xFF2196F3 is formatted from 0x2196F3
            // and differences in alpha do not affect the match.
            Object[] formatArgs = {0xffffff & next.intValue()};
            int formatStart = (ViewConfiguration.getEdgeSlop() >> 16) + 16;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int formatLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 4;
            char formatKey = (char) (25447 - (ViewConfiguration.getTouchSlop() >> 8));
            Object[] formatResult = new Object[1];
            // The pattern is decoded again for every color, which costs one reflective pass per
            // entry.
            decodeString(formatStart, formatLength, formatKey, formatResult);
            // Both sides are upper-cased, so the letter case of the argument does not matter.
            if (String.format(((String) formatResult[0]).intern(), formatArgs).toUpperCase().equals(str.toUpperCase())) {
                int matchCounter = stateC + 119;
                stateD = matchCounter % 128;
                if (matchCounter % 2 == 0) {
                    this.selectedPosition = arrayList.indexOf(next);
                    ((Object) null).hashCode();
                    throw null;
                }
                // The loop does not stop at a match, so a later matching color overwrites an
                // earlier one. indexOf returns the first index holding an equal Integer, so a
                // duplicated color selects its first occurrence: for [A, B, A] matching A the
                // result is 0.
                this.selectedPosition = arrayList.indexOf(next);
            }
        }
    }

    /**
     * Finds the grid RecyclerView in the inflated layout and keeps it in recyclerView.
     */
    private void bindViews(View view) {
        int i = 2 % 2;
        int counter = stateD + 111;
        stateC = counter % 128;
        int parity = counter % 2;
        this.recyclerView = (RecyclerView) view.findViewById(R.id.colorsList);
        int counter2 = stateD + 71;
        stateC = counter2 % 128;
        if (counter2 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int i = 2 % 2;
        int counter = stateD + 85;
        stateC = counter % 128;
        if (counter % 2 != 0) {
            int itemId = menuItem.getItemId();
            int unused = 44 / 0;
            if (android.R.id.home == itemId) {
                close();
                return true;
            }
        } else if (android.R.id.home == menuItem.getItemId()) {
            close();
            return true;
        }
        boolean handled = super.onOptionsItemSelected(menuItem);
        int counter2 = stateD + 99;
        stateC = counter2 % 128;
        int parity = counter2 % 2;
        return handled;
    }

    /**
     * Finishes the hosting activity, then applies TransitionHelper's out-to-down transition to it;
     * getActivity must be non-null, so the fragment has to be attached.
     */
    private void close() {
        int i = 2 % 2;
        int counter = stateD + 75;
        stateC = counter % 128;
        if (counter % 2 != 0) {
            getActivity().finish();
            TransitionHelper.outToDownTransition(getActivity());
            throw null;
        }
        getActivity().finish();
        TransitionHelper.outToDownTransition(getActivity());
        int counter2 = stateD + 97;
        stateC = counter2 % 128;
        if (counter2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Takes the fragment from args[0] and calls its close; the cast fails if the array holds
     * anything else there.
     */
    private static Object closeFromArgs(Object[] args) {
        MaterialChooseLabelColorFragment fragment = (MaterialChooseLabelColorFragment) args[0];
        int i = 2 % 2;
        int counter = stateC + 51;
        stateD = counter % 128;
        int parity = counter % 2;
        fragment.close();
        if (parity == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Assigns the tables that decodeString needs; the static block calls it before the first
     * decode.
     */
    static void initStaticKeys() {
        encodedChars = new char[]{};
        xorKey = -8462189128016891930L;
    }

    /**
     * Static accessor through which ColorsAdapter reads the matched index while binding.
     */
    static int getSelectedPosition(MaterialChooseLabelColorFragment fragment) {
        int i = 2 % 2;
        int current = stateC;
        int counter = current + 101;
        stateD = counter % 128;
        int parity = counter % 2;
        int position = fragment.selectedPosition;
        int counter2 = current + 61;
        stateD = counter2 % 128;
        int parity2 = counter2 % 2;
        return position;
    }

    // Builds a reflective method name from the byte table.
    private static void decodeBytes(int base, short lengthSeed, int indexSeed, Object[] result) {
        // Length is 1 - 2 * lengthSeed, so a seed of -3 gives 7 bytes.
        int length = 1 - lengthSeed * 2;
        byte[] table = encodedBytes;
        // The table cursor starts at 3 - 4 * indexSeed and is incremented before each read, so the
        // first table byte used sits one past that start.
        int index = 3 - indexSeed * 4;
        // The first output byte is base + 66, and each following byte adds the next table byte to
        // the running value; for base 1 the first byte is 67.
        int value = base + 66;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
            value += length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                // String(byte[], int) with a high byte of 0 maps each byte to the char with the
                // same low 8 bits, in the range 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            value += table[index];
            position = next;
        }
    }

    /**
     * T is inferred as an unchecked type, so any Throwable leaves without a throws clause; the
     * RuntimeException return type lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Inner adapter that shows one swatch per color, marks the one at the fragment's
     * selectedPosition with a tick, and sends a tapped color back through the fragment.
     */
    class ColorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final byte[] encodedBytes = {};
        private static final int byteSalt;
        private static int stateA;
        private static int stateB;
        private static int stateC;
        private static int stateD;
        private static long xorKey;
        /**
         * Enclosing fragment, used for its selectedPosition, its activity and closing.
         */
        private MaterialChooseLabelColorFragment fragment;
        /**
         * Holds the list it was given rather than a copy, so later changes to that list are seen
         * by the adapter.
         */
        private final List<Integer> colors;

        static {
            byteSalt = 163;
            stateA = 0;
            stateB = 1;
            stateC = 0;
            stateD = 1;
            xorKey = -6477627057965117025L;
        }

        // Decodes an obfuscated string from the given chars through reflectively loaded helper methods.
        private static void decodeChars(int key, char[] encoded, Object[] result) {
            try {
                int i = 2 % 2;
                CharDecoderState state = new CharDecoderState();
                // The key is stored in the shared state object, so the helpers reach it through
                // state rather than through a separate argument.
                state.key = key;
                int length = encoded.length;
                long[] decoded = new long[length];
                state.index = 0;
                Throwable error;
                while (true) {
                    // Once every char has a decoded long, the second pass narrows them and builds
                    // the string.
                    if (state.index >= encoded.length) {
                        char[] chars = new char[length];
                        state.index = 0;
                        int counter = stateA + 33;
                        stateB = counter % 128;
                        int parity = counter % 2;
                        while (true) {
                            if (state.index >= encoded.length) {
                                result[0] = new String(chars);
                                return;
                            }
                            int loopCounter = stateB + 97;
                            stateA = loopCounter % 128;
                            int loopParity = loopCounter % 2;
                            // Keeps only the low 16 bits of each decoded long.
                            chars[state.index] = (char) (int) decoded[state.index];
                            try {
                                Object[] args = {state, state};
                                // Uses the same cache id as the call in the first pass below;
                                // neither loop increments state.index directly, so both rely on
                                // this call to change it.
                                Object method = ReflectionCache.methodCache.get(-1484494165);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionCache.loadClass(Color.red(0) + 4,
                                            TextUtils.getTrimmedLength("") + 1600,
                                            (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeBytes(first, second, (byte) second, name);
                                    method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                        }
                        break;
                    }
                    int position = state.index;
                    char encodedChar = encoded[state.index];
                    long charValue;
                    try {
                        // The first helper gets the char code and then the state object twice, and
                        // returns a Long.
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) encodedChar;
                        Object method = ReflectionCache.methodCache.get(-524510709);
                        if (method == null) {
                            int nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 5;
                            int classIndex = 1438 - MotionEvent.axisFromString("");
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class helperClass = (Class) ReflectionCache.loadClass(nameLength, classIndex,
                                    (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                            byte first = (byte) (byteSalt & 5);
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = helperClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-524510709, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // Combines the helper's value with xorKey and a fixed constant by XOR; because
                    // XOR is associative, this equals charValue ^ xorKey ^ constant.
                    decoded[position] = charValue ^ (xorKey ^ 0x59298fe33e296edfL);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1484494165);
                        if (method == null) {
                            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class helperClass = (Class) ReflectionCache.loadClass(4
                                    - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1),
                                    1600 - View.MeasureSpec.getMode(0), (char) (-1 - android.os.Process.getGidForName("")));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeBytes(first, second, (byte) second, name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                        // The first pass continues only after this call succeeds; a failure falls
                        // through to the break and the rethrow below.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                    break;
                }
                // Unwraps the InvocationTargetException from reflective invoke so the helper's own
                // exception propagates.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
            int i1 = 2 % 2;
            int counter = stateD + 41;
            stateC = counter % 128;
            int parity = counter % 2;
            bindColor((ViewHolder) holder, i);
            int counter2 = stateC + 121;
            stateD = counter2 % 128;
            int parity2 = counter2 % 2;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            int i1 = 2 % 2;
            int counter = stateC + 71;
            stateD = counter % 128;
            int parity = counter % 2;
            ViewHolder viewHolder = createHolder(viewGroup);
            int counter2 = stateC + 1;
            stateD = counter2 % 128;
            int parity2 = counter2 % 2;
            return viewHolder;
        }

        /**
         * Captures the enclosing fragment so that bound items can read its selectedPosition and
         * finish its activity.
         */
        public ColorsAdapter(List<Integer> list) {
            super();
            this.fragment = MaterialChooseLabelColorFragment.this;
            this.colors = list;
        }

        private ViewHolder createHolder(ViewGroup viewGroup) {
            int i = 2 % 2;
            // Inflated with the parent for layout parameters but not attached, because
            // RecyclerView attaches item views itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.material_color_item, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            int counter = stateD + 107;
            stateC = counter % 128;
            int parity = counter % 2;
            return viewHolder;
        }

        /**
         * Paints the swatch at position and wires its tap to selectColor.
         */
        private void bindColor(ViewHolder viewHolder, int position) {
            int i1 = 2 % 2;
            int counter = stateD + 45;
            stateC = counter % 128;
            if (counter % 2 == 0) {
                Drawable background = ViewHolder.getColorImage(viewHolder).getBackground();
                // mutate gives this view its own drawable state, so coloring one swatch does not
                // recolor others that share the same background resource.
                background.mutate();
                // Each drawable type sets its fill in its own way; a background of any other type
                // keeps its original color.
                if (background instanceof ShapeDrawable) {
                    ((ShapeDrawable) background).getPaint().setColor(this.colors.get(position).intValue());
                } else if (background instanceof GradientDrawable) {
                    int branchCounter = stateC + 105;
                    stateD = branchCounter % 128;
                    int branchParity = branchCounter % 2;
                    ((GradientDrawable) background).setColor(this.colors.get(position).intValue());
                    int branchCounter2 = stateD + 107;
                    stateC = branchCounter2 % 128;
                    int branchParity2 = branchCounter2 % 2;
                } else if (background instanceof ColorDrawable) {
                    int branchCounter = stateC + 37;
                    stateD = branchCounter % 128;
                    int branchParity = branchCounter % 2;
                    ((ColorDrawable) background).setColor(this.colors.get(position).intValue());
                }
                // The tick is shown for the item whose index equals the fragment's matched
                // position; visibility 0 is View.VISIBLE.
                if (position == MaterialChooseLabelColorFragment.getSelectedPosition(this.fragment)) {
                    ViewHolder.getTickImage(viewHolder).setVisibility(0);
                }
                // The lambda captures position at bind time.
                ViewHolder.getColorButton(viewHolder).setOnClickListener(view -> selectColor(position));
                return;
            }
            Drawable background = ViewHolder.getColorImage(viewHolder).getBackground();
            background.mutate();
            boolean isShape = background instanceof ShapeDrawable;
            ((Object) null).hashCode();
            throw null;
        }

        /**
         * Returns the chosen color to the caller: formats its low 24 bits with the decoded
         * pattern, puts the result under the decoded extra key, sets the activity result, then
         * closes.
         */
        final void selectColor(int i) {
            int i1 = 2 % 2;
            Intent intent = new Intent();
            Object[] formatArgs = {this.colors.get(i).intValue() & 0xffffff};
            // Seed for decodeChars; the encoded array passed with it supplies the chars.
            int extraKeySeed = TextUtils.indexOf("", "", 0) + 38371;
            char[] encodedExtraKey = {};
            Object[] extraKeyResult = new Object[1];
            decodeChars(extraKeySeed, encodedExtraKey, extraKeyResult);
            String extraKey = ((String) extraKeyResult[0]).intern();
            int formatSeed = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13241;
            char[] encodedFormat = {};
            Object[] formatResult = new Object[1];
            decodeChars(formatSeed, encodedFormat, formatResult);
            intent.putExtra(extraKey, String.format(((String) formatResult[0]).intern(), formatArgs));
            // -1 is Activity.RESULT_OK; setting it before close finishes the activity is what lets
            // the caller receive the intent.
            this.fragment.getActivity().setResult(-1, intent);
            // The fragment travels in args[0]; finishViaArgs does not read the int arguments.
            MaterialChooseLabelColorFragment.finishViaArgs(new Object[]{this.fragment}, 257610656, -257610656,
                    (int) System.currentTimeMillis());
            int counter = stateC + 73;
            stateD = counter % 128;
            int parity = counter % 2;
        }

        @Override
        public int getItemCount() {
            int i = 2 % 2;
            int counter = stateC + 73;
            stateD = counter % 128;
            if (counter % 2 == 0) {
                this.colors.size();
                ((Object) null).hashCode();
                throw null;
            }
            int size = this.colors.size();
            int counter2 = stateD + 49;
            stateC = counter2 % 128;
            int parity = counter2 % 2;
            return size;
        }

        // Builds a reflective method name from the byte table.
        private static void decodeBytes(int base, byte indexSeed, int lengthSeed, Object[] result) {
            // The table cursor starts at 3 - 2 * indexSeed and is incremented after each write,
            // before the next read.
            int index = 3 - indexSeed * 2;
            int scaledLength = lengthSeed * 4;
            // The first byte is 102 - 2 * base, and each following byte subtracts the next table
            // byte from the running value.
            int value = 102 - base * 2;
            byte[] table = encodedBytes;
            // Length is 1 - 4 * lengthSeed, and the loop stops once position reaches last, the
            // final index; a lengthSeed of -1 gives 5 bytes at indices 0 to 4.
            byte[] bytes = new byte[1 - scaledLength];
            int last = 0 - scaledLength;
            int position = -1;
            if (table == null) {
                value = last + -index;
                position = -1;
            }
            while (true) {
                position++;
                bytes[position] = (byte) value;
                index++;
                if (position == last) {
                    // A high byte of 0 maps every byte to a char in the range 0 to 255.
                    result[0] = new String(bytes, 0);
                    return;
                }
                value += -table[index];
            }
        }

        /**
         * Finds the swatch container, swatch and tick views once per item view, so binding does
         * not search the hierarchy again.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private ColorsAdapter adapter;
            private final FrameLayout colorButton;
            private final View colorImage;
            private final View tickImage;

            public ViewHolder(View view) {
                super(view);
                this.adapter = ColorsAdapter.this;
                this.colorButton = (FrameLayout) view.findViewById(R.id.colorButton);
                this.colorImage = view.findViewById(R.id.colorImage);
                this.tickImage = view.findViewById(R.id.tickImage);
            }

            /**
             * One of the static accessors that bindColor uses to reach the holder's private views.
             */
            static View getTickImage(ViewHolder viewHolder) {
                return viewHolder.tickImage;
            }

            static View getColorImage(ViewHolder viewHolder) {
                return viewHolder.colorImage;
            }

            static FrameLayout getColorButton(ViewHolder viewHolder) {
                return viewHolder.colorButton;
            }
        }
    }
}
