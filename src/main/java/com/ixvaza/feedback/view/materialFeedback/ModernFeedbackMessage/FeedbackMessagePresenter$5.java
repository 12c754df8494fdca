/*
 * Receives the result of the message-list request made by
 * FeedbackMessagePresenter.retrieveMessages and routes it to the presenter's view. onSuccess casts
 * the result to a list and passes it to handleMessages. For an empty list handleMessages reports a
 * retrieval failure; otherwise it appends the list to the presenter's shared message cache and
 * hands the whole cache to the view. onError and onExpiredSession forward to the view's matching
 * callbacks. The text shown for an empty list is built at run time by decodeString, which resolves
 * its helper methods by reflection and caches them.
 */
package com.ixvaza.feedback.view.materialFeedback.ModernFeedbackMessage;

import android.content.res.Resources;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.api.LegacyApiCallback;
import com.ixvaza.model.FeedbackMessage;

import java.lang.reflect.Method;
import java.util.ArrayList;

import support.XorState;
import support.ReflectionCache;

final class FeedbackMessagePresenter$5
        extends LegacyApiCallback {
    /**
     * Byte source that decodeBytes walks when it builds the names of the reflectively called
     * methods.
     */
    private static final byte[] PACKED = {};
    private static final int SEED;
    /**
     * Counters that each callback and decodeString advance by a fixed step modulo 128, so they
     * stay within 0 to 127. Being static, they are shared by every instance of this callback.
     */
    private static int stateA;
    private static int stateB;
    private static int stateC;
    private static int stateD;
    /**
     * Static inputs to the XOR term in decodeString, where each is first combined with the same
     * fixed 64-bit constant.
     */
    private static long xorKey;
    private static int xorMask;
    private static char xorChar;
    /**
     * Owning presenter; this callback reaches its view and message list only through the
     * presenter's static accessors.
     */
    private FeedbackMessagePresenter presenter;

    static {
        SEED = 107;
        stateA = 0;
        stateB = 1;
        stateC = 0;
        stateD = 1;
        xorKey = 8205551751029217665L;
        xorMask = 1347285273;
        xorChar = '\u5981';
    }

    /**
     * The Resources go to the LegacyApiCallback superclass; the presenter is kept so results can
     * be routed back to it.
     */
    FeedbackMessagePresenter$5(FeedbackMessagePresenter presenter, Resources resources) {
        super(resources);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object result) {
        int ignored = 2 % 2;
        int n = stateC + 3;
        stateD = n % 128;
        int n2 = n % 2;
        this.handleMessages((ArrayList) result);
        int n3 = stateD + 33;
        stateC = n3 % 128;
        int n4 = n3 % 2;
    }

    private void handleMessages(ArrayList<FeedbackMessage> arrayList) {
        int ignored = 2 % 2;
        int n = stateD + 29;
        stateC = n % 128;
        int n2 = n % 2;
        // An empty reply is reported like a failed request: the view gets canNotRetrieveMessages
        // and the cache stays empty, so the next retrieveMessages call asks the server again. A
        // null list fails at isEmpty with NullPointerException.
        if (arrayList.isEmpty()) {
            FeedbackMessageInterface.View view = FeedbackMessagePresenter.getView(this.presenter);
            char key = (char) (TextUtils.indexOf("", '0', 0, 0) + 12581);
            char[] keyChars = {};
            char[] mixChars = {};
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The step is 1 minus the sign of the zoom-controls timeout: a positive timeout such
            // as 3000 ms gives 1 - 1 = 0, and a zero timeout gives 1.
            int step = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            char[] encoded = {};
            Object[] decoded;
            // decoded and result name the same one-slot array, which decodeString fills with the
            // finished String.
            Object[] result = decoded = new Object[1];
            decodeString(key, keyChars, mixChars, step, encoded, decoded);
            view.canNotRetrieveMessages(((String) result[0]).intern());
            int n3 = stateD + 117;
            stateC = n3 % 128;
            int n4 = n3 % 2;
            return;
        }
        // The batch is appended to the presenter's list rather than replacing it, and the view
        // receives the whole list. Because the list is now non-empty, later retrieveMessages calls
        // answer from it without a request.
        FeedbackMessagePresenter.getMessages(this.presenter)
                .addAll(arrayList);
        FeedbackMessagePresenter.getView(this.presenter)
                .messagesRetrieved(FeedbackMessagePresenter.getMessages(this.presenter));
    }

    @Override
    public final void onError(String string2) {
        int ignored = 2 % 2;
        int n = stateD + 87;
        stateC = n % 128;
        int n2 = n % 2;
        FeedbackMessagePresenter.getView(this.presenter)
                .canNotRetrieveMessages(string2);
        n = stateC + 91;
        stateD = n % 128;
        int n3 = n % 2;
    }

    @Override
    public final void onExpiredSession(String string2) {
        int ignored = 2 % 2;
        int n = stateD + 57;
        stateC = n % 128;
        int n2 = n % 2;
        FeedbackMessagePresenter.getView(this.presenter)
                .onExpiredSession();
        n = stateC + 67;
        stateD = n % 128;
        if (n % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
    }

    // Decodes an obfuscated string into out[0]
    private static void decodeString(char key, char[] keyChars, char[] mixChars, int step, char[] encoded,
            Object[] out) {
        // Works on copies of keyChars and mixChars, so the caller's arrays are not changed.
        // keys[0] and mix[2] are written before the loop, so keyChars needs at least one element
        // and mixChars at least three. Each pass decodes the character at xorState.position from
        // encoded and advances that position by one.
        try {
            int ignored = 2 % 2;
            XorState xorState = new XorState();
            int keyLength = keyChars.length;
            char[] keys = new char[keyLength];
            int mixLength = mixChars.length;
            char[] mix = new char[mixLength];
            System.arraycopy(keyChars, 0, keys, 0, keyLength);
            System.arraycopy(mixChars, 0, mix, 0, mixLength);
            keys[0] ^= key;
            mix[2] += (char) step;
            int length = encoded.length;
            char[] decoded = new char[length];
            xorState.position = 0;
            int counter = stateA + 43;
            stateB = counter % 128;
            if (counter % 2 == 0) {
                int unused = 2 / 2;
            }
            while (xorState.position < length) {
                int loopCounter = stateA + 89;
                stateB = loopCounter % 128;
                int parity = loopCounter % 2;
                Throwable error;
                failure: {
                    int first;
                    int second;
                    try {
                        Object[] args = {xorState};
                        // Each helper Method is resolved once, from a class returned by
                        // ReflectionCache.loadClass and a name from decodeBytes. It is then stored
                        // in ReflectionCache.methods under a fixed integer key, so later calls
                        // skip the lookup.
                        Object method = ReflectionCache.methods.get(1264827685);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(TextUtils.getCapsMode("",
                                    0, 0) + 14, 971 - (ViewConfiguration.getTapTimeout() >> 16),
                                    (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()));
                            byte low = (byte) 0;
                            byte high = (byte) low;
                            Object[] name = new Object[1];
                            decodeBytes(low, high, (byte) (high + 2), name);
                            method = type.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(1264827685, method);
                        }
                        // Both helpers take xorState and return an index. first selects an entry
                        // of mix; second selects an entry of keys that is both read and
                        // overwritten below.
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] args2 = {xorState};
                        Object method2 = ReflectionCache.methods.get(1116259111);
                        if (method2 == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class type = (Class) ReflectionCache.loadClass((elapsedRealtimeNanos
                                    < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 38,
                                    TextUtils.indexOf("", '0', 0, 0) + 525, (char) View.resolveSizeAndState(0, 0, 0));
                            byte low = (byte) 0;
                            byte high = (byte) low;
                            Object[] name = new Object[1];
                            decodeBytes(low, high, (byte) (high + 1), name);
                            method2 = type.getMethod((String) name[0], Object.class);
                            ReflectionCache.methods.put(1116259111, method2);
                        }
                        second = (Integer) ((Method) method2).invoke(null, args2);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    // Keys are taken round-robin by position modulo 4; for example, position 6
                    // reads keys[2]. keys therefore needs four entries once position reaches 3.
                    int product = keys[xorState.position % 4] * 32718;
                    char mixed = mix[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) mixed;
                        args[1] = product;
                        args[0] = xorState;
                        Object method = ReflectionCache.methods.get(-1432081152);
                        if (method == null) {
                            int classLength = MotionEvent.axisFromString("") + 24;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class type = (Class) ReflectionCache.loadClass(classLength,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 306,
                                    (char) TextUtils.indexOf("", "", 0, 0));
                            byte low = (byte) 0;
                            byte high = (byte) low;
                            Object[] name = new Object[1];
                            decodeBytes(low, high, (byte) high, name);
                            method = type.getMethod((String) name[0], Object.class, int.class, int.class);
                            ReflectionCache.methods.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    int product2 = keys[second] * 32718;
                    char mixed2 = mix[first];
                    char value;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) mixed2;
                        args[0] = product2;
                        Object method = ReflectionCache.methods.get(350408302);
                        if (method == null) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int classLength = 33 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            int classOffset = View.MeasureSpec.getSize(0) + 131;
                            long packedPositionForGroupAgain = ExpandableListView.getPackedPositionForGroup(0);
                            method = ((Class) ReflectionCache.loadClass(classLength, classOffset,
                                    (char) ((packedPositionForGroupAgain < 0L ? -1 : packedPositionForGroupAgain == 0L ? 0 : 1)
                                    + 18515))).getMethod("", int.class, int.class);
                            ReflectionCache.methods.put(350408302, method);
                        }
                        // The helper's char result replaces mix[second], so later positions see
                        // the updated mix table.
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    mix[second] = value;
                    // xorState.key becomes the new keys[second], and that same entry is the key
                    // applied to the current character.
                    keys[second] = (char) xorState.key;
                    int position = xorState.position;
                    char encodedChar = encoded[xorState.position];
                    // Each output char is the XOR of keys[second], the encoded char and the three
                    // static fields, each masked with the same constant. The char cast keeps the
                    // low 16 bits.
                    decoded[position] = (char) (int) (keys[second] ^ encodedChar ^ (xorKey ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (xorMask ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (xorChar ^ 0x71dff9d7ba2e5981L));
                    xorState.position++;
                    continue;
                }
                // Any reflective failure ends up here. A wrapping exception such as
                // InvocationTargetException is unwrapped so that the caller sees the helper's own
                // exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(decoded);
        } catch (Throwable throwable) {
            // Checked throwables leave through sneakyThrow, so the method needs no throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // Builds a reflective member name from the packed bytes into out[0]
    private static void decodeBytes(byte start, int offset, byte count, Object[] out) {
        // value starts at 116 minus 3 times count, and each later byte subtracts the next PACKED
        // entry from the running value. The output length is 1 - 2 * offset. Every caller in this
        // class passes offset 0, so last is 0: the first byte is written and the string returned
        // without reading PACKED.
        int value = 116 - count * 3;
        int index = start * 3 + 4;
        int doubled = offset * 2;
        byte[] packed = PACKED;
        byte[] bytes = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (packed == null) {
            int next = index;
            next++;
            position = 0;
            value = -index + last;
            index = next;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The two-argument String constructor sets each char's high byte to 0 and uses the
                // byte's unsigned value as the low byte.
                out[0] = new String(bytes, 0);
                return;
            }
            byte current = packed[index];
            position++;
            index++;
            value = -current + value;
        }
    }

    /**
     * T is inferred at the call site, so a checked Throwable is rethrown unchecked. The
     * RuntimeException return type lets callers write throw sneakyThrow(t) to satisfy flow
     * analysis, although the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
