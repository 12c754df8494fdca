/*
 * Resolves qualified package names to lazily built package fragments and memoizes them in a cache
 * keyed by name. The constructor derives a resolver context and gets the cache from that context's
 * components. Every query method then goes through valueFor, which looks the package up with the
 * context's finder and asks the cache for an existing fragment or builds one from the lookup
 * result. Query methods turn a missing fragment into an empty result instead of null.
 */
package o;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import support.LambdaBase;

public final class LazyJavaPackageFragmentProvider implements KeysLegacyApiKeys {
    private final ResolverContext context;
    private final ValueCache<QualifiedName, PackageFragment> cache;

    public LazyJavaPackageFragmentProvider(IncompleteArgumentException incompleteArgumentException) {
        NullChecks.checkParameter((java.lang.Object) incompleteArgumentException, "");
        this.context = new ResolverContext(incompleteArgumentException, (TypeParameterSource) TypeParameterSource.Empty.INSTANCE, (LazyValue) new PKIXExtendedBuilderParametersBuilder<>(null));
        this.cache = this.context.components.locale.createCache();
    }

    /**
     * Static accessor so the local factory class in valueFor can reach the private context.
     */
    public static final ResolverContext contextOf(LazyJavaPackageFragmentProvider provider) {
        return provider.context;
    }

    /**
     * Returns the fragment's sub-package names by invoking its lazy list; a missing fragment or a
     * null list both give the shared empty list.
     */
    public final Collection getSubPackageNames(QualifiedName name, Function1 function1) {
        NullChecks.checkParameter((java.lang.Object) name, "");
        NullChecks.checkParameter((java.lang.Object) function1, "");
        PackageFragment fragment = valueFor(name);
        List<QualifiedName> list;
        if (fragment != null) {
            list = fragment.subPackageNames.invoke();
        } else {
            list = null;
        }
        return (Collection) (list == null ? (List) DigestFactory3.EMPTY : list);
    }

    private final PackageFragment valueFor(QualifiedName name) {
        // The finder runs on every call, even when the cache already holds a fragment for this
        // name.
        PackageSource packageSource = this.context.components.finder.findPackage(name);
        class CacheValueFactory extends LambdaBase implements Function0 {
            private LazyJavaPackageFragmentProvider outer;
            private PackageSource source;

            CacheValueFactory(LazyJavaPackageFragmentProvider provider, PackageSource source) {
                super(0);
                this.outer = provider;
                this.source = source;
            }

            public final java.lang.Object invoke() {
                return new PackageFragment(LazyJavaPackageFragmentProvider.contextOf(this.outer), this.source);
            }
        }

        // The factory is handed to the cache, which decides whether to invoke it; when it runs, it
        // builds a fragment from the shared context and the source found above.
        return this.cache.getOrCompute(name, (Function0) new CacheValueFactory(this, packageSource));
    }

    public final List<PackageFragment> getFragments(QualifiedName name) {
        NullChecks.checkParameter((java.lang.Object) name, "");
        PackageFragment fragment = valueFor(name);
        List list;
        if (fragment != null) {
            list = Collections.singletonList(fragment);
            NullChecks.checkExpression((java.lang.Object) list, "");
        } else {
            list = DigestFactory3.EMPTY;
        }
        return list;
    }

    /**
     * Adds the fragment for the name to the caller's collection when one exists and leaves the
     * collection unchanged otherwise.
     */
    public final void collectFragments(QualifiedName name, Collection<BufferinputStream1> collection) {
        NullChecks.checkParameter((java.lang.Object) name, "");
        NullChecks.checkParameter((java.lang.Object) collection, "");
        PackageFragment fragment = valueFor(name);
        NullChecks.checkParameter(collection, "");
        if (fragment != null) {
            collection.add(fragment);
        }
    }

    /**
     * Performs the package lookup but returns false whatever it finds.
     */
    public final boolean isEmpty(QualifiedName name) {
        NullChecks.checkParameter((java.lang.Object) name, "");
        this.context.components.finder.findPackage(name);
        return false;
    }

    public final String toString() {
        return "LazyJavaPackageFragmentProvider of module " + this.context.components.module;
    }
}
