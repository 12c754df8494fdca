package o

/** A reader firmware version as Versions names it, such as "V1.01.0". */
data class Version(val name: String)
