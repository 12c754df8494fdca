/*
 * Turns the payment_qpos_reader_activity layout into one object whose final fields hold its child
 * views. Both inflate methods inflate that layout and hand the root to bind. bind looks up each
 * required child by id in a fixed order and builds the object only if every lookup finds a view.
 * If a lookup fails, bind throws a NullPointerException whose message is a decoded prefix followed
 * by the resource name of the missing id. The prefix comes from fillDecodedChars, which calls
 * methods found by reflection and kept in ReflectionCache.methodCache. fillDecodedBytes builds the
 * names of those methods from decodeTable, and the static counters are shared and updated by every
 * method.
 */
package com.ixvaza.commonresources.databinding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.commonresources.R;

import java.lang.reflect.Method;

import support.CharDecodeState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

public final class PaymentQposReaderActivityBinding {
    /**
     * Source of the differences that fillDecodedBytes subtracts, read from index b * 2 + 4 onward.
     */
    private static final byte[] decodeTable = {};
    private static final int keyOffset;
    /**
     * Counter pair updated by fillDecodedChars; every write stores a sum modulo 128, so after the
     * first write the value stays within 0 to 127.
     */
    private static int decodeCounter;
    private static int decodeToggle;
    /**
     * Counter pair shared by getRoot, getRootLayout, inflate and bind, which read and write each
     * other's value; writes are also taken modulo 128.
     */
    private static int bindCounter;
    private static int bindToggle;
    /**
     * Passed as the second int argument to the reflectively resolved method that maps each char in
     * fillDecodedChars.
     */
    private static int hashSeed;
    /**
     * Every view field is non-null once built, because bind calls the constructor only after each
     * lookup has returned a view.
     */
    public final AppCompatImageView chipCard;
    public final FrameLayout flPaymentOptionsContainer;
    public final FrameLayout fragmentContainer;
    public final LinearLayout goContactlessButton;
    public final Guideline guideline;
    public final FrameLayout mainFrame;
    public final TextView messageText;
    public final AppCompatImageView readerBack;
    public final AppCompatImageView readerFront;
    public final RecyclerView rvPaymentOptions;
    public final RelativeLayout simpleMessageLayout;
    public final AppCompatImageView swipeCard;
    /**
     * Nested binding created by TransparentToolbarBinding.bind on the view with id toolbar, not a
     * plain view reference.
     */
    public final TransparentToolbarBinding toolbar;
    public final AppCompatImageView working;
    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot and getRootLayout return it.
     */
    private final ConstraintLayout rootView;

    static {
        // Starting values: both counters begin at 0 and both toggles at 1, so the first sums in
        // each method start from these values.
        keyOffset = 97;
        decodeCounter = 0;
        decodeToggle = 1;
        bindCounter = 0;
        bindToggle = 1;
        hashSeed = 1640644180;
    }

    /**
     * Private and reached only from bind, after every lookup has succeeded; it stores the
     * references as given, without checks.
     */
    private PaymentQposReaderActivityBinding(ConstraintLayout rootView2, AppCompatImageView chipCard2, FrameLayout flPaymentOptionsContainer2, FrameLayout fragmentContainer2, LinearLayout goContactlessButton2, Guideline guideline2, FrameLayout mainFrame2, TextView messageText2, AppCompatImageView readerBack2, AppCompatImageView readerFront2, RecyclerView rvPaymentOptions2, RelativeLayout simpleMessageLayout2, AppCompatImageView swipeCard2, TransparentToolbarBinding toolbar2, AppCompatImageView working2) {
        this.rootView = rootView2;
        this.chipCard = chipCard2;
        this.flPaymentOptionsContainer = flPaymentOptionsContainer2;
        this.fragmentContainer = fragmentContainer2;
        this.goContactlessButton = goContactlessButton2;
        this.guideline = guideline2;
        this.mainFrame = mainFrame2;
        this.messageText = messageText2;
        this.readerBack = readerBack2;
        this.readerFront = readerFront2;
        this.rvPaymentOptions = rvPaymentOptions2;
        this.simpleMessageLayout = simpleMessageLayout2;
        this.swipeCard = swipeCard2;
        this.toolbar = toolbar2;
        this.working = working2;
    }

    /**
     * Returns the same object as getRootLayout, typed as View; before that it sets bindCounter
     * from bindToggle, e.g. with bindToggle 1 the step is 72 and bindCounter becomes 72.
     */
    public final View getRoot() {
        int spare = 2 % 2;
        int step = bindToggle + 71;
        bindCounter = step % 128;
        int parity = step % 2;
        ConstraintLayout root = getRootLayout();
        if (parity != 0) {
            int filler = 66 / 0;
        }
        return root;
    }

    /**
     * Returns the stored root. bindCounter is written twice, both times from the bindToggle value
     * read on entry: with bindToggle 1 it becomes 28 (1 + 27) and then 30 (1 + 29), since the
     * second sum adds to toggle, not to step.
     */
    public final ConstraintLayout getRootLayout() {
        int spare = 2 % 2;
        int toggle = bindToggle;
        int step = toggle + 27;
        bindCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        ConstraintLayout root = this.rootView;
        toggle += 29;
        bindCounter = toggle % 128;
        if (toggle % 2 != 0) {
            throw null;
        }
        return root;
    }

    /**
     * Inflates with no parent and without attaching, so the root element gets no layout params
     * from a parent; the caller must add the returned root to a view tree.
     */
    public static PaymentQposReaderActivityBinding inflate(LayoutInflater inflater) {
        int spare = 2 % 2;
        int step = bindCounter + 39;
        bindToggle = step % 128;
        int parity = step % 2;
        PaymentQposReaderActivityBinding binding = inflate(inflater, (ViewGroup) null, false);
        int next = bindToggle + 51;
        bindCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return binding;
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    public static PaymentQposReaderActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        int spare = 2 % 2;
        // Always inflates with attachToRoot false, so the inflater can build layout params from
        // parent without adding the view; attaching is done by hand below so that bind always
        // receives the layout's own root.
        View root = inflater.inflate(R.layout.payment_qpos_reader_activity, parent, false);
        if (attachToParent) {
            int step = bindToggle + 7;
            bindCounter = step % 128;
            int parity = step % 2;
            // Adds the inflated root, not the parent, which is why bind below can use root in both
            // cases.
            parent.addView(root);
        }
        PaymentQposReaderActivityBinding binding = bind(root);
        int step = bindCounter + 75;
        bindToggle = step % 128;
        int parity = step % 2;
        return binding;
    }

    /**
     * rootView2 must be a ConstraintLayout, or the cast at construction throws ClassCastException.
     * Each lookup's result is cast to its field type, so a view with the right id but another
     * class also fails there.
     */
    public static PaymentQposReaderActivityBinding bind(View rootView2) {
        int spare = 2 % 2;
        int step = bindToggle + 95;
        bindCounter = step % 128;
        int parity = step % 2;
        // id always holds the id of the lookup in progress, so when a check fails the error path
        // below reports exactly that view; only the first missing view is reported.
        int id = R.id.chipCard;
        AppCompatImageView chipCard2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
        // Leaving this labelled block, by a failed null check or by break missingView, reaches the
        // error path with id still set; the only successful exit is the return inside it.
        missingView: {
            if (chipCard2 != null) {
                id = R.id.fl_paymentOptionsContainer;
                FrameLayout flPaymentOptionsContainer2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
                if (flPaymentOptionsContainer2 != null) {
                    id = R.id.fragmentContainer;
                    FrameLayout fragmentContainer2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
                    if (fragmentContainer2 != null) {
                        step = bindCounter + 119;
                        bindToggle = step % 128;
                        parity = step % 2;
                        id = R.id.goContactlessButton;
                        LinearLayout goContactlessButton2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
                        if (goContactlessButton2 != null) {
                            id = R.id.guideline;
                            Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView2, id);
                            if (guideline2 != null) {
                                step = bindCounter + 59;
                                bindToggle = step % 128;
                                if (step % 2 == 0) {
                                    FrameLayout mainFrame2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, R.id.mainFrame);
                                    ((Object) null).hashCode();
                                    throw null;
                                }
                                id = R.id.mainFrame;
                                FrameLayout mainFrame2 = (FrameLayout) ViewBindings.findChildViewById(rootView2, id);
                                if (mainFrame2 != null) {
                                    id = R.id.messageText;
                                    TextView messageText2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                                    if (messageText2 != null) {
                                        step = bindToggle + 3;
                                        bindCounter = step % 128;
                                        if (step % 2 != 0) {
                                            AppCompatImageView readerBack2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.reader_back);
                                            ((Object) null).hashCode();
                                            throw null;
                                        }
                                        id = R.id.reader_back;
                                        AppCompatImageView readerBack2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
                                        if (readerBack2 != null) {
                                            id = R.id.reader_front;
                                            AppCompatImageView readerFront2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
                                            if (readerFront2 != null) {
                                                id = R.id.rv_paymentOptions;
                                                RecyclerView rvPaymentOptions2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
                                                if (rvPaymentOptions2 != null) {
                                                    step = bindCounter + 125;
                                                    bindToggle = step % 128;
                                                    parity = step % 2;
                                                    id = R.id.simpleMessageLayout;
                                                    RelativeLayout simpleMessageLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView2, id);
                                                    if (simpleMessageLayout2 != null) {
                                                        id = R.id.swipe_card;
                                                        AppCompatImageView swipeCard2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
                                                        if (swipeCard2 != null) {
                                                            step = bindCounter + 41;
                                                            bindToggle = step % 128;
                                                            View toolbarView;
                                                            if (step % 2 == 0) {
                                                                id = R.id.toolbar;
                                                                toolbarView = ViewBindings.findChildViewById(rootView2, id);
                                                                int filler = 39 / 0;
                                                                if (toolbarView == null) {
                                                                    break missingView;
                                                                }
                                                            } else {
                                                                id = R.id.toolbar;
                                                                toolbarView = ViewBindings.findChildViewById(rootView2, id);
                                                                if (toolbarView == null) {
                                                                    break missingView;
                                                                }
                                                            }
                                                            // The toolbar view is wrapped by
                                                            // TransparentToolbarBinding.bind before working is
                                                            // looked up, so any failure inside that nested bind
                                                            // comes before a missing working view would be
                                                            // reported.
                                                            step = bindToggle + 103;
                                                            bindCounter = step % 128;
                                                            TransparentToolbarBinding bind;
                                                            AppCompatImageView working2;
                                                            if (step % 2 != 0) {
                                                                bind = TransparentToolbarBinding.bind(toolbarView);
                                                                id = R.id.working;
                                                                working2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
                                                                int filler = 84 / 0;
                                                                if (working2 == null) {
                                                                    break missingView;
                                                                }
                                                            } else {
                                                                bind = TransparentToolbarBinding.bind(toolbarView);
                                                                id = R.id.working;
                                                                working2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, id);
                                                                if (working2 == null) {
                                                                    break missingView;
                                                                }
                                                            }
                                                            // All fourteen children are found at this point; the
                                                            // root is passed on as the cast ConstraintLayout.
                                                            return new PaymentQposReaderActivityBinding((ConstraintLayout) rootView2, chipCard2, flPaymentOptionsContainer2, fragmentContainer2, goContactlessButton2, guideline2, mainFrame2, messageText2, readerBack2, readerFront2, rvPaymentOptions2, simpleMessageLayout2, swipeCard2, bind, working2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required child view is missing: build the message prefix and append the resource name of its id.
        String resourceName = rootView2.getResources().getResourceName(id);
        // The thread's CPU time is not negative, so the comparison yields 1 and messageLength
        // becomes 31.
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int messageLength = 32 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The offset is 222 minus the sign of the packed position, so a negative packed value
        // gives 223 and a positive one 221.
        int messageOffset = 222 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // complexToFraction of a zero complex value returns 0, so the sign term is 0 and the
        // rotation is 17.
        int messageRotation = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 17;
        char[] encoded = {};
        Object[] objArr = new Object[1];
        // Passing true for flip means the decoded chars are reversed after rotating; the result
        // comes back in objArr[0].
        fillDecodedChars(messageLength, messageOffset, true, messageRotation, encoded, objArr);
        // Interning returns the canonical copy of the prefix; the resource name is then appended
        // to it to form the exception message.
        throw new NullPointerException(((String) objArr[0]).intern().concat(resourceName));
    }

    // Builds a string whose bytes follow a running difference over decodeTable.
    private static void fillDecodedBytes(int i, byte b, short s, Object[] objArr) {
        // Output length is i * 3 + 1, e.g. i = 2 gives 7 bytes; the first byte is always the
        // starting value, before any table entry is used.
        int count = i * 3 + 1;
        byte[] decoded = decodeTable;
        // Running value: it starts at s + 72, and each later byte is the previous one minus the
        // next table entry.
        int value = s + 72;
        int tableIndex = b * 2 + 4;
        byte[] result = new byte[count];
        filled: {
            int written;
            int delta;
            if (decoded == null) {
                written = 0;
                delta = count;
            } else {
                int slot = 0;
                written = slot + 1;
                result[slot] = (byte) value;
                if (written == count) {
                    break filled;
                }
                delta = decoded[tableIndex];
            }
            // Each pass moves to the next table index, subtracts the current delta and writes one
            // byte, stopping once count bytes are written; e.g. start 100 with deltas 3 and 5 and
            // count 3 gives 100, 97, 92.
            while (true) {
                tableIndex++;
                value += -delta;
                int slot = written;
                written = slot + 1;
                result[slot] = (byte) value;
                if (written == count) {
                    break;
                }
                delta = decoded[tableIndex];
            }
        }
        // The String(byte[], int hibyte) constructor makes each char from hibyte 0 and the byte's
        // low eight bits, so every char lies within 0 to 255.
        objArr[0] = new String(result, 0);
    }

    // Shifts each char, maps it through a reflectively resolved method, then rotates and optionally reverses the result.
    private static void fillDecodedChars(int originalLength, int length, boolean flip, int rotation, char[] source, Object[] out) {
        // Any Throwable from the decoding, including checked ones, is passed through rethrow
        // unchanged.
        try {
            int spare = 2 % 2;
            // state carries index, current and rotation, and is also handed to a reflectively
            // invoked method; the loop below never increments state.index itself, so only that
            // call can advance it.
            CharDecodeState state = new CharDecodeState();
            char[] decoded = new char[originalLength];
            state.index = 0;
            Throwable failure;
            decoding: while (true) {
                if (state.index < originalLength) {
                    state.current = source[state.index];
                    // length is added to each source char as an offset, e.g. offset 222 and char
                    // 10 give 232, before the char is mapped.
                    decoded[state.index] = (char) (length + state.current);
                    int position = state.index;
                    char c = decoded[position];
                    int seed = hashSeed;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seed;
                        args[0] = (int) c;
                        // Each reflected method is resolved only once under its key and then
                        // reused from ReflectionCache.methodCache; the method name comes from
                        // fillDecodedBytes and the signature is (int, int).
                        Object cached = ReflectionCache.methodCache.get(-697320721);
                        if (cached == null) {
                            Class<?> targetClass = (Class<?>) ReflectionCache.resolveClass(4
                                    - (ViewConfiguration.getTapTimeout() >> 16), Color.red(0) + 303,
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte seedByte = (byte) 0;
                            byte countByte = (byte) seedByte;
                            Object[] nameOut = new Object[1];
                            fillDecodedBytes(seedByte, countByte, (byte) countByte, nameOut);
                            cached = targetClass.getMethod((String) nameOut[0], int.class, int.class);
                            ReflectionCache.methodCache.put(-697320721, cached);
                        }
                        // Invoked with a null target, so the resolved method is static; its result
                        // is unboxed to char and replaces the shifted char.
                        charValue = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    decoded[position] = charValue;
                    try {
                        // The second cached method takes state for both of its Object parameters
                        // and is looked up with an (Object, Object) signature.
                        Object[] args = {state, state};
                        Object cached = ReflectionCache.methodCache.get(-1901586004);
                        if (cached == null) {
                            int classArg = (android.os.Process.myPid() >> 22) + 39;
                            int offsetArg = 407 - KeyEvent.normalizeMetaState(0);
                            float minVolume = AudioTrack.getMinVolume();
                            Class<?> targetClass = (Class<?>) ReflectionCache.resolveClass(classArg, offsetArg,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte seedByte = (byte) 0;
                            byte countByte = (byte) seedByte;
                            Object[] nameOut = new Object[1];
                            fillDecodedBytes(seedByte, countByte, (byte) (countByte + 1), nameOut);
                            cached = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                            ReflectionCache.methodCache.put(-1901586004, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                    // Writes decodeToggle from decodeCounter + 1, modulo 128, once per char.
                    int tick = decodeCounter + 1;
                    decodeToggle = tick % 128;
                    if (tick % 2 == 0) {
                        int filler = 5 / 5;
                    }
                    continue;
                }
                // Rotates left by rotation: the first rotation chars move to the end, e.g. abcdef
                // with rotation 2 becomes cdefab. rotation must not exceed originalLength, or
                // arraycopy throws IndexOutOfBoundsException.
                if (rotation > 0) {
                    int tick = decodeToggle + 13;
                    decodeCounter = tick % 128;
                    int parity = tick % 2;
                    state.rotation = rotation;
                    char[] copy = new char[originalLength];
                    System.arraycopy(decoded, 0, copy, 0, originalLength);
                    System.arraycopy(copy, 0, decoded, originalLength - state.rotation,
                            state.rotation);
                    System.arraycopy(copy, state.rotation, decoded, 0,
                            originalLength - state.rotation);
                }
                // Reverses the chars, e.g. cdefab becomes bafedc; as in the first loop,
                // state.index only moves through the reflective call on state.
                if (flip) {
                    char[] reversed = new char[originalLength];
                    state.index = 0;
                    while (state.index < originalLength) {
                        int tick = decodeToggle + 81;
                        decodeCounter = tick % 128;
                        int parity = tick % 2;
                        reversed[state.index] = decoded[originalLength - state.index - 1];
                        try {
                            Object[] args = {state, state};
                            Object cached = ReflectionCache.methodCache.get(-1901586004);
                            if (cached == null) {
                                Class<?> targetClass = (Class<?>) ReflectionCache.resolveClass(39
                                        - KeyEvent.keyCodeFromString(""), 407 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                                byte seedByte = (byte) 0;
                                byte countByte = (byte) seedByte;
                                Object[] nameOut = new Object[1];
                                fillDecodedBytes(seedByte, countByte, (byte) (countByte + 1), nameOut);
                                cached = targetClass.getMethod((String) nameOut[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1901586004, cached);
                            }
                            ((Method) cached).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // Leaves the whole decoding block, not just this loop, so that the
                            // failure is unwrapped below.
                            break decoding;
                        }
                    }
                    decoded = reversed;
                }
                // Callers read the result from out[0].
                out[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the cause is thrown when there is one, and the throwable itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            // rethrow always throws, so this throw never runs its own value; it only lets the
            // compiler treat the call as the end of the method.
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable passes through unchanged even
        // when it is a checked exception that the caller does not declare.
        throw (T) thrown;
    }
}
