/*
 * Feeds a RecyclerView with installment plans kept in a public list that callers fill directly,
 * since the adapter never adds to it itself. Each row is inflated from the financing cost plan
 * item binding and wrapped in a PlanViewHolder. Binding hands the plan at that position to the
 * layout and sets the row checkbox from the plan's assumed flag.
 */
package o;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.databinding.FinancingCostPlanItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class InstallmentPlanAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Read live by getItemCount and onBindViewHolder, so after changing it callers must call one
     * of the adapter's notify methods for rows to update.
     */
    public final List<InstallmentPlan> plans;

    public static final class PlanViewHolder extends RecyclerView.ViewHolder {
        final FinancingCostPlanItemBinding binding;

        public PlanViewHolder(FinancingCostPlanItemBinding financingCostPlanItemBinding) {
            super(financingCostPlanItemBinding.getRoot());
            Checks.checkParameter(financingCostPlanItemBinding, "");
            this.binding = financingCostPlanItemBinding;
        }
    }

    public InstallmentPlanAdapter(Context context) {
        super();
        Checks.checkParameter(context, "");
        this.context = context;
        this.plans = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.plans.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Checks.checkParameter(viewGroup, "");
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; adding an
        // already attached view to the list would throw.
        FinancingCostPlanItemBinding inflate = FinancingCostPlanItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Checks.checkValue((Object) inflate, "");
        return new PlanViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlanViewHolder planViewHolder = (PlanViewHolder) holder;
        Checks.checkParameter(planViewHolder, "");
        InstallmentPlan installmentPlan = this.plans.get(position);
        Checks.checkParameter(installmentPlan, "");
        planViewHolder.binding.setPlan(installmentPlan);
        planViewHolder.binding.checkbox.setChecked(installmentPlan.assumed);
        // Skips the checkbox's check animation so a recycled row shows the bound plan's state at
        // once instead of animating from the previous plan's state.
        planViewHolder.binding.checkbox.jumpDrawablesToCurrentState();
    }
}
