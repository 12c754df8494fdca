package support;

import androidx.navigation.NavDirections;

/** A navigation action with its destination and arguments. */
public interface NavigationAction extends NavDirections {
}
