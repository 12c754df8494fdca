/*
 * Binds the views of the cvv_dni_input_view layout to typed fields. The inflate overloads inflate
 * that layout, attach it to a parent if asked, and hand the root to bind. bind looks up the twelve
 * child views by id and passes them, with the root cast to ConstraintLayout, to the private
 * constructor. The public methods also advance the shared static counters stateA and stateB, whose
 * parity picks which branch runs. If a child id is missing, bind builds a message through
 * decryptString, which relies on decodeBytes and reflective helpers cached in ReflectionRegistry,
 * and throws a NullPointerException ending with the missing resource name.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

import support.CipherState;
import support.ReflectionRegistry;
import androidx.viewbinding.ViewBindings;

/**
 * Holds final references to the layout root and its child views. The constructor is private, so
 * instances come only from bind, directly or through inflate.
 */
public final class CvvDniInputViewBinding {
    /**
     * Kept private; callers reach the root through getRoot as a View or through getRootLayout as a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText cvv;

    @NonNull
    public final TextInputLayout cvvInputLayout;

    @NonNull
    public final TextInputEditText dni;

    @NonNull
    public final TextInputLayout dniInputLayout;

    @NonNull
    public final AppCompatImageView imageCvv;

    @NonNull
    public final AppCompatImageView imageDni;

    @NonNull
    public final AppCompatImageView imageTicket;

    @NonNull
    public final AppCompatTextView info;

    @NonNull
    public final AppCompatTextView infoWithOutPei;

    @NonNull
    public final SwitchCompat peiSwitch;

    @NonNull
    public final TextInputEditText ticket;

    @NonNull
    public final TextInputLayout ticketInputLayout;

    /**
     * Returns the same object as getRootLayout, typed as View. Before that it moves stateB forward
     * by 49 into stateA. With the starting stateB of 1, step is 50, which is even, so stateA
     * becomes 50 and the method goes on to fetch and return the layout.
     */
    @NonNull
    public final View getRoot() {
        int unused = 2 % 2;
        int step = stateB + 49;
        stateA = step % 128;
        if (step % 2 != 0) {
            getRootLayout();
            ((Object) null).hashCode();
            throw null;
        }
        // getRootLayout updates the counters again, so stateB has changed by the time nextStep is
        // computed.
        ConstraintLayout root = getRootLayout();
        int nextStep = stateB + 119;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return root;
    }

    /**
     * Stores each view exactly as received and checks nothing; bind has already rejected every
     * null lookup before it calls this.
     */
    private CvvDniInputViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText cvv,
            @NonNull TextInputLayout cvvInputLayout, @NonNull TextInputEditText dni,
            @NonNull TextInputLayout dniInputLayout, @NonNull AppCompatImageView imageCvv,
            @NonNull AppCompatImageView imageDni, @NonNull AppCompatImageView imageTicket,
            @NonNull AppCompatTextView info, @NonNull AppCompatTextView infoWithOutPei,
            @NonNull SwitchCompat peiSwitch, @NonNull TextInputEditText ticket,
            @NonNull TextInputLayout ticketInputLayout) {
        this.rootView = rootView;
        this.cvv = cvv;
        this.cvvInputLayout = cvvInputLayout;
        this.dni = dni;
        this.dniInputLayout = dniInputLayout;
        this.imageCvv = imageCvv;
        this.imageDni = imageDni;
        this.imageTicket = imageTicket;
        this.info = info;
        this.infoWithOutPei = infoWithOutPei;
        this.peiSwitch = peiSwitch;
        this.ticket = ticket;
        this.ticketInputLayout = ticketInputLayout;
    }

    /**
     * Returns rootView and advances both counters. stateA is set to (stateB + 91) % 128 and stateB
     * to (stateA + 79) % 128. Starting from stateB of 1, stateA becomes 92 and stateB becomes 171
     * % 128 = 43.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        int unused = 2 % 2;
        int step = stateB + 91;
        int current = stateA = step % 128;
        int parity = step % 2;
        ConstraintLayout root = rootView;
        int nextStep = current + 79;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return root;
    }

    /**
     * Delegates to the three-argument overload with no parent. The attach flag is step % 2 != 0;
     * with stateB of 1, step is 16, so false is passed and nothing is added to a parent.
     */
    @NonNull
    public static CvvDniInputViewBinding inflate(@NonNull LayoutInflater inflater) {
        int unused = 2 % 2;
        int step = stateB + 15;
        stateA = step % 128;
        // The nested call changes stateA and stateB, so the parity checked below depends on what
        // inflate and bind left in them.
        CvvDniInputViewBinding binding = inflate(inflater, null, step % 2 != 0);
        int nextStep = stateA + 31;
        stateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return binding;
    }

    /**
     * Inflates with attachToRoot always false, then adds the root to parent itself only when
     * attachToParent is true. A true flag therefore needs a non-null parent. The result always
     * comes from bind.
     */
    @NonNull
    public static CvvDniInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        int unused = 2 % 2;
        int step = stateA + 105;
        stateB = step % 128;
        int parity = step % 2;
        // Passing parent here, even without attaching, lets the inflater build layout parameters
        // for the root from that parent.
        View root = inflater.inflate(R.layout.cvv_dni_input_view, parent, false);
        // Attaching by hand here, after inflating with false, keeps the binding's root equal to
        // the inflated view rather than to the parent.
        if (attachToParent) {
            int nextStep = stateB + 83;
            stateA = nextStep % 128;
            int nextParity = nextStep % 2;
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in a fixed order: cvv, cvvInputLayout, dni, dniInputLayout, imageCvv,
     * imageDni, imageTicket, info, infoWithOutPei, peiSwitch, ticket, ticketInputLayout. id always
     * holds the id of the latest lookup, so the error path can name the view that failed.
     */
    @NonNull
    public static CvvDniInputViewBinding bind(@NonNull View rootView) {
        int unused = 2 % 2;
        int id;
        // Any break out of this block leaves id set to the first child that was not found, and
        // control goes to the exception path after the block.
        missingId: {
            id = R.id.cvv;
            // findChildViewById searches the children of rootView for the id and returns null when
            // none matches. The cast expects the layout to declare this view type.
            TextInputEditText cvv = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (cvv == null) {
                break missingId;
            }

            id = R.id.cvvInputLayout;
            TextInputLayout cvvInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (cvvInputLayout == null) {
                break missingId;
            }

            id = R.id.dni;
            TextInputEditText dni = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (dni == null) {
                break missingId;
            }

            // Counter updates are spread between lookups; they do not affect which views are
            // found.
            int dniStep = stateB + 97;
            stateA = dniStep % 128;
            int dniParity = dniStep % 2;

            id = R.id.dniInputLayout;
            TextInputLayout dniInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (dniInputLayout == null) {
                break missingId;
            }

            id = R.id.imageCvv;
            AppCompatImageView imageCvv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageCvv == null) {
                break missingId;
            }

            int imageCvvStep = stateA + 23;
            stateB = imageCvvStep % 128;
            int imageCvvParity = imageCvvStep % 2;

            id = R.id.imageDni;
            AppCompatImageView imageDni = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageDni == null) {
                break missingId;
            }

            id = R.id.imageTicket;
            AppCompatImageView imageTicket = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageTicket == null) {
                break missingId;
            }

            id = R.id.info;
            AppCompatTextView info = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            int infoStep = stateA + 115;
            stateB = infoStep % 128;
            if (infoStep % 2 == 0) {
                AppCompatTextView infoWithOutPeiView = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                        R.id.infoWithOutPei);
                ((Object) null).hashCode();
                throw null;
            }

            // Sets id before the lookup so that a null result reports infoWithOutPei.
            id = R.id.infoWithOutPei;
            AppCompatTextView infoWithOutPei = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (infoWithOutPei == null) {
                break missingId;
            }

            id = R.id.peiSwitch;
            SwitchCompat peiSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
            if (peiSwitch == null) {
                break missingId;
            }

            id = R.id.ticket;
            TextInputEditText ticket = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (ticket == null) {
                break missingId;
            }

            id = R.id.ticketInputLayout;
            TextInputLayout ticketInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (ticketInputLayout == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned a view. Casting rootView fails with
            // ClassCastException if the root of the passed view is not a ConstraintLayout.
            CvvDniInputViewBinding binding = new CvvDniInputViewBinding((ConstraintLayout) rootView, cvv,
                    cvvInputLayout, dni, dniInputLayout, imageCvv, imageDni, imageTicket, info, infoWithOutPei,
                    peiSwitch, ticket, ticketInputLayout);
            int bindStep = stateA + 99;
            stateB = bindStep % 128;
            if (bindStep % 2 == 0) {
                int crash = 33 / 0;
            }
            return binding;
        }
        // Turns the failed id into its full resource name, which ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        char[] encodedMessage = {};
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // messageKey is 67 minus the sign of getPackedPositionForGroup(0), giving 66, 67 or 68.
        byte messageKey = (byte) (67 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // messageLength is 30 plus the sign of the scroll friction, giving 29, 30 or 31.
        int messageLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 30;
        Object[] message = new Object[1];
        // decryptString writes its String into message[0]; the single-slot array serves as its
        // out-parameter.
        decryptString(encodedMessage, messageKey, messageLength, message);
        // The decoded prefix is interned and the resource name appended, so the message ends with
        // the name of the missing view.
        String text = ((String) message[0]).intern().concat(missingId);
        // The caller of bind or inflate sees a NullPointerException instead of receiving a binding
        // with a null field.
        throw new NullPointerException(text);
    }


    // Counters updated on every call; their parity selects branches.
    private static final int saltValue = 149;
    /**
     * callIndexA and callIndexB are advanced only inside decryptString. Each update is a
     * non-negative sum taken mod 128, so every counter stays in 0 to 127.
     */
    private static int callIndexA = 0;
    private static int callIndexB = 1;
    /**
     * stateA and stateB are advanced by getRoot, getRootLayout, the inflate overloads and bind.
     * They are static, so all bindings share them.
     */
    private static int stateA = 0;
    private static int stateB = 1;


    /**
     * Byte source that decodeBytes reads to build method names for reflective lookups.
     */
    private static final byte [] encryptedBytes = new byte[] {

    };

    /**
     * Passed through the reflective char transform to give keyValue, which decryptString uses as
     * the width of its lookup grid.
     */
    private static char xorKey = '\u50bd';
    /**
     * Alphabet for pair substitution. decryptString transforms a copy of it char by char and
     * leaves this array unchanged.
     */
    private static char [] cipherChars = new char[] {
    };

    // Decodes an obfuscated string into output[0].
    private static void decryptString(final char[] input, final byte key, final int length,
                                      final Object[] output) {
        // Works in three stages. First it maps every alphabet char and xorKey through a reflected
        // int-to-Character method. Then it rebuilds the input two chars at a time into result.
        // Finally it XORs every char with 0x359a. Any failure is unwrapped to its cause where
        // there is one and rethrown unchecked.
        try {
            int unused = 2 % 2;
            // Per-call scratch object shared with the reflected helpers. It carries the pair index
            // and the current chars, rows and columns between steps.
            CipherState state = new CipherState();
            char[] alphabet = cipherChars;
            Throwable failure;
            decode: {
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    // Both branches apply the same transform to the char. The even-step branch
                    // rethrows a failure at once, while the other records it and jumps to the
                    // common handler at the end of the decode block.
                    for (int position = 0; position < alphabetLength; position++) {
                        int step = callIndexA + 91;
                        callIndexB = step % 128;
                        if (step % 2 == 0) {
                            char encoded = alphabet[position];
                            char decoded;
                            try {
                                Object[] args = {(int) encoded};
                                // Resolved on first use, then cached under a fixed key. The class
                                // comes from ReflectionRegistry.resolveClass and the method name
                                // from decodeBytes, so later calls skip both.
                                Object method = ReflectionRegistry.methodCache.get(-575367556);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionRegistry.resolveClass(TextUtils.indexOf("",
                                            '0') + 19, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1285,
                                            (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 7696));
                                    byte nameOffset = (byte) 0;
                                    byte nameLength = (byte) nameOffset;
                                    Object[] name = new Object[1];
                                    decodeBytes(nameOffset, nameLength, (byte) (nameLength + 1), name);
                                    method = targetClass.getMethod((String) name[0], int.class);
                                    ReflectionRegistry.methodCache.put(-575367556, method);
                                }
                                // Calls a static method, so the receiver is null. A failure inside
                                // it arrives wrapped, which is why the handler rethrows getCause()
                                // when present.
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            decodedAlphabet[position] = decoded;
                        } else {
                            char encoded = alphabet[position];
                            char decoded;
                            try {
                                Object[] args = {(int) encoded};
                                Object method = ReflectionRegistry.methodCache.get(-575367556);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionRegistry.resolveClass(TextUtils.indexOf("",
                                            "") + 18, View.MeasureSpec.makeMeasureSpec(0, 0) + 1285,
                                            (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 7695));
                                    byte nameOffset = (byte) 0;
                                    byte nameLength = (byte) nameOffset;
                                    Object[] name = new Object[1];
                                    decodeBytes(nameOffset, nameLength, (byte) (nameLength + 1), name);
                                    method = targetClass.getMethod((String) name[0], int.class);
                                    ReflectionRegistry.methodCache.put(-575367556, method);
                                }
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            decodedAlphabet[position] = decoded;
                        }
                    }
                    // From here on lookups use the transformed copy. A null cipherChars skips this
                    // step and keeps alphabet null.
                    alphabet = decodedAlphabet;
                }
                char keyChar = xorKey;
                char keyValue;
                try {
                    Object[] args = {(int) keyChar};
                    Object method = ReflectionRegistry.methodCache.get(-575367556);
                    if (method == null) {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class targetClass = (Class) ReflectionRegistry.resolveClass((complexToFraction > 0.0F
                                ? 1 : complexToFraction == 0.0F ? 0 : -1) + 18, TextUtils.indexOf("", '0', 0) + 1286,
                                (char) (ExpandableListView.getPackedPositionChild(0L) + 7696));
                        byte nameOffset = (byte) 0;
                        byte nameLength = (byte) nameOffset;
                        Object[] name = new Object[1];
                        decodeBytes(nameOffset, nameLength, (byte) (nameLength + 1), name);
                        method = targetClass.getMethod((String) name[0], int.class);
                        ReflectionRegistry.methodCache.put(-575367556, method);
                    }
                    // keyValue is the grid width used in row * keyValue + column below. A keyValue
                    // of zero would make the modulo in the same-row case throw
                    // ArithmeticException.
                    keyValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                char[] result = new char[length];
                int pairedLength;
                // With an odd length the last char is decoded alone by subtracting key, leaving an
                // even count for pairs. For example, length 5 gives pairedLength 4 and result[4] =
                // input[4] - key.
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    result[pairedLength] = (char) (input[pairedLength] - key);
                } else {
                    pairedLength = length;
                }
                // Pair decoding needs at least two chars; a length of 0 or 1 goes straight to the
                // XOR pass.
                if (pairedLength > 1) {
                    state.index = 0;
                    while (state.index < pairedLength) {
                        int step = callIndexB + 79;
                        callIndexA = step % 128;
                        nextPair: {
                            samePair: {
                                if (step % 2 != 0) {
                                    state.firstChar = input[state.index];
                                    state.secondChar = input[state.index];
                                    if (state.firstChar != state.secondChar) {
                                        break samePair;
                                    }
                                } else {
                                    state.firstChar = input[state.index];
                                    state.secondChar = input[state.index + 1];
                                    if (state.firstChar != state.secondChar) {
                                        break samePair;
                                    }
                                }
                                // A pair of equal chars skips the grid. Each char has key
                                // subtracted, so with key 3 the pair ('f','f') becomes ('c','c').
                                result[state.index] = (char) (state.firstChar - key);
                                result[state.index + 1] = (char) (state.secondChar - key);
                                int followStep = callIndexA + 117;
                                callIndexB = followStep % 128;
                                int followParity = followStep % 2;
                                break nextPair;
                            }
                            // For a pair of unequal chars, a reflected helper receives state and
                            // keyValue. The branches below compare its return value with
                            // state.secondColumn and read the row and column fields of state.
                            int substitution;
                            try {
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) keyValue;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) keyValue;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) keyValue;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) keyValue;
                                args[1] = state;
                                args[0] = state;
                                Object method = ReflectionRegistry.methodCache.get(33825412);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionRegistry.resolveClass(4
                                            - View.MeasureSpec.getSize(0), 1612 - Color.blue(0),
                                            (char) (65419 - Color.argb(0, 0, 0, 0)));
                                    byte nameOffset = (byte) 0;
                                    byte nameLength = (byte) nameOffset;
                                    Object[] name = new Object[1];
                                    decodeBytes(nameOffset, nameLength, (byte) nameLength, name);
                                    method = targetClass.getMethod((String) name[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    ReflectionRegistry.methodCache.put(33825412, method);
                                }
                                // The result is unboxed from Integer, so a null return would throw
                                // NullPointerException, which the catch below records as the
                                // failure.
                                substitution = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decode;
                            }
                            // In the matching case a second helper gives the first index, and the
                            // second index comes from row and column. For example, keyValue 5,
                            // secondRow 2 and secondColumn 3 give 13.
                            if (substitution == state.secondColumn) {
                                int matchStep = callIndexB + 1;
                                callIndexA = matchStep % 128;
                                int matchParity = matchStep % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) keyValue;
                                    args[8] = state;
                                    args[7] = (int) keyValue;
                                    args[6] = (int) keyValue;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) keyValue;
                                    args[2] = (int) keyValue;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = ReflectionRegistry.methodCache.get(1801869758);
                                    if (method == null) {
                                        int resolveArgument = KeyEvent.getDeadChar(0, 0) + 17;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        method = ((Class) ReflectionRegistry.resolveClass(resolveArgument,
                                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 37,
                                                (char) (Color.rgb(0, 0, 0) + 16789252)))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        ReflectionRegistry.methodCache.put(1801869758, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break decode;
                                }
                                int secondIndex = state.secondRow * keyValue + state.secondColumn;
                                result[state.index] = alphabet[firstIndex];
                                result[state.index + 1] = alphabet[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                // For two chars in the same row, each column moves one to the left
                                // and wraps. keyValue is added before the modulo so the value
                                // never goes negative: with keyValue 5, column 0 becomes (0 + 4) %
                                // 5 = 4 and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + keyValue - 1) % keyValue;
                                state.secondColumn = (state.secondColumn + keyValue - 1) % keyValue;
                                int firstIndex = state.firstRow * keyValue + state.firstColumn;
                                int secondIndex = state.secondRow * keyValue + state.secondColumn;
                                result[state.index] = alphabet[firstIndex];
                                result[state.index + 1] = alphabet[secondIndex];
                            } else {
                                // Otherwise the two chars swap columns and keep their rows. With
                                // keyValue 5, first (1,4) and second (3,0), firstIndex is 1*5+0 =
                                // 5 and secondIndex is 3*5+4 = 19.
                                int firstIndex = state.firstRow * keyValue + state.secondColumn;
                                int secondIndex = state.secondRow * keyValue + state.firstColumn;
                                result[state.index] = alphabet[firstIndex];
                                result[state.index + 1] = alphabet[secondIndex];
                            }
                        }
                        // Advances past both chars of the pair. Because pairedLength is even, the
                        // index never passes the last pair.
                        state.index += 2;
                    }
                }
                // Covers all length positions, including the odd last char set before the pair
                // loop.
                for (int position = 0; position < length; position++) {
                    result[position] ^= 0x359a;
                }
                output[0] = new String(result);
                return;
            }
            // Only reached through a break that recorded failure. The cause is preferred so the
            // caller sees the helper's own exception rather than its reflective wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked Throwables leave this method without declaring them.
            throw rethrow(thrown);
        }
    }



    // Builds a method name from encryptedBytes into output[0].
    private static void decodeBytes(final int length, final short key, final short initVal, final Object[] output) {
        // Writes value into result[position] and then subtracts bytes[sourceIndex] from it, until
        // position reaches lastIndex. The start value is 109 - initVal * 6, the read position
        // starts at 4 - length * 4, and the array size is 1 - key * 4. For example, key -1 gives 5
        // slots, filled at positions 0 through 4.
        byte[] bytes = encryptedBytes;
        int value = 109 - initVal * 6;
        int sourceIndex = 4 - length * 4;
        int scaledLength = key * 4;
        byte[] result = new byte[1 - scaledLength];
        int lastIndex = 0 - scaledLength;
        int position = 0;
        // When there is no byte table, the start value is lowered by sourceIndex and the read
        // position moves one ahead.
        if (bytes == null) {
            value += -sourceIndex++;
        }
        while (true) {
            result[position] = (byte) value;
            if (position == lastIndex) {
                // The hibyte constructor with 0 turns each byte into a char equal to the byte &
                // 0xff.
                output[0] = new String(result, 0);
                return;
            }
            position++;
            byte next = bytes[sourceIndex];
            sourceIndex++;
            value += -next;
        }
    }

    /**
     * The cast to T is erased at run time, so the same object is thrown unchanged while the
     * compiler treats it as unchecked. Declaring a RuntimeException return type lets callers write
     * throw rethrow(...), which ends their control flow.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
