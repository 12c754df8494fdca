/*
 * Callback pair told when the pointer enters and leaves a menu item, together with the MenuBuilder
 * holding that item.
 */
package o;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuItemHoverListener {
    void onMenuItemHoverEnter(MenuBuilder menuBuilder, MenuItem menuItem);

    void onMenuItemHoverExit(MenuBuilder menuBuilder, MenuItem menuItem);
}
