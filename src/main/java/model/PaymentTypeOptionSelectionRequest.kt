/*
 * Bundles the chosen payment method, login data, sale cart, facturator and the card entries of
 * PaymentTypeModel into one Serializable request value.
 */
package model

import com.ixvaza.payments.methods.model.PaymentMethod
import com.model.geopagos.checkout.facturators.Facturator
import com.model.ixvaza.model.MaterialLoginData
import com.model.ixvaza.model.MaterialSaleCart
import o.ReaderState as PaymentTypeModel
import java.io.Serializable

data class PaymentTypeOptionSelectionRequest(
	val paymentMethod: PaymentMethod,
	val loginData: MaterialLoginData,
	val saleCart: MaterialSaleCart,
	val facturator: Facturator,
	val paymentTypes: List<PaymentTypeModel.Card>
) : Serializable
