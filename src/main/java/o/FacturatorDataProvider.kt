package o

/** The inventory source the facturator takes its taxes from. */
typealias FacturatorDataProvider = common.InventoryService
