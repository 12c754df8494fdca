/*
 * Plugs the Selderix reader into Koin by adding one module, built from the profile, keypad
 * configuration and optional file, to the list the caller assembles.
 */
package com.ixvaza.reader.selderix

import com.ixvaza.cps.others.io.FileWrapper
import com.ixvaza.payments.transaction.configuration.ReaderModuleInstaller
import com.ixvaza.reader.selderix.configuration.PinKeyboardConfiguration
import com.ixvaza.reader.selderix.hardware.SelderixReaderProfile
import org.koin.core.module.Module

internal class SelderixModuleInstaller(
    private val profile: SelderixReaderProfile,
    private val keypadConfiguration: PinKeyboardConfiguration,
    private val file: FileWrapper? = null
) : ReaderModuleInstaller {
    /**
     * Each call appends a newly built module, so installing twice adds two modules to the list.
     */
    override fun install(koinModules: MutableList<Module>) {
        koinModules.add(
            SelderixKoinModule.getModule(
                selderixReaderProfile = profile,
                configuration = keypadConfiguration,
                smartPosFileWrapper = file
            )
        )
    }

    override fun uninstall() {
    }
}
