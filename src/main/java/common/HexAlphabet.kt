package common

/** The digits that bytes are written with in hex. */
object HexAlphabet {
    @JvmField
    val hexDigits: CharArray = "0123456789ABCDEF".toCharArray()
}
