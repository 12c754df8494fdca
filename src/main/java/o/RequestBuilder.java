/*
 * Assembles a Session from twelve injected dependencies plus library defaults, and exposes it
 * through the public session field. The constructor first rejects null arguments. It then narrows
 * several arguments to the types Session expects. It takes the mapper and cache keys from the
 * event listener's extension when that is an ExtendedProvider, and fills the rest from shared
 * singletons such as Transformer.Default and Digests.ITEMS. The nested Marker type holds a Triple
 * that pairs a builder with a request context.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RequestBuilder {
    public static final Marker MARKER = new Marker((byte) 0);
    public final Session session;

    public RequestBuilder(Config config, Listener eventListener, Transport connectivity, Storage storage, CacheConfig cacheConfig, Scheduler imageScaler, Handler executor, Registry imageTransforms, Options options, Tracker rapidEventPublisher, Pool pool, Availability preFetch) {
        // Every parameter is checked before use, so a null argument throws before any Session is
        // built.
        Intrinsics.checkNotNull(config, "");
        Intrinsics.checkNotNull(eventListener, "");
        Intrinsics.checkNotNull(connectivity, "");
        Intrinsics.checkNotNull(storage, "");
        Intrinsics.checkNotNull(cacheConfig, "");
        Intrinsics.checkNotNull(imageScaler, "");
        Intrinsics.checkNotNull(executor, "");
        Intrinsics.checkNotNull(imageTransforms, "");
        Intrinsics.checkNotNull(options, "");
        Intrinsics.checkNotNull(rapidEventPublisher, "");
        Intrinsics.checkNotNull(pool, "");
        Intrinsics.checkNotNull(preFetch, "");
        Extension extension = eventListener.getExtension();
        ExtendedProvider extendedProvider;
        // Any other extension type, or a null extension, leaves no provider, so both lookups below
        // fall back to defaults.
        if (extension instanceof ExtendedProvider) {
            extendedProvider = (ExtendedProvider) extension;
        } else {
            extendedProvider = null;
        }
        // These casts need the runtime objects to also implement the target types; otherwise a
        // ClassCastException is thrown here.
        Resolver resolver = (Resolver) storage;
        CachePolicy cachePolicy = (CachePolicy) cacheConfig;
        ResolverChain resolverChain = (ResolverChain) imageScaler;
        Transformer transformer = (Transformer) Transformer.Default.INSTANCE;
        PageList pages = (PageList) DeviceMetaData.pages;
        Iterable items = (Iterable) (List) Digests.ITEMS;
        // The extension may supply its own mapper and keys; otherwise the defaults are used.
        java.lang.Object mapperValue;
        if (extendedProvider == null || (mapperValue = extendedProvider.provide()) == null) {
            mapperValue = Mapper.Default.INSTANCE;
        }
        Mapper mapper = (Mapper) mapperValue;
        java.lang.Object keysValue;
        if (extendedProvider == null || (keysValue = extendedProvider.provide()) == null) {
            keysValue = CacheKeys.Default.INSTANCE;
        }
        CacheKeys cacheKeys = (CacheKeys) keysValue;
        Attributes size = Attributes.SIZE;
        AttributeDescriptor attributes = Attributes.createDescriptor();
        // The values builder receives the same config and digest item list that are also passed to
        // Session separately.
        Values values = (Values) new ValuesBuilder(config, (Iterable) (List) Digests.ITEMS);
        List<Validator> validators = preFetch.validators;
        FitTypes types = (FitTypes) Sources.FIT_TYPES;
        this.session = new Session(config, eventListener, connectivity, resolver, cachePolicy, resolverChain, transformer, imageTransforms, options, pages, items, executor, rapidEventPublisher, mapper, cacheKeys, attributes, pool, values, validators, types);
    }

    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }

        public static final class Triple {
            public final RequestBuilder first;
            public final RequestContext second;

            /**
             * Both parts are required; a null builder or context throws before either field is
             * set.
             */
            public Triple(RequestBuilder requestBuilder, RequestContext requestContext) {
                Intrinsics.checkNotNull(requestBuilder, "");
                Intrinsics.checkNotNull(requestContext, "");
                this.first = requestBuilder;
                this.second = requestContext;
            }
        }
    }
}
