package o;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

class OverlayAdapter implements OverlayHost {
    private final ViewGroupOverlay overlay;

    OverlayAdapter(ViewGroup group) {
        // The overlay is fetched once at construction and reused for both operations.
        this.overlay = group.getOverlay();
    }

    @Override
    public void onPrimaryClick(View view) {
        this.overlay.add(view);
    }

    @Override
    public void onSecondaryClick(View view) {
        this.overlay.remove(view);
    }
}
