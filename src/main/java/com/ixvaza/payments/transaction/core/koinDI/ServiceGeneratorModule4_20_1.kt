/*
 * Gson type token whose subclassing keeps GwEntryMode available as a runtime Type.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwEntryMode
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_20_1 : TypeToken<GwEntryMode>()
