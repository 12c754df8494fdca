/*
 * Closed, serializable set of capability failures, where Other carries a TextTriple.
 */
package com.telvavel.ixvaza.model

import java.io.Serializable
import o.TextTriple

sealed class CapabilitiesError: Serializable {
  /**
   * These stateless cases compare by identity, so match them with is-checks.
   */
  class CapabilitiesNotInitialized : CapabilitiesError()
  class CapabilitiesNotFound : CapabilitiesError()
  class Other(
    val error: TextTriple
  ): CapabilitiesError()
}
