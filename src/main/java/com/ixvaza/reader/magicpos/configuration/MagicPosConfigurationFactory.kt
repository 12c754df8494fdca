/*
 * Builds ReaderConfigurator instances for MagicPos readers from a bundle file and a bundle finder.
 * Each configurator gets its own MagicPosConfigurationBundleHandler over the same inputs. The
 * combined variant groups the firmware and EMV configurators into one
 * ReaderConfigurationComposite.
 */
package com.ixvaza.reader.magicpos.configuration

import com.ixvaza.cps.others.io.FileWrapper
import com.ixvaza.reader.configuration.ReaderConfigurationBundleFinder
import com.ixvaza.reader.model.configuration.ReaderConfigurationComposite
import com.ixvaza.reader.model.configuration.ReaderConfigurator

class MagicPosConfigurationFactory {
    fun createMagicPosFirmwareEmvConfigurator(
        configFile: FileWrapper,
        bundleFinder: ReaderConfigurationBundleFinder
    ): ReaderConfigurator {
        // The two configurators are passed in a list with firmware first and EMV second.
        return ReaderConfigurationComposite(
            listOf(
                createMagicPosFirmwareConfigurator(
                    configFile,
                    bundleFinder
                ),
                createMagicPosEmvConfigurator(configFile, bundleFinder)
            )
        )

    }

    fun createMagicPosFirmwareConfigurator(
        configFile: FileWrapper, bundleFinder: ReaderConfigurationBundleFinder
    ): ReaderConfigurator {
        // Each call creates a fresh handler, so the two configurators inside the composite never
        // share one.
        return MagicPosFirmwareConfigurator(
            MagicPosConfigurationBundleHandler(configFile, bundleFinder)
        )
    }

    fun createMagicPosEmvConfigurator(
        configFile: FileWrapper, bundleFinder: ReaderConfigurationBundleFinder
    ): ReaderConfigurator {
        return MagicPosEmvConfigurator(
            MagicPosConfigurationBundleHandler(configFile, bundleFinder)
        )
    }
}
