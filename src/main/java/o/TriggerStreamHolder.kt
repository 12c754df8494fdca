/*
 * Observable holder exposing two state objects created with the holder.
 */
package o

import androidx.databinding.BaseObservable

class TriggerStreamHolder : BaseObservable() {

    val publicKey = PublicKeyState()

    val observableJoin = JoinState()


}
