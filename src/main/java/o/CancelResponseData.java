/*
 * A forwarding base for RequestDelegate. Each call asks the subclass's delegate() afresh, so the
 * target may change between calls. Because dispatch, execute and settings are final, they always
 * forward. Subclasses may still override setConfig, removeConfig, create and toString.
 */
package o;

import java.util.concurrent.Executor;

/** Passes every call on to the instance returned by {@link #delegate()}. */
abstract class CancelResponseData implements RequestDelegate {
    protected abstract RequestDelegate delegate();

    @Override
    public final java.lang.Runnable dispatch(Dispatcher.Event event) {
        return delegate().dispatch(event);
    }

    @Override
    public void setConfig(ConfigValue config) {
        delegate().setConfig(config);
    }

    @Override
    public void removeConfig(ConfigValue config) {
        delegate().removeConfig(config);
    }

    @Override
    public Request create(Source<?, ?> key, Callback callback, Options mailbox, Component[] message) {
        return delegate().create(key, callback, mailbox, message);
    }

    @Override
    public final void execute(ExecutorHost.Handle command, Executor executor) {
        delegate().execute(command, executor);
    }

    @Override
    public final Settings2 settings() {
        return delegate().settings();
    }

    @Override
    public String toString() {
        // Reports the runtime subclass's simple name together with the current delegate.
        return new ToStringBuilder.Builder(getClass().getSimpleName(), (byte) 0).add("delegate", delegate()).toString();
    }
}
