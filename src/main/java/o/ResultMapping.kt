package o

/** How a repository answer's data becomes a result's data: success keeps it as it came. */
object ResultMapping {
    @JvmField
    val success: (Any?) -> Any? = { it }
}
