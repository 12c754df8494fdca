package o

import com.model.ixvaza.model.MaterialMoney
import java.io.Serializable

sealed class Outcome : Serializable {

    /**
     * Pairs a numeric code with a money value; money stays reassignable after creation.
     */
    data class Converted(
        val code: Int,
        var money: MaterialMoney,
    ) : Outcome()

}
