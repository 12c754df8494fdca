/*
 * Shows payment method plans as cards in a RecyclerView and reports taps on selectable cards to a
 * listener. getItemCount and onBindViewHolder read the public plans list directly, so the list's
 * contents when RecyclerView asks are what gets shown. Each row shows the plan name, a days label,
 * the first installment's count and its commission. A row whose plan has at most one option and at
 * most one installment is drawn disabled and made unclickable. Any other row is drawn raised and
 * clickable, and a tap passes its plan to the OnPlanSelectedListener given to the constructor.
 */
package app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;
import o.DimensionUtils;
import com.model.ixvaza.settings.payment_terms.model.PaymentMethodPlan;

import java.util.ArrayList;
import java.util.List;

public final class PaymentTermsAdapter extends RecyclerView.Adapter {
    private OnPlanSelectedListener listener;
    /**
     * Public and mutable; rows are bound by indexing into this list by adapter position.
     */
    public List<PaymentMethodPlan> plans = new ArrayList();

    public interface OnPlanSelectedListener {
        void onPlanSelected(PaymentMethodPlan paymentMethod);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.plans.size();
    }

    public PaymentTermsAdapter(OnPlanSelectedListener onPlanSelectedListener) {
        this.listener = onPlanSelectedListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout params resolve.
        return new PaymentPlanViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.payment_terms_item, viewGroup, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PaymentPlanViewHolder paymentPlanViewHolder = (PaymentPlanViewHolder) viewHolder;
        final PaymentMethodPlan paymentMethodPlan = this.plans.get(i);
        paymentPlanViewHolder.paymentTypeText.setText(paymentMethodPlan.getName());
        TextView textView = paymentPlanViewHolder.daysText;
        Context context = paymentPlanViewHolder.itemView.getContext();
        int i2 = R.string.payment_days;
        java.lang.Object[] objArr = new java.lang.Object[1];
        // The selected plan's name fills the single placeholder of the payment_days string.
        objArr[0] = paymentMethodPlan.getSelectedPlan().getName();
        textView.setText(context.getString(i2, objArr));
        TextView textView2 = paymentPlanViewHolder.installmentsText;
        // Only the first installment of the selected plan is shown, so get(0) fails if that plan
        // has no installments; a count of 1 gives "en 1 cuota" and 3 gives "en 3 cuotas".
        String str = paymentMethodPlan.getSelectedPlan().getInstallments().get(0).getNumber() == 1 ? " cuota" : " cuotas";
        textView2.setText("en " + paymentMethodPlan.getSelectedPlan().getInstallments().get(0).getNumber() + str);
        // The commission is shown as-is with "% + IVA" appended, so a value of 3 reads "3% + IVA".
        paymentPlanViewHolder.commissionText.setText(paymentMethodPlan.getSelectedPlan().getInstallments().get(0).getCommission() + "% + IVA");
        // Both branches set background, arrow and installment visibility, elevation and
        // clickability, because recycled holders keep whatever state the previous row left on
        // them.
        if (paymentMethodPlan.getPlans().size() <= 1 && paymentMethodPlan.getSelectedPlan().getInstallments().size() <= 1) {
            paymentPlanViewHolder.itemLayout.setBackgroundResource(R.drawable.payment_terms_item_disabled);
            // 8 is View.GONE, so the arrow and installment text take no space in a disabled row; 0
            // below is View.VISIBLE.
            paymentPlanViewHolder.arrowImage.setVisibility(8);
            paymentPlanViewHolder.installmentsText.setVisibility(8);
            paymentPlanViewHolder.cardView.setCardElevation(0.0f);
            paymentPlanViewHolder.itemView.setClickable(false);
            return;
        }
        paymentPlanViewHolder.itemLayout.setBackgroundResource(R.drawable.payment_terms_item_enabled);
        paymentPlanViewHolder.arrowImage.setVisibility(0);
        paymentPlanViewHolder.installmentsText.setVisibility(0);
        paymentPlanViewHolder.itemView.setClickable(true);
        // A 2-unit elevation is scaled by the card's display density before it is applied.
        paymentPlanViewHolder.cardView.setCardElevation(DimensionUtils.scaleByDensity(2.0f, paymentPlanViewHolder.cardView.getResources()));
        // A new listener is set on every bind and captures the plan bound at this moment, so a
        // recycled row reports its current plan.
        paymentPlanViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                PaymentTermsAdapter.this.listener.onPlanSelected(paymentMethodPlan);
            }
        });
    }

    /**
     * Looks up the row's child views once per inflated row so that binding avoids repeated
     * findViewById calls.
     */
    public final class PaymentPlanViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView commissionText;
        TextView daysText;
        android.widget.ImageView arrowImage;
        TextView installmentsText;
        ConstraintLayout itemLayout;
        TextView paymentTypeText;

        PaymentPlanViewHolder(View view) {
            super(view);
            this.cardView = (CardView) view.findViewById(R.id.cardview);
            this.daysText = (TextView) view.findViewById(R.id.days);
            this.installmentsText = (TextView) view.findViewById(R.id.cuotas);
            this.commissionText = (TextView) view.findViewById(R.id.commission);
            this.paymentTypeText = (TextView) view.findViewById(R.id.paymentType);
            this.itemLayout = (ConstraintLayout) view.findViewById(R.id.item);
            this.arrowImage = (android.widget.ImageView) view.findViewById(R.id.arrow);
        }
    }
}
