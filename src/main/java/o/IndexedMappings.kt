/*
 * Pairs a name-to-MappingKey lookup with the CurrencyBase lists for each key; both maps are
 * mutable.
 */
package o

import java.util.ArrayList
import java.util.HashMap

data class IndexedMappings(val byName: HashMap<String, MappingKey>, val byKey: HashMap<MappingKey, ArrayList<CurrencyBase>>) {
    /**
     * Starts byName as a new empty map.
     */
    constructor(byKey: HashMap<MappingKey, ArrayList<CurrencyBase>>) : this(HashMap(), byKey)

    override fun toString(): String = "dY(isValidPerfMetric=$byName, CipherOutputStream=$byKey)"
}
