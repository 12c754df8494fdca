/*
 * Hosts a floating screen that builds a MaterialSecurityCodeAndDocumentFragment from intent
 * extras, choosing a refund branch or a sale branch by the MATERIAL_KEY_IS_REFUND flag. Some
 * intent keys, the fragment tag and the toolbar title are not literals; decodeString produces them
 * by running a Decryptor pass and then rewriting each char through methods looked up by reflection
 * and cached in ReflectionHelper.methodCache. Lifecycle and loading methods forward to
 * MaterialFloatingActivity. Most methods also update the shared static counters flowCounter and
 * flowIndex, which % 128 keeps in 0..127. Back navigation from the home item or the back key asks
 * the tagged fragment to refresh instead of calling the superclass.
 */
package checkout.Readers.securityCode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvaza.model.Constants;
import com.ixvaza.model.HistoryOperation;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialMoney;
import com.model.ixvaza.model.MaterialSaleCart;

import java.lang.reflect.Method;

import o.BundleKeys;
import support.CardData;
import o.Decryptor;
import support.PaymentMethod;
import support.ReaderData;
import support.ReflectionHelper;
import o.Store;

public class MaterialSecurityCodeAndDocumentActivity extends MaterialFloatingActivity {

    // Counters that steer the obfuscated control flow checks.
    private static int decodeCounter = 0;
    /**
     * decodeIndex and decodeCounter are used only by decodeString; flowIndex and flowCounter are
     * used by the other methods.
     */
    private static int decodeIndex = 1;
    private static int flowCounter = 0;
    private static int flowIndex = 1;

    /**
     * The code, mask and extra arguments are ignored, so the result depends only on resolveClass
     * and args.
     */
    public static Object dispatchCommand(Object[] args, int code, int mask, int extra) {
        return resolveClass(args);
    }

    @Override
    public final void setupActionBar(ActionBar actionBar) {
        int padding = 2 % 2;
        int enter = flowCounter + 43;
        flowIndex = enter % 128;
        // Both branches enable the up arrow and differ only in the home button flag, chosen by the
        // parity of flowCounter + 43; for example, flowCounter 1 gives 44, which is even, so the
        // home button stays disabled.
        if (enter % 2 == 0) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(false);
        } else {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        int exit = flowIndex + 53;
        flowCounter = exit % 128;
        if (exit % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final Fragment createFragment() {
        try {
            int padding = 2 % 2;
            // Refund branch: every value is read with getSerializableExtra, which yields null for
            // an absent key, so the fragment may receive nulls.
            if (getIntent().getBooleanExtra(Constants.MATERIAL_KEY_IS_REFUND, false)) {
                MaterialLoginData loginData = (MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
                HistoryOperation historyOperation = (HistoryOperation) getIntent().getSerializableExtra(Constants.KEY_HISTORY_OPERATION);
                MaterialMoney materialMoney = (MaterialMoney) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_AMOUNT);
                CardData cardData = (CardData) getIntent().getSerializableExtra(Constants.MATERIAL_CARD_DATA_KEY);
                ReaderData readerData = (ReaderData) getIntent().getSerializableExtra(Constants.KEY_READER_DATA);
                return MaterialSecurityCodeAndDocumentFragment.newInstance(loginData, historyOperation, materialMoney, cardData, readerData);
            } else {
                // Sale branch: besides cart, login, payment method and card, it reads a Store
                // under a decoded key, reader data, the document flag and an optional external
                // reference.
                MaterialSaleCart materialSaleCart = (MaterialSaleCart) getIntent().getSerializableExtra(Constants.SALE_CART_KEY);
                MaterialLoginData loginData = (MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
                PaymentMethod paymentMethod = (PaymentMethod) getIntent().getSerializableExtra(Constants.KEY_PAYMENT_METHOD_KEY);
                CardData cardData = (CardData) getIntent().getSerializableExtra(Constants.MATERIAL_CARD_DATA_KEY);
                Intent intent = getIntent();
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, (Object[]) null)).getApplicationContext();
                char[] storeKey = {};
                Object[] decodedStoreKey = new Object[1];
                // Key size 1 with an empty input; the decoded text is the extra key under which
                // the Store is read.
                decodeString(1, storeKey, decodedStoreKey);
                Store store = (Store) intent.getSerializableExtra(((String) decodedStoreKey[0]).intern());
                ReaderData readerData = (ReaderData) getIntent().getSerializableExtra(Constants.KEY_READER_DATA);
                Intent documentIntent = getIntent();
                // For any touch slop under 256, such as 16, the shift gives 0, so the key size is
                // 1.
                int documentKeySize = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
                char[] documentKey = {};
                Object[] decodedDocumentKey = new Object[1];
                decodeString(documentKeySize, documentKey, decodedDocumentKey);
                // Defaults to true, so the fragment asks for the document unless the caller
                // explicitly passes false.
                boolean askForDocument = documentIntent.getBooleanExtra(((String) decodedDocumentKey[0]).intern(), true);
                String externalReference = null;
                // externalReference stays null unless the KEY_SDK_EXT_REF extra is present.
                if (getIntent().hasExtra(BundleKeys.KEY_SDK_EXT_REF)) {
                    int enter = flowCounter + 99;
                    flowIndex = enter % 128;
                    int enterParity = enter % 2;
                    externalReference = getIntent().getStringExtra(BundleKeys.KEY_SDK_EXT_REF);
                    int exit = flowIndex + 101;
                    flowCounter = exit % 128;
                    int exitParity = exit % 2;
                }
                return MaterialSecurityCodeAndDocumentFragment.newInstance(materialSaleCart, loginData, paymentMethod, cardData, store,
                        readerData, askForDocument, externalReference);
            }
        } catch (Throwable thrown) {
            // Checked reflective exceptions are rethrown unchecked; writing throw lets the
            // compiler treat this path as not returning.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int padding = 2 % 2;
        int enter = flowIndex + 9;
        flowCounter = enter % 128;
        int enterParity = enter % 2;
        // The home item triggers onBackPressed, but super.onOptionsItemSelected still runs
        // afterwards and its result is what gets returned.
        if (item.getItemId() == android.R.id.home) {
            int branch = flowIndex + 61;
            flowCounter = branch % 128;
            int branchParity = branch % 2;
            onBackPressed();
        }
        boolean handled = super.onOptionsItemSelected(item);
        int exit = flowIndex + 31;
        flowCounter = exit % 128;
        int exitParity = exit % 2;
        return handled;
    }

    @Override
    public void onBackPressed() {
        try {
            int padding = 2 % 2;
            int enter = flowIndex + 37;
            flowCounter = enter % 128;
            int enterParity = enter % 2;
            FragmentManager fragmentManager = getSupportFragmentManager();
            Object refreshable;
            String tag;
            // The key size depends on targetSdkVersion; for example, a target of 34 gives 1.
            int keySize = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 33;
            char[] tagChars = {};
            Object[] decodedTag = new Object[1];
            decodeString(keySize, tagChars, decodedTag);
            tag = ((String) decodedTag[0]).intern();
            // The fragment with this tag must exist and implement Refreshable. Otherwise refresh
            // runs on null or the cast fails, and the exception propagates through sneakyThrow.
            refreshable = fragmentManager.findFragmentByTag(tag);
            ((Refreshable)refreshable).refresh();
            int exit = flowCounter + 7;
            flowIndex = exit % 128;
            if (exit % 2 == 0) {
                int crash = 9 / 0;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void showLoading() {
        int padding = 2 % 2;
        int enter = flowIndex + 85;
        flowCounter = enter % 128;
        int enterParity = enter % 2;
        // Delegates to the superclass's loading pop-up; hideLoading and isLoadingShowing below do
        // the same with their own superclass calls.
        showLoadingPopUp();
        if (enterParity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int exit = flowCounter + 3;
        flowIndex = exit % 128;
        int exitParity = exit % 2;
    }

    public final void hideLoading() {
        int padding = 2 % 2;
        int enter = flowCounter + 73;
        flowIndex = enter % 128;
        int enterParity = enter % 2;
        hideLoadingPopUp();
        int exit = flowIndex + 101;
        flowCounter = exit % 128;
        int exitParity = exit % 2;
    }

    public final boolean isLoadingShowing() {
        int padding = 2 % 2;
        int enter = flowIndex + 107;
        flowCounter = enter % 128;
        int enterParity = enter % 2;
        boolean showing = loadingPopUpIsShowed();
        int exit = flowCounter + 3;
        flowIndex = exit % 128;
        if (exit % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return showing;
    }

    @Override
    public void onCreate(Bundle bundle) {
        int padding = 2 % 2;
        int enter = flowIndex + 39;
        flowCounter = enter % 128;
        int enterParity = enter % 2;
        // Only forwards to the superclass; the surrounding arithmetic changes nothing except the
        // counters, as in attachBaseContext, onResume and onPause.
        super.onCreate(bundle);
        int exit = flowCounter + 23;
        flowIndex = exit % 128;
        int exitParity = exit % 2;
    }

    @Override
    public void attachBaseContext(Context context) {
        int padding = 2 % 2;
        int enter = flowIndex + 93;
        flowCounter = enter % 128;
        int enterParity = enter % 2;
        super.attachBaseContext(context);
        int exit = flowIndex + 99;
        flowCounter = exit % 128;
        int exitParity = exit % 2;
    }

    @Override
    public void onResume() {
        int padding = 2 % 2;
        int enter = flowIndex + 71;
        flowCounter = enter % 128;
        int enterParity = enter % 2;
        super.onResume();
        int exit = flowIndex + 57;
        flowCounter = exit % 128;
        if (exit % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onPause() {
        int padding = 2 % 2;
        int enter = flowIndex + 9;
        flowCounter = enter % 128;
        int enterParity = enter % 2;
        super.onPause();
        if (enterParity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int exit = flowCounter + 103;
        flowIndex = exit % 128;
        int exitParity = exit % 2;
    }

    @Override
    public final boolean isBackEnabled() {
        int padding = 2 % 2;
        int enter = flowIndex + 107;
        flowCounter = enter % 128;
        int enterParity = enter % 2;
        // The counters are updated, but the result is true whatever their values.
        return true;
    }

     /**
      * Contract for the fragment that onBackPressed looks up by its decoded tag.
      */
     interface Refreshable {
        void refresh();
    }

    @Override
    public final boolean isSecureDisplay() {
        try {
            // The package-name-length argument has no effect because dispatchCommand ignores it;
            // the Boolean comes from resolveClass.
            return (Boolean) dispatchCommand(new Object[]{this}, -1558943431, 1558943431,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, (Object[]) null)).getApplicationContext().getPackageName().length() + 1145417246);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Casts args[0] to this activity and returns a boxed false. Worked example: flowCounter 0
     * gives enter 111, so flowIndex becomes 111; exit is 228, which is even, so flowCounter
     * becomes 100 and false is returned.
     */
    private static Object resolveClass(Object[] args)
    {
        MaterialSecurityCodeAndDocumentActivity activity = (MaterialSecurityCodeAndDocumentActivity)args[0];
        int padding = 2 % 2;
        int enter = flowCounter + 111;
        int state = flowIndex = enter % 128;
        int enterParity = enter % 2;
        int exit = state + 117;
        flowCounter = exit % 128;
        if (exit % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * Source bytes for decodeFormat; when all three bases are 0, the length is 1 and the array is
     * never indexed.
     */
    private static final byte keyBytes[] = {};

    @Override
    public final String getToolbarTitle()
    {
        int padding = 2 % 2;
        int enter = flowIndex + 93;
        flowCounter = enter % 128;
        int enterParity = enter % 2;
        // Any maximum fling velocity under 65536, such as 4000, shifts to 0, so the key size is 1.
        int keySize = 1 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        char[] titleChars = {};
        Object[] decodedTitle = new Object[1];
        decodeString(keySize, titleChars, decodedTitle);
        String title = ((String) decodedTitle[0]).intern();
        int exit = flowCounter + 67;
        flowIndex = exit % 128;
        int exitParity = exit % 2;
        return title;
    }

    /**
     * XORed with a constant for the Decryptor pass, and passed unchanged as the third argument of
     * every per-char call.
     */
    private static long seed = 692364346390990754L;
    private static final int seedSize = 21;

    // Decodes an obfuscated string and stores the result in args[0].
    private static void decodeString(int keySize, char input[], Object args[])
    {
        try {
            int padding = 2 % 2;
            Decryptor d = new Decryptor();
            // The decrypted array replaces input. Its chars 0..3 act as a four-char key, and the
            // output string is built from the chars after them.
            input = Decryptor.decrypt(seed ^ 0x6b41b274e570c68dL, input, keySize);
            d.index = 4;
            int enter = decodeIndex + 3;
            decodeCounter = enter % 128;
            int enterParity = enter % 2;
            // Nothing in this loop body changes d.index directly; the loop advances only because
            // the reflectively invoked method receives d.
            while (d.index < input.length) {
                int step = decodeIndex + 107;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                // d.offset is the char's position within the output string, which is passed as the
                // second argument.
                d.offset = d.index - 4;
                int position = d.index;
                // index % 4 always falls in 0..3, and positions written start at 4, so the key
                // chars read here are never overwritten.
                long mixed = input[d.index] ^ input[d.index % 4];
                long offset = d.offset;
                long key = seed;
                try {
                    Object[] charArgs = new Object[3];
                    charArgs[2] = key;
                    charArgs[1] = offset;
                    charArgs[0] = mixed;
                    // On a cache miss, the class is loaded through ReflectionHelper, the method
                    // name is rebuilt by decodeFormat, and the Method is cached under the same id.
                    // Later chars and later calls then skip the lookup.
                    Object charMethod = ReflectionHelper.methodCache.get(-1235113930);
                    if (charMethod == null) {
                        Class decoderClass = (Class) ReflectionHelper.loadClass(3
                                - ExpandableListView.getPackedPositionChild(0L),
                                (byte) KeyEvent.getModifierMetaStateMask() + 1436,
                                (char) (android.os.Process.getGidForName("") + 1));
                        byte valueBase = (byte) 0;
                        byte indexBase = (byte) valueBase;
                        Object[] methodName = new Object[1];
                        decodeFormat(valueBase, indexBase, (byte) indexBase, methodName);
                        charMethod = decoderClass.getMethod((String) methodName[0], long.class, long.class, long.class);
                        ReflectionHelper.methodCache.put(-1235113930, charMethod);
                    }
                    // The decoded char overwrites input in place at the current position.
                    char value = (Character) ((Method) charMethod).invoke(null, charArgs);
                    input[position] = value;
                    Object[] advanceArgs = {d, d};
                    Object advanceMethod = ReflectionHelper.methodCache.get(234402381);
                    if (advanceMethod == null) {
                        advanceMethod = ((Class) ReflectionHelper.loadClass(8 - TextUtils.lastIndexOf("", '0', 0, 0),
                                174 - TextUtils.getOffsetAfter("", 0),
                                (char) (TextUtils.lastIndexOf("", '0', 0) + 726)))
                                .getMethod("", Object.class, Object.class);
                        ReflectionHelper.methodCache.put(234402381, advanceMethod);
                    }
                    ((Method) advanceMethod).invoke(null, advanceArgs);
                } catch (Throwable e) {
                    // Method.invoke wraps callee failures in InvocationTargetException, so the
                    // cause is rethrown to surface the original error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Drops the four key chars; the decrypted array needs at least four chars, or this
            // constructor throws.
            args[0] = new String(input, 4, input.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rebuilds a reflective method name from the key bytes.
    private static void decodeFormat(byte valueBase, byte indexBase, byte lengthBase, Object result[])
    {
        // The start index is 4 - 3*indexBase, the length is 2*lengthBase + 1 and the first value
        // is 122 - 3*valueBase. Each following byte is the previous value minus the next source
        // byte. With all bases 0 this gives index 4, length 1 and value 122.
        int index = 4 - indexBase * 3;
        byte source[] = keyBytes;
        int length = lengthBase * 2 + 1;
        int value = 122 - valueBase * 3;
        byte bytes[] = new byte[length];
        int position;
        // With a null source, the start value becomes the old index minus the length, and the
        // index moves one step past it.
        if (source == null) {
            int previous = index;
            position = 0;
            index++;
            value = previous + -length;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (++position == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to a
                // char whose high byte is 0.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = source[index];
            index++;
            value += -delta;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked throwable escapes without a throws
        // clause. The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
