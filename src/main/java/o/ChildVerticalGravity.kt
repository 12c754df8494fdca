/*
 * Closed set of three vertical placements; a when over it needs no else branch.
 */
package o

sealed class ChildVerticalGravity {
    object Top : ChildVerticalGravity()
    object Center : ChildVerticalGravity()
    object Bottom : ChildVerticalGravity()
}
