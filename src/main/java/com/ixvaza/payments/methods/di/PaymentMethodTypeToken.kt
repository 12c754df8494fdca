/*
 * Subclass that lets Gson capture PaymentMethod as a runtime Type.
 */
package com.ixvaza.payments.methods.di

import com.ixvaza.payments.methods.model.PaymentMethod
import com.google.gson.reflect.TypeToken

class PaymentMethodTypeToken : TypeToken<PaymentMethod>()
