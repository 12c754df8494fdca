/*
 * Abstract accessor plus one stateless singleton implementation, Impl, that mostly gives fixed
 * answers. In Impl, policy and lookup queries return null, feature checks return false, and type
 * conversions are plain casts. Only collectItems does real work, reading the item collection out
 * of the given source.
 */
package o;

import java.util.Collection;

public abstract class ContentAccessor extends AESFastEngine {

    public static final class Impl extends ContentAccessor {
        /**
         * The only instance, because the constructor is private.
         */
        public static final Impl INSTANCE = new Impl();

        private Impl() {
        }

        @Override
        public final ItemSource resolvePolicy(PolicyKey policyKey) {
            NullChecks.checkParameter(policyKey, "");
            // No policy is ever resolved, so callers must handle a null result.
            return null;
        }

        @Override
        public final Collection<TypeNode> collectItems(ItemSource itemSource) {
            NullChecks.checkParameter(itemSource, "");
            // Returned as the source yields it, with no copying here.
            Collection<TypeNode> items = itemSource.source().items();
            NullChecks.checkValue(items, "");
            return items;
        }

        @Override
        public final TypeConstructorRef lookup(LookupKey lookupKey) {
            NullChecks.checkParameter(lookupKey, "");
            return null;
        }

        @Override
        public final TypeNode toItem(ResolvedType resolvedType) {
            NullChecks.checkParameter(resolvedType, "");
            // Assumes every ResolvedType passed in is also a TypeNode; any other value throws
            // ClassCastException.
            return (TypeNode) resolvedType;
        }

        @Override
        public final boolean isEnabled(FeatureFlag featureFlag) {
            NullChecks.checkParameter(featureFlag, "");
            return false;
        }

        @Override
        public final ResolvedType passThrough(ResolvedType resolvedType) {
            NullChecks.checkParameter(resolvedType, "");
            // Returns its argument unchanged.
            return (ResolvedType) resolvedType;
        }
    }

    public abstract Collection<TypeNode> collectItems(ItemSource itemSource);

    public abstract boolean isEnabled(FeatureFlag featureFlag);

    public abstract TypeConstructorRef lookup(LookupKey lookupKey);

    public abstract ItemSource resolvePolicy(PolicyKey policyKey);

    public abstract TypeNode toItem(ResolvedType resolvedType);
}
