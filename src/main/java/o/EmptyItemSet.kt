package o

/** The empty set that a merged set starts from (ReadModes). */
object EmptyItemSet {
    @JvmField
    val INSTANCE: Set<Any?> = emptySet()
}
