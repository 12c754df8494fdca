/*
 * Gson type token whose subclassing keeps GwRefundResponse available as a runtime Type.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwRefundResponse
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_22_1 : TypeToken<GwRefundResponse>()
