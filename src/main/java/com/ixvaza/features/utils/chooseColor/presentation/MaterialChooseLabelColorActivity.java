/*
 * Hosts, in a floating screen, a fragment for choosing the colour of one label. getIntentBuilder
 * stores the caller's label id in a Bundle under a key built by decodeString and returns a builder
 * aimed at this activity. When the activity is created, createFragment goes through dispatch to
 * newFragment, which reads that extra under a key it decodes itself and hands it to
 * MaterialChooseLabelColorFragment.newInstance. configureActionBar sets a decoded title, adds a
 * tinted cancel icon on tablets and sets up both toolbars. decodeString rebuilds strings from
 * static tables through methods it finds by reflection and caches, and most methods also step the
 * shared static counters modulo 128.
 */
package com.ixvaza.features.utils.chooseColor.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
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

import com.ixvaza.features.utils.chooseColor.R;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.ixvaza.viewutils.toolbar.ToolbarColors;
import com.model.ixvaza.config.AppConfiguration;
import com.utils.geopagos.architecture.ActivityIntentBuilder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import support.DecodeState;
import common.LazyValue;
import o.ImageUtils;
import o.IntentBuilder;
import support.ReflectionCache;
import support.ServiceLocator;
import support.ResourceUtils;
import o.ToolbarConfigurations;

/**
 * Escogir color de etiqueta
 */

public class MaterialChooseLabelColorActivity extends MaterialFloatingActivity {

    /**
     * Short table that decodeString reads backwards, one entry per character, whenever
     * encodedBytes is null.
     */
    private static short[] encodedShorts;
    /**
     * Deltas that decodeName subtracts, one for each byte after the first, to build the names of
     * reflectively called methods.
     */
    private static final byte[] NAME_TABLE = {};
    private static final int NAME_SEED;
    /**
     * Counters that decodeString steps by fixed amounts and keeps modulo 128; in the byte-table
     * character loop, the parity of the stepped value picks which of two formulas runs.
     */
    private static int decodeCounter;
    private static int decodeParity;
    /**
     * Counters that most instance and static methods step by fixed amounts, storing each result
     * modulo 128 in the other field.
     */
    private static int flowState;
    private static int flowCounter;
    /**
     * Key values that decodeString XORs with a long constant and then narrows to int, so only the
     * low 32 bits of that constant affect the result.
     */
    private static int keyOffset;
    private static int keyBase;
    /**
     * When this is non-null, decodeString takes the byte path for both the string length and the
     * characters; otherwise it uses encodedShorts.
     */
    private static byte[] encodedBytes;
    /**
     * Passed as an int argument to the reflective method that writes the first decoded character.
     */
    private static int charKey;
    /**
     * Resolved through ServiceLocator; isToolbarInverted and configureActionBar read the toolbar
     * style's inverted flag from it.
     */
    private final LazyValue<AppConfiguration> appConfigProvider = ServiceLocator.inject(AppConfiguration.class);

    static {
        // Runs once, before any static member is used, so decodeString and the counters begin from
        // these values.
        NAME_SEED = 154;
        decodeCounter = 0;
        decodeParity = 1;
        flowState = 0;
        flowCounter = 1;
        keyOffset = -245664959;
        keyBase = 269037502;
        encodedBytes = new byte[]{};
        charKey = 510382856;
    }

    /**
     * Forwards to the fragment factory; the extra arguments are not used.
     */
    public static Object dispatch(Object[] args, int selector, int check, int seed) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // createFragment passes the activity as args[0]; selector, check and seed never reach
        // newFragment.
        return newFragment(args);
    }

    @Override
    public final boolean isToolbarInverted() {
        int zero = 2 % 2;
        // flowState + 125, reduced modulo 128, is stored in flowCounter, and its parity selects
        // the branch below.
        int next = flowState + 125;
        flowCounter = next % 128;
        int parity = next % 2;
        // The configuration is read before the branch, so both branches see the same toolbar
        // configuration object.
        ToolbarConfigurations toolbarConfigurations = appConfigProvider.get().getToolbarConfigurations();
        if (parity == 0) {
            boolean inverted = toolbarConfigurations.style.inverted;
            ((Object) null).hashCode();
            throw null;
        }
        // Reports whether the toolbar style from AppConfiguration is inverted; configureActionBar
        // uses the same flag to pick the icon tint.
        return toolbarConfigurations.style.inverted;
    }

    public static IntentBuilder getIntentBuilder(String labelId) {
        int zero = 2 % 2;
        // The Bundle carries only the label id, under a key string that decodeString builds from
        // the five values computed below.
        Bundle bundle = new Bundle();
        // combineMeasuredStates(0, 0) is 0, so key is 75; TextUtils.indexOf on an empty string
        // returns -1, so mask is -1 - (-1) = 0.
        short key = (short) (75 - View.combineMeasuredStates(0, 0));
        int offset = (ViewConfiguration.getTouchSlop() >> 8) - 110;
        int shift = -241368157 - (ViewConfiguration.getPressedStateDuration() >> 16);
        byte mask = (byte) (-1 - TextUtils.indexOf("", '0'));
        // complexToFraction of 0 gives 0.0, so the sign term is 0 and position is 514696063.
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int position = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 514696063;
        Object[] result = new Object[1];
        decodeString(key, offset, shift, mask, position, result);
        // The interned decoded string is the extra's name; newFragment reads the label id back
        // with getStringExtra under a key from its own decodeString call.
        bundle.putString(((String) result[0]).intern(), labelId);
        ActivityIntentBuilder intent = new ActivityIntentBuilder();
        // The builder targets this activity class and carries the bundle as its data; the caller
        // finishes building and launching it.
        intent.setClass(MaterialChooseLabelColorActivity.class).setData(bundle);
        // flowCounter + 111 is stored modulo 128 in flowState before the builder is returned.
        int next = flowCounter + 111;
        flowState = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int zero = 2 % 2;
        int next = flowState + 81;
        flowCounter = next % 128;
        int parity = next % 2;
        // Apart from stepping the counters, the only work is the superclass call; the fragment
        // itself comes from createFragment.
        super.onCreate(savedInstanceState);
        if (parity == 0) {
            int crash = 22 / 0;
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        int zero = 2 % 2;
        int next = flowCounter + 55;
        flowState = next % 128;
        int parity = next % 2;
        // The base context is attached by the superclass before flowCounter is read and stepped
        // again.
        super.attachBaseContext(newBase);
        int after = flowCounter + 79;
        flowState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onResume() {
        int zero = 2 % 2;
        int next = flowCounter + 115;
        flowState = next % 128;
        int parity = next % 2;
        // The superclass resumes first; both branches after it depend only on counter parity.
        super.onResume();
        if (parity != 0) {
            int crash = 49 / 0;
        }
        int after = flowState + 51;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            int crashAgain = 63 / 0;
        }
    }

    @Override
    public void onPause() {
        int zero = 2 % 2;
        int next = flowCounter + 67;
        flowState = next % 128;
        int parity = next % 2;
        // The superclass pauses first; afterwards flowCounter + 13 is stored modulo 128 in
        // flowState.
        super.onPause();
        if (parity != 0) {
            throw null;
        }
        int after = flowCounter + 13;
        flowState = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public final boolean isFloatingEnabled() {
        int zero = 2 % 2;
        int counter = MaterialChooseLabelColorActivity.flowCounter;
        // Both steps add to the same saved counter value, so only the second result remains in
        // flowState.
        int next = counter + 87;
        flowState = next % 128;
        int parity = next % 2;
        int after = counter + 55;
        flowState = after % 128;
        int afterParity = after % 2;
        // The method always returns true, so the superclass shows this screen in floating mode.
        return true;
    }

    @Override
    public final String getScreenTag() {
        try {
            int zero = 2 % 2;
            int next = flowState + 63;
            flowCounter = next % 128;
            int parity = next % 2;
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so key is -16777256 + 16777216
            // = -40; argb of all zeros is 0, so offset is -94.
            short key = (short) (-16777256 - Color.rgb(0, 0, 0));
            int offset = Color.argb(0, 0, 0, 0) - 94;
            // ActivityThread.currentApplication is static, so invoke takes a null receiver; shift
            // depends on the package name's length and position on the target SDK, so the tag
            // depends on the installed app.
            int shift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 241368205;
            byte mask = (byte) TextUtils.getOffsetAfter("", 0);
            int position = 514696044 + ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion;
            Object[] result = new Object[1];
            decodeString(key, offset, shift, mask, position, result);
            String tag = ((String) result[0]).intern();
            int after = flowState + 37;
            flowCounter = after % 128;
            if (after % 2 == 0) {
                throw null;
            }
            return tag;
        } catch (Throwable thrown) {
            // Reflection and decode failures leave the method unchecked through sneakyThrow, so it
            // needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Fragment createFragment() {
        try {
            // Wraps this activity in the argument array that newFragment expects; the last
            // argument is computed but ignored by dispatch.
            return (Fragment) dispatch(new Object[]{this}, -430621147, 430621147,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 1284902266);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static Object newFragment(Object[] args) throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // The cast throws ClassCastException if args[0] is not this activity.
        Activity activity = (MaterialChooseLabelColorActivity) args[0];
        int zero = 2 % 2;
        int next = flowCounter + 71;
        flowState = next % 128;
        int parity = next % 2;
        // The label id comes from the launching intent, which getIntentBuilder filled.
        Intent intent = activity.getIntent();
        short key = (short) (75 - (ViewConfiguration.getLongPressTimeout() >> 16));
        // offset depends on the app's target SDK; the next statement fetches the application
        // context and discards it.
        int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 144;
        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null))
                .getApplicationContext();
        int shift = "".codePointAt(2) - 241368193;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign of the scroll friction, minus one, becomes the mask.
        byte mask = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        // position depends on the length of a two-character substring of a string resource, so
        // that resource must have at least four characters or substring throws.
        int position = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getResources()
                .getString(R.string.joda_time_android_date_time).substring(2, 4).length() + 514696061;
        Object[] result = new Object[1];
        decodeString(key, offset, shift, mask, position, result);
        // The decoded key is interned before getStringExtra; if the extra is missing, the fragment
        // receives null.
        Fragment fragment = MaterialChooseLabelColorFragment.newInstance(intent.getStringExtra(((String) result[0])
                .intern()));
        int after = flowCounter + 105;
        flowState = after % 128;
        if (after % 2 != 0) {
            int crash = 89 / 0;
        }
        return fragment;
    }

    @Override
    public final void configureActionBar(ActionBar supportActionBar) {
        try {
            int zero = 2 % 2;
            // Each argument combines a platform value with a constant: key uses the thread id,
            // offset the first code point of the package name, shift its length, mask the target
            // SDK and position the long-press timeout.
            short key = (short) (80 - (android.os.Process.myTid() >> 22));
            int offset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(0) - 206;
            int shift = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() - 241368199;
            byte mask = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 34);
            int position = 514696109 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] result = new Object[1];
            decodeString(key, offset, shift, mask, position, result);
            // The action bar title is the decoded string, so changing the key tables changes the
            // visible title.
            supportActionBar.setTitle(((String) result[0]).intern());
            // Only tablets get a custom home indicator: the cancel drawable, tinted with the
            // toolbar content colour for the configured inverted flag.
            if (getResources().getBoolean(R.bool.isTablet)) {
                int next = flowCounter + 5;
                flowState = next % 128;
                int parity = next % 2;
                // The drawable is tinted before setHomeAsUpIndicator receives it, so the icon
                // matches the toolbar style.
                Drawable drawable = ResourceUtils.getDrawable(getResources(), R.drawable.z_content_cancelar, null);
                ImageUtils.setTint(drawable, ResourceUtils.getColor(getResources(), ToolbarColors.INSTANCE.getToolbarContentColor(appConfigProvider.get().getToolbarConfigurations().style.inverted), null));
                supportActionBar.setHomeAsUpIndicator(drawable);
                int after = flowCounter + 17;
                flowState = after % 128;
                int afterParity = after % 2;
            }
            // Home-as-up and the home button are enabled on every device; only the icon differs on
            // tablets.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
            // Both toolbar views are passed to setupToolbar, the inverted one first, whichever of
            // them the layout contains.
            setupToolbar((Toolbar) findViewById(R.id.toolbar_inverted));
            setupToolbar((Toolbar) findViewById(R.id.toolbar));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rebuilds an encoded string from the key tables and stores it in result[0].
     */
    private static void decodeString(short key, int offset, int shift, byte mask, int position, Object[] result) {
        // Each platform call below is re-evaluated on every call, and its result feeds the key,
        // offset, shift, mask and position arguments.
        try {
            int zero = 2 % 2;
            // state holds the read index, the previous and current characters and the count of
            // characters produced.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int base = MaterialChooseLabelColorActivity.keyBase;
            Throwable failure;
            // Inside this block, a failed reflective call records its throwable and breaks out to
            // the rethrow code after the block; normal completion returns from inside.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = base;
                    args[0] = offset;
                    // Reflective methods are cached in ReflectionCache.methods under fixed int
                    // keys; the first call loads the class, builds the name with decodeName and
                    // stores the Method, and later calls reuse it.
                    Object method = ReflectionCache.methods.get(-1932739849);
                    if (method == null) {
                        Class targetClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout()
                                >> 16) + 4, (ViewConfiguration.getTouchSlop() >> 8) + 1636,
                                (char) (30706 - android.os.Process.getGidForName("")));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        decodeName(first, second, (byte) second, name);
                        method = targetClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionCache.methods.put(-1932739849, method);
                    }
                    // The two-int method, called with (offset, keyBase), returns the length; a
                    // result of -1 means the length must be read from a table.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                int hasBytes;
                // hasBytes records that the table path was taken; it later adds 1 to the start
                // index.
                if (length == -1) {
                    int next = decodeCounter + 91;
                    decodeParity = next % 128;
                    int parity = next % 2;
                    hasBytes = 1;
                } else {
                    hasBytes = 0;
                }
                if (hasBytes != 0) {
                    // Each encoded byte is mapped through a one-int reflective method into a fresh
                    // array; encodedBytes itself is never changed.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int next = decodeCounter + 101;
                        decodeParity = next % 128;
                        int count;
                        byte[] decoded;
                        if (next % 2 == 0) {
                            count = bytes.length;
                            decoded = new byte[count];
                        } else {
                            count = bytes.length;
                            decoded = new byte[count];
                        }
                        for (int index = 0; index < count; index++) {
                            byte value = bytes[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object method = ReflectionCache.methods.get(-553899606);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionCache.loadClass(20
                                            - Color.green(0),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1303,
                                            (char) ((KeyEvent.getMaxKeyCode() >> 16) + 50760));
                                    byte first = (byte) 0;
                                    byte second = (byte) first;
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second + 2), name);
                                    method = targetClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-553899606, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decoded[index] = byteValue;
                        }
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        // The table index comes from the same two-int method, called with
                        // (position, keyOffset).
                        byte[] source = encodedBytes;
                        int currentOffset = MaterialChooseLabelColorActivity.keyOffset;
                        int sourceIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = currentOffset;
                            args[0] = position;
                            Object method = ReflectionCache.methods.get(-1932739849);
                            if (method == null) {
                                int classLength = (KeyEvent.getMaxKeyCode() >> 16) + 4;
                                int classOffset = TextUtils.indexOf("", '0') + 1637;
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class targetClass = (Class) ReflectionCache.loadClass(classLength, classOffset,
                                        (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                        + 30707));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = targetClass.getMethod((String) name[0], int.class, int.class);
                                ReflectionCache.methods.put(-1932739849, method);
                            }
                            sourceIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Here the failure skips the labelled block: InvocationTargetException
                            // is unwrapped at once and its cause thrown.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // The table byte is XORed with the long constant, narrowed to a byte and
                        // added to the masked keyBase; the sum is cut to a byte, so lengths above
                        // 127 come out negative.
                        length = (byte) ((byte) (int) (source[sourceIndex] ^ 0x38ded71b10092fc0L)
                                + (int) (MaterialChooseLabelColorActivity.keyBase ^ 0x38ded71b10092fc0L));
                    } else {
                        // Without the byte table, the length comes from encodedShorts at position
                        // plus the masked keyOffset, and the sum is narrowed to a short.
                        length = (short) ((short) (int) (encodedShorts[position
                                + (int) (MaterialChooseLabelColorActivity.keyOffset ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L)
                                + (int) (MaterialChooseLabelColorActivity.keyBase ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or less skips decoding, so result[0] gets an empty string.
                if (length > 0) {
                    // Reading starts at position + length - 2 plus the masked keyOffset and moves
                    // downwards, one index per character.
                    int start = position + length - 2
                            + (int) (MaterialChooseLabelColorActivity.keyOffset ^ 0x38ded71b10092fc0L);
                    int extra;
                    if (hasBytes != 0) {
                        int counter = decodeCounter;
                        int next = counter + 53;
                        decodeParity = next % 128;
                        int parity = next % 2;
                        int again = counter + 27;
                        decodeParity = again % 128;
                        if (again % 2 == 0) {
                            int zeroAgain = 4 % 4;
                        }
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    // On the table path the start moves up by one.
                    state.index = start + extra;
                    int currentCharKey = charKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = currentCharKey;
                        args[1] = shift;
                        args[0] = state;
                        // The four-argument method receives (state, shift, charKey, builder),
                        // fills state.current with the first character and returns a builder.
                        Object method = ReflectionCache.methods.get(1461278001);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            float pointLength = PointF.length(0.0F, 0.0F);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class targetClass = (Class) ReflectionCache.loadClass((elapsedRealtimeNanos
                                    < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3,
                                    989 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) (second + 1), name);
                            method = targetClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionCache.methods.put(1461278001, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    // A decoded copy of encodedBytes, each byte XORed with the constant, serves
                    // only to choose the byte path below; the loop reads encodedBytes itself.
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int next = decodeCounter + 19;
                        decodeParity = next % 128;
                        int parity = next % 2;
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        for (int index = 0; index < count; index++) {
                            decoded[index] = (byte) (int) (bytes[index] ^ 0x38ded71b10092fc0L);
                        }
                        bytes = decoded;
                    }
                    int useBytes = bytes != null ? 1 : 0;
                    // The first character counts as one, so the loop adds length - 1 more
                    // characters.
                    state.count = 1;
                    // Each character is the previous one plus ((table value + key) ^ mask), so a
                    // single wrong table entry corrupts every character after it.
                    while (state.count < length) {
                        if (useBytes != 0) {
                            int next = decodeCounter + 59;
                            decodeParity = next % 128;
                            char c;
                            if (next % 2 == 0) {
                                // On this parity the byte path uses OR and a left shift instead of
                                // the additive step, reading encodedBytes and moving the index
                                // down.
                                byte value = (byte) (int) (encodedBytes[state.index--] | 0x38ded71b10092fc0L);
                                c = (char) (state.previous << ((byte) (value % key) ^ mask));
                            } else {
                                byte value = (byte) (int) (encodedBytes[state.index--] ^ 0x38ded71b10092fc0L);
                                c = (char) (state.previous + ((byte) (value + key) ^ mask));
                            }
                            state.current = c;
                        } else {
                            // The short path always uses the additive step.
                            short value = (short) (int) (encodedShorts[state.index--]
                                    ^ 0x38ded71b10092fc0L);
                            state.current = (char) (state.previous + ((short) (value + key) ^ mask));
                            int next = decodeCounter + 123;
                            decodeParity = next % 128;
                            int parity = next % 2;
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                // builder.toString() becomes the result, and callers intern it before use.
                result[0] = builder.toString();
                return;
            }
            // Reflective failures arrive wrapped, so the cause is thrown when there is one;
            // otherwise the recorded throwable itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a reflection member name from the name table and stores it in result[0].
     */
    private static void decodeName(byte first, byte second, byte third, Object[] result) {
        // The output length is 1 - 2 * second and the last index is -2 * second, so second must be
        // zero or negative.
        byte[] table = NAME_TABLE;
        int value = third + 104;
        int doubled = second * 2;
        int tableIndex = 3 - first * 3;
        byte[] chars = new byte[1 - doubled];
        int last = 0 - doubled;
        int index;
        // With a null table the start value becomes -tableIndex + last instead of third + 104.
        if (table == null) {
            index = 0;
            value = -tableIndex + last;
        } else {
            index = 0;
        }
        while (true) {
            tableIndex++;
            // Each round stores the current value before checking for the end, so the byte at the
            // last index is written before the string is built.
            chars[index] = (byte) value;
            int nextIndex = index + 1;
            if (index == last) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into
                // the character with code (byte & 0xff).
                result[0] = new String(chars, 0);
                return;
            }
            byte delta = table[tableIndex];
            index = nextIndex;
            // Each next byte is the previous value minus the next table entry.
            value = -delta + value;
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so any throwable, checked or not, leaves the
        // method unchanged; the RuntimeException return type lets callers write throw
        // sneakyThrow(...), though the method never returns.
        throw (T) thrown;
    }
}
