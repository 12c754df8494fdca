/*
 * TypeToken subclass that captures GwAddress so its type property yields it.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwAddress
import com.google.gson.reflect.TypeToken

class GwAddressDeserializerTypeToken : TypeToken<GwAddress>()
