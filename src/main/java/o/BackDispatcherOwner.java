/*
 * Declares a ComponentOwner that also exposes an OnBackPressedDispatcher.
 */
package o;

import androidx.activity.OnBackPressedDispatcher;

public interface BackDispatcherOwner extends ComponentOwner {

    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
