/*
 * TypeToken subclass whose type property returns GwCardHolderAuthenticationMethod for
 * GwCardHolderAuthenticationMethodAdapterDefinition.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwCardHolderAuthenticationMethod
import com.google.gson.reflect.TypeToken

class GwCardHolderAuthenticationMethodAdapterTypeToken :
    TypeToken<GwCardHolderAuthenticationMethod>()
