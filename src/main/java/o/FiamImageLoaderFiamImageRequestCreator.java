/*
 * Wraps the window identifier of a view, so that two instances compare equal and hash alike
 * exactly when their stored window identifiers are equal.
 */
package o;

import android.view.View;
import android.view.WindowId;

class FiamImageLoaderFiamImageRequestCreator implements getKeyProgressIncrement
{
    private final WindowId windowId;
    
    FiamImageLoaderFiamImageRequestCreator(final View view) {
        this.windowId = view.getWindowId();
    }
    
    @Override
    public boolean equals(final java.lang.Object o) {
        return o instanceof FiamImageLoaderFiamImageRequestCreator && ((FiamImageLoaderFiamImageRequestCreator)o).windowId.equals(this.windowId);
    }
    
    @Override
    public int hashCode() {
        return this.windowId.hashCode();
    }
}
