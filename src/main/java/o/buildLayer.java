/*
 * Builds signature strings for callable descriptions and answers related type questions, backed by
 * a reflective string decoder. The builder writes an optional name, then "(", the mapped receiver
 * and parameter types, ")", and then either the mapped return type or a decoded suffix. Each type
 * is mapped by createTranslationAppearAnimator(getUsedLength) and appended by
 * isValidPerfMetric(StringBuilder, ...). isValidPerfMetric(ViewExtensionsKt) joins an owner name
 * from the Object[] dispatcher with such a signature, and JCERSAPublicKey recognises a
 * one-parameter "remove" whose parameter maps to INT. decodeString and decodeText turn static key
 * tables into text through helper methods found by reflection and cached in a shared map.
 */
package o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

/**
 * Every member is static, so the class holds no per-instance state, and all callers share the
 * counters and key fields below.
 */
public final class buildLayer {
    /**
     * One-entry table that decodeString reads in two ways: as the source of its per-byte transform
     * and as the lookup table indexed by positions derived from keyA.
     */
    private static byte[] keyBytes   = new byte[]{-64};
    /**
     * Before keyA is used as an index offset, it is XORed with the long constant and cast back to
     * int, which keeps only the low 32 bits of that constant.
     */
    private static int     keyA = -1838741281;
    private static short[] keyShorts;
    /**
     * Passed with the caller's value to the first reflective helper, and added to the byte read
     * from the table when the character count is derived.
     */
    private static int     keyB   = 269037533;
    /**
     * The seed argument handed to the reflective call that writes the first decoded character.
     */
    private static int     keyC   = 1287299598;
    /**
     * sequenceWrap and sequenceIndex are rolling counters: each update adds a small constant and
     * takes % 128, so both stay in 0..127 and cannot overflow, and their parity picks some
     * branches.
     */
    private static int     sequenceWrap   = 1;
    private static final int seedBase = 0xD4;
    private static int     sequenceIndex   = 0;
    /**
     * stateIndexA and stateIndexB are rolling counters that decodeString updates with the same %
     * 128 pattern.
     */
    private static int stateIndexA = 0;
    private static int stateIndexB = 1;
    /**
     * Source table for decodeText. Because it is empty, a call finishes only when its length
     * argument gives a one-byte buffer, since the table is never read in that case.
     */
    private static final byte[] emptyBytes = new byte[0];

    /**
     * Public dispatcher that ignores its three int arguments. Call sites pass the current time
     * there, and the value has no effect on the result.
     */
    public static java.lang.Object addByteArrays(java.lang.Object[] arrobject, int n, int n1, int n2) {
        return CipherOutputStream(arrobject);
    }

    /**
     * Expects the private resolver to return a String for the given policy object; any other type
     * fails the cast with ClassCastException.
     */
    public static final String isValidPerfMetric(setOverflowPolicy setoverflowpolicy) {
        return (String) addByteArrays(new java.lang.Object[]{setoverflowpolicy}, -1609778844, 1609778844,
                (int) System.currentTimeMillis());
    }

    // 由偏移表逐字节累减生成字符串
    private static void decodeText(int off, short b, short length, java.lang.Object[] arrobject) {
        // The start position in the table is off * 2 + 4, so off = 0 starts reading at entry 4.
        int block = off * 2 + 4;
        byte[] array = emptyBytes;
        // The buffer length is length * 2 + 1. Every caller passes length 0, which gives a single
        // byte.
        byte[] data = new byte[length * 2 + 1];
        // The first output byte is 106 - b. Each later byte is the previous one minus the next
        // table entry, which is the running decrement named above.
        int offset = 106 - b;
        int i = 0;
        if (array == null) {
            offset = -block + offset;
            block++;
        }
        while (true) {
            int next = i + 1;
            data[i] = (byte) offset;
            // The end test runs after each store, so a one-byte buffer returns before the table is
            // read at all.
            if (next == data.length) {
                // The String(byte[], int hibyte) constructor builds each char from hibyte 0 and
                // the byte's low 8 bits, so negative bytes become chars 128 to 255.
                arrobject[0] = new String(data, 0);
                return;
            }
            // This is reached only for buffers longer than one byte. The table must then hold
            // entries from block onward, or ArrayIndexOutOfBoundsException is thrown.
            byte delta = array[block];
            block++;
            i = next;
            offset = -delta + offset;
        }
    }

    /**
     * Mask bits override the flags: bit 1 forces the return type on and bit 2 forces the name on.
     * A mask of 3, as the owner-signature path passes, therefore yields a full name(params)return
     * string even when both flags are false.
     */
    public static String CipherOutputStream(assertValueSequence sequence, boolean includeReturnType, boolean includeName, int mask) {
        int n = 2 % 2;
        if ((mask & 1) != 0) {
            int n2 = sequenceIndex + 79;
            sequenceWrap = n2 % 128;
            int n3 = n2 % 2;
            includeReturnType = true;
        }
        if ((mask & 2) != 0) {
            int n2 = sequenceIndex + 119;
            sequenceWrap = n2 % 128;
            int n3 = n2 % 2;
            includeName = true;
        }
        return buildLayer.createTranslationAppearAnimator(sequence, includeReturnType, includeName);
    }

    /**
     * The result is assembled left to right. For example, a function named foo with no receiver,
     * two parameters mapping to A and B, and a return type mapping to R gives "foo(AB)R".
     */
    private static String createTranslationAppearAnimator(assertValueSequence sequence, boolean includeReturnType, boolean includeName) {
        int n = 2 % 2;
        accessgetQposModuleFactoryp.addByteArrays(sequence, "");
        StringBuilder stringBuilder = new StringBuilder();
        if (includeName) {
            int index = sequenceIndex;
            int n2 = index + 31;
            sequenceWrap = n2 % 128;
            int n3 = n2 % 2;
            String string;
            // A DataFormatException instance is written with the fixed name "<init>" instead of
            // its own name.
            if (sequence instanceof DataFormatException) {
                index += 83;
                sequenceWrap = index % 128;
                int n4 = index % 2;
                string = "<init>";
            } else {
                string = sequence.t_().addByteArrays();
                accessgetQposModuleFactoryp.createTranslationAppearAnimator((java.lang.Object) string, "");
            }
            stringBuilder.append(string);
            int n4 = sequenceWrap + 11;
            sequenceIndex = n4 % 128;
            if (n4 % 2 != 0) {
                int n5 = 4 / 5;
            }
        }
        // The parameter list always gets its parentheses, even when the flags are false and it has
        // no parameters, so the smallest result is "()".
        stringBuilder.append("(");
        // The receiver, if present, is written before the ordinary parameters. A null result here
        // adds nothing to the string.
        delimiterOffset delimiteroffset = sequence.PaymentMethodManager();
        if (delimiteroffset != null) {
            getUsedLength parameterType = delimiteroffset.RefundSerializer();
            accessgetQposModuleFactoryp.createTranslationAppearAnimator(parameterType, "");
            buildLayer.isValidPerfMetric(stringBuilder, parameterType);
        }
        // Parameters are appended in the iteration order of scheduleImpl(), with no separators
        // between the mapped types.
        Iterator<createPendingResult> iterator = sequence.scheduleImpl().iterator();
        while (iterator.hasNext()) {
            int n2 = sequenceIndex + 9;
            sequenceWrap = n2 % 128;
            int n3 = n2 % 2;
            getUsedLength parameterType = iterator.next().RefundSerializer();
            accessgetQposModuleFactoryp.createTranslationAppearAnimator(parameterType, "");
            buildLayer.isValidPerfMetric(stringBuilder, parameterType);
            int n4 = sequenceIndex + 81;
            sequenceWrap = n4 % 128;
            int n5 = n4 % 2;
        }
        stringBuilder.append(")");
        // When the return type is requested, the value must also be a ViewExtensionsKt, or the
        // cast on the next line throws ClassCastException.
        if (includeReturnType) {
            int n2 = sequenceWrap + 117;
            sequenceIndex = n2 % 128;
            int n3 = n2 % 2;
            ViewExtensionsKt viewextensionskt = (ViewExtensionsKt) sequence;
            accessgetQposModuleFactoryp.addByteArrays(viewextensionskt, "");
            block: {
                // A DataFormatException skips this block and ends up with the decoded suffix
                // instead of a mapped return type.
                if (!(viewextensionskt instanceof DataFormatException)) {
                    getUsedLength returnType = viewextensionskt.BankAccountInfoViewModelCompanion();
                    accessgetQposModuleFactoryp.addByteArrays(returnType);
                    // The break to the decoded suffix happens only when three things hold:
                    // access43200 accepts the return type, JCERSAPublicKey rejects it, and the
                    // value is not a getInterfaceName. Any other combination falls through to the
                    // mapped return type.
                    if (Blake3.access43200(returnType)) {
                        getUsedLength checkedType = viewextensionskt.BankAccountInfoViewModelCompanion();
                        accessgetQposModuleFactoryp.addByteArrays(checkedType);
                        if (!TransportCardDataDeserializer.JCERSAPublicKey(checkedType)) {
                            int n4 = sequenceIndex + 41;
                            sequenceWrap = n4 % 128;
                            if (n4 % 2 == 0) {
                                boolean isInterface = viewextensionskt instanceof getInterfaceName;
                                throw null;
                            }
                            if (!(viewextensionskt instanceof getInterfaceName)) {
                                break block;
                            }
                        }
                    }
                    int n4 = sequenceWrap + 119;
                    sequenceIndex = n4 % 128;
                    int n5 = n4 % 2;
                    // The return type is read again from the original reference, which is the same
                    // object as the cast one.
                    getUsedLength sequenceReturnType = sequence.BankAccountInfoViewModelCompanion();
                    accessgetQposModuleFactoryp.addByteArrays(sequenceReturnType);
                    buildLayer.isValidPerfMetric(stringBuilder, sequenceReturnType);
                    String result = stringBuilder.toString();
                    accessgetQposModuleFactoryp.createTranslationAppearAnimator((java.lang.Object) result, "");
                    return result;
                }
                int n4 = sequenceWrap + 17;
                sequenceIndex = n4 % 128;
                int n5 = n4 % 2;
            }
            // 解码并追加字符串
            short s = (short) (123 - TextUtils.indexOf("", '0'));
            long cpuTime = android.os.Process.getElapsedCpuTime();
            int n6 = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 29;
            int n7 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) - 1555271032;
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            byte b = (byte) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1);
            int n8 = 2106710241 - View.resolveSizeAndState(0, 0, 0);
            java.lang.Object[] decoded = new java.lang.Object[1];
            // decodeString writes its result into decoded[0] instead of returning it, so the
            // one-element array carries the value back.
            decodeString(s, n6, n7, b, n8, decoded);
            // intern() returns the canonical pooled instance, so repeated calls append equal text
            // from a single String object.
            stringBuilder.append(((String) decoded[0]).intern());
        }
        // Reached without the return type, or after the decoded suffix; the string ends at ")" or
        // at that suffix.
        String result = stringBuilder.toString();
        accessgetQposModuleFactoryp.createTranslationAppearAnimator((java.lang.Object) result, "");
        return result;
    }

    /**
     * Returns null at four points: when the dispatcher returns true, when the owner is not a
     * setOverflowPolicy, when that policy's t_().JCERSAPublicKey() is true, and when the parent is
     * not a PrepareForProcessingStepImpl. Otherwise it combines the owner's resolved name with a
     * full signature.
     */
    public static final String isValidPerfMetric(ViewExtensionsKt viewextensionskt) {
        int n = 2 % 2;
        accessgetQposModuleFactoryp.addByteArrays(viewextensionskt, "");
        getLabelsMap labelsMap = getLabelsMap.isValidPerfMetric;
        // The dispatcher's result is unboxed from Boolean, so a null result would throw
        // NullPointerException at this point.
        if ((Boolean) GoogleLocationProvider.isValidPerfMetric(new java.lang.Object[]{(maxAge) viewextensionskt}, 1671002175,
                -1671002171, (int) System.currentTimeMillis())) {
            int n2 = sequenceIndex + 31;
            sequenceWrap = n2 % 128;
            int n3 = n2 % 2;
            return null;
        }
        maxAge owner = viewextensionskt.FlowableBufferPublisherBufferExactSubscriber();
        setOverflowPolicy policy;
        if (owner instanceof setOverflowPolicy) {
            policy = (setOverflowPolicy) owner;
        } else {
            policy = null;
        }
        if (policy == null) {
            return null;
        }
        if (policy.t_().JCERSAPublicKey()) {
            return null;
        }
        ViewExtensionsKt parent = viewextensionskt.setIconSize();
        PrepareForProcessingStepImpl step;
        if (parent instanceof PrepareForProcessingStepImpl) {
            step = (PrepareForProcessingStepImpl) parent;
            int n2 = sequenceWrap + 9;
            sequenceIndex = n2 % 128;
            int n3 = n2 % 2;
        } else {
            step = null;
        }
        if (step == null) {
            return null;
        }
        // Mask 3 forces both the name and the return type into the signature, overriding the two
        // false arguments.
        String string = buildLayer.CipherOutputStream((assertValueSequence) step, false, false, 3);
        accessgetQposModuleFactoryp.addByteArrays(labelsMap, "");
        accessgetQposModuleFactoryp.addByteArrays(policy, "");
        accessgetQposModuleFactoryp.addByteArrays(string, "");
        // The owner name comes from the same Object[] dispatcher that
        // isValidPerfMetric(setOverflowPolicy) uses, and the combining is done by
        // getLabelsMap.isValidPerfMetric(String, String).
        return getLabelsMap.isValidPerfMetric((String) addByteArrays(new java.lang.Object[]{policy}, -1609778844,
                1609778844, (int) System.currentTimeMillis()), string);
    }

    /**
     * Maps one type through getSyncCacheMap.addByteArrays, using fixed singleton arguments and a
     * null fourth argument. Every type appended to a signature goes through this method.
     */
    public static final getTouchables createTranslationAppearAnimator(getUsedLength getusedlength) {
        int n = 2 % 2;
        int n2 = sequenceIndex + 75;
        sequenceWrap = n2 % 128;
        int n3 = n2 % 2;
        accessgetQposModuleFactoryp.addByteArrays(getusedlength, "");
        getTouchables touchables = getSyncCacheMap.addByteArrays(getusedlength, (getExtensionCount) setSubtitle.isValidPerfMetric,
                getFullTranscript.isValidPerfMetric, (createTabContent) getExtraData.isValidPerfMetric, null,
                getSaleScreenCheckoutIntent.createTranslationAppearAnimator());
        int n4 = sequenceWrap + 55;
        sequenceIndex = n4 % 128;
        int n5 = n4 % 2;
        return touchables;
    }

    private static final void isValidPerfMetric(StringBuilder stringBuilder, getUsedLength comparable) {
        int n = 2 % 2;
        int n2 = sequenceWrap + 69;
        sequenceIndex = n2 % 128;
        int n3 = n2 % 2;
        // StringBuilder.append(Object) uses String.valueOf, so a null mapping appends the text
        // "null" instead of throwing.
        stringBuilder.append(buildLayer.createTranslationAppearAnimator(comparable));
        if (n3 != 0) {
            int n4 = 1 / 0;
        }
        int n4 = sequenceWrap + 95;
        sequenceIndex = n4 % 128;
        int n5 = n4 % 2;
    }

    /**
     * Resolves the name for a setOverflowPolicy. A lookup from its resolved type is tried first,
     * and getSyncCacheMap supplies the fallback.
     */
    private static java.lang.Object CipherOutputStream(java.lang.Object[] arrobject) {
        // The dispatcher must receive a setOverflowPolicy in slot 0, or this cast throws
        // ClassCastException.
        setOverflowPolicy setoverflowpolicy = (setOverflowPolicy) arrobject[0];
        int n = 2 % 2;
        int n2 = sequenceWrap + 81;
        sequenceIndex = n2 % 128;
        int n3 = n2 % 2;
        accessgetQposModuleFactoryp.addByteArrays(setoverflowpolicy, "");
        getReaderSettingsEnabled settings = getReaderSettingsEnabled.addByteArrays_3;
        getAsLong ownerType = getResourcesIdentifier.CipherOutputStream((maxAge) setoverflowpolicy).setIconSize();
        accessgetQposModuleFactoryp.createTranslationAppearAnimator(ownerType, "");
        // A non-null lookup result makes the stored string field of its wrapper the answer, and
        // the fallback is not consulted.
        onItemTaxesUpdated onitemtaxesupdated = getReaderSettingsEnabled.isValidPerfMetric(ownerType);
        if (onitemtaxesupdated != null) {
            int n4 = sequenceWrap + 123;
            sequenceIndex = n4 % 128;
            String string;
            if (n4 % 2 != 0) {
                string = FlowKt__TransformKtfilterNotinlinedunsafeTransform1.createTranslationAppearAnimator(onitemtaxesupdated).createTranslationAppearAnimator;
                int n5 = 59 / 0;
                if (string == null) {
                    FlowKt__TransformKtfilterNotinlinedunsafeTransform1.JCERSAPublicKey(8);
                }
            } else {
                string = FlowKt__TransformKtfilterNotinlinedunsafeTransform1.createTranslationAppearAnimator(onitemtaxesupdated).createTranslationAppearAnimator;
                // A null stored name calls JCERSAPublicKey(8) before continuing. If that call
                // returns, the null string is passed on and returned.
                if (string == null) {
                    FlowKt__TransformKtfilterNotinlinedunsafeTransform1.JCERSAPublicKey(8);
                }
            }
            accessgetQposModuleFactoryp.createTranslationAppearAnimator((java.lang.Object) string, "");
            int n5 = sequenceIndex + 95;
            sequenceWrap = n5 % 128;
            int n6 = n5 % 2;
            return string;
        }
        // Reached only when the lookup gave null; the name is then built from the policy object
        // itself.
        String string = getSyncCacheMap.createTranslationAppearAnimator(setoverflowpolicy,
                (createTabContent) getExtraData.isValidPerfMetric);
        int n4 = sequenceWrap + 81;
        sequenceIndex = n4 % 128;
        if (n4 % 2 != 0) {
            int n5 = 64 / 0;
        }
        return string;
    }

    /**
     * Returns true only for a callable named "remove" with exactly one parameter, where several
     * further owner and type checks also pass. Every failed check returns false.
     */
    public static final boolean JCERSAPublicKey(ViewExtensionsKt obj) {
        int n = 2 % 2;
        int n2 = sequenceWrap + 5;
        sequenceIndex = n2 % 128;
        int n3 = n2 % 2;
        accessgetQposModuleFactoryp.addByteArrays(obj, "");
        boolean isSequence = obj instanceof assertValueSequence;
        boolean result = false;
        if (!isSequence) {
            return false;
        }
        assertValueSequence sequence = (assertValueSequence) obj;
        // Both conditions must hold. The name is compared through
        // accessgetQposModuleFactoryp.isValidPerfMetric, and the parameter count comes from
        // scheduleImpl().size().
        if (accessgetQposModuleFactoryp.isValidPerfMetric((java.lang.Object) sequence.t_().addByteArrays(),
                (java.lang.Object) "remove") && sequence.scheduleImpl().size() == 1) {
            // Past the name check, the object must also be a commonGetByte, or this cast throws
            // ClassCastException.
            commonGetByte commongetbyte = (commonGetByte) obj;
            accessgetQposModuleFactoryp.addByteArrays(commongetbyte, "");
            accessgetQposModuleFactoryp.addByteArrays(commongetbyte, "");
            if (!(getResourcesIdentifier.CipherOutputStream(commongetbyte).FlowableBufferPublisherBufferExactSubscriber() instanceof getSmallestDisplacement)) {
                int n4 = sequenceIndex + 75;
                sequenceWrap = n4 % 128;
                int n5 = n4 % 2;
                isMasterCard noType = null;
                if (n5 == 0) {
                    ((Boolean) Blake3.addByteArrays(new java.lang.Object[]{(maxAge) commongetbyte}, -1065682424, 1065682424,
                            (int) System.currentTimeMillis())).booleanValue();
                    ((java.lang.Object) null).hashCode();
                    throw null;
                }
                // The Blake3 dispatcher result is unboxed; only a false result continues the
                // checks.
                if (!(Boolean) Blake3.addByteArrays(new java.lang.Object[]{(maxAge) commongetbyte}, -1065682424, 1065682424,
                        (int) System.currentTimeMillis())) {
                    // This parameter list comes from RefundSerializer(), not from the sequence
                    // itself, and the single element chosen from it is the one whose type gets
                    // mapped.
                    List<createPendingResult> parameters = sequence.RefundSerializer().scheduleImpl();
                    accessgetQposModuleFactoryp.createTranslationAppearAnimator(parameters, "");
                    getUsedLength parameterType = getIssCTIndexFlag.FlowableBufferPublisherBufferExactSubscriber(parameters)
                            .RefundSerializer();
                    accessgetQposModuleFactoryp.createTranslationAppearAnimator(parameterType, "");
                    getTouchables touchables = buildLayer.createTranslationAppearAnimator(parameterType);
                    getTouchables.isValidPerfMetric primitive;
                    // Any mapping that is not the primitive variant leaves primitive null. The
                    // comparison below then sees noType (null), which is not INT, and returns
                    // false.
                    if (touchables instanceof getTouchables.isValidPerfMetric) {
                        primitive = (getTouchables.isValidPerfMetric) touchables;
                    } else {
                        int n6 = sequenceWrap + 101;
                        sequenceIndex = n6 % 128;
                        if (n6 % 2 != 0) {
                            int n7 = 3 / 2;
                        }
                        primitive = null;
                    }
                    if ((primitive != null ? primitive.createTranslationAppearAnimator : noType) != isMasterCard.INT) {
                        return false;
                    }
                    // A null result here means there is nothing to compare against, so the method
                    // returns false.
                    assertValueSequence overridden = AsymmetricKeyParameter.addByteArrays(sequence);
                    if (overridden == null) {
                        int index = sequenceIndex;
                        int n6 = index + 7;
                        sequenceWrap = n6 % 128;
                        int n7 = n6 % 2;
                        int n8 = index + 91;
                        sequenceWrap = n8 % 128;
                        int n9 = n8 % 2;
                        return false;
                    }
                    // The overriding callable's chosen parameter is mapped the same way, so its
                    // kind can be inspected.
                    List<createPendingResult> overriddenParameters = overridden.RefundSerializer().scheduleImpl();
                    accessgetQposModuleFactoryp.createTranslationAppearAnimator(overriddenParameters, "");
                    getUsedLength overriddenParameterType = getIssCTIndexFlag.FlowableBufferPublisherBufferExactSubscriber(overriddenParameters)
                            .RefundSerializer();
                    accessgetQposModuleFactoryp.createTranslationAppearAnimator(overriddenParameterType, "");
                    getTouchables overriddenTouchables = buildLayer.createTranslationAppearAnimator(overriddenParameterType);
                    maxAge owner = overridden.FlowableBufferPublisherBufferExactSubscriber();
                    accessgetQposModuleFactoryp.createTranslationAppearAnimator(owner, "");
                    // The owner name produced by getResourcesIdentifier.addByteArrays must equal
                    // the fixed value read through McElieceCCA2KeyParameters before the parameter
                    // mapping is inspected.
                    if (accessgetQposModuleFactoryp.isValidPerfMetric(getResourcesIdentifier.addByteArrays(owner),
                            McElieceCCA2KeyParameters.JCERSAPublicKey.setChildrenDrawingCacheEnabled.setIconSize())) {
                        int n6 = sequenceIndex + 59;
                        sequenceWrap = n6 % 128;
                        block: {
                            if (n6 % 2 == 0) {
                                if (!(overriddenTouchables instanceof getTouchables.CipherOutputStream)) {
                                    break block;
                                }
                            } else if (!(overriddenTouchables instanceof getTouchables.CipherOutputStream)) {
                                return result;
                            }
                            // The mapped parameter's stored name must equal "java/lang/Object";
                            // any other name leaves result false.
                            if (!accessgetQposModuleFactoryp.isValidPerfMetric((java.lang.Object) ((getTouchables.CipherOutputStream) overriddenTouchables).createTranslationAppearAnimator,
                                    (java.lang.Object) "java/lang/Object")) {
                                return result;
                            }
                            int n7 = sequenceWrap + 119;
                            sequenceIndex = n7 % 128;
                            int n8 = n7 % 2;
                        }
                        result = true;
                    }
                }
            }
        }
        // result starts false, and only the assignment to true above changes it.
        return result;
    }

    // 通过反射调用与混淆表解码字符串
    private static void decodeString(short s, int n, int n1, byte b, int n2, java.lang.Object[] out) {
        // The outer try exists only so that every Throwable can leave through rethrow, which is
        // why the method declares no checked exceptions.
        try {
            int n3 = 2 % 2;
            AndroidLogKt state = new AndroidLogKt();
            StringBuilder stringBuilder = new StringBuilder();
            // The first helper receives (n, keyB) and returns the character count. A return of -1
            // is a sentinel that selects the table path below.
            int keyValue = keyB;
            int charCount;
            try {
                java.lang.Object[] args = new java.lang.Object[2];
                args[1] = keyValue;
                args[0] = n;
                // Each helper Method is cached in a shared map under a fixed int key. On a cache
                // miss, the class is resolved from arguments computed from platform calls, the
                // name comes from decodeText, and the result is stored so later calls skip the
                // lookup.
                java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1932739849);
                if (method == null) {
                    Class clazz = (Class) setAttestKeyAlias.isValidPerfMetric(TextUtils.lastIndexOf("", '0')
                            + 5, TextUtils.indexOf("", "", 0) + 1636, (char) (30707 - KeyEvent.keyCodeFromString("")));
                    byte b1 = (byte) 0;
                    byte b2 = (byte) (b1 + 2);
                    java.lang.Object[] name = new java.lang.Object[1];
                    decodeText(b1, b2, (byte) (b2 - 2), name);
                    method = clazz.getMethod((String) name[0], int.class, int.class);
                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1932739849, method);
                }
                // invoke with a null receiver calls a static method. The boxed Integer result is
                // unboxed, so a null return would throw NullPointerException.
                charCount = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps exceptions from the helper in InvocationTargetException.
                // Rethrowing the cause surfaces the helper's own exception, and a Throwable with
                // no cause is rethrown as it is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int flag;
            // flag becomes 1 when the helper returned -1. That flag later adds one to the start
            // index.
            if (charCount == -1) {
                flag = 1;
            } else {
                flag = 0;
            }
            Throwable error;
            decode: {
                if (flag != 0) {
                    int n4 = stateIndexA + 69;
                    stateIndexB = n4 % 128;
                    if (n4 % 2 == 0) {
                        ((java.lang.Object) null).hashCode();
                        throw null;
                    }
                    byte[] bytes = keyBytes;
                    // Each byte of keyBytes is passed through a one-argument reflective helper
                    // into a new array. keyBytes itself is not modified.
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        int index = 0;
                        while (index < size) {
                            int n5 = stateIndexA + 27;
                            stateIndexB = n5 % 128;
                            if (n5 % 2 == 0) {
                                byte value = bytes[index];
                                byte converted;
                                try {
                                    java.lang.Object[] args = {(int) value};
                                    java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-553899606);
                                    if (method == null) {
                                        Class clazz = (Class) setAttestKeyAlias.isValidPerfMetric(Color.alpha(0)
                                                + 20, 1303 - KeyEvent.normalizeMetaState(0),
                                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 50761));
                                        byte b2 = (byte) 0;
                                        byte b3 = (byte) b2;
                                        java.lang.Object[] name = new java.lang.Object[1];
                                        decodeText(b2, b3, (byte) b3, name);
                                        method = clazz.getMethod((String) name[0], int.class);
                                        setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-553899606,
                                                method);
                                    }
                                    // The helper must return a Byte; the cast and unboxing fail
                                    // for any other type or for null.
                                    converted = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    error = e1;
                                    break decode;
                                }
                                decoded[index] = converted;
                                index %= 1;
                                continue;
                            }
                            byte value = bytes[index];
                            byte converted;
                            try {
                                java.lang.Object[] args = {(int) value};
                                java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-553899606);
                                if (method == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    long cpuTime = android.os.Process.getElapsedCpuTime();
                                    Class clazz = (Class) setAttestKeyAlias.isValidPerfMetric(20
                                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                            (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 1302,
                                            (char) (KeyEvent.keyCodeFromString("") + 50760));
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) b2;
                                    java.lang.Object[] name = new java.lang.Object[1];
                                    decodeText(b2, b3, (byte) b3, name);
                                    method = clazz.getMethod((String) name[0], int.class);
                                    setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-553899606,
                                            method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                error = e1;
                                break decode;
                            }
                            decoded[index] = converted;
                            index++;
                        }
                        int n6 = stateIndexB + 55;
                        stateIndexA = n6 % 128;
                        int n7 = n6 % 2;
                        // The converted copy is used only to decide the next branch; the table
                        // lookup below still reads keyBytes.
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] table = keyBytes;
                        // The second helper, called with (n2, keyA), gives the position read from
                        // the table.
                        int offsetKey = keyA;
                        int position;
                        try {
                            java.lang.Object[] args = new java.lang.Object[2];
                            args[1] = offsetKey;
                            args[0] = n2;
                            java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1932739849);
                            if (method == null) {
                                Class clazz = (Class) setAttestKeyAlias.isValidPerfMetric(ExpandableListView.getPackedPositionType(0L)
                                        + 4, android.os.Process.getGidForName("") + 1637,
                                        (char) (30707 - TextUtils.getTrimmedLength("")));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 + 2);
                                java.lang.Object[] name = new java.lang.Object[1];
                                decodeText(b1, b2, (byte) (b2 - 2), name);
                                method = clazz.getMethod((String) name[0], int.class, int.class);
                                setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1932739849, method);
                            }
                            position = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            error = e1;
                            break decode;
                        }
                        // XORing with the long constant and casting back keeps only its low 8 or
                        // low 32 bits. The sum is truncated to a byte, so the count lies between
                        // -128 and 127.
                        charCount = (byte) ((byte) (int) (table[position] ^ 0x38ded71b10092fc0L)
                                + (int) (keyB ^ 0x38ded71b10092fc0L));
                    } else {
                        charCount = (short) ((short) (int) (keyShorts[n2
                                + (int) (keyA ^ 0x38ded71b10092fc0L)]
                                ^ 0x38ded71b10092fc0L) + (int) (keyB ^ 0x38ded71b10092fc0L));
                    }
                }
                // A count of zero or less skips decoding, and the method then returns an empty
                // string.
                if (charCount > 0) {
                    int n5 = stateIndexB + 109;
                    stateIndexA = n5 % 128;
                    int n6 = n5 % 2;
                    // Decoding starts at index n2 + charCount - 2, plus the low 32 bits of keyA
                    // XOR the constant, plus flag. Each step then moves the index down by one.
                    state.CipherOutputStream = n2 + charCount - 2
                            + (int) (keyA ^ 0x38ded71b10092fc0L) + flag;
                    int seed = keyC;
                    java.lang.Object appended;
                    try {
                        java.lang.Object[] args = new java.lang.Object[4];
                        args[3] = stringBuilder;
                        args[2] = seed;
                        args[1] = n1;
                        args[0] = state;
                        // The third helper receives (state, n1, keyC, stringBuilder) and returns
                        // the builder. It leaves the first character in state.addByteArrays, which
                        // is appended next.
                        java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(1461278001);
                        if (method == null) {
                            int n7 = 4 - View.MeasureSpec.getMode(0);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class clazz = (Class) setAttestKeyAlias.isValidPerfMetric(n7,
                                    (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 988,
                                    (char) (-1 - TextUtils.indexOf("", '0')));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) (b1 + 1);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeText(b1, b2, (byte) (b2 - 1), name);
                            method = clazz.getMethod((String) name[0], java.lang.Object.class, int.class,
                                    int.class, java.lang.Object.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(1461278001, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        error = e1;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.addByteArrays);
                    // Each decoded character is derived from the one before it, so the first
                    // character seeds the chain.
                    state.isValidPerfMetric = state.addByteArrays;
                    // A transformed copy of keyBytes is made only to test for non-null. The reads
                    // in the loop use keyBytes directly.
                    byte[] bytes = keyBytes;
                    if (bytes != null) {
                        int size = bytes.length;
                        byte[] decoded = new byte[size];
                        for (int i = 0; i < size; i++) {
                            decoded[i] = (byte) (int) (bytes[i] ^ 0x38ded71b10092fc0L);
                        }
                        bytes = decoded;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    // The counter starts at 1 because the first character is already written. A
                    // count of 3, for example, gives one character from the helper and two from
                    // the loop.
                    state.createTranslationAppearAnimator = 1;
                    while (state.createTranslationAppearAnimator < charCount) {
                        if (hasBytes != 0) {
                            int n7 = stateIndexB + 93;
                            stateIndexA = n7 % 128;
                            int value;
                            if (n7 % 2 != 0) {
                                byte[] table = keyBytes;
                                int position = state.CipherOutputStream;
                                state.CipherOutputStream = 0;
                                byte b1 = (byte) (int) (table[position] / 4097949222186856384L);
                                value = state.isValidPerfMetric * ((byte) (b1 * s) ^ b);
                            } else {
                                byte b1 = (byte) (int) (keyBytes[state.CipherOutputStream--]
                                        ^ 0x38ded71b10092fc0L);
                                // Each character is the previous character plus ((byte)(table byte
                                // + s) ^ b). The sum is truncated to a char on the next line.
                                value = state.isValidPerfMetric + ((byte) (b1 + s) ^ b);
                            }
                            state.addByteArrays = (char) value;
                        } else {
                            // The same recurrence, used when keyBytes is null, reads 16-bit
                            // entries from keyShorts and works on shorts instead of bytes.
                            short s1 = (short) (int) (keyShorts[state.CipherOutputStream--] ^ 0x38ded71b10092fc0L);
                            state.addByteArrays = (char) (state.isValidPerfMetric + ((short) (s1 + s) ^ b));
                        }
                        stringBuilder.append(state.addByteArrays);
                        state.isValidPerfMetric = state.addByteArrays;
                        state.createTranslationAppearAnimator++;
                    }
                }
                // The result is written into out[0], since the method has no return value.
                out[0] = stringBuilder.toString();
                return;
            }
            // A failure from any helper call jumps here. As with the first call, the wrapped cause
            // is thrown when present, and the failure itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Every Throwable, checked ones included, leaves through rethrow unchanged, so callers
            // see the original exception type.
            throw rethrow(undeclared);
        }
    }

    // 以非受检方式重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the unchecked cast is erased at
        // runtime, so the original object is thrown. The declared RuntimeException return type
        // only lets callers write "throw rethrow(...)"; no value is ever returned.
        throw (T) thrown;
    }
}
