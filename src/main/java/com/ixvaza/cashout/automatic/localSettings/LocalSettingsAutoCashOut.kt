/*
 * Declares reading a Boolean setting and saving a LocalSettings value.
 */
package com.ixvaza.cashout.automatic.localSettings

interface LocalSettingsAutoCashOut {


    fun getSettings(): Boolean;
    fun saveSettings(localSettings: LocalSettings)
}
