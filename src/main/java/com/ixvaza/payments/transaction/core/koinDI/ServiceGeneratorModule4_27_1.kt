/*
 * Gson type token whose subclassing keeps GwSaleResponse available as a runtime Type.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwSaleResponse
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_27_1 : TypeToken<GwSaleResponse>()
