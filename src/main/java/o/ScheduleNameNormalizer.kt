/*
 * Turns a present CurrencyConfig resource into its schedule label with spaces replaced by
 * underscores, and throws for any other status.
 */
package o

import support.StringUtils

object ScheduleNameNormalizer : (Resource<CurrencyConfig>) -> String {
    override fun invoke(resource: Resource<CurrencyConfig>): String {
        if (resource.status != Resource.Status.Present) throw IllegalArgumentException("No se puede acceder a Data cuando no es isPresent")
        return StringUtils.replace(resource.value!!.scheduleImpl.label, " ", "_", false)
    }
}
