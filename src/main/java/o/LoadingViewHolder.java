/*
 * Row holder for a sectioned sticky-header list that shows a loading progress wheel, looked up by
 * resource id when the holder is built.
 */
package o;

import org.zakariya.stickyheaders.SectioningAdapter;
import android.view.View;
import android.widget.ProgressBar;

public final class LoadingViewHolder extends SectioningAdapter.ItemViewHolder {
    private ProgressBar progressBar;

    public LoadingViewHolder(View view) {
        super(view);
        this.progressBar = (ProgressBar) view.findViewById(com.ixvaza.mpossdk.R.id.adapterProgressWheelMore);
    }
}
