/*
 * Contract for objects that accept and drop MenuProvider registrations.
 */
package o;

import androidx.core.view.MenuProvider;

public interface MenuHost {
    void addMenuProvider(MenuProvider menuProvider);

    void removeMenuProvider(MenuProvider menuProvider);
}
