/*
 * Shows a client's detail screen inside a floating activity. createFragment checks the launching
 * Intent for login data, a client id and a boolean flag whose key comes from decryptString, then
 * builds a MaterialClientDetailFragment. configureActionBar sets the "Cliente" title and, on
 * tablets, a tinted cancel icon as the home indicator. Back presses and the home menu item both go
 * through finishWithTransition. Most methods step the static counters branchState and branchSeed
 * by a constant modulo 128 and branch on the parity, so each method's path depends on the order of
 * earlier calls.
 */
package clients;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.ixvaza.model.Constants;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.Method;

import support.BlockCipherState;
import support.HiddenClassLoader;
import o.ImageUtils;
import support.ResourceHelper;

/**
 * Overrides hooks of MaterialFloatingActivity to supply the fragment, its tag, the action bar
 * setup and the dismissible and full-screen flags.
 */
public class MaterialClientDetailFloatingActivity extends MaterialFloatingActivity {


    @Override
    public final boolean isDismissible() {
        // The result comes from dispatch, which passes only the args array on to checkActivity.
        // checkActivity returns Boolean true on each path that returns, so the cast gives true.
        // The package-name length only shifts an argument that dispatch does not pass on.
        try {
            return (Boolean) dispatch(new Object[]{this}, -1850145748, 1850145748,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 48809431);
        } catch (Throwable undeclared) {
            // rethrow never returns normally. Its RuntimeException return type only lets this line
            // be written as a throw, so no return statement is needed after it.
            throw rethrow(undeclared);
        }
    }

    @Override
    public final Fragment createFragment() {
        // Builds the fragment only after three checks on the Intent. A missing login-data or
        // client-id extra raises IllegalArgumentException, and a false or absent flag raises
        // RuntimeException. Every failure, checked or not, is rethrown unchanged through rethrow.
        try {
            int remainder = 2 % 2;
            // branchSeed is derived from branchState here. With the initial branchState of 0, step
            // is 53, which is odd, so the first branch is not taken and branchSeed becomes 53.
            int step = branchState + 53;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                getIntent().hasExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
                throw null;
            }
            // The login-data check runs first, so an Intent that lacks both extras reports the
            // settings message rather than the client-id one.
            if (!getIntent().hasExtra(Constants.KEY_MATERIAL_LOGIN_DATA)) {
                throw new IllegalArgumentException("Datos de settings no recibidos");
            }
            if (!getIntent().hasExtra(Constants.KEY_CLIENT_ID)) {
                throw new IllegalArgumentException("Id de cliente no recibidos");
            }
            // The serializable extra is cast directly. A differently typed value raises
            // ClassCastException, which the catch rethrows.
            MaterialLoginData loginData = (MaterialLoginData) getIntent().getSerializableExtra(Constants.KEY_MATERIAL_LOGIN_DATA);
            Intent intent = getIntent();
            // decryptString builds a String of exactly keyLength characters, here the package-name
            // length plus 5, from its output buffer.
            int keyLength = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 5;
            int[] encodedKey = {};
            Object[] decoded = new Object[1];
            decryptString(keyLength, encodedKey, decoded);
            // The decoded text is interned and used as the key of a boolean extra. A missing extra
            // counts as false and stops creation.
            if (!intent.getBooleanExtra(((String) decoded[0]).intern(), false)) {
                throw new RuntimeException("No implementado a\u00fan");
            }
            int nextStep = branchSeed + 5;
            branchState = nextStep % 128;
            // KEY_CLIENT_ID is already known to be present, so the default applies only when that
            // extra is not stored as an int. An odd nextStep picks 1 and an even one picks 0. For
            // example, branchSeed 53 gives nextStep 58, so the default is 0. The isTablet resource
            // is passed to the fragment as well.
            MaterialClientDetailFragment fragment = MaterialClientDetailFragment.newInstanceById(nextStep % 2 != 0
                    ? getIntent().getIntExtra(Constants.KEY_CLIENT_ID, 1)
                    : getIntent().getIntExtra(Constants.KEY_CLIENT_ID, 0), loginData,
                    getResources().getBoolean(R.bool.isTablet));
            // Advances branchState once more before returning, so later calls start from a
            // different counter value.
            int lastStep = branchSeed + 95;
            branchState = lastStep % 128;
            int parity = lastStep % 2;
            return fragment;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final String getFragmentTag() {
        // Returns the same constant tag on every path that returns, after stepping both counters.
        int remainder = 2 % 2;
        int step = branchSeed + 11;
        int state = step % 128;
        branchState = state;
        if (step % 2 != 0) {
            int crash = 82 / 0;
        }
        // branchSeed becomes (state + 61) mod 128. For example, state 12 gives 73.
        state += 61;
        branchSeed = state % 128;
        if (state % 2 == 0) {
            int crash = 44 / 0;
        }
        return "MaterialClientDetailFragment";
    }

    @Override
    public final boolean isFullScreen() {
        // The result is true when branchSeed + 113 is odd, that is, when branchSeed is even.
        // branchSeed 0 gives 113, so the result is true. branchSeed 1 gives 114, so the result is
        // false.
        int remainder = 2 % 2;
        int seed = MaterialClientDetailFloatingActivity.branchSeed;
        int step = seed + 113;
        branchState = step % 128;
        boolean result = step % 2 != 0;
        // branchState is overwritten with (seed + 5) mod 128, which replaces the value just set
        // from step.
        seed += 5;
        branchState = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
        return result;
    }


    @Override
    public final void configureActionBar(ActionBar actionBar) {
        // Both branches load the cancel drawable and tint it with the enabled_menu_item colour.
        // They differ only in whether home-as-up and the home button are enabled: false when step
        // is odd, true when it is even.
        int remainder = 2 % 2;
        // step is odd when branchSeed is even. For example, branchSeed 0 gives 31, which turns the
        // home button off.
        int step = branchSeed + 31;
        branchState = step % 128;
        Drawable cancelIcon;
        if (step % 2 != 0) {
            cancelIcon = ResourceHelper.getDrawable(getResources(), R.drawable.z_content_cancelar, null);
            ImageUtils.tintDrawable(cancelIcon, ResourceHelper.getColor(getResources(), R.color.enabled_menu_item, null));
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
            // On phones the method returns right after setting the title, so the tinted icon is
            // never installed as the indicator.
            if (!getResources().getBoolean(R.bool.isTablet)) {
                actionBar.setTitle(R.string.Cliente);
                return;
            }
        } else {
            cancelIcon = ResourceHelper.getDrawable(getResources(), R.drawable.z_content_cancelar, null);
            ImageUtils.tintDrawable(cancelIcon, ResourceHelper.getColor(getResources(), R.color.enabled_menu_item, null));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            if (!getResources().getBoolean(R.bool.isTablet)) {
                actionBar.setTitle(R.string.Cliente);
                return;
            }
        }
        // Reached only on tablets. cancelIcon is assigned on both branches, so it is always set by
        // this point.
        actionBar.setHomeAsUpIndicator(cancelIcon);
        int nextStep = branchSeed + 71;
        branchState = nextStep % 128;
        int parity = nextStep % 2;
        // Tablets get the same title as phones, set after the indicator.
        actionBar.setTitle(R.string.Cliente);
    }

    /**
     * Shared by the back key and the home menu item, so both close the screen with the same result
     * and animation.
     */
    private void finishWithTransition() {
        int remainder = 2 % 2;
        // The result, -1 (Activity.RESULT_OK) with an empty Intent, is set before finish() because
        // a result set after finishing is not delivered to the caller.
        setResult(-1, new Intent());
        finish();
        // Phones play the backward transition. Tablets fall through to the out-to-down transition
        // below.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            TransitionHelper.backwardTransition(this);
            int step = branchSeed + 59;
            branchState = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return;
        }
        // This counter step runs only on tablets, before the transition.
        int step = branchState + 7;
        branchSeed = step % 128;
        int parity = step % 2;
        TransitionHelper.outToDownTransition(this);
    }

    @Override
    public void onBackPressed() {
        int remainder = 2 % 2;
        // The parity is taken before finishWithTransition runs, which may itself move the
        // counters.
        int step = branchSeed + 43;
        branchState = step % 128;
        int parity = step % 2;
        finishWithTransition();
        if (parity != 0) {
            int crash = 85 / 0;
        }
        int nextStep = branchState + 13;
        branchSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int remainder = 2 % 2;
        // branchSeed is derived from branchState. For example, branchState 0 gives 45, which is
        // odd, so the home check proceeds.
        int step = branchState + 45;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            item.getItemId();
            throw null;
        }
        if (item.getItemId() == android.R.id.home) {
            finishWithTransition();
            int nextStep = branchState + 113;
            branchSeed = nextStep % 128;
            if (nextStep % 2 == 0) {
                int crash = 68 / 0;
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle bundle) {
        int remainder = 2 % 2;
        int step = branchSeed + 117;
        branchState = step % 128;
        int parity = step % 2;
        super.onCreate(bundle);
        if (parity != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int nextStep = branchState + 45;
        branchSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            int crash = 0 / 0;
        }
    }

    @Override
    public void attachBaseContext(Context context) {
        int remainder = 2 % 2;
        int step = branchSeed + 109;
        branchState = step % 128;
        int parity = step % 2;
        super.attachBaseContext(context);
        if (parity != 0) {
            int crash = 18 / 0;
        }
    }

    @Override
    public void onResume() {
        int remainder = 2 % 2;
        int step = branchState + 125;
        branchSeed = step % 128;
        int parity = step % 2;
        super.onResume();
        int nextStep = branchSeed + 119;
        branchState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public void onPause() {
        int remainder = 2 % 2;
        int step = branchState + 65;
        branchSeed = step % 128;
        int parity = step % 2;
        super.onPause();
        int nextStep = branchSeed + 13;
        branchState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * args[0] must be a MaterialClientDetailFloatingActivity, or the cast throws
     * ClassCastException. For example, with branchState 0, step 19 sets branchSeed to 19, and
     * nextStep 88 sets branchState to 88.
     */
    private static Object checkActivity(Object[] args) {
        MaterialClientDetailFloatingActivity activity = (MaterialClientDetailFloatingActivity) args[0];
        int remainder = 2 % 2;
        int step = branchState + 19;
        int seed = branchSeed = step % 128;
        int parity = step % 2;
        int nextStep = seed + 69;
        branchState = nextStep % 128;
        if (nextStep % 2 != 0) {
            int crash = 51 / 0;
            return true;
        }
        return true;
    }

    /**
     * Only the args array reaches checkActivity, and its result is returned unchanged.
     */
    public static Object dispatch(Object[] args, int code, int mask, int token) {
        return checkActivity(args);
    }

    /**
     * The byte table read by decodeString. The first byte decodeString writes does not come from
     * this table.
     */
    private static final byte[] encodedData = {};
    private static final int encodedBytes = 32;
    /**
     * Counters stepped only inside decryptString, kept apart from the branch counters.
     */
    private static int decryptState = 0;
    private static int decryptSeed = 1;
    /**
     * Counters shared by the instance methods. Each one is always reduced modulo 128.
     */
    private static int branchState = 0;
    private static int branchSeed = 1;
    /**
     * Key words that decryptString passes through a reflective int-to-int method before use.
     */
    private static int[] cipherKey = new int[]{};

    // Decrypts packed int pairs into a string of the given length, using a key resolved at runtime.
    private static void decryptString(int length, int[] encoded, Object[] result) {
        // Any Throwable raised inside, checked or not, leaves through rethrow unchanged.
        try {
            int remainder = 2 % 2;
            // Holds the block position and the two 32-bit halves, and is handed to the reflective
            // helpers each round.
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Each block consumes two ints and writes four characters, so two characters are
            // reserved per encoded int.
            char[] output = new char[encoded.length * 2];
            int[] key = MaterialClientDetailFloatingActivity.cipherKey;
            Throwable error;
            decrypt: {
                if (key != null) {
                    int keyCount = key.length;
                    int[] decodedKey = new int[keyCount];
                    for (int index = 0; index < keyCount; index++) {
                        int keyWord = key[index];
                        int decodedWord;
                        try {
                            Object[] args = {keyWord};
                            // The converter method is cached in HiddenClassLoader.methodCache
                            // under -1936319349. The class lookup and getMethod run only while the
                            // cache lacks it.
                            Object method = HiddenClassLoader.methodCache.get(-1936319349);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                // The loadClass arguments are computed from platform calls and
                                // fixed offsets.
                                int classIndex = 3 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                                int classOffset = TextUtils.getTrimmedLength("") + 1612;
                                long uptime = SystemClock.uptimeMillis();
                                Class loadedClass = (Class) HiddenClassLoader.loadClass(classIndex, classOffset,
                                        (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 65418));
                                byte count = (byte) 0;
                                byte offset = (byte) count;
                                Object[] name = new Object[1];
                                // With count 0, decodeString's output length is 0 * 3 + 1 = 1, so
                                // it writes one byte derived from its key argument and returns
                                // before reading the table. The method name is therefore one
                                // character long.
                                decodeString(count, offset, (byte) (offset + 2), name);
                                method = loadedClass.getMethod((String) name[0], int.class);
                                HiddenClassLoader.methodCache.put(-1936319349, method);
                            }
                            decodedWord = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            error = failure;
                            break decrypt;
                        }
                        decodedKey[index] = decodedWord;
                    }
                    int step = decryptSeed + 3;
                    decryptState = step % 128;
                    int parity = step % 2;
                    // After every word has been converted, the decoded copy replaces the raw key.
                    key = decodedKey;
                }
                int keyLength = key.length;
                int[] roundKeys = new int[keyLength];
                // cipherKey is read and converted a second time. The decoded copy supplies the
                // words copied into roundKeys.
                int[] sourceKey = MaterialClientDetailFloatingActivity.cipherKey;
                if (sourceKey != null) {
                    int step = decryptSeed + 71;
                    decryptState = step % 128;
                    int parity = step % 2;
                    int sourceLength = sourceKey.length;
                    int[] decodedSource = new int[sourceLength];
                    int index = 0;
                    // index advances only in the else branch, which runs when decryptSeed + 35 is
                    // even. For example, decryptSeed 1 gives 36.
                    while (index < sourceLength) {
                        int loopStep = decryptSeed + 35;
                        decryptState = loopStep % 128;
                        if (loopStep % 2 != 0) {
                            int keyWord = sourceKey[index];
                            int decodedWord;
                            try {
                                Object[] args = {keyWord};
                                Object method = HiddenClassLoader.methodCache.get(-1936319349);
                                if (method == null) {
                                    Class loadedClass = (Class) HiddenClassLoader.loadClass(Color.red(0) + 4,
                                            Color.rgb(0, 0, 0) + 16778828,
                                            (char) (65418 - (byte) KeyEvent.getModifierMetaStateMask()));
                                    byte count = (byte) 0;
                                    byte offset = (byte) count;
                                    Object[] name = new Object[1];
                                    decodeString(count, offset, (byte) (offset + 2), name);
                                    method = loadedClass.getMethod((String) name[0], int.class);
                                    HiddenClassLoader.methodCache.put(-1936319349, method);
                                }
                                decodedWord = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break decrypt;
                            }
                            decodedSource[index] = decodedWord;
                        } else {
                            int keyWord = sourceKey[index];
                            int decodedWord;
                            try {
                                Object[] args = {keyWord};
                                Object method = HiddenClassLoader.methodCache.get(-1936319349);
                                if (method == null) {
                                    long uptime = SystemClock.uptimeMillis();
                                    Class loadedClass = (Class) HiddenClassLoader.loadClass((uptime
                                            < 0L ? -1 : uptime == 0L ? 0 : 1) + 3,
                                            1612 - TextUtils.indexOf("", "", 0, 0),
                                            (char) ((KeyEvent.getMaxKeyCode() >> 16) + 65419));
                                    byte count = (byte) 0;
                                    byte offset = (byte) count;
                                    Object[] name = new Object[1];
                                    decodeString(count, offset, (byte) (offset + 2), name);
                                    method = loadedClass.getMethod((String) name[0], int.class);
                                    HiddenClassLoader.methodCache.put(-1936319349, method);
                                }
                                decodedWord = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break decrypt;
                            }
                            decodedSource[index] = decodedWord;
                            index++;
                        }
                    }
                    sourceKey = decodedSource;
                }
                // The rounds below read roundKeys[0] to roundKeys[17], so the key must hold at
                // least 18 words.
                System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength);
                state.index = 0;
                while (true) {
                    // Each pass reads encoded[index] and encoded[index + 1], so encoded needs an
                    // even length. Nothing in this loop increments state.index itself. state is
                    // passed to the helper invoked after each block.
                    if (state.index < encoded.length) {
                        // Each int splits into a high and a low 16-bit character, which are joined
                        // back into the two halves. For example, 0x00410042 gives block[0] 0x41,
                        // block[1] 0x42 and left 0x00410042.
                        block[0] = (char) (encoded[state.index] >> 16);
                        block[1] = (char) encoded[state.index];
                        block[2] = (char) (encoded[state.index + 1] >> 16);
                        block[3] = (char) encoded[state.index + 1];
                        state.left = (block[0] << 16) + block[1];
                        state.right = (block[2] << 16) + block[3];
                        // prepareKeys runs on roundKeys both before and after each block.
                        BlockCipherState.prepareKeys(roundKeys);
                        // Sixteen Feistel-style rounds: left is XORed with the round key and mixed
                        // by roundFunction, the reflective helper combines the result with state,
                        // and the halves then rotate.
                        for (int round = 0; round < 16; round++) {
                            state.left ^= roundKeys[round];
                            int mixed = BlockCipherState.roundFunction(state.left);
                            int roundResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                // The round helper is cached under 1613117724 and takes state, the
                                // mixed value, state and state, in that order.
                                Object method = HiddenClassLoader.methodCache.get(1613117724);
                                if (method == null) {
                                    Class loadedClass = (Class) HiddenClassLoader.loadClass(4
                                            - (ViewConfiguration.getScrollDefaultDelay() >> 16), Color.alpha(0) + 1612,
                                            (char) (65418 - TextUtils.indexOf("", '0', 0, 0)));
                                    byte count = (byte) 0;
                                    byte offset = (byte) count;
                                    Object[] name = new Object[1];
                                    decodeString(count, offset, (byte) (offset + 3), name);
                                    method = loadedClass.getMethod((String) name[0], Object.class, int.class,
                                            Object.class, Object.class);
                                    HiddenClassLoader.methodCache.put(1613117724, method);
                                }
                                roundResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                // A reflective call wraps the callee's exception in
                                // InvocationTargetException, so its cause is thrown to surface the
                                // original error.
                                Throwable cause = failure.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw failure;
                            }
                            state.left = state.right;
                            state.right = roundResult;
                        }
                        // Undoes the last round's rotation, then XORs the halves with
                        // roundKeys[16] and roundKeys[17].
                        int swap = state.left;
                        state.left = state.right;
                        state.right = swap;
                        state.right ^= roundKeys[16];
                        state.left ^= roundKeys[17];
                        int finalLeft = state.left;
                        int finalRight = state.right;
                        // The unsigned shift keeps sign bits out of the high characters.
                        block[0] = (char) (state.left >>> 16);
                        block[1] = (char) state.left;
                        block[2] = (char) (state.right >>> 16);
                        block[3] = (char) state.right;
                        BlockCipherState.prepareKeys(roundKeys);
                        // Characters go to positions index * 2 through index * 2 + 3. For example,
                        // index 0 fills 0 to 3 and index 2 fills 4 to 7.
                        output[state.index * 2] = block[0];
                        output[state.index * 2 + 1] = block[1];
                        output[state.index * 2 + 2] = block[2];
                        output[state.index * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            // The helper cached under -1698675553 receives state twice and runs
                            // after each block's output is written.
                            Object method = HiddenClassLoader.methodCache.get(-1698675553);
                            if (method == null) {
                                Class loadedClass = (Class) HiddenClassLoader.loadClass(29
                                        - ImageFormat.getBitsPerPixel(0), 905 - (android.os.Process.myPid() >> 22),
                                        (char) (-1 - android.os.Process.getGidForName("")));
                                byte count = (byte) 0;
                                byte offset = (byte) count;
                                Object[] name = new Object[1];
                                decodeString(count, offset, (byte) offset, name);
                                method = loadedClass.getMethod((String) name[0], Object.class, Object.class);
                                HiddenClassLoader.methodCache.put(-1698675553, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable failure) {
                            error = failure;
                            break;
                        }
                    }
                    // The string length comes from the caller rather than from the size of output.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Reached only by breaking out of the labelled block. The failure's cause is thrown if
            // present, otherwise the failure itself.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string from the encodedData table.
    private static void decodeString(int count, short length, byte key, Object[] result) {
        // The first output byte is 117 - key. Each later byte is the previous one minus the next
        // delta read from the table.
        int value = 117 - key;
        // Reading starts at table[length * 2 + 5], because readIndex is incremented before each
        // read after the first.
        int cursor = length * 2 + 4;
        // count * 3 + 1 bytes are produced. For example, count 0 gives 1 byte and count 1 gives 4
        // bytes, which reads three deltas.
        int outputLen = count * 3 + 1;
        byte[] table = encodedData;
        byte[] outputBuffer = new byte[outputLen];
        decode: {
            int delta;
            int written;
            int readIndex;
            if (table == null) {
                delta = value;
                written = 0;
                readIndex = cursor;
            } else {
                int position = 0;
                written = position + 1;
                outputBuffer[position] = (byte) value;
                // With a one-byte output, the method stops here without touching the table.
                if (written == outputLen) {
                    break decode;
                }
                delta = table[cursor];
                readIndex = cursor;
                cursor = value;
            }
            while (true) {
                readIndex++;
                int position = written;
                cursor += -delta;
                written = position + 1;
                outputBuffer[position] = (byte) cursor;
                if (written == outputLen) {
                    break;
                }
                delta = table[readIndex];
            }
        }
        // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte to the character
        // of its unsigned value from 0 to 255.
        result[0] = new String(outputBuffer, 0);
    }

    /**
     * At each call site T is inferred as RuntimeException, so a checked Throwable can be thrown
     * without a throws clause. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
