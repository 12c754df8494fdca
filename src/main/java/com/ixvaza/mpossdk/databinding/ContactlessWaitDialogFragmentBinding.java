/*
 * Holds direct references to the views of the contactless-wait dialog layout, so callers need no
 * repeated view lookups. The static inflate methods inflate the layout resource, optionally add it
 * to a parent, and pass the root to bind. bind resolves each child by id and builds the instance
 * through the private constructor. If a child is missing, bind throws a NullPointerException whose
 * message joins a decoded prefix with the resource name of the first missing id. decodeString
 * builds that prefix through reflectively resolved helpers whose method names come from
 * decodeName, and static counters updated along the way pick which branches run.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class ContactlessWaitDialogFragmentBinding {
    /**
     * Byte deltas read by decodeName: each byte of a name after the first subtracts the entry at
     * the current position from the running value.
     */
    private static final byte[] NAME_TABLE = {};
    private static final int SEED;
    /**
     * decodeCounter and decodeParity are written only inside decodeString, each as a non-negative
     * sum modulo 128, so both stay in 0..127; the low bit of each sum chooses which branch runs
     * next.
     */
    private static int decodeCounter;
    private static int decodeParity;
    /**
     * callCounter and callParity play the same role for getRoot, getRootLayout, inflate and bind;
     * being static, they are shared by every instance and every call.
     */
    private static int callCounter;
    private static int callParity;
    /**
     * Combined with each value returned by the per-character helper in decodeString; the two
     * first-pass branches combine it differently, one by adding a quotient and one by XOR.
     */
    private static long decodeKey;

    /**
     * The inflated layout root; bind casts the same root for container, so rootView and container
     * refer to one FrameLayout.
     */
    private final FrameLayout rootView;

    public final FrameLayout container;

    public final AppCompatTextView description;

    public final AppCompatImageView nfcCard;

    public final AppCompatImageView readerBack;

    public final View space;

    public final AppCompatTextView title;

    public final Toolbar toolbar;

    static {
        SEED = 116;
        decodeCounter = 0;
        decodeParity = 1;
        callCounter = 0;
        callParity = 1;
        decodeKey = 6276247140282871053L;
    }

    /**
     * Private, so instances come only from bind after every child lookup has succeeded; all fields
     * are final and never change afterwards.
     */
    private ContactlessWaitDialogFragmentBinding(FrameLayout rootView,
            FrameLayout container, AppCompatTextView description,
            AppCompatImageView nfcCard, AppCompatImageView readerBack,
            View space, AppCompatTextView title, Toolbar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.description = description;
        this.nfcCard = nfcCard;
        this.readerBack = readerBack;
        this.space = space;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same object as getRootLayout, widened to View.
     */
    public final View getRoot() {
        int i = 2 % 2;
        int i1 = callParity + 123;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        FrameLayout root = getRootLayout();
        if (i2 != 0) {
            int i3 = 46 / 0;
        }
        return root;
    }

    public final FrameLayout getRootLayout() {
        int i = 2 % 2;
        int i1 = callParity + 123;
        callCounter = i1 % 128;
        int i2 = i1 % 2;
        FrameLayout rootView = this.rootView;
        if (i2 != 0) {
            int i3 = 31 / 0;
        }
        return rootView;
    }

    /**
     * Inflates with a null parent and no attach, so the root gets no parent layout params and
     * stays detached until the caller adds it.
     */
    public static ContactlessWaitDialogFragmentBinding inflate(
            LayoutInflater inflater) {
        int i = 2 % 2;
        int i1 = callCounter + 111;
        callParity = i1 % 128;
        int i2 = i1 % 2;
        ContactlessWaitDialogFragmentBinding binding = inflate(inflater, null, false);
        int i3 = callCounter + 23;
        callParity = i3 % 128;
        int i4 = i3 % 2;
        return binding;
    }

    /**
     * The layout is always inflated with attachToRoot false, so bind receives the layout root
     * itself rather than the parent, while a non-null parent still supplies layout params; when
     * attachToParent is true the root is added by hand, so parent must then be non-null.
     */
    public static ContactlessWaitDialogFragmentBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int i = 2 % 2;
        int i1 = callCounter + 119;
        callParity = i1 % 128;
        int i2 = i1 % 2;
        View root = inflater.inflate(R.layout.contactless_wait_dialog_fragment, parent, false);
        if (attachToParent) {
            // The root is added before bind runs, so if a child is missing the exception leaves
            // the root already attached to parent.
            parent.addView(root);
            int i3 = callCounter + 95;
            callParity = i3 % 128;
            int i4 = i3 % 2;
        }
        return bind(root);
    }

    /**
     * Looks up description, nfc_card, reader_back, space, title and toolbar in that order; id
     * always holds the id of the latest lookup, so breaking out of the labeled block names the
     * first one that returned null; the root must itself be a FrameLayout or the first cast throws
     * ClassCastException.
     */
    public static ContactlessWaitDialogFragmentBinding bind(View rootView) {
        int i = 2 % 2;
        int id;
        missingId: {
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.description;
            AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // Only the low bit of this sum chooses which nfc_card lookup path runs; the stored
            // counter stays in 0..127.
            int i1 = callParity + 9;
            callCounter = i1 % 128;
            if (i1 % 2 != 0) {
                AppCompatImageView nfcCard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.nfc_card);
                ((Object) null).hashCode();
                throw null;
            }

            id = R.id.nfc_card;
            AppCompatImageView nfcCard = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (nfcCard == null) {
                break missingId;
            }

            id = R.id.reader_back;
            AppCompatImageView readerBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (readerBack == null) {
                break missingId;
            }

            int i2 = callCounter + 15;
            callParity = i2 % 128;
            int i3 = i2 % 2;

            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            int i4 = callCounter + 91;
            callParity = i4 % 128;
            int i5 = i4 % 2;

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null views.
            return new ContactlessWaitDialogFragmentBinding((FrameLayout) rootView, container,
                    description, nfcCard, readerBack, space, title, toolbar);
        }
        // Example: if only the title lookup returns null, id still holds R.id.title here, and
        // getResourceName yields its full package:id/title name, which is appended to the decoded
        // prefix.
        String missingId = rootView.getResources().getResourceName(id);
        int key = 9828 - TextUtils.indexOf("", '0', 0, 0);
        char[] encoded = {};
        Object[] decoded = new Object[1];
        decodeString(key, encoded, decoded);
        // intern returns the canonical copy of the decoded prefix before the missing resource name
        // is concatenated onto it.
        String message = ((String) decoded[0]).intern().concat(missingId);
        throw new NullPointerException(message);
    }

    // Decodes an encoded string through reflectively loaded helpers; the result is stored in out[0].
    private static void decodeString(int key, char[] encoded, Object[] out) {
        // Runs two passes over encoded: the first fills mixed with one long per char from a
        // reflective helper combined with decodeKey, the second narrows each long to a char;
        // neither loop changes state.index directly, so each pass can end only if the helper
        // invoked with state twice advances it.
        try {
            int i = 2 % 2;
            DecodeState state = new DecodeState();
            state.key = key;
            int length = encoded.length;
            // One slot per input char, written at the index captured before each helper call and
            // read back in the second pass.
            long[] mixed = new long[length];
            state.index = 0;
            Throwable e;
            while (true) {
                // First pass complete: the index is reset so the second pass starts again at slot
                // 0.
                if (state.index >= encoded.length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        if (state.index >= encoded.length) {
                            String s = new String(chars);
                            int i1 = decodeCounter + 123;
                            decodeParity = i1 % 128;
                            if (i1 % 2 == 0) {
                                ((Object) null).hashCode();
                                throw null;
                            }
                            out[0] = s;
                            return;
                        }
                        int i1 = decodeParity + 3;
                        decodeCounter = i1 % 128;
                        if (i1 % 2 != 0) {
                            // The double cast keeps only the low 16 bits of each mixed value as
                            // the output char.
                            chars[state.index] = (char) (int) mixed[state.index];
                            try {
                                Object[] args = {state, state};
                                // Method handles are cached in ReflectionCache.methods under fixed
                                // int keys, so the class load and name lookup run only while the
                                // entry is absent; every call site of the index-advancing helper
                                // uses this same key, so whichever branch runs first fills it for
                                // all the others.
                                Object method = ReflectionCache.methods.get(-1484494165);
                                if (method == null) {
                                    int i2 = 4 - KeyEvent.keyCodeFromString("");
                                    int i3 = 1599 - TextUtils.indexOf("", '0');
                                    float minVolume = AudioTrack.getMinVolume();
                                    Class helperClass = (Class) ReflectionCache.loadClass(i2, i3,
                                            (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                                    byte b = (byte) 1;
                                    byte b1 = (byte) (b - 1);
                                    Object[] name = new Object[1];
                                    decodeName(b, b1, (byte) b1, name);
                                    method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                    ReflectionCache.methods.put(-1484494165, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                // Any failure ends the loops with e set; the shared exit after the
                                // outer loop unwraps and rethrows it.
                                e = e1;
                                break;
                            }
                            throw null;
                        }
                        chars[state.index] = (char) (int) mixed[state.index];
                        try {
                            Object[] args = {state, state};
                            Object method = ReflectionCache.methods.get(-1484494165);
                            if (method == null) {
                                int i2 = KeyEvent.getDeadChar(0, 0) + 4;
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class helperClass = (Class) ReflectionCache.loadClass(i2,
                                        1601 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) (ImageFormat.getBitsPerPixel(0) + 1));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                Object[] name = new Object[1];
                                decodeName(b, b1, (byte) b1, name);
                                method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                                ReflectionCache.methods.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                int i1 = decodeParity + 41;
                decodeCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    // The index is read before the helper call, so the result lands in the slot of
                    // the char just consumed even if the call changes state.index.
                    int index = state.index;
                    char c = encoded[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        // The per-character helper takes the char as an int plus state twice and
                        // returns a boxed Long, which is unboxed below.
                        Object method = ReflectionCache.methods.get(-524510709);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class helperClass = (Class) ReflectionCache.loadClass((elapsedRealtime < 0L
                                    ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3,
                                    (android.os.Process.myPid() >> 22) + 1439, (char) TextUtils.indexOf("", "", 0, 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) b1, name);
                            // The parameter types given here must match the helper's signature
                            // exactly, or getMethod throws NoSuchMethodException, which ends up
                            // rethrown.
                            method = helperClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(-524510709, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    mixed[index] = longValue + decodeKey / 6424824549583974111L;
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-1484494165);
                        if (method == null) {
                            int i2 = Color.blue(0) + 4;
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class helperClass = (Class) ReflectionCache.loadClass(i2,
                                    1601 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    (char) Color.blue(0));
                            byte b = (byte) 1;
                            byte b1 = (byte) (b - 1);
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) b1, name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Success continues with the next char; only a caught exception falls
                        // through to the break.
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                } else {
                    int index = state.index;
                    char c = encoded[state.index];
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        Object method = ReflectionCache.methods.get(-524510709);
                        if (method == null) {
                            int i2 = AndroidCharacter.getMirror('0') - 44;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class helperClass = (Class) ReflectionCache.loadClass(i2,
                                    1439 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getTapTimeout() >> 16));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) b1, name);
                            method = helperClass.getMethod((String) name[0], int.class, Object.class, Object.class);
                            ReflectionCache.methods.put(-524510709, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // Unlike the other branch, this one XORs the helper result with decodeKey
                    // already XORed with a fixed constant.
                    mixed[index] = longValue ^ (decodeKey ^ 0x59298fe33e296edfL);
                    try {
                        Object[] args = {state, state};
                        Object method = ReflectionCache.methods.get(-1484494165);
                        if (method == null) {
                            Class helperClass = (Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0)
                                    + 4, 1600 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    (char) View.resolveSize(0, 0));
                            byte b = (byte) 1;
                            byte b1 = (byte) (b - 1);
                            Object[] name = new Object[1];
                            decodeName(b, b1, (byte) b1, name);
                            method = helperClass.getMethod((String) name[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1484494165, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                break;
            }
            // Reflective invoke wraps a helper's own exception in InvocationTargetException;
            // throwing the cause when present surfaces the helper's original error instead of the
            // wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, escape a method that declares no checked
            // exceptions, without wrapping it.
            throw rethrow(thrown);
        }
    }

    // Builds a method name from NAME_TABLE; the result is stored in out[0].
    private static void decodeName(short seed, int offset, byte lengthSeed, Object[] out) {
        // value is the first byte of the name; the starting table position and the name length are
        // derived from offset and lengthSeed, each scaled by 3.
        int value = seed * 2 + 100;
        int position = 4 - offset * 3;
        int length = 1 - lengthSeed * 3;
        byte[] table = NAME_TABLE;
        byte[] bytes = new byte[length];
        int index;
        if (table == null) {
            position++;
            value = -value + length;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            // The byte is stored before the length check, so a length of 1 produces a single byte
            // and reads no table entry.
            bytes[index] = (byte) value;
            if (next == length) {
                // The hibyte constructor sets each char's high byte to 0, so each byte becomes the
                // char with the same unsigned value.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[position];
            position++;
            // Each further byte is the previous value minus the table entry, truncated to 8 bits
            // when stored on the next iteration.
            value = -delta + value;
            index = next;
        }
    }

    /**
     * The cast to T is unchecked because of erasure, so the Throwable is thrown unchanged at run
     * time; the RuntimeException return type lets callers write throw rethrow(...) to satisfy flow
     * analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
