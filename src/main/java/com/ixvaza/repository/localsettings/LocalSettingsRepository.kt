/*
 * Declares an asynchronous read and write of AccountVisibility settings; results arrive through
 * DataCallback and EventCallback, not return values.
 */
package com.ixvaza.repository.localsettings

import com.ixvaza.repository.core.DataCallback
import com.ixvaza.repository.core.EventCallback
import o.AccountVisibility

interface LocalSettingsRepository {

    fun getSettings(callback: DataCallback<AccountVisibility>)

    fun saveSettings(settings: AccountVisibility, callback: EventCallback)
}
