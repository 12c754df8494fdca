package o

import java.io.Serializable

/** The contactless settings of a terminal (TerminalConfiguration); nothing in the program reads its fields. */
class NfcConfiguration : Serializable
