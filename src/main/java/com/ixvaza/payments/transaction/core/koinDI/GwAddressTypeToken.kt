/*
 * Captures GwAddress as a generic Type by subclassing Gson's TypeToken.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwAddress
import com.google.gson.reflect.TypeToken

class GwAddressTypeToken : TypeToken<GwAddress>()
