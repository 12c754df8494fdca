package app

import com.model.ixvaza.settings.payment_terms.model.PaymentMethodPlan
import com.model.ixvaza.settings.payment_terms.model.Plan

/** The plans of one payment method, and the plan being saved as the selected one, if any. */
data class PlanSelectionState(
    @JvmField val terms: PaymentMethodPlan,
    @JvmField val loadingPlan: Plan?,
)
