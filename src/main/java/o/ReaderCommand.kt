/*
 * Serializable command whose fields are all optional and default to null.
 */
package o

import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable

data class ReaderCommand(
                         val money: MaterialMoney? = null,
                         val text: String?=null,
                         val first: CardSelection? = null,
                         val second: CardSelection? = null,
                         val third: CardSelection? = null): Serializable {
    /**
     * money is not part of this check, so a command holding only money returns false.
     */
    fun hasAnyValue(): Boolean = (text!=null||first!=null || second!=null || third!=null)
}
