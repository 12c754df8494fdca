/*
 * Holds a single message string, with value equality from the data class.
 */
package com.telvavel.ixvaza.model

data class ShareableLink(val message: String)
