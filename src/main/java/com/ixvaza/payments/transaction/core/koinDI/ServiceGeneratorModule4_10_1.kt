/*
 * Captures Tax as a reflected Type through Gson's TypeToken subclassing.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.Tax
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_10_1 : TypeToken<Tax>()
