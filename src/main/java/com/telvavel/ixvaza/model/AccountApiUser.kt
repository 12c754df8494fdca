/*
 * Holds an account user's identity verification along with optional personal, fiscal and document
 * details.
 */
package com.telvavel.ixvaza.model

import org.joda.time.DateTime
import o.GenderType
import support.IdentityVerification

/**
 * Every field except identityVerification defaults to null, so callers name only the values they
 * know.
 */
data class AccountApiUser(
  val identityVerification: IdentityVerification,
  val fiscalId: String? = null,
  val birthDate: DateTime? = null,
  val nationality: String? = null,
  val documentNumber: String? = null,
  val documentType: String? = null,
  val gender: GenderType? = null,
  val firstName: String? = null,
  val submerchantId: String? = null,
  val name: String? = null,
  val lastName: String? = null
)
