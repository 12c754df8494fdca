/*
 * Wraps a configuration source and a role, and decides whether two operands are compatible or
 * equivalent. It does this by unwrapping both operands and passing them to OperandComparator with
 * a freshly built Comparison. The configuration also seeds one TriggerBuilder, built at
 * construction and shared through its getter for the life of the instance. The two comparison
 * methods build the same Comparison except for its first flag.
 */
package o;

public final class DefaultStreamFramingSource implements Http2StreamFramingSource {
    private final ConfigSource config;
    private final Role role;
    private final TriggerBuilder builder;

    /**
     * Delegates with Role.Default.INSTANCE, so instances built from outside the class always carry
     * the default role.
     */
    public DefaultStreamFramingSource(ConfigSource config) {
        this(config, (Role) Role.Default.INSTANCE);
    }

    private DefaultStreamFramingSource(ConfigSource config, Role role) {
        NullChecks.checkParameter(config, "");
        NullChecks.checkParameter(role, "");
        this.config = config;
        this.role = role;
        // The builder is created once here and reused, so a null result fails construction instead
        // of surfacing later in getTriggerBuilder.
        TriggerBuilder builder = TriggerBuilder.create(config);
        NullChecks.checkValue(builder, "");
        this.builder = builder;
    }

    @Override
    public final ConfigSource getConfig() {
        return this.config;
    }

    @Override
    public final TriggerBuilder getTriggerBuilder() {
        return this.builder;
    }

    @Override
    public final boolean isCompatible(Operand first, Operand second) {
        NullChecks.checkParameter(first, "");
        NullChecks.checkParameter(second, "");
        ConfigSource configSource = this.config;
        Comparison comparison = Comparisons.create(true, false, null, this.role, configSource, 6);
        UnwrappedOperand firstValue = first.unwrap();
        UnwrappedOperand secondValue = second.unwrap();
        NullChecks.checkParameter(comparison, "");
        NullChecks.checkParameter(firstValue, "");
        NullChecks.checkParameter(secondValue, "");
        // Unlike isEquivalent, the Comparison here is built with true as its first flag; the casts
        // throw ClassCastException if unwrap returns something that is not a ComparableOperand.
        return OperandComparator.isCompatible(OperandComparator.INSTANCE, comparison,
                (ComparableOperand) firstValue, (ComparableOperand) secondValue);
    }

    @Override
    public final boolean isEquivalent(Operand first, Operand second) {
        NullChecks.checkParameter(first, "");
        NullChecks.checkParameter(second, "");
        ConfigSource configSource = this.config;
        Comparison comparison = Comparisons.create(false, false, null, this.role, configSource, 6);
        UnwrappedOperand firstValue = first.unwrap();
        UnwrappedOperand secondValue = second.unwrap();
        NullChecks.checkParameter(comparison, "");
        NullChecks.checkParameter(firstValue, "");
        NullChecks.checkParameter(secondValue, "");
        OperandComparator comparator = OperandComparator.INSTANCE;
        return OperandComparator.isEquivalent(comparison,
                (ComparableOperand) firstValue, (ComparableOperand) secondValue);
    }
}
