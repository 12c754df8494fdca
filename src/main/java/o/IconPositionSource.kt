package o

/** An item with an id and a label, ordered among its kind. */
interface IconPositionSource : Comparable<IconPositionSource> {
    fun getId(): Int

    fun getLabel(): String?
}
