/*
 * An activity hosted in a floating material container that shows one history operation. It titles
 * the action bar from refund or annulment intent flags, builds the fragment from serialized
 * HistoryOperation and MaterialLoginData extras, and sends back presses to the fragment found
 * under getFragmentTag. The two key constants and the fragment tag are produced at runtime by
 * decryptString, whose per-character steps are methods looked up reflectively through
 * ClassResolver and cached. Each method also advances the shared static counters guardValue and
 * guardIndex.
 */
package com.ixvaza.history;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;

import o.BackPressListener;
import support.ClassResolver;
import support.DecryptState;

public class HistoryOperationActivity extends MaterialFloatingActivity {
    /**
     * The three key fields are assigned by initStaticValues and are read only in the final XOR of
     * decryptString.
     */
    private static char xorKeyChar;

    private static long xorKeyLong;

    private static int xorKeyInt;

    /**
     * Source bytes for decodeBytes, which reads deltas from this array starting just past its
     * start argument.
     */
    private static final byte[] encodedBytes = new byte[]{};

    private static final int decodeBase;

    // Counters stepped on every call to vary the control flow.
    private static int guardA;

    private static int guardB;

    /**
     * guardValue and guardIndex stay in 0 to 127 because every write takes % 128, and each step
     * reads one counter and writes the other.
     */
    private static int guardValue;

    private static int guardIndex;

    /**
     * KEY_PAYMENT_OPTION and KEY_INPUT_CVV are assigned exactly once in the static block from
     * decryptString output and interned, so equal keys share one String instance.
     */
    public static final String KEY_PAYMENT_OPTION;

    public static final String KEY_INPUT_CVV;

    static {
        decodeBase = 97;
        guardA = 0;
        guardB = 1;
        guardValue = 0;
        guardIndex = 1;
        // Must run before the first decryptString call, because the decode's last step XORs the
        // three key fields; otherwise they would still hold their default zero.
        initStaticValues();
        char paymentOptionKey = (char) Color.blue(0);
        char[] paymentOptionSeed = {};
        char[] paymentOptionTable = {};
        int paymentOptionOffset = View.MeasureSpec.makeMeasureSpec(0, 0) - 481008963;
        char[] paymentOptionEncoded = {};
        // decryptString hands back its result through this one-slot array instead of a return
        // value.
        Object[] paymentOptionHolder = new Object[1];
        decryptString(paymentOptionKey, paymentOptionSeed, paymentOptionTable, paymentOptionOffset, paymentOptionEncoded, paymentOptionHolder);
        KEY_PAYMENT_OPTION = ((String) paymentOptionHolder[0]).intern();
        char inputCvvKey = (char) (TextUtils.getOffsetAfter("", 0) + 56213);
        char[] inputCvvSeed = {};
        char[] inputCvvTable = {};
        int inputCvvOffset = -771315791 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        char[] inputCvvEncoded = {};
        Object[] inputCvvHolder = new Object[1];
        decryptString(inputCvvKey, inputCvvSeed, inputCvvTable, inputCvvOffset, inputCvvEncoded, inputCvvHolder);
        KEY_INPUT_CVV = ((String) inputCvvHolder[0]).intern();
        int step = guardValue + 57;
        guardIndex = step % 128;
        if (step % 2 == 0) {
            int trap = 21 / 0;
        }
    }

    /**
     * Turns on the up button and picks the title from intent extras; the refund flag is tested
     * first, so an intent carrying both refund and annulment shows the refund title, and with
     * neither the plain confirm title is used.
     */
    @Override
    public final void setupActionBar(ActionBar actionBar) {
        int zero = 2 % 2;
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        if (this.getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_REFUND, false)) {
            int step = guardValue + 11;
            guardIndex = step % 128;
            if (step % 2 == 0) {
                actionBar.setTitle(this.getString(R.string.sale_final_confirm_refund));
                ((Object) null).hashCode();
                throw null;
            } else {
                actionBar.setTitle(this.getString(R.string.sale_final_confirm_refund));
            }
        } else if (this.getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_ANNULMENT, false)) {
            actionBar.setTitle(this.getString(R.string.sale_final_confirm_annulment));
            int step = guardValue + 41;
            guardIndex = step % 128;
            if (step % 2 == 0) {
                int trap = 79 / 0;
            }
        } else {
            // Uses the resource-id overload of setTitle, which resolves the string itself, while
            // the other branches fetch it with getString.
            actionBar.setTitle(R.string.sale_final_confirm);
        }

    }

    /**
     * Both branches make the same newInstance call with the two serializable extras; an absent
     * extra comes back from getSerializableExtra as null and is passed on as null.
     */
    @Override
    public final Fragment createFragment() {
        int zero = 2 % 2;
        int step = guardValue + 111;
        guardIndex = step % 128;
        int parity = step % 2;
        Intent intent = this.getIntent();
        Fragment fragment;
        if (parity == 0) {
            fragment = HistoryOperationFragment.newInstance((HistoryOperation) intent.getSerializableExtra(Constants.KEY_HISTORY_OPERATION), (MaterialLoginData) this.getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA));
            ((Object) null).hashCode();
            throw null;
        } else {
            fragment = HistoryOperationFragment.newInstance((HistoryOperation) intent.getSerializableExtra(Constants.KEY_HISTORY_OPERATION), (MaterialLoginData) this.getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA));
        }

        return fragment;
    }

    /**
     * The home item runs this activity's onBackPressed, which delegates to the fragment;
     * afterwards the item still goes to the superclass, whose answer is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int zero = 2 % 2;
        int step = guardValue + 105;
        guardIndex = step % 128;
        if (step % 2 == 0) {
            int itemId = item.getItemId();
            int trap = 74 / 0;
            if (itemId == android.R.id.home) {
                this.onBackPressed();
                int backStep = guardValue + 95;
                guardIndex = backStep % 128;
                int backParity = backStep % 2;
            }
        } else if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            int backStep = guardValue + 95;
            guardIndex = backStep % 128;
            int backParity = backStep % 2;
        }

        boolean handled = super.onOptionsItemSelected(item);
        int endStep = guardIndex + 7;
        guardValue = endStep % 128;
        int endParity = endStep % 2;
        return handled;
    }

    /**
     * The fragment under getFragmentTag must exist and implement BackPressListener for the cast
     * and call to succeed; super.onBackPressed is not called, so leaving the screen is up to the
     * fragment.
     */
    @Override
    public void onBackPressed() {
        int zero = 2 % 2;
        int step = guardIndex + 73;
        guardValue = step % 128;
        int parity = step % 2;
        Fragment fragment = this.getSupportFragmentManager().findFragmentByTag(this.getFragmentTag());
        if (parity != 0) {
            ((BackPressListener) fragment).onBackPressed();
            int trap = 48 / 0;
        } else {
            ((BackPressListener) fragment).onBackPressed();
        }

        int endStep = guardValue + 109;
        guardIndex = endStep % 128;
        int endParity = endStep % 2;
    }

    // Decodes an encoded string and stores it in result[0].
    private static void decryptString(char keyChar, char[] seed, char[] table, int offset, char[] encoded, Object[] result) {
        // Works on copies of seed and table so the caller's arrays stay unchanged; seed needs at
        // least one char and table at least three because seedCopy[0] and tableCopy[2] are
        // adjusted before the loop.
        try {
            int zero = 2 % 2;
            DecryptState state = new DecryptState();
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            seedCopy[0] ^= keyChar;
            tableCopy[2] += (char) offset;
            int encodedLength = encoded.length;
            char[] decoded = new char[encodedLength];
            state.position = 0;
            int step = guardA + 99;
            guardB = step % 128;
            int parity = step % 2;
            // Produces one output char per encoded char; each pass gets tableIndex and seedIndex
            // from the state through two reflective calls, updates the state with a third and
            // derives the next char with a fourth.
            while (state.position < encodedLength) {
                int loopStep = guardA + 23;
                guardB = loopStep % 128;
                int loopParity = loopStep % 2;
                int tableIndex;
                try {
                    Object[] args = {state};
                    // Each helper Method is resolved once through ClassResolver.resolveClass and
                    // getMethod, then stored in ClassResolver.methodCache under a fixed integer
                    // key, so later passes and later calls skip the lookup.
                    Object cached = ClassResolver.methodCache.get(1264827685);
                    if (cached == null) {
                        int nameLength = 14 - View.MeasureSpec.getMode(0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class resolved = (Class) ClassResolver.resolveClass(nameLength,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 970,
                                (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        Object[] nameHolder = new Object[1];
                        decodeBytes(first, second, (byte) second, nameHolder);
                        cached = resolved.getMethod((String) nameHolder[0], Object.class);
                        ClassResolver.methodCache.put(1264827685, cached);
                    }
                    tableIndex = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int seedIndex;
                try {
                    Object[] args = {state};
                    Object cached = ClassResolver.methodCache.get(1116259111);
                    if (cached == null) {
                        Class resolved = (Class) ClassResolver.resolveClass((ViewConfiguration.getScrollBarSize()
                                >> 8) + 39, View.MeasureSpec.getSize(0) + 524, (char) TextUtils.getOffsetBefore("", 0));
                        byte first = (byte) -1;
                        byte second = (byte) -first;
                        Object[] nameHolder = new Object[1];
                        decodeBytes(first, second, (byte) (second - 1), nameHolder);
                        cached = resolved.getMethod((String) nameHolder[0], Object.class);
                        ClassResolver.methodCache.put(1116259111, cached);
                    }
                    seedIndex = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The seed index is position % 4, so the first four seed chars are used in turn;
                // position 5 reads seedCopy[1], and a seed shorter than four chars fails once the
                // text is long enough.
                int mixedSeed = seedCopy[state.position % 4] * 32718;
                char tableChar = tableCopy[tableIndex];
                try {
                    Object[] args = new Object[3];
                    args[2] = (int) tableChar;
                    args[1] = mixedSeed;
                    args[0] = state;
                    Object cached = ClassResolver.methodCache.get(-1432081152);
                    if (cached == null) {
                        Class resolved = (Class) ClassResolver.resolveClass(TextUtils.getOffsetAfter("",
                                0) + 23, View.MeasureSpec.getMode(0) + 307, (char) KeyEvent.keyCodeFromString(""));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 3);
                        Object[] nameHolder = new Object[1];
                        decodeBytes(first, second, (byte) (second - 2), nameHolder);
                        cached = resolved.getMethod((String) nameHolder[0], Object.class, int.class, int.class);
                        ClassResolver.methodCache.put(-1432081152, cached);
                    }
                    ((Method) cached).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int mixedIndexedSeed = seedCopy[seedIndex] * 32718;
                char indexedTableChar = tableCopy[tableIndex];
                char nextChar;
                try {
                    Object[] args = new Object[2];
                    args[1] = (int) indexedTableChar;
                    args[0] = mixedIndexedSeed;
                    Object cached = ClassResolver.methodCache.get(350408302);
                    if (cached == null) {
                        int nameLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 33;
                        int nameStart = TextUtils.getOffsetBefore("", 0) + 131;
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        cached = ((Class) ClassResolver.resolveClass(nameLength, nameStart,
                                (char) (18514
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1))))
                                .getMethod("", int.class, int.class);
                        ClassResolver.methodCache.put(350408302, cached);
                    }
                    nextChar = (Character) ((Method) cached).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Writing the new char into tableCopy and the state's current value into seedCopy
                // at seedIndex makes every later char depend on all earlier steps.
                tableCopy[seedIndex] = nextChar;
                seedCopy[seedIndex] = state.current;
                int position = state.position;
                char encodedChar = encoded[state.position];
                // The output is the updated seed char XOR the encoded char XOR the three key
                // fields, each first XORed with the same 64-bit constant; the cast to char keeps
                // only the low 16 bits of the combined long.
                decoded[position] = (char) (int) (seedCopy[seedIndex] ^ encodedChar ^ (xorKeyLong ^ 0x71dff9d7ba2e5981L)
                        ^ (int) (xorKeyInt ^ 0x71dff9d7ba2e5981L)
                        ^ (char) (int) (xorKeyChar ^ 0x71dff9d7ba2e5981L));
                state.position++;
                int endStep = guardA + 69;
                guardB = endStep % 128;
                int endParity = endStep % 2;
            }
            // The String is built only after every position has been written.
            result[0] = new String(decoded);
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Decodes the tag again on every call instead of keeping it; intern makes each returned tag
     * the same instance, so the fragment manager lookup in onBackPressed matches the tag the
     * fragment is registered under.
     */
    @Override
    public final String getFragmentTag() {
        try {
            int zero = 2 % 2;
            int step = guardValue + 91;
            guardIndex = step % 128;
            int parity = step % 2;
            char keyChar = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            char[] seed = {};
            char[] table = {};
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null)).getApplicationContext();
            int offset = "".codePointAt(1) - 49;
            char[] encoded = {};
            Object[] holder = new Object[1];
            decryptString(keyChar, seed, table, offset, encoded, holder);
            String tag = ((String) holder[0]).intern();
            int endStep = guardValue + 125;
            guardIndex = endStep % 128;
            int endParity = endStep % 2;
            return tag;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Builds count*2 + 1 bytes: the first is 110 + seed*3, and each later byte is the previous one
     * minus the next entry of encodedBytes; with start 0 the first delta comes from index 5, and
     * the array must reach index start + 4 + 2*count.
     */
    private static void decodeBytes(byte start, byte seed, int count, Object[] result) {
        int lastIndex = count * 2;
        byte[] source = encodedBytes;
        int value = 110 + seed * 3;
        int sourceIndex = start + 4;
        byte[] output = new byte[lastIndex + 1];
        int outputIndex;
        if (source == null) {
            outputIndex = 0;
            value = sourceIndex + -value;
        } else {
            outputIndex = 0;
        }

        while(true) {
            output[outputIndex] = (byte) value;
            int nextIndex = outputIndex + 1;
            if (outputIndex == lastIndex) {
                // The String(byte[], int) constructor with high byte 0 turns each byte into one
                // char with that byte as its low 8 bits.
                result[0] = new String(output, 0);
                return;
            }

            ++sourceIndex;
            byte delta = source[sourceIndex];
            outputIndex = nextIndex;
            value += -delta;
        }
    }

    /**
     * The result comes only from the parity of guardIndex + 125, not from any stored setting:
     * guardIndex 1 gives 126, which is even, so true; an even guardIndex gives false.
     */
    @Override
    public final boolean isFeatureEnabled() {
        int zero = 2 % 2;
        int current = guardIndex;
        int step = current + 125;
        guardValue = step % 128;
        boolean enabled = step % 2 == 0;
        current += 11;
        guardValue = current % 128;
        if (current % 2 != 0) {
            int trap = 74 / 0;
        }
        return enabled;
    }

    /**
     * args[0] must be a HistoryOperationActivity, or the cast throws; after advancing guardValue
     * twice from guardIndex it returns Boolean false, whatever the three int arguments are.
     */
    public static Object dispatchCall(Object[] args, int first, int second, int third) {
        int zero = 2 % 2;
        HistoryOperationActivity activity = (HistoryOperationActivity) args[0];
        int current = guardIndex;
        int step = current + 63;
        guardValue = step % 128;
        int parity = step % 2;
        int endStep = current + 109;
        guardValue = endStep % 128;
        int endParity = endStep % 2;
        return false;
    }

    /**
     * The static block calls this before it decodes KEY_PAYMENT_OPTION and KEY_INPUT_CVV.
     */
    static void initStaticValues() {
        xorKeyLong = 8205551751029217665L;
        xorKeyInt = -1171367551;
        xorKeyChar = '\u9360';
    }

    /**
     * Delegates to dispatchCall with this activity and returns its Boolean, which is false; the
     * third argument adds the length of the application package name, obtained reflectively from
     * ActivityThread.currentApplication.
     */
    @Override
    public final boolean isSecondaryFeatureEnabled() {
        try {
            return (Boolean) dispatchCall(new Object[]{this}, 202059324, -202059324, 2126254964 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke((Object) null)).getApplicationContext().getPackageName().length());
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * Runs the superclass onCreate first, so the base activity sets up its content before anything
     * else here runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int zero = 2 % 2;
        int step = guardValue + 91;
        guardIndex = step % 128;
        int parity = step % 2;
        super.onCreate(savedInstanceState);
        if (parity == 0) {
            throw null;
        } else {
            int endStep = guardValue + 21;
            guardIndex = endStep % 128;
            if (endStep % 2 == 0) {
                ((Object) null).hashCode();
                throw null;
            }
        }
    }

    /**
     * Attaches the context through the superclass, stepping guardIndex before the call and
     * guardValue after it.
     */
    @Override
    public void attachBaseContext(Context context) {
        int zero = 2 % 2;
        int step = guardValue + 77;
        guardIndex = step % 128;
        int parity = step % 2;
        super.attachBaseContext(context);
        int endStep = guardIndex + 67;
        guardValue = endStep % 128;
        int endParity = endStep % 2;
        if (endParity != 0) {
            throw null;
        }
    }

    /**
     * Passes resume to the superclass, stepping guardValue from guardIndex around the call.
     */
    @Override
    public void onResume() {
        int zero = 2 % 2;
        int step = guardIndex + 103;
        guardValue = step % 128;
        int parity = step % 2;
        super.onResume();
        int endStep = guardIndex + 23;
        guardValue = endStep % 128;
        if (endStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Passes pause to the superclass, stepping guardValue from guardIndex around the call in the
     * same way as onResume.
     */
    @Override
    public void onPause() {
        int zero = 2 % 2;
        int step = guardIndex + 25;
        guardValue = step % 128;
        int parity = step % 2;
        super.onPause();
        int endStep = guardIndex + 1;
        guardValue = endStep % 128;
        if (endStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(error) so
        // the compiler sees that the path ends.
        throw (T) thrown;
    }
}
