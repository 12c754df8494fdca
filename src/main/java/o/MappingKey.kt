package o

/** The product a MappingBucket / IndexedMappings entry is kept under. */
typealias MappingKey = InventoryProduct
