/*
 * Keeps one instance per scope id in a map, keyed by the scope's id.
 */
package o
import org.koin.core.scope.Scope
import org.koin.core.instance.InstanceContext
import org.koin.core.instance.InstanceFactory
import org.koin.mp.KoinPlatformTools

class ScopeInstanceProvider<T> protected constructor() : InstanceFactory<T>(null) {

    // Never assigned, so every access below fails with a NullPointerException.
    private var instances: HashMap<String, T>? = null

    override fun drop(scope: Scope?) {
        // A null scope is ignored, and both callback branches remove the same entry.
        if (scope == null) return
        if (definition.callbacks.onClose != null) {
            instances!!.remove(scope.id)
        } else {
            instances!!.remove(scope.id)
        }
    }

    override fun create(context: InstanceContext): T = instances!![context.scope.id] as T

    /**
     * Rejects scopes whose qualifier differs from the definition's. Otherwise it looks up the
     * instance for the scope id under a lock on this factory, creates and stores it on a miss,
     * then reads it back outside the lock.
     */
    override fun get(context: InstanceContext): T {
        if (context.scope.scopeQualifier == this.definition.scopeQualifier) {

            KoinPlatformTools.synchronized(this) {
                var value: T? = instances!![context?.scope?.id]
                if (value == null) {
                    value = create(context)
                    instances!![context?.scope?.id ?: ""] = value
                }
            }
            return instances!![context.scope.id] as T

        } else {
            throw IllegalStateException("Wrong Scope: trying to open instance for ${context.scope.id} in $definition")
        }
    }

    override fun dropAll() {
        instances!!.clear()
    }
}
