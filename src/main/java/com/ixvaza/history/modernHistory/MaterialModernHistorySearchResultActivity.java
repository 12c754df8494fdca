/*
 * Hosts a ModernHistoryFragment in content_frame and configures it from the launching Intent.
 * onCreate first requires an extra whose name comes from decodeString; if the Intent lacks it, the
 * activity throws IllegalArgumentException with another decoded message. Otherwise it reads a
 * query string, client id, staff user id and MaterialLoginData, and on a first start builds the
 * fragment, preferring the staff user id; on recreation it reuses the fragment found under the
 * same tag. The static branchSeed and branchState counters are read and rewritten by every
 * lifecycle and menu method. decodeString resolves its helper methods by reflection, names them
 * with buildName and caches them in ReflectionHelper.methodCache.
 */
package com.ixvaza.history.modernHistory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ixvaza.common.view.DrawerMenuListener;
import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;

import androidx.fragment.app.FragmentTransaction;
import support.DecoderState;
import support.ReflectionHelper;

public class MaterialModernHistorySearchResultActivity extends AppCompatActivity
        implements DrawerMenuListener {
    // Counters used while decoding strings.
    private static int decodeState = 0;
    private static int decodeSeed = 1;
    // Counters driving the opaque branch checks.
    private static int branchSeed = 0;
    private static int branchState = 1;
    /**
     * Masked in decodeString to give buildName its start values: 123 & 6 = 2 and 123 & 5 = 1.
     */
    private static final int NAME_SEED = 123;
    /**
     * Each of these three keys is XORed with the same 64-bit constant in decodeString, and the
     * results are combined into one mask applied to every output character.
     */
    private static long longKey = 8205551751029217665L;
    private static char charKey = '\ub774';
    /**
     * Supplies the byte deltas that buildName adds to its running value after the first byte.
     */
    private static final byte[] NAME_BYTES = {};
    private static int intKey = -1171367551;

    /**
     * All steps run inside one try block, so checked exceptions from the reflective calls and from
     * decodeString reach rethrow and leave onCreate unchanged without a throws clause.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            int ignored = 2 % 2;
            super.onCreate(savedInstanceState);
            Intent intent = getIntent();
            // Gets the application Context by calling ActivityThread.currentApplication
            // reflectively. Its targetSdkVersion feeds the seed and offset used to decode the name
            // of the required extra.
            Method currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            Integer staffUserId = null;
            char extraSeed = (char) (((Context) currentApplication.invoke(null, new Object[0])).getApplicationContext()
                    .getApplicationInfo().targetSdkVersion - 34);
            char[] extraKey = new char[0];
            char[] extraTable = new char[0];
            int extraOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, new Object[0])).getApplicationContext().getApplicationInfo().targetSdkVersion
                    - 795072466;
            char[] extraEncoded = new char[0];
            Object[] extraName = new Object[1];
            decodeString(extraSeed, extraKey, extraTable, extraOffset, extraEncoded, extraName);
            // If this extra is missing, control skips the whole setup and falls through to the
            // exception that is built at the end of onCreate.
            if (intent.hasExtra(((String) extraName[0]).intern())) {
                setContentView(R.layout.material_modern_history_search_result);
                setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
                Intent intent2 = getIntent();
                // The seed and offset for the query extra's name come from characters of a string
                // resource. The resource text must be at least four characters long, or
                // substring(2, 4) throws.
                char querySeed = (char) (((Context) Class.forName("android.app.ActivityThread").getMethod(
                        "currentApplication").invoke(null, new Object[0])).getApplicationContext().getResources()
                        .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).codePointAt(1)
                        - 115);
                char[] queryKey = new char[0];
                char[] queryTable = new char[0];
                int queryOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, new Object[0])).getApplicationContext().getResources()
                        .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).length()
                        - 795072434;
                char[] queryEncoded = new char[0];
                Object[] queryName = new Object[1];
                decodeString(querySeed, queryKey, queryTable, queryOffset, queryEncoded, queryName);
                // This is the search query handed to the fragment. It is null when the Intent does
                // not carry it.
                String stringExtra = intent2.getStringExtra(((String) queryName[0]).intern());
                // -1 is the default meaning "not supplied". The check below turns it into null, so
                // the fragment receives a null client id rather than -1.
                Integer clientId = Integer.valueOf(getIntent().getIntExtra(Constants.KEY_CLIENT_ID, -1));
                Integer staffUserIdExtra = Integer.valueOf(getIntent().getIntExtra(Constants.KEY_STAFF_USER_ID, -1));
                if (clientId.intValue() == -1) {
                    clientId = null;
                }
                // A staff user id of -1 leaves staffUserId null, which makes the fragment creation
                // below use the client id instead.
                if (staffUserIdExtra.intValue() == -1) {
                    int round = branchSeed + 121;
                    branchState = round % 128;
                    if (round % 2 == 0) {
                        throw null;
                    }
                } else {
                    staffUserId = staffUserIdExtra;
                }
                // The login data is passed to the fragment exactly as deserialized from the
                // Intent. It is null if the extra is absent.
                MaterialLoginData materialLoginData = (MaterialLoginData) getIntent().getSerializableExtra(Constants
                        .KEY_MATERIAL_LOGIN_DATA);
                // Only a fresh start builds a new fragment. After recreation the FragmentManager
                // has already restored the previous one, which is found by its tag further down.
                if (savedInstanceState == null) {
                    ModernHistoryFragment fragment;
                    // The staff user id wins when both ids are present. For example, client id 7
                    // with staff user id 12 calls newInstanceWithStaffUserId(data, 12, query), and
                    // the client id is not passed on.
                    if (staffUserId != null) {
                        int round = branchState + 13;
                        branchSeed = round % 128;
                        int parity = round % 2;
                        fragment = ModernHistoryFragment.newInstanceWithStaffUserId(materialLoginData, staffUserId,
                                stringExtra);
                    } else {
                        fragment = ModernHistoryFragment.newInstanceWithUserId(materialLoginData, clientId,
                                stringExtra);
                    }
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    int containerViewId = R.id.content_frame;
                    // The tag is the Class.toString() text, such as "class
                    // com.ixvaza…ModernHistoryFragment". The lookup on recreation builds the same
                    // string, so the two must stay identical.
                    String tag = ModernHistoryFragment.class.toString();
                    if (containerViewId == 0) {
                        throw new IllegalArgumentException("Must use non-zero containerViewId");
                    }
                    // replace swaps out whatever sits in content_frame. Because the transaction is
                    // not added to the back stack, onBackPressed finds no entry to pop here and
                    // falls back to the default behaviour.
                    transaction.replace(containerViewId, fragment, tag);
                    int commitRound = branchState + 121;
                    branchSeed = commitRound % 128;
                    int commitParity = commitRound % 2;
                    transaction.commit();
                    return;
                }
                // On recreation the fragment restored under the shared tag is looked up and put
                // back into the same container.
                Fragment fragment = getSupportFragmentManager().findFragmentByTag(ModernHistoryFragment.class.
                        toString());
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                int containerViewId = R.id.content_frame;
                String tag = ModernHistoryFragment.class.toString();
                if (containerViewId == 0) {
                    throw new IllegalArgumentException("Must use non-zero containerViewId");
                }
                transaction.replace(containerViewId, fragment, tag);
                int commitRound = branchSeed + 75;
                branchState = commitRound % 128;
                int commitParity = commitRound % 2;
                transaction.commit();
                return;
            }
            // The seed and offset for the error message come from platform values rather than from
            // the Intent.
            char messageSeed = (char) KeyEvent.getDeadChar(0, 0);
            char[] messageKey = new char[0];
            char[] messageTable = new char[0];
            int messageOffset = ViewConfiguration.getScrollDefaultDelay() >> 16;
            char[] messageEncoded = new char[0];
            Object[] message = new Object[1];
            decodeString(messageSeed, messageKey, messageTable, messageOffset, messageEncoded, message);
            String intern = ((String) message[0]).intern();
            throw new IllegalArgumentException(intern);
        } catch (Throwable thrown) {
            // Passes the original Throwable on unchanged, checked or not, so callers see the real
            // failure and not a wrapper.
            throw rethrow(thrown);
        }
    }

    /**
     * Pops one fragment back-stack entry if there is one. With an empty back stack it defers to
     * the default back handling, which normally finishes the activity.
     */
    @Override
    public void onBackPressed() {
        int ignored = 2 % 2;
        int round = branchSeed + 103;
        branchState = round % 128;
        if (round % 2 == 0) {
            int entryCount = getSupportFragmentManager().getBackStackEntryCount();
            int trap = 58 / 0;
            if (entryCount == 0) {
                super.onBackPressed();
                return;
            }
        } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            super.onBackPressed();
            return;
        }
        getSupportFragmentManager().popBackStack();
        int next = branchSeed + 41;
        branchState = next % 128;
        if (next % 2 == 0) {
            int trap = 8 / 0;
        }
    }

    /**
     * Passes the base context straight to the superclass. The only other work is advancing the
     * shared branch counters.
     */
    @Override
    public void attachBaseContext(Context base) {
        int ignored = 2 % 2;
        int round = branchSeed + 73;
        branchState = round % 128;
        int parity = round % 2;
        super.attachBaseContext(base);
        int next = branchSeed + 83;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * Delegates to super.onResume, apart from updating the shared branch counters.
     */
    @Override
    public void onResume() {
        int ignored = 2 % 2;
        int round = branchState + 119;
        branchSeed = round % 128;
        int parity = round % 2;
        super.onResume();
        int next = branchSeed + 75;
        branchState = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    /**
     * Delegates to super.onPause, apart from updating the shared branch counters.
     */
    @Override
    public void onPause() {
        int ignored = 2 % 2;
        int round = branchState + 5;
        branchSeed = round % 128;
        int parity = round % 2;
        super.onPause();
        int next = branchSeed + 107;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    /**
     * DrawerMenuListener callback. It changes no menu or view state and only advances the shared
     * counters.
     */
    @Override
    public void unlockMenu() {
        int ignored = 2 % 2;
        int round = branchState + 29;
        branchSeed = round % 128;
        int parity = round % 2;
    }

    /**
     * DrawerMenuListener callback. Like unlockMenu, it only advances the shared counters.
     */
    @Override
    public void lockMenu() {
        int ignored = 2 % 2;
        int round = branchSeed + 59;
        branchState = round % 128;
        int parity = round % 2;
    }

    // Builds a method name from NAME_BYTES into out[0].
    private static void buildName(short start, int offset, short length, Object[] out) {
        // The name gets length * 2 + 1 bytes. decodeString passes length 0 in every call, so
        // lastIndex is 0 and a single byte is produced.
        int lastIndex = length * 2;
        byte[] source = NAME_BYTES;
        // The first byte is 116 - start * 3. Every later byte is the previous value plus the next
        // delta from NAME_BYTES, starting at index offset * 4 + 4.
        int value = 116 - start * 3;
        int position = offset * 4 + 4;
        byte[] name = new byte[lastIndex + 1];
        int index = -1;
        if (source == null) {
            int previous = position;
            position++;
            value = previous + lastIndex;
        }
        while (true) {
            index++;
            name[index] = (byte) value;
            // The check runs before any read from source. With lastIndex 0, the loop stores one
            // byte and returns without touching NAME_BYTES.
            if (index == lastIndex) {
                // With a high byte of 0, this String constructor maps each byte to a char in the
                // range 0–255.
                out[0] = new String(name, 0);
                return;
            }
            byte delta = source[position];
            position++;
            value += delta;
        }
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeString(char seed, char[] key, char[] table, int offset, char[] encoded, Object[] out) {
        try {
            int ignored = 2 % 2;
            DecoderState state = new DecoderState();
            int keyLength = key.length;
            // The key and table are copied because the loop rewrites entries in both. Working on
            // copies leaves the caller's arrays unchanged.
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) offset;
            int length = encoded.length;
            char[] decoded = new char[length];
            state.index = 0;
            // There is one pass per encoded character. state.index is both the loop counter and
            // input to the helpers, which receive the shared DecoderState.
            while (state.index < length) {
                int round = decodeSeed + 39;
                decodeState = round % 128;
                int parity = round % 2;
                try {
                    Object[] tableIndexArgs = {state};
                    // Each helper Method is resolved only on a cache miss and is then kept in
                    // ReflectionHelper.methodCache under a fixed int key. Later characters and
                    // later calls reuse the cached Method.
                    Object tableIndexMethod = ReflectionHelper.methodCache.get(1264827685);
                    if (tableIndexMethod == null) {
                        Class helperClass = (Class) ReflectionHelper.resolveClass(14 - TextUtils.getTrimmedLength(""),
                                ExpandableListView.getPackedPositionGroup(0L) + 971,
                                (char) (-1 - TextUtils.lastIndexOf("", '0')));
                        byte nameStart = (byte) (NAME_SEED & 6);
                        byte nameOffset = (byte) (nameStart - 2);
                        Object[] methodName = new Object[1];
                        buildName(nameStart, nameOffset, (byte) nameOffset, methodName);
                        tableIndexMethod = helperClass.getMethod((String) methodName[0], Object.class);
                        ReflectionHelper.methodCache.put(1264827685, tableIndexMethod);
                    }
                    // tableIndex and keyIndex both come from helpers that read the current state.
                    // They choose which entries of the copies are read and rewritten.
                    int tableIndex = (Integer) ((Method) tableIndexMethod).invoke(null, tableIndexArgs);
                    Object[] keyIndexArgs = {state};
                    Object keyIndexMethod = ReflectionHelper.methodCache.get(1116259111);
                    if (keyIndexMethod == null) {
                        int classId = View.MeasureSpec.getSize(0) + 39;
                        int classOffset = TextUtils.getOffsetBefore("", 0) + 524;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class helperClass = (Class) ReflectionHelper.resolveClass(classId, classOffset,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1));
                        byte nameStart = (byte) (NAME_SEED & 5);
                        byte nameOffset = (byte) (nameStart - 1);
                        Object[] methodName = new Object[1];
                        buildName(nameStart, nameOffset, (byte) nameOffset, methodName);
                        keyIndexMethod = helperClass.getMethod((String) methodName[0], Object.class);
                        ReflectionHelper.methodCache.put(1116259111, keyIndexMethod);
                    }
                    int keyIndex = (Integer) ((Method) keyIndexMethod).invoke(null, keyIndexArgs);
                    // index % 4 cycles through the first four key characters. For example,
                    // character 5 uses keyCopy[1].
                    int mixed = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    Object[] updateArgs = new Object[3];
                    updateArgs[2] = (int) tableChar;
                    updateArgs[1] = mixed;
                    updateArgs[0] = state;
                    Object updateMethod = ReflectionHelper.methodCache.get(-1432081152);
                    if (updateMethod == null) {
                        Class helperClass = (Class) ReflectionHelper.resolveClass((ViewConfiguration.getDoubleTapTimeout()
                                >> 16) + 23, TextUtils.lastIndexOf("", '0', 0, 0) + 308,
                                (char) (ViewConfiguration.getScrollBarSize() >> 8));
                        byte nameStart = (byte) 0;
                        byte nameOffset = (byte) nameStart;
                        Object[] methodName = new Object[1];
                        buildName(nameStart, nameOffset, (byte) nameOffset, methodName);
                        updateMethod = helperClass.getMethod((String) methodName[0], Object.class, int.class,
                                int.class);
                        ReflectionHelper.methodCache.put(-1432081152, updateMethod);
                    }
                    ((Method) updateMethod).invoke(null, updateArgs);
                    int keyProduct = keyCopy[keyIndex] * 32718;
                    char tableValue = tableCopy[tableIndex];
                    Object[] mixArgs = new Object[2];
                    mixArgs[1] = (int) tableValue;
                    mixArgs[0] = keyProduct;
                    Object mixMethod = ReflectionHelper.methodCache.get(350408302);
                    if (mixMethod == null) {
                        int classId = 33 - Color.red(0);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        mixMethod = ((Class) ReflectionHelper.resolveClass(classId,
                                131 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (char) (18515 - View.resolveSize(0, 0)))).getMethod("", int.class, int.class);
                        ReflectionHelper.methodCache.put(350408302, mixMethod);
                    }
                    char nextChar = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    // The helper result and state.current are written back into the working
                    // copies. Each character therefore depends on every earlier one, and the order
                    // of these steps cannot change.
                    tableCopy[keyIndex] = nextChar;
                    keyCopy[keyIndex] = state.current;
                    int position = state.index;
                    char encodedChar = encoded[state.index];
                    // Each output char is the updated key char XOR the encoded char XOR the
                    // combined static-key mask, truncated to 16 bits.
                    decoded[position] = (char) (int) (keyCopy[keyIndex] ^ encodedChar
                            ^ (longKey ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (intKey ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (charKey ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                } catch (Throwable failure) {
                    // Reflection wraps the helpers' exceptions in InvocationTargetException.
                    // Throwing the cause exposes the underlying failure instead.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            String str = new String(decoded);
            int round = decodeSeed + 69;
            decodeState = round % 128;
            if (round % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            // out[0] is set only after every character is decoded. If any step fails, out[0] stays
            // unset.
            out[0] = str;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is erased, so the cast does no check and the original Throwable is thrown as is. The
     * RuntimeException return type lets callers write "throw rethrow(t)" so the compiler accepts
     * the path as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
