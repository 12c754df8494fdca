/*
 * Captures the nested Taxes.BreakDown type as a reflected Type for Gson.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.payments.transaction.model.Taxes
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_2_1 : TypeToken<Taxes.BreakDown>()
