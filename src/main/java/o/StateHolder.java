/*
 * Wraps a StateSource and returns that source as its owner. It exposes the source's current
 * StateValue cast to TypedStateValue. Equality and hashing go by the wrapped source.
 */
package o;

public final class StateHolder implements StateElement, StateOwner
{
    private final StateHolder self;
    public final StateSource state;
    private final StateSource initialState;
    
    public StateHolder(final StateSource state) {
        Checks.checkNotNullParameter(state, "");
        this.state = state;
        this.self = this;
        this.initialState = state;
    }
    
    @Override
    public final TypedStateValue getStateValue() {
        // The cast throws ClassCastException if the source returns a StateValue that is not a
        // TypedStateValue.
        final StateValue state = this.state.getState();
        Checks.checkNotNullValue(state, "");
        return (TypedStateValue)state;
    }
    
    @Override
    public final StateSource getSource() {
        return this.state;
    }
    
    @Override
    public final boolean equals(final Object o) {
        final StateSource state = this.state;
        final StateSource noState = null;
        StateHolder stateHolder;
        // Anything other than a StateHolder, including null, is compared as a null source.
        if (o instanceof StateHolder) {
            stateHolder = (StateHolder)o;
        }
        else {
            stateHolder = null;
        }
        StateSource otherState;
        if (stateHolder != null) {
            otherState = stateHolder.state;
        }
        else {
            otherState = noState;
        }
        return Checks.areEqual(state, otherState);
    }
    
    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Class{");
        // Reads the state on each call, so the text follows the source's current value rather than
        // the one at construction.
        final StateValue state = this.state.getState();
        Checks.checkNotNullValue(state, "");
        sb.append(state);
        sb.append('}');
        return sb.toString();
    }
}
