/*
 * TypeToken subclass whose type property reports GwCancel for adapter pairing.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwCancel
import com.google.gson.reflect.TypeToken

class GwCancelAdapterTypeToken : TypeToken<GwCancel>()
