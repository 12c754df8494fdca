/*
 * Adds the QPOS Koin module, built from the optional PIN texts, to the caller's module list;
 * uninstall does nothing.
 */
package com.ixvaza.reader.qpos

import com.ixvaza.payments.transaction.configuration.ReaderModuleInstaller
import com.ixvaza.reader.qpos.configuration.QposConfigurationFactory
import com.ixvaza.reader.qpos.hardware.QposPinTexts

import org.koin.core.module.Module

class QposModuleInstaller(private val qposPinTexts: QposPinTexts? = null) : ReaderModuleInstaller {
    val configurationFactory: QposConfigurationFactory = QposConfigurationFactory()

    override fun install(modules: MutableList<Module>) {
        // Appends on every call, so installing twice into the same list adds two entries.
        modules.add(QposKoinModule.getModule(qposPinTexts))
    }

    override fun uninstall() {
        
    }
}
