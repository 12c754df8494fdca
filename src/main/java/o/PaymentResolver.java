/*
 * Resolves a class model to a resolved class by one of three routes. Source-origin models with a
 * name go to the source lookup. Nested models recurse on their outer class and search its inner
 * scope by simple name. Other named models are handed to the first provider registered for their
 * parent name, and any route that finds nothing yields null.
 */
package o;

import java.util.List;

public final class PaymentResolver {
    public final ProviderRegistry source;
    private final SourceLookup mccString;

    public PaymentResolver(ProviderRegistry source, SourceLookup mccString) {
        NullChecks.checkParameter(source, "");
        NullChecks.checkParameter(mccString, "");
        this.source = source;
        this.mccString = mccString;
    }

    public final ResolvedClass resolve(ClassModel model) {
        ClassModel outer;
        NullChecks.checkParameter(model, "");
        QualifiedName name = model.qualifiedName();
        if (name != null && model.originKind() == OriginKind.SOURCE) {
            return this.mccString.lookup(name);
        }
        LookupScope scope = null;
        ClassResolver resolver;
        outer = model.outerClass();
        if (outer != null) {
            // Recursion walks outward one call per nesting level until a top-level or
            // source-origin class resolves.
            ResolvedClass resolvedOuter = resolve(outer);
            if (resolvedOuter != null) {
                scope = resolvedOuter.innerScope();
            }
            Classifier classifier;
            if (scope != null) {
                classifier = scope.findClassifier(model.simpleName(), (LookupLocation) LocationKind.FROM_JAVA_LOADER);
            } else {
                classifier = null;
            }
            // A classifier of any other type counts as not found.
            if (classifier instanceof ResolvedClass) {
                return (ResolvedClass) classifier;
            }
            return null;
        }
        if (name != null) {
            ProviderRegistry registry = this.source;
            QualifiedName parent = name.parent();
            NullChecks.checkValue(parent, "");
            List providers = registry.findProviders(parent);
            NullChecks.checkParameter(providers, "");
            if (providers.isEmpty()) {
                resolver = null;
            } else {
                // Only the first provider is consulted; later ones are ignored even if it returns
                // null.
                resolver = (ClassResolver) providers.get(0);
            }
            if (resolver != null) {
                return resolver.resolve(model);
            }
            return null;
        }
        return null;
    }
}
