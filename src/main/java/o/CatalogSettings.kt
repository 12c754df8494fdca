package o

/** The merchant's catalogue switches the home drawer reads: the catalogue item shows when enabled, its edit entry when also editable. */
class CatalogSettings : java.io.Serializable {
    @JvmField var catalogEnabled: Boolean = false
    @JvmField var catalogEditable: Boolean = false
}
