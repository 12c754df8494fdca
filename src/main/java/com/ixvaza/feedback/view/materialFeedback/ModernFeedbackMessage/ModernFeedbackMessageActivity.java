/*
 * Activity that shows the message screen for one feedback entry. onCreate first requires the
 * launching Intent to carry an extra whose key is rebuilt at runtime by decodeString. If another
 * decoded extra is present it switches the app language. It then reads a MaterialFeedback from the
 * Intent, fills the toolbar with its item and buyer name, and, only on first creation, adds a
 * ModernFeedbackMessageFragment built through NavigationFactory.dispatch. Tapping the toolbar
 * title opens a client detail screen for the buyer, and Up or Back finish with a backward
 * transition. Every extra key, fragment tag and error text comes from decodeString, which reads
 * the static keys and tables that initStaticFields fills during class loading.
 */
package com.ixvaza.feedback.view.materialFeedback.ModernFeedbackMessage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixvaza.feedback.view.materialFeedback.model.MaterialFeedback;
import com.ixvaza.mpossdk.R;
import com.ixvaza.utils.LanguageHelper;
import com.ixvaza.utils.TransitionHelper;

import java.lang.reflect.Method;

import support.DecodeState;
import support.NavigationFactory;
import androidx.fragment.app.FragmentTransaction;
import o.ImageUtils;
import support.ReflectionRegistry;
import support.ResourcesHelper;

public class ModernFeedbackMessageActivity extends AppCompatActivity {
    // Tables and keys used to decode the obfuscated strings.
    private static byte[] encodedBytes;
    /**
     * Read by decodeString when encodedBytes is null; indexed by indexSeed plus the decoded
     * indexKey and walked downwards one entry per character.
     */
    private static short[] encodedShorts;
    private static int valueKey;
    private static int indexKey;
    /**
     * Passed with builderSeed to the reflected call that produces the first character of each
     * decoded string.
     */
    private static int builderKey;
    /**
     * Read by decodeMethodName; with the zero length seed used here that method returns before
     * indexing this array, so its emptiness is never hit.
     */
    private static final byte[] methodNameData = {};
    private static final int methodNameSeed;
    /**
     * decodeFlowCounter and decodeFlowSeed are advanced only inside decodeString; each update is
     * reduced mod 128 so they stay in 0..127.
     */
    private static int decodeFlowCounter;
    private static int decodeFlowSeed;
    /**
     * flowCounter and flowSeed are shared by most instance methods, each of which adds a fixed
     * step to one and stores the sum mod 128 in the other.
     */
    private static int flowCounter;
    private static int flowSeed;
    /**
     * Interned key built once during class loading from decodeString's output and exposed as a
     * public constant.
     */
    public static final String FEEDBACK_OPERATION;
    /**
     * Built the same way as FEEDBACK_OPERATION, from a second set of decode arguments.
     */
    public static final String APP_LANGUAGE;

    static {
        // The counters are set before initStaticFields and the decodes below, so the step
        // arithmetic starts from known values.
        methodNameSeed = 96;
        decodeFlowCounter = 0;
        decodeFlowSeed = 1;
        flowCounter = 0;
        flowSeed = 1;
        // Must run before the first decodeString call, which reads valueKey, indexKey, builderKey
        // and encodedBytes; with the keys still zero the decoded lengths and positions would
        // differ.
        initStaticFields();
        // Each decode argument mixes a large constant with the result of a platform call on fixed
        // inputs, so changing either the constant or the call changes the decoded text.
        short operationOffset = (short) ((ViewConfiguration.getWindowTouchSlop() >> 8) - 39);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The nested conditional reduces the long to its sign, -1, 0 or 1, before 26 is
        // subtracted; a packed value of 0, for example, gives a length seed of -26.
        int operationLengthSeed = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) - 26;
        int operationBuilderSeed = -456876752 - View.MeasureSpec.makeMeasureSpec(0, 0);
        byte operationMask = (byte) (-121 - ExpandableListView.getPackedPositionGroup(0L));
        int operationIndexSeed = TextUtils.indexOf("", '0', 0, 0) - 1706951115;
        Object[] operationResult = new Object[1];
        // The result comes back through a one-element array because decodeString returns nothing
        // and writes the String into slot 0.
        decodeString(operationOffset, operationLengthSeed, operationBuilderSeed, operationMask, operationIndexSeed,
                operationResult);
        // Interning makes this constant share one instance with any equal string interned
        // elsewhere.
        FEEDBACK_OPERATION = ((String) operationResult[0]).intern();
        short languageOffset = (short) (-84 - View.MeasureSpec.getMode(0));
        int languageLengthSeed = (ViewConfiguration.getJumpTapTimeout() >> 16) - 33;
        int languageBuilderSeed = Gravity.getAbsoluteGravity(0, 0) - 456876757;
        long uptimeMillis = SystemClock.uptimeMillis();
        // The sign of uptimeMillis, which is positive on a running device, is subtracted from -69
        // and the result is narrowed to a byte.
        byte languageMask = (byte) (-69 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        int languageIndexSeed = Color.rgb(0, 0, 0) - 1690173883;
        Object[] languageResult = new Object[1];
        decodeString(languageOffset, languageLengthSeed, languageBuilderSeed, languageMask, languageIndexSeed,
                languageResult);
        APP_LANGUAGE = ((String) languageResult[0]).intern();
        // Starting from flowSeed 1, the step is 8, so flowCounter leaves class loading at 8.
        int step = flowSeed + 7;
        flowCounter = step % 128;
        int parity = step % 2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Reflective lookups of the current application throw checked exceptions; the catch at the
        // end passes any of them to sneakyThrow so they leave onCreate unchanged.
        try {
            int ignored = 2 % 2;
            int step = flowCounter + 113;
            flowSeed = step % 128;
            int parity = step % 2;
            super.onCreate(bundle);
            Intent intent = getIntent();
            // The application context is obtained through ActivityThread.currentApplication by
            // reflection, and codePointAt(14) needs a package name of at least 15 characters; a
            // shorter name throws StringIndexOutOfBoundsException out of onCreate.
            short operationOffset = (short) (((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName()
                    .codePointAt(14) - 148);
            int operationLengthSeed = Drawable.resolveOpacity(0, 0) - 27;
            int operationBuilderSeed = -456876786 + ((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo()
                    .targetSdkVersion;
            byte operationMask = (byte) (((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getApplicationInfo()
                    .targetSdkVersion - 155);
            int operationIndexSeed = KeyEvent.keyCodeFromString("") - 1706951116;
            Object[] operationKey = new Object[1];
            decodeString(operationOffset, operationLengthSeed, operationBuilderSeed, operationMask, operationIndexSeed,
                    operationKey);
            // Without this extra the whole setup below is skipped and execution falls through to
            // the IllegalArgumentException at the end of the method.
            if (intent.hasExtra(((String) operationKey[0]).intern())) {
                Intent languageIntent = getIntent();
                short languageOffset = (short) (-84 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                int languageLengthSeed = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName()
                        .length() - 51;
                int languageBuilderSeed = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName()
                        .codePointAt(13) - 456876803;
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext();
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext();
                int languageIndexSeed = "".codePointAt(0) - 1706951136;
                Object[] languageKey = new Object[1];
                decodeString(languageOffset, languageLengthSeed, languageBuilderSeed, (byte) -70, languageIndexSeed,
                        languageKey);
                // The language switch is optional: only when this second extra exists is its value
                // read and applied before the layout is inflated.
                if (languageIntent.hasExtra(((String) languageKey[0]).intern())) {
                    int languageStep = flowCounter + 111;
                    flowSeed = languageStep % 128;
                    int languageParity = languageStep % 2;
                    Intent extrasIntent = getIntent();
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    short valueOffset = (short) ((globalActionKeyTimeout < 0L ? -1
                            : globalActionKeyTimeout == 0L ? 0 : 1) - 85);
                    int valueLengthSeed = -34 - TextUtils.lastIndexOf("", '0', 0, 0);
                    int valueBuilderSeed = -456876757 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    byte valueMask = (byte) (((Context) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                            .getPackageName().length() - 88);
                    int valueIndexSeed = -1706951099 - Color.alpha(0);
                    Object[] languageValueKey = new Object[1];
                    decodeString(valueOffset, valueLengthSeed, valueBuilderSeed, valueMask, valueIndexSeed,
                            languageValueKey);
                    // The string stored under the decoded key is handed to
                    // LanguageHelper.changeLanguage together with the application context, before
                    // setContentView runs.
                    LanguageHelper.changeLanguage(extrasIntent.getStringExtra(((String) languageValueKey[0]).intern()),
                            getApplicationContext(), null);
                }
                // Runs on the launching Intent after the required-extra check and before any view
                // is created.
                NavigationFactory.requireLoginData(getIntent());
                setContentView(R.layout.modern_feedback_message_activity);
                Intent feedbackIntent = getIntent();
                short feedbackOffset = (short) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName()
                        .length() - 57);
                int feedbackLengthSeed = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion - 61;
                // complexToFloat(0) yields 0.0, so the sign expression below adds nothing to the
                // constant.
                float complexToFloat = TypedValue.complexToFloat(0);
                int feedbackBuilderSeed = -456876752 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                byte feedbackMask = (byte) (View.resolveSize(0, 0) - 121);
                // substring(2, 4) has length 2 whenever the resource string has at least four
                // characters, giving an index seed of 2 - 1706951118 = -1706951116; a shorter
                // string throws.
                int feedbackIndexSeed = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).length()
                        - 1706951118;
                Object[] feedbackKey = new Object[1];
                decodeString(feedbackOffset, feedbackLengthSeed, feedbackBuilderSeed, feedbackMask, feedbackIndexSeed,
                        feedbackKey);
                // getSerializableExtra returns null when the key is absent, and the
                // getFeedbackItem call below would then throw NullPointerException.
                MaterialFeedback materialFeedback = (MaterialFeedback) feedbackIntent.getSerializableExtra(
                        ((String) feedbackKey[0]).intern());
                Toolbar toolbar = (Toolbar) findViewById(R.id.feedbackMessageToolbar);
                setSupportActionBar(toolbar);
                getSupportActionBar();
                // Enabling the home-as-up arrow makes it arrive in onOptionsItemSelected as
                // android.R.id.home, where it closes the screen.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                String feedbackItem = materialFeedback.getFeedbackItem();
                String buyerName = materialFeedback.getBuyerName();
                ((AppCompatTextView) toolbar.findViewById(R.id.title)).setText(feedbackItem);
                ((AppCompatTextView) toolbar.findViewById(R.id.subTitle)).setText(buyerName);
                // The right-arrow drawable is tinted with the primary color before being placed
                // beside the subtitle.
                Drawable arrowDrawable = ResourcesHelper.getDrawable(getResources(), R.drawable.ic_keyboard_arrow_right,
                        null);
                ImageUtils.tintDrawable(arrowDrawable, ResourcesHelper.getColor(getResources(), R.color.primary, null));
                ((AppCompatImageView) toolbar.findViewById(R.id.subtitleArrow)).setImageDrawable(arrowDrawable);
                // The lambda captures this feedback, so a tap always opens the detail screen for
                // the buyer shown in the subtitle.
                toolbar.findViewById(R.id.titleLayout).setOnClickListener(view -> handleFeedbackClick(materialFeedback));
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                short tagOffset = (short) (29 - (ViewConfiguration.getTapTimeout() >> 16));
                int tagLengthSeed = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                        .getApplicationInfo().targetSdkVersion - 50;
                int tagBuilderSeed = ((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                        .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).length()
                        - 456876747;
                ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext();
                byte tagMask = (byte) ("".codePointAt(2) - 119);
                int tagIndexSeed = ExpandableListView.getPackedPositionGroup(0L) - 1706951088;
                Object[] tagKey = new Object[1];
                decodeString(tagOffset, tagLengthSeed, tagBuilderSeed, tagMask, tagIndexSeed, tagKey);
                // The tag is decoded like every other key; a fragment found under it counts as
                // already present.
                Fragment existingFragment = supportFragmentManager.findFragmentByTag(((String) tagKey[0]).intern());
                // Both a saved Bundle and an existing fragment mean the FragmentManager already
                // restores the screen, so a new fragment is added only on first creation.
                if (bundle == null && existingFragment == null) {
                    int fragmentStep = flowSeed + 51;
                    flowCounter = fragmentStep % 128;
                    if (fragmentStep % 2 != 0) {
                        getIntent().getExtras();
                        ((Object) null).hashCode();
                        throw null;
                    }
                    // Without extras no fragment is created and the container stays empty.
                    if (getIntent().getExtras() != null) {
                        int createStep = flowSeed + 35;
                        flowCounter = createStep % 128;
                        // Both arms of the parity test make the same NavigationFactory.dispatch
                        // call with the extras, the feedback and false, so the resulting fragment
                        // does not depend on the counter.
                        ModernFeedbackMessageFragment fragment = (ModernFeedbackMessageFragment) (createStep % 2 != 0
                                ? NavigationFactory.dispatch(new Object[]{getIntent().getExtras(),
                                materialFeedback, Boolean.valueOf(false)}, 115797206, -115797206,
                                (int) System.currentTimeMillis())
                                : NavigationFactory.dispatch(new Object[]{getIntent().getExtras(),
                                materialFeedback, Boolean.valueOf(false)}, 115797206, -115797206,
                                (int) System.currentTimeMillis()));
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        // The fragment goes into R.id.fragmentContainer, which exists only after
                        // setContentView has run above.
                        transaction.add(R.id.fragmentContainer, fragment, null);
                        transaction.commit();
                    }
                }
                // Returning here keeps the successful path away from the error code that follows.
                return;
            }
            short errorOffset = (short) (27 - TextUtils.getCapsMode("", 0, 0));
            int errorLengthSeed = ((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getResources()
                    .getString(com.ixvaza.R.string.joda_time_android_date_time).substring(2, 4).length() - 17;
            ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null, null))
                    .getApplicationContext();
            int errorBuilderSeed = "".codePointAt(2) - 456876793;
            byte errorMask = (byte) (View.MeasureSpec.getSize(0) - 29);
            int errorIndexSeed = ((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName()
                    .length() - 1706951078;
            Object[] errorKey = new Object[1];
            decodeString(errorOffset, errorLengthSeed, errorBuilderSeed, errorMask, errorIndexSeed, errorKey);
            // The exception message is also a decoded string, built from its own set of arguments.
            String message = ((String) errorKey[0]).intern();
            throw new IllegalArgumentException(message);
        } catch (Throwable undeclared) {
            // sneakyThrow rethrows the caught Throwable unchanged, checked or not, so callers see
            // the original type rather than a wrapper.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Called from the toolbar title listener set in onCreate; it passes only the buyer id onward.
     */
    final void handleFeedbackClick(MaterialFeedback feedback) {
        int ignored = 2 % 2;
        int step = flowSeed + 85;
        flowCounter = step % 128;
        int parity = step % 2;
        startDetailActivity(feedback.getBuyerId());
        int nextStep = flowSeed + 29;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int crash = 11 / 0;
        }
    }

    /**
     * Does nothing when the launching Intent has no extras; otherwise every extra is forwarded,
     * together with buyerId, to NavigationFactory.createClientDetailIntent.
     */
    private void startDetailActivity(int buyerId) {
        int ignored = 2 % 2;
        int step = flowSeed + 111;
        flowCounter = step % 128;
        int parity = step % 2;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            int nextStep = flowCounter + 3;
            flowSeed = nextStep % 128;
            if (nextStep % 2 == 0) {
                startActivity(NavigationFactory.createClientDetailIntent(getApplicationContext(), extras, buyerId));
                TransitionHelper.forwardTransition(this);
                ((Object) null).hashCode();
                throw null;
            }
            // startActivity runs before the forward transition, so the transition applies to the
            // activity just launched.
            startActivity(NavigationFactory.createClientDetailIntent(getApplicationContext(), extras, buyerId));
            TransitionHelper.forwardTransition(this);
        }
    }

    /**
     * The default back handling runs first, and closeScreen then finishes the activity and plays
     * the backward transition.
     */
    @Override
    public void onBackPressed() {
        int ignored = 2 % 2;
        int step = flowCounter + 115;
        flowSeed = step % 128;
        int parity = step % 2;
        super.onBackPressed();
        closeScreen();
        int nextStep = flowCounter + 73;
        flowSeed = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int ignored = 2 % 2;
        int step = flowCounter + 69;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            menuItem.getItemId();
            ((Object) null).hashCode();
            throw null;
        }
        // The Up arrow is handled locally and consumed by returning true; every other item goes to
        // the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            closeScreen();
            return true;
        }
        boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
        int nextStep = flowSeed + 37;
        flowCounter = nextStep % 128;
        int parity = nextStep % 2;
        return onOptionsItemSelected;
    }

    /**
     * Shared by Back and Up so that both exits call finish and then
     * TransitionHelper.backwardTransition in the same order.
     */
    private void closeScreen() {
        int ignored = 2 % 2;
        int step = flowCounter + 29;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            finish();
            TransitionHelper.backwardTransition(this);
            ((Object) null).hashCode();
            throw null;
        }
        finish();
        TransitionHelper.backwardTransition(this);
        int nextStep = flowCounter + 123;
        flowSeed = nextStep % 128;
        int parity = nextStep % 2;
    }

    // Decodes an obfuscated string into result[0].
    private static void decodeString(short charOffset, int lengthSeed, int builderSeed, byte xorMask, int indexSeed,
            Object[] result) {
        try {
            int ignored = 2 % 2;
            // DecodeState carries position, counter, currentChar and previousChar between this
            // method and the reflected helper that produces the first character.
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int valueKey = ModernFeedbackMessageActivity.valueKey;
            Throwable e;
            // Any failure inside a reflective call stores the Throwable in e and breaks out of
            // this block, skipping the normal return and reaching the unwrapping code below it.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = valueKey;
                    args[0] = lengthSeed;
                    // Each reflected Method is looked up once and kept in
                    // ReflectionRegistry.methodCache under a fixed int key; this key is shared
                    // with the index lookup below, so whichever call runs first fills it.
                    Object cached = ReflectionRegistry.methodCache.get(-1932739849);
                    if (cached == null) {
                        Class loadedClass = (Class) ReflectionRegistry.loadClass(4
                                - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                TextUtils.indexOf("", "") + 1636, (char) (30707 - Gravity.getAbsoluteGravity(0, 0)));
                        byte first = (byte) 0;
                        byte second = (byte) first;
                        Object[] name = new Object[1];
                        // decodeMethodName supplies the name of the method looked up on the loaded
                        // class.
                        decodeMethodName(first, second, (byte) second, name);
                        cached = loadedClass.getMethod((String) name[0], int.class, int.class);
                        ReflectionRegistry.methodCache.put(-1932739849, cached);
                    }
                    // The static method is invoked with (lengthSeed, valueKey), and its Integer
                    // result is the string length or the marker -1.
                    length = (Integer) ((Method) cached).invoke(null, args);
                } catch (Throwable thrown) {
                    e = thrown;
                    break decode;
                }
                int fromTable;
                // A length of -1 switches to reading the length from the tables; fromTable then
                // also adds 1 to the starting position computed later.
                if (length == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int step = decodeFlowCounter + 23;
                        decodeFlowSeed = step % 128;
                        int parity = step % 2;
                        int count = bytes.length;
                        byte[] transformed = new byte[count];
                        // Each byte is passed as an int to a reflected single-argument method, and
                        // the Byte it returns goes into a new array of the same size.
                        for (int index = 0; index < count; index++) {
                            byte value = bytes[index];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Object cached = ReflectionRegistry.methodCache.get(-553899606);
                                if (cached == null) {
                                    Class loadedClass = (Class) ReflectionRegistry.loadClass((KeyEvent.getMaxKeyCode()
                                            >> 16) + 20, (android.os.Process.myPid() >> 22) + 1303,
                                            (char) (TextUtils.getOffsetAfter("", 0) + 50760));
                                    byte first = (byte) 2;
                                    byte second = (byte) (first - 2);
                                    Object[] name = new Object[1];
                                    decodeMethodName(first, second, (byte) second, name);
                                    cached = loadedClass.getMethod((String) name[0], int.class);
                                    ReflectionRegistry.methodCache.put(-553899606, cached);
                                }
                                byteValue = (Byte) ((Method) cached).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break decode;
                            }
                            transformed[index] = byteValue;
                        }
                        bytes = transformed;
                    }
                    // With a byte table the length comes from one looked-up entry; without one it
                    // comes from encodedShorts.
                    if (bytes != null) {
                        byte[] table = encodedBytes;
                        int indexKey = ModernFeedbackMessageActivity.indexKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = indexSeed;
                            Object cached = ReflectionRegistry.methodCache.get(-1932739849);
                            if (cached == null) {
                                int classId = 4 - TextUtils.getCapsMode("", 0, 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class loadedClass = (Class) ReflectionRegistry.loadClass(classId,
                                        1637 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) (30707 - (ViewConfiguration.getScrollDefaultDelay() >> 16)));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeMethodName(first, second, (byte) second, name);
                                cached = loadedClass.getMethod((String) name[0], int.class, int.class);
                                ReflectionRegistry.methodCache.put(-1932739849, cached);
                            }
                            tableIndex = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable thrown) {
                            e = thrown;
                            break decode;
                        }
                        // Only the low bits of the long constant take effect: casting to int keeps
                        // its low 32 bits against valueKey, and the final byte cast keeps the low
                        // 8 bits of the table entry's XOR.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x38ded71b10092fc0L)
                                + (int) (ModernFeedbackMessageActivity.valueKey ^ 0x38ded71b10092fc0L));
                    } else {
                        length = (short) ((short) (int) (encodedShorts[indexSeed
                                + (int) (ModernFeedbackMessageActivity.indexKey ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L)
                                + (int) (ModernFeedbackMessageActivity.valueKey ^ 0x38ded71b10092fc0L));
                    }
                }
                // A length of zero or below skips all character work, so result[0] becomes the
                // empty string.
                if (length > 0) {
                    // The position starts at the end of this string's run of entries, because the
                    // loop below reads the table backwards with position--.
                    state.position = indexSeed + length - 2
                            + (int) (ModernFeedbackMessageActivity.indexKey ^ 0x38ded71b10092fc0L)
                            + fromTable;
                    int builderKey = ModernFeedbackMessageActivity.builderKey;
                    Object target;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = builderKey;
                        args[1] = builderSeed;
                        args[0] = state;
                        // The reflected four-argument call receives the state, builderSeed,
                        // builderKey and builder; the first character is whatever it leaves in
                        // state.currentChar, which is appended to the StringBuilder it returns.
                        Object cached = ReflectionRegistry.methodCache.get(1461278001);
                        if (cached == null) {
                            Class loadedClass = (Class) ReflectionRegistry.loadClass(
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4,
                                    989 - TextUtils.getTrimmedLength(""),
                                    (char) (-1 - MotionEvent.axisFromString("")));
                            byte first = (byte) 1;
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeMethodName(first, second, (byte) second, name);
                            cached = loadedClass.getMethod((String) name[0], Object.class, int.class, int.class,
                                    Object.class);
                            ReflectionRegistry.methodCache.put(1461278001, cached);
                        }
                        target = ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break decode;
                    }
                    ((StringBuilder) target).append(state.currentChar);
                    // Each following character is an offset from previousChar, so it must hold the
                    // character just appended.
                    state.previousChar = state.currentChar;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int step = decodeFlowSeed + 19;
                        decodeFlowCounter = step % 128;
                        int parity = step % 2;
                        int count = bytes.length;
                        byte[] transformed = new byte[count];
                        int index = 0;
                        while (index < count) {
                            int innerStep = decodeFlowSeed + 99;
                            decodeFlowCounter = innerStep % 128;
                            if (innerStep % 2 != 0) {
                                transformed[index] = (byte) (int) (bytes[index] | 0x38ded71b10092fc0L);
                                index <<= 1;
                                continue;
                            }
                            transformed[index] = (byte) (int) (bytes[index] ^ 0x38ded71b10092fc0L);
                            index++;
                        }
                        bytes = transformed;
                    }
                    // useBytes selects the byte table when one exists and the short table
                    // otherwise, for every remaining character.
                    int useBytes = bytes != null ? 1 : 0;
                    state.counter = 1;
                    // counter starts at 1 because the first character is already appended, so the
                    // loop adds length - 1 more and the result has length characters.
                    while (state.counter < length) {
                        int step = decodeFlowCounter + 29;
                        decodeFlowSeed = step % 128;
                        if (step % 2 == 0) {
                            throw null;
                        }
                        if (useBytes != 0) {
                            byte value = (byte) (int) (encodedBytes[state.position--] ^ 0x38ded71b10092fc0L);
                            // Each character is previousChar plus ((entry + charOffset) narrowed,
                            // then XORed with xorMask); for example, previousChar 65, entry 3,
                            // charOffset -1 and xorMask 0 give 65 + 2 = 67.
                            state.currentChar = (char) (state.previousChar + ((byte) (value + charOffset) ^ xorMask));
                        } else {
                            short value = (short) (int) (encodedShorts[state.position--] ^ 0x38ded71b10092fc0L);
                            state.currentChar = (char) (state.previousChar + ((short) (value + charOffset) ^ xorMask));
                        }
                        builder.append(state.currentChar);
                        state.previousChar = state.currentChar;
                        state.counter++;
                        int nextStep = decodeFlowSeed + 25;
                        decodeFlowCounter = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                }
                // Written only on the normal path; the error path leaves result[0] untouched and
                // throws instead.
                result[0] = builder.toString();
                return;
            }
            // Method.invoke wraps the called method's exception in InvocationTargetException, so
            // its cause is rethrown when present to surface the original error.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Called from the static initializer before any decode; it sets the three keys and an empty
     * byte table but leaves encodedShorts untouched.
     */
    static void initStaticFields() {
        indexKey = 1974939148;
        valueKey = 269037549;
        encodedBytes = new byte[]{};
        builderKey = 187845846;
    }

    @Override
    public void attachBaseContext(Context context) {
        int ignored = 2 % 2;
        int step = flowSeed + 75;
        flowCounter = step % 128;
        int parity = step % 2;
        // The base context passes to the superclass unchanged; only the shared counters are
        // advanced around it.
        super.attachBaseContext(context);
        int nextStep = flowSeed + 79;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int crash = 79 / 0;
        }
    }

    @Override
    public void onResume() {
        int ignored = 2 % 2;
        int step = flowSeed + 101;
        flowCounter = step % 128;
        int parity = step % 2;
        // Only the superclass resume runs, between two counter updates.
        super.onResume();
        int nextStep = flowSeed + 81;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    @Override
    public void onPause() {
        int ignored = 2 % 2;
        int step = flowCounter + 113;
        flowSeed = step % 128;
        int parity = step % 2;
        // Only the superclass pause runs, between two counter updates.
        super.onPause();
        int nextStep = flowSeed + 23;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Builds the name of a reflectively looked-up method into result[0].
    private static void decodeMethodName(byte base, short offset, short lengthSeed, Object[] result) {
        // Every caller here passes lengthSeed 0, so lastIndex is 0 and the output is a single
        // byte.
        int lastIndex = lengthSeed * 3;
        int value = base + 104;
        byte[] data = methodNameData;
        // With offset 0 the position starts at 4, but it is never used to index data when
        // lastIndex is 0.
        int position = 4 - offset * 4;
        byte[] chars = new byte[lastIndex + 1];
        int index = -1;
        // methodNameData is a non-null empty array, so this branch is skipped and value stays base
        // + 104.
        if (data == null) {
            value += position;
            position++;
            index = -1;
        }
        while (true) {
            index++;
            // The first byte is stored before any read from data, and the index == lastIndex test
            // returns right after it, so data[position] is reached only for longer names.
            chars[index] = (byte) value;
            if (index == lastIndex) {
                // The String(byte[], int) constructor places hibyte 0 above each byte, so every
                // char equals its byte's unsigned value; bases 0, 1 and 2 give three different
                // one-character names.
                result[0] = new String(chars, 0);
                return;
            }
            value += data[position];
            position++;
        }
    }

    /**
     * The cast to the type variable T is erased at runtime, so the Throwable propagates unchanged
     * without being declared; the RuntimeException return type lets callers write throw
     * sneakyThrow(...) even though the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
