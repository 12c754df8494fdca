package o;

import androidx.activity.OnBackPressedCallback;

/**
 * A back-press callback for the OnBackPressedDispatcher whose subclasses handle the press in
 * handleBackPress().
 */
public abstract class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
        handleBackPress();
    }

    public abstract void handleBackPress();
}
