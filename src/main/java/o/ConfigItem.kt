package o

import java.io.Serializable

/**
 * The item selected in the merchant configuration (CurrencyConfig.selectedItem).
 */
interface ConfigItem : Serializable
