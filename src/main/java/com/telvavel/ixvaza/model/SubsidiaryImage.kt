/*
 * Holds the URL of a single subsidiary image as immutable data.
 */
package com.telvavel.ixvaza.model

data class SubsidiaryImage(
        val url: String
)
