/*
 * Converts between JSON array text and an ArrayList of Tax objects: obtainTaxesFrom hands each
 * array element's text to obtainTaxFrom, and getStringFrom writes each Tax back as one JSON
 * object. Every JSON key and the charset name are built at run time by decryptChars rather than
 * written as literals, and failures are passed to a Throwable method whose name comes from
 * decodeCharArray. These helpers resolve their worker methods by reflection and keep them in
 * ReflectionCache.methods under fixed int keys, naming most of them through decodeLookupKey. All
 * static counters are shared by every method and are only ever assigned values modulo 128, so they
 * stay in 0..127.
 */
package com.ixvaza.model;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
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

import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;

import support.CipherState;
import o.BundleKeys;
import support.DecodeState;
import support.ReflectionCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless apart from the shared static counters and key fields; every public method is static,
 * and checked exceptions leave through sneakyThrow.
 */
public class TaxHelper {

    /**
     * Obtain taxes from string
     *
     * @param taxesString String to parser
     * @return ArrayList<Tax> from string
     */
    public static ArrayList<Tax> obtainTaxesFrom(String taxesString) {
        // The outer try turns anything thrown below, checked or not, into an undeclared throw via
        // sneakyThrow, so callers see no throws clause.
        try {
            ArrayList<Tax> taxes = new ArrayList<>();
            // Holds the exception that ends parsing; the block after the labelled section passes
            // it to a reflected Throwable method and then returns whatever taxes were collected so
            // far.
            Exception failure;
            // Breaking out of this label skips the loop and goes straight to the failure report,
            // so an unparsable input string yields an empty list rather than an exception.
            parsing:
            {
                JSONArray taxesJsonArray;
                int i;
                try {
                    taxesJsonArray = new JSONArray(taxesString);
                    i = 0;
                } catch (Exception e) {
                    failure = e;
                    break parsing;
                }
                while (true) {
                    try {
                        // The normal exit: once every element has been read, the list is returned
                        // and the failure report after the label never runs.
                        if (i >= taxesJsonArray.length()) {
                            return taxes;
                        }
                    } catch (Exception e) {
                        failure = e;
                        break;
                    }
                    // seedA and seedB only ever hold values modulo 128; here the parity of state
                    // decides whether the branch below runs.
                    int state = seedB + 59;
                    seedA = state % 128;
                    Exception taxFailure = null;
                    try {
                        // Each element is turned back into text and parsed by obtainTaxFrom, so
                        // the per-tax rules there (fixed PERCENTAGE type, optional name) apply to
                        // every list entry.
                        taxes.add(TaxHelper.obtainTaxFrom(taxesJsonArray.getJSONObject(i).toString()));
                        if (state % 2 != 0) {
                            // Deliberate failure path, reported below
                            ((Object) null).hashCode();
                            throw null;
                        }
                    } catch (Exception e) {
                        taxFailure = e;
                    }
                    // A per-element failure does not stop the loop: if the reflected call
                    // succeeds, i still advances and the next element is tried.
                    if (taxFailure != null) {
                        // Report the failure through a reflectively resolved Throwable method
                        try {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Object[] methodName = new Object[1];
                            decodeCharArray(11 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    new char[]{}, 14 - TextUtils.indexOf("", '0', 0), 126 - View.getDefaultSize(0, 0), true,
                                    methodName);
                            // Method.invoke wraps anything the target throws in an
                            // InvocationTargetException, so the catch below unwraps getCause to
                            // rethrow the real exception.
                            Throwable.class.getMethod((String) methodName[0], null).invoke(taxFailure, null);
                        } catch (Throwable throwable) {
                            // If reporting itself fails, the unwrapped exception becomes the loop
                            // failure, parsing stops, and the same report is attempted once more
                            // after the label.
                            try {
                                Throwable cause = throwable.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw throwable;
                            } catch (Exception e) {
                                failure = e;
                                break;
                            }
                        }
                    }
                    // Advancing i only after the report keeps each element tried exactly once.
                    i++;
                    state = seedB + 77;
                    seedA = state % 128;
                }
            }
            try {
                Object[] methodName = new Object[1];
                decodeCharArray(TextUtils.getOffsetBefore("", 0) + 11, new char[]{}, 15 - Color.argb(0, 0, 0, 0),
                        126 - View.MeasureSpec.getSize(0), true, methodName);
                // Reached only after a break; once the reflected call on failure returns, the
                // partial list collected before the failure is returned.
                Throwable.class.getMethod((String) methodName[0], null).invoke(failure, null);
                return taxes;
            } catch (Throwable throwable) {
                Throwable cause = throwable.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
        } catch (Throwable throwable) {
            // Wraps nothing: sneakyThrow rethrows the original throwable, and the throw keyword
            // here only satisfies the compiler that the method cannot fall through.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Obtain tax from string
     *
     * @param taxString String parser to tax
     * @return Tax from string
     * @throws JSONException
     */
    public static Tax obtainTaxFrom(String taxString) throws JSONException {

        // A malformed string throws JSONException straight to the caller; this method has no
        // recovery of its own.
        JSONObject taxJsonObject = new JSONObject(taxString);

        // The type is fixed to PERCENTAGE; no field in the JSON selects it.
        BundleKeys.TaxType type = BundleKeys.TaxType.PERCENTAGE;
        float minVolume = AudioTrack.getMinVolume();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] valueKey = new Object[1];
        decryptChars((char) (55981 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), new char[]{}, new char[]{},
                1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), new char[]{}, valueKey);
        // getDouble throws JSONException when the key is absent or not numeric, so the key built
        // just above is required in every input object.
        Tax tax = new Tax(type, taxJsonObject.getDouble(((String) valueKey[0]).intern()));

        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] amountKey = new Object[1];
        decryptChars((char) ((globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 55980),
                new char[]{}, new char[]{}, android.os.Process.getThreadPriority(0) + 20 >> 6, new char[]{}, amountKey);
        // The amount key is required as well; the same JSONException rule applies.
        tax.setAmount(taxJsonObject.getDouble(((String) amountKey[0]).intern()));

        Object[] presenceKey = new Object[1];
        decryptChars((char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 26619), new char[]{}, new char[]{},
                TextUtils.indexOf("", ""), new char[]{}, presenceKey);
        // The name is optional: it is read only when the key from presenceKey exists and the value
        // under nullCheckKey is not JSON null, so a missing name leaves the Tax without one.
        if (taxJsonObject.has(((String) presenceKey[0]).intern())) {
            Object[] nullCheckKey = new Object[1];
            decryptChars((char) (26667 - AndroidCharacter.getMirror('0')), new char[]{}, new char[]{},
                    TextUtils.indexOf("", "", 0), new char[]{}, nullCheckKey);
            if (!taxJsonObject.isNull(((String) nullCheckKey[0]).intern())) {
                // With no other method run since class initialization, seedA is 120, so state is
                // 187, seedB becomes 59 and the odd state picks the else branch.
                int state = seedA + 67;
                seedB = state % 128;
                Object[] nameKey = new Object[1];
                if (state % 2 == 0) {
                    decryptChars((char) (23406 << ImageFormat.getBitsPerPixel(0)), new char[]{}, new char[]{},
                            View.MeasureSpec.getSize(0), new char[]{}, nameKey);
                } else {
                    decryptChars((char) (26618 - ImageFormat.getBitsPerPixel(0)), new char[]{}, new char[]{},
                            View.MeasureSpec.getSize(0), new char[]{}, nameKey);
                }
                // getString throws JSONException if the key built in the chosen branch is missing,
                // even though the presence check above passed.
                tax.setName(taxJsonObject.getString(((String) nameKey[0]).intern()));
                state = seedB + 75;
                seedA = state % 128;
            }
        }

        return tax;

    }

    /**
     * Get string to parser from tax
     *
     * @param taxes tax to parser
     * @return Tax in string format
     */
    public static String getStringFrom(ArrayList<Tax> taxes) {
        try {
            // Output shape mirrors obtainTaxFrom's input: one object per Tax in list order; an
            // empty list gives an empty array, and a null list throws from the for-each.
            JSONArray jsonArray = new JSONArray();

            for (Tax tax : taxes) {

                JSONObject jsonObject = new JSONObject();

                try {
                    Object[] amountKey = new Object[1];
                    decryptChars((char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 55981), new char[]{},
                            new char[]{}, TextUtils.indexOf("", ""), new char[]{}, amountKey);
                    // Android's JSONObject.put(String, double) throws JSONException for NaN or
                    // infinite values, which the catch below handles.
                    jsonObject.put(((String) amountKey[0]).intern(), tax.getAmount());

                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    Object[] percentageKey = new Object[1];
                    decryptChars((char) TextUtils.indexOf("", "", 0), new char[]{}, new char[]{},
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1, new char[]{},
                            percentageKey);
                    jsonObject.put(((String) percentageKey[0]).intern(), tax.getPercentage());

                    // A present name is URL-encoded with a charset name built at run time;
                    // URLEncoder.encode throws UnsupportedEncodingException if that name is not a
                    // supported charset.
                    if (tax.getName() != null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Object[] nameKey = new Object[1];
                        decryptChars((char) (26620
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                new char[]{}, new char[]{}, TextUtils.getOffsetBefore("", 0), new char[]{}, nameKey);
                        String key = ((String) nameKey[0]).intern();
                        String name = tax.getName();
                        Object[] charsetName = new Object[1];
                        decryptChars((char) (16978 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), new char[]{},
                                new char[]{}, 131672795 - (android.os.Process.myPid() >> 22), new char[]{}, charsetName);
                        jsonObject.put(key, URLEncoder.encode(name, ((String) charsetName[0]).intern()));
                    } else {
                        Object[] nameKey = new Object[1];
                        decryptChars((char) (26618 - TextUtils.lastIndexOf("", '0', 0, 0)), new char[]{}, new char[]{},
                                KeyEvent.getDeadChar(0, 0), new char[]{}, nameKey);
                        // Android's JSONObject.put with a null value removes the mapping, so a Tax
                        // without a name produces an object with no name key at all.
                        jsonObject.put(((String) nameKey[0]).intern(), null);
                        int state = seedB + 43;
                        seedA = state % 128;
                    }

                    // The object is added only after all puts succeed, so a failing tax is left
                    // out of the output.
                    jsonArray.put(jsonObject);
                    int state = seedA + 71;
                    seedB = state % 128;
                } catch (Exception e) {
                    // Report the failure through a reflectively resolved Throwable method
                    try {
                        // A failed tax is reported through a reflected Throwable method; if that
                        // call returns, the loop moves on and the tax is skipped.
                        Object[] methodName = new Object[1];
                        decodeCharArray(TextUtils.indexOf("", "", 0) + 11, new char[]{},
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 15,
                                (byte) KeyEvent.getModifierMetaStateMask() + 127, true, methodName);
                        Throwable.class.getMethod((String) methodName[0], null).invoke(e, null);
                    } catch (Throwable throwable) {
                        Throwable cause = throwable.getCause();
                        if (cause != null) {
                            // Unwraps the InvocationTargetException from Method.invoke so the
                            // original failure, not the reflection wrapper, ends the method.
                            throw cause;
                        }
                        throw throwable;
                    }
                }

            }

            // Reached once every tax has been written or reported, so the result may hold fewer
            // objects than taxes.
            return jsonArray.toString();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Non-null and empty; decodeLookupKey reads it only when its offset argument is above zero,
     * which no call here does.
     */
    private static final byte[] encodedBytes = new byte[]{};
    private static final int limit = 100;
    /**
     * Step counters touched only inside decryptChars; they are kept modulo 128 and never read to
     * choose a branch.
     */
    private static int stateCounterA = 0;
    private static int stateCounterB = 1;
    /**
     * Branch counters shared by the public methods and the static initializer; parity of seedX +
     * constant picks between code paths.
     */
    private static int seedA = 0;
    private static int seedB = 1;
    /**
     * Set once by keyA during class initialization and read by decodeCharArray as the second
     * argument of its reflected per-character call.
     */
    private static int keyA;
    /**
     * keyLong, keyInt and keyChar are set once by the method keyLong and combined in decryptChars'
     * final XOR.
     */
    private static long keyLong;
    private static char keyChar;
    private static int keyInt;

    static {
        // Key fields must be set before any public method runs, because decryptChars and
        // decodeCharArray read them on every character.
        keyA();
        keyLong();
        KeyEvent.normalizeMetaState(0);
        TextUtils.indexOf("", "");
        // With seedB at its initial 1, state is 120, seedA becomes 120, and the even state skips
        // the throw, so class loading completes.
        int state = seedB + 119;
        seedA = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
    }

    static void keyA() {
        keyA = 1640644295;
    }

    static void keyLong() {
        keyLong = 8205551751029217665L;
        keyInt = -1171367551;
        keyChar = '\u8720';
    }

    /**
     * For each position of input, two reflected calls read indices from cipherState, a third
     * updates cipherState from keys1 and keys2, and a fourth returns a mixed char; the output char
     * is then input XOR the new keys1 entry XOR the three key fields. array1 and array2 are copied
     * first, so the caller's arrays are never changed.
     */
    private static void decryptChars(char key, char[] array1, char[] array2, int keyOffset, char[] input, Object[] output) {
        try {
            CipherState cipherState = new CipherState();

            char[] keys1 = new char[array1.length];
            char[] keys2 = new char[array2.length];

            System.arraycopy(array1, 0, keys1, 0, array1.length);
            System.arraycopy(array2, 0, keys2, 0, array2.length);

            keys1[0] ^= key;
            keys2[2] += (char) keyOffset;

            // The result always has input's length; an empty input skips the loop and yields an
            // empty string.
            char[] results = new char[input.length];

            cipherState.index = 0;

            int counter = stateCounterB + 5;
            stateCounterA = counter % 128;

            while (cipherState.index < results.length) {
                counter = stateCounterA + 123;
                stateCounterB = counter % 128;

                int readIndex;
                try {
                    // Each reflected worker is looked up once and then reused from
                    // ReflectionCache.methods under its fixed int key, so later characters pay no
                    // lookup cost.
                    Object method = ReflectionCache.methods.get(1264827685);
                    if (method == null) {
                        Class<?> cipherClass = (Class<?>) ReflectionCache.resolveClass(14
                                        - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 971,
                                (char) Drawable.resolveOpacity(0, 0));
                        Object[] methodName = new Object[1];
                        decodeLookupKey((short) 0, (short) 0, (byte) 0x26, methodName);
                        method = cipherClass.getMethod((String) methodName[0], Object.class);
                        ReflectionCache.methods.put(1264827685, method);
                    }
                    // The returned index selects an entry of keys2 below, so it must stay inside
                    // that array.
                    readIndex = (Integer) ((Method) method).invoke(null, cipherState);
                } catch (Throwable throwable) {
                    Throwable throwable2 = throwable.getCause();
                    if (throwable2 != null) {
                        throw throwable2;
                    }
                    throw throwable;
                }

                int writeIndex;
                try {
                    Object method = ReflectionCache.methods.get(1116259111);
                    if (method == null) {
                        Class<?> cipherClass = (Class<?>) ReflectionCache.resolveClass(87
                                        - AndroidCharacter.getMirror('0'), Color.red(0) + 524,
                                (char) (TextUtils.lastIndexOf("", '0') + 1));
                        Object[] methodName = new Object[1];
                        decodeLookupKey((short) 0, (short) 0, (byte) 0x29, methodName);
                        method = cipherClass.getMethod((String) methodName[0], Object.class);
                        ReflectionCache.methods.put(1116259111, method);
                    }
                    // writeIndex picks which keys1 and keys2 entries are overwritten later in this
                    // pass.
                    writeIndex = (Integer) ((Method) method).invoke(null, cipherState);
                } catch (Throwable throwable) {
                    Throwable throwable2 = throwable.getCause();
                    if (throwable2 != null) {
                        throw throwable2;
                    }
                    throw throwable;
                }

                // index % 4 means only the first four entries of keys1 feed modKey, whatever the
                // array length.
                int modKey = keys1[cipherState.index % 4] * 32718;
                char k1 = keys2[readIndex];
                try {
                    Object method = ReflectionCache.methods.get(-1432081152);
                    if (method == null) {
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> cipherClass = (Class<?>) ReflectionCache.resolveClass(
                                23 - (ViewConfiguration.getTapTimeout() >> 16),
                                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 307,
                                (char) Gravity.getAbsoluteGravity(0, 0));
                        Object[] methodName = new Object[1];
                        decodeLookupKey((short) 0, (short) 0, (byte) 0x2c, methodName);
                        method = cipherClass.getMethod((String) methodName[0], Object.class, int.class, int.class);
                        ReflectionCache.methods.put(-1432081152, method);
                    }
                    ((Method) method).invoke(null, cipherState, modKey, (int) k1);
                } catch (Throwable throwable) {
                    Throwable throwable2 = throwable.getCause();
                    if (throwable2 != null) {
                        throw throwable2;
                    }
                    throw throwable;
                }

                // Read after the previous call, so it uses keys1 before this pass overwrites
                // keys1[writeIndex].
                int modKey2 = keys1[writeIndex] * 32718;
                char k2 = keys2[readIndex];
                char mixed;
                try {
                    Object method = ReflectionCache.methods.get(350408302);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.resolveClass((ViewConfiguration.getScrollBarFadeDuration()
                                        >> 16) + 33, 130 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (char) (18514 - android.os.Process.getGidForName(""))))
                                .getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(350408302, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, modKey2, (int) k2);
                } catch (Throwable throwable) {
                    Throwable throwable2 = throwable.getCause();
                    if (throwable2 != null) {
                        throw throwable2;
                    }
                    throw throwable;
                }

                // Overwriting both key arrays at writeIndex makes each output char depend on all
                // earlier ones, so characters must be produced strictly in order.
                keys2[writeIndex] = mixed;
                keys1[writeIndex] = (char) cipherState.value;
                int resultIndex = cipherState.index;
                char encoded = input[cipherState.index];
                // The three key fields are each XORed with the same 64-bit constant and then
                // narrowed to int or char before being combined, so only their low bits affect the
                // result.
                results[resultIndex] = (char) (int) (keys1[writeIndex] ^ encoded ^ (keyLong ^ 0x71dff9d7ba2e5981L)
                        ^ (int) (keyInt ^ 0x71dff9d7ba2e5981L)
                        ^ (char) (int) (keyChar ^ 0x71dff9d7ba2e5981L));
                // The loop advances the index itself, unlike decodeCharArray, which leaves that
                // step to a reflected call.
                cipherState.index++;
            }

            // The caller reads the string from output[0]; a failure instead leaves through
            // sneakyThrow and output stays unset.
            output[0] = new String(results);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds a string of length chars: each input char plus initialValue is passed with keyA to a
     * reflected method, then the buffer is optionally rotated left by indexModifier and optionally
     * reversed when applyXor is true.
     */
    private static void decodeCharArray(int indexModifier, char[] input, int length, int initialValue, boolean applyXor, Object[] output) {
        try {
            DecodeState indexHolder = new DecodeState();
            char[] tempBuffer = new char[length];

            indexHolder.index = 0;

            // The loop never advances indexHolder.index itself; it relies on the reflected call
            // with indexHolder to move it forward, and stops only when the index reaches length.
            while (indexHolder.index < length) {
                indexHolder.current = input[indexHolder.index];
                tempBuffer[indexHolder.index] = (char) (initialValue + indexHolder.current);

                int currentIndex = indexHolder.index;
                char currentChar = tempBuffer[currentIndex];
                int decodeKey = keyA;

                char decodedChar;
                try {
                    Object method = ReflectionCache.methods.get(-697320721);
                    if (method == null) {
                        Class<?> decodeClass = (Class<?>) ReflectionCache.resolveClass(
                                ExpandableListView.getPackedPositionGroup(0L) + 4,
                                303 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                (char) (android.os.Process.getGidForName("") + 1));
                        Object[] decodeArgs = new Object[1];
                        decodeLookupKey((short) 0, (short) 0, (byte) 0, decodeArgs);
                        method = decodeClass.getMethod((String) decodeArgs[0], int.class, int.class);
                        ReflectionCache.methods.put(-697320721, method);
                    }
                    // The reflected method receives the shifted char and keyA and returns the
                    // decoded char that replaces the buffer entry.
                    decodedChar = (Character) ((Method) method).invoke(null, (int) currentChar, decodeKey);
                } catch (Throwable throwable) {
                    Throwable throwable2 = throwable.getCause();
                    if (throwable2 != null) {
                        throw throwable2;
                    }
                    throw throwable;
                }

                // The buffer is written back in place, so the rotation and reversal below work on
                // decoded chars.
                tempBuffer[currentIndex] = decodedChar;

                try {
                    Object method = ReflectionCache.methods.get(-1901586004);
                    if (method == null) {
                        Class<?> decodeClass = (Class<?>) ReflectionCache.resolveClass(
                                39 - View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.getSize(0) + 407,
                                (char) ExpandableListView.getPackedPositionGroup(0L));
                        Object[] decodeArgs = new Object[1];
                        decodeLookupKey((short) 0, (short) 0, (byte) 1, decodeArgs);
                        method = decodeClass.getMethod((String) decodeArgs[0], Object.class, Object.class);
                        ReflectionCache.methods.put(-1901586004, method);
                    }
                    ((Method) method).invoke(null, indexHolder, indexHolder);
                } catch (Throwable throwable) {
                    Throwable throwable2 = throwable.getCause();
                    if (throwable2 != null) {
                        throw throwable2;
                    }
                    throw throwable;
                }
            }

            char[] resultBuffer = tempBuffer;
            // Rotates left by indexModifier: with length 5 and shift 2, buffer abcde becomes
            // cdeab; a shift above length would make the copy lengths negative and throw.
            if (indexModifier > 0) {
                indexHolder.shift = indexModifier;
                char[] restoredBuffer = new char[length];
                // The copy is needed because both arraycopy calls below overwrite resultBuffer
                // while still reading the original order.
                System.arraycopy(resultBuffer, 0, restoredBuffer, 0, length);

                System.arraycopy(restoredBuffer, 0, resultBuffer, length - indexHolder.shift, indexHolder.shift);
                System.arraycopy(restoredBuffer, indexHolder.shift, resultBuffer, 0, length - indexHolder.shift);
            }

            // Despite its name, applyXor only reverses the buffer: with length 3, xyz becomes zyx.
            if (applyXor) {
                char[] reversedBuffer = new char[length];
                indexHolder.index = 0;

                // As in the first loop, the index advance comes only from the reflected call on
                // indexHolder.
                while (indexHolder.index < length) {
                    reversedBuffer[indexHolder.index] = resultBuffer[length - indexHolder.index - 1];
                    try {
                        Object method = ReflectionCache.methods.get(-1901586004);
                        if (method == null) {
                            int classLength = 39 - (android.os.Process.myPid() >> 22);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class<?> decodeClass = (Class<?>) ReflectionCache.resolveClass(classLength,
                                    407 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) View.getDefaultSize(0, 0));
                            Object[] decodeArgs = new Object[1];
                            decodeLookupKey((short) 0, (short) 0, (byte) 1, decodeArgs);
                            method = decodeClass.getMethod((String) decodeArgs[0], Object.class, Object.class);
                            ReflectionCache.methods.put(-1901586004, method);
                        }
                        ((Method) method).invoke(null, indexHolder, indexHolder);
                    } catch (Throwable throwable) {
                        Throwable throwable2 = throwable.getCause();
                        if (throwable2 != null) {
                            throw throwable2;
                        }
                        throw throwable;
                    }
                }
                // The reversed copy replaces the result, leaving tempBuffer unchanged.
                resultBuffer = reversedBuffer;
            }

            output[0] = new String(resultBuffer);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Produces a method name for the reflection lookups: it writes keyShift + 72 as the first
     * byte, then for each further position adds the next byte of encodedBytes, producing offset *
     * 4 + 1 bytes in all.
     */
    private static void decodeLookupKey(short lookupSlot, short offset, byte keyShift, Object[] output) {
        int readPosition = lookupSlot * 4 + 4;
        int endOffset = offset * 4;
        int keyVariable = keyShift + 72;
        byte[] keyData = encodedBytes;
        // With offset 0, as in every call here, endOffset is 0 and the loop writes one byte and
        // returns without reading encodedBytes.
        byte[] tempKeyBytes = new byte[endOffset + 1];
        int position = 0;
        // encodedBytes is a non-null final array, so this branch never runs.
        if (keyData == null) {
            keyVariable += readPosition++;
        }

        while (true) {
            tempKeyBytes[position] = (byte) keyVariable;
            if (position == endOffset) {
                // The deprecated String(byte[], int hibyte) constructor with hibyte 0 maps each
                // byte to a char with a zero high byte, so each char is the byte's unsigned value,
                // 0 to 255.
                output[0] = new String(tempKeyBytes, 0);
                return;
            }
            position++;
            byte action = keyData[readPosition];
            readPosition++;
            keyVariable += action;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable, checked or not, is rethrown
        // unchanged; returning RuntimeException lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

}
