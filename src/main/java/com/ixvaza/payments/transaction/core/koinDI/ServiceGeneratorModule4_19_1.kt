/*
 * Captures GwEndUserInterface as a reflected Type via Gson's TypeToken subclass pattern.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.gateway.GwEndUserInterface
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_19_1 : TypeToken<GwEndUserInterface>()
