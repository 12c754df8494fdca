/*
 * Maps each LocalFailureAction to its RemoteFailureAction counterpart, passing the Fail response
 * through as the same object.
 */
package com.ixvaza.attestationPublic.model.actions

fun LocalFailureAction.toRemoteFailureAction(): RemoteFailureAction {
  return when (this) {
    is LocalFailureAction.Fail -> RemoteFailureAction.Fail(this.response)
    LocalFailureAction.Ignore -> RemoteFailureAction.Ignore
  }
}
