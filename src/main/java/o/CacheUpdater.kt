package o

/**
 * A cache of the merchant's tax settings that login refreshes and logout or session expiry clears.
 */
interface CacheUpdater {
    fun update(taxSettings: TaxSettings)

    fun clear()

    fun getTaxSettingForId(id: String): BaseRule?
}
