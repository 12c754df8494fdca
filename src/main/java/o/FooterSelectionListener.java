/*
 * Keeps the target's fullyVisible flag in step with its fraction source, redrawing the target's
 * drawable only when that flag actually changes.
 */
package o;

public final class FooterSelectionListener implements FractionTracker.UpdateListener {
    private ZonedChronologyZonedDurationField target;

    public FooterSelectionListener(ZonedChronologyZonedDurationField button) {
        this.target = button;
    }

    @Override
    public final void onUpdate() {
        ZonedChronologyZonedDurationField button = this.target;
        // Only an exact fraction of 1.0 counts as fully visible, so 0.99 leaves the flag false.
        boolean isVisible = button.fractionSource.getFraction() == 1.0f;
        if (isVisible != button.fullyVisible) {
            button.fullyVisible = isVisible;
            button.drawable.invalidateSelf();
        }
    }
}
