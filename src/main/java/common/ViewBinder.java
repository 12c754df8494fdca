/*
 * Declares one abstract hook through which subclasses fill a given View.
 */
package common;

import android.view.View;

public abstract class ViewBinder {
    protected abstract void bind(View v);
}
