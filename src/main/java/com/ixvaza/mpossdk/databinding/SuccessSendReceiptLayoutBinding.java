/*
 * Binds the views of the success_send_receipt_layout resource into typed fields so callers can
 * reach them without repeated lookups. Callers start with an inflate overload or with bind on an
 * already inflated view. inflate creates the view tree, optionally adds it to a parent, and hands
 * it to bind, which looks up every child and builds the instance through the private constructor.
 * When a required child is missing, bind builds its error message with decryptString and throws.
 * The static counter fields are shared by all instances and rewritten by most methods on every
 * call.
 */
package com.ixvaza.mpossdk.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.DecoderState;
import support.ReflectionCache;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, since the constructor is private; every field is final, so a
 * binding keeps pointing at the views found when it was built.
 */
public final class SuccessSendReceiptLayoutBinding {
    /**
     * Null when the layout has no authozization_code_visibility_include child; bind treats this
     * include as optional, unlike the other children.
     */
    public final AuthorizationCodeVisibilityBinding authozizationCodeVisibilityInclude;
    /**
     * Same object as rootView, because bind passes the cast root view for both arguments.
     */
    public final FrameLayout mainFrame;
    public final ConstraintLayout mainLayout;
    public final AppCompatButton newSaleButton;
    private final FrameLayout rootView;
    public final ReceiptAndBillContentLayoutBinding receiptAndBillContentLayout;
    public final AppCompatTextView textEnd;
    public final AppCompatImageView tickImage;
    public final AppCompatTextView totalEnd;
    // Counters driving the inserted control-flow branches
    private static int stateCounter = 0;
    /**
     * Each write to these counters takes a sum modulo 128.
     */
    private static int stateIndex = 1;
    // Byte table read by buildTableString
    private static final byte[] table = {};
    private static final int tableBase = 214;
    private static int sequenceA = 0;
    private static int sequenceB = 1;
    /**
     * These three masks are each combined with one shared 64-bit constant by XOR in decryptString,
     * and every output char keeps only the low 16 bits of the result.
     */
    private static long keyMask = 8205551751029217665L;
    private static int seedMask = -493782119;
    private static char charMask = '\u5981';

    // Decodes an encoded string through reflectively resolved helpers; the result is stored in out[0]
    private static void decryptString(char firstKey, char[] keyChars, char[] seedChars, int seedOffset, char[] input, Object[] out) {
        try {
            int ignored = 2 % 2;
            DecoderState state = new DecoderState();
            char[] keys = new char[keyChars.length];
            char[] seeds = new char[seedChars.length];
            // Works on copies so the caller's keyChars and seedChars arrays are not changed by the
            // per-character updates below.
            System.arraycopy(keyChars, 0, keys, 0, keyChars.length);
            System.arraycopy(seedChars, 0, seeds, 0, seedChars.length);
            // Only keys[0] and seeds[2] are adjusted, so keyChars needs at least one element and
            // seedChars at least three.
            keys[0] = (char) (keys[0] ^ firstKey);
            seeds[2] = (char) (seeds[2] + seedOffset);
            char[] result = new char[input.length];
            state.position = 0;
            int step = sequenceB + 79;
            sequenceA = step % 128;
            if (step % 2 != 0) {
                int quotient = 5 / 4;
            }
            // Produces one output char per input char; state is handed to every reflected helper,
            // and its position advances only at the end of each pass.
            while (state.position < input.length) {
                int loopStep = sequenceB + 35;
                sequenceA = loopStep % 128;
                int parity = loopStep % 2;
                int first;
                int second;
                try {
                    // Each helper Method is looked up once and stored in ReflectionCache.methods
                    // under a fixed integer key; later iterations and later calls reuse the cached
                    // entry.
                    Method method = (Method) ReflectionCache.methods.get(1264827685);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass(14 + (ViewConfiguration.getScrollDefaultDelay() >> 16), 971 - KeyEvent.normalizeMetaState(0), (char) View.getDefaultSize(0, 0));
                        Object[] name = new Object[1];
                        buildTableString((byte) 0, (byte) 0, (byte) -1, name);
                        method = owner.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(1264827685, method);
                    }
                    first = ((Integer) method.invoke(null, state)).intValue();
                    Method method2 = (Method) ReflectionCache.methods.get(1116259111);
                    if (method2 == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class owner = (Class) ReflectionCache.loadClass(39 + (degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1)), 524 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) KeyEvent.getDeadChar(0, 0));
                        Object[] name = new Object[1];
                        buildTableString((byte) 0, (byte) 1, (byte) -1, name);
                        method2 = owner.getMethod((String) name[0], Object.class);
                        ReflectionCache.methods.put(1116259111, method2);
                    }
                    second = ((Integer) method2.invoke(null, state)).intValue();
                } catch (Throwable error) {
                    // Reflective calls wrap the helper's exception, so the cause is rethrown when
                    // present to surface the helper's own failure.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // keys is indexed by position modulo 4, so for inputs longer than three chars
                // keyChars needs at least four elements.
                int mixed = keys[state.position % 4] * 32718;
                char seed = seeds[first];
                try {
                    Method method3 = (Method) ReflectionCache.methods.get(-1432081152);
                    if (method3 == null) {
                        Class owner = (Class) ReflectionCache.loadClass(24 + TextUtils.lastIndexOf("", '0', 0, 0), 307 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (android.os.Process.myPid() >> 22));
                        Object[] name = new Object[1];
                        buildTableString((byte) 0, (byte) 2, (byte) -1, name);
                        method3 = owner.getMethod((String) name[0], Object.class, Integer.TYPE, Integer.TYPE);
                        ReflectionCache.methods.put(-1432081152, method3);
                    }
                    method3.invoke(null, state, Integer.valueOf(mixed), Integer.valueOf(seed));
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                int mixedSecond = keys[second] * 32718;
                char seedSecond = seeds[first];
                char next;
                try {
                    Method method4 = (Method) ReflectionCache.methods.get(350408302);
                    if (method4 == null) {
                        long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int classIndex = (timeout < 0L ? -1 : (timeout == 0L ? 0 : 1)) + 32;
                        int classOffset = 131 + (ViewConfiguration.getJumpTapTimeout() >> 16);
                        float distance = PointF.length(0.0f, 0.0f);
                        method4 = ((Class) ReflectionCache.loadClass(classIndex, classOffset, (char) (18515 - (distance > 0.0f ? 1 : (distance == 0.0f ? 0 : -1))))).getMethod("", Integer.TYPE, Integer.TYPE);
                        ReflectionCache.methods.put(350408302, method4);
                    }
                    next = ((Character) method4.invoke(null, Integer.valueOf(mixedSecond), Integer.valueOf(seedSecond))).charValue();
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The helper's result and state.value are written back into seeds and keys, so
                // each output char depends on the steps before it.
                seeds[second] = next;
                keys[second] = state.value;
                int position = state.position;
                char source = input[state.position];
                // XORs the updated key, the input char and the three mask expressions; the char
                // cast keeps the low 16 bits.
                result[position] = (char) (int) (keys[second] ^ source ^ (keyMask ^ 0x71dff9d7ba2e5981L) ^ (int) (seedMask ^ 0x71dff9d7ba2e5981L) ^ (char) (int) (charMask ^ 0x71dff9d7ba2e5981L));
                state.position++;
                int endStep = sequenceA + 11;
                sequenceB = endStep % 128;
                int endParity = endStep % 2;
            }
            // The caller reads the finished string from out[0].
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables from the reflective calls escape without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the same object as getRootFrame, typed as View.
     */
    public final View getRoot() {
        int ignored = 2 % 2;
        int step = stateIndex + 47;
        stateCounter = step % 128;
        FrameLayout root;
        if (step % 2 != 0) {
            root = getRootFrame();
            int quotient = 91 / 0;
        } else {
            root = getRootFrame();
        }
        int nextStep = stateIndex + 27;
        stateCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return root;
    }

    private SuccessSendReceiptLayoutBinding(FrameLayout rootView, AuthorizationCodeVisibilityBinding authozizationCodeVisibilityInclude, FrameLayout mainFrame, ConstraintLayout mainLayout, AppCompatButton newSaleButton, ReceiptAndBillContentLayoutBinding receiptAndBillContentLayout, AppCompatTextView textEnd, AppCompatImageView tickImage, AppCompatTextView totalEnd) {
        this.rootView = rootView;
        this.authozizationCodeVisibilityInclude = authozizationCodeVisibilityInclude;
        this.mainFrame = mainFrame;
        this.mainLayout = mainLayout;
        this.newSaleButton = newSaleButton;
        this.receiptAndBillContentLayout = receiptAndBillContentLayout;
        this.textEnd = textEnd;
        this.tickImage = tickImage;
        this.totalEnd = totalEnd;
    }

    /**
     * Returns the FrameLayout that bind received as its argument.
     */
    public final FrameLayout getRootFrame() {
        int ignored = 2 % 2;
        int step = stateCounter + 85;
        int index = stateIndex = step % 128;
        int parity = step % 2;
        FrameLayout root = this.rootView;
        int nextStep = index + 109;
        stateCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        return root;
    }

    /**
     * Inflates without a parent by delegating to the three-argument overload.
     */
    public static SuccessSendReceiptLayoutBinding inflate(LayoutInflater layoutInflater) {
        int ignored = 2 % 2;
        int step = stateIndex + 13;
        stateCounter = step % 128;
        SuccessSendReceiptLayoutBinding binding = inflate(layoutInflater, null, step % 2 != 0);
        int nextStep = stateCounter + 49;
        stateIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return binding;
    }

    public static SuccessSendReceiptLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        int ignored = 2 % 2;
        // Inflates with attachToRoot false so the returned view is the layout's own root rather
        // than the parent, which is what bind expects; attaching is done by hand below.
        View root = layoutInflater.inflate(R.layout.success_send_receipt_layout, viewGroup, false);
        if (attachToParent) {
            int step = stateIndex + 99;
            stateCounter = step % 128;
            int parity = step % 2;
            // viewGroup must be non-null whenever attachToParent is true.
            viewGroup.addView(root);
        }
        SuccessSendReceiptLayoutBinding binding = bind(root);
        int nextStep = stateIndex + 101;
        stateCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return binding;
    }

    /**
     * view must be the inflated layout root, since it is cast to FrameLayout; any other view type
     * causes a ClassCastException.
     */
    public static SuccessSendReceiptLayoutBinding bind(View view) {
        int ignored = 2 % 2;
        int step = stateCounter + 17;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            ViewBindings.findChildViewById(view, R.id.authozization_code_visibility_include);
            throw null;
        }
        View includeView = ViewBindings.findChildViewById(view, R.id.authozization_code_visibility_include);
        AuthorizationCodeVisibilityBinding codeVisibilityBinding = includeView != null ? AuthorizationCodeVisibilityBinding.bind(includeView) : null;
        FrameLayout frameLayout = (FrameLayout) view;
        // id always holds the resource id of the last lookup, so when a lookup returns null the
        // code after the nested checks reports that exact view.
        int id = R.id.mainLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (constraintLayout != null) {
            int nextStep = stateIndex + 47;
            stateCounter = nextStep % 128;
            if (nextStep % 2 == 0) {
                id = R.id.newSaleButton;
                AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
                if (appCompatButton != null) {
                    id = R.id.receipt_and_bill_content_layout;
                    View contentView = ViewBindings.findChildViewById(view, id);
                    if (contentView != null) {
                        int contentStep = stateCounter + 55;
                        stateIndex = contentStep % 128;
                        int contentParity = contentStep % 2;
                        // The included content view is wrapped in its own binding, whose bind may
                        // itself throw if that layout is missing children.
                        ReceiptAndBillContentLayoutBinding contentBinding = ReceiptAndBillContentLayoutBinding.bind(contentView);
                        id = R.id.textEnd;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (appCompatTextView != null) {
                            id = R.id.tickImage;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                            if (appCompatImageView != null) {
                                id = R.id.totalEnd;
                                AppCompatTextView totalEndView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (totalEndView != null) {
                                    SuccessSendReceiptLayoutBinding binding = new SuccessSendReceiptLayoutBinding(frameLayout, codeVisibilityBinding, frameLayout, constraintLayout, appCompatButton, contentBinding, appCompatTextView, appCompatImageView, totalEndView);
                                    int doneStep = stateIndex + 3;
                                    stateCounter = doneStep % 128;
                                    int doneParity = doneStep % 2;
                                    return binding;
                                }
                            }
                        }
                    }
                }
            } else {
                AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.newSaleButton);
                Object obj = null;
                obj.hashCode();
                throw null;
            }
        }
        // A required view is missing: report it by resource name
        String resourceName = view.getResources().getResourceName(id);
        char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 8014);
        char[] keyChars = {};
        char[] seedChars = {};
        int seedOffset = Color.rgb(0, 0, 0) + 459336930;
        char[] input = {};
        Object[] out = new Object[1];
        // The string left in out[0] becomes the prefix of the message, and the missing view's
        // resource name is appended to it.
        decryptString(key, keyChars, seedChars, seedOffset, input, out);
        String message = ((String) out[0]).intern().concat(resourceName);
        // Throwing here makes a layout mismatch fail at bind time rather than at a later field
        // access.
        throw new NullPointerException(message);
    }

    // Builds a short string from the byte table and stores it in out[0]
    private static void buildTableString(short lengthSeed, byte valueSeed, byte indexSeed, Object[] out) {
        // index starts at indexSeed + 4 and advances before each table read, so the first byte
        // read is table[indexSeed + 5].
        int index = indexSeed + 4;
        byte[] bytes = table;
        int value = valueSeed * 3 + 110;
        // With lengthSeed 0 the length is 1, so the loop writes value once and returns before
        // reading the table; lengthSeed -1 gives a length of 3.
        int length = 1 - lengthSeed * 2;
        byte[] result = new byte[length];
        int position;
        if (bytes == null) {
            value = index + -length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            index++;
            if (next == length) {
                // The hibyte constructor sets each char's upper byte to 0, so each byte b maps to
                // the char b & 0xFF.
                out[0] = new String(result, 0);
                return;
            }
            // Each later byte is the previous value minus the next table entry.
            value += -bytes[index];
            position = next;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
