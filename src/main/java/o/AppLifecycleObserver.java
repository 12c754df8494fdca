/*
 * Forwards each start event to the given listener's onStart and ignores stop events.
 */
package o;

final class AppLifecycleObserver implements ListenerLifecycle {
    @Override
    public final void onStart(StartListener listener) {
        listener.onStart();
    }

    @Override
    public final void onStop(StartListener listener) {
    }
}
