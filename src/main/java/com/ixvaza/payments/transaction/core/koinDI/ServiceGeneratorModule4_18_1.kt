/*
 * Captures GwContext as a reflected Type through Gson's TypeToken subclassing.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwContext
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_18_1 : TypeToken<GwContext>()
