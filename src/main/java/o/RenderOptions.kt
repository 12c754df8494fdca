/*
 * Immutable render settings; the public no-argument constructor gives disabled,
 * DrawingDelegate.Default and PERCENTAGE.
 */
package o

data class RenderOptions
private constructor(val enabled: Boolean,
                    val delegate: DrawingDelegate,
                    val interval: ValueFormat)
{
   constructor(): this(enabled = false,delegate = DrawingDelegate.Default, interval = ValueFormat.PERCENTAGE)
}
