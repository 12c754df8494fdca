/*
 * Pairs an integer schema value with a list of configuration bundle items.
 */
package com.ixvaza.reader.configuration.model

/**
 * Generated equals, hashCode and copy cover both properties.
 */
data class ReaderConfigurationBundle (

    val schema : Int,

    val configurationBundleItems: List<ConfigurationBundleItem>

)
