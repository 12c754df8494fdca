package o;

import androidx.activity.OnBackPressedCallback;

/** A back-press callback whose handling a screen writes in handleBack. */
public abstract class BackCallback extends OnBackPressedCallback {
    public BackCallback(boolean enabled) {
        super(enabled);
    }

    public abstract void handleBack();

    @Override
    public final void handleOnBackPressed() {
        handleBack();
    }
}
