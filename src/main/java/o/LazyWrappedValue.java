/*
 * Defers building its delegate until it is needed, through a LazyValue made by a LazyValueFactory.
 * The supplied function is wrapped so that a wrapper result is unwrapped first. getDelegate asks
 * the lazy value on every call. The one-argument constructor uses LazyValueFactories.DEFAULT.
 */
package o;

import kotlin.jvm.functions.Function0;

public final class LazyWrappedValue extends WrappedValue {

    private LazyWrappedValue(Function0<? extends BaseValue> unwrapper, byte b) {
        this(LazyValueFactories.DEFAULT, unwrapper);
    }

    public LazyWrappedValue(LazyValueFactory lockType, Function0<? extends BaseValue> f) {
        ValueChecks.checkParameterNotNull(lockType, "");
        ValueChecks.checkParameterNotNull(f, "");
        this.lazy = lockType.createLazyValue(new LazyWrappedValueUnwrapper(f));
    }

    @Override
    protected final BaseValue getDelegate() {
        return (BaseValue) this.lazy.invoke();
    }

    public LazyWrappedValue(Function0<? extends BaseValue> f) {
        this(f, (byte) 0);
    }

    private final LazyValue<BaseValue> lazy;
}
