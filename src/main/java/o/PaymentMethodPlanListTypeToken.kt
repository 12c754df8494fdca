/*
 * Subclass keeps the ArrayList<PaymentMethodPlan> element type through erasure, so Gson builds
 * plans.
 */
package o

import com.google.gson.reflect.TypeToken
import com.model.ixvaza.settings.payment_terms.model.PaymentMethodPlan

import java.util.ArrayList

class PaymentMethodPlanListTypeToken : TypeToken<ArrayList<PaymentMethodPlan>>()
