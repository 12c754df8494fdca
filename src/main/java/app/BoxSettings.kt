/*
 * Display flags for a box; only enabled is fixed after construction.
 */
package app

data class BoxSettings(
    val enabled: Boolean = true,
    var visible: Boolean = true,
    var animated: Boolean = false,
    var clipped: Boolean = false
)
