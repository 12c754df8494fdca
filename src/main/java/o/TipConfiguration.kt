package o

/**
 * The tip settings of the app configuration: whether tips are offered, and the tip option that
 * is selected at first (Preselected(index)), if any, and how the tip options read at first.
 */
class TipConfiguration(
    @JvmField val enabled: Boolean = false,
    val preselection: CircularDrawingDelegate? = null,
    val defaultTipFormat: TipFormat = TipFormat.PERCENTAGE
)
