/*
 * Hosts a full-screen image viewer on top of MaterialFloatingActivity. The static getIntentBuilder
 * overloads put either a File or a Uri into a Bundle under a key produced by decode and point an
 * ActivityIntentBuilder at this class. createFragment later reads that extra back to build a
 * MaterialImageViewFragment. setupActionBar puts a tinted cancel icon and a decoded title in the
 * toolbar, onCreateOptionsMenu adds one tinted accept action, and back presses go through
 * dispatchFinish, which finishes the activity and plays the backward transition. Every key, title
 * and tag string comes from decode, which reads the shared static table, offset and flags, and
 * most methods step the shared flowState and flowSeed counters, each kept in 0..127 by a modulo.
 */
package com.ixvaza.features.utils.imageSettings.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.ixvaza.features.utils.imageSettings.R;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.viewutils.activity.MaterialFloatingActivity;
import com.utils.geopagos.architecture.ActivityIntentBuilder;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import support.ClassResolver;
import support.DecodeCursor;
import o.ImageUtils;
import o.IntentBuilder;
import support.ResourceLoader;

public class MaterialImageViewActivity extends MaterialFloatingActivity {

    /**
     * Menu item id given to the accept action created in onCreateOptionsMenu.
     */
    public static final int ID_BUTTON_ACCEPT = 25;
    /**
     * Delta source that decodeName walks; with a count of 0, decodeName returns before reading it
     * at all.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * This counter and decodeSeed are touched only by decode: decodeSeed plus a fixed step,
     * reduced modulo 128, is written into decodeState, and in the char path the parity of that sum
     * picks the formula.
     */
    private static int decodeState;
    private static int decodeSeed;
    /**
     * Shared counters that most methods advance by a fixed step and reduce modulo 128; a few
     * branches choose their path from the parity of the new value.
     */
    private static int flowState;
    private static int flowSeed;
    /**
     * Lookup table that decode indexes with each input value plus or minus the offset, after first
     * mapping every entry through a reflectively resolved char method.
     */
    private static char[] charTable;
    /**
     * Together with decodeFromBytes this picks decode's input: bytes when decodeFromBytes is set,
     * else chars when this is set, else ints.
     */
    private static boolean decodeFromChars;
    /**
     * Passed to a reflectively resolved int method inside decode; the returned int is the shift
     * subtracted from every looked-up table char.
     */
    private static int charOffset;
    private static boolean decodeFromBytes;

    static {
        // decodeFromBytes starts true and is never reassigned in this class, so decode takes its
        // byte path on every call.
        NAME_SEED = 60;
        decodeState = 0;
        decodeSeed = 1;
        flowState = 0;
        flowSeed = 1;
        charTable = new char[]{};
        decodeFromChars = true;
        charOffset = -5208996;
        decodeFromBytes = true;
    }

    // Closes the screen with the backward transition.
    public static Object dispatchFinish(Object[] args, int code, int mask, int seed) {
        // Only args is forwarded; args[0] must be a MaterialImageViewActivity, or the cast in
        // finishWithTransition throws ClassCastException.
        return finishWithTransition(args);
    }

    /**
     * Builds the launch intent for a local image file; the key decoded here must equal the one
     * createFragment checks with hasExtra, or the File is never found.
     */
    public static IntentBuilder getIntentBuilder(File image) {
        int i = 2 % 2;
        Bundle bundle = new Bundle();
        // Color.blue(0) is 0, so the offset is 127.
        int keyOffset = 127 - Color.blue(0);
        byte[] keyBytes = {};
        Object[] result = new Object[1];
        decode(keyOffset, keyBytes, null, null, result);
        // The File goes in with putSerializable, so createFragment must read it back with
        // getSerializableExtra under the same interned key.
        bundle.putSerializable(((String) result[0]).intern(), image);
        ActivityIntentBuilder builder = new ActivityIntentBuilder();
        // The builder targets this activity and carries the bundle; launching is left to the
        // caller.
        builder.setClass(MaterialImageViewActivity.class).setData(bundle);
        // Steps the shared counter: for example flowSeed 1 plus 7 gives flowState 8.
        int next = flowSeed + 7;
        flowState = next % 128;
        int parity = next % 2;
        return builder;
    }

    /**
     * Builds the launch intent for an image addressed by Uri, the counterpart of the File overload
     * above.
     */
    public static IntentBuilder getIntentBuilder(Uri imageUri) {
        int i = 2 % 2;
        Bundle bundle = new Bundle();
        // getFadingEdgeLength() >> 16 is 0 for any value below 65536, leaving the same offset 127
        // that createFragment passes for its Uri key.
        int keyOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 127;
        byte[] keyBytes = {};
        Object[] result = new Object[1];
        decode(keyOffset, keyBytes, null, null, result);
        // The Uri goes in as a Parcelable, matching the getParcelableExtra read in
        // createFragment's fallback path.
        bundle.putParcelable(((String) result[0]).intern(), imageUri);
        ActivityIntentBuilder builder = new ActivityIntentBuilder();
        builder.setClass(MaterialImageViewActivity.class).setData(bundle);
        int next = flowState + 65;
        flowSeed = next % 128;
        int parity = next % 2;
        return builder;
    }

    /**
     * Replaces the home indicator with the cancel drawable tinted to the toolbar icon color, shows
     * it as an up button, and sets a decoded title; any failure, including the reflective lookups,
     * is rethrown unchanged through sneakyThrow.
     */
    @Override
    public final void setupActionBar(ActionBar actionBar) {
        try {
            int i = 2 % 2;
            int next = flowState + 39;
            flowSeed = next % 128;
            int parity = next % 2;
            Drawable drawable = ResourceLoader.loadDrawable(getResources(), R.drawable.z_content_cancelar, null);
            ImageUtils.tintDrawable(drawable, ResourceLoader.loadColor(getResources(), R.color.toolbar_icons_color, null));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(drawable);
            ActionBar supportActionBar = getSupportActionBar();
            // The application context comes from ActivityThread.currentApplication via reflection.
            // substring(2, 4) always has length 2 when the resource string has at least 4 chars,
            // giving 2 + 125 = 127; a shorter string makes substring throw.
            int titleOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getResources()
                    .getString(R.string.joda_time_android_date_time).substring(2, 4).length() + 125;
            byte[] titleBytes = {};
            Object[] result = new Object[1];
            decode(titleOffset, titleBytes, null, null, result);
            supportActionBar.setTitle(((String) result[0]).intern());
            int after = flowSeed + 1;
            flowState = after % 128;
            int afterParity = after % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Chooses the fragment from the launching intent: when the first decoded key is present the
     * File extra is used, otherwise the Uri extra.
     */
    @Override
    public final Fragment createFragment() {
        try {
            int i = 2 % 2;
            int next = flowSeed + 101;
            flowState = next % 128;
            int parity = next % 2;
            Intent intent = getIntent();
            // The key offset depends on the package name length; for example an 18-character
            // package name gives 18 + 109 = 127.
            int keyOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 109;
            byte[] keyBytes = {};
            Object[] result = new Object[1];
            decode(keyOffset, keyBytes, null, null, result);
            if (intent.hasExtra(((String) result[0]).intern())) {
                int branch = flowState + 67;
                flowSeed = branch % 128;
                Intent fileIntent;
                Object fileKey;
                // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0: this branch
                // decodes the File key at offset 0 and the other branch at 127.
                if (branch % 2 == 0) {
                    fileIntent = getIntent();
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int fileOffset = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) * 81;
                    byte[] fileBytes = {};
                    Object[] fileResult = new Object[1];
                    decode(fileOffset, fileBytes, null, null, fileResult);
                    fileKey = fileResult[0];
                } else {
                    fileIntent = getIntent();
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int fileOffset = 127 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
                    byte[] fileBytes = {};
                    Object[] fileResult = new Object[1];
                    decode(fileOffset, fileBytes, null, null, fileResult);
                    fileKey = fileResult[0];
                }
                // The extra is cast to File, so it must have been stored by the File overload of
                // getIntentBuilder; getSerializableExtra yields null if the decoded key is absent.
                return MaterialImageViewFragment.newInstance((File) fileIntent.getSerializableExtra(((String) fileKey).intern()));
            }
            // Fallback when the first key is absent: the Uri key is decoded at the fixed offset
            // 127.
            Intent uriIntent = getIntent();
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null))
                    .getApplicationContext();
            byte[] uriBytes = {};
            Object[] uriResult = new Object[1];
            decode(127, uriBytes, null, null, uriResult);
            return MaterialImageViewFragment.newInstance((Uri) uriIntent.getParcelableExtra(((String) uriResult[0]).intern()));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Adds one always-visible accept action with id ID_BUTTON_ACCEPT and an empty title, using the
     * ok drawable tinted like the cancel icon; returning true lets the menu show.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int i = 2 % 2;
        int next = flowState + 83;
        flowSeed = next % 128;
        int parity = next % 2;
        Drawable drawable = ResourceLoader.loadDrawable(getResources(), R.drawable.z_content_ok, null);
        ImageUtils.tintDrawable(drawable, ResourceLoader.loadColor(getResources(), R.color.toolbar_icons_color, null));
        menu.add(Menu.NONE,ID_BUTTON_ACCEPT,Menu.NONE,"" ).setIcon(drawable).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        int after = flowSeed + 99;
        flowState = after % 128;
        int afterParity = after % 2;
        return true;
    }

    /**
     * Does not call super.onBackPressed; it closes the screen through dispatchFinish so that the
     * backward transition runs after finish.
     */
    @Override
    public void onBackPressed() {
        try {
            int i = 2 % 2;
            int next = flowState + 15;
            flowSeed = next % 128;
            if (next % 2 == 0) {
                dispatchFinish(new Object[]{this}, -865948151, 865948151,
                        ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() + 256004690);
                throw null;
            }
            dispatchFinish(new Object[]{this}, -865948151, 865948151,
                    ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().length() + 256004690);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Finishes the activity first and then asks TransitionHelper for the backward transition on
     * that same activity.
     */
    private static Object finishWithTransition(Object[] args) {
        Activity activity = (MaterialImageViewActivity) args[0];
        int i = 2 % 2;
        int next = flowSeed + 7;
        flowState = next % 128;
        int parity = next % 2;
        activity.finish();
        TransitionHelper.backwardTransition(activity);
        int after = flowSeed + 123;
        flowState = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return null;
    }

    // Decodes an encoded string and stores it in out[0].
    private static void decode(int offset, byte[] bytes, char[] chars, int[] ints, Object[] out) {
        // Works in three stages: it maps every charTable entry through a reflected char method,
        // gets an int shift by passing charOffset to another reflected method, then fills a char
        // array from the input the flags select. Reflected methods are cached in
        // ClassResolver.methodCache under fixed keys, so each class and method lookup runs only on
        // the first cache miss.
        try {
            int i = 2 % 2;
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            Throwable error;
            decoding: {
                // The mapping stage is skipped only when charTable is null; an empty table gives
                // zero iterations.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int j = 0; j < length; j++) {
                        char c = table[j];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Object method = ClassResolver.methodCache.get(398342046);
                            if (method == null) {
                                int classLength = TextUtils.lastIndexOf("", '0') + 11;
                                int classStart = 74 - View.MeasureSpec.getSize(0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ClassResolver.resolve(classLength, classStart,
                                        (char) (31282
                                        - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))))
                                        .getMethod("", int.class);
                                ClassResolver.methodCache.put(398342046, method);
                            }
                            // invoke with a null receiver requires a static method; its boxed
                            // Character result becomes the mapped entry.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            // The failure is kept in error and control leaves the labelled block,
                            // so the shared handler after it can unwrap it.
                            error = failure;
                            break decoding;
                        }
                        mapped[j] = charValue;
                    }
                    table = mapped;
                }
                // The shift comes from a second reflected method; it is fetched once per decode
                // call, not once per character.
                int seed = MaterialImageViewActivity.charOffset;
                int shift;
                try {
                    Object[] args = {seed};
                    Object method = ClassResolver.methodCache.get(-648424628);
                    if (method == null) {
                        Class resolvedClass = (Class) ClassResolver.resolve(ExpandableListView.getPackedPositionType(0L)
                                + 4, AndroidCharacter.getMirror('0') + 1387,
                                (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                        byte first = (byte) 1;
                        byte second = (byte) -first;
                        Object[] name = new Object[1];
                        // With a count of 0, decodeName writes a single byte and returns before
                        // reading NAME_BYTES.
                        decodeName(first, second, (byte) (second + 1), name);
                        method = resolvedClass.getMethod((String) name[0], int.class);
                        ClassResolver.methodCache.put(-648424628, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    error = failure;
                    break decoding;
                }
                if (decodeFromBytes) {
                    int step = decodeSeed + 17;
                    decodeState = step % 128;
                    int parity = step % 2;
                    // The byte loop does not increment cursor.index itself; it ends only because
                    // the reflected call that receives the cursor moves the index forward.
                    cursor.length = bytes.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        // Input is read back to front: for bytes {a, b, c}, decoded[0] is table[c
                        // + offset] - shift. An index outside table throws
                        // ArrayIndexOutOfBoundsException, which leaves through the outer catch.
                        decoded[cursor.index] = (char) (table[bytes[cursor.length - 1
                                - cursor.index] + offset] - shift);
                        try {
                            Object[] args = {cursor, cursor};
                            // This cursor-advancing method is cached under one key that both the
                            // byte and char paths share, so whichever path resolves it first fills
                            // the cache for the other.
                            Object method = ClassResolver.methodCache.get(-1829869348);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int classLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3;
                                int classStart = 1489 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class resolvedClass = (Class) ClassResolver.resolve(classLength, classStart,
                                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1));
                                byte first = (byte) 0;
                                byte second = (byte) (first - 1);
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) (second + 1), name);
                                method = resolvedClass.getMethod((String) name[0], Object.class, Object.class);
                                ClassResolver.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            error = failure;
                            break decoding;
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Reached only when decodeFromBytes is false. decodeSeed is not written here, so
                // every iteration of this loop takes the same parity branch.
                if (decodeFromChars) {
                    cursor.length = chars.length;
                    char[] decoded = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        int step = decodeSeed + 95;
                        decodeState = step % 128;
                        if (step % 2 != 0) {
                            decoded[cursor.index] = (char) (table[chars[cursor.length
                                    * cursor.index] << offset] >> shift);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ClassResolver.methodCache.get(-1829869348);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    int classLength = 4
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                                    int classStart = 1488 - ExpandableListView.getPackedPositionChild(0L);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class resolvedClass = (Class) ClassResolver.resolve(classLength, classStart,
                                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second + 1), name);
                                    method = resolvedClass.getMethod((String) name[0], Object.class, Object.class);
                                    ClassResolver.methodCache.put(-1829869348,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break decoding;
                            }
                        } else {
                            // The even branch mirrors the byte path but subtracts offset instead
                            // of adding it before indexing the table.
                            decoded[cursor.index] = (char) (table[chars[cursor.length - 1
                                    - cursor.index] - offset] - shift);
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ClassResolver.methodCache.get(-1829869348);
                                if (method == null) {
                                    int classLength = View.MeasureSpec.getSize(0) + 4;
                                    int classStart = Drawable.resolveOpacity(0, 0) + 1489;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class resolvedClass = (Class) ClassResolver.resolve(classLength, classStart,
                                            (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            - 1));
                                    byte first = (byte) 0;
                                    byte second = (byte) (first - 1);
                                    Object[] name = new Object[1];
                                    decodeName(first, second, (byte) (second + 1), name);
                                    method = resolvedClass.getMethod((String) name[0], Object.class, Object.class);
                                    ClassResolver.methodCache.put(-1829869348,
                                            method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break decoding;
                            }
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // Used when both flags are false: ints are read back to front with offset
                // subtracted, and the cursor is advanced directly rather than through reflection.
                cursor.length = ints.length;
                char[] decoded = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    decoded[cursor.index] = (char) (table[ints[cursor.length - 1
                            - cursor.index] - offset] - shift);
                    cursor.index++;
                }
                out[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so the cause is
            // rethrown when present to surface the original exception; otherwise the caught error
            // itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        int i = 2 % 2;
        int next = flowState + 41;
        flowSeed = next % 128;
        int parity = next % 2;
        super.onCreate(bundle);
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int after = flowSeed + 119;
        flowState = after % 128;
        if (after % 2 != 0) {
            int unreachable = 15 / 0;
        }
    }

    /**
     * Passes the context straight to the superclass, with counter steps before and after.
     */
    @Override
    public void attachBaseContext(Context context) {
        int i = 2 % 2;
        int next = flowSeed + 101;
        flowState = next % 128;
        int parity = next % 2;
        super.attachBaseContext(context);
        int after = flowState + 107;
        flowSeed = after % 128;
        int afterParity = after % 2;
    }

    @Override
    public void onResume() {
        int i = 2 % 2;
        int next = flowState + 53;
        flowSeed = next % 128;
        int parity = next % 2;
        super.onResume();
        if (parity == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int after = flowSeed + 19;
        flowState = after % 128;
        if (after % 2 != 0) {
            int unreachable = 43 / 0;
        }
    }

    @Override
    public void onPause() {
        int i = 2 % 2;
        int next = flowState + 21;
        flowSeed = next % 128;
        int parity = next % 2;
        super.onPause();
        int after = flowState + 29;
        flowSeed = after % 128;
        if (after % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public final boolean isBackEnabled() {
        int i = 2 % 2;
        int next = flowState + 53;
        flowSeed = next % 128;
        int parity = next % 2;
        return true;
    }

    @Override
    public final boolean shouldShowTitle() {
        int i = 2 % 2;
        int seed = flowSeed;
        int next = seed + 111;
        flowState = next % 128;
        int parity = next % 2;
        int again = seed + 43;
        flowState = again % 128;
        if (again % 2 != 0) {
            int unreachable = 34 / 0;
        }
        return false;
    }

    /**
     * The tag depends on the parity of flowState + 47: one branch decodes at packageName length
     * >>> 17, which is 0 for any length under 131072, and the other at length + 109, the offset
     * createFragment uses for its first key.
     */
    @Override
    public final String getFragmentTag() {
        try {
            int i = 2 % 2;
            int next = flowState + 47;
            flowSeed = next % 128;
            Object tag;
            if (next % 2 == 0) {
                int tagOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() >>> 17;
                byte[] tagBytes = {};
                Object[] result = new Object[1];
                decode(tagOffset, tagBytes, null, null, result);
                tag = result[0];
            } else {
                int tagOffset = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getPackageName().length() + 109;
                byte[] tagBytes = {};
                Object[] result = new Object[1];
                decode(tagOffset, tagBytes, null, null, result);
                tag = result[0];
            }
            return ((String) tag).intern();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs the same finish path as onBackPressed but declares the reflective exceptions instead of
     * wrapping them through sneakyThrow.
     */
    private void finishScreen() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        dispatchFinish(new Object[]{this}, -865948151, 865948151,
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null, null)).getApplicationContext().getPackageName().length() + 256004690);
    }

    // Builds a reflective method name from NAME_BYTES into out[0].
    private static void decodeName(int seed, int start, short count, Object[] out) {
        // position is incremented before the first read, so reading starts at source[start + 5];
        // the buffer holds count * 4 + 1 bytes, each a running sum of the seed-derived start value
        // and the deltas that follow.
        int position = start + 4;
        int value = seed * 2 + 99;
        int last = count * 4;
        byte[] source = NAME_BYTES;
        byte[] buffer = new byte[last + 1];
        int index;
        if (source == null) {
            value = last + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            buffer[index] = (byte) value;
            position++;
            if (index == last) {
                // new String(bytes, 0) is the deprecated hibyte constructor: the high byte of each
                // char is 0, so every byte becomes one char in 0..255, with negative bytes landing
                // in 128..255.
                out[0] = new String(buffer, 0);
                return;
            }
            byte delta = source[position];
            index++;
            value += delta;
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unwrapped and unchecked;
        // this method never returns, and callers write throw sneakyThrow(...) only so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
