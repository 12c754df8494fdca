/*
 * Builds one shared ComponentActivity3 when the class loads and offers one public method that
 * turns a getUsedLength into a MaterialSettingsItemBinding. The static initializer first sets the
 * long key that decodeChars needs. It then wires several collaborators into the
 * ComponentActivity3, decodes a short string into a listener, and passes a one-element list to two
 * calls on the instance before publishing it. The public method reads that published instance, so
 * it relies on class initialization having finished. decodeChars and decodeString build strings at
 * runtime; decodeChars resolves helper methods by reflection and caches them in a map keyed by
 * int.
 */
package o;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CvvFragmentBindingImpl {
    /**
     * Key XORed into every value decodeChars produces; it must be set by
     * createTranslationAppearAnimator() before the first decode.
     */
    private static long JCERSAPublicKey;
    /**
     * Read only by decodeString, and only when the requested length is above zero.
     */
    private static final byte[] decodeTable = {};
    private static final int getPlacement;
    /**
     * decodeState and addByteArrays are overwritten with a counter modulo 128, so they stay within
     * 0..127 while the counters are non-negative.
     */
    private static int decodeState;
    private static int decodeStep;
    private static int isValidPerfMetric;
    private static int addByteArrays;
    /**
     * Assigned once at the end of the static block and read by the public factory method.
     */
    private static final ComponentActivity3 createTranslationAppearAnimator;

    static {
        getPlacement = 115;
        decodeState = 0;
        decodeStep = 1;
        isValidPerfMetric = 0;
        addByteArrays = 1;
        // Must run before decodeChars below: decodeChars XORs each value with JCERSAPublicKey,
        // which would still be zero otherwise.
        createTranslationAppearAnimator();
        getKnowledgeProofForX2s getknowledgeproofforx2s = getKnowledgeProofForX2s.JCERSAPublicKey;
        setGlobalDebugLoggingEnabled debugLogging = getKnowledgeProofForX2s.addByteArrays();
        removeLabels removelabels = McElieceCCA2KeyParameters.setMaxEms;
        maxAge maxage = (maxAge) new setBoolValue(debugLogging, removelabels);
        getExemptionMechanism exemptionMechanism = getExemptionMechanism.INTERFACE;
        OnConnectionFailedListener connectionListener = McElieceCCA2KeyParameters.PaymentMethodManager.JCERSAPublicKey();
        accessawaitSuspend awaitSuspend = accessawaitSuspend.JCERSAPublicKey;
        getLocale locale = getCanContinue.JCERSAPublicKey_3;
        // The instance gets five collaborators and two further settings before anything else uses
        // it.
        ComponentActivity3 componentActivity3 = new ComponentActivity3(maxage, exemptionMechanism, connectionListener, awaitSuspend, locale);
        componentActivity3.createTranslationAppearAnimator(onLowMemory.ABSTRACT);
        componentActivity3.addByteArrays(setDrawerArrowDrawable.getFlipperNetworkModule);
        maxAge maxage2 = (maxAge) componentActivity3;
        TermsAndConditionsErrorDeserializer.CipherOutputStream cipherOutputStream = TermsAndConditionsErrorDeserializer.JCERSAPublicKey_3;
        TermsAndConditionsErrorDeserializer deserializer = TermsAndConditionsErrorDeserializer.CipherOutputStream.CipherOutputStream();
        // getEdgeSlop() >> 16 is 0 for any slop below 65536, so the seed works out to 35671.
        int seed = (ViewConfiguration.getEdgeSlop() >> 16) + 35671;
        char[] encoded = {'\u5637'};
        java.lang.Object[] decoded = new java.lang.Object[1];
        decodeChars(seed, encoded, decoded);
        // The decoded one-char result is interned before it is used for the listener lookup.
        OnConnectionFailedListener namedListener = OnConnectionFailedListener.isValidPerfMetric(((String) decoded[0])
                .intern());
        Integer zero = 0;
        List thirdPartyName = Collections.singletonList((access8900) FlowKt__TransformKtfilterIsInstanceinlinedfilter121.JCERSAPublicKey(new java.lang.Object[]{maxage2,
                deserializer, decodeSignedDynamicData.IN_VARIANCE, namedListener, zero,
                getCanContinue.JCERSAPublicKey_3}, 713487912, -713487912, 0));
        accessgetQposModuleFactoryp.createTranslationAppearAnimator(thirdPartyName, "");
        // The first call hands the instance the one-element list; the second passes the instance
        // alone. Both pass its identity hash as the last argument.
        ComponentActivity3.JCERSAPublicKey(new java.lang.Object[]{componentActivity3, thirdPartyName}, -986187184, 986187186,
                System.identityHashCode(componentActivity3));
        ComponentActivity3.JCERSAPublicKey(new java.lang.Object[]{componentActivity3}, 1359623080, -1359623080,
                System.identityHashCode(componentActivity3));
        // Published only after configuration, so the factory method never sees a half-built
        // instance.
        createTranslationAppearAnimator = componentActivity3;
        int i4 = isValidPerfMetric + 45;
        addByteArrays = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Collects a token, a source deserializer, a base length, a list of lengths and a merged
     * visibility list from getusedlength, then combines them in
     * setCustomTipAmount.createTranslationAppearAnimator. The resulting object is finished with
     * getusedlength's own createTranslationAppearAnimator() value, which becomes the return value.
     */
    public static final MaterialSettingsItemBinding createTranslationAppearAnimator(getUsedLength getusedlength) {
        int i = 2 % 2;
        accessgetQposModuleFactoryp.addByteArrays(getusedlength, "");
        accessgetQposModuleFactoryp.addByteArrays(getusedlength, "");
        accessgetQposModuleFactoryp.isValidPerfMetric(setCustomTipAmount.isValidPerfMetric(getusedlength),
                updateEditTextBackground.CipherOutputStream.createTranslationAppearAnimator);
        accessgetQposModuleFactoryp.addByteArrays(getusedlength, "");
        Blake3 tokenName = getusedlength.PaymentMethodManager().getBlake3();
        accessgetQposModuleFactoryp.createTranslationAppearAnimator(tokenName, "");
        TermsAndConditionsErrorDeserializer sourceDeserializer = ChannelFlow.isValidPerfMetric(getusedlength.getSource());
        getUsedLength baseLength = setCustomTipAmount.addByteArrays(getusedlength);
        List<getUsedLength> lengths = setCustomTipAmount.JCERSAPublicKey(getusedlength);
        Iterable<isTypeVisible> visibleTypes = (Iterable) setCustomTipAmount.PaymentMethodManager(getusedlength);
        accessgetQposModuleFactoryp.addByteArrays(visibleTypes, "");
        // Presizes the list: an input Collection of 3 items gives capacity 3, and a plain Iterable
        // gives 10.
        int capacity = visibleTypes instanceof Collection ? ((Collection) visibleTypes).size() : 10;
        Collection listVisibleTypes = (Collection) new ArrayList<>(capacity);
        Iterator<isTypeVisible> it = visibleTypes.iterator();
        while (it.hasNext()) {
            int i3 = isValidPerfMetric + 31;
            addByteArrays = i3 % 128;
            int i4 = i3 % 2;
            // Maps each visible type through JCERSAPublicKey() in iteration order; an empty input
            // yields an empty list.
            listVisibleTypes.add(it.next().JCERSAPublicKey());
            int i5 = isValidPerfMetric + 63;
            addByteArrays = i5 % 128;
            int i6 = i5 % 2;
        }
        Collection list = (Collection) (List) listVisibleTypes;
        ListChangeRegistry1.CipherOutputStream cipherOutputStream = ListChangeRegistry1.JCERSAPublicKey;
        ListChangeRegistry1 wnspStatus = ListChangeRegistry1.isValidPerfMetric();
        // Reads the shared instance built by the static initializer.
        updateDigestIncludingSize BankAccountInfoViewModelCompanion = createTranslationAppearAnimator.BankAccountInfoViewModelCompanion();
        accessgetQposModuleFactoryp.createTranslationAppearAnimator(BankAccountInfoViewModelCompanion, "");
        getUsedLength securityLevel = setCustomTipAmount.createTranslationAppearAnimator(getusedlength);
        accessgetQposModuleFactoryp.addByteArrays(securityLevel, "");
        // Wraps the security level in a BufferOverflow so it can be passed as a single
        // isTypeVisible.
        List securityTypes = Collections.singletonList((isTypeVisible) new BufferOverflow(securityLevel));
        accessgetQposModuleFactoryp.createTranslationAppearAnimator(securityTypes, "");
        // Merges the mapped visible types with what GET.addByteArrays builds from the status, the
        // companion object and the security types.
        List visibility = getIssCTIndexFlag.isValidPerfMetric(list,
                GET.addByteArrays(wnspStatus, BankAccountInfoViewModelCompanion, securityTypes, false));
        accessgetQposModuleFactoryp.addByteArrays(getusedlength, "");
        Blake3 bankAccountCallbackInterface = getusedlength.PaymentMethodManager().getBlake3();
        accessgetQposModuleFactoryp.createTranslationAppearAnimator(bankAccountCallbackInterface, "");
        // The value returned here is later cast to getUsedLength, so it must implement that type
        // or the return statement throws ClassCastException.
        MaterialSettingsItemBinding updateCardNicknameResponse = bankAccountCallbackInterface.printStackTrace();
        accessgetQposModuleFactoryp.createTranslationAppearAnimator(updateCardNicknameResponse, "");
        return setCustomTipAmount.createTranslationAppearAnimator(tokenName, sourceDeserializer, baseLength, lengths,
                visibility, null, (getUsedLength) updateCardNicknameResponse, false)
                .JCERSAPublicKey(getusedlength.createTranslationAppearAnimator());
    }

    // Decodes an obfuscated char sequence through reflectively resolved helpers; the result is stored in out[0].
    private static void decodeChars(int seed, char[] chars, java.lang.Object[] out) {
        try {
            int i = 2 % 2;
            // The lambda object holds the seed and the shared index; the loops never increment
            // that index themselves, so they advance only if the reflectively called helper
            // changes it.
            MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1 lambda = new MaterialSendReceiptFullDataFragmentExternalSyntheticLambda1();
            lambda.isValidPerfMetric = seed;
            int length = chars.length;
            // The first pass fills values from chars; the second pass narrows them into result.
            long[] values = new long[length];
            lambda.createTranslationAppearAnimator = 0;
            int i1 = decodeStep + 11;
            decodeState = i1 % 128;
            int i2 = i1 % 2;
            Throwable error;
            while (true) {
                if (lambda.createTranslationAppearAnimator >= chars.length) {
                    char[] result = new char[length];
                    lambda.createTranslationAppearAnimator = 0;
                    while (true) {
                        if (lambda.createTranslationAppearAnimator >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        int i3 = decodeStep + 7;
                        decodeState = i3 % 128;
                        int i4 = i3 % 2;
                        // The cast keeps only the low 16 bits of each long.
                        result[lambda.createTranslationAppearAnimator] = (char) (int) values[lambda.createTranslationAppearAnimator];
                        try {
                            java.lang.Object[] args = {lambda, lambda};
                            // Looks up the cached helper; on a miss it resolves the class, gets a
                            // method name from decodeString and stores the Method under the same
                            // key.
                            java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1484494165);
                            if (method == null) {
                                // getMinimumFlingVelocity() >> 16 is 0 for values below 65536, so
                                // nameLength is 4.
                                int nameLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 4;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class helperClass = (Class) setAttestKeyAlias.isValidPerfMetric(nameLength,
                                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1599,
                                        (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                byte start = (byte) 0;
                                byte startCopy = (byte) start;
                                java.lang.Object[] nameOut = new java.lang.Object[1];
                                // With a length of 0, decodeString returns a single character
                                // without reading the table.
                                decodeString(start, startCopy, (byte) startCopy, nameOut);
                                method = helperClass.getMethod((String) nameOut[0], java.lang.Object.class,
                                        java.lang.Object.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1484494165, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any failure leaves both loops with error set and falls through to
                            // the rethrow below.
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                int index = lambda.createTranslationAppearAnimator;
                char c = chars[lambda.createTranslationAppearAnimator];
                long longValue;
                try {
                    java.lang.Object[] args = new java.lang.Object[3];
                    args[2] = lambda;
                    args[1] = lambda;
                    args[0] = (int) c;
                    java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-524510709);
                    if (method == null) {
                        // PointF.length(0, 0) is 0, so the first argument evaluates to 4.
                        float pointLength = PointF.length(0.0F, 0.0F);
                        Class helperClass = (Class) setAttestKeyAlias.isValidPerfMetric(4
                                - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                1439 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (char) TextUtils.indexOf("", "", 0, 0));
                        byte start = (byte) 0;
                        byte startCopy = (byte) start;
                        java.lang.Object[] nameOut = new java.lang.Object[1];
                        // Differs from the other name lookup only in start, so it yields a
                        // different method name.
                        decodeString(start, startCopy, (byte) (startCopy + 1), nameOut);
                        method = helperClass.getMethod((String) nameOut[0], int.class, java.lang.Object.class,
                                java.lang.Object.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-524510709, method);
                    }
                    // The helper must return a Long; a null or other type throws here and is
                    // caught like any other failure.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // The key and the constant are both fixed, so each value is XORed with one
                // combined mask.
                values[index] = longValue ^ (JCERSAPublicKey ^ 0x59298fe33e296edfL);
                try {
                    java.lang.Object[] args = {lambda, lambda};
                    java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1484494165);
                    if (method == null) {
                        // Color.rgb(0, 0, 0) is -16777216, so the second argument is 1600. The
                        // lookup in the second pass uses 1599 plus the sign of the CPU time, which
                        // is also 1600 when that time is positive. Both branches share one cache
                        // key, so whichever runs first fills it.
                        Class helperClass = (Class) setAttestKeyAlias.isValidPerfMetric(4
                                - (ViewConfiguration.getLongPressTimeout() >> 16), -16775616 - Color.rgb(0, 0, 0),
                                (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte start = (byte) 0;
                        byte startCopy = (byte) start;
                        java.lang.Object[] nameOut = new java.lang.Object[1];
                        decodeString(start, startCopy, (byte) startCopy, nameOut);
                        method = helperClass.getMethod((String) nameOut[0], java.lang.Object.class, java.lang.Object.class);
                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1484494165, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Moves to the next character only after the helper call succeeds.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Reflective calls wrap the helper's exception, so its cause is rethrown when present
            // so that callers see the original throwable.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows checked throwables without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called once, from the static initializer, before any decoding happens.
     */
    static void createTranslationAppearAnimator() {
        JCERSAPublicKey = 8930767148330465468L;
    }

    // Builds a short string from the decode table; the result is stored in out[0].
    private static void decodeString(int step, byte length, byte start, java.lang.Object[] out) {
        byte[] table = decodeTable;
        // With step 0 the table is read starting at index 4, and each further output byte reads
        // the next entry.
        int tableIndex = step * 3 + 4;
        int value = 102 - start * 2;
        // The output size is length * 3 + 1: length 0 gives one byte, and length 1 gives four
        // bytes that read table[4], table[5] and table[6] when step is 0.
        int size = length * 3 + 1;
        byte[] result = new byte[size];
        decode: {
            int pos;
            int delta;
            if (table == null) {
                pos = 0;
                delta = tableIndex;
                value = size;
            } else {
                int current = 0;
                pos = current + 1;
                // The first byte comes straight from value; each later byte subtracts the current
                // table delta from the previous value.
                result[current] = (byte) value;
                if (pos == size) {
                    break decode;
                }
                delta = table[tableIndex];
            }
            while (true) {
                tableIndex++;
                value += -delta;
                int current = pos;
                pos = current + 1;
                result[current] = (byte) value;
                if (pos == size) {
                    break;
                }
                delta = table[tableIndex];
            }
        }
        // This constructor uses 0 as the high byte, so each char equals its byte value masked to
        // 0..255.
        out[0] = new String(result, 0);
    }

    /**
     * The cast to T is unchecked and erased, so any throwable escapes without being declared. The
     * method never returns, and its return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
