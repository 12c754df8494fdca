/*
 * Looks up a tax rule by id; both the id and the returned rule are nullable.
 */
package o

interface TaxSettingProvider {
    fun getTaxSettingForId(id: String?): BaseRule?
}
