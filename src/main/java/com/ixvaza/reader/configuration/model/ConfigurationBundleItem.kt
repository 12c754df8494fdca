package com.ixvaza.reader.configuration.model

/** One configuration of a bundle: what it configures, for which readers, and its files. */
data class ConfigurationBundleItem(
    val type: ReaderConfigType,
    val configFormat: ConfigFormat,
    val requirement: ReaderConfigRequirement,
    val files: List<ConfigFile>,
)
