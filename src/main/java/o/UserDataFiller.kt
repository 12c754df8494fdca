/*
 * Copies identity fields from an account user onto reader settings. Each null field is skipped, so
 * the settings keep their previous value. Example: with lastName null and firstName set, only
 * firstName changes.
 */
package o

import com.telvavel.ixvaza.model.AccountApiUser

class UserDataFiller(private val settings: ReaderSettings) {
    fun fill(merchant: AccountApiUser) {
        merchant.birthDate
        merchant.nationality
        merchant.fiscalId?.let {
            settings.fiscalId = it
        }
        merchant.gender
        merchant.documentNumber?.let {
            settings.documentNumber = it
        }
        merchant.firstName?.let {
            settings.firstName = it
        }
        merchant.lastName?.let {
            settings.lastName = it
        }
        merchant.documentType?.let {
            settings.documentType = it
        }
        merchant.submerchantId?.let {
            settings.submerchantId = it
        }
        merchant.name?.let {
            settings.name = it
        }
    }
}
