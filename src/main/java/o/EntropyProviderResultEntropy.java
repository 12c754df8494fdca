/*
 * Callback for a RecyclerView child being detached, and for drawing a child with x and y offsets
 * and an active flag.
 */
package o;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface EntropyProviderResultEntropy {
    void onChildDetached(View view);

    void onChildDraw(RecyclerView recyclerView, View childView, float dX, float dY, boolean isCurrentlyActive);
}
