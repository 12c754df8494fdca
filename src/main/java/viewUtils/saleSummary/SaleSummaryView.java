/*
 * Inflates a layout holding a list and, once items are supplied, shows them in a vertical
 * RecyclerView through a SaleSummaryAdapter. All constructors chain to the three-argument one, and
 * the list stays empty until setSummaryItems is called.
 */
package viewUtils.saleSummary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;

import java.util.ArrayList;

import o.SaleSummaryAdapter;

public class SaleSummaryView extends LinearLayout {

    private RecyclerView recyclerView;
    public ArrayList<Object> summaryItems;
    public SaleSummaryAdapter adapter;

    public SaleSummaryView(Context context) {
        this(context, null);
    }

    public SaleSummaryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaches the inflated children to this view, so the lookup below finds the list only
        // after this runs.
        inflate(getContext(), R.layout.sale_summary_view, this);

        recyclerView = this.findViewById(R.id.saleSummaryList);
    }

    public void setSummaryItems (ArrayList<Object> summaryItems){
        this.summaryItems = summaryItems;

        // Each call builds a fresh adapter that replaces the previous one, holding the same list
        // reference as the public field.
        adapter = new SaleSummaryAdapter(this.summaryItems, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
