/*
 * Implements Store: count() returns the version, which is 1 unless the secondary constructor sets
 * it; name() returns the label; name(value) ignores its argument and returns the name.
 */
package o

import com.model.ixvaza.model.MaterialMoney

class NamedStore(val id: Int, private val name: String) : Store {
    private var label: String = ""
    private var version: Int = 1

    constructor(id: Int, name: String, version: Int, label: String = "") : this(id, name) {
        this.version = version
        this.label = label
    }

    override fun count(): Int = version

    override fun name(): String = label

    override fun name(value: MaterialMoney): String = name
}
