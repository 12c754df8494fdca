/*
 * TypeToken subclass whose type property yields the nested GwAmount.Tip class.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwAmount
import com.google.gson.reflect.TypeToken

class GwAmountTipAdapterTypeToken : TypeToken<GwAmount.Tip>()
