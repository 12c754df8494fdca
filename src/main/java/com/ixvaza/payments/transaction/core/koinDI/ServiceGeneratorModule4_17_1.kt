/*
 * Captures GwPaymentMethod as a reflected Type through Gson's TypeToken subclassing.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwPaymentMethod
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_17_1 : TypeToken<GwPaymentMethod>()
