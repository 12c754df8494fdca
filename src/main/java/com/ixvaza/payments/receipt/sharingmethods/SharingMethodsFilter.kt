/*
 * Narrows a list of VersionSet entries to those that fit the active ReceiptConfig and reader type.
 * V4 and SmartPos share one rule, and Legacy has its own.
 */
package com.ixvaza.payments.receipt.sharingmethods

import o.ReaderType
import o.ReceiptConfig
import o.VersionSet

object SharingMethodsFilter {

    fun filter(
        versions: List<VersionSet>,
        readerType: ReaderType,
        config: ReceiptConfig
    ): List<VersionSet> {
        return when (config) {
            // A set passes if it lists V4, or if it lists SmartPos and the reader is SMARTPOS. For
            // example, a set listing only SmartPos is dropped for any other reader.
            ReceiptConfig.V4 -> versions.filter { versionSet ->
                versionSet.configs.contains(ReceiptConfig.V4) ||
                        (readerType == ReaderType.SMARTPOS &&
                                versionSet.configs.contains(ReceiptConfig.SmartPos))
            }
            ReceiptConfig.SmartPos -> versions.filter { versionSet ->
                versionSet.configs.contains(ReceiptConfig.V4) ||
                        (readerType == ReaderType.SMARTPOS &&
                                versionSet.configs.contains(ReceiptConfig.SmartPos))
            }
            ReceiptConfig.Legacy -> legacy(versions)
        }
    }

    fun legacy(versions: List<VersionSet>): List<VersionSet> =
        versions.filter { versionSet ->
            versionSet.configs.contains(ReceiptConfig.Legacy)
        }
}
