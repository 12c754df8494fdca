/*
 * TypeToken subclass that captures GwMerchant as a Type for the deserializer definition.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwMerchant
import com.google.gson.reflect.TypeToken

class GwMerchantDeserializerTypeToken : TypeToken<GwMerchant>()
