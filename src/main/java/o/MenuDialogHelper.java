/*
 * Links an alert dialog that lists a menu's items with the menu itself. A click on a list row runs
 * the matching menu item, a completed Menu or Back key press closes both menu and dialog, other
 * keys go to the menu's shortcut handling, and dismissing the dialog tells the list presenter the
 * menu closed. The public dialog and listMenuPresenter fields must be set before onKey, onClick or
 * onDismiss fire.
 */
package o;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.ListMenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

public final class MenuDialogHelper implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuPresenter.Callback {
    private MenuPresenter.Callback callback;
    public AlertDialog dialog;
    public ListMenuPresenter listMenuPresenter;
    public MenuBuilder menu;

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        return false;
    }

    public MenuDialogHelper(MenuBuilder menuBuilder) {
        this.menu = menuBuilder;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        Window window;
        View decorView;
        KeyEvent.DispatcherState keyDispatcherState;
        Window window2;
        View decorView2;
        KeyEvent.DispatcherState keyDispatcherState2;
        // Key codes 82 and 4 are KEYCODE_MENU and KEYCODE_BACK.
        if (i == 82 || i == 4) {
            // On the first down press (action 0, repeat count 0) tracking starts, so the matching
            // release can be recognised later.
            if (keyEvent.getAction() == 0 && keyEvent.getRepeatCount() == 0 && (window = this.dialog.getWindow()) != null && (decorView = window.getDecorView()) != null && (keyDispatcherState = decorView.getKeyDispatcherState()) != null) {
                keyDispatcherState.startTracking(keyEvent, this);
                return true;
            }
            // Action 1 is the release; only an uncanceled release of a tracked press closes the
            // menu and dismisses the dialog, so a release without its press falls through to
            // shortcut handling.
            if (keyEvent.getAction() == 1 && !keyEvent.isCanceled() && (window2 = this.dialog.getWindow()) != null && (decorView2 = window2.getDecorView()) != null && (keyDispatcherState2 = decorView2.getKeyDispatcherState()) != null && keyDispatcherState2.isTracking(keyEvent)) {
                this.menu.close(true);
                dialogInterface.dismiss();
                return true;
            }
        }
        return this.menu.performShortcut(i, keyEvent, 0);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.listMenuPresenter.onCloseMenu(this.menu, true);
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
        // Ignores a close of some other menu unless the whole menu tree is closing.
        if (!z && menuBuilder != this.menu) {
            return;
        }
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The row index is mapped through the presenter's adapter to its item, which the menu then
        // performs with flags 0.
        this.menu.performItemAction((MenuItemImpl) this.listMenuPresenter.getAdapter().getItem(i), 0);
    }
}
