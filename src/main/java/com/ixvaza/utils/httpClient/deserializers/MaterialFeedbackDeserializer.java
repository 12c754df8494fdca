/*
 * Builds a MaterialFeedback from a JSON object through Gson's JsonDeserializer hook. deserialize
 * forwards to deserializeFeedback, which reads fields from the top-level object and from one
 * nested object; every key name is produced at run time by decodeLong, decodeStream or
 * decodeAltStream rather than written as a literal. Each decoder writes its string into slot 0 of
 * a one-element Object array supplied by the caller. The decoders resolve their helper methods by
 * reflection and store each Method in ReflectionCache.methodCache under a fixed int key, checking
 * there first. Static counters are stepped on entry and exit and are shared by every instance;
 * checked exceptions leave undeclared through sneakyThrow.
 */
package com.ixvaza.utils.httpClient.deserializers;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ixvaza.feedback.view.materialFeedback.model.MaterialFeedback;
import com.ixvaza.model.Currency;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import support.CipherState;
import support.DecoderCursor;
import support.ReflectionCache;

/**
 * Implements the raw JsonDeserializer type, so deserialize is declared to return Object; Gson
 * receives the MaterialFeedback built by deserializeFeedback.
 */
@Deprecated
public class MaterialFeedbackDeserializer implements JsonDeserializer {
    /**
     * The three alt keys are assigned only in initAltKeys and read only by decodeAltStream, where
     * each is XORed with the same 64-bit constant before it is mixed into an output char.
     */
    private static char altStreamCharKey;
    private static long altStreamLongKey;
    private static int altStreamIntKey;
    /**
     * Read by index in decodeMethodName, and at index 3 in decodeLong when it resolves the mixing
     * method.
     */
    private static final byte[] NAME_BYTES = {};
    private static final int NAME_SEED;
    /**
     * decodeLong and decodeStream add a constant to one of this pair and store the sum modulo 128
     * in the other. Both start non-negative, so both stay within 0..127.
     */
    private static int decodeCounter;
    private static int decodeCounterMirror;
    /**
     * Stepped the same way by deserialize and deserializeFeedback, so both values stay within
     * 0..127.
     */
    private static int flowCounter;
    private static int flowCounterMirror;
    /**
     * Used only in decodeLong, where it is XORed with a fixed constant and then with every mixed
     * value.
     */
    private static long longKey;
    /**
     * The long and int stream keys hold the same values as altStreamLongKey and altStreamIntKey;
     * only the char keys differ between decodeStream and decodeAltStream.
     */
    private static long streamLongKey;
    private static int streamIntKey;
    private static char streamCharKey;

    static {
        // Runs once at class load, before any method of the class can run, so the decoders always
        // see every key assigned.
        NAME_SEED = 159;
        decodeCounter = 0;
        decodeCounterMirror = 1;
        flowCounter = 0;
        flowCounterMirror = 1;
        initAltKeys();
        longKey = -6098467912768773998L;
        streamLongKey = 8205551751029217665L;
        streamIntKey = -1171367551;
        streamCharKey = '\uc311';
    }

    /**
     * Steps the flow counters around the real work. Trace from flowCounter 0: entry sets
     * flowCounterMirror to 35, deserializeFeedback sets it to 97 and flowCounter to 108, and the
     * exit here sets flowCounter to (97 + 57) % 128 = 26.
     */
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        int zero = 2 % 2;
        int entryStep = flowCounter + 35;
        flowCounterMirror = entryStep % 128;
        int entryParity = entryStep % 2;
        MaterialFeedback feedback = deserializeFeedback(json, typeOfT, context);
        int exitStep = flowCounterMirror + 57;
        flowCounter = exitStep % 128;
        int exitParity = exitStep % 2;
        return feedback;
    }

    /**
     * Reads every value before constructing the result. Gson's JsonObject.get returns null for an
     * absent key, so a missing required field ends in a NullPointerException. That exception and
     * any other Throwable leave through the outer catch and sneakyThrow unchanged.
     */
    public MaterialFeedback deserializeFeedback(JsonElement json, Type typeOfT,
                                                JsonDeserializationContext context) throws JsonParseException {
        // The outer try lets sneakyThrow rethrow checked throwables, such as causes unwrapped from
        // reflection, without a throws clause for them.
        try {
            int zero = 2 % 2;
            int entryStep = flowCounter + 97;
            flowCounterMirror = entryStep % 128;
            int entryParity = entryStep % 2;
            // detailKey names the nested object. It is decoded once here and reused by each later
            // lookup into that object.
            char[] detailTable = {};
            int detailOffset = -1115290232 - Color.rgb(0, 0, 0);
            char[] detailSeed = {};
            char[] detailEncoded = {};
            // TextUtils.indexOf returns -1 when the char is not found, so the seed char here is 0.
            char detailSeedChar = (char) (TextUtils.indexOf("", '0') + 1);
            Object[] detailResult = new Object[1];
            decodeStream(detailTable, detailOffset, detailSeed, detailEncoded, detailSeedChar, detailResult);
            String detailKey = ((String) detailResult[0]).intern();

            // json must be a JSON object; Gson's getAsJsonObject throws IllegalStateException
            // otherwise. For any long-press timeout under 65536 ms the shift by 16 yields 0, so
            // the key passed is 38317.
            JsonObject numberSource = json.getAsJsonObject();
            Object[] numberName = new Object[1];
            decodeLong(38317 - (ViewConfiguration.getLongPressTimeout() >> 16), new char[0], numberName);
            int number = numberSource.get(((String) numberName[0]).intern()).getAsInt();

            JsonObject enabledSource = json.getAsJsonObject();
            Object[] enabledName = new Object[1];
            decodeStream(new char[0], TextUtils.indexOf("", ""), new char[0], new char[0],
                    (char) View.combineMeasuredStates(0, 0), enabledName);
            boolean enabled = enabledSource.get(((String) enabledName[0]).intern()).getAsBoolean();

            JsonObject flagSource = json.getAsJsonObject();
            Object[] flagName = new Object[1];
            decodeLong(29327 - KeyEvent.keyCodeFromString(""), new char[0], flagName);
            // The flag is kept as 1 or 0. It is passed on as a boolean and also sets the default
            // for mode.
            int flagBit = flagSource.get(((String) flagName[0]).intern()).getAsBoolean() ? 1 : 0;

            JsonObject titleSource = json.getAsJsonObject();
            Object[] titleName = new Object[1];
            // Thread priorities run from -20 to 19, so priority + 20 lies in 0..39 and the shift
            // by 6 yields 0, giving key 18269.
            decodeLong(18269 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new char[0], titleName);
            String title = titleSource.get(((String) titleName[0]).intern()).getAsString();

            // The nested object is fetched again for each field. If detailKey is absent, get
            // returns null and this line throws, which aborts the whole deserialization.
            JsonObject detailNumberSource = json.getAsJsonObject().get(detailKey).getAsJsonObject();
            Object[] detailNumberName = new Object[1];
            // lastIndexOf on an empty string returns -1, so the key here is 22861.
            decodeLong(TextUtils.lastIndexOf("", '0') + 22862, new char[0], detailNumberName);
            int detailNumber = detailNumberSource.get(((String) detailNumberName[0]).intern()).getAsInt();

            JsonObject detailCountSource = json.getAsJsonObject().get(detailKey).getAsJsonObject();
            Object[] detailCountName = new Object[1];
            decodeLong(TextUtils.indexOf("", '0', 0, 0) + 41334, new char[0], detailCountName);
            int detailCount = detailCountSource.get(((String) detailCountName[0]).intern()).getAsInt();

            JsonObject detailTextSource = json.getAsJsonObject().get(detailKey).getAsJsonObject();
            Object[] detailTextName = new Object[1];
            // For any fling velocity under 65536 the shift yields 0, so the key is 62011.
            decodeLong((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 62011, new char[0], detailTextName);
            String detailText = detailTextSource.get(((String) detailTextName[0]).intern()).getAsString();

            String optionalText;
            // This field is optional: any exception while reading it, including a missing nested
            // object or key, falls back to an empty string after the handler call below.
            try {
                JsonObject optionalSource = json.getAsJsonObject().get(detailKey).getAsJsonObject();
                float zeroLength = PointF.length(0.0F, 0.0F);
                // PointF.length(0, 0) is 0, so optionalOffset is 0.
                int optionalOffset = zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1;
                Object[] optionalName = new Object[1];
                decodeStream(new char[0], optionalOffset, new char[0], new char[0],
                        (char) (ViewConfiguration.getTapTimeout() >> 16), optionalName);
                optionalText = optionalSource.get(((String) optionalName[0]).intern()).getAsString();
            } catch (Exception e) {
                try {
                    Object[] handlerName = new Object[1];
                    decodeAltStream(new char[0], -592483958 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            new char[0], (char) (59475 - ExpandableListView.getPackedPositionType(0L)),
                            new char[0], handlerName);
                    // Hands the exception to a Throwable method looked up by its decoded name
                    Throwable.class.getMethod((String) handlerName[0], (Class<?>[]) null).invoke(e, (Object[]) null);
                    // Reached only after the handler call succeeds, so the optional text becomes
                    // empty.
                    optionalText = "";
                } catch (Throwable reflectionError) {
                    // Method.invoke wraps an exception thrown by the called method in
                    // InvocationTargetException. Rethrowing the cause surfaces that exception
                    // itself; a failed lookup, which has no cause, is rethrown as is.
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
            }

            // The result key must be present even when its value is JSON null. A missing key makes
            // get return null, and the isJsonNull call then throws.
            JsonObject resultSource = json.getAsJsonObject();
            Object[] resultName = new Object[1];
            decodeLong(TextUtils.lastIndexOf("", '0', 0) + 34730, new char[0], resultName);
            String resultText;
            if (!resultSource.get(((String) resultName[0]).intern()).isJsonNull()) {
                JsonObject resultParent = json.getAsJsonObject();
                Object[] resultObjectName = new Object[1];
                // getOffsetBefore("", 0) returns 0 and lastIndexOf above returns -1, so both keys
                // are 34729: the null check and the object read address the same field.
                decodeLong(TextUtils.getOffsetBefore("", 0) + 34729, new char[0], resultObjectName);
                JsonObject resultObject = resultParent.get(((String) resultObjectName[0]).intern()).getAsJsonObject();
                long cpuTime = android.os.Process.getElapsedCpuTime();
                // With a positive CPU time the sign term is 1, so the offset is 99994390.
                int resultOffset = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 99994389;
                Object[] resultFieldName = new Object[1];
                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the seed char
                // here is 0.
                decodeStream(new char[0], resultOffset, new char[0], new char[0],
                        (char) (Color.rgb(0, 0, 0) + 16777216), resultFieldName);
                resultText = resultObject.get(((String) resultFieldName[0]).intern()).getAsString();
            } else {
                resultText = "";
            }

            // getAsDouble also accepts a numeric string, as Gson's JsonPrimitive converts it; any
            // other value throws.
            JsonObject amountSource = json.getAsJsonObject().get(detailKey).getAsJsonObject();
            Object[] amountName = new Object[1];
            decodeStream(new char[0], View.MeasureSpec.getSize(0) + 1811695011, new char[0], new char[0],
                    (char) View.resolveSize(0, 0), amountName);
            double amount = amountSource.get(((String) amountName[0]).intern()).getAsDouble();

            JsonObject currencyParent = json.getAsJsonObject().get(detailKey).getAsJsonObject();
            Object[] currencyName = new Object[1];
            decodeLong(4372 - TextUtils.lastIndexOf("", '0'), new char[0], currencyName);
            JsonObject currencyObject = currencyParent.get(((String) currencyName[0]).intern()).getAsJsonObject();
            // A new Gson is built on each call so that the nested currency object goes through
            // CurrencyDeserializer, registered for Currency.class.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Currency.class, new CurrencyDeserializer());
            Currency currency = gsonBuilder.create().fromJson(currencyObject, Currency.class);

            // Default mode is the inverse of the flag: a true flag gives 0 and a false flag gives
            // 1. It is replaced only when the key checked below exists.
            int mode = flagBit ^ 1;
            JsonObject modeSource = json.getAsJsonObject();
            Object[] modeName = new Object[1];
            decodeStream(new char[0], ViewConfiguration.getJumpTapTimeout() >> 16, new char[0], new char[0],
                    (char) Color.blue(0), modeName);
            // has() guards the optional key. The read below decodes its name from the same
            // argument values used for the check.
            if (modeSource.has(((String) modeName[0]).intern())) {
                JsonObject modeValueSource = json.getAsJsonObject();
                Object[] modeValueName = new Object[1];
                decodeStream(new char[0], ViewConfiguration.getScrollDefaultDelay() >> 16, new char[0], new char[0],
                        (char) (MotionEvent.axisFromString("") + 1), modeValueName);
                mode = modeValueSource.get(((String) modeValueName[0]).intern()).getAsInt();
            }

            MaterialFeedback materialFeedback;
            try {
                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                // A packed child position has its top bit set and is therefore negative, so the
                // sign term is -1 and patternOffset is -718072769.
                int patternOffset = -718072770 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
                Object[] patternResult = new Object[1];
                decodeStream(new char[0], patternOffset, new char[0], new char[0],
                        (char) (12965 - (ViewConfiguration.getDoubleTapTimeout() >> 16)), patternResult);
                String pattern = ((String) patternResult[0]).intern();
                // SimpleDateFormat(String) uses the default locale, so parsing month or day names
                // depends on the device locale.
                DateFormat simpleDateFormat = new SimpleDateFormat(pattern);
                JsonObject dateSource = json.getAsJsonObject();
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction(0, 0, 0) returns 0, so dateKey is 3389.
                int dateKey = 3389 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                Object[] dateName = new Object[1];
                decodeLong(dateKey, new char[0], dateName);
                // Only a ParseException is turned into JsonParseException below. A missing date
                // key throws a NullPointerException, which goes to the outer catch instead.
                Date date = simpleDateFormat.parse(dateSource.get(((String) dateName[0]).intern()).getAsString());
                // The constructor receives the flag as flagBit != 0, together with the decoded
                // mode.
                materialFeedback = new MaterialFeedback(number, enabled, flagBit != 0, title, date, detailNumber,
                        detailCount, detailText, optionalText, resultText, amount, currency, mode);
            } catch (ParseException e) {
                // Elapsed realtime since boot is positive, so the message key is 60443.
                long realtime = SystemClock.elapsedRealtimeNanos();
                int messageKey = 60444 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
                Object[] messageResult = new Object[1];
                decodeLong(messageKey, new char[0], messageResult);
                String message = ((String) messageResult[0]).intern();
                throw new JsonParseException(message);
            }
            // Advances flowCounter from the mirror set on entry; starting from 0, entry gives 97
            // and this step gives 108.
            int exitStep = flowCounterMirror + 11;
            flowCounter = exitStep % 128;
            if (exitStep % 2 != 0) {
                throw null;
            }
            return materialFeedback;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Decodes an encoded string through reflectively resolved cipher steps into out[0]
    private static void decodeLong(int key, char[] encoded, Object[] out) {
        // Runs in two passes over a DecoderCursor. The first pass mixes each encoded char through
        // a reflected method, XORs the result with the derived long key and then advances the
        // cursor. The second pass narrows each stored value to a char and advances the cursor
        // again. Any failure breaks out of the loops and is unwrapped below.
        try {
            int zero = 2 % 2;
            DecoderCursor cursor = new DecoderCursor();
            // The caller's key is stored in the cursor, which is the object passed to every
            // reflected call in both passes.
            cursor.key = key;
            int length = encoded.length;
            long[] values = new long[length];
            cursor.index = 0;
            int entryStep = decodeCounterMirror + 69;
            decodeCounter = entryStep % 128;
            int entryParity = entryStep % 2;
            Throwable failure;
            while (true) {
                // When the first pass reaches the end, the index is reset so the second pass walks
                // the same positions.
                if (cursor.index >= encoded.length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    while (true) {
                        if (cursor.index >= encoded.length) {
                            out[0] = new String(chars);
                            return;
                        }
                        // Narrowing keeps only the low 16 bits of the mixed long: for example,
                        // 0x10041 becomes char 0x0041.
                        chars[cursor.index] = (char) (int) values[cursor.index];
                        try {
                            Object[] advanceArgs = {cursor, cursor};
                            // The advance method is looked up under a fixed cache key. On a miss,
                            // its class comes from ReflectionCache.resolveClass and its name from
                            // decodeMethodName, and the Method is stored for later calls. It is
                            // invoked with a null receiver, which Method.invoke accepts only for
                            // static methods.
                            Object advance = ReflectionCache.methodCache.get(-1484494165);
                            if (advance == null) {
                                Class<?> owner = (Class<?>) ReflectionCache.resolveClass(
                                        (ViewConfiguration.getPressedStateDuration() >> 16) + 4,
                                        1599 - TextUtils.indexOf("", '0'),
                                        (char) (android.os.Process.myTid() >> 22));
                                Object[] methodName = new Object[1];
                                decodeMethodName(0, (byte) 0, (byte) 0xe, methodName);
                                advance = owner.getMethod((String) methodName[0], Object.class, Object.class);
                                ReflectionCache.methodCache.put(-1484494165, advance);
                            }
                            ((Method) advance).invoke(null, advanceArgs);
                        } catch (Throwable error) {
                            failure = error;
                            break;
                        }
                    }
                    break;
                }
                int step = decodeCounter + 117;
                decodeCounterMirror = step % 128;
                int parity = step % 2;
                int index = cursor.index;
                // The index is captured before the reflected calls, so the value is stored at the
                // position that was read even if those calls move the cursor.
                char current = encoded[cursor.index];
                long mixed;
                try {
                    Object[] mixArgs = new Object[3];
                    mixArgs[2] = cursor;
                    mixArgs[1] = cursor;
                    mixArgs[0] = (int) current;
                    Object mix = ReflectionCache.methodCache.get(-524510709);
                    if (mix == null) {
                        int classKey = ImageFormat.getBitsPerPixel(0) + 5;
                        int classOffset = 1438 - TextUtils.lastIndexOf("", '0');
                        float zeroLength = PointF.length(0.0F, 0.0F);
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(classKey, classOffset,
                                (char) (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1));
                        byte nameShift = (byte) -NAME_BYTES[3];
                        Object[] methodName = new Object[1];
                        decodeMethodName(0, (byte) 0, nameShift, methodName);
                        mix = owner.getMethod((String) methodName[0], int.class, Object.class, Object.class);
                        ReflectionCache.methodCache.put(-524510709, mix);
                    }
                    // The mixing method must return a Long; the cast unboxes it, and any other
                    // return type throws ClassCastException, which the catch turns into a failure.
                    mixed = (Long) ((Method) mix).invoke(null, mixArgs);
                } catch (Throwable error) {
                    failure = error;
                    break;
                }
                // The same derived key is XORed into every position.
                values[index] = mixed ^ (longKey ^ 0x59298fe33e296edfL);
                try {
                    // The cursor is advanced only after the value is stored; the continue is the
                    // only way back to the top of the loop.
                    Object[] advanceArgs = {cursor, cursor};
                    Object advance = ReflectionCache.methodCache.get(-1484494165);
                    if (advance == null) {
                        long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> owner = (Class<?>) ReflectionCache.resolveClass(
                                (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 4,
                                1600 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) View.combineMeasuredStates(0, 0));
                        Object[] methodName = new Object[1];
                        decodeMethodName(0, (byte) 0, (byte) 0xe, methodName);
                        advance = owner.getMethod((String) methodName[0], Object.class, Object.class);
                        ReflectionCache.methodCache.put(-1484494165, advance);
                    }
                    ((Method) advance).invoke(null, advanceArgs);
                    continue;
                } catch (Throwable error) {
                    failure = error;
                }
                break;
            }
            // A failure from Method.invoke is InvocationTargetException, so its cause is the
            // exception thrown inside the reflected method.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Stream cipher over a key table; the decoded text is stored in out[0]
    private static void decodeStream(char[] table, int offset, char[] seed, char[] encoded, char seedChar,
                                     Object[] out) {
        // Decodes one char per position. Two reflected calls give the indices first and second
        // from the cipher state, an update call and a mix call rewrite the table and key chars,
        // and the output char is the new key char XORed with the encoded char and the derived
        // stream keys.
        try {
            int zero = 2 % 2;
            CipherState state = new CipherState();
            int seedLength = seed.length;
            char[] keyChars = new char[seedLength];
            int tableLength = table.length;
            char[] tableChars = new char[tableLength];
            // Works on copies, so the caller's seed and table arrays are never changed.
            System.arraycopy(seed, 0, keyChars, 0, seedLength);
            System.arraycopy(table, 0, tableChars, 0, tableLength);
            // Only the first key char is tweaked by seedChar, and only the third table char by
            // offset.
            keyChars[0] ^= seedChar;
            // Compound assignment narrows to char: offset 65537 adds 1, because (char) keeps the
            // low 16 bits.
            tableChars[2] += (char) offset;
            int encodedLength = encoded.length;
            char[] decoded = new char[encodedLength];
            state.index = 0;
            // The loop continues only through the continue at the end of a successful step; a
            // failure leaves the labeled block and reaches the unwrap below.
            while (state.index < encodedLength) {
                int step = decodeCounter + 115;
                decodeCounterMirror = step % 128;
                int parity = step % 2;
                Throwable failure;
                attempt: {
                    int first;
                    int second;
                    try {
                        // first indexes the table and second indexes both the key and the table;
                        // both come from the state through reflected calls.
                        Object[] firstArgs = {state};
                        Object firstLookup = ReflectionCache.methodCache.get(1264827685);
                        if (firstLookup == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass(ImageFormat.getBitsPerPixel(0)
                                    + 15, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 971,
                                    (char) ExpandableListView.getPackedPositionType(0L));
                            Object[] methodName = new Object[1];
                            decodeMethodName(0, (byte) 0, (byte) 6, methodName);
                            firstLookup = owner.getMethod((String) methodName[0], Object.class);
                            ReflectionCache.methodCache.put(1264827685, firstLookup);
                        }
                        first = (Integer) ((Method) firstLookup).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondLookup = ReflectionCache.methodCache.get(1116259111);
                        if (secondLookup == null) {
                            int classKey = 39 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int classOffset = 524 - KeyEvent.keyCodeFromString("");
                            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass(classKey, classOffset,
                                    (char) ((childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 1));
                            Object[] methodName = new Object[1];
                            decodeMethodName(0, (byte) 0, (byte) 3, methodName);
                            secondLookup = owner.getMethod((String) methodName[0], Object.class);
                            ReflectionCache.methodCache.put(1116259111, secondLookup);
                        }
                        second = (Integer) ((Method) secondLookup).invoke(null, secondArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break attempt;
                    }
                    // The key is read at index % 4, so this term cycles through the first four key
                    // chars as the position advances.
                    int product = keyChars[state.index % 4] * 32718;
                    char tableChar = tableChars[first];
                    // The update call receives the state, the product and the table char; its
                    // result is read afterwards from state.carry.
                    try {
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) tableChar;
                        updateArgs[1] = product;
                        updateArgs[0] = state;
                        Object update = ReflectionCache.methodCache.get(-1432081152);
                        if (update == null) {
                            int classKey = 22 - TextUtils.indexOf("", '0', 0);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass(classKey,
                                    (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 306,
                                    (char) View.MeasureSpec.makeMeasureSpec(0, 0));
                            Object[] methodName = new Object[1];
                            decodeMethodName(0, (byte) 0, (byte) 0, methodName);
                            update = owner.getMethod((String) methodName[0], Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1432081152, update);
                        }
                        ((Method) update).invoke(null, updateArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break attempt;
                    }
                    int secondProduct = keyChars[second] * 32718;
                    char secondTableChar = tableChars[first];
                    char mixedChar;
                    // The mix call turns the product for key position second and the table char
                    // into the char written back into the table.
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) secondTableChar;
                        mixArgs[0] = secondProduct;
                        Object mix = ReflectionCache.methodCache.get(350408302);
                        if (mix == null) {
                            mix = ((Class<?>) ReflectionCache.resolveClass(32 - TextUtils.indexOf("", '0', 0),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 131,
                                    (char) (18514 - ExpandableListView.getPackedPositionChild(0L))))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(350408302, mix);
                        }
                        mixedChar = (Character) ((Method) mix).invoke(null, mixArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break attempt;
                    }
                    // The table and the key both change at position second, so later positions
                    // depend on earlier ones and the chars must be decoded in order.
                    tableChars[second] = mixedChar;
                    keyChars[second] = state.carry;
                    int position = state.index;
                    char encodedChar = encoded[state.index];
                    // The whole XOR is computed as a long and then cast through int to char, so
                    // only its low 16 bits reach the output.
                    decoded[position] = (char) (int) (keyChars[second] ^ encodedChar
                            ^ (streamLongKey ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (streamIntKey ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (streamCharKey ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                    continue;
                }
                // As in decodeLong, the cause of the reflection wrapper is rethrown in place of
                // the wrapper.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String result = new String(decoded);
            // Steps the decode counters only after a full decode; an exception skips this step.
            int exitStep = decodeCounter + 81;
            decodeCounterMirror = exitStep % 128;
            int exitParity = exitStep % 2;
            out[0] = result;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Same stream cipher as decodeStream, keyed with the alternate keys
    private static void decodeAltStream(char[] table, int offset, char[] encoded, char seedChar, char[] seed,
                                        Object[] out) {
        // The parameters come in a different order from decodeStream: encoded is third, seedChar
        // fourth and seed fifth. Unlike decodeStream, this method never steps the decode counters.
        try {
            CipherState state = new CipherState();
            int seedLength = seed.length;
            char[] keyChars = new char[seedLength];
            int tableLength = table.length;
            char[] tableChars = new char[tableLength];
            System.arraycopy(seed, 0, keyChars, 0, seedLength);
            System.arraycopy(table, 0, tableChars, 0, tableLength);
            keyChars[0] ^= seedChar;
            tableChars[2] += (char) offset;
            int encodedLength = encoded.length;
            char[] decoded = new char[encodedLength];
            state.index = 0;
            while (state.index < encodedLength) {
                Throwable failure;
                attempt: {
                    int first;
                    int second;
                    try {
                        Object[] firstArgs = {state};
                        // Shares its cache keys with decodeStream: whichever method fills an entry
                        // first decides the Method both use, and the resolveClass arguments here
                        // are evaluated only on a miss.
                        Object firstLookup = ReflectionCache.methodCache.get(1264827685);
                        if (firstLookup == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass(14
                                    - TextUtils.indexOf("", "", 0), Drawable.resolveOpacity(0, 0) + 971,
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            Object[] methodName = new Object[1];
                            decodeMethodName(0, (byte) 0, (byte) 6, methodName);
                            firstLookup = owner.getMethod((String) methodName[0], Object.class);
                            ReflectionCache.methodCache.put(1264827685, firstLookup);
                        }
                        first = (Integer) ((Method) firstLookup).invoke(null, firstArgs);
                        Object[] secondArgs = {state};
                        Object secondLookup = ReflectionCache.methodCache.get(1116259111);
                        if (secondLookup == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass(39
                                    - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                    View.MeasureSpec.getMode(0) + 524, (char) (-1 - TextUtils.lastIndexOf("", '0', 0)));
                            Object[] methodName = new Object[1];
                            decodeMethodName(0, (byte) 0, (byte) 3, methodName);
                            secondLookup = owner.getMethod((String) methodName[0], Object.class);
                            ReflectionCache.methodCache.put(1116259111, secondLookup);
                        }
                        second = (Integer) ((Method) secondLookup).invoke(null, secondArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break attempt;
                    }
                    int product = keyChars[state.index % 4] * 32718;
                    char tableChar = tableChars[first];
                    try {
                        Object[] updateArgs = new Object[3];
                        updateArgs[2] = (int) tableChar;
                        updateArgs[1] = product;
                        updateArgs[0] = state;
                        Object update = ReflectionCache.methodCache.get(-1432081152);
                        if (update == null) {
                            Class<?> owner = (Class<?>) ReflectionCache.resolveClass(23
                                    - Drawable.resolveOpacity(0, 0), (ViewConfiguration.getScrollBarSize() >> 8) + 307,
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16));
                            Object[] methodName = new Object[1];
                            decodeMethodName(0, (byte) 0, (byte) 0, methodName);
                            update = owner.getMethod((String) methodName[0], Object.class, int.class, int.class);
                            ReflectionCache.methodCache.put(-1432081152, update);
                        }
                        ((Method) update).invoke(null, updateArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break attempt;
                    }
                    int secondProduct = keyChars[second] * 32718;
                    char secondTableChar = tableChars[first];
                    char mixedChar;
                    try {
                        Object[] mixArgs = new Object[2];
                        mixArgs[1] = (int) secondTableChar;
                        mixArgs[0] = secondProduct;
                        Object mix = ReflectionCache.methodCache.get(350408302);
                        if (mix == null) {
                            int classKey = 33 - TextUtils.getCapsMode("", 0, 0);
                            int classOffset = Color.red(0) + 131;
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            mix = ((Class<?>) ReflectionCache.resolveClass(classKey, classOffset,
                                    (char) ((degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1) + 18515)))
                                    .getMethod("", int.class, int.class);
                            ReflectionCache.methodCache.put(350408302, mix);
                        }
                        mixedChar = (Character) ((Method) mix).invoke(null, mixArgs);
                    } catch (Throwable error) {
                        failure = error;
                        break attempt;
                    }
                    tableChars[second] = mixedChar;
                    keyChars[second] = state.carry;
                    int position = state.index;
                    char encodedChar = encoded[state.index];
                    decoded[position] = (char) (int) (keyChars[second] ^ encodedChar
                            ^ (altStreamLongKey ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (altStreamIntKey ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (altStreamCharKey ^ 0x71dff9d7ba2e5981L));
                    state.index++;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            out[0] = new String(decoded);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Assigns only the alt keys, so its place in the static initializer, before the other keys are
     * set, does not affect them.
     */
    static void initAltKeys() {
        altStreamLongKey = 8205551751029217665L;
        altStreamIntKey = -1171367551;
        altStreamCharKey = '\u678a';
    }

    // Builds a reflective method name from NAME_BYTES into out[0]
    private static void decodeMethodName(int start, byte lengthFactor, byte shift, Object[] out) {
        // base is the first output byte. Each later byte subtracts the next NAME_BYTES entry from
        // a running value, with the first entry read at position 4 - 2 * start.
        int base = 116 - shift;
        byte[] source = NAME_BYTES;
        int running = 4 - start * 2;
        int scaled = lengthFactor * 4;
        // The output length is 1 - 4 * lengthFactor. Every call here passes lengthFactor 0, which
        // gives one byte and a lastIndex of 0.
        byte[] result = new byte[1 - scaled];
        int lastIndex = 0 - scaled;
        fill: {
            int delta;
            int writeIndex;
            int position;
            if (source == null) {
                delta = base;
                writeIndex = 0;
                position = running;
            } else {
                int firstIndex = 0;
                // With lastIndex 0 the labeled block exits right after this write, so the output
                // is the single byte base.
                result[firstIndex] = (byte) base;
                writeIndex = firstIndex + 1;
                if (firstIndex == lastIndex) {
                    break fill;
                }
                delta = source[running];
                position = running;
                running = base;
            }
            while (true) {
                position++;
                int index = writeIndex;
                // Each step subtracts the current entry from the running value and then reads the
                // entry at the next position.
                running += -delta;
                result[index] = (byte) running;
                writeIndex = index + 1;
                if (index == lastIndex) {
                    break;
                }
                delta = source[position];
            }
        }
        // The deprecated String(byte[], int) constructor uses 0 as the high byte, so each byte b
        // becomes the char b & 0xff.
        out[0] = new String(result, 0);
    }

    /**
     * T is inferred as RuntimeException at the call sites, and the unchecked cast is erased, so
     * the original Throwable is thrown unchanged. Writing throw sneakyThrow(...) tells the
     * compiler the statement never completes normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
