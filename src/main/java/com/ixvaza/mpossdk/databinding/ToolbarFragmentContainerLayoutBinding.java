/*
 * Binds the views of the toolbar fragment container layout. The inflate methods inflate that
 * layout resource, optionally add it to a parent, and pass the view to bind. bind finds the
 * fragment container frame and the toolbar child by id, wraps the toolbar in its own binding and
 * keeps the root RelativeLayout, which getRoot returns through getRootLayout. If a required child
 * is missing, bind builds a message from decodeString plus the missing id's resource name and
 * throws a NullPointerException. Every public method reads and rewrites the static flowIndex and
 * flowRemainder counters, and the counter's parity picks between branches.
 */
package com.ixvaza.mpossdk.databinding;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ixvaza.commonresources.databinding.MaterialToolbarBinding;
import com.ixvaza.mpossdk.R;

import java.lang.reflect.Method;

import support.LiveDataObserver;
import androidx.viewbinding.ViewBindings;
import internal.support;

public final class ToolbarFragmentContainerLayoutBinding {
    private static final byte[] $$encodedByteArray = {};
    private static final int $$encodedByteArrayValue;
    /**
     * Read and written only by decodeString; each value written is reduced modulo 128, so it stays
     * in 0..127.
     */
    private static int decodeFlowRemainder;
    private static int decodeFlowIndex;
    /**
     * Shared by all public methods, which take turns reading one counter and writing the other,
     * each time modulo 128.
     */
    private static int flowIndex;
    private static int flowRemainder;
    /**
     * The three cipher key fields are each XORed with the same long constant when decodeString
     * forms an output character.
     */
    private static long cipherKeyLong;
    private static int cipherKeyInt;
    private static char cipherKeyChar;
    /**
     * The three view fields are assigned once in the constructor and never change.
     */
    public final FrameLayout fragmentContainer;
    private final RelativeLayout rootView;
    public final MaterialToolbarBinding toolbar;

    // Builds a string from the encoded byte table and stores it in out[0].
    private static void decodeBytes(short lengthSeed, short indexSeed, byte valueSeed, Object[] out) {
        // Each output byte is the previous one minus the next table byte, so the starting value
        // set by valueSeed fixes the first byte.
        int current = 116 - valueSeed * 3;
        int doubled = lengthSeed * 2;
        int index = indexSeed + 4;
        byte[] source = $$encodedByteArray;
        // The result length is 1 - 2*lengthSeed, so lengthSeed must be zero or negative;
        // lengthSeed -2 gives 5 bytes with last index 4. Every caller in this class passes 0,
        // which gives one byte, and the loop returns on its first pass without reading the table.
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = 0;
        if (source == null) {
            current += -last;
        }
        while (true) {
            // The index is advanced before the table read, so the first byte read is at indexSeed
            // + 5.
            index++;
            result[position] = (byte) current;
            if (position == last) {
                // This String constructor takes each byte as an unsigned value 0..255 and uses 0
                // as the high byte of each char.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = source[index];
            position++;
            current += -delta;
        }
    }

    // Decodes an obfuscated string and stores it in out[0].
    private static void decodeString(char key, char[] keyBlock, char[] stateBlock, int stateOffset, char[] input,
            Object[] out) {
        try {
            int i = 2 % 2;
            LiveDataObserver liveDataObserver = new LiveDataObserver();
            // Working copies are taken so the caller's arrays are never changed. keyBlock needs at
            // least one element, stateBlock at least three, and keyBlock four once more than one
            // character is processed.
            int keyLength = keyBlock.length;
            char[] keyCopy = new char[keyLength];
            int stateLength = stateBlock.length;
            char[] stateCopy = new char[stateLength];
            System.arraycopy(keyBlock, 0, keyCopy, 0, keyLength);
            System.arraycopy(stateBlock, 0, stateCopy, 0, stateLength);
            keyCopy[0] ^= key;
            stateCopy[2] += (char) stateOffset;
            int inputLength = input.length;
            char[] output = new char[inputLength];
            liveDataObserver.index = 0;
            while (liveDataObserver.index < inputLength) {
                // The counter advances once per input character.
                int flow = decodeFlowIndex + 95;
                decodeFlowRemainder = flow % 128;
                int flowParity = flow % 2;
                Throwable error;
                lookup: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] firstArgs = {liveDataObserver};
                        // Each reflective call looks up a Method cached in support.methodCache
                        // under a fixed integer key. Only on a miss is it resolved, using
                        // support.findClass and a name from decodeBytes, then stored, so later
                        // characters skip the lookup.
                        Object firstCached = support.methodCache.get(1264827685);
                        if (firstCached == null) {
                            int classLength = 14 - TextUtils.indexOf("", "", 0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            // The findClass arguments are built from the signs and shifts of
                            // platform values, not written as literals.
                            Class targetClass = (Class) support.findClass(classLength,
                                    972 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                            byte lengthSeed = (byte) 0;
                            byte indexSeed = (byte) (lengthSeed - 1);
                            Object[] name = new Object[1];
                            decodeBytes(lengthSeed, indexSeed, (byte) (indexSeed + 3), name);
                            firstCached = targetClass.getMethod((String) name[0], Object.class);
                            support.methodCache.put(1264827685, firstCached);
                        }
                        // firstIndex selects the stateCopy entry used below, and secondIndex
                        // selects the key and state slots rewritten at the end of the iteration.
                        firstIndex = (Integer) ((Method) firstCached).invoke(null, firstArgs);
                        Object[] secondArgs = {liveDataObserver};
                        Object secondCached = support.methodCache.get(1116259111);
                        if (secondCached == null) {
                            int classLength = TextUtils.indexOf("", "") + 39;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class targetClass = (Class) support.findClass(classLength,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 523,
                                    (char) (MotionEvent.axisFromString("") + 1));
                            byte lengthSeed = (byte) 0;
                            byte indexSeed = (byte) (lengthSeed - 1);
                            Object[] name = new Object[1];
                            decodeBytes(lengthSeed, indexSeed, (byte) -indexSeed, name);
                            secondCached = targetClass.getMethod((String) name[0], Object.class);
                            support.methodCache.put(1116259111, secondCached);
                        }
                        secondIndex = (Integer) ((Method) secondCached).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break lookup;
                    }
                    // The key character is picked by position modulo 4 and scaled by 32718 before
                    // being passed on.
                    int keyValue = keyCopy[liveDataObserver.index % 4] * 32718;
                    char stateValue = stateCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) stateValue;
                        args[1] = keyValue;
                        args[0] = liveDataObserver;
                        Object cached = support.methodCache.get(-1432081152);
                        if (cached == null) {
                            int classLength = 23 - ExpandableListView.getPackedPositionGroup(0L);
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class targetClass = (Class) support.findClass(classLength,
                                    308 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 1));
                            byte lengthSeed = (byte) 0;
                            byte indexSeed = (byte) (lengthSeed - 1);
                            Object[] name = new Object[1];
                            decodeBytes(lengthSeed, indexSeed, (byte) (indexSeed + 1), name);
                            cached = targetClass.getMethod((String) name[0], Object.class, int.class, int.class);
                            support.methodCache.put(-1432081152, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break lookup;
                    }
                    int mixedKey = keyCopy[secondIndex] * 32718;
                    char mixedState = stateCopy[firstIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) mixedState;
                        args[0] = mixedKey;
                        Object cached = support.methodCache.get(350408302);
                        if (cached == null) {
                            cached = ((Class) support.findClass((ViewConfiguration.getTapTimeout() >> 16)
                                    + 33, 131 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (char) (18515 - TextUtils.getTrimmedLength(""))))
                                    .getMethod("", int.class, int.class);
                            support.methodCache.put(350408302, cached);
                        }
                        charValue = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break lookup;
                    }
                    // Both arrays are updated in place, so each character's result depends on all
                    // earlier characters.
                    stateCopy[secondIndex] = charValue;
                    keyCopy[secondIndex] = liveDataObserver.value;
                    int position = liveDataObserver.index;
                    char inputChar = input[liveDataObserver.index];
                    // The output character is the updated key entry XOR the input character XOR
                    // the three masked cipher key fields, truncated to char.
                    output[position] = (char) (int) (keyCopy[secondIndex] ^ inputChar
                            ^ (cipherKeyLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (cipherKeyInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (cipherKeyChar ^ 0x71dff9d7ba2e5981L));
                    liveDataObserver.index++;
                    continue;
                }
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so the cause is rethrown when present.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            String result = new String(output);
            int flowEnd = decodeFlowRemainder + 67;
            decodeFlowIndex = flowEnd % 128;
            int flowEndParity = flowEnd % 2;
            out[0] = result;
        } catch (Throwable thrown) {
            // Rethrows any failure, including a checked one, unchanged and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    static {
        // Starting values for the counters. The first call to the one-argument inflate therefore
        // computes 0 + 95.
        $$encodedByteArrayValue = 130;
        decodeFlowRemainder = 0;
        decodeFlowIndex = 1;
        flowIndex = 0;
        flowRemainder = 1;
        cipherKeyLong = -3628616084962150432L;
        cipherKeyInt = -1171367551;
        cipherKeyChar = '\u5981';
    }

    /**
     * Private, so instances come only from bind after both children have been found.
     */
    private ToolbarFragmentContainerLayoutBinding(RelativeLayout relativeLayout, FrameLayout frameLayout, MaterialToolbarBinding materialToolbarBinding) {
        this.rootView = relativeLayout;
        this.fragmentContainer = frameLayout;
        this.toolbar = materialToolbarBinding;
    }

    /**
     * The parent is null, and the attach flag is the parity of the counter sum. From the initial
     * flowIndex 0 the sum is 95, which is odd, so false is passed and the view is not attached.
     */
    public static ToolbarFragmentContainerLayoutBinding inflate(LayoutInflater layoutInflater) {
        int i = 2 % 2;
        int flow = flowIndex + 95;
        flowRemainder = flow % 128;
        return inflate(layoutInflater, null, flow % 2 == 0);
    }

    public static ToolbarFragmentContainerLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        int i = 2 % 2;
        int flow = flowIndex + 15;
        flowRemainder = flow % 128;
        View inflate;
        if (flow % 2 == 0) {
            // The view is always inflated with attachToRoot false, and the parent only supplies
            // layout parameters. Attaching, when z is true, is done separately by addView below.
            inflate = layoutInflater.inflate(R.layout.toolbar_fragment_container_layout, viewGroup, false);
            if (!z) {
                return bind(inflate);
            }
        } else {
            inflate = layoutInflater.inflate(R.layout.toolbar_fragment_container_layout, viewGroup, false);
            if (!z) {
                return bind(inflate);
            }
        }
        // Reached only when z is true; the counter parity chooses the branch that adds the view to
        // the parent.
        int attachFlow = flowRemainder + 119;
        flowIndex = attachFlow % 128;
        if (attachFlow % 2 != 0) {
            viewGroup.addView(inflate);
            int guard = 16 / 0;
        } else {
            viewGroup.addView(inflate);
        }
        int endFlow = flowRemainder + 103;
        flowIndex = endFlow % 128;
        int endParity = endFlow % 2;
        return bind(inflate);
    }

    public static ToolbarFragmentContainerLayoutBinding bind(View view) {
        int i = 2 % 2;
        int flow = flowIndex + 101;
        flowRemainder = flow % 128;
        if (flow % 2 == 0) {
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragmentContainer);
            ((Object) null).hashCode();
            throw null;
        }
        // id always holds the id currently being looked up, so the error path below names
        // whichever child was missing.
        int id = R.id.fragmentContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.toolbar;
            View findView = ViewBindings.findChildViewById(view, id);
            if (findView != null) {
                // The toolbar is an included layout, so its view is bound by its own binding
                // class.
                MaterialToolbarBinding materialToolbarBinding = MaterialToolbarBinding.bind(findView);
                // The given view must be the layout's root RelativeLayout; any other view type
                // raises a ClassCastException here.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                ToolbarFragmentContainerLayoutBinding toolbarFragmentContainerLayoutBinding = new ToolbarFragmentContainerLayoutBinding(relativeLayout, frameLayout, materialToolbarBinding);
                // The counter is advanced only on the success path, before the new binding is
                // returned.
                int i4 = flowRemainder + 31;
                flowIndex = i4 % 128;
                int i5 = i4 % 2;
                return toolbarFragmentContainerLayoutBinding;
            }
        }
        // Reached only when the fragment container or the toolbar lookup returned null; the
        // resource name of that id completes the message.
        String resourceName = view.getResources().getResourceName(id);
        char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 52236);
        char[] keyBlock = {};
        char[] stateBlock = {};
        int stateOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 487186730;
        char[] input = {};
        Object[] result = new Object[1];
        decodeString(key, keyBlock, stateBlock, stateOffset, input, result);
        // The decoded prefix is interned, then the missing view's resource name is appended.
        String message = ((String) result[0]).intern().concat(resourceName);
        throw new NullPointerException(message);
    }

    public final RelativeLayout getRootLayout() {
        int i = 2 % 2;
        // Both counter updates below start from this one read of flowRemainder, not from the value
        // written in between.
        int state = flowRemainder;
        int flow = state + 37;
        flowIndex = flow % 128;
        int i2 = flow % 2;
        // The root is the RelativeLayout passed to the constructor by bind.
        RelativeLayout relativeLayout = this.rootView;
        int i3 = state + 57;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return relativeLayout;
    }

    public final View getRoot() {
        int i = 2 % 2;
        int flow = flowIndex + 109;
        flowRemainder = flow % 128;
        if (flow % 2 == 0) {
            getRootLayout();
            throw null;
        }
        // The root is returned as a plain View, delegating to getRootLayout so both accessors
        // update the counters the same way.
        RelativeLayout root = getRootLayout();
        int endFlow = flowIndex + 17;
        flowRemainder = endFlow % 128;
        if (endFlow % 2 == 0) {
            throw null;
        }
        return root;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no checked exception has to be declared. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the path end.
        throw (T) thrown;
    }
}
