package o;

import android.view.View;
import android.widget.TextView;

import org.zakariya.stickyheaders.SectioningAdapter;

/**
 * The header of a deposit history section: the title with the section's date.
 */
public final class SectionHeaderHolder extends SectioningAdapter.HeaderViewHolder {
    final TextView titleView;

    public SectionHeaderHolder(View view) {
        super(view);
        this.titleView = view.findViewById(com.ixvaza.mpossdk.R.id.date);
    }
}
