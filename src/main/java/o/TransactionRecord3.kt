/*
 * Serializable, mutable transaction record. Data class equality compares all eleven properties,
 * including both lists and the nullable limit.
 */
package o

import com.model.ixvaza.model.MaterialMoney

import java.io.Serializable

import org.joda.time.DateTime

data class TransactionRecord3(
    var id: Int,
    var amount: MaterialMoney,
    var date: DateTime,
    var status: SelectableItem2,
    var reference: String,
    var state: ReaderState2,
    var kind: EntryKind,
    var pair: MoneyPair2,
    var items: List<RecordItem>,
    var contexts: List<JsonDeserializationContext>,
    var limit: Int?
) : Serializable
