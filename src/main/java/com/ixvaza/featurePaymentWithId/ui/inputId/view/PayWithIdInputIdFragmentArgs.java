/*
 * Holds a single MaterialSaleCart argument in a private map and converts it to and from an android
 * Bundle or a SavedStateHandle, as required by the androidx.navigation NavArgs interface it
 * implements. Every map key and every message text is produced at run time by a private
 * decodeString helper rather than written as a literal, and those helpers reach several of their
 * steps through reflected static methods that are looked up once and kept in MethodCache under
 * integer ids. fromBundle and fromSavedStateHandle insist that the key is present and the cart
 * non-null, while toBundle and toSavedStateHandle copy the cart out only when the map holds the
 * key. The nested Builder keeps its own map, and build passes it to a constructor that copies it,
 * so an instance already built does not change when the builder does. Both classes also keep
 * mutable static counters that many methods update as they run.
 */
package com.ixvaza.featurePaymentWithId.ui.inputId.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.model.ixvaza.model.MaterialSaleCart;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.HashMap;

import common.DecodeLoopState;
import support.DecodeState;
import support.MethodCache;
import androidx.navigation.NavArgs;
import androidx.lifecycle.SavedStateHandle;

public class PayWithIdInputIdFragmentArgs implements NavArgs {
    /**
     * Entries read by decodeBytes: after the first byte, each later byte is the running value
     * minus the entry at the next position.
     */
    private static final byte[] BYTE_TABLE = {};
    private static final int BLOCK_SIZE;
    private static int decodeCounter;
    private static int decodeStep;
    // Control-flow counters; their parity drives branches that never fire.
    private static int flowCounter;
    private static int flowState;
    /**
     * Passed through the same reflected char-mapping method as the table entries; the result is
     * the table width that decodeString uses for all row and column arithmetic.
     */
    private static char tableWidthSeed;
    /**
     * Encoded square table. decodeString maps each entry into a fresh array on every call and
     * assigns nothing back, so this field keeps the same contents between calls.
     */
    private static char[] cipherTable;

    static {
        BLOCK_SIZE = 64;
        decodeCounter = 0;
        decodeStep = 1;
        flowCounter = 0;
        flowState = 1;
        tableWidthSeed = '\u50bf';
        cipherTable = new char[]{};
    }

    /**
     * Maps decoded key strings to argument values. It is private and is reached through
     * getSaleCart, the conversion methods, equals and the Builder.
     */
    private final HashMap arguments;

    /**
     * Starts with an empty map; fromBundle and fromSavedStateHandle fill it before they return it.
     */
    private PayWithIdInputIdFragmentArgs() {
        arguments = new HashMap<>();
    }

    /**
     * Copies the entries into a new HashMap, so later puts on the caller's map, such as further
     * Builder calls, do not reach this instance. Only the map is copied; the cart objects are
     * shared.
     */
    private PayWithIdInputIdFragmentArgs(HashMap arguments) {
        this.arguments = new HashMap<>();
        this.arguments.putAll(arguments);
    }

    /**
     * The steps run in a fixed order: set the class loader, check that the key exists, check that
     * MaterialSaleCart is Parcelable or Serializable, read the value, then reject null. A missing
     * key and a null value each end in IllegalArgumentException with a decoded message, and a
     * class that is neither Parcelable nor Serializable ends in UnsupportedOperationException.
     */
    public static PayWithIdInputIdFragmentArgs fromBundle(Bundle bundle) {
        int unused = 2 % 2;
        PayWithIdInputIdFragmentArgs __result = new PayWithIdInputIdFragmentArgs();
        // The Bundle needs this class's loader before containsKey or get unparcels its contents;
        // without it, a MaterialSaleCart stored as a Parcelable may not be found when the Bundle
        // is read back.
        bundle.setClassLoader(PayWithIdInputIdFragmentArgs.class.getClassLoader());
        // Each decodeString call takes an encoded char array, a shift byte and an output length,
        // and it writes the decoded string into slot 0 of a one-element Object array. Here the
        // shift and the length are built from small arithmetic on platform calls.
        char[] keyData = {};
        byte keyShift = (byte) (111 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // The nested ternary is the sign of the fraction (+1, 0 or -1), and it is added to 8 to
        // give the length passed to decodeString.
        int keyLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 8;
        Object[] keyResult = new Object[1];
        decodeString(keyData, keyShift, keyLength, keyResult);
        // intern only returns the canonical instance of the decoded key; Bundle compares keys with
        // equals, so interning does not change which entry matches.
        if (bundle.containsKey(((String) keyResult[0]).intern())) {
            int step = flowCounter + 73;
            flowState = step % 128;
            int parity = step % 2;
            // The type check runs before the value is read. A MaterialSaleCart class that can be
            // neither parcelled nor serialized therefore fails even when the stored value would be
            // null.
            if (!Parcelable.class.isAssignableFrom(MaterialSaleCart.class)
                    && !Serializable.class.isAssignableFrom(MaterialSaleCart.class)) {
                // The message starts with the fully qualified class name and ends with a decoded
                // suffix, so the log shows which class failed.
                StringBuilder builder = new StringBuilder().append(MaterialSaleCart.class.getName());
                char[] messageData = {};
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                byte messageShift = (byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 34);
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int messageLength = 62 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                Object[] messageResult = new Object[1];
                decodeString(messageData, messageShift, messageLength, messageResult);
                String message = builder.append(((String) messageResult[0]).intern()).toString();
                throw new UnsupportedOperationException(message);
            }
            // The key for reading is decoded again from its own inputs, separately from the key
            // checked by containsKey above.
            char[] cartKeyData = {};
            byte cartKeyShift = (byte) (110 - TextUtils.lastIndexOf("", '0', 0));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int cartKeyLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7;
            Object[] cartKeyResult = new Object[1];
            decodeString(cartKeyData, cartKeyShift, cartKeyLength, cartKeyResult);
            // The cast comes after the presence check; if the stored object has another type,
            // ClassCastException escapes instead of IllegalArgumentException.
            MaterialSaleCart saleCart = (MaterialSaleCart) bundle.get(((String) cartKeyResult[0]).intern());
            // Only a non-null cart is stored; a key that is present but maps to null falls through
            // to the IllegalArgumentException below.
            if (saleCart != null) {
                int putStep = flowState + 41;
                flowCounter = putStep % 128;
                int putParity = putStep % 2;
                // The result's own map is filled directly; no extra copy is made because the
                // private no-argument constructor created an empty map for it.
                AbstractMap arguments = __result.arguments;
                char[] putKeyData = {};
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                byte putKeyShift = (byte) (112 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                int putKeyLength = 8 - (ViewConfiguration.getLongPressTimeout() >> 16);
                Object[] putKeyResult = new Object[1];
                decodeString(putKeyData, putKeyShift, putKeyLength, putKeyResult);
                arguments.put(((String) putKeyResult[0]).intern(), saleCart);
                int returnStep = flowState + 59;
                flowCounter = returnStep % 128;
                if (returnStep % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return __result;
            }
            // Reached when the key exists in the Bundle but its value is null.
            char[] nullMessageData = {};
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte nullMessageShift = (byte) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 66);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int nullMessageLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 69;
            Object[] nullMessageResult = new Object[1];
            decodeString(nullMessageData, nullMessageShift, nullMessageLength, nullMessageResult);
            String message = ((String) nullMessageResult[0]).intern();
            throw new IllegalArgumentException(message);
        }
        // Reached only when the Bundle has no entry for the decoded key.
        char[] missingMessageData = {};
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        byte missingMessageShift = (byte) (10 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
        int missingMessageLength = ImageFormat.getBitsPerPixel(0) + 82;
        Object[] missingMessageResult = new Object[1];
        decodeString(missingMessageData, missingMessageShift, missingMessageLength, missingMessageResult);
        String message = ((String) missingMessageResult[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Mirrors fromBundle for a SavedStateHandle with two differences: no class loader is set, and
     * there is no Parcelable or Serializable check before the value is read, so a wrongly typed
     * value surfaces as ClassCastException at the cast.
     */
    public static PayWithIdInputIdFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        int unused = 2 % 2;
        PayWithIdInputIdFragmentArgs __result = new PayWithIdInputIdFragmentArgs();
        char[] keyData = {};
        byte keyShift = (byte) ((ViewConfiguration.getTouchSlop() >> 8) + 111);
        float complexToFloat = TypedValue.complexToFloat(0);
        int keyLength = 8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        Object[] keyResult = new Object[1];
        decodeString(keyData, keyShift, keyLength, keyResult);
        String key = ((String) keyResult[0]).intern();
        // The Kotlin runtime check throws if the decoded key is null, before the key reaches
        // contains.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "");
        // contains, rather than a null result from get, tells the missing-key error apart from the
        // null-value error, because get returns null in both cases.
        if (savedStateHandle.contains(key)) {
            char[] cartKeyData = {};
            byte cartKeyShift = (byte) (Drawable.resolveOpacity(0, 0) + 111);
            int cartKeyLength = AndroidCharacter.getMirror('0') - 40;
            Object[] cartKeyResult = new Object[1];
            decodeString(cartKeyData, cartKeyShift, cartKeyLength, cartKeyResult);
            // A second decodeString call produces the key used for reading, separately from the
            // key checked just above.
            MaterialSaleCart saleCart = (MaterialSaleCart) savedStateHandle.get(((String) cartKeyResult[0]).intern());
            if (saleCart != null) {
                int putStep = flowState + 77;
                flowCounter = putStep % 128;
                int putParity = putStep % 2;
                // As in fromBundle, the cart goes straight into the new instance's empty map.
                AbstractMap arguments = __result.arguments;
                char[] putKeyData = {};
                byte putKeyShift = (byte) (111 - (ViewConfiguration.getPressedStateDuration() >> 16));
                int putKeyLength = 8 - View.resolveSizeAndState(0, 0, 0);
                Object[] putKeyResult = new Object[1];
                decodeString(putKeyData, putKeyShift, putKeyLength, putKeyResult);
                arguments.put(((String) putKeyResult[0]).intern(), saleCart);
                int returnStep = flowCounter + 79;
                flowState = returnStep % 128;
                int returnParity = returnStep % 2;
                return __result;
            }
            // Reached when the handle holds the key with a null value.
            char[] nullMessageData = {};
            byte nullMessageShift = (byte) (TextUtils.getTrimmedLength("") + 66);
            int nullMessageLength = View.MeasureSpec.getSize(0) + 70;
            Object[] nullMessageResult = new Object[1];
            decodeString(nullMessageData, nullMessageShift, nullMessageLength, nullMessageResult);
            String message = ((String) nullMessageResult[0]).intern();
            throw new IllegalArgumentException(message);
        }
        // Reached when the handle has no entry for the key at all.
        char[] missingMessageData = {};
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        byte missingMessageShift = (byte) (10 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
        int missingMessageLength = KeyEvent.keyCodeFromString("") + 81;
        Object[] missingMessageResult = new Object[1];
        decodeString(missingMessageData, missingMessageShift, missingMessageLength, missingMessageResult);
        String message = ((String) missingMessageResult[0]).intern();
        throw new IllegalArgumentException(message);
    }

    /**
     * Each call decodes the key again before the map lookup, so equals, hashCode and toString,
     * which call this several times, repeat that work. Returns null when no entry matches the
     * decoded key.
     */
    public MaterialSaleCart getSaleCart() {
        int unused = 2 % 2;
        int step = flowState + 15;
        flowCounter = step % 128;
        int parity = step % 2;
        AbstractMap arguments = this.arguments;
        char[] keyData = {};
        byte keyShift = (byte) (111 - View.MeasureSpec.getSize(0));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int keyLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 7;
        Object[] keyResult = new Object[1];
        decodeString(keyData, keyShift, keyLength, keyResult);
        // The cast is unchecked at compile time. A value of another type in the map would fail
        // here with ClassCastException.
        MaterialSaleCart saleCart = (MaterialSaleCart) arguments.get(((String) keyResult[0]).intern());
        int returnStep = flowState + 11;
        flowCounter = returnStep % 128;
        int returnParity = returnStep % 2;
        return saleCart;
    }

    /**
     * Builds a new Bundle on each call. When the map has no entry for the decoded key, the empty
     * Bundle is returned.
     */
    public Bundle toBundle() {
        int unused = 2 % 2;
        Bundle __result = new Bundle();
        AbstractMap arguments = this.arguments;
        char[] keyData = {};
        byte keyShift = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 111);
        int keyLength = 8 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] keyResult = new Object[1];
        decodeString(keyData, keyShift, keyLength, keyResult);
        // The presence test and the read below decode their keys separately, each from its own
        // inputs.
        if (arguments.containsKey(((String) keyResult[0]).intern())) {
            int step = flowState + 85;
            flowCounter = step % 128;
            int parity = step % 2;
            AbstractMap currentArguments = this.arguments;
            char[] cartKeyData = {};
            byte cartKeyShift = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 111);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int cartKeyLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7;
            Object[] cartKeyResult = new Object[1];
            decodeString(cartKeyData, cartKeyShift, cartKeyLength, cartKeyResult);
            MaterialSaleCart saleCart = (MaterialSaleCart) currentArguments.get(((String) cartKeyResult[0]).intern());
            // A null cart takes the putParcelable path even when MaterialSaleCart is not
            // Parcelable, because Class.cast accepts null. The key then stays in the Bundle with a
            // null value, which fromBundle would reject.
            if (Parcelable.class.isAssignableFrom(MaterialSaleCart.class) || saleCart == null) {
                char[] putKeyData = {};
                byte putKeyShift = (byte) (ImageFormat.getBitsPerPixel(0) + 112);
                int putKeyLength = 8 - View.MeasureSpec.getMode(0);
                Object[] putKeyResult = new Object[1];
                decodeString(putKeyData, putKeyShift, putKeyLength, putKeyResult);
                // Parcelable.class.cast would throw ClassCastException for a non-null value that
                // is not Parcelable; the branch condition keeps such values out of this path.
                __result.putParcelable(((String) putKeyResult[0]).intern(), (Parcelable) Parcelable.class.cast(saleCart));
            } else {
                int serialStep = flowState + 13;
                flowCounter = serialStep % 128;
                if (serialStep % 2 != 0) {
                    Serializable.class.isAssignableFrom(MaterialSaleCart.class);
                    throw null;
                }
                // A non-null cart whose class is neither Parcelable nor Serializable fails here
                // with the same kind of class-name message as fromBundle.
                if (!Serializable.class.isAssignableFrom(MaterialSaleCart.class)) {
                    StringBuilder builder = new StringBuilder().append(MaterialSaleCart.class.getName());
                    char[] messageData = {};
                    byte messageShift = (byte) (35 - TextUtils.getCapsMode("", 0, 0));
                    int messageLength = 62 - Color.red(0);
                    Object[] messageResult = new Object[1];
                    decodeString(messageData, messageShift, messageLength, messageResult);
                    StringBuilder message = builder.append(((String) messageResult[0]).intern());
                    throw new UnsupportedOperationException(message.toString());
                }
                int keyStep = flowState + 117;
                flowCounter = keyStep % 128;
                Object putKey;
                if (keyStep % 2 != 0) {
                    char[] putKeyData = {};
                    byte putKeyShift = (byte) (93 >> (ViewConfiguration.getEdgeSlop() >>> 8));
                    int putKeyLength = Color.red(0) + 19;
                    Object[] putKeyResult = new Object[1];
                    decodeString(putKeyData, putKeyShift, putKeyLength, putKeyResult);
                    putKey = putKeyResult[0];
                } else {
                    char[] putKeyData = {};
                    byte putKeyShift = (byte) ((ViewConfiguration.getEdgeSlop() >> 16) + 111);
                    int putKeyLength = Color.red(0) + 8;
                    Object[] putKeyResult = new Object[1];
                    decodeString(putKeyData, putKeyShift, putKeyLength, putKeyResult);
                    putKey = putKeyResult[0];
                }
                // Serializable.class.cast accepts the cart because the check above has confirmed
                // that the class is Serializable.
                __result.putSerializable(((String) putKey).intern(), (Serializable) Serializable.class.cast(saleCart));
            }
        }
        return __result;
    }

    /**
     * Creates an empty SavedStateHandle and copies the cart into it only when the map holds the
     * decoded key. A non-null cart is stored as Serializable when MaterialSaleCart is not
     * Parcelable. In every other case, a Parcelable class or a null cart, control reaches the
     * Parcelable set at the end of the block.
     */
    public SavedStateHandle toSavedStateHandle() {
        int unused = 2 % 2;
        SavedStateHandle __result = new SavedStateHandle();
        AbstractMap arguments = this.arguments;
        char[] keyData = {};
        byte keyShift = (byte) (111 - KeyEvent.getDeadChar(0, 0));
        int keyLength = TextUtils.indexOf("", '0', 0, 0) + 9;
        Object[] keyResult = new Object[1];
        decodeString(keyData, keyShift, keyLength, keyResult);
        if (arguments.containsKey(((String) keyResult[0]).intern())) {
            AbstractMap currentArguments = this.arguments;
            char[] cartKeyData = {};
            byte cartKeyShift = (byte) (TextUtils.indexOf("", '0', 0, 0) + 112);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int cartKeyLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 7;
            Object[] cartKeyResult = new Object[1];
            decodeString(cartKeyData, cartKeyShift, cartKeyLength, cartKeyResult);
            MaterialSaleCart saleCart = (MaterialSaleCart) currentArguments.get(((String) cartKeyResult[0]).intern());
            // A non-Parcelable class with a null cart skips this block and reaches the Parcelable
            // set below, where cast lets the null through.
            if (!Parcelable.class.isAssignableFrom(MaterialSaleCart.class)) {
                int state = flowState;
                int step = state + 113;
                flowCounter = step % 128;
                int parity = step % 2;
                if (saleCart != null) {
                    state += 121;
                    flowCounter = state % 128;
                    if (state % 2 != 0) {
                        Serializable.class.isAssignableFrom(MaterialSaleCart.class);
                        throw null;
                    }
                    // The Serializable path returns straight away; it does not fall through to the
                    // Parcelable set below.
                    if (Serializable.class.isAssignableFrom(MaterialSaleCart.class)) {
                        char[] putKeyData = {};
                        byte putKeyShift = (byte) (111 - View.resolveSize(0, 0));
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        int putKeyLength = 9 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                        Object[] putKeyResult = new Object[1];
                        decodeString(putKeyData, putKeyShift, putKeyLength, putKeyResult);
                        __result.set(((String) putKeyResult[0]).intern(), (Serializable) Serializable.class.cast(saleCart));
                        int returnStep = flowCounter + 91;
                        flowState = returnStep % 128;
                        int returnParity = returnStep % 2;
                        return __result;
                    }
                    // Here the cart is non-null and its class is neither Parcelable nor
                    // Serializable, so the handle cannot hold it and UnsupportedOperationException
                    // is thrown with the class-name prefix.
                    StringBuilder builder = new StringBuilder().append(MaterialSaleCart.class.getName());
                    char[] messageData = {};
                    byte messageShift = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 35);
                    int messageLength = 62 - TextUtils.getOffsetBefore("", 0);
                    Object[] messageResult = new Object[1];
                    decodeString(messageData, messageShift, messageLength, messageResult);
                    StringBuilder message = builder.append(((String) messageResult[0]).intern());
                    throw new UnsupportedOperationException(message.toString());
                }
            }
            // Shared tail for a Parcelable class and for a null cart of any class.
            char[] putKeyData = {};
            byte putKeyShift = (byte) (111 - View.MeasureSpec.getSize(0));
            int putKeyLength = Color.argb(0, 0, 0, 0) + 8;
            Object[] putKeyResult = new Object[1];
            decodeString(putKeyData, putKeyShift, putKeyLength, putKeyResult);
            __result.set(((String) putKeyResult[0]).intern(), (Parcelable) Parcelable.class.cast(saleCart));
        }
        int returnStep = flowCounter + 91;
        flowState = returnStep % 128;
        int returnParity = returnStep % 2;
        return __result;
    }

    /**
     * Two instances are equal when both or neither hold the decoded key and their carts are equal
     * under MaterialSaleCart.equals, with two null carts counted as equal. The getClass comparison
     * means an object of any other runtime class is never equal.
     */
    @Override
    public boolean equals(Object object) {
        int unused = 2 % 2;
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            int step = flowCounter + 21;
            flowState = step % 128;
            int parity = step % 2;
            PayWithIdInputIdFragmentArgs that = (PayWithIdInputIdFragmentArgs) object;
            AbstractMap arguments = this.arguments;
            char[] keyData = {};
            byte keyShift = (byte) (TextUtils.lastIndexOf("", '0') + 112);
            int keyLength = 8 - Color.blue(0);
            Object[] keyResult = new Object[1];
            decodeString(keyData, keyShift, keyLength, keyResult);
            // Each side decodes its key separately, and only the presence flags are compared at
            // this point; the values are compared afterwards through getSaleCart.
            boolean containsKey = arguments.containsKey(((String) keyResult[0]).intern());
            AbstractMap thatArguments = that.arguments;
            char[] otherKeyData = {};
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            byte otherKeyShift = (byte) (112 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
            int otherKeyLength = (ViewConfiguration.getLongPressTimeout() >> 16) + 8;
            Object[] otherKeyResult = new Object[1];
            decodeString(otherKeyData, otherKeyShift, otherKeyLength, otherKeyResult);
            if (containsKey != thatArguments.containsKey(((String) otherKeyResult[0]).intern())) {
                int falseStep = flowCounter + 123;
                flowState = falseStep % 128;
                int falseParity = falseStep % 2;
                return false;
            }
            // A non-null cart on this side is compared through equals, and a null cart requires
            // the other cart to be null too. getSaleCart decodes the key on every call, so this
            // line may decode it up to three times.
            if (getSaleCart() != null ? !getSaleCart().equals(that.getSaleCart()) : that.getSaleCart() != null) {
                int falseStep = flowCounter + 107;
                flowState = falseStep % 128;
                if (falseStep % 2 == 0) {
                    throw null;
                }
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Depends only on the cart, so objects that equals accepts (equal carts) get the same hash. A
     * cart hashing to 100 gives 131, and a null cart gives 31.
     */
    @Override
    public int hashCode() {
        int unused = 2 % 2;
        int __result;
        if (getSaleCart() != null) {
            int step = flowCounter + 79;
            flowState = step % 128;
            int parity = step % 2;
            __result = getSaleCart().hashCode();
            int nextStep = flowCounter + 81;
            flowState = nextStep % 128;
            int nextParity = nextStep % 2;
        } else {
            int step = flowState + 71;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                int remainder = 5 % 4;
            }
            __result = 0;
        }
        // Adding 31 wraps on overflow: a cart hash of Integer.MAX_VALUE gives Integer.MIN_VALUE +
        // 30.
        __result += 31;
        int returnStep = flowCounter + 99;
        flowState = returnStep % 128;
        int returnParity = returnStep % 2;
        return __result;
    }

    @Override
    public String toString() {
        int unused = 2 % 2;
        // Concatenates a decoded prefix, the cart and a decoded suffix. StringBuilder.append
        // writes "null" for a null cart, so the text always has all three parts.
        StringBuilder builder = new StringBuilder();
        char[] prefixData = {};
        byte prefixShift = (byte) (65 - (byte) KeyEvent.getModifierMetaStateMask());
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int prefixLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 37;
        Object[] prefixResult = new Object[1];
        decodeString(prefixData, prefixShift, prefixLength, prefixResult);
        // getSaleCart runs here once, so the key is decoded a second time after the prefix.
        StringBuilder withCart = builder.append(((String) prefixResult[0]).intern()).append(getSaleCart());
        // Unlike the other calls, this encoded array holds one element, which decodeString reads
        // as data.
        char[] suffixData = {'\u3600'};
        float complexToFloat = TypedValue.complexToFloat(0);
        byte suffixShift = (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 25);
        int suffixLength = 1 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] suffixResult = new Object[1];
        decodeString(suffixData, suffixShift, suffixLength, suffixResult);
        String text = withCart.append(((String) suffixResult[0]).intern()).toString();
        int step = flowState + 9;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return text;
    }

    // Decodes a string by substituting character pairs through a square cipher table.
    private static void decodeString(char[] data, byte shift, int length, Object[] result) {
        // The whole body sits in a try whose catch passes any Throwable to rethrow, so checked
        // exceptions from reflection escape without a throws clause. The labelled block decode is
        // left by break on the first reflective failure, and the code after it rethrows that
        // failure.
        try {
            int unused = 2 % 2;
            // One DecodeState carries the pair index, the two characters and their rows and
            // columns. It goes into several argument slots of the reflected helpers, and this
            // method reads row values from it that it never writes itself.
            DecodeState state = new DecodeState();
            char[] table = cipherTable;
            Throwable failure;
            decode: {
                // A null table skips the mapping step, and the field value is used as it is.
                if (table != null) {
                    int tableLength = table.length;
                    char[] decodedTable = new char[tableLength];
                    // Each table entry is passed through the reflected char-mapping method, and
                    // the results go into decodedTable, so cipherTable itself is only read.
                    for (int index = 0; index < tableLength; index++) {
                        char tableChar = table[index];
                        char decodedChar;
                        try {
                            Object[] callArgs = {(int) tableChar};
                            // The Method is found once, by loadClass with three numbers,
                            // decodeBytes for its name and getMethod, and it is then stored in the
                            // shared MethodCache under this integer id; later calls skip the
                            // lookup. The width lookup below uses the same id, so whichever runs
                            // first fills the entry for both.
                            Object method = MethodCache.cache.get(-575367556);
                            if (method == null) {
                                Class owner = (Class) MethodCache.loadClass(18
                                        - (KeyEvent.getMaxKeyCode() >> 16),
                                        1285 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 7695));
                                byte nameSeed = (byte) 0;
                                byte nameShift = (byte) nameSeed;
                                Object[] nameResult = new Object[1];
                                decodeBytes(nameSeed, nameShift, (byte) nameShift, nameResult);
                                method = owner.getMethod((String) nameResult[0], int.class);
                                MethodCache.cache.put(-575367556, method);
                            }
                            // invoke with a null receiver calls a static method; its boxed
                            // Character result is unboxed into the char slot.
                            decodedChar = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        decodedTable[index] = decodedChar;
                    }
                    table = decodedTable;
                }
                // The width comes from the same mapping applied to tableWidthSeed; it is the row
                // length in the index formula row * width + column used below.
                char widthSeed = PayWithIdInputIdFragmentArgs.tableWidthSeed;
                char width;
                try {
                    Object[] callArgs = {(int) widthSeed};
                    Object method = MethodCache.cache.get(-575367556);
                    if (method == null) {
                        Class owner = (Class) MethodCache.loadClass(18
                                - KeyEvent.normalizeMetaState(0), Color.green(0) + 1285,
                                (char) (7695 - (ViewConfiguration.getFadingEdgeLength() >> 16)));
                        byte nameSeed = (byte) 0;
                        byte nameShift = (byte) nameSeed;
                        Object[] nameResult = new Object[1];
                        decodeBytes(nameSeed, nameShift, (byte) nameShift, nameResult);
                        method = owner.getMethod((String) nameResult[0], int.class);
                        MethodCache.cache.put(-575367556, method);
                    }
                    width = (Character) ((Method) method).invoke(null, callArgs);
                } catch (Throwable error) {
                    failure = error;
                    break decode;
                }
                // out holds exactly length chars, so data must have at least length entries or the
                // reads below throw ArrayIndexOutOfBoundsException.
                char[] out = new char[length];
                int pairEnd;
                // An odd length leaves one unpaired last character, which is decoded alone by
                // subtracting shift. For length 5, index 4 is handled here and the pairs cover 0-1
                // and 2-3.
                if (length % 2 != 0) {
                    int step = decodeCounter + 107;
                    decodeStep = step % 128;
                    int parity = step % 2;
                    pairEnd = length - 1;
                    out[pairEnd] = (char) (data[pairEnd] - shift);
                } else {
                    pairEnd = length;
                }
                // A pairEnd of 0 skips the pair loop; length 1, for example, gives pairEnd 0 after
                // the odd-length step.
                if (pairEnd > 1) {
                    state.index = 0;
                    while (state.index < pairEnd) {
                        state.first = data[state.index];
                        state.second = data[state.index + 1];
                        // Two equal characters skip the table and are each lowered by shift, the
                        // same rule as the unpaired last character.
                        if (state.first == state.second) {
                            out[state.index] = (char) (state.first - shift);
                            out[state.index + 1] = (char) (state.second - shift);
                        } else {
                            int lookup;
                            try {
                                // The helper takes 13 arguments, with the width in slots 2, 5, 8
                                // and 11 and the shared state in the rest. The integer it returns
                                // is compared with secondColumn to choose one of three ways of
                                // placing the pair.
                                Object[] callArgs = new Object[13];
                                callArgs[12] = state;
                                callArgs[11] = (int) width;
                                callArgs[10] = state;
                                callArgs[9] = state;
                                callArgs[8] = (int) width;
                                callArgs[7] = state;
                                callArgs[6] = state;
                                callArgs[5] = (int) width;
                                callArgs[4] = state;
                                callArgs[3] = state;
                                callArgs[2] = (int) width;
                                callArgs[1] = state;
                                callArgs[0] = state;
                                Object method = MethodCache.cache.get(33825412);
                                if (method == null) {
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class owner = (Class) MethodCache.loadClass((globalActionKeyTimeout
                                            < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 3,
                                            1612 - TextUtils.indexOf("", ""),
                                            (char) (65419 - KeyEvent.getDeadChar(0, 0)));
                                    byte nameSeed = (byte) 0;
                                    byte nameShift = (byte) (nameSeed + 1);
                                    Object[] nameResult = new Object[1];
                                    decodeBytes(nameSeed, nameShift, (byte) (nameShift - 1), nameResult);
                                    method = owner.getMethod((String) nameResult[0], Object.class, Object.class,
                                            int.class, Object.class, Object.class, int.class, Object.class,
                                            Object.class, int.class, Object.class, Object.class, int.class,
                                            Object.class);
                                    MethodCache.cache.put(33825412, method);
                                }
                                lookup = (Integer) ((Method) method).invoke(null, callArgs);
                            } catch (Throwable error) {
                                failure = error;
                                break decode;
                            }
                            // First case: the first character's index comes from a second
                            // reflected helper, and the second character's index is computed
                            // directly.
                            if (lookup == state.secondColumn) {
                                int step = decodeCounter + 11;
                                decodeStep = step % 128;
                                int parity = step % 2;
                                int firstIndex;
                                try {
                                    Object[] callArgs = new Object[11];
                                    callArgs[10] = state;
                                    callArgs[9] = (int) width;
                                    callArgs[8] = state;
                                    callArgs[7] = (int) width;
                                    callArgs[6] = (int) width;
                                    callArgs[5] = state;
                                    callArgs[4] = state;
                                    callArgs[3] = (int) width;
                                    callArgs[2] = (int) width;
                                    callArgs[1] = state;
                                    callArgs[0] = state;
                                    Object method = MethodCache.cache.get(1801869758);
                                    if (method == null) {
                                        method = ((Class) MethodCache.loadClass(ImageFormat.getBitsPerPixel(0)
                                                + 18, 38 - View.combineMeasuredStates(0, 0),
                                                (char) (12036 - View.getDefaultSize(0, 0))))
                                                .getMethod("", Object.class, Object.class, int.class, int.class,
                                                Object.class, Object.class, int.class, int.class, Object.class,
                                                int.class, Object.class);
                                        MethodCache.cache.put(1801869758, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, callArgs);
                                } catch (Throwable error) {
                                    failure = error;
                                    break decode;
                                }
                                // Row-major index: secondRow * width + secondColumn. With width 5,
                                // row 2 and column 3 give 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                out[state.index] = table[firstIndex];
                                out[state.index + 1] = table[secondIndex];
                            } else if (state.firstRow == state.secondRow) {
                                state.firstColumn = (state.firstColumn + width - 1) % width;
                                state.secondColumn = (state.secondColumn + width - 1) % width;
                                int firstIndex = state.firstRow * width + state.firstColumn;
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                out[state.index] = table[firstIndex];
                                out[state.index + 1] = table[secondIndex];
                            } else {
                                int firstIndex = state.firstRow * width + state.secondColumn;
                                int secondIndex = state.secondRow * width + state.firstColumn;
                                out[state.index] = table[firstIndex];
                                out[state.index + 1] = table[secondIndex];
                            }
                        }
                        // Pairs advance by two, so the loop visits 0, 2 and so on up to pairEnd -
                        // 2, and the state.index + 1 reads stay below pairEnd.
                        state.index += 2;
                    }
                }
                // The XOR with 0x359a runs over the whole output, including equal pairs and the
                // unpaired last character, after all substitution is done.
                for (int index = 0; index < length; index++) {
                    int step = decodeCounter + 111;
                    decodeStep = step % 128;
                    int parity = step % 2;
                    out[index] ^= 0x359a;
                }
                String decoded = new String(out);
                int step = decodeStep + 117;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                // The string goes back through the one-element array; every caller casts slot 0 to
                // String and interns it.
                result[0] = decoded;
                return;
            }
            // For an InvocationTargetException the cause is the exception raised inside the
            // target; any other failure without a cause is thrown as it is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable leave this method without a throws clause.
            throw rethrow(undeclared);
        }
    }

    /**
     * Builds a byte string from a start value of offset * 6 + 103, then subtracts entries of
     * BYTE_TABLE one by one. The output length is 1 - 4 * seed and the first read position is 4 -
     * 3 * start, so seed 0 gives a one-byte result without touching the table, and each extra byte
     * reads one more entry.
     */
    private static void decodeBytes(int seed, short offset, byte start, Object[] result) {
        byte[] table = BYTE_TABLE;
        int value = offset * 6 + 103;
        int length = 1 - seed * 4;
        int position = 4 - start * 3;
        byte[] out = new byte[length];
        int index;
        if (table == null) {
            value += -position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        // Each pass stores the current value, stops once length bytes are written, and otherwise
        // subtracts the next table entry; the byte cast keeps only the low eight bits.
        while (true) {
            int next = index + 1;
            out[index] = (byte) value;
            if (next == length) {
                // The two-argument byte constructor with high byte 0 maps each byte to the char
                // with the same unsigned value, 0 to 255, without using a charset.
                result[0] = new String(out, 0);
                return;
            }
            value += -table[position];
            position++;
            index = next;
        }
    }

    /**
     * The cast to the type variable T is erased at run time, so any Throwable, checked or not, is
     * thrown unchanged. The RuntimeException return type only lets callers write throw rethrow(x),
     * so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Mutable builder for the same single cart argument. It keeps its own argument map and its own
     * decodeString and decodeBytes helpers, which use a different scheme from the outer class,
     * together with its own static counters and key constants.
     */
    public static final class Builder {
        private static final byte[] BYTE_TABLE = {};
        private static final int BLOCK_SIZE;
        private static int decodeCounter;
        private static int decodeStep;
        private static int flowCounter;
        private static int flowState;
        /**
         * These three key terms are assigned only in the static initializer; decodeString XORs
         * each with the same 64-bit constant and folds the results into every output character.
         */
        private static long keyLong;
        private static int keyInt;
        private static char keyChar;

        static {
            BLOCK_SIZE = 195;
            decodeCounter = 0;
            decodeStep = 1;
            flowCounter = 0;
            flowState = 1;
            keyLong = -3024570916835776045L;
            keyInt = -1171367551;
            keyChar = '\u5981';
        }

        /**
         * The builder's working map. setSaleCart writes to it, and build and the copy constructor
         * copy it.
         */
        private final HashMap arguments;

        // Decodes a string with a keystream mixed from the prefix and suffix state arrays.
        private static void decodeString(char seed, char[] prefix, char[] suffix,
                                         int offset, char[] payload, Object[] result) {
            // Works on copies of prefix and suffix, so the caller's arrays stay unchanged.
            // prefixState[0] takes the seed by XOR and suffixState[2] takes the offset by addition
            // before the loop, and the loop produces one output char per payload char.
            try {
                int unused = 2 % 2;
                // loop carries index and value between this method and the reflected helpers.
                // index is advanced here, and value is read here but never written by this method.
                DecodeLoopState loop = new DecodeLoopState();
                int prefixLength = prefix.length;
                char[] prefixState = new char[prefixLength];
                int suffixLength = suffix.length;
                char[] suffixState = new char[suffixLength];
                System.arraycopy(prefix, 0, prefixState, 0, prefixLength);
                System.arraycopy(suffix, 0, suffixState, 0, suffixLength);
                prefixState[0] ^= seed;
                suffixState[2] += (char) offset;
                int outCount = payload.length;
                char[] out = new char[outCount];
                loop.index = 0;
                while (loop.index < outCount) {
                    int step = decodeStep + 107;
                    decodeCounter = step % 128;
                    int parity = step % 2;
                    Throwable failure;
                    decode: {
                        int firstSlot;
                        int secondSlot;
                        try {
                            Object[] callArgs = {loop};
                            // The same cache pattern as the outer decoder: the lookup cost is paid
                            // once per integer id, and every later call reuses the stored Method.
                            Object method = MethodCache.cache.get(1264827685);
                            if (method == null) {
                                int classId = 14 - TextUtils.indexOf("", "", 0, 0);
                                int classOffset = AndroidCharacter.getMirror('0') + 923;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class owner = (Class) MethodCache.loadClass(classId, classOffset,
                                        (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                                byte nameSeed = (byte) -1;
                                byte nameShift = (byte) (nameSeed + 3);
                                Object[] nameResult = new Object[1];
                                decodeBytes(nameSeed, nameShift, (byte) (nameShift - 2), nameResult);
                                method = owner.getMethod((String) nameResult[0], Object.class);
                                MethodCache.cache.put(1264827685, method);
                            }
                            // firstSlot selects the suffix character fed into the mixing calls,
                            // and secondSlot selects the prefix and suffix entries that are
                            // overwritten further down.
                            firstSlot = (Integer) ((Method) method).invoke(null, callArgs);
                            Object[] secondArgs = {loop};
                            Object secondMethod = MethodCache.cache.get(1116259111);
                            if (secondMethod == null) {
                                Class owner = (Class) MethodCache.loadClass(39
                                        - (ViewConfiguration.getTouchSlop() >> 8),
                                        524 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte nameSeed = (byte) -1;
                                byte nameShift = (byte) -nameSeed;
                                Object[] nameResult = new Object[1];
                                decodeBytes(nameSeed, nameShift, (byte) (nameShift - 1), nameResult);
                                secondMethod = owner.getMethod((String) nameResult[0], Object.class);
                                MethodCache.cache.put(1116259111, secondMethod);
                            }
                            secondSlot = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        // A prefix entry, chosen in turn by index % 4, is multiplied by 32718 in
                        // int arithmetic. A char is at most 65535, and 65535 * 32718 = 2144174130,
                        // which still fits in an int.
                        int mixed = prefixState[loop.index % 4] * 32718;
                        char suffixChar = suffixState[firstSlot];
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = (int) suffixChar;
                            callArgs[1] = mixed;
                            callArgs[0] = loop;
                            Object method = MethodCache.cache.get(-1432081152);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                int classId = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 22;
                                int classOffset = TextUtils.indexOf("", '0') + 308;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class owner = (Class) MethodCache.loadClass(classId, classOffset,
                                        (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                byte nameSeed = (byte) -1;
                                byte nameShift = (byte) (nameSeed + 1);
                                Object[] nameResult = new Object[1];
                                decodeBytes(nameSeed, nameShift, (byte) nameShift, nameResult);
                                method = owner.getMethod((String) nameResult[0], Object.class, int.class, int.class);
                                MethodCache.cache.put(-1432081152, method);
                            }
                            ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        // The second product uses the prefix entry at secondSlot rather than index
                        // % 4, together with the same suffix character from firstSlot.
                        int mixedSecond = prefixState[secondSlot] * 32718;
                        char suffixCharSecond = suffixState[firstSlot];
                        char replacement;
                        try {
                            Object[] callArgs = new Object[2];
                            callArgs[1] = (int) suffixCharSecond;
                            callArgs[0] = mixedSecond;
                            Object method = MethodCache.cache.get(350408302);
                            if (method == null) {
                                method = ((Class) MethodCache.loadClass((ViewConfiguration.getKeyRepeatDelay()
                                        >> 16) + 33, 131 - TextUtils.indexOf("", "", 0),
                                        (char) (18515 - Gravity.getAbsoluteGravity(0, 0))))
                                        .getMethod("", int.class, int.class);
                                MethodCache.cache.put(350408302, method);
                            }
                            replacement = (Character) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break decode;
                        }
                        // suffixState is updated first, then prefixState[secondSlot] takes
                        // loop.value, and the output XOR reads that new prefix entry. Changing
                        // this order changes every later character, because later iterations read
                        // both arrays.
                        suffixState[secondSlot] = replacement;
                        prefixState[secondSlot] = (char) loop.value;
                        // XOR of the payload char, the new prefix entry and the three key terms.
                        // The expression is evaluated as a long, and the char cast keeps its low
                        // 16 bits.
                        out[loop.index] = (char) (int) (payload[loop.index] ^ prefixState[secondSlot]
                                ^ (keyLong ^ 0x71dff9d7ba2e5981L)
                                ^ (int) (keyInt ^ 0x71dff9d7ba2e5981L)
                                ^ (char) (int) (keyChar ^ 0x71dff9d7ba2e5981L));
                        loop.index++;
                        int loopStep = decodeCounter + 119;
                        decodeStep = loopStep % 128;
                        int loopParity = loopStep % 2;
                        continue;
                    }
                    // As in the outer decoder, a wrapped failure raised inside the target is
                    // unwrapped one level before it is thrown.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // Built only after every payload position has been filled; any failure earlier
                // leaves result untouched.
                result[0] = new String(out);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Copies the given instance's map, so changes made through this builder do not alter that
         * instance; the cart object itself is shared.
         */
        public Builder(PayWithIdInputIdFragmentArgs original) {
            this.arguments = new HashMap<>();
            this.arguments.putAll(original.arguments);
        }

        /**
         * A null cart throws IllegalArgumentException with a decoded message, so a builder made
         * here always starts with a cart stored under a decoded key.
         */
        public Builder(MaterialSaleCart saleCart) {
            this.arguments = new HashMap<>();
            if (saleCart != null) {
                char seed = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                char[] prefix = {};
                char[] suffix = {};
                int offset = KeyEvent.keyCodeFromString("");
                char[] payload = {};
                Object[] keyResult = new Object[1];
                decodeString(seed, prefix, suffix, offset, payload, keyResult);
                // The key is decoded and interned just before the put, in the same way that
                // setSaleCart stores it.
                this.arguments.put(((String) keyResult[0]).intern(), saleCart);
                int step = flowState + 67;
                flowCounter = step % 128;
                if (step % 2 != 0) {
                    ((Object) null).hashCode();
                    throw null;
                }
                return;
            }
            char seed = (char) (40352 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            char[] prefix = {};
            char[] suffix = {};
            int offset = TextUtils.indexOf("", "", 0);
            char[] payload = {};
            Object[] messageResult = new Object[1];
            decodeString(seed, prefix, suffix, offset, payload, messageResult);
            String message = ((String) messageResult[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Each call returns a new instance whose constructor copies the current map, so
         * setSaleCart calls made afterwards do not change instances already built.
         */
        public final PayWithIdInputIdFragmentArgs build() {
            int unused = 2 % 2;
            PayWithIdInputIdFragmentArgs result = new PayWithIdInputIdFragmentArgs(
                    arguments);
            int step = flowCounter + 57;
            flowState = step % 128;
            int parity = step % 2;
            return result;
        }

        /**
         * Rejects null with IllegalArgumentException. Otherwise it stores the cart under a decoded
         * key, replacing any earlier cart stored under that key, and returns this so that calls
         * can be chained.
         */
        public final Builder setSaleCart(MaterialSaleCart saleCart) {
            int unused = 2 % 2;
            if (saleCart != null) {
                int step = flowCounter + 79;
                flowState = step % 128;
                AbstractMap arguments;
                Object key;
                if (step % 2 == 0) {
                    arguments = this.arguments;
                    char seed = (char) TextUtils.indexOf("", "", 0, 1);
                    char[] prefix = {};
                    char[] suffix = {};
                    int offset = Color.green(1);
                    char[] payload = {};
                    Object[] keyResult = new Object[1];
                    decodeString(seed, prefix, suffix, offset, payload, keyResult);
                    key = keyResult[0];
                } else {
                    arguments = this.arguments;
                    char seed = (char) TextUtils.indexOf("", "", 0, 0);
                    char[] prefix = {};
                    char[] suffix = {};
                    int offset = Color.green(0);
                    char[] payload = {};
                    Object[] keyResult = new Object[1];
                    decodeString(seed, prefix, suffix, offset, payload, keyResult);
                    key = keyResult[0];
                }
                // put replaces any previous value under an equal key, so repeated calls leave one
                // entry per decoded key.
                arguments.put(((String) key).intern(), saleCart);
                int returnStep = flowCounter + 89;
                flowState = returnStep % 128;
                int returnParity = returnStep % 2;
                return this;
            }
            char seed = (char) (40352 - TextUtils.getOffsetAfter("", 0));
            char[] prefix = {};
            char[] suffix = {};
            int offset = ExpandableListView.getPackedPositionChild(0L) + 1;
            char[] payload = {};
            Object[] messageResult = new Object[1];
            decodeString(seed, prefix, suffix, offset, payload, messageResult);
            String message = ((String) messageResult[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Reads the builder's map under a freshly decoded key and returns null if no entry
         * matches.
         */
        public final MaterialSaleCart getSaleCart() {
            int unused = 2 % 2;
            int step = flowState + 57;
            flowCounter = step % 128;
            int parity = step % 2;
            AbstractMap arguments = this.arguments;
            char seed = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            char[] prefix = {};
            char[] suffix = {};
            int offset = KeyEvent.getDeadChar(0, 0);
            char[] payload = {};
            Object[] keyResult = new Object[1];
            decodeString(seed, prefix, suffix, offset, payload, keyResult);
            MaterialSaleCart saleCart = (MaterialSaleCart) arguments.get(((String) keyResult[0]).intern());
            int returnStep = flowState + 27;
            flowCounter = returnStep % 128;
            int returnParity = returnStep % 2;
            return saleCart;
        }

        /**
         * Writes halfLength * 2 + 1 bytes. It starts from 116 - 3 * shift and adds the BYTE_TABLE
         * entry at each next position, and the first read is at seed + 5. halfLength 0 gives a
         * single byte without touching the table, and halfLength 1 gives three bytes from two
         * reads.
         */
        private static void decodeBytes(short seed, short shift, int halfLength, Object[] result) {
            int lastIndex = halfLength * 2;
            int position = seed + 4;
            byte[] table = BYTE_TABLE;
            int value = 116 - shift * 3;
            byte[] out = new byte[lastIndex + 1];
            int index;
            if (table == null) {
                index = 0;
                value = position + value;
            } else {
                index = 0;
            }
            while (true) {
                // The byte cast keeps the low eight bits of the running sum, so additions that
                // overflow a byte wrap around.
                out[index] = (byte) value;
                if (index == lastIndex) {
                    // High byte 0 maps each stored byte to a char between 0 and 255.
                    result[0] = new String(out, 0);
                    return;
                }
                position++;
                index++;
                value = table[position] + value;
            }
        }

        /**
         * Same unchecked rethrow as the outer class: erasure lets a checked Throwable pass without
         * a throws clause.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
