/*
 * Caches wrapper objects for support-library menu items and submenus, so repeated lookups of one
 * item return the same wrapper. Each getter returns non-support objects unchanged, creates its map
 * on first use, and then either returns the cached wrapper or builds a MenuItemWrapperICS or
 * SubMenuWrapperICS bound to the stored context and caches it. clear, removeGroup and removeItem
 * let subclasses drop entries when the menu changes; removeGroup and removeItem touch only the
 * menu-item map.
 */
package o;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.SubMenuWrapperICS;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class MenuWrapperCache {
    private IndexedArrayMap<SupportMenuItem, MenuItem> menuItemWrappers;
    private IndexedArrayMap<SupportSubMenu, SubMenu> subMenuWrappers;
    public final Context context;

    public MenuWrapperCache(Context context) {
        this.context = context;
    }

    public final MenuItem getMenuItemWrapper(MenuItem menuItem) {
        if (!(menuItem instanceof SupportMenuItem)) {
            return menuItem;
        }
        SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
        // The map is created lazily, so a cache that only ever sees plain menu items never
        // allocates one.
        if (this.menuItemWrappers == null) {
            this.menuItemWrappers = new IndexedArrayMap();
        }
        MenuItem menuItem2 = (MenuItem) this.menuItemWrappers.get(supportMenuItem);
        if (menuItem2 != null) {
            return menuItem2;
        }
        MenuItem menuItemWrapperICS = new MenuItemWrapperICS(this.context, supportMenuItem);
        this.menuItemWrappers.put(supportMenuItem, menuItemWrapperICS);
        return menuItemWrapperICS;
    }

    public final SubMenu getSubMenuWrapper(SubMenu subMenu) {
        if (!(subMenu instanceof SupportSubMenu)) {
            return subMenu;
        }
        SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
        if (this.subMenuWrappers == null) {
            this.subMenuWrappers = new IndexedArrayMap();
        }
        SubMenu subMenu2 = (SubMenu) this.subMenuWrappers.get(supportSubMenu);
        if (subMenu2 != null) {
            return subMenu2;
        }
        SubMenu subMenuWrapperICS = new SubMenuWrapperICS(this.context, supportSubMenu);
        this.subMenuWrappers.put(supportSubMenu, subMenuWrapperICS);
        return subMenuWrapperICS;
    }

    /**
     * Empties both maps but keeps them allocated; a map that was never created stays null.
     */
    protected final void clear() {
        if (this.menuItemWrappers != null) {
            this.menuItemWrappers.clear();
        }
        if (this.subMenuWrappers != null) {
            this.subMenuWrappers.clear();
        }
    }

    /**
     * Removes every cached item wrapper whose group id equals i; for example, with keys in groups
     * [1, 1, 2] and i = 1, removing slot 0 shifts the second group-1 key into slot 0, where it is
     * checked again.
     */
    protected final void removeGroup(int i) {
        IndexedArrayMap wrappers = this.menuItemWrappers;
        if (wrappers != null) {
            int i2 = 0;
            while (i2 < wrappers.size()) {
                if (((SupportMenuItem) wrappers.keyAt(i2)).getGroupId() == i) {
                    wrappers.removeAt(i2);
                    // Step back so the entry shifted into this slot is checked too.
                    i2--;
                }
                i2++;
            }
        }
    }

    /**
     * Removes only the first cached item wrapper whose item id equals i, then stops; submenu
     * wrappers are left alone.
     */
    protected final void removeItem(int i) {
        IndexedArrayMap wrappers = this.menuItemWrappers;
        if (wrappers != null) {
            for (int i2 = 0; i2 < wrappers.size(); i2++) {
                if (((SupportMenuItem) wrappers.keyAt(i2)).getItemId() == i) {
                    wrappers.removeAt(i2);
                    return;
                }
            }
        }
    }
}
