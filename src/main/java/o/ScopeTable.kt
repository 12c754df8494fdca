/*
 * On construction this creates a root Koin Scope under the "_root_" qualifier. It records that
 * scope's key among the known keys and stores the scope by its id. addPads then merges in the
 * scope keys that the given modules declare.
 */
package o

import java.util.HashSet
import org.koin.core.module.Module
import org.koin.core.Koin
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools

/**
 * Holds the root scope node, the known scope keys and the scopes by id.
 */
class ScopeTable(val binding: Koin) {
    val scopes : MutableMap<String, Scope>
    val keys = HashSet<Qualifier>()
    val rootNode : Scope
    init {
        scopes = KoinPlatformTools.safeHashMap()
        rootNode = Scope(
            rootKey,
            "_root_",
            true,
            binding
        )
        keys.add(rootNode.key)
        scopes[rootNode.id] = rootNode
    }

    companion object {
        private val rootKey = StringQualifier("_root_")

        fun rootKey() : StringQualifier {
            return rootKey
        }
    }

    /**
     * Because keys is a set, a key already known, such as the root key, stays once.
     */
    fun addPads(childNodes : Set<Module>){
        childNodes.forEach {
            keys.addAll(it.scopeKeys)
        }
    }


}
