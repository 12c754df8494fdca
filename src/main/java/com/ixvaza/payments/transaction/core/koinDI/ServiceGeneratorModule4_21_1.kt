/*
 * Gson type token whose subclassing keeps AccountType available as a runtime Type.
 */
package com.ixvaza.payments.transaction.core.koinDI

import com.ixvaza.cps.model.model.AccountType
import com.google.gson.reflect.TypeToken

class ServiceGeneratorModule4_21_1 : TypeToken<AccountType>()
