/*
 * Gson type token whose subclassing keeps GwProcessError available as a runtime Type.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwProcessError
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_28_1 : TypeToken<GwProcessError>()
