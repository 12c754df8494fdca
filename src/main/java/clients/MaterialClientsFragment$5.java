/*
 * Responds to SearchBarAnimator show and hide events for a MaterialClientsFragment and the menu it
 * was given. On show, it calls lockMenu on the drawer menu listener, hides the delete and edit
 * items, and fades the view from dispatch to full opacity over 250 ms. On hide, it clears the
 * presenter's filter, reloads buyers, calls unlockMenu, and fades the view out over 250 ms. Both
 * end callbacks do nothing, and the nested listeners set the view's visibility and the detail
 * pane's opacity.
 */
package clients;

import android.view.Menu;
import android.view.View;

import com.ixvaza.mpossdk.R;
import com.ixvaza.view.SearchBarAnimator;

import o.BuyersLoader;

final class MaterialClientsFragment$5 implements SearchBarAnimator.SearchBarAnimatorListener {
    final MaterialClientsFragment this$0;
    private final Menu val$menu;

    MaterialClientsFragment$5(MaterialClientsFragment materialClientsFragment, Menu menu) {
        this.this$0 = materialClientsFragment;
        this.val$menu = menu;
    }

    @Override
    public final void onShowAnimationStart() {
        MaterialClientsFragment.getDrawerMenuListener(this.this$0).lockMenu();
        // Menu.findItem returns null when the menu has no such item, so each item is checked
        // before it is hidden.
        if (this.val$menu.findItem(R.id.actionmode_delete) != null) {
            this.val$menu.findItem(R.id.actionmode_delete).setVisible(false);
        }
        if (this.val$menu.findItem(R.id.actionbar_edit) != null) {
            this.val$menu.findItem(R.id.actionbar_edit).setVisible(false);
        }
        ((View) MaterialClientsFragment.dispatch(new Object[]{this.this$0}, 909270848, -909270844,
                (int) System.currentTimeMillis())).animate().alpha(1.0f).setDuration(250)
                .setListener(new MaterialClientsFragment$5$5(this));
    }

    @Override
    public final void onShowAnimationEnd() {
    }

    @Override
    public final void onHideAnimationStart() {
        BuyersLoader searchHelper = MaterialClientsFragment.getPresenter(this.this$0);
        // The query is dropped before the list reloads, so no stale query remains after hiding.
        searchHelper.filter = null;
        searchHelper.loadBuyers(false);
        // This matches the lockMenu call made in onShowAnimationStart.
        MaterialClientsFragment.getDrawerMenuListener(this.this$0).unlockMenu();
        ((View) MaterialClientsFragment.dispatch(new Object[]{this.this$0}, 909270848, -909270844,
                (int) System.currentTimeMillis())).animate().alpha(0.0f).setDuration(250)
                .setListener(new MaterialClientsFragment$5$3(this));
    }

    @Override
    public final void onHideAnimationEnd() {
    }
}
