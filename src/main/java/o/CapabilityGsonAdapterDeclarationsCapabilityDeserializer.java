/*
 * Callbacks that create, prepare, act on a selected item of and tear down a menu.
 */
package o;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface CapabilityGsonAdapterDeclarationsCapabilityDeserializer {
    void onCreateMenu(Menu menu, MenuInflater menuInflater);

    void onDestroyMenu(Menu menu);

    boolean onMenuItemSelected(MenuItem menuItem);

    void onPrepareMenu(Menu menu);
}
