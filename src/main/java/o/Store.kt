/*
 * A serializable contract giving a name, a name for a MaterialMoney, and a count.
 */
package o

import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable

interface Store : Serializable {
    fun name(): String
    fun name(materialMoney: MaterialMoney): String
    fun count(): Int
}
