/*
 * Holds two path strings, one for app config and one for CAPK config, passed together.
 */
package com.telvavel.ixvaza.model

data class ReaderEmvUpdatePaths(
        val emvAppCfgPath: String,
        val emvCapkCfgPath: String
)
