/*
 * Resolves a precalculated zone from a ZoneProvider and lets providers that extend this class
 * supply their own zone first. Each Helpers method checks its arguments for null. It then calls
 * the matching createZone when the provider is a ProtoSchemaProvider. It uses the provider's own
 * getEndY or getZone only when the provider is another type or createZone returned null. Both
 * conversion overrides return getDelegate().
 */
package o;

public abstract class ProtoSchemaProvider implements ZoneProvider {
    /**
     * Shared instance; its constructor ignores the byte argument.
     */
    public static final Helpers INSTANCE = new Helpers((byte) 0);

    /**
     * Returning null makes resolveZoneWith fall back to the provider's getZone(reference).
     */
    protected abstract DateTimeZoneBuilderPrecalculatedZone createZone(ZoneReference reference, ZoneResolver resolver);

    /**
     * Returning null makes resolveZone fall back to the provider's getEndY().
     */
    protected abstract DateTimeZoneBuilderPrecalculatedZone createZone(ZoneResolver resolver);

    @Override // o.ZoneProvider
    public FF3 toFf3() {
        return getDelegate();
    }

    @Override // o.ZoneProvider
    public CacheAge toCacheAge() {
        return getDelegate();
    }

    public static final class Helpers {
        private Helpers() {
        }

        public Helpers(byte b) {
            this();
        }

        public static DateTimeZoneBuilderPrecalculatedZone resolveZone(ZoneProvider policy, ZoneResolver resolver) {
            Object obj;
            NullChecks.checkNotNull(policy, "");
            NullChecks.checkNotNull(resolver, "");
            if (policy instanceof ProtoSchemaProvider) {
                obj = policy;
            } else {
                obj = null;
            }
            // The cast cannot fail: provider is null for any other ZoneProvider, so createZone is
            // skipped.
            ProtoSchemaProvider provider = (ProtoSchemaProvider) obj;
            if (provider != null) {
                DateTimeZoneBuilderPrecalculatedZone createZone = provider.createZone(resolver);
                if (createZone != null) {
                    return createZone;
                }
            }
            DateTimeZoneBuilderPrecalculatedZone endY = policy.getEndY();
            // Only a null from createZone counts as a miss; a null from getEndY goes to this
            // not-null result check instead.
            NullChecks.checkNotNullResult(endY, "");
            return endY;
        }

        public static DateTimeZoneBuilderPrecalculatedZone resolveZoneWith(ZoneProvider policy, ZoneReference reference, ZoneResolver resolver) {
            Object obj;
            NullChecks.checkNotNull(policy, "");
            NullChecks.checkNotNull(reference, "");
            NullChecks.checkNotNull(resolver, "");
            if (policy instanceof ProtoSchemaProvider) {
                obj = policy;
            } else {
                obj = null;
            }
            ProtoSchemaProvider provider = (ProtoSchemaProvider) obj;
            if (provider != null) {
                DateTimeZoneBuilderPrecalculatedZone createZone = provider.createZone(reference, resolver);
                if (createZone != null) {
                    return createZone;
                }
            }
            DateTimeZoneBuilderPrecalculatedZone zone = policy.getZone(reference);
            NullChecks.checkNotNullResult(zone, "");
            return zone;
        }
    }
}
