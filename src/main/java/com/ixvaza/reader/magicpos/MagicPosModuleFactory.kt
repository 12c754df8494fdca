/*
 * Single shared entry point for MagicPos setup: it holds one configuration factory for the whole
 * process and builds installers tied to a given PIN provider.
 */
package com.ixvaza.reader.magicpos

import com.ixvaza.payments.transaction.configuration.ReaderModuleInstaller
import com.ixvaza.reader.magicpos.configuration.MagicPosConfigurationFactory
import com.ixvaza.reader.pin.PinProvider

object MagicPosModuleFactory {

    val configurationFactory: MagicPosConfigurationFactory = MagicPosConfigurationFactory()


    fun createModuleInstaller(pinProvider: PinProvider): ReaderModuleInstaller = MagicPosModuleInstaller(pinProvider)

}
