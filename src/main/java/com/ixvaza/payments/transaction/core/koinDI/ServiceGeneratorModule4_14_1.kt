/*
 * Captures the nested GwSensitiveDataScheme.RSA_AES type as a reflected Type for Gson.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwSensitiveDataScheme
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_14_1 : TypeToken<GwSensitiveDataScheme.RSA_AES>()
