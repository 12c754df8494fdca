package o

import com.model.ixvaza.model.MaterialMoney

import java.io.Serializable

/** The amounts of an account movement (TransactionRecord3.kind): gross, the other amount and the commission. */
data class EntryKind(val gross: MaterialMoney, val other: MaterialMoney, val commission: MaterialMoney) : Serializable
