package o;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.view.text.AmountEditText;

/**
 * Holds the views of a type 2 (editable amount) row: its label and the amount field.
 */
public final class EditableAmountViewHolder extends RecyclerView.ViewHolder {
    final AppCompatTextView label;
    final AmountEditText amountEditText;

    public EditableAmountViewHolder(View itemView) {
        super(itemView);
        this.label = (AppCompatTextView) itemView.findViewById(com.ixvaza.mpossdk.R.id.label);
        this.amountEditText = (AmountEditText) itemView.findViewById(com.ixvaza.mpossdk.R.id.inputAmount);
    }
}
