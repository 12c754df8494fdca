package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwPaymentPlan
import com.google.gson.reflect.TypeToken

/**
 * Subclassing TypeToken keeps the GwPaymentPlan type argument readable through reflection.
 */
class GwPaymentPlanAdapterTypeToken : TypeToken<GwPaymentPlan>()
