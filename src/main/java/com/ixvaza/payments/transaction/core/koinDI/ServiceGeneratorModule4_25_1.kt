/*
 * Gson type token whose subclassing keeps GwReversal available as a runtime Type.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwReversal
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_25_1 : TypeToken<GwReversal>()
