/*
 * Outcome of a failed remote attestation: ignore it, retry with a new nonce, or fail with a
 * Response.
 */
package com.ixvaza.attestationPublic.model.actions

import okhttp3.Response

sealed class RemoteFailureAction {

    object Ignore : RemoteFailureAction()

    object RetryWithNewNonce : RemoteFailureAction()

    class Fail(val response: Response) : RemoteFailureAction()
}
