/*
 * Binds the plans of a shared PlanSelectionState to RecyclerView cards, one card per entry of
 * terms.getPlans(). Each bind derives three flags from the state (this plan is loading, this plan
 * is selected, any plan is loading) and from them picks the icon, spinner, background, elevation
 * and whether the installment list is expanded. Card taps go through a PlanAdapter$1 listener,
 * which reaches the private state and listener through the static accessors. The adapter keeps no
 * copy of the state and reads it on every bind, so visible cards change only after the adapter is
 * notified of a state change.
 */
package app;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvaza.mpossdk.R;
import com.model.ixvaza.settings.payment_terms.model.Installment;
import com.model.ixvaza.settings.payment_terms.model.Plan;

import expandablelayout.ExpandableLinearLayout;
import o.DimensionUtils;

public final class PlanAdapter extends RecyclerView.Adapter {
   /**
    * Shared with each click listener; a null loadingPlan means no plan is being loaded.
    */
   private PlanSelectionState state;
   private PlanAdapter.OnPlanSelectedListener listener;

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      PlanViewHolder planHolder = (PlanViewHolder)holder;
      // Position indexes straight into the plan list, matching getItemCount.
      Plan plan = (Plan)this.state.terms.getPlans().get(position);
      boolean isLoading;
      // Plans are matched by id, so a different Plan object with the loading plan's id still
      // counts as loading.
      if (this.state.loadingPlan != null && plan.getId() == this.state.loadingPlan.getId()) {
         isLoading = true;
      } else {
         isLoading = false;
      }

      boolean isSelected;
      // The selected plan is dereferenced without a check, so terms must hold a selected plan
      // whenever cards are bound.
      if (plan.getId() == this.state.terms.getSelectedPlan().getId()) {
         isSelected = true;
      } else {
         isSelected = false;
      }

      boolean loadingInProgress;
      if (this.state.loadingPlan != null) {
         loadingInProgress = true;
      } else {
         loadingInProgress = false;
      }

      // Expanded while this plan loads, or when it is selected and nothing is loading
      boolean expanded;
      // Example: with plan A selected and plan B loading, A has isLoading false and
      // loadingInProgress true, so it collapses, while B expands; during a load only the loading
      // plan is expanded.
      if (isLoading || !loadingInProgress && isSelected) {
         expanded = true;
      } else {
         expanded = false;
      }

      if (isLoading) {
         // 0 is View.VISIBLE and 4 is View.INVISIBLE; INVISIBLE keeps the hidden view's space, so
         // spinner and icon swap without shifting the layout.
         planHolder.loadingView.setVisibility(0);
         planHolder.statusIcon.setVisibility(4);
      } else {
         planHolder.loadingView.setVisibility(4);
         planHolder.statusIcon.setVisibility(0);
      }

      // The tinted check appears only for the selected plan when no load is running; the selected
      // plan shows the gray circle while another plan loads.
      if (isSelected && !loadingInProgress) {
         planHolder.statusIcon.setImageDrawable(ContextCompat.getDrawable(planHolder.statusIcon.getContext(), R.drawable.check_24));
         ImageViewCompat.setImageTintList(planHolder.statusIcon, ColorStateList.valueOf(ContextCompat.getColor(planHolder.statusIcon.getContext(), R.color.primary)));
      } else {
         planHolder.statusIcon.setImageDrawable(ContextCompat.getDrawable(planHolder.statusIcon.getContext(), R.drawable.select_circle));
         ImageViewCompat.setImageTintList(planHolder.statusIcon, ColorStateList.valueOf(ContextCompat.getColor(planHolder.statusIcon.getContext(), R.color.gray2)));
      }

      // Expanded cards hide the one-line summary with View.GONE (8), since the expanded list
      // repeats every installment's name and commission. They get a bordered background and an
      // elevation of 2 density-scaled units.
      if (expanded) {
         planHolder.backgroundContainer.setBackgroundResource(R.drawable.white_background_primary_color_border);
         planHolder.taxView.setVisibility(8);
         planHolder.installmentsView.setVisibility(8);
         planHolder.cardView.setCardElevation(DimensionUtils.scaleByDensity(2.0F, planHolder.cardView.getResources()));
      } else {
         planHolder.backgroundContainer.setBackgroundResource(R.drawable.gray_background_radius);
         planHolder.taxView.setVisibility(0);
         planHolder.installmentsView.setVisibility(0);
         planHolder.cardView.setCardElevation(0.0F);
      }

      planHolder.deadlineView.setText(plan.getName());
      // The summary shows the first installment, so every plan needs at least one installment or
      // get(0) throws.
      Installment installment = (Installment)plan.getInstallments().get(0);
      planHolder.installmentsView.setText(installment.getName());
      // Appends the literal "% + IVA" after the commission value's string form.
      planHolder.taxView.setText((new StringBuilder()).append(installment.getCommission()).append("% + IVA").toString());
      // Holders are recycled, so rows from the previously bound plan must be cleared before adding
      // this plan's rows, or they would pile up.
      planHolder.expandableContent.removeAllViews();

      for (Installment item : plan.getInstallments()) {
         View itemView = LayoutInflater.from(planHolder.expandableContent.getContext()).inflate(R.layout.payment_term_installment_view, planHolder.expandableContent, false);
         TextView installmentView = (TextView)itemView.findViewById(R.id.installment);
         TextView taxView = (TextView)itemView.findViewById(R.id.tax);
         installmentView.setText(item.getName());
         taxView.setText((new StringBuilder()).append(item.getCommission()).append("% + IVA").toString());
         planHolder.expandableContent.addView(itemView);
      }

      planHolder.expandableContent.setInRecyclerView(true);
      planHolder.expandableContent.setExpanded(expanded);
      // A fresh listener per bind captures the plan now shown, replacing any listener from an
      // earlier binding of this holder.
      planHolder.cardView.setOnClickListener(new PlanAdapter$1(this, plan));
   }

   public PlanAdapter(PlanSelectionState state, PlanAdapter.OnPlanSelectedListener listener) {
      this.state = state;
      this.listener = listener;
   }

   @Override
   public final int getItemCount() {
      // One card per plan; the count follows the plan list in the shared state.
      return this.state.terms.getPlans().size();
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_detail_item, parent, false);
      return new PlanAdapter.PlanViewHolder(view);
   }

   /**
    * Static accessor that lets PlanAdapter$1 read the private state.
    */
   public static PlanSelectionState accessState(PlanAdapter adapter) {
      return adapter.state;
   }

   public static PlanAdapter.OnPlanSelectedListener accessListener(PlanAdapter adapter) {
      return adapter.listener;
   }

   @Override
   public final int getItemViewType(int position) {
      // All cards share one layout, so a single constant view type is returned.
      return 1;
   }

   public interface OnPlanSelectedListener {
      void onPlanSelected(Plan plan);
   }

   /**
    * Caches the card's child views, looked up once when the holder is created in
    * onCreateViewHolder.
    */
   public final class PlanViewHolder extends RecyclerView.ViewHolder {
      private PlanAdapter adapter;
      public ImageView statusIcon;
      public ProgressBar loadingView;
      public TextView deadlineView;
      public TextView installmentsView;
      public TextView taxView;
      public ExpandableLinearLayout expandableContent;
      public CardView cardView;
      public RelativeLayout backgroundContainer;

      public PlanViewHolder(View view) {
         super(view);
         this.adapter = PlanAdapter.this;
         this.statusIcon = (ImageView)view.findViewById(R.id.success_loading);
         this.loadingView = (ProgressBar)view.findViewById(R.id.loading);
         this.deadlineView = (TextView)view.findViewById(R.id.deadline);
         this.installmentsView = (TextView)view.findViewById(R.id.installments);
         this.taxView = (TextView)view.findViewById(R.id.tax);
         this.expandableContent = (ExpandableLinearLayout)view.findViewById(R.id.expandable_content);
         this.cardView = (CardView)view.findViewById(R.id.container);
         this.backgroundContainer = (RelativeLayout)view.findViewById(R.id.background_container);
      }
   }
}
