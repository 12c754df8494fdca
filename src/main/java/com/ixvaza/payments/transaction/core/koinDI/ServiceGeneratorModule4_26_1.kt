/*
 * Gson type token whose subclassing keeps GwDeferredError available as a runtime Type.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwDeferredError
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_26_1 : TypeToken<GwDeferredError>()
