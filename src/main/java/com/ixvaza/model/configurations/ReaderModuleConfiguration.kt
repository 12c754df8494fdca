/*
 * Collects ReaderModuleInstaller values through readerConfiguration, which applies the caller's
 * block to a new Builder and builds from it; unset installers default to an empty set.
 */
package com.ixvaza.model.configurations

import com.ixvaza.payments.transaction.configuration.ReaderModuleInstaller

class ReaderModuleConfiguration private constructor(
    var readerModuleInstallers: Set<ReaderModuleInstaller>,
) {
    private constructor(builder: Builder) : this(
        builder.readerModuleInstallers,
    )

    companion object {
        fun readerConfiguration(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        var readerModuleInstallers: Set<ReaderModuleInstaller> = setOf()

        fun build() = ReaderModuleConfiguration(this)
    }
}
