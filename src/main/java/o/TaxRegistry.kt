package o

import com.ixvaza.model.Product
import java.io.Serializable

/** The taxes that apply to each product of the inventory; a product with no entry has none. */
class TaxRegistry : Serializable {
    var productTaxes: HashMap<Product, List<CurrencyBase>> = HashMap()

    fun getTaxesFor(product: Product): List<CurrencyBase> = productTaxes[product].orEmpty()

    fun remove(product: Product) {
        productTaxes.remove(product)
    }
}
