/*
 * Contract for an object that owns a window's menu: it shows, hides and dismisses it, reports its
 * state, and receives the menu, the window callback and the title.
 */
package o;

import android.view.Menu;
import android.view.Window;

public interface MenuController {
    boolean canShowMenu();

    void initFeature(int i);

    boolean isMenuShowing();

    boolean isMenuPending();

    void dismissPopups();

    boolean showMenu();

    boolean hideMenu();

    void setMenu(Menu menu, androidx.appcompat.view.menu.MenuPresenter.Callback callback);

    void setMenuPrepared();

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence charSequence);
}
