package core

import java.io.Serializable

/**
 * The card reader an operation of the history was made with, as the operation's JSON gives it
 * (serial, type, model). The history screens show its name and picture.
 */
class CardReader(@JvmField val serial: String, @JvmField val type: String, model: String) : Serializable {
    /** The name the history shows for the reader: its model. */
    @JvmField
    val name: String = model

    /** Address of the reader's picture; the history's reader JSON carries none. */
    @JvmField
    var icon: String? = null
}
