/*
 * Shows a floating screen whose content is a payment option selection fragment, built from the
 * sale cart, login data, payment method list, card data, reader data and amount carried as extras
 * on the launching intent. A boolean extra key, the back-press fragment tag and the screen name
 * are produced at runtime by decodeString, which maps characters through a character grid using
 * reflective helpers cached in ReflectionHelper.METHOD_CACHE. Back presses go to the tagged
 * fragment, which must implement BackPressListener. The static counters flowSeed and flowCounter,
 * and decodeSeed and decodeCounter, are shared by all instances and are rewritten on each call
 * that touches them, each kept in 0..127 by the modulo.
 */
package checkout.model.paymentOptions.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvaza.legacy.paymentMethods.view.MaterialSelectPaymentOptionFragment;
import com.ixvaza.model.Constants;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import o.BackPressListener;
import o.BundleKeys;
import support.CardData;
import support.CipherState;
import support.ReaderData;
import support.ReflectionHelper;

public class MaterialSelectPaymentOptionActivity extends MaterialFloatingActivity {
    /**
     * Byte deltas consumed by decodeMethodName: each step subtracts one element from the running
     * byte value.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * Written alternately by decodeString as it loops, each update taken modulo 128.
     */
    private static int decodeCounter;
    private static int decodeSeed;
    /**
     * Written by the lifecycle and helper methods in turn; being static, the values carry over
     * between calls and between instances.
     */
    private static int flowCounter;
    private static int flowSeed;
    /**
     * Passed through the cached char-to-char helper in decodeString, and the result is used as the
     * grid width.
     */
    private static char cipherKey;
    /**
     * Character grid read row by row; decodeString maps each element into a new array before
     * lookups, so this array itself is not overwritten.
     */
    private static char[] cipherTable;

    static {
        // Fixed at class load; both counter pairs start at 0 and 1.
        NAME_SEED = 172;
        decodeCounter = 0;
        decodeSeed = 1;
        flowCounter = 0;
        flowSeed = 1;
        cipherKey = '\u50bd';
        cipherTable = new char[]{};
    }

    // Builds the payment option fragment from the extras of the activity passed in args[0].
    public static Object createFragment(Object[] args, int token, int offset, int checksum)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // args[0] must be a MaterialSelectPaymentOptionActivity; any other type throws
        // ClassCastException and an empty array throws ArrayIndexOutOfBoundsException.
        Activity activity = (MaterialSelectPaymentOptionActivity) args[0];
        int unused = 2 % 2;
        // For example, flowSeed 1 gives 48, so flowCounter becomes 48.
        int next = flowSeed + 47;
        flowCounter = next % 128;
        int parity = next % 2;
        // A missing extra yields null from getSerializableExtra, and that null goes to newInstance
        // unchanged; a value of another type fails the cast.
        MaterialSaleCart saleCart = (MaterialSaleCart) activity.getIntent()
                .getSerializableExtra(Constants.SALE_CART_KEY);
        MaterialLoginData loginData = (MaterialLoginData) activity.getIntent()
                .getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
        // Raw list: element types are not checked here.
        ArrayList paymentMethods = (ArrayList) activity.getIntent()
                .getSerializableExtra(Constants.KEY_PAYMENT_METHOD_LIST_KEY);
        CardData cardData = (CardData) activity.getIntent()
                .getSerializableExtra(Constants.MATERIAL_CARD_DATA_KEY);
        ReaderData readerData = (ReaderData) activity.getIntent()
                .getSerializableExtra(Constants.KEY_READER_DATA);
        MaterialMoney amount = (MaterialMoney) activity.getIntent()
                .getSerializableExtra(Constants.KEY_AMOUNT);
        Intent intent = activity.getIntent();
        char[] encoded = {};
        // ActivityThread.currentApplication is static, so it is invoked with a null receiver to
        // reach the running application.
        Method currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
        String extRef = null;
        // The shift is the package name length minus 9, cut to a byte; a 20-character name gives
        // 11.
        byte shift = (byte) (((Context) currentApplication.invoke(null, null)).getApplicationContext().getPackageName().length() - 9);
        int length = TextUtils.indexOf("", '0') + 31;
        Object[] result = new Object[1];
        // decodeString writes the key into result[0], and it is interned before the lookup.
        decodeString(encoded, shift, length, result);
        // When the intent has no such extra the flag defaults to true.
        boolean flag = intent.getBooleanExtra(((String) result[0]).intern(), true);
        // extRef stays null unless the intent carries the external reference extra.
        if (activity.getIntent().hasExtra(BundleKeys.KEY_SDK_EXT_REF)) {
            int branch = flowSeed + 49;
            flowCounter = branch % 128;
            int branchParity = branch % 2;
            extRef = activity.getIntent().getStringExtra(BundleKeys.KEY_SDK_EXT_REF);
        }
        // The eighth argument is always false on this path.
        return MaterialSelectPaymentOptionFragment.newInstance(saleCart, loginData,
                paymentMethods, cardData, readerData, amount, flag, false, extRef);
    }

    @Override
    public final void configureActionBar(ActionBar bar) {
        int unused = 2 % 2;
        // Parity of flowSeed plus 15 selects the flag; flowSeed 1 gives 16, which is even, so both
        // controls are enabled.
        int next = flowSeed + 15;
        flowCounter = next % 128;
        boolean enabled;
        if (next % 2 != 0) {
            enabled = false;
        } else {
            enabled = true;
        }
        // The up arrow and home button always get the same value.
        bar.setDisplayHomeAsUpEnabled(enabled);
        bar.setHomeButtonEnabled(enabled);
        int after = flowSeed + 21;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onBackPressed() {
        try {
            int unused = 2 % 2;
            int next = flowSeed + 87;
            flowCounter = next % 128;
            int parity = next % 2;
            // The manager is read before the tag is built, and the fragment is looked up
            // afterwards.
            FragmentManager fragmentManager = getSupportFragmentManager();
            char[] encoded = {};
            // For any edge slop below 65536 the right shift yields 0, so the shift is 87.
            byte shift = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 87);
            // The tag length is the code point of the ninth package name character minus 79; the
            // name must have at least nine characters or codePointAt throws.
            int tagLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(8) - 79;
            Object[] result = new Object[1];
            // The found fragment must implement BackPressListener; if none has the tag,
            // findFragmentByTag returns null and the call throws NullPointerException.
            // super.onBackPressed is not called, so the fragment alone handles the press.
            decodeString(encoded, shift, tagLength, result);
            ((BackPressListener) fragmentManager.findFragmentByTag(((String) result[0]).intern())).onBackPressed();
            int after = flowSeed + 53;
            flowCounter = after % 128;
            if (after % 2 != 0) {
                throw null;
            }
        } catch (Throwable throwable) {
            // Reflective checked exceptions are rethrown as they are, without being declared.
            throw sneakyThrow(throwable);
        }
    }

    // Decodes an obfuscated string by pairs through the cipher table and stores it in result[0].
    private static void decodeString(char[] encoded, byte shift, int size, Object[] result) {
        try {
            int unused = 2 % 2;
            // Carries the pair position and the two characters, plus the row and column fields
            // read in the lookup cases below.
            CipherState state = new CipherState();
            // The local reference is later swapped for the mapped copy, leaving the static array
            // as it was.
            char[] table = MaterialSelectPaymentOptionActivity.cipherTable;
            Throwable failure;
            // Any reflective failure leaves this block with failure set and no result; the success
            // path returns from inside it.
            decode: {
                if (table != null) {
                    int next = decodeSeed + 121;
                    decodeCounter = next % 128;
                    int tableLength;
                    char[] mapped;
                    if (next % 2 != 0) {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                    } else {
                        tableLength = table.length;
                        mapped = new char[tableLength];
                    }
                    // Each grid character is passed through the helper method cached under
                    // -575367556, which is loaded once and then reused.
                    for (int index = 0; index < tableLength; index++) {
                        int step = decodeCounter + 107;
                        decodeSeed = step % 128;
                        int stepParity = step % 2;
                        char original = table[index];
                        char mappedChar;
                        try {
                            Object[] callArgs = {(int) original};
                            Object cached = ReflectionHelper.METHOD_CACHE.get(-575367556);
                            if (cached == null) {
                                // With touch slop below 256 and a double-tap timeout below 65536,
                                // the loadClass arguments are 18, 1285 and 7695, the same values
                                // the cipherKey lookup computes from its zero inputs.
                                int classIndex = 18 - (ViewConfiguration.getTouchSlop() >> 8);
                                int classOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1285;
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class helperClass = (Class) ReflectionHelper.loadClass(classIndex, classOffset,
                                        (char) (7695 - (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1)));
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                Object[] nameResult = new Object[1];
                                decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameResult);
                                cached = helperClass.getMethod((String) nameResult[0], int.class);
                                // Stored under the same key read for cipherKey below, so both
                                // lookups share one Method.
                                ReflectionHelper.METHOD_CACHE.put(-575367556, cached);
                            }
                            mappedChar = (Character) ((Method) cached).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = mappedChar;
                    }
                    int done = decodeCounter + 49;
                    decodeSeed = done % 128;
                    int doneParity = done % 2;
                    table = mapped;
                }
                // The width feeds every index below as row times width plus column.
                char key = MaterialSelectPaymentOptionActivity.cipherKey;
                char width;
                try {
                    Object[] callArgs = {(int) key};
                    Object cached = ReflectionHelper.METHOD_CACHE.get(-575367556);
                    if (cached == null) {
                        float complexValue = TypedValue.complexToFloat(0);
                        Class helperClass = (Class) ReflectionHelper.loadClass((complexValue > 0.0F ? 1
                                : complexValue == 0.0F ? 0 : -1) + 18,
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 1285,
                                (char) (Color.argb(0, 0, 0, 0) + 7695));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        Object[] nameResult = new Object[1];
                        decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameResult);
                        cached = helperClass.getMethod((String) nameResult[0], int.class);
                        ReflectionHelper.METHOD_CACHE.put(-575367556, cached);
                    }
                    width = (Character) ((Method) cached).invoke(null, callArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // encoded must hold at least size characters. With an odd size such as 31,
                // pairLength is 30 and the last character is decoded alone by subtracting the
                // shift.
                char[] decoded = new char[size];
                int pairLength;
                if (size % 2 != 0) {
                    pairLength = size - 1;
                    decoded[pairLength] = (char) (encoded[pairLength] - shift);
                } else {
                    pairLength = size;
                }
                // Pairs are processed two characters at a time until the index reaches pairLength.
                if (pairLength > 1) {
                    state.index = 0;
                    while (state.index < pairLength) {
                        int step = decodeCounter + 47;
                        decodeSeed = step % 128;
                        pair: {
                            if (step % 2 == 0) {
                                state.first = encoded[state.index];
                                state.second = encoded[state.index];
                                if (state.first == state.second) {
                                    decoded[state.index] = (char) (state.first - shift);
                                    decoded[state.index + 1] = (char) (state.second - shift);
                                    break pair;
                                }
                            } else {
                                // Two equal characters in a pair skip the grid and are each
                                // decoded by subtracting the shift.
                                state.first = encoded[state.index];
                                state.second = encoded[state.index + 1];
                                if (state.first == state.second) {
                                    decoded[state.index] = (char) (state.first - shift);
                                    decoded[state.index + 1] = (char) (state.second - shift);
                                    break pair;
                                }
                            }
                            int lookup;
                            try {
                                // The helper cached under 33825412 receives the state and width in
                                // this order; its integer result is compared with secondColumn to
                                // pick one of three cases.
                                Object[] callArgs = new Object[13];
                                callArgs[12] = state;
                                callArgs[11] = (int) width;
                                callArgs[10] = state;
                                callArgs[9] = state;
                                callArgs[8] = (int) width;
                                callArgs[7] = state;
                                callArgs[6] = state;
                                callArgs[5] = (int) width;
                                callArgs[4] = state;
                                callArgs[3] = state;
                                callArgs[2] = (int) width;
                                callArgs[1] = state;
                                callArgs[0] = state;
                                Object cached = ReflectionHelper.METHOD_CACHE.get(33825412);
                                if (cached == null) {
                                    float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class helperClass = (Class) ReflectionHelper.loadClass((complexFraction
                                            > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1) + 4,
                                            1612 - View.getDefaultSize(0, 0),
                                            (char) (65419 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameResult = new Object[1];
                                    decodeMethodName(zero, zeroCopy, (byte) (zeroCopy + 1), nameResult);
                                    cached = helperClass.getMethod((String) nameResult[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionHelper.METHOD_CACHE.put(33825412, cached);
                                }
                                lookup = (Integer) ((Method) cached).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // First case: the first index comes from another cached helper, and
                            // the second comes straight from the state's row and column.
                            if (lookup == state.secondColumn) {
                                int hit = decodeCounter + 5;
                                decodeSeed = hit % 128;
                                int hitParity = hit % 2;
                                int firstIndex;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = state;
                                    callArgs[9] = (int) width;
                                    callArgs[8] = state;
                                    callArgs[7] = (int) width;
                                    callArgs[6] = (int) width;
                                    callArgs[5] = state;
                                    callArgs[4] = state;
                                    callArgs[3] = (int) width;
                                    callArgs[2] = (int) width;
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object cached = ReflectionHelper.METHOD_CACHE.get(1801869758);
                                    if (cached == null) {
                                        cached = ((Class) ReflectionHelper.loadClass(View.resolveSizeAndState(0, 0,
                                                0) + 17, TextUtils.indexOf("", "", 0) + 38,
                                                (char) (12036 - TextUtils.indexOf("", "", 0, 0))))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionHelper.METHOD_CACHE.put(1801869758,
                                                cached);
                                    }
                                    // Exceptions from this helper leave the decode block like the
                                    // earlier ones.
                                    firstIndex = (Integer) ((Method) cached).invoke(null, callArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                // With width 5, row 2 and column 3, the index is 2*5+3 = 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: step both columns back, wrapping around the row width.
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                // With width 5, a column of 0 became (0+5-1)%5 = 4 above, so row 1
                                // gives index 9.
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                                int tail = decodeSeed + 59;
                                decodeCounter = tail % 128;
                                if (tail % 2 != 0) {
                                    int filler = 4 / 2;
                                }
                            } else {
                                // Different rows: each character takes the other's column in its
                                // own row, so with width 5, (1,0) and (3,2) give indices 7 and 15.
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                decoded[state.index] = table[firstIndex];
                                decoded[state.index + 1] = table[secondIndex];
                            }
                        }
                        // Advancing by two keeps the index even, so the loop never reads past
                        // pairLength.
                        state.index += 2;
                    }
                }
                // The XOR runs over every character, including an odd trailing one, after the pair
                // step.
                for (int index = 0; index < size; index++) {
                    decoded[index] ^= 0x359a;
                }
                result[0] = new String(decoded);
                return;
            }
            // Reflection wraps helper failures in InvocationTargetException, so the cause, when
            // present, is thrown in its place.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        int unused = 2 % 2;
        // Here flowSeed is derived from flowCounter, the reverse of most other methods.
        int next = flowCounter + 103;
        flowSeed = next % 128;
        int parity = next % 2;
        // The bundle goes to the base class unchanged.
        super.onCreate(bundle);
        int after = flowSeed + 23;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void attachBaseContext(Context context) {
        int unused = 2 % 2;
        int next = flowSeed + 3;
        flowCounter = next % 128;
        int parity = next % 2;
        // The context is attached before the parity check.
        super.attachBaseContext(context);
        if (parity != 0) {
            int filler = 99 / 0;
        }
    }

    @Override
    public void onResume() {
        int unused = 2 % 2;
        int next = flowCounter + 49;
        flowSeed = next % 128;
        int parity = next % 2;
        // The base class resumes before the counters are updated again.
        super.onResume();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int after = flowCounter + 57;
        flowSeed = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onPause() {
        int unused = 2 % 2;
        int next = flowCounter + 23;
        flowSeed = next % 128;
        int parity = next % 2;
        // The base class pauses before the parity is checked.
        super.onPause();
        if (parity == 0) {
            throw null;
        }
        int after = flowCounter + 109;
        flowSeed = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final boolean showsToolbar() {
        int unused = 2 % 2;
        int current = flowCounter;
        int next = current + 103;
        flowSeed = next % 128;
        int parity = next % 2;
        int after = current + 85;
        flowSeed = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        // Reached only when the second step gives an odd value.
        return true;
    }

    @Override
    public final boolean isDismissible() {
        int unused = 2 % 2;
        int next = flowCounter + 103;
        int seed = flowSeed = next % 128;
        int parity = next % 2;
        int after = seed + 101;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        // Reached only when flowSeed plus 101 is even.
        return false;
    }

    @Override
    public final String getScreenName() {
        try {
            int unused = 2 % 2;
            int next = flowCounter + 111;
            flowSeed = next % 128;
            int parity = next % 2;
            char[] encoded = {};
            // The shift is targetSdkVersion plus 53, cut to a byte, and the length is
            // targetSdkVersion plus 1; a target of 33 gives a shift of 86 and a length of 34.
            byte shift = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 53);
            int nameLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1;
            Object[] result = new Object[1];
            decodeString(encoded, shift, nameLength, result);
            // Interned so that equal names share one String instance.
            String name = ((String) result[0]).intern();
            int after = flowSeed + 113;
            flowCounter = after % 128;
            int afterParity = after % 2;
            return name;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Fragment createContentFragment() {
        try {
            // Wraps this activity as args[0]; the three integers are computed from fixed constants
            // and the package name length.
            return (Fragment) createFragment(new Object[]{this}, -597826074, 597826074,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 507342734);
        } catch (Throwable throwable) {
            // Checked reflective exceptions pass through as they are.
            throw sneakyThrow(throwable);
        }
    }

    // Rebuilds a reflective method name from the byte deltas in NAME_BYTES.
    private static void decodeMethodName(int offset, short lengthSeed, short valueSeed, Object[] result) {
        // The output holds lengthSeed*3+1 bytes; a lengthSeed of 2 gives 7 bytes.
        int last = lengthSeed * 3;
        // The first byte is valueSeed*6+103, cut to a byte.
        int value = valueSeed * 6 + 103;
        byte[] source = NAME_BYTES;
        // Deltas are read from NAME_BYTES starting at offset*2+4; the array needs at least
        // position+last entries or the loop throws ArrayIndexOutOfBoundsException.
        int position = offset * 2 + 4;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        if (source == null) {
            value = position++ + -value;
        }
        while (true) {
            index++;
            // The byte is stored before the exit check, so the last delta read is for index
            // last-1.
            bytes[index] = (byte) value;
            if (index == last) {
                // This constructor sets each char's high byte to 0, so every char equals its byte
                // read unsigned, from 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            // Subtracting the element means positive deltas lower the next byte.
            int delta = -source[position];
            position++;
            value += delta;
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, leaves undeclared; the return
     * type lets callers write throw sneakyThrow(...) so the compiler treats the path as ended.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
