/*
 * Holds currency lists per ProductType in two maps, one for debit products and one for credit
 * products. Lookups choose the map by the product's isDebit() result. The no-argument constructor
 * starts both maps empty.
 */
package core

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import o.CurrencyBase

internal class CurrencyMappings : Serializable {
  val creditMappings: HashMap<ProductType, ArrayList<CurrencyBase>>
  var debitMappings: HashMap<ProductType, List<CurrencyBase>>

  constructor(debitMapping: HashMap<ProductType, List<CurrencyBase>>,
      creditMappings : HashMap<ProductType, ArrayList<CurrencyBase>>)
  {
    this.creditMappings = creditMappings
    debitMappings = debitMapping
  }

  constructor()
  {
    creditMappings = HashMap<ProductType, ArrayList<CurrencyBase>>()
    debitMappings = HashMap<ProductType, List<CurrencyBase>>()
  }

  // Unmapped debit products get a read-only empty list, unmapped credit products a new list.
  fun getMappings(productType: ProductType): List<CurrencyBase> = when {
      // A debit type is read only from debitMappings, so an entry for it in creditMappings is
      // never returned.
      productType.isDebit() -> if (debitMappings.containsKey(productType)) {
        debitMappings[productType]!!
      } else emptyList()
      else -> if (creditMappings.containsKey(productType)) {
        creditMappings[productType]!!
      } else ArrayList()
  }

  /**
   * Removes from at most one map, checking debitMappings first, so a type held in both maps loses
   * only its debit entry.
   */
  fun removeMappings(productType: ProductType) {
    when  {
      debitMappings.containsKey(productType) -> debitMappings.remove(productType)
      creditMappings.containsKey(productType) ->
          creditMappings.remove(productType)
    }
  }

}
