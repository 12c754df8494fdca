/*
 * Outcome of a failed local attestation: ignore it, or fail with the given Response.
 */
package com.ixvaza.attestationPublic.model.actions

import okhttp3.Response

sealed class LocalFailureAction {

  object Ignore : LocalFailureAction()

  class Fail(val response: Response) : LocalFailureAction()
}
