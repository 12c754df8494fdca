/*
 * Callback with primary and secondary click handlers, each given the clicked view.
 */
package o;

import android.view.View;

interface ViewActionListener {
    void onPrimaryClick(View v);

    void onSecondaryClick(View v);
}
