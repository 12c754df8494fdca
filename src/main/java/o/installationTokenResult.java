/*
 * Callback contract with three hooks, each given an Android View.
 */
package o;

import android.view.View;

public interface installationTokenResult {
    void processView(View view);

    void refreshView(View view);

    void clearView(View view);
}
