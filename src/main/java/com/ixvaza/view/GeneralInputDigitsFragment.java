/*
 * Abstract PIN-entry fragment that shows up to four masked single-digit fields. It moves focus
 * forward as each digit is typed and backward on delete, and passes the joined digits to the
 * subclass once the last visible field gets a value. Subclasses supply the PIN length, header
 * image, info-text styling and completion callback; onCreate rejects lengths outside 1..4 before
 * the view is built. After showErrorInvalidDigits tints the fields and shows the wrong-number
 * view, input goes to a hidden edit text whose listeners clear the error and restart entry at the
 * first field. Log tags, an exception message and the name passed to getSystemService are rebuilt
 * at run time by static decoders that cache their reflected helpers in ReflectionCache.methods.
 */
package com.ixvaza.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Vibrator;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.ixvaza.legacy.R;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;

import java.lang.reflect.Method;

import support.BlockCipherState;
import support.ColorResolver;
import support.DecodeCursor;
import support.DecodeState;
import support.ReflectionCache;
import o.RobotoTypefaceProvider;

/**
 * Subclasses must implement all four abstract hooks, and the fields are only valid after
 * onCreateView has run, since every listener and public method dereferences pinFields and the
 * other views.
 */
public abstract class GeneralInputDigitsFragment extends Fragment {

    // Encoded data for decodeMethodName.
    private static final byte[] METHOD_NAME_BYTES = {};
    /**
     * Static and shared by every decodeMessage call: it is XORed with a constant to unpack the
     * input, and passed unchanged as the third argument of each per-character helper call.
     */
    private static long messageSeed = -4991858960819842319L;

    /**
     * Always four slots, matching the four layout fields; slots at index getPinLength() and above
     * stay in the array while hidden, so loops over the whole array touch them too.
     */
    private AppCompatEditText[] pinFields = new AppCompatEditText[4];
    /**
     * Takes input while the error state is shown; its key listener and text watcher route the next
     * key or character back into the first pin field.
     */
    private AppCompatEditText hiddenEditText;
    private AppCompatTextView infoView;
    /**
     * Its visibility doubles as the error flag: the hidden field's key listener only restarts
     * entry while this view is VISIBLE.
     */
    public AppCompatTextView wrongNumberView;
    private AppCompatTextView titleView;
    private final int focusDelay;

    public GeneralInputDigitsFragment() {
        focusDelay = 35;
    }

    /**
     * Picks the action from the numeric arguments: either a delayed focus request on the
     * field in args[0], or forwarding the key event in args[1] to the first pin field.
     */
    public static Object routeKeyEvent(Object[] args, int selector, int complement, int noise) {
        // Kept for the arithmetic in the condition below; ~selector equals -selector - 1 in two's
        // complement.
        int inverted = ~selector;
        Object result;
        // Simplified with (x|y) + (x&y) = x + y, the two noise terms sum to selector - complement
        // - 1, and the whole expression reduces to selector + complement, so noise never affects
        // the branch. The delete handler passes -1367764577 and 1367764577 (sum 0) and takes the
        // focus branch; restartPinEntry passes 2088619915 and -2088619914 (sum 1) and dispatches.
        if (selector * -381 + complement * 192 + inverted * -191 + (selector | ~(complement | noise)) * 191
                + (~(inverted | complement) | ~(complement | ~noise)) * 191 != 1) {
            // In this branch args[0] must be an AppCompatEditText; focus is requested 35 ms later
            // and null is returned.
            AppCompatEditText field = (AppCompatEditText) args[0];
            requestFocusDelayed(field);
            result = null;
        } else {
            // Here args must be {fragment, KeyEvent}, in that order, or the casts in
            // dispatchToFirstField fail.
            result = dispatchToFirstField(args);
        }
        return result;
    }

    // Decodes an obfuscated string into out[0].
    private static void decodeMessage(int count, char[] data, Object[] out) {
        // Every failure, including the cause carried by a reflective invocation exception, is
        // rethrown unchecked through sneakyThrow, so callers see the original exception type.
        try {
            DecodeState state = new DecodeState();
            // The unpacked array starts with a four-char prefix that acts as a repeating key; only
            // chars from index 4 on are decoded and returned.
            char[] chars = DecodeState.unpack(GeneralInputDigitsFragment.messageSeed
                    ^ 0x6b41b274e570c68dL, data, count);
            state.index = 4;
            while (state.index < chars.length) {
                // offset counts decoded chars from zero, so index 4 gives offset 0 and index 9
                // gives offset 5.
                state.offset = state.index - 4;
                int position = state.index;
                // Each char is XORed with the prefix char at index % 4 before the helper sees it,
                // so the prefix cycles 0, 1, 2, 3; for example, index 6 uses prefix char 2.
                long mixed = chars[state.index] ^ chars[state.index % 4];
                long offset = state.offset;
                long seed = GeneralInputDigitsFragment.messageSeed;
                Throwable error;
                failed:
                {
                    char decoded;
                    try {
                        Object[] args = new Object[3];
                        args[2] = seed;
                        args[1] = offset;
                        args[0] = mixed;
                        // A reflected helper is looked up once per integer key in the shared
                        // ReflectionCache.methods map and reused afterwards; the class and method
                        // name are resolved only on a cache miss.
                        Object method = ReflectionCache.methods.get(-1235113930);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.resolveClass(3
                                            - TextUtils.indexOf("", '0', 0, 0),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1435,
                                    (char) (ImageFormat.getBitsPerPixel(0) + 1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                            method = target.getMethod((String) nameOut[0], long.class, long.class, long.class);
                            ReflectionCache.methods.put(-1235113930, method);
                        }
                        // The helper takes (mixed, offset, seed) as longs and returns the decoded
                        // char, which then overwrites the same slot in place.
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    chars[position] = decoded;
                    try {
                        // The loop never advances state.index itself, so ending the loop relies on
                        // this helper updating the state object it receives twice.
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(234402381);
                        if (method == null) {
                            int classIndex = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 9;
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionCache.resolveClass(classIndex,
                                    175 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (char) (View.combineMeasuredStates(0, 0) + 725)))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionCache.methods.put(234402381, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue skips the error path below; falling out of the labelled block
                        // means one of the two reflective calls threw.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                // Reflection wraps the thrown exception, so the underlying cause is rethrown when
                // present and the wrapper is thrown otherwise.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The result skips the four-char prefix, so an unpacked array of n chars yields a
            // string of n - 4 chars.
            String decodedText = new String(chars, 4, chars.length - 4);
            out[0] = decodedText;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lengths outside 1..4 are rejected before any view exists, because onCreateView indexes
        // the four-slot pinFields up to getPinLength() - 1; for example, 0 and 5 both throw here.
        if (getPinLength() > 4 || getPinLength() <= 0) {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // The count passed to the decoder is the sign of the fraction, folded to -1, 0 or 1.
            int messageCount = complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1;
            char[] messageData = {};
            Object[] messageOut = new Object[1];
            decodeMessage(messageCount, messageData, messageOut);
            // The decoded text is interned and becomes the exception message.
            throw new IllegalArgumentException(((String) messageOut[0]).intern());
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false, so the fragment machinery attaches the returned root itself.
        View view = inflater.inflate(R.layout.input_digits_activity_layout, container, false);
        // The style-1 typeface is kept and shared by the wrong-number view and every visible pin
        // field.
        Typeface roboto500 = RobotoTypefaceProvider.getTypeface(getContext(), 1);
        RobotoTypefaceProvider.getTypeface(getContext(), 4);
        RobotoTypefaceProvider.getTypeface(getContext(), 2);


        ((AppCompatImageView) view.findViewById(R.id.image)).setImageDrawable(getHeaderImage());
        // Slots are filled in layout order so index i is the i-th digit, which matches the tag and
        // captured index set in the loop below.
        pinFields[0] = view.findViewById(R.id.editTextPin1);
        pinFields[1] = view.findViewById(R.id.editTextPin2);
        pinFields[2] = view.findViewById(R.id.editTextPin3);
        pinFields[3] = view.findViewById(R.id.editTextPin4);

        // Fields beyond the PIN length are taken out of layout with GONE; for example, length 3
        // hides only editTextPin4.
        for (int i = getPinLength(); i < 4; i++) {
            pinFields[i].setVisibility(View.GONE);
        }

        hiddenEditText = view.findViewById(R.id.hidden_edittext);
        infoView = view.findViewById(R.id.textViewInfo);
        wrongNumberView = view.findViewById(R.id.wrong_number);
        titleView = view.findViewById(R.id.textViewTitle);

        // The regular typeface is set before styleInfoView, so a subclass can still override it
        // there.
        infoView.setTypeface(RobotoTypefaceProvider.getRegularTypeface(getContext()));
        styleInfoView(infoView);

        wrongNumberView.setTypeface(roboto500);
        // Starts hidden; only showErrorInvalidDigits shows it and resetErrorState hides it again.
        wrongNumberView.setVisibility(View.GONE);

        // Captured for the anonymous listeners below, which need the outer instance.
        GeneralInputDigitsFragment fragment = this;
        hiddenEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only delete and enter restart entry, and only while the error view is visible;
                // every other case returns false so the hidden field handles the key itself.
                if (keyCode == KeyEvent.KEYCODE_DEL
                        || keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (fragment.wrongNumberView.getVisibility() == View.VISIBLE) {
                        // Returning true after the restart consumes the key here; restartPinEntry
                        // replays the same event into the first field after 35 ms.
                        fragment.restartPinEntry(event);
                        return true;
                    }
                }
                return false;
            }
        });

        hiddenEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
                // Only the last character is forwarded; for example, text "47" forwards "7". Empty
                // text is ignored so that clearing the hidden field does nothing.
                if (!s.toString().isEmpty())
                    fragment.showPinValue(String.valueOf(s.toString().charAt(s.toString().length() - 1)));
            }
        });

        // Listeners are attached only to visible fields, so hidden slots never react to input.
        for (int i = 0; i < getPinLength(); ++i) {
            pinFields[i].setTypeface(roboto500);
            // The tag stores the field's digit position as an Integer.
            pinFields[i].setTag(i);
            GeneralInputDigitsFragment owner = this;
            // Returning true consumes the touch, so the field's own onTouchEvent does not run and
            // only the soft keyboard is shown for the touched view.
            pinFields[i].setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    SoftKeyboardUtils.INSTANCE.showSoftKeyboard(
                            owner.getActivity(),
                            owner,
                            v
                    );
                    return true;
                }

            });
            // Effectively-final copy of the loop index, so each listener knows its own position in
            // pinFields.
            int finalI = i;
            GeneralInputDigitsFragment owner1 = this;
            pinFields[i].addTextChangedListener(new TextWatcher() {
                // Encoded data used to build the log tag.
                private static short[] shortTable;
                private static final byte[] lookupNameBytes = {};
                private static int tableOffset = -887942874;
                private static int lengthMask = 269037502;
                private static byte[] byteTable = new byte[]{};
                private static int builderKey = 757908636;

                @Override
                public final void beforeTextChanged(
                        CharSequence s,
                        int start,
                        int count,
                        int after
                ) {
                }

                @Override
                public final void onTextChanged(
                        CharSequence s,
                        int start,
                        int before,
                        int count
                ) {
                }

                @Override
                public final void afterTextChanged(Editable s) {
                    StringBuilder tagBuilder = new StringBuilder();
                    double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    short shift = (short) ((quartSecDegrees > 0.0 ? 1
                            : quartSecDegrees == 0.0 ? 0 : -1) - 2);
                    int lengthSeed = -120 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int builderSeed = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1025895159;
                    byte mask = (byte) View.MeasureSpec.getSize(0);
                    int index = (KeyEvent.getMaxKeyCode() >> 16) + 619036954;
                    Object[] tagOut = new Object[1];
                    // Rebuilds the log tag; the arguments derive from platform calls at each
                    // keystroke and feed the shift, mask and start index of decodeLogTag.
                    decodeLogTag(shift, lengthSeed, builderSeed, mask, index, tagOut);
                    // Logs the tag followed by the field index, with the field's current text
                    // length as the message.
                    Log.e(tagBuilder.append(((String) tagOut[0]).intern()).append(String.valueOf(finalI)).toString(),
                            String.valueOf(s.length()));
                    // Clearing a field also fires this watcher; the empty check stops clears from
                    // moving focus or completing the PIN.
                    if (!s.toString().isEmpty()) {
                        // A non-last field only moves focus to the next one. The last visible
                        // field joins fields 0 to getPinLength() - 1 in order (for example 1, 2,
                        // 3, 4 gives "1234") and passes the result to onPinComplete. Earlier
                        // fields are not checked, so an empty one adds nothing to the string.
                        if (finalI != owner1.getPinLength() - 1) {
                            getPinFields(owner1)[finalI + 1].requestFocus();
                        } else {
                            String pin = "";
                            for (int i = 0; i < owner1.getPinLength(); i++) {
                                pin += getPinFields(owner1)[i].getText().toString();
                            }
                            //AQUI se llama a on PinComplete
                            owner1.onPinComplete(pin);
                        }
                    }
                }

                // Decodes an obfuscated string into out[0].
                private static void decodeLogTag(
                        short shift,
                        int lengthSeed,
                        int builderSeed,
                        byte mask,
                        int index,
                        Object[] out
                ) {
                    // Any failure inside, including a reflective wrapper's cause, is rethrown
                    // unchecked via sneakyThrow.
                    try {
                        DecodeCursor cursor = new DecodeCursor();
                        StringBuilder builder = new StringBuilder();
                        // lengthSeed and lengthMask go to a reflective helper that returns the
                        // output length directly, unless it returns -1.
                        int salt = lengthMask;
                        Throwable error;
                        failed:
                        {
                            int length;
                            try {
                                Object[] args = new Object[2];
                                args[1] = salt;
                                args[0] = lengthSeed;
                                Object method = ReflectionCache.methods.get(-1932739849);
                                if (method == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class target = (Class) ReflectionCache.resolveClass((maxVolume > 0.0F
                                                    ? 1 : maxVolume == 0.0F ? 0 : -1) + 3,
                                            1635 - TextUtils.lastIndexOf("", '0', 0),
                                            (char) (30707 - TextUtils.getTrimmedLength("")));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] nameOut = new Object[1];
                                    decodeLookupName(zero, zeroCopy, (byte) (zeroCopy + 2), nameOut);
                                    method = target.getMethod((String) nameOut[0], int.class, int.class);
                                    ReflectionCache.methods.put(-1932739849, method);
                                }
                                length = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            int fromTable;
                            // A return of -1 selects table mode: the length is then read from
                            // byteTable, or from shortTable when byteTable is null.
                            if (length == -1) {
                                fromTable = 1;
                            } else {
                                fromTable = 0;
                            }
                            if (fromTable != 0) {
                                byte[] table = byteTable;
                                if (table != null) {
                                    int tableLength = table.length;
                                    // Each byteTable entry goes through a helper into a fresh
                                    // array; the static field is left as it is, so this transform
                                    // runs again on every call.
                                    byte[] decodedTable = new byte[tableLength];
                                    for (int j = 0; j < tableLength; j++) {
                                        byte value = table[j];
                                        byte decodedValue;
                                        try {
                                            Object[] args = {(int) value};
                                            Object method = ReflectionCache.methods.get(-553899606);
                                            if (method == null) {
                                                Class target = (Class) ReflectionCache.resolveClass(20
                                                                - KeyEvent.getDeadChar(0, 0), Color.alpha(0) + 1303,
                                                        (char) (KeyEvent.normalizeMetaState(0) + 50760));
                                                byte zero = (byte) 0;
                                                byte zeroCopy = (byte) zero;
                                                Object[] nameOut = new Object[1];
                                                decodeLookupName(zero, zeroCopy, (byte) zeroCopy, nameOut);
                                                method = target.getMethod((String) nameOut[0], int.class);
                                                ReflectionCache.methods.put(-553899606, method);
                                            }
                                            decodedValue = (Byte) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            error = e;
                                            break failed;
                                        }
                                        decodedTable[j] = decodedValue;
                                    }
                                    table = decodedTable;
                                }
                                if (table != null) {
                                    byte[] sourceTable = byteTable;
                                    int offset = tableOffset;
                                    int tableIndex;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = offset;
                                        args[0] = index;
                                        Object method = ReflectionCache.methods.get(-1932739849);
                                        if (method == null) {
                                            Class target = (Class) ReflectionCache.resolveClass(4
                                                            - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                    (android.os.Process.myTid() >> 22) + 1636,
                                                    (char) (30707 - Drawable.resolveOpacity(0, 0)));
                                            byte zero = (byte) 0;
                                            byte zeroCopy = (byte) zero;
                                            Object[] nameOut = new Object[1];
                                            decodeLookupName(zero, zeroCopy, (byte) (zeroCopy + 2), nameOut);
                                            method = target.getMethod((String) nameOut[0], int.class, int.class);
                                            ReflectionCache.methods.put(-1932739849, method);
                                        }
                                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        error = e;
                                        break failed;
                                    }
                                    // The length is one table entry plus lengthMask, both XORed
                                    // with the same 64-bit constant and narrowed to byte; the
                                    // short branch below does the same with shortTable and narrows
                                    // to short.
                                    length = (byte) ((byte) (int) (sourceTable[tableIndex] ^ 0x38ded71b10092fc0L)
                                            + (int) (lengthMask ^ 0x38ded71b10092fc0L));
                                } else {
                                    length = (short) ((short) (int) (shortTable[index
                                            + (int) (tableOffset ^ 0x38ded71b10092fc0L)] ^ 0x38ded71b10092fc0L)
                                            + (int) (lengthMask ^ 0x38ded71b10092fc0L));
                                }
                            }
                            // A length of zero or less skips building and yields an empty string.
                            if (length > 0) {
                                // The cursor starts near the end of the run and counts down as
                                // chars are read, and table mode adds one to the start position.
                                cursor.position = index + length - 2 + (int) (tableOffset ^ 0x38ded71b10092fc0L)
                                        + fromTable;
                                int key = builderKey;
                                Object result;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = builder;
                                    args[2] = key;
                                    args[1] = builderSeed;
                                    args[0] = cursor;
                                    Object method = ReflectionCache.methods.get(1461278001);
                                    if (method == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class target = (Class) ReflectionCache.resolveClass(5
                                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                                989 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                                (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                                        byte zero = (byte) 0;
                                        byte zeroCopy = (byte) zero;
                                        Object[] nameOut = new Object[1];
                                        decodeLookupName(zero, zeroCopy, (byte) (zeroCopy + 1), nameOut);
                                        method = target.getMethod((String) nameOut[0], Object.class, int.class,
                                                int.class, Object.class);
                                        ReflectionCache.methods.put(1461278001, method);
                                    }
                                    // The helper takes the cursor, builderSeed, builderKey and
                                    // builder; its result must be a StringBuilder, and the first
                                    // char is taken from cursor.current after the call.
                                    result = ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                                ((StringBuilder) result).append(cursor.current);
                                // previous seeds the delta chain in the loop below.
                                cursor.previous = cursor.current;
                                byte[] table = byteTable;
                                if (table != null) {
                                    int tableLength = table.length;
                                    byte[] decodedTable = new byte[tableLength];
                                    for (int j = 0; j < tableLength; j++) {
                                        decodedTable[j] = (byte) (int) (table[j] ^ 0x38ded71b10092fc0L);
                                    }
                                    table = decodedTable;
                                }
                                int useBytes;
                                if (table != null) {
                                    useBytes = 1;
                                } else {
                                    useBytes = 0;
                                }
                                // count starts at 1 because the first char was appended above, so
                                // the loop adds length - 1 more.
                                cursor.count = 1;
                                while (cursor.count < length) {
                                    // (useBytes ^ 1) != 1 holds exactly when useBytes is 1,
                                    // meaning byteTable is non-null; otherwise shortTable supplies
                                    // the values.
                                    if ((useBytes ^ 1) != 1) {
                                        byte value = (byte) (int) (byteTable[cursor.position--] ^ 0x38ded71b10092fc0L);
                                        // Each char is the previous one plus (value + shift) XOR
                                        // mask, so chars are stored as deltas; for example,
                                        // previous 97 with a delta of 2 gives 99.
                                        cursor.current = (char) (cursor.previous + ((byte) (value + shift) ^ mask));
                                    } else {
                                        short value = (short) (int) (shortTable[cursor.position--]
                                                ^ 0x38ded71b10092fc0L);
                                        cursor.current = (char) (cursor.previous + ((short) (value + shift) ^ mask));
                                    }
                                    builder.append(cursor.current);
                                    cursor.previous = cursor.current;
                                    cursor.count++;
                                }
                            }
                            out[0] = builder.toString();
                            return;
                        }
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                // Decodes the name of a reflectively called method into out[0].
                private static void decodeLookupName(int seed, byte offset, byte base, Object[] out) {
                    // The result has 1 - seed * 4 bytes, starting at 106 - base; callers tell
                    // their three helpers apart only by base 0, 1 or 2.
                    int position = 3 - offset * 3;
                    int length = 1 - seed * 4;
                    int value = 106 - base;
                    byte[] data = lookupNameBytes;
                    byte[] result = new byte[length];
                    int count;
                    if (data == null) {
                        value = position + -value;
                        count = 0;
                    } else {
                        count = 0;
                    }
                    while (true) {
                        position++;
                        int next = count + 1;
                        result[count] = (byte) value;
                        if (next == length) {
                            // The high-byte constructor turns each byte into one char with a zero
                            // high byte, so bytes map to chars 0..255.
                            out[0] = new String(result, 0);
                            return;
                        }
                        // Each later byte is the previous one minus the next data byte, so data
                        // holds successive differences.
                        value += -data[position];
                        count = next;
                    }
                }
            });
            final GeneralInputDigitsFragment owner2 = this;
            pinFields[i].setOnKeyListener(new View.OnKeyListener() {
                // Encoded data used to build the log texts.
                private static final byte[] cipherNameBytes = {};
                private static int[] cipherKeys = new int[]{};

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only DEL is handled here; every other key returns false and is left to the
                    // field.
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        StringBuilder tagBuilder = new StringBuilder();
                        // Tag and message lengths come from process-id and fading-edge values
                        // shifted right, added to fixed bases of 6 and 12.
                        int tagLength = (android.os.Process.myPid() >> 22) + 6;
                        int[] tagData = {};
                        Object[] tagOut = new Object[1];
                        decodeKeyLogText(tagLength, tagData, tagOut);
                        String tag = tagBuilder.append(((String) tagOut[0]).intern())
                                .append(String.valueOf(finalI)).toString();
                        int messageLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 12;
                        int[] messageData = {};
                        Object[] messageOut = new Object[1];
                        decodeKeyLogText(messageLength, messageData, messageOut);
                        Log.e(tag, ((String) messageOut[0]).intern());
                        // DEL on the last field while it has text clears only that field and keeps
                        // focus there.
                        if (finalI == owner2.getPinLength() - 1) {
                            if (!getPinFields(owner2)[finalI].getText().toString().isEmpty()) {
                                getPinFields(owner2)[finalI].setText("");
                                return true;
                            }
                        }
                        // On any field but the first, DEL clears the previous field and refocuses
                        // it 35 ms later through routeKeyEvent, whose first two arguments sum to
                        // 0. Clearing fires that field's watcher with empty text, which moves
                        // nothing, so focus ends on the previous field.
                        if (finalI != 0) {
                            getPinFields(owner2)[finalI - 1].setText("");
                            routeKeyEvent(new Object[]{getPinFields(owner2)[finalI
                                    - 1]}, -1367764577, 1367764577, (int) System.currentTimeMillis());
                            return true;
                        }
                    }

                    // DEL on the first field, and on the last when it is already empty at position
                    // 0, falls through to the field's own handling.
                    return false;

                }

                // Decodes an obfuscated string of the given length into out[0].
                private static void decodeKeyLogText(int length, int[] data, Object[] out) {
                    // A 16-round Feistel network turns each pair of ints into one 64-bit block and
                    // writes four chars per pair.
                    try {
                        BlockCipherState state = new BlockCipherState();
                        char[] block = new char[4];
                        // Two output chars per input int; length then trims the result, so length
                        // must not exceed data.length * 2.
                        char[] chars = new char[data.length * 2];
                        int[] keys = cipherKeys;
                        Throwable error;
                        failed:
                        {
                            // Both passes map each cipherKeys entry through the same cached
                            // helper; keyLength comes from the first pass, and the copied values
                            // come from the second.
                            if (keys != null) {
                                int keyCount = keys.length;
                                int[] decodedKeys = new int[keyCount];
                                int k = 0;
                                while (k < keyCount) {
                                    int key = keys[k];
                                    int decodedKey;
                                    try {
                                        Object[] args = {key};
                                        Object method = ReflectionCache.methods.get(-1936319349);
                                        if (method == null) {
                                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                            Class target = (Class) ReflectionCache.resolveClass((packedPositionForChild
                                                            < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 5,
                                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1612,
                                                    (char) (View.MeasureSpec.getMode(0) + 65419));
                                            byte minusOne = (byte) -1;
                                            byte two = (byte) (minusOne + 3);
                                            Object[] nameOut = new Object[1];
                                            decodeCipherMethodName(minusOne, two, (byte) (two - 2), nameOut);
                                            method = target.getMethod((String) nameOut[0], int.class);
                                            ReflectionCache.methods.put(-1936319349, method);
                                        }
                                        decodedKey = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        error = e;
                                        break failed;
                                    }
                                    decodedKeys[k] = decodedKey;
                                    k++;
                                }
                                keys = decodedKeys;
                            }
                            int keyLength = keys.length;
                            int[] roundKeys = new int[keyLength];
                            int[] sourceKeys = cipherKeys;
                            if (sourceKeys != null) {
                                int sourceLength = sourceKeys.length;
                                int[] decodedSource = new int[sourceLength];
                                for (int k = 0; k < sourceLength; k++) {
                                    int key = sourceKeys[k];
                                    int decodedKey;
                                    try {
                                        Object[] args = {key};
                                        Object method = ReflectionCache.methods.get(-1936319349);
                                        if (method == null) {
                                            Class target = (Class) ReflectionCache.resolveClass(TextUtils.getTrimmedLength("")
                                                            + 4, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1612,
                                                    (char) (65418 - ImageFormat.getBitsPerPixel(0)));
                                            byte minusOne = (byte) -1;
                                            byte two = (byte) (minusOne + 3);
                                            Object[] nameOut = new Object[1];
                                            decodeCipherMethodName(minusOne, two, (byte) (two - 2), nameOut);
                                            method = target.getMethod((String) nameOut[0], int.class);
                                            ReflectionCache.methods.put(-1936319349, method);
                                        }
                                        decodedKey = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        error = e;
                                        break failed;
                                    }
                                    decodedSource[k] = decodedKey;
                                }
                                sourceKeys = decodedSource;
                            }
                            // roundKeys is read at indices 0..17 below, so cipherKeys must hold at
                            // least 18 entries.
                            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyLength);
                            state.index = 0;
                            while (true) {
                                if (state.index >= data.length) {
                                    // The loop ends once index reaches the end of data, and the
                                    // first length chars become the result.
                                    out[0] = new String(chars, 0, length);
                                    return;
                                }
                                // Each int splits into a high and a low char, so 0x00410042 gives
                                // 0x0041 and 0x0042; two ints rebuild the 32-bit left and right
                                // halves.
                                block[0] = (char) (data[state.index] >> 16);
                                block[1] = (char) data[state.index];
                                block[2] = (char) (data[state.index + 1] >> 16);
                                block[3] = (char) data[state.index + 1];
                                state.left = (block[0] << 16) + block[1];
                                state.right = (block[2] << 16) + block[3];
                                // Round keys are permuted in place before and after each block, so
                                // their order carries over from block to block within one call.
                                BlockCipherState.permuteKeys(roundKeys);
                                for (int round = 0; round < 16; round++) {
                                    // In each round, left is XORed with round key r and passed
                                    // through roundFunction. The helper returns the new right
                                    // half, and the old right becomes the new left.
                                    state.left ^= roundKeys[round];
                                    int mixed = BlockCipherState.roundFunction(state.left);
                                    Integer result;
                                    try {
                                        Object[] args = new Object[4];
                                        args[3] = state;
                                        args[2] = state;
                                        args[1] = mixed;
                                        args[0] = state;
                                        Object method = ReflectionCache.methods.get(1613117724);
                                        if (method == null) {
                                            Class target = (Class) ReflectionCache.resolveClass(4
                                                            - View.MeasureSpec.getMode(0),
                                                    1612 - (android.os.Process.myPid() >> 22),
                                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 65420));
                                            byte nameLength = (byte) cipherNameBytes.length;
                                            Object[] nameOut = new Object[1];
                                            decodeCipherMethodName((byte) -1, nameLength, (byte) (nameLength - 3), nameOut);
                                            method = target.getMethod((String) nameOut[0], Object.class, int.class,
                                                    Object.class, Object.class);
                                            ReflectionCache.methods.put(1613117724, method);
                                        }
                                        result = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        error = e;
                                        break failed;
                                    }
                                    int next = result;
                                    state.left = state.right;
                                    state.right = next;
                                }
                                // The swap undoes the last round's exchange, then keys 16 and 17
                                // are XORed into the halves.
                                int left = state.left;
                                state.left = state.right;
                                state.right = left;
                                state.right ^= roundKeys[16];
                                state.left ^= roundKeys[17];
                                block[0] = (char) (state.left >>> 16);
                                block[1] = (char) state.left;
                                block[2] = (char) (state.right >>> 16);
                                block[3] = (char) state.right;
                                BlockCipherState.permuteKeys(roundKeys);
                                // Writes start at index * 2, so index must grow by 2 per block to
                                // fill the array without overlap; only the helper call below can
                                // change index.
                                chars[state.index * 2] = block[0];
                                chars[state.index * 2 + 1] = block[1];
                                chars[state.index * 2 + 2] = block[2];
                                chars[state.index * 2 + 3] = block[3];
                                try {
                                    Object[] args = {state, state};
                                    Object method = ReflectionCache.methods.get(-1698675553);
                                    if (method == null) {
                                        Class target = (Class) ReflectionCache.resolveClass(AndroidCharacter.getMirror('0')
                                                        - 18, 905 - KeyEvent.normalizeMetaState(0),
                                                (char) (ViewConfiguration.getScrollBarSize() >> 8));
                                        byte minusOne = (byte) -1;
                                        byte zero = (byte) (minusOne + 1);
                                        Object[] nameOut = new Object[1];
                                        decodeCipherMethodName(minusOne, zero, (byte) zero, nameOut);
                                        method = target.getMethod((String) nameOut[0], Object.class, Object.class);
                                        ReflectionCache.methods.put(-1698675553, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failed;
                                }
                            }
                        }
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                }

                // Decodes the name of a reflectively called method into out[0].
                private static void decodeCipherMethodName(int start, int base, int size, Object[] out) {
                    // The result has size * 4 + 1 bytes, starting at 117 - base; each later byte
                    // subtracts the next data byte, read from start + 4 onward.
                    int last = size * 4;
                    int position = start + 3;
                    int value = 117 - base;
                    byte[] data = cipherNameBytes;
                    byte[] result = new byte[last + 1];
                    int count;
                    if (data == null) {
                        value = position + -value;
                        count = 0;
                    } else {
                        count = 0;
                    }
                    while (true) {
                        result[count] = (byte) value;
                        if (count == last) {
                            out[0] = new String(result, 0);
                            return;
                        }
                        position++;
                        count++;
                        value += -data[position];
                    }
                }
            });
        }
        // All four slots receive the mask, including any hidden by the length check.
        pinFields[0].setTransformationMethod(new MaskTransformation());
        pinFields[1].setTransformationMethod(new MaskTransformation());
        pinFields[2].setTransformationMethod(new MaskTransformation());
        pinFields[3].setTransformationMethod(new MaskTransformation());
        // Focus starts on field 0, so typing begins at the first digit.
        pinFields[0].requestFocus();
        return view;
    }

    private void restartPinEntry(KeyEvent event) {
        // The error view is hidden and all fields are cleared before the key is replayed.
        resetErrorState();
        // After 35 ms the key event is replayed with {this, event}; the first two arguments sum to
        // 1, so routeKeyEvent takes the dispatch branch.
        new Handler().postDelayed(
                () -> routeKeyEvent(new Object[]{this, event}, 2088619915, -2088619914, System.identityHashCode(this)),
                35);
        // The keyboard is shown at once rather than waiting for the delayed replay.
        SoftKeyboardUtils.INSTANCE.showSoftKeyboard(getActivity(), pinFields[0]);
    }

    private static Object dispatchToFirstField(Object[] args) {
        GeneralInputDigitsFragment fragment = (GeneralInputDigitsFragment) args[0];
        KeyEvent event = (KeyEvent) args[1];
        // Focus moves first so that the replayed DEL or ENTER reaches field 0 and not the hidden
        // field.
        fragment.pinFields[0].requestFocus();
        View view = fragment.pinFields[0];
        view.dispatchKeyEvent(event);
        return null;
    }

    private void resetErrorState() {
        wrongNumberView.setVisibility(View.GONE);
        clearPinFields();
    }

    protected final void clearPinFields() {
        // All four slots are reset, hidden ones included: black text, the primary tint on each
        // background, and empty text.
        for (AppCompatEditText field : pinFields) {
            field.setTextColor(ColorResolver.getColor(getResources(), R.color.z_black, null));
            // SRC_ATOP tints only the background drawable's opaque pixels.
            field.getBackground().setColorFilter(
                    ColorResolver.getColor(getResources(), R.color.primary, null),
                    PorterDuff.Mode.SRC_ATOP
            );
            field.setText("");
        }
        // Focus returns to the first digit, so entry restarts from the start.
        pinFields[0].requestFocus();
    }

    private void showPinValue(String value) {
        // Resetting clears every field; since the cleared fields see empty text, their watchers
        // neither move focus nor complete.
        resetErrorState();

        new Handler().postDelayed(
                () -> {
                    pinFields[0].requestFocus();
                    // Setting the text fires field 0's watcher, so focus moves to field 1, or with
                    // a PIN length of 1 onPinComplete receives this single char.
                    pinFields[0].setText(value);

                },
                35);
        SoftKeyboardUtils.INSTANCE.showSoftKeyboard(getActivity(), pinFields[0]);
    }

    /**
     * Subclasses call this after rejecting a PIN: it vibrates for 500 ms, shows the wrong-number
     * view, tints every slot in the error color and hands input to the hidden field.
     */
    public void showErrorInvalidDigits() {
        Context context = getContext();
        float complexToFloat = TypedValue.complexToFloat(0);
        // The decoder count is the sign of the float, folded to -1, 0 or 1, as in onCreate.
        int serviceNameCount = complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1;
        char[] serviceNameData = {};
        Object[] serviceNameOut = new Object[1];
        decodeMessage(serviceNameCount, serviceNameData, serviceNameOut);
        ((Vibrator) context.getSystemService(((String) serviceNameOut[0]).intern())).vibrate(500);
        // Once this view is visible, DEL or ENTER on the hidden field triggers restartPinEntry.
        wrongNumberView.setVisibility(View.VISIBLE);
        for (AppCompatEditText field : pinFields) {
            field.setTextColor(ColorResolver.getColor(
                    getResources(),
                    R.color.error_text_color,
                    null
            ));
            field.getBackground().setColorFilter(
                    ColorResolver.getColor(
                            getResources(),
                            R.color.error_text_color,
                            null
                    ),
                    PorterDuff.Mode.SRC_ATOP
            );

        }
        // Focus reaches the hidden field 35 ms later, so the next key or char is handled by its
        // listeners.
        requestFocusDelayed(hiddenEditText);
        SoftKeyboardUtils.INSTANCE.showSoftKeyboard(getActivity(), wrongNumberView);
    }

    /**
     * Called once per onCreateView, after the info view's typeface is set.
     */
    protected abstract void styleInfoView(AppCompatTextView infoView);

    /**
     * Receives the visible fields' text joined in order; it fires each time the last visible field
     * gains text.
     */
    protected abstract void onPinComplete(String pinComplete);

    /**
     * Called once per onCreateView; the drawable is set on the header image view.
     */
    protected abstract Drawable getHeaderImage();

    /**
     * Must return 1..4 or onCreate throws; it is read again each time a listener runs, so the
     * value should stay fixed.
     */
    protected abstract int getPinLength();

    static AppCompatEditText[] getPinFields(GeneralInputDigitsFragment fragment) {
        // Returns the live array itself, so callers read and change the same field objects.
        return fragment.pinFields;
    }

    private static void requestFocusDelayed(AppCompatEditText text) {
        // A Handler built without a Looper uses the calling thread's looper, so this must run on a
        // thread that has one, such as the UI thread.
        new Handler().postDelayed(
                text::requestFocus,
                35
        );
    }

    // Decodes the name of a reflectively called method into out[0].
    private static void decodeMethodName(int seed, short size, int start, Object[] out) {
        // The result has size * 2 + 1 bytes, starting at 122 - seed * 3; each later byte subtracts
        // data[position], starting at start * 3 + 4. With size 0 it returns after the first byte
        // without reading data.
        byte[] data = METHOD_NAME_BYTES;
        int position = start * 3 + 4;
        int value = 122 - seed * 3;
        int length = size * 2 + 1;
        byte[] result = new byte[length];
        int count;
        if (data == null) {
            value = position + -value;
            position++;
            count = 0;
        } else {
            count = 0;
        }
        while (true) {
            int next = count + 1;
            result[count] = (byte) value;
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            value += -data[position];
            position++;
            count = next;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable escape without a throws clause; nothing
        // is ever returned, and the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Reports the source's length but answers a bullet for every index, so the field draws one
     * bullet per character while its stored text stays the digits.
     */
    final class MaskedSequence implements CharSequence {

        /**
         * Keeps a reference to the source it was given, so length follows later edits to that
         * object.
         */
        private CharSequence sequence;
        private GeneralInputDigitsFragment outer = GeneralInputDigitsFragment.this;

        public MaskedSequence(CharSequence source) {
            sequence = source;
        }

        @Override
        public final int length() {
            return sequence.length();
        }

        @Override
        public final CharSequence subSequence(int start, int end) {
            return sequence.subSequence(start, end);
        }

        @Override
        public final char charAt(int index) {
            // The index is ignored; every position renders as the same bullet.
            return '●';
        }

    }

    /**
     * Each call wraps the displayed text in a new MaskedSequence; focus changes need no handling,
     * so that method is empty.
     */
    final class MaskTransformation implements TransformationMethod {

        private GeneralInputDigitsFragment outer = GeneralInputDigitsFragment.this;

        @Override
        public final CharSequence getTransformation(CharSequence source, View view) {
            // The inner-class instance must be created through an outer reference, here the
            // captured fragment.
            return outer.new MaskedSequence(source);
        }

        @Override
        public final void onFocusChanged(
                View view,
                CharSequence sourceText,
                boolean focused,
                int direction,
                Rect previouslyFocusedRect
        ) {
        }
    }
}
