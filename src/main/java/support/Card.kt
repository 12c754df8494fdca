package support

import org.joda.time.DateTime
import java.io.Serializable

/**
 * A prepaid card of the merchant, as CardDeserializer reads it from the prepaid-card endpoints: its id and
 * number (the server sends the number for both), its state, whether its PIN was cleared, and its expiry and
 * creation dates. CardsRepository lists, creates, reprints it and changes its state.
 */
class Card(
    val id: String,
    val number: String,
    val state: State,
    val pinCleared: Boolean,
    val expireDate: DateTime,
    val createdAt: DateTime
) : Serializable {

    /** The card's state; CardStateSerializer writes it as the body of a state change. */
    enum class State { Pending, Enabled, Disabled, Frozen, Reported, Reprinted }

    /** Why a card is reported (lost or stolen), the body of a report (CardReportStateSerializer's values). */
    enum class Status { ReportedLost, ReportedStolen }
}
