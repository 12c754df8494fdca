/*
 * Captures GwSensitiveDataItem as a reflected Type through Gson's TypeToken subclassing pattern.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwSensitiveDataItem
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_13_1 : TypeToken<GwSensitiveDataItem>()
