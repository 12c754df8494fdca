/*
 * Implements a descriptor whose lookups and transforms mostly return fixed values: empty lists and
 * sets, null, false, a shared constant, or the instance itself. Three public methods route through
 * the static dispatch, which sums its first two integer keys to choose one of three paths:
 * visiting with a visitor, transforming with a TwofishEngine, or returning an empty list.
 * Constructors and getters check values against null and call reportNullArgument, which builds a
 * @NotNull message from its index and always throws. The static counters guardA and guardB are
 * rewritten modulo 128 on most method entries and exits. decodeString caches its reflective
 * helpers in a map held by setAttestKeyAlias.
 */
package o;

import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * CipherOutputStream(), FlowableBufferPublisherBufferExactSubscriber() and JCERSAPublicKey() are
 * inherited members that the type lookup and the transform build on.
 */
public abstract class hasCustomTransformations extends getICC_PUBLIC_KEY_REMAINDER implements delimiterOffset{
    /**
     * Passes GOST3411.getCertificateNotAfter as the second superclass argument. A null
     * deserializer raises IllegalArgumentException through reportNullArgument(0), whose message
     * names the parameter 'annotations' of '<init>'.
     */
    public hasCustomTransformations(TermsAndConditionsErrorDeserializer termsAndConditionsErrorDeserializer){
        super(termsAndConditionsErrorDeserializer, GOST3411.getCertificateNotAfter);
        if (termsAndConditionsErrorDeserializer == null) {
            int step = guardB + 85;
            guardA = step % 128;
            int parity = step % 2;
            reportNullArgument(0);
            int next = guardB + 115;
            guardA = next % 128;
            int nextParity = next % 2;
            int zero = 2 % 2;
        }
    }

    /**
     * Each argument gets its own null check: index 1 for the deserializer and index 2 for the
     * listener. Index 2 takes its parameter name from decodeString rather than from a literal.
     */
    public hasCustomTransformations(TermsAndConditionsErrorDeserializer termsAndConditionsErrorDeserializer, OnConnectionFailedListener onConnectionFailedListener){
        super(termsAndConditionsErrorDeserializer, onConnectionFailedListener);
        if (termsAndConditionsErrorDeserializer == null) {
            int step = guardA + 119;
            guardB = step % 128;
            int parity = step % 2;
            reportNullArgument(1);
            int next = guardB + 107;
            guardA = next % 128;
            int nextParity = next % 2;
            int zero = 2 % 2;
        }
        if (onConnectionFailedListener == null) {
            reportNullArgument(2);
            int zero = 2 % 2;
        }
    }

    /**
     * Yields null whenever it returns; the branch on guardB's parity decides only whether the call
     * returns at all.
     */
    @Override
    public final delimiterOffset PaymentMethodManager(){
        int zero = 2 % 2;
        int step = guardB + 103;
        guardA = step % 128;
        if (step % 2 != 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return null;
    }

    /**
     * Reports false on every call; the parity computed before the return has no effect on the
     * result.
     */
    @Override
    public final boolean isEnabled(){
        int zero = 2 % 2;
        int step = guardB + 25;
        guardA = step % 128;
        int parity = step % 2;
        return false;
    }

    /**
     * Hands this, the visitor and its data to dispatch with keys that sum to 1. That lands in
     * invokeCallback, and the method returns visitor.addByteArrays(this, d) cast to R.
     */
    @Override
    public final <R, D> R CipherOutputStream(setItemPaddingTop<R, D> setitempaddingtop, D d){
        return (R) dispatch(new java.lang.Object[]{this, setitempaddingtop, d}, -1129670257, 1129670258,
                System.identityHashCode(this));
    }

    /**
     * The keys sum to 2, so dispatch runs resolveTransform with this and the engine. The result is
     * this, null, or a new updateViewPaddingBottom that wraps the transformed type.
     */
    @Override
    public final delimiterOffset createTranslationAppearAnimator(TwofishEngine twofishEngine){
        return (delimiterOffset) dispatch(new java.lang.Object[]{this, twofishEngine}, 988902473, -988902471,
                System.identityHashCode(this));
    }

    /**
     * Returns exactly what RefundSerializer returns, including the outcome of its null check.
     */
    @Override
    public final getUsedLength BankAccountInfoViewModelCompanion(){
        int zero = 2 % 2;
        int step = guardA + 117;
        guardB = step % 128;
        int parity = step % 2;
        getUsedLength type=RefundSerializer();
        int next = guardA + 115;
        guardB = next % 128;
        int nextParity = next % 2;
        return type;
    }

    /**
     * Collections.emptyList() gives a non-null shared list, so any branch that reaches its null
     * check returns there. reportNullArgument(7) would run only for a null list.
     */
    @Override
    public final List<createPendingResult> scheduleImpl(){
        int zero = 2 % 2;
        int step = guardB + 7;
        guardA = step % 128;
        List<createPendingResult> emptyList;
        if (step % 2 != 0) {
            emptyList = Collections.emptyList();
            int trap = 98 / 0;
            if (emptyList != null) {
                return emptyList;
            }
        } else {
            emptyList = Collections.emptyList();
            if (emptyList != null) {
                return emptyList;
            }
        }
        reportNullArgument(7);
        int next = guardB + 1;
        guardA = next % 128;
        int nextParity = next % 2;
        return emptyList;
    }

    /**
     * Returns an immutable empty list; index 5 ties the null check to the getTypeParameters return
     * message.
     */
    @Override
    public final List<access8900> access43200(){
        int zero = 2 % 2;
        int step = guardB + 91;
        guardA = step % 128;
        if (step % 2 != 0) {
            Collections.emptyList();
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        List<access8900> emptyList=Collections.emptyList();
        if (emptyList == null) {
            int next = guardB + 79;
            guardA = next % 128;
            int nextParity = next % 2;
            reportNullArgument(5);
        }
        return emptyList;
    }

    /**
     * Returns the shared empty set; a null set would raise IllegalStateException naming
     * getOverriddenDescriptors, which is index 8.
     */
    @Override
    public final Collection<? extends ViewExtensionsKt> setMaxEms(){
        int zero = 2 % 2;
        int step = guardA + 13;
        guardB = step % 128;
        Set<ViewExtensionsKt> emptySet;
        if (step % 2 == 0) {
            emptySet = Collections.emptySet();
            int trap = 77 / 0;
        } else {
            emptySet = Collections.emptySet();
        }
        if (emptySet == null) {
            int check = guardA + 89;
            guardB = check % 128;
            int checkParity = check % 2;
            reportNullArgument(8);
        }
        int next = guardB + 51;
        guardA = next % 128;
        if (next % 2 != 0) {
            int trap = 86 / 0;
        }
        return emptySet;
    }

    /**
     * Returns the shared constant setDrawerArrowDrawable.setIconSize_2. If that constant is null,
     * index 9 raises IllegalStateException with a message naming getVisibility.
     */
    @Override
    public final FF4 GOST28147Mappings(){
        int zero = 2 % 2;
        int step = guardA + 53;
        guardB = step % 128;
        if (step % 2 == 0) {
            FF4 value = setDrawerArrowDrawable.setIconSize_2;
            throw null;
        }
        FF4 value = setDrawerArrowDrawable.setIconSize_2;
        if (value == null) {
            reportNullArgument(9);
            int next = guardA + 19;
            guardB = next % 128;
            int nextParity = next % 2;
        }
        return value;
    }

    /**
     * Ignores its argument and yields no value.
     */
    @Override
    public final <V> V JCERSAPublicKey(ViewExtensionsKt.addByteArrays<V> addByteArraysVar){
        int zero = 2 % 2;
        int step = guardB + 37;
        guardA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Reads the type through createTranslationAppearAnimator() on the inherited
     * CipherOutputStream() holder. A non-null type returns at once; otherwise reportNullArgument
     * throws, and index 6 gives the getType return message.
     */
    @Override
    public final getUsedLength RefundSerializer(){
        int zero = 2 % 2;
        int step = guardA + 43;
        guardB = step % 128;
        getUsedLength type;
        if (step % 2 == 0) {
            type = CipherOutputStream().createTranslationAppearAnimator();
            int trap = 60 / 0;
            if (type != null) {
                return type;
            }
        } else {
            type = CipherOutputStream().createTranslationAppearAnimator();
            if (type != null) {
                return type;
            }
        }
        int next = guardB + 53;
        guardA = next % 128;
        reportNullArgument(next % 2 != 0 ? 104 : 6);
        return type;
    }

    /**
     * Returns accessawaitSuspend.JCERSAPublicKey; index 11 pairs a null value with the getSource
     * message.
     */
    @Override
    public final accessawaitSuspend getFlipperNetworkModule(){
        int zero = 2 % 2;
        accessawaitSuspend accessawaitsuspend=accessawaitSuspend.JCERSAPublicKey;
        if (accessawaitsuspend == null) {
            int step = guardB + 27;
            guardA = step % 128;
            int parity = step % 2;
            reportNullArgument(11);
            int next = guardB + 87;
            guardA = next % 128;
            int nextParity = next % 2;
        }
        return accessawaitsuspend;
    }

    /**
     * Returns null. Both counter updates start from the same guardA snapshot, so the second write
     * to guardB replaces the first.
     */
    @Override
    public final delimiterOffset createTranslationAppearAnimator(){
        int zero = 2 % 2;
        int current = guardA;
        int step = current + 125;
        guardB = step % 128;
        int parity = step % 2;
        int next = current + 115;
        guardB = next % 128;
        int nextParity = next % 2;
        return null;
    }

    /**
     * The keys sum to 0, which dispatch sends to its default target emptyListResult, so the result
     * is an empty list.
     */
    @Override
    public final List<delimiterOffset> addByteArrays(){
        return (List) dispatch(new java.lang.Object[]{this}, -129378719, 129378719, System.identityHashCode(this));
    }

    /**
     * Returns this typed as getAmountIntentExtraannotations, which lets getSelf and setIconSize
     * hand out the instance under their own declared types.
     */
    private getAmountIntentExtraannotations selfReference(){
        int zero = 2 % 2;
        int current = guardB;
        int step = current + 123;
        guardA = step % 128;
        int parity = step % 2;
        int next = current + 121;
        guardA = next % 128;
        if (next % 2 != 0) {
            int trap = 95 / 0;
        }
        return this;
    }

    /**
     * Uses the same dispatch keys as createTranslationAppearAnimator(TwofishEngine), so both
     * overloads share resolveTransform; only the declared return type differs.
     */
    @Override
    public final ReaderDetailsFragmentspecialinlinedsharedViewModeldefault1 addByteArrays(TwofishEngine twofishEngine){
        int zero = 2 % 2;
        int step = guardB + 89;
        guardA = step % 128;
        int parity = step % 2;
        java.lang.Object[] args = new java.lang.Object[2];
        delimiterOffset offset;
        if (parity != 0) {
            args[0] = this;
            args[1] = twofishEngine;
            offset = (delimiterOffset) dispatch(args, 988902473, -988902471, System.identityHashCode(this));
            int trap = 66 / 0;
        } else {
            args[0] = this;
            args[1] = twofishEngine;
            offset = (delimiterOffset) dispatch(args, 988902473, -988902471, System.identityHashCode(this));
        }
        return offset;
    }

    /**
     * Returns the instance from selfReference, typed as maxAge.
     */
    @Override
    public final maxAge getSelf(){
        int zero = 2 % 2;
        int step = guardA + 73;
        guardB = step % 128;
        int parity = step % 2;
        getAmountIntentExtraannotations self = selfReference();
        int next = guardB + 5;
        guardA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return self;
    }

    /**
     * Returns the instance from selfReference, typed as ViewExtensionsKt.
     */
    @Override
    public final ViewExtensionsKt setIconSize(){
        int zero = 2 % 2;
        int step = guardA + 91;
        guardB = step % 128;
        int parity = step % 2;
        getAmountIntentExtraannotations self = selfReference();
        int next = guardA + 89;
        guardB = next % 128;
        if (next % 2 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return self;
    }

    private static void reportNullArgument(int i){
        int zero = 2 % 2;
        String s;
        switch (i){
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                s="@NotNull method %s.%s must not return null";
                break;
            default:
                s="Argument for @NotNull parameter '%s' of %s.%s must not be null";
                break;
        }
        // The array length follows the same split as the message: two slots for return checks and
        // three for parameter checks, so String.format gets one argument per placeholder.
        java.lang.Object[] objArr=new java.lang.Object[(i==4||i==5||i==6||i==7||i==8||i==9||i==10||i==11)?2:3];
        switch (i){
            case 2: {
                // The parameter name for index 2 comes from decodeString. Its mask and offset
                // arguments are computed from platform calls on each invocation, and the decoded
                // text is interned.
                char mask = (char) (37230 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                char[] keyChars = {};
                char[] stateChars = {};
                long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                int offset = -1 - (packed < 0L ? -1 : packed == 0L ? 0 : 1);
                char[] encoded = {};
                java.lang.Object[] decoded = new java.lang.Object[1];
                decodeString(mask, keyChars, stateChars, offset, encoded, decoded);
                objArr[0]=((String) decoded[0]).intern();
                break;
            }
            case 3:
                objArr[0]="substitutor";
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11: {
                objArr[0]="kotlin/reflect/jvm/internal/impl/descriptors/impl/AbstractReceiverParameterDescriptor";
                int step = guardA + 91;
                guardB = step % 128;
                int parity = step % 2;
                break;
            }
            default:
                objArr[0]="annotations";
                break;
        }
        // Second slot: return checks get the getter name, while parameter checks get the class
        // path, which sits in the middle of their message.
        switch (i){
            case 4:
                objArr[1]="getContextReceiverParameters";
                break;
            case 5:
                objArr[1]="getTypeParameters";
                break;
            case 6:
                objArr[1]="getType";
                break;
            case 7:
                objArr[1]="getValueParameters";
                break;
            case 8:
                objArr[1]="getOverriddenDescriptors";
                break;
            case 9:
                objArr[1]="getVisibility";
                break;
            case 10:
                objArr[1]="getOriginal";
                break;
            case 11:
                objArr[1]="getSource";
                break;
            default: {
                objArr[1]="kotlin/reflect/jvm/internal/impl/descriptors/impl/AbstractReceiverParameterDescriptor";
                int step = guardB + 9;
                guardA = step % 128;
                int parity = step % 2;
                break;
            }
        }
        // A third slot exists only for parameter checks. Return checks leave it out because their
        // array holds just two elements, and writing index 2 would overflow it.
        switch (i){
            case 3:
                objArr[2]="substitute";
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                break;
            default:
                objArr[2]="<init>";
                break;
        }
        String format=String.format(s, objArr);
        // Both branches throw, so the method never returns normally; the exception type follows
        // the same return-versus-parameter split as the message.
        switch (i){
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                throw new IllegalStateException(format);
            default:
                throw new IllegalArgumentException(format);
        }
    }
    static {
        // Seeds the branch counters and the three key constants that decodeString mixes into each
        // output character; emptyBytes is the table that decodeBytes reads.
        kindCount = 6;
        stateA = 0;
        stateB = 1;
        guardA = 0;
        guardB = 1;
        cipherKeyLong = 8205551751029217665L;
        cipherKeyInt = -1171367551;
        cipherKeyChar = '\u6294';
        {
            emptyBytes = new byte[]{};
        }
    }

    // Picks the implementation from a value mixed out of the three keys.
    public static java.lang.Object dispatch(java.lang.Object[] args, int prime0, int prime1, int hash) {
        // The expression reduces to prime0 + prime1 for any hash: checking all eight bit
        // combinations of the three inputs shows the hash terms cancel, and int wraparound keeps
        // this exact. So (-1129670257, 1129670258) gives 1 and invokeCallback, (988902473,
        // -988902471) gives 2 and resolveTransform, and (-129378719, 129378719) gives 0, which
        // takes the default.
        int value = prime0 * - 419 + prime1 * 421 + ~(prime1 | hash) * 420 + (prime1 | ~prime0) * - 420 + (~(~prime0 | ~prime1) | ~(prime1 | ~hash)) * 420;
        switch (value) {
            case 1: {
                return invokeCallback(args);
            }
            case 2: {
                return resolveTransform(args);
            }
            default: {
                return emptyListResult(args);
            }
        }
    }

    private static final int kindCount;
    /**
     * stateA and stateB are stepped modulo 128 on each pass of the decodeString loop.
     */
    private static int stateA;
    private static int stateB;
    /**
     * guardA and guardB are shared by every instance; their parity steers which branch a method
     * takes, and they feed no returned value.
     */
    private static int guardA;
    private static int guardB;
    /**
     * Each of the three constants is XORed with 0x71dff9d7ba2e5981L and narrowed in decodeString,
     * forming a fixed part of every output character's mask.
     */
    private static long cipherKeyLong;
    private static int cipherKeyInt;
    private static char cipherKeyChar;
    /**
     * The static block assigns it, so it is non-null from then on.
     */
    private static final byte[] emptyBytes;

    /**
     * Applies the engine to this instance; a null engine throws through index 3. If the engine's
     * createTranslationAppearAnimator() reports true, the instance is returned unchanged.
     * Otherwise, the RefundSerializer type is passed to twofishEngine.JCERSAPublicKey with
     * OUT_VARIANCE if FlowableBufferPublisherBufferExactSubscriber() is a setOverflowPolicy, and
     * with INVARIANT if not.
     */
    private static java.lang.Object resolveTransform(java.lang.Object[] objectArray) {
        hasCustomTransformations transformations = (hasCustomTransformations) objectArray[0];
        TwofishEngine twofishEngine = (TwofishEngine) objectArray[1];
        int zero = 2 % 2;
        int step = guardA + 83;
        guardB = step % 128;
        int parity = step % 2;
        if (twofishEngine == null) {
            reportNullArgument(3);
        }
        if (twofishEngine.createTranslationAppearAnimator()) {
            int next = guardB + 123;
            guardA = next % 128;
            if (next % 2 != 0) {
                ((java.lang.Object) null).hashCode();
                throw null;
            }
            return transformations;
        }

        getUsedLength length;
        if (transformations.FlowableBufferPublisherBufferExactSubscriber() instanceof setOverflowPolicy) {
            length = twofishEngine.JCERSAPublicKey(transformations.RefundSerializer(), decodeSignedDynamicData.OUT_VARIANCE);
            int next = guardB + 115;
            guardA = next % 128;
            int nextParity = next % 2;
        } else {
            length = twofishEngine.JCERSAPublicKey(transformations.RefundSerializer(), decodeSignedDynamicData.INVARIANT);
        }
        // A null result from the engine makes the whole transform return null.
        if (length == null) {
            int next = guardA + 37;
            guardB = next % 128;
            if (next % 2 == 0) {
                ((java.lang.Object) null).hashCode();
                throw null;
            }
            return null;
        }
        // Identity comparison: getting back the very same type object means nothing changed, so
        // the instance is reused instead of wrapped.
        if (length == transformations.RefundSerializer()) {
            int next = guardB + 37;
            guardA = next % 128;
            int nextParity = next % 2;
            return transformations;
        }
        // Builds the transformed copy from the same container, the new type wrapped in unlock, and
        // the value of JCERSAPublicKey().
        return new updateViewPaddingBottom(transformations.FlowableBufferPublisherBufferExactSubscriber(), new unlock(length), transformations.JCERSAPublicKey());
    }

    /**
     * Unpacks this, the visitor and its data in the order CipherOutputStream packed them, then
     * calls visitor.addByteArrays with this as the receiver.
     */
    private static java.lang.Object invokeCallback(java.lang.Object[] objectArray) {
        hasCustomTransformations transformations = (hasCustomTransformations) objectArray[0];
        setItemPaddingTop visitor = (setItemPaddingTop) objectArray[1];
        java.lang.Object d = objectArray[2];
        int zero = 2 % 2;
        int step = guardB + 23;
        guardA = step % 128;
        int parity = step % 2;
        java.lang.Object result = visitor.addByteArrays(transformations, d);
        int next = guardA + 47;
        guardB = next % 128;
        if (next % 2 == 0) {
            ((java.lang.Object) null).hashCode();
            throw null;
        }
        return result;
    }

    /**
     * Default dispatch target. It returns Collections.emptyList(), and index 4 would name
     * getContextReceiverParameters if the list were null.
     */
    private static java.lang.Object emptyListResult(java.lang.Object[] objectArray) {
        hasCustomTransformations transformations = (hasCustomTransformations) objectArray[0];
        int zero = 2 % 2;
        int step = guardA + 123;
        guardB = step % 128;
        List<delimiterOffset> emptyList;
        if (step % 2 == 0) {
            emptyList = Collections.emptyList();
            int trap = 62 / 0;
            if (emptyList != null) {
                return emptyList;
            }
        } else {
            emptyList = Collections.emptyList();
            if (emptyList != null) {
                return emptyList;
            }
        }
        reportNullArgument(4);
        int next = guardA + 7;
        guardB = next % 128;
        int nextParity = next % 2;
        return emptyList;
    }

    // Decodes the encoded characters with the key and state tables through reflectively loaded helpers.
    private static void decodeString(char mask, char[] keyChars, char[] stateChars, int offset, char[] encoded, java.lang.Object[] out){
        // Copies the key and state tables so the caller's arrays are not modified, then alters
        // key[0] with mask and state[2] with offset before the loop starts.
        try {
            int zero = 2 % 2;
            ObservableRetryWhen cursor = new ObservableRetryWhen();
            int keyLength = keyChars.length;
            char[] key = new char[keyLength];
            int stateLength = stateChars.length;
            char[] state = new char[stateLength];
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(stateChars, 0, state, 0, stateLength);
            key[0] ^= mask;
            state[2] += (char) offset;
            int encodedLength = encoded.length;
            char[] decoded = new char[encodedLength];
            // cursor.CipherOutputStream is the position in encoded. The reflective helpers receive
            // cursor itself, so its fields carry values between the steps of one character.
            cursor.CipherOutputStream = 0;
            while (cursor.CipherOutputStream < encodedLength) {
                int step = stateA + 71;
                stateB = step % 128;
                int parity = step % 2;
                Throwable failure;
                failed: {
                    int firstIndex;
                    int secondIndex;
                    try {
                        java.lang.Object[] args = {cursor};
                        // Each helper Method is looked up once and cached in a shared map under a
                        // fixed integer key, and later characters reuse it. The class comes from
                        // setAttestKeyAlias.isValidPerfMetric and the method name from
                        // decodeBytes.
                        java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(1264827685);
                        if (method == null) {
                            Class target = (Class) setAttestKeyAlias.isValidPerfMetric(ExpandableListView.getPackedPositionChild(0L)
                                    + 15, 971 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    (char) (android.os.Process.myTid() >> 22));
                            byte base = (byte) 0;
                            byte count = (byte) (base + 2);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeBytes(base, count, (byte) (count - 2), name);
                            method = target.getMethod((String) name[0], java.lang.Object.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(1264827685, method);
                        }
                        // The first helper's result indexes state; the second helper's result
                        // indexes both key and state.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        java.lang.Object[] secondArgs = {cursor};
                        java.lang.Object secondMethod = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(1116259111);
                        if (secondMethod == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class target = (Class) setAttestKeyAlias.isValidPerfMetric(39
                                    - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 524, (char) (MotionEvent.axisFromString("") + 1));
                            byte base = (byte) 0;
                            byte count = (byte) (base + 1);
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeBytes(base, count, (byte) (count - 1), name);
                            secondMethod = target.getMethod((String) name[0], java.lang.Object.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(1116259111, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // key is indexed by position modulo 4, so this product cycles through the
                    // first four key entries.
                    int keyProduct = key[cursor.CipherOutputStream % 4] * 32718;
                    char stateChar = state[firstIndex];
                    try {
                        // The third helper is called with cursor and the two values just computed;
                        // its return value is not used.
                        java.lang.Object[] args = new java.lang.Object[3];
                        args[2] = (int) stateChar;
                        args[1] = keyProduct;
                        args[0] = cursor;
                        java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(-1432081152);
                        if (method == null) {
                            Class target = (Class) setAttestKeyAlias.isValidPerfMetric(22
                                    - TextUtils.lastIndexOf("", '0', 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 307,
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte base = (byte) 0;
                            byte count = (byte) base;
                            java.lang.Object[] name = new java.lang.Object[1];
                            decodeBytes(base, count, (byte) count, name);
                            method = target.getMethod((String) name[0], java.lang.Object.class, int.class,
                                    int.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(-1432081152, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int mixedKey = key[secondIndex] * 32718;
                    char mixedState = state[firstIndex];
                    char nextChar;
                    try {
                        java.lang.Object[] args = new java.lang.Object[2];
                        args[1] = (int) mixedState;
                        args[0] = mixedKey;
                        java.lang.Object method = setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.get(350408302);
                        if (method == null) {
                            long packed = ExpandableListView.getPackedPositionForGroup(0);
                            int classOffset = (packed < 0L ? -1 : packed == 0L ? 0 : 1) + 33;
                            int classLength = 130 - TextUtils.lastIndexOf("", '0', 0);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            method = ((Class) setAttestKeyAlias.isValidPerfMetric(classOffset, classLength,
                                    (char) (18516 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))))
                                    .getMethod("", int.class, int.class);
                            setAttestKeyAlias.ServicePaymentSuccessSummaryFragmentBindingImpl.put(350408302, method);
                        }
                        // The fourth helper combines the key product and the state character into
                        // the next state character.
                        nextChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // state and key are updated in place, so each output character depends on all
                    // the characters decoded before it.
                    state[secondIndex] = nextChar;
                    key[secondIndex] = cursor.isValidPerfMetric;
                    int position = cursor.CipherOutputStream;
                    char encodedChar = encoded[cursor.CipherOutputStream];
                    // The output character XORs the updated key entry, the encoded character and
                    // the three stored constants, each of which is first XORed with the same long
                    // and narrowed.
                    decoded[position] = (char) (int) (key[secondIndex] ^ encodedChar ^ (cipherKeyLong ^ 0x71dff9d7ba2e5981L)
                            ^ (int) (cipherKeyInt ^ 0x71dff9d7ba2e5981L)
                            ^ (char) (int) (cipherKeyChar ^ 0x71dff9d7ba2e5981L));
                    cursor.CipherOutputStream++;
                    int next = stateB + 15;
                    stateA = next % 128;
                    int nextParity = next % 2;
                    continue;
                }
                // Reflective calls report failures wrapped, so the cause is rethrown when present,
                // and the failure itself when it has none.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result is passed back through the one-element out array.
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows whatever was caught, with its original type, even though this
            // method declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a string of index0*4 + 1 bytes. The first byte is 116 - index1*3, and each later byte
     * subtracts the next emptyBytes entry, starting at position 4 - size*4. When index0 is 0, as
     * in every call from decodeString, the loop stores one byte and returns before reading the
     * table.
     */
    private static void decodeBytes(short index0, short index1, int size, java.lang.Object[] bytes) {
        int offset = 4 - size * 4;
        int counter = 116 - index1 * 3;
        int last = index0 * 4;
        byte[] hash = emptyBytes;
        byte[] decoded = new byte[last + 1];
        int position;
        // Because the static initializer assigns emptyBytes a non-null array, the else branch is
        // the one taken.
        if (hash == null) {
            int previous = offset;
            position = 0;
            offset++;
            counter = last + -previous;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) counter;
            if (position == last) {
                // String(byte[], int) puts each byte in the low half of a char and uses the given
                // value, here zero, as the high byte.
                bytes[0] = new String(decoded, 0);
                return;
            }
            position++;
            byte delta = hash[offset];
            offset++;
            counter += -delta;
        }
    }

    /**
     * Casting to the type parameter T lets any Throwable, checked or not, escape without a throws
     * clause at the call site. The declared RuntimeException return type lets callers write throw
     * sneakyThrow(e), so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
