/*
 * Binds the views of the material_login layout into typed public fields, so callers reach them
 * without their own id lookups. Callers either use inflate, which inflates the layout and
 * optionally adds it to a parent, or call bind on a view that is already inflated. bind looks up
 * each child id in turn, and every lookup except welcomeLogin must succeed. If a required view is
 * missing, bind throws a NullPointerException whose message is a prefix built by decodeString
 * followed by that view's resource name. decodeString resolves its helper methods by reflection,
 * caches them in ReflectionCache.methods, and gets their names from decodeBytes. The static
 * counters flowState and flowCounter are stepped by each public method, and their parity chooses
 * between branches.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.ixvaza.mpossdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import support.DecodeCursor;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class MaterialLoginBinding {
    /**
     * Table of byte steps that decodeBytes adds one by one to a running value.
     */
    private static final byte[] ENCODED_BYTES = {};
    private static final int BYTE_SEED;
    /**
     * Holds the last step value computed inside decodeString; that step's parity picks which
     * branch runs.
     */
    private static int decodeBranch;
    /**
     * Base that decodeString adds a constant to before taking the result mod 128 and testing its
     * parity.
     */
    private static int decodeSeed;
    /**
     * Shared with flowCounter: each public method adds a constant to one counter and stores the
     * result mod 128 in the other, so both always stay in 0..127.
     */
    private static int flowState;
    private static int flowCounter;
    /**
     * Source characters read by decodeString, indexed from its offset argument.
     */
    private static char[] encodedChars;
    /**
     * Passed unchanged as the seed argument to the reflected four-argument method for every
     * character decodeString processes.
     */
    private static long decodeKey;
    /**
     * The inflated layout root; bind passes the same FrameLayout to mainFrame.
     */
    private final FrameLayout rootView;

    public final AppCompatButton buttonLogin;
    public final LinearLayout buttonsLayout;

    public final TextInputEditText editTextEmail;

    public final TextInputEditText editTextPassword;

    public final TextInputLayout etEmailLayout;

    public final TextInputLayout etPasswordLayout;

    public final FrameLayout mainFrame;
    public final AppCompatTextView textForgotPassword;

    public final Toolbar toolbar;

    /**
     * The only looked-up view that bind does not null-check, so it can be null when the layout
     * lacks R.id.welcome_login.
     */
    public final AppCompatTextView welcomeLogin;

    static {
        BYTE_SEED = 240;
        decodeBranch = 0;
        decodeSeed = 1;
        flowState = 0;
        flowCounter = 1;
        encodedChars = new char[]{};
        decodeKey = 7564454283406996672L;
    }

    /**
     * Returns the same view as getRootLayout; each call also advances both flow counters.
     */
    public final View getRoot() {
        int i = 2 % 2;
        // Worked example: with the initial flowCounter of 1, step is 52, so flowState becomes 52
        // and the even step carries on to the normal lookup.
        int step = flowCounter + 51;
        flowState = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            throw null;
        }
        FrameLayout root = getRootLayout();
        // Continuing that example, next is 52 + 117 = 169, so flowCounter becomes 169 % 128 = 41;
        // the parity value is computed but not used.
        int next = flowState + 117;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return root;
    }

    /**
     * Private, so instances come only from bind, which checks every argument except welcomeLogin
     * for null first.
     */
    private MaterialLoginBinding(FrameLayout rootView, AppCompatButton buttonLogin, LinearLayout buttonsLayout, TextInputEditText editTextEmail, TextInputEditText editTextPassword, TextInputLayout etEmailLayout, TextInputLayout etPasswordLayout, FrameLayout mainFrame, AppCompatTextView textForgotPassword, Toolbar toolbar, AppCompatTextView welcomeLogin) {
        this.rootView = rootView;
        this.buttonLogin = buttonLogin;
        this.buttonsLayout = buttonsLayout;
        this.editTextEmail = editTextEmail;
        this.editTextPassword = editTextPassword;
        this.etEmailLayout = etEmailLayout;
        this.etPasswordLayout = etPasswordLayout;
        this.mainFrame = mainFrame;
        this.textForgotPassword = textForgotPassword;
        this.toolbar = toolbar;
        this.welcomeLogin = welcomeLogin;
    }

    /**
     * Builds a String of length characters and stores it in result[0]. The first loop turns each
     * source character into a long through two reflected calls, and the second loop narrows each
     * long to a char. Any failure, including one raised inside a reflected method, leaves through
     * rethrow as an unchecked throwable.
     */
    private static void decodeString(int offset, int length, char key, Object[] result) {
        try {
            int i = 2 % 2;
            // The cursor object is what the reflected advance call receives. Neither loop
            // increments cursor.index itself, so each loop moves forward only through that call.
            DecodeCursor cursor = new DecodeCursor();
            // Holds one long per output character, filled by the first loop and read by the
            // second.
            long[] values = new long[length];
            cursor.index = 0;
            while (true) {
                Throwable e;
                failure: {
                    // Once the first loop has filled every slot, the index is reset so the second
                    // loop starts again at zero.
                    if (cursor.index >= length) {
                        char[] chars = new char[length];
                        cursor.index = 0;
                        while (true) {
                            if (cursor.index >= length) {
                                // Reached only after all length characters are copied. A length of
                                // zero skips both loops and yields an empty string.
                                result[0] = new String(chars);
                                return;
                            }
                            // Parity of decodeSeed + 27 picks the branch for copying each
                            // character; the even case copies, advances the cursor, and loops.
                            int step = decodeSeed + 27;
                            decodeBranch = step % 128;
                            if (step % 2 != 0) {
                                chars[cursor.index] = (char) (int) values[cursor.index];
                                try {
                                    Object[] args = {cursor, cursor};
                                    // Reflected methods are cached by a fixed int key, so the
                                    // class load and name lookup run only on the first miss. Later
                                    // calls reuse the cached Method.
                                    Object method = ReflectionCache.methods.get(-688781509);
                                    if (method == null) {
                                        int classId = 17 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                        int classOffset = 935 - Drawable.resolveOpacity(0, 0);
                                        long uptimeMillis = SystemClock.uptimeMillis();
                                        Class targetClass = (Class) ReflectionCache.loadClass(classId, classOffset,
                                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1));
                                        byte nameIndex = (byte) 2;
                                        byte nameOffset = (byte) (nameIndex - 2);
                                        Object[] name = new Object[1];
                                        decodeBytes(nameIndex, nameOffset, (byte) nameOffset, name);
                                        method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-688781509, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable ex) {
                                    // Method.invoke wraps exceptions from the target in an
                                    // InvocationTargetException. Throwing the cause brings up the
                                    // target's own exception instead of the wrapper.
                                    Throwable cause = ex.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw ex;
                                }
                                int crash = 38 / 0;
                                continue;
                            }
                            chars[cursor.index] = (char) (int) values[cursor.index];
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-688781509);
                                if (method == null) {
                                    int classId = 16 - (byte) KeyEvent.getModifierMetaStateMask();
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class targetClass = (Class) ReflectionCache.loadClass(classId,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 935,
                                            (char) (-1 - TextUtils.lastIndexOf("", '0')));
                                    byte nameIndex = (byte) 2;
                                    byte nameOffset = (byte) (nameIndex - 2);
                                    Object[] name = new Object[1];
                                    decodeBytes(nameIndex, nameOffset, (byte) nameOffset, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-688781509, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                e = ex;
                                break;
                            }
                        }
                    } else {
                        // Parity of decodeSeed + 13 picks whether the source characters are read
                        // forward from offset (even) or backward from offset (odd).
                        int step = decodeSeed + 13;
                        decodeBranch = step % 128;
                        if (step % 2 == 0) {
                            int slot = cursor.index;
                            // The forward branch reads encodedChars[offset + index]. The caller
                            // must keep offset + length - 1 inside the array.
                            char encoded = encodedChars[offset + cursor.index];
                            long mixed;
                            try {
                                // The character is boxed as an Integer to match the reflected
                                // method's int parameter. The method returns a boxed Long that is
                                // unboxed into mixed.
                                Object[] args = {(int) encoded};
                                Object method = ReflectionCache.methods.get(-1345157123);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class targetClass = (Class) ReflectionCache.loadClass((maxVolume
                                            > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 53,
                                            View.combineMeasuredStates(0, 0) + 1047, (char) KeyEvent.getDeadChar(0, 0));
                                    byte nameIndex = (byte) 1;
                                    byte nameOffset = (byte) (nameIndex - 1);
                                    Object[] name = new Object[1];
                                    decodeBytes(nameIndex, nameOffset, (byte) nameOffset, name);
                                    method = targetClass.getMethod((String) name[0], int.class);
                                    ReflectionCache.methods.put(-1345157123, method);
                                }
                                mixed = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            }
                            long position = cursor.index;
                            long seed = decodeKey;
                            long decoded;
                            try {
                                // The arguments are filled in the order of the parameter list
                                // (long, long, long, int): the mixed value, the character
                                // position, decodeKey, and the key char widened to int.
                                Object[] args = new Object[4];
                                args[3] = (int) key;
                                args[2] = seed;
                                args[1] = position;
                                args[0] = mixed;
                                Object method = ReflectionCache.methods.get(755399885);
                                if (method == null) {
                                    int classId = 4 - TextUtils.indexOf("", "");
                                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    Class targetClass = (Class) ReflectionCache.loadClass(classId,
                                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1620,
                                            (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                                            - 1));
                                    byte nameIndex = (byte) 0;
                                    byte nameOffset = (byte) nameIndex;
                                    Object[] name = new Object[1];
                                    decodeBytes(nameIndex, nameOffset, (byte) nameOffset, name);
                                    method = targetClass.getMethod((String) name[0], long.class, long.class, long.class,
                                            int.class);
                                    ReflectionCache.methods.put(755399885, method);
                                }
                                decoded = (Long) ((Method) method).invoke(null, args);
                            } catch (Throwable ex) {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            }
                            // slot was captured before the reflected calls, so the result lands at
                            // the index being processed even though the advance call changes
                            // cursor.index right after.
                            values[slot] = decoded;
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = ReflectionCache.methods.get(-688781509);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class targetClass = (Class) ReflectionCache.loadClass(17
                                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            TextUtils.indexOf("", "", 0, 0) + 935,
                                            (char) (ViewConfiguration.getEdgeSlop() >> 16));
                                    byte nameIndex = (byte) 2;
                                    byte nameOffset = (byte) (nameIndex - 2);
                                    Object[] name = new Object[1];
                                    decodeBytes(nameIndex, nameOffset, (byte) nameOffset, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-688781509, method);
                                }
                                ((Method) method).invoke(null, args);
                                // Goes back to the outer while, which checks the cursor again
                                // after it has moved.
                                continue;
                            } catch (Throwable ex) {
                                Throwable cause = ex.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw ex;
                            }
                        }
                        int slot = cursor.index;
                        // The backward branch reads encodedChars[offset - index], so offset must
                        // be at least length - 1 to stay in range.
                        char encoded = encodedChars[offset - cursor.index];
                        long mixed;
                        try {
                            Object[] args = {(int) encoded};
                            Object method = ReflectionCache.methods.get(-1345157123);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass(54
                                        - Drawable.resolveOpacity(0, 0), Color.red(0) + 1047,
                                        (char) TextUtils.getCapsMode("", 0, 0));
                                byte nameIndex = (byte) 1;
                                byte nameOffset = (byte) (nameIndex - 1);
                                Object[] name = new Object[1];
                                decodeBytes(nameIndex, nameOffset, (byte) nameOffset, name);
                                method = targetClass.getMethod((String) name[0], int.class);
                                ReflectionCache.methods.put(-1345157123, method);
                            }
                            mixed = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            e = ex;
                            // Leaves the labeled block with the exception stored in e. The shared
                            // handler after the block then unwraps it.
                            break failure;
                        }
                        long position = cursor.index;
                        long seed = decodeKey;
                        long decoded;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = seed;
                            args[1] = position;
                            args[0] = mixed;
                            Object method = ReflectionCache.methods.get(755399885);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class targetClass = (Class) ReflectionCache.loadClass((maxVolume > 0.0F
                                        ? 1 : maxVolume == 0.0F ? 0 : -1) + 3,
                                        1621
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (char) Gravity.getAbsoluteGravity(0, 0));
                                byte nameIndex = (byte) 0;
                                byte nameOffset = (byte) nameIndex;
                                Object[] name = new Object[1];
                                decodeBytes(nameIndex, nameOffset, (byte) nameOffset, name);
                                method = targetClass.getMethod((String) name[0], long.class, long.class, long.class,
                                        int.class);
                                ReflectionCache.methods.put(755399885, method);
                            }
                            decoded = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable ex) {
                            e = ex;
                            break failure;
                        }
                        values[slot] = decoded;
                        try {
                            Object[] args = {cursor, cursor};
                            Object method = ReflectionCache.methods.get(-688781509);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass(17
                                        - (ViewConfiguration.getEdgeSlop() >> 16),
                                        935 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        (char) (ExpandableListView.getPackedPositionChild(0L) + 1));
                                byte nameIndex = (byte) 2;
                                byte nameOffset = (byte) (nameIndex - 2);
                                Object[] name = new Object[1];
                                decodeBytes(nameIndex, nameOffset, (byte) nameOffset, name);
                                method = targetClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable ex) {
                            e = ex;
                        }
                    }
                }
                // Shared exit for failures that leave the labeled block: the same unwrapping as
                // the inline handlers, rethrowing the cause when there is one.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow's return type lets this line use throw, so the compiler sees the method end
            // here while the original throwable propagates unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the stored root after stepping flowState and flowCounter; the parity values are
     * computed but not used to pick the result.
     */
    public final FrameLayout getRootLayout() {
        int i = 2 % 2;
        int step = flowCounter + 3;
        int state = flowState = step % 128;
        int parity = step % 2;
        FrameLayout frameLayout = this.rootView;
        // Worked example: if state is 58, next is 147, so flowCounter becomes 19 and the odd value
        // goes straight to the return.
        int next = state + 89;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int crash = 56 / 0;
        }
        return frameLayout;
    }

    /**
     * Convenience overload: inflates with no parent and no attachment, so the returned root has no
     * parent.
     */
    public static MaterialLoginBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int step = flowCounter + 99;
        flowState = step % 128;
        int parity = step % 2;
        MaterialLoginBinding inflate = inflate(layoutInflater, null, false);
        int next = flowState + 109;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return inflate;
    }

    /**
     * Inflates material_login and binds it. When attachToParent is true, viewGroup must be
     * non-null, because it receives addView.
     */
    public static MaterialLoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int i = 2 % 2;
        int step = flowCounter + 95;
        flowState = step % 128;
        int parity = step % 2;
        // The inflater is always told not to attach, so it returns the inflated layout root rather
        // than the parent. bind then runs its lookups against that root.
        View inflate = layoutInflater.inflate(R.layout.material_login, viewGroup, false);
        // Attachment is done by hand here instead of by the inflater, keeping the return value
        // above pointing at the layout root.
        if (attachToParent) {
            int attachStep = flowCounter + 75;
            flowState = attachStep % 128;
            if (attachStep % 2 != 0) {
                viewGroup.addView(inflate);
                ((Object) null).hashCode();
                throw null;
            }
            viewGroup.addView(inflate);
            int next = flowState + 11;
            flowCounter = next % 128;
            int nextParity = next % 2;
        }
        // bind receives the layout root whether or not it was attached, so a missing child still
        // ends in bind's NullPointerException.
        return bind(inflate);
    }

    /**
     * Looks up every child id in a fixed order: button, buttons layout, email field, password
     * field, both input layouts, forgot-password text, toolbar, then welcome text. The first
     * required view that is missing stops the chain.
     */
    public static MaterialLoginBinding bind(View view) {
        int i = 2 % 2;
        // id holds the last view id looked up, reported when that view is missing
        int id = R.id.buttonLogin;
        // findChildViewById searches the children of view. If the result is null, control falls
        // out of the labeled block with id still naming this button.
        AppCompatButton buttonLogin = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        missingView: {
            if (buttonLogin != null) {
                id = R.id.buttonsLayout;
                LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (buttonsLayout != null) {
                    int step = flowCounter + 55;
                    flowState = step % 128;
                    int parity = step % 2;
                    id = R.id.editTextEmail;
                    TextInputEditText editTextEmail = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                    if (editTextEmail != null) {
                        int emailStep = flowState + 33;
                        flowCounter = emailStep % 128;
                        if (emailStep % 2 == 0) {
                            TextInputEditText passwordField = (TextInputEditText) ViewBindings.findChildViewById(view,
                                    R.id.editTextPassword);
                            ((Object) null).hashCode();
                            throw null;
                        }
                        id = R.id.editTextPassword;
                        TextInputEditText editTextPassword = (TextInputEditText) ViewBindings.findChildViewById(view, id);
                        if (editTextPassword != null) {
                            id = R.id.etEmailLayout;
                            TextInputLayout etEmailLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                            if (etEmailLayout != null) {
                                int layoutStep = flowCounter + 17;
                                flowState = layoutStep % 128;
                                int layoutParity = layoutStep % 2;
                                id = R.id.etPasswordLayout;
                                TextInputLayout etPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                                if (etPasswordLayout != null) {
                                    // The root itself serves as mainFrame, so view must be a
                                    // FrameLayout; any other type throws ClassCastException here,
                                    // before the remaining lookups.
                                    FrameLayout mainFrame = (FrameLayout) view;
                                    id = R.id.textForgotPassword;
                                    AppCompatTextView textForgotPassword = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (textForgotPassword != null) {
                                        int toolbarStep = flowState + 107;
                                        flowCounter = toolbarStep % 128;
                                        Toolbar toolbar;
                                        if (toolbarStep % 2 == 0) {
                                            id = R.id.toolbar;
                                            toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                            int crash = 12 / 0;
                                            if (toolbar == null) {
                                                break missingView;
                                            }
                                        } else {
                                            id = R.id.toolbar;
                                            toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                            if (toolbar == null) {
                                                break missingView;
                                            }
                                        }
                                        // Not null-checked, unlike every earlier lookup, so a
                                        // layout without this id still binds and leaves the field
                                        // null.
                                        AppCompatTextView welcomeLogin = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                R.id.welcome_login);
                                        // mainFrame is passed twice, as the root and as the
                                        // mainFrame field, so getRoot and mainFrame return the
                                        // same object.
                                        return new MaterialLoginBinding(mainFrame, buttonLogin, buttonsLayout, editTextEmail,
                                                editTextPassword, etEmailLayout, etPasswordLayout, mainFrame, textForgotPassword,
                                                toolbar, welcomeLogin);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. id then still holds that view's id, so the
        // resource name names the missing view.
        String resourceName = view.getResources().getResourceName(id);
        Object[] message = new Object[1];
        // The decoded text becomes the start of the exception message, and the resource name is
        // appended after it.
        decodeString(View.resolveSize(0, 0), 30 - TextUtils.lastIndexOf("", '0'), (char) TextUtils.getTrimmedLength(""), message);
        String intern = ((String) message[0]).intern();
        NullPointerException nullPointerException = new NullPointerException(intern.concat(resourceName));
        throw nullPointerException;
    }

    /**
     * Builds a string of latest * 3 + 1 bytes into latestValue[0]. The first byte is 68 - length,
     * and each later byte adds the next table entry to a running value, starting at index 4 -
     * result * 4.
     */
    private static void decodeBytes(int length, short latest, int result, Object[] latestValue) {
        // With result 0, the table is read from index 4; each increase of result by 1 moves the
        // start back by 4 entries.
        int position = 4 - result * 4;
        // With latest 0, size is 1, so the loop below writes only the first byte and reads no
        // table entry.
        int size = latest * 3 + 1;
        int value = 68 - length;
        byte[] table = ENCODED_BYTES;
        byte[] bytes = new byte[size];
        int count;
        if (table == null) {
            value += position;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        // count is checked right after each write, so exactly size bytes are written and the table
        // is read size - 1 times.
        while (true) {
            bytes[count] = (byte) value;
            if (++count == size) {
                // The two-argument String constructor sets each char's high byte to the second
                // argument, so with 0 each char is the byte's value read as 0..255.
                latestValue[0] = new String(bytes, 0);
                return;
            }
            // The sum is cast to byte only when stored, so the running int value can pass the byte
            // range while the stored byte keeps just its low 8 bits.
            value += table[position];
            position++;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure removes the cast to T, so any throwable, checked or not, leaves as is without a
        // throws clause. The RuntimeException return type is never produced, and exists only so
        // callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
