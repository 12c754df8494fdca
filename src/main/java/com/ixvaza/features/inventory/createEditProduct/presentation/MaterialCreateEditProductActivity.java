/*
 * Hosts the create/edit product screen as a floating activity. Callers build its launch intent
 * with getIntentBuilder, which puts the required data and a has-product flag into a bundle.
 * createFragment later reads the data back through getRequiredData to build the fragment.
 * setupActionBar tints a cancel icon to the content color chosen by isToolbarInverted and picks
 * the edit or new-product title from a boolean intent extra, and a back press closes the screen
 * with result code 0. Every string key and the screen name are produced at runtime by
 * decodeString, whose steps are methods looked up by reflection and cached in MethodCache.
 */
package com.ixvaza.features.inventory.createEditProduct.presentation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.ixvaza.features.inventory.createEditProduct.R;
import com.ixvaza.features.inventory.createEditProductPublic.model.CreateEditProductRequiredData;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.ixvaza.viewutils.toolbar.ToolbarColors;
import com.model.ixvaza.config.AppConfiguration;
import com.utils.geopagos.architecture.ActivityIntentBuilder;

import java.lang.reflect.Method;

import support.ServiceLocator;
import support.StringDecoderState;
import o.IntentBuilder;
import common.LazyValue;
import support.MethodCache;
import androidx.core.content.res.ResourcesCompat;

public class MaterialCreateEditProductActivity extends MaterialFloatingActivity {
    // Keys used by the string decoder
    private static char secondMixKey;
    private static char firstMixKey;
    private static char firstRoundKey;
    private static char secondRoundKey;
    /**
     * Source bytes for decodeMethodName, which builds each reflected method name by subtracting
     * these bytes from a running value.
     */
    private static final byte[] methodNameBytes = {};
    private static final int nameByteSeed;
    private static int decodeCounter;
    private static int decodeParity;
    // Counters driving the always-taken branches below
    private static int branchCounter;
    private static int branchToggle;
    /**
     * Public result key, assigned once in the static initializer from decodeString output and
     * interned so it is the same instance as any equal string constant.
     */
    public static final String KEY_CREATE_EDIT_PRODUCT_RESULT;
    /**
     * Resolved through the ServiceLocator; isToolbarInverted reads the primary toolbar's inverted
     * flag through getValue on every call.
     */
    private final LazyValue<AppConfiguration> appConfiguration = ServiceLocator.inject(AppConfiguration.class);

    static {
        nameByteSeed = 78;
        decodeCounter = 0;
        decodeParity = 1;
        branchCounter = 0;
        branchToggle = 1;
        // Must run before the first decodeString call, because every round of the decoder mixes in
        // the four key characters this sets.
        initDecodeKeys();
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        long uptimeMillis = SystemClock.uptimeMillis();
        // Uptime since boot is positive, so the sign term is 1 and the key length is 31 - 1 = 30
        // characters.
        int keyLength = 31 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeString(keyLength, encoded, out);
        // decodeString truncates its output to keyLength, so the key holds exactly the first 30
        // decoded characters.
        KEY_CREATE_EDIT_PRODUCT_RESULT = ((String) out[0]).intern();
        int counter = branchToggle + 71;
        branchCounter = counter % 128;
        if (counter % 2 != 0) {
            int failure = 41 / 0;
        }
    }

    public static IntentBuilder getIntentBuilder(CreateEditProductRequiredData requiredData) {
        int ignored = 2 % 2;
        Bundle bundle = new Bundle();
        // Color.red(0) extracts the red byte of 0, which is 0, so the data key is 37 characters
        // long.
        int dataKeyLength = 37 - Color.red(0);
        char[] dataKeyChars = {};
        Object[] dataKeyOut = new Object[1];
        decodeString(dataKeyLength, dataKeyChars, dataKeyOut);
        // The required data travels as a Serializable, so CreateEditProductRequiredData must stay
        // serializable for getRequiredData to read it back.
        bundle.putSerializable(((String) dataKeyOut[0]).intern(), requiredData);
        boolean hasProduct;
        // A non-null product means an existing product is being edited; a null product means a new
        // one is being created.
        if (requiredData.getProduct() != null) {
            int counter = branchCounter + 83;
            branchToggle = counter % 128;
            int parity = counter % 2;
            hasProduct = true;
        } else {
            int counter = branchCounter + 67;
            branchToggle = counter % 128;
            int parity = counter % 2;
            hasProduct = false;
        }
        int flagKeyLength = (byte) KeyEvent.getModifierMetaStateMask() + 8;
        char[] flagKeyChars = {};
        Object[] flagKeyOut = new Object[1];
        decodeString(flagKeyLength, flagKeyChars, flagKeyOut);
        // The flag is stored next to the data so the screen can choose its title without
        // inspecting the product itself.
        bundle.putBoolean(((String) flagKeyOut[0]).intern(), hasProduct);
        ActivityIntentBuilder intentBuilder = new ActivityIntentBuilder();
        // The builder targets this activity class and carries the bundle built above.
        intentBuilder.setClass(MaterialCreateEditProductActivity.class).setData(bundle);
        return intentBuilder;
    }

    public static CreateEditProductRequiredData getRequiredData(Intent intent) {
        int ignored = 2 % 2;
        int counter = branchCounter + 125;
        branchToggle = counter % 128;
        int parity = counter % 2;
        // The key repeat timeout is a few hundred milliseconds, so shifting it right by 16 gives 0
        // and the key length is 37.
        int keyLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 37;
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeString(keyLength, encoded, out);
        // getSerializableExtra returns null when no extra exists under the key, so an intent not
        // built by getIntentBuilder yields null required data.
        CreateEditProductRequiredData requiredData = (CreateEditProductRequiredData) intent.getSerializableExtra(((String) out[0])
                .intern());
        int nextCounter = branchToggle + 89;
        branchCounter = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            throw null;
        }
        return requiredData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int ignored = 2 % 2;
        int counter = branchCounter + 89;
        branchToggle = counter % 128;
        int parity = counter % 2;
        super.onCreate(savedInstanceState);
        int nextCounter = branchToggle + 35;
        branchCounter = nextCounter % 128;
        if (nextCounter % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final Fragment createFragment() {
        int ignored = 2 % 2;
        int counter = branchToggle + 45;
        branchCounter = counter % 128;
        if (counter % 2 != 0) {
            MaterialCreateEditProductFragment.newInstance(getRequiredData(getIntent()));
            throw null;
        }
        // The data is read from this activity's current intent on every call, so the fragment sees
        // whatever the launching intent carried.
        return MaterialCreateEditProductFragment.newInstance(getRequiredData(getIntent()));
    }

    @Override // com.ixvaza.viewutils.activity.MaterialFloatingActivity
    public final boolean isToolbarInverted() {
        int ignored = 2 % 2;
        int counter = branchCounter + 27;
        branchToggle = counter % 128;
        if (counter % 2 == 0) {
            boolean inverted = appConfiguration.getValue().getToolbarConfigurations().primary.inverted;
            throw null;
        }
        // Read through the lazy configuration at call time, so setupActionBar tints the icon with
        // the current toolbar setting.
        boolean inverted = appConfiguration.getValue().getToolbarConfigurations().primary.inverted;
        int nextCounter = branchToggle + 81;
        branchCounter = nextCounter % 128;
        int parity = nextCounter % 2;
        return inverted;
    }

    /**
     * Decodes an obfuscated string of the given length and stores it in out[0].
     */
    private static void decodeString(int length, char[] encoded, Object[] out) {
        // Works on pairs of characters: each pair passes through 16 rounds that alternately
        // rewrite the high and low half through one reflected method, then the pair is stored and
        // a second reflected method advances state.index. The output array therefore matches the
        // input length, and length must not exceed it or the String constructor throws.
        try {
            int ignored = 2 % 2;
            StringDecoderState state = new StringDecoderState();
            char[] decoded = new char[encoded.length];
            state.index = 0;
            // block[0] is the low half and block[1] the high half of the pair being transformed.
            char[] block = new char[2];
            while (state.index < encoded.length) {
                int counter = decodeCounter + 99;
                decodeParity = counter % 128;
                int parity = counter % 2;
                // The round sum restarts at 58224 for every pair and drops by 40503 per round,
                // e.g. 58224 - 40503 = 17721 after the first round.
                int sum = 58224;
                if (parity == 0) {
                    block[1] = encoded[state.index];
                    block[0] = encoded[state.index];
                } else {
                    block[0] = encoded[state.index];
                    block[1] = encoded[state.index + 1];
                }
                int round = 0;
                while (true) {
                    Throwable error;
                    rounds: {
                        if (round < 16) {
                            int roundCounter = decodeCounter + 103;
                            decodeParity = roundCounter % 128;
                            int roundParity = roundCounter % 2;
                            char high = block[1];
                            char low = block[0];
                            // Addition binds tighter than XOR, so this is (low + sum) XOR ((low <<
                            // 4) + key), where the char cast keeps only the low 16 bits of the key
                            // mix.
                            int lowMixed = low + sum ^ (low << 4) + (char) (int) (firstMixKey ^ 0x82521d3608fd4743L);
                            int lowShifted = low >>> 5;
                            char firstKey = MaterialCreateEditProductActivity.firstRoundKey;
                            char newHigh;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) firstKey;
                                args[2] = lowShifted;
                                args[1] = lowMixed;
                                args[0] = (int) high;
                                // The method is cached under a fixed id, so the class load and
                                // name lookup happen only on the first miss and every later round
                                // reuses it.
                                Object method = MethodCache.methods.get(-1727891620);
                                if (method == null) {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    // Thread CPU time is never negative, so the sign term is 1 and
                                    // the arguments are 13, 1501 (lastIndexOf on an empty string
                                    // is -1) and char 0.
                                    Class decoderClass = (Class) MethodCache.loadClass((currentThreadTimeMillis
                                            < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 12,
                                            1500 - TextUtils.lastIndexOf("", '0'),
                                            (char) View.resolveSizeAndState(0, 0, 0));
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    Object[] nameOut = new Object[1];
                                    // Seeds 0, 1 and 0 give a start value of 111 and a one-byte
                                    // result, so the name is a single character and
                                    // methodNameBytes is never read.
                                    decodeMethodName(zero, one, (byte) (one - 1), nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                            int.class);
                                    MethodCache.methods.put(-1727891620,
                                            method);
                                }
                                newHigh = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break rounds;
                            }
                            block[1] = newHigh;
                            char oldLow = block[0];
                            // Uses the freshly rewritten high half, so the two updates within a
                            // round must stay in this order.
                            int highMixed = newHigh + sum
                                    ^ (newHigh << 4) + (char) (int) (secondMixKey ^ 0x82521d3608fd4743L);
                            int highShifted = newHigh >>> 5;
                            char secondKey = MaterialCreateEditProductActivity.secondRoundKey;
                            char newLow;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) secondKey;
                                args[2] = highShifted;
                                args[1] = highMixed;
                                args[0] = (int) oldLow;
                                Object method = MethodCache.methods.get(-1727891620);
                                if (method == null) {
                                    // Long-press timeout shifted by 16 is 0,
                                    // combineMeasuredStates(0, 0) is 0 and
                                    // getPackedPositionChild(0L) is -1, so these are the same 13,
                                    // 1501 and char 0 as the first lookup.
                                    Class decoderClass = (Class) MethodCache.loadClass(13
                                            - (ViewConfiguration.getLongPressTimeout() >> 16),
                                            1501 - View.combineMeasuredStates(0, 0),
                                            (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    Object[] nameOut = new Object[1];
                                    decodeMethodName(zero, one, (byte) (one - 1), nameOut);
                                    method = decoderClass.getMethod((String) nameOut[0], int.class, int.class, int.class,
                                            int.class);
                                    MethodCache.methods.put(-1727891620,
                                            method);
                                }
                                newLow = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break rounds;
                            }
                            block[0] = newLow;
                            sum -= 40503;
                            round++;
                            continue;
                        }
                        // Both halves are written, so each pass fills two output slots starting at
                        // state.index.
                        decoded[state.index] = block[0];
                        decoded[state.index + 1] = block[1];
                        try {
                            // state.index is changed only by this reflected call, so the outer
                            // loop ends only if it moves the index forward.
                            Object[] args = {state, state};
                            Object method = MethodCache.methods.get(632818852);
                            if (method == null) {
                                int classSeed = Color.red(0) + 57;
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                // Color.red(0) is 0 and the default scroll friction is positive,
                                // so the class is loaded with 57, 1543 and char 0 (getDeadChar(0,
                                // 0) returns 0).
                                Class advancerClass = (Class) MethodCache.loadClass(classSeed,
                                        1544 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) KeyEvent.getDeadChar(0, 0));
                                byte zero = (byte) 0;
                                byte sameZero = (byte) zero;
                                Object[] nameOut = new Object[1];
                                // All-zero seeds give a start value of 107 and a one-character
                                // name.
                                decodeMethodName(zero, sameZero, (byte) sameZero, nameOut);
                                method = advancerClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                MethodCache.methods.put(632818852, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Leaves only the inner loop; the outer loop then moves on to the next
                            // pair.
                            break;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                    }
                    // A reflected call wraps the target's own exception as the cause, so the cause
                    // is thrown in preference to the wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Truncating to length lets the output be shorter than the encoded buffer.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable thrown) {
            // rethrow lets checked throwables escape without a throws clause.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void setupActionBar(ActionBar actionBar) {
        try {
            int ignored = 2 % 2;
            int counter = branchToggle + 79;
            branchCounter = counter % 128;
            int parity = counter % 2;
            // getDrawable can return null, so the tint and the custom up indicator are applied
            // only when the icon resolves.
            Drawable cancelIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.z_content_cancelar, null);
            if (cancelIcon != null) {
                // SRC_IN keeps the icon's shape but replaces its colors with the toolbar content
                // color, which differs between normal and inverted toolbars.
                cancelIcon.setColorFilter(new PorterDuffColorFilter(ResourcesCompat.getColor(getResources(),
                        ToolbarColors.INSTANCE.getToolbarContentColor(isToolbarInverted()), null), PorterDuff.Mode.SRC_IN));
                actionBar.setHomeAsUpIndicator(cancelIcon);
            }
            // Enabling home-as-up makes the tinted cancel icon appear in the home slot.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            Intent intent = getIntent();
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null))
                    .getApplicationContext();
            char[] encoded = {};
            Object[] out = new Object[1];
            // A missing extra reads as false, so the new-product title is the default.
            decodeString(7, encoded, out);
            if (!!intent.getBooleanExtra(((String) out[0]).intern(), false)) {
                int titleCounter = branchCounter + 3;
                branchToggle = titleCounter % 128;
                if (titleCounter % 2 == 0) {
                    actionBar.setTitle(R.string.analyticsScreenName_editProducts);
                    ((Object) null).hashCode();
                    throw null;
                }
                actionBar.setTitle(R.string.analyticsScreenName_editProducts);
            } else {
                actionBar.setTitle(R.string.new_product);
            }
            // Both the regular and the inverted toolbar are set up, whichever of the two the
            // layout shows.
            setupToolbar((Toolbar) findViewById(R.id.toolbar));
            setupToolbar((Toolbar) findViewById(R.id.toolbar_inverted));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private void closeScreen() {
        int ignored = 2 % 2;
        int counter = branchCounter + 25;
        branchToggle = counter % 128;
        int parity = counter % 2;
        // Result code 0 equals Activity.RESULT_CANCELED, so the caller sees a cancellation rather
        // than a saved product.
        setResult(0);
        finish();
        TransitionHelper.outToDownTransition(this);
        int nextCounter = branchToggle + 75;
        branchCounter = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    @Override
    public void onBackPressed() {
        int ignored = 2 % 2;
        int counter = branchCounter + 41;
        branchToggle = counter % 128;
        int parity = counter % 2;
        // super.onBackPressed is not called; closeScreen fully replaces the default back handling
        // with the cancel result and its transition.
        closeScreen();
        if (parity == 0) {
            throw null;
        }
        int nextCounter = branchCounter + 91;
        branchToggle = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    public static Object computeOptionEnabled(Object[] args, int key, int negatedKey, int salt) {
        MaterialCreateEditProductActivity activity = (MaterialCreateEditProductActivity) args[0];
        int ignored = 2 % 2;
        // Because 93 is odd, the sum is even and the result true exactly when branchToggle is odd,
        // e.g. 1 + 93 = 94 gives true. The other parameters do not affect the result.
        int counter = branchToggle + 93;
        branchCounter = counter % 128;
        return counter % 2 == 0;
    }

    static void initDecodeKeys() {
        // These four characters feed every decodeString round: the mix keys go into each XOR term
        // and the round keys are passed to the reflected step.
        secondRoundKey = '\u2636';
        firstMixKey = '\u034d';
        firstRoundKey = '\u1786';
        secondMixKey = '\ubecf';
    }

    @Override
    public void attachBaseContext(Context context) {
        int ignored = 2 % 2;
        int counter = branchCounter + 97;
        branchToggle = counter % 128;
        int parity = counter % 2;
        // Only delegates to the superclass; the counter updates around it do not change the
        // context.
        super.attachBaseContext(context);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int nextCounter = branchCounter + 125;
        branchToggle = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onResume() {
        int ignored = 2 % 2;
        int counter = branchCounter + 79;
        branchToggle = counter % 128;
        int parity = counter % 2;
        super.onResume();
        if (parity == 0) {
            throw null;
        }
    }

    @Override
    public void onPause() {
        int ignored = 2 % 2;
        int counter = branchCounter + 109;
        branchToggle = counter % 128;
        int parity = counter % 2;
        super.onPause();
        int nextCounter = branchCounter + 83;
        branchToggle = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final boolean isOptionEnabled() {
        try {
            // The extra arguments, including the salt of package-name length plus 2018786279, do
            // not affect the result; the boxed Boolean is unboxed on return.
            return (Boolean) computeOptionEnabled(new Object[]{this}, 2045705658, -2045705658,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 2018786279);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final String getScreenName() {
        int ignored = 2 % 2;
        int counter = branchToggle + 27;
        branchCounter = counter % 128;
        int parity = counter % 2;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The default scroll friction is positive, so the screen name is 34 - 1 = 33 characters
        // long.
        int nameLength = 34 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        char[] encoded = {};
        Object[] out = new Object[1];
        decodeString(nameLength, encoded, out);
        String screenName = ((String) out[0]).intern();
        int nextCounter = branchCounter + 121;
        branchToggle = nextCounter % 128;
        int nextParity = nextCounter % 2;
        return screenName;
    }

    /**
     * Builds a reflective method name from methodNameBytes and stores it in out[0].
     */
    private static void decodeMethodName(short offsetSeed, int valueSeed, int lengthSeed, Object[] out) {
        // The result has 1 - 2 * lengthSeed bytes and starts at valueSeed * 4 + 107. Each later
        // byte is the previous value minus the next source byte, read from index 4 - 3 *
        // offsetSeed onward. With lengthSeed 0, only one byte is written and the source is never
        // read.
        byte[] source = methodNameBytes;
        int sourceIndex = 4 - offsetSeed * 3;
        int value = valueSeed * 4 + 107;
        int doubledLength = lengthSeed * 2;
        byte[] result = new byte[1 - doubledLength];
        int lastIndex = 0 - doubledLength;
        int index;
        if (source == null) {
            value = -value + lastIndex;
            sourceIndex++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == lastIndex) {
                // This String constructor uses 0 as the high byte of every char, so each byte maps
                // to the char with the same value.
                out[0] = new String(result, 0);
                return;
            }
            value = -source[sourceIndex] + value;
            sourceIndex++;
            index = nextIndex;
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged. Callers write throw
     * rethrow(...) so the compiler treats the call site as ending the method.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
