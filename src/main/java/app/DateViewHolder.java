/*
 * Holds a RecyclerView row view and looks up its date text view once at construction, exposing it
 * for callers to fill in.
 */
package app;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

public final class DateViewHolder extends RecyclerView.ViewHolder {

    private View view;

    public AppCompatTextView dateView;

    public DateViewHolder(View view) {
        super(view);
        this.view = view;

        this.dateView = view.findViewById(com.ixvaza.mpossdk.R.id.date);
    }

}
