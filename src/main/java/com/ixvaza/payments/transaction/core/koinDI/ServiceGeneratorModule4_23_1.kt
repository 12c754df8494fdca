/*
 * Gson type token whose subclassing keeps GwRefund available as a runtime Type.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwRefund
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_23_1 : TypeToken<GwRefund>()
