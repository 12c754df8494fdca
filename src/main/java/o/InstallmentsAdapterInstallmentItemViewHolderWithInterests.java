/*
 * Holds two InstanceSchema singletons: a full one created reflectively from a class name, and a
 * lite one. If that class cannot be found or built, loadFullInstance returns null, and
 * getFullInstance then yields null.
 */
package o;

final class InstallmentsAdapterInstallmentItemViewHolderWithInterests {
    private static final InstanceSchema FULL_INSTANCE = loadFullInstance();
    private static final InstanceSchema LITE_INSTANCE = new LiteInstanceSchema();

    static InstanceSchema getFullInstance() {
        return FULL_INSTANCE;
    }

    static InstanceSchema getFallbackInstance() {
        return LITE_INSTANCE;
    }

    private static InstanceSchema loadFullInstance() {
        try {
            return (InstanceSchema) Class.forName("com.google.protobuf.NewInstanceSchemaFull").getDeclaredConstructor(new Class[0]).newInstance(new java.lang.Object[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
