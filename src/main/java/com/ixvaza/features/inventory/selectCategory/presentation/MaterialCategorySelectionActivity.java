/*
 * Hosts the category selection screen, whose body is a MaterialCategorySelectionFragment. Callers
 * launch it through getIntentBuilder, which stores the SelectCategoryRequiredData in a Bundle
 * under a key produced at run time by decodeString. createFragment yields the fragment via
 * createFragmentFor and newFragment, and setupActionBar sets the title and, on tablets, a tinted
 * up icon. decodeString maps characters through static methods found by reflection, named by
 * decodeName and cached in ReflectionCache.methodCache. The static counters callCounter and
 * callCounterNext are shared by every method and change on each call, so results such as
 * isOptionEnabled depend on call history.
 */
package com.ixvaza.features.inventory.selectCategory.presentation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.ixvaza.features.inventory.selectCategory.R;
import com.ixvaza.features.inventory.selectCategoryPublic.model.SelectCategoryRequiredData;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.utils.geopagos.architecture.ActivityIntentBuilder;

import java.lang.reflect.Method;

import support.DecoderState;
import o.ImageUtils;
import o.IntentBuilder;
import support.ReflectionCache;
import support.ResourceHelper;

public class MaterialCategorySelectionActivity extends MaterialFloatingActivity {
    /**
     * Byte deltas read by decodeName: each output byte after the first is the previous byte minus
     * the next table entry.
     */
    private static final byte[] DECODE_TABLE = {};
    private static final int DECODE_SEED;
    /**
     * decodeCounter and decodeCounterNext are updated only inside decodeString, while callCounter
     * and callCounterNext are shared by the public and lifecycle methods. Each update stores a sum
     * modulo 128, keeping values in 0 to 127, and the sum's parity picks a branch.
     */
    private static int decodeCounter;
    private static int decodeCounterNext;
    private static int callCounter;
    private static int callCounterNext;
    /**
     * Source characters that decodeString maps one by one through a reflective method before
     * cutting out the requested window.
     */
    private static char[] encodedChars;

    static {
        // Counters start at 0 and 1, so the first parity checks after class loading always see the
        // same starting state.
        DECODE_SEED = 200;
        decodeCounter = 0;
        decodeCounterNext = 1;
        callCounter = 0;
        callCounterNext = 1;
        encodedChars = new char[]{};
    }

    /**
     * Only args is used: key, mask and check are ignored, and the call simply delegates to
     * newFragment, which expects the activity in args[0].
     */
    public static Object createFragmentFor(Object[] args, int key, int mask, int check) {
        return newFragment(args);
    }

    /**
     * The returned builder targets this activity and carries data as a Serializable extra. The
     * receiving side must read it back under the same decoded key, so the decodeString inputs here
     * have to stay in step with that reader.
     */
    public static IntentBuilder getIntentBuilder(SelectCategoryRequiredData data) {
        int ignored = 2 % 2;
        Bundle bundle = new Bundle();
        int[] params = {};
        // One mask entry per character position: 1 sends that position to the first two-argument
        // decoder in decodeString, any other value to the second.
        byte[] mask = {1, 1, 1, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0};
        Object[] result = new Object[1];
        decodeString(params, true, mask, result);
        // The key is interned, so equal keys produced by separate decode calls share one String
        // instance.
        bundle.putSerializable(((String) result[0]).intern(), data);
        ActivityIntentBuilder builder = new ActivityIntentBuilder();
        builder.setClass(MaterialCategorySelectionActivity.class).setData(bundle);
        int counter = callCounter + 39;
        callCounterNext = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return builder;
    }

    @Override
    public final void setupActionBar(ActionBar bar) {
        int ignored = 2 % 2;
        // The title is set on every device; only the up indicator differs between tablet and
        // non-tablet layouts.
        bar.setTitle(R.string.activity_category_title);
        // On tablets, the up button shows the z_content_cancelar drawable tinted with
        // enabled_menu_item instead of the default indicator.
        if (getResources().getBoolean(R.bool.isTablet)) {
            int counter = callCounter + 123;
            callCounterNext = counter % 128;
            if (counter % 2 == 0) {
                Drawable closeIcon = ResourceHelper.getDrawable(getResources(), R.drawable.z_content_cancelar, null);
                ImageUtils.tintDrawable(closeIcon, ResourceHelper.getColor(getResources(), R.color.enabled_menu_item, null));
                bar.setHomeAsUpIndicator(closeIcon);
                ((Object) null).hashCode();
                throw null;
            }
            Drawable closeIcon = ResourceHelper.getDrawable(getResources(), R.drawable.z_content_cancelar, null);
            ImageUtils.tintDrawable(closeIcon, ResourceHelper.getColor(getResources(), R.color.enabled_menu_item, null));
            bar.setHomeAsUpIndicator(closeIcon);
            int next = callCounter + 41;
            callCounterNext = next % 128;
            int nextParity = next % 2;
        }
        // Both calls are needed for the home button to be shown and clickable, whether or not a
        // custom indicator was set above.
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setHomeButtonEnabled(true);
        int counter = callCounter + 21;
        callCounterNext = counter % 128;
        if (counter % 2 == 0) {
            int crash = 41 / 0;
        }
    }

    private static Object newFragment(Object[] args) {
        // The cast requires args[0] to be this activity type, though the fragment is created
        // without it; any other type fails here with ClassCastException.
        MaterialCategorySelectionActivity activity = (MaterialCategorySelectionActivity) args[0];
        int ignored = 2 % 2;
        MaterialCategorySelectionFragment fragment = new MaterialCategorySelectionFragment();
        // Advances the shared counter pair, carrying callCounterNext into callCounter before the
        // fragment is returned.
        int counter = callCounterNext + 105;
        callCounter = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return fragment;
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeString(int[] params, boolean reverse, byte[] mask, Object[] result) {
        try {
            int ignored = 2 % 2;
            DecoderState state = new DecoderState();
            // params holds offset, length, shift and rotation in that order; offset and length
            // choose the window of source characters to decode.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            // When encodedChars is set, every character is first mapped through a one-argument
            // static method into a new array, so the static field itself is not modified.
            char[] source = MaterialCategorySelectionActivity.encodedChars;
            if (source != null) {
                int sourceLength = source.length;
                char[] decoded = new char[sourceLength];
                for (int index = 0; index < sourceLength; index++) {
                    char encoded = source[index];
                    char charValue;
                    try {
                        Object[] args = {(int) encoded};
                        // Each reflective Method is cached under a fixed int key, so loadClass and
                        // decodeName run only on the first lookup for that key; later calls reuse
                        // the cached object.
                        Object method = ReflectionCache.methodCache.get(-647888390);
                        if (method == null) {
                            int nameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 4;
                            int nameOffset = 1435 - (android.os.Process.myPid() >> 22);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class decoderClass = (Class) ReflectionCache.loadClass(nameLength, nameOffset,
                                    (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1));
                            byte nameSeed = (byte) 1;
                            byte nameStart = (byte) (nameSeed - 1);
                            Object[] name = new Object[1];
                            decodeName(nameSeed, nameStart, (byte) nameStart, name);
                            method = decoderClass.getMethod((String) name[0], int.class);
                            ReflectionCache.methodCache.put(-647888390, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps failures in InvocationTargetException, so the
                        // underlying cause is rethrown when present to surface the original error
                        // type.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    decoded[index] = charValue;
                }
                source = decoded;
            }
            char[] chars = new char[length];
            // Copies length characters starting at offset; if offset plus length runs past the
            // source end, arraycopy throws.
            System.arraycopy(source, offset, chars, 0, length);
            if (mask != null) {
                char[] masked = new char[length];
                state.position = 0;
                char previous = '\0';
                // The loop never increments state.position itself. It relies on the reflective
                // call that receives state to move the position forward, so that call must advance
                // it for the loop to end.
                while (state.position < length) {
                    Throwable error;
                    attempt: {
                        if (mask[state.position] == 1) {
                            int slot = state.position;
                            char current = chars[state.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                // Each position is decoded from its own character plus the
                                // previously decoded output character, chaining every result to
                                // the one before it; the first position pairs with '\0'.
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-2099486902);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("",
                                            0) + 24, 1335 - View.MeasureSpec.getMode(0),
                                            (char) TextUtils.getCapsMode("", 0, 0));
                                    byte nameSeed = (byte) 0;
                                    byte nameStart = (byte) nameSeed;
                                    Object[] name = new Object[1];
                                    decodeName(nameSeed, nameStart, (byte) nameStart, name);
                                    method = decoderClass.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-2099486902,
                                            method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break attempt;
                            }
                            masked[slot] = charValue;
                        } else {
                            int slot = state.position;
                            char current = chars[state.position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-195520454);
                                if (method == null) {
                                    int nameLength = 4 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class decoderClass = (Class) ReflectionCache.loadClass(nameLength,
                                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                            + 1474, (char) Color.argb(0, 0, 0, 0));
                                    byte nameSeed = (byte) 3;
                                    byte nameStart = (byte) (nameSeed - 3);
                                    Object[] name = new Object[1];
                                    decodeName(nameSeed, nameStart, (byte) nameStart, name);
                                    method = decoderClass.getMethod((String) name[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-195520454,
                                            method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break attempt;
                            }
                            masked[slot] = charValue;
                        }
                        // previous is taken from the output array, not the input, so a wrong
                        // result at one position changes every position after it.
                        previous = masked[state.position];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(470937585);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class decoderClass = (Class) ReflectionCache.loadClass(4
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (android.os.Process.myPid() >> 22) + 1489, (char) KeyEvent.getDeadChar(0, 0));
                                byte nameSeed = (byte) -DECODE_TABLE[1];
                                byte nameStart = (byte) (nameSeed - 2);
                                Object[] name = new Object[1];
                                decodeName(nameSeed, nameStart, (byte) nameStart, name);
                                method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                chars = masked;
            }
            int start;
            // Rotates left by rotation. For length 5 and rotation 2, abcde becomes cdeab: the last
            // 2 slots get the first 2 characters and the first 3 slots get the rest.
            if (rotation > 0) {
                int counter = decodeCounter + 109;
                decodeCounterNext = counter % 128;
                int parity = counter % 2;
                char[] copy = new char[length];
                start = 0;
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            } else {
                start = 0;
            }
            if (!!reverse) {
                char[] reversed = new char[length];
                while (true) {
                    state.position = start;
                    if (state.position >= length) {
                        break;
                    }
                    int counter = decodeCounterNext + 5;
                    decodeCounter = counter % 128;
                    if (counter % 2 != 0) {
                        reversed[state.position] = chars[state.position + length >> 1];
                        start = state.position;
                        continue;
                    }
                    // This branch reverses the window: position i takes the character at length -
                    // i - 1, so abc becomes cba.
                    reversed[state.position] = chars[length - state.position - 1];
                    start = state.position + 1;
                }
                chars = reversed;
            }
            // Subtracts params[2] from each character, so a shift of 3 turns d into a. The start
            // index is 0 or 1 depending on counter parity, so position 0 may be left unshifted.
            if (shift > 0) {
                int counter = decodeCounter + 83;
                decodeCounterNext = counter % 128;
                state.position = counter % 2 == 0 ? 1 : 0;
                while (state.position < length) {
                    chars[state.position] = (char) (chars[state.position] - params[2]);
                    state.position++;
                    int next = decodeCounter + 7;
                    decodeCounterNext = next % 128;
                    int nextParity = next % 2;
                }
            }
            result[0] = new String(chars);
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves through rethrow unchanged, so callers see the
            // original type.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        int ignored = 2 % 2;
        // Each lifecycle override calls through to the superclass and advances the shared counters
        // before and after. The values later seen by isOptionEnabled and isAlternateOptionEnabled
        // therefore depend on how many callbacks have run.
        int counter = callCounterNext + 109;
        callCounter = counter % 128;
        int parity = counter % 2;
        super.onCreate(bundle);
        if (parity != 0) {
            throw null;
        }
        int next = callCounter + 101;
        callCounterNext = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        int ignored = 2 % 2;
        int counter = callCounter + 115;
        callCounterNext = counter % 128;
        int parity = counter % 2;
        super.attachBaseContext(context);
        if (parity == 0) {
            throw null;
        }
        int next = callCounterNext + 39;
        callCounter = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public void onResume() {
        int ignored = 2 % 2;
        int counter = callCounter + 109;
        callCounterNext = counter % 128;
        int parity = counter % 2;
        super.onResume();
        if (parity == 0) {
            throw null;
        }
        int next = callCounterNext + 39;
        callCounter = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public void onPause() {
        int ignored = 2 % 2;
        int counter = callCounter + 9;
        callCounterNext = counter % 128;
        int parity = counter % 2;
        super.onPause();
        if (parity == 0) {
            throw null;
        }
        int next = callCounterNext + 59;
        callCounter = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public final boolean isOptionEnabled() {
        int ignored = 2 % 2;
        // Returns true when callCounterNext + 33 is even, that is, when callCounterNext is odd.
        // With callCounterNext 1 the sum is 34, so the result is true and callCounter becomes 34.
        int counter = callCounterNext + 33;
        callCounter = counter % 128;
        return counter % 2 == 0;
    }

    @Override
    public final boolean isAlternateOptionEnabled() {
        int ignored = 2 % 2;
        // The result comes from callCounter + 55. With callCounter 1 the sum is 56, which is even,
        // so the option is enabled and callCounterNext becomes 56; the second step then sets
        // callCounter to (56 + 97) % 128 = 25.
        int counter = callCounter + 55;
        int next = counter % 128;
        callCounterNext = next;
        boolean enabled = counter % 2 == 0;
        next += 97;
        callCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return enabled;
    }

    @Override
    public final String getScreenName() {
        int ignored = 2 % 2;
        int counter = callCounter + 111;
        callCounterNext = counter % 128;
        int parity = counter % 2;
        int[] params = {};
        Object name;
        // The parity of callCounter + 111 decides whether the decoded name is reversed; both
        // branches pass the same params and an empty mask.
        if (parity == 0) {
            byte[] mask = {};
            Object[] result = new Object[1];
            decodeString(params, false, mask, result);
            name = result[0];
        } else {
            byte[] mask = {};
            Object[] result = new Object[1];
            decodeString(params, true, mask, result);
            name = result[0];
        }
        return ((String) name).intern();
    }

    @Override
    public final Fragment createFragment() {
        try {
            // The fourth argument is built from the length of the application's package name,
            // reached through ActivityThread.currentApplication. createFragmentFor ignores it, but
            // the reflective call still runs each time and any failure surfaces through rethrow.
            return (Fragment) createFragmentFor(new Object[]{this}, 254167741, -254167741,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 1790094137);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a reflective member name from DECODE_TABLE into result[0].
    private static void decodeName(short offset, int start, short lengthSeed, Object[] result) {
        // start picks the first table position (start * 2 + 4), offset sets the first byte (offset
        // + 118), and lengthSeed sets the output size.
        byte[] table = DECODE_TABLE;
        int value = start * 2 + 4;
        int initial = offset + 118;
        // Length is 1 - 3 * lengthSeed, so lengthSeed 0 yields one byte and lengthSeed -2 yields
        // seven; a positive lengthSeed gives a negative size and NegativeArraySizeException.
        int length = 1 - lengthSeed * 3;
        byte[] out = new byte[length];
        decode: {
            int position;
            int delta;
            int written;
            if (table == null) {
                position = value;
                delta = length;
                written = 0;
            } else {
                int slot = 0;
                position = value;
                value = initial;
                written = slot + 1;
                // The first byte is written before any table entry is read, so a one-byte name
                // never touches the table.
                out[slot] = (byte) value;
                if (written == length) {
                    break decode;
                }
                delta = table[position];
            }
            while (true) {
                // Each later byte is the previous one minus the next table entry. For example, a
                // first byte of 120 with deltas 2 and 5 gives the bytes 120, 118 and 113.
                value += -delta;
                position++;
                int slot = written;
                written = slot + 1;
                out[slot] = (byte) value;
                if (written == length) {
                    break;
                }
                delta = table[position];
            }
        }
        // The String(byte[], int) constructor sets each char's high byte to 0, so each byte b maps
        // to the char b & 0xFF.
        result[0] = new String(out, 0);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, the cast does no check and any Throwable is thrown as is. The
        // RuntimeException return type lets callers write throw rethrow(e), so the compiler sees
        // that path end.
        throw (T) thrown;
    }
}
