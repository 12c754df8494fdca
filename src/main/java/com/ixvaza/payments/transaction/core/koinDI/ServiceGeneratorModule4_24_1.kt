/*
 * Gson type token whose subclassing keeps GwReaderType available as a runtime Type.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwReaderType
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_24_1 : TypeToken<GwReaderType>()
