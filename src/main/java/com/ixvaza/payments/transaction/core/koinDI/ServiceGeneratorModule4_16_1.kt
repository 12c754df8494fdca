/*
 * Captures GwConfirmation as a reflected Type through Gson's TypeToken subclassing.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwConfirmation
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_16_1 : TypeToken<GwConfirmation>()
