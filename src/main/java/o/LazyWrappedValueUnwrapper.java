package o;

import kotlin.jvm.functions.Function0;
import support.LambdaBase;

// Computes the value and unwraps it if it is itself a wrapper.
final class LazyWrappedValueUnwrapper extends LambdaBase implements Function0 {

    @Override
    public final java.lang.Object invoke() {
        BaseValue value = function.invoke();
        // Only one level is removed; whatever unwrap() returns is passed on unchanged.
        return (value instanceof WrappedValue) ? ((WrappedValue) value).unwrap() : value;
    }

    LazyWrappedValueUnwrapper(Function0<? extends BaseValue> function) {
        super(0);
        this.function = (Function0<BaseValue>) function;
    }

    private Function0<BaseValue> function;
}
