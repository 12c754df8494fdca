/*
 * Supplies two MapSchema instances, each created once at class load: a primary loaded by
 * reflection and a default secondary.
 */
package o;

final class ProviderHolder {
    private static final MapSchema primary = createPrimary();
    private static final MapSchema secondary = new DefaultMapSchema();

    static MapSchema getPrimary() {
        return primary;
    }

    static MapSchema getSecondary() {
        return secondary;
    }

    private static MapSchema createPrimary() {
        try {
            // The class is loaded by name at runtime; if it is absent or construction fails, any
            // Exception yields null, so getPrimary callers must handle null.
            return (MapSchema) Class.forName("com.google.crypto.tink.shaded.protobuf.MapFieldSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new java.lang.Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
