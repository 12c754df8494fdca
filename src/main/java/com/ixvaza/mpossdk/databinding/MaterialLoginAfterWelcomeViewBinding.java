/*
 * Binds the views of the material_login_after_welcome_view layout to typed fields. inflate turns
 * the layout resource into a view tree, adds it to a parent when asked, and hands the root to
 * bind. bind looks up each child by resource id and builds the holder through the private
 * constructor. If a required child is absent, bind builds a message from a string produced by
 * decodeString and the missing view's resource name, then throws NullPointerException.
 * decodeString and decodeName resolve helper methods by reflection and cache them in
 * ReflectionRegistry.methodCache, while static counters shared across the class change with every
 * public call.
 */
package com.ixvaza.mpossdk.databinding;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.ixvaza.mpossdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionRegistry;
import androidx.viewbinding.ViewBindings;

public final class MaterialLoginAfterWelcomeViewBinding {
    /**
     * Byte source walked by decodeName, which adds one entry to its running value for each output
     * byte after the first.
     */
    private static final byte[] nameTable = {};
    private static final int tableSeed;
    // Counters that only steer the branches of the string decoder.
    private static int decodeCounter;
    private static int decodeSeed;
    // Counters that only steer the branches of the public members.
    private static int flowCounter;
    private static int flowSeed;
    /**
     * Table that decodeString first maps entry by entry through a reflected method, then indexes
     * with each input value shifted by the offset.
     */
    private static char[] charTable;
    /**
     * Together with useByteInput this selects the input decodeString reads: the byte flag is
     * checked first, then this one, and the int array is used only when both are false.
     */
    private static boolean useCharInput;
    /**
     * Passed through a reflected int-to-int method; decodeString subtracts the result from every
     * character it produces.
     */
    private static int offsetKey;
    private static boolean useByteInput;
    /**
     * Each public view field holds the child that bind found under the matching id. All are
     * non-null except this container and loginImageLogos, whose lookups bind does not null-check.
     */
    public final RelativeLayout activityMainToolbarContainer;
    public final AppCompatButton buttonLogin;
    public final TextInputEditText editTextEmail;
    public final TextInputEditText editTextPassword;
    public final TextInputLayout etEmailLayout;
    public final TextInputLayout etPasswordLayout;
    public final AppCompatButton helpButton;
    public final AppCompatImageView loginImageLogos;
    public final FrameLayout mainFrame;
    /**
     * The inflated root itself; bind stores the same object in mainFrame, so both fields refer to
     * one view.
     */
    private final FrameLayout rootView;

    public final AppCompatTextView textForgotPassword;
    public final Toolbar toolbar;
    public final AppCompatTextView welcomeLogin;

    static {
        tableSeed = 179;
        decodeCounter = 0;
        decodeSeed = 1;
        flowCounter = 0;
        flowSeed = 1;
        charTable = new char[]{};
        useCharInput = true;
        offsetKey = -5208705;
        useByteInput = true;
    }

    /**
     * Returns the same FrameLayout as getRootFrame, typed as View.
     */
    public final View getRoot() {
        int zero = 2 % 2;
        // Each counter update adds a constant and reduces modulo 128, so flowSeed and flowCounter
        // stay between 0 and 127.
        int next = flowSeed + 49;
        flowCounter = next % 128;
        int parity = next % 2;
        // Delegating instead of reading rootView also runs getRootFrame's counter updates.
        FrameLayout root = getRootFrame();
        int after = flowCounter + 89;
        flowSeed = after % 128;
        if (after % 2 == 0) {
            int trap = 51 / 0;
        }
        return root;
    }

    /**
     * Private, so instances come only from bind once it has checked the required children; it just
     * stores its arguments.
     */
    private MaterialLoginAfterWelcomeViewBinding(FrameLayout rootView, RelativeLayout activityMainToolbarContainer, AppCompatButton buttonLogin, TextInputEditText editTextEmail, TextInputEditText editTextPassword, TextInputLayout etEmailLayout, TextInputLayout etPasswordLayout, AppCompatButton helpButton, AppCompatImageView loginImageLogos, FrameLayout mainFrame, AppCompatTextView textForgotPassword, Toolbar toolbar, AppCompatTextView welcomeLogin) {
        this.rootView = rootView;
        this.activityMainToolbarContainer = activityMainToolbarContainer;
        this.buttonLogin = buttonLogin;
        this.editTextEmail = editTextEmail;
        this.editTextPassword = editTextPassword;
        this.etEmailLayout = etEmailLayout;
        this.etPasswordLayout = etPasswordLayout;
        this.helpButton = helpButton;
        this.loginImageLogos = loginImageLogos;
        this.mainFrame = mainFrame;
        this.textForgotPassword = textForgotPassword;
        this.toolbar = toolbar;
        this.welcomeLogin = welcomeLogin;
    }

    /**
     * Returns rootView directly. For example, with flowCounter at 0, next is 43, flowSeed becomes
     * 43, after is 94 and flowCounter becomes 94.
     */
    public final FrameLayout getRootFrame() {
        int zero = 2 % 2;
        int next = flowCounter + 43;
        int stored = flowSeed = next % 128;
        int parity = next % 2;
        FrameLayout frameLayout = this.rootView;
        int after = stored + 51;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return frameLayout;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the returned root is not
     * attached to any view group.
     */
    public static MaterialLoginAfterWelcomeViewBinding inflate(LayoutInflater inflater) {
        int zero = 2 % 2;
        int next = flowCounter + 67;
        flowSeed = next % 128;
        int parity = next % 2;
        MaterialLoginAfterWelcomeViewBinding inflate = inflate(inflater, null, false);
        int after = flowSeed + 29;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return inflate;
    }

    /**
     * The inflater never attaches the view itself; when attachToParent is true the root is added
     * with addView instead, so viewGroup must then be non-null or the call fails with
     * NullPointerException.
     */
    public static MaterialLoginAfterWelcomeViewBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        int zero = 2 % 2;
        int next = flowSeed + 5;
        flowCounter = next % 128;
        int parity = next % 2;
        // Passing viewGroup with attachToRoot false still lets the inflater build layout params
        // for the root from that parent.
        View inflate = inflater.inflate(R.layout.material_login_after_welcome_view, viewGroup, false);
        // The double negation leaves the value unchanged; this is a plain test of attachToParent.
        if (!!attachToParent) {
            int after = flowSeed + 1;
            flowCounter = after % 128;
            if (after % 2 != 0) {
                viewGroup.addView(inflate);
                int trap = 90 / 0;
            } else {
                viewGroup.addView(inflate);
            }
        }
        // bind runs on the root in every path, so a missing child is reported only after any
        // attach has already happened.
        return bind(inflate);
    }

    // Decodes an encoded string from one of the inputs into out[0].
    private static void decodeString(int offset, byte[] byteInput, char[] charInput, int[] intInput, Object[] out) {
        try {
            int zero = 2 % 2;
            // The cursor carries the loop index and length, and in the byte and char loops it is
            // handed to a reflected call on every pass.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = MaterialLoginAfterWelcomeViewBinding.charTable;
            Throwable error;
            failed: {
                // The per-entry conversion is skipped when charTable is null.
                if (table != null) {
                    int length = table.length;
                    char[] converted = new char[length];
                    for (int index = 0; index < length; index++) {
                        int next = decodeSeed + 67;
                        decodeCounter = next % 128;
                        int parity = next % 2;
                        char c = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            // Lookups go through methodCache under fixed int keys, so resolveClass
                            // and getMethod run only on the first use of each key.
                            Object method = ReflectionRegistry.methodCache.get(398342046);
                            if (method == null) {
                                int first = 10 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionRegistry.resolveClass(first,
                                        74 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (char) (TextUtils.indexOf("", "", 0) + 31282))).getMethod("", int.class);
                                ReflectionRegistry.methodCache.put(398342046, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Leaving the labelled block skips all remaining decoding and goes to
                            // the error handling, so out[0] stays unset.
                            break failed;
                        }
                        converted[index] = charValue;
                    }
                    int done = decodeSeed + 47;
                    decodeCounter = done % 128;
                    int doneParity = done % 2;
                    // From here on the local table is the converted copy; charTable itself is not
                    // changed.
                    table = converted;
                }
                int key = offsetKey;
                int intValue;
                try {
                    Object[] args = {key};
                    Object method = ReflectionRegistry.methodCache.get(-648424628);
                    if (method == null) {
                        Class target = (Class) ReflectionRegistry.resolveClass(ExpandableListView.getPackedPositionType(0L)
                                + 4, KeyEvent.normalizeMetaState(0) + 1435, (char) TextUtils.getOffsetBefore("", 0));
                        // start is -1 and size is 0, so decodeName builds a one-byte name without
                        // reading nameTable; this call site passes base 1, the other two pass base
                        // 0.
                        byte start = (byte) -1;
                        byte size = (byte) (start + 1);
                        Object[] name = new Object[1];
                        decodeName(start, size, (byte) (size + 1), name);
                        method = target.getMethod((String) name[0], int.class);
                        ReflectionRegistry.methodCache.put(-648424628, method);
                    }
                    intValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break failed;
                }
                // Byte input: each element is added to offset before indexing the table.
                if (useByteInput) {
                    cursor.length = byteInput.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    // This loop never increments cursor.index itself; after each write the only
                    // step is the reflected call that receives cursor as both arguments, unlike
                    // the int-array loop below.
                    while (cursor.index < cursor.length) {
                        result[cursor.index] = (char) (table[byteInput[cursor.length
                                - 1 - cursor.index] + offset] - intValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionRegistry.methodCache.get(-1829869348);
                            if (method == null) {
                                int first = 4 - (android.os.Process.myTid() >> 22);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class target = (Class) ReflectionRegistry.resolveClass(first,
                                        1490 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                byte start = (byte) -1;
                                byte size = (byte) (start + 1);
                                Object[] name = new Object[1];
                                decodeName(start, size, (byte) size, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionRegistry.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Char input: the offset is subtracted instead of added, and the same reflected
                // call follows each write.
                if (useCharInput) {
                    int next = decodeSeed + 51;
                    decodeCounter = next % 128;
                    int parity = next % 2;
                    cursor.length = charInput.length;
                    char[] result = new char[cursor.length];
                    cursor.index = 0;
                    while (cursor.index < cursor.length) {
                        result[cursor.index] = (char) (table[charInput[cursor.length
                                - 1 - cursor.index] - offset] - intValue);
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionRegistry.methodCache.get(-1829869348);
                            if (method == null) {
                                Class target = (Class) ReflectionRegistry.resolveClass((ViewConfiguration.getScrollBarFadeDuration()
                                        >> 16) + 4, 1489 - TextUtils.getOffsetBefore("", 0),
                                        (char) View.resolveSizeAndState(0, 0, 0));
                                byte start = (byte) -1;
                                byte size = (byte) (start + 1);
                                Object[] name = new Object[1];
                                decodeName(start, size, (byte) size, name);
                                method = target.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionRegistry.methodCache.put(-1829869348, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failed;
                        }
                    }
                    out[0] = new String(result);
                    return;
                }
                // Int input, reached only when both flags are false: the same reverse read with
                // the offset subtracted, and here the index is advanced by the loop itself.
                cursor.length = intInput.length;
                char[] result = new char[cursor.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    result[cursor.index] = (char) (table[intInput[cursor.length
                            - 1 - cursor.index] - offset] - intValue);
                    cursor.index++;
                }
                out[0] = new String(result);
                return;
            }
            // Reflective failures surface their underlying cause.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets any throwable, checked or not, leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Looks up the children in a fixed order and sets missingId before each required lookup, so
     * the first required lookup that returns null drops out of the nested checks to the error at
     * the end. The required ids are buttonLogin, editTextEmail, editTextPassword, etEmailLayout,
     * etPasswordLayout, helpButton, textForgotPassword, toolbar and welcome_login.
     */
    public static MaterialLoginAfterWelcomeViewBinding bind(View view) {
        int zero = 2 % 2;
        int next = flowSeed + 85;
        flowCounter = next % 128;
        int missingId;
        missing: {
            RelativeLayout relativeLayout;
            AppCompatButton appCompatButton;
            if (next % 2 != 0) {
                // findChildViewById searches the descendants of view for the id; a child of the
                // wrong type makes the cast throw ClassCastException.
                relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.activity_main_toolbar_container);
                missingId = R.id.buttonLogin;
                appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
                int trap = 22 / 0;
                if (appCompatButton == null) {
                    break missing;
                }
            } else {
                relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.activity_main_toolbar_container);
                missingId = R.id.buttonLogin;
                appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
                if (appCompatButton == null) {
                    break missing;
                }
            }
            int afterButton = flowSeed + 35;
            flowCounter = afterButton % 128;
            int afterButtonParity = afterButton % 2;
            // missingId always names the id tried most recently, which is the one reported if its
            // lookup fails.
            missingId = R.id.editTextEmail;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, missingId);
            if (textInputEditText != null) {
                missingId = R.id.editTextPassword;
                TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, missingId);
                if (textInputEditText2 != null) {
                    int afterPassword = flowSeed + 17;
                    flowCounter = afterPassword % 128;
                    int afterPasswordParity = afterPassword % 2;
                    missingId = R.id.etEmailLayout;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, missingId);
                    if (textInputLayout != null) {
                        missingId = R.id.etPasswordLayout;
                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, missingId);
                        if (textInputLayout2 != null) {
                            missingId = R.id.helpButton;
                            AppCompatButton appCompatButton2 = (AppCompatButton) ViewBindings.findChildViewById(view, missingId);
                            if (appCompatButton2 != null) {
                                int afterHelp = flowSeed + 1;
                                flowCounter = afterHelp % 128;
                                if (afterHelp % 2 != 0) {
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                            R.id.login_image_logos);
                                    FrameLayout frameLayout = (FrameLayout) view;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                            R.id.textForgotPassword);
                                    throw null;
                                }
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                        R.id.login_image_logos);
                                // Reached only after the earlier required children were found;
                                // view must be a FrameLayout here or the cast throws
                                // ClassCastException.
                                FrameLayout frameLayout = (FrameLayout) view;
                                missingId = R.id.textForgotPassword;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, missingId);
                                if (appCompatTextView != null) {
                                    missingId = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, missingId);
                                    if (toolbar != null) {
                                        int afterToolbar = flowCounter + 11;
                                        flowSeed = afterToolbar % 128;
                                        int afterToolbarParity = afterToolbar % 2;
                                        missingId = R.id.welcome_login;
                                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                missingId);
                                        if (appCompatTextView2 != null) {
                                            // Arguments follow the constructor's order, with
                                            // frameLayout filling both the rootView and the
                                            // mainFrame slots.
                                            return new MaterialLoginAfterWelcomeViewBinding(frameLayout, relativeLayout, appCompatButton,
                                                    textInputEditText, textInputEditText2, textInputLayout, textInputLayout2, appCompatButton2,
                                                    appCompatImageView, frameLayout, appCompatTextView, toolbar, appCompatTextView2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form of missingId, which is appended to the
        // decoded prefix to build the message.
        String resourceName = view.getResources().getResourceName(missingId);
        int offset = 127 - KeyEvent.getDeadChar(0, 0);
        byte[] encoded = {};
        Object[] out = new Object[1];
        // Only the byte array is supplied, so this call depends on the byte-input branch being
        // chosen.
        decodeString(offset, encoded, null, null, out);
        // intern returns the pooled copy of the decoded text before the resource name is appended.
        String message = ((String) out[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    // Builds a method name byte by byte from the name table into out[0].
    private static void decodeName(short start, int size, int base, Object[] out) {
        int value = base * 2 + 99;
        int position = start + 4;
        int length = 1 - size * 4;
        byte[] source = nameTable;
        byte[] result = new byte[length];
        int index;
        // With a null table, the only difference is that length is added to the starting value.
        if (source == null) {
            value = length + value;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            result[index] = (byte) value;
            if (nextIndex == length) {
                // The hibyte constructor sets each char's high byte to zero, so each byte becomes
                // a char from 0 to 255.
                out[0] = new String(result, 0);
                return;
            }
            position++;
            value += source[position];
            index = nextIndex;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves with its own runtime type; the
        // RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
