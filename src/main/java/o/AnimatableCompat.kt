package o

/** An animated drawable that reports when its animation starts and ends. */
typealias AnimatableCompat = androidx.vectordrawable.graphics.drawable.Animatable2Compat
