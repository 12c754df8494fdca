package o;

/**
 * A source of signals; its listener is told each time one fires (AnimatorTrigger starts an animator then).
 */
public interface SignalSource {
    interface Listener {
        void onSignal();
    }
}
