package o

/** The product MaterialProductDeserializer builds. */
typealias MaterialProduct = InventoryProduct
