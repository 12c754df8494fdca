/*
 * Captures GwBillingInfo as a reflected Type through Gson's TypeToken subclassing.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwBillingInfo
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_1_1 : TypeToken<GwBillingInfo>()
