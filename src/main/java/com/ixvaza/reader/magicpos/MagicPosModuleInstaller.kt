/*
 * Registers MagicPos by appending the Koin module built from the stored PIN provider to the
 * caller's list, and uninstall does nothing.
 */
package com.ixvaza.reader.magicpos

import com.ixvaza.payments.transaction.configuration.ReaderModuleInstaller
import com.ixvaza.reader.pin.PinProvider

import org.koin.core.module.Module

class MagicPosModuleInstaller(private val pinProvider: PinProvider) : ReaderModuleInstaller {

    override fun install(modules: MutableList<Module>) {
        modules.add(MagicPosKoinModule.getModule(pinProvider))

    }

    override fun uninstall() {
        // NOOP
    }



}
