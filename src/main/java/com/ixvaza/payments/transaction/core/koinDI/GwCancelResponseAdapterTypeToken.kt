/*
 * TypeToken subclass that captures GwCancelResponse, which is read back through its type property.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwCancelResponse
import com.google.gson.reflect.TypeToken

class GwCancelResponseAdapterTypeToken : TypeToken<GwCancelResponse>()
