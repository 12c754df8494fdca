/*
 * Constant holding a float whose type comes from the module a ModuleProvider supplies, and which
 * renders as a Kotlin-style conversion expression.
 */
package o;

public final class FloatValue extends ConstantValue<Float> {
    public FloatValue(float f) {
        super(Float.valueOf(f));
    }

    @Override
    public final BaseType getType(ModuleProvider provider) {
        Checks.notNull(provider, "");
        ModuleNode module = provider.getModule();
        // indirect call through the module's dispatcher
        TypeNode typeNode = (TypeNode) ModuleNode.dispatch(new java.lang.Object[]{module},
                1247428242, -1247428236, System.identityHashCode(module));
        // The dispatched result must be non-null and is then cast, so anything other than a
        // BaseType fails here.
        Checks.checkNotNullResult(typeNode, "");
        return (BaseType) typeNode;
    }

    /**
     * For example, a value of 1.5f renders as "1.5.toFloat()".
     */
    public final String toString() {
        return getValue().floatValue() + ".toFloat()";
    }
}
