package o;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.view.text.AmountEditText;

public final class CampaignAnalyticsEventCase extends RecyclerView.ViewHolder {
    final AppCompatTextView label;
    final AmountEditText inputAmount;
    private final ConstraintLayout itemLayout;

    public CampaignAnalyticsEventCase(View view) {
        super(view);
        View findViewById = view.findViewById(com.ixvaza.mpossdk.R.id.label);
        Intrinsics.checkNotNullExpressionValue(findViewById, "");
        this.label = (AppCompatTextView) findViewById;
        View findViewById2 = view.findViewById(com.ixvaza.mpossdk.R.id.inputAmount);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "");
        this.inputAmount = (AmountEditText) findViewById2;
        View findViewById3 = view.findViewById(com.ixvaza.mpossdk.R.id.itemLayout);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "");
        this.itemLayout = (ConstraintLayout) findViewById3;
    }
}
