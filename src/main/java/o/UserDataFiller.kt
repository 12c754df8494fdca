package o

import com.telvavel.ixvaza.model.AccountApiUser

class UserDataFiller(private val settings: ReaderSettings) {
    /**
     * Only non-null values overwrite settings, so fields the account user lacks keep their
     * previous values. Birth date, nationality and gender are read but not stored.
     */
    fun fill(merchant: AccountApiUser) {
        merchant.getBirthDate()
        merchant.getNationality()
        merchant.getFiscalId()?.let {
            settings.fiscalId = it
        }
        merchant.getGender()
        merchant.getDocumentNumber()?.let {
            settings.documentNumber = it
        }
        merchant.getFirstName()?.let {
            settings.firstName = it
        }
        merchant.getLastName()?.let {
            settings.lastName = it
        }
        merchant.getDocumentType()?.let {
            settings.documentType = it
        }
        merchant.getSubmerchantId()?.let {
            settings.submerchantId = it
        }
        merchant.getName()?.let {
            settings.name = it
        }
    }
}
