/*
 * Returns the lifecycle's coroutine scope, creating it on the first call and sharing it afterwards
 * through the lifecycle's atomic reference. A new scope pairs a SupervisorJob with the immediate
 * main dispatcher, so one failed child does not cancel the others.
 */
package o

import androidx.lifecycle.LifecycleCoroutineScopeImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope

fun Lifecycle.getOrCreateScope(): LifecycleCoroutineScope {
    while (true) {
        val existing = this.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
        if (existing != null) return existing as LifecycleCoroutineScope

        val newScope = LifecycleCoroutineScopeImpl(
            this,
            SupervisorJob() + Dispatchers.Main.immediate
        )
        val ref = this.internalScopeRef
        // Keep trying to store the new scope while no other scope has been stored
        do {
            // Only the caller whose compare-and-set succeeds launches the scope's block. A losing
            // caller discards its scope and returns the stored one on the next pass of the outer
            // loop.
            if (ref.compareAndSet(null, newScope)) {
                newScope.launch(
                    Dispatchers.Main.immediate,
                    block = LifecycleCoroutineScopeImpl.CipherOutputStream(newScope, null) as suspend CoroutineScope.() -> Unit
                )
                return newScope as LifecycleCoroutineScope
            }
        } while (ref.get() == null)
    }
}
