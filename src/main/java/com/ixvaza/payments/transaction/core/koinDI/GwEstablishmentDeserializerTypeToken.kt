/*
 * TypeToken subclass that reports GwEstablishment through its type property for the deserializer
 * pairing.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwEstablishment
import com.google.gson.reflect.TypeToken

class GwEstablishmentDeserializerTypeToken : TypeToken<GwEstablishment>()
