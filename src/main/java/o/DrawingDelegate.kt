package o

/**
 * The drawing delegate of RenderOptions; Default is the one its no-argument constructor takes.
 */
enum class DrawingDelegate {
    Default
}
