/*
 * Base for one-shot activity-result requests. A subclass calls launchRequest with an intent, and
 * this class registers itself with the host and stores the request code the host returns. When the
 * host later dispatches a result, only the matching code reaches onResult, and returning true lets
 * the host drop the listener.
 */
package o;

import android.content.Intent;

public abstract class ResultRequestBase implements ActivityResultHost.ResultListener {
    private boolean requested;
    private final ActivityResultHost requester;
    private int requestCode;

    public ResultRequestBase(ActivityResultHost host) {
        Checks.checkParameter(host, "");
        this.requester = host;
        // Stays at -1 until a launch, so results dispatched before then match nothing.
        this.requestCode = -1;
    }

    @Override // o.ActivityResultHost.ResultListener
    public final boolean handleResult(int i, int i2) {
        boolean handled = false;
        // Results carrying another code are declined, so the host keeps this listener.
        if (this.requestCode == i) {
            onResult(i2);
            handled = true;
        }
        return handled;
    }

    protected abstract void onResult(int i);

    protected final void launchRequest(Intent intent) {
        Checks.checkParameter(intent, "");
        // One launch per instance; any second call throws.
        if (!(!this.requested)) {
            throw new IllegalArgumentException("ResultRequester already requested".toString());
        }
        this.requested = true;
        // The listener is added before the intent is launched, so it is already registered when
        // the result is dispatched.
        this.requester.addListener((ActivityResultHost.ResultListener) this);
        this.requestCode = this.requester.onActivityResult(intent);
    }
}
