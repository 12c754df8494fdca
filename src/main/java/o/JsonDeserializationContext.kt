package o

import com.model.ixvaza.model.MaterialMoney

import java.io.Serializable

/**
 * A fee line of an account movement (TransactionRecord3.contexts): its label and amount. Not Gson's
 * JsonDeserializationContext, which the other files of this package import by its full name.
 */
data class JsonDeserializationContext(val label: String, val amount: MaterialMoney) : Serializable
