package com.ixvaza.repository.localsettings

import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.EventCallback
import com.ixvaza.repository.core.disk.DiskIO
import o.AccountVisibility

/**
 * Keeps the account's local settings on disk; with nothing saved yet the balance is shown
 * (AccountVisibility.createVisible()).
 */
class LocalSettingsRepositoryDisk(private val diskIO: DiskIO) : LocalSettingsRepository {

    override fun getSettings(callback: DataCallback<AccountVisibility>) {
        callback.onDataRetrieved(
            diskIO.getObject<AccountVisibility>(KEY, AccountVisibility::class.java) ?: AccountVisibility.createVisible()
        )
    }

    override fun saveSettings(settings: AccountVisibility, callback: EventCallback) {
        diskIO.saveObject(KEY, settings)
        callback.onSuccess()
    }

    private companion object {
        // Only this class writes and reads the key.
        const val KEY = "local_settings_account_visibility"
    }
}
