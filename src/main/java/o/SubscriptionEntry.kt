package o

/** The inventory's discounts, kept by key in a MappingRegistry (the map InventoryRepository.getDiscounts answers). */
typealias SubscriptionEntry = Discount
