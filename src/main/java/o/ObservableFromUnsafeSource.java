/*
 * Builds three listener constants and a three-entry label map once, in the static initializer,
 * then selects a converter implementation from a label, an error source and a region code. Two
 * listener names come from decodeString, which reads characters from charTable and passes each one
 * through helper methods found by reflection and cached under fixed integer keys. The third name
 * is the literal "allowedTargets". The createConverter overloads chain together: the label
 * overload translates the label through labelMap, fetches a wrapper from the error source and
 * hands it to the wrapper overload. That overload compares the wrapper's value against fixed
 * labels to choose the class to build.
 */
package o;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class ObservableFromUnsafeSource {
    /**
     * Source characters for decodeString, indexed from a caller-supplied offset; filled by
     * initDecodeTables.
     */
    private static char[] charTable;
    /**
     * Passed unchanged to the second reflective helper for every decoded character, together with
     * the position and the caller's key.
     */
    private static long charKey;
    private static final byte[] nameBytes = {};
    private static final int nameSeed;
    /**
     * decodeState and decodeStep are updated by decodeString: each adds a constant to the other
     * and stores the result mod 128, so both stay in 0..127.
     */
    private static int decodeState;
    private static int decodeStep;
    /**
     * branchSeed and branchState are updated the same way by most methods here, each write landing
     * in 0..127.
     */
    private static int branchSeed;
    private static int branchState;
    /**
     * Only instance, since the constructor is private; all behaviour is static.
     */
    public static final ObservableFromUnsafeSource INSTANCE;
    private static final OnConnectionFailedListener firstValue;
    private static final OnConnectionFailedListener secondValue;
    private static final OnConnectionFailedListener thirdValue;
    /**
     * Maps each of three McElieceCCA2KeyParameters.JCERSAPublicKey labels to its
     * LendingsFragmentspecialinlinedinjectdefault1 partner; the partners are the values that the
     * wrapper overload of createConverter tests for.
     */
    private static final Map<removeLabels, removeLabels> labelMap;

    static {
        nameSeed = 111;
        decodeState = 0;
        decodeStep = 1;
        branchSeed = 0;
        branchState = 1;
        // Must run before the decodeString calls below, which read charTable and charKey.
        initDecodeTables();
        INSTANCE = new ObservableFromUnsafeSource();
        // The shift gives zero for any thread id below 4194304, so the offset is zero in that
        // range.
        int offset = android.os.Process.myTid() >> 22;
        long threadTime = SystemClock.currentThreadTimeMillis();
        // Length is 7 when the thread clock reads above zero and 6 when it reads zero.
        int length = (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 6;
        char key = (char) ((android.os.Process.myPid() >> 22) + 25287);
        java.lang.Object[] result = new java.lang.Object[1];
        decodeString(offset, length, key, result);
        OnConnectionFailedListener first = OnConnectionFailedListener.isValidPerfMetric(((String) result[0])
                .intern());
        accessgetQposModuleFactoryp.createTranslationAppearAnimator(first, "");
        firstValue = first;
        // Unlike the other two, this name is a plain literal, so it needs no decoding.
        OnConnectionFailedListener second = OnConnectionFailedListener.isValidPerfMetric("allowedTargets");
        accessgetQposModuleFactoryp.createTranslationAppearAnimator(second, "");
        secondValue = second;
        float pointLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the comparison yields 0 and the offset is 7.
        int offset1 = 7 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        // '0' has no mirror character, so getMirror returns it unchanged (48) and the length is 5.
        int length1 = AndroidCharacter.getMirror('0') - 43;
        // The shift leaves zero for any pressed-state duration below 65536.
        char key1 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
        java.lang.Object[] result1 = new java.lang.Object[1];
        decodeString(offset1, length1, key1, result1);
        OnConnectionFailedListener third = OnConnectionFailedListener.isValidPerfMetric(((String) result1[0])
                .intern());
        accessgetQposModuleFactoryp.createTranslationAppearAnimator(third, "");
        thirdValue = third;
        removeLabels calculateCloseIconBounds = McElieceCCA2KeyParameters.JCERSAPublicKey.calculateCloseIconBounds;
        removeLabels setViewTopMarginAndGravity = LendingsFragmentspecialinlinedinjectdefault1.setViewTopMarginAndGravity;
        // Each pair becomes one entry of labelMap, key first; the three pairs here give the map
        // its three entries.
        setMediumScale scale = new setMediumScale<>(calculateCloseIconBounds, setViewTopMarginAndGravity);
        removeLabels providesSubsriber = McElieceCCA2KeyParameters.JCERSAPublicKey.providesSubsriber;
        removeLabels access43200 = LendingsFragmentspecialinlinedinjectdefault1.access43200;
        setMediumScale scale1 = new setMediumScale<>(providesSubsriber, access43200);
        removeLabels isOngoing = McElieceCCA2KeyParameters.JCERSAPublicKey.isOngoing;
        removeLabels createTranslationAppearAnimator = LendingsFragmentspecialinlinedinjectdefault1.createTranslationAppearAnimator;
        labelMap = DigestFactory5.isValidPerfMetric(scale, scale1,
                new setMediumScale(isOngoing, createTranslationAppearAnimator));
        int next = branchSeed + 97;
        branchState = next % 128;
        int parity = next % 2;
    }

    /**
     * The three int arguments and the array contents are ignored; the result is always the value
     * of firstValue.
     */
    public static java.lang.Object firstListenerDispatch(java.lang.Object[] args, int i, int i1, int i2) {
        return firstListenerOf(args);
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private ObservableFromUnsafeSource() {
    }

    private static java.lang.Object firstListenerOf(java.lang.Object[] args) {
        int unused = 2 % 2;
        int next = branchSeed + 65;
        branchState = next % 128;
        int parity = next % 2;
        OnConnectionFailedListener listener = firstValue;
        if (parity == 0) {
            int trap = 27 / 0;
        }
        return listener;
    }

    /**
     * Returns the listener built from "allowedTargets" in the static initializer.
     */
    public static OnConnectionFailedListener secondListener() {
        int unused = 2 % 2;
        int seed = branchSeed;
        int next = seed + 101;
        branchState = next % 128;
        int parity = next % 2;
        OnConnectionFailedListener listener = secondValue;
        int after = seed + 73;
        branchState = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Returns the third listener, whose name was decoded with offset 7 and length 5.
     */
    public static OnConnectionFailedListener thirdListener() {
        int unused = 2 % 2;
        int next = branchState + 9;
        branchSeed = next % 128;
        if (next % 2 != 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return thirdValue;
    }

    /**
     * Shortcut for the three-argument overload with flag false, used by the label overload once it
     * has resolved a wrapper.
     */
    private static PublicKeyFactoryLMSConverter createConverter(ListWrapper wrapper, setRegionCode code) {
        int unused = 2 % 2;
        int next = branchSeed + 59;
        branchState = next % 128;
        int parity = next % 2;
        PublicKeyFactoryLMSConverter converter = createConverter(wrapper, code, false);
        int after = branchState + 21;
        branchSeed = after % 128;
        int parity1 = after % 2;
        return converter;
    }

    /**
     * Picks the converter from the wrapper's value: setViewTopMarginAndGravity gives
     * onActivityPreStopped, access43200 gives OnCheckedChangeListener,
     * createTranslationAppearAnimator gives obtainMessage (with the isOngoing label and code
     * placed first), addByteArrays gives null, and any other value gives createFactory. The flag
     * reaches only createFactory.
     */
    public static PublicKeyFactoryLMSConverter createConverter(ListWrapper wrapper, setRegionCode code, boolean flag) {
        int unused = 2 % 2;
        accessgetQposModuleFactoryp.addByteArrays(wrapper, "");
        accessgetQposModuleFactoryp.addByteArrays(code, "");
        // Read once so that all four comparisons below test the same value.
        onItemTaxesUpdated updated = wrapper.JCERSAPublicKey();
        PublicKeyFactoryLMSConverter converter;
        if (accessgetQposModuleFactoryp.isValidPerfMetric(updated,
                onItemTaxesUpdated.addByteArrays(LendingsFragmentspecialinlinedinjectdefault1.setViewTopMarginAndGravity))) {
            converter = new onActivityPreStopped(wrapper, code);
            int next = branchSeed + 109;
            branchState = next % 128;
            if (next % 2 == 0) {
                int ratio = 2 / 5;
            }
        } else if (accessgetQposModuleFactoryp.isValidPerfMetric(updated,
                onItemTaxesUpdated.addByteArrays(LendingsFragmentspecialinlinedinjectdefault1.access43200))) {
            converter = new OnCheckedChangeListener(wrapper, code);
        } else if (accessgetQposModuleFactoryp.isValidPerfMetric(updated,
                onItemTaxesUpdated.addByteArrays(LendingsFragmentspecialinlinedinjectdefault1.createTranslationAppearAnimator))) {
            converter = new obtainMessage(code, wrapper,
                    McElieceCCA2KeyParameters.JCERSAPublicKey.isOngoing);
        } else if (accessgetQposModuleFactoryp.isValidPerfMetric(updated,
                onItemTaxesUpdated.addByteArrays(LendingsFragmentspecialinlinedinjectdefault1.addByteArrays))) {
            int next = branchState + 89;
            branchSeed = next % 128;
            int parity = next % 2;
            // This label deliberately yields no converter, so callers must handle null.
            converter = null;
        } else {
            converter = new createFactory(code, wrapper, flag);
        }
        return converter;
    }

    /**
     * Returns null when the label is not a labelMap key or when the error source has no wrapper
     * for the mapped label.
     */
    public static PublicKeyFactoryLMSConverter createConverter(removeLabels labels, addError errors,
            setRegionCode code) {
        int unused = 2 % 2;
        accessgetQposModuleFactoryp.addByteArrays(labels, "");
        accessgetQposModuleFactoryp.addByteArrays(errors, "");
        accessgetQposModuleFactoryp.addByteArrays(code, "");
        // The access43200 label first tries the addByteArrays entry of the error source. When that
        // test fails, the label still goes through the map lookup below.
        if (accessgetQposModuleFactoryp.isValidPerfMetric(labels, McElieceCCA2KeyParameters.JCERSAPublicKey.access43200)) {
            removeLabels fallbackLabel = LendingsFragmentspecialinlinedinjectdefault1.addByteArrays;
            accessgetQposModuleFactoryp.createTranslationAppearAnimator(fallbackLabel, "");
            ListWrapper wrapper = errors.isValidPerfMetric(fallbackLabel);
            // A converter is also built when no wrapper was found but errors.A_() is true; in that
            // case getErrorCodeokhttp receives a null wrapper.
            if (wrapper != null || errors.A_()) {
                PublicKeyFactoryLMSConverter converter = new getErrorCodeokhttp(wrapper, code);
                int next = branchSeed + 75;
                branchState = next % 128;
                int parity = next % 2;
                return converter;
            }
        }
        // Translates the caller's label into the partner label under which the error source stores
        // its wrapper.
        removeLabels mapped = labelMap.get(labels);
        PublicKeyFactoryLMSConverter converter;
        if (mapped != null) {
            int next = branchState + 27;
            branchSeed = next % 128;
            int parity = next % 2;
            ListWrapper wrapper = errors.isValidPerfMetric(mapped);
            if (wrapper != null) {
                int after = branchState + 15;
                branchSeed = after % 128;
                int parity1 = after % 2;
                // The resolved wrapper then goes through the value dispatch of the wrapper
                // overload, with flag false.
                converter = createConverter(wrapper, code);
            } else {
                converter = null;
            }
        } else {
            converter = null;
        }
        int next = branchSeed + 29;
        branchState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return converter;
    }

    // Decodes a string from charTable through reflectively resolved helper methods.
    private static void decodeString(int offset, int length, char key, java.lang.Object[] result) {
        // Works in two passes over cursor.CipherOutputStream. The first pass transforms each table
        // character into a long. The second pass narrows those longs to chars and builds the
        // String, which goes into result[0].
        try {
            int unused = 2 % 2;
            ReportFragment cursor = new ReportFragment();
            // Holds the per-position transformed values between the two passes; it is sized to the
            // requested length.
            long[] decoded = new long[length];
            cursor.CipherOutputStream = 0;
            Throwable failure;
            outer:
            while (true) {
                if (cursor.CipherOutputStream >= length) {
                    char[] chars = new char[length];
                    cursor.CipherOutputStream = 0;
                    // Second pass: the index was reset to 0 above and is again advanced only by
                    // the reflective (cursor, cursor) call.
                    while (cursor.CipherOutputStream < length) {
                        int step = decodeStep + 51;
                        decodeState = step % 128;
                        int parity = step % 2;
                        // The cast keeps only the low 16 bits of each transformed value.
                        chars[cursor.CipherOutputStream] = (char) (int) decoded[cursor.CipherOutputStream];
                        try {
                            java.lang.Object[] args = {cursor, cursor};
                            java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509);
                            // The method is resolved through setAttestKeyAlias and getMethod only
                            // when the cache has no entry; later calls reuse the cached Method.
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                Class helperClass = (Class) setAttestKeyAlias.isValidPerfMetric(17
                                        - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        935 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                                byte zero = (byte) 0;
                                byte zero1 = (byte) zero;
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeMethodName(zero, zero1, (byte) (zero1 + 2), name);
                                method = helperClass.getMethod((String) name[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // Any failure, including one from reflection, leaves both loops and is
                            // rethrown after the loop.
                            failure = e;
                            break outer;
                        }
                        int next = decodeState + 113;
                        decodeStep = next % 128;
                        int parity1 = next % 2;
                    }
                    // Reached only after every position has been copied; the caller reads the
                    // string from result[0].
                    result[0] = new String(chars);
                    return;
                }
                int step = decodeStep + 51;
                decodeState = step % 128;
                int parity = step % 2;
                int index = cursor.CipherOutputStream;
                // Reads from offset onwards, so offset + length must not exceed the table size.
                char encoded = charTable[offset + cursor.CipherOutputStream];
                long mixed;
                try {
                    // First helper: takes the character as an int and returns a long.
                    java.lang.Object[] args = {(int) encoded};
                    java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1345157123);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class helperClass = (Class) setAttestKeyAlias.isValidPerfMetric((elapsedRealtime < 0L ? -1
                                : elapsedRealtime == 0L ? 0 : 1) + 53,
                                1047 - ExpandableListView.getPackedPositionGroup(0L),
                                (char) (-1 - android.os.Process.getGidForName("")));
                        byte zero = (byte) 0;
                        byte zero1 = (byte) zero;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeMethodName(zero, zero1, (byte) (zero1 + 1), name);
                        method = helperClass.getMethod((String) name[0], int.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1345157123, method);
                    }
                    // The boxed Long result is unboxed here, so the helper must return a Long.
                    mixed = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                long position = cursor.CipherOutputStream;
                long tableKey = ObservableFromUnsafeSource.charKey;
                long value;
                try {
                    // Second helper: receives the first helper's result, the position, charKey and
                    // the caller's key, in that argument order.
                    java.lang.Object[] args = new java.lang.Object[4];
                    args[3] = (int) key;
                    args[2] = tableKey;
                    args[1] = position;
                    args[0] = mixed;
                    java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(755399885);
                    if (method == null) {
                        Class helperClass = (Class) setAttestKeyAlias.isValidPerfMetric(4 - Color.argb(0, 0, 0, 0),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1620,
                                (char) (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        byte zero = (byte) 0;
                        byte zero1 = (byte) zero;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeMethodName(zero, zero1, (byte) zero1, name);
                        method = helperClass.getMethod((String) name[0], long.class, long.class, long.class, int.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(755399885, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Stored under the index captured before the helpers ran; later steps cannot
                // change which slot is written.
                decoded[index] = value;
                try {
                    // The loop index is advanced only by this call; nothing else in the first pass
                    // changes cursor.CipherOutputStream, so the loop depends on it to end.
                    java.lang.Object[] args = {cursor, cursor};
                    java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-688781509);
                    if (method == null) {
                        Class helperClass = (Class) setAttestKeyAlias.isValidPerfMetric(Color.argb(0, 0, 0, 0) + 17,
                                (ViewConfiguration.getScrollBarSize() >> 8) + 935,
                                (char) Gravity.getAbsoluteGravity(0, 0));
                        byte zero = (byte) 0;
                        byte zero1 = (byte) zero;
                        java.lang.Object[] name = new java.lang.Object[1];
                        decodeMethodName(zero, zero1, (byte) (zero1 + 2), name);
                        method = helperClass.getMethod((String) name[0], java.lang.Object.class, java.lang.Object.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-688781509, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Success goes back to the length check; only a thrown failure reaches the
                    // break below.
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // A reflective invoke wraps an exception thrown by the target in
            // InvocationTargetException; the cause is thrown instead so that the target's own
            // exception reaches the caller.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrown unchecked through sneakyThrow, so callers see the original throwable type
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called once from the static initializer before any decoding.
     */
    static void initDecodeTables() {
        charTable = new char[]{};
        charKey = 1141297557987715353L;
    }

    /**
     * Passes an empty array and unused ints; the cast is sound because the dispatch always returns
     * firstValue.
     */
    public static OnConnectionFailedListener firstListener() {
        return (OnConnectionFailedListener) firstListenerDispatch(new java.lang.Object[0], 379615951, -379615951,
                (int) System.currentTimeMillis());
    }

    // Builds a reflective method name from nameBytes.
    private static void decodeMethodName(short lengthSeed, byte offsetSeed, byte valueSeed, java.lang.Object[] result) {
        // The output holds 1 - 4*lengthSeed bytes, so lengthSeed must be zero or negative for a
        // non-empty array.
        int scaled = lengthSeed * 4;
        byte[] source = nameBytes;
        int index = 4 - offsetSeed * 2;
        // The first output byte is 68 - valueSeed. Each later byte subtracts the next nameBytes
        // entry from the previous byte.
        int value = 68 - valueSeed;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int pos = -1;
        if (source == null) {
            int nextIndex = index;
            nextIndex++;
            pos = -1;
            value = -index + last;
            index = nextIndex;
        }
        while (true) {
            pos++;
            out[pos] = (byte) value;
            // Stops once the byte at position last (0 - 4*lengthSeed) is written; with lengthSeed
            // 0 only one byte is produced and nameBytes is never read.
            if (pos == last) {
                // The high-byte constructor with 0 turns each byte into a char whose high byte is
                // zero.
                result[0] = new String(out, 0);
                return;
            }
            byte delta = source[index];
            index++;
            value = -delta + value;
        }
    }

    /**
     * The unchecked cast to T lets a checked throwable escape without being declared. The
     * RuntimeException return type lets callers write throw sneakyThrow(e), so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
