package o;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.view.text.AmountEditText;

public final class EditableAmountViewHolder extends RecyclerView.ViewHolder {
    final AppCompatTextView label;
    final AmountEditText amountEditText;
    private final ConstraintLayout itemLayout;

    public EditableAmountViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(com.ixvaza.mpossdk.R.id.label);
        Intrinsics.checkNotNullExpressionValue(findViewById, "");
        this.label = (AppCompatTextView) findViewById;
        View findViewById2 = view.findViewById(com.ixvaza.mpossdk.R.id.inputAmount);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "");
        this.amountEditText = (AmountEditText) findViewById2;
        View findViewById3 = view.findViewById(com.ixvaza.mpossdk.R.id.itemLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "");
        this.itemLayout = (ConstraintLayout) findViewById3;
    }
}
