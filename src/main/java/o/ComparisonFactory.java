/*
 * Builds Comparison objects from two flags and three policy objects. create picks defaults by bit
 * mask and passes the result to build, which null-checks the objects and narrows them to the
 * concrete types Comparison takes.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ComparisonFactory {
    // Fills in defaults for the arguments whose bits are set in the mask.
    public static Comparison create(boolean z, boolean z2, ConflatedBroadcastChannel channel, RulePolicy rulePolicy,
            LimitPolicy limitPolicy, int i) {
        // Bit 2 forces z2 to true; bits 4, 8 and 16 replace channel, rulePolicy and limitPolicy
        // with their Default singletons; bit 1 is not tested, so z always passes through. Example:
        // mask 6 gives z2 true and DefaultChannel.INSTANCE.
        return build(z, (i & 2) != 0 ? true : z2,
                (i & 4) != 0 ? (ConflatedBroadcastChannel) DefaultChannel.INSTANCE : channel,
                (i & 8) != 0 ? (RulePolicy) RulePolicy.Default.INSTANCE : rulePolicy,
                (i & 16) != 0 ? (LimitPolicy) LimitPolicy.Default.INSTANCE : limitPolicy);
    }

    public static final Comparison build(boolean z, boolean z2, ConflatedBroadcastChannel channel,
            RulePolicy rulePolicy, LimitPolicy limitPolicy) {
        Intrinsics.checkNotNull(channel, "");
        Intrinsics.checkNotNull(rulePolicy, "");
        Intrinsics.checkNotNull(limitPolicy, "");
        // These casts require the concrete types; an argument of any other implementation throws
        // ClassCastException here.
        ObservableInternalHelperMapToInt mapToInt = (ObservableInternalHelperMapToInt) channel;
        RulePolicyImpl rulePolicyImpl = (RulePolicyImpl) rulePolicy;
        AESFastEngine engine = (AESFastEngine) limitPolicy;
        return new Comparison(z, z2, mapToInt, rulePolicyImpl, engine);
    }
}
