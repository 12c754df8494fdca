/*
 * Holds two ExtensionOps singletons that are built when the class initializes: a lite one that is
 * always present, and a full-runtime one that is found by reflection and that get() requires.
 */
package o;

final class ProtoRuntimeLoader {
    private static final ExtensionOps<?> defaultOps = new LiteExtensionOps();
    private static final ExtensionOps<?> runtimeOps = loadRuntime();

    static ExtensionOps<?> getDefault() {
        return defaultOps;
    }

    static ExtensionOps<?> get() {
        if (runtimeOps != null) {
            return runtimeOps;
        }
        // Every call fails if the lookup during initialization failed, because the lookup is never
        // retried.
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }

    // Returns null when the full protobuf runtime is not on the classpath.
    private static ExtensionOps<?> loadRuntime() {
        try {
            return (ExtensionOps) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
