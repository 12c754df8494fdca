/*
 * Function1 adapter that captures a LogElementHandler and four flags. On invoke it forwards them,
 * together with the argument, to LogElementHandler.dispatch and casts the result to LogOutput.
 */
package o;

import com.ixvaza.logger.context.LogElement;

import kotlin.jvm.functions.Function1;

public final class DepositsUrlViewModelCompanion implements Function1 {
    private boolean first;
    private boolean second;
    private boolean third;
    private boolean fourth;
    private LogElementHandler adapter;

    public DepositsUrlViewModelCompanion(LogElementHandler adapter, boolean first, boolean second, boolean third, boolean fourth) {
        this.adapter = adapter;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object p1) {
        boolean first = this.first;
        boolean second = this.second;
        boolean third = this.third;
        boolean fourth = this.fourth;
        // The argument must be a LogElement, or this cast throws ClassCastException.
        LogElement element = (LogElement) p1;
        // The argument order is handler, the four flags, then the element; the adapter's identity
        // hash is passed as the last value.
        return (LogOutput) LogElementHandler.dispatch(new java.lang.Object[] { this.adapter, first, second, third, fourth, element }, 274638635, -274638635, System.identityHashCode(this.adapter));
    }
}
