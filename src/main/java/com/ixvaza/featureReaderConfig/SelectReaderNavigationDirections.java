/*
 * Builds the navigation action that carries a ReaderModel to its destination under the
 * NavDirections contract. The static toLookUp factory creates a ToLookUp, whose constructor and
 * setReaderType store the model in a HashMap under a key string computed at run time by decrypt.
 * getArguments copies that entry into a Bundle as a Parcelable or Serializable, and getActionId
 * supplies the action resource id that equals, hashCode and toString also use. Every string key
 * and message comes from decrypt, which resolves helper methods through ReflectionCache and passes
 * a CipherState through them one character at a time. The static counter fields are shared by all
 * instances and rewritten on most calls.
 */
package com.ixvaza.featureReaderConfig;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.model.ixvaza.model.reader.ReaderModel;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.HashMap;

import support.CipherState;
import support.ReflectionCache;
import androidx.navigation.NavDirections;

public class SelectReaderNavigationDirections {
    /**
     * Private so the class cannot be instantiated; the static factory below is its only entry
     * point.
     */
    private SelectReaderNavigationDirections() {
    }

    /**
     * Returns a new ToLookUp on each call; a null readerType makes the constructor throw
     * IllegalArgumentException, so the argument is required.
     */
    public static ToLookUp toLookUp(ReaderModel readerType) {
        return new ToLookUp(readerType);
    }

    /**
     * Action object whose single argument is a ReaderModel, kept in the arguments map until
     * getArguments packs it into a Bundle.
     */
    public static class ToLookUp implements NavDirections {
        /**
         * Byte source for decodeName's running sum; decodeName reads it only when it writes more
         * than one output byte.
         */
        private static final byte[] nameBytes = {};
        /**
         * Only the low bits of this value are used, masked with 1 and 2, as seeds for decodeName
         * inside decrypt.
         */
        private static final int nameSeed;
        /**
         * These counters are static, so every instance and every thread updates the same values,
         * always reduced modulo 128, with no locking.
         */
        private static int loopStepCounter;
        private static int loopStepResult;
        private static int stepResult;
        private static int stepCounter;
        /**
         * The three masks are XORed with one fixed constant and folded into every decoded
         * character in decrypt, so changing any of them changes every decoded string.
         */
        private static long longMask;
        private static int intMask;
        private static char charMask;
        /**
         * Holds at most the reader type under its decoded key; the map is a raw HashMap, so values
         * are cast back to ReaderModel when read.
         */
        private final HashMap arguments = new HashMap();

        static {
            // Decoded strings depend on these exact starting values, since the masks feed every
            // character that decrypt produces.
            nameSeed = 15;
            loopStepCounter = 0;
            loopStepResult = 1;
            stepResult = 0;
            stepCounter = 1;
            longMask = 9058875089718487489L;
            intMask = -1171367551;
            charMask = '\u5981';
        }

        private ToLookUp(ReaderModel readerType) {
            // A non-null model is stored under the decoded key; a null one ends with
            // IllegalArgumentException carrying a decoded message.
            if (readerType != null) {
                Object[] key = new Object[1];
                decrypt((char) (android.os.Process.myPid() >> 22), new char[]{}, new char[]{},
                        -16777216 - Color.rgb(0, 0, 0), new char[]{}, key);
                // intern returns the canonical String instance; HashMap lookups still compare keys
                // with equals, so later reads match on content.
                this.arguments.put(((String) key[0]).intern(), readerType);
                int step = stepCounter + 47;
                stepResult = step % 128;
                int parity = step % 2;
                return;
            }
            // The volume comparison only selects the character passed as keyMask to decrypt for
            // the error message.
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] message = new Object[1];
            decrypt((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), new char[]{}, new char[]{},
                    TextUtils.lastIndexOf("", '0', 0, 0) + 1, new char[]{}, message);
            String text = ((String) message[0]).intern();
            throw new IllegalArgumentException(text);
        }

        /**
         * Returns this so calls can be chained; HashMap.put replaces any value already stored
         * under an equal key instead of adding a second entry.
         */
        public ToLookUp setReaderType(ReaderModel readerType) {
            int unused = 2 % 2;
            int step = stepCounter + 47;
            stepResult = step % 128;
            int parity = step % 2;
            // Same null rule as the constructor: null never reaches the map and triggers
            // IllegalArgumentException instead.
            if (readerType != null) {
                Object[] key = new Object[1];
                decrypt((char) View.MeasureSpec.getSize(0), new char[]{}, new char[]{},
                        ViewConfiguration.getScrollBarSize() >> 8, new char[]{}, key);
                this.arguments.put(((String) key[0]).intern(), readerType);
                int nextStep = stepResult + 111;
                stepCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                return this;
            }
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] message = new Object[1];
            decrypt((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1), new char[]{}, new char[]{},
                    TextUtils.indexOf("", "", 0, 0), new char[]{}, message);
            String text = ((String) message[0]).intern();
            throw new IllegalArgumentException(text);
        }

        @Override
        public Bundle getArguments() {
            // Builds a new Bundle on each call, so changes to the returned Bundle do not reach
            // this object's map.
            int unused = 2 % 2;
            Bundle __result = new Bundle();
            char hasKeyMask = (char) (-1 - MotionEvent.axisFromString(""));
            long threadTime = SystemClock.currentThreadTimeMillis();
            Object[] hasKey = new Object[1];
            decrypt(hasKeyMask, new char[]{}, new char[]{},
                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1, new char[]{}, hasKey);
            // When the decoded key is absent from the map, the Bundle is returned empty.
            if (this.arguments.containsKey(((String) hasKey[0]).intern())) {
                int step = stepResult + 35;
                stepCounter = step % 128;
                int parity = step % 2;
                Object[] getKey = new Object[1];
                decrypt((char) ExpandableListView.getPackedPositionType(0L), new char[]{}, new char[]{},
                        android.os.Process.myTid() >> 22, new char[]{}, getKey);
                ReaderModel readerType = (ReaderModel) this.arguments.get(((String) getKey[0]).intern());
                // The check runs on the declared ReaderModel class, not the runtime object, so the
                // storage path is the same for every instance.
                if (!Parcelable.class.isAssignableFrom(ReaderModel.class)) {
                    int base = stepResult;
                    int next = base + 13;
                    stepCounter = next % 128;
                    int nextParity = next % 2;
                    // A null value skips the Serializable branch and falls through to the
                    // Parcelable put below.
                    if (readerType != null) {
                        base += 41;
                        stepCounter = base % 128;
                        serializable: {
                            if (base % 2 == 0) {
                                boolean assignable = Serializable.class.isAssignableFrom(ReaderModel.class);
                                int trap = 80 / 0;
                                if (!assignable) {
                                    break serializable;
                                }
                            } else if (!Serializable.class.isAssignableFrom(ReaderModel.class)) {
                                break serializable;
                            }
                            // The zoom timeout comparison only chooses the keyMask for the Bundle
                            // key; the model is stored by reference via putSerializable.
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char serialMask = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                            Object[] serialKey = new Object[1];
                            decrypt(serialMask, new char[]{}, new char[]{}, Color.green(0), new char[]{}, serialKey);
                            __result.putSerializable(((String) serialKey[0]).intern(),
                                    (Serializable) Serializable.class.cast(readerType));
                            return __result;
                        }
                        // Reached when ReaderModel is neither Parcelable nor Serializable: the
                        // message is the class's fully qualified name followed by a decoded
                        // suffix, thrown as UnsupportedOperationException.
                        StringBuilder message = new StringBuilder().append(ReaderModel.class.getName());
                        Object[] suffix = new Object[1];
                        decrypt((char) (TextUtils.lastIndexOf("", '0', 0) + 1), new char[]{}, new char[]{},
                                TextUtils.indexOf("", ""), new char[]{}, suffix);
                        StringBuilder fullMessage = message.append(((String) suffix[0]).intern());
                        throw new UnsupportedOperationException(fullMessage.toString());
                    }
                }
                // Reached when ReaderModel is Parcelable, or when the stored value is null;
                // Class.cast(null) returns null, so a null entry is put as a null Parcelable.
                Object[] parcelKey = new Object[1];
                decrypt((char) Drawable.resolveOpacity(0, 0), new char[]{}, new char[]{},
                        -1 - ExpandableListView.getPackedPositionChild(0L), new char[]{}, parcelKey);
                __result.putParcelable(((String) parcelKey[0]).intern(), (Parcelable) Parcelable.class.cast(readerType));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Returns the generated action id R.id.toLookUp, which Navigation uses to choose the
            // destination.
            int unused = 2 % 2;
            int step = stepCounter + 103;
            stepResult = step % 128;
            if (step % 2 != 0) {
                int actionId = R.id.toLookUp;
                ((Object) null).hashCode();
                throw null;
            }
            // equals, hashCode and toString all call this method, so the same id takes part in
            // comparison, hashing and the text form.
            int actionId = R.id.toLookUp;
            int nextStep = stepCounter + 73;
            stepResult = nextStep % 128;
            int nextParity = nextStep % 2;
            return actionId;
        }

        public ReaderModel getReaderType() {
            // Returns the stored model itself, or null when no entry exists under the decoded key.
            int unused = 2 % 2;
            int step = stepCounter + 33;
            stepResult = step % 128;
            Object[] key = new Object[1];
            if (step % 2 != 0) {
                float minVolume = AudioTrack.getMinVolume();
                decrypt((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), new char[]{}, new char[]{},
                        View.MeasureSpec.makeMeasureSpec(1, 1), new char[]{}, key);
            } else {
                float minVolume = AudioTrack.getMinVolume();
                decrypt((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), new char[]{}, new char[]{},
                        View.MeasureSpec.makeMeasureSpec(0, 0), new char[]{}, key);
            }
            // The map lookup returns the object given to the constructor or setReaderType, not a
            // copy.
            ReaderModel readerType = (ReaderModel) this.arguments.get(((String) key[0]).intern());
            int nextStep = stepCounter + 97;
            stepResult = nextStep % 128;
            int nextParity = nextStep % 2;
            return readerType;
        }

        @Override
        public boolean equals(Object object) {
            // Two actions are equal when they share the class, both have or both lack the reader
            // key, their reader types are equal (null-aware) and their action ids match.
            int unused = 2 % 2;
            int step = stepCounter + 79;
            stepResult = step % 128;
            int parity = step % 2;
            boolean result = true;
            if (this == object) {
                return true;
            }
            // Comparing getClass rather than using instanceof means an object of any subclass
            // never equals a plain ToLookUp.
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToLookUp that = (ToLookUp) object;
            Object[] ownKey = new Object[1];
            decrypt((char) Color.green(0), new char[]{}, new char[]{},
                    Gravity.getAbsoluteGravity(0, 0), new char[]{}, ownKey);
            // Presence of the key is compared first, so an object with the entry never equals one
            // without it.
            boolean hasOwn = this.arguments.containsKey(((String) ownKey[0]).intern());
            Object[] otherKey = new Object[1];
            decrypt((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), new char[]{}, new char[]{},
                    ViewConfiguration.getPressedStateDuration() >> 16, new char[]{}, otherKey);
            if (hasOwn != that.arguments.containsKey(((String) otherKey[0]).intern())) {
                int mismatchStep = stepResult + 1;
                int mismatchValue = mismatchStep % 128;
                stepCounter = mismatchValue;
                if (mismatchStep % 2 != 0) {
                    result = false;
                }
                mismatchValue += 27;
                stepResult = mismatchValue % 128;
                if (mismatchValue % 2 != 0) {
                    int trap = 97 / 0;
                }
                return result;
            }
            // Null-aware comparison: two null reader types count as equal; null against non-null
            // returns false.
            if (getReaderType() != null) {
                int compareStep = stepResult + 81;
                stepCounter = compareStep % 128;
                if (compareStep % 2 == 0) {
                    boolean same = getReaderType().equals(that.getReaderType());
                    int trap = 76 / 0;
                    if (!same) {
                        return false;
                    }
                } else if (!getReaderType().equals(that.getReaderType())) {
                    return false;
                }
            } else if (that.getReaderType() != null) {
                return false;
            }
            // Action ids are compared last, after the reader types have matched.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        // Decodes an encrypted string into result[0], using helper methods resolved by reflection.
        private static void decrypt(char keyMask, char[] keyData, char[] tableData, int tableOffset, char[] encrypted,
                Object[] result) {
            // Works on copies of keyData and tableData, so the caller's arrays are left unchanged;
            // only the local key and table arrays are modified.
            try {
                int unused = 2 % 2;
                CipherState state = new CipherState();
                int keyLength = keyData.length;
                char[] key = new char[keyLength];
                int tableLength = tableData.length;
                char[] table = new char[tableLength];
                System.arraycopy(keyData, 0, key, 0, keyLength);
                System.arraycopy(tableData, 0, table, 0, tableLength);
                // The keyMask and tableOffset arguments adjust the copied key and table before
                // decoding starts, so callers select different output through these two values.
                key[0] ^= keyMask;
                table[2] += (char) tableOffset;
                int length = encrypted.length;
                char[] decrypted = new char[length];
                // state.index is the shared cursor: the reflective helpers receive state and can
                // read it, and it advances by one per decoded character.
                state.index = 0;
                // One pass decodes one character; the output has the same length as the encrypted
                // array.
                while (state.index < length) {
                    int loopStep = loopStepCounter + 79;
                    loopStepResult = loopStep % 128;
                    int loopParity = loopStep % 2;
                    Throwable failure;
                    invocation: {
                        int first;
                        int second;
                        try {
                            Object[] firstArgs = {state};
                            // Each helper Method is cached in ReflectionCache under a fixed
                            // integer id; on a miss the owner class is loaded, the name rebuilt
                            // with decodeName, and the Method stored, so later calls skip the
                            // lookup.
                            Object firstMethod = ReflectionCache.methods.get(1264827685);
                            if (firstMethod == null) {
                                Class ownerClass = (Class) ReflectionCache.loadClass(View.getDefaultSize(0, 0) + 14,
                                        971 - Color.green(0), (char) View.resolveSize(0, 0));
                                byte seed = (byte) 0;
                                byte offset = (byte) seed;
                                Object[] name = new Object[1];
                                decodeName(seed, offset, (byte) offset, name);
                                firstMethod = ownerClass.getMethod((String) name[0], Object.class);
                                ReflectionCache.methods.put(1264827685, firstMethod);
                            }
                            // The first helper's result is used as an index into table, and the
                            // second's as an index into both key and table.
                            first = (Integer) ((Method) firstMethod).invoke(null, firstArgs);
                            Object[] secondArgs = {state};
                            Object secondMethod = ReflectionCache.methods.get(1116259111);
                            if (secondMethod == null) {
                                Class ownerClass = (Class) ReflectionCache.loadClass(39
                                        - ExpandableListView.getPackedPositionType(0L),
                                        TextUtils.indexOf("", '0', 0, 0) + 525,
                                        (char) (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                byte seed = (byte) (nameSeed & 1);
                                byte offset = (byte) (seed - 1);
                                Object[] name = new Object[1];
                                decodeName(seed, offset, (byte) offset, name);
                                secondMethod = ownerClass.getMethod((String) name[0], Object.class);
                                ReflectionCache.methods.put(1116259111, secondMethod);
                            }
                            second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invocation;
                        }
                        // index % 4 cycles through the first four key characters; for example
                        // index 6 uses key[2].
                        int scaledKey = key[state.index % 4] * 32718;
                        char tableChar = table[first];
                        try {
                            Object[] updateArgs = new Object[3];
                            updateArgs[2] = (int) tableChar;
                            updateArgs[1] = scaledKey;
                            updateArgs[0] = state;
                            Object updateMethod = ReflectionCache.methods.get(-1432081152);
                            if (updateMethod == null) {
                                int classId = 23 - TextUtils.getCapsMode("", 0, 0);
                                int classOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 307;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class ownerClass = (Class) ReflectionCache.loadClass(classId, classOffset,
                                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                        + 1));
                                byte seed = (byte) (nameSeed & 2);
                                byte offset = (byte) (seed - 2);
                                Object[] name = new Object[1];
                                decodeName(seed, offset, (byte) offset, name);
                                updateMethod = ownerClass.getMethod((String) name[0], Object.class, int.class, int.class);
                                ReflectionCache.methods.put(-1432081152, updateMethod);
                            }
                            ((Method) updateMethod).invoke(null, updateArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invocation;
                        }
                        int scaledSecond = key[second] * 32718;
                        char secondChar = table[first];
                        char mixed;
                        try {
                            Object[] mixArgs = new Object[2];
                            mixArgs[1] = (int) secondChar;
                            mixArgs[0] = scaledSecond;
                            Object mixMethod = ReflectionCache.methods.get(350408302);
                            if (mixMethod == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                float minVolume = AudioTrack.getMinVolume();
                                mixMethod = ((Class) ReflectionCache.loadClass(34
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 130,
                                        (char) (18515 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(350408302, mixMethod);
                            }
                            mixed = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break invocation;
                        }
                        // Writing back the mixed character and state.currentKey changes key and
                        // table for the next pass, so each character depends on all earlier ones
                        // and the steps must run in this order.
                        table[second] = mixed;
                        key[second] = (char) state.currentKey;
                        int position = state.index;
                        char encryptedChar = encrypted[state.index];
                        // The output character is key[second] XOR the encrypted character XOR
                        // three constants derived from the masks; the final cast keeps the low 16
                        // bits.
                        decrypted[position] = (char) (int) (key[second] ^ encryptedChar ^ (longMask ^ 0x71dff9d7ba2e5981L)
                                ^ (int) (intMask ^ 0x71dff9d7ba2e5981L)
                                ^ (char) (int) (charMask ^ 0x71dff9d7ba2e5981L));
                        state.index++;
                        int endStep = loopStepCounter + 85;
                        loopStepResult = endStep % 128;
                        int endParity = endStep % 2;
                        continue;
                    }
                    // Method.invoke wraps a helper's exception in InvocationTargetException;
                    // getCause unwraps it so the helper's own exception propagates, and the
                    // wrapper itself is thrown when it has no cause.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
                // The decoded String is returned through result[0], so every caller passes a
                // one-element array and reads slot 0.
                result[0] = new String(decrypted);
            } catch (Throwable thrown) {
                // rethrow lets checked throwables leave this method without a throws clause, and
                // the throw keyword tells the compiler that this path ends here.
                throw rethrow(thrown);
            }
        }

        @Override
        public int hashCode() {
            // Combines the reader type and action id in the usual 31-multiplier way; for example,
            // a null reader type gives (0 + 31) * 31 + actionId = 961 + actionId.
            int unused = 2 % 2;
            int step = stepCounter + 35;
            stepResult = step % 128;
            int parity = step % 2;
            int __result;
            // Matches equals: a null reader type contributes 0, and otherwise the model's own
            // hashCode is used.
            if (getReaderType() != null) {
                int nextStep = stepResult + 31;
                stepCounter = nextStep % 128;
                int nextParity = nextStep % 2;
                __result = getReaderType().hashCode();
            } else {
                __result = 0;
            }
            __result += 31;
            return __result * 31 + getActionId();
        }

        @Override
        public String toString() {
            int unused = 2 % 2;
            // Builds the text as decoded prefix, action id, decoded separator, reader type and
            // decoded suffix; StringBuilder appends a null reader type as the text null.
            StringBuilder builder = new StringBuilder();
            char prefixMask = (char) (17291 - (ViewConfiguration.getPressedStateDuration() >> 16));
            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
            Object[] prefix = new Object[1];
            decrypt(prefixMask, new char[]{}, new char[]{},
                    groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1, new char[]{}, prefix);
            StringBuilder withAction = builder.append(((String) prefix[0]).intern()).append(getActionId());
            Object[] separator = new Object[1];
            decrypt((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 62804), new char[]{}, new char[]{},
                    KeyEvent.keyCodeFromString("") - 715146078, new char[]{}, separator);
            StringBuilder withReader = withAction.append(((String) separator[0]).intern()).append(getReaderType());
            Object[] suffix = new Object[1];
            decrypt((char) (TextUtils.indexOf("", "") + 15994), new char[]{}, new char[]{},
                    TextUtils.getTrimmedLength("") + 1428188574, new char[]{'\u2e0c'}, suffix);
            String text = withReader.append(((String) suffix[0]).intern()).toString();
            int step = stepResult + 11;
            stepCounter = step % 128;
            if (step % 2 == 0) {
                int trap = 20 / 0;
            }
            return text;
        }

        // Rebuilds a reflective method name from nameBytes into result[0].
        private static void decodeName(int seed, byte offset, short position, Object[] result) {
            byte[] source = nameBytes;
            // The output holds 1 - 2 * offset bytes and writing stops once index last has been
            // written; with offset -1 it writes three bytes at indices 0 to 2, and with offset 0
            // it writes one byte and never reads source.
            int doubled = offset * 2;
            // index is incremented before each read, so with position 0 the first byte read from
            // source is source[4].
            int index = 3 - position * 3;
            // current is the running byte value: it starts from seed, and each later output byte
            // adds the next source byte to it.
            int current = seed * 3 + 110;
            byte[] output = new byte[1 - doubled];
            int last = 0 - doubled;
            int written;
            if (source == null) {
                written = 0;
                current += last;
            } else {
                written = 0;
            }
            while (true) {
                output[written] = (byte) current;
                if (written == last) {
                    // This String constructor uses the second argument as the high byte, so with 0
                    // each output byte becomes a char whose high byte is zero.
                    result[0] = new String(output, 0);
                    return;
                }
                index++;
                written++;
                current += source[index];
            }
        }

        /**
         * Casting to the type parameter T is unchecked, so any Throwable, checked ones included,
         * is thrown as is; the RuntimeException return type exists only so callers can write throw
         * rethrow(...).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
