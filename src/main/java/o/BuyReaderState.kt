package o

import java.io.Serializable

/**
 * Whether the "buy a reader" option is offered, and how: open the given URL, or ask the server for
 * one.
 */
class BuyReaderState(
    val isAvailable: Boolean,
    val action: Action?,
    val url: String?
) : Serializable {

    enum class Action {
        OPEN_URL,
        DO_REQUEST
    }
}
