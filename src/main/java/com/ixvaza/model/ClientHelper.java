/*
 * Converts client records between JSON text and Client objects. obtainClientsFrom parses a JSON
 * array into a map keyed by each client's hash and hands each element to obtainClientFrom;
 * getStringJSONFrom writes a map's values back out as a JSON array string. Every JSON key, the
 * birthdate pattern and the names of the reflectively called helpers are held encoded and rebuilt
 * on each call by decodeString, decodeTable, decodeCipher and decodeName. These decoders share the
 * static tables set in the static initializer and the ReflectionCache.methods map, so each helper
 * Method is resolved once and then reused by later calls. Exceptions from reflection and parsing
 * leave unchanged through sneakyThrow, and the static counters flagA/flagB and
 * stateIndexA/stateIndexB are rewritten modulo 128 along many paths by all callers.
 */
package com.ixvaza.model;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Iterator;

import support.PairCursor;
import support.ReflectionCache;
import support.StringCursor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every member is static, so callers use the class without an instance, and all decoding state
 * below is shared by every thread that calls it.
 */
public class ClientHelper {

    /**
     * Character table for decodeCipher. Each call decodes a local copy character by character
     * through the cached int-to-char helper, so this array itself is never rewritten by decoding.
     */
    private static char[] cipherChars;
    /**
     * Encoded form of the row width that decodeCipher decodes and uses to turn a row and column
     * into an index in its table.
     */
    private static char keyChar;
    /**
     * Byte sequence that decodeName walks as successive differences from a starting value.
     */
    private static final byte[] dataBytes = {};
    private static final int tableSize;
    /**
     * stateIndexA and stateIndexB are bumped modulo 128 inside decodeString and decodeTable, and
     * in decodeTable their parity chooses between branches.
     */
    private static int stateIndexA;
    private static int stateIndexB;
    /**
     * flagA and flagB are the same kind of modulo-128 counter, updated by the three public
     * methods.
     */
    private static int flagA;
    private static int flagB;
    /**
     * Key for decodeString: XORed with a constant to seed StringCursor.expand, and passed
     * unchanged to the per-character helper.
     */
    private static long keyMask;
    /**
     * Encoded form of the row width decodeTable uses to map a row and column to an index in its
     * table.
     */
    private static char padChar;
    /**
     * Character table for decodeTable, decoded into a local copy at the start of each call.
     */
    private static char[] alphabet;

    static {
        tableSize = 192;
        stateIndexA = 0;
        stateIndexB = 1;
        flagA = 0;
        flagB = 1;
        // Runs inside the static initializer, so cipherChars and keyChar are in place before any
        // call to decodeCipher, which can first happen on the first JSON parse failure.
        initCipherChars();
        keyMask = 6675292105073619157L;
        padChar = '\u50bd';
        alphabet = new char[]{};
    }

    /**
     * Returns an empty map for null or empty text, and also for text that is not a JSON array.
     * Otherwise each element goes through obtainClientFrom and is stored under client.getHash().
     * Example: for [{hash 7 as A}, {broken}, {hash 7 as B}] the broken element is skipped and B
     * replaces A, leaving one entry "7" mapped to B.
     */
    public static HashMap<String, Client> obtainClientsFrom(String clientsJson) {
        try {
            int ignored = 2 % 2;
            HashMap<String, Client> clientHashMap = new HashMap<>();
            // Skips parsing when there is no text, so null and "" both give the empty map without
            // reaching the JSONArray constructor.
            if (clientsJson != null && clientsJson.length() > 0) {
                JSONArray clientCollection;
                try {
                    clientCollection = new JSONArray(clientsJson);
                } catch (JSONException error) {
                    // Invokes a Throwable method, named by an encoded string, on the parse error
                    try {
                        byte nameShift = (byte) (83 - TextUtils.indexOf("", "", 0, 0));
                        char[] nameChars = {};
                        int nameLength = 15 - View.MeasureSpec.getMode(0);
                        Object[] methodName = new Object[1];
                        decodeCipher(nameShift, nameChars, nameLength, methodName);
                        // Passing null parameter types looks up a public no-argument method of
                        // Throwable under the decoded name, and it is invoked on the caught parse
                        // error itself. A new name is decoded on every failure.
                        Throwable.class.getMethod((String) methodName[0], (Class<?>[]) null).invoke(error, (Object[]) null);
                    } catch (Throwable reflectionError) {
                        // Method.invoke wraps an exception thrown by the invoked method in an
                        // InvocationTargetException, so its cause is rethrown to surface the real
                        // error. A lookup failure has no cause and is rethrown as it is. Either
                        // way it reaches the outer catch and leaves through sneakyThrow.
                        Throwable cause = reflectionError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionError;
                    }
                    // Advances the shared counter: flagA becomes (flagB + 125) mod 128, so for
                    // example flagB 1 gives 126.
                    int counter = flagB + 125;
                    flagA = counter % 128;
                    if (counter % 2 != 0) {
                        int quotient = 2 / 2;
                    }
                    // A parse failure ends in the empty map rather than an exception, so callers
                    // cannot tell malformed text from an empty array by the result alone.
                    return clientHashMap;
                }
                // Each iteration writes (flagA + 87) mod 128 into flagB; for example flagA 126
                // gives 85.
                for (int i = 0; i < clientCollection.length(); i++) {
                    int counter = flagA + 87;
                    flagB = counter % 128;
                    int parity = counter % 2;
                    try {
                        // getJSONObject throws when an element is not an object, and
                        // obtainClientFrom throws JSONException when a required value is missing.
                        // The empty catch below swallows both, so only that one element is lost
                        // and the loop goes on.
                        Client client = obtainClientFrom(clientCollection.getJSONObject(i));
                        // HashMap.put replaces any earlier entry with the same hash, so for
                        // duplicates the element that appears later in the array wins.
                        clientHashMap.put(client.getHash(), client);
                    } catch (Exception e) {
                    }
                }
            }
            return clientHashMap;
        } catch (Throwable thrown) {
            // Any Throwable that escapes, including causes rethrown above, leaves unchanged. The
            // throw keyword lets the compiler treat this branch as one that never completes.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds one Client from one JSON object. Id, hash and email are read with no guard, so a
     * missing or non-convertible value throws JSONException to the caller. The first, last and
     * full name are read only when has() finds their key. Every later field sits in its own try
     * block, so a missing or bad value leaves that field as Client's constructor left it and
     * parsing continues. Each key string is rebuilt by decodeString or decodeTable on every call,
     * with its length and shift computed from platform calls.
     */
    public static Client obtainClientFrom(JSONObject clientData) throws JSONException {
        int ignored = 2 % 2;
        Client client = new Client();
        float maxVolume = AudioTrack.getMaxVolume();
        int idKeyLength = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        char[] idKeyChars = {};
        Object[] idKey = new Object[1];
        decodeString(idKeyLength, idKeyChars, idKey);
        // getInt accepts a JSON number and, through org.json coercion, a numeric string. Any other
        // value throws and aborts the whole client.
        client.setId(clientData.getInt(((String) idKey[0]).intern()));
        int packedPositionType = ExpandableListView.getPackedPositionType(0L);
        char[] hashKeyChars = {};
        Object[] hashKey = new Object[1];
        decodeString(packedPositionType, hashKeyChars, hashKey);
        // The hash is read as an int and stored as its decimal text, so 42 becomes "42" and a
        // fractional 42.9 is truncated by getInt to "42". This text is the map key used by
        // obtainClientsFrom.
        client.setHash(Integer.toString(clientData.getInt(((String) hashKey[0]).intern())));
        int emailKeyLength = 5 - (ViewConfiguration.getScrollBarSize() >> 8);
        char[] emailKeyChars = {};
        double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        byte emailKeyShift = (byte) ((quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 126);
        Object[] emailKey = new Object[1];
        decodeTable(emailKeyLength, emailKeyChars, emailKeyShift, emailKey);
        // Email is required: a missing key throws JSONException out of this method, unlike the
        // fields read further down.
        client.setEmail(clientData.getString(((String) emailKey[0]).intern()));
        int firstNameCheckLength = Color.blue(0) + 9;
        char[] firstNameCheckChars = {};
        byte firstNameCheckShift = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 115);
        Object[] firstNameCheckKey = new Object[1];
        decodeTable(firstNameCheckLength, firstNameCheckChars, firstNameCheckShift, firstNameCheckKey);
        // The key is checked for presence before the value is read, so a JSON object without it
        // simply leaves the first name unset.
        if (clientData.has(((String) firstNameCheckKey[0]).intern())) {
            // Sets flagB to (flagA + 121) mod 128 only when this key is present, so the counters'
            // values depend on which keys the input holds.
            int counter = flagA + 121;
            flagB = counter % 128;
            int parity = counter % 2;
            int firstNameKeyLength = Color.alpha(0) + 9;
            char[] firstNameKeyChars = {};
            byte firstNameKeyShift = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 115);
            Object[] firstNameKey = new Object[1];
            decodeTable(firstNameKeyLength, firstNameKeyChars, firstNameKeyShift, firstNameKey);
            client.setFirstName(clientData.getString(((String) firstNameKey[0]).intern()));
        }
        int lastNameCheckLength = KeyEvent.getMaxKeyCode() >> 16;
        char[] lastNameCheckChars = {};
        Object[] lastNameCheckKey = new Object[1];
        decodeString(lastNameCheckLength, lastNameCheckChars, lastNameCheckKey);
        // Same presence check as for the first name: without this key the last name stays unset,
        // and no exception is raised.
        if (clientData.has(((String) lastNameCheckKey[0]).intern())) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int lastNameKeyLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1;
            char[] lastNameKeyChars = {};
            Object[] lastNameKey = new Object[1];
            decodeString(lastNameKeyLength, lastNameKeyChars, lastNameKey);
            client.setLastName(clientData.getString(((String) lastNameKey[0]).intern()));
        }
        int fullNameCheckLength = ViewConfiguration.getWindowTouchSlop() >> 8;
        char[] fullNameCheckChars = {};
        Object[] fullNameCheckKey = new Object[1];
        decodeString(fullNameCheckLength, fullNameCheckChars, fullNameCheckKey);
        // Full name is read only when present. It is kept apart from first and last name, and
        // getStringJSONFrom writes only the full name.
        if (clientData.has(((String) fullNameCheckKey[0]).intern())) {
            int fullNameKeyLength = (byte) KeyEvent.getModifierMetaStateMask() + 1;
            char[] fullNameKeyChars = {};
            Object[] fullNameKey = new Object[1];
            decodeString(fullNameKeyLength, fullNameKeyChars, fullNameKey);
            client.setFullName(clientData.getString(((String) fullNameKey[0]).intern()));
        }
        // From here on each field is optional: getString throws JSONException when the key is
        // missing, the empty catch swallows it, and the setter is never reached.
        try {
            int addressKeyLength = KeyEvent.getDeadChar(0, 0) + 7;
            char[] addressKeyChars = {};
            byte addressKeyShift = (byte) (27 - (ViewConfiguration.getScrollBarSize() >> 8));
            Object[] addressKey = new Object[1];
            decodeTable(addressKeyLength, addressKeyChars, addressKeyShift, addressKey);
            client.setAddress(clientData.getString(((String) addressKey[0]).intern()));
        } catch (Exception e) {
        }
        try {
            int provinceKeyLength = ExpandableListView.getPackedPositionChild(0L) + 9;
            char[] provinceKeyChars = {};
            double provinceDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            byte provinceKeyShift = (byte) ((provinceDegrees > 0.0 ? 1 : provinceDegrees == 0.0 ? 0 : -1) + 67);
            Object[] provinceKey = new Object[1];
            decodeTable(provinceKeyLength, provinceKeyChars, provinceKeyShift, provinceKey);
            client.setProvince(clientData.getString(((String) provinceKey[0]).intern()));
        } catch (Exception e) {
        }
        try {
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int zipCodeKeyLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1;
            char[] zipCodeKeyChars = {};
            Object[] zipCodeKey = new Object[1];
            decodeString(zipCodeKeyLength, zipCodeKeyChars, zipCodeKey);
            client.setZipCode(clientData.getString(((String) zipCodeKey[0]).intern()));
            // Updates flagA from flagB only after the zip code was read successfully, because a
            // throw inside getString skips these lines.
            int counter = flagB + 55;
            flagA = counter % 128;
            if (counter % 2 != 0) {
                int quotient = 3 / 4;
            }
        } catch (Exception e) {
        }
        // The birthdate needs two decoded strings: a SimpleDateFormat pattern and the key that
        // holds the date text.
        try {
            int patternLength = Color.green(0) + 8;
            char[] patternChars = {};
            byte patternShift = (byte) (KeyEvent.keyCodeFromString("") + 14);
            Object[] pattern = new Object[1];
            decodeTable(patternLength, patternChars, patternShift, pattern);
            String datePattern = ((String) pattern[0]).intern();
            // SimpleDateFormat uses the default locale and is lenient by default. An invalid
            // pattern (IllegalArgumentException) or text that does not match (ParseException) is
            // caught below and leaves the birthdate unset.
            DateFormat format = new SimpleDateFormat(datePattern);
            double birthdateDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int birthdateKeyLength = (birthdateDegrees > 0.0 ? 1 : birthdateDegrees == 0.0 ? 0 : -1) + 9;
            char[] birthdateKeyChars = {};
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            byte birthdateKeyShift = (byte) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 46);
            Object[] birthdateKey = new Object[1];
            decodeTable(birthdateKeyLength, birthdateKeyChars, birthdateKeyShift, birthdateKey);
            // getStringJSONFrom formats the date with a pattern decoded from the same length and
            // shift expressions, so a written birthdate can be parsed back by this line.
            client.setBirthdate(format.parse(clientData.getString(((String) birthdateKey[0]).intern())));
        } catch (Exception e) {
        }
        try {
            int phoneKeyLength = -1 - ExpandableListView.getPackedPositionChild(0L);
            char[] phoneKeyChars = {};
            Object[] phoneKey = new Object[1];
            decodeString(phoneKeyLength, phoneKeyChars, phoneKey);
            client.setPhone(clientData.getString(((String) phoneKey[0]).intern()));
        } catch (Exception e) {
        }
        try {
            float minVolume = AudioTrack.getMinVolume();
            int cityKeyLength = 4 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            char[] cityKeyChars = {};
            byte cityKeyShift = (byte) (104 - (byte) KeyEvent.getModifierMetaStateMask());
            Object[] cityKey = new Object[1];
            decodeTable(cityKeyLength, cityKeyChars, cityKeyShift, cityKey);
            client.setCity(clientData.getString(((String) cityKey[0]).intern()));
        } catch (Exception e) {
        }
        try {
            int countryIdKeyLength = ImageFormat.getBitsPerPixel(0) + 10;
            char[] countryIdKeyChars = {};
            byte countryIdKeyShift = (byte) (119 - (ViewConfiguration.getTouchSlop() >> 8));
            Object[] countryIdKey = new Object[1];
            decodeTable(countryIdKeyLength, countryIdKeyChars, countryIdKeyShift, countryIdKey);
            // countryId is read with getInt, so the same numeric coercion as for the id applies,
            // but here a failure only leaves the field unset.
            client.setCountryId(clientData.getInt(((String) countryIdKey[0]).intern()));
        } catch (Exception e) {
        }
        try {
            int countryKeyLength = 7 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            char[] countryKeyChars = {};
            byte countryKeyShift = (byte) (53 - TextUtils.indexOf("", ""));
            Object[] countryKey = new Object[1];
            decodeTable(countryKeyLength, countryKeyChars, countryKeyShift, countryKey);
            client.setCountry(clientData.getString(((String) countryKey[0]).intern()));
        } catch (Exception e) {
        }
        try {
            int imageUrlKeyLength = TextUtils.lastIndexOf("", '0', 0) + 1;
            char[] imageUrlKeyChars = {};
            Object[] imageUrlKey = new Object[1];
            decodeString(imageUrlKeyLength, imageUrlKeyChars, imageUrlKey);
            client.setImageUrl(clientData.getString(((String) imageUrlKey[0]).intern()));
        } catch (Exception e) {
        }
        try {
            int documentKeyLength = ViewConfiguration.getTouchSlop() >> 8;
            char[] documentKeyChars = {};
            Object[] documentKey = new Object[1];
            decodeString(documentKeyLength, documentKeyChars, documentKey);
            // The document number is read in, but getStringJSONFrom never writes it back out.
            client.setDocumentNumber(clientData.getString(((String) documentKey[0]).intern()));
        } catch (Exception e) {
        }
        // Always returns the client once id, hash and email were read, however many of the
        // optional fields failed.
        return client;
    }

    // Decodes an encoded string through reflectively resolved helper methods
    private static void decodeString(int stringId, char[] seed, Object[] outputArray) {
        // Rebuilds a string one character at a time. StringCursor.expand produces a buffer whose
        // first four characters serve as a key block. Each later character is XORed with a
        // key-block character and passed to a reflectively resolved helper that returns the
        // decoded character, which is written back in place. The result is the buffer without its
        // first four characters.
        try {
            int ignored = 2 % 2;
            StringCursor translator = new StringCursor();
            // keyMask XOR the constant seeds the expansion, so changing either value changes every
            // string this method yields.
            char[] inputBuffer = StringCursor.expand(ClientHelper.keyMask ^ 0x6b41b274e570c68dL, seed, stringId);
            // Decoding starts just past the four-character key block.
            translator.position = 4;
            int counter = stateIndexB + 51;
            stateIndexA = counter % 128;
            int parity = counter % 2;
            // The loop ends only when position reaches the buffer length. Nothing in this method
            // advances position, so the helper called at the end of each pass must move it
            // forward.
            while (translator.position < inputBuffer.length) {
                int loopCounter = stateIndexB + 53;
                stateIndexA = loopCounter % 128;
                int loopParity = loopCounter % 2;
                // offset is the index within the decoded output, for example 2 when position is 6.
                translator.offset = translator.position - 4;
                int writeIndex = translator.position;
                // position % 4 always falls in the key block, and writeIndex is never below 4, so
                // the key block is never overwritten during the loop. For example, position 6
                // mixes with inputBuffer[2].
                long mixed = inputBuffer[translator.position] ^ inputBuffer[translator.position % 4];
                long offset = translator.offset;
                long key = ClientHelper.keyMask;
                char decodedChar;
                try {
                    Object[] args = new Object[3];
                    args[2] = key;
                    args[1] = offset;
                    args[0] = mixed;
                    // ReflectionCache.methods is keyed by an int. On a miss the class is resolved
                    // and the method name decoded once, then the Method is stored so later
                    // characters and later calls skip the lookup.
                    Object method = ReflectionCache.methods.get(-1235113930);
                    if (method == null) {
                        int nameLength = Gravity.getAbsoluteGravity(0, 0) + 4;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class<?> decoderClass = (Class<?>) ReflectionCache.resolveClass(nameLength,
                                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1434,
                                (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                        byte zero = (byte) 0;
                        Object[] methodName = new Object[1];
                        decodeName((byte) 19, zero, (byte) zero, methodName);
                        // The helper is looked up as a static method taking three longs, matching
                        // the three boxed Long arguments built above. invoke is called with a null
                        // receiver, so it must be static.
                        method = decoderClass.getMethod((String) methodName[0], long.class, long.class, long.class);
                        ReflectionCache.methods.put(-1235113930, method);
                    }
                    // The helper returns a boxed Character, which is unboxed here; a null return
                    // would throw NullPointerException.
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    // Unwraps InvocationTargetException so the helper's own exception propagates
                    // rather than the reflective wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // The decoded character replaces the encoded one at the same index, so the buffer
                // turns into the plain text in place.
                inputBuffer[writeIndex] = decodedChar;
                try {
                    // The same cursor is passed as both arguments to the second cached helper,
                    // which updates its position for the next pass.
                    Object[] args = {translator, translator};
                    Object method = ReflectionCache.methods.get(234402381);
                    if (method == null) {
                        int nameLength = 9 - View.MeasureSpec.getSize(0);
                        float maxVolume = AudioTrack.getMaxVolume();
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        method = ((Class<?>) ReflectionCache.resolveClass(nameLength,
                                175 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                (char) (726
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))))
                                .getMethod("", Object.class, Object.class);
                        ReflectionCache.methods.put(234402381, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable error) {
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
            }
            // Skips the key block. For example, a 9-character buffer yields a 5-character string.
            outputArray[0] = new String(inputBuffer, 4, inputBuffer.length - 4);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Writes each client's fields into a JSONObject and collects them into one JSON array. Values
     * come out in HashMap iteration order, which is neither sorted nor insertion order. Only the
     * getters called below are written: getHash, getFirstName, getLastName and getDocumentNumber
     * are not read. A client whose conversion throws is left out after a reflective call on the
     * error, and the loop moves on to the next client.
     */
    public static String getStringJSONFrom(HashMap<String, Client> clientCollection) {
        try {
            int ignored = 2 % 2;
            JSONArray clientsArray = new JSONArray();
            Iterator<Client> iterator = clientCollection.values().iterator();
            // Advances flagA once per call, before the loop, to (flagB + 91) mod 128.
            int counter = flagB + 91;
            flagA = counter % 128;
            int parity = counter % 2;
            while (iterator.hasNext()) {
                Client client = iterator.next();
                try {
                    // Every key is decoded again for each client, so decoding cost grows with the
                    // number of clients.
                    JSONObject clientObject = new JSONObject();
                    int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                    char[] idKeyChars = {};
                    Object[] idKey = new Object[1];
                    decodeString(resolveSizeAndState, idKeyChars, idKey);
                    // org.json's put removes the key when the value is null, so a client whose
                    // string getters return null gets no entry for those keys, rather than a JSON
                    // null.
                    clientObject.put(((String) idKey[0]).intern(), client.getId());
                    int resolveOpacity = Drawable.resolveOpacity(0, 0);
                    char[] fullNameKeyChars = {};
                    Object[] fullNameKey = new Object[1];
                    decodeString(resolveOpacity, fullNameKeyChars, fullNameKey);
                    clientObject.put(((String) fullNameKey[0]).intern(), client.getFullName());
                    int emailKeyLength = 5 - TextUtils.getCapsMode("", 0, 0);
                    char[] emailKeyChars = {};
                    byte emailKeyShift = (byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 126);
                    Object[] emailKey = new Object[1];
                    decodeTable(emailKeyLength, emailKeyChars, emailKeyShift, emailKey);
                    clientObject.put(((String) emailKey[0]).intern(), client.getEmail());
                    int addressKeyLength = 7 - Drawable.resolveOpacity(0, 0);
                    char[] addressKeyChars = {};
                    byte addressKeyShift = (byte) (27 - (KeyEvent.getMaxKeyCode() >> 16));
                    Object[] addressKey = new Object[1];
                    decodeTable(addressKeyLength, addressKeyChars, addressKeyShift, addressKey);
                    clientObject.put(((String) addressKey[0]).intern(), client.getAddress());
                    int provinceKeyLength = 7 - android.os.Process.getGidForName("");
                    char[] provinceKeyChars = {};
                    byte provinceKeyShift = (byte) (67 - View.MeasureSpec.getSize(0));
                    Object[] provinceKey = new Object[1];
                    decodeTable(provinceKeyLength, provinceKeyChars, provinceKeyShift, provinceKey);
                    clientObject.put(((String) provinceKey[0]).intern(), client.getProvince());
                    int zipCodeKeyLength = android.os.Process.myPid() >> 22;
                    char[] zipCodeKeyChars = {};
                    Object[] zipCodeKey = new Object[1];
                    decodeString(zipCodeKeyLength, zipCodeKeyChars, zipCodeKey);
                    clientObject.put(((String) zipCodeKey[0]).intern(), client.getZipCode());
                    int birthdateKeyLength = 8 - TextUtils.indexOf("", '0', 0);
                    char[] birthdateKeyChars = {};
                    byte birthdateKeyShift = (byte) ((ViewConfiguration.getPressedStateDuration() >> 16) + 47);
                    Object[] birthdateKey = new Object[1];
                    decodeTable(birthdateKeyLength, birthdateKeyChars, birthdateKeyShift, birthdateKey);
                    // The birthdate is written in the pattern obtainClientFrom parses it with
                    int patternLength = Color.green(0) + 8;
                    char[] patternChars = {};
                    byte patternShift = (byte) (KeyEvent.keyCodeFromString("") + 14);
                    Object[] pattern = new Object[1];
                    decodeTable(patternLength, patternChars, patternShift, pattern);
                    // A null birthdate is put as null, which omits the key. Otherwise the date is
                    // formatted with the same pattern expression obtainClientFrom parses with,
                    // e.g. a pattern and date that parse to a Date format back to the same text.
                    clientObject.put(((String) birthdateKey[0]).intern(), client.getBirthdate() != null
                            ? new SimpleDateFormat(((String) pattern[0]).intern()).format(client.getBirthdate()) : null);
                    int indexOf = TextUtils.indexOf("", "", 0, 0);
                    char[] phoneKeyChars = {};
                    Object[] phoneKey = new Object[1];
                    decodeString(indexOf, phoneKeyChars, phoneKey);
                    clientObject.put(((String) phoneKey[0]).intern(), client.getPhone());
                    int cityKeyLength = ExpandableListView.getPackedPositionGroup(0L) + 4;
                    char[] cityKeyChars = {};
                    byte cityKeyShift = (byte) (104 - TextUtils.lastIndexOf("", '0', 0));
                    Object[] cityKey = new Object[1];
                    decodeTable(cityKeyLength, cityKeyChars, cityKeyShift, cityKey);
                    clientObject.put(((String) cityKey[0]).intern(), client.getCity());
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int countryIdKeyLength = 10 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                    char[] countryIdKeyChars = {};
                    byte countryIdKeyShift = (byte) (119 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    Object[] countryIdKey = new Object[1];
                    decodeTable(countryIdKeyLength, countryIdKeyChars, countryIdKeyShift, countryIdKey);
                    clientObject.put(((String) countryIdKey[0]).intern(), client.getCountryId());
                    int countryKeyLength = 7 - TextUtils.indexOf("", "", 0);
                    char[] countryKeyChars = {};
                    byte countryKeyShift = (byte) (53 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                    Object[] countryKey = new Object[1];
                    decodeTable(countryKeyLength, countryKeyChars, countryKeyShift, countryKey);
                    clientObject.put(((String) countryKey[0]).intern(), client.getCountry());
                    int keyCodeFromString = KeyEvent.keyCodeFromString("");
                    char[] imageUrlKeyChars = {};
                    Object[] imageUrlKey = new Object[1];
                    decodeString(keyCodeFromString, imageUrlKeyChars, imageUrlKey);
                    clientObject.put(((String) imageUrlKey[0]).intern(), client.getImageUrl());
                    // The object is added only after every put succeeded, so a failure part way
                    // through drops the whole client instead of writing a partial entry.
                    clientsArray.put(clientObject);
                } catch (Exception error) {
                    // Invokes a Throwable method, named by an encoded string, on the failure
                    try {
                        byte nameShift = (byte) (TextUtils.getTrimmedLength("") + 83);
                        char[] nameChars = {};
                        int nameLength = 14 - MotionEvent.axisFromString("");
                        Object[] methodName = new Object[1];
                        decodeCipher(nameShift, nameChars, nameLength, methodName);
                        // Same reflective call on the error as in obtainClientsFrom. If it returns
                        // normally, the loop continues with the next client.
                        Throwable.class.getMethod((String) methodName[0], (Class<?>[]) null).invoke(error, (Object[]) null);
                    } catch (Throwable reflectionError) {
                        Throwable cause = reflectionError.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw reflectionError;
                    }
                }
            }
            // toString gives compact JSON. An empty map gives "[]".
            return clientsArray.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string with a character table, processing characters in pairs
    private static void decodeTable(int length, char[] input, byte shiftAmount, Object[] result) {
        // Decodes `length` characters of `input`. First the alphabet table and the row width are
        // decoded through a cached int-to-char helper. Then characters are handled in pairs: equal
        // pairs are shifted back by shiftAmount, and other pairs are replaced by table characters
        // whose row and column come from reflectively called helpers. A trailing odd character is
        // handled on its own, and each result character is finally XORed with 0x359a.
        try {
            int ignored = 2 % 2;
            PairCursor carry = new PairCursor();
            char[] table = ClientHelper.alphabet;
            // The table is decoded into a fresh array every call, so the static alphabet stays
            // encoded and the decoded copy lives only for this call.
            if (table != null) {
                int tableLength = table.length;
                char[] tempTable = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    int counter = stateIndexB + 95;
                    stateIndexA = counter % 128;
                    int parity = counter % 2;
                    char encodedChar = table[i];
                    char decodedChar;
                    try {
                        Object[] args = {(int) encodedChar};
                        // This cache key is shared with decodeCipher, so whichever method resolves
                        // the int-to-char helper first fills it for both.
                        Object method = ReflectionCache.methods.get(-575367556);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class<?> decoderClass = (Class<?>) ReflectionCache.resolveClass(19
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1285,
                                    (char) (7695 - Color.alpha(0)));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] methodName = new Object[1];
                            decodeName(zero, zeroCopy, (byte) zeroCopy, methodName);
                            method = decoderClass.getMethod((String) methodName[0], int.class);
                            ReflectionCache.methods.put(-575367556, method);
                        }
                        // The helper maps one encoded char, passed as an int, to one decoded
                        // Character.
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    tempTable[i] = decodedChar;
                }
                table = tempTable;
            }
            // The decoded width is the row length of the table. Row r, column c maps to index r *
            // width + c.
            char encodedWidth = padChar;
            char width;
            try {
                Object[] args = {(int) encodedWidth};
                Object method = ReflectionCache.methods.get(-575367556);
                if (method == null) {
                    Class<?> decoderClass = (Class<?>) ReflectionCache.resolveClass((android.os.Process.myPid()
                            >> 22) + 18, ExpandableListView.getPackedPositionType(0L) + 1285,
                            (char) (Gravity.getAbsoluteGravity(0, 0) + 7695));
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] methodName = new Object[1];
                    decodeName(zero, zeroCopy, (byte) zeroCopy, methodName);
                    method = decoderClass.getMethod((String) methodName[0], int.class);
                    ReflectionCache.methods.put(-575367556, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            char[] buffer = new char[length];
            int even;
            // With an odd length the last character sits outside every pair and is decoded alone.
            // The parity of a counter built from stateIndexA picks the branch. In the subtraction
            // branch, for example, an input of 100 with shift 3 gives 97.
            if (length % 2 != 0) {
                int counter = stateIndexA + 33;
                stateIndexB = counter % 128;
                if (counter % 2 == 0) {
                    even = length + 76;
                    buffer[even] = (char) (input[even] >>> shiftAmount);
                } else {
                    even = length - 1;
                    buffer[even] = (char) (input[even] - shiftAmount);
                }
            } else {
                // With an even length every character belongs to a pair.
                even = length;
            }
            if (even > 1) {
                carry.index = 0;
                while (carry.index < even) {
                    int counter = stateIndexB + 105;
                    stateIndexA = counter % 128;
                    // The labelled block lets the equal-pair case skip the table lookup with break
                    // pair while still reaching the index advance below.
                    pair: {
                        if (counter % 2 != 0) {
                            carry.first = input[carry.index];
                            carry.second = input[carry.index % 1];
                            // A pair of equal characters is not looked up in the table; both are
                            // shifted back by shiftAmount, e.g. 72 and 72 with shift 2 become 70
                            // and 70.
                            if (carry.first == carry.second) {
                                buffer[carry.index] = (char) (carry.first - shiftAmount);
                                buffer[carry.index + 1] = (char) (carry.second - shiftAmount);
                                break pair;
                            }
                        } else {
                            carry.first = input[carry.index];
                            carry.second = input[carry.index + 1];
                            if (carry.first == carry.second) {
                                buffer[carry.index] = (char) (carry.first - shiftAmount);
                                buffer[carry.index + 1] = (char) (carry.second - shiftAmount);
                                break pair;
                            }
                        }
                        int lookup;
                        try {
                            // The same cursor and width are passed several times to the
                            // 13-argument helper. The row and column fields read on the next lines
                            // are taken from carry after this call, and this call is the only step
                            // in between that receives carry.
                            Object[] args = new Object[13];
                            args[12] = carry;
                            args[11] = (int) width;
                            args[10] = carry;
                            args[9] = carry;
                            args[8] = (int) width;
                            args[7] = carry;
                            args[6] = carry;
                            args[5] = (int) width;
                            args[4] = carry;
                            args[3] = carry;
                            args[2] = (int) width;
                            args[1] = carry;
                            args[0] = carry;
                            Object method = ReflectionCache.methods.get(33825412);
                            if (method == null) {
                                Class<?> decoderClass = (Class<?>) ReflectionCache.resolveClass((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 4, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1612,
                                        (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 65419));
                                byte zero = (byte) 0;
                                Object[] methodName = new Object[1];
                                decodeName((byte) 6, zero, (byte) zero, methodName);
                                method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class);
                                ReflectionCache.methods.put(33825412, method);
                            }
                            lookup = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        // The helper's result selects one of three cases: it equals secondColumn,
                        // the two characters share a row, or neither.
                        if (lookup == carry.secondColumn) {
                            int branchCounter = stateIndexA + 103;
                            stateIndexB = branchCounter % 128;
                            int branchParity = branchCounter % 2;
                            int tableIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = carry;
                                args[9] = (int) width;
                                args[8] = carry;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = carry;
                                args[4] = carry;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = carry;
                                args[0] = carry;
                                Object method = ReflectionCache.methods.get(1801869758);
                                if (method == null) {
                                    method = ((Class<?>) ReflectionCache.resolveClass(KeyEvent.getDeadChar(0, 0)
                                            + 17, 38 - Gravity.getAbsoluteGravity(0, 0),
                                            (char) (12036 - (android.os.Process.getThreadPriority(0) + 20 >> 6))))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.methods.put(1801869758, method);
                                }
                                // In this case the first output character's index comes from an
                                // 11-argument helper, while the second uses the second character's
                                // own row and column.
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            // Example: with width 5, secondRow 2 and secondColumn 3, the second
                            // character becomes table[13].
                            int carryVal = carry.secondRow * width + carry.secondColumn;
                            buffer[carry.index] = table[tableIndex];
                            buffer[carry.index + 1] = table[carryVal];
                        } else if (carry.firstRow == carry.secondRow) {
                            int branchCounter = stateIndexB + 101;
                            stateIndexA = branchCounter % 128;
                            int branchParity = branchCounter % 2;
                            // Same row: both columns move one step left, wrapping around, and
                            // adding width - 1 before the modulo keeps the value non-negative.
                            // With width 5, columns 0 and 3 become 4 and 2, so row 2 yields
                            // table[14] and table[12].
                            carry.firstColumn = (carry.firstColumn + width - 1) % width;
                            carry.secondColumn = (carry.secondColumn + width - 1) % width;
                            int randVal = carry.firstRow * width + carry.firstColumn;
                            int carryVal = carry.secondRow * width + carry.secondColumn;
                            buffer[carry.index] = table[randVal];
                            buffer[carry.index + 1] = table[carryVal];
                            int afterCounter = stateIndexA + 47;
                            stateIndexB = afterCounter % 128;
                            int afterParity = afterCounter % 2;
                        } else {
                            // Different rows: each character keeps its own row and takes the
                            // other's column. With width 5, (1,3) and (2,0) become table[5] and
                            // table[13].
                            int randVal = carry.firstRow * width + carry.secondColumn;
                            int carryVal = carry.secondRow * width + carry.firstColumn;
                            buffer[carry.index] = table[randVal];
                            buffer[carry.index + 1] = table[carryVal];
                        }
                    }
                    // Moves to the next pair. The loop bound `even` excludes the odd trailing
                    // character, which was already written.
                    carry.index += 2;
                }
            }
            // The XOR covers every position, including the odd trailing character, and is applied
            // after all table lookups.
            for (int i = 0; i < length; i++) {
                int counter = stateIndexB + 17;
                stateIndexA = counter % 128;
                int parity = counter % 2;
                buffer[i] ^= 0x359a;
            }
            // The string has exactly `length` characters and is handed back in result[0], since
            // the method returns nothing.
            result[0] = new String(buffer);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a string with the cipher character table, processing characters in pairs
    private static void decodeCipher(byte shiftAmount, char[] input, int length, Object[] result) {
        // Follows the same pair-based algorithm as decodeTable, but uses cipherChars as the table
        // and keyChar as the encoded width. It touches none of the shared counters, and the odd
        // trailing character is always decoded by subtracting shiftAmount.
        try {
            PairCursor carry = new PairCursor();
            char[] table = cipherChars;
            // The boxed key equals decodeTable's int key, so both methods read and fill the same
            // cached int-to-char helper.
            Integer charDecoderKey = -575367556;
            if (table != null) {
                int tableLength = table.length;
                char[] tempTable = new char[tableLength];
                for (int i = 0; i < tableLength; i++) {
                    char encodedChar = table[i];
                    char decodedChar;
                    try {
                        Object[] args = {(int) encodedChar};
                        Object method = ReflectionCache.methods.get(charDecoderKey);
                        if (method == null) {
                            Class<?> decoderClass = (Class<?>) ReflectionCache.resolveClass((ViewConfiguration.getJumpTapTimeout()
                                    >> 16) + 18, Color.alpha(0) + 1285, (char) (Color.rgb(0, 0, 0) + 16784911));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            Object[] methodName = new Object[1];
                            decodeName(zero, zeroCopy, (byte) zeroCopy, methodName);
                            method = decoderClass.getMethod((String) methodName[0], int.class);
                            ReflectionCache.methods.put(charDecoderKey, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    tempTable[i] = decodedChar;
                }
                // Only the local copy is replaced, so cipherChars stays encoded for the next call.
                table = tempTable;
            }
            char encodedWidth = ClientHelper.keyChar;
            char width;
            try {
                Object[] args = {(int) encodedWidth};
                Object method = ReflectionCache.methods.get(charDecoderKey);
                if (method == null) {
                    int nameLength = TextUtils.indexOf("", '0') + 19;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    Class<?> decoderClass = (Class<?>) ReflectionCache.resolveClass(nameLength,
                            1286 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (char) (7695 - (ViewConfiguration.getLongPressTimeout() >> 16)));
                    byte zero = (byte) 0;
                    byte zeroCopy = (byte) zero;
                    Object[] methodName = new Object[1];
                    decodeName(zero, zeroCopy, (byte) zeroCopy, methodName);
                    method = decoderClass.getMethod((String) methodName[0], int.class);
                    ReflectionCache.methods.put(charDecoderKey, method);
                }
                width = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable error) {
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            char[] buffer = new char[length];
            int even;
            if (length % 2 != 0) {
                even = length - 1;
                // Example: with length 5 the pairs cover indices 0 to 3, and index 4 is input[4]
                // minus shiftAmount.
                buffer[even] = (char) (input[even] - shiftAmount);
            } else {
                even = length;
            }
            if (even > 1) {
                carry.index = 0;
                while (carry.index < even) {
                    carry.first = input[carry.index];
                    carry.second = input[carry.index + 1];
                    // An equal pair skips the helper calls entirely, so width and table are not
                    // consulted for it.
                    if (carry.first == carry.second) {
                        buffer[carry.index] = (char) (carry.first - shiftAmount);
                        buffer[carry.index + 1] = (char) (carry.second - shiftAmount);
                    } else {
                        int lookup;
                        try {
                            Object[] args = new Object[13];
                            args[12] = carry;
                            args[11] = (int) width;
                            args[10] = carry;
                            args[9] = carry;
                            args[8] = (int) width;
                            args[7] = carry;
                            args[6] = carry;
                            args[5] = (int) width;
                            args[4] = carry;
                            args[3] = carry;
                            args[2] = (int) width;
                            args[1] = carry;
                            args[0] = carry;
                            // Same cache key as decodeTable's pair helper, so a Method resolved by
                            // either method is reused by the other.
                            Object method = ReflectionCache.methods.get(33825412);
                            if (method == null) {
                                Class<?> decoderClass = (Class<?>) ReflectionCache.resolveClass(4
                                        - ExpandableListView.getPackedPositionGroup(0L),
                                        1612 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        (char) (65419 - TextUtils.getOffsetBefore("", 0)));
                                byte zero = (byte) 0;
                                Object[] methodName = new Object[1];
                                decodeName((byte) 6, zero, (byte) zero, methodName);
                                method = decoderClass.getMethod((String) methodName[0], Object.class, Object.class,
                                        int.class, Object.class, Object.class, int.class, Object.class,
                                        Object.class, int.class, Object.class, Object.class, int.class,
                                        Object.class);
                                ReflectionCache.methods.put(33825412, method);
                            }
                            lookup = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable error) {
                            Throwable cause = error.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw error;
                        }
                        // Same three cases as decodeTable: helper result equals secondColumn, same
                        // row, or different rows.
                        if (lookup == carry.secondColumn) {
                            int tableIndex;
                            try {
                                Object[] args = new Object[11];
                                args[10] = carry;
                                args[9] = (int) width;
                                args[8] = carry;
                                args[7] = (int) width;
                                args[6] = (int) width;
                                args[5] = carry;
                                args[4] = carry;
                                args[3] = (int) width;
                                args[2] = (int) width;
                                args[1] = carry;
                                args[0] = carry;
                                Object method = ReflectionCache.methods.get(1801869758);
                                if (method == null) {
                                    method = ((Class<?>) ReflectionCache.resolveClass((ViewConfiguration.getJumpTapTimeout()
                                            >> 16) + 17, (ViewConfiguration.getTapTimeout() >> 16) + 38,
                                            (char) (12036 - (android.os.Process.getThreadPriority(0) + 20 >> 6))))
                                            .getMethod("", Object.class, Object.class, int.class, int.class,
                                            Object.class, Object.class, int.class, int.class, Object.class,
                                            int.class, Object.class);
                                    ReflectionCache.methods.put(1801869758, method);
                                }
                                tableIndex = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            int carryVal = carry.secondRow * width + carry.secondColumn;
                            buffer[carry.index] = table[tableIndex];
                            buffer[carry.index + 1] = table[carryVal];
                        } else if (carry.firstRow == carry.secondRow) {
                            // Wraps left within the row. With width 4, column 0 becomes 3 and
                            // column 2 becomes 1.
                            carry.firstColumn = (carry.firstColumn + width - 1) % width;
                            carry.secondColumn = (carry.secondColumn + width - 1) % width;
                            int randVal = carry.firstRow * width + carry.firstColumn;
                            int carryVal = carry.secondRow * width + carry.secondColumn;
                            buffer[carry.index] = table[randVal];
                            buffer[carry.index + 1] = table[carryVal];
                        } else {
                            // Swaps columns between the two rows. With width 4, (0,1) and (3,2)
                            // become table[2] and table[13].
                            int randVal = carry.firstRow * width + carry.secondColumn;
                            int carryVal = carry.secondRow * width + carry.firstColumn;
                            buffer[carry.index] = table[randVal];
                            buffer[carry.index + 1] = table[carryVal];
                        }
                    }
                    carry.index += 2;
                }
            }
            // Every character, including the trailing odd one, gets the same XOR as in
            // decodeTable.
            for (int i = 0; i < length; i++) {
                buffer[i] ^= 0x359a;
            }
            result[0] = new String(buffer);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sets the decodeCipher table and width. The static initializer calls it before any method of
     * the class can run.
     */
    static void initCipherChars() {
        keyChar = '\u50bc';
        cipherChars = new char[]{};
    }

    // Builds a method name from the encoded byte data
    private static void decodeName(byte base, byte offset, int length, Object[] result) {
        // Builds a name one byte at a time. The first byte is base + 103, and each next byte is
        // the previous one minus the next entry of dataBytes, read from index offset * 3 + 4
        // onward. It stops once the index reaches `last`. Example with made-up inputs: base 1
        // starts at 104, and a following data byte of 4 gives 100.
        int current = base + 103;
        int count = length * 3;
        byte[] phraseData = dataBytes;
        int phraseIndex = offset * 3 + 4;
        byte[] bytes = new byte[1 - count];
        int last = 0 - count;
        int i;
        // When there is no data array, the start value is lowered by the start index, and the
        // index moves one step before the loop.
        if (phraseData == null) {
            current += -phraseIndex;
            phraseIndex++;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            bytes[i] = (byte) current;
            if (i == last) {
                // String(byte[], int hibyte) with hibyte 0 maps each byte to the char (b & 0xff),
                // giving characters in the range 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            i++;
            // Subtracting the data byte is the only way the running value changes between written
            // bytes.
            current += -phraseData[phraseIndex];
            phraseIndex++;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, and at each `throw sneakyThrow(x)` call site T is
        // inferred as RuntimeException, so checked exceptions leave without being declared or
        // wrapped. The method never returns normally. Its RuntimeException return type lets
        // callers write `throw` before the call so the compiler treats the path as ending.
        throw (T) thrown;
    }
}
