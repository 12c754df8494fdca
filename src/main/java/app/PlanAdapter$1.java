/*
 * Handles taps on one plan card by forwarding the captured plan to the adapter's
 * OnPlanSelectedListener. It reads the shared PlanSelectionState through PlanAdapter's static
 * accessors to decide whether the tap counts.
 */
package app;

import android.view.View;

import com.model.ixvaza.settings.payment_terms.model.Plan;

public class PlanAdapter$1 implements View.OnClickListener {
   private PlanAdapter adapter;
   private Plan plan;

   public PlanAdapter$1(PlanAdapter adapter, Plan plan) {
      this.adapter = adapter;
      this.plan = plan;
   }

   @Override
   public void onClick(View view) {
      // Locks this listener, one of which is made per bind, so only repeated clicks on the same
      // listener are serialized.
      synchronized(this) {
         // Ignored while a plan is loading or when the plan is already selected
         if (PlanAdapter.accessState(this.adapter).loadingPlan == null && this.plan.getId() != PlanAdapter.accessState(this.adapter).terms.getSelectedPlan().getId()) {
            PlanAdapter.accessListener(this.adapter).onPlanSelected(this.plan);
         }
      }
   }
}
