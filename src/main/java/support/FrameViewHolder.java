/*
 * Builds RecyclerView view holders whose item view is an empty FrameLayout filling its parent. The
 * constructor is private, so create is the only way to get one.
 */
package support;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class FrameViewHolder extends RecyclerView.ViewHolder {

    private FrameViewHolder(FrameLayout frameLayout) {
        super(frameLayout);
    }

    static FrameViewHolder create(ViewGroup viewGroup) {
        FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        frameLayout.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

        // Each frame gets a freshly generated id, and state saving is turned off so the frame
        // itself keeps no saved view state.
        frameLayout.setId(ViewCompat.generateViewId());
        frameLayout.setSaveEnabled(false);
        return new FrameViewHolder(frameLayout);
    }
}
