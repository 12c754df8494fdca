/*
 * Pairs a required numeric value with optional identifying and bank details.
 */
package com.telvavel.ixvaza.model

import o.Payload

data class Amount(
  val value: Double,
  val identifier: String? = null,
  val fiscalId: Payload? = null,
  val fullName: String? = null,
  val bank: String? = null
)
