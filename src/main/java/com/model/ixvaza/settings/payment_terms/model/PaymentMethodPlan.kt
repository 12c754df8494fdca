/*
 * Holds a payment method's name, its plans and the selected plan, and checks the plans for empty
 * installment lists.
 */
package com.model.ixvaza.settings.payment_terms.model

import org.parceler.Parcel

@Parcel
class PaymentMethodPlan (name: String, plans: ArrayList<Plan>, selectedPlan: Plan) {

    var name: String = name
        internal set

    var plans: List<Plan> = plans
        internal set

    var selectedPlan: Plan = selectedPlan

    constructor():this("", arrayListOf(), Plan())


    /**
     * Returns true at the first plan with no installments; an empty plans list gives false.
     */
    fun isAnyInstallmentEmpty(): Boolean{
        plans.forEach { if(it.installments.isEmpty()) return true }
        return false
    }
}
