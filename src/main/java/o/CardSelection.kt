package o

import java.io.Serializable

/**
 * A card selection that a ReaderCommand carries (up to three); serializable as the command is.
 */
class CardSelection : Serializable
