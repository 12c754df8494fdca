/*
 * Abstract source of views by id with an enabled flag, plus a static helper that creates a
 * fragment from its class name.
 */
package o;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class FragmentViewContainer {
    @Deprecated
    public static Fragment createFragment(Context context, String className) {
        return Fragment.instantiate(context, className, null);
    }

    public abstract View findViewById(int i);

    public abstract boolean isEnabled();
}
