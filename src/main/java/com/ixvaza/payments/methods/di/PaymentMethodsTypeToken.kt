/*
 * Subclass that lets Gson capture PaymentMethods as a runtime Type.
 */
package com.ixvaza.payments.methods.di

import com.ixvaza.payments.methods.model.PaymentMethods
import com.google.gson.reflect.TypeToken

class PaymentMethodsTypeToken : TypeToken<PaymentMethods>()
