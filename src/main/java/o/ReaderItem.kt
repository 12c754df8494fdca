package o

import java.io.Serializable

/**
 * One entry of ReaderSettings2.items; nothing reads its members, so it holds none.
 */
class ReaderItem : Serializable
