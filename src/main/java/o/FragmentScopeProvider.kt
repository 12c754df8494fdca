/*
 * Supplies the Koin scope of a fragment that implements AndroidScopeComponent. It reuses the scope
 * already registered under the fragment's scope id. If there is none, it creates one, registers
 * it, links it to the root scope and ties it to the fragment's lifecycle. When asked, it also
 * links that scope to the hosting activity's scope. Any other fragment causes an
 * IllegalStateException.
 */
package o

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import org.koin.core.error.ScopeAlreadyCreatedException
import org.koin.core.scope.Scope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.logger.Level
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.ScopeCallback
import org.koin.android.ext.android.getKoin
import org.koin.core.component.getScopeId

class FragmentScopeProvider(
    private val fragment: Fragment,
    useParentActivityScope: Boolean,
) : () -> Scope {
    // The flag passed in decides whether the parent activity scope is linked.
    private val useParentActivityScope: Boolean = useParentActivityScope

    /**
     * Each call runs create, so a scope registered by an earlier call is found and reused rather
     * than rebuilt.
     */
    override fun invoke(): Scope = create()

    fun create(): Scope {
        val fragment = fragment
        val linkToActivity = useParentActivityScope
        return if (fragment is AndroidScopeComponent) {
            val component = fragment as ComponentCallbacks
            val scope = component.getKoin()
            val candidate = fragment.getScopeId()
            // The lookup is keyed by the fragment's scope id in the registry's scope map; a miss
            // leads to creation below.
            var parentScope = scope.scopeRegistry.scopes[candidate]
            if (parentScope == null) {
                val owner = fragment as LifecycleOwner
                val ownerKoin = component.getKoin()
                val ownerScopeId = component.getScopeId()
                val qualifier: Qualifier = TypeQualifier(component::class)
                val registry = ownerKoin.scopeRegistry

                val logger = registry.koin.logger
                val createMessage = "|- (+) Scope - id:'$ownerScopeId' q:$qualifier"
                // Messages are shown only when the logger level is DEBUG or lower; the WARNING and
                // DEBUG checks below follow the same rule.
                if (logger.level <= Level.DEBUG) {
                    logger.display(Level.DEBUG, createMessage)
                }
                // A qualifier with no declared definition is added on the fly, so creation goes
                // ahead with a warning instead of failing.
                if (!registry.scopeDefinitions.contains(qualifier)) {
                    val definitionLogger = registry.koin.logger
                    val warning = "| Scope '$qualifier' not defined. Creating it ..."
                    if (definitionLogger.level <= Level.WARNING) {
                        definitionLogger.display(Level.WARNING, warning)
                    }
                    registry.scopeDefinitions.add(qualifier)
                }
                // An id that is already in the registry is rejected with
                // ScopeAlreadyCreatedException rather than overwritten.
                if (registry.scopes.containsKey(ownerScopeId)) {
                    throw ScopeAlreadyCreatedException("Scope with id '$ownerScopeId' is already created")
                }
                // The final false argument is passed to the Scope constructor as given.
                parentScope = Scope(qualifier, ownerScopeId, false, registry.koin)
                if (component != null) {
                    val sourceLogger = registry.koin.logger
                    val sourceMessage = "|- Scope source set id:'$ownerScopeId' -> $component"
                    if (sourceLogger.level <= Level.DEBUG) {
                        sourceLogger.display(Level.DEBUG, sourceMessage)
                    }
                    parentScope.source = component
                }
                // Linking to the root scope lets lookups that miss in this scope fall back to root
                // definitions.
                parentScope.linkTo(registry.rootScope)
                // Storing the scope under the id is what lets later calls find it at the lookup
                // above.
                registry.scopes[ownerScopeId] = parentScope

                // The close callback receives the fragment as lifecycle owner and is kept in the
                // scope's close callbacks.
                val closeCallback: ScopeCallback = ScopeCloseNotifier(owner)
                parentScope.closeCallbacks.add(closeCallback)

                val lifecycle = owner.getLifecycle()

                // The observer holds the new scope and is attached to the fragment's lifecycle.
                lifecycle.addObserver(ScopeDestroyObserver(parentScope))

            }
            // requireActivity throws if the fragment has no activity, and the cast fails if that
            // activity is not a ComponentActivity.
            if (linkToActivity) {
                val fragmentActivity = fragment.requireActivity() as ComponentActivity

                val componentActivity = fragmentActivity as ComponentCallbacks
                val activityScope = componentActivity.getKoin()
                val candidate = fragmentActivity.getScopeId()

                val otherScope = activityScope.scopeRegistry.scopes[candidate]
                // A missing activity scope is only logged at DEBUG, and the fragment scope is
                // returned without that link.
                if (otherScope != null) {
                    parentScope.linkTo(otherScope)
                } else {
                    val logger = parentScope.koin.logger
                    val message = "Fragment '$fragment' can't be linked to parent activity scope"
                    if (logger.level <= Level.DEBUG) {
                        logger.display(Level.DEBUG, message)
                    }
                }
            }

            parentScope
        } else {
            // Fragments that are not a AndroidScopeComponent cannot get a scope.
            throw IllegalStateException("Fragment should implement AndroidScopeComponent")
        }
    }
}
