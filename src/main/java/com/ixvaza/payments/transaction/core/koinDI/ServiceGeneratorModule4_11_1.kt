/*
 * Captures GwSensitiveDataScheme as a reflected Type via Gson's TypeToken subclass pattern.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwSensitiveDataScheme
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_11_1 : TypeToken<GwSensitiveDataScheme>()
