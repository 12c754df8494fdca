/*
 * Hosts the sale-history detail fragment inside a floating activity and decides at creation
 * whether to build it from a serialized HistoryOperation or from a numeric operation id taken from
 * the launching intent. The fragment reports back through HistoryDetailListener. A history change
 * returns RESULT_OK with a boolean extra and closes the activity. A request for another operation
 * relaunches this same activity with the extras carried over and FLAG_ACTIVITY_FORWARD_RESULT.
 * Extra keys and the fragment tag come from getReverse at run time, and most methods also advance
 * two shared static counters modulo 128.
 */
package com.ixvaza.history.modernHistory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;
import java.util.HashMap;

import o.BackPressListener;
import support.DecryptState;
import o.ImageUtils;
import support.ReflectionCache;
import support.ResourceHelper;


public class MaterialModernHistoryDetailActivity extends MaterialFloatingActivity implements MaterialModernHistoryDetailFragment.HistoryDetailListener {

    /**
     * Character table that getReverse slices from; initCipherChars sets it in the static
     * initializer, and getReverse remaps it first whenever it is non-null.
     */
    private static char[] cipherChars;
    /**
     * Byte deltas read by get, starting at index start*4+4 and accumulated one by one onto the
     * running character value.
     */
    private static final byte[] encodedBytes = {};
    private static final int encodedSeed;
    /**
     * cycleA and cycleB are touched only inside getReverse: each update adds a constant to one and
     * stores the sum modulo 128 in the other, so both stay within 0..127.
     */
    private static int cycleA;
    private static int cycleB;
    /**
     * flowCounter and flowState play the same role for the instance and lifecycle methods; they
     * start at 0 and 1 and each update keeps them within 0..127.
     */
    private static int flowCounter;
    private static int flowState;
    /**
     * Boolean extra key that onHistoryChanged puts in the result intent; it is built once in the
     * static initializer, so a caller reading the result must use this constant rather than a
     * literal.
     */
    public static final String KEY_HISTORY_CHANGED;

    @Override
    public final boolean isFullScreen() {
        int unused = 2 % 2;
        // With flowCounter at 0, step is 115, which sets flowState to 115; exitStep is then 156,
        // flowCounter becomes 28, and because 156 is even the method reaches the plain false
        // return.
        int step = flowCounter + 115;
        int current = flowState = step % 128;
        int parity = step % 2;
        int exitStep = current + 41;
        flowCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final boolean hasActionBar() {
        try {
            // Gets the current Application by reflection on
            // android.app.ActivityThread.currentApplication and passes its package-name length
            // minus a constant as invokeCheck's last argument; invokeCheck ignores that argument,
            // so the result is the boxed Boolean from checkActivity, and any reflective failure is
            // rethrown unchecked through sneakyThrow.
            return (Boolean) invokeCheck(new Object[]{this}, -595978089, 595978089, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, new Object[0])).getApplicationContext().getPackageName().length() - 686084317);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String getFragmentTag() {
        int unused = 2 % 2;
        int step = flowCounter + 99;
        flowState = step % 128;
        int parity = step % 2;
        int[] params = {};
        byte[] flags = {};
        Object[] result = new Object[1];
        // The tag is decoded by getReverse with reverse set to true and then interned, so every
        // call yields the same instance; onBackPressed looks up the fragment under this value, so
        // it must match the tag the fragment was added with.
        getReverse(params, true, flags, result);
        String tag = ((String) result[0]).intern();
        int exitStep = flowCounter + 73;
        flowState = exitStep % 128;
        if (exitStep % 2 == 0) {
            int crash = 9 / 0;
        }
        return tag;
    }

    @Override
    public void onHistoryChanged() {
        int unused = 2 % 2;
        // The result carries KEY_HISTORY_CHANGED set to true; because detail screens chain with
        // FLAG_ACTIVITY_FORWARD_RESULT, this result reaches whichever activity started the first
        // detail screen.
        Intent data = new Intent();
        data.putExtra(KEY_HISTORY_CHANGED, true);
        setResult(Activity.RESULT_OK, data);
        finish();
        int step = flowState + 19;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public void onDetailsForOperationRequested(HistoryOperation historyOperation, int id) {
        int unused = 2 % 2;
        // The two-pane flag is read from the current intent so the relaunched screen keeps the
        // same layout mode.
        boolean isFromService = getIntent().getBooleanExtra(Constants.KEY_TWO_PANE, false);
        Intent intent = new Intent(getApplicationContext(), MaterialModernHistoryDetailActivity.class);
        boolean openById;
        // A non-null operation always opens by operation, so the flag is false; for a null
        // operation the flag follows the parity of flowCounter plus 101, so with flowCounter at 0
        // the step is 101, which is odd, and the flag is true.
        if (historyOperation == null) {
            int step = flowCounter + 101;
            flowState = step % 128;
            openById = step % 2 != 0;
        } else {
            openById = false;
        }
        int[] params = {};
        byte[] flags = {};
        Object[] result = new Object[1];
        // Same getReverse arguments as the lookup in createFragment, so the writer here and the
        // reader there produce the same key.
        getReverse(params, true, flags, result);
        intent.putExtra(((String) result[0]).intern(), openById);
        intent.putExtra(Constants.KEY_HISTORY_OPERATION, historyOperation);
        // The history map and login data are copied unchanged from this activity's intent, so the
        // new instance can build its fragment from either branch of createFragment.
        intent.putExtra(Constants.KEY_HISTORY, getIntent().getSerializableExtra(Constants.KEY_HISTORY));
        intent.putExtra(Constants.KEY_HISTORY_OPERATION_ID, id);
        intent.putExtra(Constants.KEY_MATERIAL_LOGIN_DATA, getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA));
        intent.putExtra(Constants.KEY_TWO_PANE, isFromService);
        // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to the new one, and the
        // finish that follows removes this instance, so the caller sees only the final screen's
        // result.
        intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();

        // Chooses the transition from the same isTablet resource that setupActionBar uses to pick
        // its home icon.
        if(getResources().getBoolean(R.bool.isTablet)){//si es tablet transicion hacia arriba
            int tabletStep = flowState + 111;
            flowCounter = tabletStep % 128;
            int tabletParity = tabletStep % 2;
            TransitionHelper.inToUpTransition(this);
        } else {//si no tablet transicion normal hacia delante
            TransitionHelper.forwardTransition(this);
        }

    }


    @Override
    public final Fragment createFragment() {
        int unused = 2 % 2;
        Intent intent = getIntent();
        int[] params = {};
        byte[] flags = {};
        Object[] result = new Object[1];
        getReverse(params, true, flags, result);
        // The key defaults to false, so an intent without it opens by operation;
        // onDetailsForOperationRequested with a non-null operation writes false, which leads to
        // the first branch.
        boolean openByOperation = !intent.getBooleanExtra(((String) result[0]).intern(), false);
        if (openByOperation) {
            // Builds the fragment from the serialized operation, the history map cast to HashMap,
            // the login data and the two-pane flag, all read from the launching intent.
            MaterialModernHistoryDetailFragment fragment = MaterialModernHistoryDetailFragment.newInstance((HistoryOperation) getIntent().getSerializableExtra(Constants.KEY_HISTORY_OPERATION), (HashMap) getIntent().getSerializableExtra(Constants.KEY_HISTORY), (MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA), getIntent().getBooleanExtra(Constants.KEY_TWO_PANE, false));
            int step = flowState + 115;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return fragment;
        } else {
            int step = flowCounter + 45;
            flowState = step % 128;
            int parity = step % 2;
            // When opening by id, a missing id extra becomes -1 before it is passed to the
            // fragment factory together with the login data and the two-pane flag.
            int historyOperationId = getIntent().getIntExtra(Constants.KEY_HISTORY_OPERATION_ID, -1);
            return MaterialModernHistoryDetailFragment.newInstance((MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA), getIntent().getBooleanExtra(Constants.KEY_TWO_PANE, false), historyOperationId);
        }
    }

    @Override
    public final void setupActionBar(ActionBar actionBar) {
        int unused = 2 % 2;
        Drawable upArrow;

        // Phones get a back arrow and tablets get a cancel icon; either one is tinted with
        // toolbar_icons_color before it is set as the home indicator.
        if(!getResources().getBoolean(R.bool.isTablet)){//no es tablet
            upArrow = ResourceHelper.getDrawable(getResources(), R.drawable.ic_arrow_back,null);
        } else {//es tablet
            int step = flowState + 69;
            flowCounter = step % 128;
            int parity = step % 2;
            upArrow = ResourceHelper.getDrawable(getResources(), R.drawable.z_content_cancelar,null);
            int exitStep = flowState + 25;
            flowCounter = exitStep % 128;
            int exitParity = exitStep % 2;
        }

        int iconsColor = ResourceHelper.getColor(getResources(), R.color.toolbar_icons_color, null);
        ImageUtils.tintDrawable(upArrow, iconsColor);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setHomeAsUpIndicator(upArrow);
        actionBar.setTitle(R.string.Detalle_de_venta_historial_title);

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int unused = 2 % 2;
        int step = flowCounter + 77;
        flowState = step % 128;
        int parity = step % 2;
        // The toolbar home button goes through onBackPressed, so the fragment handles it exactly
        // like a hardware back press; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            int homeStep = flowCounter + 55;
            flowState = homeStep % 128;
            int homeParity = homeStep % 2;
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        int unused = 2 % 2;
        int step = flowState + 61;
        flowCounter = step % 128;
        int parity = step % 2;
        ((BackPressListener) getSupportFragmentManager().findFragmentByTag(getFragmentTag())).onBackPressed();
        int exitStep = flowCounter + 49;
        flowState = exitStep % 128;
        if (exitStep % 2 == 0) {
            throw null;
        }
    }

    static {
        // Counters are set first, then initCipherChars runs so that getReverse has its table
        // before KEY_HISTORY_CHANGED is decoded.
        encodedSeed = 180;
        cycleA = 0;
        cycleB = 1;
        flowCounter = 0;
        flowState = 1;
        initCipherChars();
        int[] params = {};
        // One flag per output character: getReverse reads flags[i] for every i below the decoded
        // length, so that length must not exceed 19; a 1 selects the transform cached under
        // -2099486902 and a 0 the one cached under -195520454.
        byte[] bArr = new byte[19];
        bArr[0] = 0;
        bArr[1] = 1;
        bArr[2] = 1;
        bArr[3] = 1;
        bArr[4] = 1;
        bArr[5] = 0;
        bArr[6] = 0;
        bArr[7] = 1;
        bArr[8] = 1;
        bArr[9] = 1;
        bArr[10] = 1;
        bArr[11] = 0;
        bArr[12] = 1;
        bArr[13] = 1;
        bArr[14] = 0;
        bArr[15] = 0;
        bArr[16] = 0;
        bArr[17] = 1;
        bArr[18] = 1;
        Object[] result = new Object[1];
        // Decoded with reverse set to false, unlike the tag and the open-by-id key, which pass
        // true.
        getReverse(params, false, bArr, result);
        KEY_HISTORY_CHANGED = ((String) result[0]).intern();
        int step = flowState + 71;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    // Decodes a string from the character table and stores it in result[0].
    private static void getReverse(int[] params, boolean reverse, byte[] flags, Object[] result) {
        // Reads offset, length, shift and rotation from params[0..3], then remaps the whole table,
        // copies a slice, transforms each character chained to the previous output, rotates the
        // slice left, reverses it if asked, and subtracts shift. Failures come out unchecked
        // through sneakyThrow.
        try {
            int unused = 2 % 2;
            DecryptState decryptState = new DecryptState();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = cipherChars;
            Throwable error;
            decode: {
                if (chars != null) {
                    int charCount = chars.length;
                    char[] mapped = new char[charCount];
                    int step = cycleA + 75;
                    cycleB = step % 128;
                    if (step % 2 == 0) {
                        int filler = 4 % 5;
                    }
                    for (int index = 0; index < charCount; index++) {
                        char source = chars[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) source};
                            // Each reflective helper is resolved once and cached in
                            // ReflectionCache.methodCache under a fixed int key. Its class comes
                            // from ReflectionCache.loadClass and its method name from get, so
                            // later calls skip the lookup.
                            Object method = ReflectionCache.methodCache.get(-647888390);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass(android.os.Process.getGidForName("") + 5, 1435 - Drawable.resolveOpacity(0, 0), (char) (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte zeroByte = (byte) 0;
                                byte nameByte = (byte) zeroByte;
                                Object[] nameResult = new Object[1];
                                get(zeroByte, nameByte, (byte) (nameByte + 2), nameResult);
                                method = helperClass.getMethod((String) nameResult[0], int.class);
                                ReflectionCache.methodCache.put(-647888390, method);
                            }
                            // Invoked with a null receiver, so the helper is static; the boxed
                            // Character it returns is unboxed into the remapped table.
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Leaving the labelled block skips the result assignment, so result[0]
                            // stays unset and control goes to the cause-unwrapping rethrow at the
                            // end.
                            break decode;
                        }
                        mapped[index] = mappedChar;
                    }
                    chars = mapped;
                }
                char[] decoded = new char[length];
                // Requires offset plus length to be no larger than the table length, or arraycopy
                // throws IndexOutOfBoundsException.
                System.arraycopy(chars, offset, decoded, 0, length);
                if (flags != null) {
                    char[] output = new char[length];
                    decryptState.index = 0;
                    // previous starts at the zero char and then holds the output character just
                    // written, so each output depends on the one before it.
                    char previous = '\0';
                    while (true) {
                        if (decryptState.index >= length) {
                            decoded = output;
                            break;
                        }
                        int step = cycleA + 67;
                        cycleB = step % 128;
                        int parity = step % 2;
                        if (flags[decryptState.index] == 1) {
                            int position = decryptState.index;
                            char current = decoded[decryptState.index];
                            char mappedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-2099486902);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class helperClass = (Class) ReflectionCache.loadClass(25 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1336, (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                                    byte zeroByte = (byte) 0;
                                    byte nameByte = (byte) zeroByte;
                                    Object[] nameResult = new Object[1];
                                    get(zeroByte, nameByte, (byte) (nameByte + 3), nameResult);
                                    method = helperClass.getMethod((String) nameResult[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-2099486902, method);
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            output[position] = mappedChar;
                        } else {
                            int position = decryptState.index;
                            char current = decoded[decryptState.index];
                            char mappedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Object method = ReflectionCache.methodCache.get(-195520454);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionCache.loadClass(4 - TextUtils.indexOf("", "", 0, 0), (ViewConfiguration.getLongPressTimeout() >> 16) + 1473, (char) (ViewConfiguration.getScrollBarSize() >> 8));
                                    byte zeroByte = (byte) 0;
                                    byte nameByte = (byte) zeroByte;
                                    Object[] nameResult = new Object[1];
                                    get(zeroByte, nameByte, (byte) nameByte, nameResult);
                                    method = helperClass.getMethod((String) nameResult[0], int.class, int.class);
                                    ReflectionCache.methodCache.put(-195520454, method);
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                // This branch unwraps and rethrows at once instead of leaving the
                                // block; the outer catch still routes the throwable through
                                // sneakyThrow.
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            output[position] = mappedChar;
                        }
                        previous = output[decryptState.index];
                        try {
                            // The loop has no increment of its own: it advances only if this
                            // reflective call, which receives decryptState twice, raises
                            // decryptState.index.
                            Object[] args = {decryptState, decryptState};
                            Object method = ReflectionCache.methodCache.get(470937585);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop() >> 16) + 4, android.os.Process.getGidForName("") + 1490, (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte zeroByte = (byte) 0;
                                byte nameByte = (byte) zeroByte;
                                Object[] nameResult = new Object[1];
                                get(zeroByte, nameByte, (byte) (nameByte + 1), nameResult);
                                method = helperClass.getMethod((String) nameResult[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(470937585, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                    }
                }
                // Left rotation by rotation places: with length 5, rotation 2 and the slice abcde,
                // copy positions 0..1 move to 3..4 and positions 2..4 move to 0..2, giving cdeab.
                if (rotation > 0) {
                    int step = cycleB + 13;
                    cycleA = step % 128;
                    int parity = step % 2;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, decoded, split, rotation);
                    System.arraycopy(copy, rotation, decoded, 0, split);
                    int exitStep = cycleB + 39;
                    cycleA = exitStep % 128;
                    int exitParity = exitStep % 2;
                }
                // Reverses the whole slice, so cdeab becomes baedc; it runs after the rotation, so
                // swapping the two steps would change the result.
                if (reverse) {
                    char[] reversed = new char[length];
                    int index = 0;
                    while (true) {
                        decryptState.index = index;
                        if (decryptState.index >= length) {
                            break;
                        }
                        reversed[decryptState.index] = decoded[length - decryptState.index - 1];
                        index = decryptState.index + 1;
                    }
                    decoded = reversed;
                }
                // Subtracts params[2] from every character only when it is positive; with a shift
                // of 1, b becomes a.
                if (shift > 0) {
                    int index = 0;
                    while (true) {
                        decryptState.index = index;
                        if (decryptState.index >= length) {
                            break;
                        }
                        decoded[decryptState.index] = (char) (decoded[decryptState.index] - params[2]);
                        index = decryptState.index + 1;
                    }
                }
                // The string goes back through the one-element array, the same out-parameter style
                // that get uses.
                result[0] = new String(decoded);
                return;
            }
            // Reflective calls wrap failures, so the cause is thrown when present so that callers
            // see the underlying throwable.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The three int arguments are not read; only args goes on to checkActivity.
     */
    public static Object invokeCheck(Object[] args, int keyLow, int keyHigh, int packageKey) {
        return checkActivity(args);
    }

    private static Object checkActivity(Object[] args) {
        // args[0] must be this activity or the cast throws ClassCastException; the method updates
        // flowCounter from flowState and returns a boxed true that hasActionBar unboxes.
        MaterialModernHistoryDetailActivity materialModernHistoryDetailActivity = (MaterialModernHistoryDetailActivity) args[0];
        int unused = 2 % 2;
        int currentState = flowState;
        int step = currentState + 117;
        flowCounter = step % 128;
        int parity = step % 2;
        int exitStep = currentState + 13;
        flowCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            throw null;
        }
        return true;
    }

    static void initCipherChars() {
        // Must run before the first getReverse call, which the static initializer ensures by
        // calling it ahead of decoding KEY_HISTORY_CHANGED.
        cipherChars = new char[0];
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int unused = 2 % 2;
        int step = flowCounter + 49;
        flowState = step % 128;
        int parity = step % 2;
        // The lifecycle overrides (onCreate, attachBaseContext, onResume, onPause) call super
        // between two counter updates and add no behaviour of their own.
        super.onCreate(savedInstanceState);
        int exitStep = flowState + 1;
        flowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public void attachBaseContext(Context base) {
        int unused = 2 % 2;
        int step = flowCounter + 105;
        flowState = step % 128;
        int parity = step % 2;
        super.attachBaseContext(base);
        int exitStep = flowCounter + 121;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    @Override
    public void onResume() {
        int unused = 2 % 2;
        int step = flowState + 87;
        flowCounter = step % 128;
        int parity = step % 2;
        super.onResume();
        if (parity != 0) {
            int crash = 36 / 0;
        }
        int exitStep = flowState + 13;
        flowCounter = exitStep % 128;
        if (exitStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onPause() {
        int unused = 2 % 2;
        int step = flowCounter + 101;
        flowState = step % 128;
        int parity = step % 2;
        super.onPause();
        int exitStep = flowCounter + 73;
        flowState = exitStep % 128;
        if (exitStep % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    private static void get(int start, byte count, int seed, Object[] result) {
        // With count 0, as in every call in this class, the array holds one byte and last is 0, so
        // the loop returns on its first pass without reading encodedBytes. The single character's
        // code is 121 minus seed, so the seeds 0 to 3 give four different method names.
        int scaledCount = count * 4;
        int position = start * 4 + 4;
        byte[] source = encodedBytes;
        int value = 121 - seed;
        byte[] bytes = new byte[1 - scaledCount];
        int last = 0 - scaledCount;
        int index = 0;
        if (source == null) {
            value += position++;
        }
        while (true) {
            bytes[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor sets each char's high byte to 0, so each byte becomes a
                // char in 0..255 with no charset decoding.
                result[0] = new String(bytes, 0);
                return;
            }
            index++;
            byte delta = source[position];
            position++;
            value += delta;
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown unwrapped without a throws clause;
        // the declared RuntimeException return lets callers write throw sneakyThrow(...) so the
        // compiler treats that path as ending.
        throw (T) thrown;
    }
}
