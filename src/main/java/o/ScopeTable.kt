package o

import java.util.HashSet
import org.koin.core.module.Module as DependencyModule
import org.koin.core.Koin as ModernHistoryLayoutBinding
import org.koin.core.qualifier.Qualifier as ScopeKey
import org.koin.core.qualifier.StringQualifier as NamedScopeKey
import org.koin.core.scope.Scope as ScopeNode
import org.koin.mp.KoinPlatformTools

/**
 * Holds the root scope node, the known scope keys and the scopes by id.
 */
class ScopeTable(val binding: ModernHistoryLayoutBinding) {
    val scopes : MutableMap<String, ScopeNode>
    val keys = HashSet<ScopeKey>()
    val rootNode : ScopeNode
    /**
     * The root node is always registered in both keys and scopes, so the table is never empty.
     */
    init {
        scopes = KoinPlatformTools.safeHashMap()
        rootNode = ScopeNode(
            rootKey,
            "_root_",
            true,
            binding
        )
        keys.add(rootNode.key)
        scopes[rootNode.id] = rootNode
    }

    companion object {
        /**
         * One shared root key, reused by every table and by definitions that attach to the root.
         */
        private val rootKey = NamedScopeKey("_root_")

        fun rootKey() : NamedScopeKey {
            return rootKey
        }
    }

    /**
     * Only scope keys are collected; duplicates collapse because keys is a set.
     */
    fun addPads(childNodes : Set<DependencyModule>){
        childNodes.forEach {
            keys.addAll(it.scopeKeys)
        }
    }


}
