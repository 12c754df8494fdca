/*
 * Keeps a map of upper-cased tag/value pairs taken from TagLengthValue lists, serializes it to
 * JSON with Gson, and answers checks about particular entries. Entries arrive through the
 * constructor or addEntries. isValid, hasFallback and matchesKnownKey look up a key whose name
 * decryptWords produces at run time from the same int pair, and values read that way pass through
 * decryptValue before comparison. decryptWords runs a 16-round Feistel routine whose helpers are
 * found by reflection and cached in MethodCache. dispatch is the shared back end for both the
 * known-key check and hex padding, and many methods advance the static counters stepIndex and
 * stepCursor modulo 128.
 */
package o;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;
import support.CipherState;
import support.MethodCache;

public final class SecureStringMap extends BaseEntryStore {

    /**
     * Counters touched only inside decryptWords; each update keeps them in 0..127 by taking the
     * sum modulo 128.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * Shared by instance and static methods alike, so calls on different instances still change
     * the same two values; each update is a sum reduced modulo 128.
     */
    private static int stepIndex = 0;
    private static int stepCursor = 1;
    private static final int tableSeed = 10;
    /**
     * Byte steps read by decodeChars to build reflected method names character by character.
     */
    private static final byte[] scrambleTable = new byte[]{};
    /**
     * Source for the decryptWords key schedule: each element is mapped through a reflected
     * int-to-int method before use.
     */
    private static int[] wordTable = new int[]{};
    private final SourceProvider source;
    /**
     * Upper-cased tag to upper-cased value; adding a tag that upper-cases to an existing key
     * replaces its value.
     */
    private HashMap<String, String> entries;
    /**
     * Fixed six-element list built in the constructor; dispatch compares the stored entry against
     * these.
     */
    private final List<String> keys;

    /**
     * @param sourceProvider Source provider
     * @param initialEntries Initial entries (can be null)
     */
    public SecureStringMap(SourceProvider sourceProvider, List<? extends TagLengthValue> initialEntries) {
        super();
        source = sourceProvider;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // Three minus the sign of the timeout: a positive timeout gives 2, zero gives 3, a
        // negative one 4, and that many decoded characters are kept.
        int length = 3 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        java.lang.Object[] out = new java.lang.Object[1];
        // decryptWords writes its result into out[0] rather than returning it.
        decryptWords(length, new int[]{-1078761599, -1598512550}, out);
        String[] keyArray = {"", ((String) out[0]).intern(), "", "", "", ""};
        Checks.checkNotNull(keyArray, "");
        Checks.checkNotNull(keyArray, "");
        // Arrays.asList yields a fixed-size list backed by keyArray, so keys cannot grow or shrink
        // later.
        List<String> keyList = Arrays.asList(keyArray);
        Checks.checkExpression(keyList, "");
        int a = 2 % 2;
        keys = keyList;
        entries = new HashMap<>();

        // A null list leaves the map empty; otherwise the entries go through the same
        // normalisation as later addEntries calls.
        if (initialEntries != null) {
            int a1 = stepCursor + 107;
            stepIndex = a1 % 128;
            int a2 = a1 % 2;
            addEntries(initialEntries);
            if (a2 != 0) {
                int a3 = 39 / 0;
            }
        }
        int a4 = stepIndex + 123;
        stepCursor = a4 % 128;
        int a5 = a4 % 2;
    }

    @Override
    public final SourceProvider getSource() {
        int a = 2 % 2;
        int a1 = stepCursor + 13;
        int a2 = stepIndex = a1 % 128;
        int a3 = a1 % 2;
        SourceProvider provider = source;
        int a4 = a2 + 13;
        stepCursor = a4 % 128;
        if (a4 % 2 == 0) {
            throw null;
        }
        return provider;
    }

    @Override
    public final void addEntries(List<? extends TagLengthValue> entryList) {
        int a = 2 % 2;
        int a1 = stepIndex + 109;
        stepCursor = a1 % 128;
        int a2 = a1 % 2;
        Checks.checkNotNull(entryList, "");
        // Entries are applied in list order, so when two tags upper-case to the same key the later
        // value wins.
        Iterator<? extends TagLengthValue> iterator = entryList.iterator();
        int a3 = stepCursor + 21;
        stepIndex = a3 % 128;
        int a4 = a3 % 2;
        while (iterator.hasNext()) {
            TagLengthValue entry = iterator.next();
            String key = entry.tag;
            Checks.checkExpression((java.lang.Object) key, "");
            // toUpperCase() uses the default locale, so "abc" and "ABC" land on the same key;
            // values are upper-cased the same way.
            String upperKey = key.toUpperCase();
            Checks.checkExpression((java.lang.Object) upperKey, "");
            // Calling toUpperCase on the value means a stored value is never null, so a null from
            // entries.get always means the key is absent.
            String value = entry.value;
            Checks.checkExpression((java.lang.Object) value, "");
            String upperValue = value.toUpperCase();
            Checks.checkExpression((java.lang.Object) upperValue, "");
            entries.put(upperKey, upperValue);
        }
    }

    @Override
    public final String toJson() {
        int a = 2 % 2;
        // serializeNulls keeps null values as JSON null instead of dropping the member.
        Gson gson = new GsonBuilder().serializeNulls().create();
        // The map becomes one JSON object; member order follows HashMap iteration and is not
        // sorted.
        String json = gson.toJson(entries);
        Checks.checkExpression((java.lang.Object) json, "");
        int a1 = stepIndex + 33;
        stepCursor = a1 % 128;
        if (a1 % 2 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return json;
    }

    @Override
    public final boolean isValid() {
        int a = 2 % 2;
        int a1 = stepCursor + 7;
        stepIndex = a1 % 128;
        int a2 = a1 % 2;
        boolean valid = true;
        int length;
        if (a2 != 0) {
            length = (ViewConfiguration.getMaximumDrawingCacheSize() - 118) * 4;
        } else {
            length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4;
        }
        java.lang.Object[] out = new java.lang.Object[1];
        // The decoded name is interned before lookup, but lookup works by equals, so interning
        // does not affect which entry matches.
        decryptWords(length, new int[]{-1754534054, 539243994}, out);
        // When the key exists, its value is decoded and compared case-sensitively; only a mismatch
        // that hasFallback also rejects clears valid.
        if (entries.containsKey(((String) out[0]).intern())) {
            try {
                int keyLength = 4 - (ViewConfiguration.getLongPressTimeout() >> 16);
                java.lang.Object[] keyOut = new java.lang.Object[1];
                decryptWords(keyLength, new int[]{-1754534054, 539243994}, keyOut);
                // StringsKt.equals with ignoreCase false is a null-safe, case-sensitive
                // comparison.
                if (!StringsKt.equals(decryptValue(entries.get(((String) keyOut[0]).intern())), "", false)
                        && !hasFallback()) {
                    valid = false;
                }
            } catch (Exception ignored) {
                valid = false;
            }
        } else if (a2 == 0) {
            valid = false;
        }
        int a3 = stepIndex + 7;
        stepCursor = a3 % 128;
        if (a3 % 2 == 0) {
            int a4 = 92 / 0;
        }
        return valid;
    }

    @Override
    public final boolean hasFallback() {
        int a = 2 % 2;
        int a1 = stepIndex + 113;
        stepCursor = a1 % 128;
        int a2 = a1 % 2;
        boolean result = false;
        int length;
        if (a2 == 0) {
            // Color.blue(0) is 0, so both branches give 4: 4 << 0 and 0 + 4.
            length = 4 << Color.blue(0);
        } else {
            length = Color.blue(0) + 4;
        }
        java.lang.Object[] out = new java.lang.Object[1];
        decryptWords(length, new int[]{-1754534054, 539243994}, out);
        if (entries.containsKey(((String) out[0]).intern())) {
            try {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // Five minus the sign of the process CPU time: a positive time gives 4, matching
                // the name length used for the containsKey test above.
                int keyLength = 5 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                java.lang.Object[] keyOut = new java.lang.Object[1];
                decryptWords(keyLength, new int[]{-1754534054, 539243994}, keyOut);
                // The same int pair as in isValid and dispatch names the key, so all three read
                // one entry.
                String value = decryptValue(entries.get(((String) keyOut[0]).intern()));
                // The value is accepted if it equals one of several fixed literals, tried in turn,
                // or the string decoded from the pair the constructor also uses for the second
                // element of keys.
                boolean accepted = StringsKt.equals(value, "", false);
                if (!accepted) {
                    int a3 = stepCursor + 13;
                    stepIndex = a3 % 128;
                    int a4 = a3 % 2;
                    accepted = StringsKt.equals(value, "", false);
                    if (!accepted) {
                        int a5 = stepCursor + 31;
                        stepIndex = a5 % 128;
                        int a6 = a5 % 2;
                        if (StringsKt.equals(value, "", false)) {
                            accepted = true;
                        } else {
                            // For any edge slop below 65536 the shift yields 0, so two decoded
                            // characters are compared.
                            int altLength = (ViewConfiguration.getEdgeSlop() >> 16) + 2;
                            java.lang.Object[] altOut = new java.lang.Object[1];
                            decryptWords(altLength, new int[]{-1078761599, -1598512550}, altOut);
                            accepted = StringsKt.equals(value, ((String) altOut[0]).intern(), false);
                        }
                    }
                }
                // Even an accepted value yields true only when it does not end with the given
                // suffix.
                if (accepted) {
                    Checks.checkNotNull(value, "");
                    Checks.checkNotNull("", "");
                    if (!value.endsWith("")) {
                        int a7 = stepCursor + 1;
                        stepIndex = a7 % 128;
                        int a8 = a7 % 2;
                        result = true;
                    }
                }
            } catch (Exception ignored) {
                // an unreadable value counts as no fallback
            }
        }
        // Any exception inside the try leaves result false.
        int a9 = stepIndex + 105;
        stepCursor = a9 % 128;
        if (a9 % 2 == 0) {
            int a10 = 21 / 0;
        }
        return result;
    }

    @Override
    public final boolean isNotEmpty() {
        int a = 2 % 2;
        int a1 = stepIndex + 55;
        stepCursor = a1 % 128;
        int a2 = a1 % 2;
        // Reports whether any entry has been stored; a map built with a null list and no later
        // addEntries returns false.
        boolean notEmpty = !entries.isEmpty();
        int a3 = stepIndex + 29;
        stepCursor = a3 % 128;
        if (a3 % 2 == 0) {
            throw null;
        }
        return notEmpty;
    }

    /**
     * Check if signature exists and matches known key kinds
     */
    @Override
    public final boolean hasSignature() {
        int a = 2 % 2;
        // Because stored values are never null, null here means the key is absent, which counts as
        // no signature.
        String signatureHex = entries.get("");
        boolean matches;
        if (signatureHex != null) {
            // The stored value is tested against the id of each KeyKind constant.
            matches = matchesAnyKind(signatureHex);
        } else {
            int a1 = stepCursor + 75;
            stepIndex = a1 % 128;
            if (a1 % 2 != 0) {
                int a2 = 5 / 4;
            }
            matches = false;
        }
        int a3 = stepIndex + 39;
        stepCursor = a3 % 128;
        if (a3 % 2 == 0) {
            throw null;
        }
        return matches;
    }

    /**
     * Check if signature matches any known key kind
     */
    private static boolean matchesAnyKind(String sigHex) {
        int a = 2 % 2;
        int a1 = stepIndex + 121;
        stepCursor = a1 % 128;
        int a2 = a1 % 2;
        boolean found = false;
        // values() returns a fresh array of the enum constants in declaration order.
        KeyKind[] kinds = KeyKind.values();
        int length = kinds.length;
        int i = a2 == 0 ? 1 : 0;
        for (; i < length; i++) {
            int a3 = stepIndex + 105;
            stepCursor = a3 % 128;
            if (a3 % 2 == 0) {
                Checks.areEqual((java.lang.Object) kinds[i].getId(), (java.lang.Object) sigHex);
                throw null;
            }
            // The scan stops at the first equal id; no match, or an enum without constants, leaves
            // found false.
            if (Checks.areEqual((java.lang.Object) kinds[i].getId(), (java.lang.Object) sigHex)) {
                found = true;
                break;
            }
        }
        return found;
    }

    @Override
    public final boolean matchesKnownKey() {
        // With value 0 the routing test in dispatch reduces to 1900m − 950(m − 1) − 950(m + 1) = 0
        // for m = 581683783, which is not 1, so the entry-versus-keys branch runs and its Boolean
        // is unboxed here.
        return (Boolean) dispatch(new java.lang.Object[]{this}, 581683783, -581683783,
                System.identityHashCode(this));
    }

    private static String decryptValue(String hex) throws Exception {
        try {
            int a = 2 % 2;
            // A null input skips parsing and falls through to the throwing path below.
            if (hex != null) {
                int a1 = stepIndex + 29;
                stepCursor = a1 % 128;
                String padded;
                if (a1 % 2 == 0) {
                    String masked = Integer.toHexString(Integer.parseInt(hex, 52) & Integer.parseInt("", 80));
                    Checks.checkExpression((java.lang.Object) masked, "");
                    padded = (String) dispatch(new java.lang.Object[]{masked}, 742655462, -742655461,
                            (int) System.currentTimeMillis());
                    if (padded != null) {
                        return padded;
                    }
                } else {
                    // The hex text is parsed as a base-16 int, masked with a value parsed from a
                    // fixed literal, turned back into lowercase hex and left-padded to six
                    // characters via dispatch.
                    String masked = Integer.toHexString(Integer.parseInt(hex, 16) & Integer.parseInt("", 16));
                    Checks.checkExpression((java.lang.Object) masked, "");
                    padded = (String) dispatch(new java.lang.Object[]{masked}, 742655462, -742655461,
                            (int) System.currentTimeMillis());
                    if (padded != null) {
                        return padded;
                    }
                }
            }
            // Reached only for a null input, since the padding branch of dispatch returns the
            // padded string.
            int a2 = stepCursor + 31;
            stepIndex = a2 % 128;
            int a3 = a2 % 2;
            try {
                java.lang.Object[] messageArgs = {""};
                // The Exception is built through its String constructor by reflection and thrown
                // at once; its cause, when present, is thrown instead.
                throw (Throwable) Exception.class.getDeclaredConstructor(String.class).newInstance(messageArgs);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave this method unwrapped despite its throws
            // clause.
            throw rethrow(undeclared);
        }
    }

    private static String padHex(String hex) {
        // Same dispatch arguments as decryptValue: with value 0 the routing expression evaluates
        // to exactly 1, selecting the branch that prepends decoded characters until the string is
        // six long.
        return (String) dispatch(new java.lang.Object[]{hex}, 742655462, -742655461,
                (int) System.currentTimeMillis());
    }

    // Builds a reflected method name from the scramble table into result[0].
    private static void decodeChars(short keyOffset, byte step, int xorKey, java.lang.Object[] result) {
        byte[] key = scrambleTable;
        // The table cursor starts at 4 + xorKey * 4 and the first character code at keyOffset +
        // 114.
        int ki = 4 + xorKey * 4;
        int len = keyOffset + 114;
        int ptr = 0;
        // The output holds 1 - step * 4 bytes; every call here passes step 0, so one byte is
        // written and the loop stops before reading the table.
        byte[] chars = new byte[1 - step * 4];
        if (key == null) {
            ki++;
            len += 0 - step * 4;
        }
        while (true) {
            chars[ptr] = (byte) len;
            // Each further character is the previous code plus the next table byte, so the table
            // stores differences, not characters.
            if (ptr != 0 - step * 4) {
                ptr++;
                len += key[ki];
                ki++;
            } else {
                // The String(byte[], int) constructor with high byte 0 maps each byte to the char
                // with the same low eight bits.
                result[0] = new String(chars, 0);
                return;
            }
        }
    }

    // Decodes the given int pairs with the word table and stores the first count chars in list[0].
    private static void decryptWords(int count, int[] idx, java.lang.Object[] list) {
        try {
            int a = 2 % 2;
            // CipherState carries the current index and the two 32-bit halves between rounds and
            // the reflected helpers.
            CipherState state = new CipherState();
            char[] words = new char[4];
            // Two chars come out per input int, so the two-int arrays used here give four
            // characters; a count above 4 makes the final String constructor throw.
            char[] chars = new char[idx.length * 2];
            int[] keyTable = wordTable;
            Throwable failure;
            decode: {
                if (keyTable != null) {
                    int a1 = counterA + 17;
                    counterB = a1 % 128;
                    int length = keyTable.length;
                    int[] mapped = new int[length];
                    int i = a1 % 2 == 0 ? 1 : 0;
                    for (; i < length; i++) {
                        int word = keyTable[i];
                        int intValue;
                        try {
                            java.lang.Object[] callArgs = {word};
                            // The reflected int-to-int method is looked up once, from a class
                            // found by MethodCache.lookupClass and a name from decodeChars, then
                            // reused from MethodCache.cache under this id.
                            java.lang.Object method = MethodCache.cache.get(-1936319349);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class owner = (Class) MethodCache.lookupClass(5
                                        - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        1612 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 65419));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                java.lang.Object[] nameOut = new java.lang.Object[1];
                                decodeChars(b, b1, (byte) b1, nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class);
                                MethodCache.cache.put(-1936319349, method);
                            }
                            // Invoking with a null receiver calls a static method; its Integer
                            // result is unboxed.
                            intValue = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[i] = intValue;
                    }
                    keyTable = mapped;
                }
                // Only the length of keyTable is used from here on; the schedule's values come
                // from a second mapping of wordTable below.
                int length = keyTable.length;
                int[] keySchedule = new int[length];
                int[] scheduleSource = wordTable;
                if (scheduleSource != null) {
                    int sourceLength = scheduleSource.length;
                    int[] mapped = new int[sourceLength];
                    int a2 = counterA + 53;
                    counterB = a2 % 128;
                    if (a2 % 2 == 0) {
                        int a3 = 4 % 3;
                    }
                    for (int i = 0; i < sourceLength; i++) {
                        int a4 = counterA + 53;
                        counterB = a4 % 128;
                        int a5 = a4 % 2;
                        int word = scheduleSource[i];
                        int intValue;
                        try {
                            java.lang.Object[] callArgs = {word};
                            java.lang.Object method = MethodCache.cache.get(-1936319349);
                            if (method == null) {
                                int classLength = TextUtils.getOffsetBefore("", 0) + 4;
                                int classOffset = 1612 - (ViewConfiguration.getPressedStateDuration() >> 16);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class owner = (Class) MethodCache.lookupClass(classLength, classOffset,
                                        (char) (65419 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)));
                                byte b = (byte) 1;
                                byte b1 = (byte) (b - 1);
                                java.lang.Object[] nameOut = new java.lang.Object[1];
                                decodeChars(b, b1, (byte) b1, nameOut);
                                method = owner.getMethod((String) nameOut[0], int.class);
                                MethodCache.cache.put(-1936319349, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        mapped[i] = intValue;
                    }
                    int a6 = counterB + 123;
                    counterA = a6 % 128;
                    int a7 = a6 % 2;
                    scheduleSource = mapped;
                }
                // The rounds read keySchedule[0] through keySchedule[17], so wordTable must hold
                // at least 18 entries.
                System.arraycopy(scheduleSource, 0, keySchedule, 0, length);
                state.index = 0;
                while (state.index < idx.length) {
                    // Each int is split into its high and low 16 bits, then recombined: 0x12345678
                    // gives 0x1234 and 0x5678, and (0x1234 << 16) + 0x5678 restores it exactly
                    // because a char is unsigned.
                    words[0] = (char) (idx[state.index] >> 16);
                    words[1] = (char) idx[state.index];
                    words[2] = (char) (idx[state.index + 1] >> 16);
                    words[3] = (char) idx[state.index + 1];
                    state.left = (words[0] << 16) + words[1];
                    state.right = (words[2] << 16) + words[3];
                    CipherState.expandKey(keySchedule);

                    // Sixteen Feistel rounds: left is mixed with a round key and substituted, the
                    // reflected helper combines that with the state, and the halves rotate.
                    for (int i = 0; i < 16; i++) {
                        state.left ^= keySchedule[i];
                        int substituted = CipherState.substitute(state.left);
                        int intValue;
                        try {
                            java.lang.Object[] callArgs = new java.lang.Object[4];
                            callArgs[3] = state;
                            callArgs[2] = state;
                            callArgs[1] = substituted;
                            callArgs[0] = state;
                            java.lang.Object method = MethodCache.cache.get(1613117724);
                            if (method == null) {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                int classLength = (currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 3;
                                int classOffset = KeyEvent.keyCodeFromString("") + 1612;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class owner = (Class) MethodCache.lookupClass(classLength, classOffset,
                                        (char) (65419
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                java.lang.Object[] nameOut = new java.lang.Object[1];
                                decodeChars(b, b1, (byte) b1, nameOut);
                                method = owner.getMethod((String) nameOut[0], java.lang.Object.class, int.class,
                                        java.lang.Object.class, java.lang.Object.class);
                                MethodCache.cache.put(1613117724, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, callArgs);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        // The old right half becomes the new left and the helper's result the new
                        // right.
                        state.left = state.right;
                        state.right = intValue;
                    }

                    // Swapping back cancels the rotation of the last round before the two final
                    // subkeys are applied.
                    int swap = state.left;
                    state.left = state.right;
                    state.right = swap;
                    state.right ^= keySchedule[16];
                    state.left ^= keySchedule[17];
                    int low = state.left;
                    int high = state.right;
                    // The unsigned shift keeps the high half from carrying the sign bit into the
                    // char.
                    words[0] = (char) (state.left >>> 16);
                    words[1] = (char) state.left;
                    words[2] = (char) (state.right >>> 16);
                    words[3] = (char) state.right;
                    CipherState.expandKey(keySchedule);
                    // The four output chars go to positions index * 2 through index * 2 + 3.
                    chars[state.index * 2] = words[0];
                    chars[state.index * 2 + 1] = words[1];
                    chars[state.index * 2 + 2] = words[2];
                    chars[state.index * 2 + 3] = words[3];
                    // state.index is not changed elsewhere in this loop, so the loop ends only
                    // through what this call does to state.
                    try {
                        java.lang.Object[] callArgs = {state, state};
                        java.lang.Object method = MethodCache.cache.get(-1698675553);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class owner = (Class) MethodCache.lookupClass(31
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 906,
                                    (char) Color.alpha(0));
                            byte b = (byte) 3;
                            byte b1 = (byte) (b - 3);
                            java.lang.Object[] nameOut = new java.lang.Object[1];
                            decodeChars(b, b1, (byte) b1, nameOut);
                            method = owner.getMethod((String) nameOut[0], java.lang.Object.class,
                                    java.lang.Object.class);
                            MethodCache.cache.put(-1698675553, method);
                        }
                        ((Method) method).invoke(null, callArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break decode;
                    }
                }

                // Only the first count characters of the decoded block form the result.
                list[0] = new String(chars, 0, count);
                return;
            }
            // Reflection wraps helper exceptions, so the cause is thrown in preference to the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Either checks the stored entry against the known keys or left-pads a hex string, depending on the arguments.
    public static java.lang.Object dispatch(java.lang.Object[] keyIdx, int methodName, int seed, int value) {
        int k = ~value;
        java.lang.Object result;

        // The branch follows from a mixed arithmetic and bitwise expression of the three ints; the
        // caller traces above show which argument pair reaches which branch.
        if ((-949 * methodName) + (-949 * seed) + (1900 * ((~(~seed | k)) | (~(~methodName | value))))
                + (-950 * ((~(k | methodName)) | (~(seed | value))))
                + (950 * ((~(methodName | value)) | (~(seed | k)))) != 1) {
            SecureStringMap vi = (SecureStringMap) keyIdx[0];
            boolean flag = false;
            int a11 = 2 % 2;
            int a1 = stepIndex + 57;
            stepCursor = a1 % 128;
            int i = a1 % 2;
            // TextUtils.indexOf on an empty string returns -1, so four characters of the key name
            // are kept.
            int length = 3 - TextUtils.indexOf("", '0');
            java.lang.Object[] out = new java.lang.Object[1];
            decryptWords(length, new int[]{-1754534054, 539243994}, out);
            String current = vi.entries.get(((String) out[0]).intern());
            // An absent entry counts as a match, so flag is true without consulting keys.
            if (current != null) {
                Iterable<String> b = vi.keys;
                if (!(b instanceof Collection) || !((Collection<?>) b).isEmpty()) {
                    Iterator<String> it = b.iterator();
                    int a12 = stepIndex + 111;
                    stepCursor = a12 % 128;
                    if ((a12 % 2) == 0) {
                        int i2 = 4 % 3;
                    }
                    while (it.hasNext()) {
                        int a2 = stepCursor + 1;
                        stepIndex = a2 % 128;
                        int pos = a2 % 2;
                        // Each of the six keys is compared case-sensitively, stopping at the first
                        // equal one.
                        if (StringsKt.equals(current, it.next(), false)) {
                            flag = true;
                            break;
                        }
                    }
                }
            } else {
                flag = true;
            }
            // The boolean is boxed into the Object result and unboxed by matchesKnownKey.
            result = flag;
        } else {
            String padded = (String) keyIdx[0];
            result = padded;
            int a11 = 2 % 2;

            // One decoded character is prepended per pass (for touch slop below 256); "1f2e" takes
            // two passes to reach six characters, and longer input comes back unchanged.
            while (padded.length() < 6) {
                java.lang.Object[] out = new java.lang.Object[1];
                decryptWords((ViewConfiguration.getTouchSlop() >> 8) + 1, new int[]{-683063038, 1678775535}, out);
                padded = ((String) out[0]).intern() + padded;
                result = padded;
                int a3 = stepIndex + 87;
                stepCursor = a3 % 128;
                int a4 = a3 % 2;
            }
        }
        return result;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked, so the throwable leaves as it is; callers
        // write throw rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
