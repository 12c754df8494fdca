/*
 * Holds the navigation arguments for a payment web-view screen, which are a single
 * MaterialSaleCart kept in a HashMap under a string key that is computed at run time. fromBundle
 * and fromSavedStateHandle read the cart out of a saved container, throwing
 * IllegalArgumentException when the key is missing or the cart is null. toBundle and
 * toSavedStateHandle write it back as a Parcelable or a Serializable value, depending on which
 * interface MaterialSaleCart implements. Every map key and every error text comes from
 * decryptString here, or from decompressString in Builder, through a one-element Object array and
 * is then interned. Builder either copies an existing map or starts from a required non-null cart,
 * and build() passes its map to the private constructor. Static int counters shared by all
 * instances are stepped on most calls, and their parity picks between branches.
 */
package com.ixvaza.payments.external.webview.ui.fragment;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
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
import java.util.HashMap;

import support.DecompressState;
import support.DecryptCounter;
import androidx.navigation.NavArgs;
import support.ReflectionHelper;
import androidx.lifecycle.SavedStateHandle;
import kotlin.jvm.internal.Intrinsics;

/**
 * The instance state is only the arguments map. Instances come from the static factories or from
 * Builder.build(), because both constructors are private.
 */
public class PaymentWebviewFragmentArgs implements NavArgs {
    /**
     * arguments maps the decoded cart key to the cart. The counters are static, so every instance
     * and every call shares them, and each update takes (old + constant) % 128, which keeps them
     * in 0..127 when they start non-negative. seedLong, seedInt and seedChar are each XORed with
     * one 64-bit constant and folded into every character that decryptString produces.
     */
    private final HashMap arguments = new HashMap(); private static final byte[] emptyBytes = new byte[]{}; private static final int keyByte = 191; private static int sequenceA = 0; private static int sequenceB = 1; private static int counterA = 0; private static int counterB = 1; private static long seedLong = 1943185208060678662L; private static int seedInt = -1171367551; private static char seedChar = '\u5981';
    private PaymentWebviewFragmentArgs() {
    }

    /**
     * putAll copies the entries into this object's own map, so later puts on the source map (a
     * Builder's) do not reach the built object. The cart objects themselves are shared by
     * reference.
     */
    private PaymentWebviewFragmentArgs(HashMap map) {
        this.arguments.putAll(map);
    }

    /**
     * Reads the cart from a Bundle. It decodes the presence key, then checks that MaterialSaleCart
     * can be stored at all, then reads the cart under a second decoded key and stores it under a
     * third. A missing key and a null value each end in an IllegalArgumentException with its own
     * decoded message.
     */
    public static PaymentWebviewFragmentArgs fromBundle(Bundle bundle) {
        int zero = 2 % 2;
        PaymentWebviewFragmentArgs args = new PaymentWebviewFragmentArgs();
        // The Bundle must use this class's loader before it unparcels a MaterialSaleCart, or it
        // could not resolve the app's cart class when reading the value.
        bundle.setClassLoader(PaymentWebviewFragmentArgs.class.getClassLoader());
        // The seeds for decryptString are built from platform values. The fourth argument is the
        // sign (-1, 0 or 1) of a packed list position, not the position itself.
        char keySeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
        Object[] keyOut = new Object[1];
        decryptString(keySeed, new char[]{}, new char[]{},
                groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1, new char[]{}, keyOut);
        // intern() returns the canonical String instance, and containsKey still compares keys by
        // equals, so the lookup does not depend on interning.
        if (bundle.containsKey(((String) keyOut[0]).intern())) {
            // Steps the shared counter; counterA ends in 0..127 because of the % 128. The parity
            // of step then chooses which path continues.
            int step = counterB + 79;
            counterA = step % 128;
            if (step % 2 != 0) {
                Parcelable.class.isAssignableFrom(MaterialSaleCart.class);
                Object nothing = null;
                nothing.hashCode();
                throw null;
            }
            // A cart type that implements neither Parcelable nor Serializable cannot sit in a
            // Bundle, so the method fails with UnsupportedOperationException, whose message is the
            // class name followed by a decoded suffix.
            if (!Parcelable.class.isAssignableFrom(MaterialSaleCart.class)
                    && !Serializable.class.isAssignableFrom(MaterialSaleCart.class)) {
                StringBuilder builder = new StringBuilder().append(MaterialSaleCart.class.getName());
                char suffixSeed = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                Object[] suffixOut = new Object[1];
                decryptString(suffixSeed, new char[]{}, new char[]{}, KeyEvent.getDeadChar(0, 0), new char[]{}, suffixOut);
                String message = builder.append(((String) suffixOut[0]).intern()).toString();
                throw new UnsupportedOperationException(message);
            }
            Object[] cartKeyOut = new Object[1];
            decryptString((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), new char[]{}, new char[]{},
                    -1 - ExpandableListView.getPackedPositionChild(0L), new char[]{}, cartKeyOut);
            // Bundle.get returns an Object, so if a value of another type is stored under this
            // key, the cast throws ClassCastException before the null check.
            MaterialSaleCart cart = (MaterialSaleCart) bundle.get(((String) cartKeyOut[0]).intern());
            // Only a non-null cart is accepted, and it is copied into the new args under a freshly
            // decoded key.
            if (cart != null) {
                step = counterA + 19;
                counterB = step % 128;
                Object[] putKeyOut = new Object[1];
                // Both branches decode the put key and differ only in the seeds they pass, chosen
                // by the parity of the stepped counter.
                if (step % 2 == 0) {
                    char putSeed = (char) (ViewConfiguration.getKeyRepeatTimeout() * 12);
                    long position = ExpandableListView.getPackedPositionForGroup(1);
                    decryptString(putSeed, new char[]{}, new char[]{},
                            position < 0L ? -1 : position == 0L ? 0 : 1, new char[]{}, putKeyOut);
                } else {
                    char putSeed = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    long position = ExpandableListView.getPackedPositionForGroup(0);
                    decryptString(putSeed, new char[]{}, new char[]{},
                            position < 0L ? -1 : position == 0L ? 0 : 1, new char[]{}, putKeyOut);
                }
                args.arguments.put(((String) putKeyOut[0]).intern(), cart);
                return args;
            }
            // The key was present but held null. That is rejected because the argument is required
            // to be non-null.
            Object[] messageOut = new Object[1];
            decryptString((char) (TextUtils.indexOf("", '0', 0, 0) + 59919), new char[]{}, new char[]{},
                    View.combineMeasuredStates(0, 0), new char[]{}, messageOut);
            throw new IllegalArgumentException(((String) messageOut[0]).intern());
        }
        // Reached when the presence key is absent from the bundle, and it uses seeds different
        // from the null-value case, so the two failures carry different messages.
        Object[] messageOut = new Object[1];
        decryptString((char) (10033 - ImageFormat.getBitsPerPixel(0)), new char[]{}, new char[]{},
                199155818 - ExpandableListView.getPackedPositionChild(0L), new char[]{}, messageOut);
        throw new IllegalArgumentException(((String) messageOut[0]).intern());
    }

    /**
     * Same contract as fromBundle, but for a SavedStateHandle. No class loader is set and no
     * Parcelable or Serializable check runs, because the handle returns the stored object
     * directly.
     */
    public static PaymentWebviewFragmentArgs fromSavedStateHandle(SavedStateHandle body) {
        int zero = 2 % 2;
        PaymentWebviewFragmentArgs args = new PaymentWebviewFragmentArgs();
        Object[] keyOut = new Object[1];
        decryptString((char) (ImageFormat.getBitsPerPixel(0) + 1), new char[]{}, new char[]{},
                KeyEvent.getDeadChar(0, 0), new char[]{}, keyOut);
        String key = ((String) keyOut[0]).intern();
        // checkNotNullExpressionValue throws NullPointerException if the decoded key is null, so
        // contains() never receives null. Its message argument here is empty.
        Intrinsics.checkNotNullExpressionValue(key, "");
        if (body.contains(key)) {
            Object[] cartKeyOut = new Object[1];
            decryptString((char) TextUtils.getTrimmedLength(""), new char[]{}, new char[]{},
                    TextUtils.indexOf("", ""), new char[]{}, cartKeyOut);
            // The cast throws ClassCastException if another type sits under the key, and a null
            // value falls through to the IllegalArgumentException below.
            MaterialSaleCart cart = (MaterialSaleCart) body.get(((String) cartKeyOut[0]).intern());
            if (cart != null) {
                int step = counterA + 57;
                counterB = step % 128;
                step %= 2;
                Object[] putKeyOut = new Object[1];
                // The cart goes into the new args under a separately decoded key, and the counters
                // are stepped before and after this put.
                decryptString((char) Drawable.resolveOpacity(0, 0), new char[]{}, new char[]{},
                        ViewConfiguration.getMinimumFlingVelocity() >> 16, new char[]{}, putKeyOut);
                args.arguments.put(((String) putKeyOut[0]).intern(), cart);
                step = counterA + 115;
                counterB = step % 128;
                step %= 2;
                return args;
            }
            // Only the sign of this fraction is used, as the fourth seed for the message decode.
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Object[] messageOut = new Object[1];
            decryptString((char) (Color.argb(0, 0, 0, 0) + 59918), new char[]{}, new char[]{},
                    fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1, new char[]{}, messageOut);
            throw new IllegalArgumentException(((String) messageOut[0]).intern());
        }
        // Absent key: throws IllegalArgumentException with a message decoded from seeds different
        // from those of the null-cart case.
        Object[] messageOut = new Object[1];
        decryptString((char) (10033 - TextUtils.indexOf("", '0', 0, 0)), new char[]{}, new char[]{},
                199155867 - AndroidCharacter.getMirror('0'), new char[]{}, messageOut);
        throw new IllegalArgumentException(((String) messageOut[0]).intern());
    }

    /**
     * Returns the cart stored under the decoded key, or null when this args object holds no such
     * entry, because HashMap.get returns null for a missing key.
     */
    public MaterialSaleCart getSaleCart() {
        int zero = 2 % 2;
        int step = counterB + 65;
        counterA = step % 128;
        Object[] keyOut = new Object[1];
        // Counter parity selects between two Gravity-based seeds for the key decode, and the
        // decoded key must match the one the factories used when storing.
        if (step % 2 != 0) {
            decryptString((char) Gravity.getAbsoluteGravity(1, 1), new char[]{}, new char[]{},
                    TextUtils.getTrimmedLength(""), new char[]{}, keyOut);
        } else {
            decryptString((char) Gravity.getAbsoluteGravity(0, 0), new char[]{}, new char[]{},
                    TextUtils.getTrimmedLength(""), new char[]{}, keyOut);
        }
        MaterialSaleCart cart = (MaterialSaleCart) this.arguments.get(((String) keyOut[0]).intern());
        step = counterA + 19;
        counterB = step % 128;
        if (step % 2 == 0) {
            Object nothing = null;
            nothing.hashCode();
            throw null;
        }
        return cart;
    }

    /**
     * Builds a fresh Bundle each call. If the map has no cart key, the Bundle is returned empty;
     * otherwise the cart is written with putParcelable or putSerializable.
     */
    public Bundle toBundle() {
        int zero = 2 % 2;
        Bundle bundle = new Bundle();
        Object[] keyOut = new Object[1];
        decryptString((char) (ExpandableListView.getPackedPositionChild(0L) + 1), new char[]{}, new char[]{},
                TextUtils.indexOf("", '0', 0, 0) + 1, new char[]{}, keyOut);
        // With no cart entry nothing is written, so fromBundle on the result would throw
        // IllegalArgumentException for the missing key.
        if (this.arguments.containsKey(((String) keyOut[0]).intern())) {
            long elapsed = SystemClock.elapsedRealtime();
            // The seed uses 1 minus the sign of elapsedRealtime(), and the fourth argument is the
            // sign of AudioTrack.getMinVolume().
            char cartSeed = (char) (1 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
            float minVolume = AudioTrack.getMinVolume();
            Object[] cartKeyOut = new Object[1];
            decryptString(cartSeed, new char[]{}, new char[]{},
                    minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, new char[]{}, cartKeyOut);
            MaterialSaleCart cart = (MaterialSaleCart) this.arguments.get(((String) cartKeyOut[0]).intern());
            // Parcelable is tested first, so a cart class that implements both interfaces is
            // always written as Parcelable. A null cart skips this branch even when the class is
            // not Parcelable.
            if (!Parcelable.class.isAssignableFrom(MaterialSaleCart.class) && cart != null) {
                // With neither interface, the cart cannot be put in a Bundle, and the exception
                // message is the class name plus a decoded suffix.
                if (!Serializable.class.isAssignableFrom(MaterialSaleCart.class)) {
                    StringBuilder builder = new StringBuilder().append(MaterialSaleCart.class.getName());
                    Object[] suffixOut = new Object[1];
                    decryptString((char) Color.red(0), new char[]{}, new char[]{},
                            ImageFormat.getBitsPerPixel(0) + 1, new char[]{}, suffixOut);
                    builder.append(((String) suffixOut[0]).intern());
                    throw new UnsupportedOperationException(builder.toString());
                }
                int step = counterA + 7;
                counterB = step % 128;
                step %= 2;
                Object[] putKeyOut = new Object[1];
                decryptString((char) View.resolveSizeAndState(0, 0, 0), new char[]{}, new char[]{},
                        ViewConfiguration.getLongPressTimeout() >> 16, new char[]{}, putKeyOut);
                // Serializable.class.cast cannot fail here, because the check just above proved
                // the class is Serializable.
                bundle.putSerializable(((String) putKeyOut[0]).intern(), (Serializable) Serializable.class.cast(cart));
            } else {
                // Reached when MaterialSaleCart is Parcelable or the cart is null.
                // Class.cast(null) returns null, so a null cart is written as a null Parcelable
                // entry.
                long threadTime = SystemClock.currentThreadTimeMillis();
                Object[] putKeyOut = new Object[1];
                decryptString((char) Color.alpha(0), new char[]{}, new char[]{},
                        (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1, new char[]{}, putKeyOut);
                // The key's fourth seed is the sign of the thread CPU time compared with -1, minus
                // 1.
                bundle.putParcelable(((String) putKeyOut[0]).intern(), (Parcelable) Parcelable.class.cast(cart));
                int step = counterB + 39;
                counterA = step % 128;
                step %= 2;
            }
        }
        return bundle;
    }

    /**
     * Mirrors toBundle for a SavedStateHandle. It returns an empty handle when there is no cart
     * entry, and otherwise sets the cart under a decoded key as Serializable or Parcelable.
     */
    public SavedStateHandle toSavedStateHandle() {
        int zero = 2 % 2;
        SavedStateHandle body = new SavedStateHandle();
        long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // The seed is the sign of the packed child position plus 1, and the fourth argument is the
        // sign of a complex fraction.
        char keySeed = (char) ((childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 1);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Object[] keyOut = new Object[1];
        decryptString(keySeed, new char[]{}, new char[]{},
                fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1, new char[]{}, keyOut);
        // Without the cart key the new handle is returned empty.
        if (this.arguments.containsKey(((String) keyOut[0]).intern())) {
            int step = counterA + 39;
            counterB = step % 128;
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            Object[] cartKeyOut = new Object[1];
            // Counter parity chooses one of two seed formulas for the cart-lookup key. Both are
            // built from the sign of the global action key timeout.
            if (step % 2 == 0) {
                char cartSeed = (char) (-1 % (timeout < 1L ? -1 : timeout == 1L ? 0 : 1));
                decryptString(cartSeed, new char[]{}, new char[]{},
                        TextUtils.getOffsetBefore("", 1), new char[]{}, cartKeyOut);
            } else {
                char cartSeed = (char) ((timeout < 0L ? -1 : timeout == 0L ? 0 : 1) - 1);
                decryptString(cartSeed, new char[]{}, new char[]{},
                        TextUtils.getOffsetBefore("", 0), new char[]{}, cartKeyOut);
            }
            // A missing entry yields null here, which the branch below treats like a Parcelable
            // cart.
            MaterialSaleCart cart = (MaterialSaleCart) this.arguments.get(((String) cartKeyOut[0]).intern());
            // As in toBundle, the Parcelable test comes first, and a null cart always goes to the
            // set() call at the end.
            if (!Parcelable.class.isAssignableFrom(MaterialSaleCart.class) && cart != null) {
                if (Serializable.class.isAssignableFrom(MaterialSaleCart.class)) {
                    long uptime = SystemClock.uptimeMillis();
                    Object[] putKeyOut = new Object[1];
                    decryptString((char) (AndroidCharacter.getMirror('0') - 48), new char[]{}, new char[]{},
                            1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), new char[]{}, putKeyOut);
                    // Returns right after storing, so the counter update at the end of the method
                    // runs only on the Parcelable or null path.
                    body.set(((String) putKeyOut[0]).intern(), (Serializable) Serializable.class.cast(cart));
                    return body;
                }
                // Neither interface is implemented, so UnsupportedOperationException is thrown
                // with the class name and a decoded suffix.
                StringBuilder builder = new StringBuilder().append(MaterialSaleCart.class.getName());
                Object[] suffixOut = new Object[1];
                decryptString((char) Color.green(0), new char[]{}, new char[]{},
                        View.resolveSize(0, 0), new char[]{}, suffixOut);
                builder.append(((String) suffixOut[0]).intern());
                throw new UnsupportedOperationException(builder.toString());
            }
            // Seeds come from the signs of uptimeMillis() and AudioTrack.getMaxVolume().
            long uptime = SystemClock.uptimeMillis();
            char putSeed = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1);
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] putKeyOut = new Object[1];
            decryptString(putSeed, new char[]{}, new char[]{},
                    1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), new char[]{}, putKeyOut);
            // Class.cast(null) returns null, so a null cart is stored as a null value under the
            // key.
            body.set(((String) putKeyOut[0]).intern(), (Parcelable) Parcelable.class.cast(cart));
            step = counterB + 85;
            counterA = step % 128;
            step %= 2;
        }
        return body;
    }

    // Decodes an obfuscated string into output[0], resolving helper methods by reflection.
    private static void decryptString(char seedA, char[] seedB, char[] seedC, int seedD, char[] cipher, Object[] output) {
        // Any Throwable raised in the body, checked ones included, is passed to rethrowUnchecked
        // in the outer catch, so callers never declare it.
        try {
            int zero = 2 % 2;
            DecryptCounter counter = new DecryptCounter();
            // seedB and seedC are copied into key and state, so the arrays the callers pass are
            // left untouched.
            int keyLength = seedB.length;
            char[] key = new char[keyLength];
            int stateLength = seedC.length;
            char[] state = new char[stateLength];
            System.arraycopy(seedB, 0, key, 0, keyLength);
            System.arraycopy(seedC, 0, state, 0, stateLength);
            // seedA is XORed into key[0] and seedD is added to state[2] before the loop, so every
            // decoded character depends on both.
            key[0] ^= seedA;
            state[2] += (char) seedD;
            // The result has exactly as many characters as the cipher array. An empty cipher skips
            // the loop and gives an empty string.
            int length = cipher.length;
            char[] result = new char[length];
            counter.index = 0;
            // Steps the shared sequence counters, and the parity computed here is not used.
            int step = sequenceA + 101;
            sequenceB = step % 128;
            step %= 2;
            // Each pass produces result[counter.index]. Two reflective helpers first derive the
            // indices first and second from counter, a third updates counter, and a fourth returns
            // the mixed character.
            while (counter.index < length) {
                int first;
                try {
                    Object[] params = {counter};
                    // Each helper Method is resolved once through ReflectionHelper.findClass and
                    // getMethod, then stored in ReflectionHelper.methodCache under a fixed int
                    // key, so later calls take the cached entry.
                    Object method = ReflectionHelper.methodCache.get(1264827685);
                    if (method == null) {
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class type = (Class) ReflectionHelper.findClass(15
                                - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                                TextUtils.getOffsetAfter("", 0) + 971,
                                (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte low = (byte) 0;
                        byte high = (byte) low;
                        Object[] nameOut = new Object[1];
                        unpackString(low, high, (byte) high, nameOut);
                        method = type.getMethod((String) nameOut[0], Object.class);
                        ReflectionHelper.methodCache.put(1264827685, method);
                    }
                    // Method.invoke wraps the helper's own exception in InvocationTargetException.
                    // The catch below throws its cause, so the caller sees the helper's exception
                    // rather than the wrapper.
                    first = (Integer) ((Method) method).invoke(null, params);
                } catch (Throwable e) {
                    // If the Throwable has no cause, for example a reflection failure during the
                    // lookup, it is rethrown as it is.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int second;
                try {
                    Object[] params = {counter};
                    Object method = ReflectionHelper.methodCache.get(1116259111);
                    if (method == null) {
                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class type = (Class) ReflectionHelper.findClass(40
                                - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                KeyEvent.getDeadChar(0, 0) + 524, (char) (ViewConfiguration.getScrollBarSize() >> 8));
                        byte low = (byte) 0;
                        byte high = (byte) low;
                        Object[] nameOut = new Object[1];
                        unpackString(low, high, (byte) (high + 1), nameOut);
                        method = type.getMethod((String) nameOut[0], Object.class);
                        ReflectionHelper.methodCache.put(1116259111, method);
                    }
                    second = (Integer) ((Method) method).invoke(null, params);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // key is indexed modulo 4, so the key array needs at least four characters for
                // counter.index values beyond its length.
                int scaledKey = key[counter.index % 4] * 32718;
                char stateChar = state[first];
                try {
                    Object[] params = {counter, scaledKey, (int) stateChar};
                    Object method = ReflectionHelper.methodCache.get(-1432081152);
                    if (method == null) {
                        Class type = (Class) ReflectionHelper.findClass(-16777193
                                - Color.rgb(0, 0, 0), 307 - Color.argb(0, 0, 0, 0),
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte low = (byte) 0;
                        byte high = (byte) low;
                        Object[] nameOut = new Object[1];
                        unpackString(low, high, (byte) (high + 2), nameOut);
                        method = type.getMethod((String) nameOut[0], Object.class, int.class, int.class);
                        ReflectionHelper.methodCache.put(-1432081152, method);
                    }
                    ((Method) method).invoke(null, params);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The fourth helper takes key[second] scaled by 32718 together with state[first],
                // and its result is cast to a Character.
                int scaledSecond = key[second] * 32718;
                char firstChar = state[first];
                char mixed;
                try {
                    Object[] params = {scaledSecond, (int) firstChar};
                    Object method = ReflectionHelper.methodCache.get(350408302);
                    if (method == null) {
                        method = ((Class) ReflectionHelper.findClass((ViewConfiguration.getTapTimeout() >> 16) + 33,
                                TextUtils.getOffsetAfter("", 0) + 131, (char) (18515 - KeyEvent.keyCodeFromString(""))))
                                .getMethod("", int.class, int.class);
                        ReflectionHelper.methodCache.put(350408302, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, params);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // state[second] and key[second] are replaced, so later iterations read values
                // updated by earlier ones, and the output is not a fixed per-character table.
                state[second] = mixed;
                key[second] = (char) counter.prevChar;
                int position = counter.index;
                char cipherChar = cipher[counter.index];
                // Each output character is key[second] XOR the cipher character XOR the three
                // static seeds, each first XORed with the same 64-bit constant, and the char cast
                // keeps the low 16 bits.
                result[position] = (char) (int) (key[second] ^ cipherChar ^ (seedLong ^ 0x71dff9d7ba2e5981L)
                        ^ (int) (seedInt ^ 0x71dff9d7ba2e5981L)
                        ^ (char) (int) (seedChar ^ 0x71dff9d7ba2e5981L));
                counter.index++;
            }
            // The decoded text is returned through output[0], which callers cast to String.
            String decoded = new String(result);
            step = sequenceB + 79;
            sequenceA = step % 128;
            if (step % 2 != 0) {
                int crash = 27 / 0;
                output[0] = decoded;
                return;
            }
            output[0] = decoded;
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns normally, and writing throw in front of it tells the
            // compiler this path ends.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Two args objects are equal when they are of exactly the same class, agree on whether the
     * cart key is present, and hold equal carts, with two null carts counting as equal.
     */
    @Override
    public boolean equals(Object object) {
        int zero = 2 % 2;
        if (this == object) {
            return true;
        }
        // getClass() equality, not instanceof, so an instance of a subclass is never equal to this
        // one.
        if (object != null && getClass() == object.getClass()) {
            int step = counterB + 61;
            counterA = step % 128;
            step %= 2;
            PaymentWebviewFragmentArgs other = (PaymentWebviewFragmentArgs) object;
            Object[] keyOut = new Object[1];
            // The two key decodes use different seeds. Each result is looked up in its own map:
            // this one and the other's.
            decryptString((char) ExpandableListView.getPackedPositionType(0L), new char[]{}, new char[]{},
                    -1 - TextUtils.lastIndexOf("", '0', 0), new char[]{}, keyOut);
            boolean hasCart = this.arguments.containsKey(((String) keyOut[0]).intern());
            Object[] otherKeyOut = new Object[1];
            decryptString((char) (Color.rgb(0, 0, 0) + 16777216), new char[]{}, new char[]{},
                    ViewConfiguration.getDoubleTapTimeout() >> 16, new char[]{}, otherKeyOut);
            // Presence must match first, because an absent key and a stored null both make
            // getSaleCart return null.
            if (hasCart != other.arguments.containsKey(((String) otherKeyOut[0]).intern())) {
                step = counterB + 93;
                counterA = step % 128;
                step %= 2;
                return false;
            }
            // getSaleCart runs the key decode and steps the counters on each call, and it may be
            // called up to three times here.
            if (getSaleCart() != null ? !getSaleCart().equals(other.getSaleCart()) : other.getSaleCart() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Consistent with equals: equal objects hold equal carts, and MaterialSaleCart.equals is
     * assumed to agree with its hashCode, so they give the same value.
     */
    @Override
    public int hashCode() {
        int zero = 2 % 2;
        int step = counterA + 3;
        counterB = step % 128;
        step %= 2;
        int result;
        if (getSaleCart() != null) {
            step = counterA + 31;
            counterB = step % 128;
            step %= 2;
            result = getSaleCart().hashCode();
        } else {
            result = 0;
        }
        // The result is the cart's hash, or 0 for a null cart, plus 31. A null cart gives 31, and
        // a cart hashing to 10 gives 41.
        result += 31;
        step = counterB + 77;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Formats the args as a decoded prefix, then the cart, then a decoded suffix.
     */
    @Override
    public String toString() {
        int zero = 2 % 2;
        StringBuilder builder = new StringBuilder();
        float minVolume = AudioTrack.getMinVolume();
        char prefixSeed = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] prefixOut = new Object[1];
        decryptString(prefixSeed, new char[]{}, new char[]{},
                ViewConfiguration.getMinimumFlingVelocity() >> 16, new char[]{}, prefixOut);
        // StringBuilder.append(Object) writes "null" when getSaleCart returns null, so a missing
        // cart does not throw here.
        builder.append(((String) prefixOut[0]).intern()).append(getSaleCart());
        Object[] suffixOut = new Object[1];
        // This is the only call in the class with a non-empty cipher array. It holds one
        // character, so decryptString's loop runs once and the suffix is one character long.
        decryptString((char) (33974 - ExpandableListView.getPackedPositionType(0L)), new char[]{}, new char[]{},
                1284373393 - (ViewConfiguration.getScrollBarSize() >> 8), new char[]{'\u60ec'}, suffixOut);
        String text = builder.append(((String) suffixOut[0]).intern()).toString();
        int step = counterA + 25;
        counterB = step % 128;
        step %= 2;
        return text;
    }

    /**
     * Gives Builder access to the private map. The map is returned itself, not a copy, and the
     * Builder constructor copies it with putAll.
     */
    static HashMap argumentsOf(PaymentWebviewFragmentArgs args) {
        int zero = 2 % 2;
        int step = counterA + 111;
        int next = counterB = step % 128;
        step %= 2;
        // Because the live map is returned, any caller that changed it would change the args
        // object too.
        HashMap arguments = args.arguments;
        step = next + 87;
        counterA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return arguments;
    }

    /**
     * Builds a string from bytes as a running sum. Byte 0 is seedC * 3 + 110, and each later byte
     * adds bytes[index] to the previous value, with index starting at 4 - 2 * seedA.
     */
    private static void unpackString(short seedA, short seedB, byte seedC, Object[] output) {
        byte[] bytes = emptyBytes;
        int index = 3 - seedA * 2;
        int doubled = seedB * 2;
        int value = seedC * 3 + 110;
        // The array length is 1 - 2 * seedB and the last position is -2 * seedB. When seedB is 0,
        // the result has one byte and the loop returns after its first store without reading
        // bytes.
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        if (bytes == null) {
            value = index + value;
            position = 0;
        } else {
            position = 0;
        }
        // The exit test comes after the store, so the byte at position last is written before
        // returning.
        while (true) {
            result[position] = (byte) value;
            index++;
            if (position == last) {
                // String(byte[], int) is the ASCII constructor: each char gets the byte as its low
                // 8 bits and the given 0 as its high byte.
                output[0] = new String(result, 0);
                return;
            }
            position++;
            value += bytes[index];
        }
    }

    /**
     * The cast to the type parameter T is unchecked and erased, so the Throwable is thrown as it
     * is, even a checked one, without being declared. The RuntimeException return type exists only
     * so callers can write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Assembles an args object step by step. Its constructors seed the map from existing args or
     * from a required cart, setSaleCart replaces the cart, and build() copies the map into a new
     * args object.
     */
    public static final class Builder {
        /**
         * Builder has its own static counters and key seeds, separate from the outer class.
         * keySeedA and keySeedB are XORed with a 64-bit constant to get table offsets, and
         * shortTable has no initializer, so it stays null unless assigned.
         */
        private final HashMap arguments = new HashMap(); private static final byte[] emptyBytes = new byte[]{}; private static final int keyByte = 140; private static int sequenceA = 0; private static int sequenceB = 1; private static int cursorA = 0; private static int cursorB = 1; private static int keySeedA = 531372203; private static int keySeedB = 269037475; private static byte[] cipherBytes = new byte[]{}; private static int keySeedC = 529689615; private static short[] shortTable;
        /**
         * The copy means later setSaleCart calls on this Builder do not change the args object it
         * came from.
         */
        public Builder(PaymentWebviewFragmentArgs args) {
            this.arguments.putAll(PaymentWebviewFragmentArgs.argumentsOf(args));
        }

        /**
         * A cart is required: a non-null cart is stored under the decoded key, and null makes it
         * throw IllegalArgumentException.
         */
        public Builder(MaterialSaleCart cart) {
            // The five decompressString seeds are mostly constants shifted by platform calls. The
            // last one also carries the sign of complexToFloat(0).
            if (cart != null) {
                short shift = (short) (TextUtils.getOffsetBefore("", 0) - 18);
                int first = (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 100;
                int second = android.os.Process.getGidForName("") - 261833563;
                byte mask = (byte) (-98 - View.combineMeasuredStates(0, 0));
                float floatValue = TypedValue.complexToFloat(0);
                int offset = -262485867 - (floatValue > 0.0F ? 1 : floatValue == 0.0F ? 0 : -1);
                Object[] keyOut = new Object[1];
                decompressString(shift, first, second, mask, offset, keyOut);
                // The key decoded here has to equal the keys that the outer class decodes, so that
                // getSaleCart and toBundle find this entry.
                this.arguments.put(((String) keyOut[0]).intern(), cart);
                int step = cursorB + 29;
                cursorA = step % 128;
                if (step % 2 != 0) {
                    int crash = 19 / 0;
                }
                return;
            }
            // Null cart: different seeds decode the error message instead of a key.
            short shift = (short) (-50 - View.combineMeasuredStates(0, 0));
            int first = (ViewConfiguration.getEdgeSlop() >> 16) - 100;
            int second = -261833614 - (android.os.Process.myPid() >> 22);
            byte mask = (byte) (65 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
            float minVolume = AudioTrack.getMinVolume();
            int offset = -262485859 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            Object[] messageOut = new Object[1];
            decompressString(shift, first, second, mask, offset, messageOut);
            throw new IllegalArgumentException(((String) messageOut[0]).intern());
        }

        /**
         * The private constructor copies this Builder's map, so the Builder can keep being changed
         * and reused after build().
         */
        public final PaymentWebviewFragmentArgs build() {
            int zero = 2 % 2;
            PaymentWebviewFragmentArgs result = new PaymentWebviewFragmentArgs(this.arguments);
            int step = cursorA + 33;
            cursorB = step % 128;
            step %= 2;
            return result;
        }

        /**
         * Replaces the cart entry and returns this for chaining. A null cart is rejected with
         * IllegalArgumentException and leaves the map as it was.
         */
        public final Builder setSaleCart(MaterialSaleCart cart) {
            int zero = 2 % 2;
            int current = cursorB;
            int step = current + 83;
            cursorA = step % 128;
            step %= 2;
            // In this branch the counter is stepped from the value read at entry plus 81, not from
            // cursorA.
            if (cart != null) {
                current += 81;
                cursorA = current % 128;
                step = current % 2;
                short shift = (short) (-18 - Color.argb(0, 0, 0, 0));
                int first = View.combineMeasuredStates(0, 0) - 100;
                int second = -261833564 + (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                byte mask = (byte) (ImageFormat.getBitsPerPixel(0) - 97);
                int offset = Drawable.resolveOpacity(0, 0) - 262485867;
                Object[] keyOut = new Object[1];
                decompressString(shift, first, second, mask, offset, keyOut);
                // put overwrites any earlier cart, because the key is the same decoded string
                // every time.
                this.arguments.put(((String) keyOut[0]).intern(), cart);
                return this;
            }
            // Null path: the message seeds are taken from MeasureSpec, getMirror, getDefaultSize
            // and getEdgeSlop results.
            short shift = (short) (View.MeasureSpec.makeMeasureSpec(0, 0) - 50);
            int first = -52 - AndroidCharacter.getMirror('0');
            int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 261833614;
            byte mask = (byte) (View.getDefaultSize(0, 0) + 65);
            int offset = -262485859 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] messageOut = new Object[1];
            decompressString(shift, first, second, mask, offset, messageOut);
            throw new IllegalArgumentException(((String) messageOut[0]).intern());
        }

        // Decodes an obfuscated string into output[0], resolving helper methods by reflection.
        private static void decompressString(short seedA, int seedB, int seedC, byte seedD, int seedE, Object[] output) {
            // The result is a character count, then a first character from a helper, then count -
            // 1 characters, each the previous one plus a value from cipherBytes or shortTable.
            try {
                int zero = 2 % 2;
                DecompressState state = new DecompressState();
                StringBuilder builder = new StringBuilder();
                // Failures inside the labelled block are stored in failure, and break failed jumps
                // past the normal return to the rethrow code at the end.
                int seed = keySeedB;
                Throwable failure;
                failed: {
                    int step;
                    int count;
                    try {
                        // The first helper maps seedB and keySeedB to count, which is the output
                        // length, unless it returns -1.
                        Object[] params = {seedB, seed};
                        Object method = ReflectionHelper.methodCache.get(-1932739849);
                        if (method == null) {
                            Class type = (Class) ReflectionHelper.findClass((ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16) + 4, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1636,
                                    (char) (30706 - TextUtils.lastIndexOf("", '0')));
                            byte low = (byte) 0;
                            byte high = (byte) low;
                            Object[] nameOut = new Object[1];
                            unpackString(low, high, (byte) high, nameOut);
                            method = type.getMethod((String) nameOut[0], int.class, int.class);
                            ReflectionHelper.methodCache.put(-1932739849, method);
                        }
                        count = (Integer) ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int packed;
                    // A count of -1 switches to packed mode. There count is read again from
                    // cipherBytes, or from shortTable when cipherBytes is null, at an index
                    // derived from seedE.
                    if (count == -1) {
                        packed = 1;
                    } else {
                        packed = 0;
                    }
                    // In packed mode the bytes are first passed one at a time through a cached
                    // helper into a new array, and cipherBytes itself is not modified.
                    if (packed != 0) {
                        byte[] bytes = cipherBytes;
                        if (bytes != null) {
                            step = sequenceA + 1;
                            sequenceB = step % 128;
                            step %= 2;
                            int length = bytes.length;
                            byte[] decoded = new byte[length];
                            int position = 0;
                            // Each pass steps sequenceA by 91 and sequenceB takes the value % 128.
                            // The step parity decides which copy of the per-byte helper lookup
                            // runs.
                            while (position < length) {
                                step = sequenceA + 91;
                                sequenceB = step % 128;
                                if (step % 2 == 0) {
                                    byte current = bytes[position];
                                    byte value;
                                    try {
                                        Object[] params = {(int) current};
                                        Object method = ReflectionHelper.methodCache.get(-553899606);
                                        if (method == null) {
                                            Class type = (Class) ReflectionHelper.findClass(19
                                                    - TextUtils.indexOf("", '0', 0),
                                                    1302 - ExpandableListView.getPackedPositionChild(0L),
                                                    (char) (Color.argb(0, 0, 0, 0) + 50760));
                                            byte low = (byte) 0;
                                            byte high = (byte) (low + 2);
                                            Object[] nameOut = new Object[1];
                                            unpackString(low, high, (byte) (high - 2), nameOut);
                                            method = type.getMethod((String) nameOut[0], int.class);
                                            ReflectionHelper.methodCache.put(-553899606, method);
                                        }
                                        value = (Byte) ((Method) method).invoke(null, params);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break failed;
                                    }
                                    decoded[position] = value;
                                    continue;
                                }
                                byte current = bytes[position];
                                byte value;
                                try {
                                    Object[] params = {(int) current};
                                    Object method = ReflectionHelper.methodCache.get(-553899606);
                                    if (method == null) {
                                        Class type = (Class) ReflectionHelper.findClass(ExpandableListView.getPackedPositionType(0L)
                                                + 20, 1303 - Color.red(0),
                                                (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 50760));
                                        byte low = (byte) 0;
                                        byte high = (byte) (low + 2);
                                        Object[] nameOut = new Object[1];
                                        unpackString(low, high, (byte) (high - 2), nameOut);
                                        method = type.getMethod((String) nameOut[0], int.class);
                                        ReflectionHelper.methodCache.put(-553899606, method);
                                    }
                                    value = (Byte) ((Method) method).invoke(null, params);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                decoded[position] = value;
                                position++;
                            }
                            bytes = decoded;
                        }
                        // Counter parity chooses how the table byte and keySeedB are combined into
                        // the new count. Both ways go through a helper that turns seedE and
                        // keySeedA into an index.
                        if (bytes != null) {
                            step = sequenceB + 57;
                            sequenceA = step % 128;
                            int mixed;
                            if (step % 2 != 0) {
                                byte[] table = cipherBytes;
                                int tableSeed = keySeedA;
                                int index;
                                try {
                                    Object[] params = {seedE, tableSeed};
                                    Object method = ReflectionHelper.methodCache.get(-1932739849);
                                    if (method == null) {
                                        int first = TextUtils.lastIndexOf("", '0') + 5;
                                        int second = 1636 - View.MeasureSpec.getSize(0);
                                        long nanos = SystemClock.elapsedRealtimeNanos();
                                        Class type = (Class) ReflectionHelper.findClass(first, second,
                                                (char) ((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 30706));
                                        byte low = (byte) 0;
                                        byte high = (byte) low;
                                        Object[] nameOut = new Object[1];
                                        unpackString(low, high, (byte) high, nameOut);
                                        method = type.getMethod((String) nameOut[0], int.class, int.class);
                                        ReflectionHelper.methodCache.put(-1932739849, method);
                                    }
                                    index = (Integer) ((Method) method).invoke(null, params);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                mixed = (byte) (int) (table[index] * 4097949222186856384L)
                                        * (int) (keySeedB & 0x38ded71b10092fc0L);
                            } else {
                                byte[] table = cipherBytes;
                                int tableSeed = keySeedA;
                                int index;
                                try {
                                    Object[] params = {seedE, tableSeed};
                                    Object method = ReflectionHelper.methodCache.get(-1932739849);
                                    if (method == null) {
                                        int first = 4 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                        int second = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1636;
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class type = (Class) ReflectionHelper.findClass(first, second,
                                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 30706));
                                        byte low = (byte) 0;
                                        byte high = (byte) low;
                                        Object[] nameOut = new Object[1];
                                        unpackString(low, high, (byte) high, nameOut);
                                        method = type.getMethod((String) nameOut[0], int.class, int.class);
                                        ReflectionHelper.methodCache.put(-1932739849, method);
                                    }
                                    index = (Integer) ((Method) method).invoke(null, params);
                                } catch (Throwable e) {
                                    failure = e;
                                    break failed;
                                }
                                mixed = (byte) (int) (table[index] ^ 0x38ded71b10092fc0L)
                                        + (int) (keySeedB ^ 0x38ded71b10092fc0L);
                            }
                            // The byte cast limits the count to -128..127, and a zero or negative
                            // count gives an empty string through the check below.
                            count = (byte) mixed;
                        } else {
                            // The shortTable path uses seedE plus the XOR-derived keySeedA offset
                            // as the index, and the short cast limits the count to the short
                            // range.
                            count = (short) ((short) (int) (shortTable[seedE
                                    + (int) (keySeedA ^ 0x38ded71b10092fc0L)]
                                    ^ 0x38ded71b10092fc0L) + (int) (keySeedB ^ 0x38ded71b10092fc0L));
                        }
                    }
                    // A count of 0 or less skips decoding, so output[0] becomes an empty string.
                    if (count > 0) {
                        // The start index is seedE + count - 2 plus the keySeedA offset, and
                        // packed mode adds 1, because the loop below reads backwards from it.
                        int start = seedE + count - 2
                                + (int) (keySeedA ^ 0x38ded71b10092fc0L);
                        int extra;
                        if (packed != 1) {
                            extra = 0;
                        } else {
                            step = sequenceA + 31;
                            sequenceB = step % 128;
                            step %= 2;
                            extra = 1;
                        }
                        // state.index is set before the helper call, which reads state, seedC and
                        // keySeedC and returns the builder with the first character.
                        state.index = start + extra;
                        int appendSeed = keySeedC;
                        Object appended;
                        try {
                            // The helper receives the same StringBuilder, and its return value is
                            // cast to StringBuilder and appended to as the same text.
                            Object[] params = {state, seedC, appendSeed, builder};
                            Object method = ReflectionHelper.methodCache.get(1461278001);
                            if (method == null) {
                                Class type = (Class) ReflectionHelper.findClass(3
                                        - TextUtils.lastIndexOf("", '0', 0, 0), 989 - Drawable.resolveOpacity(0, 0),
                                        (char) (-1 - ImageFormat.getBitsPerPixel(0)));
                                byte low = (byte) 0;
                                byte high = (byte) (low + 1);
                                Object[] nameOut = new Object[1];
                                unpackString(low, high, (byte) (high - 1), nameOut);
                                method = type.getMethod((String) nameOut[0], Object.class, int.class, int.class,
                                        Object.class);
                                ReflectionHelper.methodCache.put(1461278001, method);
                            }
                            appended = ((Method) method).invoke(null, params);
                        } catch (Throwable e) {
                            failure = e;
                            break failed;
                        }
                        ((StringBuilder) appended).append(state.outChar);
                        // prevChar holds the first character, because each next character is built
                        // as an offset from the one before it.
                        state.prevChar = state.outChar;
                        // cipherBytes is XOR-decoded into a fresh local copy. That copy only
                        // decides useBytes through its null check, and the loop below reads
                        // cipherBytes directly.
                        byte[] bytes = cipherBytes;
                        if (bytes != null) {
                            step = sequenceA + 123;
                            sequenceB = step % 128;
                            step %= 2;
                            int length = bytes.length;
                            byte[] decoded = new byte[length];
                            int position = 0;
                            while (position < length) {
                                step = sequenceA + 21;
                                sequenceB = step % 128;
                                if (step % 2 == 0) {
                                    decoded[position] = (byte) (int) (bytes[position] | 0x38ded71b10092fc0L);
                                    position--;
                                    continue;
                                }
                                decoded[position] = (byte) (int) (bytes[position] ^ 0x38ded71b10092fc0L);
                                position++;
                            }
                            bytes = decoded;
                        }
                        int useBytes;
                        if (bytes != null) {
                            step = sequenceB + 95;
                            sequenceA = step % 128;
                            step %= 2;
                            useBytes = 1;
                        } else {
                            useBytes = 0;
                        }
                        // pos runs from 1 to count - 1, so with the helper's first character the
                        // string has count characters. For count 3, the loop adds two characters,
                        // read at state.index and state.index - 1.
                        state.pos = 1;
                        while (state.pos < count) {
                            if (useBytes != 0) {
                                step = sequenceB + 33;
                                sequenceA = step % 128;
                                step %= 2;
                                // The stored byte is XORed with the constant, and state.index is
                                // post-decremented, so the table is walked from high indices to
                                // low.
                                byte current = (byte) (int) (cipherBytes[state.index--]
                                        ^ 0x38ded71b10092fc0L);
                                // The new character is the previous one plus ((value + seedA) as a
                                // byte) XOR seedD. For instance, prevChar 100, value 4, seedA 3
                                // and seedD 1 give (7 ^ 1) = 6, so outChar is 106.
                                state.outChar = (char) (state.prevChar + ((byte) (current + seedA) ^ seedD));
                            } else {
                                short current = (short) (int) (shortTable[state.index--]
                                        ^ 0x38ded71b10092fc0L);
                                state.outChar = (char) (state.prevChar + ((short) (current + seedA) ^ seedD));
                            }
                            builder.append(state.outChar);
                            state.prevChar = state.outChar;
                            state.pos++;
                            step = sequenceB + 61;
                            sequenceA = step % 128;
                            step %= 2;
                        }
                    }
                    // Reached only when no helper call failed, and output[0] is the collected
                    // text, empty if count was not positive.
                    output[0] = builder.toString();
                    return;
                }
                // Exceptions from a reflective invoke come wrapped, so the cause is thrown when
                // there is one. The outer catch then rethrows it unchecked.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        /**
         * Returns the cart set so far, or null if the map has no entry under the decoded key. That
         * happens only after the copy constructor is given args without a cart.
         */
        public final MaterialSaleCart getSaleCart() {
            int zero = 2 % 2;
            int step = cursorA + 93;
            cursorB = step % 128;
            step %= 2;
            short shift = (short) (-18 - View.resolveSizeAndState(0, 0, 0));
            int first = (ViewConfiguration.getJumpTapTimeout() >> 16) - 100;
            int second = -261833565 - android.os.Process.getGidForName("");
            byte mask = (byte) (ImageFormat.getBitsPerPixel(0) - 97);
            int offset = View.MeasureSpec.makeMeasureSpec(0, 0) - 262485867;
            Object[] keyOut = new Object[1];
            decompressString(shift, first, second, mask, offset, keyOut);
            // The key seeds here must decode to the same string setSaleCart and the cart
            // constructor store under, or the lookup returns null.
            MaterialSaleCart cart = (MaterialSaleCart) this.arguments.get(((String) keyOut[0]).intern());
            step = cursorA + 55;
            cursorB = step % 128;
            step %= 2;
            return cart;
        }

        /**
         * Same running-sum scheme as the outer unpackString, with other coefficients: byte 0 is
         * seedB + 104, the first delta is read at index 4 - 4 * seedA, and the length is 1 - 2 *
         * seedC.
         */
        private static void unpackString(byte seedA, byte seedB, short seedC, Object[] output) {
            byte[] bytes = emptyBytes;
            int index = 3 - seedA * 4;
            int value = seedB + 104;
            int doubled = seedC * 2;
            // With seedC 0 the array has one byte and last is 0, so the loop stores once and
            // returns without touching bytes.
            byte[] result = new byte[1 - doubled];
            int last = 0 - doubled;
            int position;
            if (bytes == null) {
                position = 0;
                value = index + last;
            } else {
                position = 0;
            }
            // Unlike the outer version, index is advanced only after the exit test, so bytes is
            // read only while more positions remain.
            while (true) {
                result[position] = (byte) value;
                if (position == last) {
                    output[0] = new String(result, 0);
                    return;
                }
                index++;
                byte delta = bytes[index];
                position++;
                value += delta;
            }
        }

        /**
         * Same generic rethrow as the outer class, kept here for decompressString. It throws any
         * Throwable unchecked and never returns.
         */
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
