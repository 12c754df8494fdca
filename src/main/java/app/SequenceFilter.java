/*
 * Singleton over SignatureRegistry that matches members against registered names and signatures.
 * Each lookup first rejects members whose name is not registered. It then passes a predicate
 * object to Members.firstMatching and checks the computed signature of the result against the
 * registry's signature, collection and default tables.
 */
package app;

import support.NullChecks;
import kotlin.jvm.functions.Function1;

public final class SequenceFilter extends SignatureRegistry {
    public static final SequenceFilter INSTANCE;
    
    static {
        INSTANCE = new SequenceFilter();
    }
    
    private SequenceFilter() {
    }
    
    /**
     * Returns null when the name is not registered, and otherwise the member that
     * Members.firstMatching selects under the signature predicate.
     */
    public static final FunctionMember findMatching(final FunctionMember function) {
        NullChecks.checkNotNull(function, "");
        final Name name = function.getName();
        NullChecks.checkNotNullValue(name, "");
        NullChecks.checkNotNull(name, "");
        if (!SignatureRegistry.getNames().contains(name)) {
            return null;
        }
        return (FunctionMember)Members.firstMatching((Member)function, (Function1)SequenceFilter$PredicateFilter.INSTANCE);
    }
    
    /**
     * Returns null for an unregistered name, no match or a null signature, and otherwise picks a
     * parameter kind from the signature.
     */
    public static final SignatureRegistry.ParameterKind classify(final Member member) {
        NullChecks.checkNotNull(member, "");
        if (!SignatureRegistry.getNames().contains(member.getName())) {
            return null;
        }
        final Member match = Members.firstMatching(member, (Function1)SequenceFilter$AssertValueFilter.INSTANCE);
        if (match != null) {
            final String signature = SignatureUtils.computeSignature((CallableMember)match);
            if (signature != null) {
                NullChecks.checkNotNull(signature, "");
                // Collection signatures are checked before defaults, so a signature in both tables
                // is classified as a collection parameter.
                if (SignatureRegistry.getCollectionSignatures().contains(signature)) {
                    return SignatureRegistry.ParameterKind.ONE_COLLECTION_PARAMETER;
                }
                // A signature whose default is anything other than NULL counts as non-generic, and
                // a NULL default falls through to generic.
                if (MapValues.getValue(SignatureRegistry.getSignatureDefaults(), (java.lang.Object)signature) != SignatureRegistry.DefaultValue.NULL) {
                    return SignatureRegistry.ParameterKind.OBJECT_PARAMETER_NON_GENERIC;
                }
                return SignatureRegistry.ParameterKind.OBJECT_PARAMETER_GENERIC;
            }
        }
        return null;
    }
    
    public static final boolean isInSet(final Member member) {
        // Casts to CallableMember, so a member of another type throws ClassCastException here.
        return IterableChecks.contains((Iterable)SignatureRegistry.getSignatures(), SignatureUtils.computeSignature((CallableMember)member));
    }
    
    public static boolean isListed(Name name) {
        NullChecks.checkNotNull(name, "");
        return SignatureRegistry.getNames().contains(name);
    }
}
