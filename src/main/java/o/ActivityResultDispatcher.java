/*
 * Launches intents under request codes that go up by one each time, and passes each returned
 * result to the registered listeners. Any listener that accepts a result is dropped. Subclasses do
 * the actual launch in launchIntent.
 */
package o;

import android.content.Intent;

import java.util.Iterator;

public abstract class ActivityResultDispatcher extends ActivityResultHost {
    /**
     * This is the first code handed out. Each launch takes the current value and then increments
     * it, so codes run 20000, 20001, 20002 and so on.
     */
    public int nextRequestCode = 20000;

    public ActivityResultDispatcher(int i) {}

    @Override // o.ActivityResultHost
    public final int onActivityResult(Intent intent) {
        Checks.checkParameter(intent, "");
        int i = this.nextRequestCode;
        // The intent is launched under the code before the counter moves, so the caller gets back
        // the code that was used.
        launchIntent(intent, i);
        this.nextRequestCode++;
        return i;
    }

    public final void dispatchActivityResult(int i, int i2, Intent intent) {
        Iterator<ActivityResultHost.ResultListener> iterator = listeners().iterator();
        Checks.checkValue(iterator, "");
        while (iterator.hasNext()) {
            ActivityResultHost.ResultListener listener = iterator.next();
            Checks.checkValue(listener, "");
            // A listener that returns true has taken the result and is removed through the
            // iterator, so it receives at most one result.
            if (listener.handleResult(i, i2)) {
                iterator.remove();
            }
        }
    }

    protected abstract void launchIntent(Intent intent, int i);
}
