/*
 * Subclassing TypeToken makes its type property report GwAddress at runtime.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwAddress
import com.google.gson.reflect.TypeToken

class GwAddressSerializerTypeToken : TypeToken<GwAddress>()
