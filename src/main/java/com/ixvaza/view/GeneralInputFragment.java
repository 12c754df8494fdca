/*
 * Provides an abstract fragment that shows one text field with optional help text, a description,
 * an optional icon and a continue button, leaving validation and the reaction to the entered text
 * to subclasses. onCreateView inflates the layout, fills it from the subclass hooks, restores
 * saved text and attaches a watcher that enables and fades in the button only while isInputValid
 * accepts the text. A click goes through handleContinueClick to either onInputConfirmed or
 * handleInvalidInput. onSaveInstanceState stores the text under a key that decodeString builds
 * through cached reflective helpers, and onCreateView looks it up the same way. The inputField
 * field is set in onCreateView, and every instance method after it depends on it.
 */
package com.ixvaza.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.ixvaza.legacy.R;
import com.ixvaza.view.extensions.ViewExtensionsKt;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;

import java.lang.reflect.Method;

import o.ColorResolver;
import support.DecodeState;
import o.DimensionUtils;
import support.ReflectionCache;
import o.RobotoTypefaceProvider;

public abstract class GeneralInputFragment extends Fragment {
    /**
     * Set once by initHashSeed in the static initializer and passed to the per-character helper as
     * its second int argument, so it must be set before the first decodeString call.
     */
    private static int hashSeed;
    private static final byte[] nameData = {};
    /**
     * Its low two bits feed decodeName when decodeString resolves the per-character helper; 229 &
     * 3 is 1, so first is 1 and second is 0.
     */
    private static final int nameSeed;
    // Control-flow counters; their parity stays fixed, so the guarded branches never run.
    private static int decodeCounter;
    private static int decodeState;
    private static int branchCounter;
    private static int branchState;
    /**
     * Assigned only in onCreateView; onSaveInstanceState, handleContinueClick, onViewCreated,
     * showKeyboard and getInputText all dereference it, so they require the view to exist.
     */
    private EditText inputField;

    static {
        nameSeed = 229;
        decodeCounter = 0;
        decodeState = 1;
        branchCounter = 0;
        branchState = 1;
        // Runs inside the static initializer, so hashSeed holds its value before any instance can
        // call decodeString.
        initHashSeed();
        ViewConfiguration.getLongPressTimeout();
        View.MeasureSpec.getMode(0);
        ExpandableListView.getPackedPositionType(0L);
        int counter = branchState + 81;
        branchCounter = counter % 128;
        if (counter % 2 != 0) {
            int unusedDivision = 9 / 0;
        }
    }

    /**
     * Saves the field's current text under a key produced by decodeString on every call, so the
     * text can be put back in onCreateView after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        int unused = 2 % 2;
        int counter = branchState + 69;
        branchCounter = counter % 128;
        int parity = counter % 2;
        int rotation = (ViewConfiguration.getTapTimeout() >> 16) + 1;
        long threadTime = SystemClock.currentThreadTimeMillis();
        int base = 190 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        char[] keyChars = {};
        int keyLength = ExpandableListView.getPackedPositionChild(0L) + 8;
        Object[] key = new Object[1];
        decodeString(true, rotation, base, keyChars, keyLength, key);
        // The decoded key is interned before use, so equal keys share one String instance.
        outState.putString(((String) key[0]).intern(), inputField.getText().toString());
        super.onSaveInstanceState(outState);
        int exitCounter = branchCounter + 103;
        branchState = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            int unusedDivision = 2 / 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int unused = 2 % 2;
        int counter = GeneralInputFragment.branchState + 3;
        GeneralInputFragment.branchCounter = counter % 128;
        int parity = counter % 2;
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.general_input_fragment_layout, container, false);
        final AppCompatTextView infoHelpText = view.findViewById(R.id.textViewInfoHelp);
        final String helpText = getHelpText();
        if (helpText != null) {
            int helpCounter = GeneralInputFragment.branchState + 89;
            GeneralInputFragment.branchCounter = helpCounter % 128;
            if (helpCounter % 2 != 0) {
                infoHelpText.setText(helpText);
                int unusedDivision = 39 / 0;
            } else {
                infoHelpText.setText(helpText);
            }
        }
        // INVISIBLE rather than GONE keeps the help text's layout space when the subclass returns
        // null.
        infoHelpText.setVisibility(helpText != null ? View.VISIBLE : View.INVISIBLE);

        inputField = view.findViewById(R.id.inputEditText);
        // Text is restored only when a saved bundle exists and holds the key, so a fresh creation
        // keeps the layout's initial text.
        if (savedInstanceState != null) {
            int rotation = 1 - (KeyEvent.getMaxKeyCode() >> 16);
            int base = (ViewConfiguration.getEdgeSlop() >> 16) + 189;
            char[] keyChars = {};
            int keyLength = Color.blue(0) + 7;
            Object[] key = new Object[1];
            decodeString(true, rotation, base, keyChars, keyLength, key);
            if (savedInstanceState.containsKey(((String) key[0]).intern())) {
                int savedRotation = 1 - (ViewConfiguration.getEdgeSlop() >> 16);
                int savedBase = View.resolveSize(0, 0) + 189;
                char[] savedKeyChars = {};
                int savedKeyLength = 7 - TextUtils.getTrimmedLength("");
                Object[] savedKey = new Object[1];
                decodeString(true, savedRotation, savedBase, savedKeyChars, savedKeyLength, savedKey);
                // This runs before the TextWatcher is added further down, so restoring the text
                // does not trigger afterTextChanged.
                inputField.setText(savedInstanceState.getString(((String) savedKey[0]).intern()));
            }
        }

        final Button continueButton = view.findViewById(R.id.continueButton);
        final TextView description = view.findViewById(R.id.description);
        inputField.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        continueButton.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        description.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        description.setText(getDescription());
        // The value returned by getMinLength is passed to ColorResolver.getColor as its second
        // argument, and the result becomes the description's text colour.
        description.setTextColor(ColorResolver.getColor(getResources(), getMinLength(), null));

        final ImageView imageView = view.findViewById(R.id.imageView);
        Drawable iconDrawable = getIconDrawable();
        if (iconDrawable != null) {
            int iconCounter = GeneralInputFragment.branchState + 23;
            GeneralInputFragment.branchCounter = iconCounter % 128;
            if (iconCounter % 2 != 0) {
                imageView.setImageDrawable(iconDrawable);
                int unusedDivision = 44 / 0;
            } else {
                imageView.setImageDrawable(iconDrawable);
            }
        } else {
            // Without an icon the image view keeps its space but shows nothing, and the
            // description gets bottom padding instead.
            imageView.setVisibility(View.INVISIBLE);

            // Converts 32 to pixels with the device density and rounds to an int. For example, a
            // density of 2.0 gives 64 px of padding.
            description.setPadding(0, 0, 0, Math.round(DimensionUtils.scaleByDensity(32.0F, getResources())));
        }


        // The subclass hook runs after any restore and before the watcher is attached, so text it
        // sets there also leaves the button in its initial state.
        setupInputField(inputField);

        // OPERACIÓN INICIAL
        continueButton.setEnabled(false);
        continueButton.setAlpha(0f);

        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-validates the whole current text on every edit, not only the changed range,
                // and reads it through the static accessor rather than the Editable parameter.
                final boolean valid = isInputValid(getInputField(GeneralInputFragment.this).getText().toString());
                continueButton.setEnabled(valid);
                // The alpha is animated toward 1 or 0, so the button fades in or out, while its
                // enabled state changes at once.
                continueButton.animate().alpha(valid ? 1f : 0f);
            }
        });


        final View.OnClickListener onClickListener = v -> handleContinueClick();
        // Clicks go through the throttled listener extension, which filters clicks that arrive in
        // quick succession before calling handleContinueClick.
        ViewExtensionsKt.setOnThrottledClickListener(continueButton, onClickListener);
        return view;
    }

    /**
     * Validates the text again at click time and calls exactly one of onInputConfirmed or
     * handleInvalidInput with the current text or the field.
     */
    final void handleContinueClick() {
        int unused = 2 % 2;
        int counter = branchState + 1;
        branchCounter = counter % 128;
        if (counter % 2 != 0) {
            isInputValid(inputField.getText().toString());
            ((Object) null).hashCode();
            throw null;
        }
        String inputText = inputField.getText().toString();
        if (isInputValid(inputText)) {
            onInputConfirmed(inputText);
            int exitCounter = branchCounter + 33;
            branchState = exitCounter % 128;
            if (exitCounter % 2 == 0) {
                throw null;
            }
            return;
        }
        handleInvalidInput(inputField);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int unused = 2 % 2;
        int counter = branchState + 109;
        branchCounter = counter % 128;
        int parity = counter % 2;
        super.onViewCreated(view, savedInstanceState);
        // Only gives the field focus; showing the soft keyboard is left to showKeyboard.
        inputField.requestFocus();
        int exitCounter = branchState + 7;
        branchCounter = exitCounter % 128;
        int exitParity = exitCounter % 2;
    }

    /**
     * Passes the hosting activity, this fragment and the field to SoftKeyboardUtils. It needs the
     * view to exist, because inputField is set only in onCreateView.
     */
    public final void showKeyboard() {
        int unused = 2 % 2;
        int counter = branchCounter + 99;
        branchState = counter % 128;
        int parity = counter % 2;
        SoftKeyboardUtils utils = SoftKeyboardUtils.INSTANCE;
        if (parity == 0) {
            utils.showSoftKeyboard(getActivity(), this, inputField);
            ((Object) null).hashCode();
            throw null;
        }
        utils.showSoftKeyboard(getActivity(), this, inputField);
    }

    /**
     * Used only as the colour argument for the description in onCreateView.
     */
    protected abstract int getMinLength();

    protected abstract void onInputConfirmed(String text);

    /**
     * Called on every text change to drive the button and again on each click to choose between
     * the two outcomes.
     */
    protected abstract boolean isInputValid(String inputText);

    /**
     * Called once per onCreateView, after restore and before the watcher is attached, with the
     * freshly found field.
     */
    protected abstract void setupInputField(EditText inputField);

    /**
     * Called from the click handler when the current text fails isInputValid, with the field so
     * the subclass can mark or reset it.
     */
    protected abstract void handleInvalidInput(EditText inputField);

    protected abstract String getDescription();

    /**
     * Returning null hides the image and adds bottom padding to the description.
     */
    protected abstract Drawable getIconDrawable();

    /**
     * Returning null leaves the help text invisible.
     */
    protected abstract String getHelpText();

    /**
     * Gives subclasses the field's current text as a String, read fresh on each call.
     */
    protected final String getInputText() {
        int unused = 2 % 2;
        int counter = branchCounter + 35;
        branchState = counter % 128;
        if (counter % 2 == 0) {
            inputField.getText().toString();
            ((Object) null).hashCode();
            throw null;
        }
        String text = inputField.getText().toString();
        int exitCounter = branchCounter + 95;
        branchState = exitCounter % 128;
        if (exitCounter % 2 == 0) {
            throw null;
        }
        return text;
    }

    /**
     * A static accessor that lets the anonymous TextWatcher read the private field of the
     * enclosing instance.
     */
    static EditText getInputField(GeneralInputFragment fragment) {
        int unused = 2 % 2;
        int state = branchState;
        int counter = state + 119;
        branchCounter = counter % 128;
        int parity = counter % 2;
        EditText field = fragment.inputField;
        if (parity != 0) {
            throw null;
        }
        state += 51;
        branchCounter = state % 128;
        int exitParity = state % 2;
        return field;
    }

    static void initHashSeed() {
        hashSeed = (int) 1640644287L;
    }

    // Decodes an obfuscated string constant into result[0].
    private static void decodeString(boolean reverse, int rotation, int base, char[] chars, int length, Object[] result) {
        // Builds the string in three passes. Each char is offset by base and then replaced by the
        // result of a reflective helper. After that, the whole array is optionally rotated left by
        // rotation, and then optionally reversed. Any failure inside a reflective call leaves the
        // loop and is rethrown without being checked.
        try {
            int unused = 2 % 2;
            DecodeState state = new DecodeState();
            char[] decoded = new char[length];
            state.index = 0;
            Throwable error;
            outer:
            while (true) {
                // This loop never increments state.index itself; it relies on the second
                // reflective call, which receives the shared state object, to advance it.
                if (state.index < length) {
                    state.current = chars[state.index];
                    decoded[state.index] = (char) (base + state.current);
                    int position = state.index;
                    char value = decoded[position];
                    int seed = hashSeed;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) value;
                        // Methods are cached in ReflectionCache.methodCache by an int key, so the
                        // class lookup and the name decoding happen only on the first miss for
                        // that key.
                        Object method = ReflectionCache.methodCache.get(-697320721);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(4
                                    - (ViewConfiguration.getEdgeSlop() >> 16),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 303,
                                    (char) KeyEvent.normalizeMetaState(0));
                            byte first = (byte) (nameSeed & 3);
                            byte second = (byte) (first - 1);
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = helperClass.getMethod((String) name[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-697320721, method);
                        }
                        // Invoked as a static method with the shifted char as an int and hashSeed,
                        // and the returned Character replaces the char at that position.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    decoded[position] = charValue;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methodCache.get(-1901586004);
                        if (method == null) {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int classArg = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 38;
                            int offsetArg = (ViewConfiguration.getJumpTapTimeout() >> 16) + 407;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class helperClass = (Class) ReflectionCache.loadClass(classArg, offsetArg,
                                    (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1));
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] name = new Object[1];
                            decodeName(first, second, (byte) second, name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    int loopCounter = decodeCounter + 77;
                    decodeState = loopCounter % 128;
                    int loopParity = loopCounter % 2;
                    continue;
                }
                // A left rotation by state.offset positions; offset must not exceed length. For
                // length 7 and rotation 1, "abcdefg" becomes "bcdefga".
                if (rotation > 0) {
                    state.offset = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    // The untouched copy is needed because both arraycopy calls would otherwise
                    // read chars the other call has already overwritten.
                    System.arraycopy(copy, 0, decoded, length - state.offset, state.offset);
                    System.arraycopy(copy, state.offset, decoded, 0, length - state.offset);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    state.index = 0;
                    int reverseCounter = decodeCounter + 119;
                    decodeState = reverseCounter % 128;
                    if (reverseCounter % 2 == 0) {
                        int unusedDivision = 5 / 4;
                    }
                    while (state.index < length) {
                        int loopCounter = decodeState + 67;
                        decodeCounter = loopCounter % 128;
                        int loopParity = loopCounter % 2;
                        // Fills reversed from the end of decoded, so index 0 receives the last
                        // char. The reflective call below again has to advance state.index.
                        reversed[state.index] = decoded[length - state.index - 1];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methodCache.get(-1901586004);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 39, 407 - TextUtils.getCapsMode("", 0, 0),
                                        (char) TextUtils.getOffsetBefore("", 0));
                                byte first = (byte) 0;
                                byte second = (byte) first;
                                Object[] name = new Object[1];
                                decodeName(first, second, (byte) second, name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1901586004, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break outer;
                        }
                    }
                    // The reversed array replaces decoded, so the String is built from the final
                    // order.
                    decoded = reversed;
                }
                result[0] = new String(decoded);
                return;
            }
            // Reflective invoke wraps failures in InvocationTargetException, so the wrapped cause
            // is thrown when present, and the caught throwable itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // All throwables, checked ones included, leave this method through rethrow without
            // being declared.
            throw rethrow(thrown);
        }
    }

    // Decodes a reflectively looked-up method name from nameData into result[0].
    private static void decodeName(byte offset, byte start, int size, Object[] result) {
        // Produces size * 3 + 1 bytes, starting from 73 minus offset, with each later byte reduced
        // by the next entry of data from start * 3 + 4. With size 0, as both callers pass, the
        // loop stores only the first byte and returns before reading data.
        byte[] data = nameData;
        int length = size * 3 + 1;
        int value = 73 - offset;
        int position = start * 3 + 4;
        byte[] bytes = new byte[length];
        int index;
        if (data == null) {
            int current = position;
            position++;
            value = -value + current;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            bytes[index] = (byte) value;
            if (next == length) {
                // This String constructor uses the given value as the high byte of every char, so
                // each char equals its byte's unsigned value.
                result[0] = new String(bytes, 0);
                return;
            }
            byte delta = data[position];
            position++;
            value = -delta + value;
            index = next;
        }
    }

    /**
     * Casts to the generic type T, which the compiler treats as unchecked, so a checked Throwable
     * can be thrown from a method that declares none. It never returns normally; callers write
     * throw rethrow(...) only to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable b) throws T {
        throw (T) b;
    }
}
