package o;

import android.view.View;

/** Shows a view over a host (primary) and takes it away again (secondary). */
public interface OverlayHost {
    void onPrimaryClick(View view);

    void onSecondaryClick(View view);
}
