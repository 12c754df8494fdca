/*
 * Captures the CompanySuccessPayment type in a Gson TypeToken for deserialization.
 */
package o

import com.google.gson.reflect.TypeToken
import com.model.ixvaza.mitaVan.model.CompanySuccessPayment

class CompanySuccessPaymentTypeToken : TypeToken<CompanySuccessPayment>()
