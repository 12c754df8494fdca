/*
 * TypeToken subclass that captures GwCardInfo as a Type through its type property.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwCardInfo
import com.google.gson.reflect.TypeToken

class GwCardInfoAdapterTypeToken : TypeToken<GwCardInfo>()
