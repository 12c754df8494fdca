package o;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts activities for a result and hands each result to the listeners waiting for it.
 */
public abstract class ActivityResultHost {
    private final List<ResultListener> listeners = new ArrayList<>();

    /** Starts the intent for a result and returns the request code used. */
    public abstract int onActivityResult(Intent intent);

    public final List<ResultListener> listeners() {
        return listeners;
    }

    public final void addListener(ResultListener listener) {
        listeners.add(listener);
    }

    public interface ResultListener {
        /** Returns true when the result was this listener's, so it is dropped. */
        boolean handleResult(int requestCode, int resultCode);
    }
}
