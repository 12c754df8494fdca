/*
 * Hosts the screen where a card's CVV is entered. createFragment picks between a sale fragment and
 * a reversal fragment from the launching intent's refund and annulment flags, and setupActionBar
 * picks the matching title from the same flags. Back presses and the home item are passed to the
 * fragment added under getFragmentTag, which must implement BackPressListener. The intent key for
 * the sale's Store extra is built at runtime by decodeString, which uses reflectively loaded
 * helpers and the byte builder decodeName. Every lifecycle and flow method also steps the shared
 * static counter pairs.
 */
package checkout.inputUserData.inputCvv;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.mpossdk.R;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;

import java.lang.reflect.Method;

import o.BackPressListener;
import support.CardData;
import support.DecodeState;
import support.PaymentMethod;
import support.ReaderData;
import support.ReflectionCache;
import o.Store;

/**
 * Adds no UI of its own: the base activity hosts whatever createFragment returns, under the tag
 * from getFragmentTag.
 */
public class InputCvvActivity extends MaterialFloatingActivity {
    /**
     * decodeString reads decodeCounter and writes decodeParity; nothing in this class writes
     * decodeCounter, so it stays 0 and each update sets decodeParity to 29.
     */
    private static int decodeCounter = 0;
    private static int decodeParity = 1;
    /**
     * The other methods write each of these as the other plus a constant, mod 128, so after the
     * first update both stay in 0..127; e.g. flowCounter 0 plus 5 gives flowParity 5.
     */
    private static int flowCounter = 0;
    private static int flowParity = 1;
    /**
     * XORed with a second constant in decodeString to form the mask applied to every decoded
     * value.
     */
    private static long charKey = -1487844653503130586L;
    private static final int NAME_SEED = 58;
    /**
     * Per-step byte increments read by decodeName; a name longer than one byte needs one entry per
     * extra byte.
     */
    private static final byte[] NAME_TABLE = {};

    /**
     * Backs shouldShowCloseButton. Every path that returns gives false, so the integer arguments
     * never change the result; args[0] must be an InputCvvActivity or the cast throws
     * ClassCastException.
     */
    public static Object resolveCloseButton(Object[] args, int i, int i2, int i3) {
        InputCvvActivity inputCvvActivity = (InputCvvActivity) args[0];
        int i4 = 2 % 2;
        int i5 = flowParity + 51;
        flowCounter = i5 % 128;
        int i6 = i5 % 2;
        return false;
    }

    // Builds a reflective method name from the name table into out[0].
    private static void decodeName(byte offset, byte seed, byte lengthFactor, Object[] out) {
        // Reading starts at table index offset * 4 + 4, and the first byte's value is 102 - 2 *
        // seed; e.g. seed 1 starts at 100.
        int position = offset * 4 + 4;
        int scaledLength = lengthFactor * 4;
        int value = 102 - seed * 2;
        byte[] table = NAME_TABLE;
        // The result holds 1 - 4 * lengthFactor bytes, so lengthFactor must be zero or negative;
        // e.g. -1 gives 5 bytes and last = 4, while 0 gives a single byte and the table is never
        // read.
        byte[] result = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int index;
        if (table == null) {
            value = position++ + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            // The check comes after the write, so the byte at index last is stored before the loop
            // ends and no table entry is read past the final byte.
            if (index == last) {
                // This String(byte[], int) constructor uses 0 as the high byte of each char, so
                // every char takes the byte's low 8 bits.
                out[0] = new String(result, 0);
                return;
            }
            byte step = table[position];
            position++;
            value += step;
            index = next;
        }
    }

    // Decodes an encoded string into out[0] through reflectively resolved helper methods.
    private static void decodeString(int key, char[] encoded, Object[] out) {
        try {
            int i = 2 % 2;
            // Shared with the reflective helpers, which receive state as their arguments; key
            // seeds them, and index tracks the position in both passes.
            DecodeState state = new DecodeState();
            state.key = key;
            int length = encoded.length;
            long[] values = new long[length];
            state.index = 0;
            while (true) {
                Throwable error;
                resolve: {
                    // The second pass starts once index reaches the input length: it narrows each
                    // stored long to a char and resets index to 0 first.
                    if (state.index >= encoded.length) {
                        char[] chars = new char[length];
                        state.index = 0;
                        int i1 = decodeCounter + 29;
                        decodeParity = i1 % 128;
                        int i2 = i1 % 2;
                        while (state.index < encoded.length) {
                            int i3 = decodeCounter + 29;
                            decodeParity = i3 % 128;
                            if (i3 % 2 == 0) {
                                chars[state.index] = (char) (int) values[state.index];
                                try {
                                    Object[] args = {state, state};
                                    // The Method is looked up once under this integer key and then
                                    // reused from ReflectionCache.methodCache, so later calls do
                                    // no class loading or getMethod lookup.
                                    Object method = ReflectionCache.methodCache.get(-1484494165);
                                    if (method == null) {
                                        Class decoderClass = (Class) ReflectionCache.loadClass(4
                                                - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                                Color.rgb(0, 0, 0) + 16778816,
                                                (char) ExpandableListView.getPackedPositionType(0L));
                                        byte offset = (byte) 0;
                                        byte seed = (byte) offset;
                                        Object[] name = new Object[1];
                                        decodeName(offset, seed, (byte) seed, name);
                                        method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methodCache.put(-1484494165, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    // Method.invoke wraps a helper's exception in
                                    // InvocationTargetException, so the cause is rethrown when
                                    // present to surface the real error.
                                    Throwable cause = e1.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e1;
                                }
                                ((Object) null).hashCode();
                                throw null;
                            }
                            chars[state.index] = (char) (int) values[state.index];
                            try {
                                Object[] args = {state, state};
                                Object method = ReflectionCache.methodCache.get(-1484494165);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass(4
                                            - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                            1600 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                            (char) (TextUtils.indexOf("", '0', 0, 0) + 1));
                                    byte offset = (byte) 0;
                                    byte seed = (byte) offset;
                                    Object[] name = new Object[1];
                                    decodeName(offset, seed, (byte) seed, name);
                                    method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methodCache.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break resolve;
                            }
                            int i4 = decodeCounter + 87;
                            decodeParity = i4 % 128;
                            int i5 = i4 % 2;
                        }
                        // Each char came from values in the same order as the input, so the output
                        // length equals encoded.length.
                        out[0] = new String(chars);
                        return;
                    }
                    // First pass: index is captured before the helper calls, because the advance
                    // helper below may move state.index; the value is then stored at the captured
                    // slot.
                    int index = state.index;
                    char c = encoded[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        Object method = ReflectionCache.methodCache.get(-524510709);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionCache.loadClass(4
                                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    1487 - AndroidCharacter.getMirror('0'),
                                    (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                            byte offset = (byte) 0;
                            byte seed = (byte) (offset + 1);
                            Object[] name = new Object[1];
                            decodeName(offset, seed, (byte) (seed - 1), name);
                            method = decoderClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.methodCache.put(-524510709, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break resolve;
                    }
                    // The helper's long for this char is XORed with the mask charKey ^
                    // 0x59298fe33e296edfL before the second pass narrows it to a char.
                    values[index] = longValue ^ (charKey ^ 0x59298fe33e296edfL);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1484494165);
                        if (method == null) {
                            int i1 = 4 - TextUtils.getTrimmedLength("");
                            int i2 = Color.green(0) + 1600;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class decoderClass = (Class) ReflectionCache.loadClass(i1, i2,
                                    (char) (-1
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)));
                            byte offset = (byte) 0;
                            byte seed = (byte) offset;
                            Object[] name = new Object[1];
                            decodeName(offset, seed, (byte) seed, name);
                            method = decoderClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Nothing else in this loop changes state.index, so reaching the end of
                        // the input depends on the helper invoked just above.
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                }
                // All three helper call sites converge here through break resolve; as at the inner
                // catch, the cause is thrown first if there is one.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
        } catch (Throwable th) {
            // Lets checked exceptions from reflection leave a method that declares none, without
            // wrapping them.
            throw rethrow(th);
        }
    }

    @Override
    public final Fragment createFragment() {
        try {
            int i = 2 % 2;
            int i2 = flowCounter + 5;
            flowParity = i2 % 128;
            int i3 = i2 % 2;
            // The sale fragment is built only when both flags are false; if either is true, the
            // reversal branch below runs, and the annulment flag is passed on to it.
            if (!getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_REFUND, false)) {
                int i4 = flowCounter + 85;
                flowParity = i4 % 128;
                int i5 = i4 % 2;
                if (!getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_ANNULMENT, false)) {
                    MaterialSaleCart materialSaleCart = (MaterialSaleCart) getIntent().getSerializableExtra(Constants.SALE_CART_KEY);
                    MaterialLoginData materialLoginData = (MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
                    PaymentMethod paymentMethodKey = (PaymentMethod) getIntent().getSerializableExtra(Constants.KEY_PAYMENT_METHOD_KEY);
                    CardData cardData = (CardData) getIntent().getSerializableExtra(Constants.MATERIAL_CARD_DATA_KEY);
                    Intent intent = getIntent();
                    // The decode key depends on the running app: the package name length plus
                    // 60109, e.g. a 20-character name gives 60129.
                    int storeKeySeed = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                            .invoke(null, null)).getApplicationContext().getPackageName().length() + 60109;
                    char[] encodedStoreKey = {};
                    Object[] decoded = new Object[1];
                    decodeString(storeKeySeed, encodedStoreKey, decoded);
                    // The decoded text is interned and used as the intent key for the Store extra;
                    // the other extras are read under Constants keys.
                    return InputCvvFragment.newInstance(materialSaleCart, materialLoginData, paymentMethodKey, cardData, (Store) intent.getSerializableExtra(((String) decoded[0]).intern()), (ReaderData) getIntent().getSerializableExtra(Constants.KEY_READER_DATA));
                }
            }
            // newReversalInstance takes its values as a positional Object[] of login data, history
            // operation, amount, card data, reader data and annulment flag, so the order must
            // match what it expects.
            return (InputCvvFragment) InputCvvFragment.newReversalInstance(new Object[]{(MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA), (HistoryOperation) getIntent().getSerializableExtra(Constants.KEY_HISTORY_OPERATION), (MaterialMoney) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_AMOUNT), (CardData) getIntent().getSerializableExtra(Constants.MATERIAL_CARD_DATA_KEY), (ReaderData) getIntent().getSerializableExtra(Constants.KEY_READER_DATA), Boolean.valueOf(getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_ANNULMENT, false))}, -222259339, 222259339, (int) System.currentTimeMillis());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final String getFragmentTag() {
        int i = 2 % 2;
        int i2 = flowParity + 71;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // onBackPressed finds the fragment with this exact tag, so it must match the tag the
        // fragment was added under.
        return "InputCvvFragment";
    }

    @Override
    public final boolean isNavigationEnabled() {
        int i = 2 % 2;
        int i2 = flowCounter;
        int i3 = i2 + 43;
        flowParity = i3 % 128;
        int i4 = i3 % 2;
        int i5 = i2 + 115;
        flowParity = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        // Returns true on every path that returns.
        return true;
    }

    @Override
    public final boolean shouldShowCloseButton() {
        try {
            // Passes this activity to resolveCloseButton, which returns false, so the close button
            // is not shown.
            return ((Boolean) resolveCloseButton(new Object[]{this}, -845034397, 845034397, ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName().length() - 1120054294)).booleanValue();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void setupActionBar(ActionBar actionBar) {
        int i = 2 % 2;
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        // Refund is checked before annulment, so if an intent sets both, the refund title wins.
        if (getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_REFUND, false)) {
            int i2 = flowCounter + 105;
            flowParity = i2 % 128;
            if (i2 % 2 == 0) {
                actionBar.setTitle(getString(R.string.sale_final_confirm_refund));
                int i3 = 91 / 0;
                return;
            }
            actionBar.setTitle(getString(R.string.sale_final_confirm_refund));
        } else if (getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_ANNULMENT, false)) {
            int i4 = flowParity + 11;
            flowCounter = i4 % 128;
            int i5 = i4 % 2;
            actionBar.setTitle(getString(R.string.sale_final_confirm_annulment));
            int i6 = flowParity + 31;
            flowCounter = i6 % 128;
            int i7 = i6 % 2;
        } else {
            // The plain sale case passes the resource id to setTitle instead of a resolved string.
            actionBar.setTitle(R.string.sale_final_confirm);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int i = 2 % 2;
        int i2 = flowParity + 109;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            menuItem.getItemId();
            ((Object) null).hashCode();
            throw null;
        } else if (menuItem.getItemId() == 16908332) {
            onBackPressed();
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        int i3 = flowCounter + 115;
        flowParity = i3 % 128;
        int i4 = i3 % 2;
        return onOptionsItemSelected;
    }

    @Override
    public void onBackPressed() {
        int i = 2 % 2;
        int i2 = flowCounter + 67;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        // super.onBackPressed is not called, so the fragment's listener decides what back does.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (i3 == 0) {
            ((BackPressListener) supportFragmentManager.findFragmentByTag(getFragmentTag())).onBackPressed();
            ((Object) null).hashCode();
            throw null;
        }
        ((BackPressListener) supportFragmentManager.findFragmentByTag(getFragmentTag())).onBackPressed();
    }

    @Override
    public void attachBaseContext(Context context) {
        int i = 2 % 2;
        int i2 = flowCounter + 11;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        // The base class receives the context unchanged; this override adds only the counter
        // updates.
        super.attachBaseContext(context);
        int i4 = flowParity + 93;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        int i = 2 % 2;
        int i2 = flowCounter + 11;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        // No extra setup here: the fragment comes from the base activity's createFragment hook.
        super.onCreate(bundle);
        if (i3 == 0) {
            int i4 = 83 / 0;
        }
    }

    @Override
    public void onResume() {
        int i = 2 % 2;
        int i2 = flowCounter + 57;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        // Lifecycle work is left to the superclass; here and in onPause the override only steps
        // the counters.
        super.onResume();
        if (i3 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i4 = flowParity + 17;
        flowCounter = i4 % 128;
        if (i4 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onPause() {
        int i = 2 % 2;
        int i2 = flowCounter + 25;
        flowParity = i2 % 128;
        int i3 = i2 % 2;
        super.onPause();
        if (i3 == 0) {
            throw null;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so the original throwable leaves
        // unchanged; the RuntimeException return type lets callers write throw rethrow(th) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
