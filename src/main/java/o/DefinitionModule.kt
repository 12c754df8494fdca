/*
 * Groups definition factories, providers keyed by an index string, qualifiers and child modules,
 * and keeps a flag passed to the constructor. Each instance gets a generated id when it is built,
 * and that id alone decides equals and hashCode.
 */
package o

import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.Qualifier
import org.koin.mp.KoinPlatformTools

internal class DefinitionModule constructor(_createdAtStart: Boolean = false) {
    var editTexts: HashSet<SingleInstanceFactory<*>> = HashSet()
    val displays: HashMap<String, Provider<*>> = HashMap()
    val others: HashSet<Qualifier> = HashSet()
    internal val children: MutableList<DefinitionModule> = ArrayList()
    val createPackageBackstack: Boolean
    private var signature: String

    init {
        // Runs before the second init block. Equality and hashing read signature, so it is set
        // first.
        val id = KoinPlatformTools.generateId()
        signature = id
    }

    fun addDisplay(display: Provider<*>) {
        val definition = display.definition
        val type = definition.type
        val qualifier = definition.qualifier
        val id = definition.scopeId
        // Providers whose definitions share type, qualifier and scope id get the same key, so a
        // later one replaces an earlier one.
        val key = indexKey(type, qualifier, id)
        displays[key] = display
    }

    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val pad = other as DefinitionModule
        // The collections take no part in equality, so adding entries never changes an instance's
        // hash.
        if (signature != pad.signature) return false
        return true
    }

    @Override
    override fun hashCode(): Int {
        return signature.hashCode()
    }

    init {
        this.createPackageBackstack = _createdAtStart
    }
}
