/*
 * TypeToken subclass whose captured type argument yields GwEstablishment's reflected Type.
 */
package com.ixvaza.payments.transaction.api.gsonAdapter

import com.ixvaza.payments.transaction.model.gateway.GwEstablishment
import com.google.gson.reflect.TypeToken

class GetGsonAdapterAppliersLambda0Create1 : TypeToken<GwEstablishment>()
