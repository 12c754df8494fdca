/*
 * Resolves a query by walking the elements of a resolver chain for the query's context and asking
 * each resolver node in turn; other element types are skipped, and a null result means nothing
 * could resolve it.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class ChainedResolver implements Resolver {
    private final ResolverChain chain;

    public ChainedResolver(ResolverChain resolverChain) {
        Intrinsics.checkNotNullParameter(resolverChain, "");
        this.chain = resolverChain;
    }

    @Override
    public final Resolution resolve(Query query) {
        Intrinsics.checkNotNullParameter(query, "");
        ResolverChain resolverChain = this.chain;
        Context context = query.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "");
        // The first resolver node of the chain that gives a result wins.
        for (Element element : Chains.elements(resolverChain, context)) {
            if (element instanceof ResolverNode) {
                Resolution resolution = ((ResolverNode) element).getResolver().resolve(query);
                if (resolution != null) {
                    return resolution;
                }
            }
        }
        // Reached when the chain yields no elements or every resolver node returned null.
        return null;
    }
}
