/*
 * Abstract host for an action mode bar: subclasses hold the title, subtitle and custom view,
 * expose the menu and inflater, and dismiss popups; a Callback gets the host when the menu is
 * created, prepared or clicked, and when the mode is destroyed.
 */
package o;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

public abstract class ActionModeBase {

    /**
     * Public slot for caller-owned data; nothing in this class reads it.
     */
    public Object data;
    public boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;

    }

    public abstract void setTitle(int i);

    public abstract void setTitle(CharSequence charSequence);

    public abstract CharSequence getTitle();
    public abstract void setSubtitle(CharSequence subtitle);

    public abstract CharSequence getSubtitle();

    /**
     * Subclasses override this to report embedded tabs; the base reports none.
     */
    public boolean hasEmbeddedTabs() {
        return false;
    }
    public abstract void setCustomView(View view);

    public abstract View getCustomView();

    public abstract void dismissPopups();

    public abstract void invalidateOptionsMenu();

    public abstract MenuInflater getMenuInflater();
    public abstract Menu getMenu();

    public abstract void setSubtitle(int resId);

    public interface Callback {
        boolean onCreateOptionsMenu(ActionModeBase host, Menu menu);

        void onDestroy(ActionModeBase host);

        boolean onOptionsItemSelected(ActionModeBase host, MenuItem menuItem);

        boolean onPrepareOptionsMenu(ActionModeBase host, Menu menu);
    }
}
