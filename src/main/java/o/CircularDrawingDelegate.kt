package o

/** The tip option selected when the tip screen opens: the percentage at [Preselected.index]. */
sealed class CircularDrawingDelegate {
    class Preselected(val index: Int) : CircularDrawingDelegate()
}
