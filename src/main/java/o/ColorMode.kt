/*
 * Two colors, each carrying an integer in its color property.
 */
package o

enum class ColorMode(val color: Int) {
    BLACK(0), WHITE(1)
}
