/*
 * Builds the navigation directions for the toInputCode action, which carry a document number and a
 * reference number as string arguments. The static factory creates a ToInputCode. Its constructor
 * and setters store each value in a HashMap under a key string that decodeString produces at run
 * time, and they reject null with IllegalArgumentException whose message is decoded the same way.
 * getArguments copies each present entry into a Bundle, getActionId returns R.id.toInputCode, and
 * equals, hashCode and toString read the same two values plus that id. decodeString reads slices
 * of a static char table and combines them through helper methods found by reflection and cached
 * in ReflectiveLookup.methodCache, while static counters shared by all instances are updated on
 * many calls and pick parity branches.
 */
package com.ixvaza.featurePaymentWithId.ui.inputId.view;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.featurePaymentWithId.R;

import java.lang.reflect.Method;
import java.util.HashMap;

import support.DecodeState;
import androidx.navigation.NavDirections;
import support.ReflectiveLookup;

/**
 * Static holder for the directions that leave the ID input screen; its only public entry point is
 * toInputCode.
 */
public class PayWithIdInputIdFragmentDirections {

    /**
     * Private, so the class is used only through its static factory and never instantiated.
     */
    private PayWithIdInputIdFragmentDirections() {
    }

    /**
     * Both values go straight to the ToInputCode constructor, which throws
     * IllegalArgumentException when either one is null, so callers must pass two non-null strings.
     */
    public static ToInputCode toInputCode(
            String documentNumber,
            String referenceNumber
    ) {
        return new ToInputCode(documentNumber, referenceNumber);
    }

    /**
     * NavDirections implementation whose two arguments live in the arguments map under decoded key
     * names; getArguments turns that map into the Bundle the navigation component hands to the
     * destination, and getActionId names the action to run.
     */
    @SuppressWarnings("unused")
    public static class ToInputCode implements NavDirections {
        /**
         * Byte source that decodeBytes reads when it builds the method names used for the
         * reflective lookups in decodeString.
         */
        private static final byte[] encodedBytes = {};
        private static final int byteKey;
        /**
         * Counters updated on each step inside decodeString; the modulo 128 keeps them in the
         * range 0 to 127.
         */
        private static int decodeCounterPrimary;
        private static int decodeCounterSecondary;
        /**
         * Static, so shared by every instance; many methods add a constant to one of these, reduce
         * it modulo 128 and branch on its parity, so the order of earlier calls decides which
         * branch a later call takes.
         */
        private static int counterPrimary;
        private static int counterSecondary;
        /**
         * Characters that decodeString reads, one slice per string, from offset up to offset plus
         * length minus one.
         */
        private static char[] charTable;
        /**
         * Passed unchanged as the seed argument to the combine helper for every character decoded.
         */
        private static long constantKey;
        /**
         * Raw map from decoded key strings to argument values; getArguments and equals test
         * whether a key is present, not only what its value is.
         */
        private final HashMap arguments = new HashMap();

        static {
            // Starting values that the worked examples below assume, for instance counterPrimary 0
            // and counterSecondary 1.
            byteKey = 227;
            decodeCounterPrimary = 0;
            decodeCounterSecondary = 1;
            counterPrimary = 0;
            counterSecondary = 1;
            charTable = new char[]{};
            constantKey = 8022127599473245318L;
        }

        /**
         * documentNumber is checked first, so when both arguments are null the message thrown is
         * the one for the missing document number.
         */
        private ToInputCode(
                String documentNumber,
                String referenceNumber
        ) {
            if (documentNumber != null) {
                // The sign of elapsedRealtime minus 1 gives offset 0 while the clock reads above
                // zero, makeMeasureSpec(0, 0) is 0 so the length is 14, and the uptime sign plus
                // 17896 gives key 17897; the triple (0, 14, 17897) is the one getDocumentNumber
                // and getArguments decode for the document key.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                int documentOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
                int documentLength = 14 - View.MeasureSpec.makeMeasureSpec(0, 0);
                long uptimeMillis = SystemClock.uptimeMillis();
                char documentKey = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 17896);
                Object[] documentDecoded = new Object[1];
                decodeString(documentOffset, documentLength, documentKey, documentDecoded);
                arguments.put(((String) documentDecoded[0]).intern(), documentNumber);
                if (referenceNumber != null) {
                    int counter = counterSecondary + 93;
                    counterPrimary = counter % 128;
                    int parity = counter % 2;
                    // Color.red(0) is 0, getPackedPositionType(0L) is the group type 0, and
                    // indexOf on an empty string is -1, so this decodes the triple (14, 15, 0),
                    // the reference key read elsewhere in the class.
                    int referenceOffset = Color.red(0) + 14;
                    int referenceLength = 15 - ExpandableListView.getPackedPositionType(0L);
                    char referenceKey = (char) (-1 - TextUtils.indexOf("", '0'));
                    Object[] referenceDecoded = new Object[1];
                    decodeString(referenceOffset, referenceLength, referenceKey, referenceDecoded);
                    arguments.put(((String) referenceDecoded[0]).intern(), referenceNumber);
                    int nextCounter = counterSecondary + 17;
                    counterPrimary = nextCounter % 128;
                    if (nextCounter % 2 != 0) {
                        int trap = 90 / 0;
                    }
                    // Both values are stored at this point, so returning here skips the message
                    // decoding below.
                    return;
                }
                // Reached only when documentNumber is set but referenceNumber is null, after the
                // document entry was already put; indexOf of an empty string in an empty string is
                // 0, so the offset is 29, and a fling velocity below 65536 shifts to 0, giving
                // length 77.
                int messageOffset = 29 - TextUtils.indexOf("", "");
                int messageLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 77;
                char messageKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] messageDecoded = new Object[1];
                decodeString(messageOffset, messageLength, messageKey, messageDecoded);
                String message = ((String) messageDecoded[0]).intern();
                throw new IllegalArgumentException(message);
            }
            // Reached when documentNumber is null, before referenceNumber is looked at;
            // Color.argb(0, 0, 0, 0) is 0, so the message is read from 76 characters starting at
            // offset 106 when the shifted values are 0.
            int messageOffset = 106 - (ViewConfiguration.getFadingEdgeLength() >> 16);
            int messageLength = 76 - Color.argb(0, 0, 0, 0);
            char messageKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
            Object[] messageDecoded = new Object[1];
            decodeString(messageOffset, messageLength, messageKey, messageDecoded);
            String message = ((String) messageDecoded[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Replaces the stored document number and returns this, so calls can be chained; a null
         * argument throws IllegalArgumentException and leaves the map as it was.
         */
        public ToInputCode setDocumentNumber(String documentNumber) {
            int zero = 2 % 2;
            // Worked from the starting counters: counterSecondary 1 gives counter 14, next 14,
            // then 79 after adding 65, which is odd, so the else branch supplies the key.
            int counter = counterSecondary + 13;
            int next = counter % 128;
            counterPrimary = next;
            int parity = counter % 2;
            if (documentNumber != null) {
                next += 65;
                counterSecondary = next % 128;
                Object key;
                if (next % 2 == 0) {
                    int offset = ViewConfiguration.getTapTimeout() + 72;
                    int length = ViewConfiguration.getScrollBarSize() * 41 + 125;
                    char keyChar = (char) (1039 << ViewConfiguration.getMaximumDrawingCacheSize() / 67);
                    Object[] decoded = new Object[1];
                    decodeString(offset, length, keyChar, decoded);
                    key = decoded[0];
                } else {
                    // When the tap timeout, scroll bar size and drawing cache size shift down to
                    // 0, this is (0, 14, 17897), the key the constructor writes, so the put below
                    // replaces the earlier value instead of adding a second entry.
                    int offset = ViewConfiguration.getTapTimeout() >> 16;
                    int length = (ViewConfiguration.getScrollBarSize() >> 8) + 14;
                    char keyChar = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 17897);
                    Object[] decoded = new Object[1];
                    decodeString(offset, length, keyChar, decoded);
                    key = decoded[0];
                }
                // HashMap.put replaces any value already stored under an equal key, so the map
                // never holds two document entries under that key.
                arguments.put(((String) key).intern(), documentNumber);
                return this;
            }
            // Message for a null document number; it is decoded only on this path, and nothing is
            // stored.
            int messageOffset = 106 - (KeyEvent.getMaxKeyCode() >> 16);
            int messageLength = View.resolveSizeAndState(0, 0, 0) + 76;
            char messageKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
            Object[] messageDecoded = new Object[1];
            decodeString(messageOffset, messageLength, messageKey, messageDecoded);
            String message = ((String) messageDecoded[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Replaces the stored reference number and returns this for chaining; null is rejected
         * with IllegalArgumentException before the map is touched.
         */
        public ToInputCode setReferenceNumber(String referenceNumber) {
            int zero = 2 % 2;
            if (referenceNumber != null) {
                // From counterPrimary 0 the sum is 125, which is odd, so the else branch decodes
                // the key.
                int counter = counterPrimary + 125;
                counterSecondary = counter % 128;
                String key;
                if (counter % 2 == 0) {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int offset = 49 << (scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1);
                    int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) * 15;
                    char keyChar = (char) Color.green(1);
                    Object[] decoded = new Object[1];
                    decodeString(offset, length, keyChar, decoded);
                    key = (String) decoded[0];
                } else {
                    // Scroll friction is positive, so the offset is 14, and
                    // getPackedPositionForGroup(0) and Color.green(0) are both 0, giving the (14,
                    // 15, 0) reference key.
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int offset = 15 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int length = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 15;
                    char keyChar = (char) Color.green(0);
                    Object[] decoded = new Object[1];
                    decodeString(offset, length, keyChar, decoded);
                    key = (String) decoded[0];
                }
                // The put overwrites the value the constructor stored under the same reference
                // key.
                arguments.put(key.intern(), referenceNumber);
                int nextCounter = counterSecondary + 55;
                counterPrimary = nextCounter % 128;
                int parity = nextCounter % 2;
                return this;
            }
            // Message for a null reference number; it is decoded only here, and the map stays
            // unchanged.
            int messageOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 29;
            int messageLength = 76 - android.os.Process.getGidForName("");
            char messageKey = (char) (android.os.Process.myTid() >> 22);
            Object[] messageDecoded = new Object[1];
            decodeString(messageOffset, messageLength, messageKey, messageDecoded);
            String message = ((String) messageDecoded[0]).intern();
            throw new IllegalArgumentException(message);
        }

        /**
         * Builds a new Bundle on each call and copies an entry only when its key is present in the
         * map, so the Bundle never gets a key that was not set; values go in with putString.
         */
        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            int zero = 2 % 2;
            Bundle __result = new Bundle();
            // indexOf and lastIndexOf on an empty string return -1, and
            // getPackedPositionForGroup(0) is 0, so the presence test uses (0, 14, 17897), the
            // document key.
            int documentOffset = TextUtils.indexOf("", '0', 0, 0) + 1;
            int documentLength = 13 - TextUtils.lastIndexOf("", '0', 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char documentKey = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 17897);
            Object[] documentDecoded = new Object[1];
            decodeString(documentOffset, documentLength, documentKey, documentDecoded);
            if (arguments.containsKey(((String) documentDecoded[0]).intern())) {
                int counter = counterSecondary + 99;
                counterPrimary = counter % 128;
                int parity = counter % 2;
                // When the shifted timeouts are 0, the map lookup and the Bundle key below decode
                // the same (0, 14, 17897) triple, so the destination reads the value under the
                // same name the map uses.
                int lookupOffset = ViewConfiguration.getWindowTouchSlop() >> 8;
                int lookupLength = TextUtils.lastIndexOf("", '0') + 15;
                char lookupKey = (char) (17897 - Color.red(0));
                Object[] lookupDecoded = new Object[1];
                decodeString(lookupOffset, lookupLength, lookupKey, lookupDecoded);
                String documentNumber = (String) arguments.get(((String) lookupDecoded[0]).intern());
                int bundleOffset = ViewConfiguration.getScrollDefaultDelay() >> 16;
                int bundleLength = 14 - Drawable.resolveOpacity(0, 0);
                char bundleKey = (char) (17896 - TextUtils.lastIndexOf("", '0'));
                Object[] bundleDecoded = new Object[1];
                decodeString(bundleOffset, bundleLength, bundleKey, bundleDecoded);
                __result.putString(((String) bundleDecoded[0]).intern(), documentNumber);
            }
            // Same presence test for the reference key, decoded as (14, 15, 0): getDeadChar(0, 0)
            // is 0 and converting 0 quarter-seconds gives 0.0.
            int referenceOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14;
            int referenceLength = KeyEvent.getDeadChar(0, 0) + 15;
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char referenceKey = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            Object[] referenceDecoded = new Object[1];
            decodeString(referenceOffset, referenceLength, referenceKey, referenceDecoded);
            if (arguments.containsKey(((String) referenceDecoded[0]).intern())) {
                int counter = counterSecondary + 57;
                counterPrimary = counter % 128;
                int parity = counter % 2;
                int lookupOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 14;
                int lookupLength = View.getDefaultSize(0, 0) + 15;
                char lookupKey = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                Object[] lookupDecoded = new Object[1];
                decodeString(lookupOffset, lookupLength, lookupKey, lookupDecoded);
                String referenceNumber = (String) arguments.get(((String) lookupDecoded[0]).intern());
                // The sign of the process CPU time plus 13 gives offset 14 once the process has
                // used any CPU time, matching the reference key above.
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int bundleOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 13;
                int bundleLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 15;
                char bundleKey = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] bundleDecoded = new Object[1];
                decodeString(bundleOffset, bundleLength, bundleKey, bundleDecoded);
                __result.putString(((String) bundleDecoded[0]).intern(), referenceNumber);
            }
            return __result;
        }

        // Decodes an obfuscated string from the character table and stores it in output[0].
        private static void decodeString(int offset, int length, char key, Object[] output) {
            // Works in two phases over state.index: first it fills decodedValues with one long per
            // character, then it narrows them into chars. Any failure, including a table read out
            // of range, leaves through rethrow without being wrapped.
            try {
                int zero = 2 % 2;
                // DecodeState carries the index that both loops read; within each loop only the
                // reflective advance call receives it, so each pass depends on that call to move
                // the index forward.
                DecodeState state = new DecodeState();
                long[] decodedValues = new long[length];
                state.index = 0;
                Throwable error;
                decode:
                while (true) {
                    // Second phase, entered once every slot is filled: the index starts again at 0
                    // and each long is cast to char, keeping its low 16 bits.
                    if (state.index >= length) {
                        char[] chars = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            int counter = decodeCounterPrimary + 17;
                            decodeCounterSecondary = counter % 128;
                            int parity = counter % 2;
                            chars[state.index] = (char) (int) decodedValues[state.index];
                            try {
                                Object[] advanceArgs = {state, state};
                                // Methods are cached in ReflectiveLookup.methodCache under fixed
                                // int ids, so the class load and getMethod run only on the first
                                // call for each id; the first phase uses this same id, so either
                                // site may fill the entry.
                                Object advance = ReflectiveLookup.methodCache.get(-688781509);
                                if (advance == null) {
                                    Class helperClass = (Class) ReflectiveLookup.loadClass(TextUtils.indexOf("",
                                            "", 0, 0) + 17, 935 - Color.green(0),
                                            (char) (-1 - ExpandableListView.getPackedPositionChild(0L)));
                                    byte zeroByte = (byte) 0;
                                    byte sameByte = (byte) zeroByte;
                                    Object[] methodName = new Object[1];
                                    decodeBytes(zeroByte, sameByte, (byte) sameByte, methodName);
                                    // It is invoked with a null receiver, so the method found must
                                    // be static; an instance method would fail with
                                    // NullPointerException inside the try and end the decode.
                                    advance = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                                    ReflectiveLookup.methodCache.put(-688781509,
                                            advance);
                                }
                                ((Method) advance).invoke(null, advanceArgs);
                            } catch (Throwable e) {
                                // Breaking through the label skips building the string and goes to
                                // the cause-unwrapping throw after the outer loop.
                                error = e;
                                break decode;
                            }
                            int nextCounter = decodeCounterPrimary + 53;
                            decodeCounterSecondary = nextCounter % 128;
                            int nextParity = nextCounter % 2;
                        }
                        output[0] = new String(chars);
                        return;
                    }
                    int counter = decodeCounterPrimary + 115;
                    decodeCounterSecondary = counter % 128;
                    int parity = counter % 2;
                    int slot = state.index;
                    // offset plus index must stay within charTable; a read out of range throws
                    // outside the inner try blocks and goes straight to the outer catch.
                    char encoded = charTable[offset + state.index];
                    long mixed;
                    try {
                        // The char is widened to int for the one-int helper, and the Long it
                        // returns is unboxed into mixed.
                        Object[] mixArgs = {(int) encoded};
                        Object mix = ReflectiveLookup.methodCache.get(-1345157123);
                        if (mix == null) {
                            int classNameOffset = 54 - View.resolveSize(0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class helperClass = (Class) ReflectiveLookup.loadClass(classNameOffset,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1046,
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8));
                            byte zeroByte = (byte) 0;
                            byte oneByte = (byte) (zeroByte + 1);
                            Object[] methodName = new Object[1];
                            decodeBytes(zeroByte, oneByte, (byte) (oneByte - 1), methodName);
                            mix = helperClass.getMethod((String) methodName[0], int.class);
                            ReflectiveLookup.methodCache.put(-1345157123, mix);
                        }
                        mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    long position = state.index;
                    long seed = constantKey;
                    long combined;
                    try {
                        // Arguments are filled in the order the getMethod signature below expects:
                        // mixed value, position, seed constant, then the key char widened to int.
                        Object[] combineArgs = new Object[4];
                        combineArgs[3] = (int) key;
                        combineArgs[2] = seed;
                        combineArgs[1] = position;
                        combineArgs[0] = mixed;
                        Object combine = ReflectiveLookup.methodCache.get(755399885);
                        if (combine == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // The helper class comes from loadClass with computed arguments, and
                            // its method name comes from decodeBytes, here started from the
                            // negated byte at index 2 of encodedBytes.
                            Class helperClass = (Class) ReflectiveLookup.loadClass(5
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    Color.alpha(0) + 1620, (char) View.MeasureSpec.getSize(0));
                            byte delta = (byte) -encodedBytes[2];
                            Object[] methodName = new Object[1];
                            decodeBytes((byte) 0, delta, (byte) (delta - 2), methodName);
                            combine = helperClass.getMethod((String) methodName[0], long.class, long.class, long.class,
                                    int.class);
                            ReflectiveLookup.methodCache.put(755399885, combine);
                        }
                        combined = (Long) ((Method) combine).invoke(null, combineArgs);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // slot was taken before the helper calls, so the result lands at the index
                    // whose character was read.
                    decodedValues[slot] = combined;
                    try {
                        Object[] advanceArgs = {state, state};
                        Object advance = ReflectiveLookup.methodCache.get(-688781509);
                        if (advance == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class helperClass = (Class) ReflectiveLookup.loadClass(18
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    TextUtils.lastIndexOf("", '0') + 936, (char) (TextUtils.indexOf("", '0', 0) + 1));
                            byte zeroByte = (byte) 0;
                            byte sameByte = (byte) zeroByte;
                            Object[] methodName = new Object[1];
                            decodeBytes(zeroByte, sameByte, (byte) sameByte, methodName);
                            advance = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                            ReflectiveLookup.methodCache.put(-688781509, advance);
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        // continue goes back to the length check; the break below runs only when
                        // the advance call threw.
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                    break;
                }
                // Method.invoke wraps an exception from the helper in InvocationTargetException,
                // so the cause is thrown when present, which brings out the helper's own
                // exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                // rethrow throws the Throwable it receives; its RuntimeException return type only
                // lets this line be written as a throw statement.
                throw rethrow(thrown);
            }
        }

        /**
         * Both branches give R.id.toInputCode, the navigation action this object describes; equals
         * and hashCode both include this id.
         */
        @Override
        public int getActionId() {
            int zero = 2 % 2;
            int counter = counterPrimary + 57;
            counterSecondary = counter % 128;
            int toInputCode;
            if (counter % 2 == 0) {
                toInputCode = R.id.toInputCode;
                int trap = 96 / 0;
            } else {
                toInputCode = R.id.toInputCode;
            }
            int nextCounter = counterPrimary + 105;
            counterSecondary = nextCounter % 128;
            if (nextCounter % 2 == 0) {
                int trap = 31 / 0;
            }
            return toInputCode;
        }

        /**
         * Looks the value up with the key decoded from (0, 14, 17897) when the shifted timeouts
         * are 0, and returns null if that key was never stored. Each call decodes the key again,
         * so repeated calls repeat the reflective work.
         */
        public String getDocumentNumber() {
            int zero = 2 % 2;
            int counter = counterSecondary + 73;
            counterPrimary = counter % 128;
            int parity = counter % 2;
            int offset = ViewConfiguration.getPressedStateDuration() >> 16;
            int length = (ViewConfiguration.getFadingEdgeLength() >> 16) + 14;
            char key = (char) (17897 - (ViewConfiguration.getLongPressTimeout() >> 16));
            Object[] decoded = new Object[1];
            decodeString(offset, length, key, decoded);
            String documentNumber = (String) arguments.get(((String) decoded[0]).intern());
            int nextCounter = counterPrimary + 61;
            counterSecondary = nextCounter % 128;
            if (nextCounter % 2 == 0) {
                int trap = 37 / 0;
            }
            return documentNumber;
        }

        public String getReferenceNumber() {
            int zero = 2 % 2;
            // From counterSecondary 1 the sum is 126, which is even, so the else branch runs:
            // getCapsMode on an empty string with no requested modes is 0 and getMode(0) is 0,
            // giving the (14, 15, 0) reference key.
            int counter = counterSecondary + 125;
            counterPrimary = counter % 128;
            Object key;
            if (counter % 2 != 0) {
                int offset = TextUtils.getCapsMode("", 1, 0) * 75;
                int length = View.MeasureSpec.getMode(1) + 33;
                char keyChar = (char) (ViewConfiguration.getJumpTapTimeout() >> 127);
                Object[] decoded = new Object[1];
                decodeString(offset, length, keyChar, decoded);
                key = decoded[0];
            } else {
                int offset = 14 - TextUtils.getCapsMode("", 0, 0);
                int length = View.MeasureSpec.getMode(0) + 15;
                char keyChar = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                Object[] decoded = new Object[1];
                decodeString(offset, length, keyChar, decoded);
                key = decoded[0];
            }
            return (String) arguments.get(((String) key).intern());
        }

        /**
         * Two directions are equal when they are the same class, agree on which keys are present,
         * hold equal values or both null for each key, and have the same action id.
         */
        @Override
        public boolean equals(Object object) {
            int zero = 2 % 2;
            if (this == object) {
                int counter = counterPrimary + 13;
                counterSecondary = counter % 128;
                int parity = counter % 2;
                return true;
            }
            // It compares getClass rather than using instanceof, so an instance of a subclass
            // never equals a ToInputCode.
            if (object != null && getClass() == object.getClass()) {
                int counter = counterPrimary + 119;
                counterSecondary = counter % 128;
                int parity = counter % 2;
                ToInputCode that = (ToInputCode) object;
                // getOffsetBefore on an empty string at 0 returns 0 and complexToFraction(0, 0, 0)
                // is 0.0, so both sides decode the document key from offset 0 with key 17897.
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                int documentLength = 13 - android.os.Process.getGidForName("");
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                char documentKey = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 17897);
                Object[] documentDecoded = new Object[1];
                decodeString(offsetBefore, documentLength, documentKey, documentDecoded);
                boolean containsKey = arguments.containsKey(((String) documentDecoded[0]).intern());
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int otherDocumentOffset = convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1;
                int otherDocumentLength = 13 - android.os.Process.getGidForName("");
                char otherDocumentKey = (char) (View.resolveSizeAndState(0, 0, 0) + 17897);
                Object[] otherDocumentDecoded = new Object[1];
                decodeString(otherDocumentOffset, otherDocumentLength, otherDocumentKey, otherDocumentDecoded);
                if (containsKey != that.arguments.containsKey(((String) otherDocumentDecoded[0]).intern())) {
                    return false;
                }
                // Null-aware comparison: both null counts as a match, while one null and the other
                // set means not equal.
                if (getDocumentNumber() != null) {
                    int documentCounter = counterPrimary + 69;
                    counterSecondary = documentCounter % 128;
                    if (documentCounter % 2 == 0) {
                        getDocumentNumber().equals(that.getDocumentNumber());
                        throw null;
                    }
                    if (!getDocumentNumber().equals(that.getDocumentNumber())) {
                        return false;
                    }
                } else if (that.getDocumentNumber() != null) {
                    return false;
                }
                // Reference key for both sides: indexOf of empty strings is 0, and getMode(0) and
                // resolveOpacity(0, 0) are both 0, so each side starts at offset 14.
                int referenceOffset = 14 - TextUtils.indexOf("", "", 0, 0);
                int referenceLength = 14 - ImageFormat.getBitsPerPixel(0);
                char referenceKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                Object[] referenceDecoded = new Object[1];
                decodeString(referenceOffset, referenceLength, referenceKey, referenceDecoded);
                boolean containsReferenceKey = arguments.containsKey(((String) referenceDecoded[0]).intern());
                int otherReferenceOffset = 14 - View.MeasureSpec.getMode(0);
                int otherReferenceLength = ExpandableListView.getPackedPositionGroup(0L) + 15;
                char otherReferenceKey = (char) Drawable.resolveOpacity(0, 0);
                Object[] otherReferenceDecoded = new Object[1];
                decodeString(otherReferenceOffset, otherReferenceLength, otherReferenceKey, otherReferenceDecoded);
                if (containsReferenceKey != that.arguments.containsKey(((String) otherReferenceDecoded[0]).intern())) {
                    return false;
                }
                if (getReferenceNumber() != null ? !getReferenceNumber().equals(that.getReferenceNumber())
                        : that.getReferenceNumber() != null) {
                    return false;
                }
                // Action ids are compared last; on both objects the call returns R.id.toInputCode.
                return getActionId() == that.getActionId();
            }
            return false;
        }

        @Override
        public int hashCode() {
            int zero = 2 % 2;
            int counter = counterSecondary + 107;
            counterPrimary = counter % 128;
            int parity = counter % 2;
            // The document hash, or 0 when it is absent, plus 31 becomes result, and the value is
            // then (result * 31 + referenceHash) * 31 + actionId; with both values null that is 31
            // * 31 * 31 + actionId = 29791 + actionId. Equal objects hash alike because the same
            // getters feed equals and this method.
            String documentNumber = getDocumentNumber();
            int referenceHash = 0;
            int result;
            if (documentNumber != null) {
                int documentCounter = counterSecondary + 111;
                counterPrimary = documentCounter % 128;
                if (documentCounter % 2 != 0) {
                    result = getDocumentNumber().hashCode();
                    int trap = 66 / 0;
                } else {
                    result = getDocumentNumber().hashCode();
                }
            } else {
                result = 0;
            }
            if (getReferenceNumber() != null) {
                referenceHash = getReferenceNumber().hashCode();
                int referenceCounter = counterSecondary + 119;
                counterPrimary = referenceCounter % 128;
                int referenceParity = referenceCounter % 2;
            }
            result += 31;
            return (result * 31 + referenceHash) * 31 + getActionId();
        }

        @Override
        public String toString() {
            int zero = 2 % 2;
            // Four decoded literals go before the action id, before the document number, before
            // the reference number and at the end; StringBuilder appends a null value as the text
            // null.
            StringBuilder builder = new StringBuilder();
            // When the platform values here are 0, the slices read are 182 to 202, 203 to 219, 220
            // to 237 and 238 alone, each one starting where the one before it stopped.
            int actionOffset = TextUtils.getOffsetBefore("", 0) + 182;
            int actionLength = 21 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            char actionKey = (char) View.resolveSizeAndState(0, 0, 0);
            Object[] actionDecoded = new Object[1];
            decodeString(actionOffset, actionLength, actionKey, actionDecoded);
            StringBuilder withAction = builder.append(((String) actionDecoded[0]).intern()).append(getActionId());
            int documentOffset = Color.blue(0) + 203;
            int documentLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 17;
            char documentKey = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] documentDecoded = new Object[1];
            decodeString(documentOffset, documentLength, documentKey, documentDecoded);
            StringBuilder withDocument = withAction.append(((String) documentDecoded[0]).intern()).append(getDocumentNumber());
            int referenceOffset = View.resolveSize(0, 0) + 220;
            int referenceLength = 18 - KeyEvent.normalizeMetaState(0);
            char referenceKey = (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 17616);
            Object[] referenceDecoded = new Object[1];
            decodeString(referenceOffset, referenceLength, referenceKey, referenceDecoded);
            StringBuilder withReference = withDocument.append(((String) referenceDecoded[0]).intern()).append(getReferenceNumber());
            int suffixOffset = 238 - TextUtils.getCapsMode("", 0, 0);
            int suffixLength = View.MeasureSpec.getSize(0) + 1;
            float maxVolume = AudioTrack.getMaxVolume();
            char suffixKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
            Object[] suffixDecoded = new Object[1];
            decodeString(suffixOffset, suffixLength, suffixKey, suffixDecoded);
            String text = withReference.append(((String) suffixDecoded[0]).intern()).toString();
            int counter = counterSecondary + 7;
            counterPrimary = counter % 128;
            if (counter % 2 != 0) {
                ((Object) null).hashCode();
                throw null;
            }
            return text;
        }

        // Decodes an obfuscated method name from the encoded bytes and stores it in output[0].
        private static void decodeBytes(short sizeFactor, byte seed, short start, Object[] output) {
            // The output array holds 1 - 4 * sizeFactor bytes, and the loop stops when written
            // reaches lastIndex, so sizeFactor must be 0 or below; for instance, sizeFactor -1
            // gives 5 bytes, read from source indexes 4 to 7 when start is 0.
            int value = seed + 66;
            int scaledSize = sizeFactor * 4;
            int index = 4 - start * 2;
            byte[] source = encodedBytes;
            byte[] bytes = new byte[1 - scaledSize];
            int lastIndex = 0 - scaledSize;
            int written;
            // When source is null, the first value and the index shift before the loop; with
            // sizeFactor 0 the loop returns after one byte without reading source.
            if (source == null) {
                value += -index;
                index++;
                written = 0;
            } else {
                written = 0;
            }
            while (true) {
                // Each byte after the first is the one before it minus the next source byte,
                // truncated to 8 bits by the cast.
                bytes[written] = (byte) value;
                if (written == lastIndex) {
                    // new String(bytes, 0) is the hibyte constructor: each char is the byte's
                    // unsigned value with 0 as its high byte.
                    output[0] = new String(bytes, 0);
                    return;
                }
                byte delta = source[index];
                written++;
                value += -delta;
                index++;
            }
        }

        /**
         * The cast to the type parameter is erased at run time, so the Throwable, checked or not,
         * leaves this method unchanged without a throws clause at the call sites; the method never
         * returns normally.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
