/*
 * A Listener that does nothing: every stream, message, event, lifecycle, setting, progress, status
 * and payload callback has an empty body. isActive always reports false and getType reports NOOP.
 * describe is the only method with an effect, adding the label "noop" to the sink's entries. The
 * class holds no fields, so one shared INSTANCE can serve every caller.
 */
package o;

import java.io.InputStream;

import javax.annotation.Nonnull;

public class NoOpListener implements Listener {
    /**
     * Stateless, so this single object can be passed wherever a Listener is required.
     */
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override // o.Listener
    public final void onStream(InputStream inputStream) {
    }

    @Override // o.Listener
    public final void onMessage(String str) {
    }

    @Override // o.Listener
    public final void onEvent(ListenerEvent listenerEvent) {
    }

    @Override // o.Listener
    public final void start() {
    }

    @Override // o.Listener
    public final void stop() {
    }

    @Override // o.Listener
    public final void setMode(int i) {
    }

    @Override // o.Listener
    public final void setEnabled(boolean z) {
    }

    @Override // o.Listener
    public final void onProgress(int i) {
    }

    @Override // o.Listener
    public final void onConfig(ConfigValue configValue) {
    }

    @Override // o.Listener
    public final boolean isActive() {
        // Always false, even after start(), because start does nothing here.
        return false;
    }

    @Override // o.Listener
    public final void onPayload(@Nonnull ListenerPayload listenerPayload) {
    }

    @Override // o.Listener
    public final void cancel() {
    }

    @Override // o.Listener
    public final void onStatus(int i) {
    }

    @Override // o.Listener
    public final void onNetworkStatus(NetworkStatus networkStatus) {
    }

    @Override // o.Listener
    public void describe(OutputSink outputSink) {
        // Unlike the other callbacks, this one writes something: the label for this listener goes
        // into the sink's entries.
        outputSink.entries.add("noop");
    }

    @Override // o.Listener
    public final ListenerType getType() {
        return ListenerType.NOOP;
    }

    @Override // o.Listener
    public void attach(ListenerContext listenerContext) {
    }
}
