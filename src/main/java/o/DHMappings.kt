package o

/** The product CreateEditProductRequiredData / CreateEditProductResult carry (the create/edit product screen). */
typealias DHMappings = InventoryProduct
